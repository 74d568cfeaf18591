/*
 * Implements a Room database over thirteen app tables and keeps their schema in step with the
 * SQLite file. RoomOpenHelper drives the schema work through the anonymous delegate in
 * createOpenHelper. On a new file it calls createAllTables and then onCreate. On a version change
 * it runs the configured migrations between onPreMigrate and onPostMigrate and checks the result
 * with onValidateSchema. On each successful open it calls onOpen, which stores the connection and
 * starts the invalidation tracker. The same table list appears in createInvalidationTracker,
 * dropAllTables, createAllTables, onValidateSchema and clearAllTables, so adding or renaming a
 * table means editing all five, while the DAO accessors lazily build one DAO each, bound to this
 * instance.
 */
package com.norsalix.art.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixvonix.lib.AchievementDao;
import com.ixvonix.lib.BadgeInfoDao;
import com.ixvonix.lib.DbHelper;
import com.ixvonix.lib.DiscoverPictureDao;
import com.ixvonix.lib.ExecuteStateDao;
import com.ixvonix.lib.GiftDao;
import com.ixvonix.lib.IabInfoDao;
import com.ixvonix.lib.IabInfoDaoImpl;
import com.ixvonix.lib.LuckyFlopCountDao;
import com.ixvonix.lib.ModuleEventInfoDao;
import com.ixvonix.lib.ThemeInfoDao;
import com.ixvonix.lib.PushGiftDao;
import com.ixvonix.lib.ResourceStateDao;
import com.ixvonix.lib.ResourceStateDaoImpl;
import com.ixvonix.lib.SchemaHelper;
import com.ixvonix.lib.TaskInfoDao;
import com.ixvonix.lib.UnlockTaskDao;
import com.ixvonix.lib.TextHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind PaintingDataBase: the base class declares the DAO accessors and
 * lifecycle hooks, and this class supplies the schema SQL, the validation tables and the cached
 * DAO instances that share its connection.
 */
