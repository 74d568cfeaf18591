/*
 * Handles clicks on one news post for a NewsAdapter, with the type given at construction choosing
 * between opening the post's painting task and asking the adapter's listener for more tasks. Both
 * branches ignore posts whose id is "invalid_id". For any other post they log a
 * Newspage_post_onClick event with the post id under PostKey. The item, adapter and type are fixed
 * by the constructor, so one listener instance serves one post and one action.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class NewsItemClickListener implements View.OnClickListener {
    public final int type;

    @Override
    public final void onClick(View view) {
        int i = type;
        // Type 0 opens the post's painting task, any other type asks for more tasks
        if (i == 0) {
            NewsInfo item = this.item;
            NewsAdapter owner = this.owner;
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // Posts with id "invalid_id" neither notify the listener nor log anything.
            if (!Intrinsics.areEqual(item.getId(), "invalid_id")) {
                PaintingTaskBrief paintingTaskBrief = item.getPaintingTaskBrief();
                if (paintingTaskBrief != null) {
                    owner.listener.onTaskClick(paintingTaskBrief);
                }
                // The event is logged even when the post has no task brief and no callback ran.
                Bundle bundle = new Bundle();
                bundle.putString("PostKey", item.getId());
                EventLogger.logEvent(bundle, "Newspage_post_onClick");
            }
        } else {
            NewsInfo item = this.item;
            NewsAdapter owner = this.owner;
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            if (!Intrinsics.areEqual(item.getId(), "invalid_id")) {
                owner.listener.onMoreTasksClick();
                Bundle bundle = new Bundle();
                bundle.putString("PostKey", item.getId());
                EventLogger.logEvent(bundle, "Newspage_post_onClick");
            }
        }
    }

	public final NewsInfo item;
	public final NewsAdapter owner;

    public NewsItemClickListener(NewsInfo newsInfo, NewsAdapter newsAdapter, int i) {
        this.item = newsInfo;
        this.owner = newsAdapter;
        this.type = i;
    }
}
