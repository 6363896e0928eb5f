/*
 * Shows up to five suggested players in a fixed header layout, each row with avatar, nickname and
 * distance, and lets the user follow each one with a tap. setData passes the list to initView,
 * which inflates the layout into this view and looks up every row's widgets. It then picks which
 * rows are visible from the list size and fills each visible row from the matching list index.
 * Tapping a row's add area sends a follow request for that user; on success the row is hidden and
 * the caller's InterestedCallback is told.
 */
package com.renrora.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.FriendApi;
import cn.fennenia.wangqiubang.my.model.MyNearByUserModel;
import cn.fennenia.wqb.R;

import com.renrora.Logger;
import com.renrora.img.ImageLoaderManager;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;

/* 我的关注，可能感兴趣的球友 */

public class MyInterestedView extends LinearLayout {
	/**
	 * Row containers, one per suggestion slot; rows are shown or hidden as a whole, and the first
	 * to fifth slots display list indices 0 to 4.
	 */
	RelativeLayout rl_interested_first, rl_interested_second,
			rl_interested_third;
	RelativeLayout rl_interested_fourth, rl_interested_fifth;
	TextView tv_my_follow_interested_distance_fifth,
			tv_my_follow_interested_ntrp_fifth,
			tv_my_follow_interested_name_fifth;
	ImageView iv_my_follow_interested_avatar_fifth;

	LinearLayout ll_my_follow_interested_add_fifth;
	TextView tv_my_follow_interested_distance_fourth,
			tv_my_follow_interested_ntrp_fourth,
			tv_my_follow_interested_name_fourth;
	ImageView iv_my_follow_interested_avatar_fourth;
	LinearLayout ll_my_follow_interested_add_fourth;

	TextView tv_my_follow_interested_distance_first,
			tv_my_follow_interested_ntrp_first,
			tv_my_follow_interested_name_first;
	ImageView iv_my_follow_interested_avatar_first;
	LinearLayout ll_my_follow_interested_add_first;

	TextView tv_my_follow_interested_distance_second,
			tv_my_follow_interested_ntrp_second,
			tv_my_follow_interested_name_second;
	ImageView iv_my_follow_interested_avatar_second;
	LinearLayout ll_my_follow_interested_add_second;

	TextView tv_my_follow_interested_distance_third,
			tv_my_follow_interested_ntrp_third,
			tv_my_follow_interested_name_third;
	ImageView iv_my_follow_interested_avatar_third;
	LinearLayout ll_my_follow_interested_add_third;

	public MyInterestedView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public MyInterestedView(Context context) {
		super(context);

	}

	/**
	 * Delegates to initView with the view's own context, which is also the context handed to every
	 * follow request.
	 */
	public void setData(final Activity mActivity,
			final ArrayList<MyNearByUserModel> list,
			final InterestedCallback interestedCallback) {
		initView(getContext(), list, interestedCallback);
	}

	/**
	 * Rebuilds the rows from list, which may be null or empty; in both cases all five rows end up
	 * hidden. Rows are matched to entries by position alone, so the list order decides which
	 * suggestion lands in which slot.
	 */
	void initView(final Context context,
			final ArrayList<MyNearByUserModel> list,
			final InterestedCallback interestedCallback) {
		// Debug log of the first three nicknames, guarded so that a list shorter than three cannot
		// throw IndexOutOfBoundsException.
		if (list != null && list.size() >= 3) {
			Logger.e("first:" + list.get(0).getNickname() + " second:"
					+ list.get(1).getNickname() + " third:"
					+ list.get(2).getNickname());
		}
		// With a non-null root, inflate attaches the layout to this view and returns that root, so
		// item is this view itself; that is why the cast to LinearLayout holds and why the
		// findViewById calls below search this view's children.
		LinearLayout item = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.headview_interested_follow, this);
		// 可能要关注的球友
		rl_interested_first = (RelativeLayout) item
				.findViewById(R.id.rl_interested_first);
		rl_interested_second = (RelativeLayout) item
				.findViewById(R.id.rl_interested_second);
		rl_interested_third = (RelativeLayout) item
				.findViewById(R.id.rl_interested_third);
		rl_interested_fourth = (RelativeLayout) item
				.findViewById(R.id.rl_interested_fourth);
		rl_interested_fifth = (RelativeLayout) item
				.findViewById(R.id.rl_interested_fifth);

