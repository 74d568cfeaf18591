/*
 * Dispatches clicks from DeveloperActivity's developer menu, with one class serving every button
 * and the int given at construction choosing the branch of onClick. The event branches read an id
 * from one of the activity's key fields. When that field is empty they fall back to the currently
 * active event of that kind, then either show a dialog on the activity's fragment manager or
 * observe LiveData with the activity as lifecycle owner. The remaining branches set a debug flag,
 * write a preference, register a test push, grant hints or show the device id, and any unmatched
 * id opens the logout dialog.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.DeveloperBadgeEventAction;
import com.norsalix.art.activity.DeveloperPuzzleEventAction;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.CardEventGuideDialog;
import com.norsalix.art.activity.fragment.LogoutDialog;
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PuzzleEventInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each menu button gets its own instance, and both fields are final, so a listener always runs the
 * same action against the same activity.
 */
public final class DeveloperMenuClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 card guide dialog, 1 puzzle task, 2 puzzle reward dialog, 3
     * badge task, 4 to 8 debug actions, and any other value logout.
     */
    public final int actionId;
    public final DeveloperActivity activity;

    public DeveloperMenuClickListener(DeveloperActivity developerActivity, int i) {
        this.actionId = i;
        this.activity = developerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String id;
        String id2;
        String id3;
        switch (this.actionId) {
            case 0:
                DeveloperActivity developerActivity = this.activity;
                // Throws if the activity reference is null, before any of its fields are read;
                // every branch starts with the same check.
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                AppCompatEditText appCompatEditText = developerActivity.etCardEventKey;
                if (appCompatEditText != null) {
                    Editable text = appCompatEditText.getText();
                    String valueOf = text == null ? null : text.toString();
                    // A null or empty entry falls back to the currently active card event, so the
                    // button works without typing a key; with no active event the id stays null.
                    if (valueOf == null || valueOf.length() == 0) {
                        CardEventInfo activateEvent3 = CardEventInfo.Companion.getActivateEvent();
                        id2 = activateEvent3 == null ? null : activateEvent3.getId();
                    } else {
                        id2 = valueOf;
                    }
                    // The dialog opens only when the id is non-null and CardEventInfo.getEvent
                    // finds an event for it; an empty field with no active event, or a typed key
                    // that resolves to nothing, ends at the toast below.
                    if (!(CardEventInfo.Companion.getEvent(id2) == null || id2 == null)) {
                        CardEventGuideDialog cardEventGuideDialog = new CardEventGuideDialog();
                        // Not cancelable, so a back press or an outside tap does not dismiss it.
                        cardEventGuideDialog.setCancelable(false);
                        // Arguments are set before show so the fragment manager can restore them
                        // if the dialog is recreated.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id2);
                        bundle.putString("type", "video");
                        cardEventGuideDialog.setArguments(bundle);
                        FragmentManager supportFragmentManager = developerActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // Showing does not check for an existing dialog, so repeated clicks stack
                        // further instances under the same tag.
                        cardEventGuideDialog.show(supportFragmentManager, "test_card_event");
                        return;
                    }
                    ToastHelper.Companion.makeText(developerActivity, "No activate event. Enter card event page first", 1).show();
                    return;
                }
                // Reached only when etCardEventKey is null; Intrinsics then throws an
                // uninitialized-property exception naming the field.
                Intrinsics.throwUninitializedProperty("etCardEventKey");
                throw null;
            case 1:
                DeveloperActivity developerActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(developerActivity2, "this$0");
                AppCompatEditText appCompatEditText2 = developerActivity2.etPuzzleEventKey;
                if (appCompatEditText2 != null) {
                    Editable text2 = appCompatEditText2.getText();
                    String valueOf2 = text2 == null ? null : text2.toString();
                    // Same fallback as action 0, but to the active puzzle event.
                    if (valueOf2 == null || valueOf2.length() == 0) {
                        PuzzleEventInfo activateEvent4 = PuzzleEventInfo.Companion.getActivateEvent();
                        valueOf2 = activateEvent4 == null ? null : activateEvent4.getId();
                    }
                    // With no key and no active puzzle event the click does nothing, not even a
                    // toast.
                    if (valueOf2 != null) {
                        String str = valueOf2;
                        // A fresh PuzzleEventTask is built per click and its LiveData is observed
                        // with the activity as lifecycle owner, so the observer goes away with the
                        // activity; clicking twice leaves two observers running
                        // DeveloperPuzzleEventAction.
                        new PuzzleEventTask(str).liveData.observe(developerActivity2, new DeveloperActivity.BadgeEventObserver(new DeveloperPuzzleEventAction(developerActivity2, str)));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedProperty("etPuzzleEventKey");
                throw null;
            case 2:
                DeveloperActivity developerActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(developerActivity3, "this$0");
                // Reads the same puzzle key field as action 1.
                AppCompatEditText appCompatEditText3 = developerActivity3.etPuzzleEventKey;
                if (appCompatEditText3 != null) {
                    Editable text3 = appCompatEditText3.getText();
                    String valueOf3 = text3 == null ? null : text3.toString();
                    if (valueOf3 == null || valueOf3.length() == 0) {
                        PuzzleEventInfo activateEvent5 = PuzzleEventInfo.Companion.getActivateEvent();
                        id3 = activateEvent5 == null ? null : activateEvent5.getId();
                    } else {
                        id3 = valueOf3;
                    }
                    if (id3 != null) {
                        // Unlike action 1, this opens the reward dialog straight away for the
                        // resolved id rather than observing task data first.
                        BaseDialogFragment puzzleEventRewardDialog = PuzzleEventRewardDialog.Factory.newInstance(id3, true);
                        FragmentManager supportFragmentManager2 = developerActivity3.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                        puzzleEventRewardDialog.show(supportFragmentManager2, "test_puzzle_event");
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedProperty("etPuzzleEventKey");
                throw null;
            case 3:
                DeveloperActivity developerActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(developerActivity4, "this$0");
                AppCompatEditText appCompatEditText4 = developerActivity4.etBadgeEventKey;
                if (appCompatEditText4 != null) {
                    Editable text4 = appCompatEditText4.getText();
                    String valueOf4 = text4 == null ? null : text4.toString();
                    // Falls back to the active badge event when the field is empty.
                    if (valueOf4 == null || valueOf4.length() == 0) {
                        BadgeEventInfo activateEvent6 = BadgeEventInfo.Companion.getActivateEvent();
                        id = activateEvent6 == null ? null : activateEvent6.getId();
                    } else {
                        id = valueOf4;
                    }
                    if (id != null) {
                        // Observes the store's LiveData for this id, scoped to the activity's
                        // lifecycle; each click attaches one more observer, and a null id does
                        // nothing.
                        PaintingTaskManager.PaintingTaskStore.getBadgeEventLiveData(id).observe(developerActivity4, new DeveloperActivity.BadgeEventObserver(new DeveloperBadgeEventAction(developerActivity4, id)));
                    }
                    return;
                }
                Intrinsics.throwUninitializedProperty("etBadgeEventKey");
                throw null;
            case 4:
                DeveloperActivity developerActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(developerActivity5, "this$0");
                // Static flag, so it stays set for every DeveloperActivity instance in the
                // process; no branch here clears it.
                DeveloperActivity.debugLogEnabled = true;
                ToastHelper.Companion.makeText(developerActivity5, "Enable Auto Accomplish With Delay", 0).show();
                return;
            case 5:
                DeveloperActivity developerActivity6 = this.activity;
                Intrinsics.checkNotNullParameter(developerActivity6, "this$0");
                // Persists the flag silently; unlike most of the other debug actions, no toast
                // confirms it.
                PreferenceUtils.putBoolean(developerActivity6, "prefShowPushGiftTaskList", true);
                return;
            case 6:
                DeveloperActivity developerActivity10 = this.activity;
                Intrinsics.checkNotNullParameter(developerActivity10, "this$0");
                DeveloperActivity.registerTestPush(3);
                return;
            case 7:
                DeveloperActivity developerActivity7 = this.activity;
                Intrinsics.checkNotNullParameter(developerActivity7, "this$0");
                Application application = developerActivity7.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                ViewModelFactory7 rewardViewModelFactory = new ViewModelFactory7(application);
                // ViewModelProvider returns the activity-scoped HintRewardViewModel if one already
                // exists and uses the factory only the first time. Each click therefore adds 50
                // hints to the same instance, for example 3 clicks give 150.
                new ViewModelProvider(developerActivity7, rewardViewModelFactory).get(HintRewardViewModel.class).incrementHintCount(50);
                ToastHelper.Companion.makeText(developerActivity7, "get hint x 50", 1).show();
                return;
            case 8:
                DeveloperActivity developerActivity8 = this.activity;
                Intrinsics.checkNotNullParameter(developerActivity8, "this$0");
                // Reads the device id from the static app info held by PaintingApplication.
                ToastHelper.Companion.makeText(developerActivity8, "Vuid " + PaintingApplication.appInfo.getDeviceVuid(), 1).show();
                return;
            default:
                // Every actionId not matched above, including negative values, opens the logout
                // dialog created with the argument "developer".
                DeveloperActivity developerActivity9 = this.activity;
                Intrinsics.checkNotNullParameter(developerActivity9, "this$0");
                BaseDialogFragment logoutDialog = LogoutDialog.LogoutDialogFactory.newInstance("developer");
                FragmentManager supportFragmentManager3 = developerActivity9.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                logoutDialog.show(supportFragmentManager3, "log_out");
                return;
        }
    }
}
