/*
 * Builds and runs queries over the SHKOldEventAuditDataBLOBs table and returns
 * OldEventAuditDataBLOBDO objects, answering from the DODS caches whenever it can and from the
 * database otherwise. A caller creates a query, adds conditions and ordering through the
 * setQuery..., oid_setQuery..., addOrderBy..., or, openParen and closeParen methods, and then
 * reads results through getNextDO, getDOArray, getCount or writeXML. The first read runs the query
 * once, and later reads use the stored array until reset is called. Each condition goes into the
 * SQL QueryBuilder and into a QueryCacheItem. When the full table cache is active, each condition
 * also filters the in-memory cacheHits vector. runQuery and _runQuery then choose between the
 * transaction cache, the data-struct cache, the query cache, the full-cache hits and the database,
 * and the flags hitDb, hasNonOidCond, isQueryByOId and tableModified carry that choice from the
 * setters to the run.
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
 * Implements ExtendedQuery so that DBQuery.query(this) can call back into executeQuery, which
 * produces the ResultSet that _runQuery and selectCount then read row by row.
 */
public class OldEventAuditDataBLOBQuery implements ExtendedQuery {

    /**
     * Class objects are filled lazily by saveCache and loadCache through classLiteral and then
     * reused on later calls.
     */
    static Class classOldEventAuditDataBLOBDO;
    static Class classOldEventAuditDataBLOBQuery;

    /**
     * Holds the select clause, where conditions, order-by columns and limits that become the SQL.
     * reset clears it, and getSQLwithParms also serves as the query-cache key.
     */
    private QueryBuilder builder;
    private String logicalDatabase;    
    /**
     * Assigned only inside executeQuery while dbQuery.query(this) runs. It is read in _runQuery
     * and selectCount, and selectCount sets it back to null afterwards.
     */
    private ResultSet resultSet = null;
    /**
     * Set by requireUniqueInstance. When true, the fetch size drops to 1 and more than one result
     * makes _runQuery throw NonUniqueQueryException.
     */
    private boolean uniqueInstance = false;
    /**
     * When true, every column is selected and transaction-cache lookups are skipped, so DOs are
     * built from fresh full rows rather than from OId and version only.
     */
    private boolean loadData = false;  
    /**
     * Results of the last run, read by getNextDO through arrayIndex. It stays null until a run and
     * is cleared by reset.
     */
    private OldEventAuditDataBLOBDO [] DOs = null;
    private int arrayIndex = -1;
    /**
     * True after reset. _runQuery clears it, and so does runQuery's transaction shortcut, so a
     * query runs at most once per reset.
     */
    private boolean needToRun = true;
    /**
     * Used only in full-cache mode: a snapshot of every cached data struct taken in reset, which
     * each condition setter narrows by removing entries that fail the condition.
     */
    private Vector cacheHits = null;
    /**
     * The first OId condition sets isQueryByOId. A second OId condition or any column condition
     * sets hasNonOidCond, which turns off the single-object cache lookup in _runQuery.
     */
    private boolean isQueryByOId = false;
    private boolean hasNonOidCond = false;
    /**
     * hitDb sends the query to the complex query cache and rules out full-cache answers. It is set
     * by ordering, OR, parentheses, getQueryBuilder, the x/X/u/U operators, and by reset when no
     * simple cache is used. userHitDb, set by hitDatabase, forces a database read even after a
     * cache hit.
     */
    private boolean hitDb = false, userHitDb = false;
   
    /**
     * 0 means no row cap. Full-cache answers are only possible while this is 0.
     */
    private int maxDBrows = 0;
    /**
     * When true, a cached query item marked as modified is not reused, and the database is read
     * instead.
     */
    private boolean orderRelevant = true;
    /**
     * Describes the current conditions and collects every data struct read from the database. A
     * new one is created in reset only when the caching level is 2.
     */
    private QueryCacheItem queryItem = null;   
    /**
     * Prefixed handle (database.table.oid) of the first OId condition, used for the direct
     * transaction-cache and data-struct-cache lookup.
     */
    private String currentHandle = null;
        
    /**
     * Fetch size and query timeout are handed to the builder in executeQuery just before each
     * statement runs. A fetch size of -1 stands for the builder default in get_FetchSize.
     */
    private int iCurrentFetchSize = -1;
    private int iCurrentQueryTimeout = 0;
    /**
     * May be null. _tr_ casts it to CachedDBTransaction wherever cache features are used.
     */
    DBTransaction transaction = null;
    /**
     * Milliseconds a run may take before row reading is aborted with an SQLException, where 0
     * means no limit. maxExecuteTime only triggers a log line after the run.
     */
    private int queryTimeLimit = 0;
    private int maxExecuteTime = 0 ;
    /**
     * Set when the transaction has changed the table. Once set, full-cache answers are abandoned
     * and cacheHits is emptied.
     */
    private boolean tableModified = false;
    
    /**
     * unique emulates DISTINCT in memory by object handle. readSkip drops that many leading
     * results, and databaseLimit (0 means none) caps how many are kept.
     */
    private boolean unique = false;
    private int readSkip = 0;
    private int databaseLimit = 0;
    private boolean databaseLimitExceeded = false;
    
