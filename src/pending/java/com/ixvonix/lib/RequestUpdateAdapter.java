/*
 * Binds a download record to a Room update statement that rewrites every column of the requests
 * row with a matching id. bind fills parameters 1 to 20 in the column order used by createQuery,
 * and parameter 21 with the id for the WHERE clause, so the two methods must be changed together.
 * Nullable text fields are bound as SQL NULL when absent, and enum-like fields go through
 * conversion helpers before binding.
 */
package com.ixvonix.lib;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tonyodev.fetch2.database.DownloadDatabase;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.Extras;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RequestUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final DownloadDaoImpl dao;

    public RequestUpdateAdapter(DownloadDaoImpl dao, DownloadDatabase downloadDatabase) {
        super(downloadDatabase);
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        DownloadInfo entity = (DownloadInfo) obj;
        // Parameter 1 sets _id to its own value; parameter 21 repeats the same id to select the
        // row.
        statement.bindLong(1, entity.id);
        String namespace = entity.namespace;
        if (namespace == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, namespace);
        }
        String url = entity.url;
        if (url == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, url);
        }
        String file = entity.file;
        if (file == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, file);
        }
        statement.bindLong(5, entity.group);
        // Called only for its null check on the converter; the conversions that follow are static
        // calls.
        this.dao.converter.getClass();
        int priority = entity.priority;
        StringBuilders.checkNotNullWithMessage(priority, "priority");
        statement.bindLong(6, LogUtil.mapPriorityToSign(priority));
        this.dao.converter.getClass();
        Map<String, String> headers = entity.headers;
        // Headers are stored as JSON text produced by the converter.
        statement.bindString(7, Converter.toJsonString(headers));
        statement.bindLong(8, entity.downloaded);
        statement.bindLong(9, entity.total);
        this.dao.converter.getClass();
        DownloadStatus status = entity.status;
        Intrinsics.checkNotNullParameter(status, "status");
        // The status and error columns store the numeric value field of each object.
        statement.bindLong(10, status.value);
        this.dao.converter.getClass();
        DownloadError error = entity.error;
        Intrinsics.checkNotNullParameter(error, "error");
        statement.bindLong(11, error.value);
        this.dao.converter.getClass();
        int networkType = entity.networkType;
        StringBuilders.checkNotNullWithMessage(networkType, "networkType");
        statement.bindLong(12, MiscHelpers.toSignedOrdinal(networkType));
        statement.bindLong(13, entity.created);
        String tag = entity.tag;
        if (tag == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, tag);
        }
        this.dao.converter.getClass();
        int enqueueAction = entity.enqueueAction;
        StringBuilders.checkNotNullWithMessage(enqueueAction, "enqueueAction");
        // A value of 0 is rejected by throwing a NullPointerException. Other values are stored one
        // lower, so 1 is written as 0 and 3 as 2.
        if (enqueueAction == 0) {
            throw null;
        }
        statement.bindLong(15, enqueueAction - 1);
        statement.bindLong(16, entity.identifier);
        // The flag is stored as 1 or 0 in an integer column.
        statement.bindLong(17, entity.downloadOnEnqueue ? 1L : 0L);
        this.dao.converter.getClass();
        Extras extras = entity.extras;
        statement.bindString(18, Converter.fromExtrasToString(extras));
        statement.bindLong(19, entity.autoRetryMaxAttempts);
        statement.bindLong(20, entity.autoRetryAttempts);
        // Binds the WHERE _id placeholder, so the row is found by the record's current id.
        statement.bindLong(21, entity.id);
    }

    @Override
    public final String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with a uniqueness constraint,
        // SQLite replaces the conflicting row instead of failing.
        return "UPDATE OR REPLACE `requests` SET `_id` = ?,`_namespace` = ?,`_url` = ?,`_file` = ?,`_group` = ?,`_priority` = ?,`_headers` = ?,`_written_bytes` = ?,`_total_bytes` = ?,`_status` = ?,`_error` = ?,`_network_type` = ?,`_created` = ?,`_tag` = ?,`_enqueue_action` = ?,`_identifier` = ?,`_download_on_enqueue` = ?,`_extras` = ?,`_auto_retry_max_attempts` = ?,`_auto_retry_attempts` = ? WHERE `_id` = ?";
    }
}
