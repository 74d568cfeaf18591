package com.ixvonix.lib;

import android.widget.RelativeLayout;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.maticoo.sdk.utils.event.Event;
import com.maticoo.sdk.utils.event.EventReportManager;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds unrelated static helpers alongside two interface implementations.
 */
public final class StringFormatter implements MediaEventListeners.Event2, Mapper2 {

    /**
     * addRule takes only the verb here, so rules that need an anchor view id get none.
     */
    public static RelativeLayout.LayoutParams apply(int width, int height, int addRule) {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(addRule);
        return layoutParams;
    }

    /**
     * Decimal concatenation, e.g. "item" and 7 give "item7".
     */
    public static String apply(String prefix, int suffix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    @Override
    public void invoke(Object listener) {
        ((MediaListener) listener).getClass();
    }

    public static void accept(int eventId, JSONObject options, EventReportManager reportEvent) {
        Event event = new Event(eventId, options);
        reportEvent.reportEvent(event);
    }


    /**
     * value and expression serve only the null check; the result holds only start, and callers
     * append the rest.
     */
    public static StringBuilder apply(String value, String expression, String start) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        StringBuilder tag = new StringBuilder();
        tag.append(start);
        return tag;
    }

    /**
     * Appends s and logs the whole text; stringBuilder keeps s afterwards.
     */
    public static void accept(StringBuilder stringBuilder, String s, GoogleMediationAdapter googleMediationAdapter) {
        stringBuilder.append(s);
        String sb = stringBuilder.toString();
        googleMediationAdapter.log(sb);
    }

    public static String concat(String first, int second) {
        return first + second;
    }

    /**
     * format is the first log argument; only and header are joined with no separator, e.g. "a" and
     * "b" give "ab".
     */
    public static void accept(String only, String header, String format) {
        LogHelper.log(format, only + header);
    }

    public StringFormatter() {
    }

    /**
     * All arguments are ignored, so this instance matches one from the no-argument constructor.
     */
    public StringFormatter(MediaListener.EventInfo eventInfo, int value, long start, long end) {
    }

    @Override
    public Object apply(Object clock) {
        return new ClockWrapper((HandlerClock) clock);
    }

    /**
     * Opening bracket for kinds 1 to 4: odd kinds give a brace, even kinds a square bracket, and
     * any other value throws.
     */
    public static char valueOf(int from) {
        switch (from) {
            case 1:
                return '{';
            case 2:
                return '[';
            case 3:
                return '{';
            case 4:
                return '[';
            default:
                throw null;
        }
    }

    /**
     * Closing counterpart of valueOf, so for k from 1 to 4, valueOf(k) and fromValue(k) always
     * pair.
     */
    public static char fromValue(int value) {
        switch (value) {
            case 1:
                return '}';
            case 2:
                return ']';
            case 3:
                return '}';
            case 4:
                return ']';
            default:
                throw null;
        }
    }

}
