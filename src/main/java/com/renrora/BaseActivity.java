/*
 * Each screen on this class sits in the ActivityManager list from onCreate to onDestroy, which
 * lets top() and exit() reach it. Because both setContentView overloads inject, a subclass's
 * injected fields stay unbound until it sets its layout.
 */
package com.renrora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.Serializable;

/**
 * Base of every screen: registers with ActivityManager, injects ButterKnife views once the layout
 * is set, and offers intent and toast shortcuts.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        // Removal comes before super.onDestroy, so a destroyed screen is no longer returned by
        // ActivityManager.top().
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.inject(this);
    }

    public Activity getActivity() {
        return this;
    }

    public Intent createIntent(Class<?> target) {
        return new Intent(this, target);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each extra getter reads getIntent(), so it sees whatever intent was last set.
     */
    public String getStringExtra(String key) {
        return getIntent().getStringExtra(key);
    }

    /**
     * 0 when the extra is missing.
     */
    public int getIntExtra(String key) {
        return getIntent().getIntExtra(key, 0);
    }

    public Serializable getSerializableExtra(String key) {
        return getIntent().getSerializableExtra(key);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token hides the keyboard whichever view holds focus; flag 0
        // requests no special hide behavior.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
