/*
 * Persists one row of SHKOldEventAuditDataBLOBs, made of a required reference to an
 * OldEventAuditDataWOBDO, a byte-array VariableValue and an int OrdNo. Each instance reads through
 * originalData, a read-only struct shared with the class-wide DataStructCache, and writes into
 * data, an editable duplicate made on the first change; after a successful insert or update
 * syncStructs makes the edited copy the new original and pushes it into the cache. The static
 * initializer registers the class, reads driver settings, builds the cache and may fill it.
 * Lookups by id go through ceInternal, which tries the transaction cache, then the shared cache,
 * then the database, and save or modifyDO hand the object to a DBTransaction, which calls the
 * statement builders, executeInsert or executeUpdate and the finalize methods.
 */
package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ExtendedDBConnection;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.appserver.server.sql.StandardDatabaseManager;
import com.lutris.appserver.server.sql.standard.DatabaseConfiguration;
import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;
import com.lutris.classloader.MultiClassLoader;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RDBColumn;
import com.lutris.dods.builder.generator.query.RDBTable;
import com.lutris.dods.builder.generator.query.RefAssertionException;
import com.lutris.util.Config;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.transaction.Status;
import javax.transaction.TransactionManager;

import org.enhydra.dods.Common;
import org.enhydra.dods.DODS;
import org.enhydra.dods.DriverDependencies;
import org.enhydra.dods.cache.CacheAdministration;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.ConfigurationAdministration;
import org.enhydra.dods.cache.DataStructCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.cache.UpdateConfigurationAdministration;
import org.enhydra.dods.exceptions.AssertionDataObjectException;
import org.enhydra.dods.exceptions.CacheObjectException;
import org.enhydra.dods.statistics.Statistics;
import org.enhydra.xml.XMLConfig;

public class OldEventAuditDataBLOBDO extends GenericDO implements Serializable {

    public static final String tableName = "SHKOldEventAuditDataBLOBs";

    public static final RDBTable table = new RDBTable(tableName);

    /**
     * Null when OrderedResultSet is unset, "oldStyle" or unknown; true for "withPrefix" and false
     * for "noPrefix". Besides choosing the select list, a non-null value makes
     * ceInternal(ResultSet, ...) build the DO from its oid and then fill it, instead of using the
     * result-set constructor.
     */
    private static java.lang.Boolean useOrderedWithTable = null;

    /**
     * Set in the static initializer from the UseBinaryStreamForLongvarchar driver property; only
     * "true" or "false", in any letter case, are accepted, and any other value is logged and
     * leaves it false.
     */
    private static boolean useBinaryStreamForLongvarchar = false;

    /**
     * Select list for this table, built by initColumnsNameString during class initialization:
     * either "SHKOldEventAuditDataBLOBs.*" or an explicit prefixed column list.
     */
    static String columnsNameString = null;

    /**
     * When true, a delete through modifyDO also resets the transaction's list of deleted DOs once
     * this row is deleted.
     */
    private boolean isRootDeleteNode = true;

    /**
     * -1 means not read yet; objectIdentityType() fetches the value from the table configuration
     * on first use and keeps it for the class. Value 1 adds the oid column to the insert, value 2
     * prepares the insert through ExtendedDBConnection.
     */
    private static int objectIdentityType = -1;

    /**
     * Set when the cache asks for asynchronous loading (priority 0 or more), in which case the
     * static initializer skips the synchronous load; __refreshCache clears it when a load
     * finishes.
     */
    private static boolean asynchCacheLoadNeeded = false;

    /**
     * Starts true and is set false by calculateCacheParameters once the table has at least the
     * simple-cache row-count limit of rows.
     */
    private static boolean simpleCacheUsed = true;

    /**
     * Passed with the VariableValue column to the driver's insertBlob, which locates the row by
     * primary key when blobs are written apart from the insert or update statement.
     */
    public static final RDBColumn PrimaryKey = new RDBColumn(table, get_primaryKeyName());

    /**
     * The editable duplicate of originalData; null until checkLoad(true) or initFromResultSet
     * creates it, and reset to null by syncStructs. Reads prefer it, so pending edits are visible
     * before they are saved.
     */
    private OldEventAuditDataBLOBDataStruct data = null;

    /**
     * Bound at most once through setTransaction; a later call with another transaction leaves it
     * unchanged.
     */
    private DBTransaction transaction = null;

    protected static Statistics statistics;

    /**
     * One cache for all instances, keyed by handles of the form
     * "<database>.SHKOldEventAuditDataBLOBs.<oid>"; every static cache helper below works on it,
     * and calculateCacheParameters may replace it with a reconfigured one.
     */
    protected static DataStructCache cache;

    /**
     * Decides whether the cache is treated as holding every row; set by __refreshCache and read by
     * addToCache, ceInternal and the lazy-loading choice there.
     */
    protected static boolean isFullCacheNeeded = false;

    private static String rootCache = null;

    /**
     * JNDI name of the JTA transaction manager, read once by __beginTx and reused by __endTx, so
     * it is only set after a __beginTx call that got past the JTA setting check.
     */
    protected static String __tmln;

    private static String logicalDbName;

    /**
     * Driver-specific helpers from the logical database; isBlobAccessSpecial() decides whether
     * VariableValue is bound in the SQL statements or written through insertBlob and read through
     * readBlob.
     */
    static DriverDependencies tweak;

    /**
     * The oid's string form, set by set_OId; equals, hashCode, get_Handle and the cache handles
     * depend on it.
     */
    private String __the_handle;

    /**
     * Set to true after a failed insert of a non-persistent row and after a delete in modifyDO.
     */
    protected boolean deleted;

