/*
 * Builds at most two recommendation cards from a list of RecommendModel passed in the fragment
 * arguments under "data", adding each one to the flParent flow layout. Each card shows a nickname,
 * an avatar and a picture. Tapping the card opens ShowDetailActivity and tapping the avatar opens
 * a user page. The like and follow controls are handed to ShowInfoHandle, whose callbacks call
 * changeCollect or changeFollowState again with the new state. onCreateView injects flParent
 * through ButterKnife after the base class builds the view, and onDestroyView clears it.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.frame.util.LayoutInflaterUtil;
import cn.fennenia.wangqiubang.tennisshow.activity.ShowDetailActivity;
import cn.fennenia.wangqiubang.tennisshow.handle.ShowInfoHandle;
import cn.fennenia.wangqiubang.tennisshow.model.RecommendModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseFragment;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.image.ImageManager;
import com.renrora.view.FlowLayout;

import java.util.ArrayList;

import org.json.JSONArray;

public class RecommendHandleFragment extends BaseFragment {

    @InjectView(R.id.fl_parent)
    FlowLayout flParent;
    /**
     * Stored in onCreateContentView so that afterCreateView can inflate one item layout per card.
     */
    LayoutInflater inflater;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.recommend_show_info, container, false);
    }

    @Override
    protected void afterCreateView() {
        // The arguments must carry an ArrayList under "data". If the value is null, the enhanced
        // for loop below throws NullPointerException.
        ArrayList<RecommendModel> list = (ArrayList<RecommendModel>) getArguments().getSerializable("data");
        // Removes the cards from an earlier pass so that a repeated call does not stack
        // duplicates.
        flParent.removeAllViews();
        int count = 0;
        for (RecommendModel model : list) {
            // Caps the output at two cards. With five models, only the first two are built and the
            // loop breaks on the third.
            if(count == 2)
                break;
            final View view = LayoutInflaterUtil.inflate(inflater, R.layout.recommend_show_info_item, flParent);
            flParent.addView(view);
            final LinearLayout btncollect = (LinearLayout) view.findViewById(R.id.btn_collect);
            final TextView txtcollect = (TextView) view.findViewById(R.id.txt_collect);
            final ImageView imgcollect = (ImageView) view.findViewById(R.id.img_collect);
            final LinearLayout btnfollow = (LinearLayout) view.findViewById(R.id.btn_follow);
            final TextView txtfollow = (TextView) view.findViewById(R.id.txt_follow);
            final ImageView imgfollow = (ImageView) view.findViewById(R.id.img_follow);
            final ImageView imgpicture = (ImageView) view.findViewById(R.id.img_picture);
            final TextView txtname = (TextView) view.findViewById(R.id.txt_name);
            final ImageView imgavatar = (ImageView) view.findViewById(R.id.img_avatar);
            // Seeds the like control with the model's current state, and changeCollect writes the
            // like count into txtcollect.
            changeCollect(imgcollect, btncollect, txtcollect, model.getIs_liked(), model.getId(), model.getLike_num());
            changeFollowState(imgfollow, txtfollow, btnfollow, model.getIs_followed(), model.getUser_id());

            txtname.setText(model.getNickname());
            String avatarUrl;
            try {
                // avatar_uri may be a JSON array string, and then its first element is used. For
                // example, ["a.jpg","b.jpg"] gives a.jpg. Plain text such as a.jpg fails to parse,
                // and an empty array fails on getString(0). In both cases the raw string is used.
                JSONArray jsonArray = new JSONArray(model.getAvatar_uri());
                avatarUrl = jsonArray.getString(0);
            } catch (Exception e) {
                avatarUrl = model.getAvatar_uri();
            }
            String picture;
            try {
                // Same fallback as the avatar: the first array element when the value parses as
                // JSON, otherwise the raw pic_uri.
                JSONArray jsonArray = new JSONArray(model.getPic_uri());
                picture = jsonArray.getString(0);
            } catch (Exception e) {
                picture = model.getPic_uri();
            }

            ImageLoaderManager.getInstance().displayImage(avatarUrl, imgavatar, R.drawable.default_avater, 180);
            ImageManager.load(getActivity(), picture, imgpicture, R.drawable.icon_error);
            // The listener captures this card's model, so each card opens its own detail page,
            // with the model id passed under "id".
            view.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), ShowDetailActivity.class);
                intent.putExtra("id", model.getId());
                getActivity().startActivity(intent);
            });
            imgavatar.setOnClickListener(v -> ImageUtil.userBrower(getActivity(), model.getUser_id()));
            // count only increases after a card is fully built, so the check above stops once two
            // cards exist.
            count++;
        }
    }

    /**
     * Casts the host to ShowDetailActivity, so this only works when the fragment sits in that
     * activity. Any other host throws ClassCastException.
     */
    void refresh() {
        ((ShowDetailActivity) getActivity()).getData();
    }

    /**
     * Each call makes a new ShowInfoHandle. The callback passes the returned state back in here,
     * so the next tap starts from the updated follow state instead of the original one.
     */
    void changeFollowState(final ImageView imgfollow, final TextView txtfollow, final LinearLayout btnfollow, String isFollowed,
                                   final String userId) {
        ShowInfoHandle showInfoHandle = new ShowInfoHandle(getActivity());
        showInfoHandle.changeFollowState(imgfollow, txtfollow, btnfollow, isFollowed, userId, new ShowInfoHandle.Call() {
            @Override
            public void callBack(String type) {
                RecommendHandleFragment.this.changeFollowState(imgfollow, txtfollow, btnfollow, type, userId);
            }
        });
    }

    /**
     * The callback adjusts the shown count by one. With likenum "12", type "1" gives "13" and any
     * other type gives "11". A count that is not numeric stays unchanged because the parse
     * exception is swallowed.
     */
    void changeCollect(final ImageView imgcollect, final LinearLayout btncollect, final TextView txtcollect, String islike,
                               final String id, final String likenum) {

        txtcollect.setText(likenum);
        ShowInfoHandle showInfoHandle = new ShowInfoHandle(getActivity());
        showInfoHandle.changeCollect(imgcollect, btncollect, islike, id, new ShowInfoHandle.Call() {
            @Override
            public void callBack(String type) {
                String num = likenum;
                if(type.equals("1")){
                    try {
                        num = "" + (Integer.valueOf(num) + 1);
                    } catch (Exception e) {
                    }
                }else{
                    try {
                        num = "" + (Integer.valueOf(num) - 1);
                    } catch (Exception e) {
                    }
                }
                txtcollect.setText(num);
                // Rebinds the control with the new state and count, so a second toggle counts from
                // "13" rather than from the original "12".
                RecommendHandleFragment.this.changeCollect(imgcollect, btncollect, txtcollect, type, id, num);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Injection runs on the root view returned by the base class, after it has been built.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears flParent through the generated injector once the view is destroyed.
        ButterKnife.reset(this);
    }
}
