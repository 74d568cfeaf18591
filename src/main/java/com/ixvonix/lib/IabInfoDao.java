package com.ixvonix.lib;

import com.norsalix.art.database.entity.IabInfo;
import java.util.ArrayList;

/**
 * Room access to the IabInfo table; IabInfoDaoImpl implements it.
 */
public interface IabInfoDao {
    void deleteAll();

    /**
     * Returns the number of rows deleted.
     */
    int deleteBySku(String skuId);

    ArrayList getAll();
}
