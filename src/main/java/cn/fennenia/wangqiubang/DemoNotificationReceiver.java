package cn.fennenia.wangqiubang;

import android.content.Context;

import com.orhanobut.logger.Logger;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Logs only the target user and conversation type on arrival. Both callbacks return false, so the
 * push SDK's default handling still shows the notification and handles the tap.
 */
public class DemoNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        //消息到达时的通知,context表示当前的activity,message消息的具体内容
        //处理收到的消息
        com.orhanobut.logger.Printer logger = Logger.t("PushMessageReceiver");
        // Log line format is "targetUserName;conversationTypeName".
        String log = pushNotificationMessage.getTargetUserName() + ";" + pushNotificationMessage.getConversationType().getName();
        logger.i(log);
        return false;  //如果开发者处理了此事件，返回true，否则返回false,false走融云默认处理方式.
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        //消息被点击时的处理,交给融云默认处理方式
        return false;
    }
}
