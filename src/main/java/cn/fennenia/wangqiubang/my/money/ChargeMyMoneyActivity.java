/*
 * Screen for recharging the account balance. The user types an amount, sees it multiplied by a
 * ratio from the server, picks one of two payment checkboxes and confirms. onCreate sets the
 * layout, installs the input filter and the hint toggling, then requests the ratio. The text
 * watcher is attached only when that request succeeds, so the total never updates before a ratio
 * is shown. confirm reads the computed total, checks it, and starts a charge request for each
 * checked method. On success each request hands its order to PayManager with refreshData as the
 * callback, and refreshData announces the recharge over EventBus and closes the screen.
 */
package cn.fennenia.wangqiubang.my.money;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.MoneyApi;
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

/**
 * 类描述：充值邦邦币
 */
public class ChargeMyMoneyActivity extends SimpleBlueTitleActivity {
    /**
     * ChargeMyMoneyActivity$$ViewInjector assigns these five fields directly and its reset sets
     * them to null, so they must not be private and their ids must match the injector.
     */
    @InjectView(R.id.edit_my_money_input_money)
    EditText edit_my_money_input_money;
    @InjectView(R.id.tv_my_money_charge_ratio)
    TextView tv_my_money_charge_ratio;
    @InjectView(R.id.tv_my_money_charge_total)
    TextView tv_my_money_charge_total;
    @InjectView(R.id.check_my_money_recharge_wechat)
    CheckBox check_my_money_recharge_wechat;
    @InjectView(R.id.check_my_money_recharge_alipay)
    CheckBox check_my_money_recharge_alipay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money_charge);
        getHeadBar().setCenterTitle("充值邦邦币");
        initEditText();
        // initRatio only sends a request, so the amount field has no text watcher until the ratio
        // response arrives.
        initRatio();
    }

    /**
     * 编辑框控制
     */
    private void initEditText() {
        //输入框过滤器
        InputFilter[] filters = {new EditInputFilter()};
        edit_my_money_input_money.setFilters(filters);
        // When the field gains focus, its hint moves into the view's tag and the shown hint is
        // blanked. When it loses focus, the hint is read back from the tag. That tag is only set
        // on gaining focus, so the restore step depends on focus having been gained first.
        edit_my_money_input_money.setOnFocusChangeListener((view, hasFocus) -> {
            //判断焦点是否在此控件上而来设定编辑框hint的显示与隐藏
            if (hasFocus) {
                //获取hint的内容
                String hint = edit_my_money_input_money.getHint().toString();
                //设置tag以后恢复使用
                edit_my_money_input_money.setTag(hint);
                //隐藏hint
                edit_my_money_input_money.setHint("");
            } else {
                //获取tag
                String hint = edit_my_money_input_money.getTag().toString();
                //设置hint
                edit_my_money_input_money.setHint(hint);
            }
        });
    }

    /**
     * 初始化充值的比率
     */
    private void initRatio() {
        BaseApi api;
        // Success handler for the ratio request; its parameter named list holds the ratio model.
        SimpleHttpResponHandler<MyMoneyRatioModel> responseHandler = new SimpleHttpResponHandler<MyMoneyRatioModel>() {
            @Override
            public void onSucess(Map<String, String> headers, MyMoneyRatioModel list) {
                super.onSucess(headers, list);
                // 显示当前汇率
                tv_my_money_charge_ratio.setText(list.getRatio());
                edit_my_money_input_money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // origin holds the text as it was before the edit, so afterTextChanged can
                        // detect an edit that left the text unchanged.
                        origin = s.toString();
                        // Warns when the integer part already has six digits. For example,
                        // "100000" and "123456.5" both give "123456"-length parts of 6, and a
                        // warning shows before the next character is handled.
                        if (s.toString().split("\\.")[0].length() == 6) {
                            ToastUtils.showToast(getActivity(), "可充值范围1-100000");
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Empty input shows a total of "0" instead of parsing an empty string.
                        if (Check.isEmpty(edit_my_money_input_money.getText().toString())) {
                            tv_my_money_charge_total.setText("0");
                        } else {
                            // Worked example: input "1.25" with ratio "2" gives 2.5, which formats
                            // as "2.50" and is shown as "2.50". Input "12.5" with ratio "10" gives
                            // 125.0, which formats as "125.00" and is shown as "125" by the branch
                            // below.
                            double result = Double.valueOf(edit_my_money_input_money.getText().toString()) * Double
                                    .valueOf(tv_my_money_charge_ratio.getText().toString());
                            // Locale.US symbols force a dot as the decimal separator, which the
                            // split and indexOf below rely on. A product of zero formats as ".00",
                            // so the total becomes an empty string, and confirm treats that as no
                            // amount.
                            DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                            String end = df.format(result);
                            if (end.split("\\.")[1].equals("00")) {
                                tv_my_money_charge_total.setText(end.substring(0, end.indexOf(".")));
                            } else {
                                tv_my_money_charge_total.setText(end);
                            }
                        }
                        // Moves the cursor to the end after every change.
                        edit_my_money_input_money.setSelection(edit_my_money_input_money.getText().length());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Shows the range warning in three cases: the text is empty, the integer
                        // part is empty (as in ".5"), or the edit left the text equal to origin.
                        if (Check.isEmpty(s.toString())) {
                            ToastUtils.showToast(getActivity(), "可充值范围1-100000");
                        } else {
                            if (s.toString().split("\\.")[0].length() < 1) {
                                ToastUtils.showToast(getActivity(), "可充值范围1-100000");
                            }
                            if (origin.equals(s.toString())) {
                                ToastUtils.showToast(getActivity(), "可充值范围1-100000");
                            }
                        }
                    }
                });
            }
        };
        api = MoneyApi.ratio(getActivity(), responseHandler);
        api.start();
    }

    /**
     * Written by beforeTextChanged and compared in afterTextChanged within the same edit.
     */
    String origin;

    @OnClick(R.id.check_my_money_recharge_alipay)
    void checkAlipay() {
        // Checking one payment box unchecks the other, so a user click never leaves both checked.
        // Unchecking a box leaves both unchecked.
        if (check_my_money_recharge_alipay.isChecked() && check_my_money_recharge_wechat.isChecked()) {
            check_my_money_recharge_wechat.setChecked(false);
        }
    }

    @OnClick(R.id.check_my_money_recharge_wechat)
    void checkWechat() {
        if (check_my_money_recharge_wechat.isChecked() && check_my_money_recharge_alipay.isChecked()) {
            check_my_money_recharge_alipay.setChecked(false);
        }
    }

    /**
     * 验证充值金额
     */
    @OnClick(R.id.tv_my_money_recharge_confirm)
    void confirm() {
        // money is the computed total (input times ratio), not the raw input. This value is what
        // gets checked and sent to the charge request.
        String money = StringUtil.getText(tv_my_money_charge_total);
        // An empty total also covers the zero product that formats as ".00".
        if(TextUtils.isEmpty(money) || money.equals("0")){
            ToastUtils.showToast(getActivity(),"请输入充值金额");
            return;
        }
        // The bounds are inclusive: totals of exactly 1 and exactly 100000 pass.
        if(Double.valueOf(money) < 1 || Double.valueOf(money) > 100000){
            ToastUtils.showToast(getActivity(),"可充值范围1-100000");
            return;
        }
        // If neither box is checked, this toast shows, neither block below runs, and no request is
        // sent.
        if(!check_my_money_recharge_alipay.isChecked() && !check_my_money_recharge_wechat.isChecked()){
            ToastUtils.showToast(getActivity(),"请选择充值方式");
        }
        BaseApi api;
        // Shared by whichever success callback below fires.
        final PayManager payManager = new PayManager(getActivity());
        if(check_my_money_recharge_alipay.isChecked()){
            //支付宝支付
            SimpleToastViewContorl<OrderAlipay> viewControl = new SimpleToastViewContorl<OrderAlipay>(getActivity(), false);
            SimpleHttpResponHandler<OrderAlipay> responseHandler = new SimpleHttpResponHandler<OrderAlipay>() {
                @Override
                public void onSucess(Map<String, String> headers, OrderAlipay orderAlipay) {
                    super.onSucess(headers, orderAlipay);
                    // Passes the server's order info string to PayManager, with refreshData as the
                    // completion callback.
                    payManager.alipay(orderAlipay.getOrder_info(), () -> refreshData());
                }
            };
            responseHandler.setViewContorl(viewControl);
            api = MoneyApi.charge_alipay(getActivity(), money ,responseHandler);
            api.start();
        }
        // This is a separate if, not an else. Through user clicks the handlers above keep at most
        // one box checked.
        if(check_my_money_recharge_wechat.isChecked()){
            //微信支付
            SimpleToastViewContorl<OrderWechat> viewControl = new SimpleToastViewContorl<OrderWechat>(getActivity(), false);
            SimpleHttpResponHandler<OrderWechat> responseHandler = new SimpleHttpResponHandler<OrderWechat>() {
                @Override
                public void onSucess(Map<String, String> headers, OrderWechat orderWechat) {
                    super.onSucess(headers, orderWechat);
                    payManager.wechat(orderWechat, () -> refreshData());
                }
            };
            responseHandler.setViewContorl(viewControl);
            api = MoneyApi.charge_wechat(getActivity(), money ,responseHandler);
            api.start();
        }
    }

    //刷新数据
    final void refreshData(){
        // Clearing the input fires the text watcher with empty text. The RechargeTransfer event
        // makes MyMoneyActivity reload its list, and the screen then closes.
        showToast("充值成功");
        edit_my_money_input_money.setText("");
        EventBus.getDefault().post(new RechargeTransfer());
        EventBus.getDefault().post(new UserTransfer());
        finish();
    }
}
