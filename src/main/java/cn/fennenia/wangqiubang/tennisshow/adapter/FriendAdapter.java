/*
 * Lists friends whose rows can be toggled selected. It shows each friend's nickname, avatar and
 * comma-separated tags. On bind, the model is first passed to FriendOperatorUtils.sycnrFriend, and
 * only then is isSelect read to choose the toggle icon. A tap flips isSelect, passes the model to
 * FriendOperatorUtils.operatorFriend, redraws the icon and runs the optional refresh callback.
 * That callback lets the screen react to each change in selection.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.util.FriendOperatorUtils;
import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.view.FlowLayout;

public class FriendAdapter extends BaseListAdapter<FriendItemModel, FriendAdapter.ViewHolder> {


    Activity mActivity;
    /**
     * An optional hook run after each toggle. It is null until setRefresh is called, and nothing
     * runs while it stays null.
     */
    Runnable call;

    public void setRefresh(Runnable call) {
        this.call = call;
    }

    public FriendAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_friend_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, int position) {
        final FriendItemModel model = getItem(position);
        holder.mTxtName.setText(model.getNickname());
        // This call comes before isSelect is read, so the icon shows the selection as it stands
        // after the call.
        FriendOperatorUtils.sycnrFriend(model);
        if (model.isSelect()) {
            holder.mImgOperator.setBackgroundResource(R.drawable.icon_add_friend_select);
        } else {

            holder.mImgOperator.setBackgroundResource(R.drawable.icon_add_friend_no_select);
        }
        ImageLoaderManager.getInstance().displayImage(model.getAvatar_uri(), holder.mImgAvatar, R.drawable.default_avater, 180);
        showLabel(holder, model.getTag());
        holder.mImgOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is flipped in place before operatorFriend gets it. The shared helper
                // therefore sees the new state, and a later rebind of this row shows the same
                // icon.
                model.setSelect(!model.isSelect());
                FriendOperatorUtils.operatorFriend(model);
                if (model.isSelect()) {
                    holder.mImgOperator.setBackgroundResource(R.drawable.icon_add_friend_select);
                } else {

                    holder.mImgOperator.setBackgroundResource(R.drawable.icon_add_friend_no_select);
                }
                if (call != null) {
                    call.run();
                }
            }
        });
    }


    /**
     * 显示以逗号分隔的标签
     */
    private void showLabel(ViewHolder holder, String mTag) {
        // Cleared before adding so that binding again does not repeat chips, and a null tag on a
        // reused row leaves no chips of an earlier friend.
        holder.mFlParent.removeAllViews();
        // For the tag "a,b", this adds two chips: "#a" and "#b". An empty string adds none.
        // String.split drops trailing empty parts, so "a," gives one chip. An empty middle part,
        // as in "a,,b", still gives a chip with just "#".
        if (mTag != null) {
            String[] mStrings = null;
            if (mTag != null && mTag.length() > 0)
                mStrings = mTag.split(",");
            if (mStrings != null && mStrings.length > 0) {
                for (int i = 0; i < mStrings.length; i++) {
                    // Inflated with the flow layout as parent but not attached, so the chip gets
                    // that parent's layout params before addView adds it.
                    TextView textView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.add_friend_lable_item, holder.mFlParent, false);
                    textView.setText("#" + mStrings[i]);
                    holder.mFlParent.addView(textView);
                }
            }
        }
    }

    public class ViewHolder extends BaseListAdapter.ViewHolder {


        @InjectView(R.id.img_avatar)
        ImageView mImgAvatar;
        @InjectView(R.id.txt_name)
        TextView mTxtName;
        @InjectView(R.id.txt_ntrp)
        TextView mTxtNtrp;
        @InjectView(R.id.fl_parent)
        FlowLayout mFlParent;
        @InjectView(R.id.rb_ratingbar)
        ImageView mRbRatingbar;
        @InjectView(R.id.img_operator)
        ImageView mImgOperator;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
