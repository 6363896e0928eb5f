/*
 * Posts app events on the default EventBus and keeps a static list of registered activities so
 * continueOrder can finish them all together. groupQuit additionally clears the group's local chat
 * data through RongIM.
 */
package cn.fennenia.frame.util;

import android.app.Activity;

import cn.fennenia.wangqiubang.order.model.OrderCont;
import cn.fennenia.wangqiubang.tennisshow.model.GroupQuit;
import cn.fennenia.wangqiubang.tennisshow.model.GroupRefresh;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class EventBusUtil {
    /**
     * Shared static state; activities stay referenced here until unregister removes them.
     */
    static ArrayList<Activity> list=new ArrayList<Activity>();

    public  static void groupRefresh(){
       GroupRefresh groupDutyRefresh=new GroupRefresh();
        EventBus.getDefault().post(groupDutyRefresh);
    }
    public static void groupQuit(String groupId){
        GroupRefresh groupDutyRefresh=new GroupRefresh();
        // force is set only on this refresh, not on the one posted by groupRefresh.
        groupDutyRefresh.setForce(true);
        EventBus.getDefault().post(groupDutyRefresh);
        EventBus.getDefault().post(new GroupQuit(groupId));
        // Clears the group's stored messages first, then removes its conversation entry.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP,groupId);
        RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.GROUP,groupId);
    }
  public static void register(Activity activity){
       list.add(activity);
  }
    public static void unregister(Activity activity){
        list.remove(activity);
    }
    public static void continueOrder(){
        EventBus.getDefault().post(new OrderCont());
        // Finishes each registered activity; the list is not emptied here, entries leave only
        // through unregister.
        for (Activity activity:list){
            activity.finish();
        }
    }


}
