/*
 * Dialog built from the network error layout with cancel and try-again actions. It applies its
 * style on creation, hands its window to WindowUtils once the view is inflated, and attaches click
 * handlers that receive this dialog. It logs an event each time its view is created. The public
 * listener field is left for a host to assign.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvonix.lib.DispatchClickListener;
import com.ixvonix.lib.SwitchClickListener;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkErrorDialog extends BaseDialogFragment {
    public static final int DEFAULT_INT = 0;
    public View tryAgainView;
    public @Nullable NetworkErrorListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // applyDialogStyle runs in onCreate, ahead of onCreateView and the window setup done
        // there.
        applyDialogStyle();
    }

    @Override
    public @Nullable View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_network_error, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View view_cancel = view.findViewById(R.id.iv_cancel);

        // Both click handlers receive this dialog and the value 2. The dialog keeps the try-again
        // view in a field, but the cancel view only locally.
        view_cancel.setOnClickListener(new DispatchClickListener(this, 2));

        View view_tryAgain = view.findViewById(R.id.fl_try_again);
        tryAgainView = view_tryAgain;

        tryAgainView.setOnClickListener(new SwitchClickListener(this, 2));

        // Logged on every view creation, so a recreated dialog logs again.
        EventLogger.logEvent("PaintingTaskActivity_LoadWindow_onCreate");
    }

    /**
     * Host-side callbacks for the two actions. Nothing in this class calls them directly.
     */
    public interface NetworkErrorListener {
     void onRetry();
     void onCancel();
    }
}
