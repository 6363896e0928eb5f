// Stands in for the NetEase live player's com.netease.neliveplayer.NEMediaPlayer: a renderer
// without a decoder. It accepts the source, is prepared once it has one and plays after start();
// nothing is decoded or drawn, and playback never completes.
package com.netease.neliveplayer;

import android.view.SurfaceHolder;

public class NEMediaPlayer implements NELivePlayer {
    private String dataSource;
    private boolean prepared, playing;
    private OnPreparedListener onPreparedListener;

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void prepareAsync() {
        prepared = dataSource != null && !dataSource.isEmpty();
        if (prepared && onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    @Override
    public void start() {
        playing = prepared;
    }

    @Override
    public void release() {
        prepared = playing = false;
    }

    /** True after start() on a prepared source, until release(). */
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setHardwareDecoder(boolean enabled) {
    }

    public void setBufferStrategy(int strategy) {
    }
}
