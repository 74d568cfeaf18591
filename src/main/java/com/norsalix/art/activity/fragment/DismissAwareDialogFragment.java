/*
 * Dialog base that reports on dismissal whether it closed with a positive result. Subclasses set
 * confirmed before dismissing, and onDismiss passes it on if a result listener is set.
 */
package com.norsalix.art.activity.fragment;

import android.content.DialogInterface;
import android.os.Bundle;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 可以获知Dialog关闭的结果的Dialog
 * Dismiss结果为真表示是正向结果，反之则是负向结果
 * */
public class DismissAwareDialogFragment extends BaseDialogFragment {

  @Nullable
  public OnDismissResultListener resultListener;

  /**
   * Stays false unless set, so any dismissal that does not set it reports a negative result.
   */
  public boolean confirmed;

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyDialogStyle();
  }

  @Override
  public final void onDismiss(@NotNull DialogInterface dialogInterface) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    super.onDismiss(dialogInterface);
    if (resultListener != null) {
      resultListener.onResult(confirmed);
    }
  }

  public interface OnDismissResultListener {

    void onResult(boolean z);
  }
}
