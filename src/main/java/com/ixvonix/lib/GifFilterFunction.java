/*
 * Receives a new list of BadgeInfo items and stores them in the fragment's badgeQuestItems. It
 * then prunes the shared GifRepository's GIF list to match that list. GIFs of other types always
 * pass. The pruned list replaces the repository's list and is pushed to its LiveData as a success
 * Resource, and the function returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GifFilterFunction extends Lambda implements Function1 {
    public final PaintingTaskListContainerFragment fragment;

    public GifFilterFunction(PaintingTaskListContainerFragment paintingTaskListContainerFragment) {
        super(1);
        this.fragment = paintingTaskListContainerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean keep;
        List list = (List) obj;
        // Clear followed by addAll replaces the fragment's items with the contents of the new
        // list.
        this.fragment.badgeQuestItems.clear();
        this.fragment.badgeQuestItems.addAll(list);
        GifRepository gifRepository = GifRepository.instance;
        // With no GifRepository instance, only the fragment's list is updated.
        if (gifRepository != null) {
            Intrinsics.checkNotNullParameter(list, "list");
            GifInfoList gifInfoList = gifRepository.gifInfoList;
            Iterable gifList = gifInfoList.getGifList();
            ArrayList arrayList = new ArrayList();
            Iterator it = gifList.iterator();
            // Badge GIFs (type 17) are kept only when their badge is in the new list
            while (it.hasNext()) {
                Object next = it.next();
                if (((GifInfo) next).getGifType() != 17) {
                    keep = true;
                } else {
                    Object match;
                    Iterator badgeIterator = list.iterator();
                    while (true) {
                        if (!badgeIterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = badgeIterator.next();
                        // A badge matches when its id equals the GIF's reference key. For example,
                        // badges [A] keep a GIF referencing A and drop one referencing B, and an
                        // empty list drops them all.
                        if (Intrinsics.areEqual(((BadgeInfo) match).id, ((GifInfo) next).getReferenceKey())) {
                            break;
                        }
                    }
                    if (match != null) {
                        keep = true;
                    } else {
                        keep = false;
                    }
                }
                if (keep) {
                    arrayList.add(next);
                }
            }
            // Removed GIFs are gone from gifInfoList, so a later, larger badge list cannot bring
            // them back through this path.
            gifInfoList.setGifList(arrayList);
            // LiveData.setValue must be called on the main thread.
            gifRepository.liveData.setValue(Resource.ResourceFactory.success(gifRepository.gifInfoList));
        }
        return Unit.INSTANCE;
    }
}
