/*
 * Builds and runs filtered, ordered queries over the SHKStateEventAudits table and returns
 * StateEventAuditDO objects. For each run it picks one source: the caller's transaction cache, a
 * full in-memory copy of the table, a query-result cache, or a real database query. Conditions are
 * added through the setQuery*, setDBMatch*, oid_setQuery* and addOrderBy* methods. Each one
 * extends the SQL held in the QueryBuilder and, in most cases, also records a Condition in the
 * current QueryCacheItem and narrows the cacheHits candidate list in memory. The first getDOArray,
 * getNextDO or getCount call runs the query once, stores the objects in DOs and serves later calls
 * from that array. Steps the in-memory paths do not evaluate, such as ORDER BY, LIKE matches, OR
 * and parentheses, set hitDb, which sends the run to the complex query cache or the database.
 * Conditions keep accumulating until reset clears them.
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

// column definitions for { 0=RecordedTime, 1=RecordedTimeTZO, 2=TheUsername, 3=TheType, 4=ActivityId, 5=ActivityName, 6=ProcessId, 7=ProcessName, 8=ProcessFactoryName, 9=ProcessFactoryVersion, 10=ActivityDefinitionId, 11=ActivityDefinitionName, 12=ActivityDefinitionType, 13=ProcessDefinitionId, 14=ProcessDefinitionName, 15=PackageId, 16=OldProcessState, 17=NewProcessState, 18=OldActivityState, 19=NewActivityState }
public class StateEventAuditQuery implements ExtendedQuery {

    /**
     * Holds the table name, select list, WHERE and ORDER BY clauses, vendor dialect and row
     * limits. Every condition setter writes into it, and executeQuery runs the statement it
     * produces.
     */
    private QueryBuilder builder;
    /**
     * Logical database name; with the table name it forms the "database.table." prefix of every
     * cache handle, and it keys lookups in the query-result cache.
     */
    private String logicalDatabase;
    /**
     * Filled by executeQuery when DBQuery.query(this) calls back, then read by the row loops in
     * _runQuery or by selectCount; selectCount sets it back to null when it finishes.
     */
    private ResultSet resultSet = null;
    /**
     * Set by requireUniqueInstance and cleared by reset. When true, a run that ends with more than
     * one object throws NonUniqueQueryException, and the database fetch size is forced to 1.
     */
    private boolean uniqueInstance = false;
    /**
     * When true, the database select reads every column instead of only OId and version.
     * Transaction-cache shortcuts are skipped, and empty cached data structs are not accepted as
     * results.
     */
    private boolean loadData = false;
    /**
     * Result of the last run. It is null after reset until a run completes, and it holds an empty
     * array when no result set was produced.
     */
    private StateEventAuditDO[] DOs = null;
    /**
     * Cursor into DOs for getNextDO. It is -1 before a run and 0 once a run has stored its
     * results.
     */
    private int arrayIndex = -1;
    /**
     * True until a run starts; getDOArray, getNextDO and getCount check it so that the query runs
     * at most once per reset.
     */
    private boolean needToRun = true;
    /**
     * Candidate data structs copied from the full table cache in reset. Each value condition
     * removes the entries that fail it, so at run time the list holds the full-cache answer. It is
     * only filled while the full cache is active.
     */
    private Vector cacheHits = null;
    /**
     * Set by the first setQueryOId call. Together with hasNonOidCond it marks a lookup by primary
     * key only, which _runQuery answers from the caches without SQL when it can.
     */
    private boolean isQueryByOId = false;
    /**
     * True once any condition other than a single OId has been added; a second OId condition also
     * sets it. It disables the by-OId shortcut and enables the checkChanged lookup in runQuery.
     */
    private boolean hasNonOidCond = false;
    /**
     * Set by every step the in-memory paths do not evaluate (ordering, LIKE matches, OR,
     * parentheses, direct builder access, and the operators x, X, u and U). It rules out the
     * full-cache path and files the query under complex queries in the query cache. reset does not
     * clear it.
     */
    private boolean hitDb = false;
    /**
     * Set by hitDatabase. It forces the database read even after a cache path produced results.
     * Like hitDb, reset never clears it.
     */
    private boolean userHitDb = false;
    /**
     * Row cap given to the builder; 0 means none. Any nonzero value rules out the full-cache path
     * and bounds how many results the query cache may return.
     */
    private int maxDBrows = 0;
    /**
     * used to determine whether a query cached result depends on the order of
     * the objects or not
     */
    private boolean orderRelevant = true;
    /**
     * The current query's conditions, query id, result structs and timing, kept for the
     * query-result cache. reset creates a new one only when the level of caching is 2.
     */
    private QueryCacheItem queryItem = null;
    /**
     * Cache handle "database.table.oid" from the first OId condition; the by-OId path looks it up
     * in the transaction cache and the data-struct cache.
     */
    private String currentHandle = null;
    /**
     * Fetch size handed to the builder in executeQuery; a negative value makes get_FetchSize
     * report the builder's default.
     */
    private int iCurrentFetchSize = -1;
    /**
     * Statement timeout handed to the builder in executeQuery, initialised from the table
     * configuration.
     */
    private int iCurrentQueryTimeout = 0;
    /**
     * Transaction used for queries, transaction-cache lookups and object creation. When it is
     * null, every transaction-cache lookup is skipped, and created objects that expect a
     * transaction log a warning.
     */
    DBTransaction transaction = null;
    /**
     * Elapsed milliseconds, measured with Date.getTime differences, after which reading rows
     * aborts with a SQLException; 0 disables the check.
     */
    private int queryTimeLimit = 0;
    /**
     * Only used for reporting: a database run slower than this many milliseconds is logged at
     * level 4. 0 disables the report.
     */
    private int maxExecuteTime = 0;
    /**
     * Set when the transaction has modified this table since reset; it clears cacheHits and blocks
     * the full-cache path, because the snapshot no longer matches what the transaction sees.
     */
    private boolean tableModified = false;
    /**
     * flag used to determine that all selected columns should be unique (to
     * prevent duplicates)
     */
    private boolean unique = false;
    /**
     * Number of leading results to leave out of the returned array. Skipped rows are still read
     * and recorded in queryItem.
     */
    private int readSkip = 0;
    /**
     * Maximum number of objects returned after readSkip; 0 means no cap.
     */
    private int databaseLimit = 0;
    /**
     * Set by a run when more matching rows existed beyond databaseLimit; any run that does not
     * find this cleared it on the query-cache path only.
     */
    private boolean databaseLimitExceeded = false;

    /**
     * Reads query time limit, max execute time, timeout, fetch size and default max rows from the
     * table configuration. It creates its own transaction when JTA is enabled and picks the SQL
     * dialect from the logical database's type, falling back to the default database.
     */
    public StateEventAuditQuery() {
        builder = new QueryBuilder("SHKStateEventAudits", StateEventAuditDO.columnsNameString) ;
        // A missing query time limit in the configuration is treated as 0, which disables the
        // per-row time check.
        Integer tmpInt = StateEventAuditDO.getConfigurationAdministration().
                getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = StateEventAuditDO.getConfigurationAdministration().
                           getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = StateEventAuditDO.getConfigurationAdministration().
                                getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = StateEventAuditDO.getConfigurationAdministration().
                                getTableConfiguration().getDefaultFetchSize();
        String dbName = StateEventAuditDO.get_logicalDBName();
        boolean useJTA = false ;
        try {
            // The per-database key DB.<name>.JTA takes precedence; defaults.JTA is the fallback,
            // and false is used when neither is set.
            useJTA = DODS.getDatabaseManager().getConfig().
                getBoolean("DB." + dbName + ".JTA", 
                           DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)) ;
            // With JTA on, the query owns a newly created transaction. Otherwise transaction stays
            // null and the non-transactional paths are used.
            if (useJTA) {
                transaction = DODS.getDatabaseManager().createTransaction(dbName);
            }
        } catch (ConfigException ce) {
            // we shouldn't win anything if some exceptions show up
            // all others should be serios problems & should be reported
        } catch (Exception ex2) {
            // A missing configuration entry is ignored by the empty catch above. Any other failure
            // is printed and rethrown unchecked, so construction fails.
            ex2.printStackTrace();
            throw new RuntimeException(ex2.getMessage());
        }
        try {
            // A known vendor type selects that dialect and keeps dbName. A null type, or any
            // exception from the lookup, switches to the generic dialect and the default database.
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName) ;
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName ;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB() ;
            }
        } catch (Exception ex) {
            builder.setDatabaseVendor() ;
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB() ;
        }
        // By default, don't append the wildcard to the user string
        builder.setUserStringAppendWildcard(false);
        // By default, don't trim whitespace from user string
        builder.setUserStringTrim(false);

        // reset fills cacheHits and creates queryItem, and both steps need logicalDatabase and
        // transaction, which are set above.
        reset() ;
        
        int tmpMaxRows = StateEventAuditDO.getConfigurationAdministration().
                getTableConfiguration().getDefaultMaxRows();
        // A negative configured default means no cap: maxDBrows becomes 0 while the raw value
        // still goes to the builder. For example, -1 gives maxDBrows 0, and 500 gives 500.
        maxDBrows = (tmpMaxRows > -1) ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    // constructor with parameter:
    /**
     * @param dbTrans DBTransaction which should be used while creting this query.
     */    
    public StateEventAuditQuery(DBTransaction dbTrans){
        builder = new QueryBuilder("SHKStateEventAudits", StateEventAuditDO.columnsNameString) ;
        Integer tmpInt = StateEventAuditDO.getConfigurationAdministration().
                getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = StateEventAuditDO.getConfigurationAdministration().
                           getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = StateEventAuditDO.getConfigurationAdministration().
                                getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = StateEventAuditDO.getConfigurationAdministration().
                                getTableConfiguration().getDefaultFetchSize();
        String dbName = null;
        if (dbTrans != null){
            dbName = dbTrans.getDatabaseName();
        }
        else
        {
            dbName = StateEventAuditDO.get_logicalDBName();
        }
        
        try {
            // The transaction is stored before the vendor lookup, so it is kept even when that
            // lookup throws and the fallback below runs.
            transaction = dbTrans ;
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName) ;
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName ;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB() ;
            }
        } catch (Exception ex) {
            builder.setDatabaseVendor() ;
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB() ;
        }
        // By default, don't append the wildcard to the user string
        builder.setUserStringAppendWildcard(false);
        // By default, don't trim whitespace from user string
        builder.setUserStringTrim(false);

        reset() ;
        
        int tmpMaxRows = StateEventAuditDO.getConfigurationAdministration().
            getTableConfiguration().getDefaultMaxRows();
        maxDBrows = (tmpMaxRows > -1) ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * Used to build every "database.table." cache prefix, so it must be set before any condition
     * or cache lookup.
     */
    public String getLogicalDatabase() {
        return logicalDatabase ;
    }

    public PreparedStatement getStatement() {
        return builder.getStatement();
    }
    
    /**
     * Changes the dialect and cache prefix, then calls reset. Conditions added before the switch
     * are discarded, and queryItem is recreated for the new database.
     */
    public void setLogicalDatabase(String dbName)
    throws SQLException, DatabaseManagerException {
        String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName) ;
        if (vendor != null) {
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName ;
        } else {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB() ;
        }
        reset();
    }

    /**
     * With unique set, several rows for the same handle are returned only once, on the database
     * path and on the full-cache path. The query cache is asked for de-duplicated results through
     * its extra boolean argument.
     */
    public void setUnique(boolean newUnique) {
        unique = newUnique;
    }

    public boolean getUnique() {
        return unique;
    }

    /**
     * Rows before the skip point are still fetched and recorded in the query cache item; they are
     * only left out of DOs. A nonzero value rules out the full-cache path and the checkChanged
     * merge in runQuery.
     */
    public void setReadSkip(int newReadSkip) {
        readSkip = newReadSkip;
    }

    public int getReadSkip() {
        return readSkip;
    }

    /**
     * Caps the returned objects after readSkip. Reading stops at the cap, and a row left over sets
     * databaseLimitExceeded. A nonzero limit also makes getCount run the full query instead of a
     * count(*).
     */
    public void setDatabaseLimit(int newLimit) {
        databaseLimit = newLimit;
    }

    public int getDatabaseLimit() {
        return databaseLimit;
    }

    /**
     * Only meaningful after a run. It reports whether more rows matched than databaseLimit
     * allowed.
     */
    public boolean getDatabaseLimitExceeded() {
        return databaseLimitExceeded;
    }

    /**
     * Forces the next run to read the database even when a cache produced the answer. It is also
     * called from reset while the full cache is still loading asynchronously.
     */
    public void hitDatabase() {
        userHitDb = true;
    }

    /**
     * The wildcard and trim settings live only in the builder. The setUserMatch* and setDBMatch*
     * methods read them back through convertUserSearchValue, containsWildcards and
     * getUserStringAppendWildcard.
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

    /**
     * The constructors turn this off by default. When it is on, every setDBMatch* call takes the
     * LIKE branch, even when the value has no wildcard.
     */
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
     * Fills each lazy shell by running a separate unique by-OId query for its handle in the same
     * transaction. The time check measures from the outer query's start, so time spent before this
     * method counts towards queryTimeLimit. At the end, the by-OId average is updated with the
     * total time and the number of shells; for example, 3 shells in 30 ms count as 3 queries.
     */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) 
            throws DataObjectException  {
        // With nothing to load, it returns at once and leaves the statistics unchanged.
        if (dataObjects.size() == 0) {
            return ;
        }
        StateEventAuditDO DO = null ;
        DOShell shell = null ;
        StateEventAuditQuery tmpQuery = null ;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean queryTimeLimitError = false;

        for (int i = 0; i < dataObjects.size() ; i++) {
            shell = (DOShell) dataObjects.elementAt(i) ;
            // Each shell gets its own query instance, so this query's builder, flags and results
            // are not disturbed.
            tmpQuery = new StateEventAuditQuery(transaction) ;
            try {
                tmpQuery.setQueryHandle(shell.handle) ;
                // A second match makes getNextDO throw NonUniqueQueryException, which the catch
                // below reports with the "Duplicate ObjectId" message.
                tmpQuery.requireUniqueInstance() ;
                DO = tmpQuery.getNextDO() ;
                Date currentQueryTime = new Date();
                long passedQueryTime = currentQueryTime.getTime() - 
                                       mainQueryStartTime.getTime();
                // For example, with a limit of 2000 ms and an outer query started 2100 ms ago, the
                // current shell aborts the whole load with a SQLException.
                if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                    StateEventAuditDO.printMsg(4, "Forced QueryByOIds "+
                                     "Query interrupt, query time limit exceeded " +
                                     "(errID=30).");
                    StateEventAuditDO.printMsg(7,
                                     "Forced QueryByOIds Query interrupt, query time " +
                                     "limit exceeded (errID=30)( QueryTimeLimit = "+queryTimeLimit +
                                     " : PassedQueryTime = "+passedQueryTime+" ) SQL = " +
                                     tmpQuery.builder.getSQLwithParms());
                    queryTimeLimitError = true;
                    throw new SQLException("Froced query interrupt in " +
                                           "QueryByOIds (errID=30).");
                }
                // A handle with no matching row also ends in the catch below, which rethrows every
                // error except the time-limit one with the "Duplicate ObjectId" message.
                if (null == DO) {
                    throw new DataObjectException("StateEventAuditDO DO not " +
                            "found for id=" + shell.handle);
                }
            } catch (Exception ex) {
                // Only the time-limit error keeps its own message.
                if (queryTimeLimitError) {
                    throw new DataObjectException(ex.getMessage());
                }
                throw new DataObjectException("Duplicate ObjectId") ;
            }
            // Filled in place: the shell object is shared with the results vector, so the caller
            // sees the loaded object there.
            shell.dataObject = DO ;
        }           
        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        /** update average time for query by OIdQuery */
        StateEventAuditDO.statistics.
                updateQueryByOIdAverageTime(new Long(queryTime).intValue(),
                                            dataObjects.size());

    }

    /**
     * True only when no step has forced hitDb, the transaction is a cached transaction that is
     * currently holding, and the query does not join several tables. A null transaction or one of
     * another type fails in the cast or the call, and the catch turns that into false.
     */
    private boolean executeQueryInsideTxCache() {
        try {
            return (!hitDb && _tr_(transaction).isHolding() && !builder.isMultiTableJoin());
        } catch (Throwable thr) {
            return false ;
        }
    }

    /**
     * Wraps _runQuery with the transaction's uncommitted changes. A unique lookup with any non-OId
     * condition can be answered from checkChanged without SQL. After a normal run, checkChanged
     * receives the fetched objects and its list replaces DOs, but only when there is no readSkip,
     * no databaseLimit, and the cached query id contains no " OR ".
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException {
        boolean eqitc = executeQueryInsideTxCache() ;
        if (eqitc && uniqueInstance && hasNonOidCond) {
            List tmp = _tr_(transaction).checkChanged("SHKStateEventAudits", queryItem, null) ;
            // A non-empty list means the transaction already holds a matching object; the first
            // one becomes the whole result, and needToRun is cleared as if the query had run.
            if (!tmp.isEmpty()) {
                DOs = new StateEventAuditDO[] {(StateEventAuditDO)tmp.get(0)} ;
                arrayIndex = 0 ;
                needToRun = false ;
                return ;
            }
        }
        // Runs the cache and database lookups, which also fill queryItem, before the merge below
        // reads queryItem.
        _runQuery() ;
        if (eqitc && databaseLimit == 0 && readSkip == 0 && 
           (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR ")) ) {
            // The merged list may add or drop objects compared with the database result, so DOs is
            // rebuilt at the list's size.
            List localDOs = _tr_(transaction).checkChanged("SHKStateEventAudits", queryItem, DOs) ;
            DOs = new StateEventAuditDO[localDOs.size()] ;
            localDOs.toArray(DOs) ;
        }
    }

    /**
     * Produces DOs from the first source that applies: the transaction or data-struct cache for a
     * pure by-OId query, the full table cache through cacheHits, the query-result cache, and
     * finally the database. Whatever the source, more than one object throws
     * NonUniqueQueryException when uniqueInstance is set, and the query statistics are updated.
     * SQL, OId and database-manager errors are wrapped in DataObjectException, and the DBQuery is
     * always released.
     */
    private void _runQuery() throws DataObjectException, NonUniqueQueryException {
        StateEventAuditDO.printMsg(7, "_runQuery() 4 SHKStateEventAudits " +
                      builder.getSQLwithParms() );
        // Cleared before anything can throw, so a failed run is not repeated automatically by the
        // next getDOArray or getNextDO.
        needToRun = false;
        arrayIndex = -1;
        DBQuery dbQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean readDOs = false;
        boolean canUseQueryCache = true ;
        CacheStatistics stat = null;
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;

        // Results are turned into StateEventAuditDO objects, so a UNION query is refused before
        // any work is done.
        if (builder.isUnionTableJoin()) {
            throw new DataObjectException("Could not use 'UNION [ALL]' " +
                    "statement in query witch retrieve data object.");
        }
        
        // With auto-write on, pending changes in a cached transaction are written first so that
        // the database query sees them; a failed write aborts the run.
        if ((transaction != null) && (transaction instanceof CachedDBTransaction)) {
            if (((CachedDBTransaction)transaction).getAutoWrite()) { 
                try {
                    transaction.write();
                } catch (SQLException sqle) {
                    sqle.printStackTrace() ;
                    throw new DataObjectException("Couldn't write transaction: " +sqle) ;
                }
            }
            ((CachedDBTransaction)transaction).dontAggregateDOModifications() ;
        }

        // Rechecked at run time because conditions may have been added before the transaction
        // modified the table; the stale candidates are dropped and the full-cache path is blocked.
        if (StateEventAuditDO.cache.isFull() && 
            StateEventAuditDO.isFullCacheNeeded && !tableModified &&
            transaction != null
            && _tr_(transaction).isTableModified("SHKStateEventAudits")) {
            tableModified = true ;
            cacheHits.clear() ;
        }

        try {
            QueryResult results = null;
            DOShell shell = null ;

            // A query with only one OId condition looks for the single object in the transaction
            // cache first, then in the data-struct cache by handle. The fetch size is 1 because a
            // primary key matches at most one row.
            if (isQueryByOId && !hasNonOidCond) {
                builder.setCurrentFetchSize (1) ;
                results = new QueryResult();

                if (currentHandle != null) {
                    // With loadData set, transaction-cache objects are bypassed so that the object
                    // comes from a full database read.
                    if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                        StateEventAuditDO DO = (StateEventAuditDO) _tr_(transaction).
                            getTransactionCache().getDOByHandle(currentHandle);
                        if (DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    if (!resultsFromQCache) {
                        StateEventAuditDataStruct DS = (StateEventAuditDataStruct)
                                StateEventAuditDO.cache.getDataStructByHandle(currentHandle);
                        // An empty cached struct is accepted only when the caller did not ask for
                        // loaded data. Otherwise resultsFromQCache stays false and the database is
                        // queried.
                        if (DS != null && (!DS.isEmpty() || !loadData)) {
                            StateEventAuditDO DO = StateEventAuditDO.
                                         ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                }
            } else if (StateEventAuditDO.cache.isFull() && 
                StateEventAuditDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 &&
                databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() &&
                !tableModified) {
                resultsFromQCache = true ;
            } else {
                /** set query cache hit for QUERY type of queries */
                if (StateEventAuditDO.cache.getLevelOfCaching() == 2) {
                    if (builder.isMultiTableJoin()) {
                        stat = StateEventAuditDO.statistics.
                                getCacheStatistics(3);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else if (hitDb) {
                        stat = StateEventAuditDO.statistics.
                                getCacheStatistics(2);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else {
                        stat = StateEventAuditDO.statistics.
                                getCacheStatistics(1);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    }
                }

                // A transaction can forbid serving queries from the query cache; then the database
                // is always read.
                if (transaction != null) {
                    canUseQueryCache = !(transaction.preventCacheQueries()) ;
                }

                /** try to get results from query cache */
                if ((StateEventAuditDO.cache.getLevelOfCaching() == 2) && canUseQueryCache) {
                    String queryID = builder.getSQLwithParms();
                    int resNum = 0;
                    int evaluateNo = 0;
                    /** check if such query exists in cache */
                    if (builder.isMultiTableJoin()) {
                        queryCachedItem = ((QueryCache)StateEventAuditDO.cache).
                                getMultiJoinQueryCacheItem(logicalDatabase ,queryID);
                    } else if (hitDb) {
                        queryCachedItem = ((QueryCache)StateEventAuditDO.cache).
                                getComplexQueryCacheItem(logicalDatabase , queryID);
                    } else {
                        queryCachedItem = ((QueryCache)StateEventAuditDO.cache).
                                getSimpleQueryCacheItem(logicalDatabase , queryID);
                    }
                    /** if not add it to cache so it can be filled later in
                     the real data base query */
                    queryItem.setQueryId(queryID);
                    // On a miss, this query's item is registered now, so the database read below
                    // fills the same object the cache holds.
                    if (queryCachedItem == null) {
                        if (builder.isMultiTableJoin()) {
                            ((QueryCache)StateEventAuditDO.cache).addMultiJoinQuery(queryItem);
                        } else if (hitDb) {
                            ((QueryCache)StateEventAuditDO.cache).addComplexQuery(queryItem);
                        } else {
                            ((QueryCache)StateEventAuditDO.cache).addSimpleQuery(queryItem);
                        }
                    } else {
                        /**
                         * check if query results depends on the order of objects
                         * and that order is changed
                         */
                        if (!isOrderRelevant() || !queryCachedItem.isModifiedQuery()) {
                            // A cached item is reused when order does not matter or the item has
                            // not been modified; the hit counter for its kind is then incremented.
                            if (builder.isMultiTableJoin()) {
                                stat = StateEventAuditDO.statistics.
                                        getCacheStatistics(3);
                                if (stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            } else if (hitDb) {
                                stat = StateEventAuditDO.statistics.
                                        getCacheStatistics(2);
                                if (stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            } else {
                                stat = StateEventAuditDO.statistics.
                                        getCacheStatistics(1);
                                if (stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            }

                            // The cache must supply readSkip + databaseLimit entries so that a
                            // full page remains after skipping. For example, skip 10 with limit 5
                            // asks for 15; a limit of 0 asks for everything.
                            int limitOfRes;
                            if (databaseLimit == 0) limitOfRes = 0;
                            else limitOfRes = readSkip + databaseLimit;
                            // The overloads with a trailing true return de-duplicated handles,
                            // matching the database path's per-handle filtering under unique.
                            if (!unique) {
                                if (builder.isMultiTableJoin()) {
                                    results = ((QueryCache)StateEventAuditDO.cache).
                                            getMultiJoinQueryResults(logicalDatabase,queryID,
                                            limitOfRes,maxDBrows);
                                } else if (hitDb) {
                                    results = ((QueryCache)StateEventAuditDO.cache).
                                            getComplexQueryResults(logicalDatabase,queryID,
                                            limitOfRes,maxDBrows);
                                } else {
                                    results = ((QueryCache)StateEventAuditDO.cache).
                                            getSimpleQueryResults(logicalDatabase,queryID,
                                                limitOfRes,maxDBrows);
                                }
                            } else {
                                if (builder.isMultiTableJoin()) {
                                    results = ((QueryCache)StateEventAuditDO.cache).
                                            getMultiJoinQueryResults(logicalDatabase,queryID,
                                            limitOfRes,maxDBrows, true);
                                } else if (hitDb) {
                                    results = ((QueryCache)StateEventAuditDO.cache).
                                            getComplexQueryResults(logicalDatabase,queryID,
                                            limitOfRes,maxDBrows, true);
                                } else {
                                    results = ((QueryCache)StateEventAuditDO.cache).
                                            getSimpleQueryResults(logicalDatabase,queryID,
                                            limitOfRes,maxDBrows, true);
                                }
                            }
                            // resNum counts entries before skipping. Skipping removes entries from
                            // the front, and a list no longer than readSkip is emptied; for
                            // example, 12 entries with readSkip 10 keep the last 2.
                            if (results != null) {
                                resNum = results.DOs.size();
                                if (readSkip > 0) {
                                    if (results.DOs.size() > readSkip) {
                                        for (int i = 0; i < readSkip; i++) {
                                            results.DOs.remove(0);
                                        }
                                    } else {
                                        results.DOs.clear();
                                    }
                                }
                              
                                // Converts the remaining handles into shells. Those not found in
                                // either cache are listed in results.lazy for getQueryByOIds.
                                results = getCachedResults(results);
                                // check if database limit is exceeded
                                if (databaseLimit != 0 && resNum == readSkip +
                                    databaseLimit ) {
                                    // For example, with skip 10 and limit 5, a full 15 from the
                                    // cache against a cached item that had 20 results means more
                                    // rows exist beyond the page.
                                    int cachedResultsNum =
                                    queryCachedItem.getResultNum();
                                    // if number of results that is taken from
                                    // cache and need to be read form DB is less
                                    // than number of results that is taken from
                                    // DB in last execution that means that
                                    // database limit is exceeded
                                    if (resNum < cachedResultsNum) {
                                        databaseLimitExceeded = true;
                                    }
                                    // if number of all results is equal to
                                    // cached number of results, but last result
                                    // in usual execution was not complete
                                    // result, database limit is exceded
                                    else if (resNum == cachedResultsNum &&
                                        !queryCachedItem.isCompleteResult()) {
                                        databaseLimitExceeded = true;
                                    }
                                }
                                // The cache answer is used only when it is known to be complete: a
                                // full page, a count that reached maxDBrows including entries
                                // dropped as duplicates, or an item marked complete. It must also
                                // be cheaper than the recorded database time; for example, 4 lazy
                                // shells at a 5 ms average cost 20 ms, which must not exceed the
                                // item's time.
                                if ((databaseLimit != 0 && resNum == readSkip +
                                     databaseLimit) || (maxDBrows != 0 &&
                                     resNum + results.skippedUnique == maxDBrows) ||
                                     queryCachedItem.isCompleteResult()) {
                                    int lazyTime = StateEventAuditDO.statistics.
                                            getQueryByOIdAverageTime()* results.lazy.size();
                                    if (lazyTime <= queryCachedItem.getTime())  {
                                        resultsFromQCache = true;
                                        // Loading the lazy shells may throw DataObjectException,
                                        // for example on the time limit, and that aborts the whole
                                        // run.
                                        getQueryByOIds(results.lazy, startQueryTime);
                                    } else databaseLimitExceeded = false;
                                } else databaseLimitExceeded = false;
                            }
                        }
                    }
                }
            }

            // The database is read when the caller forced it or when no cache path produced
            // results.
            if (userHitDb || !resultsFromQCache) {
                StateEventAuditDO.printMsg(7, "...going to db... resultsFromQCache:" +
                                     resultsFromQCache);
                
                dbQuery = StateEventAuditDO.createQuery(transaction) ;

                // A unique lookup needs at most two rows to decide, and the fetch size of 1
                // follows the by-OId path.
                if (uniqueInstance) {
                    builder.setCurrentFetchSize (1) ;
                }

                results = new QueryResult();
                int resultCount = 0;
                
                boolean bHasMoreResults=false;
                // With lazy loading or caching active, and unless the builder forbids selecting
                // the primary key or the caller set loadData, only the OId and version columns are
                // selected. The row loops must make the same choice, because they then read only
                // those two columns.
                if ( (StateEventAuditDO.getConfigurationAdministration().
                        getTableConfiguration().isLazyLoading() || isCaching()) && 
                     !builder.getPreventPrimaryKeySelect() && !loadData ) {
                    builder.resetSelectedFields();
                    builder.setSelectClause ("SHKStateEventAudits."+StateEventAuditDO.get_OIdColumnName()+", SHKStateEventAudits."+StateEventAuditDO.get_versionColumnName());
                } else {
                    builder.setSelectClause(StateEventAuditDO.columnsNameString);
                }
                
                // DBQuery.query calls back executeQuery on this object, which stores the ResultSet
                // that the loops below read.
                dbQuery.query(this);
                StateEventAuditDO newDO = null ;

                // read query result, the difference between unique and not
                // unique select is that unique select compare all selected
                // elements, and all the same elements to include only once
                // if this select can be unique its not guaranteed so this
                // code allways should be able to prevent duplication
                if (!unique) {
                    // The loop calls next() before checking the cap, so when it stops at
                    // databaseLimit, bHasMoreResults already says whether another row existed. For
                    // example, readSkip 2 with limit 3 reads rows 1 to 5, returns rows 3 to 5, and
                    // probes row 6.
                    int iteration = 0;
                    try {
                        while ((bHasMoreResults = resultSet.next()) &&
                               (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() -
                                                   startQueryTime.getTime();
                            // The time limit is checked once per row, so one slow row is not
                            // interrupted; only the next iteration notices.
                            if ((queryTimeLimit > 0) &&
                                (passedQueryTime > queryTimeLimit)) {
                                StateEventAuditDO.printMsg(4,
                                    "Forced query interrupt, query time limit " +
                                    "exceeded (errID=10).");
                                StateEventAuditDO.printMsg(7, "Forced query "+
                                    "interrupt, query time limit exceeded " +
                                    "(errID=10)( QueryTimeLimit = "+
                                    queryTimeLimit +" : PassedQueryTime = " +
                                    passedQueryTime+" ) SQL = " +
                                    builder.getSQLwithParms());
                                throw new SQLException("Forced query "+
                                    "interrupt (errID=10).");
                            }

                            // Same condition as the select-clause choice above: the lazy branch
                            // builds the object from the OId column and sets only its version.
                            if ((StateEventAuditDO.getConfigurationAdministration().
                                    getTableConfiguration().isLazyLoading() ||
                                    isCaching()) &&
                                !builder.getPreventPrimaryKeySelect() && !loadData) {
                                newDO = StateEventAuditDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                newDO.set_Version(resultSet.getInt(StateEventAuditDO.get_versionColumnName())) ;
                            } else {
                                newDO = StateEventAuditDO.ceInternal(resultSet, transaction) ;
                            }
                            // An object that expects a transaction but was created without one is
                            // logged with a stack trace at level 4; the run continues.
                            if (transaction == null && newDO != null &&
                                    newDO.isTransactionCheck()) {
                                StateEventAuditDO.printMsg(4, ("DO without transaction " +
                                        "context is created : Database: " +
                                        newDO.get_OriginDatabase() +
                                        " StateEventAuditDO class, oid: " +
                                        newDO.get_Handle() +", version: "+newDO.get_Version()+" \n"));
                                (new Throwable()).printStackTrace(DODS.getLogChannel().
                                        getLogWriter(4));
                            }

                            //to store query results into query cache
                            if (queryItem != null) {
                                // Every fetched row, including skipped ones, is recorded so that
                                // the cached item can later answer other pages of the same query.
                                queryItem.add((StateEventAuditDataStruct)newDO.originalData_get()) ;
                            }

                            // Rows before readSkip are counted but not returned.
                            if (resultCount >= readSkip) {
                                shell = new DOShell(newDO);
                                results.DOs.add(shell);
                            }   
                            resultCount++;
                            iteration++;
                        }
                    } catch (SQLException sqle) {
                        // The error is logged at level 3 with its message and at level 7 with the
                        // row position and SQL, then rethrown to the outer mapping into
                        // DataObjectException.
                        DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=50):(" +
                              sqle.getMessage()+")") ;
                        DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=50):" +
                              "(element-at:"+iteration+") sql = " + 
                              builder.getSQLwithParms());
                        throw sqle;
                    }
                } else {
                    int iteration = 0;
                    // Sized for the expected number of distinct handles. Only the first row for
                    // each handle counts towards readSkip and the result, while every row,
                    // duplicates included, is recorded in queryItem.
                    HashSet hsResult = new HashSet(readSkip + databaseLimit);

                    try {
                        while ((bHasMoreResults = resultSet.next()) &&
                               (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() -
                                                   startQueryTime.getTime();
                            if ((queryTimeLimit > 0) &&
                                (passedQueryTime > queryTimeLimit)) {
                                StateEventAuditDO.printMsg(4,
                                    "Forced query interrupt, query time limit " +
                                    "exceeded (errID=20).");
                                StateEventAuditDO.printMsg(7, "Forced query "+
                                    "interrupt, query time limit exceeded " +
                                    "(errID=20)( QueryTimeLimit = "+
                                    queryTimeLimit +" : PassedQueryTime = " +
                                    passedQueryTime+" ) SQL = " +
                                    builder.getSQLwithParms());
                                throw new SQLException("Forced query "+
                                    "interrupt (errID=20).");
                            }

                            // Mirrors the lazy or full construction choice of the non-unique loop.
                            if ((StateEventAuditDO.getConfigurationAdministration().
                                    getTableConfiguration().isLazyLoading() ||
                                    isCaching()) &&
                                !builder.getPreventPrimaryKeySelect() && !loadData) {
                                newDO = StateEventAuditDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                newDO.set_Version(resultSet.getInt(StateEventAuditDO.get_versionColumnName())) ;
                            } else {
                                newDO = StateEventAuditDO.ceInternal(resultSet, transaction) ;
                            }
                            if (transaction == null && newDO != null &&
                                    newDO.isTransactionCheck()) {
                                StateEventAuditDO.printMsg(4, ("DO without transaction " +
                                        "context is created : Database: " +
                                        newDO.get_OriginDatabase() +
                                        " StateEventAuditDO class, oid: " +
                                        newDO.get_Handle() +", version: "+newDO.get_Version()+" \n"));
                                (new Throwable()).printStackTrace(DODS.getLogChannel().
                                        getLogWriter(4));
                            }

                            //to store query results into query cache
                            if (queryItem != null) {
                                queryItem.add((StateEventAuditDataStruct)newDO.originalData_get()) ;
                            }

                            // For example, the handles A, A, B with readSkip 1 give resultCount 2
                            // and return only B.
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
                    } catch (SQLException sqle) {
                        // Logged at level 3 and level 7 like the non-unique loop, with a different
                        // error id, then rethrown.
                        DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=40)("+sqle.getMessage()+")");
                        DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):" +
                              "(errID=40):(element-at:"+iteration+") " +
                              "sql = " + builder.getSQLwithParms());
                        throw sqle;
                    }
                }

                // Stopping at the cap with a row left over means the limit cut the result; the
                // result set is closed early.
                if (results.DOs.size() == databaseLimit && bHasMoreResults) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }

                //to store query results into query cache
                if (maxDBrows > 0) {
                    if (!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows) {
                        queryItem.setCompleteResult(true);
                    }
                } else if (!bHasMoreResults) {
                    queryItem.setCompleteResult(true);
                }
                Date stopQueryTime = new Date();
                // Measured from the start of _runQuery, so cache lookups and lazy loading before
                // the database read are included.
                queryTime = stopQueryTime.getTime()-startQueryTime.getTime();

                //to store query results into query cache
                if (queryItem != null) {
                    // The recorded time is what the query-cache path later compares against the
                    // cost of lazy loading.
                    queryItem.setTime(new Long(queryTime).intValue());
                    if (queryCachedItem != null) {
                        //query cached item exist, so matechinig it with results stored in
                        //query item
                        if (queryItem.isCompleteResult() || (queryCachedItem.isModifiedQuery() &&
                                isOrderRelevant()) || queryCachedItem.getResultNum() < queryItem.getResultNum()) {
                            // The fresh item replaces the cached one when it is complete, when the
                            // cached one was modified and order matters, or when it holds more
                            // results than the cached one.
                            if (builder.isMultiTableJoin()) {
                                ((QueryCache)StateEventAuditDO.cache).addMultiJoinQuery(queryItem);
                            } else if (hitDb) {
                                ((QueryCache)StateEventAuditDO.cache).addComplexQuery(queryItem);
                            } else {
                                ((QueryCache)StateEventAuditDO.cache).addSimpleQuery(queryItem);
                            }
                        }
                        else {
                            // Otherwise the cached item becomes complete if it holds fewer results
                            // than both the page end and maxDBrows; for example, 7 cached results
                            // against skip 0 plus limit 10 and maxDBrows 100. With maxDBrows 0
                            // this never applies.
                            if (queryCachedItem.getResultNum() < readSkip + databaseLimit &&
                                queryCachedItem.getResultNum() < maxDBrows)
                                queryCachedItem.setCompleteResult(true);
                        }
                        //query cached item exist, so matechinig it with results stored in
                        //query item
                        if (queryItem.getResultNum() < readSkip + databaseLimit &&
                            queryItem.getResultNum() < maxDBrows)
                            queryItem.setCompleteResult(true);
                    }
                }
                // Slow queries are only reported at level 4; results are kept.
                if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
                    StateEventAuditDO.printMsg(4, "sql = " + 
                             builder.getSQLwithParms() + " execute time = " + 
                             queryTime + "max table execute time = " +
                             maxExecuteTime);
                }
            } else {
                // results are taken from the full table cache
                if (StateEventAuditDO.cache.isFull() &&
                    StateEventAuditDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 &&
                    databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() && !tableModified &&
                    (currentHandle == null || !isQueryByOId || hasNonOidCond)) {
                    // The full-cache condition is tested again because resultsFromQCache is also
                    // set by the by-OId and query-cache paths. The currentHandle test leaves out a
                    // pure by-OId query, which already has its result.
                    results = new QueryResult();
                    // readSkip is always 0 on this path, so this only checks that cacheHits is not
                    // empty.
                    if (readSkip < cacheHits.size()) {
                        results.DOs = new Vector();
                        StateEventAuditDO DO = null ;
                        StateEventAuditDataStruct DS = null ;
                        String cachePrefix = getLogicalDatabase() + "." + "SHKStateEventAudits" + ".";
                        int resNumber = 0;
                        Vector uniqueResults = new Vector();
                        for (int i = 0; i < cacheHits.size(); i++) {
                            boolean findInTransactionCache = false ;
                            DS = (StateEventAuditDataStruct) cacheHits.get(i);
                            // A transaction-cache copy is preferred so that the transaction's own
                            // uncommitted changes are returned; otherwise the object is created
                            // from the cached struct's OId.
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix + DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                            // Under unique, a handle seen before is skipped; for example, hits for
                            // A, A, B yield A and B.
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
                        // Marks results.DOs as holding objects directly rather than shells, which
                        // the copy below depends on.
                        readDOs = true;
                    }
                }
            }
            
            // Throw NonUniqueQueryException if uniqueInstance==true and
            // there are multiple DOs that match the conditions.
            if (results != null) {
                // Before throwing, the result and the sizes and contents of the four caches are
                // logged at level 4 to help trace how several objects matched.
                if (results.DOs.size() > 1 && uniqueInstance) {
                    StateEventAuditDO.printMsg(4, "==================");
                    StateEventAuditDO.printMsg(4, "will throw non-unique exception");
                    StateEventAuditDO.printMsg(4, "results.DO.size()=" + results.DOs.size());
                    StateEventAuditDO.printMsg(4, "results.DO=" + results.DOs);
                    StateEventAuditDO.printMsg(4, "datastruct cache size " + StateEventAuditDO.cache.getCacheAdministration(0).getCacheSize());
                    StateEventAuditDO.printMsg(4, "simple qry cache size " + StateEventAuditDO.cache.getCacheAdministration(1).getCacheSize());
                    StateEventAuditDO.printMsg(4, "complex qy cache size " + StateEventAuditDO.cache.getCacheAdministration(2).getCacheSize());
                    StateEventAuditDO.printMsg(4, "multij qry cache size " + StateEventAuditDO.cache.getCacheAdministration(3).getCacheSize());
                    StateEventAuditDO.printMsg(4, "cache content " + StateEventAuditDO.cache.getCacheContent());
                    StateEventAuditDO.printMsg(4, "==================");
                    throw new NonUniqueQueryException("Too many\trows returned from database");
                }
                // When readDOs is set, the elements are objects; otherwise each is a DOShell whose
                // dataObject is taken.
                DOs = new StateEventAuditDO[results.DOs.size()];
                if (readDOs) {
                    for (int i = 0; i < results.DOs.size(); i++)
                        DOs[i] = (StateEventAuditDO) results.DOs.elementAt(i);
                } else {
                    for (int i = 0; i < results.DOs.size(); i++)
                        DOs[i] = (StateEventAuditDO) ((DOShell)results.DOs.elementAt(i)).dataObject ;
                }
                arrayIndex = 0;
            } else {
                // When no path produced a result set, the run yields an empty array.
                DOs = new StateEventAuditDO[0];
            }
            /** update number of queries and average time, separately for
             queries by OId */
            if (isQueryByOId && !hasNonOidCond) {
                StateEventAuditDO.statistics.incrementQueryByOIdNum();
                StateEventAuditDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), 1);
            } else {
                StateEventAuditDO.statistics.incrementQueryNum();
                StateEventAuditDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
            }
        } catch (SQLException se) {
            // SQLExceptions are mapped to messages by SQL state and vendor error code; a missing
            // state gives the generic "Unknown SQLException".
            if (null == se.getSQLState())
                throw new DataObjectException("Unknown SQLException", se);
            if (se.getSQLState().startsWith("02") && se.getErrorCode() == 100)
                throw new DataObjectException("Update or delete\tDO is out of synch", se);
            if (se.getSQLState().equals("S1000") && se.getErrorCode() == -268)
                throw new DataObjectException("Integrity constraint\tviolation", se);
            throw new DataObjectException("Data Object\tError", se);
        } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);
        } finally {
            // Released on success and failure alike; dbQuery stays null when the database was
            // never read.
            if (null != dbQuery) dbQuery.release();
        }
    }
    
    /**
     * Stores the cap for the cache logic and passes it to the builder; it does not clear previous
     * results or needToRun.
     */
    public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
        maxDBrows = maxRows;
        builder.setMaxRows(maxRows);
    }

    public int getMaxRows() {
        return maxDBrows;
    }

    /**
     * When false, a cached result marked as modified can still be served, because its order does
     * not matter.
     */
    public boolean isOrderRelevant() {
        return orderRelevant;
    }

    /**
     * Takes effect on the next run, both for reusing a cached item and for replacing it
     * afterwards.
     */
    public void setOrderRelevant(boolean newOrderRelevant) {
        orderRelevant = newOrderRelevant;
    }

    /**
     * Protected override of the configured limit; 0 or less disables the per-row check.
     */
    protected void setQueryTimeLimit(int qTimeLimit) {
        queryTimeLimit = qTimeLimit;
    }

    /**
     * Protected override of the configured slow-query threshold used only for logging.
     */
    protected void setMaxExecuteTime(int maxExeTime) {
        maxExecuteTime = maxExeTime;
    }

    /**
     * Expects result.DOs to hold handle strings and replaces it with DOShells in the same order,
     * dropping null entries. Each shell takes its object from the transaction cache or the
     * data-struct cache. Shells neither could fill also go to result.lazy for getQueryByOIds.
     * Lookup errors are swallowed, so such a shell just stays lazy. It returns null when
     * result.DOs is null.
     */
    public QueryResult getCachedResults(QueryResult result)
            throws DataObjectException {
        Vector tempVec = result.DOs;
        if (tempVec == null) return null;
        result.DOs = new Vector();
        result.lazy = new Vector();

        DOShell shell = null ;
        StateEventAuditDO cacheDO = null ;
        StateEventAuditDataStruct cacheDS = null ;
        String handle = "" ;
        // Cached handles are stored without the "database.table." prefix, so it is added before
        // every lookup.
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";

        for (int i = 0; i < tempVec.size(); i++) {
            if (tempVec.get(i) != null) {
                cacheDO = null ;
                cacheDS = null ;
                handle = (String)tempVec.get(i);
                shell = new DOShell(handle);
                // With loadData set, transaction-cache objects are skipped here, as on the other
                // paths.
                if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                    try {
                        cacheDO = (StateEventAuditDO)
                        _tr_(transaction).getTransactionCache().
                        getDOByHandle(cachePrefix + handle) ;
                    } catch (Exception ex) {}
                }
                if (cacheDO == null) {
                    cacheDS = (StateEventAuditDataStruct)
                    StateEventAuditDO.cache.
                    getDataStructByHandle(cachePrefix + handle);
                    if (cacheDS != null) {
                        try {
                            cacheDO = StateEventAuditDO.ceInternal(cacheDS.get_OId(), transaction);
                        } catch (Exception ex) {}
                    }
                }
                if (cacheDO == null) {
                    result.lazy.add(shell) ;
                } else {
                    shell.dataObject = cacheDO ;
                }
                result.DOs.add(shell);
            }
        }
        return result;
    }

    /**
     * Runs the query if needed, then builds the whole WebRowSet in a StringWriter, so ow receives
     * a single write only when every part succeeded.
     */
    public void writeXML( Writer ow ) throws DataObjectException, NonUniqueQueryException {
        StateEventAuditDO[] arr = getDOArray() ;
        try {
            Writer w = new StringWriter();
            StateEventAuditDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            StateEventAuditDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            // Each object's data struct writes its own row element.
            for (int i=0; i<arr.length; i++)
            arr[i].get_DataStruct().writeXMLData(w) ;
            w.write("  </wrs:data>\n</wrs:webRowSet>\n") ;
            ow.write(w.toString()) ;
        } catch(DataObjectException ae) {
            // DataObjectException passes through unchanged; any other error, such as an
            // IOException, is wrapped.
            throw ae ;
        } catch(Exception e) {
            throw new DataObjectException("Writing of WebRowSet",e);
        }
    }

    /**
     * Writes the properties block; only command, table-name and the sync provider entries carry
     * values, and the rest are written empty.
     */
    private void writeXMLProperties( Writer w ) throws DataObjectException {
        try {
            w.write("  <wrs:properties>\n");

            w.write("    <wrs:command>"                  + builder.getSQLwithParms()   +"</wrs:command>\n");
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
            w.write("    <wrs:table-name>SHKStateEventAudits</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");

            // sync provider
            w.write("    <wrs:sync-provider>\n") ;
            // The provider name is the runtime class name, so a subclass reports its own name.
            w.write("      <wrs:sync-provider-name>"+this.getClass().getName()+"</wrs:sync-provider-name>\n") ;
            w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n") ;
            w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n") ;
            w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n") ;
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n") ;
            w.write("    </wrs:sync-provider>\n") ;

            w.write("  </wrs:properties>\n");
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet",e);
        }
    }

    /**
     * Returns the same array on every call until reset; the query runs only on the first call.
     */
    public StateEventAuditDO[] getDOArray() throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        return DOs;
    }
    
    /**
     * Advances through DOs and returns null once the array is used up or when no array exists.
     */
    public StateEventAuditDO getNextDO() throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        if (null == DOs) return null;
        if (arrayIndex < DOs.length)
            return DOs[arrayIndex++];
        else return null;
    }   
    
    /**
     * Adds a primary-key condition with the handle "database.table.oid". With the full cache
     * active, cacheHits keeps only structs whose cache handle equals it; structs whose handle
     * cannot be read are kept. The first OId condition sets currentHandle for the by-OId shortcut,
     * and a second one counts as a non-OId condition.
     */
    public void setQueryOId(ObjectId oid) {
        String handle = getLogicalDatabase() + "." +"SHKStateEventAudits" + "." +oid.toString();
        StateEventAuditDataStruct DS = null ;

        if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
            DS = null ;
            for (int i = 0; i < cacheHits.size(); i++) {
                DS = (StateEventAuditDataStruct)cacheHits.elementAt(i);
                String cacheHandle = null ;
                try {
                    cacheHandle = DS.get_CacheHandle() ;
                } catch (Exception ex) {}
                if (cacheHandle != null && !cacheHandle.equals(handle)) {
                    // removeElementAt(i--) revisits the same index, since the next element has
                    // moved into it; for example, removing index 2 of 5 checks the new index 2
                    // next.
                    cacheHits.removeElementAt(i--);
                } 
            }
        }
        if (isQueryByOId) {
            hasNonOidCond = true;
        }
        else {
           currentHandle = handle;
        }
        isQueryByOId = true ;
        try {
            // A failure to record the condition for the query cache is only logged at level 7; the
            // SQL condition below is still added.
            Condition cond = new Condition(21,handle,"=");
            queryItem.addCond(cond);
        } catch (Exception ex) {
            StateEventAuditDO.printMsg(7, " StateEventAuditQuery class\n" +
                                " : condition are not added");
        }  
        // exactFlag(true) always yields "=", so this is always an equality on the primary key.
        builder.addWhere(StateEventAuditDO.PrimaryKey, oid.toBigDecimal(),
                            exactFlag(true)?"=":"<>");
    }     

    /**
     * Parses the handle into an ObjectId; a handle that cannot be parsed throws ObjectIdException
     * before any condition is added.
     */
    public void setQueryHandle(String handle) throws ObjectIdException {
        ObjectId oid = new ObjectId(handle) ;
        setQueryOId(oid) ;
    }    

    public void requireUniqueInstance() {
        uniqueInstance = true;
    }
    /**
     * Set flag load data if we don't want to do DO lazy load.
     */    
    public void setLoadData(boolean newValue) {
        // reset clears this again, so it must be set after reset and before the run.
        loadData = newValue;
    }
    /**
     * @return flag indicator that whether to lazy load DOs/
     */    
    public boolean getLoadData() {
        // Returns true when loadData is set; otherwise it reports whether lazy loading or caching
        // is in effect for the table.
        if ( loadData ) return true;
        else {
            return  StateEventAuditDO.getConfigurationAdministration().
                getTableConfiguration().isLazyLoading() || isCaching();
        }
    }

    /**
     * Clears the per-query state so the instance can take a fresh set of conditions, and rebuilds
     * cacheHits and queryItem. It leaves logicalDatabase, the limits, readSkip, unique, hitDb and
     * userHitDb as they are.
     */
    public void reset() {
    
        // Once the data-struct cache holds more entries than the configured full-cache count
        // limit, the shared flag on StateEventAuditDO is switched off for every query of this
        // class. For example, a limit of 1000 with 1001 cached entries switches it off; a limit of
        // 0 never does.
        if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded && 
           (StateEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0) &&
           (StateEventAuditDO.cache.getCacheAdministration(0).getCacheSize() >
           StateEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit())) {
            StateEventAuditDO.isFullCacheNeeded = false;
        }

        tableModified = false;
        if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
            cacheHits = new Vector();
            // While the cache is still loading asynchronously, the snapshot would be incomplete,
            // so the database is forced instead.
            if (StateEventAuditDO.isAsynchCacheLoadNeeded()) {
                hitDatabase();
            } else {
                // If this transaction has already changed the table, no snapshot is taken and the
                // full-cache path is blocked from the start.
                if (transaction != null && _tr_(transaction).
                        isTableModified("SHKStateEventAudits")) {
                    tableModified = true;
                } else {
                    Map m = StateEventAuditDO.cache.getCacheContent();
                    if (null != m) {
                        // The cache map is locked while its values are copied, so the snapshot
                        // comes from one consistent state.
                        synchronized(m) {
                            cacheHits.addAll(m.values()) ;
                        }
                    }
                }
            }
        }
	
        DOs = null ;
        uniqueInstance = false ;
        needToRun = true;
        isQueryByOId = false;
        hasNonOidCond = false;
        loadData = false;
        // Drops all WHERE, ORDER BY and select settings collected so far.
        builder.reset();
        // queryItem is replaced only at caching level 2; at other levels the previous value is
        // kept.
        if (StateEventAuditDO.cache.getLevelOfCaching() == 2) {
            queryItem = ((QueryCache)StateEventAuditDO.cache).
                    newQueryCacheItemInstance(logicalDatabase);
        }
    
        // Without the simple cache, every query is treated as complex, and since reset never
        // clears hitDb, the flag stays on for the life of the instance.
        if (!StateEventAuditDO.isSimpleCacheUsed()) {
            hitDb = true;
        }
    }

    /**
     * Returns its argument unchanged; setQueryOId uses it to choose between "=" and "<>".
     */
    private boolean exactFlag(boolean exact) {
        return exact;
    }

    /**
     * Callback used by DBQuery.query. It applies the fetch size, the timeout and the max execute
     * time to the builder before running, and keeps the ResultSet for the reading loop in the
     * caller.
     */
    public ResultSet executeQuery (DBConnection conn)
            throws SQLException {
        builder.setCurrentFetchSize (iCurrentFetchSize) ;
        builder.setCurrentQueryTimeout (iCurrentQueryTimeout) ;
        builder.setMaxExecuteTime(maxExecuteTime);
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }
    
    /**
     * This interface method is not supported; objects are obtained through getNextDO or
     * getDOArray.
     */
    public Object next(ResultSet rs) throws SQLException, ObjectIdException {
        throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
    }
    
    public String convertUserSearchValue(String userSearchValue) {
        return builder.convertUserSearchValue(userSearchValue);
    }
    
    public boolean containsWildcards(String dbSearchValue) {
        return	builder.containsWildcards(dbSearchValue);
    }
    
    /**
     * Before any run and without a databaseLimit, the count comes from a separate SELECT count(*),
     * and needToRun stays true. Otherwise the query runs if needed and the array length is
     * returned, which a nonzero limit caps; for example, a limit of 10 returns at most 10.
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException {
        int rowCount = 0;
        if (needToRun && databaseLimit == 0) {
            rowCount = selectCount();
        }
        else {
            if (needToRun) runQuery();
            // After a run this is the number of objects actually produced, which may differ from a
            // count(*) when unique, readSkip or checkChanged changed the list.
            rowCount = DOs.length;
        }
        return rowCount;
    }

    /**
     * Passed straight to the builder, which applies it when preparing the statement.
     */
    public void set_CursorType (int resultSetType, int resultSetConcurrency) {
        builder.setCursorType (resultSetType, resultSetConcurrency) ;
    }

    /**
     * Only stored; executeQuery hands it to the builder on the next run.
     */
    public void set_FetchSize (int iCurrentFetchSizeIn)
    {
        iCurrentFetchSize  = iCurrentFetchSizeIn ;
    }
    
    public int get_FetchSize ()
    {
        // A negative value stands for "not set" and is reported as the builder's default fetch
        // size.
        return (iCurrentFetchSize < 0)? QueryBuilder.getDefaultFetchSize():iCurrentFetchSize;
    }
    
    public int get_QueryTimeout ()
    {
        return iCurrentQueryTimeout;
    }
    
    public void set_QueryTimeout (int iQueryTimeoutIn)
    {
        // A negative timeout is replaced by the builder's default; 0 and positive values are kept.
        iCurrentQueryTimeout  = (iQueryTimeoutIn < 0)? QueryBuilder.getDefaultQueryTimeout():iQueryTimeoutIn ;
    }
    
    /**
     * Temporarily replaces the select clause with count(*) under the alias counter and reads the
     * single row. In finally it releases the query, closes the builder, clears resultSet and
     * restores the previous select clause, so a later run is unaffected even when the count fails.
     */
    public int selectCount() throws SQLException, DatabaseManagerException {
        int rowCount = 0 ;

        String tempClause = builder.getSelectClause();

        builder.setSelectClause
                (" count(*) as \"counter\" ");
        DBQuery dbQuery = StateEventAuditDO.createQuery(transaction) ;
        try {
            dbQuery.query(this);
            // A count query always returns exactly one row, so its first row is read without a
            // check.
            resultSet.next();
            rowCount = resultSet.getInt("counter");
        } finally {
            dbQuery.release() ;
            // close the builder explicitly after reading the count
            builder.close();
            resultSet = null ;
            // Restored even on failure, so a later run still selects its own columns.
            builder.setSelectClause(tempClause);
        }
        return	rowCount;
    }

    /**
     * Decides whether OId-only selects are used. A cache percentage of -1 means false and 0 means
     * true. Otherwise the result is true when the data-struct cache's used percent exceeds the
     * percentage times 100; for example, 0.5 gives true above 50. A failure to read the statistics
     * gives false.
     */
    private boolean isCaching() {
        double cachePercentage = StateEventAuditDO.cache.getCachePercentage();
        double usedPercentage = 0;
        if (cachePercentage == -1) {
            return false;
        }
        if (cachePercentage == 0) {
            return true;
        }
        try {
            usedPercentage = StateEventAuditDO.getConfigurationAdministration().
                    getStatistics().getCacheStatistics(0).getUsedPercents();
        } catch (Exception ex) {
            return false;
        }

        if (usedPercentage > (StateEventAuditDO.cache.getCachePercentage()*
                              100)) {
            return true;
        }

        return false;
    }

    /**
     * Casts without checking, so a transaction of another type throws ClassCastException and null
     * passes through as null; callers guard against null or catch the failure.
     */
    private static CachedDBTransaction _tr_(DBTransaction dbt){
        return (CachedDBTransaction)dbt;
    }
    /**
     * When the table is configured as case-sensitive, six operator codes are rewritten: "%x%" to
     * "%X%", "x%" to "X%", "%x" to "%X", "x" to "X", "u" to "U", and "%xxxx" to "=". Any other
     * operator, or a table that is not case-sensitive, passes through unchanged.
     */
    private String fixCaseSensitiveCondition (String cmp_op)
    {
        if (StateEventAuditDO.
            getConfigurationAdministration().
            getTableConfiguration().isCaseSensitive()
                &&
                (
                    cmp_op.equals("%"+"x"+"%")
                    ||
                    cmp_op.equals("x"+"%")
                    ||
                    cmp_op.equals("%"+"x")
                    ||
                    cmp_op.equals("%xxxx")
                    ||
                    cmp_op.equals("x")
                    ||
                    cmp_op.equals("u")
                ))
        {
            if (cmp_op.equals("%"+"x"+"%"))
                return "%X%" ;
            if (cmp_op.equals("x"+"%"))
                return "X%" ;
            if (cmp_op.equals("%"+"x"))
                return "%X" ;
            if (cmp_op.equals("%xxxx"))
                return "=" ;
            if (cmp_op.equals("x"))
                return "X" ;
            if (cmp_op.equals("u"))
                return "U" ;
        }
        return cmp_op ;
    }

    /**
     * Column 0 condition. It marks the query as non-OId, normalises the operator, records a
     * Condition for the query cache, narrows cacheHits in memory when the full cache is active,
     * and finally adds the SQL condition. The operators x, X, u and U are not evaluated against
     * cacheHits; they set hitDb instead.
     */
    public void setQueryRecordedTime(long x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(0,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                // Modifications by the transaction drop all candidates and set tableModified,
                // leaving the answer to the database path.
                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    // For example, with candidates whose recorded times are 5, 7 and 9 and the
                    // operator "=" with x 7, the loop removes the first and third and leaves one.
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        long m = DO.getRecordedTime() ;
                        // QueryBuilder.compare applies the same operator in memory that the SQL
                        // applies, so the candidates left match the WHERE clause.
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        // The SQL condition is always added, whichever cache path ends up answering.
        builder.addWhere(StateEventAuditDO.RecordedTime, x, cmp_op);
    }

    /**
     * Equality shorthand.
     */
    public void setQueryRecordedTime(long x)
            throws DataObjectException, QueryException {
        setQueryRecordedTime(x, "=");
    }

    /**
     * Ordering sets hitDb, which rules out the full-cache path and files the query under complex
     * queries; true means ascending, false descending.
     */
    public void addOrderByRecordedTime(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("RecordedTime",direction_flag?"ASC":"DESC");
    }

    /**
     * Ascending shorthand; it also sets hitDb.
     */
    public void addOrderByRecordedTime() {
        hitDb = true;
        builder.addOrderByColumn("RecordedTime","ASC");
    }

    /**
     * Column 1 condition, with the same steps as setQueryRecordedTime. The in-memory filter
     * compares each candidate's getRecordedTimeTZO() with x, and x, X, u and U set hitDb instead.
     */
    public void setQueryRecordedTimeTZO(long x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(1,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // For example, x 60 with operator "=" keeps only candidates whose recorded
                        // offset is 60.
                        long m = DO.getRecordedTimeTZO() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.RecordedTimeTZO, x, cmp_op);
    }

    /**
     * Equality shorthand for the time-zone offset column.
     */
    public void setQueryRecordedTimeTZO(long x)
            throws DataObjectException, QueryException {
        setQueryRecordedTimeTZO(x, "=");
    }

    /**
     * Orders by RecordedTimeTZO; it sets hitDb like every ordering.
     */
    public void addOrderByRecordedTimeTZO(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("RecordedTimeTZO",direction_flag?"ASC":"DESC");
    }

    /**
     * Ascending shorthand; it also sets hitDb.
     */
    public void addOrderByRecordedTimeTZO() {
        hitDb = true;
        builder.addOrderByColumn("RecordedTimeTZO","ASC");
    }

    /**
     * Column 2 condition on the user name. With the full cache active, candidates whose
     * getTheUsername() does not satisfy the operator against x are dropped; for example, cached
     * users a, b, a with "=" and x a leave two candidates.
     */
    public void setQueryTheUsername(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(2,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // A null user name on a candidate is passed to compare as is, so the
                        // result depends on QueryBuilder.compare.
                        String m = DO.getTheUsername() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.TheUsername, x, cmp_op);
    }

    /**
     * Equality shorthand; it is also the path setDBMatchTheUsername takes for a value without
     * wildcards.
     */
    public void setQueryTheUsername(String x)
            throws DataObjectException, QueryException {
        setQueryTheUsername(x, "=");
    }

    /**
     * Orders by TheUsername; true means ascending.
     */
    public void addOrderByTheUsername(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("TheUsername",direction_flag?"ASC":"DESC");
    }

    /**
     * Ascending shorthand; it also sets hitDb.
     */
    public void addOrderByTheUsername() {
        hitDb = true;
        builder.addOrderByColumn("TheUsername","ASC");
    }

    /**
     * Converts the user-typed value with the builder's convertUserSearchValue, then applies it as
     * a database match.
     */
    public void setUserMatchTheUsername(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchTheUsername(y);
    }

    /**
     * A value with wildcards, or any value while append-wildcard is on, becomes a match clause and
     * sets hitDb. That branch records no Condition in queryItem, does not set hasNonOidCond and
     * leaves cacheHits untouched. A plain value becomes an ordinary "=" condition.
     */
    public void setDBMatchTheUsername(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.TheUsername, x);
            hitDb = true;
        } else {
            setQueryTheUsername(x, "=");
        }
    }
    /**
     * Column 3 condition on the referenced event type. A DO bound to a different transaction is
     * rejected. The Condition keeps the DO's data struct, or null when x is null, and the
     * in-memory filter compares getTheType() of each candidate with x.
     */
    public void setQueryTheType(EventTypeDO x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        // The check applies only when both transactions are known; a null on either side lets the
        // DO through.
        if (transaction != null && x != null && x.
                get_transaction() != null && !transaction.equals(x.get_transaction())) {
            throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
        }
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        if (x != null) {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            //create condition for query result cache
            cond = new Condition(3,xDataStruct,cmp_op) ;
        } else {
            cond = new Condition(3,x,cmp_op) ;
        }
        queryItem.addCond(cond);
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Candidates are compared through their referenced DO, which may have to
                        // be loaded for each cached entry.
                        EventTypeDO m = DO.getTheType() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.TheType, x, cmp_op);
    }

    /**
     * Condition on the event-type key given as an ObjectId. If the transaction cache already holds
     * that event type under "database.SHKEventTypes.oid", the DO-based setter is used. Otherwise
     * the Condition keeps the ObjectId, candidates compare objectId_getTheType() with it, and the
     * SQL receives the key as a string.
     */
    public void oid_setQueryTheType(ObjectId x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        String xStr = null;
        EventTypeDO fkDO = null;
        if (x != null) {
            xStr = x.toString();
            String fkCachePrefix = getLogicalDatabase() + "." +"SHKEventTypes" +
                                   "." + xStr;
            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                fkDO = (EventTypeDO)
                       _tr_(transaction).getTransactionCache().
                       getDOByHandle(fkCachePrefix);
            }
        }
        // A null key takes this branch too, so the Condition and the SQL both carry null.
        if (x == null || fkDO == null) {
            hasNonOidCond = true;
            cmp_op = fixCaseSensitiveCondition (cmp_op) ;
            Condition cond = null;
            //create condition for query result cache
            cond = new Condition(3,x,cmp_op) ;
            queryItem.addCond(cond);  
            //to check if the change made on cache table(the new data struct for
            //example) suit current query and its parameters
            //from the runQuery method
            if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
                !cmp_op.equals("U") && !cmp_op.equals("u")) {
                if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                    StateEventAuditDO DO = null ;
                    StateEventAuditDataStruct DS = null ;

                    if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                        tableModified = true ;
                        cacheHits.clear() ;
                    }

                    if (!tableModified) {
                        for (int i =0; i < cacheHits.size(); i++)
                        {
                            try {
                                boolean findInTransactionCache = false ;
                                DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                                if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                    DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                    getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                    if (DO != null) findInTransactionCache = true ;
                                }
                                if (!findInTransactionCache) {
                                    DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                                }
                            } catch (Exception ex) {
                                System.out.println("Error in query member stuff");
                            }
                            // Compares key objects, so no referenced DO needs to be loaded for
                            // this filter.
                            ObjectId m = DO.objectId_getTheType() ;
                            if (!QueryBuilder.compare(m,x,cmp_op))
                            {
                                cacheHits.removeElementAt(i--);
                            }
                        }
                    } 
                }
            } else {
                 hitDb = true;
            }
            builder.addWhere(StateEventAuditDO.TheType, xStr, cmp_op);
        } else {
            // Delegating means that this call adds exactly one Condition and one SQL condition.
            setQueryTheType(fkDO, cmp_op);
        }
    }
 
    /**
     * A BigDecimal key that ObjectId rejects is reported as DataObjectException "Failed to set".
     */
    public void oid_setQueryTheType(BigDecimal x, String cmp_op)
            throws DataObjectException, QueryException {
        try {
            oid_setQueryTheType(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * A string key that ObjectId cannot parse is reported the same way; _helperReconstrQuery uses
     * the BigDecimal variant instead.
     */
    public void oid_setQueryTheType(String x, String cmp_op)
        throws DataObjectException, QueryException {
        try {
            oid_setQueryTheType(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * Equality shorthand for an ObjectId key.
     */
    public void oid_setQueryTheType(ObjectId x) throws DataObjectException,
        QueryException {
        oid_setQueryTheType(x,"=");
    }

    public void oid_setQueryTheType(String x) throws DataObjectException,
        QueryException {
        oid_setQueryTheType(x,"=");
    }

    public void oid_setQueryTheType(BigDecimal x) throws DataObjectException,
        QueryException {
        oid_setQueryTheType(x,"=");
    }

    /**
     * Equality shorthand for an event type DO; a null DO gives a null Condition value.
     */
    public void setQueryTheType(EventTypeDO x)
            throws DataObjectException, QueryException {
        setQueryTheType(x, "=");
    }

    /**
     * Orders by the TheType key column; it sets hitDb.
     */
    public void addOrderByTheType(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("TheType",direction_flag?"ASC":"DESC");
    }

    /**
     * Ascending shorthand; it also sets hitDb.
     */
    public void addOrderByTheType() {
        hitDb = true;
        builder.addOrderByColumn("TheType","ASC");
    }

    /**
     * Column 4 condition on the activity id. The in-memory filter compares getActivityId() with x,
     * and x, X, u and U set hitDb instead.
     */
    public void setQueryActivityId(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(4,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // For example, candidates with ids A1, A2, A1 and the "=" operator with A1
                        // keep the two A1 entries.
                        String m = DO.getActivityId() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ActivityId, x, cmp_op);
    }

    /**
     * Equality shorthand; setDBMatchActivityId uses it for values without wildcards.
     */
    public void setQueryActivityId(String x)
            throws DataObjectException, QueryException {
        setQueryActivityId(x, "=");
    }

    /**
     * Orders by ActivityId; true means ascending.
     */
    public void addOrderByActivityId(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ActivityId",direction_flag?"ASC":"DESC");
    }

    public void addOrderByActivityId() {
        hitDb = true;
        builder.addOrderByColumn("ActivityId","ASC");
    }

    /**
     * Converts the user value through the builder before the database match.
     */
    public void setUserMatchActivityId(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchActivityId(y);
    }

    /**
     * A wildcard or append-wildcard value becomes a match clause with hitDb and no cache
     * Condition; any other value becomes an "=" condition.
     */
    public void setDBMatchActivityId(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ActivityId, x);
            hitDb = true;
        } else {
            setQueryActivityId(x, "=");
        }
    }
    /**
     * Column 5 condition on the activity name. Candidates are filtered in memory by
     * getActivityName() when the full cache is active.
     */
    public void setQueryActivityName(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(5,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // For example, the "=" operator with x Review keeps only candidates whose
                        // activity name is exactly Review.
                        String m = DO.getActivityName() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ActivityName, x, cmp_op);
    }

    /**
     * Equality shorthand for the activity name.
     */
    public void setQueryActivityName(String x)
            throws DataObjectException, QueryException {
        setQueryActivityName(x, "=");
    }

    /**
     * Orders by ActivityName; it sets hitDb.
     */
    public void addOrderByActivityName(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ActivityName",direction_flag?"ASC":"DESC");
    }

    public void addOrderByActivityName() {
        hitDb = true;
        builder.addOrderByColumn("ActivityName","ASC");
    }

    /**
     * User-value variant: the value is converted first, then matched.
     */
    public void setUserMatchActivityName(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchActivityName(y);
    }

    /**
     * Same match-or-equality decision as the other setDBMatch methods, for ActivityName.
     */
    public void setDBMatchActivityName(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ActivityName, x);
            hitDb = true;
        } else {
            setQueryActivityName(x, "=");
        }
    }
    /**
     * Column 6 condition on the process id. The full-cache filter uses getProcessId().
     */
    public void setQueryProcessId(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(6,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // For example, x P7 with operator "=" removes every candidate from another
                        // process.
                        String m = DO.getProcessId() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ProcessId, x, cmp_op);
    }

    /**
     * Equality shorthand for the process id.
     */
    public void setQueryProcessId(String x)
            throws DataObjectException, QueryException {
        setQueryProcessId(x, "=");
    }

    /**
     * Orders by ProcessId; it sets hitDb.
     */
    public void addOrderByProcessId(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ProcessId",direction_flag?"ASC":"DESC");
    }

    public void addOrderByProcessId() {
        hitDb = true;
        builder.addOrderByColumn("ProcessId","ASC");
    }

    /**
     * Converts the user value, then matches it against ProcessId.
     */
    public void setUserMatchProcessId(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchProcessId(y);
    }

    /**
     * The match-clause branch bypasses the query cache Condition and forces hitDb; plain values
     * reuse setQueryProcessId.
     */
    public void setDBMatchProcessId(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ProcessId, x);
            hitDb = true;
        } else {
            setQueryProcessId(x, "=");
        }
    }
    /**
     * Column 7 condition on the process name. The full-cache filter uses getProcessName().
     */
    public void setQueryProcessName(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(7,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Candidates that fail the comparison are removed in place, so later
                        // conditions see a smaller list.
                        String m = DO.getProcessName() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ProcessName, x, cmp_op);
    }

    /**
     * Equality shorthand for the process name.
     */
    public void setQueryProcessName(String x)
            throws DataObjectException, QueryException {
        setQueryProcessName(x, "=");
    }

    /**
     * Orders by ProcessName; it sets hitDb.
     */
    public void addOrderByProcessName(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ProcessName",direction_flag?"ASC":"DESC");
    }

    public void addOrderByProcessName() {
        hitDb = true;
        builder.addOrderByColumn("ProcessName","ASC");
    }

    /**
     * Converts the user value, then matches it against ProcessName.
     */
    public void setUserMatchProcessName(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchProcessName(y);
    }

    /**
     * A wildcard or append-wildcard value is matched in SQL only; a plain value gets the full
     * equality handling.
     */
    public void setDBMatchProcessName(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ProcessName, x);
            hitDb = true;
        } else {
            setQueryProcessName(x, "=");
        }
    }
    /**
     * Column 8 condition on the process factory name. The full-cache filter uses
     * getProcessFactoryName().
     */
    public void setQueryProcessFactoryName(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(8,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Each candidate may come from the transaction cache, so the transaction's
                        // own changes to this field are what is compared.
                        String m = DO.getProcessFactoryName() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ProcessFactoryName, x, cmp_op);
    }

    /**
     * Equality shorthand for the factory name.
     */
    public void setQueryProcessFactoryName(String x)
            throws DataObjectException, QueryException {
        setQueryProcessFactoryName(x, "=");
    }

    /**
     * Orders by ProcessFactoryName; it sets hitDb.
     */
    public void addOrderByProcessFactoryName(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ProcessFactoryName",direction_flag?"ASC":"DESC");
    }

    public void addOrderByProcessFactoryName() {
        hitDb = true;
        builder.addOrderByColumn("ProcessFactoryName","ASC");
    }

    /**
     * Converts the user value, then matches it against ProcessFactoryName.
     */
    public void setUserMatchProcessFactoryName(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchProcessFactoryName(y);
    }

    /**
     * Same decision as the other match methods, for ProcessFactoryName.
     */
    public void setDBMatchProcessFactoryName(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ProcessFactoryName, x);
            hitDb = true;
        } else {
            setQueryProcessFactoryName(x, "=");
        }
    }
    /**
     * Column 9 condition on the process factory version, compared as a string both in SQL and in
     * memory through getProcessFactoryVersion().
     */
    public void setQueryProcessFactoryVersion(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(9,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // String comparison means that, for example, version 10 and version 9 are
                        // compared as text by QueryBuilder.compare.
                        String m = DO.getProcessFactoryVersion() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ProcessFactoryVersion, x, cmp_op);
    }

    /**
     * Equality shorthand for the factory version.
     */
    public void setQueryProcessFactoryVersion(String x)
            throws DataObjectException, QueryException {
        setQueryProcessFactoryVersion(x, "=");
    }

    /**
     * Orders by ProcessFactoryVersion; it sets hitDb.
     */
    public void addOrderByProcessFactoryVersion(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ProcessFactoryVersion",direction_flag?"ASC":"DESC");
    }

    public void addOrderByProcessFactoryVersion() {
        hitDb = true;
        builder.addOrderByColumn("ProcessFactoryVersion","ASC");
    }

    /**
     * Converts the user value, then matches it against ProcessFactoryVersion.
     */
    public void setUserMatchProcessFactoryVersion(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchProcessFactoryVersion(y);
    }

    /**
     * The match-clause branch records nothing for the caches; the equality branch does.
     */
    public void setDBMatchProcessFactoryVersion(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ProcessFactoryVersion, x);
            hitDb = true;
        } else {
            setQueryProcessFactoryVersion(x, "=");
        }
    }
    /**
     * Column 10 condition on the activity definition id. The full-cache filter uses
     * getActivityDefinitionId().
     */
    public void setQueryActivityDefinitionId(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(10,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Candidates left after this call satisfy every earlier condition as well,
                        // because all setters narrow the same cacheHits list.
                        String m = DO.getActivityDefinitionId() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ActivityDefinitionId, x, cmp_op);
    }

    /**
     * Equality shorthand for the activity definition id.
     */
    public void setQueryActivityDefinitionId(String x)
            throws DataObjectException, QueryException {
        setQueryActivityDefinitionId(x, "=");
    }

    /**
     * Orders by ActivityDefinitionId; it sets hitDb.
     */
    public void addOrderByActivityDefinitionId(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ActivityDefinitionId",direction_flag?"ASC":"DESC");
    }

    public void addOrderByActivityDefinitionId() {
        hitDb = true;
        builder.addOrderByColumn("ActivityDefinitionId","ASC");
    }

    /**
     * Converts the user value, then matches it against ActivityDefinitionId.
     */
    public void setUserMatchActivityDefinitionId(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchActivityDefinitionId(y);
    }

    /**
     * Same match-or-equality decision, for ActivityDefinitionId.
     */
    public void setDBMatchActivityDefinitionId(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ActivityDefinitionId, x);
            hitDb = true;
        } else {
            setQueryActivityDefinitionId(x, "=");
        }
    }
    /**
     * Column 11 condition on the activity definition name. The full-cache filter uses
     * getActivityDefinitionName().
     */
    public void setQueryActivityDefinitionName(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(11,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // For example, the operator "=" with x Approve keeps only candidates with
                        // that exact name.
                        String m = DO.getActivityDefinitionName() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ActivityDefinitionName, x, cmp_op);
    }

    /**
     * Equality shorthand for the activity definition name.
     */
    public void setQueryActivityDefinitionName(String x)
            throws DataObjectException, QueryException {
        setQueryActivityDefinitionName(x, "=");
    }

    /**
     * Orders by ActivityDefinitionName; it sets hitDb.
     */
    public void addOrderByActivityDefinitionName(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ActivityDefinitionName",direction_flag?"ASC":"DESC");
    }

    public void addOrderByActivityDefinitionName() {
        hitDb = true;
        builder.addOrderByColumn("ActivityDefinitionName","ASC");
    }

    /**
     * Converts the user value, then matches it against ActivityDefinitionName.
     */
    public void setUserMatchActivityDefinitionName(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchActivityDefinitionName(y);
    }

    /**
     * Same decision as the other match methods, for ActivityDefinitionName.
     */
    public void setDBMatchActivityDefinitionName(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ActivityDefinitionName, x);
            hitDb = true;
        } else {
            setQueryActivityDefinitionName(x, "=");
        }
    }
    /**
     * Column 12 condition on the integer activity definition type. There is no match variant; the
     * in-memory filter compares getActivityDefinitionType() as int.
     */
    public void setQueryActivityDefinitionType(int x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(12,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // For example, x 2 with operator "=" keeps candidates whose type is 2 and
                        // removes those with 1 or 3.
                        int m = DO.getActivityDefinitionType() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ActivityDefinitionType, x, cmp_op);
    }

    /**
     * Equality shorthand for the activity definition type.
     */
    public void setQueryActivityDefinitionType(int x)
            throws DataObjectException, QueryException {
        setQueryActivityDefinitionType(x, "=");
    }

    /**
     * Orders by ActivityDefinitionType; it sets hitDb.
     */
    public void addOrderByActivityDefinitionType(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ActivityDefinitionType",direction_flag?"ASC":"DESC");
    }

    public void addOrderByActivityDefinitionType() {
        hitDb = true;
        builder.addOrderByColumn("ActivityDefinitionType","ASC");
    }

    /**
     * Column 13 condition on the process definition id. The full-cache filter uses
     * getProcessDefinitionId().
     */
    public void setQueryProcessDefinitionId(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(13,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // The value compared is the candidate's current field, which may be the
                        // transaction cache's modified copy.
                        String m = DO.getProcessDefinitionId() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ProcessDefinitionId, x, cmp_op);
    }

    /**
     * Equality shorthand for the process definition id.
     */
    public void setQueryProcessDefinitionId(String x)
            throws DataObjectException, QueryException {
        setQueryProcessDefinitionId(x, "=");
    }

    /**
     * Orders by ProcessDefinitionId; it sets hitDb.
     */
    public void addOrderByProcessDefinitionId(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ProcessDefinitionId",direction_flag?"ASC":"DESC");
    }

    public void addOrderByProcessDefinitionId() {
        hitDb = true;
        builder.addOrderByColumn("ProcessDefinitionId","ASC");
    }

    /**
     * Converts the user value, then matches it against ProcessDefinitionId.
     */
    public void setUserMatchProcessDefinitionId(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchProcessDefinitionId(y);
    }

    /**
     * Same match-or-equality decision, for ProcessDefinitionId.
     */
    public void setDBMatchProcessDefinitionId(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ProcessDefinitionId, x);
            hitDb = true;
        } else {
            setQueryProcessDefinitionId(x, "=");
        }
    }
    /**
     * Column 14 condition on the process definition name. The full-cache filter uses
     * getProcessDefinitionName().
     */
    public void setQueryProcessDefinitionName(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(14,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Candidates failing the operator are removed; for example, three
                        // candidates of which one matches leave a list of one.
                        String m = DO.getProcessDefinitionName() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.ProcessDefinitionName, x, cmp_op);
    }

    /**
     * Equality shorthand for the process definition name.
     */
    public void setQueryProcessDefinitionName(String x)
            throws DataObjectException, QueryException {
        setQueryProcessDefinitionName(x, "=");
    }

    /**
     * Orders by ProcessDefinitionName; it sets hitDb.
     */
    public void addOrderByProcessDefinitionName(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ProcessDefinitionName",direction_flag?"ASC":"DESC");
    }

    public void addOrderByProcessDefinitionName() {
        hitDb = true;
        builder.addOrderByColumn("ProcessDefinitionName","ASC");
    }

    /**
     * Converts the user value, then matches it against ProcessDefinitionName.
     */
    public void setUserMatchProcessDefinitionName(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchProcessDefinitionName(y);
    }

    /**
     * Same decision as the other match methods, for ProcessDefinitionName.
     */
    public void setDBMatchProcessDefinitionName(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.ProcessDefinitionName, x);
            hitDb = true;
        } else {
            setQueryProcessDefinitionName(x, "=");
        }
    }
    /**
     * Column 15 condition on the package id. The full-cache filter uses getPackageId().
     */
    public void setQueryPackageId(String x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        //create condition for query result cache
        cond = new Condition(15,x,cmp_op) ;
        queryItem.addCond(cond);      
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // For example, x pkgA with "=" keeps only candidates from that package.
                        String m = DO.getPackageId() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.PackageId, x, cmp_op);
    }

    /**
     * Equality shorthand for the package id.
     */
    public void setQueryPackageId(String x)
            throws DataObjectException, QueryException {
        setQueryPackageId(x, "=");
    }

    /**
     * Orders by PackageId; it sets hitDb.
     */
    public void addOrderByPackageId(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("PackageId",direction_flag?"ASC":"DESC");
    }

    public void addOrderByPackageId() {
        hitDb = true;
        builder.addOrderByColumn("PackageId","ASC");
    }

    /**
     * Converts the user value, then matches it against PackageId.
     */
    public void setUserMatchPackageId(String x) throws DataObjectException,
        QueryException {
        String y = convertUserSearchValue(x);
        setDBMatchPackageId(y);
    }

    /**
     * Same match-or-equality decision, for PackageId.
     */
    public void setDBMatchPackageId(String x) throws DataObjectException,
    QueryException {

        // If x contains wildcards, or the caller wants a wildcard appended,
        // use the database's LIKE function; otherwise compare directly.

        if(containsWildcards(x) || builder.getUserStringAppendWildcard()){
            builder.addMatchClause(StateEventAuditDO.PackageId, x);
            hitDb = true;
        } else {
            setQueryPackageId(x, "=");
        }
    }
    /**
     * Column 16 condition on the referenced old process state. A DO from another transaction is
     * rejected. The Condition keeps its data struct, or null, and candidates are filtered by
     * getOldProcessState().
     */
    public void setQueryOldProcessState(ProcessStateEventAuditDO x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        if (transaction != null && x != null && x.
                get_transaction() != null && !transaction.equals(x.get_transaction())) {
            throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
        }
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        if (x != null) {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            //create condition for query result cache
            cond = new Condition(16,xDataStruct,cmp_op) ;
        } else {
            cond = new Condition(16,x,cmp_op) ;
        }
        queryItem.addCond(cond);
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Comparing referenced DOs may load the referenced state for each
                        // candidate.
                        ProcessStateEventAuditDO m = DO.getOldProcessState() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.OldProcessState, x, cmp_op);
    }

    /**
     * Condition on the old process state key. If "database.SHKProcessStateEventAudits.oid" is in
     * the transaction cache, the DO setter is used. Otherwise the key itself is compared through
     * objectId_getOldProcessState() and sent to SQL as a string.
     */
    public void oid_setQueryOldProcessState(ObjectId x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        String xStr = null;
        ProcessStateEventAuditDO fkDO = null;
        if (x != null) {
            xStr = x.toString();
            String fkCachePrefix = getLogicalDatabase() + "." +"SHKProcessStateEventAudits" +
                                   "." + xStr;
            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                fkDO = (ProcessStateEventAuditDO)
                       _tr_(transaction).getTransactionCache().
                       getDOByHandle(fkCachePrefix);
            }
        }
        // A null key, or a key whose DO is not in the transaction cache, is handled by key value.
        if (x == null || fkDO == null) {
            hasNonOidCond = true;
            cmp_op = fixCaseSensitiveCondition (cmp_op) ;
            Condition cond = null;
            //create condition for query result cache
            cond = new Condition(16,x,cmp_op) ;
            queryItem.addCond(cond);  
            //to check if the change made on cache table(the new data struct for
            //example) suit current query and its parameters
            //from the runQuery method
            if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
                !cmp_op.equals("U") && !cmp_op.equals("u")) {
                if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                    StateEventAuditDO DO = null ;
                    StateEventAuditDataStruct DS = null ;

                    if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                        tableModified = true ;
                        cacheHits.clear() ;
                    }

                    if (!tableModified) {
                        for (int i =0; i < cacheHits.size(); i++)
                        {
                            try {
                                boolean findInTransactionCache = false ;
                                DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                                if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                    DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                    getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                    if (DO != null) findInTransactionCache = true ;
                                }
                                if (!findInTransactionCache) {
                                    DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                                }
                            } catch (Exception ex) {
                                System.out.println("Error in query member stuff");
                            }
                            ObjectId m = DO.objectId_getOldProcessState() ;
                            if (!QueryBuilder.compare(m,x,cmp_op))
                            {
                                cacheHits.removeElementAt(i--);
                            }
                        }
                    } 
                }
            } else {
                 hitDb = true;
            }
            builder.addWhere(StateEventAuditDO.OldProcessState, xStr, cmp_op);
        } else {
            // The DO found in the transaction cache is used, so the condition reflects that
            // transaction's copy.
            setQueryOldProcessState(fkDO, cmp_op);
        }
    }
 
    /**
     * Wraps the key in an ObjectId; rejection becomes DataObjectException "Failed to set".
     */
    public void oid_setQueryOldProcessState(BigDecimal x, String cmp_op)
            throws DataObjectException, QueryException {
        try {
            oid_setQueryOldProcessState(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * String key variant with the same error mapping.
     */
    public void oid_setQueryOldProcessState(String x, String cmp_op)
        throws DataObjectException, QueryException {
        try {
            oid_setQueryOldProcessState(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * Equality shorthand for an ObjectId key.
     */
    public void oid_setQueryOldProcessState(ObjectId x) throws DataObjectException,
        QueryException {
        oid_setQueryOldProcessState(x,"=");
    }

    public void oid_setQueryOldProcessState(String x) throws DataObjectException,
        QueryException {
        oid_setQueryOldProcessState(x,"=");
    }

    public void oid_setQueryOldProcessState(BigDecimal x) throws DataObjectException,
        QueryException {
        oid_setQueryOldProcessState(x,"=");
    }

    /**
     * Equality shorthand for a process state DO.
     */
    public void setQueryOldProcessState(ProcessStateEventAuditDO x)
            throws DataObjectException, QueryException {
        setQueryOldProcessState(x, "=");
    }

    /**
     * Orders by the OldProcessState key column; it sets hitDb.
     */
    public void addOrderByOldProcessState(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("OldProcessState",direction_flag?"ASC":"DESC");
    }

    public void addOrderByOldProcessState() {
        hitDb = true;
        builder.addOrderByColumn("OldProcessState","ASC");
    }

    /**
     * Column 17 condition on the referenced new process state, with the same transaction check,
     * Condition value and in-memory filter as the old-state setter, using getNewProcessState().
     */
    public void setQueryNewProcessState(ProcessStateEventAuditDO x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        if (transaction != null && x != null && x.
                get_transaction() != null && !transaction.equals(x.get_transaction())) {
            throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
        }
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        if (x != null) {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            //create condition for query result cache
            cond = new Condition(17,xDataStruct,cmp_op) ;
        } else {
            cond = new Condition(17,x,cmp_op) ;
        }
        queryItem.addCond(cond);
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Referenced DOs are compared through QueryBuilder.compare with the
                        // caller's operator.
                        ProcessStateEventAuditDO m = DO.getNewProcessState() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.NewProcessState, x, cmp_op);
    }

    /**
     * Key-based condition on the new process state. It uses the transaction-cache DO when present,
     * otherwise it compares objectId_getNewProcessState() and sends the key as a string.
     */
    public void oid_setQueryNewProcessState(ObjectId x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        String xStr = null;
        ProcessStateEventAuditDO fkDO = null;
        if (x != null) {
            xStr = x.toString();
            String fkCachePrefix = getLogicalDatabase() + "." +"SHKProcessStateEventAudits" +
                                   "." + xStr;
            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                fkDO = (ProcessStateEventAuditDO)
                       _tr_(transaction).getTransactionCache().
                       getDOByHandle(fkCachePrefix);
            }
        }
        // Also taken when there is no transaction or transaction cache, since fkDO then stays
        // null.
        if (x == null || fkDO == null) {
            hasNonOidCond = true;
            cmp_op = fixCaseSensitiveCondition (cmp_op) ;
            Condition cond = null;
            //create condition for query result cache
            cond = new Condition(17,x,cmp_op) ;
            queryItem.addCond(cond);  
            //to check if the change made on cache table(the new data struct for
            //example) suit current query and its parameters
            //from the runQuery method
            if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
                !cmp_op.equals("U") && !cmp_op.equals("u")) {
                if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                    StateEventAuditDO DO = null ;
                    StateEventAuditDataStruct DS = null ;

                    if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                        tableModified = true ;
                        cacheHits.clear() ;
                    }

                    if (!tableModified) {
                        for (int i =0; i < cacheHits.size(); i++)
                        {
                            try {
                                boolean findInTransactionCache = false ;
                                DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                                if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                    DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                    getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                    if (DO != null) findInTransactionCache = true ;
                                }
                                if (!findInTransactionCache) {
                                    DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                                }
                            } catch (Exception ex) {
                                System.out.println("Error in query member stuff");
                            }
                            ObjectId m = DO.objectId_getNewProcessState() ;
                            if (!QueryBuilder.compare(m,x,cmp_op))
                            {
                                cacheHits.removeElementAt(i--);
                            }
                        }
                    } 
                }
            } else {
                 hitDb = true;
            }
            builder.addWhere(StateEventAuditDO.NewProcessState, xStr, cmp_op);
        } else {
            // One condition is added either way, so the two branches are interchangeable for the
            // caller.
            setQueryNewProcessState(fkDO, cmp_op);
        }
    }
 
    /**
     * BigDecimal key variant; ObjectId rejection becomes DataObjectException.
     */
    public void oid_setQueryNewProcessState(BigDecimal x, String cmp_op)
            throws DataObjectException, QueryException {
        try {
            oid_setQueryNewProcessState(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * String key variant with the same error mapping.
     */
    public void oid_setQueryNewProcessState(String x, String cmp_op)
        throws DataObjectException, QueryException {
        try {
            oid_setQueryNewProcessState(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * Equality shorthand for an ObjectId key.
     */
    public void oid_setQueryNewProcessState(ObjectId x) throws DataObjectException,
        QueryException {
        oid_setQueryNewProcessState(x,"=");
    }

    public void oid_setQueryNewProcessState(String x) throws DataObjectException,
        QueryException {
        oid_setQueryNewProcessState(x,"=");
    }

    public void oid_setQueryNewProcessState(BigDecimal x) throws DataObjectException,
        QueryException {
        oid_setQueryNewProcessState(x,"=");
    }

    /**
     * Equality shorthand for a process state DO.
     */
    public void setQueryNewProcessState(ProcessStateEventAuditDO x)
            throws DataObjectException, QueryException {
        setQueryNewProcessState(x, "=");
    }

    /**
     * Orders by the NewProcessState key column; it sets hitDb.
     */
    public void addOrderByNewProcessState(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("NewProcessState",direction_flag?"ASC":"DESC");
    }

    public void addOrderByNewProcessState() {
        hitDb = true;
        builder.addOrderByColumn("NewProcessState","ASC");
    }

    /**
     * Column 18 condition on the referenced old activity state. It checks the transaction, records
     * the DO's data struct or null, and filters candidates by getOldActivityState().
     */
    public void setQueryOldActivityState(ActivityStateEventAuditDO x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        if (transaction != null && x != null && x.
                get_transaction() != null && !transaction.equals(x.get_transaction())) {
            throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
        }
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        if (x != null) {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            //create condition for query result cache
            cond = new Condition(18,xDataStruct,cmp_op) ;
        } else {
            cond = new Condition(18,x,cmp_op) ;
        }
        queryItem.addCond(cond);
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // For example, with the "=" operator, only candidates that reference the
                        // same old activity state as x are kept.
                        ActivityStateEventAuditDO m = DO.getOldActivityState() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.OldActivityState, x, cmp_op);
    }

    /**
     * Key-based condition on the old activity state. It looks up
     * "database.SHKActivityStateEventAudits.oid" in the transaction cache and falls back to
     * comparing objectId_getOldActivityState().
     */
    public void oid_setQueryOldActivityState(ObjectId x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        String xStr = null;
        ActivityStateEventAuditDO fkDO = null;
        if (x != null) {
            xStr = x.toString();
            String fkCachePrefix = getLogicalDatabase() + "." +"SHKActivityStateEventAudits" +
                                   "." + xStr;
            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                fkDO = (ActivityStateEventAuditDO)
                       _tr_(transaction).getTransactionCache().
                       getDOByHandle(fkCachePrefix);
            }
        }
        // Without a cached referenced DO, the key alone drives the Condition, the in-memory filter
        // and the SQL.
        if (x == null || fkDO == null) {
            hasNonOidCond = true;
            cmp_op = fixCaseSensitiveCondition (cmp_op) ;
            Condition cond = null;
            //create condition for query result cache
            cond = new Condition(18,x,cmp_op) ;
            queryItem.addCond(cond);  
            //to check if the change made on cache table(the new data struct for
            //example) suit current query and its parameters
            //from the runQuery method
            if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
                !cmp_op.equals("U") && !cmp_op.equals("u")) {
                if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                    StateEventAuditDO DO = null ;
                    StateEventAuditDataStruct DS = null ;

                    if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                        tableModified = true ;
                        cacheHits.clear() ;
                    }

                    if (!tableModified) {
                        for (int i =0; i < cacheHits.size(); i++)
                        {
                            try {
                                boolean findInTransactionCache = false ;
                                DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                                if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                    DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                    getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                    if (DO != null) findInTransactionCache = true ;
                                }
                                if (!findInTransactionCache) {
                                    DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                                }
                            } catch (Exception ex) {
                                System.out.println("Error in query member stuff");
                            }
                            ObjectId m = DO.objectId_getOldActivityState() ;
                            if (!QueryBuilder.compare(m,x,cmp_op))
                            {
                                cacheHits.removeElementAt(i--);
                            }
                        }
                    } 
                }
            } else {
                 hitDb = true;
            }
            builder.addWhere(StateEventAuditDO.OldActivityState, xStr, cmp_op);
        } else {
            // Delegating to the DO setter adds its transaction check on the referenced object.
            setQueryOldActivityState(fkDO, cmp_op);
        }
    }
 
    /**
     * BigDecimal key variant; ObjectId rejection becomes DataObjectException.
     */
    public void oid_setQueryOldActivityState(BigDecimal x, String cmp_op)
            throws DataObjectException, QueryException {
        try {
            oid_setQueryOldActivityState(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * String key variant with the same error mapping.
     */
    public void oid_setQueryOldActivityState(String x, String cmp_op)
        throws DataObjectException, QueryException {
        try {
            oid_setQueryOldActivityState(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * Equality shorthand for an ObjectId key.
     */
    public void oid_setQueryOldActivityState(ObjectId x) throws DataObjectException,
        QueryException {
        oid_setQueryOldActivityState(x,"=");
    }

    public void oid_setQueryOldActivityState(String x) throws DataObjectException,
        QueryException {
        oid_setQueryOldActivityState(x,"=");
    }

    public void oid_setQueryOldActivityState(BigDecimal x) throws DataObjectException,
        QueryException {
        oid_setQueryOldActivityState(x,"=");
    }

    /**
     * Equality shorthand for an activity state DO.
     */
    public void setQueryOldActivityState(ActivityStateEventAuditDO x)
            throws DataObjectException, QueryException {
        setQueryOldActivityState(x, "=");
    }

    /**
     * Orders by the OldActivityState key column; it sets hitDb.
     */
    public void addOrderByOldActivityState(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("OldActivityState",direction_flag?"ASC":"DESC");
    }

    public void addOrderByOldActivityState() {
        hitDb = true;
        builder.addOrderByColumn("OldActivityState","ASC");
    }

    /**
     * Column 19 condition on the referenced new activity state, following the same steps as the
     * old activity state setter with getNewActivityState().
     */
    public void setQueryNewActivityState(ActivityStateEventAuditDO x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        if (transaction != null && x != null && x.
                get_transaction() != null && !transaction.equals(x.get_transaction())) {
            throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
        }
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition (cmp_op) ;
        Condition cond = null;
        if (x != null) {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            //create condition for query result cache
            cond = new Condition(19,xDataStruct,cmp_op) ;
        } else {
            cond = new Condition(19,x,cmp_op) ;
        }
        queryItem.addCond(cond);
        //to check if the change made on cache table(the new data struct for
        //example) suit current query and its parameters
        //from the runQuery method
        if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
            !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                StateEventAuditDO DO = null ;
                StateEventAuditDataStruct DS = null ;

                if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                    tableModified = true ;
                    cacheHits.clear() ;
                }

                if (!tableModified) {
                    for (int i =0; i < cacheHits.size(); i++)
                    {
                        try {
                            boolean findInTransactionCache = false ;
                            DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                if (DO != null) findInTransactionCache = true ;
                            }
                            if (!findInTransactionCache) {
                                DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Candidates whose new activity state fails the operator are removed from
                        // cacheHits in place.
                        ActivityStateEventAuditDO m = DO.getNewActivityState() ;
                        if (!QueryBuilder.compare(m,x,cmp_op))
                        {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                } 
            }
        } else {
             hitDb = true;
        }

        builder.addWhere(StateEventAuditDO.NewActivityState, x, cmp_op);
    }

    /**
     * Key-based condition on the new activity state. It uses the transaction-cache DO when found,
     * otherwise it compares objectId_getNewActivityState() and sends the key as a string.
     */
    public void oid_setQueryNewActivityState(ObjectId x, String cmp_op)
            throws DataObjectException, QueryException {
        String cachePrefix = getLogicalDatabase() + "." +"SHKStateEventAudits" + ".";
        String xStr = null;
        ActivityStateEventAuditDO fkDO = null;
        if (x != null) {
            xStr = x.toString();
            String fkCachePrefix = getLogicalDatabase() + "." +"SHKActivityStateEventAudits" +
                                   "." + xStr;
            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                fkDO = (ActivityStateEventAuditDO)
                       _tr_(transaction).getTransactionCache().
                       getDOByHandle(fkCachePrefix);
            }
        }
        // A null key reaches this branch with a null Condition value and a null SQL value.
        if (x == null || fkDO == null) {
            hasNonOidCond = true;
            cmp_op = fixCaseSensitiveCondition (cmp_op) ;
            Condition cond = null;
            //create condition for query result cache
            cond = new Condition(19,x,cmp_op) ;
            queryItem.addCond(cond);  
            //to check if the change made on cache table(the new data struct for
            //example) suit current query and its parameters
            //from the runQuery method
            if (!cmp_op.equals("x") && !cmp_op.equals("X") &&
                !cmp_op.equals("U") && !cmp_op.equals("u")) {
                if (StateEventAuditDO.cache.isFull() && StateEventAuditDO.isFullCacheNeeded) {
                    StateEventAuditDO DO = null ;
                    StateEventAuditDataStruct DS = null ;

                    if (!tableModified && transaction != null && _tr_(transaction).
                        isTableModified("")) {
                        tableModified = true ;
                        cacheHits.clear() ;
                    }

                    if (!tableModified) {
                        for (int i =0; i < cacheHits.size(); i++)
                        {
                            try {
                                boolean findInTransactionCache = false ;
                                DS =(StateEventAuditDataStruct)
                                cacheHits.elementAt(i);
                                if (transaction != null && _tr_(transaction).
                                    getTransactionCache() != null) {
                                    DO = (StateEventAuditDO) _tr_(transaction).getTransactionCache().
                                    getDOByHandle(cachePrefix+DS.get_Handle()) ;
                                    if (DO != null) findInTransactionCache = true ;
                                }
                                if (!findInTransactionCache) {
                                    DO = StateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                                }
                            } catch (Exception ex) {
                                System.out.println("Error in query member stuff");
                            }
                            ObjectId m = DO.objectId_getNewActivityState() ;
                            if (!QueryBuilder.compare(m,x,cmp_op))
                            {
                                cacheHits.removeElementAt(i--);
                            }
                        }
                    } 
                }
            } else {
                 hitDb = true;
            }
            builder.addWhere(StateEventAuditDO.NewActivityState, xStr, cmp_op);
        } else {
            // The cached DO path ends in the DO setter's single condition.
            setQueryNewActivityState(fkDO, cmp_op);
        }
    }
 
    /**
     * BigDecimal key variant; ObjectId rejection becomes DataObjectException.
     */
    public void oid_setQueryNewActivityState(BigDecimal x, String cmp_op)
            throws DataObjectException, QueryException {
        try {
            oid_setQueryNewActivityState(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * String key variant with the same error mapping.
     */
    public void oid_setQueryNewActivityState(String x, String cmp_op)
        throws DataObjectException, QueryException {
        try {
            oid_setQueryNewActivityState(new ObjectId(x), cmp_op) ;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    /**
     * Equality shorthand for an ObjectId key.
     */
    public void oid_setQueryNewActivityState(ObjectId x) throws DataObjectException,
        QueryException {
        oid_setQueryNewActivityState(x,"=");
    }

    public void oid_setQueryNewActivityState(String x) throws DataObjectException,
        QueryException {
        oid_setQueryNewActivityState(x,"=");
    }

    public void oid_setQueryNewActivityState(BigDecimal x) throws DataObjectException,
        QueryException {
        oid_setQueryNewActivityState(x,"=");
    }

    /**
     * Equality shorthand for an activity state DO.
     */
    public void setQueryNewActivityState(ActivityStateEventAuditDO x)
            throws DataObjectException, QueryException {
        setQueryNewActivityState(x, "=");
    }

    /**
     * Orders by the NewActivityState key column; it sets hitDb.
     */
    public void addOrderByNewActivityState(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("NewActivityState",direction_flag?"ASC":"DESC");
    }

    public void addOrderByNewActivityState() {
        hitDb = true;
        builder.addOrderByColumn("NewActivityState","ASC");
    }

    //Helper for Cache Reconstructing from File
    public static void _helperReconstrQuery(StateEventAuditQuery q , int col , String value ,  String op) {
        // Rebuilds one condition from a column index and its text value, using the column
        // numbering of the table's column definitions. Columns 0 and 1 are parsed as long and
        // column 12 as int. Key columns 3 and 16 to 19 use the BigDecimal key setters, and a null
        // value gives a null key. An unknown index adds nothing.
        try {
            switch (col) {
                case 0:
                    // A value that cannot be parsed, null included, throws before the setter runs,
                    // so the catch below leaves the query without this condition.
                    q.setQueryRecordedTime (java.lang.Long.valueOf(value).longValue() , op);
                    break;

                case 1:
                    q.setQueryRecordedTimeTZO (java.lang.Long.valueOf(value).longValue() , op);
                    break;

                case 2:
                    q.setQueryTheUsername (value , op);
                    break;

                case 3:
                    if(null == value) {
                        // The cast picks the ObjectId overload for a null key.
                        q.oid_setQueryTheType((ObjectId)null, op);
                    } else {
                        q.oid_setQueryTheType(new BigDecimal(value), op);
                    }
                    break;

                case 4:
                    q.setQueryActivityId (value , op);
                    break;

                case 5:
                    q.setQueryActivityName (value , op);
                    break;

                case 6:
                    q.setQueryProcessId (value , op);
                    break;

                case 7:
                    q.setQueryProcessName (value , op);
                    break;

                case 8:
                    q.setQueryProcessFactoryName (value , op);
                    break;

                case 9:
                    q.setQueryProcessFactoryVersion (value , op);
                    break;

                case 10:
                    q.setQueryActivityDefinitionId (value , op);
                    break;

                case 11:
                    q.setQueryActivityDefinitionName (value , op);
                    break;

                case 12:
                    q.setQueryActivityDefinitionType (java.lang.Integer.valueOf(value).intValue() , op);
                    break;

                case 13:
                    q.setQueryProcessDefinitionId (value , op);
                    break;

                case 14:
                    q.setQueryProcessDefinitionName (value , op);
                    break;

                case 15:
                    q.setQueryPackageId (value , op);
                    break;

                case 16:
                    if(null == value) {
                        q.oid_setQueryOldProcessState((ObjectId)null, op);
                    } else {
                        q.oid_setQueryOldProcessState(new BigDecimal(value), op);
                    }
                    break;

                case 17:
                    if(null == value) {
                        q.oid_setQueryNewProcessState((ObjectId)null, op);
                    } else {
                        q.oid_setQueryNewProcessState(new BigDecimal(value), op);
                    }
                    break;

                case 18:
                    if(null == value) {
                        q.oid_setQueryOldActivityState((ObjectId)null, op);
                    } else {
                        q.oid_setQueryOldActivityState(new BigDecimal(value), op);
                    }
                    break;

                case 19:
                    if(null == value) {
                        q.oid_setQueryNewActivityState((ObjectId)null, op);
                    } else {
                        q.oid_setQueryNewActivityState(new BigDecimal(value), op);
                    }
                    break;


            }
        } catch (Exception e) {
            // Any failure is printed to standard output and swallowed; the caller gets no signal
            // that the condition is missing.
            System.out.println("**************************  _helperReconstrQuery catch blok");
        }
    }

    /**
     * Handing out the builder lets callers change the SQL in ways the caches cannot follow, so
     * hitDb is set first.
     */
    public QueryBuilder getQueryBuilder () {
        hitDb = true;
        return builder;
    }   

    /**
     * OR cannot be evaluated by the in-memory filters, which treat conditions as an AND, so the
     * query is forced past the full cache.
     */
    public void or() {
        hitDb = true;
        builder.addWhereOr();
    }

    /**
     * Grouping also forces hitDb for the same reason as OR.
     */
    public void openParen() {
        hitDb = true;
        builder.addWhereOpenParen();
    }

    /**
     * Closes the group in the builder; it also sets hitDb.
     */
    public void closeParen() {
        hitDb = true;
        builder.addWhereCloseParen();
    }

    /** Save cache to disk */
    public static void saveCache (String root) {
        // For example, root r with '/' as separator gives
        // r/org/enhydra/shark/eventaudit/data/StateEventAudit/StateEventAudit.
        String path = "org.enhydra.shark.eventaudit.data.StateEventAudit";
        String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) +
                          File.separatorChar + "StateEventAudit";
        // Only a QueryCacheImpl can save itself; any other cache kind is left alone.
        if (StateEventAuditDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl)StateEventAuditDO.cache).saveCache(stateEventAuditDOClass == null ?
                    stateEventAuditDOClass = loadClass("org.enhydra.shark.eventaudit.data.StateEventAuditDO") :
                    stateEventAuditDOClass, fullPath);
        }
    }

    /** Load cache from disk */
    public static void loadCache (String root) {
        // Builds the same path as saveCache, so loading reads what was saved.
        String path = "org.enhydra.shark.eventaudit.data.StateEventAudit";
        String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) +
                          File.separatorChar + "StateEventAudit";
        // Loading needs both the data object class and this query class, which are resolved once
        // and kept in the static fields.
        if (StateEventAuditDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl)StateEventAuditDO.cache).loadCache(stateEventAuditDOClass == null ?
                    stateEventAuditDOClass = loadClass("org.enhydra.shark.eventaudit.data.StateEventAuditDO") :
                    stateEventAuditDOClass, stateEventAuditQueryClass == null ?
                    stateEventAuditQueryClass = loadClass("org.enhydra.shark.eventaudit.data.StateEventAuditQuery") :
                    stateEventAuditQueryClass, fullPath);
        }
    }

    /**
     * A missing class becomes NoClassDefFoundError with the original exception as its cause.
     */
    static Class loadClass(String p0) {            
        try {               
            return Class.forName(p0);         
        } catch (java.lang.ClassNotFoundException e) {         
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);     
        }     
    }    
    /**
     * Filled on the first save or load and reused afterwards.
     */
    static Class stateEventAuditDOClass;   
    /**
     * Filled on the first load only, since saving does not need it.
     */
    static Class stateEventAuditQueryClass;
}