    /**
     * Default constructor: it reads timeouts, limits and fetch size from the table configuration,
     * chooses the vendor and logical database, and may open its own transaction.
     */
    public OldEventAuditDataBLOBQuery () 
    {
        this.builder = new QueryBuilder 
        ("SHKOldEventAuditDataBLOBs", org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBDO.columnsNameString);

        // A missing time limit becomes 0, which disables the per-row time check.
        Integer tmpInt = OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit() ;
        if (tmpInt != null)
            queryTimeLimit = tmpInt.intValue();
        else
            queryTimeLimit = 0;
                
        maxExecuteTime = OldEventAuditDataBLOBDO.getConfigurationAdministration().
            getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().
            getQueryTimeout();
        iCurrentFetchSize = OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().
            getDefaultFetchSize(); 
            
        // The logical database configured for the DO class decides both the vendor and whether a
        // transaction is created.
        String dbName = OldEventAuditDataBLOBDO.get_logicalDBName();

        // allocate transaction if needed

        try {
            // The query opens its own transaction only when DB.<name>.JTA is true, or, if that key
            // is absent, defaults.JTA (default false); otherwise transaction stays null.
            if (DODS.getDatabaseManager().getConfig().getBoolean("DB." + dbName + ".JTA",
                                                                 DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false)))
                transaction = DODS.getDatabaseManager().createTransaction(dbName);
        } catch (ConfigException ce) {
            // A missing configuration entry only leaves transaction null. Any other failure stops
            // construction with a RuntimeException that carries just the message.
            ;       // couldn't find configuration info
        } catch (Exception e) {
            e.printStackTrace () ;
            throw new RuntimeException(e.getMessage());
        }
        
        
        try 
        {
            // An unknown logical database, or any failure in the lookup, falls back to the default
            // vendor and the default database, so logicalDatabase is always assigned before reset
            // runs.
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if (vendor != null) 
            {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } 
            else 
            {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } 
        catch (Exception getTypeException) 
        {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

        // User search strings are used verbatim, with no automatic trailing wildcard and no
        // trimming, unless a caller turns these back on.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // reset must follow the logicalDatabase assignment, because the QueryCacheItem it creates
        // is bound to that database.
        reset();

        int tmpMaxRows = OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        // A configured -1 gives maxDBrows 0, meaning no cap for the cache logic, while the raw -1
        // is still passed to the builder.
        maxDBrows = (tmpMaxRows > -1)? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * Uses the caller's transaction, which may be null, and never creates one. The database name
     * comes from the transaction when one is given, otherwise from the DO class.
     */
    public OldEventAuditDataBLOBQuery (DBTransaction dbTrans) 
    {
        this.builder = new QueryBuilder 
        ("SHKOldEventAuditDataBLOBs", org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBDO.columnsNameString);

        Integer tmpInt = OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit() ;
        if (tmpInt != null)
            queryTimeLimit = tmpInt.intValue();
        else
            queryTimeLimit = 0;
        
        maxExecuteTime = 
            OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout        = 
            OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize   = 
            OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize(); 
        
        String dbName = null;
        if (dbTrans != null)
            dbName = dbTrans.getDatabaseName();
        else
            dbName = OldEventAuditDataBLOBDO.get_logicalDBName();
        
        
        try
        {
            transaction = dbTrans;
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            if (vendor != null) 
            {
                // found vendor type, so set it
                builder. setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else 
            {
                // didn't find logical database, so just set vendor to default
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (Exception getTypeException) 
        {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        reset();

        int tmpMaxRows = OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        maxDBrows = (tmpMaxRows > -1)? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    public String getLogicalDatabase() {
        return logicalDatabase;
    }

    public PreparedStatement getStatement ()
    {
        return builder.getStatement (); 
    }

    /**
     * Changing the database calls reset, which throws away all conditions added so far, so call
     * this before adding any condition.
     */
    public void setLogicalDatabase(String logicalDatabase) throws SQLException, DatabaseManagerException {

        String vendor = DODS.getDatabaseManager().logicalDatabaseType(logicalDatabase);

        if (vendor != null) {
            // found vendor type, so set it
            builder. setDatabaseVendor(vendor);
            this.logicalDatabase = logicalDatabase;
        } else {
            // didn't find logical database, so just set vendor to default
            builder.setDatabaseVendor();
            this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

        reset();
    }

        
    // DISTINCT support in selects
    public void setUnique(boolean unique) {
        this.unique = unique;
    }
    
    public boolean getUnique() {
        return unique;
    }
    
    /**
     * The number of leading result objects to drop. In unique mode, duplicates are removed before
     * skipping, so only distinct objects count.
     */
    public void setReadSkip(int readSkip) {
        this.readSkip = readSkip;
    }
    
    public int getReadSkip() {
        return readSkip;
    }
    
    /**
     * Caps the number of objects collected from the ResultSet. When the cap is hit with rows left
     * over, databaseLimitExceeded becomes true.
     */
    public void setDatabaseLimit(int databaseLimit) {
        this.databaseLimit = databaseLimit;
    }
    
    public int getDatabaseLimit() {
        return databaseLimit;
    }
    
    /**
     * Only meaningful after a run: true when more matching rows existed than databaseLimit let
     * through.
     */
    public boolean getDatabaseLimitExceeded() {
        return databaseLimitExceeded;
    }
    
    /**
     * Sets userHitDb, which reset never clears, so every later run of this object reads the
     * database.
     */
    public void hitDatabase() {
            userHitDb = true;
    }   


    
    /**
     * These wildcard and trim settings only affect how the builder converts user string values
     * into SQL search values.
     */
    public void setUserStringWildcard(String userStringWildcard) {
        builder.setUserStringWildcard(userStringWildcard);
    }
    public void setUserStringSingleWildcard(String userStringSingleWildcard) {
        builder.setUserStringSingleWildcard(userStringSingleWildcard);
    }
    public void setUserStringSingleWildcardEscape(String userStringSingleWildcardEscape) {
        builder.setUserStringSingleWildcardEscape(userStringSingleWildcardEscape);
    }        
    public void setUserStringWildcardEscape(String userStringWildcardEscape) {
        builder.setUserStringWildcardEscape(userStringWildcardEscape);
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
     * Fills lazy shells, whose handles the query cache knew but whose objects were not cached, by
     * running one unique OId query per shell on the same transaction. The elapsed time is measured
     * from the start of the main query, so the whole resolution shares one time budget.
     */
    private void getQueryByOIds(  Vector dataObjects,
                                  Date   mainQueryStartTime) throws DataObjectException
    {
        // With nothing to resolve it returns at once and leaves the per-OId statistics unchanged.
        if (dataObjects.size() == 0)
            return;
        
        OldEventAuditDataBLOBDO DO = null;
        DOShell shell = null;
        OldEventAuditDataBLOBQuery tmpQuery = null;
        
        Date startQueryTime   = new Date();
        long queryTime        = 0;

        boolean queryTimeLimitError = false;
        
        for (int i = 0; i < dataObjects.size(); i++)
        {
            shell = ((DOShell) dataObjects.elementAt(i));
            // Each element gets a fresh query, so it goes through the full _runQuery path,
            // including the transaction and data-struct cache lookups.
            tmpQuery = new OldEventAuditDataBLOBQuery(transaction);
            
            try {
                tmpQuery.setQueryHandle(shell.handle);
            
                // Requiring a unique instance makes a second row for the same OId raise an
                // exception, which is reported below as a duplicate.
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
            
                Date currentQueryTime = new Date();
                long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
                // For example, with a limit of 5000 ms and 5200 ms elapsed since the main query
                // began, the loop stops with a time-limit error.
                if ( queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) 
                {
                    OldEventAuditDataBLOBDO.printMsg(4, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    OldEventAuditDataBLOBDO.printMsg(7, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)" +
                                                    "( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + tmpQuery.builder.getSQLwithParms()); 
                    queryTimeLimitError = true;
                    throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                }
                
                if ( null == DO ) 
                {
                    throw new DataObjectException("OldEventAuditDataBLOBDO DO not found for id=" + shell.handle);
                }
            } catch (Exception queryException) {
                // Only a time-limit failure keeps its own message. Every other failure, including
                // a missing DO, is reported as "Duplicate ObjectId".
                if (queryTimeLimitError) 
                    throw new DataObjectException(queryException.getMessage());
                else
                    throw new DataObjectException("Duplicate ObjectId");
            }
            
            // The shell is shared with results.DOs in _runQuery, so filling it here also fills
            // that result entry.
            shell.dataObject = DO;
        }

        Date stopQueryTime    = new Date();
        queryTime             = stopQueryTime.getTime() - startQueryTime.getTime();
        // The total time and the object count feed the average per-OId time, which _runQuery uses
        // to decide whether resolving lazy entries is cheaper than rerunning the query.
        OldEventAuditDataBLOBDO.statistics.updateQueryByOIdAverageTime (new Long(queryTime).intValue(), dataObjects.size());
    }

    /**
     * True only for queries not flagged hitDb, inside a transaction that is holding changes, and
     * without a multi-table join. Any throwable, such as a null transaction or one of another
     * type, gives false.
     */
    private boolean executeQueryInsideTxCache()
    {
        try {
            return (!this.hitDb && _tr_(this.transaction).isHolding() && !builder.isMultiTableJoin());
        } catch (Throwable t) {
            return false;
        }
    }


    /**
     * Wraps _runQuery so that DOs changed inside the current transaction show up in the results.
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException
    {
        boolean eqitc = executeQueryInsideTxCache();
        // For a unique query with column conditions, a DO the transaction already changed and that
        // matches queryItem is returned directly, and the database is not touched.
        if (eqitc && uniqueInstance && hasNonOidCond) {
            List tmp = _tr_(transaction).checkChanged("SHKOldEventAuditDataBLOBs", this.queryItem, null);
            if (!tmp.isEmpty()) {
                this.DOs = new OldEventAuditDataBLOBDO[] { (OldEventAuditDataBLOBDO)tmp.get(0) };
                this.arrayIndex = 0;
                this.needToRun = false;
                return;
            }
        }
        _runQuery();
        // The transaction merge is applied only with no limit, no skip, and a query id without "
        // OR ". The returned list replaces DOs, so entries may be added or removed.
        if (eqitc && this.databaseLimit == 0 && this.readSkip == 0 && 
            (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR "))) {
            List l = _tr_(transaction).checkChanged("SHKOldEventAuditDataBLOBs", this.queryItem, this.DOs);
            this.DOs = new OldEventAuditDataBLOBDO[l.size()];
            l.toArray(this.DOs);
        }
    }
   
    /**
     * Core run. It picks the source of the results, builds the DO array, updates the cache and
     * statistics, and maps SQL errors to DataObjectException.
     */
    private void _runQuery () throws DataObjectException, NonUniqueQueryException
    {   
        OldEventAuditDataBLOBDO.printMsg(7, "_runQuery() 4 " + "SHKOldEventAuditDataBLOBs " + builder.getSQLwithParms ());
        // needToRun is cleared first, so a failing run is not retried automatically by the next
        // read.
        needToRun = false;
        arrayIndex = -1;

        DBQuery dbQuery       = null;
        Date startQueryTime   = new Date();
        long queryTime        = 0;
        boolean readDOs =false;
        boolean canUseQueryCache = true;
        CacheStatistics      stat           = null; 
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem      = null;
        
        if (builder.isUnionTableJoin()) {
            throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object." );
        }
        // With auto-write, pending changes in the transaction are written before reading so that
        // the database sees them; aggregation of DO modifications is then turned off.
        if (this.transaction != null && this.transaction instanceof CachedDBTransaction) {
          if (((CachedDBTransaction)this.transaction).getAutoWrite())
            try {
                this.transaction.write();
            } catch (SQLException sqle) {
                sqle.printStackTrace();
                throw new DataObjectException("Couldn't write transaction: " + sqle);
            }
          ((CachedDBTransaction)this.transaction).dontAggregateDOModifications();
        }

        // If this transaction has changed the table since reset, the full-cache snapshot is stale,
        // so it is dropped and the run falls through to other sources.
        if (OldEventAuditDataBLOBDO.cache.isFull() && OldEventAuditDataBLOBDO.isFullCacheNeeded && !this.tableModified && 
            this.transaction != null && _tr_(this.transaction).isTableModified("SHKOldEventAuditDataBLOBs")) {
          this.tableModified = true;
          this.cacheHits.clear();
        }

        try
        {
            QueryResult results = null;
            DOShell shell;

            // Pure OId lookup: the transaction cache is tried first, then the data-struct cache,
            // and a hit sets resultsFromQCache so the database is skipped.
            if (isQueryByOId && !hasNonOidCond)
            {
            
                builder.setCurrentFetchSize(1);//return only 1 row
                results = new QueryResult();
                
                if (currentHandle != null)
                {
                    // The transaction copy is skipped when loadData asks for freshly loaded full
                    // data.
                    if (transaction != null && _tr_(transaction).getTransactionCache() != null && !this.loadData)
                    {
                        OldEventAuditDataBLOBDO DO = (OldEventAuditDataBLOBDO)_tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
                        if (DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true; 
                        }
                    }
                    
                    if (!resultsFromQCache) {
                        
                        OldEventAuditDataBLOBDataStruct DS = (OldEventAuditDataBLOBDataStruct)OldEventAuditDataBLOBDO.cache.getDataStructByHandle(this.currentHandle);
                        // An empty data struct is accepted only when loadData is false, because a
                        // lazy DO can be filled later.
                        if ( DS != null &&  (!DS.isEmpty() || (!this.loadData)) )
                        {
                            OldEventAuditDataBLOBDO DO = OldEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                }
            }
            else if (OldEventAuditDataBLOBDO.cache.isFull() && OldEventAuditDataBLOBDO.isFullCacheNeeded &&
                     !this.hitDb && maxDBrows == 0 && this.databaseLimit == 0 && this.readSkip == 0 && 
                     !builder.isMultiTableJoin() && !this.tableModified ) {
                resultsFromQCache = true;
            }
            else
            {
                // At caching level 2, the access is counted under statistics 3 for multi-table
                // joins, 2 for hitDb queries and 1 for simple queries, as the comment below names
                // them.
                if (OldEventAuditDataBLOBDO.cache.getLevelOfCaching() == 2)
                {
                    // classify the query for the statistics:
                    // multi table join, complex (hitDb set) or simple

                    if ( builder.isMultiTableJoin() ) {
                        stat = OldEventAuditDataBLOBDO.statistics.getCacheStatistics(3); 
                        if (stat != null)
                            stat.incrementCacheAccessNum(1); 
                    }
                    else if (hitDb)  
                    {     
                        stat = OldEventAuditDataBLOBDO.statistics.getCacheStatistics(2); 
                        if (stat != null)
                            stat.incrementCacheAccessNum(1);
                    }
                    else 
                    {				
                        stat = OldEventAuditDataBLOBDO.statistics.getCacheStatistics(1); 
                        if (stat != null)
                            stat.incrementCacheAccessNum(1);
                    } 

                }

                //
                // first get any cached results
                //

                if (null != transaction)
                    canUseQueryCache = !transaction.preventCacheQueries();

                if ( OldEventAuditDataBLOBDO.cache.getLevelOfCaching() == 2 && canUseQueryCache)
                {
                    // The SQL text with parameter values inlined is the cache key, so only
                    // identical text with identical values matches.
                    String queryID        = builder.getSQLwithParms();
                    int resNum            = 0;
                    int evaluateNo        = 0;

                    if ( builder.isMultiTableJoin() ) {
                        queryCachedItem = ((QueryCache)OldEventAuditDataBLOBDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID); 
                    }
                    else if (hitDb)
                    {     
                        queryCachedItem = 
                            ((QueryCache)OldEventAuditDataBLOBDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID); 
                    }
                    else 
                    {			
                        queryCachedItem = ((QueryCache)OldEventAuditDataBLOBDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
                    }   

                    queryItem.setQueryId(queryID);
                    // On a cache miss, the current queryItem is registered. It fills with data
                    // structs as rows are read below.
                    if (queryCachedItem == null) {
                        if ( builder.isMultiTableJoin() ) {
                            ((QueryCache)OldEventAuditDataBLOBDO.cache).addMultiJoinQuery(queryItem); 
                        }
                        else if (hitDb)
                        {     
                            ((QueryCache)OldEventAuditDataBLOBDO.cache).addComplexQuery(queryItem); 
                        }
                        else 
                        {				
                            ((QueryCache)OldEventAuditDataBLOBDO.cache).addSimpleQuery(queryItem); 
                        } 
                    } 
                    else if (!isOrderRelevant() || !queryCachedItem.isModifiedQuery()) {

                        if ( builder.isMultiTableJoin() ) {
                            stat = (CacheStatistics)OldEventAuditDataBLOBDO.statistics.getCacheStatistics(3); 
                            if ( stat != null )
                                stat.incrementCacheHitsNum(1); 

                        }
                        else if (hitDb)
                        {     
                            stat = (CacheStatistics)OldEventAuditDataBLOBDO.statistics.getCacheStatistics(2); 
                            if ( stat != null )
                                stat.incrementCacheHitsNum(1); 
                        }
                        else 
                        {				
                            stat = (CacheStatistics)OldEventAuditDataBLOBDO.statistics.getCacheStatistics(1); 
                            if ( stat != null )
                                stat.incrementCacheHitsNum(1); 
                        }  

                        // The cache is asked for readSkip plus databaseLimit entries. For example,
                        // skip 10 and limit 20 request 30, while a limit of 0 requests everything.
                        int limitOfRes = 0;
                        if (databaseLimit == 0) {
                            limitOfRes = 0;
                        } else {
                            limitOfRes = this.readSkip + this.databaseLimit;
                        }
                        if (!this.unique) {
                            if ( builder.isMultiTableJoin() ) {
                                results = ((QueryCache)OldEventAuditDataBLOBDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, this.maxDBrows); 
                            }
                            else if (hitDb)
                            {     
                                results = ((QueryCache)OldEventAuditDataBLOBDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, this.maxDBrows); 
                            }
                            else 
                            {				
                                results = ((QueryCache)OldEventAuditDataBLOBDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, this.maxDBrows); 
                            }
                        }
                        else
                        {
                            if ( builder.isMultiTableJoin() ) {
                                results = ((QueryCache)OldEventAuditDataBLOBDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, this.maxDBrows, true); 
                            }
                            else if (hitDb)
                            {     
                                results = ((QueryCache)OldEventAuditDataBLOBDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, this.maxDBrows, true); 
                            }
                            else 
                            {				
                                results = ((QueryCache)OldEventAuditDataBLOBDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, this.maxDBrows, true); 
                            }
                        }
                        // The cached results are handles. The first readSkip of them are removed;
                        // for example, skip 3 of 5 leaves 2, and skip 3 of 3 leaves none.
                        if (results != null) {
                            resNum = results.DOs.size();
                            if (this.readSkip > 0) {
                                if (results.DOs.size() > this.readSkip) {
                                    for (int i = 0; i < this.readSkip; i++) {
                                        results.DOs.remove(0);
                                    }
                                } else {
                                    results.DOs.clear();
                                }
                            }

                            // Turns the handles into shells, filling those found in the
                            // transaction or data-struct cache and listing the rest in
                            // results.lazy.
                            results = getCachedResults(results);


                        // If the cache returned exactly skip plus limit entries and the cached
                        // entry holds more, or is incomplete, more rows exist beyond the limit.
                        if (databaseLimit != 0 && resNum == (this.readSkip + this.databaseLimit)) 
                        {
                            int cachedResultsNum = queryCachedItem.getResultNum();
                            if (resNum < cachedResultsNum) {
                                this.databaseLimitExceeded = true;
                            } else if (resNum == cachedResultsNum && !queryCachedItem.isCompleteResult()) {
                                this.databaseLimitExceeded = true;
                            }
                        }    

                        // The cache answer is used only when it covers the request: a full page,
                        // maxDBrows reached counting skipped duplicates, or a complete entry. Even
                        // then, lazy loading must be cheap enough.
                        if ( (databaseLimit != 0 && resNum == (this.readSkip + this.databaseLimit)) 
                             ||
                             (maxDBrows != 0 && (resNum + results.skippedUnique == maxDBrows)) 
                             ||
                             queryCachedItem.isCompleteResult()) 
                        {
                            // The estimated lazy-loading cost is the average per-OId time times
                            // the lazy count. For example, 4 ms times 10 gives 40 ms, which is
                            // accepted if the cached query took at least 40 ms.
                            int lazyTime = OldEventAuditDataBLOBDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();

                            if (lazyTime <= queryCachedItem.getTime()) {

                                resultsFromQCache = true; 
                                getQueryByOIds(results.lazy, startQueryTime);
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
            // The database is read when no cache produced results or when hitDatabase was called.
            // userHitDb wins even over a completed cache answer.
            if (this.userHitDb || !resultsFromQCache) { // going to db
                OldEventAuditDataBLOBDO.printMsg(7, "...going to db... resultsFromQCache:" + resultsFromQCache);
                dbQuery = OldEventAuditDataBLOBDO.createQuery(transaction);

                if (uniqueInstance) {
                    builder.setCurrentFetchSize(1); //return only 1 row            
                }

                results = new QueryResult();

                int resultCount = 0;
                boolean bHasMoreResults = false;
                // With lazy loading or an active cache, and unless loadData is set, only the OId
                // and version columns are selected, and the DOs are completed later from cache or
                // database.
                if ( (OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() ||
                      isCaching()) &&
                     !builder.getPreventPrimaryKeySelect() && !this.loadData ) 
                {
                    builder.resetSelectedFields();
                    builder.setSelectClause("SHKOldEventAuditDataBLOBs." + 
                                            OldEventAuditDataBLOBDO.get_OIdColumnName() + ", " +
                                            "SHKOldEventAuditDataBLOBs." + 
                                            OldEventAuditDataBLOBDO.get_versionColumnName());
                }
                else 
                    builder.setSelectClause(OldEventAuditDataBLOBDO.columnsNameString);

                
                // query(this) calls back executeQuery, which sets resultSet before the loop below
                // reads it.
                dbQuery.query(this);

                if (!unique) { // optimized usual select case

                    int iteration = 0;
                    try {
                        // next() is evaluated before the limit test, so when the limit is reached
                        // the row after it has already been fetched. For example, with limit 2 and
                        // 3 rows, the loop stops with bHasMoreResults true.
                        while ( ((bHasMoreResults = resultSet.next()) == true) && (databaseLimit == 0 || results.DOs.size() < databaseLimit) )
                        {  
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            // The time limit is checked on every row, measured from the start of
                            // the run, and aborts with an SQLException handled by the outer catch.
                            if ( queryTimeLimit > 0 && passedQueryTime > queryTimeLimit ) 
                            {
                                OldEventAuditDataBLOBDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=10).");
                                OldEventAuditDataBLOBDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=10)" + 
                                                                          "( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms())
                                    ; 
                                throw new SQLException("Forced query interrupt (errID=10).");
                            }

                            // lazy loading: only OId and version were selected
                            OldEventAuditDataBLOBDO newDO;
                            if ( (OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading()  ||
                                  isCaching()) && 
                                 !builder.getPreventPrimaryKeySelect() && !this.loadData) 
                            {
                                newDO = OldEventAuditDataBLOBDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), this.transaction);
                                newDO.set_Version(resultSet.getInt(OldEventAuditDataBLOBDO.get_versionColumnName()));
                            } else {
                                newDO = OldEventAuditDataBLOBDO.ceInternal(resultSet, this.transaction);
                            }
                            // When the DO has transaction checking enabled, a DO created without a
                            // transaction is logged with a stack trace; it is still returned.
                            if (this.transaction == null && newDO != null && newDO.isTransactionCheck() ) {
                                OldEventAuditDataBLOBDO.printMsg(4, "DO without transaction context is created : Database: " + 
                                                                          newDO.get_OriginDatabase() + 
                                                                          " OldEventAuditDataBLOBDO class, oid: " + newDO.get_Handle() + 
                                                                          ", version: " + newDO.get_Version() + 
                                                                          " \n");
                                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4)); 
                            }

                            // the DS is used by the QueryItem
                            OldEventAuditDataBLOBDataStruct DS = null;
                            // Every row read, including skipped ones, is added to queryItem, so
                            // the cache entry keeps the whole prefix and later calls can skip
                            // within it.
                            if (queryItem != null) {
                                DS = (OldEventAuditDataBLOBDataStruct)newDO.originalData_get();
                                queryItem.add(DS);
                            }

                            // The first readSkip rows are read but dropped; for example, with
                            // readSkip 2, rows 0 and 1 only reach the cache item.
                            if (resultCount >= readSkip) {
                                shell = new DOShell (newDO);
                                results.DOs.add(shell);
                            }
                            resultCount++;
                            iteration++;
                        }
                    }
                    catch(SQLException sqle) {
                        DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=50):(" + sqle.getMessage()+")");
                        DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=50):" +
                                                   "(element-at:" + iteration + ") sql = " +
                                                   builder.getSQLwithParms());
                        throw sqle;
                    } 
                } else { // This code is used to implement DISTINCT -- a more complicated case
                    // ALSO resultCount MUST be equal to or less than databaseLimit
                    int iteration = 0;
                    // Handles already seen are tracked in a set sized for skip plus limit, so
                    // duplicate rows are dropped before skipping and counting.
                    HashSet hsResult = new HashSet(readSkip + databaseLimit);

                    try {
                        while ( ((bHasMoreResults = resultSet.next()) == true) && (databaseLimit == 0 || results.DOs.size() < databaseLimit) )
                        {  
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            if ( queryTimeLimit > 0 && passedQueryTime > queryTimeLimit ) 
                            {
                                OldEventAuditDataBLOBDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=20).");
                                OldEventAuditDataBLOBDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=20)" + 
                                                                          "( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms())
                                    ; 
                                throw new SQLException("Forced query interrupt (errID=20).");
                            }

                            // lazy loading: only OId and version were selected
                            OldEventAuditDataBLOBDO newDO;
                            if ( (OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading()  ||
                                  isCaching()) && 
                                 !builder.getPreventPrimaryKeySelect() && !this.loadData) 
                            {
                                newDO = OldEventAuditDataBLOBDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), this.transaction);
                                newDO.set_Version(resultSet.getInt(OldEventAuditDataBLOBDO.get_versionColumnName()));
                            } else {
                                newDO = OldEventAuditDataBLOBDO.ceInternal(resultSet, this.transaction);
                            }
                            if (this.transaction == null && newDO != null && newDO.isTransactionCheck() ) {
                                OldEventAuditDataBLOBDO.printMsg(4, "DO without transaction context is created : Database: " + 
                                                                          newDO.get_OriginDatabase() + 
                                                                          " OldEventAuditDataBLOBDO class, oid: " + newDO.get_Handle() + 
                                                                          ", version: " + newDO.get_Version() + 
                                                                          " \n");
 
                                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4)); 
                            }

                            // the DS is used by the QueryItem
                            OldEventAuditDataBLOBDataStruct DS = null;
                            if (queryItem != null) {
                                DS = (OldEventAuditDataBLOBDataStruct)newDO.originalData_get();
                                queryItem.add(DS);
                            }

                            // A duplicate handle is neither added nor counted toward readSkip, but
                            // it has already been added to queryItem above.
                            if (!hsResult.contains(newDO.get_Handle())) { 
                                hsResult.add(newDO.get_Handle()); 
                                if (resultCount >= readSkip) {
                                    shell = new DOShell (newDO);
                                    results.DOs.add(shell);
                                }    
                                resultCount++;
                            }
                            iteration++;
                        }
                    }
                    catch(SQLException sqle) {
                        DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=40)(" + sqle.getMessage()+")");
                        DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=40):" +
                                                   "(element-at:" + iteration + ") sql = " +
                                                   builder.getSQLwithParms());
                        throw sqle;
                    }         
                }

                // Hitting databaseLimit with rows left closes the ResultSet early and records that
                // the limit was exceeded.
                if( (results.DOs.size() == this.databaseLimit) && bHasMoreResults ) {
                    resultSet.close();
                    this.databaseLimitExceeded = true;
                }

                // With maxDBrows set, the cache item is marked complete only when all rows were
                // read and a positive databaseLimit below maxDBrows applied. Without maxDBrows,
                // reading all rows is enough.
                if (maxDBrows > 0) {
                    if ( ! bHasMoreResults && (databaseLimit > 0) && (databaseLimit < maxDBrows))
                    {
                        queryItem.setCompleteResult(true);
                    }
                } else {
                    if ( ! bHasMoreResults)
                    {
                        queryItem.setCompleteResult(true);
                    }
                }

                Date stopQueryTime    = new Date();
                queryTime             = stopQueryTime.getTime() - startQueryTime.getTime();

                // The new item is reconciled with any cached one: an incomplete new item does not
                // replace a reusable cached entry that is at least as large; otherwise the new
                // item is stored.
                if (queryItem != null) {
                    queryItem.setTime(new Long(queryTime).intValue()); 
                    if (queryCachedItem != null) {
                        if (!queryItem.isCompleteResult() && 
                            ( !queryCachedItem.isModifiedQuery() || !isOrderRelevant() ) && 
                            queryCachedItem.getResultNum() >= queryItem.getResultNum()) 
                        {

                            // For example, a cached entry of 15 rows, with skip 0, limit 20 and
                            // maxDBrows 100, is below both bounds and is marked complete.
                            if (queryCachedItem.getResultNum() < this.readSkip + this.databaseLimit 
                                && queryCachedItem.getResultNum() < maxDBrows)
                                queryCachedItem.setCompleteResult(true);
                        } else {
                            if ( builder.isMultiTableJoin() ) {
                                ((QueryCache)OldEventAuditDataBLOBDO.cache).addMultiJoinQuery(queryItem); 
                            }
                            else if (hitDb)
                            {     
                                ((QueryCache)OldEventAuditDataBLOBDO.cache).addComplexQuery(queryItem); 
                            }
                            else 
                            {				
                                ((QueryCache)OldEventAuditDataBLOBDO.cache).addSimpleQuery(queryItem); 
                            }
                        }
                        if (queryItem.getResultNum() < this.readSkip + this.databaseLimit &&
                            queryItem.getResultNum() < maxDBrows)
                            queryItem.setCompleteResult(true);
                    }
                }

                // Exceeding maxExecuteTime only writes a log line; the results are still returned.
                if ( maxExecuteTime > 0  &&   queryTime > maxExecuteTime  )
                {
                    OldEventAuditDataBLOBDO.printMsg(4, "sql = " + builder.getSQLwithParms() + 
                                                              " execute time = " + queryTime + 
                                                              "max table execute time = " + maxExecuteTime);
                }
            }//end of 'resultsFromQCache' 
            else {
                // full cache: the results are taken from the cache hits
                if (OldEventAuditDataBLOBDO.cache.isFull() && OldEventAuditDataBLOBDO.isFullCacheNeeded &&
                    !this.hitDb && maxDBrows == 0 && this.databaseLimit == 0 && this.readSkip == 0 &&
                    !builder.isMultiTableJoin() && !this.tableModified &&
                    (currentHandle == null || !isQueryByOId || hasNonOidCond))
                {
                    results = new QueryResult();
                    // readSkip is always 0 on this path, so this only checks that some hits
                    // remain.
                    if (this.readSkip < this.cacheHits.size()) {
                        results.DOs = new Vector();
                        OldEventAuditDataBLOBDO DO = null;
                        OldEventAuditDataBLOBDataStruct DS = null;
                        String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditDataBLOBs" + ".";
                        int resNumber = 0;
                        Vector uniqueResults = new Vector();
                        for (int i = 0; i < this.cacheHits.size(); i++)
                        {
                            boolean findInTransactionCache = false;
                            DS = (OldEventAuditDataBLOBDataStruct)this.cacheHits.get(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null && !this.loadData)
                            {
                                DO = (OldEventAuditDataBLOBDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = OldEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
                            }
                            // In unique mode, duplicates are removed by prefixed handle through a
                            // linear Vector search.
                            if (this.unique) {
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

            // More than one result for a unique query is logged with cache sizes and content, then
            // raised as NonUniqueQueryException before DOs is replaced.
            if(results!=null){
                if(results.DOs.size()>1 && uniqueInstance)
                {
                    OldEventAuditDataBLOBDO.printMsg(4, "==================");
                    OldEventAuditDataBLOBDO.printMsg(4, "will throw non-unique exception");
                    OldEventAuditDataBLOBDO.printMsg(4, "results.DO.size()=" + results.DOs.size());
                    OldEventAuditDataBLOBDO.printMsg(4, "results.DO=" + results.DOs);
                    OldEventAuditDataBLOBDO.printMsg(4, "datastruct cache size " + OldEventAuditDataBLOBDO.cache.getCacheAdministration(0).getCacheSize());
                    OldEventAuditDataBLOBDO.printMsg(4, "simple qry cache size " + OldEventAuditDataBLOBDO.cache.getCacheAdministration(1).getCacheSize());
                    OldEventAuditDataBLOBDO.printMsg(4, "complex qy cache size " + OldEventAuditDataBLOBDO.cache.getCacheAdministration(2).getCacheSize());
                    OldEventAuditDataBLOBDO.printMsg(4, "multij qry cache size " + OldEventAuditDataBLOBDO.cache.getCacheAdministration(3).getCacheSize());
                    OldEventAuditDataBLOBDO.printMsg(4, "cache content " + OldEventAuditDataBLOBDO.cache.getCacheContent());
                    OldEventAuditDataBLOBDO.printMsg(4, "==================");

                    throw new NonUniqueQueryException("Too many\trows returned from database");
                }

                DOs = new OldEventAuditDataBLOBDO[results.DOs.size()];

                // Full-cache results are DOs themselves, while every other path stores DOShell
                // wrappers whose dataObject holds the DO.
                if (readDOs) {
                    for (int i = 0; i < results.DOs.size(); i ++) 
                        DOs[i] = (OldEventAuditDataBLOBDO)results.DOs.elementAt(i);
                } else {
                    for (int i = 0; i < results.DOs.size(); i ++) 
                        DOs[i] = (OldEventAuditDataBLOBDO)(((DOShell)results.DOs.elementAt(i)).dataObject);
                }

                arrayIndex = 0;
            }else{
                DOs = new OldEventAuditDataBLOBDO[0];
            }
            
            //statistics update
            if ( isQueryByOId && !hasNonOidCond )  {
                OldEventAuditDataBLOBDO.statistics.incrementQueryByOIdNum();
                OldEventAuditDataBLOBDO.statistics.updateQueryByOIdAverageTime( new Long(queryTime).intValue(), 1);          
            } else {
                OldEventAuditDataBLOBDO.statistics.incrementQueryNum();
                OldEventAuditDataBLOBDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
            }			        
                
        } catch (SQLException se) {
            if ( null == se.getSQLState() ) {
                throw new DataObjectException("Unknown SQLException", se);
            } else if ( se.getSQLState().startsWith("02") && se.getErrorCode() == 100 ) {
                throw new DataObjectException("Update or delete\tDO is out of synch", se);
            } else if ( se.getSQLState().equals("S1000") && se.getErrorCode() == -268 ) {
                throw new DataObjectException("Integrity constraint\tviolation", se);
            } else {
                throw new DataObjectException("Data Object\tError", se);
            }
        } catch (ObjectIdException oe) {	
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);
        } finally {
            if(null != dbQuery)
                dbQuery.release();
        }

    }

    /**
     * Sets the row cap for both the builder and the cache logic; any value other than 0 rules out
     * full-cache answers.
     */
    public void setMaxRows(int value) throws DataObjectException, NonUniqueQueryException {      
        maxDBrows = value;
        builder.setMaxRows(value);
    }

    public int getMaxRows() {
        return maxDBrows;
    }


    public boolean isOrderRelevant() {
        return orderRelevant;
    }


    public void setOrderRelevant(boolean value) {
        this.orderRelevant = value;
    }

    protected void setQueryTimeLimit (int qTimeLimit) 
    {
        queryTimeLimit = qTimeLimit;
    }

    protected void setMaxExecuteTime (  int maxExeTime )
    {
        maxExecuteTime = maxExeTime;
    }

    /**
     * Turns a list of handle strings into shells. Each handle is looked up as
     * database.table.handle, first in the transaction cache (unless loadData is set), then in the
     * data-struct cache. Unresolved shells go into lazy as well as DOs, so filling them later
     * completes the result. Null entries are skipped, lookup exceptions simply leave the shell
     * lazy, and a null DOs list returns null.
     */
    public QueryResult getCachedResults(QueryResult result) 
        throws DataObjectException        
    {
        Vector tempVec = result.DOs;

        if (tempVec == null)
            return null;
        result.DOs = new Vector();
        result.lazy = new Vector();
        DOShell shell = null;
        OldEventAuditDataBLOBDO cacheDO = null;
        OldEventAuditDataBLOBDataStruct cacheDS = null;
        String  handle = "";
        String cachePrefix = getLogicalDatabase () + "." + "SHKOldEventAuditDataBLOBs" + ".";   
    
        for (int i = 0; i < tempVec.size(); i++)
        {
            if ((tempVec.get(i))==null) {
                continue;
            }
            cacheDO = null;
            cacheDS = null;
            handle = (String)tempVec.get(i);
            shell = new DOShell(handle);
            
            if (transaction != null && _tr_(transaction).getTransactionCache() != null && !this.loadData)
            {
                try 
                {
                    cacheDO = (OldEventAuditDataBLOBDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + handle);
                } 
                catch (Exception ex) 
                {}
            }       
                
            if (cacheDO == null)
            {
                cacheDS = (OldEventAuditDataBLOBDataStruct)OldEventAuditDataBLOBDO.cache.getDataStructByHandle(cachePrefix + handle);
                if ( cacheDS != null )
                {
                    try 
                    {
                        cacheDO = OldEventAuditDataBLOBDO.ceInternal(cacheDS.get_OId(), transaction);
                    } 
                    catch (Exception ex) 
                    {}
                }
            }	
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
     * Runs the query if needed and builds the whole WebRowSet XML in a StringWriter, so nothing
     * reaches ow until the document is complete. DataObjectException passes through, and any other
     * failure is wrapped.
     */
    public void writeXML(Writer ow) throws DataObjectException, NonUniqueQueryException
    {
        OldEventAuditDataBLOBDO[] arr = getDOArray();
        try {
            Writer w = new StringWriter();
            OldEventAuditDataBLOBDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            for (int i = 0; i < arr.length; i++) {
                arr[i].get_DataStruct().writeXMLData(w);
            }
            w.write("  </wrs:data>\n</wrs:webRowSet>\n");
            ow.write(w.toString());
        }
        catch (DataObjectException e) { throw e; }
        catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }
    
    /**
     * Most property elements are written empty. The command element carries the SQL with parameter
     * values inlined, and the sync-provider name is this class.
     */
    private void writeXMLProperties(Writer w) throws DataObjectException
    {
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
            w.write("    <wrs:table-name>SHKOldEventAuditDataBLOBs</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>" + this.getClass().getName() + "</wrs:sync-provider-name>\n");
            w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
            w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");
            w.write("  </wrs:properties>\n");
        }
        catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /**
     * Returns the stored array itself, so changes made by the caller are seen by later getNextDO
     * calls.
     */
    public OldEventAuditDataBLOBDO [] getDOArray () throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery(); 
        }
        return (DOs);
    }

    /**
     * Steps through the stored array and returns null past the end. It keeps returning null until
     * reset starts a new run.
     */
    public OldEventAuditDataBLOBDO getNextDO () throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {       
            runQuery();
        }
        if (null == DOs) {
            return null;
        } else { 
            if (arrayIndex<DOs.length) {
                return DOs[arrayIndex++];
            } else {
                return null;
            }
        }
    }


    /**
     * Adds an equality condition on the primary key, using the handle database.table.oid for cache
     * matching. In full-cache mode, hits with a different cache handle are removed, while hits
     * whose handle cannot be read are kept.
     */
    public void setQueryOId (ObjectId oid)
    {

        String handle = getLogicalDatabase () + "." + "SHKOldEventAuditDataBLOBs" + ".";   
        handle += oid.toString();

        if (OldEventAuditDataBLOBDO.cache.isFull() && OldEventAuditDataBLOBDO.isFullCacheNeeded) 
        {
            OldEventAuditDataBLOBDataStruct DS = null;
            for (int i = 0; i < this.cacheHits.size(); i++)
            {
                DS = (OldEventAuditDataBLOBDataStruct)this.cacheHits.elementAt(i);  
                String cacheHandle = null;
                try {
                    cacheHandle = DS.get_CacheHandle();
                } catch (Exception ex) {}
                if (cacheHandle != null) 
                {
                    if( !cacheHandle.equals(handle)  )
                    {
                        cacheHits.removeElementAt (i--);   
                    }
                }
            }
        }
        // The first OId condition records currentHandle for the direct lookup. A second one marks
        // the query as having other conditions, which disables that lookup.
        if (isQueryByOId) {
            hasNonOidCond = true;
        } else {
            if (handle != null) {
                currentHandle = handle;
            }
        }
        isQueryByOId = true;

        // A failure to add the condition to the cache item is only logged, and the SQL condition
        // is still added below.
        try {
            Condition cond = new Condition(3, handle, "=");
            queryItem.addCond(cond);
        } catch (Exception qce) {
            OldEventAuditDataBLOBDO.printMsg(7, " OldEventAuditDataBLOBQuery class\n : condition are not added");
        }
        builder.addWhere(OldEventAuditDataBLOBDO.PrimaryKey, oid.toBigDecimal (),"=");
    }

    /**
     * Parses the handle string into an ObjectId; a malformed handle throws ObjectIdException
     * before any condition is added.
     */
    public void setQueryHandle (String handle) throws ObjectIdException 
    {
        ObjectId oid = new ObjectId(handle); 
        setQueryOId (oid); 
    }

    public void requireUniqueInstance()
    {       
        uniqueInstance = true;
    }
    
    public void setLoadData(boolean value)
    {
        this.loadData = value;       
    }
    
    /**
     * True when loadData is set, and also whenever lazy loading or caching is active, even though
     * loadData itself is false.
     */
    public boolean getLoadData()
    {
        if (this.loadData) 
            return true;
        else
            return (OldEventAuditDataBLOBDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() ||
                        isCaching());
    }

    
    /**
     * Clears conditions and results for a new query. It leaves unique, readSkip, databaseLimit,
     * maxDBrows, orderRelevant and userHitDb unchanged, and it changes hitDb only by setting it
     * when no simple cache is used.
     */
    public void reset()
    {
        // When the data-struct cache holds more entries than the full-cache count limit, full
        // caching is switched off in the static flag, which affects every query of this DO class.
        if ( OldEventAuditDataBLOBDO.cache.isFull() && OldEventAuditDataBLOBDO.isFullCacheNeeded &&
             OldEventAuditDataBLOBDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 &&
             OldEventAuditDataBLOBDO.cache.getCacheAdministration(0).getCacheSize() > 
             OldEventAuditDataBLOBDO.cache.getTableConfiguration().getFullCacheCountLimit() ) {

            OldEventAuditDataBLOBDO.isFullCacheNeeded = false;
        }               
        this.tableModified = false;
        if ( OldEventAuditDataBLOBDO.cache.isFull() && OldEventAuditDataBLOBDO.isFullCacheNeeded ) {
            this.cacheHits = new Vector();
            // When an asynchronous cache load is pending, the query is forced to the database.
            // When the transaction has changed the table, the snapshot is skipped. Otherwise, all
            // cached values are copied under the map's lock.
            if (OldEventAuditDataBLOBDO.isAsynchCacheLoadNeeded())
                hitDatabase();
            else if (transaction != null && _tr_(transaction).isTableModified("SHKOldEventAuditDataBLOBs"))
                this.tableModified = true;
            else {
                Map m = OldEventAuditDataBLOBDO.cache.getCacheContent();
                if (null != m) 
                    synchronized (m) {
                        cacheHits.addAll( m.values() );
                    };
            }
        }
        
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        isQueryByOId = false;
        hasNonOidCond = false;
        loadData = false;
        builder.reset();
        // A fresh cache item exists only at caching level 2; at other levels queryItem keeps its
        // previous value.
        if ( OldEventAuditDataBLOBDO.cache.getLevelOfCaching() == 2 ) {
            queryItem = ((QueryCache)OldEventAuditDataBLOBDO.cache).newQueryCacheItemInstance(logicalDatabase);
        }

        if (!OldEventAuditDataBLOBDO.isSimpleCacheUsed()) {
            hitDb = true;
        }
    }

    /**
     * Returns the given flag unchanged.
     @param exact boolean which if true or false returns that
    */
    private boolean exactFlag(boolean exact) {
        return exact;
    }

    /**
     * Called back by DBQuery.query. It applies the fetch size, timeout and maximum execute time,
     * then keeps the ResultSet for the reading loop.
     */
    public ResultSet executeQuery (DBConnection conn) throws SQLException
    {
        builder.setCurrentFetchSize(this.iCurrentFetchSize);
        builder.setCurrentQueryTimeout(this.iCurrentQueryTimeout);
        builder.setMaxExecuteTime(this.maxExecuteTime);
        resultSet = builder.executeQuery (conn);
        return resultSet;
    }
    
    /**
     * Always throws; rows are turned into DOs only inside _runQuery.
     */
    public Object next (ResultSet rs) throws SQLException, ObjectIdException
    {
        throw new ObjectIdException
        ("next()\tshould not be used.\t Use getNextDO() instead.");        
    }

    public String	convertUserSearchValue (String userSearchValue) 
    {
        return builder.convertUserSearchValue (userSearchValue);
    }              

    public boolean containsWildcards (String dbSearchValue) 
    {
        return builder.containsWildcards (dbSearchValue);
    }
   
    /**
     * Before a run and with no databaseLimit, this issues a separate COUNT(*) query. Otherwise it
     * runs the query if needed and counts the array, so with a limit of 10 and 50 matching rows it
     * returns 10.
     */
    public int getCount () throws NonUniqueQueryException,
                                             DataObjectException, SQLException, DatabaseManagerException 
    {

        int rowCount = 0;
        if ( needToRun && this.databaseLimit == 0 )
        {
            //non-destructive select COUNT(*)
            rowCount = selectCount  ();
        }
        else
        {
            //evaluating the fiels query, 
            //size of the array = total of Data Objects
            if ( needToRun ) runQuery ();
            
            rowCount = DOs.length;
        }

        return rowCount;
    }

    public void set_CursorType (	int resultSetType,
									int resultSetConcurrency)
	{
        builder.setCursorType 
					(
					resultSetType,
					resultSetConcurrency
					);
	}

    public void set_FetchSize (int iCurrentFetchSizeIn)
    {
        this.iCurrentFetchSize = iCurrentFetchSizeIn;
    }

    /**
     * A negative stored fetch size reports the builder's default instead.
     */
    public int get_FetchSize ()
    {
        return (this.iCurrentFetchSize < 0)?QueryBuilder.getDefaultFetchSize():this.iCurrentFetchSize;
    }

    public int get_QueryTimeout ()
    {
        return this.iCurrentQueryTimeout;
    }

    /**
     * A negative timeout is replaced by the builder's default timeout; for example, -1 stores the
     * default value.
     */
    public void set_QueryTimeout (int iQueryTimeoutIn)
    {
        this.iCurrentQueryTimeout 
						= (iQueryTimeoutIn<0)?
						QueryBuilder.getDefaultQueryTimeout():
						iQueryTimeoutIn;
    }

    /**
     * Temporarily swaps the select clause for count(*) and restores it in finally. It leaves
     * needToRun untouched, so a later getNextDO still runs the real query.
     */
    public int selectCount () 
        throws SQLException,DatabaseManagerException {

        int rowCount    = 0; 
        String tempClause = builder.getSelectClause(); 

        builder.setSelectClause(" count(*) as \"counter\" "); 
        
    
        DBQuery dbQuery = null;
        try {
            dbQuery = OldEventAuditDataBLOBDO.createQuery(transaction);
            dbQuery.query (this); 
            resultSet.next    ();
            rowCount = resultSet.getInt ("counter"); 
        } finally {
            if (null != dbQuery)
                dbQuery.release ();
            builder.close ()  ;
            resultSet = null;

            // restore select clause
            builder.setSelectClause(tempClause); 
        }
     
        return rowCount; 
    }


    /**
     * A cache percentage of -1 means no caching and 0 means caching. Otherwise caching counts as
     * active when cache statistics 0 show a used share above percentage times 100; for example,
     * 0.5 gives a threshold of 50, so 60 is above it. Errors give false.
     */
    private boolean isCaching() {
        double cachePercentage = OldEventAuditDataBLOBDO.cache.getCachePercentage();
        double usedPercentage  = 0;
        if (cachePercentage == -1.0) 
            return false;
    
        if (cachePercentage == 0.0 ) 
            return true;

        try {
            usedPercentage = OldEventAuditDataBLOBDO.getConfigurationAdministration().
                                                                getStatistics().getCacheStatistics(0).getUsedPercents();
        } catch (Exception ex) {
            return false;
        }

        if (usedPercentage > OldEventAuditDataBLOBDO.cache.getCachePercentage()*100.0 )
            return true;
        return false;
    }

    /**
     * Casts to CachedDBTransaction; null passes through, and any other transaction type throws
     * ClassCastException.
     */
    private static CachedDBTransaction _tr_(DBTransaction dbt) { return (CachedDBTransaction)dbt; }

    /**
     * Only for case-sensitive tables, the lower-case operators listed here are replaced by their
     * upper-case forms, and "%xxxx" becomes "=". Every other operator is returned unchanged.
     */
    private String fixCaseSensitiveCondition(String cmp_op)
    {
        if (OldEventAuditDataBLOBDO.getConfigurationAdministration().
            getTableConfiguration().isCaseSensitive()) 
        {

            if (cmp_op.equals ("%x%"))
                return ("%X%");
            else if (cmp_op.equals ("x%"))
                return ("X%");   
            else if (cmp_op.equals ("%x"))
                return ("%X");
            else if (cmp_op.equals ("%xxxx"))
                return ("=");
            else if (cmp_op.equals ("x"))
                return ("X");
            else if (cmp_op.equals ("u"))
                return ("U");

        }
        return (cmp_op);
    }

    /**
     * Adds a condition on the OldEventAuditDataWOB reference. It rejects a referenced DO from a
     * different transaction, records a type-0 cache condition, and either forces the database for
     * the x/X/u/U operators or filters the full-cache hits in memory.
     */
    public void setQueryOldEventAuditDataWOB (OldEventAuditDataWOBDO x, String cmp_op) throws DataObjectException, QueryException {
        final String cachePrefix = getLogicalDatabase () + "." + "SHKOldEventAuditDataBLOBs" + ".";   
        // The transaction check applies only when both this query and the referenced DO have a
        // transaction.
        if ( (this.transaction != null) && (x != null) && (x.get_transaction() != null) && (!this.transaction.equals(x.get_transaction())) ){
          throw new DataObjectException ("Referenced DO doesn't belong the same transaction.");
        }
        hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
            
        Condition cond = null;
        if (x != null) 
        {
            CoreDataStruct xDataStruct = x.get_DataStruct(); 
            cond = new Condition(0, xDataStruct, cmp_op);
        } else {
            cond = new Condition(0, x, cmp_op);
        }
        queryItem.addCond(cond);

        // These operators cannot be evaluated against cached objects, so the query is marked hitDb
        // instead of filtering hits.
        if (cmp_op.equals("x") || cmp_op.equals("X") || 
            cmp_op.equals("U") || cmp_op.equals("u")   ) {
            this.hitDb = true;
        } else {


            if (OldEventAuditDataBLOBDO.cache.isFull() && OldEventAuditDataBLOBDO.isFullCacheNeeded)
            {
                OldEventAuditDataBLOBDO DO = null;
                OldEventAuditDataBLOBDataStruct DS = null;

                // First checks if the table is modified in transaction: if yes turnOff cache
				if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified(""))
                {
					this.tableModified = true;
                    this.cacheHits.clear();
                }  

				// Search in the transaction for the DOs modified 
				if (!this.tableModified)
				{
            	
					// Each hit's DO is compared with QueryBuilder.compare and removed on mismatch.
					// The i-- after a removal makes the loop visit the element that moved into
					// that slot; for example, with hits A, B, C, removing B at index 1 revisits
					// index 1, which now holds C.
					for (int i = 0; i < this.cacheHits.size(); i++)
					{
                    
						try 
						{
						    boolean findInTransactionCache = false;
							DS = (OldEventAuditDataBLOBDataStruct)this.cacheHits.elementAt(i);
							// first look into the transaction CACHE, 
							// if it is not found then create it it		
                                        

							if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null)
							{
								DO = (OldEventAuditDataBLOBDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
								if (DO != null) 
								{
								    findInTransactionCache = true;
								}
							}
							if (!findInTransactionCache)
							{

								DO = OldEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
							}
						} 
						catch (Exception ex) 
						{
							System.out.println("Error in query member stuff");
						} 
            
						OldEventAuditDataWOBDO m = DO.getOldEventAuditDataWOB(); 
						if (!QueryBuilder.compare (m, x, cmp_op))
						{
							this.cacheHits.removeElementAt(i--);
                    
						}
                    
					}//end for loop      
				}
			}//end of if cache.isFull()
        }
        // The SQL condition is added on every path, whether or not the cache was filtered.
        builder.addWhere(OldEventAuditDataBLOBDO.OldEventAuditDataWOB,x,cmp_op);
    }
    // convenience method for a better naming convention
    public void oid_setQueryOldEventAuditDataWOB (ObjectId x, String cmp_op) throws DataObjectException, QueryException
    {	
        final String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditDataBLOBs" + ".";
        String xStr = null;
        OldEventAuditDataWOBDO fkDO = null;
        if (x != null) {
            xStr = x.toString();
            // The foreign-key handle has the form database.SHKOldEventAuditDataWOB.id, matching
            // the transaction-cache keys.
            final String fkCachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditDataWOB" + "." + xStr;
            if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null)
                fkDO = (OldEventAuditDataWOBDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
        }
        
        if (x != null && fkDO != null) {
            setQueryOldEventAuditDataWOB(fkDO, cmp_op);
        } else {
            hasNonOidCond = true;

            cmp_op = fixCaseSensitiveCondition(cmp_op);

            Condition cond = new Condition(0, x, cmp_op);
            queryItem.addCond(cond);

            if (cmp_op.equals("x") || cmp_op.equals("X") || 
                cmp_op.equals("U") || cmp_op.equals("u")   ) {
                this.hitDb = true;
            } else {
                if (OldEventAuditDataBLOBDO.cache.isFull() && OldEventAuditDataBLOBDO.isFullCacheNeeded)
                {
                    OldEventAuditDataBLOBDO DO = null;
                    OldEventAuditDataBLOBDataStruct DS = null;

                    // First checks if the table is modified in transaction: if yes turnOff cache
                    if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified(""))
                    {
                        this.tableModified = true;
                        this.cacheHits.clear();
                    }  

                    // Search in the transaction for the DOs modified 
                    if (!this.tableModified)
                    {
                    
                        for (int i = 0; i < this.cacheHits.size(); i++)
                        {
                        
                            try 
                            {
                                boolean findInTransactionCache = false;
                                DS = (OldEventAuditDataBLOBDataStruct)this.cacheHits.elementAt(i);
                                // first look into the transaction CACHE, 
                                // if it is not found then create it it		
                                            

                                if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null)
                                {
                                    DO = (OldEventAuditDataBLOBDO)_tr_(this.transaction).
                                        getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                    if (DO != null) 
                                    {
                                        findInTransactionCache = true;
                                    }
                                }
                                if (!findInTransactionCache)
                                {
                                    DO = OldEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
                                }
                            } 
                            catch (Exception ex) 
                            {
                                System.out.println("Error in query member stuff");
                            } 
                    
                            ObjectId m = DO.objectId_getOldEventAuditDataWOB(); 
                            if (!QueryBuilder.compare (m, x, cmp_op))
                            {
                                this.cacheHits.removeElementAt(i--);
                        
                            }
                        
                        }//end for loop      
                    }
                }//end of if cache.isFull()
            }

            builder.addWhere(OldEventAuditDataBLOBDO.OldEventAuditDataWOB,xStr,cmp_op);
        }           
    }
    
    /**
     * Converts the BigDecimal to an ObjectId; a conversion failure is wrapped as
     * DataObjectException with the message "Failed to set".
     */
    public void oid_setQueryOldEventAuditDataWOB (BigDecimal x, String cmp_op) throws DataObjectException, QueryException
    {  
        try {
            oid_setQueryOldEventAuditDataWOB (new ObjectId(x), cmp_op);
        } catch (ObjectIdException oe) {
            throw new DataObjectException ("Failed to set",oe);
        }
    }

    /**
     * Same as the BigDecimal form, parsing the id from a string.
     */
    public void oid_setQueryOldEventAuditDataWOB (String x, String cmp_op) throws DataObjectException, QueryException {
        try {
            oid_setQueryOldEventAuditDataWOB (new ObjectId(x), cmp_op);
        } catch (ObjectIdException oe) {
            throw new DataObjectException ("Failed to set",oe);
        }
    }

    /**
     * These overloads default the comparison operator to "=".
     */
    public void oid_setQueryOldEventAuditDataWOB (ObjectId x) throws DataObjectException, QueryException
    {      
        oid_setQueryOldEventAuditDataWOB (x, "=");
    }

    public void oid_setQueryOldEventAuditDataWOB (String x) throws DataObjectException, QueryException
    {      
        oid_setQueryOldEventAuditDataWOB (x, "=");
    }

    public void oid_setQueryOldEventAuditDataWOB (BigDecimal x) throws DataObjectException, QueryException {
        oid_setQueryOldEventAuditDataWOB (x, "=");
    }

    public void setQueryOldEventAuditDataWOB (OldEventAuditDataWOBDO x) throws DataObjectException, QueryException {
        setQueryOldEventAuditDataWOB (x, "=");
    }

    /**
     * Ordering sets hitDb, which sends the query to the complex query cache and rules out
     * full-cache answers. true means ascending.
     */
    public void addOrderByOldEventAuditDataWOB(boolean direction_flag)
    {
        hitDb = true;

        builder.addOrderByColumn("OldEventAuditDataWOB", direction_flag ? "ASC" : "DESC");
    }

    public void addOrderByOldEventAuditDataWOB()
    {
        hitDb = true;
        builder.addOrderByColumn("OldEventAuditDataWOB", "ASC");
    }
    
    /**
     * Adds a condition on OrdNo, recorded as a type-2 cache condition. It works like the reference
     * condition: the x/X/u/U operators force the database, and other operators filter the
     * full-cache hits in memory.
     */
    public void setQueryOrdNo( int x, String cmp_op)  
        throws DataObjectException, QueryException    
    {
        final String cachePrefix = getLogicalDatabase () + "." + "SHKOldEventAuditDataBLOBs" + ".";   
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);
            
        Condition cond = new Condition(2, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || 
            cmp_op.equals("U") || cmp_op.equals("u")   ) {
            this.hitDb = true;
	} else {


            if (OldEventAuditDataBLOBDO.cache.isFull() && OldEventAuditDataBLOBDO.isFullCacheNeeded)
            {
                OldEventAuditDataBLOBDO DO = null;
                OldEventAuditDataBLOBDataStruct DS = null;

                // First checks if the table is modified in transaction: if yes turnOff cache
				if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified(""))
                {
					this.tableModified = true;
                    this.cacheHits.clear();
                }  

				// Search in the transaction for the DOs modified 
				if (!this.tableModified)
				{
            	
					for (int i = 0; i < this.cacheHits.size(); i++)
					{
                    
						try 
						{
						    boolean findInTransactionCache = false;
							DS = (OldEventAuditDataBLOBDataStruct)this.cacheHits.elementAt(i);
							// first look into the transaction CACHE, 
							// if it is not found then create it it		
                                        

							if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null)
							{
								DO = (OldEventAuditDataBLOBDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
								if (DO != null) 
								{
								    findInTransactionCache = true;
								}
							}
							if (!findInTransactionCache)
							{

								DO = OldEventAuditDataBLOBDO.ceInternal(DS.get_OId(), transaction);
							}
						} 
						catch (Exception ex) 
						{
							System.out.println("Error in query member stuff");
						} 
            
						// The hit's OrdNo value is compared with x under the operator, and hits
						// that fail are removed from cacheHits.
						int m = DO.getOrdNo(); 
						if (!QueryBuilder.compare (m, x, cmp_op))
						{
							this.cacheHits.removeElementAt(i--);
                    
						}
                    
					}//end for loop      
				}
			}//end of if cache.isFull()
        }

        builder.addWhere(OldEventAuditDataBLOBDO.OrdNo,x,cmp_op);
    }
    
