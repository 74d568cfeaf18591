/*
 * Concrete database behind AppDataBase that supplies the open helper, the table change tracker and
 * the four DAOs. createOpenHelper wraps a version-2 delegate, which creates, drops, checks and
 * opens the six app tables, in a SchemaOpenHelper, then passes a Configuration to the factory held
 * in the given configuration. When the file opens, the delegate stores the live connection in
 * database and starts invalidationTracker on it. Each DAO getter builds its implementation once
 * under this object's lock and caches it in a volatile field.
 */
package com.norsalix.art.database;

import android.content.Context;

import com.ixvonix.lib.AchievementDao;
import com.ixvonix.lib.AchievementDao_Impl;
import com.ixvonix.lib.DatabaseConfig;
import com.ixvonix.lib.DbUtils;
import com.ixvonix.lib.ExecuteStateDao;
import com.ixvonix.lib.ExecuteStateDao_Impl;
import com.ixvonix.lib.ResourceStatusDao;
import com.ixvonix.lib.ResourceStatusDao_Impl;
import com.ixvonix.lib.SchemaOpenHelper;
import com.ixvonix.lib.SqlDatabase;
import com.ixvonix.lib.SqlOpenHelper;
import com.ixvonix.lib.TableInvalidationTracker;
import com.ixvonix.lib.TableSchema;
import com.ixvonix.lib.TaskInfoDao;
import com.ixvonix.lib.TaskInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataBase_Impl extends com.norsalix.art.database.AppDataBase {
  /**
   * DAO caches start null and are filled on first request; volatile lets the unlocked fast path in
   * each getter see an object published by another thread.
   */
  public volatile AchievementDao _achievementDao;

  public volatile ResourceStatusDao _resourceStatusDao;

  public volatile TaskInfoDao _taskInfoDao;

  public volatile ExecuteStateDao _executeStateDao;

  @Override
  public SqlOpenHelper createOpenHelper(DatabaseConfig configuration) {
    // The first string after the delegate equals the identity_hash that createAllTables writes
    // into room_master_table, so the two must be changed together.
    final SchemaOpenHelper _openHelper = new SchemaOpenHelper(configuration, new SchemaOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SqlDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so rerunning on a file that already has some tables
        // keeps their rows. Column types and NOT NULL flags here must agree with onValidateSchema,
        // or the next open reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_info` (`id` INTEGER NOT NULL, `achieve_achieve_data_set` TEXT NOT NULL, `collect_level` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `execute_state` (`id` TEXT NOT NULL, `executed_regions` TEXT NOT NULL, `status` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `section_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gift_info` (`id` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_status` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `preview` TEXT NOT NULL, `previewClean` TEXT, `url` TEXT, `status` TEXT, `parent_theme_id` TEXT, `is_collect` INTEGER, `collect_time` INTEGER, `sub_script` INTEGER NOT NULL, `task_type` INTEGER NOT NULL, `preview_animation` TEXT, `show_gray` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_info` (`id` TEXT NOT NULL, `task_list_key` TEXT, `daily_tag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `iab_info` (`sku_id` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `auto_renewing` INTEGER NOT NULL, `purchase_state` INTEGER NOT NULL, PRIMARY KEY(`sku_id`))");
        // One row with id 42 holds the schema identity hash; INSERT OR REPLACE keeps it one row
        // when run again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b85984bbac132aecbb08d4e16d2e317')");
      }

      @Override
      public void dropAllTables(SqlDatabase _db) {
        // Drops the six app tables but not room_master_table; IF EXISTS skips any table that is
        // absent.
        _db.execSQL("DROP TABLE IF EXISTS `achievement_info`");
        _db.execSQL("DROP TABLE IF EXISTS `execute_state`");
        _db.execSQL("DROP TABLE IF EXISTS `gift_info`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_status`");
        _db.execSQL("DROP TABLE IF EXISTS `task_info`");
        _db.execSQL("DROP TABLE IF EXISTS `iab_info`");
        if (AppDataBase_Impl.this.callbacks != null) {
          // The size is read once before the loop, so the callback list must not change length
          // during the pass.
          for (int _i = 0, _size = AppDataBase_Impl.this.callbacks.size(); _i < _size; _i++) {
            // 回调在此无操作，仅空元素会抛异常
            if (AppDataBase_Impl.this.callbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onCreate(SqlDatabase _db) {
        if (AppDataBase_Impl.this.callbacks != null) {
          // Same null-only pass as in dropAllTables, run after the tables are first created.
          for (int _i = 0, _size = AppDataBase_Impl.this.callbacks.size(); _i < _size; _i++) {
            // 回调在此无操作，仅空元素会抛异常
            if (AppDataBase_Impl.this.callbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onOpen(SqlDatabase _db) {
        // The connection is stored before the tracker is initialised on it and before any callback
        // runs.
        AppDataBase_Impl.this.database = _db;
        AppDataBase_Impl.this.invalidationTracker.internalInit(_db);
        // Unlike dropAllTables and onCreate, this loop calls each callback's onOpen; a null entry
        // fails with NullPointerException when its onOpen is invoked.
        if (AppDataBase_Impl.this.callbacks != null) {
          for (int _i = 0, _size = AppDataBase_Impl.this.callbacks.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SqlDatabase _db) {
      }

      @Override
      public void onPreMigrate(SqlDatabase _db) {
        // Runs before any migration step, on the same connection the migrations will use.
        DbUtils.dropFtsSyncTriggers(_db);
      }

      @Override
      public SchemaOpenHelper.ValidationResult onValidateSchema(SqlDatabase _db) {
        // Checks the tables in a fixed order against expected schemas built from column maps; the
        // first table whose stored form differs returns a failed result, and later tables go
        // unchecked. The boolean in each ColumnInfo matches the column's NOT NULL in
        // createAllTables, and the 1 after it appears only on the PRIMARY KEY column.
        final HashMap<String, TableSchema.ColumnInfo> _columnsAchievementInfo = new HashMap<String, TableSchema.ColumnInfo>(3);
        _columnsAchievementInfo.put("id", new TableSchema.ColumnInfo("id", "INTEGER", true, 1, null, 1));
        _columnsAchievementInfo.put("achieve_achieve_data_set", new TableSchema.ColumnInfo("achieve_achieve_data_set", "TEXT", true, 0, null, 1));
        _columnsAchievementInfo.put("collect_level", new TableSchema.ColumnInfo("collect_level", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKeyInfo> _foreignKeysAchievementInfo = new HashSet<TableSchema.ForeignKeyInfo>(0);
        final HashSet<TableSchema.IndexInfo> _indicesAchievementInfo = new HashSet<TableSchema.IndexInfo>(0);
        final TableSchema _infoAchievementInfo = new TableSchema("achievement_info", _columnsAchievementInfo, _foreignKeysAchievementInfo, _indicesAchievementInfo);
        // readFrom reads the schema the open file actually holds for this table, which is then
        // compared with the expected one.
        final TableSchema _existingAchievementInfo = TableSchema.readFrom(_db, "achievement_info");
        if (! _infoAchievementInfo.equals(_existingAchievementInfo)) {
          // The message names the table and its entity class, then prints the expected schema
          // above the found one so they can be compared column by column.
          return new SchemaOpenHelper.ValidationResult(false, "achievement_info(com.norsalix.art.database.entity.AchievementInfo).\n"
                  + " Expected:\n" + _infoAchievementInfo + "\n"
                  + " Found:\n" + _existingAchievementInfo);
        }
        final HashMap<String, TableSchema.ColumnInfo> _columnsExecuteState = new HashMap<String, TableSchema.ColumnInfo>(5);
        _columnsExecuteState.put("id", new TableSchema.ColumnInfo("id", "TEXT", true, 1, null, 1));
        _columnsExecuteState.put("executed_regions", new TableSchema.ColumnInfo("executed_regions", "TEXT", true, 0, null, 1));
        _columnsExecuteState.put("status", new TableSchema.ColumnInfo("status", "TEXT", true, 0, null, 1));
        _columnsExecuteState.put("updated_time", new TableSchema.ColumnInfo("updated_time", "INTEGER", true, 0, null, 1));
        _columnsExecuteState.put("section_count", new TableSchema.ColumnInfo("section_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKeyInfo> _foreignKeysExecuteState = new HashSet<TableSchema.ForeignKeyInfo>(0);
        final HashSet<TableSchema.IndexInfo> _indicesExecuteState = new HashSet<TableSchema.IndexInfo>(0);
        final TableSchema _infoExecuteState = new TableSchema("execute_state", _columnsExecuteState, _foreignKeysExecuteState, _indicesExecuteState);
        final TableSchema _existingExecuteState = TableSchema.readFrom(_db, "execute_state");
        if (! _infoExecuteState.equals(_existingExecuteState)) {
          return new SchemaOpenHelper.ValidationResult(false, "execute_state(com.norsalix.art.database.entity.ExecuteState).\n"
                  + " Expected:\n" + _infoExecuteState + "\n"
                  + " Found:\n" + _existingExecuteState);
        }
        // gift_info has no DAO getter here, yet it is created, dropped, tracked and checked like
        // the others.
        final HashMap<String, TableSchema.ColumnInfo> _columnsGiftInfo = new HashMap<String, TableSchema.ColumnInfo>(2);
        _columnsGiftInfo.put("id", new TableSchema.ColumnInfo("id", "TEXT", true, 1, null, 1));
        _columnsGiftInfo.put("updated_time", new TableSchema.ColumnInfo("updated_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKeyInfo> _foreignKeysGiftInfo = new HashSet<TableSchema.ForeignKeyInfo>(0);
        final HashSet<TableSchema.IndexInfo> _indicesGiftInfo = new HashSet<TableSchema.IndexInfo>(0);
        final TableSchema _infoGiftInfo = new TableSchema("gift_info", _columnsGiftInfo, _foreignKeysGiftInfo, _indicesGiftInfo);
        final TableSchema _existingGiftInfo = TableSchema.readFrom(_db, "gift_info");
        if (! _infoGiftInfo.equals(_existingGiftInfo)) {
          return new SchemaOpenHelper.ValidationResult(false, "gift_info(com.norsalix.art.database.entity.Gift).\n"
                  + " Expected:\n" + _infoGiftInfo + "\n"
                  + " Found:\n" + _existingGiftInfo);
        }
        // Thirteen columns; seven are nullable and passed false, for example previewClean and
        // is_collect, while the six NOT NULL ones such as preview and show_gray pass true.
        final HashMap<String, TableSchema.ColumnInfo> _columnsResourceStatus = new HashMap<String, TableSchema.ColumnInfo>(13);
        _columnsResourceStatus.put("id", new TableSchema.ColumnInfo("id", "TEXT", true, 1, null, 1));
        _columnsResourceStatus.put("title", new TableSchema.ColumnInfo("title", "TEXT", true, 0, null, 1));
        _columnsResourceStatus.put("preview", new TableSchema.ColumnInfo("preview", "TEXT", true, 0, null, 1));
        _columnsResourceStatus.put("previewClean", new TableSchema.ColumnInfo("previewClean", "TEXT", false, 0, null, 1));
        _columnsResourceStatus.put("url", new TableSchema.ColumnInfo("url", "TEXT", false, 0, null, 1));
        _columnsResourceStatus.put("status", new TableSchema.ColumnInfo("status", "TEXT", false, 0, null, 1));
        _columnsResourceStatus.put("parent_theme_id", new TableSchema.ColumnInfo("parent_theme_id", "TEXT", false, 0, null, 1));
        _columnsResourceStatus.put("is_collect", new TableSchema.ColumnInfo("is_collect", "INTEGER", false, 0, null, 1));
        _columnsResourceStatus.put("collect_time", new TableSchema.ColumnInfo("collect_time", "INTEGER", false, 0, null, 1));
        _columnsResourceStatus.put("sub_script", new TableSchema.ColumnInfo("sub_script", "INTEGER", true, 0, null, 1));
        _columnsResourceStatus.put("task_type", new TableSchema.ColumnInfo("task_type", "INTEGER", true, 0, null, 1));
        _columnsResourceStatus.put("preview_animation", new TableSchema.ColumnInfo("preview_animation", "TEXT", false, 0, null, 1));
        _columnsResourceStatus.put("show_gray", new TableSchema.ColumnInfo("show_gray", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKeyInfo> _foreignKeysResourceStatus = new HashSet<TableSchema.ForeignKeyInfo>(0);
        final HashSet<TableSchema.IndexInfo> _indicesResourceStatus = new HashSet<TableSchema.IndexInfo>(0);
        final TableSchema _infoResourceStatus = new TableSchema("resource_status", _columnsResourceStatus, _foreignKeysResourceStatus, _indicesResourceStatus);
        final TableSchema _existingResourceStatus = TableSchema.readFrom(_db, "resource_status");
        if (! _infoResourceStatus.equals(_existingResourceStatus)) {
          return new SchemaOpenHelper.ValidationResult(false, "resource_status(com.norsalix.art.database.entity.ResourceState).\n"
                  + " Expected:\n" + _infoResourceStatus + "\n"
                  + " Found:\n" + _existingResourceStatus);
        }
        final HashMap<String, TableSchema.ColumnInfo> _columnsTaskInfo = new HashMap<String, TableSchema.ColumnInfo>(3);
        _columnsTaskInfo.put("id", new TableSchema.ColumnInfo("id", "TEXT", true, 1, null, 1));
        _columnsTaskInfo.put("task_list_key", new TableSchema.ColumnInfo("task_list_key", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("daily_tag", new TableSchema.ColumnInfo("daily_tag", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKeyInfo> _foreignKeysTaskInfo = new HashSet<TableSchema.ForeignKeyInfo>(0);
        final HashSet<TableSchema.IndexInfo> _indicesTaskInfo = new HashSet<TableSchema.IndexInfo>(0);
        final TableSchema _infoTaskInfo = new TableSchema("task_info", _columnsTaskInfo, _foreignKeysTaskInfo, _indicesTaskInfo);
        final TableSchema _existingTaskInfo = TableSchema.readFrom(_db, "task_info");
        if (! _infoTaskInfo.equals(_existingTaskInfo)) {
          return new SchemaOpenHelper.ValidationResult(false, "task_info(com.norsalix.art.database.entity.TaskInfo).\n"
                  + " Expected:\n" + _infoTaskInfo + "\n"
                  + " Found:\n" + _existingTaskInfo);
        }
        // iab_info is the table MIGRATION_1_2 in AppDataBase adds, so after an upgrade from
        // version 1 this last check runs against the migrated table.
        final HashMap<String, TableSchema.ColumnInfo> _columnsIabInfo = new HashMap<String, TableSchema.ColumnInfo>(4);
        _columnsIabInfo.put("sku_id", new TableSchema.ColumnInfo("sku_id", "TEXT", true, 1, null, 1));
        _columnsIabInfo.put("purchase_token", new TableSchema.ColumnInfo("purchase_token", "TEXT", true, 0, null, 1));
        _columnsIabInfo.put("auto_renewing", new TableSchema.ColumnInfo("auto_renewing", "INTEGER", true, 0, null, 1));
        _columnsIabInfo.put("purchase_state", new TableSchema.ColumnInfo("purchase_state", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKeyInfo> _foreignKeysIabInfo = new HashSet<TableSchema.ForeignKeyInfo>(0);
        final HashSet<TableSchema.IndexInfo> _indicesIabInfo = new HashSet<TableSchema.IndexInfo>(0);
        final TableSchema _infoIabInfo = new TableSchema("iab_info", _columnsIabInfo, _foreignKeysIabInfo, _indicesIabInfo);
        final TableSchema _existingIabInfo = TableSchema.readFrom(_db, "iab_info");
        if (! _infoIabInfo.equals(_existingIabInfo)) {
          return new SchemaOpenHelper.ValidationResult(false, "iab_info(com.norsalix.art.database.entity.IabInfo).\n"
                  + " Expected:\n" + _infoIabInfo + "\n"
                  + " Found:\n" + _existingIabInfo);
        }
        // Reached only when all six tables match.
        return new SchemaOpenHelper.ValidationResult(true, null);
      }
    }, "3b85984bbac132aecbb08d4e16d2e317", "d3043d3cac742176e56f02af484ca6af");
    // This check runs after the helper object is built but before the factory is called, so a null
    // context fails with IllegalArgumentException before any file is opened.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SqlOpenHelper.Configuration _sqliteConfig = new SqlOpenHelper.Configuration(_context, _name, _openHelper, false);
    // The configuration supplies the factory, so whoever built the configuration decides which
    // helper opens the file.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public TableInvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker watches just the six named tables with no shadow-table
    // or view mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "achievement_info","execute_state","gift_info","resource_status","task_info","iab_info");
  }

  /**
   * An unlocked read returns a cached DAO; otherwise the null check repeats under the lock on this
   * database, so at most one AchievementDao_Impl is made.
   */
  @Override
  public AchievementDao achievementDao() {
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        if(_achievementDao == null) {
          _achievementDao = new AchievementDao_Impl(this);
        }
        return _achievementDao;
      }
    }
  }

  /**
   * Same once-only creation as achievementDao, guarded by the same lock on this database.
   */
  @Override
  public ResourceStatusDao resourceStatusDao() {
    if (_resourceStatusDao != null) {
      return _resourceStatusDao;
    } else {
      synchronized(this) {
        if(_resourceStatusDao == null) {
          _resourceStatusDao = new ResourceStatusDao_Impl(this);
        }
        return _resourceStatusDao;
      }
    }
  }

  /**
   * Same once-only pattern; all four getters share one lock, so building one DAO briefly blocks
   * the first request for another.
   */
  @Override
  public TaskInfoDao taskInfoDao() {
    if (_taskInfoDao != null) {
      return _taskInfoDao;
    } else {
      synchronized(this) {
        if(_taskInfoDao == null) {
          _taskInfoDao = new TaskInfoDao_Impl(this);
        }
        return _taskInfoDao;
      }
    }
  }

  /**
   * Same once-only creation as the other getters, returning the cached ExecuteStateDao_Impl
   * afterwards.
   */
  @Override
  public ExecuteStateDao executeStateDao() {
    if (_executeStateDao != null) {
      return _executeStateDao;
    } else {
      synchronized(this) {
        if(_executeStateDao == null) {
          _executeStateDao = new ExecuteStateDao_Impl(this);
        }
        return _executeStateDao;
      }
    }
  }
}
