/*
 * Provides the fixed set of local filters through a lazily created singleton; each entry pairs a
 * display label with a GPUImageFilterTools filter type and a trailing 0 argument.
 */
package com.renrora.sticker.camera;

import com.renrora.sticker.effect.FilterEffect;
import com.renrora.sticker.util.GPUImageFilterTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：滤镜
 */

public class EffectService {

    private static EffectService mInstance;

    /**
     * Double-checked locking: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static EffectService getInst() {
        if (mInstance == null) {
            synchronized (EffectService.class) {
                if (mInstance == null) {
                    mInstance = new EffectService();
                }
            }
        }
        return mInstance;
    }


    /**
     * Private, so getInst is the only source of instances.
     */
    private EffectService() {
    }


    /**
     * Builds a fresh list on every call, so a caller may change it without affecting others;
     * entries keep the insertion order below, with the NORMAL type at index 0.
     */
    public List<FilterEffect> getLocalFilters() {

        List<FilterEffect> lists = new ArrayList<>();

        lists.add(new FilterEffect("原始", GPUImageFilterTools.FilterType.NORMAL, 0));
        lists.add(new FilterEffect("暧昧", GPUImageFilterTools.FilterType.ACV_AIMEI, 0));

        lists.add(new FilterEffect("淡蓝", GPUImageFilterTools.FilterType.ACV_DANLAN, 0));
        lists.add(new FilterEffect("蛋黄", GPUImageFilterTools.FilterType.ACV_DANHUANG, 0));
        lists.add(new FilterEffect("复古", GPUImageFilterTools.FilterType.ACV_FUGU, 0));
        lists.add(new FilterEffect("高冷", GPUImageFilterTools.FilterType.ACV_GAOLENG, 0));
        lists.add(new FilterEffect("怀旧", GPUImageFilterTools.FilterType.ACV_HUAIJIU, 0));
        lists.add(new FilterEffect("胶片", GPUImageFilterTools.FilterType.ACV_JIAOPIAN, 0));
        lists.add(new FilterEffect("可爱", GPUImageFilterTools.FilterType.ACV_KEAI, 0));
        lists.add(new FilterEffect("落寞", GPUImageFilterTools.FilterType.ACV_LOMO, 0));
        lists.add(new FilterEffect("加强", GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG, 0));
        lists.add(new FilterEffect("暖心", GPUImageFilterTools.FilterType.ACV_NUANXIN, 0));
        lists.add(new FilterEffect("清新", GPUImageFilterTools.FilterType.ACV_QINGXIN, 0));
        lists.add(new FilterEffect("日系", GPUImageFilterTools.FilterType.ACV_RIXI, 0));
        lists.add(new FilterEffect("温暖", GPUImageFilterTools.FilterType.ACV_WENNUAN, 0));




        return lists;
    }

}
