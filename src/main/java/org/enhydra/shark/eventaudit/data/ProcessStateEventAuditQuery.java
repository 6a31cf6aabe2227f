/*
 * Builds SELECT queries on the SHKProcessStateEventAudits table and turns the matching rows into
 * ProcessStateEventAuditDO objects, trying the transaction cache, the full data-structure cache
 * and the query cache before it goes to the database. Each condition setter does three things: it
 * feeds a QueryBuilder that writes the SQL, it records a Condition in a QueryCacheItem that
 * describes the query to the query cache, and when the full cache is active it narrows the
 * in-memory cacheHits list. The first call to getNextDO, getDOArray or getCount runs the query
 * once through runQuery and _runQuery, which clear needToRun and fill the DOs array. reset()
 * clears the conditions and per-run state so the object can be reused. The cache, the statistics
 * and the isFullCacheNeeded flag are static members of ProcessStateEventAuditDO and are shared by
 * every query instance.
 */
package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ExtendedQuery;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.util.ConfigException;

import java.io.File;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.DOShell;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.cache.QueryCacheItem;
import org.enhydra.dods.cache.QueryResult;
import org.enhydra.dods.statistics.CacheStatistics;

/**
 * Implements ExtendedQuery so that DBQuery.query(this) calls back executeQuery with a live
 * connection. next(ResultSet) is refused, and rows are read through getNextDO or getDOArray
 * instead.
 */
public class ProcessStateEventAuditQuery implements ExtendedQuery {
    private QueryBuilder builder;
    private String logicalDatabase;
    /**
     * Set by executeQuery while dbQuery.query(this) runs, then read by _runQuery and selectCount
     * after that call returns. selectCount sets it back to null.
     */
    private ResultSet resultSet = null;
    /**
     * When true, more than one result makes _runQuery throw NonUniqueQueryException, and the
     * database fetch size is cut to 1.
     */
    private boolean uniqueInstance = false;
    /**
     * Forces a select of all columns and skips the transaction-cache lookups, so objects are built
     * from fresh row data.
     */
    private boolean loadData = false;
    /**
     * Result of the last run, read through arrayIndex by getNextDO; null until a run happens and
     * again after reset().
     */
    private ProcessStateEventAuditDO[] DOs = null;
    private int arrayIndex = -1;
    /**
     * Stays true until a run fills DOs. Every result accessor checks it, so the query executes at
     * most once per reset().
     */
    private boolean needToRun = true;
    /**
     * Snapshot of the cached data structs taken in reset() when the full cache is in use. Each
     * setQuery* condition removes the entries it rejects, so the entries left are the answer for
     * the full-cache path.
     */
    private Vector cacheHits = null;
    /**
     * isQueryByOId is set by the first setQueryOId call. A second OID or any other condition sets
     * hasNonOidCond, so the single-object fast path applies only to exactly one OID condition.
     */
    private boolean isQueryByOId = false;
    private boolean hasNonOidCond = false;
    /**
     * Rules out the full-cache path and selects the complex query-cache category. It is set by
     * order-by, match clauses, or(), the parentheses, getQueryBuilder(), the x/X/u/U operators,
     * and by reset() when the simple cache is not used.
     */
    private boolean hitDb = false;
    /**
     * Set only by hitDatabase(). It sends the final step of _runQuery to the database even when
     * the cache lookups reported results.
     */
    private boolean userHitDb = false;
    /**
     * Zero means no row limit inside this class; a negative configured default is stored here as
     * 0. Several cache checks require it to be 0.
     */
    private int maxDBrows = 0;
    /**
     * When true, a query-cache item marked as modified is not reused and the query goes to the
     * database.
     */
    private boolean orderRelevant = true;
    /**
     * Created anew in each reset() only when the level of caching is 2. It collects the conditions
     * and, during a database read, every row's data struct, so the result can be cached.
     */
    private QueryCacheItem queryItem = null;
    /**
     * Full handle (database.table.oid) of the first OID condition, used for the direct lookups in
     * the transaction cache and data-struct cache.
     */
    private String currentHandle = null;
    /**
     * -1 means use QueryBuilder's default fetch size, as get_FetchSize shows.
     */
    private int iCurrentFetchSize = -1;
    private int iCurrentQueryTimeout = 0;
    /**
     * May be null. When it is a CachedDBTransaction it supplies the transaction cache, the
     * table-modified checks and the uncommitted changes merged in runQuery.
     */
    DBTransaction transaction = null;
    /**
     * Elapsed-time limit in milliseconds, checked against java.util.Date differences after each
     * row and each per-OID fetch. Zero disables it.
     */
    private int queryTimeLimit = 0;
    /**
     * Passed to the builder, and compared with the measured query time only to log a warning.
     */
    private int maxExecuteTime = 0;
    /**
     * True once the transaction is known to have modified this table, so the full-cache snapshot
     * cannot be used for this query.
     */
    private boolean tableModified = false;
    /**
     * When set, rows with a repeated handle are dropped, both in database reads and in full-cache
     * reads.
     */
    private boolean unique = false;
    /**
     * Number of leading results discarded. It is applied after duplicate removal when unique is
     * set.
     */
    private int readSkip = 0;
    /**
     * Maximum number of results kept after readSkip; 0 means no limit.
     */
    private int databaseLimit = 0;
    private boolean databaseLimitExceeded = false;
    /**
     * Filled lazily by saveCache and loadCache through classForName and kept for later calls.
     */
    static Class processStateEventAuditDOClass;
    static Class processStateEventAuditQueryClass;

    /**
     * Reads the per-table configuration for the time limit, execute time, timeout and fetch size.
     * It opens its own transaction only when JTA is configured for this logical database, falling
     * back to the defaults.JTA setting. It then picks the SQL vendor and calls reset(), which
     * reads both transaction and logicalDatabase, so those two must be set first.
     */
    public ProcessStateEventAuditQuery() {
        builder = new QueryBuilder("SHKProcessStateEventAudits", ProcessStateEventAuditDO.columnsNameString);

        //set query execution time limit
        Integer tmpInt = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }

        //set max execute time
        maxExecuteTime = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();

        //setQueryTimeout, fetchSize
        iCurrentQueryTimeout = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();

        String dbName = ProcessStateEventAuditDO.get_logicalDBName();

