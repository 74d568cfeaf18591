/*
 * Shows a full-screen dialog in one of two states, apply or unlock, chosen by the
 * "extra_can_apply" argument. onCreate first puts the host activity window into full screen, and
 * onCreateView inflates the layout and sets up the dialog's own window. onViewCreated then reads
 * the "from" and "extra_can_apply" arguments and logs a creation event named by buildEventName. In
 * the locked state it also starts loading an unlock ad. Finally it binds the views and sets the
 * texts through updateButtons. The view fields are assigned only in onViewCreated, so
 * updateButtons and showLoading throw if called earlier.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.RewardTask;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.LoadingView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ApplySkinDialog extends BaseDialogFragment {
   public static final int INITIAL_VALUE;
   /**
    * These four view fields stay null until onViewCreated binds them; every accessor throws an
    * UninitializedPropertyAccessException instead of a NullPointerException when a field is still
    * null.
    */
   public AppCompatTextView submitText;
   public AppCompatTextView titleText;
   public LoadingView loadingView;
   public AppCompatImageView watchImage;
   @Nullable
   public ApplySkinDialog.Callback callback;
   /**
    * The default true is always overwritten in onViewCreated, where a missing argument yields
    * false.
    */
   public boolean canApply = true;
   @NotNull
   public String fromSource = "";
   @NotNull
   public final List<RewardTask> adLocations = AdLocations.INSTANCE.getAdsForLocation("ad_location_unlock");

   static {
      INITIAL_VALUE = 0;
   }

   /**
    * Appends the dialog type and then the phase to the builder started from "HalloweenSkin". For
    * example, canApply false with atClick true appends "_UnlockDialog" and then "_onClick".
    */
   public static String buildEventName(boolean canApply, boolean atClick) {
      String type;
      if (canApply) {
         type = "_ApplyDialog";
      } else {
         type = "_UnlockDialog";
      }

      String phase;
      if (atClick) {
         phase = "_onClick";
      } else {
         phase = "_onCreate";
      }

      return FileUtils.newStringBuilder("HalloweenSkin").append(type).append(phase).toString();
   }

   @Override
   public final void setFullScreen() {
      Activity activity = this.getActivity();
      if (activity != null) {
         Window window = activity.getWindow();
         if (window != null) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN; passing it as both value and
            // mask sets that flag and leaves the others alone.
            window.setFlags(1024, 1024);
         }
      }

   }

   /**
    * true shows the achieved title and button text and hides the watch image; false shows the
    * not-achieved texts and reveals the watch image.
    */
   public final void updateButtons(boolean canApply) {
      if (canApply) {
         TextView button = this.submitText;
         if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvButton");
            throw null;
         }
         button.setText(this.getString(R.string.apply_skin_dialog_achieved_button));
         TextView title = this.titleText;
         if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
         }
         title.setText(this.getString(R.string.apply_skin_dialog_achieved_title));
         View watch = this.watchImage;
         if (watch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvWatchImage");
            throw null;
         }
         // 8 is View.GONE.
         watch.setVisibility(8);
      } else {
         TextView button = this.submitText;
         if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvButton");
            throw null;
         }
         button.setText(this.getString(R.string.apply_skin_dialog_not_achieved_button));
         TextView title = this.titleText;
         if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
         }
         title.setText(this.getString(R.string.apply_skin_dialog_not_achieved_title));
         View watch = this.watchImage;
         if (watch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvWatchImage");
            throw null;
         }
         // 0 is View.VISIBLE.
         watch.setVisibility(0);
      }

   }

   public final void showLoading(boolean isShown) {
      View loading = this.loadingView;
      if (loading == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loadingView");
         throw null;
      }
      // Maps true to View.VISIBLE (0) and false to View.GONE (8).
      loading.setVisibility(isShown ? 0 : 8);
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs before any view exists, so the full-screen flag is already set when the dialog is
      // shown.
      this.setFullScreen();
   }

   @Override
   @Nullable
   public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.dialog_apply_skin, container);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Configures the dialog's own window, and only when both the dialog and its window
            // exist.
            WindowUtils.setupDialogWindow(0, window, 1);
         }
      }

      return view;
   }

   @Override
   public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      BaseBundle arguments = this.getArguments();
      String from;
      if (arguments != null) {
         from = arguments.getString("from");
      } else {
         from = null;
      }

      // A missing bundle and a missing key both fall back to "settings".
      this.fromSource = from == null ? "settings" : from;
      BaseBundle canApplyArguments = this.getArguments();
      boolean canApplyArgument;
      if (canApplyArguments != null) {
         // A locked state results when the key is absent or the bundle is null.
         canApplyArgument = canApplyArguments.getBoolean("extra_can_apply", false);
      } else {
         canApplyArgument = false;
      }

      this.canApply = canApplyArgument;
      // Passes false for atClick, so with canApply true the name ends in "_ApplyDialog_onCreate".
      String eventName = buildEventName(canApplyArgument, false);
      Bundle params = new Bundle();
      params.putString("from", this.fromSource);
      EventLogger.logEvent(params, eventName);
      if (!this.canApply) {
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            // Request the unlock ad if one is not ready yet
            AdManager adManager = AdManager.INSTANCE;
            // In the locked state an ad is requested when none is ready; this is skipped if
            // the dialog has no activity.
            if (!RewardedAdManager.isReady("unlock")) {
               AdManager.startAdChain(adManager, activity, "unlock", this.adLocations);
            }
         }
      }

      // Each lookup is checked for null and then cast; if the layout lacks one of these ids, the
      // check throws here.
      View loadingLayout = view.findViewById(R.id.loading);
      Intrinsics.checkNotNullExpressionValue(loadingLayout, "view.findViewById(R.id.loading)");
      this.loadingView = (LoadingView)loadingLayout;
      View closeButton = view.findViewById(R.id.iv_close);
      Intrinsics.checkNotNullExpressionValue(closeButton, "view.findViewById(R.id.iv_close)");
      ((AppCompatImageView)closeButton).setOnClickListener(new CloseClickListener(this, 14));
      View skinImageView = view.findViewById(R.id.iv_skin_image);
      Intrinsics.checkNotNullExpressionValue(skinImageView, "view.findViewById(R.id.iv_skin_image)");
      AppCompatImageView skinImage = (AppCompatImageView)skinImageView;
      View submitButton = view.findViewById(R.id.tv_submit_button);
      Intrinsics.checkNotNullExpressionValue(submitButton, "view.findViewById(R.id.tv_submit_button)");
      ((LinearLayoutCompat)submitButton).setOnClickListener(new ClickDispatcher(this, 18));
      View titleView = view.findViewById(R.id.tv_title);
      Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.tv_title)");
      this.titleText = (AppCompatTextView)titleView;
      View watchImageView = view.findViewById(R.id.tv_watch_image);
      Intrinsics.checkNotNullExpressionValue(watchImageView, "view.findViewById(R.id.tv_watch_image)");
      this.watchImage = (AppCompatImageView)watchImageView;
      View submitTextView = view.findViewById(R.id.tv_submit_text);
      Intrinsics.checkNotNullExpressionValue(submitTextView, "view.findViewById(R.id.tv_submit_text)");
      this.submitText = (AppCompatTextView)submitTextView;
      // Must stay after the three assignments above, because updateButtons reads submitText,
      // titleText and watchImage and throws if any is unset.
      this.updateButtons(this.canApply);
   }

   public interface Callback {
      void onApply();
   }
}
