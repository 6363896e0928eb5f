package com.renrora.viewcontrol;

/**
 * Reloads the data behind a view control.
 */
public interface IRefresh {
    void onRefresh();
}
