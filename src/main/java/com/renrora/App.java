package com.renrora;

import android.content.Context;

import com.renrora.incubator.utils.ZwyContextKeeper;

/**
 * Hands out the application context kept by ZwyContextKeeper.
 */
public class App {

    public static Context getContext() {
        return ZwyContextKeeper.getInstance();
    }
}
