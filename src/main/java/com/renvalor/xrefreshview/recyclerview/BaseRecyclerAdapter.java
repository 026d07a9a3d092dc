/*
 * Maps RecyclerView.Adapter onto a three-argument item API: creating, binding, counting and typing
 * rows each forward to the subclass's counterpart, always with isItem true. The insert, remove and
 * clear helpers change a list the caller owns and then send the matching notify call. That list
 * must be the one getAdapterItemCount counts, so that the count and the notifications agree.
 */
package com.renvalor.xrefreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter used with XRefreshView. Subclasses work with their own item count, view
 * types and holders; the RecyclerView.Adapter methods are mapped onto them. All rows here are
 * items (isItem is always true).
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Wraps a ready view (header or footer) in a holder.
     */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    /**
     * View type of an item; 0 unless overridden.
     */
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The RecyclerView entry point always passes isItem true, so a subclass's non-item branch
        // is never reached from here.
        return onCreateViewHolder(parent, viewType, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked. It holds because every holder comes from onCreateViewHolder
        // above, which returns VH.
        onBindViewHolder((VH) holder, position, true);
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getAdapterItemViewType(position);
    }

    /**
     * Inserts data at position in the given backing list and animates the new row in.
     */
    public <T> void insert(List<T> list, T data, int position) {
        // The list changes before the notify call, so RecyclerView sees the new count. A position
        // outside 0..size makes list.add throw before anything is notified.
        list.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Removes the row at position from the given backing list.
     */
    public <T> void remove(List<T> list, int position) {
        // Out-of-range positions are ignored without any notification, for example 3 or -1 on a
        // list of size 3.
        if (list.size() > position && position >= 0) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the given backing list and removes its rows.
     */
    public <T> void clear(List<T> list) {
        // The size is read before clear, because afterwards it is 0 and the removed range would be
        // empty. An empty list notifies a range of 0.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }
}
