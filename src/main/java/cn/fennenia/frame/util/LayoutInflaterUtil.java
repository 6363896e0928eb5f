/*
 * Inflates a layout without attaching it to flParent, so it takes the parent's layout params, then
 * lets AutoUtils rescale its dimensions before returning the view.
 */
package cn.fennenia.frame.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.utils.AutoUtils;

public class LayoutInflaterUtil {

    public static View inflate(LayoutInflater inflater, int resource, ViewGroup flParent){
        View view = inflater.inflate(resource, flParent, false);
        AutoUtils.autoSize(view);
        return view;
    }
}
