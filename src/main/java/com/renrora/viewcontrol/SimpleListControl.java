/*
 * A response handler that loads one list result into a plain ListView with no paging. The
 * constructor wraps the parent frame and list in a SimpleViewControl, registers it with the base
 * handler and binds the adapter. Both a success with data and an empty success pass through
 * dataHandler, which replaces the adapter's contents and then reports whether the adapter ended up
 * empty.
 */
package com.renrora.viewcontrol;

import android.widget.FrameLayout;
import android.widget.ListView;

import com.litesuits.common.assist.Check;
import com.renrora.IListAdapter;
import com.renrora.Logger;

import java.util.ArrayList;
import java.util.Map;

public class SimpleListControl<T> extends SimpleHttpResponHandler<ArrayList<T>> {
    IListAdapter<T> mAdapter;
    SimpleViewControl viewControl;
    ListView mXList;
    /**
     * Passed on empty successes so that handlerData always receives a list; nothing adds to it.
     */
    ArrayList<T> emptyList= new ArrayList<>();

    public SimpleListControl(FrameLayout parent, ListView listview, final IListAdapter<T> adapter){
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
    }

    public void handlerData(ArrayList<T> list){

        // Clearing first makes each response replace the shown rows instead of appending to them.
        // A null or empty list leaves the adapter empty.
        mAdapter.clear();
        if(!Check.isEmpty(list)){
            mAdapter.addList(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSucess(Map<String, String> headers, ArrayList<T> list) {
        super.onSucess(headers, list);
        // list is dereferenced here, so a success must carry a non-null list. Empty results arrive
        // through onSucessEmpty as well.
        Logger.i(list.toString());
        dataHandler(list);
    }

    @Override
    public void onSucessEmpty(Map<String,String> headers) {
        super.onSucessEmpty(headers);
        dataHandler(emptyList);
    }

    public void dataHandler(ArrayList<T> list){
        handlerData(list);
        // The flag is true exactly when the adapter holds no items after the update, for example
        // after an empty success.
        viewControl.setContorl(mAdapter.getCount() == 0);
    }

    @Override
    public void handleTokenFaile() {
        super.handleTokenFaile();
    }

}
