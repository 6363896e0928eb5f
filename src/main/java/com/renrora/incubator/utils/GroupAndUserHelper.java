/*
 * Keeps a local table of group records through one lazily created LiteSql, and wraps RongIM calls
 * for opening chats, handling taps inside a conversation, customer service and conversation
 * housekeeping. Each group method calls init first, so the shared static liteSql exists before
 * use. addGroup, updateGroup and deleteGroup first run synchId, which copies mId from the stored
 * row with a matching id onto the incoming model, so the later write carries the locally stored
 * key. The group methods are synchronized on the class, so their reads and writes do not
 * interleave with one another.
 */
package com.renrora.incubator.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;

import com.renrora.incubator.App;
import com.renrora.sql.LiteSql;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIM.ConversationBehaviorListener;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;

public class GroupAndUserHelper {
	/**
	 * Shared by every group method. It stays null until init runs, and the same instance is reused
	 * after that.
	 */
	private static LiteSql liteSql;
	/**
	 * Public and mutable; startCustomerServiceChat passes whatever it holds as the service id.
	 */
	public static String customerServiceUserId = "YOUR_CUSTOMER_SERVICE_ID";

	public static void init(){
		// Builds the database helper only on the first call, using the application context from
		// App.
		if(liteSql==null)
			liteSql=new LiteSql(App.getContext());
	}
	/**判断两个表的ID对应关系*/
	private static void synchId(GroupItemModel mGroupItemModel){
		// Linear scan of all stored groups where the first equal id wins. A model with no stored
		// match keeps the mId it already had.
		List<GroupItemModel> list=liteSql.query(GroupItemModel.class);
		for(int i=0;i<list.size();i++){
			if(list.get(i).getId()==mGroupItemModel.getId()){
				mGroupItemModel.setmId(list.get(i).getmId());
				break;
			}
		}
	}
	private static void synchId(ArrayList<GroupItemModel> listsave){
		// Nested scan, so the cost grows as listsave size times table size. Entries with no stored
		// match are left unchanged.
		List<GroupItemModel> list=liteSql.query(GroupItemModel.class);
		for(int i=0;i<listsave.size();i++){
			for(int j=0;j<list.size();j++){
				if(listsave.get(i).getId()==list.get(j).getId()){
					listsave.get(i).setmId(list.get(j).getmId());
					break;
				}
			}
		}
	}
	/**是否存在于群表中*/
	public static synchronized boolean isUserGroup(GroupItemModel mGroupItemModel){
		init();
		// Besides answering, a match copies the stored mId onto the argument, the same side effect
		// synchId has.
		List<GroupItemModel> list=liteSql.query(GroupItemModel.class);
		for(int i=0;i<list.size();i++){
			if(list.get(i).getId()==mGroupItemModel.getId()){
				mGroupItemModel.setmId(list.get(i).getmId());
				return true;
			}
		}
		return false;
	}

	/**添加群*/
	public static synchronized void addGroup(GroupItemModel mGroupItemModel){
		init();
		// Without this step the model would reach update with whatever mId it arrived with rather
		// than the stored one.
		synchId(mGroupItemModel);
		liteSql.update(mGroupItemModel);
	}

	/**更新群*/
	public static synchronized void updateGroup(GroupItemModel mGroupItemModel){
		init();
		synchId(mGroupItemModel);
		liteSql.update(mGroupItemModel);
	}

	/**删除群*/
	public static synchronized void deleteGroup(GroupItemModel mGroupItemModel){
		init();
		synchId(mGroupItemModel);
		liteSql.delete(mGroupItemModel);
	}

	/**删除全部群*/
	public static synchronized void deleeAllGroup(){
		init();
		liteSql.deleteAll(GroupItemModel.class);
	}

	/**添加全部群*/
	public static synchronized void addAllGroup(ArrayList<GroupItemModel> list){
		// A null or empty list returns before init, so nothing is written. The entries go to
		// update without passing through synchId.
		if(list==null || list.size()<=0)
			return;
		init();
		liteSql.update(list);
	}

