/*
 * Groups static helpers that share no state: name lookups for small integer codes, string
 * concatenation, batch SQL execution and logging glue. It also implements two interfaces. As an
 * ExoMediaDrm provider it returns a framework DRM for a scheme UUID, or a dummy DRM when creation
 * fails. As an ObjectFunction it wraps a Clock in a DefaultAnalyticsCollector.
 */
package com.ixvonix.lib;

import android.media.UnsupportedSchemeException;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.impl.mediation.g;
import com.fasterxml.jackson.core.JsonGenerator;

import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class MtmlEventUtils implements ObjectFunction, com.google.android.exoplayer2.drm.ExoMediaDrm.Provider {
    
    public static final String toPredictionKey(int i) {
        // Code 0 throws a NullPointerException. Code 1 maps to integrity_detect, 2 to
        // app_event_pred, and any other value to Unknown.
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 == 0) {
            return "integrity_detect";
        }
        return i2 != 1 ? "Unknown" : "app_event_pred";
    }

    public static final String toMtmlName(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 == 0) {
            return "MTML_INTEGRITY_DETECT";
        }
        // Unlike toPredictionKey, unknown codes give null rather than a fallback string, so
        // callers must handle null.
        if (i2 != 1) {
            return null;
        }
        return "MTML_APP_EVENT_PRED";
    }

    public static String UIImage(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String onFlagsChanged(String str, char c) {
        return str + c;
    }

    public static String shouldInterceptEvent(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb.toString();
    }

    /**
     * Writes the field name and opens the array, then hands back the list's iterator, so the
     * caller writes the elements and must close the array itself.
     */
    public static Iterator handleReceivedMessage(JsonGenerator baseGenerator, String str, List list) throws IOException {
        baseGenerator.writeFieldName(str);
        baseGenerator.writeStartArray();
        return list.iterator();
    }

    /**
     * Statements run in argument order on the given database; if one throws, the later ones do not
     * run.
     */
    public static void execStatements(SupportSQLiteDatabase database, String sql1, String sql2, String sql3, String sql4) {
        database.execSQL(sql1);
        database.execSQL(sql2);
        database.execSQL(sql3);
        database.execSQL(sql4);
    }

    public static void logWithBundle(g mediationObject, StringBuilder sb, String message, Bundle bundle, com.applovin.impl.sdk.n logger, String tag) {
        sb.append(g.c(mediationObject));
        sb.append(message);
        sb.append(bundle);
        logger.d(tag, sb.toString());
    }

    // Ordinal values of the twelve constants.
    public static int[] _values() {
        return BundleFactory.ordinalValues(12);
    }

    public static int sum(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    /**
     * Computes (i * i2 + i3) * i4. For example, 2, 3, 4, 5 gives (6 + 4) * 5 = 50.
     */
    public static int mulAddMul(int i, int i2, int i3, int i4) {
        return (i3 + (i * i2)) * i4;
    }

    public static String toLogTypeName(int i) {
        if (i == 1) {
            return "EXCEPTION";
        }
        if (i == 2) {
            return "LOG";
        }
        // Only codes 1 and 2 are valid; any other code throws a NullPointerException.
        throw null;
    }

    public static String monthName(int i) {
        if (i == 1) {
            return "JANUARY";
        }
        if (i == 2) {
            return "FEBRUARY";
        }
        if (i == 3) {
            return "MARCH";
        }
        if (i == 4) {
            return "APRIL";
        }
        if (i == 5) {
            return "MAY";
        }
        if (i == 6) {
            return "JUNE";
        }
        if (i == 7) {
            return "JULY";
        }
        if (i == 8) {
            return "AUGUST";
        }
        if (i == 9) {
            return "SEPTEMBER";
        }
        if (i == 10) {
            return "OCTOBER";
        }
        if (i == 11) {
            return "NOVEMBER";
        }
        // Out-of-range values return the literal string null, not a null reference.
        return i == 12 ? "DECEMBER" : "null";
    }

    // Falls back to a dummy DRM when the framework DRM cannot be created.
    @Override
    public com.google.android.exoplayer2.drm.ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        try {
            try {
                return new com.google.android.exoplayer2.drm.FrameworkMediaDrm(uuid);
            } catch (UnsupportedSchemeException e) {
                // Both catch clauses wrap the failure in DrmUnsupportedException, and the outer
                // catch turns that into a logged fallback. As a result, this method returns a
                // dummy DRM instead of throwing.
                throw new DrmUnsupportedException(e);
            } catch (Exception e) {
                throw new DrmUnsupportedException(e);
            }
        } catch (DrmUnsupportedException e3) {
            PlayerLog.error("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            return new com.google.android.exoplayer2.drm.DummyExoMediaDrm();
        }
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a Clock or the cast throws.
        return new DefaultAnalyticsCollector((Clock) obj);
    }
}
