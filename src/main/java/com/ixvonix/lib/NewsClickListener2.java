/*
 * Handles a tap on a news post. It checks the post id against a sentinel, passes the post's
 * reference key to the adapter's listener, and logs an analytics event carrying the post id. The
 * constructor stores the post, the adapter and the mode selector. onClick reads all three, and
 * nothing changes after construction.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.model.NewsInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two click targets: actionType 0 opens the post's event, any other value its category.
 */
public final class NewsClickListener2 implements View.OnClickListener {
    /**
     * Chosen once at construction; the switch below reads only this value to pick the callback.
     */
    public final int actionType;
    public final NewsInfo item;
    public final NewsAdapter owner;

    public NewsClickListener2(NewsInfo info, NewsAdapter newsAdapter, int i) {
        this.actionType = i;
        this.item = info;
        this.owner = newsAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                NewsInfo info = this.item;
                NewsAdapter newsAdapter = this.owner;
                Intrinsics.checkNotNullParameter(info, "$item");
                Intrinsics.checkNotNullParameter(newsAdapter, "this$0");
                // A post whose id equals "invalid_id" is ignored entirely: no callback runs and no
                // event is logged.
                if (!Intrinsics.areEqual(info.getId(), "invalid_id")) {
                    // The listener gets the reference key, not the id; the id appears only in the
                    // logged bundle under "PostKey".
                    newsAdapter.listener.onEventClick(info.getReferenceKey());
                    Bundle bundle = new Bundle();
                    bundle.putString("PostKey", info.getId());
                    EventLogger.logEvent(bundle, "Newspage_post_onClick");
                    return;
                }
                return;
            // Any actionType other than 0, including negative values, takes this branch.
            default:
                NewsInfo info2 = this.item;
                NewsAdapter newsAdapter2 = this.owner;
                Intrinsics.checkNotNullParameter(info2, "$item");
                Intrinsics.checkNotNullParameter(newsAdapter2, "this$0");
                if (!Intrinsics.areEqual(info2.getId(), "invalid_id")) {
                    // Logs the same event name as an event post; only the callback differs.
                    newsAdapter2.listener.onCategoryClick(info2.getReferenceKey());
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("PostKey", info2.getId());
                    EventLogger.logEvent(bundle2, "Newspage_post_onClick");
                    return;
                }
                return;
        }
    }
}
