/*
 * Builds and runs queries on the SHKOldEventAuditDataWOB table and turns the matching rows into
 * OldEventAuditDataWOBDO objects. It answers from the transaction cache, the table's data-struct
 * cache or its query cache when it can, and from the database otherwise. Callers add conditions
 * with the setQuery…, oid_setQuery… and setDBMatch… methods and ordering with addOrderBy…, then
 * read results through getNextDO, getDOArray, getCount or writeXML; the first read runs the query
 * and later reads walk the stored DOs array. Each condition goes into the QueryBuilder's WHERE
 * clause and into queryItem, which keys the query cache. When the table is fully cached, a
 * condition also filters the cacheHits list in memory. Flags such as hitDb, hasNonOidCond and
 * tableModified decide in _runQuery which source is used, and reset clears the per-query state
 * before the object is reused.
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
 * Implements ExtendedQuery so that a DBQuery can call back into executeQuery with a live
 * connection; the row-to-object conversion itself stays in _runQuery, and next(ResultSet) refuses
 * to be used.
 */
public class OldEventAuditDataWOBQuery implements ExtendedQuery {
    /**
     * Owns the SQL text, the database vendor dialect, the max-rows setting and the prepared
     * statement; every condition, ordering and select-clause change in this class ends up here.
     */
    private com.lutris.dods.builder.generator.query.QueryBuilder builder;
    private java.lang.String logicalDatabase;
    /**
     * Assigned only in executeQuery, which DBQuery.query(this) reaches, and then read row by row
     * in _runQuery and once in selectCount.
     */
    private ResultSet resultSet = null;
    /**
     * Set by requireUniqueInstance; when true, _runQuery throws NonUniqueQueryException if more
     * than one object results, and runQuery may answer from the transaction's changed objects.
     */
    private boolean uniqueInstance = false;
    /**
     * When true, cached data structs and transaction-cache objects are bypassed where the code
     * checks it, and the database select returns all columns instead of only the oid and version.
     */
    private boolean loadData = false;
    /**
     * Result array filled by _runQuery (or by runQuery from the transaction) and walked by
     * getNextDO via arrayIndex; null until the query has run.
     */
    private org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO[] DOs = null;
    private int arrayIndex = -1;
    /**
     * Cleared by _runQuery and by runQuery's early return, so getDOArray, getNextDO and getCount
     * run the query only once until reset sets it again.
     */
    private boolean needToRun = true;
    /**
     * In full-cache mode, holds the cached data structs that still satisfy every condition added
     * so far; reset seeds it with the whole cache and each setter removes non-matching entries.
     */
    private java.util.Vector cacheHits = null;
    /**
     * isQueryByOId is set by the first setQueryOId call; hasNonOidCond is set by any other
     * condition or by a second oid condition, and only the pair (true, false) takes the
     * single-object lookup path in _runQuery.
     */
    private boolean isQueryByOId = false;
    private boolean hasNonOidCond = false;
    /**
     * Forces the complex query-cache slot instead of the simple one and rules out the full-cache
     * answer; set by ordering, OR, parentheses, match clauses, operators that cannot be checked in
     * memory, and getQueryBuilder.
     */
    private boolean hitDb = false;
    /**
     * Set only through hitDatabase; when true, _runQuery reads from the database even after a
     * cache source has been found.
     */
    private boolean userHitDb = false;
    /**
     * Row cap kept alongside the builder's own max-rows; 0 means no cap in every cache
     * completeness check in _runQuery.
     */
    private int maxDBrows = 0;
    /**
     * When true, a query-cache item flagged as modified is not trusted for ordering, so _runQuery
     * goes to the database instead.
     */
    private boolean orderRelevant = true;
    /**
     * Describes the current query for the query cache: its conditions, SQL id, rows read, time and
     * completeness; replaced by a fresh instance in reset when the caching level is 2.
     */
    private QueryCacheItem queryItem = null;
    /**
     * Full handle (logical database, table and oid joined by dots) of the first oid condition;
     * used to look the object up directly in the transaction and data-struct caches.
     */
    private String currentHandle = null;
    private int iCurrentFetchSize = -1;
    private int iCurrentQueryTimeout = 0;
    /**
     * Transaction the objects are bound to; may be null, in which case transaction-cache lookups
     * are skipped and the objects created carry no transaction.
     */
    DBTransaction transaction = null;
    /**
     * Milliseconds a query may run before _runQuery or getQueryByOIds interrupts it with an
     * SQLException; 0 or less disables the check.
     */
    private int queryTimeLimit = 0;
    private int maxExecuteTime = 0;
    /**
     * Set when the transaction reports a modification of this table, which makes the in-memory
     * full-cache answer unusable; reset clears it.
     */
    private boolean tableModified = false;
    private boolean unique = false;
    /**
     * readSkip drops that many leading rows from the result; databaseLimit caps the rows kept
     * after skipping, 0 meaning no cap. Neither is touched by reset.
     */
    private int readSkip = 0;
    private int databaseLimit = 0;
    /**
     * True when more rows matched than databaseLimit allowed; computed in _runQuery from the
     * database read or estimated from the query-cache item.
     */
    private boolean databaseLimitExceeded = false;
    /**
     * Class objects loaded lazily by saveCache and loadCache through loadClassLiteral and kept for
     * later calls.
     */
    static Class doClass;
    static Class queryClass;
    
    
    
