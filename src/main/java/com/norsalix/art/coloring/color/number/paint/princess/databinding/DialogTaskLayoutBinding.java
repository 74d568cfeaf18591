package com.norsalix.art.coloring.color.number.paint.princess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * View binding of layout/dialog_task_layout.xml (the daily task dialog), in the form the view
 * binding generator writes.
 */
public final class DialogTaskLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvSign;
    @NonNull
    public final RecyclerView rvTask;
    @NonNull
    public final SwitchCompat switchRemindMe;

    private DialogTaskLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvSign, @NonNull RecyclerView rvTask, @NonNull SwitchCompat switchRemindMe) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvSign = rvSign;
        this.rvTask = rvTask;
        this.switchRemindMe = switchRemindMe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached during inflation. With attach set to true, inflate would
        // return the parent instead of the layout root, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_task_layout, parent, false);
        // Passing attachToParent as true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the error below names the first view that was not
        // found.
        int id = R.id.iv_close;
        // findChildViewById looks only among the descendants of rootView, so rootView itself never
        // matches.
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.rv_sign;
            RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
            if (rvSign != null) {
                id = R.id.rv_task;
                RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
                if (rvTask != null) {
                    id = R.id.switch_remind_me;
                    SwitchCompat switchRemindMe = ViewBindings.findChildViewById(rootView, id);
                    if (switchRemindMe != null) {
                        // The cast requires the layout root to be a LinearLayout. Any other root
                        // type throws ClassCastException.
                        return new DialogTaskLayoutBinding((LinearLayout) rootView, ivClose, rvSign, rvTask, switchRemindMe);
                    }
                }
            }
        }
        // The message names the resource of the first missing id, for example "…:id/rv_task".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
