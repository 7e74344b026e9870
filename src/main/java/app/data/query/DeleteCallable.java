package app.data.query;

import V0.n_2;

import com.jalbevan.giaibai.data.local.DaoManager_Impl;

import java.util.concurrent.Callable;

import dao.ConverterHolder;

/**
 * Executes one write statement with id passed at position 1. Branch 0 takes its statement from
 * altStatementPool, every other branch from statementPool; otherwise both paths are identical.
 */
public final class DeleteCallable implements Callable {
    public final int id;
    // Selects which of the holder's statements is executed
    public final int branch;
    public final ConverterHolder dao;

    public DeleteCallable(ConverterHolder dao, int id, int branch) {
        this.branch = branch;
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.branch) {
            case 0:
                ConverterHolder databaseDao_Impl = this.dao;
                a1.l_2 acquire = ((RoomStatementPool) databaseDao_Impl.altStatementPool).a();
                acquire.o(1, this.id);
                n_2 sqlDatabase = (DaoManager_Impl) databaseDao_Impl.database;
                sqlDatabase.c();
                // The finally block runs even when execution throws, so j() always follows c() on
                // the database and the statement always goes back to the pool it came from.
                try {
                    acquire.c();
                    sqlDatabase.n();
                    return null;
                } finally {
                    sqlDatabase.j();
                    ((RoomStatementPool) databaseDao_Impl.altStatementPool).w(acquire);
                }
            default:
                ConverterHolder databaseDao_Impl2 = this.dao;
                a1.l_2 acquire2 = ((RoomStatementPool) databaseDao_Impl2.statementPool).a();
                acquire2.o(1, this.id);
                n_2 sqlDatabase2 = (DaoManager_Impl) databaseDao_Impl2.database;
                sqlDatabase2.c();
                try {
                    acquire2.c();
                    sqlDatabase2.n();
                    return null;
                } finally {
                    sqlDatabase2.j();
                    ((RoomStatementPool) databaseDao_Impl2.statementPool).w(acquire2);
                }
        }
    }
}
