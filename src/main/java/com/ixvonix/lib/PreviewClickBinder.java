/*
 * Single click listener class serving banner and task list items, with the variant fixed at
 * construction choosing what a click does. Variants 0 and 1 pass the banner's id with its target,
 * or with its action and parameter, to the adapter's listener if one is set, then record the click
 * by item key. Any other variant opens the task brief's transfer URL in a VIEW intent and logs an
 * analytics event for two item view types. Adapter, item and position are captured when the
 * listener is built and never refreshed.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.banner.BannerInfo;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickBinder implements View.OnClickListener {
    /**
     * Variants 0 and 1 require a BannerAdapter and BannerItem, any other value a
     * PaintingTaskListAdapter and PaintingTaskBrief; a mismatch fails with ClassCastException on
     * click.
     */
    public final int variant;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    public PreviewClickBinder(RecyclerView.Adapter adapter, Object item, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 and 1: banner clicks; anything else: app transfer link of a task item
        switch (this.variant) {
            case 0: {
                BannerAdapter bannerAdapter = (BannerAdapter) this.adapter;
                BannerItem bannerItem = (BannerItem) this.item;
                int position = this.position;
                // These Kotlin checks throw on a null adapter or item before the listener is
                // reached.
                Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bannerItem, "$item");
                BannerAdapter.BannerListener listener = bannerAdapter.listener;
                if (listener != null) {
                    BannerInfo bannerInfo = bannerItem.bannerInfo;
                    listener.onBannerClick(bannerInfo.id, bannerInfo.target);
                }
                // Tracked whether or not a listener exists.
                BannerAdapter.trackBannerClick(bannerAdapter.getItemKey(position));
                return;
            }
            case 1: {
                BannerAdapter bannerAdapter = (BannerAdapter) this.adapter;
                BannerItem bannerItem = (BannerItem) this.item;
                int position = this.position;
                Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bannerItem, "$item");
                BannerAdapter.BannerListener listener = bannerAdapter.listener;
                if (listener != null) {
                    BannerInfo bannerInfo = bannerItem.bannerInfo;
                    listener.onBannerAction(bannerInfo.id, bannerInfo.action, bannerInfo.actionParam);
                }
                BannerAdapter.trackBannerClick(bannerAdapter.getItemKey(position));
                return;
            }
            default: {
                PaintingTaskListAdapter taskAdapter = (PaintingTaskListAdapter) this.adapter;
                PaintingTaskBrief brief = (PaintingTaskBrief) this.item;
                int position = this.position;
                Intrinsics.checkNotNullParameter(taskAdapter, "this$0");
                Intrinsics.checkNotNullParameter(brief, "$item");
                // Any exception while opening the link, such as no activity able to handle the
                // VIEW intent, is turned into the no-browser toast and no event is logged.
                try {
                    Context context = taskAdapter.getContext();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(brief.getTransferUrl()));
                    // setFlags replaces all flags on the intent rather than adding to them.
                    intent.setFlags(268435456);
                    safedk_Context_startActivity(context, intent);
                    // Reached only if startActivity returned normally; view type 17 logs type
                    // "category", 18 logs "tag", and any other type logs nothing.
                    if (taskAdapter.getItemViewType(position) == 17) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "category");
                        bundle.putString("app", brief.getTransferUrl());
                        EventLogger.logEvent(bundle, "AppTransfer_Entrance_onClick");
                    } else if (taskAdapter.getItemViewType(position) == 18) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "tag");
                        bundle.putString("app", brief.getTransferUrl());
                        EventLogger.logEvent(bundle, "AppTransfer_Entrance_onClick");
                    }
                } catch (Exception e) {
                    ToastHelper.Companion.makeText(taskAdapter.getContext(), R.string.toast_message_no_browser, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    // SafeDK wrapper around Context.startActivity
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without the ad-click check or any activity start.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
