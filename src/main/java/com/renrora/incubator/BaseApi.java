/*
 * Points requests at the test host, supplies the signed-in user's token to the Apis base class,
 * and gates start(). With a RequestCheckable attached, run() is called only when its check returns
 * no message. Otherwise the message is shown as a short toast and run() is skipped.
 */
package com.renrora.incubator;

import android.text.TextUtils;
import android.widget.Toast;

import com.renrora.http.Apis;
import com.renrora.incubator.requestcheck.RequestCheckable;
import com.renrora.incubator.user.UserManager;

public class BaseApi extends Apis {

    public final static String HOST_TEST = "https://api.example:8090/house/";
    public final static String HOST_DEMO = "https://demo.example/demo/";

	public final static String HOST = HOST_TEST;

	RequestCheckable checkable;

	public BaseApi() {
		init("");
	}

	public void setCheckable(RequestCheckable checkable){
		this.checkable = checkable;
	}
	@Override
	protected String getToken() {
		return UserManager.INSTANCE.getToken();
	}
	public void start() {
		if (checkable == null) {
			run();
		} else {
			String info = checkable.getCheckInfo();
			// A null or empty message means the check passed.
			if (!TextUtils.isEmpty(info)) {
				Toast.makeText(App.getContext(), info, Toast.LENGTH_SHORT).show();
			} else {
				run();
			}
		}

	}

}
