// Stand-in for GPUImage's view in its old package (gpuimage-library 1.x is not served): a FrameLayout
// that shows the image it was given, without OpenGL; filters change nothing. Only the members this app calls.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GPUImageView extends FrameLayout {

    private final ImageView imageView;
    private Bitmap bitmap;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Filters are not rendered.
     */
    public void setFilter(GPUImageFilter filter) {
    }

    /**
     * The shown image (no filter is rendered).
     */
    public Bitmap capture() throws InterruptedException {
        return bitmap;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
