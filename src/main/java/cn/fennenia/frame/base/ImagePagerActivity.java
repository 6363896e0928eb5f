/*
 * Shows the URL list from the "image_urls" extra in a black, full-screen ViewPager. The adapter
 * builds one ImageView per page on demand, loads it through ImageLoaderManager and removes it when
 * the pager drops the page. Once the adapter is set, the pager jumps to the page in the
 * "image_index" extra.
 */
package cn.fennenia.frame.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renrora.BaseActivity;
import com.renrora.img.ImageLoaderManager;

import java.util.ArrayList;

/**
 * Full-screen image pager. Started by ImageUtil.imageBrower with the URLs under "image_urls" and
 * the page to open under "image_index".
 */
public class ImagePagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // urls is final so that the anonymous adapter can read it; the page count and every page
        // come from this one list.
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so an identity check matches a
                // view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                ImageLoaderManager.getInstance().displayImage(urls.get(position), imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This call comes after setAdapter because ViewPager ignores a page change while it has no
        // adapter; with no extra it opens at page 0.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }
}
