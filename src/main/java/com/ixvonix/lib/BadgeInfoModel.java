/*
 * Provides a lifecycle-scoped view model whose badge list is created lazily through ItemsSupplier.
 * It also has a helper that turns a language code into the code used for localized content.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeInfoModel extends AndroidViewModel {
    /**
     * Kotlin's lazy resolves the supplier on the first getValue and returns that same LiveData
     * afterwards, so every caller of getItems observes one stream.
     */
    @NotNull
    public final Lazy items = LazyKt.lazy(ItemsSupplier.INSTANCE);

    public BadgeInfoModel(@NotNull Application appContext) {
        super(appContext);
    }

    @NotNull
    public final LiveData<List<BadgeInfo>> getItems() {
        return (LiveData) items.getValue();
    }

    // Maps a language code to the code of the localized content, "en" when none matches.
    public final String normalizeLanguage(String language) {
        boolean isArabic = StringChecks.matches("ar", language);
        // The starting "zh" is kept only when language passes StringChecks.matches for "zh" yet is
        // not exactly "zh", the language of the zh-cn locale.
        String code = "zh";
        if (isArabic) {
            code = "ar";
        } else if (StringChecks.matches("de", language)) {
            code = "de";
        } else if (StringChecks.matches("es", language)) {
            code = "es";
        } else if (StringChecks.matches("fr", language)) {
            code = "fr";
        } else if (StringChecks.matches("hi", language)) {
            code = "hi";
        } else if (StringChecks.matches("it", language)) {
            code = "it";
        } else if (StringChecks.matches("pt", language)) {
            code = "pt";
        } else if (StringChecks.matches("ru", language)) {
            code = "ru";
        } else if (StringChecks.matches("th", language)) {
            code = "th";
        } else if (Intrinsics.areEqual(language, new Locale("zh", "cn").getLanguage())) {
            code = "cn";
        } else if (!StringChecks.matches("zh", language)) {
            code = StringChecks.matches("vi", language) ? "vi" : StringChecks.matches("id", language) ? "id" : StringChecks.matches("ja", language) ? "ja" : StringChecks.matches("ko", language) ? "ko" : "en";
        }
        return code;
    }
}
