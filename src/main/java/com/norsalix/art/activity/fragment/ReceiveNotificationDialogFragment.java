/*
 * Dialog fragment that inflates a notification-subscription layout and wires its close and
 * subscribe buttons. Window setup runs in onCreateView, after inflation. Button listeners are
 * attached in onViewCreated, and only while the fragment has an activity. The subscribe handler is
 * built with that activity as well as this fragment, while the close handler gets only the
 * fragment.
 */
package com.norsalix.art.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.ClickHandler4;
import com.ixvonix.lib.SwitchClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiveNotificationDialogFragment extends BaseDialogFragment {
  public static final int defaultValue = 0;
  
  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyDialogStyle();
  }
  
  @Override
  @Nullable
  public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.dialog_receive_notification, container);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      // Setup is skipped when the dialog or its window does not exist yet; the view is returned
      // either way.
      if (window != null)
        WindowUtils.setupDialogWindow(0, window, 1); 
    } 
    return inflate;
  }
  
  @Override
  @SuppressLint({"SetTextI18n"})
  public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity fragmentActivity = getActivity();
    // Without an activity, the view still appears but neither button has a click listener.
    if (fragmentActivity == null)
      return; 
    View view2 = view.findViewById(R.id.iv_close);
    Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.iv_close)");
    ((AppCompatImageView)view2).setOnClickListener(new SwitchClickListener(this, 9));
    View view3 = view.findViewById(R.id.tv_subscribe);
    Intrinsics.checkNotNullExpressionValue(view3, "view.findViewById(R.id.tv_subscribe)");
    ((AppCompatTextView)view3).setOnClickListener(new ClickHandler4(11, fragmentActivity, this));
  }
}
