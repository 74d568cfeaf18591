/*
 * Groups disposables so they can be released together. Once release has run, the container stays
 * disposed, and each later add releases its argument at once and returns false. The volatile
 * disposed flag is read outside the lock as a fast path and again inside it, because another
 * thread may dispose between the two reads.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public volatile boolean disposed;
    /**
     * Created on the first add and nulled by release, so its entries are handed over for release
     * only once. add does not check membership, so duplicates can be stored.
     */
    public LinkedList disposables;

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList list = this.disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Already disposed: the item is released right away instead of being kept
        disposable.release();
        return false;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        // A null argument is rejected even when the container is already disposed.
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            LinkedList list = this.disposables;
            // LinkedList.remove drops only the first equal entry, so an item added twice stays
            // registered once.
            if (list != null && list.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void release() {
        if (this.disposed) {
            return;
        }
        List list;
        ArrayList arrayList;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag and the list are swapped out under the lock, and the items are released
            // after leaving it, so their release code never runs while this monitor is held.
            this.disposed = true;
            list = this.disposables;
            arrayList = null;
            this.disposables = null;
        }
        if (list != null) {
            // Every item gets its release call even if an earlier one throws. Each throwable is
            // passed to throwIfFatal and then collected.
            for (Disposable disposable : (List<Disposable>) list) {
                try {
                    disposable.release();
                } catch (Throwable th) {
                    ErrorReporter3.throwIfFatal(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    arrayList.add(th);
                }
            }
            // One failure is passed through wrapOrThrow and thrown. Two or more are thrown
            // together as a single CompositeException.
            if (arrayList != null) {
                if (arrayList.size() == 1) {
                    throw ExceptionUtils.wrapOrThrow((Throwable) arrayList.get(0));
                }
                throw new CompositeException(arrayList);
            }
        }
    }

    @Override
    public final boolean removeAndDispose(Disposable disposable) {
        // Only an item that was actually registered is released. The cast requires that item to
        // also be a Cancellable.
        if (remove(disposable)) {
            ((Cancellable) disposable).release();
            return true;
        }
        return false;
    }
}
