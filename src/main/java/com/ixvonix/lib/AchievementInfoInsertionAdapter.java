/*
 * Writes one AchievementInfo into achievement_info through Room's INSERT OR REPLACE statement.
 * Room compiles the SQL from createQuery and calls bind for each entity. bind fills the three
 * placeholders in column order: id, data set, then level. A row whose id already exists is
 * replaced rather than rejected.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.AchievementInfo;

public final class AchievementInfoInsertionAdapter extends EntityInsertionAdapter {
    public AchievementInfoInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Any other entity type fails here with ClassCastException.
        AchievementInfo achievementInfo = (AchievementInfo) obj;
        supportSQLiteStatement.bindLong(1, achievementInfo.achievementId);
        String str = achievementInfo.achieveAchieveDataSet;
        // A null data set is written as SQL NULL; the DAO's read path turns it back into null.
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        supportSQLiteStatement.bindLong(3, achievementInfo.collectLevel);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `achievement_info` (`id`,`achieve_achieve_data_set`,`collect_level`) VALUES (?,?,?)";
    }
}
