/*
 * Lists wallet transactions, one row per MyTransactionDetailModel, showing the trade name, booking
 * time and a formatted amount. onBindViewHolder turns the money string into display text and a
 * color by looking at its characters; it never parses a number. MyWalletAdapter uses the same
 * layout and the same rules, so a change to one should be matched in the other.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.wangqiubang.my.model.MyTransactionDetailModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;

public class MyTransactionDetailAdapter
        extends BaseListAdapter<MyTransactionDetailModel, MyTransactionDetailAdapter.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_wallet_transactiondetail, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        MyTransactionDetailModel dataModel = getItem(position);

        // getMoney() must not be null, since equals and contains are called on it. Only the exact
        // string "0" shows as orange "0.00"; "0.00" fails this test and shows as "+0.00" below.
        if (dataModel.getMoney().equals("0")) {
            viewHolder.tv_my_transactiondetail_money.setTextColor(Color.parseColor("#ff9b25"));
            viewHolder.tv_my_transactiondetail_money.setText("0.00");
        } else {

            // 负数显示蓝色，其余显示橙色;
            if (dataModel.getMoney().contains("-")) {
                // Any '-' anywhere in the string counts as negative and turns the amount blue.
                viewHolder.tv_my_transactiondetail_money.setTextColor(Color.parseColor("#3492e9"));
            } else {
                viewHolder.tv_my_transactiondetail_money.setTextColor(Color.parseColor("#ff9b25"));
            }

            // Whole amounts get ".00" added, and amounts without '-' also get a leading '+'. For
            // example, "-12" shows as "-12.00" and "12" as "+12.00", while "12.5" shows as "+12.5"
            // with no padding and "-3.25" stays as it is.
            if (!dataModel.getMoney().contains(".")) {
                // 判断负号,，没有负号就加上;
                if (dataModel.getMoney().contains("-")) {
                    viewHolder.tv_my_transactiondetail_money
                            .setText(dataModel.getMoney() + ".00");
                } else {
                    viewHolder.tv_my_transactiondetail_money
                            .setText("+" + dataModel.getMoney() + ".00");
                }
            } else {
                if (dataModel.getMoney().contains("-")) {
                    viewHolder.tv_my_transactiondetail_money.setText(dataModel.getMoney());
                } else {
                    viewHolder.tv_my_transactiondetail_money
                            .setText("+" + dataModel.getMoney());
                }
            }
        }
        // Each branch above sets both the color and the text, so a reused row never keeps the
        // previous amount's color.
        viewHolder.tv_my_transactiondetail_trade_name.setText(dataModel.getTrade_name());
        viewHolder.tv_my_transactiondetail_book_time.setText(dataModel.getBook_time());
    }

    public class ViewHolder extends BaseListAdapter.ViewHolder {
        @InjectView(R.id.tv_my_transactiondetail_book_time)
        TextView tv_my_transactiondetail_book_time;
        @InjectView(R.id.tv_my_transactiondetail_trade_name)
        TextView tv_my_transactiondetail_trade_name;
        @InjectView(R.id.tv_my_transactiondetail_money)
        TextView tv_my_transactiondetail_money;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
