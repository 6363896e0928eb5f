/*
 * Wires the four buttons on the splash layout to SplashActivity's navigation methods: inject finds
 * each required view by id in source and gives it a debouncing click listener that calls register,
 * login, guest or userAgreement on target. SplashActivity declares no injected fields, so reset
 * has nothing to clear and its body is empty.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // No field is stored; the view is needed only long enough to attach its listener.
        view = finder.findRequiredView(source, R.id.btn_register, "method 'register'");
        // The debouncing listener ignores a second tap that comes before the first is handled, so
        // a quick double tap opens the registration screen once.
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.register();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.login();
                    }
                }
        );
        // The guest button leads to the same main screen that a logged-in launch opens, but
        // without a login.
        view = finder.findRequiredView(source, R.id.btn_guest, "method 'guest'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.guest();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_user_agreement, "method 'userAgreement'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0
                    )
                    {
                        target.userAgreement();
                    }
                }
        );
    }

    /**
     * Nothing to null because inject stored no fields on target.
     */
    @Override
    public void reset(T target)
    {
    }
}
