/*
 * Shows a princess-event dialog in one of two modes, chosen by the "type" argument. The "video"
 * mode shows a get-hearts button and starts loading an ad. Any other value shows a guide with a go
 * button and records that the guide was shown. onViewCreated looks up all views first, then each
 * branch sets the background, image, text, visibility and click listeners. The lifecycle methods
 * keep the ad loader's resumed flag in step with the fragment and release the loader when the view
 * is destroyed.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.SwitchClickListener;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.WindowUtils;
import kotlin.jvm.internal.Intrinsics;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrincessEventDialog extends BaseDialogFragment {
   /**
    * Set to 0 in the static block.
    */
   public static final int defaultValue;
   public ConstraintLayout containerLayout;
   public AppCompatImageView closeIcon;
   public AppCompatImageView imageView;
   public AppCompatTextView descriptionText;
   public AppCompatTextView goText;
   public ConstraintLayout getHeartsLayout;
   public LoadingView loadingView;
   @NotNull
   public AdLoader adLoader = AdSpaceRegistry.unlockSpace.getValue();
   @Nullable
   public Callback2 callback;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.applyDialogStyle();
   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.dialog_princess_event_guide, container);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            WindowUtils.setupDialogWindow(0, window, 1);
         }
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The loader is released after the base teardown, once the view it served is gone.
      this.adLoader.release();
   }

   @Override
   public void onPause() {
      super.onPause();
      // isResumed mirrors the fragment's resumed state: false from onPause until the next
      // onResume.
      this.adLoader.isResumed = false;
   }

   @Override
   public void onResume() {
      super.onResume();
      this.adLoader.isResumed = true;
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // All seven views are looked up before branching. checkNotNullExpressionValue throws at once
      // if any id is missing from the layout.
      View containerView = view.findViewById(R.id.cl_container);
      Intrinsics.checkNotNullExpressionValue(containerView, "view.findViewById(R.id.cl_container)");
      this.containerLayout = (ConstraintLayout)containerView;
      View closeView = view.findViewById(R.id.iv_close);
      Intrinsics.checkNotNullExpressionValue(closeView, "view.findViewById(R.id.iv_close)");
      this.closeIcon = (AppCompatImageView)closeView;
      View imageViewFound = view.findViewById(R.id.iv_image);
      Intrinsics.checkNotNullExpressionValue(imageViewFound, "view.findViewById(R.id.iv_image)");
      this.imageView = (AppCompatImageView)imageViewFound;
      View descriptionView = view.findViewById(R.id.tv_description);
      Intrinsics.checkNotNullExpressionValue(descriptionView, "view.findViewById(R.id.tv_description)");
      this.descriptionText = (AppCompatTextView)descriptionView;
      View goView = view.findViewById(R.id.tv_go);
      Intrinsics.checkNotNullExpressionValue(goView, "view.findViewById(R.id.tv_go)");
      this.goText = (AppCompatTextView)goView;
      View getHeartsView = view.findViewById(R.id.cl_get_hearts);
      Intrinsics.checkNotNullExpressionValue(getHeartsView, "view.findViewById(R.id.cl_get_hearts)");
      this.getHeartsLayout = (ConstraintLayout)getHeartsView;
      View loading = view.findViewById(R.id.loading);
      Intrinsics.checkNotNullExpressionValue(loading, "view.findViewById(R.id.loading)");
      this.loadingView = (LoadingView)loading;
      // Color 0 is fully transparent, so the loading view does not cover the dialog with a solid
      // fill.
      this.loadingView.setBackgroundColor(0);
      String type = null;
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         type = arguments.getString("type");
      }

      // Intrinsics.areEqual compares with null allowed, so missing arguments or a missing "type" fall into the
      // guide branch.
      if (Intrinsics.areEqual(type, "video")) {
         if (this.containerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            throw null;
         }

         this.containerLayout.setBackgroundResource(R.drawable.bg_princess_event_ad_dialog);
         if (this.goText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGo");
            throw null;
         }

         // 8 is View.GONE and 0 is View.VISIBLE. The video mode hides the go text and shows the
         // get-hearts area; the guide mode does the opposite.
         this.goText.setVisibility(8);
         if (this.getHeartsLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clGetHearts");
            throw null;
         }

         this.getHeartsLayout.setVisibility(0);
         if (this.descriptionText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
            throw null;
         }

         this.descriptionText.setText(this.getString(R.string.princess_event_end_dialog_description));
         if (this.imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivImage");
            throw null;
         }

         this.imageView.setImageResource(R.drawable.img_princess_event_video_dialog);
         if (this.closeIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
            throw null;
         }

         // Each mode installs a different close listener class, so closing may behave differently
         // in each mode.
         this.closeIcon.setOnClickListener(new HeaderClickListener(this, 12));
         if (this.getHeartsLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clGetHearts");
            throw null;
         }

         this.getHeartsLayout.setOnClickListener(new SwitchClickListener(this, 6));
         FragmentActivity activity = this.getActivity();
         // The ad starts loading only while an activity is attached, and no listener is passed.
         if (activity != null) {
            this.adLoader.load(activity, null);
         }

         EventLogger.logEvent("PrincessEvent_VideoDialog_show");
      } else {
         if (this.containerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            throw null;
         }

         this.containerLayout.setBackgroundResource(R.drawable.bg_princess_event_guide_dialog);
         if (this.goText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGo");
            throw null;
         }

         // Guide mode, reached for any type other than "video".
         this.goText.setVisibility(0);
         if (this.getHeartsLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clGetHearts");
            throw null;
         }

         this.getHeartsLayout.setVisibility(8);
         if (this.descriptionText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
            throw null;
         }

         this.descriptionText.setText(this.getString(R.string.princess_event_guide_description));
         if (this.imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivImage");
            throw null;
         }

         this.imageView.setImageResource(R.drawable.img_princess_event_guide_dialog);
         if (this.closeIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
            throw null;
         }

         // The go text gets its click listener only in this mode, where it is visible.
         this.closeIcon.setOnClickListener(new CloseClickListener(this, 6));
         if (this.goText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGo");
            throw null;
         }

         this.goText.setOnClickListener(new ClickDispatcher4(this, 9));
         // Only the guide mode records a shown guide, and it does so as soon as the view is
         // created.
         PrincessEventInfo.Companion.getPrincessEventInfo().recordShownGuideDialog();
         EventLogger.logEvent("PrincessEvent_GuideDialog_show");
      }

   }

   static {
      defaultValue = 0;
   }

   /**
    * Single-method hook with no arguments.
    */
   public interface Callback2 {
      void onConfirm();
   }
}
