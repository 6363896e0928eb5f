/*
 * Fills BindActivity's annotated view fields from the inflated layout and attaches debounced click
 * listeners that forward to the activity's handlers. Each view is found with findRequiredView,
 * then cast to the field's type and assigned, so a missing id or wrong widget type fails at
 * injection. reset nulls every field this class assigns so the activity no longer holds the views.
 */
package cn.fennenia.wangqiubang.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class BindActivity$$ViewInjector<T extends BindActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field binding pairs a lookup with a cast. castView converts the plain View to the
        // declared field type, such as ImageView or EditText.
        view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
        target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
        view = finder.findRequiredView(source, R.id.edit_user, "field 'editUser'");
        target.editUser = finder.castView(view, R.id.edit_user, "field 'editUser'");
        // The user-clear image is both a field and a click source, hence the combined description
        // used in the failure message.
        view = finder.findRequiredView(source, R.id.img_user_clear, "field 'imgUserClear' and method 'onClick'");
        target.imgUserClear = finder.castView(view, R.id.img_user_clear, "field 'imgUserClear'");
        // The three clear icons share one handler, and the clicked view is passed on so onClick
        // can tell them apart by id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.img_verification_code, "field 'imgVerificationCode'");
        target.imgVerificationCode = finder.castView(view, R.id.img_verification_code, "field 'imgVerificationCode'");
        view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'editVerificationCode'");
        target.editVerificationCode = finder.castView(view, R.id.edit_verification_code, "field 'editVerificationCode'");
        view = finder.findRequiredView(source, R.id.img_verification_code_clear, "field 'imgVerificationCodeClear' and method 'onClick'");
        target.imgVerificationCodeClear = finder.castView(view, R.id.img_verification_code_clear, "field 'imgVerificationCodeClear'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The send-code button is only assigned here with no listener; the activity passes it to
        // PasscodeManager, which works with it from there.
        view = finder.findRequiredView(source, R.id.btn_send_verification_code, "field 'btnSendVerificationCode'");
        target.btnSendVerificationCode = finder.castView(view, R.id.btn_send_verification_code, "field 'btnSendVerificationCode'");
        // imgAgreement receives the clicked view so it can swap that view's background when the
        // agreement tick is toggled.
        view = finder.findRequiredView(source, R.id.img_user_agreement, "field 'imgUserAgreement' and method 'imgAgreement'");
        target.imgUserAgreement = finder.castView(view, R.id.img_user_agreement, "field 'imgUserAgreement'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.imgAgreement(p0);
                    }
                });
        // Tapping the agreement text calls userAgreement, which opens the agreement screen; the
        // tick image above is a separate binding.
        view = finder.findRequiredView(source, R.id.txt_user_agreement, "field 'txtUserAgreement' and method 'userAgreement'");
        target.txtUserAgreement = finder.castView(view, R.id.txt_user_agreement, "field 'txtUserAgreement'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.userAgreement();
                    }
                });
        // The submit button is located by a literal id value rather than an R.id constant; the
        // same value goes to the lookup and the cast, and a click runs submit.
        view = finder.findRequiredView(source, 2131624122, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = finder.castView(view, 2131624122, "field 'btnSubmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.submit();
                    }
                });
        // The change text switches the form between phone and email binding via change.
        view = finder.findRequiredView(source, R.id.txt_change, "field 'txtChange' and method 'change'");
        target.txtChange = finder.castView(view, R.id.txt_change, "field 'txtChange'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.change();
                    }
                });
        // The select-phone text opens the call-service dialog through selectPhone.
        view = finder.findRequiredView(source, R.id.txt_select_phone, "field 'txtSelectPhone' and method 'selectPhone'");
        target.txtSelectPhone = finder.castView(view, R.id.txt_select_phone, "field 'txtSelectPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.selectPhone();
                    }
                });
        // Hint text is only assigned; the activity shows it in phone mode and hides it in email
        // mode.
        view = finder.findRequiredView(source, R.id.txt_select_phone_hint, "field 'txtSelectPhoneHint'");
        target.txtSelectPhoneHint = finder.castView(view, R.id.txt_select_phone_hint, "field 'txtSelectPhoneHint'");
        view = finder.findRequiredView(source, R.id.img_password, "field 'imgPassword'");
        target.imgPassword = finder.castView(view, R.id.img_password, "field 'imgPassword'");
        view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
        target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
        // Password clear icon is the third source routed to the shared onClick switch.
        view = finder.findRequiredView(source, R.id.img_password_clear, "field 'imgPasswordClear' and method 'onClick'");
        target.imgPasswordClear = finder.castView(view, R.id.img_password_clear, "field 'imgPasswordClear'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls all sixteen fields assigned in inject; listeners are left on the views themselves.
     */
    @Override
    public void reset(T target) {
        target.imgUser = null;
        target.editUser = null;
        target.imgUserClear = null;
        target.imgVerificationCode = null;
        target.editVerificationCode = null;
        target.imgVerificationCodeClear = null;
        target.btnSendVerificationCode = null;
        target.imgUserAgreement = null;
        target.txtUserAgreement = null;
        target.btnSubmit = null;
        target.txtChange = null;
        target.txtSelectPhone = null;
        target.txtSelectPhoneHint = null;
        target.imgPassword = null;
        target.editPassword = null;
        target.imgPasswordClear = null;
    }
}
