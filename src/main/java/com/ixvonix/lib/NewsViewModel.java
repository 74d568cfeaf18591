package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/**
 * The news tab's view model. The news entries themselves live in the process-wide
 * PaintingTaskManager.PaintingTaskStore.getNewsInfoSource(), so this holds no state of its own.
 */
public final class NewsViewModel extends ViewModel {
}
