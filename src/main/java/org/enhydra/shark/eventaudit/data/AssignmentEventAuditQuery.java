/*
 * Builds and runs filtered queries over the SHKAssignmentEventAudits table and returns
 * AssignmentEventAuditDO objects, taken either from the database or from the DODS caches. Callers
 * add conditions through the setQuery*, setDBMatch* and addOrderBy* methods. Each one adds a WHERE
 * or ORDER BY clause to the shared QueryBuilder, records a Condition on the query-cache item, and,
 * when the table is fully cached, removes non-matching entries from the in-memory cacheHits list.
 * The first call to getNextDO, getDOArray or getCount triggers runQuery, which picks the
 * transaction cache, the full data-struct cache, the query cache or a database read, and stores
 * the results in DOs for iteration. reset must run before a query object is reused, and hitDb
 * forces the database path whenever a condition cannot be checked in memory.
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
 * Implements ExtendedQuery so that DBQuery.query(this) can call back into executeQuery with a live
 * connection; the result set it returns is then read by _runQuery or selectCount.
 */
public class AssignmentEventAuditQuery implements ExtendedQuery {
   /**
    * Accumulates the SELECT, WHERE and ORDER BY clauses; its getSQLwithParms text also serves as
    * the query-cache key and appears in log messages.
    */
   private QueryBuilder builder;
   private String logicalDatabase;
   /**
    * Set by executeQuery during dbQuery.query(this), then consumed row by row by _runQuery, or
    * read once by selectCount and cleared there.
    */
   private java.sql.ResultSet resultSet = null;
   /**
    * When true, _runQuery throws NonUniqueQueryException if more than one row ends up in the
    * results, and the database fetch size is set to 1.
    */
   private boolean uniqueInstance = false;
   /**
    * When true, the transaction cache is bypassed and full column data is selected instead of only
    * the OId and version; reset sets it back to false.
    */
   private boolean loadData = false;
   /**
    * Result array filled by runQuery; getNextDO walks it with arrayIndex, and getDOArray hands it
    * back directly.
    */
   private AssignmentEventAuditDO[] DOs = null;
   private int arrayIndex = -1;
   /**
    * True until runQuery has run; reset sets it back so the next access queries again.
    */
   private boolean needToRun = true;
   /**
    * Snapshot of every cached data struct, taken in reset when the full cache is in use; each
    * setQuery* method removes entries that fail its condition, so what remains is the in-memory
    * answer.
    */
   private Vector cacheHits = null;
   /**
    * Set by setQueryOId; combined with hasNonOidCond it tells whether the query is a pure
    * primary-key lookup that can be answered straight from the caches.
    */
   private boolean isQueryByOId = false;
   /**
    * Set by every non-OId condition and by a second OId condition; it routes the query away from
    * the single-handle cache lookup.
    */
   private boolean hasNonOidCond = false;
   /**
    * Forces the query to bypass the full-cache answer and picks the complex-query cache slot; set
    * by ordering, OR, parentheses, wildcard matches, getQueryBuilder, the x/X/U/u operators and by
    * reset when the simple cache is unused.
    */
   private boolean hitDb = false;
   /**
    * Set only by hitDatabase; unlike hitDb it also overrides results already found in a cache,
    * sending _runQuery to the database.
    */
   private boolean userHitDb = false;
   /**
    * Row cap used by the cache logic; 0 means no cap, and any non-zero value disables the
    * full-cache answer.
    */
   private int maxDBrows = 0;
   private boolean orderRelevant = true;
   /**
    * Query-cache entry for the current query; it collects the Conditions and every row read, and
    * it is created only when the cache level is 2.
    */
   private QueryCacheItem queryItem = null;
   /**
    * Full handle "<db>.SHKAssignmentEventAudits.<oid>" of the first OId condition; it is used for
    * the direct cache lookup in _runQuery.
    */
   private String currentHandle = null;
   /**
    * Fetch size applied to the builder in executeQuery; a negative value is reported by
    * get_FetchSize as the QueryBuilder default.
    */
   private int iCurrentFetchSize = -1;
   private int iCurrentQueryTimeout = 0;
   /**
    * Transaction shared with every DO this query creates and with the nested queries in
    * getQueryByOIds; it may be null when there is no transaction context.
    */
   DBTransaction transaction = null;
   /**
    * Milliseconds allowed for reading the whole result, lazy loads included; 0 or less disables
    * the forced interrupt.
    */
   private int queryTimeLimit = 0;
   /**
    * Threshold in milliseconds above which a finished database query is logged as slow; it is also
    * passed to the builder.
    */
   private int maxExecuteTime = 0;
   /**
    * Set once the transaction reports that it has modified the table; from then on the cacheHits
    * snapshot is discarded and the database is used.
    */
   private boolean tableModified = false;
   /**
    * When true, duplicate rows with the same handle are dropped in both the cache and the database
    * paths.
    */
   private boolean unique = false;
   /**
    * Number of leading results to drop; the dropped rows are still read from the database and
    * recorded in queryItem.
    */
   private int readSkip = 0;
   /**
    * Maximum number of results kept after readSkip; 0 means unlimited.
    */
   private int databaseLimit = 0;
   /**
    * Set when rows existed beyond databaseLimit, either from the database or according to a cached
    * query item.
    */
   private boolean databaseLimitExceeded = false;
   /**
    * Cached Class objects filled lazily by classLiteral when saveCache or loadCache first needs
    * them.
    */
   static Class assignmentEventAuditDOClass;
   static Class assignmentEventAuditQueryClass;

   /**
    * Configures the query from the table configuration and, when JTA is enabled for the logical
    * database, creates its own transaction; reset then prepares the cache snapshot and the query
    * item.
    */
   public AssignmentEventAuditQuery() {
      this.builder = new QueryBuilder("SHKAssignmentEventAudits", AssignmentEventAuditDO.columnsNameString);
      // A missing query time limit is treated as 0, which disables the time-limit interrupt.
      Integer tmpInt = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
      if (tmpInt != null) {
         this.queryTimeLimit = tmpInt.intValue();
      } else {
         this.queryTimeLimit = 0;
      }

      this.maxExecuteTime = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
      this.iCurrentQueryTimeout = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
      this.iCurrentFetchSize = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
      String dbName = AssignmentEventAuditDO.get_logicalDBName();
      boolean isJTA = false;

      try {
         // The per-database key "DB.<name>.JTA" wins; if it is absent, the "defaults.JTA" value is
         // used, and that defaults to false.
         isJTA = DODS.getDatabaseManager().getConfig().getBoolean("DB." + dbName + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false));
         if (isJTA) {
            this.transaction = DODS.getDatabaseManager().createTransaction(dbName);
         }
      } catch (ConfigException e) {
         // A configuration lookup failure leaves the transaction null, so the query runs without a
         // transaction context.
         ;
      } catch (Exception e) {
         // Any other failure, such as transaction creation, aborts construction; only the message
         // is kept in the RuntimeException.
         e.printStackTrace();
         throw new RuntimeException(e.getMessage());
      }

      try {
         // An unknown logical database, or a lookup that throws, falls back to the default
         // database and the builder's default vendor.
         String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
         if (vendor != null) {
            this.builder.setDatabaseVendor(vendor);
            this.logicalDatabase = dbName;
         } else {
            this.builder.setDatabaseVendor();
            this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
         }
      } catch (Exception e) {
         this.builder.setDatabaseVendor();
         this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
      }

