package cn.fennenia.wangqiubang.my.model;

/**
 * An order on the calendar; the same fields as MyOrderItemModel. action_date is yyyy-MM-dd.
 */
public class MyOrderCalendarModel extends MyOrderItemModel {
}
