/*
 * Shows a list of evaluations, each with a star rating, the creation text followed by the username
 * or "匿名", the comment text and a nested grid of up to five photos, plus one trailing footer row
 * when canLoadMore is false. Callers fill it through updata, which replaces the rows, or addAll,
 * which appends them, and both redraw the whole list. While a row binds, its photo paths are
 * stored in map_url under the row position. Each nested EvaluePhotoAdapter reports taps back to
 * onItemClick, which reads that map to open ViewPagerActivity on the tapped photo.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renvalor.model.models.EvaluateInfo;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.ViewPagerActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements EvaluePhotoAdapter.EvalueItemClickListener{
    private Context mContext;
    /**
     * When true, no footer slot is counted and every position is an evaluation row; when false,
     * one footer row follows the items.
     */
    private boolean canLoadMore;

    private MyItemClickListener mItemClickListener;
    LoadingProgress mLoading;
    private EvaluePhotoAdapter photoAdapter;

    ArrayList<EvaluateInfo> mEvaluateInfos = new ArrayList<>();
    private static final int TYPE_ITEM = 0;//普通Item View
    private static final int TYPE_FOOTER = 1;//底部FootView
    /**
     * map_url has to exist before the first bind, since onBindViewHolder writes into it and
     * onItemClick reads it.
     */
    public EvaluateAdapter(Context context) {
        mContext = context;
        mLoading = new LoadingProgress(context);
        map_url = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders made through this hook get a null click listener, so taps on them do nothing.
        return new ItemViewHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The isItem flag is not consulted; only viewType picks the layout, and any other type
        // yields null.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_evaluate, null);
            return new ItemViewHolder(view,mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.footerview, null);
            // Inflating with a null root leaves the footer without layout parameters, so full
            // width and wrapped height are set here.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        return null;
    }



    ArrayList<String> img_url;
    /**
     * Maps a row position to that row's photo paths; it is filled during binding and read when a
     * photo is tapped.
     */
    Map<Integer, ArrayList> map_url;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        if (holder instanceof ItemViewHolder) {
            // The position indexes mEvaluateInfos directly, which is only valid for item holders;
            // the footer branch never reads the list.
            final int star = mEvaluateInfos.get(position).getStar();
            String created = mEvaluateInfos.get(position).getCreated();
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.mRatingBar.setRating(star);
            // An anonymous value of 0 puts the username after the created text; any other value
            // puts 匿名 there instead.
            if (mEvaluateInfos.get(position).getAnonymous() == 0){
                viewHolder.mEvaluateTn.setText(created+mEvaluateInfos.get(position).getUsername());
            }else {
                viewHolder.mEvaluateTn.setText(created+"匿名");
            }
            viewHolder.mEvaluateContent.setText(mEvaluateInfos.get(position).getCommentContent());


            // A missing or empty image string, or the literal text "null", hides the photo grid
            // entirely.
            if (mEvaluateInfos.get(position).getImage()==null || mEvaluateInfos.get(position).getImage().isEmpty() ||mEvaluateInfos.get(position).getImage().equals("null")) {
                viewHolder.mRecyclerView.setVisibility(View.GONE);
            } else {
                img_url = new ArrayList<>();
                viewHolder.mRecyclerView.setVisibility(View.VISIBLE);
                // The image field holds comma-separated relative paths; for example "a.jpg,b.jpg"
                // gives two entries, and split drops trailing empty pieces, so "a.jpg," gives one.
                String[] img = mEvaluateInfos.get(position).getImage().split("\\,");
                for (int i = 0; i < img.length; i++) {
                    img_url.add(img[i]);
                }

                for (int x=0;x<img_url.size();x++){
                    Log.i("Evaluate","img_url === "+img_url.get(x));
                }
                // The list is stored by row position so a later tap can send the whole list for
                // that row; binding the same position again overwrites the entry.
                map_url.put(position,img_url);
                // The row position goes to the photo adapter so each tap can report its evaluation
                // row; the listener is set on the next line, before the grid creates any holders.
                photoAdapter = new EvaluePhotoAdapter(mContext, img_url,position);
                photoAdapter.setOnItemClickListener(this);
                SpacesItemDecoration decoration = new SpacesItemDecoration(2);
                // At most five thumbnails are shown, and with the six spans set below they fit in
                // one row.
                photoAdapter.setMAX(5);

                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
                gridLayoutManager.setAutoMeasureEnabled(true);

                viewHolder.mRecyclerView.setLayoutManager(gridLayoutManager);
                viewHolder.mRecyclerView.addItemDecoration(decoration);
                viewHolder.mRecyclerView.setAdapter(photoAdapter);
            }
        } else if (holder instanceof FooterViewHolder) {
            // The footer switches to the end-of-list text only when no further page can load;
            // otherwise the layout's own text stays.
            if (!canLoadMore) {
                ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;
        private RatingBar mRatingBar;
        private TextView mEvaluateTn;
        private TextView mEvaluateContent;
        private RecyclerView mRecyclerView;
        public ItemViewHolder(View view, MyItemClickListener listener) {
            super(view);

            mRatingBar = (RatingBar)view.findViewById(R.id.ratingbar);
            mEvaluateTn = (TextView)view.findViewById(R.id.evaluate_tn);
            mEvaluateContent = (TextView)view.findViewById(R.id.evaluate_content);
            mRecyclerView = (RecyclerView)view.findViewById(R.id.evaluate_recycle);
            mListener = listener;
            view.setOnClickListener(this);
            // The holder is not put back into the view pool, so it is never rebound for a
            // different row.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }


    @Override
    public int getAdapterItemCount() {
        // One slot is added for the footer when no more loading is possible; for example, 3
        // evaluations with canLoadMore false give 4.
        return canLoadMore ? mEvaluateInfos.size() : mEvaluateInfos.size() + 1;//add footView
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    /**
     * position is the photo index within the row, and lagePosition is the row index that the photo
     * adapter was built with.
     */
    @Override
    public void onItemClick(View v, int position, int lagePosition, ArrayList<String> photoPaths) {
        for(Map.Entry<Integer, ArrayList> entry : map_url.entrySet()){
            Log.i("EvaluateeAdapter = ","Key == "+entry.getKey());
            Log.i("EvaluateeAdapter = ","Value == "+entry.getValue());
        }
        // Nothing opens until at least one row with photos has been bound; the row's list and the
        // tapped index go to ViewPagerActivity as photoList and img_position.
        if (!map_url.isEmpty()){
            ArrayList arr_url = map_url.get(lagePosition);
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            intent.putStringArrayListExtra("photoList",arr_url);
            intent.putExtra("img_position", position);
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While loading is still possible, every slot is an evaluation row; otherwise only the
        // last slot, where position + 1 equals the total count, is the footer.
        if (canLoadMore) {
            return TYPE_ITEM;
        }
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Replaces every row. A null list is treated as empty and clears the adapter. The footer flag
     * is set before the single refresh, so counts and view types agree.
     */
    public synchronized void updata(ArrayList<EvaluateInfo> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mEvaluateInfos.clear();
        mEvaluateInfos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the rows already shown; a null list adds nothing but still applies the new
     * canLoadMore value.
     */
    public synchronized void addAll(List<EvaluateInfo> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mEvaluateInfos.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Adds or removes the footer slot, then redraws every row.
     */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        notifyDataSetChanged();
    }
}
