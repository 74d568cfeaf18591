/*
 * Receives the filtered similar-list result from the Rx chain built in `SimilarResponseCallback`
 * and posts it into the owner's `resultLiveData`. Success posts a SUCCESS resource holding the
 * list. Failure logs the throwable and posts an ERROR resource carrying its message.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.SimilarResource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarObserver implements SingleObserver {
   public final com.ixvonix.lib.SimilarListResource owner;

   public SimilarObserver(com.ixvonix.lib.SimilarListResource owner) {
      this.owner = owner;
   }

   @Override
   public void onSubscribe(@NotNull Disposable d) {
      // No disposal is kept, so the subscription cannot be cancelled from this observer.
      Intrinsics.checkNotNullParameter(d, "d");
   }

   @Override
   public void onSuccess(Object value) {
      // The value must be a non-null `SimilarResource`; null fails the null-parameter check inside
      // `onSuccess`.
      SimilarResource list = (SimilarResource) value;
      Intrinsics.checkNotNullParameter(list, "list");
      Resource resource = new Resource(ResourceStatus2.SUCCESS, list, (String)null);
      owner.resultLiveData.postValue(resource);
   }

   @Override
   public void onError(@NotNull Throwable e) {
      AppLog.error("i44", "filterSimilar onError", e);
      // The error message may be null when the throwable has none.
      owner.resultLiveData.postValue(new Resource(ResourceStatus2.ERROR, (Object)null, e.getMessage()));
   }
}
