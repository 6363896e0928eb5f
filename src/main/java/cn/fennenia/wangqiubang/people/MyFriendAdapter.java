/*
 * Feeds an expandable list from an AssortPinyinList: the constructor adds each friend to its
 * HashList once, and the count and item callbacks then read positions straight from that HashList.
 * Group views are bare TextViews, and child views are LinearLayouts holding an ImageView at index
 * 0 and a TextView at index 1, all built in code and reused when convertView comes back.
 */
package cn.fennenia.wangqiubang.people;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fennenia.wqb.R;

import com.renrora.img.ImageLoaderManager;

import java.util.ArrayList;

/**
 * Group members under letter headers: one group per first letter of the nickname, in the order
 * the letters first occur in the list, each member as avatar and nickname.
 */
public class MyFriendAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private AssortPinyinList assort = new AssortPinyinList();

    /**
     * The list itself is not kept, so adding to it later does not change the groups; further items
     * must go through getAssort().getHashList().add.
     */
    public MyFriendAdapter(Activity activity, ArrayList<MyFriendItem> list) {
        this.activity = activity;
        for (MyFriendItem item : list) {
            assort.getHashList().add(item);
        }
    }

    /**
     * Exposes the grouping, for example getHashList().indexOfKey(letter) gives that letter's group
     * position, or -1 when no friend has it.
     */
    public AssortPinyinList getAssort() {
        return assort;
    }

    @Override
    public int getGroupCount() {
        return assort.getHashList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if groupPosition is outside 0..getGroupCount()-1, since HashList indexes its key
        // list directly.
        return assort.getHashList().getValueList(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return assort.getHashList().getKey(groupPosition);
    }

    @Override
    public MyFriendItem getChild(int groupPosition, int childPosition) {
        return assort.getHashList().getValueList(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within a group;
        // hasStableIds returns false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast relies on convertView being a view this method built earlier, and padding is
        // set only on creation because a reused view keeps it.
        TextView letter = (TextView) convertView;
        if (letter == null) {
            letter = new TextView(activity);
            letter.setPadding(24, 8, 24, 8);
        }
        letter.setText(getGroup(groupPosition));
        return letter;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children are found by index further down, so the avatar must stay first and the name
        // second if this layout changes.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(24, 12, 24, 12);
            ImageView avatar = new ImageView(activity);
            row.addView(avatar, new LinearLayout.LayoutParams(96, 96));
            TextView name = new TextView(activity);
            name.setPadding(24, 0, 0, 0);
            row.addView(name);
        }
        MyFriendItem item = getChild(groupPosition, childPosition);
        // Puts the item's avatar into the row's first child, passing R.drawable.default_avater and
        // 180 as further loader arguments.
        ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(), (ImageView) row.getChildAt(0), R.drawable.default_avater, 180);
        ((TextView) row.getChildAt(1)).setText(item.getNickname());
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are reported as disabled, so the list does not deliver clicks on them.
        return false;
    }
}
