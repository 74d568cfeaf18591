package com.ixvonix.lib;

import com.norsalix.art.database.entity.DiscoverPictureInfo;
import java.util.ArrayList;

/**
 * Room access to the DiscoverPicture table; DiscoverPictureDaoImpl implements it.
 */
public interface DiscoverPictureDao {
    /**
     * Under Room the returned long is the new row id; insertInfo returns it the same way.
     */
    long insert(DiscoverPictureInfo discoverPictureInfo);

    DiscoverPictureInfo findByUserAndDateType1(String userId, String date);

    DiscoverPictureInfo findByUserAndDateType2(String userId, String date);

    ArrayList<DiscoverPictureInfo> listLaterThanDateType1(String userId, String date);

    ArrayList<DiscoverPictureInfo> listLaterThanDateType2(String userId, String date);

    long insertInfo(DiscoverPictureInfo info);

    /**
     * Under Room the int is the number of rows changed; 0 when no row matches the user and date.
     */
    int updateTaskListJsonType1(String userId, String date, String taskListJson);

    int updateTaskListJsonType2(String userId, String date, String taskListJson);
}
