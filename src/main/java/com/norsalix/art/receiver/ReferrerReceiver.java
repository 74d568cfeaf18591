/*
 * Handles the install-referrer broadcast by URL-decoding the "referrer" extra and splitting it
 * into query parameters with parseQuery. It then records two Firebase Analytics user properties:
 * "adsplayload", which says whether the referrer contains an ad marker, and "utm_source", cut to
 * 35 characters. Any exception along the way is printed and passed to ErrorReporter rather than
 * escaping onReceive.
 */
package com.norsalix.art.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.InvalidStateException;
import kotlin.text.StringsKt;

import java.net.URLDecoder;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ReferrerReceiver extends BroadcastReceiver {
    /**
     * The steps run in order inside one try, so a failure while handling utm_source still leaves
     * the adsplayload property already written.
     */
    @Override
    public final void onReceive(@Nullable Context context, @Nullable Intent intent) {
        try {
            // A null intent yields a null action, and any other action fails the comparison, so
            // such broadcasts are ignored without logging.
            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.android.vending.INSTALL_REFERRER")) {
                String stringExtra = intent.getStringExtra("referrer");
                AppLog.debug("ReferrerReceiver", "onReceive rawReferrer = " + stringExtra);
                if (stringExtra != null) {
                    // Decoding happens before splitting, so an encoded "%26" in the raw referrer
                    // becomes an '&' separator. A malformed escape throws
                    // IllegalArgumentException, which the catch below reports.
                    String decode = URLDecoder.decode(stringExtra, "UTF-8");
                    // An empty decoded string is replaced by "null", which parseQuery turns into
                    // {null=""}. No utm_source is recorded in that case, and adsplayload is set to
                    // "false".
                    if (TextUtils.isEmpty(decode)) {
                        decode = "null";
                    }
                    LinkedHashMap params = parseQuery(decode);
                    // This is a case-sensitive substring test on the whole decoded referrer:
                    // "utm_source=google&gclid=abc" gives true, while "GCLID=abc" gives false.
                    boolean isAdReferrer = StringsKt.contains(decode, "adsplayload", false) || StringsKt.contains(decode, "gclid", false);
                    String str = isAdReferrer ? "true" : !isAdReferrer ? "false" : null;
                    if (str != null) {
                        // checkNotNull throws when context is null, and the catch reports it
                        // before any property is written.
                        Intrinsics.checkNotNull(context);
                        FirebaseAnalytics.getInstance(context).setUserProperty("adsplayload", str);
                        if (params != null && params.containsKey("utm_source")) {
                            Object obj = params.get("utm_source");
                            Intrinsics.checkNotNull(obj);
                            String str2 = (String) obj;
                            if (!TextUtils.isEmpty(str2)) {
                                // A value longer than 35 characters keeps only its first 35, so a
                                // 40-character source loses its last 5.
                                if (str2.length() > 35) {
                                    String substring = str2.substring(0, 35);
                                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                    str2 = substring;
                                }
                                FirebaseAnalytics.getInstance(context).setUserProperty("utm_source", str2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    throw new InvalidStateException();
                }
            }
        } catch (Exception e) {
            // The exception is logged and reported but not rethrown, so a bad referrer does not
            // propagate out of onReceive.
            e.printStackTrace();
            ErrorReporter.report(e);
        }
    }

    /**
     * The referrer's "key=value" pairs, split at '&'; a pair without '=' maps to "".
     */
    private static LinkedHashMap<String, String> parseQuery(String query) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Empty pieces from "&&" or a trailing '&' are skipped. A repeated key keeps its first
        // position but takes the last value, so "a=1&b&a=2" gives {a=2, b=""}.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            if (equals < 0) {
                params.put(pair, "");
            } else {
                // Splits at the first '=' only, so "k=x=y" maps k to "x=y" and "=v" maps the empty
                // key to "v".
                params.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        return params;
    }
}