public final class PaintingDataBase_Impl extends PaintingDataBase {
    public volatile AchievementDao _achievementDao;
    public volatile BadgeInfoDao _badgeDao;
    public volatile DiscoverPictureDao _discoverPictureDao;
    public volatile ExecuteStateDao _executeStateDao;
    public volatile ResourceStateDaoImpl _resourceStateDao;
    public volatile GiftDao _giftDao;
    public volatile IabInfoDaoImpl _iabDao;
    public volatile LuckyFlopCountDao _luckyFlopCountDao;
    public volatile ModuleEventInfoDao _moduleEventDao;
    public volatile ThemeInfoDao _moduleThemeDao;
    public volatile PushGiftDao _pushGiftDao;
    public volatile ResourceStateDao _resourceStatusDao;
    public volatile TaskInfoDao _taskDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps tell the tracker that there are no shadow tables and no views, and
        // the names after them are the tables whose changes it reports to observers; a table left
        // out of this list still works for queries, but observers of it are never notified when
        // its rows change.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "achievement_info", "execute_state", "gift_info", "push_gift_info", "resource_status", "task_info", "module_theme_info", "unlock_task_info", "module_event_info", "iab_info", "badge_info", "discover_picture_info", "lucky_flop_count_info");
    }

    /**
     * Wraps the schema delegate in a RoomOpenHelper, then asks the configured
     * SupportSQLiteOpenHelper factory for a helper whose callback is that RoomOpenHelper, so every
     * create, upgrade and open of the file passes through the delegate methods below.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 45; the two hashes identify the expected and the legacy schema.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(45) {
            // Room calls this when it falls back to a destructive migration, and the helper then
            // rebuilds the schema through createAllTables; IF EXISTS keeps the drop from failing
            // when a table was never created or was already removed.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Statements go to DbHelper.execSql in groups of four, with the thirteenth table
                // dropped on its own below; room_master_table is not dropped here, because
                // createAllTables overwrites its single row anyway.
                DbHelper.execSql(db, "DROP TABLE IF EXISTS `achievement_info`", "DROP TABLE IF EXISTS `execute_state`",
                        "DROP TABLE IF EXISTS `gift_info`", "DROP TABLE IF EXISTS `push_gift_info`");
                DbHelper.execSql(db, "DROP TABLE IF EXISTS `resource_status`", "DROP TABLE IF EXISTS `task_info`",
                        "DROP TABLE IF EXISTS `module_theme_info`", "DROP TABLE IF EXISTS `unlock_task_info`");
                DbHelper.execSql(db, "DROP TABLE IF EXISTS `module_event_info`", "DROP TABLE IF EXISTS `iab_info`",
                        "DROP TABLE IF EXISTS `badge_info`", "DROP TABLE IF EXISTS `discover_picture_info`");
                db.execSQL("DROP TABLE IF EXISTS `lucky_flop_count_info`");
                // mCallbacks comes from the base class and may be null when no callbacks were
                // registered, hence the guard before the indexed loop.
                if (PaintingDataBase_Impl.this.mCallbacks != null) {
                    int _size = PaintingDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Only null-checks each registered callback.
                        PaintingDataBase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Runs only through RoomOpenHelper on a new or destructively reset file; IF NOT EXISTS
            // makes a second run harmless on tables that are already there, but it will not alter
            // a table whose columns differ, which onValidateSchema then detects.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Each CREATE statement must match its TableInfo in onValidateSchema column for
                // column, including NOT NULL, primary key and any DEFAULT, or validation fails
                // after the next migration.
                DbHelper.execSql(db,
                        "CREATE TABLE IF NOT EXISTS `achievement_info` (`id` INTEGER NOT NULL, `achieve_achieve_data_set` TEXT NOT NULL, `collect_level` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `execute_state` (`id` TEXT NOT NULL, `executed_regions` TEXT NOT NULL, `status` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `section_count` INTEGER NOT NULL, `seconds` INTEGER NOT NULL, `lock_color` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `gift_info` (`id` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `push_gift_info` (`id` TEXT NOT NULL, `updated_time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                // resource_status holds thirty-one columns in this statement, the same count as
                // the capacity given to its column map during validation.
                DbHelper.execSql(db,
                        "CREATE TABLE IF NOT EXISTS `resource_status` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `preview` TEXT NOT NULL, `previewClean` TEXT, `previewSquare` TEXT, `previewFinish` TEXT, `finish` TEXT, `url` TEXT, `status` TEXT, `parent_theme_id` TEXT, `is_collect` INTEGER, `collect_time` INTEGER, `sub_script` INTEGER NOT NULL, `sub_new` INTEGER NOT NULL, `task_type` INTEGER NOT NULL, `preview_animation` TEXT, `show_gray` INTEGER NOT NULL, `unit_price` INTEGER NOT NULL, `music` TEXT, `remove_watermark` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `owner` TEXT, `ugc_reported` INTEGER NOT NULL, `ugc_liked` INTEGER NOT NULL, `ugc_own` INTEGER NOT NULL, `blind` INTEGER NOT NULL, `anim_url` TEXT, `designer_name` TEXT, `block` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `task_info` (`id` TEXT NOT NULL, `task_list_key` TEXT, `daily_tag` INTEGER NOT NULL, `is_module` INTEGER NOT NULL, `is_ugc` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `module_theme_info` (`id` TEXT NOT NULL, `task_id_list` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `unlock_task_info` (`id` TEXT NOT NULL, `unlock_by` TEXT, PRIMARY KEY(`id`))");
                // discover_picture_info uses an INTEGER id with AUTOINCREMENT, so SQLite assigns
                // row ids itself and never reuses one after a delete, unlike the TEXT-keyed tables
                // where the caller supplies the id.
                DbHelper.execSql(db,
                        "CREATE TABLE IF NOT EXISTS `module_event_info` (`id` TEXT NOT NULL, `task_id_list` TEXT NOT NULL, `claimed_reward_list` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `iab_info` (`sku_id` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `auto_renewing` INTEGER NOT NULL, `purchase_state` INTEGER NOT NULL, `order_id` TEXT NOT NULL, PRIMARY KEY(`sku_id`))",
                        "CREATE TABLE IF NOT EXISTS `badge_info` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `img` TEXT, `img2` TEXT, `opened_at` INTEGER NOT NULL, `hint_reward_count` INTEGER NOT NULL, `hint_rewarded` INTEGER NOT NULL, `ad_reward_count` INTEGER NOT NULL, `ad_rewarded` INTEGER NOT NULL, `task_id_list` TEXT NOT NULL, `in_progress_task_id_list` TEXT NOT NULL, `finished_task_id_list` TEXT NOT NULL, `collected_time` INTEGER, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `discover_picture_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `task_list_json` TEXT NOT NULL, `task_list_type` INTEGER NOT NULL, `date` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `lucky_flop_count_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `flipped_count` INTEGER NOT NULL, `date` TEXT NOT NULL)");
                // The master table holds one row with the schema hash Room uses to detect that the
                // file was built from a different schema than this code expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string passed first to RoomOpenHelper after
                // the delegate, and the helper compares the stored value with it on later opens,
                // so the two literals must always change together; INSERT OR REPLACE keeps a
                // single row even when this runs twice.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae16d0a9cd6581523b386f14d34ed70d')");
            }

            // Called by RoomOpenHelper right after createAllTables on a new file, before onOpen.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (PaintingDataBase_Impl.this.mCallbacks != null) {
                    int _size = PaintingDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Only null-checks each registered callback.
                        PaintingDataBase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Runs each time the file is opened and has passed the helper's identity check, after
            // any creation or migration, so callbacks see the final schema.
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker starts, since the base class serves
                // queries and transactions through it.
                PaintingDataBase_Impl.this.mDatabase = db;
                // Sets up the tracker on this connection so that writes to the tables named in
                // createInvalidationTracker are recorded and observers can be told about them.
                PaintingDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (PaintingDataBase_Impl.this.mCallbacks != null) {
                    int _size = PaintingDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Registered callbacks are notified in registration order, each with the
                        // same open connection.
                        PaintingDataBase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before migrations so that FTS sync triggers left in the file do not fire
                // while tables are changed; this schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // No FTS triggers belong to this schema, so there is nothing to recreate after
            // migrations and the body stays empty.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Builds the expected TableInfo of each table in a fixed order, reads the actual one
            // from the file with TableInfo.read, and returns at the first mismatch with a message
            // naming the table and entity, then the expected and found descriptions; only when all
            // thirteen match does it return a valid result.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The map capacity equals the number of columns the table declares, here three,
                // and each column goes in under its own name.
                HashMap _columnsAchievementInfo = new HashMap(3);
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (1 for the first key column, 0 for none), default value and how the column was
                // defined; id here is a NOT NULL INTEGER and the only primary key column.
                _columnsAchievementInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAchievementInfo.put("achieve_achieve_data_set", new TableInfo.Column("achieve_achieve_data_set", "TEXT", true, 0, null, 1));
                // SchemaHelper.putColumn adds the last column and returns the set this table
                // passes to TableInfo as its foreign keys, which is why every table ends with a
                // putColumn call.
                HashSet _foreignKeysAchievementInfo = SchemaHelper.putColumn(_columnsAchievementInfo, "collect_level", new TableInfo.Column("collect_level", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesAchievementInfo = new HashSet(0);
                TableInfo _infoAchievementInfo = new TableInfo("achievement_info", _columnsAchievementInfo, _foreignKeysAchievementInfo, _indicesAchievementInfo);
                // TableInfo.read describes the table as it exists in the file, so a table missing
                // from the file yields a description that cannot equal the expected one.
                TableInfo _existingAchievementInfo = TableInfo.read(db, "achievement_info");
                // TableInfo equality compares the table name, columns, foreign keys and indices,
                // so a changed type, nullability, key position or default in the file fails the
                // check here.
                if (!_infoAchievementInfo.equals(_existingAchievementInfo)) {
                    // The message starts with the table name, then the entity class in
                    // parentheses, then the expected and the found TableInfo, which is what
                    // appears when RoomOpenHelper reports a failed migration.
                    return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("achievement_info(com.norsalix.art.database.entity.AchievementInfo).\n Expected:\n", _infoAchievementInfo, "\n Found:\n", _existingAchievementInfo));
                } else {
                    // execute_state has seven columns with a TEXT id as its key, and later checks
                    // run only once achievement_info has matched.
                    HashMap _columnsExecuteState = new HashMap(7);
                    _columnsExecuteState.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    _columnsExecuteState.put("executed_regions", new TableInfo.Column("executed_regions", "TEXT", true, 0, null, 1));
                    _columnsExecuteState.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                    _columnsExecuteState.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
                    _columnsExecuteState.put("section_count", new TableInfo.Column("section_count", "INTEGER", true, 0, null, 1));
                    _columnsExecuteState.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, 1));
                    HashSet _foreignKeysExecuteState = SchemaHelper.putColumn(_columnsExecuteState, "lock_color", new TableInfo.Column("lock_color", "INTEGER", true, 0, null, 1), 0);
                    HashSet _indicesExecuteState = new HashSet(0);
                    TableInfo _infoExecuteState = new TableInfo("execute_state", _columnsExecuteState, _foreignKeysExecuteState, _indicesExecuteState);
                    TableInfo _existingExecuteState = TableInfo.read(db, "execute_state");
                    if (!_infoExecuteState.equals(_existingExecuteState)) {
                        return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("execute_state(com.norsalix.art.database.entity.ExecuteState).\n Expected:\n", _infoExecuteState, "\n Found:\n", _existingExecuteState));
                    } else {
                        // gift_info and push_gift_info share the same two columns and differ only
                        // in the default on updated_time.
                        HashMap _columnsGift = new HashMap(2);
                        _columnsGift.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        HashSet _foreignKeysGift = SchemaHelper.putColumn(_columnsGift, "updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1), 0);
                        HashSet _indicesGift = new HashSet(0);
                        TableInfo _infoGift = new TableInfo("gift_info", _columnsGift, _foreignKeysGift, _indicesGift);
                        TableInfo _existingGift = TableInfo.read(db, "gift_info");
                        if (!_infoGift.equals(_existingGift)) {
                            return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("gift_info(com.norsalix.art.database.entity.Gift).\n Expected:\n", _infoGift, "\n Found:\n", _existingGift));
                        } else {
                            HashMap _columnsPushGift = new HashMap(2);
                            _columnsPushGift.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                            // The default "0" mirrors DEFAULT 0 in the CREATE statement; if an
                            // older file built push_gift_info without that default, the read value
                            // would be null, equals would fail and validation would stop at this
                            // table.
                            HashSet _foreignKeysPushGift = SchemaHelper.putColumn(_columnsPushGift, "updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, "0", 1), 0);
                            HashSet _indicesPushGift = new HashSet(0);
                            TableInfo _infoPushGift = new TableInfo("push_gift_info", _columnsPushGift, _foreignKeysPushGift, _indicesPushGift);
                            TableInfo _existingPushGift = TableInfo.read(db, "push_gift_info");
                            if (!_infoPushGift.equals(_existingPushGift)) {
                                return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("push_gift_info(com.norsalix.art.database.entity.PushGift).\n Expected:\n", _infoPushGift, "\n Found:\n", _existingPushGift));
                            } else {
                                // Thirty-one columns: thirty added by put below and the last,
                                // date, added through putColumn.
                                HashMap _columnsResourceStatus = new HashMap(31);
                                _columnsResourceStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                _columnsResourceStatus.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                _columnsResourceStatus.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                                // A false not-null flag must match a column created without NOT
                                // NULL; previewClean is nullable here and in the CREATE statement,
                                // while title and preview are not.
                                _columnsResourceStatus.put("previewClean", new TableInfo.Column("previewClean", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("previewSquare", new TableInfo.Column("previewSquare", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("previewFinish", new TableInfo.Column("previewFinish", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("finish", new TableInfo.Column("finish", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("parent_theme_id", new TableInfo.Column("parent_theme_id", "TEXT", false, 0, null, 1));
                                // is_collect and collect_time are nullable INTEGER columns, unlike
                                // the NOT NULL counters and flags that follow.
                                _columnsResourceStatus.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", false, 0, null, 1));
                                _columnsResourceStatus.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", false, 0, null, 1));
                                _columnsResourceStatus.put("sub_script", new TableInfo.Column("sub_script", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("sub_new", new TableInfo.Column("sub_new", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("task_type", new TableInfo.Column("task_type", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("preview_animation", new TableInfo.Column("preview_animation", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("show_gray", new TableInfo.Column("show_gray", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("unit_price", new TableInfo.Column("unit_price", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("music", new TableInfo.Column("music", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("remove_watermark", new TableInfo.Column("remove_watermark", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("ugc_reported", new TableInfo.Column("ugc_reported", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("ugc_liked", new TableInfo.Column("ugc_liked", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("ugc_own", new TableInfo.Column("ugc_own", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("blind", new TableInfo.Column("blind", "INTEGER", true, 0, null, 1));
                                _columnsResourceStatus.put("anim_url", new TableInfo.Column("anim_url", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("designer_name", new TableInfo.Column("designer_name", "TEXT", false, 0, null, 1));
                                _columnsResourceStatus.put("block", new TableInfo.Column("block", "INTEGER", true, 0, null, 1));
                                HashSet _foreignKeysResourceStatus = SchemaHelper.putColumn(_columnsResourceStatus, "date", new TableInfo.Column("date", "TEXT", true, 0, null, 1), 0);
                                HashSet _indicesResourceStatus = new HashSet(0);
                                TableInfo _infoResourceStatus = new TableInfo("resource_status", _columnsResourceStatus, _foreignKeysResourceStatus, _indicesResourceStatus);
                                TableInfo _existingResourceStatus = TableInfo.read(db, "resource_status");
                                if (!_infoResourceStatus.equals(_existingResourceStatus)) {
                                    return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("resource_status(com.norsalix.art.database.entity.ResourceState).\n Expected:\n", _infoResourceStatus, "\n Found:\n", _existingResourceStatus));
                                } else {
                                    // task_info keeps task_list_key nullable while its three
                                    // INTEGER flags are NOT NULL.
                                    HashMap _columnsTaskInfo = new HashMap(5);
                                    _columnsTaskInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                    _columnsTaskInfo.put("task_list_key", new TableInfo.Column("task_list_key", "TEXT", false, 0, null, 1));
                                    _columnsTaskInfo.put("daily_tag", new TableInfo.Column("daily_tag", "INTEGER", true, 0, null, 1));
                                    _columnsTaskInfo.put("is_module", new TableInfo.Column("is_module", "INTEGER", true, 0, null, 1));
                                    HashSet _foreignKeysTaskInfo = SchemaHelper.putColumn(_columnsTaskInfo, "is_ugc", new TableInfo.Column("is_ugc", "INTEGER", true, 0, null, 1), 0);
                                    HashSet _indicesTaskInfo = new HashSet(0);
                                    TableInfo _infoTaskInfo = new TableInfo("task_info", _columnsTaskInfo, _foreignKeysTaskInfo, _indicesTaskInfo);
                                    TableInfo _existingTaskInfo = TableInfo.read(db, "task_info");
                                    if (!_infoTaskInfo.equals(_existingTaskInfo)) {
                                        return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("task_info(com.norsalix.art.database.entity.TaskInfo).\n Expected:\n", _infoTaskInfo, "\n Found:\n", _existingTaskInfo));
                                    } else {
                                        // module_theme_info stores task_id_list as one NOT NULL
                                        // TEXT value rather than a separate table of rows.
                                        HashMap _columnsModuleThemeInfo = new HashMap(2);
                                        _columnsModuleThemeInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                        HashSet _foreignKeysModuleThemeInfo = SchemaHelper.putColumn(_columnsModuleThemeInfo, "task_id_list", new TableInfo.Column("task_id_list", "TEXT", true, 0, null, 1), 0);
                                        HashSet _indicesModuleThemeInfo = new HashSet(0);
                                        TableInfo _infoModuleThemeInfo = new TableInfo("module_theme_info", _columnsModuleThemeInfo, _foreignKeysModuleThemeInfo, _indicesModuleThemeInfo);
                                        TableInfo _existingModuleThemeInfo = TableInfo.read(db, "module_theme_info");
                                        if (!_infoModuleThemeInfo.equals(_existingModuleThemeInfo)) {
                                            return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("module_theme_info(com.norsalix.art.database.entity.ModuleThemeInfo).\n Expected:\n", _infoModuleThemeInfo, "\n Found:\n", _existingModuleThemeInfo));
                                        } else {
                                            // unlock_task_info has only its TEXT key and a
                                            // nullable unlock_by column.
                                            HashMap _columnsUnlockTaskInfo = new HashMap(2);
                                            _columnsUnlockTaskInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                            HashSet _foreignKeysUnlockTaskInfo = SchemaHelper.putColumn(_columnsUnlockTaskInfo, "unlock_by", new TableInfo.Column("unlock_by", "TEXT", false, 0, null, 1), 0);
                                            HashSet _indicesUnlockTaskInfo = new HashSet(0);
                                            TableInfo _infoUnlockTaskInfo = new TableInfo("unlock_task_info", _columnsUnlockTaskInfo, _foreignKeysUnlockTaskInfo, _indicesUnlockTaskInfo);
                                            TableInfo _existingUnlockTaskInfo = TableInfo.read(db, "unlock_task_info");
                                            if (!_infoUnlockTaskInfo.equals(_existingUnlockTaskInfo)) {
                                                return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("unlock_task_info(com.norsalix.art.database.entity.UnlockTaskInfo).\n Expected:\n", _infoUnlockTaskInfo, "\n Found:\n", _existingUnlockTaskInfo));
                                            } else {
                                                HashMap _columnsModuleEventInfo = new HashMap(3);
                                                _columnsModuleEventInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                _columnsModuleEventInfo.put("task_id_list", new TableInfo.Column("task_id_list", "TEXT", true, 0, null, 1));
                                                HashSet _foreignKeysModuleEventInfo = SchemaHelper.putColumn(_columnsModuleEventInfo, "claimed_reward_list", new TableInfo.Column("claimed_reward_list", "TEXT", true, 0, null, 1), 0);
                                                HashSet _indicesModuleEventInfo = new HashSet(0);
                                                TableInfo _infoModuleEventInfo = new TableInfo("module_event_info", _columnsModuleEventInfo, _foreignKeysModuleEventInfo, _indicesModuleEventInfo);
                                                TableInfo _existingModuleEventInfo = TableInfo.read(db, "module_event_info");
                                                if (!_infoModuleEventInfo.equals(_existingModuleEventInfo)) {
                                                    return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("module_event_info(com.norsalix.art.database.entity.ModuleEventInfo).\n Expected:\n", _infoModuleEventInfo, "\n Found:\n", _existingModuleEventInfo));
                                                } else {
                                                    // iab_info is the only table keyed by sku_id instead
                                                    // of id, and the primary key position 1 here must
                                                    // stay in step with PRIMARY KEY(`sku_id`) in
                                                    // createAllTables.
                                                    HashMap _columnsIabInfo = new HashMap(5);
                                                    _columnsIabInfo.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 1, null, 1));
                                                    _columnsIabInfo.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 0, null, 1));
                                                    _columnsIabInfo.put("auto_renewing", new TableInfo.Column("auto_renewing", "INTEGER", true, 0, null, 1));
                                                    _columnsIabInfo.put("purchase_state", new TableInfo.Column("purchase_state", "INTEGER", true, 0, null, 1));
                                                    HashSet _foreignKeysIabInfo = SchemaHelper.putColumn(_columnsIabInfo, "order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1), 0);
                                                    HashSet _indicesIabInfo = new HashSet(0);
                                                    TableInfo _infoIabInfo = new TableInfo("iab_info", _columnsIabInfo, _foreignKeysIabInfo, _indicesIabInfo);
                                                    TableInfo _existingIabInfo = TableInfo.read(db, "iab_info");
                                                    if (!_infoIabInfo.equals(_existingIabInfo)) {
                                                        return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("iab_info(com.norsalix.art.database.entity.IabInfo).\n Expected:\n", _infoIabInfo, "\n Found:\n", _existingIabInfo));
                                                    } else {
                                                        // badge_info has fourteen columns, of which name,
                                                        // description, img, img2 and collected_time are
                                                        // nullable and the task id lists are NOT NULL TEXT.
                                                        HashMap _columnsBadgeInfo = new HashMap(14);
                                                        _columnsBadgeInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                        _columnsBadgeInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                        _columnsBadgeInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                                                        _columnsBadgeInfo.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
                                                        _columnsBadgeInfo.put("img2", new TableInfo.Column("img2", "TEXT", false, 0, null, 1));
                                                        _columnsBadgeInfo.put("opened_at", new TableInfo.Column("opened_at", "INTEGER", true, 0, null, 1));
                                                        _columnsBadgeInfo.put("hint_reward_count", new TableInfo.Column("hint_reward_count", "INTEGER", true, 0, null, 1));
                                                        _columnsBadgeInfo.put("hint_rewarded", new TableInfo.Column("hint_rewarded", "INTEGER", true, 0, null, 1));
                                                        _columnsBadgeInfo.put("ad_reward_count", new TableInfo.Column("ad_reward_count", "INTEGER", true, 0, null, 1));
                                                        _columnsBadgeInfo.put("ad_rewarded", new TableInfo.Column("ad_rewarded", "INTEGER", true, 0, null, 1));
                                                        _columnsBadgeInfo.put("task_id_list", new TableInfo.Column("task_id_list", "TEXT", true, 0, null, 1));
                                                        _columnsBadgeInfo.put("in_progress_task_id_list", new TableInfo.Column("in_progress_task_id_list", "TEXT", true, 0, null, 1));
                                                        _columnsBadgeInfo.put("finished_task_id_list", new TableInfo.Column("finished_task_id_list", "TEXT", true, 0, null, 1));
                                                        HashSet _foreignKeysBadgeInfo = SchemaHelper.putColumn(_columnsBadgeInfo, "collected_time", new TableInfo.Column("collected_time", "INTEGER", false, 0, null, 1), 0);
                                                        HashSet _indicesBadgeInfo = new HashSet(0);
                                                        TableInfo _infoBadgeInfo = new TableInfo("badge_info", _columnsBadgeInfo, _foreignKeysBadgeInfo, _indicesBadgeInfo);
                                                        TableInfo _existingBadgeInfo = TableInfo.read(db, "badge_info");
                                                        if (!_infoBadgeInfo.equals(_existingBadgeInfo)) {
                                                            return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("badge_info(com.norsalix.art.database.entity.BadgeInfo).\n Expected:\n", _infoBadgeInfo, "\n Found:\n", _existingBadgeInfo));
                                                        } else {
                                                            HashMap _columnsDiscoverPictureInfo = new HashMap(5);
                                                            // An AUTOINCREMENT key still reads back as a plain
                                                            // INTEGER primary key column, so the expected column
                                                            // has no special flag beyond key position 1.
                                                            _columnsDiscoverPictureInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                            _columnsDiscoverPictureInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                                                            _columnsDiscoverPictureInfo.put("task_list_json", new TableInfo.Column("task_list_json", "TEXT", true, 0, null, 1));
                                                            _columnsDiscoverPictureInfo.put("task_list_type", new TableInfo.Column("task_list_type", "INTEGER", true, 0, null, 1));
                                                            HashSet _foreignKeysDiscoverPictureInfo = SchemaHelper.putColumn(_columnsDiscoverPictureInfo, "date", new TableInfo.Column("date", "TEXT", true, 0, null, 1), 0);
                                                            HashSet _indicesDiscoverPictureInfo = new HashSet(0);
                                                            TableInfo _infoDiscoverPictureInfo = new TableInfo("discover_picture_info", _columnsDiscoverPictureInfo, _foreignKeysDiscoverPictureInfo, _indicesDiscoverPictureInfo);
                                                            TableInfo _existingDiscoverPictureInfo = TableInfo.read(db, "discover_picture_info");
                                                            if (!_infoDiscoverPictureInfo.equals(_existingDiscoverPictureInfo)) {
                                                                return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("discover_picture_info(com.norsalix.art.database.entity.DiscoverPictureInfo).\n Expected:\n", _infoDiscoverPictureInfo, "\n Found:\n", _existingDiscoverPictureInfo));
                                                            } else {
                                                                // lucky_flop_count_info has the same layout as
                                                                // discover_picture_info for id, user_id and date,
                                                                // with flipped_count in place of the task list
                                                                // columns.
                                                                HashMap _columnsLuckyFlopCountInfo = new HashMap(4);
                                                                _columnsLuckyFlopCountInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                _columnsLuckyFlopCountInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                                                                _columnsLuckyFlopCountInfo.put("flipped_count", new TableInfo.Column("flipped_count", "INTEGER", true, 0, null, 1));
                                                                HashSet _foreignKeysLuckyFlopCountInfo = SchemaHelper.putColumn(_columnsLuckyFlopCountInfo, "date", new TableInfo.Column("date", "TEXT", true, 0, null, 1), 0);
                                                                HashSet _indicesLuckyFlopCountInfo = new HashSet(0);
                                                                TableInfo _infoLuckyFlopCountInfo = new TableInfo("lucky_flop_count_info", _columnsLuckyFlopCountInfo, _foreignKeysLuckyFlopCountInfo, _indicesLuckyFlopCountInfo);
                                                                TableInfo _existingLuckyFlopCountInfo = TableInfo.read(db, "lucky_flop_count_info");
                                                                if (!_infoLuckyFlopCountInfo.equals(_existingLuckyFlopCountInfo)) {
                                                                    return new RoomOpenHelper.ValidationResult(false, TextHelper.concat("lucky_flop_count_info(com.norsalix.art.database.entity.LuckyFlopCountInfo).\n Expected:\n", _infoLuckyFlopCountInfo, "\n Found:\n", _existingLuckyFlopCountInfo));
                                                                } else {
                                                                    // Reached only after every table matched; a valid
                                                                    // result carries a null message.
                                                                    return new RoomOpenHelper.ValidationResult(true, null);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, "ae16d0a9cd6581523b386f14d34ed70d", "92ff31f6a36756083f6e58033155e7be");
        // The database context comes from the Room configuration, and the Kotlin check fails at
        // once if it is null instead of passing null on to the builder.
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
        // The file name comes from the Room configuration as given; a null name gives an in-memory
        // database.
        builder.name(configuration.name);
        // The RoomOpenHelper becomes the SQLite callback, which is how create, upgrade and open
        // events reach the delegate above.
        builder.callback(helper);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        // The factory in the Room configuration decides which SQLite helper implementation is
        // built from this configuration.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * No auto-migrations are declared, so the spec map is not read and the list is always empty;
     * schema changes rely on migrations supplied through the configuration or on destructive
     * fallback.
     */
    @Override
    public final List getAutoMigrations(@NonNull Map map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * An empty set means Room needs no AutoMigrationSpec instances from the builder.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps DAO types to the type converter classes they need; each entry here is an empty list, so
     * Room requires no converters to be registered for these DAOs.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(AchievementDao.class, Collections.emptyList());
        _typeConvertersMap.put(BadgeInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(DiscoverPictureDao.class, Collections.emptyList());
        _typeConvertersMap.put(ExecuteStateDao.class, Collections.emptyList());
        _typeConvertersMap.put(ResourceStateDao.class, Collections.emptyList());
        _typeConvertersMap.put(GiftDao.class, Collections.emptyList());
        _typeConvertersMap.put(IabInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(LuckyFlopCountDao.class, Collections.emptyList());
        _typeConvertersMap.put(ModuleEventInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(ThemeInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(PushGiftDao.class, Collections.emptyList());
        _typeConvertersMap.put(ResourceStateDao.class, Collections.emptyList());
        _typeConvertersMap.put(TaskInfoDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Cache fields for the DAO accessors below; each starts null and is filled on the first call
     * of its accessor.
     */
    public volatile AchievementDao achievementDaoInstance;
    public volatile DiscoverPictureDao discoverPictureDaoInstance;
    public volatile ExecuteStateDao executeStateDaoInstance;
    public volatile IabInfoDao iabInfoDaoInstance;
    public volatile LuckyFlopCountDao luckyFlopCountDaoInstance;
    public volatile ModuleEventInfoDao moduleEventDaoInstance;
    public volatile ResourceStateDao resourceStateDaoInstance;
    public volatile TaskInfoDao taskInfoDaoInstance;
    public volatile UnlockTaskDao unlockTaskDaoInstance;

    // Each DAO is created on first use and then kept, as Room's generated code does.
    @Override
    public final synchronized AchievementDao achievementDao() {
        if (achievementDaoInstance == null) achievementDaoInstance = new com.ixvonix.lib.AchievementInfoDao(this);
        return achievementDaoInstance;
    }

    @Override
    public final synchronized DiscoverPictureDao discoverPictureDao() {
        if (discoverPictureDaoInstance == null) discoverPictureDaoInstance = new com.ixvonix.lib.DiscoverPictureDaoImpl(this);
        return discoverPictureDaoInstance;
    }

    @Override
    public final synchronized ExecuteStateDao executeStateDao() {
        // The declared type is constructed directly here, so it must be a concrete class with a
        // constructor taking this database.
        if (executeStateDaoInstance == null) executeStateDaoInstance = new ExecuteStateDao(this);
        return executeStateDaoInstance;
    }

    @Override
    public final synchronized IabInfoDao iabInfoDao() {
        // Builds IabInfoDaoImpl but caches it under the IabInfoDao type the accessor returns.
        if (iabInfoDaoInstance == null) iabInfoDaoInstance = new IabInfoDaoImpl(this);
        return iabInfoDaoInstance;
    }

    @Override
    public final synchronized LuckyFlopCountDao luckyFlopCountDao() {
        if (luckyFlopCountDaoInstance == null) luckyFlopCountDaoInstance = new com.ixvonix.lib.LuckyFlopCountDaoImpl(this);
        return luckyFlopCountDaoInstance;
    }

    @Override
    public final synchronized ModuleEventInfoDao moduleEventDao() {
        if (moduleEventDaoInstance == null) moduleEventDaoInstance = new ModuleEventInfoDao(this);
        return moduleEventDaoInstance;
    }

    @Override
    public final synchronized ResourceStateDao resourceStateDao() {
        // resourceStateDaoInstance, not the earlier _resourceStateDao field, is the one this
        // accessor fills and returns.
        if (resourceStateDaoInstance == null) resourceStateDaoInstance = new ResourceStateDaoImpl(this);
        return resourceStateDaoInstance;
    }

    @Override
    public final synchronized TaskInfoDao taskInfoDao() {
        if (taskInfoDaoInstance == null) taskInfoDaoInstance = new TaskInfoDao(this);
        return taskInfoDaoInstance;
    }

    @Override
    public final synchronized UnlockTaskDao unlockTaskDao() {
        if (unlockTaskDaoInstance == null) unlockTaskDaoInstance = new UnlockTaskDao(this);
        return unlockTaskDaoInstance;
    }

    /**
     * Further cache fields used the same way by the accessors that follow.
     */
    public volatile GiftDao giftDaoInstance;
    public volatile PushGiftDao pushGiftDaoInstance;
    public volatile com.ixvonix.lib.ThemeInfoDao moduleThemeDaoInstance;

    @Override
    public final synchronized GiftDao giftDao() {
        if (giftDaoInstance == null) giftDaoInstance = new GiftDao(this);
        return giftDaoInstance;
    }

    @Override
    public final synchronized PushGiftDao pushGiftDao() {
        if (pushGiftDaoInstance == null) pushGiftDaoInstance = new com.ixvonix.lib.PushGiftDaoImpl(this);
        return pushGiftDaoInstance;
    }

    @Override
    public final synchronized com.ixvonix.lib.ThemeInfoDao moduleThemeDao() {
        // Builds ThemeInfoDaoImpl, and the accessor returns it as ThemeInfoDao.
        if (moduleThemeDaoInstance == null) moduleThemeDaoInstance = new com.ixvonix.lib.ThemeInfoDaoImpl(this);
        return moduleThemeDaoInstance;
    }

    public volatile BadgeInfoDao badgeInfoDaoInstance;

    @Override
    public final synchronized BadgeInfoDao badgeInfoDao() {
        // Same lazy pattern as the other accessors, cached in badgeInfoDaoInstance.
        if (badgeInfoDaoInstance == null) badgeInfoDaoInstance = new com.ixvonix.lib.BadgeInfoDaoImpl(this);
        return badgeInfoDaoInstance;
    }

    /** Empties every table, as Room's generated databases do. */
    @Override
    public final void clearAllTables() {
        // Clearing is refused on the main thread when the base class disallows main-thread
        // queries, since it blocks on thirteen deletes.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so either every table is emptied or, if any
            // DELETE throws, none is.
            super.beginTransaction();
            // The table list must match createAllTables; a table missing here keeps its rows after
            // a clear, while the schema tables such as room_master_table are left alone.
            DbHelper.execSql(db, "DELETE FROM `achievement_info`", "DELETE FROM `execute_state`", "DELETE FROM `gift_info`",
                    "DELETE FROM `push_gift_info`", "DELETE FROM `resource_status`", "DELETE FROM `task_info`",
                    "DELETE FROM `module_theme_info`", "DELETE FROM `unlock_task_info`", "DELETE FROM `module_event_info`",
                    "DELETE FROM `iab_info`", "DELETE FROM `badge_info`", "DELETE FROM `discover_picture_info`",
                    "DELETE FROM `lucky_flop_count_info`");
            // Without this mark, endTransaction would roll the deletes back.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws, so the transaction never stays open on this
            // connection.
            super.endTransaction();
            // A full checkpoint moves the WAL contents into the main file before VACUUM; the
            // cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when clearAllTables was called within
            // an outer transaction the compaction is skipped and only the deletes and the
            // checkpoint take effect.
            if (!db.inTransaction()) {
                // VACUUM rebuilds the file so the space freed by the deletes is given back instead
                // of staying as free pages.
                db.execSQL("VACUUM");
            }
        }
    }
}
