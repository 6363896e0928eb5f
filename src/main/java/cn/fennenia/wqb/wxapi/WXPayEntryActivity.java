package cn.fennenia.wqb.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.fennenia.frame.base.PayManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's callback: WeChat opens it with its answer to a pay request, which goes on to the
 * PayManager that asked.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WeichatShareManager.APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        PayManager.wechatAnswered(resp.errCode == BaseResp.ErrCode.ERR_OK);
    }
}
