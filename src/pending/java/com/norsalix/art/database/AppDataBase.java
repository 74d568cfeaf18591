/*
 * Declares the app database with four DAO accessors and one process-wide instance that is built
 * lazily. Companion.getInstance uses double-checked locking on the volatile instance field: an
 * unlocked read first, then a recheck inside synchronized(this). The first build takes a Context
 * from ContextHolder's weak reference or the application context, opens painting_task.db,
 * registers the version 1 to 2 migration and allows destructive migration on downgrade.
 */
package com.norsalix.art.database;

import android.content.Context;

import com.ixvonix.lib.AchievementDao;
import com.ixvonix.lib.BaseRoomDatabase;
import com.ixvonix.lib.ConstructorMarker;
import com.ixvonix.lib.ContextHolder;
import com.ixvonix.lib.DatabaseBuilders;
import com.ixvonix.lib.ExecuteStateDao;
import com.ixvonix.lib.ResourceStatusDao;
import com.ixvonix.lib.SchemaMigration;
import com.ixvonix.lib.SqlDatabase;
import com.ixvonix.lib.TaskInfoDao;
import com.norsalix.art.PaintingApplication;

import java.lang.ref.WeakReference;

public abstract class AppDataBase extends BaseRoomDatabase {
    /**
     * Volatile so a thread reading it without the lock sees a fully built database.
     */
    public static volatile AppDataBase instance;

    public abstract TaskInfoDao taskInfoDao();

    public abstract AchievementDao achievementDao();

    public abstract ResourceStatusDao resourceStatusDao();

    public abstract ExecuteStateDao executeStateDao();

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }

        /**
         * 获得资源库的实例
         *
         * @return 实例
         */
        public final AppDataBase getInstance() {
            AppDataBase appDataBase = instance;
            if (appDataBase != null) {
                return appDataBase;
            } else {
                synchronized (this) {
                    // Recheck under the lock, so two threads that both saw null still build only
                    // one database.
                    if (instance != null) {
                        return instance;
                    }
                    // 优先使用保存的Context，否则使用Application的Context
                    WeakReference<Context> contextRef = ContextHolder.contextRef;
                    Context context;
                    if (contextRef == null || (context = contextRef.get()) == null) {
                        context = PaintingApplication.appContext;
                        if (context == null) {
                            // Without any Context the call fails here and instance stays null, so
                            // a later call tries again.
                            throw new NullPointerException();
                        }
                    }
                    BaseRoomDatabase.Builder databaseBuilder = DatabaseBuilders.databaseBuilder(context, AppDataBase.class, "painting_task.db");
                    databaseBuilder.addMigrations(new SchemaMigration[]{MIGRATION_1_2});
                    databaseBuilder.requireMigration = false;
                    databaseBuilder.allowDestructiveMigrationOnDowngrade = true;
                    // Assigned only after build returns, so other threads never see a
                    // half-configured builder result.
                    instance = (AppDataBase) databaseBuilder.build();
                    return instance;
                }
            }
        }

    }

    /**
     * Moves a version 1 file to version 2 by adding the iab_info table keyed by sku_id; IF NOT
     * EXISTS leaves the table untouched if it is already there.
     */
    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2) {
        @Override
        public void migrate(SqlDatabase database) {
            database.execSQL("\n                     CREATE TABLE IF NOT EXISTS iab_info (\n                     sku_id TEXT DEFAULT \"\" NOT NULL,\n                     purchase_token TEXT NOT NULL,\n                     auto_renewing INTEGER DEFAULT 0 NOT NULL,\n                     purchase_state INTEGER DEFAULT 0 NOT NULL,\n                     PRIMARY KEY(sku_id)\n                     )\n                ");
        }
    };
}
