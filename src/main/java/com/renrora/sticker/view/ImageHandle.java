/*
 * Lets the user edit one bitmap. The bitmap is shown in a GPUImageView, and a drawing overlay of
 * the same square size sits over it for stickers. One horizontal list serves as either the sticker
 * toolbar or the filter toolbar. The constructor stores the context, bitmap and path, and
 * onCreateView then looks up views before calling init, initView, initEvent and initStickerToolBar
 * in that order. The filter field is shared by filter clicks and initView, so a rebuilt view gets
 * the chosen filter again. savePicture combines the captured image with the overlay's effects into
 * a JPEG and keeps its path for getFileHandlePath.
 */
package com.renrora.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renrora.sticker.AppConstants;
import com.renrora.sticker.R;
import com.renrora.sticker.adapter.FilterAdapter;
import com.renrora.sticker.adapter.StickerToolAdapter;
import com.renrora.sticker.camera.EffectService;
import com.renrora.sticker.effect.FilterEffect;
import com.renrora.sticker.model.Addon;
import com.renrora.sticker.util.EffectUtil;
import com.renrora.sticker.util.FileUtils;
import com.renrora.sticker.util.GPUImageFilterTools;
import com.renrora.sticker.util.ImageUtils;
import com.renrora.sticker.util.TimeUtils;

