/*
 * Supplies pages of daily items to the Paging library, keyed by page number. loadInitial asks for
 * page 1 and reports previous key 0 and next key 2, while loadAfter asks for the page in its key
 * and reports key plus one as the next key. Both build today's date, fetch the shared ColorApi
 * under a lock and run getDailyList synchronously. Every failure path still answers the callback,
 * with an empty list and the usual next key, so each request gets a result. loadBefore never
 * answers its callback.
 */
package com.ixvonix.lib;

import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.DailyItemList;
import com.norsalix.art.request.ColorApi;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DailyItemDataSource extends PageKeyedDataSource<Integer, DailyItem> {
    @Override
    public final void loadAfter(@NotNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NotNull PageKeyedDataSource.LoadCallback<Integer, DailyItem> callback) {
        // The key is the page number handed out as next key by the previous load, starting at 2.
        Integer num = loadParams.key;
        AppLog.debug("pg0", "loadAfter -> key: " + num + ", size: " + loadParams.requestedLoadSize);
        try {
            ColorApi colorApi;
            // The shared API object is read while holding the RequestManager.INSTANCE monitor.
            synchronized (RequestManager.INSTANCE) {
                colorApi = (ColorApi) RequestManager.colorApi.getValue();
            }
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
            // the date uses the default time zone, and the US locale keeps the digits ASCII.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String date = simpleDateFormat.format(new Date());
            Intrinsics.checkNotNullExpressionValue(date, "simpleDateFormat.format(Date())");
            Intrinsics.checkNotNullExpressionValue(num, "key");
            // execute() blocks this thread until the response arrives; the arguments are date,
            // page number and requested page size.
            Response execute = colorApi.getDailyList(date, num, loadParams.requestedLoadSize).execute();
            Object body;
            if (!execute.isSuccessful()) {
                Object message = execute.message();
                StringBuilder sb = new StringBuilder();
                sb.append("DailyPageKeyedDataSource.onFailure ");
                sb.append(message);
                AppLog.error("pg0", sb.toString());
                // A failed page is skipped, not retried: if key 3 fails, the empty result names 4
                // as the next key.
                callback.onResult(EmptyList.INSTANCE, num.intValue() + 1);
            } else if ((body = execute.body()) == null) {
                AppLog.info("pg0", "Null request response");
                callback.onResult(EmptyList.INSTANCE, num.intValue() + 1);
            } else {
                // The body is cast to ResultData and its data field to DailyItemList; a type
                // mismatch throws and lands in the catch below.
                DailyItemList dailyItemList = (DailyItemList) ((ResultData) body).data;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("DailyPageKeyedDataSource.data: ");
                sb2.append(dailyItemList);
                AppLog.info("pg0", sb2.toString());
                if (dailyItemList == null) {
                    callback.onResult(EmptyList.INSTANCE, num.intValue() + 1);
                    return;
                }
                callback.onResult(dailyItemList.getDailyItemList(), num.intValue() + 1);
            }
        } catch (Exception unused) {
            // Any exception, whether from the network or parsing, still ends in an empty page and
            // key plus one.
            callback.onResult(EmptyList.INSTANCE, num.intValue() + 1);
        }
    }

    /**
     * With an empty body no earlier pages are loaded, and this callback is never invoked.
     */
    @Override
    public final void loadBefore(@NotNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NotNull PageKeyedDataSource.LoadCallback<Integer, DailyItem> callback) {
    }

    @Override
    public final void loadInitial(@NotNull PageKeyedDataSource.LoadInitialParams<Integer> loadInitialParams, @NotNull PageKeyedDataSource.LoadInitialCallback<Integer, DailyItem> callback) {
        int i = loadInitialParams.requestedLoadSize;
        StringBuilder sb = new StringBuilder();
        sb.append("loadInitial -> size: ");
        sb.append(i);
        AppLog.info("pg0", sb.toString());
        try {
            ColorApi colorApi;
            synchronized (RequestManager.INSTANCE) {
                colorApi = (ColorApi) RequestManager.colorApi.getValue();
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String date = simpleDateFormat.format(new Date());
            Intrinsics.checkNotNullExpressionValue(date, "simpleDateFormat.format(Date())");
            // The first page is always page 1, with the size Paging requested for the initial
            // load.
            Response execute = colorApi.getDailyList(date, 1, i).execute();
            Object body;
            if (!execute.isSuccessful()) {
                Object message = execute.message();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("DailyPageKeyedDataSource.onFailure ");
                sb2.append(message);
                AppLog.error("pg0", sb2.toString());
                // Every initial outcome reports previous key 0 and next key 2, so the first
                // loadAfter asks for page 2 even when page 1 failed.
                callback.onResult(EmptyList.INSTANCE, 0, 2);
            } else if ((body = execute.body()) == null) {
                AppLog.info("pg0", "Null request response");
                callback.onResult(EmptyList.INSTANCE, 0, 2);
            } else {
                DailyItemList dailyItemList = (DailyItemList) ((ResultData) body).data;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("DailyPageKeyedDataSource.data: ");
                sb3.append(dailyItemList);
                AppLog.info("pg0", sb3.toString());
                if (dailyItemList == null) {
                    callback.onResult(EmptyList.INSTANCE, 0, 2);
                    return;
                }
                callback.onResult(dailyItemList.getDailyItemList(), 0, 2);
            }
        } catch (Exception unused) {
            callback.onResult(EmptyList.INSTANCE, 0, 2);
        }
    }
}
