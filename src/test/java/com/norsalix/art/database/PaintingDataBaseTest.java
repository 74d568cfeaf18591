package com.norsalix.art.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A picture's state stored at version 2 keeps its values through the upgrades to version 11. */
@RunWith(RobolectricTestRunner.class)
public class PaintingDataBaseTest {

    @Test
    public void upgradeTo11KeepsEachResourceValueInItsColumn() {
        // A null name gives an in-memory database, made fresh at version 2 each run.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                        .name(null).callback(new SupportSQLiteOpenHelper.Callback(2) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                // Five columns in this order; the insert below fills them by
                                // position.
                                db.execSQL("CREATE TABLE resource_status (id TEXT PRIMARY KEY, title TEXT, preview TEXT, url TEXT, status TEXT)");
                                db.execSQL("CREATE TABLE execute_state (id TEXT PRIMARY KEY, executed_regions TEXT, status TEXT)");
                            }

                            // Never called: the database is created at version 2 and not reopened.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO resource_status VALUES ('p1', 'Cat', 'prev.png', 'cat.zip', 'done')");
        // Applied by hand in order; each migration starts from the schema the one before leaves.
        for (Migration migration : new Migration[]{PaintingDataBase.migration2To3, PaintingDataBase.migration3To4,
                PaintingDataBase.migration4To5, PaintingDataBase.migration5To6, PaintingDataBase.migration6To7,
                PaintingDataBase.migration7To8, PaintingDataBase.migration8To9, PaintingDataBase.migration9To10,
                PaintingDataBase.migration10To11}) {
            migration.migrate(db);
        }
        // previewClean is a column the version 2 table lacks.
        try (Cursor row = db.query("SELECT url, status, previewClean FROM resource_status WHERE id = 'p1'")) {
            row.moveToFirst();
            assertEquals("cat.zip", row.getString(0));
            assertEquals("done", row.getString(1));
            // A column added by the upgrade holds null for a row stored before it.
            assertEquals(null, row.getString(2));
        }
        helper.close();
    }
}
