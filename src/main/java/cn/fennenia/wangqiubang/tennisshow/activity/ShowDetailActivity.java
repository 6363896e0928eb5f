/*
 * Shows one post in detail (media, author, tags, likers, comments, recommendations, received
 * gifts) and lets the user comment, reply, like, follow, share and send gifts. onCreate hides the
 * main frame and starts getData, whose response goes to showData, which fans the model out to the
 * show* methods. Each show* method fills its own container and may start further requests. Shared
 * state includes the post id, the reply target, the paged comment list, the autoplay flag and the
 * current video view.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.frame.dialog.ShowShareDialog;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.frame.util.LayoutInflaterUtil;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.frame.util.VideoUtil;
import cn.fennenia.frame.view.NEMediaController;
import cn.fennenia.frame.view.NEVideoView;
import cn.fennenia.wangqiubang.bind.BindManager;
import cn.fennenia.wangqiubang.tennisshow.fragment.RecommendHandleFragment;
import cn.fennenia.wangqiubang.tennisshow.handle.ShowInfoHandle;
import cn.fennenia.wangqiubang.tennisshow.model.GiftItem;
import cn.fennenia.wangqiubang.tennisshow.model.RecommendModel;
import cn.fennenia.wangqiubang.tennisshow.model.ShowGiftItem;
import cn.fennenia.wangqiubang.tennisshow.model.ShowInfoModel;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.netease.neliveplayer.NELivePlayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.view.FlowLayout;
import com.renrora.viewcontrol.SimpleHttpResponHandler;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 秀详情
 */
public class ShowDetailActivity extends SimpleBlueTitleActivity {

    /**
     * Number of preview comments drawn after the first load. The "more" link appears when the
     * server's comment count exceeds it.
     */
    private static final int COMMENT_MAX_NUMBER = 2;
    private static final int MAX_PEOPLE = 6;
    @InjectView(R.id.img_avatar)
    ImageView imgAvatar;
    @InjectView(R.id.txt_name)
    TextView txtName;
    @InjectView(R.id.txt_ntrp)
    TextView txtNtrp;
    @InjectView(R.id.txt_time)
    TextView txtTime;
    @InjectView(R.id.img_follow)
    ImageView imgFollow;
    @InjectView(R.id.txt_follow)
    TextView txtFollow;
    @InjectView(R.id.btn_follow)
    LinearLayout btnFollow;
    @InjectView(R.id.txt_content)
    TextView txtContent;
    @InjectView(R.id.ll_media_parent)
    LinearLayout llMediaParent;
    @InjectView(R.id.btn_give_gift)
    View btnGiveGift;
    @InjectView(R.id.img_gift)
    View imgGift;
    /**
     * Post id read from the "id" extra in onCreate. The fetch, comment, like, share and gift
     * requests all pass it.
     */
    String id;
    @InjectView(R.id.fl_parent)
    FrameLayout flParent;
    @InjectView(R.id.fl_label_parent)
    FlowLayout flLabelParent;
    @InjectView(R.id.img_collect)
    ImageView imgCollect;
    @InjectView(R.id.ll_show_detail_content)
    LinearLayout ll_show_detail_content;
    @InjectView(R.id.txt_collect)
    TextView txtCollect;
    @InjectView(R.id.btn_collect)
    LinearLayout btnCollect;
    @InjectView(R.id.fl_like_people_parent)
    FlowLayout flLikePeopleParent;
    @InjectView(R.id.btn_more_people)
    ImageView btnMorePeople;
    @InjectView(R.id.ll_comment_parent)
    LinearLayout llCommentParent;
    @InjectView(R.id.txt_show_more_comment)
    TextView txtShowMoreComment;
    @InjectView(R.id.fl_recommend)
    FrameLayout flRecomments;
    @InjectView(R.id.edit_comment)
    EditText editComment;
    @InjectView(R.id.img_share)
    ImageView imgShare;
    @InjectView(R.id.img_collect_comment)
    ImageView imgCollectComment;
    /**
     * Comment row the user last tapped to reply to; null means a top-level comment. It is set by
     * tapping a row and cleared after a successful send.
     */
    ShowInfoModel.CommentsBean currentCommentbean;
    @InjectView(R.id.flGiftParent)
    FlowLayout flGiftParent;
    @InjectView(R.id.llGiftArea)
    LinearLayout llGiftArea;
    @InjectView(R.id.btn_send)
    Button btnSend;

