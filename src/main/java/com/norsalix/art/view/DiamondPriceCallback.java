/*
 * Adds up the diamond prices of a brief's colors once an async lookup returns a list of ids, and
 * shows the sum on the row holder that started the lookup. Colors whose id is in that list are
 * left out. The sum is halved when the adapter's half-price flag is set. A failed lookup binds
 * zero, which hides the badge.
 */
package com.norsalix.art.view;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.CounterValue;
import com.ixvonix.lib.PaintingTaskHelper;
import com.norsalix.art.model.ColorPrice;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DiamondPriceCallback implements PaintingTaskHelper.ResultCallback {

    public final PaintingTaskBrief brief;
    public final RecyclerView.ViewHolder holder;
    public final ModuleThemeAdapter adapter;
    public final CounterValue counter;

    public DiamondPriceCallback(PaintingTaskBrief brief, RecyclerView.ViewHolder holder, ModuleThemeAdapter adapter, CounterValue counter) {
        this.brief = brief;
        this.holder = holder;
        this.adapter = adapter;
        this.counter = counter;
    }

    @Override
    public final void onSuccess(Object o) {
        List<String> finished = (List<String>) o;
        Intrinsics.checkNotNullParameter(finished, "result");
        List<ColorPrice> list = brief.getColorPriceList();
        // A brief with no price list adds nothing, and the counter is shown as it stands.
        if (list != null) {
            CounterValue counter = this.counter;
            Iterator<ColorPrice> iterator = list.iterator();
            while (iterator.hasNext()) {
                ColorPrice next = iterator.next();
                // Each color is checked against the whole result list. For example, prices 10, 20
                // and 30 with only the second id listed add 40.
                if (!finished.contains(next.getId())) {
                    counter.value += next.getDiamondPrice();
                }
            }
        }
        ((ModuleThemeAdapter.BaseViewHolder2) holder).bindDiamondCount(adapter.isHalfPrice ? this.counter.value / 2 : this.counter.value);
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        ((ModuleThemeAdapter.BaseViewHolder2) holder).bindDiamondCount(0);
    }
}
