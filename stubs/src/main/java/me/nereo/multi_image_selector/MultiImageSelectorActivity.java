// Stand-in for MultiImageSelector (me.nereo, not served by any registry): a grid picker of the device's
// images; only the members this app uses.
package me.nereo.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Extras: "show_camera" (boolean), "max_select_count" (int), "select_count_mode" (0 single, 1 multiple),
 * "default_list" (preselected paths). The default onSubmit returns the paths as "select_result".
 */
public class MultiImageSelectorActivity extends FragmentActivity {

    private static final int REQUEST_CAMERA = 100;

    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> resultList = new ArrayList<>();
    private int maxCount;
    private boolean multiMode;
    private boolean showCamera;

    private Button submitButton;
    private ImageAdapter adapter;
    private final ExecutorService loader = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra("max_select_count", 9);
        multiMode = intent.getIntExtra("select_count_mode", 1) == 1;
        showCamera = intent.getBooleanExtra("show_camera", true);
        ArrayList<String> defaults = intent.getStringArrayListExtra("default_list");
        if (defaults != null) {
            resultList.addAll(defaults);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF21282C);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        int pad = dp(12);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submitButton = new Button(this);
        submitButton.setOnClickListener(v -> onSubmit(new ArrayList<>(resultList)));
        submitButton.setVisibility(multiMode ? View.VISIBLE : View.GONE);
        bar.addView(submitButton);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateSubmit();

        // All device images go into one grid, newest first, with no folder grouping, unlike
        // MultiImageSelector, which groups images by folder and lets the user switch between
        // folders.
        loader.execute(() -> {
            ArrayList<String> found = queryImages();
            runOnUiThread(() -> {
                images.addAll(found);
                adapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loader.shutdownNow();
    }

    /**
     * Submits the preselected paths straight away, skipping the grid.
     */
    public void fastForward() {
        onSubmit(new ArrayList<>(resultList));
    }

    /**
     * Called with the chosen paths.
     */
    public void onSubmit(ArrayList<String> resultList) {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onItemClick(int position) {
        if (showCamera && position == 0) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            return;
        }
        String path = (String) adapter.getItem(position);
        if (!multiMode) {
            ArrayList<String> single = new ArrayList<>();
            single.add(path);
            onSubmit(single);
            return;
        }
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else if (resultList.size() >= maxCount) {
            Toast.makeText(this, "已经达到最多可选数量", Toast.LENGTH_SHORT).show();
            return;
        } else {
            resultList.add(path);
        }
        updateSubmit();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            // without an output uri the camera returns a small bitmap under "data"
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // Only the camera's reduced preview bitmap is saved here, unlike MultiImageSelector,
            // which hands the camera an output file and returns the full-size photo at that path.
            File file = new File(getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                    System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            resultList.add(file.getAbsolutePath());
            onSubmit(new ArrayList<>(resultList));
        }
    }

    private void updateSubmit() {
        submitButton.setText("完成(" + resultList.size() + "/" + maxCount + ")");
        submitButton.setEnabled(!resultList.isEmpty());
    }

    private ArrayList<String> queryImages() {
        ArrayList<String> found = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                found.add(cursor.getString(0));
            }
        }
        return found;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static Bitmap decodeThumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() / 3;
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MultiImageSelectorActivity.this);
                cell.setBackgroundColor(0xFFDDDDDD);
                ImageView image = new ImageView(MultiImageSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView label = new TextView(MultiImageSelectorActivity.this);
                label.setTextColor(Color.WHITE);
                label.setPadding(dp(4), dp(2), dp(4), dp(2));
                cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            final ImageView image = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            final String path = (String) getItem(position);
            image.setImageDrawable(null);
            image.setTag(path);
            if (path == null) {
                // the camera cell
                label.setText("拍照");
                label.setTextColor(Color.DKGRAY);
                label.setBackgroundColor(Color.TRANSPARENT);
                return cell;
            }
            boolean selected = resultList.contains(path);
            label.setText(selected ? "✓" : "");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(selected ? 0xFF3F9FE0 : Color.TRANSPARENT);
            loader.execute(() -> {
                Bitmap bitmap = decodeThumbnail(path, Math.max(size, 1));
                runOnUiThread(() -> {
                    if (path.equals(image.getTag())) {
                        image.setImageBitmap(bitmap);
                    }
                });
            });
            return cell;
        }
    }
}
