/*
 * Keeps its own copy of the customer list, refilled by updata, and binds each row's name and
 * avatar. A view holder forwards a tap, with its current adapter position, to the listener given
 * to setOnItemClickListener. The caller maps that position back to its own list to open the chat.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.model.models.ChatCustomrsInfo;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;

/**
 * Customer-service contacts: avatar and name per row. A tap reports the row position to the
 * item listener, which opens the chat.
 */
public class ChatCustomersAdapter extends RecyclerView.Adapter<ChatCustomersAdapter.ItemViewHolder> {

    private Context mContext;
    private MyItemClickListener mItemClickListener;
    /**
     * updata copies the given rows into this list, so later changes to the caller's list do not
     * show until the next updata.
     */
    private ArrayList<ChatCustomrsInfo> mCustomers = new ArrayList<>();

    public ChatCustomersAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Replaces the rows with the given list; null empties the list.
     */
    public void updata(ArrayList<ChatCustomrsInfo> customers) {
        mCustomers.clear();
        if (customers != null) {
            mCustomers.addAll(customers);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_customer, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ChatCustomrsInfo info = mCustomers.get(position);
        // An empty username falls back to the generic label 客服.
        holder.nameTv.setText(StringUtil.isEmpty(info.getUsername()) ? "客服" : info.getUsername());
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_head).error(R.mipmap.ic_head).centerCrop();
        // The stored image path is joined to the image host; the default head shows while loading
        // and when loading fails.
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + info.getImage()).apply(options).into(holder.headIv);
    }

    @Override
    public int getItemCount() {
        return mCustomers.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView headIv;
        private TextView nameTv;

        ItemViewHolder(View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.iv_customer_head);
            nameTv = (TextView) itemView.findViewById(R.id.tv_customer_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than at bind time, so it stays correct after
            // inserts or removals; taps during a pending removal (NO_POSITION) are dropped.
            int position = getAdapterPosition();
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, position);
            }
        }
    }
}
