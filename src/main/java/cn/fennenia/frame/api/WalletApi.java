/*
 * Static factories for the wallet HTTP calls: balance, transaction history, Alipay and WeChat
 * top-up, withdrawal, payment password change and recovery, bank card binding and the card list.
 * Each factory builds its own WalletApi and fills a string map with the arguments under the
 * server's field names. It then hands the endpoint, the map, the caller's handler and a
 * TypeReference to the inherited post method, and returns that instance. The TypeReference names
 * the type the response body is parsed into, which is also the type the handler is declared to
 * receive.
 */
package cn.fennenia.frame.api;

import android.content.Context;

import cn.fennenia.wangqiubang.my.model.MyCreditcardItemModel;
import cn.fennenia.wangqiubang.my.model.MyTransactionDetailModel;
import cn.fennenia.wangqiubang.my.model.MyWalletModel;
import cn.fennenia.wangqiubang.order.model.OrderAlipay;
import cn.fennenia.wangqiubang.order.model.OrderWechat;

import com.alibaba.fastjson.TypeReference;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class WalletApi extends BaseApi {


    /**
     * Endpoint constants; each factory below posts to exactly one of them.
     */
    private static String MONEY = "https://app.courtclub.example:8090/wqb/api/money/main";
    private static String TRANSACTION_DETAIL = "https://app.courtclub.example:8090/wqb/api/money/list";
    private static String CHARGE_ALIPAY = "https://app.courtclub.example:8090/wqb/api/money/charge/alipay";
    private static String CHARGE_WECHAT = "https://app.courtclub.example:8090/wqb/api/money/charge/wechat";
    private static String WITHDRAW = "https://app.courtclub.example:8090/wqb/api/money/withdraw";
    private static String CHANGE_PAY_PWD = "https://app.courtclub.example:8090/wqb/api/userinfo/paypwd/change";
    private static String FIND_PAY_PWD = "https://app.courtclub.example:8090/wqb/api/userinfo/paypwd/change";
    private static String ADDCARD = "https://app.courtclub.example:8090/wqb/api/money/addCard";
    private static String CARDLIST = "https://app.courtclub.example:8090/wqb/api/money/card/list";

    /**我的钱包*/
    public static WalletApi money(Context context, SimpleHttpResponHandler<MyWalletModel> handler) {
        // Every call builds its own instance, so two requests never go through the same WalletApi
        // object.
        WalletApi api = new WalletApi();
        // The map is left empty, so this request carries no fields of its own.
        HashMap<String, String> params = new HashMap<>();
        api.post(context,MONEY, params, handler, new TypeReference<MyWalletModel>() {});
        return api;
    }
    /** 余额交易记录  */
    public static WalletApi list(Context context ,String page, String perPage,
                                   SimpleHttpResponHandler<ArrayList<MyTransactionDetailModel>> handler) {
        WalletApi api = new WalletApi();
        HashMap<String, String> params = new HashMap<>();
        // Paging values travel as strings because the map only holds strings; they are not parsed
        // or range-checked here.
        params.put("page",page);
        params.put("perPage",perPage);
        // The anonymous TypeReference subclass keeps the generic element type at runtime, which a
        // plain class literal would lose, so the response can become a list of
        // MyTransactionDetailModel.
        api.post(context,TRANSACTION_DETAIL, params, handler, new TypeReference<ArrayList<MyTransactionDetailModel>>() {});
        return api;
    }
    /** alipay充值*/
    public static WalletApi charge_alipay(Context context, String money,
                                 SimpleHttpResponHandler<OrderAlipay> handler) {
        WalletApi api = new WalletApi();
        HashMap<String, String> params = new HashMap<>();
        // The amount is sent exactly as the caller formatted it; no number check or rounding is
        // done before posting.
        params.put("money",money);
        api.post(context,CHARGE_ALIPAY, params, handler, new TypeReference<OrderAlipay>() {});
        return api;
    }
    /** wechat充值*/
    public static WalletApi charge_wechat(Context context, String money,
                                          SimpleHttpResponHandler<OrderWechat> handler) {
        WalletApi api = new WalletApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("money",money);
        // Same request shape as the Alipay top-up, but the response is parsed into OrderWechat.
        api.post(context,CHARGE_WECHAT, params, handler, new TypeReference<OrderWechat>() {});
        return api;
    }
    /** 提现 */
    public static WalletApi withdraw(Context context, String money,String cardId,
                                          SimpleHttpResponHandler<Object> handler) {
        WalletApi api = new WalletApi();
        HashMap<String, String> params = new HashMap<>();
        // Withdrawal needs both the amount and the id of a bound card, such as one returned by
        // cardList.
        params.put("money",money);
        params.put("cardId",cardId);
        // An Object target means the reply is not mapped to a model; the handler only learns the
        // outcome.
        api.post(context,WITHDRAW, params, handler, new TypeReference<Object>() {});
        return api;
    }
    /** 修改支付密码  */
    public static WalletApi change_pay_pwd(Context context,String password,String newPassword,
                                           SimpleHttpResponHandler<Object> handler) {
        WalletApi api = new WalletApi();
        HashMap<String, String> params = new HashMap<>();
        // The current password is sent together with the new one, so the change depends on knowing
        // the old value.
        params.put("password",password);
        params.put("newPassword",newPassword);
        api.post(context, CHANGE_PAY_PWD, params, handler, new TypeReference<Object>() {});
        return api;
    }
    /** 找回支付密码  */
    public static WalletApi find_pay_pwd(Context context,String mobile,String password,String passcode,
                                           SimpleHttpResponHandler<Object> handler) {
        WalletApi api = new WalletApi();
        HashMap<String, String> params = new HashMap<>();
        // Recovery sends the mobile number and a passcode in place of the old password.
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("passcode",passcode);
        api.post(context,FIND_PAY_PWD, params, handler, new TypeReference<Object>() {});
        return api;
    }
    /** 绑定银行卡 */
    public static WalletApi addcard(Context context,String cardNum,String name,String bankBranchName,
                                     SimpleHttpResponHandler<Object> handler) {
        WalletApi api = new WalletApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNum", cardNum);
        params.put("name", name);
        // The three card fields are sent exactly as the caller gives them.
        params.put("bankBranchName",bankBranchName);

        api.post(context,ADDCARD, params, handler, new TypeReference<Object>() {});
        return api;
    }
    /** 银行卡列表  */
    public static WalletApi cardList(Context context,SimpleHttpResponHandler<ArrayList<MyCreditcardItemModel>> handler) {
        WalletApi api = new WalletApi();
        HashMap<String, String> params = new HashMap<>();
        // No request fields; the reply is parsed into a list of MyCreditcardItemModel.
        api.post(context,CARDLIST, params, handler, new TypeReference<ArrayList<MyCreditcardItemModel>>() {});
        return api;
    }
}
