/*
 * Builds and runs filtered queries over the SHKNewEventAuditData table and returns the matching
 * rows as NewEventAuditDataDO objects. Each condition setter adds a clause to the shared
 * QueryBuilder, records a Condition on the query cache item, and, when the full data cache is
 * active, narrows the cacheHits snapshot that reset took. The first getNextDO, getDOArray or
 * getCount call runs the query through runQuery and _runQuery. They answer from the transaction
 * cache, the full data cache, the query cache or the database, and write database rows back into
 * the query cache item. Callers set conditions and limits first, then fetch, and call reset before
 * reusing the object, because a run happens once per reset.
 */
package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.ExtendedQuery;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;

import java.io.File;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.DOShell;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.cache.QueryCacheItem;
import org.enhydra.dods.cache.QueryResult;
import org.enhydra.dods.statistics.CacheStatistics;

/**
 * Mutable query object with per-query state: conditions, limits, cache snapshot and result cursor.
 * One instance serves one query at a time.
 */
public class NewEventAuditDataQuery implements ExtendedQuery {

    /**
     * Holds the select clause, where conditions, ordering and max rows. Every setQuery, order and
     * paren method adds to it, and executeQuery runs it.
     */
    private QueryBuilder builder;
    /**
     * Resolved at construction or by setLogicalDatabase, falling back to the default database. It
     * is also the first part of every cache handle built here ("<db>.SHKNewEventAuditData.<oid>").
     */
    private String logicalDatabase;
    /**
     * Filled by executeQuery and read row by row by _runQuery and selectCount. selectCount sets it
     * back to null when it finishes.
     */
    private java.sql.ResultSet resultSet = null;
    /**
     * Set by requireUniqueInstance. It makes _runQuery fetch with size 1 and throw
     * NonUniqueQueryException when more than one DO results.
     */
    private boolean uniqueInstance = false;
    /**
     * When true, DOs are not taken from the transaction cache and the select reads every column
     * instead of only oid and version. reset clears it.
     */
    private boolean loadData = false;
    /**
     * Result of the last run. It is null before a run and after reset, and getNextDO then returns
     * null.
     */
    private NewEventAuditDataDO DOs[] = null;
    /**
     * Cursor into DOs for getNextDO. _runQuery sets it to -1 and then to 0 once results are
     * copied.
     */
    private int arrayIndex = -1;
    /**
     * Guards lazy execution: getNextDO, getDOArray and getCount run the query only while this is
     * true. reset sets it back.
     */
    private boolean needToRun = true;
    /**
     * Snapshot of all cached data structs taken by reset while the full cache is active. Each
     * setQuery call removes the entries that fail its comparison, and _runQuery builds the
     * full-cache result from what is left.
     */
    private java.util.Vector cacheHits = null;
    /**
     * Set by the first setQueryOId call and cleared by reset.
     */
    private boolean isQueryByOId = false;
    /**
     * Set by every non-OId condition setter and by a second setQueryOId call. While isQueryByOId
     * is true and this is false, _runQuery treats the query as a single primary-key lookup.
     */
    private boolean hasNonOidCond=false;
    /**
     * Set by the x/X/U/u operators, by ordering, by or/openParen/closeParen and getQueryBuilder,
     * and by reset when the simple cache is not used. It disables the full-cache path and selects
     * the complex query cache. reset never clears it.
     */
    private boolean hitDb = false;
    /**
     * Set only by hitDatabase. When true, _runQuery reads from the database even when a cache
     * could answer.
     */
    private boolean userHitDb = false;
    /**
     * Maximum rows for the builder. 0 means no limit, and any nonzero value rules out the
     * full-cache path.
     */
    private int maxDBrows = 0;
    /**
     * When false, a cached query result is used even if its cache item is marked as modified.
     */
    private boolean orderRelevant = true;
    /**
     * Created by reset only at caching level 2. It collects this query's conditions, the rows read
     * from the database, the run time and whether the result is complete, and _runQuery registers
     * it in the query cache.
     */
    private QueryCacheItem queryItem = null;
    /**
     * Full cache handle of the first setQueryOId condition. The single-key lookup in _runQuery
     * uses it to find the row in the transaction or data struct cache.
     */
    private String currentHandle = null;

    /**
     * Fetch size associated with the current query.
     */
    private int iCurrentFetchSize = -1;
    /**
     * Query timeout associated with the current query.
     */
    private int iCurrentQueryTimeout = 0;
    //transaction
    DBTransaction transaction = null;

    /**
     * Milliseconds allowed for reading the result, checked per row and per lazy OId load. A value
     * of 0 or less disables the checks.
     */
    private int queryTimeLimit = 0;
    /**
     * Passed to the builder by executeQuery and compared with the measured run time for a
     * slow-query log message. 0 disables the log.
     */
    private int maxExecuteTime = 0;
    //used to determinate if table is changed
    private boolean tableModified = false;
    /**
     * When true, rows are deduplicated by handle, both from the database (HashSet) and from the
     * full cache (uniqueResults).
     */
    private boolean unique = false;
    /**
     * Number of leading matching rows dropped before results are kept. Any nonzero value rules out
     * the full-cache path.
     */
    private int readSkip = 0;
    /**
     * Maximum rows kept after readSkip; 0 means no limit. Example: readSkip 20 and databaseLimit
     * 10 return rows 21 to 30.
     */
    private int databaseLimit = 0;
    /**
     * Becomes true when rows exist beyond databaseLimit. _runQuery can set it back to false, but
     * reset never does.
     */
    private boolean databaseLimitExceeded = false;

    /**
     * Default constructor. It reads per-table limits from configuration, opens its own transaction
     * only when JTA is enabled for the database, picks the vendor dialect, and calls reset.
     */
    public NewEventAuditDataQuery() {
        builder = new com.lutris.dods.builder.generator.query.QueryBuilder(
                        "SHKNewEventAuditData",
                        NewEventAuditDataDO.columnsNameString);
        // A missing query time limit is treated as 0, which disables the time checks.
        Integer tmpInt = NewEventAuditDataDO.getConfigurationAdministration().
                        getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }


        maxExecuteTime = NewEventAuditDataDO.getConfigurationAdministration().
                        getTableConfiguration().getMaxExecuteTime();

        iCurrentQueryTimeout = NewEventAuditDataDO.getConfigurationAdministration().
                        getTableConfiguration().getQueryTimeout();

        iCurrentFetchSize = NewEventAuditDataDO.getConfigurationAdministration().
                        getTableConfiguration().getDefaultFetchSize();


        String dbName = NewEventAuditDataDO.get_logicalDBName();


