/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql.standard;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.enhydra.dods.DriverDependencies;

import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.RDBColumn;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;

/**
 * A logical database, from the settings under DB.&lt;name&gt;.: JdbcUrl, User and Password (default
 * empty), Type (the database type), and the driver properties Driver.&lt;property&gt;.
 */
public class StandardLogicalDatabase {

    /** H2 takes BLOB values as plain statement parameters. */
    private static final DriverDependencies DRIVER_DEPENDENCIES = new DriverDependencies() {

        public boolean isBlobAccessSpecial() {
            return false;
        }

        public void insertBlob(DBConnection conn, byte[] value, RDBColumn primaryKey,
                               RDBColumn blobColumn, String handle) throws SQLException {
            PreparedStatement stmt = conn.prepareStatement(
                "UPDATE " + blobColumn.getTable().getName() + " SET " + blobColumn.getName()
                + " = ? WHERE " + primaryKey.getName() + " = ?");
            stmt.setBytes(1, value);
            stmt.setBigDecimal(2, new BigDecimal(handle));
            conn.executeUpdate(stmt, "insert blob");
        }

        public byte[] readBlob(ResultSet rs, String columnName) throws SQLException {
            return rs.getBytes(columnName);
        }
    };

    private final String prefix;
    private final Config config;
    private final String url;
    private final String user;
    private final String password;
    private final String type;
    private final DatabaseConfiguration configuration;

    /** The connection on which object ids are allocated, each in a transaction of its own. */
    private Connection idConnection;

    public StandardLogicalDatabase(String name, Config config) throws ConfigException {
        prefix = "DB." + name + ".";
        this.config = config;
        url = config.getString(prefix + "JdbcUrl");
        user = config.getString(prefix + "User", "");
        password = config.getString(prefix + "Password", "");
        type = config.getString(prefix + "Type");
        configuration = new DatabaseConfiguration(config, prefix);
    }

    /** A driver property, or null when it is not set. */
    public String getDriverProperty(String name) {
        return config.getString(prefix + "Driver." + name, null);
    }

    /**
     * This stub returns the same H2 driver dependencies whatever Type names, while DODS picks them
     * by database vendor.
     */
    public DriverDependencies getDriverDependencies() {
        return DRIVER_DEPENDENCIES;
    }

    public DatabaseConfiguration getDatabaseConfiguration() {
        return configuration;
    }

    public String getType() {
        return type;
    }

    public DBTransaction createTransaction() {
        return new StandardDBTransaction(this);
    }

    public DBQuery createQuery() throws SQLException {
        return new StandardDBQuery(connect(true), true);
    }

    /** A new connection. */
    StandardDBConnection connect(boolean autoCommit) throws SQLException {
        Connection c = DriverManager.getConnection(url, user, password);
        c.setAutoCommit(autoCommit);
        return new StandardDBConnection(c);
    }

    /** The next id from the counter table ObjectIdCounter. */
    public synchronized ObjectId allocateObjectId() throws SQLException, ObjectIdException {
        if (idConnection == null) {
            idConnection = DriverManager.getConnection(url, user, password);
            idConnection.setAutoCommit(false);
        }
        try (Statement s = idConnection.createStatement()) {
            // This stub takes one id per database round trip, while DODS reserves a block of ids
            // at a time and hands them out from memory.
            s.executeUpdate("UPDATE ObjectIdCounter SET NextOId = NextOId + 1");
            BigDecimal id;
            try (ResultSet rs = s.executeQuery("SELECT NextOId - 1 FROM ObjectIdCounter")) {
                rs.next();
                id = rs.getBigDecimal(1);
            }
            idConnection.commit();
            return new ObjectId(id);
        } catch (SQLException x) {
            idConnection.rollback();
            throw x;
        }
    }
}
