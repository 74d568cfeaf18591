/*
 * Serves two roles: as a subscriber it emits a list of the painting tasks loaded for its type, and
 * as an invoker it only touches its ListenerTarget argument.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;

public final class DispatchCallback implements Invoker.EventListener2, ListCallback {
    public final int type;

    /**
     * eventInfo is not stored; only type is kept. The no-argument constructor sets type 1.
     */
    public DispatchCallback(ListenerTarget.EventInfo eventInfo, int type) {
        this.type = type;
    }

    @Override
    public void subscribe(EventSource.Emitter emitter) {
        int type = this.type;
        PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.instance;
        // Each subscribe emits exactly one item, a list copy of the loaded tasks, and signals no
        // completion here.
        emitter.onNext(CollectionsKt.toList(PaintingTaskHelper.loadTasks(type)));
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((ListenerTarget) obj).getClass();
                return;
            default:
                ((ListenerTarget) obj).getClass();
                return;
        }
    }

    public DispatchCallback() {
        this.type = 1;
    }
}
