/*
 * Lists wallet transactions with Android's plain BaseAdapter, holding a List of
 * MyTransactionDetailModel given at construction. getView reuses recycled rows through a tag
 * holder and then formats the amount the same way as MyTransactionDetailAdapter. Exactly "0" shows
 * as orange "0.00". A whole amount gets ".00" and, when it has no '-', a leading '+'; an amount
 * with '-' is blue and all others are orange. getCount and getItem read the list directly, so it
 * must be set before the adapter is attached.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fennenia.wangqiubang.my.model.MyTransactionDetailModel;
import cn.fennenia.wqb.R;

import java.util.List;

/**
 * 我的钱包adapter;
 */
public class MyWalletAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    Context context;
    /**
     * Shared with the caller: entries are read at each call and never copied.
     */
    List<MyTransactionDetailModel> list;

    /**
     * Leaves context and list null, so getCount and getView need the two-argument constructor.
     */
    public MyWalletAdapter() {
    }

    public MyWalletAdapter(Context context,
                           List<MyTransactionDetailModel> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids can't tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its three TextViews are looked up once and kept in a holder
        // stored as the view's tag. A recycled row gets its holder back from the tag, so
        // findViewById is not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.adapter_my_wallet_transactiondetail,
                            parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_my_transactiondetail_money = (TextView) convertView
                    .findViewById(R.id.tv_my_transactiondetail_money);
            viewHolder.tv_my_transactiondetail_trade_name = (TextView) convertView
                    .findViewById(R.id.tv_my_transactiondetail_trade_name);
            viewHolder.tv_my_transactiondetail_book_time = (TextView) convertView
                    .findViewById(R.id.tv_my_transactiondetail_book_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getMoney() must not be null. Only exactly "0" takes this branch; for example "0.00" goes
        // on to show "+0.00".
        if (list.get(position).getMoney().equals("0")) {
            viewHolder.tv_my_transactiondetail_money.setTextColor(Color.parseColor("#ff9b25"));
            viewHolder.tv_my_transactiondetail_money.setText("0.00");
        } else {

            // Worked cases: "-12" gives "-12.00", "12" gives "+12.00", "12.5" gives "+12.5" and
            // "-3.25" stays unchanged.
            if (!list.get(position).getMoney().contains(".")) {
                // 判断负号,，没有负号就加上;
                if (list.get(position).getMoney().contains("-")) {
                    viewHolder.tv_my_transactiondetail_money
                            .setText(list.get(position).getMoney() + ".00");
                } else {
                    viewHolder.tv_my_transactiondetail_money
                            .setText("+" + list.get(position).getMoney() + ".00");
                }
            } else {
                if (list.get(position).getMoney().contains("-")) {
                    viewHolder.tv_my_transactiondetail_money.setText(list.get(position).getMoney());
                } else {
                    viewHolder.tv_my_transactiondetail_money
                            .setText("+" + list.get(position).getMoney());
                }
            }

            // 负数显示蓝色，其余显示橙色;
            if (list.get(position).getMoney().contains("-")) {
                // Both color branches run after the text is set, so a recycled row always gets a
                // fresh color; any '-' in the string gives blue.
                viewHolder.tv_my_transactiondetail_money.setTextColor(Color.parseColor("#3492e9"));
            } else {
                viewHolder.tv_my_transactiondetail_money.setTextColor(Color.parseColor("#ff9b25"));
            }
        }
        viewHolder.tv_my_transactiondetail_trade_name.setText(list.get(position)
                .getTrade_name());
        viewHolder.tv_my_transactiondetail_book_time.setText(list.get(position)
                .getBook_time());
        return convertView;
    }

    /**
     * Plain holder kept in the row's tag, filled by findViewById when the row is first inflated.
     */
    public class ViewHolder {
        TextView tv_my_transactiondetail_book_time;
        TextView tv_my_transactiondetail_trade_name;
        TextView tv_my_transactiondetail_money;
    }
}
