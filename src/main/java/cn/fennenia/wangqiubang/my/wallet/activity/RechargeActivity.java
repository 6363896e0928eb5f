/*
 * Collects a top-up amount and a payment channel, starts a charge request, and closes the screen
 * once the payment step reports back. onCreate installs an input filter and a hint-swapping focus
 * listener, then requests the exchange ratio. Only when that ratio arrives is a TextWatcher
 * attached, which multiplies the typed amount by the ratio into a preview label. The two check
 * boxes act as a pair, so ticking one clears the other. confirm checks the amount against 1 to
 * 100000, requests an order for the ticked channel and hands it to PayManager, whose completion
 * callback runs refreshData.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.MoneyApi;
import cn.fennenia.frame.api.WalletApi;
import cn.fennenia.frame.base.PayManager;
import cn.fennenia.frame.eventbean.RechargeTransfer;
import cn.fennenia.frame.eventbean.UserTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.my.model.MyMoneyRatioModel;
import cn.fennenia.wangqiubang.order.model.OrderAlipay;
import cn.fennenia.wangqiubang.order.model.OrderWechat;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.utils.EditInputFilter;
import com.renrora.incubator.utils.ToastUtils;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class RechargeActivity extends SimpleBlueTitleActivity
{
    /**
     * Holds the amount text captured in beforeTextChanged, which afterTextChanged compares with
     * the text after the edit.
     */
    String          origin;
    /**
     * Reports confirm's validation failures as toasts; it is created at the end of onCreate.
     */
    SimpleToastViewContorl simpleToastViewContorl;

    @InjectView(R.id.edit_recharge_money) EditText   edit_recharge_money;
    @InjectView(R.id.check_recharge_wechat) CheckBox   check_recharge_wechat;
    @InjectView(R.id.check_recharge_alipay) CheckBox   check_recharge_alipay;
    @InjectView(R.id.tv_my_recharge_ratio) TextView   tv_my_recharge_ratio;
    @InjectView(R.id.tv_my_recharge_recharging_num) TextView   tv_my_recharge_recharging_num;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        getHeadBar().setCenterTitle(R.string.activity_recharge_title);
        initEditText();
        initRatio();
        simpleToastViewContorl=new SimpleToastViewContorl(getActivity());

    }

    private void initEditText(){
        InputFilter[] filters = {new EditInputFilter()};
        edit_recharge_money.setFilters(filters);
        // On focus the current hint is stored in the view's tag and cleared; on blur the tag
        // becomes the hint again, so blur depends on an earlier focus gain having set the tag.
        edit_recharge_money.setOnFocusChangeListener((view,hasFocus)->{
            if(hasFocus){
                String string=edit_recharge_money.getHint().toString();
                edit_recharge_money.setTag(string);
                edit_recharge_money.setHint("");
            }else{
                String string=edit_recharge_money.getTag().toString();
                edit_recharge_money.setHint(string);
            }
        });
    }

    private void initRatio(){
        // The success handler shows the ratio and installs the TextWatcher, so typing before the
        // ratio arrives updates no preview, and the preview math always has ratio text to parse.
        SimpleHttpResponHandler<MyMoneyRatioModel> responseHandler=new SimpleHttpResponHandler<MyMoneyRatioModel>(){
            @Override
            public void onSucess(Map<String, String> headers, MyMoneyRatioModel myMoneyRatioModels) {
                super.onSucess(headers, myMoneyRatioModels);
                //接口回调ui
                tv_my_recharge_ratio.setText(myMoneyRatioModels.getRatio());
                // Added once per successful ratio response, and initRatio runs only from onCreate.
                edit_recharge_money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        origin=s.toString();
                        // Checks the integer part before the edit. For example, "100000" splits to
                        // "100000" with length 6, so any further keystroke on a six-digit amount
                        // shows the range toast.
                        if(s.toString().split("\\.")[0].length()==6){//当输入框数字是六位数时提示
                            ToastUtils.showToast(RechargeActivity.this.getActivity(), "可充值范围1-100000");
                        }

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(Check.isEmpty(edit_recharge_money.getText().toString())){
                            tv_my_recharge_recharging_num.setText("0");
                        }else {
                            // The preview is ratio times amount, both parsed from view text; for
                            // example, ratio "1.5" and amount "3" give 4.5.
                            double d = (Double.valueOf(tv_my_recharge_ratio.getText().toString())) * (Double.valueOf(edit_recharge_money.getText().toString()));
                            // Locale.US forces '.' as the decimal separator, so the split on "\\."
                            // below always finds the two-digit fraction.
                            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));//格式化精确到小数点后两位
                            String end = df.format(d);//转化为String
                            // A fraction of "00" is dropped. Ratio 1.5 and amount 2 give 3.0,
                            // formatted as "3.00", so the label shows "3"; 4.5 shows "4.50".
                            String decimal = end.split("\\.")[1];//小数点后的数字
                            if (decimal.equals("00")) {
                                tv_my_recharge_recharging_num.setText(end.substring(0, end.indexOf(".")));
                            } else {
                                tv_my_recharge_recharging_num.setText(end);
                            }
                        }
                        // Moves the cursor back to the end of the text after each change.
                        edit_recharge_money.setSelection(edit_recharge_money.getText().length());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty text, a value below 1, or an edit that leaves the text equal to
                        // origin each shows the range toast; both checks in the else branch can
                        // fire for one edit.
                        if(Check.isEmpty(s.toString())){
                            ToastUtils.showToast(RechargeActivity.this.getActivity(),"可充值范围1-100000");
                        }else {
                            if(Double.valueOf(s.toString())<1){
                                ToastUtils.showToast(RechargeActivity.this.getActivity(),"可充值范围1-100000");
                            }
                            if(origin.equals(s.toString())){
                                ToastUtils.showToast(RechargeActivity.this.getActivity(),"可充值范围1-100000");
                            }
                        }
                    }
                });
            }
        };
        BaseApi api=MoneyApi.ratio(getActivity(),responseHandler);
        api.start();
    }

    @OnClick(R.id.check_recharge_alipay)
    void checkAlipay()
    {
        // Runs after the box has toggled. If both boxes are now ticked, WeChat is cleared, so at
        // most one channel stays selected.
        if (check_recharge_alipay.isChecked()&&check_recharge_wechat.isChecked())
        {
            check_recharge_wechat.setChecked(false);
        }
    }

    @OnClick(R.id.check_recharge_wechat)
    void checkWechat()
    {
        // Mirror of checkAlipay: a ticked WeChat box clears Alipay.
        if (check_recharge_wechat.isChecked()&&check_recharge_alipay.isChecked())
        {
            check_recharge_alipay.setChecked(false);
        }
    }

    /**
     * 充值
     */
    @OnClick(R.id.tv_recharge_confirm)
    void confirm()
    {
        String money = StringUtil.getText(edit_recharge_money);
        // "0" gets the empty-amount message here, while values such as "0.5" fall through to the
        // range check below.
        if (TextUtils.isEmpty(money)||money.equals("0"))
        {
            simpleToastViewContorl.onFailure("请输入充值金额");
            return;
        }

        // The range is inclusive: "1" and "100000" pass, while "0.99" and "100000.01" fail.
        if(Double.valueOf(money)<1||Double.valueOf(money)>100000){
            simpleToastViewContorl.onFailure("可充值范围1-100000");
            return;
        }

        // With neither box ticked, the message is shown and neither request branch below runs.
        if (!check_recharge_alipay.isChecked()&&!check_recharge_wechat.isChecked())
        {
            simpleToastViewContorl.onFailure("请选择充值方式");
        }
        // One PayManager serves whichever branch runs, and its completion callbacks call
        // refreshData.
        PayManager payManager=new PayManager(getActivity());
        if (check_recharge_alipay.isChecked())
        {
            SimpleToastViewContorl<OrderAlipay> stringSimpleToastViewContorl=new SimpleToastViewContorl<>(getActivity(),false);
            SimpleHttpResponHandler<OrderAlipay> responseHandler=new SimpleHttpResponHandler<OrderAlipay>()
            {
                @Override
                public void onSucess(Map<String, String> headers, OrderAlipay orderAlipay)
                {
                    // On success, only the order info string is passed to PayManager.alipay, and
                    // refreshData runs through its completion callback.
                    super.onSucess(headers, orderAlipay);
                    //接口回调ui
                    payManager.alipay(orderAlipay.getOrder_info(),()->refreshData());
                }
            };
            responseHandler.setViewContorl(stringSimpleToastViewContorl);
            BaseApi api=WalletApi.charge_alipay(getActivity(),money,responseHandler);
            api.start();
        }
        if (check_recharge_wechat.isChecked())
        {
            SimpleToastViewContorl<OrderWechat> stringSimpleToastViewContorl=new SimpleToastViewContorl<>(getActivity(),false);
            SimpleHttpResponHandler<OrderWechat> responseHandler = new SimpleHttpResponHandler<OrderWechat>() {
                @Override
                public void onSucess(Map<String, String> headers, OrderWechat orderWechat) {
                    // Unlike the Alipay branch, the whole OrderWechat object goes to
                    // PayManager.wechat.
                    super.onSucess(headers, orderWechat);
                    //接口回调ui
                    payManager.wechat(orderWechat,()->refreshData());
                }
            };
            responseHandler.setViewContorl(stringSimpleToastViewContorl);
            BaseApi api=WalletApi.charge_wechat(getActivity(),money,responseHandler);
            api.start();

        }

    }

    /**
     * Shows a success toast and clears the amount. It then posts RechargeTransfer and UserTransfer
     * on the default EventBus to notify their subscribers before closing the activity.
     */
    final void refreshData(){
        showToast("充值成功");
        edit_recharge_money.setText("");
        EventBus.getDefault().post(new RechargeTransfer());
        EventBus.getDefault().post(new UserTransfer());
        finish();
    }

}
