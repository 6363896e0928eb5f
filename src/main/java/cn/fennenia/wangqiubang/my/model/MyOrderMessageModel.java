package cn.fennenia.wangqiubang.my.model;

/**
 * An order message. The time field is camel case here (createdTime).
 */
public class MyOrderMessageModel {

    private String message;
    private String createdTime;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

}
