/*
 * Defers a module intent until its message queue goes idle. queueIdle then hands the stored id and
 * content to the fragment's handleModuleIntent.
 */
package com.ixvonix.lib;

import android.os.MessageQueue;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentIdleHandler implements MessageQueue.IdleHandler {
    public final PaintingTaskListContainerFragment fragment;
    public final String id;
    public final String content;

    @Override
    public final boolean queueIdle() {
        PaintingTaskListContainerFragment fragment = this.fragment;
        String id = this.id;
        String content = this.content;
        // Throws before the fragment is called if any stored value is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(content, "$it");
        fragment.handleModuleIntent(id, content);
        // Returning false unregisters this handler, so it runs only once.
        return false;
    }

    public FragmentIdleHandler(PaintingTaskListContainerFragment fragment, String id, String content) {
        this.fragment = fragment;
        this.id = id;
        this.content = content;
    }
}
