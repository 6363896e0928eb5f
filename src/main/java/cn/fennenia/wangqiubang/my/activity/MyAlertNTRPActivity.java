/*
 * Lets the user pick one of eight NTRP levels, from 1.0 to 5.0, and hands the choice back to the
 * caller as a string extra under "ntrp". onCreate reads the current level, marks its row and wires
 * the header buttons. Each row click makes its own check mark the only visible one, and the done
 * button reads which mark is visible to build the result. Cancelling through the header's left
 * button or the back key returns the original value instead, and both paths use the same result
 * code.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wqb.R;

/**
 * 更改NTRP（运动等级）
 */

public class MyAlertNTRPActivity extends SimpleBlueTitleActivity {

    /**
     * Check marks for the eight levels, filled in by the ButterKnife injector. The visible mark is
     * the selected level, so their visibility is the only record of the current choice.
     */
    @InjectView(R.id.iv_my_alert_ntrp_1_0)
    ImageView iv_my_alert_ntrp_1_0;
    @InjectView(R.id.iv_my_alert_ntrp_2_0)
    ImageView iv_my_alert_ntrp_2_0;
    @InjectView(R.id.iv_my_alert_ntrp_2_5)
    ImageView iv_my_alert_ntrp_2_5;
    @InjectView(R.id.iv_my_alert_ntrp_3_0)
    ImageView iv_my_alert_ntrp_3_0;
    @InjectView(R.id.iv_my_alert_ntrp_3_5)
    ImageView iv_my_alert_ntrp_3_5;
    @InjectView(R.id.iv_my_alert_ntrp_4_0)
    ImageView iv_my_alert_ntrp_4_0;
    @InjectView(R.id.iv_my_alert_ntrp_4_5)
    ImageView iv_my_alert_ntrp_4_5;
    @InjectView(R.id.iv_my_alert_ntrp_5_0)
    ImageView iv_my_alert_ntrp_5_0;

    /**
     * Level received on start and returned unchanged on cancel; it is not updated when a row is
     * clicked.
     */
    String ntrp ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the injected fields can point at real views, since
        // initView and every row handler dereference those fields.
        setContentView(R.layout.activity_my_alert_ntrp);

        ntrp = getStringExtra("ntrp");

