/*
 * Exit confirmation dialog that shows the current progress percentage in a styled subtitle, an
 * optional image loaded from imageUrl, and close, exit and cancel buttons. Factory.newInstance
 * stores the formatted percentage in the arguments bundle. onViewCreated reads it back, formats it
 * into an HTML string resource, swaps in a themed highlight color and renders the result. Clicks
 * are handed to listener objects built with this fragment and a numeric code, and each view
 * creation is logged as an event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.GreetingCardClickListener;
import kotlin.text.StringsKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ExitConfirmDialogFragment extends BaseDialogFragment {
  public static final class Factory {
    @NotNull
    public static ExitConfirmDialogFragment newInstance(int progress) {
      ExitConfirmDialogFragment dialog = new ExitConfirmDialogFragment();
      // Not cancelable, so a back press or a tap outside does not dismiss the dialog; only its own
      // controls can close it.
      dialog.setCancelable(false);
      Bundle args = new Bundle();
      args.putString("percentage", progress + "%");
      dialog.setArguments(args);
      return dialog;
    }
  }

  @Nullable
  public String imageUrl = "";

  public AppCompatTextView tvSubtitle;

  @Nullable
  public ConfirmListener confirmListener;

  public static final int defaultValue = 0;

  @Override
  public final void onCreate(@Nullable Bundle state) {
    super.onCreate(state);
    applyDialogStyle();
  }

  @Override
  @Nullable
  public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View root = inflater.inflate(R.layout.dialog_exit_detail_confirm, container);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Window setup is skipped when the dialog or its window is not available yet.
        WindowUtils.setupDialogWindow(0, window, 1);
      }
    }
    return root;
  }

  @Override
  public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    String str = imageUrl;
    // A null or blank URL skips loading, leaving whatever image the layout defines.
    if (str != null && !StringsKt.isBlank(str)) {
      ImageView view2 = (ImageView)view.findViewById(R.id.iv_loading_countdown_progress);
      if (view2 != null) {
        // Memory and disk caching are both disabled, so every display fetches the image again.
        Glide.with(this).load(imageUrl).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(view2);
      }
    }
    View view3 = view.findViewById(R.id.iv_close);
    Intrinsics.checkNotNullExpressionValue(view3, "view.findViewById(R.id.iv_close)");
    ((AppCompatImageView)view3).setOnClickListener(new ClickRouter(this, 29));
    view3 = view.findViewById(R.id.tv_subtitle_1);
    Intrinsics.checkNotNullExpressionValue(view3, "view.findViewById(R.id.tv_subtitle_1)");
    this.tvSubtitle = (AppCompatTextView)view3;
    Bundle args = getArguments();
    String progress = (args == null) ? null : args.getString("percentage");
    // A missing arguments bundle or key gives an empty percentage, so string formatting still
    // succeeds.
    if (progress == null) {
      progress = "";
    }
    String subtitle = getResources().getString(R.string.exit_detail_confirm_subtitle_1, new Object[] { progress });
    Intrinsics.checkNotNullExpressionValue(subtitle, "resources.getString(R.st\u2026m_subtitle_1, percentage)");
    Context context = getActivity();
    // The color string resource replaces the default #F6525F. With no activity attached, the
    // default stays.
    String str1 = (context == null) ? null : context.getString(R.string.exit_dialog_progress_value_text_color);
    if (str1 == null)
      str1 = "#F6525F";
    // Every occurrence of #F6525F in the formatted subtitle is replaced, matching case exactly,
    // before HTML parsing. The chosen color is therefore what ends up in the rendered markup.
    Spanned content = HtmlCompat.fromHtml(
        StringsKt.replace(subtitle, "#F6525F", str1, false), HtmlCompat.FROM_HTML_MODE_LEGACY);
    Intrinsics.checkNotNullExpressionValue(content, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
    AppCompatTextView appCompatTextView = this.tvSubtitle;
    if (appCompatTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
      throw null;
    }
    // The parsed Spanned text keeps the HTML styling rather than showing raw tags.
    appCompatTextView.setText(content);
    View exitView = view.findViewById(R.id.tv_exit);
    Intrinsics.checkNotNullExpressionValue(exitView, "view.findViewById(R.id.tv_exit)");
    ((AppCompatTextView)exitView).setOnClickListener(new GreetingCardClickListener(this, 23));
    View view4 = view.findViewById(R.id.tv_cancel);
    Intrinsics.checkNotNullExpressionValue(view4, "view.findViewById(R.id.tv_cancel)");
    ((AppCompatTextView)view4).setOnClickListener(new CloseClickListener(this, 25));
    // Logged on every view creation, including after the fragment is recreated.
    EventLogger.logEvent("PaintingTaskActivity_ExitWindow_onCreate");
  }

  /**
   * Single-method callback type held by the confirmListener field.
   */
  public static interface ConfirmListener {
    void onConfirm();
  }
}
