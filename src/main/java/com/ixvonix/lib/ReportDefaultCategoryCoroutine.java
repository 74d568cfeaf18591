/*
 * Coroutine body that logs an analytics event the first time the gallery's currently selected
 * category tab is shown. It reads the fragment's static tab position and its task data list, takes
 * the key of the task group at that position, and checks it against a string set kept in
 * preferences under "prefCategoryFirstShow". If the key is not in the set, it logs an event whose
 * name is chosen by the captured boolean, then adds the key and writes the set back so later runs
 * skip it. It has no suspension points and completes with Unit.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment$reportDefaultCategory$2", f = "PaintingTaskListContainerFragment.kt", l = {}, m = "invokeSuspend")
public final class ReportDefaultCategoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Captured from the launching scope; create passes all four unchanged into each new instance.
   public final PaintingTaskListContainerFragment this$0;
   public final FragmentActivity $parentActivity;
   public final Ref.BooleanRef $isDefaultCategory;
   public final Bundle args;

   public ReportDefaultCategoryCoroutine(PaintingTaskListContainerFragment fragment, FragmentActivity parentActivity,
         Ref.BooleanRef isDefaultCategory, Bundle args, Continuation<? super ReportDefaultCategoryCoroutine> completion) {
      // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
      super(2, (Continuation) completion);
      this.this$0 = fragment;
      this.$parentActivity = parentActivity;
      this.$isDefaultCategory = isDefaultCategory;
      this.args = args;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // Builds a fresh instance for each run with the same captured values; the value argument is
      // not stored.
      return (Continuation<Unit>) (Continuation) new ReportDefaultCategoryCoroutine(this.this$0, this.$parentActivity, this.$isDefaultCategory, this.args, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a new instance and runs its body at once, with Unit as the starting result.
      return ((ReportDefaultCategoryCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      String taskGroupKey = null;
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure($result);
      int position = PaintingTaskListContainerFragment.currentTabPosition;
      label18: {
         if (position >= 0) {
            List taskDataList = this.this$0.taskDataList;
            int size;
            // A null list counts as size 0, so any position then fails the bounds check and
            // nothing is logged. Example: position 2 with 3 items passes, position 3 does not.
            if (taskDataList != null) {
               size = taskDataList.size();
            } else {
               size = 0;
            }

            if (position < size) {
               ArrayList dataList = this.this$0.taskDataList;
               if (dataList != null) {
                  // The static position is read again here, so getOrNull returns null instead of
                  // throwing if it now lies outside the list.
                  LibraryTaskData taskData = (LibraryTaskData)
                     CollectionsKt.getOrNull(dataList, PaintingTaskListContainerFragment.currentTabPosition);
                  if (taskData != null) {
                     taskGroupKey = taskData.getKey();
                  }
               }

               Context context = this.$parentActivity.getApplicationContext();
               Intrinsics.checkNotNullExpressionValue(context, "parentActivity.applicationContext");
               HashSet categories = PreferenceUtils.getStringSet(context, "prefCategoryFirstShow");
               int keyEmpty;
               // A null or empty key leaves through break label18 without logging or writing the
               // preference.
               if (taskGroupKey != null && taskGroupKey.length() != 0) {
                  keyEmpty = 0;
               } else {
                  keyEmpty = 1;
               }

               if (keyEmpty != 0) {
                  break label18;
               }

               // report only the first time a category is shown
               if (!categories.contains(taskGroupKey)) {
                  // Example: with element true the name is "Gallery_DefaultCategory_First_Show",
                  // otherwise "Gallery_Category_First_Show".
                  String eventName = "Gallery" + (this.$isDefaultCategory.element ? "_DefaultCategory" : "_Category") + "_First_Show";
                  EventLogger.logEvent(this.args, eventName);
                  // The key is added and saved only after logging, so each key is reported once
                  // and the stored set grows by one.
                  categories.add(taskGroupKey);
                  PreferenceUtils.putStringSet("prefCategoryFirstShow", categories);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
