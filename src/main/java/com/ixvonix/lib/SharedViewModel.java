package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state.
 */
public final class SharedViewModel extends ViewModel {

}
