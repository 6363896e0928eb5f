/*
 * Shows a transparent share sheet after a court booking and sends one fixed promotion link, with a
 * title built from the incoming "name" extra, to QQ, QZone, WeChat, WeChat friends or Sina through
 * the matching share helper. onCreate must run first: it binds the buttons, wires each to its
 * share method, builds title and makes sure a logo image exists on storage, and the QQ and QZone
 * shares later receive that image's path in logoFile.
 */
package cn.fennenia.frame.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.wqb.R;
import cn.fennenia.wqb.sina.SinaShareActivity;
import cn.fennenia.wqb.tencent.QQShareManager;
import cn.fennenia.wqb.wxapi.WeichatShareManager;

import com.litesuits.common.io.FileUtils;
import com.renrora.incubator.utils.ZwyContextKeeper;
import com.renrora.incubator.utils.ZwyFileOption;

import java.io.File;
import java.util.ArrayList;

public class OrderShareDialog extends SinaShareActivity {

    @InjectView(R.id.btnShareQQ)
    LinearLayout btnShareQQ;
    @InjectView(R.id.btnShareQZone)
    LinearLayout btnShareQZone;
    @InjectView(R.id.btnShareWechat)
    LinearLayout btnShareWechat;
    @InjectView(R.id.btnShareWechatFriend)
    LinearLayout btnShareWechatFriend;
    @InjectView(R.id.btnShareSina)
    LinearLayout btnShareSina;
    @InjectView(R.id.btnFinish)
    Button btnFinish;
    @InjectView(R.id.ViewClose)
    View ViewClose;

    /**
     * Fixed link passed to every share target; message is appended after the booker's name to form
     * title.
     */
    String url = "http://a.app.qq.com/o/simple.jsp?pkgname=cn.fennenia.wqb";
    String message = "刚刚在网球邦上预定了网球场,快来一起打球吧~";
    String title = "";
    String logoFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ActivityTransparent);
        setContentView(R.layout.dialog_share);
        // 透明背景
        View view = getParentView();
        view.setBackgroundResource(R.color.transparent);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // must precede the listener setup below, which would otherwise dereference null fields.
        ButterKnife.inject(this);
        getHeadBar().hideHeader();

        ViewClose.setOnClickListener(v -> finish());
        btnFinish.setOnClickListener(v -> finish());
        btnShareQQ.setOnClickListener(v -> shareQQ());
        btnShareQZone.setOnClickListener(v -> shareQZone());
        btnShareWechat.setOnClickListener(v -> shareWechat());
        btnShareWechatFriend.setOnClickListener(v -> shareWechatFriend());
        btnShareSina.setOnClickListener(v -> shareSina());

        String name = getIntent().getStringExtra("name");
        // With no "name" extra, string concatenation yields the text null followed by the message.
        title = name + message;

        String file_path = ZwyContextKeeper.getSavePath()
                + "image/";
        File path = new File(file_path);
        // The image directory and logo copy are made once; later launches find both and skip the
        // copy.
        if (!path.exists()) {
            ZwyFileOption.createFile(path);
        }
        logoFile = path.getAbsolutePath() + "/wangqiubang_logo.jpg";
        File logo = new File(logoFile);
        if (!logo.exists()) {
            try {
                // Copies the raw logo resource out to storage so that logoFile names a real file
                // for the QQ and QZone shares.
                FileUtils.copyInputStreamToFile(
                        getResources().openRawResource(R.drawable.logo), logo);
            } catch (Exception e) {
                // A failed copy is logged and any partial file removed, so a later launch copies
                // again. logoFile keeps its path even if no file was written.
                e.printStackTrace();
                logo.delete();
            }
        }

    }

    void shareQQ() {
        QQShareManager shareManager = new QQShareManager(this);
        shareManager.SharePicAndWordToQQ(title, "", url, logoFile, "网球邦", 2);
    }

    void shareQZone() {
        QQShareManager shareManager = new QQShareManager(this);
        ArrayList<String> list = new ArrayList<String>();
        // The image list is passed empty, with logoFile given separately.
        shareManager.ShareToQZone(title, "", url, list, logoFile);
    }

    void shareWechat() {
        WeichatShareManager shareManager = new WeichatShareManager(this);
        // The two WeChat calls pass the same url but put title in a different argument and set the
        // last flag differently.
        shareManager.shareWebPage(url, "网球邦", title, false);
    }

    void shareWechatFriend() {
        WeichatShareManager shareManager = new WeichatShareManager(this);
        shareManager.shareWebPage(url, title, "", true);
    }

    void shareSina() {
        // One decoded bitmap serves both as the web page thumbnail and as the attached image
        // object.
        final Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        shareWebpage(createWebpageObj(title, "", bmp, url),
                createTextObj("分享"), createImageObj(bmp));
    }


}
