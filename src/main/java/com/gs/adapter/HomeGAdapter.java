/*
 * Shows category entries as a RecyclerView of circular icons with names from the more_photo
 * layout. updata replaces the whole list and refreshes it.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.info.GategoryListInfo;
import com.renvalor.nc.R;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeGAdapter extends RecyclerView.Adapter<HomeGAdapter.PhotoViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<GategoryListInfo> infos ;


    public HomeGAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        infos = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.more_photo, viewGroup, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder photoViewHolder, int i) {
        // The icon URL and the fixed argument 2 are passed straight to UILUtils.displayImage.
        UILUtils.displayImage(infos.get(i).getIconUrl(),photoViewHolder.ivPhoto,2);
        photoViewHolder.tv_name.setText(infos.get(i).getName());
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivPhoto;
        private TextView tv_name;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (CircleImageView) itemView.findViewById(R.id.recom_iv_photo);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }

    public synchronized void updata(List<GategoryListInfo> list) {
        // infos is created in the constructor, so this branch only matters if it is later set to
        // null.
        if (infos == null) {
            infos = new ArrayList<>();
        }
        infos.clear();
        // The incoming list must be non-null, because ArrayList.addAll throws NullPointerException
        // on null.
        infos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder made for one
        // position at another position.
        return position;
    }

}
