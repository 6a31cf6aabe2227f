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
 * Query over the SHKDataEventAudits table returning DataEventAuditDO objects. One instance serves
 * one query at a time: add conditions, read results with getNextDO() or getDOArray(), and call
 * reset() before reuse.
 */
public class DataEventAuditQuery implements ExtendedQuery {
  // query time limit (in milliseconds); takes table value
  private int queryTimeLimit;

  // query exec time limit (in milliseconds); takes table value
  private int maxExecuteTime;

  // tell whether data were modified in current transaction
  private boolean tableModified;

  // indicates that database limit has been exceeded
  private boolean databaseLimitExceeded;

  // query builder - does the real query thing
  private QueryBuilder builder;

  // logical database name
  private String logicalDatabase;

  // result set of the executed query
  private ResultSet resultSet = null;

  // Assume that there is a maximum of one object returned by the query
  private boolean uniqueInstance = false;

  // DO loading
  private boolean loadData = false;

  // array of DO objects returned by query
  private DataEventAuditDO[] DOs = null;

  // Index in DO array - used in getNextDO()
  private int arrayIndex = -1;

  // Do select has been performed
  private boolean needToRun = true;

  // Cache query flag value - used if cache is full.
  private boolean isQueryByOId;

  // Cache query flag value - used if cache is full.
  private boolean hasNonOidCond = false;

  // cache hits
  private Vector cacheHits = null;

  //hit database mark and user specific hit database operation mark
  private boolean hitDb = false;
  /**
   * Set only by hitDatabase(). Unlike most state, reset() leaves it set, so every later run of
   * this instance goes to the database.
   */
  private boolean userHitDb = false;

  // maximum number of rows fetched from database (0 - no limit)
  private int maxDBrows = 0;

  //user specific order relevant flag
  private boolean orderRelevant = true;

  //current query cache item - used if cache is simple or complex 
  private QueryCacheItem queryItem = null;

  /**
   * Handle of the first oid condition. The oid fast path uses it for a direct cache lookup.
   */
  private String currentHandle = null;

  /**
   * Negative means "use the builder default" (see get_FetchSize()). The constructors replace it
   * with the table's default fetch size.
   */
  private int iCurrentFetchSize = -1;
  /**
   * Passed to the builder before every execution in executeQuery().
   */
  private int iCurrentQueryTimeout = 0;
  // by default no transaction is used; 
  // otherwise it is set by the constructor
  DBTransaction transaction = null;

  /**
	* A default constructor; creates a query performed on default logical database
	*/
  public DataEventAuditQuery() {
    // Both constructors follow this order. The builder must exist before the vendor is set, and
    // logicalDatabase must be resolved before reset(), which creates the cache item for that
    // database.
    builder =
      new QueryBuilder(
        "SHKDataEventAudits", DataEventAuditDO.columnsNameString);
    // A missing time limit becomes 0, which means no limit (checks test queryTimeLimit > 0).
    Integer tmpInt =
      DataEventAuditDO
          .getConfigurationAdministration().
        getTableConfiguration().
        getQueryTimeLimit();
    if (tmpInt != null)
      queryTimeLimit = tmpInt.intValue();
    else
      queryTimeLimit = 0;
    maxExecuteTime =
      DataEventAuditDO.
        getConfigurationAdministration().
        getTableConfiguration().
        getMaxExecuteTime();
    iCurrentQueryTimeout =
      DataEventAuditDO.
        getConfigurationAdministration().
        getTableConfiguration().
        getQueryTimeout();
    iCurrentFetchSize =
      DataEventAuditDO.
        getConfigurationAdministration().
        getTableConfiguration().
        getDefaultFetchSize();
    String dbName = DataEventAuditDO.get_logicalDBName();
    //by default no transaction is set
    try {
      // The per-database key "DB.<dbName>.JTA" wins; otherwise "defaults.JTA" applies, and then
      // false.
      boolean jtaTrans =
        DODS
          .getDatabaseManager()
          .getConfig()
          .getBoolean(
            "DB." + dbName + ".JTA",
            DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false));
      // Only under JTA does this constructor create its own transaction. Otherwise DOs are created
      // without transaction context, which _runQuery logs.
      if (jtaTrans) {
        transaction = DODS.getDatabaseManager().createTransaction(dbName);
      }
    } catch (ConfigException e) {/*by default jtaTrans is false;*/
    } catch (Exception e) {
      // Any failure other than a configuration lookup aborts construction; only the message is
      // kept in the RuntimeException.
      e.printStackTrace();
      throw new RuntimeException(e.getMessage());
    }
    try {
      // An unknown database type, or any lookup failure, falls back to the default database with
      // the default vendor.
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
    int tmpMaxRows =
      DataEventAuditDO.
        getConfigurationAdministration().
        getTableConfiguration().
        getDefaultMaxRows();
    // A negative default is kept locally as 0 (no limit), but the builder gets the raw value. For
    // example, -1 gives maxDBrows 0 while the builder receives -1.
    maxDBrows = (tmpMaxRows > -1) ? tmpMaxRows : 0;
    builder.setMaxRows(tmpMaxRows);
  }

  /**
	* A constructor which takes in the transaction to the system.
	*/
  public DataEventAuditQuery(DBTransaction dbTrans) {
    // Same setup as the default constructor, without the JTA lookup. The transaction's database is
    // used when a transaction is given; with null, the DO's logical database is used and no
    // transaction is set.
    builder =
      new QueryBuilder(
        "SHKDataEventAudits", DataEventAuditDO.columnsNameString);
    Integer tmpInt =
      DataEventAuditDO
          .getConfigurationAdministration().
        getTableConfiguration().
        getQueryTimeLimit();
    if (tmpInt != null)
      queryTimeLimit = tmpInt.intValue();
    else
      queryTimeLimit = 0;

    maxExecuteTime =
      DataEventAuditDO.
        getConfigurationAdministration().
        getTableConfiguration().
        getMaxExecuteTime();
    iCurrentQueryTimeout =
      DataEventAuditDO.
        getConfigurationAdministration().
        getTableConfiguration().
        getQueryTimeout();
    iCurrentFetchSize =
      DataEventAuditDO.
        getConfigurationAdministration().
        getTableConfiguration().
        getDefaultFetchSize();
    String dbName = null;
    if (dbTrans != null) {
      dbName = dbTrans.getDatabaseName();
    } else {
      dbName = DataEventAuditDO.get_logicalDBName();
    }
    transaction = dbTrans;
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
    int tmpMaxRows =
      DataEventAuditDO.
        getConfigurationAdministration().
        getTableConfiguration().
        getDefaultMaxRows();
    maxDBrows = (tmpMaxRows > -1) ? tmpMaxRows : 0;
    builder.setMaxRows(tmpMaxRows);
  }

  /**
	 * Get the current logical database.
	 * 
	 * @return The current logical database.
	 */
  public String getLogicalDatabase() {
    return logicalDatabase;
  }

  public PreparedStatement getStatement() {
    return builder.getStatement();
  }

