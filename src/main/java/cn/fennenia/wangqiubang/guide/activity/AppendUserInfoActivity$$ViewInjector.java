/*
 * Binds the views that AppendUserInfoActivity declares with @InjectView, together with its
 * @OnClick handler. inject looks up each id in the given source, casts the view to the field's
 * type and assigns it to the activity. reset clears the same seventeen fields. The avatar view is
 * the only one that also gets a click listener, which forwards to selectAvatar. The quoted
 * descriptions name the field or method that each id serves and appear in the error raised when a
 * required view is missing.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class AppendUserInfoActivity$$ViewInjector<T extends AppendUserInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every id, so the avatar listener must be attached before
   * view moves on to the next lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a renamed id in
    // activity_append_user_info fails when binding runs instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.btn_select_avatar, "field 'mBtnSelectAvatar' and method 'selectAvatar'");
    target.mBtnSelectAvatar = finder.castView(view, R.id.btn_select_avatar, "field 'mBtnSelectAvatar'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.selectAvatar();
      }
    });
    // The twelve text views below are the constellation choices that the activity turns into a
    // single-choice group; no listener is attached to them here.
    view = finder.findRequiredView(source, R.id.radio_male, "field 'mRadioMale'");
    target.mRadioMale = finder.castView(view, R.id.radio_male, "field 'mRadioMale'");
    view = finder.findRequiredView(source, R.id.radio_female, "field 'mRadioFemale'");
    target.mRadioFemale = finder.castView(view, R.id.radio_female, "field 'mRadioFemale'");
    view = finder.findRequiredView(source, R.id.radio_secrecy, "field 'mRadioSecrecy'");
    target.mRadioSecrecy = finder.castView(view, R.id.radio_secrecy, "field 'mRadioSecrecy'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.txt_aries, "field 'mTxtAries'");
    target.mTxtAries = finder.castView(view, R.id.txt_aries, "field 'mTxtAries'");
    view = finder.findRequiredView(source, R.id.txt_taurus, "field 'mTxtTaurus'");
    target.mTxtTaurus = finder.castView(view, R.id.txt_taurus, "field 'mTxtTaurus'");
    view = finder.findRequiredView(source, R.id.txt_gemini, "field 'mTxtGemini'");
    target.mTxtGemini = finder.castView(view, R.id.txt_gemini, "field 'mTxtGemini'");
    view = finder.findRequiredView(source, R.id.txt_cancer, "field 'mTxtCancer'");
    target.mTxtCancer = finder.castView(view, R.id.txt_cancer, "field 'mTxtCancer'");
    view = finder.findRequiredView(source, R.id.txt_leo, "field 'mTxtLeo'");
    target.mTxtLeo = finder.castView(view, R.id.txt_leo, "field 'mTxtLeo'");
    view = finder.findRequiredView(source, R.id.txt_virgo, "field 'mTxtVirgo'");
    target.mTxtVirgo = finder.castView(view, R.id.txt_virgo, "field 'mTxtVirgo'");
    view = finder.findRequiredView(source, R.id.txt_libra, "field 'mTxtLibra'");
    target.mTxtLibra = finder.castView(view, R.id.txt_libra, "field 'mTxtLibra'");
    view = finder.findRequiredView(source, R.id.txt_scorpio, "field 'mTxtScorpio'");
    target.mTxtScorpio = finder.castView(view, R.id.txt_scorpio, "field 'mTxtScorpio'");
    view = finder.findRequiredView(source, R.id.txt_sagittarius, "field 'mTxtSagittarius'");
    target.mTxtSagittarius = finder.castView(view, R.id.txt_sagittarius, "field 'mTxtSagittarius'");
    view = finder.findRequiredView(source, R.id.txt_capricorn, "field 'mTxtCapricorn'");
    target.mTxtCapricorn = finder.castView(view, R.id.txt_capricorn, "field 'mTxtCapricorn'");
    view = finder.findRequiredView(source, R.id.txt_aquarius, "field 'mTxtAquarius'");
    target.mTxtAquarius = finder.castView(view, R.id.txt_aquarius, "field 'mTxtAquarius'");
    view = finder.findRequiredView(source, R.id.txt_pisces, "field 'mTxtPisces'");
    target.mTxtPisces = finder.castView(view, R.id.txt_pisces, "field 'mTxtPisces'");
  }

  /**
   * Sets every field bound in inject back to null; the click listener stays on the avatar view
   * itself.
   */
  @Override public void reset(T target) {
    target.mBtnSelectAvatar = null;
    target.mRadioMale = null;
    target.mRadioFemale = null;
    target.mRadioSecrecy = null;
    target.mRadioGroup = null;
    target.mTxtAries = null;
    target.mTxtTaurus = null;
    target.mTxtGemini = null;
    target.mTxtCancer = null;
    target.mTxtLeo = null;
    target.mTxtVirgo = null;
    target.mTxtLibra = null;
    target.mTxtScorpio = null;
    target.mTxtSagittarius = null;
    target.mTxtCapricorn = null;
    target.mTxtAquarius = null;
    target.mTxtPisces = null;
  }
}
