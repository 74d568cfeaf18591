/*
 * Reacts to each paged-list resource emitted for the painting task screen. Every emission is
 * logged with its status, message and data. A LOADING status makes the fragment's task list view
 * visible. A SUCCESS status with a non-null list starts an asynchronous tag lookup whose
 * PaintingTaskLoadCallback gets the fragment, the list and the host activity. Any other status,
 * and a null resource, produce only the log line. As a one-argument Kotlin function it returns
 * Unit.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;

import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagedListObserver extends Lambda implements Function1 {
    public final PaintingTaskFragment fragment;
    public final Activity activity;

    @Override
    public final Object invoke(Object o) {
        // Each field read in the log message is null-checked, so a null emission logs nulls
        // instead of failing.
        Resource resource2 = (Resource) o;
        AppLog.debug(PaintingTaskFragment.TAG, FileUtils.newStringBuilder("onChange, status: ")
                .append(resource2 != null ? resource2.status : null).append(", message: ")
                .append(resource2 != null ? resource2.message : null).append(", data: ")
                .append(resource2 != null ? (PagedList) resource2.data : null).toString());
        if (resource2 != null) {
            ResourceStatus2 resourceStatus2 = resource2.status;
            if (resourceStatus2 != null) {
                if (resourceStatus2 == ResourceStatus2.LOADING) {
                    View view = this.fragment.taskList;
                    // The view is a late-initialised property, so reading it before the fragment
                    // sets it throws an UninitializedPropertyAccessException naming rvTaskList.
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                        throw null;
                    }
                    view.setVisibility(View.VISIBLE);
                } else if (resourceStatus2 == ResourceStatus2.SUCCESS) {
                    PagedList pagedList = (PagedList) resource2.data;
                    if (pagedList != null) {
                        PaintingTaskFragment paintingTaskFragment = this.fragment;
                        Activity hostActivity = this.activity;
                        PaintingTaskHelper helper = PaintingTaskHelper.INSTANCE;
                        PaintingTaskHelper.retrieveTagsAsync(new PaintingTaskLoadCallback(paintingTaskFragment, pagedList, hostActivity, pagedList));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PagedListObserver(PaintingTaskFragment paintingTaskFragment, FragmentActivity activity) {
        super(1);
        fragment = paintingTaskFragment;
        this.activity = activity;
    }
}
