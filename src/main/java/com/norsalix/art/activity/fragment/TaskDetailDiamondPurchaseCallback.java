package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs after the user confirms a diamond purchase of a task card.
 */
public final class TaskDetailDiamondPurchaseCallback implements DiamondPurchaseConfirmDialog.OnConfirmListener {
  public final TaskDetailDialog owner;

  public final int cost;

  public final TaskCardListener cardHolder;

  public final PaintingTaskBrief brief;

  public final FragmentActivity activity;

  /**
   * cardHolder opens the card, brief identifies it, and activity is the context for the toast.
   */
  public TaskDetailDiamondPurchaseCallback(TaskDetailDialog owner, int cost, TaskCardListener cardHolder, PaintingTaskBrief brief, FragmentActivity activity) {
    this.owner = owner;
    this.cost = cost;
    this.cardHolder = cardHolder;
    this.brief = brief;
    this.activity = activity;
  }

  @Override
  public final void onConfirm() {
    boolean result;
    DiamondViewModel diamondViewModel = this.owner.themeModel;
    // themeModel is late-initialised; reading it before assignment throws
    // UninitializedPropertyAccessException naming diamondViewModel.
    if (diamondViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
      throw null;
    } 
    // The task ad is loaded and the purchase logged only when the spend succeeds; a failed spend
    // shows a toast instead.
    if (diamondViewModel.consumeDiamonds(this.cost)) {
      TaskCardListener.loadAndOpenTask(this.cardHolder, this.brief);
      Bundle param = new Bundle();
      // The card id is sent as "cardName" with the purchase event.
      param.putString("cardName", this.brief.getId());
      EventLogger.logEvent(param, "Gallery_ImagePurchase_onCreate");
      result = true;
    } else {
      result = false;
    } 
    // result is false only when consumeDiamonds returned false; the card is then not opened.
    if (!result)
      ToastHelper.Companion.makeText(this.activity, R.string.diamond_insufficient, 1).show(); 
  }
}
