package com.renrora.incubator.base;

/**
 * EventBus event carrying the local path of the picture chosen in ZwyCameraActivity.
 */
public class SelectImagInfo {
    private String imagePath;

    public SelectImagInfo(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