      // User search strings are neither given a trailing wildcard nor trimmed unless the caller
      // turns these options on later.
      this.builder.setUserStringAppendWildcard(false);
      this.builder.setUserStringTrim(false);
      // Must run after logicalDatabase is set, because reset creates the query-cache item for that
      // database.
      this.reset();
      int tmpMaxRows = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
      // A negative configured default such as -1 becomes 0 here, meaning no cap for the cache
      // logic, while the builder still receives the raw value.
      this.maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
      this.builder.setMaxRows(tmpMaxRows);
   }

   /**
    * Same setup as the no-argument constructor, but it adopts the caller's transaction and takes
    * the database name from it, and it performs no JTA lookup; a null transaction falls back to
    * the DO's logical database name.
    */
   public AssignmentEventAuditQuery(DBTransaction dbTrans) {
      this.builder = new QueryBuilder("SHKAssignmentEventAudits", AssignmentEventAuditDO.columnsNameString);
      Integer tmpInt = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
      if (tmpInt != null) {
         this.queryTimeLimit = tmpInt.intValue();
      } else {
         this.queryTimeLimit = 0;
      }

      this.maxExecuteTime = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
      this.iCurrentQueryTimeout = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
      this.iCurrentFetchSize = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
      String dbName = null;
      if (dbTrans != null) {
         dbName = dbTrans.getDatabaseName();
      } else {
         dbName = AssignmentEventAuditDO.get_logicalDBName();
      }

      try {
         // Assigned before the vendor lookup so that the caller's transaction is kept even when
         // that lookup throws.
         this.transaction = dbTrans;
         String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
         if (vendor != null) {
            this.builder.setDatabaseVendor(vendor);
            this.logicalDatabase = dbName;
         } else {
            this.builder.setDatabaseVendor();
            this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
         }
      } catch (Exception e) {
         this.builder.setDatabaseVendor();
         this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
      }

      this.builder.setUserStringAppendWildcard(false);
      this.builder.setUserStringTrim(false);
      this.reset();
      int tmpMaxRows = AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
      this.maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
      this.builder.setMaxRows(tmpMaxRows);
   }

   public String getLogicalDatabase() {
      return this.logicalDatabase;
   }

   /**
    * Returns whatever prepared statement the builder currently holds.
    */
   public PreparedStatement getStatement() {
      return this.builder.getStatement();
   }

   /**
    * Switches the vendor and database and then calls reset, which discards conditions already
    * added, so call it before adding any conditions.
    */
   public void setLogicalDatabase(String dbName) throws SQLException, DatabaseManagerException {
      String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
      if (vendor != null) {
         this.builder.setDatabaseVendor(vendor);
         this.logicalDatabase = dbName;
      } else {
         this.builder.setDatabaseVendor();
         this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
      }

      this.reset();
   }

   /**
    * Affects the next run only; in the database path duplicates are detected by handle in a
    * HashSet, and in the cache paths the cache is asked for unique results.
    */
   public void setUnique(boolean newUnique) {
      this.unique = newUnique;
   }

   public boolean getUnique() {
      return this.unique;
   }

   /**
    * Example from the database loop: with readSkip 10 and databaseLimit 5, rows 0 to 14 are read,
    * rows 0 to 9 are dropped and rows 10 to 14 are returned.
    */
   public void setReadSkip(int newReadSkip) {
      this.readSkip = newReadSkip;
   }

   public int getReadSkip() {
      return this.readSkip;
   }

   /**
    * Non-zero values also stop the full-cache answer and make the cache path compare result counts
    * against readSkip + databaseLimit.
    */
   public void setDatabaseLimit(int newLimit) {
      this.databaseLimit = newLimit;
   }

   public int getDatabaseLimit() {
      return this.databaseLimit;
   }

   /**
    * Only meaningful after the query has run; the value comes from the limit checks in _runQuery.
    */
   public boolean getDatabaseLimitExceeded() {
      return this.databaseLimitExceeded;
   }

   /**
    * Unlike the internal hitDb flag, this makes _runQuery ignore results already found in any
    * cache.
    */
   public void hitDatabase() {
      this.userHitDb = true;
   }

   /**
    * These wildcard settings pass straight to the builder and affect convertUserSearchValue,
    * containsWildcards and match clauses added after the call.
    */
   public void setUserStringWildcard(String newUserStringWildcard) {
      this.builder.setUserStringWildcard(newUserStringWildcard);
   }

   public void setUserStringSingleWildcard(String newUserStringSingleWildcard) {
      this.builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
   }

   public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape) {
      this.builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
   }

   public void setUserStringWildcardEscape(String newUserStringWildcardEscape) {
      this.builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
   }

   public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
      this.builder.setUserStringAppendWildcard(userStringAppendWildcard);
   }

   public void setUserStringTrim(boolean userStringTrim) {
      this.builder.setUserStringTrim(userStringTrim);
   }

   /**
    * The getters report the builder's current wildcard and trim settings.
    */
   public String getUserStringWildcard() {
      return this.builder.getUserStringWildcard();
   }

   public String getUserStringSingleWildcard() {
      return this.builder.getUserStringSingleWildcard();
   }

   public String getUserStringSingleWildcardEscape() {
      return this.builder.getUserStringSingleWildcardEscape();
   }

   public String getUserStringWildcardEscape() {
      return this.builder.getUserStringWildcardEscape();
   }

   public boolean getUserStringAppendWildcard() {
      return this.builder.getUserStringAppendWildcard();
   }

   public boolean getUserStringTrim() {
      return this.builder.getUserStringTrim();
   }

   /**
    * Fills lazy shells from the query cache by running one unique OId query per shell in the same
    * transaction, so every shell ends up holding its DO or the method throws. The time spent
    * counts against the main query's time limit, and the average per-OId time is updated for later
    * cost estimates.
    */
   private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) throws DataObjectException {
      // An empty list does nothing and leaves the statistics unchanged.
      if (dataObjects.size() != 0) {
         AssignmentEventAuditDO DO = null;
         DOShell shell = null;
         AssignmentEventAuditQuery tmpQuery = null;
         Date startQueryTime = new Date();
         long queryTime = 0L;
         boolean queryTimeLimitError = false;

         for(int i = 0; i < dataObjects.size(); ++i) {
            shell = (DOShell)dataObjects.elementAt(i);
            // A fresh query per shell is needed because a query object runs only once until reset.
            tmpQuery = new AssignmentEventAuditQuery(this.transaction);

            try {
               tmpQuery.setQueryHandle(shell.handle);
               tmpQuery.requireUniqueInstance();
               // requireUniqueInstance makes this nested run throw if the handle matches more than
               // one row.
               DO = tmpQuery.getNextDO();
               Date currentQueryTime = new Date();
               // The elapsed time is measured from the main query's start. Example: with a limit
               // of 1000 ms and a lazy load finishing 1200 ms after the main start, the loop is
               // interrupted.
               long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
               if (this.queryTimeLimit > 0 && passedQueryTime > (long)this.queryTimeLimit) {
                  AssignmentEventAuditDO.printMsg(4, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                  AssignmentEventAuditDO.printMsg(7, "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = " + this.queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + tmpQuery.builder.getSQLwithParms());
                  queryTimeLimitError = true;
                  throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
               }

               if (null == DO) {
                  throw new DataObjectException("AssignmentEventAuditDO DO not found for id=" + shell.handle);
               }
            } catch (Exception e) {
               // Only the time-limit failure keeps its own message; every other failure, including
               // a DO that was not found, is reported with the fixed message below.
               if (queryTimeLimitError) {
                  throw new DataObjectException(e.getMessage());
               }

               throw new DataObjectException("Duplicate ObjectId");
            }

            // Fills the shell in place, so the caller's QueryResult, which shares these shell
            // objects, sees the loaded DO.
            shell.dataObject = DO;
         }

         Date stopQueryTime = new Date();
         queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
         // The total elapsed time is passed together with the number of shells loaded.
         AssignmentEventAuditDO.statistics.updateQueryByOIdAverageTime((new Long(queryTime)).intValue(), dataObjects.size());
      }
   }

   /**
    * True only when the query is not forced to the database, the transaction is holding its
    * changes and no multi-table join is used. A null or non-cached transaction makes the cast or
    * call throw, which yields false.
    */
   private boolean executeQueryInsideTxCache() {
      try {
         return !this.hitDb && _tr_(this.transaction).isHolding() && !this.builder.isMultiTableJoin();
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Wraps _runQuery so that results are adjusted for changes held inside the current transaction.
    * A unique query may be answered entirely from those changes; otherwise the database or cache
    * result is merged with them.
    */
   private void runQuery() throws DataObjectException, NonUniqueQueryException {
      boolean eqitc = this.executeQueryInsideTxCache();
      // checkChanged with a null result list can return a matching DO that was changed inside this
      // transaction, so the whole read is skipped.
      if (eqitc && this.uniqueInstance && this.hasNonOidCond) {
         List tmp = _tr_(this.transaction).checkChanged("SHKAssignmentEventAudits", this.queryItem, null);
         if (!tmp.isEmpty()) {
            this.DOs = new AssignmentEventAuditDO[]{(AssignmentEventAuditDO)tmp.get(0)};
            this.arrayIndex = 0;
            this.needToRun = false;
            return;
         }
      }

      this._runQuery();
      // Merging is done only without paging, because skipped or limited results cannot be patched
      // reliably, and only when the query id does not contain " OR ".
      if (eqitc && this.databaseLimit == 0 && this.readSkip == 0 && (this.queryItem.getQueryId() == null || 0 > this.queryItem.getQueryId().indexOf(" OR "))) {
         List localDOs = _tr_(this.transaction).checkChanged("SHKAssignmentEventAudits", this.queryItem, this.DOs);
         // The merged list replaces the result array, so its length may differ from what the
         // database returned.
         this.DOs = new AssignmentEventAuditDO[localDOs.size()];
         localDOs.toArray(this.DOs);
      }

   }

   /**
    * Core execution. It flushes pending transaction writes and then tries, in order, a pure OId
    * lookup in the transaction and data-struct caches, the full in-memory cache, and the query
    * cache. Otherwise it reads the database, records every row in queryItem and updates the query
    * cache. The chosen results are copied into DOs, the statistics are updated and SQL errors are
    * mapped to DataObjectException.
    */
   private void _runQuery() throws DataObjectException, NonUniqueQueryException {
      AssignmentEventAuditDO.printMsg(7, "_runQuery() 4 SHKAssignmentEventAudits " + this.builder.getSQLwithParms());
      // Marked as run before any work, and arrayIndex stays at -1 until a result array is stored.
      this.needToRun = false;
      this.arrayIndex = -1;
      DBQuery dbQuery = null;
      Date startQueryTime = new Date();
      long queryTime = 0L;
      boolean readDOs = false;
      boolean canUseQueryCache = true;
      String queryID = null;
      CacheStatistics stat = null;
      boolean resultsFromQCache = false;
      QueryCacheItem queryCachedItem = null;
      // UNION queries are rejected because every result row must map to an AssignmentEventAuditDO.
      if (this.builder.isUnionTableJoin()) {
         throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
      } else {
         // With auto-write on, pending changes are written first so the query sees them; further
         // DO modifications are then kept unaggregated.
         if (this.transaction != null && this.transaction instanceof CachedDBTransaction) {
            if (((CachedDBTransaction)this.transaction).getAutoWrite()) {
               try {
                  this.transaction.write();
               } catch (SQLException sqle) {
                  sqle.printStackTrace();
                  throw new DataObjectException("Couldn't write transaction: " + sqle);
               }
            }

            ((CachedDBTransaction)this.transaction).dontAggregateDOModifications();
         }

         // Once this transaction has modified the table, the full-cache snapshot no longer matches
         // what the database will return, so it is dropped and tableModified blocks the full-cache
         // path.
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded && !this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("SHKAssignmentEventAudits")) {
            this.tableModified = true;
            this.cacheHits.clear();
         }

         try {
            QueryResult results = null;
            DOShell shell = null;
            if (this.isQueryByOId && !this.hasNonOidCond) {
               // query by OId only: try the transaction cache first, then the data-struct cache
               this.builder.setCurrentFetchSize(1);
               // Starts empty; it is filled only when the handle is found in a cache.
               results = new QueryResult();
               if (this.currentHandle != null) {
                  AssignmentEventAuditDO DO;
                  // The transaction cache returns this transaction's own copy of the DO; it is
                  // skipped when loadData asks for freshly loaded data.
                  if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null && !this.loadData) {
                     DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(this.currentHandle);
                     if (DO != null) {
                        shell = new DOShell(DO);
                        results.DOs.add(shell);
                        resultsFromQCache = true;
                     }
                  }

                  if (!resultsFromQCache) {
                     AssignmentEventAuditDataStruct DS = (AssignmentEventAuditDataStruct)AssignmentEventAuditDO.cache.getDataStructByHandle(this.currentHandle);
                     // A cached struct is used if it has data, or if it is empty but data loading
                     // was not requested; an empty struct with loadData set falls through to the
                     // database.
                     if (DS != null && (!DS.isEmpty() || !this.loadData)) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                        shell = new DOShell(DO);
                        results.DOs.add(shell);
                        resultsFromQCache = true;
                     }
                  }
               }
            } else {
               // The full cache answers the query only when every condition could be applied in
               // memory: no hitDb, no row cap, no limit or skip, no join and no table change. The
               // actual DOs are built later from cacheHits.
               if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded && !this.hitDb && this.maxDBrows == 0 && this.databaseLimit == 0 && this.readSkip == 0 && !this.builder.isMultiTableJoin() && !this.tableModified) {
                  resultsFromQCache = true;
               } else {
                  // Cache access counters go to statistics slot 3 for joins, 2 for queries marked
                  // hitDb and 1 for the rest; the same split selects the query-cache slot below.
                  if (AssignmentEventAuditDO.cache.getLevelOfCaching() == 2) {
                     if (this.builder.isMultiTableJoin()) {
                        stat = AssignmentEventAuditDO.statistics.getCacheStatistics(3);
                        if (stat != null) {
                           stat.incrementCacheAccessNum(1);
                        }
                     } else if (this.hitDb) {
                        stat = AssignmentEventAuditDO.statistics.getCacheStatistics(2);
                        if (stat != null) {
                           stat.incrementCacheAccessNum(1);
                        }
                     } else {
                        stat = AssignmentEventAuditDO.statistics.getCacheStatistics(1);
                        if (stat != null) {
                           stat.incrementCacheAccessNum(1);
                        }
                     }
                  }

                  if (this.transaction != null) {
                     // The transaction can forbid use of the query cache, which forces a database
                     // read.
                     canUseQueryCache = !this.transaction.preventCacheQueries();
                  }

                  if (AssignmentEventAuditDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) {
                     // The SQL text with its parameters identifies the query in the query cache.
                     queryID = this.builder.getSQLwithParms();
                     int qLimit = 0;
                     int resNum = 0;
                     if (this.builder.isMultiTableJoin()) {
                        queryCachedItem = ((QueryCache)AssignmentEventAuditDO.cache).getMultiJoinQueryCacheItem(this.logicalDatabase, queryID);
                     } else if (this.hitDb) {
                        queryCachedItem = ((QueryCache)AssignmentEventAuditDO.cache).getComplexQueryCacheItem(this.logicalDatabase, queryID);
                     } else {
                        queryCachedItem = ((QueryCache)AssignmentEventAuditDO.cache).getSimpleQueryCacheItem(this.logicalDatabase, queryID);
                     }

                     // On a miss the new item is registered before the database read, so rows
                     // added to it during the read become the cached answer.
                     this.queryItem.setQueryId(queryID);
                     if (queryCachedItem == null) {
                        if (this.builder.isMultiTableJoin()) {
                           ((QueryCache)AssignmentEventAuditDO.cache).addMultiJoinQuery(this.queryItem);
                        } else if (this.hitDb) {
                           ((QueryCache)AssignmentEventAuditDO.cache).addComplexQuery(this.queryItem);
                        } else {
                           ((QueryCache)AssignmentEventAuditDO.cache).addSimpleQuery(this.queryItem);
                        }
                     } else if (!this.isOrderRelevant() || !queryCachedItem.isModifiedQuery()) {
                        // A cached result is reused when ordering does not matter or the cached
                        // entry has not been marked modified.
                        if (this.builder.isMultiTableJoin()) {
                           stat = AssignmentEventAuditDO.statistics.getCacheStatistics(3);
                           if (stat != null) {
                              stat.incrementCacheHitsNum(1);
                           }
                        } else if (this.hitDb) {
                           stat = AssignmentEventAuditDO.statistics.getCacheStatistics(2);
                           if (stat != null) {
                              stat.incrementCacheHitsNum(1);
                           }
                        } else {
                           stat = AssignmentEventAuditDO.statistics.getCacheStatistics(1);
                           if (stat != null) {
                              stat.incrementCacheHitsNum(1);
                           }
                        }

                        // The cache is asked for enough entries to cover the skip plus the limit.
                        // Example: readSkip 10 and databaseLimit 5 give qLimit 15, while
                        // databaseLimit 0 gives 0, meaning all entries.
                        if (this.databaseLimit == 0) {
                           qLimit = 0;
                        } else {
                           qLimit = this.readSkip + this.databaseLimit;
                        }

                        // The unique variants pass true so the cache removes duplicate handles;
                        // the count of skipped duplicates is used in the completeness test below.
                        if (!this.unique) {
                           if (this.builder.isMultiTableJoin()) {
                              results = ((QueryCache)AssignmentEventAuditDO.cache).getMultiJoinQueryResults(this.logicalDatabase, queryID, qLimit, this.maxDBrows);
                           } else if (this.hitDb) {
                              results = ((QueryCache)AssignmentEventAuditDO.cache).getComplexQueryResults(this.logicalDatabase, queryID, qLimit, this.maxDBrows);
                           } else {
                              results = ((QueryCache)AssignmentEventAuditDO.cache).getSimpleQueryResults(this.logicalDatabase, queryID, qLimit, this.maxDBrows);
                           }
                        } else if (this.builder.isMultiTableJoin()) {
                           results = ((QueryCache)AssignmentEventAuditDO.cache).getMultiJoinQueryResults(this.logicalDatabase, queryID, qLimit, this.maxDBrows, true);
                        } else if (this.hitDb) {
                           results = ((QueryCache)AssignmentEventAuditDO.cache).getComplexQueryResults(this.logicalDatabase, queryID, qLimit, this.maxDBrows, true);
                        } else {
                           results = ((QueryCache)AssignmentEventAuditDO.cache).getSimpleQueryResults(this.logicalDatabase, queryID, qLimit, this.maxDBrows, true);
                        }

                        if (results != null) {
                           // resNum is the count before readSkip is applied and is compared with
                           // readSkip + databaseLimit below.
                           resNum = results.DOs.size();
                           // Drops the first readSkip handles. Example: 12 cached entries with
                           // readSkip 10 leave 2, while 8 entries with readSkip 10 leave none.
                           if (this.readSkip > 0) {
                              if (results.DOs.size() > this.readSkip) {
                                 for(int i = 0; i < this.readSkip; ++i) {
                                    results.DOs.remove(0);
                                 }
                              } else {
                                 results.DOs.clear();
                              }
                           }

                           // Converts the handle strings into shells; shells whose DO is in
                           // neither cache are collected in results.lazy.
                           results = this.getCachedResults(results);
                           // When the cache returned exactly readSkip + databaseLimit entries, the
                           // limit counts as exceeded if the cached item holds more, or holds the
                           // same number but is incomplete. Example: 15 returned of 20 cached
                           // gives exceeded.
                           if (this.databaseLimit != 0 && resNum == this.readSkip + this.databaseLimit) {
                              int cachedResultsNum = queryCachedItem.getResultNum();
                              if (resNum < cachedResultsNum) {
                                 this.databaseLimitExceeded = true;
                              } else if (resNum == cachedResultsNum && !queryCachedItem.isCompleteResult()) {
                                 this.databaseLimitExceeded = true;
                              }
                           }

                           // The cached answer is trusted only if it filled the requested limit,
                           // reached maxDBrows counting skipped duplicates, or is a complete
                           // result; otherwise the database is queried.
                           if (this.databaseLimit != 0 && resNum == this.readSkip + this.databaseLimit || this.maxDBrows != 0 && resNum + results.skippedUnique == this.maxDBrows || queryCachedItem.isCompleteResult()) {
                              // load the lazy entries one by one only if that is expected to be cheaper than the query
                              int lazyTime = AssignmentEventAuditDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
                              // Example: an average of 3 ms per OId with 40 lazy shells costs 120
                              // ms; if the cached query took 100 ms, the database is read instead.
                              if (lazyTime <= queryCachedItem.getTime()) {
                                 resultsFromQCache = true;
                                 this.getQueryByOIds(results.lazy, startQueryTime);
                              } else {
                                 // The flag is cleared because the database read will recompute
                                 // it.
                                 this.databaseLimitExceeded = false;
                              }
                           } else {
                              // The cached answer was incomplete, so the flag is cleared and the
                              // database read recomputes it.
                              this.databaseLimitExceeded = false;
                           }
                        }
                     }
                  }
               }
            }

            // Cache results are used unless hitDatabase was called; for the full-cache case,
            // resultsFromQCache was set at the earlier test and the DOs are built here.
            if (!this.userHitDb && resultsFromQCache) {
               // Repeats the full-cache conditions and excludes a pure OId lookup with a handle,
               // whose results were already produced by the direct cache lookup above.
               if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded && !this.hitDb && this.maxDBrows == 0 && this.databaseLimit == 0 && this.readSkip == 0 && !this.builder.isMultiTableJoin() && !this.tableModified && (this.currentHandle == null || !this.isQueryByOId || this.hasNonOidCond)) {
                  results = new QueryResult();
                  // readSkip is 0 on this path, so this only checks that some cached structs
                  // survived the conditions; with none, this block is skipped.
                  if (this.readSkip < this.cacheHits.size()) {
                     results.DOs = new Vector();
                     AssignmentEventAuditDO DO = null;
                     AssignmentEventAuditDataStruct DS = null;
                     // Transaction-cache keys carry the "<db>.SHKAssignmentEventAudits." prefix,
                     // while DS.get_Handle returns the bare handle.
                     String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
                     int resNumber = 0;
                     Vector uniqueResults = new Vector();

                     for(int i = 0; i < this.cacheHits.size(); ++i) {
                        boolean findInTransactionCache = false;
                        DS = (AssignmentEventAuditDataStruct)this.cacheHits.get(i);
                        if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null && !this.loadData) {
                           // Prefers this transaction's own copy so uncommitted changes are
                           // returned.
                           DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                           if (DO != null) {
                              findInTransactionCache = true;
                           }
                        }

                        if (!findInTransactionCache) {
                           DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                        }

                        if (this.unique) {
                           // Duplicates are detected by their prefixed handle in a Vector, so each
                           // test scans all handles kept so far.
                           if (!uniqueResults.contains(cachePrefix + DS.get_Handle())) {
                              uniqueResults.add(cachePrefix + DS.get_Handle());
                              // Plain DOs are stored here rather than shells, which is why readDOs
                              // is set below and the copy loop does not unwrap them.
                              results.DOs.add(DO);
                              ++resNumber;
                           }
                        } else {
                           results.DOs.add(DO);
                           ++resNumber;
                        }
                     }

                     readDOs = true;
                  }
               }
            } else {
               // Database path, taken when no cache produced a usable answer or hitDatabase was
               // called.
               AssignmentEventAuditDO.printMsg(7, "...going to db... resultsFromQCache:" + resultsFromQCache);
               dbQuery = AssignmentEventAuditDO.createQuery(this.transaction);
               // A unique lookup needs at most one row per fetch.
               if (this.uniqueInstance) {
                  this.builder.setCurrentFetchSize(1);
               }

               results = new QueryResult();
               int resultCount = 0;
               boolean bHasMoreResults = false;
               // Full rows are selected when lazy loading is off and the cache is not caching,
               // when primary-key-only selection is prevented, or when loadData is set. Otherwise
               // only the OId and version columns are read and the DOs are created from the OId.
               if (!AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() && !this.isCaching() || this.builder.getPreventPrimaryKeySelect() || this.loadData) {
                  this.builder.setSelectClause(AssignmentEventAuditDO.columnsNameString);
               } else {
                  this.builder.resetSelectedFields();
                  this.builder.setSelectClause("SHKAssignmentEventAudits." + AssignmentEventAuditDO.get_OIdColumnName() + ", SHKAssignmentEventAudits." + AssignmentEventAuditDO.get_versionColumnName());
               }

               // Calls back into executeQuery, which sets resultSet.
               dbQuery.query(this);
               if (!this.unique) {
                  int iteration = 0;

                  try {
                     // Stops when the rows run out or the kept results reach databaseLimit, so
                     // with skipping, readSkip + databaseLimit rows are read; bHasMoreResults
                     // records whether the stopping row existed.
                     while((bHasMoreResults = this.resultSet.next()) && (this.databaseLimit == 0 || results.DOs.size() < this.databaseLimit)) {
                        Date currentQueryTime = new Date();
                        long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                        // Checked before each row. Example: with a limit of 500 ms, a row reached
                        // 600 ms after the start aborts the read.
                        if (this.queryTimeLimit > 0 && passedQueryTime > (long)this.queryTimeLimit) {
                           AssignmentEventAuditDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=10).");
                           AssignmentEventAuditDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = " + this.queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + this.builder.getSQLwithParms());
                           throw new SQLException("Forced query interrupt (errID=10).");
                        }

                        AssignmentEventAuditDO newDO;
                        // Uses the same rule as the select-clause choice, so the DO is built from
                        // the full row or only from its OId and version.
                        if (!AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() && !this.isCaching() || this.builder.getPreventPrimaryKeySelect() || this.loadData) {
                           newDO = AssignmentEventAuditDO.ceInternal(this.resultSet, this.transaction);
                        } else {
                           newDO = AssignmentEventAuditDO.ceInternal(new ObjectId(this.resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), this.transaction);
                           newDO.set_Version(this.resultSet.getInt(AssignmentEventAuditDO.get_versionColumnName()));
                        }

                        // Logs a stack trace when a DO that asks for transaction checks is created
                        // without a transaction.
                        if (this.transaction == null && newDO != null && newDO.isTransactionCheck()) {
                           AssignmentEventAuditDO.printMsg(4, "DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " AssignmentEventAuditDO class, oid: " + newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                           (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                        }

                        // Every row read, including skipped ones, goes into the query-cache item,
                        // so the cached entry starts at row 0; this is why the cache path asks for
                        // readSkip + databaseLimit entries.
                        if (this.queryItem != null) {
                           this.queryItem.add((AssignmentEventAuditDataStruct)newDO.originalData_get());
                        }

                        // Rows before readSkip are counted but not returned.
                        if (resultCount >= this.readSkip) {
                           shell = new DOShell(newDO);
                           results.DOs.add(shell);
                        }

                        ++resultCount;
                        ++iteration;
                     }
                  } catch (SQLException e) {
                     DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=50):(" + e.getMessage() + ")");
                     DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=50):(element-at:" + iteration + ") sql = " + this.builder.getSQLwithParms());
                     throw e;
                  }
               } else {
                  int iteration = 0;
                  // The HashSet is sized for the rows expected to be kept; resultCount counts only
                  // distinct handles, so readSkip and the limit apply to distinct rows.
                  HashSet hsResult = new HashSet(this.readSkip + this.databaseLimit);

                  try {
                     while((bHasMoreResults = this.resultSet.next()) && (this.databaseLimit == 0 || results.DOs.size() < this.databaseLimit)) {
                        Date currentQueryTime = new Date();
                        long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                        if (this.queryTimeLimit > 0 && passedQueryTime > (long)this.queryTimeLimit) {
                           AssignmentEventAuditDO.printMsg(4, "Forced query interrupt, query time limit exceeded (errID=20).");
                           AssignmentEventAuditDO.printMsg(7, "Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = " + this.queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + this.builder.getSQLwithParms());
                           throw new SQLException("Forced query interrupt (errID=20).");
                        }

                        AssignmentEventAuditDO newDO;
                        if (!AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() && !this.isCaching() || this.builder.getPreventPrimaryKeySelect() || this.loadData) {
                           newDO = AssignmentEventAuditDO.ceInternal(this.resultSet, this.transaction);
                        } else {
                           newDO = AssignmentEventAuditDO.ceInternal(new ObjectId(this.resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), this.transaction);
                           newDO.set_Version(this.resultSet.getInt(AssignmentEventAuditDO.get_versionColumnName()));
                        }

                        if (this.transaction == null && newDO != null && newDO.isTransactionCheck()) {
                           AssignmentEventAuditDO.printMsg(4, "DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " AssignmentEventAuditDO class, oid: " + newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                           (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                        }

                        if (this.queryItem != null) {
                           this.queryItem.add((AssignmentEventAuditDataStruct)newDO.originalData_get());
                        }

                        // Repeated handles are recorded in queryItem above but not counted or
                        // returned again.
                        if (!hsResult.contains(newDO.get_Handle())) {
                           hsResult.add(newDO.get_Handle());
                           if (resultCount >= this.readSkip) {
                              shell = new DOShell(newDO);
                              results.DOs.add(shell);
                           }

                           ++resultCount;
                        }

                        ++iteration;
                     }
                  } catch (SQLException e) {
                     DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage() + ")");
                     DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=40):(element-at:" + iteration + ") sql = " + this.builder.getSQLwithParms());
                     throw e;
                  }
               }

               // Example: databaseLimit 5, 5 results kept and a sixth row waiting gives exceeded;
               // the result set is closed at once.
               if (results.DOs.size() == this.databaseLimit && bHasMoreResults) {
                  this.resultSet.close();
                  this.databaseLimitExceeded = true;
               }

               // With a row cap, the item is complete only if the rows ran out under a positive
               // databaseLimit smaller than the cap. Without a cap, running out of rows is enough.
               if (this.maxDBrows > 0) {
                  if (!bHasMoreResults && this.databaseLimit > 0 && this.databaseLimit < this.maxDBrows) {
                     this.queryItem.setCompleteResult(true);
                  }
               } else if (!bHasMoreResults) {
                  this.queryItem.setCompleteResult(true);
               }

               Date stopQueryTime = new Date();
               queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
               if (this.queryItem != null) {
                  // The measured time is what a later query-cache hit compares against the cost of
                  // lazy loads.
                  this.queryItem.setTime((new Long(queryTime)).intValue());
                  if (queryCachedItem != null) {
                     // An incomplete new result does not replace a usable cached entry that
                     // already holds at least as many rows; otherwise the new item replaces the
                     // cached one.
                     if (!this.queryItem.isCompleteResult() && (!queryCachedItem.isModifiedQuery() || !this.isOrderRelevant()) && queryCachedItem.getResultNum() >= this.queryItem.getResultNum()) {
                        // Example: readSkip 0, databaseLimit 50 and maxDBrows 100 with 30 cached
                        // rows gives 30 < 50 and 30 < 100, so the cached entry is marked complete.
                        if (queryCachedItem.getResultNum() < this.readSkip + this.databaseLimit && queryCachedItem.getResultNum() < this.maxDBrows) {
                           queryCachedItem.setCompleteResult(true);
                        }
                     } else if (this.builder.isMultiTableJoin()) {
                        ((QueryCache)AssignmentEventAuditDO.cache).addMultiJoinQuery(this.queryItem);
                     } else if (this.hitDb) {
                        ((QueryCache)AssignmentEventAuditDO.cache).addComplexQuery(this.queryItem);
                     } else {
                        ((QueryCache)AssignmentEventAuditDO.cache).addSimpleQuery(this.queryItem);
                     }

                     // The same count rule marks the new item complete when it returned fewer rows
                     // than both bounds.
                     if (this.queryItem.getResultNum() < this.readSkip + this.databaseLimit && this.queryItem.getResultNum() < this.maxDBrows) {
                        this.queryItem.setCompleteResult(true);
                     }
                  }
               }

               // Only logs; the query still returns normally.
               if (this.maxExecuteTime > 0 && queryTime > (long)this.maxExecuteTime) {
                  AssignmentEventAuditDO.printMsg(4, "sql = " + this.builder.getSQLwithParms() + " execute time = " + queryTime + "max table execute time = " + this.maxExecuteTime);
               }
            }

            if (results != null) {
               // Logs the result and cache sizes before failing, so the duplicate can be traced.
               if (results.DOs.size() > 1 && this.uniqueInstance) {
                  AssignmentEventAuditDO.printMsg(4, "==================");
                  AssignmentEventAuditDO.printMsg(4, "will throw non-unique exception");
                  AssignmentEventAuditDO.printMsg(4, "results.DO.size()=" + results.DOs.size());
                  AssignmentEventAuditDO.printMsg(4, "results.DO=" + results.DOs);
                  AssignmentEventAuditDO.printMsg(4, "datastruct cache size " + AssignmentEventAuditDO.cache.getCacheAdministration(0).getCacheSize());
                  AssignmentEventAuditDO.printMsg(4, "simple qry cache size " + AssignmentEventAuditDO.cache.getCacheAdministration(1).getCacheSize());
                  AssignmentEventAuditDO.printMsg(4, "complex qy cache size " + AssignmentEventAuditDO.cache.getCacheAdministration(2).getCacheSize());
                  AssignmentEventAuditDO.printMsg(4, "multij qry cache size " + AssignmentEventAuditDO.cache.getCacheAdministration(3).getCacheSize());
                  AssignmentEventAuditDO.printMsg(4, "cache content " + AssignmentEventAuditDO.cache.getCacheContent());
                  AssignmentEventAuditDO.printMsg(4, "==================");
                  throw new NonUniqueQueryException("Too many\trows returned from database");
               }

               this.DOs = new AssignmentEventAuditDO[results.DOs.size()];
               int i;
               // Full-cache results hold DOs directly; every other path holds DOShell objects
               // whose dataObject is copied.
               if (readDOs) {
                  for(i = 0; i < results.DOs.size(); ++i) {
                     this.DOs[i] = (AssignmentEventAuditDO)results.DOs.elementAt(i);
                  }
               } else {
                  for(i = 0; i < results.DOs.size(); ++i) {
                     this.DOs[i] = (AssignmentEventAuditDO)((DOShell)results.DOs.elementAt(i)).dataObject;
                  }
               }

               // Iteration with getNextDO starts at the first result.
               this.arrayIndex = 0;
            } else {
               // No result object means an empty array.
               this.DOs = new AssignmentEventAuditDO[0];
            }

            // Pure OId lookups and general queries are timed in separate statistics.
            if (this.isQueryByOId && !this.hasNonOidCond) {
               AssignmentEventAuditDO.statistics.incrementQueryByOIdNum();
               AssignmentEventAuditDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), 1);
            } else {
               AssignmentEventAuditDO.statistics.incrementQueryNum();
               AssignmentEventAuditDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
            }
         } catch (SQLException se) {
            // SQL errors are mapped by SQL state and vendor code to messages; an exception with no
            // state becomes "Unknown SQLException".
            if (null == se.getSQLState()) {
               throw new DataObjectException("Unknown SQLException", se);
            }

            if (se.getSQLState().startsWith("02") && se.getErrorCode() == 100) {
               throw new DataObjectException("Update or delete\tDO is out of synch", se);
            }

            if (se.getSQLState().equals("S1000") && se.getErrorCode() == -268) {
               throw new DataObjectException("Integrity constraint\tviolation", se);
            }

            throw new DataObjectException("Data Object\tError", se);
         } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);
         } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);
         } finally {
            // The database query is released on every exit, including failures.
            if (null != dbQuery) {
               dbQuery.release();
            }

         }

      }
   }

   /**
    * Sets both the cache-logic cap and the SQL row cap; 0 means no cap for the cache logic.
    */
   public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
      this.maxDBrows = maxRows;
      this.builder.setMaxRows(maxRows);
   }

   public int getMaxRows() {
      return this.maxDBrows;
   }

   /**
    * When false, cached query results marked modified are still reused.
    */
   public boolean isOrderRelevant() {
      return this.orderRelevant;
   }

   public void setOrderRelevant(boolean newOrderRelevant) {
      this.orderRelevant = newOrderRelevant;
   }

   /**
    * Overrides the configured limit for the forced interrupt; 0 or less disables it.
    */
   protected void setQueryTimeLimit(int qTimeLimit) {
      this.queryTimeLimit = qTimeLimit;
   }

   protected void setMaxExecuteTime(int maxExeTime) {
      this.maxExecuteTime = maxExeTime;
   }

   /**
    * Turns a QueryResult holding bare handle strings into DOShell objects, resolving each through
    * the transaction cache and then the data-struct cache. Handles found in neither are left empty
    * and listed in result.lazy. A null DOs vector returns null, null entries are skipped, and
    * lookup exceptions leave the shell lazy.
    */
   public QueryResult getCachedResults(QueryResult result) throws DataObjectException {
      Vector tempVec = result.DOs;
      if (tempVec == null) {
         return null;
      } else {
         result.DOs = new Vector();
         result.lazy = new Vector();
         DOShell shell = null;
         AssignmentEventAuditDO cacheDO = null;
         AssignmentEventAuditDataStruct cacheDS = null;
         String handle = "";
         String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";

         for(int i = 0; i < tempVec.size(); ++i) {
            if (tempVec.get(i) != null) {
               cacheDO = null;
               cacheDS = null;
               handle = (String)tempVec.get(i);
               shell = new DOShell(handle);
               // The transaction cache is skipped when loadData asks for freshly loaded data.
               if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null && !this.loadData) {
                  try {
                     cacheDO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + handle);
                  } catch (Exception e) {
                     ;
                  }
               }

               if (cacheDO == null) {
                  cacheDS = (AssignmentEventAuditDataStruct)AssignmentEventAuditDO.cache.getDataStructByHandle(cachePrefix + handle);
                  if (cacheDS != null) {
                     try {
                        cacheDO = AssignmentEventAuditDO.ceInternal(cacheDS.get_OId(), this.transaction);
                     } catch (Exception e) {
                        ;
                     }
                  }
               }

               // Lazy shells are still added to DOs, so result order is kept; getQueryByOIds fills
               // them in place later.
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
   }

   /**
    * Runs the query if needed and writes the results as a WebRowSet XML document. The document is
    * built in a StringWriter and written to ow in one call, so a failure while building leaves ow
    * untouched.
    */
   public void writeXML(Writer ow) throws DataObjectException, NonUniqueQueryException {
      AssignmentEventAuditDO[] arr = this.getDOArray();

      try {
         StringWriter w = new StringWriter();
         AssignmentEventAuditDataStruct.writeXMLhead(w);
         this.writeXMLProperties(w);
         AssignmentEventAuditDataStruct.writeXMLMetadata(w);
         w.write("  <wrs:data>\n");

         for(int i = 0; i < arr.length; ++i) {
            // Each DO writes the data of its underlying data struct.
            arr[i].get_DataStruct().writeXMLData(w);
         }

         w.write("  </wrs:data>\n" + "</wrs:webRowSet>\n");
         ow.write(w.toString());
      } catch (DataObjectException e) {
         throw e;
      } catch (Exception e) {
         throw new DataObjectException("Writing of WebRowSet", e);
      }
   }

   /**
    * Writes the WebRowSet properties block; only the SQL command, the table name and this class's
    * name are filled in, and the other elements are left empty.
    */
   private void writeXMLProperties(Writer w) throws DataObjectException {
      try {
         w.write("  <wrs:properties>\n");
         w.write("    <wrs:command>" + this.builder.getSQLwithParms() + "</wrs:command>\n");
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
         w.write("    <wrs:table-name>SHKAssignmentEventAudits</wrs:table-name>\n");
         w.write("    <wrs:url></wrs:url>\n");
         w.write("    <wrs:sync-provider>\n");
         w.write("      <wrs:sync-provider-name>" + this.getClass().getName() + "</wrs:sync-provider-name>\n");
         w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
         w.write("      <wrs:sync-provider-version>" + "7" + ".0" + "-" + "5" + "</wrs:sync-provider-version>\n");
         w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
         w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
         w.write("    </wrs:sync-provider>\n");
         w.write("  </wrs:properties>\n");
      } catch (Exception e) {
         throw new DataObjectException("Writing of WebRowSet", e);
      }
   }

   /**
    * Returns the internal array itself, and calling it does not move the getNextDO position.
    */
   public AssignmentEventAuditDO[] getDOArray() throws DataObjectException, NonUniqueQueryException {
      if (this.needToRun) {
         this.runQuery();
      }

      return this.DOs;
   }

   /**
    * Returns results one by one and null once they run out; the query runs only on the first call
    * after construction or reset.
    */
   public AssignmentEventAuditDO getNextDO() throws DataObjectException, NonUniqueQueryException {
      if (this.needToRun) {
         this.runQuery();
      }

      if (null == this.DOs) {
         return null;
      } else {
         return this.arrayIndex < this.DOs.length ? this.DOs[this.arrayIndex++] : null;
      }
   }

   /**
    * Adds a primary-key condition with the handle "<db>.SHKAssignmentEventAudits.<oid>". With the
    * full cache in use it removes every cached struct whose handle differs; structs whose handle
    * is null or cannot be read are kept.
    */
   public void setQueryOId(ObjectId oid) {
      String handle = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + "." + oid.toString();
      if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
         AssignmentEventAuditDataStruct DS = null;

         for(int i = 0; i < this.cacheHits.size(); ++i) {
            DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
            String cacheHandle = null;

            try {
               cacheHandle = DS.get_CacheHandle();
            } catch (Exception e) {
               ;
            }

            if (cacheHandle != null && !cacheHandle.equals(handle)) {
               // i-- keeps the loop index on the element that moved into the removed slot.
               this.cacheHits.removeElementAt(i--);
            }
         }
      }

      // The first OId condition keeps the handle for a direct cache lookup; a second one marks the
      // query as more than a single-key lookup.
      if (this.isQueryByOId) {
         this.hasNonOidCond = true;
      } else {
         this.currentHandle = handle;
      }

      this.isQueryByOId = true;

      try {
         Condition cond = new Condition(22, handle, "=");
         // A failure to record the condition only disables query-cache matching on it; the WHERE
         // clause is still added below.
         this.queryItem.addCond(cond);
      } catch (Exception e) {
         AssignmentEventAuditDO.printMsg(7, " AssignmentEventAuditQuery class\n : condition are not added");
      }

      this.builder.addWhere(AssignmentEventAuditDO.PrimaryKey, oid.toBigDecimal(), "=");
   }

   /**
    * Parses the handle into an ObjectId; an unparseable string throws ObjectIdException and adds
    * no condition.
    */
   public void setQueryHandle(String handle) throws ObjectIdException {
      ObjectId oid = new ObjectId(handle);
      this.setQueryOId(oid);
   }

   public void requireUniqueInstance() {
      this.uniqueInstance = true;
   }

   /**
    * reset sets this back to false, so set it after any reset.
    */
   public void setLoadData(boolean newValue) {
      this.loadData = newValue;
   }

   /**
    * Reports true when data loading was requested, lazy loading is configured or the cache is
    * caching, not just the loadData field.
    */
   public boolean getLoadData() {
      if (this.loadData) {
         return true;
      } else {
         return AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || this.isCaching();
      }
   }

   /**
    * Clears per-query state and prepares the full-cache snapshot and a new query-cache item.
    * Fields it does not touch, such as hitDb once true, userHitDb, currentHandle, readSkip,
    * databaseLimit, unique and maxDBrows, keep their values.
    */
   public void reset() {
      // Switches the full cache off for every later query of this DO class when the data-struct
      // cache grows past its count limit. Example: a limit of 1000 and 1200 cached structs set the
      // shared flag to false.
      if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded && AssignmentEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 && AssignmentEventAuditDO.cache.getCacheAdministration(0).getCacheSize() > AssignmentEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit()) {
         AssignmentEventAuditDO.isFullCacheNeeded = false;
      }

      this.tableModified = false;
      if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
         this.cacheHits = new Vector();
         // While the cache is still loading asynchronously, the snapshot would be partial, so the
         // query is forced to the database.
         if (AssignmentEventAuditDO.isAsynchCacheLoadNeeded()) {
            this.hitDatabase();
         } else if (this.transaction != null && _tr_(this.transaction).isTableModified("SHKAssignmentEventAudits")) {
            this.tableModified = true;
         } else {
            Map m = AssignmentEventAuditDO.cache.getCacheContent();
            if (null != m) {
               // Copies the cached structs while holding the map's lock so the copy is consistent.
               synchronized(m) {
                  this.cacheHits.addAll(m.values());
               }
            }
         }
      }

      this.DOs = null;
      this.uniqueInstance = false;
      this.needToRun = true;
      this.isQueryByOId = false;
      this.hasNonOidCond = false;
      this.loadData = false;
      this.builder.reset();
      if (AssignmentEventAuditDO.cache.getLevelOfCaching() == 2) {
         // Only cache level 2 has a query cache; at other levels queryItem keeps its previous
         // value, which is null on a new query.
         this.queryItem = ((QueryCache)AssignmentEventAuditDO.cache).newQueryCacheItemInstance(this.logicalDatabase);
      }

      // Without the simple cache, every query counts as one that must hit the database.
      if (!AssignmentEventAuditDO.isSimpleCacheUsed()) {
         this.hitDb = true;
      }

   }

   private boolean exactFlag(boolean exact) {
      return exact;
   }

   /**
    * Callback from DBQuery.query(this); it applies the current fetch size, timeout and
    * execute-time limit before running the builder's statement.
    */
   public ResultSet executeQuery(DBConnection conn) throws SQLException {
      this.builder.setCurrentFetchSize(this.iCurrentFetchSize);
      this.builder.setCurrentQueryTimeout(this.iCurrentQueryTimeout);
      this.builder.setMaxExecuteTime(this.maxExecuteTime);
      this.resultSet = this.builder.executeQuery(conn);
      return this.resultSet;
   }

   /**
    * Always throws, because results must be read through getNextDO so that the caches and limits
    * are applied.
    */
   public Object next(ResultSet rs) throws SQLException, ObjectIdException {
      throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
   }

   public String convertUserSearchValue(String userSearchValue) {
      return this.builder.convertUserSearchValue(userSearchValue);
   }

   public boolean containsWildcards(String dbSearchValue) {
      return this.builder.containsWildcards(dbSearchValue);
   }

   /**
    * Before the first run and without a databaseLimit, this issues SELECT count(*) and loads no
    * DOs. Otherwise it runs the query if needed and returns the array length, which is bounded by
    * databaseLimit.
    */
   public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException {
      int rowCount = 0;
      if (this.needToRun && this.databaseLimit == 0) {
         rowCount = this.selectCount();
      } else {
         if (this.needToRun) {
            this.runQuery();
         }

         rowCount = this.DOs.length;
      }

      return rowCount;
   }

   public void set_CursorType(int resultSetType, int resultSetConcurrency) {
      this.builder.setCursorType(resultSetType, resultSetConcurrency);
   }

   /**
    * Stored here and applied to the builder only at the next executeQuery.
    */
   public void set_FetchSize(int iCurrentFetchSizeIn) {
      this.iCurrentFetchSize = iCurrentFetchSizeIn;
   }

   /**
    * A negative stored size reports the QueryBuilder default.
    */
   public int get_FetchSize() {
      return this.iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() : this.iCurrentFetchSize;
   }

   public int get_QueryTimeout() {
      return this.iCurrentQueryTimeout;
   }

   /**
    * A negative value selects the QueryBuilder default timeout.
    */
   public void set_QueryTimeout(int iQueryTimeoutIn) {
      this.iCurrentQueryTimeout = iQueryTimeoutIn < 0 ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn;
   }

   /**
    * Temporarily replaces the select clause with a count aliased "counter" and restores it in the
    * finally block, so the query can still be run afterwards. It bypasses every cache and does not
    * mark the query as run.
    */
   public int selectCount() throws SQLException, DatabaseManagerException {
      int rowCount = 0;
      String tempClause = this.builder.getSelectClause();
      this.builder.setSelectClause(" count(*) as \"counter\" ");
      DBQuery dbQuery = null;

      try {
         dbQuery = AssignmentEventAuditDO.createQuery(this.transaction);
         dbQuery.query(this);
         this.resultSet.next();
         rowCount = this.resultSet.getInt("counter");
      } finally {
         if (null != dbQuery) {
            dbQuery.release();
         }

         // Closes the builder and clears resultSet so the count query leaves no open state behind.
         this.builder.close();
         this.resultSet = null;
         this.builder.setSelectClause(tempClause);
      }

      return rowCount;
   }

   /**
    * A cache percentage of -1 means never caching and 0 means always caching. Otherwise caching
    * starts once the used percentage exceeds the setting times 100; for example, 0.5 means caching
    * above 50 percent use. A failure reading the statistics counts as not caching.
    */
   private boolean isCaching() {
      double cachePercentage = AssignmentEventAuditDO.cache.getCachePercentage();
      double usedPercentage = 0.0D;
      if (cachePercentage == -1.0D) {
         return false;
      } else if (cachePercentage == 0.0D) {
         return true;
      } else {
         try {
            usedPercentage = AssignmentEventAuditDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
         } catch (Exception ex) {
            return false;
         }

         return usedPercentage > AssignmentEventAuditDO.cache.getCachePercentage() * 100.0D;
      }
   }

   /**
    * Plain cast: null passes through, and any other transaction type throws ClassCastException,
    * which callers such as executeQueryInsideTxCache catch.
    */
   private static CachedDBTransaction _tr_(DBTransaction dbt) {
      return (CachedDBTransaction)dbt;
   }

   /**
    * For a case-sensitive table, maps the lower-case operator codes to their upper-case
    * counterparts and "%xxxx" to "="; any other operator, and every operator on a case-insensitive
    * table, is returned unchanged.
    */
   private String fixCaseSensitiveCondition(String cmp_op) {
      if (AssignmentEventAuditDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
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
    * Adds a RecordedTime condition (Condition column 0). With the full cache in use it keeps only
    * cached entries whose recorded time passes the same comparison, and it always adds the SQL
    * WHERE clause so the database path applies the same filter. The setters below follow this
    * pattern.
    */
   public void setQueryRecordedTime(long x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(0, x, cmp_op);
      this.queryItem.addCond(cond);
      // The x, X, U and u operators are never evaluated in memory; they force the database path
      // instead.
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            // When the transaction reports a modification, the snapshot is discarded and the
            // database answers the query.
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        // This transaction's own copy wins over the shared cached copy, so
                        // uncommitted values are what get compared.
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  long mPlaceholder = DO.getRecordedTime();
                  // QueryBuilder.compare applies the same operator in memory that the WHERE clause
                  // applies in SQL.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      // The WHERE clause is added on every path, so a later database read filters the same way as
      // the in-memory pruning.
      this.builder.addWhere(AssignmentEventAuditDO.RecordedTime, x, cmp_op);
   }

   /**
    * Equality shortcut.
    */
   public void setQueryRecordedTime(long x) throws DataObjectException, QueryException {
      this.setQueryRecordedTime(x, "=");
   }

   /**
    * Ordering can only be done by the database, so the full-cache answer is disabled; true sorts
    * ascending and false descending.
    */
   public void addOrderByRecordedTime(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("RecordedTime", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByRecordedTime() {
      this.hitDb = true;
      this.builder.addOrderByColumn("RecordedTime", "ASC");
   }

   /**
    * Adds a RecordedTimeTZO condition (Condition column 1) and prunes cached entries by
    * getRecordedTimeTZO with the same operator before adding the WHERE clause.
    */
   public void setQueryRecordedTimeTZO(long x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(1, x, cmp_op);
      this.queryItem.addCond(cond);
      // Operators that cannot be checked in memory send the query to the database.
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  long mPlaceholder = DO.getRecordedTimeTZO();
                  // Entries that fail the comparison are removed, and i-- keeps the index on the
                  // element that moved into their slot.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.RecordedTimeTZO, x, cmp_op);
   }

   public void setQueryRecordedTimeTZO(long x) throws DataObjectException, QueryException {
      this.setQueryRecordedTimeTZO(x, "=");
   }

   /**
    * Ordering disables the full-cache answer because only the database sorts.
    */
   public void addOrderByRecordedTimeTZO(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("RecordedTimeTZO", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByRecordedTimeTZO() {
      this.hitDb = true;
      this.builder.addOrderByColumn("RecordedTimeTZO", "ASC");
   }

   /**
    * Adds a TheUsername condition (Condition column 2), applied in memory through getTheUsername
    * when fully cached and always added as a WHERE clause.
    */
   public void setQueryTheUsername(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(2, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getTheUsername();
                  // String comparison in memory must agree with the database, including its case
                  // rule after fixCaseSensitiveCondition.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.TheUsername, x, cmp_op);
   }

   public void setQueryTheUsername(String x) throws DataObjectException, QueryException {
      this.setQueryTheUsername(x, "=");
   }

   public void addOrderByTheUsername(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("TheUsername", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByTheUsername() {
      this.hitDb = true;
      this.builder.addOrderByColumn("TheUsername", "ASC");
   }

   /**
    * Converts the user's search text with the builder's wildcard settings and then treats it as a
    * database match value.
    */
   public void setUserMatchTheUsername(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchTheUsername(y);
   }

   /**
    * A value with wildcards, or one that will get a wildcard appended, becomes a match clause that
    * only the database can evaluate, so no Condition is recorded and hitDb is set. Otherwise it
    * falls back to an equality condition that the caches can apply.
    */
   public void setDBMatchTheUsername(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.TheUsername, x);
         this.hitDb = true;
      } else {
         this.setQueryTheUsername(x, "=");
      }

   }

   /**
    * Filters by the referenced EventTypeDO (Condition column 3). A DO that belongs to a different
    * transaction is rejected, because the comparison would mix transaction states. A null DO
    * records a null condition value.
    */
   public void setQueryTheType(EventTypeDO x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      String mm;
      if (this.transaction != null && x != null && x.get_transaction() != null && !this.transaction.equals(x.get_transaction())) {
         mm = "Referenced DO doesn't belong the same transaction.";
         throw new DataObjectException(mm);
      } else {
         this.hasNonOidCond = true;
         cmp_op = this.fixCaseSensitiveCondition(cmp_op);
         Condition cond = null;
         if (x != null) {
            // The referenced DO's data struct, not the DO itself, is stored in the Condition for
            // query-cache matching.
            CoreDataStruct xDataStruct = x.get_DataStruct();
            cond = new Condition(3, xDataStruct, cmp_op);
         } else {
            cond = new Condition(3, x, cmp_op);
         }

         this.queryItem.addCond(cond);
         if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
               AssignmentEventAuditDO DO = null;
               AssignmentEventAuditDataStruct DS = null;
               if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
                  this.tableModified = true;
                  this.cacheHits.clear();
               }

               if (!this.tableModified) {
                  for(int i = 0; i < this.cacheHits.size(); ++i) {
                     try {
                        boolean findInTransactionCache = false;
                        DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                        if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                           DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                           if (DO != null) {
                              findInTransactionCache = true;
                           }
                        }

                        if (!findInTransactionCache) {
                           DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                        }
                     } catch (Exception ex) {
                        System.out.println("Error in query member stuff");
                     }

                     EventTypeDO mPlaceholder = DO.getTheType();
                     // Referenced DOs are compared in memory with the same operator as the SQL
                     // clause.
                     if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                        this.cacheHits.removeElementAt(i--);
                     }
                  }
               }
            }
         } else {
            this.hitDb = true;
         }

         this.builder.addWhere(AssignmentEventAuditDO.TheType, x, cmp_op);
      }
   }

   /**
    * Filters by the referenced EventTypes row given only its OId. If this transaction already
    * holds that EventTypeDO under "<db>.SHKEventTypes.<oid>", the DO-based setter is used;
    * otherwise cached entries are compared by ObjectId, and the WHERE clause uses the OId's string
    * form, which is null for a null argument.
    */
   public void oid_setQueryTheType(ObjectId x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      String xStr = null;
      EventTypeDO fkDO = null;
      if (x != null) {
         xStr = x.toString();
         String fkCachePrefix = this.getLogicalDatabase() + "." + "SHKEventTypes" + "." + xStr;
         if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
            fkDO = (EventTypeDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
         }
      }

      if (x != null && fkDO != null) {
         this.setQueryTheType(fkDO, cmp_op);
      } else {
         this.hasNonOidCond = true;
         cmp_op = this.fixCaseSensitiveCondition(cmp_op);
         Condition cond = new Condition(3, x, cmp_op);
         this.queryItem.addCond(cond);
         if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
            if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
               AssignmentEventAuditDO DO = null;
               AssignmentEventAuditDataStruct DS = null;
               if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
                  this.tableModified = true;
                  this.cacheHits.clear();
               }

               if (!this.tableModified) {
                  for(int i = 0; i < this.cacheHits.size(); ++i) {
                     try {
                        boolean findInTransactionCache = false;
                        DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                        if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                           DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                           if (DO != null) {
                              findInTransactionCache = true;
                           }
                        }

                        if (!findInTransactionCache) {
                           DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                        }
                     } catch (Exception ex) {
                        System.out.println("Error in query member stuff");
                     }

                     ObjectId mPlaceholder = DO.objectId_getTheType();
                     // Compares the stored foreign-key ObjectId directly, so the referenced DO
                     // does not have to be loaded.
                     if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                        this.cacheHits.removeElementAt(i--);
                     }
                  }
               }
            }
         } else {
            this.hitDb = true;
         }

         this.builder.addWhere(AssignmentEventAuditDO.TheType, xStr, cmp_op);
      }
   }

   /**
    * Conversion failures from the BigDecimal are wrapped as DataObjectException.
    */
   public void oid_setQueryTheType(BigDecimal x, String cmp_op) throws DataObjectException, QueryException {
      try {
         this.oid_setQueryTheType(new ObjectId(x), cmp_op);
      } catch (ObjectIdException e) {
         throw new DataObjectException("Failed to set", e);
      }
   }

   /**
    * An unparseable string fails in the ObjectId constructor and is reported as "Failed to set".
    */
   public void oid_setQueryTheType(String x, String cmp_op) throws DataObjectException, QueryException {
      try {
         this.oid_setQueryTheType(new ObjectId(x), cmp_op);
      } catch (ObjectIdException e) {
         throw new DataObjectException("Failed to set", e);
      }
   }

   /**
    * The one-argument overloads all use equality.
    */
   public void oid_setQueryTheType(ObjectId x) throws DataObjectException, QueryException {
      this.oid_setQueryTheType(x, "=");
   }

   public void oid_setQueryTheType(String x) throws DataObjectException, QueryException {
      this.oid_setQueryTheType(x, "=");
   }

   public void oid_setQueryTheType(BigDecimal x) throws DataObjectException, QueryException {
      this.oid_setQueryTheType(x, "=");
   }

   public void setQueryTheType(EventTypeDO x) throws DataObjectException, QueryException {
      this.setQueryTheType(x, "=");
   }

   /**
    * Sorting by the foreign-key column also forces the database path.
    */
   public void addOrderByTheType(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("TheType", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByTheType() {
      this.hitDb = true;
      this.builder.addOrderByColumn("TheType", "ASC");
   }

   /**
    * Adds an ActivityId condition (Condition column 4), pruning cached entries by getActivityId
    * before adding the WHERE clause.
    */
   public void setQueryActivityId(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(4, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getActivityId();
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ActivityId, x, cmp_op);
   }

   public void setQueryActivityId(String x) throws DataObjectException, QueryException {
      this.setQueryActivityId(x, "=");
   }

   /**
    * ORDER BY ActivityId; true sorts ascending and false descending, and the database path is
    * forced.
    */
   public void addOrderByActivityId(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityId", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByActivityId() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityId", "ASC");
   }

   /**
    * Wildcard conversion first, then the same match-or-equality choice as the other string fields.
    */
   public void setUserMatchActivityId(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchActivityId(y);
   }

   /**
    * Only values without wildcards, and only when no wildcard will be appended, can be answered
    * from the caches through the equality setter.
    */
   public void setDBMatchActivityId(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ActivityId, x);
         this.hitDb = true;
      } else {
         this.setQueryActivityId(x, "=");
      }

   }

   /**
    * Adds an ActivityName condition (Condition column 5), applied through getActivityName when the
    * table is fully cached.
    */
   public void setQueryActivityName(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(5, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getActivityName();
                  // Failing entries are removed from cacheHits, so only matching rows remain for
                  // the full-cache answer.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ActivityName, x, cmp_op);
   }

   public void setQueryActivityName(String x) throws DataObjectException, QueryException {
      this.setQueryActivityName(x, "=");
   }

   /**
    * ORDER BY ActivityName; sorting is left to the database.
    */
   public void addOrderByActivityName(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityName", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByActivityName() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityName", "ASC");
   }

   /**
    * User-entered text is converted to database wildcard syntax before matching.
    */
   public void setUserMatchActivityName(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchActivityName(y);
   }

   /**
    * The match clause route sets hitDb because match patterns are never evaluated against
    * cacheHits.
    */
   public void setDBMatchActivityName(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ActivityName, x);
         this.hitDb = true;
      } else {
         this.setQueryActivityName(x, "=");
      }

   }

   /**
    * Adds a ProcessId condition (Condition column 6) and narrows cacheHits by getProcessId under
    * the same operator.
    */
   public void setQueryProcessId(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(6, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getProcessId();
                  // The in-memory check mirrors the SQL predicate so the full-cache and database
                  // answers agree.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ProcessId, x, cmp_op);
   }

   public void setQueryProcessId(String x) throws DataObjectException, QueryException {
      this.setQueryProcessId(x, "=");
   }

   /**
    * ORDER BY ProcessId, database only.
    */
   public void addOrderByProcessId(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessId", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByProcessId() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessId", "ASC");
   }

   /**
    * Converts the user search value, then defers to setDBMatchProcessId.
    */
   public void setUserMatchProcessId(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchProcessId(y);
   }

   /**
    * A wildcard pattern goes to SQL as a match clause; an exact value goes through
    * setQueryProcessId.
    */
   public void setDBMatchProcessId(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ProcessId, x);
         this.hitDb = true;
      } else {
         this.setQueryProcessId(x, "=");
      }

   }

   /**
    * Adds a ProcessName condition (Condition column 7), pruned in memory through getProcessName
    * when fully cached.
    */
   public void setQueryProcessName(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(7, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getProcessName();
                  // Each entry that fails is removed from the snapshot.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ProcessName, x, cmp_op);
   }

   public void setQueryProcessName(String x) throws DataObjectException, QueryException {
      this.setQueryProcessName(x, "=");
   }

   /**
    * ORDER BY ProcessName, which forces the database path.
    */
   public void addOrderByProcessName(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessName", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByProcessName() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessName", "ASC");
   }

   /**
    * The user value passes through convertUserSearchValue before the match choice.
    */
   public void setUserMatchProcessName(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchProcessName(y);
   }

   /**
    * The match route is used whenever the builder appends wildcards, even for a value that has
    * none.
    */
   public void setDBMatchProcessName(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ProcessName, x);
         this.hitDb = true;
      } else {
         this.setQueryProcessName(x, "=");
      }

   }

   /**
    * Adds a ProcessFactoryName condition (Condition column 8), pruned through
    * getProcessFactoryName.
    */
   public void setQueryProcessFactoryName(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(8, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getProcessFactoryName();
                  // Removal keeps cacheHits equal to the set of rows that satisfy every condition
                  // added so far.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ProcessFactoryName, x, cmp_op);
   }

   public void setQueryProcessFactoryName(String x) throws DataObjectException, QueryException {
      this.setQueryProcessFactoryName(x, "=");
   }

   /**
    * ORDER BY ProcessFactoryName, database only.
    */
   public void addOrderByProcessFactoryName(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessFactoryName", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByProcessFactoryName() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessFactoryName", "ASC");
   }

   /**
    * Converts the user value and then applies the database match logic.
    */
   public void setUserMatchProcessFactoryName(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchProcessFactoryName(y);
   }

   /**
    * Wildcard values become a match clause; plain values become an equality condition.
    */
   public void setDBMatchProcessFactoryName(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ProcessFactoryName, x);
         this.hitDb = true;
      } else {
         this.setQueryProcessFactoryName(x, "=");
      }

   }

   /**
    * Adds a ProcessFactoryVersion condition (Condition column 9), pruned through
    * getProcessFactoryVersion.
    */
   public void setQueryProcessFactoryVersion(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(9, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getProcessFactoryVersion();
                  // The same operator is applied in memory and in SQL.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ProcessFactoryVersion, x, cmp_op);
   }

   public void setQueryProcessFactoryVersion(String x) throws DataObjectException, QueryException {
      this.setQueryProcessFactoryVersion(x, "=");
   }

   /**
    * ORDER BY ProcessFactoryVersion; the full-cache path is disabled.
    */
   public void addOrderByProcessFactoryVersion(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessFactoryVersion", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByProcessFactoryVersion() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessFactoryVersion", "ASC");
   }

   /**
    * The user search value is converted before matching.
    */
   public void setUserMatchProcessFactoryVersion(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchProcessFactoryVersion(y);
   }

   /**
    * Match clause with hitDb for patterns, equality condition otherwise.
    */
   public void setDBMatchProcessFactoryVersion(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ProcessFactoryVersion, x);
         this.hitDb = true;
      } else {
         this.setQueryProcessFactoryVersion(x, "=");
      }

   }

   /**
    * Adds an ActivityDefinitionId condition (Condition column 10), pruned through
    * getActivityDefinitionId.
    */
   public void setQueryActivityDefinitionId(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(10, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getActivityDefinitionId();
                  // Non-matching cached entries are dropped from the snapshot.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ActivityDefinitionId, x, cmp_op);
   }

   public void setQueryActivityDefinitionId(String x) throws DataObjectException, QueryException {
      this.setQueryActivityDefinitionId(x, "=");
   }

   /**
    * ORDER BY ActivityDefinitionId, database only.
    */
   public void addOrderByActivityDefinitionId(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityDefinitionId", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByActivityDefinitionId() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityDefinitionId", "ASC");
   }

   /**
    * Converts user wildcards, then defers to setDBMatchActivityDefinitionId.
    */
   public void setUserMatchActivityDefinitionId(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchActivityDefinitionId(y);
   }

   /**
    * Patterns go to SQL only; exact values can still be answered from the caches.
    */
   public void setDBMatchActivityDefinitionId(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ActivityDefinitionId, x);
         this.hitDb = true;
      } else {
         this.setQueryActivityDefinitionId(x, "=");
      }

   }

   /**
    * Adds an ActivityDefinitionName condition (Condition column 11), pruned through
    * getActivityDefinitionName.
    */
   public void setQueryActivityDefinitionName(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(11, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getActivityDefinitionName();
                  // In-memory check with the operator already adjusted by
                  // fixCaseSensitiveCondition.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ActivityDefinitionName, x, cmp_op);
   }

   public void setQueryActivityDefinitionName(String x) throws DataObjectException, QueryException {
      this.setQueryActivityDefinitionName(x, "=");
   }

   /**
    * ORDER BY ActivityDefinitionName; sorting happens in the database.
    */
   public void addOrderByActivityDefinitionName(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityDefinitionName", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByActivityDefinitionName() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityDefinitionName", "ASC");
   }

   /**
    * User value conversion precedes the match choice.
    */
   public void setUserMatchActivityDefinitionName(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchActivityDefinitionName(y);
   }

   /**
    * Match clause for patterns, which sets hitDb; equality setter otherwise.
    */
   public void setDBMatchActivityDefinitionName(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ActivityDefinitionName, x);
         this.hitDb = true;
      } else {
         this.setQueryActivityDefinitionName(x, "=");
      }

   }

   /**
    * Adds an integer ActivityDefinitionType condition (Condition column 12), compared in memory
    * with getActivityDefinitionType; there are no match variants for this numeric column.
    */
   public void setQueryActivityDefinitionType(int x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(12, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  int mPlaceholder = DO.getActivityDefinitionType();
                  // Integer comparison with the same operator the WHERE clause uses.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ActivityDefinitionType, x, cmp_op);
   }

   public void setQueryActivityDefinitionType(int x) throws DataObjectException, QueryException {
      this.setQueryActivityDefinitionType(x, "=");
   }

   /**
    * ORDER BY ActivityDefinitionType, database only.
    */
   public void addOrderByActivityDefinitionType(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityDefinitionType", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByActivityDefinitionType() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ActivityDefinitionType", "ASC");
   }

   /**
    * Adds a ProcessDefinitionId condition (Condition column 13), pruned through
    * getProcessDefinitionId.
    */
   public void setQueryProcessDefinitionId(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(13, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getProcessDefinitionId();
                  // Entries that fail the comparison leave the snapshot.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ProcessDefinitionId, x, cmp_op);
   }

   public void setQueryProcessDefinitionId(String x) throws DataObjectException, QueryException {
      this.setQueryProcessDefinitionId(x, "=");
   }

   /**
    * ORDER BY ProcessDefinitionId; forces the database path.
    */
   public void addOrderByProcessDefinitionId(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessDefinitionId", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByProcessDefinitionId() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessDefinitionId", "ASC");
   }

   /**
    * Converts the user search text before matching.
    */
   public void setUserMatchProcessDefinitionId(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchProcessDefinitionId(y);
   }

   /**
    * Wildcard patterns are database-only; exact values use the equality setter.
    */
   public void setDBMatchProcessDefinitionId(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ProcessDefinitionId, x);
         this.hitDb = true;
      } else {
         this.setQueryProcessDefinitionId(x, "=");
      }

   }

   /**
    * Adds a ProcessDefinitionName condition (Condition column 14), pruned through
    * getProcessDefinitionName.
    */
   public void setQueryProcessDefinitionName(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(14, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getProcessDefinitionName();
                  // Mirrors the SQL predicate in memory.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.ProcessDefinitionName, x, cmp_op);
   }

   public void setQueryProcessDefinitionName(String x) throws DataObjectException, QueryException {
      this.setQueryProcessDefinitionName(x, "=");
   }

   /**
    * ORDER BY ProcessDefinitionName, database only.
    */
   public void addOrderByProcessDefinitionName(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessDefinitionName", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByProcessDefinitionName() {
      this.hitDb = true;
      this.builder.addOrderByColumn("ProcessDefinitionName", "ASC");
   }

   /**
    * User value conversion, then the database match logic.
    */
   public void setUserMatchProcessDefinitionName(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchProcessDefinitionName(y);
   }

   /**
    * Match clause with hitDb, or an equality condition that the caches can apply.
    */
   public void setDBMatchProcessDefinitionName(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.ProcessDefinitionName, x);
         this.hitDb = true;
      } else {
         this.setQueryProcessDefinitionName(x, "=");
      }

   }

   /**
    * Adds a PackageId condition (Condition column 15), pruned through getPackageId.
    */
   public void setQueryPackageId(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(15, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getPackageId();
                  // Each failing entry is removed from cacheHits.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.PackageId, x, cmp_op);
   }

   public void setQueryPackageId(String x) throws DataObjectException, QueryException {
      this.setQueryPackageId(x, "=");
   }

   /**
    * ORDER BY PackageId; the full-cache answer is disabled.
    */
   public void addOrderByPackageId(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("PackageId", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByPackageId() {
      this.hitDb = true;
      this.builder.addOrderByColumn("PackageId", "ASC");
   }

   /**
    * Converts the user search value and defers to setDBMatchPackageId.
    */
   public void setUserMatchPackageId(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchPackageId(y);
   }

   /**
    * Pattern values become a match clause; exact values become an equality condition.
    */
   public void setDBMatchPackageId(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.PackageId, x);
         this.hitDb = true;
      } else {
         this.setQueryPackageId(x, "=");
      }

   }

   /**
    * Adds an OldResourceUsername condition (Condition column 16), pruned through
    * getOldResourceUsername.
    */
   public void setQueryOldResourceUsername(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(16, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getOldResourceUsername();
                  // The same comparison runs in memory and in SQL.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.OldResourceUsername, x, cmp_op);
   }

   public void setQueryOldResourceUsername(String x) throws DataObjectException, QueryException {
      this.setQueryOldResourceUsername(x, "=");
   }

   /**
    * ORDER BY OldResourceUsername, database only.
    */
   public void addOrderByOldResourceUsername(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("OldResourceUsername", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByOldResourceUsername() {
      this.hitDb = true;
      this.builder.addOrderByColumn("OldResourceUsername", "ASC");
   }

   /**
    * The user value is converted before the match choice.
    */
   public void setUserMatchOldResourceUsername(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchOldResourceUsername(y);
   }

   /**
    * Match clause for patterns, which sets hitDb; equality setter for exact values.
    */
   public void setDBMatchOldResourceUsername(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.OldResourceUsername, x);
         this.hitDb = true;
      } else {
         this.setQueryOldResourceUsername(x, "=");
      }

   }

   /**
    * Adds an OldResourceName condition (Condition column 17), pruned through getOldResourceName.
    */
   public void setQueryOldResourceName(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(17, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getOldResourceName();
                  // Failing cached entries are dropped.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.OldResourceName, x, cmp_op);
   }

   public void setQueryOldResourceName(String x) throws DataObjectException, QueryException {
      this.setQueryOldResourceName(x, "=");
   }

   /**
    * ORDER BY OldResourceName; forces the database path.
    */
   public void addOrderByOldResourceName(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("OldResourceName", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByOldResourceName() {
      this.hitDb = true;
      this.builder.addOrderByColumn("OldResourceName", "ASC");
   }

   /**
    * Converts the user value, then applies the match logic.
    */
   public void setUserMatchOldResourceName(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchOldResourceName(y);
   }

   /**
    * Patterns go to SQL as a match clause; exact values use equality.
    */
   public void setDBMatchOldResourceName(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.OldResourceName, x);
         this.hitDb = true;
      } else {
         this.setQueryOldResourceName(x, "=");
      }

   }

   /**
    * Adds a NewResourceUsername condition (Condition column 18), pruned through
    * getNewResourceUsername.
    */
   public void setQueryNewResourceUsername(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(18, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getNewResourceUsername();
                  // The in-memory comparison matches the WHERE clause added below.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.NewResourceUsername, x, cmp_op);
   }

   public void setQueryNewResourceUsername(String x) throws DataObjectException, QueryException {
      this.setQueryNewResourceUsername(x, "=");
   }

   /**
    * ORDER BY NewResourceUsername, database only.
    */
   public void addOrderByNewResourceUsername(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("NewResourceUsername", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByNewResourceUsername() {
      this.hitDb = true;
      this.builder.addOrderByColumn("NewResourceUsername", "ASC");
   }

   /**
    * User search text conversion precedes matching.
    */
   public void setUserMatchNewResourceUsername(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchNewResourceUsername(y);
   }

   /**
    * Match clause with hitDb for patterns, equality condition for exact values.
    */
   public void setDBMatchNewResourceUsername(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.NewResourceUsername, x);
         this.hitDb = true;
      } else {
         this.setQueryNewResourceUsername(x, "=");
      }

   }

   /**
    * Adds a NewResourceName condition (Condition column 19), pruned through getNewResourceName.
    */
   public void setQueryNewResourceName(String x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(19, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  String mPlaceholder = DO.getNewResourceName();
                  // Entries that fail are removed from the snapshot.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.NewResourceName, x, cmp_op);
   }

   public void setQueryNewResourceName(String x) throws DataObjectException, QueryException {
      this.setQueryNewResourceName(x, "=");
   }

   /**
    * ORDER BY NewResourceName; sorting is left to the database.
    */
   public void addOrderByNewResourceName(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("NewResourceName", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByNewResourceName() {
      this.hitDb = true;
      this.builder.addOrderByColumn("NewResourceName", "ASC");
   }

   /**
    * Converts the user value and defers to setDBMatchNewResourceName.
    */
   public void setUserMatchNewResourceName(String x) throws DataObjectException, QueryException {
      String y = this.convertUserSearchValue(x);
      this.setDBMatchNewResourceName(y);
   }

   /**
    * Patterns become a database-only match clause; exact values become an equality condition.
    */
   public void setDBMatchNewResourceName(String x) throws DataObjectException, QueryException {
      if (this.containsWildcards(x) || this.builder.getUserStringAppendWildcard()) {
         this.builder.addMatchClause(AssignmentEventAuditDO.NewResourceName, x);
         this.hitDb = true;
      } else {
         this.setQueryNewResourceName(x, "=");
      }

   }

   /**
    * Adds a boolean IsAccepted condition (Condition column 20), compared in memory with
    * getIsAccepted.
    */
   public void setQueryIsAccepted(boolean x, String cmp_op) throws DataObjectException, QueryException {
      String cachePrefix = this.getLogicalDatabase() + "." + "SHKAssignmentEventAudits" + ".";
      this.hasNonOidCond = true;
      cmp_op = this.fixCaseSensitiveCondition(cmp_op);
      Condition cond = new Condition(20, x, cmp_op);
      this.queryItem.addCond(cond);
      if (!cmp_op.equals("x") && !cmp_op.equals("X") && !cmp_op.equals("U") && !cmp_op.equals("u")) {
         if (AssignmentEventAuditDO.cache.isFull() && AssignmentEventAuditDO.isFullCacheNeeded) {
            AssignmentEventAuditDO DO = null;
            AssignmentEventAuditDataStruct DS = null;
            if (!this.tableModified && this.transaction != null && _tr_(this.transaction).isTableModified("")) {
               this.tableModified = true;
               this.cacheHits.clear();
            }

            if (!this.tableModified) {
               for(int i = 0; i < this.cacheHits.size(); ++i) {
                  try {
                     boolean findInTransactionCache = false;
                     DS = (AssignmentEventAuditDataStruct)this.cacheHits.elementAt(i);
                     if (this.transaction != null && _tr_(this.transaction).getTransactionCache() != null) {
                        DO = (AssignmentEventAuditDO)_tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) {
                           findInTransactionCache = true;
                        }
                     }

                     if (!findInTransactionCache) {
                        DO = AssignmentEventAuditDO.ceInternal(DS.get_OId(), this.transaction);
                     }
                  } catch (Exception ex) {
                     System.out.println("Error in query member stuff");
                  }

                  boolean mPlaceholder = DO.getIsAccepted();
                  // Boolean comparison using the same operator as the SQL clause.
                  if (!QueryBuilder.compare(mPlaceholder, x, cmp_op)) {
                     this.cacheHits.removeElementAt(i--);
                  }
               }
            }
         }
      } else {
         this.hitDb = true;
      }

      this.builder.addWhere(AssignmentEventAuditDO.IsAccepted, x, cmp_op);
   }

   public void setQueryIsAccepted(boolean x) throws DataObjectException, QueryException {
      this.setQueryIsAccepted(x, "=");
   }

   /**
    * ORDER BY IsAccepted; true sorts ascending and false descending, and the database path is
    * forced.
    */
   public void addOrderByIsAccepted(boolean direction_flag) {
      this.hitDb = true;
      this.builder.addOrderByColumn("IsAccepted", direction_flag ? "ASC" : "DESC");
   }

   public void addOrderByIsAccepted() {
      this.hitDb = true;
      this.builder.addOrderByColumn("IsAccepted", "ASC");
   }

   /**
    * Maps a column index, equal to the first Condition argument used by each setter, plus a string
    * value and an operator onto the matching setter, parsing the value to the column's type.
    * Unknown indexes do nothing, and any parse or setter failure is caught and only printed to the
    * console, so the condition is silently missing.
    */
   public static void _helperReconstrQuery(AssignmentEventAuditQuery q, int col, String value, String op) {
      try {
         switch(col) {
         case 0:
            q.setQueryRecordedTime(new Long(value), op);
            break;
         case 1:
            q.setQueryRecordedTimeTZO(new Long(value), op);
            break;
         case 2:
            q.setQueryTheUsername(value, op);
            break;
         case 3:
            // A null value becomes a null ObjectId condition rather than a parse attempt.
            if (null == value) {
               q.oid_setQueryTheType((ObjectId)null, op);
            } else {
               q.oid_setQueryTheType(new BigDecimal(value), op);
            }
            break;
         case 4:
            q.setQueryActivityId(value, op);
            break;
         case 5:
            q.setQueryActivityName(value, op);
            break;
         case 6:
            q.setQueryProcessId(value, op);
            break;
         case 7:
            q.setQueryProcessName(value, op);
            break;
         case 8:
            q.setQueryProcessFactoryName(value, op);
            break;
         case 9:
            q.setQueryProcessFactoryVersion(value, op);
            break;
         case 10:
            q.setQueryActivityDefinitionId(value, op);
            break;
         case 11:
            q.setQueryActivityDefinitionName(value, op);
            break;
         case 12:
            q.setQueryActivityDefinitionType((new Integer(value)).intValue(), op);
            break;
         case 13:
            q.setQueryProcessDefinitionId(value, op);
            break;
         case 14:
            q.setQueryProcessDefinitionName(value, op);
            break;
         case 15:
            q.setQueryPackageId(value, op);
            break;
         case 16:
            q.setQueryOldResourceUsername(value, op);
            break;
         case 17:
            q.setQueryOldResourceName(value, op);
            break;
         case 18:
            q.setQueryNewResourceUsername(value, op);
            break;
         case 19:
            q.setQueryNewResourceName(value, op);
            break;
         case 20:
            // Boolean.valueOf treats any text other than "true", ignoring case, as false.
            q.setQueryIsAccepted((Boolean.valueOf(value)).booleanValue(), op);
            break;
         default:
            break;
         }
      } catch (Exception e) {
         System.out.println("**************************  _helperReconstrQuery catch blok");
      }

   }

   /**
    * Sets hitDb because the caller may add clauses through the builder that the in-memory pruning
    * never sees.
    */
   public QueryBuilder getQueryBuilder() {
      this.hitDb = true;
      return this.builder;
   }

   /**
    * The in-memory pruning treats every condition as AND, so an OR can only be evaluated by the
    * database.
    */
   public void or() {
      this.hitDb = true;
      this.builder.addWhereOr();
   }

   /**
    * Grouping also changes the meaning of the conditions in ways the in-memory pruning cannot
    * follow, so hitDb is set; the same holds for closeParen.
    */
   public void openParen() {
      this.hitDb = true;
      this.builder.addWhereOpenParen();
   }

   public void closeParen() {
      this.hitDb = true;
      this.builder.addWhereCloseParen();
   }

   /**
    * Saves the query cache under root plus the package path plus "AssignmentEventAudit", with dots
    * turned into separators. For example, root "r" on a system using '/' gives
    * "r/org/enhydra/shark/eventaudit/data/AssignmentEventAudit/AssignmentEventAudit". Nothing
    * happens unless the cache is a QueryCacheImpl.
    */
   public static void saveCache(String root) {
      String path = "org.enhydra.shark.eventaudit.data.AssignmentEventAudit";
      String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + File.separatorChar + "AssignmentEventAudit";
      if (AssignmentEventAuditDO.cache instanceof QueryCacheImpl) {
         ((QueryCacheImpl)AssignmentEventAuditDO.cache).saveCache(assignmentEventAuditDOClass == null ? (assignmentEventAuditDOClass = classLiteral("org.enhydra.shark.eventaudit.data.AssignmentEventAuditDO")) : assignmentEventAuditDOClass, fullPath);
      }

   }

   /**
    * Loads the cache from the same path that saveCache builds, passing both the DO class and this
    * query class; nothing happens unless the cache is a QueryCacheImpl.
    */
   public static void loadCache(String root) {
      String path = "org.enhydra.shark.eventaudit.data.AssignmentEventAudit";
      String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + File.separatorChar + "AssignmentEventAudit";
      if (AssignmentEventAuditDO.cache instanceof QueryCacheImpl) {
         ((QueryCacheImpl)AssignmentEventAuditDO.cache).loadCache(assignmentEventAuditDOClass == null ? (assignmentEventAuditDOClass = classLiteral("org.enhydra.shark.eventaudit.data.AssignmentEventAuditDO")) : assignmentEventAuditDOClass, assignmentEventAuditQueryClass == null ? (assignmentEventAuditQueryClass = classLiteral("org.enhydra.shark.eventaudit.data.AssignmentEventAuditQuery")) : assignmentEventAuditQueryClass, fullPath);
      }

   }

   /**
    * Resolves a class by name, turning ClassNotFoundException into NoClassDefFoundError with the
    * original exception as its cause.
    */
   static Class classLiteral(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
