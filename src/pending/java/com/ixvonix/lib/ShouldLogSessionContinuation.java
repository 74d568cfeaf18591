/*
 * Holds the suspended state of the owner's shouldLogSession coroutine: the resumed result, a state
 * label and a saved publisher. On resume, invokeSuspend stores the result, marks the label and
 * calls SessionFirelogPublisherImpl.shouldLogSession again with this continuation, so the call
 * picks up at the saved label.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.SessionFirelogPublisherImpl", f = "SessionFirelogPublisher.kt", l = 94, m = "shouldLogSession")
public final class ShouldLogSessionContinuation extends ContinuationImpl {
    public SessionFirelogPublisherImpl savedPublisher;
    public Object result;
    public final SessionFirelogPublisherImpl owner;
    public int label;

    public ShouldLogSessionContinuation(SessionFirelogPublisherImpl publisher, Continuation<? super ShouldLogSessionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = publisher;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, leaving the lower bits of the resume
        // point intact.
        this.label |= Integer.MIN_VALUE;
        return SessionFirelogPublisherImpl.shouldLogSession(this.owner, this);
    }
}
