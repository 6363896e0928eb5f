package com.renrora.sticker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图绘制板: holds the placed stickers, draws them over the photo and lets the user drag them.
 */
public class MyImageViewDrawableOverlay extends ImageView {

    private final List<Drawable> stickers = new ArrayList<>();
    private Drawable dragging;
    private float lastX, lastY;

    public MyImageViewDrawableOverlay(Context context) {
        super(context);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Places the sticker, size pixels square, in the centre of the view.
     */
    public void addSticker(Drawable sticker, int size) {
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        sticker.setBounds(left, top, left + size, top + size);
        stickers.add(sticker);
        invalidate();
    }

    /**
     * Draws the stickers in the order they were placed; also used to draw them onto the saved
     * picture, whose canvas has this view's size.
     */
    public void drawStickers(Canvas canvas) {
        for (Drawable sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = null;
                // the topmost sticker under the finger
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).getBounds().contains((int) event.getX(), (int) event.getY())) {
                        dragging = stickers.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return dragging != null || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    Rect bounds = dragging.copyBounds();
                    int dx = (int) (event.getX() - lastX);
                    int dy = (int) (event.getY() - lastY);
                    bounds.offset(dx, dy);
                    dragging.setBounds(bounds);
                    lastX += dx;
                    lastY += dy;
                    invalidate();
                    return true;
                }
                break;
            default:
                if (dragging != null) {
                    dragging = null;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
