/*
 * RecyclerView that shows a separate empty view and hides itself when it has no adapter or the
 * adapter has no items. setAdapter moves one observer from the old adapter to the new one. The
 * observer updates the state on full changes and insertions, and setEmptyView applies it at once.
 */
package com.evtatec.funnywords.ui.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 它支援控制「查無資料」的訊息顯示
 */
public class EmptyRecyclerView extends RecyclerView {

  /**
   * Only full changes and insertions update the empty state; removals reported alone do not.
   */
  final RecyclerView.AdapterDataObserver observer =
      new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
          super.onChanged();
          updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          super.onItemRangeInserted(positionStart, itemCount);
          updateEmptyState();
        }
      };
  private View emptyView;

  public EmptyRecyclerView(Context context) {

    super(context);
  }

  public EmptyRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  private void updateEmptyState() {

    // Nothing is toggled until setEmptyView supplies a view.
    if (emptyView != null) {

      // The empty view and this list always get opposite visibility.
      int emptyViewVisibility =
          (getAdapter() == null || getAdapter().getItemCount() == 0) ? View.VISIBLE : View.GONE;
      emptyView.setVisibility(emptyViewVisibility);

      // 若資料不存在，也把 EmptyRecyclerView 隱藏隱藏掉
      this.setVisibility(
          (getAdapter() == null || getAdapter().getItemCount() == 0) ? View.GONE : View.VISIBLE);
    }
  }

  @Override
  public void setAdapter(Adapter adapter) {

    Adapter oldAdapter = getAdapter();

    if (oldAdapter != null) {
      // Detaching the observer stops a replaced adapter from changing this view's visibility.
      oldAdapter.unregisterAdapterDataObserver(observer);
    }

    super.setAdapter(adapter);

    // A null adapter is allowed and just leaves no observer attached.
    if (adapter != null) {
      adapter.registerAdapterDataObserver(observer);
    }
  }

  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    // Applies the state at once, without waiting for an adapter event.
    updateEmptyState();
  }
}
