/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/** A database connection on which the DOs build and run their statements. */
public interface DBConnection {

    PreparedStatement prepareStatement(String sql) throws SQLException;

    PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException;

    /** Runs and closes an update statement; msg names it in the log. Returns the row count. */
    int executeUpdate(PreparedStatement stmt, String msg) throws SQLException;
}
