/*
 * Shows records as rows of a name and a phone number in a RecyclerView, with no footer row.
 * Callers load data through addAll, which appends a page, or updata, which replaces the list; both
 * treat null as empty and refresh the whole list. onBindViewHolder reads proxyCodes by position,
 * and row taps go to the listener set through setOnItemClickListener.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.models.ProxyCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;

import java.util.ArrayList;

/**
 * 代理申请记录，信息展示
 */
public class UserProxyAdapter extends BaseRecyclerAdapter<ViewHolder> {

    /**
     * Passed to holders built in onCreateViewHolder, so it must be set before rows are created to
     * take effect.
     */
    private MyItemClickListener mItemClickListener;
    private Context mContext;
    private ArrayList<ProxyCode> proxyCodes = new ArrayList<ProxyCode>();
    LoadingProgress mLoading;
    ArrayList<String> img_url;

    public UserProxyAdapter(Context context) {
        this.mContext = context;
        mLoading = new LoadingProgress(mContext);
        img_url = new ArrayList<>();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view;
        // Every view type inflates the same row layout.
        view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_user_proxy, null);
        return new ItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder view, final int position,
                                 boolean isItem) {

        // A non-empty name is shown as it is; an empty name shows a fixed placeholder label
        // instead.
        if (!proxyCodes.get(position).getName().equals("")&&!proxyCodes.get(position).getName().isEmpty()) {
            ((ItemViewHolder) view).mProxyName.setText(proxyCodes.get(position).getName());
        }else {
            ((ItemViewHolder) view).mProxyName.setText("未实名认证");
        }

        ((ItemViewHolder) view).mProxyPhone.setText(proxyCodes.get(position).getPhone());

    }

    @Override
    public int getAdapterItemCount() {
        // The row count equals the number of records; no extra slot is reserved.
        return proxyCodes.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private class ItemViewHolder extends ViewHolder implements OnClickListener {
        private final MyItemClickListener mListener;
        private TextView mProxyName;
        private TextView mProxyPhone;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            mProxyName = (TextView) itemView.findViewById(R.id.adapter_proxy_name);
            mProxyPhone = (TextView) itemView.findViewById(R.id.adapter_proxy_phone);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            // Not recyclable, so each holder stays with the row it was created for.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type. onCreateViewHolder ignores the type, so
        // this only keeps holders from being shared across positions.
        return position;
    }

    /**
     * 添加分页查询，数据
     */
    public synchronized void addAll(ArrayList<ProxyCode> entities) {
        entities = null == entities ? new ArrayList<ProxyCode>() : entities;
        this.proxyCodes.addAll(entities);
        this.notifyDataSetChanged();
    }

    /**
     * 下拉刷新数据
     */
    public synchronized void updata(ArrayList<ProxyCode> entities) {
        entities = null == entities ? new ArrayList<ProxyCode>() : entities;
        // Clears before adding, so the list holds only the new page.
        this.proxyCodes.clear();
        this.proxyCodes.addAll(entities);
        this.notifyDataSetChanged();
    }

    public void setCanloadMore(boolean canLoadMore) {
        // The argument is not kept; the call only rebinds the whole list.
        this.notifyDataSetChanged();
    }

}
