/*
 * Models a playable media item as a tree of value objects: an ID, optional local playback settings
 * (URI, MIME type, DRM, stream keys, subtitles, tag), live-stream settings, metadata, clipping and
 * request metadata. The top-level Builder collects mutable fields, and build() turns them into
 * objects with final fields. It replaces a null ID with an empty string and null metadata with an
 * empty default, and it creates local settings only when a URI is set. Each value type defines
 * equals together with a hashCode built from the fields that equals compares. Several deprecated
 * subclasses only forward to their parent's constructor.
 */
package com.ixvonix.lib;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Representation of a media item. */
public final class MediaItem2 implements Bundleable2 {
    /**
     * An empty media item with empty string of {@link #mediaId} and {@code null} in {@link
     * #localConfiguration}.
     */
    public static final MediaItem2 DEFAULT = new Builder().build();
    /**
     * Bundle keys for the five top-level fields, taken from indices 0 to 4 through
     * MediaUtil.fieldKey; each nested type numbers its own keys from 0 again.
     */
    public static final String FIELD_MEDIA_ID = MediaUtil.fieldKey(0);
    public static final String FIELD_LOCAL_CONFIGURATION = MediaUtil.fieldKey(1);
    public static final String FIELD_LIVE_CONFIGURATION = MediaUtil.fieldKey(2);
    public static final String FIELD_MEDIA_METADATA = MediaUtil.fieldKey(3);
    public static final String FIELD_CLIPPING_CONFIGURATION = MediaUtil.fieldKey(4);
    public static final MediaItemCreator CREATOR = new MediaItemCreator(9);

    /** The media ID identifying the media item. */
    public final String mediaId;

    /** Optional local configuration; {@code null} when no URI was set. */
    @Nullable
    public final LocalConfiguration localConfiguration;

    /** The live playback configuration. */
    public final LiveConfiguration liveConfiguration;

    /** The media metadata. */
    public final MediaMetadata2 mediaMetadata;

    /** The clipping properties. */
    public final ClippingConfiguration clippingConfiguration;

    /** The request metadata. */
    public final RequestMetadata requestMetadata;

    /**
     * Takes each part as is; defaults are filled in only by Builder.build. Callers here must pass
     * a non-null mediaId, clipping, live configuration, metadata and request metadata, because
     * hashCode dereferences them. Only localConfiguration may be null.
     */
    public MediaItem2(
            String mediaId,
            ClippingConfiguration clippingConfiguration,
            @Nullable LocalConfiguration localConfiguration,
            LiveConfiguration liveConfiguration,
            MediaMetadata2 mediaMetadata,
            RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.clippingConfiguration = clippingConfiguration;
        this.requestMetadata = requestMetadata;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Identity short-circuits first; any object that is not a MediaItem2, including null, is
        // then unequal.
        if (!(obj instanceof MediaItem2)) {
            return false;
        }
        MediaItem2 other = (MediaItem2) obj;
        // Compares all six parts, the same set that hashCode mixes, so equal items get equal
        // hashes.
        return MediaUtil.equal(mediaId, other.mediaId)
                && clippingConfiguration.equals(other.clippingConfiguration)
                && MediaUtil.equal(localConfiguration, other.localConfiguration)
                && MediaUtil.equal(liveConfiguration, other.liveConfiguration)
                && MediaUtil.equal(mediaMetadata, other.mediaMetadata)
                && MediaUtil.equal(requestMetadata, other.requestMetadata);
    }

    @Override
    public int hashCode() {
        // Folds the parts in a fixed order as result = 31 * result + part, using 0 for a null
        // localConfiguration; a null mediaId throws NullPointerException here.
        int result = mediaId.hashCode();
        result = 31 * result + (localConfiguration != null ? localConfiguration.hashCode() : 0);
        result = 31 * result + liveConfiguration.hashCode();
        result = 31 * result + clippingConfiguration.hashCode();
        result = 31 * result + mediaMetadata.hashCode();
        result = 31 * result + requestMetadata.hashCode();
        return result;
    }

