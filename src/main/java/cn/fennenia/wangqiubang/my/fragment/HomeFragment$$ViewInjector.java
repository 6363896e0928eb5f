/*
 * Connects HomeFragment to its inflated layout. inject looks up each required view by id in source
 * through finder. For 14 of those views it casts the view and stores it in a field of the target.
 * It also attaches debouncing click listeners that call the target's no-argument handler methods.
 * reset clears the stored field references again. HomeFragment reaches this class through
 * ButterKnife.inject(this, view) right after inflating, so every id used here must exist in that
 * layout.
 */
package cn.fennenia.wangqiubang.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

/**
 * The class sits in the fragment's package because the fields and handler methods it writes and
 * calls have no access modifier. The bound T extends HomeFragment, so the same injector also
 * serves a subclass of the fragment.
 */
public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused for every lookup. A lookup stores a cast field, attaches a listener,
   * or does both. Each findRequiredView throws at inject time if the id is missing, so a layout
   * change that drops any of these ids fails here, not later at a tap.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the member the view is for. ButterKnife puts it into the
    // exception message when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.iv_my_homepage_avatar_blured, "field 'iv_my_homepage_avatar_blured'");
    // castView converts the found View to the declared field type, here ImageView. A layout that
    // uses a different widget class for this id fails at this cast.
    target.iv_my_homepage_avatar_blured = finder.castView(view, R.id.iv_my_homepage_avatar_blured, "field 'iv_my_homepage_avatar_blured'");
    // A single lookup serves both the field and the sign() listener, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.tv_my_homepage_sign, "field 'tv_my_homepage_sign' and method 'sign'");
    target.tv_my_homepage_sign = finder.castView(view, R.id.tv_my_homepage_sign, "field 'tv_my_homepage_sign'");
    // The listener captures the final target and forwards the tap to sign().
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls sign() only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is not passed on, because sign() takes no arguments.
        @Override public void doClick(
          android.view.View p0
        ) {
          // The fragment's sign() decides whether a request is actually sent, based on its own
          // state.
          target.sign();
        }
      });
    // The remaining field-only lookups follow the same find-then-cast pattern and attach no
    // listener.
    view = finder.findRequiredView(source, R.id.tv_my_homepage_name, "field 'tv_my_homepage_name'");
    target.tv_my_homepage_name = finder.castView(view, R.id.tv_my_homepage_name, "field 'tv_my_homepage_name'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_ntrp_and_ballage, "field 'tv_my_homepage_ntrp_and_ballage'");
    target.tv_my_homepage_ntrp_and_ballage = finder.castView(view, R.id.tv_my_homepage_ntrp_and_ballage, "field 'tv_my_homepage_ntrp_and_ballage'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_location, "field 'tv_my_homepage_location'");
    target.tv_my_homepage_location = finder.castView(view, R.id.tv_my_homepage_location, "field 'tv_my_homepage_location'");
    view = finder.findRequiredView(source, R.id.iv_my_homepage_avatar, "field 'iv_my_homepage_avatar'");
    target.iv_my_homepage_avatar = finder.castView(view, R.id.iv_my_homepage_avatar, "field 'iv_my_homepage_avatar'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_follow_num, "field 'tv_my_homepage_follow_num'");
    target.tv_my_homepage_follow_num = finder.castView(view, R.id.tv_my_homepage_follow_num, "field 'tv_my_homepage_follow_num'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_fans_num, "field 'tv_my_homepage_fans_num'");
    target.tv_my_homepage_fans_num = finder.castView(view, R.id.tv_my_homepage_fans_num, "field 'tv_my_homepage_fans_num'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_gift_num, "field 'tv_my_homepage_gift_num'");
    target.tv_my_homepage_gift_num = finder.castView(view, R.id.tv_my_homepage_gift_num, "field 'tv_my_homepage_gift_num'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_new_message_tip_order, "field 'tv_my_homepage_new_message_tip_order'");
    target.tv_my_homepage_new_message_tip_order = finder.castView(view, R.id.tv_my_homepage_new_message_tip_order, "field 'tv_my_homepage_new_message_tip_order'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_new_message_tip_activity, "field 'tv_my_homepage_new_message_tip_activity'");
    target.tv_my_homepage_new_message_tip_activity = finder.castView(view, R.id.tv_my_homepage_new_message_tip_activity, "field 'tv_my_homepage_new_message_tip_activity'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_new_message_tip_tennisshow, "field 'tv_my_homepage_new_message_tip_tennisshow'");
    target.tv_my_homepage_new_message_tip_tennisshow = finder.castView(view, R.id.tv_my_homepage_new_message_tip_tennisshow, "field 'tv_my_homepage_new_message_tip_tennisshow'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_my_wallet_balance, "field 'tv_my_homepage_my_wallet_balance'");
    target.tv_my_homepage_my_wallet_balance = finder.castView(view, R.id.tv_my_homepage_my_wallet_balance, "field 'tv_my_homepage_my_wallet_balance'");
    view = finder.findRequiredView(source, R.id.tv_my_homepage_my_wallet_my_money, "field 'tv_my_homepage_my_wallet_my_money'");
    target.tv_my_homepage_my_wallet_my_money = finder.castView(view, R.id.tv_my_homepage_my_wallet_my_money, "field 'tv_my_homepage_my_wallet_my_money'");
    // From here on, views are looked up only to receive click listeners. None of them is kept in a
    // field, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_my_homepage_userinfo, "method 'userInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.userInfo();
        }
      });
    // Order, activity and the tennisshow row lead to handlers that check a tip view's visibility
    // before they navigate.
    view = finder.findRequiredView(source, R.id.rl_my_homepage_my_order, "method 'order'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.order();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_homepage_my_activity, "method 'activity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.activity();
        }
      });
    // The rl_my_homepage_tennisshow row is routed to the handler named message, as the description
    // string also records.
    view = finder.findRequiredView(source, R.id.rl_my_homepage_tennisshow, "method 'message'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.message();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_homepage_my_trends, "method 'trends'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.trends();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_homepage_conversation_list, "method 'conversationList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.conversationList();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_homepage_follow, "method 'follow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.follow();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_homepage_fans, "method 'fans'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.fans();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_homepage_gift, "method 'gift'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gift();
        }
      });
    // Both the wallet row and the money row lead to handlers that pass the fragment's coin text to
    // the screen they open.
    view = finder.findRequiredView(source, R.id.rl_my_homepage_my_wallet, "method 'wallet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.wallet();
        }
      });
    // This is the money row. Its handler passes the same coin value as the wallet row.
    view = finder.findRequiredView(source, R.id.ll_my_homepage_my_money, "method 'money'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.money();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_homepage_recommend_to_friend, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
    // The contact-service row calls call(), which opens a dialog offering a phone call.
    view = finder.findRequiredView(source, R.id.rl_my_homepage_contact_service, "method 'call'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Like the other listeners, this one captures the target instance that inject was given.
          target.call();
        }
      });
    // The settings row is the last binding. Every lookup above has to succeed before any listener
    // is active, because a throw stops inject partway.
    view = finder.findRequiredView(source, R.id.rl_my_homepage_setting, "method 'setting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setting();
        }
      });
  }

  /**
   * Sets all 14 stored references back to null so the fragment no longer holds the views. The
   * click listeners stay attached to the views themselves. Code that reads these fields after
   * reset gets null.
   */
  @Override public void reset(T target) {
    target.iv_my_homepage_avatar_blured = null;
    target.tv_my_homepage_sign = null;
    target.tv_my_homepage_name = null;
    target.tv_my_homepage_ntrp_and_ballage = null;
    target.tv_my_homepage_location = null;
    target.iv_my_homepage_avatar = null;
    target.tv_my_homepage_follow_num = null;
    target.tv_my_homepage_fans_num = null;
    target.tv_my_homepage_gift_num = null;
    target.tv_my_homepage_new_message_tip_order = null;
    target.tv_my_homepage_new_message_tip_activity = null;
    target.tv_my_homepage_new_message_tip_tennisshow = null;
    target.tv_my_homepage_my_wallet_balance = null;
    target.tv_my_homepage_my_wallet_my_money = null;
  }
}
