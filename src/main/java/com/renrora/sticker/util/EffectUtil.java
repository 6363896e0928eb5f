/*
 * Places stickers on the photo overlay and draws them into the picture when it is saved.
 * addStickerImage sizes a sticker from the screen density and hands it to the overlay, then
 * notifies the caller. applyOnSave passes the save canvas to the overlay, which draws every placed
 * sticker in order.
 */
package com.renrora.sticker.util;

import android.content.Context;
import android.graphics.Canvas;

import com.renrora.sticker.model.Addon;
import com.renrora.sticker.view.MyImageViewDrawableOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 贴图工具
 */
public class EffectUtil {

    /**
     * Told after a sticker has been placed.
     */
    public interface StickerCallback {
        /**
         * Runs only after the overlay has the sticker.
         */
        void onAddSticker(Addon sticker);
    }

    /**
     * 内置贴图
     */
    public static List<Addon> addonList = new ArrayList<>(Arrays.asList(
            new Addon(0xFFE53935),
            new Addon(0xFFFB8C00),
            new Addon(0xFFFDD835),
            new Addon(0xFF43A047),
            new Addon(0xFF1E88E5),
            new Addon(0xFF8E24AA)));

    /**
     * Places the sticker in the middle of the overlay, 80dp square; callback may be null.
     */
    public static void addStickerImage(MyImageViewDrawableOverlay view, Context ctx, Addon sticker,
                                       StickerCallback callback) {
        // 80 dp in pixels; with density 2.0 the sticker is 160 px square.
        int size = (int) (80 * ctx.getResources().getDisplayMetrics().density);
        view.addSticker(sticker.getDrawable(), size);
        if (callback != null) {
            callback.onAddSticker(sticker);
        }
    }

    /**
     * 保存时把贴图画到图片上
     */
    public static void applyOnSave(Canvas canvas, MyImageViewDrawableOverlay view) {
        // The canvas must match the overlay's size, because the sticker bounds are in the
        // overlay's own pixels.
        view.drawStickers(canvas);
    }
}