        // transaction initialization
        try {
            // A ConfigException is ignored and leaves transaction null. Any other failure is
            // printed and rethrown as a RuntimeException that carries only the message.
            if (DODS.getDatabaseManager().getConfig().getBoolean("DB." + dbName + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
                transaction = DODS.getDatabaseManager().createTransaction(dbName);
            }
        } catch (ConfigException ex) {
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }

        try {
            // An unknown logical database type, or any failure in this lookup, falls back to the
            // default vendor and the manager's default database.
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        // By default user strings are neither padded with a trailing wildcard nor trimmed. The
        // public setters can change this later.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        reset();

        int tmpMaxRows = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        // For example, a configured default of -1 leaves maxDBrows at 0 (no limit in the cache
        // checks) while the builder itself still receives -1.
        maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * Same setup as the no-argument constructor, but it uses the given transaction, which may be
     * null, and takes the database name from it when present. No JTA lookup happens here.
     */
    public ProcessStateEventAuditQuery(DBTransaction dbTrans) {
        builder = new QueryBuilder("SHKProcessStateEventAudits", ProcessStateEventAuditDO.columnsNameString);

        //set query execution time limit
        Integer tmpInt = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }

        //set max execute time
        maxExecuteTime = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();

        //setQueryTimeout, fetchSize
        iCurrentQueryTimeout = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();

        String dbName = null;
        // With a null transaction the DO's own logical database name is used, and the query later
        // runs without transaction context.
        if (dbTrans != null) {
            dbName = dbTrans.getDatabaseName();
        } else {
            dbName = ProcessStateEventAuditDO.get_logicalDBName();
        }

        try {
            // transaction initialization
            transaction = dbTrans;

            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        reset();

        int tmpMaxRows = ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    public String getLogicalDatabase() {
        return logicalDatabase;
    }

    public PreparedStatement getStatement() {
        return builder.getStatement();
    }

    /**
     * Switching databases calls reset(), which discards every condition added so far and creates a
     * new query-cache item for the new database.
     */
    public void setLogicalDatabase(String dbName) throws SQLException, DatabaseManagerException {
        String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
        if (vendor != null) {
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
        } else {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        reset();
    }

    public void setUnique(boolean newUnique) {
        unique = newUnique;
    }

    public boolean getUnique() {
        return unique;
    }

    public void setReadSkip(int newReadSkip) {
        readSkip = newReadSkip;
    }

    public int getReadSkip() {
        return readSkip;
    }

    public void setDatabaseLimit(int newLimit) {
        databaseLimit = newLimit;
    }

    public int getDatabaseLimit() {
        return databaseLimit;
    }

    public boolean getDatabaseLimitExceeded() {
        return databaseLimitExceeded;
    }

    /**
     * Flags the query so that _runQuery reads from the database even when a cache could answer it.
     */
    public void hitDatabase() {
        userHitDb = true;
    }

    public void setUserStringWildcard(String newUserStringWildcard) {
        builder.setUserStringWildcard(newUserStringWildcard);
    }

    public void setUserStringSingleWildcard(String newUserStringSingleWildcard) {
        builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
    }

    public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape) {
        builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
    }

    public void setUserStringWildcardEscape(String newUserStringWildcardEscape) {
        builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
    }

    public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
        builder.setUserStringAppendWildcard(userStringAppendWildcard);
    }

    public void setUserStringTrim(boolean userStringTrim) {
        builder.setUserStringTrim(userStringTrim);
    }

    public String getUserStringWildcard() {
        return builder.getUserStringWildcard();
    }

    public String getUserStringSingleWildcard() {
        return builder.getUserStringSingleWildcard();
    }

    public String getUserStringSingleWildcardEscape() {
        return builder.getUserStringSingleWildcardEscape();
    }

    public String getUserStringWildcardEscape() {
        return builder.getUserStringWildcardEscape();
    }

    public boolean getUserStringAppendWildcard() {
        return builder.getUserStringAppendWildcard();
    }

    public boolean getUserStringTrim() {
        return builder.getUserStringTrim();
    }

    /**
     * Fills the lazy shells that getCachedResults could not resolve from the caches. Each shell's
     * handle becomes its own unique-instance query in the same transaction. The time limit is
     * measured from the start of the main query, so the per-OID fetches share the main query's
     * budget.
     */
    private void getQueryByOIds(Vector dataObjects, java.util.Date mainQueryStartTime) throws DataObjectException {
        // An empty list returns without touching the statistics.
        if (dataObjects.size() == 0) {
            return;
        }
        ProcessStateEventAuditDO DO = null;
        DOShell shell = null;
        ProcessStateEventAuditQuery tmpQuery = null;
        java.util.Date startQueryTime = new java.util.Date();
        long queryTime = 0;
        boolean queryTimeLimitError = false;
        for (int i = 0; i < dataObjects.size(); i++) {
            shell = (DOShell) dataObjects.elementAt(i);
            // A fresh query object per handle. Its constructor runs reset(), so it takes its own
            // cache snapshot and query-cache item.
            tmpQuery = new ProcessStateEventAuditQuery(transaction);
            try {
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
                java.util.Date currentQueryTime = new java.util.Date();
                long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
                // Checked after the fetch, so one object past the limit may already have been
                // loaded when the interrupt is raised.
                if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                    ProcessStateEventAuditDO.printMsg(4, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    ProcessStateEventAuditDO.printMsg(7, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + tmpQuery.builder.getSQLwithParms());
                    queryTimeLimitError = true;
                    throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                }
                if (null == DO) {
                    throw new DataObjectException("ProcessStateEventAuditDO DO not found for id=" + shell.handle);
                }
            } catch (Exception e) {
                if (queryTimeLimitError) {
                    throw new DataObjectException(e.getMessage());
                }
                throw new DataObjectException("Duplicate ObjectId");
            }
            shell.dataObject = DO;
        }
        java.util.Date stopQueryTime = new java.util.Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        // Records the total time against the number of objects. For example, 3 shells fetched in
        // 60 ms count as 3 queries in the running average that _runQuery later multiplies by the
        // lazy count.
        ProcessStateEventAuditDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), dataObjects.size());
    }

