/*
 * Shows images whose relative paths sit in a caller-owned list, loading each from
 * Constant.URLs.BASE_URL_IMG plus the path with Glide. On every bind it builds a Photo (id =
 * position, path = the path) and asks the SelectableAdapter base whether it is selected, then
 * marks both views to match. A tap on the selection view first asks the optional
 * OnItemCheckListener, passing the current selected count. Only if that allows it does
 * singleSelection change the base class state and every row redraw.
 */
package com.gs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.gs.core.DateSelectListener;

import java.util.ArrayList;

import lhl.com.pplibrary.adapter.SelectableAdapter;
import lhl.com.pplibrary.entity.Photo;
import lhl.com.pplibrary.event.OnItemCheckListener;

public class AdImgAdapter extends SelectableAdapter<AdImgAdapter.PhotoViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<String> photoPaths;
    private String mDateStr;
    private DateSelectListener onDateSelectListener;

    private boolean isEdit = false;
    private OnItemCheckListener onItemCheckListener = null;
    private boolean previewEnable = true;

    /**
     * Keeps the given list itself, not a copy, so the caller's later edits show after the next
     * notify; imgs must not be null because getItemCount calls size() on it directly.
     */
    public AdImgAdapter(Context mContext, ArrayList<String> imgs) {
        this.mContext = mContext;
        this.photoPaths = imgs;
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.__picker_item_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String url = photoPaths.get(position);//这里是图片的网址
        Log.i("AdLmgAdaper", "url == " + url);
        // thumbnail(0.1f) makes Glide show a tenth-size version while the full image loads; the
        // path is appended to the base URL with no separator added.
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + url).thumbnail(0.1f).into(holder.ivPhoto);
        // A fresh Photo is made on each bind, so selection lookups rely only on the id and path it
        // carries: position 3 with path p gives a Photo with id 3 and path p.
        final Photo photo = new Photo();
        photo.setId(position);
        photo.setPath(url);
        final boolean isChecked = isSelected(photo);
        Log.i("AdLmgAdaper", "isChecked == " + isChecked);
        holder.vSelected.setSelected(isChecked);
        holder.ivPhoto.setSelected(isChecked);
        holder.vSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than using the bound position; it can be
                // RecyclerView.NO_POSITION (-1), which is passed on to the listener unchanged.
                int adapterPosition = holder.getAdapterPosition();


                // With no listener set the change is allowed; a listener returning false vetoes
                // it, and then nothing is redrawn.
                boolean enable = true;
                if (onItemCheckListener != null) {
                    enable = onItemCheckListener.onItemCheck(adapterPosition, photo, getSelectedPhotos().size());
                }
                if (enable) {
                    singleSelection(photo);
                    // Every row is rebound so each one's selected state is read again from the
                    // base class after the change.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setOnSelectListener(DateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Holds the photo view and the separate view that receives selection taps; onBindViewHolder
     * gives both the same selected state.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private View vSelected;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);


        }
    }

    public interface OnItemClickListener {
        void onItemClick(final int pos);

    }

    public void setPreviewEnable(boolean enable) {
        previewEnable = enable;
    }


    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

}
