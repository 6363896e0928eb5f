/*
 * Lets the user pick either several pictures or one video, and shows each choice as a thumbnail
 * tile in a container, with a trailing empty tile used to add more. Tiles are kept in
 * imgImageViews, and each tile's ImageView tag holds the displayed path, which getImgs reads back.
 * Picture results arrive over EventBus as an ImagesModel and go through showImages, which rebuilds
 * all tiles. Video results come back through onActivityResult, are size-checked in setVideo, and
 * shown as one thumbnail tile. The type field remembers which kind was chosen, so later taps
 * reopen the matching picker. The fragment must be given an arguments bundle, since onCreateView
 * and selectPicture read it without a null check.
 */
package cn.fennenia.frame.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.wangqiubang.tennisshow.activity.MultiImageSelectorActivity;
import cn.fennenia.wqb.R;

import com.renrora.BaseFragment;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.base.ZwyCameraActivity;
import com.renrora.incubator.utils.ZwyImageUtils;
import com.renrora.sticker.model.ImagesModel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

/**
 *
 * 添加图片与调整排序
 *
 */
public class AddImageFragment extends BaseFragment {
    /* 请求读取本地图片 */
    public static final int REQUEST_IMAGE = 0x8880;
    /* 最多6张图 */
    private static final int MAX_NUM = 6;
    /**
     * Tile views in display order, kept in step with the children of llImgParent; while fewer than
     * max tiles are filled, the last one is the empty add tile.
     */
    ArrayList<View> imgImageViews = new ArrayList<>();
    /**
     * Tile limit: taken from the "max" argument when present, reset in selectPicture, and forced
     * to 1 by selectVideo.
     */
    int max = MAX_NUM;
    /**
     * Keys of the last picture result, sent back to the picker as its default selection; each
     * delete button removes its own key.
     */
    ArrayList<String> paths = new ArrayList<>();
    public String TYPE_IMG = "img";
    public String TYPE_VIDEO = "video";
    /**
     * Empty until something is shown; while empty and onlyPicture is false, a tap asks whether to
     * pick pictures or a video.
     */
    String type = "";

    /**
     * Only forwarded to the picture picker as an extra.
     */
    boolean isProcessImage = false;
    /**
     * When true, taps skip the picture-or-video dialog and open the picture picker directly.
     */
    boolean onlyPicture = true;

    int defaultResId = R.layout.fragment_add_img;
    int itemViewId;

    public AddImageFragment() {
        itemViewId = R.layout.fragment_add_img_item;
    }

    /**
     * A custom tile layout must still contain imgview and btn_delete, because addView and
     * refreshView look both ids up and use them without null checks.
     */
    public AddImageFragment(int itemViewId) {
        this.itemViewId = itemViewId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(defaultResId, container, false);
        ButterKnife.inject(this, view);
        // The check avoids registering twice when the view is recreated, since EventBus rejects a
        // second registration of the same subscriber; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isProcessImage = getArguments().getBoolean("isProcessImage", false);
        onlyPicture = getArguments().getBoolean("onlyPicture", true);
        // -1 marks a missing argument, in which case max keeps MAX_NUM (6).
        int maxValue = getArguments().getInt("max", -1);
        if (maxValue != -1) {
            max = maxValue;
        }
        // The fragment starts with a single empty tile for adding the first choice.
        addView(null, null);
        return view;
    }

