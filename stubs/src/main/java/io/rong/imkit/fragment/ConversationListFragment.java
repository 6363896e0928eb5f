// Stands in for RongCloud's conversation list (io.rong.imkit.fragment.ConversationListFragment): a
// plain list of the local chat service's conversations, named and pictured by the app's info providers.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private final ConversationAdapter adapter = new ConversationAdapter();
    private final Runnable onChange = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = adapter.getItem(position);
            RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                    conversation.getTargetId(), titleOf(conversation));
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addChangeListener(onChange);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.getInstance().removeChangeListener(onChange);
    }

    private void refresh() {
        adapter.conversations = RongIM.getInstance().getRongIMClient().getConversationList();
        adapter.notifyDataSetChanged();
    }

    /**
     * The group's or the user's name from the providers, else the target id.
     */
    private String titleOf(Conversation conversation) {
        String targetId = conversation.getTargetId();
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(targetId);
            name = group != null ? group.getName() : null;
        } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo info = RongIM.getInstance().getUserInfo(targetId);
            name = info != null ? info.getName() : null;
        }
        return name != null ? name : targetId;
    }

    private Uri portraitOf(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            return group != null ? group.getPortraitUri() : null;
        }
        UserInfo info = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        return info != null ? info.getPortraitUri() : null;
    }

    private class ConversationAdapter extends BaseAdapter {
        List<Conversation> conversations = new ArrayList<>();

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each row shows only the portrait, the title and the latest message's summary, without
         * the unread count and time the real list shows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Conversation conversation = getItem(position);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(16, 16, 16, 16);
            ImageView portrait = new ImageView(context);
            ConversationFragment.showPortrait(portrait, portraitOf(conversation));
            row.addView(portrait, new LinearLayout.LayoutParams(64, 64));
            TextView title = new TextView(context);
            title.setText(titleOf(conversation));
            TextView latest = new TextView(context);
            latest.setText(conversation.getLatestMessage().getContent().getSummary());
            row.addView(title);
            row.addView(latest);
            return row;
        }
    }
}
