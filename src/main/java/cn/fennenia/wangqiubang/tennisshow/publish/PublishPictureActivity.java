/*
 * Lets the user write a post, attach pictures or a video through an embedded fragment, pick labels
 * and an address, choose share services, and then publish. onCreate hosts the fragment in
 * frame_add_img, prefills the address from the current location, and ties each share checkbox to
 * its icon's visibility. onSubmit sends labels, address, type, text and media through ShowApi.
 * Only on success does it share to each checked service, close the screen, post an AddShow event
 * and clear the photo-processing state. The label and address pickers return their choices through
 * onActivityResult, which updates the fields sent on the next submit.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.base.AddImageFragment;
import cn.fennenia.frame.base.Constant;
import cn.fennenia.frame.base.LocationManager;
import cn.fennenia.frame.eventbean.AddShow;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wqb.R;
import cn.fennenia.wqb.sina.SinaShareActivity;
import cn.fennenia.wqb.tencent.QQShareManager;
import cn.fennenia.wqb.wxapi.WeichatShareManager;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.sticker.ui.PhotoProcessManager;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PublishPictureActivity extends SinaShareActivity {
    /**
     * Request codes for the two pickers; SELECT_ADDRESS is one above ADD_LABEL so onActivityResult
     * can tell the two results apart.
     */
    private static final int ADD_LABEL = 32896, SELECT_ADDRESS = ADD_LABEL + 1;
    @InjectView(R.id.txt_label)
    TextView txtLabel;
    @InjectView(R.id.btn_select_address)
    TextView txtSelectAddress;
    @InjectView(R.id.edit_message)
    EditText editMessage;
    @InjectView(R.id.check_qq)
    CheckBox checkQq;
    @InjectView(R.id.check_qq_zone)
    CheckBox checkQqZone;
    @InjectView(R.id.check_wechat)
    CheckBox checkWechat;
    @InjectView(R.id.check_sina)
    CheckBox checkSina;
    @InjectView(R.id.btn_finish)
    Button btnFinish;
    @InjectView(R.id.txt_title)
    TextView txtTitle;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.btn_add_label)
    LinearLayout btnAddLabel;
    @InjectView(R.id.btn_add_activity)
    TextView btnAddActivity;
    @InjectView(R.id.frame_add_img)
    FrameLayout frameAddImg;
    @InjectView(R.id.img_qq)
    ImageView imgQq;
    @InjectView(R.id.img_wechat)
    ImageView imgWechat;
    @InjectView(R.id.img_sina)
    ImageView imgSina;

    AddImageFragment addImageFragment;
    /**
     * Tags from the label picker, replaced as a whole on each OK result and sent as-is with the
     * post; empty until a label result arrives.
     */
    ArrayList<String> labels = new ArrayList<>();
    /**
     * Starts empty, is set from the current location in onCreate, and is overwritten by the
     * address picker.
     */
    String address = "";
    /**
     * The link that each of the three share methods publishes.
     */
    String url="http://www.share-site.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_picture);
        // Must follow setContentView so the views exist when the injector looks them up.
        ButterKnife.inject(this);
        getHeadBar().hideHeader();

        addImageFragment = new AddImageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isProcessImage", true);
        bundle.putBoolean("onlyPicture", false);
        addImageFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the fragment commit go through even after state has been
        // saved, at the cost of that transaction being lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_add_img, addImageFragment).commitAllowingStateLoss();

        // Takes the last located address; when it is empty, the label keeps its layout text and
        // address stays empty for submission.
        address = LocationManager.getInstance().getBdLocation().getAddress().address;
        if (!TextUtils.isEmpty(address)) {
            txtSelectAddress.setText(address);
        }

        // Each checkbox shows its service icon only while it is checked and hides it, with GONE,
        // when unchecked.
        checkQq.setOnCheckedChangeListener( (buttonView, isChecked)->{
            if (isChecked){
                imgQq.setVisibility(View.VISIBLE);
            }else {
                imgQq.setVisibility(View.GONE);
            }
        });

        checkWechat.setOnCheckedChangeListener( (buttonView, isChecked)->{
            if (isChecked){
                imgWechat.setVisibility(View.VISIBLE);
            }else {
                imgWechat.setVisibility(View.GONE);
            }
        });

        checkSina.setOnCheckedChangeListener( (buttonView, isChecked)->{
            if (isChecked){
                imgSina.setVisibility(View.VISIBLE);
            }else {
                imgSina.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_finish)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    void onSubmit() {
        String message = StringUtil.getText(editMessage);
        // The toast control shows the success message once the request succeeds; it is attached to
        // the handler below.
        SimpleToastViewContorl simpleToastViewContorl = new SimpleToastViewContorl(getActivity());
        simpleToastViewContorl.setSucessMessage("发布成功");
        SimpleHttpResponHandler simpleHttpResponHandler = new SimpleHttpResponHandler() {
            // onlySucess runs only for a successful response, so a failed publish neither shares
            // nor closes the screen. share runs before finish while the activity and its
            // checkboxes are still live.
            @Override
            public void onlySucess() {
                super.onlySucess();
                share();
                PublishPictureActivity.this.finish();
                // Tells EventBus subscribers that a new post was added.
                EventBus.getDefault().post(new AddShow());
                // Clears the shared photo-processing state so the next publish starts without the
                // previous images.
                PhotoProcessManager.getInstance().clear();
            }
        };
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

        // Defaults to the picture type and switches to the video type only when the fragment holds
        // a video.
        String type = Constant.PUBLISH_PICTURE_FLAG;


        // The video branch sends the video path as a one-element list and the first image as the
        // extra media argument. The picture branch sends all images and null in that place.
        if(addImageFragment.isVideo()){
            type = Constant.PUBLISH_VIDEO_FLAG;
            ArrayList<String> videos=new ArrayList<>();
            videos.add(addImageFragment.getVideoFilePath());
            ShowApi.add(getActivity(), labels,address, type, message,videos,addImageFragment.getImgs().get(0), simpleHttpResponHandler).start();
        }else {
            // Blocks a post with neither trimmed text nor images. For example, a message of two
            // spaces with zero images shows the toast and returns without a request. Video posts
            // skip this check.
            if(TextUtils.isEmpty(message.trim())&&addImageFragment.getImgs().size()==0){
                showToast("文字，视频，照片任选其一发布");
                return;
            }
            ShowApi.add(getActivity(), labels, address, type, message, addImageFragment.getImgs(), null, simpleHttpResponHandler).start();
        }

    }

    @OnClick(R.id.btn_select_address)
    void selectAddress() {
        // The chosen address comes back in onActivityResult under SELECT_ADDRESS.
        startActivityForResult(createIntent(SelectAddressActivity.class), SELECT_ADDRESS);
    }

    @OnClick(R.id.btn_add_label)
    void addLabel() {
        startActivityForResult(createIntent(AddLabelActivity.class), ADD_LABEL);
    }

    @OnClick(R.id.btn_add_activity)
    void addActivity() {
        // Started without a request code, so no result comes back from this screen.
        startActivity(createIntent(AddActivityActivity.class));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves labels and address unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADD_LABEL) {
                ArrayList<String> list = data.getStringArrayListExtra("tags");
                labels.clear();
                labels.addAll(list);
                // Each tag is wrapped in hashes with a trailing space; tags ["a","b"] display as
                // "#a# #b# ".
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : labels) {
                    stringBuilder.append("#").append(s).append("# ");
                }
                txtLabel.setText(stringBuilder.toString());
            } else if (requestCode == SELECT_ADDRESS) {
                // The picker's "address" extra replaces the current address and is shown on the
                // button.
                address = data.getStringExtra("address");
                txtSelectAddress.setText(address);
            }
        }
    }

    /**
     * Each checked service is shared on its own, in QQ, WeChat, Sina order; with none checked
     * nothing is shared.
     */
    void share() {
        if (checkQq.isChecked()) {
            shareQQ();
        }
        if (checkWechat.isChecked()) {
            shareWechatFriend();
        }
        if (checkSina.isChecked()) {
            shareSina();
        }
    }

    void shareQQ(){
        QQShareManager shareManager=new QQShareManager(this);
        shareManager.SharePicAndWordToQQ("网球邦","分享",url,"","网球邦",2);
    }

    void shareWechatFriend(){
        WeichatShareManager shareManager=new WeichatShareManager(this);
        shareManager.shareWebPage(url,"网球邦","分享",R.drawable.logo,true);
    }

    void shareSina(){
        // One decoded logo bitmap serves as both the web page thumbnail and the image object. The
        // three objects go together to shareWebpage, inherited from SinaShareActivity.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

        WebpageObject  mediaObject = createWebpageObj("网球邦","分享",bmp,url);
        TextObject  textObject = createTextObj("分享");
        ImageObject  imageObject = createImageObj(bmp);

        shareWebpage(mediaObject, textObject, imageObject);
    }
}
