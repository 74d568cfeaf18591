/*
 * Builds an observable from a source that pushes to an emitter. Each subscription wraps the
 * observer in a fresh CreateEmitter, passes it to onSubscribe, then lets the source drive it. The
 * emitter is an atomic Disposable reference whose DISPOSED marker means the subscription has
 * ended.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableCreate<T> extends SerializerModule {
    public final EmitterSource source;

    public ObservableCreate(EmitterSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super T> observer) {
        CreateEmitter<T> createEmitter = new CreateEmitter<>(observer);
        // onSubscribe runs first so the observer holds the emitter, and can dispose it, before the
        // source starts.
        observer.onSubscribe(createEmitter);
        try {
            this.source.subscribe(createEmitter);
        } catch (Throwable error) {
            ExceptionUtils.throwIfFatal(error);
            boolean delivered = false;
            // A thrown error reaches the observer only if this call is the one that swaps in
            // DISPOSED, so onError fires at most once; the previously held resource is disposed
            // even if onError throws.
            Disposable current = createEmitter.get();
            Disposable previous;
            if (current != DisposableHelper.DISPOSED
                    && (previous = createEmitter.getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
                try {
                    createEmitter.observer.onError(error);
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
                delivered = true;
            }
            if (!delivered) {
                // Errors that come after disposal go to RxErrorHandler.onError instead of the
                // observer.
                RxErrorHandler.onError(error);
            }
        }
    }

    public static final class CreateEmitter<T> extends AtomicReference<Disposable> implements Disposable {
        private static final long serialVersionUID = -2467358622224974244L;
        public final StreamObserver<? super T> observer;

        public CreateEmitter(StreamObserver<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
        }
    }
}
