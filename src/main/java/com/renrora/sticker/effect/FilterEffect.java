package com.renrora.sticker.effect;

import com.renrora.sticker.util.GPUImageFilterTools;

/**
 * 滤镜: a title shown in the filter bar and the filter type it builds.
 */
public class FilterEffect {

    private String title;
    private GPUImageFilterTools.FilterType type;

    /**
     * degree (a filter strength) is not used: the filters have none.
     */
    public FilterEffect(String title, GPUImageFilterTools.FilterType type, int degree) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public GPUImageFilterTools.FilterType getType() {
        return type;
    }
}
