/*
 * Pipeline over Object subjects with a RequestBuilder2 context. It registers the five phases
 * Before, State, Monitoring, Engine and Receive in that order, and its isEnabled answer is fixed
 * at construction.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class PipelineStage extends Pipeline<Object, RequestBuilder2> {
    @NotNull
    public static final PipelinePhase BEFORE_TYPE = new PipelinePhase("Before");
    @NotNull
    public static final PipelinePhase STATE_TYPE = new PipelinePhase("State");
    @NotNull
    public static final PipelinePhase MONITORING_TYPE = new PipelinePhase("Monitoring");
    @NotNull
    public static final PipelinePhase ENGINE_TYPE = new PipelinePhase("Engine");
    @NotNull
    public static final PipelinePhase RECEIVE_TYPE = new PipelinePhase("Receive");
    public final boolean enabled;

    public PipelineStage(boolean enabled) {
        super(BEFORE_TYPE, STATE_TYPE, MONITORING_TYPE, ENGINE_TYPE, RECEIVE_TYPE);
        this.enabled = enabled;
    }

    @Override // com.ixvonix.lib.Pipeline
    public final boolean isEnabled() {
        return this.enabled;
    }
}
