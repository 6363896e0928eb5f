/*
 * Shows a month calendar of the user's orders in a ViewFlipper, with a list of the selected day's
 * orders below it. onCreate builds the first page for today's month and requests that month's
 * orders. The prev and next buttons, or a horizontal fling, build a new CalendarAdapter and grid
 * page for the offset month, animate to it, drop the old page and request that month. A response
 * is applied only if its adapter is still calV; a day is then selected with clickItem, which
 * filters the month's orders by a year-MM-DD key and hands the matches to setDetailData. calV,
 * gridView, jumpMonth and showingDay are shared across these paths.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.OrderApi;
import cn.fennenia.frame.eventbean.CalendarTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MyOrderCalendarItemAdapter;
import cn.fennenia.wangqiubang.my.model.MyOrderCalendarModel;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.calendar.CalendarAdapter;
import com.renrora.view.InnerScrollListview;
import com.renrora.view.MyGridView;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/*
* 我的订单在日历上显示的地方，使用的ViewFlipper
* (1)底部listview=detail
* (2)展示日历上的数据
* (3)刚进来的时候，需要显示当前月的数据，所以第一步首先获取所属月的数据，获取UI数据的源头----点击几号才能获取几号的数据
* (4)切换月份的时候，需要请求切换月份的数据，获取数据的源头----点击几号才能获取几号的数据
* (5)切换年份，当前年份无效 todo
*
*/
public class OrderCalendarActivity extends SimpleBlueTitleActivity {
    private GestureDetector gestureDetector = null;//自定义手势
    /**
     * Adapter of the page now showing. It is replaced on every month change, and response handlers
     * compare against it to drop stale results.
     */
    private CalendarAdapter calV = null;//自定义adapter
    private MyGridView gridView = null;
    /**
     * Not wrapped at 12; getCurrentDate turns month_c + jumpMonth into a year and month.
     */
    private int jumpMonth = 0; //每次滑动，增加或减去一个月,默认为0（即显示当前月）
    private int jumpYear = 0;       //滑动跨越一年，则增加或者减去一年,默认为0(即当前年)

    /**
     * Today's year, month and day, set once in the constructor; month changes are offsets from
     * these, not from the page on screen.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentDate = "";
    /**
     * Day-of-month text last selected by clickItem. It is carried to the next page so the same day
     * number is preselected, and falls back to day_c when empty.
     */
    private String showingDay;

    /**
     * This field stays 0; the switch methods receive it as a parameter and increment only their
     * own copy.
     */
    private int gvFlag = 0;         //每次添加gridview到viewflipper中时给的标记

    @InjectView(R.id.lv_my_calendar_detail)
    InnerScrollListview lv_my_calendar_detail;
    @InjectView(R.id.rl_my_order_calendar_no_event)
    RelativeLayout rl_no_event;

    @InjectView(R.id.flipper)
    ViewFlipper flipper;
    @InjectView(R.id.currentMonth)
    TextView currentMonth;
    @InjectView(R.id.currentYear)
    TextView currentYear;

    /**
     * Detail list adapter, created in setDetailData; null until a day with orders has been shown.
     */
    MyOrderCalendarItemAdapter adapter;

