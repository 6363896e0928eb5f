// Stand-in for XListView (me.maxwin, not served by any registry): a ListView with pull-to-refresh header
// and load-more footer; only the members this app calls.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

    /**
     * Told when the header is pulled (refresh) and when the footer is reached (load more).
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;

    private final LinearLayout mHeaderView;
    private final TextView mHeaderText;
    private final int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private final LinearLayout mFooterView;
    private final TextView mFooterText;
    private boolean mIsFooterReady = false;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;

    private float mLastY = -1;
    private float mDownY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);

        mHeaderView = new LinearLayout(context);
        mHeaderText = newText(context);
        mHeaderView.addView(mHeaderText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeaderView);

        mFooterView = new LinearLayout(context);
        mFooterText = newText(context);
        mFooterText.setText("查看更多");
        mFooterText.setVisibility(View.GONE);
        mFooterView.addView(mFooterText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
    }

    private static TextView newText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF666666);
        return text;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer goes last, so it is added with the first adapter
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mPullLoading = false;
            mFooterText.setText("查看更多");
            mFooterText.setVisibility(View.VISIBLE);
            mFooterText.setOnClickListener(v -> startLoadMore());
        } else {
            mFooterText.setVisibility(View.GONE);
            mFooterText.setOnClickListener(null);
        }
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterText.setText("查看更多");
        }
    }

    private int getHeaderHeight() {
        return mHeaderText.getLayoutParams().height;
    }

    /**
     * The header height changes at once in this stub, where XListView animates the header back
     * with a Scroller.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderText.getLayoutParams();
        lp.height = Math.max(height, 0);
        mHeaderText.setLayoutParams(lp);
        if (!mPullRefreshing) {
            mHeaderText.setText(lp.height > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
        }
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderText.setText("正在加载...");
        setHeaderHeight(mHeaderHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        mFooterText.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
            mDownY = mLastY;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mDownY = mLastY;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
                    setSelection(0);
                    return true;
                }
                break;
            default:
                // ACTION_UP / ACTION_CANCEL
                boolean pulledUp = ev.getRawY() < mDownY;
                mLastY = -1;
                if (!mPullRefreshing && getHeaderHeight() > 0) {
                    if (mEnablePullRefresh && getHeaderHeight() > mHeaderHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                } else if (pulledUp && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
