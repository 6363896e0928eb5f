/*
 * A paged list handler for SimpleXListView. getTag sends the current page number as a string, and
 * each response's "TAG" header tells handlerData whether it is for the first page, which clears
 * the adapter, or a later page, which appends. A page counter is the shared state: reset sets it
 * to defaultPage, and it rises by one only when a response brings items. Pull-to-refresh and
 * load-more both call the same IRefresh callback, so which page is fetched depends only on the
 * counter at that moment.
 */
package com.renrora.viewcontrol;

import android.widget.FrameLayout;

import com.litesuits.common.assist.Check;
import com.orhanobut.logger.Logger;
import com.renrora.IListAdapter;
import com.renrora.view.SimpleXListView;

import java.util.ArrayList;
import java.util.Map;

import me.maxwin.view.XListView;

public class SimpleListViewControl<T> extends SimpleHttpResponHandler<ArrayList<T>> {
    IListAdapter<T> mAdapter;
    SimpleViewControl viewControl;
    SimpleXListView mXList;
    ArrayList<T> emptyList= new ArrayList<>();

    /**
     * The first page's number; reset returns to it, and a response tagged with it clears the
     * adapter.
     */
    int defaultPage=0;




    private boolean isNeedLoadMore=true;
    private int page=0;
    /**
     * The page size, used to decide whether more pages remain: exactly this many items enables
     * load-more, and fewer disables it.
     */
    private int perPage=10;

    public SimpleListViewControl(FrameLayout parent, SimpleXListView listview, final IListAdapter<T> adapter){
        viewControl = new SimpleViewControl<T>(parent, listview);
        setViewContorl(viewControl);
        mXList=listview;
        mAdapter=adapter;
        resetAdapter();
    }

    public void setRefresh(IRefresh iRefresh) {
        viewControl.setRefresh(iRefresh);
    }

    public SimpleViewControl getSimpleViewControl(){
        return  viewControl;
    }

    public void resetAdapter(){
        mXList.setAdapter(mAdapter);
        mXList.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                reset();
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * The page is not changed here; the last response that brought items already moved it forward,
     * so the callback fetches the next page.
     */
    public void loadMore(){
        if(viewControl.iRefresh !=null){
            viewControl.iRefresh.onRefresh();
        }
    }

    public void refresh(){
        reset();
        // This is the same flag dataHandler sets to true only when the adapter is empty; false is
        // passed before the reload.
        viewControl.setContorl(false);
        if(viewControl.iRefresh !=null){
            viewControl.iRefresh.onRefresh();
        }
    }

    public int getPage(){
        return page;
    }
    public int getPerPage(){
        return perPage;
    }
    public void setNeedLoadMore(boolean isNeed){
         isNeedLoadMore=isNeed;
    }

    public IListAdapter<T> getAdapter(){
        return  mAdapter;
    }


    @Override
    public String getTag() {
        Logger.i("SimpleListViewControl getTag = "+page);
        // For example, page 0 gives "0". onSucess reads this value back from the "TAG" header.
        return page+"";
    }

    public void reset(){
        page=defaultPage;
    }

    public void handlerData(ArrayList<T> list,String mCurrentPage){
        mXList.stopLoadMore();
        mXList.stopRefresh();
        Logger.i("SimpleListViewControl mCurrentPage = "+mCurrentPage);
        // Example: after a refresh the page is 0, a response tagged "0" clears the old rows, and a
        // later load-more response tagged "1" appends. A missing tag is null and never matches, so
        // nothing is cleared.
        if ((defaultPage+"").equals(mCurrentPage)) {
            mAdapter.clear();
        }
        if(!Check.isEmpty(list)){
            // Trace: 10 items for page 0 set the page to 1 and enable load-more; 7 items next set
            // it to 2 and disable it. An empty response leaves the page unchanged and always
            // disables load-more, even when isNeedLoadMore is false.
            page++;
            if(isNeedLoadMore){
                if (perPage == list.size()) {
                    mXList.setPullLoadEnable(true);
                } else {
                    mXList.setPullLoadEnable(false);
                }
            }
            mAdapter.addList(list);
            mXList.onFinish();
        }else{
            mXList.setPullLoadEnable(false);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        mXList.onFinish();
    }

    @Override
    public void onSucess(Map<String, String> headers, ArrayList<T> list) {
        super.onSucess(headers, list);
        dataHandler(list,headers.get("TAG"));
    }

    @Override
    public void onSucessEmpty(Map<String,String> headers) {
        super.onSucessEmpty(headers);
        dataHandler(emptyList,headers.get("TAG"));
    }



    /**
     * pageTag is the response tag, not the current page count.
     */
    public void dataHandler(ArrayList<T> list,String pageTag){
        handlerData(list,pageTag);
        viewControl.setContorl(mAdapter.getCount() == 0);
    }

    @Override
    public void handleTokenFaile() {
        super.handleTokenFaile();
    }

}
