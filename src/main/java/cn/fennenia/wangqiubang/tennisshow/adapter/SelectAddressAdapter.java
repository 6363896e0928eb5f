/*
 * Lists map search results as rows showing the address followed by the place name, plus the
 * distance to that place, and hands the chosen text back to the hosting screen. onCreateViewHolder
 * builds each row and onBindViewHolder fills it. A tap ends the activity given to the constructor,
 * returning a result.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fennenia.frame.base.LocationManager;
import cn.fennenia.wqb.R;

import com.baidu.mapapi.search.core.PoiInfo;
import com.renrora.BaseListAdapter;

public class SelectAddressAdapter extends BaseListAdapter<PoiInfo, SelectAddressAdapter.ViewHolder> {
    /**
     * The screen that receives the picked address as its result and is closed on a tap, so it
     * should have been started for a result.
     */
    Activity activity;
    public SelectAddressAdapter(Activity _activity) {
        super();
        this.activity = _activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_address, parent, false);
        SelectAddressAdapter.ViewHolder holder = new SelectAddressAdapter.ViewHolder(header);
        holder.name = (TextView) header.findViewById(R.id.txt_name);
        holder.location = (TextView) header.findViewById(R.id.txtLocation);
        return holder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder _holder, int _position) {
        final PoiInfo item = getItem(_position);

        _holder.name.setText(item.address + item.name);
        // Reads item.location directly, so a result without coordinates throws
        // NullPointerException while binding.
        _holder.location.setText(LocationManager.getInstance().getDistance(item.location.latitude,item.location.longitude));

        _holder.itemView.setOnClickListener(v->{

            Intent intent = new Intent();
            // Carries the same text as the row label, address then name with no separator, under
            // the key "address".
            intent.putExtra("address", item.address + item.name);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
    }


    class ViewHolder extends BaseListAdapter.ViewHolder {
        public TextView name, location;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
