/*
 * Lets the user edit selected images one at a time. init takes the paths from the intent and
 * reuses cached thumbnails from PhotoProcessManager or loads new ones; initImage inserts each
 * before the trailing add button and makes its click show its ImageHandle in fl_show. Switching
 * images and submitting save the current edit on a worker thread under the activity lock and
 * record the saved path in imgs; submitting posts imgs on EventBus and finishes.
 */
package com.renrora.sticker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.renrora.sticker.R;
import com.renrora.sticker.model.ImagesModel;
import com.renrora.sticker.util.ImageUtils;
import com.renrora.sticker.view.ImageHandle;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.TreeMap;

public class PhotoProcessActivity extends FragmentActivity {

    FrameLayout flShow;
    ViewGroup ll_img_parent;

    ImageView img_add;

    View btnSubmit;

    /**
     * The add button is hidden once exactly this many images are selected.
     */
    private static final int MAX_IMAGE = 6;

    /**
     * Original path to the path to return; starts as identity and is overwritten by saved edit
     * paths, with keys in string order, not selection order.
     */
    TreeMap<String, String> imgs = new TreeMap<>();

    ImageHandle currentImageHandle;

    int selectPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_process);

        flShow = (FrameLayout) findViewById(R.id.fl_show);
        ll_img_parent = (ViewGroup) findViewById(R.id.ll_img_parent);
        img_add = (ImageView) findViewById(R.id.img_add);
        btnSubmit = findViewById(R.id.btn_submit);

        img_add.setOnClickListener(v -> finish());
        btnSubmit.setOnClickListener(v -> saveAndReturn());
        findViewById(R.id.btn_title_left).setOnClickListener(v -> finish());


        init(getIntent());
    }

    void init(Intent intent) {

        flShow.removeAllViews();

        ArrayList<String> results = intent.getStringArrayListExtra("select_result");


        // With 3 results selectPosition is 2, so the last image opens first; the intent's
        // selectPosition is used only when the list is empty.
        if (results.isEmpty()) {
            selectPosition = intent.getIntExtra("selectPosition", 0);
        } else {
            selectPosition = results.size() - 1;
        }

        // Drops cached views for paths no longer selected before they are looked up below.
        PhotoProcessManager.getInstance().init(results);
        for (String s : results) {
            imgs.put(s, s);
        }

        // keep only the trailing "add" button
        while (ll_img_parent.getChildCount() > 1) {
            ll_img_parent.removeViewAt(0);
        }

        if (results.size() == MAX_IMAGE) {
            img_add.setVisibility(View.GONE);
        } else {
            img_add.setVisibility(View.VISIBLE);
        }
        TreeMap<String, View> maps = PhotoProcessManager.getInstance().getMaps();
        for (final String filepath : results) {
            final String imgpath = "file://" + filepath;

            // A cached view may still be attached to an earlier row, and addView throws for a view
            // that already has a parent, so it is detached first.
            if (maps.containsKey(filepath)) {
                ImageView imageView = (ImageView) maps.get(filepath);
                ViewGroup itemParent = (ViewGroup) imageView.getParent();
                if (itemParent != null) {
                    itemParent.removeView(imageView);
                }
                initImage(ll_img_parent, imageView, filepath);
            } else {
                // Loads asynchronously, so thumbnails can be inserted in completion order rather
                // than selection order.
                ImageLoader.getInstance().loadImage(imgpath, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);

                        int degree = ImageUtils.getImageDegrees(imgpath);
                        loadedImage = ImageUtils.imageWithFixedRotation(loadedImage, degree);

                        ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.img_small_add, ll_img_parent, false);
                        imageView.setImageBitmap(loadedImage);

                        ImageHandle imageHandle = new ImageHandle(getBaseContext(), loadedImage, filepath);
                        // The tag carries the handle that initImage and later launches read back
                        // from the cached view.
                        imageView.setTag(imageHandle);
                        PhotoProcessManager.getInstance().putView(filepath, imageView);

                        initImage(ll_img_parent, imageView, filepath);
                    }


                });

            }


        }

    }

    void initImage(final ViewGroup parent, final ImageView imageView, final String filepath) {
        final TreeMap<String, View> maps = PhotoProcessManager.getInstance().getMaps();
        final ImageHandle imageHandle = (ImageHandle) imageView.getTag();
        final FragmentManager fragmentManager = getSupportFragmentManager();

        // A reused handle that already has a saved edit path keeps that path in imgs instead of
        // the identity entry.
        if (!TextUtils.isEmpty(imageHandle.getFileHandlePath())) {
            imgs.put(imageHandle.getFilePath(), imageHandle.getFileHandlePath());
        }

        imageView.setOnClickListener(v -> {
            // First selection: nothing to save, so the handle is shown directly.
            if (currentImageHandle == null) {
                fragmentManager.beginTransaction().replace(R.id.fl_show, imageHandle).commitAllowingStateLoss();
                currentImageHandle = imageHandle;
                return;
            }
            // save the edits of the current image before switching
            final ImageHandle previous = currentImageHandle;
            currentImageHandle = imageHandle;
            new Thread(() -> {
                synchronized (PhotoProcessActivity.this) {
                    String handleFilePath = previous.savePicture();
                    runOnUiThread(() -> {
                        imgs.put(previous.getFilePath(), handleFilePath);
                        fragmentManager.beginTransaction().replace(R.id.fl_show, imageHandle).commitAllowingStateLoss();
                    });
                }

            }).start();

        });

        // Checked before adding: with selectPosition 2 this fires when the row holds two
        // thumbnails plus the add button, so for the third thumbnail inserted.
        if (parent.getChildCount() == selectPosition + 1) {
            imageView.performClick();
        }
        // Inserting at childCount - 1 keeps the add button last.
        parent.addView(maps.get(filepath), parent.getChildCount() - 1);
    }


    void saveAndReturn() {
        // Same lock as the switch save, so a save already in progress finishes first; with no
        // image ever selected, imgs is posted unchanged.
        final ImageHandle handle = currentImageHandle;
        new Thread(() -> {
            synchronized (PhotoProcessActivity.this) {
                String handleFilePath = handle == null ? null : handle.savePicture();
                runOnUiThread(() -> {
                    if (handle != null) {
                        imgs.put(handle.getFilePath(), handleFilePath);
                    }
                    EventBus.getDefault().post(new ImagesModel(imgs));
                    finish();
                });
            }
        }).start();
    }


}
