/*
 * Shows the user's saved payout accounts in a RecyclerView and reports row clicks to a
 * MyItemClickListener. Each row shows the account string, a label and icon chosen from the account
 * type, the payee name or a placeholder, and a default marker. updata replaces the whole list and
 * the context. The click listener is copied into each holder when the holder is created, so it has
 * to be set before rows are built.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.model.info.PayAmountInfo;
import com.renvalor.nc.R;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PayAmountListAdapter extends RecyclerView.Adapter {

    private MyItemClickListener mItemClickListener;
    private Context mContext;
    private ArrayList<PayAmountInfo> mPayAmountInfos;

    /**
     * Listener stored by setDeleteItemListener. It receives a position and an account id through
     * UptateItem.
     */
    private UptateItem mItemALisener;

    public PayAmountListAdapter(Context context) {
        mPayAmountInfos = new ArrayList<PayAmountInfo>();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_payamount, parent, false);
        // The listener is fixed into the holder at this point. If setOnItemClickListener is called
        // later, holders that already exist keep the old listener.
        ItemViewHolder viewHolder = new ItemViewHolder(view, mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.mPayAccount.setText(mPayAmountInfos.get(position)
                .getPayAccount());
        // Type 0 is WeChat and type 1 is Alipay. Any other value leaves the label and icon as the
        // layout set them.
        switch (mPayAmountInfos.get(position).getAccountType()) {
            case 0:
                viewHolder.mAccountType.setText("微信支付");
                viewHolder.mAccountIv
                        .setBackgroundResource(R.mipmap.wechat_icon);
                break;
            case 1:
                viewHolder.mAccountType.setText("支付宝支付");
                viewHolder.mAccountIv.setBackgroundResource(R.mipmap.ali_icon);
                break;
        }
        // A payee name equal to the text "null" shows the "(未设置收款名)" placeholder instead.
        if (mPayAmountInfos.get(position).getPayeeName().equals("null")) {
            viewHolder.mPayeename.setText("(未设置收款名)");
        } else {
            viewHolder.mPayeename.setText(mPayAmountInfos.get(position)
                    .getPayeeName());
        }
        // Type 1 marks the default account. Any other type clears the marker text.
        if (mPayAmountInfos.get(position).getType() == 1) {
            viewHolder.mDefaulsTv.setText("默认");
        } else {
            viewHolder.mDefaulsTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mPayAmountInfos.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Holders are non-recyclable and report their position on a row click only when a listener was
     * given.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final MyItemClickListener mListener;
        private TextView mPayAccount;
        private TextView mAccountType;
        private TextView mDefaulsTv;
        private TextView mPayeename;
        private ImageView mAccountIv;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.mPayAccount = (TextView) itemView
                    .findViewById(R.id.pay_account);
            this.mAccountType = (TextView) itemView
                    .findViewById(R.id.account_type);
            this.mPayeename = (TextView) itemView.findViewById(R.id.pay_name);
            this.mAccountIv = (ImageView) itemView.findViewById(R.id.account_iv);
            this.mDefaulsTv = (TextView) itemView.findViewById(R.id.default_tv);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    /**
     * Also replaces the stored context. A null list clears all rows.
     */
    public synchronized void updata(Context context, List<PayAmountInfo> items) {
        mContext = context;
        if (items == null) items = new ArrayList<PayAmountInfo>();
        mPayAmountInfos.clear();
        mPayAmountInfos.addAll(items);
        notifyDataSetChanged();
    }

    public void setDeleteItemListener(UptateItem l) {
        mItemALisener = l;
    }

    /**
     * Callback carrying a row position and that row's account id.
     */
    public interface UptateItem {
        public void onUpdataAccount(int position, String account_id);
    }

}
