package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Taps on painting posts (kind 0: opens the post's picture, if it has one) and daily page posts (kind 1: opens the picture list). Posts with the id "invalid_id" ignore taps.
 */
public final class RewardClickListener implements View.OnClickListener {
    public final NewsInfo item;
    public final NewsAdapter adapter;
    public final int kind;

    public RewardClickListener(NewsInfo item, NewsAdapter adapter, int kind) {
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
            PaintingTaskBrief brief = item.getPaintingTaskBrief();
            if (brief != null) {
                adapter.listener.onTaskClick(brief);
            }
        } else {
            adapter.listener.onMoreTasksClick();
        }
        Bundle bundle = new Bundle();
        bundle.putString("PostKey", item.getId());
        EventLogger.logEvent(bundle, "Newspage_post_onClick");
    }
}
