/*
 * Implements many callback and function interfaces in one class, with an int type set at
 * construction. apply, fromBundle, execute and test switch on that type, and any unlisted value
 * falls to the default branch, whose cast then decides whether the argument fits. The remaining
 * methods ignore type. Many branches cast the argument and hand it to a static helper. A few do
 * their own work: reading a cursor, encoding a message to bytes, rebuilding media objects from a
 * Bundle, and reading the installer package name.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.arch.core.util.Function;
import androidx.core.util.Predicate;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.crashanalytics.POBCrashReporter;
import com.smaato.sdk.core.errorreport.Report;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.analytics.utils.Supplier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

// One class serves many callback interfaces; where several share a method, type picks the behaviour.
public final class ProxyCallback implements Predicate, com.applovin.impl.ub.b, Function, TransportDatabase.Function,
        Bundleable2.Creator, ValueConsumer, com.google.android.exoplayer2.drm.f.b, VersionSource.Extractor,
        FrameDecoder.FramePredicate, ProviderSource.Listener, OnFailureListener, Releasable,
        POBNetworkHandler.POBNetworkResultListener, com.smaato.sdk.core.util.fi.Predicate,
        com.smaato.sdk.core.util.fi.Function, BiFunction, CheckedFunction, Executable, Supplier, Consumer {
    /**
     * Fixed for the object's life, so each instance serves one use, and the interface it is handed
     * to must match the branch its type selects.
     */
    public final int type;

    public ProxyCallback(int type) {
        this.type = type;
    }

    @Override
    public final String extract(Context context) {
        // Asks the package manager which installer recorded this app. getInstallerPackageName
        // returns null when none is known, and then the result is the empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    /**
     * Provider notifications are accepted and ignored.
     */
    @Override
    public final void onProvider(Provider2 provider2) {
    }

    @Override
    public final void onFailure(Exception exc) {
        // The failure is only logged with the exception attached, and nothing retries or rethrows.
        DebugLog.DEFAULT.logError("Error fetching settings.", exc);
    }

    /**
     * There is nothing to free, so release does nothing.
     */
    @Override
    public final void release() {
    }

    @Override
    public final Object apply(Object obj) {
        switch (type) {
            case 3:
                // Types 3, 4 and 5 take the same argument class and differ only in which static
                // helper receives it.
                return com.applovin.impl.sdk.ad.b.W((com.applovin.impl.tl) obj);
            case 4:
                return com.applovin.impl.sdk.ad.b.I((com.applovin.impl.tl) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b.T((com.applovin.impl.tl) obj);
            case 6: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = TransportDatabase.DEFAULT_ENCODING;
                // Advances to the next row, the first one for a fresh cursor. An empty result
                // gives null rather than 0, and only column 0 of that row is read, as a long.
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            }
            case 19: {
                ProtoMessage message = (ProtoMessage) obj;
                MessageEncoder encoder = ProtoEncoders.ENCODER;
                // The whole message is encoded into a growable in-memory buffer and returned as
                // one byte array.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(message, stream);
                } catch (IOException e) {
                }
                return stream.toByteArray();
            }
            case 23:
                return UIUtils.a((DisplayMetrics) obj);
            // Any type not handled above, that is other than 3 to 6, 19 and 23, treats the
            // argument as a String.
            default:
                return CompanionAdsParser.c((String) obj);
        }
    }

    @Override
    public Bundleable2 fromBundle(Bundle bundle) {
        switch (type) {
            // Type 7 rebuilds the metadata field by field. Text fields are copied directly, while
            // each int, boolean or rating field is set only if its key is present, so absent keys
            // leave the builder's defaults untouched.
            case 7: {
                MediaMetadata.a builder = new MediaMetadata.a();
                builder.a = bundle.getCharSequence(MediaMetadata.L);
                builder.b = bundle.getCharSequence(MediaMetadata.M);
                builder.c = bundle.getCharSequence(MediaMetadata.N);
                builder.d = bundle.getCharSequence(MediaMetadata.O);
                builder.e = bundle.getCharSequence(MediaMetadata.P);
                builder.f = bundle.getCharSequence(MediaMetadata.Q);
                builder.g = bundle.getCharSequence(MediaMetadata.R);
                byte[] data = bundle.getByteArray(MediaMetadata.U);
                // The data type is boxed and stays null when its key is missing, so a missing
                // value stays distinct from 0.
                Integer dataType = bundle.containsKey(MediaMetadata.n0) ? Integer.valueOf(bundle.getInt(MediaMetadata.n0)) : null;
                // The byte array is cloned so the metadata does not share the Bundle's array.
                builder.j = data != null ? (byte[]) data.clone() : null;
                builder.k = dataType;
                builder.l = (Uri) bundle.getParcelable(MediaMetadata.V);
                builder.x = bundle.getCharSequence(MediaMetadata.g0);
                builder.y = bundle.getCharSequence(MediaMetadata.h0);
                builder.z = bundle.getCharSequence(MediaMetadata.i0);
                builder.C = bundle.getCharSequence(MediaMetadata.l0);
                builder.D = bundle.getCharSequence(MediaMetadata.m0);
                builder.E = bundle.getCharSequence(MediaMetadata.o0);
                builder.G = bundle.getBundle(MediaMetadata.r0);
                if (bundle.containsKey(MediaMetadata.S)) {
                    Bundle ratingBundle = bundle.getBundle(MediaMetadata.S);
                    // A present key that holds a null bundle leaves the rating unset instead of
                    // failing.
                    if (ratingBundle != null) {
                        builder.h = (Rating) Rating.c.fromBundle(ratingBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata.T)) {
                    Bundle ratingBundle = bundle.getBundle(MediaMetadata.T);
                    if (ratingBundle != null) {
                        builder.i = (Rating) Rating.c.fromBundle(ratingBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata.W)) {
                    builder.m = bundle.getInt(MediaMetadata.W);
                }
                if (bundle.containsKey(MediaMetadata.X)) {
                    builder.n = bundle.getInt(MediaMetadata.X);
                }
                if (bundle.containsKey(MediaMetadata.Y)) {
                    builder.o = bundle.getInt(MediaMetadata.Y);
                }
                if (bundle.containsKey(MediaMetadata.q0)) {
                    builder.p = bundle.getBoolean(MediaMetadata.q0);
                }
                if (bundle.containsKey(MediaMetadata.Z)) {
                    builder.q = bundle.getBoolean(MediaMetadata.Z);
                }
                if (bundle.containsKey(MediaMetadata.a0)) {
                    builder.r = bundle.getInt(MediaMetadata.a0);
                }
                if (bundle.containsKey(MediaMetadata.b0)) {
                    builder.s = bundle.getInt(MediaMetadata.b0);
                }
                if (bundle.containsKey(MediaMetadata.c0)) {
                    builder.t = bundle.getInt(MediaMetadata.c0);
                }
                if (bundle.containsKey(MediaMetadata.d0)) {
                    builder.u = bundle.getInt(MediaMetadata.d0);
                }
                if (bundle.containsKey(MediaMetadata.e0)) {
                    builder.v = bundle.getInt(MediaMetadata.e0);
                }
                if (bundle.containsKey(MediaMetadata.f0)) {
                    builder.w = bundle.getInt(MediaMetadata.f0);
                }
                if (bundle.containsKey(MediaMetadata.j0)) {
                    builder.A = bundle.getInt(MediaMetadata.j0);
                }
                if (bundle.containsKey(MediaMetadata.k0)) {
                    builder.B = bundle.getInt(MediaMetadata.k0);
                }
                if (bundle.containsKey(MediaMetadata.p0)) {
                    builder.F = bundle.getInt(MediaMetadata.p0);
                }
                return new MediaMetadata(builder);
            }
            case 9: {
                String ratingKey = StarRating.g;
                // Passes Assertions.l whether the int under Rating.b is 2. A missing key reads as
                // -1, so the check is false.
                Assertions.l(bundle.getInt(Rating.b, -1) == 2);
                // Max defaults to 5. A stored value of -1.0, or no value at all, builds the
                // StarRating from the max alone.
                int max = bundle.getInt(StarRating.g, 5);
                float value = bundle.getFloat(StarRating.h, -1.0F);
                return value == -1.0F ? new StarRating(max) : new StarRating(max, value);
            }
            case 10: {
                int index = bundle.getInt(Timeline.b.j, 0);
                long first = bundle.getLong(Timeline.b.k, -9223372036854775807L);
                long second = bundle.getLong(Timeline.b.l, 0L);
                boolean flag = bundle.getBoolean(Timeline.b.m, false);
                Bundle adBundle = bundle.getBundle(Timeline.b.n);
                // Without a nested ad bundle, AdPlaybackState.i is used instead of parsing one.
                AdPlaybackState adState = adBundle != null ? (AdPlaybackState) AdPlaybackState.o.fromBundle(adBundle) : AdPlaybackState.i;
                Timeline.b period = new Timeline.b();
                period.h(null, null, index, first, second, adState, flag);
                return period;
            }
            case 14: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroup.h);
                com.google.common.collect.d formats;
                if (parcelableArrayList == null) {
                    com.google.common.collect.e.b emptyIterator = com.google.common.collect.e.c;
                    formats = RegularImmutableList.g;
                } else {
                    formats = BundleableUtil.a(Format.r0, parcelableArrayList);
                }
                String string = bundle.getString(TrackGroup.i, "");
                // The collected formats are copied into a Format array for the TrackGroup
                // constructor.
                return new TrackGroup(string, (Format[]) formats.toArray(new Format[0]));
            }
            default:
                // Any type other than 7, 9, 10 and 14 builds a ColorInfo. Missing ints read as -1
                // and a missing byte array as null.
                return new ColorInfo(bundle.getInt(ColorInfo.h, -1), bundle.getInt(ColorInfo.i, -1), bundle.getInt(ColorInfo.j, -1), bundle.getByteArray(ColorInfo.k));
        }
    }

    /**
     * a, accept, the two-argument apply, get and onResult ignore type, and each forwards to one
     * fixed target.
     */
    @Override
    public final void a(Object obj) {
        com.applovin.impl.tr.d((com.applovin.impl.adview.b) obj);
    }

    @Override
    public final void accept(Object obj) {
        io.bidmachine.analytics.service.imp.m.a.f((io.bidmachine.analytics.service.imp.m.a.b) obj);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return VerificationResourceMapper.b((Verification) obj, (HashMap) obj2);
    }

    /**
     * Rejects every input: the five ints are ignored and the result is always false.
     */
    @Override
    public final boolean evaluate(int i, int i1, int i2, int i3, int i4) {
        return false;
    }

    @Override
    public final void execute(Object obj) {
        // Type 26 reports expiry to the callback, and every other type reports a
        // visibility-tracker impression.
        switch (type) {
            case 26:
                ((AdProcessCallback) obj).processExpired();
                return;
            default:
                ((AdProcessCallback) obj).processVisibilityTrackerImpression();
                return;
        }
    }

    @Override
    public final Object get() {
        // Each call builds a new instance, and nothing is cached.
        return new io.bidmachine.analytics.service.imp.m.a();
    }

    @Override
    public final void onResult(POBNetworkResult result) {
        POBCrashReporter.b(result);
    }

    @Override
    public final boolean test(Object obj) {
        // Type 21 treats the argument as a Param and every other type as an AdMarkup, and a
        // mismatched argument fails the cast with ClassCastException.
        switch (type) {
            case 21:
                return Report.a((Param) obj);
            default:
                return UbCache.a((AdMarkup) obj);
        }
    }
}
