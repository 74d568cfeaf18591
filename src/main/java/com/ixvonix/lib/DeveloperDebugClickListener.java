/*
 * Handles clicks on a developer screen by running one debug action, chosen by the integer fixed
 * when the listener is built. Actions 0 to 8 each do one thing: open a theme page from a typed id,
 * load a card event, show a puzzle event guide, raise stored prop or star counts, open the ad
 * inspector, or register a test push. Any other value opens a reward loading dialog for hints.
 * Actions that use text fields read them from the activity at click time, so later edits to the
 * fields are picked up by the same listener.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.MobileAds;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.DeveloperActivity.BadgeEventObserver;
import com.norsalix.art.activity.DeveloperCardEventAction;
import com.norsalix.art.activity.ThemeDetailActivity.IntentFactory;
import com.norsalix.art.activity.fragment.PuzzleEventGuideDialog;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PuzzleEventInfo;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class DeveloperDebugClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; it is final, so one listener instance always runs the
     * same action.
     */
    public final int action;
    public final DeveloperActivity activity;

    public DeveloperDebugClickListener(DeveloperActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DeveloperActivity activity = this.activity;
                // Starts as an empty string so that a missing Editable still yields an intent,
                // just with an empty theme id.
                String themeId = "";
                Editable text = activity.etThemeId.getText();
                if (text != null) {
                    String value = text.toString();
                    if (value != null) {
                        themeId = value;
                    }
                }
                // Goes through startActivityWithBrandSafety so the intent is passed to the
                // brand-safety detector before it is launched.
                startActivityWithBrandSafety(activity, IntentFactory.newIntent(activity, themeId));
                return;
            }
            case 1: {
                DeveloperActivity activity = this.activity;
                Editable text = activity.etCardEventKey.getText();
                String inputKey = text != null ? text.toString() : null;
                String eventKey = null;
                // A typed key wins; a blank or absent one falls back to the id of the currently
                // active card event, and if no event is active eventKey stays null and the click
                // does nothing.
                if (inputKey != null && inputKey.length() != 0) {
                    eventKey = inputKey;
                } else {
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        eventKey = activateEvent.getId();
                    }
                }
                if (eventKey != null) {
                    Application application = activity.getApplication();
                    LiveData eventData = ((EventRepository.EventSource) null).loadEvent(eventKey);
                    DeveloperCardEventAction onEventLoaded = new DeveloperCardEventAction(activity, eventKey);
                    // The activity is the lifecycle owner, so LiveData delivers to the observer
                    // only while the activity is active and drops it when the activity is
                    // destroyed.
                    eventData.observe(activity, new BadgeEventObserver(onEventLoaded));
                }
                return;
            }
            case 2: {
                DeveloperActivity activity = this.activity;
                Editable text = activity.etPuzzleEventKey.getText();
                String inputKey = text != null ? text.toString() : null;
                String eventKey = null;
                if (inputKey != null && inputKey.length() != 0) {
                    eventKey = inputKey;
                } else {
                    PuzzleEventInfo activateEvent = PuzzleEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        eventKey = activateEvent.getId();
                    }
                }
                if (eventKey != null) {
                    // The debugging key is the typed text, or an empty string when the field was
                    // blank, not the fallback active-event id; the dialog itself still receives
                    // eventKey.
                    EventItem.Companion.setDebuggingPuzzleEventKey(inputKey != null ? inputKey : "");
                    PuzzleEventGuideDialog dialog = new PuzzleEventGuideDialog();
                    // A non-cancelable dialog is not dismissed by back presses or outside touches.
                    dialog.setCancelable(false);
                    Bundle bundle = new Bundle();
                    // Passes the resolved event key to the dialog under the argument name "id".
                    bundle.putString("id", eventKey);
                    dialog.setArguments(bundle);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    dialog.show(fragmentManager, "test_puzzle_event");
                }
                return;
            }
            case 3: {
                DeveloperActivity activity = this.activity;
                // Reads the stored pumpkin count and writes it back raised by 1000, using the key
                // prefPumpkinPropsCount for both calls.
                PreferenceUtils.putInt(activity, PreferenceUtils.getInt(activity, "prefPumpkinPropsCount") + 1000, "prefPumpkinPropsCount");
                ToastCompat.Companion.makeText(activity, "Added 1000 pumpkin", 1).show();
                return;
            }
            case 4: {
                DeveloperActivity activity = this.activity;
                // An unset preference reads as 0.
                int count = PreferenceUtils.getInt(activity, 0, "prefEventsPropsCount");
                // -1 marks a VIP user with unlimited props
                if (count == -1) {
                    Toast.makeText(activity, "You already is vip", 1).show();
                } else {
                    // Any other value, including other negatives, is raised by 2000; for example
                    // 150 becomes 2150.
                    count += 2000;
                    PreferenceUtils.putInt(activity, count, "prefEventsPropsCount");
                    Toast.makeText(activity, "Props +2000", 1).show();
                }
                return;
            }
            case 5: {
                DeveloperActivity activity = this.activity;
                MobileAds.openAdInspector(activity, error -> {
                    // An error from the inspector is shown as "code message".
                    if (error != null) {
                        ToastHelper.Companion.makeText(activity, error.getCode() + " " + error.getMessage(), 0).show();
                    }
                });
                return;
            }
            case 6:
                // Cases 6 and 7 differ only in the integer passed to registerTestPush and make no
                // use of the activity.
                DeveloperActivity.registerTestPush(2);
                return;
            case 7:
                DeveloperActivity.registerTestPush(7);
                return;
            case 8: {
                DeveloperActivity activity = this.activity;
                // Adds 20000 stars to the shared constellation info, though the toast calls them
                // coins.
                ConstellationInfo.Companion.getConstellationInfo().addStar(20000);
                ToastCompat.Companion.makeText(activity, "get coin x 20000", 1).show();
                return;
            }
            default: {
                FragmentActivity activity = this.activity;
                // Reached for every action outside 0 to 8, including negative values.
                RewardLoadingDialog dialog = RewardLoadingDialog.Factory.newInstance("get_hint_when_painting");
                // The callback is attached before show so it is in place whenever the dialog
                // reports a result.
                dialog.callback = new HintRewardListener();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, "hint");
                return;
            }
        }
    }

    /**
     * Logs the call even for a null intent, returns quietly on null, and otherwise reports the
     * intent to the brand-safety detector under the tag "bolts" before starting it from the given
     * context.
     */
    public static void startActivityWithBrandSafety(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
