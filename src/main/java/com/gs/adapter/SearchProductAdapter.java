/*
 * Binds a list of CommodityItemInfo records into RecyclerView rows for a product list, plus an
 * optional trailing footer row. Data enters through addAll (append) or updata (replace). Both also
 * set canLoadMore, which decides whether getAdapterItemCount adds one footer slot and whether
 * getItemViewType marks the last position as the footer. onBindViewHolder fills each item row from
 * its record, turning numeric flags into badge visibility and status-button styles. Button taps go
 * to a SaleOnItemListener set through setSaleListener, while a tap on the top area opens
 * ProductDetailsActivity directly.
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
import android.widget.LinearLayout;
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
import com.gs.activity.ProductDetailsActivity;
import com.gs.core.MyItemClickListener;
import com.gs.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchProductAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any other
     * type makes onCreateViewHolder return null.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context mContext;
    /**
     * When false, one footer slot follows the items. It starts false and is changed only by
     * addAll, updata and setCanloadMore.
     */
    private boolean canLoadMore;
    private int mType;
    /**
     * Passed as the type argument of listener callbacks so one handler can tell the home-promotion
     * button (HOME_AD) from the pin button (TOP_AD).
     */
    public static final int HOME_AD = 1;
    public static final int TOP_AD = 2;
    /**
     * Copied into each ItemViewHolder when it is created, so setting it later reaches only holders
     * created afterwards.
     */
    private MyItemClickListener mItemClickListener;

    /**
     * Builds an item holder with a null row listener, so taps on its root view do nothing.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, null);
    }

    /**
     * Callbacks for the row buttons; each gets the tapped view and the position the row was bound
     * at.
     */
    public interface SaleOnItemListener {
        void onHomeADClick(View view, int position, int type, int status, int number);//type区分首页推广点击（HOME_AD）或置顶点击（TOP_AD）
        /**
         * Sent by the compare button with TOP_AD and the record's top status and top count, the
         * same values the pin button sends.
         */
        void onCompareClick(View view, int position, int type, int status, int number);

        void onPreviewClick(View view, int position);

        void onShareClick(View view, int position);

    }

    /**
     * Null until setSaleListener is called; every button handler checks for null, so taps before
     * that are dropped.
     */
    private SaleOnItemListener mSaleOntemListener;

    /**
     * Backing list: the row at position p shows product.get(p), and the footer, when present, sits
     * at index product.size().
     */
    ArrayList<CommodityItemInfo> product;

    /**
     * Starts with an empty list and canLoadMore false, so the first count is 1, which is just the
     * footer.
     */
    public SearchProductAdapter(Context mContext, int mType) {
        this.mContext = mContext;
        this.mType = mType;
        product = new ArrayList<>();
    }


    /**
     * Views are inflated without a parent, so the XML root layout params are not applied. The
     * footer therefore gets MATCH_PARENT width and WRAP_CONTENT height (-1, -2) explicitly.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean misLiao) {
        if (viewType == TYPE_ITEM) {
            View foodsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_myduc, null);
            return new ItemViewHolder(foodsLayout, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View foodsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            foodsLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            return new FooterViewHolder(foodsLayout);
        }
        return null;
    }

    /**
     * Item rows require position < product.size(). Each handler captures the bound position, which
     * stays tied to this holder because holders are made non-recyclable.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean misLiao) {


        if (holder instanceof ItemViewHolder) {
            // The image field may hold several names separated by commas, and only the first is
            // loaded; for example, "a.jpg,b.jpg" loads "a.jpg".
            String imgs = product.get(position).getImage();
            String[] spList = imgs.split("\\,");
            String img = spList[0];//取第一张图片
            // Loaded through transformHead with a corner radius of 5.
            transformHead(img, ((ItemViewHolder) holder).mProImg, 5f);
            ((ItemViewHolder) holder).mProTitleTv.setText(product.get(position).getTitle().replace("-", " "));
            ((ItemViewHolder) holder).mProPriceTv.setText(product.get(position).getBatchPrice() + "");
            // Units that already contain "元/" are shown as given; otherwise the prefix is added,
            // so "斤" becomes " 元/斤".
            if (product.get(position).getBatchUnit().contains("元/")) {
                ((ItemViewHolder) holder).mProUnitTv.setText(product.get(position).getBatchUnit());

            } else {
                ((ItemViewHolder) holder).mProUnitTv.setText(" 元/" + product.get(position).getBatchUnit());

            }

            ((ItemViewHolder) holder).mProSpeciTv.setText("规格：" + product.get(position).getSpecifications());

            // The tag shows only for a positive ad count; zero or negative hides it. The top count
            // below follows the same rule.
            if (product.get(position).getAdNumber() > 0) {
                ((ItemViewHolder) holder).tv_ad_free.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).tv_ad_free.setVisibility(View.GONE);
            }

            if (product.get(position).getTopNumber() > 0) {
                ((ItemViewHolder) holder).tv_top_free.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).tv_top_free.setVisibility(View.GONE);
            }
            // Shown only when the hot-search flag is exactly 1.
            if (product.get(position).getHotSearch() == 1) {
                ((ItemViewHolder) holder).icon_list_hs.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).icon_list_hs.setVisibility(View.GONE);
            }
            // A count of 0 hides the label; otherwise 12, for example, shows "12人看过".
            if (product.get(position).getSeeNum() == 0) {
                ((ItemViewHolder) holder).mBrowseNum.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).mBrowseNum.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).mBrowseNum.setText(product.get(position).getSeeNum() + "人看过");
            }
            ((ItemViewHolder) holder).ll_top.setOnClickListener(new ContentClick(product.get(position)));
            if (product.get(position).getUserIdentityTypeId() != 0) {
                ((ItemViewHolder) holder).mRealName.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).mRealName.setVisibility(View.GONE);
            }

            // Only the values 0 and 1 are handled. Any other value leaves the visibility as
            // inflated, which holds because the holder is never rebound to another record. The
            // billing check below works the same way.
            if (product.get(position).getmBusinessLicenseType() == 0) {
                ((ItemViewHolder) holder).mCompanyTv.setVisibility(View.GONE);

            } else if (product.get(position).getmBusinessLicenseType() == 1) {
                ((ItemViewHolder) holder).mCompanyTv.setVisibility(View.VISIBLE);

            }
            if(product.get(position).getBilling() == 0){
                ((ItemViewHolder) holder).tv_mjd.setVisibility(View.GONE);
            }else if(product.get(position).getBilling() == 1){
                ((ItemViewHolder) holder).tv_mjd.setVisibility(View.VISIBLE);
            }

            // Shown only for a positive deposit.
            if(product.get(position).getDeposit() > 0){
                ((ItemViewHolder) holder).tv_bao.setVisibility(View.VISIBLE);
            }else{
                ((ItemViewHolder) holder).tv_bao.setVisibility(View.GONE);
            }

            Utils.setVipBadge(((ItemViewHolder) holder).tv_vip,product.get(position).getVip());

            // A position name that is empty, or is the literal text "null", counts as missing and
            // hides the label.
            if (StringUtil.isEmpty(product.get(position).getUserPositionTypeName()) ||
                    product.get(position).getUserPositionTypeName().equals("null")) {
                ((ItemViewHolder) holder).tv_position.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).tv_position.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_position.setText(product.get(position).getUserPositionTypeName());
            }

            // Same missing-value test as above, but the present branch only sets the text and
            // keeps the inflated visibility.
            if (StringUtil.isEmpty(product.get(position).getUserIdentityTypeName()) ||
                    product.get(position).getUserIdentityTypeName().equals("null")) {
                ((ItemViewHolder) holder).tv_personal_type.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).tv_personal_type.setText(product.get(position).getUserIdentityTypeName());
            }

            // Ad status 0, 1 and 2 each pick a label, background and text color; any other status
            // leaves the button as inflated.
            if (product.get(position).getAdStatus() == 0) {
                ((ItemViewHolder) holder).mHomeADBtn.setText("首页推广");
                ((ItemViewHolder) holder).mHomeADBtn.setBackgroundResource(R.drawable.b_ff1e00_15_full);
                ((ItemViewHolder) holder).mHomeADBtn.setTextColor(mContext.getResources().getColor(R.color.color_FF534C));
            } else if (product.get(position).getAdStatus() == 1) {
                ((ItemViewHolder) holder).mHomeADBtn.setText("广告中");
                ((ItemViewHolder) holder).mHomeADBtn.setBackgroundResource(R.drawable.b_e7f6d3_15_full);
                ((ItemViewHolder) holder).mHomeADBtn.setTextColor(mContext.getResources().getColor(R.color.color_5ED81C));
            } else if (product.get(position).getAdStatus() == 2) {
                ((ItemViewHolder) holder).mHomeADBtn.setText("待广告");
                ((ItemViewHolder) holder).mHomeADBtn.setBackgroundResource(R.drawable.b_f6a41d_15_full);
                ((ItemViewHolder) holder).mHomeADBtn.setTextColor(mContext.getResources().getColor(R.color.color_F6A41D));

            }

            ((ItemViewHolder) holder).mHomeADBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status and count are read from the list at tap time, so the values sent are
                    // the record's current ones, not those seen at bind time.
                    if (mSaleOntemListener != null)
                        mSaleOntemListener.onHomeADClick(view, position, HOME_AD, product.get(position).getAdStatus(), product.get(position).getAdNumber());

                }
            });


            Log.i("MyProducAdapter", "product.get(position).getTopStatus()  == " + product.get(position).getTopStatus());
            // Same three-state mapping as the ad button, driven by top status.
            if (product.get(position).getTopStatus() == 0) {
                ((ItemViewHolder) holder).mADTopBtn.setText("分类置顶");
                ((ItemViewHolder) holder).mADTopBtn.setBackgroundResource(R.drawable.b_ff1e00_15_full);
                ((ItemViewHolder) holder).mADTopBtn.setTextColor(mContext.getResources().getColor(R.color.color_FF534C));
            } else if (product.get(position).getTopStatus() == 1) {
                ((ItemViewHolder) holder).mADTopBtn.setText("置顶中");
                ((ItemViewHolder) holder).mADTopBtn.setBackgroundResource(R.drawable.b_e7f6d3_15_full);
                ((ItemViewHolder) holder).mADTopBtn.setTextColor(mContext.getResources().getColor(R.color.color_5ED81C));
            } else if (product.get(position).getTopStatus() == 2) {
                ((ItemViewHolder) holder).mADTopBtn.setText("待置顶");
                ((ItemViewHolder) holder).mADTopBtn.setBackgroundResource(R.drawable.b_f6a41d_15_full);
                ((ItemViewHolder) holder).mADTopBtn.setTextColor(mContext.getResources().getColor(R.color.color_F6A41D));
            }


            ((ItemViewHolder) holder).mADTopBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends TOP_AD with the top status and top count so the handler can tell this
                    // button apart from the home-promotion one.
                    if (mSaleOntemListener != null)
                        mSaleOntemListener.onHomeADClick(view, position, TOP_AD, product.get(position).getTopStatus(), product.get(position).getTopNumber());
                }
            });

            ((ItemViewHolder) holder).btn_compare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mSaleOntemListener != null)
                        mSaleOntemListener.onCompareClick(view, position, TOP_AD, product.get(position).getTopStatus(), product.get(position).getTopNumber());
                }
            });
            //更新时间
            Pattern p = Pattern.compile("[^0-9]");
            // Keeps only the digits of getMinDifference and parses them as one number; "5小时" gives
            // 5, and "1天3小时" gives 13. At least one digit must remain, or parseInt throws
            // NumberFormatException.
            Matcher m = p.matcher(product.get(position).getMinDifference());
            String minData = m.replaceAll("").trim();
            int data = Integer.parseInt(minData);
            // Thresholds: 0 reads "刚刚更新", 1–23 read as hours, 24 and above as days, and more than
            // 30 days as 30-day months.
            if (data == 0) {
                ((ItemViewHolder) holder).mProDete.setText("刚刚更新");
            } else if (data < 24) {
                ((ItemViewHolder) holder).mProDete.setText(data + "小时前更新");
            } else {
                // For example, 50 gives 2 days and 800 gives 33 days, which becomes 1 month. 720
                // gives exactly 30 days and stays "30天前更新", since months need more than 30.
                int day = (int) Math.floor(data / 24);
                if (day > 30) {
                    int month = day / 30;
                    ((ItemViewHolder) holder).mProDete.setText(month + "月前更新");
                } else
                    ((ItemViewHolder) holder).mProDete.setText(day + "天前更新");
            }


            // A video counts only when it is non-null, non-empty and not the text "null" in any
            // letter case.
            String video = product.get(position).getVideo();
            if (video != null && !video.isEmpty() && !video.equalsIgnoreCase("null")) {
                ((ItemViewHolder) holder).iv_play.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).iv_play.setVisibility(View.GONE);
            }

            ((ItemViewHolder) holder).mFPreviewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The preview and share buttons report only the position; the handler looks up
                    // the record itself.
                    if (mSaleOntemListener != null) {
                        mSaleOntemListener.onPreviewClick(view, position);

                    }
                }
            });


            ((ItemViewHolder) holder).mFSharewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mSaleOntemListener != null) {
                        mSaleOntemListener.onShareClick(view, position);

                    }
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            // The footer is bound only when it exists, which is when canLoadMore is false; it then
            // shows the loading-end text.
            if (!canLoadMore) {
                ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }


    }

    /**
     * Opens the detail screen for the record captured at bind time, passing its id as a string
     * extra under "ProductID".
     */
    private class ContentClick implements View.OnClickListener {
        CommodityItemInfo friendCircleBean;

        public ContentClick() {
        }

        public ContentClick(CommodityItemInfo friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            Intent intent_product = new Intent(mContext, ProductDetailsActivity.class);
            intent_product.putExtra("ProductID", friendCircleBean.getId() + "");
            mContext.startActivity(intent_product);
        }
    }


    /**
     * With 10 products, this returns 10 while more can load, or 11 with the footer.
     */
    @Override
    public int getAdapterItemCount() {
        if (canLoadMore) {
            return product.size();
        } else {
            return product.size() + 1;
        }
    }

    /**
     * While more can load, every position is an item. Otherwise only the position whose successor
     * equals getItemCount() is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        } else {
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Appends to the current list, treating null as empty. The flag is set before the refresh so
     * the redrawn count already includes or drops the footer.
     */
    public synchronized void addAll(List<CommodityItemInfo> products, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (products == null) {
            products = new ArrayList<>();
        }
        product.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, with the same null and flag handling as addAll.
     */
    public synchronized void updata(List<CommodityItemInfo> products, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (products == null) {
            products = new ArrayList<>();
        }
        product.clear();
        product.addAll(products);
        notifyDataSetChanged();
    }


    /**
     * Only adds or removes the footer slot, then redraws every row.
     */
    public void setCanloadMore(boolean canloadMore) {
        this.canLoadMore = canloadMore;
        notifyDataSetChanged();
    }

    /**
     * Looks up all child views once per inflated row. The root view forwards taps to the row
     * listener.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mProImg, icon_list_hs, iv_play;
        private TextView mProTitleTv, mProPriceTv, mProUnitTv, mProSpeciTv, mProDete, mBrowseNum, tv_top_free, tv_ad_free, tv_vip, mRealName, mCompanyTv, tv_mjd, tv_bao;
        private TextView tv_personal_type, tv_position;
        private Button mFPreviewBtn, mFSharewBtn, mADTopBtn, mHomeADBtn, btn_compare;
        private RelativeLayout bottomFunctionRl;
        private LinearLayout ll_top;
        private final MyItemClickListener mListener;

        public ItemViewHolder(View view, MyItemClickListener listener) {
            super(view);
            mProImg = (ImageView) view.findViewById(R.id.pro_iv);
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
            tv_ad_free = (TextView) view.findViewById(R.id.tv_ad_free);
            tv_top_free = (TextView) view.findViewById(R.id.tv_top_free);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);

            mRealName = (TextView) view.findViewById(R.id.real_name);
            mCompanyTv = (TextView) view.findViewById(R.id.company_tv);
            tv_vip = (TextView) view.findViewById(R.id.tv_vip);
            tv_mjd = (TextView) view.findViewById(R.id.tv_mjd);
            tv_bao = (TextView) view.findViewById(R.id.tv_bao);
            tv_personal_type = (TextView) view.findViewById(R.id.tv_personal_type);
            tv_position = (TextView) view.findViewById(R.id.tv_position);

            ll_top = (LinearLayout) view.findViewById(R.id.ll_top);

            mListener = listener;
            view.setOnClickListener(this);
            // Stops RecyclerView from reusing this holder for another position. Views left
            // untouched by a bind therefore keep their inflated state, and the captured positions
            // stay correct.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the holder's position to the row listener; nothing happens when the
                // holder was built with a null listener.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Holds only the load-state label; it is made non-recyclable like the item holder.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }

    /**
     * Builds the URL as BASE_URL_IMG plus the file name. icon_error serves as both placeholder and
     * error image, and all four corners are rounded with the given radius.
     */
    private void transformHead(String img, ImageView imgView, float round) {
        RequestOptions options = new RequestOptions();
        options.error(com.go.chatlib.R.mipmap.icon_error);
        options.placeholder(com.go.chatlib.R.mipmap.icon_error);
        options.optionalTransform(new GlideRoundedCornersTransform(mContext, round, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext)
                .load(Constant.URLs.BASE_URL_IMG + img)
                .apply(options)
                .into(imgView);
    }

    /**
     * Replaces any earlier listener; pass null to drop button taps.
     */
    public void setSaleListener(SaleOnItemListener listener) {
        this.mSaleOntemListener = listener;
    }

}
