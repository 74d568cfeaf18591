package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SimilarResource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Background step of a similar-list refresh: the server's recommendations (recList) become the
 * shown list (resultList), without briefs that have no id and without repeats of the same id.
 */
public final class SimilarListFilter implements Callable<SimilarResource> {
    public final SimilarResource resource;
    public final SimilarListResource owner;

    public SimilarListFilter(SimilarResource resource, SimilarListResource owner) {
        this.resource = resource;
        this.owner = owner;
    }

    @Override
    public SimilarResource call() {
        List<PaintingTaskBrief> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (PaintingTaskBrief brief : resource.getRecList()) {
            String id = brief.getId();
            // Blank ids are dropped, and seen.add comes last, so only kept ids are recorded and
            // the first brief with an id wins. Example: ids a, "", a, b give a, b.
            if (id != null && !id.trim().isEmpty() && seen.add(id)) {
                result.add(brief);
            }
        }
        // Replaces the shown list on the same resource object, which is then returned.
        resource.setList(result);
        return resource;
    }
}
