/*
 * Binds a list of AdConfigInfo entries for one date to a RecyclerView of check boxes, one box per
 * entry. updata replaces the entries and records the date. Each bind enables a box only for an
 * effective entry, and checks it when the entry is in the selection returned by
 * getSelectedAdConfigs. When the user toggles a box, toggleADSelection flips that entry and, if a
 * DateSelectListener is set, the listener gets the stored date with the whole current selection.
 */
package com.gs.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renvalor.model.info.AdConfigInfo;
import com.renvalor.nc.R;
import com.gs.core.DateSelectListener;

import java.util.ArrayList;

import lhl.com.pplibrary.adapter.SelectableAdapter;

public class AdDateAdapter  extends SelectableAdapter<AdDateAdapter. PhotoViewHolder> {
    private boolean isEdit=false;
    private  ArrayList<AdConfigInfo> adConfigInfos=new ArrayList<>();
    private LayoutInflater inflater;
    private DateSelectListener onDateSelectListener;
    private String mDateStr;

    @Override
    public int getItemCount() {
        return adConfigInfos.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_select, parent, false);
        return new PhotoViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(PhotoViewHolder holder,  @SuppressLint("RecyclerView") final int position) {
        // An entry whose effective status is false gets a disabled, unclickable box. The user
        // cannot toggle it, but it still shows its time section and its checked state.
        if(adConfigInfos.get(position).isEffectiveStatus()){
            holder.adSelectCb.setClickable(true);
            holder.adSelectCb.setEnabled(true);
        }else {
            holder.adSelectCb.setClickable(false);
            holder.adSelectCb.setEnabled(false);
        }
        holder.adSelectCb.setText(adConfigInfos.get(position).getEffectiveTimeSection());
        // The old listener is removed before setChecked. On a recycled holder that listener
        // belongs to an earlier position, and it would fire here, toggling that entry's selection
        // and reporting a change the user did not make.
        holder.adSelectCb.setOnCheckedChangeListener(null);
        holder.adSelectCb.setChecked(getSelectedAdConfigs().contains(adConfigInfos.get(position)));
        holder.adSelectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // position is the one captured at this bind. updata and setEdit rebind every row
                // through notifyDataSetChanged, which keeps it in step with the list.
                toggleADSelection(adConfigInfos.get(position));
                if (onDateSelectListener!=null){
                    onDateSelectListener.onSelectClick(mDateStr,getSelectedAdConfigs());
                }
            }
        });


    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnSelectListener(DateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }
    public   static  class PhotoViewHolder extends RecyclerView.ViewHolder{
        private CheckBox adSelectCb;
    public PhotoViewHolder(View itemView) {
        super(itemView);
        adSelectCb = itemView.findViewById(R.id.ad_select_cb);
    }
}
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * A null list counts as empty. Entries are copied into the adapter's own list rather than kept
     * by reference, so later edits to the caller's list do not show until updata runs again. The
     * date set here is what every later selection callback reports.
     */
    public synchronized void updata(ArrayList<AdConfigInfo> adConfigInfos,String date) {
        this.mDateStr=date;
        if (adConfigInfos == null) {
            adConfigInfos = new ArrayList<AdConfigInfo>();
        }
        this.adConfigInfos.clear();
        this.adConfigInfos.addAll(adConfigInfos);
        notifyDataSetChanged();
    }
}
