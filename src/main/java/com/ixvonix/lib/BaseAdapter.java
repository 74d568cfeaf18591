/*
 * Adapts a growing list of items to a RecyclerView. onCreateViewHolder picks a layout for the view
 * type, inflates it into a BaseViewHolder and wires taps on the row and on each child id in
 * viewIds to the two listeners. onBindViewHolder passes the item at the position to the subclass's
 * convert. The context is taken from the RecyclerView on attach and from the parent on each holder
 * creation. Tap handlers read the position when the tap happens, so they follow the holder as it
 * is reused.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * List adapter that inflates one layout per item, or one per view type when layouts are
 * registered in {@link #layouts} (items then give their type through MultiTypeItem), binds each
 * item in {@link #convert} and reports item and child-view taps to the listeners.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public final int layoutResId;
    @NonNull
    public List<T> data;
    /** View type to layout id, for adapters with several item layouts. */
    public final Lazy layouts = LazyKt.lazy(SparseIntArray::new);
    /** Ids of child views whose taps go to onItemChildClickListener. */
    public final LinkedHashSet<Integer> viewIds = new LinkedHashSet<>();
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;
    /**
     * Stays null until onAttachedToRecyclerView or onCreateViewHolder has run, even though
     * getContext is marked NonNull.
     */
    private Context context;

    public BaseAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    protected abstract void convert(@NonNull VH holder, T item);

    @NonNull
    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Replaces the list (null clears it) and redraws everything. */
    public void setList(Collection<? extends T> list) {
        // Passing the adapter's own list keeps it as is. Any other collection is copied into a
        // fresh ArrayList, so later changes to the caller's collection do not alter the adapter's
        // list.
        if (list != data) {
            data = new ArrayList<>();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // Items that are not MultiTypeItem get type 0, which then uses the layout registered for 0
        // or else layoutResId.
        return item instanceof MultiTypeItem ? ((MultiTypeItem) item).getItemType() : 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // A view type with no registered layout falls back to layoutResId. For example, with
        // nothing registered in layouts, every row inflates layoutResId.
        int layout = ((SparseIntArray) layouts.getValue()).get(viewType, layoutResId);
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // The holder is always created as a plain BaseViewHolder and cast to VH.
        VH holder = (VH) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at tap time because the holder is rebound to other positions.
            // NO_POSITION, as for a row being removed, is ignored.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        // viewIds is read only here, so ids added later affect only holders created afterwards.
        // Ids missing from the layout are skipped.
        for (Integer id : viewIds) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(this, v, position);
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Sets the context before any holder exists, so getContext works from attach onward.
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }
}
