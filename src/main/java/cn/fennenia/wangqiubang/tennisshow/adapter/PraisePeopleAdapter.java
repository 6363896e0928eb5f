/*
 * Lists the users who liked a post. Each row shows the LikeItemModel's nickname and avatar, and
 * tapping the avatar passes that user's id to ImageUtil.userBrower. The row's follow views are
 * handed to ShowInfoHandle. When ShowInfoHandle reports a new follow state, the adapter writes it
 * into every list entry for the same user and rebinds the whole list, so all rows match the model.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.wangqiubang.tennisshow.handle.ShowInfoHandle;
import cn.fennenia.wangqiubang.tennisshow.model.LikeItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;

/**
 * 显示 赞 列表adapter。
 */
public class PraisePeopleAdapter extends BaseListAdapter<LikeItemModel, PraisePeopleAdapter.ViewHolder> {

    Activity activity;

    public PraisePeopleAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_label_user, viewGroup, false);
        return new ViewHolder(inflateView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int i) {
        final LikeItemModel item = getItem(i);
        viewHolder.txtName.setText(item.getNickname());
        ImageLoaderManager.getInstance().displayImage(item.getUri(), viewHolder.imgAvatar, R.drawable.default_avater,
                180);
        // The listener is replaced on every bind, so a recycled row opens the user of its current
        // item, which is captured as final above.
        viewHolder.imgAvatar.setOnClickListener(view -> {
            ImageUtil.userBrower(activity, item.getUser_id());
        });
        changeFollowState(viewHolder, item);
    }

    /**
     * 改变 打开关注状态。
     */
    void changeFollowState(ViewHolder viewHolder, final LikeItemModel item) {
        // A new ShowInfoHandle is made on each bind and given the follow views, the current
        // is_followed value and the user id. Its Call hands back the resulting is_followed string.
        ShowInfoHandle showInfoHandle = new ShowInfoHandle(activity);
        showInfoHandle.changeFollowState(viewHolder.imgFollow, viewHolder.txtFollow, viewHolder.btnFollow, item.getIs_followed(), item.getUser_id(), new ShowInfoHandle.Call() {
            @Override
            public void callBack(String is_followed) {
                // The same user can appear in several entries, so every entry with a matching user
                // id is updated, not just this item. An exception while comparing, such as this
                // item's user id being null, is ignored for that entry, and the loop goes on.
                for (LikeItemModel itemModel : getList()) {
                    try {
                        if (item.getUser_id().equals(itemModel.getUser_id())) {
                            itemModel.setIs_followed(is_followed);
                        }
                    } catch (Exception e) {
                    }
                }
                // Rebinding all rows makes each follow button show the is_followed value just
                // stored.
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
        View itemView;
        @InjectView(R.id.img_avatar)
        ImageView imgAvatar;
        @InjectView(R.id.txt_name)
        TextView txtName;
        @InjectView(R.id.img_follow)
        ImageView imgFollow;
        @InjectView(R.id.txt_follow)
        TextView txtFollow;
        @InjectView(R.id.btn_follow)
        LinearLayout btnFollow;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
