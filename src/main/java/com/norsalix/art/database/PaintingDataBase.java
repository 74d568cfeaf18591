/*
 * Defines the Room database kept in painting_task.db at schema version 45, along with the SQL
 * migrations that move an older stored schema forward one version at a time. Each Migration runs
 * raw SQL on the open SupportSQLiteDatabase. A migration either adds columns, creates tables, or
 * rebuilds a table by creating a copy, moving the rows, dropping the old table and renaming the
 * copy. DatabaseProvider.getInstance builds one shared database the first time it is called, using
 * double-checked locking on the volatile static instance field. It registers the migrations (steps
 * 2 to 34 only when FeatureFlags.skipLegacyMigrations returns false) and turns on destructive
 * fallback. Tables are reached through the abstract DAO getters, which Room implements.
 */
package com.norsalix.art.database;

import android.database.SQLException;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixvonix.lib.AchievementDao;
import com.ixvonix.lib.BadgeInfoDao;
import com.ixvonix.lib.AppContext;
import com.ixvonix.lib.DiscoverPictureDao;
import com.ixvonix.lib.ExecuteStateDao;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.GiftDao;
import com.ixvonix.lib.IabInfoDao;
import com.ixvonix.lib.LuckyFlopCountDao;
import com.ixvonix.lib.MigrationHelper;
import com.ixvonix.lib.ModuleEventInfoDao;
import com.ixvonix.lib.PushGiftDao;
import com.ixvonix.lib.ResourceStateDao;
import com.ixvonix.lib.TaskInfoDao;
import com.ixvonix.lib.ThemeInfoDao;
import com.ixvonix.lib.UnlockTaskDao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room compares this number with the version stored in the file. If the stored version is lower,
 * Room looks for a chain of registered migrations that ends at 45. So a new migration must raise
 * this value to its end version in the same change, or Room will not run it.
 */
@Database(version = 45)
@TypeConverters
public abstract class PaintingDataBase extends RoomDatabase {

    /**
     * Single entry point for getting the database. Because it is one static object, it is also the
     * lock that getInstance synchronizes on.
     */
    @NotNull
    public static final DatabaseProvider provider = new DatabaseProvider();

    /**
     * Holds the built database once getInstance has run, and is written only inside the provider's
     * synchronized block. It is volatile so that a thread reading it outside the lock sees either
     * null or a fully built database.
     */
    @Nullable
    public static volatile PaintingDataBase instance;


