/*
 * Builds and runs queries on the SHKCreateProcessEventAudits table and returns
 * CreateProcessEventAuditDO objects, taking them from the transaction cache, a filtered full table
 * cache, the query cache or the database. Callers add conditions and ordering through the
 * setQuery, setDBMatch, setUserMatch and addOrderBy methods, then read results with getNextDO,
 * getDOArray or getCount. The first read runs the query once and clears needToRun. A column
 * condition is recorded as SQL in the QueryBuilder and as a Condition on queryItem, and with a
 * full cache it also prunes cacheHits. reset clears per-query state; both constructors and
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

/**
 * Implements ExtendedQuery so that DBQuery.query(this) can call back executeQuery with a live
 * connection; executeQuery keeps the ResultSet, and _runQuery then reads it. The interface method
 * next(ResultSet) is not used for reading and only throws. An instance is meant to be used for one
 * query: once results are read, needToRun stays false until reset is called.
 */
public class CreateProcessEventAuditQuery implements ExtendedQuery {
    /**
     * Holds the SQL being built: table, select clause, where conditions, order by, row cap and
     * database vendor. reset calls builder.reset(), and selectCount swaps the select clause out
     * for a count and restores it afterwards.
     */
    private QueryBuilder builder;

    /**
     * Logical database name. It begins every cache handle prefix (this name, a dot, the table
     * name, a dot) and keys the query cache lookups. When the vendor lookup returns null or
     * throws, the database manager's default database is stored here instead.
     */
    private String logicalDatabase;

    /**
     * Filled by executeQuery while dbQuery.query(this) runs, then read row by row in _runQuery or
     * once in selectCount; selectCount sets it back to null when done.
     */
    private ResultSet resultSet = null;

    /**
     * Set by requireUniqueInstance and cleared by reset. When true, the database read uses fetch
     * size 1, runQuery may answer from the transaction's changed list, and more than one result
     * makes _runQuery throw NonUniqueQueryException.
     */
    private boolean uniqueInstance = false;

    /**
     * When true, the transaction cache lookups are skipped, an empty data struct from the
     * data-struct cache is not accepted, and the database read selects all columns instead of only
     * oid and version. Cleared by reset.
     */
    private boolean loadData = false;

    /**
     * Result array read by getNextDO and getDOArray. It is null before the first run and after
     * reset, and an empty array when a run produced no results.
     */
    private CreateProcessEventAuditDO[] DOs = null;

    /**
     * Cursor into DOs for getNextDO. _runQuery sets it to -1 at the start and to 0 once results
     * exist; runQuery sets it to 0 when it answers from the changed list.
     */
    private int arrayIndex = -1;

    /**
     * True until the query has run. getNextDO, getDOArray and getCount test it, so one
     * reset-to-reset cycle runs the query at most once, even if the run fails.
     */
    private boolean needToRun = true;

    /**
     * Candidate data structs copied from the full table cache by reset, or null when the full
     * cache is not in use. Each column setter removes entries that fail its comparison,
     * setQueryOId keeps only the matching handle, and the full-cache path in _runQuery builds its
     * results from what remains.
     */
    private Vector cacheHits = null;

    /**
     * Set by setQueryOId and cleared by reset. With hasNonOidCond false it selects the direct
     * handle lookup in _runQuery and the query-by-oid statistics.
     */
    private boolean isQueryByOId = false;

    /**
     * Set by every column condition and by a second setQueryOId call. Once set, an oid query is
     * treated like any other query, and runQuery may consult the transaction's changed list for
     * unique-instance queries.
     */
    private boolean hasNonOidCond = false;

    /**
     * Marks a query that the full cache cannot answer, and makes the query cache use its complex
     * list instead of the simple one. It is set by order by, match clauses, OR and parentheses,
     * the x, X, u and U operators, getQueryBuilder, and by reset when the simple cache is not
     * used.
     */
    private boolean hitDb = false;

    /**
     * Set only through hitDatabase. When true, _runQuery reads from the database even if a cache
     * already supplied results.
     */
    private boolean userHitDb = false;

    /**
     * Row cap used in cache decisions; 0 means no cap. The constructors take the table's default
     * max rows, storing 0 here for negative values while passing the raw value to the builder. Any
     * nonzero value rules out the full-cache path.
     */
    private int maxDBrows = 0;
    /**
     * When false, a query-cache item already marked as modified can still be used for results;
     * when true, such an item is not used.
     */
    private boolean orderRelevant = true;
    /**
     * Query cache entry for the current query, created by reset only when the caching level is 2.
     * It collects the conditions, the query id (SQL with parameters), the data structs read from
     * the database, the run time and whether the result is complete.
     */
    private QueryCacheItem queryItem = null;

    /**
     * Cache handle of the first oid condition, made of the logical database, the table name and
     * the oid joined by dots. _runQuery uses it for the transaction-cache and data-struct-cache
     * lookups of a pure oid query.
     */
    private String currentHandle = null;

    // The fetch size to be used for the result set
    private int iCurrentFetchSize = -1;

    //The query timeout properties to be used for this query
    private int iCurrentQueryTimeout = 0;

    /**
    * A TransactionId field defining in withs Transaction context this DO
    * Query should be executed. If transactionId is null, DO Query will be
    * executed within non-transactional context.
    */
    DBTransaction transaction = null;

    /**
         * Query time limit specifies maximum lifespan of this Query (valid for
         * read operation). Value 0 means there is no limit set.
         */
    private int queryTimeLimit = 0;
    /**
     * Specifies limit on max time the query can be executing sql. If it goes for
     * more time than that, output will be written to log channel.
     */
    private int maxExecuteTime = 0;

    /**
     * Set when the transaction reports the table as modified. While true, cacheHits is emptied,
     * the setters stop filtering, and the full-cache path is ruled out; reset clears it.
     */
    private boolean tableModified = false;

    /**
     * When true, rows whose handle was already seen are dropped while reading the database,
     * duplicate handles are dropped from full-cache results, and the query cache is asked for
     * unique results. The builder itself is not changed.
     */
    private boolean unique = false;

    /**
         * Number of rows skipped when reading the query result set.
         */
    private int readSkip = 0;

    /**
     * Maximum number of DOs kept after readSkip rows; 0 means no limit. Example: readSkip 10 and
     * databaseLimit 5 keep rows 11 to 15 of the result, and the query cache is asked for up to 15
     * entries.
     */
    private int databaseLimit = 0;
    /**
     * Set when more rows exist beyond databaseLimit: the result set still had a row after the
     * limit was reached, or the cached item held more results or was not complete.
     */
    private boolean databaseLimitExceeded = false;

