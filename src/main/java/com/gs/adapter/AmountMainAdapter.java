/*
 * Lists accounts, each row showing the phone number and an unread-message count. Rows come only
 * from updata, which replaces the adapter's own list and redraws everything. Taps on a row go to
 * the MyItemClickListener with the row position.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.info.AccountMaInfo;
import com.renvalor.nc.R;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AmountMainAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private MyItemClickListener mItemClickListener;
    private UptateItem mItemALisener;
    private ArrayList<AccountMaInfo> mAccountMainfo = new ArrayList<AccountMaInfo>();

    public AmountMainAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_ma, null);

        // The listener is captured at creation, so it must be set before rows are first created.
        ItemViewHolder viewHolder = new ItemViewHolder(itemView, mItemClickListener);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        ItemViewHolder mHolder = (ItemViewHolder) holder;

        mHolder.accountName.setText(mAccountMainfo.get(i).getPhone());
        // The count is concatenated as is, so 3 unread gives 未读消息：3条.
        mHolder.mUnreadtotals.setText("未读消息：" + mAccountMainfo.get(i).getUnReadTotal() + "条");

    }

    @Override
    public int getItemCount() {
        return mAccountMainfo.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView accountName;
        private TextView mUnreadtotals;

        private final MyItemClickListener mListener;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);

            accountName = (TextView) itemView.findViewById(R.id.account_name);
            mUnreadtotals = (TextView) itemView.findViewById(R.id.unread_totals);

            this.mListener = listener;
            itemView.setOnClickListener(this);

            // Holders are not recycled, so each row keeps its own views.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }

    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Copies new_data into the adapter-owned list and also replaces the stored Context; null
     * empties the list.
     */
    public synchronized void updata(Context context, List<AccountMaInfo> new_data) {
        mContext = context;
        List<AccountMaInfo> temp = null;// 数据源
        if (new_data == null) {
            temp = new ArrayList<>();
        } else {
            temp = new_data;
        }

        mAccountMainfo.clear();
        mAccountMainfo.addAll(temp);
        notifyDataSetChanged();
    }

    public void setDeleteItemListener(UptateItem listener) {
        mItemALisener = listener;
    }

    public interface UptateItem {
        void onUpdataAccount(int position, String number);
    }
}
