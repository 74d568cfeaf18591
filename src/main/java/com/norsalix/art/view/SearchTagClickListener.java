/*
 * Handles a tap on one tag in a search-results row. It forwards the tag as a submitted query to
 * the row holder's listener, then logs an analytics event chosen by the holder's view type.
 */
package com.norsalix.art.view;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;


import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SearchTagClickListener implements MultipleTextViewGroup.OnTagClickListener {
    public final SearchResultsAdapter.RecentQueryHolder owner;
    public final List<String> topics;

    public SearchTagClickListener(SearchResultsAdapter.RecentQueryHolder holder, ArrayList topicList) {
        this.owner = holder;
        this.topics = topicList;
    }

    @Override
    public final void onTagClick(@NotNull String tag) {
        SearchResultsAdapter.TaskActionListener actionListener = owner.getListener();
        // Without a listener no query is submitted, but the event below is still logged.
        if (actionListener != null) {
            actionListener.onQuerySubmitted(tag);
        }
        // Type 1 logs a history event. Type 3 logs a recommendation event carrying the topic at
        // the holder's position, so topics needs an entry at that index. Any other type logs
        // nothing.
        int viewType = owner.getViewType();
        if (viewType == 1) {
            EventLogger.logEvent("Search_History_onClick");
        } else if (viewType == 3) {
            Bundle bundle = new Bundle();
            String key = "topic";
            String topic = topics.get(owner.getPosition());
            bundle.putString(key, topic);
            EventLogger.logEvent(bundle, "Search_Recommend_onClick");
        }

    }
}
