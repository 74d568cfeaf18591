/*
 * Turns clicks on the developer screen into debug actions, with the int action given at
 * construction choosing the branch of onClick. Actions 0 and 2 read an event key from the
 * activity's card or badge text field and fall back to the active event's id when the field is
 * blank. Actions 1, 3 and 8 open dialogs on the activity's support FragmentManager, 4 opens the
 * mediation debugger, 5 and 6 register test pushes and 7 launches CardEventCouponGrant in the
 * activity's lifecycle scope. Any other value shows the login-conflict dialog.
 */
package com.ixvonix.lib;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.sdk.AppLovinSdk;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.DeveloperActivity.BadgeEventObserver;
import com.norsalix.art.activity.DeveloperBadgeEventAction;
import com.norsalix.art.activity.fragment.ExitConfirmDialogFragment;
import com.norsalix.art.activity.fragment.LoginConflictDialog;
import com.norsalix.art.activity.fragment.NewsModuleGuideDialog;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DeveloperActionListener implements View.OnClickListener {
    /**
     * Fixed at construction, so an instance runs the same branch on every click; values outside 0
     * to 8 reach the default branch.
     */
    public final int action;
    public final DeveloperActivity activity;

    public DeveloperActionListener(DeveloperActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String key;

        // Every case ends in return, so no branch falls through into the next one.
        switch (action) {
            case 2:
                DeveloperActivity developerActivity = activity;
                String valueOf = null;
                AppCompatEditText badgeEventKeyInput = developerActivity.etBadgeEventKey;
                // If the activity never assigned this field, the helper throws
                // UninitializedPropertyAccessException naming it, so the throw after it is never
                // reached.
                if (badgeEventKeyInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etBadgeEventKey");
                    throw null;
                }
                Editable text = badgeEventKeyInput.getText();

                String inputContent = text != null ? text.toString() : null;
                // A null or empty field means "use the active badge event". For example, an empty
                // field with an active event observes that event's id, while an empty field and no
                // active event leave valueOf null and the click does nothing.
                if (inputContent == null || inputContent.length() == 0) {
                    BadgeEventInfo badgeEventInfo = BadgeEventInfo.Companion.getActivateEvent();
                    if (badgeEventInfo != null) {
                        valueOf = badgeEventInfo.getId();
                    }
                } else {
                    valueOf = inputContent;
                }

                if (valueOf != null) {
                    PaintingTaskManager.STORE.getClass();
                    // The observer is bound to the activity as LifecycleOwner, so LiveData stops
                    // delivering once the activity is destroyed; each click registers another
                    // observer.
                    PaintingTaskManager.PaintingTaskStore.getBadgeEventLiveData(valueOf).observe(developerActivity, new BadgeEventObserver(new DeveloperBadgeEventAction(developerActivity, valueOf)));
                }
                return;

            case 1:
                FragmentActivity fragmentActivity = activity;
                NewsModuleGuideDialog newsModuleGuideDialog = new NewsModuleGuideDialog();
                newsModuleGuideDialog.listener = null;
                // With cancelable off, back presses and outside taps do not dismiss the guide, and
                // no listener is attached to it.
                newsModuleGuideDialog.setCancelable(false);
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager,
                        "supportFragmentManager");
                newsModuleGuideDialog.show(supportFragmentManager, "developer_page");
                return;

            case 0:
                DeveloperActivity developerActivityCase2 = activity;
                AppCompatEditText appCompatEditText = developerActivityCase2.etCardEventKey;
                if (appCompatEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etCardEventKey");
                    throw null;
                }
                Editable text2 = appCompatEditText.getText();
                key = text2 == null ? null : text2.toString();
                // Same fallback as the badge branch: blank text means the active card event's id,
                // which stays null if no card event is active.
                if (key == null || key.length() == 0) {
                    String valueOf2 = null;
                    CardEventInfo cardEventInfo = CardEventInfo.Companion.getActivateEvent();
                    if (cardEventInfo != null) {
                        valueOf2 = cardEventInfo.getId();
                    }
                    key = valueOf2;
                }
                CardEventInfo cardEventInfo2 = CardEventInfo.Companion.getEvent(key);
                // A null lookup result or a null key gives the first toast. Otherwise the result
                // of finishAll picks between "Finish all for event <id>" and the "Enter card event
                // page first" toast.
                if (cardEventInfo2 == null || key == null) {
                    ToastHelper.Companion.makeText(developerActivityCase2,
                            "No activate event. Enter card event page first", 1).show();
                } else if (cardEventInfo2.finishAll()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Finish all for event ");
                    sb.append(cardEventInfo2.getId());
                    ToastHelper.Companion.makeText(developerActivityCase2, sb.toString(), 1).show();
                } else {
                    ToastHelper.Companion.makeText(developerActivityCase2,
                            "Enter card event page first", 1).show();
                }
                return;

            case 3:
                FragmentActivity fragmentActivityCase3 = activity;
                FragmentManager supportFragmentManager2 = fragmentActivityCase3.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2,
                        "this.supportFragmentManager");
                ExitConfirmDialogFragment newInstance = ExitConfirmDialogFragment.Factory.newInstance(50);
                newInstance.confirmListener = new NoOpListener();
                newInstance.show(supportFragmentManager2, "exit_detail_confirm");
                return;

            case 4:
                DeveloperActivity developerActivityCase4 = activity;
                AppLovinSdk.getInstance(developerActivityCase4).showMediationDebugger();
                return;

            case 5:
                DeveloperActivity developerActivityCase5 = activity;
                Intrinsics.checkNotNullParameter(developerActivityCase5, "this$0");
                // The null check on the captured activity throws NullPointerException before the
                // static registerTestPush runs; case 6 calls the same method with 5 instead of 1.
                DeveloperActivity.registerTestPush(1);
                return;

            case 6:
                DeveloperActivity developerActivityCase6 = activity;
                DeveloperActivity.registerTestPush(5);
                return;

            case 7:
                DeveloperActivity developerActivityCase7 = activity;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(developerActivityCase7);

                // The lifecycle scope cancels the coroutine when the activity is destroyed, and
                // onClick returns at once without waiting for it.
                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardEventCouponGrant(developerActivityCase7));
                return;

            case 8:
                FragmentActivity fragmentActivityCase8 = activity;
                RewardLoadingDialog newInstance2 = RewardLoadingDialog.Factory.newInstance("unlock_pics");
                newInstance2.callback = new UnlockPreviewCallback();
                FragmentManager supportFragmentManager3 = fragmentActivityCase8.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager3,
                        "supportFragmentManager");
                newInstance2.show(supportFragmentManager3, "unlock");
                return;

            // Reached for any action other than 0 to 8; the login-conflict dialog is
            // non-cancelable and shown under its own tag.
            default:
                FragmentActivity fragmentActivityDefault = activity;
                LoginConflictDialog loginConflictDialog = new LoginConflictDialog();
                loginConflictDialog.setCancelable(false);
                FragmentManager supportFragmentManager4 = fragmentActivityDefault.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager4,
                        "supportFragmentManager");
                loginConflictDialog.show(supportFragmentManager4, "log_in_on_difference_device");
                return;
        }


    }
}
