// Stands in for the NetEase live player's com.netease.neliveplayer.NEMediaPlayer. There is no
// decoder: nothing is played and playback never completes.
package com.netease.neliveplayer;

import android.view.SurfaceHolder;

public class NEMediaPlayer implements NELivePlayer {

    @Override
    public void setDataSource(String path) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void prepareAsync() {
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setHardwareDecoder(boolean enabled) {
    }

    public void setBufferStrategy(int strategy) {
    }
}