		tv_my_follow_interested_name_first = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_name_first);
		tv_my_follow_interested_name_second = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_name_second);
		tv_my_follow_interested_name_third = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_name_third);
		tv_my_follow_interested_name_fourth = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_name_fourth);
		tv_my_follow_interested_name_fifth = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_name_fifth);

		tv_my_follow_interested_ntrp_first = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_ntrp_first);
		tv_my_follow_interested_ntrp_second = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_ntrp_second);
		tv_my_follow_interested_ntrp_third = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_ntrp_third);
		tv_my_follow_interested_ntrp_fourth = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_ntrp_fourth);
		tv_my_follow_interested_ntrp_fifth = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_ntrp_fifth);

		tv_my_follow_interested_distance_first = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_distance_first);
		tv_my_follow_interested_distance_second = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_distance_second);
		tv_my_follow_interested_distance_third = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_distance_third);
		tv_my_follow_interested_distance_fourth = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_distance_fourth);
		tv_my_follow_interested_distance_fifth = (TextView) item
				.findViewById(R.id.tv_my_follow_interested_distance_fifth);

		iv_my_follow_interested_avatar_first = (ImageView) item
				.findViewById(R.id.iv_my_follow_interested_avatar_first);
		iv_my_follow_interested_avatar_second = (ImageView) item
				.findViewById(R.id.iv_my_follow_interested_avatar_second);
		iv_my_follow_interested_avatar_third = (ImageView) item
				.findViewById(R.id.iv_my_follow_interested_avatar_third);
		iv_my_follow_interested_avatar_fourth = (ImageView) item
				.findViewById(R.id.iv_my_follow_interested_avatar_fourth);
		iv_my_follow_interested_avatar_fifth = (ImageView) item
				.findViewById(R.id.iv_my_follow_interested_avatar_fifth);

		ll_my_follow_interested_add_first = (LinearLayout) item
				.findViewById(R.id.ll_my_follow_interested_add_first);
		ll_my_follow_interested_add_second = (LinearLayout) item
				.findViewById(R.id.ll_my_follow_interested_add_second);
		ll_my_follow_interested_add_third = (LinearLayout) item
				.findViewById(R.id.ll_my_follow_interested_add_third);
		ll_my_follow_interested_add_fourth = (LinearLayout) item
				.findViewById(R.id.ll_my_follow_interested_add_fourth);
		ll_my_follow_interested_add_fifth = (LinearLayout) item
				.findViewById(R.id.ll_my_follow_interested_add_fifth);

		// A null list hides every row and returns at once, because every later step calls
		// list.size() or list.get().
		if (list == null) {
			rl_interested_first.setVisibility(View.GONE);
			rl_interested_second.setVisibility(View.GONE);
			rl_interested_third.setVisibility(View.GONE);
			rl_interested_fourth.setVisibility(View.GONE);
			rl_interested_fifth.setVisibility(View.GONE);
			return;
		} else if (list.size() == 0) {
			// An empty list hides every row but does not return; none of the size branches below
			// match and no row is visible afterwards, so nothing gets filled in.
			rl_interested_first.setVisibility(View.GONE);
			rl_interested_second.setVisibility(View.GONE);
			rl_interested_third.setVisibility(View.GONE);
			rl_interested_fourth.setVisibility(View.GONE);
			rl_interested_fifth.setVisibility(View.GONE);
		}

		// One to four entries show that many leading rows and hide the rest, e.g. size 3 shows
		// first, second and third and hides fourth and fifth. A size of five or more matches no
		// branch, so each row keeps whatever visibility it already has.
		if (list.size() == 1) {
			rl_interested_first.setVisibility(View.VISIBLE);
			rl_interested_second.setVisibility(View.GONE);
			rl_interested_third.setVisibility(View.GONE);
			rl_interested_fourth.setVisibility(View.GONE);
			rl_interested_fifth.setVisibility(View.GONE);
		} else if (list.size() == 2) {
			rl_interested_first.setVisibility(View.VISIBLE);
			rl_interested_second.setVisibility(View.VISIBLE);
			rl_interested_third.setVisibility(View.GONE);
			rl_interested_fourth.setVisibility(View.GONE);
			rl_interested_fifth.setVisibility(View.GONE);
		} else if (list.size() == 3) {
			rl_interested_first.setVisibility(View.VISIBLE);
			rl_interested_second.setVisibility(View.VISIBLE);
			rl_interested_third.setVisibility(View.VISIBLE);
			rl_interested_fourth.setVisibility(View.GONE);
			rl_interested_fifth.setVisibility(View.GONE);

		} else if (list.size() == 4) {
			rl_interested_first.setVisibility(View.VISIBLE);
			rl_interested_second.setVisibility(View.VISIBLE);
			rl_interested_third.setVisibility(View.VISIBLE);
			rl_interested_fourth.setVisibility(View.VISIBLE);
			rl_interested_fifth.setVisibility(View.GONE);
		}

		// Each row is filled only when visible, and that doubles as the bounds check: under sizes
		// one to four a visible first row implies at least one entry, so list.get(0) is in range.
		if (rl_interested_first.getVisibility() == View.VISIBLE) {
			ImageLoaderManager.getInstance().displayImage(
					list.get(0).getAvatar_uri(),
					iv_my_follow_interested_avatar_first,
					R.drawable.default_avater);
			tv_my_follow_interested_name_first.setText(list.get(0)
					.getNickname());
			tv_my_follow_interested_distance_first.setText(list.get(0)
					.getDistance());
			// The listener captures the list itself and reads index 0 when tapped, not when bound,
			// so it uses whatever that list holds at click time; every tap sends a new request.
			ll_my_follow_interested_add_first
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The follow request for this entry's user id is built first and then
							// launched by api.start() below.
							BaseApi api = FriendApi.follow(context, list.get(0).getUser_id(),
									new SimpleHttpResponHandler<Object>() {
										@Override
										public void onlySucess() {
											super.onlySucess();
											// Only the success hook is overridden here: the row is
											// hidden before onSuccess runs, so the caller already
											// sees the updated layout; every other outcome is left
											// to SimpleHttpResponHandler's own behaviour.
											rl_interested_first
													.setVisibility(View.GONE);
											interestedCallback.onSuccess();
										}
									});
							api.start();
						}
					});
			// Runs synchronously during initView once per filled row, so a caller with three
			// suggestions receives onCompeleted three times, before any follow has been tapped.
			interestedCallback.onCompeleted();
		}
		// The second to fifth rows repeat the first row's steps with list indices 1 to 4 and their
		// own widgets; only the index and the row hidden on success differ.
		if (rl_interested_second.getVisibility() == View.VISIBLE) {
			ImageLoaderManager.getInstance().displayImage(
					list.get(1).getAvatar_uri(),
					iv_my_follow_interested_avatar_second,
					R.drawable.default_avater);
			tv_my_follow_interested_name_second.setText(list.get(1)
					.getNickname());
			tv_my_follow_interested_distance_second.setText(list.get(1)
					.getDistance());
			ll_my_follow_interested_add_second
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							BaseApi api = FriendApi.follow(context, list.get(1).getUser_id(),
									new SimpleHttpResponHandler<Object>() {
										@Override
										public void onlySucess() {
											super.onlySucess();
											rl_interested_second
													.setVisibility(View.GONE);
											interestedCallback.onSuccess();
										}
									});
							api.start();
						}
					});
			interestedCallback.onCompeleted();
		}
		if (rl_interested_third.getVisibility() == View.VISIBLE) {
			ImageLoaderManager.getInstance().displayImage(
					list.get(2).getAvatar_uri(),
					iv_my_follow_interested_avatar_third,
					R.drawable.default_avater);
			tv_my_follow_interested_name_third.setText(list.get(2)
					.getNickname());
			tv_my_follow_interested_distance_third.setText(list.get(2)
					.getDistance());
			ll_my_follow_interested_add_third
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							BaseApi api = FriendApi.follow(context, list.get(2).getUser_id(),
									new SimpleHttpResponHandler<Object>() {
										@Override
										public void onlySucess() {
											super.onlySucess();
											rl_interested_third
													.setVisibility(View.GONE);
											interestedCallback.onSuccess();
										}
									});
							api.start();
						}
					});
			interestedCallback.onCompeleted();
		}
		if (rl_interested_fourth.getVisibility() == View.VISIBLE) {
			ImageLoaderManager.getInstance().displayImage(
					list.get(3).getAvatar_uri(),
					iv_my_follow_interested_avatar_fourth,
					R.drawable.default_avater);
			tv_my_follow_interested_name_fourth.setText(list.get(3)
					.getNickname());
			tv_my_follow_interested_distance_fourth.setText(list.get(3)
					.getDistance());
			ll_my_follow_interested_add_fourth
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							BaseApi api = FriendApi.follow(context, list.get(3).getUser_id(),
									new SimpleHttpResponHandler<Object>() {
										@Override
										public void onlySucess() {
											super.onlySucess();
											rl_interested_fourth
													.setVisibility(View.GONE);
											interestedCallback.onSuccess();
										}
									});
							api.start();
						}
					});
			interestedCallback.onCompeleted();
		}
		// No size branch above sets this row VISIBLE, so it is filled only when the list has five
		// or more entries and the row was already visible; list.get(4) is then in range.
		if (rl_interested_fifth.getVisibility() == View.VISIBLE) {
			ImageLoaderManager.getInstance().displayImage(
					list.get(4).getAvatar_uri(),
					iv_my_follow_interested_avatar_fifth,
					R.drawable.default_avater);
			tv_my_follow_interested_name_fifth.setText(list.get(4)
					.getNickname());
			tv_my_follow_interested_distance_fifth.setText(list.get(4)
					.getDistance());
			ll_my_follow_interested_add_fifth
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							BaseApi api = FriendApi.follow(context, list.get(4).getUser_id(),
									new SimpleHttpResponHandler<Object>() {
										@Override
										public void onlySucess() {
											super.onlySucess();
											rl_interested_fifth
													.setVisibility(View.GONE);
											interestedCallback.onSuccess();
										}
									});
							api.start();
						}
					});
			interestedCallback.onCompeleted();
		}

	}

	/**
	 * onCompeleted fires once for each row initView fills in; onSuccess fires after a follow
	 * request succeeds and its row has been hidden.
	 */
	public interface InterestedCallback {
		public void onCompeleted();

		public void onSuccess();

	}

	/**
	 * Does no setup of its own, like the other constructors; rows are inflated and filled only
	 * when setData is called.
	 */
	public MyInterestedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
