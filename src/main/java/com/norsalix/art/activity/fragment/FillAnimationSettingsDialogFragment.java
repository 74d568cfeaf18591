/*
 * Settings dialog with two fill-animation effect items, one for not showing the effect and one for
 * showing it. onViewCreated registers both items in a SingleSelectGroup and preselects the one
 * matching the stored boolean preference "prefAnimEffectThumbnail". It then attaches one shared
 * click dispatcher built with this fragment and the application context. All steps after binding
 * the two views need an attached activity. Without one, neither item is selected or clickable, and
 * only the close button gets a listener.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.collections.ArraysKt;
import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.SingleSelectGroup;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.SettingsAnimEffectItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FillAnimationSettingsDialogFragment extends DismissAwareDialogFragment {
  public static final int defaultValue = 0;
  
  @NotNull
  public final SingleSelectGroup effectItems = new SingleSelectGroup();
  /** Set once the user picked another fill-animation setting in this dialog. */
  public boolean settingsChanged;
  
  public SettingsAnimEffectItem effectItemNotShow;
  
  public SettingsAnimEffectItem effectItemShow;
  
  @Override
  @Nullable
  public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Runs before inflation. If the dialog or its window does not exist yet, window setup is
    // simply skipped.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null)
        WindowUtils.setupDialogWindow(0, window, 1); 
    } 
    return inflater.inflate(R.layout.dialog_settings_fill_animation, container);
  }
  
  @Override
  public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    View view2 = view.findViewById(R.id.iv_close);
    Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.iv_close)");
    ((AppCompatImageView)view2).setOnClickListener(new ClickDispatcher(this, 28));
    view2 = view.findViewById(R.id.effect_not_show_thumbnail);
    Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.effect_not_show_thumbnail)");
    this.effectItemNotShow = (SettingsAnimEffectItem)view2;
    view2 = view.findViewById(R.id.effect_show_thumbnail);
    Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.effect_show_thumbnail)");
    this.effectItemShow = (SettingsAnimEffectItem)view2;
    // The preference read and the shared click dispatcher receive the application context, not the
    // activity itself.
    Context context = getActivity();
    Context applicationContext;
    if (context == null) {
      applicationContext = null;
    } else {
      applicationContext = context.getApplicationContext();
    } 
    // A detached fragment skips selection and item listeners entirely.
    if (applicationContext != null) {
      SingleSelectGroup group = this.effectItems;
      SettingsAnimEffectItem[] arrayOfSettingsAnimEffectItem = new SettingsAnimEffectItem[2];
      SettingsAnimEffectItem settingsAnimEffectItem = this.effectItemNotShow;
      if (settingsAnimEffectItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
        throw null;
      } 
      arrayOfSettingsAnimEffectItem[0] = settingsAnimEffectItem;
      settingsAnimEffectItem = this.effectItemShow;
      if (settingsAnimEffectItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
        throw null;
      } 
      arrayOfSettingsAnimEffectItem[1] = settingsAnimEffectItem;
      // Index 0 is the not-show item and index 1 is the show item.
      group.items.addAll(ArraysKt.asList(arrayOfSettingsAnimEffectItem));
      Boolean bool = BooleanConstants.paintAnimEffect;
      // The default flag must be non-null. A null value throws here, before the preference is
      // read.
      Intrinsics.checkNotNullExpressionValue(bool, "paintAnimEffect");
      // Example: with nothing stored and a default of true, the show item is preselected. With a
      // stored false, the not-show item is preselected.
      boolean animEffect = PreferenceUtils.getBoolean(applicationContext, "prefAnimEffectThumbnail", bool);
      if (!animEffect) {
        settingsAnimEffectItem = this.effectItemNotShow;
        if (settingsAnimEffectItem == null) {
          Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
          throw null;
        } 
        this.effectItems.select(settingsAnimEffectItem);
      } else if (animEffect) {
        settingsAnimEffectItem = this.effectItemShow;
        if (settingsAnimEffectItem == null) {
          Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
          throw null;
        } 
        this.effectItems.select(settingsAnimEffectItem);
      } 
      // One dispatcher instance serves both items, so any per-item behavior must come from the
      // view passed to its click handler.
      ClickDispatcher2 clickDispatcher2 = new ClickDispatcher2(9, this, applicationContext);
      settingsAnimEffectItem = this.effectItemNotShow;
      if (settingsAnimEffectItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
        throw null;
      } 
      settingsAnimEffectItem.setOnClickListener(clickDispatcher2);
      settingsAnimEffectItem = this.effectItemShow;
      if (settingsAnimEffectItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
        throw null;
      } 
      // Listeners are attached after the initial select call, so the preselection does not go
      // through the dispatcher.
      settingsAnimEffectItem.setOnClickListener(clickDispatcher2);
    } 
  }
}
