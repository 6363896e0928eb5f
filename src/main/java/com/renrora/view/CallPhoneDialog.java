/*
 * Dialog offering a call button and a cancel button, forwarding each tap to the listener the
 * caller supplies through its call and cancel methods.
 */
package com.renrora.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.fennenia.wqb.R;

public class CallPhoneDialog extends Dialog {
	private TextView btn_alertdialog_call_continue, btn_alertdialog_call_cancel;
	/**
	 * Must be set with setOnClickListener before either button is tapped, because both click
	 * handlers call it without a null check.
	 */
	private OnClickListener onClickListener;

	/**
	 * @param onClickListener
	 *            the onClickListener to set
	 */
	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public CallPhoneDialog(Context context) {
		super(context);
	}

	public CallPhoneDialog(Context context, int theme) {
		super(context, theme);
	}

	protected CallPhoneDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The buttons exist only after this layout is set, so the lookups and wiring below must
		// follow it; neither handler dismisses the dialog.
		setContentView(R.layout.alertdialog_my_home_call);

		btn_alertdialog_call_continue = (TextView) findViewById(R.id.btn_alertdialog_call_continue);
		btn_alertdialog_call_cancel = (TextView) findViewById(R.id.btn_alertdialog_call_cancel);
		btn_alertdialog_call_continue
				.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onClickListener.call();

					}
				});
		btn_alertdialog_call_cancel
				.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onClickListener.cancel();

					}
				});
	}

	/**
	 * Shares its simple name with View.OnClickListener, which is why the button wiring above
	 * spells the Android one out in full.
	 */
	public interface OnClickListener {
		public void call();

		public void cancel();
	}

}
