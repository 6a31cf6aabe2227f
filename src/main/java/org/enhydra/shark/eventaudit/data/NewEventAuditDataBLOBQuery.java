/*
 * Runs queries against the SHKNewEventAuditDataBLOBs table and returns NewEventAuditDataBLOBDO
 * objects. On each run it chooses where the answer comes from: the transaction cache, the table's
 * data-struct cache, a cached query result or a fresh database read. Each condition setter adds a
 * WHERE clause to the builder and records a Condition on queryItem, and when the full cache is
 * active it also prunes cacheHits to rows that still match. The first getNextDO, getDOArray or
 * getCount call runs the query once and fills DOs; reset() clears conditions and per-query flags
 * so the object can be reused. DBQuery calls back into executeQuery to run the builder's SQL, and
 * the ResultSet it stores is read by _runQuery and selectCount.
 */
package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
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
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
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

public class NewEventAuditDataBLOBQuery
        implements ExtendedQuery {

    /**
     * Holds the select clause, WHERE conditions, ORDER BY and vendor settings. _runQuery and
     * selectCount both rewrite its select clause, so the two share state through it.
     */
    private QueryBuilder builder; 
    /**
     * Logical database name; it prefixes every cache handle ("db.SHKNewEventAuditDataBLOBs.oid")
     * and selects the query cache entries.
     */
    private String logicalDatabase; 
    /**
     * Set only by executeQuery, then read row by row by _runQuery or once by selectCount.
     */
    private ResultSet resultSet; 
    /**
     * When set, a run that produces more than one object throws NonUniqueQueryException; reset
     * clears it.
     */
    private boolean uniqueInstance; 
    /**
     * When true, the full column list is always selected and transaction-cache lookups are
     * skipped, so objects are built from fresh rows.
     */
    private boolean loadData; 
    /**
     * Result of the last run; null until a run completes.
     */
    private NewEventAuditDataBLOBDO[] DOs; 
    /**
     * Cursor for getNextDO; it becomes 0 once results are in place.
     */
    private int arrayIndex; 
    /**
     * True until a run happens; runQuery and _runQuery clear it before doing any work, so a failed
     * run is not retried on its own.
     */
    private boolean needToRun; 
    /**
     * Candidate rows from the full data-struct cache, filled by reset and narrowed by each
     * condition setter; it stays null unless the full cache is in use.
     */
    private Vector cacheHits; 
    /**
     * Set by setQueryOId; together with hasNonOidCond it selects the single-object lookup path in
     * _runQuery.
     */
    private boolean isQueryByOId; 
    /**
     * Set by any non-oid condition and by a second oid condition; once true, the single-object
     * shortcut is no longer taken.
     */
    private boolean hasNonOidCond; 
    /**
     * Forces the complex query cache and rules out answering from cacheHits. It is set by
     * ordering, OR and parentheses, getQueryBuilder, some operators, and by reset when the simple
     * cache is unused.
     */
    private boolean hitDb; 
    /**
     * Set only by hitDatabase(); it makes _runQuery read the database even when a cache could
     * answer, and reset does not clear it.
     */
    private boolean userHitDb; 
    /**
     * Row cap passed to the builder; 0 means no cap.
     */
    private int maxDBrows; 
    /**
     * Defaults to true; when true, a cached query marked as modified is not reused and is
     * re-registered after a database read.
     */
    private boolean orderRelevant; 
    /**
     * Records the conditions, SQL id, rows read, timing and completeness of the current query for
     * the query cache; reset creates it only when the caching level equals 2.
     */
    private QueryCacheItem queryItem; 
    /**
     * Prefixed handle of the first oid set through setQueryOId, used by the single-object lookup
     * in _runQuery.
     */
    private String currentHandle; 
    /**
     * Fetch size applied to the builder in executeQuery; a negative value makes get_FetchSize
     * report the builder default.
     */
    private int iCurrentFetchSize;
    private int iCurrentQueryTimeout;

    public String getLogicalDatabase() {
        return logicalDatabase;
    }

    public PreparedStatement getStatement() {
        return builder.getStatement();
    }

    /**
     * Falls back to the default vendor and default database when the name has no known type. It
     * ends with reset so queryItem is rebuilt for the new database, which also drops any
     * conditions already set, so call it before adding conditions.
     */
    public void setLogicalDatabase(String dbName)
            throws SQLException, DatabaseManagerException {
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

    /**
     * When true, rows with the same handle are kept only once, whether they come from the
     * database, the query cache or cacheHits.
     */
    public void setUnique(boolean newUnique) {
        unique = newUnique;
    }

    public boolean getUnique() {
        return unique;
    }

    /**
     * Number of leading rows dropped before results are collected; skipped rows are still recorded
     * in queryItem.
     */
    public void setReadSkip(int newReadSkip) {
        readSkip = newReadSkip;
    }

    public int getReadSkip() {
        return readSkip;
    }

    /**
     * Maximum number of objects collected per run; 0 means no limit. With a limit, getCount loads
     * objects instead of issuing COUNT(*).
     */
    public void setDatabaseLimit(int newLimit) {
        databaseLimit = newLimit;
    }

    public int getDatabaseLimit() {
        return databaseLimit;
    }

    /**
     * Meaningful only after a run; true when rows remained beyond readSkip + databaseLimit.
     */
    public boolean getDatabaseLimitExceeded() {
        return databaseLimitExceeded;
    }

    /**
     * Makes the next run read the database even when a cache could serve it, and keeps doing so
     * because reset leaves the flag set.
     */
    public void hitDatabase() {
        userHitDb = true;
    }

    /**
     * The wildcard and trim settings below pass straight to the builder; this class keeps no copy
     * of them.
     */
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
     * Loads each shell's object with its own unique-instance query by handle in the same
     * transaction and stores it in the shell. The time limit is measured from the start of the
     * main query, not from this method, so cache lookups already made count against it. Every
     * failure becomes a DataObjectException; only the time-limit case keeps its message. At the
     * end it records the total elapsed time together with the object count, for example 30 ms for
     * 3 shells.
     */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime)
            throws DataObjectException {
        // Returns before any statistics update, so an empty lazy list leaves the average by-oid
        // time unchanged.
        if (dataObjects.size() == 0)
            return;
        NewEventAuditDataBLOBDO DO = null;
        DOShell shell = null;
        NewEventAuditDataBLOBQuery tmpQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0L;
        boolean queryTimeLimitError = false;
        for (int i = 0; i < dataObjects.size(); i++) {
            shell = (DOShell) dataObjects.elementAt(i);
            tmpQuery = new NewEventAuditDataBLOBQuery(transaction);
            try {
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
                Date currentQueryTime = new Date();
                long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
                // A limit of 0 or less disables the check; a positive limit is compared with
                // elapsed milliseconds.
                if (queryTimeLimit > 0 && passedQueryTime > (long) queryTimeLimit) {
                    NewEventAuditDataBLOBDO.printMsg(4, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    NewEventAuditDataBLOBDO.printMsg(7, (new StringBuffer()).append("Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = ").append(queryTimeLimit).append(" : PassedQueryTime = ").append(passedQueryTime).append(" ) SQL = ").append(tmpQuery.builder.getSQLwithParms()).toString());
                    queryTimeLimitError = true;
                    throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                }
                if (null == DO) {
                    throw new DataObjectException((new StringBuffer()).append("NewEventAuditDataBLOBDO DO not found for id=").append(shell.handle).toString());
                }
            } catch (Exception e) {
                if (queryTimeLimitError) {
                    throw new DataObjectException(e.getMessage());
                }
                throw new DataObjectException("Duplicate ObjectId");
            }
            shell.dataObject = DO;
        }

        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        NewEventAuditDataBLOBDO.statistics.updateQueryByOIdAverageTime((new Long(queryTime)).intValue(), dataObjects.size());
    }

    /**
     * True only when no database-only feature is requested, the transaction is holding its
     * changes, and the query uses one table. A null transaction or one that is not a
     * CachedDBTransaction makes the call throw, which yields false.
     */
    private boolean executeQueryInsideTxCache() {
        try {
            return !hitDb && _tr_(transaction).isHolding() && !builder.isMultiTableJoin();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Wraps _runQuery with the transaction's uncommitted changes.
     */
    private void runQuery()
            throws DataObjectException, NonUniqueQueryException {
        boolean eqitc = executeQueryInsideTxCache();
        // A unique, non-oid query asks the transaction for changed rows that match queryItem. If
        // any exist, the first becomes the sole answer and neither the caches nor the database are
        // consulted.
        if (eqitc && uniqueInstance && hasNonOidCond) {
            List tmp = _tr_(transaction).checkChanged("SHKNewEventAuditDataBLOBs", queryItem, null);
            if (!tmp.isEmpty()) {
                DOs = new NewEventAuditDataBLOBDO[] {
                    (NewEventAuditDataBLOBDO) tmp.get(0)
                };
                arrayIndex = 0;
                needToRun = false;
                return;
            }
        }
        _runQuery();
        // The merge runs only without databaseLimit or readSkip, and only when the query id is
        // absent or has no " OR ". For example, a query with readSkip 5 keeps the database rows as
        // they are, without local changes, because merging would disturb the skipped window.
        if (eqitc && databaseLimit == 0 && readSkip == 0 && (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR "))) {
            List localDOs = _tr_(transaction).checkChanged("SHKNewEventAuditDataBLOBs", queryItem, DOs);
            DOs = new NewEventAuditDataBLOBDO[localDOs.size()];
            localDOs.toArray(DOs);
        }
    }

    /**
     * Fills DOs by trying, in order, the single-object lookup, the full data-struct cache, the
     * query cache and finally the database, then checks uniqueness and updates statistics. Every
     * SQL, ObjectId or database-manager failure comes out as a DataObjectException.
     */
    private void _runQuery()
            throws DataObjectException, NonUniqueQueryException {
        NewEventAuditDataBLOBDO.printMsg(7, (new StringBuffer()).append("_runQuery() 4 SHKNewEventAuditDataBLOBs ").append(builder.getSQLwithParms()).toString());
        // Marking the query as run first means an exception leaves needToRun false and DOs at its
        // previous value.
        needToRun = false;
        arrayIndex = -1;
        DBQuery dbQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0L;
        boolean readDOs = false;
        boolean canUseQueryCache = true;
        CacheStatistics stat = null;
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;
        if (builder.isUnionTableJoin()) {
            throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
        }
        // With auto-write on, pending changes in the transaction are written before the SELECT; a
        // write failure aborts the run.
        if (transaction != null && (transaction instanceof CachedDBTransaction)) {
            if (((CachedDBTransaction) transaction).getAutoWrite()) {
                try {
                    transaction.write();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                    throw new DataObjectException((new StringBuffer()).append("Couldn\'t write transaction: ").append(sqle).toString());
                }
            }
            ((CachedDBTransaction) transaction).dontAggregateDOModifications();
        }
        // Once the transaction has modified the table, the full cache no longer reflects it. The
        // flag and the emptied cacheHits keep the full-cache branches below from answering.
        if (NewEventAuditDataBLOBDO.cache.isFull() && NewEventAuditDataBLOBDO.isFullCacheNeeded && !tableModified && transaction != null && _tr_(transaction).isTableModified("SHKNewEventAuditDataBLOBs")) {
            tableModified = true;
            cacheHits.clear();
        }
        try {
            QueryResult results = null;
            DOShell shell = null;
            // A query whose only condition is an oid looks up one object: first in the transaction
            // cache (unless loadData), then in the data-struct cache, where a struct is accepted
            // if it is non-empty or loadData is false. If neither has it, resultsFromQCache stays
            // false and the database is read.
            if (isQueryByOId && !hasNonOidCond) {
                builder.setCurrentFetchSize(1);
                results = new QueryResult();
                if (currentHandle != null) {
                    if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                        NewEventAuditDataBLOBDO DO = (NewEventAuditDataBLOBDO) _tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
                        if (DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    if (!resultsFromQCache) {
                        NewEventAuditDataBLOBDataStruct DS = (NewEventAuditDataBLOBDataStruct) NewEventAuditDataBLOBDO.cache.getDataStructByHandle(currentHandle);
                        if (DS != null && (!DS.isEmpty() || !loadData)) {
                            NewEventAuditDataBLOBDO DO = NewEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                }
            } else if (NewEventAuditDataBLOBDO.cache.isFull() && NewEventAuditDataBLOBDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() && !tableModified) {
                resultsFromQCache = true;
            } else {
                // Counts an access in the statistics slot that matches the cache chosen below: 3
                // for a multi-table join, 2 when hitDb is set, 1 otherwise.
                if (NewEventAuditDataBLOBDO.cache.getLevelOfCaching() == 2) {
                    if (builder.isMultiTableJoin()) {
                        stat = NewEventAuditDataBLOBDO.statistics.getCacheStatistics(3);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else if (hitDb) {
                        stat = NewEventAuditDataBLOBDO.statistics.getCacheStatistics(2);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else {
                        stat = NewEventAuditDataBLOBDO.statistics.getCacheStatistics(1);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    }
                }
                if (transaction != null) {
                    // The transaction can forbid query-cache use, which sends the query to the
                    // database.
                    canUseQueryCache = !transaction.preventCacheQueries();
                }
                // The cache key is the SQL text with bound parameters, so identical conditions
                // written in a different order are separate entries.
                if (NewEventAuditDataBLOBDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) {
                    String queryID = builder.getSQLwithParms();
                    int resNum = 0;
                    int evaluateNo = 0;
                    if (builder.isMultiTableJoin()) {
                        queryCachedItem = ((QueryCache) NewEventAuditDataBLOBDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
                    } else if (hitDb) {
                        queryCachedItem = ((QueryCache) NewEventAuditDataBLOBDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
                    } else {
                        queryCachedItem = ((QueryCache) NewEventAuditDataBLOBDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
                    }
                    queryItem.setQueryId(queryID);
                    // On a miss, queryItem is registered under that key and the database read
                    // below supplies its rows.
                    if (queryCachedItem == null) {
                        if (builder.isMultiTableJoin()) {
                            ((QueryCache) NewEventAuditDataBLOBDO.cache).addMultiJoinQuery(queryItem);
                        } else if (hitDb) {
                            ((QueryCache) NewEventAuditDataBLOBDO.cache).addComplexQuery(queryItem);
                        } else {
                            ((QueryCache) NewEventAuditDataBLOBDO.cache).addSimpleQuery(queryItem);
                        }
                    } else if (!isOrderRelevant() || !queryCachedItem.isModifiedQuery()) {
                        if (builder.isMultiTableJoin()) {
                            stat = NewEventAuditDataBLOBDO.statistics.getCacheStatistics(3);
                            if (stat != null) {
                                stat.incrementCacheHitsNum(1);
                            }
                        } else if (hitDb) {
                            stat = NewEventAuditDataBLOBDO.statistics.getCacheStatistics(2);
                            if (stat != null) {
                                stat.incrementCacheHitsNum(1);
                            }
                        } else {
                            stat = NewEventAuditDataBLOBDO.statistics.getCacheStatistics(1);
                            if (stat != null) {
                                stat.incrementCacheHitsNum(1);
                            }
                        }
                        // Asks the cache for enough rows to cover both the skip and the limit; for
                        // example, readSkip 10 and databaseLimit 20 give 30, and no limit gives 0.
                        int limitOfRes;
                        if (databaseLimit == 0) {
                            limitOfRes = 0;
                        } else {
                            limitOfRes = readSkip + databaseLimit;
                        }
                        if (!unique) {
                            if (builder.isMultiTableJoin()) {
                                results = ((QueryCache) NewEventAuditDataBLOBDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                            } else if (hitDb) {
                                results = ((QueryCache) NewEventAuditDataBLOBDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                            } else {
                                results = ((QueryCache) NewEventAuditDataBLOBDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                            }
                        } else if (builder.isMultiTableJoin()) {
                            results = ((QueryCache) NewEventAuditDataBLOBDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                        } else if (hitDb) {
                            results = ((QueryCache) NewEventAuditDataBLOBDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                        } else {
                            results = ((QueryCache) NewEventAuditDataBLOBDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                        }
                        if (results != null) {
                            resNum = results.DOs.size();
                            // Drops the skipped rows in place; with 5 cached rows and readSkip 2,
                            // three remain, and with 2 rows and readSkip 2 none remain.
                            if (readSkip > 0) {
                                if (results.DOs.size() > readSkip) {
                                    for (int i = 0; i < readSkip; i++) {
                                        results.DOs.remove(0);
                                    }

                                } else {
                                    results.DOs.clear();
                                }
                            }
                            // Turns the cached handles into shells and lists the ones no cache
                            // could resolve in results.lazy.
                            results = getCachedResults(results);
                            // The limit counts as exceeded when the cache filled the window
                            // exactly and either knows of more rows, or knows the same number but
                            // is not a complete result.
                            if (databaseLimit != 0 && resNum == readSkip + databaseLimit) {
                                int cachedResultsNum = queryCachedItem.getResultNum();
                                if (resNum < cachedResultsNum) {
                                    databaseLimitExceeded = true;
                                } else if (resNum == cachedResultsNum && !queryCachedItem.isCompleteResult()) {
                                    databaseLimitExceeded = true;
                                }
                            }
                            // A cached answer is trusted only if it filled databaseLimit, filled
                            // maxDBrows (counting skipped duplicates) or is marked complete;
                            // otherwise the database is read.
                            if ((databaseLimit == 0 || resNum != readSkip + databaseLimit) && (maxDBrows == 0 || resNum + results.skippedUnique != maxDBrows) && !queryCachedItem.isCompleteResult()) {
                                databaseLimitExceeded = false;
                            } else {
                                // Estimates the cost of loading the unresolved shells one by one
                                // and compares it with the time the original query took. For
                                // example, an average of 4 ms per object with 10 lazy shells gives
                                // 40 ms; against a cached time of 25 ms the database is read
                                // instead.
                                int lazyTime = NewEventAuditDataBLOBDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
                                if (lazyTime <= queryCachedItem.getTime()) {
                                    resultsFromQCache = true;
                                    getQueryByOIds(results.lazy, startQueryTime);
                                } else {
                                    databaseLimitExceeded = false;
                                }
                            }
                        }
                    }
                }
            }
            if (!userHitDb && resultsFromQCache) {
                // Rebuilds the full-cache conditions from the branch above; the added clause
                // excludes the pure single-oid case, whose shell was already built.
                if (NewEventAuditDataBLOBDO.cache.isFull() && NewEventAuditDataBLOBDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() && !tableModified && (currentHandle == null || !isQueryByOId || hasNonOidCond)) {
                    results = new QueryResult();
                    // readSkip is always 0 here, so this only checks that cacheHits is non-empty;
                    // when it is empty, results keeps no rows.
                    if (readSkip < cacheHits.size()) {
                        results.DOs = new Vector();
                        NewEventAuditDataBLOBDO DO = null;
                        NewEventAuditDataBLOBDataStruct DS = null;
                        // Transaction-cache keys take the form
                        // "db.SHKNewEventAuditDataBLOBs.handle"; the same string is the key for
                        // removing duplicates.
                        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).append(".").append("SHKNewEventAuditDataBLOBs").append(".").toString();
                        int resNumber = 0;
                        Vector uniqueResults = new Vector();
                        for (int i = 0; i < cacheHits.size(); i++) {
                            boolean findInTransactionCache = false;
                            DS = (NewEventAuditDataBLOBDataStruct) cacheHits.get(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                                DO = (NewEventAuditDataBLOBDO) _tr_(transaction).getTransactionCache().getDOByHandle((new StringBuffer()).append(cachePrefix).append(DS.get_Handle()).toString());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = NewEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
                            }
                            // Duplicate removal uses a Vector lookup, so its cost grows with the
                            // square of the number of hits.
                            if (unique) {
                                if (!uniqueResults.contains((new StringBuffer()).append(cachePrefix).append(DS.get_Handle()).toString())) {
                                    uniqueResults.add((new StringBuffer()).append(cachePrefix).append(DS.get_Handle()).toString());
                                    results.DOs.add(DO);
                                    resNumber++;
                                }
                            } else {
                                results.DOs.add(DO);
                                resNumber++;
                            }
                        }

                        // This branch stores objects directly rather than shells, and readDOs
                        // tells the copy loop below which form to expect.
                        readDOs = true;
                    }
                }
            } else {
                NewEventAuditDataBLOBDO.printMsg(7, (new StringBuffer()).append("...going to db... resultsFromQCache:").append(resultsFromQCache).toString());
                dbQuery = NewEventAuditDataBLOBDO.createQuery(transaction);
                if (uniqueInstance) {
                    builder.setCurrentFetchSize(1);
                }
                results = new QueryResult();
                int resultCount = 0;
                boolean bHasMoreResults = false;
                // In lazy-loading or caching mode only the oid and version columns are selected,
                // and objects are built from the oid so their data comes from the cache or a later
                // load; otherwise every column is read. Both row loops repeat this test to choose
                // the matching constructor.
                if ((NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData) {
                    builder.resetSelectedFields();
                    builder.setSelectClause((new StringBuffer()).append("SHKNewEventAuditDataBLOBs.").append(NewEventAuditDataBLOBDO.get_OIdColumnName()).append(", ").append("SHKNewEventAuditDataBLOBs").append(".").append(NewEventAuditDataBLOBDO.get_versionColumnName()).toString());
                } else {
                    builder.setSelectClause(NewEventAuditDataBLOBDO.columnsNameString);
                }
                // DBQuery calls back into executeQuery, which stores the ResultSet read below.
                dbQuery.query(this);
                if (!unique) {
                    int iteration = 0;
                    try {
                        // next() runs before the limit check, so when the loop stops on the limit,
                        // bHasMoreResults is true only because another row exists. With
                        // databaseLimit 2 and 3 rows, the third next() returns true, the loop
                        // stops and the limit is reported as exceeded.
                        while ((bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            // The exception carries no SQL state, so the handler at the end
                            // reports it as "Unknown SQLException".
                            if (queryTimeLimit > 0 && passedQueryTime > (long) queryTimeLimit) {
                                NewEventAuditDataBLOBDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=10).");
                                NewEventAuditDataBLOBDO.printMsg(7, (new StringBuffer()).append("Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = ").append(queryTimeLimit).append(" : PassedQueryTime = ").append(passedQueryTime).append(" ) SQL = ").append(builder.getSQLwithParms()).toString());
                                throw new SQLException("Forced query interrupt (errID=10).");
                            }
                            NewEventAuditDataBLOBDO newDO;
                            if ((NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData) {
                                newDO = NewEventAuditDataBLOBDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                newDO.set_Version(resultSet.getInt(NewEventAuditDataBLOBDO.get_versionColumnName()));
                            } else {
                                newDO = NewEventAuditDataBLOBDO.ceInternal(resultSet, transaction);
                            }
                            if (transaction == null && newDO != null && newDO.isTransactionCheck()) {
                                NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("DO without transaction context is created : Database: ").append(newDO.get_OriginDatabase()).append(" NewEventAuditDataBLOBDO class, oid: ").append(newDO.get_Handle()).append(", version: ").append(newDO.get_Version()).append(" \n").toString());
                                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }
                            // Every row read, skipped or not, goes into queryItem so the cached
                            // entry starts from the first row and can later serve other readSkip
                            // values.
                            if (queryItem != null) {
                                queryItem.add((NewEventAuditDataBLOBDataStruct) newDO.originalData_get());
                            }
                            // databaseLimit counts only rows kept after the skip; with readSkip 1
                            // and databaseLimit 2, rows two and three are returned.
                            if (resultCount >= readSkip) {
                                shell = new DOShell(newDO);
                                results.DOs.add(shell);
                            }
                            resultCount++;
                            iteration++;
                        }
                    } catch (SQLException e) {
                        DODS.getLogChannel().write(3, (new StringBuffer()).append("(SQLError):(ReadingResultSet):(errID=50):(").append(e.getMessage()).append(")").toString());
                        DODS.getLogChannel().write(7, (new StringBuffer()).append("(SQLError):(ReadingResultSet):(errID=50):(element-at:").append(iteration).append(") sql = ").append(builder.getSQLwithParms()).toString());
                        throw e;
                    }
                } else {
                    int iteration = 0;
                    // Duplicate handles are neither counted toward readSkip nor returned; the
                    // capacity is only a sizing hint.
                    HashSet hsResult = new HashSet(readSkip + databaseLimit);
                    try {
                        while ((bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            if (queryTimeLimit > 0 && passedQueryTime > (long) queryTimeLimit) {
                                NewEventAuditDataBLOBDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=20).");
                                NewEventAuditDataBLOBDO.printMsg(7, (new StringBuffer()).append("Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = ").append(queryTimeLimit).append(" : PassedQueryTime = ").append(passedQueryTime).append(" ) SQL = ").append(builder.getSQLwithParms()).toString());
                                throw new SQLException("Forced query interrupt (errID=20).");
                            }
                            NewEventAuditDataBLOBDO newDO;
                            if ((NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData) {
                                newDO = NewEventAuditDataBLOBDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                newDO.set_Version(resultSet.getInt(NewEventAuditDataBLOBDO.get_versionColumnName()));
                            } else {
                                newDO = NewEventAuditDataBLOBDO.ceInternal(resultSet, transaction);
                            }
                            if (transaction == null && newDO != null && newDO.isTransactionCheck()) {
                                NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("DO without transaction context is created : Database: ").append(newDO.get_OriginDatabase()).append(" NewEventAuditDataBLOBDO class, oid: ").append(newDO.get_Handle()).append(", version: ").append(newDO.get_Version()).append(" \n").toString());
                                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }
                            if (queryItem != null) {
                                queryItem.add((NewEventAuditDataBLOBDataStruct) newDO.originalData_get());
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
                        DODS.getLogChannel().write(3, (new StringBuffer()).append("(SQLError):(ReadingResultSet):(errID=40)(").append(e.getMessage()).append(")").toString());
                        DODS.getLogChannel().write(7, (new StringBuffer()).append("(SQLError):(ReadingResultSet):(errID=40):(element-at:").append(iteration).append(") sql = ").append(builder.getSQLwithParms()).toString());
                        throw e;
                    }
                }
                // With databaseLimit 0 the loop ends only when rows run out, so this branch
                // applies only when a positive limit was filled and rows remain; the result set is
                // closed early.
                if (results.DOs.size() == databaseLimit && bHasMoreResults) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
                // Without maxDBrows, running out of rows makes the result complete. With
                // maxDBrows, it is complete only when rows ran out under a positive databaseLimit
                // smaller than maxDBrows.
                if (maxDBrows > 0) {
                    if (!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows) {
                        queryItem.setCompleteResult(true);
                    }
                } else if (!bHasMoreResults) {
                    queryItem.setCompleteResult(true);
                }
                Date stopQueryTime = new Date();
                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
                // The new item replaces the cached one when it is complete, when the cached one is
                // modified and order matters, or when it holds more rows. Otherwise a cached entry
                // with fewer rows than both caps is marked complete.
                if (queryItem != null) {
                    queryItem.setTime((new Long(queryTime)).intValue());
                    if (queryCachedItem != null) {
                        if (queryItem.isCompleteResult() || queryCachedItem.isModifiedQuery() && isOrderRelevant() || queryCachedItem.getResultNum() < queryItem.getResultNum()) {
                            if (builder.isMultiTableJoin()) {
                                ((QueryCache) NewEventAuditDataBLOBDO.cache).addMultiJoinQuery(queryItem);
                            } else if (hitDb) {
                                ((QueryCache) NewEventAuditDataBLOBDO.cache).addComplexQuery(queryItem);
                            } else {
                                ((QueryCache) NewEventAuditDataBLOBDO.cache).addSimpleQuery(queryItem);
                            }
                        } else if (queryCachedItem.getResultNum() < readSkip + databaseLimit && queryCachedItem.getResultNum() < maxDBrows) {
                            queryCachedItem.setCompleteResult(true);
                        }
                        if (queryItem.getResultNum() < readSkip + databaseLimit && queryItem.getResultNum() < maxDBrows) {
                            queryItem.setCompleteResult(true);
                        }
                    }
                }
                // Only logs a warning; the results are still returned.
                if (maxExecuteTime > 0 && queryTime > (long) maxExecuteTime) {
                    NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("sql = ").append(builder.getSQLwithParms()).append(" execute time = ").append(queryTime).append("max table execute time = ").append(maxExecuteTime).toString());
                }
            }
            if (results != null) {
                // Logs the result and cache sizes before failing, so a non-unique result can be
                // diagnosed from the log.
                if (results.DOs.size() > 1 && uniqueInstance) {
                    NewEventAuditDataBLOBDO.printMsg(4, "==================");
                    NewEventAuditDataBLOBDO.printMsg(4, "will throw non-unique exception");
                    NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("results.DO.size()=").append(results.DOs.size()).toString());
                    NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("results.DO=").append(results.DOs).toString());
                    NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("datastruct cache size ").append(NewEventAuditDataBLOBDO.cache.getCacheAdministration(0).getCacheSize()).toString());
                    NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("simple qry cache size ").append(NewEventAuditDataBLOBDO.cache.getCacheAdministration(1).getCacheSize()).toString());
                    NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("complex qy cache size ").append(NewEventAuditDataBLOBDO.cache.getCacheAdministration(2).getCacheSize()).toString());
                    NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("multij qry cache size ").append(NewEventAuditDataBLOBDO.cache.getCacheAdministration(3).getCacheSize()).toString());
                    NewEventAuditDataBLOBDO.printMsg(4, (new StringBuffer()).append("cache content ").append(NewEventAuditDataBLOBDO.cache.getCacheContent()).toString());
                    NewEventAuditDataBLOBDO.printMsg(4, "==================");
                    throw new NonUniqueQueryException("Too many\trows returned from database");
                }
                // Exposes the results by copying them into DOs; readDOs tells whether the elements
                // are objects or shells.
                DOs = new NewEventAuditDataBLOBDO[results.DOs.size()];
                if (readDOs) {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (NewEventAuditDataBLOBDO) results.DOs.elementAt(i);
                    }

                } else {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (NewEventAuditDataBLOBDO) ((DOShell) results.DOs.elementAt(i)).dataObject;
                    }
                }
                arrayIndex = 0;
            } else {
                // No results object, as when the full-cache branch found nothing to build, means
                // an empty array.
                DOs = new NewEventAuditDataBLOBDO[0];
            }
            // queryTime is measured only on the database path, so answers served from a cache are
            // recorded as taking 0 ms.
            if (isQueryByOId && !hasNonOidCond) {
                NewEventAuditDataBLOBDO.statistics.incrementQueryByOIdNum();
                NewEventAuditDataBLOBDO.statistics.updateQueryByOIdAverageTime((new Long(queryTime)).intValue(), 1);
            } else {
                NewEventAuditDataBLOBDO.statistics.incrementQueryNum();
                NewEventAuditDataBLOBDO.statistics.updateQueryAverageTime((new Long(queryTime)).intValue());
            }
        } catch (SQLException se) {
            if (null == se.getSQLState()) {
                throw new DataObjectException("Unknown SQLException", se);
            }
            if (se.getSQLState().startsWith("02") && se.getErrorCode() == 100) {
                throw new DataObjectException("Update or delete\tDO is out of synch", se);
            }
            if (se.getSQLState().equals("S1000") && se.getErrorCode() == -268) {
                throw new DataObjectException("Integrity constraint\tviolation", se);
            } else {
                throw new DataObjectException("Data Object\tError", se);
            }
        } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);
        } finally {
            // Runs on every exit path, including the cache paths where dbQuery stays null.
            if (null != dbQuery) {
                dbQuery.release();
            }
        }
    }

    /**
     * The builder receives the cap as well; 0 disables the maxDBrows checks in _runQuery.
     */
    public void setMaxRows(int maxRows)
            throws DataObjectException, NonUniqueQueryException {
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

    /**
     * Compared with elapsed milliseconds during row reading and by-oid loading; 0 or less turns
     * the check off.
     */
    protected void setQueryTimeLimit(int qTimeLimit) {
        queryTimeLimit = qTimeLimit;
    }

    /**
     * Compared with the elapsed milliseconds of a database read; exceeding it only logs a warning.
     */
    protected void setMaxExecuteTime(int maxExeTime) {
        maxExecuteTime = maxExeTime;
    }

    /**
     * Expects result.DOs to hold handle strings and replaces them with shells. Each handle is
     * resolved from the transaction cache (unless loadData), then from the data-struct cache, and
     * lookup errors count as not found. Unresolved shells stay in DOs with no object and are also
     * listed in lazy. For example, handles [a, b] with only a cached give DOs [a with object, b
     * empty] and lazy [b]. Null handles are dropped, and null DOs returns null.
     */
    public QueryResult getCachedResults(QueryResult result)
            throws DataObjectException {
        Vector tempVec = result.DOs;
        if (tempVec == null) {
            return null;
        }
        result.DOs = new Vector();
        result.lazy = new Vector();
        DOShell shell = null;
        NewEventAuditDataBLOBDO cacheDO = null;
        NewEventAuditDataBLOBDataStruct cacheDS = null;
        String handle = "";
        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).append(".").append("SHKNewEventAuditDataBLOBs").append(".").toString();
        for (int i = 0; i < tempVec.size(); i++) {
            if (tempVec.get(i) != null) {
                cacheDO = null;
                cacheDS = null;
                handle = (String) tempVec.get(i);
                shell = new DOShell(handle);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                    try {
                        cacheDO = (NewEventAuditDataBLOBDO) _tr_(transaction).getTransactionCache().getDOByHandle((new StringBuffer()).append(cachePrefix).append(handle).toString());
                    } catch (Exception e) {
                    }
                }
                if (cacheDO == null) {
                    cacheDS = (NewEventAuditDataBLOBDataStruct) NewEventAuditDataBLOBDO.cache.getDataStructByHandle((new StringBuffer()).append(cachePrefix).append(handle).toString());
                    if (cacheDS != null) {
                        try {
                            cacheDO = NewEventAuditDataBLOBDO.ceInternal(cacheDS.get_OId(), transaction);
                        } catch (Exception e) {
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
     * Runs the query if needed and builds the whole WebRowSet in a StringWriter before writing it,
     * so a failure partway leaves the target writer untouched. A DataObjectException passes
     * through unchanged and any other failure is wrapped.
     */
    public void writeXML(Writer ow)
            throws DataObjectException, NonUniqueQueryException {
        NewEventAuditDataBLOBDO arr[] = getDOArray();
        try {
            Writer w = new StringWriter();
            NewEventAuditDataBLOBDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            NewEventAuditDataBLOBDataStruct.writeXMLMetadata(w);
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
     * Only the command (SQL with parameters), the table name and the provider name taken from this
     * class are filled in; the other property elements are written empty.
     */
    private void writeXMLProperties(Writer w)
            throws DataObjectException {
        try {
            w.write("  <wrs:properties>\n");
            w.write((new StringBuffer()).append("    <wrs:command>").append(builder.getSQLwithParms()).append("</wrs:command>\n").toString());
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
            w.write("    <wrs:table-name>SHKNewEventAuditDataBLOBs</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write((new StringBuffer()).append("      <wrs:sync-provider-name>").append(getClass().getName()).append("</wrs:sync-provider-name>\n").toString());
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
     * Returns the internal array itself, so changes to its elements affect what getNextDO returns.
     */
    public NewEventAuditDataBLOBDO[] getDOArray()
            throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        return DOs;
    }

    /**
     * Returns each result once, in order, then null; it also returns null when an earlier failed
     * run left DOs null.
     */
    public NewEventAuditDataBLOBDO getNextDO()
            throws DataObjectException, NonUniqueQueryException {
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
     * Builds the prefixed handle for the oid. In full-cache mode it keeps only cacheHits entries
     * with that handle; entries whose handle cannot be read stay. The first oid becomes
     * currentHandle, while a second one sets hasNonOidCond so the single-object shortcut is not
     * taken. A failure to record the Condition is only logged, but the WHERE clause is always
     * added.
     */
    public void setQueryOId(ObjectId oid) {
        String handle = (new StringBuffer()).append(getLogicalDatabase()).append(".").append("SHKNewEventAuditDataBLOBs").append(".").append(oid.toString()).toString();
        Condition cond;
        if (NewEventAuditDataBLOBDO.cache.isFull() && NewEventAuditDataBLOBDO.isFullCacheNeeded) {
            NewEventAuditDataBLOBDataStruct DS = null;
            for (int i = 0; i < cacheHits.size(); i++) {
                DS = (NewEventAuditDataBLOBDataStruct) cacheHits.elementAt(i);
                String cacheHandle = null;
                try {
                    cacheHandle = DS.get_CacheHandle();
                } catch (Exception e) {
                }
                if (cacheHandle != null && !cacheHandle.equals(handle)) {
                    cacheHits.removeElementAt(i--);
                }
            }

        }
        if (isQueryByOId) {
            hasNonOidCond = true;
        } else {
            currentHandle = handle;
        }
        isQueryByOId = true;
        try {
            cond = new Condition(3, handle, "=");
            queryItem.addCond(cond);
        } catch (Exception e) {
            NewEventAuditDataBLOBDO.printMsg(7, " NewEventAuditDataBLOBQuery class\n : condition are not added");
        }
        builder.addWhere(NewEventAuditDataBLOBDO.PrimaryKey, oid.toBigDecimal(), "=");
    }

    /**
     * Parses the handle into an ObjectId; text that does not parse raises ObjectIdException before
     * any condition is added.
     */
    public void setQueryHandle(String handle)
            throws ObjectIdException {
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
     * Reports true when loadData is set, otherwise the same lazy-loading-or-caching test _runQuery
     * uses to choose its select list.
     */
    public boolean getLoadData() {
        if (loadData) {
            return true;
        }
        return NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching();
    }

    /**
     * Clears conditions and per-query state for reuse. unique, readSkip, databaseLimit, maxDBrows,
     * orderRelevant, currentHandle, userHitDb and a true hitDb all survive it.
     */
    public void reset() {
        // Turns the full cache off for every query on this table, not just this one, once the
        // data-struct cache grows beyond a positive count limit.
        if (NewEventAuditDataBLOBDO.cache.isFull() && NewEventAuditDataBLOBDO.isFullCacheNeeded && NewEventAuditDataBLOBDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 && NewEventAuditDataBLOBDO.cache.getCacheAdministration(0).getCacheSize() > NewEventAuditDataBLOBDO.cache.getTableConfiguration().getFullCacheCountLimit()) {
            NewEventAuditDataBLOBDO.isFullCacheNeeded = false;
        }
        tableModified = false;
        if (NewEventAuditDataBLOBDO.cache.isFull() && NewEventAuditDataBLOBDO.isFullCacheNeeded) {
            cacheHits = new Vector();
            // When the cache still needs asynchronous loading, the query is sent to the database.
            // A table modified in the transaction leaves cacheHits empty and tableModified set.
            // Otherwise every cached struct becomes a candidate, copied under the map's lock.
            if (NewEventAuditDataBLOBDO.isAsynchCacheLoadNeeded()) {
                hitDatabase();
            } else if (transaction != null && _tr_(transaction).isTableModified("SHKNewEventAuditDataBLOBs")) {
                tableModified = true;
            } else {
                Map m = NewEventAuditDataBLOBDO.cache.getCacheContent();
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
        // The item is created for the current logicalDatabase, which is why the constructors call
        // reset only after setting it.
        if (NewEventAuditDataBLOBDO.cache.getLevelOfCaching() == 2) {
            queryItem = ((QueryCache) NewEventAuditDataBLOBDO.cache).newQueryCacheItemInstance(logicalDatabase);
        }
        // Without the simple cache, every query is handled as one that must reach the database.
        if (!NewEventAuditDataBLOBDO.isSimpleCacheUsed()) {
            hitDb = true;
        }
    }

    /**
     * Returns its argument unchanged.
     */
    private boolean exactFlag(boolean exact) {
        return exact;
    }

    /**
     * Reads the time limits, timeout and fetch size from the table configuration. It creates its
     * own transaction only when the setting "DB.<name>.JTA" (falling back to "defaults.JTA",
     * default false) is true. A ConfigException leaves the transaction null, and any other failure
     * becomes a RuntimeException.
     */
    public NewEventAuditDataBLOBQuery() {
        resultSet = null;
        uniqueInstance = false;
        loadData = false;
        DOs = null;
        arrayIndex = -1;
        needToRun = true;
        cacheHits = null;
        isQueryByOId = false;
        hasNonOidCond = false;
        hitDb = false;
        userHitDb = false;
        maxDBrows = 0;
        orderRelevant = true;
        queryItem = null;
        currentHandle = null;
        iCurrentFetchSize = -1;
        iCurrentQueryTimeout = 0;
        transaction = null;
        queryTimeLimit = 0;
        maxExecuteTime = 0;
        tableModified = false;
        unique = false;
        readSkip = 0;
        databaseLimit = 0;
        databaseLimitExceeded = false;
        builder = new QueryBuilder("SHKNewEventAuditDataBLOBs", NewEventAuditDataBLOBDO.columnsNameString);
        Integer tmpInt = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
        String dbName = NewEventAuditDataBLOBDO.get_logicalDBName();
        try {
            if (DODS.getDatabaseManager().getConfig().getBoolean((new StringBuffer()).append("DB.").append(dbName).append(".JTA").toString(), DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
                transaction = DODS.getDatabaseManager().createTransaction(dbName);
            }
        } catch (ConfigException e) {
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
        // Unlike setLogicalDatabase, a failed vendor lookup here falls back to the default vendor
        // and database instead of propagating.
        try {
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
        // A negative configured default becomes maxDBrows 0, yet the builder gets the raw value;
        // for example, -1 gives maxDBrows 0 and builder max rows -1.
        int tmpMaxRows = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        maxDBrows = tmpMaxRows <= -1 ? 0 : tmpMaxRows;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * Same setup as the default constructor, but it uses the given transaction, which may be null,
     * and takes the database name from it, falling back to the table's logical database when it is
     * null.
     */
    public NewEventAuditDataBLOBQuery(DBTransaction dbTrans) {
        resultSet = null;
        uniqueInstance = false;
        loadData = false;
        DOs = null;
        arrayIndex = -1;
        needToRun = true;
        cacheHits = null;
        isQueryByOId = false;
        hasNonOidCond = false;
        hitDb = false;
        userHitDb = false;
        maxDBrows = 0;
        orderRelevant = true;
        queryItem = null;
        currentHandle = null;
        iCurrentFetchSize = -1;
        iCurrentQueryTimeout = 0;
        transaction = null;
        queryTimeLimit = 0;
        maxExecuteTime = 0;
        tableModified = false;
        unique = false;
        readSkip = 0;
        databaseLimit = 0;
        databaseLimitExceeded = false;
        builder = new QueryBuilder("SHKNewEventAuditDataBLOBs", NewEventAuditDataBLOBDO.columnsNameString);
        Integer tmpInt = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
        String dbName = null;
        if (dbTrans != null) {
            dbName = dbTrans.getDatabaseName();
        } else {
            dbName = NewEventAuditDataBLOBDO.get_logicalDBName();
        }
        try {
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
        int tmpMaxRows = NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        maxDBrows = tmpMaxRows <= -1 ? 0 : tmpMaxRows;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * Applies the current fetch size, timeout and execute-time cap immediately before execution,
     * so changes made through set_FetchSize or set_QueryTimeout take effect on the next run.
     */
    public ResultSet executeQuery(DBConnection conn)
            throws SQLException {
        builder.setCurrentFetchSize(iCurrentFetchSize);
        builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
        builder.setMaxExecuteTime(maxExecuteTime);
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }

    /**
     * Always throws; results are read only through getNextDO or getDOArray.
     */
    public Object next(ResultSet rs)
            throws SQLException, ObjectIdException {
        throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
    }

    public String convertUserSearchValue(String userSearchValue) {
        return builder.convertUserSearchValue(userSearchValue);
    }

    public boolean containsWildcards(String dbSearchValue) {
        return builder.containsWildcards(dbSearchValue);
    }

    /**
     * Before a run and with no databaseLimit, it issues COUNT(*) and leaves the query unrun.
     * Otherwise it runs the query and counts the loaded objects, so the count is capped by the
     * limit and excludes skipped rows.
     */
    public int getCount()
            throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException {
        int rowCount = 0;
        if (needToRun && databaseLimit == 0) {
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

    public int get_FetchSize() {
        return iCurrentFetchSize >= 0 ? iCurrentFetchSize : QueryBuilder.getDefaultFetchSize();
    }

    public int get_QueryTimeout() {
        return iCurrentQueryTimeout;
    }

    /**
     * A negative value is replaced by the builder default when set, not when read.
     */
    public void set_QueryTimeout(int iQueryTimeoutIn) {
        iCurrentQueryTimeout = iQueryTimeoutIn >= 0 ? iQueryTimeoutIn : QueryBuilder.getDefaultQueryTimeout();
    }

    /**
     * Swaps in a COUNT(*) select aliased "counter" and restores the previous clause in finally. It
     * also closes the builder and clears resultSet even when the query fails.
     */
    public int selectCount()
            throws SQLException, DatabaseManagerException {
        int rowCount = 0;
        String tempClause = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery dbQuery = NewEventAuditDataBLOBDO.createQuery(transaction);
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
     * A cache percentage of -1 means no, and 0 means yes. Otherwise the answer is yes when the
     * data-struct cache's used percentage exceeds the setting times 100; for example, 0.5 gives a
     * threshold of 50, so 60 percent used means caching. A failure to read the statistics means
     * no.
     */
    private boolean isCaching() {
        double cachePercentage = NewEventAuditDataBLOBDO.cache.getCachePercentage();
        double usedPercentage = 0.0D;
        if (cachePercentage == -1D) {
            return false;
        }
        if (cachePercentage == 0.0D) {
            return true;
        }
        try {
            usedPercentage = NewEventAuditDataBLOBDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
        } catch (Exception ex) {
            return false;
        }
        if (usedPercentage > NewEventAuditDataBLOBDO.cache.getCachePercentage() * 100D) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A plain cast; a transaction of another type throws ClassCastException, and null passes
     * through.
     */
    private static CachedDBTransaction _tr_(DBTransaction dbt) {
        return (CachedDBTransaction) dbt;
    }

    /**
     * In case-sensitive tables, maps the lowercase operator codes to their uppercase forms and
     * "%xxxx" to "="; for example, "x%" becomes "X%". Other operators, and all operators in
     * case-insensitive tables, are returned unchanged.
     */
    private String fixCaseSensitiveCondition(String cmp_op) {
        if (NewEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
            if (cmp_op.equals("%x%")) {
                return "%X%";
            }
            if (cmp_op.equals("x%")) {
                return "X%";
            }
            if (cmp_op.equals("%x")) {
                return "%X";
            }
            if (cmp_op.equals("%xxxx")) {
                return "=";
            }
            if (cmp_op.equals("x")) {
                return "X";
            }
            if (cmp_op.equals("u")) {
                return "U";
            }
        }
        return cmp_op;
    }

    /**
     * Rejects a referenced object from another transaction, but only when both sides have one. The
     * x, X, U and u operators force a database read. Any other operator, in full-cache mode,
     * removes cacheHits rows whose referenced object fails QueryBuilder.compare against x. The
     * operator is normalized before those checks, so the same codes match in case-sensitive
     * tables.
     */
    public void setQueryNewEventAuditDataWOB(NewEventAuditDataWOBDO x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).append(".").append("SHKNewEventAuditDataBLOBs").append(".").toString();
        if (transaction != null && x != null && x.get_transaction() != null && !transaction.equals(x.get_transaction())) {
            throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
        }
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        if (x != null) {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            cond = new Condition(0, xDataStruct, cmp_op);
        } else {
            cond = new Condition(0, x, cmp_op);
        }
        queryItem.addCond(cond);
        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else if (NewEventAuditDataBLOBDO.cache.isFull() && NewEventAuditDataBLOBDO.isFullCacheNeeded) {
            NewEventAuditDataBLOBDO DO = null;
            NewEventAuditDataBLOBDataStruct DS = null;
            // A table change in the transaction ends pruning for this query, and cacheHits is
            // emptied.
            if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
                tableModified = true;
                cacheHits.clear();
            }
            if (!tableModified) {
                for (int i = 0; i < cacheHits.size(); i++) {
                    try {
                        boolean findInTransactionCache = false;
                        DS = (NewEventAuditDataBLOBDataStruct) cacheHits.elementAt(i);
                        if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                            DO = (NewEventAuditDataBLOBDO) _tr_(transaction).getTransactionCache().getDOByHandle((new StringBuffer()).append(cachePrefix).append(DS.get_Handle()).toString());
                            if (DO != null) {
                                findInTransactionCache = true;
                            }
                        }
                        if (!findInTransactionCache) {
                            DO = NewEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
                        }
                    } catch (Exception ex) {
                        System.out.println("Error in query member stuff");
                    }
                    NewEventAuditDataWOBDO m = DO.getNewEventAuditDataWOB();
                    if (!QueryBuilder.compare(m, x, cmp_op)) {
                        cacheHits.removeElementAt(i--);
                    }
                }

            }
        }
        builder.addWhere(NewEventAuditDataBLOBDO.NewEventAuditDataWOB, x, cmp_op);
    }

    /**
     * Looks up the referenced object in the transaction cache under
     * "db.SHKNewEventAuditDataWOB.oid". If it is found, the object overload handles the condition,
     * including its transaction check. Otherwise the same pruning runs on the stored foreign-key
     * oid, and the WHERE clause uses the oid's string form, which is null when x is null.
     */
    public void oid_setQueryNewEventAuditDataWOB(ObjectId x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).append(".").append("SHKNewEventAuditDataBLOBs").append(".").toString();
        String xStr = null;
        NewEventAuditDataWOBDO fkDO = null;
        if (x != null) {
            xStr = x.toString();
            String fkCachePrefix = (new StringBuffer()).append(getLogicalDatabase()).append(".").append("SHKNewEventAuditDataWOB").append(".").append(xStr).toString();
            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                fkDO = (NewEventAuditDataWOBDO) _tr_(transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
            }
        }
        if (x != null && fkDO != null) {
            setQueryNewEventAuditDataWOB(fkDO, cmp_op);
        } else {
            hasNonOidCond = true;
            cmp_op = fixCaseSensitiveCondition(cmp_op);
            Condition cond = new Condition(0, x, cmp_op);
            queryItem.addCond(cond);
            if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
                hitDb = true;
            } else if (NewEventAuditDataBLOBDO.cache.isFull() && NewEventAuditDataBLOBDO.isFullCacheNeeded) {
                NewEventAuditDataBLOBDO DO = null;
                NewEventAuditDataBLOBDataStruct DS = null;
                if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
                    tableModified = true;
                    cacheHits.clear();
                }
                if (!tableModified) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (NewEventAuditDataBLOBDataStruct) cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                                DO = (NewEventAuditDataBLOBDO) _tr_(transaction).getTransactionCache().getDOByHandle((new StringBuffer()).append(cachePrefix).append(DS.get_Handle()).toString());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = NewEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        ObjectId m = DO.objectId_getNewEventAuditDataWOB();
                        if (!QueryBuilder.compare(m, x, cmp_op)) {
                            cacheHits.removeElementAt(i--);
                        }
                    }

                }
            }
            builder.addWhere(NewEventAuditDataBLOBDO.NewEventAuditDataWOB, xStr, cmp_op);
        }
    }

    /**
     * Converts the number to an ObjectId and wraps a parse failure in DataObjectException.
     */
    public void oid_setQueryNewEventAuditDataWOB(BigDecimal x, String cmp_op)
            throws DataObjectException, QueryException {
        try {
            oid_setQueryNewEventAuditDataWOB(new ObjectId(x), cmp_op);
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    /**
     * Parses the text as an ObjectId and wraps a parse failure in DataObjectException.
     */
    public void oid_setQueryNewEventAuditDataWOB(String x, String cmp_op)
            throws DataObjectException, QueryException {
        try {
            oid_setQueryNewEventAuditDataWOB(new ObjectId(x), cmp_op);
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    /**
     * The single-argument overloads below all compare with "=".
     */
    public void oid_setQueryNewEventAuditDataWOB(ObjectId x)
            throws DataObjectException, QueryException {
        oid_setQueryNewEventAuditDataWOB(x, "=");
    }

    public void oid_setQueryNewEventAuditDataWOB(String x)
            throws DataObjectException, QueryException {
        oid_setQueryNewEventAuditDataWOB(x, "=");
    }

    public void oid_setQueryNewEventAuditDataWOB(BigDecimal x)
            throws DataObjectException, QueryException {
        oid_setQueryNewEventAuditDataWOB(x, "=");
    }

    public void setQueryNewEventAuditDataWOB(NewEventAuditDataWOBDO x)
            throws DataObjectException, QueryException {
        setQueryNewEventAuditDataWOB(x, "=");
    }

    /**
     * Sorting needs the database, so hitDb is set; true sorts ascending and false descending.
     */
    public void addOrderByNewEventAuditDataWOB(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("NewEventAuditDataWOB", direction_flag ? "ASC" : "DESC");
    }

    public void addOrderByNewEventAuditDataWOB() {
        hitDb = true;
        builder.addOrderByColumn("NewEventAuditDataWOB", "ASC");
    }

    /**
     * Follows the same pattern as the reference condition: some operators force the database,
     * other operators prune cacheHits by comparing each row's OrdNo with x, and the WHERE clause
     * is always added.
     */
    public void setQueryOrdNo(int x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).append(".").append("SHKNewEventAuditDataBLOBs").append(".").toString();
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = new Condition(2, x, cmp_op);
        queryItem.addCond(cond);
        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else if (NewEventAuditDataBLOBDO.cache.isFull() && NewEventAuditDataBLOBDO.isFullCacheNeeded) {
            NewEventAuditDataBLOBDO DO = null;
            NewEventAuditDataBLOBDataStruct DS = null;
            if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
                tableModified = true;
                cacheHits.clear();
            }
            if (!tableModified) {
                for (int i = 0; i < cacheHits.size(); i++) {
                    try {
                        boolean findInTransactionCache = false;
                        DS = (NewEventAuditDataBLOBDataStruct) cacheHits.elementAt(i);
                        if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                            DO = (NewEventAuditDataBLOBDO) _tr_(transaction).getTransactionCache().getDOByHandle((new StringBuffer()).append(cachePrefix).append(DS.get_Handle()).toString());
                            if (DO != null) {
                                findInTransactionCache = true;
                            }
                        }
                        if (!findInTransactionCache) {
                            DO = NewEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
                        }
                    } catch (Exception ex) {
                        System.out.println("Error in query member stuff");
                    }
                    int m = DO.getOrdNo();
                    if (!QueryBuilder.compare(m, x, cmp_op)) {
                        cacheHits.removeElementAt(i--);
                    }
                }

            }
        }
        builder.addWhere(NewEventAuditDataBLOBDO.OrdNo, x, cmp_op);
    }

    public void setQueryOrdNo(int x)
            throws DataObjectException, QueryException {
        setQueryOrdNo(x, "=");
    }

    /**
     * Sorting needs the database, so hitDb is set; true sorts ascending and false descending.
     */
    public void addOrderByOrdNo(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("OrdNo", direction_flag ? "ASC" : "DESC");
    }

    public void addOrderByOrdNo() {
        hitDb = true;
        builder.addOrderByColumn("OrdNo", "ASC");
    }

    /**
     * Rebuilds a condition from a column index and its string value: 0 sets the reference oid
     * (null value gives a null oid), 2 parses the value as an int for OrdNo, and other indexes are
     * ignored. Any failure is printed and the condition is dropped.
     */
    public static void _helperReconstrQuery(NewEventAuditDataBLOBQuery q, int col, String value, String op) {
        try {
            switch (col) {
                case 0:
                    if (null == value) {
                        q.oid_setQueryNewEventAuditDataWOB((ObjectId) null, op);
                    } else {
                        q.oid_setQueryNewEventAuditDataWOB(new BigDecimal(value), op);
                    }
                    break;

                case 2:
                    q.setQueryOrdNo(Integer.valueOf(value).intValue(), op);
                    break;
            }
        } catch (Exception e) {
            System.out.println("**************************  _helperReconstrQuery catch blok");
        }
    }

    /**
     * Clauses added straight to the builder cannot be checked against cacheHits, so handing out
     * the builder forces a database read.
     */
    public QueryBuilder getQueryBuilder() {
        hitDb = true;
        return builder;
    }

    /**
     * cacheHits pruning keeps only rows that pass every condition, so an OR or grouping cannot be
     * served from it and forces the database.
     */
    public void or() {
        hitDb = true;
        builder.addWhereOr();
    }

    public void openParen() {
        hitDb = true;
        builder.addWhereOpenParen();
    }

    public void closeParen() {
        hitDb = true;
        builder.addWhereCloseParen();
    }

    /**
     * Saves only when the table cache is a QueryCacheImpl. With root r and '/' as separator, the
     * target is "r/org/enhydra/shark/eventaudit/data/NewEventAuditDataBLOB/NewEventAuditDataBLOB".
     * The data-object class is resolved on first use and kept in a static field.
     */
    public static void saveCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.NewEventAuditDataBLOB";
        String fullPath = (new StringBuffer()).append(root).append(File.separatorChar).append(path.replace('.', File.separatorChar)).append(File.separatorChar).append("NewEventAuditDataBLOB").toString();
        if (NewEventAuditDataBLOBDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl) NewEventAuditDataBLOBDO.cache).saveCache(dataObjectClass == null ? (dataObjectClass = classForName("org.enhydra.shark.eventaudit.data.NewEventAuditDataBLOBDO")) : dataObjectClass, fullPath);
        }
    }

    /**
     * Uses the same path rule and cache-type check as saveCache and also resolves this query class
     * on first use, so the cache can rebuild entries of both types.
     */
    public static void loadCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.NewEventAuditDataBLOB";
        String fullPath = (new StringBuffer()).append(root).append(File.separatorChar).append(path.replace('.', File.separatorChar)).append(File.separatorChar).append("NewEventAuditDataBLOB").toString();
        if (NewEventAuditDataBLOBDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl) NewEventAuditDataBLOBDO.cache).loadCache(dataObjectClass == null ? (dataObjectClass = classForName("org.enhydra.shark.eventaudit.data.NewEventAuditDataBLOBDO")) : dataObjectClass, queryClass == null ? (queryClass = classForName("org.enhydra.shark.eventaudit.data.NewEventAuditDataBLOBQuery")) : queryClass, fullPath);
        }
    }

    /**
     * A missing class becomes a NoClassDefFoundError that keeps the original exception as its
     * cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Warning threshold in milliseconds for a database read; 0 or less disables it.
     */
    private int                    maxExecuteTime;
    /**
     * Set once the transaction has modified the table; it keeps full-cache answers off until the
     * next reset.
     */
    private boolean                tableModified;
    private boolean                unique;
    private int                    readSkip;
    private int                    databaseLimit;
    /**
     * Output of a run, never reset by reset, so it reflects the last run that set it.
     */
    private boolean                databaseLimitExceeded;
    /**
     * May be null; cache lookups that need a transaction are then skipped, and the query runs
     * without one unless a constructor created it.
     */
    DBTransaction                  transaction;
    private int                    queryTimeLimit;
    /**
     * Memoized Class objects for saveCache and loadCache, filled on first use.
     */
    static Class                   dataObjectClass;
    static Class                   queryClass;
}
