/*
 * Fills a RecyclerView list of a user's own product listings from CommodityItemInfo records, with
 * an optional trailing footer row that shows an end-of-loading message. Callers feed data through
 * addAll (append) or updata (replace), and each also sets canLoadMore. That flag decides whether
 * getAdapterItemCount adds a footer slot and whether getItemViewType marks the last position as
 * TYPE_FOOTER. onBindViewHolder fills each row's image, badges, ad and top-placement buttons and
 * date, and sends button taps to the SaleOnItemListener set through setSaleListener. Whole-row
 * taps go to the MyItemClickListener held when holders are created, and the constructor's type
 * decides whether rows show their bottom function bar.
 */
package com.gs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.core.MyItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the three-argument create and bind methods and getAdapterItemCount of
 * BaseRecyclerAdapter; product is the single backing list read by every bind and every click
 * handler.
 */
public class MyProductAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Created empty in the constructor and changed only through addAll and updata; click handlers
     * index into it at tap time, using the position captured at bind time.
     */
    ArrayList<CommodityItemInfo> product;
    private MyItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * View type codes checked in onCreateViewHolder; any other code makes that method return null.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * When false, one extra slot is counted for the footer and the footer text is set to the
     * loading-end string; when true, no footer slot is counted.
     */
    private boolean canLoadMore;

    //1 代表首页广告 2 代表置顶广告
    public static final int HOME_AD = 1;
    /**
     * Passed as the type argument of the listener callbacks so one callback can tell the home-ad
     * button (HOME_AD) from the top-placement button (TOP_AD).
     */
    public static final int TOP_AD= 2;

    private int mType; //item展示内容类别，为 1 时显示底部功能栏
    private SaleOnItemListener mSaleOntemListener;
    /**
     * Stores the context used for resources and Glide and the display type; rows appear only after
     * addAll or updata supplies data.
     */
    public MyProductAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
        this.product = new ArrayList<>();

    }

    /**
     * Builds an item holder with no row listener, so whole-row taps on holders made here do
     * nothing; the view must contain every id that ItemViewHolder looks up.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == TYPE_ITEM) {
            // Inflated without a parent, so the layout root's own size params are not applied; the
            // footer branch below sets match-parent width and wrap-content height explicitly.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myduc, null);
            ItemViewHolder vh1 = new ItemViewHolder(v, mItemClickListener);
            return vh1;
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            FooterViewHolder vh2 = new FooterViewHolder(v);
            return vh2;
        }
        return null;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position, boolean isItem) {
        if (vh instanceof ItemViewHolder) {
            // The image field holds comma-separated paths and only the first is shown, e.g.
            // "a.jpg,b.jpg" loads "a.jpg" prefixed by the image base URL; a null image field
            // throws here.
            String url = product.get(position).getImage().split("\\,")[0];
            ItemViewHolder holder = (ItemViewHolder) vh;
            transformHead(url, holder.mProImg, 5);

            // The play icon is hidden when the video field is empty or holds the literal text
            // "null" in any letter case.
            if(StringUtil.isEmpty(product.get(position).getVideo()) || product.get(position).getVideo().equalsIgnoreCase("null")){
                holder.mIvPlay.setVisibility(View.GONE);
            }else{
                holder.mIvPlay.setVisibility(View.VISIBLE);
            }

            // Hyphens in the title are shown as spaces, e.g. "apple-red" becomes "apple red".
            holder.mProTitleTv.setText(product.get(position).getTitle().replace("-"," "));
            holder.mProPriceTv.setText(product.get(position).getBatchPrice() + "");
            // A unit that already contains "元/" is shown unchanged; otherwise it is prefixed, so
            // "斤" is shown as " 元/斤".
            if (product.get(position).getBatchUnit().contains("元/")){
                holder.mProUnitTv.setText(product.get(position).getBatchUnit());
            }else{
                holder.mProUnitTv.setText(" 元/" + product.get(position).getBatchUnit());
            }
            holder.mProSpeciTv.setText(product.get(position).getSpecifications());
            // The free-count badges appear only for positive counts; the hot-search icon further
            // down appears only when the flag is exactly 1.
            if (product.get(position).getAdNumber() > 0) {
                holder.tv_ad_free.setVisibility(View.VISIBLE);
            } else {
                holder.tv_ad_free.setVisibility(View.GONE);
            }
            if (product.get(position).getTopNumber() > 0) {
                holder.tv_top_free.setVisibility(View.VISIBLE);
            } else {
                holder.tv_top_free.setVisibility(View.GONE);
            }
            if (product.get(position).getHotSearch() == 1) {
                holder.icon_list_hs.setVisibility(View.VISIBLE);
            } else {
                holder.icon_list_hs.setVisibility(View.GONE);
            }
            // The view count is hidden at zero; otherwise, e.g., 12 is shown as "12人看过".
            if (product.get(position).getSeeNum() == 0) {
                holder.mBrowseNum.setVisibility(View.GONE);
            } else {
                holder.mBrowseNum.setVisibility(View.VISIBLE);
                holder.mBrowseNum.setText(product.get(position).getSeeNum() + "人看过");
            }
            // Statuses 0, 1 and 2 each choose a label, background and text color; any other value
            // leaves the button's text and style untouched.
            if (product.get(position).getAdStatus() == 0) {
                holder.mHomeADBtn.setText("广告");
                holder.mHomeADBtn.setBackgroundResource(R.drawable.b_ff1e00_15_full);
                holder.mHomeADBtn.setTextColor(mContext.getResources().getColor(R.color.color_FF534C));
            } else if (product.get(position).getAdStatus() == 1) {
                holder.mHomeADBtn.setText("广告中");
                holder.mHomeADBtn.setBackgroundResource(R.drawable.b_e7f6d3_15_full);
                holder.mHomeADBtn.setTextColor(mContext.getResources().getColor(R.color.color_5ED81C));
            } else if (product.get(position).getAdStatus() == 2) {
                holder.mHomeADBtn.setText("待广告");
                holder.mHomeADBtn.setBackgroundResource(R.drawable.b_f6a41d_15_full);
                holder.mHomeADBtn.setTextColor(mContext.getResources().getColor(R.color.color_F6A41D));
            }
            // Re-set on every bind and captures the bound position; the ad status and ad count are
            // read from the list when tapped, not when bound.
            holder.mHomeADBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mSaleOntemListener) {
                        //1 代表首页广告
                        mSaleOntemListener.onHomeADClick(v, position, HOME_AD,product.get(position).getAdStatus(),product.get(position).getAdNumber());
                    }
                }
            });
            // Logs the top status of each bound row.
            Log.i("MyProducAdapter", "product.get(position).getTopStatus()  == " + product.get(position).getTopStatus());
            // Same three-state mapping, drawables and colors as the ad button, applied to the top
            // status.
            if (product.get(position).getTopStatus() == 0) {
                holder.mADTopBtn.setText("置顶");
                holder.mADTopBtn.setBackgroundResource(R.drawable.b_ff1e00_15_full);
                holder.mADTopBtn.setTextColor(mContext.getResources().getColor(R.color.color_FF534C));
            } else if (product.get(position).getTopStatus() == 1) {
                holder.mADTopBtn.setText("置顶中");
                holder.mADTopBtn.setBackgroundResource(R.drawable.b_e7f6d3_15_full);
                holder.mADTopBtn.setTextColor(mContext.getResources().getColor(R.color.color_5ED81C));
            } else if (product.get(position).getTopStatus() == 2) {
                holder.mADTopBtn.setText("待置顶");
                holder.mADTopBtn.setBackgroundResource(R.drawable.b_f6a41d_15_full);
                holder.mADTopBtn.setTextColor(mContext.getResources().getColor(R.color.color_F6A41D));
            }

            holder.mADTopBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mSaleOntemListener) {
                        // 2 代表置顶广告
                        mSaleOntemListener.onHomeADClick(v, position, TOP_AD,product.get(position).getTopStatus(),product.get(position).getTopNumber());
                    }
                }
            });
            // Reports TOP_AD with the top status and top count, the same arguments as the
            // top-placement button, but to onCompareClick.
            holder.btn_compare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mSaleOntemListener) {
                        // 2 代表置顶广告
                        mSaleOntemListener.onCompareClick(v, position, TOP_AD,product.get(position).getTopStatus(),product.get(position).getTopNumber());
                    }
                }
            });
            holder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mSaleOntemListener) {
                        mSaleOntemListener.onEditClick(v, position);
                    }
                }
            });
            // The updated time arrives either already formatted (containing "-"), shown as is, or
            // as a numeric string that is formatted below.
            String time = product.get(position).getUpdated();

            if (time != null && time.contains("-")) {
                holder.mProDete.setText(time);
            } else {
                if (time != null && !time.isEmpty()) {
                    Log.i("MyProductAdapter", "time == " + time);
                    // A value without "-" that is not numeric makes parseDouble throw
                    // NumberFormatException, which aborts the bind.
                    double locaTime = Double.parseDouble(time);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    // DateFormat.format accepts a Number and reads it as milliseconds since the
                    // epoch, so the value must be in milliseconds and any fraction is dropped; a
                    // null or empty time leaves the date text as it was.
                    String timeStr = sdf.format(locaTime);
                    holder.mProDete.setText(timeStr);
                }

            }
            // Preview and share taps forward only the view and the bound position.
            holder.mFPreviewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mSaleOntemListener) {
                        mSaleOntemListener.onPreviewClick(v, position);
                    }
                }
            });
            holder.mFSharewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mSaleOntemListener) {
                        mSaleOntemListener.onShareClick(v, position);
                    }
                }
            });
        } else if (vh instanceof FooterViewHolder) {
            FooterViewHolder fvh = (FooterViewHolder) vh;
            // Only the end-of-loading text is set; otherwise the footer keeps the text from its
            // layout.
            if (!canLoadMore)
                fvh.mLoadstate_tv.setText(R.string.loadingEnd);

        }
    }

    @Override
    public int getAdapterItemCount() {
        // E.g. 10 products with canLoadMore false gives 11, the last slot being the footer; with
        // canLoadMore true it gives 10.
        return canLoadMore ? product.size() : product.size() + 1;//+1表示尾部
    }


    @Override
    public int getItemViewType(int position) {
        // Footer detection compares against getItemCount from the base class, not
        // getAdapterItemCount, so it relies on that total ending with this adapter's footer slot.
        if (canLoadMore) {
            return TYPE_ITEM;
        } else if (position + 1 == getItemCount()) {
            // 这是最后的项目
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    public void setOnItemClickListener(final MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Appends and updates the flag; a null list is treated as empty, so only the flag and the
     * refresh take effect. Being synchronized orders it with updata, but not with binding.
     */
    public synchronized void addAll(List<CommodityItemInfo> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) list = new ArrayList<>();
        product.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * @param list         数据重置
     * @param canLoadMore 尾布局状态
     */
    public synchronized void updata(List<CommodityItemInfo> list, boolean canLoadMore) {
        // Replaces the contents: clears the list, adds the new items and redraws every row.
        this.canLoadMore = canLoadMore;
        if (list == null) list = new ArrayList<>();
        product.clear();
        product.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Changes only the footer state; a full refresh is needed because the item count changes with
     * it.
     */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        notifyDataSetChanged();
    }

    /**
     * Looks up every view of a product row once at creation; whole-row taps go to the listener
     * given to the constructor.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mProImg;
        private ImageView mIvPlay ;
        private TextView mProTitleTv;
        private TextView mProPriceTv;
        private TextView mProUnitTv;
        private TextView mProSpeciTv;
        private TextView mProDete;
        private TextView mBrowseNum;
        private RelativeLayout bottomFunctionRl;
        private Button mHomeADBtn;
        private Button mADTopBtn;
        private Button btn_compare;
        private Button btn_edit;
        private Button mFPreviewBtn;
        private Button mFSharewBtn;
        private ImageView icon_list_hs;
        private TextView tv_ad_free;
        private TextView tv_top_free;
        private final MyItemClickListener mListener;

        public ItemViewHolder(View view, MyItemClickListener listener) {
            super(view);
            mProImg = (ImageView) view.findViewById(R.id.pro_iv);
            mIvPlay = (ImageView) view.findViewById(R.id.iv_play);
            icon_list_hs = (ImageView) view.findViewById(R.id.icon_list_hs);
            mProTitleTv = (TextView) view.findViewById(R.id.pro_title_tv);
            mProPriceTv = (TextView) view.findViewById(R.id.pro_price_tv);
            mProUnitTv = (TextView) view.findViewById(R.id.pro_unit_tv);
            mProSpeciTv = (TextView) view.findViewById(R.id.pro_speci_tv);
            mProDete = (TextView) view.findViewById(R.id.duc_date_tv);
            mBrowseNum = (TextView) view.findViewById(R.id.browse_num);
            mFPreviewBtn = (Button) view.findViewById(R.id.f_preview_btn);
            mFSharewBtn = (Button) view.findViewById(R.id.f_share_btn);
            bottomFunctionRl = (RelativeLayout) view.findViewById(R.id.bottom_function);
            mHomeADBtn = (Button) view.findViewById(R.id.home_ad_btn);
            mADTopBtn = (Button) view.findViewById(R.id.ad_top_btn);
            btn_compare = (Button) view.findViewById(R.id.btn_compare);
            btn_edit = (Button) view.findViewById(R.id.btn_edit);
            tv_ad_free = (TextView) view.findViewById(R.id.tv_ad_free);
            tv_top_free = (TextView) view.findViewById(R.id.tv_top_free);
            mListener = listener;
            // The bottom bar's visibility is fixed here from mType and is not updated during
            // binding.
            if (mType == 1) {
                bottomFunctionRl.setVisibility(View.VISIBLE);
            } else {
                bottomFunctionRl.setVisibility(View.GONE);
            }
            view.setOnClickListener(this);
            // Marks the holder as not recyclable, so RecyclerView does not put it in its pool to
            // reuse it for another position.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                // getPosition gives the holder's position at tap time, unlike the button handlers,
                // which use the position captured at bind time.
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Holds only the load-state text view; it is also marked not recyclable.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(final View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }

    //图片圆角加载设置
    private void transformHead(String url, ImageView iv_hand, float radius) {
        // Loads the image base URL plus the path through Glide, rounding all corners by the given
        // radius (5 when called from the bind); the same error icon serves as placeholder during
        // loading and as the image on failure.
        RequestOptions options = new RequestOptions();
        //初始化options
        //图片加载失败显示的图片
        options.error(com.go.chatlib.R.mipmap.icon_error);
        //图片下载过程中显示的图片
        options.placeholder(com.go.chatlib.R.mipmap.icon_error);
        //把请求回来的图片圆角处理
        options.optionalTransform(new GlideRoundedCornersTransform(mContext, radius, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG+url).apply(options).into(iv_hand);
    }

    /**
     * Callbacks for row buttons; type is HOME_AD or TOP_AD, and the status and count arguments
     * carry the ad values or the top values to match that type.
     */
    public interface SaleOnItemListener {
        //编辑页面
        void onEditClick(View v,int position);
        //预览页面
        void onPreviewClick(View v,int position);
        //分享页面
        void onShareClick(View v,int position);
        //首页广告，置顶广告
        void onHomeADClick(View v, int position, int type, int topStatus,int topNumber);

        //获取对比
        void onCompareClick(View v, int position, int type, int topStatus,int topNumber);
    }

    /**
     * Can be set at any time, since each handler reads the field when tapped; while it is null,
     * button taps do nothing.
     */
    public void setSaleListener(SaleOnItemListener listener) {
        this.mSaleOntemListener = listener;
    }

}
