/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

/**
 * A data-struct cache with the table's query caches: simple, complex (order, OR, match) and
 * multi-join queries, each kept by database and query id. Their results are the handles (oid
 * text) of the rows.
 */
public abstract class QueryCache extends DataStructCache {

    public abstract QueryCacheItem newQueryCacheItemInstance(String database);

    public abstract QueryCacheItem getSimpleQueryCacheItem(String database, String queryId);

    public abstract QueryCacheItem getComplexQueryCacheItem(String database, String queryId);

    public abstract QueryCacheItem getMultiJoinQueryCacheItem(String database, String queryId);

    public abstract void addSimpleQuery(QueryCacheItem item);

    public abstract void addComplexQuery(QueryCacheItem item);

    public abstract void addMultiJoinQuery(QueryCacheItem item);

    /**
     * The cached rows of a query, at most limit (0 = all) and at most maxRows (0 = all); null
     * when the query is not cached.
     */
    public abstract QueryResult getSimpleQueryResults(String database, String queryId, int limit,
                                                      int maxRows);

    /** As above, leaving out repeated handles and counting them in skippedUnique. */
    public abstract QueryResult getSimpleQueryResults(String database, String queryId, int limit,
                                                      int maxRows, boolean unique);

    public abstract QueryResult getComplexQueryResults(String database, String queryId, int limit,
                                                       int maxRows);

    public abstract QueryResult getComplexQueryResults(String database, String queryId, int limit,
                                                       int maxRows, boolean unique);

    public abstract QueryResult getMultiJoinQueryResults(String database, String queryId, int limit,
                                                         int maxRows);

    public abstract QueryResult getMultiJoinQueryResults(String database, String queryId, int limit,
                                                         int maxRows, boolean unique);

    /** Puts back a struct hidden by makeInvisible. */
    public abstract void makeVisible(String cacheHandle);

    /** Hides a struct from the cache until makeVisible. */
    public abstract void makeInvisible(String cacheHandle);
}
