package com.renrora.http;

import java.util.Map;

/**
 * Callbacks of one request, called by Apis on the thread that ran it. On success the order is
 * onSucessBody, onlySucess, onSucess(headers, body), then onSucess(headers, data) or
 * onSucessEmpty, or both for an empty list; onFinish always comes last. The default bodies forward to the view control.
 */
public class SimpleHttpResponHandler<T> {
    BaseViewContorl<?> viewContorl;

    public void setViewContorl(BaseViewContorl<?> viewContorl) {
        this.viewContorl = viewContorl;
    }

    /**
     * Returning true skips the default handling of the response.
     */
    public boolean onHook(NetworkResponse response) {
        return false;
    }

    public void onSucessBody(String body) {
    }

    public void onlySucess() {
        if (viewContorl != null) viewContorl.onSucess();
    }

    /**
     * The whole response body as text.
     */
    public void onSucess(Map<String, String> headers, String info) {
    }

    public void onSucess(Map<String, String> headers, T data) {
    }

    public void onSucessEmpty(Map<String, String> headers) {
        if (viewContorl != null) viewContorl.onSucessEmpty();
    }

    public void onFailure(String message) {
        if (viewContorl != null) viewContorl.onFailure(message);
    }

    public void onException(Throwable error) {
        if (viewContorl != null) viewContorl.onException(error);
    }

    public void onFinish() {
        if (viewContorl != null) viewContorl.onFinish();
    }

    /**
     * Sent as the TAG request header and handed back under "TAG" in the headers map.
     */
    public String getTag() {
        return null;
    }

    public void handleTokenFaile() {
    }
}
