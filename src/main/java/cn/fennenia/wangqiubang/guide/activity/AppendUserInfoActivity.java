/*
 * Screen where the current user fills in avatar, gender and constellation before entering
 * MainActivity. onCreate binds the title bar's right button to submit. It then calls initControl,
 * which makes the twelve constellation views a single choice, and initUserInfo, which fills the
 * form from the stored user and goes straight to MainActivity if a constellation is already set.
 * The avatar travels as a local path in the avatar view's tag. That tag is written by a picked
 * image arriving through EventBus, by an existing local file, or by a finished download, and
 * submit sends it with the updated user. A successful save merges the server's user into the
 * stored one and opens MainActivity.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.dialog.SelectImageDialog;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wqb.R;

import com.renrora.BaseRadioGroup;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.base.SelectImagInfo;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.HttpDownloader;
import com.renrora.incubator.utils.UrlUtil;
import com.renrora.incubator.utils.ZwyContextKeeper;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class AppendUserInfoActivity extends SimpleTitleActivity {

    @InjectView(R.id.btn_select_avatar)
    ImageView mBtnSelectAvatar;


    @InjectView(R.id.radio_male)
    RadioButton mRadioMale;

    @InjectView(R.id.radio_female)
    RadioButton mRadioFemale;

    @InjectView(R.id.radio_secrecy)
    RadioButton mRadioSecrecy;

    @InjectView(R.id.radio_group)
    RadioGroup mRadioGroup;


    @InjectView(R.id.txt_aries)
    TextView mTxtAries;
    @InjectView(R.id.txt_taurus)
    TextView mTxtTaurus;
    @InjectView(R.id.txt_gemini)
    TextView mTxtGemini;
    @InjectView(R.id.txt_cancer)
    TextView mTxtCancer;
    @InjectView(R.id.txt_leo)
    TextView mTxtLeo;
    @InjectView(R.id.txt_virgo)
    TextView mTxtVirgo;
    @InjectView(R.id.txt_libra)
    TextView mTxtLibra;
    @InjectView(R.id.txt_scorpio)
    TextView mTxtScorpio;
    @InjectView(R.id.txt_sagittarius)
    TextView mTxtSagittarius;
    @InjectView(R.id.txt_capricorn)
    TextView mTxtCapricorn;
    @InjectView(R.id.txt_aquarius)
    TextView mTxtAquarius;
    @InjectView(R.id.txt_pisces)
    TextView mTxtPisces;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_append_user_info);
        // Registration lets onEventMainThread receive picked images; onDestroy undoes it so the
        // bus no longer holds a finished activity.
        EventBus.getDefault().register(this);
        getHeadBar().setCenterTitle(R.string.activity_append_user_info_title);
        getHeadBar().setRightTitle(R.string.activity_append_user_info_right_title);
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        initControl();
        initUserInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus calls this on the main thread for each posted SelectImagInfo; an empty path is
     * ignored and the current avatar stays.
     */
    public void onEventMainThread(SelectImagInfo path) {
        final String avatar_img = path.getImagePath();
        if (!TextUtils.isEmpty(avatar_img)) {
            // Setting the tag before displaying means a download started by updateAvatar finds a
            // non-null tag and leaves this choice in place.
            mBtnSelectAvatar.setTag(avatar_img);

            final String file_path = "file://" + avatar_img;
            ImageLoaderManager.getInstance().displayImage(file_path, mBtnSelectAvatar, R.drawable.default_avater, 180);
        }
    }

    /**
     * Name of the chosen constellation, written by the group listener in initControl and sent by
     * submit; it is null until that listener runs.
     */
    String constellation;

    private void initControl() {
        final ArrayList<ViewString> list = new ArrayList<ViewString>();
        list.add(new ViewString(mTxtAries,"白羊座"));
        list.add(new ViewString(mTxtTaurus,"金牛座"));
        list.add(new ViewString(mTxtGemini,"双子座"));
        list.add(new ViewString(mTxtCancer,"巨蟹座"));
        list.add(new ViewString(mTxtLeo,"狮子座"));
        list.add(new ViewString(mTxtVirgo,"处女座"));
        list.add(new ViewString(mTxtLibra,"天秤座"));
        list.add(new ViewString(mTxtScorpio,"天蝎座"));
        list.add(new ViewString(mTxtSagittarius,"射手座"));
        list.add(new ViewString(mTxtCapricorn,"摩羯座"));
        list.add(new ViewString(mTxtAquarius,"水瓶座"));
        list.add(new ViewString(mTxtPisces,"双鱼座"));

        BaseRadioGroup radioGroup = new BaseRadioGroup();
        for (int i = 0;i < list.size();i++){
            list.get(i).getView().setOnClickListener(radioGroup);
            // The tag is the list index that the listener below reads back; e.g. tapping mTxtLeo
            // (tag 4) sets constellation to the fifth entry's value.
            list.get(i).getView().setTag(i);
        }
        radioGroup.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer index = (Integer)v.getTag();
                constellation =  list.get(index).getValue();
            }
        });
        radioGroup.selectView(list.get(0).getView());
    }

    /**
     * Pairs a constellation view with the text value that is saved when that view is chosen.
     */
    class ViewString{
        View view;
        String value;

        public ViewString(View view, String value) {
            this.view = view;
            this.value = value;
        }

        public View getView() {
            return view;
        }

        public String getValue() {
            return value;
        }
    }
    @OnClick(R.id.btn_select_avatar)
    void selectAvatar() {
        SelectImageDialog.openDialog(getActivity(), true);
    }

    void initUserInfo() {
        // The avatar URL, gender and constellation used to fill the form are all read from this
        // stored user.
        User user = UserManager.getInstance().getUser();

        // Shows the remote avatar straight away; updateAvatar separately arranges a local copy
        // whose path goes into the tag.
        ImageLoaderManager.getInstance().displayImage(user.getAvatar_url(), mBtnSelectAvatar, R.drawable.default_avater, 180);

        String img_url = "";
        if (!TextUtils.isEmpty(user.getAvatar_url())) {
            // The file name comes from the URL, so the downloaded copy keeps the server's name.
            updateAvatar(user.getAvatar_url(), UrlUtil.getFilename(user.getAvatar_url()));
        } else if (!TextUtils.isEmpty(img_url)) {
            updateAvatar(img_url, new Date().getTime() + ".jpg");
        }


        // Gender codes are "0" for female and "1" for male; any other value, null included, checks
        // the third option, which submit writes back as "2".
        if ("0".equals(user.getGender())) {
            mRadioFemale.setChecked(true);
        } else if ("1".equals(user.getGender())) {
            mRadioMale.setChecked(true);
        } else {
            mRadioSecrecy.setChecked(true);
        }

        // A user who already has a constellation skips the form; finish() removes this screen so
        // Back does not return to it.
        if (!TextUtils.isEmpty(user.getConstellation())){
            startActivity(createIntent(MainActivity.class));
            finish();
        }


    }

    /**
     * Puts a local file path into the avatar tag. If a file already exists at the path UrlUtil
     * derives from url, that path is used; otherwise url is downloaded into the save directory
     * under filename.
     */
    void updateAvatar(final String url, final String filename) {
        mRadioGroup.setOnCheckedChangeListener(null);

        String avatarUrl = UrlUtil.getFilePath(url);

        final File avatarFile = new File(avatarUrl);
        if (avatarFile.exists()) {
            mBtnSelectAvatar.setTag(avatarUrl);
        } else {

            // The download runs on a new thread to keep it off the main thread. If downFile
            // returns -1, nothing is tagged and submit sends an empty avatar unless the user picks
            // one.
            new Thread() {
                @Override
                public void run() {
                    HttpDownloader downloader = new HttpDownloader();
                    if (downloader.downFile(url, ZwyContextKeeper.getSavePath(), filename) != -1) {
                        final String file_path = ZwyContextKeeper.getSavePath() + filename;
                        // The tag and image are set on the UI thread, after the download has
                        // finished, unless an avatar was chosen meanwhile.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mBtnSelectAvatar.getTag() == null) {
                                    mBtnSelectAvatar.setTag(file_path);
                                    ImageLoaderManager.getInstance().displayImage("file://" + file_path, mBtnSelectAvatar, R.drawable.default_avater, 180);
                                }
                            }
                        });

                    }
                }
            }.start();

        }


    }

    /**
     * Copies the form values into the stored user object before the request, so those changes are
     * already in place even if the save fails.
     */
    void submit() {

        final User user = UserManager.getInstance().getUser();

        if (mRadioFemale.isChecked()) {
            user.setGender("0");
        } else if (mRadioMale.isChecked()) {
            user.setGender("1");
        } else {
            user.setGender("2");
        }

        user.setConstellation(constellation);

        SimpleToastViewContorl<User> simpleToastViewContorl = new SimpleToastViewContorl<User>(getActivity(), false);
        SimpleHttpResponHandler<User> simpleHttpResponHandler = new SimpleHttpResponHandler<User>() {
            @Override
            public void onSucess(Map<String, String> headers, User u) {
                super.onSucess(headers, u);
                // On success the server's user is merged into the local object, stored again
                // through UserManager, and the screen is replaced by MainActivity.
                user.update(u);
                UserManager.getInstance().add(user);
                startActivity(createIntent(MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }
        };
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

        // The tag holds a local path set by picking an image, by an existing file or by a finished
        // download; with none of these, an empty string is sent.
        Object tag = mBtnSelectAvatar.getTag();
        String avatar = "";
        if (tag != null) {
            avatar = (String) tag;
        }

        UserApi api = UserApi.userInfoSave(getActivity(), user, avatar, simpleHttpResponHandler);
        api.start();


    }


}