    /**
     * Shows the delete button only on filled tiles, then restores the add tile: one is appended
     * when the last tile is filled and the limit is not reached, or when no tile is left. Example
     * with max 6: six filled tiles, one deleted, leaves five filled; the last is filled and 5 < 6,
     * so an empty tile is added.
     */
    void refreshView() {
        for (View view : imgImageViews) {
            ImageView imageView = (ImageView) view.findViewById(R.id.imgview);
            View btnDelete = view.findViewById(R.id.btn_delete);
            if (imageView.getTag() == null || TextUtils.isEmpty(imageView.getTag().toString())) {
                btnDelete.setVisibility(View.GONE);
            } else {
                btnDelete.setVisibility(View.VISIBLE);
            }
        }
        int size = imgImageViews.size();
        if (size < max && size > 0) {
            ImageView imageView = (ImageView) imgImageViews.get(size - 1).findViewById(R.id.imgview);
            if (imageView.getTag() != null && !TextUtils.isEmpty(imageView.getTag().toString())) {
                addView(null, null);
            }
        } else if (size == 0) {
            type = "";
            addView(null, null);
        }
        // size is the count before any tile was added above; a lone empty tile means nothing is
        // chosen, so type is reset and the next tap asks again.
        if (size == 1) {
            ImageView imageView = (ImageView) imgImageViews.get(size - 1).findViewById(R.id.imgview);
            if (imageView.getTag() == null || TextUtils.isEmpty(imageView.getTag().toString())) {
                type = "";
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * filePath is the key removed from paths on delete and path is the image file shown and stored
     * as the tag; both are null for the empty add tile. Nothing happens once max tiles exist.
     */
    void addView(String filePath, String path) {
        if (imgImageViews.size() < max) {
            final View view = LayoutInflater.from(llImgParent.getContext()).inflate(itemViewId, llImgParent, false);
            final ImageView imageView = (ImageView) view.findViewById(R.id.imgview);
            final View btnDelete = view.findViewById(R.id.btn_delete);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentView = imageView;
                    if (onlyPicture) {
                        // A filled tile passes its current index in the container as the picker's
                        // selectPosition, while an empty tile passes -1.
                        if (path != null) {
                            selectPicture(llImgParent.indexOfChild(view));
                        } else {
                            selectPicture();
                        }
                    } else {
                        if (TextUtils.isEmpty(type)) {
                            openDialog(getActivity());
                        } else if (TYPE_IMG.equals(type)) {
                            if (path != null) {
                                selectPicture(llImgParent.indexOfChild(view));
                            } else {
                                selectPicture();
                            }
                        } else if (TYPE_VIDEO.equals(type)) {
                            selectVideo();
                        }
                    }
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile is removed even when it is the last one; refreshView then adds an
                    // empty tile back if needed.
                    paths.remove(filePath);
                    btnDelete.setVisibility(View.INVISIBLE);
                    imageView.setImageDrawable(null);
                    imageView.setTag(null);
                    if (imgImageViews.size() > 0) {
                        imgImageViews.remove(view);
                        llImgParent.removeView(view);
                    }
                    refreshView();
                }
            });
            imgImageViews.add(view);
            llImgParent.addView(view);
            if (path != null) {
                // The plain file path is turned into a file URI before it is handed to the image
                // loader.
                String file_path = "file://" + path;
                ImageLoaderManager.getInstance().displayImage(file_path, imageView);
            }
            // The tag is set even when path is null; that null is what marks the tile as empty for
            // refreshView and getImgs.
            imageView.setTag(path);
        }
    }

    /**
     * Collects the tags of filled tiles in display order, skipping empty tiles whose tag is null.
     * For a video this gives the saved thumbnail file, while getVideoFilePath gives the video
     * itself.
     */
    public ArrayList<String> getImgs() {
        ArrayList<String> images = new ArrayList<>();
        for (View view : imgImageViews) {
            Object tag = view.findViewById(R.id.imgview).getTag();
            if (tag != null)
                images.add(tag.toString());
        }
        return images;
    }

    /**
     * The onEventMainThread name makes EventBus deliver the picker's ImagesModel on the main
     * thread, where the tiles can be rebuilt.
     */
    public void onEventMainThread(ImagesModel imgs) {
        showImages(imgs.getImgs());
    }

    @InjectView(R.id.ll_img_parent)
    ViewGroup llImgParent;

    ImageView mCurrentView;

