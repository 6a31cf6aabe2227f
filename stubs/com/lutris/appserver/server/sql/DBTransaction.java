/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

/**
 * A unit of work. It takes inserts, updates, deletes and locks of DOs and writes them, through
 * the DOs' own statements, on write() and commit().
 */
public interface DBTransaction {

    /** The logical database the DOs of this transaction come from; null until it is set. */
    String getDatabaseName();

    void setDatabaseName(String name);

    void insert(CoreDO d) throws SQLException;

    void update(CoreDO d) throws SQLException;

    void delete(CoreDO d) throws SQLException;

    void lockDO(CoreDO d) throws SQLException;

    /** Writes the DOs taken so far. */
    void write() throws SQLException;

    /** Writes and commits, then tells each DO written that its statement succeeded. */
    void commit() throws SQLException;

    /** Rolls back, then tells each DO taken that its statement failed. */
    void rollback() throws SQLException;

    /** Rolls back what is not committed and frees the connection. */
    void release();

    /** A query on this transaction's connection. */
    DBQuery createQuery() throws SQLException, DatabaseManagerException;

    /** True while this transaction holds changes that the shared query cache cannot see. */
    boolean preventCacheQueries();
}
