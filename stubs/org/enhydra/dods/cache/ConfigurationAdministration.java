/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

import org.enhydra.dods.statistics.Statistics;

/** The settings, caches and statistics of one table. */
public interface ConfigurationAdministration {

    TableConfiguration getTableConfiguration();

    /** 0 = data-struct cache, 1 = simple, 2 = complex, 3 = multi-join query cache. */
    CacheAdministration getCacheAdministration(int which);

    Statistics getStatistics();

    /** Whether the settings turn caching off for every table. */
    boolean isDisabled();
}
