package cn.fennenia.frame.base;

import android.app.Activity;
import android.widget.Toast;

import cn.fennenia.wangqiubang.order.model.OrderWechat;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Starts an Alipay or WeChat Pay payment for an order the server created.
 */
public class PayManager {
    private static final String ALIPAY_PAID = "9000";

    /** The WeChat payment waiting for WeChat's answer, which WXPayEntryActivity hands on. */
    private static PayManager wechatWaiting;

    private Activity activity;
    private Runnable wechatPaid;

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Alipay blocks, so it runs on a worker thread; onPaid runs on the main thread once Alipay
     * reports the order paid.
     */
    public void alipay(final String orderInfo, final Runnable onPaid) {
        new Thread(() -> {
            final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                if (ALIPAY_PAID.equals(result.get("resultStatus"))) {
                    onPaid.run();
                } else {
                    notPaid();
                }
            });
        }).start();
    }

    /**
     * Hands the order to WeChat. WeChat answers an accepted request in the app's WeChat pay
     * callback activity (WXPayEntryActivity, then wechatAnswered); a refused request is not paid.
     */
    public void wechat(OrderWechat order, Runnable onPaid) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.getApp_id(), false);
        api.registerApp(order.getApp_id());
        PayReq req = new PayReq();
        req.appId = order.getApp_id();
        req.partnerId = order.getPartner_id();
        req.prepayId = order.getPrepay_id();
        req.nonceStr = order.getNonce_str();
        req.timeStamp = order.getTime_stamp();
        req.packageValue = order.getPackage_value();
        req.sign = order.getSign();
        req.extData = order.getExt_data();
        wechatPaid = onPaid;
        wechatWaiting = this;
        if (!api.sendReq(req)) {
            wechatWaiting = null;
            notPaid();
        }
    }

    /** WeChat's answer to the last pay request: paid runs its onPaid, otherwise "支付未完成". */
    public static void wechatAnswered(boolean paid) {
        PayManager waiting = wechatWaiting;
        wechatWaiting = null;
        if (waiting == null) return;
        if (paid) {
            waiting.wechatPaid.run();
        } else {
            waiting.notPaid();
        }
    }

    private void notPaid() {
        Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
    }
}
