/*
 * A dialog with continue and cancel text buttons that pass each tap to a caller-supplied listener,
 * as confirm or cancel. The layout is set in onCreate, so the buttons exist only after creation.
 * Neither tap dismisses the dialog here.
 */
package com.renrora.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.fennenia.wqb.R;

public class UnsubcribeDialog extends Dialog {

	TextView btn_alertdialog_unsubcribe_continue;
	TextView btn_alertdialog_unsubcribe_cancel;
	/**
	 * Both button handlers call this with no null check, so it has to be set before the dialog is
	 * shown.
	 */
	private OnClickListener onClickListener;


	public UnsubcribeDialog(Context context, int theme) {
		super(context, theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	private void init() {
		setContentView(R.layout.alertdialog_my_order_unsubcribe);
		btn_alertdialog_unsubcribe_continue=(TextView)findViewById(R.id.btn_alertdialog_unsubcribe_continue);
		btn_alertdialog_unsubcribe_cancel=(TextView)findViewById(R.id.btn_alertdialog_unsubcribe_cancel);
		btn_alertdialog_unsubcribe_continue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onClickListener.confirm();
			}
		});
		btn_alertdialog_unsubcribe_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onClickListener.cancel();
			}
		});
	}

	public UnsubcribeDialog(Context context) {
		super(context);
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * This nested name hides DialogInterface.OnClickListener inside the class, so button listeners
	 * are written as View.OnClickListener.
	 */
	public static interface OnClickListener{
		void confirm();
		void cancel();
	}
}