        // The per-database key DB.<name>.JTA wins, with defaults.JTA (false if absent) as
        // fallback. A ConfigException leaves transaction null, and any other failure aborts
        // construction with a RuntimeException.
        try {
            //only when JTA is enabled
            if (DODS.getDatabaseManager().getConfig().getBoolean(
                            "DB." + dbName + ".JTA",
                            DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
                transaction = DODS.getDatabaseManager().createTransaction(dbName);
            }
        } catch (com.lutris.util.ConfigException ce) {
        } catch (Exception e) {
            e.printStackTrace();
            throw new java.lang.RuntimeException(e.getMessage());
        }


        // If the database type is unknown (null) or the lookup throws, the builder uses its
        // default vendor and the query is bound to the manager's default database.
        try {
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (java.lang.Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

        // Wildcard appending and trimming are off by default. setUserStringAppendWildcard can turn
        // appending on, which makes setDBMatchVariableDefinitionId use a match clause.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);

        // reset must run after transaction and logicalDatabase are known: it checks the
        // transaction for table changes and creates the query cache item for logicalDatabase.
        this.reset();
        int tmpMaxRows = NewEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        // A negative configured limit becomes 0 (no limit) in maxDBrows while the builder receives
        // the raw value. Example: -1 gives maxDBrows 0 and builder.setMaxRows(-1).
        maxDBrows = (tmpMaxRows > -1) ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * Same setup as the default constructor but bound to the caller's transaction. A null dbTrans
     * means no transaction and the DO class's default database name.
     */
    public NewEventAuditDataQuery(DBTransaction dbTrans) {
        builder = new com.lutris.dods.builder.generator.query.QueryBuilder(
                        "SHKNewEventAuditData",
                        NewEventAuditDataDO.columnsNameString);
        Integer tmpInt = NewEventAuditDataDO.getConfigurationAdministration().
                        getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }


        maxExecuteTime = NewEventAuditDataDO.getConfigurationAdministration().
                        getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = NewEventAuditDataDO.getConfigurationAdministration().
                        getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = NewEventAuditDataDO.getConfigurationAdministration().
                        getTableConfiguration().getDefaultFetchSize();

        String dbName = null;
        if (dbTrans != null) {
            dbName = dbTrans.getDatabaseName();
        } else {
            dbName = NewEventAuditDataDO.get_logicalDBName();
        }

        try {
            // Assigned first inside the try so the transaction is kept even when the vendor lookup
            // fails.
            transaction = dbTrans;
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (java.lang.Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);

        this.reset();
        int tmpMaxRows = NewEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        maxDBrows = (tmpMaxRows > -1) ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    public String getLogicalDatabase() {
        return logicalDatabase;
    }

    /**
     * Returns the PreparedStatement associated with this query
     * @return PreparedStatement
     */
    public java.sql.PreparedStatement getStatement() {
        // Delegates to the builder, so the statement reflects the builder's last execution.
        return builder.getStatement();
    }


    /**
     * Unlike the constructors, lookup failures propagate to the caller. The trailing reset
     * discards every condition and any previous result.
     */
    public void setLogicalDatabase(String dbName)
                    throws java.sql.SQLException,
                    com.lutris.appserver.server.sql.DatabaseManagerException {
        String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
        if (vendor != null) {
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
        } else {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

        this.reset();
    }

    /**
     * Turns on handle-based deduplication for both the database and the cache paths.
     */
    public void setUnique(boolean newUnique) {
        this.unique = newUnique;
    }

    public boolean getUnique() {
        return this.unique;
    }

    /**
     * Rows are skipped after deduplication. In the cache paths they are removed from the front of
     * the result vector.
     */
    public void setReadSkip(int newReadSkip) {
        this.readSkip = newReadSkip;
    }

    public int getReadSkip() {
        return this.readSkip;
    }

    /**
     * Limits the rows kept after readSkip; 0 means unlimited. A nonzero value makes getCount run
     * the full query instead of count(*).
     */
    public void setDatabaseLimit(int newLimit) {
        this.databaseLimit = newLimit;
    }

    public int getDatabaseLimit() {
        return this.databaseLimit;
    }

    /**
     * Meaningful only after a run; see _runQuery for when it is set and cleared.
     */
    public boolean getDatabaseLimitExceeded() {
        return databaseLimitExceeded;
    }

    /**
     * Forces the next run to the database. reset also calls this when the DO class needs an
     * asynchronous cache load.
     */
    public void hitDatabase() {
        userHitDb = true;
    }

    /**
     * These setters only configure the builder's wildcard handling for convertUserSearchValue and
     * containsWildcards.
     */
    public void setUserStringWildcard(java.lang.String newUserStringWildcard) {
        builder.setUserStringWildcard(newUserStringWildcard);
    }

    public void setUserStringSingleWildcard(java.lang.String newUserStringSingleWildcard) {
        builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
    }

    public void setUserStringSingleWildcardEscape(java.lang.String newUserStringSingleWildcardEscape) {
        builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
    }

    public void setUserStringWildcardEscape(java.lang.String newUserStringWildcardEscape) {
        builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
    }

    public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
        builder.setUserStringAppendWildcard(userStringAppendWildcard);
    }

    public void setUserStringTrim(boolean userStringTrim) {
        builder.setUserStringTrim(userStringTrim);
    }

    public java.lang.String getUserStringWildcard() {
        return builder.getUserStringWildcard();
    }

    public java.lang.String getUserStringSingleWildcard() {
        return builder.getUserStringSingleWildcard();
    }

    public java.lang.String getUserStringSingleWildcardEscape() {
        return builder.getUserStringSingleWildcardEscape();
    }

    public java.lang.String getUserStringWildcardEscape() {
        return builder.getUserStringWildcardEscape();
    }

    public boolean getUserStringAppendWildcard() {
        return builder.getUserStringAppendWildcard();
    }

    public boolean getUserStringTrim() {
        return builder.getUserStringTrim();
    }

    /**
     * Loads, one at a time, the DOs for shells that the cache held only as handles. Each shell
     * gets a single-row query in the same transaction.
     */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) throws DataObjectException {
        // An empty list does nothing and records no statistics.
        if (0 == dataObjects.size()) {
            return;
        }


        NewEventAuditDataDO DO = null;
        DOShell shell = null;
        NewEventAuditDataQuery tmpQuery = null;

        Date startQueryTime = new Date();
        long queryTime = 0L;


        boolean queryTimeLimitError = false;


        for (int i = 0; i < dataObjects.size(); i++) {
            shell = (DOShell) dataObjects.elementAt(i);
            // A fresh query shares the transaction, so its lookup sees the same transaction cache.
            // Its own reset snapshot does not disturb this query's state.
            tmpQuery = new NewEventAuditDataQuery(transaction);
            try {
                // requireUniqueInstance makes a second row for the same handle throw
                // NonUniqueQueryException, which the catch below turns into a DataObjectException.
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();

                Date currentQueryTime = new Date();
                long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
                // Elapsed time is measured from the caller's start of the whole query, not from
                // this method's start. Example: limit 500 ms, main query started 480 ms ago, and a
                // lookup ending at 520 ms throws.
                if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                    //ERROR - QUERY TIME HAS BEEN EXCEEDED
                    NewEventAuditDataDO.printMsg(4, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    NewEventAuditDataDO.printMsg(7, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + tmpQuery.builder.getSQLwithParms());

                    queryTimeLimitError = true;
                    throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                }
                if (null == DO) {
                    throw new DataObjectException("NewEventAuditDataDO DO not found for id=" + shell.handle);
                }
            } catch (Exception e) {
                // A time-limit failure keeps its message. Every other failure, including a missing
                // row, is reported as a DataObjectException with a fixed message.
                if (queryTimeLimitError) {
                    throw new DataObjectException(e.getMessage());
                } else {
                    throw new DataObjectException("Duplicate ObjectId");
                }
            }
            // The shell stays in its place in the result vector, so filling dataObject here
            // completes the ordered result built by getCachedResults.
            shell.dataObject = DO;
        }
        //store query time statistics for future benefits
        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        // The total time is averaged over the number of shells. _runQuery compares this average
        // with a cached query's database time to choose between lazy loads and a new query.
        NewEventAuditDataDO.statistics.updateQueryByOIdAverageTime((new Long(queryTime)).intValue(), dataObjects.size());
    }

    /**
     * Returns true if it must run custom execution of query by using transaction cache 
     * functionality ( non default Shark query is executed ). 
     */
    private boolean executeQueryInsideTxCache() {
        // Any failure, such as a null transaction or one that is not a CachedDBTransaction, counts
        // as false and skips the transaction-cache merge in runQuery.
        try {
            return !hitDb && _tr_(transaction).isHolding() && !builder.isMultiTableJoin();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Wraps _runQuery with the transaction's own view of changed rows when
     * executeQueryInsideTxCache allows it.
     */
    private void runQuery()
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.NonUniqueQueryException {

        // Decided once before the run, because _runQuery does not change hitDb or the join state.
        boolean eqitc = executeQueryInsideTxCache();

        // if we can execute query insede transaction and if it is from cache and
        // if table is not modifed then try to load DO 
        if (eqitc && uniqueInstance && hasNonOidCond) {
            // For a unique query with non-OId conditions, a matching row changed in this
            // transaction is returned directly and the database is not queried.
            List tmp = _tr_(transaction).checkChanged("SHKNewEventAuditData", queryItem, null);
            if (!tmp.isEmpty()) {
                DOs = new NewEventAuditDataDO[]{(NewEventAuditDataDO) tmp.get(0)};
                arrayIndex = 0;
                needToRun = false;
                return;
            }
        }

        // Runs the cache or database query and fills DOs.
        _runQuery();

        // Merging is skipped when rows are skipped or limited, or when the query id contains " OR
        // ". Those results cannot be adjusted from the transaction's changes.
        if (eqitc && (databaseLimit == 0) && (readSkip == 0) &&
                        (queryItem.getQueryId() == null || 0 > (queryItem.getQueryId().indexOf(" OR ")))) {
            // The transaction returns the list adjusted by its own pending changes, which then
            // replaces DOs.
            List localDOs = _tr_(transaction).checkChanged("SHKNewEventAuditData", queryItem, DOs);
            DOs = new NewEventAuditDataDO[localDOs.size()];
            localDOs.toArray(DOs);
        }
    }

    /**
     * Core run: picks the cheapest source (transaction cache, data struct cache, full cache, query
     * cache or database), fills DOs, updates query-cache items and statistics, and maps SQL errors
     * to DataObjectException.
     */
    private void _runQuery()
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.NonUniqueQueryException {
        NewEventAuditDataDO.printMsg(7, "_runQuery() 4 SHKNewEventAuditData " + builder.getSQLwithParms());
        //reset the needToRun flag
        needToRun = false;
        arrayIndex = -1;
        com.lutris.appserver.server.sql.DBQuery dbQuery = null;

        Date startQueryTime = new Date();
        long queryTime = 0L;

        boolean readDOs = false;
        boolean canUseQueryCache = true;
        CacheStatistics stat = null;
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;

        // Results of a UNION query cannot be turned into DOs of this table.
        if (builder.isUnionTableJoin()) {
            throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
        }

        // With auto-write on, pending DO writes are flushed first so the database query sees them.
        if (transaction != null && (transaction instanceof CachedDBTransaction)) {
            //if autoWrite is on, ensure that all writes are done
            if (((CachedDBTransaction)transaction).getAutoWrite()) {
                try {
                    transaction.write();
                } catch (java.sql.SQLException sqle) {
                    sqle.printStackTrace();
                    throw new DataObjectException("Couldn't write transaction: " + sqle);
                }
            }
            //*** dont aggregate DO modifications 
            ((CachedDBTransaction)transaction).dontAggregateDOModifications();
        }

        // If the transaction changed this table after reset took its snapshot, cacheHits is
        // dropped and tableModified keeps the full-cache path off for the rest of this run.
        if (NewEventAuditDataDO.cache.isFull() && NewEventAuditDataDO.isFullCacheNeeded && !tableModified && transaction != null && _tr_(transaction).isTableModified("SHKNewEventAuditData")) {
            tableModified = true;
            this.cacheHits.clear();
        }

        try {
            QueryResult results = null;
            DOShell shell = null;
            // Pure primary-key lookup: no other condition was added. It tries the transaction
            // cache, then the data struct cache, and otherwise falls through to the database.
            if ((isQueryByOId == true) && (hasNonOidCond == false)) {
                builder.setCurrentFetchSize(1);
                results = new QueryResult();
                if (currentHandle != null) {
                    // loadData skips the transaction cache, because its DO may not hold freshly
                    // loaded row data.
                    if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                        NewEventAuditDataDO DO = (NewEventAuditDataDO) _tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
                        if (DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    if (!resultsFromQCache) {
                        NewEventAuditDataDataStruct DS = (NewEventAuditDataDataStruct) NewEventAuditDataDO.cache.getDataStructByHandle(currentHandle);
                        // A cached data struct is used unless it is empty and loadData asks for
                        // data. Example: empty DS with loadData true falls through to the
                        // database.
                        if (DS != null && (!DS.isEmpty() || !loadData)) {
                            NewEventAuditDataDO DO = NewEventAuditDataDO.ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                }
            } else {
                // Full-cache path: every row of the table is cached and no limit, skip, ordering,
                // join or table change applies. cacheHits, already filtered by the setters, is the
                // answer.
                if ((NewEventAuditDataDO.cache.isFull() && (NewEventAuditDataDO.isFullCacheNeeded) &&
                                (hitDb == false) && (maxDBrows == 0) && (databaseLimit == 0) && (readSkip == 0) && (builder.isMultiTableJoin() == false)) && !tableModified) {
                    resultsFromQCache = true;
                } else {
                    //update cache access statistics
                    if (NewEventAuditDataDO.cache.getLevelOfCaching() == 2) {

                        // Access counters per cache kind: 3 for multi-table joins, 2 for hitDb
                        // queries, 1 for simple ones. The matching hit counters below use the same
                        // numbers.
                        if (builder.isMultiTableJoin() == true) {
                            stat = NewEventAuditDataDO.statistics.getCacheStatistics(3);
                            if (stat != null) {
                                stat.incrementCacheAccessNum(1);
                            }
                        } else if (hitDb == true) {
                            stat = NewEventAuditDataDO.statistics.getCacheStatistics(2);
                            if (stat != null) {
                                stat.incrementCacheAccessNum(1);
                            }
                        } else {
                            stat = NewEventAuditDataDO.statistics.getCacheStatistics(1);
                            if (stat != null) {
                                stat.incrementCacheAccessNum(1);
                            }
                        }
                    }
                    // The transaction can forbid serving queries from the query cache.
                    if (transaction != null) {
                        canUseQueryCache = !transaction.preventCacheQueries();
                    }

                    // The SQL text with bound parameters is the key of the query cache item.
                    if ((NewEventAuditDataDO.cache.getLevelOfCaching() == 2) && (canUseQueryCache == true)) {
                        String queryID = builder.getSQLwithParms();
                        int resNum = 0;
                        int evaluateNo = 0;
                        if (builder.isMultiTableJoin()) {
                            queryCachedItem = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
                        } else if (hitDb) {
                            queryCachedItem = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
                        } else {
                            queryCachedItem = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
                        }

                        // Setting the id before a possible registration lets the database rows
                        // gathered later be stored under this key.
                        queryItem.setQueryId(queryID);
                        // No cached item yet: this query's item is registered now, and the
                        // database read below fills it.
                        if (queryCachedItem == null) {
                            if (builder.isMultiTableJoin()) {
                                ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).addMultiJoinQuery(queryItem);
                            } else {
                                if (hitDb) {
                                    ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).addComplexQuery(queryItem);
                                } else {
                                    ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).addSimpleQuery(queryItem);
                                }
                            }
                        } else {
                            // A cached result is reused when order does not matter or the cached
                            // item has not been modified.
                            if (isOrderRelevant() != true || queryCachedItem.isModifiedQuery() != true) {
                                if (builder.isMultiTableJoin() == true) {
                                    stat = NewEventAuditDataDO.statistics.getCacheStatistics(3);
                                    if (stat != null) {
                                        stat.incrementCacheHitsNum(1);
                                    }
                                } else if (hitDb == true) {
                                    stat = NewEventAuditDataDO.statistics.getCacheStatistics(2);
                                    if (stat != null) {
                                        stat.incrementCacheHitsNum(1);
                                    }
                                } else {
                                    stat = NewEventAuditDataDO.statistics.getCacheStatistics(1);
                                    if (stat != null) {
                                        stat.incrementCacheHitsNum(1);
                                    }
                                }
                                // The cache returns at most readSkip + databaseLimit handles.
                                // Example: skip 20 and limit 10 ask for 30; with no limit, 0 asks
                                // for all.
                                int limitOfRes;
                                if (databaseLimit == 0) {
                                    limitOfRes = 0;
                                } else {
                                    limitOfRes = readSkip + databaseLimit;
                                }

                                // The overloads with a trailing true return deduplicated results
                                // when unique is on.
                                if (unique == false) {
                                    if (builder.isMultiTableJoin()) {
                                        results = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                    } else {
                                        if (hitDb) {
                                            results = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                        } else {
                                            results = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                        }
                                    }
                                } else {
                                    if (builder.isMultiTableJoin()) {
                                        results = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                    } else {
                                        if (hitDb) {
                                            results = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                        } else {
                                            results = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                        }
                                    }
                                }

                                // resNum counts handles before skipping, so the limit checks below
                                // compare against readSkip + databaseLimit.
                                if (results != null) {
                                    resNum = results.DOs.size();
                                    // The first readSkip handles are removed. Example: 30 handles
                                    // with readSkip 20 leave 10; 15 handles with readSkip 20 leave
                                    // none.
                                    if (readSkip > 0) {
                                        if (results.DOs.size() > readSkip) {
                                            for (int i = 0; i < readSkip; i++) {
                                                results.DOs.remove(0);
                                            }
                                        } else {
                                            results.DOs.clear();
                                        }
                                    }

                                    // Turns handles into shells. Those not found in any cache go
                                    // into results.lazy for loading by OId.
                                    results = getCachedResults(results);

                                    // If the cache filled the whole window and the cached item
                                    // knows of more rows, or is as long as the window but
                                    // incomplete, more rows exist beyond the limit.
                                    if (databaseLimit != 0) {
                                        if (resNum == readSkip + databaseLimit) {
                                            int cachedResultsNum = queryCachedItem.getResultNum();
                                            if (resNum < cachedResultsNum) {
                                                databaseLimitExceeded = true;
                                            } else if (resNum == cachedResultsNum) {
                                                if (!queryCachedItem.isCompleteResult()) {
                                                    databaseLimitExceeded = true;
                                                }
                                            }
                                        }
                                    }


                                    //check if query is complete
                                    if (
                                                    (databaseLimit != 0 && resNum == readSkip + databaseLimit) ||
                                                    (maxDBrows != 0 && (resNum + results.skippedUnique) == maxDBrows) ||
                                                    (queryCachedItem.isCompleteResult() == true)) {
                                        // Cache use is accepted only when the window is full,
                                        // maxDBrows is reached counting skipped duplicates, or the
                                        // cached result is complete. Even then lazy loading must
                                        // be no slower than the cached database time.
                                        int lazyTime = NewEventAuditDataDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
                                        // Example: average OId load 5 ms and 4 lazy shells give 20
                                        // ms; with a cached database time of 30 ms the cache is
                                        // used.
                                        if (lazyTime <= queryCachedItem.getTime()) {
                                            resultsFromQCache = true;
                                            getQueryByOIds(results.lazy,
                                                            startQueryTime);
                                        } else {
                                            // Rejecting the cache falls through to the database
                                            // read, so the flag is cleared and recomputed there.
                                            databaseLimitExceeded = false;
                                        }
                                    } else {
                                        databaseLimitExceeded = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Cache results are used only when hitDatabase was not called. For the single-key
            // lookup the shells are already in results.
            if ((!userHitDb) && (resultsFromQCache)) {
                //read results from the full data struct cache
                if (NewEventAuditDataDO.cache.isFull() && NewEventAuditDataDO.isFullCacheNeeded &&
                                (hitDb == false) && (maxDBrows == 0) && (databaseLimit == 0) && (readSkip == 0) && (builder.isMultiTableJoin() == false) && !tableModified &&
                                (currentHandle == null || isQueryByOId == false || hasNonOidCond == true)) {
                    // Only the full-cache path lands here. DOs are added directly rather than as
                    // shells, which is why readDOs is set.
                    results = new QueryResult();
                    // readSkip is 0 on this path, so this only requires a non-empty snapshot.
                    if (readSkip < cacheHits.size()) {
                        results.DOs = new Vector();
                        NewEventAuditDataDO DO = null;
                        NewEventAuditDataDataStruct DS = null;
                        String cachePrefix = getLogicalDatabase() + "." + "SHKNewEventAuditData" + ".";
                        int resNumber = 0;
                        Vector uniqueResults = new Vector();
                        // Each remaining cached row becomes a DO, taken from the transaction cache
                        // when it holds one unless loadData is set.
                        for (int i = 0; i < cacheHits.size(); i++) {
                            boolean findInTransactionCache = false;
                            DS = (NewEventAuditDataDataStruct) cacheHits.get(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                                DO = (NewEventAuditDataDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (NewEventAuditDataDO.ceInternal(DS.get_OId(), transaction));
                            }
                            // With unique on, a handle already seen is dropped.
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
            } else {
                //if we didn't set system to force hit database and if we didn't
                //get results from query cache, then send query to database
                NewEventAuditDataDO.printMsg(7, "...going to db... resultsFromQCache:" + resultsFromQCache);

                // Database path: reached when a cache could not answer or hitDatabase forced it.
                dbQuery = NewEventAuditDataDO.createQuery(transaction);
                // A unique-instance query needs at most two rows to detect a duplicate, and the
                // builder fetches one at a time.
                if (uniqueInstance) {
                    builder.setCurrentFetchSize(1);
                }
                results = new QueryResult();
                int resultCount = 0;
                boolean bHasMoreResults = false;

                // With lazy loading or active caching, only oid and version are selected and each
                // DO is created from its oid, so its data comes from the cache or a later load.
                // loadData or a suppressed primary-key select reads all columns.
                if ((NewEventAuditDataDO.getConfigurationAdministration().
                                getTableConfiguration().isLazyLoading() ||
                                isCaching()) &&
                                !(builder.getPreventPrimaryKeySelect()) && !loadData) {
                    builder.resetSelectedFields();
                    //adding oId and version to selectClause
                    builder.setSelectClause("SHKNewEventAuditData" + "." + NewEventAuditDataDO.get_OIdColumnName() + ", " + "SHKNewEventAuditData" + "." + NewEventAuditDataDO.get_versionColumnName());
                } else {
                    builder.setSelectClause(NewEventAuditDataDO.columnsNameString);
                }

                // Reads resultSet, the field that executeQuery fills, in the loops below.
                dbQuery.query(this);

                if (unique == false) {
                    int iteration = 0;
                    try {
                        // next() runs before the limit test, so once databaseLimit rows are kept,
                        // bHasMoreResults tells whether a further row exists. Example: limit 10
                        // with 12 rows exits with it true.
                        while (((bHasMoreResults = resultSet.next()) == true) &&
                                        ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            // Checked for every row, so a slow read fails part way with an
                            // SQLException that becomes a DataObjectException.
                            if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                                //ERROR - QUERY TIME HAS BEEN EXCEEDED
                                NewEventAuditDataDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=10).");
                                NewEventAuditDataDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());

                                throw new SQLException("Forced query interrupt (errID=10).");
                            }

                            NewEventAuditDataDO newDO;
                            if ((NewEventAuditDataDO.getConfigurationAdministration().
                                            getTableConfiguration().isLazyLoading() ||
                                            isCaching()) &&
                                            !(builder.getPreventPrimaryKeySelect()) &&
                                            !loadData) {
                                newDO = (NewEventAuditDataDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction));
                                newDO.set_Version(resultSet.getInt(NewEventAuditDataDO.get_versionColumnName()));
                            } else {
                                newDO = (NewEventAuditDataDO.ceInternal(resultSet, transaction));
                            }

                            // A DO created without a transaction, when the DO asks for that check,
                            // is logged with a stack trace at level 4, and the read continues.
                            if ((transaction == null) && (newDO != null) && newDO.isTransactionCheck()) {
                                String text = "DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " NewEventAuditDataDO class, oid: " + newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n";
                                NewEventAuditDataDO.printMsg(4, text);
                                new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }

                            // Every row read, including skipped ones, goes into the cache item, so
                            // the cached result covers the whole prefix from the first row.
                            if (queryItem != null) {
                                queryItem.add((NewEventAuditDataDataStruct) newDO.originalData_get());
                            }
                            // Rows before readSkip are counted but not returned. Example: readSkip
                            // 5 keeps rows from the sixth on.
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
                } else {
                    //if unique is set to true ( fill HashSet to check is this record
                    //is readed before or not )
                    int iteration = 0;
                    // Tracks handles already returned. Duplicates neither count toward readSkip
                    // nor are added.
                    HashSet hsResult = new HashSet(readSkip + databaseLimit);
                    try {
                        while (((bHasMoreResults = resultSet.next()) == true) &&
                                        ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                                //ERROR - QUERY TIME HAS BEEN EXCEEDED
                                NewEventAuditDataDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=20).");
                                NewEventAuditDataDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());
                                throw new SQLException("Forced query interrupt (errID=20).");
                            } else {
                                NewEventAuditDataDO newDO;
                                if ((NewEventAuditDataDO.getConfigurationAdministration().
                                                getTableConfiguration().isLazyLoading() ||
                                                isCaching()) &&
                                                !(builder.getPreventPrimaryKeySelect()) && !loadData) {
                                    newDO = (NewEventAuditDataDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction));
                                    newDO.set_Version(resultSet.getInt(NewEventAuditDataDO.get_versionColumnName()));
                                } else {
                                    newDO = (NewEventAuditDataDO.ceInternal(resultSet, transaction));
                                }
                                if ((transaction == null) && (newDO != null) && newDO.isTransactionCheck()) {
                                    String text = "DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " NewEventAuditDataDO class, oid: " + newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n";
                                    NewEventAuditDataDO.printMsg(4, text);
                                    new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
                                }

                                if (queryItem != null) {
                                    queryItem.add((NewEventAuditDataDataStruct) newDO.originalData_get());
                                }

                                // resultCount grows only for new handles, so readSkip counts
                                // distinct rows here.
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
                        }
                    } catch (SQLException e) {
                        DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage() + ")");
                        DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=40):(element-at:" + iteration + ") sql = " + builder.getSQLwithParms());
                        throw e;
                    }
                }
                //if user specified how many maximum rows are readed and if table
                //contains more than database limit, set databaseLimitExceeded to true
                if (results.DOs.size() == databaseLimit) {
                    // The result is closed early and the flag set only when a further row was
                    // actually seen.
                    if (bHasMoreResults) {
                        resultSet.close();
                        databaseLimitExceeded = true;
                    }
                }
                //if query is completed, then set in into queryItem that
                //result is complete ( - all data are readed - )
                if (maxDBrows > 0) {
                    // With maxDBrows set, the result counts as complete only when the read ended
                    // naturally and databaseLimit was below maxDBrows.
                    if (queryItem != null && !bHasMoreResults && (databaseLimit > 0) && (databaseLimit < maxDBrows)) {
                        queryItem.setCompleteResult(true);
                    }
                } else {
                    // Without maxDBrows, running out of rows marks the cached result complete.
                    if (queryItem != null && !bHasMoreResults) {
                        queryItem.setCompleteResult(true);
                    }
                }

                // The recorded database time is what later runs compare lazy-load cost against.
                Date stopQueryTime = new Date();
                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
                if (queryItem != null) {
                    queryItem.setTime((new Long(queryTime)).intValue());

                    // When the query was already cached, the existing item is kept if the new one
                    // is incomplete, the old one is still valid or order is irrelevant, and it
                    // holds at least as many rows. Otherwise the new item replaces it.
                    if (queryCachedItem != null) {
                        if (!queryItem.isCompleteResult() &&
                                        (!queryCachedItem.isModifiedQuery() || !isOrderRelevant()) &&
                                        queryCachedItem.getResultNum() >= queryItem.getResultNum()) {
                            //query is up-to-date and the cached item has no less rows
                            //than the current result, so leave the cached result
                            if (queryCachedItem.getResultNum() < readSkip + databaseLimit &&
                                            queryCachedItem.getResultNum() < this.maxDBrows) {
                                // A kept item with fewer rows than both skip+limit and maxDBrows
                                // has nothing more to read.
                                queryCachedItem.setCompleteResult(true);
                            }
                        } else {
                            // The new item replaces the cached one in the sub-cache for this
                            // query's kind.
                            if (builder.isMultiTableJoin()) {
                                ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).addMultiJoinQuery(queryItem);
                            } else {
                                if (hitDb) {
                                    ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).addComplexQuery(queryItem);
                                } else {
                                    ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).addSimpleQuery(queryItem);
                                }
                            }
                        }
                        //if fewer rows were read than the limits allow, then result is complete
                        if (queryItem.getResultNum() < readSkip + databaseLimit &&
                                        queryItem.getResultNum() < this.maxDBrows) {
                            // Example: readSkip 0, limit 10, maxDBrows 100 and 7 rows read give 7
                            // < 10 and 7 < 100, so the item is complete.
                            queryItem.setCompleteResult(true);
                        }
                    }
                }
                // Slow queries are logged at level 4 with their SQL; the result is still returned.
                if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
                    NewEventAuditDataDO.printMsg(4, "sql = " + builder.getSQLwithParms() + " execute time = " + queryTime + "max table execute time = " + maxExecuteTime);
                }
            }


            if (results != null) {

                // Before throwing, the cache sizes and contents are logged at level 4 to show why
                // more than one row matched.
                if (results.DOs.size() > 1 && this.uniqueInstance) {
                    NewEventAuditDataDO.printMsg(4, "==================");
                    NewEventAuditDataDO.printMsg(4, "will throw non-unique exception");
                    NewEventAuditDataDO.printMsg(4, "results.DO.size()=" + results.DOs.size());
                    NewEventAuditDataDO.printMsg(4, "results.DO=" + results.DOs);
                    NewEventAuditDataDO.printMsg(4, "datastruct cache size " + NewEventAuditDataDO.cache.getCacheAdministration(0).getCacheSize());
                    NewEventAuditDataDO.printMsg(4, "simple qry cache size " + NewEventAuditDataDO.cache.getCacheAdministration(1).getCacheSize());
                    NewEventAuditDataDO.printMsg(4, "complex qy cache size " + NewEventAuditDataDO.cache.getCacheAdministration(2).getCacheSize());
                    NewEventAuditDataDO.printMsg(4, "multij qry cache size " + NewEventAuditDataDO.cache.getCacheAdministration(3).getCacheSize());
                    NewEventAuditDataDO.printMsg(4, "cache content " + NewEventAuditDataDO.cache.getCacheContent());
                    NewEventAuditDataDO.printMsg(4, "==================");
                    throw new com.lutris.dods.builder.generator.query.NonUniqueQueryException("Too many\trows returned from database");
                }
                // Entries are DOs on the full-cache path and shells on every other path; readDOs
                // tells which cast applies.
                DOs = new NewEventAuditDataDO[results.DOs.size()];
                if (readDOs) {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (NewEventAuditDataDO) results.DOs.elementAt(i);
                    }
                } else {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (NewEventAuditDataDO) ((DOShell) results.DOs.elementAt(i)).dataObject;
                    }
                }
                // Resets the cursor so getNextDO starts at the first DO.
                arrayIndex = 0;
            } else {
                DOs = new NewEventAuditDataDO[0];
            }
            // Statistics for single-key lookups and general queries are kept apart.
            if ((isQueryByOId == true) && (hasNonOidCond == false)) {
                NewEventAuditDataDO.statistics.incrementQueryByOIdNum();
                NewEventAuditDataDO.statistics.updateQueryByOIdAverageTime((new Long(queryTime)).intValue(), 1);
            } else {
                NewEventAuditDataDO.statistics.incrementQueryNum();
                NewEventAuditDataDO.statistics.updateQueryAverageTime((new Long(queryTime)).intValue());
            }

        } catch (java.sql.SQLException se) {
            // A missing SQL state gives a generic error. The two state and code pairs below get
            // their own messages, and everything else gets a general data error.
            if (null == se.getSQLState()) {
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Unknown SQLException", se);
            }
            if (se.getSQLState().startsWith("02") && (se.getErrorCode() == 100)) {
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Update or delete\tDO is out of synch", se);
            }
            if (se.getSQLState().equals("S1000") && (se.getErrorCode() == -268)) {
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Integrity constraint\tviolation", se);
            }
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Data Object\tError", se);
        } catch (com.lutris.appserver.server.sql.ObjectIdException oe) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Object ID Error", oe);
        } catch (com.lutris.appserver.server.sql.DatabaseManagerException de) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Database connection\tError", de);
        } finally {
            // The query is released on every path, success or failure.
            if (null != dbQuery) {
                dbQuery.release();
            }
        }
    }

    /**
     * Also affects caching: any nonzero value rules out the full-cache path and takes part in the
     * completeness checks.
     */
    public void setMaxRows(int maxRows)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.NonUniqueQueryException {
        this.maxDBrows = maxRows;
        builder.setMaxRows(maxRows);
    }

    public int getMaxRows() {
        return this.maxDBrows;
    }

    /**
     * Read by _runQuery when deciding whether a modified cached query may still be used.
     */
    public boolean isOrderRelevant() {
        return this.orderRelevant;
    }

    public void setOrderRelevant(boolean newOrderRelevant) {
        this.orderRelevant = newOrderRelevant;
    }

    /**
     * Overrides the configured limit; a value of 0 or less turns off the time checks.
     */
    protected void setQueryTimeLimit(int qTimeLimit) {
        this.queryTimeLimit = qTimeLimit;
    }

    protected void setMaxExecuteTime(int maxExeTime) {
        this.maxExecuteTime = maxExeTime;
    }

    /**
     * Method getCachedResults goes through given vector and if it has some object reference to DO in cache then it retrieves that 
     *
     * @param result QueryResult
     * @return QueryResult
     * @exception DataObjectException
     */

    public QueryResult getCachedResults(QueryResult result)
                    throws com.lutris.dods.builder.generator.query.DataObjectException {
        // The incoming DOs hold handle strings. They are replaced by shells in the same order, and
        // the unresolved shells are listed again in lazy.
        Vector tempVec = result.DOs;
        if (tempVec == null) {
            return null;
        }
        result.DOs = new Vector();
        result.lazy = new Vector();
        DOShell shell = null;
        NewEventAuditDataDO cacheDO = null;
        NewEventAuditDataDataStruct cacheDS = null;
        String handle = "";
        // Handles in the vector are oid strings and need this prefix to match cache keys.
        String cachePrefix = getLogicalDatabase() + "." + "SHKNewEventAuditData" + ".";

        for (int i = 0; i < tempVec.size(); i++) {
            // null entries are dropped and neither returned nor loaded.
            if (tempVec.get(i) == null) {
                continue;
            }
            cacheDO = null;
            cacheDS = null;
            handle = (String) tempVec.get(i);
            shell = new DOShell(handle);
            // if we are working in transaction mode then prefer to load DO from transaction cache ( if it is there )
            if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                // The transaction cache is tried first unless loadData is set; a lookup failure
                // just falls through.
                try {
                    cacheDO = (NewEventAuditDataDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + handle);
                } catch (Exception e) {
                }
            }
            // Otherwise the shared data struct cache is tried. Creating the DO may fail, and then
            // the shell stays unresolved.
            if (cacheDO == null) {
                cacheDS = (NewEventAuditDataDataStruct) NewEventAuditDataDO.cache.getDataStructByHandle(cachePrefix + handle);
                if (cacheDS != null) {
                    try {
                        cacheDO = NewEventAuditDataDO.ceInternal(cacheDS.get_OId(), this.transaction);
                    } catch (Exception e) {
                    }
                }
            }
            // Unresolved shells are returned too, so the order holds and getQueryByOIds can fill
            // them in place.
            if (cacheDO == null) {
                result.lazy.add(shell);
            } else {
                shell.dataObject = cacheDO;
            }
            result.DOs.add(shell);
        }
        return result;
    }

