/*
 * A guide task that chooses at most one event guide dialog to show. prepareGuide clears the
 * previous choice and then applies a chain of gates. Next it finds, for each kind (card, puzzle
 * and badge), the latest-starting event whose guide has not yet been shown. Of these it keeps the
 * newest whose start time falls inside the configured window, storing it in eventType and
 * pendingEvent. showGuide must be called afterwards: it reads those two fields and hands the event
 * to its image check with the matching callback, which shows the dialog. It then resets the
 * fields.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventType;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.Comparator;

import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;

public final class EventGuideChecker implements GuideTask {
    public final PaintingTaskListActivity activity;
    public final PaintingTaskListActivity hostActivity;
    /**
     * Zero means nothing is chosen. Otherwise the field holds the getType() value of the kind
     * stored in pendingEvent.
     */
    public int eventType = 0;
    @Nullable
    public Object pendingEvent = null;

    /**
     * The first activity is used for every guide-manager call and as the dialog host. The second
     * is used only in the task-finish-guide check.
     */
    public EventGuideChecker(PaintingTaskListActivity currentactivity, PaintingTaskListActivity mainactivity) {
        this.activity = currentactivity;
        this.hostActivity = mainactivity;
    }

    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public void showGuide() {
        // The branch is picked by eventType. The instanceof test means a mismatched pendingEvent
        // is simply skipped.
        if (eventType == EventType.CARD.getType()) {
            CardEventInfo cardEventInfo = pendingEvent instanceof CardEventInfo ? (CardEventInfo) pendingEvent : null;
            if (cardEventInfo != null) {
                final PaintingTaskListActivity currentActivity = activity;
                String eventId = cardEventInfo.getId();
                // A null id returns before the reset at the end of the method, so eventType and
                // pendingEvent keep their values.
                if (eventId == null) return;
                // The dialog appears only if the callback later receives true from the image
                // check.
                cardEventInfo.checkGuideDialogImageLoaded(currentActivity, new CardGuideCallback(currentActivity, eventId));
            }
        } else if (eventType == EventType.PUZZLE.getType()) {
            PuzzleEventInfo puzzleEventInfo = pendingEvent instanceof PuzzleEventInfo ? (PuzzleEventInfo) pendingEvent : null;
            if (puzzleEventInfo != null) {
                final PaintingTaskListActivity currentActivity = activity;
                String eventId = puzzleEventInfo.getId();
                if (eventId == null) return;
                puzzleEventInfo.checkGuideDialogImageLoaded(currentActivity, new PuzzleGuideCallback(currentActivity, eventId));
            }
        } else if (eventType == EventType.BADGE.getType()) {
            BadgeEventInfo badgeEventInfo = pendingEvent instanceof BadgeEventInfo ? (BadgeEventInfo) pendingEvent : null;
            if (badgeEventInfo != null) {
                final PaintingTaskListActivity currentActivity = activity;
                String eventId = badgeEventInfo.getId();
                if (eventId == null) return;
                badgeEventInfo.checkGuideDialogImageLoaded(currentActivity, new BadgeGuideCallback(currentActivity, eventId));
            }
        }else {
            // When no known kind is set, for example after prepareGuide returned false, the method
            // lowers the registry's pending count instead of showing anything.
            ListenerRegistrar.registry.decrementPending();
        }
        // Clearing here means that calling showGuide again without a new prepareGuide falls into
        // the else branch above.
        eventType = 0;
        pendingEvent = null;
    }

    @Override
    public boolean prepareGuide(boolean force) {
        try {
            // The choice is cleared first, so every early false return leaves no stale candidate
            // behind.
            eventType = 0;
            pendingEvent = null;

            // A forced call always returns false.
            if (force) return false;
            if (RewardLoadingDialog.isShowing) return false;
            // The lazy value is read only to force its initialization before the guide manager is
            // queried; the result itself is discarded.
            activity.guideHelperLazy.getValue();
            if (!activity.getGuideManager().shouldShowGuide(activity.guideSource)) return false;
            if (activity.getGuideManager().canShowTaskFinishGuide(hostActivity)) return false;
            if (!FirebaseRemoteConfigManager.InstanceProvider.getInstance().isEventTabShowEnabled()) return false;
            // The cutoff is compared against getStartAt values, so those values are treated as
            // seconds.
            long now = System.currentTimeMillis() / 1000;
            GuideManager guideManager = activity.getGuideManager();
            int durationDays;
            try {
                durationDays = guideManager.getConfig().getInt("show_event_duration");
            } catch (Exception e) {
                ErrorReporter.report(e);
                // When the config read fails, the window falls back to 30 days.
                durationDays = 30;
            }
            // For example, 30 days gives 30 * 86,400 = 2,592,000 seconds.
            long durationSeconds = durationDays * 24 * 60 * 60;
            // For example, with now at 1,000,000,000 and a 30-day window, the cutoff is
            // 997,407,200. An event must start strictly after that time.
            long cutoff = now - durationSeconds;
            // Latest-starting event of each kind whose guide dialog has not been shown yet
            CardEventInfo cardCandidate = CollectionsKt.toList(CardEventInfo.Companion.getCardInfoMap().values()).stream()
                    .filter(event -> !event.getCardEventSaveInfo().getShownGuideDialog())
                    .max(Comparator.comparingLong(event -> event.getStartAt() != null ? event.getStartAt() : 0L))
                    .orElse(null);
            // Puzzle events must also come from the server. For all kinds, a null start time is
            // treated as 0.
            PuzzleEventInfo puzzleCandidate = CollectionsKt.toList(PuzzleEventInfo.Companion.getPuzzleInfoMap().values()).stream()
                    .filter(event -> event.isFromServer() && !event.getPuzzleEventSaveInfo().getShownGuideDialog())
                    .max(Comparator.comparingLong(event -> event.getStartAt() != null ? event.getStartAt() : 0L))
                    .orElse(null);
            BadgeEventInfo badgeCandidate = CollectionsKt.toList(BadgeEventInfo.Companion.getBadgeInfoMap().values()).stream()
                    .filter(event -> !event.getBadgeEventSaveInfo().getShownGuideDialog())
                    .max(Comparator.comparingLong(event -> event.getStartAt() != null ? event.getStartAt() : 0L))
                    .orElse(null);
            // maxTime begins at the cutoff, so each later kind must beat both the cutoff and the
            // earlier winner. Because the comparison is strict, ties go to card, then puzzle. For
            // example, with a cutoff of 50, card 100, puzzle 100 and badge 150, card is taken
            // first, puzzle does not beat 100, and badge wins.
            long maxTime = cutoff;
            if (cardCandidate != null && (cardCandidate.getStartAt() != null ? cardCandidate.getStartAt() : 0L) > cutoff) {
                pendingEvent = cardCandidate;
                eventType = EventType.CARD.getType();
                maxTime = cardCandidate.getStartAt() != null ? cardCandidate.getStartAt() : 0L;
            }

            if (puzzleCandidate != null && (puzzleCandidate.getStartAt() != null ? puzzleCandidate.getStartAt() : 0L) > maxTime) {
                pendingEvent = puzzleCandidate;
                eventType = EventType.PUZZLE.getType();
                maxTime = puzzleCandidate.getStartAt() != null ? puzzleCandidate.getStartAt() : 0L;
            }
            if (badgeCandidate != null && (badgeCandidate.getStartAt() != null ? badgeCandidate.getStartAt() : 0L) > maxTime) {
                pendingEvent = badgeCandidate;
                eventType = EventType.BADGE.getType();
                maxTime = badgeCandidate.getStartAt() != null ? badgeCandidate.getStartAt() : 0L;
            }

            // Returns true only when one of the three checks stored a candidate.
            return eventType != 0 && pendingEvent != null;

        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
            // Any exception during selection is reported and treated as having no guide to show.
            return false;
        }
    }
}
