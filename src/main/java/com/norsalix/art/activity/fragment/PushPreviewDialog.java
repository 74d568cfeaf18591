/*
 * Shows a preview image for a task named in the arguments, with a close button and a color-now
 * button. onCreateView inflates the layout and sets up the dialog window. onViewCreated reads
 * "extra_task_id" and "extra_task_preview", and dismisses the dialog if there is no activity or
 * either value is empty. Otherwise it loads the preview with Glide, logs "Push_Window_onCreate"
 * with the task id and wires both buttons, passing the task id to the color-now handler.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickHandler4;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.SwitchClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PushPreviewDialog extends BaseDialogFragment {

  public static final int DEFAULT_INDEX = 0;

  public AppCompatImageView ivPreview;

  @Nullable
  public PushPreviewListener listener;

  public interface PushPreviewListener {
    void onCloseClick();

    void onColorNowClick();
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyDialogStyle();
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.dialog_push_preview, container);

    Dialog dialog = getDialog();
    if (null != dialog) {
      Window window = dialog.getWindow();
      if (null != window) {
        WindowUtils.setupDialogWindow(0, window, 1);
      }
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity activity = getActivity();
    if (null == activity) {
      // dismissAllowingStateLoss closes the dialog without throwing if state was already saved,
      // and the return leaves the preview field unassigned.
      dismissAllowingStateLoss();
      return;
    }
    String taskId = null;
    Bundle arguments = getArguments();
    if (null != arguments) {
      taskId = arguments.getString("extra_task_id");
    }
    String preview = null;
    Bundle arguments2 = getArguments();
    if (null != arguments2) {
      preview = arguments2.getString("extra_task_preview");
    }
    // TextUtils.isEmpty treats null and "" alike, so a missing or empty value closes the dialog
    // before any view is bound or any event is logged.
    if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(preview)) {
      dismissAllowingStateLoss();
      return;
    }
    View levelResultView = view.findViewById(R.id.iv_preview);
    Intrinsics.checkNotNullExpressionValue(levelResultView, "view.findViewById(R.id.iv_preview)");
    ivPreview = (AppCompatImageView) levelResultView;
    // Glide rejects loads for a destroyed activity, so the load is skipped when the activity is no
    // longer alive and the image keeps its layout content.
    if (ContextUtils.isActivityAlive(activity)) {
      RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(preview);
      AppCompatImageView appCompatImageView = ivPreview;
      if (null == appCompatImageView) {
        Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
        throw null;
      }
      requestBuilder.into(appCompatImageView);
    }
    // Logged only after both arguments passed the check, keyed by the same task id that the
    // color-now handler receives.
    String key = "push_id";
    Bundle bundle = BundleFactory.bundleOf(key, taskId);
    EventLogger.logEvent(bundle, "Push_Window_onCreate");
    View ivClose = view.findViewById(R.id.iv_close);
    Intrinsics.checkNotNullExpressionValue(ivClose, "view.findViewById(R.id.iv_close)");
    ((AppCompatImageView) ivClose).setOnClickListener(new SwitchClickListener(this, 8));
    View tvColorNow = view.findViewById(R.id.tv_color_now);
    Intrinsics.checkNotNullExpressionValue(tvColorNow, "view.findViewById(R.id.tv_color_now)");
    ((AppCompatTextView) tvColorNow).setOnClickListener(new ClickHandler4(10, this, taskId));
  }
}
