package com.ixvonix.lib;

import android.content.SharedPreferences;
import android.view.View;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.EventListFragment;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for several screens; mode picks which target type and which keys it handles.
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object target;
    public final int mode;

    public PrefsChangeListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.mode) {
            case 0: {
                ConsentManager consentManager = (ConsentManager)this.target;
                Intrinsics.checkNotNullParameter(consentManager, "this$0");
                AppLogger2.debug(consentManager, "Received the shared preference changed event");
                // Only the TC string and gdprApplies keys update state. Other keys still reach the
                // tracked-keys check below.
                if (Intrinsics.areEqual(str, "IABTCF_TCString")) {
                    ConsentState state = consentManager.consentState;
                    String tcString = null;
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
                    try {
                        tcString = sharedPreferences.getString("IABTCF_TCString", null);
                    } catch (Exception exception) {
                        // If reading fails, it is logged and the TC string is set to null.
                        ErrorLogger.log(1, 1, "Error reading the shared pref value", exception);
                    }
                    state.setTcString(tcString);
                } else if (Intrinsics.areEqual(str, "IABTCF_gdprApplies")) {
                    ConsentState state = consentManager.consentState;
                    Boolean bl = null;
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
                    // The stored value may be a Boolean, an Integer (1 means true) or a String
                    // ("true" in any case). An absent or other-typed value leaves null.
                    if (sharedPreferences.contains("IABTCF_gdprApplies")) {
                        Object object = sharedPreferences.getAll().get("IABTCF_gdprApplies");
                        if (object instanceof Boolean) {
                            bl = Intrinsics.areEqual(Boolean.TRUE, object);
                        } else {
                            boolean bl2 = object instanceof Integer;
                            if (bl2) {
                                bl = 1 == ((Integer) object).intValue();
                            } else if (object instanceof String) {
                                bl = "true".equals(((String) object).toLowerCase(Locale.ROOT));
                            }
                        }
                    }
                    state.gdprApplies = bl;
                }
                // Tracked keys trigger a consent update even when neither branch above matched.
                if (consentManager.trackedKeys.contains(str)) {
                    consentManager.onConsentUpdated();
                }
                return;
            }
            case 1: {
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity)this.target;
                String object = PaintingTaskActivity.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                // A null key can arrive, and it is ignored here before hashCode is called.
                if (str != null) {
                    switch (str.hashCode()) {
                        case -1422216270: {
                            // The hash only narrows the key, and equals confirms it, since
                            // different strings can share a hash.
                            if (!str.equals("prefHighlightAreaPattern")) break;
                            DeferredAction action = new DeferredAction(paintingTaskActivity, 13);
                            // The highlight pattern is reloaded on the IO scheduler and the result
                            // is observed on the main thread.
                            new ObservedTask(new TaskHolder(action).runOn(IoScheduler.INSTANCE), MainSchedulers.main())
                                    .subscribe(new PaintingTaskActivity.HighlightPatternObserver(paintingTaskActivity));
                            break;
                        }
                        case -1005350681: {
                            if (!str.equals("prefAnimEffectThumbnail")) break;
                            Boolean bl = BooleanConstants.paintAnimEffect;
                            Intrinsics.checkNotNullExpressionValue(bl, "paintAnimEffect");
                            // The thumbnail effect stays off when the app-wide disable flag is
                            // set, whatever the preference says.
                            paintingTaskActivity.animEffectThumbnailEnabled = !PreferenceUtils.getBoolean(paintingTaskActivity, "prefAnimEffectThumbnail", bl.booleanValue()) || PaintingApplication.animEffectDisabled ? false : true;
                            break;
                        }
                        case 452553115: {
                            if (!str.equals("prefShowDoubleHints")) break;
                            paintingTaskActivity.updateDoubleHints();
                        }
                    }
                }
                return;
            }
            case 2: {
                EasterEventFragment easterEggFragment = (EasterEventFragment)this.target;
                String object = EasterEventFragment.TAG;
                Intrinsics.checkNotNullParameter(easterEggFragment, "this$0");
                if (str != null) {
                    switch (str.hashCode()) {
                        default: {
                            break;
                        }
                        case 789238807: {
                            if (!str.equals("pref2024EasterEggCount")) break;
                            easterEggFragment.updateOwnCount();
                        }
                    }
                }
                return;
            }
        }
        // Any mode other than 0, 1 or 2 treats the target as the events page (EventListFragment).
        EventListFragment eventImageFragment = (EventListFragment)this.target;
        String object = EventListFragment.TAG;
        Intrinsics.checkNotNullParameter(eventImageFragment, "this$0");
        if (str != null) {
            switch (str.hashCode()) {
                default: {
                    break;
                }
                case -1626343768: {
                    if (!str.equals("prefUnLockAllEventsImage")) break;
                    View view = eventImageFragment.buyCouponFloatButtonIV;
                    if (view != null) {
                        // 8 is View.GONE: once all event images are unlocked, the buy-coupon
                        // button is hidden.
                        view.setVisibility(8);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("buyCouponFloatButtonIV");
                    throw null;
                }
            }
        }
    }
}
