/*
 * Binds a feed of ShowItemModel entries into list rows. Each bind fills a ViewHolder, chooses
 * between a picture grid and a video thumbnail for the media area, and wires buttons for detail,
 * share, like and follow. It also wires the handle, which deletes the user's own item or reports
 * someone else's. The delete, report, like and follow paths change the shared list or its models
 * and then call notifyDataSetChanged, so the next bind redraws rows from model state. ViewHolder
 * keeps one controller per picture count plus one video view, and each show call resets them all
 * before drawing.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.frame.dialog.ShowShareDialog;
import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.frame.util.VideoUtil;
import cn.fennenia.wangqiubang.tennisshow.activity.ShowDetailActivity;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture1Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture2Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture3Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture4Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture5Control;
import cn.fennenia.wangqiubang.tennisshow.adapter.control.ShowPicture6Control;
import cn.fennenia.wangqiubang.tennisshow.handle.ShowInfoHandle;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;
import cn.fennenia.wqb.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renrora.BaseListAdapter;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.image.ImageManager;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ShowAdapter extends BaseListAdapter<ShowItemModel, ShowAdapter.ViewHolder> {

    /**
     * Activity used to start the detail and share screens, build dialogs and issue the API calls;
     * it is held for the adapter's lifetime.
     */
    Activity mActivity;

    public ShowAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the list, not the inflater, adds the row to parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_show_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final ShowItemModel item = getItem(position);
        final ArrayList<String> pics = item.getPic_uri();

        viewHolder.mTxtName.setText(item.getNickname());
        // created_time goes through TimeUtils to produce the displayed time text.
        viewHolder.mTxtTime.setText(TimeUtils.getTimestampString(item.getCreated_time()));

        viewHolder.mTxtCollect.setText(item.getLike_num());
        viewHolder.mTxtComment.setText(item.getComment_num());
        // The share counter is always blanked; no share count is read from the item.
        viewHolder.mTxtShare.setText("");

        // Listeners are set anew on every bind, so a recycled row opens the current item's detail
        // and not the one it showed before.
        viewHolder.mBtnitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ShowDetailActivity.class);
                intent.putExtra("id", item.getId());
                mActivity.startActivity(intent);
            }
        });
        boolean isShowMedia = false;

        // Pictures count as media only for a non-null, non-empty list. A list longer than six
        // still sets the flag, though showPictures draws nothing for it.
        if (pics != null && item.getPic_uri().size() > 0) {
            viewHolder.showPictures(item.getPic_uri());
            isShowMedia = true;
        }

        // Type "1" is handled as video. showVideo calls reset() first, so the picture controllers
        // filled just above are reset and the video view takes the media area.
        if ("1".equals(item.getType())) {
            viewHolder.showVideo(item.getVideo_uri(), position);
            isShowMedia = true;
        }

        if (isShowMedia) {
            viewHolder.mLlMediaParent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLlMediaParent.setVisibility(View.GONE);
        }
        // The text block is hidden when the content is empty and shown only when there is no
        // media. When media is present it is hidden and its text cleared. For example, a text-only
        // item shows its content, while an item with two pictures and text shows no text.
        if(TextUtils.isEmpty(item.getContent())){
            viewHolder.rl_show_content.setVisibility(View.GONE);
        }
        else
            if(!isShowMedia) {

                viewHolder.rl_show_content.setVisibility(View.VISIBLE);
                viewHolder.txtContent.setText(item.getContent());
            }
            else{
                viewHolder.rl_show_content.setVisibility(View.GONE);
                viewHolder.txtContent.setText("");
            }

        //mine
        try {
            // Own item: the follow button becomes INVISIBLE, keeping its space, and the handle
            // becomes a delete action. Any exception in this block, for example from a null user
            // id, is swallowed, which skips both branches without a message.
            if (item.getUser_id().equals(UserManager.getInstance().getUserID())) {
                viewHolder.mBtnFollow.setVisibility(View.INVISIBLE);
                viewHolder.txtHandle.setBackgroundResource(R.drawable.adapter_show_ic_delete);
                viewHolder.txtHandle.setOnClickListener(v -> {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
                    builder.setTitle("删除确认");
                    builder.setMessage("是否要删除");

                    // Confirm dismisses the dialog before the request. Only a successful response
                    // removes this exact item from the shared list and redraws the rows.
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(mActivity, false);
                        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                getList().remove(item);
                                notifyDataSetChanged();
                            }
                        };
                        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
                        ShowApi.delete(mActivity, item.getId(), simpleHttpResponHandler).start();
                    });

                    builder.setNegativeButton("取消",null);
                    builder.create().show();
                });

            } else {
                viewHolder.mBtnFollow.setVisibility(View.VISIBLE);
                //Is it reported
                if("1".equals(item.getIs_report())){
                    viewHolder.txtHandle.setBackgroundResource(0);
                } else{
                    viewHolder.txtHandle.setBackgroundResource(R.drawable.adapter_show_ic_report);
                }

                viewHolder.txtHandle.setOnClickListener(v -> {
                    // Checked again at click time, because the model may have been marked reported
                    // after this row was bound.
                    if ("1".equals(item.getIs_report())) {
                        return;
                    }
                    CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
                    final ReportAdapter adapter = new ReportAdapter();
                    // Five fixed reasons feed a ReportAdapter, and whatever its getSelectText
                    // returns is sent with the report.
                    ArrayList<String> reportList = new ArrayList<>();
                    reportList.add("不良内容");
                    reportList.add("诈骗");
                    reportList.add("政治谣言");
                    reportList.add("色情");
                    reportList.add("其他原因");
                    adapter.addList(reportList);
                    // Inflated with a null parent because the layout becomes the dialog's content
                    // rather than a list child.
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.list_report, null);
                    ListView listView = ((ListView) view.findViewById(R.id.f8));
                    View btnCancel = view.findViewById(R.id.btnCancel);
                    View btnConfirm = view.findViewById(R.id.btnConfirm);

                    listView.setAdapter(adapter);
                    builder.setContentView(view);
                    Dialog dialog = builder.create();
                    dialog.show();
                    // Both button listeners close over the same dialog instance that was just
                    // shown, so either button dismisses it.
                    btnCancel.setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    btnConfirm.setOnClickListener(view12 -> {
                        dialog.dismiss();
                        SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(mActivity, false);
                        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onlySucess() {
                                super.onlySucess();
                                // On success the model is marked reported, so the next bind clears
                                // the icon and later clicks return early; then a confirmation
                                // toast is shown.
                                item.setIs_report("1");
                                notifyDataSetChanged();
                                Toast.makeText(mActivity, "举报成功", Toast.LENGTH_SHORT).show();
                            }
                        };
                        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
                        ShowApi.report(mActivity, item.getId(), adapter.getSelectText(), simpleHttpResponHandler).start();
                    });
                });
            }
        } catch (Exception e) {

        }

        // The avatar loads through ImageLoaderManager, with default_avater as the fallback
        // drawable.
        ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(), viewHolder.mImgAvatar, R.drawable.default_avater, 180);
        // Like and follow handling is delegated to ShowInfoHandle, which receives the views and
        // current flags and calls back with the new state.
        changeCollect(viewHolder, item);
        changeFollowState(viewHolder, item);


        // ShowShareDialog is started as an activity and receives the nickname and id as extras.
        viewHolder.mBtnShare.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, ShowShareDialog.class);
            intent.putExtra("name", item.getNickname());
            intent.putExtra("id", item.getId());
            mActivity.startActivity(intent);
        });

        // Tapping the avatar passes the author's user id to ImageUtil.userBrower.
        viewHolder.mImgAvatar.setOnClickListener(v -> ImageUtil.userBrower(mActivity,item.getUser_id()));
    }

    /**
     * Builds a fresh ShowInfoHandle on each bind and passes it the like views, the current liked
     * flag and the item id; the callback updates the count itself. Type "1" adds one, and anything
     * else subtracts one: a like_num of "12" becomes "13" on a like and "11" on an unlike. A
     * non-numeric count stays unchanged, but is_liked is still updated, and the rebind shows the
     * new text in mTxtCollect.
     */
    void changeCollect(final ViewHolder viewHolder, final ShowItemModel item) {
        ShowInfoHandle showInfoHandle = new ShowInfoHandle(mActivity);
        showInfoHandle.changeCollect(viewHolder.mImgCollect, viewHolder.mBtnCollect, item.getIs_liked(), item.getId(), new ShowInfoHandle.Call() {

            @Override
            public void callBack(String type) {
                if(type.equals("1")) {
                    try {
                        item.setLike_num(((Integer.valueOf(item.getLike_num()) + 1)) + "");
                    } catch (Exception e) {
                    }
                }else{
                    try {
                        item.setLike_num(((Integer.valueOf(item.getLike_num()) - 1)) + "");
                    } catch (Exception e) {
                    }
                }
                item.setIs_liked(type);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Follow state belongs to the author, so the callback copies the new state onto every item in
     * the list that has the same user id. For example, three items by one user all change
     * together. Items whose id comparison throws are skipped, and then all rows are redrawn.
     */
    void changeFollowState(final ViewHolder viewHolder, final ShowItemModel item) {

        ShowInfoHandle showInfoHandle = new ShowInfoHandle(mActivity);
        showInfoHandle.changeFollowState(viewHolder.mImgFollow, viewHolder.mTxtFollow, viewHolder.mBtnFollow, item.getIs_followed(), item.getUser_id(), new ShowInfoHandle.Call() {
            @Override
            public void callBack(String type) {
                for (ShowItemModel itemModel : ShowAdapter.this.getList()) {
                    try {
                        if (item.getUser_id().equals(itemModel.getUser_id())) {
                            itemModel.setIs_followed(type);
                        }
                    } catch (Exception e) {
                    }
                }
                ShowAdapter.this.notifyDataSetChanged();
            }
        });
    }


    /**
     * Holds the row's injected views plus its media helpers. The picture controllers and the video
     * view are built in field initializers from mLlMediaParent. The constructor adds the video
     * view into that same container once, so each holder owns exactly one video view, which
     * reset() hides and showVideo() shows.
     */
    public class ViewHolder extends BaseListAdapter.ViewHolder {

        @InjectView(R.id.img_avatar)
        ImageView mImgAvatar;
        @InjectView(R.id.txt_name)
        TextView mTxtName;
        @InjectView(R.id.txt_time)
        TextView mTxtTime;
        @InjectView(R.id.img_follow)
        ImageView mImgFollow;
        @InjectView(R.id.txt_follow)
        TextView mTxtFollow;
        @InjectView(R.id.btn_follow)
        LinearLayout mBtnFollow;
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
        @InjectView(R.id.txt_share)
        TextView mTxtShare;
        @InjectView(R.id.btn_share)
        LinearLayout mBtnShare;
        @InjectView(R.id.btn_item)
        View mBtnitem;
        @InjectView(R.id.txt_content)
        TextView txtContent;
        @InjectView(R.id.txt_handle)
        TextView txtHandle;
        @InjectView(R.id.rl_show_content)
        LinearLayout rl_show_content;

        //控制器
        ShowPicture1Control mShowPicture1Control = new ShowPicture1Control(mLlMediaParent);
        ShowPicture2Control mShowPicture2Control = new ShowPicture2Control(mLlMediaParent);
        ShowPicture3Control mShowPicture3Control = new ShowPicture3Control(mLlMediaParent);
        ShowPicture4Control mShowPicture4Control = new ShowPicture4Control(mLlMediaParent);
        ShowPicture5Control mShowPicture5Control = new ShowPicture5Control(mLlMediaParent);
        ShowPicture6Control mShowPicture6Control = new ShowPicture6Control(mLlMediaParent);

        /**
         * The video layout is inflated with attachToRoot false and kept as a field. videoImg and
         * videoPlay are looked up once and reused on every bind.
         */
        View videoImgParent = LayoutInflater.from(mLlMediaParent.getContext()).inflate(R.layout.adapter_show_item_video, mLlMediaParent, false);
        ImageView videoImg = (ImageView) videoImgParent.findViewById(R.id.img);
        ImageView videoPlay = (ImageView) videoImgParent.findViewById(R.id.img_play);

        /**
         * INVISIBLE rather than GONE keeps the video view's space in the container while it is
         * hidden. Every controller is reset so no earlier grid remains.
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

        /**
         * Chooses the controller by picture count, using size minus one as the case. One url maps
         * to the first controller and six urls to the sixth; three urls give case 2 and
         * mShowPicture3Control. An empty list, or one with more than six urls, matches no case and
         * leaves everything reset with nothing drawn.
         */
        public void showPictures(ArrayList<String> urls) {
            reset();
            if (urls != null) {
                switch (urls.size() - 1) {
                    case 0:
                        mShowPicture1Control.init(urls);
                        break;
                    case 1:
                        mShowPicture2Control.init(urls);
                        break;
                    case 2:
                        mShowPicture3Control.init(urls);
                        break;
                    case 3:
                        mShowPicture4Control.init(urls);
                        break;
                    case 4:
                        mShowPicture5Control.init(urls);
                        break;
                    case 5:
                        mShowPicture6Control.init(urls);
                        break;
                }
            }
        }

        /**
         * 添加视频
         *
         * @param itemView
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // This runs after the field initializers, so videoImgParent already exists when it is
            // added; it is added once per holder, not once per bind.
            mLlMediaParent.addView(videoImgParent);
        }


        public void showVideo(String url, int position) {

            reset();
            videoImgParent.setVisibility(View.VISIBLE);
            // Listeners are cleared first so a recycled holder cannot open the previous item's
            // video.
            videoImg.setOnClickListener(null);
            videoPlay.setOnClickListener(null);

            try {
                // url is parsed as a JSON array string. A parse error or any other exception is
                // printed and leaves the view visible with its listeners cleared and whatever
                // image it had before.
                JSONArray urlArray = new JSONArray(url);
                int len = urlArray.length();
                // With one entry, a video has no thumbnail, so the error icon is shown; an image
                // entry is loaded as the picture.
                if (len == 1) {
                    if (VideoUtil.isVideo(urlArray.getString(0))) {
                        videoImg.setImageResource(R.drawable.icon_error);
                    } else {
                        ImageLoader.getInstance().displayImage(urlArray.getString(0), videoImg);
                    }
                } else if (len == 2) {

                    // With two entries, each non-video entry is loaded as the thumbnail, and the
                    // video entry becomes the click target of both the image and the play icon.
                    // For example, an array of an image followed by a video loads the image and
                    // binds clicks to index 1.
                    for (int i = 0; i < len; i++) {

                        if (!VideoUtil.isVideo(urlArray.getString(i))) {
                            ImageManager.load(videoImg.getContext(), urlArray.getString(i), videoImg, R.drawable.icon_error);

                        } else {
                            // index is a final copy of i for the lambda, which reads the url from
                            // urlArray again when it is clicked.
                            final int index = i;
                            View.OnClickListener onClickListener = v -> {
                                try {
                                    ImageUtil.videoBrower(videoPlay.getContext(), urlArray.getString(index));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            };
                            videoImg.setOnClickListener(onClickListener);
                            videoPlay.setOnClickListener(onClickListener);
                        }
                    }

                } else {
                    // Zero entries, or three or more, show the error icon with no click action.
                    videoImg.setImageResource(R.drawable.icon_error);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
