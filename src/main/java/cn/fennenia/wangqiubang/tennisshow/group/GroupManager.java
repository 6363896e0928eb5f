/*
 * Sends a group id to one of two screens by checking it against the groups stored in the local
 * database. A stored group opens the settings screen, and any other group opens the detail screen.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.app.Activity;
import android.content.Intent;

import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;

import com.renrora.sql.LiteSql;

import java.util.List;

public class GroupManager {
    Activity activity;
    public GroupManager(Activity activity){
        this.activity=activity;
    }

    /**
     * Compares id as text with each stored row's getId(). An empty table gives false, and a null
     * id throws once any row exists.
     */
    public boolean isMyGroup(String id){
        LiteSql liteSql=new LiteSql(activity);
        List<GroupItemModel> list=liteSql.query(GroupItemModel.class);
        for (GroupItemModel l:list){
            if(id.equals((l.getId()+""))){
                return true;
            }
        }
        return false;
    }
    public void startGroupDetail(String id){
        if(isMyGroup(id)){
            // The two screens read different extra keys, "id" here and "group_id" below, and 1009
            // is the request code the caller's onActivityResult receives.
            Intent intent=new Intent(activity, GroupSettingActivity.class);
            intent.putExtra("id",id);
            activity.startActivityForResult(intent, 1009);
        }else{
            Intent intent = new Intent(activity, GroupDetailActivity.class);
            intent.putExtra("group_id", id + "");
            activity.startActivity(intent);
        }
    }
}
