/*
 * Converts entries of a ComposeTheme into EventData display items, each taken from a fixed slot of
 * the theme's data, image or text collections. Each converter returns null when its slot is empty,
 * so callers must handle a missing item. Most converters attach click handling through
 * toAssetItem, which yields a ModelCallback only for holders that carry a link. The footer
 * converter instead always wraps the callback in ClickHandler, which passes the holder's asset id.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetMappingKt {
    @Nullable
    public static final ModelCallback toAssetItem(@NotNull IntHolder intHolder, @NotNull Function1 callback4) {
        Intrinsics.checkNotNullParameter(intHolder, "<this>");
        Intrinsics.checkNotNullParameter(callback4, "onAssetIdClick");
        // Without a link there is no click target, so the item gets a null callback.
        if (intHolder.link != null) {
            return new ModelCallback(intHolder, callback4);
        }
        return null;
    }
    @Nullable
    public static final EventData.Footer toTextAsset(@NotNull ComposeTheme theme, @NotNull Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "onAssetIdClick");
        // Slot 8 of data becomes the footer, and its click is always wired, whether or not a link
        // is present.
        IntHolder.Data holder = theme.data.get(8);
        if (holder != null) {
            return new EventData.Footer(holder.value, new ClickHandler(callback, holder));
        }
        return null;
    }

    /**
     * Zero-argument Kotlin lambda that forwards one fixed asset id to the click callback; invoke
     * returns Unit, as Function0 requires.
     */
    private static final class ClickHandler extends Lambda implements Function0 {
        private final Function1<? super Integer, Unit> callback;
        private final IntHolder.Data holder;
        public ClickHandler(Function1<? super Integer, Unit> callback, IntHolder.Data holder) {
            super(0);
            this.callback = callback;
            this.holder = holder;
        }
        @NotNull
        @Override
        public final Object invoke() {
            callback.invoke(this.holder.assetId);
            return Unit.INSTANCE;
        }

    }

    @Nullable
    public static final EventData.Title toImageAsset(@NotNull ComposeTheme theme, @NotNull Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "onAssetIdClick");
        // Slot 0 of images becomes the title.
        IntHolder.Image holder = theme.images.get(0);
        if (holder != null) {
            return new EventData.Title(holder.value, toAssetItem(holder, callback));
        }
        return null;
    }

    @Nullable
    public static final EventData.Badge2 toRatingAsset(@NotNull ComposeTheme theme, @NotNull Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(theme, "<this>");
        Intrinsics.checkNotNullParameter(callback, "onAssetIdClick");
        IntHolder.Data holder = theme.data.get(7);
        if (holder != null) {
            // A value that is not a number gives a rating of 0, e.g. "4.5" becomes 4.5 and "n/a"
            // becomes 0.
            Float rating = StringNumbers.toFloatOrNull(holder.value);
            return new EventData.Badge2(rating != null ? rating.floatValue() : 0.0f, toAssetItem(holder, callback));
        }
        return null;
    }

    @Nullable
    public static final EventData.Subtitle2 toLinkAsset(@NotNull ComposeTheme theme, @NotNull Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(theme, "<this>");
        Intrinsics.checkNotNullParameter(callback, "onAssetIdClick");
        // Slot 5 of data maps to a Subtitle2 item.
        IntHolder.Data holder = theme.data.get(5);
        if (holder != null) {
            return new EventData.Subtitle2(holder.value, toAssetItem(holder, callback));
        }
        return null;
    }
    @Nullable
    public static final EventData.Subtitle2 toBadgeAsset(@NotNull ComposeTheme theme, @NotNull Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "onAssetIdClick");
        // Slot 4 of texts also maps to Subtitle2, so the caller decides which subtitle it shows.
        IntHolder.Text holder = theme.texts.get(4);
        if (holder != null) {
            return new EventData.Subtitle2(holder.value, toAssetItem(holder, callback));
        }
        return null;
    }
}
