/*
 * Event payload carrying the map from each original image path to the path to use for it.
 */
package com.renrora.sticker.model;

import java.util.TreeMap;

public class ImagesModel {
    public ImagesModel(TreeMap<String, String> imgs) {
        this.imgs = imgs;
    }

    TreeMap<String, String> imgs;


    public TreeMap<String, String> getImgs() {
        return imgs;
    }

    public void setImgs(TreeMap<String, String> imgs) {
        this.imgs = imgs;
    }
}
