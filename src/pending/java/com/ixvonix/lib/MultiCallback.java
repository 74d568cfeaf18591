/*
 * Callback whose payload and mode are read differently by each interface method. In subscribe,
 * mode 0 reads the payload as an id, stores a push gift stamped with the current time in one
 * transaction and reports the new row id; any other mode reads it as a paged list of daily items,
 * gives each task its stored execute status and update time, and reports the list, or an error
 * when it is null or empty. invoke passes a timeline holder's timeline to a listener, and
 * onTracksSelected passes a player to a static dialog helper, each with mode as an extra argument.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.PushGift;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MultiCallback implements EventListeners.EventListener2, TrackSelectionDialogBuilder.DialogCallback, ListCallback {

    public final Object payload;
    public final int mode;

    public MultiCallback(Object payload, int mode) {
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public void subscribe(ResultSource.ResourceCallback callback) {
        switch (mode) {
            case 0:
                String id = (String)payload;
                Intrinsics.checkNotNullParameter(id, "$id");
                // The current time in milliseconds becomes the gift's timestamp.
                PushGift pushGift = new PushGift(id, System.currentTimeMillis());
                PushGiftDao pushGiftDao = (PushGiftDao) PaintingDaoProvider.Companion.getInstance().pushGiftDao();
                // Room does not allow a blocking transaction inside a suspending one, so this
                // check runs before beginTransaction.
                pushGiftDao.database.assertNotSuspendingTransaction();
                pushGiftDao.database.beginTransaction();
                long id2;
                try {
                    // Success is marked only after the insert returns, so if it throws,
                    // endTransaction in finally rolls back and the exception escapes without
                    // calling the callback.
                    id2 = pushGiftDao.insertionAdapter.insertAndReturnId(pushGift);
                    pushGiftDao.database.setTransactionSuccessful();
                } finally {
                    pushGiftDao.database.endTransaction();
                }
                callback.onResult(id2);
                break;
            default:
                PagedList list = (PagedList)payload;
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                PaintingTaskHelper helper = PaintingTaskHelper.instance;
                // All stored states are loaded once and then scanned again for each task, so cost
                // grows with tasks times states.
                List allExecuteStates = PaintingTaskHelper.getAllExecuteStates();
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        DailyItem dailyItem = (DailyItem)iterator.next();
                        Iterator taskIterator = dailyItem.getTaskList().iterator();
                        while (taskIterator.hasNext()) {
                            PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief)taskIterator.next();
                            // Defaults for a task with no stored state: status None and time 0.
                            ExecuteStatus executeStatus = ExecuteStatus.None;
                            long n = 0L;
                            Iterator stateIterator = allExecuteStates.iterator();

                            // take the stored state of the matching task, if any
                            while (stateIterator.hasNext()) {
                                ExecuteState executeState = (ExecuteState)stateIterator.next();
                                if (Intrinsics.areEqual((Object)paintingTaskBrief.getId(), (Object)executeState.taskId)) {
                                    // The first matching row wins; a status string that names no
                                    // constant makes valueOf throw IllegalArgumentException.
                                    executeStatus = ExecuteStatus.valueOf(executeState.status);
                                    n = executeState.updateTime;
                                    break;
                                }
                            }

                            paintingTaskBrief.setExecuteStatus(executeStatus);
                            paintingTaskBrief.setLastUpdateTime(n);
                        }
                    }
                }

                // A null list skips the loop above and, like an empty one, is reported as an
                // error.
                if (list != null && !list.isEmpty()) {
                    callback.onResult((Object)list);
                } else {
                    Emitters.emitError("list is empty", callback);
                }
        }

    }

    @Override
    public void invoke(Object o) {
        TimelineHolder holder = (TimelineHolder) payload;
        int mode = this.mode;
        ((PlayerEvents.TimelineListener)o).onTimelineChanged(holder.timeline, mode);
    }

    @Override
    public void onTracksSelected(boolean disabled, Map map) {
        Player player = (Player) payload;
        int b = mode;
        TrackSelectionDialogBuilder.b(player, b, disabled, map);
    }
}
