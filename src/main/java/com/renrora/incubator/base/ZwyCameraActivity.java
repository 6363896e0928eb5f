package com.renrora.incubator.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.fennenia.frame.base.GetPathFromUri4kitkat;

import com.renrora.incubator.utils.ZwyContextKeeper;
import com.renrora.incubator.utils.ZwyImageUtils;

import java.io.File;
import java.io.IOException;

import de.greenrobot.event.EventBus;

/**
 * Takes a photo (type 0) or picks one from the gallery (type 1), then posts its local path as a
 * SelectImagInfo event and closes. With enable_zoom a picked image goes through the system crop
 * screen first (square), when the device has one.
 */
public class ZwyCameraActivity extends Activity {
    public static int type;
    public static boolean enable_zoom;

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;

    /**
     * A new file path in the save folder's "camera/" folder.
     */
    public static String getValidFile() {
        File dir = new File(ZwyContextKeeper.getSavePath() + "camera/");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (type == 0) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        if (requestCode == REQUEST_ALBUM) {
            Uri uri = data.getData();
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(uri, "image/*");
            if (enable_zoom && crop.resolveActivity(getPackageManager()) != null) {
                crop.putExtra("crop", "true");
                crop.putExtra("aspectX", 1);
                crop.putExtra("aspectY", 1);
                crop.putExtra("outputX", 300);
                crop.putExtra("outputY", 300);
                crop.putExtra("return-data", true);
                startActivityForResult(crop, REQUEST_CROP);
                return;
            }
            post(GetPathFromUri4kitkat.getPath(this, uri));
        } else {
            // The camera and the crop screen both return the picture as a bitmap extra.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            String path = getValidFile();
            try {
                ZwyImageUtils.saveMyBitmap(bitmap, path);
                post(path);
            } catch (IOException e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    private void post(String path) {
        EventBus.getDefault().post(new SelectImagInfo(path));
        finish();
    }
}
