/*
 * Connects a row of tab views to a ViewPager of fragments, both taken from the same
 * ViewFragmentPari entries. Each tab view carries its index as a tag, and a tap goes through the
 * BaseRadioGroup listener to setCurrentItem. The pager's page-selected callback then highlights
 * the matching view and reports the position to the optional Call. The constructor does all the
 * wiring and selects page 0, so the list must not be empty.
 */
package cn.fennenia.frame.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renrora.BaseRadioGroup;
import com.renrora.ViewFragmentPari;

import java.util.ArrayList;

public class MenuManager {
    private ViewPager mViewpager;
    private FragmentManager fragmentManager;
    private ArrayList<ViewFragmentPari> list = new ArrayList<>();
    private final BaseRadioGroup radioGroup = new BaseRadioGroup();

    public interface Call {
        void callback(int position, ViewFragmentPari pari);
    }

    Call mCall;

    public void setCall(Call mCall) {
        this.mCall = mCall;
    }

    public MenuManager(ViewPager viewpager, FragmentManager fragmentManager, ArrayList<ViewFragmentPari> list) {
        this.mViewpager = viewpager;
        this.fragmentManager = fragmentManager;
        // The entries are copied, so later changes to the caller's list do not reach the pager.
        this.list.addAll(list);
        initFragment();
    }

    private void initFragment() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getView().setOnClickListener(radioGroup);
            // The tag is the index read back in the radio group listener; it must match the page
            // index that FragAdapter uses for the same entry.
            list.get(i).getView().setTag(i);
        }
        radioGroup.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewpager.setCurrentItem((Integer) v.getTag());
            }
        });
        // A limit equal to the page count keeps all pages alive instead of recreating their
        // fragments while swiping.
        mViewpager.setOffscreenPageLimit(list.size());
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position < list.size()) {
                    radioGroup.selectView(list.get(position).getView());
                    if (mCall != null) {
                        mCall.callback(position, list.get(position));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        FragAdapter adapter = new FragAdapter(fragmentManager);
        mViewpager.setAdapter(adapter);
        // mCall is always null here because setCall can only run after the constructor, so this
        // initial selection never reaches the callback.
        setSelection(0);
    }

    /**
     * Moves the pager and also highlights the tab directly, so the tab updates even when the pager
     * fires no selection event.
     */
    public void setSelection(int position) {
        mViewpager.setCurrentItem(position);
        radioGroup.selectView(list.get(position).getView());
    }

    public class FragAdapter extends FragmentPagerAdapter {
        public FragAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
