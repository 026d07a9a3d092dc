/*
 * Lists payment methods in a ListView, each with an icon, a remark, a title and a radio button. A
 * title is chosen for payment types 1, 2 and 3. Before any pick, each radio button follows the
 * item's default-pay flag. Once setTag records a position, only that row is checked. setDate
 * replaces the list but keeps the chosen position.
 */
package com.gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renvalor.model.info.PayListInfo;
import com.renvalor.nc.R;
import com.gs.util.UILUtils;

import java.util.ArrayList;

public class PayListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<PayListInfo> payListInfo;
	/**
	 * The chosen position for this adapter instance.
	 * -1 means no pick yet.
	 */
	private int tag = -1;
	LayoutInflater layoutInflater;

	public PayListAdapter(Context mContext) {
		context = mContext;
		payListInfo = new ArrayList<PayListInfo>();
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return payListInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return payListInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh row and fills every field from the item at this position.
		View view = layoutInflater.inflate(R.layout.pay_type_item, null);
		TextView payTitle = (TextView) view.findViewById(R.id.pay_title);
		TextView payRemark = (TextView) view.findViewById(R.id.pay_remark);
		RadioButton payRb = (RadioButton) view.findViewById(R.id.pay_rb);
		ImageView payIv = (ImageView) view.findViewById(R.id.pay_icon);
		UILUtils.displayImage(payListInfo.get(position).getImage(), payIv, 5);
		payRemark.setText(payListInfo.get(position).getRemarks());

		// A flag of 1 marks the server-side default. The check below replaces it once a pick
		// exists.
		if (payListInfo.get(position).getIsdefalutpay() == 1) {
			payRb.setChecked(true);
		} else {
			payRb.setChecked(false);
		}
		// Types other than 1, 2 and 3 leave the title as the layout set it.
		switch (payListInfo.get(position).getPaymentType()) {
		case 1:
			payTitle.setText("微信支付");
			break;
		case 2:
			payTitle.setText("支付宝支付");
			break;
		case 3:
			payTitle.setText("线下支付");
			break;

		default:
			break;
		}
		// Example: with tag 2, only row 2 is checked, even if row 0 has the default flag.
		if (tag != -1) {
			if (tag == position) {
				payRb.setChecked(true);
			} else {
				payRb.setChecked(false);
			}
		}
		return view;
	}

	/**
	 * Replaces all items and refreshes. tag is not reset, so a previous pick applies to the same
	 * index in the new list.
	 */
	public void setDate(ArrayList<PayListInfo> mList) {
		payListInfo.clear();
		payListInfo.addAll(mList);
		notifyDataSetChanged();
	}

	/**
	 * Records the picked row and redraws. Passing -1 returns to the default flags.
	 */
	public void setTag(int position) {
		tag = position;
		notifyDataSetChanged();
	}

}
