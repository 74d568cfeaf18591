package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Taps on badge event posts (kind 0: shows the badge its reference key names) and reward posts (kind 1: hands the post to the reward handling). Posts with the id "invalid_id" ignore taps.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final NewsInfo item;
    public final NewsAdapter adapter;
    public final int kind;

    public ShareClickListener(NewsInfo item, NewsAdapter adapter, int kind) {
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
            adapter.listener.onBadgeClick(item.getReferenceKey());
        } else {
            adapter.listener.onRewardClick(item);
        }
        Bundle bundle = new Bundle();
        bundle.putString("PostKey", item.getId());
        EventLogger.logEvent(bundle, "Newspage_post_onClick");
    }
}
