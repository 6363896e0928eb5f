/*
 * Wraps the Universal Image Loader singleton with one fixed configuration and a set of helpers
 * that build display options. The private constructor passes the config field to ImageLoader.init,
 * so the library is set up when getInstance first creates the manager. Each displayImage overload
 * chooses options and funnels into the five-argument overload, which hands the request to the
 * library. The option builders differ in their placeholder drawables, their scale type and whether
 * a rounded displayer is used.
 */
package com.renrora.img;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.renrora.App;

public class ImageLoaderManager {

    /**
     * Decoded images kept in memory are capped at 720x1080. Three loader threads run at priority
     * NORM_PRIORITY - 2, which is 3. The frequency-limited memory cache holds 2 * 1024 * 1024 =
     * 2,097,152 bytes. LIFO order runs the most recently queued loads first. The downloader uses a
     * 5,000 ms connect timeout and a 30,000 ms read timeout.
     */
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(App.getContext()).memoryCacheExtraOptions // max
            // width,
            // max
            // height，即保存的每个缓存文件的最大长宽
            (720, 1080).threadPoolSize(3)
            // 线程池内加载的数量
            .threadPriority(Thread.NORM_PRIORITY - 2).memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)).tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(DisplayImageOptions.createSimple())
            .imageDownloader(new BaseImageDownloader(App.getContext(), 5 * 1000, 30 * 1000)).build();

    private static ImageLoaderManager imageLoaderManager;

    ImageLoader imageLoader;

    private ImageLoaderManager() {

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * 单例模式获取ImageLoaderManager
     */
    public static ImageLoaderManager getInstance() {
        // Lazy creation means the first call also initialises the library, and App.getContext()
        // must already return a context when that happens.
        if (imageLoaderManager == null) {
            imageLoaderManager = new ImageLoaderManager();
        }
        return imageLoaderManager;
    }


    /**
     * Clears the disk cache as well as the memory cache.
     */
    public void clearCaches() {
        // Both caches are emptied, so every image is fetched again on its next display.
        imageLoader.clearDiskCache();
        imageLoader.clearMemoryCache();
    }

    public void clearMemoryCache(String url) {
        // Only memory-cache entries for this URL are removed, so the next display can still be
        // served from the disk cache.
        MemoryCacheUtils.removeFromCache(url, imageLoader.getMemoryCache());
    }

    public void clearMemoryCache(String url, ImageView imageView) {
        MemoryCacheUtils.removeFromCache(url, imageLoader.getMemoryCache());
    }

    public void displayImage(final String url, final ImageView imageView) {
        // Uses no placeholder drawables and no rounded displayer, and scales with
        // EXACTLY_STRETCHED.
        displayImage(url, imageView, getDiaDisplayImageOptions());
    }

    public void displayImage(final String url, final ImageView imageView, int defaultId) {
        // A radius of 0 gives square corners, and defaultId is shown while loading, for an empty
        // URI and on failure.
        displayImage(url, imageView, getDiaDisplayImageOptions(defaultId, 0));
    }

    public void displayImage(final String url, final ImageView imageView, int defaultId, int roundPixels) {
        displayImage(url, imageView, getDiaDisplayImageOptions(defaultId, roundPixels));
    }

    public void displayImage(final String url, final ImageView imageView, DisplayImageOptions options,
            ImageLoadingListener loadingListener, ImageLoadingProgressListener progressListener) {
        // The library loads and displays asynchronously, and the listeners may be null, as the
        // three-argument overload passes them.
        imageLoader.displayImage(url, imageView, options, loadingListener, progressListener);
    }

    public void displayImage(final String url, final ImageView imageView, DisplayImageOptions options) {
        displayImage(url, imageView, options, null, null);
    }


    /**
     * RGB_565 stores 2 bytes per pixel instead of 4, so a 720x1080 bitmap takes 777,600 * 2 =
     * 1,555,200 bytes. onFail is used for both an empty URI and a load error.
     */
    public DisplayImageOptions getDiaDisplayImageOptions(int onLoading, int onFail, int roundPixels) {
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(onLoading)
        // 设置图片在下载期间显示的图片
        .showImageForEmptyUri(onFail)
        // 设置图片Uri为空或是错误的时候显示的图片
        .showImageOnFail(onFail)
        // 设置图片加载/解码过程中错误时候显示的图片
        .cacheInMemory(true)
        // 设置下载的图片是否缓存在内存中
        .cacheOnDisc(true)
        // 设置下载的图片是否缓存在SD卡中
        .considerExifParams(true)
        // 是否考虑JPEG图像EXIF参数（旋转，翻转）
        .imageScaleType(ImageScaleType.EXACTLY)
        // 设置图片以如何的编码方式显示
        .bitmapConfig(Bitmap.Config.RGB_565)
        // 设置图片的解码类型//
        .resetViewBeforeLoading(false)
        // 设置图片在下载前是否重置，复位
        .displayer(new RoundedBitmapDisplayer(roundPixels))
        // 是否设置为圆角，弧度为多少
        .build();
        return displayImageOptions;
    }

    public DisplayImageOptions getDiaDisplayImageOptions(int onLoadFailEmptyUri, int roundPixels) {
        // One drawable serves as the loading, empty-URI and failure image, for example
        // displayImage(url, view, id, 180) gives a radius of 180 with id for all three.
        return getDiaDisplayImageOptions(onLoadFailEmptyUri, onLoadFailEmptyUri, roundPixels);
    }

    public DisplayImageOptions getDiaDisplayImageOptions(int roundPixels) {
        // Same decoding settings as the three-argument builder, but with no placeholders, so the
        // view keeps its current content while loading.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
        // 设置下载的图片是否缓存在内存中
        .cacheOnDisc(true)
        // 设置下载的图片是否缓存在SD卡中
        .considerExifParams(true)
        // 是否考虑JPEG图像EXIF参数（旋转，翻转）
        .imageScaleType(ImageScaleType.EXACTLY)
        // 设置图片以如何的编码方式显示
        .bitmapConfig(Bitmap.Config.RGB_565)
        // 设置图片的解码类型//
        .resetViewBeforeLoading(false)
        // 设置图片在下载前是否重置，复位
        .displayer(new RoundedBitmapDisplayer(roundPixels))
        // 是否设置为圆角，弧度为多少
        .build();
        return displayImageOptions;
    }

    public DisplayImageOptions getDiaDisplayImageOptions() {
        // EXACTLY_STRETCHED can also scale an image up to the view size, unlike the EXACTLY type
        // used by the rounded builders, and the library's default displayer is used.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
        // 设置下载的图片是否缓存在内存中
        .cacheOnDisc(true)
        // 设置下载的图片是否缓存在SD卡中
        .considerExifParams(true)
        // 是否考虑JPEG图像EXIF参数（旋转，翻转）
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        // 设置图片以如何的编码方式显示
        .bitmapConfig(Bitmap.Config.RGB_565)
        // 设置图片的解码类型//
        .resetViewBeforeLoading(false).build();
        // 设置图片在下载前是否重置，复位
        return displayImageOptions;
    }
}