    public void setQueryOrdNo( int x)  
        throws DataObjectException, QueryException    
    {
        setQueryOrdNo(x, "=") ;                  
    } 

    public void addOrderByOrdNo(boolean direction_flag)
    {
        hitDb = true;

        builder.addOrderByColumn("OrdNo", direction_flag ? "ASC" : "DESC");
    }

    public void addOrderByOrdNo()
    {
        hitDb = true;
        builder.addOrderByColumn("OrdNo", "ASC");
    }
   

    /**
     * Rebuilds one condition from a column index and a string value: 0 is the OldEventAuditDataWOB
     * reference (null value means a null id) and 2 is OrdNo parsed as an int. Other indexes add
     * nothing. Any exception only prints a line, and the condition is left out.
     */
    public static void _helperReconstrQuery (
            OldEventAuditDataBLOBQuery q,
            int col,
            String value,
            String op)
        {
            try {
        
                switch (col) {
                
                    case 0 : {
                        if (null == value) {
                            q.oid_setQueryOldEventAuditDataWOB ((ObjectId)null, op) ;
                        } else {
                            q.oid_setQueryOldEventAuditDataWOB (new BigDecimal (value), op) ;}
                        break; 
                    }
                    case 2 : {
                        q.setQueryOrdNo(Integer.valueOf(value).intValue(), op);
                        break; 
                    }
                    
                }
            } catch (Exception e) {
                System.out.println("**************************  _helperReconstrQuery catch blok");
            }
        }

