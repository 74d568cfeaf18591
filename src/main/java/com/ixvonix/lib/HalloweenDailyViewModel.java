/*
 * Holds a daily event's progress in memory and in preferences: two string-id sets are loaded from
 * preferences when the object is built, and a pumpkin count lives in a lazily created LiveData
 * seeded from a stored long. Adding a badge or an unlock task ignores ids that are empty or
 * already present. Otherwise it adds the id and writes the whole set back; a new badge also logs
 * an event. The pumpkin methods post the new count to the LiveData at once. They then launch a
 * coroutine on the IO dispatcher, in the view model's scope, that is given the same count.
 */
package com.ixvonix.lib;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class HalloweenDailyViewModel extends ViewModel {
   @NotNull
   public final Lazy pumpkinPropsLazy = LazyKt.lazy(PumpkinPropsLiveDataFactory.INSTANCE);
   @NotNull
   public final HashSet unlockTaskIds;
   @NotNull
   public final HashSet lightBadgeIds;
   @NotNull
   public final MutableLiveData pumpkinProps;

   public HalloweenDailyViewModel() {
      super();
      this.unlockTaskIds = PreferenceUtils.getStringSet("prefHalloweenDailyUnlockTaskIdSet");
      this.lightBadgeIds = PreferenceUtils.getStringSet("prefHalloweenDailyLightBadgeIdSet");
      // Reading the lazy here makes the public field and the lazy hold one LiveData instance, so
      // updates made through either reach the same observers.
      this.pumpkinProps = (MutableLiveData)this.pumpkinPropsLazy.getValue();
   }

   public final void addLightBadge(@NotNull FragmentActivity context, @NotNull String unlockId) {
      if (unlockId.length() == 0) {
         return;
      }

      if (!this.lightBadgeIds.contains(unlockId)) {
         this.lightBadgeIds.add(unlockId);
         PreferenceUtils.putStringSet(context, "prefHalloweenDailyLightBadgeIdSet", this.lightBadgeIds);
         EventLogger.logEvent("Daily_Badge_Obtained");
      }

   }

   public final void addPumpkins(@NotNull Activity context, long count) {
      // A missing value counts as zero: with no value and a count of 50, the result is 50, which
      // is posted and handed to the coroutine.
      Long current = (Long)((MutableLiveData)this.pumpkinPropsLazy.getValue()).getValue();
      if (current == null) {
         current = 0L;
      }

      long newCount = current + count;
      ((MutableLiveData)this.pumpkinPropsLazy.getValue()).postValue(newCount);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddPumpkinCountAction(context, newCount, null));
   }

   public final void removePumpkins(@NotNull FragmentActivity context) {
      Long current = (Long)((MutableLiveData)this.pumpkinPropsLazy.getValue()).getValue();
      if (current == null) {
         current = 0L;
      }

      // The amount taken away is always 300, so a count of 500 becomes 200.
      long newCount = current - 300L;
      ((MutableLiveData)this.pumpkinPropsLazy.getValue()).postValue(newCount);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemovePumpkinCountAction(context, newCount, null));
   }

   public final void addUnlockTask(@NotNull FragmentActivity context, @NotNull String unlockId) {
      if (unlockId.length() == 0) {
         return;
      }

      // A duplicate id returns without writing, so the preference is rewritten only when the set
      // actually grows.
      if (!this.unlockTaskIds.contains(unlockId)) {
         this.unlockTaskIds.add(unlockId);
         PreferenceUtils.putStringSet(context, "prefHalloweenDailyUnlockTaskIdSet", this.unlockTaskIds);
      }

   }
}
