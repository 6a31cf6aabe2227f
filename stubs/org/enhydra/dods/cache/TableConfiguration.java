/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

import java.sql.ResultSet;

import com.lutris.util.Config;
import com.lutris.util.ConfigException;

/**
 * Settings of one table, from its section DB.<database>.<table> of the settings; a missing key
 * keeps the default named at its getter.
 */
public class TableConfiguration {

    private boolean readOnly = false;
    private boolean lazyLoading = false;
    private boolean caseSensitive = false;
    private int objectIdentityType = 1;
    private int queryTimeLimit = 0;
    private int maxExecuteTime = 0;
    private int queryTimeout = 0;
    private int defaultFetchSize = -1;
    private int defaultMaxRows = -1;
    private int fullCacheCountLimit = -1;
    private int initCachesResultSetType = ResultSet.TYPE_FORWARD_ONLY;
    private int initCachesResultSetConcurrency = ResultSet.CONCUR_READ_ONLY;

    /** Takes the keys of the table section that are there; the others keep their defaults. */
    void read(Config c) throws ConfigException {
        readOnly = c.getBoolean("ReadOnly", readOnly);
        lazyLoading = c.getBoolean("LazyLoading", lazyLoading);
        caseSensitive = c.getBoolean("CaseSensitive", caseSensitive);
        objectIdentityType = c.getInt("ObjectIdentityType", objectIdentityType);
        queryTimeLimit = c.getInt("QueryTimeLimit", queryTimeLimit);
        maxExecuteTime = c.getInt("MaxExecuteTime", maxExecuteTime);
        queryTimeout = c.getInt("QueryTimeout", queryTimeout);
        defaultFetchSize = c.getInt("DefaultFetchSize", defaultFetchSize);
        defaultMaxRows = c.getInt("DefaultMaxRows", defaultMaxRows);
        fullCacheCountLimit = c.getInt("FullCacheCountLimit", fullCacheCountLimit);
        initCachesResultSetType = c.getInt("InitCachesResultSetType", initCachesResultSetType);
        initCachesResultSetConcurrency = c.getInt("InitCachesResultSetConcurrency",
                                                  initCachesResultSetConcurrency);
    }

    /** ReadOnly, default false: saving or deleting a DO of the table is refused. */
    public boolean isReadOnly() {
        return readOnly;
    }

    /** LazyLoading, default false: queries read only id and version, rows when first used. */
    public boolean isLazyLoading() {
        return lazyLoading;
    }

    /** CaseSensitive, default false: the matching operators compare case. */
    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    /** ObjectIdentityType, default 1: the DO gives the id; 2: the database makes it. */
    public int getObjectIdentityType() {
        return objectIdentityType;
    }

    /** QueryTimeLimit, default 0 (none): milliseconds a query may take to read its rows. */
    public Integer getQueryTimeLimit() {
        return Integer.valueOf(queryTimeLimit);
    }

    /** MaxExecuteTime, default 0 (none): milliseconds above which a query is logged. */
    public int getMaxExecuteTime() {
        return maxExecuteTime;
    }

    /** QueryTimeout, default 0 (none): seconds a statement may run. */
    public int getQueryTimeout() {
        return queryTimeout;
    }

    /** DefaultFetchSize, default -1 (the query builder's). */
    public int getDefaultFetchSize() {
        return defaultFetchSize;
    }

    /** DefaultMaxRows, default -1 (none). */
    public int getDefaultMaxRows() {
        return defaultMaxRows;
    }

    /**
     * FullCacheCountLimit, default -1: a full cache answers queries always (negative), never (0),
     * or while the table has fewer rows than this.
     */
    public int getFullCacheCountLimit() {
        return fullCacheCountLimit;
    }

    /** InitCachesResultSetType, default java.sql.ResultSet.TYPE_FORWARD_ONLY (1003). */
    public int getInitCachesResultSetType() {
        return initCachesResultSetType;
    }

    /** InitCachesResultSetConcurrency, default java.sql.ResultSet.CONCUR_READ_ONLY (1007). */
    public int getInitCachesResultSetConcurrency() {
        return initCachesResultSetConcurrency;
    }
}
