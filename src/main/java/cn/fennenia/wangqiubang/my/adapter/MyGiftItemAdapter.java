/*
 * Shows a list of received gifts, one row each. A row shows the sender's avatar and nickname, the
 * gift image, the message, how long ago the reward was given and an optional picture.
 * `BaseListAdapter` asks `onCreateViewHolder` for a holder and then `onBindViewHolder` for each
 * position. Binding pulls the item by position and copies its fields into the holder's views. The
 * activity passed to the constructor is used both as Glide's context and to launch
 * `ShowDetailActivity` with the item's show id when the row is tapped.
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

import cn.fennenia.wangqiubang.my.model.MyShowMessageGiftModel;
import cn.fennenia.wangqiubang.tennisshow.activity.ShowDetailActivity;
import cn.fennenia.wqb.R;

import com.bumptech.glide.Glide;
import com.litesuits.common.assist.Check;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.utils.DateUtils;

public class MyGiftItemAdapter extends BaseListAdapter<MyShowMessageGiftModel, MyGiftItemAdapter.ViewHolder>{

    /**
     * Kept for the adapter's whole life; Glide requests made with it follow this activity's
     * lifecycle, and row clicks start activities from it.
     */
    Activity mActivity;

    public MyGiftItemAdapter(Activity a){
        mActivity = a;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but `attachToRoot` false gives the row the parent's layout
        // params while leaving attachment to the list.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_gift_item,parent,false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        final MyShowMessageGiftModel item = getItem(position);

        ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(),holder.iv_my_gift_avatar,R.drawable.default_avater,180);
        ImageLoaderManager.getInstance().displayImage(item.getGift_uri(), holder.iv_my_gift_detail);
        holder.tv_my_gift_name.setText(item.getNickname());
        holder.tv_my_gift_time.setText(DateUtils.timeDifference(item.getReward_time()));
        holder.tv_my_gift_detail.setText(item.getMessage());

        // Only the first uri of the array is loaded into the picture view, cropped to fill it,
        // with a placeholder while loading and a fallback drawable on error.
        if (!Check.isEmpty(item.getUri())){
            Glide.with(mActivity).load(item.getUri()[0]).centerCrop().placeholder(R.drawable.white).crossFade().error(R.drawable.activity_my_setting_about_logo).into(holder.iv_my_gift_pic);
        } else {
            // Holders are reused, so the previous item's pending request is cancelled and its
            // drawable removed; otherwise a late load or the old picture could appear in a row
            // whose item has none.
            Glide.clear(holder.iv_my_gift_pic);
            holder.iv_my_gift_pic.setImageDrawable(null);
        }

        // The listener is replaced on every bind so it captures the current `item`; a reused row
        // then opens the show for the item it now displays.
        holder.rl_my_gift_item.setOnClickListener((v)->{
            Intent intent = new Intent(mActivity, ShowDetailActivity.class);
            intent.putExtra("id",item.getShow_id());
            mActivity.startActivity(intent);
        });

    }

    public class ViewHolder extends BaseListAdapter.ViewHolder{
        //item
        @InjectView(R.id.rl_my_gift_item)
        RelativeLayout rl_my_gift_item;
        //头像
        @InjectView(R.id.iv_my_gift_avatar)
        ImageView iv_my_gift_avatar;
        //名字
        @InjectView(R.id.tv_my_gift_name)
        TextView tv_my_gift_name;
        //详细
        @InjectView(R.id.tv_my_gift_detail)
        TextView tv_my_gift_detail;
        //详细图案
        @InjectView(R.id.iv_my_gift_detail)
        ImageView iv_my_gift_detail;
        //时间
        @InjectView(R.id.tv_my_gift_time)
        TextView tv_my_gift_time;
        //图片
        @InjectView(R.id.iv_my_gift_pic)
        ImageView iv_my_gift_pic;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
