/*
 * Storage contract for download records of one DownloadInfo subtype: single and batch writes,
 * lookups by identifier, id list, group, sort order or last entry, statistics, and change delivery
 * through a listener or a delegate callback. As a Closeable, an implementation should be closed
 * once no longer used.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.database.DownloadInfo;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadDao<T extends DownloadInfo> extends Closeable {
   long countByFlag(boolean anInterface);

   void delete(@NotNull T anInterface);

   void deleteAll(@NotNull ArrayList anInterface);

   @NotNull
   Pair2<T, Boolean> enqueue(@NotNull T anInterface);

   @NotNull
   List<T> get();

   @Nullable
   DownloadDao.Callback2<T> getDelegate();

   @NotNull
   List<T> getByFilter(@NotNull SortOrder anInterface);

   /**
    * May return null, unlike getLast, which is annotated non-null.
    */
   @Nullable
   T getByIdentifier(@NotNull String anInterface);

   @NotNull
   List<T> getByIds(@NotNull List<Integer> anInterface);

   @NotNull
   List<T> getByGroup(int anInterface);

   @NotNull
   T getLast();

   @NotNull
   Logger2 getStatistics();

   void insert(@NotNull T anInterface);

   void reset();

   void setListener(@Nullable DownloadUpdateListener anInterface);

   void update(@NotNull T anInterface);

   void updateAll(@NotNull List<? extends T> anInterface);

   interface Callback2<T extends DownloadInfo> {
      void onChanged(@NotNull T item);
   }
}