    /**
     * Keys become paths entries and values are the files displayed; TreeMap iterates in sorted key
     * order, so tiles follow that order. A null map clears every tile but leaves paths unchanged,
     * and refreshView then adds an empty tile.
     */
    void showImages(TreeMap<String, String> results) {
        imgImageViews.clear();
        llImgParent.removeAllViews();
        if (results != null) {
            paths.clear();
            paths.addAll(results.keySet());
            for (String s : results.keySet()) {
                addView(s, results.get(s));
            }
        }
        refreshView();
        // Set after the rebuild; showVideoImage relies on overwriting this with TYPE_VIDEO
        // afterwards.
        type = TYPE_IMG;
    }

    /**
     * Saves the thumbnail to a new file and shows it as a single tile whose key and path are both
     * that file. If saving fails, videoFilePath is cleared and type is not switched to video.
     */
    public void showVideoImage(Bitmap bitmap) {
        String file = ZwyCameraActivity.getValidFile();
        try {
            ZwyImageUtils.saveMyBitmap(bitmap, file);
            TreeMap<String, String> results = new TreeMap<>();
            results.put(file, file);
            showImages(results);
        } catch (IOException e) {
            e.printStackTrace();
            videoFilePath = null;
            return;
        }
        type = TYPE_VIDEO;
    }

    /**
     * Row 0 ("选择图片") leads to selectPicture and row 1 ("选择视频") to selectVideo, through the
     * Adapter's select0 and select1 hooks.
     */
    public void openDialog(final Activity activity) {
        final ListView listView = new ListView(activity);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        listView.setSelector(R.drawable.listitem_view_bg);
        final String[] friend = new String[]{"选择图片", "选择视频"};
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(friend));

        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(R.string.select_image_title);
        builder.setContentView(listView);
        final Dialog dialog = builder.create();

        Adapter adapter = new Adapter(activity, dialog);
        adapter.addList(strings);
        listView.setAdapter(adapter);

