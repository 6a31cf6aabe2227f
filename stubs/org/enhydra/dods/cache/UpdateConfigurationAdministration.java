/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

/** Changes of a table's cache settings after they were read. */
public class UpdateConfigurationAdministration {

    public static ConfigurationAdministration setAsynchLoadPriority(ConfigurationAdministration cache,
                                                                    int priority) {
        ((DataStructCache) cache).setAsynchLoadPriority(priority);
        return cache;
    }

    public static CacheAdministration setMaxCacheSize(CacheAdministration cache, int maxSize) {
        cache.setMaxCacheSize(maxSize);
        return cache;
    }
}
