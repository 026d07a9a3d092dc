/*
 * Shows photos from a list of paths through UILUtils, displaying at most MAX of them, 10 by
 * default. The list passed in is held directly rather than copied, so the caller's changes show
 * once the adapter is notified.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvalor.nc.R;
import com.gs.util.UILUtils;

import java.util.ArrayList;

public class PurPhotoAdapter extends RecyclerView.Adapter<PurPhotoAdapter.PhotoViewHolder>  {
    private ArrayList<String> photoPaths = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Cap on how many photos are shown; setMAX changes it for later counts.
     */
    private int MAX = 10;

    public PurPhotoAdapter(Context context, ArrayList<String> paths) {
        this.photoPaths = paths;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        int count = photoPaths.size();
        // Returns the smaller of list size and cap, e.g. 14 paths with MAX 10 show 10, and 3 paths
        // show 3.
        return count > getMAX() ? getMAX() : count;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        UILUtils.displayImage(photoPaths.get(position), holder.ivPhoto, 5);
    }

    public int getMAX() {
        return MAX;
    }

    public void setMAX(int MAX) {
        this.MAX = MAX;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused at another position.
        return position;
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private View vSelected;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
            // The selection overlay is hidden whenever the layout includes it.
            if (vSelected != null)
                vSelected.setVisibility(View.GONE);
        }
    }
}