  /**
	 * Set the logical database that will be accessed.
	 * 
	 * @param dbName Database name.
	 */
  public void setLogicalDatabase(String dbName)
    throws SQLException, DatabaseManagerException {
    // Calls reset(), so every condition already added is dropped. Set the database before adding
    // conditions.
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

  //------------------------------

  // ---- filtering in query

  private boolean unique = false;
  /**
	 Set flag so this query always returns unique results.
	 @param newUnique Unique flag.
	 */
  public void setUnique(boolean newUnique) {
    // When true, rows with a repeated handle are returned once and counted once for readSkip and
    // databaseLimit.
    unique = newUnique;
  }

  public boolean getUnique() {
    return unique;
  }

  private int readSkip = 0;
  /**
	 Sets number of objects to skip from the query.
	 @param newReadSkip Number of objects to be skipped.
	 */
  public void setReadSkip(int newReadSkip) {
    // Skipped rows are still read from the database or cache, then discarded in memory.
    readSkip = newReadSkip;
  }

  public int getReadSkip() {
    return readSkip;
  }

  private int databaseLimit = 0;
  /**
	 Sets database limit.
	 @param newLimit Database limit.
	 */
  public void setDatabaseLimit(int newLimit) {
    // 0 means no limit. The limit counts returned rows after readSkip, so skip 5 with limit 10
    // reads up to 15 rows.
    databaseLimit = newLimit;
  }

  public int getDatabaseLimit() {
    return databaseLimit;
  }

  public boolean getDatabaseLimitExceeded() {
    // True only after a run that stopped at databaseLimit while more rows remained.
    return databaseLimitExceeded;
  }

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

  //------------------------------

  /**
	* Executes a query for one or more DOs represented by DOShell's by their respected oid.
	* @param dataObjects Vector of DOShells which contains oid of each object to be returned.
	* @exception DataObjectException
	*/
  private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime)
    throws DataObjectException {
    // Loads the query-cache entries found in no DO cache, one sub-query per oid in the same
    // transaction. The time limit counts from the main query's start. For example, with a 1000 ms
    // limit and a main query started 800 ms ago, a 300 ms fetch aborts the run.
    if (dataObjects.size() == 0)
      return;
    DataEventAuditDO DO = null;
    DOShell shell = null;
    DataEventAuditQuery tmpQuery = null;
    Date startQueryTime = new Date();
    long queryTime = 0;
    boolean queryTimeLimitError = false;

    for (int i = 0; i < dataObjects.size(); i++) {
      shell = (DOShell) dataObjects.elementAt(i);
      // Each sub-query takes the oid fast path in _runQuery.
      tmpQuery = new DataEventAuditQuery(transaction);
      try {
        tmpQuery.setQueryHandle(shell.handle);
        tmpQuery.requireUniqueInstance();

        DO = tmpQuery.getNextDO();
        //check for query time limit
        Date currentQueryTime = new Date();
        long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
        if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {

          DataEventAuditDO.printMsg(
            4,
            "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
          DataEventAuditDO.printMsg(
            7,
            "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)("
              + " QueryTimeLimit = "
              + queryTimeLimit
              + " : PassedQueryTime = "
              + passedQueryTime
              + " ) SQL = "
              + tmpQuery.builder.getSQLwithParms());
          // Lets the catch keep the time-limit message instead of the generic one.
          queryTimeLimitError = true;
          throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
        }
        if (null == DO)
          throw new DataObjectException(
            "DataEventAuditDO DO not found for id=" + shell.handle);
      } catch (Exception e) {
        //check for query time limit
        if (queryTimeLimitError)
          throw new DataObjectException(e.getMessage());

        throw new DataObjectException("Duplicate ObjectId");
      }
      shell.dataObject = DO;
    }
    Date stopQueryTime = new Date();
    queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
    // Feeds the per-oid average that the lazy-load estimate in _runQuery relies on.
    DataEventAuditDO.statistics.updateQueryByOIdAverageTime(
      new Long(queryTime).intValue(),
      dataObjects.size());
  }

  /**
   * True only when the transaction holds its changes, the query is not forced to the database, and
   * it reads a single table. Any failure, including a null or non-cached transaction, yields
   * false.
   */
  private boolean executeQueryInsideTxCache() {
    try {
      return !hitDb && _tr_(transaction).isHolding() && !builder.isMultiTableJoin();
    } catch (Throwable th) {
      return false;
    }
  }

  /**
   * Wraps _runQuery() with the transaction cache. Changes held by the current transaction but not
   * yet written are merged into the database or cache result.
   */
  private void runQuery() throws DataObjectException, NonUniqueQueryException {
    boolean eqitc = executeQueryInsideTxCache();

    // A unique-instance query with field conditions is answered from a changed DO in the
    // transaction, if one matches, without running any SQL.
    if (eqitc && uniqueInstance && hasNonOidCond) {
      List tmp = _tr_(transaction).checkChanged("SHKDataEventAudits", queryItem, null);
      if (!tmp.isEmpty()) {
        DOs = new DataEventAuditDO[] { (DataEventAuditDO) tmp.get(0)};
        arrayIndex = 0;
        needToRun = false;
        return;
      }
    }
    _runQuery();
    // now, check query result 
    if (eqitc
      && databaseLimit == 0
      && readSkip == 0
      && (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR "))) {

      // The merge is done only for unpaged results (no limit, no skip). SQL containing " OR "
      // keeps the plain result.
      List localDOs =
        _tr_(transaction).checkChanged("SHKDataEventAudits", queryItem, DOs);
      DOs = new DataEventAuditDO[localDOs.size()];
      localDOs.toArray(DOs);
    }
  }

  /**
   * Core fetch. It first flushes pending transaction writes so the SELECT sees them. It then takes
   * results from the first source that applies: oid lookup in the transaction or DO cache, then
   * the filtered full cache (cacheHits), then the query cache (caching level 2), and finally the
   * database. Every path ends with DOs filled and arrayIndex at 0.
   */
  private void _runQuery() throws DataObjectException, NonUniqueQueryException {
    DataEventAuditDO.printMsg(
      7,
      "_runQuery() 4 SHKDataEventAudits " + builder.getSQLwithParms());
    // Cleared before any work. A run that throws is not retried by getNextDO() or getDOArray();
    // only reset() sets needToRun again.
    needToRun = false;
    arrayIndex = -1;
    DBQuery dbQuery = null;
    Date startQueryTime = new Date();
    long queryTime = 0;
    boolean readDOs = false;
    boolean canUseQueryCache = true;
    CacheStatistics stat = null;
    boolean resultsFromQCache = false;
    QueryCacheItem queryCachedItem = null;
    // Rows from a UNION cannot be mapped back to single DataEventAuditDO objects, so such builders
    // are rejected up front.
    if (builder.isUnionTableJoin())
      throw new DataObjectException(
        "Could not use 'UNION [ALL]' statement in query witch retrieve data object.");

    // write transaction, if AUTO_WRITE is set.
    if (transaction != null && transaction instanceof CachedDBTransaction) {
      // With auto-write on, pending changes are written first so the database result includes this
      // transaction's own inserts and updates.
      if (((CachedDBTransaction) transaction).getAutoWrite()) {
        try {
          transaction.write();
        } catch (SQLException sqle) {
          sqle.printStackTrace();
          throw new DataObjectException(
            "Couldn't write transaction: " + sqle);
        }
      }
    ((CachedDBTransaction) transaction).dontAggregateDOModifications();
    }

    // If the transaction has changed this table since reset(), the full-cache hits may be stale.
    // They are dropped, and tableModified keeps the full-cache branch below from being taken.
    if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded && !tableModified && transaction != null ) {    
                  if (_tr_(transaction).isTableModified("SHKDataEventAudits")) {
              tableModified = true;
              cacheHits.clear();
            }
    }    
      
    try {
      QueryResult results = null;
      DOShell shell = null;
      // Pure oid query: at most one row can match, so fetch size is 1 and the DO is looked up by
      // handle before any SQL is run.
      if (isQueryByOId && !hasNonOidCond) {
        builder.setCurrentFetchSize(1);
        // 	  Get the DataObject from the cache
        // 	  if the cache is present and a currentHandle exists
        results = new QueryResult();
        if (currentHandle != null) {
          // The transaction cache is skipped when loadData is set, so a full load always comes
          // from the DO cache or the database.
          if (transaction != null 
              && ((CachedDBTransaction) transaction).getTransactionCache() != null
              && !loadData) {

            DataEventAuditDO DO =
              (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
            if (DO != null) {
              shell = new DOShell(DO);
              results.DOs.add(shell);
              resultsFromQCache = true;
            }

          }
          if (!resultsFromQCache) {
            DataEventAuditDataStruct DS =
              (DataEventAuditDataStruct) DataEventAuditDO.cache.getDataStructByHandle(
                currentHandle);

            // A cached struct without loaded fields is acceptable only when the caller has not
            // asked for full data (loadData false).
            if (DS != null && (!DS.isEmpty() || !loadData)) {
              DataEventAuditDO DO = DataEventAuditDO.ceInternal(DS.get_OId(),transaction);
              shell = new DOShell(DO);
              results.DOs.add(shell);
              resultsFromQCache = true;
            }
          }
        }
      } else {
        // if query is not query by oid is full and complete cache has been read go to cache
        if (DataEventAuditDO.cache.isFull()
          && DataEventAuditDO.isFullCacheNeeded
          && !hitDb
          && maxDBrows == 0
          && databaseLimit == 0
          && readSkip == 0
          && !builder.isMultiTableJoin()
          && !tableModified) {
          // Full-cache answer. cacheHits was already narrowed by every condition setter, so it is
          // valid only when nothing the cache cannot express was used: no ordering or OR (hitDb),
          // no row caps, no skip and a single table.
          resultsFromQCache = true;
          // if query is not query by oid is not in full cache
        } else {
          // Get the DO from the query cache
          // 	get the right cache statistics
          if (DataEventAuditDO.cache.getLevelOfCaching() == 2) {
            if (builder.isMultiTableJoin()) {
              stat = null;
              stat =
                DataEventAuditDO.statistics.getCacheStatistics(3);
              if (stat != null) {
                stat.incrementCacheAccessNum(1);
              }
            } else if (hitDb) {
              stat = null;
              stat =
                DataEventAuditDO.statistics.getCacheStatistics(2);
              if (stat != null) {
                stat.incrementCacheAccessNum(1);
              }
            } else {
              stat = null;
              stat =
                DataEventAuditDO.statistics.getCacheStatistics(1);
              if (stat != null) {
                stat.incrementCacheAccessNum(1);
              }
            }
          }
          // The transaction may forbid query-cache use. In that case the query goes to the
          // database and no cache item is looked up or added.
          if (transaction != null)
            canUseQueryCache = !transaction.preventCacheQueries();

          if (DataEventAuditDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) {
            // get sql string of query - that will be a key to cached query
            String queryID = builder.getSQLwithParms();
            int resNum = 0;
            int evaluateNo = 0;
            // get cache entry thats matches the query
            if (builder.isMultiTableJoin()) {
              queryCachedItem =
                ((QueryCache) DataEventAuditDO.cache).getMultiJoinQueryCacheItem(
                  logicalDatabase,
                  queryID);
            } else if (hitDb) {
              queryCachedItem =
                ((QueryCache) DataEventAuditDO.cache).getComplexQueryCacheItem(
                  logicalDatabase,
                  queryID);
            } else {
              queryCachedItem =
                ((QueryCache) DataEventAuditDO.cache).getSimpleQueryCacheItem(
                  logicalDatabase,
                  queryID);
            }
            // create query item and add it to query cache - thats entry will be used
            // in future to indicate that query cache item has been evaluated
            queryItem.setQueryId(queryID);
            // if cache item doen't exist add entry marked with query id base on database query
            if (queryCachedItem == null) {
              // First time this SQL is seen, an entry is registered at once. Its rows are filled
              // by queryItem.add() during the database fetch below.
              if (builder.isMultiTableJoin()) {
                ((QueryCache) DataEventAuditDO.cache).addMultiJoinQuery(queryItem);
              } else if (hitDb) {
                ((QueryCache) DataEventAuditDO.cache).addComplexQuery(queryItem);
              } else {
                ((QueryCache) DataEventAuditDO.cache).addSimpleQuery(queryItem);
              }
              // if cache item exist and cached results can be used
              // (a modified, order relevant query goes to the database)
            } else if (!orderRelevant || !queryCachedItem.isModifiedQuery()) {
              // increase cache hits stats
              if (builder.isMultiTableJoin()) {
                stat =
                  DataEventAuditDO.statistics.getCacheStatistics(3);
                if (stat != null)
                  stat.incrementCacheHitsNum(1);
              } else if (hitDb) {
                stat =
                  DataEventAuditDO.statistics.getCacheStatistics(2);
                if (stat != null)
                  stat.incrementCacheHitsNum(1);
              } else {
                stat =
                  DataEventAuditDO.statistics.getCacheStatistics(1);
                if (stat != null)
                  stat.incrementCacheHitsNum(1);
              }
              // query stuff : unique     --> evaluated value can be only 1 --> returns the 1st
              //             : readskip   --> evaluated value should be ok
              //             : maxrows    --> evaluated value should is ok if (evaluated value < database maxrows)
              //                              or (evaluated value */== database maxrows)
              //             : database limit
              //                          --> evaluated value should is ok if (evaluated value < database limit)
              //                          --> if evaluated value >= database limit it should be evaluated by db
              //                              (database maxrows can be smaller then res.no. fetched from db)

              // set database limit to current number of rows to be fetched
              int limitOfRes;
              // Cached rows needed to serve the page. For example, readSkip 20 and databaseLimit
              // 10 ask for the first 30 cached rows. A limit of 0 asks for all of them.
              if (databaseLimit == 0) {
                limitOfRes = 0;
              } else {
                limitOfRes = readSkip + databaseLimit;
              }

              // get results
              if (!unique) {
                if (builder.isMultiTableJoin()) {
                  results =
                    ((QueryCache) DataEventAuditDO.cache).getMultiJoinQueryResults(
                      logicalDatabase,
                      queryID,
                      limitOfRes,
                      maxDBrows);
                } else if (hitDb) {
                  results =
                    ((QueryCache) DataEventAuditDO.cache).getComplexQueryResults(
                      logicalDatabase,
                      queryID,
                      limitOfRes,
                      maxDBrows);
                } else {
                  results =
                    ((QueryCache) DataEventAuditDO.cache).getSimpleQueryResults(
                      logicalDatabase,
                      queryID,
                      limitOfRes,
                      maxDBrows);
                }
              } else { // skip duplicated oids
                if (builder.isMultiTableJoin()) {
                  results =
                    ((QueryCache) DataEventAuditDO.cache).getMultiJoinQueryResults(
                      logicalDatabase,
                      queryID,
                      limitOfRes,
                      maxDBrows,
                      true);
                } else if (hitDb) {
                  results =
                    ((QueryCache) DataEventAuditDO.cache).getComplexQueryResults(
                      logicalDatabase,
                      queryID,
                      limitOfRes,
                      maxDBrows,
                      true);
                } else {
                  results =
                    ((QueryCache) DataEventAuditDO.cache).getSimpleQueryResults(
                      logicalDatabase,
                      queryID,
                      limitOfRes,
                      maxDBrows,
                      true);
                }
              }
              //	      decide if query cache is ok

              if (results != null) {
                // get the number of results (counting skipped duplicated
                // oids if unique result) and check if results should is ok;
                // if isn't ok assume that results exist only in db and
                // reassign results to null
                resNum = results.DOs.size();

                // delete readSkip entries from results
                if (readSkip > 0) {
                  // readSkip is applied in memory. If the cache holds readSkip rows or fewer, the
                  // page is empty.
                  if (results.DOs.size() > readSkip) {
                    for (int i = 0; i < readSkip; i++) {
                      results.DOs.remove(0);
                    }
                  } else {
                    results.DOs.clear();
                  }
                }
                //  get all external objects of results - case when
                //  DO cache is full - all DOs should be filled with
                //  values here - will execute faster calling
                //  statements on small database table and evaluate
                //  external objects instead calling database
                results = getCachedResults(results);
                //decide is results from database are necessary to use
                //create database query only for readskip + databaselimit
                //or for database maxrows <-- what of two is less

                // if row no of evaluated result is readskip + datbbase limit
                // this mean that there is some rows that are not fetched and
                // query is closed - so set database limit exceeded to true
                // if db limit exceeded is false set it to false

                if (databaseLimit != 0 && resNum == readSkip + databaseLimit) {
                  // The requested page was filled exactly. If the cache item holds more rows, or
                  // the same number but is not marked complete, more rows exist beyond the limit.
                  int cachedResultsNum = queryCachedItem.getResultNum();
                  if (resNum < cachedResultsNum) {
                    databaseLimitExceeded = true;
                  } else if (resNum == cachedResultsNum
                    && !queryCachedItem.isCompleteResult()) {
                    databaseLimitExceeded = true;
                  }
                }
                // if request row no is eqauls or less then row number in
                // cache then get results from cache only if cache items os
                // current cache time smaller then its belonging lazy loading objects
                // fetching time

                // timeOfEvaluating = average time per object (1 -> time to eval + * nos to eval)
                // & evaluate average times here
                if (
                  (databaseLimit != 0 && resNum == readSkip + databaseLimit)
                    || (
                      maxDBrows != 0 && resNum + results.skippedUnique == maxDBrows)
                    || queryCachedItem.isCompleteResult()) {
                  // Estimated cost of loading the shells not found in any cache: average per-oid
                  // fetch time times their count. For example, 5 ms × 40 = 200 ms. The cache is
                  // used only if that does not exceed the time the original database query took.
                  // Otherwise resultsFromQCache stays false and the database is queried.
                  int lazyTime =
                    DataEventAuditDO.statistics.getQueryByOIdAverageTime()
                      * results.lazy.size();
                  if (lazyTime <= queryCachedItem.getTime()) {
                    resultsFromQCache = true;
                    getQueryByOIds(results.lazy, startQueryTime);
                  } else {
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

      // hitDatabase() (userHitDb) overrides any cache decision made above.
      if (!userHitDb && resultsFromQCache) {
        // results are read from the full cache hits
        if (DataEventAuditDO.cache.isFull()
          && DataEventAuditDO.isFullCacheNeeded
          && !hitDb
          && maxDBrows == 0
          && databaseLimit == 0
          && readSkip == 0
          && !builder.isMultiTableJoin()
          && !tableModified
          && (currentHandle == null || !isQueryByOId || hasNonOidCond)) {
          results = new QueryResult();
          // readSkip is always 0 here, so this only tests that at least one full-cache hit
          // remains. Otherwise results stays an empty QueryResult.
          if (readSkip < cacheHits.size()) {
            results.DOs = new Vector();
            DataEventAuditDO DO = null;
            DataEventAuditDataStruct DS = null;
            // Transaction-cache keys are "<logicalDatabase>.SHKDataEventAudits.<handle>".
            String cachePrefix = getLogicalDatabase() + ".SHKDataEventAudits.";
            int resNumber = 0;
            Vector uniqueResults = new Vector();
            for (int i = 0; i < cacheHits.size(); i++) {
              boolean findInTransactionCache = false;
              DS = (DataEventAuditDataStruct) cacheHits.get(i);
              if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                if (DO != null) {
                  findInTransactionCache = true;
                }
              }
              if (!findInTransactionCache) {
                DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
              }
              if (unique) {
                // Duplicates are found with a linear Vector search, so many hits cost quadratic
                // time.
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
            // Marks that results.DOs holds DOs directly rather than DOShells; the copy into DOs at
            // the end depends on this.
            readDOs = true;
          }
        }
      } else {
        DataEventAuditDO.printMsg(
          7,
          "...going to db... resultsFromQCache:" + resultsFromQCache);
        dbQuery = DataEventAuditDO.createQuery(transaction);
        if (uniqueInstance) {
          builder.setCurrentFetchSize(1);
        }
        results = new QueryResult();
        int resultCount = 0;
        boolean bHasMoreResults = false;

        // Under lazy loading or caching, only oid and version are selected and each DO is built
        // from its oid, with fields loaded later. loadData or a builder that forbids
        // primary-key-only selects brings back the full column list.
        if (DataEventAuditDO
          .getConfigurationAdministration()
          .getTableConfiguration()
          .isLazyLoading()
          || isCaching()) {
          if (!builder.getPreventPrimaryKeySelect() && !loadData) {
            builder.resetSelectedFields();
            builder.setSelectClause(
              "SHKDataEventAudits."
                + DataEventAuditDO.get_OIdColumnName()
                + ", SHKDataEventAudits."
                + DataEventAuditDO.get_versionColumnName());
          } else {
            builder.setSelectClause(DataEventAuditDO.columnsNameString);
          }
        } else {
          builder.setSelectClause(DataEventAuditDO.columnsNameString);
        }
        // DBQuery.query(this) calls back into executeQuery(conn), which sets resultSet; the loops
        // below read that field.
        dbQuery.query(this);
        if (!unique) {
          int iteration = 0;
          try {
            // next() is evaluated before the limit test. When the loop stops at databaseLimit, one
            // extra row has already been read, and bHasMoreResults is true only if it exists. The
            // limit counts returned rows only: readSkip 20 with limit 10 reads 30 rows plus that
            // one.
            while ((bHasMoreResults = resultSet.next())
              && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
              //check for query time limit
              Date currentQueryTime = new Date();
              long passedQueryTime =
                currentQueryTime.getTime() - startQueryTime.getTime();
              // The time limit is measured from the start of _runQuery, so statement execution
              // time counts too. Exceeding it aborts the whole fetch with an SQLException.
              if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                DataEventAuditDO.printMsg(
                  4,
                  "Forced query interrupt, query time limit exceeded (errID=10).");
                DataEventAuditDO.printMsg(
                  7,
                  "Forced query interrupt, query time limit exceeded (errID=10)("
                    + " QueryTimeLimit = "
                    + queryTimeLimit
                    + " : PassedQueryTime = "
                    + passedQueryTime
                    + " ) SQL = "
                    + builder.getSQLwithParms());

                throw new SQLException("Forced query interrupt (errID=10).");
              }

              DataEventAuditDO newDO;
              if (DataEventAuditDO
                .getConfigurationAdministration()
                .getTableConfiguration()
                .isLazyLoading()
                || isCaching()) {
                if (!builder.getPreventPrimaryKeySelect() && !loadData) {
                  newDO =
                    DataEventAuditDO.ceInternal(
                      new ObjectId(
                        resultSet.getBigDecimal(
                          CoreDO.get_OIdColumnName())),transaction);
                  newDO.set_Version(
                    resultSet.getInt(
                      DataEventAuditDO.get_versionColumnName()));
                } else {
                  newDO = DataEventAuditDO.ceInternal(resultSet,transaction);
                }
              } else {
                newDO = DataEventAuditDO.ceInternal(resultSet,transaction);
              }
              if (transaction == null && newDO != null && newDO.isTransactionCheck()) {
                DataEventAuditDO.printMsg(
                  4,
                  "DO without transaction context is created : Database: "
                    + newDO.get_OriginDatabase()
                    + " DataEventAuditDO class, oid: "
                    + newDO.get_Handle()
                    + ", version: "
                    + newDO.get_Version()
                    + " \n");
                // print stack trace so programer can see were that obj is created
                (new Throwable())
                  .printStackTrace(DODS.getLogChannel().getLogWriter(4));
              }
              // Every fetched row, skipped or not, goes into the cache item, so the item mirrors
              // the SQL result from its first row.
              if (queryItem != null) {
                queryItem.add((DataEventAuditDataStruct) newDO.originalData_get());
              }
              // Rows before readSkip are read and counted but not returned.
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
              "(SQLError):(ReadingResultSet):(errID=50):("
                + e.getMessage()
                + ")");
            DODS.getLogChannel().write(
              7,
              "(SQLError):(ReadingResultSet):(errID=50):(element-at:"
                + iteration
                + ") sql = "
                + builder.getSQLwithParms());
            throw e;
          }
        } else { // perform unique results fetching
          int iteration = 0;

          // Duplicates are detected by handle. A duplicate counts toward neither readSkip nor
          // databaseLimit.
          HashSet hsResult = new HashSet(readSkip + databaseLimit);
          try {
            while ((bHasMoreResults = resultSet.next())
              && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
              //check for query time limit
              Date currentQueryTime = new Date();
              long passedQueryTime =
                currentQueryTime.getTime() - startQueryTime.getTime();
              if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                DataEventAuditDO.printMsg(
                  4,
                  "Forced query interrupt, query time limit exceeded (errID=20).");
                DataEventAuditDO.printMsg(
                  7,
                  "Forced query interrupt, query time limit exceeded (errID=20)("
                    + " QueryTimeLimit = "
                    + queryTimeLimit
                    + " : PassedQueryTime = "
                    + passedQueryTime
                    + " ) SQL = "
                    + builder.getSQLwithParms());
                throw new SQLException("Forced query interrupt (errID=20).");
              }

              DataEventAuditDO newDO;
              if (DataEventAuditDO
                .getConfigurationAdministration()
                .getTableConfiguration()
                .isLazyLoading()
                || isCaching()) {
                if (!builder.getPreventPrimaryKeySelect() && !loadData) {
                  newDO =
                    DataEventAuditDO.ceInternal(
                      new ObjectId(
                        resultSet.getBigDecimal(
                          CoreDO.get_OIdColumnName())),transaction);
                  newDO.set_Version(
                    resultSet.getInt(
                      DataEventAuditDO.get_versionColumnName()));
                } else {
                  newDO = DataEventAuditDO.ceInternal(resultSet,transaction);
                }
              } else {
                newDO = DataEventAuditDO.ceInternal(resultSet,transaction);
              }
              if (transaction == null && newDO != null && newDO.isTransactionCheck()) {
                DataEventAuditDO.printMsg(
                  4,
                  "DO without transaction context is created : Database: "
                    + newDO.get_OriginDatabase()
                    + " DataEventAuditDO class, oid: "
                    + newDO.get_Handle()
                    + ", version: "
                    + newDO.get_Version()
                    + " \n");
                // print stack trace so programer can see were that obj is created
                (new Throwable())
                  .printStackTrace(DODS.getLogChannel().getLogWriter(4));
              }
              if (queryItem != null) {
                queryItem.add((DataEventAuditDataStruct) newDO.originalData_get());
              }
              // Only the first occurrence of a handle is kept and counted.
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
            DODS.getLogChannel().write(
              3,
              "(SQLError):(ReadingResultSet):(errID=40)("
                + e.getMessage()
                + ")");
            DODS.getLogChannel().write(
              7,
              "(SQLError):(ReadingResultSet):(errID=40):(element-at:"
                + iteration
                + ") sql = "
                + builder.getSQLwithParms());
            throw e;
          }
        }

        //save results to query cache
        if (results.DOs.size() == databaseLimit && bHasMoreResults) {
          // The page is full and another row exists: the cursor is closed early and the caller can
          // see it through getDatabaseLimitExceeded().
          resultSet.close();
          databaseLimitExceeded = true;
        }
        // indicates that db limit has not been exceeded
        else if (maxDBrows > 0) {
          //executed query returns maxdb rows and there is less hit
          //then databasemaxrow this result cant be assume as complete
          if (!bHasMoreResults) {
            // With a max-rows cap, the result counts as complete only when the cursor ran out and
            // databaseLimit is set and below maxDBrows.
            if (databaseLimit > 0 && databaseLimit < maxDBrows)
              queryItem.setCompleteResult(true);
          }
        }
        // is databasemaxrow not set
        else if (!bHasMoreResults) {
          // No caps and the cursor ran out, so the cache item holds every matching row.
          queryItem.setCompleteResult(true);
        }

        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        if (queryItem != null) {
          // The recorded time is what the lazy-load estimate at the cache-hit test is later
          // compared against.
          queryItem.setTime(new Long(queryTime).intValue());

          if (queryCachedItem != null) {
            // if cacheItem isn't compelte and there isn't objects in query instance while
            // complete cache exists, declare cache item as complete and save that in query
            // cache.
            if (!queryItem.isCompleteResult()
              && (!queryCachedItem.isModifiedQuery() || !orderRelevant)
              && queryCachedItem.getResultNum() >= queryItem.getResultNum()) {
              // Worked case: the cached item holds 12 rows, readSkip 0, databaseLimit 20 and
              // maxDBrows 50. Since 12 < 20 and 12 < 50, it is marked complete. With maxDBrows 0
              // this test never passes.
              if (queryCachedItem.getResultNum() < readSkip + databaseLimit
                && queryCachedItem.getResultNum() < maxDBrows) {
                queryCachedItem.setCompleteResult(true);
              }
            } else if (builder.isMultiTableJoin()) {
              ((QueryCache) DataEventAuditDO.cache).addMultiJoinQuery(queryItem);
            } else if (hitDb) {
              ((QueryCache) DataEventAuditDO.cache).addComplexQuery(queryItem);
            } else {
              ((QueryCache) DataEventAuditDO.cache).addSimpleQuery(queryItem);
            }
            if (queryItem.getResultNum() < readSkip + databaseLimit
              && queryItem.getResultNum() < maxDBrows) {
              queryItem.setCompleteResult(true);
            }
          }
        }
        // A slow query is only logged; it does not fail.
        if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
          DataEventAuditDO.printMsg(
            4,
            "sql = "
              + builder.getSQLwithParms()
              + " execute time = "
              + queryTime
              + "max table execute time = "
              + maxExecuteTime);
        }

      }

      if (results != null) {
        // requireUniqueInstance() turns more than one result into NonUniqueQueryException. The
        // cache sizes and content are logged first for diagnosis.
        if (results.DOs.size() > 1 && uniqueInstance) {
          DataEventAuditDO.printMsg(4, "==================");
          DataEventAuditDO.printMsg(4, "will throw non-unique exception");

          DataEventAuditDO.printMsg(
            4,
            "results.DO.size()=" + results.DOs.size());
          DataEventAuditDO.printMsg(4, "results.DO=" + results.DOs);
          DataEventAuditDO.printMsg(
            4,
            "datastruct cache size "
              + DataEventAuditDO.cache.getCacheAdministration(0).getCacheSize());
          DataEventAuditDO.printMsg(
            4,
            "simple qry cache size "
              + DataEventAuditDO.cache.getCacheAdministration(1).getCacheSize());
          DataEventAuditDO.printMsg(
            4,
            "complex qy cache size "
              + DataEventAuditDO.cache.getCacheAdministration(2).getCacheSize());
          DataEventAuditDO.printMsg(
            4,
            "multij qry cache size "
              + DataEventAuditDO.cache.getCacheAdministration(3).getCacheSize());

          DataEventAuditDO.printMsg(
            4,
            "cache content " + DataEventAuditDO.cache.getCacheContent());
          DataEventAuditDO.printMsg(4, "==================");
          throw new NonUniqueQueryException("Too many\trows returned from database");
        }
        // DOs is rebuilt on every run, so arrays returned earlier by getDOArray() are not updated.
        DOs = new DataEventAuditDO[results.DOs.size()];
        if (readDOs) {
          for (int i = 0; i < results.DOs.size(); i++)
            DOs[i] = (DataEventAuditDO) results.DOs.elementAt(i);
        } else {
          for (int i = 0; i < results.DOs.size(); i++)
            DOs[i] = (DataEventAuditDO) ((DOShell) results.DOs.elementAt(i)).dataObject;
        }
        arrayIndex = 0;
      } else {
        DOs = new DataEventAuditDO[0];
      }

      if (isQueryByOId && !hasNonOidCond) {
        DataEventAuditDO.statistics.incrementQueryByOIdNum();
        DataEventAuditDO.statistics.updateQueryByOIdAverageTime(
          new Long(queryTime).intValue(),
          1);
      } else {
        DataEventAuditDO.statistics.incrementQueryNum();
        DataEventAuditDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
      }
    } catch (SQLException se) {
      // Without an SQL state the error cannot be classified further.
      if (null == se.getSQLState()) {
        throw new DataObjectException("Unknown SQLException", se);
      }
      // SQL state class "02" is the standard "no data" class. Combined with vendor code 100 it is
      // reported as an out-of-sync update or delete.
      if (
        (se.getSQLState().startsWith("02")) && (se.getErrorCode() == 100)) {
        throw new DataObjectException("Update or delete\tDO is out of synch", se);
      } else if (
        (se.getSQLState().equals("S1000")) && (se.getErrorCode() == -268)) { // Informix non-unique exception
        throw new DataObjectException("Integrity constraint\tviolation", se);
      } else {
        throw new DataObjectException("Data Object\tError", se);
      }
    } catch (ObjectIdException oe) {
      throw new DataObjectException("Object ID Error", oe);
    } catch (DatabaseManagerException de) {
      throw new DataObjectException("Database connection\tError", de);
    } finally {
      // The connection held by dbQuery is released on every exit path, including the wrapped
      // exceptions above.
      if (null != dbQuery)
        dbQuery.release();
    }
  }

  /**
   * Used both for cache decisions and for the SQL cap. Unlike in the constructors, a negative
   * value is stored as given.
   */
  public void setMaxRows(int maxRows)
    throws DataObjectException, NonUniqueQueryException {
    maxDBrows = maxRows;
    builder.setMaxRows(maxRows);
  }

  public int getMaxRows() {
    return maxDBrows;
  }

  // (cache) query order relevance
  public boolean isOrderRelevant() {
    return orderRelevant;
  }

  /**
   * When false, cached results of a query marked as modified may still be served.
   */
  public void setOrderRelevant(boolean newOrderRelevant) {
    orderRelevant = newOrderRelevant;
  }

  // query time limit methods (taken from table at creation)
  protected void setQueryTimeLimit(int qTimeLimit) {
    queryTimeLimit = qTimeLimit;
  }

  protected void setMaxExecuteTime(int maxExeTime) {
    maxExecuteTime = maxExeTime;
  }

  // methods introduced for cache
  public QueryResult getCachedResults(QueryResult result) throws DataObjectException {
    // Turns the handles returned by the query cache into DOShells. Shells found in the transaction
    // cache (unless loadData is set) or the DO cache are filled; the rest go into lazy for
    // getQueryByOIds. Null entries are dropped and a null list returns null. A failing lookup
    // counts as a miss.
    Vector tempVec = result.DOs;
    if (tempVec == null)
      return null;
    result.DOs = new Vector();
    result.lazy = new Vector();

    DOShell shell = null;
    DataEventAuditDO cacheDO = null;
    DataEventAuditDataStruct cacheDS = null;
    String handle = "";

    String cachePrefix =
      getLogicalDatabase() + ".SHKDataEventAudits.";

    for (int i = 0; i < tempVec.size(); i++) {
      if (tempVec.get(i) != null) {
        cacheDO = null;
        cacheDS = null;
        // Cached handles carry no database or table prefix; it is added for cache keys.
        handle = (String) tempVec.get(i);
        shell = new DOShell(handle);
        if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
          try {
            cacheDO =
              (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                cachePrefix + handle);
          } catch (Exception e) {
            //swallow exception
          }
        }
        if (cacheDO == null) {
          cacheDS =
            (DataEventAuditDataStruct) DataEventAuditDO.cache.getDataStructByHandle(
              cachePrefix + handle);
          if (cacheDS != null) {
            try {
              cacheDO = DataEventAuditDO.ceInternal(cacheDS.get_OId(),transaction);
            } catch (Exception e) {
              //swallow exception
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
	 * Gets the resultset in the XML format.
	 * @param ow the output XML Writer
	 */
  public void writeXML(Writer ow) throws DataObjectException, NonUniqueQueryException {
    // Runs the query if needed. Output is built in a StringWriter first, so ow receives nothing if
    // building fails.
    DataEventAuditDO[] arr = getDOArray();
    try {
      Writer w = new StringWriter();
      DataEventAuditDataStruct.writeXMLhead(w);
      writeXMLProperties(w);
      DataEventAuditDataStruct.writeXMLMetadata(w);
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
   * Only the command, table name and provider elements carry values; the other WebRowSet
   * properties are written empty.
   */
  private void writeXMLProperties(Writer w) throws DataObjectException {
    try {
      w.write("  <wrs:properties>\n");
      w.write(
        "    <wrs:command>" + builder.getSQLwithParms() + "</wrs:command>\n");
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
      w.write(
        "    <wrs:table-name>SHKDataEventAudits</wrs:table-name>\n");
      w.write("    <wrs:url></wrs:url>\n");
      w.write("    <wrs:sync-provider>\n");
      w.write(
        "      <wrs:sync-provider-name>"
          + this.getClass().getName()
          + "</wrs:sync-provider-name>\n");
      w.write(
        "      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
      w.write(
        "      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
      w.write(
        "      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
      w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
      w.write("    </wrs:sync-provider>\n"); // sync-provider info
      w.write("  </wrs:properties>\n");
    } catch (Exception e) {
      throw new DataObjectException("Writing of WebRowSet", e);
    }
  }

  /**
	* returns the results of query as a DataEventAuditDO array
	*/
  public DataEventAuditDO[] getDOArray()
    throws DataObjectException, NonUniqueQueryException {
    if (needToRun)
      runQuery();
    return DOs;
  }

  /**
	* return next DO from results
	*/
  public DataEventAuditDO getNextDO()
    throws DataObjectException, NonUniqueQueryException {
    // The query runs on first use only. Later calls walk DOs and return null past the end.
    if (needToRun)
      runQuery();

    if (null == DOs)
      return null;

    if (arrayIndex < DOs.length)
      return DOs[arrayIndex++];

    return null;
  }

  /**
	* used to additionally setup set of conditions (unique handle i.e. oid used on some column)
	*/
  public void setQueryOId(ObjectId oid) {
    // Handle format is "<logicalDatabase>.SHKDataEventAudits.<oid>", the same key the caches use.
    String handle =
      getLogicalDatabase()
        + ".SHKDataEventAudits."
        + oid.toString();
    // With a full cache, only hits carrying this handle are kept. Hits whose handle cannot be read
    // stay in the list.
    if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
      DataEventAuditDataStruct DS = null;
      for (int i = 0; i < cacheHits.size(); i++) {
        DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
        String cacheHandle = null;
        try {
          cacheHandle = DS.get_CacheHandle();
        } catch (Exception e) {
        }
        // i-- makes the loop revisit the index that the removal shifted into.
        if (cacheHandle != null && !cacheHandle.equals(handle))
          cacheHits.removeElementAt(i--);
      }
    }
    // check if conditions already exists; if so - get not only first cache hit for query but 
    // evaluate cache for those more then 1 condition
    if (isQueryByOId)
      hasNonOidCond = true;
    else
      currentHandle = handle;

    isQueryByOId = true;
    try {
      // 17 is the column index this class uses for oid conditions; the field setters use 0 to 15.
      // If the condition cannot be added (for example, no cache item exists), only a message is
      // logged, and the SQL WHERE below still applies.
      Condition cond =
        new Condition(
          17,
          handle,
          "=");
      queryItem.addCond(cond);
    } catch (Exception e) {
      DataEventAuditDO.printMsg(
        7,
        " DataEventAuditQuery class\n : condition are not added");
    }
    // The first oid condition records currentHandle for a direct cache lookup. A second one sets
    // hasNonOidCond, so the general cache and database path is used instead.
    builder.addWhere(
      DataEventAuditDO.PrimaryKey,
      oid.toBigDecimal(),
      "=");
  }

  /**
	* used to additionally setup set of conditions (unique handle i.e. oid used on some column)
	*/
  public void setQueryHandle(String handle) throws ObjectIdException {
    // The handle must parse as an ObjectId, otherwise ObjectIdException is thrown and no condition
    // is added.
    ObjectId oid = new ObjectId(handle);
    setQueryOId(oid);
  }

  /**
	* Instructs query that only one object is expected
	*/
  public void requireUniqueInstance() {
    uniqueInstance = true;
  }

  /**
	* Should query prefetch all fields?
	*/
  public void setLoadData(boolean newValue) {
    loadData = newValue;
  }

  /**
	* Should query prefetch all fields?
	*/
  public boolean getLoadData() {
    // Also reports true under lazy loading or caching, even though the loadData field itself stays
    // false.
    if (loadData) {
      return true;
    }
    return (DataEventAuditDO.
      getConfigurationAdministration().
      getTableConfiguration().
      isLazyLoading()
      || isCaching());
  }

  /**
	* Clears query. Also clears all set conditions
	*/
  public void reset() {
    // Once the DO cache outgrows the configured count limit, full-cache use is switched off for
    // the whole DO class (static flag). For example, limit 1000 and 1001 cached rows. Nothing here
    // switches it back on.
    if (DataEventAuditDO.cache.isFull()
      && DataEventAuditDO.isFullCacheNeeded
      && DataEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
      if (DataEventAuditDO.cache.getCacheAdministration(0).getCacheSize()
        > DataEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit())
        DataEventAuditDO.isFullCacheNeeded = false;
    }
    tableModified = false;
    if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
      // The full-cache hit list starts as the whole cache content; each condition setter then
      // removes non-matching entries.
      cacheHits = new Vector();
      // While an asynchronous cache load is pending the cache is incomplete, so the query is
      // forced to the database.
      if (DataEventAuditDO.isAsynchCacheLoadNeeded()) {
        hitDatabase();
      }
      else if (
      	transaction != null && 
	   	 _tr_(transaction).
			isTableModified("SHKDataEventAudits")) {
		
			// The table was changed in this transaction: cacheHits stays empty and tableModified
			// keeps the full-cache path unused.
			tableModified = true;
	  }                
      else {
        Map m = DataEventAuditDO.cache.getCacheContent();
        if (null != m) {
          // The values are copied while holding the map's monitor so the copy sees a consistent
          // map.
          synchronized (m) {
            cacheHits.addAll(m.values());
          }
        }
      }
    }
    // Only run state and conditions are cleared. unique, readSkip, databaseLimit, maxDBrows,
    // orderRelevant and userHitDb keep their values across reset().
    DOs = null;
    uniqueInstance = false;
    needToRun = true;
    isQueryByOId = false;
    hasNonOidCond = false;
    loadData = false;
    builder.reset();
    // A fresh cache item per query exists only with a query cache; otherwise queryItem keeps its
    // earlier value.
    if (DataEventAuditDO.cache.getLevelOfCaching() == 2) {
      queryItem = ((QueryCache) DataEventAuditDO.cache).newQueryCacheItemInstance(logicalDatabase);
    }
    // Without the simple cache, every query is sent to the database.
    if (!DataEventAuditDO.isSimpleCacheUsed()) {
      //if simple cache is not used by the DO assume that query should be executed
      //on database
      hitDb = true;
    }
  }

  private boolean exactFlag(boolean exact) {
    return (exact == true) ? true : false;
  }

  /**
   * Called back by DBQuery.query(). Fetch size, timeout and max execute time are applied to the
   * builder before every execution.
   */
  public ResultSet executeQuery(DBConnection conn) throws SQLException {
    builder.setCurrentFetchSize(iCurrentFetchSize);
    builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
    builder.setMaxExecuteTime(maxExecuteTime);
    resultSet = builder.executeQuery(conn);
    return resultSet;
  }

  /**
	* Not supported; use getNextDO() instead.
	*/
  public Object next(ResultSet rs) throws SQLException, ObjectIdException {
    // Always throws; results are read through getNextDO() only.
    throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
  }

  /**
	 * Converts the user entered wildcard search argument to a search argument
	 * for use in the context of the database.  Setting of these internal values
	 * is done by the
	 * {@link #setUserStringWildcard setUserStringWildcard}
	 * and {@link #setUserStringSingleWildcard setUserStringSingleWildcard}
	 *  methods in the
	 * <code>Query</code> DO implementation.
	 * 
	 * @param userSearchValue user entered search value
	 */
  public String convertUserSearchValue(String userSearchValue) {
    return builder.convertUserSearchValue(userSearchValue);
  }

  /**
	 * Checks whether a search value contains database wildcards
	 * 
	 * @param dbSearchValue  A search value in database format
	 */
  public boolean containsWildcards(String dbSearchValue) {
    return builder.containsWildcards(dbSearchValue);
  }

  /**
   * Before a run and without databaseLimit, a COUNT(*) is issued instead of loading DOs, so
   * readSkip and unique do not affect it. Otherwise the query is run and its returned DOs are
   * counted.
   */
  public int getCount()
    throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException {
    int rowCount = 0;
    if (needToRun && databaseLimit == 0) {
      rowCount = selectCount();
    } else {
      if (needToRun)
        runQuery();
      rowCount = DOs.length;
    }

    return rowCount;
  }

  /**
	 * Sets the cursor type
	 * 
	 * @param resultSetType  Cursor type
	 * @param resultSetConcurrency  Cursor concurrency
	 */
  public void set_CursorType(int resultSetType, int resultSetConcurrency) {
    builder.setCursorType(resultSetType, resultSetConcurrency);
  }

  /**
	 * Sets the fetch size
	 * 
	 * @param iCurrentFetchSizeIn fetch size
	 */
  public void set_FetchSize(int iCurrentFetchSizeIn) {
    iCurrentFetchSize = iCurrentFetchSizeIn;
  }

  /**
	 * Gets the default or set value for the fetch size
	 * 
	 * @return The fetch size
	 */
  public int get_FetchSize() {
    // Resolved at read time, so a later change to the builder default is still picked up.
    return iCurrentFetchSize < 0
      ? QueryBuilder.getDefaultFetchSize()
      : iCurrentFetchSize;
  }

  /**
	 * Gets the query timeout in seconds
	 * 
	 * @return The query timeout
	 */
  public int get_QueryTimeout() {
    return iCurrentQueryTimeout;
  }

  /**
	 * Sets the queryt timeout in seconds
	 * 
	 * @param iQueryTimeoutIn query timeout
	 */
  public void set_QueryTimeout(int iQueryTimeoutIn) {
    // Unlike fetch size, a negative timeout is replaced by the builder default when it is set.
    iCurrentQueryTimeout =
      iQueryTimeoutIn < 0
        ? QueryBuilder.getDefaultQueryTimeout()
        : iQueryTimeoutIn;
  }

  /**
      * Executes "select count(*)" query on database
      *
      * @return The number of rows counted.
     */
  public int selectCount() throws SQLException, DatabaseManagerException {
    int rowCount = 0;
    // The select clause is swapped for COUNT(*) and restored afterwards; the count is read through
    // the alias "counter".
    String tempClause = builder.getSelectClause();
    builder.setSelectClause(" count(*) as \"counter\" ");
    DBQuery dbQuery = DataEventAuditDO.createQuery(transaction);
    try {
      dbQuery.query(this);
      resultSet.next();
      rowCount = resultSet.getInt("counter");
    } finally {
      dbQuery.release();
      // The builder is closed and resultSet cleared, so a later run opens a new statement.
      builder.close();
      resultSet = null;
      builder.setSelectClause(tempClause);
    }
    return rowCount;
  }

  /**
   * Cache percentage -1 means never, and 0 means always. Otherwise caching applies once used
   * percent exceeds percentage × 100. For example, 0.6 with 75 % used gives true.
   */
  private boolean isCaching() {
    double cachePercentage = DataEventAuditDO.cache.getCachePercentage();
    double usedPercentage = 0.0;

    if (cachePercentage == -1.0) {
      return false;
    }
    if (cachePercentage == 0.0) {
      return true;
    }

    try {
      usedPercentage =
        DataEventAuditDO.
          getConfigurationAdministration().
          getStatistics().
          getCacheStatistics(0).
          getUsedPercents();
    } catch (Exception ex) {
      return false;
    }
    if (usedPercentage > DataEventAuditDO.cache.getCachePercentage() * 100) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Unchecked cast: a transaction of another DBTransaction type throws ClassCastException on use.
   * Null stays null.
   */
  private static final CachedDBTransaction _tr_(DBTransaction t) {
    return (CachedDBTransaction)t;
  }

  /**
   * Applies only when the table is configured case sensitive. Lower-case operator codes then
   * become their upper-case forms, and "%xxxx" becomes "="; everything else is returned unchanged.
   */
  private String fixCaseSensitiveCondition(String cmp_op) {
    if (DataEventAuditDO.
      getConfigurationAdministration().
      getTableConfiguration().
      isCaseSensitive()) {

      if (cmp_op.equals("%x%"))
        return "%X%";

      else if (cmp_op.equals("x%"))
        return "X%";

      else if (cmp_op.equals("%x"))
        return "%X";

      else if (cmp_op.equals("%xxxx"))
        return "=";

      else if (cmp_op.equals("x"))
        return "X";

      else if (cmp_op.equals("u"))
        return "U";

    }

    return cmp_op;

  }


/**
 * Pattern shared by every setQuery<Field>. The condition is recorded on the cache item, the
 * full-cache hits are narrowed in memory, and the same condition is always added to the SQL. That
 * way the database and cache paths return the same rows, whichever one _runQuery picks. Column
 * index 0 identifies RecordedTime in Condition and _helperReconstrQuery.
 */
public void setQueryRecordedTime(long x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    // The operator code is normalised before use, so the cache item, the in-memory filter and the
    // SQL all see the same operator.
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(0, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            long m = DO.getRecordedTime();
            // The same operator is used as in the SQL, so in-memory filtering matches what the
            // database would return.
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              // i-- revisits the index that the removal shifted into.
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      // Operators "x", "X", "u" and "U" are not evaluated in memory, so the query must go to the
      // database.
      hitDb = true;
    }
    // Added even after in-memory filtering, because at run time the full cache may be skipped and
    // the SQL used instead.
    builder.addWhere(DataEventAuditDO.RecordedTime, x, cmp_op);
  }

  /**
     * Sets the condition for querying on RecordedTime value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryRecordedTime(long x)throws DataObjectException,QueryException 
  {
    setQueryRecordedTime(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByRecordedTime(boolean direction_flag) {
    hitDb = true;
    // Ordering cannot be served from the unordered caches, so every order-by call forces the
    // database path.
    builder.addOrderByColumn("RecordedTime", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByRecordedTime() {
    hitDb = true;
    builder.addOrderByColumn("RecordedTime", "ASC");
  }

/**
 * Same pattern as setQueryRecordedTime for the RecordedTimeTZO column, index 1.
 */
public void setQueryRecordedTimeTZO(long x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(1, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            long m = DO.getRecordedTimeTZO();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.RecordedTimeTZO, x, cmp_op);
  }

  /**
     * Sets the condition for querying on RecordedTimeTZO value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryRecordedTimeTZO(long x)throws DataObjectException,QueryException 
  {
    setQueryRecordedTimeTZO(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByRecordedTimeTZO(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("RecordedTimeTZO", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByRecordedTimeTZO() {
    hitDb = true;
    builder.addOrderByColumn("RecordedTimeTZO", "ASC");
  }

/**
 * Same pattern for TheUsername, index 2. Values are compared as strings.
 */
public void setQueryTheUsername(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(2, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getTheUsername();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.TheUsername, x, cmp_op);
  }

  /**
     * Sets the condition for querying on TheUsername value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryTheUsername(String x)throws DataObjectException,QueryException 
  {
    setQueryTheUsername(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByTheUsername(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("TheUsername", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByTheUsername() {
    hitDb = true;
    builder.addOrderByColumn("TheUsername", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds information
     * about username that instated WfEvent which generated this audit event
     * (that is foreign key to user database or anything that kowns user managment)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchTheUsername(String x) throws DataObjectException,QueryException {
    // The user's wildcard characters are converted to database wildcards before choosing between a
    // match clause and an exact condition.
    String y = convertUserSearchValue(x);
    setDBMatchTheUsername(y);
  }

  /**
     * Sets the condition for querying on field that holds information
     * about username that instated WfEvent which generated this audit event
     * (that is foreign key to user database or anything that kowns user managment)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchTheUsername(String x)throws DataObjectException,QueryException {
    // A value with wildcards, or with wildcard appending on, becomes a match clause that only the
    // database can evaluate. Otherwise it falls back to an exact "=" condition that the cache can
    // serve.
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.TheUsername,x);
      hitDb = true;       
    }
    else {
      setQueryTheUsername(x,"=");
    }
  }

public void setQueryTheType(
    EventTypeDO x,
    String cmp_op)
    throws DataObjectException, QueryException {

    // A referenced DO from a different transaction is rejected before any condition is recorded.
    // The check applies only when both transactions are non-null.
    String cachePrefix =
      getLogicalDatabase()
        + ".SHKDataEventAudits.";
    // validate DOs before any query is performed
    if (transaction != null
      && x != null
      && x.get_transaction() != null
      && !transaction.equals(x.get_transaction())) {
      throw new DataObjectException("Referenced DO doesn't belong the same transaction.");
    }
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = null;
    // The condition holds the referenced DO's data struct. A null DO is kept as null, so
    // comparisons with null still work.
    if (x != null) {
      CoreDataStruct xDataStruct = x.get_DataStruct();
      cond =
        new Condition(
          3,
          xDataStruct,
          cmp_op);
    } else {
      cond =
        new Condition(3,
          x,
          cmp_op);
    }
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
              boolean findInTransactionCache = false;
              DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
              if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                if (DO != null) {
                  findInTransactionCache = true;
                }
              }
              if (!findInTransactionCache) {
                DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
              }

            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            // The referenced EventTypeDO is compared with the same operator used in SQL.
            EventTypeDO m = DO.getTheType();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.TheType, x, cmp_op);
  }

  /**
     * Sets oid condition calling setQeryy object method.
     */
  public void oid_setQueryTheType(ObjectId x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix =
      getLogicalDatabase()
        + ".SHKDataEventAudits.";
    String xStr = null;
    EventTypeDO fkDO = null;

    // Foreign handle format is "<logicalDatabase>.SHKEventTypes.<oid>". If that DO is in the
    // transaction cache, the DO-based setter is used so the comparison sees the transaction's
    // instance.
    if (x != null) {
      xStr = x.toString();
      String fkCachePrefix =
        getLogicalDatabase()
          + ".SHKEventTypes."
          + xStr;
      if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
        fkDO =
          (EventTypeDO) _tr_(transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
      }
    }
    if (x != null && fkDO != null) {
      setQueryTheType(fkDO, cmp_op);
    } else {
      hasNonOidCond = true;
      cmp_op = fixCaseSensitiveCondition(cmp_op);

      Condition cond = null;
      cond =
        new Condition(3,
          x,
          cmp_op);

      queryItem.addCond(cond);
      // these operators can only be evaluated by the database
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
        if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
          DataEventAuditDO DO = null;
          DataEventAuditDataStruct DS = null;
          if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
            tableModified = true;
            cacheHits.clear();
          }

          if (!tableModified) {
            for (int i = 0; i < cacheHits.size(); i++) {
              try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
              } catch (Exception ex) {
                System.out.println("Error in query member stuff");
              }

              // Without the referenced DO, hits are compared by the stored foreign ObjectId.
              ObjectId m = DO.objectId_getTheType();
              if (!QueryBuilder.compare(m, x, cmp_op)) {
                cacheHits.removeElementAt(i--);
              }
            }
          }
        }
      } else {
        hitDb = true;
      }
      // The SQL receives the oid as a string; it is null when x is null.
      builder.addWhere(DataEventAuditDO.TheType, xStr, cmp_op);
    }

  }

  /**
      * Sets oid condition calling setQeryObjectAndBack method.
      */
  public void oid_setQueryTheType(BigDecimal x, String cmp_op)
    throws DataObjectException, QueryException {
    try {
      // A BigDecimal that is not a valid ObjectId is reported as DataObjectException.
      oid_setQueryTheType(new ObjectId(x), cmp_op);
    } catch (ObjectIdException e) {
      throw new DataObjectException("Failed to set", e);
    }
  }

  /**
      * Sets oid condition calling setQeryObjectAndBack method.
      */
  public void oid_setQueryTheType(String x, String cmp_op)
    throws DataObjectException, QueryException {
    try {
      // A string that does not parse as an ObjectId is reported as DataObjectException.
      oid_setQueryTheType(new ObjectId(x), cmp_op);
    } catch (ObjectIdException e) {
      throw new DataObjectException("Failed to set", e);
    }
  }

  /**
      * Sets oid condition calling setQeryObject method.
      */
  public void oid_setQueryTheType(ObjectId x)
    throws DataObjectException, QueryException {
    oid_setQueryTheType(x, "=");
  }

  /**
      * Sets oid condition calling setQeryObject method.
      */
  public void oid_setQueryTheType(String x)
    throws DataObjectException, QueryException {
    oid_setQueryTheType(x, "=");
  }

  /**
      * Sets oid condition calling setQeryObject method.
      */
  public void oid_setQueryTheType(BigDecimal x)
    throws DataObjectException, QueryException {
    oid_setQueryTheType(x, "=");
  }

  /**
      * Sets the condition for querying on defined relation property.
      *@param x Value of field to query
      *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryTheType(EventTypeDO x)
    throws DataObjectException, QueryException {
    setQueryTheType(x, "=");
  }

  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByTheType(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("TheType", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByTheType() {
    hitDb = true;
    builder.addOrderByColumn("TheType", "ASC");
  }

/**
 * Same pattern for ActivityId, index 4.
 */
public void setQueryActivityId(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(4, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getActivityId();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ActivityId, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ActivityId value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryActivityId(String x)throws DataObjectException,QueryException 
  {
    setQueryActivityId(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByActivityId(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ActivityId", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByActivityId() {
    hitDb = true;
    builder.addOrderByColumn("ActivityId", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfActivity.Id value
     * (id is unique in process context but not in the package context that process
     * belongs to : that means that field holds unique value 
     * if and only if process and package versions are considered)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchActivityId(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchActivityId(y);
  }

  /**
     * Sets the condition for querying on field that holds WfActivity.Id value
     * (id is unique in process context but not in the package context that process
     * belongs to : that means that field holds unique value 
     * if and only if process and package versions are considered)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchActivityId(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ActivityId,x);
      hitDb = true;       
    }
    else {
      setQueryActivityId(x,"=");
    }
  }

/**
 * Same pattern for ActivityName, index 5.
 */
public void setQueryActivityName(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(5, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getActivityName();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ActivityName, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ActivityName value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryActivityName(String x)throws DataObjectException,QueryException 
  {
    setQueryActivityName(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByActivityName(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ActivityName", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByActivityName() {
    hitDb = true;
    builder.addOrderByColumn("ActivityName", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfActivity.Name value
     * (name is unique in process context but not in the package context that process
     * belongs to : that means that field holds unique value 
     * if and only if process and package versions are considered)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchActivityName(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchActivityName(y);
  }

  /**
     * Sets the condition for querying on field that holds WfActivity.Name value
     * (name is unique in process context but not in the package context that process
     * belongs to : that means that field holds unique value 
     * if and only if process and package versions are considered)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchActivityName(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ActivityName,x);
      hitDb = true;       
    }
    else {
      setQueryActivityName(x,"=");
    }
  }

/**
 * Same pattern for ProcessId, index 6.
 */
public void setQueryProcessId(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(6, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getProcessId();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ProcessId, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ProcessId value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryProcessId(String x)throws DataObjectException,QueryException 
  {
    setQueryProcessId(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByProcessId(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ProcessId", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByProcessId() {
    hitDb = true;
    builder.addOrderByColumn("ProcessId", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfProcess.Id value
     * (id is unique in process context but not in the package context that process
     * belongs to : that means that field holds unique value 
     * if and only if package and process versions are considered)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchProcessId(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchProcessId(y);
  }

  /**
     * Sets the condition for querying on field that holds WfProcess.Id value
     * (id is unique in process context but not in the package context that process
     * belongs to : that means that field holds unique value 
     * if and only if package and process versions are considered)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchProcessId(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ProcessId,x);
      hitDb = true;       
    }
    else {
      setQueryProcessId(x,"=");
    }
  }

/**
 * Same pattern for ProcessName, index 7.
 */
public void setQueryProcessName(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(7, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getProcessName();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ProcessName, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ProcessName value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryProcessName(String x)throws DataObjectException,QueryException 
  {
    setQueryProcessName(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByProcessName(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ProcessName", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByProcessName() {
    hitDb = true;
    builder.addOrderByColumn("ProcessName", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfProcess.Name value
     * (name is unique in process context but not in the package context that process
     * belongs to : that means that field holds unique value 
     * if and only if package and process versions are considered)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchProcessName(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchProcessName(y);
  }

  /**
     * Sets the condition for querying on field that holds WfProcess.Name value
     * (name is unique in process context but not in the package context that process
     * belongs to : that means that field holds unique value 
     * if and only if package and process versions are considered)
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchProcessName(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ProcessName,x);
      hitDb = true;       
    }
    else {
      setQueryProcessName(x,"=");
    }
  }

/**
 * Same pattern for ProcessFactoryName, index 8.
 */
public void setQueryProcessFactoryName(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(8, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getProcessFactoryName();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ProcessFactoryName, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ProcessFactoryName value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryProcessFactoryName(String x)throws DataObjectException,QueryException 
  {
    setQueryProcessFactoryName(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByProcessFactoryName(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ProcessFactoryName", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByProcessFactoryName() {
    hitDb = true;
    builder.addOrderByColumn("ProcessFactoryName", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfVersion.FactoryName value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchProcessFactoryName(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchProcessFactoryName(y);
  }

  /**
     * Sets the condition for querying on field that holds WfVersion.FactoryName value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchProcessFactoryName(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ProcessFactoryName,x);
      hitDb = true;       
    }
    else {
      setQueryProcessFactoryName(x,"=");
    }
  }

/**
 * Same pattern for ProcessFactoryVersion, index 9.
 */
public void setQueryProcessFactoryVersion(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(9, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getProcessFactoryVersion();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ProcessFactoryVersion, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ProcessFactoryVersion value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryProcessFactoryVersion(String x)throws DataObjectException,QueryException 
  {
    setQueryProcessFactoryVersion(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByProcessFactoryVersion(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ProcessFactoryVersion", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByProcessFactoryVersion() {
    hitDb = true;
    builder.addOrderByColumn("ProcessFactoryVersion", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfVersion.FactoryVersion value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchProcessFactoryVersion(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchProcessFactoryVersion(y);
  }

  /**
     * Sets the condition for querying on field that holds WfVersion.FactoryVersion value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchProcessFactoryVersion(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ProcessFactoryVersion,x);
      hitDb = true;       
    }
    else {
      setQueryProcessFactoryVersion(x,"=");
    }
  }

/**
 * Same pattern for ActivityDefinitionId, index 10.
 */
public void setQueryActivityDefinitionId(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(10, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getActivityDefinitionId();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ActivityDefinitionId, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ActivityDefinitionId value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryActivityDefinitionId(String x)throws DataObjectException,QueryException 
  {
    setQueryActivityDefinitionId(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByActivityDefinitionId(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ActivityDefinitionId", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByActivityDefinitionId() {
    hitDb = true;
    builder.addOrderByColumn("ActivityDefinitionId", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfActDef.Id value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchActivityDefinitionId(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchActivityDefinitionId(y);
  }

  /**
     * Sets the condition for querying on field that holds WfActDef.Id value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchActivityDefinitionId(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ActivityDefinitionId,x);
      hitDb = true;       
    }
    else {
      setQueryActivityDefinitionId(x,"=");
    }
  }

/**
 * Same pattern for ActivityDefinitionName, index 11.
 */
public void setQueryActivityDefinitionName(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(11, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getActivityDefinitionName();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ActivityDefinitionName, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ActivityDefinitionName value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryActivityDefinitionName(String x)throws DataObjectException,QueryException 
  {
    setQueryActivityDefinitionName(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByActivityDefinitionName(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ActivityDefinitionName", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByActivityDefinitionName() {
    hitDb = true;
    builder.addOrderByColumn("ActivityDefinitionName", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfActDef.Name value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchActivityDefinitionName(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchActivityDefinitionName(y);
  }

  /**
     * Sets the condition for querying on field that holds WfActDef.Name value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchActivityDefinitionName(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ActivityDefinitionName,x);
      hitDb = true;       
    }
    else {
      setQueryActivityDefinitionName(x,"=");
    }
  }

/**
 * Same pattern for ActivityDefinitionType, index 12. Values are compared as int.
 */
public void setQueryActivityDefinitionType(int x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(12, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            int m = DO.getActivityDefinitionType();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ActivityDefinitionType, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ActivityDefinitionType value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryActivityDefinitionType(int x)throws DataObjectException,QueryException 
  {
    setQueryActivityDefinitionType(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByActivityDefinitionType(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ActivityDefinitionType", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByActivityDefinitionType() {
    hitDb = true;
    builder.addOrderByColumn("ActivityDefinitionType", "ASC");
  }

/**
 * Same pattern for ProcessDefinitionId, index 13.
 */
public void setQueryProcessDefinitionId(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(13, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getProcessDefinitionId();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ProcessDefinitionId, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ProcessDefinitionId value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryProcessDefinitionId(String x)throws DataObjectException,QueryException 
  {
    setQueryProcessDefinitionId(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByProcessDefinitionId(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionId", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByProcessDefinitionId() {
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionId", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfProcDef.Id value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchProcessDefinitionId(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchProcessDefinitionId(y);
  }

  /**
     * Sets the condition for querying on field that holds WfProcDef.Id value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchProcessDefinitionId(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ProcessDefinitionId,x);
      hitDb = true;       
    }
    else {
      setQueryProcessDefinitionId(x,"=");
    }
  }

/**
 * Same pattern for ProcessDefinitionName, index 14.
 */
public void setQueryProcessDefinitionName(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(14, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getProcessDefinitionName();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.ProcessDefinitionName, x, cmp_op);
  }

  /**
     * Sets the condition for querying on ProcessDefinitionName value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryProcessDefinitionName(String x)throws DataObjectException,QueryException 
  {
    setQueryProcessDefinitionName(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByProcessDefinitionName(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionName", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByProcessDefinitionName() {
    hitDb = true;
    builder.addOrderByColumn("ProcessDefinitionName", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfProcDef.Name value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchProcessDefinitionName(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchProcessDefinitionName(y);
  }

  /**
     * Sets the condition for querying on field that holds WfProcDef.Name value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchProcessDefinitionName(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.ProcessDefinitionName,x);
      hitDb = true;       
    }
    else {
      setQueryProcessDefinitionName(x,"=");
    }
  }

/**
 * Same pattern for PackageId, index 15.
 */
public void setQueryPackageId(String x, String cmp_op)
    throws DataObjectException, QueryException {

    String cachePrefix = getLogicalDatabase()+".SHKDataEventAudits.";
    hasNonOidCond = true;
    cmp_op = fixCaseSensitiveCondition(cmp_op);

    Condition cond = new Condition(15, x, cmp_op);
    queryItem.addCond(cond);
    // these operators can only be evaluated by the database
    if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
      if (DataEventAuditDO.cache.isFull() && DataEventAuditDO.isFullCacheNeeded) {
        DataEventAuditDO DO = null;
        DataEventAuditDataStruct DS = null;
        if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
          tableModified = true;
          cacheHits.clear();
        }

        if (!tableModified) {
          for (int i = 0; i < cacheHits.size(); i++) {
            try {
                boolean findInTransactionCache = false;
                DS = (DataEventAuditDataStruct) cacheHits.elementAt(i);
                if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                  DO = (DataEventAuditDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                  if (DO != null) {
                    findInTransactionCache = true;
                  }
                }
                if (!findInTransactionCache) {
                  DO = DataEventAuditDO.ceInternal(DS.get_OId(), transaction);
                }
            } catch (Exception ex) {
              System.out.println("Error in query member stuff");
            }

            String m = DO.getPackageId();
            if (!QueryBuilder.compare(m, x, cmp_op)) {
              cacheHits.removeElementAt(i--);
            }
          }
        }
      }
    } else {
      hitDb = true;
    }
    builder.addWhere(DataEventAuditDO.PackageId, x, cmp_op);
  }

  /**
     * Sets the condition for querying on PackageId value.
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setQueryPackageId(String x)throws DataObjectException,QueryException 
  {
    setQueryPackageId(x, "=");
  }
  
  /**
     * Sets the ordering operator.
     *
     *@param direction_flag true for ASC, false for DESC.
  */
  public void addOrderByPackageId(boolean direction_flag) {
    hitDb = true;
    builder.addOrderByColumn("PackageId", direction_flag ? "ASC" : "DESC");
  }

  /**
     * Sets the ordering operator (ascending).
   */
  public void addOrderByPackageId() {
    hitDb = true;
    builder.addOrderByColumn("PackageId", "ASC");
  }

   /**
     * Sets the condition for querying on field that holds WfPkgVer.Id value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
     * searchVal = "Stiv"
     * will search value for assigned user field - that can find user with first name Stiv, Stivi,
     * Stiva, Stivo ....
     *@param x Value of field to query
     *@throws DataObjectException Thrown to indicate general DataObject error.
    */
  public void setUserMatchPackageId(String x) throws DataObjectException,QueryException {
    String y = convertUserSearchValue(x);
    setDBMatchPackageId(y);
  }

  /**
     * Sets the condition for querying on field that holds WfPkgVer.Id value
     * in loose semantics.
     * Loose semantics mean that query does not operates on values represented by
     * DO used to represent foreign property but on some searching specific field
     * of that foreign object.
     * Then next example :
    * searchVal = "Stiv"
    * will search value for assigned user field - that can find user with first name Stiv, Stivi,
    * Stiva, Stivo ....
    *@param x Value of field to query
    *@throws DataObjectException Thrown to indicate general DataObject error.
     */
  public void setDBMatchPackageId(String x)throws DataObjectException,QueryException {
    if(containsWildcards(x) || builder.getUserStringAppendWildcard()) {
      builder.addMatchClause(DataEventAuditDO.PackageId,x);
      hitDb = true;       
    }
    else {
      setQueryPackageId(x,"=");
    }
  }

/**
 * Rebuilds one condition from a column index and its string form. The indices are the ones the
 * setters pass to Condition. An unknown index adds nothing.
 */
public static void _helperReconstrQuery(
    DataEventAuditQuery q,
    int col,
    String value,
    String op) {
    try {
      switch (col) {
        case 0 :
          // A non-numeric value throws NumberFormatException here. The catch below only prints a
          // line, so the condition is silently dropped.
          q.setQueryRecordedTime(Long.valueOf(value).longValue(), op);
          break;
        case 1 :
          q.setQueryRecordedTimeTZO(Long.valueOf(value).longValue(), op);
          break;
        case 2 :
          q.setQueryTheUsername(value, op);
          break;
        case 3 :
          // A null value for column 3 becomes a null oid condition instead of failing in
          // BigDecimal parsing.
          if (null == value) {
            q.oid_setQueryTheType((ObjectId) null, op);
          } else {
            q.oid_setQueryTheType(new BigDecimal(value), op);
          }
          break;
        case 4 :
          q.setQueryActivityId(value, op);
          break;
        case 5 :
          q.setQueryActivityName(value, op);
          break;
        case 6 :
          q.setQueryProcessId(value, op);
          break;
        case 7 :
          q.setQueryProcessName(value, op);
          break;
        case 8 :
          q.setQueryProcessFactoryName(value, op);
          break;
        case 9 :
          q.setQueryProcessFactoryVersion(value, op);
          break;
        case 10 :
          q.setQueryActivityDefinitionId(value, op);
          break;
        case 11 :
          q.setQueryActivityDefinitionName(value, op);
          break;
        case 12 :
          q.setQueryActivityDefinitionType(Integer.valueOf(value).intValue(), op);
          break;
        case 13 :
          q.setQueryProcessDefinitionId(value, op);
          break;
        case 14 :
          q.setQueryProcessDefinitionName(value, op);
          break;
        case 15 :
          q.setQueryPackageId(value, op);
          break;
        }
    } catch (Exception e) {
      System.out.println("**************************  _helperReconstrQuery catch blok");
    }
  }

  /**
	 * Get the query builder used for this query
	 */
  public QueryBuilder getQueryBuilder() {
    // if any query builder event is occurred - hitDB must be set to true
    hitDb = true;
    return builder;
  }

  /**
	 * Sets the OR clause between conditions
	 */
  public void or() {
    // OR and parentheses cannot be applied to the cached hit list, so they force the database
    // path.
    hitDb = true;
    builder.addWhereOr();
  }

  /**
	 * Sets open parenthesis
	 */
  public void openParen() {
    hitDb = true;
    builder.addWhereOpenParen();
  }

  /**
	 * Sets close parenthesis
	 */
  public void closeParen() {
    hitDb = true;
    builder.addWhereCloseParen();
  }

  //--------------- static methods for cache save and load ---------------------
  public static void saveCache(String root) {
    // Cache file path is "<root>/org/enhydra/shark/eventaudit/data/DataEventAudit/DataEventAudit"
    // with the platform separator. Saving happens only when the cache is a QueryCacheImpl.
    String path = "org.enhydra.shark.eventaudit.data.DataEventAudit";
    String fullPath =
      root
        + File.separatorChar
        + path.replace('.', File.separatorChar)
        + File.separatorChar
        + "DataEventAudit";
    if (DataEventAuditDO.cache instanceof QueryCacheImpl) {
      ((QueryCacheImpl) DataEventAuditDO.cache).saveCache(
        classDataEventAuditDO == null
          ? (classDataEventAuditDO = loadClass("org.enhydra.shark.eventaudit.data.DataEventAuditDO"))
          : classDataEventAuditDO,fullPath);
    }
  }

  /**
   * Uses the same path as saveCache; both must stay in step for a saved cache to be found again.
   */
  public static void loadCache(String root) {
    String path = "org.enhydra.shark.eventaudit.data.DataEventAudit";
    String fullPath =
      root
        + File.separatorChar
        + path.replace('.', File.separatorChar)
        + File.separatorChar
        + "DataEventAudit";
    if (DataEventAuditDO.cache instanceof QueryCacheImpl) {
      ((QueryCacheImpl) DataEventAuditDO.cache).loadCache(
        classDataEventAuditDO == null
          ? (classDataEventAuditDO = loadClass("org.enhydra.shark.eventaudit.data.DataEventAuditDO"))
          : classDataEventAuditDO,
        classDataEventAuditQuery
          == null
          ? (classDataEventAuditQuery = loadClass("org.enhydra.shark.eventaudit.data.DataEventAuditQuery"))
          : classDataEventAuditQuery,fullPath);
    }
  }

  /**
   * A missing class surfaces as NoClassDefFoundError with the original exception as its cause.
   */
  static Class loadClass(String className) {
    try {
    return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }        
  }

   //lazily resolved classes used for cache save and load
  static Class classDataEventAuditDO;
  /**
   * Resolved on first use without locking. A race only repeats Class.forName, which returns the
   * same class for the same loader.
   */
  static Class classDataEventAuditQuery;
}
