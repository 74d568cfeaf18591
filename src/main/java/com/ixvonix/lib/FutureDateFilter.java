/*
 * Predicate for removeAll that matches the briefs a page should drop: those whose date string is
 * blank, and those whose date parses with the held format to a moment strictly after the held
 * reference date. The format and date are fixed at construction and reused for every item. Checked
 * parse errors are rethrown unwrapped through sneakyThrow, so they reach the caller's catch block.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FutureDateFilter extends Lambda implements Function1 {

    @NotNull
    public final SimpleDateFormat format;

    @NotNull
    public final Date date;

    public FutureDateFilter(@NotNull SimpleDateFormat simpleDateFormat, @NotNull Date date) {
        super(1);
        this.format = simpleDateFormat;
        this.date = date;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            PaintingTaskBrief item = (PaintingTaskBrief) obj;
            if (StringsKt.isBlank(item.getDate())) {
                // A blank date counts as a match, so removeAll drops undated items as well as
                // future ones.
                return true;
            }
            Date parse = this.format.parse(item.getDate());
            // The check is strict: with a "yyyy-MM-dd" format and a reference of today at 10:00,
            // an item dated today parses to midnight and is kept, while one dated tomorrow is
            // removed.
            return parse != null && parse.after(this.date);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
