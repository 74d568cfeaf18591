/*
 * Shows a dialog for logging in on a different device and keeps a static isShowing flag that is
 * set in onCreate and cleared in onDismiss. onCreateView inflates the layout and sets up the
 * dialog window. onViewCreated attaches click listeners, which receive this fragment, to the
 * close, log-in-again and log-in-later views, and may underline the log-in-later text.
 * LoginDialogHelper.shouldShow reads the static flag, so a second dialog is not reported as needed
 * while one is already up.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.EmptyClickListener;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 不同设备登录提示弹窗Fragment.
 */
public final class LoginConflictDialog extends BaseDialogFragment {
    /**
     * Shared by every instance through the static field, so it tracks whether any of these dialogs
     * is open, not just this one.
     */
    public static boolean isShowing = false;
    /**
     * Assigned in onViewCreated, so it is null before the view exists.
     */
    public AppCompatTextView logInLaterView;
    /**
     * Can stay null; a caller sets it to receive the two choices the dialog offers.
     */
    @Nullable
    public LoginDialogListener listener;
    
    /**
     * 不同设备登录提示弹窗监听接口.
     */
    public interface LoginDialogListener {
        void onLogInAgain();
        
        void onLogInLater();
    }
    
    /**
     * 在本方法中初始化弹窗并标记为正在显示.
     *
     * @param savedInstanceState last status
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        applyDialogStyle();
        // Set after the style is applied, so shouldShow returns false from this point until
        // onDismiss.
        isShowing = true;
    }
    
    /**
     * 创建弹窗的内容布局.
     *
     * @param inflater           LayoutInflater object, to create views in the fragment from our
     *                           XML layout files
     * @param container          the container where the fragment's UI is displayed
     * @param savedInstanceState last status
     */
    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With a null container the two-argument inflate returns the inflated layout itself; with
        // a non-null container it attaches the layout and returns the container instead.
        final View fragment = inflater.inflate(R.layout.dialog_log_in_on_different_device,
                container);
        final Dialog dialog = getDialog();
        // getDialog or getWindow can return null, and then the window setup is skipped with no
        // error.
        if(dialog != null) {
            final Window window = dialog.getWindow();
            if(window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return fragment;
    }
    
    /**
     * Call back of dialog dismiss
     *
     * @param dialog Current dialog
     */
    @Override
    public final void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Clearing the flag here lets shouldShow return true again once the conflict is detected a
        // second time.
        isShowing = false;
    }
    
    /**
     * 填充内容, View控件操作, 初始化各类数值.
     *
     * @param view               The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous
     *                           saved state as given here.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // 关闭按钮点击
        view.findViewById(R.id.iv_close).setOnClickListener(new HeaderClickListener(this, 8));
        // Log in again按钮点击
        view.findViewById(R.id.tv_log_in_again).setOnClickListener(new EmptyClickListener(this, 5));
        // Log in later按钮、下划线样式及点击事件
        final View findViewById = view.findViewById(R.id.tv_log_in_later);
        // Throws if the layout has no tv_log_in_later view; the cast below also requires that view
        // to be an AppCompatTextView.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_log_in_later)");
        this.logInLaterView = (AppCompatTextView)findViewById;
        // setFlags sets the paint's flags to exactly UNDERLINE_TEXT_FLAG rather than adding it to
        // the flags already present.
        if(FeatureFlags.isUnderlineEnabled()) {
            final TextView logInLaterView = this.logInLaterView;
            if(logInLaterView != null) {
                logInLaterView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("tvLogInLater");
                throw null;
            }
        }
        final View logInLaterView2 = this.logInLaterView;
        if(logInLaterView2 != null) {
            // This runs whether or not the underline flag is on; only the text style depends on
            // FeatureFlags.
            logInLaterView2.setOnClickListener(new GreetingCardClickListener(this,
                    29));
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("tvLogInLater");
            throw null;
        }
    }
    
    /**
     * Decides whether the dialog should be shown
     */
    public static final class LoginDialogHelper {
        /**
         * Returns true only when all three checks pass, and they run in order. If log-in is
         * disabled, or isShowing is already true, it returns false without calling isConflicting.
         */
        public static boolean shouldShow(@NotNull AppCompatActivity context) {
            Intrinsics.checkNotNullParameter(context, "context");
            final CloudSyncManager instance = CloudSyncManager.INSTANCE;
            // This call does nothing useful except throw if INSTANCE is null.
            instance.getClass();
            if(CloudSyncManager.isLogInEnabled() && !LoginConflictDialog.isShowing) {
                LoginHelper.INSTANCE.getClass();
                if(LoginHelper.isConflicting(context)) {
                    return true;
                }
            }
            return false;
        }
    }
}
