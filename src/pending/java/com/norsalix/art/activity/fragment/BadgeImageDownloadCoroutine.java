/*
 * Asynchronous block that loads a badge image with Glide as a bitmap and hands it to a
 * BadgeBitmapSaveTarget for the same activity. create copies the activity and URL into a fresh
 * instance bound to the given continuation. invoke builds that instance and runs its body at once.
 * An exception while starting the request is reported, and an ActivityUiRunnable is posted to the
 * activity's UI thread.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ActivityUiRunnable;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.cc0;
import com.ixvonix.lib.eb0;
import com.ixvonix.lib.ec0;
import com.ixvonix.lib.jh1;
import com.ixvonix.lib.nq3;
import com.ixvonix.lib.ut4;
import com.ixvonix.lib.vi0;
import com.ixvonix.lib.we4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@vi0(c = "com.norsalix.art.activity.fragment.BadgeQuestCollectedFragment$Companion$downloadBadgeImage$2", f = "BadgeQuestCollectedFragment.kt", l = {  }, m = "invokeSuspend")
public final class BadgeImageDownloadCoroutine extends we4 implements jh1 {
    public final Activity activity;
    public final String badgeUrl;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object outcome;
        Activity this_runCatching;
        ec0 state = ec0.COROUTINE_SUSPENDED;
        nq3.b(result);
        try {
            // The activity is cast to FragmentActivity inside the try, so a plain Activity throws
            // ClassCastException and takes the error path. On success the body returns the target
            // from into.
            outcome = Glide.with((FragmentActivity) activity).asBitmap().load(badgeUrl).into(new BadgeBitmapSaveTarget(activity));
        } catch (Exception e) {
            this_runCatching = activity;
            // runOnUiThread makes the ActivityUiRunnable, built with 0, run on the activity's main
            // thread whichever thread ran this body.
            this_runCatching.runOnUiThread(new ActivityUiRunnable(this_runCatching, 0));
            ErrorReporter.report(e);
            // The error path returns ut4.a instead of a target.
            outcome = ut4.a;
        }
        return outcome;
    }

    public BadgeImageDownloadCoroutine(Activity activity, String badgeUrl, eb0<? super BadgeImageDownloadCoroutine> continuation) {
        super(2, (eb0) continuation);
        this.activity = activity;
        this.badgeUrl = badgeUrl;
    }

    @Override
    @NotNull
    public final eb0<ut4> create(@Nullable Object obj, @NotNull eb0<?> continuation) {
        // Each call yields a new instance with the same activity and URL, bound to the
        // continuation passed in.
        return (eb0<ut4>) (eb0) new BadgeImageDownloadCoroutine(activity, badgeUrl, (eb0) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BadgeImageDownloadCoroutine) create((cc0) obj, (eb0) obj2)).invokeSuspend(ut4.a);
    }
}
