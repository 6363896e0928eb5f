/*
 * Shows a transparent share panel after an order evaluation and sends a link, title and message to
 * QQ, QZone, WeChat or Weibo. onCreate builds the layout, binds views, wires each button to one
 * share method, reads the share data from the launch extras and makes sure the app logo exists as
 * a local file. Each share method builds a fresh manager or bitmap per tap and reads the url,
 * title, message and logoFile fields that onCreate filled.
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

/**
 * 订单评价后，分享到QQ、QQ空间、微信和微博
 */
public class OrderEvaluateShareDialog extends SinaShareActivity {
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
	 * These defaults are replaced by the launch extras in onCreate, so they only hold before it
	 * runs.
	 */
	String url="http://www.share-site.example/";
	String message="刚刚在网球邦上分享了自己的网球秀,快来看看吧~";
	String title="";
	String logoFile="";// 分享到QQ时使用的图标文件路径
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.ActivityTransparent);
		setContentView(R.layout.dialog_share);
		getParentView().setBackgroundResource(R.color.transparent);
		// Injection must follow setContentView, since the views are looked up in that layout, and
		// precede the listeners below, which dereference the injected fields.
		ButterKnife.inject(this);
		getHeadBar().hideHeader();
		ViewClose.setOnClickListener((view) -> finish());
		btnFinish.setOnClickListener((view) -> finish());
		btnShareQQ.setOnClickListener((view) -> shareQQ());
		btnShareQZone.setOnClickListener((view) -> shareQZone());
		btnShareWechat.setOnClickListener((view) -> shareWechat());
		btnShareWechatFriend.setOnClickListener((view) -> shareWechatFriend());
		btnShareSina.setOnClickListener((view) -> shareSina());
		url = getStringExtra("share_url");
		title = getStringExtra("title");
		message = getStringExtra("message");
		// The logo sits in an image folder under the app's save path, and the folder is created
		// when missing so the copy below has a parent.
		String file_path = ZwyContextKeeper.getSavePath() + "image/";
		File path = new File(file_path);
		if (!path.exists()) {
			ZwyFileOption.createFile(path);
		}
		// 将应用图标复制到本地，供QQ分享使用
		logoFile = path.getAbsolutePath() + "/wangqiubang_logo.jpg";
		File logo = new File(logoFile);
		// The logo is copied only once, and later opens reuse the file. If the copy fails, the
		// error is printed, any partial file is removed and logoFile still holds the path.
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
		QQShareManager qq = new QQShareManager(OrderEvaluateShareDialog.this);
		qq.SharePicAndWordToQQ(title, message, url, logoFile, "网球邦", 2);
	}

	void shareQZone() {
		QQShareManager qq = new QQShareManager(OrderEvaluateShareDialog.this);
		ArrayList<String> files_qqzone = new ArrayList<String>();
		// The image list passed here stays empty, so the logo path is the only picture given.
		qq.ShareToQZone(title, message, url, files_qqzone, logoFile);
	}

	void shareWechat() {
		WeichatShareManager wechat = new WeichatShareManager(OrderEvaluateShareDialog.this);
		// The only difference from shareWechatFriend is the final false flag.
		wechat.shareWebPage(url, title, message, false);
	}

	void shareWechatFriend() {
		WeichatShareManager wechat = new WeichatShareManager(OrderEvaluateShareDialog.this);
		wechat.shareWebPage(url, title, message, true);
	}

	void shareSina() {
		// The same decoded logo serves as both the page thumbnail and the image object.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
		this.shareWebpage(createWebpageObj(title, message, bmp, url), createTextObj("分享"),
				createImageObj(bmp));
	}
}
