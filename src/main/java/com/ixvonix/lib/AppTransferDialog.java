/*
 * Builds a promotion dialog for another app and handles its two actions. The constructor picks one
 * of two layouts from the link, fills in the texts and preview image, creates the Dialog and logs
 * a creation event, but it never shows the dialog. Each action goes through actionHandler. That
 * handler dismisses the dialog, may launch the app or its link, and then tells the optional
 * outside listener.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;

import com.bumptech.glide.Glide;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppTransferDialog {
    @Nullable
    public final String appUrl;
    @NotNull
    public final Context context;
    /**
     * Optional outside listener. It is called after the dialog is dismissed, and it may be null.
     */
    @Nullable
    public DialogActionListener listener;
    @NotNull
    public final String type;
    /** The promoted app's name, logged with the install click. */
    @NotNull
    public final String appName;
    /**
     * Each method dismisses the dialog first and then forwards to listener. Either call may be
     * skipped, because dialog and listener are both nullable.
     */
    @NotNull
    public DialogActionListener actionHandler = new DialogActionListener() {
        @Override
        public final void onCancel() {
            if (AppTransferDialog.this.dialog != null) {
                AppTransferDialog.this.dialog.dismiss();
            }
            if (AppTransferDialog.this.listener != null) {
                AppTransferDialog.this.listener.onCancel();
            }
        }

        @Override
        public final void onInstall() {
            if (AppTransferDialog.this.dialog != null) {
                AppTransferDialog.this.dialog.dismiss();
            }
            AppTransferDialog appTransferDialog = AppTransferDialog.this;
            Context context = appTransferDialog.context;
            String url = appTransferDialog.appUrl;
            // Opens the installed app when the link names one, otherwise the link itself.
            launch:
            if (!(context == null || url == null || url.isEmpty())) {
                String packageName = null;
                if (!url.isEmpty()) {
                    String packagePrefix = "com.norsalix.art.coloring.color.number.paint.";
                    // The package name runs from the prefix up to the next '&' or the end. For
                    // example, "...id=<prefix>game&hl=en" gives "<prefix>game".
                    int indexOf = url.indexOf(packagePrefix);
                    if (indexOf >= 0) {
                        int endIndex = url.indexOf("&", indexOf);
                        if (endIndex == -1) {
                            endIndex = url.length();
                        }
                        String candidate = url.substring(indexOf, endIndex);
                        PackageManager packageManager = context.getPackageManager();
                        boolean enabled = false;
                        // A package that is not installed throws NameNotFoundException and leaves
                        // enabled false. In that case, as with a disabled app, the link is opened
                        // instead.
                        try {
                            enabled = packageManager.getApplicationInfo(candidate, 0).enabled;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        if (enabled) {
                            packageName = candidate;
                        }
                    }
                }
                // If there is no launch intent, or starting it throws, control falls through to
                // opening the URL.
                if (packageName != null) {
                    try {
                        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (launchIntentForPackage != null) {
                            safeStartActivity(context, launchIntentForPackage);
                            // Leaves the labelled block so the URL fallback below is skipped once
                            // the app has been launched.
                            break launch;
                        }
                    } catch (Exception ignored) {
                    }
                }
                Uri parse = Uri.parse(url);
                Intent viewIntent = new Intent("android.intent.action.VIEW", parse);
                // If starting with these flags fails, a plain VIEW intent without them is tried. A
                // toast appears only when both attempts throw.
                viewIntent.addFlags(1208483840);
                try {
                    safeStartActivity(context, viewIntent);
                } catch (Exception e) {
                    try {
                        safeStartActivity(context, new Intent("android.intent.action.VIEW", parse));
                    } catch (Exception e1) {
                        Toast.makeText(context, R.string.toast_message_no_browser, 0).show();
                    }
                }
            }
            // Runs whether or not anything was launched.
            if (AppTransferDialog.this.listener != null) {
                AppTransferDialog.this.listener.onInstall();
            }
        }

        // A null intent is ignored. Otherwise the intent goes to the ad-click check and then to
        // startActivity, whose exceptions reach the callers' fallbacks.
        public static void safeStartActivity(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent != null) {
                BrandSafetyUtils.detectAdClick(intent, "bolts");
                context.startActivity(intent);
            }
        }
    };
    /**
     * Assigned in the constructor. dismiss and the action handlers check it for null.
     */
    @Nullable
    public Dialog dialog;

    public interface DialogActionListener {

        public abstract void onCancel();

        public abstract void onInstall();
    }

    /**
     * Only name is checked for null, although context is checked under the label "ctx". The type
     * and appUrl values end up in the logged event bundle.
     */
    public AppTransferDialog(@NotNull Context context, @NotNull String name, int downloads, @Nullable String appUrl, @Nullable String previewUrl, @Nullable String offlineText, @Nullable String picsText, @NotNull String type) {
        View inflate;
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(name, "name");
        this.context = context;
        this.appUrl = appUrl;
        this.type = type;
        this.appName = name;
        // The promotion layout is used only when the link contains that package name. Any other
        // link, or a null one, gets the offline layout.
        if (appUrl != null && StringsKt.contains(appUrl, "com.free.puzzle.games.jigsaw.puzzles", false)) {
            inflate = LayoutInflater.from(context).inflate(R.layout.dialog_promote_app, null);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.dialog_offline_apk, null);
        }
        ImageView previewView = (ImageView) inflate.findViewById(R.id.iv_preview);
        View installButton = inflate.findViewById(R.id.btn_install);
        View closeButton = inflate.findViewById(R.id.iv_close);
        TextView nameView = (TextView) inflate.findViewById(R.id.tv_name);
        TextView offlineView = (TextView) inflate.findViewById(R.id.tv_offline);
        TextView picsView = (TextView) inflate.findViewById(R.id.tv_pics);
        TextView downloadView = (TextView) inflate.findViewById(R.id.tv_download);
        nameView.setText(name);
        // 0 is VISIBLE and 4 is INVISIBLE, so the hidden count still keeps its space in the
        // layout.
        downloadView.setVisibility(downloads > 0 ? 0 : 4);
        // The count is scaled to thousands for the one-decimal "%.1fK+ " pattern. For example,
        // 12345 becomes 12.345f, which reads as 12.3K+.
        downloadView.setText(context.getString(R.string.apk_dialog_downloads, new Object[]{StringFormatter.format(new Object[]{Float.valueOf(((float) downloads) / 1000.0f)}, 1, "%.1fK+ ", "format(...)")}));
        // Only these two views are null-checked, which lets a layout leave them out.
        if (!TextUtils.isEmpty(offlineText) && offlineView != null) {
            offlineView.setText(offlineText);
        }
        if (!TextUtils.isEmpty(picsText) && picsView != null) {
            picsView.setText(picsText);
        }
        closeButton.setOnClickListener(new HeaderClickListener(this, 22));
        installButton.setOnClickListener(new EmptyClickListener(this, 16));
        // The preview is loaded only when ContextUtils reports the context's activity as alive.
        // Otherwise the image stays empty.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(previewUrl).into(previewView);
        }
        Dialog created = new Dialog(context, R.style.RewardBreakDialogStyle);
        this.dialog = created;
        created.setContentView(inflate);
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            // A cancelable dialog closes on the back key without going through actionHandler, so
            // listener.onCancel is not called in that case.
            currentDialog.setCancelable(true);
        }
        Bundle params = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("type", type, "app", appUrl);
        EventLogger.logEvent(params, "AppTransfer_Dialog_onCreate");
    }

    /**
     * Closes the dialog only. No listener is notified.
     */
    public final void dismiss() {
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }
}
