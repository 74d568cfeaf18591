/*
 * Shows a one-time guide about long-press. onCreateView inflates the layout and sets up the dialog
 * window if one already exists. onViewCreated does the rest, and only while an activity is
 * attached. It wires the close icon and the confirm text to shared click-listener classes and
 * applies one font to both text views. It then logs the display, stores a preference flag marking
 * the guide as shown, and asks for the preferences to be uploaded.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.EmptyClickListener;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.DispatchClickListener;
import com.ixvonix.lib.FontUtils;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LongPressGuideDialog extends BaseDialogFragment {
   public static final int DEFAULT_VALUE;
   public AppCompatTextView tvDescription;
   public AppCompatTextView tvGetIt;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.applyDialogStyle();
   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // With a null container the inflated view is returned. With a non-null one, the two-argument
      // inflate attaches to it and returns the container instead.
      View view = inflater.inflate(R.layout.dialog_long_press_guide, container);
      // Window setup happens only if the dialog and its window exist at this point in the
      // lifecycle; otherwise it is skipped.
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
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      FragmentActivity activity = this.getActivity();
      // Without an attached activity, nothing is wired, nothing is logged and no flag is saved.
      if (activity != null) {
         View cancelView = view.findViewById(R.id.iv_cancel);
         Intrinsics.checkNotNullExpressionValue(cancelView, "view.findViewById(R.id.iv_cancel)");
         ((AppCompatImageView)cancelView).setOnClickListener(new EmptyClickListener(this, 6));
         View descriptionView = view.findViewById(R.id.tv_description);
         Intrinsics.checkNotNullExpressionValue(descriptionView, "view.findViewById(R.id.tv_description)");
         this.tvDescription = (AppCompatTextView)descriptionView;
         // The typeface is loaded once from the activity's assets and shared by the description
         // and the confirm text.
         Typeface typeface = FontUtils.FontLoader.getFont(activity, "dmf-cantell-book.ttf");
         if (this.tvDescription == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
            throw null;
         }

         this.tvDescription.setTypeface(typeface);
         View getItView = view.findViewById(R.id.tv_get_it);
         Intrinsics.checkNotNullExpressionValue(getItView, "view.findViewById(R.id.tv_get_it)");
         this.tvGetIt = (AppCompatTextView)getItView;
         this.tvGetIt.setTypeface(typeface);
         if (this.tvGetIt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGetIt");
            throw null;
         }

         this.tvGetIt.setOnClickListener(new DispatchClickListener(this, 0));
         EventLogger.logEvent("LongPress_GuideWindow_onCreate");
         // The flag is written when the view is created, so the guide counts as shown even if the
         // user closes it at once. It is written before the cloud sync call.
         PreferenceUtils.putBoolean(activity, "prefLongPressGuideShown", true);
         CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference");
      }
   }

   static {
      DEFAULT_VALUE = 0;
   }
}