import it.sephiroth.android.library.widget.HListView;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ImageHandle extends Fragment {

    Context context;
    String filePath;
    private View view;
    Bitmap bitmap;
    MyImageViewDrawableOverlay overlay;
    private MyImageViewDrawableOverlay mImageView;
    ViewGroup drawArea;
    GPUImageView mGPUImageView;
    private Bitmap currentBitmap;
    /**
     * 用户滤镜等的拖动出来的小的背景图
     */
    private Bitmap smallImageBackgroud;
    //底部菜单栏工具
    HListView bottomToolBar;
    GPUImageFilter filter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with the context passed to the constructor and no parent; the view is returned
        // for the framework to attach.
        view = LayoutInflater.from(context).inflate(R.layout.image_handle, null);
        mGPUImageView = (GPUImageView) view.findViewById(R.id.gpuimage);
        drawArea = (ViewGroup) view.findViewById(R.id.drawing_view_container);
        toolArea = (ViewGroup) view.findViewById(R.id.toolbar_area);
        stickerBtn = view.findViewById(R.id.sticker_btn);
        filterBtn = view.findViewById(R.id.filter_btn);
        bottomToolBar = (HListView) view.findViewById(R.id.list_tools);

        // Every lookup above must run first: init needs mGPUImageView, initView needs drawArea,
        // and initEvent needs both buttons. The sticker toolbar is the one shown at start.
        init(bitmap);
        initView();
        initEvent();
        initStickerToolBar();//初始化底部表情贴图工具栏
        return view;
    }

    public ImageHandle(Context context, Bitmap bitmap, String filePath) {
        this.context = context;
        this.bitmap = bitmap;
        this.filePath = filePath;
        // Kept across a configuration change: it has no empty constructor to be made again from.
        setRetainInstance(true);
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileHandlePath() {
        return fileHandlePath;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The GPUImageView's GL rendering is paused and resumed along with the fragment.
        mGPUImageView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mGPUImageView.onResume();
    }

    /**
     * currentBitmap is the unfiltered fallback for savePicture, and smallImageBackgroud feeds the
     * filter thumbnails; both refer to the same bitmap here.
     */
    void init(Bitmap bitmap) {
        currentBitmap = bitmap;
        mGPUImageView.setImage(currentBitmap);// this loads image on the current
        smallImageBackgroud = bitmap;
    }

    private void initView() {
        //对于图片覆盖上覆盖一层绘制板，在绘制板上绘制然后截图达到效果
        if (overlay == null) {
            // When the view is rebuilt for the retained fragment, the old overlay is reused and
            // first removed from its previous parent, because a view can have only one parent.
            overlay = (MyImageViewDrawableOverlay) LayoutInflater.from(context).inflate(R.layout.view_drawable_overlay, null);
        } else {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        mImageView = (MyImageViewDrawableOverlay) overlay.findViewById(R.id.drawable_overlay);
        // The overlay and the image both use a square side equal to the screen width, for example
        // 1080 x 1080, so sticker positions line up with image pixels.
        ViewGroup.LayoutParams params =new ViewGroup.LayoutParams(AppConstants.getScreenWidth(context), AppConstants.getScreenWidth(context));

        mImageView.setLayoutParams(params);
        overlay.setLayoutParams(params);
        drawArea.addView(overlay);
        //原图
        RelativeLayout.LayoutParams rparams =new RelativeLayout.LayoutParams(AppConstants.getScreenWidth(context), AppConstants.getScreenWidth(context));

        mGPUImageView.setLayoutParams(rparams);

        // A filter picked before the view was rebuilt is applied again.
        if (filter !=null){
            mGPUImageView.setFilter(filter);
        }
    }

    private void initEvent() {
        stickerBtn.setOnClickListener(v -> {
            // setCurrentBtn returns false for the button that is already selected, so tapping it
            // again does not rebuild the list.
            if (setCurrentBtn(stickerBtn)) {
                bottomToolBar.setVisibility(View.VISIBLE);
                initStickerToolBar();
            }
        });
        filterBtn.setOnClickListener(v -> {
            if (setCurrentBtn(filterBtn)) {
                bottomToolBar.setVisibility(View.VISIBLE);
                initFilterToolBar();
            }
        });
    }

    /**
     * 保存编辑后的图片
     */
    String fileHandlePath;
    public String savePicture() {
        // The output is sized to the overlay view, so this needs a laid-out view; a width or
        // height of zero makes createBitmap throw.
        Bitmap newBitmap = Bitmap.createBitmap(mImageView.getWidth(), mImageView.getHeight(),
                Bitmap.Config.ARGB_8888);
        //新建bitmap遮罩来画图
        Canvas cv = new Canvas(newBitmap);
        RectF dst = new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight());
        //在Image的Canvas上绘制原图Bitmap
        try {
            // capture() gives the filtered frame, and the null source rect scales the whole bitmap
            // into dst. If the capture is interrupted, the unfiltered bitmap is drawn instead.
            cv.drawBitmap(mGPUImageView.capture(), null, dst, null);
        } catch (InterruptedException e) {
            e.printStackTrace();
            cv.drawBitmap(currentBitmap, null, dst, null);
        }
        // Stickers on the overlay are drawn on top of the image.
        EffectUtil.applyOnSave(cv, mImageView);

        // The name is the time down to the second as fourteen digits, followed by .jpg.
        String picName = TimeUtils.dtFormat(new Date(),"yyyyMMddHHmmss")+".jpg";
        String s;
        try {
            // fileHandlePath changes only on success; on an IOException null is returned and the
            // earlier path is kept.
            s = ImageUtils.saveToFile(context, FileUtils.getInst(context).getPhotoSavedPath() + "/" + picName, false, newBitmap);
            fileHandlePath = s;
        } catch (IOException e) {
            e.printStackTrace();
            s = null;
        }

        return s;
    }

    /**
     * 底部按钮设置选中和非选中状态
     */
    private View currentBtn;
    View stickerBtn, filterBtn;
    /**
     * The first call only selects. The same button returns false. A different button clears the
     * old selection, selects the new one and returns true.
     */
    private boolean setCurrentBtn(View btn) {
        if (currentBtn == null)
            currentBtn = btn;
        else if (currentBtn.equals(btn)) {
            return false;
        } else
            currentBtn.setSelected(false);
        currentBtn = btn;
        currentBtn.setSelected(true);
        return true;
    }

    /**
     * 添加默认的表情贴图到底部工具栏
     * HListView
     */
    ViewGroup toolArea;
    private void initStickerToolBar() {
        // List positions index EffectUtil.addonList directly, the same list the adapter shows.
        bottomToolBar.setAdapter(new StickerToolAdapter(context, EffectUtil.addonList));
        bottomToolBar.setOnItemClickListener((parent, view, position, id) -> {
            Addon sticker = EffectUtil.addonList.get(position);
            EffectUtil.addStickerImage(mImageView, context, sticker, null);
        });
        // When reached from the sticker button's click, the button is already current, so this
        // call returns false and changes nothing.
        setCurrentBtn(stickerBtn);
    }

    private void initFilterToolBar() {
        List<FilterEffect> filters = EffectService.getInst().getLocalFilters();
        // Thumbnails are drawn from smallImageBackgroud.
        final FilterAdapter filterAdapter = new FilterAdapter(context,
                filters, smallImageBackgroud);
        bottomToolBar.setAdapter(filterAdapter);
        bottomToolBar.setOnItemClickListener((parent, view, position, id) -> {
                    // Tapping the filter that is already selected does nothing. A new choice is
                    // stored in the field so initView can apply it again.
                    if (filterAdapter.getSelectFilter() != position) {
                        filterAdapter.setSelectFilter(position);
                        filter = GPUImageFilterTools.createFilterForType(context,
                                filters.get(position).getType());
                        mGPUImageView.setFilter(filter);
                        GPUImageFilterTools.FilterAdjuster mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                        if (mFilterAdjuster.canAdjust()) {
                        }
                    }
                }
        );
    }

    @Override
    public View getView() {
        // Returns the view inflated in onCreateView.
        return view;
    }
}
