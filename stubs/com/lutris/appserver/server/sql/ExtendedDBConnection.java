/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/** A connection that can prepare an insert whose key the database generates. */
public interface ExtendedDBConnection extends DBConnection {

    PreparedStatement prepareStatement(String sql, boolean returnGeneratedKeys)
            throws SQLException;
}