    /**
     * Comments loaded through the "more" link; its size picks the next page. The preview rows
     * drawn by showComments are not stored here.
     */
    List<ShowInfoModel.CommentsBean> commentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.activity_show_info_title);
        id = getStringExtra("id");
        // A missing extra leaves the author avatar enabled.
        needAvatar = getIntent().getBooleanExtra("needAvatar", true);

        // The frame stays INVISIBLE, keeping its layout space, until showData makes it visible.
        // The content block and avatar are GONE until showData decides.
        flParent.setVisibility(View.INVISIBLE);
        ll_show_detail_content.setVisibility(View.GONE);
        imgAvatar.setVisibility(View.GONE);
        // The post fetch and the received-gift fetch run independently. Their responses may arrive
        // in either order because each fills separate views.
        getData();
        getGiftList();
        btnGiveGift.setOnClickListener(v -> getAllGift());
        imgGift.setOnClickListener(v -> getAllGift());
        txtShowMoreComment.setOnClickListener(v -> {
            // The page is the loaded count divided by 10, the size also passed here: 0 loaded asks
            // page "0", 10 asks "1", 15 still asks "1". The preview rows are not in commentList,
            // so the first tap re-requests page 0 and loadMoreComment swaps the preview for it.
            ShowApi api = ShowApi.commentList(getActivity(), id, "" + commentList.size() / 10, "10", new SimpleHttpResponHandler<ArrayList<ShowInfoModel.CommentsBean>>() {
                {
                    setViewContorl(new SimpleToastViewContorl<>(ShowDetailActivity.this.getActivity(), false));
                }

                @Override
                public void onSucess(Map<String, String> headers, ArrayList<ShowInfoModel.CommentsBean> commentsBeen) {
                    super.onSucess(headers, commentsBeen);
                    // A null body counts as an empty page, which hides the link.
                    ArrayList<ShowInfoModel.CommentsBean> list = commentsBeen == null ? new ArrayList<ShowInfoModel.CommentsBean>() : commentsBeen;

                    loadMoreComment(list);
                }

            });
            api.start();
        });
    }

    /**
     * Connects the header and comment-bar like toggles to ShowInfoHandle with one shared callback
     * and the same likers list. On "1" the callback appends the current user as a liker; on any
     * other value it removes the first liker with the current user's id. It then redraws through
     * showLikes, which calls back here and installs fresh handles with the new state.
     */
    void changeCollect(String isLiked, List<ShowInfoModel.LikersBean> likers) {
        ShowInfoHandle.Call call =  type -> {
            if (!type.equals("1")) {
                ShowInfoModel.LikersBean bean = null;
                for (ShowInfoModel.LikersBean likersBean : likers) {
                    if (UserManager.getInstance().getUserID().equals(likersBean.getUser_id())) {
                        bean = likersBean;
                        break;
                    }
                }
                if (bean != null) likers.remove(bean);
            } else {
                ShowInfoModel.LikersBean bean = new ShowInfoModel.LikersBean();
                User user = UserManager.getInstance().getUser();
                bean.setNickname(user.getNickname());
                bean.setUri(user.getAvatar_url());
                bean.setUser_id(user.getUser_id());
                likers.add(bean);
            }
            showLikes(likers, type);
        };
        ShowInfoHandle showInfoHandle = new ShowInfoHandle(getActivity());
        showInfoHandle.changeCollect(imgCollect, btnCollect, isLiked, id, call);
        showInfoHandle.changeCollect(imgCollectComment, imgCollectComment, isLiked, id, call);
    }

    /**
     * Fetches the post and hands it to showData. SimpleViewControl switches between the flParent
     * frame and the scroll view as the request runs, and its refresh action restarts the same api
     * object.
     */
    public void getData() {
        SimpleHttpResponHandler<ShowInfoModel> showInfoHandler = new SimpleHttpResponHandler<ShowInfoModel>() {

            @Override
            public void onSucess(Map<String, String> headers, ShowInfoModel showInfoModel) {
                super.onSucess(headers, showInfoModel);
                showData(showInfoModel);
            }
        };
        // R.id.flParent is a different view from the injected field flParent (R.id.fl_parent).
        // This local shadows the field inside the method.
        FrameLayout flParent = (FrameLayout) findViewById(R.id.flParent);
        View vContent = findViewById(R.id.scrollView);
        SimpleViewControl<ShowInfoModel> simpleViewControl = new SimpleViewControl<>(flParent, vContent);
        showInfoHandler.setViewContorl(simpleViewControl);
        ShowApi api = ShowApi.get(getActivity(), id, showInfoHandler);
        api.start();
        simpleViewControl.setRefresh(() -> {
            api.start();
        });
    }

    void showEditComment() {
        if (currentCommentbean == null) {
            editComment.setHint("");
        } else {
            editComment.setHint("@" + currentCommentbean.getNickname());
            if (UserManager.getInstance().getUser().getNickname().equals(currentCommentbean.getNickname())) {
                editComment.setHint("");
            }
        }
    }

    /**
     * Runs on every successful fetch, including refreshes, so the share and send listeners are
     * replaced each time and capture the latest info.
     */
    void showData(ShowInfoModel info) {
        flParent.setVisibility(View.VISIBLE);
        imgShare.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ShowShareDialog.class);
            intent.putExtra("name", info.getUser().getNickname());
            intent.putExtra("id", id);
            startActivity(intent);
        });
        btnSend.setOnClickListener(v -> {
            String message = StringUtil.getText(editComment);
            if (TextUtils.isEmpty(message)) {
                showToast("请填写评论内容");
            } else {
                String userid;
                // Without a reply target, the at-user is the current user's own id and addComment
                // later gets an empty at-nickname, so no @ suffix is drawn.
                if (currentCommentbean == null) {
                    userid = UserManager.getInstance().getUserID();
                } else {
                    userid = currentCommentbean.getUser_id();
                }
                SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(getActivity(), false);
                SimpleHttpResponHandler<Object> simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
                    @Override
                    public void onlySucess() {
                        super.onlySucess();
                        editComment.setText("");
                        String nickname = "";
                        // The reply target is read and cleared before the local row is built, so
                        // the next comment is top-level unless another row is tapped.
                        if (currentCommentbean != null) {
                            nickname = currentCommentbean.getNickname();
                            currentCommentbean = null;
                        }
                        // After at least one "more" page has loaded, the model's comment list is
                        // emptied first, so it then holds only the new comment.
                        if (!commentList.isEmpty()) {
                            info.getComments().clear();
                        }
                        showToast("评论成功");
                        // message and userid come from the click that sent the request, not from
                        // the edit box at response time.
                        addComment(message, userid, id, info.getComments(), nickname);
                        showEditComment();
                    }
                };
                simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
                BaseApi api = ShowApi.commentAdd(getActivity(), message, id, userid, simpleHttpResponHandler);
                api.start();
            }
        });

        showMedia(info.getMedias(), info.getType());
        showRecommends(info.getRecommends());
        showUserInfo(info.getUser());
        showLabel(info.getTags());
        showLikes(info.getLikers(), info.getIs_like());
        changeFollowState(info.getUser().getIs_followed(), info.getUser_id());
        showComments(info.getComment_num());
        // Check.isEmpty hides the text block for null or empty content.
        if (Check.isEmpty(info.getContent())) {
            ll_show_detail_content.setVisibility(View.GONE);
        } else {
            ll_show_detail_content.setVisibility(View.VISIBLE);
        }
        txtContent.setText(info.getContent());
        txtTime.setText(TimeUtils.getTimestampString(info.getCreated_time()));
    }

    /**
     * Builds a row for a just-sent comment authored by the current user and puts it at index 0 of
     * comments and at the top of the on-screen list, without refetching. The bean's id is the
     * activity's post id field, and its time is taken from TimeUtils at this moment.
     */
    void addComment(String message, String at_userid, String showid, List<ShowInfoModel.CommentsBean> comments, String atNickname) {
        ShowInfoModel.CommentsBean bean = new ShowInfoModel.CommentsBean();
        bean.setUser_id(UserManager.getInstance().getUserID());
        bean.setAt_user_id(at_userid);

        bean.setAt_nickname(atNickname);
        bean.setContent(message);
        bean.setId(id);
        bean.setCreated_time(TimeUtils.getStringTimestamp());
        bean.setNickname(UserManager.getInstance().getUser().getNickname());
        bean.setUri(UserManager.getInstance().getUser().getAvatar_url());
        comments.add(0, bean);
        addComment(bean, true);
    }

    /**
     * Replaces whatever sits in fl_recommend with a new RecommendHandleFragment. Each
     * RecommendsBean is converted into a RecommendModel and passed as the Serializable "data"
     * argument; with null recommends the fragment gets no arguments.
     */
    private void showRecommends(List<ShowInfoModel.RecommendsBean> recommends) {
        RecommendHandleFragment fragment = new RecommendHandleFragment();
        // commitAllowingStateLoss does not throw when the activity's state was already saved, for
        // example when the response lands after the screen was paused.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_recommend, fragment).commitAllowingStateLoss();
        ArrayList<RecommendModel> list = new ArrayList<RecommendModel>();
        if (recommends != null) {
            for (ShowInfoModel.RecommendsBean bean : recommends) {
                RecommendModel recommendModel = new RecommendModel();
                list.add(recommendModel);
                recommendModel.update(bean);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", list);
            fragment.setArguments(bundle);
        }
    }
    /**
     * Set from the "needAvatar" intent extra in onCreate; false keeps the author avatar hidden.
     */
    boolean needAvatar = true;

    private void showUserInfo(ShowInfoModel.UserBean user) {
        if (needAvatar) {
            imgAvatar.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().displayImage(user.getAvatar_uri(), imgAvatar, R.drawable.default_avater, 180);
            imgAvatar.setOnClickListener(v -> ImageUtil.userBrower(getActivity(), user.getUser_id()));
        } else {
            imgAvatar.setVisibility(View.GONE);
        }
        // The prefix is joined with no space: ntrp "3.5" shows "NTRP3.5".
        txtNtrp.setText("NTRP" + user.getNtrp());
        txtName.setText(user.getNickname());
    }

    /**
     * Requests page "0" with size "10" and draws up to COMMENT_MAX_NUMBER rows, replacing any rows
     * present. comment_num, not the returned list, decides the "more" link.
     */
    private void showComments(String comment_num) {
        ShowApi api = ShowApi.commentList(getActivity(), id, "0", "10", new SimpleHttpResponHandler<ArrayList<ShowInfoModel.CommentsBean>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<ShowInfoModel.CommentsBean> commentsBeen) {
                super.onSucess(headers, commentsBeen);
                ArrayList<ShowInfoModel.CommentsBean> list = commentsBeen == null ? new ArrayList<ShowInfoModel.CommentsBean>() : commentsBeen;
                int index = 0;
                llCommentParent.removeAllViews();
                for (ShowInfoModel.CommentsBean bean : list) {
                    addComment(bean);
                    // Pre-increment stops the loop right after the second row: 10 returned gives 2
                    // rows, 1 returned gives 1 row.
                    if (++index == COMMENT_MAX_NUMBER) {
                        break;
                    }
                }

                // "5" shows the link and "2" hides it. A null or non-numeric count is swallowed by
                // the catch and leaves the link as it was.
                try {
                    if (Integer.valueOf(comment_num) > COMMENT_MAX_NUMBER) {
                        txtShowMoreComment.setVisibility(View.VISIBLE);
                    } else {
                        txtShowMoreComment.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
        api.start();
    }

    void addComment(ShowInfoModel.CommentsBean bean) {
        addComment(bean, false);
    }

    /**
     * Inflates one comment row. first=true inserts it at the top (a freshly sent comment);
     * otherwise it is appended. Tapping the row makes its comment the reply target and updates the
     * hint.
     */
    void addComment(ShowInfoModel.CommentsBean bean, boolean first) {
        View layout = getLayoutInflater().inflate(R.layout.item_comment, llCommentParent, false);
        View view_line = layout.findViewById(R.id.view_line);
        TextView txtcontent = (TextView) layout.findViewById(R.id.txt_content);
        TextView txttime = (TextView) layout.findViewById(R.id.txt_time);
        TextView txtname = (TextView) layout.findViewById(R.id.txt_name);
        ImageView imgavatar = (ImageView) layout.findViewById(R.id.img_avatar);
        txttime.setText(TimeUtils.getTimestampString(bean.getCreated_time()));
        txtname.setText(bean.getNickname());
        ImageLoaderManager.getInstance().displayImage(bean.getUri(), imgavatar, R.drawable.default_avater, 180);
        if (first) {
            llCommentParent.addView(layout, 0);
        } else {
            llCommentParent.addView(layout);
        }
        try {
            // The content is plain when there is no at-nickname or it equals the author's.
            // Otherwise the content, three spaces and a blue "@name" go through Html.fromHtml. Any
            // exception, such as a null nickname, leaves the content view unset.
            if (bean.getNickname().equals(bean.getAt_nickname()) || TextUtils.isEmpty(bean.getAt_nickname())) {
                txtcontent.setText(bean.getContent());
            } else {
                txtcontent.setText(Html.fromHtml(bean.getContent() + "   <font color=\"#479dfe\" >@" + bean.getAt_nickname() + "</font>"));
            }
        } catch (Exception e) {

        }
        layout.setOnClickListener(v -> {
            currentCommentbean = bean;
            showEditComment();
        });
    }

    /**
     * Appends one page to commentList and to the row list. When nothing has been paged in yet, the
     * preview rows are removed first, so page 0 replaces them. The link stays while pages come
     * back full: 10 keeps it, 7 hides it.
     */
    void loadMoreComment(List<ShowInfoModel.CommentsBean> comments) {
        if (commentList.size() == 0) {
            llCommentParent.removeAllViews();
            commentList.clear();
        }
        commentList.addAll(comments);
        for (ShowInfoModel.CommentsBean bean : comments) {
            addComment(bean);
        }
        if (comments.size() >= 10) {
            txtShowMoreComment.setVisibility(View.VISIBLE);
        } else {
            txtShowMoreComment.setVisibility(View.GONE);
        }
    }

    /**
     * Opens PraisePeopleActivity for this post. The click is delivered through the injector's
     * debounced listener.
     */
    @OnClick(R.id.btn_more_people)
    void onMorePeople() {
        Intent intent = createIntent(PraisePeopleActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Draws avatars for the first five likers, each opening that user's profile. The more-people
     * button shows when there is at least one liker. isLike is reduced to "1" or "0" before the
     * toggles are rewired; a null list only hides the button.
     */
    private void showLikes(List<ShowInfoModel.LikersBean> likers, String isLike) {
        if (likers != null) {
            flLikePeopleParent.removeAllViews();
            int index = 0;
            // With 8 likers, 5 avatars are drawn while the loop still walks all 8.
            int max = 5;
            for (ShowInfoModel.LikersBean bean : likers) {
                if (index < max) {
                    ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.
                            show_people_item, flLikePeopleParent, false);
                    flLikePeopleParent.addView(imageView);
                    ImageLoaderManager.getInstance().displayImage(bean.getUri(), imageView, R.drawable.default_avater, 180);
                    imageView.setOnClickListener(v -> {
                        ImageUtil.userBrower(getActivity(), bean.getUser_id());
                    });
                }
                index++;
                if (UserManager.getInstance().getUserID().equals(bean.getUser_id())) {

                }
            }
            if (likers.size() == 0) {
                btnMorePeople.setVisibility(View.GONE);
            } else {
                btnMorePeople.setVisibility(View.VISIBLE);
            }
            if ("1".equals(isLike)) {
                changeCollect("1", likers);
            } else {
                changeCollect("0", likers);
            }
        } else {
            btnMorePeople.setVisibility(View.GONE);
        }
    }

    /**
     * Each tag is drawn as "#name" and opens SearchLabelActivity with its name as "label". Type
     * "0" or "2" is blue, "1" is gray, and any other type keeps the layout's default look. Null
     * tags leave the old labels in place.
     */
    private void showLabel(List<ShowInfoModel.TagsBean> tags) {
        if (tags != null) {
            flLabelParent.removeAllViews();
            for (ShowInfoModel.TagsBean tag : tags) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.add_lable_item, flLabelParent, false);
                if (tag.getType().equals("0")) {
                    textView.setBackgroundResource(R.drawable.textview_blue_tag);
                    textView.setTextColor(Color.parseColor("#3492e9"));
                }
                if (tag.getType().equals("1")) {
                    textView.setBackgroundResource(R.drawable.textview_gray_tag);
                    textView.setTextColor(Color.parseColor("#9c9c9c"));
                }
                if (tag.getType().equals("2")) {
                    textView.setBackgroundResource(R.drawable.textview_blue_tag);
                    textView.setTextColor(Color.parseColor("#3492e9"));
                }

                textView.setOnClickListener(v -> {
                    Intent intent = new Intent(this, SearchLabelActivity.class);
                    intent.putExtra("label", tag.getName());
                    startActivity(intent);
                });
                textView.setText("#" + tag.getName());
                flLabelParent.addView(textView);
            }
        }
    }

    /**
     * Autoplay guard: only the first video render starts playback. A later re-render, such as
     * after a refresh, shows just the thumbnail.
     */
    boolean isFirst = true;

    /**
     * Video view from the most recent video layout, or null if no video was shown; finish stops
     * it.
     */
    NEVideoView mVideoView;

    /**
     * Type "1" is a video post whose list holds a clip and a cover picture; any other type is an
     * image gallery.
     */
    void showMedia(List<String> pictures, String type) {
        if (pictures != null) {
            llMediaParent.removeAllViews();
            if ("1".equals(type)) {
                // A video post with fewer than two entries adds nothing, leaving the media area
                // empty.
                if (pictures.size() >= 2) {
                    final String video;
                    String pic;
                    // Only the first entry is tested: if VideoUtil.isVideo rejects it, the second
                    // entry is taken as the clip and the first as the cover.
                    if (VideoUtil.isVideo(pictures.get(0))) {
                        video = pictures.get(0);
                        pic = pictures.get(1);
                    } else {
                        video = pictures.get(1);
                        pic = pictures.get(0);
                    }
//                    播放vido
                    final ImageView imageView;
                    View view = LayoutInflaterUtil.inflate(getLayoutInflater(), R.layout.add_video_item, llMediaParent);
                    imageView = (ImageView) view.findViewById(R.id.imageView);
                    mVideoView = (NEVideoView) view.findViewById(R.id.videoView);
                    llMediaParent.addView(view);
                    ImageLoader.getInstance().displayImage(pic, imageView, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            imageView.setImageResource(R.drawable.icon_error);
                        }
                    });

                    String finalVideo = video;
                    // Starts with only the cover visible. Clicking swaps in the player, configures
                    // it and starts playback; completion swaps the cover back, so a new click
                    // replays.
                    mVideoView.setVisibility(View.GONE);
                    imageView.setOnClickListener(v -> {
                        mVideoView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        mVideoView.setVideoPath(finalVideo);
                        mVideoView.setMediaType("videoondemand");
                        mVideoView.setHardwareDecoder(false);
                        mVideoView.setBufferStrategy(1);
                        mVideoView.setVideoScalingMode(1);
                        mVideoView.setMediaController(new NEMediaController(this));
                        mVideoView.requestFocus();

                        mVideoView.start();
                        mVideoView.setOnCompletionListener((NELivePlayer player) -> {
                            mVideoView.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                        });
                    });
                    if (isFirst) {
                        isFirst = false;
                        // performClick runs the same listener, so autoplay uses the identical
                        // player setup.
                        imageView.performClick();
                    }
                }
            } else {
                int i = 0;
                ArrayList<String> list = new ArrayList<>();
                // Every URL goes to the image browser with the tapped index; tapping the third
                // picture opens it at index 2.
                list.addAll(pictures);
                for (String s : pictures) {
                    View view = LayoutInflaterUtil.inflate(getLayoutInflater(), R.layout.add_picture_item, llMediaParent);

                    ImageView imageView = (ImageView) view;

                    llMediaParent.addView(view);
                    ImageLoader.getInstance().displayImage(s, imageView, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            imageView.setImageResource(R.drawable.icon_error);
                        }
                    });

                    // The lambda needs an effectively final copy of the changing counter.
                    int finalI = i;
                    imageView.setOnClickListener(v -> ImageUtil.imageBrower(getActivity(), finalI, list));
                    i++;
                }
            }
        }
    }

    /**
     * Draws the follow button through ShowInfoHandle. The callback calls this method again with
     * the new state, so each toggle redraws with a fresh handle.
     */
    void changeFollowState(String type, String userId) {
        ShowInfoHandle showInfoHandle = new ShowInfoHandle(getActivity());
        showInfoHandle.changeFollowState(imgFollow, txtFollow, btnFollow, type, userId, new ShowInfoHandle.Call() {
            @Override
            public void callBack(String type) {
                changeFollowState(type, userId);
            }

        });
    }

    /**
     * Loads the gifts this post has received and redraws the gift area. It also runs after each
     * successful purchase.
     */
    void getGiftList() {
        SimpleToastViewContorl<ArrayList<ShowGiftItem>> simpleToastViewContorl = new SimpleToastViewContorl<>(this, false);
        ShowApi api = ShowApi.getShowGiftList(this, id, new

                SimpleHttpResponHandler<ArrayList<ShowGiftItem>>() {
                    {
                        setViewContorl(simpleToastViewContorl);
                    }

                    @Override
                    public void onSucess(Map<String, String> headers, ArrayList<ShowGiftItem> showGiftItems) {
                        super.onSucess(headers, showGiftItems);
                        refreshGiftList(showGiftItems);
                    }
                }

        );
        api.start();
    }

    /**
     * Old views are removed first. Each gift reads name, "x", amount with no spaces (name "Rose",
     * amount 3 gives "Rosex3"); a null or empty list hides the area.
     */
    void refreshGiftList(ArrayList<ShowGiftItem> list) {
        flGiftParent.removeAllViews();
        if (list != null && list.size() > 0) {
            llGiftArea.setVisibility(View.VISIBLE);
            for (ShowGiftItem item : list) {
                View view = getLayoutInflater().inflate(R.layout.item_activity_show_gift, flGiftParent, false);
                flGiftParent.addView(view);
                TextView txt = (TextView) view.findViewById(R.id.txt);
                ImageView img = (ImageView) view.findViewById(R.id.imageView);
                txt.setText(item.getName() + "x" + item.getAmount());
                ImageLoaderManager.getInstance().displayImage(ImageUtil.formatUrl(item.getGift_uri()), img, ImageLoaderManager
                        .getInstance().getDiaDisplayImageOptions(R.drawable.icon_loading, R.drawable.icon_error, 0));
            }
        } else {
            llGiftArea.setVisibility(View.GONE);
        }
    }

    /**
     * Both gift buttons land here. The catalog request and dialog are passed to BindManager.start
     * as a callback and happen only if that callback runs.
     */
    void getAllGift() {
        BindManager bindManager = new BindManager();
        bindManager.start(this, () -> {
            SimpleToastViewContorl<ArrayList<GiftItem>> simpleToastViewContorl = new SimpleToastViewContorl<>(this, false);
            SimpleHttpResponHandler<ArrayList<GiftItem>> simpleHttpResponHandler = new SimpleHttpResponHandler<ArrayList<GiftItem>>() {
                @Override
                public void onSucess(Map<String, String> headers, ArrayList<GiftItem> giftItems) {
                    super.onSucess(headers, giftItems);
                    showAllGift(giftItems);
                }
            };
            simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
            ShowApi api = ShowApi.giftList(this, simpleHttpResponHandler);
            api.start();
        });
    }

    /**
     * The dialog is shown before it is filled. An empty or null catalog hides the grid, but the
     * dialog stays open.
     */
    void showAllGift(ArrayList<GiftItem> list) {
        View parent = getLayoutInflater().inflate(R.layout.dialog_gift, null);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setContentView(parent);
        Dialog dialog = builder.create();
        dialog.show();
        FlowLayout flShowAllGiftParent = (FlowLayout) parent.findViewById(R.id.flShowAllGiftParent);
        flShowAllGiftParent.removeAllViews();
        if (list != null && list.size() > 0) {
            flShowAllGiftParent.setVisibility(View.VISIBLE);
            for (GiftItem item : list) {
                addGiftItem(item, flShowAllGiftParent, dialog);
            }
        } else {
            flShowAllGiftParent.setVisibility(View.GONE);
        }

    }

    /**
     * The tile shows the gift's coin price, and a tap asks for confirmation. Confirming closes
     * that prompt and buys the gift for this post; success reloads the received gifts, toasts and
     * closes the catalog dialog passed in. Cancel closes only the prompt.
     */
    void addGiftItem(GiftItem item, FlowLayout flShowAllGiftParent, Dialog dialog) {
        View view = getLayoutInflater().inflate(R.layout.item_activity_show_gift_pay, flShowAllGiftParent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView txtName = (TextView) view.findViewById(R.id.txtName);
        txtName.setText(item.getCoin() + " 邦邦币");
        ImageLoaderManager.getInstance().displayImage(item.getGift_uri(), imageView, R.drawable.icon_error);
        flShowAllGiftParent.addView(view);
        view.setOnClickListener(v -> {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle("购买提示");
            builder.setMessage("是否购买礼物赠送");
            builder.setPositiveButton("确定", (dialogInterface, which) -> {
                dialogInterface.dismiss();
                SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(getActivity(), false);
                ShowApi api = ShowApi.giftPay(getActivity(), id, item.getId(), new SimpleHttpResponHandler<Object>() {
                    {
                        setViewContorl(simpleToastViewContorl);
                    }

                    @Override
                    public void onlySucess() {
                        super.onlySucess();
                        getGiftList();
                        showToast("送礼成功");
                        dialog.dismiss();
                    }
                });
                api.start();
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        });

    }

    /**
     * Stops the player when the screen finishes. When no video was shown, mVideoView is null and
     * nothing is stopped.
     */
    @Override
    public void finish() {
        super.finish();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }
}