    /**
     * Returns true only when hitDb is false, the transaction is a holding CachedDBTransaction, and
     * the query is not a multi-table join. A null transaction or another transaction type throws
     * inside and yields false.
     */
    private boolean executeQueryInsideTxCache() {
        try {
            return !(hitDb || !_tr_(transaction).isHolding() || (builder.isMultiTableJoin()));
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Wraps _runQuery with the transaction's own uncommitted changes when
     * executeQueryInsideTxCache allows it. A unique-instance query with non-OID conditions first
     * asks the transaction for a changed object matching the query item. If one exists, it becomes
     * the only result and the database is not touched.
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException {
        boolean eqitc = executeQueryInsideTxCache();
        if (eqitc && this.uniqueInstance && this.hasNonOidCond) {
            List tmp = _tr_(transaction).checkChanged("SHKProcessStateEventAudits", this.queryItem, null);
            if (!tmp.isEmpty()) {
                this.DOs = new ProcessStateEventAuditDO[] { (ProcessStateEventAuditDO) tmp.get(0) };
                this.arrayIndex = 0;
                this.needToRun = false;
                return;
            }
        }
        _runQuery();
        // The merge runs only when there is no database limit and no skip, and when the query id
        // (the SQL with parameters) contains no " OR ". checkChanged receives the query item's
        // conditions together with the current DOs, and its list replaces DOs completely.
        if (eqitc && databaseLimit == 0 && readSkip == 0 && (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR "))) {
            List localDOs = _tr_(transaction).checkChanged("SHKProcessStateEventAudits", queryItem, DOs);
            DOs = new ProcessStateEventAuditDO[localDOs.size()];
            localDOs.toArray(DOs);
        }
    }

    /**
     * Picks one source for the results, in this order: the transaction or data-struct cache for a
     * single OID, the full-cache snapshot, the level-2 query cache (using handles plus per-OID
     * fetches), and otherwise the database. The chosen results, which are either DOs or DOShells,
     * end up in the DOs array. needToRun is cleared at the start, so a failing run is not retried
     * by the next accessor call.
     */
    private void _runQuery() throws DataObjectException, NonUniqueQueryException {
        ProcessStateEventAuditDO.printMsg(7, "_runQuery() 4 SHKProcessStateEventAudits " + builder.getSQLwithParms());
        needToRun = false;
        arrayIndex = -1;
        DBQuery dbQuery = null;
        java.util.Date startQueryTime = new java.util.Date();
        long queryTime = 0;
        boolean readDOs = false;
        boolean canUseQueryCache = true;
        CacheStatistics stat = null;
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;
        if (builder.isUnionTableJoin()) {
            // The result rows must map to this table's data objects, so a UNION query is rejected
            // before any cache or database work.
            throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
        }

        // An auto-write transaction is flushed first so that the database query sees its pending
        // changes. The transaction is then told not to aggregate DO modifications.
        if (transaction != null && transaction instanceof CachedDBTransaction) {
            if (((CachedDBTransaction) transaction).getAutoWrite()) {
                try {
                    transaction.write();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                    throw new DataObjectException("Couldn't write transaction: " + sqle);
                }
            }
            ((CachedDBTransaction) transaction).dontAggregateDOModifications();
        }

        // If the transaction has already modified this table, the full-cache snapshot is dropped
        // and tableModified keeps the full-cache branches below from being used.
        if (ProcessStateEventAuditDO.cache.isFull() &&
                (ProcessStateEventAuditDO.isFullCacheNeeded) && !tableModified) {
            if (transaction != null) {
                if (_tr_(transaction).isTableModified("SHKProcessStateEventAudits")) {
                    tableModified = true;
                    cacheHits.clear();
                }
            }
        }

        try {
            QueryResult results = null;
            DOShell shell = null;

            // Single-OID fast path. The transaction cache is tried first, unless loadData is set,
            // then the shared data-struct cache. If neither finds the object, resultsFromQCache
            // stays false and the code falls through to the database read.
            if (isQueryByOId && !hasNonOidCond) { // try to get data in transaction cache
                builder.setCurrentFetchSize(1);
                results = new QueryResult();
                if (currentHandle != null) {
                    if (transaction != null) {
                        if (_tr_(transaction).getTransactionCache() != null && !loadData) {
                            ProcessStateEventAuditDO DO = (ProcessStateEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
                            if (DO != null) {
                                shell = new DOShell(DO);
                                results.DOs.add(shell);
                                resultsFromQCache = true;
                            }
                        }
                    }
                    if (!resultsFromQCache) {
                        ProcessStateEventAuditDataStruct DS = (ProcessStateEventAuditDataStruct) ProcessStateEventAuditDO.cache.getDataStructByHandle(currentHandle);
                        if (DS != null) {
                            // An empty data struct is accepted only when loadData is false. With
                            // loadData set, the object must come from the database with all its
                            // columns.
                            if (!DS.isEmpty() || !loadData) {
                                ProcessStateEventAuditDO DO = ProcessStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                                shell = new DOShell(DO);
                                results.DOs.add(shell);
                                resultsFromQCache = true;
                            }
                        }
                    }
                }
            } else if (ProcessStateEventAuditDO.cache.isFull() &&
                    (ProcessStateEventAuditDO.isFullCacheNeeded) && !hitDb &&
                    maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 &&
                    !builder.isMultiTableJoin() && !tableModified) {
                resultsFromQCache = true; // query will be made on the cache
            } else {
                // At level 2 the access counter of the matching category (multi-join, complex,
                // simple) is incremented. The same index is used for the hit counter further down.
                if (ProcessStateEventAuditDO.cache.getLevelOfCaching() == 2) {
                    // Cache statistics
                    if (builder.isMultiTableJoin()) {
                        stat = ProcessStateEventAuditDO.statistics.getCacheStatistics(3);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else if (hitDb) {
                        stat = ProcessStateEventAuditDO.statistics.getCacheStatistics(2);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else {
                        stat = ProcessStateEventAuditDO.statistics.getCacheStatistics(1);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    }
                }

                if (transaction != null) {
                    // The transaction can forbid query-cache use, and in that case the code goes
                    // straight to the database.
                    canUseQueryCache = !transaction.preventCacheQueries();
                }

                if ((ProcessStateEventAuditDO.cache.getLevelOfCaching() == 2) && (canUseQueryCache)) {
                    // The SQL text with its parameters is the cache key. Joins, hitDb queries and
                    // plain queries are kept in separate caches.
                    String queryID = builder.getSQLwithParms();
                    int resNum = 0;
                    int evaluateNo = 0;

                    // try to get query result from query cache
                    if (builder.isMultiTableJoin()) {
                        queryCachedItem = ((QueryCache) ProcessStateEventAuditDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
                    } else if (hitDb) {
                        queryCachedItem = ((QueryCache) ProcessStateEventAuditDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
                    } else {
                        queryCachedItem = ((QueryCache) ProcessStateEventAuditDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
                    }

                    queryItem.setQueryId(queryID);
                    // On a miss, this query's item is registered under its category. The database
                    // read below then fills it row by row, so the next identical query can hit.
                    if (queryCachedItem == null) {
                        if (builder.isMultiTableJoin()) {
                            ((QueryCache) ProcessStateEventAuditDO.cache).addMultiJoinQuery(queryItem);
                        } else if (hitDb) {
                            ((QueryCache) ProcessStateEventAuditDO.cache).addComplexQuery(queryItem);
                        } else {
                            ((QueryCache) ProcessStateEventAuditDO.cache).addSimpleQuery(queryItem);
                        }
                    } else { // query is in query cache (queryCachedItem)
                        // An order-relevant query whose cached item was modified cannot trust the
                        // cached order, so it falls through to the database.
                        if ((isOrderRelevant() && queryCachedItem.isModifiedQuery())) {
                            //go to data base
                        } else {
                            // Cache statistics
                            if (builder.isMultiTableJoin()) {
                                stat = ProcessStateEventAuditDO.statistics.getCacheStatistics(3);
                                if (stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            } else if (hitDb) {
                                stat = ProcessStateEventAuditDO.statistics.getCacheStatistics(2);
                                if (stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            } else {
                                stat = ProcessStateEventAuditDO.statistics.getCacheStatistics(1);
                                if (stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            }

                            int limitOfRes;
                            // The cache must return enough handles to cover the skipped rows and
                            // the page. For example, readSkip 10 and databaseLimit 5 ask for 15
                            // handles; no limit asks for all (0).
                            if (databaseLimit == 0) {
                                limitOfRes = 0;
                            } else {
                                limitOfRes = readSkip + databaseLimit;
                            }

                            if (!unique) {
                                // try to get query result with results
                                if (builder.isMultiTableJoin()) {
                                    results = ((QueryCache) ProcessStateEventAuditDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                } else if (hitDb) {
                                    results = ((QueryCache) ProcessStateEventAuditDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                } else {
                                    results = ((QueryCache) ProcessStateEventAuditDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                }
                            } else {
                                if (builder.isMultiTableJoin()) {
                                    results = ((QueryCache) ProcessStateEventAuditDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                } else if (hitDb) {
                                    results = ((QueryCache) ProcessStateEventAuditDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                } else {
                                    results = ((QueryCache) ProcessStateEventAuditDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                }
                            }
                            if (results != null) {
                                // resNum counts the handles before skipping. For example, 15
                                // handles with readSkip 10 leave 5. If only 8 came back, 8 is not
                                // above 10, so the list is cleared.
                                resNum = results.DOs.size(); //readSkip + databaseLimit
                                if (readSkip > 0) {
                                    if (results.DOs.size() > readSkip) {
                                        for (int i = 0; i < readSkip; i++) {
                                            results.DOs.remove(0);
                                        }
                                    } else {
                                        results.DOs.clear();
                                    }
                                }

                                // The handle strings become shells. Shells that no cache could
                                // resolve are also listed in results.lazy.
                                results = getCachedResults(results); // try to get query result with datas

                                // A full page shows the limit was exceeded when the cached item
                                // holds more results than the page, or holds exactly as many but
                                // was not complete, in which case more rows may exist in the
                                // database.
                                if (databaseLimit != 0 && ((resNum) == (readSkip + databaseLimit))) {
                                    int cachedResultsNum = queryCachedItem.getResultNum();
                                    if (resNum < cachedResultsNum) {
                                        databaseLimitExceeded = true;
                                    } else if (resNum == cachedResultsNum) {
                                        if (!queryCachedItem.isCompleteResult()) { // isolation after the result, not in cache
                                            databaseLimitExceeded = true;
                                        }
                                    }
                                }
                                // The cached handles are trusted when the page is full, when
                                // maxDBrows was reached counting the skipped duplicates, or when
                                // the cached item is complete. Otherwise the code goes to the
                                // database.
                                if (((databaseLimit != 0) && ((resNum) == (readSkip + databaseLimit))) ||
                                        ((maxDBrows != 0) && (resNum + results.skippedUnique) == (maxDBrows)) ||
                                        (queryCachedItem.isCompleteResult())) { //we get sure result is complete
                                    // Cost check. For example, an average per-OID time of 4 ms
                                    // times 5 lazy shells gives 20 ms. That is not more than the
                                    // 30 ms the original query took, so the lazy objects are
                                    // fetched one by one. At 40 ms the whole query runs against
                                    // the database instead.
                                    int lazyTime = ProcessStateEventAuditDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
                                    if (lazyTime <= queryCachedItem.getTime()) {
                                        resultsFromQCache = true;
                                        getQueryByOIds(results.lazy, startQueryTime); // get unknow (with current vresion number) data on DB
                                    } else {
                                        databaseLimitExceeded = false; // if it is better to run query again
                                        //go to data base
                                    }
                                } else {
                                    databaseLimitExceeded = false;
                                }
                            } else { //go to data base
                            }
                        }
                    }//end query is in query cache (queryCachedItem != null)
                }
            } //end try to get query result from query cache
            // userHitDb overrides a cache answer. Objects already fetched above for lazy shells
            // are discarded in that case, because results is rebuilt from the database.
            if (!userHitDb && resultsFromQCache) { //query is in query cache
                if (ProcessStateEventAuditDO.cache.isFull() && (ProcessStateEventAuditDO.isFullCacheNeeded) && !hitDb &&
                        maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() && !tableModified) {
                    // In the single-OID case, results already holds that one object.
                    if (currentHandle != null && isQueryByOId && !hasNonOidCond) {
                        //to nothing, because results are allrady filled (one cached element)
                    } else {
                        results = new QueryResult();
                        // readSkip is always 0 in this branch, so this test only checks that the
                        // snapshot is not empty.
                        if (readSkip < cacheHits.size()) {
                            results.DOs = new Vector();
                            ProcessStateEventAuditDO DO = null;
                            ProcessStateEventAuditDataStruct DS = null;
                            String cachePrefix = getLogicalDatabase() + "." + "SHKProcessStateEventAudits" + ".";
                            int resNumber = 0;
                            Vector uniqueResults = new Vector();
                            // Builds DOs directly from the filtered snapshot, preferring the
                            // transaction's copy when there is one. With unique set, a handle
                            // already added is skipped. readDOs marks that results.DOs now holds
                            // objects and not shells.
                            for (int i = 0; i < cacheHits.size(); i++) {
                                boolean findInTransactionCache = false;
                                DS = (ProcessStateEventAuditDataStruct) cacheHits.get(i);
                                DO = null;
                                if (transaction != null) {
                                    if (_tr_(transaction).getTransactionCache() != null && !loadData) {
                                        DO = (ProcessStateEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                        if (DO != null) {
                                            findInTransactionCache = true;
                                        }
                                    }
                                }
                                if (!findInTransactionCache) {
                                    DO = ProcessStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                                }
                                if (unique) {
                                    if (!uniqueResults.contains(cachePrefix + DS.get_Handle())) {
                                        uniqueResults.add(cachePrefix + DS.get_Handle());
                                        results.DOs.add(DO);
                                        resNumber++;
                                    }
                                } else {
                                    results.DOs.add(DO);
                                    resNumber++;
                                }
                            }
                            readDOs = true;
                        }
                    }
                }
            } else {
                ProcessStateEventAuditDO.printMsg(7, "...going to db... resultsFromQCache:" + resultsFromQCache);
                dbQuery = ProcessStateEventAuditDO.createQuery(transaction);
                // A unique-instance query needs at most two rows to detect a duplicate, so the
                // fetch size is lowered to 1.
                if (uniqueInstance) {
                    builder.setCurrentFetchSize(1);
                }
                results = new QueryResult();
                int resultCount = 0;
                boolean bHasMoreResults = false;

                // All columns are selected when neither lazy loading nor caching applies, when
                // primary-key-only selection is prevented, or when loadData is set. Otherwise only
                // the OID and version columns are read, and the objects are created from the OID.
                if ((!ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() && !isCaching()) ||
                        ((builder.getPreventPrimaryKeySelect()) || loadData)) {
                    builder.setSelectClause(ProcessStateEventAuditDO.columnsNameString);
                } else {
                    builder.resetSelectedFields();
                    builder.setSelectClause("SHKProcessStateEventAudits." + ProcessStateEventAuditDO.get_OIdColumnName() +
                            ", SHKProcessStateEventAudits." + ProcessStateEventAuditDO.get_versionColumnName());
                }
                // DBQuery calls back executeQuery, which stores the ResultSet in the resultSet
                // field that the loops below read.
                dbQuery.query(this); // execute query on database

                if (!unique) {
                    int iteration = 0;
                    try {
                        // The loop ends when the rows run out or when databaseLimit results have
                        // been kept. next() is evaluated first, so when the loop stops because of
                        // the limit, bHasMoreResults shows whether one more row existed.
                        while ((bHasMoreResults = resultSet.next()) &&
                                ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
                            ProcessStateEventAuditDO newDO;
                            java.util.Date currentQueryTime = new java.util.Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            // The time limit is checked once per row, so a slow single row is
                            // never interrupted mid-read.
                            if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                                ProcessStateEventAuditDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=10).");
                                ProcessStateEventAuditDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());
                                throw new SQLException("Forced query interrupt (errID=10).");
                            }

                            if ((ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !((builder.getPreventPrimaryKeySelect()) || loadData)) {
                                newDO = ProcessStateEventAuditDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                newDO.set_Version(resultSet.getInt(ProcessStateEventAuditDO.get_versionColumnName()));
                            } else {
                                newDO = ProcessStateEventAuditDO.ceInternal(resultSet, transaction);
                            }

                            // An object that asks for a transaction check but was built with no
                            // transaction is logged together with a stack trace; the read
                            // continues.
                            if (transaction == null) {
                                if ((newDO != null) && (newDO.isTransactionCheck())) {
                                    ProcessStateEventAuditDO.printMsg(4, "DO without transaction context is created : Database: " +
                                            newDO.get_OriginDatabase() + " ProcessStateEventAuditDO class, oid: " +
                                            newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                                    new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
                                }
                            }

                            // Every row read, including skipped ones, goes into the query item.
                            // The cached result therefore covers the whole prefix. For example,
                            // readSkip 2 and databaseLimit 3 read 5 rows, cache 5, and return rows
                            // 3 to 5.
                            if (queryItem != null) {
                                queryItem.add((ProcessStateEventAuditDataStruct) newDO.originalData_get());
                            }

                            if (resultCount >= readSkip) {
                                shell = new DOShell(newDO);
                                results.DOs.add(shell);
                            }
                            resultCount++;
                            iteration++;
                        }
                    } catch (SQLException e) {
                        DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=50):(" + e.getMessage() + ")");
                        DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=50):(element-at:" + iteration + ") sql = " + builder.getSQLwithParms());
                        throw e;
                    }
                } else { // uniqueue
                    int iteration = 0;
                    // Unique read. A repeated handle is ignored completely, so readSkip and
                    // databaseLimit count distinct objects only, while iteration counts the raw
                    // rows.
                    HashSet hsResult = new HashSet(readSkip + databaseLimit);
                    try {
                        while ((bHasMoreResults = resultSet.next()) &&
                                ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
                            ProcessStateEventAuditDO newDO;
                            java.util.Date currentQueryTime = new java.util.Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                                ProcessStateEventAuditDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=20).");
                                ProcessStateEventAuditDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());
                                throw new SQLException("Forced query interrupt (errID=20).");
                            }
                            if ((ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !((builder.getPreventPrimaryKeySelect()) || loadData)) {
                                newDO = ProcessStateEventAuditDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                newDO.set_Version(resultSet.getInt(ProcessStateEventAuditDO.get_versionColumnName()));
                            } else {
                                newDO = ProcessStateEventAuditDO.ceInternal(resultSet, transaction);
                            }

                            if (transaction == null) {
                                if ((newDO != null) && (newDO.isTransactionCheck())) {
                                    ProcessStateEventAuditDO.printMsg(4, "DO without transaction context is created : Database: " +
                                            newDO.get_OriginDatabase() + " ProcessStateEventAuditDO class, oid: " +
                                            newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                                    new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
                                }
                            }

                            if (queryItem != null) {
                                queryItem.add((ProcessStateEventAuditDataStruct) newDO.originalData_get());
                            }

                            if (!hsResult.contains(newDO.get_Handle())) {
                                hsResult.add(newDO.get_Handle());
                                if (resultCount >= readSkip) {
                                    shell = new DOShell(newDO);
                                    results.DOs.add(shell);
                                }
                                resultCount++;
                            }

                            iteration++;
                        }
                    } catch (SQLException e) {
                        DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage() + ")");
                        DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=40):(element-at:" + iteration + ") sql = " + builder.getSQLwithParms());
                        throw e;
                    }
                }

                // The page was filled and a further row exists, so the result is cut and
                // databaseLimitExceeded is reported. The ResultSet is closed early.
                if (results.DOs.size() == databaseLimit && bHasMoreResults) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }

                // Marks the cached item as a complete result. Without maxDBrows, running out of
                // rows is enough. With maxDBrows, the rows must have run out under a databaseLimit
                // smaller than maxDBrows.
                if (maxDBrows > 0) {
                    if (!bHasMoreResults &&
                            databaseLimit > 0 &&
                            databaseLimit < maxDBrows) {
                        queryItem.setCompleteResult(true);
                    }
                } else {
                    if (!bHasMoreResults) {
                        queryItem.setCompleteResult(true);
                    }
                }

                java.util.Date stopQueryTime = new java.util.Date();
                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
                if (queryItem != null) {
                    // The measured time is stored on the item. It becomes the baseline for the
                    // lazy-fetch cost check when this query is found in the cache again.
                    queryItem.setTime(new Long(queryTime).intValue());
                    if (queryCachedItem != null) {
                        // If this incomplete read found no more results than an existing reusable
                        // cached item, the existing item stays in the cache. It is only marked
                        // complete when its count is below both readSkip+databaseLimit and
                        // maxDBrows. Otherwise the new item replaces it in the matching category.
                        if ((!queryItem.isCompleteResult()) && ((!queryCachedItem.isModifiedQuery()) ||
                                (!isOrderRelevant())) &&
                                (queryCachedItem.getResultNum() >= queryItem.getResultNum())) {
                            if (queryCachedItem.getResultNum() < readSkip + databaseLimit &&
                                    queryCachedItem.getResultNum() < maxDBrows) {
                                queryCachedItem.setCompleteResult(true);
                            }
                        } else if (builder.isMultiTableJoin()) {
                            ((QueryCache) ProcessStateEventAuditDO.cache).addMultiJoinQuery(queryItem);
                        } else if (hitDb) {
                            ((QueryCache) ProcessStateEventAuditDO.cache).addComplexQuery(queryItem);
                        } else {
                            ((QueryCache) ProcessStateEventAuditDO.cache).addSimpleQuery(queryItem);
                        }
                        if (queryItem.getResultNum() < readSkip + databaseLimit &&
                                queryItem.getResultNum() < maxDBrows) {
                            queryItem.setCompleteResult(true);
                        }
                    }
                }
                // Exceeding maxExecuteTime only produces a log line; the results are still
                // returned.
                if ((maxExecuteTime > 0) && (queryTime > maxExecuteTime)) {
                    ProcessStateEventAuditDO.printMsg(4, "sql = " + builder.getSQLwithParms() + " execute time = " + queryTime + "max table execute time = " + maxExecuteTime);
                }
            }

            if (results != null) {
                // A unique-instance query with more than one result dumps the cache sizes and
                // contents to the log before throwing.
                if (results.DOs.size() > 1 && uniqueInstance) {
                    ProcessStateEventAuditDO.printMsg(4, "==================");
                    ProcessStateEventAuditDO.printMsg(4, "will throw non-unique exception");
                    ProcessStateEventAuditDO.printMsg(4, "results.DO.size()=" +
                            results.DOs.size());
                    ProcessStateEventAuditDO.printMsg(4, "results.DO=" + results.DOs);
                    ProcessStateEventAuditDO.printMsg(4, "datastruct cache size " +
                            ProcessStateEventAuditDO.cache.getCacheAdministration(0).getCacheSize());
                    ProcessStateEventAuditDO.printMsg(4, "simple qry cache size " +
                            ProcessStateEventAuditDO.cache.getCacheAdministration(1).getCacheSize());
                    ProcessStateEventAuditDO.printMsg(4, "complex qy cache size " +
                            ProcessStateEventAuditDO.cache.getCacheAdministration(2).getCacheSize());
                    ProcessStateEventAuditDO.printMsg(4, "multij qry cache size " +
                            ProcessStateEventAuditDO.cache.getCacheAdministration(3).getCacheSize());
                    ProcessStateEventAuditDO.printMsg(4, "cache content " +
                            ProcessStateEventAuditDO.cache.getCacheContent());
                    ProcessStateEventAuditDO.printMsg(4, "==================");
                    throw new NonUniqueQueryException("Too many\trows returned from database");
                }
                DOs = new ProcessStateEventAuditDO[results.DOs.size()];
                // readDOs separates objects that came straight from the full-cache snapshot from
                // DOShell wrappers that come from the other paths.
                if (readDOs) {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (ProcessStateEventAuditDO) results.DOs.elementAt(i);
                    }
                } else {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (ProcessStateEventAuditDO) ((DOShell) results.DOs.elementAt(i)).dataObject;
                    }
                }
                arrayIndex = 0;
            } else {
                DOs = new ProcessStateEventAuditDO[0];
            }
            // Update all statistics
            if (isQueryByOId && !hasNonOidCond) {
                ProcessStateEventAuditDO.statistics.incrementQueryByOIdNum();
                ProcessStateEventAuditDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), 1);
            } else {
                ProcessStateEventAuditDO.statistics.incrementQueryNum();
                ProcessStateEventAuditDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
            }

        } catch (SQLException se) {
            // Each SQLException is mapped by its SQLState and vendor error code to a
            // DataObjectException message. The original exception is kept as the cause.
            if (null == se.getSQLState()) {
                throw new DataObjectException("Unknown SQLException", se);
            } else if (se.getSQLState().startsWith("02") &&
                    se.getErrorCode() == 100) {
                throw new DataObjectException("Update or delete\tDO is out of synch", se);
            } else if (se.getSQLState().equals("S1000") &&
                    se.getErrorCode() == -268) {
                throw new DataObjectException("Integrity constraint\tviolation", se);
            } else {
                throw new DataObjectException("Data Object\tError", se);
            }
        } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);
        } finally {
            // The DBQuery is released on every path, including errors.
            if (null != dbQuery)
                dbQuery.release();
        }
    }

    /**
     * Also feeds the cache decisions: any value other than 0 rules out the full-cache path and
     * changes how complete cached results are judged.
     */
    public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
        maxDBrows = maxRows;
        builder.setMaxRows(maxRows);
    }

    public int getMaxRows() {
        return maxDBrows;
    }

    public boolean isOrderRelevant() {
        return orderRelevant;
    }

    public void setOrderRelevant(boolean newOrderRelevant) {
        orderRelevant = newOrderRelevant;
    }

    protected void setQueryTimeLimit(int qTimeLimit) {
        queryTimeLimit = qTimeLimit;
    }

    protected void setMaxExecuteTime(int maxExeTime) {
        maxExecuteTime = maxExeTime;
    }

    /**
     * Turns a cached result of handle strings into DOShells, keeping their order and skipping null
     * entries. Each handle is looked up in the transaction cache (unless loadData is set) and then
     * in the shared data-struct cache. Shells with no object are kept in DOs and also listed in
     * lazy, for getQueryByOIds to fill. A null handle vector returns null.
     */
    public QueryResult getCachedResults(QueryResult result) throws DataObjectException {
        Vector tempVec = result.DOs;
        if (tempVec == null) {
            return null;
        }
        result.DOs = new Vector();
        result.lazy = new Vector();
        DOShell shell = null;
        ProcessStateEventAuditDO cacheDO = null;
        ProcessStateEventAuditDataStruct cacheDS = null;
        String handle = "";
        String cachePrefix = getLogicalDatabase() + "." + "SHKProcessStateEventAudits" + ".";
        for (int i = 0; i < tempVec.size(); i++) {
            if (tempVec.get(i) != null) {
                cacheDO = null;
                cacheDS = null;
                handle = (String) tempVec.get(i);
                shell = new DOShell(handle);
                if (transaction != null) {
                    if (_tr_(transaction).getTransactionCache() != null && !loadData) {
                        try {
                            cacheDO = (ProcessStateEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + handle);
                        } catch (Exception ex) {
                        }
                    }
                }
                if (cacheDO == null) {
                    cacheDS = (ProcessStateEventAuditDataStruct) ProcessStateEventAuditDO.cache.getDataStructByHandle(cachePrefix + handle);
                    if (cacheDS != null) {
                        try {
                            cacheDO = ProcessStateEventAuditDO.ceInternal(cacheDS.get_OId(), transaction);
                        } catch (Exception ex) {
                        }
                    }
                }
                if (cacheDO == null) {
                    result.lazy.add(shell);
                } else {
                    shell.dataObject = cacheDO;
                }
                result.DOs.add(shell);
            }
        }
        return result;
    }

    /**
     * Runs the query if needed and writes the results as a WebRowSet XML document. The whole text
     * is built in a StringWriter and written to ow in one call, so a failure while building leaves
     * ow untouched.
     */
    public void writeXML(Writer ow) throws DataObjectException, NonUniqueQueryException {
        ProcessStateEventAuditDO[] arr = getDOArray();
        try {
            Writer w = new StringWriter();
            ProcessStateEventAuditDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            ProcessStateEventAuditDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            for (int i = 0; i < arr.length; i++) {
                arr[i].get_DataStruct().writeXMLData(w);
            }
            w.write("  </wrs:data>\n</wrs:webRowSet>\n");
            ow.write(w.toString());
        } catch (DataObjectException e) {
            throw e;
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /**
     * Only the command (the SQL with parameters), the table name and the sync-provider block get
     * values; the other properties are written empty.
     */
    private void writeXMLProperties(Writer w) throws DataObjectException {
        try {
            w.write("  <wrs:properties>\n");
            w.write("    <wrs:command>" + builder.getSQLwithParms() + "</wrs:command>\n");
            w.write("    <wrs:concurrency></wrs:concurrency>\n");
            w.write("    <wrs:datasource></wrs:datasource>\n");
            w.write("    <wrs:escape-processing></wrs:escape-processing>\n");
            w.write("    <wrs:fetch-direction></wrs:fetch-direction>\n");
            w.write("    <wrs:fetch-size></wrs:fetch-size>\n");
            w.write("    <wrs:isolation-level></wrs:isolation-level>\n");
            w.write("    <wrs:key-columns></wrs:key-columns>\n");
            w.write("    <wrs:map></wrs:map>\n");
            w.write("    <wrs:max-field-size></wrs:max-field-size>\n");
            w.write("    <wrs:max-rows></wrs:max-rows>\n");
            w.write("    <wrs:query-timeout></wrs:query-timeout>\n");
            w.write("    <wrs:read-only></wrs:read-only>\n");
            w.write("    <wrs:rowset-type></wrs:rowset-type>\n");
            w.write("    <wrs:show-deleted></wrs:show-deleted>\n");
            w.write("    <wrs:table-name>SHKProcessStateEventAudits</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>" + this.getClass().getName() + "</wrs:sync-provider-name>\n");
            w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
            w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");
            w.write("  </wrs:properties>\n");
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /**
     * Returns the internal DOs array itself, so changes a caller makes to it are seen by later
     * getNextDO calls.
     */
    public ProcessStateEventAuditDO[] getDOArray() throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        return DOs;
    }

    /**
     * Runs the query on first use, then walks DOs with arrayIndex and returns null once every
     * result has been handed out.
     */
    public ProcessStateEventAuditDO getNextDO() throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        if (null == DOs) {
            return null;
        }
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        } else {
            return null;
        }
    }

    /**
     * Builds the handle as logical database, table name and OID joined by dots, for example
     * "db.SHKProcessStateEventAudits.1000". With the full cache, every snapshot entry whose handle
     * differs is dropped; entries whose handle cannot be read are kept. The Condition uses column
     * index 2, next to 0 for KeyValue and 1 for Name.
     */
    public void setQueryOId(ObjectId oid) {
        String handle = getLogicalDatabase() + "." + "SHKProcessStateEventAudits" + "." + oid.toString();
        if (ProcessStateEventAuditDO.cache.isFull() && (ProcessStateEventAuditDO.isFullCacheNeeded)) {
            ProcessStateEventAuditDataStruct DS = null;
            int i;
            for (i = 0; i < cacheHits.size(); i++) {
                DS = (ProcessStateEventAuditDataStruct) cacheHits.elementAt(i);
                String cacheHandle = null;
                try {
                    cacheHandle = DS.get_CacheHandle();
                } catch (Exception ex) {
                }

                if (cacheHandle != null && !cacheHandle.equals(handle)) {
                    // The decrement makes the loop look at the element that just shifted into
                    // position i.
                    cacheHits.removeElementAt(i--);
                }
            }
        }
        // Only the first OID becomes currentHandle. A second one turns the query into a general
        // one, so the single-OID fast path is not used.
        if (isQueryByOId) {
            hasNonOidCond = true;
        } else {
            currentHandle = handle;
        }
        isQueryByOId = true;
        try {
            Condition cond = new Condition(2, handle, "=");
            queryItem.addCond(cond);
        } catch (Exception ex) {
            ProcessStateEventAuditDO.printMsg(7, " ProcessStateEventAuditQuery class\n : condition are not added");
        }
        builder.addWhere(ProcessStateEventAuditDO.PrimaryKey, oid.toBigDecimal(), "=");
    }

    /**
     * The handle string is parsed into an ObjectId and handled exactly like setQueryOId; a
     * malformed handle throws before any condition is added.
     */
    public void setQueryHandle(String handle) throws ObjectIdException {
        ObjectId oid = new ObjectId(handle);
        setQueryOId(oid);
    }

    public void requireUniqueInstance() {
        uniqueInstance = true;
    }

    public void setLoadData(boolean newValue) {
        loadData = newValue;
    }

    /**
     * Reports true also when lazy loading or caching is active, even though the loadData field
     * itself is still false.
     */
    public boolean getLoadData() {
        if (loadData) {
            return true;
        } else {
            return (ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching());
        }
    }

    /**
     * Prepares a fresh query. Conditions, results, the unique-instance flag, the OID flags and
     * loadData are cleared. hitDb, userHitDb, readSkip, databaseLimit, unique, orderRelevant and
     * maxDBrows keep their values.
     */
    public void reset() {
        //  recreate caches if necessary
        if (ProcessStateEventAuditDO.cache.isFull() && (ProcessStateEventAuditDO.isFullCacheNeeded)) {
            // A data-struct cache that has grown past its configured count limit turns the full
            // cache off for every query, because the flag is static. For example, a limit of 1000
            // and 1200 cached structs set isFullCacheNeeded to false.
            if (ProcessStateEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
                if ((ProcessStateEventAuditDO.cache.getCacheAdministration(0).getCacheSize() > ProcessStateEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit())) {
                    ProcessStateEventAuditDO.isFullCacheNeeded = false;
                }
            }
        }

        tableModified = false;
        if (ProcessStateEventAuditDO.cache.isFull() && (ProcessStateEventAuditDO.isFullCacheNeeded)) {
            cacheHits = new Vector();
            // While the cache is still being loaded asynchronously the snapshot would be
            // incomplete, so the query is sent to the database instead.
            if (ProcessStateEventAuditDO.isAsynchCacheLoadNeeded()) {
                hitDatabase();
            } else if (transaction != null) {
                if (_tr_(transaction).isTableModified("SHKProcessStateEventAudits")) {
                    tableModified = true;
                } else {
                    Map m = ProcessStateEventAuditDO.cache.getCacheContent();
                    if (null != m) {
                        // The copy holds the cache map's lock, so the snapshot is not taken while
                        // another thread holding that lock changes the map.
                        synchronized (m) {
                            cacheHits.addAll(m.values());
                        }
                    }
                }
            } else {
                Map m = ProcessStateEventAuditDO.cache.getCacheContent();
                if (null != m) {
                    synchronized (m) {
                        cacheHits.addAll(m.values());
                    }
                }
            }
        }
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        isQueryByOId = false;
        hasNonOidCond = false;
        loadData = false;
        builder.reset();
        if (ProcessStateEventAuditDO.cache.getLevelOfCaching() == 2) {
            // A new query-cache item is created only at level 2. At other levels queryItem keeps
            // its previous value.
            queryItem = ((QueryCache) ProcessStateEventAuditDO.cache).newQueryCacheItemInstance(logicalDatabase);
        }
        // Without the simple cache, every query is handled as a complex one.
        if (!ProcessStateEventAuditDO.isSimpleCacheUsed()) {
            hitDb = true;
        }
    }

    private boolean exactFlag(boolean exact) {
        return exact;
    }

    /**
     * Called back by DBQuery. The configured fetch size, timeout and maximum execute time are
     * applied to the builder just before it executes.
     */
    public ResultSet executeQuery(DBConnection conn) throws SQLException {
        builder.setCurrentFetchSize(iCurrentFetchSize);
        builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
        builder.setMaxExecuteTime(maxExecuteTime);
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }

    public Object next(ResultSet rs) throws SQLException, ObjectIdException {
        throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
    }

    public String convertUserSearchValue(String userSearchValue) {
        return builder.convertUserSearchValue(userSearchValue);
    }

    public boolean containsWildcards(String dbSearchValue) {
        return builder.containsWildcards(dbSearchValue);
    }

    /**
     * When the query has not run and no databaseLimit is set, a SELECT count(*) is sent without
     * loading any objects. Otherwise the query runs, or has already run, and the result is the
     * length of DOs, which reflects the skip and the limit.
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException {
        int rowCount = 0;

        if (needToRun && databaseLimit == 0) { //if query is not made do fast count
            rowCount = selectCount();
        } else {
            if (needToRun) {
                runQuery();
            }
            rowCount = DOs.length;
        }
        return rowCount;
    }

    public void set_CursorType(int resultSetType, int resultSetConcurrency) {
        builder.setCursorType(resultSetType, resultSetConcurrency);
    }

    public void set_FetchSize(int iCurrentFetchSizeIn) {
        iCurrentFetchSize = iCurrentFetchSizeIn;
    }

    /**
     * A negative fetch size means QueryBuilder's default. For example, -1 returns that default,
     * not -1.
     */
    public int get_FetchSize() {
        return iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize;
    }

    public int get_QueryTimeout() {
        return iCurrentQueryTimeout;
    }

    /**
     * A negative timeout is replaced with QueryBuilder's default timeout before it is stored.
     */
    public void set_QueryTimeout(int iQueryTimeoutIn) {
        iCurrentQueryTimeout = (iQueryTimeoutIn < 0) ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn;
    }

    /**
     * Swaps the select clause for a count column and restores the saved clause in finally. The
     * builder is closed and resultSet cleared even if the count query fails.
     */
    public int selectCount() throws SQLException, DatabaseManagerException {
        int rowCount = 0;

        String tempClause = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");

        DBQuery dbQuery = ProcessStateEventAuditDO.createQuery(transaction);
        try {
            dbQuery.query(this);
            resultSet.next();
            rowCount = resultSet.getInt("counter");
        } finally {
            dbQuery.release();
            builder.close();
            resultSet = null;

            builder.setSelectClause(tempClause);
        }

        return rowCount;
    }

    /**
     * A cache percentage of -1 means no caching and 0 means always caching. Otherwise caching
     * applies once the data-struct cache's used percentage exceeds the configured fraction times
     * 100. For example, a setting of 0.5 is true above 50 percent used. A failure while reading
     * the statistics counts as false.
     */
    private boolean isCaching() {
        double cachePercentage = ProcessStateEventAuditDO.cache.getCachePercentage();
        double usedPercentage = 0.0;

        if (cachePercentage == -1) {
            return false;
        }
        if (cachePercentage == 0) {
            return true;
        }

        try {
            usedPercentage = ProcessStateEventAuditDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
        } catch (Exception ex) {
            return false;
        }

        if (usedPercentage > (ProcessStateEventAuditDO.cache.getCachePercentage() * 100)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Callers rely on the transaction being a CachedDBTransaction. A different type makes the cast
     * throw ClassCastException.
     */
    private static CachedDBTransaction _tr_(DBTransaction dbt) {
        return (CachedDBTransaction) dbt;
    }

    /**
     * Only for a case-sensitive table: each lowercase operator code listed is swapped for its
     * uppercase variant, and "%xxxx" becomes "=". Every other operator, and every operator on a
     * table that is not case-sensitive, is returned unchanged.
     */
    private String fixCaseSensitiveCondition(String cmp_op) {
        if (ProcessStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
            if (cmp_op.equals("%x%")) {
                return "%X%";
            } else if (cmp_op.equals("x%")) {
                return "X%";
            } else if (cmp_op.equals("%x")) {
                return "%X";
            } else if (cmp_op.equals("%xxxx")) {
                return "=";
            } else if (cmp_op.equals("x")) {
                return "X";
            } else if (cmp_op.equals("u")) {
                return "U";
            }
        }
        return cmp_op;
    }

    /**
     * Map the given DO member to a column in the query
     * and specify its value.
     */
    public void setQueryKeyValue(String x, String cmp_op) throws DataObjectException, QueryException {
        String m = null;
        String cachePrefix = getLogicalDatabase() + "." + "SHKProcessStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = new Condition(0, x, cmp_op);
        queryItem.addCond(cond);

        // These operators cannot be evaluated against the full-cache snapshot, so the query is
        // marked for the database.
        if (cmp_op.equals("x") || cmp_op.equals("X") ||
                cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else if (ProcessStateEventAuditDO.cache.isFull() && (ProcessStateEventAuditDO.isFullCacheNeeded)) {
            ProcessStateEventAuditDO DO = null;
            ProcessStateEventAuditDataStruct DS = null;
            if (!tableModified) {
                if (transaction != null) {
                    if (_tr_(transaction).isTableModified("")) {
                        tableModified = true;
                        cacheHits.clear();
                    }
                }
            }
            if (!tableModified) {
                // Removes every snapshot entry whose KeyValue fails QueryBuilder.compare with the
                // same operator the SQL will use, preferring the transaction's copy of each
                // object. Removing in place while walking the list needs the decrement below.
                for (int i = 0; i < cacheHits.size(); i++) {
                    try {
                        boolean findInTransactionCache = false;
                        DS = (ProcessStateEventAuditDataStruct) cacheHits.elementAt(i);
                        if (transaction != null) {
                            if (_tr_(transaction).getTransactionCache() != null) {
                                DO = (ProcessStateEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                        }
                        if (!findInTransactionCache) {
                            DO = ProcessStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                        }
                    } catch (Exception ex) {
                        System.out.println("Error in query member stuff");
                    }

                    m = DO.getKeyValue();

                    if (!QueryBuilder.compare(m, x, cmp_op)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }
        builder.addWhere(ProcessStateEventAuditDO.KeyValue, x, cmp_op);
    }

    /*
    * Map the given DO member to a column in the query
    * and specify its value.
    */
    public void setQueryKeyValue(String x) throws DataObjectException, QueryException {
        // Plain equality form of the two-argument setter.
        setQueryKeyValue(x, "=");
    }

    /**
     * Sorting sets hitDb, which rules out the full-cache path; that path returns the snapshot in
     * map order without sorting.
     */
    public void addOrderByKeyValue(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("KeyValue", direction_flag ? "ASC" : "DESC");
    }

    public void addOrderByKeyValue() {
        hitDb = true;
        builder.addOrderByColumn("KeyValue", "ASC");
    }

    /**
     * Converts the user's wildcards into database wildcards before the match decision.
     */
    public void setUserMatchKeyValue(String x) throws DataObjectException, QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchKeyValue(y);
    }

    /**
     * A value with no wildcards, while automatic wildcard appending is off, becomes an equality
     * condition that the caches can still answer. Anything else becomes a match clause that only
     * the database can evaluate.
     */
    public void setDBMatchKeyValue(String x) throws DataObjectException, QueryException {
        if (!containsWildcards(x) && !builder.getUserStringAppendWildcard()) {
            setQueryKeyValue(x);
        } else {
            builder.addMatchClause(ProcessStateEventAuditDO.KeyValue, x);
            hitDb = true;
        }
    }

    /**
     * Map the given DO member to a column in the query
     * and specify its value.
     */
    public void setQueryName(String x, String cmp_op) throws DataObjectException, QueryException {
        String m = null;
        String cachePrefix = getLogicalDatabase() + "." + "SHKProcessStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = new Condition(1, x, cmp_op);
        queryItem.addCond(cond);

        // The same operators that cannot run on the snapshot send the query to the database.
        if (cmp_op.equals("x") || cmp_op.equals("X") ||
                cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else if (ProcessStateEventAuditDO.cache.isFull() && (ProcessStateEventAuditDO.isFullCacheNeeded)) {
            ProcessStateEventAuditDO DO = null;
            ProcessStateEventAuditDataStruct DS = null;
            if (!tableModified) {
                if (transaction != null) {
                    if (_tr_(transaction).isTableModified("")) {
                        tableModified = true;
                        cacheHits.clear();
                    }
                }
            }
            if (!tableModified) {
                // Drops each snapshot entry whose Name fails the comparison; the decrement
                // re-checks the element that shifted into position i.
                for (int i = 0; i < cacheHits.size(); i++) {
                    try {
                        boolean findInTransactionCache = false;
                        DS = (ProcessStateEventAuditDataStruct) cacheHits.elementAt(i);
                        if (transaction != null) {
                            if (_tr_(transaction).getTransactionCache() != null) {
                                DO = (ProcessStateEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                        }
                        if (!findInTransactionCache) {
                            DO = ProcessStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                        }
                    } catch (Exception ex) {
                        System.out.println("Error in query member stuff");
                    }

                    m = DO.getName();

                    if (!QueryBuilder.compare(m, x, cmp_op)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }
        builder.addWhere(ProcessStateEventAuditDO.Name, x, cmp_op);
    }

    /*
    * Map the given DO member to a column in the query
    * and specify its value.
    */
    public void setQueryName(String x) throws DataObjectException, QueryException {
        // Plain equality form of the two-argument Name setter.
        setQueryName(x, "=");
    }

    /**
     * Sorting by Name also rules out the unsorted full-cache path.
     */
    public void addOrderByName(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("Name", direction_flag ? "ASC" : "DESC");
    }

    public void addOrderByName() {
        hitDb = true;
        builder.addOrderByColumn("Name", "ASC");
    }

    /**
     * Converts user wildcards and passes the value on to the DB-level Name match.
     */
    public void setUserMatchName(String x) throws DataObjectException, QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchName(y);
    }

    /**
     * An equality condition when possible, so the caches stay usable; otherwise a match clause
     * that forces the database.
     */
    public void setDBMatchName(String x) throws DataObjectException, QueryException {
        if (!containsWildcards(x) && !builder.getUserStringAppendWildcard()) {
            setQueryName(x);
        } else {
            builder.addMatchClause(ProcessStateEventAuditDO.Name, x);
            hitDb = true;
        }
    }

    /**
     * Rebuilds a condition from a stored column index and operator, using the same indexes the
     * Condition objects get (0 for KeyValue, 1 for Name). Any other index adds nothing, and any
     * failure is only printed.
     */
    public static void _helperReconstrQuery(ProcessStateEventAuditQuery q, int col, String value, String op) {
        try {
            switch (col) {
                case 0:
                    q.setQueryKeyValue(value, op);
                    break;
                case 1:
                    q.setQueryName(value, op);
                    break;
            }
        } catch (Exception ex) {
            System.out.println("**************************  _helperReconstrQuery catch blok");
        }
    }

    /**
     * Once the caller holds the builder, it can add SQL that the cache filters never see, so hitDb
     * is set before the builder is returned.
     */
    public QueryBuilder getQueryBuilder() {
        hitDb = true;
        return builder;
    }

    /**
     * An OR cannot be applied by the snapshot filtering, so hitDb is set here. runQuery also skips
     * its transaction merge when the query id contains " OR ".
     */
    public void or() {
        hitDb = true;
        builder.addWhereOr();
    }

    /**
     * Grouping is also beyond the cache filters, so both parentheses force the database.
     */
    public void openParen() {
        hitDb = true;
        builder.addWhereOpenParen();
    }

    public void closeParen() {
        hitDb = true;
        builder.addWhereCloseParen();
    }

    /**
     * Saves the query cache under a directory derived from the root. For example, root "/data"
     * gives
     * "/data/org/enhydra/shark/eventaudit/data/ProcessStateEventAudit/ProcessStateEventAudit" with
     * '/' as separator. Nothing is saved unless the cache is a QueryCacheImpl.
     */
    public static void saveCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.ProcessStateEventAudit";
        String fullPath = root + File.separatorChar +
                path.replace('.', File.separatorChar) +
                File.separatorChar + "ProcessStateEventAudit";
        if (ProcessStateEventAuditDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl) ProcessStateEventAuditDO.cache).saveCache(processStateEventAuditDOClass == null ? (processStateEventAuditDOClass =
                    classForName("org.enhydra.shark.eventaudit.data.ProcessStateEventAuditDO")) : processStateEventAuditDOClass, fullPath);
        }
    }

    /**
     * Loads from the same path saveCache writes to. The query class is passed as well as the DO
     * class, and nothing happens unless the cache is a QueryCacheImpl.
     */
    public static void loadCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.ProcessStateEventAudit";
        String fullPath = root + File.separatorChar +
                path.replace('.', File.separatorChar) +
                File.separatorChar + "ProcessStateEventAudit";
        if (ProcessStateEventAuditDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl) ProcessStateEventAuditDO.cache).loadCache(processStateEventAuditDOClass == null ? (processStateEventAuditDOClass =
                    classForName("org.enhydra.shark.eventaudit.data.ProcessStateEventAuditDO")) : processStateEventAuditDOClass, processStateEventAuditQueryClass == null ? (processStateEventAuditQueryClass =
                    classForName("org.enhydra.shark.eventaudit.data.ProcessStateEventAuditQuery")) : processStateEventAuditQueryClass, fullPath);
        }

    }

    /**
     * Turns a missing class into a NoClassDefFoundError that keeps the ClassNotFoundException as
     * its cause, so callers need no checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }


}