    /**
     * Runs the query if needed and writes the rows as a WebRowSet XML document.
     */
    public void writeXML(java.io.Writer ow)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.NonUniqueQueryException {

        NewEventAuditDataDO[] arr = this.getDOArray();

        try {
            // Built in memory first, so the caller's writer receives the whole document or
            // nothing.
            Writer w = new StringWriter();
            NewEventAuditDataDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            NewEventAuditDataDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            for (int i = 0; i < arr.length; i++) {
                arr[i].get_DataStruct().writeXMLData(w);
            }
            w.write("  </wrs:data>\n");
            w.write("</wrs:webRowSet>\n");
            ow.write(w.toString());
        } catch (com.lutris.dods.builder.generator.query.DataObjectException f) {
            throw f;
        } catch (Exception g) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Writing of WebRowSet", g);
        }
    }

    private void writeXMLProperties(Writer w)
                    throws com.lutris.dods.builder.generator.query.DataObjectException {
        try {
            w.write("  <wrs:properties>\n");
            // The command holds the SQL with bound parameters. Most other properties are written
            // empty, and the table name is fixed.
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
            w.write("    <wrs:table-name>SHKNewEventAuditData</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>" + this.getClass().getName() + "</wrs:sync-provider-name>\n");
            w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
            w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");
            w.write("  </wrs:properties>\n");
        } catch (Exception g) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Writing of WebRowSet", g);
        }
    }

    /**
     * Runs the query on first use; later calls return the same array until reset.
     */
    public NewEventAuditDataDO[] getDOArray()
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.NonUniqueQueryException {
        if (this.needToRun == true) {
            runQuery();
        }
        return this.DOs;
    }

    /**
     * Iterates the result one DO per call and returns null once the array is exhausted.
     */
    public NewEventAuditDataDO getNextDO()
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.NonUniqueQueryException {
        if (this.needToRun == true) {
            runQuery();
        }
        if (null == DOs) {
            return null;
        }
        // The cursor only moves forward; reset and a new run are needed to iterate again.
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        } else {
            return null;
        }
    }

    /**
     * Adds an equality condition on the primary key. The first such condition makes the query a
     * single-key lookup, and a second turns it into a general query.
     */
    public void setQueryOId(com.lutris.appserver.server.sql.ObjectId oid) {
        // Same format as the cache handles, so it can be compared with entries in the cache and
        // the transaction cache.
        String handle = getLogicalDatabase() + "." + "SHKNewEventAuditData" + "." + oid.toString();

        // Keeps only snapshot entries with this handle. An entry whose cache handle cannot be read
        // is kept.
        if (NewEventAuditDataDO.cache.isFull() && NewEventAuditDataDO.isFullCacheNeeded) {

            NewEventAuditDataDataStruct DS = null;
            for (int i = 0; i < cacheHits.size(); i++) {
                DS = (NewEventAuditDataDataStruct) cacheHits.elementAt(i);
                String cacheHandle = null;
                try {
                    cacheHandle = DS.get_CacheHandle();
                } catch (Exception e) {
                }
                if (cacheHandle != null) {
                    if (!cacheHandle.equals(handle)) {
                        // Stepping the index back after a removal keeps the next entry from being
                        // skipped.
                        cacheHits.removeElementAt(i--);
                    }
                } else {
                    continue;
                }
            }

        }

        // A second OId condition no longer fits a single-key lookup, so it is marked as a general
        // condition.
        if (isQueryByOId == true) {
            hasNonOidCond = true;
        } else {
            currentHandle = handle;
        }

        isQueryByOId = true;

        // If the condition cannot be recorded on the cache item, the failure is logged at level 7
        // and the where clause is still added below.
        try {
            Condition cond = new Condition(12, handle, "=");
            queryItem.addCond(cond);
        } catch (Exception e) {
            NewEventAuditDataDO.printMsg(7, " NewEventAuditDataQuery class\n : condition are not added");
        }

        builder.addWhere(NewEventAuditDataDO.PrimaryKey,
                        oid.toBigDecimal(), "=");
    }

    /**
     * The handle must parse as an ObjectId; otherwise ObjectIdException reaches the caller.
     */
    public void setQueryHandle(String handle)
                    throws com.lutris.appserver.server.sql.ObjectIdException {
        ObjectId oid = new ObjectId(handle);
        this.setQueryOId(oid);
    }

    /**
     * Applies to the next run only, since reset clears it.
     */
    public void requireUniqueInstance() {
        this.uniqueInstance = true;
    }

    /**
     * Method setLoadData. 
     * If value is set to true then DO's query is loaded from database 
     * @param newValue
     */

    public void setLoadData(boolean newValue) {
        // reset clears the flag, so it must be set again after each reset.
        this.loadData = newValue;
    }

    /**
     * Reports true either when forced or when the DO data comes from the full-row select, that is,
     * with lazy loading or active caching.
     */
    public boolean getLoadData() {
        if (loadData) {
            return true;
        } else {
            return (NewEventAuditDataDO.getConfigurationAdministration().
                            getTableConfiguration().isLazyLoading() || isCaching());
        }
    }

    /**
     * Returns the query to a fresh state. It refreshes the full-cache snapshot, clears conditions
     * and results, and creates a new cache item, but keeps limits, unique, hitDb and userHitDb.
     */
    public void reset() {
        // When the cached row count passes a configured positive limit, full caching is turned off
        // on the DO class, which affects every later query. Example: limit 1000 with 1200 cached
        // rows.
        if (NewEventAuditDataDO.cache.isFull() && NewEventAuditDataDO.isFullCacheNeeded && (NewEventAuditDataDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0) &&
                        (NewEventAuditDataDO.cache.getCacheAdministration(0).getCacheSize() > NewEventAuditDataDO.cache.getTableConfiguration().getFullCacheCountLimit())) {
            NewEventAuditDataDO.isFullCacheNeeded = false;
        }
        tableModified = false;
        if (NewEventAuditDataDO.cache.isFull() && NewEventAuditDataDO.isFullCacheNeeded) {
            cacheHits = new Vector();
            // While the cache still needs an asynchronous load, the snapshot would be partial, so
            // the query is sent to the database.
            if (NewEventAuditDataDO.isAsynchCacheLoadNeeded()) {
                this.hitDatabase();
            } else {
                // Rows changed in this transaction would make the snapshot stale, so tableModified
                // keeps the full-cache path off.
                if (transaction != null && _tr_(transaction).isTableModified("SHKNewEventAuditData")) {
                    tableModified = true;
                } else {
                    Map m = NewEventAuditDataDO.cache.getCacheContent();
                    if (null != m) {
                        // The cache map is locked while its values are copied, so the snapshot is
                        // taken in one consistent pass.
                        synchronized(m) {
                            cacheHits.addAll(m.values());
                        }
                    }
                }
            }
        }
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        isQueryByOId = false;
        hasNonOidCond=false;
        loadData = false;
        // Drops every where clause, ordering and select change made before.
        builder.reset();
        // The query cache item exists only at caching level 2. At other levels queryItem stays as
        // before, and the setQuery methods call addCond on it only when it is set.
        if (NewEventAuditDataDO.cache.getLevelOfCaching() == 2) {
            queryItem = ((org.enhydra.dods.cache.QueryCache) NewEventAuditDataDO.cache).newQueryCacheItemInstance(logicalDatabase);
        }

        // Without the simple cache, every query is treated as complex.
        if (!NewEventAuditDataDO.isSimpleCacheUsed()) {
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
     * Applies the current fetch size, timeout and execute-time limit to the builder, runs it, and
     * keeps the result set for the reading loops.
     */
    public java.sql.ResultSet executeQuery(com.lutris.appserver.server.sql.DBConnection conn)
                    throws java.sql.SQLException {

        builder.setCurrentFetchSize(iCurrentFetchSize);
        builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
        builder.setMaxExecuteTime(maxExecuteTime);
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }

    /**
     * Rows are read by _runQuery, so this always throws.
     */
    public Object next(java.sql.ResultSet rs)
                    throws java.sql.SQLException, com.lutris.appserver.server.sql.ObjectIdException {
        throw new com.lutris.appserver.server.sql.ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
    }

    /**
     * Translates user wildcard characters into database ones using the builder's wildcard
     * settings.
     */
    public java.lang.String convertUserSearchValue(java.lang.String userSearchValue) {
        return builder.convertUserSearchValue(userSearchValue);
    }


    public boolean containsWildcards(java.lang.String dbSearchValue) {
        return builder.containsWildcards(dbSearchValue);
    }

    /**
     * This method returns the number of rows matching the query.
     * If DOs array is not null, then this array is used to calculate the number of rows.
     * Otherwise the select count(*) SQL statement is executed.
     * <p>
     *
     *	@return int The number of rows matching the query.
     *  @exception com.lutris.dods.builder.generator.query.NonUniqueQueryException, com.lutris.dods.builder.generator.query.DataObjectException,
     *			   java.sql.SQLException,	com.lutris.appserver.server.sql.DatabaseManagerException
     */
    public int getCount()
                    throws com.lutris.dods.builder.generator.query.NonUniqueQueryException,
                    com.lutris.dods.builder.generator.query.DataObjectException,
                    java.sql.SQLException,
                    com.lutris.appserver.server.sql.DatabaseManagerException {
        // Without a limit and before a run, count(*) is cheaper. Otherwise the count is the length
        // of the (possibly limited) result. Example: limit 10 with 50 matching rows returns 10.
        int rowCount = 0;
        if ((this.needToRun) && (databaseLimit == 0)) {
            rowCount = selectCount();
        } else {
            // An already-run query returns its DOs length, even when count(*) could give more.
            if (this.needToRun) {
                runQuery();
            }
            rowCount = this.DOs.length;
        }
        return rowCount;
    }

    public void set_CursorType(int resultSetType, int resultSetConcurrency) {
        builder.setCursorType(resultSetType, resultSetConcurrency);
    }

    /**
     * A negative value makes get_FetchSize report the builder default.
     */
    public void set_FetchSize(int iCurrentFetchSizeIn) {
        iCurrentFetchSize = iCurrentFetchSizeIn;
    }

    public int get_FetchSize() {
        return (iCurrentFetchSize < 0) ? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize;
    }

    public int get_QueryTimeout() {
        return iCurrentQueryTimeout;
    }

    /**
     * A negative timeout is replaced by the builder's default timeout.
     */
    public void set_QueryTimeout(int iQueryTimeoutIn) {
        iCurrentQueryTimeout = (iQueryTimeoutIn < 0) ? QueryBuilder.
                        getDefaultQueryTimeout() : iQueryTimeoutIn;
    }


    /**
     * This method returns the number of rows matching the query.
     * It executes the	select count(*) SQL statement.
     * <p>
     *
     *	@return int The number of rows matching the query.
     *  @exception java.sql.SQLException,	com.lutris.appserver.server.sql.DatabaseManagerException
     */
    public int selectCount()
                    throws java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException {
        int rowCount = 0;
        // The original select clause is saved and put back in the finally block, so the query can
        // still run normally afterwards.
        String tempClause = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");
        com.lutris.appserver.server.sql.DBQuery dbQuery = NewEventAuditDataDO.createQuery(transaction);
        try {
            dbQuery.query(this);
            // count(*) always returns one row, read here by its alias "counter".
            resultSet.next();
            rowCount = resultSet.getInt("counter");
        } finally {
            // Releasing, closing the builder and clearing resultSet leave needToRun untouched, so
            // a later fetch still runs the real query.
            dbQuery.release();
            builder.close();
            resultSet = null;
            builder.setSelectClause(tempClause);
        }
        return rowCount;
    }

    /**
     * Method isCaching. 
     * Checks whether data caching is leveraged for this table, comparing
     * the configured cache percentage with the used percentage of the
     * data struct cache.
     * @return boolean
     */

    private boolean isCaching() {
        // -1 disables caching, 0 always caches, and any other value compares the used percentage
        // of cache statistics 0 with this fraction times 100.
        double cachePercentage = NewEventAuditDataDO.cache.getCachePercentage();
        double usedPercentage = 0;
        if (cachePercentage == -1.0f) {
            return false;
        } else if (cachePercentage == 0.0f) {
            // Example: a configured 0.5 becomes a threshold of 50, so 62 percent used gives true.
            // Failing to read statistics gives false.
            return true;
        } else {
            try {
                usedPercentage = NewEventAuditDataDO.getConfigurationAdministration().
                                getStatistics().getCacheStatistics(0).
                                getUsedPercents();
            } catch (Exception ex) {
                return false;
            }
            if (usedPercentage > NewEventAuditDataDO.cache.getCachePercentage() * 100) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * A plain cast: null passes through, and a transaction of another type throws
     * ClassCastException.
     */
    private static CachedDBTransaction _tr_(DBTransaction dbt) {
        return (CachedDBTransaction) dbt;
    }

    /**
     * For case-sensitive tables, maps the lower-case operator codes to their upper-case
     * counterparts and "%xxxx" to "=". Other codes and non-case-sensitive tables keep the code
     * unchanged.
     */
    private String fixCaseSensitiveCondition(String cmp_op){
        if(NewEventAuditDataDO.getConfigurationAdministration().
                getTableConfiguration().isCaseSensitive()){
            if(cmp_op.equals("%x%")) cmp_op="%X%";
            else if(cmp_op.equals("x%")) cmp_op="X%";
            else if(cmp_op.equals("%x")) cmp_op="%X";
            else if(cmp_op.equals("%xxxx")) cmp_op="=";
            else if(cmp_op.equals("x")) cmp_op="X";
            else if(cmp_op.equals("u")) cmp_op="U";
        }
        return cmp_op;
    }

    /**
     * Filters on the referenced DataEventAudit DO. It adds the where clause, records the condition
     * and, unless the operator forces the database, removes non-matching rows from the full-cache
     * snapshot.
     */
    public void setQueryDataEventAudit(DataEventAuditDO x,
                    String cmp_op)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.QueryException {
        String cachePrefix = getLogicalDatabase() + "." + "SHKNewEventAuditData" + ".";
        // the referenced DO must belong to the same transaction
        if (transaction != null && x != null && x.get_transaction() != null && !transaction.equals(x.get_transaction())) {
            // Rejects a referenced DO bound to another transaction. A null on either side skips
            // the check.
            throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
        }

        hasNonOidCond = true;

        // Applied before the operator tests below, so they see the case-sensitive form.
        cmp_op=fixCaseSensitiveCondition(cmp_op);
        //temper with condition
        Condition cond = null;
        // The cache condition holds the DO's data struct, or null when filtering for a missing
        // reference.
        if (x != null) {
            CoreDataStruct xDataStruct = ((CoreDataStruct) x.get_DataStruct());
            cond = new Condition(0, xDataStruct, cmp_op);
        } else {
            cond = new Condition(0, x,
                            cmp_op);
        }
        if (queryItem != null) {
            queryItem.addCond(cond);
        }

        // These operator codes are not evaluated against the snapshot, so the query is sent to the
        // database and the snapshot is left as is.
        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (NewEventAuditDataDO.cache.isFull() && NewEventAuditDataDO.isFullCacheNeeded) {

                DataEventAuditDO m = null;
                NewEventAuditDataDO DO = null;
                NewEventAuditDataDataStruct DS = null;

                //cehck again .... to be sure if table is changed, or not
                if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
                    // Any table change in the transaction ends snapshot filtering and clears it.
                    tableModified = true;
                    this.cacheHits.clear();
                }

                if (!tableModified) {
                    // Each remaining cached row is turned into a DO, from the transaction cache
                    // when possible, and compared with QueryBuilder.compare using the same
                    // operator.
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (NewEventAuditDataDataStruct) cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                                DO = (NewEventAuditDataDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (NewEventAuditDataDO.ceInternal(DS.get_OId(), transaction));
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getDataEventAudit();
                        if (!(QueryBuilder.compare(m, x, cmp_op))) {
                            // Non-matching rows are removed, and the index steps back so the next
                            // row is not skipped.
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        // The where clause is added on every path, so the database path applies the same filter.
        builder.addWhere(NewEventAuditDataDO.DataEventAudit,
                        x, cmp_op);
    }

    /**
     * Filters by the referenced row's oid. If the transaction already caches that DataEventAudit
     * DO, it delegates to the DO variant, which also checks the transaction.
     */
    public void oid_setQueryDataEventAudit(ObjectId x,
                    String cmp_op)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "SHKNewEventAuditData" + ".";
        String xStr = null;
        DataEventAuditDO fkDO=null;
        if (x != null) {
            xStr = x.toString();
            // Cache key of the referenced DO in its own table.
            String fkCachePrefix = getLogicalDatabase() + "." + "SHKDataEventAudits" + "."+xStr;
            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                fkDO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
            }
        }
        //if in transaction cache we have foregin DO, then query this DO which will
        //redirect to lower level function when this DO will get OId from DataStruct,
        //and then that ID will be used to read rows with this ID, regarding to this DO
        if (x!=null && fkDO != null) {
            this.setQueryDataEventAudit(fkDO, cmp_op);
        } else {

            // The remaining steps follow setQueryDataEventAudit but compare oids and bind the
            // oid's string form.
            hasNonOidCond = true;

            cmp_op=fixCaseSensitiveCondition(cmp_op);
            //temper with condition
            Condition cond = new Condition(0, x,
                            cmp_op);
            if (queryItem != null) {
                queryItem.addCond(cond);
            }

            // As in the DO variant, these operators skip snapshot filtering and force the
            // database.
            if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
                hitDb = true;
            } else {
                if (NewEventAuditDataDO.cache.isFull() && NewEventAuditDataDO.isFullCacheNeeded) {


                    ObjectId m = null;
                    NewEventAuditDataDO DO = null;
                    NewEventAuditDataDataStruct DS = null;

                    //cehck again .... to be sure if table is changed, or not
                    if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
                        tableModified = true;
                        this.cacheHits.clear();
                    }

                    if (!tableModified) {
                        for (int i = 0; i < cacheHits.size(); i++) {
                            try {
                                boolean findInTransactionCache = false;
                                DS = (NewEventAuditDataDataStruct) cacheHits.elementAt(i);
                                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                                    DO = (NewEventAuditDataDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                    if (DO != null) {
                                        findInTransactionCache = true;
                                    }
                                }
                                if (!findInTransactionCache) {
                                    DO = (NewEventAuditDataDO.ceInternal(DS.get_OId(), transaction));
                                }
                            } catch (Exception ex) {
                                System.out.println("Error in query member stuff");
                            }
                            m = DO.objectId_getDataEventAudit();
                            if (!(QueryBuilder.compare(m, x, cmp_op))) {
                                cacheHits.removeElementAt(i--);
                            }
                        }
                    }
                }
            }
            // xStr is null when x is null, so the clause compares with a null value.
            builder.addWhere(NewEventAuditDataDO.DataEventAudit,
                            xStr, cmp_op);
        }
    }//end of QueryMember


    /**
     * Converts the number to an ObjectId; a conversion failure becomes a DataObjectException.
     */
    public void oid_setQueryDataEventAudit(java.math.BigDecimal x,
                    String cmp_op)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    QueryException {
        try {
            this.oid_setQueryDataEventAudit(new ObjectId(x),
                            cmp_op);
        } catch (ObjectIdException ioe) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Failed to set", ioe);
        }
    }//end of QueryMember

    /**
     * Same as the BigDecimal overload, but parses the ObjectId from text.
     */
    public void oid_setQueryDataEventAudit(java.lang.String x,
                    String cmp_op)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    QueryException {
        try {
            this.oid_setQueryDataEventAudit(new ObjectId(x),
                            cmp_op);
        } catch (ObjectIdException ioe) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Failed to set", ioe);
        }
    }//end of QueryMember

    /**
     * Equality shortcut for the ObjectId overload.
     */
    public void oid_setQueryDataEventAudit(ObjectId x)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    QueryException {
        this.oid_setQueryDataEventAudit(x, "=");
    }//end of QueryMember


    public void oid_setQueryDataEventAudit(java.lang.String x)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    QueryException {
        this.oid_setQueryDataEventAudit(x, "=");
    }//end of QueryMember


    public void oid_setQueryDataEventAudit(java.math.BigDecimal x)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    QueryException {
        this.oid_setQueryDataEventAudit(x, "=");
    }//end of QueryMember


    /**
     * Equality shortcut for the DO overload.
     */
    public void setQueryDataEventAudit(DataEventAuditDO x)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.QueryException {
        this.setQueryDataEventAudit(x, "=");
    }//end of QueryMember


    /**
     * Ordering cannot be reproduced from the snapshot, so hitDb excludes the full-cache path and
     * files the query under the complex query cache.
     */
    public void addOrderByDataEventAudit(boolean direction_flag) {
        //if we ever gets to this line of code then we part
        //forever from simple query cache
        hitDb = true;

        builder.addOrderByColumn("DataEventAudit", direction_flag ? "ASC" : "DESC");
    }//end of Order by column


    public void addOrderByDataEventAudit() {
        //if we ever gets to this line of code then we part
        //forever from simple query cache
        hitDb = true;

        builder.addOrderByColumn("DataEventAudit", "ASC");
    }//end of Order by column


    /**
     * Filters on VariableDefinitionId and follows the same pattern as the other setters: case fix,
     * cache condition, snapshot pruning unless x/X/U/u, then the where clause.
     */
    public void setQueryVariableDefinitionId(java.lang.String x,
                    String cmp_op)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.QueryException {
        String cachePrefix = getLogicalDatabase() + "." + "SHKNewEventAuditData" + ".";

        hasNonOidCond = true;

        cmp_op=fixCaseSensitiveCondition(cmp_op);
        //temper with condition
        Condition cond = new Condition(1, x,
                        cmp_op);
        if (queryItem != null) {
            queryItem.addCond(cond);
        }

        // Operators that force the database leave the snapshot untouched.
        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (NewEventAuditDataDO.cache.isFull() && NewEventAuditDataDO.isFullCacheNeeded) {


                String m = null;
                NewEventAuditDataDO DO = null;
                NewEventAuditDataDataStruct DS = null;

                //cehck again .... to be sure if table is changed, or not
                if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
                    tableModified = true;
                    this.cacheHits.clear();
                }

                if (!tableModified) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (NewEventAuditDataDataStruct) cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                                DO = (NewEventAuditDataDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (NewEventAuditDataDO.ceInternal(DS.get_OId(), transaction));
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // String comparison through QueryBuilder.compare with the same operator as
                        // the SQL clause.
                        m = DO.getVariableDefinitionId();
                        if (!(QueryBuilder.compare(m, x, cmp_op))) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(NewEventAuditDataDO.VariableDefinitionId,
                        x, cmp_op);
    }//end of QueryMember


    public void setQueryVariableDefinitionId(java.lang.String x)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.QueryException {
        this.setQueryVariableDefinitionId(x, "=");
    }//end of QueryMember


    /**
     * Like every order method, this sets hitDb before adding the order column.
     */
    public void addOrderByVariableDefinitionId(boolean direction_flag) {
        //if we ever gets to this line of code then we part
        //forever from simple query cache
        hitDb = true;

        builder.addOrderByColumn("VariableDefinitionId", direction_flag ? "ASC" : "DESC");
    }//end of Order by column


    public void addOrderByVariableDefinitionId() {
        //if we ever gets to this line of code then we part
        //forever from simple query cache
        hitDb = true;

        builder.addOrderByColumn("VariableDefinitionId", "ASC");
    }//end of Order by column


    /**
     * Converts user wildcard characters to database ones, then applies
     * setDBMatchVariableDefinitionId.
     */
    public void setUserMatchVariableDefinitionId(java.lang.String x)
                    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        String y = this.convertUserSearchValue(x);
        //we leave controle to setDBMatch
        this.setDBMatchVariableDefinitionId(y);
    }//end of user match

    public void setDBMatchVariableDefinitionId(java.lang.String x)
                    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        // A wildcard or append-wildcard setting calls for a match clause, which adds no cache
        // condition and sets hitDb. Otherwise a plain equality goes through
        // setQueryVariableDefinitionId, which prunes the snapshot.
        if ((this.containsWildcards(x)) || (this.builder.getUserStringAppendWildcard())) {
            //if we ever gets to this line of code then we part
            //forever from simple query cache
            builder.addMatchClause(NewEventAuditDataDO.VariableDefinitionId,
                            x);
            hitDb = true;
        } else {
            //caching control is set from QueryMember method !!!
            this.setQueryVariableDefinitionId(x,
                            "=");
        }
    }//end of DB match


    /**
     * Integer filter on OrdNo, with the same flow as the other condition setters.
     */
    public void setQueryOrdNo(int x,
                    String cmp_op)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.QueryException {
        String cachePrefix = getLogicalDatabase() + "." + "SHKNewEventAuditData" + ".";

        hasNonOidCond = true;

        cmp_op=fixCaseSensitiveCondition(cmp_op);
        //temper with condition
        Condition cond = new Condition(10, x, cmp_op);
        if (queryItem != null) {
            queryItem.addCond(cond);
        }


        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (NewEventAuditDataDO.cache.isFull() && NewEventAuditDataDO.isFullCacheNeeded) {


                int m = 0;
                NewEventAuditDataDO DO = null;
                NewEventAuditDataDataStruct DS = null;

                //cehck again .... to be sure if table is changed, or not
                if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
                    tableModified = true;
                    this.cacheHits.clear();
                }

                if (!tableModified) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (NewEventAuditDataDataStruct) cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                                DO = (NewEventAuditDataDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (NewEventAuditDataDO.ceInternal(DS.get_OId(), transaction));
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Integer comparison with the same operator as the SQL clause.
                        m = DO.getOrdNo();
                        if (!(QueryBuilder.compare(m, x, cmp_op))) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(NewEventAuditDataDO.OrdNo,
                        x, cmp_op);
    }//end of QueryMember


    /**
     * Equality shortcut.
     */
    public void setQueryOrdNo(int x)
                    throws com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.dods.builder.generator.query.QueryException {
        this.setQueryOrdNo(x, "=");
    }//end of QueryMember


    /**
     * Ordering makes the query complex and excludes the full-cache path.
     */
    public void addOrderByOrdNo(boolean direction_flag) {
        //if we ever gets to this line of code then we part
        //forever from simple query cache
        hitDb = true;

        builder.addOrderByColumn("OrdNo", direction_flag ? "ASC" : "DESC");
    }//end of Order by column


    public void addOrderByOrdNo() {
        //if we ever gets to this line of code then we part
        //forever from simple query cache
        hitDb = true;

        builder.addOrderByColumn("OrdNo", "ASC");
    }//end of Order by column


    //R E C O N S T R U C T     Q U E R Y

    public static void _helperReconstrQuery(NewEventAuditDataQuery q, int col, String value, String op) { try {
    	// Column codes match those used when building Condition objects: 0 DataEventAudit, 1
    	// VariableDefinitionId, 10 OrdNo. Any other code is ignored.
    	switch(col) {
    		case 0: // DataEventAudit
    			// A null value becomes a null ObjectId condition, matching
    			// oid_setQueryDataEventAudit(null, op).
    			if (null == value) {
    				q.oid_setQueryDataEventAudit((ObjectId)null, op);
    			} else {
    				q.oid_setQueryDataEventAudit(new BigDecimal(value), op);
    			}
    			break;
    		case 1: // VariableDefinitionId
    			q.setQueryVariableDefinitionId(value, op);
    			break;
    		case 10: // OrdNo
    			// A non-numeric value throws here, and the catch below only prints a message, so
    			// the condition is left out.
    			q.setQueryOrdNo((Integer.valueOf(value)).intValue(), op);
    			break;
    	}
    } catch(Exception e){ System.out.println("**************************  _helperReconstrQuery catch blok"); } }

    /**
     * Conditions added directly on the builder are not applied to the snapshot or the cache item,
     * so hitDb keeps this query out of the cache.
     */
    public com.lutris.dods.builder.generator.query.QueryBuilder getQueryBuilder() {
                hitDb = true;
        return builder;
    }

    /**
     * OR and parentheses cannot be evaluated against the snapshot, so the query is sent to the
     * database.
     */
    public void or(){
        hitDb = true;
        builder.addWhereOr();
    }

    public void openParen(){
        hitDb = true;
        builder.addWhereOpenParen();
    }

    public void closeParen(){
        hitDb = true;
        builder.addWhereCloseParen();
    }

    //I M P O R T    /    E X P O R T

    public static void saveCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.NewEventAuditData";
        // With root R and separator '/', the path is
        // R/org/enhydra/shark/eventaudit/data/NewEventAuditData/NewEventAuditData.
        String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + File.separatorChar + "NewEventAuditData";
        // Only a QueryCacheImpl cache can be saved; any other cache type does nothing.
        if (NewEventAuditDataDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl) NewEventAuditDataDO.cache).saveCache(newEventAuditDataDOClass == null ? (newEventAuditDataDOClass = classForName("org.enhydra.shark.eventaudit.data.NewEventAuditDataDO")) : newEventAuditDataDOClass, fullPath);
        }
    }// end of saveCache


    /**
     * Builds the same path as saveCache and loads cached data only into a QueryCacheImpl cache.
     */
    public static void loadCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.NewEventAuditData";
        String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + File.separatorChar + "NewEventAuditData";
        if (NewEventAuditDataDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl) NewEventAuditDataDO.cache).loadCache(newEventAuditDataDOClass == null ? (newEventAuditDataDOClass = classForName("org.enhydra.shark.eventaudit.data.NewEventAuditDataDO")) : newEventAuditDataDOClass, newEventAuditDataQueryClass == null ? (newEventAuditDataQueryClass = classForName("org.enhydra.shark.eventaudit.data.NewEventAuditDataQuery")) : newEventAuditDataQueryClass, fullPath);
        }
    }// end of loadCache

    /**
     * Class objects looked up on first save or load and kept for later calls.
     */
    static Class newEventAuditDataDOClass;

    static Class newEventAuditDataQueryClass;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError with the original exception as its
     * cause, since callers do not declare checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}//end of QUERY