    // Registers this DO, reads driver settings and sets up and fills the cache.
    static {
        // The transaction factory is looked up by reflection, so a missing class is skipped
        // silently while call failures are only printed; class initialization continues in both
        // cases.
        try {
            Method m = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory").getMethod("registerDO",
                    new Class[] { String.class, String.class, String[].class, String[].class });
            m.invoke(null, new Object[] { tableName, "org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBDO",
                    new String[0], new String[] { "org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO" } });
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
            System.err.println("Oops!" + e);
        } catch (InvocationTargetException e) {
            System.err.println("Oops!" + e);
        } catch (IllegalArgumentException e) {
            System.err.println("Oops!" + e);
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        }
        try {
            // Stored for get_logicalDBName, which also fills it lazily if this block fails before
            // this point.
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
            String dbName = logicalDbName;
            useBinaryStreamForLongvarchar = false;
            try {
                String useBinaryStreamStr = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                        .findLogicalDatabase(dbName)).getDriverProperty("UseBinaryStreamForLongvarchar");
                if (useBinaryStreamStr != null) {
                    if (useBinaryStreamStr.equalsIgnoreCase("true")) {
                        useBinaryStreamForLongvarchar = true;
                    } else if (useBinaryStreamStr.equalsIgnoreCase("false")) {
                        useBinaryStreamForLongvarchar = false;
                    } else {
                        printMsg(7,
                                "OldEventAuditDataBLOBDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
                    }
                }
            } catch (DatabaseManagerException e) {
                printMsg(7,
                        "OldEventAuditDataBLOBDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
            }
            // OrderedResultSet chooses the select list: unset or "oldStyle" gives the plain
            // table.* list with useOrderedWithTable null, "withPrefix" and "noPrefix" give an
            // explicit column list with the matching flag, and any other value is only logged.
            useOrderedWithTable = null;
            try {
                String orderedResultSetStr = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                        .findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");
                if (orderedResultSetStr != null) {
                    if (orderedResultSetStr.equalsIgnoreCase("oldStyle")) {
                        initColumnsNameString(null);
                    } else if (orderedResultSetStr.equalsIgnoreCase("withPrefix")) {
                        useOrderedWithTable = new java.lang.Boolean(true);
                        initColumnsNameString(useOrderedWithTable);
                    } else if (orderedResultSetStr.equalsIgnoreCase("noPrefix")) {
                        useOrderedWithTable = new java.lang.Boolean(false);
                        initColumnsNameString(useOrderedWithTable);
                    } else {
                        printMsg(7,
                                "OldEventAuditDataBLOBDO : Invalid value for OrderedResultSet parameter. Using default. ");
                    }
                } else {
                    initColumnsNameString(null);
                }
                tweak = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName))
                        .getDriverDependencies();
            } catch (DatabaseManagerException e) {
                printMsg(7,
                        "OldEventAuditDataBLOBDO : Unable to read configuration for OrderedResultSet. Using default. ");
            }
            XMLConfig dodsConf = Common.getDodsConf();
            String cacheClassPath = null;
            String cacheClassName = null;
            // The cache class comes from the database's QueryCacheImplClass setting when present,
            // otherwise from the CacheJar and CacheClassName entries of the DODS configuration
            // loaded through a MultiClassLoader, otherwise QueryCacheImpl. The first created
            // instance serves only to call newInstance() for the cache that is kept.
            String queryCacheImplClass = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                    .findLogicalDatabase(dbName)).getDatabaseConfiguration().getQueryCacheImplClass();
            try {
                if (queryCacheImplClass == null) {
                    cacheClassPath = dodsConf.getText("CacheJar");
                    cacheClassName = dodsConf.getText("CacheClassName");
                    if (cacheClassPath != null && cacheClassName != null) {
                        MultiClassLoader loader = new MultiClassLoader(null);
                        loader.setClassPath(cacheClassPath);
                        Class cacheClass = loader.loadClass(cacheClassName);
                        cache = (DataStructCache) cacheClass.newInstance();
                        cache = cache.newInstance();
                    } else {
                        cache = new QueryCacheImpl();
                    }
                } else {
                    Class cacheClass = Class.forName(queryCacheImplClass);
                    cache = (DataStructCache) cacheClass.newInstance();
                    cache = cache.newInstance();
                }
            } catch (Exception e) {
            }
            // Any failure while creating the configured cache class is swallowed above and leaves
            // cache null, so this falls back to QueryCacheImpl and the code after it always has a
            // cache object.
            if (cache == null) {
                cache = new QueryCacheImpl();
            }
            // The configuration is read before the statistics and size checks;
            // readCacheConfiguration throws when caching is disabled, which skips the rest of this
            // block and lands in the catch below.
            readCacheConfiguration(get_logicalDBName());
            get_statistics();
            calculateCacheParameters();
            // A non-negative asynchronous priority, possibly set just now by
            // calculateCacheParameters, leaves the load for later; otherwise the cache is loaded
            // here, with log entries around the load when the data cache has a non-zero maximum
            // size. With a maximum of 0, refreshCache only clears the cache and refreshes its
            // statistics.
            if (getAsynchLoadPriority() >= 0) {
                asynchCacheLoadNeeded = true;
            } else if (0 != cache.getCacheAdministration(0).getMaxCacheSize()) {
                DODS.getLogChannel(Thread.currentThread()).write(6,
                        "Starting synchronous cache load for class: org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBDO");
                refreshCache();
                DODS.getLogChannel(Thread.currentThread()).write(6,
                        "Finished synchronous cache load for class: org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBDO");
            } else {
                refreshCache();
            }
        } catch (Exception e) {
            // Disabled caching throws before the statistics are fetched; writes and queries count in them.
            if (OldEventAuditDataBLOBDO.cache != null) get_statistics();
        }
    }

    public static final RDBColumn OldEventAuditDataWOB = new RDBColumn(table, "OldEventAuditDataWOB", true);

    private boolean changedOldEventAuditDataWOB = false;

    /**
     * Referenced DO fetched on demand by getOldEventAuditDataWOB; dropped whenever the reference
     * id is set, so the next get resolves the new id.
     */
    private OldEventAuditDataWOBDO valueOfOldEventAuditDataWOB = null;

    /**
     * compareCond matches Condition.getColumnIndex() against these three indexes, 0, 1 and 2.
     */
    public static final int COLUMN_OLDEVENTAUDITDATAWOB = 0;

    public static final RDBColumn VariableValue = new RDBColumn(table, "VariableValue", false);

    private boolean changedVariableValue = false;

    public static final int COLUMN_VARIABLEVALUE = 1;

    public static final RDBColumn OrdNo = new RDBColumn(table, "OrdNo", true);

    private boolean changedOrdNo = false;

    /**
     * Cleared while initFromResultSet fills the object through the public setters, so copying a
     * row from the database does not trigger doAutoSave.
     */
    private boolean autoSaveAllowed = true;

    /**
     * Set when a delete statement is built; afterwards checkLoad(true) and the insert, update and
     * lock statement builders throw for this object.
     */
    private boolean isDeletedFromDatabase = false;

    private boolean _lockDO = false;

    /**
     * Whether executeLockingStatement raises the version as well as matching on it; see the
     * example there.
     */
    private boolean incrementVersionToo = true;

    public static final int COLUMN_ORDNO = 2;

    public String get_OriginDatabase() {
        return get_DataStruct().get_Database();
    }

    public String getTableName() {
        return tableName;
    }

    public DBTransaction get_transaction() {
        return transaction;
    }

    /**
     * Binds the transaction only if none is bound yet; returns false when another transaction is
     * already bound, a result the constructors ignore.
     */
    protected boolean setTransaction(DBTransaction trans) {
        boolean isOK = false;
        if (get_transaction() == null) {
            transaction = trans;
            isOK = true;
        } else {
            if (get_transaction().equals(trans))
                isOK = true;
        }
        return isOK;
    }

    public int objectIdentityType() {
        if (objectIdentityType == -1) {
            objectIdentityType = getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
        }
        return objectIdentityType;
    }

    public void originalData_set(Object value) {
        originalData = (OldEventAuditDataBLOBDataStruct) value;
    }

    /**
     * Returns the editable copy when one exists, so all getters see unsaved edits; otherwise the
     * shared read-only original.
     */
    public Object get_Data() {
        return null != data ? data : (Object) originalData;
    }

    public OldEventAuditDataBLOBDataStruct get_DataStruct() {
        return (OldEventAuditDataBLOBDataStruct) get_Data();
    }

    public Object originalData_get() {
        return originalData;
    }

    /**
     * Readers pass false and writers true. Data is loaded when there is no original or it is
     * empty; a writer then gets a one-time editable duplicate, and writing to a row deleted
     * through this DO throws.
     */
    private void checkLoad(boolean duplicateToo) throws DataObjectException {
        if (null == originalData || get_DataStruct().isEmpty()) {
            try {
                loadData();
            } catch (Exception e) {
                throw new DataObjectException("Unable to load data for OldEventAuditDataBLOBDO id=" + get_OId()
                        + ", error = ", e);
            }
        }
        if (duplicateToo) {
            if (isDeletedFromDatabase)
                throw new DataObjectException("Object " + get_OId() + " is deleted");
            if (null == data) {
                data = ((OldEventAuditDataBLOBDataStruct) originalData).duplicate();
                data.readOnly = false;
            }
        }
    }

    /**
     * @return true if the object is loaded with data
     */
    public boolean isLoaded() {
        return null != originalData && !get_DataStruct().isEmpty();
    }

    /**
     * Load the object with data.
     */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
        // Returns without a query when there is no oid or the row is not persistent yet, since a
        // new object has nothing stored. Otherwise it runs a unique query by oid with full data
        // and takes over the structs of the DO the query returns; no row throws
        // DataObjectException and several rows throw ObjectIdException.
        if (null == originalData && !get_DataStruct().isEmpty()) {
            originalData = new OldEventAuditDataBLOBDataStruct();
        }
        ObjectId id = get_OId();
        if (null == id)
            return;
        if (!isPersistent())
            return;
        // load one
        OldEventAuditDataBLOBQuery query = new OldEventAuditDataBLOBQuery(get_transaction());
        query.setQueryOId(id);
        query.requireUniqueInstance();
        try {
            query.setLoadData(true);
            OldEventAuditDataBLOBDO obj = query.getNextDO();
            if (null == obj)
                throw new DataObjectException("OldEventAuditDataBLOBDO DO not found for id=" + id);
            this.makeIdentical(obj);
        } catch (NonUniqueQueryException e) {
            throw new ObjectIdException("Duplicate ObjectId");
        }
    }

    /**
     * Only used to build place holder DO for refs.
     * Data will be loaded by the object on demand.
     */
    protected OldEventAuditDataBLOBDO(ObjectId id, DBTransaction dbTrans) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        // Creates an unloaded placeholder: the origin database is the transaction's database name
        // when there is one, else the default logical database, and the object is registered in
        // the transaction cache so ceInternal finds it again.
        super(id);
        setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null)
            originDatabase = dbTrans.getDatabaseName();
        if (originDatabase == null)
            originDatabase = get_logicalDBName();
        get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);
    }

    public static Statistics get_statistics() {
        // Replaces the static statistics field with the cache's current statistics object; insert,
        // update, delete and lazy-load counting all go through that field.
        statistics = cache.getStatistics();
        return statistics;
    }

    /**
     * @param database - logical database name
     */
    public static void readCacheConfiguration(String database) throws CacheObjectException {
        // Throws when caching is disabled, which stops the static initializer's cache setup. The
        // table section "DB.<database>.SHKOldEventAuditDataBLOBs" and its ".cache" subsection are
        // optional; a missing one is logged and passed to the cache as null.
        if (getConfigurationAdministration().isDisabled())
            throw new CacheObjectException("Caching is disabled");

        Config tableConfig = null;
        Config cacheConfig = null;

        // Check Table subsection in the application's config file.      
        try {
            tableConfig = (Config) DODS.getDatabaseManager().getConfig().getSection(
                    "DB." + database + "." + getCacheDodsTableName());
        } catch (Exception ex) {
            printMsg(7, " OldEventAuditDataBLOBDO class\n : Using default configuration for '"
                    + getCacheDodsTableName() + "' table");
        }

        // Check Cache subsection in the application's config file.
        try {
            cacheConfig = (Config) DODS.getDatabaseManager().getConfig().getSection(
                    "DB." + database + "." + getCacheDodsTableName() + ".cache");
        } catch (Exception e) {
            printMsg(7, " OldEventAuditDataBLOBDO class\n : Using default cache configuration for '"
                    + getCacheDodsTableName() + "' table");
        }

        cache.readConfiguration(tableConfig, cacheConfig, database);

        OldEventAuditDataBLOBDO.rootCache = ((StandardDatabaseManager) DODS.getDatabaseManager())
                .getDatabaseManagerConfiguration().getCachePersistenceRoot();

    }

    public static boolean isAsynchCacheLoadNeeded() {
        return asynchCacheLoadNeeded;
    }

    public static int getAsynchLoadPriority() {
        return cache.getAsynchLoadPriority();
    }

    public static boolean isSimpleCacheUsed() {
        return simpleCacheUsed;
    }

    public static String getCacheDodsTableName() {
        return tableName;
    }

    public static ConfigurationAdministration getConfigurationAdministration() {
        return (ConfigurationAdministration) cache;
    }

    /**
     * Begins a JTA transaction only when DB.<ldb>.JTA, falling back to defaults.JTA, is true, a
     * transaction manager is found under the configured lookup name and no transaction is active.
     * Returns true only when it began one, with a 4800-second timeout; any error is logged and
     * gives false.
     */
    protected static boolean __beginTx(String ldb) {
        try {
            if (!DODS.getDatabaseManager().getConfig().getBoolean("DB." + ldb + ".JTA",
                    DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)))
                return false;
            if (null == __tmln) {
                DatabaseConfiguration lDbConf = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                        .findLogicalDatabase(ldb)).getDatabaseConfiguration();
                __tmln = lDbConf.getXaTransactionManagerLookupName();
            }
            TransactionManager tm = (TransactionManager) new javax.naming.InitialContext().lookup(__tmln);
            if (null == tm || Status.STATUS_NO_TRANSACTION != tm.getStatus())
                return false;
            tm.setTransactionTimeout(4800);
            tm.begin();
            return true;
        } catch (Exception e) {
            DODS.getLogChannel().write(4, "", e);
        }
        return false;
    }

    /**
     * Commits the transaction begun by __beginTx; refreshCache calls it only when __beginTx
     * returned true. Errors are logged, not thrown.
     */
    protected static void __endTx() {
        try {
            TransactionManager tm = (TransactionManager) new javax.naming.InitialContext().lookup(__tmln);
            tm.commit();
        } catch (Exception e) {
            DODS.getLogChannel().write(4, "", e);
        }
    }

    /*
     * Retrieve objects from data source and add them into the cache.
     * The number of retrieved objects depends on cache settings.
     */
    public static void refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        // When a JTA transaction was started, it wraps the whole reload and is committed in
        // finally even if the reload throws.
        boolean localTx = false;
        try {
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7, "REFRESH cache started utx:" + localTx);
            __refreshCache();
        } finally {
            if (localTx)
                __endTx();
        }
    }

    /**
     * The cache is cleared first, so afterwards it holds only what this load brings in; with a
     * maximum size of 0 nothing is loaded after the clear.
     */
    private static void __refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        // Clear current DataStructCache.
        getConfigurationAdministration().getCacheAdministration(0).refresh();
        String querySnt = cache.getInitialQueryCache();
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
        int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
        int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

        if (maxSize != 0) {
            cache.checkFull();
            // If cache is full flag is set to true, then all rows will be stored in cache.
            if (cache.isFull()) {
                if (cache.getTableConfiguration().getFullCacheCountLimit() == 0)
                    isFullCacheNeeded = false;
                else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
                    int numOfRows = 0;
                    DBTransaction tmpTransaction = null;
                    try {
                        tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                        // Temporary transaction should have empty cache to prevent cache size inconsistency.
                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                        OldEventAuditDataBLOBQuery query = new OldEventAuditDataBLOBQuery(tmpTransaction);
                        if (queryTimeoutCacheInit > 0)
                            query.set_QueryTimeout(queryTimeoutCacheInit);
                        if (queryTimeLimitCacheInit > 0)
                            query.setQueryTimeLimit(queryTimeLimitCacheInit);
                        if (maxExecuteTimeCacheInit > 0)
                            query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                        try {
                            numOfRows = query.getCount();
                        } catch (NonUniqueQueryException ex) {
                            throw new ObjectIdException("Duplicate ObjectId");
                        }
                    } finally {
                        if (tmpTransaction != null)
                            tmpTransaction.release();
                    }
                    if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit())
                        isFullCacheNeeded = true;
                    else
                        isFullCacheNeeded = false;
                } else
                    isFullCacheNeeded = true;
            }
            // Place in cache rows from database.
            if (querySnt != null) {
                DBTransaction tmpTransaction = null;
                try {
                    tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                    // Temporary transaction should have empty cache to prevent cache size inconsistency.
                    _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                    OldEventAuditDataBLOBQuery query = new OldEventAuditDataBLOBQuery(tmpTransaction);
                    if (queryTimeoutCacheInit > 0)
                        query.set_QueryTimeout(queryTimeoutCacheInit);
                    if (queryTimeLimitCacheInit > 0)
                        query.setQueryTimeLimit(queryTimeLimitCacheInit);
                    if (maxExecuteTimeCacheInit > 0)
                        query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                    // Cheking for maxCacheSize to find if database will be hit.
                    query.hitDatabase();

                    int initMaxSize = 0;
                    // A positive initial size caps the first load when it is below the maximum or
                    // the maximum is unlimited (negative), and the cache is then not treated as
                    // full. For example, maxSize 500 with initial size 100 loads at most 100 rows,
                    // and maxSize -1 with initial size 100 also loads at most 100.
                    if (cache.getInitialDSCacheSize() > 0)
                        initMaxSize = cache.getInitialDSCacheSize();
                    if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0)) {
                        isFullCacheNeeded = false;
                        maxSize = initMaxSize;
                    }

                    // maxSize cannot be 0 inside this block, so a positive size is the row limit
                    // and any negative size becomes -1, meaning no limit.
                    int maxAbs = maxSize > 0 ? maxSize : -1;

                    try {
                        // Set the maximum number of rows.
                        query.setMaxRows(maxAbs);
                    } catch (NonUniqueQueryException nuEx) {
                        System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were "
                                + "     found.");
                    }

                    // The initial query "*" loads every row; any other value is added to the query
                    // as raw WHERE text.
                    if (!querySnt.equals("*")) {
                        QueryBuilder builder = query.getQueryBuilder();
                        builder.addWhere(querySnt);
                    }
                    try {
                        if (cache.getInitialCacheFetchSize() > 0)
                            query.set_FetchSize(cache.getInitialCacheFetchSize());
                        query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(), cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                        query.setLoadData(true);
                        query.getNextDO(); // trigger injection in cache
                    } catch (NonUniqueQueryException ex) {
                        throw new ObjectIdException("Duplicate ObjectId");
                    }
                } finally {
                    if (tmpTransaction != null)
                        tmpTransaction.release();
                }
            }
        }

        // Statistics are refreshed and the asynchronous flag cleared even when no rows were
        // loaded.
        cache.refreshStatistics();
        asynchCacheLoadNeeded = false;
    }

    /**
     * An empty struct is rejected only when the cache is full and trusted, since ceInternal would
     * then take that entry as the row. A struct that is not read-only is always rejected, because
     * cached structs become the shared originals of DOs; syncStructs marks the struct read-only
     * before calling this.
     */
    public synchronized static void addToCache(OldEventAuditDataBLOBDataStruct newDS) {
        if (newDS.isEmpty()) {
            if (cache.isFull() && isFullCacheNeeded) {
                Error err = new Error("empty DS");
                DODS.getLogChannel().write(3, newDS.toString(), err);
                throw err;
            }
        }

        if (!newDS.readOnly) {
            Error err = new Error("not read only goes to Hollywood");
            DODS.getLogChannel().write(3, newDS.toString(), err);
            throw err;
        }
        cache.addDataStruct((CoreDataStruct) newDS);
    }

    public void addToCache() {
        addToCache((OldEventAuditDataBLOBDataStruct) originalData_get());
    }

    /**
     * Returns the struct the cache reports back, or the argument itself when the cache returns
     * null.
     */
    public synchronized static OldEventAuditDataBLOBDataStruct updateCache(OldEventAuditDataBLOBDataStruct updDS) {
        OldEventAuditDataBLOBDataStruct ret = (OldEventAuditDataBLOBDataStruct) cache.updateDataStruct(updDS);
        if (ret == null) {
            return updDS;
        }
        return ret;
    }

    public void updateCache() {
        updateCache((OldEventAuditDataBLOBDataStruct) originalData_get());
    }

    public synchronized static OldEventAuditDataBLOBDataStruct deleteFromCache(OldEventAuditDataBLOBDataStruct data) {
        cache.deleteDataStruct(data);
        return data;
    }

    public void deleteFromCache() {
        deleteFromCache((OldEventAuditDataBLOBDataStruct) originalData_get());
    }

    private static void calculateCacheParameters() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        // The table's rows are counted only when one of the two limits is positive. For example,
        // SynchLoadRowCountLimit 10000 and a table of 12000 rows with no asynchronous priority set
        // replace the cache with one whose priority is 12000, so the static initializer then
        // chooses asynchronous loading.
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        if (maxSize != 0) {
            int numOfRows = 0;
            int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
            int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();
            if (synchLoadRowCountLimit > 0 || simpleCacheRowCountLimit > 0) {
                DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                OldEventAuditDataBLOBQuery query = new OldEventAuditDataBLOBQuery(tmpTransaction);
                try {
                    numOfRows = query.getCount();
                } catch (NonUniqueQueryException ex) {
                    throw new ObjectIdException("Duplicate ObjectId");
                } finally {
                    if (tmpTransaction != null)
                        tmpTransaction.release();
                }
                if (synchLoadRowCountLimit > 0 && numOfRows >= synchLoadRowCountLimit) {
                    if (getAsynchLoadPriority() < 0) {
                        cache = (DataStructCache) UpdateConfigurationAdministration.setAsynchLoadPriority(cache,
                                numOfRows);
                    }
                }
                // Reaching the simple-cache limit marks the simple query cache as unused and asks
                // UpdateConfigurationAdministration to set the maximum size of cache
                // administration 1 to 0.
                if ((simpleCacheRowCountLimit > 0) && (numOfRows >= simpleCacheRowCountLimit)) {
                    simpleCacheUsed = false;
                    CacheAdministration simpleCache = cache.getCacheAdministration(1);
                    simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
                }
            }
        }
    }

    /**
     * Returns the DO for the given id, reusing the one held in the
     * transaction cache if there is one.
     */

    public static OldEventAuditDataBLOBDO ceInternal(ObjectId id, DBTransaction dbTrans) throws SQLException,
            ObjectIdException, DataObjectException, DatabaseManagerException {
        // isNewDO stays true unless the DO came from the transaction cache, and only a new DO is
        // marked persistent and clean below, so a DO already in the transaction keeps its state
        // and pending edits.
        boolean isNewDO = true;
        if (null == id)
            return null;
        String cacheHandle = get_logicalDBName() + "." + tableName + "." + id.toString();
        // See if object is already in memory.
        // But first search in transaction cache.
        OldEventAuditDataBLOBDO ret = null;
        OldEventAuditDataBLOBDataStruct data = null;
        if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
            ret = (OldEventAuditDataBLOBDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
            isNewDO = (ret == null);
        }
        if (ret == null) {
            ret = (OldEventAuditDataBLOBDO) createDO(id, dbTrans);
        }
        // An empty DO takes the shared cache's struct as its original when the handle is found;
        // the struct is shared, not copied, which is why cached structs must be read-only.
        if (ret.get_DataStruct().isEmpty()) {
            // Let's search in persistent cache.
            data = findCachedObjectByHandle(cacheHandle);
            if (data != null) {
                ret.originalData_set(data);
            } else {
                // A handle beginning "null." means get_logicalDBName() returned null; it is logged
                // with a stack trace and the data is left to the database load below.
                if (cacheHandle.startsWith("null.")) {
                    DODS.getLogChannel().write(3,
                            "cache handle starts with null, get_logicalDBName()=" + get_logicalDBName(),
                            new Throwable());
                } else {
                    // Check if cache is full and query can reterieve this data or not.
                    if (cache.isFull() && isFullCacheNeeded && DODS.getLogChannel().isEnabled(7)) {
                        printMsg(7, "==================");
                        printMsg(7, "datastruct cache size "
                                + cache.getCacheAdministration(0).getCacheSize());
                        printMsg(7, "simple qry cache size "
                                + cache.getCacheAdministration(1).getCacheSize());
                        printMsg(7, "complex qy cache size "
                                + cache.getCacheAdministration(2).getCacheSize());
                        printMsg(7, "multij qry cache size "
                                + cache.getCacheAdministration(3).getCacheSize());
                        printMsg(7, "cache content " + cache.getCacheContent());
                        printMsg(7, "data not found in cache for " + cacheHandle);
                        printMsg(7, "==================");
                    }
                }
            }
        }

        if (isNewDO) {
            ret.setPersistent(true);
        }
        // If 'lazy load' option is set in the config file, then object data is not loaded
        // immediately, but wait on first data access.
        if (!cache.getTableConfiguration().isLazyLoading() || cache.isFull() && isFullCacheNeeded) {
            if (ret.get_DataStruct().isEmpty()) {
                ret.loadData();
            }
        } else
            statistics.incrementLazyLoadingNum();

        if (isNewDO) {
            ret.markClean();
        }

        return ret;
    }

    /**
     * Builds a DO for the current row. A DO for the same oid already in the transaction is reused
     * and filled from the row only if it has no data, so an edited DO keeps its edits.
     */
    protected static OldEventAuditDataBLOBDO ceInternal(ResultSet rs, DBTransaction dbTrans) throws SQLException,
            ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == rs)
            return null;
        OldEventAuditDataBLOBDO ret = null;
        // The oid is read by column name, so any of the select lists works; the handle uses the
        // BigDecimal's string form.
        BigDecimal tmpOid = rs.getBigDecimal(OldEventAuditDataBLOBDO.get_OIdColumnName());
        String cacheHandle = get_logicalDBName() + "." + tableName + "." + tmpOid;
        if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
            ret = (OldEventAuditDataBLOBDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
        }
        if (null != ret) {
            if (!ret.isLoaded()) {
                // the DO was created without doing any DB access.
                ret.initFromResultSet(rs);
            }
            return ret;
        }
        if (null != OldEventAuditDataBLOBDO.useOrderedWithTable) {
            ret = new OldEventAuditDataBLOBDO(new ObjectId(tmpOid), dbTrans);
            ret.initFromResultSet(rs);
        } else {
            ret = new OldEventAuditDataBLOBDO(rs, dbTrans);
        }

        return ret;
    }

    /**
     * Handle's are used within a segmented cache.
     */
    public String get_Handle() throws DatabaseManagerException {
        // Throws until set_OId has run; a DO without an oid has no handle.
        if (null == __the_handle)
            throw new DatabaseManagerException("ID not set ");
        return __the_handle;
    }

    public String get_CacheHandle() throws DatabaseManagerException {
        // Same format as the key built in ceInternal, except that the database is the one this DO
        // came from instead of the default logical database.
        String ret = this.get_OriginDatabase() + "." + this.getTableName() + "." + this.get_Handle();
        return ret;
    }

    public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        return new OldEventAuditDataBLOBDO(oid, dbTrans);
    }

    public static OldEventAuditDataBLOBDataStruct findCachedObjectByHandle(String cacheHandle) {
        if (null == cacheHandle)
            return null;
        return (OldEventAuditDataBLOBDataStruct) cache.getDataStructByHandle(cacheHandle);
    }

    protected void makeIdentical(OldEventAuditDataBLOBDO orig) {
        super.makeIdentical(orig);
        // The structs are shared with the other DO, not copied, so both see the same data
        // afterwards.
        originalData = orig.originalData;
        data = orig.data;
    }

    /* this needs to distinguish between fresh reads
     * and in-memory versions...
     */
    public int get_Version() {
        return null != data ? data.get_Version() : super.get_Version();
    }

    /* in-memory versions only
     */
    public int get_NewVersion() {
        if (null != data)
            return data.get_Version();
        return super.get_Version();
    }

    /**
     * A version lower than the current one is refused: a stack trace is printed and nothing
     * changes, for example current 5 and new 4. An equal or higher version goes to the editable
     * copy if one exists, else to the inherited field.
     */
    public void set_Version(int _ver) {
        if (_ver < get_Version()) {
            new Throwable("WOW, (" + get_OId() + ") oldVer:" + get_Version() + ", new one is " + _ver).printStackTrace();
        } else {
            if (null != data) {
                data.set_Version(_ver);
            } else {
                super.set_Version(_ver);
            }
        }
    }

    /**
     * Returns the object's OID.  This is a unique identifier
     * for the object.
     */
    public ObjectId get_OId() {
        return get_DataStruct().get_OId();
    }

    protected void set_OId(ObjectId _oId) {
        if (get_DataStruct() == null) {
            // set_OId can be reached with both structs cleared. A fresh original is created to
            // hold the oid.
            originalData = new OldEventAuditDataBLOBDataStruct();
        }
        get_DataStruct().set_OId(_oId);
        // The handle is the oid's string form. equals and the cache keys rely on it.
        __the_handle = _oId.toString();
        addToTransactionCache(this, get_transaction());
    }

    public void setDeleted(boolean flag) {
        deleted = flag;
    }

    /**
     * This is called by the DBTransaction after the actual insert
     * has been attempted.
     *
     * If success=false, we will need to force future operations
     * to fail.
     */
    public void finalizeInsert(boolean success) {
        // A failed insert of a row that was never persistent marks the DO deleted so later
        // operations on it fail; a successful one makes the edited copy the original and updates
        // the cache.
        if (!success && !isPersistent()) {
            setDeleted(true); // force failure in future
        }
        super.finalizeInsert(success);
        if (success) {
            syncStructs(true);
        }
    }

    /**
     * This is called after an update has been attempted.  If the
     * update was successful, we use the opportunity to flush any
     * copies to our cache.
     */
    public void finalizeUpdate(boolean success) {
        super.finalizeUpdate(success);
        if (success) {
            syncStructs(true);
        }
    }

    /**
     * This is called after an delete has been attempted.  If the
     * delete was successful, then we remove all copies from our cache.
     */
    public void finalizeDelete(boolean success) {
        super.finalizeDelete(success);
        if (success) {
            // remove all copies in our cache.
            deleteFromCache();
        }
    }

    /**
     * Afterwards data is null, all change flags are false and the original is read-only and in the
     * cache. updateCache is used after database writes, addToCache after filling from a result
     * set.
     */
    private synchronized void syncStructs(boolean _updateCache) {
        // If we have edited, copy.
        if (null != data) {
            originalData = data;
        }
        data = null;
        changedFlags_set(false);
        ((OldEventAuditDataBLOBDataStruct) originalData).readOnly = true;
        if (_updateCache) {
            updateCache();
        } else {
            addToCache();
        }
    }

    /**
     * Runs only when dirty. With special blob access the inherited insert writes empty_blob() for
     * VariableValue and the bytes follow through insertBlob, located by primary key and handle; a
     * failure there becomes an SQLException. Change flags are cleared afterwards.
     */
    public synchronized void executeInsert(DBConnection conn) throws SQLException {
        // only if edited
        if (dirty) {
            super.executeInsert(conn);
            if (tweak.isBlobAccessSpecial()) {
                try {
                    tweak.insertBlob(conn, getVariableValue(), PrimaryKey, VariableValue, get_Handle());
                } catch (Exception e) {
                    throw new SQLException("Row insert failed - " + e.getMessage());
                }
            }
            changedFlags_set(false);
        }
    }

    /**
     * With special blob access the bytes are written through insertBlob on every dirty update,
     * whether or not VariableValue itself changed, since getUpdateStatement leaves that column
     * out.
     */
    public synchronized void executeUpdate(DBConnection conn) throws SQLException {
        // only if edited
        if (dirty) {
            super.executeUpdate(conn);
            if (tweak.isBlobAccessSpecial()) {
                try {
                    tweak.insertBlob(conn, getVariableValue(), PrimaryKey, VariableValue, get_Handle());
                } catch (Exception e) {
                    throw new SQLException("Row insert failed - " + e.getMessage());
                }
            }
            changedFlags_set(false);
        }
    }

    /**
     * Each of these four methods reads one flag from the origin database's configuration; any
     * failure, such as an unknown database, gives false.
     */
    protected boolean isAutoSave() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getAutoSave();
        } catch (Exception ex) {
        }
        return flag;
    }

    protected boolean isAutoSaveCreateVirgin() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getAutoSaveCreateVirgin();
        } catch (Exception ex) {
        }
        return flag;
    }

    protected boolean isTransactionCheck() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getTransactionCheck();
        } catch (Exception ex) {
        }
        return flag;
    }

    protected boolean isDeleteCheckVersion() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getDeleteCheckVersion();
        } catch (Exception ex) {
        }
        return flag;
    }

    /**
     * Saves at once, without saving references, only when autosave is configured, allowed at this
     * moment and a transaction is bound; failures become DataObjectException.
     */
    private void doAutoSave() throws DataObjectException {
        if (autoSaveAllowed && (null != transaction)) {
            if (isAutoSave()) {
                try {
                    save(transaction, false);
                } catch (Exception ex) {
                    throw new DataObjectException("Error during transaction's writting data into database", ex);
                }
            }
        }
    }

    /**
     * Equality and hash use only the handle, that is the oid string, so two DO instances for the
     * same row are equal whatever their data.
     */
    public boolean equals(Object obj) {
        return obj instanceof OldEventAuditDataBLOBDO
                && __the_handle.equals(((OldEventAuditDataBLOBDO) obj).__the_handle);
    }

    public int hashCode() {
        return __the_handle.hashCode();
    }

    /**
     * get OldEventAuditDataWOB field value
     *
     * @return field value
     */
    public OldEventAuditDataWOBDO getOldEventAuditDataWOB() throws DataObjectException {
        // The referenced DO is fetched once and kept; it is looked up with this DO's transaction,
        // so it can come from that transaction's cache.
        if (null == valueOfOldEventAuditDataWOB) {
            ObjectId fk = objectId_getOldEventAuditDataWOB();
            // null == fk means no referenced object.
            if (null != fk) {
                try {
                    valueOfOldEventAuditDataWOB = OldEventAuditDataWOBDO.ceInternal(fk, get_transaction());
                } catch (Exception e) {
                    throw new DataObjectException(
                            "Failed to create referenced org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO with ObjectId:"
                                    + fk, e);
                }
            }
            // else return null
        }
        // else return saved value
        return valueOfOldEventAuditDataWOB;
    }

    /**
     * get ObjectId for referenced OldEventAuditDataWOB
     *
     * @return ObjectId
     */
    public ObjectId objectId_getOldEventAuditDataWOB() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getOldEventAuditDataWOB();
    }

    /**
     * get OId for referenced OldEventAuditDataWOB
     *
     * @return OId as BigDecimal
     */
    public BigDecimal oid_getOldEventAuditDataWOB() throws DataObjectException {
        ObjectId ret = objectId_getOldEventAuditDataWOB();
        return null == ret ? null : ret.toBigDecimal();
    }

    /**
     * set reference value by ObjectId
     *
     * @param value new ObjectId value
     */
    public void oid_setOldEventAuditDataWOB(ObjectId value) throws DataObjectException {
        // The inherited colChanged, read right after markNewValue, is OR-ed into the change flag,
        // so the flag stays set until syncStructs clears all flags.
        checkLoad(true);
        data.set_Empty(false);
        data.setOldEventAuditDataWOB(markNewValue(data.getOldEventAuditDataWOB(), value));
        changedOldEventAuditDataWOB |= colChanged;
        // The underlying object should go away in case of change.
        valueOfOldEventAuditDataWOB = null;
        if (changedOldEventAuditDataWOB)
            doAutoSave();
    }

    /**
     * set reference value by OId
     *
     * @param oid new OId value
     */
    public void oid_setOldEventAuditDataWOB(BigDecimal oid) throws DataObjectException {
        // A null oid clears the reference; an oid that cannot make an ObjectId becomes a
        // DataObjectException.
        try {
            this.oid_setOldEventAuditDataWOB(null == oid ? (ObjectId) null : new ObjectId(oid));
        } catch (DataObjectException e) {
            throw e; // rethrow
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    /**
     * get VariableValue field value
     *
     * @return field value
     */
    public byte[] getVariableValue() throws DataObjectException {
        // Returns what the struct holds; no copy is made here.
        checkLoad(false);
        return get_DataStruct().getVariableValue();
    }

    /**
     * set VariableValue field.<br>
     *
     * @param value the new value of the field
     */
    public void setVariableValue(byte[] value) throws DataObjectException {
        this._setVariableValue(value);
    }

    protected void _setVariableValue(byte[] value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setVariableValue(markNewValue(data.getVariableValue(), value));
        changedVariableValue |= colChanged;
        if (changedVariableValue)
            doAutoSave();
    }

    /**
     * get OrdNo field value
     *
     * @return field value
     */
    public int getOrdNo() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getOrdNo();
    }

    /**
     * set OrdNo field.<br>
     *
     * @param value the new value of the field
     */
    public void setOrdNo(int value) throws DataObjectException {
        this._setOrdNo(value);
    }

    protected void _setOrdNo(int value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setOrdNo(markNewValue(data.getOrdNo(), value));
        changedOrdNo |= colChanged;
        if (changedOrdNo)
            doAutoSave();
    }

    /**
     * For the reference column the comparison uses the referenced DO's struct, or null when there
     * is no referenced DO; an unknown column index or any exception gives false.
     */
    public boolean compareCond(Condition cond) {
        try {
            switch (cond.getColumnIndex()) {
            case COLUMN_OLDEVENTAUDITDATAWOB:
                if (getOldEventAuditDataWOB() != null) {
                    CoreDataStruct xDataStruct = getOldEventAuditDataWOB().get_DataStruct();
                    return QueryBuilder.compare(xDataStruct, cond.getValue(), cond.getOperator());
                }
                return QueryBuilder.compare(getOldEventAuditDataWOB(), cond.getValue(), cond.getOperator());

            case COLUMN_VARIABLEVALUE:
                return QueryBuilder.compare(getVariableValue(), cond.getValue(), cond.getOperator());

            case COLUMN_ORDNO:
                return QueryBuilder.compare(getOrdNo(), cond.getValue(), cond.getOperator());
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Synchronized so the lazy read of the default database name happens on one thread at a time.
     */
    public static synchronized String get_logicalDBName() {
        if (logicalDbName == null) {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
        }
        return logicalDbName;
    }

    /** create a new query on the database of this DO */
    public static DBQuery createQuery() throws DatabaseManagerException, java.sql.SQLException {
        // The detailed message is built only when a logical database name is known; otherwise the
        // wrapped exception carries an empty message.
        try {
            return DODS.getDatabaseManager().createQuery(get_logicalDBName());
        } catch (DatabaseManagerException e) {
            String err = "";
            if (null != get_logicalDBName()) {
                err = "ERROR: Could not create a DBQuery.  OldEventAuditDataBLOBDO.logicalDBName='"
                        + get_logicalDBName() + "'.  " + "The application .conf file must list this name in "
                        + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB."
                        + get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }

    /** create a new query on the database of this DO.  If trans != null, use that database. */
    public static DBQuery createQuery(DBTransaction trans) throws DatabaseManagerException, java.sql.SQLException {
        // A null transaction falls back to the default logical database; otherwise the
        // transaction's own database is used.
        try {
            return trans == null ? OldEventAuditDataBLOBDO.createQuery() : trans.createQuery();
        } catch (DatabaseManagerException e) {
            String err = "";
            if (null != get_logicalDBName()) {
                err = "ERROR: Could not create a DBQuery.  OldEventAuditDataBLOBDO.logicalDBName='"
                        + get_logicalDBName() + "'.  " + "The application .conf file must list this name in "
                        + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB."
                        + get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }

    /**
     * The ResultSet should have come from this type of query.
     */
    protected OldEventAuditDataBLOBDO(ResultSet rs, DBTransaction dbTrans) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        // Unlike the placeholder constructor, this one fills the DO from the row and then locks it
        // in the transaction when one is given.
        super(rs);
        setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null)
            originDatabase = dbTrans.getDatabaseName();
        if (originDatabase == null)
            originDatabase = get_logicalDBName();
        get_DataStruct().set_Database(originDatabase);

        initFromResultSet(rs);
        addToTransactionCache(this, dbTrans);

        // If the DO belongs to the transaction, lock it
        if (dbTrans != null) {
            dbTrans.lockDO(this);
        }
    }

    /**
     * Filling goes through the public setters, so the editable copy and change flags are used, but
     * autosave is off meanwhile. At the end the DO is marked persistent and clean, and
     * syncStructs(false) makes the copy the read-only original, clears the flags and adds it to
     * the cache.
     */
    private void initFromResultSet(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException,
            DatabaseManagerException {
        autoSaveAllowed = false;
        if (null == get_DataStruct()) {
            originalData = new OldEventAuditDataBLOBDataStruct();
        }
        if (null == data) {
            data = ((OldEventAuditDataBLOBDataStruct) originalData).duplicate();
            data.readOnly = false;
        }
        data.set_Empty(false);

        // versioning is inherited; when on, the version comes from the row before the other
        // columns are set.
        if (versioning) {
            set_Version(rs.getInt(get_versionColumnName()));
        }

        oid_setOldEventAuditDataWOB(rs.getBigDecimal("OldEventAuditDataWOB"));
        // Blob columns are read through the driver helper when blob access is special, else with
        // getBytes.
        if (tweak.isBlobAccessSpecial()) {
            setVariableValue(tweak.readBlob(rs, "VariableValue"));
        } else {
            setVariableValue(rs.getBytes("VariableValue"));
        }

        setOrdNo(rs.getInt("OrdNo"));

        setPersistent(true);
        markClean();
        syncStructs(false);
        autoSaveAllowed = true;
    }

    private static void initColumnsNameString(java.lang.Boolean para) {
        if (para == null) {
            // Without ordered result sets the select list is simply "SHKOldEventAuditDataBLOBs.*".
            columnsNameString = tableName + ".*";
        } else {
            columnsNameString = "";
            String tName;
            if (para.booleanValue()) {
                // The @T@ or @F@ prefix selects the withPrefix or noPrefix style. For example,
                // noPrefix without versioning yields "@F@_SHKOldEventAuditDataBLOBs_@@.<oid>, ...,
                // @F@_SHKOldEventAuditDataBLOBs_@@.OrdNo".
                tName = "@T@_" + tableName + "_@@.";
            } else {
                tName = "@F@_" + tableName + "_@@.";
            }
            String oidStr = get_OIdColumnName();
            String verStr = get_versionColumnName();
            columnsNameString = columnsNameString + tName + oidStr + ", ";
            if (versioning) {
                columnsNameString = columnsNameString + tName + verStr + ", ";
            }
            columnsNameString = columnsNameString + tName + "OldEventAuditDataWOB" + ", ";
            columnsNameString = columnsNameString + tName + "VariableValue" + ", ";
            columnsNameString = columnsNameString + tName + "OrdNo" + ", ";
            if (versioning) {
                columnsNameString = columnsNameString + tName + verStr;
            } else {
                columnsNameString = columnsNameString.substring(0, columnsNameString.length() - 2);
            }
        }
    }

    // composes prepared "insert into" statement
    public PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // A row already deleted in this DO's lifetime cannot be inserted through this path.
        if (isDeletedFromDatabase) {
            throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");
        }
        PreparedStatement stmt = null;
        // The column order here must match the binding order below: OldEventAuditDataWOB,
        // VariableValue, OrdNo, then the oid only for identity type 1, then the version. For type
        // 1 that makes 5 placeholders, otherwise 4.
        String stmtStr = "insert into " + tableName + " ( OldEventAuditDataWOB, VariableValue, OrdNo "
                + (objectIdentityType() == 1 ? ", "
                        + get_OIdColumnName() : " ") + ", " + get_versionColumnName() + " )";
        if (objectIdentityType() == 1) {
            // With special blob access the VariableValue slot is the literal empty_blob() and gets
            // no bind value, so the statement has one placeholder fewer: 4 instead of 5 for
            // identity type 1, and 3 instead of 4 otherwise.
            stmtStr += " values ( ?, " + (tweak.isBlobAccessSpecial() ? "empty_blob()" : "?") + ", ?, ?, ?)";
        } else {
            stmtStr += " values ( ?, " + (tweak.isBlobAccessSpecial() ? "empty_blob()" : "?") + ", ?, ?)";
        }
        if (objectIdentityType() == 2) {
            stmt = ((ExtendedDBConnection) conn).prepareStatement(stmtStr, true);
        } else {
            stmt = conn.prepareStatement(stmtStr);
        }

        // A one-element array lets the setPrepStmtParam helpers carry the next parameter index,
        // starting at 1, from call to call, so the bind order must follow the column order.
        int[] param = new int[1];
        param[0] = 1;

        try {
            // If the referenced DO is loaded, its current oid is copied into the reference column
            // first, so the row stores the id of the object actually held.
            if (null != valueOfOldEventAuditDataWOB) {
                oid_setOldEventAuditDataWOB(valueOfOldEventAuditDataWOB.get_OId().toBigDecimal());
            }
            setPrepStmtParam_BigDecimal(stmt, param, oid_getOldEventAuditDataWOB());
            if (!tweak.isBlobAccessSpecial()) {
                setPrepStmtParam_bytes(stmt, param, getVariableValue());
            }

            setPrepStmtParam_int(stmt, param, getOrdNo());
            if (objectIdentityType() == 1) {
                BigDecimal oId = get_OId().toBigDecimal();
                setPrepStmtParam_BigDecimal(stmt, param, oId);
            }
            // get_NewVersion reads the editable copy's version when there is one.
            int nVersion = get_NewVersion();
            setPrepStmtParam_int(stmt, param, nVersion);
        } catch (Exception e) {
            // Any failure while binding, including a failed data load, is reported as an
            // SQLException keeping only the message.
            throw new SQLException("Data Object error: " + e.getMessage());
        }

        // statistics is static - I need to count actions of this kind
        statistics.incrementInsertNum();

        return stmt;
    }

    // with version column added into WHERE clause
    public void executeLockingStatement(DBConnection conn) throws SQLException {
        // The statement runs only while _lockDO is switched on.
        if (!_lockDO)
            return;
        StringBuffer updateStmt = new StringBuffer();
        PreparedStatement stmt = null;
        // Locking a row deleted through this DO throws.
        if (isDeletedFromDatabase) {
            throw new SQLException(tableName + " (" + get_OId() + ") is already deleted, cannot lock it.");
        }
        int[] param = new int[1];
        param[0] = 1;

        try {
            updateStmt.append("Update " + tableName + " set ");
            updateStmt.append(get_versionColumnName()).append(" = ? ");

            updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");
            stmt = conn.prepareStatement(updateStmt.toString());

            // With incrementVersionToo this gives for example "set version = 4 where version = 3".
            // Without it, it gives "set version = 3 where version = 3": the row is locked but the
            // version does not move.
            setPrepStmtParam_int(stmt, param, get_Version() + (incrementVersionToo ? 1 : 0));
            setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
            setPrepStmtParam_int(stmt, param, get_Version());

            if (null != stmt) {
                conn.executeUpdate(stmt, "execute update");
                // The in-memory version is raised only after the update has run, matching the
                // value just written to the row.
                if (incrementVersionToo)
                    set_Version(get_Version() + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException("Data Object error: " + e.getMessage());
        }
    }

    /**
     * The version is raised in the editable copy before the statement is built, so get_Version()
     * gives the new value for SET and get_Version() - 1 the old one for WHERE. At version 3, for
     * example, the statement is "set version = 4 ... where oid = ? and version = 3", which matches
     * no row once the stored version has moved on. The editable copy must exist, which any setter
     * ensures.
     */
    public PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // by 'old' oid, version will be incremented
        StringBuffer updateStmt = new StringBuffer();
        if (isDeletedFromDatabase) {
            throw new SQLException("Object " + get_OId() + " is already deleted");
        }
        // We expect that prepared statement (up to version) is correct
        // We increment version here !!!!!!!
        data.set_Version(get_Version() + 1);

        int[] param = new int[1];
        param[0] = 1;

        PreparedStatement stmt;
        try {
            updateStmt.append("Update " + tableName + " set ");
            updateStmt.append(get_versionColumnName()).append(" = ? ");
            // Only changed columns are written, each with one placeholder, and each flag is
            // cleared as its value is bound below in the same order.
            if (changedOldEventAuditDataWOB) {
                updateStmt.append(", OldEventAuditDataWOB = ? ");
            }
            if (!tweak.isBlobAccessSpecial() && changedVariableValue) {
                updateStmt.append(", VariableValue = ? ");
            }
            if (changedOrdNo) {
                updateStmt.append(", OrdNo = ? ");
            }
            // version in WHERE clause is still 'old'
            updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");
            stmt = conn.prepareStatement(updateStmt.toString());

            setPrepStmtParam_int(stmt, param, get_Version());

            if (changedOldEventAuditDataWOB) {
                if (null != valueOfOldEventAuditDataWOB) {
                    oid_setOldEventAuditDataWOB(valueOfOldEventAuditDataWOB.get_OId().toBigDecimal());
                }
                setPrepStmtParam_BigDecimal(stmt, param, oid_getOldEventAuditDataWOB());
                changedOldEventAuditDataWOB = false;
            }
            if (!tweak.isBlobAccessSpecial() && changedVariableValue) {
                setPrepStmtParam_bytes(stmt, param, getVariableValue());
                changedVariableValue = false;
            }
            if (changedOrdNo) {
                setPrepStmtParam_int(stmt, param, getOrdNo());
                changedOrdNo = false;
            }

            setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
            setPrepStmtParam_int(stmt, param, get_Version() - 1);

        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException("Data Object error: " + e.getMessage());
        }

        // statistics is static - I need to count actions of this kind
        statistics.incrementUpdateNum();

        return stmt;
    }

    public PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException {
        String sql = "";
        // The version condition is added only when DeleteCheckVersion is configured; the deleted
        // flag is set when the statement is built, before it runs.
        if (isDeleteCheckVersion()) {
            sql = "delete from " + tableName + " where " + get_OIdColumnName() + " = ? and " + get_versionColumnName()
                    + " = ?";
        } else {
            sql = "delete from " + tableName + " where " + get_OIdColumnName() + " = ?";
        }
        PreparedStatement stmt = conn.prepareStatement(sql);

        stmt.setBigDecimal(1, get_OId().toBigDecimal());
        if (isDeleteCheckVersion()) {
            stmt.setInt(2, get_Version());
        }

        statistics.incrementDeleteNum();
        isDeletedFromDatabase = true;
        return stmt;
    }

    public String toString() {
        return toString(1);
    }

    /**
     * Each indent level adds ". "; an object without an oid shows "virgin", and field values
     * appear only when loaded. VariableValue prints as the array's default string form, not its
     * contents.
     */
    public String toString(int indentCount) {
        String indent = "";
        for (int i = 0; i < indentCount; i++) {
            indent += ". ";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(indent + "OldEventAuditDataBLOBDO:");

        ObjectId oid = get_OId();
        String id = "virgin";
        if (null != oid) {
            id = oid.toString();
        }

        sb.append(" OID=" + id + ",VERSION=" + get_Version());

        if (isLoaded()) {
            sb.append("\n" + indent + "OldEventAuditDataWOB=" + get_DataStruct().getOldEventAuditDataWOB());
            sb.append("\n" + indent + "VariableValue=" + get_DataStruct().getVariableValue());
            sb.append("\n" + indent + "OrdNo=" + get_DataStruct().getOrdNo());
            sb.append("\n" + indent + "SUPER=" + super.toString(indentCount));
        }

        return sb.toString();
    }

    protected void okToCommit() throws RefAssertionException {
    }

    protected void okToDelete() throws RefAssertionException {
    }

    /**
     * save with possible 'don't save references'
     * @param references pass true if you want reference to be saved
     */
    public void save(DBTransaction dbt, boolean references) throws SQLException, DatabaseManagerException,
            DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // Refused for a read-only table cache. Without a given or bound transaction, one is
        // created on the origin database, committed and released in finally; an SQL failure rolls
        // that one back and rethrows with any rollback error placed in front.
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("OldEventAuditDataBLOBDO's cache is read-only. "
                    + "Therefore, DML opertions are not allowed.");
        }

        DBTransaction dbtlocal = dbt;
        boolean needToCommit = false;

        try {
            if (dbtlocal == null) {
                if (get_transaction() == null) {
                    dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                    dbtlocal.setDatabaseName(get_OriginDatabase());
                    needToCommit = true;
                } else {
                    dbtlocal = transaction;
                }
            } else if (get_transaction() != null && !get_transaction().equals(dbt)) {
                // A given transaction that differs from the bound one is refused.
                throw new DatabaseManagerException("DO doesn't belong this transaction.");
            }

            modifyDO(dbtlocal, false, references);

            if (needToCommit) {
                dbtlocal.commit();
            }
        } catch (DataObjectException e) {
            modifyDO(dbt, false);
            return;
        } catch (java.sql.SQLException sqle) {
            StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
            message.append(sqle.getMessage());

            if (needToCommit) {
                try {
                    dbtlocal.rollback();
                } catch (java.sql.SQLException sqle2) {
                    message.insert(0, "\n");
                    message.insert(0, sqle2.getMessage());
                    message.insert(0, "Rollback failed: ");
                }
            }

            throw new java.sql.SQLException(message.toString());
        } finally {
            if (needToCommit) {
                dbtlocal.release();
            }
        }
    }

    protected void okToCommitOldEventAuditDataWOB(OldEventAuditDataWOBDO member) throws RefAssertionException {

    }

    /**
     * The short form always saves references.
     */
    protected void modifyDO(DBTransaction dbt, boolean delete) throws SQLException, DatabaseManagerException,
            DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        modifyDO(dbt, delete, true);
    }

    protected void modifyDO(DBTransaction dbt, boolean delete, boolean references) throws SQLException,
            DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // okToCommit and okToDelete are empty in this class, so these checks pass.
        if (delete) {
            okToDelete();
        } else {
            okToCommit();
        }

        boolean ownTransaction = false;

        try {
            // Same transaction choice as save: a new transaction on the origin database is
            // created, committed and released here only when none was given or bound.
            if (null == dbt) {
                if (null == get_transaction()) {
                    DatabaseManager dbm = DODS.getDatabaseManager();
                    dbt = dbm.createTransaction(get_OriginDatabase());
                    dbt.setDatabaseName(get_OriginDatabase());
                    ownTransaction = true;
                } else {
                    dbt = transaction;
                }
            } else if (get_transaction() != null && !get_transaction().equals(dbt)) {
                throw new DatabaseManagerException("DO doesn't belong this transaction.");
            }

            if (null == dbt) {
                throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
            }
            if (delete) {
                _tr_(dbt).addDeletedDO(this);
            } else {
                // With references on, the WOB reference is required and may not point at this
                // object. A dirty referenced DO is saved first in the same transaction; this DO's
                // dirty flag is cleared for that call and, when the table is not read-only, set
                // again afterwards through markNewValue(), so its own write below still happens.
                if (references) {
                    OldEventAuditDataWOBDO OldEventAuditDataWOB_DO = getOldEventAuditDataWOB();
                    if (null == OldEventAuditDataWOB_DO || equals(OldEventAuditDataWOB_DO)) {
                        throw new RefAssertionException("Cannot commit OldEventAuditDataBLOBDO ( "
                                + toString() + " ) because OldEventAuditDataWOB is not allowed to be null.");
                    }

                    if (OldEventAuditDataWOB_DO.isDirty()) {
                        boolean tmpDirty = true;
                        if (isDirty()) {
                            markClean();
                            tmpDirty = false;
                        }

                        okToCommitOldEventAuditDataWOB(OldEventAuditDataWOB_DO);

                        if (!getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
                            // save the member in question
                            OldEventAuditDataWOB_DO.save(dbt);
                            if (!tmpDirty) {
                                markNewValue();
                            }
                        }
                    }
                }
            }

            // save the main object now
            if (delete) {
                // After the delete the DO is marked deleted; a root delete node then resets the
                // transaction's deleted-DO list.
                dbt.delete(this);
                setDeleted(true);

                if (isRootDeleteNode) {
                    _tr_(dbt).resetDeletedDOs();
                }
            } else if (isLoaded() || isAutoSaveCreateVirgin()) {
                // A DO without loaded data reaches this point only when AutoSaveCreateVirgin is
                // configured; persistent rows are updated, others inserted.
                if (isPersistent()) {
                    dbt.update(this);
                } else {
                    dbt.insert(this);
                }
            }

            if (ownTransaction) {
                dbt.commit();
            }
        } catch (java.sql.SQLException sqle) {
            StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
            message.append(sqle.getMessage());

            if (ownTransaction) {
                try {
                    dbt.rollback();
                } catch (java.sql.SQLException sqle2) {
                    message.insert(0, "\n");
                    message.insert(0, sqle2.getMessage());
                    message.insert(0, "Rollback failed: ");
                }
            }

            throw new java.sql.SQLException(message.toString());
        } finally {
            if (ownTransaction) {
                dbt.release();
            }
        }
    }

    /**
     * Sets all three change flags at once; false after a write or sync, so the next update
     * statement contains only columns changed since then.
     */
    private void changedFlags_set(boolean value) {
        changedOldEventAuditDataWOB = value;
        changedVariableValue = value;
        changedOrdNo = value;
    }

}
