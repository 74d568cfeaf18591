/*
 * Holds direct references to the views of a list screen: a title, several image views, a loading
 * view, a pull-to-refresh container and a RecyclerView. The constructor only stores each view it
 * is handed and does no lookup or inflation, so the caller must supply views it has already found.
 * getRoot returns the ConstraintLayout passed first, as the ViewBinding interface requires.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.LoadingView;

/**
 * Every field is final and marked non-null, so a binding is fully populated at construction and
 * never changes afterwards.
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivAdd;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivEmpty;
    @NonNull
    public final AppCompatImageView ivLeft;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatImageView ivRight;
    @NonNull
    public final SwipeRefreshLayout srlPullRefresh;
    @NonNull
    public final AppCompatImageView ivTopStart;
    @NonNull
    public final AppCompatImageView ivTopEnd;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters are assigned strictly by position. Several of them share the AppCompatImageView
     * type, so swapping two of them at a call site still compiles but wires the wrong view to a
     * field.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatImageView ivAdd,
                             @NonNull AppCompatImageView ivBack,
                             @NonNull AppCompatImageView ivEmpty,
                             @NonNull AppCompatImageView ivLeft,
                             @NonNull LoadingView loadingView,
                             @NonNull AppCompatTextView tvTitle,
                             @NonNull AppCompatImageView ivRight,
                             @NonNull SwipeRefreshLayout srlPullRefresh,
                             @NonNull AppCompatImageView ivTopStart,
                             @NonNull AppCompatImageView ivTopEnd,
                             @NonNull RecyclerView recyclerView) {

        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivLeft = ivLeft;
        this.loadingView = loadingView;
        this.tvTitle = tvTitle;
        this.ivRight = ivRight;
        this.srlPullRefresh = srlPullRefresh;
        this.ivTopStart = ivTopStart;
        this.ivTopEnd = ivTopEnd;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same root instance given at construction on every call.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
