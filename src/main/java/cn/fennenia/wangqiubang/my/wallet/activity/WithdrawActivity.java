/*
 * Lets the user withdraw wallet money to a bank card. onCreate reads the balance and coin extras,
 * caps the amount field, registers for EventBus card events and requests the card list. The
 * response fills list, creditCard and isNull, and initCreditCard redraws the card row from them.
 * confirm checks the typed amount against the shown withdrawable balance before sending the
 * withdrawal; on success it posts RechargeTransfer and closes. A card added or changed elsewhere
 * arrives through onEventMainThread, which either updates the selected card or reloads the list.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.WalletApi;
import cn.fennenia.frame.eventbean.AddCreditCardTransfer;
import cn.fennenia.frame.eventbean.RechargeTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.my.model.MyCreditcardItemModel;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.creditcard.CreditCard;
import com.renrora.incubator.utils.EditInputFilter;
import com.renrora.incubator.utils.ToastUtils;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class WithdrawActivity extends SimpleBlueTitleActivity implements WithdrawView{

    @InjectView(R.id.tv_my_wallet_withdraw_amount)
    TextView tv_my_wallet_withdraw_amount;
    @InjectView(R.id.tv_withdraw_mymoney)
    TextView tv_withdraw_mymoney;

    @InjectView(R.id.tv_withdraw_amount_can_raise)
    TextView tv_withdraw_amount_can_raise;

    @InjectView(R.id.edit_withdraw_money)
    EditText edit_withdraw_money;

    @InjectView(R.id.tv_withdraw_target_credit_card)
    TextView tv_withdraw_target_credit_card;
    @InjectView(R.id.tv_withdraw_target_credit_card_final)
    TextView tv_withdraw_target_credit_card_final;
    @InjectView(R.id.tv_withdraw_add_revise)
    TextView tv_withdraw_add_revise;
    /**
     * origin holds the amount text as it was just before the latest edit, for comparison in
     * onTextChanged.
     */
    String money,coin,origin;
    SimpleToastViewContorl simpleToastViewContorl;
    ArrayList<MyCreditcardItemModel> list=null;//银行卡列表
    MyCreditcardItemModel creditCard=null;//银行卡
    /**
     * isNull stays true until a card list with at least one entry arrives, and it gates the
     * add-or-change button.
     */
    boolean isNull=true;//默认为空

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        getHeadBar().setCenterTitle(R.string.activity_withdraw_title);
        // money must be present, because initAccountInfo calls contains on it; only initEditText
        // allows it to be empty.
        money=getStringExtra("money");
        coin=getStringExtra("coin");
        // This registration is matched by unregister in onDestroy, and events are delivered to
        // onEventMainThread.
        EventBus.getDefault().register(this);
        initEditText();
        simpleToastViewContorl=new SimpleToastViewContorl(getActivity());
        initAccountInfo();
    }

    private void initEditText(){
        // With no balance the filter gets no limit. Otherwise the balance is parsed as a double
        // and passed to EditInputFilter, and a non-numeric balance throws NumberFormatException
        // here.
        if(Check.isEmpty(money)){
            InputFilter[] filters= {new EditInputFilter()};
            edit_withdraw_money.setFilters(filters);
        }else{
            InputFilter[] filters= {new EditInputFilter(Double.valueOf(money))};
            edit_withdraw_money.setFilters(filters);
        }
        // While the field has focus its hint is hidden and kept in the view's tag, then restored
        // on blur; the tag is read on blur, so focus must be gained before it is lost.
        edit_withdraw_money.setOnFocusChangeListener((View v, boolean hasFocus)->{
            if (hasFocus) {
                String hint=edit_withdraw_money.getHint().toString();
                edit_withdraw_money.setTag(hint);
                edit_withdraw_money.setHint("");
            } else {
                String hint= edit_withdraw_money.getTag().toString();
                edit_withdraw_money.setHint(hint);
            }

        });

        edit_withdraw_money.addTextChangedListener(new TextWatcher() {
                                                       @Override
                                                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                           origin = s.toString();
                                                       }

                                                       @Override
                                                       public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                           // Two cases show the over-limit toast: the text was
                                                           // empty and is still empty, or the edit left the
                                                           // text unchanged from origin. Any other change
                                                           // passes silently.
                                                           if(Check.isEmpty(s)){
                                                               if(Check.isEmpty(origin)){
                                                                   ToastUtils.showToast(getActivity(),"超出可提金额");
                                                               }
                                                           } else if (origin.equals(s.toString())) {
                                                               ToastUtils.showToast(getActivity(),"超出可提金额");
                                                           }
                                                       }

                                                       @Override
                                                       public void afterTextChanged(Editable s) {

                                                       }
                                                   }

        );
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化账户信息
     */
    private void initAccountInfo(){
        tv_my_wallet_withdraw_amount.setText(money);
        tv_withdraw_amount_can_raise.setText(money);
        // A whole amount gets a .00 suffix, so 50 shows as 50.00 while 50.5 is left as is.
        if(!money.contains(".")){
            tv_my_wallet_withdraw_amount.setText(money+".00");
            tv_withdraw_amount_can_raise.setText(money+".00");
        }
        tv_withdraw_mymoney.setText(coin);
        // Both callbacks first clear the card state, so a reload never keeps a stale card, and
        // then redraw the card row.
        SimpleHttpResponHandler responHandler = new SimpleHttpResponHandler<ArrayList<MyCreditcardItemModel>>() {
            @Override
            public void onSucess(Map<String, String> map, ArrayList<MyCreditcardItemModel> cardModels) {
                super.onSucess(map, cardModels);
                isNull=true;
                list=null;
                creditCard=null;
                if(!Check.isEmpty(cardModels)){
                    isNull=false;
                    list=cardModels;
                    // The first card in the list becomes the default withdrawal target.
                    creditCard=cardModels.get(0);
                }
                initCreditCard();
            }

            @Override
            public void onlySucess() {
                super.onlySucess();
                isNull=true;
                list=null;
                creditCard=null;
                initCreditCard();
            }
        };
        // Card state is only set when one of the callbacks above fires.
        BaseApi baseApi = WalletApi.cardList(getActivity(), responHandler);
        baseApi.start();
    }

    /**
     * 初始化信用卡（添加和修改信用卡）
     */
    @OnClick(R.id.tv_withdraw_add_revise)
    void addOrRevise(){
        // Taps are ignored until a non-empty card list has loaded. After that, a missing selected
        // card opens AddCreditCardActivity, and otherwise CreditCardSelectActivity opens.
        if(isNull){
            return;
        }
        if(creditCard==null){
            startActivity(createIntent(AddCreditCardActivity.class));
        }else{
            startActivity(createIntent(CreditCardSelectActivity.class));
        }
    }
    @OnClick(R.id.iv_my_wallet_withdraw_add_credit_card)
    void add(){
        startActivity(createIntent(AddCreditCardActivity.class));
    }

    /**
     * 确认提现
     */
    @OnClick(R.id.tv_withdraw_confirm)
    void confirm() {
        // Checks run in order: a selected card, then a non-empty, nonzero amount, then an amount
        // not above the withdrawable label. With 50.00 shown, typing 60 stops at the third check
        // with the insufficient-funds toast.
        if(creditCard==null){
            simpleToastViewContorl.onFailure("请添加银行卡");
            return;
        }
        //提现金额
        String money = StringUtil.getText(edit_withdraw_money);
        // Empty text or an amount of zero is rejected here.
        if (TextUtils.isEmpty(money) || Double.valueOf(money) == 0) {
            simpleToastViewContorl.onFailure("请输入提现金额");
            return;
        } else if(Double.valueOf(money)>Double.valueOf(StringUtil.getText(tv_withdraw_amount_can_raise))){
            simpleToastViewContorl.onFailure("可提金额不足");
            return;
        }
        //银行卡id
        String id = creditCard.getId();
        // The success message is set on the toast control before the request, and the handler
        // reports through that control.
        simpleToastViewContorl.setSucessMessage("提现成功");
        SimpleHttpResponHandler simpleHttpResponHandler = new SimpleHttpResponHandler() {
            @Override
            public void onlySucess() {
                super.onlySucess();
                // RechargeTransfer is posted to any EventBus subscribers, and then this screen
                // closes.
                EventBus.getDefault().post(new RechargeTransfer());
                finish();
            }
        };
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
        BaseApi baseApi = WalletApi.withdraw(getActivity(), money, id, simpleHttpResponHandler);
        baseApi.start();
    }

    @Override
    public void setRecentlyCreditCard(String btn,String data,CreditCard creditCard){
        tv_withdraw_add_revise.setText(btn);
        tv_withdraw_target_credit_card.setText(data);
    }

    public void onEventMainThread(AddCreditCardTransfer transfer){
        // A non-null id copies the card's details into the current creditCard object in place, so
        // a card must already be selected. A null id fetches the whole card list again.
        if(transfer.getId()!=null){
            creditCard.setId(transfer.getId());
            creditCard.setBankBranch_name(transfer.getBankName());
            creditCard.setCard_num(transfer.getCardId());
            creditCard.setName(transfer.getNickname());
            initCreditCard();
        }else {
            initAccountInfo();
        }
    }

    private void initCreditCard(){
        // The button is grey when no cards exist and blue otherwise.
        if(isNull){
            tv_withdraw_add_revise.setBackgroundResource(R.drawable.btn_gray_selector);
        }else{
            tv_withdraw_add_revise.setBackgroundResource(R.drawable.btn_blue_rectangle);
        }
         if(creditCard!=null){
             String lastId="";
             // Only the last four digits are shown: 6222021234 becomes 1234, and a number shorter
             // than four digits is shown whole, wrapped in full-width parentheses.
             if(creditCard.getCard_num().length()<4){
                 lastId = creditCard.getCard_num();
             }else{
                 lastId = creditCard.getCard_num().substring(creditCard.getCard_num().length() - 4, creditCard.getCard_num().length());
             }
            tv_withdraw_target_credit_card.setText(creditCard.getBankBranch_name());
            tv_withdraw_target_credit_card_final.setText("（"+lastId+"）");
        }

    }


}
