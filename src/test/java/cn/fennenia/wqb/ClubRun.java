package cn.fennenia.wqb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.order.activity.ReservationsPlaceActivity;
import cn.fennenia.wangqiubang.order.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the court tests: the order tab, its club rows, and the next screen. */
class ClubRun {
	/** MainActivity on its order tab, once the club list has loaded; returns the tab's view. */
	static View orderTab(MainActivity main) {
		AppRun.click(main.findViewById(R.id.btn_order));
		AppRun.settle();
		// the tab's smooth scroll moves only while the pager draws
		main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		View tab = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) tab = f.getView();
		ListView list = tab.findViewById(R.id.listview);
		AppRun.waitFor(() -> !names(list).isEmpty());
		return tab;
	}

	/** The names in a club list, in order. */
	static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			if (item instanceof cn.fennenia.wangqiubang.order.model.ClubItem) names.add(((cn.fennenia.wangqiubang.order.model.ClubItem) item).getName());
		}
		return names;
	}

	/** The child of the group (a list row, a grid column) that shows the text. */
	static ViewGroup row(ViewGroup group, String text) {
		for (int i = 0; i < group.getChildCount(); i++) if (AppRun.texts(group.getChildAt(i)).contains(text)) return (ViewGroup) group.getChildAt(i);
		throw new AssertionError("no row " + text + " in " + AppRun.texts(group));
	}

	/** The view under root that shows the text. */
	static View text(View root, String text) {
		if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = text(((ViewGroup) root).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** The booking screen of a club tapped on the order tab, once its grid has loaded. */
	static ReservationsPlaceActivity book(MainActivity main, String club) {
		ListView list = orderTab(main).findViewById(R.id.listview);
		AppRun.waitFor(() -> AppRun.texts(list).contains(club));
		AppRun.click(row(list, club));
		ReservationsPlaceActivity book = AppRun.next(main, ReservationsPlaceActivity.class);
		AppRun.waitFor(() -> ((ViewGroup) book.findViewById(R.id.llCourtParent)).getChildCount() > 0);
		return book;
	}
}
