/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.util.HashMap;
import java.util.Map;

import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;

/**
 * The database manager built from the settings. A logical database exists for every name with
 * the setting DB.&lt;name&gt;.JdbcUrl; DefaultDatabase names the default one.
 */
public class StandardDatabaseManager extends DatabaseManager {

    private final Config config;
    private final String defaultDB;
    private final DatabaseManagerConfiguration configuration;
    private final Map<String, StandardLogicalDatabase> databases =
        new HashMap<String, StandardLogicalDatabase>();

    public StandardDatabaseManager(Config config) throws ConfigException {
        this.config = config;
        defaultDB = config.getString("DefaultDatabase");
        configuration = new DatabaseManagerConfiguration(config);
    }

    public String getDefaultDB() {
        return defaultDB;
    }

    public Config getConfig() {
        return config;
    }

    public DatabaseManagerConfiguration getDatabaseManagerConfiguration() {
        return configuration;
    }

    public synchronized StandardLogicalDatabase findLogicalDatabase(String dbName)
            throws DatabaseManagerException {
        StandardLogicalDatabase db = databases.get(dbName);
        if (db == null) {
            if (!config.containsKey("DB." + dbName + ".JdbcUrl")) {
                throw new DatabaseManagerException("Unknown logical database " + dbName);
            }
            try {
                db = new StandardLogicalDatabase(dbName, config);
            } catch (ConfigException x) {
                throw new DatabaseManagerException("Bad settings of database " + dbName, x);
            }
            databases.put(dbName, db);
        }
        return db;
    }
}