    // query builder support

    public QueryBuilder getQueryBuilder() { 
        // Handing out the builder sets hitDb, so clauses added directly to it are never answered
        // from the simple or full cache.
        hitDb = true;
        return builder; 
    }

    /**
     * OR and parentheses set hitDb, because the in-memory cache filtering cannot follow them.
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
     * Saves the query cache under root plus the package path plus OldEventAuditDataBLOB; for
     * example, root "/data" gives
     * /data/org/enhydra/shark/eventaudit/data/OldEventAuditDataBLOB/OldEventAuditDataBLOB with '/'
     * separators. It does nothing unless the cache is a QueryCacheImpl.
     */
    public static void saveCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOB";
        String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + 
            File.separatorChar + "OldEventAuditDataBLOB";

        if ( OldEventAuditDataBLOBDO.cache instanceof QueryCacheImpl ) {
            ((QueryCacheImpl)OldEventAuditDataBLOBDO. cache).saveCache(classOldEventAuditDataBLOBDO == null ? classOldEventAuditDataBLOBDO = classLiteral("org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBDO") : classOldEventAuditDataBLOBDO , fullPath);
        }
    }  
  
    /**
     * Loads the cache from the same path used by saveCache, passing both the DO class and the
     * query class, and only when the cache is a QueryCacheImpl.
     */
    public static void loadCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOB";
        String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + 
            File.separatorChar + "OldEventAuditDataBLOB";

        if ( OldEventAuditDataBLOBDO.cache instanceof QueryCacheImpl ) {
            ((QueryCacheImpl)OldEventAuditDataBLOBDO. cache).loadCache(classOldEventAuditDataBLOBDO == null ? classOldEventAuditDataBLOBDO = classLiteral("org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBDO") : classOldEventAuditDataBLOBDO, classOldEventAuditDataBLOBQuery == null ? classOldEventAuditDataBLOBQuery = classLiteral("org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBQuery") : classOldEventAuditDataBLOBQuery, fullPath);
        }
    }

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError with the
     * original cause, thrown unchecked through rethrow.
     */
    static java.lang.Class classLiteral(String className) {
        try { 
          try { 
            return java.lang.Class.forName(className); 
          } catch (java.lang.ClassNotFoundException e) { 
            throw new java.lang.NoClassDefFoundError().initCause(e); 
          }
        } catch(java.lang.Throwable t) { throw rethrow(t); }
    }
    /**
     * Throws any Throwable without declaring it, through an unchecked generic cast. The return
     * type lets callers write "throw rethrow(t)", but it never returns normally.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
