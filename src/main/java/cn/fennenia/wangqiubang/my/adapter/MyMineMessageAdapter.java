/*
 * Shows a list of message rows about the user's shows. Each row has the sender's avatar, a
 * combined "nickname | NTRP" label, the message text and a relative time. `BaseListAdapter`
 * creates holders from the row layout and binds each position's item into them. Tapping a row
 * opens `ShowDetailActivity` for the item's show id, using the activity passed to the constructor.
 * The holder also has a detail image view that this binding does not write.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.wangqiubang.my.model.MyShowMessageCommentModel;
import cn.fennenia.wangqiubang.tennisshow.activity.ShowDetailActivity;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.utils.DateUtils;

public class MyMineMessageAdapter extends BaseListAdapter<MyShowMessageCommentModel, MyMineMessageAdapter.ViewHolder> {

    Activity mActivity;

    public MyMineMessageAdapter(Activity a){
        mActivity = a;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_mine_message,parent,false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        final MyShowMessageCommentModel item = getItem(position);

        ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(),holder.iv_my_mine_message_avatar,R.drawable.default_avater,180);
        // Example: nickname "Li" and NTRP "3.5" give "Li | NTRP3.5"; the check below may overwrite
        // this text.
        holder.tv_my_mine_message_name_and_ntrp.setText(item.getNickname() + " | NTRP" + item.getNtrp());
        // NTRP values without a decimal point are padded, so "3" becomes "Li | NTRP3.0" while
        // "3.5" is left unchanged. `getNtrp` must not return null, since `contains` is called on
        // it.
        if (!item.getNtrp().contains(".")){
            holder.tv_my_mine_message_name_and_ntrp.setText(item.getNickname() + " | NTRP" + item.getNtrp() + ".0");
        }
        holder.tv_my_mine_message_time.setText(DateUtils.timeDifference(item.getReward_time()));
        holder.tv_my_mine_message_action.setText(item.getMessage());

        // Rows whose show id is empty have their click listener cleared.
        if (!Check.isEmpty(item.getShow_id())){
            // Recreated on each bind so the intent carries the show id of the item now in this
            // row.
            holder.rl_my_mine_message_item.setOnClickListener((v)->{
                Intent intent = new Intent(mActivity, ShowDetailActivity.class);
                intent.putExtra("id",item.getShow_id());
                mActivity.startActivity(intent);
            });
        } else {
            // Without this, a reused holder would keep the previous item's listener and open that
            // item's show.
            holder.rl_my_mine_message_item.setOnClickListener(null);
        }
    }

    public class ViewHolder extends BaseListAdapter.ViewHolder{
        //item
        @InjectView(R.id.rl_my_mine_message_item)
        RelativeLayout rl_my_mine_message_item;
        //头像
        @InjectView(R.id.iv_my_mine_message_avatar)
        ImageView iv_my_mine_message_avatar;
        //名字
        @InjectView(R.id.tv_my_mine_message_name_and_ntrp)
        TextView tv_my_mine_message_name_and_ntrp;
        //事件
        @InjectView(R.id.tv_my_mine_message_action)
        TextView tv_my_mine_message_action;
        //时间
        @InjectView(R.id.tv_my_mine_message_time)
        TextView tv_my_mine_message_time;
        //图片
        @InjectView(R.id.iv_my_mine_message_detail)
        ImageView iv_my_mine_message_detail;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
