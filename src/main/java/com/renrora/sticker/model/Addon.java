package com.renrora.sticker.model;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * 贴图: a solid round sticker of one colour.
 */
public class Addon {

    private int color;

    public Addon(int color) {
        this.color = color;
    }

    /**
     * A new drawable on every call, so each placed sticker keeps its own bounds.
     */
    public Drawable getDrawable() {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        // a size of its own, or an ImageView (the sticker bar) draws nothing
        drawable.setIntrinsicWidth(96);
        drawable.setIntrinsicHeight(96);
        return drawable;
    }
}
