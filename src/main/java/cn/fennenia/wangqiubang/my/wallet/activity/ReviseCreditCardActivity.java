/*
 * Edits a stored bank card. The card passed in the intent supplies the hints of three fields, and
 * submit builds a replacement card that keeps the original id and takes each field's text, or the
 * old value when the field is blank. The activity passes itself to CreditCardPresenter as the
 * ReviseView. reviseCardResult posts an AddCreditCardTransfer and closes on success, or shows a
 * toast on failure.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.eventbean.AddCreditCardTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wqb.R;

import com.renrora.incubator.creditcard.CreditCard;
import com.renrora.incubator.creditcard.CreditCardPresenter;
import com.renrora.incubator.user.UserManager;

import de.greenrobot.event.EventBus;

public class ReviseCreditCardActivity extends SimpleBlueTitleActivity implements ReviseView{

    private CreditCardPresenter creditCardPresenter;
    @InjectView(R.id.edit_rivise_credit_card_chika) EditText edit_rivise_credit_card_chika;
    @InjectView(R.id.edit_rivise_credit_card_num) EditText edit_rivise_credit_card_num;
    @InjectView(R.id.edit_rivise_credit_card_bankname) EditText edit_rivise_credit_card_bankname;

    /**
     * Holds the original card from the intent; it must be non-null because initCreditCardInfo and
     * submit dereference it.
     */
    CreditCard creditCard=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_credit_card);
        getHeadBar().hideTitle();
        // Precondition: the starting intent carries a CreditCard under the key "creditcard".
        creditCard= (CreditCard) getSerializableExtra("creditcard");
        creditCardPresenter=new CreditCardPresenter(null,null,this,getActivity());
        initCreditCardInfo(creditCard);
    }

    /**
     * Old values go into hints rather than text, so the fields start empty and submit treats blank
     * text as "keep the old value".
     */
    private void initCreditCardInfo(CreditCard creditCard) {
        edit_rivise_credit_card_chika.setHint(creditCard.getUserName());
        edit_rivise_credit_card_num.setHint(creditCard.getCardId());
        edit_rivise_credit_card_bankname.setHint(creditCard.getBankName());
    }

    @OnClick(R.id.btn_back)
    void back(){
        finish();
    }

    @OnClick(R.id.tv_rivese_credit_card_next)
    void submit(){
        String chika=StringUtil.getText(edit_rivise_credit_card_chika);
        String num=StringUtil.getText(edit_rivise_credit_card_num);
        String bankname=StringUtil.getText(edit_rivise_credit_card_bankname);
        // For example, leaving only the number blank keeps the old card number but sends the typed
        // holder name and bank.
        if(TextUtils.isEmpty(chika)){
            chika=creditCard.getUserName();
        }
        if(TextUtils.isEmpty(num)){
            num=creditCard.getCardId();
        }
        if(TextUtils.isEmpty(bankname)){
            bankname=creditCard.getBankName();
        }

        // This local shadows the field, so this.creditCard below still refers to the original
        // card.
        CreditCard creditCard=new CreditCard();
        creditCard.setmId(this.creditCard.getmId());
        creditCard.setCardId(num);
        creditCard.setUserId(UserManager.getInstance().getUserID());
        creditCard.setBankName(bankname);
        creditCard.setUserName(chika);
        // The revised card is always marked as last used.
        creditCard.setLastUse(true);
        creditCardPresenter.performOnClickToRevise(creditCard);
    }



    @Override
    public void reviseCardResult(boolean result, CreditCard creditCard) {
        if(result){
            showToast("修改银行卡成功！");
            // The event carries the number, holder name and bank of the card passed to this
            // callback, with null as its fourth value.
            EventBus.getDefault().post(new AddCreditCardTransfer(creditCard.getCardId(), creditCard.getUserName(),
                    creditCard.getBankName(),null));
            finish();
        }
        if(!result){
            showToast("修改银行卡失败！");
        }
    }
}
