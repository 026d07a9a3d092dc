/*
 * Shows up to MAX thumbnails for one evaluation row, loading each relative path from the image
 * base URL through Glide with rounded corners. Each holder keeps the outer row position and the
 * full path list, so a tap reports the photo index, that row and the paths to the
 * EvalueItemClickListener. The listener is captured when holders are created, so
 * setOnItemClickListener has to be called before the list lays out.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.renvalor.utils.GlideRoundedCornersTransform;

import java.util.ArrayList;

public class EvaluePhotoAdapter extends RecyclerView.Adapter<EvaluePhotoAdapter.PhotoViewHolder>{
    private EvalueItemClickListener mItemClickListener;
    private ArrayList<String> photoPaths = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Upper bound on the photos shown; getItemCount caps the path count with it.
     */
    private int MAX = 5;
    /**
     * Index of the row in the outer list, fixed by the constructor and copied into every holder.
     */
    public int mLagerPosition;


    public EvaluePhotoAdapter(Context context, ArrayList<String> paths,int position) {
        photoPaths = paths;
        mContext = context;
        mLagerPosition = position;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the path count and MAX; for example, 7 paths with MAX 5 show 5,
        // while a click still carries all 7 paths.
        int count = photoPaths.size();
        return count > getMAX() ? getMAX() : count;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        return new PhotoViewHolder(itemView, mItemClickListener,mLagerPosition,photoPaths);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        // A corner radius of 2 is passed to the rounded-corner transform.
        transformHead(photoPaths.get(position), holder.ivPhoto, 2);
    }

    private void transformHead(String imgUrl, ImageView imageView, float radius) {
        RequestOptions options = new RequestOptions();
        // The same icon serves as the placeholder while loading and as the image when the load
        // fails.
        options.error(com.go.chatlib.R.mipmap.icon_error);
        options.placeholder(com.go.chatlib.R.mipmap.icon_error);
        // optionalTransform skips resource types the transform cannot handle instead of failing
        // the load.
        options.optionalTransform(new GlideRoundedCornersTransform(mContext, radius, GlideRoundedCornersTransform.CornerType.ALL));
        Log.i("EvaluePhoteAdater","url === "+ Constant.URLs.BASE_URL_IMG+imgUrl);
        Glide.with(mContext)
                .load(Constant.URLs.BASE_URL_IMG+imgUrl)

                .apply(options)
                .into(imageView);

    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final EvalueItemClickListener mListener;
        private ImageView ivPhoto;
        private View vSelected;

        private ArrayList<String> mPaths;
        private int mLpositon;

        public PhotoViewHolder(View itemView, EvalueItemClickListener listener, int mLpostion, ArrayList<String> paths) {
            super(itemView);

            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
            // The selection marker is hidden whenever the layout contains one, because this
            // adapter only displays photos.
            if (vSelected != null) vSelected.setVisibility(View.GONE);
            mListener = listener;
            mLpositon = mLpostion;
            mPaths = paths;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition(), mLpositon, mPaths);
            }
        }
    }

    public int getMAX() {
        return MAX;
    }

    /**
     * Does not notify the adapter, so it belongs before the list is shown, as EvaluateAdapter
     * does.
     */
    public void setMAX(int MAX) {
        this.MAX = MAX;
    }

    public void setOnItemClickListener(EvalueItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface EvalueItemClickListener {
        /**
         * position is the photo index within the row, lagePosition is the outer row index, and
         * paths is the full list for that row.
         */
        void onItemClick(View view, int position,int lagePosition,ArrayList<String> paths);
    }

}
