package com.norsalix.art;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program in its host. Robolectric stands in for the device: it creates the Application
 * named in the manifest (its onCreate runs), then this class does what the system would do and no
 * more: it starts the manifest's launcher activity, runs the main looper, and starts each activity the
 * one in front asks for, until none is asked for. It prints the activity in front and the texts it
 * shows, and writes a PNG of the screen to the path in the system property {@code start.png}.
 *
 * <pre>mvn -q test -Dtest=StartApp -Dstart.png=/tmp/screen.png</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Virtual time the looper may run for one activity before it counts as settled. */
    private static final long MAX_WAIT_MS = 30_000L;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // This is null when the manifest names no launcher activity. The run then ends quietly
        // rather than failing.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("no launcher activity in the manifest");
            return;
        }
        Activity front = startActivity(launch);
        // Each activity the front one starts is started in turn (the splash hands over to the home
        // screen, an ad screen to the screen after it), at most a few hops.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = runUntilHandOver(app, front);
            // An intent with no component cannot be turned into a class here, so the chain stops
            // there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println(front.getClass().getName() + " started " + next.getComponent().getClassName());
            front = startActivity(next);
        }
        // This runs what the last activity posted, so its texts and its drawing are current.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("in front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
        for (String text : texts(front.getWindow().getDecorView())) {
            System.out.println("  text: " + text);
        }
        String png = System.getProperty("start.png");
        if (png != null && !png.isEmpty()) {
            writePng(front.getWindow().getDecorView().getRootView(), png);
            System.out.println("screen written to " + png);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity startActivity(Intent intent) throws ClassNotFoundException {
        // The component's class name must load on the test classpath. An unknown name throws and
        // fails the test.
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("starting " + cls.getName());
        // setup() takes the activity through create, start and resume and makes its window
        // visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper in steps of virtual time until the activity starts another one; each step
     * also gives background work (requests to the content server) a little real time.
     */
    private static Intent runUntilHandOver(Application app, Activity activity) throws InterruptedException {
        // 30 000 ms in steps of 100 ms gives at most 301 rounds. With 10 ms of real sleep each,
        // that is about 3 s of wall time before giving up.
        for (long waited = 0; waited <= MAX_WAIT_MS; waited += 100) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Virtual time does not move worker threads. This real pause lets a request to the
            // content server finish and post its result.
            Thread.sleep(10);
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so its children are skipped
        // too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void writePng(View root, String path) throws Exception {
        // Before layout the root measures 0. The fallback of 720 by 1280 is the 360dp by 640dp
        // screen at xhdpi's factor of 2.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
