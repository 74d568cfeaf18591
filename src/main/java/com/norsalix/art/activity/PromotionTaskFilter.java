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

/**
 * Handles a Resource of paged painting tasks. It keeps only tasks whose type is 0 and that have a
 * finished preview.
 */
public final class PromotionTaskFilter extends Lambda implements Function1 {

    public final StoreBannerView bannerView;

    public PromotionTaskFilter(StoreBannerView storeBannerView) {
        super(1);
        this.bannerView = storeBannerView;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        boolean z2;
        // The data is null while no page has arrived. Then no list is built and nothing is
        // filtered.
        PagedList pagedList = (PagedList) ((Resource) obj).data;
        ArrayList arrayList2;
        // The page is copied to a list before filtering, and the tasks that pass are collected in
        // a new list.
        if (pagedList != null) {
            ArrayList tasks = new ArrayList(pagedList);
            arrayList2 = new ArrayList();
            Iterator it = tasks.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) next;
                if (paintingTaskBrief.getTaskType() == 0 && paintingTaskBrief.getPreviewFinish() != null) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    arrayList2.add(next);
                }
            }
        } else {
            arrayList2 = null;
        }
        ArrayList arrayList5;
        if (arrayList2 != null) {
            arrayList5 = new ArrayList();
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) next2;
                if (paintingTaskBrief2.getTaskType() == 0 && paintingTaskBrief2.getPreviewFinish() != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    arrayList5.add(next2);
                }
            }
        } else {
            arrayList5 = null;
        }
        if (arrayList5 != null && arrayList5.size() >= 3) {
            throw null;
        }
        // Returns Unit, so there is no result to use.
        return Unit.INSTANCE;
    }
}
