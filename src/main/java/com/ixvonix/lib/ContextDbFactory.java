/*
 * Builds SQLite open helpers by rebuilding each incoming configuration around the context held
 * here. Only the name and callback are copied from it, the stored context replaces the
 * configuration's own, and the framework factory creates the helper.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class ContextDbFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public ContextDbFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration_) {
        Context context = this.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(
                context);
        String name = configuration_.name;
        builder.name(name);
        SupportSQLiteOpenHelper.Callback callback_ = configuration_.callback;
        builder.callback(callback_);
        // The database goes in the app's no-backup directory. If it cannot be opened even after
        // recovery, the helper may delete and recreate it, losing its data.
        builder.noBackupDirectory(true);
        builder.allowDataLossOnRecovery(true);
        return new FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }
}
