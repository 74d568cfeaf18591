/*
 * Glide RequestManager subclass whose builder methods return AppRequestBuilder. The override of
 * as() constructs AppRequestBuilder directly. Glide's asBitmap, asDrawable, asGif and load obtain
 * their builder through as(), which lets the overrides narrow the superclass result by a cast.
 * setRequestOptions makes sure options set through it are AppRequestOptions.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asBitmap() {
        // The cast holds only while the superclass builds this builder through the overridden
        // as(); otherwise it throws ClassCastException.
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asGif() {
        return (AppRequestBuilder) super.asGif();
    }

    @Override
    public final void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already AppRequestOptions are stored as given. Other options are copied
        // onto a fresh AppRequestOptions through apply.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder as(@NonNull Class cls) {
        // Every typed request starts here, with the shared glide instance, this manager and its
        // context, whatever resource class is asked for.
        return new AppRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Object obj) {
        // A null model is passed through to the superclass unchanged.
        return (AppRequestBuilder) super.load(obj);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable String str) {
        return (AppRequestBuilder) super.load(str);
    }
}