        dialog.show();
    }

    class Adapter extends BaseListAdapter<String, Adapter.ViewHolder> {
        Activity activity;
        Dialog dialog;

        public Adapter(Activity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemView);
            viewHolder.message = (TextView) itemView.findViewById(R.id.txt_message);
            viewHolder.line = itemView.findViewById(R.id.line);
            viewHolder.item = itemView.findViewById(R.id.btn_item);
            return viewHolder;
        }

        @Override
        protected void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // The separator is hidden under the last row only.
            if (position == getCount() - 1) {
                viewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            viewHolder.message.setText(getItem(position));
            // The row position is captured at bind time: row 0 calls select0 and any other row
            // calls select1, and either way the dialog is then closed.
            viewHolder.item.setOnClickListener(v -> {
                if (position == 0) {
                    select0();
                } else {
                    select1();
                }
                dialog.dismiss();
            });
            viewHolder.item.setTag(position);
        }

        /**
         * These hooks are overridden by the adapter in selectVideo, so the same list layout can
         * serve both dialogs.
         */
        void select0() {
            selectPicture();
        }

        void select1() {
            selectVideo();
        }

        public class ViewHolder extends BaseListAdapter.ViewHolder {
            TextView message;
            View line;
            View item;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    void selectPicture() {
        selectPicture(-1);
    }

    void selectPicture(int position) {
        // max is read again from the arguments because selectVideo may have lowered it to 1.
        int maxValue = getArguments().getInt("max", -1);
        max = maxValue != -1 ? maxValue : MAX_NUM;
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("isProcessImage", isProcessImage);
        intent.putExtra("selectPosition", position);
        // Set maximum selectable image count.
        intent.putExtra("max_select_count", max);
        // Select mode: multiple selection.
        intent.putExtra("select_count_mode", 1);
        // Default select to display.
        intent.putStringArrayListExtra("default_list", paths);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    void selectVideo() {
        // A video takes exactly one tile, so the limit drops to 1 until selectPicture restores it.
        max = 1;
        final ListView listView = new ListView(getActivity());
        listView.setDividerHeight(0);
        listView.setDivider(null);
        listView.setSelector(R.drawable.listitem_view_bg);
        final String[] friend = new String[]{"本地视频", "录制视频"};
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(friend));

        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle(R.string.select_image_title);
        builder.setContentView(listView);
        final Dialog dialog = builder.create();

        Adapter adapter = new Adapter(getActivity(), dialog) {
            @Override
            void select0() {
                Intent intent = new Intent();
                intent.setType("video/*"); //设置类型为任意视频
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, VIDEO_SELECT);
            }

            @Override
            void select1() {
                // 录制视频
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                // The size limit is passed as a long, which is the type the capture intent reads
                // for this extra.
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) 1.55189248E7);
                startActivityForResult(intent, VIDEO_CAPTURE);
            }
        };
        adapter.addList(strings);
        listView.setAdapter(adapter);

        dialog.show();
    }

    private static final int VIDEO_CAPTURE = 0x8082;
    private static final int VIDEO_SELECT = 0x8084;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The recorded video's content URI is queried, and the DATA column of its first row gives
        // the file path; the _ID value read below is discarded.
        if (resultCode == Activity.RESULT_OK && requestCode == VIDEO_CAPTURE) {
            Uri uri = data.getData();
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToNext()) {
                    /** 视频ID */
                    cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    /** 视频路径 */
                    String videoPath = cursor
                            .getString(cursor
                                    .getColumnIndex(MediaStore.MediaColumns.DATA));
                    setVideo(videoPath);
                }
            } finally {
                // Closed in finally so the cursor is released even if reading a column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == VIDEO_SELECT) {
            Uri uri = data.getData();
            // The picked content URI is turned into a file path by GetPathFromUri4kitkat before
            // the size check.
            String path = GetPathFromUri4kitkat.getPath(getActivity(), uri);
            setVideo(path);
        }
    }

    /**
     * Files over 15 * 1024 * 1024 = 15,728,640 bytes are rejected with a toast and the tiles stay
     * unchanged. A missing file gets the other toast. Only an accepted file sets videoFilePath and
     * is shown as a thumbnail.
     */
    void setVideo(String path) {
        File file = new File(path);
        if (file.exists()) {
            if (file.length() > 15 * 1024 * 1024) {
                Toast.makeText(getActivity(), "请重新选择小于15M的文件!", Toast.LENGTH_SHORT).show();
            } else {
                videoFilePath = path;
                Bitmap bitmap = createVideoThumbnail(path);
                showVideoImage(bitmap);
            }
        } else {
            Toast.makeText(getActivity(), "文件损坏,请重新选择!", Toast.LENGTH_SHORT).show();
        }
    }

    /**获取视频缩略图*/
    public static Bitmap createVideoThumbnail(String url) {
        // Builds MediaMetadataRetriever through reflection. On API level 9 or lower it uses
        // captureFrame; otherwise it tries the embedded picture first and falls back to
        // getFrameAtTime. Any exception yields null, and release is still attempted in finally.
        Class<?> clazz = null;
        Object instance = null;
        try {
            clazz = Class.forName("android.media.MediaMetadataRetriever");
            instance = clazz.newInstance();
            Method method = clazz.getMethod("setDataSource", String.class);
            method.invoke(instance, url);
            if (Build.VERSION.SDK_INT <= 9) {
                return (Bitmap) clazz.getMethod("captureFrame").invoke(instance);
            } else {
                byte[] data = (byte[]) clazz.getMethod("getEmbeddedPicture").invoke(instance);
                if (data != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null)
                        return bitmap;
                }
                return (Bitmap) clazz.getMethod("getFrameAtTime").invoke(instance);
            }
        } catch (Exception e) {
        } finally {
            if (instance != null) {
                try {
                    clazz.getMethod("release").invoke(instance);
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * True only after a video thumbnail was saved and shown; deleting the tile down to an empty
     * one resets type.
     */
    public boolean isVideo() {
        return TYPE_VIDEO.equals(type);
    }

    /**
     * Path of the accepted video, set before its thumbnail is made and cleared when the thumbnail
     * cannot be saved.
     */
    String videoFilePath;

    public String getVideoFilePath() {
        return videoFilePath;
    }


}
