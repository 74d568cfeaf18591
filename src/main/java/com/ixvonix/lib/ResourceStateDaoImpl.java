/*
 * Stores and loads ResourceState rows in the resource_status table through Room. Writes go through
 * an INSERT OR REPLACE adapter that binds 31 columns in a fixed order, and through shared update
 * statements that are acquired, bound, executed and released on each call. Reads run SELECT * and
 * map each column back by name into the ResourceState constructor. Every public method first
 * asserts it is not inside a suspending transaction, then does its work inside its own transaction
 * and marks it successful only after that work completes. The owner column holds text written by
 * LoganSquare and is parsed back through ownerConverter.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.model.Owner;

import java.io.IOException;
import java.util.ArrayList;

public final class ResourceStateDaoImpl implements ResourceStateDao {
  /**
   * The database every method begins and ends transactions on; the same instance is handed to the
   * adapter and to each shared statement, so all writes and reads here target one database.
   */
  public final RoomDatabase database;

  /**
   * Reuses one compiled INSERT statement across calls; insertState and insertAll both route
   * through it, binding each ResourceState with the bind method below.
   */
  public final EntityInsertionAdapter<ResourceState> insertAdapter;

  /**
   * Used only when reading: getById and getAll turn the owner column's text, or null for a NULL
   * cell, into an Owner through parseOwner, while writing serializes with LoganSquare directly
   * instead.
   */
  public final CommonUtils ownerConverter = new CommonUtils();

  /**
   * Backs updateCollect; its statement is taken with acquire and must be handed back with release
   * after every call so the next call can reuse it.
   */
  public final UpdateCollectStatement updateCollectStatement;

  /**
   * Backs updateCollectWithSubScript, under the same acquire-then-release rule as
   * updateCollectStatement.
   */
  public final UpdateCollectSubScriptStatement updateCollectSubScriptStatement;

  public final UpdateStatusStatement updateStatusStatement;

  public final DeleteByIdStatement deleteByIdStatement;

  /**
   * Builds every statement up front against the given database; Room compiles a shared statement's
   * SQL only when a method first acquires or uses it.
   */
  public ResourceStateDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ResourceState>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that violates a uniqueness constraint replaces the existing one
        // instead of failing the insert. The 31 question marks match the 31 listed columns, in
        // order.
        return "INSERT OR REPLACE INTO `resource_status` (`id`,`title`,`preview`,`previewClean`,`previewSquare`,`previewFinish`,`finish`,`url`,`status`,`parent_theme_id`,`is_collect`,`collect_time`,`sub_script`,`sub_new`,`task_type`,`preview_animation`,`show_gray`,`unit_price`,`music`,`remove_watermark`,`created_at`,`likes`,`owner`,`ugc_reported`,`ugc_liked`,`ugc_own`,`blind`,`anim_url`,`designer_name`,`block`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 31 must follow the column list in createQuery exactly; adding, removing or
      // reordering a column means changing the SQL, this method and the readers in getById and
      // getAll together, or values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement statement, ResourceState entity) {
        // Nullable object fields bind SQL NULL explicitly, because bindString rejects a null
        // value.
        if (entity.resourceId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.resourceId);
        }
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        if (entity.preview == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.preview);
        }
        if (entity.previewClean == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.previewClean);
        }
        if (entity.previewSquare == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.previewSquare);
        }
        if (entity.previewFinish == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.previewFinish);
        }
        if (entity.finish == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.finish);
        }
        if (entity.url == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.url);
        }
        if (entity.status == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.status);
        }
        if (entity.parentThemeId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.parentThemeId);
        }
        // ifCollect and collectTime are boxed, so they may be null and then bind NULL; otherwise
        // they unbox into bindLong.
        if (entity.ifCollect == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.ifCollect);
        }
        if (entity.collectTime == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.collectTime);
        }
        // Primitive fields such as subScript, isNew and taskType cannot be null and are bound
        // directly, so these columns receive a number on every insert.
        statement.bindLong(13, entity.subScript);
        statement.bindLong(14, entity.isNew);
        statement.bindLong(15, entity.taskType);
        if (entity.previewAnimation == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.previewAnimation);
        }
        statement.bindLong(17, entity.showGray);
        statement.bindLong(18, entity.unitPrice);
        if (entity.music == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.music);
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers turn any non-zero
        // value back into true.
        final int _tmp = entity.removeWatermark ? 1 : 0;
        statement.bindLong(20, _tmp);
        statement.bindLong(21, entity.createdAt);
        statement.bindLong(22, entity.likes);
        // A missing owner is stored as the text "null".
        String _tmp_1;
        if (entity.owner == null) {
          _tmp_1 = "null";
        } else {
          try {
            // LoganSquare writes the Owner as JSON text; getById and getAll hand that text to
            // ownerConverter.parseOwner when reading it back.
            _tmp_1 = LoganSquare.serialize(entity.owner);
          } catch (IOException e) {
            // bind cannot declare IOException, so rethrow lets the original exception escape
            // unchanged; it stops the insert before setTransactionSuccessful, and endTransaction
            // in insertState or insertAll then rolls the transaction back.
            throw rethrow(e);
          }
        }
        // _tmp_1 is never null at this point, so the owner column is filled with text on every
        // insert.
        statement.bindString(23, _tmp_1);
        final int _tmp_2 = entity.ugcReported ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        final int _tmp_3 = entity.ugcLiked ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        final int _tmp_4 = entity.ugcOwn ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        // blind and block are primitive ints and bind as plain numbers, like the other
        // non-nullable columns.
        statement.bindLong(27, entity.blind);
        if (entity.animUrl == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.animUrl);
        }
        if (entity.designerName == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.designerName);
        }
        statement.bindLong(30, entity.block);
        // date fills the last placeholder, 31, and is nullable text like the other String columns.
        if (entity.date == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.date);
        }
      }
    };
    // Each shared statement is created once here and reused by every call of the method that uses
    // it, instead of compiling its SQL each time.
    this.updateCollectStatement = new UpdateCollectStatement(database);
    this.updateCollectSubScriptStatement = new UpdateCollectSubScriptStatement(database);
    this.updateStatusStatement = new UpdateStatusStatement(database);
    new DeleteAllStatement(database);
    this.deleteByIdStatement = new DeleteByIdStatement(database);
  }

  /**
   * Inserts or replaces one row and returns the row id that insertAndReturnId reports for the
   * written row.
   */
  @Override
  public long insertState(final ResourceState state) {
    // Room's guard against calling this blocking method from inside a coroutine-based transaction;
    // it throws before any work is done.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(state);
      // Reached only after the insert returns; if it throws, this line is skipped and
      // endTransaction rolls the insert back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing when the transaction was marked successful and rolling back
      // otherwise.
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<ResourceState> states) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(states);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Sets the collect flag and time on the row whose id is resourceId and returns how many rows
   * changed: updateCollect(1, 42L, "a1") returns 1 if a row with id "a1" exists and 0 if not, and
   * never inserts one.
   */
  @Override
  public int updateCollect(final int isCollect, final long time, final String resourceId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCollectStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isCollect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    // Unlike the id in updateCollectWithSubScript, resourceId is bound with no null check, so
    // callers must pass a non-null id.
    _stmt.bindString(_argIndex, resourceId);
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the UPDATE touched.
      int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Runs after endTransaction; releasing hands the compiled statement back so the next call
      // can reuse it, and skipping it would leave the shared statement marked as in use.
      updateCollectStatement.release(_stmt);
    }
  }

  /**
   * Parameters arrive as (flag, subScript, id, time) but are bound in the SQL's placeholder order:
   * is_collect, collect_time, sub_script, then id. So updateCollectWithSubScript(1, 3, "a1", 42L)
   * binds 1, 42, 3, "a1".
   */
  @Override
  public int updateCollectWithSubScript(final int isCollet, final int subScript,
      final String id, final long time) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCollectSubScriptStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isCollet);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, subScript);
    _argIndex = 4;
    // A null id binds SQL NULL, and id = NULL matches no row in SQL, so the update then returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateCollectSubScriptStatement.release(_stmt);
    }
  }

  /**
   * Returns the row whose id equals resourceId, or null when none matches; a null resourceId binds
   * NULL, which id = ? never matches, so that also yields null.
   */
  @Override
  public ResourceState getById(final String resourceId) {
    final String _sql = "SELECT * FROM resource_status WHERE id = ?";
    // Takes a pooled query object sized for one argument; it must be released once the cursor is
    // done, which the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the SELECT inside this method's transaction; the cursor is closed before the
      // transaction ends.
      final Cursor _cursor = DBUtil.query(database, _statement, false);
      try {
        // Columns are located by name rather than position, so the table's column order does not
        // matter; getColumnIndexOrThrow throws if a column is missing, before any row is read.
        final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
        final int _cursorIndexOfPreviewClean = CursorUtil.getColumnIndexOrThrow(_cursor, "previewClean");
        final int _cursorIndexOfPreviewSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "previewSquare");
        final int _cursorIndexOfPreviewFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "previewFinish");
        final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfParentThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_theme_id");
        final int _cursorIndexOfIfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
        final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
        final int _cursorIndexOfSubScript = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_script");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_new");
        final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
        final int _cursorIndexOfPreviewAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_animation");
        final int _cursorIndexOfShowGray = CursorUtil.getColumnIndexOrThrow(_cursor, "show_gray");
        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
        final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
        final int _cursorIndexOfRemoveWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "remove_watermark");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
        final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
        final int _cursorIndexOfUgcReported = CursorUtil.getColumnIndexOrThrow(_cursor, "ugc_reported");
        final int _cursorIndexOfUgcLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "ugc_liked");
        final int _cursorIndexOfUgcOwn = CursorUtil.getColumnIndexOrThrow(_cursor, "ugc_own");
        final int _cursorIndexOfBlind = CursorUtil.getColumnIndexOrThrow(_cursor, "blind");
        final int _cursorIndexOfAnimUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "anim_url");
        final int _cursorIndexOfDesignerName = CursorUtil.getColumnIndexOrThrow(_cursor, "designer_name");
        final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final ResourceState _result;
        // Only the first row is read; an empty result sets _result to null instead of throwing.
        if (_cursor.moveToFirst()) {
          final String _tmpResourceId;
          // Text columns check isNull first so a stored NULL becomes a Java null rather than going
          // through getString.
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpPreview;
          if (_cursor.isNull(_cursorIndexOfPreview)) {
            _tmpPreview = null;
          } else {
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
          }
          final String _tmpPreviewClean;
          if (_cursor.isNull(_cursorIndexOfPreviewClean)) {
            _tmpPreviewClean = null;
          } else {
            _tmpPreviewClean = _cursor.getString(_cursorIndexOfPreviewClean);
          }
          final String _tmpPreviewSquare;
          if (_cursor.isNull(_cursorIndexOfPreviewSquare)) {
            _tmpPreviewSquare = null;
          } else {
            _tmpPreviewSquare = _cursor.getString(_cursorIndexOfPreviewSquare);
          }
          final String _tmpPreviewFinish;
          if (_cursor.isNull(_cursorIndexOfPreviewFinish)) {
            _tmpPreviewFinish = null;
          } else {
            _tmpPreviewFinish = _cursor.getString(_cursorIndexOfPreviewFinish);
          }
          final String _tmpFinish;
          if (_cursor.isNull(_cursorIndexOfFinish)) {
            _tmpFinish = null;
          } else {
            _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpParentThemeId;
          if (_cursor.isNull(_cursorIndexOfParentThemeId)) {
            _tmpParentThemeId = null;
          } else {
            _tmpParentThemeId = _cursor.getString(_cursorIndexOfParentThemeId);
          }
          // is_collect and collect_time are read as boxed Long so a NULL survives as null,
          // mirroring how bind writes them.
          final Long _tmpIfCollect;
          if (_cursor.isNull(_cursorIndexOfIfCollect)) {
            _tmpIfCollect = null;
          } else {
            _tmpIfCollect = _cursor.getLong(_cursorIndexOfIfCollect);
          }
          final Long _tmpCollectTime;
          if (_cursor.isNull(_cursorIndexOfCollectTime)) {
            _tmpCollectTime = null;
          } else {
            _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
          }
          // Columns mapped to primitive fields are read without a NULL check, matching the writer,
          // which always binds a number for them.
          final int _tmpSubScript;
          _tmpSubScript = _cursor.getInt(_cursorIndexOfSubScript);
          final int _tmpIsNew;
          _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
          final int _tmpTaskType;
          _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
          final String _tmpPreviewAnimation;
          if (_cursor.isNull(_cursorIndexOfPreviewAnimation)) {
            _tmpPreviewAnimation = null;
          } else {
            _tmpPreviewAnimation = _cursor.getString(_cursorIndexOfPreviewAnimation);
          }
          final int _tmpShowGray;
          _tmpShowGray = _cursor.getInt(_cursorIndexOfShowGray);
          final int _tmpUnitPrice;
          _tmpUnitPrice = _cursor.getInt(_cursorIndexOfUnitPrice);
          final String _tmpMusic;
          if (_cursor.isNull(_cursorIndexOfMusic)) {
            _tmpMusic = null;
          } else {
            _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
          }
          // Any non-zero stored value means true: 1 reads as true and 0 as false.
          final boolean _tmpRemoveWatermark;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfRemoveWatermark);
          _tmpRemoveWatermark = _tmp != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final int _tmpLikes;
          _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
          final Owner _tmpOwner;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfOwner)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
          }
          // Whatever the column holds, LoganSquare's text or null for a NULL cell, goes to
          // ownerConverter.parseOwner, which decides the resulting Owner.
          _tmpOwner = ownerConverter.parseOwner(_tmp_1);
          final boolean _tmpUgcReported;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfUgcReported);
          _tmpUgcReported = _tmp_2 != 0;
          final boolean _tmpUgcLiked;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfUgcLiked);
          _tmpUgcLiked = _tmp_3 != 0;
          final boolean _tmpUgcOwn;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfUgcOwn);
          _tmpUgcOwn = _tmp_4 != 0;
          final int _tmpBlind;
          _tmpBlind = _cursor.getInt(_cursorIndexOfBlind);
          final String _tmpAnimUrl;
          if (_cursor.isNull(_cursorIndexOfAnimUrl)) {
            _tmpAnimUrl = null;
          } else {
            _tmpAnimUrl = _cursor.getString(_cursorIndexOfAnimUrl);
          }
          final String _tmpDesignerName;
          if (_cursor.isNull(_cursorIndexOfDesignerName)) {
            _tmpDesignerName = null;
          } else {
            _tmpDesignerName = _cursor.getString(_cursorIndexOfDesignerName);
          }
          final int _tmpBlock;
          _tmpBlock = _cursor.getInt(_cursorIndexOfBlock);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          // Arguments follow ResourceState's constructor order, which matches the column list
          // position by position; a new column needs a new argument here and in getAll.
          _result = new ResourceState(_tmpResourceId,_tmpTitle,_tmpPreview,_tmpPreviewClean,_tmpPreviewSquare,_tmpPreviewFinish,_tmpFinish,_tmpUrl,_tmpStatus,_tmpParentThemeId,_tmpIfCollect,_tmpCollectTime,_tmpSubScript,_tmpIsNew,_tmpTaskType,_tmpPreviewAnimation,_tmpShowGray,_tmpUnitPrice,_tmpMusic,_tmpRemoveWatermark,_tmpCreatedAt,_tmpLikes,_tmpOwner,_tmpUgcReported,_tmpUgcLiked,_tmpUgcOwn,_tmpBlind,_tmpAnimUrl,_tmpDesignerName,_tmpBlock,_tmpDate);
        } else {
          _result = null;
        }
        // The read changed nothing, but the transaction is still marked successful so
        // endTransaction finishes it normally instead of rolling it back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and returns the pooled query before the outer
        // finally ends the transaction, on success and on any exception alike.
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Loads every row, highest collect_time first; SQLite sorts NULL below all values, so rows whose
   * collect_time is NULL come last. An empty table yields an empty list, never null.
   */
  @Override
  public ArrayList<ResourceState> getAll() {
    final String _sql = "SELECT * FROM resource_status ORDER BY collect_time DESC";
    // The query has no placeholders, so the pooled query is acquired with an argument count of
    // zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false);
      try {
        // Same name-based lookups as in getById, done once before the loop rather than per row.
        final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
        final int _cursorIndexOfPreviewClean = CursorUtil.getColumnIndexOrThrow(_cursor, "previewClean");
        final int _cursorIndexOfPreviewSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "previewSquare");
        final int _cursorIndexOfPreviewFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "previewFinish");
        final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfParentThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_theme_id");
        final int _cursorIndexOfIfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
        final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
        final int _cursorIndexOfSubScript = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_script");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_new");
        final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
        final int _cursorIndexOfPreviewAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_animation");
        final int _cursorIndexOfShowGray = CursorUtil.getColumnIndexOrThrow(_cursor, "show_gray");
        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
        final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
        final int _cursorIndexOfRemoveWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "remove_watermark");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
        final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
        final int _cursorIndexOfUgcReported = CursorUtil.getColumnIndexOrThrow(_cursor, "ugc_reported");
        final int _cursorIndexOfUgcLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "ugc_liked");
        final int _cursorIndexOfUgcOwn = CursorUtil.getColumnIndexOrThrow(_cursor, "ugc_own");
        final int _cursorIndexOfBlind = CursorUtil.getColumnIndexOrThrow(_cursor, "blind");
        final int _cursorIndexOfAnimUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "anim_url");
        final int _cursorIndexOfDesignerName = CursorUtil.getColumnIndexOrThrow(_cursor, "designer_name");
        final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        // Presized to the cursor's row count so adding each item does not grow the list.
        final ArrayList<ResourceState> _result = new ArrayList<ResourceState>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits every row, the first
        // included, exactly once.
        while (_cursor.moveToNext()) {
          final ResourceState _item;
          final String _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpPreview;
          if (_cursor.isNull(_cursorIndexOfPreview)) {
            _tmpPreview = null;
          } else {
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
          }
          final String _tmpPreviewClean;
          if (_cursor.isNull(_cursorIndexOfPreviewClean)) {
            _tmpPreviewClean = null;
          } else {
            _tmpPreviewClean = _cursor.getString(_cursorIndexOfPreviewClean);
          }
          final String _tmpPreviewSquare;
          if (_cursor.isNull(_cursorIndexOfPreviewSquare)) {
            _tmpPreviewSquare = null;
          } else {
            _tmpPreviewSquare = _cursor.getString(_cursorIndexOfPreviewSquare);
          }
          final String _tmpPreviewFinish;
          if (_cursor.isNull(_cursorIndexOfPreviewFinish)) {
            _tmpPreviewFinish = null;
          } else {
            _tmpPreviewFinish = _cursor.getString(_cursorIndexOfPreviewFinish);
          }
          final String _tmpFinish;
          if (_cursor.isNull(_cursorIndexOfFinish)) {
            _tmpFinish = null;
          } else {
            _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpParentThemeId;
          if (_cursor.isNull(_cursorIndexOfParentThemeId)) {
            _tmpParentThemeId = null;
          } else {
            _tmpParentThemeId = _cursor.getString(_cursorIndexOfParentThemeId);
          }
          // Same boxed read as in getById, so a NULL is kept as null rather than turned into 0.
          final Long _tmpIfCollect;
          if (_cursor.isNull(_cursorIndexOfIfCollect)) {
            _tmpIfCollect = null;
          } else {
            _tmpIfCollect = _cursor.getLong(_cursorIndexOfIfCollect);
          }
          final Long _tmpCollectTime;
          if (_cursor.isNull(_cursorIndexOfCollectTime)) {
            _tmpCollectTime = null;
          } else {
            _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
          }
          final int _tmpSubScript;
          _tmpSubScript = _cursor.getInt(_cursorIndexOfSubScript);
          final int _tmpIsNew;
          _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
          final int _tmpTaskType;
          _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
          final String _tmpPreviewAnimation;
          if (_cursor.isNull(_cursorIndexOfPreviewAnimation)) {
            _tmpPreviewAnimation = null;
          } else {
            _tmpPreviewAnimation = _cursor.getString(_cursorIndexOfPreviewAnimation);
          }
          final int _tmpShowGray;
          _tmpShowGray = _cursor.getInt(_cursorIndexOfShowGray);
          final int _tmpUnitPrice;
          _tmpUnitPrice = _cursor.getInt(_cursorIndexOfUnitPrice);
          final String _tmpMusic;
          if (_cursor.isNull(_cursorIndexOfMusic)) {
            _tmpMusic = null;
          } else {
            _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
          }
          final boolean _tmpRemoveWatermark;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfRemoveWatermark);
          _tmpRemoveWatermark = _tmp != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final int _tmpLikes;
          _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
          final Owner _tmpOwner;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfOwner)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
          }
          // Each row's owner text is parsed separately; a NULL cell passes null to parseOwner.
          _tmpOwner = ownerConverter.parseOwner(_tmp_1);
          final boolean _tmpUgcReported;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfUgcReported);
          _tmpUgcReported = _tmp_2 != 0;
          final boolean _tmpUgcLiked;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfUgcLiked);
          _tmpUgcLiked = _tmp_3 != 0;
          final boolean _tmpUgcOwn;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfUgcOwn);
          _tmpUgcOwn = _tmp_4 != 0;
          final int _tmpBlind;
          _tmpBlind = _cursor.getInt(_cursorIndexOfBlind);
          final String _tmpAnimUrl;
          if (_cursor.isNull(_cursorIndexOfAnimUrl)) {
            _tmpAnimUrl = null;
          } else {
            _tmpAnimUrl = _cursor.getString(_cursorIndexOfAnimUrl);
          }
          final String _tmpDesignerName;
          if (_cursor.isNull(_cursorIndexOfDesignerName)) {
            _tmpDesignerName = null;
          } else {
            _tmpDesignerName = _cursor.getString(_cursorIndexOfDesignerName);
          }
          final int _tmpBlock;
          _tmpBlock = _cursor.getInt(_cursorIndexOfBlock);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          // Built with the same constructor argument order as in getById; both readers must change
          // together.
          _item = new ResourceState(_tmpResourceId,_tmpTitle,_tmpPreview,_tmpPreviewClean,_tmpPreviewSquare,_tmpPreviewFinish,_tmpFinish,_tmpUrl,_tmpStatus,_tmpParentThemeId,_tmpIfCollect,_tmpCollectTime,_tmpSubScript,_tmpIsNew,_tmpTaskType,_tmpPreviewAnimation,_tmpShowGray,_tmpUnitPrice,_tmpMusic,_tmpRemoveWatermark,_tmpCreatedAt,_tmpLikes,_tmpOwner,_tmpUgcReported,_tmpUgcLiked,_tmpUgcOwn,_tmpBlind,_tmpAnimUrl,_tmpDesignerName,_tmpBlock,_tmpDate);
          // Rows are appended in cursor order, which keeps the ORDER BY collect_time DESC
          // ordering.
          _result.add(_item);
        }
        // Marked successful like getById, so the read-only transaction ends normally.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Rethrows a checked exception unchanged from a method that cannot declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast does nothing at run time and the original exception is thrown as
    // is; the RuntimeException return type only lets callers write throw rethrow(e), and no value
    // is ever returned.
    throw (T) thrown;
  }
}
