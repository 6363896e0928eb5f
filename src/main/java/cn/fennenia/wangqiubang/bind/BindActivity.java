/*
 * Lets the user bind either a phone number or an email to the account, together with a
 * verification code and a password. The type field decides which mode is active. change flips it
 * and reconfigures the user input's hint, length limit, keyboard type and titles, and submit uses
 * it to choose bindPhone or bindEmail. Clicks reach the handlers through the generated injector.
 * PasscodeManager is given the user field and send-code button to handle code sending, and a
 * successful bind closes the screen.
 */
package cn.fennenia.wangqiubang.bind;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.guide.PasscodeManager;
import cn.fennenia.wangqiubang.guide.activity.UserAgreementActivity;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

/**
 * 绑定手机或者email
 *
 */
public class BindActivity extends SimpleBlueTitleActivity {

	@InjectView(R.id.btn_send_verification_code)
	Button btnSendVerificationCode;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;
	@InjectView(R.id.txt_change)
	TextView txtChange;
	@InjectView(R.id.txt_select_phone_hint)
	TextView txtSelectPhoneHint;
	@InjectView(R.id.txt_select_phone)
	TextView txtSelectPhone;
	@InjectView(R.id.img_user)
	ImageView imgUser;
	@InjectView(R.id.edit_user)
	EditText editUser;
	@InjectView(R.id.img_user_clear)
	ImageView imgUserClear;
	@InjectView(R.id.img_verification_code)
	ImageView imgVerificationCode;
	@InjectView(R.id.edit_verification_code)
	EditText editVerificationCode;
	@InjectView(R.id.img_verification_code_clear)
	ImageView imgVerificationCodeClear;
	@InjectView(R.id.img_user_agreement)
	ImageView imgUserAgreement;
	@InjectView(R.id.txt_user_agreement)
	TextView txtUserAgreement;
	@InjectView(R.id.img_password)
	ImageView imgPassword;
	@InjectView(R.id.edit_password)
	EditText editPassword;
	@InjectView(R.id.img_password_clear)
	ImageView imgPasswordClear;

	/**
	 * Selects which identifier the user field holds and which API call submit makes.
	 */
	enum Type {
		EMAIL, PHONE
	}

	/**
	 * Starts as PHONE, matching the phone setup done in onCreate.
	 */
	Type type = Type.PHONE;
	boolean isSelect = true;// 勾选协议,默认被勾选
	/**
	 * Created once in onCreate and started immediately.
	 */
	PasscodeManager passcodeManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		// Must follow setContentView, because injection looks the annotated views up in the
		// inflated layout.
		ButterKnife.inject(this);
		// An 11-character limit and phone keyboard set up phone mode; change's PHONE branch
		// repeats these same settings when switching back.
		editUser.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
		editUser.setInputType(InputType.TYPE_CLASS_PHONE);

		this.txtChange.setText("绑定邮箱");
		this.getHeadBar().setCenterTitle("绑定手机");
		this.txtSelectPhoneHint.setVisibility(View.VISIBLE);

		// Receives the same EditText whose limits and input type change later, so it works with
		// whichever identifier mode is current.
		passcodeManager = new PasscodeManager(editUser, btnSendVerificationCode, this);
		passcodeManager.start();
	}

	@OnClick({ R.id.img_user_clear, R.id.img_verification_code_clear, R.id.img_password_clear })
	public void onClick(View view) {
		// Clears the field next to whichever icon was tapped; other ids fall through untouched.
		switch (view.getId()) {
		case R.id.img_user_clear:
			editUser.setText("");
			break;
		case R.id.img_verification_code_clear:
			editVerificationCode.setText("");
			break;
		case R.id.img_password_clear:
			editPassword.setText("");
			break;
		}
	}

	@OnClick({ R.id.txt_select_phone })
	void selectPhone() {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage(R.string.call_service);

		builder.setPositiveButton(R.string.call_service_left, null);
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call
		// itself.
		builder.setNegativeButton(R.string.call_service_right, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:010-00000000");
				intent.setData(data);
				startActivity(intent);
			}
		});
		builder.create().show();
	}

	@OnClick(R.id.btn_submit)
	void submit() {
		// Checks run in this order: agreement tick, verification code, password length, then the
		// user field for the active mode. The first failure shows a message and stops.
		if (!isSelect) {
			Toast.makeText(this, "您必须勾选协议条款", Toast.LENGTH_SHORT).show();
			return;
		}
		// The response handler is built before validation, but it is only used if every check
		// passes.
		SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<Object>(this);
		simpleToastViewContorl.setSucessMessage("绑定成功!");
		SimpleHttpResponHandler<Object> simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
			{
				this.setViewContorl(simpleToastViewContorl);
			}

			@Override
			public void onlySucess() {
				super.onlySucess();
				// On success the base handling runs first, and then this screen is finished.
				BindActivity.this.finish();
			}
		};
		String user = editUser.getText().toString().trim();
		String passcode = editVerificationCode.getText().toString().trim();
		if (TextUtils.isEmpty(passcode)) {
			Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		String password = this.editPassword.getText().toString().trim();
		// The length is measured after trimming. For example, " abc123 " trims to 6 characters and
		// passes, while "abc12" is 5 and is rejected.
		if (password.length() < 6 || password.length() > 12) {
			this.showToast("请输入6到12位的密码");
			return;
		}
		// The mode picks the endpoint; both calls take the same user, code and password arguments.
		if (type == Type.EMAIL) {
			if (TextUtils.isEmpty(user)) {
				Toast.makeText(this, "邮箱不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			UserApi api = UserApi.bindEmail(this, user, passcode, password, simpleHttpResponHandler);
			api.start();
		} else {
			if (TextUtils.isEmpty(user)) {
				Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}

			UserApi api = UserApi.bindPhone(this, user, passcode, password, simpleHttpResponHandler);
			api.start();
		}
	}

	@OnClick(R.id.txt_change)
	void change() {
		// Toggles between the two modes. Each branch rewrites the filters, input type, hint,
		// button text, title and hint visibility together so the form stays consistent.
		if (type == Type.EMAIL) {
			type = Type.PHONE;
			editUser.setHint(R.string.activity_register_phone_user_hint);
			editUser.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
			editUser.setInputType(InputType.TYPE_CLASS_PHONE);
			this.txtChange.setText("绑定邮箱");
			this.getHeadBar().setCenterTitle("绑定手机");
			this.txtSelectPhoneHint.setVisibility(View.VISIBLE);
		} else {
			type = Type.EMAIL;
			editUser.setHint(R.string.activity_register_email_user_hint);
			// Email mode allows up to 30 characters, versus 11 in phone mode.
			editUser.setFilters(new InputFilter[] { new InputFilter.LengthFilter(30) });
			editUser.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			this.txtChange.setText("绑定手机");
			this.getHeadBar().setCenterTitle("绑定邮箱");
			this.txtSelectPhoneHint.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.txt_user_agreement)
	void userAgreement() {
		this.startActivity(this.createIntent(UserAgreementActivity.class));
	}

	@OnClick(R.id.img_user_agreement)
	void imgAgreement(View view) {
		// The background is changed before flipping the flag. When isSelect is true, the
		// unselected image is shown and the flag becomes false, which blocks submit.
		if (isSelect) {
			view.setBackgroundResource(R.drawable.activity_playment_no_select);
		} else {
			view.setBackgroundResource(R.drawable.activity_playment_select);
		}
		isSelect = !isSelect;
	}

}
