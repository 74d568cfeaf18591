/*
 * Guide dialog for one theme. It reads a theme key from its arguments and fills the title,
 * description and top image from stored preferences. It wires the close button and logs its
 * creation. It then observes the brief LiveData of a PaintingTaskViewModel built for that theme
 * key, passing updates to a TaskObserver2 along with the stored module id. The views are bound
 * before anything that uses them is set up.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.PaintingTaskViewModel;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.TaskObserver2;
import com.ixvonix.lib.TaskViewModelFactory;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 从画库首页进入Module主题页的引导
 */
public final class LibraryToModuleThemeDialog extends BaseDialogFragment {

    public static final int DEFAULT_FLAG = 0;

    public AppCompatImageView ivClose;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvDescription;
    public AppCompatImageView ivTopImage;
    public AppCompatTextView tvExplore;
    public ItemLoadingView animationView;

    public PaintingTaskBrief taskBrief;

    @Override
    public @Nullable View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_library_to_moduletheme, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Passes the dialog window to WindowUtils with 0 and 1. This is skipped while the
                // dialog or its window does not exist yet.
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            // Without a host activity there are no preferences, image loading or view model, so
            // the view is left unbound.
            return;
        }

        String themeKey = "";
        Bundle bundle = this.getArguments();
        // themeKey stays an empty string unless the arguments carry a non-null extra_theme_key, so
        // it is never null below.
        if (bundle != null && bundle.getString("extra_theme_key") != null) {
            themeKey = bundle.getString("extra_theme_key");
        }

        // An empty key requests dismissal. The method does not return here, so the setup below
        // still runs with the empty key.
        if (themeKey.equals("")) {
            dismissAllowingStateLoss();
        }

        ivClose = view.findViewById(R.id.iv_close);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDescription = view.findViewById(R.id.tv_description);
        tvExplore = view.findViewById(R.id.tv_explore);
        ivTopImage = view.findViewById(R.id.iv_top_image);
        animationView = view.findViewById(R.id.animation_view);

        // The close action receives 6, this dialog and the theme key.
        ivClose.setOnClickListener(new ActionClickListener(6, this, themeKey));

        // Each preference value falls back to an empty string when absent, so setText and equals
        // below never see null.
        String titleName = PreferenceUtils.getString(fragmentActivity, "prefLibraryToModuleThemeName");
        if (titleName == null) {
            titleName = "";
        }

        String description = PreferenceUtils.getString(fragmentActivity, "prefLibraryToModuleThemeBrief");
        if (description == null) {
            description = "";
        }

        String topImage = PreferenceUtils.getString(fragmentActivity, "prefLibraryToModuleThemePreview");
        if (topImage == null) {
            topImage = "";
        }

        String moduleId = PreferenceUtils.getString(fragmentActivity, "prefLibraryToModuleModuleId");
        if (moduleId == null) {
            moduleId = "";
        }

        tvTitle.setText(titleName);
        tvDescription.setText(description);

        // An empty description removes its text view from the layout instead of leaving a blank
        // gap.
        if (description.equals("")) {
            tvDescription.setVisibility(View.GONE);
        }

        // Glide starts only for a live activity. The loading animation is hidden only on success
        // and stays visible on failure. Both callbacks return false, so Glide still applies the
        // result to the image view itself.
        if (ContextUtils.isActivityAlive(fragmentActivity)) {
            RequestBuilder<Drawable> listener = Glide.with(fragmentActivity).load(topImage).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(@Nullable Object resource, @Nullable Object model, @Nullable Target target, @Nullable DataSource dataSource, boolean isFirstResource) {
                    animationView.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
                    return false;
                }
            });
            listener.into(ivTopImage);
        }

        Bundle themeBundle = BundleFactory.bundleOf("themeName", themeKey);
        EventLogger.logEvent(themeBundle, "Theme_GuideDialog_onCreate");

        Application application = fragmentActivity.getApplication();
        // The factory receives the theme key, so the view model is built for this theme. The
        // provider scopes it to this dialog's ViewModelStore, so it lives as long as the dialog.
        TaskViewModelFactory themeViewModelFactory = new TaskViewModelFactory(application, themeKey);

        ViewModelStore store = this.getViewModelStore();

        ViewModelProvider viewModelProvider = new ViewModelProvider(store, themeViewModelFactory);
        TaskObserver2 callback = new TaskObserver2(this, fragmentActivity, moduleId, themeKey, 1);

        PaintingTaskViewModel paintingTaskModel = viewModelProvider.get(PaintingTaskViewModel.class);
        // With this dialog as lifecycle owner, TaskObserver2 receives updates only while the
        // dialog is at least started, and it is removed when the dialog is destroyed.
        paintingTaskModel.brief.observe(this, callback);
    }
}
