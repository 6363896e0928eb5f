/*
 * Builds a title bar: the constructor inflates simple_blue_title, binds its views with
 * ButterKnife, attaches the bar to the parent and makes the left button hide the keyboard and
 * close the activity. The remaining methods expose the left, center and right views to
 * BaseHeaderBar and change their text, click listeners, visibility and the bar's background.
 */
package cn.fennenia.frame.title;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.wqb.R;

import com.renrora.title.BaseHeaderBar;

public class SimpleBlueTitleHeaderBar implements BaseHeaderBar {


    @InjectView(R.id.btn_title_left)
    ViewGroup mBtnTitleLeft;

    @InjectView(R.id.btn_title_center)
    TextView mBtnTitleCenter;

    @InjectView(R.id.btn_title_right)
    TextView mBtnTitleRight;
    @InjectView(R.id.headbar) LinearLayout headbar;

    /**
     * Parent given to the constructor; the inflated bar is added to it as a child.
     */
    ViewGroup mParentView;

    public SimpleBlueTitleHeaderBar(ViewGroup parentView,final Activity activity) {
        mParentView = parentView;
        // attachToRoot is false so the view gets layout params from the parent but is not added
        // yet; addView below attaches it once bound.
        View child = LayoutInflater.from(parentView.getContext()).inflate(R.layout.simple_blue_title, parentView, false);
        // Binding must come before the listener setup below, which dereferences mBtnTitleLeft.
        ButterKnife.inject(this, child);
        mParentView.addView(child);

        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard while this activity's window still has focus, then closes the
                // activity.
                hideInputMethod(activity);
                activity.finish();
            }
        });

    }
    /**
     * Any exception is swallowed, including the one thrown when getCurrentFocus returns null
     * because no view has focus, so the call then does nothing.
     */
    public void hideInputMethod( Activity context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {

        }

    }
    /**
     * INVISIBLE, unlike GONE, keeps the button's space in the layout.
     */
    public void hideBackBtn(){
        mBtnTitleLeft.setVisibility(View.INVISIBLE);
    }
    public void hideTitle(){
        // GONE removes the whole bar from layout, freeing its height.
        headbar.setVisibility(View.GONE);
    }
    @Override
    public View getLeftViewContianer() {
        return mBtnTitleLeft;
    }

    @Override
    public View getCenterViewContainer() {

        return mBtnTitleCenter;
    }

    @Override
    public View getRightViewContainer() {

        return mBtnTitleRight;
    }

    /**
     * Replaces the default listener set in the constructor, so the left button no longer hides the
     * keyboard or finishes the activity unless the new listener does.
     */
    @Override
    public void setLeftOnClickListner(View.OnClickListener listner) {
        mBtnTitleLeft.setOnClickListener(listner);

    }

    @Override
    public void setCenterOnClickListner(View.OnClickListener listner) {

        mBtnTitleCenter.setOnClickListener(listner);
    }

    @Override
    public void setRightOnClickListner(View.OnClickListener listner) {
        mBtnTitleRight.setOnClickListener(listner);
    }

    public void setCenterTitle(String title) {
        mBtnTitleCenter.setText(title);
    }
    /**
     * Takes a string resource id; an int that is not a resource id makes setText throw
     * Resources.NotFoundException.
     */
    public void setCenterTitle(int resId) {
        mBtnTitleCenter.setText(resId);
    }

    public void setRightTitle(String title) {
        mBtnTitleRight.setText(title);
    }
    public void setRightTitle(int resId) {
        mBtnTitleRight.setText(resId);
    }
    /**
     * color is an ARGB colour value, not a resource id; 0xFF0000FF is opaque blue.
     */
    public void setBackgroud(int color){
        headbar.setBackgroundColor(color);
    }

}
