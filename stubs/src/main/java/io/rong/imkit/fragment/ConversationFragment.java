// Stands in for RongCloud's chat screen (io.rong.imkit.fragment.ConversationFragment): a plain list
// of the messages the local chat service keeps for one conversation (each with its sender's portrait
// and name from the app's user info provider), and a box to send text.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private final Runnable onChange = this::refresh;

    /**
     * rong://<package>/conversation/<type>?targetId=<id>; kept in the arguments.
     */
    public void setUri(Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getArguments().getParcelable("uri");
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");

        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send(input));
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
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

    private void send(EditText input) {
        String text = input.getText().toString();
        if (text.trim().length() == 0) {
            return;
        }
        Message message = RongIM.getInstance().getRongIMClient().sendMessage(conversationType, targetId, TextMessage.obtain(text));
        if (message == null) {
            Toast.makeText(getActivity(), RongIMClient.ErrorCode.NOT_CONNECTED.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        input.setText("");
        refresh();
    }

    private void refresh() {
        adapter.messages = RongIM.getInstance().getRongIMClient().getHistoryMessages(conversationType, targetId);
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    private class MessageAdapter extends BaseAdapter {
        List<Message> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            final Message message = getItem(position);
            UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
            final UserInfo sender = info != null ? info : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
            final RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(16, 8, 16, 8);
            ImageView portrait = new ImageView(context);
            showPortrait(portrait, sender.getPortraitUri());
            TextView name = new TextView(context);
            name.setText(sender.getName());
            TextView content = new TextView(context);
            content.setText(message.getContent().getSummary());
            // The listener's boolean answers are ignored, since this stub has no default action to
            // skip, and onMessageLinkClick is never called, unlike the real kit, which calls it
            // when a link in a message is tapped.
            if (listener != null) {
                portrait.setOnClickListener(v -> listener.onUserPortraitClick(context, conversationType, sender));
                portrait.setOnLongClickListener(v -> listener.onUserPortraitLongClick(context, conversationType, sender));
                content.setOnClickListener(v -> listener.onMessageClick(context, v, message));
                content.setOnLongClickListener(v -> listener.onMessageLongClick(context, v, message));
            }
            row.addView(portrait, new LinearLayout.LayoutParams(64, 64));
            row.addView(name);
            row.addView(content);
            return row;
        }
    }

    /**
     * Loads a portrait from the provider's address with the app's image loader, when it has one.
     */
    public static void showPortrait(ImageView view, Uri uri) {
        if (uri != null && uri.toString().length() > 0 && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(uri.toString(), view);
        }
    }
}
