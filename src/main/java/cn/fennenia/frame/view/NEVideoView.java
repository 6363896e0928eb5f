/*
 * The setters only store settings in fields. start() reads them once, when it creates the
 * NEMediaPlayer, so settings changed after the first start() take effect only after stopPlayback()
 * clears the player. The surface callbacks attach or detach the player's display in either order
 * of arrival, surface first or player first.
 */
package cn.fennenia.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.netease.neliveplayer.NELivePlayer;
import com.netease.neliveplayer.NEMediaPlayer;

/**
 * Video view over the NetEase player. start() creates the player with the settings made before;
 * the picture goes to this view's surface once it exists.
 */
public class NEVideoView extends SurfaceView implements SurfaceHolder.Callback {
    private String videoPath;
    private String mediaType;
    private boolean hardwareDecoder;
    private int bufferStrategy;
    private int videoScalingMode;
    private NEMediaController mediaController;
    private NELivePlayer.OnCompletionListener onCompletionListener;
    private NEMediaPlayer player;
    private SurfaceHolder surfaceHolder;

    public NEVideoView(Context context) {
        super(context);
        // Registering as the holder's callback lets surfaceCreated and surfaceDestroyed track the
        // surface.
        getHolder().addCallback(this);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    /**
     * "videoondemand" or "livestream".
     */
    public void setMediaType(String type) {
        mediaType = type;
    }

    public void setHardwareDecoder(boolean enabled) {
        hardwareDecoder = enabled;
    }

    public void setBufferStrategy(int strategy) {
        bufferStrategy = strategy;
    }

    public void setVideoScalingMode(int mode) {
        videoScalingMode = mode;
    }

    public void setMediaController(NEMediaController controller) {
        mediaController = controller;
    }

    public void setOnCompletionListener(NELivePlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void start() {
        // On the first call this builds and configures the player and prepares it asynchronously,
        // and playback begins in the prepared listener rather than here. Later calls resume the
        // existing player.
        if (player == null) {
            player = new NEMediaPlayer();
            player.setHardwareDecoder(hardwareDecoder);
            player.setBufferStrategy(bufferStrategy);
            player.setDataSource(videoPath);
            // The wrapper reads onCompletionListener only when playback completes, so a listener
            // set after start() is still called.
            player.setOnCompletionListener(p -> {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(p);
                }
            });
            // If the surface does not exist yet, surfaceCreated attaches it later.
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.setOnPreparedListener(p -> p.start());
            player.prepareAsync();
            return;
        }
        player.start();
    }

    public void stopPlayback() {
        if (player != null) {
            // Releasing and nulling the player makes the next start() build a new one with the
            // current settings.
            player.release();
            player = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display is detached because the holder's surface is no longer usable after this
        // callback.
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
