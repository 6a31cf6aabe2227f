/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

/** Runs queries on a connection, a transaction's or its own. */
public interface DBQuery {

    /** Hands the connection to the query's executeQuery. */
    void query(ExtendedQuery q) throws SQLException;

    /** Closes the statement of the last query, and the connection when it is the query's own. */
    void release();
}
