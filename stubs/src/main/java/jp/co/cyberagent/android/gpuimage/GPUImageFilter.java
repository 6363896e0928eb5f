// Stand-in for GPUImage's filter in its old package (gpuimage-library 1.x is not served): a plain
// filter that leaves the image as it is.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

    public GPUImageFilter() {
    }
}
