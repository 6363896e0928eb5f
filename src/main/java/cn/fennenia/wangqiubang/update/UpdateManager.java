package cn.fennenia.wangqiubang.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.dialog.CustomDialog;

import com.alibaba.fastjson.TypeReference;
import com.renrora.ActivityManager;
import com.renrora.ZwyOSInfo;
import com.renrora.http.SimpleHttpResponHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * App update check, requested by broadcast. CommonUpdateService receives this action; the
 * boolean extra "update_flag" marks a check the user asked for. The check asks the server for the
 * newest version (version_name, url) and compares it with the installed versionName.
 */
public class UpdateManager {

    public static final String updaue_action = "cn.fennenia.wangqiubang.update.UPDATE";

    private static final String NEWEST = BaseApi.HOST + "version/newest";

    /**
     * A newer version offers its download link in a dialog on the front screen; otherwise "已是最新版本".
     */
    public static void check(final Context context) {
        BaseApi api = new BaseApi();
        api.post(context, NEWEST, new HashMap<String, String>(), new SimpleHttpResponHandler<HashMap<String, String>>() {
            @Override
            public void onSucess(Map<String, String> headers, HashMap<String, String> newest) {
                if (compare(newest.get("version_name"), ZwyOSInfo.getVersionName()) <= 0) {
                    onSucessEmpty(headers);
                    return;
                }
                final Activity activity = ActivityManager.getInstance().top();
                final String url = newest.get("url");
                new CustomDialog.Builder(activity).setMessage("发现新版本 " + newest.get("version_name") + "\n" + url)
                        .setPositiveButton("下载", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                        .setNegativeButton("取消", null).create().show();
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
        }, new TypeReference<HashMap<String, String>>() {});
        api.start();
    }

    /**
     * Compares dotted version names part by part as numbers ("1.10" is newer than "1.9").
     */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
