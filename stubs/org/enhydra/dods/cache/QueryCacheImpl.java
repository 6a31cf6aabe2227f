/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;
import org.enhydra.dods.DODS;
import org.enhydra.dods.exceptions.CacheObjectException;
import org.enhydra.dods.statistics.CacheStatistics;
import org.enhydra.dods.statistics.Statistics;

/**
 * The default cache of a table. The data-struct cache and the three query caches each keep at
 * most their max size of entries, dropping the one used longest ago. An insert, update, delete
 * or removal of a row empties the query caches, whose results it may change; rows read by
 * queries change nothing. Until readConfiguration, every cache is unused.
 */
public class QueryCacheImpl extends QueryCache {

    /** Global setting: true turns caching off for every table. */
    static final String DISABLED_KEY = "CacheDisabled";

    private final Part<CoreDataStruct> structs = new Part<CoreDataStruct>(true);
    private final Part<QueryCacheItem> simple = new Part<QueryCacheItem>(false);
    private final Part<QueryCacheItem> complex = new Part<QueryCacheItem>(false);
    private final Part<QueryCacheItem> multiJoin = new Part<QueryCacheItem>(false);
    private final Part[] parts = {structs, simple, complex, multiJoin};
    /** Structs hidden by makeInvisible, guarded by the lock of structs.map. */
    private final Map<String, CoreDataStruct> invisible = new HashMap<String, CoreDataStruct>();
    private final TableStatistics statistics = new TableStatistics();

    private TableConfiguration tableConfiguration = new TableConfiguration();
    /** Set by checkFull, cleared when a struct of the table leaves the cache. */
    private boolean full;
    private String initialQueryCache;
    private int initialDSCacheSize;
    private int initialCacheFetchSize;
    private int queryTimeoutCacheInit;
    private int queryTimeLimitCacheInit;
    private int maxExecuteTimeCacheInit;
    private int synchLoadRowCountLimit;
    private int simpleCacheRowCountLimit;
    private int asynchLoadPriority = -1;
    private double cachePercentage = -1;

    public DataStructCache newInstance() {
        return new QueryCacheImpl();
    }

    /**
     * The cache section's keys and defaults: MaxCacheSize, MaxSimpleCacheSize,
     * MaxComplexCacheSize, MaxMultiJoinCacheSize (0: the cache is not used, negative: unbounded;
     * default 0), InitialQueryCache (none, "*" or an SQL condition), InitialDSCacheSize,
     * InitialCacheFetchSize, QueryTimeoutCacheInit, QueryTimeLimitCacheInit,
     * MaxExecuteTimeCacheInit, SynchLoadRowCountLimit, SimpleCacheRowCountLimit (0: not set),
     * AsynchLoadPriority (default -1) and CachePercentage (default -1).
     */
    public void readConfiguration(Config tableConfig, Config cacheConfig, String database)
        throws CacheObjectException {
        Config none = new Config(new HashMap<String, String>());
        Config c = cacheConfig == null ? none : cacheConfig;
        try {
            TableConfiguration t = new TableConfiguration();
            t.read(tableConfig == null ? none : tableConfig);
            tableConfiguration = t;
            structs.setMaxCacheSize(c.getInt("MaxCacheSize", 0));
            simple.setMaxCacheSize(c.getInt("MaxSimpleCacheSize", 0));
            complex.setMaxCacheSize(c.getInt("MaxComplexCacheSize", 0));
            multiJoin.setMaxCacheSize(c.getInt("MaxMultiJoinCacheSize", 0));
            initialQueryCache = c.getString("InitialQueryCache", null);
            initialDSCacheSize = c.getInt("InitialDSCacheSize", 0);
            initialCacheFetchSize = c.getInt("InitialCacheFetchSize", 0);
            queryTimeoutCacheInit = c.getInt("QueryTimeoutCacheInit", 0);
            queryTimeLimitCacheInit = c.getInt("QueryTimeLimitCacheInit", 0);
            maxExecuteTimeCacheInit = c.getInt("MaxExecuteTimeCacheInit", 0);
            synchLoadRowCountLimit = c.getInt("SynchLoadRowCountLimit", 0);
            simpleCacheRowCountLimit = c.getInt("SimpleCacheRowCountLimit", 0);
            asynchLoadPriority = c.getInt("AsynchLoadPriority", -1);
            cachePercentage = Double.parseDouble(c.getString("CachePercentage", "-1"));
        } catch (ConfigException | NumberFormatException x) {
            throw new CacheObjectException("Cache settings of database " + database + ": "
                                           + x.getMessage());
        }
    }

