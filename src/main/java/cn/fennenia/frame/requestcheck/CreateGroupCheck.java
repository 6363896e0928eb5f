/*
 * Validates group-creation input and returns the message of the first rule that fails, or null
 * when the title and content both pass.
 */
package cn.fennenia.frame.requestcheck;

import android.text.TextUtils;

import com.renrora.incubator.requestcheck.RequestCheckable;

public class CreateGroupCheck implements RequestCheckable {

    String title;
    String content;


    public CreateGroupCheck(String title,String content){
        this.title = title;
        this.content = content;
    }


    @Override
    public String getCheckInfo() {
        if (TextUtils.isEmpty(title)) {
            return "群名称不能为空！";
        } else if (title.length() < 3 || title.length() > 10) {
            return "群名称必须3-10个字符！";
        }else if (TextUtils.isEmpty(content)) {
            return "群资料不能为空！";
        }
        return null;
    }
}
