package com.renrora.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fennenia.wangqiubang.my.model.MyOrderCalendarModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One month as a grid of 6 weeks x 7 days, Sunday first; the cells before and after the month
 * show the neighbouring months' days. Days that have an order (action_date yyyy-MM-dd) are
 * marked, and the cell whose isSelected entry is 1 is highlighted.
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int CELLS = 42;

    private Context context;
    private Resources res;
    private String[] dayNumber = new String[CELLS];
    public int[] isSelected = new int[CELLS];

    private int showYear;
    private int showMonth;
    /** cells before day 1 (0 = Sunday) */
    private int dayOfWeek;
    private int daysOfMonth;
    private int currentFlag = -1;

    private List<MyOrderCalendarModel> list;

    /**
     * Shows the month jumpYear years and jumpMonth months away from year/month. On that month
     * itself (no jump), the cell of day is the marked one.
     */
    public CalendarAdapter(Context context, Resources res, int jumpMonth, int jumpYear, int year, int month, int day) {
        this.context = context;
        this.res = res;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year + jumpYear, month - 1 + jumpMonth, 1);
        showYear = c.get(Calendar.YEAR);
        showMonth = c.get(Calendar.MONTH) + 1;
        daysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.MONTH, -1);
        int daysOfLastMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < CELLS; i++) {
            int d;
            if (i < dayOfWeek) {
                d = daysOfLastMonth - dayOfWeek + i + 1;
            } else if (i < dayOfWeek + daysOfMonth) {
                d = i - dayOfWeek + 1;
            } else {
                d = i - dayOfWeek - daysOfMonth + 1;
            }
            dayNumber[i] = String.valueOf(d);
        }
        if (jumpMonth == 0 && jumpYear == 0) {
            currentFlag = getPositionOfDay(String.valueOf(day));
            isSelected[currentFlag] = 1;
        }
    }

    /**
     * The marked cell, or -1 when this page has none.
     */
    public int getCurrentFlag() {
        return currentFlag;
    }

    public void setList(ArrayList<MyOrderCalendarModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * null until setList is called.
     */
    public List<MyOrderCalendarModel> getList() {
        return list;
    }

    /**
     * Cell of a day of the shown month; a day past its end gives the last day.
     */
    public int getPositionOfDay(String day) {
        int d = Math.min(Integer.parseInt(day), daysOfMonth);
        return dayOfWeek + d - 1;
    }

    public String getDayOfPosition(int position) {
        return dayNumber[position];
    }

    /**
     * The start and end positions are offset by one week (7), as the callers' range check
     * (start <= position + 7 && position <= end - 7) expects.
     */
    public int getStartPositon() {
        return dayOfWeek + 7;
    }

    public int getEndPosition() {
        return dayOfWeek + daysOfMonth + 7 - 1;
    }

    /**
     * The cell's day number.
     */
    public String getDateByClickItem(int position) {
        return dayNumber[position];
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Object getItem(int position) {
        return dayNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            int height = (int) (40 * res.getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        cell.setText(dayNumber[position]);
        boolean inMonth = position >= dayOfWeek && position < dayOfWeek + daysOfMonth;
        cell.setTypeface(null, position == currentFlag ? Typeface.BOLD : Typeface.NORMAL);
        if (isSelected[position] == 1) {
            cell.setBackgroundColor(Color.rgb(0x2B, 0x8C, 0xE0));
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackgroundColor(inMonth && hasOrder(position) ? Color.rgb(0xFF, 0xE0, 0xB2) : Color.TRANSPARENT);
            cell.setTextColor(inMonth ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xBB, 0xBB, 0xBB));
        }
        return cell;
    }

    private boolean hasOrder(int position) {
        if (list == null) {
            return false;
        }
        String date = String.format(Locale.US, "%d-%02d-%02d", showYear, showMonth, Integer.parseInt(dayNumber[position]));
        for (MyOrderCalendarModel model : list) {
            if (date.equals(model.getAction_date())) {
                return true;
            }
        }
        return false;
    }
}