    public TableConfiguration getTableConfiguration() {
        return tableConfiguration;
    }

    public CacheAdministration getCacheAdministration(int which) {
        return parts[which];
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public boolean isDisabled() {
        try {
            return DODS.getDatabaseManager().getConfig().getBoolean(DISABLED_KEY, false);
        } catch (ConfigException x) {
            return false;
        }
    }

    public void refreshStatistics() {
        statistics.reset();
    }

    public boolean isFull() {
        synchronized (structs.map) {
            return full && structs.on()
                && (structs.max < 0 || structs.map.size() < structs.max);
        }
    }

    public void checkFull() {
        synchronized (structs.map) {
            full = structs.on() && "*".equals(initialQueryCache);
        }
    }

    /**
     * Always 2, queries: the Queries keep their conditions in a QueryCacheItem only at this
     * level, and need them there for every table. Whether query results are kept depends on the
     * sizes of the query caches.
     */
    public int getLevelOfCaching() {
        return 2;
    }

    public double getCachePercentage() {
        return cachePercentage;
    }

    public int getAsynchLoadPriority() {
        return asynchLoadPriority;
    }

    public void setAsynchLoadPriority(int priority) {
        asynchLoadPriority = priority;
    }

    public String getInitialQueryCache() {
        return initialQueryCache;
    }

    public int getInitialDSCacheSize() {
        return initialDSCacheSize;
    }

    public int getInitialCacheFetchSize() {
        return initialCacheFetchSize;
    }

    public int getQueryTimeoutCacheInit() {
        return queryTimeoutCacheInit;
    }

    public int getQueryTimeLimitCacheInit() {
        return queryTimeLimitCacheInit;
    }

    public int getMaxExecuteTimeCacheInit() {
        return maxExecuteTimeCacheInit;
    }

    public int getSynchLoadRowCountLimit() {
        return synchLoadRowCountLimit;
    }

    public int getSimpleCacheRowCountLimit() {
        return simpleCacheRowCountLimit;
    }

    public Map getCacheContent() {
        return structs.map;
    }

    public CoreDataStruct getDataStructByHandle(String cacheHandle) {
        synchronized (structs.map) {
            CoreDataStruct ds = structs.map.get(cacheHandle);
            structs.accessNum++;
            if (ds != null) {
                structs.hitsNum++;
            }
            return ds;
        }
    }

    public CoreDataStruct addDataStruct(CoreDataStruct ds) {
        return structs.put(handleOf(ds), ds);
    }

    public CoreDataStruct updateDataStruct(CoreDataStruct ds) {
        CoreDataStruct cached = structs.put(handleOf(ds), ds);
        dropQueries();
        return cached;
    }

    public CoreDataStruct deleteDataStruct(CoreDataStruct ds) {
        String handle = handleOf(ds);
        CoreDataStruct removed;
        synchronized (structs.map) {
            removed = structs.map.remove(handle);
            invisible.remove(handle);
        }
        dropQueries();
        return removed;
    }

    public CoreDataStruct removeDataStruct(CoreDataStruct ds) {
        return removeDataStruct(handleOf(ds));
    }

    /** The row may still be in the table, so a full cache is full no more. */
    public CoreDataStruct removeDataStruct(String cacheHandle) {
        CoreDataStruct removed;
        synchronized (structs.map) {
            removed = structs.map.remove(cacheHandle);
            if (removed != null) {
                full = false;
            }
        }
        dropQueries();
        return removed;
    }

    public QueryCacheItem newQueryCacheItemInstance(String database) {
        return new QueryCacheItem(database);
    }

    public QueryCacheItem getSimpleQueryCacheItem(String database, String queryId) {
        return simple.get(key(database, queryId));
    }

    public QueryCacheItem getComplexQueryCacheItem(String database, String queryId) {
        return complex.get(key(database, queryId));
    }

    public QueryCacheItem getMultiJoinQueryCacheItem(String database, String queryId) {
        return multiJoin.get(key(database, queryId));
    }

    public void addSimpleQuery(QueryCacheItem item) {
        simple.put(key(item.getDatabase(), item.getQueryId()), item);
    }

    public void addComplexQuery(QueryCacheItem item) {
        complex.put(key(item.getDatabase(), item.getQueryId()), item);
    }

    public void addMultiJoinQuery(QueryCacheItem item) {
        multiJoin.put(key(item.getDatabase(), item.getQueryId()), item);
    }

    public QueryResult getSimpleQueryResults(String database, String queryId, int limit,
                                             int maxRows) {
        return results(simple, database, queryId, limit, maxRows, false);
    }

    public QueryResult getSimpleQueryResults(String database, String queryId, int limit,
                                             int maxRows, boolean unique) {
        return results(simple, database, queryId, limit, maxRows, unique);
    }

    public QueryResult getComplexQueryResults(String database, String queryId, int limit,
                                              int maxRows) {
        return results(complex, database, queryId, limit, maxRows, false);
    }

    public QueryResult getComplexQueryResults(String database, String queryId, int limit,
                                              int maxRows, boolean unique) {
        return results(complex, database, queryId, limit, maxRows, unique);
    }

    public QueryResult getMultiJoinQueryResults(String database, String queryId, int limit,
                                                int maxRows) {
        return results(multiJoin, database, queryId, limit, maxRows, false);
    }

    public QueryResult getMultiJoinQueryResults(String database, String queryId, int limit,
                                                int maxRows, boolean unique) {
        return results(multiJoin, database, queryId, limit, maxRows, unique);
    }

    public void makeVisible(String cacheHandle) {
        synchronized (structs.map) {
            CoreDataStruct ds = invisible.remove(cacheHandle);
            if (ds != null) {
                structs.put(cacheHandle, ds);
            }
        }
    }

    public void makeInvisible(String cacheHandle) {
        synchronized (structs.map) {
            CoreDataStruct ds = structs.map.remove(cacheHandle);
            if (ds != null) {
                invisible.put(cacheHandle, ds);
            }
        }
    }

    /** Writes the cached structs to the file path, making its folders. */
    public void saveCache(Class doClass, String path) {
        ArrayList<CoreDataStruct> content;
        synchronized (structs.map) {
            content = new ArrayList<CoreDataStruct>(structs.map.values());
        }
        File file = new File(path);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(content);
        } catch (IOException x) {
            DODS.getLogChannel().write(4, "Cache of " + doClass.getName() + " not saved to " + path, x);
        }
    }

