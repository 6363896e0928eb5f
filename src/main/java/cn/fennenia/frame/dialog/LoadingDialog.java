/*
 * Shows a progress layout in a dialog that a touch outside does not close, with a message that
 * either setLoadingText overload replaces.
 */
package cn.fennenia.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.fennenia.wqb.R;

/**
 * 加载对话框
 */
public class LoadingDialog extends Dialog {

    TextView messageText;

    public LoadingDialog(Context context) {
        super(context, R.style.selectorDialog);
        setContentView(R.layout.my_progress_view);
        // Only outside taps are blocked; the back key still cancels unless the caller changes it.
        setCanceledOnTouchOutside(false);
        messageText = (TextView) findViewById(R.id.message);
    }

    public void setLoadingText(String mess) {
        messageText.setText(mess);
    }

    public void setLoadingText(int resId) {
        messageText.setText(resId);
    }
}
