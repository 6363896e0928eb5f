/*
 * Lets the user pick one of twelve zodiac signs and hands the choice back to UserInfoActivity.
 * onCreate reads the current sign from the "constellation" extra, and initControl joins the twelve
 * views into one radio group and preselects one of them. The group's listener records each tapped
 * sign in select_constellation. The title-bar buttons and the back key finish the screen through
 * goBackWithData or goBackWithoutData, and both of these set the CONSTELLATION result code.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.BaseRadioGroup;

import java.util.ArrayList;

/**
 * Description:选择星座界面
 */
public class MyAlertConstellationActivity extends SimpleBlueTitleActivity {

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

    /**
     * Sign passed in by the caller, which may be null or empty. goBackWithoutData always returns
     * this value.
     */
    String constellation;
    /**
     * Written only by the radio group's listener when a sign view is clicked.
     */
    String select_constellation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alert_constellation);
        getHeadBar().setCenterTitle("选择星座");
        getHeadBar().setRightTitle("完成");
        getHeadBar().setLeftOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackWithoutData();
            }
        });
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackWithoutData();
            }
        });
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackWithData();
            }
        });
        constellation=getStringExtra("constellation");
        initControl(constellation);
    }

    private void initControl(String constellation) {
        final ArrayList<ViewString> list=new ArrayList<ViewString>();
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
        BaseRadioGroup radioGroup=new BaseRadioGroup();
        // Each view's tag is its index in list, so the click listener can map a clicked view back
        // to its sign. For example, tapping mTxtLeo, tag 4, stores the value of the fifth entry.
        for(int i=0;i<list.size();i++){
            list.get(i).getView().setOnClickListener(radioGroup);
            list.get(i).getView().setTag(i);
        }
        radioGroup.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the Integer tag set in the loop above; a view without that tag would
                // fail this cast.
                int position=(Integer)v.getTag();
                select_constellation=list.get(position).getValue();
            }
        });
        // With no incoming sign, the first entry (Aries) is shown as selected. Otherwise the entry
        // whose text equals the incoming sign is selected, and an unknown value selects none.
        if(Check.isEmpty(constellation)){
            radioGroup.selectView(list.get(0).getView());
        }else{
            for(int i=0;i<list.size();i++){
                if(list.get(i).getValue().equals(constellation)){
                    radioGroup.selectView(list.get(i).getView());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBackWithoutData();
    }

    private void goBackWithData() {
        Intent intent=new Intent(this, UserInfoActivity.class);
        // When no tap has been recorded, the incoming sign is sent back unchanged, so confirming
        // without a choice returns whatever the caller passed in.
        if(Check.isEmpty(select_constellation)){
            intent.putExtra("constellation", constellation);
        }else{
            intent.putExtra("constellation", select_constellation);
        }
        setResult(UserInfoActivity.CONSTELLATION, intent);
        finish();
    }

    /**
     * Returns the original sign under the same CONSTELLATION result code, so the caller cannot
     * tell a cancel from a confirm by the code alone.
     */
    private void goBackWithoutData() {
        Intent intent=new Intent(this, UserInfoActivity.class);
        intent.putExtra("constellation", constellation);
        setResult(UserInfoActivity.CONSTELLATION,intent);
        finish();
    }

    /**
     * Pairs a sign view with the sign text it stands for. The list of these pairs is indexed by
     * the views' tags.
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
}
