/*
 * Binds the twelve zodiac text views of the sign picker into the activity's fields, with one
 * lookup and cast per view, and sets all twelve fields back to null on reset.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyAlertConstellationActivity$$ViewInjector<T extends MyAlertConstellationActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a missing id throws with the quoted field name, and the layout
   * must contain all twelve ids. The cast step checks that each found view is a TextView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are filled one after another, so the first failing id stops every later field from
    // being bound.
    view = finder.findRequiredView(source, R.id.txt_aries, "field 'mTxtAries'");
    target.mTxtAries = (TextView) finder.castView(view, R.id.txt_aries, "field 'mTxtAries'");
    view = finder.findRequiredView(source, R.id.txt_taurus, "field 'mTxtTaurus'");
    target.mTxtTaurus = (TextView) finder.castView(view, R.id.txt_taurus, "field 'mTxtTaurus'");
    view = finder.findRequiredView(source, R.id.txt_gemini, "field 'mTxtGemini'");
    target.mTxtGemini = (TextView) finder.castView(view, R.id.txt_gemini, "field 'mTxtGemini'");
    view = finder.findRequiredView(source, R.id.txt_cancer, "field 'mTxtCancer'");
    target.mTxtCancer = (TextView) finder.castView(view, R.id.txt_cancer, "field 'mTxtCancer'");
    view = finder.findRequiredView(source, R.id.txt_leo, "field 'mTxtLeo'");
    target.mTxtLeo = (TextView) finder.castView(view, R.id.txt_leo, "field 'mTxtLeo'");
    view = finder.findRequiredView(source, R.id.txt_virgo, "field 'mTxtVirgo'");
    target.mTxtVirgo = (TextView) finder.castView(view, R.id.txt_virgo, "field 'mTxtVirgo'");
    view = finder.findRequiredView(source, R.id.txt_libra, "field 'mTxtLibra'");
    target.mTxtLibra = (TextView) finder.castView(view, R.id.txt_libra, "field 'mTxtLibra'");
    view = finder.findRequiredView(source, R.id.txt_scorpio, "field 'mTxtScorpio'");
    target.mTxtScorpio = (TextView) finder.castView(view, R.id.txt_scorpio, "field 'mTxtScorpio'");
    view = finder.findRequiredView(source, R.id.txt_sagittarius, "field 'mTxtSagittarius'");
    target.mTxtSagittarius = (TextView) finder.castView(view, R.id.txt_sagittarius, "field 'mTxtSagittarius'");
    view = finder.findRequiredView(source, R.id.txt_capricorn, "field 'mTxtCapricorn'");
    target.mTxtCapricorn = (TextView) finder.castView(view, R.id.txt_capricorn, "field 'mTxtCapricorn'");
    view = finder.findRequiredView(source, R.id.txt_aquarius, "field 'mTxtAquarius'");
    target.mTxtAquarius = (TextView) finder.castView(view, R.id.txt_aquarius, "field 'mTxtAquarius'");
    // The activity's initControl lists these same fields in the same order, from Aries at tag 0 to
    // Pisces at tag 11.
    view = finder.findRequiredView(source, R.id.txt_pisces, "field 'mTxtPisces'");
    target.mTxtPisces = (TextView) finder.castView(view, R.id.txt_pisces, "field 'mTxtPisces'");
  }

  /**
   * After reset, each field stays null until inject runs again, so code that touches these views
   * must not run in between.
   */
  @Override public void reset(T target) {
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
