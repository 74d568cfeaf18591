/*
 * Handles the Retrofit reply to the similar-resources request started by `SimilarListResource`.
 * Transport failures, a missing body and missing data each post an ERROR resource directly to the
 * owner. Valid data is passed through `SimilarListFilter` on an IO thread, and the result is
 * delivered on the main thread to the shared `SimilarObserver`, which posts the final state.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.norsalix.art.model.SimilarResource;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarResponseCallback implements Callback<ResultData<SimilarResource>> {
   public final com.ixvonix.lib.SimilarListResource owner;
   public final com.ixvonix.lib.SimilarObserver observer;

   public SimilarResponseCallback(com.ixvonix.lib.SimilarListResource owner, com.ixvonix.lib.SimilarObserver observer) {
      this.owner = owner;
      this.observer = observer;
   }

   @Override
   public void onFailure(@NotNull Call<ResultData<SimilarResource>> call, @NotNull Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      AppLog.error("i44", "refreshSimilarList.onFailure", t);
      // Transport or conversion failures end the refresh here and never reach the observer.
      owner.resultLiveData.postValue(new Resource(ResourceStatus2.ERROR, (Object)null, t.getMessage()));
   }

   @Override
   public void onResponse(@NotNull Call<ResultData<SimilarResource>> call, @NotNull Response<ResultData<SimilarResource>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      ResultData requestResult = (ResultData)response.body();
      // A null body, as Retrofit returns for unsuccessful responses, is logged and posted as ERROR.
      if (requestResult == null) {
         AppLog.debug("i44", "Null request response");
         owner.resultLiveData.postValue(new Resource(ResourceStatus2.ERROR, (Object)null, response.message()));
      } else {
         StringBuilder message = (new StringBuilder()).append("requestResult.data=");
         Object data = requestResult.data;
         StringBuilder line = message.append(data);
         AppLog.debug("i44", line.toString());
         SimilarResource list = (SimilarResource)requestResult.data;
         // A body whose `data` is null counts as an error with the fixed message "Null request
         // data", not as an empty success.
         if (list == null) {
            owner.resultLiveData.postValue(new Resource(ResourceStatus2.ERROR, (Object)null, "Null request data"));
            return;
         }
         Log.d("i44", list.toString());
         // Filtering runs with access to the owner and executes off the main thread; its result or
         // exception goes to the same observer, which turns it into SUCCESS or ERROR.
         SimilarListFilter callable = new SimilarListFilter(list, this.owner);
         io.reactivex.Single.fromCallable(callable).subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this.observer);
      }
   }
}
