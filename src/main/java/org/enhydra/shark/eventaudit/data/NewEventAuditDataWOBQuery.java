/*
 * Builds and runs queries against the SHKNewEventAuditDataWOB table and hands back
 * NewEventAuditDataWOBDO objects, either as one array or one at a time. Each condition setter
 * (setQuery..., oid_setQuery..., match, order-by, or and paren calls) adds a WHERE or ORDER BY
 * part to the QueryBuilder, records a Condition in the shared QueryCacheItem, and, when the whole
 * table is cached, narrows the in-memory cacheHits list. The first getDOArray, getNextDO or
 * getCount call runs the query once through runQuery and _runQuery. That path tries the
 * transaction cache, then the data-struct cache, then the query cache, and only then the database,
 * where DBQuery calls back into executeQuery. reset clears per-query state and must run before an
 * instance is reused for a new query; every flag that sets hitDb steers execution away from the
 * simple cached paths.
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

/** 
 * The class builds and executes queries for the DataObject class: NewEventAuditDataWOBDO. 
 */
public class NewEventAuditDataWOBQuery implements ExtendedQuery {
    
    /**
     * Accumulates the SQL for this table; the select clause is rewritten in _runQuery and swapped
     * temporarily in selectCount.
     */
    private QueryBuilder builder;
    private String logicalDatabase;
    /**
     * Filled only by executeQuery, which DBQuery.query invokes; _runQuery and selectCount read
     * rows from it right after that callback.
     */
    private ResultSet resultSet = null;
    
    /**
     * Set by requireUniqueInstance; when true, more than one resulting row raises
     * NonUniqueQueryException and database reads use fetch size 1.
     */
    private boolean uniqueInstance = false;
    /**
     * When true, the transaction-cache lookups are skipped and the database select reads every
     * column instead of only OID and version.
     */
    private boolean loadData = false;
    
    /**
     * Result array filled by _runQuery (or by runQuery from transaction changes); arrayIndex is
     * the cursor getNextDO advances through it.
     */
    private NewEventAuditDataWOBDO[] DOs = null;
    private int arrayIndex = -1;
    /**
     * True until the query has been run once; reset sets it back so the next fetch runs again.
     */
    private boolean needToRun = true;
    
    /**
     * Snapshot of the table's cached data structs, taken in reset when the full cache is in use,
     * then narrowed by each condition setter to the rows that still match.
     */
    private Vector cacheHits = null;
    /**
     * isQueryByOId marks that setQueryOId was called; hasNonOidCond marks that any other
     * condition, or a second OID condition, was added, so the query is no longer a plain lookup by
     * key.
     */
    private boolean isQueryByOId = false;
    private boolean hasNonOidCond = false;
    
    /**
     * hitDb is set by ordering, OR, parentheses, match clauses, getQueryBuilder and the x/X/u/U
     * operators; it selects the complex query cache and rules out the full-cache shortcut.
     * userHitDb, set by hitDatabase, forces a database read even when cached results were found.
     */
    private boolean hitDb = false;
    private boolean userHitDb = false;
    /**
     * Row cap applied by the builder and checked against cache results; 0 means no cap, and the
     * constructors turn a negative configured default into 0.
     */
    private int maxDBrows = 0;
    private boolean orderRelevant = true;
    /**
     * Created in reset only when the cache's level of caching is 2; it gathers conditions, the SQL
     * id, the rows read and the run time so the query cache can store this query.
     */
    private QueryCacheItem queryItem = null;
    
    /**
     * Full handle (database.table.oid) from the first setQueryOId call, used to look the row up
     * directly in the caches.
     */
    private String currentHandle = null;
    /**
     * Fetch size handed to the builder on each executeQuery; a negative value makes get_FetchSize
     * report the builder default instead.
     */
    private int iCurrentFetchSize = -1;
    private int iCurrentQueryTimeout = 0;
    /**
     * Package-visible so code in this package can read it; null means no transaction context, and
     * every cache lookup tied to it checks for null first.
     */
    DBTransaction transaction = null;
    
    /**
     * Both limits are in milliseconds, compared against differences of Date.getTime(); 0 disables
     * the check.
     */
    private int queryTimeLimit = 0;
    private int maxExecuteTime = 0;
    /**
     * Set once the transaction reports this table as modified; it empties cacheHits and blocks the
     * full-cache shortcut for the rest of this query.
     */
    private boolean tableModified = false;
    
    /**
     * if unique == true query is returning unique Data Objects with
     * distinct elements in select list.
     */
    private boolean unique = false;
    
    /**
     * Number of leading result rows dropped before rows are kept; rows dropped this way are still
     * recorded in queryItem.
     */
    private int readSkip = 0;
    
    /**
     * Maximum number of rows kept after readSkip; 0 means no limit. databaseLimitExceeded reports
     * that more matching rows existed past that limit.
     */
    private int databaseLimit = 0;
    private boolean databaseLimitExceeded = false;
    
