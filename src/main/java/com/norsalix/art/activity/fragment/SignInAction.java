/*
 * Completes a daily check-in as a Kotlin no-argument function. It marks the item signed and
 * refreshes that adapter row. If a view model is available, it adds one to the signed count and
 * stamps today as the last sign date. It then saves the whole sign record as JSON in preferences
 * and logs a success event labelled with the day index. It returns Unit, as Function0 requires.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.SignInAdapter;
import com.ixvonix.lib.TaskSystemViewModel;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.SignRecordInfo;
import com.norsalix.art.model.SignStatusEnum;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInAction extends Lambda implements Function0 {
   public final ItemSignInfo signInfo;
   public final SignInAdapter adapter;
   public final int position;
   public final TaskListDialog owner;

   public SignInAction(ItemSignInfo signInfo, SignInAdapter adapter, int position, TaskListDialog owner) {
      // Arity 0 matches Function0.
      super(0);
      this.signInfo = signInfo;
      this.adapter = adapter;
      this.position = position;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.signInfo.setStatus(SignStatusEnum.SIGN_STATUS_SIGNED.getValue());
      this.adapter.notifyItemChanged(this.position);
      // Reading the lazy value creates the view model on first use. If it is null, the record is
      // neither changed nor saved, but the row update and the event still happen.
      TaskSystemViewModel viewModel = (TaskSystemViewModel)this.owner.viewModelLazy.getValue();
      if (viewModel != null) {
         SignRecordInfo signRecord = viewModel.getSignRecord();
         // A signed count of 4 becomes 5.
         signRecord.setSignedCount(signRecord.getSignedCount() + 1);
         viewModel.getSignRecord().setLastSignDate(CommonUtils.getTodayString());
         // The record is serialized after both updates, so the stored JSON holds the new count and
         // the new date.
         String json = (new Gson()).toJson(viewModel.getSignRecord());
         Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(signRecordInfo)");
         PreferenceUtils.putString("prefTaskSignRecord", json);
      }

      Bundle params = new Bundle();
      // The "date" parameter is this builder's text followed by the day index.
      StringBuilder date = FileUtils.newStringBuilder("Day");
      ItemSignInfo info = this.signInfo;
      params.putString("date", date.append(info.getDayIndex()).toString());
      EventLogger.logEvent(params, "TaskList_CheckIn_Success");
      return Unit.INSTANCE;
   }
}
