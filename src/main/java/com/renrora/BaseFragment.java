/*
 * Subclasses supply the layout by overriding onCreateContentView; the default returns null.
 * afterCreateView is the first hook where injected fields are bound.
 */
package com.renrora;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Builds its view from onCreateContentView, injects ButterKnife views into it, then calls
 * afterCreateView.
 */
public class BaseFragment extends Fragment {

    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void afterCreateView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateContentView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        // Runs before the view is returned to the fragment manager, so the view is not yet placed
        // in the layout.
        afterCreateView();
        return view;
    }

    public Intent createIntent(Class<?> target) {
        // Builds on getActivity(), so the fragment must be attached.
        return new Intent(getActivity(), target);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
