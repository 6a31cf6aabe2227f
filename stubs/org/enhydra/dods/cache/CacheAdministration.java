/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

/** One cache of a table: the data-struct cache or one of its query caches. */
public interface CacheAdministration {

    /** Max entries: 0 = the cache is not used, negative = unbounded. */
    int getMaxCacheSize();

    /** Sets the max entries, dropping the entries used longest ago that no longer fit. */
    void setMaxCacheSize(int maxCacheSize);

    /** Entries held now. */
    int getCacheSize();

    /** Empties the cache, to be filled again from the database. */
    void refresh();

    /** Empties the cache and keeps it empty until enable(). */
    void disable();

    void enable();
}
