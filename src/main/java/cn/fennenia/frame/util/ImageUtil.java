/*
 * Opens image, video and user-detail screens by intent, downloads an image through Universal Image
 * Loader and saves it as a JPEG under the app save path, tidies a URL string that may be a JSON
 * array, and blurs an ImageView in place.
 */
package cn.fennenia.frame.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.fennenia.frame.base.ImagePagerActivity;
import cn.fennenia.frame.base.InternetVideoActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.PeopleDetailActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.renrora.incubator.utils.ZwyContextKeeper;
import com.renrora.incubator.utils.ZwyFileOption;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONArray;

public class ImageUtil {

    /**
     * Extras are keyed image_urls and image_index; the receiving activity must read these keys,
     * and position is the starting index into urls.
     */
    public static void imageBrower(Context context, int position, ArrayList<String> urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * Single image: wraps url in a one-item list opened at index 0.
     */
    public static void imageBrower(Context context, String url) {
        ArrayList<String> list = new ArrayList<String>();
        list.add(url);
        imageBrower(context, 0, list);
    }

    /**
     * Loads into a throwaway ImageView only to receive the bitmap callback; the bitmap goes to
     * saveFile, and failure is reported by toast.
     */
    public static void downloadFile(Context c, String url) {
        final ImageView imageView = new ImageView(c);
        ImageLoader.getInstance().displayImage(url, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The toast uses ZwyContextKeeper's context rather than c.
                Toast.makeText(ZwyContextKeeper.getInstance(), "下载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                saveFile(loadedImage);
                // Clears the throwaway view's image after the bitmap has been saved.
                imageView.setImageResource(0);
            }
        });
    }

    /**
     * Writes bmp as JPEG at quality 100 to a new path from getValidFile; any exception, including
     * a null bmp, is caught and shown as the failure toast.
     */
    public static void saveFile(Bitmap bmp) {
        try {

            String tempPath = getValidFile();
            File file = new File(tempPath);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            int quality = 100;
            // File names are millisecond timestamps, so an existing file here means a save in the
            // same millisecond; it is deleted and replaced.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            OutputStream stream = new FileOutputStream(file);
            bmp.compress(format, quality, stream);
            stream.close();
            // The success toast shows the saved path on a second line.
            Toast.makeText(ZwyContextKeeper.getInstance(), "下载成功\n" + tempPath, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(ZwyContextKeeper.getInstance(), "下载失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates the imageApp folder under ZwyContextKeeper.getSavePath() when missing and returns a
     * path such as <folder>/<current millis>.jpg; the file itself is not created here.
     */
    public static String getValidFile() {
        String file_path = ZwyContextKeeper.getSavePath() + "imageApp/";
        File path = new File(file_path);
        if (!path.exists()) {
            ZwyFileOption.createFile(path);
        }
        String mImgFile = path.getAbsolutePath()
                + "/"
                + System.currentTimeMillis()
                + ".jpg";
        return mImgFile;
    }

    /**
     * Passes url under the extra key url.
     */
    public static void videoBrower(Context context, String url) {
        Intent intent = new Intent(context, InternetVideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * userId is sent as a string under mUserId; the "" + concatenation turns a null id into the
     * text null.
     */
    public static void userBrower(Activity activity, String userId) {
        Intent intent = new Intent(activity, PeopleDetailActivity.class);
        intent.putExtra("mUserId", "" + userId);
        activity.startActivity(intent);
    }

    public static String formatUrl(String url) {
        try {
            // A JSON array gives its first element, so ["a.jpg","b.jpg"] yields a.jpg; plain text
            // or an empty array throws and falls to the fallback.
            url = new JSONArray(url).getString(0);
        } catch (Exception e) {
            try {
                // Fallback: strips a leading [ and, below, a trailing ]; replace removes every
                // occurrence of the bracket, not just the end ones.
                if (url.indexOf("[") == 0) {
                    url = url.replace("[", "");
                }
                // indexOf finds the first ], so it is stripped only when that first one is the
                // last character; [] becomes ] and then an empty string.
                if (url.indexOf("]") == url.length() - 1) {
                    url = url.replace("]", "");
                }
            } catch (Exception e2) {

            }
        }
        return url;
    }

    /**
     * Downsamples by 10, blurs, and draws the result back into the same view. A view with no
     * layout yet is sized first, as Blurry captures its drawing cache.
     */
    public static void blurryImage(Activity context, ImageView des) {
        if (des.getWidth() == 0 || des.getHeight() == 0) {
            buildEnoughCache(des);
        }
        Blurry.with(context).sampling(10).capture(des).into(des);
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural content size, lays it out at
     * 0,0 with that size, then builds the drawing cache from that layout.
     */
    public static void buildEnoughCache(View des) {
        des.measure(View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        des.layout(0, 0,
                des.getMeasuredWidth(),
                des.getMeasuredHeight());
        des.buildDrawingCache();
    }
}
