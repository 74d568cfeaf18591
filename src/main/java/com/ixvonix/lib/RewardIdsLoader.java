package com.ixvonix.lib;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the news adapter's list of post ids whose reward was taken while the list is shown;
 * it starts empty and NewsAdapter.syncHeartAndRewardLists merges it into the stored list.
 */
public final class RewardIdsLoader extends Lambda implements Function0 {
    public final NewsAdapter adapter;

    public RewardIdsLoader(NewsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // Each call gives a new empty list; no stored ids are read here.
        return new ArrayList<String>();
    }
}
