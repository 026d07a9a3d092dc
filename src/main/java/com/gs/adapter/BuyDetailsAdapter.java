/*
 * Renders commodity listings through the BaseRecyclerAdapter base class, with one item type for
 * every row. Each bind loads the first of the comma-separated images with rounded corners and
 * formats the batch price and unit. It also turns the listing's age text into a relative update
 * label and sets badge visibility from numeric and text fields of CommodityItemInfo. The list is
 * owned by the adapter: updata replaces it, addAll appends to it, and both redraw the whole list.
 * setFromClearance decides whether type "2" items show the clearance tag, so it should be set
 * before data is bound.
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
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.nc.R;
import com.renvalor.utils.GlideRoundedCornersTransform;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.core.MyItemClickListener;
import com.gs.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BuyDetailsAdapter extends BaseRecyclerAdapter<BuyDetailsAdapter.ItemViewHolder> {

    private Context mContext;
    private static final int TYPE_ITEM = 0;
    private ArrayList<CommodityItemInfo> product = new ArrayList<>();
    private MyItemClickListener mItemClickListener;

    private boolean isFromClearance = false;

    public BuyDetailsAdapter(Context context) {
        mContext = context;
    }

    public void setFromClearance(boolean fromClearance) {
        isFromClearance = fromClearance;
    }

    /**
     * Builds holders for views the base class supplies itself; these holders get no click
     * listener.
     */
    @Override
    public ItemViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_details, null);

        ItemViewHolder viewHolder = new ItemViewHolder(itemView, mItemClickListener);

        return viewHolder;

    }


    @Override
    public void onBindViewHolder(ItemViewHolder mHolder, int i, boolean isItem) {

        // Only element 0 of the comma-separated list is shown; a string with no comma yields
        // itself. getImage must not be null.
        String[] imgs_head = product.get(i).getImage().split(",");//图片数组

        // Radius 5 is handed to GlideRoundedCornersTransform for all four corners.
        transformHead(imgs_head[0], mHolder.mBuyImg, 5);

        // Hyphens become spaces, so "A-B" shows as "A B".
        mHolder.mTitleTv.setText(product.get(i).getTitle().replace("-"," "));

        // Two decimals in the default locale, e.g. 12.5 shows as 12.50.
        String unitPrice = String.format("%.2f", product.get(i).getBatchPrice());

        mHolder.mPrice.setText(unitPrice + "");

        // Avoids a doubled prefix: unit 斤 becomes 元/斤, while 元/斤 is shown unchanged.
        if (product.get(i).getBatchUnit().contains("元/")) {
            mHolder.mUnitTv.setText(product.get(i).getBatchUnit());
        } else {
            mHolder.mUnitTv.setText("元/" + product.get(i).getBatchUnit());
        }

        mHolder.mSpeci.setText("规格：" + product.get(i).getSpecifications());
// 成交金额
        double toastSalesNum = product.get(i).getmToastSalesNum();
        if (toastSalesNum <= 0) {
            mHolder.mTotalSalesNum.setVisibility(View.GONE);
        } else{
            // Amounts from 10000 up are shown in units of 万: 25000 gives 成交2.50万元.
            if(toastSalesNum >= 10000) {
                mHolder.mTotalSalesNum.setText("成交" + String.format("%.2f", toastSalesNum /10000) + "万元");
            } else {
                mHolder.mTotalSalesNum.setText("成交" + product.get(i).getmToastSalesNum() + "元");
            }
        }
        mHolder.mTotalSalesNum.setVisibility(View.GONE);

        // Strips every non-digit, then parses, e.g. "36h" gives 36; text with no digits leaves an
        // empty string, and parseInt then throws NumberFormatException, as it does for a digit run
        // too large for int.
        int minHour = Integer.parseInt(Pattern.compile("[^0-9]").matcher(product.get(i).getMinDifference()).replaceAll("").trim());
        if (minHour == 0) {
            mHolder.mTimeAgo.setText("刚刚更新");
        } else if (minHour < 24) {
            mHolder.mTimeAgo.setText(minHour + "小时前更新");
        } else {
            // minHour / 24 is integer division: 50 hours gives 2 days. Only above 30 days does it
            // switch to 30-day months: 95 days gives 95 / 30 = 3 months, while exactly 30 days
            // still shows 30天前更新.
            int day = (int) Math.floor(minHour / 24);
            if (day > 30) {
                day = day / 30;
                mHolder.mTimeAgo.setText(day + "月前更新");
            } else {
                mHolder.mTimeAgo.setText(day + "天前更新");
            }
        }

        if (product.get(i).getUserIdentityTypeId() == 0) {
            mHolder.mRealName.setVisibility(View.GONE);
        } else {
            mHolder.mRealName.setVisibility(View.GONE);
        }

        // Only values 0 and 1 are handled; any other value leaves the view as the layout inflated
        // it, since holders are not recycled.
        if (product.get(i).getmBusinessLicenseType() == 0) {
            mHolder.mCompanyTv.setVisibility(View.GONE);
        } else if (product.get(i).getmBusinessLicenseType() == 1) {
            mHolder.mCompanyTv.setVisibility(View.VISIBLE);
        }
        // Same rule for billing: only 0 and 1 change visibility.
        if (product.get(i).getBilling() == 0) {
            mHolder.tv_mjd.setVisibility(View.GONE);
        } else if (product.get(i).getBilling() == 1) {
            mHolder.tv_mjd.setVisibility(View.VISIBLE);
        }
        // Any positive deposit shows the badge; zero or negative hides it.
        if (product.get(i).getDeposit() > 0) {
            mHolder.tv_bao.setVisibility(View.VISIBLE);
        } else {
            mHolder.tv_bao.setVisibility(View.GONE);
        }

        // Visibility and text of the VIP badge are left to Utils.setVipBadge.
        Utils.setVipBadge(mHolder.tv_vip, product.get(i).getVip());

        if (product.get(i).getHotSearch() == 1) {  // 热搜
            mHolder.icon_list_hs.setVisibility(View.VISIBLE);
        } else {
            mHolder.icon_list_hs.setVisibility(View.GONE);
        }

        // The literal text "null" counts as absent, along with null or empty.
        if (StringUtil.isEmpty(product.get(i).getUserPositionTypeName()) || product.get(i).getUserPositionTypeName().equals("null")) {
            mHolder.tv_position.setVisibility(View.GONE);
        } else {
            mHolder.tv_position.setVisibility(View.VISIBLE);
            mHolder.tv_position.setText(product.get(i).getUserPositionTypeName());
        }

        // This view is only ever hidden here, never made visible, so when a name exists it shows
        // only if the layout leaves it visible.
        if (StringUtil.isEmpty(product.get(i).getUserIdentityTypeName()) || product.get(i).getUserIdentityTypeName().equals("null")) {
            mHolder.tv_personal_type.setVisibility(View.GONE);
        } else {
            mHolder.tv_personal_type.setText(product.get(i).getUserIdentityTypeName());
        }

        // A null, empty or literal "null" video hides the play icon.
        if (product.get(i).getVideo() == null || product.get(i).getVideo().isEmpty() || product.get(i).getVideo().equalsIgnoreCase("null")) {
            mHolder.iv_play.setVisibility(View.GONE);
        } else {
            mHolder.iv_play.setVisibility(View.VISIBLE);
        }

        // "2".equals(...) also copes with a null type; the tag needs both type "2" and the
        // clearance flag.
        if ("2".equals(product.get(i).getType()) && isFromClearance) {//真实清仓
            mHolder.tv_clean_tag.setVisibility(View.VISIBLE);
        } else {
            mHolder.tv_clean_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return TYPE_ITEM;
    }


    @Override
    public int getAdapterItemCount() {
        return product.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTitleTv;
        private ImageView mBuyImg;
        private ImageView mTopIcon;
        private TextView mUnitTv;
        private TextView mPrice;
        private TextView mSpeci;
        private TextView mRealName;
        private TextView mCompanyTv;
        private TextView tv_vip;
        private TextView tv_mjd;
        private TextView tv_bao;
        private TextView tv_personal_type;
        private TextView tv_position;
        private TextView mDistance;
        private TextView mTotalSalesNum;
        private TextView mTimeAgo;
        private ImageView icon_list_hs;
        private ImageView iv_play;
        private TextView tv_clean_tag;
        private final MyItemClickListener mListener;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            mBuyImg = (ImageView) itemView.findViewById(R.id.item_buy_img);
            mTitleTv = (TextView) itemView.findViewById(R.id.item_buy_title);
            mTimeAgo = (TextView) itemView.findViewById(R.id.item_buy_timeago);
            mUnitTv = (TextView) itemView.findViewById(R.id.item_by_unit_tv);
            mPrice = (TextView) itemView.findViewById(R.id.item_but_price);
            mSpeci = (TextView) itemView.findViewById(R.id.pro_speci_tv);
            mRealName = (TextView) itemView.findViewById(R.id.real_name);
            mCompanyTv = (TextView) itemView.findViewById(R.id.company_tv);
            tv_vip = (TextView) itemView.findViewById(R.id.tv_vip);
            tv_mjd = (TextView) itemView.findViewById(R.id.tv_mjd);
            tv_bao = (TextView) itemView.findViewById(R.id.tv_bao);
            tv_personal_type = (TextView) itemView.findViewById(R.id.tv_personal_type);
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            mDistance = (TextView) itemView.findViewById(R.id.distance);
            mTotalSalesNum = (TextView) itemView.findViewById(R.id.total_sales_num);
            mTopIcon = (ImageView) itemView.findViewById(R.id.top_icon);
            icon_list_hs = (ImageView) itemView.findViewById(R.id.icon_list_hs);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            tv_clean_tag = (TextView) itemView.findViewById(R.id.tv_clean_tag);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            // Not recycled, so no badge visibility carries over from another listing.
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
     * Appends to the current list rather than replacing it; null appends nothing but still
     * redraws.
     */
    public synchronized void addAll(List<CommodityItemInfo> new_data) {

        List<CommodityItemInfo> temp = null;// 数据源
        if (new_data == null) {
            temp = new ArrayList<>();
        } else {
            temp = new_data;
        }
        product.addAll(temp);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list contents; null empties it.
     */
    public synchronized void updata(List<CommodityItemInfo> new_data) {

        List<CommodityItemInfo> temp = null;// 数据源
        if (new_data == null) {
            temp = new ArrayList<>();
        } else {
            temp = new_data;
        }

        product.clear();
        product.addAll(temp);
        notifyDataSetChanged();
    }

    public void setCanloadMore(boolean enabled) {
        notifyDataSetChanged();
    }

    /**
     * The error and placeholder both use the chat library's icon_error, and optionalTransform
     * applies the rounding only to resource types Glide can transform, instead of failing.
     */
    private void transformHead(final String url, ImageView imageIv, float radius) {
        RequestOptions options = new RequestOptions();
        options.error(com.go.chatlib.R.mipmap.icon_error);
        options.placeholder(com.go.chatlib.R.mipmap.icon_error);
        options.optionalTransform(new GlideRoundedCornersTransform(mContext, radius, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + url).apply(options).into(imageIv);
    }
}
