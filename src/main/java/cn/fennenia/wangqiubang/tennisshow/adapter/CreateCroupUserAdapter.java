/*
 * Lists users as rows showing a nickname and an avatar. The last position in the list acts as an
 * entry row rather than a user. Its tap clears the shared temporary friend selection and opens
 * AddFriendActivity for a result. Every other row only shows its user.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.util.FriendOperatorUtils;
import cn.fennenia.wangqiubang.tennisshow.group.AddFriendActivity;
import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;

public class CreateCroupUserAdapter extends BaseListAdapter<FriendItemModel, CreateCroupUserAdapter.ViewHolder> {


    /**
     * Starts AddFriendActivity for a result. The result therefore comes back to this activity, not
     * to the adapter.
     */
    Activity mActivity;


    public CreateCroupUserAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final int position) {
        final FriendItemModel model = getItem(position);
        holder.mTxtName.setText(model.getNickname());
        holder.mBtnitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is compared with the list size when the row is tapped. With 4
                // items, only the row at position 3 reacts.
                if (getList().size() - 1 == position)//跳转到选择好友界面
                {

                    // The shared selection is emptied before the picker opens, so it starts with
                    // nothing chosen.
                    FriendOperatorUtils.tempSelect.clear();//清空数据
                    Intent intent = new Intent(mActivity, AddFriendActivity.class);

                    mActivity.startActivityForResult(intent, 25);

                }
            }
        });
        // The image is cleared first because rows are reused. Without this, a reused row could
        // keep an earlier user's avatar, both on the last row and when the avatar URI is empty.
        holder.mImgAvatar.setImageResource(0);
        if (getList().size() - 1 == position) {
            holder.mImgAvatar.setImageResource(0);
        } else {
            // With an empty or null URI no load starts, and the image stays cleared.
            if (!TextUtils.isEmpty(model.getAvatar_uri()))
                ImageLoaderManager.getInstance().displayImage(model.getAvatar_uri(), holder.mImgAvatar, R.drawable.default_avater, 180);
        }
    }


    public class ViewHolder extends BaseListAdapter.ViewHolder {


        @InjectView(R.id.img_avatar)
        ImageView mImgAvatar;
        @InjectView(R.id.txt_name)
        TextView mTxtName;
        @InjectView(R.id.btn_item)
        View mBtnitem;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
