/*
 * Registers a content provider under the authority "media" to play the device's media store, logs
 * in user 1 and opens the publish screen from the main screen's "+" before each test. It destroys
 * the main screen after each test. Screens that the publish screen opens for a result are built
 * from startedFrom(publish), and their results come back through answer or receiveResult, since
 * Robolectric does not deliver them. The media, file, served and bytes helpers create the pictures
 * and video and read back what the server stored. tap and find locate views by text or by type.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.fennenia.frame.base.AddImageFragment;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.MultiImageSelectorActivity;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;
import cn.fennenia.wangqiubang.tennisshow.publish.AddLabelActivity;
import cn.fennenia.wangqiubang.tennisshow.publish.PictureFilterActivity;
import cn.fennenia.wangqiubang.tennisshow.publish.PublishPictureActivity;
import cn.fennenia.wangqiubang.tennisshow.publish.PublishSelectPictureActivity;
import cn.fennenia.wangqiubang.tennisshow.publish.PublishVideoActivity;
import cn.fennenia.wangqiubang.tennisshow.publish.SelectAddressActivity;
import cn.fennenia.wangqiubang.tennisshow.publish.ShootVideoActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renrora.sticker.effect.FilterEffect;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.renrora.sticker.ui.PhotoProcessActivity;

import it.sephiroth.android.library.widget.HListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J-PUBLISH-SHOW: from the show tab's "+", a post of two pictures edited with stickers, or of a
 * video, with a tag and an address, first in the feed; then the checks that refuse a post, a video
 * and a tag.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishShowTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	/**
	 * The controller, not only the activity, is kept so that close() can destroy the main screen.
	 */
	ActivityController<MainActivity> main;
	PublishPictureActivity publish;

	@BeforeClass
	public static void located() {
		// Location for the publish screen: "北京" is shown on the address button, and the 500 m
		// place distance is measured from 39.9, 116.4.
		System.setProperty("wqb.lat", "39.9");
		System.setProperty("wqb.lng", "116.4");
		System.setProperty("wqb.city", "北京");
	}

	@Before
	public void open() {
		// A new MediaStoreHost is registered before each test, so media store URIs reach it and it
		// starts with no rows.
		Robolectric.setupContentProvider(MediaStoreHost.class, "media");
		ShowRun.logIn(server.get(), "1");
		main = Robolectric.buildActivity(MainActivity.class).setup();
		AppRun.click(main.get().findViewById(R.id.img_add));
		// Settling lets the publish screen's add-image fragment attach before the tests click it.
		publish = Robolectric.buildActivity(PublishPictureActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
		AppRun.settle();
	}

	@After
	public void close() {
		// Destroys the main screen built in open().
		main.destroy();
	}

	@Test
	public void twoPicturesWithStickersATagAndAnAddressArePublishedFirstInTheFeed() throws Exception {
		// Two 60x60 JPEGs, one green and one yellow, are put in the media store for the selector
		// to list.
		media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file("court.jpg", Color.GREEN));
		media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file("ball.jpg", Color.YELLOW));
		AppRun.click(publish.findViewById(R.id.imgview));
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择图片");
		Activity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, startedFrom(publish)).setup().get();
		GridView grid = (GridView) find(selector.getWindow().getDecorView(), GridView.class);
		AppRun.waitFor(() -> grid.getAdapter().getCount() == 3); // the camera and the two pictures
		// Positions 1 and 2 are the two pictures; position 0 is the camera cell.
		grid.performItemClick(null, 1, 1);
		grid.performItemClick(null, 2, 2);
		// The button label counts the 2 chosen pictures against a limit of 6.
		tap(selector.getWindow().getDecorView(), "完成(2/6)");

		ActivityController<PhotoProcessActivity> editing = Robolectric.buildActivity(PhotoProcessActivity.class, startedFrom(selector)).setup();
		// Waits for the editor to show a picture, so the recreate happens in that state.
		AppRun.waitFor(() -> editing.get().getSupportFragmentManager().findFragmentById(com.renrora.sticker.R.id.fl_show) != null);
		editing.recreate(); // turned while a picture is shown
		// Read after recreate, so this is the new activity instance.
		FragmentActivity editor = editing.get();
		ViewGroup thumbs = editor.findViewById(com.renrora.sticker.R.id.ll_img_parent);
		AppRun.waitFor(() -> thumbs.getChildCount() == 3);
		stickerOn(editor, thumbs.getChildAt(0));
		// Each thumbnail's tag holds the fragment that edits its picture.
		View tools = ((Fragment) thumbs.getChildAt(0).getTag()).getView();
		AppRun.click(tools.findViewById(com.renrora.sticker.R.id.filter_btn));
		ListAdapter filters = ((HListView) tools.findViewById(com.renrora.sticker.R.id.list_tools)).getAdapter();
		// The filter list has 15 entries, from "原始" at 0 to "温暖" at 14.
		assertEquals(15, filters.getCount());
		assertEquals("原始", ((FilterEffect) filters.getItem(0)).getTitle());
		assertEquals("温暖", ((FilterEffect) filters.getItem(14)).getTitle());
		// The "复古" filter is applied to the first picture only.
		tap(tools, "复古");
		stickerOn(editor, thumbs.getChildAt(1));
		AppRun.click(editor.findViewById(com.renrora.sticker.R.id.btn_submit));
		AddImageFragment pictures = (AddImageFragment) publish.getSupportFragmentManager().findFragmentById(R.id.frame_add_img);
		// The two edited pictures come back to the publish screen's image fragment.
		AppRun.waitFor(() -> pictures.getImgs().size() == 2);
		assertTrue(editor.isFinishing() && selector.isFinishing());
		// Each picture slot shows one "删除", so there are exactly two filled slots.
		assertEquals(2, AppRun.texts(publish.findViewById(R.id.frame_add_img)).stream().filter("删除"::equals).count());

		AppRun.click(publish.findViewById(R.id.btn_add_label));
		Intent asked = startedFrom(publish);
		AddLabelActivity labels = Robolectric.buildActivity(AddLabelActivity.class, asked).setup().get();
		// Waits for the default tags ("双打") before adding one.
		AppRun.waitFor(() -> AppRun.texts(labels.findViewById(R.id.fl_parent)).contains("双打"));
		addTag(labels, "红土");
		// The new tag is added, then selected.
		tap(labels.findViewById(R.id.fl_parent), "红土");
		tap(labels.getWindow().getDecorView(), "完成");
		answer(asked, labels);
		// The chosen tag is shown as "#红土# ".
		assertEquals("#红土# ", AppRun.texts(publish.findViewById(R.id.txt_label)).get(0));

		assertEquals("北京", AppRun.texts(publish.findViewById(R.id.btn_select_address)).get(0));
		AppRun.click(publish.findViewById(R.id.btn_select_address));
		asked = startedFrom(publish);
		SelectAddressActivity places = Robolectric.buildActivity(SelectAddressActivity.class, asked).setup().get();
		ListView list = (ListView) find(places.getWindow().getDecorView(), ListView.class);
		// Waits for at least two rows, because the second row holds the first place.
		AppRun.waitFor(() -> list.getChildCount() > 1);
		// places around the located point, with their distance from it
		List<String> place = AppRun.texts(list.getChildAt(1));
		assertEquals("东北方向网球场", place.get(0));
		// A delta of 1 accepts 499 to 501 m after the "m" is stripped.
		assertEquals(500, Integer.parseInt(place.get(1).replace("m", "")), 1);
		AppRun.click(list.getChildAt(1));
		answer(asked, places);

		((EditText) publish.findViewById(R.id.edit_message)).setText("红土场上的两张");
		// Ticks all three share boxes, so each platform is checked below.
		for (int share : new int[]{R.id.check_qq, R.id.check_wechat, R.id.check_sina}) AppRun.click(publish.findViewById(share));
		AppRun.click(publish.findViewById(R.id.btn_submit));
		AppRun.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && publish.isFinishing());
		// each ticked platform was handed the share page
		assertEquals("http://www.share-site.example/", Tencent.shares.get(Tencent.shares.size() - 1).getString(QQShare.SHARE_TO_QQ_TARGET_URL));
		assertEquals("http://www.share-site.example/", ((WXWebpageObject) ((SendMessageToWX.Req) WXAPIFactory.requests.get(WXAPIFactory.requests.size() - 1)).message.mediaObject).webpageUrl);
		assertEquals(1, WeiboShareSDK.requests.size());
		// Index 0 is the newest post, so the new post is first in the server's list.
		JSONObject post = server.get().state.shows.getJSONObject(0);
		assertEquals("红土场上的两张", post.getString("content"));
		assertEquals(Arrays.asList("红土"), post.getJSONArray("tags"));
		assertEquals("东北方向网球场", post.getString("address"));
		// Built without an intent, to see whether the new tag is now among the offered ones.
		AddLabelActivity again = Robolectric.buildActivity(AddLabelActivity.class).setup().get();
		AppRun.waitFor(() -> AppRun.texts(again.findViewById(R.id.fl_parent)).contains("红土")); // the post's tag is offered now

		ListView feed = main.get().findViewById(R.id.listview);
		// The first item after the headers is the first post in the feed.
		AppRun.waitFor(() -> "红土场上的两张".equals(((ShowItemModel) feed.getAdapter().getItem(feed.getHeaderViewsCount())).getContent()));
		ArrayList<String> shown = ((ShowItemModel) feed.getAdapter().getItem(feed.getHeaderViewsCount())).getPic_uri();
		assertEquals(2, shown.size());
		for (String url : shown) {
			assertTrue(url.startsWith(server.get().url() + "/files/"));
			Bitmap served = served(url);
			// the picture at the corner, the sticker (red) over its middle
			assertTrue(Color.green(served.getPixel(2, 2)) > 200);
			int middle = served.getPixel(served.getWidth() / 2, served.getHeight() / 2);
			// The middle pixel is red, from the sticker, over both pictures.
			assertTrue(Color.red(middle) > 200 && Color.green(middle) < 100);
		}
	}

	@Test
	public void aRecordedVideoIsPublishedWithItsThumbnail() throws Exception {
		// Colour 0 makes file write the bytes of a video file, not a JPEG.
		String video = file("rally.mp4", 0);
		Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.BLUE);
		// The metadata retriever gives a 40x30 blue frame at time 1 for this path, used as the
		// thumbnail.
		ShadowMediaMetadataRetriever.addFrame(video, 1, frame);
		// The recorder is answered with the video's content URI from the media store.
		Intent recorder = chooseVideo("录制视频", media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video));
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.getAction());
		AddImageFragment slots = (AddImageFragment) publish.getSupportFragmentManager().findFragmentById(R.id.frame_add_img);
		// The image fragment switched to video mode.
		assertTrue(slots.isVideo());

		AppRun.click(publish.findViewById(R.id.btn_submit));
		AppRun.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && publish.isFinishing());
		JSONObject post = server.get().state.shows.getJSONObject(0);
		// Type "1" marks a video post.
		assertEquals("1", post.getString("type"));
		// video_uri is a JSON array string: the video at 0, the cover at 1.
		List<String> media = JSON.parseArray(post.getString("video_uri"), String.class);
		// The uploaded video equals the recorded file byte for byte.
		assertArrayEquals(Files.readAllBytes(new File(video).toPath()), bytes(media.get(0)));
		// (20,15) is the middle of the 40x30 frame; the cover must be blue.
		int cover = served(media.get(1)).getPixel(20, 15);
		assertTrue(Color.blue(cover) > 200 && Color.red(cover) < 60);

		ListView feed = main.get().findViewById(R.id.listview);
		AppRun.waitFor(() -> "1".equals(((ShowItemModel) feed.getAdapter().getItem(feed.getHeaderViewsCount())).getType()));
	}

	@Test
	public void aBlankPostABigOrMissingVideoAndARepeatedTagAreRefused() throws Exception {
		// Counts are taken first, so the blank post can be shown to send nothing.
		int shows = server.get().state.shows.size(), requests = server.get().requests();
		((EditText) publish.findViewById(R.id.edit_message)).setText("  ");
		AppRun.click(publish.findViewById(R.id.btn_submit));
		AppRun.settle();
		assertEquals("文字，视频，照片任选其一发布", ShadowToast.getTextOfLatestToast());
		assertEquals(requests, server.get().requests());
		assertEquals(shows, server.get().state.shows.size());
		// The refused post leaves the screen open.
		assertFalse(publish.isFinishing());

		File big = new File(publish.getCacheDir(), "long.mp4");
		try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
			// 15 * 1024 * 1024 + 1 = 15728641 bytes, one byte over the 15M limit; setLength makes
			// the file that size without writing data.
			out.setLength(15 * 1024 * 1024 + 1);
		}
		chooseVideo("本地视频", Uri.fromFile(big));
		assertEquals("请重新选择小于15M的文件!", ShadowToast.getTextOfLatestToast());
		// This file is never created, which gives the damaged-file message.
		chooseVideo("本地视频", Uri.fromFile(new File(publish.getCacheDir(), "gone.mp4")));
		assertEquals("文件损坏,请重新选择!", ShadowToast.getTextOfLatestToast());
		// Neither refused video filled a slot.
		assertTrue(((AddImageFragment) publish.getSupportFragmentManager().findFragmentById(R.id.frame_add_img)).getImgs().isEmpty());

		AppRun.click(publish.findViewById(R.id.btn_add_label));
		AddLabelActivity labels = Robolectric.buildActivity(AddLabelActivity.class, startedFrom(publish)).setup().get();
		ViewGroup tags = labels.findViewById(R.id.fl_parent);
		AppRun.waitFor(() -> AppRun.texts(tags).contains("日常"));
		// The tag count before the two refused adds.
		int count = tags.getChildCount();
		addTag(labels, "日常");
		assertEquals("标签重复,请输入新标签", ShadowToast.getTextOfLatestToast());
		// An empty name is refused with "请输入标签".
		addTag(labels, "");
		assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
		// Neither the repeated nor the empty tag was added.
		assertEquals(count, tags.getChildCount());
	}

	@Test
	public void theScreensNothingStartsOpenByIntent() {
		Activity pictures = Robolectric.buildActivity(PublishSelectPictureActivity.class).setup().get();
		AppRun.click(pictures.findViewById(R.id.btn_picture_filter));
		Robolectric.buildActivity(PictureFilterActivity.class, shadowOf(pictures).getNextStartedActivity()).setup();
		Activity video = Robolectric.buildActivity(PublishVideoActivity.class).setup().get();
		AppRun.click(video.findViewById(R.id.btn_shoot_video));
		Robolectric.buildActivity(ShootVideoActivity.class, shadowOf(video).getNextStartedActivity()).setup();
	}

	/** Opens the picture in the editor (the shown one is saved first) and puts the first sticker on it. */
	private static void stickerOn(FragmentActivity editor, View thumb) {
		// The thumbnail's tag holds its editing fragment.
		Fragment handle = (Fragment) thumb.getTag();
		AppRun.click(thumb);
		// Waits until that fragment is the one shown and is resumed, so its tools exist.
		AppRun.waitFor(() -> editor.getSupportFragmentManager().findFragmentById(com.renrora.sticker.R.id.fl_show) == handle && handle.isResumed());
		AppRun.settle();
		ViewGroup stickers = handle.getView().findViewById(com.renrora.sticker.R.id.list_tools);
		// The first child of the first child of the tools list is the first sticker.
		AppRun.click(((ViewGroup) stickers.getChildAt(0)).getChildAt(0));
	}

	/** The first empty slot's "选择视频", then the choice, answered by the host with the file's uri; the intent it answered. */
	private Intent chooseVideo(String choice, Uri file) {
		AppRun.click(publish.findViewById(R.id.imgview));
		// Each step opens a new dialog, so the latest dialog is read again.
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择视频");
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
		Intent asked = startedFrom(publish);
		// The host's answer carries the file's URI.
		shadowOf(publish).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(file));
		// Settling lets the publish screen handle the result before callers read the toast.
		AppRun.settle();
		return asked;
	}

	private static void addTag(AddLabelActivity labels, String name) {
		tap(labels.findViewById(R.id.fl_parent), "添加标签");
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) dialog.findViewById(R.id.edit_label)).setText(name);
		tap(dialog, "确定");
	}

	/** Hands the closed screen's result back to the publish screen, which asked for it. */
	private void answer(Intent asked, Activity screen) {
		// The screen must have closed itself before its result is forwarded.
		assertTrue(screen.isFinishing());
		// Forwards the closed screen's own result code and intent.
		shadowOf(publish).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	private static Intent startedFrom(Activity activity) {
		// Takes the next started-for-result entry, so each call sees the request made after the
		// one before; if there is none, this throws NullPointerException.
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	/** Puts a file in the device's media store, as the host does; its content uri. */
	private Uri media(Uri table, String path) {
		// Only the _data column is set; MediaStoreHost numbers the row.
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, path);
		// Goes through the resolver to MediaStoreHost, so the returned content URI has that row's
		// id.
		return publish.getContentResolver().insert(table, values);
	}

	/** A small file: a JPEG of one colour, or (colour 0) a few bytes standing for a video. */
	private String file(String name, int color) throws Exception {
		// Files go in the publish screen's cache directory.
		File file = new File(publish.getCacheDir(), name);
		try (OutputStream out = new FileOutputStream(file)) {
			// The colours used (GREEN, YELLOW) are non-zero, so 0 can mark the video case.
			if (color == 0) {
				out.write("a short rally".getBytes());
			} else {
				// A 60x60 bitmap filled with the colour, saved as JPEG at quality 90.
				Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
				bitmap.eraseColor(color);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
		}
		return file.getPath();
	}

	private static byte[] bytes(String url) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = new URL(url).openStream()) {
			// Reads one byte at a time until read returns -1 at the end of the stream.
			for (int b; (b = in.read()) >= 0; ) out.write(b);
		}
		return out.toByteArray();
	}

	private static Bitmap served(String url) throws Exception {
		byte[] bytes = bytes(url);
		// BitmapFactory returns null if the bytes are not an image, and the pixel reads then
		// throw.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/** Clicks the last view showing the text, or its nearest clickable parent. */
	private static void tap(View root, String text) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Takes the last match, which suits texts also shown in views behind a dialog; it throws
		// IndexOutOfBoundsException if none match.
		View view = found.get(found.size() - 1);
		while (!view.isClickable()) view = (View) view.getParent();
		// Walks up the parents until a clickable view is found.
		AppRun.click(view);
	}

	private static View find(View root, Class<?> type) {
		// Searches depth-first in pre-order and returns the first view of the type, or null when
		// there is none.
		if (type.isInstance(root)) return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	/** The device's media store, which the host keeps: the files put under each table's uri, as _data and _id. */
	public static class MediaStoreHost extends ContentProvider {
		/**
		 * Parallel lists: entry i is the row with id i + 1, whatever its table.
		 */
		final List<Uri> rows = new ArrayList<>();
		final List<String> paths = new ArrayList<>();

		@Override
		public Uri insert(Uri table, ContentValues values) {
			// Ids come from one counter across tables: two images and then a video get 1, 2 and 3.
			rows.add(ContentUris.withAppendedId(table, rows.size() + 1));
			paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
			return rows.get(rows.size() - 1);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Each row has _data (the file path) and _id.
			MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID});
			for (int i = 0; i < rows.size(); i++) {
				// A table URI matches every row under it, and a row URI matches only itself: a
				// query on the image table returns rows 1 and 2.
				if (rows.get(i).equals(uri) || rows.get(i).toString().startsWith(uri + "/")) cursor.addRow(new Object[]{paths.get(i), i + 1});
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			// Returning true tells the platform the provider loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
