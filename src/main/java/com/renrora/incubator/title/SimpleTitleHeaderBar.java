/*
 * Builds a title bar with left, center and right parts inside a given parent. The constructor
 * inflates the simple_title layout, binds its views through ButterKnife, adds the result to the
 * parent, and makes the left part hide the soft keyboard and finish the activity. The other
 * methods expose the three parts for the BaseHeaderBar contract, replace their click listeners,
 * set their texts and the background, or hide the bar or the back button.
 */
package com.renrora.incubator.title;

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

public class SimpleTitleHeaderBar implements BaseHeaderBar {

    @InjectView(R.id.btn_title_left)
    ViewGroup mBtnTitleLeft;
    @InjectView(R.id.btn_title_center)
    TextView mBtnTitleCenter;
    @InjectView(R.id.btn_title_right)
    TextView mBtnTitleRight;
    @InjectView(R.id.headbar)
    LinearLayout headbar;

    ViewGroup mParentView;

    public SimpleTitleHeaderBar(ViewGroup parentView, final Activity activity) {
        this.mParentView = parentView;
        // Passing the parent with attachToRoot false gives the view layout params from the parent
        // without adding it, so injection runs on the new view before addView.
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.simple_title, parentView, false);
        ButterKnife.inject(this, view);
        mParentView.addView(view);

        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputMethod(activity);
                activity.finish();
            }
        });
    }

    public void hideHeader() {
        // This hides the whole parent container, so anything else inside it disappears too.
        mParentView.setVisibility(View.GONE);
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputMethod(Activity context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // When nothing has focus, getCurrentFocus returns null; the resulting exception is
            // swallowed and the call does nothing.
            imm.hideSoftInputFromWindow(context.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    public void hideBackBtn() {
        // INVISIBLE keeps the left part's space in the layout, unlike GONE.
        mBtnTitleLeft.setVisibility(View.INVISIBLE);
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
        return  mBtnTitleRight;
    }

    @Override
    public void setLeftOnClickListner(View.OnClickListener listener) {
        // This replaces the default back behavior set in the constructor.
        mBtnTitleLeft.setOnClickListener(listener);
    }

    @Override
    public void setCenterOnClickListner(View.OnClickListener listener) {
        mBtnTitleCenter.setOnClickListener(listener);
    }

    @Override
    public void setRightOnClickListner(View.OnClickListener listener) {
        mBtnTitleRight.setOnClickListener(listener);
    }

    public void setCenterTitle(String title) {
        mBtnTitleCenter.setText(title);
    }

    public void setCenterTitle(int title) {
        mBtnTitleCenter.setText(title);
    }

    public void setRightTitle(String title) {
        mBtnTitleRight.setText(title);
    }

    public void setRightTitle(int title) {
        mBtnTitleRight.setText(title);
    }

    public void setBackgroud(int color) {
        headbar.setBackgroundColor(color);
    }

}
