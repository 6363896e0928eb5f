package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fennenia.wangqiubang.guide.activity.SplashActivity;

import com.renrora.incubator.user.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.WqbServer;

/** Test helpers: the server stand-in, waiting on the main looper, screenshots and screen texts. */
public class AppRun {
	/** The server stand-in for one test, with the app pointed at it (the wqb.server setting). */
	public static class ServerRule extends ExternalResource {
		private WqbServer server;

		@Override
		protected void before() throws IOException {
			server = new WqbServer();
			System.setProperty("wqb.server", server.start());
		}

		@Override
		protected void after() {
			server.stop();
		}

		public WqbServer get() {
			return server;
		}
	}

	/**
	 * Clicks as a person would, then runs the main looper: butterknife's click listeners take no
	 * second click until a posted runnable has run.
	 */
	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (requests answer on worker threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The screen the activity starts next (some start after a server answer), checked against the manifest's resolution of its intent, and opened. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A logged-out start: the launcher's splash screen, one of its buttons tapped, and the screen it opens. */
	static <T extends Activity> T fromSplash(int button, Class<T> screen) {
		UserManager.getInstance().remove();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		click(splash.findViewById(button));
		return next(splash, screen);
	}

	/** Runs the main looper for a while (clock included, so animations end), for answers the caller does not wait on. */
	public static void settle() {
		long end = System.currentTimeMillis() + 500;
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return System.currentTimeMillis() > end;
		});
	}

	public static void screenshot(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The texts of the TextViews (buttons included) under the view that show on screen, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
		}
	}
}
