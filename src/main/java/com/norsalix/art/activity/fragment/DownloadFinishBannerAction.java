/*
 * Coroutine body that saves a bundled banner drawable through FileUtils2.insertImage and then
 * reports the outcome on the UI thread. invoke builds a fresh instance through create and runs
 * invokeSuspend on it. That body never suspends, so all of its work happens in one call, which
 * returns Unit. An exception from loading, casting or inserting posts a different UI runnable and
 * is passed to ErrorReporter.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.ixvonix.lib.DispatchRunnable2;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.FileUtils2;
import com.ixvonix.lib.UiRunnable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.ConstellationsFragment$Companion$downloadFinishBanner$2", f = "ConstellationsFragment.kt", l = {}, m = "invokeSuspend")
public final class DownloadFinishBannerAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Activity activity;

  // Arity 2 matches the scope and continuation pair that invoke receives.
  public DownloadFinishBannerAction(Activity activity, Continuation<? super DownloadFinishBannerAction> $completion) {
    super(2, (Continuation)$completion);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((DownloadFinishBannerAction)(Object)create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    // Rethrows if the coroutine was resumed with a failure, before any work starts.
    ResultKt.throwOnFailure($result);
    try {
      // The activity is cast to AppCompatActivity. Any other Activity type throws
      // ClassCastException, which the catch below turns into the failure path.
      Drawable drawable = ResourcesCompat.getDrawable(((AppCompatActivity)this.activity).getResources(),
          com.norsalix.art.coloring.color.number.paint.princess.R.drawable.img_constellation_banner,
          ((AppCompatActivity)this.activity).getTheme());
      BitmapDrawable drawable2;
      // Only a BitmapDrawable yields a bitmap. A drawable of another type, or a null drawable,
      // leaves bitmap null, and null is still passed to insertImage.
      if (drawable instanceof BitmapDrawable) {
        drawable2 = (BitmapDrawable)drawable;
      } else {
        drawable2 = null;
      } 
      Bitmap bitmap = (drawable2 == null) ? null : drawable2.getBitmap();
      // The content resolver, the bitmap, a fixed title string and the app name are handed to
      // insertImage together.
      FileUtils2.insertImage(((AppCompatActivity)this.activity).getContentResolver(), bitmap, "12 Constellations Gacha",
          this.activity.getString(com.norsalix.art.coloring.color.number.paint.princess.R.string.app_name));
      Activity activity = this.activity;
      // The result is posted with runOnUiThread, so this body works whichever dispatcher runs it.
      activity.runOnUiThread(new DispatchRunnable2(activity, 16));
    } catch (Exception e) {
      Activity activity = this.activity;
      activity.runOnUiThread(new UiRunnable(activity, 1));
      // The failure notice is queued before the error is reported.
      ErrorReporter.report(e);
    } 
    return Unit.INSTANCE;
  }
  
  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> $completion) {
    // Each create makes a new instance that shares only the activity, so separate invocations
    // never share coroutine state.
    return (Continuation<Unit>)(Continuation)new DownloadFinishBannerAction(this.activity, (Continuation)$completion);
  }
}
