/*
 * Shows a list of orders in a RecyclerView, one row per OrderCode, plus an end-of-list footer row
 * whenever more data cannot be loaded. Data enters through updata (replace) or addAll (append),
 * and both also set the load-more flag that decides whether the footer exists. At bind time,
 * billType and the order's status code pick the label, its colour, the visible buttons and their
 * actions: opening another activity with order fields as extras, or a cancel or delete flow.
 * Cancel and delete each go through a dialog, a server call, then a refresh instead of a local
 * list edit.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.OrderCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.DeliverActivity;
import com.gs.activity.EvaluateActivity;
import com.gs.activity.HandleRefundActivity;
import com.gs.activity.IncidentalActivity;
import com.gs.activity.OrderScheduleActivity;
import com.gs.activity.RefundActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.ReasonDialog;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {


    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any other
     * value makes onCreateViewHolder return null.
     */
    final private static int TYPE_ITEM = 0;
    final private static int TYPE_FOOTER = 1;
    /**
     * Backing list: adapter position i maps to mOrders.get(i), and the footer, when present, sits
     * one past the last order.
     */
    private ArrayList<OrderCode> mOrders = new ArrayList<>();
    /**
     * Starts false, so before any data arrives the count is 0 + 1 and the only row is the footer.
     * When true there is no footer row at all.
     */
    private boolean canLoadMore;
    /**
     * Handed to each ItemViewHolder when it is created, so setOnItemClickListener only reaches
     * holders made after the call.
     */
    private MyItemClickListener mItemClickListener;
    /**
     * Each BillAdapter instance keeps the type passed to its own constructor. All branches in
     * onBindViewHolder and every delete and cancel call read this value.
     */
    private int billType;
    private Context mContext;
    /**
     * A single reason dialog shared by every row; each cancel click re-targets its listener to
     * that row's order id.
     */
    ReasonDialog mReasonDialog;
    /**
     * A single loading spinner shared by the cancel and delete server calls.
     */
    LoadingProgress mLoading;
    /**
     * Used only to start a refresh after a successful cancel or delete.
     */
    private XRefreshView xRefreshView;

    /**
     * Both dialogs are built once, here, with the given context; the type stays fixed for the
     * adapter's life.
     */
    public BillAdapter(Context context, XRefreshView xRefreshView, int type) {
        mContext = context;
        this.xRefreshView = xRefreshView;
        billType = type;
        mReasonDialog = new ReasonDialog(mContext);
        mLoading = new LoadingProgress(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType, boolean normal) {

        if (viewType == TYPE_ITEM) {
            // Inflating with a null parent means the XML root's layout width and height are not
            // applied to the row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, null);
            ItemViewHolder holder = new ItemViewHolder(view, mItemClickListener);
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            // For the same reason the footer gets explicit full-width, wrap-height params.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(v);
        }
        return null;
    }


    final class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView.findViewById(R.id.loadstate_tv);
            // The footer holder is kept out of RecyclerView's recycled pool.
            setIsRecyclable(false);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean normal) {
        // Every listener set below captures this position and calls mOrders.get(position) only
        // when clicked, so a click acts on whatever order sits at that index at click time.
        if (holder instanceof ItemViewHolder) {
            String url = mOrders.get(position).getShowImages();
            UILUtils.displayImage(url, ((ItemViewHolder) holder).mHeadIc, 5);
            ((ItemViewHolder) holder).mProductNo.setText("订单号：" + mOrders.get(position).getmOrderNum());
            ((ItemViewHolder) holder).mBillTitle.setText(mOrders.get(position).getTitle());
            ((ItemViewHolder) holder).mBillBusinessAddress.setText(mOrders.get(position).getBusinessAddress());
            ((ItemViewHolder) holder).mBillProSpeci.setText(mOrders.get(position).getSpecifications());
            ((ItemViewHolder) holder).mBillPrice.setText(mOrders.get(position).getPrice() + "元/"
                    + mOrders.get(position).getPriceUnit());
            ((ItemViewHolder) holder).mProNum.setText(mOrders.get(position).getPriceNum()
                    + mOrders.get(position).getPriceUnit());
            ((ItemViewHolder) holder).mProductAmount.setText("合计:"
                    + mOrders.get(position).getProductAmount());
            // Only values longer than 10 characters are cut to their first 10 and shown; a
            // 19-character value keeps characters 0 to 9. A value of 10 characters or fewer sets
            // nothing, so the view keeps the text it already had.
            if (mOrders.get(position).getCreateTime().length() > 10) {
                String temp = mOrders.get(position).getCreateTime().substring(0, 10);
                ((ItemViewHolder) holder).mCreateTime.setText("创建日期：" + temp);
            }


            // billType 0 shows the business name and the action set below; billType 1 shows the
            // buyer name and a different set; any other type fills only the shared fields above.
            if (billType == 0) {
                ((ItemViewHolder) holder).mBillBusinessName.setText(mOrders.get(position).getBusinessName());
                // A status with no case leaves the label and both buttons as they were before this
                // bind.
                switch (mOrders.get(position).getStatus()) {
                    case 1:
                        ((ItemViewHolder) holder).mBillState.setText("待确认");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_f5a02a));
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnC.setText("取消订单");
                        // Under type 0, status 1 offers only cancel; cancelOrderSeller installs
                        // the handler that opens the reason dialog.
                        cancelOrderSeller(billType, ((ItemViewHolder) holder).mStatusBtnC, mOrders.get(position).getOrderId());
                        break;
                    case 2:
                        ((ItemViewHolder) holder).mBillState.setText("待付款");
                        ((ItemViewHolder) holder).mBillState.setTextColor(
                                mContext.getResources().getColor(R.color.color_f5a02a));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnC.setText("取消订单");
                        ((ItemViewHolder) holder).mStatusBtnP.setText("去付款");
                        //取消订单: wired at bind time as for status 1 (cancelOrderSeller only installs the handler)
                        cancelOrderSeller(billType, ((ItemViewHolder) holder).mStatusBtnC, mOrders.get(position).getOrderId());
                        ((ItemViewHolder) holder).mStatusBtnP.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //去付款
                                Intent intent = new Intent(mContext, OrderScheduleActivity.class);
                                // Payment opens the schedule screen with the order id and this
                                // adapter's type.
                                intent.putExtra("order_id", mOrders.get(position).getOrderId());
                                intent.putExtra("type", billType);
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    case 3:
                        ((ItemViewHolder) holder).mBillState.setText("待发货");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_f5a02a));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnP.setText("申请退款");
                        ((ItemViewHolder) holder).mStatusBtnP.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Status 3 offers only a refund request, handled by applyRefund
                                // with this row's position.
                                applyRefund(position);
                            }
                        });
                        break;
                    case 4:
                        ((ItemViewHolder) holder).mBillState.setText("待收货");
                        ((ItemViewHolder) holder).mBillState.setTextColor(
                                mContext.getResources().getColor(R.color.color_808080));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnC.setText("申请退款");
                        ((ItemViewHolder) holder).mStatusBtnP.setText("确认收货");

                        ((ItemViewHolder) holder).mStatusBtnC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                applyRefund(position);
                            }
                        });
                        ((ItemViewHolder) holder).mStatusBtnP.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //确认收货
                                Intent intent = new Intent(mContext, OrderScheduleActivity.class);
                                intent.putExtra("order_id", mOrders.get(position).getOrderId());
                                intent.putExtra("type", billType);
                                intent.putExtra("payment_type", mOrders.get(position).getPaymentType());
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // While refunding, this type shows no actions.
                    case 5:
                        ((ItemViewHolder) holder).mBillState.setText("退款中");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_f5a02a));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.GONE);
                        break;
                    case 6:
                        ((ItemViewHolder) holder).mBillState.setText("交易成功");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color3));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnC.setText("删除订单");
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.VISIBLE);

                        ((ItemViewHolder) holder).mStatusBtnC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteBill(billType, mOrders.get(position).getOrderId());
                            }
                        });

                        // Once evaluated, button P only shows the label; no listener is set on it
                        // in this bind, so any earlier one stays attached.
                        if (mOrders.get(position).isEvaluatel()) {
                            ((ItemViewHolder) holder).mStatusBtnP.setText("已评价");
                        } else {
                            ((ItemViewHolder) holder).mStatusBtnP.setText("去评价");
                            ((ItemViewHolder) holder).mStatusBtnP.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new
                                            Intent(mContext, EvaluateActivity.class);
                                    // The evaluation screen receives the order id, item id, the
                                    // evaluated flag and the product number.
                                    intent.putExtra("order_id", mOrders.get(position).getOrderId());
                                    intent.putExtra("item_id", mOrders.get(position).getItemId());
                                    intent.putExtra("is_evaluatel", mOrders.get(position).isEvaluatel());
                                    intent.putExtra("product_no", mOrders.get(position).getProductNo());
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                        break;
                    // Statuses 7 and 8 share status_7's closed rendering with a delete button.
                    case 7:
                    case 8:
                        status_7(position, ((ItemViewHolder) holder).mBillState,
                                ((ItemViewHolder) holder).mStatusBtnC, ((ItemViewHolder) holder).mStatusBtnP);
                        break;
                    // Status 10 renders the same closed state as status_7, written out inline.
                    case 10:
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mBillState.setText("交易关闭");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_808080));

                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnC.setText("删除订单");
                        ((ItemViewHolder) holder).mStatusBtnC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteBill(billType, mOrders.get(position).getOrderId());
                            }
                        });
                        break;
                }
            } else if (billType == 1) {
                ((ItemViewHolder) holder).mBillBusinessName.setText(mOrders.get(position).getBuyerName());
                switch (mOrders.get(position).getStatus()) {
                    case 1:
                        ((ItemViewHolder) holder).mBillState.setText("待确认");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_f5a02a));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnC.setText("取消订单");
                        ((ItemViewHolder) holder).mStatusBtnP.setText("接受订单");
                        // Under type 1, status 1 offers both cancel and accept; cancel goes
                        // through the same reason dialog flow as type 0.
                        cancelOrderSeller(billType, ((ItemViewHolder) holder).mStatusBtnC, mOrders.get(position).getOrderId());
                        ((ItemViewHolder) holder).mStatusBtnP.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.i("BillAdapter",
                                        "======接受订单 ======= ");
                                Intent intent = new Intent(mContext, IncidentalActivity.class);
                                intent.putExtra("order_id", mOrders.get(position).getOrderId());
                                // The price is passed as a String, built by joining it to an empty
                                // string.
                                intent.putExtra("price", "" + mOrders.get(position).getPrice());
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Under type 1, status 2 ends with both buttons hidden, since button C is set
                    // VISIBLE and then GONE before the break.
                    case 2:
                        ((ItemViewHolder) holder).mBillState.setText("待付款");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_f5a02a));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.GONE);
                        break;
                    case 3:
                        ((ItemViewHolder) holder).mBillState.setText("待发货");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_f5a02a));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnP.setText("确认发货");

                        ((ItemViewHolder) holder).mStatusBtnP.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirming shipment opens the delivery screen with only the
                                // order id.
                                Intent intent = new Intent(mContext, DeliverActivity.class);
                                intent.putExtra("order_id", mOrders.get(position).getOrderId());
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Once shipped, this type shows no actions.
                    case 4:
                        ((ItemViewHolder) holder).mBillState.setText("已发货");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_f5a02a));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.GONE);
                        break;
                    case 5:
                        ((ItemViewHolder) holder).mBillState.setText("退款中");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_f5a02a));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnP.setText("处理退款");
                        ((ItemViewHolder) holder).mStatusBtnP.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Handling the refund opens the refund-handling screen with the
                                // order id and an intent_type extra of 0.
                                Intent intent = new Intent(mContext, HandleRefundActivity.class);
                                intent.putExtra("order_id", mOrders.get(position).getOrderId());
                                intent.putExtra("intent_type", 0);
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    case 6:
                        ((ItemViewHolder) holder).mBillState.setText("交易成功");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color3));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnC.setText("删除订单");
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mStatusBtnC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteBill(billType, mOrders.get(position).getOrderId());
                            }
                        });
                        break;
                    case 7:
                        // Under type 1 only status 7 goes through status_7; status 8 repeats the
                        // same closed rendering inline.
                        status_7(position, ((ItemViewHolder) holder).mBillState,
                                ((ItemViewHolder) holder).mStatusBtnC, ((ItemViewHolder) holder).mStatusBtnP);
                        break;
                    case 8:
                        ((ItemViewHolder) holder).mStatusBtnP.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).mBillState.setText("交易关闭");
                        ((ItemViewHolder) holder).mBillState.setTextColor(mContext.getResources().getColor(R.color.color_808080));
                        ((ItemViewHolder) holder).mStatusBtnC.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).mStatusBtnC.setText("删除订单");
                        ((ItemViewHolder) holder).mStatusBtnC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteBill(billType, mOrders.get(position).getOrderId());
                            }
                        });
                        break;
                }
            }
        } else if (holder instanceof FooterViewHolder) {
            // When more can be loaded the footer text is left as the layout sets it; otherwise it
            // shows the end-of-list string.
            if (!canLoadMore) {
                ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // With 5 orders and canLoadMore false the count is 6, the extra slot being the footer;
        // with canLoadMore true it is 5.
        return canLoadMore ? mOrders.size() : mOrders.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders built here get a null listener, so tapping their rows does nothing.
        RecyclerView.ViewHolder holder = new ItemViewHolder(view, null);
        return holder;
    }

    /**
     * Looks up every row view once and forwards taps on the whole row to the listener it was built
     * with.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final MyItemClickListener mListener;
        private ImageView mHeadIc;
        private TextView mBillBusinessName;
        private TextView mBillState;
        private TextView mBillTitle;
        private TextView mBillBusinessAddress;
        private TextView mBillProSpeci;
        private TextView mBillPrice;
        private TextView mProNum;
        private TextView mProductAmount;
        private TextView mProductNo;
        private Button mStatusBtnC;
        private Button mStatusBtnP;
        private TextView mCreateTime;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            mHeadIc = (ImageView) itemView.findViewById(R.id.head_icon);
            mBillBusinessName = (TextView) itemView.findViewById(R.id.bill_business_name);
            mBillState = (TextView) itemView.findViewById(R.id.bill_state);
            mBillTitle = (TextView) itemView.findViewById(R.id.bill_title_tv);
            mBillBusinessAddress = (TextView) itemView.findViewById(R.id.business_address);
            mBillProSpeci = (TextView) itemView.findViewById(R.id.pro_speci_tv);
            mBillPrice = (TextView) itemView.findViewById(R.id.price);
            mProNum = (TextView) itemView.findViewById(R.id.pro_num);
            mProductAmount = (TextView) itemView.findViewById(R.id.product_amount);
            mProductNo = (TextView) itemView.findViewById(R.id.product_no);
            mStatusBtnC = (Button) itemView.findViewById(R.id.status_btn_c);
            mStatusBtnP = (Button) itemView.findViewById(R.id.status_btn_p);
            mCreateTime = (TextView) itemView.findViewById(R.id.pro_create_date);
            mListener = listener;
            itemView.setOnClickListener(this);
            // Row holders are kept out of the recycled pool too. Binding does not reset every
            // view, for example the creation date or an evaluated order's button P listener, so
            // anything left by an earlier bind of the same holder stays.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's position at tap time; does nothing when the holder was built
            // without a listener.
            if (mListener!= null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With load-more on, every position is an order row. Otherwise only the position whose
        // next index equals getItemCount() is the footer; with 3 orders and getItemCount() of 4,
        // position 3 is the footer.
        if (canLoadMore) {
            return TYPE_ITEM;
        } else {
            return (position + 1 == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
        }
    }


    /**
     * 加载更多数据，并且判断是否可以加载更多
     */
    public synchronized void addAll(List<OrderCode> moreItems, boolean canloadmore) {
        // Flag and data both change before one notifyDataSetChanged, so the footer and the rows
        // update together.
        canLoadMore = canloadmore;
        // A null batch appends nothing but still applies the new flag and redraws.
        if (moreItems == null) {
            moreItems = new ArrayList<>();
        }
        mOrders.addAll(moreItems);
        notifyDataSetChanged();
    }

    /**
     * 初始化或者刷新数据
     */
    public synchronized void updata(ArrayList<OrderCode> items, boolean canloadmore) {
        canLoadMore = canloadmore;

        // Null empties the list; with canloadmore false that leaves only the footer row.
        if (items == null) {
            items = new ArrayList<>();
        }
        // The old orders are cleared first, so the new list replaces them rather than being
        // appended.
        mOrders.clear();
        mOrders.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Toggles the footer without touching the data; setting true with 4 orders drops the count
     * from 5 to 4.
     */
    public void setCanloadMore(boolean canloadmore) {
        canLoadMore = canloadmore;
        notifyDataSetChanged();
    }

    public void dismissDialog(){
        // Closes the shared reason dialog only when it is showing; when it is closed the call does
        // nothing.
        if (mReasonDialog != null && mReasonDialog.isShowing()){
            mReasonDialog.dismiss();
        }
    }

    /**
     * Sends the cancel for one order with the reason and the extra text chosen in the reason
     * dialog; the spinner stays up until either callback runs.
     */
    private void cancelBill(int type, String orderId, String reason, String remark) {
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.billCancel(type, orderId, reason, remark,
                new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        // The row is not removed here; mOrders only changes through updata or
                        // addAll, so the list reflects the cancel once new data arrives after the
                        // refresh.
                        ToastUtils.showToast(mContext, "订单取消成功！");
                        xRefreshView.startRefresh();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        // The failure message is shown as received and the list is left unchanged.
                        ToastUtils.showToast(mContext, msg);
                    }
                });
    }

    /**
     * Asks for confirmation first; only the right button sends the delete, while the left just
     * closes the dialog.
     */
    private void deleteBill(final int type, final String orderId) {
        final JDDialog dialog = new JDDialog(mContext);
        dialog.setMessage("是否确认删除该订单？").setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog closes before the spinner appears, so the two are never
                // shown together.
                dialog.dismiss();
                if (mLoading != null) {
                    mLoading.show();
                }
                JDDataModel.billDelete(type, orderId, new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        ToastUtils.showToast(mContext, "订单删除成功！");
                        // As with cancel, the deleted row disappears only once refreshed data
                        // comes back through updata or addAll.
                        xRefreshView.startRefresh();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        // On failure the order stays in the list and the message is shown as
                        // received.
                        ToastUtils.showToast(mContext, msg);
                    }
                });
            }
        }).setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Only installs the click handler; nothing is sent until a reason is picked. The billType
     * parameter shadows the field, and every call site passes the field.
     */
    private void cancelOrderSeller(final int billType, Button btn, final String orderId) {

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("BillAdapter",
                        "======取消订单orderId  ======= "+orderId);
                // The dialog is shown first and its listener set right after, during the same
                // click.
                mReasonDialog.show();
                // The listener is replaced on each click, so the shared dialog cancels the order
                // whose button opened it last.
                mReasonDialog.setOnResonListener(new ReasonDialog.ReasonListener() {
                    @Override
                    public void onReason(String reason, String other) {
                        // cancelBill runs before the dialog is dismissed, so the spinner is
                        // already showing when the dialog closes.
                        cancelBill(billType, orderId, reason, other);
                        mReasonDialog.doDismiss();
                    }
                });
            }
        });
    }

    /**
     * This renders the closed state with a delete button for the row at position. The delete reads
     * this adapter's billType, not a parameter.
     */
    private void status_7(final int position, TextView stateBtn, Button statusBtnC,
                          Button statusBtnP) {
        stateBtn.setText("交易关闭");
        stateBtn.setTextColor(mContext.getResources().getColor(R.color.color_808080));
        // Button P is hidden so only the delete button remains in the closed state.
        statusBtnP.setVisibility(View.GONE);
        statusBtnC.setVisibility(View.VISIBLE);
        statusBtnC.setText("删除订单");
        statusBtnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is looked up when the button is clicked, by the position captured at
                // bind time.
                deleteBill(billType, mOrders.get(position).getOrderId());
            }
        });
    }

    /**
     * Opens the refund screen with the order's id, total amount, dispute flag and item id; used by
     * type 0 statuses 3 and 4.
     */
    private void applyRefund(int position) {
        //申请退款
        Intent intent = new Intent(mContext, RefundActivity.class);
        intent.putExtra("order_id", mOrders.get(position).getOrderId());
        intent.putExtra("amount", mOrders.get(position).getProductAmount());
        intent.putExtra("dispute", mOrders.get(position).isDispute());
        intent.putExtra("item_id", mOrders.get(position).getItemId());
        mContext.startActivity(intent);
    }
}
