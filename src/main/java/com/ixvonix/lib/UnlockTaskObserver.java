/*
 * Reacts to an unlock operation finishing on the module detail screen. On completion it logs one
 * purchase event for each task in the adapter's current list. Each event is tagged with the task
 * id and the theme id from the launching intent. It then hands off to the cloud sync manager,
 * which uploads data or shows its dialog.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import android.app.Activity;
import android.os.Bundle;

import androidx.paging.PagedListAdapter;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.AbstractCollection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockTaskObserver implements CompletableObserver {
    public final ModuleDetailActivity activity;

    public UnlockTaskObserver(ModuleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public final void onComplete() {
        PagedListAdapter adapter = this.activity.paintingTaskAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
            throw null;
        }

        // The current list is null before any paged list has been submitted. In that case no
        // events are logged, but the sync step below still runs.
        AbstractCollection tasks = adapter.getCurrentList();
        if (tasks != null) {
            Iterator iterator = tasks.iterator();
            if (iterator != null) {
                Iterator cursor = iterator;
                Activity hostActivity = this.activity;

                while(cursor.hasNext()) {
                    Object element = cursor.next();
                    PaintingTaskBrief brief = (PaintingTaskBrief)element;
                    // The theme id is read from the intent extra for each task and is null if the
                    // extra is absent.
                    String themeId = hostActivity.getIntent().getStringExtra("extra_module_theme_id");
                    Bundle bundle = new Bundle();
                    bundle.putString("cardName", brief.getId());
                    bundle.putString("themeName", themeId);
                    EventLogger.logEvent(bundle, "Explorer_ImagePurchase_onCreate");
                }
            }
        }

        // The sync runs after the logging loop, once per completion, whatever the size of the
        // list.
        CloudSyncManager.uploadDataOrShowDialog(this.activity, "type_unlock_task");
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
