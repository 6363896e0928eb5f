// Stands in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp: WeChat's answer.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
