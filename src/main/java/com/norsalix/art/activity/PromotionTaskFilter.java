/*
 * Filters the painting tasks held in a Resource's paged-list data, keeping only briefs with task
 * type 0 and a non-null finished preview; PromotionObserver passes each changed value to it. The
 * paged list is copied into an ArrayList before filtering, and the same test is then applied again
 * to the kept list. Null data leaves both lists null.
 */
package com.norsalix.art.activity;

import androidx.paging.PagedList;

import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.Resource;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.StoreBannerView;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PromotionTaskFilter extends Lambda implements Function1 {

    public final StoreBannerView bannerView;

    public PromotionTaskFilter(StoreBannerView storeBannerView) {
        super(1);
        this.bannerView = storeBannerView;
    }

    @Override
    public final Object invoke(Object resource) {
        boolean isStillKept;
        boolean isKept;
        // The cast expects a Resource whose data is a PagedList or null. Any other value type
        // throws ClassCastException.
        PagedList pagedList = (PagedList) ((Resource) resource).data;
        ArrayList keptTasks;
        if (pagedList != null) {
            ArrayList tasks = new ArrayList(pagedList);
            keptTasks = new ArrayList();
            Iterator it = tasks.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) next;
                // For example, a brief with type 0 and a finished preview is kept, while type 0
                // with a null preview, or type 1, is dropped.
                if (paintingTaskBrief.getTaskType() == 0 && paintingTaskBrief.getPreviewFinish() != null) {
                    isKept = true;
                } else {
                    isKept = false;
                }
                if (isKept) {
                    keptTasks.add(next);
                }
            }
        } else {
            keptTasks = null;
        }
        ArrayList keptAgain;
        if (keptTasks != null) {
            keptAgain = new ArrayList();
            Iterator keptIterator = keptTasks.iterator();
            while (keptIterator.hasNext()) {
                Object keptNext = keptIterator.next();
                PaintingTaskBrief keptBrief = (PaintingTaskBrief) keptNext;
                // This is the same test as in the first pass. On the already filtered list, every
                // element passes, so keptAgain holds the same elements in the same order.
                if (keptBrief.getTaskType() == 0 && keptBrief.getPreviewFinish() != null) {
                    isStillKept = true;
                } else {
                    isStillKept = false;
                }
                if (isStillKept) {
                    keptAgain.add(keptNext);
                }
            }
        } else {
            keptAgain = null;
        }
        if (keptAgain != null && keptAgain.size() >= 3) {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
