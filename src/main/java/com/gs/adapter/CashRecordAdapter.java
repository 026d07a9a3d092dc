/*
 * Shows cash withdrawal records in a RecyclerView, grouped by month, with an optional footer row.
 * Callers pass pages of RewardCode records to update, which replaces the data, or to addAll, which
 * appends to it. Both regroup the whole flat list through dataSort into a LinkedHashMap keyed by
 * month, turn that map into DateCashSort rows with getDSList, and refresh the view. When a month
 * row is bound, one child view per record is inflated into its LinearLayout. canLoadmore decides
 * whether the footer exists: when it is false, one extra position at the end shows the footer.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.model.models.RewardCode;
import com.renvalor.nc.R;
import com.gs.core.DateCashSort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CashRecordAdapter extends RecyclerView.Adapter {
	
	
	/**
	 * Flat list of every record received since the last update; addAll regroups this whole list,
	 * and the footer checks whether it is empty.
	 */
	private ArrayList<RewardCode> arrayList = new ArrayList<>();
	private  final static int TYPE_ITEM=0;
	private  final static int TYPE_FOOTER=1;
	private boolean canLoadmore;
	/**
	 * One entry per month, in the order months first appear; RecyclerView positions index this
	 * list directly.
	 */
	private ArrayList<DateCashSort>mDSList=new ArrayList<>();
	ViewGroup mViewGroup;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Kept so onBindViewHolder can inflate child rows; RecyclerView creates a holder before
		// binding it, so this is set by then.
		mViewGroup = viewGroup;
		if (viewType == TYPE_ITEM) {
			View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_record, viewGroup, false);
			return new DateTitleViewHold(inflate);
		} else if (viewType == TYPE_FOOTER) {
			// Inflated without a parent, so the next line sets the width to MATCH_PARENT
			// explicitly.
			View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footerview, null);
			inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new FootviewViewHold(inflate);
		}
		return null;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		
		if(viewHolder instanceof DateTitleViewHold){
			DateCashSort dateCashSort = mDSList.get(i);
			DateTitleViewHold titleViewHold = (DateTitleViewHold) viewHolder;
			titleViewHold.mRecord_type_data_tv.setText(dateCashSort.getKeyDate());
			ArrayList<RewardCode> rewardCodes = dateCashSort.getRewardCodes();
			// An empty or missing group returns right after setting the title, leaving the
			// container's children as they were.
			if(rewardCodes==null||rewardCodes.isEmpty()){return;}
			// Holders are recycled, so child rows left from another month are removed before this
			// month's rows are added.
			titleViewHold.mItemView.removeAllViews();
			for (int j = 0; j < rewardCodes.size(); j++) {
				View inflate = LayoutInflater.from(mViewGroup.getContext()).inflate(R.layout.adapter_cash_item, null);
				MyIteamViewHold myIteamViewHold = new MyIteamViewHold(inflate);
				RewardCode rewardCode = rewardCodes.get(j);
				myIteamViewHold.mCashTitle.setText(rewardCode.getAccountNumber());
				myIteamViewHold.mCashAmount.setText(rewardCode.getMoney() + "");//奖励金额数量
				// Status 0, 1 and 2 map to the failed, succeeded and in-progress labels; any other
				// value leaves the status text as the layout has it.
				switch (rewardCode.getStatus()) {
					case 0:
						myIteamViewHold.mCashStatus.setText("提现失败");//奖励的情况
						break;
					case 1:
						myIteamViewHold.mCashStatus.setText("提现成功");//奖励的情况
						break;
					case 2:
						myIteamViewHold.mCashStatus.setText("提现中");//奖励的情况
						break;
				}
				myIteamViewHold.mCashDate.setText(rewardCode.getCreated());//奖励的时间
				titleViewHold.mItemView.addView(inflate);
			}
		} else if(viewHolder instanceof FootviewViewHold) {
			if(!canLoadmore) {
				if (arrayList.isEmpty()) {
					((FootviewViewHold) viewHolder).mLoadstate_tv.setText(R.string.loading);//加载中
				} else {
					((FootviewViewHold) viewHolder).mLoadstate_tv.setText(R.string.loadingEnd);//已经加载结束
				}
				
			}
		}
	}
	
	@Override
	public int getItemCount() {
		// For example, three months with canLoadmore false give four positions, and the last one
		// is the footer.
		return (canLoadmore?mDSList.size():mDSList.size() + 1);
	}
	
	@Override
	public int getItemViewType(int position) {
		if(canLoadmore) {
			return TYPE_ITEM;
		}
		if (position + 1 == getItemCount()) {return TYPE_FOOTER;}
		return TYPE_ITEM;
	}
	
	public synchronized void update(ArrayList<RewardCode> list,boolean canLoadmore) {
		this.canLoadmore = canLoadmore;
		if(list==null){list=new ArrayList<>();}
		arrayList.clear();
		arrayList.addAll(list);
		mDSList.clear();
		// Grouped from the incoming list only, since arrayList now holds exactly that list.
		Map<String, ArrayList<RewardCode>> map = dataSort(list);
		mDSList= getDSList(map);
		notifyDataSetChanged();
	}
	
	public  synchronized void addAll(ArrayList<RewardCode> list,boolean canLoadmore) {
		this.canLoadmore = canLoadmore;
		if (list == null) list = new ArrayList<>();
		arrayList.addAll(list);
		mDSList.clear();
		Map<String, ArrayList<RewardCode>> map = dataSort(arrayList);
		mDSList = getDSList(map);
		notifyDataSetChanged();
	}
	
	/**
	 * Builds month groups keyed by the year and month fields of getCreated split on '-', so
	 * 'YYYY-MM-DD...' gives 'YYYY年MM月'. Records of the same month join one group even when they
	 * are not adjacent. The first record whose created value is null or shorter than 10 characters
	 * ends the loop, and only the groups built before it are returned.
	 */
	private synchronized Map<String, ArrayList<RewardCode>> dataSort(ArrayList<RewardCode> listdata) {
		Map<String, ArrayList<RewardCode>> map = new LinkedHashMap<>();
		for (int i = 0; i < listdata.size(); i++) {
			RewardCode rewardCode = listdata.get(i);
			String created = rewardCode.getCreated();
			if (created == null || created.length() < 10) {return map;}
			String[] split = created.split("-");
			String key = split[0] + "年" + split[1] + "月";
			if (!map.containsKey(key)) {
				ArrayList<RewardCode> arrayList = new ArrayList<>();
				arrayList.add(rewardCode);
				map.put(key, arrayList);
			} else {
				ArrayList<RewardCode> arrayList = map.get(key);
				arrayList.add(rewardCode);
				map.put(key, arrayList);
			}
		}
		return map;
	}
	
	/**
	 * 将Map转成ArrayList
	 *
	 * @param map
	 * @return
	 */
	private ArrayList<DateCashSort> getDSList(Map<String, ArrayList<RewardCode>> map) {
		ArrayList<DateCashSort> list = new ArrayList<>();
		Set<String> s = map.keySet();
		Iterator<String> iterator = s.iterator();
		while (iterator.hasNext()) {
			DateCashSort item = new DateCashSort();
			String next = iterator.next();
			ArrayList<RewardCode> rckList = map.get(next);
			item.setKeyDate(next);//当前月份
			item.setRewardCodes(rckList);//当前月份的列表
			list.add(item);
		}
		return list;
	}
	
	/**
	 * Converts dp to px.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3dp at
		// density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}
	
	
	/**
	 * Month row holder: a date title plus a LinearLayout that receives one inflated child per
	 * record.
	 */
	class DateTitleViewHold extends RecyclerView.ViewHolder{
		private final TextView mRecord_type_data_tv;
		private final LinearLayout mItemView;
		
		public DateTitleViewHold(View itemView) {
			super(itemView);
			mRecord_type_data_tv = (TextView) itemView.findViewById(R.id.adapter_record_type_date_tv);
			mItemView = (LinearLayout) itemView.findViewById(R.id.linear_item_view);
		}
	}
	/**
	 * Plain view lookup for one record's child row; it is not a RecyclerView holder and is dropped
	 * after binding.
	 */
	class MyIteamViewHold {
		public TextView mCashTitle;
		public  TextView mCashAmount;
		public  TextView mCashStatus;
		public TextView mCashDate;
		
		public MyIteamViewHold(View itemView) {
			mCashTitle = (TextView) itemView.findViewById(R.id.cash_title);
			mCashAmount = (TextView) itemView.findViewById(R.id.cash_amount);
			mCashStatus = (TextView) itemView.findViewById(R.id.cash_status);
			mCashDate = (TextView) itemView.findViewById(R.id.cash_date);
		}
	}
	
	class FootviewViewHold extends RecyclerView.ViewHolder {
		private final TextView mLoadstate_tv;
		public FootviewViewHold(View inflate) {
			super(inflate);
			mLoadstate_tv = (TextView) inflate.findViewById(R.id.loadstate_tv);
		}
	}

	
}
