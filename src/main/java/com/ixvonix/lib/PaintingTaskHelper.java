/*
 * Wraps the app's Room database in static calls for painting resources, execution progress,
 * badges, task info and purchase info. Most methods get a DAO from the provider's database, run a
 * prepared statement or query inside an explicit transaction, and release the statement or query
 * in a finally block. The synchronous methods block the calling thread. The async ones run the
 * read on the RxJava io scheduler and deliver the result to a ResultCallback on the Android main
 * thread. The observe methods return LiveData that re-runs its query whenever the named table is
 * invalidated, and loading the class starts a permanent observer on the iab_info table.
 */
package com.ixvonix.lib;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.IabInfo;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.Owner;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;
import com.norsalix.art.activity.FunctionObserver;
import java.util.LinkedHashSet;

/**
 * Holds no per-instance data; nearly every member is static. The INSTANCE singleton exists for
 * getIabInfos, which is an instance method synchronized on that object.
 */
public final class PaintingTaskHelper {
   @NotNull
   public static final PaintingTaskHelper INSTANCE = new PaintingTaskHelper();
   /**
    * Both start as null, so any observer must handle a null value before the first real value is
    * posted.
    */
   @NotNull
   public static final MutableLiveData<Purchase2> resourceLiveData = new MutableLiveData<>(null);
   @NotNull
   public static final MutableLiveData<Purchase2> taskLiveData = new MutableLiveData<>(null);
   /**
    * This flag and the four below it are assigned in the static initializer, so each one reads
    * false rather than null before anything posts to it.
    */
   @NotNull
   public static final MutableLiveData<Boolean> isLoading;
   @NotNull
   public static final MutableLiveData<Boolean> isError;
   @NotNull
   public static final MutableLiveData<Boolean> isEmpty;
   @NotNull
   public static final MutableLiveData<Boolean> isRefreshing;
   @NotNull
   public static final MutableLiveData<Boolean> isSyncing;

