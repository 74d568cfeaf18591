/*
 * Settings dialog: onCreateView sets up the dialog window and inflates the settings layout, and
 * onViewCreated binds every widget and sets each control from stored preferences, launch arguments
 * and build-wide flags before attaching its listener. The highlight-area items and the
 * animation-effect items are each collected into a selector group, which marks one item as
 * selected. The orientation comes from the "screen_orientation" argument. The listeners are all
 * built with this fragment, and on dismissal the DismissListener receives screenOrientation and
 * changed as they stand at that moment. The view fields stay null until onViewCreated binds them,
 * and every later read goes through a guard that throws if a field is still unset.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.SwitchCheckedAction;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.DoubleHintsCheckListener;
import com.ixvonix.lib.StarsCheckedListener;
import com.ixvonix.lib.AutoChangeColorListener;
import com.ixvonix.lib.VibrationSwitchListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.HighlightAreaSelector;
import com.ixvonix.lib.AnimEffectSelector;
import com.ixvonix.lib.ClickDispatcher2;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.SettingsAnimEffectItem;
import com.norsalix.art.view.SettingsHighlightAreaItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog for settings
 */
public final class SettingsDialogFragment extends BaseDialogFragment {

    /**
     * Callback fired from onDismiss with the orientation value and the changed flag that the
     * fragment holds when the dialog closes.
     */
    public interface DismissListener {
        void onDismissed(final int newScreenOrientation, final boolean changed);
    } // interface DismissListener

    /**
     * Optional and public: the caller sets it to receive results, and when it is null a dismissal
     * reports nothing.
     */
    @Nullable
    public DismissListener listener;

    /**
     * Starts false, and this class only reads it, in onDismiss. It is public, so its value comes
     * from code that holds the fragment, such as the listeners constructed with this.
     */
    public boolean changed;

    /**
     * The three highlight-pattern choices, bound in onViewCreated in gray, blue, pink order. They
     * are null before that, and the guards turn any earlier read into an
     * UninitializedPropertyAccessException.
     */
    public SettingsHighlightAreaItem highlightAreaGray;
    public SettingsHighlightAreaItem highlightAreaGridBlue;
    public SettingsHighlightAreaItem highlightAreaGridPink;
    /**
     * Created once with the fragment; onViewCreated adds the three highlight items to its items
     * list and picks the initial one through updateSelection.
     */
    @NotNull
    public final HighlightAreaSelector highlightGroup = new HighlightAreaSelector();

    /**
     * Checked from "prefFinishedVibration" (default false) before its listener is attached.
     */
    public SwitchCompat switchVibration;

    public AppCompatTextView tvDoubleHints;
    public SwitchCompat switchDoubleHints;

    public AppCompatTextView tvStars;
    public SwitchCompat switchStars;

    public AppCompatTextView tvOrientation;
    public SwitchCompat switchOrientation;

    public AppCompatTextView tvAutoChangeColor;
    public SwitchCompat switchAutoChangeColor;

    /**
     * Label for the thumbnail effect choice; it is hidden together with both effect items when
     * animation effects are disabled application-wide.
     */
    public AppCompatTextView tvEffectThumbnail;

    public SettingsAnimEffectItem effectItemNotShow;
    public SettingsAnimEffectItem effectItemShow;
    /**
     * Holds the two effect items (not-show first, show second) and marks the stored choice through
     * select. It is filled only when animation effects are enabled.
     */
    @NotNull
    public final AnimEffectSelector effectGroup = new AnimEffectSelector();

    /**
     * Passed as the first argument to WindowUtils.setupDialogWindow in onCreateView.
     */
    public static final int defaultValue = 0;

