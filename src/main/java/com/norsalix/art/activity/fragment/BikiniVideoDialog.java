/*
 * Dialog fragment that inflates the swim ad layout, sets up its window, binds a close button and a
 * go button, and logs a show event once both are wired. onCreate applies the base dialog style
 * before onCreateView runs. onViewCreated then looks up the two views, stores them in fields and
 * gives each a click listener built from this dialog and a number.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.SwitchClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BikiniVideoDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public TextView btnGo;
    public ImageView btnClose;
    @Nullable
    public Function0<Unit> dismissCallback;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The two-argument inflate attaches the layout to viewGroup when viewGroup is non-null and
        // then returns viewGroup rather than the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.dialog_ad_swim, viewGroup);
        Dialog dialog = getDialog();
        // Window setup runs only when both a dialog and its window exist; otherwise the inflated
        // view is returned without it.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        this.btnClose = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_btn)");
        this.btnGo = (TextView) findViewById2;
        // The close listener is attached first and the go listener second; the show event is
        // logged only after both are set.
        ImageView imageView = this.btnClose;
        if (imageView != null) {
            imageView.setOnClickListener(new SwitchClickListener(this, 14));
            TextView textView = this.btnGo;
            if (textView != null) {
                textView.setOnClickListener(new ClickDispatcher4(this, 14));
                Bundle bundle2 = new Bundle();
                EventLogger.logEvent(bundle2, "BikiniEvent_VideoDialog_show");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnGo");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnClose");
        throw null;
    }
}
