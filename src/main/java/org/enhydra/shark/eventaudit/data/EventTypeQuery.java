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

public class EventTypeQuery implements ExtendedQuery {

    private QueryBuilder builder;

    private String logicalDatabase;

    private ResultSet resultSet = null;

    /** 
     * This flag tracks whether we expect a unique instance or not. 
     * The default is false. 
     */
    private boolean uniqueInstance = false; 

    /** 
     * This flag tracks whether to load all of the data from the 
     * database or not. 
     */
    private boolean loadData = false;
    
    /**
     * An array of DOs to be used with getNextDO()
     */
    private EventTypeDO[] DOs = null;

    /**
     * The current index into the array for getNextDO()
     */
    private int arrayIndex = -1;

    /**
     * This flag tracks whether we need to run the query or not.
     */
    private boolean needToRun = true;

    /** To track the DataStructs which go to the next query 
     *  execution as the argument. 
     */
    private Vector cacheHits = null;

    /** The flag says if the query has been set to the query with 
     *  certain ObjectId only or not. 
     */
    private boolean isQueryByOId = false;

    /** The flag says if there were any non-oid conditions set. */
    private boolean hasNonOidCond = false;

    /** To track whether full cache will be used or not. */
    private boolean hitDb = false;

    /** To track whether user wants to hit database. */
    private boolean userHitDb = false;
    
    /** Used to deal with the cache mech. */
    private int maxDBrows = 0;

    /** Used by cache mech. */
    private boolean orderRelevant = true;

    /* A QueryCacheItem which takes care of the cache
     * responsibility. */
    private QueryCacheItem queryItem = null;

    /* The exact ObjectId handle this query is set to. */
    private String currentHandle = null;
    
    /* Default fetch size of result set.*/
    private int iCurrentFetchSize = -1;

    /* Query timeout in seconds.*/
    private int iCurrentQueryTimeout = 0;

    /* transaction - defaults to null
    */
    DBTransaction transaction = null;

    /**
     * Milliseconds, compared against elapsed Date time; 0 disables the interrupt.
     */
    private int queryTimeLimit = 0;
    /**
     * Milliseconds. Exceeding it only logs a warning after the run; it is also handed to the
     * builder.
     */
    private int maxExecuteTime = 0;

    private boolean tableModified = false;

    /**
     * Drops rows with a repeated handle. This differs from uniqueInstance, which rejects more than
     * one row.
     */
    private boolean unique = false; 
    /* Number of rows to skip. */
    private int readSkip = 0;
    /* Max Number of rows to fetch from database.*/
    private int databaseLimit = 0;

    /* Whether the limit of databaseLimit has been exceeded.*/
    private boolean databaseLimitExceeded = false;
    
    /**
     * create a new, empty query
     *
     */
    public EventTypeQuery() {
	// The same DO column list is used as the select clause when full rows are read.
	builder = new QueryBuilder("SHKEventTypes", 
				   EventTypeDO.columnsNameString);
        Integer tmpInt = 
            EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getQueryTimeLimit();
        // A null limit becomes 0, which turns off the per-row time check.
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        }
        else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getMaxExecuteTime();
	
        iCurrentQueryTimeout = EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getQueryTimeout();
        
        iCurrentFetchSize = EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getDefaultFetchSize();
        
        String dbName = EventTypeDO.get_logicalDBName();
        try {
            // The per-database JTA flag falls back to defaults.JTA, then to false. With JTA on,
            // this query gets its own transaction. A ConfigException leaves it with none.
            boolean isXA = DODS.getDatabaseManager().getConfig().getBoolean
                ("DB." + dbName + ".JTA", 
                 DODS.getDatabaseManager().getConfig().getBoolean
                 ("defaults.JTA", false));
            if (isXA) {
                transaction = 
                    DODS.getDatabaseManager().createTransaction(dbName);
            }
        } catch (ConfigException e) {
            //ok no XA prop. No XA DB
        }
        catch(Exception e) {
            e.printStackTrace();
            throw new RuntimeException (e.getMessage());
        }

