/*
 * Collects registration input in either phone or email mode and sends it to the server. onCreate
 * starts in phone mode and gives the user field and send-code button to a PasscodeManager. change
 * switches every icon, hint, length cap and input type between the two modes. The head bar's right
 * button screens the nickname for reserved words and then calls register, which validates each
 * field and starts a UserApi.register request. On success the returned user goes into UserManager
 * and AppendUserInfoActivity opens; a body whose resultCode is 407 instead shows a dialog. The
 * type field is the state shared by change and register.
 */
package cn.fennenia.wangqiubang.guide.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.frame.requestcheck.RegisterCheck;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.guide.PasscodeManager;
import cn.fennenia.wqb.R;

import com.renrora.http.NetworkResponse;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends SimpleTitleActivity
{

    /**
     * These package-private fields are assigned by the view injector in the same package and stay
     * null until it has run.
     */
    @InjectView(R.id.img_user)
    ImageView mImgUser;
    @InjectView(R.id.edit_user)
    EditText mEditUser;
    @InjectView(R.id.img_password)
    ImageView mImgPassword;
    @InjectView(R.id.edit_password)
    EditText mEditPassword;
    @InjectView(R.id.img_nickname)
    ImageView mImgNickname;
    @InjectView(R.id.edit_nickaname)
    EditText mEditNickaname;
    @InjectView(R.id.img_verification_code)
    ImageView mImgVerificationCode;
    @InjectView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @InjectView(R.id.btn_send_verification_code)
    Button mBtnSendVerificationCode;
    @InjectView(R.id.btn_change)
    LinearLayout mBtnChange;
    @InjectView(R.id.txt_change)
    TextView mTxtChange;
    @InjectView(R.id.txt_select_email)
    TextView mTxtSelectEmail;
    @InjectView(R.id.txt_select_phone)
    TextView mTxtSelectPhone;

    /**
     * The two registration modes; register picks its validation rule and change picks its layout
     * from this value.
     */
    enum Type
    {
        EMAIL, PHONE
    }

    /**
     * Starts as PHONE to match the 11-character cap and phone keypad that onCreate puts on
     * mEditUser.
     */
    Type type = Type.PHONE;
    /**
     * Created once in onCreate; change does not recreate or restart it when the mode switches.
     */
    PasscodeManager passcodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initTitle();

        // The phone-mode cap of 11 characters; change replaces it with 30 for email and restores
        // 11 when switching back.
        mEditUser.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mEditUser.setInputType(InputType.TYPE_CLASS_PHONE);

        // PasscodeManager receives the user field and the send-code button, and start is called
        // only here, once per activity creation.
        passcodeManager = new PasscodeManager(mEditUser, mBtnSendVerificationCode, this);
        passcodeManager.start();
    }

    void initTitle()
    {
        getHeadBar().setCenterTitle(R.string.activity_register_title);
        getHeadBar().setRightTitle(R.string.activity_register_title_right);
        // The right title acts as the submit button: registration only starts from this listener.
        getHeadBar().setRightOnClickListner(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The nickname is trimmed and lower-cased before the check, so the Latin reserved
                // words are caught in any letter case.
                String nickname = mEditNickaname.getText().toString().trim().toLowerCase();
                // The test uses contains, so a nickname that merely embeds one of the three words
                // is refused; this runs before register's own length check.
                if (nickname.contains("网球邦") || nickname.contains("tenninstates") || nickname.contains("fennenia"))
                {
                    showToast("你输入的昵称不合法！");
                } else
                {
                    register();
                }
            }
        });
    }

    void register()
    {
        // Fields are validated in order (user, password, nickname, passcode), and the first
        // failure shows a toast and returns, so later fields are not checked until earlier ones
        // pass.
        String user = mEditUser.getText().toString().trim();
        // type chooses the rule: phone mode requires StringUtil.isPhone, email mode
        // StringUtil.isEmail.
        if (type == Type.PHONE)
        {
            if (!StringUtil.isPhone(user))
            {
                showToast("请输入正确的手机号");
                return;
            }
        } else
        {
            if (!StringUtil.isEmail(user))
            {
                showToast("请输入正确的邮箱");
                return;
            }
        }

        String password = mEditPassword.getText().toString().trim();
        // Length is counted after trim and both bounds are inclusive: "  abc12  " trims to 5
        // characters and is rejected, while "abc123" (6) passes.
        if (password.length() < 6 || password.length() > 12)
        {
            showToast("请输入6到12位的密码");
            return;
        }
        String nickname = mEditNickaname.getText().toString().trim();
        // The nickname must be 2 to 8 characters after trim; unlike the reserved-word check, its
        // original letter case is kept and sent.
        if (nickname.length() < 2 || nickname.length() > 8)
        {
            showToast("请输入2到8位的昵称");
            return;
        }
        String passcode = mEditVerificationCode.getText().toString().trim();
        // Only emptiness is tested here; any format rule for the code is left to the request side.
        if (TextUtils.isEmpty(passcode))
        {
            showToast("请输入验证码");
            return;
        }

        // The handler reports to the user through this view control, which is attached before the
        // request starts.
        SimpleToastViewContorl<User> simpleToastViewContorl = new SimpleToastViewContorl<User>(getActivity(), false);
        SimpleHttpResponHandler<User> simpleHttpResponHandler = new SimpleHttpResponHandler<User>()
        {
            @Override
            public void onSucess(Map<String, String> headers, User user)
            {
                super.onSucess(headers, user);
                // The returned user is stored in the UserManager singleton before the next screen
                // opens; this activity is not finished, so Back returns here.
                UserManager.getInstance().add(user);
                startActivity(createIntent(AppendUserInfoActivity.class));
            }


            // Inspects the raw response before default handling; only the 407 case returns true
            // without calling super.onHook, and every other path defers to it.
            @Override
            public boolean onHook(NetworkResponse response)
            {
                byte[] data = response.data;
                // A null body leaves result as "", which JSONObject rejects with a JSONException,
                // so that case also falls through to super.onHook.
                String result = "";
                String result_code;
                if (data != null)
                {
                    // new String(data) decodes with the platform default charset, which is UTF-8
                    // on Android.
                    result = new String(data);
                }
                try
                {
                    JSONObject obj = new JSONObject(result);
                    // getString throws JSONException when resultCode is missing; the catch below
                    // swallows it and control reaches super.onHook.
                    result_code = obj.getString("resultCode");
                    if ("407".equals(result_code))
                    {
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        // The dialog has only a positive button labelled with the user_exist
                        // string and no listener.
                        builder.setPositiveButton(R.string.user_exist, null);
                        builder.create().show();
                        return true;
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                return super.onHook(response);
            }
        };
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
        // Sends the trimmed values; the nickname goes out with its original case, not the
        // lower-cased copy used for screening.
        UserApi api = UserApi.register(getActivity(), user, password, nickname, passcode, simpleHttpResponHandler);
        // RegisterCheck receives user, password and passcode but not the nickname, and is attached
        // before start.
        RegisterCheck registerCheck = new RegisterCheck(user, password, passcode);
        api.setCheckable(registerCheck);

        // start comes last, after the handler, its view control and the check are all in place.
        api.start();
    }

    @OnClick(R.id.btn_change)
    void change()
    {
        // Each branch rewrites the same set of views (user, password, nickname and passcode icons
        // and hints, the switch label, and which select text is visible), so a new mode-dependent
        // view must be updated in both.
        if (type == Type.EMAIL)
        {
            type = Type.PHONE;
            mImgUser.setImageResource(R.drawable.phone_user);
            mEditUser.setHint(R.string.activity_register_phone_user_hint);
            // setFilters replaces the whole filter array, so the 30-character email cap is swapped
            // for the 11-character phone cap rather than stacked with it.
            mEditUser.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            mEditUser.setInputType(InputType.TYPE_CLASS_NUMBER);

            mImgPassword.setImageResource(R.drawable.phone_password);
            mEditPassword.setHint(R.string.activity_register_phone_password_hint);

            mImgNickname.setImageResource(R.drawable.phone_nickname);
            mEditNickaname.setHint(R.string.activity_register_phone_nickname_hint);

            mImgVerificationCode.setImageResource(R.drawable.phone_verification_code);

            mTxtChange.setText(R.string.activity_register_change_email);
            mTxtSelectEmail.setVisibility(View.GONE);
            mTxtSelectPhone.setVisibility(View.VISIBLE);
        } else
        {
            type = Type.EMAIL;
            mImgUser.setImageResource(R.drawable.email_user);
            // Text class with the email-address variation, which gives an email keyboard for the
            // 30-character email mode.
            mEditUser.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mEditUser.setHint(R.string.activity_register_email_user_hint);
            mEditUser.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

            mImgPassword.setImageResource(R.drawable.email_password);
            mEditPassword.setHint(R.string.activity_register_email_password_hint);

            mImgNickname.setImageResource(R.drawable.email_nickname);
            mEditNickaname.setHint(R.string.activity_register_email_nickname_hint);

            mImgVerificationCode.setImageResource(R.drawable.email_verification_code);

            mTxtChange.setText(R.string.activity_register_change_phone);
            mTxtSelectEmail.setVisibility(View.VISIBLE);
            mTxtSelectPhone.setVisibility(View.GONE);
        }

        // After either switch only the user and passcode fields are emptied; password and nickname
        // keep their text.
        mEditUser.setText(null);
        mEditVerificationCode.setText(null);
    }

    /**
     * Each annotated id has a matching case below that empties one field; an id with no case would
     * do nothing.
     */
    @OnClick({R.id.img_user_clear, R.id.img_password_clear, R.id.img_verification_code_clear, R.id.img_nickname_clear})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_user_clear:
                mEditUser.setText("");
                break;
            case R.id.img_password_clear:
                mEditPassword.setText("");
                break;
            case R.id.img_verification_code_clear:
                mEditVerificationCode.setText("");
                break;
            case R.id.img_nickname_clear:
                mEditNickaname.setText("");
                break;
        }
    }

    @OnClick(R.id.txt_select_phone)
    void selectPhone()
    {
        // Only the negative button has a listener; the positive button is given null.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(R.string.call_service);
        builder.setPositiveButton(R.string.call_service_left, null);
        builder.setNegativeButton(R.string.call_service_right, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is required.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "010-55501234");
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
