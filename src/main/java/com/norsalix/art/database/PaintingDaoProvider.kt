package com.norsalix.art.database

/**
 * Entry point to the painting database: the Room database itself ([getDatabase]) or the facade
 * that hands out its DAOs ([getInstance], [getDao]). The database is built on first use.
 */
class PaintingDaoProvider {

    /**
     * This returns the same database as the companion getDatabase, since both go through
     * PaintingDataBase.provider.
     */
    fun getDatabase(): PaintingDataBase = PaintingDataBase.provider.getInstance()

    companion object {
        @JvmField
        val instance = PaintingDaoProvider()

        fun getDatabase(): PaintingDataBase = PaintingDataBase.provider.getInstance()

        fun getInstance(): AppDataBase = AppDataBase.getInstance()

        // This is the same call as getInstance and returns the same AppDataBase.
        fun getDao(): AppDataBase = AppDataBase.getInstance()
    }
}
