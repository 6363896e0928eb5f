/*
 * Lets the user edit a nickname taken from the launching intent and hands the result back as an
 * activity result. onCreate wires the title-bar buttons and the edit box, and the right button
 * sends the box text to checkAndFinish. checkAndFinish rejects an empty or invalid name with a
 * toast and leaves the screen open when the name is unchanged. Otherwise it calls goBackWithData.
 * Both exit methods set result code UserInfoActivity.NICKNAME with a "nickname" extra, hide the
 * soft keyboard and finish, and the back key and left button both use goBackWithoutData.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.InjectView;

import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 我的-个人资料-修改昵称
 */
public class MyAlertNickNameActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.edit_my_alert_nickname)
    EditText edit_my_alert_nickname;
    String nickname;
    /**
     * Stays true until the first tap on the edit box, so the old nickname is filled in only on
     * that first tap and never overwrites later typing.
     */
    boolean once =true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alert_nickname);

        nickname = getStringExtra("nickname");
        getHeadBar().setCenterTitle("修改昵称");
        getHeadBar().setRightTitle("完成");
        getHeadBar().setLeftOnClickListner((view) -> {
            goBackWithoutData();
        });
        getHeadBar().setRightOnClickListner((view) -> {
            String now_nickname = StringUtil.getText(edit_my_alert_nickname);
            checkAndFinish(now_nickname);
        });

        // The old nickname appears only as a hint, so the box holds no text until the first tap
        // fills it.
        edit_my_alert_nickname.setHint(nickname);
        //首次点击时填入原昵称并将光标移到末尾
        edit_my_alert_nickname.setOnClickListener((v) -> {
            if( once ) {
                edit_my_alert_nickname.setText(nickname);
                Selection.setSelection(edit_my_alert_nickname.getText(), edit_my_alert_nickname.getText().length());
                once = false;
            }
        });
        // On losing focus, whatever was typed becomes the hint, so a later-cleared box still shows
        // the last entered value greyed out.
        edit_my_alert_nickname.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if(!hasFocus) {
                edit_my_alert_nickname.setHint(edit_my_alert_nickname.getText());
            }
        });
    }

    private void checkAndFinish(String now_nickname) {
        // This copy keeps any dashes and is what gets returned; only the dash-stripped string s is
        // checked against the pattern.
        String test_nickname = new String(now_nickname);
        Logger.e("origin now:" + now_nickname);
        Logger.e("origin test:" + test_nickname);

        if (Check.isEmpty(now_nickname)) {
            showToast("请输入昵称");
        } else {
            if( now_nickname.equals(nickname) ) {// nickname无改变
                goBackWithoutData();
            } else {
                //去掉"-"后只允许字母、数字、下划线和汉字，长度2-8
                String s;
                // For example "ab-c" becomes "abc", which passes, while "a-" becomes "a", one
                // character, and fails the length rule.
                if (now_nickname.contains("-")) {
                    s = remove(now_nickname, "-");
                } else {
                    s = now_nickname;
                }
                String reg = "^[a-zA-Z0-9_\\u4e00-\\u9fa5]{2,8}$";
                Pattern pattern = Pattern.compile(reg);
                Matcher matcher = pattern.matcher(s);
                // The ^ and $ anchors make find() test the whole string, so one bad character
                // anywhere rejects the name.
                if (!matcher.find()) {
                    showToast("昵称非法");
                } else {
                    goBackWithData(test_nickname);
                }
            }
        }
    }

    /**
     * 昵称有传递
     * @param now_nickname
     */
    private void goBackWithData(String now_nickname) {
        Intent intent = new Intent(this, UserInfoActivity.class);
        // Falls back to the original nickname when handed an empty string.
        if(TextUtils.isEmpty(now_nickname)) {
            intent.putExtra("nickname",nickname);
        } else {
            intent.putExtra("nickname", now_nickname);
        }
        setResult(UserInfoActivity.NICKNAME, intent);

        //关闭软键盘
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(edit_my_alert_nickname.getWindowToken(), 0);
        finish();
    }

    //手机返回键
    @Override
    public void onBackPressed() {
        goBackWithoutData();
    }

    /**
     * 昵称无传递
     */
    private void goBackWithoutData() {
        // Returns the original nickname with the same result code, so the caller cannot tell a
        // cancel from an unchanged save by the code alone.
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("nickname",nickname);
        setResult(UserInfoActivity.NICKNAME, intent);

        //关闭软键盘
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(edit_my_alert_nickname.getWindowToken(), 0);
        finish();
    }

    /**
     * Joins the pieces left by splitting on target, which String.split treats as a regular
     * expression; remove("a-b-c", "-") gives "abc", and trailing empty pieces are dropped by
     * split.
     */
    public String remove(String context, String target) {
        String result = "";
        for (String s : context.split(target)) {
            result = result + s;
        }
        return result;
    }

}
