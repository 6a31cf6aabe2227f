/*
 * Builds and runs queries against the SHKOldEventAuditData table and returns the matching rows as
 * OldEventAuditDataDO objects, checking the DODS caches before the database. Callers add
 * conditions through the setQuery, match, order-by, or and paren methods. Each of these appends
 * SQL to the shared QueryBuilder and records a Condition in queryItem. When the full table cache
 * is active, they also prune the cacheHits snapshot in memory. The first call to getDOArray,
 * getNextDO or getCount runs the query once through runQuery and _runQuery, which try the
 * transaction cache, the data-struct cache, the query cache and the full cache before reading the
 * ResultSet that dbQuery.query fills by calling back executeQuery. reset clears the per-query
 * state and must run before a new set of conditions is built; both constructors and
 * setLogicalDatabase call it.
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

@SuppressWarnings("unchecked")
public class OldEventAuditDataQuery implements ExtendedQuery  {
   /**
    * Holds the SQL text, where clauses, order-by columns and the prepared statement. The same
    * instance is kept for the life of the query, and reset clears its clauses.
    */
   private QueryBuilder builder;
   private String logicalDatabase;
   /**
    * Filled only by executeQuery during dbQuery.query; _runQuery iterates it and selectCount reads
    * the counter column from it.
    */
   private ResultSet resultSet = null;
   /**
    * Set only by requireUniqueInstance. When set, more than one result raises
    * NonUniqueQueryException, and the database fetch size is set to 1.
    */
   private boolean uniqueInstance = false;
   /**
    * When true, the database select fetches all columns instead of just OId and version, and the
    * transaction cache lookups are skipped so rows come from the data-struct cache or the
    * database.
    */
   private boolean loadData = false;
   /**
    * Result of the last run. It is null until a run, and arrayIndex is the cursor getNextDO
    * advances through it.
    */
   private OldEventAuditDataDO[] DOs = null;
   private int arrayIndex = -1;
   /**
    * True until the query has run, so getDOArray, getNextDO and getCount execute the query at most
    * once per reset.
    */
   private boolean needToRun = true;
   /**
    * Snapshot of the full-cache contents taken by reset. Each attribute condition removes
    * non-matching entries, so what is left answers the query without the database.
    */
   private Vector cacheHits = null;
   /**
    * The first setQueryOId sets isQueryByOId; a second OId or any attribute condition sets
    * hasNonOidCond. Together they decide whether _runQuery may take the single-handle cache lookup
    * path.
    */
   private boolean isQueryByOId = false;
   private boolean hasNonOidCond = false;
   /**
    * Forces the database path past the full cache and selects the complex query-cache category.
    * Order-by, or, parens, match clauses, getQueryBuilder and the x, X, u and U operators set it,
    * and reset sets it when the simple cache is not used; nothing here clears it.
    */
   private boolean hitDb = false;
   /**
    * Set only by hitDatabase. Even when a cache produced results, the rows are still read from the
    * database. reset does not clear it.
    */
   private boolean userHitDb = false;
   /**
    * Zero means no row cap. A negative configured default becomes 0 here, although the builder
    * still receives the raw value.
    */
   private int maxDBrows = 0;
   /**
    * When a cached query item is marked modified, it is reused only if this is false.
    */
   private boolean orderRelevant = true;
   /**
    * Collects the conditions and the rows read so the query cache can store and later match this
    * query. reset creates it only when the level of caching is 2.
    */
   private QueryCacheItem queryItem = null;
   /**
    * Handle of the first OId condition in the form logicalDatabase.SHKOldEventAuditData.oid, used
    * for direct handle lookups in the transaction and data-struct caches.
    */
   private String currentHandle = null;
   /**
    * -1 means the builder default (see get_FetchSize). Both values are pushed to the builder in
    * executeQuery just before the statement runs.
    */
   private int iCurrentFetchSize = -1;
   private int iCurrentQueryTimeout = 0;
   /**
    * Either passed in by the caller or created for JTA by the default constructor. It may be null.
    * Cache-related calls cast it to CachedDBTransaction.
    */
   DBTransaction transaction = null;
   /**
    * Milliseconds of elapsed time, measured from the start of _runQuery, after which reading rows
    * is aborted. Zero disables the check.
    */
   private int queryTimeLimit = 0;
   /**
    * Execution time threshold in milliseconds. It is passed to the builder, and exceeding it only
    * produces a log message.
    */
   private int maxExecuteTime = 0;
   /**
    * Set once the transaction reports the table as changed. From then on the full-cache shortcuts
    * are skipped and cacheHits stays empty until reset.
    */
   private boolean tableModified = false;
   // attributes for LIMIT keyword
   private boolean unique = false;
   /**
    * Number of leading matching rows dropped before results are collected. It persists across
    * reset.
    */
   private int readSkip = 0;
   /**
    * Maximum number of rows returned after the skip, with 0 meaning no limit. It persists across
    * reset.
    */
   private int databaseLimit = 0;
   /**
    * Set when more rows existed beyond databaseLimit, whether this was detected in the result set
    * or in the cached item's size.
    */
   private boolean databaseLimitExceeded = false;

	/**
	 * Filled lazily by saveCache and loadCache through classForName, and reused afterwards.
	 */
	static Class oldEventAuditDataDOClass;
	static Class oldEventAuditDataQueryClass;


   /**
    * Constructor for class using default DATABASE for this DO.
    */
   public OldEventAuditDataQuery()
   {
      builder = new QueryBuilder("SHKOldEventAuditData", OldEventAuditDataDO.columnsNameString);
      // A missing time limit in the table configuration is treated as 0, which disables the
      // elapsed-time checks.
      Integer tmpInt = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
      if(tmpInt != null) {
        queryTimeLimit = tmpInt.intValue();
      }
      else {
        queryTimeLimit = 0;
      }

      maxExecuteTime = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();

      iCurrentQueryTimeout = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
      iCurrentFetchSize = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();

      String dbName = OldEventAuditDataDO.get_logicalDBName();
      try {
        // The per-database key DB.<name>.JTA overrides defaults.JTA, which itself defaults to
        // false. A transaction is created only when the result is true. A ConfigException leaves
        // transaction null, while any other failure becomes a RuntimeException.
        if (DODS.getDatabaseManager().getConfig().getBoolean("DB."+dbName+".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false))) {
          transaction = DODS.getDatabaseManager().createTransaction(dbName);
        }
      } catch(ConfigException e) {
        /* DB Config exception */
      } catch(Exception e){ /* Database connection exception */
        e.printStackTrace();
        throw new RuntimeException (e.getMessage());
      }

      try{
         // If the database type cannot be resolved, either because it is null or because the call
         // throws, the builder falls back to its default vendor and the query targets the
         // manager's default database.
         String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
         if (vendor != null){
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
         } else { // should not happen 
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
         }
      } catch (Exception e){
         builder.setDatabaseVendor();
         logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
      }
      // User search strings are used as given unless a caller re-enables wildcard appending or
      // trimming.
      builder.setUserStringAppendWildcard(false);
      builder.setUserStringTrim(false);
      // reset must come after logicalDatabase is set, because it creates queryItem for that
      // database and snapshots the full cache.
      reset();

      // For example, a configured default of -1 gives maxDBrows 0 (no cap), and the builder is
      // given -1.
      int tmpMaxRows = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
      maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
      builder.setMaxRows(tmpMaxRows);
   }

   /**
    * Constructor for class which allows explicit use of the given DB transaction.
    * @param dbTrans is DBTransaction instance used from query.
    */
   public OldEventAuditDataQuery(DBTransaction dbTrans)
   {
      builder = new QueryBuilder("SHKOldEventAuditData", OldEventAuditDataDO.columnsNameString);
     
      Integer tmpInt = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
      if(tmpInt != null) {
        queryTimeLimit = tmpInt.intValue();
      }
      else {
        queryTimeLimit = 0;
      }
      maxExecuteTime = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();

      iCurrentQueryTimeout = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
      iCurrentFetchSize = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();

      // The database name comes from the supplied transaction; only a null transaction falls back
      // to the DO's default logical database.
      String dbName = null;
      if(dbTrans != null) {
        dbName = dbTrans.getDatabaseName();
      } else {
        dbName = OldEventAuditDataDO.get_logicalDBName();
      }
      try{
         // The transaction is stored as given, including null. Unlike the default constructor, no
         // JTA transaction is created here.
         transaction = dbTrans;
         String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
         if (vendor != null){
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
         } else { // should not happen 
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
         }
      } catch (Exception e){
         builder.setDatabaseVendor();
         logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
      }
      builder.setUserStringAppendWildcard(false);
      builder.setUserStringTrim(false);
      reset();

      int tmpMaxRows = OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
      maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
      builder.setMaxRows(tmpMaxRows);
   }

   /**
    * @return the logical database this DO uses
    */
   public String getLogicalDatabase() {
      return logicalDatabase;
   }

   /**
    * Exposes the builder's prepared statement, which exists only after the builder has executed.
    */
   public PreparedStatement getStatement() {
      return builder.getStatement();
   }

   /**
    * Sets the logical database this DO uses
    * @param dbName The name of the database
    * @exception SQLException
    * @exception DatabaseManagerException
    */
   public void setLogicalDatabase(String dbName) throws SQLException,  DatabaseManagerException {
      // Switching databases also calls reset, so conditions added before this call are discarded
      // and must be added again.
      String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
      if (vendor != null) {
          builder.setDatabaseVendor(vendor);
          logicalDatabase = dbName;
      } else {                                // should not happen
          builder.setDatabaseVendor();
          logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
      }
      reset();
   }

   /**
    * LIMIT SET method
    */
   public void setUnique(boolean newUnique) {
      unique = newUnique;
   }

   /**
    * LIMIT GET method
    */
   public boolean getUnique() {
      return unique;
   }

   /**
    * LIMIT SET method
    */
   public void setReadSkip(int newReadSkip) {
      readSkip = newReadSkip;
   }

   /**
    * LIMIT GET method in query
    */
   public int getReadSkip() {
      return readSkip;
   }

   /**
    * LIMIT SET method
    */
   public void setDatabaseLimit(int newLimit) {
      databaseLimit = newLimit;
   }

   /**
    * LIMIT GET method
    */
   public int getDatabaseLimit() {
      return databaseLimit;
   }

   /**
    * LIMIT GET method
    */
   public boolean getDatabaseLimitExceeded() {
      return databaseLimitExceeded;
   }

   /**
    * Makes _runQuery read from the database even when a cache holds a complete answer. The flag
    * has no reset.
    */
   public void hitDatabase() {
      userHitDb = true;
   }

   /**
    * Set the character used to represent a wildcard in a user search.
    * @param newUserStringWildcard 
    */
   public void setUserStringWildcard(String newUserStringWildcard) {
      builder.setUserStringWildcard(newUserStringWildcard);
   }

   /**
    * Set the character used to represent a single wildcard in a user search.
    * @param newUserStringSingleWildcard 
    */
   public void setUserStringSingleWildcard(String newUserStringSingleWildcard) {
      builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
   }

   /**
    * Set the character used to escape a single wildcard
    * @param newUserStringSingleWildcardEscape 
    */
   public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape) {
      builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
   }

   /**
    * Set the character used to escape a wildcard
    * @param newUserStringWildcardEscape 
    */
   public void setUserStringWildcardEscape(String newUserStringWildcardEscape) {
      builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
   }

   /**
    * @param userStringAppendWildcard If true, then when the user types in a search
    * string, a wildcard will be appended to the end.  This will make it possible to
    * search a database without having to know the fully qualified /explicit name of
    * the object you are looking for. If false, then only the strings that the user types in
    * will be used in the query without modification. If false, then a user search string
    * for "Hello" will match with "Hello", but not "Hello World".  If true, then
    * a user search of "Hello" will match with both "Hello" and "Hello World".
    */
   public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
      builder.setUserStringAppendWildcard(userStringAppendWildcard);
   }

   /**
    * @param userStringTrim If true, then when the user types in a search
    * string, it will be automatically be trimmed to remove any leading or trailing
    * spaces using the String.trim() method.<p> For example, for a user search
    * of  "Hello    "  will match with "Hello" if this is set to true. 
    * If false, then no trimming will be done and a search for
    * "Hello     " will not match with "Hello".
    */
   public void setUserStringTrim(boolean userStringTrim) {
      builder.setUserStringTrim(userStringTrim);
   }

   /**
    * @return the user wildcard character to use
    */
   public String getUserStringWildcard() {
      return builder.getUserStringWildcard();
   }

   /**
    * @return the user single wildcard character to use
    */
   public String getUserStringSingleWildcard() {
      return builder.getUserStringSingleWildcard();
   }

   /**
    * @return the user escape single wildcard character to use
    */
   public String getUserStringSingleWildcardEscape() {
      return builder.getUserStringSingleWildcardEscape();
   }

   /**
    * @return the user escape wildcard character to use
    */
   public String getUserStringWildcardEscape() {
      return builder.getUserStringWildcardEscape();
   }

   /**
    * @return true if the user search string has wildcards appended to the end upon query search 
    */
   public boolean getUserStringAppendWildcard() {
      return builder.getUserStringAppendWildcard();
   }

   /**
    * @return true if white space is being trimmed before query from user search strings 
    */
   public boolean getUserStringTrim() {
      return builder.getUserStringTrim();
   }

   /**
    * Loads each lazy DOShell by running a fresh single-OId query in the same transaction and
    * storing the DO in the shell. The time limit is measured from mainQueryStartTime, the start of
    * the outer query, so time already spent counts against it. The total load time is then
    * recorded as a per-object average.
    */
   private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) throws DataObjectException {
      if(dataObjects.size() == 0)
        return;
      OldEventAuditDataDO DO = null;
      DOShell shell = null;
      OldEventAuditDataQuery tmpQuery = null;
      Date startQueryTime = new Date();
      long queryTime = 0;
      boolean queryTimeLimitError = false;
      for(int i=0; i<dataObjects.size(); i++) {
        shell = (DOShell)dataObjects.elementAt(i);
        tmpQuery = new OldEventAuditDataQuery(transaction);
        try {
          tmpQuery.setQueryHandle(shell.handle);
          // requireUniqueInstance makes more than one row for the handle raise
          // NonUniqueQueryException, which the catch below turns into a DataObjectException.
          tmpQuery.requireUniqueInstance();
          DO = tmpQuery.getNextDO();
          // time limit control
          Date currentQueryTime = new Date();
          long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
          if(queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
            OldEventAuditDataDO.printMsg(4, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
            OldEventAuditDataDO.printMsg(7, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = "+passedQueryTime + " ) SQL = " + tmpQuery.builder.getSQLwithParms() );
            queryTimeLimitError = true;
            throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
          }
          if(null == DO) throw new DataObjectException("OldEventAuditDataDO DO not found for id="+shell.handle);
        } catch (Exception e) {
          if(queryTimeLimitError)
            throw new DataObjectException( e.getMessage() );
          else
            throw new DataObjectException("Duplicate ObjectId");
        }
        shell.dataObject = DO;
      }
      Date stopQueryTime = new Date();
      queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
      // The statistics receive the total time along with the object count, so the stored value is
      // the average per object.
      OldEventAuditDataDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), dataObjects.size());
   }

   /**
    * Transaction-local changes are merged only for simple queries with no forced database hit and
    * a holding transaction. With a null transaction, isHolding throws and the catch returns false.
    */
   private boolean executeQueryInsideTxCache() {
      try {
         return !hitDb && castTransaction(transaction).isHolding() && !builder.isMultiTableJoin();
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Wraps _runQuery with the transaction's own view of changed rows, so uncommitted inserts and
    * updates in the same transaction show up in the results.
    */
   private void runQuery() throws DataObjectException, NonUniqueQueryException {
      boolean eqitc = executeQueryInsideTxCache();
      if (eqitc) {
         // For a unique query with attribute conditions, checkChanged with no DO list returns rows
         // the transaction itself changed that match queryItem. If there are any, the first is the
         // answer and the database is not queried.
         if (uniqueInstance && hasNonOidCond) {
            List tmp = castTransaction(transaction).checkChanged("SHKOldEventAuditData",queryItem,null);
            if (!tmp.isEmpty()) {
               DOs = new OldEventAuditDataDO[] {(OldEventAuditDataDO)tmp.get(0)};
               arrayIndex = 0;
               needToRun = false;
               return;
            }
         }
      }
      _runQuery();
      // The merge is skipped for LIMIT or skip queries and for query ids containing " OR ",
      // leaving DOs as the database or cache returned them.
      if (eqitc && databaseLimit==0 && readSkip==0 && (queryItem.getQueryId()==null || 0 > queryItem.getQueryId().indexOf(" OR "))) {
         List localDOs = castTransaction(transaction).checkChanged("SHKOldEventAuditData",queryItem,DOs);
         DOs = new OldEventAuditDataDO[localDOs.size()];
         localDOs.toArray(DOs);
      }
   }

   /**
    * Chooses between the single-handle lookup, the full-cache snapshot, the query cache and the
    * database, then fills DOs and sets arrayIndex to 0. needToRun is cleared first, so a failed
    * run is not retried automatically by getNextDO.
    */
   private void _runQuery() throws DataObjectException, NonUniqueQueryException {
      OldEventAuditDataDO.printMsg(7, "_runQuery() 4 SHKOldEventAuditData " + builder.getSQLwithParms());
      needToRun = false;
      arrayIndex = -1;
      DBQuery dbQuery = null;
      Date startQueryTime = new Date();
      long queryTime = 0;
      boolean readDOs = false;
      OldEventAuditDataDO newDO;
      boolean canUseQueryCache = true;
      CacheStatistics stat = null;

      // A result set produced by UNION cannot be mapped to single OldEventAuditDataDO rows, so it
      // is rejected before anything runs.
      if(builder.isUnionTableJoin()) {
        throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
      }
      // With auto-write enabled, pending changes in the cached transaction are written first, so
      // the select sees them in the database.
      if (transaction != null && transaction instanceof CachedDBTransaction) {
         if (((CachedDBTransaction)transaction).getAutoWrite()) {
            try {
              transaction.write();
            }
            catch (java.sql.SQLException sqle) {
               sqle.printStackTrace();
               throw new DataObjectException("Couldn't write transaction: " + sqle);
            }
         }
         ((CachedDBTransaction)transaction).dontAggregateDOModifications();
      }
      
      // once the table is modified inside the transaction, the full cache hits are dropped
      if (OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded && !tableModified) {
        if(transaction != null && castTransaction(transaction).isTableModified("SHKOldEventAuditData")) {
          tableModified = true;
          cacheHits.clear();
        }
      }

      try {
         QueryResult results = null;
         DOShell shell = null;
         boolean resultsFromQCache = false;
         QueryCacheItem queryCachedItem = null;

         // With only one OId condition, the row may be found by handle: first in the transaction
         // cache, then in the data-struct cache. If currentHandle is null or neither cache has the
         // row, results stays empty and the database is queried.
         if (isQueryByOId && !hasNonOidCond) {// lets use DODS query cache mechanism
            // only one row
            builder.setCurrentFetchSize(1);

            results = new QueryResult();
            if(currentHandle != null) {
               // look in the transaction cache first
               if (transaction != null && castTransaction(transaction).getTransactionCache()!=null && !loadData) {
                  OldEventAuditDataDO DO = (OldEventAuditDataDO)castTransaction(transaction).getTransactionCache().getDOByHandle(currentHandle);
                  if(DO!=null) {
                  shell = new DOShell(DO);
                  results.DOs.add(shell);
                  resultsFromQCache = true;
               }
               }
               
               // if it wasn't in the transaction cache, check the main cache
               if(!resultsFromQCache) {
               OldEventAuditDataDataStruct DS = (OldEventAuditDataDataStruct)OldEventAuditDataDO.cache.getDataStructByHandle(currentHandle);
                  // A cached data struct is used unless it is empty while full data was requested
                  // through loadData.
                  if(DS!=null && (!DS.isEmpty() || !loadData)) {
                  OldEventAuditDataDO DO = OldEventAuditDataDO.ceInternal(DS.get_OId(), transaction);
                  shell = new DOShell(DO);
                  results.DOs.add(shell);
                  resultsFromQCache = true;
               }
            }
           }
         } else if (OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded && !hitDb &&
                    maxDBrows==0 && databaseLimit==0 && readSkip==0 && !builder.isMultiTableJoin() && !tableModified) {
            resultsFromQCache = true;
         } else {
         // used for ACTIVATING DODS query cache mechanism when used ADAPTIVE caching
            if(OldEventAuditDataDO.cache.getLevelOfCaching()==2) {   // ACTIVATING DODS query cache mechanism
               if(builder.isMultiTableJoin()) {                      // multi table query
                  stat=null;
               stat = OldEventAuditDataDO.statistics.getCacheStatistics(3);
                  if(stat != null) stat.incrementCacheAccessNum(1);
               } else if(hitDb) {                                    // complex query
                  stat=null;
               stat = OldEventAuditDataDO.statistics.getCacheStatistics(2);
                  if(stat != null) stat.incrementCacheAccessNum(1);
         } else {                                              // simple query
                  stat=null;
               stat = OldEventAuditDataDO.statistics.getCacheStatistics(1);
                  if(stat != null) stat.incrementCacheAccessNum(1);
               }
            }

            // the query cache is not used when the transaction prevents cache queries
            if(transaction != null) {
               // A transaction can veto query-cache use, and then every query goes straight to the
               // database.
               canUseQueryCache = !transaction.preventCacheQueries();
            }

            if(OldEventAuditDataDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) { 
               // generate Query ID for QueryCache lookup
               String queryID = builder.getSQLwithParms();
               int resNum = 0;
               int evaluateNo = 0;
               if(builder.isMultiTableJoin())
                  queryCachedItem = ((QueryCache)OldEventAuditDataDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
               else if(hitDb)
                  queryCachedItem = ((QueryCache)OldEventAuditDataDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
               else
                  queryCachedItem = ((QueryCache)OldEventAuditDataDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);

               queryItem.setQueryId(queryID);
               // An unknown query is registered at once; its rows are added to queryItem while the
               // result set is read.
               if(queryCachedItem == null) { // if queryItem is not in cache, it is not complete result 

                  if(builder.isMultiTableJoin())
                      ((QueryCache)OldEventAuditDataDO.cache).addMultiJoinQuery(queryItem); 
                  else if(hitDb)
                      ((QueryCache)OldEventAuditDataDO.cache).addComplexQuery(queryItem); 
                  else
                      ((QueryCache)OldEventAuditDataDO.cache).addSimpleQuery(queryItem); 
               } else if(!isOrderRelevant() || !queryCachedItem.isModifiedQuery()) { // if queryItem is in cache

                  if(builder.isMultiTableJoin()) {
                     stat=null;
                     stat = OldEventAuditDataDO.statistics.getCacheStatistics(3);
                     if(stat != null ) stat.incrementCacheHitsNum(1);
                  } else if(hitDb) {
                     stat=null;
                     stat = OldEventAuditDataDO.statistics.getCacheStatistics(2);
                     if(stat != null ) stat.incrementCacheHitsNum(1);
                  } else {
                     stat=null;
                     stat = OldEventAuditDataDO.statistics.getCacheStatistics(1);
                     if(stat != null ) stat.incrementCacheHitsNum(1);
                  }

                  // For example, readSkip 5 with databaseLimit 10 asks the cache for up to 15
                  // handles; databaseLimit 0 asks for all of them.
                  int limitOfRes;
                  if(databaseLimit == 0)
                      limitOfRes = 0;
                  else
                      limitOfRes = readSkip + databaseLimit;
                  if(!unique) {
                     if(builder.isMultiTableJoin())
                        results = ((QueryCache)OldEventAuditDataDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                     else if(hitDb)
                        results = ((QueryCache)OldEventAuditDataDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                     else
                        results = ((QueryCache)OldEventAuditDataDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                  } else {
                     if(builder.isMultiTableJoin())
                        results = ((QueryCache)OldEventAuditDataDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                     else if(hitDb)
                        results = ((QueryCache)OldEventAuditDataDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                     else
                        results = ((QueryCache)OldEventAuditDataDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                  }
                  if(results != null) {
                     resNum = results.DOs.size();
                     // resNum is taken before the skip. For example, 15 handles with readSkip 5
                     // leaves 10, while 3 handles with readSkip 5 leaves none.
                     if(readSkip > 0) {
                        if(results.DOs.size()>readSkip) {
                           for(int i=0; i<readSkip; i++)
                              results.DOs.remove(0);
                        } else  {  // readSkip is non-zero but larger than number of resuls
                           results.DOs.clear();
                        }
                     }
                     // Turns the handle strings into DOShells, putting handles not resolved from
                     // any cache into results.lazy.
                     results = getCachedResults(results);
                     // in case of LIMIT queries cached result can be exactly size of LIMIT param but should not be cached beacuse is not CompleteQuery. I that case go to database ( example "LIMIT 2" )
                     if(databaseLimit != 0 && resNum == (readSkip + databaseLimit)) {
                        int cachedResultsNum = queryCachedItem.getResultNum();
                        if(resNum < cachedResultsNum) 
                           databaseLimitExceeded = true;
                        else if(resNum == cachedResultsNum && !queryCachedItem.isCompleteResult())
                           databaseLimitExceeded = true;
                     }
                     // or in case of non complete results 
                     if( (databaseLimit != 0 && resNum == (readSkip + databaseLimit)) || (maxDBrows != 0 && (resNum + results.skippedUnique) == maxDBrows) || queryCachedItem.isCompleteResult()) {
                        // Estimated cost of loading the lazy rows one by one. For example, an
                        // average of 4 ms times 3 lazy rows is 12 ms; against a cached query time
                        // of 20 ms they are loaded by OId, while above it the database query is
                        // rerun instead.
                        int lazyTime = OldEventAuditDataDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
                        if(lazyTime <= queryCachedItem.getTime()) {
                           resultsFromQCache = true;
                           getQueryByOIds(results.lazy, startQueryTime);
                        }
                        else {
                           databaseLimitExceeded = false;
                        }
                     } else 
                           databaseLimitExceeded = false;
                  } 
               }
            }
         }

         // Reached when no cache answered or hitDatabase was called; results is rebuilt here, so
         // cache findings are discarded.
         if(userHitDb || !resultsFromQCache) {
            OldEventAuditDataDO.printMsg(7, "...going to db... resultsFromQCache:"+resultsFromQCache);
            dbQuery = OldEventAuditDataDO.createQuery(transaction);

            if(uniqueInstance) {
               builder.setCurrentFetchSize(1);
            }
            results = new QueryResult();

            int resultCount = 0;
            boolean bHasMoreResults = false;
            // When lazy loading or cache-fill mode is on, only OId and version are selected and
            // each DO is materialised through ceInternal by OId. Otherwise every column is read
            // from the row.
            if( (OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching() ) && !builder.getPreventPrimaryKeySelect() && !loadData  ) {
               builder.resetSelectedFields();
               builder.setSelectClause("SHKOldEventAuditData."+OldEventAuditDataDO.get_OIdColumnName() + ", SHKOldEventAuditData." + OldEventAuditDataDO.get_versionColumnName() );
            } else {
               builder.setSelectClause(OldEventAuditDataDO.columnsNameString); 
            }
            // query(this) calls back executeQuery, which stores the open ResultSet in resultSet
            // for the loops below.
            dbQuery.query(this);

            if(!unique) {
               int iteration = 0;
                try {
                   // results.DOs counts only rows past the skip, so readSkip 2 with databaseLimit
                   // 3 reads up to five rows and keeps rows three to five.
                   while((bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                  Date currentQueryTime = new Date();
                  long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                  // The elapsed time is checked per row, so a slow fetch is aborted with an
                  // SQLException that the outer catch turns into a DataObjectException.
                  if(queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                    OldEventAuditDataDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=10).");
                    OldEventAuditDataDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = "+passedQueryTime + " ) SQL = "+ builder.getSQLwithParms() );
                    throw new SQLException("Forced query interrupt (errID=10).");
                  }
                     if( (OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching() )  && !builder.getPreventPrimaryKeySelect() && !loadData ) {
                        newDO = OldEventAuditDataDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                        newDO.set_Version(resultSet.getInt(OldEventAuditDataDO.get_versionColumnName()));
                     } else {
                        newDO = OldEventAuditDataDO.ceInternal(resultSet, transaction);
                     }
                     if(transaction == null && newDO !=null && newDO.isTransactionCheck()) {
                        OldEventAuditDataDO.printMsg(4, "DO without transaction context is created : Database: "+ newDO.get_OriginDatabase()+ " OldEventAuditDataDO class, oid: " + newDO.get_Handle() +", version: "+newDO.get_Version()+" \n");
                        (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                     }
                     // Every row read, skipped ones included, goes into queryItem, so the cached
                     // entry holds the full prefix that readSkip applies to.
                     if(queryItem != null) {
                        queryItem.add((OldEventAuditDataDataStruct)newDO.originalData_get());
                     }
                     if(resultCount>=readSkip) {  // add only from skipp value 
                        shell = new DOShell(newDO);
                        results.DOs.add(shell);
                     }
                     resultCount++;
                     iteration++;
                  }
                } catch(SQLException e) {
                    DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=50):("+ e.getMessage() + ")");
                    DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=50):(element-at:"+ iteration + ") sql = "+ builder.getSQLwithParms());
                    throw e;
                }
            } else {  // SELECT DISTINCT
               int iteration = 0;
               // DISTINCT is applied here by handle. resultCount grows only for new handles, so
               // readSkip and databaseLimit count distinct rows.
               HashSet hsResult = new HashSet(readSkip + databaseLimit);
               try {
                  while((bHasMoreResults = resultSet.next())  && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                     Date currentQueryTime = new Date();
                     long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                     if(queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                        OldEventAuditDataDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=20).");
                        OldEventAuditDataDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = "+passedQueryTime + " ) SQL = "+ builder.getSQLwithParms() );
                        throw new SQLException("Forced query interrupt (errID=20).");
                     }
                     if( (OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching() )  && !builder.getPreventPrimaryKeySelect() && !loadData ) {
                        newDO = OldEventAuditDataDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                        newDO.set_Version(resultSet.getInt(OldEventAuditDataDO.get_versionColumnName()));
                     } else {
                        newDO = OldEventAuditDataDO.ceInternal(resultSet, transaction);
                     }
                     if(transaction == null && newDO !=null && newDO.isTransactionCheck()) {
                        OldEventAuditDataDO.printMsg(4, "DO without transaction context is created : Database: "+ newDO.get_OriginDatabase()+ " OldEventAuditDataDO class, oid: " + newDO.get_Handle() +", version: "+newDO.get_Version()+" \n");
                        (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                     }
                     if(queryItem != null) {
                        queryItem.add((OldEventAuditDataDataStruct)newDO.originalData_get());
                     }
                     if(!hsResult.contains(newDO.get_Handle())) {
                        hsResult.add(newDO.get_Handle());
                        if(resultCount>=readSkip) {
                           shell = new DOShell(newDO);
                           results.DOs.add(shell);
                        }
                        resultCount++;
                     }
                     iteration++;
                  }
               } catch(SQLException e) {
                  DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=40)("+ e.getMessage() + ")");
                  DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=40):(element-at:"+ iteration + ") sql = "+ builder.getSQLwithParms());
                  throw e;
               }
            }
            // close the result set early when the limit was reached
            if(results.DOs.size() == databaseLimit && bHasMoreResults) {
               resultSet.close();
               databaseLimitExceeded = true;
            }

            // mark the result complete when all rows were read
            if(maxDBrows > 0) {
               // With a row cap, the result is marked complete only when a LIMIT below the cap was
               // fully read. Without a cap, reading to the end is enough.
               if(!bHasMoreResults && databaseLimit>0 && databaseLimit < maxDBrows)
                  queryItem.setCompleteResult(true);
            } else {
               if(!bHasMoreResults)
                  queryItem.setCompleteResult(true);
            }
            Date stopQueryTime = new Date();
            queryTime = stopQueryTime.getTime() -  startQueryTime.getTime();

            if(queryItem != null) {
               queryItem.setTime(new Long(queryTime).intValue());
               if(queryCachedItem != null) {
                  // The new item replaces the cached one when it is complete, when the cached one
                  // was modified and order matters, or when it holds more rows.
                  if(queryItem.isCompleteResult() || ((queryCachedItem.isModifiedQuery() && isOrderRelevant()) || (queryCachedItem.getResultNum() < queryItem.getResultNum())) ) {
                     if(builder.isMultiTableJoin())
                        ((QueryCache)OldEventAuditDataDO.cache).addMultiJoinQuery(queryItem);
                     else if(hitDb)
                        ((QueryCache)OldEventAuditDataDO.cache).addComplexQuery(queryItem);
                     else
                        ((QueryCache)OldEventAuditDataDO.cache).addSimpleQuery(queryItem);
                  } else if(queryCachedItem.getResultNum() < (readSkip+databaseLimit) && queryCachedItem.getResultNum() < maxDBrows) {
                     queryCachedItem.setCompleteResult(true);
                  }
                  // if is LIMITED result ( example LIMIT 2 ) temporary mark it is complete
                  if(queryItem.getResultNum() < (readSkip+databaseLimit) && queryItem.getResultNum() < maxDBrows)
                     queryItem.setCompleteResult(true);
               }
            }

            // Exceeding maxExecuteTime only logs the SQL and its time; the results are still
            // returned.
            if(maxExecuteTime > 0 && queryTime > maxExecuteTime) {
               OldEventAuditDataDO.printMsg(4, "sql = " + builder.getSQLwithParms() + " execute time = " + queryTime + "max table execute time = " + maxExecuteTime);
            }
         } else {
            // results are read from the full cache
            if (OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded && !hitDb &&
                maxDBrows==0 && databaseLimit==0 && readSkip==0 && !builder.isMultiTableJoin() && !tableModified &&
                (currentHandle == null || !isQueryByOId || hasNonOidCond)) {
               results = new QueryResult();
               // readSkip is 0 on this path, so this only checks that cacheHits is not empty.
               if(readSkip < cacheHits.size()) {
                  results.DOs = new Vector();
                  OldEventAuditDataDO DO = null;
                  OldEventAuditDataDataStruct DS = null;
                  String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditData" + ".";
                  int resNumber = 0;
                  Vector uniqueResults = new Vector();
                  for(int i=0; i<cacheHits.size(); i++) {
                     boolean findInTransactionCache = false;
                     DS = (OldEventAuditDataDataStruct)cacheHits.get(i);
                     // The transaction's copy of a row is preferred, so uncommitted changes in
                     // this transaction are returned instead of the shared cached version.
                     if(transaction != null && castTransaction(transaction).getTransactionCache() != null && !loadData) {
                        DO = (OldEventAuditDataDO)castTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
                        if(DO != null)
                           findInTransactionCache = true;
                     }
                     if(!findInTransactionCache)
                        DO = OldEventAuditDataDO.ceInternal(DS.get_OId(), transaction);
                     // With DISTINCT, rows are deduplicated by their prefixed handle;
                     // Vector.contains makes this a linear scan per row.
                     if(unique) {
                        if(!uniqueResults.contains(cachePrefix+DS.get_Handle())) {
                           uniqueResults.add(cachePrefix+DS.get_Handle());
                           results.DOs.add(DO);
                           resNumber++;
                        }
                     } else {
                        results.DOs.add(DO);
                        resNumber++;
                     }
                  }
                  // Marks that results.DOs holds DOs directly rather than DOShells, which decides
                  // the cast used when building the array below.
                  readDOs = true;
               }
            }
         }

         if(results !=null) {
            // A unique query with two or more matches logs the cache sizes and contents, then
            // fails; zero or one match is accepted.
            if(results.DOs.size() > 1 && uniqueInstance) {
               OldEventAuditDataDO.printMsg(4,"==================");
               OldEventAuditDataDO.printMsg(4, "will throw non-unique exception");
               OldEventAuditDataDO.printMsg(4, "results.DO.size()=" + results.DOs.size());
               OldEventAuditDataDO.printMsg(4, "results.DO=" + results.DOs);
               OldEventAuditDataDO.printMsg(4, "datastruct cache size " + OldEventAuditDataDO.cache.getCacheAdministration(0).getCacheSize());
               OldEventAuditDataDO.printMsg(4, "simple qry cache size " + OldEventAuditDataDO.cache.getCacheAdministration(1).getCacheSize());
               OldEventAuditDataDO.printMsg(4, "complex qy cache size " + OldEventAuditDataDO.cache.getCacheAdministration(2).getCacheSize());
               OldEventAuditDataDO.printMsg(4, "multij qry cache size " + OldEventAuditDataDO.cache.getCacheAdministration(3).getCacheSize());
               OldEventAuditDataDO.printMsg(4, "cache content " + OldEventAuditDataDO.cache.getCacheContent());
               OldEventAuditDataDO.printMsg(4,"==================");
      
               throw new NonUniqueQueryException("Too many\trows returned from database");
            }

            DOs = new OldEventAuditDataDO[results.DOs.size()];
            if(readDOs) {
               for(int i=0; i<results.DOs.size(); i++)
   	            DOs[i] = (OldEventAuditDataDO)results.DOs.elementAt(i);
            } else {
               for(int i=0; i<results.DOs.size(); i++)
               DOs[i] = (OldEventAuditDataDO)(((DOShell)results.DOs.elementAt(i)).dataObject);
            }
            arrayIndex = 0;
         } else 
            DOs = new OldEventAuditDataDO[0];
   
         if(isQueryByOId && !hasNonOidCond) {
            OldEventAuditDataDO.statistics.incrementQueryByOIdNum();
            OldEventAuditDataDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), 1);
         } else {
            OldEventAuditDataDO.statistics.incrementQueryNum();
            OldEventAuditDataDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
         }
      } catch (SQLException se) {
         // SQLExceptions are mapped to DataObjectException messages by SQL state and vendor error
         // code, keeping the original as the cause.
         if(null == se.getSQLState())
            throw new DataObjectException("Unknown SQLException", se);
         else if(se.getSQLState().startsWith("02") && se.getErrorCode() == 100)
            throw new DataObjectException("Update or delete\tDO is out of synch", se);
         else if(se.getSQLState().equals("S1000") && se.getErrorCode() == -268)
            throw new DataObjectException("Integrity constraint\tviolation", se);
            else
               throw new DataObjectException("Data Object\tError", se);
      } catch (ObjectIdException oe)
      {
         throw new DataObjectException("Object ID Error", oe);
      } catch (DatabaseManagerException de)
      {
         throw new DataObjectException("Database connection\tError", de);
      } finally
      {
         // The DBQuery is released on every path, including exceptions, once the rows have been
         // read.
         if(null != dbQuery) {
            dbQuery.release();
         }
      }
   }

   /**
    * Sets the max number of rows the query is allowed to return.
    * @param maxRows The maximum number of rows to allow
    */
   public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
      // Updates both the local cap used for cache decisions and the SQL-level cap; unlike the
      // constructors, a negative value is stored as given.
      maxDBrows = maxRows;
      builder.setMaxRows(maxRows);
   }

   /**
    * @return the max number of rows this query is allowed to return
    */
   public int getMaxRows() {
      return maxDBrows;
   }

   /**
    * Read by _runQuery to decide whether a modified query-cache item may still be reused.
    */
   public boolean isOrderRelevant() {
      return orderRelevant;
   }
  
   public void setOrderRelevant(boolean newOrderRelevant) {
      orderRelevant = newOrderRelevant;
   }
 
   /**
    * Overrides the configured per-query time limit, in milliseconds, with 0 disabling the check.
    */
   protected void setQueryTimeLimit(int qTimeLimit) {
     queryTimeLimit = qTimeLimit;
   }

   protected void setMaxExecuteTime(int maxExeTime) {
     maxExecuteTime = maxExeTime;
   }

   /**
    * Replaces each handle string in result.DOs with a DOShell in the same order, skipping null
    * entries. Shells resolved from the transaction cache or data-struct cache get their DO. The
    * rest are listed in result.lazy as well, so getQueryByOIds can fill them in place.
    */
   public QueryResult getCachedResults(QueryResult result) throws DataObjectException {
      Vector tempVec = result.DOs;
      if(tempVec == null)
         return null;
      result.DOs = new Vector();
      result.lazy = new Vector();
      DOShell shell = null;
      OldEventAuditDataDO cacheDO = null;
      OldEventAuditDataDataStruct cacheDS = null;
      String handle = "";
      String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditData" + ".";

      for(int i=0; i<tempVec.size(); i++) {
         if(tempVec.get(i) != null) {
            cacheDO = null;
            cacheDS = null;
            handle = (String)tempVec.get(i);
            shell = new DOShell(handle);
            // first try in transaction cache
            if(transaction != null && castTransaction(transaction).getTransactionCache() != null && !loadData) {
               try {
                  // Lookup failures in either cache are swallowed, leaving the row to be loaded
                  // lazily by OId.
                  cacheDO = (OldEventAuditDataDO)castTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+handle); 
               } catch(Exception e) {}
            }
            // then try the data struct cache
            if(cacheDO == null) {
               cacheDS = (OldEventAuditDataDataStruct)OldEventAuditDataDO.cache.getDataStructByHandle(cachePrefix+handle);
               if(cacheDS != null) {
                  try {
                     cacheDO = OldEventAuditDataDO.ceInternal(cacheDS.get_OId(), transaction);
                  } catch(Exception e) {}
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
    * Writes the contents of the query results in the WebRowSet XML format.
    *
    * @param ow The writer used to write the XML formatted query results to
    * @throws DataObjectException If the query fails or writing to the stream fails.
    * @throws NonUniqueQueryException If there is non-unique rows returned and a unique
    * query was specified.
    */
    public void writeXML(Writer ow) throws DataObjectException, NonUniqueQueryException {
      // Runs the query if needed. The whole document is built in a StringWriter and written to ow
      // in one call, so nothing reaches ow if building fails.
      OldEventAuditDataDO[] arr = getDOArray();
      try {
        Writer w = new StringWriter();
        OldEventAuditDataDataStruct.writeXMLhead(w);
        writeXMLProperties(w);
        OldEventAuditDataDataStruct.writeXMLMetadata(w);
        w.write("  <wrs:data>\n");
        for(int i=0; i<arr.length; i++) {
          // Each DO's data struct writes its own row element, following the order of the result
          // array.
          arr[i].get_DataStruct().writeXMLData(w);
        }
        w.write("  </wrs:data>\n</wrs:webRowSet>\n");
        ow.write(w.toString());
      } catch(DataObjectException e) {
        throw e;
      } catch(Exception e) {
        throw new DataObjectException("Writing of WebRowSet",e);
      }
   }

   /**
    * Only the command (the SQL with bound parameters), the table name and the sync-provider fields
    * carry values; every other property element is written empty.
    */
   private void writeXMLProperties(Writer w) throws DataObjectException {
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
         w.write("    <wrs:table-name>SHKOldEventAuditData</wrs:table-name>\n");
         w.write("    <wrs:url></wrs:url>\n");
         w.write("    <wrs:sync-provider>\n");
         w.write("      <wrs:sync-provider-name>"+this.getClass().getName()+"</wrs:sync-provider-name>\n");
         w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
         w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
         w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
         w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
         w.write("    </wrs:sync-provider>\n");
         w.write("  </wrs:properties>\n");
      } catch (Exception e){
         throw new DataObjectException("Writing of WebRowSet", e);
      }
   }

   /**
    * @return An array of DOs that match the criteria
    */
   public OldEventAuditDataDO[] getDOArray() throws DataObjectException, NonUniqueQueryException
   {
      // Runs the query on first use and returns the same array afterwards, until reset.
      if (needToRun)
      {
         runQuery();
      }
      return DOs;
   }
   /**
    * @return DO from ResultSet or null, if no DO matched UniqueInstance was not required
    * @exception com.lutris.dods.builder.generator.query.DataObjectException is thrown wheh DB exception catched
    * @exception com.lutris.dods.builder.generator.query.NonUniqueQueryException is result size > 1
    */
  public OldEventAuditDataDO getNextDO() throws DataObjectException, NonUniqueQueryException
   {
      // Returns the rows one by one and null once they are exhausted; after the end, only reset
      // makes a new run possible.
      if (needToRun)
      {
         runQuery();
      }
      if (null == DOs)
      {
         return null;
      }

      if (arrayIndex < DOs.length)
      {
         return DOs[arrayIndex++];
      }
      return null;
   }
/**
 * If positively verified, that the user is looking for only one DO
 * which has the given <dataObject>Id, then this function
 * allows the caller to allow the query to pick up a query previously
 * executed. If none previously executed the query must be executed
 * in full.
 */
  public void setQueryOId(ObjectId oid) {
      // Builds the handle logicalDatabase.SHKOldEventAuditData.oid. The full-cache snapshot keeps
      // only entries whose cache handle equals it, or whose handle could not be read.
      String handle = getLogicalDatabase() + "." + "SHKOldEventAuditData" + "." + oid.toString();
      if (OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded) {
         OldEventAuditDataDataStruct DS = null;
         for (int i = 0; i < cacheHits.size(); i++) {
            DS = (OldEventAuditDataDataStruct)cacheHits.elementAt(i);
            String cacheHandle = null;
            try { cacheHandle = DS.get_CacheHandle(); } catch(Exception e) {}
            if (cacheHandle != null && !cacheHandle.equals(handle)) {
               cacheHits.removeElementAt(i--);
            }
         }
      }

      // For example, calling this with oid A and then oid B leaves currentHandle at A's handle and
      // sets hasNonOidCond, so _runQuery uses the general path instead of the handle lookup.
      if(isQueryByOId)
        hasNonOidCond = true;
      else
        currentHandle = handle;
      isQueryByOId = true;
      try{
        Condition cond = new Condition(12,handle,"=");
        queryItem.addCond(cond);
      } catch(Exception e) { OldEventAuditDataDO.printMsg(7," OldEventAuditDataQuery class\n : condition are not added" ); }
      // The SQL condition is added whether or not the cache condition could be recorded.
      builder.addWhere(OldEventAuditDataDO.PrimaryKey, oid.toBigDecimal(), "=");
   }

/**
 * If positively verified, that the user is looking for only one DO
 * which has the given <dataObject>Id, then this function
 * allows the caller to allow the query to pick up a query previously
 * executed. If none previously executed the query must be executed
 * in full.
 * @param handle is in format "logicalDB.tableName.OId" 
 */
  public void setQueryHandle(String handle) throws ObjectIdException {
     // Parses the string into an ObjectId; an unparsable value throws ObjectIdException before any
     // condition is added.
     ObjectId oid = new ObjectId(handle);
     setQueryOId(oid);
  }

   public void requireUniqueInstance()
   {
      uniqueInstance = true;
   }

   public void setLoadData(boolean newValue) {
      loadData = newValue;
   }

   /**
    * Reports true whenever lazy loading or cache-fill mode is on, even if setLoadData was never
    * called.
    */
   public boolean getLoadData() {
     if(loadData)
       return true;
     return OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching();
   }

   public void reset()
   {

      // Full caching is switched off for every query of this table, because the flag is static,
      // once the cache holds more entries than the configured count limit.
      if (OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded && 
          OldEventAuditDataDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 &&
          OldEventAuditDataDO.cache.getCacheAdministration(0).getCacheSize() >
                              OldEventAuditDataDO.cache.getTableConfiguration().getFullCacheCountLimit()) {
         OldEventAuditDataDO.isFullCacheNeeded = false;
      }
      tableModified = false;
      // The snapshot is taken under the cache map's monitor so a concurrent writer cannot change
      // it mid-copy. A pending asynchronous cache load instead forces the database, and a table
      // already changed in this transaction leaves the snapshot empty.
      if (OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded) {
         cacheHits = new Vector();
         if(OldEventAuditDataDO.isAsynchCacheLoadNeeded()) {
            this.hitDatabase();
         } else {
            if(transaction != null && castTransaction(transaction).isTableModified("SHKOldEventAuditData")) {
               tableModified = true;
            } else {
               Map m = OldEventAuditDataDO.cache.getCacheContent();
               if (null != m) {
                  synchronized(m) {
                     cacheHits.addAll(m.values());
                  }
               }
            }
         }

      }
      // Only the result state and condition flags are cleared here; readSkip, databaseLimit,
      // unique, maxDBrows, hitDb and userHitDb keep their values.
      DOs = null;
      uniqueInstance = false;
      needToRun = true;
      isQueryByOId = false;
      hasNonOidCond = false;
      loadData = false;
      builder.reset();

      // A fresh queryItem is bound to the current logicalDatabase, so the next query registers as
      // a new cache entry.
      if(OldEventAuditDataDO.cache.getLevelOfCaching() == 2)
         queryItem = ((QueryCache)OldEventAuditDataDO.cache).newQueryCacheItemInstance(logicalDatabase);

      if(!OldEventAuditDataDO.isSimpleCacheUsed())
         hitDb = true;

   }

   private boolean exactFlag(boolean exact) {
      return exact;
   }

   // implemetation of ExtendedQuery interface
   /**
    * ExtendedQuery implemetation.
    */
   public ResultSet executeQuery(DBConnection conn) throws SQLException  {
      // Fetch size, timeout and execution time are applied just before execution, so setters
      // called after construction take effect on the next run.
      builder.setCurrentFetchSize(iCurrentFetchSize);
      builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
      builder.setMaxExecuteTime(maxExecuteTime);
      resultSet = builder.executeQuery(conn);
      return resultSet;
   }
   /**
    * ExtendedQuery implemetation.
    */
   public Object next(java.sql.ResultSet rs) throws SQLException, ObjectIdException {
     // Rows are consumed only through getNextDO or getDOArray; the ExtendedQuery row callback
     // always throws.
     throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
   }
   /**
    * ExtendedQuery implemetation.
    */
   public String convertUserSearchValue(String userSearchValue) {
      return builder.convertUserSearchValue(userSearchValue);
   }
   /**
    * @return true if there are wildcards in a user search string
    * @param dbSearchValue The value (already converted for use with the underlying
    * database) to be searched for in the database
    */
   public boolean containsWildcards(String dbSearchValue) {
      return builder.containsWildcards(dbSearchValue);
   }
   /** 
    * Gets the count of rows matching the query.
    * @return the count of records matching the query
    */
   public int getCount() throws NonUniqueQueryException, DataObjectException, java.sql.SQLException, DatabaseManagerException
   {
      // For example, before a run with no LIMIT this issues a COUNT(*) without loading any DOs.
      // With a LIMIT, or after a run, it returns the array length, so the LIMIT and skip are
      // respected, while readSkip alone does not change the COUNT(*) path.
      int rowCount = 0;
      if(needToRun && databaseLimit == 0) {
         rowCount = selectCount();
      } else {
        if (needToRun) runQuery();
        rowCount = DOs.length;
      }
      return rowCount;
   }
   
   public void set_CursorType(int resultSetType, int resultSetConcurrency) {
      builder.setCursorType(resultSetType, resultSetConcurrency);
   }
/** 
 * @param iCurrentFetchSizeIn The current fetch size to set.
 */
   public void set_FetchSize(int iCurrentFetchSizeIn) {
      iCurrentFetchSize = iCurrentFetchSizeIn;
   }
/** 
 * @return the current fetch size.
 */
   public int get_FetchSize() {
      // A negative stored size (the -1 default) reports the QueryBuilder default instead.
      return (iCurrentFetchSize < 0 ? 
                 QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize);
   }
   public int get_QueryTimeout() {
      return iCurrentQueryTimeout;
   }
   public void set_QueryTimeout(int iQueryTimeoutIn) {
      // A negative timeout is replaced by the QueryBuilder default when stored.
      iCurrentQueryTimeout = (iQueryTimeoutIn < 0 ? 
         QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn);
   }

   /**
    * Temporarily swaps the select clause for count(*) and restores the saved clause in finally, so
    * the real query can still run afterwards. The builder is closed and resultSet cleared either
    * way.
    */
   public int selectCount() throws SQLException, DatabaseManagerException
   {
       int rowCount = 0;
       // Save the old real select clause
       String tempClause = builder.getSelectClause();
       builder.setSelectClause(" count(*) as \"counter\" ");    
       DBQuery dbQuery = null;
       try {
        dbQuery = OldEventAuditDataDO.createQuery(transaction);
        dbQuery.query(this);
        resultSet.next();   
        rowCount = resultSet.getInt("counter");
       } finally {
        // close the query and the rowset internally here
        // so the user does not have to close them externally
        // using dbQuery.release()
        if(null != dbQuery) {
           dbQuery.release();
        }
        builder.close();
        resultSet = null;
        // restore select clause to real select clause.
        builder.setSelectClause(tempClause);
       }
        return rowCount;
   }

   /**
    * A percentage of -1 means never and 0 means always. Otherwise it compares the used percentage
    * of the data-struct cache with the configured fraction times 100; for example, 0.5 returns
    * true once more than 50 percent is used. A statistics failure returns false.
    */
   private boolean isCaching() {
      double cachePercentage = OldEventAuditDataDO.cache.getCachePercentage();
      double usedPercentage = 0;
      if(cachePercentage == -1D)
        return false;
      else if(cachePercentage == 0D)
        return true;
      try {
        usedPercentage = OldEventAuditDataDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
      } catch(Exception ex) {
        return false;
      }
      if(usedPercentage > OldEventAuditDataDO.cache.getCachePercentage()*100)
        return true;
      return false;
   }
	/**
	 * Casts the transaction to CachedDBTransaction.
	 */
   private static CachedDBTransaction castTransaction(DBTransaction dbt){
      // A null transaction passes through as null; any other transaction type fails with
      // ClassCastException.
      return (CachedDBTransaction)dbt;
   }
	// case-insensitive operators are mapped to their case-sensitive forms
	private String fixCaseSensitiveCondition(String cmp_op) {
		// Operators are rewritten only when the table is configured as case-sensitive; any
		// operator not listed is returned unchanged.
		if(OldEventAuditDataDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
			if(cmp_op.equals("%x%"))
			   return "%X%";
			else if(cmp_op.equals("x%"))
			   return "X%";
			else if(cmp_op.equals("%x"))
			   return "%X";
			else if(cmp_op.equals("%xxxx"))
			   return "=";
			else if(cmp_op.equals("x"))
			   return "X";
			else if(cmp_op.equals("u"))
			   return "U";
		}
		return cmp_op;
	}   

/**
 *Query with referenced DO.
 * @param x	referenced DO used for comparison
 * @param cmp_op comparison operator
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void setQueryDataEventAudit(DataEventAuditDO x, String cmp_op) 
					throws DataObjectException, QueryException {
   // A referenced DO bound to a different, non-null transaction is rejected before any condition
   // is recorded.
   String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditData" + ".";
   if(transaction != null && x!=null && x.get_transaction()!=null&& !transaction.equals(x.get_transaction()))
               throw new com.lutris.dods.builder.generator.query.DataObjectException("Referenced DO doesn't belong the same transaction.");

   hasNonOidCond = true;
	cmp_op = fixCaseSensitiveCondition(cmp_op);
	Condition cond = null;
	if(x != null) {
	CoreDataStruct xDataStruct = x.get_DataStruct();
	// The cache condition holds the referenced DO's data struct, or null when no DO is given; its
	// column number 0 matches the case in _helperReconstrQuery.
	cond = new Condition(0,xDataStruct,cmp_op);

	} else 
	cond = new Condition(0,x,cmp_op);
	queryItem.addCond(cond);
	// These operators cannot be evaluated against the cached rows, so the query is sent to the
	// database.
	if(cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u"))
		hitDb = true;	  
	else if(OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded) {
		OldEventAuditDataDO DO = null;
		OldEventAuditDataDataStruct DS = null;
                // Once the transaction reports a change, the snapshot is emptied and tableModified
                // stops later conditions from filtering it again.
                if(!tableModified && transaction != null && castTransaction(transaction).isTableModified("")) {
                  tableModified = true;
                  cacheHits.clear();
                }
                if(!tableModified) {
		// drop the cached rows that don't match the condition
		for(int i=0; i<cacheHits.size(); i++){
	    try {
        boolean findInTransactionCache = false;
		DS = (OldEventAuditDataDataStruct)cacheHits.elementAt(i);
        if(transaction != null && castTransaction(transaction).getTransactionCache() != null ) {
          DO = (OldEventAuditDataDO)castTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
          if(DO!=null)
            findInTransactionCache = true;
        }
		if(!findInTransactionCache)
		  DO = OldEventAuditDataDO.ceInternal(DS.get_OId(), transaction);
		} catch (Exception ex) {
		  System.out.println("Error in query member stuff");
		}
		DataEventAuditDO m = DO.getDataEventAudit();
		if(!QueryBuilder.compare(m,x,cmp_op)) {
		cacheHits.removeElementAt(i--);
		}
				}
            }
	}
	// The SQL condition is added on every path, so the database query matches even when the cache
	// filtering was skipped.
	builder.addWhere(OldEventAuditDataDO.DataEventAudit,x,cmp_op);

   }
/**
 *Query with referenced DO.
 * @param x	oid of the referenced DO used for comparison
 * @param cmp_op comparison operator
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void oid_setQueryDataEventAudit(ObjectId x, String cmp_op) 
					throws DataObjectException, QueryException {
		// If the referenced row is in the transaction cache, the DO overload is used with it.
		// Otherwise the condition is built from the raw ObjectId.
		String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditData" + ".";
		String xStr = null;
		DataEventAuditDO fkDO = null;
		if(x!=null) {
		xStr = x.toString();
		// Handle of the referenced row in the SHKDataEventAudits table, using the same database
		// prefix as this query.
		String fkCachePrefix = getLogicalDatabase() + "." + "SHKDataEventAudits" + "." + xStr; 
		if(transaction != null && castTransaction(transaction).getTransactionCache() != null)
		   fkDO = (DataEventAuditDO)castTransaction(transaction).getTransactionCache().getDOByHandle(fkCachePrefix); 
		}
		   if(x!=null && fkDO != null)
		     setQueryDataEventAudit(fkDO, cmp_op);
			else {
		hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond = new Condition(0,x,cmp_op);
		queryItem.addCond(cond);
		if(cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u"))
			hitDb = true;
		else if(OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded) {
			OldEventAuditDataDO DO = null;
			OldEventAuditDataDataStruct DS = null;
        	    if(!tableModified && transaction != null && castTransaction(transaction).isTableModified("")){
                	  tableModified = true;
                	  cacheHits.clear();
                	}
        	    if(!tableModified) {
			// drop the cached rows that don't match the condition
			for(int i=0; i<cacheHits.size(); i++){
		    	try {
			boolean findInTransactionCache = false;
			DS = (OldEventAuditDataDataStruct)cacheHits.elementAt(i);
        	if(transaction != null && castTransaction(transaction).getTransactionCache() != null ) {
	        DO = (OldEventAuditDataDO)castTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
		        if(DO!=null)
		            findInTransactionCache = true;
		        }
			if(!findInTransactionCache) 
				  DO = OldEventAuditDataDO.ceInternal(DS.get_OId(), transaction);
			} catch (Exception ex) {
			  System.out.println("Error in query member stuff");
			}
			// Rows are compared by the stored reference OId, without loading the referenced DO.
			ObjectId m = DO.objectId_getDataEventAudit();
			if(!QueryBuilder.compare(m,x,cmp_op)) {
			cacheHits.removeElementAt(i--);
			}
                    	}
		}
		}
		// A null x gives a null xStr, and the where clause is added with that null value.
		builder.addWhere(OldEventAuditDataDO.DataEventAudit,xStr,cmp_op);
        }
   }
/**
 *Query with referenced DO.
 * @param x	oid of the referenced DO used for comparison
 * @param cmp_op comparison operator
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void oid_setQueryDataEventAudit(BigDecimal x, String cmp_op)
					  throws DataObjectException, QueryException {
   // Wraps the number in an ObjectId; a value it rejects surfaces as a DataObjectException with
   // the original as cause.
   try {
     oid_setQueryDataEventAudit(new ObjectId(x), cmp_op);
   } catch (ObjectIdException e) {
     throw new DataObjectException("Failed to set",e);
   }
   }
/**
 *Query with referenced DO.
 * @param x	oid of the referenced DO used for comparison
 * @param cmp_op comparison operator
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void oid_setQueryDataEventAudit(String x, String cmp_op)
					  throws DataObjectException, QueryException { 
   try {
     oid_setQueryDataEventAudit(new ObjectId(x), cmp_op);
   } catch (ObjectIdException e) {
     throw new DataObjectException("Failed to set",e);
   }
   }
/**
 *Query with MANDATORY SINGLE EXISTING referenced DO. Comparison oprerator is <B>=</B>
 * @param x	oid of the referenced DO used for comparison
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void oid_setQueryDataEventAudit(ObjectId x)
					  throws DataObjectException, QueryException {
     oid_setQueryDataEventAudit(x, "=");
   }
/**
 *Query with MANDATORY SINGLE EXISTING referenced DO. Comparison oprerator is <B>=</B>
 * @param x	oid of the referenced DO used for comparison
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void oid_setQueryDataEventAudit(String x)
					  throws DataObjectException, QueryException {
     oid_setQueryDataEventAudit(x, "=");
   }
/**
 *Query with MANDATORY SINGLE EXISTING referenced DO. Comparison oprerator is <B>=</B>
 * @param x	oid of the referenced DO used for comparison
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void oid_setQueryDataEventAudit(BigDecimal x)
					  throws DataObjectException, QueryException {
     oid_setQueryDataEventAudit( x, "=");
   }
/**
 *Query with referenced DO. Comparison oprerator is <B>=</B>
 * @param x	referenced DO used for comparison
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void setQueryDataEventAudit(DataEventAuditDO x) 
					  throws DataObjectException, QueryException {
     setQueryDataEventAudit( x, "=");
   }
/**
 * Ordering is not applied to the cached snapshots, so any order-by marks the query as needing the
 * database.
 */
public void addOrderByDataEventAudit(boolean direction_flag) {
   hitDb = true;
   builder.addOrderByColumn("DataEventAudit",(direction_flag? "ASC" : "DESC"));
}
public void addOrderByDataEventAudit() {
   hitDb = true;
   builder.addOrderByColumn("DataEventAudit","ASC");
}
/**
 *Query String.
 * @param x	String value used for comparison
 * @param cmp_op comparison operator
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void setQueryVariableDefinitionId(String x, String cmp_op) 
					throws DataObjectException, QueryException {
   // Follows the same pattern as the reference condition, but compares VariableDefinitionId
   // strings; column number 1 matches _helperReconstrQuery.
   String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditData" + ".";
   hasNonOidCond = true;
	cmp_op = fixCaseSensitiveCondition(cmp_op);
	Condition cond = new Condition(1,x,cmp_op);
	queryItem.addCond(cond);
	if(cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u"))
		hitDb = true;	
	else if(OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded) {
		OldEventAuditDataDO DO = null;
		OldEventAuditDataDataStruct DS = null;
		if(!tableModified && transaction != null && castTransaction(transaction).isTableModified("")){
		  tableModified = true;
		  cacheHits.clear();
		}
		if(!tableModified) {
		// drop the cached rows that don't match the condition
		for(int i=0; i<cacheHits.size(); i++){
	    	try {
		boolean findInTransactionCache = false;
		DS = (OldEventAuditDataDataStruct)cacheHits.elementAt(i);
		if(transaction != null && castTransaction(transaction).getTransactionCache() != null ) {
		DO = (OldEventAuditDataDO)castTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
		if(DO!=null)
		findInTransactionCache = true;
		}
		if(!findInTransactionCache) 
		  DO = OldEventAuditDataDO.ceInternal(DS.get_OId(), transaction);
		} catch (Exception ex) {
		System.out.println("Error in query member stuff");
		}
      	String m = DO.getVariableDefinitionId();
	if(!QueryBuilder.compare(m,x,cmp_op)) {
	cacheHits.removeElementAt(i--);
	}
	}
            
	}
	}
	builder.addWhere(OldEventAuditDataDO.VariableDefinitionId,x,cmp_op);
	
   }
/**
 *Query String.
 * @param x	String value used for comparison
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void setQueryVariableDefinitionId(String x) 
					throws DataObjectException, QueryException {
     setQueryVariableDefinitionId(x, "=");
   }
public void addOrderByVariableDefinitionId(boolean direction_flag) {
   hitDb = true;
   builder.addOrderByColumn("VariableDefinitionId",(direction_flag? "ASC" : "DESC"));
}
public void addOrderByVariableDefinitionId() {
   hitDb = true;
   builder.addOrderByColumn("VariableDefinitionId","ASC");
}
 
   /**
    * The user's value first goes through the builder's wildcard, escape and trim settings, and
    * then the database match is applied.
    */
   public void setUserMatchVariableDefinitionId(String x) 
					throws DataObjectException, QueryException {
      String y = convertUserSearchValue(x);
      setDBMatchVariableDefinitionId(y);
   }
   /**
	* DB Search is only called when there are wildcard characters embedded in the search string (for DB Searching)
	* returned from convertUserSearchValue.  Otherwise, a normal search is done.
	* @param x The value to search for the database for
	*/
   public void setDBMatchVariableDefinitionId(String x) 
					throws DataObjectException, QueryException {
      // A wildcard value, or an active append-wildcard setting, becomes a match clause that only
      // the database can evaluate. Any other value is a plain equality condition that the caches
      // can still answer.
      if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
			builder.addMatchClause(OldEventAuditDataDO.VariableDefinitionId,x);
			hitDb = true;
	 } else {
			setQueryVariableDefinitionId(x,"=");
	 }
	}
/**
 *Query int.
 * @param x	int value used for comparison
 * @param cmp_op comparison operator
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void setQueryOrdNo(int x, String cmp_op) 
					throws DataObjectException, QueryException {
   // The same filtering pattern for the integer OrdNo column; column number 10 matches
   // _helperReconstrQuery.
   String cachePrefix = getLogicalDatabase() + "." + "SHKOldEventAuditData" + ".";
   hasNonOidCond = true;
	cmp_op = fixCaseSensitiveCondition(cmp_op);
	Condition cond = new Condition(10,x,cmp_op);
	queryItem.addCond(cond);
	if(cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u"))
		hitDb = true;	
	else if(OldEventAuditDataDO.cache.isFull() && OldEventAuditDataDO.isFullCacheNeeded) {
		OldEventAuditDataDO DO = null;
		OldEventAuditDataDataStruct DS = null;
		if(!tableModified && transaction != null && castTransaction(transaction).isTableModified("")){
		  tableModified = true;
		  cacheHits.clear();
		}
		if(!tableModified) {
		// drop the cached rows that don't match the condition
		for(int i=0; i<cacheHits.size(); i++){
	    	try {
		boolean findInTransactionCache = false;
		DS = (OldEventAuditDataDataStruct)cacheHits.elementAt(i);
		if(transaction != null && castTransaction(transaction).getTransactionCache() != null ) {
		DO = (OldEventAuditDataDO)castTransaction(transaction).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
		if(DO!=null)
		findInTransactionCache = true;
		}
		if(!findInTransactionCache) 
		  DO = OldEventAuditDataDO.ceInternal(DS.get_OId(), transaction);
		} catch (Exception ex) {
		System.out.println("Error in query member stuff");
		}
		int m = DO.getOrdNo();
	if(!QueryBuilder.compare(m,x,cmp_op)) {
	cacheHits.removeElementAt(i--);
	}
	}
            
	}
	}
	builder.addWhere(OldEventAuditDataDO.OrdNo,x,cmp_op);
	
   }
/**
 *Query int.
 * @param x	int value used for comparison
 * @exception com.lutris.dods.builder.generator.query.QueryException
 */
   public void setQueryOrdNo(int x) 
					throws DataObjectException, QueryException {
     setQueryOrdNo(x, "=");
   }
public void addOrderByOrdNo(boolean direction_flag) {
   hitDb = true;
   builder.addOrderByColumn("OrdNo",(direction_flag? "ASC" : "DESC"));
}
public void addOrderByOrdNo() {
   hitDb = true;
   builder.addOrderByColumn("OrdNo","ASC");
}
/**
 *Helper function for query reconstruction.
 * @param q query to add the condition to
 * @param col column number
 * @param value value used in comparison expression
 * @param op operator used in comparison expression
 */
   public static void _helperReconstrQuery(OldEventAuditDataQuery q,int col,String value,String op){
    // Replays one stored condition onto q using the column numbers the setters record (0, 1, 10).
    // Unknown columns are ignored, and any failure, such as a non-numeric value for column 10, is
    // printed and swallowed.
    try {
    switch(col) {
	case 0 :
	if(null == value) {
		// A null value on the reference column becomes a null ObjectId condition; otherwise the
		// text is parsed as a BigDecimal OId.
		q.oid_setQueryDataEventAudit((ObjectId)null,op);
	} else {
		q.oid_setQueryDataEventAudit((new java.math.BigDecimal(value)),op);
	}
	break;
	case 1 :
	q.setQueryVariableDefinitionId(value, op);
	break;
	case 10 :
	q.setQueryOrdNo(Integer.valueOf(value).intValue(), op);
	break;
    	 default :
    	break;    
    	}
	} catch(Exception e) {
	System.out.println("**************************  _helperReconstrQuery catch blok");	
	}
}
/**
 *Returns QueryBuilder instance
 */
public QueryBuilder getQueryBuilder(){
   // Direct edits to the builder are not mirrored in queryItem or cacheHits, so handing it out
   // forces the database.
   hitDb = true;
   return builder;
}
/**
 * Cache filtering removes each non-matching row, which only represents AND conditions, so OR and
 * grouping force the database.
 */
public void or() {
   hitDb = true;
   builder.addWhereOr();
}
public void openParen() {
   hitDb=true;
   builder.addWhereOpenParen();
}
public void closeParen() {
   hitDb=true;
   builder.addWhereCloseParen();
}
	/**
	 * Gives root, then the dotted name converted into directories, then a final OldEventAuditData;
	 * for example root/org/enhydra/shark/eventaudit/data/OldEventAuditData/OldEventAuditData.
	 */
	static private String getFilePath(String root) {
		return root + File.separatorChar +
			   "org.enhydra.shark.eventaudit.data.OldEventAuditData".replace('.',File.separatorChar) + File.separatorChar +
			   "OldEventAuditData";
	}
	/**
	 * Saving happens only when the table cache is a QueryCacheImpl; otherwise the call does
	 * nothing.
	 */
	static public void saveCache(String root) {
		String fullPath = getFilePath(root);
		if(OldEventAuditDataDO.cache instanceof QueryCacheImpl)
			((QueryCacheImpl)OldEventAuditDataDO.cache).saveCache(oldEventAuditDataDOClass==null?(oldEventAuditDataDOClass=classForName("org.enhydra.shark.eventaudit.data.OldEventAuditDataDO")):oldEventAuditDataDOClass, fullPath);
	}
		/**
		 * Needs both the DO class and this query class, which are resolved once and kept in the
		 * static fields.
		 */
		static public void loadCache(String root) {
		String fullPath = getFilePath(root);
		if(OldEventAuditDataDO.cache instanceof QueryCacheImpl)
			((QueryCacheImpl)OldEventAuditDataDO.cache).loadCache(oldEventAuditDataDOClass==null?(oldEventAuditDataDOClass=classForName("org.enhydra.shark.eventaudit.data.OldEventAuditDataDO")):oldEventAuditDataDOClass,oldEventAuditDataQueryClass==null?(oldEventAuditDataQueryClass=classForName("org.enhydra.shark.eventaudit.data.OldEventAuditDataQuery")):oldEventAuditDataQueryClass, fullPath);
	}
	
	/**
	 * A missing class surfaces as NoClassDefFoundError carrying the original exception as its
	 * cause, so callers need no checked exception handling.
	 */
	static Class classForName(String className) {
		try {
			try {
				return java.lang.Class.forName(className);
			}
			catch (java.lang.ClassNotFoundException ex) {
				throw new NoClassDefFoundError().initCause(ex);
			}
		}
		catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
	 * without being declared; the method never actually returns a value.
	 */
	static private  <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T)t;
	}

}
