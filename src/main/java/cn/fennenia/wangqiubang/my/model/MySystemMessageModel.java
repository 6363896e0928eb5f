/*
 * Holds one system message and its creation time as Strings.
 */
package cn.fennenia.wangqiubang.my.model;

public class MySystemMessageModel {

    private String message;
    /**
     * Snake case created_time, unlike createdTime in MyOrderMessageModel.
     */
    private String created_time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

}
