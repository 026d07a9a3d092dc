/*
 * Lists shipping addresses held in the adapter's own list, showing consignee, mobile, the joined
 * address and a checkbox that is ticked only when type is 1. Data enters only through updata,
 * which replaces the list and also stores the Context. The edit button uses that context to open
 * NewAddressActivity with the whole list and the row position, so updata must run before any edit
 * tap. Row taps go to the MyItemClickListener and delete taps to the DeleteItemAddress callback,
 * each with a position.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvalor.model.info.AddressInfo;
import com.renvalor.nc.R;
import com.gs.activity.NewAddressActivity;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private MyItemClickListener mItemClickListener;
    private DeleteItemAddress mDeleteItemAddressLisener;

    /**
     * Owned by the adapter: updata copies entries in, so later changes to the caller's list do not
     * appear here until updata runs again.
     */
    private ArrayList<AddressInfo> mAddressList = new ArrayList<AddressInfo>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, null);

        // The click listener is captured when the holder is built, so setOnItemClickListener must
        // be called before rows are created for them to report taps.
        ItemViewHolder viewHolder = new ItemViewHolder(v, mItemClickListener);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder mHolder = (ItemViewHolder) holder;

        mHolder.mName.setText(mAddressList.get(position).getConsignee());
        mHolder.mMobile.setText(mAddressList.get(position).getMobile());
        // The two address parts are joined with no separator between them.
        mHolder.mAddress.setText(mAddressList.get(position).getFulladdress() + mAddressList.get(position).getConsigneeaddress());
        // Any type other than 1, including 0, leaves the box unchecked.
        if (mAddressList.get(position).getType() == 1) {
            mHolder.mDefaulsAddress.setChecked(true);
        } else {
            mHolder.mDefaulsAddress.setChecked(false);
        }

        mHolder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewAddressActivity.class);
                Bundle bundle = new Bundle();
                // Sends a_type 1, the bound position as a_position and the whole list as
                // Parcelables; the position is the one captured when the row was bound.
                bundle.putInt("a_type", 1);
                bundle.putInt("a_position", position);
                bundle.putParcelableArrayList("addressList", mAddressList);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        mHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteItemAddressLisener != null) {
                    // Reports the position captured at bind time; if no listener was set, the tap
                    // does nothing.
                    mDeleteItemAddressLisener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAddressList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mName;
        private TextView mMobile;
        private TextView mAddress;
        private CheckBox mDefaulsAddress;
        private TextView mEdit;
        private TextView mDelete;

        private final MyItemClickListener mListener;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);

            mName = (TextView) itemView.findViewById(R.id.a_name);
            mMobile = (TextView) itemView.findViewById(R.id.a_mobile);
            mAddress = (TextView) itemView.findViewById(R.id.a_address);
            mDefaulsAddress = (CheckBox) itemView.findViewById(R.id.a_defauls_address);
            mEdit = (TextView) itemView.findViewById(R.id.a_edit);
            mDelete = (TextView) itemView.findViewById(R.id.a_delete);

            this.mListener = listener;
            itemView.setOnClickListener(this);

            // Holders are not recycled, so each row keeps its own views and captured position, and
            // new holders are created as rows come into view.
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
     * synchronized keeps the clear and addAll pair from interleaving with another updata call on
     * this adapter; a null list leaves the adapter empty.
     */
    public synchronized void updata(Context context, List<AddressInfo> new_data) {
        mContext = context;
        List<AddressInfo> temp = null;// 数据源
        if (new_data == null) {
            temp = new ArrayList<>();
        } else {
            temp = new_data;
        }

        mAddressList.clear();
        mAddressList.addAll(temp);
        notifyDataSetChanged();
    }

    public interface DeleteItemAddress {
        void onDelete(int position);
    }

    public void setDeleteItemAddressListener(DeleteItemAddress listener) {
        mDeleteItemAddressLisener = listener;
    }
}
