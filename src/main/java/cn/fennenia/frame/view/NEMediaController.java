/*
 * A plain FrameLayout with only a context constructor; it adds no views or behavior of its own.
 */
package cn.fennenia.frame.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Playback controls handed to NEVideoView.
 */
public class NEMediaController extends FrameLayout {

    public NEMediaController(Context context) {
        super(context);
    }
}