    /** Creates a new instance of NewEventAuditDataWOBQuery */
    public NewEventAuditDataWOBQuery() {
        // Reads the table's configured time limits, timeout and fetch size, opens a JTA
        // transaction when configured, picks the database vendor, then resets and applies the
        // default row cap.
        builder = new QueryBuilder("SHKNewEventAuditDataWOB", NewEventAuditDataWOBDO.columnsNameString);
        
        Integer tmpInt = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
        
        String dbName = NewEventAuditDataWOBDO.get_logicalDBName();
        try {
            // The per-database DB.<name>.JTA key wins; when absent, defaults.JTA is used, and
            // false when both are absent. A ConfigException leaves transaction null, while any
            // other failure is rethrown unchecked.
            if(DODS.getDatabaseManager().getConfig().getBoolean("DB."+ dbName + ".JTA",
                    DODS.getDatabaseManager().getConfig().getBoolean("defaults."+ "JTA", false))){
                transaction = DODS.getDatabaseManager().createTransaction(dbName);
            }
        } catch (ConfigException ce) {
        } catch (Exception ce) {
            ce.printStackTrace();
            throw new RuntimeException(ce.getMessage());
        }
        
        try {
            // An unknown logical type, or any failure while asking for it, falls back to the
            // manager's default database and the builder's default vendor.
            String sType = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if(sType != null){
                builder.setDatabaseVendor(sType);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (Exception e){
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // reset runs only after logicalDatabase is set, because it creates queryItem for that
        // database.
        reset();
        
        int tmpMaxRows = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        // The builder gets the raw configured value, while maxDBrows keeps 0 for any negative
        // value so cache checks treat it as unlimited.
        maxDBrows = (tmpMaxRows > -1 ? tmpMaxRows : 0);
        builder.setMaxRows(tmpMaxRows);
    }
    
    /**
     * Uses the caller's transaction, which may be null, and takes the database name from it; the
     * JTA configuration is not consulted here.
     */
    public NewEventAuditDataWOBQuery(DBTransaction dbTrans) {
        builder = new QueryBuilder("SHKNewEventAuditDataWOB", NewEventAuditDataWOBDO.columnsNameString);
        
        Integer tmpInt = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
        
        String dbName = null;
        if (dbTrans != null) {
            dbName = dbTrans.getDatabaseName();
        } else {
            dbName = NewEventAuditDataWOBDO.get_logicalDBName();
        }
        try {
            transaction = dbTrans;
                    
            String sType = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if (sType != null) {
                builder.setDatabaseVendor(sType);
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
        
        int tmpMaxRows = NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        maxDBrows = (tmpMaxRows > -1 ? tmpMaxRows : 0);
        builder.setMaxRows(tmpMaxRows);
    }
    
    public String getLogicalDatabase() {
        return logicalDatabase;
    }
    
    public PreparedStatement getStatement() {
        return builder.getStatement();
    }
    
    /**
     * Switching databases also calls reset, so every condition added before this call is
     * discarded.
     */
    public void setLogicalDatabase (String dbName) throws SQLException, DatabaseManagerException {
        String sType = DODS.getDatabaseManager().logicalDatabaseType(dbName);
        if(sType != null) {
            builder.setDatabaseVendor(sType);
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
     * Forces the next run to read from the database even when cached results would satisfy it;
     * reset does not clear this flag.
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
     * Loads the data object behind each lazy DOShell by running a separate unique-instance query
     * by handle, then stores it in the shell. The time limit is measured from the start of the
     * enclosing query, so lazy loading shares its budget: with a 5000 ms limit and the main query
     * started 5100 ms ago, the next load aborts. The measured time, averaged over the number of
     * shells, feeds the per-OID statistics that _runQuery uses to judge whether lazy loading is
     * cheap enough.
     */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) throws DataObjectException {
        if (dataObjects.size() == 0) return;
        NewEventAuditDataWOBDO DO = null;
        DOShell shell = null;
        NewEventAuditDataWOBQuery tmpQuery = null;
        
        Date currentQueryTime;
        Date startQueryTime = new Date();
        Date stopQueryTime;
        long queryTime = 0;
        long passedQueryTime;
        boolean queryTimeLimitError = false;
        
        for (int i = 0; i < dataObjects.size(); i++) {
            shell = (DOShell) dataObjects.elementAt(i);
            // Each lookup uses a new query bound to the same transaction, so this query's own
            // builder and flags stay untouched.
            tmpQuery = new NewEventAuditDataWOBQuery(transaction);
            try{
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
                //-------------start time----------
                currentQueryTime = new Date();
                passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
                if ( queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                    NewEventAuditDataWOBDO.printMsg(4,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    NewEventAuditDataWOBDO.printMsg(7,
                    "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = "+ queryTimeLimit + " : PassedQueryTime = " + passedQueryTime +
                    " ) SQL = " + tmpQuery.builder.getSQLwithParms());
                    queryTimeLimitError = true;
                    throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                }
                //-------------end time----------
                if(null == DO)
                    throw new DataObjectException("NewEventAuditDataWOBDO DO not found for id=" + shell.handle);
            } catch (Exception e) {
                // A time-limit abort keeps its own message; every other failure, including a
                // missing row, becomes a DataObjectException with a fixed message.
                if(queryTimeLimitError){
                    throw new DataObjectException(e.getMessage());
                } else {
                    throw new DataObjectException("Duplicate ObjectId");
                }
            }
            
            shell.dataObject = DO;
        }
        stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        NewEventAuditDataWOBDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), dataObjects.size());
    }
    
    /**
     * True only when the query has no hitDb flag, the transaction is holding DOs and there is no
     * multi-table join. A null or non-cached transaction makes the cast or the call throw, and the
     * catch turns that into false.
     */
    private boolean executeQueryInsideTxCache(){
        try{
            return !hitDb && _tr_(transaction).isHolding() && !builder.isMultiTableJoin();
        } catch (Throwable tr) {
            return false;
        }        
    }
    
    /**
     * Wraps _runQuery with the transaction's own view of changed rows. For a unique-instance query
     * with ordinary conditions, a matching changed DO in the transaction is returned on its own
     * without touching caches or the database. After a normal run, the transaction merges its
     * local changes into the result, but only when there is no limit or skip and the SQL id has no
     * " OR ".
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException
    {
        boolean eqitc = executeQueryInsideTxCache();
        if (eqitc && uniqueInstance && hasNonOidCond) {
            List tmp = _tr_(transaction).checkChanged("SHKNewEventAuditDataWOB", queryItem, null);
            if (!tmp.isEmpty()) {
                DOs = new NewEventAuditDataWOBDO[]{(NewEventAuditDataWOBDO)tmp.get(0)};
                arrayIndex = 0;
                needToRun = false;
                return;
            }
        }
        // needToRun is cleared inside _runQuery as its first step.
        _runQuery();
        // Merging is skipped with limits, skips or OR conditions, because the transaction matches
        // rows against queryItem's recorded conditions and could not keep such windows or
        // alternatives correct.
        if (eqitc && databaseLimit == 0 && readSkip == 0 && (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR "))) {
            List localDOs = _tr_(transaction).checkChanged("SHKNewEventAuditDataWOB", queryItem, DOs);
            DOs = new NewEventAuditDataWOBDO[localDOs.size()];
            localDOs.toArray(DOs);
        }
    }
    
    /**
     * Produces DOs from one of four sources: a direct OID lookup in the caches, the full table
     * cache via cacheHits, stored handles from the query cache, or the database. resultsFromQCache
     * records that a cache supplied the rows; when it stays false the database branch runs. The
     * database branch also feeds queryItem and re-registers it with the query cache, and
     * statistics are updated at the end.
     */
    private void _runQuery()throws DataObjectException, NonUniqueQueryException
    {
        NewEventAuditDataWOBDO.printMsg(7, "_runQuery() 4 SHKNewEventAuditDataWOB " + builder.getSQLwithParms());
        // Cleared before any work, so if this run throws, later fetches do not retry and DOs stays
        // as it was.
        needToRun = false;
        arrayIndex = -1;
        DBQuery dbQuery = null;
        DOShell shell;
        Date currentQueryTime;
        Date startQueryTime = new Date();
        Date stopQueryTime;
        long queryTime = 0;
        long passedQueryTime;
        boolean bHasMoreResults;
        boolean readDOs = false;
        boolean canUseQueryCache = true;
        int resultCount;
        CacheStatistics stat = null;
        
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;
        
        // UNION queries cannot be mapped onto this table's data objects, so they are refused
        // before anything runs.
        if (builder.isUnionTableJoin()) {
            throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
        }
        
        // An auto-writing transaction first flushes its pending changes so the query sees them,
        // then stops aggregating DO modifications.
        if (transaction != null && transaction instanceof CachedDBTransaction) {
            if(((CachedDBTransaction)transaction).getAutoWrite()){
                try{
                    transaction.write();                
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                    throw new DataObjectException("Couldn't write transaction: "+sqle);
                }
            }        
            ((CachedDBTransaction)transaction).dontAggregateDOModifications();
        }
        
        // When the transaction has modified this table, the full-cache snapshot no longer reflects
        // its view, so cacheHits is emptied and the shortcut is disabled.
        if (NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded &&
                !tableModified && transaction != null && _tr_(transaction).isTableModified("SHKNewEventAuditDataWOB")) {
            tableModified = true;
            cacheHits.clear();
        }
        
        try
        {
            QueryResult results = null;
            // Plain key lookup: the transaction cache is tried first (unless loadData), then the
            // data-struct cache. A cached struct is used when it holds data or when full data is
            // not required; a miss leaves resultsFromQCache false and falls through to the
            // database.
            if (isQueryByOId && !hasNonOidCond) {
                builder.setCurrentFetchSize(1);
                results = new QueryResult();
                if(currentHandle != null) {
                    if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                        NewEventAuditDataWOBDO DO = (NewEventAuditDataWOBDO)_tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
                        if(DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell); //save DOShell, lazy init will be used
                            resultsFromQCache = true;
                        }
                    }
                    
                    if(resultsFromQCache != true) {
                        NewEventAuditDataWOBDataStruct DS = (NewEventAuditDataWOBDataStruct)NewEventAuditDataWOBDO.cache.getDataStructByHandle(currentHandle);
                        if(DS != null && (!DS.isEmpty() || !loadData)) {
                            NewEventAuditDataWOBDO DO = NewEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell); //save DOShell, lazy init will be used
                            resultsFromQCache = true;
                        }
                    }
                }
            }else if (NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 &&
                    databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() && !tableModified) {
                resultsFromQCache = true;
            } else {
                //-------------start time----------
                if (NewEventAuditDataWOBDO.cache.getLevelOfCaching() == 2) {
                    if(builder.isMultiTableJoin()){
                        stat = NewEventAuditDataWOBDO.statistics.getCacheStatistics(3);
                        if (stat != null) stat.incrementCacheAccessNum(1);
                    } else if(hitDb){
                        stat = NewEventAuditDataWOBDO.statistics.getCacheStatistics(2);
                        if (stat != null) stat.incrementCacheAccessNum(1);
                    } else {
                        stat = NewEventAuditDataWOBDO.statistics.getCacheStatistics(1);
                        if (stat != null) stat.incrementCacheAccessNum(1);
                    }
                }
                //-------------end time----------
                if (transaction != null) {
                    // if is part of transaction checks preventCacheQueries transaction flag
                    canUseQueryCache = !transaction.preventCacheQueries();
                }
                // The query cache is keyed by the SQL text with bound parameters. A miss registers
                // queryItem so the database read below fills it; a hit is used when order does not
                // matter or the cached item was not modified.
                if ((NewEventAuditDataWOBDO.cache.getLevelOfCaching() == 2) && canUseQueryCache) {
                    String queryID = builder.getSQLwithParms();
                    int resNum = 0;
                    int evaluateNo = 0;
                    if(builder.isMultiTableJoin()) {
                        queryCachedItem = ((QueryCache)NewEventAuditDataWOBDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
                    } else if(hitDb) {
                        queryCachedItem = ((QueryCache)NewEventAuditDataWOBDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
                    } else {
                        queryCachedItem = ((QueryCache)NewEventAuditDataWOBDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
                    }
                    queryItem.setQueryId(queryID);
                    if (queryCachedItem == null) {
                        if(builder.isMultiTableJoin()) {
                            ((QueryCache)NewEventAuditDataWOBDO.cache).addMultiJoinQuery(queryItem);
                        } else if(hitDb) {
                            ((QueryCache)NewEventAuditDataWOBDO.cache).addComplexQuery(queryItem);
                        } else {
                            ((QueryCache)NewEventAuditDataWOBDO.cache).addSimpleQuery(queryItem);
                        }
                    } else if (!isOrderRelevant() || !queryCachedItem.isModifiedQuery()) {
                        //-------------start time----------
                        if(builder.isMultiTableJoin()){
                            stat = NewEventAuditDataWOBDO.statistics.getCacheStatistics(3);
                            if (stat != null) stat.incrementCacheHitsNum(1);
                        } else if(hitDb) {
                            stat = NewEventAuditDataWOBDO.statistics.getCacheStatistics(2);
                            if (stat != null) stat.incrementCacheHitsNum(1);
                        } else {
                            stat = NewEventAuditDataWOBDO.statistics.getCacheStatistics(1);
                            if (stat != null) stat.incrementCacheHitsNum(1);
                        }
                        //-------------end time----------
                        int limitOfRes;
                        // The cache is asked for skip plus limit handles and the skip is removed
                        // afterwards: readSkip 10 and databaseLimit 20 request 30 handles and drop
                        // the first 10; a limit of 0 requests all of them.
                        if(databaseLimit == 0){
                            limitOfRes = 0;
                        } else {
                            limitOfRes = readSkip + databaseLimit;
                        }
                        if(!unique) {
                            if(builder.isMultiTableJoin()){
                                results = ((QueryCache)NewEventAuditDataWOBDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                            } else if(hitDb) {
                                results = ((QueryCache)NewEventAuditDataWOBDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                            } else {
                                results = ((QueryCache)NewEventAuditDataWOBDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                            }
                        } else {
                            if(builder.isMultiTableJoin()){
                                results = ((QueryCache)NewEventAuditDataWOBDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                            } else if(hitDb) {
                                results = ((QueryCache)NewEventAuditDataWOBDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows,
                                        true);
                            } else {
                                results = ((QueryCache)NewEventAuditDataWOBDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows,
                                        true);
                            }
                        }
                        if (results != null) {
                            resNum = results.DOs.size();
                            if(readSkip > 0) {
                                if(results.DOs.size() > readSkip) {
                                    for(int i = 0; i < readSkip; i++) results.DOs.remove(0);
                                } else {
                                    results.DOs.clear();
                                }
                            }
                            // Turns the stored handles into DOShells, leaving shells whose objects
                            // are not in any cache in results.lazy.
                            results = getCachedResults(results);
                            
                            // The limit counts as exceeded when the cache returned exactly skip
                            // plus limit handles and the stored item has more, or has the same
                            // number but is not complete. For example, skip 0, limit 20 and a
                            // stored item holding 35 results give 20 < 35, so the flag is set.
                            if (databaseLimit != 0 && resNum == (readSkip + databaseLimit)) {
                                int cachedResultsNum = queryCachedItem.getResultNum();
                                if(resNum < cachedResultsNum) {
                                    databaseLimitExceeded = true;
                                } else if(resNum == cachedResultsNum && !queryCachedItem.isCompleteResult()) {
                                    databaseLimitExceeded = true;
                                }
                            }
                            
                            // Cached handles are only trusted if they fill the limit, reach
                            // maxDBrows, or form a complete result. Even then, lazy loading is
                            // chosen only when its estimated cost is no more than the time the
                            // original query took: with a 3 ms average per OID and 10 lazy shells
                            // the estimate is 30 ms, so a query recorded at 50 ms is answered from
                            // cache.
                            if( (databaseLimit != 0 && (resNum == (readSkip + databaseLimit) ) ||
                                    (maxDBrows != 0 && (resNum + results.skippedUnique == maxDBrows)) ) ||
                                    queryCachedItem.isCompleteResult() ){                                
                                int lazyTime = NewEventAuditDataWOBDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();    
                                if (lazyTime <=	queryCachedItem.getTime()){
                                    resultsFromQCache = true;
                                    //-------------start time----------
                                    getQueryByOIds(results.lazy, startQueryTime);//lazy init
                                    //-------------end time----------
                                }else{
                                    databaseLimitExceeded = false;
                                }
                            }else{
                                databaseLimitExceeded = false;
                            }
                        }
                        
                    }
                }
            }
            // execute query
            if (!userHitDb && resultsFromQCache) {
                // Repeats the full-cache shortcut conditions and also excludes a pure key lookup
                // that already has a handle, whose result was set in the OID branch.
                if (NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 &&
                        databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() && !tableModified &&
                        (currentHandle == null || !isQueryByOId || hasNonOidCond)) {
                    results = new QueryResult();
                    // The condition above already requires readSkip to be 0, so this only checks
                    // that cacheHits is non-empty.
                    if(readSkip < cacheHits.size()) {
                        results.DOs = new Vector();
                        
                        NewEventAuditDataWOBDO DO = null;
                        NewEventAuditDataWOBDataStruct DS = null;
                        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).
                                append(".").append("SHKNewEventAuditDataWOB").append(".").toString();
                        int resNumber = 0;
                        Vector uniqueResults = new Vector();
                        
                        // Each cached struct is turned into a DO, preferring the transaction's
                        // copy (unless loadData) so uncommitted changes are seen. With unique set,
                        // a handle that was already seen is skipped.
                        for(int i = 0; i < cacheHits.size(); i++) {
                            
                            boolean findInTransactionCache = false;
                            
                            DS = (NewEventAuditDataWOBDataStruct)cacheHits.get(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                                DO = (NewEventAuditDataWOBDO)_tr_(transaction).getTransactionCache().
                                        getDOByHandle((new StringBuffer()).append(cachePrefix).
                                        append(DS.get_Handle()).toString());
                                if(DO != null) findInTransactionCache = true;
                            }
                            if(!findInTransactionCache) DO = NewEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                            
                            if(unique) {
                                if(!uniqueResults.contains((new StringBuffer()).append(cachePrefix).
                                        append(DS.get_Handle()).toString())) {
                                    uniqueResults.add((new StringBuffer()).append(cachePrefix).
                                            append(DS.get_Handle()).toString());
                                    results.DOs.add(DO);
                                    resNumber++;
                                }
                            } else {
                                results.DOs.add(DO);
                                resNumber++;
                            }
                        }
                        // Marks that results.DOs now holds data objects rather than DOShells,
                        // which changes how DOs is filled below.
                        readDOs = true;
                        
                    }
                }
            } else {
                NewEventAuditDataWOBDO.printMsg(7, "...going to db... resultsFromQCache:" + resultsFromQCache);
                dbQuery = NewEventAuditDataWOBDO.createQuery(transaction);
                // A unique-instance query needs at most two rows to detect duplicates, so a fetch
                // size of 1 is used.
                if (uniqueInstance) {
                    builder.setCurrentFetchSize( 1 );
                }
                results = new QueryResult();
                resultCount = 0;
                // With lazy loading or caching active, only the OID and version columns are
                // selected, and each DO is created from its OID and filled later; otherwise every
                // column is read so the DO is built straight from the row.
                if((NewEventAuditDataWOBDO.getConfigurationAdministration().
                        getTableConfiguration().isLazyLoading() || isCaching()) && 
                        !builder.getPreventPrimaryKeySelect() && !loadData) {
                    builder.resetSelectedFields();
                    builder.setSelectClause(("SHKNewEventAuditDataWOB").concat(".").concat(NewEventAuditDataWOBDO.get_OIdColumnName()).
                    concat(", ").concat("SHKNewEventAuditDataWOB").concat(".").concat(NewEventAuditDataWOBDO.get_versionColumnName()));
                } else {
                    builder.setSelectClause(NewEventAuditDataWOBDO.columnsNameString);
                }
                
                // DBQuery.query calls back into executeQuery with a connection, which sets
                // resultSet before the rows are read here.
                dbQuery.query(this);
                if (!unique) {
                    NewEventAuditDataWOBDO newDO;
                    int iteration = 0;
                    try {
                        // next() is evaluated before the limit test, so when the loop ends on the
                        // limit, bHasMoreResults tells whether a further row exists. With a limit
                        // of 20 and 25 matching rows, the 21st next() returns true and the loop
                        // ends with 20 rows kept.
                        while( (bHasMoreResults = resultSet.next())
                                && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            currentQueryTime = new Date();
                            passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            // The time limit is checked for every row and aborts the read with an
                            // SQLException, which is then mapped to a DataObjectException below.
                            if ( queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                                NewEventAuditDataWOBDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=10).");
                                NewEventAuditDataWOBDO.printMsg(7,
                                "Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = "+queryTimeLimit + " : PassedQueryTime = " + passedQueryTime +
                                " ) SQL = " + builder.getSQLwithParms());
                                throw new SQLException("Forced query interrupt (errID=10).");
                            }
                            if((NewEventAuditDataWOBDO.getConfigurationAdministration().
                                    getTableConfiguration().isLazyLoading() || isCaching() ) && 
                                    !builder.getPreventPrimaryKeySelect() && !loadData) {
                                newDO = NewEventAuditDataWOBDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                newDO.set_Version(resultSet.getInt(NewEventAuditDataWOBDO.get_versionColumnName()));
                            } else {
                                newDO = NewEventAuditDataWOBDO.ceInternal(resultSet, transaction);
                            } 
                            // A DO that asks for transaction checks but was created without a
                            // transaction is logged together with the current stack trace.
                            if(transaction == null && newDO != null && newDO.isTransactionCheck()){
                                NewEventAuditDataWOBDO.printMsg(4, "DO without transaction context is created : Database: "+
                                        newDO.get_OriginDatabase()+" NewEventAuditDataWOBDO class, oid: "+newDO.get_Handle()+", version: "+
                                        newDO.get_Version()+" \n");
                                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }
                            
                            // Every row read, including rows dropped by readSkip, is recorded in
                            // queryItem so the cached query keeps the complete prefix of results.
                            if(queryItem != null) queryItem.add((NewEventAuditDataWOBDataStruct)newDO.originalData_get());
                            // Rows before readSkip are counted but not kept: with readSkip 5, rows
                            // 0 to 4 are dropped and row 5 is the first result.
                            if (resultCount >= readSkip) {
                                shell = new DOShell(newDO);
                                results.DOs.add(shell);
                            }
                            resultCount++;
                            iteration++;
                        }
                    } catch (SQLException e) {
                        DODS.getLogChannel().write(
                                3,
                                "(SQLError):(ReadingResultSet):(errID=50):(" + e.getMessage() + ")");
                        DODS.getLogChannel().write(
                                7,
                                "(SQLError):(ReadingResultSet):(errID=50):(element-at:" + (iteration) + ") sql = " + builder.getSQLwithParms());
                        throw e;
                    }
                } else {
                    int iteration = 0;
                    NewEventAuditDataWOBDO newDO;
                    // Handles seen so far; a duplicate row is still recorded in queryItem but is
                    // neither counted toward readSkip nor added to the results.
                    HashSet hsResult = new HashSet(readSkip + databaseLimit);
                    try {
                        while( (bHasMoreResults = resultSet.next())
                                && (databaseLimit == 0 || results.DOs.size() < databaseLimit) ) {
                            currentQueryTime = new Date();
                            passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            if ( queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                                NewEventAuditDataWOBDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=20).");
                                NewEventAuditDataWOBDO.printMsg(7,
                                "Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = "+queryTimeLimit + " : PassedQueryTime = " + passedQueryTime +
                                " ) SQL = " + builder.getSQLwithParms());
                                throw new SQLException("Forced query interrupt (errID=20).");
                            }
                            if((NewEventAuditDataWOBDO.getConfigurationAdministration().
                                    getTableConfiguration().isLazyLoading() || isCaching() ) && 
                                    !builder.getPreventPrimaryKeySelect() && !loadData) {
                                newDO = NewEventAuditDataWOBDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                newDO.set_Version(resultSet.getInt(NewEventAuditDataWOBDO.get_versionColumnName()));
                            } else {
                                newDO = NewEventAuditDataWOBDO.ceInternal(resultSet, transaction);
                            }
                            if(transaction == null && newDO != null && newDO.isTransactionCheck()){
                                NewEventAuditDataWOBDO.printMsg(4, "DO without transaction context is created : Database: "+
                                        newDO.get_OriginDatabase()+" NewEventAuditDataWOBDO class, oid: "+newDO.get_Handle()+", version: "+
                                        newDO.get_Version()+" \n");
                                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }
                            
                            if(queryItem != null) queryItem.add((NewEventAuditDataWOBDataStruct)newDO.originalData_get());
                            if(!hsResult.contains(newDO.get_Handle())){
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
                        DODS.getLogChannel().write(
                                3,
                                "(SQLError):(ReadingResultSet):(errID=40)("+e.getMessage()+")");
                        DODS.getLogChannel().write(
                                7,
                                "(SQLError):(ReadingResultSet):(errID=40):(element-at:"+ (iteration)+") sql = "+ builder.getSQLwithParms());
                        throw e;
                    }
                }
                // A filled limit with another row pending marks the limit as exceeded and closes
                // the result set early.
                if(results.DOs.size() == (databaseLimit) && bHasMoreResults) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
                //complete result modification
                if (maxDBrows > 0) {
                    if (!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows) {
                        queryItem.setCompleteResult(true);
                    }
                } else {
                    if(!bHasMoreResults) {
                        queryItem.setCompleteResult(true);
                    }
                }
                
                //-------------end time----------
                stopQueryTime = new Date();
                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
                //-------------- refresh and new statement if results without full load -------------
                if(queryItem != null) {
                    // The new item replaces the stored one when it is complete, when the stored
                    // one was modified and order matters, or when it holds more results. Otherwise
                    // a stored item with fewer results than both skip plus limit and the row cap
                    // is marked complete.
                    queryItem.setTime(new Long(queryTime).intValue());
                    if(queryCachedItem != null) {
                        if(queryItem.isCompleteResult() || (queryCachedItem.isModifiedQuery() && isOrderRelevant())
                        || queryCachedItem.getResultNum() < queryItem.getResultNum()) {
                            if(builder.isMultiTableJoin()) {
                                ((QueryCache)NewEventAuditDataWOBDO.cache).addMultiJoinQuery(queryItem);
                            } else if(hitDb) {
                                ((QueryCache)NewEventAuditDataWOBDO.cache).addComplexQuery(queryItem);
                            } else {
                                ((QueryCache)NewEventAuditDataWOBDO.cache).addSimpleQuery(queryItem);
                            }
                        } else if(queryCachedItem.getResultNum() < (readSkip+databaseLimit) && queryCachedItem.getResultNum() < maxDBrows) {
                            queryCachedItem.setCompleteResult(true);
                        }
                        // A result shorter than both skip plus limit and the row cap cannot have
                        // been cut off, so it is marked complete.
                        if (queryItem.getResultNum() < (readSkip+databaseLimit) && queryItem.getResultNum() < (maxDBrows)) {
                            queryItem.setCompleteResult(true);
                        }
                    }
                }
                
                // Only logs when the run took longer than the configured maximum; the query result
                // is not affected.
                if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
                    NewEventAuditDataWOBDO.printMsg(4,
                            "sql = " + builder.getSQLwithParms() + " execute time = " + queryTime +
                            "max table execute time = "+maxExecuteTime);
                }
                //-------------- refresh and new statement -------------
            }
            
            if(results != null) {
                // More than one row for a unique-instance query dumps the sizes of the cache
                // levels and their content to the log before throwing.
                if ((results.DOs.size() > 1) && uniqueInstance) {
                    NewEventAuditDataWOBDO.printMsg(4,"==================");
                    NewEventAuditDataWOBDO.printMsg(4,"will throw non-unique exception");
                    NewEventAuditDataWOBDO.printMsg(4,"results.DO.size()=" + results.DOs.size());
                    NewEventAuditDataWOBDO.printMsg(4,"results.DO=" + results.DOs);
                    NewEventAuditDataWOBDO.printMsg(4,"datastruct cache size " + NewEventAuditDataWOBDO.cache.getCacheAdministration(0).getCacheSize());
                    NewEventAuditDataWOBDO.printMsg(4,"simple qry cache size " + NewEventAuditDataWOBDO.cache.getCacheAdministration(1).getCacheSize());
                    NewEventAuditDataWOBDO.printMsg(4,"complex qy cache size " + NewEventAuditDataWOBDO.cache.getCacheAdministration(2).getCacheSize());
                    NewEventAuditDataWOBDO.printMsg(4,"multij qry cache size " + NewEventAuditDataWOBDO.cache.getCacheAdministration(3).getCacheSize());
                    NewEventAuditDataWOBDO.printMsg(4,"cache content " + NewEventAuditDataWOBDO.cache.getCacheContent());
                    NewEventAuditDataWOBDO.printMsg(4,"==================");
                    throw new NonUniqueQueryException("Too many\trows returned from database");
                }
                // Results come either as plain DOs (full-cache path) or as DOShells whose
                // dataObject was filled directly or by lazy loading.
                DOs = new NewEventAuditDataWOBDO[results.DOs.size()];
                if (readDOs) {
                    for(int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (NewEventAuditDataWOBDO)results.DOs.elementAt(i);
                    }
                } else {
                    for(int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (NewEventAuditDataWOBDO)((DOShell)results.DOs.elementAt(i)).dataObject;
                    }
                }
                arrayIndex = 0;
            } else {
                DOs = new NewEventAuditDataWOBDO[0];
            }
            // Plain key lookups and other queries update separate counters and average times.
            if (isQueryByOId && !hasNonOidCond) {
                NewEventAuditDataWOBDO.statistics.incrementQueryByOIdNum();
                NewEventAuditDataWOBDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), 1);
            } else {
                NewEventAuditDataWOBDO.statistics.incrementQueryNum();
                NewEventAuditDataWOBDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
            }
        } catch (SQLException se) { 
            // Each recognised SQLState and error-code pair gets its own message; every other
            // SQLException falls through to the generic one, and the original exception is always
            // kept as the cause.
            if (null == se.getSQLState())
                throw new DataObjectException("Unknown SQLException", se);
            if (se.getSQLState().startsWith("02") && se.getErrorCode() == 100 )
                throw new DataObjectException("Update or delete\tDO is out of synch", se);
            if (se.getSQLState().equals("S1000") && se.getErrorCode() == -268 )
                throw new DataObjectException("Integrity constraint\tviolation", se);
            
            throw new DataObjectException("Data Object\tError", se);
        } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);
        } finally {
            // The DBQuery is released in every outcome, including the query-cache and full-cache
            // paths where it stays null.
            if (null != dbQuery) {
                dbQuery.release();
            }
        }
    }
    
    /**
     * Updates both the value the cache checks read and the builder's cap; it takes effect on the
     * next run.
     */
    public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException
    {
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
     * Sets/resets query time limit.
     */
    protected void setQueryTimeLimit(int qTimeLimit) {
        queryTimeLimit = qTimeLimit;
    }
    
    /**
     * Sets/resets max execute time.
     */
    protected void setMaxExecuteTime(int maxExeTime) {
        maxExecuteTime = maxExeTime;
    }
    
    /**
     * Takes a QueryResult whose DOs vector holds bare handle strings from the query cache and
     * replaces it with DOShells. Each handle is prefixed with database and table, then looked up
     * in the transaction cache (unless loadData) and the data-struct cache. Shells without a
     * cached object are also put in result.lazy for getQueryByOIds. Null entries are dropped,
     * lookup failures are swallowed so the shell just becomes lazy, and a null DOs vector yields
     * null.
     */
    public QueryResult getCachedResults(QueryResult result) throws DataObjectException {
        
        Vector tempVec = result.DOs;
        if (tempVec == null) return null;
        result.DOs = new Vector();
        result.lazy = new Vector();
        
        DOShell shell = null;
        NewEventAuditDataWOBDO cacheDO = null;
        NewEventAuditDataWOBDataStruct cacheDS = null;
        String handle = "";
        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).
                append(".").append("SHKNewEventAuditDataWOB").append(".").toString();
        
        for (int i = 0; i < tempVec.size(); i++) {
            if(tempVec.get(i) != null) {
                cacheDO = null;
                cacheDS = null;
                handle = (String)tempVec.get(i);
                shell = new DOShell(handle);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                    try {
                        cacheDO = (NewEventAuditDataWOBDO)_tr_(transaction).getTransactionCache().getDOByHandle((new StringBuffer()).append(cachePrefix).append(handle).toString());
                    }catch(Exception e){}
                }
                
                if (cacheDO == null) {
                    cacheDS = (NewEventAuditDataWOBDataStruct)NewEventAuditDataWOBDO.cache.getDataStructByHandle((new StringBuffer()).append(cachePrefix).append(handle).toString());
                    if (cacheDS != null) {
                        try {
                            cacheDO = NewEventAuditDataWOBDO.ceInternal(cacheDS.get_OId(), transaction);
                        }catch(Exception e){}
                    }
                }
                
                if(cacheDO == null) {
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
     * Runs the query if needed and writes the rows as a WebRowSet XML document. The whole document
     * is built in a StringWriter first, so a failure partway through writes nothing to the
     * caller's writer.
     */
    public void writeXML(java.io.Writer ow) throws DataObjectException, NonUniqueQueryException {
        NewEventAuditDataWOBDO[] arr = getDOArray();
        try{
            Writer w = new StringWriter();
            NewEventAuditDataWOBDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            NewEventAuditDataWOBDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            for(int i=0; i<arr.length; i++) arr[i].get_DataStruct().writeXMLData(w);
            w.write("  </wrs:data>\n</wrs:webRowSet>\n");
            ow.write(w.toString());
        } catch (DataObjectException e){
            throw e ;
        } catch (Exception e){
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }
    
    /**
     * Only the command (the SQL with parameters), the table name and the provider class are
     * filled; every other WebRowSet property is written empty.
     */
    private void writeXMLProperties(Writer w) throws  DataObjectException{
        try {
            w.write("  <wrs:properties>\n");
            
            w.write("    <wrs:command>"+builder.getSQLwithParms()+"</wrs:command>\n");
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
            w.write("    <wrs:table-name>"+"SHKNewEventAuditDataWOB"+"</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>"+this.getClass().getName()+"</wrs:sync-provider-name>\n");
            w.write("      <wrs:sync-provider-vendor>"+"Together Relational Objects"+"</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>"+"7.0-5"+"</wrs:sync-provider-version>\n");
            w.write("      <wrs:sync-provider-grade>"+"LOW"+"</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");
            
            w.write("  </wrs:properties>\n");
        } catch (Exception e){
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }
    
    /**
     * Returns the DOs field itself, shared with getNextDO, rather than a copy.
     */
    public NewEventAuditDataWOBDO[] getDOArray()
    throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        // return the array
        return DOs;
    }
    
    
    /**
     * Returns results in order and null once the array is exhausted; runs the query on first use.
     */
    public NewEventAuditDataWOBDO getNextDO()
    throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        if (null == DOs)
            return null;
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        } else {
            return null;
        }
    }
    
    /**
     * Adds an equality condition on the primary key, built from the handle database.table.oid.
     * With the full cache active, cacheHits keeps only entries with that cache handle, while
     * entries whose handle cannot be read stay. The first call stores currentHandle for a direct
     * cache lookup; a second call sets hasNonOidCond so the query is no longer treated as a plain
     * key lookup.
     */
    public void setQueryOId(ObjectId oid){
        String handle = (new StringBuffer()).append(getLogicalDatabase()).
                append(".").append("SHKNewEventAuditDataWOB").append(".").append(oid.toString()).toString();
        
        if(NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded){
            NewEventAuditDataWOBDataStruct DS = null;
            for(int i = 0; i < cacheHits.size(); i++){
                DS = (NewEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                String cacheHandle = null;
                try{
                    cacheHandle = DS.get_CacheHandle();
                } catch(Exception e){}
                
                if(cacheHandle != null && !cacheHandle.equals(handle)) cacheHits.removeElementAt(i--);
            }
        }
        
        if(isQueryByOId) {
            hasNonOidCond = true;
        } else {
            currentHandle = handle;
        }
        isQueryByOId = true;
        try{
            // Condition index 11 is the one this class uses for the object id.
            Condition cond = new Condition(11, handle, "=");
            queryItem.addCond(cond);
        } catch(Exception e) {
            NewEventAuditDataWOBDO.printMsg(7, " NewEventAuditDataWOBQuery class\n : condition are not added");
        }
        builder.addWhere(NewEventAuditDataWOBDO.PrimaryKey, oid.toBigDecimal(),   "=");
    }
    
    /**
     * Parses the handle into an ObjectId; a malformed handle throws ObjectIdException before any
     * condition is added.
     */
    public void setQueryHandle(String handle) throws ObjectIdException{
        ObjectId oid = new ObjectId(handle);
        setQueryOId(oid);
    }
    
    /**
     * Must be called before the first fetch, because the check happens while the query runs.
     */
    public void requireUniqueInstance()	{ uniqueInstance = true; }
    public void setLoadData(boolean newValue){loadData = newValue;}
    /**
     * Reports true whenever lazy loading or caching is active, even if the loadData field itself
     * is false.
     */
    public boolean getLoadData(){
        if (loadData) return true;
        return (NewEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching() ) ? true : false;
    }
    
    /**
     * Prepares the instance for a new query. If the data-struct cache holds more entries than the
     * full-cache count limit, the static isFullCacheNeeded flag is turned off for every query of
     * this table: a limit of 1000 with 1200 cached entries disables it. Otherwise cacheHits gets a
     * fresh snapshot, unless an asynchronous cache load is pending (which forces a database read)
     * or the transaction has modified the table.
     */
    public void reset(){
        if(NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded &&
                NewEventAuditDataWOBDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 &&
                NewEventAuditDataWOBDO.cache.getCacheAdministration(0).getCacheSize() >
                NewEventAuditDataWOBDO.cache.getTableConfiguration().getFullCacheCountLimit()) {
            NewEventAuditDataWOBDO.isFullCacheNeeded = false;
        }
        tableModified = false;
        if(NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded) {
            cacheHits = new Vector();
            if(NewEventAuditDataWOBDO.isAsynchCacheLoadNeeded()) {
                hitDatabase();
            } else {
                if(transaction != null && _tr_(transaction).isTableModified("SHKNewEventAuditDataWOB")) {
                    tableModified = true;
                } else {
                    Map m = NewEventAuditDataWOBDO.cache.getCacheContent();
                    if(null != m){
                        // The cache content map is locked while its values are copied so the
                        // snapshot is taken as a whole.
                        synchronized(m){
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
        hasNonOidCond = false;
        loadData = false;
        builder.reset();
        // A new QueryCacheItem for the current logical database replaces the old one, so
        // conditions from the previous query are not carried over.
        if ((NewEventAuditDataWOBDO.cache.getLevelOfCaching() == 2)) {
            queryItem = ((QueryCache)NewEventAuditDataWOBDO.cache).newQueryCacheItemInstance(logicalDatabase);
        }
        // Without the simple query cache, every query is routed through the complex-query
        // handling.
        if(!NewEventAuditDataWOBDO.isSimpleCacheUsed()) hitDb = true;
    }
    
    private boolean exactFlag(boolean exact)
    {
        return(exact);
    }
    
    /**
     * Called back by DBQuery; applies the current fetch size, timeout and maximum execute time
     * just before running, and keeps the ResultSet for the reading loops.
     */
    public ResultSet executeQuery(DBConnection conn) throws java.sql.SQLException
    {
        builder.setCurrentFetchSize(iCurrentFetchSize) ;
        builder.setCurrentQueryTimeout(iCurrentQueryTimeout) ;
        builder.setMaxExecuteTime(maxExecuteTime) ;
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }
    
    
    /**
     * Not supported; use getNextDO() instead.
     */
    public Object next(ResultSet rs) throws java.sql.SQLException, com.lutris.appserver.server.sql.ObjectIdException
    {
        throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
    }
    
    public java.lang.String convertUserSearchValue(java.lang.String userSearchValue)
    {
        return( builder.convertUserSearchValue( userSearchValue ) );
    }
    
    public boolean containsWildcards(java.lang.String dbSearchValue)
    {
        return( builder.containsWildcards(dbSearchValue) );
    }
    
    /**
     * Before the first run and with no limit, a SELECT count(*) is issued without loading objects.
     * Otherwise the query runs and the array length is returned, so a limit caps the count: a
     * limit of 20 over 50 matching rows gives 20.
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException {
        int rowCount = 0;
        if (needToRun && (databaseLimit == 0)) {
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
        
        builder.setCursorType(resultSetType, resultSetConcurrency) ;
        
    }
    
    /**
     * Takes effect on the next executeQuery call, not on a statement that is already running.
     */
    public void set_FetchSize( int iCurrentFetchSizeIn ){
        this.iCurrentFetchSize = iCurrentFetchSizeIn ;
    }
    
    public int get_FetchSize(){
        return(this.iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() : this.iCurrentFetchSize );
    }
    
    public int get_QueryTimeout() { return this.iCurrentQueryTimeout ; }
    
    public void set_QueryTimeout(int iQueryTimeoutIn){
        
        // A negative timeout is replaced by the builder's default.
        this.iCurrentQueryTimeout = iQueryTimeoutIn < 0 ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn ;
        
    }
    
    /**
     * Temporarily swaps the select clause for count(*) aliased as counter and restores the
     * original clause in finally. The builder is closed and resultSet cleared there too, so a
     * later runQuery starts from a fresh statement.
     */
    public int selectCount()
    throws SQLException, DatabaseManagerException {
        int rowCount = 0;
        
        String tempClause =	builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery dbQuery = NewEventAuditDataWOBDO.createQuery(transaction);
        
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
     * Decides whether the query should select only OIDs and rely on the cache. A percentage of -1
     * means never and 0 means always; otherwise the used share of the data-struct cache
     * (statistics 0) is compared with the configured fraction times 100. For example, 0.5 gives a
     * threshold of 50, so 62 percent used returns true. Any failure reading the statistics returns
     * false.
     */
    private boolean isCaching() {
        double cachePercentage = NewEventAuditDataWOBDO.cache.getCachePercentage();
        double usedPercentage = 0d;
        if (cachePercentage == -1d) return false; // "nema koristi full cache"
        if (cachePercentage ==  0d) return true; //"uvijek kesira"
        //razmotri statistiku
        try {
            usedPercentage = NewEventAuditDataWOBDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
        } catch (Exception ex) {
            return false;
        }
        if (usedPercentage > (NewEventAuditDataWOBDO.cache.getCachePercentage() * 100d)) return true;
        return false;
    }
    
    /**
     * Casts without a check: a null transaction stays null, and a non-cached transaction throws
     * ClassCastException, which executeQueryInsideTxCache relies on catching.
     */
    private static CachedDBTransaction _tr_(DBTransaction dbt){
        return (CachedDBTransaction) dbt;
    }
    
    
    
    /**
     * When the table is configured as case-sensitive, each lowercase operator code is swapped for
     * its uppercase form and %xxxx becomes =. Any other operator, and every operator on a
     * case-insensitive table, is returned unchanged.
     */
    private String fixCaseSensitiveCondition(String cmp_op){
        if((NewEventAuditDataWOBDO.getConfigurationAdministration().
                getTableConfiguration().isCaseSensitive())) {
            if(cmp_op.equals("%x%")) {
                return "%X%";
            } else if(cmp_op.equals("x%")) {
                return "X%";
            } else if(cmp_op.equals("%x")) {
                return "%X";
            } else if(cmp_op.equals("%xxxx")) {
                return "=";
            } else if(cmp_op.equals("x")) {
                return "X";
            } else if(cmp_op.equals("u")) {
                return "U";
            }
        }
        return cmp_op;
    }
    
        
    
    /**
     * Adds a condition on the DataEventAudit reference. A referenced DO from a different
     * transaction is rejected. The condition is recorded under index 0 using the DO's data struct,
     * or null when x is null. The x/X/u/U operators force a database run; otherwise, with the full
     * cache active and the table unmodified, cacheHits is narrowed in memory with
     * QueryBuilder.compare before the WHERE clause is added.
     */
    public void setQueryDataEventAudit(DataEventAuditDO x, String cmp_op)
    throws DataObjectException, QueryException{
        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).
                append(".").append("SHKNewEventAuditDataWOB").append(".").toString();
        
        if(transaction!=null && x!=null&& x.get_transaction()!=null&& !transaction.equals(x.get_transaction())){
            throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
        }
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        
        Condition cond = null;
        if(x != null) {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            cond = new Condition(0, xDataStruct, cmp_op);
        } else {
            cond = new Condition(0, x, cmp_op);
        }
        queryItem.addCond(cond);
        
        if(cmp_op.equals("x") || cmp_op.equals("X") ||  cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else if(NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded) {
            NewEventAuditDataWOBDO DO = null;
            NewEventAuditDataWOBDataStruct DS = null;
            
            if(!tableModified) {
                if(transaction != null && _tr_(transaction).isTableModified("")) {
                    tableModified = true;
                    cacheHits.clear();
                }
            }
            if(!tableModified) {
                // After a removal, i is decremented so the element that moved into slot i is still
                // tested.
                for(int i=0; i<cacheHits.size(); i++) {
                    try{
                        boolean findInTransactionCache = false;
                        
                        DS = (NewEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                        if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                            DO = (NewEventAuditDataWOBDO)_tr_(transaction).getTransactionCache().
                                    getDOByHandle((new StringBuffer()).append(cachePrefix).
                                    append(DS.get_Handle()).toString());
                            if(DO != null) findInTransactionCache = true;
                        }
                        if(!findInTransactionCache) DO = NewEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                        
                    }catch(Exception ex){
                        System.out.println("Error in query member stuff");
                    }
                    DataEventAuditDO m = DO.getDataEventAudit();
                    if(!QueryBuilder.compare(m, x, cmp_op)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }
        builder.addWhere(NewEventAuditDataWOBDO.DataEventAudit    , x    , cmp_op);
    }
    
    /**
     * Adds a condition on the DataEventAudit foreign key given as an object id. If the transaction
     * cache holds the referenced DataEventAuditDO, the call is delegated to the DO form so the
     * transaction's copy is compared. Otherwise the raw id string is matched, in the cache by
     * comparing ids and in SQL by the string value.
     */
    public void oid_setQueryDataEventAudit(ObjectId x, String cmp_op)
    throws DataObjectException, QueryException{
        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).
                append(".").append("SHKNewEventAuditDataWOB").append(".").toString();
        
        String xStr = null;
        DataEventAuditDO fkDO = null;
        if(x != null) {
            xStr = x.toString();
            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                // The referenced row is looked up under the SHKDataEventAudits table prefix, not
                // this table's.
                String fkCachePrefix = (new StringBuffer()).append(getLogicalDatabase()).
                        append(".").append("SHKDataEventAudits").append(".").append(xStr).toString();
                fkDO = (DataEventAuditDO)_tr_(transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
            }
        }
        if (x == null || fkDO == null) {
            hasNonOidCond = true;
            cmp_op = fixCaseSensitiveCondition(cmp_op);
            
            Condition cond = new Condition(0, x, cmp_op);
            queryItem.addCond(cond);
            
            if(cmp_op.equals("x") || cmp_op.equals("X") ||  cmp_op.equals("U") || cmp_op.equals("u")) {
                hitDb = true;
            } else if(NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded) {
                NewEventAuditDataWOBDO DO = null;
                NewEventAuditDataWOBDataStruct DS = null;
                
                if(!tableModified) {
                    if(transaction != null && _tr_(transaction).isTableModified("")) {
                        tableModified = true;
                        cacheHits.clear();
                    }
                }
                if(!tableModified) {
                    for(int i=0; i<cacheHits.size(); i++) {
                        try{
                            boolean findInTransactionCache = false;
                            
                            DS = (NewEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                                DO = (NewEventAuditDataWOBDO)_tr_(transaction).getTransactionCache().
                                        getDOByHandle((new StringBuffer()).append(cachePrefix).
                                        append(DS.get_Handle()).toString());
                                if(DO != null) findInTransactionCache = true;
                            }
                            if(!findInTransactionCache) DO = NewEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                            
                        }catch(Exception ex){
                            System.out.println("Error in query member stuff");
                        }
                        ObjectId m = DO.objectId_getDataEventAudit();
                        if(!QueryBuilder.compare(m, x, cmp_op)) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
            builder.addWhere(NewEventAuditDataWOBDO.DataEventAudit    , xStr        , cmp_op);
        } else {
            setQueryDataEventAudit(fkDO, cmp_op);
        }
    }
    
    /**
     * Converts the number to an ObjectId and wraps a conversion failure as DataObjectException.
     */
    public void oid_setQueryDataEventAudit(BigDecimal x, String cmp_op)
    throws DataObjectException, QueryException{
        try {
            oid_setQueryDataEventAudit(new ObjectId(x), cmp_op);
        }catch(ObjectIdException e){
            throw new DataObjectException( "Failed to set", e);
        }
    }
    
    /**
     * Parses the string as an ObjectId and wraps a parse failure as DataObjectException.
     */
    public void oid_setQueryDataEventAudit(String x, String cmp_op)
    throws DataObjectException, QueryException{
        try {
            oid_setQueryDataEventAudit(new ObjectId(x), cmp_op);
        }catch(ObjectIdException e){
            throw new DataObjectException( "Failed to set", e);
        }
    }
    
    /**
     * The one-argument forms of these setters all compare with "=".
     */
    public void oid_setQueryDataEventAudit(ObjectId x )throws DataObjectException, QueryException{
        oid_setQueryDataEventAudit(x , "=");
    }
    
    public void oid_setQueryDataEventAudit(String x )throws DataObjectException, QueryException{
        oid_setQueryDataEventAudit(x , "=");
    }
    
    public void oid_setQueryDataEventAudit(BigDecimal x )throws DataObjectException, QueryException{
        oid_setQueryDataEventAudit(x , "=");
    }
    
    public void setQueryDataEventAudit(DataEventAuditDO x )throws DataObjectException, QueryException{
        setQueryDataEventAudit(x , "=" );
    }
        
    /**
     * Any ordering marks the query as hitDb, so it is not answered by the full-cache shortcut and
     * uses the complex query cache.
     */
    public void addOrderByDataEventAudit(boolean direction_flag){
        hitDb = true;
        builder.addOrderByColumn("DataEventAudit", direction_flag?"ASC":"DESC");
    }
    
    public void addOrderByDataEventAudit(){    // default ASC 
        hitDb = true;
        builder.addOrderByColumn("DataEventAudit", "ASC");
    }
    
        
        
    
    /**
     * Adds a condition on VariableDefinitionId under Condition index 1. It follows the same steps
     * as the DataEventAudit setter: operator mapping, recording in queryItem, forcing the database
     * for x/X/u/U, and in-memory narrowing of cacheHits.
     */
    public void setQueryVariableDefinitionId(String x, String cmp_op)
    throws DataObjectException, QueryException{
        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).
                append(".").append("SHKNewEventAuditDataWOB").append(".").toString();
        
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        
        Condition cond = new Condition(1, x, cmp_op);
        queryItem.addCond(cond);
        
        if(cmp_op.equals("x") || cmp_op.equals("X") ||  cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else if(NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded) {
            NewEventAuditDataWOBDO DO = null;
            NewEventAuditDataWOBDataStruct DS = null;
            
            if(!tableModified) {
                if(transaction != null && _tr_(transaction).isTableModified("")) {
                    tableModified = true;
                    cacheHits.clear();
                }
            }
            if(!tableModified) {
                for(int i=0; i<cacheHits.size(); i++) {
                    try{
                        boolean findInTransactionCache = false;
                        
                        DS = (NewEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                        if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                            DO = (NewEventAuditDataWOBDO)_tr_(transaction).getTransactionCache().
                                    getDOByHandle((new StringBuffer()).append(cachePrefix).
                                    append(DS.get_Handle()).toString());
                            if(DO != null) findInTransactionCache = true;
                        }
                        if(!findInTransactionCache) DO = NewEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                        
                    }catch(Exception ex){
                        System.out.println("Error in query member stuff");
                    }
                    String m = DO.getVariableDefinitionId();
                    if(!QueryBuilder.compare(m, x, cmp_op)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }
        builder.addWhere(NewEventAuditDataWOBDO.VariableDefinitionId , x  , cmp_op);
    }
    
    public void setQueryVariableDefinitionId(String x )throws DataObjectException, QueryException{
        setQueryVariableDefinitionId(x , "=");
    }
    
        
    public void addOrderByVariableDefinitionId(boolean direction_flag){
        hitDb = true;
        builder.addOrderByColumn("VariableDefinitionId", direction_flag?"ASC":"DESC");
    }
    
    public void addOrderByVariableDefinitionId(){    // default ASC 
        hitDb = true;
        builder.addOrderByColumn("VariableDefinitionId", "ASC");
    }
    
        
        
    
    /**
     * Converts a user-entered search value with the builder's wildcard settings before matching it
     * in SQL.
     */
    public void setUserMatchVariableDefinitionId(String x )throws DataObjectException, QueryException{
        String y = this.convertUserSearchValue(x);
        setDBMatchVariableDefinitionId( y );
    }  


    /**
     * A value without wildcards and with appending off becomes a plain equality that the caches
     * can evaluate. Anything else becomes a match clause and forces the database.
     */
    public void setDBMatchVariableDefinitionId(String x )throws DataObjectException, QueryException{
        if( !containsWildcards(x) && !builder.getUserStringAppendWildcard()){
            setQueryVariableDefinitionId(x , "=" );
        }else{
            builder.addMatchClause(NewEventAuditDataWOBDO.VariableDefinitionId,  x );
            hitDb = true;
        }
    }  
        
    
    /**
     * Adds a condition on OrdNo under Condition index 9, with the same cache narrowing as the
     * other setters.
     */
    public void setQueryOrdNo(int x, String cmp_op)
    throws DataObjectException, QueryException{
        String cachePrefix = (new StringBuffer()).append(getLogicalDatabase()).
                append(".").append("SHKNewEventAuditDataWOB").append(".").toString();
        
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        
        Condition cond = new Condition(9, x, cmp_op);
        queryItem.addCond(cond);
        
        if(cmp_op.equals("x") || cmp_op.equals("X") ||  cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else if(NewEventAuditDataWOBDO.cache.isFull() && NewEventAuditDataWOBDO.isFullCacheNeeded) {
            NewEventAuditDataWOBDO DO = null;
            NewEventAuditDataWOBDataStruct DS = null;
            
            if(!tableModified) {
                if(transaction != null && _tr_(transaction).isTableModified("")) {
                    tableModified = true;
                    cacheHits.clear();
                }
            }
            if(!tableModified) {
                for(int i=0; i<cacheHits.size(); i++) {
                    try{
                        boolean findInTransactionCache = false;
                        
                        DS = (NewEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                        if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                            DO = (NewEventAuditDataWOBDO)_tr_(transaction).getTransactionCache().
                                    getDOByHandle((new StringBuffer()).append(cachePrefix).
                                    append(DS.get_Handle()).toString());
                            if(DO != null) findInTransactionCache = true;
                        }
                        if(!findInTransactionCache) DO = NewEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                        
                    }catch(Exception ex){
                        System.out.println("Error in query member stuff");
                    }
                    int m = DO.getOrdNo();
                    if(!QueryBuilder.compare(m, x, cmp_op)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }
        builder.addWhere(NewEventAuditDataWOBDO.OrdNo , x  , cmp_op);
    }
    
    public void setQueryOrdNo(int x )throws DataObjectException, QueryException{
        setQueryOrdNo(x , "=");
    }
    
        public void addOrderByOrdNo(boolean direction_flag){
        hitDb = true;
        builder.addOrderByColumn("OrdNo", direction_flag?"ASC":"DESC");
    }
    
    public void addOrderByOrdNo(){    // default ASC 
        hitDb = true;
        builder.addOrderByColumn("OrdNo", "ASC");
    }
    
                  
    
    
    /**
     * Rebuilds a condition from a column index, a string value and an operator, using the same
     * indices the setters give their Conditions: 0 for DataEventAudit, 1 for VariableDefinitionId,
     * 9 for OrdNo. Any other index is ignored. A failure, such as a non-numeric value for column
     * 9, only prints a line to standard output and leaves the query unchanged.
     */
    public static void _helperReconstrQuery(NewEventAuditDataWOBQuery q, int col, String value, String op){
        try {
            switch (col) {
                case 0: {
                    if( null == value )	q.oid_setQueryDataEventAudit((ObjectId)null	, op);
                    else q.oid_setQueryDataEventAudit(new BigDecimal(value)	, op) ;
                }
                break;
                    
                case 1:	q.setQueryVariableDefinitionId ( value	 , op)      ;   break;
                    
                    
                    
                    
                case 9:	q.setQueryOrdNo(Integer.valueOf(value).intValue()	 , op)      ;  break;
                    
                default:break;
            }
        }catch (Exception e){
            System.out.println("**************************  _helperReconstrQuery catch blok");
        }
    }
    
    /**
     * Handing out the builder marks the query as hitDb, so clauses the caller adds directly are
     * not bypassed by the full-cache shortcut.
     */
    public QueryBuilder getQueryBuilder() {
        hitDb = true;
        return builder;
    }
    
    /**
     * OR and parentheses can't be expressed through cacheHits narrowing, so each sets hitDb.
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
    
    /**
     * Saves the cache under
     * root/org/enhydra/shark/eventaudit/data/NewEventAuditDataWOB/NewEventAuditDataWOB; this is
     * done only when the cache is a QueryCacheImpl, and otherwise the call does nothing.
     */
    public static void saveCache(String root){
        String path = "org.enhydra.shark.eventaudit.data.NewEventAuditDataWOB";
        String fullPath = (new StringBuffer()).append(root).append(File.separatorChar).
                append(path.replace('.', File.separatorChar)).append(File.separatorChar).
                append("NewEventAuditDataWOB").toString();
        if (NewEventAuditDataWOBDO.cache instanceof QueryCacheImpl){
            ((QueryCacheImpl)NewEventAuditDataWOBDO.cache).saveCache(dataObjectClass == null ? (dataObjectClass = classLiteral("org.enhydra.shark.eventaudit.data.NewEventAuditDataWOBDO")) : dataObjectClass, fullPath);
        }
    }
    
    /**
     * Loads from the same path saveCache writes and needs both the data object class and this
     * query class; like saveCache, it does nothing unless the cache is a QueryCacheImpl.
     */
    public static void loadCache(String root){
        String path = "org.enhydra.shark.eventaudit.data.NewEventAuditDataWOB";
        String fullPath = (new StringBuffer()).append(root).append(File.separatorChar).
                append(path.replace('.', File.separatorChar)).append(File.separatorChar).
                append("NewEventAuditDataWOB").toString();
        if (NewEventAuditDataWOBDO.cache instanceof QueryCacheImpl){
            ((QueryCacheImpl)NewEventAuditDataWOBDO.cache).loadCache(dataObjectClass == null ? (dataObjectClass = classLiteral("org.enhydra.shark.eventaudit.data.NewEventAuditDataWOBDO")) : dataObjectClass, queryClass == null ? (queryClass = classLiteral("org.enhydra.shark.eventaudit.data.NewEventAuditDataWOBQuery")) : queryClass, fullPath);
        }
    }
    
    /**
     * Looks the class up by name; a missing class is rethrown as NoClassDefFoundError with the
     * original exception as its cause.
     */
    static Class classLiteral(String className) {
        try {
            return Class.forName(className);
        }catch (ClassNotFoundException exx) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exx);
        }
    }
    
    /**
     * Filled lazily on the first saveCache or loadCache call and reused afterwards.
     */
    static Class dataObjectClass;
    static Class queryClass;
    
}
