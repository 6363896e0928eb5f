package com.renrora.sticker.util;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 滤镜工具
 */
public class GPUImageFilterTools {

    /**
     * The GPUImage in use renders no filters, so every type gets the plain filter.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        return new GPUImageFilter();
    }

    public enum FilterType {
        NORMAL, ACV_AIMEI, ACV_DANLAN, ACV_DANHUANG, ACV_FUGU, ACV_GAOLENG, ACV_HUAIJIU, ACV_JIAOPIAN,
        ACV_KEAI, ACV_LOMO, ACV_MORENJIAQIANG, ACV_NUANXIN, ACV_QINGXIN, ACV_RIXI, ACV_WENNUAN
    }

    /**
     * Adjusts a filter's strength, for filters that have one.
     */
    public static class FilterAdjuster {

        public FilterAdjuster(GPUImageFilter filter) {
        }

        /**
         * False: the plain filter has no strength to adjust.
         */
        public boolean canAdjust() {
            return false;
        }
    }
}
