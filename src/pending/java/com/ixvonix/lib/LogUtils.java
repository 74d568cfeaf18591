package com.ixvonix.lib;

import android.os.Bundle;

import com.explorestack.protobuf.DescriptorProtos;
import com.google.android.gms.ads.internal.zzu;
import com.mbridge.msdk.foundation.tools.af;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.util.fi.Function;

import io.bidmachine.media3.common.util.Log;

import net.pubnative.lite.sdk.analytics.ReportingEvent;

public final class LogUtils implements ListenerRegistry.Event, Function {

    /**
     * All constructor arguments are discarded.
     */
    public LogUtils(int i, PlaybackListener.EventInfo eventInfo, boolean z) {}

    public static Object getDescriptorMessageType(int index) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(index);
    }

    /**
     * For example, concat3("a", "b", "c") returns "abc".
     */
    public static String concat3(String a, String b, String c) {
        return (a + b) + c;
    }

    /**
     * These helpers both change the caller's builder and return its text.
     */
    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolAndChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String prefix, long value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder concat5Builder(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /**
     * Status 1 is "OK", 2 is "BAD_CONFIG" and 3 is "AUTH_ERROR"; any other value gives the string
     * "null".
     */
    public static String statusName(int status) {
        return status == 1 ? "OK" : status == 2 ? "BAD_CONFIG" : status == 3 ? "AUTH_ERROR" : "null";
    }

    /**
     * Appends the elapsed milliseconds since startTime; with start 1000 and now 1250, it appends
     * 250.
     */
    public static void logElapsed(long startTime, StringBuilder builder, String suffix, String tag) {
        builder.append(System.currentTimeMillis() - startTime);
        builder.append(suffix);
        AppLog.info(tag, builder.toString());
    }

    /**
     * The time comes from zzu.zzB() rather than System.currentTimeMillis.
     */
    public static void putCurrentTime(Bundle bundle, String key) {
        bundle.putLong(key, zzu.zzB().currentTimeMillis());
    }

    public static void logWarning(String message, int code, String tag) {
        Log.w(tag, message + code);
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * A null message is appended as the text "null".
     */
    public static void logError(Throwable t, StringBuilder builder, String tag) {
        builder.append(t.getMessage());
        af.a(tag, builder.toString());
    }

    /**
     * The timestamp is the current wall-clock time, set before format and platform.
     */
    public static void fillReportingEvent(ReportingEvent event, String a, String b) {
        event.setTimestamp(System.currentTimeMillis());
        event.setAdFormat(a);
        event.setPlatform(b);
    }

    @Override // com.smaato.sdk.core.util.fi.Function
    public Object apply(Object obj) {
        return ((GoogleAdvertisingClientInfo) obj).getAdvertisingId();
    }

    @Override // com.ixvonix.lib.ListenerRegistry.Event
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    public LogUtils() {}
}
