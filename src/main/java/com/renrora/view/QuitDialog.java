/*
 * A dialog whose confirm and cancel text buttons pass each tap to a caller-supplied listener. The
 * content view is set in onCreate, so the buttons exist only once the dialog has been created.
 * Neither tap closes the dialog here; what happens next is up to the listener.
 */
package com.renrora.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.fennenia.wqb.R;

public class QuitDialog extends Dialog {

	TextView btn_dialog_quit_confirm;
	TextView btn_dialog_quit_cancel;
	/**
	 * Must be set before the user can tap, because both button handlers call it with no null
	 * check.
	 */
	private OnClickListener onClickListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	private void init() {
		setContentView(R.layout.alertdialog_my_setting_quit);
		// The lookups come after setContentView, since the ids exist only in that layout.
		btn_dialog_quit_confirm=(TextView)findViewById(R.id.btn_dialog_confirm);
		btn_dialog_quit_cancel=(TextView)findViewById(R.id.btn_dialog_cancel);
		btn_dialog_quit_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onClickListener.confirm();
			}
		});
		btn_dialog_quit_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onClickListener.cancel();
			}
		});
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * Declaring this inside a Dialog hides DialogInterface.OnClickListener by name, which is why
	 * the buttons are given View.OnClickListener in full.
	 */
	public static interface OnClickListener{
		void confirm();
		void cancel();
	}
	public QuitDialog(Context context) {
		super(context);
	}

	public QuitDialog(Context context, int theme) {
		super(context, theme);
	}

	protected QuitDialog(Context context, boolean cancelable,
						 DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
}
