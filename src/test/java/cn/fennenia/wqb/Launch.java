/*
 * Walks the app from its launcher screen, taking a screenshot and printing the on-screen texts at
 * each stop. The splash screen is built with a launcher intent, its guest button is tapped, and
 * the main screen is built from the intent that started. Five tabs are then clicked in turn. Each
 * is settled before its capture so the loaded content appears. If the last tab starts another
 * screen, that screen is built and captured as well.
 */
package cn.fennenia.wqb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -B test -Dtest=Launch): the server stand-in, then the app from its launcher screen,
 * the guest entry and each tab of the main screen, with a screenshot of each under target/screens/
 * and the texts on screen printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		show(splash, "1-splash");

		AppRun.click(splash.findViewById(R.id.btn_guest));
		Intent started = shadowOf(splash).getNextStartedActivity();
		// The main screen is built from the intent the guest button started, so it receives
		// whatever the splash screen put on it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		AppRun.settle();
		show(main, "2-main-tennisshow");

		AppRun.click(main.findViewById(R.id.btn_order));
		AppRun.settle();
		show(main, "3-main-order");

		AppRun.click(main.findViewById(R.id.btn_activity));
		AppRun.settle();
		show(main, "4-main-activity");

		AppRun.click(main.findViewById(R.id.btn_study));
		AppRun.settle();
		show(main, "5-main-study");

		AppRun.click(main.findViewById(R.id.btn_my));
		AppRun.settle();
		show(main, "6-main-my");
		// Only the next intent the main screen started is checked; it is null when the last tab
		// opened nothing.
		Intent next = shadowOf(main).getNextStartedActivity();
		if (next != null) {
			// The started screen's class is resolved by name from the intent's component, then
			// built with that same intent.
			Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			AppRun.settle();
			show(opened, "7-" + opened.getClass().getSimpleName());
		}
	}

	private static void show(Activity activity, String name) throws Exception {
		AppRun.screenshot(activity, name);
		// Each line prints the capture name, the activity class and the list of texts in the
		// window.
		System.out.println("== " + name + " (" + activity.getClass().getName() + "): " + AppRun.texts(activity.getWindow().getDecorView()));
	}
}
