package com.ixvonix.lib;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.fragment.app.Fragment;

import com.explorestack.protobuf.adcom.AdcomProto;

import java.util.List;

import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.models.Ad;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UtilsKt {
    /**
     * For example, with a list hash of 10, seed 1 and multiplier 31, the result is 341.
     */
    public static int combineHash(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    /**
     * The expression text names the call in the null-check message if inflation returns null.
     */
    public static View inflateView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /**
     * Sets the policy, density, direction and view configuration in that order, then calls p() on
     * the first composer only.
     */
    public static SkippableUpdater updateLayoutNode(ComposerImpl composer, MeasurePolicy policy, Function2 setPolicy,
                                                    ComposerImpl composer1, Density density, Function2 setDensity,
                                                    ComposerImpl composer2, LayoutDirection direction, Function2 setDirection,
                                                    ComposerImpl composer3, ViewConfiguration configuration, Function2 setConfiguration,
                                                    ComposerImpl skippableComposer) {
        Updater.b(composer, policy, setPolicy);
        Updater.b(composer1, density, setDensity);
        Updater.b(composer2, direction, setDirection);
        Updater.b(composer3, configuration, setConfiguration);
        composer.p();
        return new SkippableUpdater<>(skippableComposer);
    }

    public static Object getAdcomEnumType(int index) {
        return AdcomProto.getDescriptor().getEnumTypes().get(index);
    }

    public static String concatWithInts(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void setStyleSpan(int style, SpannableStringBuilder ssb, int start, int end, int flags) {
        ssb.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * Copies the session, campaign and config ids of the ad into the reporting event.
     */
    public static void copyAdIds(Ad ad, ReportingEvent event) {
        event.setImpId(ad.getSessionId());
        event.setCampaignId(ad.getCampaignId());
        event.setConfigId(ad.getConfigId());
    }

    /**
     * Only 1 to 3 are accepted; any other reason throws a NullPointerException.
     */
    public static String getShowReasonExtra(int reason) {
        if (reason == 1) {
            return "extra_show_reason_open_app_second_time";
        }
        if (reason == 2) {
            return "extra_show_reason_finish_painting_and_continue";
        }
        if (reason != 3) {
            throw null;
        }
        return "extra_show_reason_click_settings";
    }

    // Fails with a ClassCastException for any non-null value.
    public static void checkNullCast(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Days 1 to 7 map to MONDAY through SUNDAY; any other value returns the string "null".
     */
    public static String dayOfWeekName(int day) {
        if (day == 1) {
            return "MONDAY";
        }
        if (day == 2) {
            return "TUESDAY";
        }
        if (day == 3) {
            return "WEDNESDAY";
        }
        if (day == 4) {
            return "THURSDAY";
        }
        if (day == 5) {
            return "FRIDAY";
        }
        if (day == 6) {
            return "SATURDAY";
        }
        if (day == 7) {
            return "SUNDAY";
        }
        return "null";
    }
}
