/*
 * Handles a click on a news item by calling back to the adapter's listener and logging the same
 * click event. The kind passed at construction picks which callback runs. Items whose id is
 * "invalid_id" do nothing.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.model.NewsInfo;
import kotlin.jvm.internal.Intrinsics;

public final class NewsClickListener implements View.OnClickListener {

    /**
     * 0 sends the item's reference key to onBadgeClick; any other value sends the whole item to
     * onRewardClick.
     */
    public final int kind;
    public final NewsInfo item;
    public final NewsAdapter host;

    public NewsClickListener(NewsInfo newsInfo, NewsAdapter newsAdapter, int bucketDivisor) {
        this.kind = bucketDivisor;
        item = newsInfo;
        host = newsAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(host, "this$0");
                // For a placeholder item, returning here skips both the callback and the event
                // log.
                if (!Intrinsics.areEqual(item.getId(), "invalid_id")) {
                    host.listener.onBadgeClick(item.getReferenceKey());
                    // The event bundle carries the post id under "PostKey". Both branches log it
                    // under the same event name, so the log does not tell badge clicks from reward
                    // clicks.
                    Bundle bundle = new Bundle();
                    bundle.putString("PostKey", item.getId());
                    EventLogger.logEvent(bundle, "Newspage_post_onClick");
                    break;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (!Intrinsics.areEqual(item.getId(), "invalid_id")) {
                    host.listener.onRewardClick(item);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("PostKey", item.getId());
                    EventLogger.logEvent(bundle2, "Newspage_post_onClick");
                    break;
                } else {
                    return;
                }
        }
    }

}
