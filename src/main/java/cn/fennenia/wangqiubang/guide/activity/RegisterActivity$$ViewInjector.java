/*
 * Binds the register screen's views and click handlers to a RegisterActivity. inject looks up each
 * required view by resource id in source through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on target, then attaches debouncing click listeners that forward to
 * target's change, selectPhone and onClick methods. reset nulls the thirteen view fields that
 * inject assigned but leaves the listeners on the views. Every lookup is required, so inject can
 * only succeed once a layout holding all these ids is reachable from source.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

/**
 * The type bound to RegisterActivity lets inject write the activity's package-private fields and
 * call its package-private methods, which works because both classes sit in the same package.
 */
public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup, so each setOnClickListener call must stay directly
        // after the findRequiredView of the view it belongs to.
        View view;
        // The third argument only describes the binding for the error raised when the id is
        // missing; it does not change which view is found.
        view = finder.findRequiredView(source, R.id.img_user, "field 'mImgUser'");
        // castView casts the found view to the field's declared type, so an id that points to a
        // different widget class fails during injection rather than at first use.
        target.mImgUser = finder.castView(view, R.id.img_user, "field 'mImgUser'");
        view = finder.findRequiredView(source, R.id.edit_user, "field 'mEditUser'");
        target.mEditUser = finder.castView(view, R.id.edit_user, "field 'mEditUser'");
        view = finder.findRequiredView(source, R.id.img_password, "field 'mImgPassword'");
        target.mImgPassword = finder.castView(view, R.id.img_password, "field 'mImgPassword'");
        view = finder.findRequiredView(source, R.id.edit_password, "field 'mEditPassword'");
        target.mEditPassword = finder.castView(view, R.id.edit_password, "field 'mEditPassword'");
        view = finder.findRequiredView(source, R.id.img_nickname, "field 'mImgNickname'");
        target.mImgNickname = finder.castView(view, R.id.img_nickname, "field 'mImgNickname'");
        view = finder.findRequiredView(source, R.id.edit_nickaname, "field 'mEditNickaname'");
        target.mEditNickaname = finder.castView(view, R.id.edit_nickaname, "field 'mEditNickaname'");
        view = finder.findRequiredView(source, R.id.img_verification_code, "field 'mImgVerificationCode'");
        target.mImgVerificationCode = finder.castView(view, R.id.img_verification_code, "field 'mImgVerificationCode'");
        view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'mEditVerificationCode'");
        target.mEditVerificationCode = finder.castView(view, R.id.edit_verification_code, "field 'mEditVerificationCode'");
        view = finder.findRequiredView(source, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode'");
        target.mBtnSendVerificationCode = finder.castView(view, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode'");
        // btn_change is both a field and a click target, so the same view object is stored on
        // target and then given a listener.
        view = finder.findRequiredView(source, R.id.btn_change, "field 'mBtnChange' and method 'change'");
        target.mBtnChange = finder.castView(view, R.id.btn_change, "field 'mBtnChange'");
        // The debouncing listener ignores a second tap that arrives before the first is finished,
        // which matters here because change toggles the mode and a doubled call would flip it
        // straight back.
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.change();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.txt_change, "field 'mTxtChange'");
        target.mTxtChange = finder.castView(view, R.id.txt_change, "field 'mTxtChange'");
        view = finder.findRequiredView(source, R.id.txt_select_email, "field 'mTxtSelectEmail'");
        target.mTxtSelectEmail = finder.castView(view, R.id.txt_select_email, "field 'mTxtSelectEmail'");
        // txt_select_phone is likewise stored as a field and wired to selectPhone, which opens the
        // service-call dialog.
        view = finder.findRequiredView(source, R.id.txt_select_phone, "field 'mTxtSelectPhone' and method 'selectPhone'");
        target.mTxtSelectPhone = finder.castView(view, R.id.txt_select_phone, "field 'mTxtSelectPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.selectPhone();
                    }
                }
        );
        // The four clear icons are not stored as fields; each gets its own listener, and all of
        // them call the same onClick with the tapped view so that method can switch on its id.
        view = finder.findRequiredView(source, R.id.img_user_clear, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.onClick(p0);
                    }
                }
        );
        // Same wiring as the user clear icon; the view passed through is the password clear icon,
        // which selects the password case in onClick.
        view = finder.findRequiredView(source, R.id.img_password_clear, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.onClick(p0);
                    }
                }
        );
        // Forwards the nickname clear icon to onClick, where its id selects the nickname field to
        // empty.
        view = finder.findRequiredView(source, R.id.img_nickname_clear, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.onClick(p0);
                    }
                }
        );
        // Forwards the verification-code clear icon to onClick, which empties the passcode field.
        view = finder.findRequiredView(source, R.id.img_verification_code_clear, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Only the view fields are cleared; the activity's type and passcodeManager fields are left
     * untouched.
     */
    @Override
    public void reset(T target)
    {
        target.mImgUser = null;
        target.mEditUser = null;
        target.mImgPassword = null;
        target.mEditPassword = null;
        target.mImgNickname = null;
        target.mEditNickaname = null;
        target.mImgVerificationCode = null;
        target.mEditVerificationCode = null;
        target.mBtnSendVerificationCode = null;
        target.mBtnChange = null;
        target.mTxtChange = null;
        target.mTxtSelectEmail = null;
        target.mTxtSelectPhone = null;
    }
}
