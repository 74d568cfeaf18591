package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/** View model of the daily achievement list in the calendar dialog (scoped to the dialog). */
public final class AchieveViewModel extends ViewModel {
}
