/*
 * Adapts PaintingTaskListAdapter into a recommendation list with a header row first and, unless
 * layoutType is 1, a footer row last. It reports no rows at all when the base list is empty.
 * getItemCount, getItemViewType and getBriefAt shift positions by one for the header, and
 * onCreateViewHolder inflates the extra rows for view types 9 and 10. Registered observers are
 * wrapped in AdapterDataObserverWrapper before reaching the base class.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendListAdapter extends PaintingTaskListAdapter {
    public final int layoutType;
    @NotNull
    public final Context context7;
    public final boolean recommendList;

    @Override
    public boolean isRecommendList() {
        return recommendList;
    }

    @Override
    public boolean isStaggered() {
        return false;
    }

    /**
     * With 5 base items, layoutType 1 reports 6 rows (header plus items) and any other layout type
     * reports 7 rows (header, items and footer).
     */
    @Override
    public int getItemCount() {
        if ((super.getItemCount() > 0 ? 1 : 0) != 0) {
            return layoutType == 1 ? super.getItemCount() + 1 : super.getItemCount() + 2;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        if ((super.getItemCount() > 0 ? 1 : 0) != 0) {
            if (layoutType == 1) {
                return i == 0 ? 9 : super.getItemViewType(i);
            }

            // The last position is the footer only because getItemCount added it for this layout
            // type; the other positions defer to the base class.
            return i == 0 ? 9 : i == getItemCount() - 1 ? 10 : super.getItemViewType(i);
        }

        return super.getItemViewType(i);
    }

    @Override
    @Nullable
    public PaintingTaskBrief getBriefAt(int i) {
        // Position 0 is the header, so data index i-1 is used. For example, row 1 maps to brief 0.
        if ((super.getItemCount() > 0 ? 1 : 0) != 0) {
            return super.getBriefAt(i - 1);
        }
        return null;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View inflate;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 9 is the header and type 10 is the footer; all other types are built by the base
        // adapter.
        if (i != 9) {
            if (i != 10) {
                return super.onCreateViewHolder(viewGroup, i);
            }
            View inflateView = UtilsKt.inflateView(this.context7, R.layout.layout_detail_recommend_list_footer, viewGroup, false, "from(context).inflate(R.\u2026st_footer, parent, false)");
            return new FooterViewHolder(inflateView);
        }
        if (this.layoutType == 1) {
            inflate = LayoutInflater.from(this.context7).inflate(R.layout.layout_detail_wallpaper_recommend_list_header, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(this.context7).inflate(R.layout.layout_detail_recommend_list_header, viewGroup, false);
        }
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        // For layoutType 1 the header fills the screen height minus 224dp. On a 2000px-tall screen
        // at density 2 that is 2000 - 448 = 1552px.
        if (this.layoutType == 1) {
            int i3 = this.context7.getResources().getDisplayMetrics().heightPixels;
            ViewGroup viewGroup2 = inflate instanceof ViewGroup ? (ViewGroup) inflate : null;
            ViewGroup.LayoutParams layoutParams = viewGroup2 != null ? viewGroup2.getLayoutParams() : null;
            // The height is only changed when the inflated root is a ViewGroup with layout params.
            if (layoutParams != null) {
                layoutParams.height = i3 - CoroutineHelper.roundToInt(DensityUtils.dpToPx(224.0f));
            }

            ViewGroup viewGroup3 = inflate instanceof ViewGroup ? (ViewGroup) inflate : null;
            if (viewGroup3 != null) {
                viewGroup3.setLayoutParams(layoutParams);
            }

        }

        return new HeaderViewHolder(inflate);
    }

    public RecommendListAdapter(@NotNull Context context, int i) {
        // The constructor passes a flag from FeatureFlags.lazyBooleanFlag and fixed options to the
        // base adapter.
        super(context, false, (Boolean) FeatureFlags.lazyBooleanFlag.getValue(), false, false, false, 0, false, 0, null, false, false, false, null, false, 13216);
        this.context7 = context;
        this.layoutType = i;
        this.recommendList = true;
    }

    @Override
    public void registerAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver adapterDataObserver) {
        Intrinsics.checkNotNullParameter(adapterDataObserver, "observer");
        // Every observer goes through AdapterDataObserverWrapper, so the base class never holds
        // the caller's observer directly.
        super.registerAdapterDataObserver(new AdapterDataObserverWrapper(adapterDataObserver));
    }
}