    /** Adds the structs saved in the file path to the cache. */
    public void loadCache(Class doClass, Class queryClass, String path) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            for (Object ds : (List) in.readObject()) {
                addDataStruct((CoreDataStruct) ds);
            }
        } catch (IOException | ClassNotFoundException x) {
            DODS.getLogChannel().write(4, "Cache of " + doClass.getName() + " not loaded from " + path, x);
        }
    }

    private static String key(String database, String queryId) {
        return database + "." + queryId;
    }

    /** The struct's cache handle, or null for a struct without an id, which is not cached. */
    private static String handleOf(CoreDataStruct ds) {
        try {
            return ds.get_CacheHandle();
        } catch (DatabaseManagerException x) {
            return null;
        }
    }

    private void dropQueries() {
        simple.clear();
        complex.clear();
        multiJoin.clear();
    }

    /**
     * The handles of a cached query, from the first: at most maxRows of them (0 = all) are
     * looked at, and at most limit (0 = all) are returned.
     */
    private static QueryResult results(Part<QueryCacheItem> part, String database, String queryId,
                                       int limit, int maxRows, boolean unique) {
        QueryCacheItem item = part.get(key(database, queryId));
        if (item == null) {
            return null;
        }
        QueryResult result = new QueryResult();
        List<String> handles = item.getHandles();
        Set<String> seen = new HashSet<String>();
        for (int i = 0; i < handles.size() && (maxRows <= 0 || i < maxRows)
                 && (limit <= 0 || result.DOs.size() < limit); i++) {
            if (unique && !seen.add(handles.get(i))) {
                result.skippedUnique++;
            } else {
                result.DOs.add(handles.get(i));
            }
        }
        return result;
    }

    /** One cache, by key, with its settings and counters; all under the lock of its map. */
    private class Part<V> implements CacheAdministration, CacheStatistics {

        final LinkedHashMap<String, V> map = new LinkedHashMap<String, V>(16, 0.75f, true);
        final boolean ofStructs;
        int max;
        boolean disabled;
        int accessNum;
        int hitsNum;

        Part(boolean ofStructs) {
            this.ofStructs = ofStructs;
        }

        boolean on() {
            return max != 0 && !disabled;
        }

        V get(String key) {
            synchronized (map) {
                return map.get(key);
            }
        }

        /** Keeps the value unless the cache is unused; returns it, or null when not kept. */
        V put(String key, V value) {
            synchronized (map) {
                if (key == null || !on()) {
                    return null;
                }
                map.put(key, value);
                trim();
                return value;
            }
        }

        void clear() {
            synchronized (map) {
                map.clear();
            }
        }

        /** Drops the entries used longest ago until the max size is kept. */
        private void trim() {
            Iterator<V> i = map.values().iterator();
            while (max >= 0 && map.size() > max) {
                i.next();
                i.remove();
                if (ofStructs) {
                    full = false;
                }
            }
        }

        public int getMaxCacheSize() {
            return max;
        }

        public void setMaxCacheSize(int maxCacheSize) {
            synchronized (map) {
                max = maxCacheSize;
                trim();
            }
        }

        public int getCacheSize() {
            synchronized (map) {
                return map.size();
            }
        }

        /** Emptying the data-struct cache empties the query caches too. */
        public void refresh() {
            synchronized (map) {
                map.clear();
                if (ofStructs) {
                    invisible.clear();
                }
            }
            if (ofStructs) {
                dropQueries();
            }
        }

        public void disable() {
            refresh();
            synchronized (map) {
                disabled = true;
            }
        }

        public void enable() {
            synchronized (map) {
                disabled = false;
            }
        }

        public void incrementCacheAccessNum(int n) {
            synchronized (map) {
                accessNum += n;
            }
        }

        public void incrementCacheHitsNum(int n) {
            synchronized (map) {
                hitsNum += n;
            }
        }

        public int getCacheHitsNum() {
            synchronized (map) {
                return hitsNum;
            }
        }

        public double getUsedPercents() {
            synchronized (map) {
                return max > 0 ? map.size() * 100.0 / max : 0;
            }
        }

        void resetCounters() {
            synchronized (map) {
                accessNum = 0;
                hitsNum = 0;
            }
        }
    }

    /** The table's counters; averages are totals over counts. */
    private class TableStatistics implements Statistics {

        private int insertNum;
        private int updateNum;
        private int deleteNum;
        private int lazyLoadingNum;
        private int queryNum;
        private int queryByOIdNum;
        private long queryTime;
        private int timedQueries;
        private long queryByOIdTime;
        private int timedQueriesByOId;

        public synchronized void incrementInsertNum() {
            insertNum++;
        }

        public synchronized void incrementUpdateNum() {
            updateNum++;
        }

        public synchronized void incrementDeleteNum() {
            deleteNum++;
        }

        public synchronized void incrementLazyLoadingNum() {
            lazyLoadingNum++;
        }

        public synchronized void incrementQueryNum() {
            queryNum++;
        }

        public synchronized void incrementQueryByOIdNum() {
            queryByOIdNum++;
        }

        public synchronized void updateQueryAverageTime(int millis) {
            queryTime += millis;
            timedQueries++;
        }

        public synchronized void updateQueryByOIdAverageTime(int millis, int count) {
            queryByOIdTime += millis;
            timedQueriesByOId += count;
        }

        public synchronized int getQueryByOIdAverageTime() {
            return timedQueriesByOId == 0 ? 0 : (int) (queryByOIdTime / timedQueriesByOId);
        }

        public CacheStatistics getCacheStatistics(int which) {
            return parts[which];
        }

        synchronized void reset() {
            insertNum = 0;
            updateNum = 0;
            deleteNum = 0;
            lazyLoadingNum = 0;
            queryNum = 0;
            queryByOIdNum = 0;
            queryTime = 0;
            timedQueries = 0;
            queryByOIdTime = 0;
            timedQueriesByOId = 0;
            for (Part p : parts) {
                p.resetCounters();
            }
        }
    }
}
