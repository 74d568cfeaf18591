/*
 * Routes category taps from the category list to a new screen, always starting it through the
 * owning fragment. A title equal to "Themes" opens the theme screen with a Module built from the
 * key, and any other title opens the category detail screen with the key and title. The static
 * helper logs the call, drops a null intent, hands the intent to BrandSafetyUtils.detectAdClick
 * and only then starts the activity.
 */
package com.ixvonix.lib;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.CategoryDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.model.Module;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickHandler implements CategoryAdapter.CategoryClickListener {
    public final FragmentActivity activity;
    public final CategoryFragment fragment;

    public CategoryClickHandler(FragmentActivity activity, CategoryFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onCategoryClick(@NotNull String key, @NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // The comparison is exact and case-sensitive, so "themes" takes the detail branch.
        if (Intrinsics.areEqual(title, "Themes")) {
            Module module = new Module(key, "Themes", 1, null, CollectionsKt.emptyList());

            safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment ,  ModuleThemeActivity.ModuleThemeIntents.newIntent(activity, module, null));

        } else {

            safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment    ,CategoryDetailActivity.IntentFactory.createIntent(activity, key, title));
        }
    }

    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns before detection or start, so nothing is launched.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
