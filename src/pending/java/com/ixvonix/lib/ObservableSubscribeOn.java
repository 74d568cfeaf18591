/*
 * Moves the upstream subscription onto a Scheduler. subscribeActual gives the downstream a
 * SubscribeOnObserver, then schedules a task that subscribes the source to that observer. After
 * that, events pass straight through to the downstream on whatever thread the source emits them.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSubscribeOn<T> extends AbstractObservableWithUpstream<T, T> {

  public final Scheduler scheduler;

  public ObservableSubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
    super(source);
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(final Observer<? super T> s) {
    SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(s);
    // onSubscribe goes out before scheduling so the downstream can dispose while the subscription
    // is still pending.
    s.onSubscribe(parent);
    // The scheduled task's Disposable is stored in the observer itself, so dispose also cancels a
    // task that has not run yet.
    DisposableHelper.setOnce(parent, scheduler.scheduleDirect(new SubscribeTask(parent)));
  }

  public final class SubscribeTask implements Runnable {
    public final SubscribeOnObserver<T> parent;

    public SubscribeTask(SubscribeOnObserver<T> parent) {
      this.parent = parent;
    }

    @Override
    public void run() {
      source.subscribe(parent);
    }
  }

  public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
          implements Observer<T>, Disposable {

    private static final long serialVersionUID = 8094547886072529208L;

    public final Observer<? super T> downstream;

    public final AtomicReference<Disposable> upstream;
    public SubscribeOnObserver(Observer<? super T> downstream) {
      this.downstream = downstream;
        this.upstream = new AtomicReference<Disposable>();
    }

    @Override
    public void onSubscribe(Disposable d) {
      DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public void onNext(T t) {
      downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }

    @Override
    public void onComplete() {
      downstream.onComplete();
    }

    @Override
    public void dispose() {
      // Disposes both the source's upstream and the scheduled task held in this reference.
      DisposableHelper.dispose(upstream);
      DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      return DisposableHelper.isDisposed(get());
    }
  }

}
