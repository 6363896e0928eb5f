// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. There is no WeChat
// client: every request sent is kept in requests; a log-in completes as the stand-in WeChat account
// (OPENID; its code names it) and a share is reported done, each answer delivered as WeChat does:
// an intent that starts the app's wxapi.WXEntryActivity, whose handleIntent hands it to onResp.
// A pay request (PayReq) is answered by an intent to the app's WXPayEntryActivity (see PayResp):
// unpaid, unless a test sets paid.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    /** Set only by tests: true makes WeChat Pay answer paid (errCode 0). */
    public static boolean paid;

    /** The stand-in WeChat account that every log-in signs in as. */
    public static final String OPENID = "WXOPENID0001";
    /** Every request sent, oldest first. */
    public static final List<BaseReq> requests = new ArrayList<>();

    private static final String TYPE = "wxapi.type", ERR_CODE = "wxapi.errCode", CODE = "wxapi.code";
    private static final int AUTH = 1, SHARE = 2;

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                requests.add(req);
                if (req instanceof PayReq) return PayResp.deliver(context, (PayReq) req, paid);
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
                if (req instanceof SendAuth.Req) {
                    answer.putExtra(TYPE, AUTH).putExtra(CODE, OPENID + "." + System.nanoTime());
                } else if (req instanceof SendMessageToWX.Req) {
                    answer.putExtra(TYPE, SHARE);
                } else {
                    return false;
                }
                answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
                if (!(context instanceof Activity)) answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                PayResp pay = PayResp.of(intent);
                if (pay != null) {
                    handler.onResp(pay);
                    return true;
                }
                BaseResp resp;
                switch (intent.getIntExtra(TYPE, 0)) {
                    case AUTH:
                        SendAuth.Resp auth = new SendAuth.Resp();
                        auth.code = intent.getStringExtra(CODE);
                        resp = auth;
                        break;
                    case SHARE:
                        resp = new SendMessageToWX.Resp();
                        break;
                    default:
                        return false;
                }
                resp.errCode = intent.getIntExtra(ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
