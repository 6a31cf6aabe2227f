/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

import java.util.Map;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.util.Config;
import org.enhydra.dods.exceptions.CacheObjectException;

/**
 * The shared cache of one table's committed data structs, kept by cache handle
 * ("database.table.oid"), with the table's settings and statistics.
 */
public abstract class DataStructCache implements ConfigurationAdministration {

    /** The cache to use; a class named in the settings is created and then asked for it. */
    public abstract DataStructCache newInstance();

    /** Takes the table's and its cache's settings; a null section gives the defaults. */
    public abstract void readConfiguration(Config tableConfig, Config cacheConfig, String database)
        throws CacheObjectException;

    /** Starts the counters of the statistics anew. */
    public abstract void refreshStatistics();

    /** Whether the cache holds the whole table, so that queries may be answered from it. */
    public abstract boolean isFull();

    /** Decides, before the cache is loaded, whether the load will bring the whole table. */
    public abstract void checkFull();

    /** 2 = queries are cached (in the query caches whose max size is not 0). */
    public abstract int getLevelOfCaching();

    /**
     * -1 = queries read whole rows; 0 = they read only ids and take the rows from the cache;
     * otherwise they do so once the data-struct cache is used above this share of its size.
     */
    public abstract double getCachePercentage();

    /** Negative: the cache is loaded as the DO class starts; otherwise loaded later. */
    public abstract int getAsynchLoadPriority();

    public abstract void setAsynchLoadPriority(int priority);

    /** The load of the cache: null = none, "*" = the whole table, else an SQL condition. */
    public abstract String getInitialQueryCache();

    public abstract int getInitialDSCacheSize();

    public abstract int getInitialCacheFetchSize();

    public abstract int getQueryTimeoutCacheInit();

    public abstract int getQueryTimeLimitCacheInit();

    public abstract int getMaxExecuteTimeCacheInit();

    public abstract int getSynchLoadRowCountLimit();

    public abstract int getSimpleCacheRowCountLimit();

    /** The live map of cache handle to struct; lock it while reading it. */
    public abstract Map getCacheContent();

    public abstract CoreDataStruct getDataStructByHandle(String cacheHandle);

    /** Adds a struct read from the database. */
    public abstract CoreDataStruct addDataStruct(CoreDataStruct ds);

    /** Puts a struct inserted or updated; returns the struct now cached, or null. */
    public abstract CoreDataStruct updateDataStruct(CoreDataStruct ds);

    /** Removes the struct of a deleted row. */
    public abstract CoreDataStruct deleteDataStruct(CoreDataStruct ds);

    /** Removes a struct from the cache; returns the one removed, or null. */
    public abstract CoreDataStruct removeDataStruct(CoreDataStruct ds);

    public abstract CoreDataStruct removeDataStruct(String cacheHandle);
}
