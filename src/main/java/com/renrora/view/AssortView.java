/*
 * Draws the 27 index letters evenly down its height and turns a finger's vertical position into
 * one of them. Touch down and each move compute a letter index, and the listener hears about it
 * only when it differs from selectIndex. selectIndex also marks the letter drawn in bold. Lifting
 * or cancelling clears it and sends onTouchAssortUP.
 */
package com.renrora.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar of the letters "#" and A to Z. Touching or sliding over it reports the letter
 * under the finger; lifting the finger reports onTouchAssortUP.
 */
public class AssortView extends View {

    public interface OnTouchAssortListener {
        void onTouchAssortListener(String letter);

        void onTouchAssortUP();
    }

    /**
     * Index 0 is "#" and the letters follow, so letter n of the alphabet sits at index n.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchAssortListener onTouchListener;
    /**
     * -1 means no letter is touched, so nothing is bold.
     */
    private int selectIndex = -1;

    public AssortView(Context context) {
        super(context);
        init();
    }

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // Scaled by the user's font size setting as well as the density.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchAssortListener(OnTouchAssortListener listener) {
        this.onTouchListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal band; with a height of 540 px each band is 20 px.
        float itemHeight = (float) getHeight() / LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(i == selectIndex);
            // ascent is negative, so subtracting the average of descent and ascent moves the
            // baseline down to place the glyph's middle at the band's centre.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With height 540, a touch at y 250 gives 250 / 540 * 27 = 12.5, index 12, which is "L".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // A finger slid above or below the view still maps to "#" or "Z" and never leaves the
        // array.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reported only when the finger reaches another letter.
                if (index != selectIndex) {
                    selectIndex = index;
                    invalidate();
                    if (onTouchListener != null) {
                        onTouchListener.onTouchAssortListener(LETTERS[index]);
                    }
                }
                // Returning true on ACTION_DOWN keeps the following move and up events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so that touching the same letter again reports it once more.
                selectIndex = -1;
                invalidate();
                if (onTouchListener != null) {
                    onTouchListener.onTouchAssortUP();
                }
                return true;
        }
        // Any other action goes to the default View handling.
        return super.onTouchEvent(event);
    }
}