    /** Metadata for a request. */
    public static final class RequestMetadata implements Bundleable2 {
        /** Request metadata with no values set. */
        public static final RequestMetadata EMPTY = new RequestMetadata(new Builder());
        /**
         * Keys for the three request fields, numbered 0 to 2 within this type.
         */
        public static final String FIELD_MEDIA_URI = MediaUtil.fieldKey(0);
        public static final String FIELD_SEARCH_QUERY = MediaUtil.fieldKey(1);
        public static final String FIELD_EXTRAS = MediaUtil.fieldKey(2);
        public static final RequestMetadataCreator CREATOR = new RequestMetadataCreator(8);

        /** The media URI. */
        @Nullable  public final Uri mediaUri;
        /** The search query, or {@code null} if not set. */
        @Nullable  public final String searchQuery;
        /** The extras, or {@code null} if not set. */
        @Nullable  public final Bundle extras;

        /**
         * Copies the three builder fields; the Bundle reference is kept, so later changes to that
         * Bundle are visible here.
         */
        public RequestMetadata(Builder builder) {
            mediaUri = builder.uri;
            searchQuery = builder.searchQuery;
            extras = builder.extras;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestMetadata)) {
                return false;
            }
            RequestMetadata other = (RequestMetadata) obj;
            // Extras play no part in equality. Two requests with the same URI and query are equal
            // whatever their extras, and hashCode also skips extras to stay consistent with that.
            return MediaUtil.equal(mediaUri, other.mediaUri)
                    && MediaUtil.equal(searchQuery, other.searchQuery);
        }

        @Override
        public int hashCode() {
            // A null field adds 0. For example, EMPTY has both fields null and hashes to 31 * 0 +
            // 0 = 0.
            int result = (mediaUri == null ? 0 : mediaUri.hashCode());
            result = 31 * result + (searchQuery == null ? 0 : searchQuery.hashCode());
            return result;
        }

        /**
         * Plain mutable holder read once by the RequestMetadata constructor; all three fields
         * start null, and EMPTY holds exactly that.
         */
        public static final class Builder {
            @Nullable
            public Uri uri;
            @Nullable
            public String searchQuery;
            @Nullable
            public Bundle extras;
        }
    }

    /** A {@link ClippingProperties}. */
    @Deprecated
    public static final class ClippingConfiguration extends ClippingProperties {
        /** A clipping configuration that retains the entire source. */
        public static final ClippingConfiguration DEFAULT = new ClippingConfiguration(new ClippingProperties.Builder());

        /**
         * Adds no fields or behavior of its own and only passes the builder to ClippingProperties.
         */
        public ClippingConfiguration(ClippingProperties.Builder builder) {
            super(builder);
        }
    }

    /** A configuration for clipping media. */
    public static class ClippingProperties implements Bundleable2 {
        /** Clipping properties with default values. */
        public static final ClippingConfiguration UNSET = new ClippingConfiguration(new Builder());
        /**
         * Keys for the five clipping fields, numbered 0 to 4 within this type.
         */
        public static final String FIELD_START_POSITION_MS = MediaUtil.fieldKey(0);
        public static final String FIELD_END_POSITION_MS = MediaUtil.fieldKey(1);
        public static final String FIELD_RELATIVE_TO_LIVE_WINDOW = MediaUtil.fieldKey(2);
        public static final String FIELD_RELATIVE_TO_DEFAULT_POSITION = MediaUtil.fieldKey(3);
        public static final String FIELD_STARTS_AT_KEYFRAME = MediaUtil.fieldKey(4);
        public static final ClippingCreator CREATOR = new ClippingCreator(13);

        /** The start position, in milliseconds. */
        @IntRange  public final long startPositionMs;
        /** The end position, in milliseconds. */
        public final long endPositionMs;
        /** Whether the clipping moves with a live window. */
        public final boolean relativeToLiveWindow;
        /** Whether the clipping is relative to the default position. */
        public final boolean relativeToDefaultPosition;
        /** Whether the clipping starts at the previous keyframe. */
        public final boolean startsAtKeyFrame;

        /**
         * Copies the builder's values once, so changing the builder afterwards leaves this
         * instance unchanged.
         */
        public ClippingProperties(Builder builder) {
            startPositionMs = builder.startPositionMs;
            endPositionMs = builder.endPositionMs;
            relativeToLiveWindow = builder.relativeToLiveWindow;
            relativeToDefaultPosition = builder.relativeToDefaultPosition;
            startsAtKeyFrame = builder.startsAtKeyFrame;
        }

        /**
         * Mutable staging area for clipping values. The no-argument form leaves the start at 0 and
         * the three flags false; only the end position gets a non-zero starting value.
         */
        public static final class Builder {

            public long startPositionMs;
            public long endPositionMs;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;

            /** Creates an instance with default values. */
            public Builder() {
                // Long.MIN_VALUE is the only non-default value set here, so UNSET and DEFAULT both
                // carry it as endPositionMs.
                endPositionMs = Long.MIN_VALUE;
            }

            /**
             * Copy constructor that lets a caller take an existing configuration, change some
             * fields and build a new one.
             */
            public Builder(ClippingConfiguration clippingConfiguration) {
                this.startPositionMs = clippingConfiguration.startPositionMs;
                this.endPositionMs = clippingConfiguration.endPositionMs;
                this.relativeToLiveWindow = clippingConfiguration.relativeToLiveWindow;
                this.relativeToDefaultPosition = clippingConfiguration.relativeToDefaultPosition;
                this.startsAtKeyFrame = clippingConfiguration.startsAtKeyFrame;
            }
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Because equals uses instanceof against ClippingProperties and is final, a
            // ClippingConfiguration equals a plain ClippingProperties holding the same five
            // values.
            if (!(obj instanceof ClippingProperties)) {
                return false;
            }
            ClippingProperties other = (ClippingProperties) obj;
            // Compares all five values with ==, the same set that hashCode mixes.
            return startPositionMs == other.startPositionMs
                    && endPositionMs == other.endPositionMs
                    && relativeToLiveWindow == other.relativeToLiveWindow
                    && relativeToDefaultPosition == other.relativeToDefaultPosition
                    && startsAtKeyFrame == other.startsAtKeyFrame;
        }

        @Override
        public final int hashCode() {
            // Each long is folded to 32 bits by xoring its two halves. For the default end
            // position Long.MIN_VALUE, x >>> 32 is 0x80000000, the xor is 0x8000000080000000, and
            // the int cast keeps 0x80000000, so that field contributes Integer.MIN_VALUE. Each
            // boolean adds 1 or 0.
            int result = (int) (startPositionMs ^ (startPositionMs >>> 32));
            result = 31 * result + (int) (endPositionMs ^ (endPositionMs >>> 32));
            result = 31 * result + (relativeToLiveWindow ? 1 : 0);
            result = 31 * result + (relativeToDefaultPosition ? 1 : 0);
            result = 31 * result + (startsAtKeyFrame ? 1 : 0);
            return result;
        }
    }

    /** A {@link Subtitle2}. */
    @Deprecated
    public static final class SubtitleConfiguration extends Subtitle2 {

        /**
         * Adds no fields; equality comes from Subtitle2.
         */
        public SubtitleConfiguration(Subtitle2.Builder builder) {
            super(builder);
        }
    }

    /** Properties for a text track. */
    public static class Subtitle2 {

        /** The URI to the subtitle file. */
        public final Uri uri;
        /** The MIME type. */
        @Nullable  public final String mimeType;
        /** The language. */
        @Nullable  public final String language;
        /** The selection flags. */
        public final int selectionFlags;
        /** The role flags. */
        public final int roleFlags;
        /** The label. */
        @Nullable  public final String label;
        /** The id. */
        @Nullable  public final String id;

        /**
         * Copies the seven builder values. uri must be non-null because equals and hashCode
         * dereference it.
         */
        public Subtitle2(Builder builder) {
            uri = builder.uri;
            mimeType = builder.mimeType;
            language = builder.language;
            selectionFlags = builder.selectionFlags;
            roleFlags = builder.roleFlags;
            label = builder.label;
            id = builder.id;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Because equals is final and uses instanceof, the subclass is ignored: a
            // SubtitleConfiguration equals a Subtitle2 with the same seven values.
            if (!(obj instanceof Subtitle2)) {
                return false;
            }
            Subtitle2 other = (Subtitle2) obj;
            // Flags are compared as whole ints, so two subtitles that differ in any single flag
            // bit are unequal.
            return uri.equals(other.uri)
                    && MediaUtil.equal(mimeType, other.mimeType)
                    && MediaUtil.equal(language, other.language)
                    && selectionFlags == other.selectionFlags
                    && roleFlags == other.roleFlags
                    && MediaUtil.equal(label, other.label)
                    && MediaUtil.equal(id, other.id);
        }

        @Override
        public final int hashCode() {
            // A null string adds 0 and the two flag ints are added directly. Three more
            // multiplications follow selectionFlags, so raising it by 1 shifts the hash by 31^3 =
            // 29791, modulo 2^32.
            int result = uri.hashCode();
            result = 31 * result + (mimeType == null ? 0 : mimeType.hashCode());
            result = 31 * result + (language == null ? 0 : language.hashCode());
            result = 31 * result + selectionFlags;
            result = 31 * result + roleFlags;
            result = 31 * result + (label == null ? 0 : label.hashCode());
            result = 31 * result + (id == null ? 0 : id.hashCode());
            return result;
        }

        /**
         * Has only a copy constructor, so a builder here always starts from an existing Subtitle2;
         * its public fields can be changed before it is passed to a constructor.
         */
        public static final class Builder {

            public Uri uri;
            @Nullable
            public String mimeType;
            @Nullable
            public String language;
            public int selectionFlags;
            public int roleFlags;
            @Nullable
            public String label;
            @Nullable
            public String id;

            public Builder(Subtitle2 subtitle) {
                this.uri = subtitle.uri;
                this.mimeType = subtitle.mimeType;
                this.language = subtitle.language;
                this.selectionFlags = subtitle.selectionFlags;
                this.roleFlags = subtitle.roleFlags;
                this.label = subtitle.label;
                this.id = subtitle.id;
            }
        }
    }

    /** Configuration for playing back a media item as a live stream. */
    public static final class LiveConfiguration implements Bundleable2 {

        /** A live playback configuration with unset values. */
        public static final LiveConfiguration DEFAULT = new Builder().build();
        /**
         * Keys for the five live fields, numbered 0 to 4 within this type.
         */
        public static final String FIELD_TARGET_OFFSET_MS = MediaUtil.fieldKey(0);
        public static final String FIELD_MIN_OFFSET_MS = MediaUtil.fieldKey(1);
        public static final String FIELD_MAX_OFFSET_MS = MediaUtil.fieldKey(2);
        public static final String FIELD_MIN_PLAYBACK_SPEED = MediaUtil.fieldKey(3);
        public static final String FIELD_MAX_PLAYBACK_SPEED = MediaUtil.fieldKey(4);
        public static final LiveConfigurationCreator CREATOR = new LiveConfigurationCreator(4);

        /** The target live offset, in milliseconds. */
        public final long targetOffsetMs;
        /** The minimum allowed live offset, in milliseconds. */
        public final long minOffsetMs;
        /** The maximum allowed live offset, in milliseconds. */
        public final long maxOffsetMs;
        /** The minimum playback speed for live streams. */
        public final float minPlaybackSpeed;
        /** The maximum playback speed for live streams. */
        public final float maxPlaybackSpeed;

        /**
         * Stores the five values with no range checks; in this code the only caller is
         * Builder.build.
         */
        @Deprecated
        public LiveConfiguration(
                long targetOffsetMs,
                long minOffsetMs,
                long maxOffsetMs,
                float minPlaybackSpeed,
                float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LiveConfiguration)) {
                return false;
            }
            LiveConfiguration other = (LiveConfiguration) obj;
            // Floats are compared with ==, so 0.0f and -0.0f count as equal here.
            return targetOffsetMs == other.targetOffsetMs
                    && minOffsetMs == other.minOffsetMs
                    && maxOffsetMs == other.maxOffsetMs
                    && minPlaybackSpeed == other.minPlaybackSpeed
                    && maxPlaybackSpeed == other.maxPlaybackSpeed;
        }

        @Override
        public int hashCode() {
            int result = (int) (targetOffsetMs ^ (targetOffsetMs >>> 32));
            result = 31 * result + (int) (minOffsetMs ^ (minOffsetMs >>> 32));
            result = 31 * result + (int) (maxOffsetMs ^ (maxOffsetMs >>> 32));
            // Zero of either sign maps to 0 instead of its bit pattern. floatToIntBits differs for
            // 0.0f and -0.0f while equals treats them as the same, so without this check equal
            // objects could get different hashes.
            result = 31 * result + (minPlaybackSpeed != 0 ? Float.floatToIntBits(minPlaybackSpeed) : 0);
            result = 31 * result + (maxPlaybackSpeed != 0 ? Float.floatToIntBits(maxPlaybackSpeed) : 0);
            return result;
        }

        /**
         * Mutable staging area for live settings; build can be called repeatedly, and each call
         * makes a separate LiveConfiguration from the current values.
         */
        public static final class Builder {

            public long targetOffsetMs;
            public long minOffsetMs;
            public long maxOffsetMs;
            public float minPlaybackSpeed;
            public float maxPlaybackSpeed;

            /** Creates a builder with all values unset. */
            public Builder() {
                // Every fresh builder starts from these same values, so a LiveConfiguration built
                // from an untouched builder equals DEFAULT.
                targetOffsetMs = -9223372036854775807L;
                minOffsetMs = -9223372036854775807L;
                maxOffsetMs = -9223372036854775807L;
                minPlaybackSpeed = -3.4028235E38F;
                maxPlaybackSpeed = -3.4028235E38F;
            }

            public LiveConfiguration build() {
                return new LiveConfiguration(
                        targetOffsetMs, minOffsetMs, maxOffsetMs, minPlaybackSpeed, maxPlaybackSpeed);
            }

            /**
             * Copy constructor for deriving a changed configuration from an existing one.
             */
            public Builder(LiveConfiguration configuration) {
                this.targetOffsetMs = configuration.targetOffsetMs;
                this.minOffsetMs = configuration.minOffsetMs;
                this.maxOffsetMs = configuration.maxOffsetMs;
                this.minPlaybackSpeed = configuration.minPlaybackSpeed;
                this.maxPlaybackSpeed = configuration.maxPlaybackSpeed;
            }
        }
    }

    /** A {@link PlaybackProperties}. */
    @Deprecated
    public static final class LocalConfiguration extends PlaybackProperties {

        /**
         * Only forwards to PlaybackProperties; equality and hashing are inherited.
         */
        public LocalConfiguration(
                Uri uri,
                @Nullable String mimeType,
                @Nullable DrmConfiguration drmConfiguration,
                List<StreamKey> streamKeys,
                @Nullable String customCacheKey,
                com.google.common.collect.e<Subtitle2> subtitles,
                @Nullable Object tag) {
            super(uri, mimeType, drmConfiguration, streamKeys, customCacheKey, subtitles, tag);
        }
    }

    /** Configuration for playing back a media item as a set of sideloaded tracks. */
    public static class PlaybackProperties {

        /** The {@link Uri} to the media. */
        public final Uri uri;
        /** The MIME type of the media, or {@code null} if not explicitly set. */
        @Nullable  public final String mimeType;
        /** The DRM configuration for the media, or {@code null} if not applicable. */
        @Nullable  public final DrmConfiguration drmConfiguration;
        /** The stream keys to be loaded. */
        public final List<StreamKey> streamKeys;
        /** The custom cache key, or {@code null} if not explicitly set. */
        @Nullable  public final String customCacheKey;
        /** The subtitles to be loaded. */
        public final com.google.common.collect.e<Subtitle2> subtitles;
        /** An opaque object to attach to the media item. */
        @Nullable  public final Object tag;

        /**
         * Stores the URI, MIME type, DRM settings, stream keys, cache key, subtitle list and tag
         * by reference. uri, streamKeys and subtitles must be non-null because this constructor,
         * equals and hashCode dereference them.
         */
        public PlaybackProperties(Uri uri, String mimeType, DrmConfiguration drmConfiguration, List streamKeys, String customCacheKey, com.google.common.collect.e subtitles, Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
            this.streamKeys = streamKeys;
            this.customCacheKey = customCacheKey;
            this.subtitles = subtitles;
            com.google.common.collect.e.b listConstant = com.google.common.collect.e.c;
            com.google.common.collect.e.a subtitleListBuilder = new com.google.common.collect.e.a();
            for (int i = 0; i < subtitles.size(); i++) {
                Subtitle2 subtitle = (Subtitle2) subtitles.get(i);
                subtitle.getClass();
                Subtitle2.Builder builder = new Subtitle2.Builder(subtitle);
                subtitleListBuilder.c(new SubtitleConfiguration(builder));
            }
            subtitleListBuilder.g();
            this.tag = tag;
        }

        /**
         * Always throws NullPointerException through throw null; usable instances come only from
         * the seven-argument constructor.
         */
        public PlaybackProperties() {
            throw null;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Because equals is final and uses instanceof, a LocalConfiguration and a
            // PlaybackProperties with equal fields compare equal.
            if (!(obj instanceof PlaybackProperties)) {
                return false;
            }
            PlaybackProperties other = (PlaybackProperties) obj;
            // Compares the URI, stream keys and subtitle list with their own equals, and the
            // nullable fields through MediaUtil.equal.
            return uri.equals(other.uri)
                    && MediaUtil.equal(mimeType, other.mimeType)
                    && MediaUtil.equal(drmConfiguration, other.drmConfiguration)
                    && MediaUtil.equal(null, null)
                    && streamKeys.equals(other.streamKeys)
                    && MediaUtil.equal(customCacheKey, other.customCacheKey)
                    && subtitles.equals(other.subtitles)
                    && MediaUtil.equal(tag, other.tag);
        }

        @Override
        public final int hashCode() {
            // Each step adds one part and then multiplies by 31, a reordered form of 31 * result +
            // part. Null parts add 0, and the tag is added last with no final multiply.
            int result = uri.hashCode() * 31;
            result = (result + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
            result = HashHelper.combine(result, drmConfiguration == null ? 0 : drmConfiguration.hashCode(), 31, 0, 31);
            result = (streamKeys.hashCode() + result) * 31;
            result = (result + (customCacheKey == null ? 0 : customCacheKey.hashCode())) * 31;
            result = (subtitles.hashCode() + result) * 31;
            return result + (tag != null ? tag.hashCode() : 0);
        }
    }

    /** Configuration for playing back a media item with a particular drm configuration. */
    public static final class DrmConfiguration {

        /** The UUID of the protection scheme. */
        public final UUID uuid;
        /** The default license URI. */
        @Nullable  public final Uri licenseUri;
        /** The headers to attach to the request for obtaining the key. */
        public final com.google.common.collect.f<String, String> licenseRequestHeaders;
        /** Whether to use a multi session key. */
        public final boolean multiSession;
        /** Whether to force the use of the license URI. */
        public final boolean forceDefaultLicenseUri;
        /** Whether clear content is allowed to play even when no key is available. */
        public final boolean playClearContentWithoutKey;
        /** The track types for which key is required. */
        public final com.google.common.collect.e<Integer> forcedSessionTrackTypes;
        @Nullable
        public final byte[] keySetId;

        /**
         * Checks that forcing the default license URI comes with a license URI. A missing UUID
         * throws NullPointerException through uuid.getClass().
         */
        public DrmConfiguration(Builder builder) {
            Assertions2.checkArgument(!builder.forceDefaultLicenseUri || builder.licenseUri != null);
            UUID uuid = builder.uuid;
            uuid.getClass();
            this.uuid = uuid;
            licenseUri = builder.licenseUri;
            licenseRequestHeaders = builder.licenseRequestHeaders;
            multiSession = builder.multiSession;
            forceDefaultLicenseUri = builder.forceDefaultLicenseUri;
            playClearContentWithoutKey = builder.playClearContentWithoutKey;
            forcedSessionTrackTypes = builder.forcedSessionTrackTypes;
            // The key set ID array is copied, so writing into the builder's array after
            // construction does not change this object.
            keySetId = builder.keySetId != null ? Arrays.copyOf(builder.keySetId, builder.keySetId.length) : null;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DrmConfiguration)) {
                return false;
            }
            DrmConfiguration other = (DrmConfiguration) obj;
            // keySetId is compared by content with Arrays.equals, matching the Arrays.hashCode
            // used below; two null arrays count as equal.
            return uuid.equals(other.uuid)
                    && MediaUtil.equal(licenseUri, other.licenseUri)
                    && MediaUtil.equal(licenseRequestHeaders, other.licenseRequestHeaders)
                    && multiSession == other.multiSession
                    && forceDefaultLicenseUri == other.forceDefaultLicenseUri
                    && playClearContentWithoutKey == other.playClearContentWithoutKey
                    && forcedSessionTrackTypes.equals(other.forcedSessionTrackTypes)
                    && Arrays.equals(keySetId, other.keySetId);
        }

        @Override
        public int hashCode() {
            // Folds all eight fields with multiplier 31. A null licenseUri adds 0, and a null
            // keySetId gets 0 from Arrays.hashCode.
            int result = uuid.hashCode();
            result = 31 * result + (licenseUri != null ? licenseUri.hashCode() : 0);
            result = 31 * result + licenseRequestHeaders.hashCode();
            result = 31 * result + (multiSession ? 1 : 0);
            result = 31 * result + (forceDefaultLicenseUri ? 1 : 0);
            result = 31 * result + (playClearContentWithoutKey ? 1 : 0);
            result = 31 * result + forcedSessionTrackTypes.hashCode();
            result = 31 * result + Arrays.hashCode(keySetId);
            return result;
        }

        /**
         * Mutable staging area for DRM settings. The no-argument form starts with no UUID, no
         * license URI, all flags false, no key set ID and an empty list of forced track types.
         */
        public static final class Builder {

            public com.google.common.collect.f<String, String> licenseRequestHeaders;
            public com.google.common.collect.e<Integer> forcedSessionTrackTypes;
            @Nullable
            public UUID uuid;
            @Nullable
            public Uri licenseUri;
            public boolean multiSession;
            public boolean playClearContentWithoutKey;
            public boolean forceDefaultLicenseUri;
            @Nullable
            public byte[] keySetId;

            public Builder() {
                licenseRequestHeaders = com.google.common.collect.m.i;
                com.google.common.collect.e.b listConstant = com.google.common.collect.e.c;
                forcedSessionTrackTypes = EmptyListHolder.EMPTY;
            }

            /**
             * Copy constructor. keySetId is shared with the source here, but it is copied again
             * when a DrmConfiguration is built.
             */
            public Builder(DrmConfiguration configuration) {
                this.uuid = configuration.uuid;
                this.licenseUri = configuration.licenseUri;
                this.licenseRequestHeaders = configuration.licenseRequestHeaders;
                this.multiSession = configuration.multiSession;
                this.playClearContentWithoutKey = configuration.playClearContentWithoutKey;
                this.forceDefaultLicenseUri = configuration.forceDefaultLicenseUri;
                this.forcedSessionTrackTypes = configuration.forcedSessionTrackTypes;
                this.keySetId = configuration.keySetId;
            }
        }
    }

    /**
     * Top-level mutable builder. Fields can be set in any order, nested builders are created up
     * front so their values can be edited in place, and nothing is checked until build.
     */
    public static final class Builder {

        @Nullable
        public String mediaId;
        @Nullable
        public Uri uri;
        @Nullable
        public String mimeType;
        @Nullable
        public String customCacheKey;
        @Nullable
        public Object tag;
        @Nullable
        public MediaMetadata2 mediaMetadata;
        /**
         * One nested builder per item, all read by build; replacing any of them with null makes
         * build throw NullPointerException.
         */
        public ClippingProperties.Builder clippingBuilder = new ClippingProperties.Builder();
        public DrmConfiguration.Builder drmBuilder = new DrmConfiguration.Builder();
        /**
         * Stream keys and subtitles start as empty lists and are handed to the LocalConfiguration
         * by reference, without copying.
         */
        public List<StreamKey> streamKeys = Collections.emptyList();
        public com.google.common.collect.e<Subtitle2> subtitles = EmptyListHolder.EMPTY;
        public LiveConfiguration.Builder liveBuilder = new LiveConfiguration.Builder();
        /**
         * Request metadata is kept as a finished object, not a builder, and passes through build
         * unchanged.
         */
        public RequestMetadata requestMetadata = RequestMetadata.EMPTY;

        /**
         * Example: a builder with only uri set yields mediaId "", a LocalConfiguration with that
         * URI and no DRM, clipping and live settings equal to their defaults, MediaMetadata2.EMPTY
         * and RequestMetadata.EMPTY.
         */
        public MediaItem2 build() {
            DrmConfiguration.Builder drmBuilder = this.drmBuilder;
            // A license URI without a UUID fails this check before anything is built. A UUID with
            // no URI passes, but the DRM settings are then dropped because no local configuration
            // is created.
            Assertions2.checkArgument(drmBuilder.licenseUri == null || drmBuilder.uuid != null);
            LocalConfiguration localConfiguration;
            // Without a URI, localConfiguration stays null, and the MIME type, cache key, tag,
            // stream keys and subtitles are discarded as well.
            if (uri != null) {
                // DRM settings apply only when a UUID is set; otherwise every other field of the
                // DRM builder is ignored.
                DrmConfiguration drmConfiguration = drmBuilder.uuid != null ? new DrmConfiguration(drmBuilder) : null;
                localConfiguration = new LocalConfiguration(uri, mimeType, drmConfiguration, streamKeys, customCacheKey, subtitles, tag);
            } else {
                localConfiguration = null;
            }
            MediaItem2 mediaItem = MediaItem2.DEFAULT;
            // A null ID becomes the empty string, so hashCode never meets a null mediaId from this
            // path.
            String mediaIdChecked = mediaId == null ? "" : mediaId;

            ClippingProperties.Builder clippingBuilder = this.clippingBuilder;
            clippingBuilder.getClass();
            // Clipping and live values are copied out of their builders here, so editing a builder
            // after build does not alter the returned item.
            ClippingConfiguration clippingConfiguration = new ClippingConfiguration(clippingBuilder);
            LiveConfiguration liveConfiguration = liveBuilder.build();
            // Null metadata falls back to MediaMetadata2.EMPTY, while request metadata has no such
            // fallback and is passed as is.
            MediaMetadata2 mediaMetadataChecked = mediaMetadata == null ? MediaMetadata2.EMPTY : mediaMetadata;

            RequestMetadata requestMetadata = this.requestMetadata;
            // The constructor takes clipping as its second argument, not in field order, so
            // arguments must follow the constructor's order.
            return new MediaItem2(mediaIdChecked, clippingConfiguration, localConfiguration, liveConfiguration, mediaMetadataChecked, requestMetadata);
        }
    }
}
