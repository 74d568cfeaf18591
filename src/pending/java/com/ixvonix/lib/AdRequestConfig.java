/*
 * Holds the inputs of one ad request: a placement, a list of ad sources, extra values and ad
 * markup, all fixed at construction. The nested builder starts with null placement and extras, an
 * empty mutable source list and empty markup.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdRequestConfig {
    public final Placement placement;
    public final List<AdSource> adSources;
    public final ValueHolder2 extras;
    public static final int DEFAULT_FLAGS = 0;

    public final String adMarkup;

    public AdRequestConfig(Placement placement, List<AdSource> adSources, ValueHolder2 extras, String adMarkup) {
        this.placement = placement;
        // The list is stored as passed rather than copied, so later changes made by the caller
        // show through this field.
        this.adSources = adSources;
        this.extras = extras;
        this.adMarkup = adMarkup;
    }

    public static final class Builder {
        public Placement placement = null;
        public ArrayList<AdSource> adSources = new ArrayList<>();
        public ValueHolder2 extras = null;
        public String adMarkup = "";
    }
    static {
        Collections.unmodifiableList(new Builder().adSources);
    }

}
