/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.statistics;

/** Counters of one cache of a table: the data-struct cache or one of its query caches. */
public interface CacheStatistics {

    void incrementCacheAccessNum(int n);

    void incrementCacheHitsNum(int n);

    int getCacheHitsNum();

    /** Entries held, in percent of the cache's max size; 0 for an unbounded or unused cache. */
    double getUsedPercents();
}
