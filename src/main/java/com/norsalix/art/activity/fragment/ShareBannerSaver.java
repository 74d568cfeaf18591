/*
 * Coroutine body that writes the constellation banner drawable to "gacha_share.jpg" in the app
 * cache directory and passes that file to ShareUtils.shareFile. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. There are no suspension points, so each run
 * completes in that one call. Any exception while writing or sharing shows a share-failure toast
 * and is reported. The stream is closed in every case. The activity is cast to AppCompatActivity
 * at each use, so it must be one.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.ShareUtils;
import com.ixvonix.lib.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.ConstellationsFragment$Companion$shareFinishBanner$2", f = "ConstellationsFragment.kt", l = {}, m = "invokeSuspend")
public final class ShareBannerSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Activity activity;

    @Override
    @Nullable
    public final Object invoke(Object coroutineScope, Object completion) {
        // Each call gets its own instance and continuation and starts it with Unit as the resume
        // value.
        return ((ShareBannerSaver)(Object)create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        // Only the activity is carried over. The scope argument is not used.
        return (Continuation)(Continuation) new ShareBannerSaver(activity, continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        FileOutputStream fileOutputStream = null;
        try {
            // Rethrows the exception if the coroutine was resumed with a failure. It sits outside
            // the inner try, so that case shows no toast and goes to the outer catch.
            ResultKt.throwOnFailure(obj);
            try {
                // The fixed name means each share truncates and overwrites the previous file.
                File file = new File(((AppCompatActivity)activity).getCacheDir(), "gacha_share.jpg");
                fileOutputStream = new FileOutputStream(file);
                Resources resources = ((AppCompatActivity)activity).getResources();
                int imgConstellationBanner = com.norsalix.art.coloring.color.number.paint.princess.R.drawable.img_constellation_banner;
                Resources.Theme theme = ((AppCompatActivity)activity).getTheme();
                Drawable drawable = ResourcesCompat.getDrawable(resources, imgConstellationBanner, theme);
                Bitmap bitmap = null;
                BitmapDrawable bitmapDrawable;
                // Only a BitmapDrawable yields a bitmap. Any other drawable type leaves bitmap
                // null, so the file is flushed empty and still shared.
                if (drawable instanceof BitmapDrawable) {
                    bitmapDrawable = (BitmapDrawable) drawable;
                } else {
                    bitmapDrawable = null;
                }
                if (bitmapDrawable != null) {
                    bitmap = bitmapDrawable.getBitmap();
                }
                if (bitmap != null) {
                    // PNG is lossless, so Bitmap.compress ignores the quality value 90.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                }
                fileOutputStream.flush();
                ShareUtils.shareFile(activity, file);
            } catch (Exception e2) {
                // Any Exception is handled here, and the coroutine still returns Unit, so the
                // caller sees a normal completion.
                ToastHelper.Companion.makeText(activity, com.norsalix.art.coloring.color.number.paint.princess.R.string.toast_message_share_fail, 0).show();
                ErrorReporter.report(e2);
            } finally {
                if (fileOutputStream != null) {
                    // An IOException from close is not caught by the inner catch. It reaches the
                    // outer catch and is rethrown.
                    fileOutputStream.close();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // The original throwable is rethrown unwrapped, because invokeSuspend cannot declare
            // checked exceptions.
            throw rethrowUnchecked(error);
        }
    }

    public ShareBannerSaver(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable itself is thrown. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
