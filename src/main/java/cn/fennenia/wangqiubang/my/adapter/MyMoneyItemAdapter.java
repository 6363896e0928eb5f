/*
 * Fills list rows for coin records. onCreateViewHolder inflates the row layout and wraps it in a
 * ViewHolder whose three TextViews are bound by the generated injector. onBindViewHolder then
 * writes the record's time, a source label and a signed, coloured amount into those views.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.wangqiubang.my.model.MyMoneyModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;

public class MyMoneyItemAdapter extends BaseListAdapter<MyMoneyModel,MyMoneyItemAdapter.ViewHolder>{
    @Override
    protected MyMoneyItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row detached, so the parent only supplies layout
        // parameters and the list attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_money_item,parent,false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        MyMoneyModel model=getItem(position);
        holder.tv_my_money_created_time.setText(model.getRecorded_time());
        // Each type code from "0" to "6" picks a fixed label. Any other code matches no case, so
        // the title keeps whatever text the view already had.
        switch (model.getType()){
            case "0":
                holder.tv_my_money_source_title.setText("充值");
                break;
            case "1":
                holder.tv_my_money_source_title.setText("购买礼物");
                break;
            case "2":
                holder.tv_my_money_source_title.setText("订场地");
                break;
            case "3":
                holder.tv_my_money_source_title.setText("订教练");
                break;
            case "4":
                holder.tv_my_money_source_title.setText("退订场地");
                break;
            case "5":
                holder.tv_my_money_source_title.setText("退订教练");
                break;
            case "6":
                holder.tv_my_money_source_title.setText("后台取消");
                break;
        }
        // A coin string containing "-" anywhere is shown unchanged in blue, so "-20" stays "-20".
        // Otherwise the string is shown in orange with a "+" prefix, so "15" becomes "+15".
        if (model.getCoin().contains("-")){
            holder.tv_my_money_coin.setTextColor(Color.parseColor("#3492e9"));
            holder.tv_my_money_coin.setText(model.getCoin());
        }else {
            holder.tv_my_money_coin.setTextColor(Color.parseColor("#ff9b25"));
            holder.tv_my_money_coin.setText("+"+model.getCoin());
        }
    }

   /**
    * The fields have package access so the injector in this package can assign and clear them
    * directly.
    */
   public class ViewHolder extends BaseListAdapter.ViewHolder {
       @InjectView(R.id.tv_my_money_created_time)
       TextView tv_my_money_created_time;
       @InjectView(R.id.tv_my_money_source_title)
       TextView tv_my_money_source_title;
       @InjectView(R.id.tv_my_money_coin)
       TextView tv_my_money_coin;

       public ViewHolder(View itemView) {
           super(itemView);
       }
   }
}
