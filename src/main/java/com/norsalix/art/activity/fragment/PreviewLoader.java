/*
 * Receives each task-list Resource for RacingEventDialogFragment. When that dialog was inflated in
 * its all-tasks-finished state, it loads the first task's preview image into iv_preview with
 * Glide. In every other case it does nothing, and it always returns Unit.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.paging.PagedList;

import com.bumptech.glide.Glide;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.Resource;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewLoader extends Lambda implements Function1 {

    public final RacingEventDialogFragment fragment;

    public final View rootView;

    @Override public final Object invoke(Object p1) {
        Resource resourceOfPagedList = (Resource) p1;
        PagedList pagedList;
        // The flag is read from the fragment on each update. onCreateView sets it before this
        // loader is registered.
        if (fragment.isAllTasksFinished) {
            pagedList = (PagedList) resourceOfPagedList.data;
            if (pagedList != null) {
                PaintingTaskBrief taskBrief =
                        (PaintingTaskBrief) CollectionsKt.firstOrNull(pagedList);
                if (taskBrief != null) {
                    AppCompatImageView imageView = rootView.findViewById(R.id.iv_preview);
                    // The layout may lack iv_preview, so a missing view is skipped without an
                    // error.
                    if (imageView != null) {
                        // Glide.with(view) ties the load to the lifecycle of the host that
                        // contains the view.
                        Glide.with(imageView).load(taskBrief.getPreview(false, false)).into(imageView);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PreviewLoader(RacingEventDialogFragment fragment, View rootView) {
        super(1);
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
