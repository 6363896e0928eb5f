/*
 * Shares a web page through the Sina share base class, using data from the launching intent.
 * onCreate reads the title, description and link from the extras and takes the app logo as
 * thumbnail. The first onResume then builds web page, text and image objects from these and passes
 * them to shareWebpage.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import cn.fennenia.wqb.R;
import cn.fennenia.wqb.sina.SinaShareActivity;

public class MySinaShareActivity extends SinaShareActivity {
    String title;
    String description;
    String shareUrl;
    Bitmap thumbBitmap;
    String text;
    /**
     * Starts false and is set on the first resume.
     */
    boolean shared;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires the intent to carry extras. With none, bundle is null and the getString
        // calls below throw.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        description=bundle.getString("description");
        BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.logo);
        thumbBitmap=bd.getBitmap();
        // The link is read under the key shareusl, so callers must use exactly that key.
        shareUrl=bundle.getString("shareusl");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The share starts on the first resume only, so coming back to this activity does not start it again.
        if (!shared) {
            shared = true;
            goToShare();
        }
    }

    private void goToShare() {
        shareWebpage(createWebpageObj(title,description,thumbBitmap,shareUrl),createTextObj(description),createImageObj(thumbBitmap));
    }
}
