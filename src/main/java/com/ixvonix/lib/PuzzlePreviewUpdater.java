/*
 * Callback of one argument that shows the event's first resource preview in the reward dialog once
 * that dialog has finished all its tasks. It takes a Resource, reads its data as PuzzleEventInfo
 * and loads the first brief's preview into the dialog's image view through Glide. It returns Unit
 * in every case.
 */
package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class PuzzlePreviewUpdater extends Lambda implements Function1 {
    public final PuzzleEventRewardDialog fragment;

    @Override
    public final Object invoke(Object o) {
        Resource resource = (Resource) o;
        // Nothing happens unless finishedAll is set. A null info, list, first entry or image view
        // also ends the call quietly, so an empty resList shows nothing.
        if (fragment.finishedAll) {
            PuzzleEventInfo info = (PuzzleEventInfo) resource.data;
            if (info != null) {
                List<PaintingTaskBrief> resList = info.getResList();
                if (resList != null) {
                    PaintingTaskBrief brief = CollectionsKt.firstOrNull(resList);
                    if (brief != null) {
                        AppCompatImageView ivPreview = fragment.ivPreview;
                        if (ivPreview != null) {
                            Glide.with(ivPreview).load(brief.getPreview(false, false)).into(ivPreview);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PuzzlePreviewUpdater(PuzzleEventRewardDialog fragment) {
        super(1);
        this.fragment = fragment;
    }
}
