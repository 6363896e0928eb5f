/*
 * Drives a send-verification-code button. Once start() attaches the click listener, each tap reads
 * the trimmed account text and picks an email or a phone success message depending on whether the
 * text contains '@'. It then sends the code request through UserApi. A successful reply starts a
 * 30-second countdown that relabels and greys the button each second, and shows a dialog with the
 * chosen message. A failure or exception runs the countdown's finish step at once to restore the
 * button. The message is kept in sucessTips, which the click writes before sending so the callback
 * shows the matching text.
 */
package cn.fennenia.wangqiubang.guide;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.wqb.R;

import com.renrora.BaseActivity;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

/**
 * 验证码
 */
public class PasscodeManager {

    /**
     * Countdown length in seconds; it is multiplied by 1000 below because CountDownTimer works in
     * milliseconds.
     */
    int MAX = 30;

    /**
     * One timer is reused for every request: 30 * 1000 = 30000 ms in total, with a tick every 1000
     * ms.
     */
    TimeCount mTimeCount = new TimeCount(MAX * 1000, 1000);

    TextView mBtnVerificationCode;

    TextView mTextUser;

    BaseActivity mActivity;

    /**
     * Defaults the message to the phone text so it is set before any tap; no listener is attached
     * until start() is called.
     */
    public PasscodeManager(TextView textUser, TextView btn, BaseActivity activity) {
        mBtnVerificationCode = btn;
        mTextUser = textUser;
        mActivity = activity;
        setSucessTips(R.string.passcode_manager_send_verification_code_sucess_phone);
    }

    int sucessTips;

    public void setSucessTips(int resId){
        sucessTips = resId;
    }
    public void start() {
        mBtnVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that surrounding spaces neither reach the request nor affect the '@'
                // test; an empty string is still sent.
                String user = mTextUser.getText().toString().trim();

                if (user.contains("@")){
                    setSucessTips(R.string.passcode_manager_send_verification_code_sucess_email);
                }else{
                    setSucessTips(R.string.passcode_manager_send_verification_code_sucess_phone);
                }

                SimpleHttpResponHandler<Object> responHandler = new SimpleHttpResponHandler<Object>() {
                    @Override
                    public void onlySucess() {
                        super.onlySucess();
                        // The countdown starts only after the server accepts the request, so the
                        // button keeps its normal state while the call is pending.
                        mTimeCount.start();

                        CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
                        builder.setMessage(sucessTips);
                        builder.setPositiveButton(R.string.btn_confirm, null);
                        builder.create().show();
                    }

                    @Override
                    public void onException(Throwable error) {
                        super.onException(error);
                        // Runs the finish step directly, so the button gets back its send label,
                        // clickability and blue background.
                        mTimeCount.onFinish();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        mTimeCount.onFinish();

                    }

                };

                SimpleToastViewContorl<Object> viewContorl = new SimpleToastViewContorl<Object>(mActivity,false);
                responHandler.setViewContorl(viewContorl);
                UserApi api = UserApi.sendVerificationCode(mActivity,user,responHandler);
                api.start();
            }
        });
    }

    //计时器内部类
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Restores the send label and clickability once the countdown has run out or a request
            // has failed.
            CharSequence s = mActivity.getString(R.string.btn_send_verification_code);
            mBtnVerificationCode.setText(s);
            mBtnVerificationCode.setClickable(true);
            mBtnVerificationCode.setBackgroundResource(R.drawable.btn_blue_selector);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable and shows the whole seconds left by integer
            // division, e.g. 12500 ms becomes "12S".
            mBtnVerificationCode.setClickable(false);
            mBtnVerificationCode.setEnabled(true);
            mBtnVerificationCode.setText((millisUntilFinished / 1000) + "S");
            mBtnVerificationCode.setBackgroundResource(R.drawable.disable_gray);

        }
    }

}
