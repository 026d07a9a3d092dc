/*
 * Shows commodity items in a RecyclerView, optionally followed by one footer row that announces
 * the end of loading. Callers fill the shared product list through addAll or updata, and both also
 * set canLoadMore. That flag decides, in getAdapterItemCount and getItemViewType, whether the
 * extra footer position exists. onBindViewHolder fills each item row from its CommodityItemInfo
 * and loads the first image through Glide with rounded corners. Tapping an item's browse button
 * hands that item back to the hosting ScreenAdProductActivity as its result and closes it, so the
 * Context passed in must be that activity.
 */
package com.gs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.nc.R;
import com.renvalor.utils.GlideRoundedCornersTransform;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.ScreenAdProductActivity;
import com.gs.core.MyItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ScreenAdProductAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;

    //上拉加载更多
    private static final int TYPE_FOOTER = 1;
    /**
     * Backing list used by binding, counting and both fill methods; its size plus any footer gives
     * the row count.
     */
    ArrayList<CommodityItemInfo> product;
    private MyItemClickListener mItemClickListener;
    /**
     * When false, the adapter reports one more row than there are products, and that last row is
     * the footer.
     */
    private boolean canLoadMore;
    private int mType;//1:标识首页广告,2:标识置顶
    public static final int HOME_AD = 1;
    public static final int TOP_AD = 2;
    private Context mContext;
    private SaleOnItemListener mSaleOntemListener;

    public ScreenAdProductAdapter(Context context, int type) {
        mContext = context;
        mType = type;
        product = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders made here carry a null listener, so taps on them do nothing in
        // ItemViewHolder.onClick.
        return new ItemViewHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screenad_product, null);
            return new ItemViewHolder(view, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            // Inflating without a parent drops the root layout params from XML, so the footer is
            // given full width and wrapped height explicitly on the next line.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        } else
            return null;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        if (holder instanceof ItemViewHolder) {
            String product_img = product.get(position).getImage();
            // The image field holds comma-separated paths and only the first is shown:
            // "a.jpg,b.jpg" loads a.jpg, and a string with no comma yields itself as split[0].
            String[] split = product_img.split("\\,");
            transformHead(split[0], ((ItemViewHolder) holder).mProImg, 5);

            ((ItemViewHolder) holder).mProTitleTv.setText(product.get(position).getTitle().replace("-", " "));
            ((ItemViewHolder) holder).mProPriceTv.setText(product.get(position).getBatchPrice() + "");
            // A unit that already contains the currency prefix is shown unchanged; otherwise " 元/"
            // is prepended, so "斤" becomes " 元/斤".
            if (product.get(position).getBatchUnit().contains("元/")){
                ((ItemViewHolder) holder).mProUnitTv.setText(product.get(position).getBatchUnit());
            }else {
                ((ItemViewHolder) holder).mProUnitTv.setText(" 元/" + product.get(position).getBatchUnit());
            }
            ((ItemViewHolder) holder).mProSpeciTv.setText(product.get(position).getSpecifications());
            // The free-tag label is visible only for a positive count; zero hides it with GONE,
            // which also frees its space in the layout.
            if (product.get(position).getAdNumber()>0){
                ((ItemViewHolder) holder).tv_ad_free.setVisibility(View.VISIBLE);
            }else {
                ((ItemViewHolder) holder).tv_ad_free.setVisibility(View.GONE);
            }
            if (product.get(position).getTopNumber()>0){
                ((ItemViewHolder) holder).tv_top_free.setVisibility(View.VISIBLE);
            }else {
                ((ItemViewHolder) holder).tv_top_free.setVisibility(View.GONE);
            }

            ((ItemViewHolder) holder).mBrowseNum.setOnClickListener(new ContentClick(product.get(position)));

            // 时间
            String time = product.get(position).getUpdated();
            // A value containing a dash is taken as already formatted. Any other non-empty value
            // is parsed as a number of epoch milliseconds, and a null or empty time leaves the
            // date text unchanged.
            if (time != null && time.contains("-")) {
                ((ItemViewHolder) holder).mProDete.setText(time);
            } else {
                if (time != null && !time.isEmpty()){
                    Log.i("MyProductAdapter", "time == " + time);
                    double timestamp = Double.parseDouble(time);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // format(Object) receives the boxed Double as a Number and formats its
                    // whole-millisecond value.
                    String format = sdf.format(timestamp);
                    ((ItemViewHolder) holder).mProDete.setText(format);
                }
            }
        } else if (holder instanceof FooterViewHolder) {
            // The footer text switches to the end-of-loading string only when no further pages are
            // expected.
            if (!canLoadMore){
                ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
            }

        }
    }

    /**
     * Loads BASE_URL_IMG plus the relative path into the view, showing the error icon both while
     * loading and on failure, with all corners rounded by radius.
     */
    private void transformHead(String path, ImageView imageView, float radius) {
        //设置图片圆角角度
        RequestOptions options = new RequestOptions();
        options.error(com.go.chatlib.R.mipmap.icon_error);
        options.placeholder(com.go.chatlib.R.mipmap.icon_error);
        options.optionalTransform(new GlideRoundedCornersTransform(mContext, radius, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + path).apply(options).into(imageView);
    }

    @Override
    public int getAdapterItemCount() {
        // With 10 products, this returns 10 while more can load and 11 otherwise, the eleventh row
        // being the footer.
        if (canLoadMore){
            return product.size();
        }else {
            return product.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //如果是可加载状态则不显示尾布局
        if (canLoadMore){
            return TYPE_ITEM;
        }else {
            // 最后一个item设置为footerView
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);

            // 设置FindView不可以复用
            setIsRecyclable(false);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;
        private ImageView mProImg;
        private TextView mProTitleTv;
        private TextView mProPriceTv;
        private TextView mProUnitTv;
        private TextView mProSpeciTv;
        private TextView mProDete;
        private Button mBrowseNum;
        private Button mFPreviewBtn;
        private Button mFSharewBtn;
        private RelativeLayout bottomFunctionRl;
        private Button mHomeADBtn;
        private Button mADTopBtn;
        private TextView tv_ad_free;
        private TextView tv_top_free;


        public ItemViewHolder(View view, MyItemClickListener listener) {
            super(view);
            mProImg = (ImageView) view.findViewById(R.id.pro_iv);
            mProTitleTv = (TextView) view.findViewById(R.id.pro_title_tv);
            mProPriceTv = (TextView) view.findViewById(R.id.pro_price_tv);
            mProUnitTv = (TextView) view.findViewById(R.id.pro_unit_tv);
            mProSpeciTv = (TextView) view.findViewById(R.id.pro_speci_tv);
            mProDete = (TextView) view.findViewById(R.id.duc_date_tv);
            mBrowseNum = (Button) view.findViewById(R.id.browse_num);
            mFPreviewBtn = (Button) view.findViewById(R.id.f_preview_btn);
            mFSharewBtn = (Button) view.findViewById(R.id.f_share_btn);
            bottomFunctionRl = (RelativeLayout) view.findViewById(R.id.bottom_function);
            mHomeADBtn = (Button) view.findViewById(R.id.home_ad_btn);
            mADTopBtn = (Button) view.findViewById(R.id.ad_top_btn);
            tv_ad_free = (TextView) view.findViewById(R.id.tv_ad_free);
            tv_top_free = (TextView) view.findViewById(R.id.tv_top_free);
            mListener = listener;

            view.setOnClickListener(this);

            // Item holders are kept out of recycling, like the footer, so each bound row keeps its
            // own holder and click listeners.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            // Reports the tapped row's position to the listener given through
            // setOnItemClickListener.
            if (mListener != null)
                mListener.onItemClick(v, getPosition());
        }
    }

    private class ContentClick implements View.OnClickListener {

        CommodityItemInfo friendCircleBean;

        public ContentClick() {
        }

        public ContentClick(CommodityItemInfo friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            // Returns the bound item under the "data" extra with result code 1, then finishes the
            // screen; the casts require mContext to be a ScreenAdProductActivity.
            Intent intent = new Intent();
            intent.putExtra("data", friendCircleBean);
            ((ScreenAdProductActivity) (mContext)).setResult(1,intent);
            ((ScreenAdProductActivity) (mContext)).finish();
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public synchronized void addAll(List<CommodityItemInfo> list, boolean canloadmore) {
        // canLoadMore is set before notifying so the refreshed count and view types already
        // include or drop the footer; a null list appends nothing.
        canLoadMore = canloadmore;
        if (list == null) {
            list = new ArrayList<CommodityItemInfo>();
        }
        product.addAll(list);
        notifyDataSetChanged();
    }

    public synchronized void updata(List<CommodityItemInfo> list, boolean canloadmore) {
        canLoadMore = canloadmore;
        if (list == null) {
            list = new ArrayList<CommodityItemInfo>();
        }
        // Replaces rather than appends: clearing first means a null list leaves the adapter empty
        // apart from any footer.
        product.clear();
        product.addAll(list);
        notifyDataSetChanged();
    }

    public void setCanloadMore(boolean canloadmore) {
        this.canLoadMore = canloadmore;
        // Notifying is needed because changing the flag shifts the row count by one.
        notifyDataSetChanged();
    }

    public void setSaleListener(SaleOnItemListener listener){
        this.mSaleOntemListener = listener;
    }
    /**
     * Callbacks for home-ad or top placement, share and preview actions, registered through
     * setSaleListener.
     */
    public interface SaleOnItemListener{
        void onHomeADClick(View v, int itemPosition,int time,int type,int status);//广告或置顶
        void onShareClick(View v, int itemPosition);//分享
        void onPreviewClick(View v, int itemPosition);//预览
    }
}
