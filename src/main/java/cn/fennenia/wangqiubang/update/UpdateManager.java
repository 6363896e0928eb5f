package cn.fennenia.wangqiubang.update;

/**
 * App update check, requested by broadcast. CommonUpdateService receives this action; the
 * boolean extra "update_flag" marks a check the user asked for.
 */
public class UpdateManager {

    public static final String updaue_action = "cn.fennenia.wangqiubang.update.UPDATE";
}
