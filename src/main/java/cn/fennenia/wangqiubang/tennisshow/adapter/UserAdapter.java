/*
 * Shows users found by a search, each row with nickname, avatar and follow controls. Binding fills
 * the text and image and passes the user id to ImageUtil.userBrower on an avatar tap. It also
 * hands the three follow views to ShowInfoHandle. When that handle reports a new follow state, the
 * adapter writes it into every list entry with the same user id and redraws the whole list.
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
import cn.fennenia.wangqiubang.tennisshow.model.ShowKeySearchModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;

public class UserAdapter extends BaseListAdapter<ShowKeySearchModel.SearcUserListBean, UserAdapter.ViewHolder> {

    /**
     * Context for the follow handle and the avatar tap, held for the adapter's lifetime.
     */
    Activity activity;

    public UserAdapter(Activity _activity) {
        super();
        this.activity = _activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_label_user, parent, false);
        return new ViewHolder(header);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        final ShowKeySearchModel.SearcUserListBean item = getItem(position);

        viewHolder.txtName.setText(item.getNickname());
        ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(), viewHolder.imgAvatar, R.drawable.default_avater, 180);

        // 设置关注状态
        changeFollowState(viewHolder, item);

        viewHolder.imgAvatar.setOnClickListener(v -> {
            ImageUtil.userBrower(activity, item.getUser_id());
        });
    }


    /**
     * Creates a fresh ShowInfoHandle on every bind, so a recycled row gets a handle built for its
     * current item. The callback applies the new state by user id rather than to item alone, so if
     * one user appears in several entries all copies agree.
     */
    void changeFollowState(ViewHolder viewHolder, ShowKeySearchModel.SearcUserListBean item) {
        ShowInfoHandle handle = new ShowInfoHandle(activity);
        handle.changeFollowState(viewHolder.imgFollow, viewHolder.txtFollow, viewHolder.btnFollow, item.getNeedFollow(), item.getUser_id(),
                new ShowInfoHandle.Call() {
                    @Override
                    public void callBack(String _state) {
                        for (ShowKeySearchModel.SearcUserListBean itemModel:getList()) {
                            try{
                                // An exception on one entry, such as a null user id on item, is
                                // caught, that entry is left unchanged and the loop continues.
                                if(item.getUser_id().equals(itemModel.getUser_id())){
                                    itemModel.setNeedFollow(_state);
                                }
                            }catch (Exception e){

                            }
                        }
                        // Rebinds the visible rows, which calls changeFollowState again with the
                        // updated needFollow values.
                        notifyDataSetChanged();
                    }
                });
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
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
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
