/*
 * Dialog for a finished constellation, offering close, share and download buttons. onCreateView
 * inflates the layout and, when a dialog window exists, passes it to
 * WindowUtils.setupDialogWindow. onViewCreated binds the three buttons to library click listeners,
 * then records that the finish dialog was shown and logs a show event. Because the record and the
 * log sit in onViewCreated, they run again whenever the view is recreated.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.PreviewClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ConstellationInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class: 星座卡片完成引导
 */
public final class ConstellationFinishDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_TYPE = 0;
    public AppCompatImageView closeButton;
    public AppCompatTextView shareButton;
    public AppCompatTextView downloadButton;
    /**
     * Holds the receiver of FinishDialogListener's share and download calls. It may be null, so
     * any caller must check it first.
     */
    @Nullable
    public FinishDialogListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyDialogStyle();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The two-argument inflate attaches the view to container when container is non-null,
        // unlike the attachToRoot false call in BadgeQuestRewardFragment.
        View view = inflater.inflate(R.layout.dialog_constellations_finish, container);
        // getDialog returns null when the fragment is not shown as a dialog, so both the dialog
        // and its window are checked before setup.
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
        View byId = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(byId, "view.findViewById(R.id.iv_close)");
        this.closeButton = (AppCompatImageView) byId;
        byId = view.findViewById(R.id.tv_share);
        Intrinsics.checkNotNullExpressionValue(byId, "view.findViewById(R.id.tv_share)");
        this.shareButton = (AppCompatTextView) byId;
        byId = view.findViewById(R.id.tv_download);
        Intrinsics.checkNotNullExpressionValue(byId, "view.findViewById(R.id.tv_download)");
        this.downloadButton = (AppCompatTextView) byId;

        // Each button field is checked before use. A missing one throws an uninitialized-property
        // exception that names it.
        AppCompatImageView ivClose = this.closeButton;
        if (ivClose != null) {
            ivClose.setOnClickListener(new CloseClickListener(this, 20));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
            throw null;
        }

        AppCompatTextView tvShare = this.shareButton;
        if (tvShare != null) {
            tvShare.setOnClickListener(new ClickDispatcher(this, 24));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvShare");
            throw null;
        }

        AppCompatTextView tvDownload = this.downloadButton;
        if (tvDownload != null) {
            tvDownload.setOnClickListener(new PreviewClickListener(this, 25));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvDownload");
            throw null;
        }

        // This runs only after all three listeners are attached. A failed lookup or binding above
        // throws first, so nothing is recorded or logged.
        ConstellationInfo.Companion.getConstellationInfo().recordShownFinishDialog();
        EventLogger.logEvent("GachaEvent_GetGiftDialog_show");
    }

    /**
     * Callbacks for the share and download buttons, one method per action.
     */
    public interface FinishDialogListener {
        void onShare();

        void onDownload();
    }
}
