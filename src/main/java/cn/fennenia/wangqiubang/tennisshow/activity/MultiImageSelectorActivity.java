/*
 * Extends the library image selector so that either the picks are sent for editing or they are
 * broadcast as an ImagesModel on the default EventBus. The "isProcessImage" extra chooses between
 * the two paths in onSubmit. The activity registers on the bus in onCreate, unregisters in
 * onDestroy, and closes whenever an ImagesModel arrives while it is registered.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.content.Intent;
import android.os.Bundle;

import com.renrora.sticker.model.ImagesModel;
import com.renrora.sticker.ui.PhotoProcessActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 功能说明: 多张图片选择器<br>
 */
public class MultiImageSelectorActivity extends me.nereo.multi_image_selector.MultiImageSelectorActivity {

    private static final int SELECT_PICTURE = 0x8080;
    /**
     * Set once from the intent in onCreate and read in onSubmit.
     */
    boolean isProcessImage = false;
    int selectPosition = 0;

    @Override
    public void onSubmit(ArrayList<String> resultList) {
        if (isProcessImage) {
            Intent target = new Intent(this, PhotoProcessActivity.class);
            // Sends the chosen paths and the starting position to the editor, which is launched
            // for a result under SELECT_PICTURE.
            target.putExtra("select_result", resultList);
            target.putExtra("selectPosition", selectPosition);
            startActivityForResult(target, SELECT_PICTURE);
        } else {
            // Maps each path to itself, so duplicate paths collapse and keys come out in string
            // order.
            TreeMap<String, String> images = new TreeMap<>();
            for (String uri : resultList) {
                images.put(uri, uri);
            }
            EventBus.getDefault().post(new ImagesModel(images));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration needs the onEventMainThread method below; EventBus rejects subscribers that
        // have no onEvent method.
        EventBus.getDefault().register(this);
        isProcessImage = getIntent().getBooleanExtra("isProcessImage", false);
        // The local shadows the field; -1 means the extra is absent, and the field then keeps 0
        // and fastForward is skipped.
        int selectPosition = getIntent().getIntExtra("selectPosition", -1);
        if (selectPosition != -1) {
            this.selectPosition = selectPosition;
            fastForward();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of its name, so finish runs on the UI
     * thread.
     */
    public void onEventMainThread(ImagesModel model) {
        finish();
    }
}
