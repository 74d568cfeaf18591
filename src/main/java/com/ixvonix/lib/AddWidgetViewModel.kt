package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * State of the add-widget screen: whether the one-time hint reward for adding a widget is still
 * offered (prefAddWidgetHintReward, true until it has been claimed).
 */
class AddWidgetViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Read once from preferences when the model is built; later changes to the preference do not
     * update it by themselves.
     */
    @JvmField
    val hintRewardVisible: MutableLiveData<Boolean>? =
        MutableLiveData(PreferenceUtils.getBoolean(application, "prefAddWidgetHintReward", true))
}
