/*
 * Shows a list with two kinds of rows: one row per MyFollowedItemModel held by the base adapter,
 * and one extra row at the end that shows up to ten MyNearByUserModel entries from a second list
 * given through setList. getCount adds that extra row only while the second list is set, and
 * getItemViewType sends every position at or past the end of the base list to it. getView inflates
 * or recycles the layout for the row's type, caches its views in a tag holder, fills them, and
 * attaches click handlers that start FriendApi.cancel or FriendApi.follow requests. When a request
 * succeeds, its handler updates the row and posts UserTransfer, and for a follow also
 * FollowTransfer, on the default EventBus.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.FriendApi;
import cn.fennenia.frame.eventbean.FollowTransfer;
import cn.fennenia.frame.eventbean.UserTransfer;
import cn.fennenia.wangqiubang.my.model.MyFollowedItemModel;
import cn.fennenia.wangqiubang.my.model.MyNearByUserModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.Logger;
import com.renrora.img.ImageLoaderManager;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Two data sources feed this adapter: the base class's item list, read through getList and
 * getItem, holds the rows of type TYPE_1, and the list field feeds the single TYPE_2 block.
 * getView only reads and binds these lists; the one change to the data happens in the cancel
 * handler, which removes the item from the base list.
 */
public class MyFollowItemAdapter extends BaseListAdapter<MyFollowedItemModel, MyFollowItemAdapter.ViewHolder> {
    /**
     * Used to inflate both layouts and passed to each FriendApi call as its context.
     */
    Activity mActivity;
    /**
     * Entries for the suggestion block, in slot order. Entry 0 fills the first slot and entry 9
     * the tenth, and entries after index 9 are never shown. When it is null, getCount leaves out
     * the extra row and getView hides all ten slots.
     */
    ArrayList<MyNearByUserModel> list;
    /**
     * View type ids must lie in 0 to getViewTypeCount() - 1, which is 0 or 1 here. TYPE_1 is the
     * followed-user row and TYPE_2 is the suggestion block.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    /**
     * Only the activity is stored here. The suggestion list stays null until setList is called, so
     * a new adapter shows only followed-user rows.
     */
    public MyFollowItemAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Only the reference is stored and no refresh is triggered, so getCount and the suggestion
     * block change only the next time the list view asks the adapter again, for example after
     * notifyDataSetChanged. The handlers read this field when a click happens, not when the row
     * was bound.
     */
    public void setList(ArrayList<MyNearByUserModel> list) {
        this.list = list;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
    }

    public class ViewHolder extends BaseListAdapter.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The extra TYPE_2 row is counted whenever list is non-null, even if it is empty. Example: 3
     * followed users and a list of 5 suggestions gives 4 rows; with list null the same data gives
     * 3.
     */
    @Override
    public int getCount() {
        if (list != null) {
            return getList().size() + 1;
        } else {
            return getList().size();
        }
    }

