/*
 * Maps one row of the SHKNewEventAuditDataBLOBs table (a required reference to a
 * NewEventAuditDataWOBDO, a byte-array VariableValue and an int OrdNo) to a data object, and keeps
 * one class-wide cache of row structs for all instances. Each instance reads from a read-only
 * originalData struct; the first setter call makes an editable duplicate in data, and a successful
 * insert or update folds that duplicate back into originalData and pushes it into the shared
 * cache. Instances come from the ceInternal and createExisting factories, which look in the
 * transaction cache first, then the shared cache, then query the database. save, commit, delete
 * and unDelete resolve a transaction and go through modifyDO, while the statement builders and
 * finalize hooks produce the SQL and update in-memory state around each write. The static
 * initializer must finish first: it reads driver options, builds the cache and fills it, and every
 * static cache method depends on that state.
 */
package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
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
import com.lutris.dods.builder.generator.query.RDBColumnValue;
import com.lutris.dods.builder.generator.query.RDBRow;
import com.lutris.dods.builder.generator.query.RDBTable;
import com.lutris.dods.builder.generator.query.RefAssertionException;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;

import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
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
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.cache.UpdateConfigurationAdministration;
import org.enhydra.dods.exceptions.AssertionDataObjectException;
import org.enhydra.dods.exceptions.CacheObjectException;
import org.enhydra.dods.statistics.Statistics;
import org.enhydra.xml.XMLConfig;

/**
 * The casts throughout assume that both originalData (inherited from GenericDO) and data hold
 * NewEventAuditDataBLOBDataStruct instances; the class also relies on GenericDO's persistent,
 * dirty and versioning fields and its markClean and markNewValue methods.
 */
public class NewEventAuditDataBLOBDO extends GenericDO implements NewEventAuditDataBLOBDOI, Serializable {

    /**
     * Used as the SQL table name, as the middle part of every cache handle ("db.table.oid") and as
     * the config section name read by readCacheConfiguration.
     */
    public static final String tableName = "SHKNewEventAuditDataBLOBs";

    public static final RDBTable table = new RDBTable(tableName);

    /**
     * Stays null for OrderedResultSet "oldStyle" or when the property is absent; true for
     * "withPrefix" and false for "noPrefix". When non-null, ceInternal(ResultSet, DBTransaction)
     * builds a placeholder DO and fills it from the row instead of using the ResultSet
     * constructor.
     */
    private static java.lang.Boolean useOrderedWithTable = null;

    /**
     * Set from the driver property UseBinaryStreamForLongvarchar, compared case-insensitively; any
     * value other than "true" or "false" is logged and leaves the default false.
     */
    private static boolean useBinaryStreamForLongvarchar = false;

    /**
     * Column list built once by initColumnsNameString during class initialization, from the
     * OrderedResultSet setting.
     */
    static String columnsNameString = null;

    /**
     * Set by delete(DBTransaction, boolean); modifyDO resets the transaction's deleted-DO list
     * only when this is true.
     */
    private boolean isRootDeleteNode = true;

    /**
     * -1 means "not read yet"; objectIdentityType() replaces it on first call with the table
     * configuration value and returns the cached value afterwards.
     */
    private static int objectIdentityType = -1;

    /**
     * True when the cache is to be filled asynchronously (asynch load priority is zero or more);
     * the refresh methods set it back to false after filling the cache.
     */
    private static boolean asynchCacheLoadNeeded = false;

    /**
     * Starts true and is turned off by calculateCacheParameters when the table has at least the
     * simple-cache row count limit of rows.
     */
    private static boolean simpleCacheUsed = true;

    public static final RDBColumn PrimaryKey = new RDBColumn(table, get_primaryKeyName());

    /**
     * Passed to the GenericDO constructor by the two virgin-object constructors.
     */
    protected static final boolean notUsingOId = false;

    /**
     * Editable copy of originalData, null until a setter, checkLoad(true) or initFromResultSet
     * creates it; syncStructs moves it into originalData and resets it to null.
     */
    private NewEventAuditDataBLOBDataStruct data = null;

    /**
     * Transaction this DO belongs to; setTransaction binds it at most once, so later calls with
     * another transaction leave it unchanged.
     */
    private DBTransaction transaction = null;

    /**
     * Shared statistics object, refreshed from the cache by get_statistics; insert, update, delete
     * and lazy-load counts are added to it.
     */
    protected static Statistics statistics;

    /**
     * Class-wide cache of row structs, created in the static initializer; it is also cast to
     * ConfigurationAdministration and QueryCache elsewhere, so the chosen implementation must
     * support both.
     */
    protected static DataStructCache cache;

    /**
     * Decides whether a full cache is trusted to hold every row; computed by __refreshCache and
     * __enableCaching from the full-cache count limit and the initial cache size.
     */
    protected static boolean isFullCacheNeeded = false;

    /**
     * Directory root for cache persistence, read from the database manager configuration in
     * readCacheConfiguration and passed to saveCache and loadCache.
     */
    private static String rootCache = null;

    /**
     * JNDI name of the JTA TransactionManager, read from the logical database configuration on the
     * first __beginTx call that needs it and reused by __endTx.
     */
    protected static String __tmln;

    /**
     * Set by disableCaching; __enableCaching does its work only while this is true.
     */
    private static boolean isDisabledCaching = false;

    /**
     * Logical database name; null until setLogicalDBName or get_logicalDBName sets it, which fall
     * back to the database manager's default database.
     */
    private static String logicalDbName;

    /**
     * Driver dependencies of the logical database; its isBlobAccessSpecial flag switches
     * VariableValue between a plain bound parameter and separate readBlob/insertBlob calls.
     */
    static DriverDependencies tweak;

    /**
     * String form of the object id, set by set_OId; get_Handle, hashCode, equals and
     * hasMatchingHandle all read it.
     */
    private String __the_handle;

    /**
     * Set when the DO is deleted through a transaction or when an insert of a virgin object fails;
     * undo and unDelete clear it.
     */
    protected boolean deleted;

