// Stand-in for the quick-adapter library's BaseQuickAdapter (2.x API, not served).
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final int layoutResId;
    private final List<T> data;
    private View header;
    private boolean animate;
    private OnItemClickListener listener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    protected abstract void convert(K helper, T item);

    public void openLoadAnimation() {
        animate = true;
    }

    public void addHeaderView(View header) {
        this.header = header;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private int headers() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headers() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers() ? 1 : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return (K) new BaseViewHolder(header);
        }
        K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        // With no listener set a click throws here; the library attaches a click handler only when
        // a listener exists.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(this, v, holder.getLayoutPosition() - headers()));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position >= headers()) {
            convert(holder, data.get(position - headers()));
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        if (animate && holder.getItemViewType() == 0) {
            // Animates on every attach; the library by default animates each item only the first
            // time it appears.
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).start();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        if (view.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) view.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < headers() ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
