/*
 * Models ad playback as a sequence of typed steps. Each step holds a linear, DEC or companion view
 * model, plus a flag saying whether it is the ad's last part. The controller combines the
 * AdController and Observer2 roles with start, stop and skipStep, and publishes playback, progress
 * and current-step values as flows. The three step classes are value types: each compares, hashes
 * and prints by its view model plus the last-part flag. Two steps of the same kind built from an
 * equal model and the same flag are therefore interchangeable.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Controls playback of an ad as an ordered series of steps, exposing playback state, progress and
 * the current step as flows.
 */
public interface AdPlaybackController extends AdController, Observer2 {

    /**
     * Base for the three step kinds nested below; it stores the last-part flag handed up by each
     * subclass constructor.
     */
    @StabilityInferred
    abstract class PlaybackStep {
        /**
         * Set once in the constructor. Each subclass keeps its own copy and overrides the
         * accessor, so this base field is only read by code that accesses it directly through a
         * PlaybackStep reference.
         */
        public final boolean isLastAdPart;

        public PlaybackStep(boolean isLastAdPart) {
            this.isLastAdPart = isLastAdPart;
        }

        public boolean isLastAdPart() {
            return this.isLastAdPart;
        }

        /**
         * The step kind that plays a linear view model.
         */
        @StabilityInferred
        public static final class LinearStep extends PlaybackStep {
            @NotNull
            public final LinearViewModel viewModel;

            /**
             * Shadows the base field with the same value; equality, hashing and the accessor all
             * read this copy.
             */
            public final boolean isLastAdPart;

            /**
             * Accepts the concrete implementation but stores it under the interface type. The
             * super call runs first, so the base flag is assigned before the null check can throw.
             */
            public LinearStep(@NotNull LinearViewModelImpl viewModel, boolean isLastAdPart) {
                super(isLastAdPart);
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                this.viewModel = viewModel;
                this.isLastAdPart = isLastAdPart;
            }

            @Override
            public final boolean isLastAdPart() {
                return this.isLastAdPart;
            }

            @Override
            public final boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                // Also false for null and for DecStep or CompanionStep, even when the view model
                // and flag match, because each class accepts only its own type.
                if (!(obj instanceof LinearStep)) {
                    return false;
                }
                LinearStep linearStep = (LinearStep) obj;
                // Two steps are equal only when both the view model and the last-part flag match.
                return Intrinsics.areEqual(this.viewModel, linearStep.viewModel) && isLastAdPart() == linearStep.isLastAdPart();
            }

            @Override
            @NotNull
            public final String toString() {
                // Output looks like "Linear(viewModel=<model>, isLastAdPart=true)", with the
                // model's own toString in the middle.
                return StringBuilderExt.appendAndBuild(StringBuilderFactory.create("Linear(viewModel=").append(this.viewModel).append(", isLastAdPart="), isLastAdPart(), ')');
            }

            @Override
            public final int hashCode() {
                // Standard 31-multiplier hash: a view model hashing to 5 with the flag set gives 5
                // * 31 + 1 = 156.
                int hashCode = this.viewModel.hashCode() * 31;
                int i = isLastAdPart() ? 1 : 0;
                // Normalizes any non-zero flag value to 1 so true always adds exactly 1.
                if (i != 0) {
                    i = 1;
                }
                return hashCode + i;
            }
        }

        /**
         * Same shape as LinearStep but for a DEC view model; apart from the types, only the label
         * in toString differs.
         */
        @StabilityInferred
        public static final class DecStep extends PlaybackStep {
            @NotNull
            public final DecViewModel viewModel;

            /**
             * Shadows the base field like LinearStep's copy; both hold the same value because both
             * come from the one constructor argument.
             */
            public final boolean isLastAdPart;

            public DecStep(@NotNull DecViewModelImpl viewModel, boolean isLastAdPart) {
                super(isLastAdPart);
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                this.viewModel = viewModel;
                this.isLastAdPart = isLastAdPart;
            }

            @Override
            public final boolean isLastAdPart() {
                return this.isLastAdPart;
            }

            @Override
            public final boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DecStep)) {
                    return false;
                }
                DecStep decStep = (DecStep) obj;
                // Same rule as LinearStep: the view models must be equal by equals and the flags
                // must match.
                return Intrinsics.areEqual(this.viewModel, decStep.viewModel) && isLastAdPart() == decStep.isLastAdPart();
            }

            @Override
            @NotNull
            public final String toString() {
                return StringBuilderExt.appendAndBuild(StringBuilderFactory.create("DEC(viewModel=").append(this.viewModel).append(", isLastAdPart="), isLastAdPart(), ')');
            }

            @Override
            public final int hashCode() {
                // Same 31-multiplier formula as LinearStep. A DEC step and a linear step over
                // models with equal hashes therefore collide, and equals then tells them apart by
                // class.
                int hashCode = this.viewModel.hashCode() * 31;
                int i = isLastAdPart() ? 1 : 0;
                if (i != 0) {
                    i = 1;
                }
                return hashCode + i;
            }
        }

        /**
         * Third step kind, for a companion view model. It keeps the same equality, hash and text
         * rules, and its toString label is "Companion".
         */
        @StabilityInferred
        public static final class CompanionStep extends PlaybackStep {
            @NotNull
            public final CompanionViewModel viewModel;

            public final boolean isLastAdPart;

            public CompanionStep(@NotNull CompanionViewModelImpl viewModel, boolean isLastAdPart) {
                super(isLastAdPart);
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                this.viewModel = viewModel;
                this.isLastAdPart = isLastAdPart;
            }

            @Override
            public final boolean isLastAdPart() {
                return this.isLastAdPart;
            }

            @Override
            public final boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CompanionStep)) {
                    return false;
                }
                CompanionStep companionStep = (CompanionStep) obj;
                return Intrinsics.areEqual(this.viewModel, companionStep.viewModel) && isLastAdPart() == companionStep.isLastAdPart();
            }

            @Override
            @NotNull
            public final String toString() {
                return StringBuilderExt.appendAndBuild(StringBuilderFactory.create("Companion(viewModel=").append(this.viewModel).append(", isLastAdPart="), isLastAdPart(), ')');
            }

            @Override
            public final int hashCode() {
                int hashCode = this.viewModel.hashCode() * 31;
                int i = isLastAdPart() ? 1 : 0;
                if (i != 0) {
                    i = 1;
                }
                return hashCode + i;
            }
        }
    }

    @NotNull
    SharedStateFlow getPlaybackFlow();

    @NotNull
    SharedStateFlow getProgressFlow();

    /**
     * Emits the step currently playing; a new value arrives whenever playback moves on.
     */
    @NotNull
    ValueFlow<PlaybackStep> getStepFlow();

    /**
     * Ends the current step early and moves on to the next one.
     */
    void skipStep();

    void start();

    void stop();
}