    // Registers this DO, reads driver settings and sets up and fills the cache.
    static {
        // Registers this table and class, plus the referenced WOB DO class, with ExtendedTxFactory
        // through reflection; if that class or method does not exist the exception is ignored and
        // initialization goes on.
        try {
            Method m = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory").getMethod("registerDO",
                    new Class[] { String.class, String.class, String[].class, String[].class });
            m.invoke(null, new Object[] { tableName, "org.enhydra.shark.eventaudit.data.NewEventAuditDataBLOBDO",
                    new String[0], new String[] { "org.enhydra.shark.eventaudit.data.NewEventAuditDataWOBDO" } });
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
            // Reflection failures other than a missing class or method are printed to stderr, and
            // class initialization still continues.
            System.err.println("Oops!" + e);
        } catch (InvocationTargetException e) {
            System.err.println("Oops!" + e);
        } catch (IllegalArgumentException e) {
            System.err.println("Oops!" + e);
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        }
        // Everything below is one block: an exception at any step, such as readCacheConfiguration
        // throwing because caching is disabled, skips the remaining steps and goes to the catch at
        // the end.
        try {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
            String dbName = logicalDbName;
            // Reset to the default before reading the driver property, so a missing or unreadable
            // property leaves false.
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
                                "NewEventAuditDataBLOBDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
                    }
                }
            } catch (DatabaseManagerException e) {
                printMsg(7,
                        "NewEventAuditDataBLOBDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
            }
            // Null here means the old column style; only the explicit withPrefix and noPrefix
            // values set it.
            useOrderedWithTable = null;
            try {
                String orderedResultSetStr = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                        .findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");
                if (orderedResultSetStr != null) {
                    if (orderedResultSetStr.equalsIgnoreCase("oldStyle")) {
                        // Both "oldStyle" and an absent property produce the plain
                        // "SHKNewEventAuditDataBLOBs.*" column list; an invalid value leaves
                        // columnsNameString unset.
                        initColumnsNameString(null);
                    } else if (orderedResultSetStr.equalsIgnoreCase("withPrefix")) {
                        useOrderedWithTable = new java.lang.Boolean(true);
                        initColumnsNameString(useOrderedWithTable);
                    } else if (orderedResultSetStr.equalsIgnoreCase("noPrefix")) {
                        useOrderedWithTable = new java.lang.Boolean(false);
                        initColumnsNameString(useOrderedWithTable);
                    } else {
                        printMsg(7,
                                "NewEventAuditDataBLOBDO : Invalid value for OrderedResultSet parameter. Using default. ");
                    }
                } else {
                    initColumnsNameString(null);
                }
                // Read in the same try as OrderedResultSet, so a DatabaseManagerException here
                // also leaves tweak unassigned.
                tweak = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName))
                        .getDriverDependencies();
            } catch (DatabaseManagerException e) {
                printMsg(7,
                        "NewEventAuditDataBLOBDO : Unable to read configuration for OrderedResultSet. Using default. ");
            }
            XMLConfig dodsConf = Common.getDodsConf();
            String cacheClassPath = null;
            String cacheClassName = null;
            // A configured query cache class takes precedence; otherwise the DODS config may name
            // a jar and class to load through a MultiClassLoader.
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
                        // The instance created by reflection acts as a factory: it is asked for a
                        // new instance, and that second object is the one kept as the cache.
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
            // Any failure while loading a custom cache class is swallowed above, so the default
            // QueryCacheImpl is used whenever no cache was created.
            if (cache == null) {
                cache = new QueryCacheImpl();
            }
            // Must run before get_statistics and calculateCacheParameters, because they read
            // settings that this call loads into the cache.
            readCacheConfiguration(get_logicalDBName());
            get_statistics();
            // May set an asynch load priority, which the next check reads to choose between
            // asynchronous and immediate filling.
            calculateCacheParameters();
            // A priority of zero or more only flags asynchronous loading, leaving the cache empty
            // for now; otherwise the cache is filled now, with log lines around the load when the
            // cache has a non-zero size.
            if (getAsynchLoadPriority() >= 0) {
                asynchCacheLoadNeeded = true;
            } else if (0 != cache.getCacheAdministration(0).getMaxCacheSize()) {
                DODS.getLogChannel(Thread.currentThread()).write(6,
                        "Starting synchronous cache load for class: org.enhydra.shark.eventaudit.data.NewEventAuditDataBLOBDO");
                refreshCache();
                DODS.getLogChannel(Thread.currentThread()).write(6,
                        "Finished synchronous cache load for class: org.enhydra.shark.eventaudit.data.NewEventAuditDataBLOBDO");
            } else {
                // With a maximum cache size of 0, __refreshCache skips the fill and only clears
                // the cache and refreshes statistics.
                refreshCache();
            }
        } catch (Exception e) {
            // Disabled caching throws before the statistics are fetched; writes and queries count in them.
            if (NewEventAuditDataBLOBDO.cache != null) get_statistics();
        }
    }

    /**
     * Foreign key column holding the OId of the referenced NewEventAuditDataWOBDO.
     */
    public static final RDBColumn NewEventAuditDataWOB = new RDBColumn(table, "NewEventAuditDataWOB", true);

    /**
     * Change flags mark which columns getUpdateStatement puts into the SET clause;
     * changedFlags_set clears all three together.
     */
    private boolean changedNewEventAuditDataWOB = false;

    /**
     * Referenced DO resolved lazily by getNewEventAuditDataWOB; any change to the stored foreign
     * key sets it back to null.
     */
    private NewEventAuditDataWOBDO valueOfNewEventAuditDataWOB = null;

    /**
     * Column indexes used by compareCond to pick which field a cache Condition is tested against.
     */
    public static final int COLUMN_NEWEVENTAUDITDATAWOB = 0;

    public static final RDBColumn VariableValue = new RDBColumn(table, "VariableValue", false);

    private boolean changedVariableValue = false;

    public static final int COLUMN_VARIABLEVALUE = 1;

    public static final RDBColumn OrdNo = new RDBColumn(table, "OrdNo", true);

    private boolean changedOrdNo = false;

    /**
     * Turned off while initFromResultSet fills the fields so that setters do not trigger an
     * autosave of a row that was just read.
     */
    private boolean autoSaveAllowed = true;

    /**
     * Set when getDeleteStatement builds its statement; afterwards insert, update and lock
     * statements throw, and checkLoad(true) refuses to make an editable copy.
     */
    private boolean isDeletedFromDatabase = false;

    /**
     * Gate for executeLockingStatement, which does nothing while this is false; doCheck sets it
     * directly, doLock and doTouch set it only around their lockDO call.
     */
    private boolean _lockDO = false;

    /**
     * Chooses whether executeLockingStatement raises the version: doTouch sets it to true, doLock
     * to false.
     */
    private boolean incrementVersionToo = true;

    public static final int COLUMN_ORDNO = 2;

    /**
     * Reads the database name from the current struct, so the DO must have a struct before this is
     * called.
     */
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
     * Returns true when the DO had no transaction and is now bound to trans, or was already bound
     * to an equal one; with a different transaction it returns false and keeps the old binding.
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

    /**
     * Read from the table configuration on each call; save, commit, delete and unDelete check the
     * same setting and throw AssertionDataObjectException when it is set.
     */
    public boolean isReadOnly() {
        return getConfigurationAdministration().getTableConfiguration().isReadOnly();
    }

    /**
     * Value 1 adds the OId column and its parameter to the INSERT statement, and value 2 prepares
     * the INSERT through ExtendedDBConnection.
     */
    public int objectIdentityType() {
        if (objectIdentityType == -1) {
            objectIdentityType = getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
        }
        return objectIdentityType;
    }

    /**
     * Replaces the editable copy only; originalData is untouched.
     */
    public void set_Data(Object data) {
        this.data = (NewEventAuditDataBLOBDataStruct) data;
    }

    public void originalData_set(Object value) {
        originalData = (NewEventAuditDataBLOBDataStruct) value;
    }

    /**
     * Returns the edited copy while one exists, otherwise the original struct, so getters see
     * pending edits.
     */
    public Object get_Data() {
        return null != data ? data : (Object) originalData;
    }

    public NewEventAuditDataBLOBDataStruct getDataStruct() {
        return get_DataStruct();
    }

    public NewEventAuditDataBLOBDataStruct get_DataStruct() {
        return (NewEventAuditDataBLOBDataStruct) get_Data();
    }

    public Object originalData_get() {
        return originalData;
    }

    /**
     * Loads from the database when there is no original struct or it is marked empty. With
     * duplicateToo it also makes sure an editable copy exists, which every setter needs before
     * writing; a DO whose row was deleted from the database throws instead.
     */
    private void checkLoad(boolean duplicateToo) throws DataObjectException {
        if (null == originalData || get_DataStruct().isEmpty()) {
            try {
                loadData();
            } catch (Exception e) {
                throw new DataObjectException("Unable to load data for NewEventAuditDataBLOBDO id=" + get_OId()
                        + ", error = ", e);
            }
        }
        if (duplicateToo) {
            if (isDeletedFromDatabase)
                throw new DataObjectException("Object " + get_OId() + " is deleted");
            if (null == data) {
                // The duplicate is made writable while originalData stays read-only, so the cached
                // struct is never changed in place.
                data = ((NewEventAuditDataBLOBDataStruct) originalData).duplicate();
                data.readOnly = false;
            }
        }
    }

    /**
     * View constructor without a transaction; when transaction checking is configured it logs the
     * object and a stack trace at level 4 so callers creating DOs outside a transaction can be
     * found.
     */
    protected NewEventAuditDataBLOBDO(boolean is_view) throws ObjectIdException, DatabaseManagerException {
        super(is_view);
        if (isTransactionCheck()) {
            printMsg(4, "DO without transaction context is created :"
                    + ((is_view) ? "" : (" Database: " + get_OriginDatabase() + " NewEventAuditDataBLOBDO class, oid: "
                            + get_Handle() + ", version: " + get_Version())) + " \n");
            new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }
    }

    /**
     * View constructor bound to a transaction; the struct's database is the transaction's database
     * name, or the class's logical database when the transaction is null or has no name.
     */
    protected NewEventAuditDataBLOBDO(boolean is_view, DBTransaction dbTrans) throws ObjectIdException,
            DatabaseManagerException {
        super(is_view);
        setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null)
            originDatabase = dbTrans.getDatabaseName();
        if (originDatabase == null)
            originDatabase = get_logicalDBName();
        // The origin database must be set before addToTransactionCache, because the cache handle
        // begins with it.
        get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);
    }

    /**
     * Virgin constructor without a transaction; it takes the class's logical database and, like
     * the view constructor, logs a stack trace when transaction checking is on.
     */
    protected NewEventAuditDataBLOBDO() throws ObjectIdException, DatabaseManagerException {
        super(notUsingOId);
        get_DataStruct().set_Database(get_logicalDBName());
        if (isTransactionCheck()) {
            printMsg(4, "DO without transaction context is created : Database: " + get_OriginDatabase()
                    + " NewEventAuditDataBLOBDO class, oid: " + get_Handle() + ", version: " + get_Version() + " \n");
            new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }
        // The autosave below happens only if a transaction is bound at this point.
        if (autoSaveAllowed && isAutoSaveCreateVirgin()) {
            if (null != transaction) {
                try {
                    save(transaction, false);
                } catch (Exception ex) {
                    printMsg(7, "Failed to AutoSave virgin DO: " + get_OriginDatabase()
                            + " NewEventAuditDataBLOBDO class" + "\n");
                }
            }
        }
    }

    /**
     * Virgin constructor bound to dbTrans; with autosave-on-create configured and a non-null
     * transaction it saves the empty object at once without saving references, and a failed save
     * is only logged.
     */
    protected NewEventAuditDataBLOBDO(DBTransaction dbTrans) throws ObjectIdException, DatabaseManagerException {
        super(notUsingOId);
        setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null)
            originDatabase = dbTrans.getDatabaseName();
        if (originDatabase == null)
            originDatabase = get_logicalDBName();
        get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);
        if (autoSaveAllowed && isAutoSaveCreateVirgin()) {
            if (null != transaction) {
                try {
                    save(transaction, false);
                } catch (Exception ex) {
                    printMsg(7, "Failed to AutoSave virgin DO: " + get_OriginDatabase()
                            + " NewEventAuditDataBLOBDO class" + "\n");
                }
            }
        }
    }

    /**
     * @return true if the object is loaded with data
     */
    public boolean isLoaded() {
        // True only when an original struct exists and is not marked empty; modifyDO uses this to
        // decide whether a non-autosaved virgin is written at all.
        return null != originalData && !get_DataStruct().isEmpty();
    }

    /**
     * Load the object with data.
     */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
        // Without an original struct the code below cannot store a loaded row, so an empty one is
        // created first.
        if (null == originalData && !get_DataStruct().isEmpty()) {
            originalData = new NewEventAuditDataBLOBDataStruct();
        }
        // Virgin objects with no id, or objects not yet persistent, have nothing to load, so the
        // method returns without error.
        ObjectId id = get_OId();
        if (null == id)
            return;
        if (!isPersistent())
            return;
        // load one
        NewEventAuditDataBLOBQuery query = new NewEventAuditDataBLOBQuery(get_transaction());
        query.setQueryOId(id);
        // A second row with the same OId makes the query throw NonUniqueQueryException, which is
        // turned into ObjectIdException below.
        query.requireUniqueInstance();
        try {
            query.setLoadData(true);
            NewEventAuditDataBLOBDO obj = query.getNextDO();
            if (null == obj)
                throw new DataObjectException("NewEventAuditDataBLOBDO DO not found for id=" + id);
            // Takes over the loaded DO's struct references and inherited state, so this DO and the
            // query result share the same structs afterwards.
            this.makeIdentical(obj);
        } catch (NonUniqueQueryException e) {
            throw new ObjectIdException("Duplicate ObjectId");
        }
    }

    /**
     * Only used to build place holder DO for refs.
     * Data will be loaded by the object on demand.
     */
    protected NewEventAuditDataBLOBDO(ObjectId id) throws SQLException, ObjectIdException, DataObjectException,
            DatabaseManagerException {
        // Placeholder constructor without a transaction; the struct only carries the id and
        // database, and loading happens on first access through checkLoad.
        super(id);
        get_DataStruct().set_Database(get_logicalDBName());
        if (isTransactionCheck()) {
            printMsg(4, "DO without transaction context is created : Database: " + get_OriginDatabase()
                    + " NewEventAuditDataBLOBDO class, oid: " + get_Handle() + ", version: " + get_Version() + " \n");
            new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }

    }

    /**
     * Only used to build place holder DO for refs.
     * Data will be loaded by the object on demand.
     */
    protected NewEventAuditDataBLOBDO(ObjectId id, DBTransaction dbTrans) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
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

    /**
     * Also stores the result in the static statistics field, which the statement builders and
     * ceInternal use for their counters.
     */
    public static Statistics get_statistics() {
        statistics = cache.getStatistics();
        return statistics;
    }

    public static void refreshStatistics() {
        cache.refreshStatistics();
    }

    public static String[] getUsedLogicalDatabases() {
        return get_UsedLogicalDatabases();
    }

    /**
     * This class uses one logical database, so the array always has exactly one element.
     */
    public static String[] get_UsedLogicalDatabases() {
        String dbNames[] = { get_logicalDBName() };
        return dbNames;
    }

    /**
     * @param database - logical database name
     */
    public static void readCacheConfiguration(String database) throws CacheObjectException {
        // Throws when caching is disabled in the configuration. Otherwise it reads the sections
        // "DB.<database>.SHKNewEventAuditDataBLOBs" and
        // "DB.<database>.SHKNewEventAuditDataBLOBs.cache"; for database "main" the second is
        // "DB.main.SHKNewEventAuditDataBLOBs.cache".
        if (getConfigurationAdministration().isDisabled())
            throw new CacheObjectException("Caching is disabled");

        Config tableConfig = null;
        Config cacheConfig = null;

        // Check Table subsection in the application's config file.      
        try {
            // A missing section throws here; the exception is logged and the section stays null,
            // which the cache receives as "use defaults".
            tableConfig = (Config) DODS.getDatabaseManager().getConfig().getSection(
                    "DB." + database + "." + getCacheDodsTableName());
        } catch (Exception ex) {
            printMsg(7, " NewEventAuditDataBLOBDO class\n : Using default configuration for '"
                    + getCacheDodsTableName() + "' table");
        }

        // Check Cache subsection in the application's config file.
        try {
            cacheConfig = (Config) DODS.getDatabaseManager().getConfig().getSection(
                    "DB." + database + "." + getCacheDodsTableName() + ".cache");
        } catch (Exception e) {
            printMsg(7, " NewEventAuditDataBLOBDO class\n : Using default cache configuration for '"
                    + getCacheDodsTableName() + "' table");
        }

        // The cache applies both sections, either of which may be null, to itself.
        cache.readConfiguration(tableConfig, cacheConfig, database);

        // The persistence root is refreshed on every configuration read, so saveCaches and
        // loadCaches use the latest value.
        NewEventAuditDataBLOBDO.rootCache = ((StandardDatabaseManager) DODS.getDatabaseManager())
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
     * Starts a JTA transaction only when JTA is enabled for this database (per-database setting,
     * default from defaults.JTA, else false) and the TransactionManager has no active transaction.
     * Returns true only if it began one; the caller must then call __endTx, and must not when
     * false.
     */
    protected static boolean __beginTx(String ldb) {
        try {
            // The inner getBoolean supplies the default for the outer one, so "DB.<ldb>.JTA"
            // overrides "defaults.JTA".
            if (!DODS.getDatabaseManager().getConfig().getBoolean("DB." + ldb + ".JTA",
                    DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)))
                return false;
            // The lookup name is read once and cached in the static field for later begin and
            // commit calls.
            if (null == __tmln) {
                DatabaseConfiguration lDbConf = ((StandardLogicalDatabase) DODS.getDatabaseManager()
                        .findLogicalDatabase(ldb)).getDatabaseConfiguration();
                __tmln = lDbConf.getXaTransactionManagerLookupName();
            }
            TransactionManager tm = (TransactionManager) new javax.naming.InitialContext().lookup(__tmln);
            // An already active transaction is left alone and false is returned, so the caller
            // does not commit someone else's transaction.
            if (null == tm || Status.STATUS_NO_TRANSACTION != tm.getStatus())
                return false;
            // JTA transaction timeouts are in seconds, so cache loads get 4800 seconds.
            tm.setTransactionTimeout(4800);
            tm.begin();
            return true;
        } catch (Exception e) {
            DODS.getLogChannel().write(4, "", e);
        }
        return false;
    }

    /**
     * Commits the JTA transaction started by __beginTx through the same JNDI name; failures are
     * logged at level 4 and not rethrown.
     */
    protected static void __endTx() {
        try {
            TransactionManager tm = (TransactionManager) new javax.naming.InitialContext().lookup(__tmln);
            tm.commit();
        } catch (Exception e) {
            DODS.getLogChannel().write(4, "", e);
        }
    }

    /**
     * Save caches. Store the cache to a file to restore it later.
     * The file location is in the database manager section.
     *
     */
    public static void saveCaches() {
        // Delegates to the query class with the configured persistence root.
        NewEventAuditDataBLOBQuery.saveCache(rootCache);
    }

    private static void _loadCaches() {
        NewEventAuditDataBLOBQuery.loadCache(rootCache);
    }

    /**
     * load cache. Load cache from the file (specified in the 
     * database manager section)
     */
    public static void loadCaches() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        // Wraps the load in a JTA transaction only when __beginTx started one, and commits it in
        // finally even if the load throws.
        boolean localTx = false;
        try {
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7, "LOAD cache started utx:" + localTx);
            _loadCaches();
        } finally {
            if (localTx)
                __endTx();
        }
    }

    /*
     * Retrieve objects from data source and add them into the cache.
     * The number of retrieved objects depends on cache settings.
     */
    public static void refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        // Same transaction wrapping as loadCaches, around __refreshCache.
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
     * Clears the struct cache, then, when the maximum cache size is not 0, decides whether a full
     * cache is needed and runs the configured initial query to fill it. Statistics are refreshed
     * and the asynch-load flag cleared at the end in every case.
     */
    private static void __refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        // Clear current DataStructCache.
        getConfigurationAdministration().getCacheAdministration(0).refresh();
        // A null initial query skips the fill; "*" means all rows, and any other text is added as
        // a WHERE condition.
        String querySnt = cache.getInitialQueryCache();
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
        int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
        int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

        // A maximum size of 0 means the cache is off, so neither the row count nor the fill runs.
        if (maxSize != 0) {
            // Lets the cache recompute its full flag before it is read below.
            cache.checkFull();
            // If cache is full flag is set to true, then all rows will be stored in cache.
            if (cache.isFull()) {
                // Full-cache count limit: 0 turns full-cache use off, a positive limit requires
                // counting the rows, and a negative limit turns it on without counting.
                if (cache.getTableConfiguration().getFullCacheCountLimit() == 0)
                    isFullCacheNeeded = false;
                else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
                    // Counting runs in its own temporary transaction with an emptied transaction
                    // cache, and the transaction is released in finally even when the count
                    // throws.
                    int numOfRows = 0;
                    DBTransaction tmpTransaction = null;
                    try {
                        tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                        // Temporary transaction should have empty cache to prevent cache size inconsistency.
                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                        NewEventAuditDataBLOBQuery query = new NewEventAuditDataBLOBQuery(tmpTransaction);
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
                    // With a limit of 1000, a table of 999 rows makes the full cache needed, while
                    // 1000 or more rows does not.
                    if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit())
                        isFullCacheNeeded = true;
                    else
                        isFullCacheNeeded = false;
                } else
                    isFullCacheNeeded = true;
            }
            // Place in cache rows from database.
            if (querySnt != null) {
                // The fill also uses a temporary transaction whose transaction cache is cleared
                // first and released in finally.
                DBTransaction tmpTransaction = null;
                try {
                    tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                    // Temporary transaction should have empty cache to prevent cache size inconsistency.
                    _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                    NewEventAuditDataBLOBQuery query = new NewEventAuditDataBLOBQuery(tmpTransaction);
                    if (queryTimeoutCacheInit > 0)
                        query.set_QueryTimeout(queryTimeoutCacheInit);
                    if (queryTimeLimitCacheInit > 0)
                        query.setQueryTimeLimit(queryTimeLimitCacheInit);
                    if (maxExecuteTimeCacheInit > 0)
                        query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                    // Cheking for maxCacheSize to find if database will be hit.
                    query.hitDatabase();

                    // An initial DS cache size of zero or less is ignored.
                    int initMaxSize = 0;
                    if (cache.getInitialDSCacheSize() > 0)
                        initMaxSize = cache.getInitialDSCacheSize();
                    // The initial size caps the fill when smaller than the maximum or when the
                    // maximum is negative, and then the cache is no longer trusted to be full:
                    // maximum 200 and initial 500 keep 200, while maximum -1 and initial 500 give
                    // 500.
                    if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0)) {
                        isFullCacheNeeded = false;
                        maxSize = initMaxSize;
                    }

                    // Any non-positive size becomes -1 for setMaxRows; with maxSize 0 excluded
                    // above, this covers only negative sizes.
                    int maxAbs = maxSize > 0 ? maxSize : -1;

                    try {
                        // Set the maximum number of rows.
                        query.setMaxRows(maxAbs);
                    } catch (NonUniqueQueryException nuEx) {
                        System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were "
                                + "     found.");
                    }

                    // The literal "*" selects all rows, so no WHERE text is added for it.
                    if (!querySnt.equals("*")) {
                        QueryBuilder builder = query.getQueryBuilder();
                        builder.addWhere(querySnt);
                    }
                    try {
                        // Fetch size and cursor type come from the table's initial-cache settings
                        // and apply only to this fill query.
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

        // Runs whether or not the cache was filled, so statistics always reflect the cleared or
        // refilled cache.
        cache.refreshStatistics();
        asynchCacheLoadNeeded = false;
    }

    /**
     * Disable data object caching. The caching behaviour will remain disabled
     * until you explicitly enable it. If cache persistence on disable is
     * configured, the caches are saved first.
     */
    public static void disableCaching() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        // When cache persistence on disable is configured, the cache is saved to the persistence
        // root before it is disabled.
        boolean save = ((StandardDatabaseManager) DODS.getDatabaseManager()).getDatabaseManagerConfiguration()
                .isCachePersistenceOnDisableCaching();
        if (save)
            saveCaches();
        isDisabledCaching = true;
        getConfigurationAdministration().getCacheAdministration(0).disable();

    }

    /**
     * Enable data object caching. If caching was disabled, it is enabled again
     * and the cache is filled from the data source; saved caches are loaded
     * if cache persistence on disable is configured.
     */
    public static void enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        // Same transaction wrapping as refreshCache, around __enableCaching.
        boolean localTx = false;
        try {
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7, "ENABLE cache started utx:" + localTx);
            __enableCaching();
        } finally {
            if (localTx)
                __endTx();
        }
    }

    /**
     * Does nothing unless disableCaching ran before. It re-enables the struct cache and refills it
     * the same way __refreshCache does, except that it does not ask the cache to recheck its full
     * flag and does not clear the cache first.
     */
    public static void __enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        if (isDisabledCaching) { // Caching was disabled.
            getConfigurationAdministration().getCacheAdministration(0).enable();
            int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
            int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
            int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
            int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

            if (maxSize != 0) {
                // Same full-cache decision as in __refreshCache: limit 0 off, positive limit
                // compared with the row count, negative limit on.
                if (cache.isFull()) {
                    if (cache.getTableConfiguration().getFullCacheCountLimit() == 0)
                        isFullCacheNeeded = false;
                    else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
                        int numOfRows = 0;
                        DBTransaction tmpTransaction = null;
                        try {
                            tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                            _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                            NewEventAuditDataBLOBQuery query = new NewEventAuditDataBLOBQuery(
                                    tmpTransaction);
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
                // Same fill as in __refreshCache: a temporary transaction with an emptied
                // transaction cache, row cap from the maximum and initial sizes, optional WHERE
                // text, and getNextDO to pull the rows in.
                String querySnt = cache.getInitialQueryCache();
                if (querySnt != null) {
                    DBTransaction tmpTransaction = null;
                    try {
                        tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                        NewEventAuditDataBLOBQuery query = new NewEventAuditDataBLOBQuery(tmpTransaction);
                        if (queryTimeoutCacheInit > 0)
                            query.set_QueryTimeout(queryTimeoutCacheInit);
                        if (queryTimeLimitCacheInit > 0)
                            query.setQueryTimeLimit(queryTimeLimitCacheInit);
                        if (maxExecuteTimeCacheInit > 0)
                            query.setMaxExecuteTime(maxExecuteTimeCacheInit);

                        query.hitDatabase(); // Cheking for maxCacheSize to find if database will be hit.

                        int initMaxSize = 0;
                        if (cache.getInitialDSCacheSize() > 0)
                            initMaxSize = cache.getInitialDSCacheSize();
                        if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0)) {
                            isFullCacheNeeded = false;
                            maxSize = initMaxSize;
                        }
                        int maxAbs = maxSize > 0 ? maxSize : -1;
                        try {
                            query.setMaxRows(maxAbs);
                        } catch (NonUniqueQueryException nuEx) {
                            System.out.println("NonUniqueQueryException in enableCache() method : too many rows were found.");
                        }
                        if (!querySnt.equals("*")) {
                            QueryBuilder builder = query.getQueryBuilder();
                            builder.addWhere(querySnt);
                        }
                        try {
                            if (cache.getInitialCacheFetchSize() > 0)
                                query.set_FetchSize(cache.getInitialCacheFetchSize());
                            query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(), cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                            query.setLoadData(true);
                            query.getNextDO();
                        } catch (NonUniqueQueryException ex) {
                            throw new ObjectIdException("Duplicate ObjectId");
                        }
                    } finally {
                        if (tmpTransaction != null)
                            tmpTransaction.release();
                    }
                }
            }
            // Cleared even when the maximum size is 0 and nothing was loaded.
            asynchCacheLoadNeeded = false;
            // With cache persistence on disable configured, the saved caches are loaded after the
            // refill, so saved and refilled contents end up together.
            boolean save = ((StandardDatabaseManager) DODS.getDatabaseManager()).getDatabaseManagerConfiguration()
                    .isCachePersistenceOnDisableCaching();
            if (save) {
                loadCaches();
            }
        }
    }

    /**
     * Adds a read-only struct to the shared cache. Both checks throw an Error, not an exception,
     * after logging at level 3: an empty struct is rejected only while a full cache is needed, and
     * a writable struct is always rejected.
     */
    public synchronized static void addToCache(NewEventAuditDataBLOBDataStruct newDS) {
        // An empty struct is let through when the cache is not trusted to be full.
        if (newDS.isEmpty()) {
            if (cache.isFull() && isFullCacheNeeded) {
                Error err = new Error("empty DS");
                DODS.getLogChannel().write(3, newDS.toString(), err);
                throw err;
            }
        }

        // Only the read-only structs produced by syncStructs may go into the shared cache; a
        // writable one could be changed in place by a DO.
        if (!newDS.readOnly) {
            Error err = new Error("not read only goes to Hollywood");
            DODS.getLogChannel().write(3, newDS.toString(), err);
            throw err;
        }
        cache.addDataStruct((CoreDataStruct) newDS);
    }

    /**
     * Adds the original struct, which syncStructs has just made read-only.
     */
    public void addToCache() {
        addToCache((NewEventAuditDataBLOBDataStruct) originalData_get());
    }

    /**
     * Returns the struct the cache now holds, or the argument itself when the cache returns null.
     */
    public synchronized static NewEventAuditDataBLOBDataStruct updateCache(NewEventAuditDataBLOBDataStruct updDS) {
        NewEventAuditDataBLOBDataStruct ret = (NewEventAuditDataBLOBDataStruct) cache.updateDataStruct(updDS);
        if (ret == null) {
            return updDS;
        }
        return ret;
    }

    public void updateCache() {
        updateCache((NewEventAuditDataBLOBDataStruct) originalData_get());
    }

    /**
     * Returns its argument, so callers can keep chaining on the same struct.
     */
    public synchronized static NewEventAuditDataBLOBDataStruct deleteFromCache(NewEventAuditDataBLOBDataStruct data) {
        cache.deleteDataStruct(data);
        return data;
    }

    /**
     * Builds the cache key as "db.table.handle"; database "main" and handle "1000042" give
     * "main.SHKNewEventAuditDataBLOBs.1000042".
     */
    public synchronized static void removeFromCache(String dbName, String handle) {
        String cacheHandle = dbName + "." + tableName + "." + handle;
        cache.removeDataStruct(cacheHandle);
    }

    public void deleteFromCache() {
        deleteFromCache((NewEventAuditDataBLOBDataStruct) originalData_get());
    }

    /**
     * Returns whatever struct the cache removed, cast to this class's struct type.
     */
    public synchronized static NewEventAuditDataBLOBDataStruct removeFromCache(NewEventAuditDataBLOBDataStruct data) {
        return (NewEventAuditDataBLOBDataStruct) cache.removeDataStruct(data);
    }

    /**
     * Removes the original struct from the cache only while the DO is not persistent; persistent
     * DOs keep their cache entry.
     */
    public void evict() {
        if (!isPersistent())
            removeFromCache((NewEventAuditDataBLOBDataStruct) originalData_get());
    }

    /**
     * The array must not be null; each element is removed from the cache by struct.
     */
    public static void evict(NewEventAuditDataBLOBDataStruct[] DSs) {
        for (int i = 0; i < DSs.length; i++)
            removeFromCache(DSs[i]);
    }

    /**
     * A null array is ignored; each handle is turned into a cache key with the given database
     * name.
     */
    public static void evict(String dbName, String handles[]) {
        if (handles != null)
            for (int i = 0; i < handles.length; i++)
                removeFromCache(dbName, handles[i]);
    }

    /**
     * Counts the table's rows, in its own transaction released in finally, when the cache is on
     * and at least one of the synchronous-load or simple-cache row count limits is positive.
     */
    private static void calculateCacheParameters() throws SQLException, DatabaseManagerException, ObjectIdException,
            DataObjectException {
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        if (maxSize != 0) {
            int numOfRows = 0;
            // A limit of zero or less leaves the matching setting untouched.
            int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
            int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();
            // Without a positive limit the count is skipped and nothing changes.
            if (synchLoadRowCountLimit > 0 || simpleCacheRowCountLimit > 0) {
                DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                NewEventAuditDataBLOBQuery query = new NewEventAuditDataBLOBQuery(tmpTransaction);
                try {
                    numOfRows = query.getCount();
                } catch (NonUniqueQueryException ex) {
                    throw new ObjectIdException("Duplicate ObjectId");
                } finally {
                    if (tmpTransaction != null)
                        tmpTransaction.release();
                }
                // With a limit of 10000 and 12000 rows, and no asynch priority configured yet, the
                // cache gets an asynch load priority of 12000, so the static initializer flags
                // asynchronous loading instead of filling the cache at once.
                if (synchLoadRowCountLimit > 0 && numOfRows >= synchLoadRowCountLimit) {
                    if (getAsynchLoadPriority() < 0) {
                        cache = (DataStructCache) UpdateConfigurationAdministration.setAsynchLoadPriority(cache,
                                numOfRows);
                    }
                }
                // With a positive simple-cache limit reached, simple query caching is turned off
                // and the maximum size of cache administration 1 is set to 0.
                if ((simpleCacheRowCountLimit > 0) && (numOfRows >= simpleCacheRowCountLimit)) {
                    simpleCacheUsed = false;
                    CacheAdministration simpleCache = cache.getCacheAdministration(1);
                    simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
                }
            }
        }
    }

    /* Refresh this objects data.
     */
    public void refresh() throws DataObjectException {
        // Reloads from the database even if already loaded; any failure is wrapped in a
        // DataObjectException carrying the id.
        try {
            loadData();
        } catch (Exception e) {
            throw new DataObjectException("Unable to load data for NewEventAuditDataBLOBDO id=" + get_OId()
                    + ", error = ", e);
        }

    }

    // Refresh array of objects.
    public static void refresh(NewEventAuditDataBLOBDO[] DOs) throws DataObjectException {
        // The array and its elements must be non-null; the first failure stops the loop and later
        // elements are not refreshed.
        for (int i = 0; i < DOs.length; i++)
            DOs[i].refresh();
    }

    /**
     * Refresh cached objects which satisfy to input query. After that when you execute
     * the same query again, it will be hit to data source, because required rows are no
     * longer in a cache
     */
    public static void refresh(String querySnt) throws QueryException {
        // Selects the primary keys of rows matching querySnt and removes each one from the shared
        // cache, so the next query for them goes to the database. Any failure, including the
        // wrapped QueryException, is caught by the outer handler and only printed, so callers
        // never see the declared exception.
        try {
            // find the object(s)
            QueryBuilder qb = new QueryBuilder();
            qb.select(PrimaryKey);
            qb.addWhere(querySnt);
            String database = get_logicalDBName();

            try {
                RDBRow row;
                // Each key is converted to a handle with BigDecimal.toString and removed under the
                // class's logical database name.
                while (null != (row = qb.getNextRow())) {
                    BigDecimal objId = row.get(PrimaryKey).getBigDecimal();
                    String handle = objId.toString();
                    removeFromCache(database, handle);
                }
            } catch (Exception e) {
                throw new QueryException(" Query Exception occured,");
            }
        } catch (Exception ex) {
            System.out.println("Error in refresh(String) of DO object.");
        }
    }

    /**
     * With JTA enabled for the logical database, the new DO is bound to a freshly created
     * transaction; configuration or SQL errors while checking fall through to a DO without a
     * transaction.
     */
    public static NewEventAuditDataBLOBDO createVirgin() throws DatabaseManagerException, ObjectIdException {
        try {
            if (DODS.getDatabaseManager().getConfig().getBoolean("DB." + get_logicalDBName() + ".JTA",
                    DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)))
                return new NewEventAuditDataBLOBDO(DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
        } catch (ConfigException e) {
        } catch (java.sql.SQLException e) {
        }
        // Without JTA the DO has no transaction, so its autosave-on-create step cannot run.
        return new NewEventAuditDataBLOBDO();
    }

    /**
     * Bound to the caller's transaction; see the DBTransaction constructor for autosave-on-create.
     */
    public static NewEventAuditDataBLOBDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException,
            ObjectIdException {
        return new NewEventAuditDataBLOBDO(dbTrans);
    }

    /**
     * Loads the DO for this OId by query on the class's logical database; a null id gives null.
     */
    public static NewEventAuditDataBLOBDO createExisting(BigDecimal bd) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        return publicCreateExisting(null, bd, null);
    }

    public static NewEventAuditDataBLOBDO ceInternal(BigDecimal bd) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        // A null id gives null rather than an exception.
        if (null == bd)
            return null;
        return ceInternal(new ObjectId(bd));
    }

    public static NewEventAuditDataBLOBDO ceInternal(BigDecimal bd, DBTransaction dbTrans) throws SQLException,
            ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == bd)
            return null;
        return ceInternal(new ObjectId(bd), dbTrans);
    }

    public static NewEventAuditDataBLOBDO createExisting(BigDecimal bd, DBTransaction dbTrans) throws SQLException,
            ObjectIdException, DataObjectException, DatabaseManagerException {
        return publicCreateExisting(null, bd, dbTrans);
    }

    /**
     * The handle must be a decimal number string; parse and load errors are logged at level 7 and
     * give null.
     */
    public static NewEventAuditDataBLOBDO createExisting(String handle) {
        NewEventAuditDataBLOBDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = publicCreateExisting(null, bd, null);
        } catch (Exception e) {
            printMsg(7, " NewEventAuditDataBLOBDO class\n : Create existing failed");
            // do nothing - ret is null
        }
        return ret;
    }

    /**
     * Same parsing as createExisting(String), but goes through the cache-aware ceInternal path
     * instead of a direct query.
     */
    public static NewEventAuditDataBLOBDO ceInternal(String handle) {
        NewEventAuditDataBLOBDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = ceInternal(bd);
        } catch (Exception e) {
            printMsg(7, " NewEventAuditDataBLOBDO class\n : Create existing failed");
            // do nothing - ret is null
        }
        return ret;
    }

    public static NewEventAuditDataBLOBDO createExisting(String handle, DBTransaction dbTrans) {
        NewEventAuditDataBLOBDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = publicCreateExisting(null, bd, dbTrans);
        } catch (Exception e) {
            printMsg(7, " NewEventAuditDataBLOBDO class\n : Create existing failed");
            // do nothing - ret is null
        }
        return ret;
    }

    public static NewEventAuditDataBLOBDO ceInternal(String handle, DBTransaction dbTrans) {
        NewEventAuditDataBLOBDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = ceInternal(bd, dbTrans);
        } catch (Exception e) {
            printMsg(7, " NewEventAuditDataBLOBDO class\n : Create existing failed");
            // do nothing - ret is null
        }
        return ret;
    }

    /**
     * Returns the DO for the given id, reusing the one held in the
     * transaction cache if there is one.
     */

    public static NewEventAuditDataBLOBDO ceInternal(ObjectId id, DBTransaction dbTrans) throws SQLException,
            ObjectIdException, DataObjectException, DatabaseManagerException {
        // Marks whether the DO came from the transaction cache; only DOs created here are marked
        // persistent and clean at the end.
        boolean isNewDO = true;
        if (null == id)
            return null;
        // Key format "db.table.oid", the same as removeFromCache and get_CacheHandle, with the
        // class's logical database.
        String cacheHandle = get_logicalDBName() + "." + tableName + "." + id.toString();
        // See if object is already in memory.
        // But first search in transaction cache.
        NewEventAuditDataBLOBDO ret = null;
        NewEventAuditDataBLOBDataStruct data = null;
        // Reusing the transaction's DO keeps one instance per row within a transaction, so edits
        // made earlier in it are seen.
        if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
            ret = (NewEventAuditDataBLOBDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
            isNewDO = (ret == null);
        }
        // createDO builds an empty placeholder bound to dbTrans; it has no data yet.
        if (ret == null) {
            ret = (NewEventAuditDataBLOBDO) createDO(id, dbTrans);
        }
        if (ret.get_DataStruct().isEmpty()) {
            // Let's search in persistent cache.
            data = findCachedObjectByHandle(cacheHandle);
            if (data != null) {
                ret.originalData_set(data);
            } else {
                // A handle starting with "null." means the logical database name was null; this is
                // logged at level 3 with a stack trace.
                if (cacheHandle.startsWith("null.")) {
                    DODS.getLogChannel().write(3,
                            "cache handle starts with null, get_logicalDBName()=" + get_logicalDBName(),
                            new Throwable());
                } else {
                    // Check if cache is full and query can reterieve this data or not.
                    if (cache.isFull() && isFullCacheNeeded && DODS.getLogChannel().isEnabled(7)) {
                        // Diagnostic dump at level 7 of the four cache administrations' sizes and
                        // the cache content, written only when a full cache is in use and the row
                        // was not found in it.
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

        // Marked persistent before any load, because loadData returns without querying for objects
        // that are not persistent.
        if (isNewDO) {
            ret.setPersistent(true);
        }
        // If 'lazy load' option is set in the config file, then object data is not loaded
        // immediately, but wait on first data access.
        if (!cache.getTableConfiguration().isLazyLoading() || cache.isFull() && isFullCacheNeeded) {
            // The condition above groups as not-lazy OR (full AND full-cache-needed), so a trusted
            // full cache forces an immediate load even with lazy loading on; otherwise lazy
            // loading only adds one to the lazy-loading counter.
            if (ret.get_DataStruct().isEmpty()) {
                ret.loadData();
            }
        } else
            statistics.incrementLazyLoadingNum();

        // A DO reused from the transaction cache keeps its dirty state; only new ones are marked
        // clean.
        if (isNewDO) {
            ret.markClean();
        }

        return ret;
    }

    /**
     * Returns the DO for the given id without a transaction.
     */
    protected static NewEventAuditDataBLOBDO ceInternal(ObjectId id) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        // Same lookup with no transaction, so only the shared cache and a fresh placeholder are
        // used.
        if (null == id)
            return null;
        return ceInternal(id, null);
    }

    /**
     * Creates a DO from the current row of the given ResultSet.
     */

    protected static NewEventAuditDataBLOBDO ceInternal(ResultSet rs) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        // Builds a new DO from the current row without a transaction and without consulting any
        // cache.
        if (null == rs)
            return null;
        NewEventAuditDataBLOBDO ret = new NewEventAuditDataBLOBDO(rs);
        return ret;
    }

    protected static NewEventAuditDataBLOBDO ceInternal(ResultSet rs, DBTransaction dbTrans) throws SQLException,
            ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == rs)
            return null;
        NewEventAuditDataBLOBDO ret = null;
        // The OId column is read first so the transaction cache can be checked before any new DO
        // is built.
        BigDecimal tmpOid = rs.getBigDecimal(NewEventAuditDataBLOBDO.get_OIdColumnName());
        String cacheHandle = get_logicalDBName() + "." + tableName + "." + tmpOid;
        if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
            ret = (NewEventAuditDataBLOBDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
        }
        // A DO found in the transaction cache is returned as it is, filled from the row only when
        // it has no data yet.
        if (null != ret) {
            if (!ret.isLoaded()) {
                // the DO was created without doing any DB access.
                ret.initFromResultSet(rs);
            }
            return ret;
        }
        // With prefixed column names (useOrderedWithTable set), a placeholder is created by id and
        // then filled; otherwise the ResultSet constructor does both and also locks the DO in the
        // transaction.
        if (null != NewEventAuditDataBLOBDO.useOrderedWithTable) {
            ret = new NewEventAuditDataBLOBDO(new ObjectId(tmpOid), dbTrans);
            ret.initFromResultSet(rs);
        } else {
            ret = new NewEventAuditDataBLOBDO(rs, dbTrans);
        }

        return ret;
    }

    protected static NewEventAuditDataBLOBDO ceInternal(RDBRow row) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        // Any error while reading the key, including a row without the primary key column, becomes
        // a DataObjectException.
        if (null == row)
            return null;
        RDBColumnValue pk = null;
        try {
            pk = row.get(NewEventAuditDataBLOBDO.PrimaryKey);
            return ceInternal(pk);
        } catch (Exception e) {
            throw new DataObjectException(
                    "Cannot create NewEventAuditDataBLOBDO, row does not contain NewEventAuditDataBLOBDO primary key.");
        }
    }

    protected static NewEventAuditDataBLOBDO ceInternal(RDBRow row, DBTransaction dbTrans) throws SQLException,
            ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == row)
            return null;
        RDBColumnValue pk = null;
        try {
            pk = row.get(NewEventAuditDataBLOBDO.PrimaryKey);
            return ceInternal(pk, dbTrans);
        } catch (Exception e) {
            throw new DataObjectException(
                    "Cannot create NewEventAuditDataBLOBDO, row does not contain NewEventAuditDataBLOBDO primary key.");
        }
    }

    protected static NewEventAuditDataBLOBDO ceInternal(RDBColumnValue pk) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        if (null == pk)
            return null;
        // The value must belong to this table's primary key column, otherwise it is rejected.
        if (!pk.equals(NewEventAuditDataBLOBDO.PrimaryKey)) {
            throw new DataObjectException(
                    "Cannot create NewEventAuditDataBLOBDO, RDBColumnValue is not NewEventAuditDataBLOBDO.PrimaryKey.");
        }
        BigDecimal bd = null;
        try {
            bd = pk.getBigDecimal();
        } catch (Exception e) {
            throw new DataObjectException("Cannot create NewEventAuditDataBLOBDO, bad primary key.");
        }
        // A null key value gives null rather than an exception.
        if (null == bd)
            return null;
        return ceInternal(bd);
    }

    protected static NewEventAuditDataBLOBDO ceInternal(RDBColumnValue pk, DBTransaction dbTrans) throws SQLException,
            ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == pk)
            return null;
        if (!pk.equals(NewEventAuditDataBLOBDO.PrimaryKey)) {
            throw new DataObjectException(
                    "Cannot create NewEventAuditDataBLOBDO, RDBColumnValue is not NewEventAuditDataBLOBDO.PrimaryKey.");
        }
        BigDecimal bd = null;
        try {
            bd = pk.getBigDecimal();
        } catch (Exception e) {
            throw new DataObjectException("Cannot create NewEventAuditDataBLOBDO, bad primary key.");
        }
        if (null == bd)
            return null;
        return ceInternal(bd, dbTrans);
    }

    /**
     * Creates a view DO that shares the given struct as its original data, without loading,
     * binding a transaction or marking it clean.
     */
    public static NewEventAuditDataBLOBDO createCopy(NewEventAuditDataBLOBDataStruct data)
            throws DatabaseManagerException, ObjectIdException {
        // dont' load me...
        NewEventAuditDataBLOBDO ret = new NewEventAuditDataBLOBDO(true);
        ret.originalData_set(data);
        return ret;
    }

    public static NewEventAuditDataBLOBDO createCopy(NewEventAuditDataBLOBDataStruct data, DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException {
        // Unlike the transaction-free variant, this one registers the view in the transaction
        // cache and marks it clean.
        NewEventAuditDataBLOBDO ret = new NewEventAuditDataBLOBDO(true, dbTrans);
        ret.originalData_set(data);
        ret.markClean();
        return ret;
    }

    /**
     * Shares the original's struct rather than duplicating it. A copy of a DO without an original
     * struct is returned with no data, no transaction and no persistence flag.
     */
    public static NewEventAuditDataBLOBDO createCopy(NewEventAuditDataBLOBDO orig) throws DatabaseManagerException,
            ObjectIdException {
        if (null == orig)
            return null;
        NewEventAuditDataBLOBDO ret = new NewEventAuditDataBLOBDO(true);
        if (null != orig.originalData_get()) {
            ret.originalData_set(orig.originalData_get());
            ret.markClean();
            // The copy shares the original's transaction directly without passing through
            // setTransaction.
            ret.transaction = orig.transaction;
            ret.setPersistent(orig.isPersistent());
        }
        return ret;
    }

    /**
     * Shares the original struct and persistence flag but keeps dbTrans as its transaction.
     */
    public static NewEventAuditDataBLOBDO createCopy(NewEventAuditDataBLOBDO orig, DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException {
        if (null == orig)
            return null;
        NewEventAuditDataBLOBDO ret = new NewEventAuditDataBLOBDO(true, dbTrans);
        if (null != orig.originalData_get()) {
            ret.originalData_set(orig.originalData_get());
            ret.markClean();
            ret.setPersistent(orig.isPersistent());
        }
        return ret;
    }

    /**
     * Drops all data but keeps id and version, then marks the new struct empty so the next
     * checkLoad reloads from the database.
     */
    public void reload() {
        dumpData(false);
        get_DataStruct().set_Empty(true);
    }

    /**
     * Handle's are used within a segmented cache.
     */
    public String get_Handle() throws DatabaseManagerException {
        // Virgin DOs without an id throw here, which also affects get_CacheHandle.
        if (null == __the_handle)
            throw new DatabaseManagerException("ID not set ");
        return __the_handle;
    }

    public String get_CacheHandle() throws DatabaseManagerException {
        // Key format "db.table.handle", matching the one ceInternal builds for lookups.
        String ret = this.get_OriginDatabase() + "." + this.getTableName() + "." + this.get_Handle();
        return ret;
    }

    /**
     * Factory used by ceInternal; the DO is a placeholder holding only the id.
     */
    public static GenericDO createDO(ObjectId oid) throws SQLException, ObjectIdException, DataObjectException,
            DatabaseManagerException {
        return new NewEventAuditDataBLOBDO(oid);
    }

    public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        return new NewEventAuditDataBLOBDO(oid, dbTrans);
    }

    /**
     * A DO without an id matches no handle, including null.
     */
    public boolean hasMatchingHandle(String handle) {
        boolean ret = false;
        if (null == __the_handle) {
            return false;
        }
        ret = __the_handle.equals(handle);
        return ret;
    }

    /**
     * Looks only in this DO's transaction cache; a null handle, no transaction or no transaction
     * cache gives null.
     */
    public NewEventAuditDataBLOBDO findTransactionCachedObjectByHandle(String cacheHandle) {
        if (null == cacheHandle)
            return null;
        if (get_transaction() != null && _tr_(get_transaction()).getTransactionCache() != null)
            return (NewEventAuditDataBLOBDO) _tr_(get_transaction()).getTransactionCache().getDOByHandle(cacheHandle);
        return null;
    }

    /**
     * Looks only in the shared cache; a null handle gives null.
     */
    public static NewEventAuditDataBLOBDataStruct findCachedObjectByHandle(String cacheHandle) {
        if (null == cacheHandle)
            return null;
        return (NewEventAuditDataBLOBDataStruct) cache.getDataStructByHandle(cacheHandle);
    }

    /**
     * After the superclass state is copied, both structs are shared, not duplicated, with the
     * other DO.
     */
    protected void makeIdentical(NewEventAuditDataBLOBDO orig) {
        super.makeIdentical(orig);
        originalData = orig.originalData;
        data = orig.data;
    }

    /* this needs to distinguish between fresh reads
     * and in-memory versions...
     */
    public int get_Version() {
        // Pending edits carry the newer version, so the editable copy's version is preferred over
        // the stored one.
        return null != data ? data.get_Version() : super.get_Version();
    }

    /* in-memory versions only
     */
    public int get_NewVersion() {
        // Same rule as get_Version: the editable copy's version when it exists.
        if (null != data)
            return data.get_Version();
        return super.get_Version();
    }

    public void set_Version(int _ver) {
        // A lower version is never applied; only a stack trace is printed. Equal or higher goes to
        // the editable copy if there is one, otherwise to the superclass.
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
     * Works by calling doTouch, which locks the row with a version increase when a transaction is
     * bound; failures are only logged.
     */
    public void set_NewVersion(int _ver) {
        try {
            doTouch();
        } catch (Exception e) {
            printMsg(7, " NewEventAuditDataBLOBDO class\n : can't set new version ");
        }
    }

    /**
     * Makes sure an editable copy exists before flagging it read-only; the flag is set on data,
     * not on originalData.
     */
    public void makeReadOnly() {
        if (null == data) {
            try {
                checkLoad(true);
            } catch (Exception ex) {
                printMsg(7, " MakeReadOnly failed: Database: " + get_OriginDatabase()
                        + " NewEventAuditDataBLOBDO class, oid: " + get_OId() + ", version: " + get_Version() + " \n");
                new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
            }
        }
        data.readOnly = true;
    }

    /**
     * Same as makeReadOnly but clears the read-only flag on the editable copy.
     */
    public void makeReadWrite() {
        if (null == data) {
            try {
                checkLoad(true);
            } catch (Exception ex) {
                printMsg(7, " MakeReadWrite failed: Database: " + get_OriginDatabase()
                        + " NewEventAuditDataBLOBDO class, oid: " + get_OId() + ", version: " + get_Version() + " \n");
                new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
            }
        }
        data.readOnly = false;
    }

    /**
     * Uses the transaction's own database name in the key, so it finds DOs cached under that
     * database.
     */
    public static NewEventAuditDataBLOBDO retrieveFromTxCache(CachedDBTransaction cbt, Object handle) {
        if (null != handle && null != cbt && null != cbt.getTransactionCache()) {
            String key = cbt.getDatabaseName() + "." + tableName + "." + handle.toString();
            return (NewEventAuditDataBLOBDO) cbt.getTransactionCache().getDOByHandle(key);
        }
        return null;
    }

    /**
     * Returns the object's OID.  This is a unique identifier
     * for the object.
     */
    public ObjectId get_OId() {
        // Reads from the edited copy when one exists, otherwise the original struct.
        return get_DataStruct().get_OId();
    }

    protected void set_OId(ObjectId _oId) {
        // Needed when set_OId runs after dumpData cleared both structs: a fresh original struct is
        // created to hold the id.
        if (get_DataStruct() == null) {
            originalData = new NewEventAuditDataBLOBDataStruct();
        }
        get_DataStruct().set_OId(_oId);
        // The handle is derived from the id here and nowhere else, so equality and hashing follow
        // the last id set.
        __the_handle = _oId.toString();
        // Registering needs the handle, so this must come after __the_handle is set.
        addToTransactionCache(this, get_transaction());
    }

    /**
     * Builds a new DO in the same transaction whose data duplicates this DO's current data with
     * version 0. Errors are logged and the clone is returned as it stands.
     */
    public synchronized Object cloneUnique() throws DatabaseManagerException, ObjectIdException {
        // assumes a load
        NewEventAuditDataBLOBDO _clone = new NewEventAuditDataBLOBDO(get_transaction());
        try {
            checkLoad(false);
            NewEventAuditDataBLOBDataStruct toClone = null != get_Data() ? (NewEventAuditDataBLOBDataStruct) get_Data()
                    : (NewEventAuditDataBLOBDataStruct) originalData_get();

            if (null != toClone) {
                // The duplicate becomes the clone's editable copy; its id is then taken from the
                // clone's own original struct and its version reset to 0.
                _clone.set_Data(toClone.duplicate());
                ((NewEventAuditDataBLOBDataStruct) _clone.get_Data()).set_OId(((NewEventAuditDataBLOBDataStruct) _clone
                        .originalData_get()).get_OId());
                ((NewEventAuditDataBLOBDataStruct) _clone.get_Data()).set_Version(0);
                changedFlags_set(true);
            }
            // do not want to save _clone.

        } catch (Exception e) {
            printMsg(7, " cloneUnique failed: Database: " + get_OriginDatabase()
                    + " NewEventAuditDataBLOBDO class, oid: " + get_Handle() + ", version: " + get_Version() + " \n");
            new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }
        return (Object) _clone;
    }

    public boolean isDeleted() {
        return deleted;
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
        // A failed insert of a not-yet-persistent object marks it deleted, so later operations on
        // it fail.
        if (!success && !isPersistent()) {
            setDeleted(true); // force failure in future
        }
        super.finalizeInsert(success);
        if (success) {
            // After a successful insert the edits become the original struct and the cache entry
            // is updated.
            syncStructs(true);
        }
    }

    /**
     * This is called after an update has been attempted.  If the
     * update was successful, we use the opportunity to flush any
     * copies to our cache.
     */
    public void finalizeUpdate(boolean success) {
        // Only a successful update changes in-memory state; on failure the edited copy is kept.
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
        // Only a successful delete removes the original struct from the shared cache.
        super.finalizeDelete(success);
        if (success) {
            // remove all copies in our cache.
            deleteFromCache();
        }
    }

    /**
     * Folds pending edits into the original struct, discards the editable copy, clears the change
     * flags and makes the original read-only. With true it updates the existing cache entry, with
     * false it adds a new one.
     */
    private synchronized void syncStructs(boolean _updateCache) {
        // If we have edited, copy.
        if (null != data) {
            originalData = data;
        }
        data = null;
        // Cleared together with the copy, so the next update does not rewrite columns that are
        // already stored.
        changedFlags_set(false);
        ((NewEventAuditDataBLOBDataStruct) originalData).readOnly = true;
        // Read-only is set before the cache call because addToCache throws an Error for writable
        // structs.
        if (_updateCache) {
            updateCache();
        } else {
            addToCache();
        }
    }

    /**
     * A DO is virgin exactly while it is not persistent.
     */
    public boolean isVirgin() {
        return !isPersistent();
    }

    /**
     * Requires a DO with an id; a missing id is reported on stderr instead of thrown.
     */
    public void makeVisible() {
        try {
            ((QueryCache) cache).makeVisible(get_CacheHandle());
        } catch (DatabaseManagerException dme) {
            System.err.println("makeVisible for " + super.toString() + "failed");
        }
    }

    public void makeInvisible() {
        try {
            ((QueryCache) cache).makeInvisible(get_CacheHandle());
        } catch (DatabaseManagerException dme) {
            System.err.println("makeInvisible for " + super.toString() + "failed");
        }
    }

    /**
     * Runs only when the object is dirty. When the driver needs special blob access, VariableValue
     * is written by a separate insertBlob call after the row insert, whose statement used
     * empty_blob() in its place.
     */
    public synchronized void executeInsert(DBConnection conn) throws SQLException {
        // only if edited
        if (dirty) {
            super.executeInsert(conn);
            // Any failure of the blob write becomes an SQLException carrying only the message
            // text.
            if (tweak.isBlobAccessSpecial()) {
                try {
                    tweak.insertBlob(conn, getVariableValue(), PrimaryKey, VariableValue, get_Handle());
                } catch (Exception e) {
                    throw new SQLException("Row insert failed - " + e.getMessage());
                }
            }
            // Change flags are cleared once the row and blob are written.
            changedFlags_set(false);
        }
    }

    /**
     * Same as executeInsert, but after the row update; the blob is written again whenever the
     * object is dirty, regardless of changedVariableValue.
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
     * The configuration flags below are read from the origin database's configuration on each call
     * and fall back to false on any error.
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

    /**
     * When true, the constructors without a transaction log a stack trace at level 4.
     */
    protected boolean isTransactionCheck() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getTransactionCheck();
        } catch (Exception ex) {
        }
        return flag;
    }

    protected boolean isTransactionCaches() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase()))
                    .getDatabaseConfiguration().getTransactionCaches();
        } catch (Exception ex) {
        }
        return flag;
    }

    /**
     * When true, getDeleteStatement adds the version to its WHERE clause.
     */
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
     * Static variant that reads the class's logical database instead of the origin database.
     */
    protected static boolean isAllReadOnly() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_logicalDBName()))
                    .getDatabaseConfiguration().isAllReadOnly();
        } catch (Exception ex) {
        }
        return flag;
    }

    /**
     * Loads data if needed without creating an editable copy.
     */
    protected void checkLoad() throws DataObjectException {
        checkLoad(false);
    }

    /**
     * Undo edits to the object.  You may revert an object as often as
     * you want; but, as soon as you perform a save or commit, this
     * can no longer be undone.
     */
    public void undo() throws DataObjectException {
        // Needs a bound transaction, otherwise throws. It does nothing unless there are edits or
        // the DO is deleted; every failure is rethrown as DataObjectException without the cause.
        try {
            if (null == transaction)
                throw new DataObjectException("Error during Undo operation");

            // Restoring starts from the version seen now, which the fresh duplicate below must
            // keep.
            if (data != null || (data == null && isDeleted())) {
                int tempVersion = get_Version();
                // Deleted only in memory: unDelete writes the row again through the transaction.
                if (isDeleted() && !isDeletedFromDatabase) {
                    unDelete(transaction);
                } else if (isDeleted() && isDeletedFromDatabase) {
                    // Already deleted from the database: the data is restored from the original
                    // struct and the DO becomes a virgin, so the autosave below inserts it again.
                    data = ((NewEventAuditDataBLOBDataStruct) originalData).duplicate();
                    set_Version(tempVersion);
                    persistent = false;
                    deleted = false;
                    isDeletedFromDatabase = false;
                    if (isAutoSave()) {
                        save(transaction, false);
                    }
                } else {
                    // Plain edits: the editable copy is replaced by a fresh duplicate of the
                    // original, keeping the current version.
                    data = ((NewEventAuditDataBLOBDataStruct) originalData).duplicate();
                    set_Version(tempVersion);
                    if (isAutoSave()) {
                        save(transaction, false);
                    }
                }
            }
        } catch (Exception ex) {
            throw new DataObjectException("Error during Undo operation");
        }
    }

    /**
     * Setters call this; it saves without references only when autosave is allowed now, a
     * transaction is bound and autosave is configured for the origin database.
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
     * Dump the data from the object.  The handle remains valid.  This is
     * equivalent to setting the object to null, EXCEPT that the object
     * shall still have a valid handle.
     */
    public void dumpData(boolean incrementVersion) {
        // Keeps the id and version, clears both structs and rebuilds an original struct holding
        // only the id.
        ObjectId _oid = get_OId();
        // With version 4, true gives 5 and false keeps 4.
        int _version = get_Version() + (incrementVersion ? 1 : 0);
        // this ordering is important !!!
        data = null;
        originalData = null;
        // Clearing both structs first makes set_OId see no struct and create a fresh empty one;
        // with data still set, the id would go into the old copy.
        set_OId(_oid);
        set_Version(_version);
    }

    /**
     * Releases the data currently in memory and reloads it into
     * memory.
     */
    public void reloadData() throws SQLException, ObjectIdException, DataObjectException {
        // The editable copy is dropped too, so unsaved edits are lost on reload.
        dumpData(false);
        loadData();
    }

    /**
     * Loads a DO by a single-row query on the given database, or the class's logical database when
     * none is given; a null OId gives null.
     */
    private static NewEventAuditDataBLOBDO publicCreateExisting(String _dbName, BigDecimal _oid, DBTransaction dbt)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == _oid)
            return null;
        if (null == _dbName)
            _dbName = get_logicalDBName();
        try {
            // With no transaction given and JTA enabled, a new transaction is created for the
            // query; errors here are printed or ignored and the query runs without one.
            if (null == dbt && DODS.getDatabaseManager().getConfig().getBoolean("DB." + _dbName + ".JTA",
                    DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)))
                dbt = DODS.getDatabaseManager().createTransaction(_dbName);
        } catch (ConfigException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The query's logical database is set explicitly so a non-default _dbName is used.
        NewEventAuditDataBLOBQuery qry = new NewEventAuditDataBLOBQuery(dbt);
        qry.setLogicalDatabase(_dbName);
        qry.setQueryOId(new ObjectId(_oid));
        qry.requireUniqueInstance(); // guarentee that only 1 will match...
        //  it's primary key!
        try {
            return qry.getNextDO();
        } catch (NonUniqueQueryException nuqe) {
            throw new DataObjectException("Query didn't give unique result.");
        }
    }

    /**
     * Based on the handle, so it matches equals; a DO without an id has no handle.
     */
    public int hashCode() {
        return __the_handle.hashCode();
    }

    /**
     * Writes the WebRowSet properties section. The command selects all columns when data is
     * loaded, otherwise only the OId and version columns, always filtered by the current handle
     * and version; handle 1000042 at version 3 filters on OId 1000042 and version 3.
     */
    void writeXMLProperties(Writer w) throws DataObjectException {
        try {
            w.write("  <wrs:properties>\n");
            w.write("    <wrs:command>SELECT ");
            w.write(null != originalData && !get_DataStruct().isEmpty() ? "*"
                    : (get_OIdColumnName() + ", " + get_versionColumnName()));
            w.write(" FROM " + tableName + " WHERE " + get_OIdColumnName() + "=" + get_Handle() + " AND "
                    + get_versionColumnName() + "=" + get_Version() + "</wrs:command>\n");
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
            w.write("    <wrs:table-name>" + tableName + "</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>" + getClass().getName() + "</wrs:sync-provider-name>\n");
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
     * Everything is written to a StringWriter first and copied to ow only at the end, so a failure
     * part way leaves ow untouched.
     */
    public void writeXML(Writer ow) throws DataObjectException {
        try {
            Writer w = new StringWriter();
            NewEventAuditDataBLOBDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            NewEventAuditDataBLOBDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            get_DataStruct().writeXMLData(w);
            w.write("  </wrs:data>\n</wrs:webRowSet>\n");
            ow.write(w.toString());
        } catch (DataObjectException e) {
            throw e;
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /**
     * Two DOs are equal when they are of this class and have the same handle, whatever their data.
     */
    public boolean equals(Object obj) {
        return obj instanceof NewEventAuditDataBLOBDO
                && __the_handle.equals(((NewEventAuditDataBLOBDO) obj).__the_handle);
    }

    /**
     * get NewEventAuditDataWOB field value
     *
     * @return field value
     */
    public NewEventAuditDataWOBDO getNewEventAuditDataWOB() throws DataObjectException {
        // The referenced DO is resolved once in this DO's transaction and cached until the foreign
        // key changes.
        if (null == valueOfNewEventAuditDataWOB) {
            ObjectId fk = objectId_getNewEventAuditDataWOB();
            // null == fk means no referenced object.
            if (null != fk) {
                try {
                    // Resolution goes through the referenced class's cache-aware ceInternal, so it
                    // may return a DO already in the transaction.
                    valueOfNewEventAuditDataWOB = NewEventAuditDataWOBDO.ceInternal(fk, get_transaction());
                } catch (Exception e) {
                    throw new DataObjectException(
                            "Failed to create referenced org.enhydra.shark.eventaudit.data.NewEventAuditDataWOBDO with ObjectId:"
                                    + fk, e);
                }
            }
            // else return null
        }
        // else return saved value
        return valueOfNewEventAuditDataWOB;
    }

    /**
     * get ObjectId for referenced NewEventAuditDataWOB
     *
     * @return ObjectId
     */
    public ObjectId objectId_getNewEventAuditDataWOB() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getNewEventAuditDataWOB();
    }

    /**
     * get OId for referenced NewEventAuditDataWOB
     *
     * @return OId as BigDecimal
     */
    public BigDecimal oid_getNewEventAuditDataWOB() throws DataObjectException {
        ObjectId ret = objectId_getNewEventAuditDataWOB();
        return null == ret ? null : ret.toBigDecimal();
    }

    /**
     * Resolves the reference from the original struct on every call, without caching, so pending
     * edits to the key are ignored.
     */
    public NewEventAuditDataWOBDO originalData_getNewEventAuditDataWOB() throws DataObjectException {
        // this is *UNCACHED* means mucho memory
        NewEventAuditDataWOBDO ret = null;
        ObjectId fk = originalData_objectId_getNewEventAuditDataWOB();
        // null == fk means no referenced object.
        if (null != fk) {
            try {
                ret = NewEventAuditDataWOBDO.ceInternal(fk, get_transaction());
            } catch (Exception e) {
                throw new DataObjectException(
                        "Failed to create referenced org.enhydra.shark.eventaudit.data.NewEventAuditDataWOBDO with ObjectId:"
                                + fk, e);
            }
        }
        // else return null
        return ret;
    }

    /**
     * Reads the stored key from the original struct, not the edited copy.
     */
    public ObjectId originalData_objectId_getNewEventAuditDataWOB() throws DataObjectException {
        checkLoad(false);
        return ((NewEventAuditDataBLOBDataStruct) originalData_get()).getNewEventAuditDataWOB();
    }

    public BigDecimal originalData_oid_getNewEventAuditDataWOB() throws DataObjectException {
        ObjectId ret = originalData_objectId_getNewEventAuditDataWOB();
        return null == ret ? null : ret.toBigDecimal();
    }

    /**
     * set NewEventAuditDataWOB field.<br>
     *
     * @param value the new value of the field
     */
    public void setNewEventAuditDataWOB(NewEventAuditDataWOBDO value) throws DataObjectException {
        this._setNewEventAuditDataWOB(value);
    }

    /**
     * Refuses a referenced DO bound to a different transaction, but accepts one that has no
     * transaction.
     */
    protected void _setNewEventAuditDataWOB(NewEventAuditDataWOBDO value) throws DataObjectException {
        if (transaction != null && value != null && value.get_transaction() != null) {
            if (!value.get_transaction().equals(transaction)) {
                throw new DataObjectException("Referenced DO doesn't belong this transaction ");
            }
        }
        // The key is set first, because oid_setNewEventAuditDataWOB clears the cached DO; the
        // value is stored afterwards so the given DO stays cached.
        oid_setNewEventAuditDataWOB(null != value ? value.get_OId() : null);
        valueOfNewEventAuditDataWOB = value;
    }

    /**
     * set reference value by ObjectId
     *
     * @param value new ObjectId value
     */
    public void oid_setNewEventAuditDataWOB(ObjectId value) throws DataObjectException {
        // Setters write only to the editable copy, which checkLoad(true) creates when missing.
        checkLoad(true);
        data.set_Empty(false);
        // markNewValue decides the new value from the old and new key.
        data.setNewEventAuditDataWOB(markNewValue(data.getNewEventAuditDataWOB(), value));
        // colChanged is ORed in, so the flag stays true until getUpdateStatement or
        // changedFlags_set clears it.
        changedNewEventAuditDataWOB |= colChanged;
        // The underlying object should go away in case of change.
        valueOfNewEventAuditDataWOB = null;
        // Autosave runs only when this column is flagged as changed.
        if (changedNewEventAuditDataWOB)
            doAutoSave();
    }

    /**
     * set reference value by OId
     *
     * @param oid new OId value
     */
    public void oid_setNewEventAuditDataWOB(BigDecimal oid) throws DataObjectException {
        // A null OId clears the reference; a bad id becomes a DataObjectException.
        try {
            this.oid_setNewEventAuditDataWOB(null == oid ? (ObjectId) null : new ObjectId(oid));
        } catch (DataObjectException e) {
            throw e; // rethrow
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    /**
     * set reference value by ObjectId string
     *
     * @param oid String containing new ObjectId value
     */
    public void oid_setNewEventAuditDataWOB(String oid) throws DataObjectException {
        try {
            this.oid_setNewEventAuditDataWOB(null == oid ? (ObjectId) null : new ObjectId(oid));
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
        // Returns the array held by the current struct, edited copy first.
        checkLoad(false);
        return get_DataStruct().getVariableValue();
    }

    public byte[] originalData_getVariableValue() throws DataObjectException {
        checkLoad(false);
        return ((NewEventAuditDataBLOBDataStruct) originalData_get()).getVariableValue();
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
        // Same pattern as the reference setter: editable copy, markNewValue, change flag, and
        // autosave only when changed.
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

    public int originalData_getOrdNo() throws DataObjectException {
        checkLoad(false);
        return ((NewEventAuditDataBLOBDataStruct) originalData_get()).getOrdNo();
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
        // Same pattern for OrdNo, with the int value.
        checkLoad(true);
        data.set_Empty(false);
        data.setOrdNo(markNewValue(data.getOrdNo(), value));
        changedOrdNo |= colChanged;
        if (changedOrdNo)
            doAutoSave();
    }

    /**
     * Evaluates a cache Condition against one column chosen by its index. For the reference column
     * it compares the referenced DO's struct when there is one; an unknown index or any exception
     * gives false.
     */
    public boolean compareCond(Condition cond) {
        try {
            switch (cond.getColumnIndex()) {
            case COLUMN_NEWEVENTAUDITDATAWOB:
                if (getNewEventAuditDataWOB() != null) {
                    CoreDataStruct xDataStruct = getNewEventAuditDataWOB().get_DataStruct();
                    return QueryBuilder.compare(xDataStruct, cond.getValue(), cond.getOperator());
                }
                return QueryBuilder.compare(getNewEventAuditDataWOB(), cond.getValue(), cond.getOperator());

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
     * A null or empty name falls back to the database manager's default database.
     */
    public static synchronized void setLogicalDBName(String logicalDbNameInConfFile) {
        if (null == logicalDbNameInConfFile || 0 == logicalDbNameInConfFile.length()) {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
        } else {
            logicalDbName = logicalDbNameInConfFile;
        }
    }

    /**
     * Lazily falls back to the default database the first time no name is set.
     */
    public static synchronized String get_logicalDBName() {
        if (logicalDbName == null) {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
        }
        return logicalDbName;
    }

    /** create a new transaction on the database of this TableObject */
    public static DBTransaction createTransaction() throws DatabaseManagerException, java.sql.SQLException {
        // The database name is set on the transaction so DOs built with it get this origin
        // database.
        try {
            DBTransaction ret = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
            ret.setDatabaseName(get_logicalDBName());
            return ret;
        } catch (DatabaseManagerException e) {
            String err = "";
            if (null != get_logicalDBName()) {
                err = "ERROR: Could not create a DBTransaction.  NewEventAuditDataBLOBDO.logicalDbName='"
                        + get_logicalDBName() + "'.  " + "The application .conf file must list this name in "
                        + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB."
                        + get_logicalDBName() + " settings.";
            }
            // The error text is left empty when no logical database name is available.
            throw new DatabaseManagerException(err, e);
        }
    }

    /** create a new query on the database of this DO */
    public static DBQuery createQuery() throws DatabaseManagerException, java.sql.SQLException {
        try {
            return DODS.getDatabaseManager().createQuery(get_logicalDBName());
        } catch (DatabaseManagerException e) {
            String err = "";
            if (null != get_logicalDBName()) {
                err = "ERROR: Could not create a DBQuery.  NewEventAuditDataBLOBDO.logicalDBName='"
                        + get_logicalDBName() + "'.  " + "The application .conf file must list this name in "
                        + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB."
                        + get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }

    /** create a new query on the database of this DO.  If trans != null, use that database. */
    public static DBQuery createQuery(DBTransaction trans) throws DatabaseManagerException, java.sql.SQLException {
        try {
            // Without a transaction the class's logical database is used; otherwise the
            // transaction creates the query.
            return trans == null ? NewEventAuditDataBLOBDO.createQuery() : trans.createQuery();
        } catch (DatabaseManagerException e) {
            String err = "";
            if (null != get_logicalDBName()) {
                err = "ERROR: Could not create a DBQuery.  NewEventAuditDataBLOBDO.logicalDBName='"
                        + get_logicalDBName() + "'.  " + "The application .conf file must list this name in "
                        + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB."
                        + get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }

    /**
     * Builds the DO from the current row of the ResultSet, without a transaction.
     */
    protected NewEventAuditDataBLOBDO(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException,
            DatabaseManagerException {
        // Delegates with a null transaction, so the DO is neither cached in nor locked by a
        // transaction.
        this(rs, null);
    }

    /**
     * The ResultSet should have come from this type of query.
     */
    protected NewEventAuditDataBLOBDO(ResultSet rs, DBTransaction dbTrans) throws SQLException, ObjectIdException,
            DataObjectException, DatabaseManagerException {
        // Sets transaction and origin database before reading the row, so the cache handle built
        // later has the correct database.
        super(rs);
        setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null)
            originDatabase = dbTrans.getDatabaseName();
        if (originDatabase == null)
            originDatabase = get_logicalDBName();
        get_DataStruct().set_Database(originDatabase);

        // Filling from the row ends in syncStructs, which adds the struct to the shared cache.
        initFromResultSet(rs);
        // Registered only after the id is known, because the transaction cache key includes it.
        addToTransactionCache(this, dbTrans);

        // If the DO belongs to the transaction, lock it
        if (dbTrans != null) {
            dbTrans.lockDO(this);
        }
    }

    /**
     * Copies the current ResultSet row into the DO through the normal setters with autosave off,
     * then marks the DO persistent and clean and folds the values into a read-only original struct
     * added to the shared cache.
     */
    private void initFromResultSet(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException,
            DatabaseManagerException {
        autoSaveAllowed = false;
        if (null == get_DataStruct()) {
            originalData = new NewEventAuditDataBLOBDataStruct();
        }
        // An editable copy is needed because the setters below write into data.
        if (null == data) {
            data = ((NewEventAuditDataBLOBDataStruct) originalData).duplicate();
            data.readOnly = false;
        }
        data.set_Empty(false);

        // The version column is read only when the superclass uses versioning.
        if (versioning) {
            set_Version(rs.getInt(get_versionColumnName()));
        }

        // A SQL NULL key gives a null BigDecimal, which clears the reference.
        oid_setNewEventAuditDataWOB(rs.getBigDecimal("NewEventAuditDataWOB"));
        // Drivers needing special blob access read VariableValue through DriverDependencies
        // instead of getBytes.
        if (tweak.isBlobAccessSpecial()) {
            setVariableValue(tweak.readBlob(rs, "VariableValue"));
        } else {
            setVariableValue(rs.getBytes("VariableValue"));
        }

        setOrdNo(rs.getInt("OrdNo"));

        // Persistent and clean before syncStructs, so the row counts as stored and unchanged;
        // syncStructs then adds instead of updates the cache entry.
        setPersistent(true);
        markClean();
        syncStructs(false);
        // Autosave is allowed again only after everything is synced, so none of the setter calls
        // above saved.
        autoSaveAllowed = true;
    }

    private static void initColumnsNameString(java.lang.Boolean para) {
        if (para == null) {
            columnsNameString = tableName + ".*";
        } else {
            columnsNameString = "";
            String tName;
            if (para.booleanValue()) {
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
            columnsNameString = columnsNameString + tName + "NewEventAuditDataWOB" + ", ";
            columnsNameString = columnsNameString + tName + "VariableValue" + ", ";
            columnsNameString = columnsNameString + tName + "OrdNo" + ", ";
            if (versioning) {
                columnsNameString = columnsNameString + tName + verStr;
            } else {
                // Without versioning the list ends in ", " after OrdNo; those two characters are
                // cut off here.
                columnsNameString = columnsNameString.substring(0, columnsNameString.length() - 2);
            }
        }
    }

    // composes prepared "insert into" statement
    public PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // A DO whose delete statement was already built cannot be inserted again.
        if (isDeletedFromDatabase) {
            throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");
        }
        PreparedStatement stmt = null;
        // Columns in order: NewEventAuditDataWOB, VariableValue, OrdNo, then the OId column only
        // for identity type 1, then the version column.
        String stmtStr = "insert into " + tableName + " ( NewEventAuditDataWOB, VariableValue, OrdNo "
                + (objectIdentityType() == 1 ? ", "
                        + get_OIdColumnName() : " ") + ", " + get_versionColumnName() + " )";
        // Type 1 needs five values and other types four; with special blob access VariableValue
        // gets the literal empty_blob() and no parameter, and executeInsert writes the blob
        // afterwards.
        if (objectIdentityType() == 1) {
            stmtStr += " values ( ?, " + (tweak.isBlobAccessSpecial() ? "empty_blob()" : "?") + ", ?, ?, ?)";
        } else {
            stmtStr += " values ( ?, " + (tweak.isBlobAccessSpecial() ? "empty_blob()" : "?") + ", ?, ?)";
        }
        // Identity type 2 prepares through ExtendedDBConnection with an extra true argument; other
        // types use the plain connection.
        if (objectIdentityType() == 2) {
            stmt = ((ExtendedDBConnection) conn).prepareStatement(stmtStr, true);
        } else {
            stmt = conn.prepareStatement(stmtStr);
        }

        // The one-element array carries the next parameter index, starting at 1, across the
        // setPrepStmtParam calls, so the binding order below must match the column order above.
        int[] param = new int[1];
        param[0] = 1;

        try {
            // A referenced DO given through setNewEventAuditDataWOB has its current OId copied
            // into the key before binding.
            if (null != valueOfNewEventAuditDataWOB) {
                oid_setNewEventAuditDataWOB(valueOfNewEventAuditDataWOB.get_OId().toBigDecimal());
            }
            setPrepStmtParam_BigDecimal(stmt, param, oid_getNewEventAuditDataWOB());
            // With special blob access no parameter exists for VariableValue, so nothing is bound
            // for it.
            if (!tweak.isBlobAccessSpecial()) {
                setPrepStmtParam_bytes(stmt, param, getVariableValue());
            }

            setPrepStmtParam_int(stmt, param, getOrdNo());
            if (objectIdentityType() == 1) {
                BigDecimal oId = get_OId().toBigDecimal();
                setPrepStmtParam_BigDecimal(stmt, param, oId);
            }
            // Binds the version of the edited copy when one exists.
            int nVersion = get_NewVersion();
            setPrepStmtParam_int(stmt, param, nVersion);
        } catch (Exception e) {
            throw new SQLException("Data Object error: " + e.getMessage());
        }

        // statistics is static - I need to count actions of this kind
        statistics.incrementInsertNum();

        return stmt;
    }

    /**
     * Lets callers turn executeLockingStatement on or off directly.
     */
    public void doCheck(boolean value) {
        _lockDO = value;
    }

    /**
     * Locks without a version increase: the transaction gets this DO with locking forced on, and
     * the previous locking flag is restored right after.
     */
    public void doLock() throws SQLException {
        if (null != transaction) {
            incrementVersionToo = false;
            boolean _ol = _lockDO;
            _lockDO = true;
            transaction.lockDO(this);
            _lockDO = _ol;
        }
    }

    /**
     * Like doLock, but first creates an editable copy and marks a new value, and asks for the
     * version to be raised when the lock statement runs.
     */
    public void doTouch() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        if (null != transaction) {
            checkLoad(true);
            markNewValue();
            incrementVersionToo = true;
            boolean _ol = _lockDO;
            _lockDO = true;
            transaction.lockDO(this);
            _lockDO = _ol;
        }
    }

    // with version column added into WHERE clause
    public void executeLockingStatement(DBConnection conn) throws SQLException {
        // Without the locking flag nothing is executed, so lockDO calls made outside doLock and
        // doTouch have no effect unless doCheck turned it on.
        if (!_lockDO)
            return;
        StringBuffer updateStmt = new StringBuffer();
        PreparedStatement stmt = null;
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

            // The WHERE clause checks the current version: at version 4 a touch sets 5 where
            // version is 4, while a plain lock sets 4 where version is 4; zero rows updated means
            // another writer changed the row first.
            setPrepStmtParam_int(stmt, param, get_Version() + (incrementVersionToo ? 1 : 0));
            setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
            setPrepStmtParam_int(stmt, param, get_Version());

            if (null != stmt) {
                conn.executeUpdate(stmt, "execute update");
                // The in-memory version follows the database only when it was raised.
                if (incrementVersionToo)
                    set_Version(get_Version() + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException("Data Object error: " + e.getMessage());
        }
    }

    /**
     * Builds an UPDATE whose SET clause holds the version and only the columns flagged as changed,
     * clearing each flag as it binds that column.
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

        // The first parameter is the new version; then the changed columns in the order they were
        // appended; then OId and old version for the WHERE clause.
        int[] param = new int[1];
        param[0] = 1;

        PreparedStatement stmt;
        try {
            updateStmt.append("Update " + tableName + " set ");
            updateStmt.append(get_versionColumnName()).append(" = ? ");
            // The column order here must match the binding order below, or values go to the wrong
            // placeholders.
            if (changedNewEventAuditDataWOB) {
                updateStmt.append(", NewEventAuditDataWOB = ? ");
            }
            // With special blob access VariableValue is never in the SET clause; executeUpdate
            // writes it separately.
            if (!tweak.isBlobAccessSpecial() && changedVariableValue) {
                updateStmt.append(", VariableValue = ? ");
            }
            if (changedOrdNo) {
                updateStmt.append(", OrdNo = ? ");
            }
            // version in WHERE clause is still 'old'
            updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");
            stmt = conn.prepareStatement(updateStmt.toString());

            // get_Version now returns the incremented value, which becomes the new version.
            setPrepStmtParam_int(stmt, param, get_Version());

            if (changedNewEventAuditDataWOB) {
                if (null != valueOfNewEventAuditDataWOB) {
                    oid_setNewEventAuditDataWOB(valueOfNewEventAuditDataWOB.get_OId().toBigDecimal());
                }
                setPrepStmtParam_BigDecimal(stmt, param, oid_getNewEventAuditDataWOB());
                changedNewEventAuditDataWOB = false;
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
            // At stored version 4 the copy now holds 5, so the statement sets version 5 where
            // version equals 4.
            setPrepStmtParam_int(stmt, param, get_Version() - 1);

        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException("Data Object error: " + e.getMessage());
        }

        // statistics is static - I need to count actions of this kind
        statistics.incrementUpdateNum();

        return stmt;
    }

    /**
     * Deletes by OId, adding the version to the WHERE clause when delete version checking is
     * configured.
     */
    public PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException {
        String sql = "";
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
        // Marked deleted as soon as the statement is built, before it runs; insert, update, lock
        // and editing then refuse this DO.
        isDeletedFromDatabase = true;
        return stmt;
    }

    public String toString() {
        return toString(1);
    }

    /**
     * Each indent level adds ". ". Field values are printed only for loaded DOs, so a placeholder
     * shows only OID and version, with "virgin" for a DO without an id.
     */
    public String toString(int indentCount) {
        String indent = "";
        for (int i = 0; i < indentCount; i++) {
            indent += ". ";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(indent + "NewEventAuditDataBLOBDO:");

        ObjectId oid = get_OId();
        String id = "virgin";
        if (null != oid) {
            id = oid.toString();
        }

        sb.append(" OID=" + id + ",VERSION=" + get_Version());

        if (isLoaded()) {
            sb.append("\n" + indent + "NewEventAuditDataWOB=" + get_DataStruct().getNewEventAuditDataWOB());
            sb.append("\n" + indent + "VariableValue=" + get_DataStruct().getVariableValue());
            sb.append("\n" + indent + "OrdNo=" + get_DataStruct().getOrdNo());
            sb.append("\n" + indent + "SUPER=" + super.toString(indentCount));
        }

        return sb.toString();
    }

    /**
     * Empty hooks; modifyDO calls them before writing, and a RefAssertionException from them would
     * stop the write.
     */
    protected void okToCommit() throws RefAssertionException {
    }

    protected void okToDelete() throws RefAssertionException {
    }

    public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
            DBRowUpdateException, QueryException {
        commit(null);
    }

    /**
     * Refuses to write in a read-only table. With no transaction given or bound, it creates one
     * for the origin database, commits it and releases it in finally; a given transaction must
     * match the bound one.
     */
    public void commit(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("NewEventAuditDataBLOBDO's cache is read-only. "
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
                // A DO already bound to one transaction cannot be written through another.
                throw new DatabaseManagerException("DO doesn't belong this transaction.");
            }

            // The write itself, including saving a dirty referenced DO, happens in modifyDO.
            modifyDO(dbtlocal, false);

            if (needToCommit) {
                dbtlocal.commit();
            }
        } catch (DataObjectException e) {
            modifyDO(dbt, false);
            return;
        } catch (java.sql.SQLException sqle) {
            StringBuffer message = new StringBuffer("Failed to commit DO: ");
            message.append(sqle.getMessage());

            // Only a transaction created here is rolled back; a rollback failure is put in front
            // of the message of the exception thrown.
            if (needToCommit) {
                try {
                    dbtlocal.rollback();
                } catch (SQLException sqle2) {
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

    /**
     * Saves in the bound transaction including references, which modifyDO requires to be non-null.
     */
    public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
            DBRowUpdateException, QueryException {
        save(get_transaction(), true);
    }

    /**
     * save with possible 'don't save references'
     * @param references pass true if you want reference to be saved (it is same '.save()', use this if you know
     * what you are doing :-)
     */
    public void save(boolean references) throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        save(get_transaction(), references);
    }

    public void save(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        save(dbt, true);
    }

    /**
     * save with possible 'don't save references'
     * @param references pass true if you want reference to be saved
     */
    public void save(DBTransaction dbt, boolean references) throws SQLException, DatabaseManagerException,
            DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // Same transaction handling as commit; the references flag goes to modifyDO to choose
        // whether the referenced DO is checked and saved.
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("NewEventAuditDataBLOBDO's cache is read-only. "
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

    /**
     * Deletes in the bound transaction as the root of the delete.
     */
    public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
            DBRowUpdateException, QueryException {
        delete(get_transaction(), true);
    }

    public void delete(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        delete(dbt, true);
    }

    public void unDelete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
            DBRowUpdateException, QueryException {
        unDelete(get_transaction());
    }

    /**
     * The root flag is stored in the DO before anything else, because modifyDO reads the field
     * rather than a parameter.
     */
    public void delete(DBTransaction dbt, boolean rootDO) throws SQLException, DatabaseManagerException,
            DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        isRootDeleteNode = rootDO;

        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("NewEventAuditDataBLOBDO's cache is read-only. "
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
            } else if (get_transaction() != null && !get_transaction().equals(dbtlocal)) {
                throw new DatabaseManagerException("DO doesn't belong this transaction.");
            }

            // modifyDO with delete true adds this DO to the transaction's deleted list and deletes
            // it.
            modifyDO(dbtlocal, true);

            if (needToCommit) {
                dbtlocal.commit();
            }
        } catch (DataObjectException e) {
            modifyDO(dbt, true);
            return;
        } catch (java.sql.SQLException sqle) {
            StringBuffer message = new StringBuffer("Failed to delete DO: ");
            message.append(sqle.getMessage());

            if (needToCommit) {
                try {
                    dbtlocal.rollback();
                } catch (SQLException sqle2) {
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

    /**
     * Turns a deleted DO back into a virgin and inserts it again through modifyDO, with the same
     * transaction handling as save.
     */
    public void unDelete(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
            RefAssertionException, DBRowUpdateException, QueryException {
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("NewEventAuditDataBLOBDO's cache is read-only. "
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
            } else if (get_transaction() != null && !get_transaction().equals(dbtlocal)) {
                throw new DatabaseManagerException("DO didn't belong this transaction.");
            }

            // Deleted flags are cleared and persistence turned off so that modifyDO takes the
            // insert path.
            setDeleted(false);
            isDeletedFromDatabase = false;
            persistent = false;
            modifyDO(dbtlocal, false);

            if (needToCommit) {
                dbtlocal.commit();
            }
            isDeletedFromDatabase = false;
        } catch (DataObjectException e) {
            // On DataObjectException the deleted, persistent state is restored before rethrowing.
            persistent = true;
            setDeleted(true);
            throw e;
        } catch (java.sql.SQLException sqle) {
            StringBuffer message = new StringBuffer("Failed to undelete DO: ");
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

    /**
     * Empty hooks called before the referenced DO is saved; a RefAssertionException from them
     * stops the save.
     */
    protected void okToCommitNewEventAuditDataWOB(NewEventAuditDataWOBDO member) throws RefAssertionException {

    }

    protected void okToDeleteNewEventAuditDataWOB(NewEventAuditDataWOBDO member) throws RefAssertionException {

    }

    protected void modifyDO(DBTransaction dbt, boolean delete) throws SQLException, DatabaseManagerException,
            DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        modifyDO(dbt, delete, true);
    }

    /**
     * Writes this DO through dbt: delete, or insert or update depending on persistence, after
     * checking and saving the reference when references is true. It owns a transaction only if
     * neither dbt nor a bound one exists, and then commits, rolls back and releases it.
     */
    protected void modifyDO(DBTransaction dbt, boolean delete, boolean references) throws SQLException,
            DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // okToDelete or okToCommit runs first, so its exception stops the write before any
        // transaction is created.
        if (delete) {
            okToDelete();
        } else {
            okToCommit();
        }

        boolean ownTransaction = false;

        try {
            // Same resolution as the public methods: given transaction, else bound one, else a new
            // transaction for the origin database.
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

            // A database manager returning null here is reported as an exception instead of
            // failing later.
            if (null == dbt) {
                throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
            }
            // Delete registers this DO with the transaction's deleted list before the delete call
            // below.
            if (delete) {
                _tr_(dbt).addDeletedDO(this);
            } else {
                if (references) {
                    // Resolving the reference loads it in this DO's transaction.
                    NewEventAuditDataWOBDO NewEventAuditDataWOB_DO = getNewEventAuditDataWOB();
                    // The reference is required: a null one, or one equal to this DO, makes the
                    // commit fail.
                    if (null == NewEventAuditDataWOB_DO || equals(NewEventAuditDataWOB_DO)) {
                        throw new RefAssertionException("Cannot commit NewEventAuditDataBLOBDO ( "
                                + toString() + " ) because NewEventAuditDataWOB is not allowed to be null.");
                    }

                    // A dirty referenced DO is saved first in the same transaction, so its row
                    // exists before this one refers to it.
                    if (NewEventAuditDataWOB_DO.isDirty()) {
                        boolean tmpDirty = true;
                        // This DO is marked clean during the referenced save and marked changed
                        // again afterwards.
                        if (isDirty()) {
                            markClean();
                            tmpDirty = false;
                        }

                        okToCommitNewEventAuditDataWOB(NewEventAuditDataWOB_DO);

                        // The referenced DO is saved only when this table is not configured
                        // read-only.
                        if (!getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
                            // save the member in question
                            NewEventAuditDataWOB_DO.save(dbt);
                            // Restores the dirty mark only when it was cleared above and the
                            // referenced DO was saved.
                            if (!tmpDirty) {
                                markNewValue();
                            }
                        }
                    }
                }
            }

            // save the main object now
            if (delete) {
                // After the delete call the DO is flagged deleted; the transaction's deleted list
                // is reset only by the root of the delete.
                dbt.delete(this);
                setDeleted(true);

                if (isRootDeleteNode) {
                    _tr_(dbt).resetDeletedDOs();
                }
            } else if (isLoaded() || isAutoSaveCreateVirgin()) {
                // An unloaded virgin is written only when autosave-on-create is configured;
                // persistent DOs are updated, others inserted.
                if (isPersistent()) {
                    dbt.update(this);
                } else {
                    dbt.insert(this);
                }
            }

            // A transaction created inside modifyDO is committed here; a transaction given or
            // bound is left for its owner to commit.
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
     * Sets all three column change flags together; true marks every column for the next update,
     * false makes the next update set only the version.
     */
    private void changedFlags_set(boolean value) {
        changedNewEventAuditDataWOB = value;
        changedVariableValue = value;
        changedOrdNo = value;
    }

}
