/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import com.lutris.util.Config;
import com.lutris.util.ConfigException;

/**
 * Settings of the database manager: CachePersistenceRoot, the folder where the DO classes save
 * their caches, and CachePersistenceOnDisableCaching (default false), whether they save them when
 * caching is disabled and load them when it is enabled again.
 */
public class DatabaseManagerConfiguration {

    private final String cachePersistenceRoot;
    private final boolean cachePersistenceOnDisableCaching;

    DatabaseManagerConfiguration(Config config) throws ConfigException {
        cachePersistenceRoot = config.getString("CachePersistenceRoot", null);
        cachePersistenceOnDisableCaching =
            config.getBoolean("CachePersistenceOnDisableCaching", false);
    }

    public String getCachePersistenceRoot() {
        return cachePersistenceRoot;
    }

    public boolean isCachePersistenceOnDisableCaching() {
        return cachePersistenceOnDisableCaching;
    }
}
