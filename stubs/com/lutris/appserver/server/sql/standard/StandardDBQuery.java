/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql.standard;

import java.sql.SQLException;
import java.sql.Statement;

import org.enhydra.dods.DODS;

import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.ExtendedQuery;

/** Runs queries on a transaction's connection or on a connection of its own. */
public class StandardDBQuery implements DBQuery {

    private final StandardDBConnection conn;
    private final boolean ownConnection;
    private Statement stmt;

    StandardDBQuery(StandardDBConnection conn, boolean ownConnection) {
        this.conn = conn;
        this.ownConnection = ownConnection;
    }

    public void query(ExtendedQuery q) throws SQLException {
        stmt = q.executeQuery(conn).getStatement();
    }

    public void release() {
        try {
            if (stmt != null) {
                stmt.close();
            }
            if (ownConnection) {
                conn.close();
            }
        } catch (SQLException x) {
            DODS.getLogChannel().write(4, "Releasing a query failed", x);
        }
    }
}
