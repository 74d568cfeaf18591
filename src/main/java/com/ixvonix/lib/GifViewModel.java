package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date (yyyy-MM-dd) as live data: the home screen resets the daily playing time when it
 * differs from the stored day (PlayingTimeDayReset).
 */
public final class GifViewModel extends ViewModel {
    /**
     * Formatted once when the view model is built; the value stays the same while the model lives.
     * Locale.US keeps the digits ASCII.
     */
    private final MutableLiveData<String> today =
            new MutableLiveData<>(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));

    public final LiveData<String> getLiveData() {
        return today;
    }
}
