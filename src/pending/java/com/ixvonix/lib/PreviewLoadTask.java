package com.ixvonix.lib;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.applovin.mediation.adapter.MaxAdapter;
import com.bumptech.glide.RequestBuilder;
import com.inmobi.adapters.applovin.ALInMobiCustomMediationAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * One runnable with two jobs, chosen by mode: 0 forwards to the mediation adapter's init call, and
 * 1 loads a task preview image. The fields are untyped, so each constructor fixes which casts
 * run() may make.
 */
public final class PreviewLoadTask implements Runnable {
    public final int mode;
    public final Object primary;
    public final String text;
    public final Object extra;
    public final Object payload;
    public final Object callback;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ALInMobiCustomMediationAdapter.b((ALInMobiCustomMediationAdapter) this.primary, (Context) this.extra, this.text, (JSONObject) this.payload, (MaxAdapter.OnCompletionListener) this.callback);
                return;
            default:
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.primary;
                String str = this.text;
                View view = (View) this.extra;
                Set enablePosition = (Set) this.payload;
                EventDetailAdapter.TaskViewHolder taskViewHolder = (EventDetailAdapter.TaskViewHolder) this.callback;
                int i = EventDetailAdapter.TaskViewHolder.defaultCount;
                Intrinsics.checkNotNullParameter(appCompatImageView, "$ivPreview");
                Intrinsics.checkNotNullParameter(str, "$uri");
                Intrinsics.checkNotNullParameter(view, "$ivLoading");
                Intrinsics.checkNotNullParameter(enablePosition, "$enablePosition");
                Intrinsics.checkNotNullParameter(taskViewHolder, "this$0");
                // Skips the load when the view's activity is gone, so Glide never starts a request
                // on a destroyed context.
                if (ContextUtils.isActivityAlive(appCompatImageView.getContext())) {
                    RequestBuilder listener = GlideRequests.load(appCompatImageView, str).addListener(new PreviewLoadListener(view, enablePosition, taskViewHolder));
                    Intrinsics.checkNotNullExpressionValue(listener, "private fun setPreviewFr\u2026)\n            }\n        }");
                    // A width of 0 means the view has not been laid out yet. Overriding with 0
                    // would ask for an empty size, so the default Glide sizing is kept.
                    if (appCompatImageView.getWidth() > 0) {
                        // The decode size is capped at 512 px and made square. A 300 px view asks
                        // for 300×300, and a 900 px view asks for 512×512.
                        int min = Math.min(appCompatImageView.getWidth(), 512);
                        listener = (RequestBuilder) listener.override(min, (int) (min * 1.0f));
                    }
                    listener.into(appCompatImageView);
                    return;
                }
                return;
        }
    }

    public PreviewLoadTask(AppCompatImageView appCompatImageView, String str, AppCompatImageView ivLoading, LinkedHashSet enablePosition, EventDetailAdapter.TaskViewHolder taskViewHolder) {
        this.mode = 1;
        this.primary = appCompatImageView;
        this.text = str;
        this.extra = ivLoading;
        this.payload = enablePosition;
        this.callback = taskViewHolder;
    }

    public PreviewLoadTask(ALInMobiCustomMediationAdapter aLInMobiCustomMediationAdapter, Context context, String str, JSONObject jSONObject, MaxAdapter.OnCompletionListener onCompletionListener) {
        this.mode = 0;
        this.primary = aLInMobiCustomMediationAdapter;
        this.extra = context;
        this.text = str;
        this.payload = jSONObject;
        this.callback = onCompletionListener;
    }
}
