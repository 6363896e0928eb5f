/*
 * Shows a transparent share screen with five targets: QQ, QZone, WeChat, WeChat friend and Sina.
 * onCreate binds the views, builds url and title from the intent's "name" and "id" extras, and
 * prepares a logo file on storage. Each click handler hands those values to a share manager or to
 * the inherited Sina methods.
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

public class ShowShareDialog extends SinaShareActivity {

    @InjectView(R.id.ViewClose)
    View ViewClose;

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

    /**
     * onCreate overwrites this with a url that carries the intent's name and id.
     */
    String url = "http://www.share.example/";

    String message = "刚刚在网球邦上分享了自己的网球秀,快来看看吧~";
    String title = "";
    String logoFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ActivityTransparent);
        setContentView(R.layout.dialog_share);
        getParentView().setBackgroundResource(R.color.transparent);
        // Must follow setContentView because inject looks the views up in that layout. The
        // listeners below would otherwise be set on null fields.
        ButterKnife.inject(this);

        getHeadBar().hideHeader();

        ViewClose.setOnClickListener(v -> finish());
        btnFinish.setOnClickListener(v -> finish());

        btnShareQQ.setOnClickListener(v-> shareQQ());
        btnShareQZone.setOnClickListener(v-> shareQZone());
        btnShareWechat.setOnClickListener(v->shareWechat());
        btnShareWechatFriend.setOnClickListener(v->shareWechatFriend());
        btnShareSina.setOnClickListener(v->shareSina());
        String name=getIntent().getStringExtra("name");
        String id=getIntent().getStringExtra("id");
         // A missing extra becomes the text "null" through string concatenation. For example, name
         // "A" with no id gives ...name=A&id=null.
         url = "http://app.share.example:8090/wqb/static/share.html?name="+name+"&id="+id;
        // The name is followed directly by the message, with no separator.
        title = name + message;
        // Copy the bundled logo to storage once so the QQ share can reference it by path
        String file_path = ZwyContextKeeper.getSavePath() + "image/";
        File path = new File(file_path);
        if (!path.exists()) {
            ZwyFileOption.createFile(path);
        }
        logoFile = path.getAbsolutePath()+"/wangqiubang_logo.jpg";
        File logo = new File(logoFile);
        // Copied only when absent, so a file left by an earlier run is reused as is. A failed copy
        // is logged and any partial file removed, and logoFile still names the path.
        if (!logo.exists()) {
            try {
                FileUtils.copyInputStreamToFile(getResources().openRawResource(R.drawable.logo), logo);
            } catch (Exception e) {
                e.printStackTrace();
                logo.delete();
            }
        }
    }

    void shareQQ() {
        QQShareManager shareManager = new QQShareManager(this);
        shareManager.SharePicAndWordToQQ(title,"", url, logoFile, "网球邦", 2);
    }

    void shareQZone(){
        QQShareManager shareManager = new QQShareManager(this);
        ArrayList<String> list = new ArrayList<String>();
        // QZone receives an empty image list, and the logo path is passed as a separate argument.
        shareManager.ShareToQZone(title,"", url, list, logoFile);
    }

    void shareWechat() {
        WeichatShareManager shareManager = new WeichatShareManager(this);
        // The two WeChat handlers differ in the final flag and in their text arguments. Here the
        // fixed name comes before the title. shareWechatFriend passes the title followed by an
        // empty string.
        shareManager.shareWebPage(url, "网球邦", title, false);
    }

    void shareWechatFriend(){
        WeichatShareManager shareManager = new WeichatShareManager(this);
        shareManager.shareWebPage(url, title, "", true);
    }

    void shareSina() {
        // The logo is decoded from resources instead of being read from logoFile, so Sina sharing
        // does not depend on the copy in onCreate succeeding. One bitmap serves both the webpage
        // object and the image object.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        shareWebpage(createWebpageObj(title, "", bmp, url), createTextObj("分享"), createImageObj(bmp));
    }

}
