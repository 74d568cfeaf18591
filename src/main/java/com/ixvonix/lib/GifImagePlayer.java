package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.GifInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The home screen's GIF entry: shows the GIF entries (GifRepository's list, sorted by priority) one
 * after another in imageView inside container, switching every FRAME_MILLIS. The observer that
 * hands in the list tells the listener of each entry in it; clickView opens the shown one.
 */
public final class GifImagePlayer {
    /** How long each entry stays on screen. */
    public static final long FRAME_MILLIS = 5000L;

    /** Told of every entry the player takes on (for impression logging). */
    public interface Listener {
        void onGifBound(String referenceKey, String parentKey);
    }

    public final View container;
    public final ImageView imageView;
    public final View clickView;
    public Timer timer = new Timer();
    public List<GifInfo> gifList = new ArrayList<>();
    public Listener listener;
    public int currentIndex;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GifImagePlayer(View container, ImageView imageView, View clickView) {
        this.container = container;
        this.imageView = imageView;
        this.clickView = clickView;
    }

    /** The entry on screen, or null when the list is empty. */
    public final GifInfo getCurrent() {
        return gifList.isEmpty() ? null : gifList.get(currentIndex % gifList.size());
    }

    /** Shows entry index (wrapping around the list); nothing for an empty list. */
    public final void showFrame(int index) {
        if (gifList.isEmpty()) {
            return;
        }
        currentIndex = index % gifList.size();
        GifInfo gifInfo = gifList.get(currentIndex);
        if (ContextUtils.isActivityAlive(imageView.getContext())) {
            Glide.with(imageView).load(gifInfo.getGifImg()).into(imageView);
        }
    }

    /** Starts switching to the next entry every FRAME_MILLIS; a running switch is replaced. */
    public final void startPlaying() {
        timer.cancel();
        timer.purge();
        timer = new Timer();
        if (gifList.size() < 2) {
            return;
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(() -> showFrame(currentIndex + 1));
            }
        }, FRAME_MILLIS, FRAME_MILLIS);
    }
}
