/*
 * Lets the user pick an app skin from two choices shown as SettingsSkinItem views. onViewCreated
 * registers both items with a SkinItemGroup, selects the one that matches the stored "prefSkin"
 * value and attaches a click listener to each. The close icon gets its own listener. Selection and
 * skin click handling are set up only while the fragment has an activity.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.ActivityClickDispatcher;
import kotlin.collections.ArraysKt;
import com.ixvonix.lib.EmptyClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.SkinClickListener;
import com.ixvonix.lib.SkinItemGroup;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.SettingsSkinItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSkinDialog extends DismissAwareDialogFragment {

    public SettingsSkinItem skinDefault;
    public SettingsSkinItem skinHalloween;

    /**
     * Created once per fragment instance; onViewCreated adds the skin items to its items list and
     * selects one through it.
     */
    @NotNull
    public final SkinItemGroup skinSelector = new SkinItemGroup();

    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The dialog window is configured before the layout is inflated, and a missing dialog or
        // window just skips that step.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_settings_skin, container);
    }

    @Override
    public void onViewCreated(@NotNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        AppCompatImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new EmptyClickListener(this, 15));

        skinDefault = view.findViewById(R.id.skin_default);
        skinHalloween = view.findViewById(R.id.skin_halloween);

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final Context context = activity.getApplicationContext();

            skinSelector.items.addAll(ArraysKt.toList(new SettingsSkinItem[]{skinDefault, skinHalloween}));

            // The stored value defaults to 0 when absent, which selects the default skin without
            // rewriting the preference.
            final int skin = PreferenceUtils.getInt(context, 0, "prefSkin");
            switch (skin) {
                case 1:
                    skinSelector.select(skinHalloween);
                    break;
                case 0:
                    skinSelector.select(skinDefault);
                    break;
                default:
                    // Unknown stored skin: fall back to the default one and store it
                    skinSelector.select(skinDefault);
                    // For example, a stored 5 selects skinDefault and replaces 5 with whatever
                    // skinDefault.getSkin() returns.
                    PreferenceUtils.putInt(context, skinDefault.getSkin(), "prefSkin");
                    break;
            }

            // The two items get listeners of different classes, each built with this activity.
            skinDefault.setOnClickListener(new SkinClickListener(this, activity));
            skinHalloween.setOnClickListener(new ActivityClickDispatcher(activity, 1));
        }
    }

}
