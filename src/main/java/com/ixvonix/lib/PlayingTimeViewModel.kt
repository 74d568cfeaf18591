package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Minutes played today, shown by the home screen's playing-time clock. The value starts from the
 * seconds stored under prefPlayingTimeInSec and is created on first use.
 */
class PlayingTimeViewModel : ViewModel() {
    @JvmField
    val playingTimeLiveData: Lazy<MutableLiveData<Int>> = lazy {
        // Whole minutes, rounded down: 119 stored seconds give 1. The preference is read only on
        // first access.
        MutableLiveData((PreferenceUtils.getLong("prefPlayingTimeInSec") / 60).toInt())
    }
}
