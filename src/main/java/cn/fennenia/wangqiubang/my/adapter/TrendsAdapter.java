/*
 * Fills the rows of a list of the user's own show posts and lets the user open or delete each one.
 * onCreateViewHolder inflates the row layout into a ViewHolder, whose field initializers build six
 * picture controls and one video thumbnail block that all draw into the same media frame.
 * onBindViewHolder sets the time and the like and comment counts, sends a tap to the detail
 * screen, and shows pictures, a video or the text body, never text together with media. The delete
 * button asks for confirmation, calls the delete API and, only on a successful reply, removes the
 * item and refreshes the list.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.frame.util.VideoUtil;
import cn.fennenia.wangqiubang.tennisshow.activity.ShowDetailActivity;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture1Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture2Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture3Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture4Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture5Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture6Control;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;
import cn.fennenia.wqb.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renrora.BaseListAdapter;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.image.ImageManager;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class TrendsAdapter extends BaseListAdapter<ShowItemModel, TrendsAdapter.ViewHolder> {
    /**
     * Host activity used as the context for starting the detail screen, building the confirmation
     * dialog and sending the delete request.
     */
    Activity mActivity;

    public TrendsAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row is inflated with the parent's layout params but not
        // added to the parent here.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_show_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        final ShowItemModel item = getItem(position);


        ArrayList<String> listPicUri = item.getPic_uri();

        holder.mTxtTime.setText(TimeUtils.getTimestampString(item.getCreated_time()));//时间
        holder.mTxtCollect.setText(item.getLike_num());//赞
        holder.mTxtComment.setText(item.getComment_num());//评论数
        // The listener captures this bind's item, so rebinding a recycled holder replaces it with
        // one for the new item; the detail screen gets the post id and needAvatar set to false.
        holder.mBtnitem.setOnClickListener(v -> {

            Intent intent = new Intent(mActivity, ShowDetailActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("needAvatar", false);
            mActivity.startActivity(intent);

        });

        boolean isShowMedia = false;
        // Any non-empty URI list counts as media, even when showPictures draws nothing for it;
        // seven URIs, for example, hit no case in its switch but still make the frame visible.
        if (listPicUri != null && item.getPic_uri().size() > 0) {//是否有图片
            holder.showPictures(item.getPic_uri());
            isShowMedia = true;
        }

        // Type "1" marks a video post. showVideo calls reset(), which clears every picture
        // control, so for a type "1" post with three URIs the three-picture layout set just above
        // is wiped and only the video block stays visible.
        if ("1".equals(item.getType())) {
            holder.showVideo(item.getVideo_uri(), position);
            isShowMedia = true;
        }


        if (isShowMedia) {//如果包含视频，图片
            holder.mLlMediaParent.setVisibility(View.VISIBLE);
        } else {
            holder.mLlMediaParent.setVisibility(View.GONE);
        }

        // Text is shown only for posts without media; with media it is hidden and cleared, so a
        // recycled row does not keep the previous post's text.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.txtContent.setVisibility(View.GONE);
        } else {
            if (!isShowMedia) {//没有包含视频和图片
                holder.txtContent.setVisibility(View.VISIBLE);
                holder.txtContent.setText(item.getContent());
            } else {
                holder.txtContent.setVisibility(View.GONE);
                holder.txtContent.setText("");
            }
        }

        // In this adapter the handle button always acts as delete, and its icon is set again on
        // every bind.
        holder.txtHandle.setBackgroundResource(R.drawable.adapter_show_ic_delete);//删除
        holder.txtHandle.setOnClickListener(v -> {
            CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
            builder.setTitle("删除确认");
            builder.setMessage("是否要删除");
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();

                SimpleToastViewContorl<Object> viewContorl = new SimpleToastViewContorl<>(mActivity, false);
                SimpleHttpResponHandler<Object> simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
                    @Override
                    public void onlySucess() {
                        // Runs only on a successful reply: removes the item object captured at
                        // bind time rather than a position, then redraws the whole list.
                        super.onlySucess();
                        getList().remove(item);
                        notifyDataSetChanged();
                    }

                };
                simpleHttpResponHandler.setViewContorl(viewContorl);
                ShowApi api = ShowApi.delete(mActivity, item.getId(), simpleHttpResponHandler);
                api.start();
            });
            builder.setNegativeButton("取消",null);
            builder.create().show();
        });
    }

    /**
     * Holds one row's views, injected through the annotations below, plus the media controls and
     * the video block built from them.
     */
    public class ViewHolder extends BaseListAdapter.ViewHolder {
        @InjectView(R.id.txt_content)
        TextView txtContent;
        @InjectView(R.id.txt_handle)
        TextView txtHandle;

        @InjectView(R.id.txt_time)
        TextView mTxtTime;

        @InjectView(R.id.ll_media_parent)
        FrameLayout mLlMediaParent;
        @InjectView(R.id.txt_collect)
        TextView mTxtCollect;
        @InjectView(R.id.img_collect)
        ImageView mImgCollect;
        @InjectView(R.id.btn_collect)
        LinearLayout mBtnCollect;
        @InjectView(R.id.txt_comment)
        TextView mTxtComment;
        @InjectView(R.id.btn_comment)
        LinearLayout mBtnComment;

        @InjectView(R.id.btn_item)
        View mBtnitem;

        /**
         * These initializers run after super(inflate) returns and before the constructor body, so
         * mLlMediaParent must already be injected by then or the getContext() call below throws.
         * All six controls share the one media frame, and a bind initializes only the one matching
         * the picture count.
         */
        ShowPicture1Control mShowPicture1Control = new ShowPicture1Control(mLlMediaParent);
        ShowPicture2Control mShowPicture2Control = new ShowPicture2Control(mLlMediaParent);
        ShowPicture3Control mShowPicture3Control = new ShowPicture3Control(mLlMediaParent);
        ShowPicture4Control mShowPicture4Control = new ShowPicture4Control(mLlMediaParent);
        ShowPicture5Control mShowPicture5Control = new ShowPicture5Control(mLlMediaParent);
        ShowPicture6Control mShowPicture6Control = new ShowPicture6Control(mLlMediaParent);

        /**
         * The video block is inflated once per holder without attaching; its two ImageViews are
         * looked up once here and reused on every bind.
         */
        View videoImgParent = LayoutInflater.from(mLlMediaParent.getContext()).inflate(R.layout.adapter_show_item_video, mLlMediaParent, false);
        ImageView videoImg = (ImageView) videoImgParent.findViewById(R.id.img);
        ImageView videoPlay = (ImageView) videoImgParent.findViewById(R.id.img_play);


        /**
         * Hides the video block and resets every picture control, so each bind starts from an
         * empty media frame whatever layout the recycled row showed before.
         */
        void reset() {
            videoImgParent.setVisibility(View.INVISIBLE);
            mShowPicture1Control.reset();
            mShowPicture2Control.reset();
            mShowPicture3Control.reset();
            mShowPicture4Control.reset();
            mShowPicture5Control.reset();
            mShowPicture6Control.reset();
        }

        public void showPictures(ArrayList<String> listPicUri) {
            reset();
            if (listPicUri != null) {

                // Picks the control by count minus one: one URI goes to case 0 and the one-picture
                // control, six URIs go to case 5. An empty list (-1) or more than six URIs falls
                // to default and leaves the frame reset with nothing drawn.
                switch (listPicUri.size() - 1) {

                    case 0:
                        mShowPicture1Control.init(listPicUri);
                        break;
                    case 1:
                        mShowPicture2Control.init(listPicUri);
                        break;
                    case 2:
                        mShowPicture3Control.init(listPicUri);
                        break;
                    case 3:
                        mShowPicture4Control.init(listPicUri);
                        break;
                    case 4:
                        mShowPicture5Control.init(listPicUri);
                        break;
                    case 5:
                        mShowPicture6Control.init(listPicUri);
                        break;
                    default:
                        break;
                }

            }
        }

        public ViewHolder(View inflate) {
            super(inflate);

            // Adds the video block once; it stays in the frame for the holder's life and is only
            // switched between visible and invisible.
            mLlMediaParent.addView(videoImgParent);
        }

        /**
         * videoUri is parsed as a JSON array of strings; any parse or lookup error is only printed
         * and leaves the block visible without a new image.
         */
        public void showVideo(String videoUri, int position) {
            reset();
            videoImgParent.setVisibility(View.VISIBLE);
            // Clears listeners left by an earlier bind so a recycled row cannot open another
            // post's video.
            videoImg.setOnClickListener(null);
            videoPlay.setOnClickListener(null);
            try {
                final JSONArray jsonArray = new JSONArray(videoUri);

                int length = jsonArray.length();
                // With one entry, a video URL gets the error icon and anything else is displayed
                // as the thumbnail image.
                if (length == 1) {
                    if (VideoUtil.isVideo(jsonArray.getString(0))) {
                        videoImg.setImageResource(R.drawable.icon_error);
                    } else {
                        ImageLoader.getInstance().displayImage(jsonArray.getString(0), videoImg);
                    }
                } else if (length == 2) {
                    // With two entries, each non-video entry is loaded into the thumbnail with the
                    // error icon as fallback, and each video entry makes both the thumbnail and
                    // the play icon open that URL. For example, an image followed by a video shows
                    // the image, and a tap plays the video. With two images, both load into the
                    // same view and no tap listener is set.
                    for (int i = 0; i < length; i++) {
                        if (!VideoUtil.isVideo(jsonArray.getString(i))) {
                            ImageManager.load(videoImg.getContext(), jsonArray.getString(i), videoImg, R.drawable.icon_error);
                        } else {
                            // Copies the loop index into a final local so the lambda can read it
                            // when it is tapped.
                            final int finalI = i;

                            View.OnClickListener listener = v -> {
                                try {
                                    ImageUtil.videoBrower(videoPlay.getContext(), jsonArray.getString(finalI));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            };
                            videoImg.setOnClickListener(listener);
                            videoPlay.setOnClickListener(listener);
                        }

                    }
                } else {
                    // An empty array or one with three or more entries only shows the error icon.
                    videoImg.setImageResource(R.drawable.icon_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