   static {
      // One boxed false is shared as the start value; Boolean is immutable, so sharing it between
      // the five LiveData objects has no side effects.
      Boolean initialValue = Boolean.FALSE;
      isLoading = new MutableLiveData<>(initialValue);
      isError = new MutableLiveData<>(initialValue);
      isEmpty = new MutableLiveData<>(initialValue);
      isRefreshing = new MutableLiveData<>(initialValue);
      isSyncing = new MutableLiveData<>(initialValue);
      // A Job with no parent gives a root scope tied to no lifecycle, so the coroutine launched
      // below is never cancelled by anything in this class.
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
      // LiveData.observeForever must be called on the main thread, which is why the observing
      // coroutine is dispatched there.
      CoroutineDispatcher defaultDispatcher = Dispatchers.getMain();

      // Starts observing the iab_info table once the class is loaded.
      @DebugMetadata(c = "com.norsalix.art.manager.PaintingTaskHelper$1", f = "PaintingTaskHelper.kt", l = {}, m = "invokeSuspend")
      final class ObserveIabInfoTask extends SuspendLambda implements Function2<Object, Object, Object> {
         // Builds a fresh task bound to the given continuation and runs its body at once, with
         // Unit as the resumed result.
         @Override
         public final Object invoke(Object value, Object completion) {
            CoroutineScope coroutineScope = (CoroutineScope) value;
            Continuation continuation = (Continuation) completion;
            return new ObserveIabInfoTask(continuation).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         @Nullable
         public final Object invokeSuspend(@NotNull Object result) {
            // Rethrows if the coroutine was resumed with a failure, so the body only runs on a
            // successful start.
            ResultKt.throwOnFailure(result);
            // The cast to the implementation class is needed to reach its __db field for the
            // invalidation tracker.
            IabInfoDaoImpl dao = (IabInfoDaoImpl) PaintingDaoProvider.Companion.getDatabase().iabInfoDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iab_info", 0);
            // The second argument, true, runs each re-query inside a transaction. The returned
            // LiveData reruns IabInfoListCallable on a background executor every time iab_info
            // changes, but only while it has an active observer.
            LiveData data = dao.__db.getInvalidationTracker().createLiveData(new String[]{"iab_info"}, true, new IabInfoListCallable(dao, query));
            IabInfoObserverFunction handler = IabInfoObserverFunction.INSTANCE;
            // observeForever keeps the LiveData active for the life of the process, and this
            // observer is never removed here. Every new iab_info result therefore reaches
            // IabInfoObserverFunction through FunctionObserver.
            data.observeForever(new FunctionObserver(handler));
            return Unit.INSTANCE;
         }

         // The arity of 2 matches Function2, which takes the scope and the continuation.
         public ObserveIabInfoTask(Continuation<? super ObserveIabInfoTask> completion) {
            super(2, (Continuation) completion);
         }

         // launch calls this to get the instance it actually runs. The receiver value is ignored,
         // and the instance is bound to the coroutine's own completion.
         @Override
         @NotNull
         public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ObserveIabInfoTask((Continuation) completion);
         }
      }
      // The instance passed here has a null completion and serves only as a template; launch calls
      // create to get the running copy. With DEFAULT start, the body is dispatched to the main
      // thread, so the observer is attached there even if the class is loaded on a background
      // thread.
      BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, new ObserveIabInfoTask(null));
   }

   /**
    * Binds id as the single argument of the DAO's shared delete statement and returns the row
    * count from executeUpdateDelete, which is 0 when nothing matched. The shared statement is
    * borrowed with acquire and must be released in the finally block, after the transaction ends,
    * so later callers can reuse it. assertNotSuspendingTransaction throws if the caller is inside
    * a coroutine-scoped Room transaction on this thread.
    */
   public static int deleteExecuteState(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      ExecuteStateDao dao = PaintingDaoProvider.Companion.getDatabase().executeStateDao();
      dao.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = dao.deleteByIdStatement.acquire();
      statement.bindString(1, id);
      dao.database.beginTransaction();
      int count;
      try {
         count = statement.executeUpdateDelete();
         dao.database.setTransactionSuccessful();
      } finally {
         dao.database.endTransaction();
         dao.deleteByIdStatement.release(statement);
      }
      return count;
   }

   /**
    * Follows the same acquire, bind, execute and release sequence as deleteExecuteState, but on
    * the resource state DAO's statement, and returns the reported count.
    */
   public static int deleteResourceState(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      ResourceStateDaoImpl dao = (ResourceStateDaoImpl) PaintingDaoProvider.Companion.getDatabase().resourceStateDao();
      dao.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = dao.deleteByIdStatement.acquire();
      statement.bindString(1, id);
      dao.database.beginTransaction();
      int count;
      try {
         count = statement.executeUpdateDelete();
         dao.database.setTransactionSuccessful();
      } finally {
         dao.database.endTransaction();
         dao.deleteByIdStatement.release(statement);
      }
      return count;
   }

   /**
    * Keeps only resourceId from each row, in the query's collect_time DESC order. For example,
    * rows with ids "a" and "b" give ["a", "b"]. collectionSizeOrDefault returns the list's own
    * size because states is a Collection, so the result list is presized exactly.
    */
   @NotNull
   public static ArrayList getCollectedIds(int collect) {
      ArrayList states = queryCollectedResources(collect);
      ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
      for (ResourceState state : (ArrayList<ResourceState>) states) {
         ids.add(state.resourceId);
      }
      return ids;
   }

   /**
    * Returns every resource_status row whose is_collect equals collect, newest collect_time first.
    * For example, collect = 1 gives the collected rows. The read runs inside a transaction so that
    * the count used for presizing and the rows read afterwards come from one consistent snapshot.
    */
   @NotNull
   public static ArrayList queryCollectedResources(int collect) {
      ResourceStateDaoImpl dao = (ResourceStateDaoImpl) PaintingDaoProvider.Companion.getDatabase().resourceStateDao();
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resource_status WHERE is_collect = ? ORDER BY collect_time DESC",
            1);
      query.bindLong(1, collect);
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      try {
         Cursor cursor = DBUtil.query(dao.database, query, false);
         try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the table lacks any of these columns.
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
            // Presized with the cursor's row count; an empty result yields an empty list, not
            // null.
            ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               // Nullable text columns go through isNull so that SQL NULL stays null instead of
               // becoming an empty string.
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
               // is_collect and collect_time are read as boxed Long so that NULL stays distinct
               // from 0; getBadgeInfo and the brief builders below depend on that difference.
               Long isCollect = cursor.isNull(isCollectIndex) ? null : Long.valueOf(cursor.getLong(isCollectIndex));
               Long collectTime = cursor.isNull(collectTimeIndex) ? null : Long.valueOf(cursor.getLong(collectTimeIndex));
               // Plain getInt and getLong columns have no null check, and SQLite returns 0 for a
               // NULL in them.
               int subScript = cursor.getInt(subScriptIndex);
               int subNew = cursor.getInt(subNewIndex);
               int taskType = cursor.getInt(taskTypeIndex);
               String previewAnimation = cursor.isNull(previewAnimationIndex) ? null : cursor.getString(previewAnimationIndex);
               int showGray = cursor.getInt(showGrayIndex);
               int unitPrice = cursor.getInt(unitPriceIndex);
               String music = cursor.isNull(musicIndex) ? null : cursor.getString(musicIndex);
               // Boolean columns are stored as integers, and any nonzero value counts as true; for
               // example, both 1 and 2 read as true.
               boolean removeWatermark = cursor.getInt(removeWatermarkIndex) != 0;
               long createdAt = cursor.getLong(createdAtIndex);
               int likes = cursor.getInt(likesIndex);
               String ownerJson = cursor.isNull(ownerIndex) ? null : cursor.getString(ownerIndex);
               // The owner column holds text that the DAO's converter turns into an Owner object,
               // so its null handling is the converter's.
               Owner owner = dao.ownerConverter.parseOwner(ownerJson);
               boolean ugcReported = cursor.getInt(ugcReportedIndex) != 0;
               boolean ugcLiked = cursor.getInt(ugcLikedIndex) != 0;
               boolean ugcOwn = cursor.getInt(ugcOwnIndex) != 0;
               int blind = cursor.getInt(blindIndex);
               String animUrl = cursor.isNull(animUrlIndex) ? null : cursor.getString(animUrlIndex);
               String designerName = cursor.isNull(designerNameIndex) ? null : cursor.getString(designerNameIndex);
               int block = cursor.getInt(blockIndex);
               String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
               list.add(new ResourceState(id, title, preview, previewClean, previewSquare, previewFinish, finish, url,
                     status, parentThemeId, isCollect, collectTime, subScript, subNew, taskType, previewAnimation,
                     showGray, unitPrice, music, removeWatermark, createdAt, likes, owner, ugcReported, ugcLiked,
                     ugcOwn, blind, animUrl, designerName, block, date));
            }
            // The transaction is only marked successful after every row has been read. If reading
            // throws, the cursor and query are still released, and endTransaction then closes the
            // transaction without that mark.
            dao.database.setTransactionSuccessful();
            return list;
         } finally {
            cursor.close();
            query.release();
         }
      } finally {
         dao.database.endTransaction();
      }
   }

   /**
    * Loads one resource_status row by id and returns null when none exists. Otherwise it builds a
    * brief from the constructor's defaults and copies the stored fields onto it with setters.
    * Unlike getAllPaintingTaskBriefs, this method does not copy block or date, so those keep the
    * values the constructor gave them.
    */
   @Nullable
   public static PaintingTaskBrief getPaintingTaskBrief(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      ResourceState state = ((ResourceStateDaoImpl) PaintingDaoProvider.Companion.getDatabase().resourceStateDao()).getById(id);
      PaintingTaskBrief brief;
      if (state == null) {
         brief = null;
      } else {
         // Only id, title, preview, previewClean and url come from the row here; the other
         // constructor arguments are placeholders, and the setters below overwrite the ones that
         // matter.
         brief = new PaintingTaskBrief(state.resourceId, state.title, null, null, state.preview, state.previewClean, null, null, null, state.url, 0,
               null, 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0,
               null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
               null, null, null, 0L, -564, 2097151, null);
         brief.setPreviewSquare(state.previewSquare);
         brief.setPreviewFinish(state.previewFinish);
         brief.setFinish(state.finish);
         Long isCollect = state.ifCollect;
         // A null collect flag maps to 0; otherwise the Long is narrowed to int. For example, 1L
         // becomes 1.
         brief.setCollect(isCollect != null ? (int) isCollect.longValue() : 0);
         Long collectTime = state.collectTime;
         // A missing collect time becomes 0L, which also covers rows that were never collected.
         brief.setCollectTime(collectTime != null ? collectTime.longValue() : 0L);
         brief.setSub_script(state.subScript);
         brief.setTaskType(state.taskType);
         brief.setPreviewAnimation(state.previewAnimation);
         brief.setShowGray(state.showGray);
         brief.setDiamondPrice(state.unitPrice);
         brief.setMusic(state.music);
         brief.setCreatedAt(state.createdAt);
         brief.setLikes(state.likes);
         brief.setOwner(state.owner);
         brief.setUgcReported(state.ugcReported);
         brief.setUgcLiked(state.ugcLiked);
         brief.setUgcOwn(state.ugcOwn);
         brief.setBlind(state.blind);
         brief.setAnimUrl(state.animUrl);
         brief.setSubNew(state.isNew);
         brief.setDesignerName(state.designerName);
      }
      return brief;
   }

   /**
    * Delegates straight to the DAO on the caller's thread, with no transaction of its own.
    */
   @NotNull
   public static List getAllExecuteStates() {
      return PaintingDaoProvider.Companion.getDatabase().executeStateDao().getAll();
   }

   /**
    * getCollectedIds(1) runs on the io scheduler, and the result is handed over on the Android
    * main thread; building SingleObserveOn directly has the same effect as observeOn. The
    * Disposable is received but not stored, so the request always runs to completion and the
    * callback is invoked whatever the state of its caller.
    */
   public static void retrieveCollectAndTagListAsync(@NotNull final ResultCallback callback) {
      Single single = Single.fromCallable(() -> getCollectedIds(1)).subscribeOn(Schedulers.io());
      Scheduler scheduler = AndroidSchedulers.mainThread();
      new SingleObserveOn<>(single, scheduler).subscribe(new SingleObserver() {
         @Override
         public final void onError(@NotNull Throwable e) {
            // Logs the error, then forwards the same throwable so the caller can react to it.
            AppLog.error("PaintingTaskHelper", "retrieveCollectAndTagListAsync error " + e);
            callback.onError(e);
         }

         @Override
         public final void onSuccess(Object value) {
            // getCollectedIds never returns null, so the value is always a list. fromCallable
            // would turn a null result into an error anyway.
            List list = (List) value;
            Intrinsics.checkNotNullParameter(list, "t");
            callback.onSuccess(list);
         }

         @Override
         public final void onSubscribe(@NotNull Disposable disposable) {
            Intrinsics.checkNotNullParameter(disposable, "d");
         }
      });
   }

   /**
    * Reads at most one badge_info row; moveToFirst takes the first match and yields null when
    * there is none. collected_time stays a nullable Long because addDailyTask treats null as
    * "badge not yet collected".
    */
   @Nullable
   public static BadgeInfo getBadgeInfo(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      BadgeInfoDaoImpl dao = (BadgeInfoDaoImpl) PaintingDaoProvider.Companion.getDatabase().badgeInfoDao();
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM badge_info WHERE id = ?", 1);
      query.bindString(1, id);
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      BadgeInfo badgeInfo;
      try {
         Cursor cursor = DBUtil.query(dao.database, query, false);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int imgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img");
            int img2Index = CursorUtil.getColumnIndexOrThrow(cursor, "img2");
            int openedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opened_at");
            int hintRewardCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hint_reward_count");
            int hintRewardedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hint_rewarded");
            int adRewardCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_reward_count");
            int adRewardedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_rewarded");
            int taskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list");
            int inProgressTaskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_progress_task_id_list");
            int finishedTaskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finished_task_id_list");
            int collectedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collected_time");
            badgeInfo = null;
            if (cursor.moveToFirst()) {
               String badgeId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
               String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
               String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
               String img = cursor.isNull(imgIndex) ? null : cursor.getString(imgIndex);
               String img2 = cursor.isNull(img2Index) ? null : cursor.getString(img2Index);
               long openedAt = cursor.getLong(openedAtIndex);
               int hintRewardCount = cursor.getInt(hintRewardCountIndex);
               int hintRewarded = cursor.getInt(hintRewardedIndex);
               int adRewardCount = cursor.getInt(adRewardCountIndex);
               int adRewarded = cursor.getInt(adRewardedIndex);
               String taskIdList = cursor.isNull(taskIdListIndex) ? null : cursor.getString(taskIdListIndex);
               String inProgressTaskIdList = cursor.isNull(inProgressTaskIdListIndex) ? null : cursor.getString(inProgressTaskIdListIndex);
               String finishedTaskIdList = cursor.isNull(finishedTaskIdListIndex) ? null : cursor.getString(finishedTaskIdListIndex);
               Long collectedTime = !cursor.isNull(collectedTimeIndex) ? Long.valueOf(cursor.getLong(collectedTimeIndex)) : null;
               badgeInfo = new BadgeInfo(badgeId, name, description, img, img2, openedAt, hintRewardCount, hintRewarded,
                     adRewardCount, adRewarded, taskIdList, inProgressTaskIdList, finishedTaskIdList, collectedTime);
            }
            dao.database.setTransactionSuccessful();
         } finally {
            cursor.close();
            query.release();
         }
      } finally {
         dao.database.endTransaction();
      }
      return badgeInfo;
   }

   /**
    * Loads the same collected ids as retrieveCollectAndTagListAsync, on the io scheduler and
    * delivered on the main thread, but passes the result to CollectTasksObserver, which wraps the
    * callback.
    */
   public static void retrieveCollectTasksAsync(boolean recent, @NotNull ResultCallback callback) {
      Single single = Single.fromCallable(() -> getCollectedIds(1)).subscribeOn(Schedulers.io());
      Scheduler scheduler = AndroidSchedulers.mainThread();
      new SingleObserveOn<>(single, scheduler).subscribe(new CollectTasksObserver(callback));
   }

   public static void retrieveTagsAsync(@NotNull ResultCallback callback) {
      // LinkedHashSet drops repeated ids and keeps first-seen order, so the callback gets a Set
      // rather than a List. For example, ["a", "b", "a"] becomes {"a", "b"}.
      Single single = Single.fromCallable(() -> new LinkedHashSet<>(getCollectedIds(1))).subscribeOn(Schedulers.io());
      Scheduler scheduler = AndroidSchedulers.mainThread();
      new SingleObserveOn<>(single, scheduler).subscribe(new CollectTasksObserver(callback));
   }

   /**
    * Returns LiveData that re-queries all badges, most recently opened first, each time badge_info
    * changes while it is observed.
    */
   @NotNull
   public static LiveData observeBadgeInfos() {
      BadgeInfoDaoImpl dao = (BadgeInfoDaoImpl) PaintingDaoProvider.Companion.getDatabase().badgeInfoDao();
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM badge_info ORDER BY opened_at DESC", 0);
      return dao.database.getInvalidationTracker().createLiveData(new String[]{"badge_info"}, true, new BadgeInfoListCallable(dao, query));
   }

   /**
    * The id is bound once, when the LiveData is created. Watching a different badge needs a new
    * call, and each call returns its own LiveData.
    */
   @NotNull
   public static LiveData observeBadgeInfo(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      BadgeInfoDaoImpl dao = (BadgeInfoDaoImpl) PaintingDaoProvider.Companion.getDatabase().badgeInfoDao();
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM badge_info WHERE id = ?", 1);
      query.bindString(1, id);
      return dao.database.getInvalidationTracker().createLiveData(new String[]{"badge_info"}, true, new BadgeInfoQueryCallable(dao, query));
   }

   /**
    * Works like observeBadgeInfo, but on task_info; it re-runs when that table changes and uses
    * the DAO's __db field for the tracker.
    */
   @NotNull
   public static LiveData observeTaskInfo(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      TaskInfoDao dao = PaintingDaoProvider.Companion.getDatabase().taskInfoDao();
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task_info WHERE id = ?", 1);
      query.bindString(1, id);
      return dao.__db.getInvalidationTracker().createLiveData(new String[]{"task_info"}, true, new QueryTaskListCallable(dao, query));
   }

   /**
    * Follows the same single-row read pattern as getBadgeInfo and returns null when no
    * execute_state row has this id. lock_color comes back as the raw int that insertExecuteState
    * stored, 1 or 0.
    */
   @Nullable
   public static ExecuteState getExecuteState(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      ExecuteStateDao dao = PaintingDaoProvider.Companion.getDatabase().executeStateDao();
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM execute_state WHERE id = ?", 1);
      query.bindString(1, id);
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      ExecuteState state;
      try {
         RoomDatabase database = dao.database;
         state = null;
         Cursor cursor = DBUtil.query(database, query, false);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int executedRegionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "executed_regions");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            int sectionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section_count");
            int secondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seconds");
            int lockColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock_color");
            if (cursor.moveToFirst()) {
               String stateId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
               String executedRegions = cursor.isNull(executedRegionsIndex) ? null : cursor.getString(executedRegionsIndex);
               String status = !cursor.isNull(statusIndex) ? cursor.getString(statusIndex) : null;
               long updatedTime = cursor.getLong(updatedTimeIndex);
               int sectionCount = cursor.getInt(sectionCountIndex);
               int seconds = cursor.getInt(secondsIndex);
               int lockColor = cursor.getInt(lockColorIndex);
               state = new ExecuteState(stateId, executedRegions, status, updatedTime, sectionCount, seconds, lockColor);
            }
            dao.database.setTransactionSuccessful();
         } finally {
            cursor.close();
            query.release();
         }
      } finally {
         dao.database.endTransaction();
      }
      return state;
   }

   /**
    * Matches status against the enum constant's name, which is the form insertExecuteState stores,
    * so rows written there are found here. The results come newest id first and form an empty list
    * when nothing matches.
    */
   @NotNull
   public static ArrayList getExecuteStatesByStatus(@NotNull ExecuteStatus executeStatus) {
      Intrinsics.checkNotNullParameter(executeStatus, "executeStatus");
      ExecuteStateDao executeStateDao = PaintingDaoProvider.Companion.getDatabase().executeStateDao();
      String statusName = executeStatus.name();
      ExecuteStateDao dao = executeStateDao;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM execute_state WHERE status = ? ORDER BY id DESC", 1);
      if (statusName == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, statusName);
      }
      dao.database.assertNotSuspendingTransaction();
      dao.database.beginTransaction();
      ArrayList list;
      try {
         Cursor cursor = DBUtil.query(dao.database, query, false);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int executedRegionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "executed_regions");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            int sectionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section_count");
            int secondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seconds");
            int lockColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock_color");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
               String executedRegions = cursor.isNull(executedRegionsIndex) ? null : cursor.getString(executedRegionsIndex);
               String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
               long updatedTime = cursor.getLong(updatedTimeIndex);
               int sectionCount = cursor.getInt(sectionCountIndex);
               int seconds = cursor.getInt(secondsIndex);
               int lockColor = cursor.getInt(lockColorIndex);
               list.add(new ExecuteState(id, executedRegions, status, updatedTime, sectionCount, seconds, lockColor));
            }
            dao.database.setTransactionSuccessful();
         } finally {
            cursor.close();
            query.release();
         }
      } finally {
         dao.database.endTransaction();
      }
      return list;
   }

   /**
    * Converts every resource row into a brief in the order the DAO returns them, using the same
    * mapping as getPaintingTaskBrief. Unlike that method, it also copies block and date.
    */
   @NotNull
   public static ArrayList getAllPaintingTaskBriefs() {
      ArrayList states = ((ResourceStateDaoImpl) PaintingDaoProvider.Companion.getDatabase().resourceStateDao()).getAll();
      ArrayList briefs = new ArrayList<>();
      for (ResourceState state : (ArrayList<ResourceState>) states) {
         PaintingTaskBrief brief = new PaintingTaskBrief(state.resourceId, state.title, null, null, state.preview, state.previewClean, null, null,
               null, state.url, 0, null, 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null,
               0, 0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null,
               null, null, null, null, null, null, 0L, -564, 2097151, null);
         brief.setPreviewSquare(state.previewSquare);
         brief.setPreviewFinish(state.previewFinish);
         brief.setFinish(state.finish);
         Long isCollect = state.ifCollect;
         brief.setCollect(isCollect != null ? (int) isCollect.longValue() : 0);
         Long collectTime = state.collectTime;
         brief.setCollectTime(collectTime != null ? collectTime.longValue() : 0L);
         brief.setSub_script(state.subScript);
         brief.setPreviewAnimation(state.previewAnimation);
         brief.setShowGray(state.showGray);
         brief.setTaskType(state.taskType);
         brief.setDiamondPrice(state.unitPrice);
         brief.setMusic(state.music);
         brief.setCreatedAt(state.createdAt);
         brief.setLikes(state.likes);
         brief.setOwner(state.owner);
         brief.setUgcReported(state.ugcReported);
         brief.setUgcLiked(state.ugcLiked);
         brief.setUgcOwn(state.ugcOwn);
         brief.setBlind(state.blind);
         brief.setAnimUrl(state.animUrl);
         brief.setSubNew(state.isNew);
         brief.setDesignerName(state.designerName);
         brief.setBlock(state.block);
         brief.setDate(state.date);
         briefs.add(brief);
      }
      return briefs;
   }

   /**
    * Marks taskId as finished on the badge, stamps collectedTime when the badge's task set is
    * complete, then writes the badge back. The early return works on the raw comma-joined text of
    * finished ids, not on parsed ids, and in that case the badge is not written.
    */
   public static void addDailyTask(@NotNull BadgeInfo badgeInfo, @NotNull String taskId) {
      Intrinsics.checkNotNullParameter(badgeInfo, "badgeInfo");
      Intrinsics.checkNotNullParameter(taskId, "taskId");
      String finishedTaskIds = badgeInfo.finishedTaskIdList;
      if (StringsKt.contains(finishedTaskIds, taskId, false)) {
         return;
      }
      List list = CollectionsKt.toMutableList(badgeInfo.getFinishedTaskIds());
      list.add(taskId);
      // Joins with ", " and no prefix or suffix; a limit of -1 means no truncation, so the "..."
      // marker never appears. For example, existing ["t1"] plus "t2" gives "t1, t2".
      badgeInfo.finishedTaskIdList = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
      // Runs only while the badge is uncollected, so once collectedTime is set, later calls never
      // change it.
      if (badgeInfo.collectedTime == null) {
         List taskIds = badgeInfo.getTaskIds();
         // The badge counts as collected once every task of it is finished.
         boolean allFinished = true;
         Iterator iterator = taskIds.iterator();
         while (iterator.hasNext()) {
            if (!list.contains(iterator.next())) {
               allFinished = false;
               break;
            }
         }
         if (allFinished) {
            // Stored in seconds, not milliseconds; for example, 1700000000123 ms becomes
            // 1700000000.
            badgeInfo.collectedTime = System.currentTimeMillis() / 1000;
            // The logged badgeKey is the task id whose completion finished the set, not the
            // badge's own id.
            Bundle bundle = BundleFactory.bundleOf("badgeKey", taskId);
            EventLogger.logEvent(bundle, "Badge_DailyCompleted");
         }
      }
      ((BadgeInfoDaoImpl) PaintingDaoProvider.Companion.getDatabase().badgeInfoDao()).insert(badgeInfo);
   }

   /**
    * Appends taskId to the in-progress list, using the same text check and ", " joining as
    * addDailyTask, and saves the badge. Nothing here touches the finished list or collectedTime,
    * and the badge is not written when the id is already present.
    */
   public static void addBadgeTask(@NotNull BadgeInfo badgeInfo, @NotNull String taskId) {
      Intrinsics.checkNotNullParameter(badgeInfo, "badgeInfo");
      Intrinsics.checkNotNullParameter(taskId, "taskId");
      if (StringsKt.contains(badgeInfo.inProgressTaskIdList, taskId, false)) {
         return;
      }
      List list = CollectionsKt.toMutableList(badgeInfo.getInProgressTaskIds());
      list.add(taskId);
      badgeInfo.inProgressTaskIdList = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
      ((BadgeInfoDaoImpl) PaintingDaoProvider.Companion.getDatabase().badgeInfoDao()).insert(badgeInfo);
   }

   /**
    * Stores the current time in milliseconds as updated_time and lockColor as 1 or 0, then returns
    * the row id that insertState reports. The insert runs in its own transaction, and the status
    * is saved as the enum name so getExecuteStatesByStatus can match it.
    */
   public static long insertExecuteState(@NotNull String id, @NotNull String executedSectionsInfo, @NotNull ExecuteStatus status, int sectionCount,
         int seconds, boolean lockColor) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(executedSectionsInfo, "executedSectionsInfo");
      Intrinsics.checkNotNullParameter(status, "status");
      ExecuteState state = new ExecuteState(id, executedSectionsInfo, status.name(), System.currentTimeMillis(), sectionCount,
            seconds, lockColor ? 1 : 0);
      ExecuteStateDao dao = PaintingDaoProvider.Companion.getDatabase().executeStateDao();
      dao.database.beginTransaction();
      long rowId;
      try {
         rowId = dao.insertState(state);
         dao.database.setTransactionSuccessful();
      } finally {
         dao.database.endTransaction();
      }
      return rowId;
   }

   /**
    * Saves a task_info row with the flags stored as 1 or 0. The constructor takes color, isDaily,
    * order, id and parentTaskId, in that order. The lookup and the write share one transaction, so
    * nothing can write the row in between.
    */
   public static void saveTaskInfo(@NotNull String id, @NotNull String parentTaskId, boolean isDaily, int color, boolean order) {
      Intrinsics.checkNotNullParameter(id, "id");
      // Setting this to 1 makes the ternary below nonzero exactly when the new key is null or
      // empty.
      int emptyFlag = 1;
      TaskInfo task;
      task = new TaskInfo(color, isDaily ? 1 : 0, order ? 1 : 0, id, parentTaskId);
      TaskInfoDao dao = PaintingDaoProvider.Companion.getDatabase().taskInfoDao();
      dao.__db.beginTransaction();
      try {
         String currentParentTaskId = task.taskListKey;
         // Keep the stored value when the new one is empty.
         if ((currentParentTaskId != null && currentParentTaskId.length() != 0 ? 0 : emptyFlag) != 0) {
            // For example, a stored key "p1" and a new call with "" produce a saved row with "p1".
            // When no row exists yet, the empty key is saved as it is.
            TaskInfo existing = dao.findById(task.id);
            if (existing != null) {
               task.taskListKey = existing.taskListKey;
            }
         }
         dao.insert(task);
         dao.__db.setTransactionSuccessful();
      } finally {
         dao.__db.endTransaction();
      }
   }

   /**
    * Reads the row, sets removeWatermark and writes it back through insertState, all in one
    * transaction. An unknown id changes nothing, but the transaction still ends successfully.
    */
   public static void markWatermarkRemoved(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      ResourceStateDaoImpl dao = (ResourceStateDaoImpl) PaintingDaoProvider.Companion.getDatabase().resourceStateDao();
      dao.database.beginTransaction();
      try {
         ResourceState state = dao.getById(id);
         if (state != null) {
            state.removeWatermark = true;
            dao.insertState(state);
         }
         dao.database.setTransactionSuccessful();
      } finally {
         dao.database.endTransaction();
      }
   }

   /**
    * The full row built below is used only when no row with this id exists. That new row always
    * gets is_collect 1, status "None", an empty parent theme id and the current time. For an
    * existing row, only updateCollectWithSubScript runs, with the given collect value, the brief's
    * sub_script and a fresh timestamp. The row's other fields are left as they are.
    */
   public static void saveCollectedResource(int collect, @NotNull PaintingTaskBrief brief) {
      String id = brief.getId();
      String title = brief.getTitle();
      String preview = brief.getPreview();
      String previewClean = brief.getPreviewClean();
      String previewSquare = brief.getPreviewSquare();
      String previewFinish = brief.getPreviewFinish();
      String finish = brief.getFinish();
      String url = brief.getUrl();
      long currentTimeMillis = System.currentTimeMillis();
      int sub_script = brief.getSub_script();
      int taskType = brief.getTaskType();
      String previewAnimation = brief.getPreviewAnimation();
      int showGray = brief.getShowGray();
      int diamondPrice = brief.getDiamondPrice();
      String music = brief.getMusic();
      long createdAt = brief.getCreatedAt();
      int likes = brief.getLikes();
      Owner owner = brief.getOwner();
      boolean ugcReported = brief.getUgcReported();
      boolean ugcLiked = brief.getUgcLiked();
      boolean ugcOwn = brief.getUgcOwn();
      int blind = brief.getBlind();
      String animUrl = brief.getAnimUrl();
      int subNew = brief.getSubNew();
      String designerName = brief.getDesignerName();
      int block = brief.getBlock();
      String date = brief.getDate();
      ResourceState state = new ResourceState(id, title, preview, previewClean, previewSquare, previewFinish, finish,
            url, "None", "", Long.valueOf(1L), Long.valueOf(currentTimeMillis), sub_script, subNew, taskType,
            previewAnimation, showGray, diamondPrice, music, createdAt, likes, owner, ugcReported, ugcLiked, ugcOwn,
            blind, animUrl, designerName, block, date, 524288);
      ResourceStateDaoImpl dao = (ResourceStateDaoImpl) PaintingDaoProvider.Companion.getDatabase().resourceStateDao();
      dao.database.beginTransaction();
      try {
         ResourceState existing = dao.getById(state.resourceId);
         if (existing != null) {
            String existingId = existing.resourceId;
            dao.updateCollectWithSubScript(collect, state.subScript, existingId, System.currentTimeMillis());
         } else {
            dao.insertState(state);
         }
         dao.database.setTransactionSuccessful();
      } finally {
         dao.database.endTransaction();
      }
   }

   /**
    * Writes the brief as a resource row with the given status name and returns the row id from
    * insertState. New rows get null parent theme, collect flag and collect time. When a row
    * already exists, those three values are copied from it first, so rewriting a resource keeps
    * its collected state; for example, a row collected earlier stays collected.
    */
   public static long insertResource(@NotNull PaintingTaskBrief brief, @NotNull ResourceStatus status) {
      Intrinsics.checkNotNullParameter(status, "status");
      String id = brief.getId();
      String title = brief.getTitle();
      String preview = brief.getPreview();
      String previewClean = brief.getPreviewClean();
      String previewSquare = brief.getPreviewSquare();
      String previewFinish = brief.getPreviewFinish();
      String finish = brief.getFinish();
      String url = brief.getUrl();
      String statusName = status.name();
      int sub_script = brief.getSub_script();
      int taskType = brief.getTaskType();
      String previewAnimation = brief.getPreviewAnimation();
      int showGray = brief.getShowGray();
      int diamondPrice = brief.getDiamondPrice();
      String music = brief.getMusic();
      long createdAt = brief.getCreatedAt();
      int likes = brief.getLikes();
      Owner owner = brief.getOwner();
      boolean ugcReported = brief.getUgcReported();
      boolean ugcLiked = brief.getUgcLiked();
      boolean ugcOwn = brief.getUgcOwn();
      int blind = brief.getBlind();
      String animUrl = brief.getAnimUrl();
      int subNew = brief.getSubNew();
      String designerName = brief.getDesignerName();
      int block = brief.getBlock();
      String date = brief.getDate();
      ResourceState state = new ResourceState(id, title, preview, previewClean, previewSquare, previewFinish, finish,
            url, statusName, null, null, null, sub_script, subNew, taskType, previewAnimation, showGray, diamondPrice, music,
            createdAt, likes, owner, ugcReported, ugcLiked, ugcOwn, blind, animUrl, designerName, block, date,
            527872);
      ResourceStateDaoImpl dao = (ResourceStateDaoImpl) PaintingDaoProvider.Companion.getDatabase().resourceStateDao();
      dao.database.beginTransaction();
      long rowId;
      try {
         ResourceState existing = dao.getById(state.resourceId);
         if (existing != null) {
            state.parentThemeId = existing.parentThemeId;
            state.ifCollect = existing.ifCollect;
            state.collectTime = existing.collectTime;
         }
         rowId = dao.insertState(state);
         dao.database.setTransactionSuccessful();
      } finally {
         dao.database.endTransaction();
      }
      return rowId;
   }

   /**
    * The status name is bound as the first argument and the task id as the second of the DAO's
    * shared update statement. The affected-row count is discarded, so an unknown task id passes
    * silently.
    */
   public static void updateResourceStatus(@NotNull String taskId, @NotNull ResourceStatus status) {
      Intrinsics.checkNotNullParameter(taskId, "taskId");
      Intrinsics.checkNotNullParameter(status, "status");
      ResourceStateDao resourceStateDao = PaintingDaoProvider.Companion.getDatabase().resourceStateDao();
      String statusName = status.name();
      ResourceStateDaoImpl dao = (ResourceStateDaoImpl) resourceStateDao;
      dao.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = dao.updateStatusStatement.acquire();
      if (statusName == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, statusName);
      }
      statement.bindString(2, taskId);
      dao.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         dao.database.setTransactionSuccessful();
      } finally {
         dao.database.endTransaction();
         dao.updateStatusStatement.release(statement);
      }
   }

   /**
    * As an instance method, it is called through INSTANCE, and synchronized means concurrent
    * callers take turns on that object. The annotation marks it for background threads because it
    * reads the database synchronously.
    */
   @WorkerThread
   @NotNull
   public final synchronized List<IabInfo> getIabInfos() {
      return ((IabInfoDaoImpl) PaintingDaoProvider.Companion.getDatabase().iabInfoDao()).getAll();
   }

   /**
    * The async methods above report through this, on the main thread. Each request delivers
    * exactly one call, either onError or onSuccess, because a Single ends with a single terminal
    * event.
    */
   public interface ResultCallback<T> {
      void onError(@NotNull Throwable error);

      void onSuccess(T result);
   }
}