    /**
     * Splits today's date, which is formatted without zero padding: a month of 3 and a day of 5
     * give month_c 3 and day_c 5. Because this runs at construction, an activity left open past
     * midnight keeps the earlier day.
     */
    public OrderCalendarActivity() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date); //当期日期
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_calendar);
        getHeadBar().setCenterTitle(R.string.activity_my_order_calendar_title);
        getHeadBar().hideTitle();
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // CalendarTransfer posts only while the activity exists.
        EventBus.getDefault().register(this);
        initEvent();
        // 获取手势
        gestureDetector = new GestureDetector(this, new MyGestureListener());
        // Empties the flipper so that initCalendar's page is its only child at index 0; each month
        // switch expects exactly one child before it adds the next page.
        flipper.removeAllViews();
        initCalendar();
        getData(String.valueOf(year_c), String.valueOf(month_c));

    }

    /**
     * Builds page 0 at offset 0 and fills the header. goToSetData receives null here, so both
     * branches leave the no-event panel showing until getData's response selects a day.
     */
    private void initCalendar() {
        calV = new CalendarAdapter(getActivity(), OrderCalendarActivity.this.getResources(),
                jumpMonth, jumpYear, year_c, month_c, day_c);

        addGridView(); // 添加一个gridView
        gridView.setAdapter(calV); //给gridview装配 CalendarAdapter
        flipper.addView(gridView, 0); //将当前日历页的gridview添加到flipper中

        addTextToTopTextView(currentMonth, currentYear); //头部显示

        if (calV.getCurrentFlag() == -1) { //当前日历页没有标记的日期
            initEvent();
        } else {
            goToSetData(calV.getCurrentFlag(), null);
        }
    }

    //-----------type相同的上面日历部分-----------------------
    @OnClick(R.id.prev_month)
    void prev() {
        enterPrevMonth(gvFlag); //显示上一个月，有网络获取
    }

    @OnClick(R.id.next_month)
    void next() {
        enterNextMonth(gvFlag); //显示下一个月，有网络获取
    }

    @OnClick(R.id.btn_my_order_calendar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_my_order_calendar_right_right)
    void right() {
        // todo 点击切换年份--------------------------
    }

    /**
     * Hides the detail list and shows the no-event panel.
     */
    private void initEvent() { //没有事件的界面
        lv_my_calendar_detail.setVisibility(View.GONE);
        rl_no_event.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //---------------------------请求网络--------------
    //初始化UI时获取当前月要展示的数据
    private void getData(String year, String month) {
        final CalendarAdapter requestAdapter = calV;
        SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>> responseHandler = new SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<MyOrderCalendarModel> myOrderCalendarModels) {
                super.onSucess(headers, myOrderCalendarModels);
                // A response for a page that is no longer showing is dropped.
                if (requestAdapter != calV) return;
                calV.setList(myOrderCalendarModels); //设置数据
                addGridView();
                if(calV.getCurrentFlag() == -1) { //当前日历页没有标记的日期
                    initEvent();
                    return;
                }
                // clickItem marks the flagged cell and fills the detail list from calV's stored
                // list; goToSetData then filters the same response by that cell's date again.
                clickItem(calV.getCurrentFlag());
                goToSetData(calV.getCurrentFlag(), myOrderCalendarModels); // 设置跳转到uilistview界面展示
            }

            @Override
            public void onlySucess() {
                super.onlySucess();
                if (requestAdapter != calV) return;
                ArrayList<MyOrderCalendarModel> list = new ArrayList<MyOrderCalendarModel>();
                calV.setList(list);
                addGridView();
                if(calV.getCurrentFlag() == -1) { //当前日历页没有标记的日期
                    initEvent();
                    return;
                }
                clickItem(calV.getCurrentFlag());
                goToSetData(calV.getCurrentFlag(), list); // 设置跳转到uilistview界面展示
            }
        };
        BaseApi api = OrderApi.calendar(getActivity(), year, month, responseHandler);
        api.start();
    }

    //---------------------------切换月份--------------
    //显示下一个月
    private void enterNextMonth(int gvFlag) {
        addGridView(); // 添加一个gridView
        jumpMonth++; // 下一个月
        // Keeps the selected day number for the new month; on the first switch it falls back to
        // today's day. Integer.valueOf below throws if showingDay is not a plain number.
        if(Check.isEmpty(showingDay)) {
            showingDay = String.valueOf(day_c);
        }

        calV = new CalendarAdapter(this, OrderCalendarActivity.this.getResources(),
                jumpMonth, jumpYear, year_c, month_c, Integer.valueOf(showingDay));
        gridView.setAdapter(calV);
        addTextToTopTextView(currentMonth, currentYear); // 移动到下一月后，将当前月显示在头标题中
        // Callers pass 0, so the new page always goes in at index 1, behind the current page.
        gvFlag++;
        flipper.addView(gridView, gvFlag);

        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
        // The request's year and month come from today's date plus the offsets; the day entry of
        // the list is not sent.
        List<String> list = getCurrentDate(year_c, month_c, jumpYear, jumpMonth, day_c);
        getNextMonth(list, gvFlag);
    }

    //请求接口获取切换后月份的数据
    private void getNextMonth(List<String> list, final int gvFlag) {
        final CalendarAdapter requestAdapter = calV;
        SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>> responseHandler = new SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<MyOrderCalendarModel> myOrderCalendarModels) {
                super.onSucess(headers, myOrderCalendarModels);
                if (requestAdapter != calV) return;
                calV.setList(myOrderCalendarModels); //设置数据
                initEvent();
                clickItem(calV.getPositionOfDay(showingDay));
            }

            @Override
            public void onlySucess() {
                super.onlySucess();
                if (requestAdapter != calV) return;
                ArrayList<MyOrderCalendarModel> list = new ArrayList<MyOrderCalendarModel>();
                calV.setList(list);
                initEvent();
                clickItem(calV.getPositionOfDay(showingDay));
            }
        };
        // Index 0 is the year and index 1 is the month, as built by getCurrentDate.
        BaseApi api = OrderApi.calendar(getActivity(), list.get(0), list.get(1), responseHandler);
        api.start();
    }

    //显示上一个月
    private void enterPrevMonth(int gvFlag) {
        addGridView(); // 添加一个gridView
        jumpMonth--; // 上一个月

        if(Check.isEmpty(showingDay)) {
            showingDay = String.valueOf(day_c);
        }

        calV = new CalendarAdapter(this, OrderCalendarActivity.this.getResources(),
                jumpMonth, jumpYear, year_c, month_c, Integer.valueOf(showingDay));
        gridView.setAdapter(calV);
        gvFlag++;
        addTextToTopTextView(currentMonth, currentYear);
        flipper.addView(gridView, gvFlag);

        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        // The new page is at index 1 and the old one at 0, so showPrevious wraps from 0 to the
        // last child and shows the new page, just as showNext does in enterNextMonth.
        flipper.showPrevious();
        flipper.removeViewAt(0);
        List<String> list = getCurrentDate(year_c, month_c, jumpYear, jumpMonth, day_c);
        getPrevMonth(list, gvFlag);
    }

    /**
     * Same handling as getNextMonth, for the page that enterPrevMonth built.
     */
    private void getPrevMonth(List<String> list, final int gvFlag) {
        final CalendarAdapter requestAdapter = calV;
        SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>> responseHandler = new SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>>() {

            @Override
            public void onSucess(Map<String, String> headers, ArrayList<MyOrderCalendarModel> myOrderCalendarModels) {
                super.onSucess(headers, myOrderCalendarModels);
                if (requestAdapter != calV) return;
                calV.setList(myOrderCalendarModels); //设置数据
                initEvent();
                clickItem(calV.getPositionOfDay(showingDay));
            }

            @Override
            public void onlySucess() {
                super.onlySucess();
                if (requestAdapter != calV) return;
                ArrayList<MyOrderCalendarModel> list = new ArrayList<MyOrderCalendarModel>();
                calV.setList(list);
                initEvent();
                clickItem(calV.getPositionOfDay(showingDay));
            }
        };
        BaseApi api = OrderApi.calendar(getActivity(), list.get(0), list.get(1), responseHandler);
        api.start();
    }
    //---------------------------切换月份--------------


    //-------------直接 跳转到ListView界面----------------------
    private void goToSetData(int position, ArrayList<MyOrderCalendarModel> myOrderCalendarModels) {
        //根据请求来的数据，设置数据
        if(myOrderCalendarModels == null) {
            initEvent();
            return;
        }
        int startPosition = calV.getStartPositon();
        int endPosition = calV.getEndPosition();
        // Accepts positions from startPosition - 7 through endPosition - 7; for example, a start
        // of 10 and an end of 40 accept positions 3 through 33.
        if (startPosition <= position + 7 && position <= endPosition - 7) {
            //当前日历月的界面 默认选中这个月的当前天
            String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0]; // 这一天的阳历，补齐为两位
            if(scheduleDay.length() == 1) {
                scheduleDay = "0" + scheduleDay;
            }
            String scheduleYear = calV.getShowYear();
            String scheduleMonth = calV.getShowMonth();
            if(scheduleMonth.length() == 1) {
                scheduleMonth = "0" + scheduleMonth;
            }
            String date = scheduleYear + "-" + scheduleMonth + "-" + scheduleDay;
            ArrayList<MyOrderCalendarModel> list = new ArrayList<MyOrderCalendarModel>();
            for (MyOrderCalendarModel model : myOrderCalendarModels) {
                if (model.getAction_date().equals(date)) {
                    lv_my_calendar_detail.setVisibility(View.VISIBLE);
                    rl_no_event.setVisibility(View.GONE);
                    list.add(model);
                }
            }
            setDetailData(list); //为list设置adapter，显示界面
        }
    }
    //-------------直接 跳转到ListView界面----------------------

    //Event中收到通知，刷新UI
    public void onEventMainThread(CalendarTransfer calendarTransfer) {
        calV.setList(calendarTransfer.getList());
        calV.notifyDataSetInvalidated(); // 刷新日历上的Adapter
        adapter.setList(calendarTransfer.getList());
        adapter.notifyDataSetInvalidated(); // 刷新UIadapter
    }

    /**
     * An empty list switches to the no-event panel. Otherwise a new detail adapter, built with the
     * shown year and month, replaces the previous one.
     */
    private void setDetailData(ArrayList<MyOrderCalendarModel> list) {
        if(list.size() == 0 ) {
            initEvent();
            return;
        }
        rl_no_event.setVisibility(View.GONE);
        lv_my_calendar_detail.setVisibility(View.VISIBLE);
        adapter = new MyOrderCalendarItemAdapter(getActivity(), list, calV.getShowYear(), calV.getShowMonth());
        lv_my_calendar_detail.setAdapter(adapter);
    }

    /**
     * 获取要请求接口的日历 --- 当前月偏移jumpMonth后的年、月、日
     *
     * @param year_c  今年
     * @param month_c 本月
     * @param day_c   今日
     */
    List<String> getCurrentDate(int year_c, int month_c, int jumpYear, int jumpMonth, int day_c) {
        int i = year_c + jumpYear;
        int stepMonth = month_c + jumpMonth;
        int stepYear = 0;
        int resultMonth = 0;
        // 左右滑动之后，stepMonth可能改变  然后year也改变
        if (stepMonth > 0) {
            if (stepMonth % 12 == 0) {
                stepYear = stepMonth / 12 + year_c - 1;
                resultMonth = 12;
            } else {
                stepYear = year_c + stepMonth / 12;
                resultMonth = stepMonth % 12;
            }
        } else {
            stepYear = (year_c - 1) + stepMonth / 12;
            resultMonth = 12 + stepMonth % 12;
            if (stepMonth % 12 == 0) {

            }
        }

        String year = String.valueOf(stepYear);
        String month = String.valueOf(resultMonth);
        String day = String.valueOf(day_c);

        List<String> list = new ArrayList<String>();
        list.add(year);
        list.add(month);
        list.add(day);
        return list;
    }

    //添加头部的年份、月份信息
    public void addTextToTopTextView(TextView view_month, TextView view_year) {
        view_month.setText(calV.getShowMonth() + "月");
        view_year.setText(calV.getShowYear() + "年");
    }

    @SuppressWarnings("deprecation")
    private void addGridView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int Width = display.getWidth();
        int Height = display.getHeight();
        gridView = new MyGridView(this);
        gridView.setNumColumns(7); //一周七天
        gridView.setColumnWidth(40);
        if (Width == 720 && Height == 1280) {
            gridView.setColumnWidth(40);
        }
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//去除gridview的选中影子
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);

        // Hands every touch to gestureDetector, read at touch time, so a fling on any page
        // switches months. When the detector returns false, the grid handles the touch itself,
        // including item clicks.
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                clickItem(position);
            }
        });

        gridView.setLayoutParams(lp);
    }

    //选中日历上点击的那一天，并显示这一天的数据
    private void clickItem(int position) {
        showingDay = calV.getDayOfPosition(position);
        //点击了某一天
        for(int i = 0; i < calV.isSelected.length; i++) {
            if(i == position) {
                calV.isSelected[i] = 1;
            }else {
                calV.isSelected[i] = 0;
            }
        }
        calV.notifyDataSetInvalidated();
        int startPosition = calV.getStartPositon();
        int endPosition = calV.getEndPosition();
        if (startPosition <= position + 7 && position <= endPosition - 7) {
            //当前日历月的界面 默认选中这个月的当前天
            String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0]; // 这一天的阳历，补齐为两位
            if(scheduleDay.length() == 1) {
                scheduleDay = "0" + scheduleDay;
            }
            String scheduleYear = calV.getShowYear();
            String scheduleMonth = calV.getShowMonth();
            if(scheduleMonth.length() == 1) {
                scheduleMonth = "0" + scheduleMonth;
            }
            String date = scheduleYear + "-" + scheduleMonth + "-" + scheduleDay;
            // No stored list means there are no orders to show for this page.
            if(calV.getList() == null) { //CalendarAdapter 的List<MyOrderCalendarModel>
                initEvent();
                return;
            }
            ArrayList<MyOrderCalendarModel> list = new ArrayList<MyOrderCalendarModel>();
            for (MyOrderCalendarModel model : calV.getList()) {
                if (model.getAction_date().equals(date)) {
                    list.add(model);
                }
            }
            setDetailData(list); //为list设置adapter，显示界面
        }
    }

    // 覆写简单的OnGestureListener
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // This local shadows the field and is always 0.
            int gvFlag = 0;         // 每次添加gridview到viewflipper中时给的标记
            if (e1.getX() - e2.getX() > 120) {
                // 向左滑动
                enterNextMonth(gvFlag);
                return true;
            } else if (e1.getX() - e2.getX() < -120) {
                // 向右滑动
                enterPrevMonth(gvFlag);
                return true;
            }
            return false;
        }
    }
}