    /**
     * The decision rests only on the size of the base list, so it matches getCount's layout. With
     * 3 followed users, positions 0 to 2 are TYPE_1 and position 3 is TYPE_2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getList().size()) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    /**
     * Tells ListView to keep a separate recycle pool per type. Because of that, a convertView
     * passed to getView always comes from the same type as the position, which the holder casts in
     * the recycled branch rely on.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder that matches this position's type is set below; the other one stays null
        // and is never read on this call.
        normalViewHolder normalHolder = null;
        nearViewHolder nearHolder = null;
        int type = getItemViewType(position);
        // A null convertView means nothing can be reused, so the layout is inflated and each child
        // view is looked up once and kept in a holder.
        if (null == convertView) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            switch (type) {
                case TYPE_1:
                    // Passing parent with attach set to false applies the parent's layout params
                    // without adding the view to it; the list view adds the row itself.
                    convertView = inflater.inflate(R.layout.adapter_my_follow_item, parent, false);
                    normalHolder = new normalViewHolder();
                    normalHolder.iv_my_follow_avatar = (ImageView) convertView
                            .findViewById(R.id.iv_my_follow_avatar);
                    normalHolder.tv_my_follow_name = (TextView) convertView
                            .findViewById(R.id.tv_my_follow_name);
                    normalHolder.tv_my_follow_ntrp = (TextView) convertView
                            .findViewById(R.id.tv_my_follow_ntrp);
                    normalHolder.tv_my_follow_ballyears = (TextView) convertView
                            .findViewById(R.id.tv_my_follow_ballyears);
                    normalHolder.ll_my_follow_cancel = (LinearLayout) convertView
                            .findViewById(R.id.ll_my_follow_cancel);
                    // The holder is stored as the view's tag so that later calls with this view as
                    // convertView can skip the findViewById lookups.
                    convertView.setTag(normalHolder);
                    break;
                case TYPE_2:
                    // The suggestion block is one layout with ten fixed slots, each made of a
                    // container, avatar, name, NTRP text, distance text and add button. All sixty
                    // views are looked up here once.
                    convertView = inflater.inflate(R.layout.headview_interested_follow, parent, false);
                    nearHolder = new nearViewHolder();
                    nearHolder.rl_interested_first = (RelativeLayout) convertView.findViewById(R.id.rl_interested_first);
                    nearHolder.rl_interested_second = (RelativeLayout) convertView.findViewById(R.id.rl_interested_second);
                    nearHolder.rl_interested_third = (RelativeLayout) convertView.findViewById(R.id.rl_interested_third);
                    nearHolder.rl_interested_fourth = (RelativeLayout) convertView.findViewById(R.id.rl_interested_fourth);
                    nearHolder.rl_interested_fifth = (RelativeLayout) convertView.findViewById(R.id.rl_interested_fifth);
                    nearHolder.rl_interested_sixth = (RelativeLayout) convertView.findViewById(R.id.rl_interested_sixth);
                    nearHolder.rl_interested_seventh = (RelativeLayout) convertView.findViewById(R.id.rl_interested_seventh);
                    nearHolder.rl_interested_eighth = (RelativeLayout) convertView.findViewById(R.id.rl_interested_eighth);
                    nearHolder.rl_interested_ninth = (RelativeLayout) convertView.findViewById(R.id.rl_interested_ninth);
                    nearHolder.rl_interested_tenth = (RelativeLayout) convertView.findViewById(R.id.rl_interested_tenth);

                    nearHolder.tv_my_follow_interested_name_first = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_first);
                    nearHolder.tv_my_follow_interested_name_second = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_second);
                    nearHolder.tv_my_follow_interested_name_third = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_third);
                    nearHolder.tv_my_follow_interested_name_fourth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_fourth);
                    nearHolder.tv_my_follow_interested_name_fifth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_fifth);
                    nearHolder.tv_my_follow_interested_name_sixth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_sixth);
                    nearHolder.tv_my_follow_interested_name_seventh = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_seventh);
                    nearHolder.tv_my_follow_interested_name_eighth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_eighth);
                    nearHolder.tv_my_follow_interested_name_ninth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_ninth);
                    nearHolder.tv_my_follow_interested_name_tenth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_name_tenth);
                    nearHolder.tv_my_follow_interested_ntrp_first = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_first);
                    nearHolder.tv_my_follow_interested_ntrp_second = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_second);
                    nearHolder.tv_my_follow_interested_ntrp_third = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_third);
                    nearHolder.tv_my_follow_interested_ntrp_fourth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_fourth);
                    nearHolder.tv_my_follow_interested_ntrp_fifth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_fifth);
                    nearHolder.tv_my_follow_interested_ntrp_sixth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_sixth);
                    nearHolder.tv_my_follow_interested_ntrp_seventh = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_seventh);
                    nearHolder.tv_my_follow_interested_ntrp_eighth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_eighth);
                    nearHolder.tv_my_follow_interested_ntrp_ninth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_ninth);
                    nearHolder.tv_my_follow_interested_ntrp_tenth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_ntrp_tenth);
                    nearHolder.tv_my_follow_interested_distance_first = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_first);
                    nearHolder.tv_my_follow_interested_distance_second = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_second);
                    nearHolder.tv_my_follow_interested_distance_third = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_third);
                    nearHolder.tv_my_follow_interested_distance_fourth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_fourth);
                    nearHolder.tv_my_follow_interested_distance_fifth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_fifth);
                    nearHolder.tv_my_follow_interested_distance_sixth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_sixth);
                    nearHolder.tv_my_follow_interested_distance_seventh = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_seventh);
                    nearHolder.tv_my_follow_interested_distance_eighth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_eighth);
                    nearHolder.tv_my_follow_interested_distance_ninth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_ninth);
                    nearHolder.tv_my_follow_interested_distance_tenth = (TextView) convertView.findViewById(R.id.tv_my_follow_interested_distance_tenth);

                    nearHolder.iv_my_follow_interested_avatar_first = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_first);
                    nearHolder.iv_my_follow_interested_avatar_second = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_second);
                    nearHolder.iv_my_follow_interested_avatar_third = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_third);
                    nearHolder.iv_my_follow_interested_avatar_fourth = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_fourth);
                    nearHolder.iv_my_follow_interested_avatar_fifth = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_fifth);
                    nearHolder.iv_my_follow_interested_avatar_sixth = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_sixth);
                    nearHolder.iv_my_follow_interested_avatar_seventh = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_seventh);
                    nearHolder.iv_my_follow_interested_avatar_eighth = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_eighth);
                    nearHolder.iv_my_follow_interested_avatar_ninth = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_ninth);
                    nearHolder.iv_my_follow_interested_avatar_tenth = (ImageView) convertView.findViewById(R.id.iv_my_follow_interested_avatar_tenth);
                    nearHolder.ll_my_follow_interested_add_first = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_first);
                    nearHolder.ll_my_follow_interested_add_second = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_second);
                    nearHolder.ll_my_follow_interested_add_third = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_third);
                    nearHolder.ll_my_follow_interested_add_fourth = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_fourth);
                    nearHolder.ll_my_follow_interested_add_fifth = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_fifth);
                    nearHolder.ll_my_follow_interested_add_sixth = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_sixth);
                    nearHolder.ll_my_follow_interested_add_seventh = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_seventh);
                    nearHolder.ll_my_follow_interested_add_eighth = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_eighth);
                    nearHolder.ll_my_follow_interested_add_ninth = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_ninth);
                    nearHolder.ll_my_follow_interested_add_tenth = (LinearLayout) convertView.findViewById(R.id.ll_my_follow_interested_add_tenth);
                    // The tag holds a nearViewHolder, which only the TYPE_2 branch of the recycled
                    // path reads back.
                    convertView.setTag(nearHolder);
                    break;
            }
        } else {
            // Recycled path: the cast is valid only because ListView returns views from the pool
            // for the same type, as set up by getViewTypeCount.
            switch (type) {
                case TYPE_1:
                    normalHolder = (normalViewHolder) convertView.getTag();
                    break;
                case TYPE_2:
                    nearHolder = (nearViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_1:
                // getItem is given the list-view position directly; this is valid because TYPE_1
                // positions are exactly the indices of the base list.
                final MyFollowedItemModel item = getItem(position);
                normalHolder.tv_my_follow_name.setText(item.getNickname());
                // The label is set first and then replaced when the value has no decimal point.
                // Example: "4" becomes "NTRP4.0" and "3.5" stays "NTRP3.5".
                normalHolder.tv_my_follow_ntrp.setText("NTRP" + item.getNtrp());
                if (!item.getNtrp().contains(".")) {
                    normalHolder.tv_my_follow_ntrp.setText("NTRP" + item.getNtrp() + ".0");
                }
                // The ball-years view is hidden on every bind, so a recycled row never shows it.
                normalHolder.tv_my_follow_ballyears.setVisibility(View.GONE);
                // A gender of "0" selects the default_avater_female placeholder; any other value
                // uses default_avater. Both calls pass the same image URI and the same trailing
                // argument.
                if (item.getGender().equals("0")) {
                    ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(), normalHolder.iv_my_follow_avatar,
                            R.drawable.default_avater_female, 180);
                } else {
                    Logger.e("avatar:" + item.getAvatar_uri());
                    ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(), normalHolder.iv_my_follow_avatar,
                            R.drawable.default_avater, 180);
                }
                // A new listener is set on every bind and replaces the old one, so a recycled row
                // always cancels the user it is showing now. The item captured here is the model
                // at this position when the row was bound.
                normalHolder.ll_my_follow_cancel.setOnClickListener((v) -> {
                    SimpleHttpResponHandler<Object> responseHanlder = new SimpleHttpResponHandler<Object>() {
                        @Override
                        public void onlySucess() {
                            super.onlySucess();
                            // Removes the row holding this user at its current index, posts
                            // UserTransfer, and only then refreshes.
                            int currentPos = getList().indexOf(item);
                            // A negative index means the item is no longer in the list, for
                            // example after a second success for the same row, so nothing is
                            // removed and the event and refresh still go out.
                            if (currentPos >= 0) {
                                MyFollowItemAdapter.this.remove(currentPos);
                            }
                            EventBus.getDefault().post(new UserTransfer());
                            MyFollowItemAdapter.this.notifyDataSetChanged();
                        }
                    };
                    // FriendApi.cancel only builds the request with the captured user id; start
                    // sends it. The list and the view change only inside onlySucess, so a failed
                    // request leaves the row in place.
                    BaseApi api = FriendApi.cancel(mActivity, item.getUser_id(), responseHanlder);
                    api.start();
                });
                break;

            case TYPE_2:
                // Collects the ten slot containers in slot order, so index i in this list matches
                // entry i of the list field in the visibility loop below.
                ArrayList<RelativeLayout> itemList = new ArrayList<>();
                itemList.add(nearHolder.rl_interested_first);
                itemList.add(nearHolder.rl_interested_second);
                itemList.add(nearHolder.rl_interested_third);
                itemList.add(nearHolder.rl_interested_fourth);
                itemList.add(nearHolder.rl_interested_fifth);
                itemList.add(nearHolder.rl_interested_sixth);
                itemList.add(nearHolder.rl_interested_seventh);
                itemList.add(nearHolder.rl_interested_eighth);
                itemList.add(nearHolder.rl_interested_ninth);
                itemList.add(nearHolder.rl_interested_tenth);
                // With no suggestion list, every slot is hidden. Each per-slot block below is then
                // skipped, because each one runs only when its container is visible.
                if (list == null){
                    for (RelativeLayout layout : itemList) {
                        layout.setVisibility(View.GONE);
                    }
                } else {
                    // A recycled block may hold slots hidden by an earlier add, so each slot is
                    // shown again when the list fills it.
                    for (int i = 0; i < itemList.size(); i++) {
                        itemList.get(i).setVisibility(i >= list.size() ? View.GONE : View.VISIBLE);
                    }
                }
                // A lambda can only capture locals that are effectively final, and nearHolder is
                // assigned in several branches, so this final copy is what the add handlers
                // capture.
                final nearViewHolder finalNearHolder = nearHolder;
                // The visibility set by the loop above is used here as a bounds check: slot 0 is
                // visible only when the list is non-null and has at least one entry, so
                // list.get(0) cannot go out of range.
                if (nearHolder.rl_interested_first.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(0).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_first,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_first.setText(list.get(0).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_first.setText("NTRP" + list.get(0).getNtrp());
                    // This null check guards only the contains call. The text set just above still
                    // shows "NTRPnull" when the value is null. Example: "3" becomes "NTRP3.0".
                    if (list.get(0).getNtrp() != null && !list.get(0).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_first.setText("NTRP" + list.get(0).getNtrp() + ".0");
                    }
                    // The distance string is parsed as a whole number; a non-numeric or decimal
                    // string makes Integer.valueOf throw NumberFormatException, which aborts this
                    // getView call.
                    int distance = Integer.valueOf(list.get(0).getDistance());
                    // Below 1000 the integer is shown with the meter suffix, for example 850 gives
                    // "850米".
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_first.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        // From 1000 up the value is multiplied by 0.001 and formatted to two
                        // places with the kilometer suffix: 1500 gives 1.5 and then "1.50公里".
                        // String.format uses the default locale, so the decimal separator follows
                        // the device settings.
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_first.setText(String.format("%.2f", disKm) + "公里");
                    }
                    // The add handler reads list.get(0) when the click happens, through the list
                    // field. If setList replaces the list between bind and click, the id sent
                    // comes from the new list's first entry.
                    nearHolder.ll_my_follow_interested_add_first.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                // Only the slot's visibility changes; the entry stays in the list.
                                // The next bind of this block therefore shows the slot again for
                                // as long as that entry remains at index 0.
                                finalNearHolder.rl_interested_first.setVisibility(View.GONE);
                                // Both events are posted on success: FollowTransfer first, then
                                // UserTransfer.
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        // The user id is read through list at click time, as the note on this
                        // slot's listener explains; start sends the request, and the slot changes
                        // only if onlySucess runs.
                        BaseApi api = FriendApi.follow(mActivity, list.get(0).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Slot 2 repeats slot 1's steps for list index 1. It is visible only when the list
                // has at least two entries, which keeps list.get(1) in range.
                if (nearHolder.rl_interested_second.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(1).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_second,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_second.setText(list.get(1).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_second.setText("NTRP" + list.get(1).getNtrp());
                    if (list.get(1).getNtrp() != null && !list.get(1).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_second.setText("NTRP" + list.get(1).getNtrp() + ".0");
                    }
                    int distance = Integer.valueOf(list.get(1).getDistance());
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_second.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_second.setText(String.format("%.2f", disKm) + "公里");
                    }
                    // Like slot 1, this handler reads index 1 from the current list field when
                    // clicked and hides only the second container.
                    nearHolder.ll_my_follow_interested_add_second.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                finalNearHolder.rl_interested_second.setVisibility(View.GONE);
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        BaseApi api = FriendApi.follow(mActivity, list.get(1).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Slot 3 binds list index 2 and is visible only when the list holds three or more
                // entries.
                if (nearHolder.rl_interested_third.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(2).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_third,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_third.setText(list.get(2).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_third.setText("NTRP" + list.get(2).getNtrp());
                    if (list.get(2).getNtrp() != null && !list.get(2).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_third.setText("NTRP" + list.get(2).getNtrp() + ".0");
                    }
                    int distance = Integer.valueOf(list.get(2).getDistance());
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_third.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_third.setText(String.format("%.2f", disKm) + "公里");
                    }
                    // On success the third container is hidden and the same two events are posted;
                    // the entry stays at index 2 of the list.
                    nearHolder.ll_my_follow_interested_add_third.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                finalNearHolder.rl_interested_third.setVisibility(View.GONE);
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        BaseApi api = FriendApi.follow(mActivity, list.get(2).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Slot 4 binds list index 3 and is visible only when the list holds four or more
                // entries.
                if (nearHolder.rl_interested_fourth.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(3).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_fourth,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_fourth.setText(list.get(3).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_fourth.setText("NTRP" + list.get(3).getNtrp());
                    if (list.get(3).getNtrp() != null && !list.get(3).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_fourth.setText("NTRP" + list.get(3).getNtrp() + ".0");
                    }
                    // The same meter/kilometer split as slot 1 applies: for example, 999 gives
                    // "999米" and 1000 gives "1.00公里".
                    int distance = Integer.valueOf(list.get(3).getDistance());
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_fourth.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_fourth.setText(String.format("%.2f", disKm) + "公里");
                    }
                    nearHolder.ll_my_follow_interested_add_fourth.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                finalNearHolder.rl_interested_fourth.setVisibility(View.GONE);
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        BaseApi api = FriendApi.follow(mActivity, list.get(3).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Slot 5 binds list index 4 and is visible only when the list holds five or more
                // entries.
                if (nearHolder.rl_interested_fifth.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(4).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_fifth,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_fifth.setText(list.get(4).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_fifth.setText("NTRP" + list.get(4).getNtrp());
                    if (list.get(4).getNtrp() != null && !list.get(4).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_fifth.setText("NTRP" + list.get(4).getNtrp() + ".0");
                    }
                    int distance = Integer.valueOf(list.get(4).getDistance());
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_fifth.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_fifth.setText(String.format("%.2f", disKm) + "公里");
                    }
                    // The handler reads list.get(4) when clicked, so it follows whatever list
                    // setList last stored.
                    nearHolder.ll_my_follow_interested_add_fifth.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                finalNearHolder.rl_interested_fifth.setVisibility(View.GONE);
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        BaseApi api = FriendApi.follow(mActivity, list.get(4).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Slot 6 binds list index 5 and is visible only when the list holds six or more
                // entries.
                if (nearHolder.rl_interested_sixth.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(5).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_sixth,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_sixth.setText(list.get(5).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_sixth.setText("NTRP" + list.get(5).getNtrp());
                    if (list.get(5).getNtrp() != null && !list.get(5).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_sixth.setText("NTRP" + list.get(5).getNtrp() + ".0");
                    }
                    int distance = Integer.valueOf(list.get(5).getDistance());
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_sixth.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_sixth.setText(String.format("%.2f", disKm) + "公里");
                    }
                    nearHolder.ll_my_follow_interested_add_sixth.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                finalNearHolder.rl_interested_sixth.setVisibility(View.GONE);
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        BaseApi api = FriendApi.follow(mActivity, list.get(5).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Slot 7 binds list index 6 and is visible only when the list holds seven or more
                // entries.
                if (nearHolder.rl_interested_seventh.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(6).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_seventh,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_seventh.setText(list.get(6).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_seventh.setText("NTRP" + list.get(6).getNtrp());
                    if (list.get(6).getNtrp() != null && !list.get(6).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_seventh.setText("NTRP" + list.get(6).getNtrp() + ".0");
                    }
                    int distance = Integer.valueOf(list.get(6).getDistance());
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_seventh.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_seventh.setText(String.format("%.2f", disKm) + "公里");
                    }
                    nearHolder.ll_my_follow_interested_add_seventh.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                finalNearHolder.rl_interested_seventh.setVisibility(View.GONE);
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        BaseApi api = FriendApi.follow(mActivity, list.get(6).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Slot 8 binds list index 7 and is visible only when the list holds eight or more
                // entries.
                if (nearHolder.rl_interested_eighth.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(7).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_eighth,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_eighth.setText(list.get(7).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_eighth.setText("NTRP" + list.get(7).getNtrp());
                    if (list.get(7).getNtrp() != null && !list.get(7).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_eighth.setText("NTRP" + list.get(7).getNtrp() + ".0");
                    }
                    int distance = Integer.valueOf(list.get(7).getDistance());
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_eighth.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_eighth.setText(String.format("%.2f", disKm) + "公里");
                    }
                    nearHolder.ll_my_follow_interested_add_eighth.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                finalNearHolder.rl_interested_eighth.setVisibility(View.GONE);
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        BaseApi api = FriendApi.follow(mActivity, list.get(7).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Slot 9 binds list index 8 and is visible only when the list holds nine or more
                // entries.
                if (nearHolder.rl_interested_ninth.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(8).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_ninth,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_ninth.setText(list.get(8).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_ninth.setText("NTRP" + list.get(8).getNtrp());
                    if (list.get(8).getNtrp() != null && !list.get(8).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_ninth.setText("NTRP" + list.get(8).getNtrp() + ".0");
                    }
                    int distance = Integer.valueOf(list.get(8).getDistance());
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_ninth.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_ninth.setText(String.format("%.2f", disKm) + "公里");
                    }
                    nearHolder.ll_my_follow_interested_add_ninth.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                finalNearHolder.rl_interested_ninth.setVisibility(View.GONE);
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        BaseApi api = FriendApi.follow(mActivity, list.get(8).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Slot 10 binds list index 9, the last one shown; entries from index 10 on have no
                // slot and never appear.
                if (nearHolder.rl_interested_tenth.getVisibility() == View.VISIBLE) {
                    ImageLoaderManager.getInstance().displayImage(list.get(9).getAvatar_uri(), nearHolder.iv_my_follow_interested_avatar_tenth,
                            R.drawable.default_avater, 180);
                    nearHolder.tv_my_follow_interested_name_tenth.setText(list.get(9).getNickname());
                    nearHolder.tv_my_follow_interested_ntrp_tenth.setText("NTRP" + list.get(9).getNtrp());
                    if (list.get(9).getNtrp() != null && !list.get(9).getNtrp().contains(".")) {
                        nearHolder.tv_my_follow_interested_ntrp_tenth.setText("NTRP" + list.get(9).getNtrp() + ".0");
                    }
                    int distance = Integer.valueOf(list.get(9).getDistance());
                    if (distance < 1000) {
                        nearHolder.tv_my_follow_interested_distance_tenth.setText(distance + "米");
                    }
                    if (distance >= 1000) {
                        double disKm = ((double) distance) * 0.001;
                        nearHolder.tv_my_follow_interested_distance_tenth.setText(String.format("%.2f", disKm) + "公里");
                    }
                    // Like the other nine handlers, it hides only its own container, so the slots
                    // after it keep their places and do not shift up.
                    nearHolder.ll_my_follow_interested_add_tenth.setOnClickListener((v) -> {
                        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                finalNearHolder.rl_interested_tenth.setVisibility(View.GONE);
                                EventBus.getDefault().post(new FollowTransfer());
                                EventBus.getDefault().post(new UserTransfer());
                            }
                        };
                        BaseApi api = FriendApi.follow(mActivity, list.get(9).getUser_id(), responseHandler);
                        api.start();
                    });
                }
                // Every TYPE_2 branch ends here without changing list or the base items; only slot
                // visibility and listeners differ from the previous bind.
                break;
        }
        // The returned view is the same one that will come back as convertView later, with its
        // holder still in the tag.
        return convertView;
    }

    /**
     * Cached child views of a followed-user row, filled once at inflation and read on every bind
     * of that view.
     */
    public class normalViewHolder {
        ImageView iv_my_follow_avatar;
        TextView tv_my_follow_name;
        TextView tv_my_follow_ntrp;
        TextView tv_my_follow_ballyears;
        LinearLayout ll_my_follow_cancel;
    }