	public static synchronized GroupItemModel getGroupById(long id){
		init();
		// Looks the row up by the id argument through LiteSql, so the result for an unknown id is
		// whatever LiteSql returns.
		return liteSql.query(GroupItemModel.class, id);
	}

	/**拼接会话的uri*/
	public static Uri getUri(Context context,ConversationType mConversationType,String mTargetId){
		String path = "";
		if(mConversationType.getName().contains("group")){
			path="group_conversation";
		}else{
			path="private_conversation";
		}

		return Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
				.appendPath(path)
				.appendPath(mConversationType.getName().toLowerCase())
				.appendQueryParameter("targetId", mTargetId)
				.build();
	}

	/**
	 * Thin pass-throughs to the RongIM instance; the title string is handed over unchanged.
	 */
	public static void startGroupChat(Context context,String groupId,String title){
		RongIM.getInstance().startGroupChat(context, groupId,title);
	}
	public static void startPrivateChat(Context context,String userid,String title){
		RongIM.getInstance().startPrivateChat(context, userid, title);
	}

	/**点击了头像或者图片*/
	public static void behaviorOnclick(final UserPortraitOnclickLisener lisener){
		// Every callback returns false; only portrait clicks and clicks on image messages do
		// anything here.
		RongIM.setConversationBehaviorListener(new ConversationBehaviorListener() {

			@Override
			public boolean onUserPortraitLongClick(Context context, ConversationType conversationType, UserInfo userInfo) {
				return false;
			}

			@Override
			public boolean onUserPortraitClick(Context context, ConversationType conversationType, UserInfo userInfo) {
				// A null listener is allowed, and the click is then ignored.
				if(lisener!=null)
					lisener.onlick(userInfo);
				return false;
			}

			@Override
			public boolean onMessageLongClick(Context context, View view, Message message) {
				return false;
			}

			@Override
			public boolean onMessageLinkClick(Context context, String link) {
				return false;
			}

			@SuppressWarnings("static-access")
			@Override
			public boolean onMessageClick(Context context, View view, Message message) {
				// 只有图片消息才打开图片浏览
				if (!(message.getContent() instanceof ImageMessage))
					return false;
				ImageMessage imageMessage = (io.rong.message.ImageMessage) message.getContent();
				// The local URI is used when present, and the remote one only when the local is
				// null.
				String url = String.valueOf(imageMessage.getLocalUri() == null ? imageMessage.getRemoteUri() : imageMessage.getLocalUri());
				ImageUtil.imageBrower(context, url);
				return false;
			}
		});
	}

	/**进入客服*/
	public static void startCustomerServiceChat(Context context){
		// Builds the service info with a fixed nickname, then opens the chat against
		// customerServiceUserId with a fixed title.
		CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("示例应用").build();
		RongIM.getInstance().startCustomerServiceChat(context, customerServiceUserId, "在线客服", csInfo);
	}
	
	/**是否有会话列表*/
	public static boolean hasConversations(){
		boolean flag=false;
		// Returns true only when the client exists and gives back a non-null, non-empty list. A
		// missing client gives false without any query.
		if(RongIM.getInstance().getRongIMClient() != null){
			List<Conversation> list = RongIM.getInstance().getRongIMClient().getConversationList();
			if(list!=null && list.size()>0){
				flag=true;
			}
		}
		return flag;
	}
	
	/**清空该会话*/
	public static boolean clearMessages(ConversationType type,String targetId){
		boolean flag=false;
		// The flag shows only that the client existed and the clear call was made, not that any
		// messages were removed.
		if(RongIM.getInstance().getRongIMClient() != null){
			RongIM.getInstance().clearMessages(type,targetId);
			flag=true;
		}
		return flag;
	}

	/**点击了头像或者图片的接口*/
	public static interface UserPortraitOnclickLisener{
		/**
		 * Called from behaviorOnclick with the UserInfo of the tapped portrait.
		 */
		void onlick(UserInfo userInfo);
	}

}
