/*
 * Narrows the return type of Glide's RequestOptions builder methods to AppRequestOptions, so
 * chained calls keep this type without casts at the call site. Every override delegates to the
 * superclass and casts its result. The cast holds because each option method returns either the
 * same object or, after autoClone, a clone of it, and both keep the runtime class
 * AppRequestOptions. No state is added, so settings live in the inherited fields and follow
 * Glide's locking and cloning rules.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * An extension of {@link RequestOptions} whose options methods return this type.
 */
public final class AppRequestOptions extends RequestOptions {


    /**
     * Copies the options that are set on other into this object, so values set in other replace
     * the ones already here.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    /**
     * Locks the options and turns on auto-cloning, so each later change is made on a fresh clone
     * and this instance stays as it is; keep the value each chained call returns.
     */
    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * The copy comes from Object cloning through the superclass, which keeps the runtime class, so
     * the cast to AppRequestOptions holds.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions decode(
            @NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions downsample(
            @NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions error(
            @DrawableRes int errorId) {
        return (AppRequestOptions) super.error(errorId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions fallback(
            @DrawableRes int fallbackResId) {
        return (AppRequestOptions) super.fallback(fallbackResId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions format(
            @NonNull DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    /**
     * After lock, Glide throws IllegalStateException on further changes unless autoClone is on, so
     * lock only options that are complete.
     */
    @NonNull
    @Override
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional transforms apply only to resource types that have a matching transformation and
     * are skipped for other types, whereas fitCenter makes the transformation required.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    /**
     * Sets the decode size in pixels in place of the target view's size; for example override(200,
     * 100) decodes for a 200 by 100 box.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions override(int width,
                                      int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions placeholder(@DrawableRes int placeholderResId) {
        return (AppRequestOptions) super.placeholder(placeholderResId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    /**
     * Scales the target size by a factor from 0 to 1, so 0.5 turns a 400 by 300 target into 200 by
     * 150; Glide rejects values outside that range with IllegalArgumentException.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (AppRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    /**
     * Sets transformation as required, so a resource type it cannot handle makes the load fail
     * rather than skipping it.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }
}
