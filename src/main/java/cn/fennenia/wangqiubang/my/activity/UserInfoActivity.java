/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, NTRP, height, weight,
 * BMI, constellation and intro. initUserInfo fills the views from UserManager's stored User. Each
 * row click starts an editor activity for a result, and onActivityResult writes the returned value
 * back into the row's text. submit rebuilds a User from those texts and saves it with UserApi. On
 * success it merges the reply into the stored user, posts a UserTransfer event and goes to
 * MainActivity. The avatar's local file path travels in imgAvatar's tag, which initUserInfo,
 * updateAvatar and the SelectImagInfo event handler set and submit reads.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.frame.dialog.SelectImageDialog;
import cn.fennenia.frame.eventbean.UserTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.renrora.ActivityManager;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.base.SelectImagInfo;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.HttpDownloader;
import com.renrora.incubator.utils.UrlUtil;
import com.renrora.incubator.utils.ZwyContextKeeper;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Description : 设置中心（用户信息）
 */
public class UserInfoActivity extends SimpleBlueTitleActivity {

    /**
     * The tag of imgAvatar holds a local file path, not a URL. submit sends that path as the
     * avatar, and a null tag means no avatar file is sent.
     */
    @InjectView(R.id.img_avatar)
    ImageView imgAvatar;//头像
    @InjectView(R.id.btn_avatar)
    FrameLayout btnAvatar;
    @InjectView(R.id.txt_nickname)
    TextView txtNickname;//昵称
    @InjectView(R.id.btn_nickname)
    FrameLayout btnNickname;
    /**
     * submit maps this text back to a gender code, so it must hold exactly one of the labels
     * initUserInfo writes for a known code to be sent.
     */
    @InjectView(R.id.txt_btn_genter)
    TextView txtBtnGenter;//性别
    @InjectView(R.id.btn_genter)
    FrameLayout btnGenter;
    @InjectView(R.id.txt_btn_ntrp)
    TextView txtBtnNtrp;//ntrp级别
    @InjectView(R.id.btn_ntrp)
    FrameLayout btnNtrp;
    @InjectView(R.id.txt_btn_height)
    TextView txtBtnHeight;//身高
    @InjectView(R.id.btn_height)
    FrameLayout btnHeight;
    @InjectView(R.id.txt_btn_heavy)
    TextView txtBtnHeavy;//体重
    @InjectView(R.id.btn_heavy)
    FrameLayout btnHeavy;
    @InjectView(R.id.txt_btn_bmi)
    TextView txtBtnBmi;//体质
    @InjectView(R.id.btn_bmi)
    FrameLayout btnBmi;
    @InjectView(R.id.txt_btn_constellation)
    TextView txtBtnConstellation;//星座
    @InjectView(R.id.btn_constellation)
    FrameLayout btnConstellation;
    @InjectView(R.id.edit_message)
    EditText editMessage;//留言
    @InjectView(R.id.btn_user_quit)
    Button btnUserQuit;
    @InjectView(R.id.iv_my_user_info_avatar_blurry)
    ImageView iv_my_user_info_avatar_blurry;
    @InjectView(R.id.fl_my_user_info_content)
    FrameLayout fl_my_user_info_content;
    @InjectView(R.id.sv_user_info)
    ScrollView sv_user_info;
    /**
     * This is the BMI value sent on submit, kept as a string. It starts as "0.0", is replaced by
     * the stored user's value in initUserInfo and is recomputed whenever height or weight changes.
     */
    String bmi = "0.0";
    //requestCode
    public static int NICKNAME = 0;
    public static int GENDER = 1;
    public static int NTRP = 2;
    public static int HEIGHT = 3;
    public static int HEAVY = 4;
    public static int CONSTELLATION = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // The registration is paired with the unregister in onDestroy, so SelectImagInfo events
        // reach onEventMainThread only while this activity exists.
        EventBus.getDefault().register(this);
        getHeadBar().setCenterTitle(R.string.activity_user_info_title);
        //退出应用
        findViewById(R.id.btn_user_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the tracked activities through ActivityManager and clears the stored user
                // before the login screen starts, so the login page opens with no signed-in user.
                ActivityManager.getInstance().exit();
                UserManager.getInstance().remove();
                //登录页面
                startActivity(createIntent(LoginActivity.class));
            }
        });

        /*
        对背景进行模糊化处理，生成模糊图片
        */
        iv_my_user_info_avatar_blurry.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered and fires on every layout pass. The once flag
                // limits the drawing cache, blur and scroll to the first pass.
                if (once) {
                    iv_my_user_info_avatar_blurry.buildDrawingCache();
                    ImageUtil.blurryImage(UserInfoActivity.this, iv_my_user_info_avatar_blurry);
                    once = false;
                    // Scrolling down 20 pixels shifts the content slightly after the blurred
                    // header is drawn; initUserInfo does the same.
                    sv_user_info.smoothScrollTo(0, 20);
                }
            }
        });

        //加载个人资料
        initUserInfo();
    }

    /**
     * Read and cleared by the layout listener above; true until the first layout pass has been
     * handled.
     */
    boolean once = true;


    //更换头像
    @OnClick(R.id.btn_avatar)
    void selectAvatar() {
        // onEventMainThread below handles SelectImagInfo events, which set the avatar path in
        // imgAvatar's tag and show that file.
        SelectImageDialog.openDialog(getActivity(), true);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //保存对应资料到服务器
    @OnClick(R.id.btn_submit)
    void submit() {

        //用户信息
        User user = new User();

        user.setNickname(StringUtil.getText(txtNickname));

        // Matches the label exactly: "女" becomes "0", "男" becomes "1", and anything else,
        // including "保密" or empty text, becomes "2".
        String sex = StringUtil.getText(txtBtnGenter);
        if ("女".equals(sex)) {
            user.setGender("0");
        } else if ("男".equals(sex)) {
            user.setGender("1");
        } else {
            user.setGender("2");
        }

        user.setIntro(StringUtil.getText(editMessage));

        user.setNtrp(StringUtil.getText(txtBtnNtrp));

        // The unit is stripped by splitting on its first letter, so "175cm" sends "175". Empty
        // text splits to a single empty string, and an empty height is sent.
        user.setHeight(StringUtil.getText(txtBtnHeight).split("c")[0]);

        user.setWeight(StringUtil.getText(txtBtnHeavy).split("k")[0]);

        // The stored bmi string is sent, not txtBtnBmi's text, because that view shows only the
        // category word.
        user.setBmi(bmi);

        user.setConstellation(StringUtil.getText(txtBtnConstellation));

        //保存时的dialog视图控制器
        SimpleToastViewContorl<User> simpleToastViewContorl = new SimpleToastViewContorl<User>(getActivity(), true);
        simpleToastViewContorl.setSucessMessage("保存成功");

        //http请求
        SimpleHttpResponHandler<User> simpleHttpResponHandler = new SimpleHttpResponHandler<User>() {
            @Override
            public void onSucess(Map<String, String> headers, User user) {
                super.onSucess(headers, user);
                //保持用户信息
                User u = UserManager.getInstance().getUser();
                //更新数据
                u.update(user);

                //写入到本地
                UserManager.getInstance().add(u);

                //发送通知
                EventBus.getDefault().post(new UserTransfer());

                //跳转到主界面
                UserInfoActivity.this.startActivity(UserInfoActivity.this.createIntent(MainActivity.class));

                //退出
                finish();
            }
        };
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

        // An empty string is sent when no local avatar file is known for the image view.
        String avatar = "";

        Object tag = imgAvatar.getTag();
        if (tag != null) {
            avatar = (String) tag;
        }

        //个人信息
        UserApi api = UserApi.userInfoSave(getActivity(), user, avatar, simpleHttpResponHandler);
        api.start();
    }


    /**
     * 加载用户资料
     */
    void initUserInfo() {
        User user = UserManager.getInstance().getUser();

        // Shows the avatar with the default drawable as placeholder. The 180 is passed straight
        // through to ImageLoaderManager.
        ImageLoaderManager.getInstance().displayImage(user.getAvatar_url(), imgAvatar, R.drawable.default_avater, 180);

        String img_url = "";
        // The blurred header stays hidden until its image has loaded and been blurred, so the
        // sharp image never flashes. On load failure or with no URL it is shown as it is.
        iv_my_user_info_avatar_blurry.setVisibility(View.INVISIBLE);

        if (!Check.isEmpty(user.getAvatar_url())) {
            ImageLoader.getInstance().displayImage(user.getAvatar_url(), iv_my_user_info_avatar_blurry, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    iv_my_user_info_avatar_blurry.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The blur is applied to the image that was just loaded before the view is
                    // made visible again.
                    ImageUtil.blurryImage(UserInfoActivity.this, iv_my_user_info_avatar_blurry);
                    iv_my_user_info_avatar_blurry.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        } else {
            iv_my_user_info_avatar_blurry.setVisibility(View.VISIBLE);
        }


        //头像
        if (!TextUtils.isEmpty(user.getAvatar_url())) {
            updateAvatar(user.getAvatar_url(), UrlUtil.getFilename(user.getAvatar_url()));
        } else if (!TextUtils.isEmpty(img_url)) {
            updateAvatar(img_url, new Date().getTime() + ".jpg");
        }
        // This is the reverse of submit's mapping: "0" shows "女", "1" shows "男", and any other
        // value, including null, shows "保密".
        if ("0".equals(user.getGender())) {
            txtBtnGenter.setText("女");
            txtBtnGenter.setTag("女");
        } else if ("1".equals(user.getGender())) {
            txtBtnGenter.setText("男");
            txtBtnGenter.setTag("男");
        } else {
            txtBtnGenter.setText("保密");
            txtBtnGenter.setTag("保密");
        }

        bmi = user.getBmi();
        // judge_bmi turns the stored number into a category word. An empty stored BMI gives an
        // empty label.
        txtBtnBmi.setText(judge_bmi(user.getBmi()));
        txtBtnBmi.setTag(judge_bmi(user.getBmi()));

        //昵称
        txtNickname.setText(user.getNickname());
        txtNickname.setTag(user.getNickname());

        //体重
        txtBtnHeavy.setText(user.getWeight() + "kg");
        // The text carries the unit, while the tag keeps the bare number; submit and the editors
        // strip the unit from the text instead of reading the tag.
        txtBtnHeavy.setTag(user.getWeight());

        txtBtnHeight.setText(user.getHeight() + "cm");
        txtBtnHeight.setTag(user.getHeight());

        txtBtnNtrp.setText(user.getNtrp());
        txtBtnNtrp.setTag(user.getNtrp());

        // A whole-number level is shown with one decimal place, so "4" is displayed as "4.0". The
        // tag keeps the stored value.
        if (!Check.isEmpty(user.getNtrp()) && !user.getNtrp().contains(".")) {
            txtBtnNtrp.setText(user.getNtrp() + ".0");
        }

        //星座
        txtBtnConstellation.setText(user.getConstellation());
        txtBtnConstellation.setTag(user.getConstellation());

        //留言
        editMessage.setText(user.getIntro());
        editMessage.setTag(user.getIntro());
        // The same small scroll as in the first-layout handler, applied after all the rows are
        // filled.
        sv_user_info.smoothScrollTo(0, 20);
    }


    /**
     * 添加标签dialog
     *
     * @param btn
     */
    void addDialog(View btn, final TextView textView, final String extra) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());

                //获取视图
                View contentView = getLayoutInflater().inflate(R.layout.item_add_label_edit, null);

                final TextView editLable = (TextView) contentView.findViewById(R.id.edit_label);

                editLable.setHint("");

                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String label = StringUtil.getText(editLable);

                        // On empty input it shows a toast and returns before dismiss, so textView
                        // is left unchanged.
                        if (TextUtils.isEmpty(label)) {
                            showToast("请输入内容");
                            return;
                        }

                        dialog.dismiss();

                        //添加标签
                        textView.setText(label + extra);
                        //保存数据
                        textView.setTag(label);
                    }
                });

                builder.setPositiveButton("取消", null);

                builder.setContentView(contentView);

                builder.create().show();
            }
        });
    }

    /**
     * 更新头像文件
     */
    void updateAvatar(final String url, final String filename) {

        String avatarUrl = UrlUtil.getFilePath(url);

        File avatarFile = new File(avatarUrl);

        // A file already on disk at the path UrlUtil.getFilePath derives is used directly, with no
        // download.
        if (avatarFile.exists()) {
            imgAvatar.setTag(avatarUrl);
        } else {
            new Thread() {
                @Override
                public void run() {
                    //下载
                    HttpDownloader downloader = new HttpDownloader();
                    int result = downloader.downFile(url, ZwyContextKeeper.getSavePath(), filename);

                    // Any result other than -1 counts as a finished download. The saved path is
                    // the save directory joined directly with the file name.
                    if (result != -1) {

                        final String file_path = ZwyContextKeeper.getSavePath() + filename;

                        // The download runs on a worker thread; the view update is posted back to
                        // the UI thread. An image picked meanwhile is kept.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (imgAvatar.getTag() != null) {
                                    return;
                                }
                                imgAvatar.setTag(file_path);
                                ImageLoaderManager.getInstance().displayImage("file://" + file_path, imgAvatar, R.drawable.default_avater,180);
                            }
                        });
                    }
                }
            }.start();
        }
    }


    /**
     * 昵称
     */
    @OnClick(R.id.btn_nickname)
    void nickname() {
        // Sends the current nickname so the editor can start from it. The reply is handled in
        // onActivityResult.
        Intent intent = new Intent(this, MyAlertNickNameActivity.class);
        intent.putExtra("nickname", StringUtil.getText(txtNickname));
        startActivityForResult(intent, NICKNAME);
    }

    /**
     * 性别
     */
    @OnClick(R.id.btn_genter)
    void gender() {
        Intent intent = new Intent(this, MyAlertGenderActivity.class);
        intent.putExtra("gender", StringUtil.getText(txtBtnGenter));
        startActivityForResult(intent, GENDER);
    }

    /**
     * ntrp
     */
    @OnClick(R.id.btn_ntrp)
    void ntrp() {
        Intent intent = new Intent(this, MyAlertNTRPActivity.class);
        intent.putExtra("ntrp", StringUtil.getText(txtBtnNtrp));
        startActivityForResult(intent, NTRP);
    }

    /**
     * 身高
     */
    @OnClick(R.id.btn_height)
    void height() {
        Intent intent = new Intent(this, MyAlertHeightActivity.class);
        // Only the number is passed, with the "cm" suffix split off, so "175cm" passes "175".
        intent.putExtra("height", StringUtil.getText(txtBtnHeight).split("c")[0]);
        startActivityForResult(intent, HEIGHT);
    }

    /**
     * 体重
     */
    @OnClick(R.id.btn_heavy)
    void heavy() {
        Intent intent = new Intent(this, MyAlertHeavyActivity.class);
        // As with height, the "kg" suffix is split off before the value is passed to the editor.
        intent.putExtra("heavy", StringUtil.getText(txtBtnHeavy).split("k")[0]);
        startActivityForResult(intent, HEAVY);
    }

    /**
     * 星座
     */
    @OnClick(R.id.btn_constellation)
    void constellation() {
        Intent intent = new Intent(this, MyAlertConstellationActivity.class);
        intent.putExtra("constellation", StringUtil.getText(txtBtnConstellation));
        startActivityForResult(intent, CONSTELLATION);
    }

    /**
     * 接收选择的照片路径，显示并准备上传
     * @param path
     */
    public void onEventMainThread(SelectImagInfo path) {
        String avatar_img = path.getImagePath();
        if (!TextUtils.isEmpty(avatar_img)) {
            // Setting the tag makes this picked file the avatar that submit uploads, and it stops
            // a pending download in updateAvatar from overwriting it.
            imgAvatar.setTag(avatar_img);
            String file_path = "file://" + avatar_img;
            ImageLoaderManager.getInstance().displayImage(file_path, imgAvatar,R.drawable.default_avater,180);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        //返回键取消时没有数据
        if (data == null) {
            return;
        }

        if (resultCode == NICKNAME) {
            txtNickname.setText(data.getStringExtra("nickname"));
        }
        if (resultCode == GENDER) {
            txtBtnGenter.setText(data.getStringExtra("gender"));
        }
        if (resultCode == NTRP) {
            txtBtnNtrp.setText(data.getStringExtra("ntrp"));
        }
        if (resultCode == HEIGHT) {
            // A missing extra defaults to 0 and shows "0cm". BMI is then recomputed from the
            // numbers in both the height and weight labels, so a height of 0 makes the double
            // division yield Infinity.
            txtBtnHeight.setText(data.getIntExtra("height", 0) + "cm");
            bmi = calculate_bmi(StringUtil.getText(txtBtnHeight).split("c")[0], StringUtil.getText(txtBtnHeavy).split("k")[0]);
            txtBtnBmi.setText(judge_bmi(bmi));
        }
        if (resultCode == HEAVY) {
            txtBtnHeavy.setText(data.getIntExtra("heavy", 0) + "kg");
            bmi = calculate_bmi(StringUtil.getText(txtBtnHeight).split("c")[0], StringUtil.getText(txtBtnHeavy).split("k")[0]);
            txtBtnBmi.setText(judge_bmi(bmi));
        }
        if (resultCode == CONSTELLATION) {
            txtBtnConstellation.setText(data.getStringExtra("constellation"));
        }
    }


    /**
     * 计算BMI
     */
    String calculate_bmi(String height, String weight) {
        String s = "";
        // An empty height or weight returns "0" before parsing, which judge_bmi then rates as
        // "过轻".
        if (TextUtils.isEmpty(height)) {
            return "0";
        }
        if (TextUtils.isEmpty(weight)) {
            return "0";
        }
        // Both values must be whole-number strings; a value such as "175.5" makes Integer.valueOf
        // throw NumberFormatException.
        int height_int = Integer.valueOf(height);
        int weight_int = Integer.valueOf(weight);
        double result = weight_int / ((height_int * 0.01) * (height_int * 0.01));
        s = String.format(Locale.US, "%.1f", result);
        return s;
    }

    /**
     * 判断BMI体质
     */
    String judge_bmi(String bmi) {
        // Maps a BMI string to a category. Below 18.5 is "过轻", 18.5 up to 25 is "正常", 25 through
        // 28 is "过重", above 28 through 32 is "肥胖", and anything higher, including Infinity, is
        // "过度肥胖". For example, "22.9" gives "正常".
        String s = "";
        if (Check.isEmpty(bmi)) {
            return "";
        } else {
            // A non-numeric, non-empty string makes Float.valueOf throw NumberFormatException.
            float judge_bmi = Float.valueOf(bmi);
            if (judge_bmi < 18.5) {
                s = "过轻";
            } else if (18.5 <= judge_bmi && judge_bmi < 25) {
                s = "正常";
            } else if (25 <= judge_bmi && judge_bmi <= 28) {
                s = "过重";
            } else if (28 < judge_bmi && judge_bmi <= 32) {
                s = "肥胖";
            } else {
                s = "过度肥胖";
            }
            return s;
        }
    }

}
