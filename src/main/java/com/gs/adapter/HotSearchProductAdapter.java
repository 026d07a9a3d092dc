/*
 * Shows product search results in a RecyclerView, one row per CommodityItemInfo plus a trailing
 * footer once no more pages can load. Callers fill the list through addAll, which appends, or
 * updata, which replaces; both also set canLoadMore. getAdapterItemCount and getItemViewType read
 * that flag to decide whether the last slot is a footer. onCreateViewHolder and onBindViewHolder
 * then build and fill the row or footer, and row images go through transformHead, which loads them
 * with Glide from the image base URL with rounded corners.
 */
package com.gs.adapter;

import android.annotation.SuppressLint;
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
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.nc.R;
import com.renvalor.utils.GlideRoundedCornersTransform;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜一搜商品列表Adapter
 */
public class HotSearchProductAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    // 底部的FooterView
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 0;
    private Context mContext;
    private boolean canLoadMore;// 是否还能加载更多数据
    private MyItemClickListener mItemClickListener;
    /**
     * Backing list of products; the positions given to onBindViewHolder index directly into it.
     */
    ArrayList<CommodityItemInfo> product;
    private int mType;

    private SaleOnItemListener mSaleOntemListener;

    public HotSearchProductAdapter(Context context, int type) {
        mContext = context;
        mType = type;
        product = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders built here get a null listener, so their onClick does nothing.
        return new ItemViewHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == TYPE_ITEM) {
            // Inflating with a null root drops the layout's own root layout parameters.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotsearch, null);
            return new ItemViewHolder(v, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            // The footer is inflated with a null root, so its size is set here explicitly: full
            // width and wrapped height.
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(footer);//加载更多的view
        } else {
            return null;
        }
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        if (holder instanceof ItemViewHolder) {
            // Image holds a comma-separated list and only the first entry is shown, e.g.
            // "a.jpg,b.jpg" gives "a.jpg"; without a comma the whole string is used. The 5f passed
            // next is the corner radius for the rounded-corner transform.
            String tImg = product.get(position).getImage().split("\\,")[0];
            transformHead(tImg, ((ItemViewHolder) holder).mProImg, 5f);
            ((ItemViewHolder) holder).mProTitleTv.setText(product.get(position).getTitle().replace("-"," "));
            ((ItemViewHolder) holder).mProPriceTv.setText(product.get(position).getBatchPrice() + "");
            // The currency-per prefix is added only when the unit lacks it: unit "斤" is shown as "
            // 元/斤", while "元/斤" is shown unchanged.
            if(product.get(position).getBatchUnit().contains("元/")){
                ((ItemViewHolder) holder).mProUnitTv.setText(product.get(position).getBatchUnit());
            }else {
                ((ItemViewHolder) holder).mProUnitTv.setText(" 元/" +product.get(position).getBatchUnit());
            }

        } else if (holder instanceof FooterViewHolder) {
            // A footer slot exists only when canLoadMore is false (see getAdapterItemCount), and
            // in that case it shows the end-of-list text.
            if (!canLoadMore) {
                ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // When more data can load, no footer slot is counted; otherwise one extra slot is added
        // for it. With 3 products and canLoadMore false this returns 4.
        if (canLoadMore) {
            return product.size();
        } else {
            return product.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        } else {
            // Only the last slot is the footer: with getItemCount() equal to 4, position 3 is
            // TYPE_FOOTER and positions 0 to 2 are TYPE_ITEM.
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
    }


    // 设置点击事件
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        // Set this before rows are created, because onCreateViewHolder hands the current listener
        // to each new ItemViewHolder and existing holders keep the one they got.
        this.mItemClickListener = itemClickListener;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;
        private ImageView mProImg;
        private TextView mProTitleTv;
        private TextView mProPriceTv;
        private TextView mProUnitTv;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            mProImg = (ImageView) itemView.findViewById(R.id.pro_iv);
            mProTitleTv = (TextView) itemView.findViewById(R.id.pro_title_tv);
            mProPriceTv = (TextView) itemView.findViewById(R.id.pro_price_tv);
            mProUnitTv = (TextView) itemView.findViewById(R.id.pro_unit_tv);

            mListener = listener;
            itemView.setOnClickListener(this);
            // Marked non-recyclable, so RecyclerView does not put this holder in its pool for
            // reuse at another position.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the holder's current position, which onBindViewHolder uses as the
                // product index.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View footerView) {
            super(footerView);
            mLoadstate_tv = (TextView) footerView.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }

    /**
     * Callback contract for compare, home-ad, preview and share clicks; setSaleListener stores an
     * instance in mSaleOntemListener.
     */
    public interface SaleOnItemListener {
        void onCompareClick(View view, int position, int cPos, int step, int units);

        void onHomeADClick(View view, int position, int cPos, int step, int units);

        void onPreviewClick(View view, int i);

        void onShareClick(View view, int i);
    }


    public synchronized void addAll(List<CommodityItemInfo> product, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        // A null list is treated as empty, so the call still updates canLoadMore and refreshes the
        // footer.
        if (product == null) {
            product = new ArrayList();
        }
        this.product.addAll(product);
        this.notifyDataSetChanged();
    }

    public synchronized void updata(List<CommodityItemInfo> product, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (product == null) {
            product = new ArrayList();
        }
        // Unlike addAll, the old products are cleared first, so the list holds exactly the new
        // ones.
        this.product.clear();
        this.product.addAll(product);
        this.notifyDataSetChanged();
    }

    public void setCanloadMore(boolean b) {
        this.canLoadMore = b;
        // The refresh is needed because the flag changes the item count and whether the last slot
        // is a footer.
        notifyDataSetChanged();
    }


    private void transformHead(String url, ImageView head, float hook) {

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(com.go.chatlib.R.mipmap.icon_error);
        requestOptions.placeholder(com.go.chatlib.R.mipmap.icon_error);

        GlideRoundedCornersTransform glideRoundedCornersTransform = new GlideRoundedCornersTransform(mContext,
                hook, GlideRoundedCornersTransform.CornerType.ALL);

        // optionalTransform skips the rounded-corner transform for resource types it cannot
        // handle, instead of failing the load.
        requestOptions.optionalTransform(glideRoundedCornersTransform);

        // The stored path is relative, so the image base URL is prepended. Both the loading state
        // and a failed load show icon_error.
        Glide.with(mContext)
                .load(Constant.URLs.BASE_URL_IMG + url)
                .apply(requestOptions)
                .into(head);
    }
    public void setSaleListener(SaleOnItemListener Sntemlistener) {
        this.mSaleOntemListener = Sntemlistener;
    }
}
