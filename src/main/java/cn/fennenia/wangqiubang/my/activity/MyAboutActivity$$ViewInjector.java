/*
 * Finds the version text view in the source by its resource id and stores it in
 * tv_my_setting_about_version. The lookup fails with that field's name in the message if the id is
 * absent or the view is not a TextView. reset sets the field back to null.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyAboutActivity$$ViewInjector<T extends MyAboutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_setting_about_version, "field 'tv_my_setting_about_version'");
    target.tv_my_setting_about_version = (TextView) finder.castView(view, R.id.tv_my_setting_about_version, "field 'tv_my_setting_about_version'");
  }

  @Override public void reset(T target) {
    target.tv_my_setting_about_version = null;
  }
}
