/*
 * Asks the server for the account's binding state. If neither a mobile number nor an email comes
 * back, it opens BindActivity; otherwise it runs the supplied callback. The toast view control is
 * created with false as its second argument.
 */
package cn.fennenia.wangqiubang.bind;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.fennenia.frame.api.UserApi;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.Map;

public class BindManager {

	public void start(final Activity activity, final Runnable sucess) {
		UserApi api = UserApi.bind(activity, new SimpleHttpResponHandler<BindModel>() {
			{
				this.setViewContorl(new SimpleToastViewContorl<BindModel>(activity, false));
			}

			@Override
			public void onSucess(Map<String, String> headers, BindModel t) {
				super.onSucess(headers, t);
				// Only when both mobile and email are empty (null or zero length) is the user sent
				// to bind; otherwise sucess runs.
				if (TextUtils.isEmpty(t.mobile) && TextUtils.isEmpty(t.email)) {
					Intent intent = new Intent(activity, BindActivity.class);
					activity.startActivity(intent);
				} else {
					sucess.run();
				}
			}
		});
		api.start();
	}
}