    /**
         * creates new CreateProcessEventAuditQuery object, associated with
         * a new transaction when JTA is configured
         */
    public CreateProcessEventAuditQuery() {
        // Selects every column of the table by default. The table configuration then supplies the
        // time limits, query timeout and fetch size; a null query time limit is stored as 0, which
        // disables the time checks.
        builder = new QueryBuilder("SHKCreateProcessEventAudits",
                CreateProcessEventAuditDO.columnsNameString);

        // Get table properties
        Integer tmpInt = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        // maxExecuteTime only adds a log entry for slow SQL in _runQuery; the timeout and fetch
        // size reach the builder in executeQuery, right before the SQL runs.
        maxExecuteTime = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();

        String dbName = CreateProcessEventAuditDO.get_logicalDBName();
        try {
            // The DB.name.JTA setting overrides defaults.JTA, and false applies when neither is
            // set. Under JTA the query gets a new transaction of its own; otherwise transaction
            // stays null. A ConfigException leaves it null, and any other failure is printed and
            // rethrown as a RuntimeException.
            boolean bJtaTransaction = DODS.getDatabaseManager().getConfig().getBoolean("DB." + dbName + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false));

            if (bJtaTransaction) {
                transaction = DODS.getDatabaseManager().createTransaction(dbName);
            }
        } catch (ConfigException ce) {
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
        try {
            // A null vendor type means the logical name is not known to the manager, so the
            // builder falls back to its default vendor and the manager's default database; an
            // exception takes the same fallback.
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
        // User strings are used exactly as given, with no appended wildcard and no trimming, until
        // the public setters change these builder settings.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);

        // reset runs after logicalDatabase is known, because queryItem is created for that
        // database, and before the row cap is set.
        this.reset();
        int tmpMaxRows = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        // Example: a default of -1 stores maxDBrows 0, no cap, while -1 itself goes to the
        // builder; a default of 200 is stored and passed unchanged.
        maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
         * creates new CreateProcessEventAuditQuery object associated with
         * transaction
         */
    public CreateProcessEventAuditQuery(DBTransaction dbTrans) {
        // Same setup as the default constructor, but it binds the given transaction, which may be
        // null, and takes the database name from it. No JTA transaction is created here; with a
        // null transaction the DO class's logical database name is used.
        builder = new QueryBuilder("SHKCreateProcessEventAudits",
                CreateProcessEventAuditDO.columnsNameString);

        // Get table properties
        Integer tmpInt = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();

        String dbName = null;

        if (dbTrans != null) {
            dbName = dbTrans.getDatabaseName();
        } else {
            dbName = CreateProcessEventAuditDO.get_logicalDBName();
        }

        try {
            // The transaction is stored before the vendor lookup, so it is kept even if that
            // lookup throws and the default database is chosen.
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

        // reset needs the transaction set, because it asks the transaction whether the table was
        // modified and caches the full-table snapshot only when it was not.
        this.reset();
        int tmpMaxRows = CreateProcessEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
         * @return logicalDatabase
         */
    public String getLogicalDatabase() {
        return logicalDatabase;
    }

    /**
         * returns query statment which we can write in log file ie. use in error
         * message write
         *
         * @return statment writen to fill those fields matching where caluse
         */
    public PreparedStatement getStatement() {
        // Returns the builder's current prepared statement, for use in log and error messages.
        return builder.getStatement();
    }

    /**
         * logical database is defined in the construction of the object.
         * We may want to change logical database associated with DO
         * Query. as we can see we do only logical database checking
         *
         * @param dbName
         */
    public void setLogicalDatabase(String dbName)
            throws SQLException, DatabaseManagerException {
        // Uses the same vendor fallback as the constructors and then calls reset, which drops
        // conditions and results, so conditions must be added after the database is changed.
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
         * @param newUnique
         */
    public void setUnique(boolean newUnique) {
        // Only changes how _runQuery gathers rows: duplicate handles are skipped in the database
        // loop, in full-cache results and in the query-cache request.
        this.unique = newUnique;
    }

    public boolean getUnique() {
        return (this.unique);
    }

    /**
         * Sets read skip. Read skip specifies that a designated number of rows
         * should be skiped when reading query result set.
         *
         */
    public void setReadSkip(int newReadSkip) {
        // Skipped rows are still read from the database and added to queryItem; their DOs are just
        // left out. A nonzero value also rules out the full-cache path and the merge with the
        // transaction's changed list.
        this.readSkip = newReadSkip;
    }

    /**
         * returns ReadSkip property which is do number rows skiped during readfing
         * from query
         *
         * @return Read Skip
         */
    public int getReadSkip() {
        // Returns the number of leading result rows that are left out of the results.
        return this.readSkip;
    }

    /**
         * Database limit specifies how many rows will be actualy transfered
         * from database
         *
         */
    public void setDatabaseLimit(int newLimit) {
        // Nonzero values are checked in the database loop and shape the query-cache request as
        // readSkip plus this limit; runQuery merges the transaction's changed list only when this
        // is 0.
        this.databaseLimit = newLimit;
    }

    /**
     * Returns the limit on kept DOs; 0 means unlimited.
     */
    public int getDatabaseLimit() {
        return this.databaseLimit;
    }

    /**
     * Meaningful only after the query has run; _runQuery sets it and may clear it again when it
     * falls back to the database.
     */
    public boolean getDatabaseLimitExceeded() {
        return this.databaseLimitExceeded;
    }

    /**
     * Forces the next run to read from the database even when caches could answer; reset does not
     * undo it.
     */
    public void hitDatabase() {
        this.userHitDb = true;
    }

    /**
         * sets user string wildcard
         *
         * @param newUserStringWildcard
         */
    public void setUserStringWildcard(String newUserStringWildcard) {
        // Passes the multi-character wildcard to the builder; it affects convertUserSearchValue,
        // containsWildcards and so the setDBMatch decisions.
        builder.setUserStringWildcard(newUserStringWildcard);
    }

    /**
         * sets extra single wildcard
         *
         * @param newUserStringSingleWildcard
         */
    public void setUserStringSingleWildcard(String newUserStringSingleWildcard) {
        // Passes the single-character wildcard to the builder, which uses it when converting user
        // strings and when looking for wildcards.
        builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
    }

    /**
         * sets user string single wildcard escape
         *
         * @param newUserStringSingleWildcardEscape
         */
    public void setUserStringSingleWildcardEscape(String
            newUserStringSingleWildcardEscape) {
        // Sets the escape used for a literal single-character wildcard in user strings.
        builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
    }

    /**
         * sets user string wildcard escape
         *
         * @param newUserStringWildcardEscape
         */
    public void setUserStringWildcardEscape(String newUserStringWildcardEscape) {
        // Sets the escape used for a literal multi-character wildcard in user strings.
        builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
    }

    /**
         * sets user string append wildcard
         *
         * @param userStringAppendWildcard
         */
    public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
        // When true, the setDBMatch methods take the match-clause path even for values without
        // wildcards, so those queries go to the database.
        builder.setUserStringAppendWildcard(userStringAppendWildcard);
    }

    /**
         * sets user string trim
         *
         * @param userStringTrim
         */
    public void setUserStringTrim(boolean userStringTrim) {
        // Controls whether the builder trims user strings; the constructors set it to false.
        builder.setUserStringTrim(userStringTrim);
    }

    /**
         * returns the current wildcard property that fuction use to subsitute any number of
         * characters in a generated SQL query
         *
         * @return string wildcard
         */
    public String getUserStringWildcard() {
        // Reads the multi-character wildcard straight from the builder.
        return builder.getUserStringWildcard();
    }

    /**
         * returns current single wildcard that Query builder use to
         * subsitute a single character in a generated SQL query
         *
         * @return single wildcard
         */
    public String getUserStringSingleWildcard() {
        // Reads the single-character wildcard straight from the builder.
        return builder.getUserStringSingleWildcard();
    }

    /**
         * returns user string single wildcard escape
         *
         * @return user string single wildcard escape
         */
    public String getUserStringSingleWildcardEscape() {
        // Reads the escape for the single-character wildcard from the builder.
        return builder.getUserStringSingleWildcardEscape();
    }

    /**
         * returns user string wildcard escape
         *
         * @returns user string wildcard escape
         */
    public String getUserStringWildcardEscape() {
        // Reads the escape for the multi-character wildcard from the builder.
        return builder.getUserStringWildcardEscape();
    }

    /**
         * gets user string append wildcard
         *
         * @return user string append wildcard
         */
    public boolean getUserStringAppendWildcard() {
        // The setDBMatch methods read the same flag through the builder.
        return builder.getUserStringAppendWildcard();
    }

    /**
         * gets user string trim
         *
         * @return user string trim
         */
    public boolean getUserStringTrim() {
        // Reads the trim flag from the builder.
        return builder.getUserStringTrim();
    }

    /**
     * Fills lazy DOShells one by one: each shell's handle goes into a new unique-instance oid
     * query in the same transaction, and the found DO is stored in the shell. The time limit is
     * measured from the main query's start, so the whole batch shares one budget. A missing DO, a
     * non-unique result or any other failure ends the loop with a DataObjectException.
     */
    private void getQueryByOIds(Vector dataObjects,
            Date mainQueryStartTime) throws DataObjectException {
        // An empty vector returns at once and leaves the per-oid statistics untouched.
        if (dataObjects.size() == 0) {
            return;
        }
        CreateProcessEventAuditDO DO = null;
        DOShell shell = null;
        CreateProcessEventAuditQuery tmpQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0L;
        boolean queryTimeLimitError = false;
        for (int i = 0; i < dataObjects.size(); i++) {
            shell = (DOShell) dataObjects.elementAt(i);
            // A fresh query per shell, since each query object runs only once between resets.
            tmpQuery = new CreateProcessEventAuditQuery(this.transaction);
            try {
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
                Date currentQueryTime = new Date();
                long passedQueryTime = currentQueryTime.getTime() -
                        mainQueryStartTime.getTime();
                // Example: limit 500 ms and a main query started 600 ms ago, so both messages are
                // logged and the SQLException is raised; the catch turns it into a
                // DataObjectException carrying that message.
                if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                    CreateProcessEventAuditDO.printMsg(4,
                            "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    CreateProcessEventAuditDO.printMsg(7,
                            new StringBuffer(
                            "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = ").append(
                            queryTimeLimit).append(" : PassedQueryTime = ").
                            append(passedQueryTime).append(" ) SQL = ").append(
                            tmpQuery.builder.getSQLwithParms()).toString());
                    queryTimeLimitError = true;
                    throw new SQLException(
                            "Froced query interrupt in QueryByOIds (errID=30).");
                }
                if (null == DO) {
                    throw new DataObjectException(
                            new StringBuffer("CreateProcessEventAuditDO DO not found for id=").
                            append(shell.handle).toString());
                }
            } catch (Exception e) {
                // The flag separates the time-limit case, which keeps its message, from every
                // other failure, which gets the same generic message.
                if (queryTimeLimitError) {
                    throw new DataObjectException(e.getMessage());
                } else {
                    throw new DataObjectException("Duplicate ObjectId");
                }
            }
            // The shell is updated in place, so the same shells held in the caller's result vector
            // now carry their DOs.
            shell.dataObject = DO;
        }
        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();

        // The batch time is spread over the number of shells and feeds the average that _runQuery
        // uses to price lazy loading.
        CreateProcessEventAuditDO.statistics.
                updateQueryByOIdAverageTime(new Long(queryTime).intValue(),
                dataObjects.size());
    }

    /**
     * True when the result may be merged with the transaction's own changes: no hitDb, a
     * transaction holding pending data, and no multi-table join. Any throwable from the cast or
     * the calls, for example with a transaction that is not a CachedDBTransaction, yields false.
     */
    private boolean executeQueryInsideTxCache() {
        try {
            return (!this.hitDb && this._tr_(this.transaction).isHolding() &&
                    !this.builder.isMultiTableJoin());
        } catch (Throwable t) {
            return false;
        }
    }

    private void runQuery() throws DataObjectException, NonUniqueQueryException {
        boolean eqitc = this.executeQueryInsideTxCache();
        // For a unique-instance query with column conditions, a matching DO changed in the
        // transaction is returned directly without SQL; the first entry of the changed list is
        // used, and the query is marked as run.
        if (eqitc && this.uniqueInstance && this.hasNonOidCond) {
            List tmp = this._tr_(this.transaction).
                    checkChanged("SHKCreateProcessEventAudits",
                            this.queryItem, null);
            if (!tmp.isEmpty()) {
                this.DOs = new CreateProcessEventAuditDO[] {
                        (CreateProcessEventAuditDO) tmp.get(0)
                };
                this.arrayIndex = 0;
                this.needToRun = false;
                return;
            }
        }
        // Runs the cache-or-database query, then overlays the transaction's changed DOs when
        // nothing limits or skips rows and the query id contains no OR. Example: readSkip 5,
        // databaseLimit 10 or an id with an OR keeps DOs exactly as read.
        this._runQuery();
        if (eqitc &&
                this.databaseLimit == 0 &&
                this.readSkip == 0 &&
                (this.queryItem.getQueryId() == null ||
                0 > this.queryItem.getQueryId().indexOf(" OR "))) {
            List localDOs =
                    this._tr_(this.transaction).checkChanged("SHKCreateProcessEventAudits",
                            this.queryItem, this.DOs);
            // The changed list replaces DOs completely, so its size becomes the result count;
            // arrayIndex is left as _runQuery set it.
            this.DOs = new CreateProcessEventAuditDO[localDOs.size()];
            localDOs.toArray(this.DOs);
        }
    }

    /**
     * Chooses one source for the DOs: a handle lookup for pure oid queries, the filtered full
     * cache, the query cache with optional lazy per-oid loads, or the database. Flags set by the
     * setters pick the path, and the database is used whenever no cache supplied results or
     * userHitDb is set. It then enforces uniqueInstance, fills DOs, updates statistics, maps SQL
     * errors and releases the DBQuery.
     */
    private void _runQuery() throws DataObjectException, NonUniqueQueryException {

        CreateProcessEventAuditDO.printMsg(7,
                new StringBuffer("_runQuery() 4 SHKCreateProcessEventAudits ").
                append(this.builder.getSQLwithParms()).toString());

        // Cleared before any work, so a failed run is not retried by the next getNextDO;
        // arrayIndex -1 means no results yet.
        this.needToRun = false;
        this.arrayIndex = -1;
        DBQuery dbQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0L;
        boolean readDOs = false;
        boolean canUseQueryCache = true;
        CacheStatistics stat = null;
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;
        // Queries built with UNION cannot be mapped to DOs of this table and are refused before
        // anything runs.
        if (this.builder.isUnionTableJoin())
            throw new DataObjectException(
                    "Could not use 'UNION [ALL]' statement in query witch retrieve data object.");

        // With auto-write on, pending changes are written first so the SQL can see them; then the
        // transaction stops aggregating DO data structure modifications.
        if ((this.transaction != null) &&
                (this.transaction instanceof CachedDBTransaction)) {
            if (((CachedDBTransaction) this.transaction).getAutoWrite()) {
                try {
                    this.transaction.write();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                    throw new DataObjectException("Couldn't write transaction: " +
                            sqle);
                }
            }
            // This will assure that transaction doesn't aggregate DO data structures modifications
            ((CachedDBTransaction) this.transaction).dontAggregateDOModifications();
        }

        // If the transaction has changed the table since reset, cacheHits no longer matches, so it
        // is emptied and tableModified rules out the full-cache path for this run.
        if ((CreateProcessEventAuditDO.cache.isFull()) &&
                (CreateProcessEventAuditDO.isFullCacheNeeded) &&
                (!this.tableModified) && (this.transaction != null) &&
                (this._tr_(this.transaction).isTableModified("SHKCreateProcessEventAudits"))) {
            this.tableModified = true;
            this.cacheHits.clear();
        }

        try {
            QueryResult results = null;
            DOShell shell = null;
            // Pure oid query: fetch size 1, and no SQL when the handle is found in the transaction
            // cache (unless loadData) or in the data-struct cache.
            if (this.isQueryByOId && (!this.hasNonOidCond)) {
                // Query by OId: look in the transaction cache and the data struct cache first
                this.builder.setCurrentFetchSize(1);
                results = new QueryResult();
                if (this.currentHandle != null) {
                    if ((this.transaction != null) &&
                            (this._tr_(transaction).getTransactionCache() != null) &&
                            (this.loadData == false)) {
                        CreateProcessEventAuditDO DO =
                                (CreateProcessEventAuditDO) this._tr_(transaction).getTransactionCache().
                                getDOByHandle(this.currentHandle);
                        if (DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    if (!resultsFromQCache) {
                        CreateProcessEventAuditDataStruct DS =
                                (CreateProcessEventAuditDataStruct)
                                CreateProcessEventAuditDO.cache.
                                getDataStructByHandle(this.currentHandle);
                        // A data struct is accepted when it is not empty, or when loadData is off
                        // and an empty one is good enough.
                        if ((DS != null) && ((!DS.isEmpty()) ||
                                (this.loadData == false))) {
                            CreateProcessEventAuditDO DO =
                                    CreateProcessEventAuditDO.
                                    ceInternal(DS.get_OId(), this.transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                }
            } else if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded) &&
                    (!this.hitDb) && (this.maxDBrows == 0) &&
                    (this.databaseLimit == 0) && (this.readSkip == 0) &&
                    (!this.builder.isMultiTableJoin()) && (!this.tableModified)) {
                resultsFromQCache = true;
            } else {
                // Level 2 caching: one access is counted in the statistics slot chosen by the same
                // split used for the cache lists, namely multi-table join, hitDb, or plain.
                if (CreateProcessEventAuditDO.cache.getLevelOfCaching() == 2) {
                    if (this.builder.isMultiTableJoin()) {
                        stat =
                                CreateProcessEventAuditDO.statistics.
                                getCacheStatistics(3);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else if (this.hitDb) {
                        stat =
                                CreateProcessEventAuditDO.statistics.
                                getCacheStatistics(2);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    } else {
                        stat =
                                CreateProcessEventAuditDO.statistics.
                                getCacheStatistics(1);
                        if (stat != null) {
                            stat.incrementCacheAccessNum(1);
                        }
                    }
                }
                // The transaction can forbid the query cache for its queries; then only the
                // database path remains.
                if (this.transaction != null) {
                    canUseQueryCache = !this.transaction.preventCacheQueries();
                }
                if ((CreateProcessEventAuditDO.cache.getLevelOfCaching() == 2) &&
                        canUseQueryCache) {
                    // The SQL with its parameters is the cache key, and it becomes queryItem's id
                    // below.
                    String queryID = this.builder.getSQLwithParms();

                    int resNum = 0;
                    int evaluateNo = 0;
                    if (this.builder.isMultiTableJoin()) {
                        queryCachedItem =
                                ((QueryCache) CreateProcessEventAuditDO.cache).
                                getMultiJoinQueryCacheItem(this.logicalDatabase,
                                queryID);
                    } else if (this.hitDb) {
                        queryCachedItem =
                                ((QueryCache) CreateProcessEventAuditDO.cache).
                                getComplexQueryCacheItem(this.logicalDatabase,
                                queryID);
                    } else {
                        queryCachedItem =
                                ((QueryCache) CreateProcessEventAuditDO.cache).
                                getSimpleQueryCacheItem(this.logicalDatabase,
                                queryID);
                    }
                    this.queryItem.setQueryId(queryID);
                    // On a miss, queryItem is registered in the matching list now, and the
                    // database loop fills it as rows arrive.
                    if (queryCachedItem == null) {
                        if (this.builder.isMultiTableJoin()) {
                            ((QueryCache) CreateProcessEventAuditDO.cache).
                                    addMultiJoinQuery(this.queryItem);
                        } else if (this.hitDb) {
                            ((QueryCache) CreateProcessEventAuditDO.cache).
                                    addComplexQuery(this.queryItem);
                        } else {
                            ((QueryCache) CreateProcessEventAuditDO.cache).
                                    addSimpleQuery(this.queryItem);
                        }

                    } else {
                        // A cached item is used when order does not matter or the item has not
                        // been marked modified; otherwise the database path runs.
                        if ( (!isOrderRelevant()) || (!queryCachedItem.isModifiedQuery()) ) {
                            if (this.builder.isMultiTableJoin()) {
                                stat =
                                        CreateProcessEventAuditDO.statistics.
                                        getCacheStatistics(3);
                                if (stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            } else if (this.hitDb) {
                                stat =
                                        CreateProcessEventAuditDO.statistics.
                                        getCacheStatistics(2);
                                if (stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            } else {
                                stat =
                                        CreateProcessEventAuditDO.statistics.
                                        getCacheStatistics(1);
                                if (stat != null) {
                                    stat.incrementCacheHitsNum(1);
                                }
                            }

                            // The cache is asked for readSkip plus databaseLimit entries, or all
                            // entries when there is no limit. Example: readSkip 10 and
                            // databaseLimit 5 ask for 15.
                            int limitOfRes = 0;
                            if (this.databaseLimit == 0) {
                                limitOfRes = 0;
                            } else {
                                limitOfRes = this.readSkip + this.databaseLimit;
                            }

                            if (!unique) {
                                if (this.builder.isMultiTableJoin()) {
                                    results =
                                            ((QueryCache) CreateProcessEventAuditDO.cache).
                                            getMultiJoinQueryResults(this.
                                            logicalDatabase, queryID, limitOfRes,
                                            this.maxDBrows);
                                } else if (this.hitDb) {
                                    results =
                                            ((QueryCache) CreateProcessEventAuditDO.cache).
                                            getComplexQueryResults(this.
                                            logicalDatabase, queryID, limitOfRes,
                                            this.maxDBrows);
                                } else {
                                    results =
                                            ((QueryCache) CreateProcessEventAuditDO.cache).
                                            getSimpleQueryResults(this.
                                            logicalDatabase, queryID, limitOfRes,
                                            this.maxDBrows);
                                }
                            } else { // unique == true
                                // Same three lists as above, but asking the cache to drop
                                // duplicate entries.
                                if (this.builder.isMultiTableJoin()) {
                                    results =
                                            ((QueryCache) CreateProcessEventAuditDO.cache).
                                            getMultiJoinQueryResults(this.
                                            logicalDatabase, queryID, limitOfRes,
                                            this.maxDBrows, true);
                                } else if (this.hitDb) {
                                    results =
                                            ((QueryCache) CreateProcessEventAuditDO.cache).
                                            getComplexQueryResults(this.
                                            logicalDatabase, queryID, limitOfRes,
                                            this.maxDBrows, true);
                                } else {
                                    results =
                                            ((QueryCache) CreateProcessEventAuditDO.cache).
                                            getSimpleQueryResults(this.
                                            logicalDatabase, queryID, limitOfRes,
                                            this.maxDBrows, true);
                                }
                            }

                            if (results != null) {
                                resNum = results.DOs.size();
                                // Skipping removes handles before shells are built. Example: 15
                                // handles and readSkip 10 leave 5; 8 handles and readSkip 10 leave
                                // none.
                                if (readSkip > 0) {
                                    if (results.DOs.size() > readSkip) {
                                        for (int i = 0; i < readSkip; i++) {
                                            results.DOs.removeElementAt(0);
                                        }
                                    } else { // remove all
                                        results.DOs.clear();
                                    }
                                }
                                // Converts the remaining handles to shells, filled from the caches
                                // where possible, and collects the unfilled ones in results.lazy.
                                results = this.getCachedResults(results);

                                // resNum counts handles before skipping. Example: readSkip 10,
                                // limit 5 and 15 handles returned; if the cached item has 20
                                // results, or exactly 15 but is not complete, more rows exist, so
                                // the limit is exceeded.
                                if (this.databaseLimit != 0) {
                                    if (resNum == this.readSkip +
                                            this.databaseLimit) {
                                        int cachedResultsNum =
                                                queryCachedItem.getResultNum();
                                        if (resNum < cachedResultsNum) {
                                            this.databaseLimitExceeded = true;
                                        } else if (resNum == cachedResultsNum) {
                                            if (!queryCachedItem.
                                                    isCompleteResult()) {
                                                this.databaseLimitExceeded = true;
                                            }
                                        }
                                    }
                                }
                                // The cached list can stand for the answer only if it filled the
                                // requested window, reached maxDBrows counting skipped duplicates,
                                // or is the complete result.
                                if (( (this.databaseLimit != 0) &&
                                        (resNum == this.readSkip +
                                        this.databaseLimit)) ||
                                        ((this.maxDBrows != 0) &&
                                        (resNum + results.skippedUnique ==
                                        this.maxDBrows)) ||
                                        (queryCachedItem.isCompleteResult())) {
                                    // Lazy-load cost is the average per-oid time times the number
                                    // of lazy shells. Example: 4 ms and 10 shells give 40; if the
                                    // cached query took 50 ms, the shells are loaded singly; at 60
                                    // the database is queried instead.
                                    int lazyTime =
                                            CreateProcessEventAuditDO.statistics.
                                            getQueryByOIdAverageTime() *
                                            results.lazy.size();
                                    if (lazyTime <= queryCachedItem.getTime()) {
                                        resultsFromQCache = true;
                                        this.getQueryByOIds(results.lazy,
                                                startQueryTime);
                                    } else {
                                        // Falling back to the database clears the flag, and the
                                        // database loop then sets it from the real rows.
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

            // Database path: reached when no cache supplied results or hitDatabase was called.
            if (this.userHitDb || (!resultsFromQCache)) {
                CreateProcessEventAuditDO.printMsg(7,
                        new StringBuffer(
                        "...going to db... resultsFromQCache:").append(
                        resultsFromQCache).toString());
                dbQuery = CreateProcessEventAuditDO.createQuery(this.transaction);

                // A unique-instance query needs at most two rows to decide, so the driver fetches
                // one at a time.
                if (this.uniqueInstance) {
                    this.builder.setCurrentFetchSize(1);
                }
                results = new QueryResult();

                int resultCount = 0;
                boolean bHasMoreResults = false;

                // With lazy loading or caching on, no loadData, and primary key selection allowed,
                // only the oid and version columns are selected, and the DOs are created from the
                // oid with the version set from the row.
                if ((CreateProcessEventAuditDO.getConfigurationAdministration().
                        getTableConfiguration().isLazyLoading() ||
                        isCaching()) &&
                        (!this.builder.getPreventPrimaryKeySelect()) &&
                        !this.loadData) {
                    // lazy loading: select only oid and version
                    this.builder.resetSelectedFields();
                    this.builder.
                            setSelectClause(new StringBuffer("SHKCreateProcessEventAudits.").
                            append(CreateProcessEventAuditDO.get_OIdColumnName()).
                            append(", SHKCreateProcessEventAudits.").
                            append(CreateProcessEventAuditDO.get_versionColumnName()).
                            toString());
                } else {
                    this.builder.setSelectClause(CreateProcessEventAuditDO.
                            columnsNameString);
                }

                // Calls back executeQuery with a connection, which stores resultSet for the loop
                // below.
                dbQuery.query(this);

                if (!unique) {
                    int iteration = 0;
                    CreateProcessEventAuditDO newDO = null;
                    try {
                        // next() runs before the size test, so when the limit stops the loop,
                        // bHasMoreResults shows whether another row existed. Example: limit 5 with
                        // a sixth row pending ends the loop with bHasMoreResults true.
                        while (((bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit))) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() -
                                    startQueryTime.getTime();
                            // The time limit is checked once per row, measured from the start of
                            // _runQuery; exceeding it aborts the read through the SQLException
                            // below.
                            if ((queryTimeLimit > 0) &&
                                    (passedQueryTime > queryTimeLimit)) {
                                CreateProcessEventAuditDO.printMsg(4,
                                        "Forced query interrupt, query time limit exceeded (errID=10).");
                                CreateProcessEventAuditDO.printMsg(7,
                                        new StringBuffer(
                                        "Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = ").append(
                                        queryTimeLimit).append(" : PassedQueryTime = ").append(
                                        passedQueryTime).append(
                                        " ) SQL = ").append(this.builder.
                                        getSQLwithParms()).toString());
                                throw new SQLException(
                                        "Forced query interrupt (errID=10).");
                            }
                            if ((CreateProcessEventAuditDO.getConfigurationAdministration().
                                    getTableConfiguration().isLazyLoading() ||
                                    isCaching()) &&
                                    (!this.builder.getPreventPrimaryKeySelect()) &&
                                    !this.loadData) {
                                newDO =
                                        CreateProcessEventAuditDO.
                                        ceInternal(new ObjectId(this.resultSet.
                                        getBigDecimal(CoreDO.
                                        get_OIdColumnName())), this.transaction);
                                newDO.set_Version(this.resultSet.getInt(CreateProcessEventAuditDO.
                                        get_versionColumnName()));
                            } else {
                                newDO = CreateProcessEventAuditDO.
                                        ceInternal(this.resultSet, this.transaction);
                            }

                            // A DO created without a transaction while its transaction check is on
                            // is logged with a stack trace at level 4, showing where the query was
                            // made.
                            if (this.transaction == null && newDO != null &&
                                    newDO.isTransactionCheck()) {
                                CreateProcessEventAuditDO.printMsg(4,
                                        new StringBuffer(
                                        "DO without transaction context is created : ").
                                        append("Database: ").append(newDO.get_OriginDatabase()).
                                        append(" CreateProcessEventAuditDO class, oid: ").
                                        append(newDO.get_Handle()).append(", version: ").
                                        append(newDO.get_Version()).append(" \n").toString());
                                (new Throwable()).printStackTrace(DODS.getLogChannel().
                                        getLogWriter(4));
                            }

                            // Every read row, skipped ones included, is added to queryItem, so the
                            // cache entry covers the full window from the first row.
                            if (this.queryItem != null) {
                                this.queryItem.
                                        add((CreateProcessEventAuditDataStruct)
                                        newDO.originalData_get());
                            }

                            // Rows before readSkip are counted but not returned. Example: readSkip
                            // 2 drops rows 1 and 2, and row 3 becomes the first DO.
                            if (resultCount >= this.readSkip) {
                                shell = new DOShell(newDO);
                                results.DOs.add(shell);
                            }
                            resultCount++;
                            iteration++;
                        }
                    } catch (SQLException e) {
                        // A read error is logged with the row number and the SQL, then rethrown so
                        // the outer catch can map it to a DataObjectException.
                        DODS.getLogChannel().write(3,
                                "(SQLError):(ReadingResultSet):(errID=50):(" +
                                e.getMessage() + ")");
                        DODS.getLogChannel().write(7,
                                "(SQLError):(ReadingResultSet):(errID=50):(element-at:" +
                                iteration + ") sql = " +
                                this.builder.getSQLwithParms());
                        throw e;
                    }
                } else { // unique == true
                    int iteration = 0;
                    CreateProcessEventAuditDO newDO = null;
                    // Handles already seen are tracked here; a duplicate neither counts toward
                    // readSkip nor becomes a DO, though it still goes into queryItem. The initial
                    // capacity is readSkip plus databaseLimit.
                    HashSet hsResult = new HashSet(this.readSkip +
                            this.databaseLimit);
                    try {
                        while (((bHasMoreResults = resultSet.next()) && (this.databaseLimit == 0 || results.DOs.size() < this.databaseLimit))) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime() -
                                    startQueryTime.getTime();
                            if ((queryTimeLimit > 0) &&
                                    (passedQueryTime > queryTimeLimit)) {
                                CreateProcessEventAuditDO.printMsg(4,
                                        "Forced query interrupt, query time limit exceeded (errID=20).");
                                CreateProcessEventAuditDO.printMsg(7,
                                        new StringBuffer(
                                        "Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = ").append(
                                        queryTimeLimit).append(" : PassedQueryTime = ").append(passedQueryTime).append(" ) SQL = ").append(this.builder.getSQLwithParms()).toString());
                                throw new SQLException(
                                        "Forced query interrupt (errID=20).");
                            }
                            if ((CreateProcessEventAuditDO.getConfigurationAdministration().
                                    getTableConfiguration().isLazyLoading() ||
                                    isCaching()) &&
                                    (!this.builder.getPreventPrimaryKeySelect()) &&
                                    !this.loadData) {
                                newDO =
                                        CreateProcessEventAuditDO.
                                        ceInternal(new ObjectId(this.resultSet.
                                        getBigDecimal(CoreDO.
                                        get_OIdColumnName())), this.transaction);
                                newDO.set_Version(this.resultSet.getInt(CreateProcessEventAuditDO.
                                        get_versionColumnName()));
                            } else {
                                newDO = CreateProcessEventAuditDO.
                                        ceInternal(this.resultSet, this.transaction);
                            }

                            if (this.transaction == null && newDO != null &&
                                    newDO.isTransactionCheck()) {
                                CreateProcessEventAuditDO.printMsg(4,
                                        new StringBuffer(
                                        "DO without transaction context is created : ").
                                        append("Database: ").append(newDO.get_OriginDatabase()).
                                        append(" CreateProcessEventAuditDO class, oid: ").
                                        append(newDO.get_Handle()).append(", version: ").
                                        append(newDO.get_Version()).append(" \n").toString());
                                (new Throwable()).printStackTrace(DODS.getLogChannel().
                                        getLogWriter(4));
                            }

                            if (this.queryItem != null) {
                                this.queryItem.
                                        add((CreateProcessEventAuditDataStruct)
                                        newDO.originalData_get());
                            }

                            // Skip duplicate handles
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
                        // Same logging as the non-unique loop, then the error is rethrown for
                        // mapping below.
                        DODS.getLogChannel().write(3,
                                "(SQLError):(ReadingResultSet):(errID=40)(" +
                                e.getMessage() + ")");
                        DODS.getLogChannel().write(7,
                                "(SQLError):(ReadingResultSet):(errID=40):(element-at:" +
                                iteration + ") sql = " +
                                this.builder.getSQLwithParms());
                        throw e;
                    }
                }
                // Reaching the limit with rows left closes the result set and marks the limit as
                // exceeded. With databaseLimit 0 the loop ends only when next() returns false, so
                // this does not fire.
                if ((results.DOs.size() == this.databaseLimit) && bHasMoreResults) {
                    this.resultSet.close();
                    this.databaseLimitExceeded = true;
                }

                // With a row cap, the result counts as complete only if all rows were read and the
                // limit was positive and below the cap; without a cap, reading to the end is
                // enough. Example: cap 100, limit 20, and all 12 rows read gives complete.
                if (this.maxDBrows > 0) {
                    if ((!bHasMoreResults) &&
                            (this.databaseLimit > 0) &&
                            (this.databaseLimit < this.maxDBrows)) {
                        this.queryItem.setCompleteResult(true);
                    }
                } else if (!bHasMoreResults) {
                    this.queryItem.setCompleteResult(true);
                }

                Date stopQueryTime = new Date();
                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();

                // The run time is stored on queryItem so later hits can compare it against the
                // cost of lazy loading.
                if (this.queryItem != null) {
                    this.queryItem.setTime(new Long(queryTime).intValue());
                    if (queryCachedItem != null) {
                        // If the new read is incomplete while the cached item was usable and holds
                        // at least as many results, the cached item is kept and may be marked
                        // complete; otherwise queryItem is added to the cache. Example: 8 cached
                        // results, window 15 and cap 100 mark it complete.
                        if ((!this.queryItem.isCompleteResult()) &&
                                ((!queryCachedItem.isModifiedQuery()) || !this.isOrderRelevant()) &&
                                (queryCachedItem.getResultNum() >=
                                 this.queryItem.getResultNum())) {
                            if ((queryCachedItem.getResultNum() <
                                    (this.readSkip + this.databaseLimit)) &&
                                    (queryCachedItem.getResultNum() <
                                     this.maxDBrows)) {
                                queryCachedItem.setCompleteResult(true);
                            }
                        } else {
                            if (this.builder.isMultiTableJoin()) {
                                ((QueryCache) CreateProcessEventAuditDO.cache).
                                        addMultiJoinQuery(this.queryItem);
                            } else if (this.hitDb) {
                                ((QueryCache) CreateProcessEventAuditDO.cache).
                                        addComplexQuery(this.queryItem);
                            } else {
                                ((QueryCache) CreateProcessEventAuditDO.cache).
                                        addSimpleQuery(this.queryItem);
                            }
                        }
                        // Same completeness rule for queryItem: fewer results than both the window
                        // and the cap means nothing was cut off.
                        if ((this.queryItem.getResultNum() <
                                (this.readSkip + this.databaseLimit)) &&
                                (this.queryItem.getResultNum() <
                                 this.maxDBrows)) {
                            this.queryItem.setCompleteResult(true);
                        }
                    }
                }

                // Only logs a slow query at level 4; the result is kept.
                if (maxExecuteTime > 0) {
                    if (queryTime > maxExecuteTime) {
                        CreateProcessEventAuditDO.printMsg(4, "sql = " +
                                this.builder.getSQLwithParms() +
                                " execute time = " + queryTime +
                                "max table execute time = " + maxExecuteTime);
                    }
                }
            } else if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded) &&
                    (!this.hitDb) && (this.maxDBrows == 0) &&
                    (this.databaseLimit == 0) && (this.readSkip == 0) &&
                    (!this.builder.isMultiTableJoin()) && (!this.tableModified) &&
                    ((this.currentHandle == null) || (!this.isQueryByOId) ||
                     this.hasNonOidCond)) {
                // results are built from the filtered full cache
                results = new QueryResult();
                // Full-cache path: each remaining cacheHits entry becomes a DO, taken from the
                // transaction cache when it is there and loadData is off, else created from its
                // oid. readSkip is 0 on this path, so the test only checks that there is at least
                // one hit.
                if (this.readSkip < this.cacheHits.size()) {
                    results.DOs = new Vector();
                    CreateProcessEventAuditDO DO = null;
                    CreateProcessEventAuditDataStruct DS = null;
                    String cachePrefix =
                            new StringBuffer().append(this.getLogicalDatabase()).append(".").
                            append("SHKCreateProcessEventAudits").append(".").toString();
                    int resNumber = 0;
                    Vector uniqueResults = new Vector();
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        boolean findInTransactionCache = false;
                        DS = (CreateProcessEventAuditDataStruct) this.cacheHits.get(i);
                        if ((this.transaction != null) &&
                                (this._tr_(this.transaction).getTransactionCache() != null) &&
                                (this.loadData == false)) {
                            DO = (CreateProcessEventAuditDO)
                                    this._tr_(this.transaction).getTransactionCache().
                                    getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null) {
                                findInTransactionCache = true;
                            }
                        }
                        if (!findInTransactionCache) {
                            DO = CreateProcessEventAuditDO.
                                    ceInternal(DS.get_OId(), this.transaction);
                        }
                        // With unique set, a handle already added is skipped; the Vector check
                        // costs one scan per entry.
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
                    // Marks that results.DOs holds DOs rather than DOShells, which selects the
                    // copy loop below.
                    readDOs = true;
                }
            }
            if (results != null) {
                // More than one result for a unique-instance query logs the results, the sizes of
                // the four cache lists and the cache content, and then throws.
                if (results.DOs.size() > 1 && uniqueInstance) {
                    CreateProcessEventAuditDO.printMsg(4, "==================");
                    CreateProcessEventAuditDO.printMsg(4, "will throw non-unique exception");
                    CreateProcessEventAuditDO.printMsg(4,
                            new StringBuffer("results.DO.size()=").append(
                            results.DOs.size()).toString());
                    CreateProcessEventAuditDO.printMsg(4,
                            new StringBuffer("results.DO=").append(results.DOs).
                            toString());
                    CreateProcessEventAuditDO.printMsg(4,
                            new StringBuffer("datastruct cache size ").append(
                            CreateProcessEventAuditDO.cache.getCacheAdministration(0).getCacheSize()).toString());
                    CreateProcessEventAuditDO.printMsg(4,
                            new StringBuffer("simple qry cache size ").append(
                            CreateProcessEventAuditDO.cache.getCacheAdministration(1).getCacheSize()).toString());
                    CreateProcessEventAuditDO.printMsg(4,
                            new StringBuffer("complex qy cache size ").append(
                            CreateProcessEventAuditDO.cache.getCacheAdministration(2).getCacheSize()).toString());
                    CreateProcessEventAuditDO.printMsg(4,
                            new StringBuffer("multij qry cache size ").append(
                            CreateProcessEventAuditDO.cache.getCacheAdministration(3).getCacheSize()).toString());
                    CreateProcessEventAuditDO.printMsg(4,
                            new StringBuffer("cache content ").append(
                            CreateProcessEventAuditDO.cache.getCacheContent()).
                            toString());
                    CreateProcessEventAuditDO.printMsg(4, "==================");
                    throw new NonUniqueQueryException("Too many\trows returned from database");
                }
                // DOs gets exactly one slot per result; shells are unwrapped unless the full-cache
                // path stored DOs directly.
                this.DOs = new CreateProcessEventAuditDO[results.DOs.size()];

                if (readDOs == true) {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        this.DOs[i] =
                                (CreateProcessEventAuditDO) results.DOs.elementAt(i);
                    }
                } else {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        this.DOs[i] =
                                (CreateProcessEventAuditDO) ((DOShell) results.DOs.elementAt(i)).dataObject;
                    }
                }
                this.arrayIndex = 0;
            } else {
                // No results from any path leaves an empty array and arrayIndex -1, so getNextDO
                // returns null.
                this.DOs = new CreateProcessEventAuditDO[0];
            }

            // A pure oid query updates the per-oid count and average; anything else updates the
            // general query statistics.
            if (this.isQueryByOId && (!this.hasNonOidCond)) {
                CreateProcessEventAuditDO.statistics.
                        incrementQueryByOIdNum();
                CreateProcessEventAuditDO.statistics.
                        updateQueryByOIdAverageTime(new Long(queryTime).intValue(),
                        1);
            } else {
                CreateProcessEventAuditDO.statistics.incrementQueryNum();
                CreateProcessEventAuditDO.statistics.
                        updateQueryAverageTime(new Long(queryTime).intValue());
            }
        } catch (SQLException se) {
            // The SQL state and vendor code pick the message: a null state, state 02 with code
            // 100, and state S1000 with code -268 each get their own, and everything else gets a
            // general one.
            if (null == se.getSQLState()) {
                throw new DataObjectException("Unknown SQLException", se);
            } else if (se.getSQLState().startsWith("02") &&
                    se.getErrorCode() == 100) {
                throw new DataObjectException("Update or delete\tDO is out of synch",
                        se);
            } else if (se.getSQLState().equals("S1000") &&
                    se.getErrorCode() == -268) {
                throw new DataObjectException(
                        "Integrity constraint\tviolation", se);
            } else {
                throw new DataObjectException("Data Object\tError", se);
            }
        } catch (ObjectIdException oe) {
            // An unparsable oid from a row or data struct also ends as a DataObjectException.
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);
        } finally {
            // The DBQuery is released whichever path ran and whether or not an exception was
            // thrown.
            if (null != dbQuery) {
                dbQuery.release();
            }
        }
    }

    /**
         * sets max rows in query generated by this query builder instance.
         * defaultMaxRows from the table configuration is used by default on
         * query builder creation.
         *
         * @param maxRows
         */
    public void setMaxRows(int maxRows) throws DataObjectException,
            NonUniqueQueryException {
        // Updates both the cap used in cache decisions and the builder's SQL cap; any nonzero
        // value rules out the full-cache path.
        this.maxDBrows = maxRows;
        this.builder.setMaxRows(maxRows);
    }

    /**
         *
         * @return max rows for this query
         */
    public int getMaxRows() {
        // Returns the cap as stored here, 0 meaning none.
        return (this.maxDBrows);
    }

    /**
         *
         * @return true if order is relevant
         */
    public boolean isOrderRelevant() {
        // Read by _runQuery when deciding whether a modified cached query can still be used.
        return (this.orderRelevant);
    }

    /**
         *
         * @param newOrderRelevant is order relevant
         */
    public void setOrderRelevant(boolean newOrderRelevant) {
        // false lets a cached item marked as modified answer queries whose order does not matter.
        this.orderRelevant = newOrderRelevant;
    }

    /**
         * Sets time in milisecond limit for returning query result. If this amount of time is exceeded
         * this exception will be thrown (but not at JDBC level).
         *
         * @param qTimeLimit
         */
    protected void setQueryTimeLimit(int qTimeLimit) {
        // In milliseconds, counted from the start of _runQuery; checked per row read and per lazy
        // oid lookup. 0 or less disables it.
        queryTimeLimit = qTimeLimit;
    }

    /**
     * Sets time in milisecons that measure maximum execute time of the query.
     * If in the query execution that amount of time is passes, log entry is made
     * with the information about execute time and sql.
     * @param maxExeTime max execute time
     */
    protected void setMaxExecuteTime(int maxExeTime) {
        // In milliseconds; longer runs are logged with their SQL but not aborted. 0 or less
        // disables the check.
        this.maxExecuteTime = maxExeTime;
    }

    /**
     * Replaces the handles in the given result by shells, filled from the
     * transaction cache or the data struct cache where possible; shells that
     * could not be filled are collected in the lazy list.
     */
    public QueryResult getCachedResults(QueryResult result) throws
            DataObjectException {
        // Input DOs are handle strings; output DOs are DOShells in the same order, with null
        // entries dropped. A null input vector returns null.
        Vector tempVec = result.DOs;
        if (tempVec == null)
            return null;

        result.DOs = new Vector();
        result.lazy = new Vector();

        DOShell shell = null;
        CreateProcessEventAuditDO cacheDO = null;
        CreateProcessEventAuditDataStruct cacheDS = null;
        String handle = "";
        // Cache keys are the logical database, the table name and the handle joined by dots.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();

        for (int i = 0; i < tempVec.size(); i++) {
            if (tempVec.get(i) == null) {
                continue;
            }

            cacheDO = null;
            cacheDS = null;

            handle = (String) tempVec.get(i);
            shell = new DOShell(handle);
            // The transaction's copy is preferred because it can hold changes not yet in the
            // shared cache; loadData skips it. Lookup failures are ignored.
            if ((this.transaction != null) &&
                    (this._tr_(this.transaction).getTransactionCache() != null) &&
                    (this.loadData == false)) {
                try {
                    cacheDO = (CreateProcessEventAuditDO) this._tr_(this.transaction).getTransactionCache().
                            getDOByHandle(cachePrefix + handle);
                } catch (Exception e) {
                }
            }
            // Second choice is the shared data-struct cache; a failure to build the DO from its
            // oid is ignored and the shell stays lazy.
            if (cacheDO == null) {
                cacheDS = (CreateProcessEventAuditDataStruct) CreateProcessEventAuditDO.cache.getDataStructByHandle(
                        cachePrefix + handle);
                if (cacheDS != null) {
                    try {
                        cacheDO = CreateProcessEventAuditDO.ceInternal(cacheDS.
                                get_OId(), transaction);
                    } catch (Exception e) {
                    }
                }
            }

            // Shells still without a DO go to lazy, where getQueryByOIds may fill them later; both
            // lists share the same shell objects.
            if (cacheDO == null) {
                result.lazy.add(shell);
            } else {
                shell.dataObject = cacheDO;
            }
            result.DOs.add(shell);
        }
        return (result);
    }

    /**
         * Writes results of query in WebRowSet xml format.
         */

    public void writeXML(Writer ow) throws DataObjectException,
            NonUniqueQueryException {
        // run query if it was not done before
        CreateProcessEventAuditDO[] arr = this.getDOArray();

        // The document is built in a StringWriter and written to ow in one call, so ow receives
        // nothing if any part fails; the query runs first if needed.
        try {
            Writer w = new StringWriter();
            CreateProcessEventAuditDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            CreateProcessEventAuditDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            // Each DO's data struct writes its own row inside the data element.
            for (int i = 0; i < arr.length; i++) {
                arr[i].get_DataStruct().writeXMLData(w);
            }
            w.write("  </wrs:data>\n</wrs:webRowSet>\n");
            ow.write(w.toString());

        } catch (DataObjectException e) {
            // A DataObjectException passes through unchanged; any other failure is wrapped with
            // the same message as in writeXMLProperties.
            throw e;
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    // writing of WebRowSet Properties tags
    private void writeXMLProperties(Writer w) throws DataObjectException {
        // Only the command (the SQL with its parameters), the table name and the provider name
        // carry values; the other properties are written empty, and the provider vendor, version
        // and grade are fixed text.
        try {
            w.write("  <wrs:properties>\n");
            w.write("    <wrs:command>" + this.builder.getSQLwithParms() +
                    "</wrs:command>\n");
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
                    "    <wrs:table-name>SHKCreateProcessEventAudits</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>" +
                    this.getClass().getName() +
                    "</wrs:sync-provider-name>\n");
            w.write(
                    "      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
            w.write(
                    "      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");
            w.write("  </wrs:properties>\n");
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /**
         * Run a query if necessary and return the DO array
         *
         * @return array of DOs
         * initialy returns all DOs from database
         * this array is used in getNextDO() method everytime one row from database is read
         * getNextDO() return null in case there is no more DOs to read
         *
         */
    public CreateProcessEventAuditDO[] getDOArray() throws DataObjectException, NonUniqueQueryException {
        // Later calls return the same array without running again, and getNextDO reads from that
        // same array.
        if (this.needToRun) {
            this.runQuery();
        }
        return (this.DOs);
    }

    /**
         * Retrieve next DO from the array
         *
         * @return next DO
         */
    public CreateProcessEventAuditDO getNextDO() throws DataObjectException, NonUniqueQueryException {
        // Returns DOs in order and null once they are used up; the cursor is not rewound.
        if (this.needToRun) {
            this.runQuery();
        }
        if (null == DOs) {
            return null;
        }
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        }
        return null;
    }

    /**
         * Set the search condition so that the query is a search on the object Id
         *
         * @param oid ObjectId to match
         */
    public void setQueryOId(ObjectId oid) {
        // The handle is the logical database, the table name and the oid joined by dots, the same
        // form as the cache keys.
        String handle = new StringBuffer().append(this.getLogicalDatabase()).
                append(".").append("SHKCreateProcessEventAudits").
                append(".").append(oid.toString()).toString();

        // Cleaning up all non existing DataStructs found in cache regards this condition
        if ((CreateProcessEventAuditDO.cache.isFull()) &&
                (CreateProcessEventAuditDO.isFullCacheNeeded)) {
            // With a full cache, every hit whose cache handle differs from this one is removed; an
            // entry whose handle cannot be read stays. The index steps back after a removal so the
            // shifted entry is checked.
            CreateProcessEventAuditDataStruct DS = null;
            for (int i = 0; i < this.cacheHits.size(); i++) {
                DS = (CreateProcessEventAuditDataStruct) this.cacheHits.elementAt(i);
                String cacheHandle = null;
                try {
                    cacheHandle = DS.get_CacheHandle();
                } catch (Exception e) {
                }
                if ((cacheHandle != null) && !cacheHandle.equals(handle)) {
                    this.cacheHits.removeElementAt(i--);
                }
            }
        }

        // A second oid condition keeps the first handle but sets hasNonOidCond, so the direct
        // handle lookup is no longer used.
        if (this.isQueryByOId) { // is more than once setQueryOId
            this.hasNonOidCond = true;
        } else {
            this.currentHandle = handle;
        }
        this.isQueryByOId = true;
        try {
            // The condition goes on queryItem for the query cache; if that fails, only a level 7
            // message is written and the SQL condition is still added.
            Condition cond = new Condition(22, handle, "=");
            this.queryItem.addCond(cond);
        } catch (Exception e) {
            CreateProcessEventAuditDO.printMsg(7,
                    " CreateProcessEventAuditQuery class\n : condition are not added");
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PrimaryKey,
                oid.toBigDecimal(), "=");
    }

    /**
         * Set the search condition so that the query is a search on the object Id
         *
         * @param handle String to match
         */
    public void setQueryHandle(String handle) throws ObjectIdException {
        // The string is parsed into an ObjectId, and an ObjectIdException propagates when that
        // fails; the rest is setQueryOId.
        ObjectId oid = new ObjectId(handle);
        this.setQueryOId(oid);
    }

    /**
         * Require that the query instance returns only one object.  If more than one object is
         * queried, an exception will be thrown when the query is run.
         */
    public void requireUniqueInstance() {
        // Checked after results are collected; more than one result then throws
        // NonUniqueQueryException.
        this.uniqueInstance = true;
    }

    /**
         *
         * @param newValue set value in query
         */
    public void setLoadData(boolean newValue) {
        // Cleared again by reset, so it must be set after any reset or setLogicalDatabase call.
        this.loadData = newValue;
    }

    /**
         * @return true if data is loaded explicitly, or lazy loading or caching is in use
         */
    public boolean getLoadData() {
        // Returns true when loadData is set; otherwise it returns whether lazy loading is
        // configured or isCaching reports true.
        if (this.loadData) {
            return true;
        } else {
            return (CreateProcessEventAuditDO.getConfigurationAdministration().
                    getTableConfiguration().isLazyLoading() || isCaching());
        }
    }

    /**
         * Reset query
         */
    public void reset() {
        // The full cache is abandoned for this DO class once the data-struct cache exceeds a
        // positive count limit. Example: a limit of 1000 and 1200 cached structs set
        // isFullCacheNeeded to false, and every later query uses the other paths.
        if ((CreateProcessEventAuditDO.cache.isFull()) &&
                (CreateProcessEventAuditDO.isFullCacheNeeded) &&
                (CreateProcessEventAuditDO.cache.getTableConfiguration().
                 getFullCacheCountLimit() > 0) &&
                (CreateProcessEventAuditDO.cache.getCacheAdministration(0).getCacheSize() >
                CreateProcessEventAuditDO.cache.getTableConfiguration().
                getFullCacheCountLimit())) {
            CreateProcessEventAuditDO.isFullCacheNeeded = false;
        }

        this.tableModified = false;
        // cacheHits starts as a snapshot of the full cache, copied while holding the map's lock.
        // It stays empty if the cache is still loading asynchronously, which forces the database,
        // or if this transaction has modified the table.
        if ((CreateProcessEventAuditDO.cache.isFull()) &&
                (CreateProcessEventAuditDO.isFullCacheNeeded)) {
            this.cacheHits = new Vector();

            // With a full cache the query is filtered on the cached data structures;
            // the database is hit while the cache is still being loaded asynchronously.
            if (CreateProcessEventAuditDO.isAsynchCacheLoadNeeded()) {
                this.hitDatabase();
            } else if ((this.transaction != null) &&
                    this._tr_(this.transaction).isTableModified(
                    "SHKCreateProcessEventAudits")) {
                this.tableModified = true;
            } else {
                Map m = CreateProcessEventAuditDO.cache.getCacheContent();
                if (null != m) {
                    synchronized (m) {
                        this.cacheHits.addAll(m.values());
                    }
                }
            }
        }

        // Per-query state is cleared and the builder emptied, so conditions and results from a
        // previous run do not carry over.
        this.DOs = null;
        this.uniqueInstance = false;
        this.needToRun = true;
        this.isQueryByOId = false;
        this.hasNonOidCond = false;
        this.loadData = false;
        this.builder.reset();

        // A fresh cache item is made for the current logical database; below level 2 queryItem
        // keeps its old value.
        if (CreateProcessEventAuditDO.cache.getLevelOfCaching() == 2) {
            this.queryItem = ((QueryCache) CreateProcessEventAuditDO.cache).
                    newQueryCacheItemInstance(this.logicalDatabase);

        }
        // Without the simple cache every query goes to the database
        if (!CreateProcessEventAuditDO.isSimpleCacheUsed()) {
            // Without the simple query cache, every query is routed like a hitDb query.
            this.hitDb = true;
        }
    }

    private boolean exactFlag(boolean exact) {
        return (exact);
    }

    /**
         * Executes this query within the provided connection and returns the resulting
         * ResultSet. This public method is implemented to satisfy the
         * ExtendedQuery interface.
         *
         * @param conn Connection to the database in which we will run the Query.
         */
    public ResultSet executeQuery(DBConnection conn) throws SQLException {
        // The fetch size, timeout and execute limit are applied just before the SQL runs, so
        // setter calls made before the first read take effect; the ResultSet is kept for
        // _runQuery.
        this.builder.setCurrentFetchSize(this.iCurrentFetchSize);
        this.builder.setCurrentQueryTimeout(this.iCurrentQueryTimeout);
        this.builder.setMaxExecuteTime(this.maxExecuteTime);
        this.resultSet = this.builder.executeQuery(conn);
        return (this.resultSet);
    }

    /**
         * Throws ObjectIdException. Public function from the
         * ExtendedQuery interface.  This should never be called by users of DODS,
         * and it is public because it must be for implementing the
         * ExtendedQuery interface.
         */
    public Object next(ResultSet rs) throws SQLException,
            ObjectIdException {
        // Rows are read by _runQuery instead; this interface method only throws.
        throw new ObjectIdException(
                "next()\tshould not be used.\t Use getNextDO() instead.");
    }

    /**
         * Converts the user search value into a value that can be
         * used in a database search, as configured in the query builder.
         *
         * @return - formatted search string.
         */
    public String convertUserSearchValue(String userSearchValue) {
        // Applies the builder's wildcard and escape settings to a user value; the setUserMatch
        // methods use it.
        return (this.builder.convertUserSearchValue(userSearchValue));
    }

    /**
         * Determine if string contains any of the wildcards.
         *
         * @return - true if string contains a wildcard.
         */
    public boolean containsWildcards(String dbSearchValue) {
        // Tests against the wildcards configured in the builder; the setDBMatch methods use it to
        // choose between equality and a match clause.
        return (this.builder.containsWildcards(dbSearchValue));
    }

    /**
         * Calculates the number of rows that satisfy the query
         *
         * @return int - number of rows that matches query criteria
         */
    public int getCount() throws NonUniqueQueryException, DataObjectException,
            SQLException, DatabaseManagerException {
        // Before the query has run and with no databaseLimit, one count query gives the number
        // without loading DOs; otherwise the DOs are counted. Example: databaseLimit 10 on 50
        // matching rows gives 10.
        int rowCount = 0;
        if (this.needToRun && this.databaseLimit == 0) {
            rowCount = this.selectCount();
        } else {
            if (this.needToRun) {
                this.runQuery();
            }
            rowCount = this.DOs.length;
        }

        return (rowCount);
    }

    /**
         * PUBLIC method
         *
         * @param resultSetType   - a Result Set constant indicating the type of result set:
         * @param resultSetConcurrency - a ResultSet constant indicating the concurrency type:
         */
    public void set_CursorType(int resultSetType, int resultSetConcurrency) {
        // Passes the JDBC result set type and concurrency to the builder for the next statement.
        this.builder.setCursorType(resultSetType, resultSetConcurrency);
    }

    /**
         * PUBLIC method
         * Set the number of rows to hold in the JDBC driver internal buffer
         * which is used to fetch rows from the database.
         * @param iCurrentFetchSizeIn Integer with the number of rows for the fetch size
         */
    public void set_FetchSize(int iCurrentFetchSizeIn) {
        // Applied in executeQuery; a negative value makes get_FetchSize report the builder's
        // default.
        this.iCurrentFetchSize = iCurrentFetchSizeIn;
    }

    /**
         * Get the number of rows to hold in the JDBC driver internal buffer
         * which is used to fetch rows from the database.  If the fetch size has not
         * been set, then the default fetch size is used.
         * @return Integer with the number of rows for the fetch size
         */
    public int get_FetchSize() {
        // Example: -1 reports QueryBuilder's default fetch size; 50 reports 50.
        return (this.iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() :
                this.iCurrentFetchSize);
    }

    /**
         * Get the query timeout value used for the current query.
         * @return iCurrentQueryTimeout Integer with the timeout when querying.
         */
    public int get_QueryTimeout() {
        // Returns the timeout stored here, taken from the table configuration or set_QueryTimeout.
        return (this.iCurrentQueryTimeout);
    }

    /**
         * Set the query timeout value.  A negative value selects the
         * default query timeout.
         * @param iQueryTimeoutIn Integer to set the timeout when querying.
         */
    public void set_QueryTimeout(int iQueryTimeoutIn) {
        // Example: -1 stores QueryBuilder's default timeout, while 30 is stored as given.
        this.iCurrentQueryTimeout = (iQueryTimeoutIn < 0 ?
                QueryBuilder.getDefaultQueryTimeout() :
                iQueryTimeoutIn);
    }

    /**
     * Swaps the select clause for a count aliased counter, reads the single row, and in finally
     * restores the clause, closes the builder and clears resultSet, so the same query can still
     * run for DOs.
     */
    public int selectCount() throws SQLException,
            DatabaseManagerException {
        int rowCount = 0;
        String tempClause = this.builder.getSelectClause();
        this.builder.setSelectClause(" count(*) as \"counter\" ");

        DBQuery dbQuery = CreateProcessEventAuditDO.createQuery(this.transaction);
        try {
            dbQuery.query(this);
            this.resultSet.next();
            rowCount = this.resultSet.getInt("counter");
        } finally {
            dbQuery.release();
            this.builder.close();
            this.resultSet = null;
            this.builder.setSelectClause(tempClause);
        }
        return (rowCount);
    }

    // return value here can be true,false
    private boolean isCaching() {
        // A cache percentage of -1 gives false and 0 gives true; otherwise the used percentage
        // from statistics slot 0 must exceed the configured value times 100. Example: 0.5
        // configured and 60 used gives true; 40 gives false. Any failure reading the statistics
        // gives false.
        double cachePercentage = CreateProcessEventAuditDO.cache.getCachePercentage();
        double usedPercentage = 0.0;
        if (cachePercentage == -1.0) {
            return false;
        } else if (cachePercentage == 0.0) {
            return true;
        } else {
            try {
                usedPercentage = CreateProcessEventAuditDO.
                        getConfigurationAdministration().getStatistics().
                        getCacheStatistics(0).
                        getUsedPercents();
            } catch (Exception ex) {
                return false;
            }
            if (usedPercentage >
                    CreateProcessEventAuditDO.cache.getCachePercentage() * 100.0) {
                return true;
            } else {
                return false;
            }
        }
    }

    private static CachedDBTransaction _tr_(DBTransaction dbt) {
        // Plain cast: a null transaction stays null, and a transaction of another type throws
        // ClassCastException, which executeQueryInsideTxCache catches.
        return (CachedDBTransaction) dbt;
    }

    /**
     * When the table is configured as case sensitive, changes the comparison
     * operator to its case sensitive form.
     *
     * @param cmp_op -- comparison operator
     * @return returns new comparison operator
     */
    private String fixCaseSensitiveCondition(String cmp_op) {
        // Only for a case-sensitive table, each listed operator is swapped for its uppercase form
        // and %xxxx for =; otherwise the operator is returned unchanged.
        if (CreateProcessEventAuditDO.getConfigurationAdministration().
                getTableConfiguration().isCaseSensitive()) {
            if (cmp_op.equals("%x%")) {
                return "%X%";
            } else if (cmp_op.equals("x%")) {
                return "X%";
            } else if (cmp_op.equals("%x")) {
                return "%X";
            } else if (cmp_op.equals("%xxxx")) {
                return "=";
            } else if (cmp_op.equals("x")) {
                return "X";
            } else if (cmp_op.equals("u")) {
                return "U";
            }
        }
        return cmp_op;
    }

    /**
         * Adds a condition on the RecordedTime column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryRecordedTime(long x, String cmp_op) throws
            DataObjectException, QueryException {
        // Column setters share this sequence: mark a non-oid condition, adjust the operator,
        // record a Condition on queryItem, then either force the database for x, X, u and U or,
        // with a full cache, prune cacheHits by builder.compare, and finally add the SQL where
        // clause.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 0 is RecordedTime, the same number _helperReconstrQuery uses to rebuild
        // this condition from a cached query.
        cond = new Condition(0, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            // These operators are not filtered in memory, so the full cache is ruled out and the
            // query cache uses its complex list.
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                // A table change inside the transaction empties cacheHits and stops further
                // in-memory filtering for this query.
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    // The index steps back after each removal so the entry shifted into slot i is
                    // checked next. Example: removing entry 2 of 5 tests the old entry 3 at index
                    // 2.
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            // The transaction's copy is tried first, so the filter sees
                            // uncommitted changes; otherwise the DO is created from the cached
                            // oid.
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        long m = DO.getRecordedTime();
                        // Example: operator = with x 1000 keeps a hit whose RecordedTime is 1000
                        // and removes one with 999.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        // The SQL condition is added whichever way the cache was handled, so the database path
        // sees it too.
        this.builder.addWhere(CreateProcessEventAuditDO.RecordedTime, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the RecordedTime column.
         *
         * @param x  -  column value
         **/
    public void setQueryRecordedTime(long x) throws DataObjectException,
            QueryException {
        // Equality shortcut; like every setter it sets hasNonOidCond.
        setQueryRecordedTime(x, "=");
    }

    /**
         * Add order by for RecordedTime field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByRecordedTime(boolean direction_flag) {
        // Ordering is done by SQL, so hitDb makes the query skip the full cache and use the
        // complex query cache.
        this.hitDb = true;
        this.builder.addOrderByColumn("RecordedTime",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for RecordedTime field; the query will hit the database.
         */
    public void addOrderByRecordedTime() {
        this.hitDb = true;
        // Same as the boolean form with true.
        this.builder.addOrderByColumn("RecordedTime", "ASC");
    }

    /**
         * Adds a condition on the RecordedTimeTZO column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryRecordedTimeTZO(long x, String cmp_op) throws
            DataObjectException, QueryException {
        // RecordedTimeTZO uses the same sequence as RecordedTime, with a long value compared in
        // memory against getRecordedTimeTZO.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 1 matches case 1 of _helperReconstrQuery, which parses the stored value
        // with Long.valueOf.
        cond = new Condition(1, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                // Once the transaction reports the table modified, the snapshot is dropped rather
                // than pruned.
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        // Example: operator = with x 60 keeps hits whose RecordedTimeTZO is 60 and
                        // removes the rest.
                        long m = DO.getRecordedTimeTZO();
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        // The where clause is added even when the full cache was pruned, so both paths apply the
        // same filter.
        this.builder.addWhere(CreateProcessEventAuditDO.RecordedTimeTZO, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the RecordedTimeTZO column.
         *
         * @param x  -  column value
         **/
    public void setQueryRecordedTimeTZO(long x) throws DataObjectException,
            QueryException {
        // Delegates with "=", the operator also used by the setDBMatch methods.
        setQueryRecordedTimeTZO(x, "=");
    }

    /**
         * Add order by for RecordedTimeTZO field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByRecordedTimeTZO(boolean direction_flag) {
        // Order by can only be applied in SQL, hence hitDb.
        this.hitDb = true;
        this.builder.addOrderByColumn("RecordedTimeTZO",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for RecordedTimeTZO field; the query will hit the database.
         */
    public void addOrderByRecordedTimeTZO() {
        this.hitDb = true;
        // Ascending default.
        this.builder.addOrderByColumn("RecordedTimeTZO", "ASC");
    }

    /**
         * Adds a condition on the TheUsername column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryTheUsername(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // String column: the value is compared with builder.compare against getTheUsername during
        // full-cache pruning and added to the SQL where clause.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 2 is TheUsername in _helperReconstrQuery, which passes the stored string
        // through unchanged.
        cond = new Condition(2, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getTheUsername();
                        // Example: operator = with x "admin" removes hits whose TheUsername is any
                        // other string.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.TheUsername, x, cmp_op);
    }

    /**
         * Adds an equality condition on the TheUsername column.
         *
         * @param x  -  column value
         **/
    public void setQueryTheUsername(String x) throws DataObjectException,
            QueryException {
        // Equality form used by setDBMatchTheUsername when the value has no wildcards.
        setQueryTheUsername(x, "=");
    }

    /**
         * Add order by for TheUsername field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByTheUsername(boolean direction_flag) {
        // hitDb because the order is applied by the database, not by the cached filtering.
        this.hitDb = true;
        this.builder.addOrderByColumn("TheUsername",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for TheUsername field; the query will hit the database.
         */
    public void addOrderByTheUsername() {
        this.hitDb = true;
        // Ascending order on TheUsername.
        this.builder.addOrderByColumn("TheUsername", "ASC");
    }

    /**
    * Matches TheUsername to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchTheUsername(String x) throws DataObjectException,
            QueryException {
        // Without wildcards and without automatic wildcard appending, this is a plain equality
        // condition that the caches can still serve; otherwise a match clause is added and hitDb
        // is set. Example: "abc" gives =, while a value holding the configured wildcard gives a
        // match clause.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryTheUsername(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.TheUsername,
                    x);
            this.hitDb = true;
        }
    }

    /**
    * Matches TheUsername to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchTheUsername(String x) throws DataObjectException,
            QueryException {
        // The raw user value is first converted with the builder's wildcard rules, then handled
        // like a database value.
        String y = convertUserSearchValue(x);
        setDBMatchTheUsername(y);
    }

    /**
 * Adds a condition on the TheType reference.
 *
 * @param  x referenced EventTypeDO
 * @param cmp_op  -  comparation operator for condition
 */

    public void setQueryTheType(EventTypeDO x, String cmp_op) throws
            DataObjectException, QueryException {
        // Condition on the EventTypeDO reference; the full-cache filter compares each hit's
        // getTheType result with x.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();

        // A referenced DO bound to a different transaction is refused; a null x or a DO without a
        // transaction passes.
        if (this.transaction != null && x != null &&
                x.get_transaction() != null &&
                !this.transaction.equals(x.get_transaction())) {
            throw new DataObjectException(
                    "Referenced DO doesn't belong the same transaction.");
        }

        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // The condition stores the referenced DO's data struct, or null when no DO is given.
        if (x != null) {
            CoreDataStruct xDataStruct = x.get_DataStruct();
            cond = new Condition(3, xDataStruct, cmp_op);
        } else {
            cond = new Condition(3, x, cmp_op);
        }
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        EventTypeDO m = DO.getTheType();
                        // builder.compare decides the match between the two EventTypeDO values;
                        // non-matching hits are removed.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        // The where clause receives the DO itself, and the builder turns it into the reference
        // column value.
        this.builder.addWhere(CreateProcessEventAuditDO.TheType, x, cmp_op);
    }

    /**
 * Adds a condition on the TheType reference, given by object id.
 *
 * @param  x object id of the referenced EventTypeDO
 * @param cmp_op  -  comparation operator for condition
 */

    public void oid_setQueryTheType(ObjectId x, String cmp_op) throws
            DataObjectException, QueryException {
        // Accepts the reference by oid; when the EventTypeDO is in the transaction cache under the
        // logical database, SHKEventTypes and the oid joined by dots, it delegates to
        // setQueryTheType so the same transaction check applies.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        String xStr = null;
        EventTypeDO fkDO = null;
        if (x != null) {
            xStr = x.toString();
            String fkCachePrefix =
                    new StringBuffer().append(this.getLogicalDatabase()).append(".").
                    append("SHKEventTypes").append(".").append(xStr).toString();
            if (this.transaction != null &&
                    this._tr_(this.transaction).getTransactionCache() != null) {
                fkDO = (EventTypeDO)
                        this._tr_(this.transaction).getTransactionCache().
                        getDOByHandle(fkCachePrefix);
            }
        }
        // Otherwise the oid is used directly: the Condition holds the ObjectId, the full-cache
        // filter compares objectId_getTheType, and the SQL receives the oid string, or null for a
        // null x.
        if (x != null && fkDO != null) {
            this.setQueryTheType(fkDO, cmp_op);
        } else {
            this.hasNonOidCond = true;
            cmp_op = fixCaseSensitiveCondition(cmp_op);
            Condition cond = null;
            // Column index 3, which _helperReconstrQuery rebuilds through the BigDecimal form, or
            // with a null ObjectId for a null value.
            cond = new Condition(3, x, cmp_op);
            this.queryItem.addCond(cond);
            if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                    (cmp_op.equals("u"))) {
                this.hitDb = true;
            } else {
                // if cache is full we can do filtering ourself
                if ((CreateProcessEventAuditDO.cache.isFull()) &&
                        (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                    CreateProcessEventAuditDO DO = null;
                    CreateProcessEventAuditDataStruct DS = null;
                    if ((!this.tableModified) && (this.transaction != null) &&
                            (this._tr_(this.transaction).isTableModified(""))) {
                        this.tableModified = true;
                        this.cacheHits.clear();
                    }
                    if (!this.tableModified) {
                        for (int i = 0; i < this.cacheHits.size(); i++) {
                            try {
                                boolean findInTransactionCache = false;
                                DS = (CreateProcessEventAuditDataStruct)
                                        this.cacheHits.elementAt(i);
                                if (this.transaction != null &&
                                        this._tr_(this.transaction).
                                        getTransactionCache() != null) {
                                    DO = (CreateProcessEventAuditDO)
                                            this._tr_(this.transaction).
                                            getTransactionCache().
                                            getDOByHandle(cachePrefix +
                                            DS.get_Handle());
                                    if (DO != null) {
                                        findInTransactionCache = true;
                                    }
                                }
                                if (!findInTransactionCache) {
                                    DO = CreateProcessEventAuditDO.
                                            ceInternal(DS.get_OId(),
                                            this.transaction);
                                }
                            } catch (Exception ex) {
                                System.out.println(
                                        "Error in query member stuff");
                            }
                            // Example: operator = with oid 1000001 keeps hits whose TheType oid is
                            // 1000001.
                            ObjectId m = DO.objectId_getTheType();
                            if (!builder.compare(m, x, cmp_op)) {
                                this.cacheHits.removeElementAt(i--);
                            }
                        }
                    }
                }
            }
            // xStr is null when x is null, so the where clause gets a null value in that case.
            this.builder.addWhere(CreateProcessEventAuditDO.TheType, xStr, cmp_op);
        }
    }

    /**
 * Adds a condition on the TheType reference, given by object id.
 *
 * @param  x object id of the referenced EventTypeDO
 * @param cmp_op  -  comparation operator for condition
 */

    public void oid_setQueryTheType(BigDecimal x, String cmp_op) throws
            DataObjectException, QueryException {
        try {
            // Wraps the BigDecimal in an ObjectId; an ObjectIdException becomes
            // DataObjectException "Failed to set".
            oid_setQueryTheType(new ObjectId(x), cmp_op);
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    /**
 * Adds a condition on the TheType reference, given by object id.
 *
 * @param  x object id of the referenced EventTypeDO
 * @param cmp_op  -  comparation operator for condition
 */

    public void oid_setQueryTheType(String x, String cmp_op) throws
            DataObjectException, QueryException {
        try {
            // The string must parse as an ObjectId; failure is reported the same way as in the
            // BigDecimal form.
            oid_setQueryTheType(new ObjectId(x), cmp_op);
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    /**
 * Adds an equality condition on the TheType reference, given by object id.
 *
 * @param  x object id of the referenced EventTypeDO
 */

    public void oid_setQueryTheType(ObjectId x) throws DataObjectException,
            QueryException {
        // Equality on the reference oid.
        oid_setQueryTheType(x, "=");
    }

    /**
 * Adds an equality condition on the TheType reference, given by object id.
 *
 * @param  x object id of the referenced EventTypeDO
 */

    public void oid_setQueryTheType(String x) throws DataObjectException,
            QueryException {
        // Equality on the reference oid given as a string.
        oid_setQueryTheType(x, "=");
    }

    /**
 * Adds an equality condition on the TheType reference, given by object id.
 *
 * @param  x object id of the referenced EventTypeDO
 */

    public void oid_setQueryTheType(BigDecimal x) throws DataObjectException,
            QueryException {
        // Equality on the reference oid given as a BigDecimal.
        oid_setQueryTheType(x, "=");
    }

    /**
 * Adds an equality condition on the TheType reference.
 *
 * @param  x referenced EventTypeDO
 */

    public void setQueryTheType(EventTypeDO x) throws DataObjectException,
            QueryException {
        // Equality on the referenced DO, subject to the same transaction check.
        setQueryTheType(x, "=");
    }

    /**
         * Add order by for TheType field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByTheType(boolean direction_flag) {
        // Sorting by the reference column is done in SQL, so hitDb is set.
        this.hitDb = true;
        this.builder.addOrderByColumn("TheType",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for TheType field; the query will hit the database.
         */
    public void addOrderByTheType() {
        this.hitDb = true;
        // Ascending order on TheType.
        this.builder.addOrderByColumn("TheType", "ASC");
    }

    /**
         * Adds a condition on the ProcessId column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryProcessId(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // ProcessId condition; hits are compared against getProcessId, and the SQL receives the
        // same value and operator.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 4, case 4 of _helperReconstrQuery.
        cond = new Condition(4, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getProcessId();
                        // Example: operator = with x "p1" removes hits whose ProcessId is "p2".
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.ProcessId, x, cmp_op);
    }

    /**
         * Adds an equality condition on the ProcessId column.
         *
         * @param x  -  column value
         **/
    public void setQueryProcessId(String x) throws DataObjectException,
            QueryException {
        // Equality form, also reached from setDBMatchProcessId for values without wildcards.
        setQueryProcessId(x, "=");
    }

    /**
         * Add order by for ProcessId field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByProcessId(boolean direction_flag) {
        // hitDb forces the database or the complex cache, because ordering happens in SQL.
        this.hitDb = true;
        this.builder.addOrderByColumn("ProcessId",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for ProcessId field; the query will hit the database.
         */
    public void addOrderByProcessId() {
        this.hitDb = true;
        // Ascending order on ProcessId.
        this.builder.addOrderByColumn("ProcessId", "ASC");
    }

    /**
    * Matches ProcessId to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchProcessId(String x) throws DataObjectException,
            QueryException {
        // Equality when the value holds no wildcard and appending is off; a match clause with
        // hitDb otherwise.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryProcessId(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.ProcessId, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches ProcessId to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchProcessId(String x) throws DataObjectException,
            QueryException {
        // Converts the user value first, so user wildcards become database wildcards before the
        // match decision.
        String y = convertUserSearchValue(x);
        setDBMatchProcessId(y);
    }

    /**
         * Adds a condition on the ProcessName column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryProcessName(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // ProcessName condition, pruned against getProcessName when the full cache is used.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 5, case 5 of _helperReconstrQuery.
        cond = new Condition(5, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getProcessName();
                        // Example: operator = with x "Order" keeps only hits whose ProcessName
                        // compares equal under the builder's rules.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.ProcessName, x, cmp_op);
    }

    /**
         * Adds an equality condition on the ProcessName column.
         *
         * @param x  -  column value
         **/
    public void setQueryProcessName(String x) throws DataObjectException,
            QueryException {
        // Equality shortcut for ProcessName.
        setQueryProcessName(x, "=");
    }

    /**
         * Add order by for ProcessName field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByProcessName(boolean direction_flag) {
        // ProcessName ordering is done in SQL, so hitDb is set.
        this.hitDb = true;
        this.builder.addOrderByColumn("ProcessName",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for ProcessName field; the query will hit the database.
         */
    public void addOrderByProcessName() {
        this.hitDb = true;
        // Ascending order on ProcessName.
        this.builder.addOrderByColumn("ProcessName", "ASC");
    }

    /**
    * Matches ProcessName to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchProcessName(String x) throws DataObjectException,
            QueryException {
        // A value without wildcards stays cache-friendly as an equality; with wildcards or
        // appending, the match clause sends it to the database.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryProcessName(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.ProcessName,
                    x);
            this.hitDb = true;
        }
    }

    /**
    * Matches ProcessName to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchProcessName(String x) throws DataObjectException,
            QueryException {
        // User value converted, then routed by setDBMatchProcessName.
        String y = convertUserSearchValue(x);
        setDBMatchProcessName(y);
    }

    /**
         * Adds a condition on the ProcessFactoryName column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryProcessFactoryName(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // ProcessFactoryName condition, pruned against getProcessFactoryName with a full cache.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 6, case 6 of _helperReconstrQuery.
        cond = new Condition(6, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getProcessFactoryName();
                        // Example: operator = with x "f1" removes hits whose ProcessFactoryName is
                        // "f2".
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.ProcessFactoryName, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the ProcessFactoryName column.
         *
         * @param x  -  column value
         **/
    public void setQueryProcessFactoryName(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for ProcessFactoryName.
        setQueryProcessFactoryName(x, "=");
    }

    /**
         * Add order by for ProcessFactoryName field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByProcessFactoryName(boolean direction_flag) {
        // Ordering happens in SQL, hence hitDb.
        this.hitDb = true;
        this.builder.addOrderByColumn("ProcessFactoryName",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for ProcessFactoryName field; the query will hit the database.
         */
    public void addOrderByProcessFactoryName() {
        this.hitDb = true;
        // Ascending order on ProcessFactoryName.
        this.builder.addOrderByColumn("ProcessFactoryName", "ASC");
    }

    /**
    * Matches ProcessFactoryName to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchProcessFactoryName(String x) throws
            DataObjectException, QueryException {
        // Equality or match clause, chosen by the wildcard test and the append setting.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryProcessFactoryName(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    ProcessFactoryName, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches ProcessFactoryName to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchProcessFactoryName(String x) throws
            DataObjectException, QueryException {
        // User value converted, then handled like a database value.
        String y = convertUserSearchValue(x);
        setDBMatchProcessFactoryName(y);
    }

    /**
         * Adds a condition on the ProcessFactoryVersion column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryProcessFactoryVersion(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // ProcessFactoryVersion condition; the in-memory check uses getProcessFactoryVersion.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 7, case 7 of _helperReconstrQuery.
        cond = new Condition(7, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getProcessFactoryVersion();
                        // Example: operator = with x "1" keeps hits whose ProcessFactoryVersion is
                        // "1".
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.ProcessFactoryVersion, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the ProcessFactoryVersion column.
         *
         * @param x  -  column value
         **/
    public void setQueryProcessFactoryVersion(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for ProcessFactoryVersion.
        setQueryProcessFactoryVersion(x, "=");
    }

    /**
         * Add order by for ProcessFactoryVersion field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByProcessFactoryVersion(boolean direction_flag) {
        // hitDb because SQL applies the ordering.
        this.hitDb = true;
        this.builder.addOrderByColumn("ProcessFactoryVersion",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for ProcessFactoryVersion field; the query will hit the database.
         */
    public void addOrderByProcessFactoryVersion() {
        this.hitDb = true;
        // Ascending order on ProcessFactoryVersion.
        this.builder.addOrderByColumn("ProcessFactoryVersion", "ASC");
    }

    /**
    * Matches ProcessFactoryVersion to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchProcessFactoryVersion(String x) throws
            DataObjectException, QueryException {
        // Plain values become equality conditions; wildcard values or automatic appending give a
        // database-only match clause.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryProcessFactoryVersion(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    ProcessFactoryVersion, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches ProcessFactoryVersion to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchProcessFactoryVersion(String x) throws
            DataObjectException, QueryException {
        // Converts the user value, then routes it like a database value.
        String y = convertUserSearchValue(x);
        setDBMatchProcessFactoryVersion(y);
    }

    /**
         * Adds a condition on the ProcessDefinitionId column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryProcessDefinitionId(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // ProcessDefinitionId condition; getProcessDefinitionId supplies the value for in-memory
        // pruning.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 8, case 8 of _helperReconstrQuery.
        cond = new Condition(8, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getProcessDefinitionId();
                        // Example: operator = with x "d1" removes hits with any other
                        // ProcessDefinitionId.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.ProcessDefinitionId, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the ProcessDefinitionId column.
         *
         * @param x  -  column value
         **/
    public void setQueryProcessDefinitionId(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for ProcessDefinitionId.
        setQueryProcessDefinitionId(x, "=");
    }

    /**
         * Add order by for ProcessDefinitionId field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByProcessDefinitionId(boolean direction_flag) {
        // Ordering requires SQL, so hitDb is set.
        this.hitDb = true;
        this.builder.addOrderByColumn("ProcessDefinitionId",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for ProcessDefinitionId field; the query will hit the database.
         */
    public void addOrderByProcessDefinitionId() {
        this.hitDb = true;
        // Ascending order on ProcessDefinitionId.
        this.builder.addOrderByColumn("ProcessDefinitionId", "ASC");
    }

    /**
    * Matches ProcessDefinitionId to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchProcessDefinitionId(String x) throws
            DataObjectException, QueryException {
        // Equality unless the value has wildcards or appending is on, in which case the match
        // clause forces the database.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryProcessDefinitionId(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    ProcessDefinitionId, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches ProcessDefinitionId to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchProcessDefinitionId(String x) throws
            DataObjectException, QueryException {
        // User value converted before the match decision.
        String y = convertUserSearchValue(x);
        setDBMatchProcessDefinitionId(y);
    }

    /**
         * Adds a condition on the ProcessDefinitionName column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryProcessDefinitionName(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // ProcessDefinitionName condition, pruned with getProcessDefinitionName when the full
        // cache applies.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 9, case 9 of _helperReconstrQuery.
        cond = new Condition(9, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getProcessDefinitionName();
                        // Example: operator = with x "Main" keeps only hits whose
                        // ProcessDefinitionName compares equal to "Main".
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.ProcessDefinitionName, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the ProcessDefinitionName column.
         *
         * @param x  -  column value
         **/
    public void setQueryProcessDefinitionName(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for ProcessDefinitionName.
        setQueryProcessDefinitionName(x, "=");
    }

    /**
         * Add order by for ProcessDefinitionName field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByProcessDefinitionName(boolean direction_flag) {
        // hitDb because the order comes from the database.
        this.hitDb = true;
        this.builder.addOrderByColumn("ProcessDefinitionName",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for ProcessDefinitionName field; the query will hit the database.
         */
    public void addOrderByProcessDefinitionName() {
        this.hitDb = true;
        // Ascending order on ProcessDefinitionName.
        this.builder.addOrderByColumn("ProcessDefinitionName", "ASC");
    }

    /**
    * Matches ProcessDefinitionName to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchProcessDefinitionName(String x) throws
            DataObjectException, QueryException {
        // Equality for plain values; match clause and hitDb for wildcard values or when appending
        // is on.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryProcessDefinitionName(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    ProcessDefinitionName, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches ProcessDefinitionName to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchProcessDefinitionName(String x) throws
            DataObjectException, QueryException {
        // Converts the user value, then delegates.
        String y = convertUserSearchValue(x);
        setDBMatchProcessDefinitionName(y);
    }

    /**
         * Adds a condition on the PackageId column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPackageId(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PackageId condition, pruned using getPackageId.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 10, case 10 of _helperReconstrQuery.
        cond = new Condition(10, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPackageId();
                        // Example: operator = with x "pkg" removes hits whose PackageId differs.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PackageId, x, cmp_op);
    }

    /**
         * Adds an equality condition on the PackageId column.
         *
         * @param x  -  column value
         **/
    public void setQueryPackageId(String x) throws DataObjectException,
            QueryException {
        // Equality shortcut for PackageId.
        setQueryPackageId(x, "=");
    }

    /**
         * Add order by for PackageId field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPackageId(boolean direction_flag) {
        // SQL ordering, so hitDb is set.
        this.hitDb = true;
        this.builder.addOrderByColumn("PackageId",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PackageId field; the query will hit the database.
         */
    public void addOrderByPackageId() {
        this.hitDb = true;
        // Ascending order on PackageId.
        this.builder.addOrderByColumn("PackageId", "ASC");
    }

    /**
    * Matches PackageId to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPackageId(String x) throws DataObjectException,
            QueryException {
        // Plain values give equality; the match clause path is database-only.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPackageId(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.PackageId, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PackageId to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPackageId(String x) throws DataObjectException,
            QueryException {
        // User value converted, then routed.
        String y = convertUserSearchValue(x);
        setDBMatchPackageId(y);
    }

    /**
         * Adds a condition on the PActivityId column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPActivityId(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PActivityId condition, pruned using getPActivityId.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 11, case 11 of _helperReconstrQuery.
        cond = new Condition(11, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPActivityId();
                        // Example: operator = with x "a1" keeps hits whose PActivityId is "a1".
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PActivityId, x, cmp_op);
    }

    /**
         * Adds an equality condition on the PActivityId column.
         *
         * @param x  -  column value
         **/
    public void setQueryPActivityId(String x) throws DataObjectException,
            QueryException {
        // Equality shortcut for PActivityId.
        setQueryPActivityId(x, "=");
    }

    /**
         * Add order by for PActivityId field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPActivityId(boolean direction_flag) {
        // Ordering is done in SQL, hence hitDb.
        this.hitDb = true;
        this.builder.addOrderByColumn("PActivityId",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PActivityId field; the query will hit the database.
         */
    public void addOrderByPActivityId() {
        this.hitDb = true;
        // Ascending order on PActivityId.
        this.builder.addOrderByColumn("PActivityId", "ASC");
    }

    /**
    * Matches PActivityId to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPActivityId(String x) throws DataObjectException,
            QueryException {
        // Equality for plain values, match clause with hitDb otherwise.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPActivityId(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.PActivityId, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PActivityId to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPActivityId(String x) throws DataObjectException,
            QueryException {
        // Converts the user value, then delegates.
        String y = convertUserSearchValue(x);
        setDBMatchPActivityId(y);
    }

    /**
         * Adds a condition on the PProcessId column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPProcessId(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PProcessId condition, pruned using getPProcessId.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 12, case 12 of _helperReconstrQuery.
        cond = new Condition(12, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPProcessId();
                        // Example: operator = with x "p1" removes hits whose PProcessId is
                        // different.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PProcessId, x, cmp_op);
    }

    /**
         * Adds an equality condition on the PProcessId column.
         *
         * @param x  -  column value
         **/
    public void setQueryPProcessId(String x) throws DataObjectException,
            QueryException {
        // Equality shortcut for PProcessId.
        setQueryPProcessId(x, "=");
    }

    /**
         * Add order by for PProcessId field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPProcessId(boolean direction_flag) {
        // hitDb since ordering is left to SQL.
        this.hitDb = true;
        this.builder.addOrderByColumn("PProcessId",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PProcessId field; the query will hit the database.
         */
    public void addOrderByPProcessId() {
        this.hitDb = true;
        // Ascending order on PProcessId.
        this.builder.addOrderByColumn("PProcessId", "ASC");
    }

    /**
    * Matches PProcessId to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPProcessId(String x) throws DataObjectException,
            QueryException {
        // Equality when no wildcard is present and appending is off; otherwise a database-only
        // match clause.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPProcessId(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.PProcessId, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PProcessId to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPProcessId(String x) throws DataObjectException,
            QueryException {
        // User value converted before routing.
        String y = convertUserSearchValue(x);
        setDBMatchPProcessId(y);
    }

    /**
         * Adds a condition on the PProcessName column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPProcessName(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PProcessName condition, pruned using getPProcessName.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 13, case 13 of _helperReconstrQuery.
        cond = new Condition(13, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPProcessName();
                        // Example: operator = with x "Parent" keeps only hits with that
                        // PProcessName.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PProcessName, x, cmp_op);
    }

    /**
         * Adds an equality condition on the PProcessName column.
         *
         * @param x  -  column value
         **/
    public void setQueryPProcessName(String x) throws DataObjectException,
            QueryException {
        // Equality shortcut for PProcessName.
        setQueryPProcessName(x, "=");
    }

    /**
         * Add order by for PProcessName field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPProcessName(boolean direction_flag) {
        // SQL ordering, so hitDb is set.
        this.hitDb = true;
        this.builder.addOrderByColumn("PProcessName",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PProcessName field; the query will hit the database.
         */
    public void addOrderByPProcessName() {
        this.hitDb = true;
        // Ascending order on PProcessName.
        this.builder.addOrderByColumn("PProcessName", "ASC");
    }

    /**
    * Matches PProcessName to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPProcessName(String x) throws DataObjectException,
            QueryException {
        // Plain values as equality, wildcard values as a match clause that forces the database.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPProcessName(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.PProcessName,
                    x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PProcessName to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPProcessName(String x) throws DataObjectException,
            QueryException {
        // Converts the user value, then delegates.
        String y = convertUserSearchValue(x);
        setDBMatchPProcessName(y);
    }

    /**
         * Adds a condition on the PProcessFactoryName column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPProcessFactoryName(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PProcessFactoryName condition, pruned using getPProcessFactoryName.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 14, case 14 of _helperReconstrQuery.
        cond = new Condition(14, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPProcessFactoryName();
                        // Example: operator = with x "f1" removes hits whose PProcessFactoryName
                        // is "f2".
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PProcessFactoryName, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the PProcessFactoryName column.
         *
         * @param x  -  column value
         **/
    public void setQueryPProcessFactoryName(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for PProcessFactoryName.
        setQueryPProcessFactoryName(x, "=");
    }

    /**
         * Add order by for PProcessFactoryName field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPProcessFactoryName(boolean direction_flag) {
        // hitDb because the database applies the order.
        this.hitDb = true;
        this.builder.addOrderByColumn("PProcessFactoryName",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PProcessFactoryName field; the query will hit the database.
         */
    public void addOrderByPProcessFactoryName() {
        this.hitDb = true;
        // Ascending order on PProcessFactoryName.
        this.builder.addOrderByColumn("PProcessFactoryName", "ASC");
    }

    /**
    * Matches PProcessFactoryName to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPProcessFactoryName(String x) throws
            DataObjectException, QueryException {
        // Equality or database-only match clause, depending on wildcards and the append setting.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPProcessFactoryName(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    PProcessFactoryName, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PProcessFactoryName to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPProcessFactoryName(String x) throws
            DataObjectException, QueryException {
        // User value converted, then routed.
        String y = convertUserSearchValue(x);
        setDBMatchPProcessFactoryName(y);
    }

    /**
         * Adds a condition on the PProcessFactoryVersion column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPProcessFactoryVersion(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PProcessFactoryVersion condition, pruned using getPProcessFactoryVersion.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 15, case 15 of _helperReconstrQuery.
        cond = new Condition(15, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPProcessFactoryVersion();
                        // Example: operator = with x "2" keeps hits whose PProcessFactoryVersion
                        // is "2".
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PProcessFactoryVersion, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the PProcessFactoryVersion column.
         *
         * @param x  -  column value
         **/
    public void setQueryPProcessFactoryVersion(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for PProcessFactoryVersion.
        setQueryPProcessFactoryVersion(x, "=");
    }

    /**
         * Add order by for PProcessFactoryVersion field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPProcessFactoryVersion(boolean direction_flag) {
        // Ordering is done in SQL, hence hitDb.
        this.hitDb = true;
        this.builder.addOrderByColumn("PProcessFactoryVersion",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PProcessFactoryVersion field; the query will hit the database.
         */
    public void addOrderByPProcessFactoryVersion() {
        this.hitDb = true;
        // Ascending order on PProcessFactoryVersion.
        this.builder.addOrderByColumn("PProcessFactoryVersion", "ASC");
    }

    /**
    * Matches PProcessFactoryVersion to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPProcessFactoryVersion(String x) throws
            DataObjectException, QueryException {
        // Equality for plain values, match clause plus hitDb otherwise.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPProcessFactoryVersion(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    PProcessFactoryVersion, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PProcessFactoryVersion to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPProcessFactoryVersion(String x) throws
            DataObjectException, QueryException {
        // Converts the user value, then delegates.
        String y = convertUserSearchValue(x);
        setDBMatchPProcessFactoryVersion(y);
    }

    /**
         * Adds a condition on the PActivityDefinitionId column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPActivityDefinitionId(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PActivityDefinitionId condition, pruned using getPActivityDefinitionId.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 16, case 16 of _helperReconstrQuery.
        cond = new Condition(16, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPActivityDefinitionId();
                        // Example: operator = with x "act" removes hits with any other
                        // PActivityDefinitionId.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PActivityDefinitionId, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the PActivityDefinitionId column.
         *
         * @param x  -  column value
         **/
    public void setQueryPActivityDefinitionId(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for PActivityDefinitionId.
        setQueryPActivityDefinitionId(x, "=");
    }

    /**
         * Add order by for PActivityDefinitionId field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPActivityDefinitionId(boolean direction_flag) {
        // hitDb since SQL does the ordering.
        this.hitDb = true;
        this.builder.addOrderByColumn("PActivityDefinitionId",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PActivityDefinitionId field; the query will hit the database.
         */
    public void addOrderByPActivityDefinitionId() {
        this.hitDb = true;
        // Ascending order on PActivityDefinitionId.
        this.builder.addOrderByColumn("PActivityDefinitionId", "ASC");
    }

    /**
    * Matches PActivityDefinitionId to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPActivityDefinitionId(String x) throws
            DataObjectException, QueryException {
        // Plain values give equality; wildcard values or appending give a database-only match
        // clause.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPActivityDefinitionId(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    PActivityDefinitionId, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PActivityDefinitionId to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPActivityDefinitionId(String x) throws
            DataObjectException, QueryException {
        // User value converted before routing.
        String y = convertUserSearchValue(x);
        setDBMatchPActivityDefinitionId(y);
    }

    /**
         * Adds a condition on the PActivityDefinitionName column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPActivityDefinitionName(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PActivityDefinitionName condition, pruned using getPActivityDefinitionName.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 17, case 17 of _helperReconstrQuery.
        cond = new Condition(17, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPActivityDefinitionName();
                        // Example: operator = with x "Review" keeps hits whose
                        // PActivityDefinitionName compares equal.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PActivityDefinitionName, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the PActivityDefinitionName column.
         *
         * @param x  -  column value
         **/
    public void setQueryPActivityDefinitionName(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for PActivityDefinitionName.
        setQueryPActivityDefinitionName(x, "=");
    }

    /**
         * Add order by for PActivityDefinitionName field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPActivityDefinitionName(boolean direction_flag) {
        // SQL ordering, so hitDb is set.
        this.hitDb = true;
        this.builder.addOrderByColumn("PActivityDefinitionName",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PActivityDefinitionName field; the query will hit the database.
         */
    public void addOrderByPActivityDefinitionName() {
        this.hitDb = true;
        // Ascending order on PActivityDefinitionName.
        this.builder.addOrderByColumn("PActivityDefinitionName", "ASC");
    }

    /**
    * Matches PActivityDefinitionName to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPActivityDefinitionName(String x) throws
            DataObjectException, QueryException {
        // Equality for plain values; otherwise the match clause forces the database.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPActivityDefinitionName(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    PActivityDefinitionName, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PActivityDefinitionName to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPActivityDefinitionName(String x) throws
            DataObjectException, QueryException {
        // Converts the user value, then delegates.
        String y = convertUserSearchValue(x);
        setDBMatchPActivityDefinitionName(y);
    }

    /**
         * Adds a condition on the PProcessDefinitionId column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPProcessDefinitionId(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PProcessDefinitionId condition, pruned using getPProcessDefinitionId.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 18, case 18 of _helperReconstrQuery.
        cond = new Condition(18, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPProcessDefinitionId();
                        // Example: operator = with x "d1" removes hits whose PProcessDefinitionId
                        // is "d2".
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PProcessDefinitionId, x,
                cmp_op);
    }

    /**
         * Adds an equality condition on the PProcessDefinitionId column.
         *
         * @param x  -  column value
         **/
    public void setQueryPProcessDefinitionId(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for PProcessDefinitionId.
        setQueryPProcessDefinitionId(x, "=");
    }

    /**
         * Add order by for PProcessDefinitionId field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPProcessDefinitionId(boolean direction_flag) {
        // hitDb because ordering is left to SQL.
        this.hitDb = true;
        this.builder.addOrderByColumn("PProcessDefinitionId",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PProcessDefinitionId field; the query will hit the database.
         */
    public void addOrderByPProcessDefinitionId() {
        this.hitDb = true;
        // Ascending order on PProcessDefinitionId.
        this.builder.addOrderByColumn("PProcessDefinitionId", "ASC");
    }

    /**
    * Matches PProcessDefinitionId to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPProcessDefinitionId(String x) throws
            DataObjectException, QueryException {
        // Equality when plain, match clause with hitDb when wildcards or appending apply.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPProcessDefinitionId(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    PProcessDefinitionId, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PProcessDefinitionId to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPProcessDefinitionId(String x) throws
            DataObjectException, QueryException {
        // User value converted, then routed.
        String y = convertUserSearchValue(x);
        setDBMatchPProcessDefinitionId(y);
    }

    /**
         * Adds a condition on the PProcessDefinitionName column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPProcessDefinitionName(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PProcessDefinitionName condition, pruned using getPProcessDefinitionName.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 19, case 19 of _helperReconstrQuery.
        cond = new Condition(19, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPProcessDefinitionName();
                        // Example: operator = with x "Main" keeps only hits with that
                        // PProcessDefinitionName.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PProcessDefinitionName,
                x, cmp_op);
    }

    /**
         * Adds an equality condition on the PProcessDefinitionName column.
         *
         * @param x  -  column value
         **/
    public void setQueryPProcessDefinitionName(String x) throws
            DataObjectException, QueryException {
        // Equality shortcut for PProcessDefinitionName.
        setQueryPProcessDefinitionName(x, "=");
    }

    /**
         * Add order by for PProcessDefinitionName field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPProcessDefinitionName(boolean direction_flag) {
        // SQL applies the order, hence hitDb.
        this.hitDb = true;
        this.builder.addOrderByColumn("PProcessDefinitionName",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PProcessDefinitionName field; the query will hit the database.
         */
    public void addOrderByPProcessDefinitionName() {
        this.hitDb = true;
        // Ascending order on PProcessDefinitionName.
        this.builder.addOrderByColumn("PProcessDefinitionName", "ASC");
    }

    /**
    * Matches PProcessDefinitionName to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPProcessDefinitionName(String x) throws
            DataObjectException, QueryException {
        // Equality for plain values, database-only match clause otherwise.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPProcessDefinitionName(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.
                    PProcessDefinitionName, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PProcessDefinitionName to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPProcessDefinitionName(String x) throws
            DataObjectException, QueryException {
        // Converts the user value, then delegates.
        String y = convertUserSearchValue(x);
        setDBMatchPProcessDefinitionName(y);
    }

    /**
         * Adds a condition on the PPackageId column.
         *
         * @param x  -  column value
         * @param cmp_op  -  comparation operator for condition
         **/
    public void setQueryPPackageId(String x, String cmp_op) throws
            DataObjectException, QueryException {
        // PPackageId condition, the last column setter, pruned using getPPackageId.
        String cachePrefix =
                new StringBuffer().append(this.getLogicalDatabase()).append(".").
                append("SHKCreateProcessEventAudits").append(".").toString();
        this.hasNonOidCond = true;
        cmp_op = fixCaseSensitiveCondition(cmp_op);
        Condition cond = null;
        // Column index 20, the highest case handled by _helperReconstrQuery.
        cond = new Condition(20, x, cmp_op);
        this.queryItem.addCond(cond);
        if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
                (cmp_op.equals("u"))) {
            this.hitDb = true;
        } else {
            // if cache is full we can do filtering ourself
            if ((CreateProcessEventAuditDO.cache.isFull()) &&
                    (CreateProcessEventAuditDO.isFullCacheNeeded)) {
                CreateProcessEventAuditDO DO = null;
                CreateProcessEventAuditDataStruct DS = null;
                if ((!this.tableModified) && (this.transaction != null) &&
                        (this._tr_(this.transaction).isTableModified(""))) {
                    this.tableModified = true;
                    this.cacheHits.clear();
                }
                if (!this.tableModified) {
                    for (int i = 0; i < this.cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (CreateProcessEventAuditDataStruct)
                                    this.cacheHits.elementAt(i);
                            if (this.transaction != null &&
                                    this._tr_(this.transaction).getTransactionCache() !=
                                    null) {
                                DO = (CreateProcessEventAuditDO)
                                        this._tr_(this.transaction).
                                        getTransactionCache().
                                        getDOByHandle(cachePrefix +
                                        DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = CreateProcessEventAuditDO.
                                        ceInternal(DS.get_OId(), this.transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println(
                                    "Error in query member stuff");
                        }
                        String m = DO.getPPackageId();
                        // Example: operator = with x "pkg" removes hits whose PPackageId differs.
                        if (!builder.compare(m, x, cmp_op)) {
                            this.cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        this.builder.addWhere(CreateProcessEventAuditDO.PPackageId, x, cmp_op);
    }

    /**
         * Adds an equality condition on the PPackageId column.
         *
         * @param x  -  column value
         **/
    public void setQueryPPackageId(String x) throws DataObjectException,
            QueryException {
        // Equality shortcut for PPackageId.
        setQueryPPackageId(x, "=");
    }

    /**
         * Add order by for PPackageId field; the query will hit the database.
         *
         * @param direction_flag  TRUE - ascending, FALSE - descending
         */
    public void addOrderByPPackageId(boolean direction_flag) {
        // hitDb because ordering happens in SQL.
        this.hitDb = true;
        this.builder.addOrderByColumn("PPackageId",
                direction_flag ? "ASC" : "DESC");
    }

    /**
         * Add ascending order by for PPackageId field; the query will hit the database.
         */
    public void addOrderByPPackageId() {
        this.hitDb = true;
        // Ascending order on PPackageId.
        this.builder.addOrderByColumn("PPackageId", "ASC");
    }

    /**
    * Matches PPackageId to a database search value without adding wildcards;
    * without wildcards an equality condition is used.
    *
    * @param  x String to match.
    */
    public void setDBMatchPPackageId(String x) throws DataObjectException,
            QueryException {
        // Equality for plain values; the match clause path sets hitDb.
        if ((!this.containsWildcards(x)) &&
                (!(this.builder.getUserStringAppendWildcard()))) {
            this.setQueryPPackageId(x, "=");
        } else {
            this.builder.addMatchClause(CreateProcessEventAuditDO.PPackageId, x);
            this.hitDb = true;
        }
    }

    /**
    * Matches PPackageId to a user search value, converted by convertUserSearchValue.
    *
    * @param  x String to match.
    */
    public void setUserMatchPPackageId(String x) throws DataObjectException,
            QueryException {
        // User value converted before routing.
        String y = convertUserSearchValue(x);
        setDBMatchPPackageId(y);
    }


    /**
     * Rebuilds one condition on q from a column index, a string value and an operator, using the
     * same indexes as the setters' Condition objects. Indexes outside 0 to 20 are ignored.
     */
    public static void _helperReconstrQuery(CreateProcessEventAuditQuery q,
            int col, String value,
            String op) {
        try {

            switch (col) {
            case 0:
                // Time columns parse the string with Long.valueOf. Example: "1000" gives 1000,
                // while a non-numeric value throws and is caught below, so that condition is not
                // added.
                q.setQueryRecordedTime(
                        Long.valueOf(value).longValue(), op);
                break;
            case 1:
                q.setQueryRecordedTimeTZO(
                        Long.valueOf(value).longValue(), op);
                break;
            case 2:
                q.setQueryTheUsername(value, op);
                break;
            case 3:
                // A null value becomes a null ObjectId condition; otherwise the string is read as
                // a BigDecimal oid.
                if (null == value) {
                    q.oid_setQueryTheType((ObjectId) null, op);
                } else {
                    q.oid_setQueryTheType(new BigDecimal(value), op);
                }
                break;
            case 4:
                q.setQueryProcessId(value, op);
                break;
            case 5:
                q.setQueryProcessName(value, op);
                break;
            case 6:
                q.setQueryProcessFactoryName(value, op);
                break;
            case 7:
                q.setQueryProcessFactoryVersion(value, op);
                break;
            case 8:
                q.setQueryProcessDefinitionId(value, op);
                break;
            case 9:
                q.setQueryProcessDefinitionName(value, op);
                break;
            case 10:
                q.setQueryPackageId(value, op);
                break;
            case 11:
                q.setQueryPActivityId(value, op);
                break;
            case 12:
                q.setQueryPProcessId(value, op);
                break;
            case 13:
                q.setQueryPProcessName(value, op);
                break;
            case 14:
                q.setQueryPProcessFactoryName(value, op);
                break;
            case 15:
                q.setQueryPProcessFactoryVersion(value, op);
                break;
            case 16:
                q.setQueryPActivityDefinitionId(value, op);
                break;
            case 17:
                q.setQueryPActivityDefinitionName(value, op);
                break;
            case 18:
                q.setQueryPProcessDefinitionId(value, op);
                break;
            case 19:
                q.setQueryPProcessDefinitionName(value, op);
                break;
            case 20:
                q.setQueryPPackageId(value, op);
                break;
            default:
                break;
            }
        } catch (Exception e) {
            // Any failure, from parsing or from a setter, is printed and the method returns
            // normally.
            System.out.println("**************************  _helperReconstrQuery catch blok");
        }
    }

    /**
         *  Method returns reference of query bulder used in this instance of objects
         *
         *  @return QueryBuilder // see QueryBuilder class
         */
    public QueryBuilder getQueryBuilder() {
        // The builder can be changed directly without updating queryItem or cacheHits, so hitDb
        // keeps such queries off the full cache and on the complex query cache.
        this.hitDb = true;
        return this.builder;
    }

    /**
         * Append an OR clause without an explicit column (e.g., WHERE DO1.column1
         * <CODE>comparison_operator1</CODE>
         * <CODE>OR</CODE> DO1.column2 <CODE>comparison_operato2</CODE> value2 will
         * generata SQL query
         * WHERE col1 <CODE>comparison_operator1</CODE> value1 <CODE>OR</CODE>
         * col2<CODE>comparison_operato2</CODE> value2
         */
    public void or() {
        // In-memory pruning treats every condition as AND, so an OR can only be evaluated in SQL;
        // hitDb makes sure of that.
        this.hitDb = true;
        this.builder.addWhereOr();
    }

    /**
         * Append an Open Paren clause without an explicit column (e.g., WHERE (DO1.column1
         * <CODE>comparison_operator1</CODE> value1,  generata SQL query
         * WHERE (col1 <CODE>comparison_operator1</CODE> value1
         */
    public void openParen() {
        // Grouping is only understood by SQL, so the query is routed like other hitDb queries.
        this.hitDb = true;
        this.builder.addWhereOpenParen();
    }

    /**
         * Append an Close Paren clause without an explicit column (e.g., WHERE DO1.column1
         * <CODE>comparison_operator1</CODE> value1))  generata SQL query
         * WHERE col1 <CODE>comparison_operator1</CODE> value1))
         */
    public void closeParen() {
        // Closes a group opened by openParen; it is also routed to the database.
        this.hitDb = true;
        this.builder.addWhereCloseParen();
    }

    /**
     * Saves the query cache to a directory under root. Example: root "cache" on a slash separator
     * gives
     * cache/org/enhydra/shark/eventaudit/data/CreateProcessEventAudit/CreateProcessEventAudit.
     * Only a QueryCacheImpl cache is saved; other caches are left alone.
     */
    public static void saveCache(String root) {
        // query cache
        String path =
                "org.enhydra.shark.eventaudit.data.CreateProcessEventAudit";
        String fullPath =
                root + File.separatorChar +
                path.replace('.', File.separatorChar) + File.separatorChar +
                "CreateProcessEventAudit";
        if (CreateProcessEventAuditDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl) CreateProcessEventAuditDO.cache).
                    saveCache(createProcessEventAuditDOClass == null ?
                    createProcessEventAuditDOClass = loadClass(
                    "org.enhydra.shark.eventaudit.data.CreateProcessEventAuditDO"
                    ) :
                    createProcessEventAuditDOClass, fullPath);
        }
    }

    /**
     * Loads the query cache from the same path saveCache writes; it needs both the DO class and
     * this query class, which are loaded on first use and then kept.
     */
    public static void loadCache(String root) {
        String path =
                "org.enhydra.shark.eventaudit.data.CreateProcessEventAudit";
        String fullPath =
                root + File.separatorChar +
                path.replace('.', File.separatorChar) + File.separatorChar +
                "CreateProcessEventAudit";
        if (CreateProcessEventAuditDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl) CreateProcessEventAuditDO.cache).
                    loadCache(createProcessEventAuditDOClass == null ?
                    createProcessEventAuditDOClass = loadClass(
                    "org.enhydra.shark.eventaudit.data.CreateProcessEventAuditDO"
                    ) :
                    createProcessEventAuditDOClass,
                    createProcessEventAuditQueryClass == null ?
                    createProcessEventAuditQueryClass = loadClass(
                    "org.enhydra.shark.eventaudit.data.CreateProcessEventAuditQuery"
                    ) :
                    createProcessEventAuditQueryClass, fullPath);
        }

    }

    /**
     * Cached Class objects, filled on first use by saveCache or loadCache through loadClass.
     */
    static Class createProcessEventAuditDOClass;
    static Class createProcessEventAuditQueryClass;

    /**
     * A missing class is reported as NoClassDefFoundError, with the ClassNotFoundException
     * attached as its cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
