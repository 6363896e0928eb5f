package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.wallet.activity.MyWalletActivity;
import cn.fennenia.wangqiubang.my.wallet.activity.TransactionDetailActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.WqbServer;

/** J-WALLET: the balance and the records from the "my" tab, then every record in the transaction details. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void balanceAndRecords() {
		JSONObject me = server.get().state.userById("1");
		server.get().state.money(me, -30, "订场地");
		server.get().state.money(me, 12.5, "退订场地");
		MyWalletActivity wallet = wallet(server.get());
		TextView balance = wallet.findViewById(R.id.tv_my_wallet_balance_money);
		ListView records = wallet.findViewById(R.id.lv_my_wallet);
		AppRun.waitFor(() -> rows(records).size() == 4);
		assertEquals("¥282.50", balance.getText().toString());
		assertEquals("[退订场地, +12.50, 订场地, -30.00]", rows(records).toString());

		TransactionDetailActivity details = open(wallet, R.id.ll_my_wallet_transactiondetail, TransactionDetailActivity.class);
		assertEquals("282.50", ((TextView) details.findViewById(R.id.tv_headview_transactiondetail_balance)).getText().toString());
		ListView list = details.findViewById(R.id.listview);
		AppRun.waitFor(() -> rows(list).size() == 4);
		assertEquals("[退订场地, +12.50, 订场地, -30.00]", rows(list).toString());
	}

	/** The texts of the list's rows (each as its adapter draws it), other than the times. */
	static List<String> rows(ListView list) {
		List<String> texts = new ArrayList<>();
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			for (int j = 0; j < row.getChildCount(); j++) {
				String text = row.getChildAt(j) instanceof TextView ? ((TextView) row.getChildAt(j)).getText().toString() : "";
				if (!text.isEmpty() && !text.matches("\\d{4}-.*")) texts.add(text);
			}
		}
		return texts;
	}

	/** User 1 logged in, on the main screen's "my" tab once its summary has loaded. */
	static MainActivity myTab(WqbServer server) {
		ShowRun.logIn(server, "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(main.findViewById(R.id.btn_my));
		TextView coins = main.findViewById(R.id.tv_my_homepage_my_wallet_my_money);
		AppRun.waitFor(() -> coins.getText().toString().equals(server.state.userById("1").getString("coin")));
		return main;
	}

	/** The wallet opened from the "my" tab, once its balance has loaded. */
	static MyWalletActivity wallet(WqbServer server) {
		MyWalletActivity wallet = open(myTab(server), R.id.rl_my_homepage_my_wallet, MyWalletActivity.class);
		TextView balance = wallet.findViewById(R.id.tv_my_wallet_balance_money);
		AppRun.waitFor(() -> balance.getText().length() > 0);
		return wallet;
	}

	/** Clicks the view and starts the screen with the intent the click built. */
	static <T extends Activity> T open(Activity from, int view, Class<T> screen) {
		AppRun.click(from.findViewById(view));
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
