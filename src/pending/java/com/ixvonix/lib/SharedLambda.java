/*
 * Gathers many unrelated single-method callbacks into one class, so that one instance can serve as
 * a text transformation, predicate, function, bundle decoder, reflective constructor lookup, task
 * continuation, SDK listener, executable or supplier. The int given at construction is stored
 * once. Only apply, fromBundle, execute and get read it to pick a branch; every other method
 * ignores it. An instance holds no other state, so each result depends only on the argument and
 * that int. An argument that is not the type a branch casts to throws ClassCastException.
 */
package com.ixvonix.lib;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.util.Predicate;
import androidx.work.impl.model.WorkSpec;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.norsalix.art.PaintingApplication;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest$c;
import io.bidmachine.Executable;
import io.bidmachine.analytics.utils.Supplier;
import io.bidmachine.utils.lazy.LazyValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation of several small callbacks; {@code kind} selects the behaviour.
 */
public final class SharedLambda implements VisualTransformation, Predicate, Function, Callbacks.Callback, TransportDatabase.Function,
        Bundleable2.Creator, Consumer, ExtractorsFactory.ExtensionLoader.ConstructorSupplier, Listener,
        Continuation, AppLovinSdk.SdkInitializationListener, com.smaato.sdk.core.util.fi.Function, CheckedFunction,
        IInvocationCallbackInvoker, LazyValue, Executable, Supplier {
    /**
     * Fixed after construction; an unmatched value falls to the default branch of whichever switch
     * reads it.
     */
    public final int kind;

    public SharedLambda(int i) {
        this.kind = i;
    }

    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        // A null text fails this Kotlin check with an exception naming the parameter text.
        Intrinsics.checkNotNullParameter(annotatedString,
                "text");
        // The input text is returned unchanged inside the TransformedText, paired with the offset
        // mapping held in OffsetMapping.Companion.a.
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] extractorOrder = ExtractorsFactory.extractorOrder;
        // Looks the FLAC classes up by name, so if they are absent, ClassNotFoundException is
        // thrown to the caller and not turned into null.
        Class<?> cls = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        Method method = cls.getMethod("isAvailable", new Class[0]);
        // Boolean.TRUE.equals treats a null or false result from the static isAvailable call
        // alike, returning null for both.
        if (!Boolean.TRUE.equals(method.invoke(null, new Object[0]))) {
            return null;
        }
        // Returns the public constructor that takes a single primitive int; asSubclass throws
        // ClassCastException if FlacExtractor is not an Extractor2.
        return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor2.class).getConstructor(new Class[]{Integer.TYPE});
    }

    @Override
    public final Object then(Task task) {
        Object lock = NotificationLauncher.lock;
        // The task is ignored and every call returns the boxed Integer 403.
        return 403;
    }

    @Override
    public final Object apply(Object obj) {
        // For example, kind 7 turns a Cursor into Boolean.TRUE while another row exists, and kind
        // 0 falls to the default branch.
        switch (this.kind) {
            case 3:
                return WorkSpec.a((List) obj);
            case 5:
                com.applovin.impl.tl tlVar = (com.applovin.impl.tl) obj;
                return com.applovin.impl.sdk.ad.b.F(tlVar);
            case 6:
                Throwable th = (Throwable) obj;
                Encoding encoding = TransportDatabase.encoding;
                // Kind 6 never returns; it always throws, wrapping the received Throwable as the
                // cause.
                throw new SynchronizationException("Timed out while trying to open db.", th);
            case 7:
                // Advances the cursor as a side effect, so each call moves it one row forward.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 21:
                return ((Param) obj).getName();
            case 22:
                return FunctionUtils.b(obj);
            case 23:
                return RegistryXmlParser.b((String) obj);
            default:
                // Every kind not listed above, including 0, treats the argument as a String for
                // StaticResourceParser.
                return StaticResourceParser.a((String) obj);
        }
    }

    @Override
    public final Bundleable2 fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 9:
                // A missing media id becomes the empty string, so the id passed on is never null.
                String string = bundle.getString(MediaItem2.FIELD_MEDIA_ID, "");
                string.getClass();
                Bundle bundle2 = bundle.getBundle(MediaItem2.FIELD_LIVE_CONFIGURATION);
                // Each absent nested bundle falls back to the matching DEFAULT instead of null;
                // the same holds for metadata, clipping and request metadata below.
                MediaItem2.LiveConfiguration liveConfiguration = bundle2 == null ? MediaItem2.LiveConfiguration.DEFAULT : (MediaItem2.LiveConfiguration) MediaItem2.LiveConfiguration.CREATOR.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(MediaItem2.FIELD_MEDIA_METADATA);
                MediaMetadata2 mediaMetadata2 = bundle3 == null ? MediaMetadata2.DEFAULT : (MediaMetadata2) MediaMetadata2.CREATOR.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(MediaItem2.FIELD_CLIPPING_PROPERTIES);
                MediaItem2.ClippingConfiguration clippingConfiguration = bundle4 == null ? MediaItem2.ClippingConfiguration.DEFAULT : (MediaItem2.ClippingConfiguration) MediaItem2.ClippingProperties.CREATOR.fromBundle(bundle4);
                Bundle bundle5 = bundle.getBundle(MediaItem2.FIELD_REQUEST_METADATA);
                // The third argument is always null, so a decoded item carries nothing in that
                // slot.
                return new MediaItem2(string, clippingConfiguration, null, liveConfiguration, mediaMetadata2, bundle5 == null ? MediaItem2.RequestMetadata.DEFAULT : (MediaItem2.RequestMetadata) MediaItem2.RequestMetadata.CREATOR.fromBundle(bundle5));
            case 11:
                Bundle bundle6 = bundle.getBundle(Timeline2.Window2.FIELD_MEDIA_ITEM);
                MediaItem2 mediaItem2 = bundle6 != null ? (MediaItem2) MediaItem2.CREATOR.fromBundle(bundle6) : MediaItem2.DEFAULT;
                // Absent time values default to -9223372036854775807L, while absent counts and the
                // remaining longs default to 0.
                long j = bundle.getLong(Timeline2.Window2.FIELD_PRESENTATION_START_TIME_MS, -9223372036854775807L);
                long j2 = bundle.getLong(Timeline2.Window2.FIELD_WINDOW_START_TIME_MS, -9223372036854775807L);
                long j3 = bundle.getLong(Timeline2.Window2.FIELD_ELAPSED_REALTIME_MS, -9223372036854775807L);
                boolean z = bundle.getBoolean(Timeline2.Window2.FIELD_DURATION_US, false);
                boolean z2 = bundle.getBoolean(Timeline2.Window2.FIELD_FIRST_PERIOD_INDEX, false);
                Bundle bundle7 = bundle.getBundle(Timeline2.Window2.FIELD_LAST_PERIOD_INDEX);
                // Unlike kind 9, an absent live configuration stays null here.
                MediaItem2.LiveConfiguration liveConfiguration2 = bundle7 != null ? (MediaItem2.LiveConfiguration) MediaItem2.LiveConfiguration.CREATOR.fromBundle(bundle7) : null;
                boolean z3 = bundle.getBoolean(Timeline2.Window2.FIELD_POSITION_IN_FIRST_PERIOD_US, false);
                long j4 = bundle.getLong(Timeline2.Window2.FIELD_IS_PLACEHOLDER, 0L);
                long j5 = bundle.getLong(Timeline2.Window2.FIELD_DEFAULT_POSITION_US, -9223372036854775807L);
                int i = bundle.getInt(Timeline2.Window2.FIELD_IS_DYNAMIC, 0);
                int i2 = bundle.getInt(Timeline2.Window2.FIELD_IS_LIVE, 0);
                long j6 = bundle.getLong(Timeline2.Window2.FIELD_IS_SEEKABLE, 0L);
                Timeline2.Window2 window = new Timeline2.Window2();
                window.set(Timeline2.Window2.DUMMY_TAG, mediaItem2, null, j, j2, j3, z, z2, liveConfiguration2, j4, j5, i, i2, j6);
                // isPlaceholder is assigned separately because set takes no placeholder argument.
                window.isPlaceholder = z3;
                return window;
            case 14:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroupArray.FIELD_TRACK_GROUPS);
                // An absent list yields an empty TrackGroupArray; otherwise each bundle is decoded
                // through TrackGroupSet.CREATOR and copied into an array.
                return parcelableArrayList == null ? new TrackGroupArray() : new TrackGroupArray((TrackGroupSet[]) BundleableUtils.fromBundleList(TrackGroupSet.CREATOR, parcelableArrayList).toArray(new TrackGroupSet[0]));
            case 16:
                Bundle bundle8 = bundle.getBundle(TrackSelectionOverride.FIELD_TRACK_GROUP);
                // getClass forces a NullPointerException when the track group bundle is absent,
                // and the same holds for the tracks array below.
                bundle8.getClass();
                TrackGroupSet trackGroupSet = (TrackGroupSet) TrackGroupSet.CREATOR.fromBundle(bundle8);
                int[] intArray = bundle.getIntArray(TrackSelectionOverride.FIELD_TRACKS);
                intArray.getClass();
                // An empty tracks array becomes Collections.emptyList(); otherwise the view spans
                // the whole array, e.g. length 3 gives indices 0 to 2.
                return new TrackSelectionOverride(trackGroupSet, intArray.length == 0 ? Collections.emptyList() : new IntUtils.IntArrayView(intArray, 0, intArray.length));
            default:
                // Any kind not listed, including 0, decodes a VideoSize2; absent sizes and
                // rotation default to 0, and the ratio defaults to 1.0f.
                return new VideoSize2(bundle.getInt(VideoSize2.FIELD_WIDTH, 0), bundle.getInt(VideoSize2.FIELD_HEIGHT, 0), bundle.getInt(VideoSize2.FIELD_ROTATION_DEGREES, 0), bundle.getFloat(VideoSize2.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, 1.0f));
        }
    }

    /**
     * Ignores kind; every call casts the argument and calls its b method.
     */
    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.e.a) obj).b();
    }

    @Override
    public final void execute(Object obj) {
        // Only kind 27 reports a close; every other kind, including 0, reports a click.
        switch (this.kind) {
            case 27:
                ((AdProcessCallback) obj).processClosed();
                return;
            default:
                ((AdProcessCallback) obj).processClicked();
                return;
        }
    }

    @Override
    public final Object get() {
        // Kind 26 delegates to AdRequest$c.a; every other kind returns a fresh object on each
        // call.
        switch (this.kind) {
            case 26:
                return AdRequest$c.a();
            default:
                return new io.bidmachine.analytics.service.imp.is.a();
        }
    }

    @Override
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        PaintingApplication.Companion companion = PaintingApplication.Companion;
    }

    @Override
    public final boolean test(Object obj) {
        Uri uri = (Uri) obj;
        // Always returns false whatever the Uri, though a non-null argument that is not a Uri
        // still throws ClassCastException at the cast above.
        return false;
    }
}
