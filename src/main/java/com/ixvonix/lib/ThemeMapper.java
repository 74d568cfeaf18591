/*
 * Runs one of several background jobs picked by type. Each job casts target to the input it needs
 * and ends by passing a result or an error to the SingleEmitter given to subscribe. Type 0 checks
 * the Done execute states against a task id. Type 1 filters, sorts and dates an event list and
 * records its keys. Type 2 builds a painting-task list for a TaskListProvider's list type, and
 * type 3 annotates a PagedList in place. Types 2, 3 and 4 share one merge step that sets each
 * brief's status, last update time and percentage from its execute state, found by id; type 4
 * first fetches recommended tasks and then inserts placeholder entries.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.paging.PagedList;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.Event;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemList;
import com.norsalix.art.model.EventState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.Owner;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.model.RecTaskBriefList;
import com.norsalix.art.model.ThemeInfo;
import com.norsalix.art.model.TransferInfo;
import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;


import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ThemeMapper implements SingleOnSubscribe<Object> {

    /**
     * Selects the branch in subscribe: 0 to 4 have their own branches, and any other value falls
     * to the default branch, which emits target unchanged.
     */
    public final int type;
    /**
     * The branch's input, cast when subscribe runs: a String task id for 0, an EventItemList for
     * 1, a TaskListProvider for 2, a PagedList for 3, a RecommendTaskViewModel for 4 and a
     * ThemeInfo otherwise. A value of the wrong class fails with ClassCastException inside
     * subscribe.
     */
    public final Object target;

    /**
     * type picks the branch in subscribe.
     */
    public ThemeMapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void subscribe(SingleEmitter<Object> resourceCallback) throws IOException {
        // Every branch ends in at most one call on resourceCallback, either directly or through
        // StringBuilders.reportError, before break. Types 2 and 4 make blocking execute() calls,
        // so subscribe must run off the main thread for those types.
        switch (this.type) {
            case 0: {
                String taskId = (String) this.target;
                boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
                // Intrinsics.checkNotNull throws with the given label if the cast value is null,
                // so a null target fails here rather than later in the comparison.
                Intrinsics.checkNotNull(taskId, "$taskId");
                // Only states whose status is Done are fetched, so the check below looks at
                // finished tasks alone.
                List executeStatesByStatus = TaskRunner.instance.getExecuteStatesByStatus(ExecuteStatus.Done);
                boolean noOtherTaskDone = true;
                // The flag stays true when the Done list is empty, or when it holds exactly one
                // state whose id equals taskId. For example, a single Done state for taskId gives
                // true, but that same state plus one more gives false, because the size is then 2.
                if (!executeStatesByStatus.isEmpty() && (executeStatesByStatus.size() != 1 || !Intrinsics.areEqual(((ExecuteState) executeStatesByStatus.get(0)).executeStateId, taskId))) {
                    noOtherTaskDone = false;
                }
                // Emits a Boolean. This branch never reports an error.
                resourceCallback.onSuccess(Boolean.valueOf(noOtherTaskDone));
                break;
            }
            case 1: {
                EventItemList eventItemList = (EventItemList) this.target;
                int initialState = EventListLoader.INITIAL_STATE;
                // The list object is changed in place and is itself the success value, so callers
                // see the filtered and sorted sublists.
                Intrinsics.checkNotNull(eventItemList, "$list");
                // The empty check looks at the full event list, not at the card or theme sublists.
                // A non-empty list can still leave both sublists empty after filtering, and that
                // case is still emitted as a success.
                if (eventItemList.getAllEventList().isEmpty()) {
                    StringBuilders.reportError("list is empty", resourceCallback);
                    break;
                } else {
                    // Card items are kept only when their state is not NOT_START and their id
                    // matches the key of no entry in the deprecated event list. The inner loop
                    // stops at the first matching key.
                    ArrayList<EventItem> cardItems = new ArrayList<>();
                    for (EventItem item : eventItemList.getCardEventItemList()) {
                        boolean keep = false;
                        if (item.getEventState() != EventState.NOT_START) {
                            boolean deprecated = false;
                            for (Event event : Event.Companion.getDeprecatedEventList()) {
                                if (Intrinsics.areEqual(event.getKey(), item.getId())) {
                                    deprecated = true;
                                    break;
                                }
                            }
                            keep = !deprecated;
                        }
                        if (keep) {
                            cardItems.add(item);
                        }
                    }
                    // The filtered card list is sorted with EventStartComparator and written back
                    // before the date loop below runs. Dropped items therefore never update any
                    // event dates.
                    eventItemList.setCardEventItemList(CollectionsKt.sortedWith(cardItems, new EventStartComparator<>()));
                    ArrayList<EventItem> themeItems = new ArrayList<>();
                    // Theme items go through the same filter as the card items: not NOT_START, and
                    // not deprecated by key.
                    for (EventItem item2 : eventItemList.getThemeEventItemList()) {
                        boolean keep = false;
                        if (item2.getEventState() != EventState.NOT_START) {
                            boolean deprecated = false;
                            for (Event event : Event.Companion.getDeprecatedEventList()) {
                                if (Intrinsics.areEqual(event.getKey(), item2.getId())) {
                                    deprecated = true;
                                    break;
                                }
                            }
                            keep = !deprecated;
                        }
                        if (keep) {
                            themeItems.add(item2);
                        }
                    }
                    // The theme list is sorted with a different comparator, StartAtComparator2,
                    // from the one used for the card list.
                    eventItemList.setThemeEventItemList(CollectionsKt.sortedWith(themeItems, new StartAtComparator2<>()));
                    // For each kept card item, the id is matched against three event keys. The
                    // princess key updates PrincessEventInfo, the swim key stores start and end in
                    // preferences, and the CONSTELLATIONS_2023 key updates ConstellationInfo.
                    // Other ids are ignored.
                    for (EventItem cardItem : eventItemList.getCardEventItemList()) {
                        if (!Intrinsics.areEqual(cardItem.getId(), Event.Companion.getPRINCESS_EVENT().getKey())) {
                            if (!Intrinsics.areEqual(cardItem.getId(), Event.Companion.getSWIM_EVENT().getKey())) {
                                if (Intrinsics.areEqual(cardItem.getId(), Event.Companion.getCONSTELLATIONS_2023().getKey())) {
                                    ConstellationInfo.Companion.getConstellationInfo().updateDate(cardItem.getStartAt(), cardItem.getEndAt());
                                }
                            } else {
                                Long startAt = cardItem.getStartAt();
                                // A null start or end time is stored as 0L, so the preference key
                                // is always written once a swim item is present.
                                PreferenceUtils.putLong("prefSwimEventStartAt", startAt != null ? startAt.longValue() : 0L);
                                Long endAt = cardItem.getEndAt();
                                PreferenceUtils.putLong("prefSwimEventEndAt", endAt != null ? endAt.longValue() : 0L);
                            }
                        } else {
                            PrincessEventInfo.Companion.getPrincessEventInfo().updateDate(cardItem.getStartAt(), cardItem.getEndAt());
                        }
                    }
                    // Only the theme list is searched for the furious racing key. A card item with
                    // that id would not update FuriousRacingEventInfo.
                    for (EventItem themeItem : eventItemList.getThemeEventItemList()) {
                        if (Intrinsics.areEqual(themeItem.getId(), Event.Companion.getFURIOUS_RACING_EVENT().getKey())) {
                            FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().updateDate(themeItem.getStartAt(), themeItem.getEndAt());
                        }
                    }
                    // This set is fetched from Event.Companion and changed in place, so the added
                    // keys stay visible to other readers of getEventKeyFromOnline after this call.
                    Set eventKeyFromOnline = Event.Companion.getEventKeyFromOnline();
                    Iterable<EventItem> allEventList = eventItemList.getAllEventList();
                    // collectionSizeOrDefault uses the real size when the iterable is a Collection
                    // and 10 otherwise. The value only sizes the ArrayList's first capacity.
                    ArrayList<Event> onlineEvents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allEventList, 10));
                    for (EventItem item : allEventList) {
                        // Keys are taken from the unfiltered full list, so NOT_START and
                        // deprecated items are recorded here too.
                        onlineEvents.add(new Event(item.getId()));
                    }
                    eventKeyFromOnline.addAll(onlineEvents);
                    resourceCallback.onSuccess(eventItemList);
                    break;
                }
            }
            case 2: {
                TaskListProvider this$0 = (TaskListProvider) this.target;
                // this$0 supplies listType, which picks one of three ways to build the list: 3,
                // then 2, then every other value.
                Intrinsics.checkNotNull(this$0, "this$0");
                List<ExecuteState> allExecuteStates = TaskRunner.instance.getAllExecuteStates();
                // Keep the first state for each task id
                HashSet<String> seenIds = new HashSet<>();
                ArrayList<ExecuteState> executeStates = new ArrayList<>();
                for (ExecuteState state : allExecuteStates) {
                    // HashSet.add returns false for an id already seen. The later lookups break on
                    // the first match, so the first state in getAllExecuteStates order is the one
                    // that decides each brief's status.
                    if (seenIds.add(state.executeStateId)) {
                        executeStates.add(state);
                    }
                }
                // Unlike types 3 and 4, this branch uses the client states without removing
                // duplicates. They are only checked below for an id match on jigsaw briefs.
                List<ExecuteState> clientExecuteStates = ClientFactory.getClientExecuteStates();
                // Shared by all three listType paths. Each path fills it with its own selection
                // and sets it as the display list.
                ArrayList<PaintingTaskBrief> displayList = new ArrayList<>();
                int listType = this$0.listType;
                PaintingTaskBriefList paintingTaskBriefList;
                // List type 3 reads locally stored resources, rebuilds them as briefs marked ugc,
                // and copies likes from the remote list fetched below.
                if (listType == 3) {
                    ResourceStateDaoImpl resourceStateDao = (ResourceStateDaoImpl) PaintingDaoProvider.Companion.getDao().getResourceStateDao();
                    // The query has no bound arguments, hence the count of 0. Rows come newest
                    // first by created_at, and that order carries into the full and display lists.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resource_status ORDER BY created_at DESC", 0);
                    // Room's check that this blocking read is not made inside a suspending
                    // transaction. It must come before beginTransaction.
                    resourceStateDao.database.assertNotSuspendingTransaction();
                    resourceStateDao.database.beginTransaction();
                    ArrayList<ResourceState> resourceStates;
                    try {
                        // The whole cursor read runs inside the transaction, so all rows come from
                        // one consistent view of the table.
                        Cursor cursor = DBUtil.query(resourceStateDao.database, query, false);
                        try {
                            // Each lookup throws if the column is missing from the result, so a
                            // schema without any of these columns fails here before any row is
                            // read.
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                            int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
                            int previewCleanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewClean");
                            int previewSquareIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewSquare");
                            int previewFinishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewFinish");
                            int finishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finish");
                            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                            int parentThemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_theme_id");
                            int isCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
                            int collectTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collect_time");
                            int subScriptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_script");
                            int subNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_new");
                            int taskTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_type");
                            int previewAnimationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview_animation");
                            int showGrayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_gray");
                            int unitPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_price");
                            int musicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "music");
                            int removeWatermarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remove_watermark");
                            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                            int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                            int ownerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
                            int ugcReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ugc_reported");
                            int ugcLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ugc_liked");
                            int ugcOwnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ugc_own");
                            int blindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blind");
                            int animUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anim_url");
                            int designerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "designer_name");
                            int blockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block");
                            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                            // The capacity is set from the row count. It only avoids growing the
                            // list and does not bound it.
                            resourceStates = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                // Text and Long columns check isNull first, so SQL NULL becomes a
                                // Java null in ResourceState.
                                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                                String preview = cursor.isNull(previewIndex) ? null : cursor.getString(previewIndex);
                                String previewClean = cursor.isNull(previewCleanIndex) ? null : cursor.getString(previewCleanIndex);
                                String previewSquare = cursor.isNull(previewSquareIndex) ? null : cursor.getString(previewSquareIndex);
                                String previewFinish = cursor.isNull(previewFinishIndex) ? null : cursor.getString(previewFinishIndex);
                                String finish = cursor.isNull(finishIndex) ? null : cursor.getString(finishIndex);
                                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                                String parentThemeId = cursor.isNull(parentThemeIdIndex) ? null : cursor.getString(parentThemeIdIndex);
                                Long isCollect = cursor.isNull(isCollectIndex) ? null : Long.valueOf(cursor.getLong(isCollectIndex));
                                Long collectTime = cursor.isNull(collectTimeIndex) ? null : Long.valueOf(cursor.getLong(collectTimeIndex));
                                // Int and long columns are read directly, without an isNull check.
                                int subScript = cursor.getInt(subScriptIndex);
                                int subNew = cursor.getInt(subNewIndex);
                                int taskType = cursor.getInt(taskTypeIndex);
                                String previewAnimation = cursor.isNull(previewAnimationIndex) ? null : cursor.getString(previewAnimationIndex);
                                int showGray = cursor.getInt(showGrayIndex);
                                int unitPrice = cursor.getInt(unitPriceIndex);
                                String music = cursor.isNull(musicIndex) ? null : cursor.getString(musicIndex);
                                // Boolean columns are stored as integers, and any value other than
                                // 0 reads as true.
                                boolean removeWatermark = cursor.getInt(removeWatermarkIndex) != 0;
                                long createdAt = cursor.getLong(createdAtIndex);
                                int likes = cursor.getInt(likesIndex);
                                String ownerValue = cursor.isNull(ownerIndex) ? null : cursor.getString(ownerIndex);
                                // The owner column holds text that CommonUtils.parseOwner turns
                                // into an Owner. A null column value is passed to it as null.
                                Owner owner = CommonUtils.parseOwner(ownerValue);
                                boolean ugcReported = cursor.getInt(ugcReportedIndex) != 0;
                                boolean ugcLiked = cursor.getInt(ugcLikedIndex) != 0;
                                boolean ugcOwn = cursor.getInt(ugcOwnIndex) != 0;
                                int blind = cursor.getInt(blindIndex);
                                String animUrl = cursor.isNull(animUrlIndex) ? null : cursor.getString(animUrlIndex);
                                String designerName = cursor.isNull(designerNameIndex) ? null : cursor.getString(designerNameIndex);
                                int block = cursor.getInt(blockIndex);
                                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                                resourceStates.add(new ResourceState(id, title, preview, previewClean, previewSquare, previewFinish, finish, url, status, parentThemeId, isCollect, collectTime, subScript, subNew, taskType,
                                        previewAnimation, showGray, unitPrice, music, removeWatermark, createdAt, likes, owner, ugcReported, ugcLiked, ugcOwn, blind, animUrl, designerName, block, date));
                            }
                            // Reached only after every row has been read. If mapping throws,
                            // endTransaction runs without this mark and the transaction is not
                            // committed.
                            resourceStateDao.database.setTransactionSuccessful();
                        } finally {
                            // The cursor is closed and the query released even when reading fails,
                            // and both happen before the outer endTransaction.
                            cursor.close();
                            query.release();
                        }
                    } finally {
                        resourceStateDao.database.endTransaction();
                    }
                    ArrayList<PaintingTaskBrief> arrayList = new ArrayList<>();
                    for (ResourceState resourceState : resourceStates) {
                        // The constructor fills only the id, title, preview, previewClean and url
                        // fields; the other fields are copied through the setters below.
                        PaintingTaskBrief brief = KotlinDefaults.construct(PaintingTaskBrief.class, resourceState.resourceId, resourceState.title, null, null, resourceState.preview,
                                resourceState.previewClean, null, null, null, resourceState.url, 0, null, 0, 0, 0, 0, null, 0, null, null, 0,
                                0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, 0L, -564, 2097151, null);
                        brief.setPreviewSquare(resourceState.previewSquare);
                        brief.setPreviewFinish(resourceState.previewFinish);
                        brief.setFinish(resourceState.finish);
                        Long isCollect = resourceState.ifCollect;
                        // The stored Long is narrowed to int for setCollect. A null value becomes
                        // 0.
                        brief.setCollect(isCollect != null ? (int) isCollect.longValue() : 0);
                        Long collectTime = resourceState.collectTime;
                        brief.setCollectTime(collectTime != null ? collectTime.longValue() : 0L);
                        brief.setSub_script(resourceState.subScript);
                        brief.setPreviewAnimation(resourceState.previewAnimation);
                        brief.setShowGray(resourceState.showGray);
                        brief.setTaskType(resourceState.taskType);
                        brief.setDiamondPrice(resourceState.unitPrice);
                        brief.setMusic(resourceState.music);
                        brief.setCreatedAt(resourceState.createdAt);
                        brief.setLikes(resourceState.likes);
                        brief.setOwner(resourceState.owner);
                        brief.setUgcReported(resourceState.ugcReported);
                        brief.setUgcLiked(resourceState.ugcLiked);
                        brief.setUgcOwn(resourceState.ugcOwn);
                        brief.setBlind(resourceState.blind);
                        brief.setAnimUrl(resourceState.animUrl);
                        // ResourceState's isNew field feeds subNew on the brief.
                        brief.setSubNew(resourceState.isNew);
                        brief.setDesignerName(resourceState.designerName);
                        arrayList.add(brief);
                    }
                    // The locally built briefs become the full list. The display list is set
                    // later, after progress and likes are merged in.
                    paintingTaskBriefList = KotlinDefaults.construct(PaintingTaskBriefList.class, arrayList, 0, null, null, null, 0, 62, null);
                    // This is a blocking network call and must not run on the main thread. An
                    // IOException from execute leaves subscribe without calling the callback.
                    Response<ResultData<PaintingTaskBriefList>> result = RequestManager.INSTANCE.getCommonApi().getMyUgcList(1, Integer.MAX_VALUE).execute();
                    // Stays empty when the response fails, has no body, or has a null data or full
                    // list. Every brief then gets 0 likes below.
                    ArrayList<PaintingTaskBrief> arrayList2 = new ArrayList<>();
                    if (result.isSuccessful()) {
                        ResultData body = result.body();
                        if (body != null) {
                            PaintingTaskBriefList ugcList = (PaintingTaskBriefList) body.data;
                            if (ugcList != null) {
                                List<PaintingTaskBrief> fullList = ugcList.getFullList();
                                if (fullList != null) {
                                    arrayList2.addAll(fullList);
                                }
                            }
                        }
                    }
                    long lastUpdate = 0L;
                    // Runs over the local list only. Remote entries matter only where their id
                    // matches a local brief.
                    for (PaintingTaskBrief item3 : paintingTaskBriefList.getFullList()) {
                        ExecuteStatus executeStatus = ExecuteStatus.None;
                        int percentage = 0;
                        lastUpdate = 0L;
                        // For non-jigsaw briefs, the first deduplicated state with the same id
                        // sets the status, the last update time and the percentage.
                        if (!item3.isJigsaw()) {
                            for (ExecuteState state : executeStates) {
                                if (Intrinsics.areEqual(state.executeStateId, item3.getId())) {
                                    executeStatus = ExecuteStatus.valueOf(state.status);
                                    lastUpdate = state.updatedTime;
                                    List<String> executedList = StringsKt.split(state.executedRegions, new String[]{","}, false, 0);
                                    // The percentage is the share of executed regions out of
                                    // sectionCount. For example, "3,7,9" against 12 sections gives
                                    // 300 / 12 = 25. It is computed only when sectionCount is
                                    // positive and the entry count does not exceed it, so the
                                    // result stays between 0 and 100.
                                    if (state.sectionCount > 0 && executedList.size() <= state.sectionCount) {
                                        int percentage2 = (executedList.size() * 100) / state.sectionCount;
                                        // Integer division can round a small share down to 0; for
                                        // example, 1 region out of 400 gives 0. That is raised to
                                        // 1, so a brief with a state here never shows 0 percent.
                                        percentage = percentage2 == 0 ? 1 : percentage2;
                                    }
                                    break;
                                }
                            }
                        } else {
                            // A jigsaw brief whose id appears among the client execute states
                            // stops the whole branch with a RuntimeException. A jigsaw brief with
                            // no client state keeps status None and 0 percent.
                            for (ExecuteState clientState : clientExecuteStates) {
                                if (Intrinsics.areEqual(clientState.executeStateId, item3.getId())) {
                                    throw new RuntimeException("Should not be here");
                                }
                            }
                        }
                        // The three jigsaw fields are reset for every brief, jigsaw or not, before
                        // the merged values are set.
                        item3.setJigsawPiecesResId(0);
                        item3.setJigsawIsRotate(false);
                        item3.setJigsawIsLandscape(false);
                        item3.setUgc(true);
                        item3.setExecuteStatus(executeStatus);
                        item3.setLastUpdateTime(lastUpdate);
                        item3.setPercentage(percentage);
                        PaintingTaskBrief paintingTaskBrief = null;
                        // Linear search of the remote list by id, which stops at the first match.
                        for (PaintingTaskBrief remoteBrief : arrayList2) {
                            if (Intrinsics.areEqual(remoteBrief.getId(), item3.getId())) {
                                paintingTaskBrief = remoteBrief;
                                break;
                            }
                        }
                        item3.setLikes(paintingTaskBrief != null ? paintingTaskBrief.getLikes() : 0);
                        // Only briefs that are the user's own and not reported are shown. Every
                        // brief stays in the full list.
                        if (item3.getUgcOwn() && !item3.getUgcReported()) {
                            displayList.add(item3);
                        }
                    }
                    paintingTaskBriefList.setDisplayList(displayList);
                    resourceCallback.onSuccess(paintingTaskBriefList);
                    break;
                }
                if (listType == 2) {
                    // List type 2 starts from every brief TaskRunner knows and computes progress
                    // the same way as list type 3.
                    paintingTaskBriefList = KotlinDefaults.construct(PaintingTaskBriefList.class, TaskRunner.instance.getAllPaintingTaskBriefs(), 0, null, null, null, 0, 62, null);
                    long lastUpdate = 0L;
                    for (PaintingTaskBrief item4 : paintingTaskBriefList.getFullList()) {
                        ExecuteStatus executeStatus = ExecuteStatus.None;
                        int percentage = 0;
                        lastUpdate = 0L;
                        if (!item4.isJigsaw()) {
                            for (ExecuteState state : executeStates) {
                                if (Intrinsics.areEqual(state.executeStateId, item4.getId())) {
                                    executeStatus = ExecuteStatus.valueOf(state.status);
                                    lastUpdate = state.updatedTime;
                                    List<String> executedList = StringsKt.split(state.executedRegions, new String[]{","}, false, 0);
                                    if (state.sectionCount > 0 && executedList.size() <= state.sectionCount) {
                                        int percentage2 = (executedList.size() * 100) / state.sectionCount;
                                        percentage = percentage2 == 0 ? 1 : percentage2;
                                    }
                                    break;
                                }
                            }
                        } else {
                            for (ExecuteState clientState : clientExecuteStates) {
                                if (Intrinsics.areEqual(clientState.executeStateId, item4.getId())) {
                                    throw new RuntimeException("Should not be here");
                                }
                            }
                        }
                        item4.setJigsawPiecesResId(0);
                        item4.setJigsawIsRotate(false);
                        item4.setJigsawIsLandscape(false);
                        item4.setExecuteStatus(executeStatus);
                        item4.setLastUpdateTime(lastUpdate);
                        item4.setPercentage(percentage);
                        // The display list keeps briefs that are marked collected (isCollect() ==
                        // 1) and not Done, so a collected brief with no state, shown as None, is
                        // included.
                        if (executeStatus != ExecuteStatus.Done && item4.isCollect() == 1) {
                            displayList.add(item4);
                        }
                    }
                    paintingTaskBriefList.setDisplayList(displayList);
                } else {
                    // In the restricted flavor, the list is built without any briefs, so the loop
                    // below has nothing to annotate and the display list stays empty.
                    if (FlavorConfig.isRestrictedFlavor()) {
                        paintingTaskBriefList = KotlinDefaults.construct(PaintingTaskBriefList.class, null, 0, null, null, null, 0, 63, null);
                    } else {
                        List<PaintingTaskBrief> allPaintingTaskBriefs = TaskRunner.instance.getAllPaintingTaskBriefs();
                        ArrayList<String> arrayList3 = new ArrayList<>();
                        for (ExecuteState state : (List<ExecuteState>) PaintingDaoProvider.Companion.getDao().getExecuteStateDao().getAll()) {
                            arrayList3.add(state.executeStateId);
                        }
                        // Keeps only briefs whose id has a row in the execute state DAO, so briefs
                        // never started are dropped before the merge.
                        CollectionsKt.removeAll(allPaintingTaskBriefs, brief -> !arrayList3.contains(brief.getId()));
                        paintingTaskBriefList = KotlinDefaults.construct(PaintingTaskBriefList.class, allPaintingTaskBriefs, 0, null, null, null, 0, 62, null);
                    }
                    for (PaintingTaskBrief item5 : paintingTaskBriefList.getFullList()) {
                        ExecuteStatus executeStatus3 = ExecuteStatus.None;
                        long lastUpdate2 = 0L;
                        int percentage3 = 0;
                        if (!item5.isJigsaw()) {
                            for (ExecuteState state2 : executeStates) {
                                if (Intrinsics.areEqual(state2.executeStateId, item5.getId())) {
                                    executeStatus3 = ExecuteStatus.valueOf(state2.status);
                                    lastUpdate2 = state2.updatedTime;
                                    // Progress is computed only for list type 0 and only for
                                    // Processing states with regions recorded. List type 1, and
                                    // states in any other status, keep 0 percent.
                                    if (this$0.listType == 0 && executeStatus3 == ExecuteStatus.Processing && state2.executedRegions.length() > 0) {
                                        List<String> executedList2 = StringsKt.split(state2.executedRegions, new String[]{","}, false, 0);
                                        if (state2.sectionCount > 0 && executedList2.size() <= state2.sectionCount) {
                                            int percentage4 = (executedList2.size() * 100) / state2.sectionCount;
                                            if (percentage4 == 0) {
                                                percentage4 = 1;
                                            }
                                            percentage3 = percentage4;
                                        }
                                    }
                                    break;
                                }
                            }
                        } else if (!FlavorConfig.usesFilteredJigsawCheck() || this$0.listType != 1) {
                            ExecuteState clientState = null;
                            for (ExecuteState candidate : clientExecuteStates) {
                                if (Intrinsics.areEqual(candidate.executeStateId, item5.getId())) {
                                    clientState = candidate;
                                    break;
                                }
                            }
                            if (clientState != null) {
                                throw new RuntimeException("Should not be here");
                            }
                        } else {
                            // The filtered check collects every client state with a matching id.
                            // One match or several matches both end in the same RuntimeException,
                            // and only zero matches lets the brief through.
                            ArrayList<ExecuteState> arrayList4 = new ArrayList<>();
                            for (ExecuteState candidate : clientExecuteStates) {
                                if (Intrinsics.areEqual(candidate.executeStateId, item5.getId())) {
                                    arrayList4.add(candidate);
                                }
                            }
                            Iterator<ExecuteState> matchIterator = arrayList4.iterator();
                            ExecuteState clientState = null;
                            if (matchIterator.hasNext()) {
                                clientState = matchIterator.next();
                                if (matchIterator.hasNext()) {
                                    Intrinsics.checkNotNull(clientState, "item");
                                    throw new RuntimeException("Should not be here");
                                }
                            }
                            if (clientState != null) {
                                throw new RuntimeException("Should not be here");
                            }
                        }
                        item5.setJigsawPiecesResId(0);
                        item5.setJigsawIsRotate(false);
                        item5.setJigsawIsLandscape(false);
                        item5.setExecuteStatus(executeStatus3);
                        item5.setLastUpdateTime(lastUpdate2);
                        item5.setPercentage(percentage3);
                        int listType2 = this$0.listType;
                        // List type 1 shows Done briefs and list type 0 shows Processing ones. Any
                        // other list type reaching this path ends with an empty display list.
                        if (listType2 == 1 && executeStatus3 == ExecuteStatus.Done) {
                            displayList.add(item5);
                        } else if (listType2 == 0 && executeStatus3 == ExecuteStatus.Processing) {
                            displayList.add(item5);
                        }
                    }
                    paintingTaskBriefList.setDisplayList(displayList);
                }
                // Emits the list built by list type 2 or by the final path. List type 3 has
                // already emitted its list and left the switch.
                resourceCallback.onSuccess(paintingTaskBriefList);
                break;
            }
            case 3: {
                PagedList pagedList = (PagedList) this.target;
                // The merge is done on the PagedList's items in place, and the same list object is
                // emitted.
                PagedList.Config config = PaintingTaskListViewModel.pagingConfig;
                List<ExecuteState> allExecuteStates = TaskRunner.instance.getAllExecuteStates();
                // Keep the first state for each task id
                HashSet<String> seenIds = new HashSet<>();
                ArrayList<ExecuteState> uniqueExecuteStates = new ArrayList<>();
                for (ExecuteState state : allExecuteStates) {
                    if (seenIds.add(state.executeStateId)) {
                        uniqueExecuteStates.add(state);
                    }
                }
                // Unlike type 2, client states are deduplicated by id here as well. Only their ids
                // are checked below.
                List<ExecuteState> allClientStates = ClientFactory.getClientExecuteStates();
                HashSet<String> seenClientIds = new HashSet<>();
                ArrayList<ExecuteState> uniqueClientStates = new ArrayList<>();
                for (ExecuteState state : allClientStates) {
                    if (seenClientIds.add(state.executeStateId)) {
                        uniqueClientStates.add(state);
                    }
                }
                // A null PagedList skips the merge and is reported below as "list is empty", just
                // like an empty list.
                if (pagedList != null) {
                    for (Object element : pagedList) {
                        PaintingTaskBrief item6 = (PaintingTaskBrief) element;
                        ExecuteStatus executeStatus5 = ExecuteStatus.None;
                        long lastUpdateTime = 0L;
                        int percentage5 = 0;
                        if (!item6.isJigsaw()) {
                            for (ExecuteState state3 : uniqueExecuteStates) {
                                if (Intrinsics.areEqual(state3.executeStateId, item6.getId())) {
                                    executeStatus5 = ExecuteStatus.valueOf(state3.status);
                                    lastUpdateTime = state3.updatedTime;
                                    // Progress needs a Processing status and a non-empty
                                    // executedRegions string. A Done or paused state keeps 0
                                    // percent.
                                    if (executeStatus5 == ExecuteStatus.Processing && state3.executedRegions.length() > 0) {
                                        List<String> executedList3 = StringsKt.split(state3.executedRegions, new String[]{","}, false, 0);
                                        if (state3.sectionCount > 0 && executedList3.size() <= state3.sectionCount) {
                                            int percentage6 = (executedList3.size() * 100) / state3.sectionCount;
                                            percentage5 = percentage6 == 0 ? 1 : percentage6;
                                        }
                                    }
                                    break;
                                }
                            }
                        } else {
                            for (ExecuteState clientState : uniqueClientStates) {
                                if (Intrinsics.areEqual(clientState.executeStateId, item6.getId())) {
                                    throw new RuntimeException("Should not be here");
                                }
                            }
                        }
                        item6.setJigsawPiecesResId(0);
                        item6.setJigsawIsRotate(false);
                        item6.setJigsawIsLandscape(false);
                        item6.setExecuteStatus(executeStatus5);
                        item6.setLastUpdateTime(lastUpdateTime);
                        item6.setPercentage(percentage5);
                    }
                }
                // An empty list, or a null one, goes to reportError instead of onSuccess.
                if (pagedList != null && !pagedList.isEmpty()) {
                    resourceCallback.onSuccess(pagedList);
                } else {
                    StringBuilders.reportError("list is empty", resourceCallback);
                }
                break;
            }
            case 4: {
                RecommendTaskViewModel viewModel = (RecommendTaskViewModel) this.target;
                Intrinsics.checkNotNull(viewModel, "this$0");
                CommonApi commonApi = RequestManager.INSTANCE.getCommonApi();
                String taskId = viewModel.taskId;
                // adsEnabled becomes 1 or 0, and XOR with 1 flips it. The request therefore gets 0
                // when AdsFlags.adsEnabled is true and 1 when it is false.
                int adsEnabled = AdsFlags.adsEnabled ? 1 : 0;
                Response<ResultData<RecTaskBriefList>> result = commonApi.getRecommendTaskList(taskId, adsEnabled ^ 1).execute();
                if (result.isSuccessful()) {
                    ResultData body = result.body();
                    ArrayList<PaintingTaskBrief> arrayList = null;
                    RecTaskBriefList recTaskBriefList = body != null ? (RecTaskBriefList) body.data : null;
                    if (recTaskBriefList != null) {
                        List<PaintingTaskBrief> fullList = recTaskBriefList.getFullList();
                        if (fullList != null) {
                            arrayList = new ArrayList<>();
                            for (PaintingTaskBrief brief : fullList) {
                                // The flavor checks are tested in order, and the first true one
                                // decides. The first drops task type 2, the restricted one keeps
                                // only types 0 and 2, and the third drops types 1 and 2. When no
                                // check is true, nothing is excluded.
                                boolean excluded = FlavorConfig.excludesTaskType2() ? brief.getTaskType() == 2
                                        : FlavorConfig.isRestrictedFlavor() ? brief.getTaskType() != 0 && brief.getTaskType() != 2
                                        : FlavorConfig.excludesTaskTypes1And2() && (brief.getTaskType() == 2 || brief.getTaskType() == 1);
                                if (!excluded) {
                                    arrayList.add(brief);
                                }
                            }
                        }
                    }
                    // arrayList stays null when the body, its data or its full list is null. That
                    // case goes to onError with the HTTP message even though the response
                    // succeeded.
                    if (arrayList != null) {
                        List<ExecuteState> allExecuteStates = TaskRunner.instance.getAllExecuteStates();
                        // Keep the first state for each task id
                        HashSet<String> seenIds = new HashSet<>();
                        ArrayList<ExecuteState> executeStates2 = new ArrayList<>();
                        for (ExecuteState state : allExecuteStates) {
                            if (seenIds.add(state.executeStateId)) {
                                executeStates2.add(state);
                            }
                        }
                        List<ExecuteState> allClientStates = ClientFactory.getClientExecuteStates();
                        HashSet<String> seenClientIds = new HashSet<>();
                        ArrayList<ExecuteState> clientExecuteStates2 = new ArrayList<>();
                        for (ExecuteState state : allClientStates) {
                            if (seenClientIds.add(state.executeStateId)) {
                                clientExecuteStates2.add(state);
                            }
                        }
                        // The same execute-state merge as type 3 runs on the filtered list before
                        // any placeholders are added.
                        for (PaintingTaskBrief item7 : arrayList) {
                            ExecuteStatus executeStatus7 = ExecuteStatus.None;
                            long lastUpdateTime3 = 0L;
                            int percentage7 = 0;
                            if (!item7.isJigsaw()) {
                                for (ExecuteState state4 : executeStates2) {
                                    if (Intrinsics.areEqual(state4.executeStateId, item7.getId())) {
                                        executeStatus7 = ExecuteStatus.valueOf(state4.status);
                                        lastUpdateTime3 = state4.updatedTime;
                                        if (executeStatus7 == ExecuteStatus.Processing && state4.executedRegions.length() > 0) {
                                            List<String> executedList4 = StringsKt.split(state4.executedRegions, new String[]{","}, false, 0);
                                            if (state4.sectionCount > 0 && executedList4.size() <= state4.sectionCount) {
                                                int percentage8 = (executedList4.size() * 100) / state4.sectionCount;
                                                if (percentage8 == 0) {
                                                    percentage8 = 1;
                                                }
                                                percentage7 = percentage8;
                                            }
                                        }
                                        break;
                                    }
                                }
                            } else {
                                for (ExecuteState clientState : clientExecuteStates2) {
                                    if (Intrinsics.areEqual(clientState.executeStateId, item7.getId())) {
                                        throw new RuntimeException("Should not be here");
                                    }
                                }
                            }
                            item7.setJigsawPiecesResId(0);
                            item7.setJigsawIsRotate(false);
                            item7.setJigsawIsLandscape(false);
                            item7.setExecuteStatus(executeStatus7);
                            item7.setLastUpdateTime(lastUpdateTime3);
                            item7.setPercentage(percentage7);
                        }
                        // Filtering by task type can leave the list empty even when the server
                        // sent briefs. That is reported as an error.
                        if (arrayList.isEmpty()) {
                            StringBuilders.reportError("list is empty", resourceCallback);
                        } else {
                            // Done briefs are dropped. copyList is a new mutable copy, so
                            // inserting placeholders does not change arrayList.
                            ArrayList<PaintingTaskBrief> notDoneList = new ArrayList<>();
                            for (PaintingTaskBrief brief : arrayList) {
                                if (brief.getExecuteStatus() != ExecuteStatus.Done) {
                                    notDoneList.add(brief);
                                }
                            }
                            List<PaintingTaskBrief> copyList = CollectionsKt.toMutableList(notDoneList);
                            // Placeholders are added only when ads are enabled and the view
                            // model's remoteConfig is present and reports isEnabled().
                            boolean isPrivilege = false;
                            if (AdsFlags.adsEnabled) {
                                AccountState remoteConfig = viewModel.remoteConfig;
                                if (remoteConfig != null) {
                                    isPrivilege = remoteConfig.isEnabled();
                                }
                            }
                            if (isPrivilege) {
                                // The size test uses arrayList, which still includes Done briefs,
                                // while the positions below are computed from copyList, which
                                // excludes them.
                                if (viewModel.cacheTtl > 0 && arrayList.size() > viewModel.listLimit + viewModel.cacheTtl) {
                                    // This is the last insertion point of the form listLimit plus
                                    // a multiple of cacheTtl. For example, with listLimit 4,
                                    // cacheTtl 5 and 17 entries: (17 - 4) / 5 * 5 + 4 = 14.
                                    int cacheCount = (copyList.size() - viewModel.listLimit) / viewModel.cacheTtl * viewModel.cacheTtl + viewModel.listLimit;
                                    // When copyList is shorter than listLimit, Java division
                                    // truncates toward zero and the result can exceed the size.
                                    // For example, with 3 entries, 4 and 5 give 0 * 5 + 4 = 4,
                                    // which this lowers to -1, so no placeholder is inserted.
                                    if (cacheCount > copyList.size()) {
                                        cacheCount -= viewModel.cacheTtl;
                                    }
                                    // Positions are inserted from highest to lowest, so each
                                    // insertion leaves the lower positions still to be used
                                    // unchanged. In the example, inserts go at 14 and then 9; the
                                    // loop stops at 4, which is left to the insertion below.
                                    while (cacheCount > viewModel.listLimit) {
                                        copyList.add(cacheCount, KotlinDefaults.construct(PaintingTaskBrief.class, null, null, null, null, null, null, null, null, null,
                                                null, 0, null, 0, 0, 0, 3, null, 0, null, null, 0, 0, null, null, null, null,
                                                null, null, 0, 0L, 0, null, 0, null, null, null, null, null, null, null, null,
                                                null, null, null, null, null, null, null, null, null, null, null, 0L, -32769,
                                                2097151, null));
                                        cacheCount -= viewModel.cacheTtl;
                                    }
                                }
                                // The first placeholder goes at listLimit, or at the end when the
                                // list is shorter. Continuing the example, placeholders end up at
                                // 4, 10 and 16, one after every five real briefs.
                                if (viewModel.listLimit > 0) {
                                    copyList.add(viewModel.listLimit > copyList.size() ? copyList.size() : viewModel.listLimit,
                                            KotlinDefaults.construct(PaintingTaskBrief.class, null, null, null, null, null, null, null, null, null, null, 0,
                                            null, 0, 0, 0, 3, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0,
                                            0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, 0L, -32769, 2097151, null));
                                }
                            }
                            // The transfer image, URL and index are copied from the response into
                            // TransferInfo, whose isEnable decides whether a transfer entry is
                            // added.
                            TransferInfo transferInfo = KotlinDefaults.construct(TransferInfo.class, null, null, 0, 7, null);
                            transferInfo.setTransferImg(recTaskBriefList.getTransferImg());
                            transferInfo.setTransferUrl(recTaskBriefList.getTransferUrl());
                            transferInfo.setTransferIndex(recTaskBriefList.getTransferIndex());
                            if (!arrayList.isEmpty() && transferInfo.isEnable()) {
                                int transferIndex = transferInfo.getTransferIndex();
                                PaintingTaskBrief emptyTask2 = KotlinDefaults.construct(PaintingTaskBrief.class, null, null, null, null, null, null, null, null,
                                        null, null, 0, null, 0, 0, 0, 6, null, 0, null, null, 0, 0, null, null, null, null,
                                        null, null, 0, 0L, 0, null, 0, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, 0L, -32769, 2097151, null);
                                emptyTask2.setTransferImg(transferInfo.getTransferImg());
                                emptyTask2.setTransferUrl(transferInfo.getTransferUrl());
                                // transferIndex is clamped to copyList.size(), so a short list gets
                                // the entry appended at the end. Any ad slots added above already
                                // count toward that position.
                                copyList.add(transferIndex > copyList.size() ? copyList.size() : transferIndex, emptyTask2);
                            }
                            // The full list in the response object is replaced by the filtered
                            // list with its inserted entries. That same object is emitted.
                            recTaskBriefList.setFullList(copyList);
                            resourceCallback.onSuccess(recTaskBriefList);
                        }
                    } else {
                        resourceCallback.onError(new Throwable(result.message()));
                    }
                } else {
                    // A failed HTTP response is reported with its message. No state merge or
                    // filtering happens.
                    resourceCallback.onError(new Throwable(result.message()));
                }
                break;
            }
            default: {
                // Reached for any type other than 0 to 4. After the null check, the ThemeInfo is
                // emitted unchanged.
                ThemeInfo themeInfo = (ThemeInfo) this.target;
                int defaultCode = ThemeRepository.defaultCode;
                Intrinsics.checkNotNull(themeInfo, "$themeInfo");
                resourceCallback.onSuccess(themeInfo);
                break;
            }
        }
    }
}
