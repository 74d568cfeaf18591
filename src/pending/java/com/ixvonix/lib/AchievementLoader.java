package com.ixvonix.lib;

import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import com.applovin.mediation.MaxAdFormat;
import com.mbridge.msdk.foundation.tools.af;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.model.Achievement;

import io.bidmachine.media3.common.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Static string and map helpers, plus the achievement loader and the decoder lookup.
 */
public final class AchievementLoader implements ListCallback, DecoderInfoSource {
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendFloatAndChar(StringBuilder builder, float value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String appendStringsAndInt(StringBuilder builder, String s, String s1, int i) {
        builder.append(s);
        builder.append(s1);
        builder.append(i);
        return builder.toString();
    }

    public static void setDpValue(float value, ValueElementSequence sequence, String name) {
        sequence.c(new Dp(value), name);
    }

    /**
     * The first value comes before the map in the argument list. Each later key precedes its own
     * value.
     */
    public static void putFourEntries(int i, HashMap map, String s, int i1, String s1, int i2, String s2, int i3, String s3) {
        map.put(s, i);
        map.put(s1, i1);
        map.put(s2, i2);
        map.put(s3, i3);
    }

    public static void appendFormatLabel(MaxAdFormat format, StringBuilder builder, String s) {
        builder.append(format.getLabel());
        builder.append(s);
    }

    public static void logWithInt(String s, int i, String tag) {
        af.a(tag, s + i);
    }

    public static void logWarning(String s, String s1, String tag) {
        Log.w(tag, s + s1);
    }

    public static void appendThree(StringBuilder builder, String s, String s1, String s2) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
    }

    @Override
    public void loadAchievements(ResultSource.Emitter emitter) {
        LinkedHashMap unregisteredPaintings = AchievementCache.unregisteredPaintings;
        IdSet paintingIds = IdSet.instance;
        PaintingTaskHelper taskHelper = PaintingTaskHelper.instance;
        ArrayList list = ((AchievementDaoImpl) PaintingDaoProvider.Companion.getInstance().achievementDao()).getAchievements();
        ArrayList achievements = new ArrayList<>();
        for (AchievementInfo achievementInfo : (ArrayList<AchievementInfo>) list) {
            LinkedHashMap cache = AchievementCache.unregisteredPaintings;
            achievementInfo.getClass();
        }
        ArrayList filtered = new ArrayList<>();
        for (Achievement achievement : (ArrayList<Achievement>) achievements) {
            paintingIds.contains(achievement.getAchievementId());
        }
        // Sorted by AchievementComparator into a mutable list.
        ArrayList sorted = CollectionsKt.toMutableList(CollectionsKt.sortedWith(filtered, new AchievementComparator<>()));
        // An empty list is reported as an error and never emitted. A non-empty one is emitted once
        // through onNext.
        if (sorted.isEmpty()) {
            StringBuilders.reportError("achievement list is empty", emitter);
        } else {
            emitter.onNext(sorted);
        }
    }

    /**
     * Maps token codes 1 to 10 to names. Any other code, including 0, yields the string "null",
     * not a null reference.
     */
    public static String jsonTokenName(int i2) {
        if (i2 == 1) {
            return "BEGIN_ARRAY";
        }
        if (i2 == 2) {
            return "END_ARRAY";
        }
        if (i2 == 3) {
            return "BEGIN_OBJECT";
        }
        if (i2 == 4) {
            return "END_OBJECT";
        }
        if (i2 == 5) {
            return "NAME";
        }
        if (i2 == 6) {
            return "STRING";
        }
        if (i2 == 7) {
            return "NUMBER";
        }
        if (i2 == 8) {
            return "BOOLEAN";
        }
        if (i2 == 9) {
            return "NULL";
        }
        return i2 == 10 ? "END_DOCUMENT" : "null";
    }

    /**
     * Codes 1 to 5 have names. Other values give the string "null".
     */
    public static String migrationStatusName(int i2) {
        if (i2 == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (i2 == 2) {
            return "NOT_GENERATED";
        }
        if (i2 == 3) {
            return "UNREGISTERED";
        }
        if (i2 == 4) {
            return "REGISTERED";
        }
        return i2 == 5 ? "REGISTER_ERROR" : "null";
    }

    @Override
    public List getDecoderInfos(String str, boolean z, boolean z2) throws DecoderUtils.DecoderQueryException {
        // The query is passed through unchanged, and its checked exception reaches the caller.
        return DecoderUtils.queryDecoders(str, z, z2);
    }
}
