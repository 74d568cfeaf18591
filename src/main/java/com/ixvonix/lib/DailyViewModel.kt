package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * Daily content the splash shows: the tip of the day from remote config ("daily_tips", empty
 * when none).
 */
class DailyViewModel(application: Application) : AndroidViewModel(application) {
    private val dailyTips = MutableLiveData<String>()

    fun loadDailyTips(): LiveData<String> {
        // Read on each call. postValue allows any calling thread, but observers get the value
        // later on the main thread, not on return.
        val tips = FirebaseRemoteConfigManager.getInstanceWithContext(getApplication<Application>()).getStringValue("daily_tips", "")
        dailyTips.postValue(tips)
        return dailyTips
    }
}
