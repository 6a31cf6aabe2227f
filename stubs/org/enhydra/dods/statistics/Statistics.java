/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.statistics;

/** Counters of one table, kept by its DO class and its Query class. */
public interface Statistics {

    void incrementInsertNum();

    void incrementUpdateNum();

    void incrementDeleteNum();

    /** Counts DOs whose row is left to be read when first used. */
    void incrementLazyLoadingNum();

    void incrementQueryNum();

    void incrementQueryByOIdNum();

    /** Adds the time of one query to the average. */
    void updateQueryAverageTime(int millis);

    /** Adds the milliseconds that count queries by object id took to the average. */
    void updateQueryByOIdAverageTime(int millis, int count);

    /** Average milliseconds of a query by object id. */
    int getQueryByOIdAverageTime();

    /** 0 = data-struct cache, 1 = simple, 2 = complex, 3 = multi-join query cache. */
    CacheStatistics getCacheStatistics(int which);
}
