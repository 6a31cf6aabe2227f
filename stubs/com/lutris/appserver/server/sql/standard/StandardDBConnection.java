/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql.standard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.enhydra.dods.DODS;

import com.lutris.appserver.server.sql.ExtendedDBConnection;

/** A JDBC connection of a logical database. */
public class StandardDBConnection implements ExtendedDBConnection {

    private final Connection connection;

    StandardDBConnection(Connection connection) {
        this.connection = connection;
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return connection.prepareStatement(sql);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType,
                                              int resultSetConcurrency) throws SQLException {
        return connection.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    public PreparedStatement prepareStatement(String sql, boolean returnGeneratedKeys)
            throws SQLException {
        return connection.prepareStatement(sql, returnGeneratedKeys
                                           ? Statement.RETURN_GENERATED_KEYS
                                           : Statement.NO_GENERATED_KEYS);
    }

    public int executeUpdate(PreparedStatement stmt, String msg) throws SQLException {
        DODS.getLogChannel().write(7, msg);
        try {
            return stmt.executeUpdate();
        } finally {
            stmt.close();
        }
    }

    void commit() throws SQLException {
        connection.commit();
    }

    void rollback() throws SQLException {
        connection.rollback();
    }

    void close() throws SQLException {
        connection.close();
    }
}
