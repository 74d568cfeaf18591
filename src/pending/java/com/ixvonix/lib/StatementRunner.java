/*
 * Runs one update-or-delete statement inside a database transaction when called, taking the
 * statement from the owner's shared holder and handing it back afterwards.
 */
package com.ixvonix.lib;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class StatementRunner implements Callable {
    public final DatabaseHolder2 owner;

    public StatementRunner(DatabaseHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = owner.sharedStatement.acquire();
        owner.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even if the update throws; without setTransactionSuccessful the transaction
            // rolls back, and the statement is released either way.
            owner.database.endTransaction();
            owner.sharedStatement.release(statement);
        }
    }
}
