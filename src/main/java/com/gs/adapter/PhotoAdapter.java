/*
 * Drives a RecyclerView grid from one path list. getItemCount and getItemViewType both derive the
 * add tile from the list size and MAX. onBindViewHolder picks a loader for each path. The delete
 * button edits the list in place, and setEdit and deletes both rebind the whole grid with
 * notifyDataSetChanged.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.nc.R;
import com.gs.util.UILUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Photo grid for the publishing and complaint screens: the photos, then an add tile, at most MAX
 * tiles in all. Tag 1 holds photos picked on the phone (local file paths; other entries are
 * treated as server paths), tag 2 holds server-relative paths of photos already uploaded. In
 * edit mode each photo shows a delete button; deleting removes the path from the caller's list
 * (the list is shared, not copied) and reports the remaining list.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    private int mTag;
    private ArrayList<String> mPhotoPaths;
    private OnEditPhotoListener mOnEditPhotoListener;
    private boolean isEdit = false;
    /**
     * Upper bound on tiles, add tile included. It is only compared with the list size and never
     * trims the list, so with 12 paths and MAX 9 the last three paths are simply not drawn.
     */
    private int MAX = 9;

    public PhotoAdapter(Context context, int tag, ArrayList<String> photoPaths) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mTag = tag;
        // Null becomes a private empty list; otherwise the caller's own list is read and edited
        // directly.
        mPhotoPaths = photoPaths == null ? new ArrayList<String>() : photoPaths;
    }

    /**
     * Changing MAX does not refresh the grid.
     */
    public void setMAX(int MAX) {
        // The new value takes effect the next time the grid asks for its count, such as after
        // setEdit or a delete.
        this.MAX = MAX;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setOnEditPhotoListener(OnEditPhotoListener listener) {
        mOnEditPhotoListener = listener;
    }

    /**
     * Photos plus the add tile, capped at MAX: with MAX 9, 3 photos give 4 tiles and 9 photos
     * give 9 tiles without the add tile.
     */
    @Override
    public int getItemCount() {
        int count = mPhotoPaths.size() + 1;
        return count > MAX ? MAX : count;
    }

    /**
     * {@link #TYPE_ADD} (1) for the add tile right after the last photo, {@link #TYPE_PHOTO}
     * otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 photos, position 3 is the add tile. With 9 photos and MAX 9, the count is 9, so
        // no position reaches 9 and every tile is a photo.
        return (position == mPhotoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_ADD) {
            itemView = mInflater.inflate(R.layout.item_add, parent, false);
        } else {
            itemView = mInflater.inflate(R.layout.__picker_item_photo, parent, false);
        }
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        // The add tile carries no data, so only photo tiles are bound below.
        if (getItemViewType(position) != TYPE_PHOTO) {
            return;
        }
        String path = mPhotoPaths.get(position);
        // Only tag 1 paths that start with "/" load from the device through Glide. Every other
        // path, including all tag 2 paths, goes through UILUtils.displayImage with SHOW_5.
        if (mTag == 1 && path.startsWith("/")) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.__picker_ic_photo_black_48dp)
                    .placeholder(R.drawable.__picker_ic_broken_image_black_48dp)
                    .centerCrop();
            // thumbnail(0.1f) first shows a version at a tenth of the size while the full image
            // decodes.
            Glide.with(mContext).load(new File(path)).apply(options).thumbnail(0.1f).into(holder.ivPhoto);
        } else {
            UILUtils.displayImage(path, holder.ivPhoto, UILUtils.SHOW_5);
        }
        // The null check keeps binding working for a photo layout that has no delete button.
        if (holder.deleteIv != null) {
            holder.deleteIv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            holder.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, because
                    // earlier deletes shift the rows. NO_POSITION, or a stale index past the list
                    // end, is ignored.
                    int index = holder.getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION || index >= mPhotoPaths.size()) {
                        return;
                    }
                    // This removal also changes the caller's list, and the listener receives that
                    // same list object.
                    mPhotoPaths.remove(index);
                    if (mOnEditPhotoListener != null) {
                        mOnEditPhotoListener.onEditPoto(mPhotoPaths);
                    }
                    // A full refresh is needed because one removal shifts every later position,
                    // lowers the count and can bring back the add tile.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView deleteIv;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            // The photo layout's selection marker is hidden on every tile of this grid.
            View selected = itemView.findViewById(R.id.v_selected);
            if (selected != null) {
                selected.setVisibility(View.GONE);
            }
            deleteIv = (ImageView) itemView.findViewById(R.id.close_comm_iv);
        }
    }

    public interface OnEditPhotoListener {
        /**
         * Called after each delete with the adapter's own list, so a kept reference also sees
         * later deletes.
         */
        void onEditPoto(ArrayList<String> photoPaths);
    }
}
