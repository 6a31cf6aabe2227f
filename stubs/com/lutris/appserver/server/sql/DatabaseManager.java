/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;
import com.lutris.util.Config;

/** The logical databases of the application, by name. */
public abstract class DatabaseManager {

    /** The name of the default logical database. */
    public abstract String getDefaultDB();

    /** The settings the manager was built from. */
    public abstract Config getConfig();

    public abstract StandardLogicalDatabase findLogicalDatabase(String dbName)
            throws DatabaseManagerException;

    public DBTransaction createTransaction(String dbName)
            throws DatabaseManagerException, SQLException {
        return findLogicalDatabase(dbName).createTransaction();
    }

    /** A query with its own connection. */
    public DBQuery createQuery(String dbName) throws DatabaseManagerException, SQLException {
        return findLogicalDatabase(dbName).createQuery();
    }

    /** The type of the database, "H2" for instance. */
    public String logicalDatabaseType(String dbName) throws DatabaseManagerException {
        return findLogicalDatabase(dbName).getType();
    }

    public String getType(String dbName) throws DatabaseManagerException {
        return logicalDatabaseType(dbName);
    }
}
