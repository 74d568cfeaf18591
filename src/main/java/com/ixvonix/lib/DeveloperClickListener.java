/*
 * Dispatches clicks on developer-screen controls to test actions, each listener fixed at
 * construction to one action code. Codes 0 to 7 each run one branch: showing reward, card-guide or
 * badge dialogs, checking a puzzle event, toggling ad-id display, sending test push messages,
 * registering a test push and granting ad tickets; any other code raises an easter-egg counter in
 * preferences. Branches 1 to 3 share one pattern: read the key typed into the activity's field for
 * that event type, fall back to the active event's id when the field is empty, then act only if a
 * key results. Those branches need the activity's edit-text fields already set, or the click
 * throws.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.CardEventGuideDialog;
import com.norsalix.art.activity.fragment.NewsRewardDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PushItem;
import com.norsalix.art.model.PuzzleEventInfo;
import com.elrotix.app.pushmsg.PushMsgManager;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class DeveloperClickListener implements View.OnClickListener{
    /**
     * Picks the branch in onClick; any value outside 0 to 7, negatives included, falls to the
     * default easter-egg branch.
     */
    public final int action;
    /**
     * Source of the fragment manager, input fields, preferences context and test push data that
     * the branches use.
     */
    public final DeveloperActivity activity;

    public DeveloperClickListener(DeveloperActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view)
    {
        switch (action) {
            case 0: {
                DeveloperActivity developerActivity = this.activity;
                boolean testMode = DeveloperActivity.testModeEnabled;
                // Fails fast with a Kotlin null-parameter exception if the listener was built with
                // a null activity; every branch repeats this check.
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                // Shows four dialogs back to back, each built with argument 1 and all under the
                // tag reward_props, so a later lookup by that tag finds only one of them.
                NewsRewardDialogFragment.Factory.newHintDialog(1).show(developerActivity.getSupportFragmentManager(), "reward_props");
                NewsRewardDialogFragment.Factory.newAdTicketDialog(1).show(developerActivity.getSupportFragmentManager(), "reward_props");
                NewsRewardDialogFragment.Factory.newCouponDialog(1).show(developerActivity.getSupportFragmentManager(), "reward_props");
                CardEventInfo cardEventInfo = CardEventInfo.Companion.getActivateEvent();
                // Replaced only when an active card event exists and has a non-null id, so the
                // props dialog always receives a non-null string.
                String eventId = "";
                if (cardEventInfo != null) {
                    String id = cardEventInfo.getId();
                    if (id != null) {
                        eventId = id;
                    }
                }
                NewsRewardDialogFragment.Factory.newPropsDialog(1, eventId).show(developerActivity.getSupportFragmentManager(), "reward_props");
                break;
            }
            case 1: {
                DeveloperActivity developerActivity = this.activity;
                boolean testMode = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                // The field must already be set by the activity; if it is not, the click throws an
                // uninitialized-property exception and nothing below runs.
                AppCompatEditText appCompatEditText = developerActivity.etCardEventKey;
                String eventKey = null;
                if (appCompatEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etCardEventKey");
                    throw null;
                }
                Editable text = appCompatEditText.getText();
                String inputKey = text != null ? text.toString() : null;
                // Null text and an empty field are treated alike, but whitespace-only input counts
                // as non-empty and is used verbatim as the key.
                boolean isEmpty = inputKey == null || inputKey.length() == 0;
                if (isEmpty) {
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        eventKey = activateEvent.getId();
                    }
                } else {
                    eventKey = inputKey;
                }
                // Toasts and stops unless the key resolves to a known card event; both an unknown
                // typed key and an empty field with no active event end here.
                if (CardEventInfo.Companion.getEvent(eventKey) == null || eventKey == null) {
                    ToastHelper.Companion.makeText(developerActivity, "No activate event. Enter card event page first", 1).show();
                    break;
                }
                // Only reached with a non-null key that resolves to an event, so the stored
                // debugging key always names an existing card event.
                EventItem.Companion.setDebuggingCardEventKey(eventKey);
                CardEventGuideDialog.Factory.newInstance(eventKey).show(developerActivity.getSupportFragmentManager(), "test_card_event");
                break;
            }
            case 2: {
                DeveloperActivity developerActivity = this.activity;
                boolean testMode = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                AppCompatEditText appCompatEditText = developerActivity.etPuzzleEventKey;
                String eventKey = null;
                if (appCompatEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etPuzzleEventKey");
                    throw null;
                }
                Editable text = appCompatEditText.getText();
                String inputKey = text != null ? text.toString() : null;
                boolean isEmpty = inputKey == null || inputKey.length() == 0;
                if (isEmpty) {
                    PuzzleEventInfo activateEvent = PuzzleEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        eventKey = activateEvent.getId();
                    }
                } else {
                    eventKey = inputKey;
                }
                // A null key, from an empty field with no active puzzle event, ends silently,
                // unlike the card branch, which toasts.
                if (eventKey != null) {
                    PuzzleEventInfo puzzleEventInfo = PuzzleEventInfo.Companion.getEvent(eventKey);
                    if (puzzleEventInfo != null) {
                        // The result of finishAll picks the toast: true reports completion with
                        // the event id, false asks to open the event page first; no dialog opens
                        // in either case.
                        if (puzzleEventInfo.finishAll()) {
                            ToastHelper.Companion.makeText(developerActivity, "Finish all for event " + puzzleEventInfo.getId(), 1).show();
                            break;
                        }
                        ToastHelper.Companion.makeText(developerActivity, "Enter puzzle event page first", 1).show();
                        break;
                    } else {
                        ToastHelper.Companion.makeText(developerActivity, "No activate event. Enter puzzle event page first", 1).show();
                    }
                }
                break;
            }
            case 3: {
                DeveloperActivity developerActivity = this.activity;
                boolean testMode = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                AppCompatEditText appCompatEditText = developerActivity.etBadgeEventKey;
                String eventKey = null;
                if (appCompatEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etBadgeEventKey");
                    throw null;
                }
                Editable text = appCompatEditText.getText();
                String inputKey = text != null ? text.toString() : null;
                boolean isEmpty = inputKey == null || inputKey.length() == 0;
                if (isEmpty) {
                    BadgeEventInfo activateEvent = BadgeEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        eventKey = activateEvent.getId();
                    }
                } else {
                    eventKey = inputKey;
                }
                // With no key nothing happens; the key is not checked against known badge events
                // before the dialog opens.
                if (eventKey != null) {
                    BadgeEventDialog.Factory.newRewardInstance(eventKey).show(developerActivity.getSupportFragmentManager(), "test_badge_event");
                    break;
                }
                break;
            }
            case 4: {
                DeveloperActivity developerActivity = this.activity;
                boolean testMode = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                // Toggles from the stored preference, not the in-memory flag: a stored false or
                // absent value gives true, which is saved and copied into both static flags.
                SaveFileRegistry.showAdId = !PreferenceUtils.getBoolean(developerActivity, "prefShowAdId", false);
                PreferenceUtils.putBoolean(developerActivity, "prefShowAdId", SaveFileRegistry.showAdId);
                AdsFlags.showAdId = SaveFileRegistry.showAdId;
                // Only switching on shows a toast; switching off is silent.
                if (SaveFileRegistry.showAdId) {
                    ToastHelper.Companion.makeText(developerActivity, R.string.toast_message_show_ad_id, 0).show();
                    break;
                }
                break;
            }
            case 5: {
                DeveloperActivity developerActivity = this.activity;
                boolean testMode = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                // Sends one action_reg_msg per push item in the activity's test data, each
                // carrying its message content under the msg key; an empty list sends nothing.
                Iterator<PushItem> iterator = developerActivity.testPushItem.getData().getPushList().iterator();
                while (iterator.hasNext()) {
                    PushItem item = iterator.next();
                    String msg = item.getData().getMsgContent();
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", msg);
                    PushMsgManager.onAction("action_reg_msg", bundle);
                }
                break;
            }
            case 6: {
                DeveloperActivity developerActivity = this.activity;
                boolean testMode = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                DeveloperActivity.registerTestPush(4);
                break;
            }
            case 7: {
                DeveloperActivity developerActivity = this.activity;
                boolean testMode = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                Application application = developerActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                // The factory supplies the Application to the view model; a provider scoped to the
                // activity returns the same AdTicketViewModel on repeat clicks, so each click adds
                // another 50 tickets.
                AdTicketViewModelFactory viewModelAppFactory = new AdTicketViewModelFactory(application);
                new ViewModelProvider(developerActivity, viewModelAppFactory).get(AdTicketViewModel.class).addTickets(50);
                ToastHelper.Companion.makeText(developerActivity, "get ad ticket x 50", 1).show();
                break;
            }
            default: {
                DeveloperActivity developerActivity = this.activity;
                boolean testMode = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                // putInt takes the value before the key; the count is read, raised by 50 and
                // written back, so a stored 120 becomes 170.
                PreferenceUtils.putInt(developerActivity, PreferenceUtils.getInt(developerActivity, "pref2024EasterEggCount") + 50, "pref2024EasterEggCount");
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(developerActivity, "Easter egg +50", 0).show();
                break;
            }
        }
    }
}
