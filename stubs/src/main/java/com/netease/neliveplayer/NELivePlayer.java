// Stands in for the NetEase live player's com.netease.neliveplayer.NELivePlayer: the player
// interface.
package com.netease.neliveplayer;

import android.view.SurfaceHolder;

public interface NELivePlayer {

    void setDataSource(String path);

    void setDisplay(SurfaceHolder holder);

    void prepareAsync();

    void start();

    void release();

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }
}
