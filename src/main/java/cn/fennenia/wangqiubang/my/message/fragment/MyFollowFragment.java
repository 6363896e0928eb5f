/*
 * Shows a follow placeholder screen, a single TextView built in code with a fixed label instead of
 * an inflated layout.
 */
package cn.fennenia.wangqiubang.my.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrora.BaseFragment;

/**
 * 我的关注
 */

public class MyFollowFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container's context is read directly, so this needs a non-null container or it
        // throws a NullPointerException.
        TextView textView = new TextView(container.getContext());
        textView.setText("我的关注");
        return textView;
    }
}
