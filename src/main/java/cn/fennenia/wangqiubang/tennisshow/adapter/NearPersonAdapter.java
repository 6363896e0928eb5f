/*
 * Fills a list of nearby people. Each row is inflated from adapter_friend_item and its views are
 * bound into a ViewHolder. onBindViewHolder then writes the nickname and avatar of the
 * FriendItemModel at that position. It also turns the model's comma-separated tag string into a
 * row of "#" chips inside a FlowLayout. The Activity passed to the constructor is used only to
 * inflate those chips.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.view.FlowLayout;

/**
 * 附近的人
 */
public class NearPersonAdapter extends BaseListAdapter<FriendItemModel, NearPersonAdapter.ViewHolder> {

    Activity mActivity;

    public NearPersonAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row takes its layout params from
        // parent without being attached to it here.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_friend_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        final FriendItemModel item = getItem(position);
        holder.mTxtName.setText(item.getNickname());
        ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(), holder.mImgAvatar, R.drawable.default_avater, 180);
        showLabel(holder, item.getTag());

    }

    private void showLabel(ViewHolder holder, String label) {
        // Rows are recycled, so chips from an earlier bind are removed before the new ones are
        // added, also when the new tag is null.
        holder.mFlParent.removeAllViews();
        if (label != null) {
            String labelArray[] = null;
            // An empty tag is skipped here because "".split(",") yields one empty element, which
            // would otherwise become a lone "#" chip.
            if (label != null && label.length() > 0) {
                // For example, "serve,volley" gives two chips, "#serve" and "#volley".
                // String.split drops trailing empty pieces, so "a," gives only "#a", while "a,,b"
                // keeps the empty middle piece as a bare "#".
                labelArray = label.split(",");
            }
            if (labelArray != null && labelArray.length > 0) {
                for (int i = 0; i < labelArray.length; i++) {
                    // Each chip is inflated with the FlowLayout as parent but not attached, then
                    // added explicitly below, one chip per piece in split order.
                    TextView child = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.add_friend_lable_item, holder.mFlParent, false);
                    child.setText("#" + labelArray[i]);
                    holder.mFlParent.addView(child);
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
        RatingBar mRbRatingbar;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
