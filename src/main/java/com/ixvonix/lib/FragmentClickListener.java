/*
 * Handles two kinds of click on a StoreDialogFragment, chosen by the kind passed at construction.
 * Kind 0 starts a rewarded video ad and swaps the ad icon for a progress view. Any other kind
 * requests a purchase of the unlimited-hints product. Both paths log a click event named after the
 * fragment's storeName, and both read the fragment's view fields directly, so those views must be
 * set before a click arrives.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the video button, any other value for the purchase
     * button.
     */
    public final int kind;
    public final StoreDialogFragment fragment;

    public FragmentClickListener(StoreDialogFragment storeDialogFragment, int i) {
        this.kind = i;
        this.fragment = storeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                StoreDialogFragment fragment = this.fragment;
                String tag = StoreDialogFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View loading = fragment.pbAdLoading;
                if (loading == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pbAdLoading");
                    throw null;
                }
                // ignore clicks while a video ad is already loading
                if (loading.getVisibility() != 0) {
                    int reward = RewardVideoCallback.VIDEO_REWARD;
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        View progress = fragment.pbAdLoading;
                        if (progress == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pbAdLoading");
                            throw null;
                        }
                        // 0 and 8 are View.VISIBLE and View.GONE. Showing the progress view also
                        // makes the visibility check above reject repeat clicks until it is hidden
                        // again.
                        progress.setVisibility(0);
                        View videoIcon = fragment.ivAdDiamondVideo;
                        if (videoIcon == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivAdDiamondVideo");
                            throw null;
                        }
                        videoIcon.setVisibility(8);
                        fragment.rewardedAdManager.show(activity, new RewardVideoCallback(fragment, activity, reward));
                    }
                    // Logged whenever the progress view was not visible, even when no activity was
                    // attached and no ad was shown.
                    String eventName = fragment.storeName + "_onClick";
                    Bundle bundle = BundleFactory.bundleOf("btn", "video");
                    EventLogger.logEvent(bundle, eventName);
                }
                return;
            }
            default: {
                StoreDialogFragment fragment = this.fragment;
                String tag = StoreDialogFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String sku = ProductCatalog.CatalogEntries.INSTANCE.getUnlimitedHintsSku();
                Merchandise merchandise = MerchandiseRepo.findMerchandise(sku);
                // While the fragment is observing, the click does nothing, not even logging.
                if (!fragment.observing) {
                    // A missing catalog entry, or one with makePurchase false, skips the request
                    // but still logs the click.
                    if (merchandise != null && merchandise.makePurchase) {
                        fragment.notifySkuPurchased(new PurchaseRequest(sku, "inapp", merchandise));
                    }
                    String eventName = fragment.storeName + "_onClick";
                    Bundle bundle = BundleFactory.bundleOf("btn", "9.99");
                    EventLogger.logEvent(bundle, eventName);
                }
                return;
            }
        }
    }
}
