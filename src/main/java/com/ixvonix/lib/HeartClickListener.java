package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Taps on event posts (kind 0: opens the event its reference key names) and task list posts (kind 1: opens the task list category its reference key names). Posts with the id "invalid_id" ignore taps.
 */
public final class HeartClickListener implements View.OnClickListener {
    public final NewsInfo item;
    public final NewsAdapter adapter;
    public final int kind;

    public HeartClickListener(NewsInfo item, NewsAdapter adapter, int kind) {
        this.item = item;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if ("invalid_id".equals(item.getId())) {
            return;
        }
        if (kind == 0) {
            adapter.listener.onEventClick(item.getReferenceKey());
        } else {
            adapter.listener.onCategoryClick(item.getReferenceKey());
        }
        Bundle bundle = new Bundle();
        bundle.putString("PostKey", item.getId());
        EventLogger.logEvent(bundle, "Newspage_post_onClick");
    }
}
