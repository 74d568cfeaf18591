/*
 * Creates one shared AppDataBase lazily and, in the same step, obtains the PaintingDataBase from
 * its provider; every DAO getter then delegates to that database. getInstance must run before any
 * DAO is requested, because the getters read a companion field that is set only there. The
 * unlocked fast path relies on both fields being volatile and on the database being stored before
 * sInstance.
 */
package com.norsalix.art.database

import com.ixvonix.lib.AchievementDao
import com.ixvonix.lib.BadgeInfoDao
import com.ixvonix.lib.DiscoverPictureDao
import com.ixvonix.lib.ExecuteStateDao
import com.ixvonix.lib.GiftDao
import com.ixvonix.lib.IabInfoDao
import com.ixvonix.lib.LuckyFlopCountDao
import com.ixvonix.lib.ModuleEventInfoDao
import com.ixvonix.lib.ThemeInfoDao
import com.ixvonix.lib.PushGiftDao
import com.ixvonix.lib.ResourceStateDao
import com.ixvonix.lib.TaskInfoDao
import com.ixvonix.lib.UnlockTaskDao

class AppDataBase {
    companion object {
        @Volatile
        private var sInstance: AppDataBase? = null

        /**
         * Because this is lateinit, reading it before getInstance has run throws
         * UninitializedPropertyAccessException.
         */
        @Volatile
        private lateinit var sInstancePaintingDB: PaintingDataBase

        fun getInstance(): AppDataBase {
            return sInstance ?: synchronized(this) {
                // The database is stored before sInstance is published, so a thread that sees a
                // non-null sInstance also sees this database.
                PaintingDataBase.provider.getInstance().also{ sInstancePaintingDB = it }
                AppDataBase().also { sInstance = it }
            }
        }
    }

    /**
     * The getters hold no state of their own; each call returns whatever the shared
     * PaintingDataBase gives for that DAO.
     */
    fun getAchievementDao(): AchievementDao {
        return sInstancePaintingDB.achievementDao()
    }

    fun getBadgeInfoDao(): BadgeInfoDao {
        return sInstancePaintingDB.badgeInfoDao()
    }

    fun getDiscoverPictureDao(): DiscoverPictureDao {
        return sInstancePaintingDB.discoverPictureDao()
    }

    fun getExecuteStateDao(): ExecuteStateDao {
        return sInstancePaintingDB.executeStateDao()
    }

    fun getGiftDao(): GiftDao {
        return sInstancePaintingDB.giftDao()
    }

    fun getIabInfoDao(): IabInfoDao {
        return sInstancePaintingDB.iabInfoDao()
    }

    fun getLuckyFlopCountDao(): LuckyFlopCountDao {
        return sInstancePaintingDB.luckyFlopCountDao()
    }

    fun getModuleEventDao(): ModuleEventInfoDao {
        return sInstancePaintingDB.moduleEventDao()
    }

    fun getModuleThemeDao(): ThemeInfoDao {
        return sInstancePaintingDB.moduleThemeDao()
    }

    fun getPushGiftDao(): PushGiftDao {
        return sInstancePaintingDB.pushGiftDao()
    }

    fun getResourceStateDao(): ResourceStateDao {
        return sInstancePaintingDB.resourceStateDao()
    }

    fun getTaskInfoDao(): TaskInfoDao {
        return sInstancePaintingDB.taskInfoDao()
    }

    fun getUnlockTaskDao(): UnlockTaskDao {
        return sInstancePaintingDB.unlockTaskDao()
    }

}
