package com.ixvonix.lib;

import com.norsalix.art.model.SimilarResource;

import org.jetbrains.annotations.NotNull;

/**
 * Final step of a refresh: writes either SUCCESS with the list or ERROR with the message into the
 * owner's LiveData.
 */
public final class SimilarObserver implements TaskSaveListener {
   public final com.ixvonix.lib.SimilarListResource owner;

   public SimilarObserver(com.ixvonix.lib.SimilarListResource owner) {
      this.owner = owner;
   }

   @Override
   public void onSubscribe(@NotNull RxDisposable d) {
      // The disposable is not stored, so the subscription cannot be cancelled from here.
      KotlinIntrinsics.checkParameterNotNull(d, "d");
   }

   @Override
   public void onSuccess(Object value) {
      SimilarResource list = (SimilarResource) value;
      // A null result fails at this check instead of posting SUCCESS with null data.
      KotlinIntrinsics.checkParameterNotNull(list, "list");
      Resource resource = new Resource(LoadState.SUCCESS, list, (String)null);
      owner.resultLiveData.m(resource);
   }

   @Override
   public void onError(@NotNull Throwable e) {
      com.ixvonix.lib.Logger2.e("i44", "filterSimilar onError", e);
      owner.resultLiveData.m(new Resource(LoadState.ERROR, (Object)null, e.getMessage()));
   }
}