    /**
     * Cached child views of the suggestion block. The ten slots are separate named fields rather
     * than arrays, so the per-slot binding in getView lists each slot explicitly.
     */
    public class nearViewHolder {
        /**
         * The slot containers. Their visibility decides which slots getView fills, and a
         * successful add hides one of them.
         */
        RelativeLayout rl_interested_first, rl_interested_second, rl_interested_third, rl_interested_fourth,
                rl_interested_fifth, rl_interested_sixth, rl_interested_seventh, rl_interested_eighth,
                rl_interested_ninth, rl_interested_tenth;
        /**
         * Name labels for slots one to ten, in the same order as the containers.
         */
        TextView tv_my_follow_interested_name_first, tv_my_follow_interested_name_second, tv_my_follow_interested_name_third,
                tv_my_follow_interested_name_fourth, tv_my_follow_interested_name_fifth, tv_my_follow_interested_name_sixth,
                tv_my_follow_interested_name_seventh, tv_my_follow_interested_name_eighth, tv_my_follow_interested_name_ninth,
                tv_my_follow_interested_name_tenth;
        /**
         * NTRP labels, filled with the "NTRP" prefix and a ".0" suffix when the value has no
         * decimal point.
         */
        TextView tv_my_follow_interested_ntrp_first, tv_my_follow_interested_ntrp_second, tv_my_follow_interested_ntrp_third,
                tv_my_follow_interested_ntrp_fourth, tv_my_follow_interested_ntrp_fifth, tv_my_follow_interested_ntrp_sixth,
                tv_my_follow_interested_ntrp_seventh, tv_my_follow_interested_ntrp_eighth, tv_my_follow_interested_ntrp_ninth,
                tv_my_follow_interested_ntrp_tenth;
        /**
         * Distance labels, showing meters below 1000 and kilometers to two decimals from 1000 up.
         */
        TextView tv_my_follow_interested_distance_first, tv_my_follow_interested_distance_second, tv_my_follow_interested_distance_third,
                tv_my_follow_interested_distance_fourth, tv_my_follow_interested_distance_fifth, tv_my_follow_interested_distance_sixth,
                tv_my_follow_interested_distance_seventh, tv_my_follow_interested_distance_eighth, tv_my_follow_interested_distance_ninth,
                tv_my_follow_interested_distance_tenth;
        /**
         * Avatar views. Every slot uses the default_avater placeholder, unlike followed-user rows,
         * which pick the placeholder by gender.
         */
        ImageView iv_my_follow_interested_avatar_first, iv_my_follow_interested_avatar_second, iv_my_follow_interested_avatar_third,
                iv_my_follow_interested_avatar_fourth, iv_my_follow_interested_avatar_fifth, iv_my_follow_interested_avatar_sixth,
                iv_my_follow_interested_avatar_seventh, iv_my_follow_interested_avatar_eighth, iv_my_follow_interested_avatar_ninth,
                iv_my_follow_interested_avatar_tenth;
        /**
         * Add buttons. getView replaces each button's listener on every bind of a visible slot; a
         * hidden slot keeps its last listener, but its container is not visible while it stays
         * hidden.
         */
        LinearLayout ll_my_follow_interested_add_first, ll_my_follow_interested_add_second, ll_my_follow_interested_add_third,
                ll_my_follow_interested_add_fourth, ll_my_follow_interested_add_fifth, ll_my_follow_interested_add_sixth,
                ll_my_follow_interested_add_seventh, ll_my_follow_interested_add_eighth, ll_my_follow_interested_add_ninth,
                ll_my_follow_interested_add_tenth;
    }
}
