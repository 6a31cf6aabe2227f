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

/**
    Selects ActivityStateEventAuditDO objects from the SHKActivityStateEventAudits table
    that meet the specified criteria. Results are taken from the data object and query
    caches where possible, otherwise from the database.
    <B>Sample Usage:</B>

<PRE>    <CODE>
    ActivityStateEventAuditQuery query = new ActivityStateEventAuditQuery();
    query.setUserMatchName("A*");
    ActivityStateEventAuditDO[] result = query.getDOArray();
    </CODE>
</PRE>
    Queryable columns:
    <UL>
	<LI>KeyValue</LI>
	<LI>Name</LI>
    </UL>
*/
public class ActivityStateEventAuditQuery implements ExtendedQuery {

    /** The QueryBuilder that builds and executes the SQL statement */
    private QueryBuilder builder;

    /** The logical database name used by this query */
    private String logicalDatabase;

    /** The result set returned by the last executed statement */
    private ResultSet resultSet = null;

    /** Flag declaring that at most one result is allowed */
    private boolean uniqueInstance = false;

    /** Flag forcing the full data to be loaded instead of lazy loading */
    private boolean loadData = false;

    /** The data objects returned by the query */
    private ActivityStateEventAuditDO[] DOs = null;

    private int arrayIndex = -1;

    /** A flag declaring retrieval of data to be needed */
    private boolean needToRun = true;

    /** Data structures from the full cache that still match the query conditions */
    private Vector cacheHits = null;

    /** Flag declaring that the query is restricted by object id */
    private boolean isQueryByOId = false;

    /** Flag declaring that the query has conditions other than a single object id */
    private boolean hasNonOidCond = false;

    /**
     * Flag for complex queries
     * hitDb = true means the query cannot be answered by the simple query cache
     */
    private boolean hitDb = false;

    /**
     * Flag set by the user
     * userHitDb = true always goes to the database
     */
    private boolean userHitDb = false;

    /** Maximum number of rows read from the database */
    private int maxDBrows = 0;

    /** Flag signaling that the order of the results is relevant */
    private boolean orderRelevant = true;

    /** Query cache item describing this query */
    private QueryCacheItem queryItem = null;

    /** Handle of the object for a query by object id */
    private String currentHandle = null;

    /** Fetch size used for executing the query */
    private int iCurrentFetchSize = -1;

    /** Query timeout used for executing the query */
    private int iCurrentQueryTimeout = 0;

    /** The transaction this query runs in */
    DBTransaction transaction = null;

    private int queryTimeLimit = 0;

    private int maxExecuteTime = 0;

    /** Flag declaring that the table was modified inside the transaction */
    private boolean tableModified = false;

    /**
     * A flag indicates that user want to get unique results.
     * Use it if you do not want to call QueryBuilder (addSelectClause) or in the case that
     * there is no primary key in this table.
     */
    private boolean unique = false;

    /** A variable used for specifying how many rows should be skipped for query result */
    private int readSkip = 0;

    /** A variable used for specifying how many rows should be returned at most */
    private int databaseLimit = 0;

    /** Boolean variable informs when number of returned rows is equals to database limit */
    private boolean databaseLimitExceeded = false;

    static Class activityStateEventAuditDOClass;

    static Class activityStateEventAuditQueryClass;

    /**
     * Default constructor creates a query on the SHKActivityStateEventAudits table for the
     * logical database of ActivityStateEventAuditDO and sets the database vendor.
     * If JTA is configured for the database, a transaction is created.
     */
    public ActivityStateEventAuditQuery()
    {
        builder = new QueryBuilder("SHKActivityStateEventAudits", ActivityStateEventAuditDO.columnsNameString);

        Integer tmpInt = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();

        if (tmpInt != null)
            queryTimeLimit = tmpInt.intValue();
        else
            queryTimeLimit = 0;

        maxExecuteTime = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();

        String dbName = ActivityStateEventAuditDO.get_logicalDBName();

        try {

            // with JTA configured, a transaction is created explicitly
            if ((DODS.getDatabaseManager().getConfig()).getBoolean("DB." + dbName + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)) == true) {
                transaction = DODS.getDatabaseManager().createTransaction(dbName);
            }
        } catch (ConfigException ce) {
            ;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }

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

        int tmpMaxRows = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();

        maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * Constructor for a query running in the given transaction.
     *
     * @param dbTrans The DB transaction
     */
    public ActivityStateEventAuditQuery(DBTransaction dbTrans)
    {
        builder = new QueryBuilder("SHKActivityStateEventAudits", ActivityStateEventAuditDO.columnsNameString);

        Integer tmpInt = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();

        if (tmpInt != null)
            queryTimeLimit = tmpInt.intValue();
        else
            queryTimeLimit = 0;
        maxExecuteTime = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();

        String dbName = null;

        if (dbTrans != null)
            dbName = dbTrans.getDatabaseName();
        else
            dbName = ActivityStateEventAuditDO.get_logicalDBName();
        try {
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
        reset();

        int tmpMaxRows = ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();

        maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
    }

    /**
     * A get method for the logical database name
     *
     * @return A field of type String containing the logical name of the database
     */
    public String getLogicalDatabase()
    {
        return logicalDatabase;
    }

    /**
     * Returns the prepared statement of the query builder.
     * @return instance of java.sql.PreparedStatement
     */
    public PreparedStatement getStatement()
    {
        return builder.getStatement();
    }

    /**
     * A set method for the logical database name
     * vendor is setted based on logical database name
     *
     * @param dbName a String type logical database name
     * @exception SQLException database errors 
     * @exception DatabaseManagerException connection errors
     */
    public void setLogicalDatabase(String dbName) throws SQLException, DatabaseManagerException
    {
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

    /**
     * A set method for the unique field
     *
     * @param newUnique A boolean flag signaling uniqueness
     */
    public void setUnique(boolean newUnique)
    {
        unique = newUnique;
    }

    /**
     * A get method for the unique field
     *
     * @return A boolean flag signaling uniqueness
     */
    public boolean getUnique()
    {
        return unique;
    }

    /**
     * A set method for the readSkip field
     *
     * @param newReadSkip An integer describing the number of rows to skip
     */
    public void setReadSkip(int newReadSkip)
    {
        readSkip = newReadSkip;
    }

    /**
     * A get method for the readSkip field
     *
     * @return An integer describing the number of rows to skip
     */
    public int getReadSkip()
    {
        return readSkip;
    }

    /**
     * A set method for the databaseLimit field
     *
     * @param newLimit An integer describeing the limit of read data records on query
     */
    public void setDatabaseLimit(int newLimit)
    {
        databaseLimit = newLimit;
    }

    /**
     * A get method for the databaseLimit field
     *
     * @return An integer describeing the limit of read data records on query
     */
    public int getDatabaseLimit()
    {
        return databaseLimit;
    }

    /**
     * A get method for the DatabaseLimitExceeded boolean field
     *
     * @return Boolean variable informs when number of returned rows is equals to database limit
     */
    public boolean getDatabaseLimitExceeded()
    {
        return databaseLimitExceeded;
    }

    /**
     * Query on this class will always hit the database.
     * To be used consistently with setDatabaseLimit() and getDatabaseLimitExceeded()
     */
    public void hitDatabase()
    {
        userHitDb = true;
    }

    /**
     * Set the user search value wildcard.
     *
     * @param newUserStringWildcard A new value for a user string wildcard
     */
    public void setUserStringWildcard(String newUserStringWildcard)
    {
        builder.setUserStringWildcard(newUserStringWildcard);
    }

    /**
     * Set the user search value single wildcard.
     *
     * @param newUserStringSingleWildcard A new value for a single char user string wildcard
     */
    public void setUserStringSingleWildcard(String newUserStringSingleWildcard)
    {
        builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
    }

    /**
     * Set the user search value single wildcard escape char.
     *
     * @param newUserStringSingleWildcardEscape A new value for a single char user string wildcard escape char
     */
    public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape)
    {
        builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
    }

    /**
     * Set the user search value wildcard escape char.
     *
     * @param newUserStringWildcardEscape A new value for a user string wildcard escape char
     */
    public void setUserStringWildcardEscape(String newUserStringWildcardEscape)
    {
        builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
    }

    /**
     * Set the automatic append wildcard value.
     *
     * @param userStringAppendWildcard A new value for the append wildcard flag
     */
    public void setUserStringAppendWildcard(boolean userStringAppendWildcard)
    {
        builder.setUserStringAppendWildcard(userStringAppendWildcard);
    }

    /**
     * Set the automatic user search value trim.
     *
     * @param userStringTrim A new value for the user string trim flag
     */
    public void setUserStringTrim(boolean userStringTrim)
    {
        builder.setUserStringTrim(userStringTrim);
    }

    /**
     * Retrieve the user search value wildcard character.
     *
     * @return A field of type String containing the user string wildcard
     */
    public String getUserStringWildcard()
    {
        return builder.getUserStringWildcard();
    }

    /**
     * Retrieve the user search value single char wildcard character.
     *
     * @return A field of type String containing the user string single char wildcard
     */
    public String getUserStringSingleWildcard()
    {
        return builder.getUserStringSingleWildcard();
    }

    /**
     * Retrieve the user search value single char wildcard escape character.
     *
     * @return A field of type String containing the user string single char wildcard escape
     */
    public String getUserStringSingleWildcardEscape()
    {
        return builder.getUserStringSingleWildcardEscape();
    }

    /**
     * Retrieve the user search value wildcard escape character.
     *
     * @return A field of type String containing the user string wildcard escape
     */
    public String getUserStringWildcardEscape()
    {
        return builder.getUserStringWildcardEscape();
    }

    /**
     * Retrieve the automatic append wildcard value.
     *
     * @return A field of type boolean containing the append wildcard flag
     */
    public boolean getUserStringAppendWildcard()
    {
        return builder.getUserStringAppendWildcard();
    }

    /**
     * Retrieve the automatic user search trim value.
     *
     * @return A field of type boolean containing the string trim flag
     */
    public boolean getUserStringTrim()
    {
        return builder.getUserStringTrim();
    }

    /**
     * Loads the data objects of the given shells one by one by object id.
     *
     * @param  dataObjects       shells of the objects to load
     * @param  mainQueryStartTime Query  start date
     * @throws  DataObjectException  Data Object Exceptions
     */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) throws DataObjectException
    {
        // Each shell is loaded by its own query in the same transaction. The time limit is
        // measured from the start of the enclosing query, not from each single load.
        if (dataObjects.size() == 0)
            return;

        ActivityStateEventAuditDO DO = null;
        DOShell shell = null;
        ActivityStateEventAuditQuery tmpQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean queryTimeLimitError = false;

        for (int i = 0; i < dataObjects.size(); i++) {
            shell = (DOShell)dataObjects.elementAt(i);
            tmpQuery = new ActivityStateEventAuditQuery(transaction);
            try {
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
                Date currentQueryTime = new Date();
                long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();

                if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                    ActivityStateEventAuditDO.printMsg(4, "Forced QueryByOIds Query interrupt, query time limit exceeded " + "(errID=30).");
                    ActivityStateEventAuditDO.printMsg(7, "Forced QueryByOIds Query interrupt, query time limit exceeded " + "(errID=30)" + "( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + tmpQuery.builder.getSQLwithParms());
                    queryTimeLimitError = true;
                    throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                }

                if (null == DO) {
                    throw new DataObjectException("ActivityStateEventAuditDO DO not found for id=" + shell.handle);
                }
            } catch (Exception e) {
                // Every failure other than the time limit, including a missing object, is reported
                // as "Duplicate ObjectId"; the original message is lost.
                if (queryTimeLimitError)
                    throw new DataObjectException(e.getMessage());
                else
                    throw new DataObjectException("Duplicate ObjectId");
            }
            shell.dataObject = DO;
        }

        Date stopQueryTime = new Date();

        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        ActivityStateEventAuditDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), dataObjects.size());
    }

    /**
     * Checks wether it is allowed to use transaction cache.
     *
     * @return A field of type boolean containing wheter it is allowed to use transaction cache
     */
    private boolean executeQueryInsideTxCache()
    {
        try {
            // The transaction cache can be consulted only for simple, non-join queries in a
            // transaction that holds changes. Any failure, such as a transaction that is not a
            // CachedDBTransaction, counts as not allowed.
            return !hitDb /* complex query */&&_tr_(transaction).isHolding() && !builder.isMultiTableJoin();
        } catch (Throwable e) { return false; }
    }

    /**
     * The core method for the query. Whenever retrieval of records is requested
     * the query is first evaluated to find those records by use of methods
     * available within this class, then based on the result it is determined
     * whether caching is possible, i.e is the result set from the cache or from
     * the database to be retrieved.
     *
     * @exception DataObjectException Data Object Exceptions
     * @exception NonUniqueQueryException    Thrown if the non unique exception is requested.
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException
    {
        boolean eqitc = executeQueryInsideTxCache();
        if (eqitc) {
            // A unique-instance query with real conditions can be answered from objects changed in
            // this transaction alone. The first changed match is returned without touching the
            // database, so a change not yet written still wins over the stored row.
            if (uniqueInstance && hasNonOidCond) {
                // asking for unique instance
                List tmp = _tr_(transaction).checkChanged("SHKActivityStateEventAudits", queryItem, null);

                if (!tmp.isEmpty()) {
                    // it was a change in this type
                    DOs = new ActivityStateEventAuditDO[] { (ActivityStateEventAuditDO)tmp.get(0) };
                    arrayIndex = 0;
                    needToRun = false;
                    return;
                }
            }
        }
        _runQuery();
        
        
        // Transaction-local changes are merged into the result only when the whole result was
        // read: with a database limit or read skip the merged list would no longer match the
        // requested window. Queries whose cache id contains " OR " are also left unmerged, since
        // the transaction cache check is given the query item's conditions, and those conditions
        // describe only and-combined comparisons.
        if (eqitc && databaseLimit == 0 && readSkip == 0 && (queryItem.getQueryId()==null || (0<=queryItem.getQueryId().indexOf(" OR ")==false))) {
            // changes in the transaction cache are ignored if databaseLimit or readSkip is set
            List localDOs = _tr_(transaction).checkChanged("SHKActivityStateEventAudits", queryItem, DOs);
            DOs = new ActivityStateEventAuditDO[localDOs.size()];
            localDOs.toArray(DOs);
        }
    }
    private void _runQuery() throws DataObjectException, NonUniqueQueryException
        {

        ActivityStateEventAuditDO.printMsg(7, "_runQuery() 4 SHKActivityStateEventAudits " + builder.getSQLwithParms());

        needToRun = false;
        arrayIndex = -1;

        DBQuery dbQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean readDOs = false;

        boolean canUseQueryCache = true; // we can use query cache if was no changes
        CacheStatistics stat = null;
        boolean resultsFromQCache = false;

        QueryCacheItem queryCachedItem = null;

        // Can't use 'UNION [ALL]' statement in query that retrieve data objects.
        if (builder.isUnionTableJoin())
            throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");

        // An auto-writing cached transaction flushes pending changes before the query, so the
        // database result includes them.
        if (transaction != null && transaction instanceof CachedDBTransaction) {
            if (((CachedDBTransaction)transaction).getAutoWrite()) {

                // write pending modifications first, so the query sees the current data

                try {
                    transaction.write();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                    throw new DataObjectException("Couldn't write transaction: " + sqle);
                }
            }
            ((CachedDBTransaction)transaction).dontAggregateDOModifications();
        }

        if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
            // Once this transaction has modified the table, the full-cache hits no longer reflect
            // what the query would see. They are cleared and tableModified stays set, which also
            // rules out the full-cache branch below.
            if (!tableModified && transaction != null && _tr_(transaction).isTableModified("SHKActivityStateEventAudits")) {
                tableModified = true;
                cacheHits.clear();
            }
        }

        try {
            QueryResult results = null;
            DOShell shell = null;

            // A query restricted only by object id is looked up directly. The transaction cache
            // comes first, so uncommitted changes are seen, then the data object cache. When
            // loadData is set, a cached entry that holds no data is not accepted.
            if (isQueryByOId && !hasNonOidCond) {

                // query by oid
                builder.setCurrentFetchSize(1);
                results = new QueryResult();

                if (currentHandle != null) {

                    if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                        ActivityStateEventAuditDO DO = (ActivityStateEventAuditDO)_tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);

                        if (DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    if (!resultsFromQCache) {
                        ActivityStateEventAuditDataStruct DS = (ActivityStateEventAuditDataStruct)ActivityStateEventAuditDO.cache.getDataStructByHandle(currentHandle);

                        if (DS != null && !(DS.isEmpty() && loadData)) {
                            ActivityStateEventAuditDO DO = ActivityStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                }
            } else if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() &&!tableModified) {

                // results are taken from the full cache below
                resultsFromQCache = true;
            } else {
                // The statistics index selects the query cache kind: 1 is simple, 2 is complex
                // (hitDb) and 3 is multi-table join. The same order is used for lookup, insert and
                // hit counting, so all three must be changed together.
                if (ActivityStateEventAuditDO.cache.getLevelOfCaching() == 2) {
                    if (builder.isMultiTableJoin()) {
                        stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(3);
                        if (stat != null)
                            stat.incrementCacheAccessNum(1);
                    } else if (hitDb) {
                        stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(2);
                        if (stat != null)
                            stat.incrementCacheAccessNum(1);
                    } else {
                        stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(1);
                        if (stat != null)
                            stat.incrementCacheAccessNum(1);
                    }
                }

                // the transaction may prevent the use of cached queries
                if (transaction != null) {
                    canUseQueryCache = !transaction.preventCacheQueries();
                }

                if (ActivityStateEventAuditDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) {

                    String queryID = builder.getSQLwithParms();
                    int resNum = 0;
                    int evaluateNo = 0;

                    // look up the query in the matching query cache

                    if (builder.isMultiTableJoin()) {
                        queryCachedItem = ((QueryCache)ActivityStateEventAuditDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
                    } else if (hitDb) {
                        queryCachedItem = ((QueryCache)ActivityStateEventAuditDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
                    } else {
                        queryCachedItem = ((QueryCache)ActivityStateEventAuditDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
                    }

                    // The query item is keyed by the SQL with its parameters bound. Two queries
                    // that differ only in a parameter value are therefore cached separately.
                    queryItem.setQueryId(queryID);

                    if (queryCachedItem == null) {
                        //query not in cache - adding to cache
                        if (builder.isMultiTableJoin()) {
                            ((QueryCache)ActivityStateEventAuditDO.cache).addMultiJoinQuery(queryItem);
                        } else if (hitDb) {
                            ((QueryCache)ActivityStateEventAuditDO.cache).addComplexQuery(queryItem);
                        } else {
                            ((QueryCache)ActivityStateEventAuditDO.cache).addSimpleQuery(queryItem);
                        }
                    } else {

                        // query is in cache and order is not relevant or the cached query is not modified

                        if (isOrderRelevant() == false || queryCachedItem.isModifiedQuery() == false) {

                            if (builder.isMultiTableJoin()) {
                                stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(3);
                                if (stat != null)
                                    stat.incrementCacheHitsNum(1);
                            } else if (hitDb) {
                                stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(2);
                                if (stat != null)
                                    stat.incrementCacheHitsNum(1);
                            } else {
                                stat = ActivityStateEventAuditDO.statistics.getCacheStatistics(1);
                                if (stat != null)
                                    stat.incrementCacheHitsNum(1);
                            }

                            // With a database limit, only readSkip + databaseLimit handles are
                            // taken from the cache, for example skip 10 and limit 20 gives 30. The
                            // first readSkip are then dropped below, leaving at most 20.
                            int limitOfRes;
                            if (databaseLimit == 0)
                                limitOfRes = 0;

                            // retrieve readSkip + databaseLimit results from cache
                            else
                                limitOfRes = readSkip + databaseLimit;

                            if (unique == false) {
                                if (builder.isMultiTableJoin())
                                    results = ((QueryCache)ActivityStateEventAuditDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                else if (hitDb)
                                    results = ((QueryCache)ActivityStateEventAuditDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                else
                                    results = ((QueryCache)ActivityStateEventAuditDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                            } else {

                                if (builder.isMultiTableJoin())
                                    results = ((QueryCache)ActivityStateEventAuditDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                else if (hitDb)
                                    results = ((QueryCache)ActivityStateEventAuditDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                else
                                    results = ((QueryCache)ActivityStateEventAuditDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                            }

                            if (results != null) {
                                resNum = results.DOs.size();

                                if (readSkip > 0) {
                                    if (results.DOs.size() > readSkip) {

                                        //remove first 'readSkip' element
                                        for (int i = 0; i < readSkip; i++) {

                                            results.DOs.remove(0);

                                        }

                                    } else {
                                        results.DOs.clear();
                                    }
                                }

                                results = getCachedResults(results);

                                // The page was filled exactly. More rows exist if the cached query
                                // holds more results than were taken, or if it holds exactly that
                                // many but never reached the end of the data.
                                if ((databaseLimit != 0) && (resNum == (readSkip + databaseLimit))) {
                                    int cachedResultsNum = queryCachedItem.getResultNum();

                                    if (resNum < cachedResultsNum) {

                                        databaseLimitExceeded = true;
                                    } else if (resNum == cachedResultsNum && queryCachedItem.isCompleteResult() == false) {

                                        databaseLimitExceeded = true;
                                    }
                                }

                                //full result is returned
                                if (((databaseLimit != 0) && (resNum == (readSkip + databaseLimit))) || (maxDBrows != 0) && (resNum + results.skippedUnique == maxDBrows) || queryCachedItem.isCompleteResult()) {

                                    // The estimated cost of loading lazy objects one by one is the
                                    // average by-id time multiplied by their count. For example 5
                                    // ms times 40 lazy objects gives 200 ms, which is then
                                    // compared with the time the cached query originally took.
                                    int lazyTime = ActivityStateEventAuditDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();

                                    if (lazyTime <= queryCachedItem.getTime()) {

                                        resultsFromQCache = true;
                                        getQueryByOIds(results.lazy, startQueryTime);
                                    } else {

                                        databaseLimitExceeded = false;
                                        // loading the missing objects would be more expensive than the query, so the database is queried
                                    }
                                } else {
                                    //results are not enough
                                    databaseLimitExceeded = false;
                                }
                            }
                        }
                    }
                }
            }

            // results come from the caches unless the user forces a database hit
            if (!userHitDb && resultsFromQCache) {
                // This must repeat the full-cache condition from above, excluding the pure
                // object-id lookup, because resultsFromQCache is also set by the id branch and by
                // the query cache. Only the full-cache case fills results from cacheHits; the
                // others already hold their results.
                if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 &&!builder.isMultiTableJoin() && !tableModified && !(currentHandle != null && isQueryByOId && !hasNonOidCond) /* complex query*/ ) {
                    results = new QueryResult();
                    // readSkip is always 0 here, because the condition above requires it. So this
                    // test only guards against an empty cacheHits.
                    if (readSkip < cacheHits.size()) {
                        results.DOs = new Vector();
                        ActivityStateEventAuditDO DO = null;
                        ActivityStateEventAuditDataStruct DS = null;
                        String cachePrefix = getLogicalDatabase() + "." + "SHKActivityStateEventAudits" + ".";
                        int resNumber = 0;
                        Vector uniqueResults = new Vector();
                        for (int i = 0; i < cacheHits.size(); i++) {
                            boolean findInTransactionCache = false;
                            DS = (ActivityStateEventAuditDataStruct)cacheHits.get(i);
                            if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                                DO = (ActivityStateEventAuditDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                if (DO != null)
                                    findInTransactionCache = true;
                            }

                            if (!findInTransactionCache) {
                                DO = ActivityStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                            }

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
                        // readDOs marks that results.DOs holds data objects directly rather than
                        // DOShell wrappers. The copy loop below depends on this to cast correctly.
                        readDOs = true;
                    }
                }
            } else {
                // hitDB
                ActivityStateEventAuditDO.printMsg(7, "...going to db... resultsFromQCache:" + resultsFromQCache);

                dbQuery = ActivityStateEventAuditDO.createQuery(transaction);

                // use different fetch size if uniqueInstance is true
                if (uniqueInstance)
                    builder.setCurrentFetchSize(1);

                results = new QueryResult();

                // read DOs from database
                int resultCount = 0;
                boolean bHasMoreResults = false;

                // With lazy loading or an active cache, only the object id and version are
                // selected, and each data object is filled later from the cache or by id. loadData
                // and a builder that prevents primary key selection force all columns to be
                // selected.
                if ((ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() ||(isCaching()) ) && !builder.getPreventPrimaryKeySelect() && !loadData) {
                    // Lazy Loading: only object id and version are selected
                    builder.resetSelectedFields();
                    builder.setSelectClause("SHKActivityStateEventAudits." + ActivityStateEventAuditDO.get_OIdColumnName() + ", " + "SHKActivityStateEventAudits." +
                        ActivityStateEventAuditDO.get_versionColumnName());
                } else
                    builder.setSelectClause(ActivityStateEventAuditDO.columnsNameString);

                // at this point we will have a result set
                dbQuery.query(this);

                if (!unique) {
                    Date currentQueryTime;
                    long passedQueryTime;
                    int iteration = 0;
                    try {
                        // resultSet.next() runs before the limit test, so after a full page
                        // bHasMoreResults tells whether a further row exists. The check after the
                        // loop uses this to set databaseLimitExceeded.
                        while ((bHasMoreResults = resultSet.next()) && ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
                            currentQueryTime = new Date();
                            passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                                ActivityStateEventAuditDO.printMsg(4, "Forced query interrupt, query time limit " + "exceeded (errID=10).");
                                ActivityStateEventAuditDO.printMsg(7, "Forced query interrupt, query time limit " + "exceeded (errID=10)" + "( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());
                                throw new SQLException("Forced query interrupt (errID=10).");
                            }

                            ActivityStateEventAuditDO newDO;
                            if ((ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || (isCaching()))&&
                                 !builder.getPreventPrimaryKeySelect() && !loadData) {
                                // lazy loading: DO is created from its object id
                                newDO = ActivityStateEventAuditDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);

                                newDO.set_Version(resultSet.getInt(ActivityStateEventAuditDO.get_versionColumnName()));
                            } else
                                newDO = ActivityStateEventAuditDO.ceInternal(resultSet, transaction);

                            //check for opened connection in transaction
                            if (transaction == null && newDO != null && newDO.isTransactionCheck() == true) {
                                ActivityStateEventAuditDO.printMsg(4, "DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " ActivityStateEventAuditDO class, oid: " + newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }

                            // Every row read is recorded in the query item, including skipped
                            // ones. The cached entry can then later serve other skip and limit
                            // windows of the same query.
                            if (queryItem != null) {
                                queryItem.add((ActivityStateEventAuditDataStruct)newDO.originalData_get());
                            }

                            // Rows before readSkip are counted but not returned. The skip is
                            // applied by the client here, not in the SQL.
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
                    Date currentQueryTime;
                    long passedQueryTime;
                    int iteration = 0;
                    // With unique set, rows are deduplicated by handle. Only distinct rows count
                    // toward readSkip. The limit check, though, uses the number of returned rows.
                    HashSet hsResult = new HashSet(readSkip + databaseLimit);

                    try {
                        while ((bHasMoreResults = resultSet.next()) && ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
                            currentQueryTime = new Date();
                            passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
                            if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                                ActivityStateEventAuditDO.printMsg(4, "Forced query interrupt, query time limit " + "exceeded (errID=20).");
                                ActivityStateEventAuditDO.printMsg(7, "Forced query interrupt, query time limit " + "exceeded (errID=20)" + "( QueryTimeLimit = " + queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + builder.getSQLwithParms());
                                throw new SQLException("Forced query interrupt (errID=20).");
                            }

                            ActivityStateEventAuditDO newDO;
                            if ((ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || (isCaching()))&&
                                 !builder.getPreventPrimaryKeySelect() && !loadData) {
                                // lazy loading: DO is created from its object id
                                newDO = ActivityStateEventAuditDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                newDO.set_Version(resultSet.getInt(ActivityStateEventAuditDO.get_versionColumnName()));
                            } else
                                newDO = ActivityStateEventAuditDO.ceInternal(resultSet, transaction);

                            //check for opened connection in transaction
                            if (transaction == null && newDO != null && newDO.isTransactionCheck() == true) {
                                ActivityStateEventAuditDO.printMsg(4, "DO without transaction context is created : Database: " + newDO.get_OriginDatabase() + " ActivityStateEventAuditDO class, oid: " + newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                                (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }

                            if (queryItem != null) {
                                queryItem.add((ActivityStateEventAuditDataStruct)newDO.originalData_get());
                            }

                            // A duplicate handle is still recorded in the query item above but is
                            // neither counted nor returned.
                            if (hsResult.contains(newDO.get_Handle()) == false) {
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
                        DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage() + ")");
                        DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=40):(element-at:" + iteration + ") sql = " + builder.getSQLwithParms());
                        throw e;
                    }
                }

                // The limit was reached while another row is still present. The result set is
                // closed early and the caller is told more rows exist.
                if (results.DOs.size() == databaseLimit && bHasMoreResults == true) {
                    resultSet.close();

                    databaseLimitExceeded = true;
                }

                // Without max rows, reaching the end of the result set makes the cached result
                // complete. With max rows, the end alone may just be the row cap, so completeness
                // is claimed only when a smaller database limit stopped reading first.
                if (maxDBrows > 0) {
                    if (bHasMoreResults == false && (databaseLimit > 0) && (databaseLimit < maxDBrows)) {

                        queryItem.setCompleteResult(true);
                    }
                } else {
                    if (bHasMoreResults == false) {
                        queryItem.setCompleteResult(true);
                    }
                }

                Date stopQueryTime = new Date();

                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();

                if (queryItem != null) {

                    queryItem.setTime(new Long(queryTime).intValue());

                    if (queryCachedItem != null) {
                        // the query is already cached

                        if (queryItem.isCompleteResult() == false && (queryCachedItem.isModifiedQuery() == false || isOrderRelevant() == false) && queryCachedItem.getResultNum() >= queryItem.getResultNum()) {
                            if (queryCachedItem.getResultNum() < (readSkip + databaseLimit) && queryCachedItem.getResultNum() < maxDBrows) {
                                queryCachedItem.setCompleteResult(true);
                            }
                        } else {
                            // replace the cached query with this one

                            if (builder.isMultiTableJoin()) {
                                ((QueryCache)ActivityStateEventAuditDO.cache).addMultiJoinQuery(queryItem);
                            } else if (hitDb) {
                                ((QueryCache)ActivityStateEventAuditDO.cache).addComplexQuery(queryItem);
                            } else {
                                ((QueryCache)ActivityStateEventAuditDO.cache).addSimpleQuery(queryItem);
                            }
                        }
                        // Fewer rows than both the window and max rows means the database returned
                        // everything, so the new item is complete.
                        if (queryItem.getResultNum() < (readSkip + databaseLimit) && queryItem.getResultNum() < maxDBrows) {
                            queryItem.setCompleteResult(true);
                        }
                    }
                }

                if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
                    ActivityStateEventAuditDO.printMsg(4, "sql = " + builder.getSQLwithParms() + " execute time = " + queryTime + "max table execute time = " + maxExecuteTime);
                }
            }

            if (results != null) {
                // More than one row under requireUniqueInstance is an error. Cache sizes and
                // content are logged because stale cache entries are one way to get duplicates
                // here.
                if (results.DOs.size() > 1 && uniqueInstance == true) {
                    ActivityStateEventAuditDO.printMsg(4, "==================");
                    ActivityStateEventAuditDO.printMsg(4, "will throw non-unique exception");
                    ActivityStateEventAuditDO.printMsg(4, "results.DO.size()=" + results.DOs.size());
                    ActivityStateEventAuditDO.printMsg(4, "results.DO=" + results.DOs);
                    ActivityStateEventAuditDO.printMsg(4, "datastruct cache size " + ActivityStateEventAuditDO.cache.getCacheAdministration(0).getCacheSize());
                    ActivityStateEventAuditDO.printMsg(4, "simple qry cache size " + ActivityStateEventAuditDO.cache.getCacheAdministration(1).getCacheSize());
                    ActivityStateEventAuditDO.printMsg(4, "complex qy cache size " + ActivityStateEventAuditDO.cache.getCacheAdministration(2).getCacheSize());
                    ActivityStateEventAuditDO.printMsg(4, "multij qry cache size " + ActivityStateEventAuditDO.cache.getCacheAdministration(3).getCacheSize());
                    ActivityStateEventAuditDO.printMsg(4, "cache content " + ActivityStateEventAuditDO.cache.getCacheContent());
                    ActivityStateEventAuditDO.printMsg(4, "==================");

                    throw new NonUniqueQueryException("Too many\trows returned from database");
                }

                DOs = new ActivityStateEventAuditDO[results.DOs.size()];

                if (readDOs) {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (ActivityStateEventAuditDO)results.DOs.elementAt(i);
                    }
                } else {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (ActivityStateEventAuditDO)(((DOShell)results.DOs.elementAt(i)).dataObject);
                    }
                }

                arrayIndex = 0;
            } else {
                DOs = new ActivityStateEventAuditDO[0];
            }
            if (isQueryByOId && !hasNonOidCond) {
                ActivityStateEventAuditDO.statistics.incrementQueryByOIdNum();
                ActivityStateEventAuditDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), 1);
            } else {
                ActivityStateEventAuditDO.statistics.incrementQueryNum();
                ActivityStateEventAuditDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
            }
        } catch (SQLException se) {
            // SQL state prefix 02 with error code 100 is reported as out-of-sync data, and state
            // S1000 with code -268 as an integrity violation. Every other state is reported as a
            // generic data object error.
            if (null == se.getSQLState()) {
                throw new DataObjectException("Unknown SQLException", se);
            } else if ((se.getSQLState()).startsWith("02") && (se.getErrorCode() == 100)) {
                throw new DataObjectException("Update or delete\tDO is out of synch", se);
            } else if (se.getSQLState().equals("S1000") && (se.getErrorCode() == -268)) {
                throw new DataObjectException("Integrity constraint\tviolation", se);
            } else {
                throw new DataObjectException("Data Object\tError", se);
            }
        } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection\tError", de);
        } finally {
            // The connection is released even when reading fails. The DOs were already built, so
            // the result set is no longer needed.
            if (null != dbQuery) {
                // release the db connection once the results are read
                dbQuery.release();
            }
        }
    }

    /**
     * Sets the maximum total rows in the result set from the DB.
     *
     * @param  maxRows         The new maxRows value
     * @exception  DataObjectException  Data Object Exceptions
     * @exception NonUniqueQueryException    Thrown if the non unique exception is requested.
     */
    public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException
    {
        maxDBrows = maxRows;
        builder.setMaxRows(maxRows);
    }

    /**
     * Gets the parameter indicating the number of rows which can be retrieved from database
     */
    public int getMaxRows()
    {
        return maxDBrows;
    }

    /**
     * A method returning whether order is relevant in results returned by this query.
     * This is relevant only if the results are taken out from the cache.
     * Default is true
     */
    public boolean isOrderRelevant()
    {
        return orderRelevant;
    }

    /**
     * A method setting whether order is relevant in results returned by this query.
     * This is relevant only if the results are taken out from the cache.
     * Default is true
     */
    public void setOrderRelevant(boolean newOrderRelevant)
    {
        orderRelevant = newOrderRelevant;
    }

    protected void setQueryTimeLimit(int qTimeLimit)
    {
        queryTimeLimit = qTimeLimit;
    }

    protected void setMaxExecuteTime(int maxExeTime)
    {
        maxExecuteTime = maxExeTime;
    }

    /**
     * Wraps the cached handles in shells, fills in the data objects found in the
     * transaction or data object cache and collects the rest as lazy.
     *
     * @param  result        result from the query cache
     * @return               QueryResult
     * @throws  DataObjectException  Data Object Exceptions
     */
    public QueryResult getCachedResults(QueryResult result) throws DataObjectException
    {

        // The query cache returns handles, not objects. Each handle becomes a shell. Objects found
        // in neither the transaction cache nor the data object cache stay lazy and are loaded by
        // id later.
        Vector tempVec = result.DOs;

        if (tempVec == null)
            return null;

        result.DOs = new Vector();
        result.lazy = new Vector();

        DOShell shell = null;
        ActivityStateEventAuditDO cacheDO = null;
        ActivityStateEventAuditDataStruct cacheDS = null;
        String handle = "";
        String cachePrefix = getLogicalDatabase() + "." + "SHKActivityStateEventAudits" + ".";

        for (int i = 0; i < tempVec.size(); i++) {

            if (tempVec.get(i) != null) {
                cacheDO = null;
                cacheDS = null;
                handle = (String)tempVec.get(i);
                shell = new DOShell(handle);

                // look in the transaction cache first
                if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {

                    try {
                        cacheDO = (ActivityStateEventAuditDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + handle);
                    } catch (Exception e) {
                    }
                    ;
                }

                if (cacheDO == null) {
                    cacheDS = (ActivityStateEventAuditDataStruct)ActivityStateEventAuditDO.cache.getDataStructByHandle(cachePrefix + handle);

                    try {
                        if (cacheDS != null) {
                            cacheDO = ActivityStateEventAuditDO.ceInternal(cacheDS.get_OId(), transaction);
                        }
                    } catch (Exception e) {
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
     * Generates the WebRowSet XML representation of the objects returned
     * by the query and writes it to the specified <CODE>Writer</CODE>.
     *
     * @param  ow              The Writer the XML is written to.
     * @exception  DataObjectException   Thrown if item in query set not
     *      found in data store.
     * @exception NonUniqueQueryException    Thrown if the non unique exception is requested.
     */
    public void writeXML(Writer ow) throws DataObjectException, NonUniqueQueryException
    {
        ActivityStateEventAuditDO[] arr = getDOArray();
        try {
            Writer w = new StringWriter();

            ActivityStateEventAuditDataStruct.writeXMLhead(w);

            writeXMLProperties(w);
            ActivityStateEventAuditDataStruct.writeXMLMetadata(w);

            // now write the data
            w.write("  <wrs:data>\n");
            for (int i = 0; i < arr.length; i++) {
                arr[i].get_DataStruct().writeXMLData(w);
            }
            w.write("  </wrs:data>\n");

            w.write("</wrs:webRowSet>\n");

            ow.write(w.toString());
        } catch (DataObjectException e) {
            throw e;
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /** Method for writing XML properties */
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
            w.write("    <wrs:table-name>" + "SHKActivityStateEventAudits" + "</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");

            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>" + this.getClass().getName() + "</wrs:sync-provider-name>\n");
            w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
            w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");

            w.write("  </wrs:properties>\n");
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /**
     * Returns the result set from the query.
     *
     * @return                 The dOArray value
     * @exception  DataObjectException  Data Object Exceptions
     * @exception NonUniqueQueryException    Thrown if the non unique exception is requested.
     */
    public ActivityStateEventAuditDO[] getDOArray() throws DataObjectException, NonUniqueQueryException
    {
        if (needToRun) {
            runQuery();
        }

        return DOs;
    }

    /**
     * Returns the next object from the result set of the query
     *
     * @return                 Resultset item of this number.
     * @exception  DataObjectException Thrown if item in query set not found in data store.
     * @exception NonUniqueQueryException    Thrown if the non unique exception is requested.
     */
    public ActivityStateEventAuditDO getNextDO() throws DataObjectException, NonUniqueQueryException
    {
        if (needToRun) {
            runQuery();
        }

        if (null == DOs) {
            return null;
        }

        // arrayIndex is -1 only before a successful run. After a run it is 0 or, on an empty
        // result, stays below the array length.
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        } else {
            return null;
        }
    }

    /**
     * Restricts query to the specified object only
     *
     * @param  oid             ObjectId
     */
    public void setQueryOId(ObjectId oid)
    {

        // Handles take the form logical database, table, object id, separated by dots; the cache
        // lookups use the same form.
        String handle = getLogicalDatabase() + "." + "SHKActivityStateEventAudits" + "." + oid.toString();
        if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
            ActivityStateEventAuditDataStruct DS = null;
            for (int i = 0; i < cacheHits.size(); i++) {

                DS = (ActivityStateEventAuditDataStruct)cacheHits.elementAt(i);
                String cacheHandle = null;

                try {
                    cacheHandle = DS.get_CacheHandle();
                } catch (Exception e) {
                }

                // drop cache hits with a different handle
                if (cacheHandle != null && !cacheHandle.equals(handle)) {
                    cacheHits.removeElementAt(i--);
                }
            }
        }
        // A second object-id restriction turns the query into a general one. Only the first id is
        // kept as currentHandle for the direct lookup.
        if (isQueryByOId)
            hasNonOidCond = true;
        else
            currentHandle = handle;

        isQueryByOId = true;

        try {
            Condition cond = new Condition(2, handle, "=");
            queryItem.addCond(cond);
        } catch (Exception e) {
            ActivityStateEventAuditDO.printMsg(7, " ActivityStateEventAuditQuery class\n : condition are not added");
        }

        builder.addWhere(ActivityStateEventAuditDO.PrimaryKey, oid.toBigDecimal(), "=");
    }

    /**
     * Sets the query OID based on a string
     */
    public void setQueryHandle(String handle) throws ObjectIdException
    {
        ObjectId oid = new ObjectId(handle);
        setQueryOId(oid);
    }

    /**
     * Force the query to return the first object found, and allow no others.
     */
    public void requireUniqueInstance()
    {
        uniqueInstance = true;
    }

    /**
     * set load data on
     *
     * @param  newValue        boolean
     */
    public void setLoadData(boolean newValue)
    {
        loadData = newValue;
    }

    /**
     * get load data value
     *
     * @return                 boolean
     */
    public boolean getLoadData()
    {
        if (loadData)
            return true;
        else
            return (ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading()||(isCaching()));
    }

    /**
     * Reset state of query builder, but use the same database vendor
     */
    public void reset()
    {
        // The full cache is abandoned for good once it grows past the configured count limit. A
        // limit of 0 or less means no limit.
        if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
            if (ActivityStateEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 && ActivityStateEventAuditDO.cache.getCacheAdministration(0).getCacheSize() > ActivityStateEventAuditDO.cache.getTableConfiguration().getFullCacheCountLimit()) {
                ActivityStateEventAuditDO.isFullCacheNeeded = false;
            }
        }
        tableModified = false;

        if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
            cacheHits = new Vector();
            // While the cache is still loading asynchronously, every query goes to the database.
            if (ActivityStateEventAuditDO.isAsynchCacheLoadNeeded())
                hitDatabase();
            else if (transaction != null && _tr_(transaction).isTableModified("SHKActivityStateEventAudits"))
                tableModified = true;
            else {
                Map m = ActivityStateEventAuditDO.cache.getCacheContent();
                if (null != m) {
                    synchronized (m) {
                        cacheHits.addAll(m.values());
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
        if (ActivityStateEventAuditDO.cache.getLevelOfCaching() == 2)
            queryItem = ((QueryCache)ActivityStateEventAuditDO.cache).newQueryCacheItemInstance(logicalDatabase);
        // Without the simple query cache, every query is treated as complex.
        if (!ActivityStateEventAuditDO.isSimpleCacheUsed())
            hitDb = true;
    }

    /**
     * Conditionally add the exact character.
     *
     * @param  exact           true for an exact query, false for a open-ended query
     * @return                 the exact flag
     */
    private boolean exactFlag(boolean exact)
    {
        if (exact) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Executes the query - NOT A PUBLIC METHOD
     *
     * @param  conn            Connection
     * @return                 ResultSet
     * @exception  SQLException Database errors
     */
    public ResultSet executeQuery(DBConnection conn) throws SQLException
    {
        builder.setCurrentFetchSize(iCurrentFetchSize);
        builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
        builder.setMaxExecuteTime(maxExecuteTime);
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }

    /**
     * This method should not be used.  Use getNextDO() instead.
     * NOT A PUBLIC METHOD - USED INTERNALLY FOR QUERIES
     *
     * @param  rs              A ResultSet from which to get object.
     * @return                 The DO
     * @exception ObjectIdException  Object ID Errors
     * @exception  SQLException         Database errors
     */
    public Object next(ResultSet rs) throws SQLException, ObjectIdException
    {
        throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
    }

/**
 * Delegate method for builder.convertUserSearchValue()
 * Convert a user search value containing wildcards into to a database search value.
 * This method should be used when preparing user search arguments before setting them
 * with setDBxxx functions (e.g. setDBMatchName).
 *
 * @param userSearchValue the search value containing optional wildcards
 * @return mapped database search value
 *
 * @see #setUserStringWildcard
 * @see #getUserStringWildcard
 * @see #setUserStringAppendWildcard
 * @see #getUserStringAppendWildcard
 * @see #setUserStringTrim
 * @see #getUserStringTrim
 */
public String convertUserSearchValue(String userSearchValue) {return builder.convertUserSearchValue(userSearchValue); }

/**
 * Delegate method for builder.containsWildcards()
 * Does database search value contain wildcards? Note that this performs a test on
 * a database search value, which is the result of converting a user search value (see convertUserSearchValue()).
 * @param dbSearchValue search value which may contain wildcards
 * @return true is dbSearchValue contains wildcard characters
 * @see #convertUserSearchValue
 */		
public boolean containsWildcards(String dbSearchValue) { return builder.containsWildcards(dbSearchValue); }

    /**
     * Execute get count of current query. If the query has not run yet and no
     * database limit is set, 'SELECT COUNT(*)' is used without creating data objects.
     * Otherwise the length of the data object array is returned.
     *
     * @exception DataObjectException  Data Object Exceptions
     * @exception NonUniqueQueryException Thrown if the non unique exception is requested.	
     * @exception SQLException  Database errors
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException
    {
        int rowCount = 0;
        
        
        // Before the first run and without a database limit, SELECT COUNT is used. Otherwise the
        // query is run, and the count respects the limit and readSkip.
        if (needToRun && databaseLimit == 0) {
            rowCount = selectCount();
        } else {
            if (needToRun)
                runQuery();
            rowCount = DOs.length;
        }

        return rowCount;
    }

    public void set_CursorType(int resultSetType, int resultSetConcurrency)
    {
        builder.setCursorType(resultSetType, resultSetConcurrency);
    }

    public void set_FetchSize(int iCurrentFetchSizeIn)
    {
        iCurrentFetchSize = iCurrentFetchSizeIn;
    }

    public int get_FetchSize()
    {
        // A negative fetch size reports the builder's default.
        return iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize;
    }

    public int get_QueryTimeout()
    {
        return iCurrentQueryTimeout;
    }

    public void set_QueryTimeout(int iQueryTimeoutIn)
    {
        // A negative timeout falls back to the builder's default.
        iCurrentQueryTimeout = iQueryTimeoutIn < 0 ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn;
    }

    /**
     * Execute sql 'select count(*) ...' for the conditions of this query.
     * No load of data objects here.
     * @return int
     */
    public int selectCount() throws SQLException, DatabaseManagerException
    {
        int rowCount = 0;

        String tempClause = builder.getSelectClause();

        // The select clause is swapped for a count and restored afterwards, also when the count
        // fails.
        builder.setSelectClause(" count(*) as \"counter\" ");

        DBQuery dbQuery = ActivityStateEventAuditDO.createQuery(transaction);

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

    private boolean isCaching() {

        double cachePercentage = ActivityStateEventAuditDO.cache.getCachePercentage();

        double usedPercentage = 0.0;
        // A cache percentage of -1 disables this check and 0 always counts as caching. Otherwise
        // caching applies once the used percent exceeds the percentage times 100, for example 0.5
        // gives 50 percent.
        if(cachePercentage==-1){
          return false;
        }
        if (cachePercentage == 0) {
          return true;
        }

        try {

          usedPercentage = ActivityStateEventAuditDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();

        } catch (Exception ex) {
          return false;
        }

        if (usedPercentage > (ActivityStateEventAuditDO.cache.getCachePercentage() * 100)) {
          return true;
        } else {
          return false;
        }
      }

    private static CachedDBTransaction _tr_(DBTransaction dbt) {
        return (CachedDBTransaction)dbt;
    }

    /**
    * Exception-thrown free changing of operators to their case sensitive variants.
    */
    private String fixCaseSensitiveCondition(String cmp_op) {
        if (ActivityStateEventAuditDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
            // With a case-sensitive table, the lower-case operators are mapped to their upper-case
            // variants, and "%xxxx" becomes plain equality.
            if (cmp_op.equals("%x%")) cmp_op="%X%";
            else
            if (cmp_op.equals("x%")) cmp_op="X%";
            else
            if (cmp_op.equals("%x")) cmp_op="%X";
            else
            if (cmp_op.equals("%xxxx")) cmp_op="=";
            else
            if (cmp_op.equals("x")) cmp_op="X";
            else
            if (cmp_op.equals("u")) cmp_op="U";
        }
        return cmp_op;
    }

    /**
     * Set a query attribute with a comparison operator.
     * With a full cache, cache hits that do not match the condition are dropped.
     * @param x the value to compare to
     * @param cmp_op the comparison operator specifies how the value specified
     * in x should be compared
     **/
    public void setQueryKeyValue(String x , String cmp_op)
        throws DataObjectException, QueryException
    {

        String cachePrefix = getLogicalDatabase() + "." + "SHKActivityStateEventAudits" + ".";

        hasNonOidCond = true;

        cmp_op=fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;

        cond = new Condition(0, x, cmp_op);

        queryItem.addCond(cond);

        // These operators cannot be evaluated against the cache, so the query must go to the
        // database.
        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
            ActivityStateEventAuditDO DO = null;
            ActivityStateEventAuditDataStruct DS = null;
            // The table name passed here is empty, unlike in _runQuery.
            if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
                tableModified = true;
                cacheHits.clear();
            }

            if (!tableModified) {

                for (int i = 0; i < cacheHits.size(); i++) {
                    try {
                        boolean findInTransactionCache = false;
                        DS = (ActivityStateEventAuditDataStruct)cacheHits.elementAt(i);

                        if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                            DO = (ActivityStateEventAuditDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null)
                                findInTransactionCache = true;
                        }

                        if (!findInTransactionCache) {
                            DO = ActivityStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                        }
                    } catch (Exception ex) {
                        System.out.println("Error in query member stuff");
                    }

                    String m = DO.getKeyValue();
                    // Cache hits not matching the condition are removed. i-- keeps the index on
                    // the element that moved into this slot.
                    if (com.lutris.dods.builder.generator.query.QueryBuilder.compare(m, x, cmp_op) != true) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }
        // The condition is always added to the SQL as well, so the database path gives the same
        // result as the cache filter.
        builder.addWhere(ActivityStateEventAuditDO.KeyValue, x, cmp_op);
    }

    /**
     * Set a query attribute compared for equality.
     * @param x the value to compare to
     **/
    public void setQueryKeyValue(String x)
        throws DataObjectException, QueryException
    {

        setQueryKeyValue(x, "=");
    }

    /**
     * Add a sort by clause.
     * @param direction_flag true for ascending, false for descending order
     */
    public void addOrderByKeyValue(boolean direction_flag)
    {
        hitDb = true; // ordering requires a complex query
        builder.addOrderByColumn(
             ("KeyValue"), (direction_flag)?"ASC":"DESC");
    }

    /**
     * Add a sort by clause.
     */
    public void addOrderByKeyValue()
    {
        hitDb = true; // ordering requires a complex query
        builder.addOrderByColumn(
             ("KeyValue"), "ASC");
    }
    /**
     * Add a sub string search of the condition.
     * The user search value is converted to a database search value first.
     */
    public void setUserMatchKeyValue(String x)
        throws DataObjectException, QueryException
    {
        String y = convertUserSearchValue(x);

        setDBMatchKeyValue(y);
    }

    /**
     * Add a sub string search of the condition.
     * Without wildcards an equality condition is used, otherwise a match clause.
     */
    public void setDBMatchKeyValue(String x)
        throws DataObjectException, QueryException
    {
        // string fields
        if (!containsWildcards(x) && getUserStringAppendWildcard() == false) {
             setQueryKeyValue(x, "=");
        } else {
            builder.addMatchClause(ActivityStateEventAuditDO.KeyValue, x);
            hitDb = true; // match requires a complex query
        }
    }

    /**
     * Set a query attribute with a comparison operator.
     * With a full cache, cache hits that do not match the condition are dropped.
     * @param x the value to compare to
     * @param cmp_op the comparison operator specifies how the value specified
     * in x should be compared
     **/
    public void setQueryName(String x , String cmp_op)
        throws DataObjectException, QueryException
    {

        String cachePrefix = getLogicalDatabase() + "." + "SHKActivityStateEventAudits" + ".";

        hasNonOidCond = true;

        cmp_op=fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;

        cond = new Condition(1, x, cmp_op);

        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
            hitDb = true;
        } else if (ActivityStateEventAuditDO.cache.isFull() && ActivityStateEventAuditDO.isFullCacheNeeded) {
            ActivityStateEventAuditDO DO = null;
            ActivityStateEventAuditDataStruct DS = null;
            if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
                tableModified = true;
                cacheHits.clear();
            }

            if (!tableModified) {

                for (int i = 0; i < cacheHits.size(); i++) {
                    try {
                        boolean findInTransactionCache = false;
                        DS = (ActivityStateEventAuditDataStruct)cacheHits.elementAt(i);

                        if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
                            DO = (ActivityStateEventAuditDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                            if (DO != null)
                                findInTransactionCache = true;
                        }

                        if (!findInTransactionCache) {
                            DO = ActivityStateEventAuditDO.ceInternal(DS.get_OId(), transaction);
                        }
                    } catch (Exception ex) {
                        System.out.println("Error in query member stuff");
                    }

                    String m = DO.getName();
                    if (com.lutris.dods.builder.generator.query.QueryBuilder.compare(m, x, cmp_op) != true) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }
        builder.addWhere(ActivityStateEventAuditDO.Name, x, cmp_op);
    }

    /**
     * Set a query attribute compared for equality.
     * @param x the value to compare to
     **/
    public void setQueryName(String x)
        throws DataObjectException, QueryException
    {

        setQueryName(x, "=");
    }

    /**
     * Add a sort by clause.
     * @param direction_flag true for ascending, false for descending order
     */
    public void addOrderByName(boolean direction_flag)
    {
        hitDb = true; // ordering requires a complex query
        builder.addOrderByColumn(
             ("Name"), (direction_flag)?"ASC":"DESC");
    }

    /**
     * Add a sort by clause.
     */
    public void addOrderByName()
    {
        hitDb = true; // ordering requires a complex query
        builder.addOrderByColumn(
             ("Name"), "ASC");
    }
    /**
     * Add a sub string search of the condition.
     * The user search value is converted to a database search value first.
     */
    public void setUserMatchName(String x)
        throws DataObjectException, QueryException
    {
        String y = convertUserSearchValue(x);

        setDBMatchName(y);
    }

    /**
     * Add a sub string search of the condition.
     * Without wildcards an equality condition is used, otherwise a match clause.
     */
    public void setDBMatchName(String x)
        throws DataObjectException, QueryException
    {
        // string fields
        if (!containsWildcards(x) && getUserStringAppendWildcard() == false) {
             setQueryName(x, "=");
        } else {
            builder.addMatchClause(ActivityStateEventAuditDO.Name, x);
            hitDb = true; // match requires a complex query
        }
    }

    /**
    * Exception-thrown free helper method for reconstructing Query.
    * It is used in qeuries cached items restoration.
    */
    public static void _helperReconstrQuery(ActivityStateEventAuditQuery q, int col, String value, String op) {
        try {
           // Column 0 is KeyValue and 1 is Name, matching the condition indexes used in
           // setQueryKeyValue and setQueryName. Other values are ignored.
           switch(col) {
            
                case 0: q.setQueryKeyValue(value,op); break; 
            case 1: q.setQueryName(value,op); break; 
            
            }
        }
        catch (Exception e) {
            System.out.println("**************************  _helperReconstrQuery catch blok");
        }
    }

    /**
     * Returns the builder object (the database query)
     * @return the builder object
     **/
    public QueryBuilder getQueryBuilder()
    {
        // Handing out the builder allows arbitrary conditions, so the caches can no longer be
        // trusted to match.
        hitDb = true;
        return builder;
    }

    /**
     * Pass through method for complex queries (the '|' operator).
     * Adds a | operator between the previous and subsequent where
     **/
    public void or()
    {
        hitDb = true;
        builder.addWhereOr();
    }

    /**
     * Pass through method for complex queries (the '(' operator).
     * Adds a ( operator between the previous and subsequent where
     **/
    public void openParen()
    {
        hitDb = true;
        builder.addWhereOpenParen();
    }

    /**
     * Pass through method for complex queries (the ')' operator).
     * Adds a ) operator between the previous and subsequent where
     **/
    public void closeParen()
    {
        hitDb = true;
        builder.addWhereCloseParen();
    }

    public static void saveCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.ActivityStateEventAudit";
        String classPath = path.replace('.',File.separatorChar);
        String file = "ActivityStateEventAudit";
        // The cache file path is root, then the package directories, then the file name
        // ActivityStateEventAudit.
        String fullPath = root+File.separatorChar+classPath+File.separatorChar+file;

        if (ActivityStateEventAuditDO.cache instanceof QueryCacheImpl)
            ((QueryCacheImpl)ActivityStateEventAuditDO.cache).saveCache((activityStateEventAuditDOClass == null ? (activityStateEventAuditDOClass = classForName("org.enhydra.shark.eventaudit.data.ActivityStateEventAuditDO")) : activityStateEventAuditDOClass), fullPath);
    }

    public static void loadCache(String root) {
        String path = "org.enhydra.shark.eventaudit.data.ActivityStateEventAudit";
        String classPath = path.replace('.',File.separatorChar);
        String file = "ActivityStateEventAudit";
        String fullPath = root+File.separatorChar+classPath+File.separatorChar+file;

        if (ActivityStateEventAuditDO.cache instanceof QueryCacheImpl)
            ((QueryCacheImpl)ActivityStateEventAuditDO.cache).loadCache((activityStateEventAuditDOClass == null ? (activityStateEventAuditDOClass = classForName("org.enhydra.shark.eventaudit.data.ActivityStateEventAuditDO")) : activityStateEventAuditDOClass), (activityStateEventAuditQueryClass == null ? (activityStateEventAuditQueryClass = classForName("org.enhydra.shark.eventaudit.data.ActivityStateEventAuditQuery")) : activityStateEventAuditQueryClass), fullPath);
    }
    
    // loads a class, turning ClassNotFoundException into NoClassDefFoundError
    static Class classForName(String className) {
        try {
            try {
                return Class.forName(className);
            }
            catch (java.lang.ClassNotFoundException ex) {
                NoClassDefFoundError error = new NoClassDefFoundError();
                error.initCause(ex);
                throw error;
            }
        }
        catch (Throwable e) {
            // The checked-looking error is rethrown unchanged without being declared; the generic
            // type parameter lets the compiler accept it.
            throw ActivityStateEventAuditQuery.<RuntimeException>sneakyThrow(e);
        }
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T)e;
    }
}
