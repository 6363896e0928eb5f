/*
 * Process-wide cache from image path to its thumbnail view, letting the processing screen reuse
 * views and the handles in their tags across launches.
 */
package com.renrora.sticker.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.TreeMap;

public class PhotoProcessManager {


    /**
     * Created eagerly when the class loads.
     */
    public static PhotoProcessManager photoProcessManager = new PhotoProcessManager();

    /**
     * 全局缓存, 仅在处理图片页面使用
     */
    TreeMap<String, View> maps = new TreeMap<>();

    private PhotoProcessManager() {

    }

    public static PhotoProcessManager getInstance() {
        return photoProcessManager;
    }

    /**
     * 清除已删除的内容
     */
    public void init(ArrayList<String> list) {
        if (list != null) {
            // Removals are collected first, since removing from maps while iterating its keySet
            // would throw ConcurrentModificationException.
            ArrayList<String> removeKey = new ArrayList<>();
            for (String s : maps.keySet()) {
                if (!list.contains(s))
                    removeKey.add(s);
            }

            for (String key : removeKey
                    ) {
                maps.remove(key);
            }
        } else {
            // A null list empties the whole cache.
            maps.clear();
        }
    }

    public TreeMap<String, View> getMaps() {
        return maps;
    }

    public void putView(String filePath, View view) {
        maps.put(filePath, view);
    }

    public void clear() {
        maps.clear();
    }
}
