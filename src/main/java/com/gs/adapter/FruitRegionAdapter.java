/*
 * Shows commodity listings in a RecyclerView built on BaseRecyclerAdapter, with one
 * item_buy_details row per CommodityItemInfo held in the product list. Callers fill that list
 * through addAll or updata, and each call triggers a full refresh. onBindViewHolder then turns one
 * entry into image, title, price, unit, spec, age and badge views. The click listener is read when
 * holders are created and the clearance and top flags are read at bind time, so set them before
 * data arrives for them to affect the first rows.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FruitRegionAdapter extends BaseRecyclerAdapter<FruitRegionAdapter.FruitItemViewHolder> {
    /**
     * Backing list for every position. It is created empty in the constructor and never
     * reassigned, so all adapter methods read and write this one instance.
     */
    private ArrayList<CommodityItemInfo> product;
    private Context mContext;
    /**
     * Fixed at construction; together with each item's top flag it decides whether the top icon
     * shows.
     */
    private boolean isShowTop;
    /**
     * Defaults to false, so the clearance tag stays hidden unless setFromClearance(true) is called
     * before binding.
     */
    private boolean isFromClearance = false;

    public void setFromClearance(boolean fromClearance) {
        isFromClearance = fromClearance;
    }

    public FruitRegionAdapter(Context mContext, boolean isShowTop) {
        this.isShowTop = isShowTop;
        product = new ArrayList<>();
        this.mContext = mContext;
    }

    @Override
    public int getAdapterItemCount() {
        return product.size();
    }

    @Override
    public FruitItemViewHolder getViewHolder(View view) {
        // Holders built here get a null listener, so their rows ignore clicks; only
        // onCreateViewHolder wires in mItemClickListener.
        return new FruitItemViewHolder(view,null);
    }

    /**
     * A null list counts as empty, so the call still refreshes. New items are appended after the
     * current ones, and the whole list is redrawn rather than just the inserted range.
     */
    public synchronized void addAll(List<CommodityItemInfo> list) {
        if (list == null)
            list = new ArrayList<CommodityItemInfo>();
        product.addAll(list);
        notifyDataSetChanged();
    }
    public synchronized void updata(List<CommodityItemInfo> list) {
        if (list == null)
            list = new ArrayList<CommodityItemInfo>();
        // Replaces the whole content: clearDate passes product to the base class clear, then the
        // list is cleared directly and refilled from list.
        clearDate();
        product.clear();
        product.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each holder captures this when onCreateViewHolder builds it, so changing it later does not
     * affect holders that already exist.
     */
    private MyItemClickListener mItemClickListener;

    @Override
    public FruitItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        View view;

        // Because the parent is null, the root layout params from the XML are not applied to the
        // row.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_buy_details,null);
        return new FruitItemViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(FruitItemViewHolder fruitItemViewHolder, int i, boolean is2) {
        // Only the first entry of the comma-separated image field is shown; for "a.jpg,b.jpg" it
        // loads BASE_URL_IMG + "a.jpg" with a corner radius of 5.
        transformHead(product.get(i).getImage().split(",")[0], fruitItemViewHolder.mBuyImg, 5);

        fruitItemViewHolder.mTitleTv.setText(product.get(i).getTitle().replace("-", " "));
        fruitItemViewHolder.mPrice.setText("" + product.get(i).getBatchPrice());
        // Avoids doubling the prefix: a unit of "元/kg" is shown as is, while "kg" becomes "元/kg".
        if (product.get(i).getBatchUnit().contains("元/")) {
            fruitItemViewHolder.mUnitTv.setText(product.get(i).getBatchUnit());
        } else {
            fruitItemViewHolder.mUnitTv.setText("元/" + product.get(i).getBatchUnit());
        }

        fruitItemViewHolder.mSpeci.setText("规格："+product.get(i).getSpecifications());
        // The top icon needs both the item's top value of 1 and the adapter-level isShowTop flag.
        if (product.get(i).getTop() == 1 && isShowTop) {
            fruitItemViewHolder.mTopImg.setVisibility(View.VISIBLE);
        } else {
            fruitItemViewHolder.mTopImg.setVisibility(View.GONE);
        }
        if (product.get(i).getHotSearch() == 1) {
            fruitItemViewHolder.icon_list_hs.setVisibility(View.VISIBLE);
        } else {
            fruitItemViewHolder.icon_list_hs.setVisibility(View.GONE);
        }

        // Values of 10000 or more are shown in units of ten thousand with two decimals, so 25000
        // gives "成交2.50万元". Whichever branch runs, the view is hidden right after.
        double mToastSalesNum = product.get(i).getmToastSalesNum();
        if (mToastSalesNum <= 0) {
            fruitItemViewHolder.mTotalSalesNum.setVisibility(View.GONE);
        } else if (mToastSalesNum >= 10000) {
            fruitItemViewHolder.mTotalSalesNum.setText("成交" + String.format("%.2f", mToastSalesNum / 10000) + "万元");
        } else {
            fruitItemViewHolder.mTotalSalesNum.setText("成交" + product.get(i).getmToastSalesNum() + "元");
        }
        //屏蔽
        fruitItemViewHolder.mTotalSalesNum.setVisibility(View.GONE);



        // The age value is reduced to its digits and read as a whole number of hours.
        String timeAgo = product.get(i).getMinDifference();
        Matcher matcher = Pattern.compile("[^0-9]").matcher(timeAgo);
        // If the string holds no digits at all, the result is empty and parseInt throws
        // NumberFormatException.
        int hour = Integer.parseInt(matcher.replaceAll("").trim());


        // Hours are bucketed: 0 gives "just updated", 1 to 23 gives hours, and anything larger
        // gives days or months.
        if (hour == 0) {
            fruitItemViewHolder.mTimeAgo.setText("刚刚更新");
        } else if (hour < 24){
            fruitItemViewHolder.mTimeAgo.setText(hour + "小时前更新");
        }else{
            // hour / 24 is already integer division, so floor has no further effect; 50 hours
            // gives 2 days.
            int i1 = (int) Math.floor(hour / 24);
            // Months are whole 30-day blocks, used only above 30 days; 800 hours gives 33 days,
            // which becomes 1 month.
            if (i1 > 30) {
                int i2 = i1 / 30;
                fruitItemViewHolder.mTimeAgo.setText(i2 + "月前更新");
            } else {
                fruitItemViewHolder.mTimeAgo.setText(i1 + "天前更新");
            }
        }

        if (product.get(i).getUserIdentityTypeId() == 0l) {
            fruitItemViewHolder.mRealName.setVisibility(View.GONE);
        }else{
            fruitItemViewHolder.mRealName.setVisibility(View.GONE);
        }
        // Type 0 hides the company label and 1 shows it. Any other value leaves its visibility as
        // it was.
        if (product.get(i).getmBusinessLicenseType() == 0) {
            fruitItemViewHolder.mCompanyTv.setVisibility(View.GONE);
        } else if(product.get(i).getmBusinessLicenseType() == 1){
            fruitItemViewHolder.mCompanyTv.setVisibility(View.VISIBLE);
        }
        Utils.setVipBadge(fruitItemViewHolder.tv_vip, product.get(i).getVip());
        // Billing 0 hides the tv_mjd label and 1 shows it. Other values leave it unchanged.
        if (product.get(i).getBilling() == 0) {
            fruitItemViewHolder.tv_mjd.setVisibility(View.GONE);
        } else if (product.get(i).getBilling() == 1) {
            fruitItemViewHolder.tv_mjd.setVisibility(View.VISIBLE);

        }
        if (product.get(i).getDeposit() > 0) {
            fruitItemViewHolder.tv_bao.setVisibility(View.VISIBLE);
        } else {
            fruitItemViewHolder.tv_bao.setVisibility(View.GONE);
        }
        // The literal text "null" is treated the same as a missing position name.
        if (!StringUtil.isEmpty(product.get(i).getUserPositionTypeName()) && !product.get(i).getUserPositionTypeName().equals("null")) {
            fruitItemViewHolder.tv_position.setVisibility(View.VISIBLE);
            fruitItemViewHolder.tv_position.setText(product.get(i).getUserPositionTypeName());
        } else {
            fruitItemViewHolder.tv_position.setVisibility(View.GONE);
        }

        // This branch sets the text but does not change visibility. Only the empty or "null" case
        // touches visibility, and it hides the view.
        if (!StringUtil.isEmpty(product.get(i).getUserIdentityTypeName()) && !product.get(i).getUserIdentityTypeName().equals("null")) {
            fruitItemViewHolder.tv_personal_type.setText(product.get(i).getUserIdentityTypeName());

        } else {
            fruitItemViewHolder.tv_personal_type.setVisibility(View.GONE);
        }

        //视频
        String mVideoUrl = product.get(i).getVideo();
        // The play icon appears only when the video field is non-null, non-empty and not the text
        // "null" in any letter case.
        if (mVideoUrl == null || mVideoUrl.isEmpty() || mVideoUrl.equalsIgnoreCase("null")) {
            fruitItemViewHolder.iv_play.setVisibility(View.GONE);
        } else {
            fruitItemViewHolder.iv_play.setVisibility(View.VISIBLE);
        }

        // The clearance tag needs both the item type "2" and setFromClearance(true).
        if ("2".equals(product.get(i).getType()) && isFromClearance) {
            fruitItemViewHolder.tv_clean_tag.setVisibility(View.VISIBLE);
        } else {
            fruitItemViewHolder.tv_clean_tag.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the row's views, looked up once per holder, and forwards row clicks to the listener
     * given at construction.
     */
    public class FruitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mBuyImg;
        private TextView mTitleTv,mUnitTv,mPrice,mDistance,mCompanyTv,tv_vip,mTimeAgo;
        private TextView tv_mjd;
        private TextView tv_bao;
        private TextView tv_personal_type;
        private TextView tv_position;
        private ImageView mTopImg;
        private ImageView icon_list_hs;
        private TextView mRealName;
        private ImageView iv_play;
        private TextView mTotalSalesNum;
        private TextView mSpeci;
        private TextView tv_clean_tag;


        private final MyItemClickListener mListener;

        public FruitItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);

            mBuyImg = (ImageView)itemView.findViewById(R.id.item_buy_img);
            mTitleTv = (TextView)itemView.findViewById(R.id.item_buy_title);
            mTimeAgo = (TextView)itemView.findViewById(R.id.item_buy_timeago);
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
            mTopImg = (ImageView) itemView.findViewById(R.id.top_icon);
            //热搜
            icon_list_hs = (ImageView) itemView.findViewById(R.id.icon_list_hs);
            //视频
            iv_play = (ImageView)itemView.findViewById(R.id.iv_play);

            /*清仓标签*/
            tv_clean_tag = (TextView) itemView.findViewById(R.id.tv_clean_tag);

            mListener = listener;
            itemView.setOnClickListener(this);

            // With this set, RecyclerView keeps the holder out of its recycled pool, so a holder
            // is not reused for another position.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            // The listener is null for holders made by getViewHolder, so those clicks do nothing.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Delegates to the base class insert with the backing list.
     */
    public void insertDate(CommodityItemInfo bean, int position) {
        insert(product, bean, position);
    }

    public void removeDate(int position) {
        remove(product, position);
    }

    public void clearDate(){
        clear(product);
    }

    /**
     * The same error icon serves as both the placeholder and the failure image. url is relative
     * and is appended to BASE_URL_IMG.
     */
    private void transformHead(String url, ImageView imageView, float radius) {
        RequestOptions options = new RequestOptions();
        options.error(com.go.chatlib.R.mipmap.icon_error);
        options.placeholder(com.go.chatlib.R.mipmap.icon_error);
        options.optionalTransform(new GlideRoundedCornersTransform(mContext, radius, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + url).apply(options).into(imageView);
    }
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

}
