/*
 * A LinearLayout that inflates three share buttons and, when one is tapped, uses the tapped view's
 * tag string to send the title, summary and URL through the matching WeChat, Sina or QQ share
 * helper. The text values come from the setters and are read only at tap time. Every branch uses
 * the shared activity in the static field, so setActivity must run before any tap. Only the
 * two-argument constructor, the one used for XML inflation, calls initView, so views built with
 * the other constructors have no buttons wired.
 */
package com.renrora.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.fennenia.wqb.R;
import cn.fennenia.wqb.sina.SinaShareActivity;
import cn.fennenia.wqb.tencent.QQShareManager;
import cn.fennenia.wqb.wxapi.WeichatShareManager;

import com.litesuits.common.io.FileUtils;
import com.renrora.incubator.utils.ZwyContextKeeper;
import com.renrora.incubator.utils.ZwyFileOption;

import java.io.File;

public class MyShareView extends LinearLayout {
    LinearLayout ll_item_my_share_wechat;
    LinearLayout ll_item_my_share_qq;
    LinearLayout ll_item_my_share_sina;
    String title;
    String share_url;
    String summary;
    /**
     * Static, so one activity serves every instance; it stays null until setActivity is called.
     */
    static SinaShareActivity mActivity;
    String logoFile;
    public MyShareView(Context context) {
        super(context);
    }

    public MyShareView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(final Context context) {
        LinearLayout parent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_my_share, this);

        ll_item_my_share_wechat = (LinearLayout) parent.findViewById(R.id.ll_item_my_share_wechat);
        ll_item_my_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the view's tag, not by which listener fired, so each
                // button needs a non-null tag in the layout that equals one of the strings share
                // checks; any other tag shares nothing.
                share((String) v.getTag(), context);
            }
        });

        ll_item_my_share_sina = (LinearLayout) parent.findViewById(R.id.ll_item_my_share_sina);
        ll_item_my_share_sina.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                share((String) v.getTag(), context);
            }
        });

        ll_item_my_share_qq = (LinearLayout) parent.findViewById(R.id.ll_item_my_share_qq);
        ll_item_my_share_qq.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                share((String) v.getTag(), context);
            }
        });
    }
    public static void setActivity(SinaShareActivity activity){
        mActivity=activity;
    }
    private void share(String tag, Context context) {
        // The tags differ, so at most one of these three independent checks matches a given tag.
        if (tag.equals("ll_item_my_share_wechat")){
            WeichatShareManager weichatShareManager=new WeichatShareManager(mActivity);
            weichatShareManager.shareWebPage(share_url,title,summary, false);
        }
        if (tag.equals("ll_item_my_share_sina")){
            // The logo drawable is cast to BitmapDrawable, so it must be a bitmap resource; the
            // same bitmap is used as the webpage thumbnail and as the image object.
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.logo);
            Bitmap thumbBitmap=bd.getBitmap();
            mActivity.shareWebpage(mActivity.createWebpageObj(title, summary, thumbBitmap,share_url),mActivity.createTextObj(summary),mActivity.createImageObj(thumbBitmap));

        }
        if (tag.equals("ll_item_my_share_qq")){
            // The image folder under the save path is created on first use if it is missing.
            String file_path=ZwyContextKeeper.getSavePath()+"image/";
            File path =new File(file_path);
            if (!path.exists()){
                ZwyFileOption.createFile(path);
            }
            // The file name is fixed, so the logo is copied once and then reused by every later QQ
            // share.
            logoFile=path.getAbsolutePath()+"/wangqiubang_logo.jpg";
            File logo= new File(logoFile);
            // The copy happens only when the file is absent. If the copy fails, the error is
            // logged, any partial file is removed so a later share copies again, and the share
            // still goes ahead with the same path.
            if (!logo.exists()){
                try {
                    FileUtils.copyInputStreamToFile(getResources().openRawResource(R.drawable.logo),logo);
                } catch (Exception e) {
                    e.printStackTrace();
                    logo.delete();
                }
            }
            QQShareManager qqShareManager=new QQShareManager(mActivity);

            qqShareManager.SharePicAndWordToQQ("wqb", summary, share_url,logoFile, title, 2);
        }
    }

    /**
     * These values are only stored, so they can change between shares without rebuilding the view.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