    /**
     * Starts as portrait and is replaced in onViewCreated by the "screen_orientation" argument,
     * but only while an activity is attached. The orientation switch uses it for its checked
     * state, and it is handed to the listener on dismissal.
     */
    public int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the base fragment state is restored first, and before
        // onCreateView builds the window.
        applyDialogStyle();
    } // method onCreate

    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // Enforces the @NotNull contract and throws immediately if the framework passes a null
        // inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // getDialog and getWindow may each return null. In either case the window setup is
        // skipped, but the layout is still inflated and returned.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(defaultValue, window, 1);
            }
        } // if

        // With the two-argument inflate, a non-null container gets the layout attached and is
        // itself returned. With a null container, the new layout root is returned unattached.
        return inflater.inflate(R.layout.dialog_settings, container);
    } // method onCreateView

    @Override
    public void onDismiss(@NotNull final DialogInterface dialog) {
        Intrinsics.checkNotNullParameter((Object)dialog, "dialog");

        // The listener is called only after the base dismissal handling, so it sees the final
        // orientation and changed values once the dialog is already closing.
        super.onDismiss(dialog);

        if (this.listener != null) {
            this.listener.onDismissed(this.screenOrientation, changed);
        } // if
    } // method onDismiss

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // Each lookup below is checked non-null and then cast to its widget type. A missing id
        // fails at the check, and a widget of another type fails at the cast with
        // ClassCastException.
        final View ivClose = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(ivClose, "view.findViewById(R.id.iv_close)");

        ((AppCompatImageView)ivClose).setOnClickListener(new ClickDispatcher4(this, 12));

        final View highlightAreaGray = view.findViewById(R.id.highlight_area_gray);
        Intrinsics.checkNotNullExpressionValue(highlightAreaGray, "view.findViewById(R.id.highlight_area_gray)");

        this.highlightAreaGray = (SettingsHighlightAreaItem)highlightAreaGray;

        final View highlightAreaGridBlue = view.findViewById(R.id.highlight_area_grid_blue);
        Intrinsics.checkNotNullExpressionValue(highlightAreaGridBlue, "view.findViewById(R.id.highlight_area_grid_blue)");

        this.highlightAreaGridBlue = (SettingsHighlightAreaItem)highlightAreaGridBlue;

        final View highlightAreaGridPink = view.findViewById(R.id.highlight_area_grid_pink);
        Intrinsics.checkNotNullExpressionValue(highlightAreaGridPink, "view.findViewById(R.id.highlight_area_grid_pink)");

        this.highlightAreaGridPink = (SettingsHighlightAreaItem)highlightAreaGridPink;

        final View tvVibration = view.findViewById(R.id.tv_vibration);
        Intrinsics.checkNotNullExpressionValue(tvVibration, "view.findViewById(R.id.tv_vibration)");

        final AppCompatTextView tvVibrationText = (AppCompatTextView)tvVibration;

        final View vibrationSwitch = view.findViewById(R.id.vibration_switch);
        Intrinsics.checkNotNullExpressionValue(vibrationSwitch, "view.findViewById(R.id.vibration_switch)");

        this.switchVibration = (SwitchCompat)vibrationSwitch;

        final View tvDoubleHints = view.findViewById(R.id.tv_double_hints);
        Intrinsics.checkNotNullExpressionValue(tvDoubleHints, "view.findViewById(R.id.tv_double_hints)");

        this.tvDoubleHints = (AppCompatTextView)tvDoubleHints;

        final View switchDoubleHints = view.findViewById(R.id.switch_double_hints);
        Intrinsics.checkNotNullExpressionValue(switchDoubleHints, "view.findViewById(R.id.switch_double_hints)");

        this.switchDoubleHints = (SwitchCompat)switchDoubleHints;

        final View tvStars = view.findViewById(R.id.tv_stars);
        Intrinsics.checkNotNullExpressionValue(tvStars, "view.findViewById(R.id.tv_stars)");

        this.tvStars = (AppCompatTextView)tvStars;

        final View switchStars = view.findViewById(R.id.switch_stars);
        Intrinsics.checkNotNullExpressionValue(switchStars, "view.findViewById(R.id.switch_stars)");

        this.switchStars = (SwitchCompat)switchStars;

        final View tvOrientation = view.findViewById(R.id.tv_orientation);
        Intrinsics.checkNotNullExpressionValue((Object)tvOrientation,"view.findViewById(R.id.tv_orientation)");

        this.tvOrientation = (AppCompatTextView)tvOrientation;

        final View switchOrientation = view.findViewById(R.id.switch_orientation);
        Intrinsics.checkNotNullExpressionValue(switchOrientation, "view.findViewById(R.id.switch_orientation)");

        this.switchOrientation = (SwitchCompat)switchOrientation;

        final View tvAutoChangeColor = view.findViewById(R.id.tv_auto_change_color);
        Intrinsics.checkNotNullExpressionValue((Object)tvAutoChangeColor,"view.findViewById(R.id.tv_auto_change_color)");

        this.tvAutoChangeColor = (AppCompatTextView)tvAutoChangeColor;

        final View switchAutoChangeColor = view.findViewById(R.id.switch_auto_change_color);
        Intrinsics.checkNotNullExpressionValue((Object)switchAutoChangeColor,"view.findViewById(R.id.switch_auto_change_color)");

        this.switchAutoChangeColor = (SwitchCompat)switchAutoChangeColor;

        final View tvEffectThumbnail = view.findViewById(R.id.tv_effect);
        Intrinsics.checkNotNullExpressionValue(tvEffectThumbnail, "view.findViewById(R.id.tv_effect)");

        this.tvEffectThumbnail = (AppCompatTextView)tvEffectThumbnail;

        final View effectItemNotShow = view.findViewById(R.id.effect_not_show_thumbnail);
        Intrinsics.checkNotNullExpressionValue((Object)effectItemNotShow,"view.findViewById(R.id.effect_not_show_thumbnail)");

        this.effectItemNotShow = (SettingsAnimEffectItem)effectItemNotShow;

        final View effectItemShow = view.findViewById(R.id.effect_show_thumbnail);
        Intrinsics.checkNotNullExpressionValue((Object)effectItemShow,"view.findViewById(R.id.effect_show_thumbnail)");

        this.effectItemShow = (SettingsAnimEffectItem)effectItemShow;

        // Each section below reads getActivity again and skips its setup when the fragment is
        // detached. Views that were already bound then keep the visibility they had in the layout,
        // and no listener is attached to them.
        final FragmentActivity activity1 = getActivity();
        if (activity1 != null) {
            HighlightAreaSelector highlightGroup = this.highlightGroup;
            final SettingsHighlightAreaItem[] items = new SettingsHighlightAreaItem[3];

            final SettingsHighlightAreaItem highlightAreaItemGray = this.highlightAreaGray;
            // These guards act as Kotlin lateinit checks:
            // throwUninitializedPropertyAccessException always throws, and the throw null after it
            // only tells the Java compiler that the branch ends.
            if (highlightAreaItemGray == null) {
                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                throw null;
            } // if

            items[0] = highlightAreaItemGray;

            final SettingsHighlightAreaItem highlightAreaItemGridBlue = this.highlightAreaGridBlue;
            if (highlightAreaItemGridBlue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                throw null;
            } // if
            items[1] = highlightAreaItemGridBlue;

            final SettingsHighlightAreaItem highlightAreaItemGridPink = this.highlightAreaGridPink;
            if (highlightAreaItemGridPink == null) {
                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridPink");
                throw null;
            } // if
            items[2] = highlightAreaItemGridPink;

            // The list order (gray, blue, pink) matches the array built above.
            highlightGroup.items.addAll(java.util.Arrays.asList(items));

            final Bundle arguments = getArguments();

            // True only when the "show_gray" argument is exactly 1. With no arguments or no such
            // key the value is 0, so this is false. When true, the gray item is hidden further
            // down.
            final boolean showGrayItem = (arguments != null ? arguments.getInt("show_gray") : 0) == 1;

            final Bundle arguments1 = getArguments();
            // A missing bundle or key falls back to portrait. A bundle carrying, for example,
            // landscape makes the orientation switch below start checked.
            screenOrientation = arguments1 != null
                    ? arguments1.getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            // Reads 3 when nothing is stored, and 3 selects the blue grid.
            final int pattern = PreferenceUtils.getInt(activity1, 3, "prefHighlightAreaPattern");
            // Maps the stored pattern to the item to mark: 1 is gray, 3 is blue, 4 is pink, and
            // any other value falls to blue. For example, a stored 2 hits the default branch,
            // which marks blue and also overwrites the preference.
            switch (pattern) {
                case 1:
                    HighlightAreaSelector highlightGroup3 = this.highlightGroup;
                    // When showGrayItem is true the gray item is hidden, so a stored gray choice
                    // (1) is shown as the blue grid instead. The stored preference itself is not
                    // changed in this branch.
                    if (showGrayItem) {
                        final SettingsHighlightAreaItem highlightAreaItemGridBlue2 = this.highlightAreaGridBlue;
                        if (highlightAreaItemGridBlue2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                            throw null;
                        }

                        highlightGroup3.updateSelection(highlightAreaItemGridBlue2);
                    } else {
                        final SettingsHighlightAreaItem highlightAreaItemGray3 = this.highlightAreaGray;
                        if (highlightAreaItemGray3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                            throw null;
                        }

                        highlightGroup3.updateSelection(highlightAreaItemGray3);
                    } // else
                    break;

                case 3:
                    HighlightAreaSelector highlightGroup1 = this.highlightGroup;
                    final SettingsHighlightAreaItem highlightAreaItemGridBlue1 = this.highlightAreaGridBlue;
                    if (highlightAreaItemGridBlue1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                        throw null;
                    }
                    highlightGroup1.updateSelection(highlightAreaItemGridBlue1);
                    break;

                case 4:
                    HighlightAreaSelector highlightGroup2 = this.highlightGroup;
                    final SettingsHighlightAreaItem highlightAreaItemGridPink1 = this.highlightAreaGridPink;
                    if (highlightAreaItemGridPink1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridPink");
                        throw null;
                    }

                    highlightGroup2.updateSelection(highlightAreaItemGridPink1);
                    break;

                default:
                    // Unknown stored pattern: fall back to the blue grid and persist it
                    HighlightAreaSelector highlightGroup4 = this.highlightGroup;
                    final SettingsHighlightAreaItem highlightAreaItemGridBlue3 = this.highlightAreaGridBlue;
                    if (highlightAreaItemGridBlue3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                        throw null;
                    }
                    highlightGroup4.updateSelection(highlightAreaItemGridBlue3);

                    final SettingsHighlightAreaItem highlightAreaItemGridBlue4 = this.highlightAreaGridBlue;
                    if (highlightAreaItemGridBlue4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                        throw null;
                    }
                    // Stores the blue item's own pattern value in place of the unknown one, so the
                    // next opening reads a value the switch recognises.
                    PreferenceUtils.putInt(activity1,
                            highlightAreaItemGridBlue4.getHighlightPattern(),
                            "prefHighlightAreaPattern");
                    break;
            } // switch

            // One dispatcher instance, built with this fragment and the activity, is shared as the
            // click listener for all three highlight items.
            final ClickDispatcher2 highlightClickListener = new ClickDispatcher2(16, this, activity1);

            final  View highlightAreaItemGray1 = this.highlightAreaGray;
            if (highlightAreaItemGray1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                throw null;
            } // if

            highlightAreaItemGray1.setOnClickListener(highlightClickListener);

            final View highlightAreaItemGridBlue5 = this.highlightAreaGridBlue;
            if (highlightAreaItemGridBlue5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                throw null;
            } // if

            highlightAreaItemGridBlue5.setOnClickListener(highlightClickListener);

            final View highlightAreaItemGridPink1 = this.highlightAreaGridPink;
            if (highlightAreaItemGridPink1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridPink");
                throw null;
            } // if

            highlightAreaItemGridPink1.setOnClickListener(highlightClickListener);

            // When showGrayItem is true the gray item is removed from the layout with GONE;
            // otherwise it is made visible.
            if (showGrayItem) {
                final View highlightAreaItemGray2 = this.highlightAreaGray;
                if (highlightAreaItemGray2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                    throw null;
                }

                highlightAreaItemGray2.setVisibility(View.GONE);
            } else {
                final View highlightAreaItemGray2 = this.highlightAreaGray;
                if (highlightAreaItemGray2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                    throw null;
                }

                highlightAreaItemGray2.setVisibility(View.VISIBLE);
            } // else
        } // if

        final FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            final boolean finishedVibration = PreferenceUtils.getBoolean(activity2, "prefFinishedVibration", false);

            SwitchCompat switchVibration1 = this.switchVibration;
            if (switchVibration1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchVibration");
                throw null;
            }

            // The checked state is set before the listener is attached, so restoring the stored
            // value does not trigger VibrationSwitchListener.
            switchVibration1.setChecked(finishedVibration);

            CompoundButton switchVibration2 = this.switchVibration;
            if (switchVibration2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchVibration");
                throw null;
            }

            switchVibration2.setOnCheckedChangeListener(new VibrationSwitchListener(activity2, this));
        } // if

        final FragmentActivity activity3 = getActivity();
        if (activity3 != null) {
            // The build-wide doubleHints flag decides whether the row appears at all. When it is
            // off, both the label and the switch are hidden and no listener is attached.
            if (BooleanConstants.doubleHints) {
                final View switchDoubleHints1 = this.switchDoubleHints;
                if (switchDoubleHints1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchDoubleHints");
                    throw null;
                }
                switchDoubleHints1.setVisibility(View.VISIBLE);

                final View tvDoubleHints1 = this.tvDoubleHints;
                if (tvDoubleHints1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDoubleHints");
                    throw null;
                }
                tvDoubleHints1.setVisibility(View.VISIBLE);

                // Defaults to true, so the switch starts checked when the preference was never
                // written.
                final boolean showDoubleHints = PreferenceUtils.getBoolean(activity3, "prefShowDoubleHints", true);

                final SwitchCompat switchDoubleHints3 = this.switchDoubleHints;
                if (switchDoubleHints3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchDoubleHints");
                    throw null;
                } // if
                // As with vibration, the value is applied before the listener is attached, so that
                // setChecked does not fire DoubleHintsCheckListener.
                switchDoubleHints3.setChecked(showDoubleHints);

                final CompoundButton switchDoubleHints4 = this. switchDoubleHints;
                if (switchDoubleHints4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchDoubleHints");
                    throw null;
                } // if

                switchDoubleHints4.setOnCheckedChangeListener(new DoubleHintsCheckListener(activity3, this));
            } // if
            else {
                final View switchDoubleHints1 = this.switchDoubleHints;
                if (switchDoubleHints1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchDoubleHints");
                    throw null;
                }
                switchDoubleHints1.setVisibility(View.GONE);

                final View tvDoubleHints1 = this.tvDoubleHints;
                if (tvDoubleHints1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDoubleHints");
                    throw null;
                }
                tvDoubleHints1.setVisibility(View.GONE);
            } // else
        } // if

        final FragmentActivity activity4 = getActivity();
        if (activity4 != null) {
            // The stars-animation row is shown only when enableTreasureChest is set, and it starts
            // checked from "prefShowStarsAnimation", which defaults to true.
            if (BooleanConstants.enableTreasureChest) {
                final View switchStars1 = this.switchStars;
                if (switchStars1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchStars");
                    throw null;
                }
                switchStars1.setVisibility(View.VISIBLE);

                final View tvStars1 = this.tvStars;
                if (tvStars1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvStars");
                    throw null;
                }
                tvStars1.setVisibility(View.VISIBLE);

                final boolean showStars = PreferenceUtils.getBoolean(activity4, "prefShowStarsAnimation", true);

                final SwitchCompat switchStars3 = this.switchStars;
                if (switchStars3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchStars");
                    throw null;
                } // if

                switchStars3.setChecked(showStars);

                final CompoundButton switchStars4 = this. switchStars;
                if (switchStars4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchStars");
                    throw null;
                } // if

                // Attached after setChecked above, so the initial state does not reach
                // StarsCheckedListener.
                switchStars4.setOnCheckedChangeListener(new StarsCheckedListener(activity4, this));
            } else {
                final View switchStars1 = this.switchStars;
                if (switchStars1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchStars");
                    throw null;
                }
                switchStars1.setVisibility(View.GONE);

                final View tvStars1 = this.tvStars;
                if (tvStars1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvStars");
                    throw null;
                }
                tvStars1.setVisibility(View.GONE);
            } // else

        } // if

        // Used only as a guard here, since this section reads the flag and screenOrientation and
        // needs no activity reference.
        if (getActivity() != null) {
            if (BooleanConstants.orientationRotation) {
                final View switchOrientation1 = this.switchOrientation;
                if (switchOrientation1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchOrientation");
                    throw null;
                }
                switchOrientation1.setVisibility(View.VISIBLE);

                final View tvOrientation1 = this.tvOrientation;
                if (tvOrientation1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvOrientation");
                    throw null;
                }
                tvOrientation1.setVisibility(View.VISIBLE);

                final SwitchCompat switchOrientation3 = this.switchOrientation;
                if (switchOrientation3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchOrientation");
                    throw null;
                } // if

                // Checked only for exactly SCREEN_ORIENTATION_LANDSCAPE. Portrait, or any other
                // orientation constant passed in the arguments, leaves the switch unchecked.
                switchOrientation3.setChecked(this.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                final CompoundButton switchOrientation4 = this. switchOrientation;
                if (switchOrientation4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchOrientation");
                    throw null;
                } // if

                // Attached after the initial state is set, so that setChecked does not fire
                // SwitchCheckedAction.
                switchOrientation4.setOnCheckedChangeListener(new SwitchCheckedAction(this, 1));

            } else {
                final View switchOrientation1 = this.switchOrientation;
                if (switchOrientation1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchOrientation");
                    throw null;
                }
                switchOrientation1.setVisibility(View.GONE);

                final View tvOrientation1 = this.tvOrientation;
                if (tvOrientation1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvOrientation");
                    throw null;
                }
                tvOrientation1.setVisibility(View.GONE);
            } // else

        } // if

        final FragmentActivity activity6 = getActivity();
        if (activity6 != null) {
            if (BooleanConstants.switchAutoChangeColor) {
                final View tvAutoChangeColor1 = this.tvAutoChangeColor;
                if (tvAutoChangeColor1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvAutoChangeColor");
                    throw null;
                }

                tvAutoChangeColor1.setVisibility(View.VISIBLE);

                final View switchAutoChangeColor1 = this.switchAutoChangeColor;
                if (switchAutoChangeColor1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchAutoChangeColor");
                    throw null;
                }

                switchAutoChangeColor1.setVisibility(View.VISIBLE);

                final SwitchCompat switchAutoChangeColor3 = this.switchAutoChangeColor;
                if (switchAutoChangeColor3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchAutoChangeColor");
                    throw null;
                } // if

                final boolean enabled;
                // When remote config is available, the remote config manager supplies the initial
                // state. Otherwise the local "prefAutoChangeColor" preference is used, and it
                // defaults to true.
                if (NetworkUtils.isRemoteConfigAvailable()) {
                    FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.getInstance();
                    remoteConfigManager = FirebaseRemoteConfigManager.getInstance(activity6);
                    enabled = remoteConfigManager.isAutoChangeColorEnabled(activity6);
                } else {
                    enabled = PreferenceUtils.getBoolean(activity6, "prefAutoChangeColor", true);
                }

                switchAutoChangeColor3.setChecked(enabled);

                final CompoundButton switchAutoChangeColor4 = this.switchAutoChangeColor;
                if (switchAutoChangeColor4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchAutoChangeColor");
                    throw null;
                } // if
                // Attached last, so applying the initial value does not fire
                // AutoChangeColorListener.
                switchAutoChangeColor4.setOnCheckedChangeListener(new AutoChangeColorListener(activity6, this));
            } else {
                final View tvAutoChangeColor1 = this.tvAutoChangeColor;
                if (tvAutoChangeColor1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvAutoChangeColor");
                    throw null;
                }
                tvAutoChangeColor1.setVisibility(View.GONE);

                final View switchAutoChangeColor1 = this.switchAutoChangeColor;
                if (switchAutoChangeColor1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchAutoChangeColor");
                    throw null;
                }
                switchAutoChangeColor1.setVisibility(View.GONE);
            } // else

        } // if

        // When animation effects are disabled application-wide, the effect label and both items
        // are hidden, and effectGroup stays empty with no click listeners set.
        if (!PaintingApplication.disableAnimEffect) {
            final FragmentActivity activity7 = getActivity();
            if (activity7 != null) {
                final AnimEffectSelector effectGroup = this.effectGroup;
                final SettingsAnimEffectItem[] items2 = new SettingsAnimEffectItem[2];
                final SettingsAnimEffectItem effectItemNotShow1 = this.effectItemNotShow;
                if (effectItemNotShow1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
                    throw null;
                }
                items2[0] = effectItemNotShow1;

                final SettingsAnimEffectItem effectItemShow1 = this.effectItemShow;
                if (effectItemShow1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
                    throw null;
                }

                items2[1] = effectItemShow1;

                effectGroup.items.addAll(java.util.Arrays.asList(items2));

                // When the preference was never written, its default comes from the build-wide
                // paintAnimEffect flag.
                final boolean useAnimEffect = PreferenceUtils.getBoolean(activity7, "prefAnimEffectThumbnail", BooleanConstants.paintAnimEffect);
                // The two branches cover both boolean values, so exactly one effect item is marked
                // through select.
                if (!useAnimEffect) {
                    final AnimEffectSelector effectGroup1 = this.effectGroup;
                    final SettingsAnimEffectItem effectItemNotShow2 = this.effectItemNotShow;
                    if (effectItemNotShow2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
                        throw null;
                    }

                    effectGroup1.select(effectItemNotShow2);
                } else if (useAnimEffect) {
                    final AnimEffectSelector effectGroup1 = this.effectGroup;
                    final SettingsAnimEffectItem effectItemShow2 = this.effectItemShow;
                    if (effectItemShow2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
                        throw null;
                    }

                    effectGroup1.select(effectItemShow2);
                } // if

                // A single listener instance, built with this fragment and the activity, handles
                // clicks on both effect items.
                final ActionClickListener bannerClickAction = new ActionClickListener(10, this, activity7);

                SettingsAnimEffectItem effectItemNotShow2 = this.effectItemNotShow;
                if (effectItemNotShow2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
                    throw null;
                }

                effectItemNotShow2.setOnClickListener(bannerClickAction);

                // The same local variable is reused here to hold the show item, so the second
                // setOnClickListener call applies to effectItemShow.
                effectItemNotShow2 = this.effectItemShow;
                if (effectItemNotShow2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
                    throw null;
                }

                effectItemNotShow2.setOnClickListener(bannerClickAction);
            } // if

        } else {
            final AppCompatTextView tvEffectThumbnail1 = this.tvEffectThumbnail;
            if (tvEffectThumbnail1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvEffectThumbnail");
                throw null;
            }

            tvEffectThumbnail1.setVisibility(View.GONE);

            final SettingsAnimEffectItem effectItemNotShow3 = this.effectItemNotShow;
            if (effectItemNotShow3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
                throw null;
            }
            effectItemNotShow3.setVisibility(View.GONE);

            final SettingsAnimEffectItem effectItemShow1 = this.effectItemShow;
            if (effectItemShow1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
                throw null;
            }

            effectItemShow1.setVisibility(View.GONE);
        } // else

        // Logged at the end of every view creation, whether or not an activity was attached, and
        // after all sections above have run.
        EventLogger.logEvent("PaintingTaskActivity_SetWindow_onCreate");
    } // method onViewCreated

} // class SettingsDialogFragment
