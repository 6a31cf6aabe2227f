/*
 * Maps one SHKOldEventAuditDataWOB row to an object and keeps it in step with the database and
 * with a class-wide DataStructCache. The static block reads driver properties and cache settings,
 * then fills the cache either at once or by marking a deferred load. Each instance reads from a
 * shared read-only struct (originalData); on its first write it switches to a private writable
 * copy (data). Setters raise per-column change flags and may auto-save. The insert, update and
 * delete statement builders turn that state into SQL. The finalize methods then promote the copy
 * into the cache or remove the struct. ceInternal finds an instance in the transaction cache, then
 * the class cache, and otherwise loads it by query.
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
import com.lutris.dods.builder.generator.dataobject.XMLDataEnvelope;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RDBColumn;
import com.lutris.dods.builder.generator.query.RDBTable;
import com.lutris.dods.builder.generator.query.RefAssertionException;
import com.lutris.util.Config;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.naming.InitialContext;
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
import org.w3c.dom.Node;

/**
 * Data object for one SHKOldEventAuditDataWOB row. originalData holds the read-only values shared
 * with a class-wide cache, data holds a private writable copy, and per-column change flags keep
 * updates to the columns actually changed.
 */
public class OldEventAuditDataWOBDO extends GenericDO
        implements
            Serializable {

    /**
     * Table name
     */
    public static final String tableName = "SHKOldEventAuditDataWOB";

    /**
     * Table
     */
    public static final RDBTable table = new RDBTable(tableName);
    /**
     * Null selects the "SHKOldEventAuditDataWOB.*" column form. True and false select an explicit
     * column list with one of two prefixes. ceInternal(ResultSet) also branches on whether this is
     * null.
     */
    private static Boolean useOrderedWithTable = null;
    /**
     * Chooses between a byte stream and a character stream when initFromResultSet reads
     * VariableValueXML. It stays false unless the driver property says "true".
     */
    private static boolean useBinaryStreamForLongvarchar = false;

    /**
     * List of database columns of the table that should be used
     * in ordered select statement for element of table
     */
    static String columnsNameString = null;

    /**
     * Only the root of a delete cascade resets the transaction's deleted-DO list.
     */
    private boolean isRootDeleteNode = true;
    /**
     * -1 means the value has not been read yet. objectIdentityType() then fills it once for the
     * whole class. Value 1 adds the OId column to inserts, and value 2 prepares inserts through
     * ExtendedDBConnection.
     */
    private static int objectIdentityType = -1;

    /**
     * True while a deferred cache load is still pending. It is cleared once a refresh completes.
     */
    private static boolean asynchCacheLoadNeeded = false;

    /**
     * Cleared by calculateCacheParameters once the table's row count reaches the simple-cache row
     * limit.
     */
    private static boolean simpleCacheUsed = true;

    public static final RDBColumn PrimaryKey = new RDBColumn(table,
            get_primaryKeyName());

    /**
     * Null until the first write through checkLoad(true) or initFromResultSet. syncStructs sets it
     * back to null after a successful save or load.
     */
    private OldEventAuditDataWOBDataStruct data = null;
    /**
     * Bound once by setTransaction. After that, save and modifyDO reject any other transaction.
     */
    private DBTransaction transaction = null;

    protected static Statistics statistics;
    /**
     * Shared by all instances. The static block chooses the implementation, and
     * calculateCacheParameters may replace it with a copy that has a changed load priority.
     */
    protected static DataStructCache cache;
    /**
     * When this is true and the cache reports itself full, ceInternal loads data eagerly and
     * addToCache refuses empty structs.
     */
    protected static boolean isFullCacheNeeded = false;
    /**
     * Filled by readCacheConfiguration from the database manager's cache persistence root.
     */
    private static String rootCache = null;
    /**
     * JNDI name of the TransactionManager. __beginTx looks it up from the database configuration
     * only once, and __endTx reuses it, so __endTx depends on __beginTx having run first.
     */
    protected static String __tmln = null;
    /**
     * The default logical database, filled either by the static block or lazily by
     * get_logicalDBName.
     */
    private static String logicalDbName = null;
    static DriverDependencies tweak;
    /**
     * String form of the OId. equals and cache keys depend on it, and it is null until
     * set_OId runs.
     */
    private String __the_handle;
    /**
     * Set by setDeleted, which finalizeInsert calls after a failed first insert and modifyDO calls
     * when it queues a delete.
     */
    protected boolean deleted;

    static {
        // Registers this table and class with ExtendedTxFactory through reflection, so the class
        // still loads when that factory is absent (ClassNotFoundException is ignored). The first
        // array names OldEventAuditDataBLOBDO, the class that refers to this table through its
        // OldEventAuditDataWOB column. The last array names DataEventAuditDO, the class this table
        // refers to through its DataEventAudit column.
        try {
            // The lookup needs the exact signature (String, String, String[], String[]). Access,
            // invocation and argument failures are printed; a missing class or method, and
            // security failures, are skipped silently.
            Method m = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory")
                    .getMethod("registerDO", new Class[]{String.class, String.class,
                                new String[]{}.getClass(), new String[]{}.getClass()});
            m.invoke(null, new Object[]{"SHKOldEventAuditDataWOB",
                        "org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO",
                        new String[]{"org.enhydra.shark.eventaudit.data.OldEventAuditDataBLOBDO"},
                        new String[]{"org.enhydra.shark.eventaudit.data.DataEventAuditDO"}});
        } catch (ClassNotFoundException akt) {
        } catch (IllegalAccessException ilacc) {
            System.err.println("Oops!" + ilacc);
        } catch (InvocationTargetException iang) {
            System.err.println("Oops!" + iang);
        } catch (IllegalArgumentException ilarg) {
            System.err.println("Oops!" + ilarg);
        } catch (SecurityException se) {
        } catch (NoSuchMethodException nsme) {
        }
        // Everything below shares one outer try. Any exception, such as the CacheObjectException
        // thrown when caching is disabled, skips every later step, including the cache load.
        try {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
            String dbName = logicalDbName;
            useBinaryStreamForLongvarchar = false;
            String useBinaryStreamStr = null;
            try {
                // Only "true" or "false" in any letter case changes the setting. Another value
                // keeps false and logs a message, and so does a missing database entry.
                useBinaryStreamStr = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                        .findLogicalDatabase(dbName)).getDriverProperty("UseBinaryStreamForLongvarchar");
                if (useBinaryStreamStr != null) {
                    if (useBinaryStreamStr.equalsIgnoreCase("true")) {
                        useBinaryStreamForLongvarchar = true;
                    } else if (useBinaryStreamStr.equalsIgnoreCase("false")) {
                        useBinaryStreamForLongvarchar = false;
                    } else {
                        printMsg(7,
                                "OldEventAuditDataWOBDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
                    }
                }
            } catch (DatabaseManagerException dme) {
                printMsg(7,
                        "OldEventAuditDataWOBDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
            }
            useOrderedWithTable = null;
            String orderedResultSetStr = null;
            try {
                orderedResultSetStr = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                        .findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");
                // "oldStyle" or no property selects "SHKOldEventAuditDataWOB.*" and leaves
                // useOrderedWithTable null. "withPrefix" and "noPrefix" build an explicit ordered
                // column list. Any other value is only logged.
                if (orderedResultSetStr != null) {
                    if (orderedResultSetStr.equalsIgnoreCase("oldStyle")) {
                        initColumnsNameString(null);
                    } else if (orderedResultSetStr.equalsIgnoreCase("withPrefix")) {
                        useOrderedWithTable = new Boolean(true);
                        initColumnsNameString(useOrderedWithTable);
                    } else if (orderedResultSetStr.equalsIgnoreCase("noPrefix")) {
                        useOrderedWithTable = new Boolean(false);
                        initColumnsNameString(useOrderedWithTable);
                    } else {
                        printMsg(7,
                                "OldEventAuditDataWOBDO : Invalid value for OrderedResultSet parameter. Using default. ");
                    }
                } else {
                    initColumnsNameString(null);
                }
                // The driver dependencies are read inside the same try as OrderedResultSet, so a
                // failure there leaves tweak null as well.
                tweak = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                        .findLogicalDatabase(dbName)).getDriverDependencies();
            } catch (DatabaseManagerException dme) {
                printMsg(7,
                        "OldEventAuditDataWOBDO : Unable to read configuration for OrderedResultSet. Using default. ");
            }
            XMLConfig dodsConf = Common.getDodsConf();
            String cacheClassPath = null;
            String cacheClassName = null;
            // Choice of cache implementation: a configured QueryCacheImplClass wins. Otherwise a
            // class named by CacheClassName is loaded from CacheJar with its own class loader. If
            // neither is set, QueryCacheImpl is used. In both loaded cases newInstance is then
            // called on the created object.
            String queryCacheImplClass = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                    .findLogicalDatabase(dbName)).getDatabaseConfiguration().getQueryCacheImplClass();
            try {
                if (queryCacheImplClass == null) {
                    cacheClassPath = dodsConf.getText("CacheJar");
                    cacheClassName = dodsConf.getText("CacheClassName");
                    if ((cacheClassPath == null) || (cacheClassName == null)) {
                        cache = new QueryCacheImpl();
                    } else {
                        MultiClassLoader loader = new MultiClassLoader(null);
                        loader.setClassPath(cacheClassPath);
                        Class cacheClass = loader.loadClass(cacheClassName);
                        cache = (DataStructCache) cacheClass.newInstance();
                        cache = cache.newInstance();
                    }
                } else {
                    Class cacheClass = Class.forName(queryCacheImplClass);
                    cache = (DataStructCache) cacheClass.newInstance();
                    cache = cache.newInstance();
                }
            } catch (Exception ex) {
            }
            // Any failure while loading a cache class is swallowed above and leaves cache null, so
            // this falls back to QueryCacheImpl.
            if (cache == null) {
                cache = new QueryCacheImpl();
            }
            // This order matters: the configuration must be read before statistics are fetched and
            // before calculateCacheParameters reads the size and row-count limits from the cache.
            readCacheConfiguration(get_logicalDBName());
            get_statistics();
            calculateCacheParameters();
            // A priority of zero or more only marks a deferred load; a negative priority loads
            // now. calculateCacheParameters can have turned a negative priority into the row count
            // just before this check.
            if (getAsynchLoadPriority() >= 0) {
                asynchCacheLoadNeeded = true;
            } else {
                // With a maximum size of 0, refreshCache still runs, but it skips loading and only
                // refreshes the statistics and clears the pending flag. The branches differ only
                // in logging.
                if (0 != cache.getCacheAdministration(0)
                        .getMaxCacheSize()) {
                    DODS.getLogChannel(Thread.currentThread())
                            .write(6, "Starting synchronous cache load for class: org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO");
                    refreshCache();
                    DODS.getLogChannel(Thread.currentThread())
                            .write(6, "Finished synchronous cache load for class: org.enhydra.shark.eventaudit.data.OldEventAuditDataWOBDO");
                } else {
                    refreshCache();
                }
            }
        } catch (Exception e) {
            // Disabled caching throws before the statistics are fetched; writes and queries count in them.
            if (OldEventAuditDataWOBDO.cache != null) get_statistics();
        }
    }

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
     * The first call binds the given transaction, even a null one, and returns true. Later calls
     * return true only for an equal transaction. Otherwise they return false and keep the existing
     * binding.
     */
    protected boolean setTransaction(DBTransaction trans) {
        boolean isOK = false;
        if (get_transaction() == null) {
            transaction = trans;
            isOK = true;
        } else if (get_transaction().equals(trans)) {
            isOK = true;
        }
        return isOK;
    }

    public static final RDBColumn DataEventAudit = new RDBColumn(table, "DataEventAudit",
            true);
    /**
     * Each changed flag marks a column for the next UPDATE. getUpdateStatement and
     * changedFlags_set clear them.
     */
    private boolean changedDataEventAudit = false;
    /**
     * The referenced DO resolved by getDataEventAudit. It is cleared whenever the foreign key is
     * set, so the next read resolves the new id.
     */
    private DataEventAuditDO valueOfDataEventAudit = null;
    /**
     * The COLUMN_ indices 0 to 10 are the cases compareCond switches on when the cache checks a
     * Condition.
     */
    public static final int COLUMN_DATAEVENTAUDIT = 0;

    public static final RDBColumn VariableDefinitionId = new RDBColumn(table,
            "VariableDefinitionId", true);
    private boolean changedVariableDefinitionId = false;
    public static final int COLUMN_VARIABLEDEFINITIONID = 1;
    /**
     * Upper length bound passed to markNewValue when VariableDefinitionId is set.
     */
    public static final int VariableDefinitionId_MaxLength = 100;

    private boolean changedVariableType = false;
    public static final int COLUMN_VARIABLETYPE = 2;

    private boolean changedVariableValueXML = false;
    public static final int COLUMN_VARIABLEVALUEXML = 3;

    private boolean changedVariableValueVCHAR = false;
    public static final int COLUMN_VARIABLEVALUEVCHAR = 4;
    /**
     * Upper length bound passed to markNewValue when VariableValueVCHAR is set.
     */
    public static final int VariableValueVCHAR_MaxLength = 4000;

    private boolean changedVariableValueDBL = false;
    public static final int COLUMN_VARIABLEVALUEDBL = 5;

    private boolean changedVariableValueLONG = false;
    public static final int COLUMN_VARIABLEVALUELONG = 6;

    private boolean changedVariableValueDATE = false;
    public static final int COLUMN_VARIABLEVALUEDATE = 7;

    private boolean changedVariableValueBOOL = false;
    public static final int COLUMN_VARIABLEVALUEBOOL = 8;

    public static final RDBColumn OrdNo = new RDBColumn(table, "OrdNo", true);
    private boolean changedOrdNo = false;
    public static final int COLUMN_ORDNO = 9;

    private boolean changedCNT = false;
    public static final int COLUMN_CNT = 10;

    /**
     * Cleared while initFromResultSet fills the fields through the public setters, so loading a
     * row never triggers doAutoSave.
     */
    private boolean autoSaveAllowed = true;
    /**
     * Set when getDeleteStatement prepares the delete. After that, checkLoad(true), insert, update
     * and locking refuse to run.
     */
    private boolean isDeletedFromDatabase = false;
    /**
     * The locking statement runs only while this is set.
     */
    private boolean _lockDO = false;
    /**
     * Decides whether the locking statement raises the version.
     */
    private boolean incrementVersionToo = true;

    /**
     * The value is stored in a static field, so the first instance's read serves every later
     * instance.
     */
    public int objectIdentityType() {
        if (objectIdentityType == -1) {
            objectIdentityType = getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
        }
        return objectIdentityType;
    }

    public void originalData_set(Object value) {
        originalData = (OldEventAuditDataWOBDataStruct) value;
    }

    /**
     * Returns the writable copy when one exists, so getters see pending changes before they are
     * saved.
     */
    public Object get_Data() {
        return (null != data) ? data : originalData;
    }

    public OldEventAuditDataWOBDataStruct get_DataStruct() {
        return (OldEventAuditDataWOBDataStruct) get_Data();
    }

    public Object originalData_get() {
        return originalData;
    }

    /**
     * Loads the row when there is no original struct or it is empty. With duplicateToo it also
     * refuses deleted objects and creates the writable copy only once: the first setter duplicates
     * the struct, and later setters reuse that copy.
     */
    private void checkLoad(boolean duplicateToo) throws DataObjectException {
        if (null == originalData || get_DataStruct().isEmpty()) {
            try {
                loadData();
            } catch (Exception e) {
                throw new DataObjectException("Unable to load data for OldEventAuditDataWOBDO id=" + get_OId() + ", error = ", e);
            }
        }
        if (duplicateToo) {
            if (isDeletedFromDatabase) {
                throw new DataObjectException("Object " + get_OId() + " is deleted");
            }
            if (null == data) {
                data = ((OldEventAuditDataWOBDataStruct) originalData).duplicate();
                data.readOnly = false;
            }
        }
    }

    /**
     * True when the struct in use, the copy if one exists, holds loaded values.
     */
    public boolean isLoaded() {
        return (null != originalData && !get_DataStruct().isEmpty());
    }

    /**
     * Returns without a query for a DO with no OId or one not marked persistent. Otherwise it
     * queries by OId for a single loaded instance and adopts that instance's structs through
     * makeIdentical. No row gives a DataObjectException; two rows give ObjectIdException.
     */
    public void loadData()
            throws SQLException, ObjectIdException, DataObjectException {
        if (null == originalData
                && !get_DataStruct().isEmpty()) {
            originalData = new OldEventAuditDataWOBDataStruct();
        }
        ObjectId id = get_OId();
        if (null == id) {
            return;
        }
        if (isPersistent() == false) {
            return;
        }

        OldEventAuditDataWOBQuery query = new OldEventAuditDataWOBQuery(get_transaction());
        query.setQueryOId(id);
        query.requireUniqueInstance();
        try {
            query.setLoadData(true);
            OldEventAuditDataWOBDO obj = query.getNextDO();
            if (null == obj) {
                throw new DataObjectException("OldEventAuditDataWOBDO DO not found for id=" + id);
            }
            makeIdentical(obj);
        } catch (NonUniqueQueryException nex) {
            throw new ObjectIdException("Duplicate ObjectId");
        }
    }

    /**
     * The struct's database is the transaction's database name, or the default logical database
     * when there is no transaction or it has no name. The DO is then registered in the transaction
     * cache.
     */
    protected OldEventAuditDataWOBDO(ObjectId id, DBTransaction dbTrans)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        super(id);
        setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);
    }

    /**
     * Fetches the statistics object from the cache on every call and stores it in the static field
     * used by the insert, update, delete and lazy-load counters.
     */
    public static Statistics get_statistics() {
        statistics = cache.getStatistics();
        return statistics;
    }

    /**
     * Table settings come from "DB.<database>.SHKOldEventAuditDataWOB" and cache settings from the
     * same path plus ".cache". A missing section passes null and defaults apply.
     */
    public static void readCacheConfiguration(String database)
            throws CacheObjectException {
        // A disabled cache throws before anything is read. The static block catches this and skips
        // the cache load.
        if (getConfigurationAdministration().isDisabled()) {
            throw new CacheObjectException("Caching is disabled");
        }
        Config tableConfig = null;
        Config cacheConfig = null;
        try {
            tableConfig = (Config) DODS.getDatabaseManager().getConfig().getSection("DB."
                    + database + "."
                    + getCacheDodsTableName());
        } catch (Exception ex) {
            printMsg(7,
                    " OldEventAuditDataWOBDO class\n : " + "Using default configuration for '" + getCacheDodsTableName() + "' table");
        }
        try {
            cacheConfig = (Config) DODS.getDatabaseManager().getConfig().getSection("DB."
                    + database + "."
                    + getCacheDodsTableName() + ".cache");
        } catch (Exception e) {
            printMsg(7,
                    " OldEventAuditDataWOBDO class\n : " + "Using default cache configuration for '" + getCacheDodsTableName()
                    + "' table");
        }
        cache.readConfiguration(tableConfig, cacheConfig, database);
        rootCache = ((StandardDatabaseManager) DODS.getDatabaseManager())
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
        return cache;
    }

    /**
     * Starts a JTA transaction only when "DB.<ldb>.JTA", or else "defaults.JTA" (default false),
     * is true and the manager reports no active transaction. It then sets a 4800-second timeout
     * and begins. It returns true only when it began one, so the caller commits only its own
     * transaction; lookup failures are logged and give false.
     */
    protected static boolean __beginTx(String ldb) {
        try {
            if (!DODS.getDatabaseManager().getConfig().getBoolean("DB." + ldb
                    + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
                return false;
            } else {
                if (null == __tmln) {
                    DatabaseConfiguration lDbConf = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                            .findLogicalDatabase(ldb)).getDatabaseConfiguration();
                    __tmln = lDbConf.getXaTransactionManagerLookupName();
                }
                TransactionManager tm = (TransactionManager) new InitialContext().lookup(__tmln);
                // 6 is the JTA status "no transaction"
                if ((null == tm) || (6 != tm.getStatus())) {
                    return false;
                } else {
                    tm.setTransactionTimeout(4800);
                    tm.begin();
                    return true;
                }
            }
        } catch (Exception e) {
            DODS.getLogChannel().write(4, "", e);
        }
        return false;
    }

    /**
     * Commits through the manager named by __tmln. Failures are only logged, so refreshCache's
     * finally block does not throw from here.
     */
    protected static void __endTx() {
        try {
            TransactionManager tm = (TransactionManager) new InitialContext().lookup(__tmln);
            tm.commit();
        } catch (Exception e) {
            DODS.getLogChannel().write(4, "", e);
        }
    }

    /**
     * The JTA transaction is ended in finally only when this call began it, so an exception from
     * __refreshCache still reaches the caller after the commit attempt.
     */
    public static void refreshCache()
            throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        boolean localTx = false;
        try {
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7, "REFRESH cache started utx:" + localTx);
            __refreshCache();
        } finally {
            if (localTx) {
                __endTx();
            }
        }
    }

    /**
     * Reloads the data-struct cache from the database. It first decides whether a full cache is
     * needed, then runs the configured initial query to preload rows. A maximum size of 0 skips
     * both steps but still refreshes statistics and clears the pending-load flag.
     */
    private static void __refreshCache()
            throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        ConfigurationAdministration adm = getConfigurationAdministration();
        adm.getCacheAdministration(0).refresh();
        String querySnt = cache.getInitialQueryCache();
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
        int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
        int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();
        if (maxSize != 0) {
            cache.checkFull();
            if (cache.isFull()) {
                // FullCacheCountLimit 0 never needs a full cache, and a negative limit always
                // does. A positive limit compares it with the row count: with a limit of 1000, 250
                // rows set the flag true and 1000 rows set it false.
                if (getConfigurationAdministration().getTableConfiguration().getFullCacheCountLimit() == 0) {
                    isFullCacheNeeded = false;
                } else if (getConfigurationAdministration().getTableConfiguration().getFullCacheCountLimit() > 0) {
                    int numOfRows = 0;
                    DBTransaction tmpTransaction = null;
                    try {
                        tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                        // The temporary transaction starts with an empty transaction cache before
                        // counting.
                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                        OldEventAuditDataWOBQuery query = new OldEventAuditDataWOBQuery(tmpTransaction);
                        if (queryTimeoutCacheInit > 0) {
                            query.set_QueryTimeout(queryTimeoutCacheInit);
                        }
                        if (queryTimeLimitCacheInit > 0) {
                            query.setQueryTimeLimit(queryTimeLimitCacheInit);
                        }
                        if (maxExecuteTimeCacheInit > 0) {
                            query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                        }
                        try {
                            numOfRows = query.getCount();
                        } catch (NonUniqueQueryException ex) {
                            throw new ObjectIdException("Duplicate ObjectId");
                        }
                    } finally {
                        if (tmpTransaction != null) {
                            tmpTransaction.release();
                        }
                    }
                    if (numOfRows < getConfigurationAdministration().getTableConfiguration().getFullCacheCountLimit()) {
                        isFullCacheNeeded = true;
                    } else {
                        isFullCacheNeeded = false;
                    }
                } else {
                    isFullCacheNeeded = true;
                }
            }
            // A null initial query means nothing is preloaded. "*" loads all rows, and any other
            // text is added as a where clause.
            if (querySnt != null) {
                DBTransaction tmpTransaction = null;
                try {
                    tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                    _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                    OldEventAuditDataWOBQuery query = new OldEventAuditDataWOBQuery(tmpTransaction);
                    if (queryTimeoutCacheInit > 0) {
                        query.set_QueryTimeout(queryTimeoutCacheInit);
                    }
                    if (queryTimeLimitCacheInit > 0) {
                        query.setQueryTimeLimit(queryTimeLimitCacheInit);
                    }
                    if (maxExecuteTimeCacheInit > 0) {
                        query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                    }
                    query.hitDatabase();
                    int initMaxSize = 0;
                    if (cache.getInitialDSCacheSize() > 0) {
                        initMaxSize = cache.getInitialDSCacheSize();
                    }
                    // A positive initial size smaller than the maximum, or any positive initial
                    // size when the maximum is unlimited (negative), caps the preload and turns
                    // off the full-cache need. For example, a maximum of 5000 and an initial size
                    // of 200 load at most 200 rows.
                    if ((initMaxSize > 0) && ((initMaxSize < maxSize) || maxSize < 0)) {
                        isFullCacheNeeded = false;
                        maxSize = initMaxSize;
                    }
                    // Zero and negative sizes both become -1, which passes no row cap to the
                    // query.
                    int maxAbs = (maxSize > 0) ? maxSize : -1;
                    try {
                        query.setMaxRows(maxAbs);
                    } catch (NonUniqueQueryException nuEx) {
                        System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were      found.");
                    }
                    if (!querySnt.equals("*")) {
                        QueryBuilder aQB = query.getQueryBuilder();
                        aQB.addWhere(querySnt);
                    }
                    try {
                        if (cache.getInitialCacheFetchSize() > 0) {
                            query.set_FetchSize(cache.getInitialCacheFetchSize());
                        }
                        query.set_CursorType(getConfigurationAdministration().getTableConfiguration().getInitCachesResultSetType(),
                                getConfigurationAdministration().getTableConfiguration().getInitCachesResultSetConcurrency());
                        query.setLoadData(true);
                        // One getNextDO call runs the query with data loading enabled; its
                        // returned object is not kept here.
                        query.getNextDO();
                    } catch (NonUniqueQueryException ex) {
                        throw new ObjectIdException("Duplicate ObjectId");
                    }
                } finally {
                    if (tmpTransaction != null) {
                        tmpTransaction.release();
                    }
                }
            }
        }
        // Reached even when the maximum size is 0, so a deferred load counts as done once any
        // refresh finishes.
        cache.refreshStatistics();
        asynchCacheLoadNeeded = false;
    }

    /**
     * Two guards apply before storing. An empty struct is refused while a full cache is required,
     * and a writable struct is refused because only read-only structs may be shared. Both log the
     * struct and then throw an Error rather than an exception.
     */
    public static synchronized void addToCache(OldEventAuditDataWOBDataStruct newDS) {
        if (newDS.isEmpty() && cache.isFull() && isFullCacheNeeded) {
            Error err = new Error("empty DS");
            DODS.getLogChannel().write(3, newDS.toString(), err);
            throw err;
        }
        if (!newDS.readOnly) {
            Error err = new Error("not read only goes to Hollywood");
            DODS.getLogChannel().write(3, newDS.toString(), err);
            throw err;
        }
        cache.addDataStruct(newDS);
    }

    public void addToCache() {
        addToCache((OldEventAuditDataWOBDataStruct) originalData_get());
    }

    /**
     * Returns the struct the cache hands back, or the argument when the cache returns null.
     */
    public static synchronized OldEventAuditDataWOBDataStruct updateCache(OldEventAuditDataWOBDataStruct updDS) {
        OldEventAuditDataWOBDataStruct ret = (OldEventAuditDataWOBDataStruct) cache.updateDataStruct(updDS);
        if (ret == null) {
            return updDS;
        } else {
            return ret;
        }
    }

    public void updateCache() {
        updateCache((OldEventAuditDataWOBDataStruct) originalData_get());
    }

    public static synchronized OldEventAuditDataWOBDataStruct deleteFromCache(OldEventAuditDataWOBDataStruct data) {
        cache.deleteDataStruct(data);
        return data;
    }
    public void deleteFromCache() {
        deleteFromCache((OldEventAuditDataWOBDataStruct) originalData_get());
    }

    /**
     * Counts the table's rows only when a synchronous-load limit or a simple-cache limit is
     * positive, and then adjusts the cache to that count.
     */
    private static void calculateCacheParameters()
            throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        if (maxSize != 0) {
            int numOfRows = 0;
            int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
            int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();
            if ((synchLoadRowCountLimit > 0) || (simpleCacheRowCountLimit > 0)) {
                DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                OldEventAuditDataWOBQuery query = new OldEventAuditDataWOBQuery(tmpTransaction);
                try {
                    numOfRows = query.getCount();
                } catch (NonUniqueQueryException ex) {
                    throw new ObjectIdException("Duplicate ObjectId");
                } finally {
                    if (tmpTransaction != null) {
                        tmpTransaction.release();
                    }
                }
                // Reaching the synchronous-load limit with a negative priority sets the priority
                // to the row count, so the static block defers the load. For example, a limit of
                // 10000 and 12000 rows give priority 12000.
                if (synchLoadRowCountLimit > 0) {
                    if (numOfRows >= synchLoadRowCountLimit) {
                        if (getAsynchLoadPriority() < 0) {
                            cache = (DataStructCache) UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
                        }
                    }
                }
                // Reaching the simple-cache limit turns the simple query cache, administration 1,
                // down to size 0 and clears simpleCacheUsed.
                if (simpleCacheRowCountLimit > 0) {
                    if (numOfRows >= simpleCacheRowCountLimit) {
                        simpleCacheUsed = false;
                        CacheAdministration simpleCache = getConfigurationAdministration().getCacheAdministration(1);
                        simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
                    }
                }
            }
        }
    }

    /**
     * Returns the DO for an id, reusing the transaction's instance when there is one. A new DO is
     * filled from the class cache when possible and is marked persistent, because an id lookup
     * assumes the row exists. Data is loaded now unless lazy loading is on and no full cache is
     * required. A new DO ends clean. A null id gives null.
     */
    public static OldEventAuditDataWOBDO ceInternal(ObjectId id, DBTransaction dbTrans)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        boolean isNewDO = true;
        if (null == id) {
            return null;
        }
        // Cache key format is "<logical db>.SHKOldEventAuditDataWOB.<oid>".
        String cacheHandle = get_logicalDBName() + "." + tableName + "." + id.toString();
        OldEventAuditDataWOBDO ret = null;
        OldEventAuditDataWOBDataStruct data = null;
        if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
            ret = (OldEventAuditDataWOBDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
            isNewDO = (ret == null);
        }
        // Only a transaction-cache miss creates a new DO. A hit keeps its current struct and dirty
        // state, because isNewDO stays false.
        if (ret == null) {
            ret = (OldEventAuditDataWOBDO) createDO(id, dbTrans);
        }
        if (ret.get_DataStruct().isEmpty()) {
            data = findCachedObjectByHandle(cacheHandle);
            if (data != null) {
                ret.originalData_set(data);
            } else {
                // A key starting with "null." means no logical database name was known. That is
                // logged as an error with a stack trace instead of being looked up.
                if (cacheHandle.startsWith("null.")) {
                    DODS.getLogChannel().write(3,
                            "cache handle starts with null, get_logicalDBName()=" +
                            get_logicalDBName(), new Throwable());
                } else if (cache.isFull() && isFullCacheNeeded) {
                    if (DODS.getLogChannel().isEnabled(7)) {
                        printMsg(7, "==================");
                        printMsg(7, "datastruct cache size " + cache.getCacheAdministration(0).getCacheSize());
                        printMsg(7, "simple qry cache size " + cache.getCacheAdministration(1).getCacheSize());
                        printMsg(7, "complex qy cache size " + cache.getCacheAdministration(2).getCacheSize());
                        printMsg(7, "multij qry cache size " + cache.getCacheAdministration(3).getCacheSize());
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
        // Even with lazy loading, a full cache that is required forces loading, since such a cache
        // is expected to already hold every row.
        if (!getConfigurationAdministration().getTableConfiguration().isLazyLoading() ||
            cache.isFull() && isFullCacheNeeded) {
            if (ret.get_DataStruct().isEmpty()) {
                ret.loadData();
            }
        } else {
            // Counted on every lazy path, including when the struct was already filled from the
            // cache.
            statistics.incrementLazyLoadingNum();
        }
        if (isNewDO) {
            ret.markClean();
        }

        return ret;
    }

    /**
     * Builds or reuses the DO for the current result-set row. A DO already in the transaction
     * cache is filled only if it is not loaded yet, so pending changes on it are kept. Otherwise
     * the ordered-column mode uses the id constructor plus initFromResultSet, and the old "*" mode
     * uses the ResultSet constructor, which also locks the DO.
     */
    protected static OldEventAuditDataWOBDO ceInternal(ResultSet rs,
            DBTransaction dbTrans)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == rs) {
            return null;
        }
        OldEventAuditDataWOBDO ret = null;
        BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
        String cacheHandle = get_logicalDBName() + "." + tableName + "." + tmpOid;
        if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
            ret = (OldEventAuditDataWOBDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
        }
        if (null != ret) {
            if (!ret.isLoaded()) {
                ret.initFromResultSet(rs);
            }
        } else {
            if (useOrderedWithTable != null) {
                ret = new OldEventAuditDataWOBDO(new ObjectId(tmpOid), dbTrans);
                ret.initFromResultSet(rs);
            } else {
                ret = new OldEventAuditDataWOBDO(rs, dbTrans);
            }
        }
        return ret;
    }

    /**
     * Throws until set_OId has stored the handle, so a DO without an id has no handle.
     */
    public String get_Handle()
            throws DatabaseManagerException {
        if (null == __the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }
        return __the_handle;
    }

    /**
     * Uses the struct's origin database, whereas ceInternal builds keys from the default logical
     * database. The two keys match only when the origin is that database.
     */
    public String get_CacheHandle()
            throws DatabaseManagerException {
        String ret = this.get_OriginDatabase() + "." + getTableName() + "." +
                get_Handle();
        return ret;
    }
    public static GenericDO createDO(ObjectId oid,
            DBTransaction dbTrans)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        return new OldEventAuditDataWOBDO(oid, dbTrans);
    }

    public static OldEventAuditDataWOBDataStruct findCachedObjectByHandle(String cacheHandle) {
        if (null == cacheHandle) {
            return null;
        }
        return (OldEventAuditDataWOBDataStruct) cache.getDataStructByHandle(cacheHandle);
    }
    /**
     * Adopts orig's struct objects by reference, so both DOs share the same original and writable
     * structs afterwards.
     */
    protected void makeIdentical(OldEventAuditDataWOBDO orig) {
        super.makeIdentical(orig);
        originalData = orig.originalData;
        data = orig.data;
    }

    /**
     * While a writable copy exists, its version is the pending one, which getUpdateStatement has
     * already raised.
     */
    public int get_Version() {
        return (null != data) ? data.get_Version() : super.get_Version();
    }

    public int get_NewVersion() {
        if (null != data) {
            return data.get_Version();
        } else {
             return super.get_Version();
        }
    }

    /**
     * A version lower than the current one is not applied; only a stack trace is printed. Equal or
     * higher values go to the copy when one exists, otherwise to the original.
     */
    public void set_Version(int _ver) {
        if (_ver < get_Version()) {
            new Throwable("WOW, (" + get_OId() + ") oldVer:" + get_Version() +
                          ", new one is " + _ver).printStackTrace();
        } else {
            if (null != data) {
                data.set_Version(_ver);
            } else {
                super.set_Version(_ver);
            }
        }
    }

    public ObjectId get_OId() {
         return get_DataStruct().get_OId();
    }

    /**
     * Creates an original struct if neither struct exists. It then stores the string handle and
     * registers the DO in the transaction cache under that handle.
     */
    protected void set_OId(ObjectId _oId) {
        if (get_DataStruct() == null) {
            originalData = new OldEventAuditDataWOBDataStruct();
        }
        get_DataStruct().set_OId(_oId);
        __the_handle = _oId.toString();
        addToTransactionCache(this, get_transaction());
    }
    public void setDeleted(boolean flag) {
        this.deleted = flag;
    }
    /**
     * A failed insert of a DO that was never persistent marks it deleted. Success promotes the
     * copy and updates the cache entry.
     */
    public void finalizeInsert(boolean success) {
        if (!success && !isPersistent()) {
            setDeleted(true);
        }
        super.finalizeInsert(success);
        if (success) {
            syncStructs(true);
        }
    }

    public void finalizeUpdate(boolean success) {
        super.finalizeUpdate(success);
        if (success) {
            syncStructs(true);
        }
    }

    /**
     * Only a successful delete removes the struct from the class cache; a failed one leaves the
     * cache unchanged.
     */
    public void finalizeDelete(boolean success) {
        super.finalizeDelete(success);
        if (success) {
            deleteFromCache();
        }
    }

    /**
     * Promotes the writable copy to the original and drops the copy, then clears all change flags.
     * The struct is marked read-only before caching, because addToCache throws on a writable
     * struct. Saving updates the cached entry; loading adds a new one.
     */
    private synchronized void syncStructs(boolean _updateCache) {
        if (null != data) {
            originalData = data;
        }
        data = null;
        changedFlags_set(false);
        ((OldEventAuditDataWOBDataStruct) originalData).readOnly = true;
        if (_updateCache) {
            updateCache();
        } else {
            addToCache();
        }
    }

    /**
     * Nothing is written unless the object is dirty.
     */
    public synchronized void executeInsert(DBConnection conn) throws SQLException {
        if (dirty) {
            super.executeInsert(conn);
            changedFlags_set(false);
        }
    }

    /**
     * Like executeInsert, this writes nothing unless the object is dirty, and it clears the change
     * flags only after the update call returns.
     */
    public synchronized void executeUpdate(DBConnection conn) throws SQLException {
        if (dirty) {
            super.executeUpdate(conn);
            changedFlags_set(false);
        }
    }

    /**
     * These flags are read from the origin database's configuration on each call. Any failure
     * while reading, such as an unknown database, gives false.
     */
    protected boolean isAutoSave() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                    .findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getAutoSave();
        } catch (Exception ex) {
        }
        return flag;
    }
    protected boolean isAutoSaveCreateVirgin() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                    .findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getAutoSaveCreateVirgin();
        } catch (Exception ex) {
        }
        return flag;
    }
    protected boolean isTransactionCheck() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                    .findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getTransactionCheck();
        } catch (Exception ex) {
        }
        return flag;
    }

    protected boolean isDeleteCheckVersion() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                    .findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getDeleteCheckVersion();
        } catch (Exception ex) {
        }
        return flag;
    }

    /**
     * Saves only when loading is not in progress, the DO is bound to a transaction and AutoSave is
     * configured. The save skips references, so a setter never saves the referenced
     * DataEventAuditDO.
     */
    private void doAutoSave() throws DataObjectException {
        if (autoSaveAllowed && null != transaction && isAutoSave() == true) {
            try {
                save(this.transaction, false);
            } catch (Exception ex) {
                throw new DataObjectException("Error during transaction's writting data into database", ex);
            }
        }
    }
    /**
     * Equality and the hash use only the OId string, so DOs for the same id are equal whatever
     * their database or transaction.
     */
    public boolean equals(Object obj) {
        return ((obj instanceof OldEventAuditDataWOBDO) && __the_handle.equals(((OldEventAuditDataWOBDO) obj).__the_handle));
    }

    public int hashCode() {
        return __the_handle.hashCode();
    }

    /**
     * Resolves the referenced DO lazily in this DO's transaction and keeps it until the foreign
     * key changes. A null foreign key gives null.
     */
    public DataEventAuditDO getDataEventAudit()
            throws DataObjectException {
        if (null == valueOfDataEventAudit) {
            ObjectId fk = objectId_getDataEventAudit();
            if (null != fk) {
                try {
                    valueOfDataEventAudit = DataEventAuditDO.ceInternal(fk, get_transaction());
                } catch (Exception e) {
                    throw new DataObjectException("Failed to create referenced org.enhydra.shark.eventaudit.data.DataEventAuditDO with ObjectId:" + fk, e);
                }

            }
        }
        return valueOfDataEventAudit;
    }
    public ObjectId objectId_getDataEventAudit()
            throws DataObjectException {
        // Reading needs only the original struct, so checkLoad(false) creates no writable copy.
        checkLoad(false);
        return get_DataStruct().getDataEventAudit();
    }
    public java.math.BigDecimal oid_getDataEventAudit()
            throws DataObjectException {
        ObjectId ret = objectId_getDataEventAudit();
        return (null == ret) ? null : ret.toBigDecimal();
    }

    /**
     * The |= keeps a flag raised by an earlier change even when this call repeats the same value.
     * Auto-save runs only while the column is flagged.
     */
    public void oid_setDataEventAudit(ObjectId value)
            throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setDataEventAudit(markNewValue(data.getDataEventAudit(), value));
        changedDataEventAudit |= colChanged;
        this.valueOfDataEventAudit = null;
        if (changedDataEventAudit) {
            doAutoSave();
        }
    }

    /**
     * A null BigDecimal clears the reference. An id that cannot become an ObjectId is wrapped in
     * DataObjectException.
     */
    public void oid_setDataEventAudit(java.math.BigDecimal value)
            throws DataObjectException {
        try {
            oid_setDataEventAudit((null == value) ? (ObjectId) null : new ObjectId(value));
        } catch (DataObjectException doe) {
            throw doe;
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }

    public String getVariableDefinitionId()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getVariableDefinitionId();
    }
    public void setVariableDefinitionId(String value)
            throws DataObjectException {
      _setVariableDefinitionId(value);
    }
    /**
     * Like every column setter, this makes the writable copy first, stores the value returned by
     * markNewValue, then records the change. VariableDefinitionId is checked against lengths 0 to
     * 100.
     */
    protected void _setVariableDefinitionId(String value)
        throws DataObjectException {
      checkLoad(true);
        data.set_Empty(false);
        data.setVariableDefinitionId(markNewValue(data.getVariableDefinitionId(),
                value, 0, VariableDefinitionId_MaxLength, false));
        changedVariableDefinitionId |= colChanged;
        if (changedVariableDefinitionId) {
            doAutoSave();
        }
    }

    public short getVariableType()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getVariableType();
    }
    public void setVariableType(short value)
            throws DataObjectException {
      _setVariableType(value);
    }
    protected void _setVariableType(short value)
        throws DataObjectException {
      checkLoad(true);
        data.set_Empty(false);
        data.setVariableType(markNewValue(data.getVariableType(), value));
        changedVariableType |= colChanged;
        if (changedVariableType) {
            doAutoSave();
        }
    }

    public Node getVariableValueXML()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getVariableValueXML();
    }
    /**
     * Only when compareAndSet on the copy's envelope reports true is the column flagged and
     * auto-save attempted. Otherwise the DO stays as it was.
     */
    public void setStringVariableValueXML(String value)
            throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        XMLDataEnvelope current = data.envelope4VariableValueXML();
        if (current.compareAndSet(value)) {
            markNewValue();
            changedVariableValueXML = true;
            doAutoSave();
        }
    }
    public String getStringVariableValueXML()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().envelope4VariableValueXML().getStringValue();
    }

    public String getVariableValueVCHAR()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getVariableValueVCHAR();
    }
    public void setVariableValueVCHAR(String value)
            throws DataObjectException {
      _setVariableValueVCHAR(value);
    }
    /**
     * Same flow as the other setters, with a length bound of 4000.
     */
    protected void _setVariableValueVCHAR(String value)
        throws DataObjectException {
      checkLoad(true);
        data.set_Empty(false);
        data.setVariableValueVCHAR(markNewValue(data.getVariableValueVCHAR(), value, 0, VariableValueVCHAR_MaxLength, true));
        changedVariableValueVCHAR |= colChanged;
        if (changedVariableValueVCHAR) {
            doAutoSave();
        }
    }

    public double getVariableValueDBL()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getVariableValueDBL();
    }
    public void setVariableValueDBL(double value)
            throws DataObjectException {
      _setVariableValueDBL(value);
    }
    protected void _setVariableValueDBL(double value)
        throws DataObjectException {
      checkLoad(true);
        data.set_Empty(false);
        data.setVariableValueDBL(markNewValue(data.getVariableValueDBL(), value));
        changedVariableValueDBL |= colChanged;
        if (changedVariableValueDBL) {
            doAutoSave();
        }
    }

    public long getVariableValueLONG()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getVariableValueLONG();
    }
    public void setVariableValueLONG(long value)
            throws DataObjectException {
      _setVariableValueLONG(value);
    }
    protected void _setVariableValueLONG(long value)
        throws DataObjectException {
      checkLoad(true);
        data.set_Empty(false);
        data.setVariableValueLONG(markNewValue(data.getVariableValueLONG(), value));
        changedVariableValueLONG |= colChanged;
        if (changedVariableValueLONG) {
            doAutoSave();
        }
    }

    public Timestamp getVariableValueDATE()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getVariableValueDATE();
    }
    public void setVariableValueDATE(Timestamp value)
            throws DataObjectException {
      _setVariableValueDATE(value);
    }
    protected void _setVariableValueDATE(Timestamp value)
        throws DataObjectException {
      checkLoad(true);
        data.set_Empty(false);
        data.setVariableValueDATE(markNewValue(data.getVariableValueDATE(), value));
        changedVariableValueDATE |= colChanged;
        if (changedVariableValueDATE) {
            doAutoSave();
        }
    }

    public boolean getVariableValueBOOL()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getVariableValueBOOL();
    }
    public void setVariableValueBOOL(boolean value)
            throws DataObjectException {
      _setVariableValueBOOL(value);
    }
    protected void _setVariableValueBOOL(boolean value)
        throws DataObjectException {
      checkLoad(true);
        data.set_Empty(false);
        data.setVariableValueBOOL(markNewValue(data.getVariableValueBOOL(), value));
        changedVariableValueBOOL |= colChanged;
        if (changedVariableValueBOOL) {
            doAutoSave();
        }
    }

    public int getOrdNo()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getOrdNo();
    }

    public void setOrdNo(int value) throws DataObjectException {
        _setOrdNo(value);
    }

    protected void _setOrdNo(int value)
        throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setOrdNo(markNewValue(data.getOrdNo(), value));
        changedOrdNo |= colChanged;
        if (changedOrdNo) {
            doAutoSave();
        }
    }

    public BigDecimal getCNT()
            throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getCNT();
    }
    public void setCNT(BigDecimal value)
            throws DataObjectException {
      _setCNT(value);
    }
    protected void _setCNT(BigDecimal value)
        throws DataObjectException {
      checkLoad(true);
        data.set_Empty(false);
        data.setCNT(markNewValue(data.getCNT(), value));
        changedCNT |= colChanged;
        if (changedCNT) {
            doAutoSave();
        }
    }
    /**
     * Tests a cache Condition against this DO's values in memory. The reference column is compared
     * through the referenced DO's struct, or through null when there is none. Any exception, or an
     * unknown column index, gives false.
     */
    public boolean compareCond(Condition cond) {
        boolean ret = false;
        try {
            switch (cond.getColumnIndex()) {
                case COLUMN_DATAEVENTAUDIT:
                    if (getDataEventAudit() != null) {
                        CoreDataStruct xDataStruct = getDataEventAudit().get_DataStruct();
                        ret = QueryBuilder.compare(xDataStruct, cond.getValue(), cond.getOperator());
                    } else {
                        ret = QueryBuilder.compare(getDataEventAudit(), cond.getValue(), cond.getOperator());
                    }
                    break;
                case COLUMN_VARIABLEDEFINITIONID:
                    ret = QueryBuilder.compare(getVariableDefinitionId(), cond.getValue(), cond.getOperator());
                    break;
                case COLUMN_VARIABLETYPE:
                    ret = QueryBuilder.compare(getVariableType(), cond.getValue(), cond.getOperator());
                    break;
                case COLUMN_VARIABLEVALUEXML:
                    ret = QueryBuilder.compare(getVariableValueXML(), cond.getValue(), cond.getOperator());
                    break;
                case COLUMN_VARIABLEVALUEVCHAR:
                    ret = QueryBuilder.compare(getVariableValueVCHAR(), cond.getValue(), cond.getOperator());
                    break;
                case COLUMN_VARIABLEVALUEDBL:
                    ret = QueryBuilder.compare(getVariableValueDBL(), cond.getValue(), cond.getOperator());
                    break;
                case COLUMN_VARIABLEVALUELONG:
                    ret = QueryBuilder.compare(getVariableValueLONG(), cond.getValue(), cond.getOperator());
                    break;
                case COLUMN_VARIABLEVALUEDATE:
                    ret = QueryBuilder.compare(getVariableValueDATE(), cond.getValue(), cond.getOperator());
                    break;
                case COLUMN_VARIABLEVALUEBOOL:
                    ret = QueryBuilder.compare(getVariableValueBOOL(), cond.getValue(), cond.getOperator());
                    break;
                case COLUMN_ORDNO:
                    ret = QueryBuilder.compare(getOrdNo(), cond.getValue(), cond.getOperator());
                    break;
                case COLUMN_CNT:
                    ret = QueryBuilder.compare(getCNT(), cond.getValue(), cond.getOperator());
                    break;
            }
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }
    /**
     * Synchronized so the lazy fill of the shared name happens at most once at a time.
     */
    public static synchronized String get_logicalDBName() {
        if (logicalDbName == null) {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
        }
        return logicalDbName;
    }
    public static DBQuery createQuery()
            throws DatabaseManagerException, SQLException {
        try {
            return DODS.getDatabaseManager().createQuery(get_logicalDBName());
        } catch (DatabaseManagerException e) {
            // The explanatory message is built only when a name is known; otherwise the rethrown
            // exception has an empty message.
            String err = "";
            if (null != get_logicalDBName()) {
                err = (new StringBuffer("ERROR: ")).append(
                        "Could not create a DBQuery.  ").append(
                        "OldEventAuditDataWOBDO.logicalDBName=").append("'").append(
                        get_logicalDBName()).append("'.  ").append(
                        "The application .conf file must list ").append(
                        "this name in ").append(
                        "DatabaseManager.Databases[], and there must be ").append(
                        "DatabaseManager.DB.").append(get_logicalDBName()).append(
                        " settings.").toString();
            }
            throw new DatabaseManagerException(err, e);
        }
    }
    public static DBQuery createQuery(DBTransaction trans)
            throws DatabaseManagerException, SQLException {
        try {
            // Without a transaction the query runs against the default logical database.
            return ( null == trans ) ? createQuery() : trans.createQuery();
        } catch (DatabaseManagerException e) {
            String err = "";
            if (null != get_logicalDBName()) {
                err = (new StringBuffer("ERROR: ")).append(
                        "Could not create a DBQuery.  ").append(
                        "OldEventAuditDataWOBDO.logicalDBName=").append("'").append(
                        get_logicalDBName()).append("'.  ").append(
                        "The application .conf file must list ").append(
                        "this name in ").append(
                        "DatabaseManager.Databases[], and there must be ").append(
                        "DatabaseManager.DB.").append(get_logicalDBName()).append(
                        " settings.").toString();
            }
            throw new DatabaseManagerException(err, e);
        }
    }

    /**
     * Fills the DO from the current row, registers it in the transaction cache, and then locks it
     * in the transaction when one is given.
     */
    protected OldEventAuditDataWOBDO(ResultSet rs,
            DBTransaction dbTrans)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        super(rs);
        setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
        initFromResultSet(rs);
        addToTransactionCache(this, dbTrans);
        if (null != dbTrans) {
            dbTrans.lockDO(this);
        }
    }

    /**
     * Copies one result-set row into the DO through the public setters, with auto-save turned off.
     * It then marks the DO persistent and clean, and syncStructs(false) turns the filled copy into
     * the cached read-only original. Columns are read by name, so the select's column order does
     * not matter here.
     */
    private void initFromResultSet(ResultSet rs)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        autoSaveAllowed = false;
        if (null == get_DataStruct()) {
            originalData = new OldEventAuditDataWOBDataStruct();
        }
        if (null == data) {
            data = ((OldEventAuditDataWOBDataStruct) originalData).duplicate();
            data.readOnly = false;
        }
        data.set_Empty(false);
        // The version column is read only when versioning is on, matching initColumnsNameString,
        // which includes it only then.
        if (versioning) {
            set_Version(rs.getInt(get_versionColumnName()));
        }
        oid_setDataEventAudit(rs.getBigDecimal("DataEventAudit"));
        setVariableDefinitionId(rs.getString("VariableDefinitionId"));
        setVariableType(rs.getShort("VariableType"));
        {
            InputStream is = null;
            Reader ir = null;
            if (useBinaryStreamForLongvarchar) {
                is = rs.getBinaryStream("VariableValueXML");
            } else {
                ir = rs.getCharacterStream("VariableValueXML");
            }
            StringBuffer sb = new StringBuffer();
            int bufSize = 2000;
            // A null stream, which is how a SQL NULL arrives, stores null text.
            if (is == null && ir == null) {
                if (get_OriginDatabase() != null) {
                    setStringVariableValueXML(null);
                } else {
                    setStringVariableValueXML(null);
                }
            } else {
                int n = 0;
                try {
                    if (useBinaryStreamForLongvarchar) {
                        byte[] bbuf = new byte[bufSize];
                        while ((n = is.read(bbuf)) != -1) {
                            // Bytes are decoded with the platform default charset, 2000 bytes at a
                            // time.
                            sb.append(new String(bbuf, 0, n));
                        }
                    } else {
                        char[] cbuf = new char[bufSize];
                        while ((n = ir.read(cbuf)) != -1) {
                            sb.append(cbuf, 0, n);
                        }
                    }
                } catch (Exception ex) {
                    throw new DataObjectException("IO error processing input stream for " +
                            "column VariableValueXML: ", ex);
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (ir != null) {
                        ir.close();
                    }
                } catch (Exception ex) {
                }
                is = null;
                ir = null;
                setStringVariableValueXML(sb.toString());
            }
        }
        setVariableValueVCHAR(rs.getString("VariableValueVCHAR"));
        setVariableValueDBL(rs.getDouble("VariableValueDBL"));
        setVariableValueLONG(rs.getLong("VariableValueLONG"));
        setVariableValueDATE(rs.getTimestamp("VariableValueDATE"));
        setVariableValueBOOL(rs.getBoolean("VariableValueBOOL"));
        setOrdNo(rs.getInt("OrdNo"));
        setCNT(rs.getBigDecimal("CNT"));
        setPersistent(true);
        markClean();
        // False means add, not update, so the newly loaded struct is placed into the class cache.
        syncStructs(false);
        autoSaveAllowed = true;
    }

    /**
     * Builds the column list for ordered selects. With null it is "SHKOldEventAuditDataWOB.*".
     * Otherwise every column gets the chosen prefix, with the OId column first. With versioning
     * the version column appears after the OId and again at the end. Without versioning the
     * trailing ", " is cut, so the list ends with "CNT".
     */
    private static void initColumnsNameString(Boolean para) {
        if (para == null) {
            columnsNameString = "SHKOldEventAuditDataWOB.*";
        } else {
            columnsNameString = "";
            String tName = para.booleanValue() ? ("@T@_" + tableName + "_@@.") : ("@F@_" + tableName + "_@@.");
            String oidStr = get_OIdColumnName();
            String verStr = get_versionColumnName();
            columnsNameString = columnsNameString + tName + oidStr + ", ";
            if (versioning) {
                columnsNameString = columnsNameString + tName + verStr + ", ";
            }
            columnsNameString = columnsNameString + tName + "DataEventAudit, ";
            columnsNameString = columnsNameString + tName + "VariableDefinitionId, ";
            columnsNameString = columnsNameString + tName + "VariableType, ";
            columnsNameString = columnsNameString + tName + "VariableValueXML, ";
            columnsNameString = columnsNameString + tName + "VariableValueVCHAR, ";
            columnsNameString = columnsNameString + tName + "VariableValueDBL, ";
            columnsNameString = columnsNameString + tName + "VariableValueLONG, ";
            columnsNameString = columnsNameString + tName + "VariableValueDATE, ";
            columnsNameString = columnsNameString + tName + "VariableValueBOOL, ";
            columnsNameString = columnsNameString + tName + "OrdNo, ";
            columnsNameString = columnsNameString + tName + "CNT, ";
            if (versioning) {
                columnsNameString = columnsNameString + tName + verStr;
            } else {
                columnsNameString = columnsNameString.substring(0,
                        columnsNameString.length() - 2);
            }
        }
    }

    public PreparedStatement getInsertStatement(DBConnection conn)
            throws SQLException {
        if (isDeletedFromDatabase) {
            throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");
        }
        PreparedStatement stmt = null;
        // The column list and the VALUES list must line up. There are 11 data columns, then the
        // OId column only when objectIdentityType() is 1, then the version column.
        String stmtStr = "insert into " + tableName +
                " ( DataEventAudit, VariableDefinitionId, VariableType, VariableValueXML, VariableValueVCHAR, VariableValueDBL, VariableValueLONG, VariableValueDATE, VariableValueBOOL, OrdNo, CNT " +
                (objectIdentityType() == 1 ? ", " + get_OIdColumnName() : " ") + ", " + get_versionColumnName() + " )";
        // Placeholder count: 13 when the OId column is included (11 data columns plus OId plus
        // version), 12 otherwise.
        if (objectIdentityType() == 1) {
            stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        } else {
            stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }
        if (objectIdentityType() == 2) {
            // Identity type 2 prepares the insert through ExtendedDBConnection with the extra true
            // argument; other types use the plain connection.
            stmt = ((ExtendedDBConnection) conn).prepareStatement(stmtStr, true);
        } else {
            stmt = conn.prepareStatement(stmtStr);
        }
        // param holds the next placeholder index. It starts at 1 and is passed to each setter
        // helper in the order of the column list above.
        int[] param = new int[1];
        param[0] = 1;
        try {
      	    // When the referenced DO has been resolved, its current OId is written back to the
      	    // foreign key before binding.
      	    if (null != valueOfDataEventAudit) {
        	    oid_setDataEventAudit(valueOfDataEventAudit.get_OId().toBigDecimal());
      	    }
            setPrepStmtParam_BigDecimal(stmt, param, oid_getDataEventAudit());
            setPrepStmtParam_String(stmt, param, getVariableDefinitionId());
            setPrepStmtParam_short(stmt, param, getVariableType());
            setPrepStmtParam_String(stmt, param, getStringVariableValueXML());
            setPrepStmtParam_String(stmt, param, getVariableValueVCHAR());
            setPrepStmtParam_double(stmt, param, getVariableValueDBL());
            setPrepStmtParam_long(stmt, param, getVariableValueLONG());
            setPrepStmtParam_java_sql_Timestamp(stmt, param, getVariableValueDATE());
            setPrepStmtParam_boolean(stmt, param, getVariableValueBOOL());
            setPrepStmtParam_int(stmt, param, getOrdNo());
            setPrepStmtParam_java_math_BigDecimal(stmt, param, getCNT());
            if (objectIdentityType() == 1) {
                setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
            }
            setPrepStmtParam_int(stmt, param, get_NewVersion());
        } catch (Exception e) {
            // Any binding failure, including a DataObjectException from a getter, becomes an
            // SQLException that carries only the message.
            throw new SQLException("Data Object error: " + e.getMessage());
        }
        // Counted when the statement is prepared, not when it is executed.
        statistics.incrementInsertNum();
        return stmt;
    }
  /**
   * Issues an optimistic locking UPDATE that touches only the version column. It is matched on
   * both OId and the version this object holds. It runs only while _lockDO is set.
   */
  public void executeLockingStatement(DBConnection conn)
      throws SQLException {
    if (! _lockDO) {
      return;
    }
    StringBuffer updateStmt = new StringBuffer();
    PreparedStatement stmt = null;
    if (isDeletedFromDatabase) {
        throw new SQLException(tableName + " (" + get_OId() +") is already deleted, " +
                "cannot lock it.");
    }
    int[] param = new int[1];
    param[0] = 1;
    try {
      updateStmt.append("Update "+tableName+" set ");
      updateStmt.append(get_versionColumnName()+" = ? ");
      updateStmt.append(" where " + get_OIdColumnName() + " = ? and " +
        		get_versionColumnName() + " = ?");
      stmt = conn.prepareStatement(updateStmt.toString());

      // Example with current version 7: with incrementVersionToo it sends "set version = 8 where
      // oid = ? and version = 7", without it "set version = 7 where version = 7". The in-memory
      // version is raised only after the statement has executed.
      setPrepStmtParam_int(stmt, param, get_Version() + (incrementVersionToo ? 1 : 0));
      setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
      setPrepStmtParam_int(stmt, param, get_Version());

      if ( null != stmt ) {
        conn.executeUpdate(stmt, "execute update");
        if (incrementVersionToo) {
          set_Version( get_Version() + 1 );
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      throw new SQLException("Data Object error: " + e.getMessage());
    }
  }

    /**
     * Raises the copy's version first and binds it as the new value. The WHERE clause matches the
     * old version: with version 7, it sends "set version = 8 ... where oid = ? and version = 7".
     * Only flagged columns are added, and each flag is cleared once its value is bound, so the SET
     * list and the binding order must stay in step.
     */
    public PreparedStatement getUpdateStatement(DBConnection conn)
            throws SQLException {
        StringBuffer updateStmt = new StringBuffer();
        if (isDeletedFromDatabase) {
            throw new SQLException("Object " + get_OId() + " is already deleted");
        }
        // This writes to the copy, so an update needs a writable copy to exist, which any setter
        // creates.
        data.set_Version(get_Version() + 1);
        int[] param = new int[1];
        param[0] = 1;
        PreparedStatement stmt;
        try {
            updateStmt.append("Update " + tableName + " set ");
            updateStmt.append(get_versionColumnName()).append(" = ? ");
            if (changedDataEventAudit) {
                updateStmt.append(", DataEventAudit = ? ");
            }
            if (changedVariableDefinitionId) {
                updateStmt.append(", VariableDefinitionId = ? ");
            }
            if (changedVariableType) {
                updateStmt.append(", VariableType = ? ");
            }
            if (changedVariableValueXML) {
                updateStmt.append(", VariableValueXML = ? ");
            }
            if (changedVariableValueVCHAR) {
                updateStmt.append(", VariableValueVCHAR = ? ");
            }
            if (changedVariableValueDBL) {
                updateStmt.append(", VariableValueDBL = ? ");
            }
            if (changedVariableValueLONG) {
                updateStmt.append(", VariableValueLONG = ? ");
            }
            if (changedVariableValueDATE) {
                updateStmt.append(", VariableValueDATE = ? ");
            }
            if (changedVariableValueBOOL) {
                updateStmt.append(", VariableValueBOOL = ? ");
            }
            if (changedOrdNo) {
                updateStmt.append(", OrdNo = ? ");
            }
            if (changedCNT) {
                updateStmt.append(", CNT = ? ");
            }
            updateStmt.append(" where " + get_OIdColumnName() + " = ? and " +
                    get_versionColumnName() + " = ?");
            stmt = conn.prepareStatement(updateStmt.toString());
            setPrepStmtParam_int(stmt, param, get_Version());
            if (changedDataEventAudit) {
        	if (null != valueOfDataEventAudit) {
          	    oid_setDataEventAudit(valueOfDataEventAudit.get_OId().toBigDecimal());
        	}
                setPrepStmtParam_BigDecimal(stmt, param, oid_getDataEventAudit());
                changedDataEventAudit = false;
            }
            if (changedVariableDefinitionId) {
                setPrepStmtParam_String(stmt, param, getVariableDefinitionId());
                changedVariableDefinitionId = false;
            }
            if (changedVariableType) {
                setPrepStmtParam_short(stmt, param, getVariableType());
                changedVariableType = false;
            }
            if (changedVariableValueXML) {
                setPrepStmtParam_String(stmt, param, getStringVariableValueXML());
                changedVariableValueXML = false;
            }
            if (changedVariableValueVCHAR) {
                setPrepStmtParam_String(stmt, param, getVariableValueVCHAR());
                changedVariableValueVCHAR = false;
            }
            if (changedVariableValueDBL) {
                setPrepStmtParam_double(stmt, param, getVariableValueDBL());
                changedVariableValueDBL = false;
            }
            if (changedVariableValueLONG) {
                setPrepStmtParam_long(stmt, param, getVariableValueLONG());
                changedVariableValueLONG = false;
            }
            if (changedVariableValueDATE) {
                setPrepStmtParam_java_sql_Timestamp(stmt, param, getVariableValueDATE());
                changedVariableValueDATE = false;
            }
            if (changedVariableValueBOOL) {
                setPrepStmtParam_boolean(stmt, param, getVariableValueBOOL());
                changedVariableValueBOOL = false;
            }
            if (changedOrdNo) {
                setPrepStmtParam_int(stmt, param, getOrdNo());
                changedOrdNo = false;
            }
            if (changedCNT) {
                setPrepStmtParam_java_math_BigDecimal(stmt, param, getCNT());
                changedCNT = false;
            }
            setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
            // get_Version now returns the raised value, so subtracting 1 gives the version the row
            // is expected to have.
            setPrepStmtParam_int(stmt, param, get_Version() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException("Data Object error: " + e.getMessage());
        }
        statistics.incrementUpdateNum();

        return stmt;
    }

    public PreparedStatement getDeleteStatement(DBConnection conn)
            throws SQLException {
        String sql = "";
        // With DeleteCheckVersion, the delete matches both the OId and the version this DO holds;
        // otherwise it matches only the OId.
        if (isDeleteCheckVersion()) {
            sql = "delete from " + tableName + " where " + get_OIdColumnName() +
                    " = ? and " + get_versionColumnName() + " = ?";
        } else {
            sql = "delete from " + tableName +
                    " where " + get_OIdColumnName() + " = ?";
        }
        PreparedStatement stmt = conn.prepareStatement(sql);
        stmt.setBigDecimal(1, get_OId().toBigDecimal());
        if (isDeleteCheckVersion()) {
            stmt.setInt(2, get_Version());
        }
        statistics.incrementDeleteNum();
        // Set when the statement is prepared, before it is executed. From then on, inserts,
        // updates and locks on this DO are refused.
        isDeletedFromDatabase = true;

        return stmt;
    }

    public String toString() {
        return toString(1);
    }

    /**
     * Each indent level adds ". ", so indentCount 2 gives ". . ". Column values appear only for a
     * loaded DO; otherwise only the id ("virgin" when there is none) and the version are shown.
     */
    public String toString(int indentCount) {
        String indent = "";
        for (int i = 0; i < indentCount; i++) {
            indent = indent + ". ";
        }
        StringBuffer sb = new StringBuffer();

        sb.append(indent + "OldEventAuditDataWOBDO:");
        ObjectId oid = get_OId();
        String id = "virgin";
        if (null != oid) {
            id = oid.toString();
        }
        sb.append(" OID=" + id + ",VERSION=" + get_Version());
        if (isLoaded()) {
            sb.append("\n" + indent + "DataEventAudit=" +
                    get_DataStruct().getDataEventAudit());
            sb.append("\n" + indent + "VariableDefinitionId=" +
                    get_DataStruct().getVariableDefinitionId());
            sb.append("\n" + indent + "VariableType=" +
                    get_DataStruct().getVariableType());
            sb.append("\n" + indent + "VariableValueXML=" +
                    get_DataStruct().getVariableValueXML());
            sb.append("\n" + indent + "VariableValueVCHAR=" +
                    get_DataStruct().getVariableValueVCHAR());
            sb.append("\n" + indent + "VariableValueDBL=" +
                    get_DataStruct().getVariableValueDBL());
            sb.append("\n" + indent + "VariableValueLONG=" +
                    get_DataStruct().getVariableValueLONG());
            sb.append("\n" + indent + "VariableValueDATE=" +
                    get_DataStruct().getVariableValueDATE());
            sb.append("\n" + indent + "VariableValueBOOL=" +
                    get_DataStruct().getVariableValueBOOL());
            sb.append("\n" + indent + "OrdNo=" + get_DataStruct().getOrdNo());
            sb.append("\n" + indent + "CNT=" + get_DataStruct().getCNT());
            sb.append("\n" + indent + "SUPER=" + super.toString(indentCount));
        }
        return sb.toString();
    }

    /**
     * Called first by modifyDO before a save. It is empty here, so no check blocks a commit.
     */
    protected void okToCommit() throws RefAssertionException {
    }

    /**
     * Called first by modifyDO before a delete. It is empty here, so no check blocks a delete.
     */
    protected void okToDelete() throws RefAssertionException {
    }

    /**
     * A plain save also checks the reference and saves it first when it is dirty.
     */
    public void save(DBTransaction dbt)
            throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        save(dbt, true);
    }

    /**
     * An explicit transaction must be the one this DO is bound to, or the DO must be unbound. With
     * none, the bound transaction is used, or a private one is created, committed and released
     * here. When references is false, the referenced DataEventAuditDO is neither checked nor saved.
     */
    public void save(DBTransaction dbt, boolean references)
            throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        // A table configured as read-only rejects every save before any transaction is touched.
        if (getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("OldEventAuditDataWOBDO's cache is read-only. Therefore, DML opertions are not allowed.");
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
            } else {
                if (!(get_transaction() == null || get_transaction().equals(dbt))) {
                    throw new DatabaseManagerException("DO doesn't belong this transaction.");
                }
            }
            modifyDO(dbtlocal, false, references);
            if (needToCommit) {
                dbtlocal.commit();
            }
        } catch (DataObjectException doe) {
            modifyDO(dbt, false);
            return;
        } catch (SQLException sqle) {
            StringBuffer message = new StringBuffer();
            message.append("Failed to insert/update DO: ");
            message.append(sqle.getMessage());
            // Only a transaction created here is rolled back. A rollback failure is put in front
            // of the original message.
            if (needToCommit) {
                try {
                    dbtlocal.rollback();
                } catch (SQLException sqle2) {
                    message.insert(0, "\n");
                    message.insert(0, sqle2.getMessage());
                    message.insert(0, "Rollback failed: ");
                }
            }
            throw new SQLException(message.toString());
        } finally {
            if (needToCommit) {
                dbtlocal.release();
            }
        }
    }

    protected void okToCommitDataEventAudit(DataEventAuditDO member)
            throws RefAssertionException {
    }

    /**
     * Always checks references. Delete and the DataObjectException path in save come through here.
     */
    protected void modifyDO(DBTransaction dbt, boolean delete)
            throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        modifyDO(dbt, delete, true);
    }

    /**
     * Common path for save and delete. It runs the ok hooks, resolves the transaction,
     * saves the referenced object when needed, then queues a delete, update or insert on the
     * transaction.
     */
    protected void modifyDO(DBTransaction dbt,
            boolean delete,
            boolean references)
            throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        if (delete) {
            okToDelete();
        } else {
            okToCommit();
        }
        boolean ownTransaction = false;
        try {
            if (null == dbt) {
                if (null == get_transaction()) {
                    DatabaseManager dbm = DODS.getDatabaseManager();
                    dbt = dbm.createTransaction(get_OriginDatabase());
                    dbt.setDatabaseName(get_OriginDatabase());
                    ownTransaction = true;
                } else {
                    dbt = transaction;
                }
            } else {
                if (!(get_transaction() == null || get_transaction().equals(dbt))) {
                    throw new DatabaseManagerException("DO doesn't belong this transaction.");
                }
            }
            if (null == dbt) {
                throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
            }
            // A delete is first added to the transaction's deleted-DO list before it is queued
            // below.
            if (delete) {
                _tr_(dbt).addDeletedDO(this);
            } else if (references) {
                DataEventAuditDO DataEventAudit_DO = getDataEventAudit();
                // A missing reference, or a DO that refers to itself, is rejected; the
                // DataEventAudit reference is required.
                if (null == DataEventAudit_DO || equals(DataEventAudit_DO)) {
                    throw new RefAssertionException("Cannot commit OldEventAuditDataWOBDO ( " + toString() +
                            " ) because " + "DataEventAudit is not allowed to be null.");
                } else if (DataEventAudit_DO.isDirty()) {
                    // The referenced DO is saved first in the same transaction. This DO's dirty
                    // mark is cleared during that save and restored afterwards, but only on the
                    // path where the save runs.
                    boolean tmpDirty = true;
                    if (isDirty()) {
                        markClean();
                        tmpDirty = false;
                    }
                    okToCommitDataEventAudit(DataEventAudit_DO);
                    if (!getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
                      DataEventAudit_DO.save(dbt);
                      if (!tmpDirty) {
                        markNewValue();
                      }
                    }
                }
            }
            if (delete) {
                dbt.delete(this);
                setDeleted(true);
                // Only the DO that started a delete resets the transaction's deleted list.
                // Cascaded deletes below it have isRootDeleteNode false.
                if (isRootDeleteNode) {
                    _tr_(dbt).resetDeletedDOs();
                }
            } else if (isLoaded() || isAutoSaveCreateVirgin()) {
                if (isPersistent()) {
                    dbt.update(this);
                } else {
                    dbt.insert(this);
                }
            }
            if (ownTransaction) {
                dbt.commit();
            }
        } catch (SQLException sqle) {
            StringBuffer message = new StringBuffer();
            message.append("Failed to insert/update DO: ");
            message.append(sqle.getMessage());
            if (ownTransaction) {
                try {
                    dbt.rollback();
                } catch (SQLException sqle2) {
                    message.insert(0, "\n");
                    message.insert(0, sqle2.getMessage());
                    message.insert(0, "Rollback failed: ");
                }
            }
            throw new SQLException(message.toString());
        } finally {
            if (ownTransaction) {
                dbt.release();
            }
        }
    }

    /**
     * Sets all 11 column flags at once. A new column needs a flag here as well as entries in
     * getUpdateStatement, getInsertStatement, initColumnsNameString and compareCond.
     */
    private void changedFlags_set(boolean value) {
        this.changedDataEventAudit = value;
        this.changedVariableDefinitionId = value;
        this.changedVariableType = value;
        this.changedVariableValueXML = value;
        this.changedVariableValueVCHAR = value;
        this.changedVariableValueDBL = value;
        this.changedVariableValueLONG = value;
        this.changedVariableValueDATE = value;
        this.changedVariableValueBOOL = value;
        this.changedOrdNo = value;
        this.changedCNT = value;
    }
}
