/*
 * Room statement, shared across uses, that deletes every row of the requests table in the download
 * database, with no WHERE clause or bindings.
 */
package com.ixvonix.lib;

import androidx.room.SharedSQLiteStatement;

import com.tonyodev.fetch2.database.DownloadDatabase;

public final class DeleteAllRequestsStatement extends SharedSQLiteStatement {
    public DeleteAllRequestsStatement(DownloadDatabase downloadDatabase) {
        super(downloadDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM requests";
    }
}