    /**
     * Adds a nullable parent_theme_id column to resource_status. No default is given, so existing
     * rows read NULL. The newlines and spaces around the statement are whitespace that SQLite
     * ignores.
     */
    public static final Migration migration2To3 = new Migration(2,3) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("\n" +
                     "                     ALTER TABLE resource_status ADD parent_theme_id TEXT\n" +
                     "                ");
        }
    };

    /**
     * Gives execute_state an updated_time column with default 0, so rows written before version 4
     * read 0 instead of NULL.
     */
    public static final Migration migration3To4 = new Migration(3,4) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("\n" +
                    "                     ALTER TABLE execute_state ADD COLUMN updated_time INTEGER DEFAULT 0\n" +
                    "                ");
        }
    };

    /**
     * Deletes the daily_task_date table and all its rows. IF EXISTS keeps the step from failing on
     * a file where that table was never created.
     */
    public static final Migration migration4To5 = new Migration(4,5) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("\n" +
                    "                     DROP TABLE IF EXISTS daily_task_date\n" +
                    "                ");
        }
    };

    /**
     * The concatenation produces one statement that adds previewClean as TEXT(255). SQLite reads
     * that type as TEXT affinity and does not enforce the 255 length.
     */
    public static final Migration migration5To6 = new Migration(5,6) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("\n" +
                    "                     " +
                    "ALTER TABLE resource_status ADD COLUMN previewClean" +
                    " TEXT(255)\n" +
                    "                ");
        }
    };

    /**
     * Creates task_info and achievement_info. IF NOT EXISTS lets the step pass on a file that
     * already has them. The two tables use separate execSQL calls because execSQL runs a single
     * statement.
     */
    public static final Migration migration6To7 = new Migration(6,7) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("\n" +
                    "                     CREATE TABLE IF NOT EXISTS task_info (id TEXT PRIMARY KEY\n" +
                    "                     , task_list_key TEXT" +
                    "\n" +
                    "                     , daily_tag INTEGER DEFAULT 0);" +
                    "\n                ");
            database.execSQL("\n" +
                    "                     CREATE TABLE IF NOT EXISTS achievement_info (id INTEGER " +
                    "PRIMARY KEY" +
                    "\n" +
                    "                     , achieve_achieve_data_set TEXT" +
                    "\n" +
                    "                     , collect_level INTEGER);" +
                    "\n                ");
        }
    };

    /**
     * Adds is_collect, collect_time and sub_script to resource_status, each defaulting to 0 on
     * existing rows. The 10To11 rebuild later copies these columns by name, so they must exist by
     * then.
     */
    public static final Migration migration7To8 = new Migration(7,8) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE resource_status ADD COLUMN is_collect INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE resource_status ADD COLUMN collect_time INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE resource_status ADD COLUMN sub_script INTEGER DEFAULT 0");
        }
    };

    /**
     * Creates gift_info with a text key and a nullable updated_time that has no default. 10To11
     * later rebuilds this table with NOT NULL and a default of 0.
     */
    public static final Migration migration8To9 = new Migration(8,9) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS gift_info (id TEXT PRIMARY KEY, updated_time " +
                    "" +
                    "INTEGER);");
        }
    };

    /**
     * Adds task_type with default 0, so every existing resource_status row counts as type 0 until
     * written again. 11To12 later keys off the value 1.
     */
    public static final Migration migration9To10 = new Migration(9,10) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE resource_status ADD COLUMN task_type INTEGER DEFAULT 0");
        }
    };

    /**
     * SQLite's ALTER TABLE cannot change the constraints of an existing column. So five tables are
     * rebuilt here to give their columns the NOT NULL constraints and defaults listed below. Each
     * execStatements call is given four statements in this order: create a test table with the new
     * layout, copy the rows into it, drop the old table, rename the copy to the old name. The copy
     * has to come before the drop, or the rows would be lost.
     */
    public static final Migration migration10To11 = new Migration(10,11) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // SELECT * copies by position, so this relies on achievement_info having exactly the
            // columns id, achieve_achieve_data_set and collect_level in that order, as 6To7
            // created them. An explicit NULL in a copied row does not take the column default, so
            // such a row would break the NOT NULL constraint.
            MigrationHelper.execStatements(database,
                    "\n" +
                            "                     CREATE TABLE IF NOT EXISTS test1 (\n" +
                            "                     id INTEGER DEFAULT 0 NOT NULL,\n" +
                            "                     achieve_achieve_data_set TEXT DEFAULT \"\" NOT " +
                            "NULL,\n" +
                            "                     collect_level INTEGER DEFAULT 0 NOT NULL,\n" +
                            "                     PRIMARY KEY(id)\n" +
                            "                     )\n" +
                            "                ",
                    "\n" +
                            "                        INSERT INTO test1 SELECT * FROM " +
                            "achievement_info \n" +
                            "                         ",
                    "DROP TABLE achievement_info",
                    "ALTER TABLE test1 RENAME TO achievement_info");
            // Same rebuild for execute_state. The positional copy needs the old table's columns to
            // be id, executed_regions, status and updated_time in that order, with updated_time
            // the one appended in 3To4.
            MigrationHelper.execStatements(database,
                    "\n" +
                            "                     CREATE TABLE IF NOT EXISTS test2 (\n" +
                            "                     id TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     executed_regions TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     status TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     updated_time INTEGER DEFAULT 0 NOT NULL,\n" +
                            "                     PRIMARY KEY(id)\n" +
                            "                     )\n" +
                            "                ",
                    "\n" +
                            "                        INSERT INTO test2 SELECT * FROM " +
                            "execute_state \n" +
                            "                         ",
                    "DROP TABLE execute_state",
                    "ALTER TABLE test2 RENAME TO execute_state");
            // Same rebuild for gift_info. Its two columns from 8To9, id and updated_time, line up
            // by position with test3.
            MigrationHelper.execStatements(database,
                    "\n" +
                            "                     CREATE TABLE IF NOT EXISTS test3 (\n" +
                            "                     id TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     updated_time INTEGER DEFAULT 0 NOT NULL,\n" +
                            "                     PRIMARY KEY(id)\n" +
                            "                     )\n" +
                            "                ",
                    "\n" +
                            "                        INSERT INTO test3 SELECT * FROM gift_info \n" +
                            "                         ",
                    "DROP TABLE gift_info",
                    "ALTER TABLE test3 RENAME TO gift_info");
            // The copy below names its columns, so it does not depend on the order in which the
            // earlier ALTERs added parent_theme_id (2→3), previewClean (5→6) and the columns of
            // 7→8 and 9→10.
            MigrationHelper.execStatements(database,
                    "\n" +
                            "                     CREATE TABLE IF NOT EXISTS test4 (\n" +
                            "                     id TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     title TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     preview TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     previewClean TEXT,\n" +
                            "                     url TEXT DEFAULT NULL,\n" +
                            "                     status TEXT,\n" +
                            "                     parent_theme_id TEXT,\n" +
                            "                     is_collect INTEGER,\n" +
                            "                     collect_time INTEGER,\n" +
                            "                     sub_script INTEGER DEFAULT 0 NOT NULL,\n" +
                            "                     task_type INTEGER DEFAULT 0 NOT NULL,\n" +
                            "                     PRIMARY KEY(id)\n" +
                            "                     )\n" +
                            "                ",
                    "\n" +
                            "                        INSERT INTO test4 (id, title, preview, previewClean, url, " +
                            "status, parent_theme_id, is_collect, collect_time, sub_script, task_type) " +
                            "SELECT id, title, preview, previewClean, url, status, parent_theme_id, " +
                            "is_collect, collect_time, sub_script, task_type FROM " +
                            "resource_status \n" +
                            "                         ",
                    "DROP TABLE resource_status",
                    "ALTER TABLE test4 RENAME TO resource_status");

            // Same rebuild for task_info. The id, task_list_key and daily_tag columns from 6To7
            // match test5 by position. The rebuild makes daily_tag NOT NULL, keeping its default
            // of 0.
            MigrationHelper.execStatements(database,
                    "\n" +
                            "                     CREATE TABLE IF NOT EXISTS test5 (\n" +
                            "                     id TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     task_list_key TEXT,\n" +
                            "                     daily_tag INTEGER DEFAULT 0 NOT NULL,\n" +
                            "                     PRIMARY KEY(id)\n" +
                            "                     )\n" +
                            "                ",
                    "\n" +
                            "                        INSERT INTO test5 SELECT * FROM task_info \n" +
                            "                         ",
                    "DROP TABLE task_info",
                    "ALTER TABLE test5 RENAME TO task_info");
            // Runs after the resource_status rebuild, so it updates rows in the final table. For
            // example, a row holding sub_script 6 leaves this migration holding 3. Rows with any
            // other value are untouched.
            database.execSQL("UPDATE resource_status SET sub_script=3 WHERE sub_script=6");
        }
    };

    public static final Migration migration11To12 = new Migration(11,12) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Sets sub_script to 4 on every row whose task_type is 1, whatever it held before.
            // This includes a 3 written by the step just before. Rows with any other task_type
            // keep their sub_script.
            database.execSQL("UPDATE resource_status SET sub_script=4 WHERE task_type=1");
        }
    };

    public static final Migration migration12To13 = new Migration(12,13) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // On a file that came through 10To11, resource_status still has exactly the eleven
            // columns of test4 in the same order, because 11To12 added none. So this positional
            // SELECT * lines up column for column with test6. The table is recreated with an
            // unchanged declared layout.
            MigrationHelper.execStatements(database,
                    "\n" +
                            "                     CREATE TABLE IF NOT EXISTS test6 (\n" +
                            "                     id TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     title TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     preview TEXT DEFAULT \"\" NOT NULL,\n" +
                            "                     previewClean TEXT,\n" +
                            "                     url TEXT DEFAULT NULL,\n" +
                            "                     status TEXT,\n" +
                            "                     parent_theme_id TEXT,\n" +
                            "                     is_collect INTEGER,\n" +
                            "                     collect_time INTEGER,\n" +
                            "                     sub_script INTEGER DEFAULT 0 NOT NULL,\n" +
                            "                     task_type INTEGER DEFAULT 0 NOT NULL,\n" +
                            "                     PRIMARY KEY(id)\n" +
                            "                     )\n" +
                            "                ",
                    "\n" +
                            "                        INSERT INTO test6 SELECT * FROM " +
                            "resource_status \n" +
                            "                         ",
                    "DROP TABLE resource_status",
                    "ALTER TABLE test6 RENAME TO resource_status");
        }
    };

    public static final Migration migration13To14 = new Migration(13,14) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given. The
            // default of 0 is also what every existing execute_state row receives.
            database.execSQL("ALTER TABLE execute_state ADD COLUMN section_count INTEGER DEFAULT 0 NOT " +
                    "NULL");
        }
    };

    public static final Migration migration14To15 = new Migration(14,15) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // preview_animation is nullable with no default, so old rows read NULL. show_gray, in
            // the next statement, is NOT NULL and gives old rows 0.
            database.execSQL("ALTER TABLE resource_status ADD COLUMN preview_animation TEXT");
            database.execSQL("ALTER TABLE resource_status ADD COLUMN show_gray INTEGER DEFAULT 0 NOT " +
                    "NULL");
        }
    };

    public static final Migration migration15To16 = new Migration(15,16) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Creates module_theme_info, keyed by id, holding a task_id_list that defaults to an
            // empty value instead of NULL.
            database.execSQL("\n" +
                    "                     CREATE TABLE IF NOT EXISTS module_theme_info (\n" +
                    "                     id TEXT DEFAULT \"\" NOT NULL,\n" +
                    "                     task_id_list TEXT DEFAULT \"\" NOT NULL,\n" +
                    "                     PRIMARY KEY(id)\n" +
                    "                     )\n" +
                    "                ");
        }
    };

    public static final Migration migration16To17 = new Migration(16,17) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Both changes in this step run together within the migration Room performs for 16 to
            // 17. A file therefore reaches version 17 with both unit_price and unlock_task_info,
            // or with neither.
            database.execSQL("ALTER TABLE resource_status ADD COLUMN unit_price INTEGER DEFAULT 0 NOT " +
                    "NULL");
            database.execSQL("\n" +
                    "                     CREATE TABLE IF NOT EXISTS unlock_task_info (\n" +
                    "                     id TEXT DEFAULT \"\" NOT NULL,\n" +
                    "                     unlock_by TEXT,\n" +
                    "                     PRIMARY KEY(id)\n" +
                    "                     )\n" +
                    "                ");
        }
    };

    public static final Migration migration17To18 = new Migration(17,18) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds is_module to task_info. The doubled space before NOT NULL is ignored by SQLite.
            database.execSQL("ALTER TABLE task_info ADD COLUMN is_module INTEGER DEFAULT 0  NOT NULL");
        }
    };

    public static final Migration migration18To19 = new Migration(18,19) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // task_id_list and claimed_reward_list are NOT NULL and have no default, so every
            // insert into module_event_info must supply both.
            database.execSQL("\n" +
                    "                     CREATE TABLE IF NOT EXISTS module_event_info (\n" +
                    "                     id TEXT DEFAULT \"\" NOT NULL,\n" +
                    "                     task_id_list TEXT NOT NULL,\n" +
                    "                     claimed_reward_list TEXT NOT NULL,\n" +
                    "                     PRIMARY KEY(id)\n" +
                    "                     )\n" +
                    "                ");
        }
    };

    public static final Migration migration19To20 = new Migration(19,20) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds a nullable music column. Existing rows read NULL until written.
            database.execSQL("ALTER TABLE resource_status ADD COLUMN music TEXT");
        }
    };

    public static final Migration migration20To21 = new Migration(20,21) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // The concatenation produces one statement adding previewFinish as TEXT(255), which
            // SQLite treats like previewClean from 5To6.
            database.execSQL("ALTER TABLE resource_status " +
                    "ADD COLUMN previewFinish" +
                    " TEXT(255)");
        }
    };

    public static final Migration migration21To22 = new Migration(21,22) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Creates iab_info keyed by sku_id, so each sku_id holds at most one row.
            // purchase_token has no default and must be supplied on every insert.
            database.execSQL("\n" +
                    "                     CREATE TABLE IF NOT EXISTS iab_info (\n" +
                    "                     sku_id TEXT DEFAULT \"\" NOT NULL,\n" +
                    "                     purchase_token TEXT NOT NULL,\n" +
                    "                     auto_renewing INTEGER DEFAULT 0 NOT NULL,\n" +
                    "                     purchase_state INTEGER DEFAULT 0 NOT NULL,\n" +
                    "                     PRIMARY KEY(sku_id)\n" +
                    "                     )\n" +
                    "                ");
        }
    };

    public static final Migration migration22To23 = new Migration(22,23) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds a finish column that is NULL on existing rows. The next step adds the same
            // column again inside a try block.
            database.execSQL("ALTER TABLE resource_status ADD COLUMN finish TEXT DEFAULT NULL");
        }
    };

    public static final Migration migration23To24 = new Migration(23,24) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // SQLite raises an error for a duplicate column name, which reaches here as
            // android.database.SQLException and is ignored, so the migration still completes. For
            // example, on a file that passed through 22To23, finish already exists, so the second
            // ALTER fails and is skipped.
            try {
                // Existing execute_state rows receive -1 in seconds, not 0, because of the
                // declared default.
                database.execSQL("ALTER TABLE execute_state ADD COLUMN seconds INTEGER DEFAULT -1 NOT " +
                        "NULL");
            } catch (SQLException ignored) {
            }

            try {
                database.execSQL("ALTER TABLE resource_status ADD COLUMN finish TEXT DEFAULT NULL");
            } catch (SQLException ignored) {
            }
        }
    };

    public static final Migration migration24To25 = new Migration(24,25) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds remove_watermark, defaulting to 0. A SQLException from the ALTER, such as one
            // from a column that already exists, is ignored, and version 25 is still reached.
            try {
                database.execSQL("ALTER TABLE resource_status ADD COLUMN remove_watermark INTEGER " +
                        "DEFAULT 0 NOT NULL");
            } catch (SQLException ignored) {
            }
        }
    };

    /**
     * Changes nothing in the schema. Registering it still gives Room a step from 25 to 26, so the
     * chain from older versions up to 45 has no gap that would trigger the destructive fallback.
     */
    public static final Migration migration25To26 = new Migration(25,26) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
        }
    };

    /**
     * Another step with no schema change, kept so the path from 26 to 27 exists.
     */
    public static final Migration migration26To27 = new Migration(26,27) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
        }
    };

    /**
     * Another step with no schema change, kept so the path from 27 to 28 exists.
     */
    public static final Migration migration27To28 = new Migration(27,28) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
        }
    };

    /**
     * Another step with no schema change, kept so the path from 28 to 29 exists.
     */
    public static final Migration migration28To29 = new Migration(28,29) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
        }
    };

    public static final Migration migration29To30 = new Migration(29,30) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // All six ALTERs share one try block. If any of them throws a SQLException, the
            // statements after it in the block do not run, the error is ignored, and the migration
            // still completes.
            try {
                database.execSQL("ALTER TABLE resource_status ADD COLUMN created_at INTEGER DEFAULT 0 " +
                        "NOT NULL");
                database.execSQL("ALTER TABLE resource_status ADD COLUMN likes INTEGER DEFAULT 0 NOT " +
                        "NULL");
                database.execSQL("ALTER TABLE resource_status ADD COLUMN owner TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE resource_status ADD COLUMN ugc_reported INTEGER DEFAULT " +
                        "0  NOT NULL");
                database.execSQL("ALTER TABLE resource_status ADD COLUMN ugc_liked INTEGER DEFAULT 0 " +
                        " NOT NULL");
                database.execSQL("ALTER TABLE resource_status ADD COLUMN ugc_own INTEGER DEFAULT 0  " +
                        "NOT NULL");
            } catch (SQLException ignored) {
            }
        }
    };

    public static final Migration migration30To31 = new Migration(30,31) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds is_ugc to task_info, defaulting to 0 for existing tasks.
            database.execSQL("ALTER TABLE task_info ADD COLUMN is_ugc INTEGER DEFAULT 0  NOT NULL");
        }
    };

    /**
     * Changes nothing in the schema, and only keeps the path from 31 to 32 in place.
     */
    public static final Migration migration31To32 = new Migration(31,32) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
        }
    };

    public static final Migration migration32To33 = new Migration(32,33) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds blind to resource_status as NOT NULL with default 0. Old rows therefore read 0.
            database.execSQL("ALTER TABLE resource_status ADD COLUMN blind INTEGER DEFAULT 0 NOT NULL");
        }
    };

    public static final Migration migration33To34 = new Migration(33,34) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds a nullable anim_url column. The explicit DEFAULT NULL gives the same result as
            // leaving the default out.
            database.execSQL("ALTER TABLE resource_status ADD COLUMN anim_url TEXT DEFAULT NULL");
        }
    };

    /**
     * Changes nothing in the schema. It is the first step registered whatever the flag says, so a
     * file at 34 can always continue to 45.
     */
    public static final Migration migration34To35 = new Migration(34,35) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {

        }
    };

    public static final Migration migration35To36 = new Migration(35,36) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // SQLite accepts DEFAULT after NOT NULL just as it accepts the reverse order, so old
            // rows read 0 in sub_new.
            database.execSQL("ALTER TABLE resource_status ADD COLUMN sub_new INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration migration36To37 = new Migration(36,37) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds a nullable previewSquare column to resource_status.
            database.execSQL("ALTER TABLE resource_status ADD COLUMN previewSquare TEXT DEFAULT NULL");
        }
    };

    public static final Migration migration37To38 = new Migration(37,38) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds a nullable designer_name column to resource_status.
            database.execSQL("ALTER TABLE resource_status ADD COLUMN designer_name TEXT DEFAULT NULL");
        }
    };

    public static final Migration migration38To39 = new Migration(38,39) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Creates push_gift_info with the same two columns as gift_info. Unlike 8To9, it
            // declares both columns NOT NULL from the start, so this table needs no later rebuild.
            database.execSQL("CREATE TABLE IF NOT EXISTS push_gift_info (id TEXT PRIMARY KEY NOT NULL, updated_time " +
                    "" +
                    "INTEGER DEFAULT 0 NOT NULL);");
        }
    };

    public static final Migration migration39To40 = new Migration(39,40) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds lock_color to execute_state. NOT NULL with default 0 means existing rows read
            // 0.
            database.execSQL("ALTER TABLE execute_state ADD COLUMN lock_color INTEGER DEFAULT 0 NOT " +
                    "NULL");
        }
    };

    public static final Migration migration40To41 = new Migration(40,41) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Creates badge_info. The three task id list columns have no default and must be
            // supplied on every insert. collected_time defaults to NULL, while the count and
            // reward flags default to 0.
            database.execSQL("\n" +
                    "                     CREATE TABLE IF NOT EXISTS badge_info (\n" +
                    "                     id TEXT DEFAULT \"\" NOT NULL,\n" +
                    "                     name TEXT DEFAULT NULL,\n" +
                    "                     description TEXT DEFAULT NULL,\n" +
                    "                     img TEXT DEFAULT NULL,\n" +
                    "                     img2 TEXT DEFAULT NULL,\n" +
                    "                     opened_at INTEGER DEFAULT 0 NOT NULL,\n" +
                    "                     hint_reward_count INTEGER DEFAULT 0 NOT NULL,\n" +
                    "                     hint_rewarded INTEGER DEFAULT 0 NOT NULL,\n" +
                    "                     ad_reward_count INTEGER DEFAULT 0 NOT NULL,\n" +
                    "                     ad_rewarded INTEGER DEFAULT 0 NOT NULL,\n" +
                    "                     task_id_list TEXT NOT NULL,\n" +
                    "                     in_progress_task_id_list TEXT NOT NULL,\n" +
                    "                     finished_task_id_list TEXT NOT NULL,\n" +
                    "                     collected_time INTEGER DEFAULT NULL,\n" +
                    "                     PRIMARY KEY(id)\n" +
                    "                     )\n" +
                    "                ");
        }
    };
    public static final Migration migration41To42 = new Migration(41,42) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds order_id to iab_info as NOT NULL. The declared default is the value that
            // existing purchase rows receive.
            database.execSQL("\n" +
                    "                    ALTER TABLE iab_info ADD COLUMN order_id TEXT DEFAULT \"\" NOT NULL\n" +
                    "                ");
        }
    };

    public static final Migration migration42To43 = new Migration(42,43) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds block to resource_status, defaulting to 0 on old rows.
            database.execSQL("\n" +
                    "                    ALTER TABLE resource_status ADD COLUMN block INTEGER DEFAULT 0 NOT NULL\n" +
                    "                ");
        }
    };

    public static final Migration migration43To44 = new Migration(43,44) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Adds date to resource_status as NOT NULL. Old rows take the declared default.
            database.execSQL("\n" +
                    "                    ALTER TABLE resource_status ADD COLUMN date TEXT DEFAULT \"\" NOT NULL\n" +
                    "                ");
        }
    };

    public static final Migration migration44To45 = new Migration(44,45) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Both new tables use AUTOINCREMENT ids. SQLite records the highest id ever used in
            // sqlite_sequence, so ids freed by deleted rows are not handed out again.
            database.execSQL("\n" +
                    "                     CREATE TABLE IF NOT EXISTS discover_picture_info (\n" +
                    "                     id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "                     user_id TEXT DEFAULT \"\" NOT NULL,\n" +
                    "                     task_list_json TEXT DEFAULT \"\" NOT NULL,\n" +
                    "                     task_list_type INTEGER DEFAULT 0 NOT NULL,\n" +
                    "                     date TEXT DEFAULT \"\" NOT NULL\n" +
                    "                    )\n" +
                    "                ");

            // Second table of this step. It has the same id, user_id and date columns as
            // discover_picture_info, plus a flipped_count that starts at 0.
            database.execSQL("\n" +
                    "                     CREATE TABLE IF NOT EXISTS lucky_flop_count_info (\n" +
                    "                     id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "                     user_id TEXT DEFAULT \"\" NOT NULL,\n" +
                    "                     flipped_count INTEGER DEFAULT 0 NOT NULL,\n" +
                    "                     date TEXT DEFAULT \"\" NOT NULL\n" +
                    "                     )\n" +
                    "                ");
        }

    };

    /** The data access objects of the tables. */
    public abstract AchievementDao achievementDao();

    public abstract BadgeInfoDao badgeInfoDao();

    public abstract DiscoverPictureDao discoverPictureDao();

    public abstract ExecuteStateDao executeStateDao();

    public abstract GiftDao giftDao();

    public abstract IabInfoDao iabInfoDao();

    public abstract LuckyFlopCountDao luckyFlopCountDao();

    public abstract ModuleEventInfoDao moduleEventDao();

    public abstract ThemeInfoDao moduleThemeDao();

    public abstract PushGiftDao pushGiftDao();

    public abstract ResourceStateDao resourceStateDao();

    public abstract TaskInfoDao taskInfoDao();

    public abstract UnlockTaskDao unlockTaskDao();

    /**
     * Holder for the lazy, thread-safe construction of the shared database. It keeps no fields of
     * its own and reads and writes the outer static instance.
     */
    public static final class DatabaseProvider {
        /**
         * The first null check runs without the lock, so every call after the build costs only one
         * volatile read. For example, if two threads call at once on a cold start, both may see
         * null. One enters the block and builds the database; the other then enters, finds it
         * through the recheck, and returns the same object.
         */
        @NotNull
        public final PaintingDataBase getInstance() {
            // Reads the volatile field once into a local, so the check and the return use the same
            // value.
            PaintingDataBase localInstance = instance;
            if (localInstance != null) {
                return localInstance;
            }
            synchronized (this) {
                // Another thread may have built the database while this one waited for the lock
                localInstance = instance;
                if (localInstance != null) {
                    return localInstance;
                }
                // The file name decides which on-disk database is opened. A different name would
                // open a separate, new file instead of migrating the existing one.
                RoomDatabase.Builder builder = Room.databaseBuilder(AppContext.getContext(), PaintingDataBase.class, "painting_task.db");
                // The older migrations are only registered when the flag is off
                if (!FeatureFlags.skipLegacyMigrations()) {
                    // Registers the steps from 2 up to 34. When the flag is on, none of these are
                    // registered. A file at, say, version 20 then has no path to 45 and, because
                    // of the fallback below, is dropped and recreated empty instead of migrated.
                    builder.addMigrations(PaintingDataBase.migration2To3,
                            PaintingDataBase.migration3To4,
                            PaintingDataBase.migration4To5,
                            PaintingDataBase.migration5To6,
                            PaintingDataBase.migration6To7,
                            PaintingDataBase.migration7To8,
                            PaintingDataBase.migration8To9,
                            PaintingDataBase.migration9To10,
                            PaintingDataBase.migration10To11,
                            PaintingDataBase.migration11To12,
                            PaintingDataBase.migration12To13,
                            PaintingDataBase.migration13To14,
                            PaintingDataBase.migration14To15,
                            PaintingDataBase.migration15To16,
                            PaintingDataBase.migration16To17,
                            PaintingDataBase.migration17To18,
                            PaintingDataBase.migration18To19,
                            PaintingDataBase.migration19To20,
                            PaintingDataBase.migration20To21,
                            PaintingDataBase.migration21To22,
                            PaintingDataBase.migration22To23,
                            PaintingDataBase.migration23To24,
                            PaintingDataBase.migration24To25,
                            PaintingDataBase.migration25To26,
                            PaintingDataBase.migration26To27,
                            PaintingDataBase.migration27To28,
                            PaintingDataBase.migration28To29,
                            PaintingDataBase.migration29To30,
                            PaintingDataBase.migration30To31,
                            PaintingDataBase.migration31To32,
                            PaintingDataBase.migration32To33,
                            PaintingDataBase.migration33To34);
                }
                // Always registered, covering versions 34 through 45. A file stored at 34 or later
                // therefore migrates step by step up to 45 however the flag is set.
                builder.addMigrations(migration34To35,
                        migration35To36,
                        migration36To37,
                        migration37To38,
                        migration38To39,
                        migration39To40,
                        migration40To41,
                        migration41To42,
                        migration42To43,
                        migration43To44,
                        migration44To45);
                // When the registered steps give no path from the stored version to 45, Room drops
                // and recreates the tables instead of throwing, and their rows are lost. No 1To2
                // migration is defined, so a file at version 1 always takes this route.
                builder.fallbackToDestructiveMigration();
                // The cast matches the class passed to databaseBuilder, which is the type that
                // build produces.
                PaintingDataBase db = (PaintingDataBase) builder.build();
                // Set only after build has returned, so the unlocked read at the top never sees a
                // partly built database. Every later call then takes that fast path.
                instance = db;
                return db;
            }
        }
    }
}
