/*
 * Fills a follow-list row from a FriendItemModel and lets the user follow or unfollow that person.
 * An is_follow of "1" shows a mutual-follow label and wires the button to FriendApi.cancel. An
 * is_follow of "0" shows a follow label and wires the button to FriendApi.follow. On success the
 * handler restyles the row, flips is_follow on the model and posts a UserTransfer on the default
 * EventBus for other subscribers. The model is the state that matters: the next bind reads
 * is_follow again and wires the opposite action.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.FriendApi;
import cn.fennenia.frame.eventbean.UserTransfer;
import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

public class MyFansItemAdapter extends BaseListAdapter<FriendItemModel, MyFansItemAdapter.ViewHolder> {

    /**
     * Context handed to each FriendApi request.
     */
    Activity mActivity;

    public MyFansItemAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_follow_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final FriendItemModel item = getItem(position);

        viewHolder.tv_my_follow_name.setText(item.getNickname());

        // A whole-number rating gets ".0" appended. For example, "4" shows as "NTRP4.0", while
        // "3.5" stays "NTRP3.5". A null ntrp throws at the contains check.
        viewHolder.tv_my_follow_ntrp.setText("NTRP" + item.getNtrp());
        if (!item.getNtrp().contains(".")) {
            viewHolder.tv_my_follow_ntrp.setText("NTRP" + item.getNtrp() + ".0");
        }
        // Years of play are hidden for every row in this adapter.
        viewHolder.tv_my_follow_ballyears.setVisibility(View.GONE);
        // Only "0" selects the female placeholder avatar, and any other value selects the default
        // one. A null gender throws here.
        if (item.getGender().equals("0")) {
            ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(),
                    viewHolder.iv_my_follow_avatar,
                    R.drawable.default_avater_female,
                    180);
        } else {
            ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(),
                    viewHolder.iv_my_follow_avatar,
                    R.drawable.default_avater,
                    180);
        }

        // Only "1" and "0" are handled. For any other value neither block runs, and the status
        // views and click listener keep whatever the recycled row last set.
        if (item.getIs_follow().equals("1")) {
            viewHolder.iv_my_follow_status.setImageResource(R.drawable.activity_my_fans_each_other);
            viewHolder.tv_my_follow_status.setTextColor(Color.parseColor("#ff9b25"));
            viewHolder.tv_my_follow_status.setText("互相关注");
            //取消关注
            viewHolder.ll_my_follow_cancel.setOnClickListener(v -> {
                SimpleHttpResponHandler simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
                    @Override
                    public void onlySucess() {
                        super.onlySucess();
                        viewHolder.iv_my_follow_status.setImageResource(R.drawable.activity_my_fans_each_other);
                        // The orange "mutual" colour and text switch to the blue "follow" colour
                        // and text.
                        viewHolder.tv_my_follow_status.setTextColor(Color.parseColor("#3492e9"));
                        viewHolder.tv_my_follow_status.setText("关注");
                        // Flipping the model makes the next bind take the "0" branch and wire the
                        // follow action. notifyDataSetInvalidated then asks the list to redraw
                        // from the models.
                        item.setIs_follow("0");
                        notifyDataSetInvalidated();
                        EventBus.getDefault().post(new UserTransfer());
                    }
                };

                // Appending "" turns the id into a String whatever its type; a null id would
                // become "null".
                BaseApi baseApi = FriendApi.cancel(mActivity, item.getUser_id() + "", simpleHttpResponHandler);
                baseApi.start();
            });
        }
        // A separate if, not an else. The first block changes is_follow only later, inside a
        // response, so at most one block runs per bind.
        if (item.getIs_follow().equals("0")) {
            viewHolder.iv_my_follow_status.setImageResource(R.drawable.activity_my_follow_fans_add);
            viewHolder.tv_my_follow_status.setTextColor(Color.parseColor("#3492e9"));
            viewHolder.tv_my_follow_status.setText("关注");
            //关注
            viewHolder.ll_my_follow_cancel.setOnClickListener(v -> {
                SimpleHttpResponHandler simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
                    @Override
                    public void onlySucess() {
                        super.onlySucess();
                        viewHolder.iv_my_follow_status.setImageResource(R.drawable.activity_my_fans_each_other);
                        viewHolder.tv_my_follow_status.setTextColor(Color.parseColor("#ff9b25"));
                        viewHolder.tv_my_follow_status.setText("互相关注");
                        // Marks the pair as mutual, so the next bind wires the cancel action
                        // instead.
                        item.setIs_follow("1");
                        notifyDataSetInvalidated();
                        EventBus.getDefault().post(new UserTransfer());
                    }

                };
                BaseApi baseApi = FriendApi.follow(mActivity, item.getUser_id() + "", simpleHttpResponHandler);
                baseApi.start();
            });
        }
    }

    /**
     * The annotated ids must exist in adapter_my_follow_item, or the injector fails when the row
     * is created.
     */
    public class ViewHolder extends BaseListAdapter.ViewHolder {
        @InjectView(R.id.iv_my_follow_avatar)
        ImageView iv_my_follow_avatar;
        @InjectView(R.id.tv_my_follow_name)
        TextView tv_my_follow_name;
        @InjectView(R.id.tv_my_follow_ntrp)
        TextView tv_my_follow_ntrp;
        @InjectView(R.id.tv_my_follow_ballyears)
        TextView tv_my_follow_ballyears;
        @InjectView(R.id.ll_my_follow_cancel)
        LinearLayout ll_my_follow_cancel;
        @InjectView(R.id.iv_my_follow_status)
        ImageView iv_my_follow_status;
        @InjectView(R.id.tv_my_follow_status)
        TextView tv_my_follow_status;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
