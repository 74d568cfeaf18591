/*
 * Fills a month/day view holder from the first task brief, in list order, whose date is not after
 * today. Each brief's date string is compared with today's date formatted as yyyy-MM-dd. The first
 * match sets the month name from the app's month string array, the day text and a preview bitmap.
 * When the resource has no data or no brief qualifies, the holder is left unchanged.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusObserverHolder extends Lambda<Unit> implements Function1<Resource<? extends PagedList<PaintingTaskBrief>>, Unit> {
    public final BannerAdapter outer;
    public final BannerAdapter.MonthDayViewHolder holder;

    public StatusObserverHolder(BannerAdapter outer0, BannerAdapter.MonthDayViewHolder holder0) {
        super(1);
        this.outer = outer0;
        this.holder = holder0;
    }

    @Override
    public Unit invoke(Resource<? extends PagedList<PaintingTaskBrief>> resource) {
        Object object;
        Resource<? extends PagedList<PaintingTaskBrief>> it = resource;
        if (it.data != null) {
            BannerAdapter adapter = this.outer;
            Iterator iterator0 = ((PagedList) it.data).iterator();
            while (true) {
                if (!iterator0.hasNext()) {
                    // A null object after the scan means no brief matched, so the null check below
                    // skips the update.
                    object = null;
                    break;
                }
                object = iterator0.next();
                String date = ((PaintingTaskBrief) object).getDate();
                adapter.getClass();
                // Today is formatted again for every brief. Plain string comparison follows
                // calendar order here only because the fields are fixed-width and zero-padded,
                // e.g. month "09" sorts before "10".
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                Intrinsics.checkNotNullExpressionValue(today, "simpleDateFormat.format(Date())");
                // stop at the first task dated today or earlier
                if (date.compareTo(today) <= 0) {
                    break;
                }
            }
            PaintingTaskBrief brief = (PaintingTaskBrief) object;
            if (brief != null) {
                BannerAdapter.MonthDayViewHolder holder = this.holder;
                holder.getClass();
                // The date must split on "-" into at least three parts, with the month second and
                // the day third. A month of "03" parses to 3 and selects index 2 of the zero-based
                // month array.
                List parts = StringHelper.split(brief.getDate(), new String[]{"-"});
                String month = (String) parts.get(1);
                String day = (String) parts.get(2);
                String monthName = holder.itemView.getContext().getResources()
                        .getStringArray(com.norsalix.art.coloring.color.number.paint.princess.R.array.month)[Integer.parseInt(month)
                        - 1];
                holder.monthText.setText(monthName);
                holder.dayText.setText(day);
                holder.loadBitmap(brief.getPreview(false, false), PreviewLoadedCallback.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