        try {
            String vendor = 
                DODS.getDatabaseManager().logicalDatabaseType(dbName);
            // An unknown vendor falls back to the default vendor and the default database, so
            // handles then use the default database's name.
            if(vendor != null){
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            }else{
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
	} catch (Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

	builder.setUserStringAppendWildcard(false);
	builder.setUserStringTrim(false);
        // reset must follow setting logicalDatabase, because it builds queryItem for that
        // database.
        this.reset();
        int tmpMaxRows = EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getDefaultMaxRows();
        // A negative default counts as "no max" (0) for cache logic, but the builder gets the raw
        // value.
        maxDBrows = (tmpMaxRows > -1) ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * create a new, empty query
     *
     */
    public EventTypeQuery(DBTransaction tr) {
        builder = new QueryBuilder("SHKEventTypes", 
                                   EventTypeDO.columnsNameString);
        Integer tmpInt = 
            EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        }
        else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getMaxExecuteTime();
	
        iCurrentQueryTimeout = EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getQueryTimeout();

        iCurrentFetchSize = EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getDefaultFetchSize();
        
        String dbName = null;
        // A given transaction decides the database. Without one, the DO's logical database is
        // used.
        if(tr != null) dbName = tr.getDatabaseName();
        else dbName = EventTypeDO.get_logicalDBName();
        try {
            transaction = tr; 
            String vendor = 
                DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if(vendor != null){
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            }else{
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
	} catch (Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        this.reset();
        int tmpMaxRows = EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().getDefaultMaxRows();
        maxDBrows = (tmpMaxRows > -1) ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    public String getLogicalDatabase() {
	return logicalDatabase;
    }

    public PreparedStatement getStatement() {
	return builder.getStatement();
    }

    /**
     * Changing the database resets the query and drops all conditions already added.
     */
    public void setLogicalDatabase(String dbName)
	throws SQLException, 
	       DatabaseManagerException 
    {
        String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
        if(vendor != null){
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
        }else{
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
	this.reset();
    }

    public void setUnique(boolean newUnique) {
        this.unique = newUnique;
    }
    
    public boolean getUnique() {
        return this.unique;
    }
    
    public void setReadSkip(int newReadSkip) {
        this.readSkip = newReadSkip;
    }
    
    public int getReadSkip() {
        return this.readSkip;
    }

    public void setDatabaseLimit(int newLimit) {
        this.databaseLimit = newLimit;
    }
    
    public int getDatabaseLimit() {
        return this.databaseLimit;
    }

    public boolean getDatabaseLimitExceeded() {
        return this.databaseLimitExceeded;
    }

    /**
     * Forces the database even when a cache could answer. Unlike hitDb, this is never cleared by
     * reset.
     */
    public void hitDatabase() {
        userHitDb = true; 
    } 

    public void setUserStringWildcard( String newUserStringWildcard ) {
	builder.setUserStringWildcard( newUserStringWildcard );
    }

    public void setUserStringSingleWildcard( String newUserStringSingleWildcard ) {
	builder.setUserStringSingleWildcard( newUserStringSingleWildcard );
    }

    public void setUserStringSingleWildcardEscape( String newUserStringSingleWildcardEscape ) {
	builder.setUserStringSingleWildcardEscape( newUserStringSingleWildcardEscape );
    }

    public void setUserStringWildcardEscape( String newUserStringWildcardEscape ) {
	builder.setUserStringWildcardEscape( newUserStringWildcardEscape );
    }

    public void setUserStringAppendWildcard( boolean userStringAppendWildcard ) {
	builder.setUserStringAppendWildcard( userStringAppendWildcard );
    }

    public void setUserStringTrim( boolean userStringTrim ) {
	builder.setUserStringTrim( userStringTrim );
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
     * Given a vector of DOShell object, get the DOs from the
     * DOShell. If the result is eligible for cache, the query will
     * return the desired DOs from the cache. Otherwise a requiest
     * will be sent to ceInternal() to reconstruct the corresponding
     * DO in so depending upon if the object are found in memory, in
     * cache or not.
     * @param dataObjects The vector of DOShell
     * @exception DataObjectException
     */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) 
	throws DataObjectException 
    {

	if(dataObjects.size() == 0){ return; }
        EventTypeDO DO = null;
        DOShell shell = null;
        EventTypeQuery tmpQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean queryTimeLimitError = false;
        for (int i=0; i<dataObjects.size(); i++) {
            shell = (DOShell)dataObjects.elementAt(i);
            tmpQuery = new EventTypeQuery(transaction);
            
            try {
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
                Date currentQueryTime = new Date();
                long passedQueryTime = 
                    currentQueryTime.getTime() - mainQueryStartTime.getTime();
                if (queryTimeLimit > 0 && 
                    passedQueryTime > queryTimeLimit) {
                    EventTypeDO.printMsg(4,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");  
                    EventTypeDO.printMsg(7,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + tmpQuery.builder.getSQLwithParms());
                    queryTimeLimitError = true;
                    throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
		}
                
                if (null == DO) {
                    // not really sure how this could occur unless there's something wrong with cache
                    throw new DataObjectException("EventTypeDO DO not found for id="+shell.handle);
                }
            } catch (Exception e) {
                if (queryTimeLimitError) 
                    throw new DataObjectException(e.getMessage());
                else throw new DataObjectException("Duplicate ObjectId");
            }
            shell.dataObject = DO;
        }
        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        // The per-OId average feeds the lazy-load cost estimate in _runQuery.
        EventTypeDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(),
                                                           dataObjects.size());
    }


    /**
     * Answers whether results may be merged with changes held in the transaction. That needs no
     * forced database hit, a transaction that is holding changes, and no multi-table join. Any
     * Throwable gives false. That covers a null transaction and one that is not a
     * CachedDBTransaction, since both fail inside _tr_ or isHolding().
     */
    private boolean executeQueryInsideTxCache() {
        try {

            return (! hitDb &&
                    _tr_(transaction).isHolding() &&
                    (! builder.isMultiTableJoin())
                    );
        }
        catch (Throwable e) {
        }
        return false;
    }

    private void runQuery() throws DataObjectException, NonUniqueQueryException {

        boolean eqitc = executeQueryInsideTxCache();

        // For a unique-instance query with attribute conditions, a DO changed in this transaction
        // that matches queryItem is returned directly, and the database is never asked. Only the
        // first match is taken.
        if (eqitc && uniqueInstance && hasNonOidCond) {
            List tmp = 
                _tr_(transaction).checkChanged("SHKEventTypes", queryItem, null);
            if (!tmp.isEmpty()) {
                this.DOs = new EventTypeDO[] {(EventTypeDO)tmp.get(0)};
                this.arrayIndex = 0;
                this.needToRun = false;
                return;
            }
        }

        _runQuery();

        // The query's rows are passed through checkChanged so this transaction's pending changes
        // replace or filter them. This is skipped when readSkip or databaseLimit is set, and when
        // the query id contains " OR ". In those cases the changed rows could not be placed or
        // counted correctly.
        if (eqitc && 
            this.databaseLimit == 0 &&
            this.readSkip == 0 &&
            (   queryItem.getQueryId() == null
                || 0 > queryItem.getQueryId().indexOf(" OR ")
                ) ){
            List localDOs = _tr_(transaction).checkChanged("SHKEventTypes", 
                                                           queryItem, this.DOs);
            this.DOs = new EventTypeDO[localDOs.size()];
            localDOs.toArray(this.DOs);
        }
    }


    /**
     * run the query and create a set of DataObjects
     *
     * @exception DataObjectException an unrecoverable error
     */
    private void _runQuery()throws DataObjectException, NonUniqueQueryException
    {

	EventTypeDO.printMsg(7, "_runQuery() 4 SHKEventTypes " + builder.getSQLwithParms());
	// Query is being run, so we don't need to run again even if
	// database doesn't change
	needToRun = false;

	// a new resultset, so we start with the first DO
	arrayIndex = -1;
	DBQuery dbQuery = null;

        Date startQueryTime = new Date();
        long queryTime = 0;
	// executing the query, getDOArray() or getNextDO() may get called now.
        boolean readDOs = false;
        boolean canUseQueryCache = true;
        CacheStatistics stat = null;
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;
        
        if(builder.isUnionTableJoin()) {
            throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
        }
        if (transaction != null &&
            transaction instanceof CachedDBTransaction) {
            if(((CachedDBTransaction)transaction).getAutoWrite()) {
                try {
                    // With auto-write on, pending changes are written first so the SQL sees them.
                    transaction.write();
		} catch(SQLException sqle ) {
		    sqle.printStackTrace();
		    throw new DataObjectException("Couldn't write transaction: " + sqle );
                }
	    }
            ((CachedDBTransaction)transaction).dontAggregateDOModifications();
        }

        // Once this transaction has modified the table, the shared full cache no longer shows what
        // the transaction sees. tableModified is set and cacheHits emptied, which turns off both
        // full-cache branches below for this run.
        if (EventTypeDO.cache.isFull() && EventTypeDO.isFullCacheNeeded
            && !tableModified && transaction != null && 
            _tr_(transaction).isTableModified("SHKEventTypes")) {
            tableModified = true;
            cacheHits.clear();
        }

        try {
            QueryResult results = null;
            DOShell shell = null;
            // A query on a single OId with no other condition first tries the transaction's own
            // cache, then the shared DataStruct cache. It reaches the database only if neither has
            // the object. With loadData set, the transaction cache is skipped, and an empty
            // DataStruct is not accepted.
            if (this.isQueryByOId && !this.hasNonOidCond) {
                builder.setCurrentFetchSize(1);
                results = new QueryResult();

                if (currentHandle != null) {
                    if (transaction!=null && _tr_(transaction).getTransactionCache()!=null && !this.loadData){
                        EventTypeDO DO = (EventTypeDO) _tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
                        if(DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }

                    if(! resultsFromQCache) {
                        EventTypeDataStruct DS = (EventTypeDataStruct)EventTypeDO.cache.getDataStructByHandle(currentHandle);
                        if (DS != null && (!DS.isEmpty() || !this.loadData)) {
                            EventTypeDO DO = EventTypeDO.ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                } 
            } else if (EventTypeDO.cache.isFull() && EventTypeDO.isFullCacheNeeded
                       && !hitDb && (this.maxDBrows == 0) 
                       && (this.databaseLimit == 0) && (this.readSkip == 0) 
                       && !builder.isMultiTableJoin()
                       && !tableModified ) {
                resultsFromQCache = true;
            } else {
                if (EventTypeDO.cache.getLevelOfCaching() == 2) {
                    if (builder.isMultiTableJoin()) {
                        stat = EventTypeDO.statistics.
                            getCacheStatistics(3);
                        if(stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else if (hitDb) {
                        stat = EventTypeDO.statistics
                            .getCacheStatistics(2);
                        if(stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else {
                        stat = EventTypeDO.statistics
                            .getCacheStatistics(1);
                        if(stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    }
                }

                if (transaction != null) {
                    // The transaction may forbid query-cache use, for example while it holds
                    // changes the cache cannot see.
                    canUseQueryCache = !transaction.preventCacheQueries();
                }
                
                if (EventTypeDO.cache.getLevelOfCaching() == 2
                    && canUseQueryCache) {
                    // The cache key is the SQL with its parameter values, so the same SQL with
                    // different values is cached separately.
                    String queryID = builder.getSQLwithParms();
                    int resNum = 0;
                    int evaluateNo = 0;
                    if (builder.isMultiTableJoin()) {

                        queryCachedItem = ((QueryCache)EventTypeDO.cache).
                            getMultiJoinQueryCacheItem(logicalDatabase, queryID);
                    } else if (this.hitDb) {
                        queryCachedItem = ((QueryCache)EventTypeDO.cache).
                            getComplexQueryCacheItem(logicalDatabase, queryID);
                    } else {
                        queryCachedItem = ((QueryCache)EventTypeDO.cache).
                            getSimpleQueryCacheItem(logicalDatabase, queryID);
                    }

                    queryItem.setQueryId(queryID);
                    if (queryCachedItem == null) {
                        if (builder.isMultiTableJoin()) {
                            ((QueryCache)EventTypeDO.cache).addMultiJoinQuery(queryItem);
                        } else if (this.hitDb) {
                            ((QueryCache)EventTypeDO.cache).addComplexQuery(queryItem);
                        } else {
                            ((QueryCache)EventTypeDO.cache).addSimpleQuery(queryItem);
                        }
                    } else {
                        // A cached query result is reused unless that query was modified since
                        // caching and this query depends on row order.
                        if (!isOrderRelevant()||!queryCachedItem.isModifiedQuery()) {
                            if (builder.isMultiTableJoin()) {
                                stat = EventTypeDO.statistics
                                    .getCacheStatistics(3);
                                if(stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            } else if (this.hitDb) {
                                stat = EventTypeDO.statistics
                                    .getCacheStatistics(2);
                                if(stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            } else {
                                stat = EventTypeDO.statistics
                                    .getCacheStatistics(1);
                                if(stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            }
                            
                            // Skipping is done locally on the cached list, so the cache is asked
                            // for readSkip + databaseLimit rows. For example, skip 10 and limit 5
                            // asks for 15, then drops the first 10. A value of 0 means no limit.
                            int limitOfRes;
                            if (this.databaseLimit == 0) {
                                limitOfRes = 0;
                            } else {
                                limitOfRes = this.readSkip + this.databaseLimit;
                            }
                            if (!this.unique) {
                                if (builder.isMultiTableJoin()) {
                                    results = ((QueryCache)EventTypeDO.cache).
                                        getMultiJoinQueryResults(logicalDatabase, 
                                                                 queryID, 
                                                                 limitOfRes, 
                                                                 maxDBrows);
                                } else if (this.hitDb) {
                                    results = ((QueryCache)EventTypeDO.cache).
                                        getComplexQueryResults(logicalDatabase, 
                                                               queryID, 
                                                               limitOfRes, 
                                                               maxDBrows);
                                } else {
                                    results = ((QueryCache)EventTypeDO.cache).
                                        getSimpleQueryResults(logicalDatabase, 
                                                              queryID, 
                                                              limitOfRes, 
                                                              maxDBrows);
                                }
                            } else {
                                if (builder.isMultiTableJoin()) {
                                    results = ((QueryCache)EventTypeDO.cache).
                                        getMultiJoinQueryResults(logicalDatabase, 
                                                                 queryID, 
                                                                 limitOfRes, 
                                                                 maxDBrows, 
                                                                 true);
                                } else if (this.hitDb) {
                                    results = ((QueryCache)EventTypeDO.cache).
                                        getComplexQueryResults(logicalDatabase, 
                                                               queryID, 
                                                               limitOfRes, 
                                                               maxDBrows, 
                                                               true);
                                } else {
                                    results = ((QueryCache)EventTypeDO.cache).
                                        getSimpleQueryResults(logicalDatabase, 
                                                              queryID, 
                                                              limitOfRes, 
                                                              maxDBrows, 
                                                              true);
                                }
                            }
                            
                            if (results != null) {
                                resNum = results.DOs.size();
                                // If the cache holds no more rows than readSkip, nothing remains
                                // after skipping.
                                if (this.readSkip > 0) {
                                    if (results.DOs.size() > this.readSkip) {
                                        for (int i = 0; i < this.readSkip; i++) {
                                            results.DOs.remove(0);
                                        }
                                    } else {
                                        results.DOs.clear();
                                    }
                                }
                                results = getCachedResults(results);
                                
                                // check if the limit of data objects to read has been 
                                // exceeded.
                                if (this.databaseLimit != 0 && 
                                    resNum == this.readSkip + this.databaseLimit) {
                                    
                                    int cachedResultsNum = queryCachedItem.getResultNum();
                                    
                                    if (resNum < cachedResultsNum) {
                                        this.databaseLimitExceeded = true;
                                    } else if (resNum == cachedResultsNum && 
                                               !queryCachedItem.isCompleteResult()) {
                                        this.databaseLimitExceeded = true;
                                    }
                                }
                                
                                // The cached answer is trusted only if it surely covers this
                                // request: it filled the limit, it reached maxRows (counting
                                // duplicates dropped for unique), or it is complete.
                                if ((this.databaseLimit != 0 && 
                                     resNum == this.readSkip + this.databaseLimit) 
                                    || (this.maxDBrows != 0 && 
                                        resNum+results.skippedUnique == this.maxDBrows) 
                                    || queryCachedItem.isCompleteResult()) {
                                    // This is a cost check. Objects missing from memory ("lazy")
                                    // each need their own query. For example, 4 ms average × 25
                                    // lazy = 100 ms. If the original query took 80 ms, the
                                    // database is queried instead and the exceeded flag is reset,
                                    // because the database run recomputes it.
                                    int lazyTime = EventTypeDO.statistics
                                        .getQueryByOIdAverageTime() * results.lazy.size();
                                    if (lazyTime <= queryCachedItem.getTime()) {
                                        resultsFromQCache = true;
                                        this.getQueryByOIds(results.lazy, startQueryTime);
                                    } else {
                                        this.databaseLimitExceeded = false;
                                    }
                                } else {
                                    this.databaseLimitExceeded = false;
                                }
                            }
                        }
                    }
                }
            }
            if (!this.userHitDb && resultsFromQCache){
                // The full-cache branch is taken again here, except for the single-OId shortcut,
                // whose results were already filled in above. readSkip is 0 here, so line 725
                // really tests that cacheHits is not empty.
                if (EventTypeDO.cache.isFull() && EventTypeDO.isFullCacheNeeded
                    && !hitDb && (this.maxDBrows == 0) && (this.databaseLimit == 0) 
                    && (this.readSkip == 0) && !builder.isMultiTableJoin() && !tableModified
                    && (this.currentHandle == null || !this.isQueryByOId 
                        || this.hasNonOidCond)) {
                    results = new QueryResult();
                    if (this.readSkip < this.cacheHits.size()) {
                        results.DOs = new Vector();
                        EventTypeDO DO = null;
                        EventTypeDataStruct DS = null;
                        String cachePrefix = this.getLogicalDatabase()+"."+"SHKEventTypes"+".";

                        // variables for handling the UNIQUE clause
                        int resNumber = 0;
                        Vector uniqueResults = new Vector();

                        for (int i = 0; i < this.cacheHits.size(); i++) {
                            boolean findInTransactionCache = false;
                            DS = (EventTypeDataStruct) cacheHits.get(i);

                            if (transaction!=null && 
                                _tr_(transaction).getTransactionCache()!=null 
                                && !this.loadData) {
                                
                                DO = (EventTypeDO)_tr_(transaction).getTransactionCache(). 
                                    getDOByHandle(cachePrefix+DS.get_Handle()); 
                                if(DO != null) { 
                                    findInTransactionCache = true; 
                                } 
                            }

                            if(!findInTransactionCache) {
                                DO = EventTypeDO.ceInternal(DS.get_OId(), transaction);
                            }
                            // With unique set, a handle seen before is dropped. This list holds
                            // DOs, not DOShells, which is why readDOs is set and the copy at line
                            // 985 differs.
                            if (this.unique) {
                                if (!uniqueResults.contains(cachePrefix+DS.get_Handle())) {
                                    uniqueResults.add(cachePrefix+DS.get_Handle());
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
                EventTypeDO.printMsg(7, "...going to db... resultsFromQCache:"+resultsFromQCache);
                dbQuery = EventTypeDO.createQuery(transaction);
            // make sure there's only one item if UniqueInstance is required
            if (uniqueInstance) {
                // Fetching one row is only a hint; line 960 still rejects a second row.
                builder.setCurrentFetchSize(1);
            }
            results = new QueryResult();
            int resultCount = 0;
            boolean bHasMoreResults = false;
            // Java precedence makes this (!lazyLoading && !isCaching()) || preventPrimaryKeySelect
            // || loadData. When it is true, full rows are selected. Otherwise only OId and version
            // are selected, and each DO is built from its OId.
            if (!EventTypeDO.getConfigurationAdministration()
                .getTableConfiguration().isLazyLoading() &&
                !isCaching() ||
                builder.getPreventPrimaryKeySelect() || this.loadData) {
                builder.setSelectClause(EventTypeDO.columnsNameString);
            } else {
                builder.resetSelectedFields();
                builder.setSelectClause("SHKEventTypes."+
                                 EventTypeDO.get_OIdColumnName() + ", SHKEventTypes." + 
                                 EventTypeDO.get_versionColumnName());
            }
            dbQuery.query(this);

            if (!this.unique) {
                int iteration = 0;
                try {
                    // bHasMoreResults is assigned before the limit test. When the limit ends the
                    // loop, it therefore records whether another row existed, and line 907 relies
                    // on that. The limit counts rows kept after skipping.
                    while ((bHasMoreResults = resultSet.next()) && 
                           (this.databaseLimit == 0 || 
                            results.DOs.size() < this.databaseLimit)) {
                        Date currentQueryTime =  new Date();
                        long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                        // The time limit is in milliseconds and is measured from the start of
                        // _runQuery, cache work included. It is checked once per row, so one slow
                        // row is not interrupted.
                        if (queryTimeLimit > 0 && 
                            passedQueryTime > queryTimeLimit) {
                            EventTypeDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=10).");
                            EventTypeDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());
                            throw new SQLException("Forced query interrupt (errID=10).");
                        }
                        EventTypeDO newDO;
                        if (!EventTypeDO.getConfigurationAdministration()
                            .getTableConfiguration().isLazyLoading() &&
                            !isCaching() ||
                            builder.getPreventPrimaryKeySelect() || this.loadData) {
                            newDO = EventTypeDO.ceInternal(resultSet, transaction);
                        } else {
                            newDO = EventTypeDO.ceInternal(
                                new ObjectId(resultSet.getBigDecimal(
                                    CoreDO.get_OIdColumnName())), transaction);
                                    newDO.set_Version(resultSet.getInt(
                                        EventTypeDO.get_versionColumnName()));
                        }

                        // A DO that expects a transaction but was loaded without one is logged
                        // with a stack trace.
                        if(transaction == null && newDO != null && newDO.isTransactionCheck()) { 
                            EventTypeDO.printMsg(4, "DO without transaction context is " +
                                                    "created : Database: " +
                                                    newDO.get_OriginDatabase() +
                                                    " EventTypeDO class, oid: " + newDO.get_Handle() + 
                                                    ", version: " +
                                                    newDO.get_Version() + " \n" );
                            new Throwable().printStackTrace( DODS.getLogChannel().getLogWriter( 4 ) );
                        } 
                        
                        // Every row read is recorded in queryItem, including skipped ones, so the
                        // cached result always starts at row 0. Cache readers apply readSkip
                        // themselves (line 671).
                        if(queryItem != null) {
                            queryItem.add((EventTypeDataStruct)newDO.originalData_get());
                        }
                        
                        if (resultCount >= this.readSkip) {
                            shell = new DOShell(newDO);
                            results.DOs.add(shell);
                        }
                        resultCount++;
                        iteration++;
                    }
                } catch (SQLException e) {
                    DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=50):(" + e.getMessage() + ")");
                    DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=50):(element-at:"+ iteration + ") sql = " + builder.getSQLwithParms());
                    throw e;
                }
            } else {
                // UNIQUE instance
                int iteration = 0;
                // Duplicate handles neither count toward readSkip nor appear in the results. They
                // are still added to queryItem above.
                HashSet hsResult = new HashSet(this.readSkip + this.databaseLimit);
                try {
                    while ((bHasMoreResults = resultSet.next()) && 
                           (this.databaseLimit == 0 || 
                            results.DOs.size() < this.databaseLimit)) {
                        Date currentQueryTime =  new Date();
                        long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                        if (queryTimeLimit > 0 && 
                            passedQueryTime > queryTimeLimit) {
                            EventTypeDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=20).");
                            EventTypeDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());
                            throw new SQLException("Forced query interrupt (errID=20).");
                        }
                        EventTypeDO newDO;
                        if (!EventTypeDO.getConfigurationAdministration()
                            .getTableConfiguration().isLazyLoading() &&
                            !isCaching() ||
                            builder.getPreventPrimaryKeySelect() || this.loadData) {
                            newDO = EventTypeDO
                                .ceInternal(resultSet, transaction);
                        } else {
                            newDO = EventTypeDO.ceInternal(
                                new ObjectId(resultSet.getBigDecimal(
                                    CoreDO.get_OIdColumnName())), transaction);
                                    newDO.set_Version(resultSet.getInt(
                                        EventTypeDO.get_versionColumnName()));
                                }

                        if(transaction == null && newDO != null && newDO.isTransactionCheck()) { 
                            EventTypeDO.printMsg(4, "DO without transaction context is " +
                                                    "created : Database: " +
                                                    newDO.get_OriginDatabase() +
                                                    " EventTypeDO class, oid: " + newDO.get_Handle() + 
                                                    ", version: " +
                                                    newDO.get_Version() + " \n" );
                            new Throwable().printStackTrace( DODS.getLogChannel().getLogWriter( 4 ) );
                        } 

                        if(queryItem != null) {
                            queryItem.add((EventTypeDataStruct)newDO.
                                          originalData_get());
                        }
                        if (!hsResult.contains(newDO.get_Handle())) {
                            hsResult.add(newDO.get_Handle());
                            if (resultCount >= this.readSkip) {
                                shell = new DOShell(newDO);
                                results.DOs.add(shell);
                            }
                            resultCount++;
                        }
                        iteration++;
                    }
                } catch (SQLException e) {
                    DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage() + ")");
                    DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=40)" + ":(element-at:"+ iteration + ") sql = " + builder.getSQLwithParms());
                    throw e;
                }
            }
            // Query's reconstruction is finished, put into cache
            // database limit exceeded?
            if (results.DOs.size() == this.databaseLimit && bHasMoreResults) {
                resultSet.close();
                this.databaseLimitExceeded = true;
            }

            // With maxRows set, a read is marked complete only if it ran out of rows under a
            // databaseLimit smaller than maxRows. Without maxRows, running out of rows is enough.
            if ( maxDBrows > 0 ) { // max rows sat as query limit 
                // if not all result in result set and db limit less than max
                if(!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows){
                    queryItem.setCompleteResult(true);
                }
            } else if ( ! bHasMoreResults ) { // no query limit - all results are in resultSet
                queryItem.setCompleteResult(true);
            } 

            Date stopQueryTime = new Date();
            queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
            
            if (queryItem != null){
                // The recorded time is the baseline for the lazy-load cost check at line 704.
                queryItem.setTime(new Long(queryTime).intValue());
                if (queryCachedItem != null) {
                    // An existing cached item with at least as many rows is kept instead of this
                    // incomplete one, provided order does not make it stale. Otherwise this item
                    // replaces it in the matching cache.
                    if (!queryItem.isCompleteResult() &&
                        (!queryCachedItem.isModifiedQuery() || !isOrderRelevant()) && 
                        queryCachedItem.getResultNum() >= queryItem.getResultNum()) {
                        if (queryCachedItem.getResultNum() < this.readSkip + this.databaseLimit
                            && queryCachedItem.getResultNum() < this.maxDBrows) {
                            queryCachedItem.setCompleteResult(true);
                        }
                    } else {
                        if (builder.isMultiTableJoin()) {
                            ((QueryCache)EventTypeDO.cache).addMultiJoinQuery(queryItem);
                        } else if (this.hitDb) {
                            ((QueryCache)EventTypeDO.cache).addComplexQuery(queryItem);
                        } else {
                            ((QueryCache)EventTypeDO.cache).addSimpleQuery(queryItem);
                        }
                    }
                    if (queryItem.getResultNum() < this.readSkip + this.databaseLimit
                        && queryItem.getResultNum() < this.maxDBrows) {
                        queryItem.setCompleteResult(true);
                    }
                }
            }

            if (maxExecuteTime > 0 &&
                queryTime > maxExecuteTime) {
                EventTypeDO.printMsg(4, "sql = " + builder.getSQLwithParms()
                                     + " execute time = " + queryTime
                                     + "max table execute time = " + maxExecuteTime);
            }
            }
            // end of else branch - going to db

            if (results != null) {
                // uniqueInstance allows at most one DO. Cache sizes are logged to help trace where
                // the extra rows came from.
                if ((results.DOs.size() > 1) &&
                    uniqueInstance) {
                    EventTypeDO.printMsg(4, "==================");
                    EventTypeDO.printMsg(4, "will throw non-unique exception");
                    EventTypeDO.printMsg(4, "results.DO.size()=" +
                                         results.DOs.size());
                    EventTypeDO.printMsg(4, "results.DO=" + results.DOs);
                    EventTypeDO.printMsg(4, "datastruct cache size "
                            + EventTypeDO.cache.getCacheAdministration(0)
                            .getCacheSize());
                    EventTypeDO.printMsg(4, "simple qry cache size "
                            + EventTypeDO.cache.getCacheAdministration(1)
                            .getCacheSize());
                    EventTypeDO.printMsg(4, "complex qy cache size "
                            + EventTypeDO.cache.getCacheAdministration(2)
                            .getCacheSize());
                    EventTypeDO.printMsg(4, "multij qry cache size "
                            + EventTypeDO.cache.getCacheAdministration(3)
                            .getCacheSize());
                    EventTypeDO.printMsg(4, "cache content "
                            + EventTypeDO.cache.getCacheContent());
                    EventTypeDO.printMsg(4, "==================");
                    throw new NonUniqueQueryException("Too many\trows returned from database");
                } else {
                    DOs = new EventTypeDO[results.DOs.size()];
                    // The full-cache path filled results with DOs; every other path filled it with
                    // DOShells.
                    if (readDOs) {
                        for (int i = 0; i < results.DOs.size(); i++) {
                            DOs[i] = (EventTypeDO) results.DOs.elementAt(i);
                        }
                    } else {
                        for (int i = 0; i < results.DOs.size(); i++) {
                            DOs[i] = (EventTypeDO)((DOShell) results.DOs
                                .elementAt(i)).dataObject;
                        }
                    }
                    // reset array index
                    arrayIndex = 0;
                }
            } else {
                DOs = new EventTypeDO[0];
            }
            
            if (this.isQueryByOId && !this.hasNonOidCond) {
                EventTypeDO.statistics.incrementQueryByOIdNum();
                EventTypeDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), 1);
            } else {
                EventTypeDO.statistics.incrementQueryNum();
                EventTypeDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
            }
        } catch (SQLException se) {
	    // SQLExceptions are mapped to DataObjectException by SQL state and vendor error code. A
	    // missing state gives the generic message.
	    if (null == se.getSQLState()) {
                throw new DataObjectException("Unknown SQLException", se);
	    }

	    // No Data Found
	    if (se.getSQLState().startsWith("02")	&& (se.getErrorCode() == 100)) {
                throw new DataObjectException("Update or delete\tDO is out of synch", se);
	    }

	    // Update/Delete would violate integrity
	    if (se.getSQLState().equals("S1000") && (se.getErrorCode() == -268)) {
                throw new DataObjectException("Integrity constraint\tviolation", se);
	    }

	    // All others are bad
            throw new DataObjectException("Data Object\tError", se);
        } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);
        } finally {
	    // The DBQuery is released on every exit, including errors and the cache-only paths where
	    // it stays null.
	    if (null != dbQuery) {
		dbQuery.release();
	    }
	}
    }

    public void setMaxRows(int maxRows)
	throws DataObjectException, NonUniqueQueryException
    {
        this.maxDBrows = maxRows;
	builder.setMaxRows(maxRows);
    }
    
    public int getMaxRows() {
        return this.maxDBrows;
    }

    public boolean isOrderRelevant() {
        return this.orderRelevant;
    }

    public void setOrderRelevant(boolean newOrderRelevant) {
        this.orderRelevant = newOrderRelevant;
    }

    protected void setQueryTimeLimit(int qTimeLimit) {
        queryTimeLimit = qTimeLimit;
    }

    protected void setMaxExecuteTime(int maxExeTime) {
        maxExecuteTime = maxExeTime;
    }

    /**
     * The input DOs are handle Strings; null entries are dropped. Each handle is looked up first
     * in the transaction cache (not with loadData), then in the DataStruct cache. Unresolved
     * shells stay in DOs in their original order and are also listed in lazy, so getQueryByOIds
     * can fill them in place. Lookup exceptions just leave the shell lazy.
     */
    public QueryResult getCachedResults(QueryResult result) 
    throws DataObjectException {
        Vector tempVec = result.DOs;
        if (tempVec == null) return null;
        result.DOs = new Vector();
        result.lazy = new Vector();
        DOShell shell = null;
        EventTypeDO cacheDO = null;
        EventTypeDataStruct cacheDS = null;
        String handle = "";
        String cachePrefix = this.getLogicalDatabase()+"."+"SHKEventTypes"+".";
        for (int i=0; i < tempVec.size(); i++) {
            if (tempVec.get(i) != null) {
                cacheDO = null;
                cacheDS = null;
                handle = (String)tempVec.get(i);
                shell = new DOShell(handle);              
                if (transaction!=null && 
                   _tr_(transaction).getTransactionCache()!=null && !this.loadData) {
                    try {
                        cacheDO = (EventTypeDO)
                            _tr_(transaction).getTransactionCache().
                            getDOByHandle(cachePrefix+handle);
                    } catch (Exception e) { }
                }
                if (cacheDO == null) {
                    cacheDS = (EventTypeDataStruct) 
                        EventTypeDO.cache.getDataStructByHandle(cachePrefix+handle);
                    if (cacheDS != null) {
                        try {
                            cacheDO = EventTypeDO.ceInternal(cacheDS.get_OId(), transaction);
                        } catch (Exception e) {}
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

    public void writeXML(Writer ow)
	throws DataObjectException, NonUniqueQueryException
    {
        EventTypeDO[] arr = getDOArray();
        try {
            // Output goes to a StringWriter first, so ow receives nothing if any part fails.
            Writer w = new StringWriter();

            EventTypeDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            EventTypeDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            for (int i = 0; i < arr.length; i++) {
                arr[i].get_DataStruct().writeXMLData(w);
            }
            w.write("  </wrs:data>\n" +
                    "</wrs:webRowSet>\n");

            ow.write(w.toString());
        } catch (DataObjectException e) {
            throw e;
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    private void writeXMLProperties(Writer w) throws DataObjectException {
        try {
            w.write("  <wrs:properties>\n" 
                    + "    <wrs:command>" + builder.getSQLwithParms() + "</wrs:command>\n"
                    + "    <wrs:concurrency></wrs:concurrency>\n"
                    + "    <wrs:datasource></wrs:datasource>\n"
                    + "    <wrs:escape-processing></wrs:escape-processing>\n"
                    + "    <wrs:fetch-direction></wrs:fetch-direction>\n"
                    + "    <wrs:fetch-size></wrs:fetch-size>\n"
                    + "    <wrs:isolation-level></wrs:isolation-level>\n"
                    + "    <wrs:key-columns></wrs:key-columns>\n"
                    + "    <wrs:map></wrs:map>\n"
                    + "    <wrs:max-field-size></wrs:max-field-size>\n"
                    + "    <wrs:max-rows></wrs:max-rows>\n"
                    + "    <wrs:query-timeout></wrs:query-timeout>\n"
                    + "    <wrs:read-only></wrs:read-only>\n"
                    + "    <wrs:rowset-type></wrs:rowset-type>\n"
                    + "    <wrs:show-deleted></wrs:show-deleted>\n"
                    + "    <wrs:table-name>SHKEventTypes</wrs:table-name>\n"
                    + "    <wrs:url></wrs:url>\n"
                    + "    <wrs:sync-provider>\n"
                    + "      <wrs:sync-provider-name>" + getClass().getName()
                    + "</wrs:sync-provider-name>\n"
                    + "      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n"
                    + "      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n"
                    + "      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n"
                    + "      <wrs:data-source-lock></wrs:data-source-lock>\n"
                    + "    </wrs:sync-provider>\n"
                    + "  </wrs:properties>\n");

        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /**
     * get a DataObject array from the current query
     * If the query has not been run yet, it will get run.
     *
     * @return an array of DataObject objects
     * @exception DataObjectException an unrecoverable error
     * @exception NonUniqueQueryException the query was supposed to return a
     * unique result but it did not (this may be a recoverable error)
     */
    public EventTypeDO[] getDOArray()
	throws DataObjectException, NonUniqueQueryException
    {

	// need to run the query?
	if (needToRun) {
	    runQuery();
	}

	// Returns the internal array itself, not a copy.
	return DOs;
    }

    /**
     * Get the next DataObject in the query.  The first call to this will run
     * the query if it has not been run yet.
     *
     * @return the next DataObject, or null if no more are available
     * @exception DataObjectException an unrecoverable error
     * @exception NonUniqueQueryException the query was supposed to return a
     * unique result but it did not (this may be a recoverable error)
     */
    public EventTypeDO getNextDO()
	throws DataObjectException, NonUniqueQueryException
    {
	// need to run the query?
	if (needToRun) {
	    runQuery();
	}

	if (null == DOs) {
	    return null;
	}

	// bounds checking
	if (arrayIndex < DOs.length)
	    return DOs[arrayIndex++];

	return null;
    }

    /**
     * Adds a condition requiring that the primary key fields equal one
     * or more particular values.
     * @param oid The value(s) of the object id fields that are to be matched
     */

    public void setQueryOId(ObjectId oid) {
        // The handle has the form "<logicalDatabase>.SHKEventTypes.<oid>". The database prefix
        // matters, so the logical database must be set before any condition is added.
        String handle = this.getLogicalDatabase()+"."+"SHKEventTypes"+"."+oid.toString();
        if (EventTypeDO.cache.isFull() && EventTypeDO.isFullCacheNeeded) {
            EventTypeDataStruct DS = null;
            // The full-cache candidates shrink to this handle. Entries whose cache handle cannot
            // be read are kept. i-- keeps the loop from skipping the entry moved into the removed
            // slot.
            for (int i = 0; i < this.cacheHits.size(); i++) {
                DS = (EventTypeDataStruct) this.cacheHits.elementAt(i);
                String cacheHandle = null;
                try {
                    cacheHandle = DS.get_CacheHandle();
                } catch (Exception e) {}
                if (cacheHandle != null && !cacheHandle.equals(handle)) {
                    this.cacheHits.removeElementAt(i--);
                }
            }
        }
        // A second OId condition counts as a non-OId condition, so the single-handle shortcut no
        // longer applies. currentHandle keeps the first one.
        if (isQueryByOId) {
            hasNonOidCond = true;
        } else {
            currentHandle = handle;
        }
        isQueryByOId = true;
        try {
            Condition cond = new Condition
                (2, handle, "=");
            queryItem.addCond(cond);
        } catch (Exception e) {
            EventTypeDO.printMsg(7, " EventTypeQuery class\n : condition are not added");
        }
	builder.addWhere(EventTypeDO.PrimaryKey, oid.toBigDecimal(), "=");
    }

    /**
     * Adds a condition requiring that the primary key fields equal the
     * object id given by the handle.
     * @param handle The object id to be matched
     * @exception ObjectIdException the handle is not a valid object id
     */

    public void setQueryHandle(String handle) throws ObjectIdException {
        // The handle must parse as an ObjectId, or ObjectIdException is thrown before any
        // condition is added.
        ObjectId oid = new ObjectId(handle);
	setQueryOId(oid);
    }
    
    /**
     * Tell the Query instance to return a unique DO instance.
     * This must be called before the query is run to have any effect.
     */
    public void requireUniqueInstance() {
	uniqueInstance = true;
    }
    
    /**
     * Tell the Query instance to load all the data from the database.
     */
    public void setLoadData(boolean newValue) {
	loadData = newValue;
    }
    
    /**
     * Get whether the Query should load all the data from the database.
     */
    public boolean getLoadData() {
	if (this.loadData) {
	    return true;
	} else {
           // Reports true also when lazy loading or caching is active, even though the loadData
           // field is false.
           return  EventTypeDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching();
	}
    }
    
    
    /**
     * Reset the Query so that it can be reused.  Note that this
     * will not change the database that it runs against.
     */
    public void reset() {
	// a new resultset has to be obtained; getDOArray() or
	// getNextDO() must result in a re-query.
        if (EventTypeDO.cache.isFull() && EventTypeDO.isFullCacheNeeded && 
            EventTypeDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0
            && EventTypeDO.cache.getCacheAdministration(0).getCacheSize() >     
            EventTypeDO.cache.getTableConfiguration().getFullCacheCountLimit() ) {
            EventTypeDO.isFullCacheNeeded = false;
        }
        tableModified = false;
        if (EventTypeDO.cache.isFull() && EventTypeDO.isFullCacheNeeded) {
            // cacheHits starts as a snapshot of the whole full cache. It is copied while holding
            // the map's lock, then narrowed by each setQuery call.
            cacheHits = new Vector<EventTypeDataStruct>();
            if( EventTypeDO.isAsynchCacheLoadNeeded()) {
                // While the cache is still loading asynchronously, this instance always goes to
                // the database. reset never clears userHitDb.
                hitDatabase();
            } else { 
                if(transaction != null && _tr_(transaction).isTableModified("SHKEventTypes"))
                    tableModified = true;
                else {
                    Map m = EventTypeDO.cache.getCacheContent();
                    if ( null != m ) {
                        synchronized ( m ) {
                            cacheHits.addAll( m.values() );
                        }
                    }
                }
            }
        }
	DOs = null;
	uniqueInstance = false;
	needToRun = true;
	this.isQueryByOId = false;
        this.hasNonOidCond = false;
	loadData = false;
	// builder.reset() drops all WHERE and ORDER BY clauses, so conditions must be added again
	// after every reset.
	builder.reset();
	if (EventTypeDO.cache.getLevelOfCaching() == 2) {
		// A fresh cache item is needed per run because conditions and rows accumulate in it. It is
		// bound to the current logicalDatabase.
		queryItem = ((QueryCache)EventTypeDO.cache).
                    newQueryCacheItemInstance( logicalDatabase );
	}
        // reset never sets hitDb back to false. Once ordering, OR or a match has been used, the
        // instance keeps bypassing the simple query cache.
        if (! EventTypeDO.isSimpleCacheUsed()) {
	    hitDb = true;
	}
    }

    /**
     * Returns the given flag unchanged.
     * @return the given flag
     */
    private boolean exactFlag(boolean exact) { return exact; }


    // implement the Query interface methods
    /**
     * execute this query against the database
     */
    public java.sql.ResultSet executeQuery(DBConnection conn) throws java.sql.SQLException {
        // Fetch size, timeout and max execute time are applied again on every execution, so setter
        // changes take effect on the next run.
        builder.setCurrentFetchSize(iCurrentFetchSize);
        builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
        builder.setMaxExecuteTime(maxExecuteTime);
	resultSet =  builder.executeQuery(conn);
	return resultSet;
    }

    /**
     * should not be used with ExtendedQueries
     */
    public java.lang.Object next(java.sql.ResultSet rs) throws java.sql.SQLException, ObjectIdException {
	throw new ObjectIdException("next()\tshould not be used.\t " +
				    "Use getNextDO() instead.");
    }

    public String convertUserSearchValue(String userSearchValue) {
	return builder.convertUserSearchValue(userSearchValue);
    }
	  
    public boolean containsWildcards(String dbSearchValue) {
	return builder.containsWildcards(dbSearchValue);
    }

   /**
    * Gets the number of DOs that will be returned by this query.  This is
    * normally done using a SQL COUNT function.	 Depending on the database
    * available, the user may need to access the data layer if the database
    * moves while we are in the middle of a query; in this case, the user
    * can set a lock on the data layer outside of this method to make sure
    * we get the return value we want.
    * Note: If A {@link #setDatabaseLimit} is in effect, it is implemented by
    * iterating the resultset rows instead of using the SQL COUNT function.
    * @return number of DO objects that exist for this query
    * @exception NonUniqueQueryException
    * @exception DataObjectException
    * @exception SQLException a recoverable error
    * @exception DatabaseManagerException
    */
    public int getCount()
	throws NonUniqueQueryException, DataObjectException,
	       SQLException, DatabaseManagerException
    {
        // need to run the query?
        int rowCount = 0;
        // COUNT(*) is used only before the query has run and without databaseLimit. It does not
        // apply readSkip. Otherwise the query runs and the loaded DOs are counted, which respects
        // skip and limit.
        if (needToRun && this.databaseLimit == 0) {
            rowCount = selectCount();
        } else {
            if (needToRun) {
                runQuery();
            }
            rowCount = DOs.length;
        }
        
        return rowCount;
    }

   /**
    * Sets the default cursor type for all subsequent executeQuery()
    * calls. This has no effect on already open result sets for this
    * query.
    * @param resultSetType - must have the same values of constants
    * java.sql.ResultSet.TYPE_FORWARD_ONLY, 
    * java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE and
    * java.sql.ResultSet.TYPE_SCROLL_SENSITIVE
    * @param resultSetConcurrency - must have the same values of constants
    * java.sql.ResultSet.CONCUR_READ_ONLY or java.sql.ResultSet.CONCUR_UPDATABLE
    */ 
    
    public void set_CursorType(int resultSetType, int 
                               resultSetConcurrency){
        builder.setCursorType(resultSetType, resultSetConcurrency);
    }

   /**
    * Sets the default/current fetch size of all subsequent executeQuery()
    * calls. This has no effect on already open result sets for this
    * query.
    * @param iCurrentFetchSizeIn The size for the default SQL Statement
    */ 
    public void set_FetchSize(int iCurrentFetchSizeIn){
        iCurrentFetchSize = iCurrentFetchSizeIn;
    }

   /**
    * @return the default/current fetch size
    */
    public int get_FetchSize(){
        // A negative fetch size stands for the builder's default.
        return ((iCurrentFetchSize < 0) ? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize);
    }


    /**
     * @return The default/current query timeout
     */  
    public int get_QueryTimeout(){
        return iCurrentQueryTimeout;
    }

    /**
     * Sets the query timeout; a negative value selects the default timeout.
     * @param iQueryTimeoutIn timeout in seconds
     */
    public void set_QueryTimeout(int iQueryTimeoutIn)
    {
        iCurrentQueryTimeout = ((iQueryTimeoutIn < 0) ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn);
    }

   /**
    * Return the number of rows that this query will return using
    * SELECT COUNT
	* @return number of rows that will be returned by query
    */
    public int selectCount()
    throws SQLException, DatabaseManagerException {
        int rowCount = 0;
        String tempClause = builder.getSelectClause();
        // The select clause is swapped for COUNT and restored afterwards, so a later getDOArray
        // still selects rows. resultSet is filled by executeQuery through dbQuery.query(this).
        builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery dbQuery = EventTypeDO.createQuery(transaction);
        try {
            dbQuery.query(this);
            resultSet.next();
            rowCount = resultSet.getInt("counter");
        } finally {
            dbQuery.release();
        
            builder.close();
            this.resultSet = null;
            builder.setSelectClause(tempClause);
        }
        return rowCount;
    }
    
    /**
     * A percentage of -1 disables caching and 0 enables it always. Otherwise caching starts once
     * the DataStruct cache's used percent passes percentage × 100. For example, 0.5 means above 50
     * used percent.
     */
    private boolean isCaching() {
        double cachePercentage = EventTypeDO.cache.getCachePercentage();
        double usedPercentage = 0.0;
        if (cachePercentage == -1.0) 
            return false;
        if (cachePercentage == 0.0) 
            return true;
        try {
            usedPercentage = 
                EventTypeDO.getConfigurationAdministration()
                .getStatistics()
                .getCacheStatistics(0).getUsedPercents();
        } catch (Exception ex) {
            return false;
        }
        if ( usedPercentage > 
             (EventTypeDO.cache.getCachePercentage() * 100.0)) {
            return true;
        }
        else 
            return false;
    }

    /**
     * This is a plain cast. A null transaction passes through, and any other DBTransaction type
     * throws ClassCastException.
     */
    private static CachedDBTransaction _tr_(DBTransaction dbt) {
        return (CachedDBTransaction) dbt;
    } 

    private String fixCaseSensitiveCondition(String cmp_op) {

        if (EventTypeDO.getConfigurationAdministration()
            .getTableConfiguration().isCaseSensitive()) {
            // Applied only when the table is configured as case sensitive. Each lower-case
            // matching operator becomes its upper-case form, and "%xxxx" becomes "=".
            if (cmp_op.equals("%x%")) {
                return "%X%";
            }
            if (cmp_op.equals("x%")) {
                return "X%";
            }
            if (cmp_op.equals("%x")) {
                return "%X";
            }
            if ( cmp_op.equals("%xxxx")) {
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
 * Adds a condition comparing KeyValue field with either
 * a literal or sql construct
 *
 * @param x - right side operand of comparision
 * @param cmp_op - comparison operator, must be:
 * - binary operator (=,<>,!=,^=,<,>,<=,>=) or 
 * - matching operator (x%, %x, %x%, x, X, u, U) or
 *   any SQL <where_clause> : IN, IS NULL, etc.
 * @exception QueryException
 */
    public void setQueryKeyValue(String x,String cmp_op)
	throws DataObjectException, QueryException
    {
        String cachePrefix = this.getLogicalDatabase()+"."+"SHKEventTypes"+".";
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        // The condition index matches the column index used by _helperReconstrQuery (0 is
        // KeyValue).
        cond = new Condition(0,x,cmp_op);
        queryItem.addCond(cond);
        
        // The operators x, X, u and U are not checked against the full cache. They force the
        // database instead. All others filter cacheHits in memory with QueryBuilder.compare, which
        // keeps only AND semantics.
        if (! cmp_op.equals("x") &&
            ! cmp_op.equals("X") &&
            ! cmp_op.equals("U") &&
            ! cmp_op.equals("u") 
            ) {
            if (EventTypeDO.cache.isFull() && EventTypeDO.isFullCacheNeeded) {
                EventTypeDO DO = null;
                EventTypeDataStruct DS = null;
                if(!tableModified && transaction != null &&
                   _tr_(transaction).isTableModified("")){
                    tableModified = true;
                    cacheHits.clear();
                }
                if(!tableModified) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false; 
                            DS = (EventTypeDataStruct) cacheHits.elementAt(i);
                            
                            // Unlike the run path, the transaction cache is consulted here even
                            // with loadData set.
                            if (transaction!=null && _tr_(transaction).getTransactionCache()!=null){
                                DO = (EventTypeDO)_tr_(transaction). 
                                    getTransactionCache(). 
                                    getDOByHandle(cachePrefix+DS.get_Handle());
                                if(DO != null) {
                                    findInTransactionCache = true; 
                                } 
                            }
                            
                            if(!findInTransactionCache) {
                                DO = EventTypeDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        String m = DO.getKeyValue();
                        
                        if (!QueryBuilder.compare(m,x,cmp_op)) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        else hitDb = true; 
	
	builder.addWhere(EventTypeDO.KeyValue, x, cmp_op);
    
    }
    
/**
 * Adds a condition comparing KeyValue field with either
 * a literal or sql construct
 *
 * @param x - right side operand of comparision
 * It's equal to call setQueryKeyValue(value, "=")
 *
 * @see setQueryKeyValue(String value,String cmp_op)
 *
 * @exception QueryException
 */
    
    public void setQueryKeyValue(String x)
	throws DataObjectException, QueryException
    {
            setQueryKeyValue(x,"=");
    }



/**
 * Adds an order by condition for KeyValue
 * it can be a field or number of field
 *
 * @param direction_flag - flag for download asc or desc order - true is asc
 * @exception None
 */

    public void addOrderByKeyValue(boolean direction_flag)
    {
        // The full cache cannot order results, so any ORDER BY forces the database or the complex
        // query cache.
        hitDb = true; 
        builder.addOrderByColumn( "KeyValue" , direction_flag ? "ASC" : "DESC");
    }

/**
 * Adds an order by condition for KeyValue
 * Equal call addOrderByKeyValue(true)
 *
 * @see addOrderByKeyValue()
 * @exception None
 */
    public void addOrderByKeyValue()
    {
        hitDb = true;
        builder.addOrderByColumn( "KeyValue", "ASC");
    }

/**
 * Add a match in the database (used instead of sql 'LIKE' clause),
 * converting the user search value first.
 *
 * @param x - right side operand of comparision (LIKE)
 * @exception None
 */
    public void setUserMatchKeyValue(String x)
	throws DataObjectException, QueryException
    {
	String y = convertUserSearchValue(x);
	setDBMatchKeyValue(y);
    }

    /**
     * Add a match in the database (used instead of sql 'LIKE' clause).
     * All wildcard characters, delimiters appended and trimming
     * has to be done manually.
     * This method is used internally to implement "setUserMatch*" methods.
     *
     * @param x - right side operand of comparision (LIKE)
     * @exception None
     */
    public void setDBMatchKeyValue(String x)
	throws DataObjectException, QueryException
    {
	// Without wildcards or appended wildcards, the value becomes a plain equality that the caches
	// can evaluate. A real LIKE clause forces the database.
	if (!this.containsWildcards(x) && 
	    !builder.getUserStringAppendWildcard()) 
        {
	    setQueryKeyValue(x,"=");
	} else {
	    builder.addMatchClause(EventTypeDO.KeyValue, x);
            hitDb=true;
	}
    }

/**
 * Adds a condition comparing Name field with either
 * a literal or sql construct
 *
 * @param x - right side operand of comparision
 * @param cmp_op - comparison operator, must be:
 * - binary operator (=,<>,!=,^=,<,>,<=,>=) or 
 * - matching operator (x%, %x, %x%, x, X, u, U) or
 *   any SQL <where_clause> : IN, IS NULL, etc.
 * @exception QueryException
 */
    public void setQueryName(String x,String cmp_op)
	throws DataObjectException, QueryException
    {
        String cachePrefix = this.getLogicalDatabase()+"."+"SHKEventTypes"+".";
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        // The condition index matches the column index used by _helperReconstrQuery (1 is Name).
        cond = new Condition(1,x,cmp_op);
        queryItem.addCond(cond);
        
        // The operators x, X, u and U force the database. Others narrow cacheHits in memory as for
        // KeyValue.
        if (! cmp_op.equals("x") &&
            ! cmp_op.equals("X") &&
            ! cmp_op.equals("U") &&
            ! cmp_op.equals("u") 
            ) {
            if (EventTypeDO.cache.isFull() && EventTypeDO.isFullCacheNeeded) {
                EventTypeDO DO = null;
                EventTypeDataStruct DS = null;
                if(!tableModified && transaction != null &&
                   _tr_(transaction).isTableModified("")){
                    tableModified = true;
                    cacheHits.clear();
                }
                if(!tableModified) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false; 
                            DS = (EventTypeDataStruct) cacheHits.elementAt(i);
                            
                            if (transaction!=null && _tr_(transaction).getTransactionCache()!=null){
                                DO = (EventTypeDO)_tr_(transaction). 
                                    getTransactionCache(). 
                                    getDOByHandle(cachePrefix+DS.get_Handle());
                                if(DO != null) {
                                    findInTransactionCache = true; 
                                } 
                            }
                            
                            if(!findInTransactionCache) {
                                DO = EventTypeDO.ceInternal(DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        String m = DO.getName();
                        
                        if (!QueryBuilder.compare(m,x,cmp_op)) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        else hitDb = true; 
	
	builder.addWhere(EventTypeDO.Name, x, cmp_op);
    
    }
    
/**
 * Adds a condition comparing Name field with either
 * a literal or sql construct
 *
 * @param x - right side operand of comparision
 * It's equal to call setQueryName(value, "=")
 *
 * @see setQueryName(String value,String cmp_op)
 *
 * @exception QueryException
 */
    
    public void setQueryName(String x)
	throws DataObjectException, QueryException
    {
            setQueryName(x,"=");
    }



/**
 * Adds an order by condition for Name
 * it can be a field or number of field
 *
 * @param direction_flag - flag for download asc or desc order - true is asc
 * @exception None
 */

    public void addOrderByName(boolean direction_flag)
    {
        // The full cache cannot order results, so any ORDER BY forces the database or the complex
        // query cache.
        hitDb = true; 
        builder.addOrderByColumn( "Name" , direction_flag ? "ASC" : "DESC");
    }

/**
 * Adds an order by condition for Name
 * Equal call addOrderByName(true)
 *
 * @see addOrderByName()
 * @exception None
 */
    public void addOrderByName()
    {
        hitDb = true;
        builder.addOrderByColumn( "Name", "ASC");
    }

/**
 * Add a match in the database (used instead of sql 'LIKE' clause),
 * converting the user search value first.
 *
 * @param x - right side operand of comparision (LIKE)
 * @exception None
 */
    public void setUserMatchName(String x)
	throws DataObjectException, QueryException
    {
	String y = convertUserSearchValue(x);
	setDBMatchName(y);
    }

    /**
     * Add a match in the database (used instead of sql 'LIKE' clause).
     * All wildcard characters, delimiters appended and trimming
     * has to be done manually.
     * This method is used internally to implement "setUserMatch*" methods.
     *
     * @param x - right side operand of comparision (LIKE)
     * @exception None
     */
    public void setDBMatchName(String x)
	throws DataObjectException, QueryException
    {
	if (!this.containsWildcards(x) && 
	    !builder.getUserStringAppendWildcard()) 
        {
	    setQueryName(x,"=");
	} else {
	    builder.addMatchClause(EventTypeDO.Name, x);
            hitDb=true;
	}
    }

/**
 * Invoke correct setQuery...(value,cmpOp) method, without reflection mechanizm.
 *
 * @param columnIndex - which column is subject of comparision
 * @param value - right side operand of comparision
 * @param cmpOp - comparison operator, must be:
 * - binary operator (=,<>,!=,^=,<,>,<=,>=) or 
 * - matching operator (x%, %x, %x%, x, X, u, U) or
 *   any SQL <where_clause> : IN, IS NULL, etc.
 */
    public static void _helperReconstrQuery(EventTypeQuery q,
                                            int columnIndex, String value, 
                                            String cmpOp) {
        try {
            // Only column indexes 0 and 1 exist. Other indexes are ignored, and exceptions are
            // printed and swallowed.
            switch (columnIndex) {
            case 0: q.setQueryKeyValue(value,cmpOp); break;
            case 1: q.setQueryName(value,cmpOp); break;
            }
        } catch (Exception ex) {
            System.out.println("**************************  _helperReconstrQuery catch blok");
        }
    }

 
/**
 * Get builder used internally to generate query.
 *
 * @return builder instance
 */
    public QueryBuilder getQueryBuilder() {
        // Clauses added directly to the builder are not mirrored into cacheHits or queryItem, so
        // the caller's query must go to the database.
        hitDb = true; 
	return builder;
    }


/**
 * Adds a "OR" statement in WHERE clause.
 *
 */
    public void or()
    {
        // In-memory filtering of cacheHits only ANDs conditions, so OR and grouping force the
        // database.
        hitDb = true; 
	builder.addWhereOr();
    }

/**
 * Adds a "(" statement in WHERE clause.
 *
 */
    public void openParen()
    {
        hitDb = true; 
	builder.addWhereOpenParen();
    }

/**
 * Adds a ")" statement in WHERE clause.
 *
 */
    public void closeParen()
    {
        hitDb = true; 
	builder.addWhereCloseParen();
    }

    public static void saveCache( String root ) {
        String path = "org.enhydra.shark.eventaudit.data.EventType";
        // The path is root/org/enhydra/shark/eventaudit/data/EventType/EventType. For example,
        // root "cache" gives cache/org/enhydra/shark/eventaudit/data/EventType/EventType. Nothing
        // happens unless the cache is a QueryCacheImpl.
        String fullPath = root + File.separatorChar + path.replace( '.' , 
            File.separatorChar ) + File.separatorChar + "EventType";
        if ( EventTypeDO.cache instanceof QueryCacheImpl ) {
            ((QueryCacheImpl)EventTypeDO.cache).saveCache( 
                (eventTypeDOClass == null )
            ? (eventTypeDOClass = 
              classForName("org.enhydra.shark.eventaudit.data.EventTypeDO")) 
            : eventTypeDOClass , fullPath );
        }
    }

    public static void loadCache( String root ) {
        String path = "org.enhydra.shark.eventaudit.data.EventType";
        String fullPath = root + File.separatorChar + path.replace( '.' , 
            File.separatorChar ) + File.separatorChar + "EventType";
        if ( EventTypeDO.cache instanceof QueryCacheImpl ) {
            ((QueryCacheImpl)EventTypeDO.cache)
                .loadCache(
                (eventTypeDOClass == null)
                ? (eventTypeDOClass = classForName("org.enhydra.shark.eventaudit.data.EventTypeDO"))
                : eventTypeDOClass,
                (eventTypeQueryClass == null)
                ? (eventTypeQueryClass = classForName("org.enhydra.shark.eventaudit.data.EventTypeQuery"))
                : eventTypeQueryClass, fullPath);
        }
    }
    // lazily resolved classes used when saving and loading the cache
    static Class eventTypeDOClass;
    /**
     * Resolved on first use and then kept.
     */
    static Class eventTypeQueryClass;
    
    static Class classForName(String className) {
      try { return Class.forName(className); }
      catch(ClassNotFoundException e) { 
        // A class missing at run time is reported as NoClassDefFoundError, with the
        // ClassNotFoundException kept as its cause.
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
    }
}
