/*
 * Collects a card holder, card number and bank name, checks them, and registers the card with the
 * server. submit validates the three fields, builds a CreditCard and sends it through
 * WalletApi.addcard; when that request succeeds, the handler passes the same card object to the
 * presenter made in onCreate. addCardResult is the AddView callback this activity hands to that
 * presenter, and on success it posts the card on EventBus and closes the screen.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.WalletApi;
import cn.fennenia.frame.eventbean.AddCreditCardTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.creditcard.CreditCard;
import com.renrora.incubator.creditcard.CreditCardPresenter;
import com.renrora.incubator.user.UserManager;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

public class AddCreditCardActivity extends SimpleBlueTitleActivity implements AddView {

    @InjectView(R.id.edit_add_credit_card_chika)
    EditText edit_add_credit_card_chika;

    @InjectView(R.id.edit_add_credit_card_num)
    EditText edit_add_credit_card_num;

    @InjectView(R.id.edit_add_credit_card_bankname)
    EditText edit_add_credit_card_bankname;
    private CreditCardPresenter creditCardPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);
        getHeadBar().setCenterTitle("添加银行卡");
        // The activity is passed in as the AddView the presenter works with; submit's success path
        // uses this field, so it relies on onCreate having run first.
        creditCardPresenter = new CreditCardPresenter(null, this, null, getActivity());
    }


    @OnClick(R.id.tv_add_credit_card_next)
    void submit() {
        String chika = StringUtil.getText(edit_add_credit_card_chika);
        String num = StringUtil.getText(edit_add_credit_card_num);
        String bankname = StringUtil.getText(edit_add_credit_card_bankname);


        // Checks run in a fixed order and the first failure shows its toast and returns, so an
        // empty field is reported before any length problem.
        if (TextUtils.isEmpty(chika)) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(num)) {
            showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankname)) {
            showToast("请输入银行名称");
            return;
        }
        // Lengths count characters: a two-character name passes, a five-character one is rejected.
        if (chika.length() < 2 || chika.length() > 4) {
            showToast("请输入正确姓名");
            return;
        }
        // Only the length is checked, not that the characters are digits; a 15-character number
        // fails, a 16- to 19-character one passes.
        if (num.length() < 16 || num.length() > 19) {
            showToast("请输入正确银行卡号");
            return;
        }
        if (bankname.length() < 8) {
            showToast("请输入正确开户行名称");
            return;
        }
        // The card is built before the request so the success callback can hand on this exact
        // object; its user id is set here but is not among the values sent to addcard.
        final CreditCard creditCard = new CreditCard();
        creditCard.setCardId(num);
        creditCard.setUserId(UserManager.getInstance().getUserID());
        creditCard.setBankName(bankname);
        creditCard.setUserName(chika);
        creditCard.setLastUse(false);

        // once the server accepts the card, hand it to the presenter
        SimpleHttpResponHandler responseHandler = new SimpleHttpResponHandler() {
            @Override
            public void onlySucess() {
                super.onlySucess();
                creditCardPresenter.performOnClickToAdd(creditCard);
            }
        };
        SimpleToastViewContorl ac = new SimpleToastViewContorl(this, false);
        responseHandler.setViewContorl(ac);
        BaseApi api = WalletApi.addcard(getActivity(), creditCard.getCardId(), creditCard.getUserName(), creditCard.getBankName(), responseHandler);
        api.start();

    }


    /**
     * Only the success branch finishes the activity; on failure the form stays open with its input
     * for another try.
     */
    @Override
    public void addCardResult(boolean success, CreditCard mCreditCard) {
        if (success) {
            showToast("添加银行卡成功！");
            EventBus.getDefault().post(new AddCreditCardTransfer(mCreditCard.getCardId(), mCreditCard.getUserName(), mCreditCard.getBankName(), null));
            finish();
        }
        if (!success) {
            showToast("添加银行卡失败！");

        }
    }
}
