/*
 * Wraps a list of MyOrderCalendarModel items in one object; the constructor and setter store the
 * given list reference without copying, and getList returns that same reference.
 */
package cn.fennenia.frame.eventbean;

import cn.fennenia.wangqiubang.my.model.MyOrderCalendarModel;

import java.util.ArrayList;

public class CalendarTransfer {

    public CalendarTransfer(ArrayList<MyOrderCalendarModel> list) {
        this.list = list;
    }

    public ArrayList<MyOrderCalendarModel> getList() {
        return list;
    }

    public void setList(ArrayList<MyOrderCalendarModel> list) {
        this.list = list;
    }

    ArrayList<MyOrderCalendarModel>  list;

}
