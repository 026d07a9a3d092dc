// Stand-in for the BaseRecyclerViewAdapterHelper library (2.9-style API, not served): a row's views by id, and child clicks routed to the adapter.
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
	private final SparseArray<View> views = new SparseArray<>();
	private BaseQuickAdapter adapter;

	public BaseViewHolder(View view) {
		super(view);
	}

	void setAdapter(BaseQuickAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V getView(@IdRes int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (V) view;
	}

	/** Clicks on the child with this id go to the adapter's OnItemChildClickListener with the row's position. */
	public BaseViewHolder addOnClickListener(@IdRes int viewId) {
		View view = getView(viewId);
		if (view != null) {
			if (!view.isClickable()) {
				view.setClickable(true);
			}
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (adapter == null) {
						return;
					}
					BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
					// Unlike the library, no header count is subtracted, because this adapter
					// never adds header rows.
					int position = getAdapterPosition();
					if (listener != null && position != RecyclerView.NO_POSITION) {
						listener.onItemChildClick(adapter, v, position);
					}
				}
			});
		}
		return this;
	}
}
