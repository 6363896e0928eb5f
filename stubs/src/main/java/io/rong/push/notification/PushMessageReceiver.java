// Stands in for RongCloud push's io.rong.push.notification.PushMessageReceiver: takes the push
// service's broadcasts (a chat message arrived, its notification tapped) and hands them to the app.
// When the app leaves one to the service (returns false), the default handling happens: an arrival
// posts a system notification whose tap comes back as MESSAGE_CLICKED; a tap opens the conversation.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.imkit.RongIM;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static final String CHANNEL = "rong_push";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the extra with getSerializableExtra; RongCloud's receiver gets the message as a
        // Parcelable.
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra("message");
        if (message == null) {
            return;
        }
        if (MESSAGE_ARRIVED.equals(intent.getAction())) {
            if (!onNotificationMessageArrived(context, message)) {
                notify(context, message);
            }
        } else if (MESSAGE_CLICKED.equals(intent.getAction())) {
            if (!onNotificationMessageClicked(context, message)) {
                RongIM.getInstance().startConversation(context, message.getConversationType(), message.getTargetId(), message.getTargetUserName());
            }
        }
    }

    private void notify(Context context, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int id = (message.getConversationType().getName() + "/" + message.getTargetId()).hashCode();
        Intent clicked = new Intent(MESSAGE_CLICKED).setPackage(context.getPackageName()).putExtra("message", message);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, clicked,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTargetUserName())
                .setContentText(message.getPushContent())
                .setContentIntent(tap)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
