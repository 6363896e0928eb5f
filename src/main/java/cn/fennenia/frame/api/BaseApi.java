/*
 * Base for every endpoint class in this package: it sets the server root, initialises the parent
 * Apis with a signing key, and supplies the headers and token that the parent asks for. start()
 * runs the request only when no RequestCheckable is set or its check returns empty text. Otherwise
 * it shows the check text as a short toast and sends nothing.
 */
package cn.fennenia.frame.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.renrora.ZwyOSInfo;
import com.renrora.http.Apis;
import com.renrora.incubator.App;
import com.renrora.incubator.requestcheck.RequestCheckable;
import com.renrora.incubator.user.UserManager;

import java.util.HashMap;
import java.util.Map;

public class BaseApi extends Apis {
	public static final String DOMAIN = "https://api.sportsclub.example:8090/";
	public static final String HOST = DOMAIN + "wqb/api/";
	public static final String RESULT_CODE_USER_EXIST = "407";
	/**
	 * Optional check consulted by start(); null means the request always runs.
	 */
	RequestCheckable checkable;
	public BaseApi() {
		super();
		init("SIGN_KEY_PLACEHOLDER");
	}
	public void setCheckable(RequestCheckable checkable){
		this.checkable = checkable;
	}
	@Override
	protected Map<String, String> getHeader(String sign) {
		Map<String,String> header = new HashMap<String, String>();
		String device_id = ZwyOSInfo.getImei();
		String app_version = ZwyOSInfo.getVersionName();

		header.put("sign", sign);
		header.put("token", getToken());
		header.put("deviceID", device_id);
		header.put("appVername", app_version);
		header.put("packageName", "cn.fennenia.wangqiubang");
		return header;
	}
	@Override
	protected String getToken() {
		return UserManager.getInstance().getToken();
	}
	public void start() {
		if (this.checkable == null) {
			this.run();
		} else {
			String checkInfo = this.checkable.getCheckInfo();
			if (TextUtils.isEmpty(checkInfo)) {
				this.run();
			} else {
				Toast.makeText(App.getContext(), checkInfo, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

}
