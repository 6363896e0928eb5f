package com.renrora.http;

import android.app.Activity;
import android.app.ProgressDialog;

import com.renrora.incubator.utils.ToastUtils;

/**
 * View control without views: a progress dialog while the request runs (when enabled) and toasts
 * for success and failure.
 */
public class SimpleToastViewContorl<T> extends BaseViewContorl<T> {
    private Activity activity;
    private boolean showDialog;
    private String sucessMessage;
    private String loadMessage = "加载中...";
    private ProgressDialog dialog;

    /**
     * Shows the progress dialog.
     */
    public SimpleToastViewContorl(Activity activity) {
        this(activity, true);
    }

    public SimpleToastViewContorl(Activity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    /**
     * Toasted when the request succeeds; nothing is toasted without it.
     */
    public void setSucessMessage(String sucessMessage) {
        this.sucessMessage = sucessMessage;
    }

    /**
     * Text of the progress dialog.
     */
    public void setLoadMessage(String loadMessage) {
        this.loadMessage = loadMessage;
    }

    @Override
    public void onStart() {
        if (showDialog) {
            dialog = ProgressDialog.show(activity, null, loadMessage);
        }
    }

    @Override
    public void onSucess() {
        if (sucessMessage != null) ToastUtils.showToast(activity, sucessMessage);
    }

    @Override
    public void onSucessEmpty() {
    }

    /**
     * Toasts the message; a null message shows nothing.
     */
    @Override
    public void onFailure(String message) {
        if (message != null) ToastUtils.showToast(activity, message);
    }

    @Override
    public void onException(Throwable error) {
        ToastUtils.showToast(activity, "网络异常，请稍后重试");
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
