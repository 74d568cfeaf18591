/*
 * Click callback for the close button of DailyImageResultDialog, which logs a "Close" button event
 * and then dismisses the dialog.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.BundleFactory;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseClickHandler extends Lambda implements Function1 {

	@Nullable
	public final PaintingTaskBrief brief;

	@NotNull
	public final DailyImageResultDialog dialog;

	public CloseClickHandler(PaintingTaskBrief brief, DailyImageResultDialog dialog) {
		super(1);

		this.brief = brief;
		this.dialog = dialog;
	}

	@Override
	public final Object invoke(Object it) {
		Object eventKey;
		// A non-null brief is the case in which the dialog logs its unfinished-dialog events, so
		// the same key is used here, and a null brief selects the finished-dialog key.
		if (brief != null) {
			eventKey = "Daily_Calendar_UnfinishDialog_onClick";
		} else {
			eventKey = "Daily_Calendar_FinishedDialog_onClick";
		}

		EventLogger.logEvent(BundleFactory.bundleOf("button", "Close"), (String) eventKey);
		// Dismissal still goes through after the host's state is saved.
		dialog.dismissAllowingStateLoss();
		return Unit.INSTANCE;
	}

}
