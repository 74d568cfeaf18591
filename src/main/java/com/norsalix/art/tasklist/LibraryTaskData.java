/*
 * Describes one entry of a task list: an id, a localized Name, an optional preview image, an
 * achievement string and a list of acquisition channels, read from JSON by the LoganSquare mapper
 * and by Gson. getKey picks the list key the entry stands for at run time. An entry with a
 * non-organic channel can be redirected to the first remote-config default key, and an entry whose
 * English name is "Online" can be redirected to a stored key; otherwise the id is used.
 * matchesSource maps an install source through AdSourceMapper and checks the result against
 * channel. Static Lazy fields build the fixed built-in entries, each on first access.
 */
package com.norsalix.art.tasklist;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.AppContext;
import com.ixvonix.lib.AttributionState;
import com.ixvonix.lib.BadgeQuest;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.PreferenceUtils;
import com.google.gson.annotations.SerializedName;
import com.ixvonix.lib.ToStringHelper;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class LibraryTaskData
{
    /**
     * Built by BonusTaskFactory from bonusKey, so this entry reflects the feature flags that were
     * read when this class was initialised.
     */
    @NotNull
    public static final Lazy bonusTask;
    /** The badge-quest tab (FeatureFlags.enableBadgeQuest), keyed BadgeQuest.CATEGORY_KEY. */
    public static final Lazy badgeQuestTask;
    /**
     * Chosen once in the static block. Because it is final, a change to the flags after class
     * loading does not alter it.
     */
    @NotNull
    public static final String bonusKey;
    @NotNull
    public static final Lazy collectionTask;
    @NotNull
    public static final Lazy devTestTask;
    @NotNull
    public static final Lazy giftTask;
    @NotNull
    public static final Lazy testTask;
    
    static {
        // Each Lazy runs its factory on the first get and then keeps returning that same instance.
        // Callers therefore share one mutable object, and a setter called on it is seen by every
        // later user.
        collectionTask = LazyKt.lazy(CollectionTaskFactory.INSTANCE);
        giftTask = LazyKt.lazy(GiftTaskFactory.INSTANCE);
        testTask = LazyKt.lazy(TestTaskFactory.INSTANCE);
        devTestTask = LazyKt.lazy(DevTestTaskFactory.INSTANCE);
        bonusTask = LazyKt.lazy(BonusTaskFactory.INSTANCE);
        badgeQuestTask = LazyKt.lazy(() -> new LibraryTaskData(BadgeQuest.CATEGORY_KEY, new Name("Badge Quest", 64511), null, 28));
        String key;
        // usesPrimaryBonusList is checked first, so the primary key wins when both flags hold.
        if (FeatureFlags.usesPrimaryBonusList()) {
            key = "jkFfb797UW";
        }
        else if (FeatureFlags.usesSecondaryBonusList()) {
            key = "rAgYptgaWl";
        }
        else {
            key = "";
        }
        bonusKey = key;
    }
    
    // Bits of mask select which arguments fall back to null.
    public LibraryTaskData(final String id, final Name name, final String imgPreview, final int mask) {
        // Example: mask 28 is binary 11100. Bits 1 and 2 are clear, so id and name are kept, while
        // bit 0x10 is set, so imgPreview becomes null. channel and achievement always start null
        // whatever the mask.
        final String id2 = (mask & 1) != 0 ? null : id;
        final Name name2 = (mask & 2) != 0 ? null : name;
        final String imgPreview2 = (mask & 0x10) != 0 ? null : imgPreview;
        this.id = id2;
        this.name = name2;
        this.channel = null;
        this.achievement = null;
        this.imgPreview = imgPreview2;
    }
    
    public LibraryTaskData() {
        // Mask 31 sets bits 1, 2 and 0x10, so this instance, which the mapper starts from, has
        // every field null.
        this(null, null, null, 31);
    }
    
    @Nullable
    public final String getAchievement() {
        return this.achievement;
    }
    
    @Nullable
    public final List<String> getChannel() {
        return this.channel;
    }
    
    @Nullable
    public final String getId() {
        return this.id;
    }

    /** getId() under the name the tab observers use. */
    @Nullable
    public final String getTaskId() {
        return this.id;
    }
    
    @Nullable
    public final String getImgPreview() {
        return this.imgPreview;
    }
    
    @Nullable
    public final String getKey() {
        // The redirect applies only to entries that isOrganic reports true for, and only once
        // attribution is known or the "fb_list_key" preference is true. Both are read on every
        // call, so the result can change while the app runs.
        if (this.isOrganic() && (AttributionState.isAttributed() || PreferenceUtils.getBoolean(AppContext.get(), "fb_list_key", false))) {
            final FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
            final List<String> defaultTaskListKeyPriority = FirebaseRemoteConfigManager.InstanceProvider.getInstance().getDefaultTaskListKeyPriority();
            String key;
            // "isEmpty() ^ true" is a negation: a non-empty priority list supplies its first
            // element (for example, ["k1", "k2"] gives "k1"), and an empty list falls back to id.
            if (defaultTaskListKeyPriority.isEmpty() ^ true) {
                key = defaultTaskListKeyPriority.get(0);
            }
            else {
                key = this.id;
            }
            return key;
        }
        // This branch is reached only when the redirect above did not apply, and it affects only
        // an entry whose English name is exactly "Online" while the online-list flag is on.
        if (FeatureFlags.isOnlineListEnabled()) {
            final Name name = this.name;
            if (Intrinsics.areEqual(name != null ? name.getEnglish() : null, "Online")) {
                final String id = PreferenceUtils.getString(AppContext.get(), "online_list_key");
                String key;
                // A null or empty stored "online_list_key" falls back to id, and any other stored
                // value replaces id.
                if (TextUtils.isEmpty((CharSequence)id)) {
                    key = this.id;
                }
                else {
                    key = id;
                }
                return key;
            }
        }
        // The default is the raw id, which may itself be null.
        return this.id;
    }
    
    @Nullable
    public final Name getName() {
        return this.name;
    }
    
    @NotNull
    public final String getLocalizedName(@NotNull final String languageCode) {
        final Name name = this.name;
        // A missing name yields an empty string, so callers always get a non-null result.
        return name != null ? name.getForLanguage(languageCode) : "";
    }
    
    // True when the channel list holds any entry other than "organic".
    public final boolean isOrganic() {
        final List<String> channel = this.channel;
        boolean organic = false;
        // A null channel list returns false, and so does an empty one, because the loop never
        // runs. For example, ["organic"] gives false, while ["organic", "facebook"] gives true at
        // its second element.
        if (channel == null) {
            return false;
        }
        if (!channel.isEmpty()) {
            final Iterator iterator = channel.iterator();
            while (iterator.hasNext()) {
                if (!Intrinsics.areEqual((String)iterator.next(), "organic")) {
                    organic = true;
                    return organic;
                }
            }
        }
        return organic;
    }
    
    public final boolean matchesSource(@Nullable final String source) {
        final List<String> channel = this.channel;
        // True when channel is null, when isOrganic is false, or when channel contains the mapped
        // source. For example, channel ["facebook"] with source "fb" maps to "facebook" and
        // matches, but source "snap" does not match. A list holding only "organic" matches every
        // source.
        return channel == null || !this.isOrganic() || channel.contains(AdSourceMapper.toChannel(source));
    }
    
    public final void setAchievement(@Nullable final String achievement) {
        this.achievement = achievement;
    }
    
    public final void setChannel(@Nullable final ArrayList channel) {
        // The raw ArrayList is stored as List<String> without a type check, and it is kept rather
        // than copied, so later changes the caller makes to the list show here.
        this.channel = (List<String>)channel;
    }
    
    public final void setId(@Nullable final String id) {
        this.id = id;
    }
    
    public final void setImgPreview(@Nullable final String imgPreview) {
        this.imgPreview = imgPreview;
    }
    
    public final void setName(@Nullable final Name name) {
        this.name = name;
    }
    
    @NotNull
    @Override
    public final String toString() {
        final StringBuilder builder = FileUtils.newStringBuilder("LibraryTaskData(key=");
        // The text shows the resolved getKey() rather than the raw id. Printing therefore reads
        // preferences and remote config, and the key shown may differ from the id that equals
        // compares.
        builder.append(this.getKey());
        builder.append(", name=");
        final Name name = this.name;
        String forLanguage = null;
        if (name != null) {
            // The name is rendered in the device's default language.
            forLanguage = name.getForLanguage(Locale.getDefault().getLanguage());
        }
        builder.append(forLanguage);
        builder.append(", channelList=");
        builder.append(this.channel);
        builder.append(", achievement=");
        builder.append(this.achievement);
        builder.append(", imgPreview=");
        return ToStringHelper.close(builder, this.imgPreview, ')');
    }
    
    @SerializedName("achievement")
    @JsonField(name = { "achievement" })
    @Nullable
    private String achievement;
    
    @SerializedName("channel")
    @JsonField(name = { "channel" })
    @Nullable
    private List<String> channel;
    
    @SerializedName("id")
    @JsonField(name = { "id" })
    @Nullable
    private String id;
    
    @SerializedName("name")
    @JsonField(name = { "name" })
    @Nullable
    private Name name;
    
    @SerializedName("imgPreview")
    @JsonField(name = { "imgPreview" })
    @Nullable
    private String imgPreview;
    
    @Override
    public final boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LibraryTaskData)) {
            return false;
        }
        final LibraryTaskData libraryTaskData = (LibraryTaskData)o;
        // Equality uses the raw id, not getKey(), so two entries that resolve to the same key but
        // have different ids are not equal.
        return Intrinsics.areEqual(this.id, libraryTaskData.id) && Intrinsics.areEqual(this.name, libraryTaskData.name) && Intrinsics.areEqual(this.channel, libraryTaskData.channel) && Intrinsics.areEqual(this.achievement, libraryTaskData.achievement) && Intrinsics.areEqual(this.imgPreview, libraryTaskData.imgPreview);
    }
    
    @Override
    public final int hashCode() {
        // Folds id, name, channel, achievement and imgPreview in that order with multiplier 31,
        // counting null as 0. These are the same fields equals compares, so equal objects hash
        // alike.
        final String id = this.id;
        int hashCode = 0;
        int hashCode2;
        if (id == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = id.hashCode();
        }
        final int n = hashCode2 * 31;
        final Name name = this.name;
        int hashCode3;
        if (name == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = name.hashCode();
        }
        final int n2 = (n + hashCode3) * 31;
        final List<String> channel = this.channel;
        int hashCode4;
        if (channel == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = channel.hashCode();
        }
        final int n3 = (n2 + hashCode4) * 31;
        final String achievement = this.achievement;
        if (achievement != null) {
            hashCode = achievement.hashCode();
        }
        final int n4 = (n3 + hashCode) * 31;
        final String imgPreview = this.imgPreview;
        return n4 + (imgPreview != null ? imgPreview.hashCode() : 0);
    }
    
    /**
     * Translates an install-source identifier into the channel names that appear in channel lists,
     * for use by matchesSource.
     */
    public static final class AdSourceMapper
    {
        @NotNull
        public static String toChannel(@Nullable final String source) {
            // A null source and any unlisted source map to "organic". For example, "fb" gives
            // "facebook" and "xyz" gives "organic".
            String channel = "organic";
            if (source != null) {
                String knownChannel;
                switch (source) {
                    default: {
                        return channel;
                    }
                    case "unity_ads": {
                        knownChannel = "unity";
                        break;
                    }
                    case "twitter": {
                        knownChannel = "twitter";
                        break;
                    }
                    case "tik_tok_ads": {
                        knownChannel = "tiktok";
                        break;
                    }
                    case "taurusx": {
                        knownChannel = "taurusx";
                        break;
                    }
                    case "snap": {
                        knownChannel = "snap";
                        break;
                    }
                    case "mintegral": {
                        knownChannel = "mintegral";
                        break;
                    }
                    case "google_ad_words": {
                        knownChannel = "google";
                        break;
                    }
                    case "fb": {
                        knownChannel = "facebook";
                        break;
                    }
                    case "bigo": {
                        knownChannel = "bigo";
                        break;
                    }
                    case "aarki": {
                        knownChannel = "aarki";
                        break;
                    }
                    // Two sources, "google_ad_words" and "adsplayload", both map to "google".
                    case "adsplayload": {
                        knownChannel = "google";
                        break;
                    }
                    case "applovin": {
                        knownChannel = "applovin";
                        break;
                    }
                }
                channel = knownChannel;
            }
            return channel;
        }
    }
}