        getHeadBar().setCenterTitle("NTRP级别");
        getHeadBar().setRightTitle("完成");
        getHeadBar().setLeftOnClickListner(v ->{
            goBackWithoutData();
        });
        // Checks the marks in ascending order, and each match overwrites the previous extra, so
        // the result is the highest visible level; the row handlers keep at most one mark visible.
        // Example: tapping the 3.5 row leaves only iv_my_alert_ntrp_3_5 visible, so the extra
        // becomes "3.5". If no mark is visible, the intent carries no "ntrp" extra at all.
        getHeadBar().setRightOnClickListner(v -> {
            Intent intent = new Intent(this,UserInfoActivity.class);
            if(iv_my_alert_ntrp_1_0.getVisibility() == View.VISIBLE){
                intent.putExtra("ntrp","1.0");
            }
            if(iv_my_alert_ntrp_2_0.getVisibility() == View.VISIBLE){
                intent.putExtra("ntrp","2.0");
            }
            if(iv_my_alert_ntrp_2_5.getVisibility() == View.VISIBLE){
                intent.putExtra("ntrp","2.5");
            }
            if(iv_my_alert_ntrp_3_0.getVisibility() == View.VISIBLE){
                intent.putExtra("ntrp","3.0");
            }
            if(iv_my_alert_ntrp_3_5.getVisibility() == View.VISIBLE){
                intent.putExtra("ntrp","3.5");
            }
            if(iv_my_alert_ntrp_4_0.getVisibility() == View.VISIBLE){
                intent.putExtra("ntrp","4.0");
            }
            if(iv_my_alert_ntrp_4_5.getVisibility() == View.VISIBLE){
                intent.putExtra("ntrp","4.5");
            }
            if(iv_my_alert_ntrp_5_0.getVisibility() == View.VISIBLE){
                intent.putExtra("ntrp","5.0");
            }
            // goBackWithoutData uses this same result code, so the caller can tell cancel from
            // done only by the extra's value.
            setResult(UserInfoActivity.NTRP,intent);
            finish();
        });
        // Preselects the incoming level after the header is configured. It only shows one mark and
        // does not hide any others.
        initView(ntrp);
    }

    /**
     * super is not called; goBackWithoutData sets the result and finishes, so the back key always
     * returns the incoming level.
     */
    @Override
    public void onBackPressed() {
        goBackWithoutData();
    }

    /**
     * Returns the level received at start rather than any row picked since, so leaving without
     * pressing done discards the selection. Example: the screen starts with "3.0", the user taps
     * 4.5 and then presses back, and the caller receives "3.0".
     */
    private void goBackWithoutData(){
        Intent intent = new Intent(this,UserInfoActivity.class);
        intent.putExtra("ntrp", ntrp);
        setResult(UserInfoActivity.NTRP,intent);
        finish();
    }

    /**
     * A String switch compares with equals, so only the eight exact strings match. A value such as
     * "3" or "3.00" matches no case, and no mark is shown. Only the matching mark is set VISIBLE;
     * the other seven keep whatever visibility they already have.
     */
    private void initView(String ntrp) {
        switch (ntrp) {
            case "1.0":
                iv_my_alert_ntrp_1_0.setVisibility(View.VISIBLE);
                break;
            case "2.0":
                iv_my_alert_ntrp_2_0.setVisibility(View.VISIBLE);
                break;
            case "2.5":
                iv_my_alert_ntrp_2_5.setVisibility(View.VISIBLE);
                break;
            case "3.0":
                iv_my_alert_ntrp_3_0.setVisibility(View.VISIBLE);
                break;
            case "3.5":
                iv_my_alert_ntrp_3_5.setVisibility(View.VISIBLE);
                break;
            case "4.0":
                iv_my_alert_ntrp_4_0.setVisibility(View.VISIBLE);
                break;
            case "4.5":
                iv_my_alert_ntrp_4_5.setVisibility(View.VISIBLE);
                break;
            case "5.0":
                iv_my_alert_ntrp_5_0.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Each row handler shows its own mark and sets the other seven INVISIBLE, which keeps the
     * single-selection rule the done button relies on. INVISIBLE keeps each mark's space in the
     * layout, so the rows do not shift when the selection changes.
     */
    @OnClick(R.id.rl_my_alert_ntrp_1_0)
    void ntrp1_0(){
        iv_my_alert_ntrp_1_0.setVisibility(View.VISIBLE);
        iv_my_alert_ntrp_2_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_5_0.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rl_my_alert_ntrp_2_0)
    void ntrp2_0(){
        iv_my_alert_ntrp_1_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_0.setVisibility(View.VISIBLE);
        iv_my_alert_ntrp_2_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_5_0.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.rl_my_alert_ntrp_2_5)
    void ntrp2_5(){
        iv_my_alert_ntrp_1_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_5.setVisibility(View.VISIBLE);
        iv_my_alert_ntrp_3_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_5_0.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.rl_my_alert_ntrp_3_0)
    void ntrp3_0(){
        iv_my_alert_ntrp_1_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_0.setVisibility(View.VISIBLE);
        iv_my_alert_ntrp_3_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_5_0.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.rl_my_alert_ntrp_3_5)
    void ntrp3_5(){
        iv_my_alert_ntrp_1_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_5.setVisibility(View.VISIBLE);
        iv_my_alert_ntrp_4_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_5_0.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.rl_my_alert_ntrp_4_0)
    void ntrp4_0(){
        iv_my_alert_ntrp_1_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_0.setVisibility(View.VISIBLE);
        iv_my_alert_ntrp_4_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_5_0.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.rl_my_alert_ntrp_4_5)
    void ntrp4_5(){
        iv_my_alert_ntrp_1_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_5.setVisibility(View.VISIBLE);
        iv_my_alert_ntrp_5_0.setVisibility(View.INVISIBLE);
    }
    /**
     * Highest level. Because the done handler checks 5.0 last, this mark would win if several were
     * visible.
     */
    @OnClick(R.id.rl_my_alert_ntrp_5_0)
    void ntrp5_0(){
        iv_my_alert_ntrp_1_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_2_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_3_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_0.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_4_5.setVisibility(View.INVISIBLE);
        iv_my_alert_ntrp_5_0.setVisibility(View.VISIBLE);
    }
}
