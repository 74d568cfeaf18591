/*
 * Creates card-list state once, in a static initializer run when the class is loaded. It builds an
 * exception handler that logs card-loading failures, then creates cardListState holding an initial
 * CardList.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.CardList;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

public final class CardRepositoryHolder {
    @NotNull
    public static final StateHolder cardListState;

    static {
        // Logs failures raised while loading cards
        final class FailureHandler extends ContextElementBase implements ExceptionHandler {
            public FailureHandler() {
                super(ExceptionHandler.Key.INSTANCE);
            }

            /**
             * Logs the throwable under the "CardRepository" tag; the coroutine context argument is
             * not used.
             */
            @Override
            public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable th) {
                AppLog.error("CardRepository", "CardRepository.onFailure", th);
            }
        }
        new FailureHandler();
        cardListState = StateFactory.create(new CardList(null, 1, null));
    }
}
