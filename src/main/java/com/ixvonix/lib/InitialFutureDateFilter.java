/*
 * Predicate for removeAll on the initial page that matches briefs to drop: an item matches when
 * its date string is blank, or when its date, parsed with the held format, falls strictly after
 * the held reference date. The format and date are set once at construction. Parse failures are
 * rethrown unwrapped through sneakyThrow and leave the predicate as they arrive.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class InitialFutureDateFilter extends Lambda implements Function1 {

    @NotNull
    public final SimpleDateFormat format;

    @NotNull
    public final Date date;

    public InitialFutureDateFilter(@NotNull SimpleDateFormat simpleDateFormat, @NotNull Date date) {
        super(1);
        this.format = simpleDateFormat;
        this.date = date;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            PaintingTaskBrief item = (PaintingTaskBrief) obj;
            if (StringsKt.isBlank(item.getDate())) {
                // A blank date counts as a match, so undated items are removed along with future
                // ones.
                return true;
            }
            Date parse = this.format.parse(item.getDate());
            // With a day-only format, an item dated the same day as the reference parses to
            // midnight, which is not after the reference, so it is kept.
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
