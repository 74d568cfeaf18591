/*
 * Handles clicks on the module detail screen and picks its behaviour from a fixed click type. Type
 * 0 offers the store dialog when StoreDialogFragment.isIabDiamondAvailable returns true. Any other
 * type reads the price shown in tvSubscribePrice. If the view model reports enough diamonds, it
 * opens a purchase confirmation wired to an UnlockDiamondClickListener. Otherwise it may offer the
 * store and then shows an insufficient-diamonds toast.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ModuleDetailClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 takes the store-only path, and every other value takes the
     * price path.
     */
    public final int clickType;
    public final ModuleDetailActivity activity;

    public ModuleDetailClickListener(ModuleDetailActivity moduleDetailActivity, int n) {
        this.clickType = n;
        this.activity = moduleDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.clickType;
        if (n != 0) {
            final ModuleDetailActivity moduleDetailActivity2 = this.activity;
            List<RewardTask> unlockAdLocations = ModuleDetailActivity.unlockAdLocations;
            Intrinsics.checkNotNullParameter(moduleDetailActivity2, "this$0");
            AppCompatTextView tvSubscribePrice = moduleDetailActivity2.tvSubscribePrice;
            if (tvSubscribePrice != null) {
                // The price is the label's text, so "120" gives 120; blank or formatted text makes
                // parseInt throw NumberFormatException.
                int price = Integer.parseInt(tvSubscribePrice.getText().toString());
                DiamondViewModel diamondViewModel = moduleDetailActivity2.diamondViewModel;
                // A null view model counts as not having enough diamonds, so the insufficient
                // branch runs.
                boolean bl = diamondViewModel != null && diamondViewModel.hasEnoughDiamonds(price);
                if (bl) {
                    final DiamondPurchaseConfirmDialog diamondPurchaseConfirmDialog = DiamondPurchaseConfirmDialog.Factory.newInstance(price);
                    // The listener is set before show(), so it receives the user's confirmation
                    // with the same price.
                    diamondPurchaseConfirmDialog.listener = new UnlockDiamondClickListener(moduleDetailActivity2, price);
                    final FragmentManager supportFragmentManager = moduleDetailActivity2.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    diamondPurchaseConfirmDialog.show(supportFragmentManager, "diamond_confirm");
                } else {
                    final String string4 = StoreDialogFragment.TAG;
                    if (StoreDialogFragment.isIabDiamondAvailable(moduleDetailActivity2)) {
                        final FragmentManager supportFragmentManager = moduleDetailActivity2.getSupportFragmentManager();
                        StoreDialogFragment.newInstance("theme").show(supportFragmentManager, "promotion_store_dialog");
                    }
                    // The toast is shown whether or not the store dialog was offered just above.
                    ToastHelper.Companion.makeText(moduleDetailActivity2, R.string.diamond_insufficient, Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Reached only when tvSubscribePrice is null; the Kotlin helper always throws, and the
            // throw null that follows only ends the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribePrice");
            throw null;
        }
        // Click type 0 never reads a price; it only offers the store dialog when diamonds can be
        // bought.
        final FragmentActivity moduleDetailActivity3 = this.activity;
        List<RewardTask> unlockAdLocations2 = ModuleDetailActivity.unlockAdLocations;
        Intrinsics.checkNotNullParameter(moduleDetailActivity3, "this$0");
        final String string2 = StoreDialogFragment.TAG;
        if (StoreDialogFragment.isIabDiamondAvailable(moduleDetailActivity3)) {
            final FragmentManager supportFragmentManager = moduleDetailActivity3.getSupportFragmentManager();
            StoreDialogFragment.newInstance("theme").show(supportFragmentManager, "promotion_store_dialog");
        }
    }
}
