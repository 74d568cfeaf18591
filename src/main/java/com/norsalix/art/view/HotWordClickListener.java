/*
 * Handles a tap on a tag in the recommended-query group. The tapped word is passed to the task
 * listener as a submitted query. An analytics event is then logged whose bundle carries the
 * matching hot word's name as its topic.
 */
package com.norsalix.art.view;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;

import com.norsalix.art.model.HotWord;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HotWordClickListener implements MultipleTextViewGroup.OnTagClickListener {
    public final SearchResultsAdapter.TaskActionListener task;
    public final int source;
    public final List<HotWord> hotWords;
    public final SearchResultsAdapter.RecommendQueryHolder holder;

    public HotWordClickListener(SearchResultsAdapter.TaskActionListener task, ArrayList<HotWord> hotWords, SearchResultsAdapter.RecommendQueryHolder holder) {
        this.task = task;
        // The source is fixed at 3, so every tap through this listener takes the recommend branch
        // in onTagClick.
        this.source = 3;
        this.hotWords = hotWords;
        this.holder = holder;
    }

    @Override
    public final void onTagClick(@NotNull String word) {
        SearchResultsAdapter.TaskActionListener task = this.task;
        if (task != null) {
            // A null task only skips the query; the event is still logged.
            task.onQuerySubmitted(word);
        }
        int source = this.source;
        if (source == 1) {
            EventLogger.logEvent("Search_History_onClick");
        } else if (source == 3) {
            Bundle bundle = new Bundle();
            // The topic is the name of the tapped word (the row's position is no index into hotWords).
            for (HotWord hotWord : this.hotWords) {
                // Matching is by key with no break. With duplicate keys the last match sets the
                // topic, and with no match the event is logged with an empty bundle.
                if (hotWord.getKey().equals(word)) {
                    bundle.putString("topic", hotWord.getName());
                }
            }
            EventLogger.logEvent(bundle, "Search_Recommend_onClick");
        }
    }
}
