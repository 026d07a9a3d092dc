/*
 * Shows recommended categories as round icons with names, followed by one "more" cell, with the
 * total capped at MAX cells. getItemCount adds one cell for "more" and clips the total to MAX.
 * getItemViewType marks that last cell as TYPE_MORE and all earlier cells as TYPE_PHOTO, and
 * onBindViewHolder fills only the photo cells. updata replaces the whole list and refreshes.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.info.GategoryCommInfo;
import com.renvalor.nc.R;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommTopPhotoAdapter extends RecyclerView.Adapter<RecommTopPhotoAdapter.PhotoViewHolder> {

    public static final int TYPE_MORE = 1;
    static final int TYPE_PHOTO = 2;
    static final int MAX = 10;

    private ArrayList<GategoryCommInfo> photoPaths = new ArrayList<GategoryCommInfo>();
    private LayoutInflater inflater;

    public RecommTopPhotoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        int count = photoPaths.size() + 1;
        // Examples: 3 entries give 4 cells; 12 entries give 10 cells, so entries past the ninth
        // are not shown.
        return count > MAX ? MAX : count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries, position 3 is the "more" cell; with nine or more entries, position 9
        // (MAX - 1) is the "more" cell.
        if (position == photoPaths.size() && position != MAX) {
            return TYPE_MORE;
        } else if (position + 1 == MAX) {
            return TYPE_MORE;
        }

        return TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        // Both view types share PhotoViewHolder; binding fills its views only for TYPE_PHOTO
        // cells, so the "more" cell stays as inflated.
        switch (viewType) {
            case TYPE_PHOTO:
                itemView = inflater.inflate(R.layout.more_photo, parent, false);
                break;
            case TYPE_MORE:
                itemView = inflater.inflate(R.layout.item_more, parent, false);
                break;
        }

        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        //如果是显示图片
        if (getItemViewType(position) == TYPE_PHOTO) {

            // Only photo positions reach here, and each is below the list size, so get(position)
            // stays in range.
            UILUtils.displayImage(
                    photoPaths.get(position).getIconUrl(), holder.ivPhoto,5);

            holder.tv_name.setText(photoPaths.get(position).getRecommendName());
        }
    }
    public synchronized void  updata(List<GategoryCommInfo> commInfos){
        if(null==photoPaths){
            photoPaths=new ArrayList<>();
        }
       // Clearing before adding makes this a full replacement rather than an append.
       photoPaths.clear();
       photoPaths.addAll(commInfos);
       notifyDataSetChanged();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivPhoto;
        private TextView tv_name;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (CircleImageView) itemView.findViewById(R.id.recom_iv_photo);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
        }
    }

}
