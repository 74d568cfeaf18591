/*
 * Refreshes the tasks of a badge from stored execute states and then passes the badge to a
 * callback. updateBadgeResources hands the badge and callback to applyResources, which removes
 * states with duplicate ids from two sources, keeping the first of each. It writes status, time
 * and progress percentage onto non-jigsaw tasks, resets jigsaw fields on every task, and records
 * done or processing tasks in the badge's quest data. Finally it sets the owner's badgeLiveData
 * before calling the callback.
 */
package com.ixvonix.lib;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.Badge;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The badge and owner are fixed at construction, and each update works on that same badge.
 */
public final class BadgeResourceUpdater implements ResultHandler
{

	// Fields 

	public final Badge badge;
	/**
	 * Receives the updated badge and supplies its instance value for error messages.
	 */
	public final BadgeResourceOwner owner;

	// Initialization

	public BadgeResourceUpdater(Badge badge, BadgeResourceOwner owner) {
		this.badge = badge;
		this.owner = owner;
	}

	// ResultHandler

	@Override
	public final void updateBadgeResources(SingleTask.ResourceCallback callback) {
		this.applyResources(this.badge, callback);
	}

	private void applyResources(final Badge badge, final SingleTask.ResourceCallback callback) {
		final BadgeResourceOwner owner = this.owner;
		Intrinsics.checkNotNullParameter(badge, "$badge");
		Intrinsics.checkNotNullParameter(owner, "this$0");
		final PaintingTaskHelper instance = PaintingTaskHelper.instance;
		List<ExecuteState> allExecuteStates = PaintingTaskHelper.getAllExecuteStates();
		// Keep only the first state for each id
		final HashSet set = new HashSet();
		final ArrayList<ExecuteState> list2 = new ArrayList<ExecuteState>();
		for (final ExecuteState next : allExecuteStates) {
			// add returns false for an id already seen, so states [a1, b, a2] reduce to [a1, b].
			if (set.add((Object)next.executeStateId)) {
				list2.add(next);
			}
		}
		// This second source is consulted only for jigsaw tasks.
		Iterable<ExecuteState> storedStates = ExecuteStateStore.getAll();
		final HashSet set2 = new HashSet();
		final ArrayList<ExecuteState> list3 = new ArrayList<ExecuteState>();
		for (final ExecuteState next2 : storedStates) {
			if (set2.add((Object)next2.executeStateId)) {
				list3.add(next2);
			}
		}
		for (final PaintingTaskBrief paintingTaskBrief : badge.getResList()) {
			ExecuteStatus executeStatus = ExecuteStatus.None;
			long updatedTime = 0L;
			int percentage = 0;
			if (!paintingTaskBrief.isJigsaw()) {
				for (final ExecuteState executeState : list2) {
					if (Intrinsics.areEqual(executeState.executeStateId, paintingTaskBrief.getId())) {
						executeStatus = ExecuteStatus.valueOf(executeState.status);
						updatedTime = executeState.updatedTime;
						// A percentage is computed only for Processing states whose executed
						// regions are not empty.
						if (executeStatus == ExecuteStatus.Processing && executeState.executedRegions.length() > 0) {
							final List split = StringsKt.split(executeState.executedRegions, new String[] { "," });
							// A positive section count avoids division by zero, and more regions
							// than sections leaves the percentage at 0.
							if (executeState.sectionCount > 0 && split.size() <= executeState.sectionCount) {
								// Integer division truncates: 200 of 400 sections gives 50, while
								// 3 of 400 gives 0 and is then raised to 1.
								percentage = split.size() * 100 / executeState.sectionCount;
								if (percentage == 0) {
									// Started tasks show at least one percent
									percentage = 1;
								}
							}
						}
						break;
					}
				}
			}
			else {
				// Any stored state matching a jigsaw task throws, so jigsaw tasks reach the
				// setters with None, 0 and 0.
				for (final ExecuteState executeState : list3) {
					if (Intrinsics.areEqual(executeState.executeStateId, paintingTaskBrief.getId())) {
						throw new RuntimeException("Should not be here");
					}
				}
			}
			// The jigsaw fields are reset on every task, jigsaw or not.
			paintingTaskBrief.setJigsawPiecesResId(0);
			paintingTaskBrief.setJigsawIsRotate(false);
			paintingTaskBrief.setJigsawIsLandscape(false);
			paintingTaskBrief.setExecuteStatus(executeStatus);
			paintingTaskBrief.setLastUpdateTime(updatedTime);
			paintingTaskBrief.setPercentage(percentage);
			final PaintingTaskHelper instance2 = PaintingTaskHelper.instance;
			// The lookup is repeated for each task, always with the same badge id.
			final BadgeQuestTaskData badgeInfo = PaintingTaskHelper.getBadgeInfo(badge.getId());
			if (badgeInfo != null) {
				// Only Done and Processing are recorded; None and any other status change nothing.
				switch (executeStatus) {
					case Done:
						PaintingTaskHelper.markTaskDone(badgeInfo, paintingTaskBrief.getId());
						break;
					case Processing:
						PaintingTaskHelper.markTaskProcessing(badgeInfo, paintingTaskBrief.getId());
						break;
					default:
						break;
				}
			}
			else {
				// A missing badge record is reported rather than thrown, so the loop goes on to
				// the next task.
				final RuntimeException t = new RuntimeException(TextJoiner.join(StringBuilderHelper.start("BadgeResource "), owner.instance, ", cannot find badgeInfo in db"));
				ErrorReporter.report(t);
			}
		}
		// The owner's field is set before the callback runs, and the callback receives the same
		// badge object, changed in place.
		owner.badgeLiveData = badge;
		callback.onResult(badge);
	}
}
