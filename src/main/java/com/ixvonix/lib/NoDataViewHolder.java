/*
 * RecyclerView row shown for an empty list. The constructor finds the NoDataView inside the item
 * layout and wires its button to a HeaderClickListener built from this holder and the number 25.
 * When a staggered grid lays the row out, the row is stretched across all columns.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.NoDataView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class NoDataViewHolder extends RecyclerView.ViewHolder {
    /** Told when the empty-list button is tapped. */
    public interface Listener {
        void onNoDataClick();
    }

    public static final int VIEW_TYPE = 0;
    @NotNull
    public final NoDataView noDataView;
    @Nullable
    public final Listener listener;

    public NoDataViewHolder(@NotNull View itemView, @Nullable Listener listener) {
        super(itemView);
        this.listener = listener;
        View find = itemView.findViewById(R.id.no_data_view);
        // Fails fast with a message naming the lookup if the layout has no no_data_view, before
        // the cast below can run.
        Intrinsics.checkNotNullExpressionValue(find, "itemView.findViewById(R.id.no_data_view)");
        noDataView = (NoDataView) find;
        noDataView.setButtonOnClickListener(new HeaderClickListener(this, 25));
        StaggeredGridLayoutManager.LayoutParams params;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only a StaggeredGridLayoutManager gives its children this params type; under any other
        // layout manager, or with no params yet, the row is left as it is.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            // Full span makes the empty-state row take the whole width instead of a single column.
            params.setFullSpan(true);
        }
    }
}
