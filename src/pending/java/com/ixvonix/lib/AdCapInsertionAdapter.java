/*
 * Tells Room how to write AdCap rows: createQuery supplies the insert statement, and bind fills
 * its five placeholders from one entity in the same column order.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.moloco.sdk.internal.db.MolocoDb;

public final class AdCapInsertionAdapter extends EntityInsertionAdapter {
   public AdCapInsertionAdapter(MolocoDb database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR REPLACE makes a row that clashes with an existing key overwrite it instead of failing
      // the insert.
      return "INSERT OR REPLACE INTO `AdCap` (`placementId`,`dayAdsShown`,`dayStartUtcMillis`,`hourAdsShown`,`hourStartUtcMillis`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      AdCap adCap = (AdCap) entity;
      // Each nullable field binds SQL NULL when it is absent, while both shown counters are always
      // bound with bindLong.
      if (adCap.placementId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, adCap.placementId);
      }

      statement.bindLong(2, adCap.dayAdsShown);
      if (adCap.dayStartUtcMillis == null) {
         statement.bindNull(3);
      } else {
         statement.bindLong(3, adCap.dayStartUtcMillis);
      }

      statement.bindLong(4, adCap.hourAdsShown);
      if (adCap.hourStartUtcMillis == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, adCap.hourStartUtcMillis);
      }

   }
}
