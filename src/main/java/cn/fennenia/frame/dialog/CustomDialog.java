/*
 * Builds an alert dialog entirely in code. Builder collects the texts, an optional custom view and
 * the button listeners. create() stacks them top to bottom in a white vertical LinearLayout,
 * adding each part only when it was set. Each button passes its click to its listener along with
 * the dialog and its BUTTON_POSITIVE or BUTTON_NEGATIVE code. Sizes go through dp(), so padding
 * and button height scale with screen density.
 */
package cn.fennenia.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's alert: a title, a message or a custom view, and up to two buttons (positive on the
 * left, negative on the right). Built only through Builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the builder for chaining, and a later call to the same setter overwrites
     * the earlier value; nothing is built until create().
     */
    public static class Builder {

        private Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The int overloads take string resource ids and resolve them at once through the
         * builder's context.
         */
        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * A null listener makes the button just close the dialog. A listener that wants the
         * dialog closed calls dismiss itself.
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(positiveButtonText), listener);
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(negativeButtonText), listener);
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // The title feature must be removed before setContentView, which create() calls only
            // at its end.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // 16dp is 32 px at density 2.0. It is used as the top padding of the whole layout and
            // as the side and bottom padding of the title and message.
            int pad = dp(16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(0, pad, 0, 0);

            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(pad, 0, pad, pad);
                layout.addView(titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                messageView.setGravity(Gravity.CENTER);
                messageView.setPadding(pad, 0, pad, pad);
                layout.addView(messageView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (contentView != null) {
                layout.addView(contentView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The button row is added only when at least one button text is set; with both set,
            // each button takes half the width.
            if (positiveButtonText != null || negativeButtonText != null) {
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (positiveButtonText != null) {
                    buttons.addView(button(dialog, positiveButtonText, positiveButtonClickListener,
                            DialogInterface.BUTTON_POSITIVE), buttonParams());
                }
                if (negativeButtonText != null) {
                    buttons.addView(button(dialog, negativeButtonText, negativeButtonClickListener,
                            DialogInterface.BUTTON_NEGATIVE), buttonParams());
                }
                layout.addView(buttons, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The dialog is 85% of the screen width, so a 1080 px wide screen gives 918 px; its
            // height wraps the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * Builds one button. listener and which are final so that the click handler can capture
         * them and pass the dialog and which on to the listener.
         */
        private Button button(final CustomDialog dialog, String text,
                              final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(text);
            button.setTextColor(Color.rgb(0x1E, 0x6F, 0xC8));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setBackgroundColor(Color.WHITE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }

        private LinearLayout.LayoutParams buttonParams() {
            // Zero width with weight 1 makes the row share its width equally among its buttons;
            // the height is 48dp.
            return new LinearLayout.LayoutParams(0, dp(48), 1);
        }

        private int dp(int value) {
            // Converts dp to px with the display density and truncates the result: 16dp at density
            // 1.5 gives 24 px, and 48dp at density 1.33 gives 63 px (63.84 truncated).
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