    /**
     * Builds a query for the DO's own logical database, reading time limits, timeout and fetch
     * size from the table configuration and opening a new transaction only when JTA is enabled for
     * that database.
     */
    public OldEventAuditDataWOBQuery() {
        builder = new com.lutris.dods.builder.generator.query.QueryBuilder("SHKOldEventAuditDataWOB", org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.columnsNameString);
        // A missing query time limit becomes 0, which the later "queryTimeLimit > 0" checks treat
        // as unlimited.
        Integer tmpInt = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) queryTimeLimit = tmpInt.intValue();
        else queryTimeLimit = 0;
        maxExecuteTime = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
        String dbName = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.get_logicalDBName();
        try {
            // The per-database JTA flag falls back to the global default and then to false; a
            // ConfigException is ignored, leaving transaction null, while any other failure is
            // printed and rethrown as a RuntimeException.
            if (DODS.getDatabaseManager().getConfig().getBoolean("DB."+dbName+".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) transaction = DODS.getDatabaseManager().createTransaction(dbName);
		} catch (ConfigException e) {
        } catch (java.lang.Exception e) { e.printStackTrace(); throw new java.lang.RuntimeException(e.getMessage()); }

        try {
            // An unknown vendor or any failure in the lookup switches the builder to its default
            // vendor and the query to the manager's default database.
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if (vendor != null) {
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
        
        // User search strings get no automatic trailing wildcard and no trimming unless a caller
        // changes these settings.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // reset needs logicalDatabase already chosen, because it creates the query-cache item for
        // that database.
        reset();
        int tmpMaxRows = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        // A negative default goes to the builder unchanged but is stored as 0 in maxDBrows, so
        // cache checks see no cap; e.g. -1 becomes maxDBrows 0.
        maxDBrows = tmpMaxRows >-1 ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * Binds the query to the given transaction and takes the database name from it, or from the
     * DO's logical database when it is null; unlike the no-argument constructor, it never creates
     * a JTA transaction.
     */
    public OldEventAuditDataWOBQuery(DBTransaction dbTrans) {
        builder = new com.lutris.dods.builder.generator.query.QueryBuilder("SHKOldEventAuditDataWOB", org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.columnsNameString);
        Integer tmpInt = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) queryTimeLimit = tmpInt.intValue();
        else queryTimeLimit = 0;
        maxExecuteTime = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
        

        String dbName = null;
        if(dbTrans != null) dbName = dbTrans.getDatabaseName();
        else dbName = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.get_logicalDBName();
        try {
            transaction = dbTrans;

            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if (vendor != null) {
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
        reset();
        int tmpMaxRows = org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        maxDBrows = tmpMaxRows >-1 ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    
    
    
    public String getLogicalDatabase() {
        return logicalDatabase;
    }
    
    
    
    public PreparedStatement getStatement() {
        return builder.getStatement();
    }
    
    
    /**
     * Switches vendor and database and then calls reset, which drops every condition added so far,
     * so it has to be called before conditions are added.
     */
    public void setLogicalDatabase(String dbName)
        throws java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException {
        String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
        if (vendor != null) {
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
        }else{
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
     * Makes the next run read from the database even when a cache source would do.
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
     * Fills each lazy shell with its object by running a separate unique query on the shell's
     * handle in the same transaction. Time is measured from the caller's start, so time already
     * spent in _runQuery counts toward queryTimeLimit. Any failure, including a missing object,
     * becomes a DataObjectException. On success the per-object average lookup time is updated with
     * the total time divided over the number of shells.
     */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) throws com.lutris.dods.builder.generator.query.DataObjectException {
        // An empty lazy list returns at once and leaves the statistics untouched.
        if(dataObjects.size() == 0) return;
        
        OldEventAuditDataWOBDO DO = null;
        DOShell shell = null;
        OldEventAuditDataWOBQuery tmpQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean queryTimeLimitError = false;
        for(int i = 0; i<dataObjects.size(); i++) {
            shell = (DOShell)dataObjects.elementAt(i);
            tmpQuery = new OldEventAuditDataWOBQuery(transaction);
            try {
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
                Date currentQueryTime = new Date();
                long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
                if(queryTimeLimit > 0 && passedQueryTime > queryTimeLimit ) {
                    OldEventAuditDataWOBDO.printMsg(4,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    OldEventAuditDataWOBDO.printMsg(7,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = "+queryTimeLimit+" : PassedQueryTime = "+passedQueryTime+" ) SQL = "+tmpQuery.builder.getSQLwithParms());
                    queryTimeLimitError = true;
                    throw new java.sql.SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                }
                
                if(null == DO) throw new com.lutris.dods.builder.generator.query.DataObjectException("OldEventAuditDataWOBDO DO not found for id="+shell.handle);
            } catch (Exception e) {
                if (queryTimeLimitError)
                    throw new com.lutris.dods.builder.generator.query.DataObjectException(e.getMessage());
                else
                    throw new com.lutris.dods.builder.generator.query.DataObjectException("Duplicate ObjectId");
            }
            shell.dataObject = DO;
        }
        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        OldEventAuditDataWOBDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), dataObjects.size());
    }
    
    /**
     * True only when the query is not forced to the database, the transaction is holding changes
     * and no multi-table join is used; a null transaction or one that is not a CachedDBTransaction
     * fails inside the try and yields false.
     */
    private boolean executeQueryInsideTxCache() {
        try {
            return (!hitDb) && cachedTransaction(transaction).isHolding() && !builder.isMultiTableJoin();
        } catch (Throwable e) {
            return false;
        }
    }
    
    /**
     * Wraps _runQuery so that uncommitted changes held by the transaction are reflected in the
     * result.
     */
    private void runQuery() throws com.lutris.dods.builder.generator.query.DataObjectException, NonUniqueQueryException {
        boolean eqitc = executeQueryInsideTxCache();
        
        // For a unique query with non-oid conditions, checkChanged with no prior results asks the
        // transaction for changed objects matching queryItem, and the first one found is returned
        // without touching the database.
        if (eqitc && uniqueInstance && hasNonOidCond) {
            List tmp = cachedTransaction(transaction).checkChanged("SHKOldEventAuditDataWOB", queryItem, null);
            if (!tmp.isEmpty()) {
                DOs = new OldEventAuditDataWOBDO[] {(OldEventAuditDataWOBDO) tmp.get(0)};
                arrayIndex = 0;
                needToRun = false;
                return;
            }
        }
        
        _runQuery();
        
        // The merge is skipped when a readSkip or databaseLimit applies or when the SQL id
        // contains " OR "; indexOf returns -1 when absent, so "0 > indexOf" means no OR. For
        // example an id containing "a = ? OR b = ?" keeps the unmerged result.
        if (eqitc
            && databaseLimit == 0 && readSkip == 0
            && (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR "))) {
            // checkChanged receives the current DOs and returns the list that replaces them.
            List localDOs = cachedTransaction(transaction).checkChanged("SHKOldEventAuditDataWOB", queryItem, DOs);
            DOs = new OldEventAuditDataWOBDO[localDOs.size()];
            localDOs.toArray(DOs);
        }
        
        
    }
    
    
    /**
     * Produces DOs from one of three sources: a direct lookup for a single oid, the in-memory full
     * cache, or the query cache. When none of these is usable, or userHitDb is set, it reads the
     * database and records what it read in queryItem and the query cache. Afterwards it enforces
     * uniqueness, fills DOs, rewinds arrayIndex to 0 and updates the statistics. SQL, ObjectId and
     * database-manager errors are all rethrown as DataObjectException.
     */
    private void _runQuery() throws com.lutris.dods.builder.generator.query.DataObjectException, NonUniqueQueryException {
        OldEventAuditDataWOBDO.printMsg(7,"_runQuery() 4 SHKOldEventAuditDataWOB "+builder.getSQLwithParms());
        // Marks the query as run and rewinds the cursor before any source is tried.
        needToRun = false;
        arrayIndex = -1;
        DBQuery dbQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0 ;
        boolean readDOs = false;
        boolean canUseQueryCache = true;
        CacheStatistics stat = null;
        
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;
        
        if (builder.isUnionTableJoin())
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
        
        // An auto-writing transaction first flushes its pending changes so the database read sees
        // them.
        if (transaction !=null && transaction instanceof com.lutris.appserver.server.sql.CachedDBTransaction) {
            if (((CachedDBTransaction)transaction).getAutoWrite())
                try {
                    transaction.write();
                } catch (java.sql.SQLException sqle) {
                    sqle.printStackTrace();
                    throw new com.lutris.dods.builder.generator.query.DataObjectException("Couldn't write transaction: "+sqle);
                }
            ((CachedDBTransaction)transaction).dontAggregateDOModifications();
        }
        
        // In full-cache mode a table change inside the transaction makes cacheHits unusable, so it
        // is emptied and tableModified keeps it from being used for the rest of this query.
        if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded && !tableModified) {
            if(transaction!=null && cachedTransaction(transaction).isTableModified("SHKOldEventAuditDataWOB")) {
                tableModified = true;
                cacheHits.clear();
            }
        }
        
        try {
            QueryResult results = null;
            DOShell shell = null;
            
            // A single-oid lookup fetches at most one row. It tries the transaction cache first
            // and then the data-struct cache; the cached struct is used if it is not empty or if
            // full data was not requested.
            if(isQueryByOId && !hasNonOidCond) {
                builder.setCurrentFetchSize(1);

                results = new QueryResult();
                if(currentHandle != null){
                    
                    if(transaction != null && cachedTransaction(transaction).getTransactionCache() != null && !loadData) {
                        OldEventAuditDataWOBDO DO = (OldEventAuditDataWOBDO)cachedTransaction(transaction).getTransactionCache().getDOByHandle(currentHandle);
                        if(DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    
                    if(!resultsFromQCache) {
                        OldEventAuditDataWOBDataStruct DS = (OldEventAuditDataWOBDataStruct)OldEventAuditDataWOBDO.cache.getDataStructByHandle(currentHandle);
                        if(DS != null && (!DS.isEmpty() || !loadData)) {
                            OldEventAuditDataWOBDO DO = OldEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    
                }
            }else if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded && !hitDb && maxDBrows ==0 && databaseLimit ==0 && readSkip==0 && !builder.isMultiTableJoin() && !tableModified) {
                resultsFromQCache = true;
            }else {
                
                // At caching level 2 the access counter of the statistics slot for this query kind
                // is bumped; the same three-way split between join, complex and simple queries
                // chooses the cache methods below.
                if(OldEventAuditDataWOBDO.cache.getLevelOfCaching() == 2) {
                    if(builder.isMultiTableJoin()) {
                        stat = OldEventAuditDataWOBDO.statistics.getCacheStatistics(3);
                        if(stat != null) stat.incrementCacheAccessNum(1);
                    }else if(hitDb){
                        stat = OldEventAuditDataWOBDO.statistics.getCacheStatistics(2);
                        if(stat != null) stat.incrementCacheAccessNum(1);
                    }else {
                        stat = OldEventAuditDataWOBDO.statistics.getCacheStatistics(1);
                        if(stat != null) stat.incrementCacheAccessNum(1);
                    }
                }

                // The transaction can forbid use of the query cache, which sends the query to the
                // database.
                if(transaction != null){
                    canUseQueryCache = !transaction.preventCacheQueries();
                }
                if(OldEventAuditDataWOBDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) {
                    // The SQL text with its parameters filled in is the cache key, so two queries
                    // differ in the cache whenever their SQL or parameters differ.
                    String queryID = builder.getSQLwithParms();
                    int resNum = 0;
                    int evaluateNo = 0;
                    //see if results are in cache
                    if(builder.isMultiTableJoin()) {
                        queryCachedItem = ((QueryCache)OldEventAuditDataWOBDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
                    }else if(hitDb) {
                        queryCachedItem = ((QueryCache)OldEventAuditDataWOBDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
                    }else{
                        queryCachedItem = ((QueryCache)OldEventAuditDataWOBDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
                    }

                    // queryItem takes the id in either case, so a miss registers an empty item now
                    // and the database read below fills that same object in place.
                    queryItem.setQueryId(queryID);
                    if(queryCachedItem == null) {
                        //ADD QUERY IN EMPTY QUERYID
                        if(builder.isMultiTableJoin()) {
                            ((QueryCache)OldEventAuditDataWOBDO.cache).addMultiJoinQuery(queryItem);
                        }else if(hitDb) {
                            ((QueryCache)OldEventAuditDataWOBDO.cache).addComplexQuery(queryItem);
                        }else {
                            ((QueryCache)OldEventAuditDataWOBDO.cache).addSimpleQuery(queryItem);
                        }
                    }else if (isOrderRelevant() && queryCachedItem.isModifiedQuery()) {
                        //results already in cache but may not be in order (thus db access needed)
                    }else {
                        if(builder.isMultiTableJoin()) {
                            stat = OldEventAuditDataWOBDO.statistics.getCacheStatistics(3);
                            if(stat != null) stat.incrementCacheHitsNum(1);
                        }else if(hitDb){
                            stat = OldEventAuditDataWOBDO.statistics.getCacheStatistics(2);
                            if(stat != null) stat.incrementCacheHitsNum(1);
                        }else {
                            stat = OldEventAuditDataWOBDO.statistics.getCacheStatistics(1);
                            if(stat != null) stat.incrementCacheHitsNum(1);
                        }
                        //get results from cache (QueryResult results)
                        int limitOfRes = ((databaseLimit==0)?0:(readSkip + databaseLimit ));
                        if(!unique) {
                        if(builder.isMultiTableJoin()) {
                            results = ((QueryCache)OldEventAuditDataWOBDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                        }else if(hitDb) {
                            results = ((QueryCache)OldEventAuditDataWOBDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                        }else {
                            results = ((QueryCache)OldEventAuditDataWOBDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                        }
                        } else {
                            if(builder.isMultiTableJoin()) {
                                results = ((QueryCache)OldEventAuditDataWOBDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                            }else if(hitDb) {
                                results = ((QueryCache)OldEventAuditDataWOBDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                            }else {
                                results = ((QueryCache)OldEventAuditDataWOBDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                            }
                        }
                        
                        if(results != null) {
                            resNum = results.DOs.size();
                            //shorten results for readSkip
                            if(readSkip > 0) {
                                if(results.DOs.size() > readSkip) {
                                    for(int i = 0; i<readSkip; i++) results.DOs.remove(0);
                                }else {
                                    results.DOs.clear();
                                }
                            }
                            // Turns the remaining handle strings into shells, filling those found
                            // in a cache and listing the rest in results.lazy.
                            results = getCachedResults(results);
                            // resNum counts entries before skipping. If it exactly fills the
                            // window and the cached item holds more entries, or holds the same
                            // number but is incomplete, more rows may exist beyond the limit.
                            if(databaseLimit != 0 && resNum == (readSkip + databaseLimit) ) {
                                int cachedResultsNum = queryCachedItem.getResultNum();
                                if(resNum < cachedResultsNum) databaseLimitExceeded = true;
                                else if(resNum == cachedResultsNum && !queryCachedItem.isCompleteResult()) databaseLimitExceeded = true;
                            }
                            
                            //if results are complete and looking up the lazy ones is not slower than the query itself
                            if( (databaseLimit != 0 && resNum == (readSkip + databaseLimit))
                                || (maxDBrows != 0 && (resNum + results.skippedUnique) == maxDBrows)
                                || (queryCachedItem.isCompleteResult())) {
                                
                                // The lazy shells are loaded one by one only if that is expected
                                // to be no slower than the cached query time; e.g. 4 lazy shells
                                // at an average of 3 ms give 12 ms, which beats a cached time of
                                // 20 ms. Otherwise the code falls through to the database and
                                // clears the exceeded flag.
                                int lazyTime = OldEventAuditDataWOBDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
                                if(lazyTime <= queryCachedItem.getTime() ) {
                                    resultsFromQCache = true;
                                    getQueryByOIds(results.lazy, startQueryTime);
                                }else {
                                    databaseLimitExceeded = false;
                                }
                            }else{
                                databaseLimitExceeded = false;
                            }
                        }
                    }
                }
            }
            
            // Cache results are used unless hitDatabase was called; every other case, including a
            // cache miss, goes to the database branch.
            if(!userHitDb && resultsFromQCache) {
                //full cache: build results from the remaining cache hits
                if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded && !hitDb && maxDBrows ==0 && databaseLimit ==0 && readSkip==0 && !builder.isMultiTableJoin() && !tableModified
                   && (currentHandle == null || !isQueryByOId || hasNonOidCond)) {
                    results = new QueryResult();
                    if(readSkip < cacheHits.size()) {
                        // This path stores objects directly instead of shells, which readDOs tells
                        // the copy loop further down.
                        results.DOs = new Vector();
                        OldEventAuditDataWOBDO DO = null;
                        OldEventAuditDataWOBDataStruct DS = null;
                        String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditDataWOB" + ".";
                        int resNumber = 0;
                        Vector uniqueResults = new Vector();
                        for(int i = 0; i < cacheHits.size(); i++) {
                            boolean findInTransactionCache = false;
                            DS = (OldEventAuditDataWOBDataStruct)cacheHits.get(i);
                            if(transaction != null && cachedTransaction(transaction).getTransactionCache() != null && !loadData) {
                                DO = (OldEventAuditDataWOBDO)cachedTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
                                if(DO != null) findInTransactionCache = true;
                            }
                            if(!findInTransactionCache) DO = OldEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                            // With unique set, a handle seen earlier is skipped, so each object
                            // appears once in cache order.
                            if(unique) {
                                if(!uniqueResults.contains(cachePrefix+DS.get_Handle())) {
                                    uniqueResults.add(cachePrefix+DS.get_Handle());
                                    results.DOs.add(DO);
                                    resNumber++;
                                }
                            }else {
                                results.DOs.add(DO);
                                resNumber++;
                            }
                        }
                        readDOs = true;
                    }
                }
            }else {
                OldEventAuditDataWOBDO.printMsg(7,"...going to db... resultsFromQCache:"+resultsFromQCache);
                dbQuery = OldEventAuditDataWOBDO.createQuery(transaction);
                if(uniqueInstance) builder.setCurrentFetchSize(1);
                results = new QueryResult();
                int resultCount = 0;

                boolean bHasMoreResults = false;

            // With lazy loading or caching active, and primary-key select allowed and full data
            // not requested, only the oid and version columns are selected, and each object is
            // resolved through ceInternal, which can reuse cached data; otherwise every column is
            // read.
            if( (org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching()) && !builder.getPreventPrimaryKeySelect() && !loadData ) {
                builder.resetSelectedFields();
                builder.setSelectClause("SHKOldEventAuditDataWOB."+org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.get_OIdColumnName()+", "+"SHKOldEventAuditDataWOB."+org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.get_versionColumnName());
            }else {
                builder.setSelectClause(org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.columnsNameString);
            }
            // resultSet, read next, is assigned only in executeQuery, which this call reaches
            // through the ExtendedQuery interface.
            dbQuery.query(this);
                if(!unique) {
                    int iteration = 0;
                    try{
                        // next() is called before the limit test, so when the loop stops on the
                        // limit, bHasMoreResults tells whether another row exists. With
                        // databaseLimit 2 and 3 rows, the third next() returns true while 2 shells
                        // are held, so the loop exits with bHasMoreResults true.
                        while((bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            // The time limit is checked once per row, so a single slow fetch can
                            // run past it before the interrupt.
                            if(queryTimeLimit >0 && passedQueryTime >queryTimeLimit ) {
                                OldEventAuditDataWOBDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=10).");
                                OldEventAuditDataWOBDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = "+queryTimeLimit+" : PassedQueryTime = "+passedQueryTime+" ) SQL = "+builder.getSQLwithParms());
                                throw new java.sql.SQLException("Forced query interrupt (errID=10).");
                            }

                            OldEventAuditDataWOBDO newDO;

                            if( ( org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching() ) && !builder.getPreventPrimaryKeySelect() && !loadData )
                            {
                                newDO = OldEventAuditDataWOBDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())),transaction);
                                newDO.set_Version(resultSet.getInt(org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.get_versionColumnName()));
                            }
                            else
                            {
                                newDO = OldEventAuditDataWOBDO.ceInternal(resultSet, transaction);
                            }

                            // An object created outside any transaction while its transaction
                            // check is on is logged with a stack trace; the row is still accepted.
                            if (transaction == null && newDO != null && newDO.isTransactionCheck() ) {
                                    OldEventAuditDataWOBDO.printMsg(4,"DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " OldEventAuditDataWOBDO class, oid: "+ newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                                    (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }

                            // Every row read, including skipped ones, is added to queryItem, so
                            // the cached result keeps the full prefix and later queries with other
                            // skips can use it.
                            if(queryItem != null ) queryItem.add((OldEventAuditDataWOBDataStruct)newDO.originalData_get());

                            //accept only selected objects
                            if(resultCount >= readSkip) {
                                shell = new DOShell(newDO);
                                results.DOs.add(shell);
                            }
                            
                            resultCount++;
                            iteration++;
                        }
                    }catch(SQLException e) {
                        DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=50):("+e.getMessage()+")");
                        DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=50):(element-at:"+iteration+") sql = "+builder.getSQLwithParms());
                        throw e;
                    }
                }else {
                    int iteration = 0;
                    // Deduplicates by handle: a repeated handle is cached but neither returned nor
                    // counted toward readSkip; e.g. handles A, A, B with readSkip 1 return only B.
                    HashSet hsResult=new HashSet(readSkip+databaseLimit);
                    try{
                        while((bHasMoreResults = resultSet.next()) && (databaseLimit == 0 ||results.DOs.size() < databaseLimit)) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            if(queryTimeLimit >0 && passedQueryTime >queryTimeLimit ) {
                                OldEventAuditDataWOBDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=20).");
                                OldEventAuditDataWOBDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = "+queryTimeLimit+" : PassedQueryTime = "+passedQueryTime+" ) SQL = "+builder.getSQLwithParms());
                                throw new java.sql.SQLException("Forced query interrupt (errID=20).");
                            }


                            OldEventAuditDataWOBDO newDO;

                            if( ( org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching() ) && !builder.getPreventPrimaryKeySelect() && !loadData )
                            {
                                newDO = OldEventAuditDataWOBDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())),transaction);
                                newDO.set_Version(resultSet.getInt(org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.get_versionColumnName()));
                            }
                            else
                            {
                                newDO = OldEventAuditDataWOBDO.ceInternal(resultSet, transaction);
                            }


                            if (transaction == null && newDO != null && newDO.isTransactionCheck() ) {
                                    OldEventAuditDataWOBDO.printMsg(4,"DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " OldEventAuditDataWOBDO class, oid: "+ newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                                    (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }


                            if(queryItem != null) queryItem.add((OldEventAuditDataWOBDataStruct)newDO.originalData_get());

                            if(!hsResult.contains(newDO.get_Handle()) ) {
                                hsResult.add(newDO.get_Handle());
                                //accept only selected objects
                                if(resultCount >= readSkip) {
                                    shell = new DOShell(newDO);
                                    results.DOs.add(shell);
                                }
                                resultCount++;
                            }
                            iteration++;
                        }
                    }catch(SQLException e) {
                        DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=40)("+e.getMessage()+")");
                        DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=40):(element-at:"+iteration+") sql = "+builder.getSQLwithParms());
                        throw e;
                    }
                }
                
                //if databaseLimit is reached set databaseLimitExceeded to true
                if(results.DOs.size() == databaseLimit && bHasMoreResults) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
                
                // Without a row cap, reading to the end marks the cached result complete; with a
                // cap, it is marked complete only if a limit smaller than the cap was applied and
                // no row was left.
                if(maxDBrows > 0) {
                    if(!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows ) {
                        queryItem.setCompleteResult(true);
                    }
                }else {
                    //if read all results
                    if(!bHasMoreResults) queryItem.setCompleteResult(true);
                }
                
                Date stopQueryTime = new Date();
                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
                if(queryItem != null) {
                    queryItem.setTime( (new Long(queryTime)).intValue() );
                    
                    //here put results in the cache
                    if(queryCachedItem != null) {
                        //keep the cached item unless the new results are more complete
                        if( !queryItem.isCompleteResult()
                                        && (!queryCachedItem.isModifiedQuery() || !isOrderRelevant())
                                        && (queryCachedItem.getResultNum() >= queryItem.getResultNum()) ) {
                            // A kept entry holding fewer rows than both the requested window and
                            // the row cap is marked complete; e.g. 7 cached rows with window 15
                            // and cap 100.
                            if((queryCachedItem.getResultNum() < (readSkip + databaseLimit))
                            && queryCachedItem.getResultNum() < maxDBrows) {
                                queryCachedItem.setCompleteResult(true);
                            }
                        }else if(builder.isMultiTableJoin()) {
                            ((QueryCache)OldEventAuditDataWOBDO.cache).addMultiJoinQuery(queryItem);
                        }else if(hitDb) {
                            ((QueryCache)OldEventAuditDataWOBDO.cache).addComplexQuery(queryItem);
                        }else {
                            ((QueryCache)OldEventAuditDataWOBDO.cache).addSimpleQuery(queryItem);
                        }
                        
                        // The new item is marked complete by the same rule when it read fewer rows
                        // than both the requested window and the row cap.
                        if(queryItem.getResultNum() < (readSkip + databaseLimit)
                        && queryItem.getResultNum() <  maxDBrows) {
                            queryItem.setCompleteResult(true);
                        }
                    }
                }

                // Queries slower than the table's maximum execute time are only logged; the result
                // is kept.
                if((maxExecuteTime > 0) &&(queryTime > maxExecuteTime))
                        OldEventAuditDataWOBDO.printMsg(4,"sql = "+builder.getSQLwithParms()+" execute time = "+queryTime+"max table execute time = "+maxExecuteTime);
            }
            
            if(results != null) {
                //deal with uniqueness
                if(results.DOs.size() > 1 && uniqueInstance) {
                    OldEventAuditDataWOBDO.printMsg(4,"==================");
                    OldEventAuditDataWOBDO.printMsg(4,"will throw non-unique exception");
                    OldEventAuditDataWOBDO.printMsg(4,"results.DO.size()="+results.DOs.size());
                    OldEventAuditDataWOBDO.printMsg(4,"results.DO="+results.DOs);
                    OldEventAuditDataWOBDO.printMsg(4,"datastruct cache size "+OldEventAuditDataWOBDO.cache.getCacheAdministration(0).getCacheSize());
                    OldEventAuditDataWOBDO.printMsg(4,"simple qry cache size "+OldEventAuditDataWOBDO.cache.getCacheAdministration(1).getCacheSize());
                    OldEventAuditDataWOBDO.printMsg(4,"complex qy cache size "+OldEventAuditDataWOBDO.cache.getCacheAdministration(2).getCacheSize());
                    OldEventAuditDataWOBDO.printMsg(4,"multij qry cache size "+OldEventAuditDataWOBDO.cache.getCacheAdministration(3).getCacheSize());
                    OldEventAuditDataWOBDO.printMsg(4,"cache content "+OldEventAuditDataWOBDO.cache.getCacheContent());
                    OldEventAuditDataWOBDO.printMsg(4,"==================");
                    
                    throw new NonUniqueQueryException("Too many\trows returned from database");
                }
                
                
                DOs = new org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO[results.DOs.size()];
                
                // Full-cache answers hold objects, all other answers hold shells whose dataObject
                // was filled from a cache, by getQueryByOIds or by the database read.
                if(readDOs) {
                    for(int i=0; i<results.DOs.size(); i++) DOs[i] = (OldEventAuditDataWOBDO)results.DOs.elementAt(i);
                }else {
                    for(int i=0; i<results.DOs.size(); i++) DOs[i] = (OldEventAuditDataWOBDO)((DOShell)results.DOs.elementAt(i)).dataObject;
                }
                arrayIndex = 0;
            }
            else {
                DOs = new OldEventAuditDataWOBDO[0];
            }

           // Single-oid lookups and general queries keep separate counters and average times.
           if(isQueryByOId && !hasNonOidCond) {
                OldEventAuditDataWOBDO.statistics.incrementQueryByOIdNum();
                OldEventAuditDataWOBDO.statistics.updateQueryByOIdAverageTime((new Long(queryTime)).intValue(), 1);
            }else {
                OldEventAuditDataWOBDO.statistics.incrementQueryNum();
                OldEventAuditDataWOBDO.statistics.updateQueryAverageTime((new Long(queryTime)).intValue());
            }

        } //end of try for exceptions
        catch (java.sql.SQLException se) {
            // SQL errors are mapped to DataObjectException messages by SQL state and vendor error
            // code; a state starting with "02" is the standard no-data class, and a missing state
            // gets the generic unknown message.
            if (null==se.getSQLState())
            {
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Unknown SQLException",se);
            }
            else if ( se.getSQLState().startsWith("02") && se.getErrorCode() == 100) {
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Update or delete\tDO is out of synch",se);
            }
            else if ( se.getSQLState().equals("S1000") && se.getErrorCode() == -268) {
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Integrity constraint\tviolation",se);
            }
            else {
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Data Object\tError",se);
            }
        }
        catch (ObjectIdException oe) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Object ID Error",oe);
        }
        catch (DatabaseManagerException de) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Database connection\tError",de);
        }
        
        finally {
             // The database query is released on every exit; cache-only runs never created one.
             if (null != dbQuery) dbQuery.release();
        }

    }

    
    
    /**
     * Sets both the builder's row cap and maxDBrows, which the cache checks in _runQuery compare
     * against.
     */
    public void setMaxRows(int maxRows) throws
        com.lutris.dods.builder.generator.query.DataObjectException,
        NonUniqueQueryException {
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
    
    protected void setQueryTimeLimit(int qTimeLimit){
        queryTimeLimit = qTimeLimit;
    }
    
    protected void setMaxExecuteTime(int maxExeTime){
        maxExecuteTime = maxExeTime;
    }
    
    /**
     * Converts cached handle strings into shells, in order. Each handle is looked up first in the
     * transaction cache (unless full data was requested) and then in the data-struct cache; lookup
     * errors are swallowed and treated as misses. A miss stays in DOs as an empty shell and is
     * also listed in lazy, so positions are kept while getQueryByOIds fills it later. Null entries
     * are dropped, and a null DOs vector returns null.
     */
    public QueryResult getCachedResults(QueryResult result) throws com.lutris.dods.builder.generator.query.DataObjectException {
        
        Vector tempVec = result.DOs;
        if(tempVec == null) return null;
        
        result.DOs = new Vector();
        result.lazy = new Vector();
        
        DOShell shell = null;
        OldEventAuditDataWOBDO cacheDO = null;
        OldEventAuditDataWOBDataStruct cacheDS = null;
        String handle = "";
        String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditDataWOB" + ".";
        
        
        for(int i=0; i<tempVec.size(); i++) {
            if(tempVec.get(i) != null) {
                cacheDO = null;
                cacheDS = null;
                handle =(String)tempVec.get(i);
                shell = new DOShell(handle);
                if(transaction != null && cachedTransaction(transaction).getTransactionCache() != null && !loadData) {
                    try {
                        cacheDO = (OldEventAuditDataWOBDO)cachedTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+handle);
                    }catch (Exception e) {}
                }
                
                if(cacheDO == null) {
                    cacheDS = (OldEventAuditDataWOBDataStruct)OldEventAuditDataWOBDO.cache.getDataStructByHandle(cachePrefix+handle);
                    if(cacheDS != null) {
                        try {
                            cacheDO = OldEventAuditDataWOBDO.ceInternal(cacheDS.get_OId(), transaction);
                        } catch (Exception e) {}
                    }
                }

                if(cacheDO == null) {
                    result.lazy.add(shell);
                }else{
                    shell.dataObject = cacheDO;
                }
                result.DOs.add(shell);
            }
        }
        return result;
    }
    
    /**
     * Runs the query if needed and writes the result as a WebRowSet XML document: head,
     * properties, metadata, then one data element per object. Everything is first written to a
     * StringWriter, so the target writer receives the document only after it was built completely.
     */
    public void writeXML(java.io.Writer ow) throws com.lutris.dods.builder.generator.query.DataObjectException, NonUniqueQueryException {
        
        org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO[] arr = getDOArray();
        
        try {
            Writer w = new StringWriter();

            org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            
            for(int i=0; i<arr.length; i++)
                arr[i].get_DataStruct().writeXMLData(w);

            w.write("  </wrs:data>\n</wrs:webRowSet>\n");
            ow.write(w.toString());
        } catch(com.lutris.dods.builder.generator.query.DataObjectException e) { throw e;
        } catch(Exception e) { throw new com.lutris.dods.builder.generator.query.DataObjectException("Writing of WebRowSet", e); }
        
    }
    
    /**
     * Only the command, table name and sync-provider fields carry values; the command is the
     * current SQL with its parameters filled in, and the other properties are written empty.
     */
    private void writeXMLProperties(Writer w) throws com.lutris.dods.builder.generator.query.DataObjectException {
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
            w.write("    <wrs:table-name>SHKOldEventAuditDataWOB</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>"+this.getClass().getName()+"</wrs:sync-provider-name>\n");
            w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
            w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");
            w.write("  </wrs:properties>\n");
        } catch(Exception e) { throw new com.lutris.dods.builder.generator.query.DataObjectException("Writing of WebRowSet", e); }
        
    }
    
    /**
     * Runs the query on first use and returns the internal array itself; calling it does not move
     * the getNextDO cursor.
     */
    public org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO[] getDOArray() throws
        com.lutris.dods.builder.generator.query.DataObjectException,
        NonUniqueQueryException {
        if(needToRun) runQuery();
        return DOs;
    }
    
    /**
     * Returns objects in result order and null once the array is exhausted; after a run with no
     * results DOs is empty, so the first call already returns null.
     */
    public org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO getNextDO() throws
        com.lutris.dods.builder.generator.query.DataObjectException,
        NonUniqueQueryException {
        if(needToRun) runQuery();
        if (null == DOs)
            return null;
        if (arrayIndex < DOs.length)
            return DOs[arrayIndex++];
        else
            return null;
    }
    
    /**
     * Adds a primary-key condition. In full-cache mode, cache hits with a different handle are
     * dropped, and i is stepped back after each removal so the element that moves into its slot is
     * checked too. The first call records currentHandle for the direct lookup; a second call marks
     * the query as having other conditions, so it is no longer treated as a single-oid lookup.
     */
    public void setQueryOId(ObjectId oid){
        String handle = getLogicalDatabase() + "." + "SHKOldEventAuditDataWOB" + "." + oid.toString() ;
        
        
        if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded) {
            OldEventAuditDataWOBDataStruct DS = null;
            //keep only cache hits whose handle matches this oid
            for(int i=0; i<cacheHits.size(); i++) {
                DS =(OldEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                String cacheHandle = null;
                try {
                    cacheHandle = DS.get_CacheHandle();
                }catch (Exception e) {}
                if(cacheHandle != null && !cacheHandle.equals(handle)) cacheHits.removeElementAt(i--);
            }
        }
        
        
        if (isQueryByOId) hasNonOidCond = true;
        else currentHandle = handle;
        isQueryByOId = true;
        
        try {
            // A failure to record the condition in queryItem is only logged; the WHERE clause is
            // still added below.
            Condition cond = new Condition(11, handle, "=");
            queryItem.addCond(cond);
        }catch (Exception e) {
            OldEventAuditDataWOBDO.printMsg(7," OldEventAuditDataWOBQuery class\n : condition are not added");
        }
        
        builder.addWhere(OldEventAuditDataWOBDO.PrimaryKey, oid.toBigDecimal(), "=");
    }
    
    /**
     * Parses the handle as an ObjectId, throwing ObjectIdException on bad input, and adds it as an
     * oid condition.
     */
    public void setQueryHandle(java.lang.String handle) throws ObjectIdException {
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
     * Reports true also when lazy loading or caching is active, even if setLoadData was never
     * called.
     */
    public boolean getLoadData() {
        if (loadData) return true;
        return (org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching());
    }
    
    /**
     * Prepares the object for a new query. If the cache holds more data structs than the
     * configured full-cache limit, full-cache mode is switched off in the static DO flag, which
     * affects every query on this table; e.g. a limit of 1000 with 1200 cached structs. In
     * full-cache mode cacheHits is refilled from the whole cache, unless an asynchronous load is
     * pending (forcing a database read) or the transaction has modified the table. readSkip,
     * databaseLimit, maxDBrows, unique, orderRelevant and userHitDb keep their values.
     */
    public void reset() {
        
        if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded) {
            if(OldEventAuditDataWOBDO.cache.getTableConfiguration().getFullCacheCountLimit() >0
            && OldEventAuditDataWOBDO.cache.getCacheAdministration(0).getCacheSize() > OldEventAuditDataWOBDO.cache.getTableConfiguration().getFullCacheCountLimit()) {
                OldEventAuditDataWOBDO.isFullCacheNeeded = false;
            }
        }
        
        tableModified = false;
        
        if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded) {
            cacheHits = new Vector();
            if(OldEventAuditDataWOBDO.isAsynchCacheLoadNeeded()) {
                hitDatabase();
            } else {
		if(transaction!=null && cachedTransaction(transaction).isTableModified("SHKOldEventAuditDataWOB")) {
                    tableModified = true;
		} else {
                    Map m = OldEventAuditDataWOBDO.cache.getCacheContent();
                    if(null != m) {
                        // The cache map is copied while holding its own lock, so the copy is not
                        // taken while another thread changes the map.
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
        hasNonOidCond = false;
        loadData = false;
        // Clears the builder's conditions and ordering; hitDb is set below when the simple query
        // cache is off and is not cleared here.
        builder.reset();
        if(OldEventAuditDataWOBDO.cache.getLevelOfCaching() == 2) queryItem = ((QueryCache)OldEventAuditDataWOBDO.cache).newQueryCacheItemInstance(logicalDatabase);
        if(!OldEventAuditDataWOBDO.isSimpleCacheUsed()) hitDb = true;
    }
    
    private boolean exactFlag(boolean exact) {
        return exact;
    }
    
    /**
     * Called back by DBQuery; applies this query's fetch size, timeout and maximum execute time to
     * the builder before executing, and keeps the result set for _runQuery or selectCount.
     */
    public ResultSet executeQuery(DBConnection conn) throws java.sql.SQLException {
        builder.setCurrentFetchSize(iCurrentFetchSize);
        builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
        builder.setMaxExecuteTime(maxExecuteTime);
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }
    
    public Object next(ResultSet rs) throws java.sql.SQLException, ObjectIdException {
        throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
    }
    
    public String convertUserSearchValue(String userSearchValue) {
        return builder.convertUserSearchValue(userSearchValue);
    }

    public boolean containsWildcards(String dbSearchValue) {
        return builder.containsWildcards(dbSearchValue);
    }

    /**
     * Before the first run and without a databaseLimit, a COUNT(*) query is used and no objects
     * are loaded, so readSkip does not reduce the count. Otherwise the query runs, if needed, and
     * the number of loaded objects is returned; e.g. databaseLimit 10 on 50 matching rows gives
     * 10.
     */
    public int getCount() throws NonUniqueQueryException, com.lutris.dods.builder.generator.query.DataObjectException, java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException {
    	int rowCount = 0;
        if (needToRun && databaseLimit == 0)
            rowCount = selectCount();
        else {
            if (needToRun) runQuery();
            rowCount = DOs.length;
        }
        return rowCount;
    }


    public void set_CursorType(int resultSetType, int resultSetConcurrency)
    {
        builder.setCursorType(resultSetType, resultSetConcurrency);
    }

   /**
     * Set hint about fetch size for result set of this query.
     *
     * @param	iCurrentFetchSizeIn size to use for fetch
     */
    public void set_FetchSize(int iCurrentFetchSizeIn)
    {
        iCurrentFetchSize = iCurrentFetchSizeIn;
    }

   /**
     * Get hint about fetch size for result set of this query.
     * If it is not set, it will return default Query Builder size.
     *
     * @return	size to use for fetch.
     */
    public int get_FetchSize()
    {
        // A negative fetch size means none was set, so the builder's default is reported.
        return ((iCurrentFetchSize < 0)
            ? com.lutris.dods.builder.generator.query.QueryBuilder.getDefaultFetchSize()
            : iCurrentFetchSize);
    }

   /**
     * Get query time out for this instance.
     *
     * @return	query time out.
     */
    public int get_QueryTimeout()
    {
        return (iCurrentQueryTimeout);
    }

   /**
     * Set query time out for this instance.
     * A negative value selects the default Query Builder time out.
     *
     * @param 	iQueryTimeoutIn	query time out.
     */
    public void set_QueryTimeout(int iQueryTimeoutIn)
    {
        // Negative input is replaced by the builder's default timeout, so the stored value is
        // never negative.
        iCurrentQueryTimeout = ((iQueryTimeoutIn < 0)
            ? com.lutris.dods.builder.generator.query.QueryBuilder.getDefaultQueryTimeout()
            : iQueryTimeoutIn);
    }

    
    
    
    /**
     * Temporarily replaces the select clause with a count aliased "counter" and reads that column
     * by name from the single row. The finally block releases the query, closes the builder,
     * clears resultSet and restores the original select clause even when the count fails.
     * needToRun is not changed, so a later read still runs the real query.
     */
    public int selectCount() throws java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException {
        int rowCount = 0;
        String tempClause = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery dbQuery = OldEventAuditDataWOBDO.createQuery(transaction);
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
     * Decides from the configured cache percentage: -1 gives false, 0 gives true, and any other
     * value is compared, after multiplying by 100, with the used percentage of statistics slot 0;
     * e.g. 0.5 becomes a threshold of 50, and 60 used gives true. A failure reading the statistics
     * gives false.
     */
    private boolean isCaching(){
        double cachePercentage = OldEventAuditDataWOBDO.cache.getCachePercentage();
        double usedPercentage = 0;
        
        if( cachePercentage == -1 ) return false;
        if( cachePercentage == 0 ) return true;
        
        try {
            usedPercentage = OldEventAuditDataWOBDO.getConfigurationAdministration().getStatistics().getCacheStatistics( 0 ).getUsedPercents();
        } catch( Exception ex ){
            return false;
        }
        if( usedPercentage > ( OldEventAuditDataWOBDO.cache.getCachePercentage() * 100 ) ) return true;
        else return false;
    }
    
    
    /**
     * A plain cast: null passes through, and a transaction of another type throws
     * ClassCastException, which executeQueryInsideTxCache relies on catching.
     */
    private static CachedDBTransaction cachedTransaction(DBTransaction dbt) {
        return ((CachedDBTransaction)	dbt);
    }
    
    /**
     * For case-sensitive tables each listed lowercase operator becomes its uppercase form, except
     * "%xxxx", which becomes "="; any other operator and every operator on case-insensitive tables
     * is returned unchanged.
     */
    private String fixCaseSensitiveCondition(String cmp_op){
	if (OldEventAuditDataWOBDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
            if (cmp_op.equals("%x%")) 
                cmp_op = "%X%";
            else if (cmp_op.equals("x%")) 
                cmp_op = "X%";
            else if (cmp_op.equals("%x")) 
                cmp_op = "%X";
            else if (cmp_op.equals("%xxxx")) 
                cmp_op = "=";
            else if (cmp_op.equals("x")) 
                cmp_op = "X";
            else if (cmp_op.equals("u")) 
                cmp_op = "U";
	}
        return cmp_op;
    }
    
    
    // query for "DataEventAudit" field.
    public void setQueryDataEventAudit(org.enhydra.shark.eventaudit.data.DataEventAuditDO x, String cmp_op) throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {
        String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditDataWOB" + ".";
        
        if((transaction != null) && (x != null) && (x.get_transaction() != null) && (!transaction.equals(x.get_transaction()))) throw new com.lutris.dods.builder.generator.query.DataObjectException("Referenced DO doesn't belong the same transaction.");
        
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        if(x != null) {
            
             CoreDataStruct xDataStruct = x.get_DataStruct();
             cond = new Condition(0, xDataStruct, cmp_op);
        }else{
            cond = new Condition(0, x, cmp_op);
        }
        
        queryItem.addCond(cond);
        
        if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
            
            if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded){
                OldEventAuditDataWOBDO DO = null;
                OldEventAuditDataWOBDataStruct DS = null;
                
                // Once the table counts as modified, cacheHits is emptied and no further in-memory
                // filtering is done for this query.
                if(!tableModified && transaction!=null && cachedTransaction(transaction).isTableModified("")) {
                    tableModified = true;
                    cacheHits.clear();
                }
                
                if(!tableModified) {
                for(int i=0; i<cacheHits.size(); i++) {
                    try{
                        boolean findInTransactionCache = false;
                        DS = (OldEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                        if(transaction != null && cachedTransaction(transaction).getTransactionCache() != null) {
                            DO = (OldEventAuditDataWOBDO)cachedTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
                            if(DO != null) findInTransactionCache = true;
                        }
                        if(!findInTransactionCache) DO = OldEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                    }catch (Exception ex) { System.out.println("Error in query member stuff"); }
                    
                    org.enhydra.shark.eventaudit.data.DataEventAuditDO m = DO.getDataEventAudit();
                    // i is stepped back after a removal so the element that moves into the freed
                    // slot is checked as well.
                    if(!QueryBuilder.compare(m, x, cmp_op)) cacheHits.removeElementAt(i--);
                }
                }
            }
        }else hitDb = true;
        
        builder.addWhere(OldEventAuditDataWOBDO.DataEventAudit, x, cmp_op);
        
    }
    

    // query for "DataEventAudit" field.
    public void oid_setQueryDataEventAudit(ObjectId x, String cmp_op)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditDataWOB" + ".";
        String xStr = null;
        org.enhydra.shark.eventaudit.data.DataEventAuditDO fkDO = null;
        if(x!=null) {
            xStr = x.toString();
            String fkCachePrefix = getLogicalDatabase() + "." + "SHKDataEventAudits" + "." + xStr;
            if(transaction != null && cachedTransaction(transaction).getTransactionCache() != null)
                fkDO = (org.enhydra.shark.eventaudit.data.DataEventAuditDO)cachedTransaction(transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
        }
        if(x!=null && fkDO != null) setQueryDataEventAudit(fkDO, cmp_op);
        else{
        
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = new Condition(0,x, cmp_op);
        queryItem.addCond(cond);
        if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded){
                OldEventAuditDataWOBDO DO = null;
                OldEventAuditDataWOBDataStruct DS = null;
                if(!tableModified && transaction!=null && cachedTransaction(transaction).isTableModified("")) {
                    tableModified = true;
                    cacheHits.clear();
                }
                
                if(!tableModified) {
                for(int i=0; i<cacheHits.size(); i++) {
                    try{
                        boolean findInTransactionCache = false;
                        DS = (OldEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                        if(transaction != null && cachedTransaction(transaction).getTransactionCache() != null) {
                            DO = (OldEventAuditDataWOBDO)cachedTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
                            if(DO != null) findInTransactionCache = true;
                        }
                        if(!findInTransactionCache) DO = OldEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                    }catch (Exception ex) { System.out.println("Error in query member stuff"); }
                    
                    ObjectId m = DO.objectId_getDataEventAudit();
                    if(!QueryBuilder.compare(m, x, cmp_op)) cacheHits.removeElementAt(i--);
                }
                }
            }
        }else hitDb = true;
        builder.addWhere(OldEventAuditDataWOBDO.DataEventAudit, xStr, cmp_op);
        }

    }

    // query for "DataEventAudit" field.
    public void oid_setQueryDataEventAudit(BigDecimal x, String cmp_op)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {
        try {
            oid_setQueryDataEventAudit(new ObjectId(x), cmp_op);
        } catch (ObjectIdException e) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Failed to set", e);
        }
    }

    // query for "DataEventAudit" field.
    public void oid_setQueryDataEventAudit(java.lang.String x, String cmp_op)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {
        try {
            oid_setQueryDataEventAudit(new ObjectId(x), cmp_op);
        } catch (ObjectIdException e) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Failed to set", e);
        }
    }

    // query for "DataEventAudit" field.
    public void oid_setQueryDataEventAudit(ObjectId x)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {

        oid_setQueryDataEventAudit(x, "=");
    }

    // query for "DataEventAudit" field.
    public void oid_setQueryDataEventAudit(java.lang.String x)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {

        oid_setQueryDataEventAudit(x, "=");
    }

    // query for "DataEventAudit" field.
    public void oid_setQueryDataEventAudit(BigDecimal x)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {

        oid_setQueryDataEventAudit(x, "=");
    }

    // query for "DataEventAudit" field.
    public void setQueryDataEventAudit(org.enhydra.shark.eventaudit.data.DataEventAuditDO x)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {

        setQueryDataEventAudit(x, "=");
    }

    /**
     * Ordering cannot be served from the cache filters, so any ordering forces the complex query
     * path.
     */
    public void addOrderByDataEventAudit(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("DataEventAudit", (direction_flag ? "ASC" : "DESC"));
    }

    public void addOrderByDataEventAudit() {
        hitDb = true;
        builder.addOrderByColumn("DataEventAudit", "ASC");
    }
    // query for "VariableDefinitionId" field.
    public void setQueryVariableDefinitionId(java.lang.String x, String cmp_op)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {
        // Same pattern as the reference condition: record it in queryItem, filter cacheHits in
        // full-cache mode for operators that can be checked in memory, force a database read for
        // x, X, u and U, then add the WHERE clause.
        String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditDataWOB" + ".";
        
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        
        Condition cond = new Condition(1,x, cmp_op);
        queryItem.addCond(cond);
        
        if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
        
            if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded){
                OldEventAuditDataWOBDO DO = null;
                OldEventAuditDataWOBDataStruct DS = null;
                if(!tableModified && transaction!=null && cachedTransaction(transaction).isTableModified("")) {
                    tableModified = true;
                    cacheHits.clear();
                }
                
                if(!tableModified) {
                for(int i=0; i<cacheHits.size(); i++) {
                    try{
                        boolean findInTransactionCache = false;
                        DS = (OldEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                        if(transaction != null && cachedTransaction(transaction).getTransactionCache() != null) {
                            DO = (OldEventAuditDataWOBDO)cachedTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
                            if(DO != null) findInTransactionCache = true;
                        }
                        if(!findInTransactionCache) DO = OldEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                    }catch (Exception ex) { System.out.println("Error in query member stuff"); }
                    
                    java.lang.String m = DO.getVariableDefinitionId();
                    if(!QueryBuilder.compare(m, x, cmp_op)) cacheHits.removeElementAt(i--);
                }
                }
            }
        }else hitDb = true;
        
        builder.addWhere(OldEventAuditDataWOBDO.VariableDefinitionId, x, cmp_op);
    }

    // query for "VariableDefinitionId" field.
    public void setQueryVariableDefinitionId(java.lang.String x)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {

        setQueryVariableDefinitionId(x, "=");
    }

    public void addOrderByVariableDefinitionId(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("VariableDefinitionId", (direction_flag ? "ASC" : "DESC"));
    }

    public void addOrderByVariableDefinitionId() {
        hitDb = true;
        builder.addOrderByColumn("VariableDefinitionId", "ASC");
    }
    // query for "VariableDefinitionId"	user field.
    public void setUserMatchVariableDefinitionId(java.lang.String x)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {


        // Converts the user's wildcards to the database's form before matching; with appending
        // off, e.g. a value without wildcards stays an exact comparison.
        String y = convertUserSearchValue(x);
        setDBMatchVariableDefinitionId(y);

    }

    // query for "VariableDefinitionId"	match field.
    public void setDBMatchVariableDefinitionId(java.lang.String x)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {


        // A value with wildcards, or any value when a wildcard is appended, needs a database match
        // clause and forces a database read; a plain value becomes an equality that the cache can
        // still serve.
        if( containsWildcards( x ) || builder.getUserStringAppendWildcard() ){
            builder.addMatchClause(OldEventAuditDataWOBDO.VariableDefinitionId, x);
            hitDb = true;
        } else {	//use simple compare
            setQueryVariableDefinitionId(x, "=");
        }
    }


    /**
     * Integer condition on OrdNo with the same cache filtering and database fallback as the other
     * setters.
     */
    public void setQueryOrdNo(int x, String cmp_op)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {
        String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditDataWOB" + ".";
        
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = new Condition(9,x, cmp_op);
        queryItem.addCond(cond);
        
        if(!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if(OldEventAuditDataWOBDO.cache.isFull() && OldEventAuditDataWOBDO.isFullCacheNeeded){
                OldEventAuditDataWOBDO DO = null;
                OldEventAuditDataWOBDataStruct DS = null;
                if(!tableModified && transaction!=null && cachedTransaction(transaction).isTableModified("")) {
                    tableModified = true;
                    cacheHits.clear();
                }
                
                if(!tableModified) {
                for(int i=0; i<cacheHits.size(); i++) {
                    try{
                        boolean findInTransactionCache = false;
                        DS = (OldEventAuditDataWOBDataStruct)cacheHits.elementAt(i);
                        if(transaction != null && cachedTransaction(transaction).getTransactionCache() != null) {
                            DO = (OldEventAuditDataWOBDO)cachedTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
                            if(DO != null) findInTransactionCache = true;
                        }
                        if(!findInTransactionCache) DO = OldEventAuditDataWOBDO.ceInternal(DS.get_OId(), transaction);
                    }catch (Exception ex) { System.out.println("Error in query member stuff"); }
                    
                    int m = DO.getOrdNo();
                    if(!QueryBuilder.compare(m, x, cmp_op)) cacheHits.removeElementAt(i--);
                }
                }
            }
        }else hitDb = true;
        
        builder.addWhere(OldEventAuditDataWOBDO.OrdNo, x, cmp_op);
    }


    public void setQueryOrdNo(int x)
        throws com.lutris.dods.builder.generator.query.DataObjectException,
        QueryException {

        setQueryOrdNo(x, "=");
    }









    public void addOrderByOrdNo(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("OrdNo", (direction_flag ? "ASC" : "DESC") );
    }

    public void addOrderByOrdNo() {
        hitDb = true;
        builder.addOrderByColumn("OrdNo", "ASC");
    }



           	/**
           	 * Rebuilds one condition from a column index and a string value, using the same
           	 * numbers the setters give their Condition objects: 0 for the reference, 1 for
           	 * VariableDefinitionId and 9 for OrdNo. Other indices are ignored, and any error is
           	 * printed and swallowed, so a bad value adds no condition. For example col 9, value
           	 * "3" and op "=" call setQueryOrdNo(3, "=").
           	 */
           	public static void _helperReconstrQuery(OldEventAuditDataWOBQuery q, int col, String value, String op) {
        
		try {
			switch(col) {
				case 0:
					if(null == value) q.oid_setQueryDataEventAudit((ObjectId) null, op);
					else q.oid_setQueryDataEventAudit(new BigDecimal(value),op);
					break;
				case 1:
					q.setQueryVariableDefinitionId(value,op);
					break;
				case 9:
					q.setQueryOrdNo(((Integer.valueOf(value).intValue())),op);
					break;
			default:
				break;
			}
		}
		catch (Exception e) {
			System.out.println("**************************  _helperReconstrQuery catch blok");
		}
	}
    
    /**
     * Sets hitDb before handing out the builder, because conditions added directly to it never
     * reach cacheHits or queryItem.
     */
    public QueryBuilder getQueryBuilder() {
        hitDb = true;
        return builder;
    }
    
    /**
     * The setters filter cacheHits by removing entries per condition, which only fits conditions
     * joined by AND, so OR and grouping force a database read.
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
         * Saves the query cache under a directory made from root plus the package path; e.g. root
         * "/data" with "/" as separator gives
         * "/data/org/enhydra/shark/eventaudit/data/OldEventAuditDataWOB/OldEventAuditDataWOB".
         * Other cache implementations are skipped.
         */
        public static void saveCache(String root){
        String path = "org.enhydra.shark.eventaudit.data.OldEventAuditDataWOB";
        String fullPath = root + File.separatorChar + path.replace('.',File.separatorChar) + File.separatorChar + "OldEventAuditDataWOB";
        if( OldEventAuditDataWOBDO.cache instanceof QueryCacheImpl ) ((QueryCacheImpl)OldEventAuditDataWOBDO.cache).saveCache(doClass==null?(doClass=loadClassLiteral("org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO")):doClass, fullPath);
    }
    
    /**
     * Loads the cache from the same path saveCache writes to, passing both the DO and the query
     * class so stored queries can be rebuilt; other cache implementations are skipped.
     */
    public static void loadCache(String root){
        String path = "org.enhydra.shark.eventaudit.data.OldEventAuditDataWOB";
        String fullPath = root + File.separatorChar + path.replace('.',File.separatorChar) + File.separatorChar + "OldEventAuditDataWOB";
        if( OldEventAuditDataWOBDO.cache instanceof QueryCacheImpl ) ((QueryCacheImpl)OldEventAuditDataWOBDO.cache).loadCache(doClass==null?(doClass=loadClassLiteral("org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO")):doClass, queryClass==null?(queryClass=loadClassLiteral("org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBQuery")):queryClass, fullPath);
    }

     /**
      * A missing class becomes a NoClassDefFoundError with the original cause; the outer catch
      * rethrows it unchanged through rethrow.
      */
     static Class loadClassLiteral(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable leave without a throws clause,
     * and the RuntimeException return type lets callers write "throw rethrow(e)"; the method
     * itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
