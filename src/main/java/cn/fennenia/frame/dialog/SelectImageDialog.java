/*
 * Offers a dialog listing the image-source titles from a string array and, when one is tapped,
 * opens the camera screen with that row's index as its type. openDialog builds the ListView and
 * the dialog first, then hands the dialog to the adapter so its single shared click listener can
 * dismiss it after starting the activity. The chosen type and zoom flag reach ZwyCameraActivity
 * through its static fields rather than through the intent.
 */
package cn.fennenia.frame.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.incubator.base.ZwyCameraActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectImageDialog {

    public static void openDialog(Activity activity, boolean enable_zoom) {
        ListView list = new ListView(activity);
        list.setDividerHeight(0);
        list.setDivider(null);
        list.setSelector(R.drawable.listitem_view_bg);

        String[] str = activity.getResources().getStringArray(
                R.array.select_image_titles);
        ArrayList<String> array = new ArrayList<String>(Arrays.asList(str));

        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(R.string.select_image_title);
        builder.setContentView(list);
        Dialog dialog = builder.create();

        Adapter adapter = new Adapter(activity, dialog, enable_zoom);
        adapter.addList(array);
        list.setAdapter(adapter);

        dialog.show();
    }

    static class Adapter extends BaseListAdapter<String, Adapter.ViewHolder> {

        Activity activity;
        Dialog dialog;
        View.OnClickListener listener;
        boolean enable_zoom;
        public Adapter(Activity activity, Dialog dialog, boolean enable_zoom) {
            this.activity = activity;
            this.dialog = dialog;
            this.enable_zoom = enable_zoom;
            initListener();
        }

        private void initListener() {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the row position set in onBindViewHolder, so the order of the
                    // string array decides which type each title starts; for example the second
                    // title passes type 1.
                    int type = (Integer) v.getTag();
                    Intent intent = new Intent(activity,
                            ZwyCameraActivity.class);
                    // These static fields are written before startActivity, so they hold the
                    // latest choice when the new screen starts; being static, they are shared by
                    // every caller.
                    ZwyCameraActivity.type = type;
                    ZwyCameraActivity.enable_zoom = enable_zoom;
                    activity.startActivity(intent);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            };
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.simple_list_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.message = (TextView) view.findViewById(R.id.txt_message);
            holder.line = view.findViewById(R.id.line);
            holder.item = view.findViewById(R.id.btn_item);
            return holder;
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, int position) {
            // Hides the divider under the last row only: with three titles, position 2 is
            // invisible while 0 and 1 stay visible. INVISIBLE keeps the row's height unchanged,
            // unlike GONE.
            if (position == getCount() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            holder.message.setText(getItem(position));
            holder.item.setOnClickListener(listener);
            // The tag is set on every bind, so a row bound again for another position reports the
            // new position rather than the one it first showed.
            holder.item.setTag(position);
        }

        public class ViewHolder extends BaseListAdapter.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }

            TextView message;
            View line;
            View item;
        }

    }
}
