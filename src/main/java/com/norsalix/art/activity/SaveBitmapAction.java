/*
 * Writes a loaded poster bitmap to a fixed file in the activity's cache directory and hands that
 * file to ShareUtils for sharing. The open FileOutputStream is stored in the shared Ref.ObjectRef
 * instead of being closed here, so whoever created that reference is responsible for closing it.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Ref;
import com.ixvonix.lib.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveBitmapAction extends Lambda implements Function1 {
    public final Activity activity;
    public final Ref.ObjectRef<FileOutputStream> stream;

    public SaveBitmapAction(Activity activity, Ref.ObjectRef<FileOutputStream> stream) {
        super(1);
        this.activity = activity;
        this.stream = stream;
    }

    @Override
    public Object invoke(Object loadedBitmap) {
        try {
            Bitmap bitmap = (Bitmap) loadedBitmap;
            // Each share reuses the same file name, so a new poster overwrites the last one. The
            // activity must be an AppCompatActivity, or the cast throws ClassCastException.
            File shareFile = new File(((AppCompatActivity) activity).getCacheDir(), "badge_event_share.jpg");
            // Stored in the shared reference before anything is written, so its owner can still
            // close it if compress or share throws.
            stream.element = new FileOutputStream(shareFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream.element);
            FileOutputStream output = stream.element;
            if (output != null) {
                // Flushed but not closed, so the bytes reach the file before sharing while closing
                // stays with the reference's owner.
                output.flush();
            }

            ShareUtils.shareFile(activity, shareFile);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the file stream without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
