/*
 * Serves two unrelated callbacks with the same three fields, whose meaning depends on which method
 * is called. createTracks treats them as a TrackSelectionController, a TrackSelectionRequest and
 * an enabled flag. then treats them as a Context, an Intent and a flag. An instance works only for
 * the callback whose types it was built with; the other method throws ClassCastException.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ResultContinuation implements TrackSelectionController.TrackSelectionListenerHolder.TrackSelectionListener, Continuation {
    public final Object owner;
    public final Object payload;
    public final boolean flag;

    public ResultContinuation(final boolean _flag, final Object _owner, final Object _payload) {
        owner = _owner;
        payload = _payload;
        flag = _flag;
    }

    @Override
    public final ArrayBackedImmutableList createTracks(final int index, final TrackGroupSet trackGroupSet, final int[] trackFlags) {
        TrackSelectionController trackSelectionController = (TrackSelectionController)owner;
        TrackSelectionController.TrackSelectionRequest trackSelectionRequest = (TrackSelectionController.TrackSelectionRequest)payload;
        boolean enabled = flag;
        TrackSelectionSession session = new TrackSelectionSession(trackSelectionController);
        com.google.common.collect.e.b listConstant = com.google.common.collect.e.c;
        com.google.common.collect.e.a builder = new com.google.common.collect.e.a();
        // One TrackSelectionItem is made per group index, all sharing a single new session.
        // trackFlags must hold at least trackGroupSet.length entries.
        for (int i = 0; i < trackGroupSet.length; i++)
            builder.c(new TrackSelectionController.TrackSelectionItem(index, trackGroupSet, i, trackSelectionRequest, trackFlags[i], enabled, session));
        return builder.g();
    }

    @Override
    public final Object then(final Task task) {
        Context context = (Context)owner;
        Intent intent = (Intent)payload;
        boolean enabled = flag;
        Object lock = NotificationLauncher.lock;
        // Below Android O the && short-circuits, so the task's result is never read and the task
        // is returned unchanged. On O and later, a result of 402 starts a new
        // NotificationLauncher.dispatch with the same arguments.
        return PlatformVersion.isAtLeastO() && ((Integer)task.getResult()).intValue() == 402 ?
                NotificationLauncher.dispatch(context, intent, enabled).continueWith(new ResultMapper(5), new TaskErrorHandler(19)) :
                task;
    }
}
