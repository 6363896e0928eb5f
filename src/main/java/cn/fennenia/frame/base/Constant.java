package cn.fennenia.frame.base;

public class Constant {

    /**
     * The chat service token; replaced after each successful token request.
     */
    public static String RONG_TOKEN = "";

    /**
     * The type sent with show/add: "1" is a video post, as the feeds read it.
     */
    public static final String PUBLISH_PICTURE_FLAG = "0";
    public static final String PUBLISH_VIDEO_FLAG = "1";
}
