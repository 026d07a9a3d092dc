/*
 * Shows a grid of photo paths followed by an add tile, never more than MAX cells in total. With
 * tag 1, local files load through Glide and other paths through UILUtils. With tag 2, every path
 * loads through UILUtils, and each photo's delete icon, shown while edit mode is on, removes that
 * photo. A delete changes the list handed to the constructor, reports it through
 * OnEditPhotoListener and redraws the grid.
 */
package com.gs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.nc.R;
import com.gs.util.UILUtils;

import java.io.File;
import java.util.ArrayList;

import lhl.com.pplibrary.adapter.SelectableAdapter;
import lhl.com.pplibrary.utils.AndroidLifecycleUtils;

public class DynamicPhotoAdapter extends SelectableAdapter<DynamicPhotoAdapter.PhotoViewHolder> {

    private int mTag;

    static final int TYPE_PHOTO = 2;
    public static final int TYPE_ADD = 1;
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> photoPaths = new ArrayList<>();
    private OnEditPhotoListener onEditPhotoListener;

    private boolean isEdit = false;
    /**
     * Upper bound on cells, the add tile included; once the photos reach it the add tile
     * disappears.
     */
    private int MAX = 10;

    public interface OnEditPhotoListener {
        void onEditPoto(ArrayList<String> paths);
    }

    public int getMAX() {
        return MAX;
    }

    public void setMAX(int MAX) {
        this.MAX = MAX;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLongClickListener {
        boolean onLongClick(int position);
    }

    private OnLongClickListener mLongClickListener;

    public void setLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    public DynamicPhotoAdapter(Context context, int tag, ArrayList<String> photoPaths) {
        // The caller's list is kept rather than copied, so deletions here change it, and outside
        // changes show after a redraw.
        this.photoPaths = photoPaths;
        this.mContext = context;
        this.mTag = tag;
        inflater = LayoutInflater.from(context);
    }

    public void setOnEditPhotoListener(OnEditPhotoListener l) {
        onEditPhotoListener = l;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Redraws so every photo shows or hides its delete icon.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One cell per photo plus the add tile, capped at MAX: with MAX 10, three photos give 4
        // cells and ten photos give 10 cells, all of them photos.
        int count = photoPaths.size() + 1;
        return count > getMAX() ? getMAX() : count;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits just after the last photo; when that index equals MAX, the cap has
        // already dropped it.
        return (position == photoPaths.size() && position != getMAX()) ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case TYPE_ADD:
                itemView = inflater.inflate(R.layout.item_add, parent, false);
                break;
            case TYPE_PHOTO:
                itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
                break;
        }

        return new PhotoViewHolder(itemView);
    }

    @SuppressLint({"ClickableViewAccessibility", "RecyclerView"})
    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        final int type = getItemViewType(position);
        // The add tile has nothing to bind.
        if (type != TYPE_PHOTO) {
            return;
        }
        if (isEdit) {
            holder.deleteCommIv.setVisibility(View.VISIBLE);
        } else {
            holder.deleteCommIv.setVisibility(View.GONE);
        }
        if (mTag == 1) {
            String uri = this.photoPaths.get(position);
            // Paths under the device's emulated storage are treated as local files and loaded
            // through Glide; any other path goes to UILUtils.
            if (uri.contains("/storage/emulated/")) {
                Uri fileUri = Uri.fromFile(new File(this.photoPaths.get(position)));
                // Glide is started only when the view's context still allows image loading;
                // otherwise the cell is left as it is.
                if (AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext())) {
                    RequestOptions mRequestOptions = new RequestOptions()
                            .error(R.drawable.__picker_ic_photo_black_48dp)
                            .placeholder(R.drawable.__picker_ic_broken_image_black_48dp)
                            .centerCrop();
                    // A thumbnail at a tenth of the size shows first while the full image loads.
                    Glide.with(mContext)
                            .load(fileUri)
                            .apply(mRequestOptions)
                            .thumbnail(0.1f)
                            .into(holder.ivPhoto);
                }
            } else {
                UILUtils.displayImage(uri, holder.ivPhoto, 5);
            }
        } else if (mTag == 2) {
            // Only cells under tag 2 get a delete action; under tag 1 the icon gets no listener
            // here.
            UILUtils.displayImage(this.photoPaths.get(position), holder.ivPhoto, 5);

            // The position is captured at bind time; the redraw after each delete rebinds every
            // cell, so the captured positions match the shortened list.
            holder.deleteCommIv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // Lifting the finger deletes the photo; a cancelled gesture does not.
                        // Every touch is consumed.
                        case MotionEvent.ACTION_UP:
                            Log.i("PhotoAdater", "v  =============  delect");
                            // Removes the photo from the shared list, then passes that same list
                            // to the listener.
                            photoPaths.remove(position);
                            if (onEditPhotoListener != null) {
                                onEditPhotoListener.onEditPoto(photoPaths);
                            }
                            notifyDataSetChanged();
                            break;
                    }
                    return true;
                }
            });
        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView deleteCommIv;
        private View vSelected;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
            // The selection overlay from the picker layout is hidden when present; the add tile's
            // layout may not contain it.
            if (vSelected != null) {
                vSelected.setVisibility(View.GONE);
            }
            // The delete icon's id comes from the picker library's resources, not the app's.
            deleteCommIv = (ImageView) itemView.findViewById(lhl.com.pplibrary.R.id.close_comm_iv);
        }
    }

}
