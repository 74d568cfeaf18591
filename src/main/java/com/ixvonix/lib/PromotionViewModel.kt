package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carries the taps on promotion offers to the screen that hosts them; each value is the place the
 * offer was tapped from ("theme", "unlock_all" ...), which the screen hands to the promotion page.
 */
class PromotionViewModel : ViewModel() {

    private val clickEvent = MutableLiveData<String>()

    /**
     * Exposed read-only, so only this class can post a tap and screens just observe.
     */
    fun getClickEvent(): LiveData<String> = clickEvent
}
