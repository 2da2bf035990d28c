/*
 * Shows a separate empty view while the adapter has no items and hides it otherwise. It rechecks
 * when the adapter is swapped, when the empty view is set, and when the adapter reports inserts,
 * removals, moves or a full change. Because setAdapter and setEmptyView both recheck, they may be
 * called in either order.
 */
package com.bramelor.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {


	View emptyView;

	/**
	 * Item range changes are not observed, since they leave the item count unchanged.
	 */
	final AdapterDataObserver checkIfEmptyObserver = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			checkIfEmpty();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);
			checkIfEmpty();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			super.onItemRangeRemoved(positionStart, itemCount);
			checkIfEmpty();
		}

		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			super.onItemRangeMoved(fromPosition, toPosition, itemCount);
			checkIfEmpty();
		}
	};

	public EmptyRecyclerView(Context context) {
		super(context);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Unregisters from the old adapter first so that adapter can no longer toggle the empty view.
	 * Swapping adapters rechecks emptiness against the new adapter.
	 */
	@Override
	public void setAdapter(Adapter adapter) {
		final Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(checkIfEmptyObserver);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerAdapterDataObserver(checkIfEmptyObserver);
		}
		checkIfEmpty();
	}

	void checkIfEmpty() {
		// Does nothing until both the empty view and an adapter exist. Only the empty view is
		// toggled between GONE and VISIBLE; the list itself is left as it is.
		if (emptyView != null && getAdapter() != null) {
			emptyView.setVisibility(getAdapter().getItemCount() > 0 ? GONE : VISIBLE);
		}
	}

	public void setEmptyView(View view) {
		emptyView = view;
		checkIfEmpty();
	}
}
