/*
 * Maps one SHKCreateProcessEventAudits row to a persistent object whose values live in a struct
 * shared with a class-wide cache. The static initializer reads driver and cache settings, builds
 * that cache, and either loads it at once or leaves it for an asynchronous load; ceInternal then
 * returns instances by object id or from a result-set row, reusing the one already registered in
 * the transaction. Getters load lazily, setters edit a private copy and raise per-column change
 * flags, and save or delete hand the object to a DBTransaction through modifyDO. The transaction
 * then asks for the insert, update or delete statement and calls the matching finalize method,
 * which makes the edited copy the new read-only original and updates the cache.
 */
package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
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

/**
 * This is the persistent object for one SHKCreateProcessEventAudits row. It keeps a read-only
 * original struct, which the shared cache may hold, and a lazily created writable copy. Changed
 * columns are tracked per field for partial updates, and the version is checked on update.
 */
public class CreateProcessEventAuditDO extends GenericDO implements Serializable {

    /**
     * Also names the configuration sections read by readCacheConfiguration,
     * "DB.<database>.SHKCreateProcessEventAudits" and the same with ".cache", and forms the middle
     * part of every cache handle.
     */
    public static final String tableName = "SHKCreateProcessEventAudits";
    
    public static final RDBTable table = new RDBTable ("SHKCreateProcessEventAudits");
    
    /**
     * Null when OrderedResultSet is unset, "oldStyle" or unrecognised; true for "withPrefix" and
     * false for "noPrefix". Whenever it is non-null, ceInternal(ResultSet, DBTransaction) builds
     * new objects by object id and then initFromResultSet, instead of through the result-set
     * constructor.
     */
    private static Boolean useOrderedWithTable = null;      
    /**
     * Starts false; the driver property UseBinaryStreamForLongvarchar turns it on only for "true"
     * in any letter case, and any value other than "true" or "false" is logged and ignored.
     */
    private static boolean useBinaryStreamForLongvarchar;
    
    /**
     * Built once by initColumnsNameString from the OrderedResultSet setting; package-private, so
     * other classes in this package can read it.
     */
    static String columnsNameString  = null;
    
    /**
     * Set by delete(DBTransaction, boolean); while true, modifyDO clears the transaction's list of
     * deleted objects once this object's delete has been queued.
     */
    private boolean isRootDeleteNode = true;
    
    /**
     * -1 means not yet read; objectIdentityType() fills it from the table configuration on first
     * use. getInsertStatement binds the object id itself only for 1, and for 2 prepares the
     * statement through ExtendedDBConnection.
     */
    private static int objectIdentityType = -1;
    /**
     * Set by the static initializer when the cache reports an asynchronous load priority of 0 or
     * more, and cleared when __refreshCache finishes.
     */
    private static boolean asynchCacheLoadNeeded = false;
    /**
     * Turned false by calculateCacheParameters when the table holds at least the simple-cache row
     * limit, at the same point where the simple query cache's size is set to 0.
     */
    private static boolean simpleCacheUsed = true;
    
    public static final RDBColumn PrimaryKey = new RDBColumn (table, get_primaryKeyName());
    /**
     * The writable copy; null while the object has no pending edits, so get_Data falls back to
     * originalData. checkLoad(true) creates it and syncStructs drops it after a write or load.
     */
    private CreateProcessEventAuditDataStruct data = null;
    /**
     * Bound at most once by setTransaction; save, delete and modifyDO refuse any other
     * transaction.
     */
    private DBTransaction transaction = null;
    protected static Statistics statistics;
    /**
     * One cache for the whole class, shared by every instance; getConfigurationAdministration
     * returns this same object, so configuration and cached data are read from one place.
     */
    protected static DataStructCache cache;
    /**
     * Decided in __refreshCache; while it is true and the cache is full, addToCache refuses empty
     * structs and ceInternal loads data at once instead of lazily.
     */
    protected static boolean isFullCacheNeeded = false;
    /**
     * Taken from the database manager configuration each time readCacheConfiguration runs.
     */
    private static String rootCache = null;
    /**
     * JNDI name of the JTA transaction manager, looked up on the first __beginTx that finds JTA
     * enabled and reused by __endTx.
     */
    protected static String __tmln;
    /**
     * The default logical database, set in the static initializer or lazily by get_logicalDBName.
     */
    private static String logicalDbName;
    /**
     * Driver-specific settings for the logical database; stays null if reading the
     * OrderedResultSet property fails, because it is read in the same try block.
     */
    static DriverDependencies tweak;
    /**
     * The object id as text, set by set_OId; equals, hashCode and get_Handle depend on it, so an
     * object must have an id before any of them is used.
     */
    private String __the_handle;
    /**
     * Set on a failed first insert and when modifyDO queues a delete; reported by isDeleted.
     */
    protected boolean deleted;
    /**
     * Each column below has an RDBColumn for building queries, a changed flag that
     * getUpdateStatement reads to build its SET list, and a COLUMN_ index from 0 to 21 that
     * compareCond switches on.
     */
    public static final RDBColumn RecordedTime = new RDBColumn (table, "RecordedTime", true);
    private boolean changedRecordedTime = false;
    public static final int COLUMN_RECORDEDTIME = 0;
    public static final RDBColumn RecordedTimeTZO = new RDBColumn (table, "RecordedTimeTZO", true);
    private boolean changedRecordedTimeTZO = false;
    public static final int COLUMN_RECORDEDTIMETZO = 1;
    public static final RDBColumn TheUsername = new RDBColumn (table, "TheUsername", true);
    private boolean changedTheUsername = false;
    public static final int COLUMN_THEUSERNAME = 2;
    public static final RDBColumn TheType = new RDBColumn (table, "TheType", true);
    private boolean changedTheType = false;
    /**
     * The referenced EventTypeDO once it has been fetched or set; cleared whenever the stored
     * object id changes, so the next getTheType fetches it again.
     */
    private EventTypeDO valueOfTheType = null;
    public static final int COLUMN_THETYPE = 3;
    public static final RDBColumn ProcessId = new RDBColumn (table, "ProcessId", true);
    private boolean changedProcessId = false;
    public static final int COLUMN_PROCESSID = 4;
    public static final RDBColumn ProcessName = new RDBColumn (table, "ProcessName", false);
    private boolean changedProcessName = false;
    public static final int COLUMN_PROCESSNAME = 5;
    public static final RDBColumn ProcessFactoryName = new RDBColumn (table, "ProcessFactoryName", true);
    private boolean changedProcessFactoryName = false;
    public static final int COLUMN_PROCESSFACTORYNAME = 6;
    public static final RDBColumn ProcessFactoryVersion = new RDBColumn (table, "ProcessFactoryVersion", true);
    private boolean changedProcessFactoryVersion = false;
    public static final int COLUMN_PROCESSFACTORYVERSION = 7;
    public static final RDBColumn ProcessDefinitionId = new RDBColumn (table, "ProcessDefinitionId", true);
    private boolean changedProcessDefinitionId = false;
    public static final int COLUMN_PROCESSDEFINITIONID = 8;
    public static final RDBColumn ProcessDefinitionName = new RDBColumn (table, "ProcessDefinitionName", false);
    private boolean changedProcessDefinitionName = false;
    public static final int COLUMN_PROCESSDEFINITIONNAME = 9;
    public static final RDBColumn PackageId = new RDBColumn (table, "PackageId", true);
    private boolean changedPackageId = false;
    public static final int COLUMN_PACKAGEID = 10;
    public static final RDBColumn PActivityId = new RDBColumn (table, "PActivityId", true);
    private boolean changedPActivityId = false;
    public static final int COLUMN_PACTIVITYID = 11;
    public static final RDBColumn PProcessId = new RDBColumn (table, "PProcessId", true);
    private boolean changedPProcessId = false;
    public static final int COLUMN_PPROCESSID = 12;
    public static final RDBColumn PProcessName = new RDBColumn (table, "PProcessName", false);
    private boolean changedPProcessName = false;
    public static final int COLUMN_PPROCESSNAME = 13;
    public static final RDBColumn PProcessFactoryName = new RDBColumn (table, "PProcessFactoryName", true);
    private boolean changedPProcessFactoryName = false;
    public static final int COLUMN_PPROCESSFACTORYNAME = 14;
    public static final RDBColumn PProcessFactoryVersion = new RDBColumn (table, "PProcessFactoryVersion", true);
    private boolean changedPProcessFactoryVersion = false;
    public static final int COLUMN_PPROCESSFACTORYVERSION = 15;
    public static final RDBColumn PActivityDefinitionId = new RDBColumn (table, "PActivityDefinitionId", true);
    private boolean changedPActivityDefinitionId = false;
    public static final int COLUMN_PACTIVITYDEFINITIONID = 16;
    public static final RDBColumn PActivityDefinitionName = new RDBColumn (table, "PActivityDefinitionName", false);
    private boolean changedPActivityDefinitionName = false;
    public static final int COLUMN_PACTIVITYDEFINITIONNAME = 17;
    public static final RDBColumn PProcessDefinitionId = new RDBColumn (table, "PProcessDefinitionId", true);
    private boolean changedPProcessDefinitionId = false;
    public static final int COLUMN_PPROCESSDEFINITIONID = 18;
    public static final RDBColumn PProcessDefinitionName = new RDBColumn (table, "PProcessDefinitionName", false);
    private boolean changedPProcessDefinitionName = false;
    public static final int COLUMN_PPROCESSDEFINITIONNAME = 19;
    public static final RDBColumn PPackageId = new RDBColumn (table, "PPackageId", true);
    private boolean changedPPackageId = false;
    public static final int COLUMN_PPACKAGEID = 20;
    private boolean changedCNT = false;
    /**
     * Highest column index; compareCond and changedFlags_set must cover each index from
     * COLUMN_RECORDEDTIME up to this one.
     */
    public static final int COLUMN_CNT = 21;
    /**
     * Cleared by initFromResultSet while it copies a row through the public setters, so loading a
     * row never triggers doAutoSave.
     */
    private boolean autoSaveAllowed = true;
    /**
     * Set once getDeleteStatement has built the delete; from then on checkLoad(true),
     * getInsertStatement, getUpdateStatement and executeLockingStatement throw.
     */
    private boolean isDeletedFromDatabase = false;
    private boolean _lockDO = false;
    /**
     * While true, executeLockingStatement raises the version by one as it locks the row.
     */
    private boolean incrementVersionToo = true;

    static {

	// Registers this DO with the extended transaction factory when that class is available.
	try {
	    // Registers the table name, this class name, an empty array and the referenced class
	    // EventTypeDO with ExtendedTxFactory by reflection, so this class still loads when that
	    // factory is absent. ClassNotFoundException, SecurityException and NoSuchMethodException
	    // are ignored and the other reflection errors are only printed; the String class for the
	    // parameter types is loaded once through classForName and kept in stringClass.
	    Method m = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory").getMethod( 
             "registerDO", new Class[] {(CreateProcessEventAuditDO.stringClass == null ? (stringClass = classForName("java.lang.String")) : CreateProcessEventAuditDO.stringClass), (CreateProcessEventAuditDO.stringClass == null ? (stringClass = classForName("java.lang.String")) : CreateProcessEventAuditDO.stringClass), (new String[0]).getClass(), (new String[0]).getClass() });
	    m.invoke(null, new Object[] { "SHKCreateProcessEventAudits" , "org.enhydra.shark.eventaudit.data.CreateProcessEventAuditDO", new String[] {  }, new String[] { "org.enhydra.shark.eventaudit.data.EventTypeDO" } });
	} catch (ClassNotFoundException ex) {
	    
	} catch (java.lang.IllegalAccessException ex) {
	    System.err.println("Oops!" + ex);
	} catch (InvocationTargetException ex) {
	    System.err.println("Oops!" + ex);
	} catch (java.lang.IllegalArgumentException ex) {
	    System.err.println("Oops!" + ex);
	} catch (SecurityException ex) {
	} catch (NoSuchMethodException ex) {
	}

        try{
                // Every later setup step reads this default logical database; an exception not
                // caught inside ends the block in the final catch, leaving the steps after it
                // undone.
                logicalDbName = DODS.getDatabaseManager().getDefaultDB();
                String dbName = logicalDbName;
                useBinaryStreamForLongvarchar = false;
                try{
                        // A missing logical database or driver property keeps the default false;
                        // only DatabaseManagerException is caught here.
                        String useBinaryStreamStr = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("UseBinaryStreamForLongvarchar");
                        if(useBinaryStreamStr != null){
                                if(useBinaryStreamStr.equalsIgnoreCase("true"))
                                        useBinaryStreamForLongvarchar = true;
                                else if(useBinaryStreamStr.equalsIgnoreCase("false"))
                                        useBinaryStreamForLongvarchar = false;
                                else
                                        printMsg(7, "CreateProcessEventAuditDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
                        }
                }catch (com.lutris.appserver.server.sql.DatabaseManagerException e) {
                        printMsg(7, "CreateProcessEventAuditDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
                }
                useOrderedWithTable = null;
                try{
                        // Chooses the column-list style: absent or "oldStyle" gives
                        // "SHKCreateProcessEventAudits.*" and keeps useOrderedWithTable null,
                        // "withPrefix" and "noPrefix" build a prefixed column list, and any other
                        // value is only logged, which leaves columnsNameString null.
                        String orderedResultSetStr = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");
                        if(orderedResultSetStr != null){
                                if(orderedResultSetStr.equalsIgnoreCase("oldStyle"))
                                        initColumnsNameString((Boolean)null);
                                else if(orderedResultSetStr.equalsIgnoreCase("withPrefix")){
                                        useOrderedWithTable = new Boolean(true);
                                        initColumnsNameString(useOrderedWithTable);
                                }else if(orderedResultSetStr.equalsIgnoreCase("noPrefix")){
                                        useOrderedWithTable = new Boolean(false);
                                        initColumnsNameString(useOrderedWithTable);
                                }else
                                        printMsg(7, "CreateProcessEventAuditDO : Invalid value for OrderedResultSet parameter. Using default. ");
                        }else
                                initColumnsNameString((Boolean)null);
                        // Reached only when the OrderedResultSet property was read without error,
                        // since both share this try block.
                        tweak = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverDependencies();
                }catch (com.lutris.appserver.server.sql.DatabaseManagerException e) {
                        printMsg(7, "CreateProcessEventAuditDO : Unable to read configuration for OrderedResultSet. Using default. ");
                }
               XMLConfig dodsConf = Common.getDodsConf();
               String cacheClassPath = null;
               String cacheClassName = null;

		// Cache class selection: a query-cache class configured for the database is used first;
		// otherwise CacheJar and CacheClassName from the DODS configuration load a class through a
		// MultiClassLoader; if either of those is unset a QueryCacheImpl is created. In both
		// reflective cases the cache is the result of calling newInstance() on the loaded
		// instance.
		String queryCacheImplClass = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDatabaseConfiguration().getQueryCacheImplClass();


                try {
                    if (queryCacheImplClass == null) {
                        cacheClassPath = dodsConf.getText("CacheJar");
                        cacheClassName = dodsConf.getText("CacheClassName");
                        if ((cacheClassPath != null) && (cacheClassName != null)) {
                                MultiClassLoader  loader = new MultiClassLoader(null);
                                loader.setClassPath(cacheClassPath);
                                Class cacheClass = loader.loadClass(cacheClassName);
                                cache =  (DataStructCache)cacheClass.newInstance();
                                cache = cache.newInstance();
                      } else {
                               cache = new QueryCacheImpl();
                         }
                    }
                    else {
                         Class cacheClass = Class.forName(queryCacheImplClass);
                         cache =  (DataStructCache)cacheClass.newInstance();
                         cache = cache.newInstance();
                    }
                }catch(Exception e){
                       

                } 

                // Any failure while creating the cache is swallowed above, so this fallback
                // guarantees a QueryCacheImpl before the configuration is read.
                if (cache == null) {
                     cache = new QueryCacheImpl();
                }
 
                // Throws CacheObjectException when caching is disabled, which jumps to the outer
                // catch and skips the statistics, the parameter calculation and the load below.
                readCacheConfiguration(get_logicalDBName());
		get_statistics();
 
		// Must run before the priority check, because from the row count it may switch the cache
		// to asynchronous loading.
		calculateCacheParameters();
                // A priority of 0 or more leaves loading to a later asynchronous load; otherwise
                // refreshCache runs now, and the start and end are logged only when the
                // data-struct cache (administration 0) may hold entries.
                if (getAsynchLoadPriority() >= 0) {
                       asynchCacheLoadNeeded = true;
                }
                else { 
		       if (0 != cache.getCacheAdministration(0).getMaxCacheSize()) {
		   	       DODS.getLogChannel(Thread.currentThread()).write(6, "Starting synchronous cache load for class: org.enhydra.shark.eventaudit.data.CreateProcessEventAuditDO");
			       refreshCache();
			       DODS.getLogChannel(Thread.currentThread()).write(6, "Finished synchronous cache load for class: org.enhydra.shark.eventaudit.data.CreateProcessEventAuditDO");
		       } else
			       refreshCache();
                }

        }catch(Exception e){
            // Disabled caching throws before the statistics are fetched; writes and queries count in them.
            if (CreateProcessEventAuditDO.cache != null) get_statistics();

              
        }
    }
    /**
     * The database recorded in the current struct, the writable copy when one exists; the
     * constructors set it from the transaction or from the default logical database.
     */
    public String get_OriginDatabase()  {
        return get_DataStruct().get_Database();
    }
    public String getTableName() {
        return tableName;
    }
    public DBTransaction get_transaction(){
        return this.transaction;
    }
    /**
     * Binds the first transaction given and returns true for it or for the same one again; a
     * different transaction returns false and leaves the bound one unchanged. A null argument
     * while unbound stores null and also returns true.
     */
    protected boolean setTransaction(DBTransaction trans){
        boolean isOK = false;
        if(get_transaction() == null){
            this.transaction = trans;
            isOK = true;
        }else if(get_transaction().equals(trans)){
            isOK = true;
        }
        return isOK;
    }
    /**
     * Read once from the table configuration and cached in the static field for all instances.
     */
    public int objectIdentityType () {
        if (objectIdentityType == -1)
            objectIdentityType = getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
        return objectIdentityType;
    }
    /**
     * The argument must be a CreateProcessEventAuditDataStruct, or the cast throws
     * ClassCastException.
     */
    public void originalData_set(Object value) {
        originalData = (CreateProcessEventAuditDataStruct) value;
    }
    /**
     * Prefers the writable copy, so getters see edits that are not yet saved.
     */
    public Object get_Data() {
        return null != data ? (Object) data : (Object) originalData;
    }
    public CreateProcessEventAuditDataStruct get_DataStruct() {
        return (CreateProcessEventAuditDataStruct) get_Data();
    }
    public Object originalData_get() {
        return originalData;
    }
    /**
     * Loads from the database when there is no original struct or the current struct is empty.
     * With duplicateToo, as the setters pass it, it also refuses objects already deleted from the
     * database and makes the writable copy on the first edit, so column edits go to the copy and
     * not to the read-only original the cache may share.
     */
    private void checkLoad(boolean duplicateToo) throws DataObjectException {
        if (null == originalData || get_DataStruct().isEmpty()) {
            try {
                loadData();
            } catch (Exception e) {
                throw new DataObjectException("Unable to load data for CreateProcessEventAuditDO id=" + get_OId() + ", error = ", e);
            }
        }
        if (duplicateToo) {
            if (this.isDeletedFromDatabase) {
                throw new DataObjectException("Object " + get_OId() + " is deleted");
            }
            if (null == data) {
                data = ((CreateProcessEventAuditDataStruct) originalData).duplicate();
                // duplicate copies the readOnly flag from the original, so the copy is marked
                // writable here.
                data.readOnly = false;
            }
        }
    }
    /**
     * True only with an original struct and a non-empty current struct; ceInternal with lazy
     * loading leaves objects unloaded until a getter or setter calls checkLoad.
     */
    public boolean isLoaded() {
        return null != originalData && !get_DataStruct().isEmpty();
    }
    /**
     * Runs a unique query on the object id with data loading on, inside this object's transaction,
     * and takes over the found object's structs through makeIdentical. Objects without an id or
     * not yet persistent return without a query; no row gives DataObjectException and more than
     * one row gives ObjectIdException.
     */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
        if (null == originalData && !get_DataStruct().isEmpty()) {originalData = new CreateProcessEventAuditDataStruct();
		}
        ObjectId id = get_OId();
        if (null == id) {
            return ;
        }
        if(!isPersistent())
            return;
		CreateProcessEventAuditQuery query = new CreateProcessEventAuditQuery(get_transaction());
            query.setQueryOId(id);
        query.requireUniqueInstance();
        try {
                query.setLoadData(true);
                CreateProcessEventAuditDO obj = query.getNextDO();
                if (null == obj) {
                    throw new DataObjectException("CreateProcessEventAuditDO DO not found for id=" + id);
                }
                makeIdentical(obj);
        } catch (NonUniqueQueryException e) {
            throw new ObjectIdException("Duplicate ObjectId");
        }
    }
    /**
     * The struct's database comes from the transaction when it names one, else from the default
     * logical database; registering in the transaction cache lets a later ceInternal in the same
     * transaction return this same instance.
     */
    protected CreateProcessEventAuditDO(ObjectId id, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        super(id);
        setTransaction(dbTrans);
        String originDatabase = null;
        if( dbTrans != null )
            originDatabase = dbTrans.getDatabaseName();
        if( originDatabase == null )
            originDatabase = get_logicalDBName();
            get_DataStruct().set_Database(originDatabase);
            addToTransactionCache(this, dbTrans);
    }
    /**
     * Re-reads the statistics object from the cache on each call and stores it in the static field
     * that the insert, update, delete and lazy-loading counters use.
     */
    public static Statistics get_statistics() {
        statistics = cache.getStatistics();
        return statistics;
    }
    /**
     * Throws before reading anything when caching is disabled. Missing configuration sections are
     * logged and passed on as null, and the message says defaults are used for them.
     */
    public static void readCacheConfiguration(String database) throws CacheObjectException{

	if (getConfigurationAdministration().isDisabled())
	    throw new CacheObjectException("Caching is disabled");

	Config tableConfig = null;
        Config cacheConfig = null;
	try{
			tableConfig = (Config) DODS.getDatabaseManager().getConfig().getSection("DB." + database + "." + CreateProcessEventAuditDO.tableName);
		}
        catch(Exception ex){
	    		printMsg(7, " CreateProcessEventAuditDO class\n : Using default configuration for '" + CreateProcessEventAuditDO.tableName + "' table");
        }
        try{
	     		cacheConfig = (Config) DODS.getDatabaseManager().getConfig().getSection("DB." + database + "." + CreateProcessEventAuditDO.tableName + ".cache");
	 	}
        catch(Exception e){
	     		printMsg(7, " CreateProcessEventAuditDO class\n : Using default cache configuration for '" + CreateProcessEventAuditDO.tableName + "' table");
        }

        cache.readConfiguration(tableConfig, cacheConfig, database);

        // The persistence root is where saved cache contents are kept.
        rootCache = ((StandardDatabaseManager) DODS.getDatabaseManager()).getDatabaseManagerConfiguration().getCachePersistenceRoot();
    
      }

    public static boolean isAsynchCacheLoadNeeded()
    {
	    return asynchCacheLoadNeeded;
    }

    public static int getAsynchLoadPriority()
    {
	   return CreateProcessEventAuditDO.cache.getAsynchLoadPriority();
	}

    public static  boolean  isSimpleCacheUsed()
    {
            return simpleCacheUsed;
    }

    public static ConfigurationAdministration getConfigurationAdministration(){
                return cache;
        }

	/**
	 * Returns true only when it began a JTA transaction itself: JTA must be enabled for the
	 * database, falling back to "defaults.JTA" and then false, a transaction manager must be
	 * found, and no transaction may already be active. Any exception is logged and gives false, so
	 * callers never end a transaction they did not begin.
	 */
	protected static boolean __beginTx(String ldb) {
	
	  try {
	      if (! DODS.getDatabaseManager().getConfig().getBoolean("DB." + ldb + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)))
		  return(false);
	      if (null == __tmln) {
		  DatabaseConfiguration lDbConf = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(ldb)).getDatabaseConfiguration();
                  __tmln = lDbConf.getXaTransactionManagerLookupName();
              }
	      TransactionManager tm =
		  (TransactionManager) (new InitialContext()).lookup(__tmln);
	      if ((null == tm) ||
		  (javax.transaction.Status.STATUS_NO_TRANSACTION != tm.getStatus()))
		  return(false);
	      // 4 * 60 * 20 is 4800, which setTransactionTimeout takes as seconds.
	      tm.setTransactionTimeout(4 * 60 * 20);
	      tm.begin();
	      return(true);
	  }
	  catch (Exception e) {
	      DODS.getLogChannel().write(4, "", e);
	      return(false);
	  }
	}

	/**
	 * Commits the transaction that __beginTx began, looked up under the name that call stored;
	 * errors are logged, not thrown.
	 */
	protected static void __endTx() {

	  try {
	      TransactionManager tm =
		  (TransactionManager) (new InitialContext()).lookup(__tmln);
	      tm.commit();
	  }
	  catch (Exception e) {
	      DODS.getLogChannel().write(4, "", e);
	  }
	}
        
         /**
          * Wraps __refreshCache in a JTA transaction when __beginTx could start one, and commits
          * it in finally, also after an exception.
          */
         public static void refreshCache() throws SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, ObjectIdException, DataObjectException
          {
	  boolean localTx = false;

	  try {
	      localTx = __beginTx(get_logicalDBName());
	      DODS.getLogChannel().write(7, "REFRESH cache started utx:" + localTx);
	      __refreshCache();
	  }
	  finally {
	      if (localTx)
		  __endTx();
	  }
          }
          
          /**
           * Refreshes the data-struct cache, then, when its size limit is not 0, decides whether a
           * full cache is needed and runs the configured initial query to fill it. With a size
           * limit of 0 only the statistics are refreshed and the asynchronous flag is cleared.
           */
          private static void __refreshCache() throws SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, ObjectIdException, DataObjectException{
         getConfigurationAdministration().getCacheAdministration(0).refresh();
         
         String querySnt = cache.getInitialQueryCache();
         int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();        
	 int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
	 int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
	 int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();
         if (maxSize != 0){
              cache.checkFull();                     
              if(cache.isFull()){
				  
                  // FullCacheCountLimit decides the full cache: 0 means never, a negative value
                  // means always, and a positive limit means only while the table has fewer rows
                  // than the limit; for example, a limit of 1000 with 250 rows gives true and 1000
                  // rows give false.
                  if( cache.getTableConfiguration().getFullCacheCountLimit() == 0){
                     isFullCacheNeeded = false;
                  }else if(cache.getTableConfiguration().getFullCacheCountLimit() > 0){
		     int numOfRows = 0;
		     DBTransaction tmpTransaction = null;
		     try {
			    tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                            // Emptying the new transaction's cache makes the query build objects
                            // from the database instead of returning ones already registered
                            // there.
                            _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
			    CreateProcessEventAuditQuery query = new CreateProcessEventAuditQuery(tmpTransaction);
                            if (queryTimeoutCacheInit > 0)
                                query.set_QueryTimeout(queryTimeoutCacheInit);
                            if (queryTimeLimitCacheInit > 0)
                                query.setQueryTimeLimit(queryTimeLimitCacheInit);
                            if (maxExecuteTimeCacheInit > 0)
                                query.setMaxExecuteTime(maxExecuteTimeCacheInit);
			    try {
				    // The row count runs under the same initial-load timeouts as the fill query
				    // below.
				    numOfRows = query.getCount();
			    } catch (NonUniqueQueryException ex){
				    throw new ObjectIdException("Duplicate ObjectId");
			    }
		     }finally{
		             // The temporary transaction is released even when counting fails.
		             if( tmpTransaction != null )
				    tmpTransaction.release();
		     }
                     if(numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()){
                        isFullCacheNeeded = true;
                     }else{
                        isFullCacheNeeded = false;
                     }
                  }else{
                      isFullCacheNeeded = true;
                  }
              }
              // A null initial query means nothing is preloaded, whatever the full-cache decision.
              if (querySnt != null) {
                        DBTransaction tmpTransaction = null;
                  try{
                      tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                      _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();

		      CreateProcessEventAuditQuery query = new CreateProcessEventAuditQuery(tmpTransaction);
                      if (queryTimeoutCacheInit > 0)
                          query.set_QueryTimeout(queryTimeoutCacheInit);
                      if (queryTimeLimitCacheInit > 0)
                          query.setQueryTimeLimit(queryTimeLimitCacheInit);
                      if (maxExecuteTimeCacheInit > 0)
                          query.setMaxExecuteTime(maxExecuteTimeCacheInit);

		      query.hitDatabase();
                      int initMaxSize = 0;
                      // A positive initial size lowers the limit and turns off the full cache: a
                      // max of 500 with an initial 100 gives 100, and an unlimited max of -1 with
                      // an initial 100 also gives 100, while an initial 800 with a max of 500
                      // leaves 500 unchanged.
                      if (cache.getInitialDSCacheSize() > 0){ 
                         initMaxSize= cache.getInitialDSCacheSize();
                      }
                      if ((initMaxSize > 0) && ((initMaxSize < maxSize) || (maxSize < 0))) {
                         isFullCacheNeeded = false;
                         maxSize = initMaxSize;
                      }
                      // Any non-positive size is passed to setMaxRows as -1.
                      int maxAbs = maxSize > 0 ? maxSize : -1;
                      try{
                         query.setMaxRows(maxAbs);
                      }catch (NonUniqueQueryException nuEx) {
                         System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were      found.");
                      }
                      // "*" loads the whole table; any other text is added as a raw where clause,
                      // so it must be valid SQL for this table.
                      if (!querySnt.equals("*")){ 
                         // we always have to construct query, unless it is whole table
                         QueryBuilder builder = query.getQueryBuilder();
                         builder.addWhere(querySnt);
                      }

                      try{
                         // Fetch size and cursor type come from the table's initial-cache settings
                         // and apply only to this preloading query.
                         if (cache.getInitialCacheFetchSize() > 0)
                            query.set_FetchSize(cache.getInitialCacheFetchSize());
                         query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(),
					      cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                         query.setLoadData(true);

                         // Runs the prepared query with data loading on; the returned object
                         // itself is not kept.
                         query.getNextDO();
                      } catch (NonUniqueQueryException ex){
                         throw new ObjectIdException("Duplicate ObjectId");
                      }
                  }finally{
                        if( tmpTransaction != null )
                          tmpTransaction.release();
                 }
              }
         }
          // Done even when the size limit is 0, so the asynchronous flag is cleared after every
          // refresh.
          cache.refreshStatistics();
          asynchCacheLoadNeeded = false;
          }

        /**
         * Only read-only originals enter the shared cache, never a writable copy, and an empty
         * struct is refused while a full cache is in use. Both refusals are logged at level 3 and
         * thrown as Error, not as a checked exception, so callers that catch only exceptions do
         * not stop them.
         */
        public static synchronized void addToCache(CreateProcessEventAuditDataStruct newDS)
    {
      if(newDS.isEmpty() && cache.isFull() && isFullCacheNeeded){
          Error err = new Error("empty DS");
          DODS.getLogChannel().write(3, newDS.toString(), err);
          throw err;
      }
      if (!newDS.readOnly)
	{
	  Error err = new Error("not read only goes to Hollywood");
          DODS.getLogChannel().write(3, newDS.toString(), err);
	  throw err;	
	}
      cache.addDataStruct(newDS);
    }

        public void addToCache()
    {
      addToCache((CreateProcessEventAuditDataStruct)originalData_get());
    }

       /**
        * Returns the struct the cache holds after the update, or the argument itself when the
        * cache gives back null.
        */
       public static synchronized CreateProcessEventAuditDataStruct updateCache(
							    CreateProcessEventAuditDataStruct updDS)
    {	
      CreateProcessEventAuditDataStruct ret = (CreateProcessEventAuditDataStruct)cache.updateDataStruct(updDS);
      if (ret == null)
	return updDS;
      else
	return ret;
    }

       public void updateCache()
    {
      updateCache((CreateProcessEventAuditDataStruct)originalData_get());
    }
	  
       /**
        * Removes the struct from the cache and returns the argument unchanged.
        */
       public static synchronized CreateProcessEventAuditDataStruct deleteFromCache(
							    CreateProcessEventAuditDataStruct data)
    {
	    cache.deleteDataStruct(data);
	    return data;
    }
      

        public void deleteFromCache()
    {
      deleteFromCache((CreateProcessEventAuditDataStruct)originalData_get());
    } 

                /**
                 * Counts the table's rows once, in a temporary transaction, only when the
                 * data-struct cache is not limited to 0 and at least one row-count limit is
                 * positive; with both limits at 0 or below nothing is counted.
                 */
                private static void calculateCacheParameters() throws SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, ObjectIdException, DataObjectException{

	int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
	
	if (maxSize != 0) {
	    int numOfRows = 0;
         
            int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
            int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();
        
	    if (synchLoadRowCountLimit > 0 || simpleCacheRowCountLimit > 0) {
                DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
		CreateProcessEventAuditQuery query = new CreateProcessEventAuditQuery(tmpTransaction);
		try {
		    numOfRows = query.getCount();
		} catch (NonUniqueQueryException ex){
		    throw new ObjectIdException("Duplicate ObjectId");
                }finally{
                        if( tmpTransaction != null )
                                tmpTransaction.release();
                }

		// Reaching the synchronous-load limit while no asynchronous priority is set passes the row
		// count to setAsynchLoadPriority; for example, a limit of 5000 with 8000 rows switches the
		// class to asynchronous loading.
		if (synchLoadRowCountLimit > 0 && numOfRows >= synchLoadRowCountLimit 
		    && getAsynchLoadPriority() < 0) {
		
		cache = (DataStructCache)UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
		
		}
		
       // Reaching the simple-cache limit sets the size of the simple query cache (administration
       // 1) to 0 and clears simpleCacheUsed.
       if (simpleCacheRowCountLimit > 0 && numOfRows >= simpleCacheRowCountLimit) {
           simpleCacheUsed = false;
          
          CacheAdministration simpleCache = cache.getCacheAdministration(1);

          simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);



       }
	    }
	  

	}
    }  
        /**
         * The lookup order is transaction cache, then a new DO, then the shared data-struct cache,
         * then the database. The cache handle has the form
         * "<logicalDb>.SHKCreateProcessEventAudits.<oid>", for example
         * "db1.SHKCreateProcessEventAudits.1042".
         */
        public static CreateProcessEventAuditDO ceInternal(ObjectId id, DBTransaction dbTrans)  throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
                // A null id returns null. Only an object that did not come from the transaction
                // cache is marked persistent and clean here, so pending edits of a registered
                // object survive the lookup.
                boolean isNewDO = true;
                if( null == id )
                        return null;
                String cacheHandle = get_logicalDBName() + "." + CreateProcessEventAuditDO.tableName + "." + id.toString();
            CreateProcessEventAuditDO ret = null;
                CreateProcessEventAuditDataStruct data = null;
                // The transaction cache is consulted only when a transaction with such a cache is
                // given; otherwise a new object is always created.
                if( null != dbTrans && null != _tr_(dbTrans).getTransactionCache() ){
                        ret = (CreateProcessEventAuditDO)(_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle));
                        isNewDO = (ret == null);
                }
                if( ret == null )
                        ret = (CreateProcessEventAuditDO)createDO(id, dbTrans);
                if (ret.get_DataStruct().isEmpty()) {
                        data = CreateProcessEventAuditDO.findCachedObjectByHandle(cacheHandle);
                        if (data != null) {
                                ret.originalData_set(data);
                        } else {
			    // A "null." prefix means get_logicalDBName returned null; it is logged at level 3
			    // with a stack trace.
			    if (cacheHandle.startsWith("null.")) {
				DODS.getLogChannel().write(3, "cache handle starts with null, get_logicalDBName()=" + get_logicalDBName(), new Throwable());
			    } else if(cache.isFull() && isFullCacheNeeded && DODS.getLogChannel().isEnabled(7)) {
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
                if(isNewDO)
                        ret.setPersistent(true);
		// With lazy loading and no full cache in use the data stays unloaded and only the
		// lazy-loading counter rises; otherwise an empty struct is loaded now.
		if(cache.getTableConfiguration().isLazyLoading() && (!cache.isFull() || !isFullCacheNeeded)){
			statistics.incrementLazyLoadingNum();
		}else if (ret.get_DataStruct().isEmpty())
                        ret.loadData();
                if(isNewDO)
                        ret.markClean();

                return ret;
        }
        /**
         * Looks up the row's object id in the transaction cache first and fills that object only
         * if it is not loaded, so unsaved edits are kept. A new object is built by id and then
         * filled when ordered result sets are configured, otherwise through the result-set
         * constructor, which also asks the transaction to lock it.
         */
        protected static CreateProcessEventAuditDO ceInternal(ResultSet rs, DBTransaction dbTrans)  throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
                if( null == rs )
                        return null;
                CreateProcessEventAuditDO ret = null;
                BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
                String cacheHandle = get_logicalDBName() + "." + CreateProcessEventAuditDO.tableName + "." + tmpOid;
                if( null != dbTrans && null != _tr_(dbTrans).getTransactionCache() ){
                        ret = (CreateProcessEventAuditDO)(_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle));
                }
                if( null != ret ){
                        if( !ret.isLoaded() )
                                ret.initFromResultSet(rs);
            return ret;
        }
                if (useOrderedWithTable != null){
                        ret = new CreateProcessEventAuditDO(new ObjectId(tmpOid), dbTrans);
                        ret.initFromResultSet(rs);
                }else{
                        ret = new CreateProcessEventAuditDO(rs, dbTrans);
                }
                return ret;
        }
        /**
         * Throws until set_OId has given the object an id.
         */
        public String get_Handle() throws DatabaseManagerException {
            if (null == __the_handle) {
                throw new DatabaseManagerException("ID not set ");
            }
            return __the_handle;
        }
        /**
         * Uses the struct's origin database, while ceInternal builds its handles from
         * get_logicalDBName.
         */
        public String get_CacheHandle() throws DatabaseManagerException {
            String ret = get_OriginDatabase() + "." + getTableName() + "." + get_Handle();
            return ret;
        }
        /**
         * Always builds a new object; ceInternal uses it when the transaction cache has none.
         */
        public static com.lutris.dods.builder.generator.dataobject.GenericDO createDO(ObjectId oid, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
        {
                return new CreateProcessEventAuditDO(oid, dbTrans);
        }
        /**
         * A null handle gives null without asking the cache.
         */
        public static CreateProcessEventAuditDataStruct findCachedObjectByHandle(String cacheHandle)
    {
      if (null == cacheHandle)
	  return null;
      return(CreateProcessEventAuditDataStruct)cache.getDataStructByHandle(cacheHandle);
    }
    /**
     * Takes the other object's original and writable structs themselves, the same struct objects
     * and not copies.
     */
    protected void makeIdentical(CreateProcessEventAuditDO orig) {
        super.makeIdentical(orig);
        this.originalData = orig.originalData;
        this.data = orig.data;
    }
    /**
     * Reads the writable copy when one exists, so after getUpdateStatement raises that copy's
     * version this returns the raised value.
     */
    public int get_Version() {
                return null != data ? data.get_Version() : super.get_Version();
        }
        /**
         * Gives the same value as get_Version; getInsertStatement binds it as the new row's
         * version.
         */
        public int get_NewVersion() {
                if (null != data) {
                        return data.get_Version();
            } else {
                        return super.get_Version();
        }
        }
        /**
         * A version lower than the current one is refused with a printed stack trace and no
         * change; an equal or higher one goes into the writable copy if present, else to the
         * superclass.
         */
        public void set_Version(int _ver) {

                if (_ver < get_Version() ) {
                        (new Throwable("WOW, (" + get_OId() + ") oldVer:" + get_Version() + ", new one is " + _ver)).printStackTrace();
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
         * Creates an empty original struct when there is none, then records the id text as the
         * handle and registers the object under it in its transaction's cache.
         */
        protected void set_OId(ObjectId _oId) {
            if (get_DataStruct() == null) {originalData = new CreateProcessEventAuditDataStruct();
			}
            get_DataStruct().set_OId(_oId);
            this.__the_handle = _oId.toString();
            this.addToTransactionCache(this, this.get_transaction());
    }
    public boolean isDeleted() {
            return deleted;
    }
        public void setDeleted(boolean flag) {
            deleted = flag;
    }
    /**
     * A failed insert of an object that was never persistent marks it deleted; a successful one
     * turns the written copy into the read-only original and updates the cache.
     */
    public void finalizeInsert(boolean success) {
            if (! success && ! isPersistent()){
                setDeleted(true);
            }
            super.finalizeInsert(success);
            if (success){
                syncStructs(true);
            }
    }
    /**
     * After a successful update the written copy becomes the cached original.
     */
    public void finalizeUpdate(boolean success) {
            super.finalizeUpdate(success);
            if (success){
                syncStructs(true);
            }
    }
    /**
     * Removes the original struct from the shared cache only when the delete succeeded.
     */
    public void finalizeDelete(boolean success) {
            super.finalizeDelete(success);
            if (success) {
                deleteFromCache();
            }
    }
    /**
     * Makes the written copy the original, clears the changed flags and marks the original
     * read-only before it reaches the cache, since addToCache throws an Error for a writable
     * struct. After a write the cache entry is updated; after a load from a result set it is
     * added.
     */
    private synchronized void syncStructs(boolean _updateCache){
            if (null != data) originalData = data;
            data = null;
                changedFlags_set(false);
            ((CreateProcessEventAuditDataStruct)originalData).readOnly = true;
            if (_updateCache){ 
                updateCache();
            }else{
                addToCache();
        }
    }
    /**
     * Nothing is inserted unless the object is dirty; the changed flags are cleared after the
     * insert.
     */
    public synchronized void executeInsert(DBConnection conn) throws SQLException {
            if (dirty) {
                super.executeInsert(conn);
                changedFlags_set(false);
            }
    }
    /**
     * Same rule as executeInsert; getUpdateStatement has already cleared each flag it used.
     */
    public synchronized void executeUpdate(DBConnection conn) throws SQLException {
            if (dirty) {
                super.executeUpdate(conn);
                changedFlags_set(false);
            }
    }
    /**
     * Each of these four reads one flag from the origin database's configuration; any failure,
     * such as an unknown database name, yields false.
     */
    protected boolean isAutoSave() {
        boolean flag = false;
        try{
                flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSave();
        }catch(Exception ex) {}
                        return flag;
        }
    protected boolean isAutoSaveCreateVirgin() {
                        boolean flag = false;
                        try{
                                flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
                        }catch(Exception ex) {}
                                return flag;
    }
    protected boolean isTransactionCheck() {
                        boolean flag = false;
                        try{
                               flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
                        }catch(Exception ex) {}
                               return flag;
    }
    protected boolean isDeleteCheckVersion() {
                        boolean flag = false;
                        try{
                                flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
                        }catch(Exception ex) {}
                                return flag;
    }
        /**
         * Saves at once, without saving references, only when autosave is allowed, a transaction
         * is bound and the database enables autosave; failures become DataObjectException.
         */
        private void doAutoSave() throws DataObjectException {
                if (this.autoSaveAllowed && null != this.transaction && isAutoSave()) {
                        try{
                                save(this.transaction, false);
                        }catch(Exception ex){
                     	        throw new DataObjectException("Error during transaction's writting data into database", ex);
                        }
                }
        }
    /**
     * Compares only handles, so objects with the same id in different transactions are equal; both
     * objects must already have an id.
     */
    public boolean equals(Object obj) {
            return (
		(obj instanceof CreateProcessEventAuditDO) &&
                __the_handle.equals (((CreateProcessEventAuditDO) obj).__the_handle) 
            );
    }

    public int hashCode() {
        return __the_handle.hashCode();
    }
    /**
     * The getters below follow one pattern: checkLoad(false) may load the row from the database,
     * and the value then comes from the writable copy when one exists, else from the original.
     */
    public long getRecordedTime() throws DataObjectException {
            checkLoad(false);
            return get_DataStruct().getRecordedTime();
    }
        public void setRecordedTime(long value) throws DataObjectException {
        _setRecordedTime(value);
    }
    /**
     * The setters below follow one pattern: checkLoad(true) ensures a writable copy, the value
     * returned by markNewValue is stored, and the changed flag is ORed with the inherited
     * colChanged, so once set it stays set until a statement or syncStructs clears it. A changed
     * column may be saved at once through doAutoSave.
     */
    protected void _setRecordedTime(long value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setRecordedTime(markNewValue(data.getRecordedTime(), value));
        changedRecordedTime |= colChanged;
        if(changedRecordedTime) doAutoSave();
    }
    public long getRecordedTimeTZO() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getRecordedTimeTZO();
    }
    public void setRecordedTimeTZO(long value) throws DataObjectException {
        _setRecordedTimeTZO(value);
    }
    protected void _setRecordedTimeTZO(long value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setRecordedTimeTZO(markNewValue(data.getRecordedTimeTZO(), value));
        changedRecordedTimeTZO |= colChanged;
        if(changedRecordedTimeTZO) doAutoSave();
    }
    public String getTheUsername() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getTheUsername();
    }
    public void setTheUsername(String value) throws DataObjectException {
        _setTheUsername(value);
    }
    protected void _setTheUsername(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setTheUsername(markNewValue(data.getTheUsername(), value, 0, 100, false));
        changedTheUsername |= colChanged;
        if(changedTheUsername) doAutoSave();
    }
    /**
     * On first use fetches the referenced EventTypeDO through EventTypeDO.ceInternal in this
     * object's transaction and keeps it; a null stored id gives null, and any failure is wrapped
     * in DataObjectException.
     */
    public EventTypeDO getTheType() throws DataObjectException {
        if (null == valueOfTheType) {
            ObjectId fk = objectId_getTheType();
            if (null != fk)
                try{
                        valueOfTheType = EventTypeDO.ceInternal(fk, get_transaction());
                    }catch(Exception e){
                        throw new DataObjectException("Failed to create referenced org.enhydra.shark.eventaudit.data.EventTypeDO with ObjectId:" + fk, e);
            }
        }
    return valueOfTheType;
    }
    public ObjectId objectId_getTheType() throws DataObjectException {
            checkLoad(false);
            return get_DataStruct().getTheType();
    }
        /**
         * The stored reference as a BigDecimal, or null when none is set; getInsertStatement and
         * getUpdateStatement bind this value.
         */
        public java.math.BigDecimal oid_getTheType() throws DataObjectException {
                ObjectId ret = objectId_getTheType();
                return null == ret ? null : ret.toBigDecimal();
    }
        public void setTheType(EventTypeDO value) throws DataObjectException {	_setTheType(value);	}        
	/**
	 * A referenced object bound to another transaction is refused. The id is stored first, which
	 * clears valueOfTheType, and only then is the object kept; for an object that has no id yet a
	 * null id is stored, and getInsertStatement, and getUpdateStatement when the column is marked
	 * changed, copy the referenced object's id at that time.
	 */
	protected void _setTheType(EventTypeDO value) throws DataObjectException {
        // reference to be set belongs to different transaction
        if (transaction != null && value!=null && value.get_transaction()!=null && !value.get_transaction().equals(transaction)) throw new DataObjectException("Referenced DO doesn't belong this transaction ");
        oid_setTheType((value != null ? value.get_OId() : (ObjectId) null));
        valueOfTheType = value;
    }
    /**
     * Clears the kept referenced object, since it may no longer match the stored id.
     */
    public void oid_setTheType(ObjectId value) throws DataObjectException {
            checkLoad(true);
            data.set_Empty(false);
            data.setTheType(markNewValue(data.getTheType(), value));
            changedTheType |= colChanged;
            valueOfTheType = null;
            if(changedTheType) doAutoSave();
        }
        /**
         * An invalid BigDecimal id surfaces as DataObjectException, like the other setter
         * failures.
         */
        public void oid_setTheType(java.math.BigDecimal value) throws DataObjectException {
                try{
                        oid_setTheType(null == value ? (ObjectId) null : new ObjectId(value));
                }catch(DataObjectException e){
                        throw e;
        }catch(ObjectIdException e){
            throw new DataObjectException("Failed to set", e);
        }
    }
    public String getProcessId() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getProcessId();
    }
    public void setProcessId(String value) throws DataObjectException {
        _setProcessId(value);
    }
    protected void _setProcessId(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setProcessId(markNewValue(data.getProcessId(), value, 0, 100, false));
        changedProcessId |= colChanged;
        if(changedProcessId) doAutoSave();
    }
    public String getProcessName() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getProcessName();
    }
    public void setProcessName(String value) throws DataObjectException {
        _setProcessName(value);
    }
    protected void _setProcessName(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setProcessName(markNewValue(data.getProcessName(), value, 0, 254, true));
        changedProcessName |= colChanged;
        if(changedProcessName) doAutoSave();
    }
    public String getProcessFactoryName() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getProcessFactoryName();
    }
    public void setProcessFactoryName(String value) throws DataObjectException {
        _setProcessFactoryName(value);
    }
    protected void _setProcessFactoryName(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setProcessFactoryName(markNewValue(data.getProcessFactoryName(), value, 0, 200, false));
        changedProcessFactoryName |= colChanged;
        if(changedProcessFactoryName) doAutoSave();
    }
    public String getProcessFactoryVersion() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getProcessFactoryVersion();
    }
    public void setProcessFactoryVersion(String value) throws DataObjectException {
        _setProcessFactoryVersion(value);
    }
    protected void _setProcessFactoryVersion(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setProcessFactoryVersion(markNewValue(data.getProcessFactoryVersion(), value, 0, 20, false));
        changedProcessFactoryVersion |= colChanged;
        if(changedProcessFactoryVersion) doAutoSave();
    }
    public String getProcessDefinitionId() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getProcessDefinitionId();
    }
    public void setProcessDefinitionId(String value) throws DataObjectException {
        _setProcessDefinitionId(value);
    }
    protected void _setProcessDefinitionId(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setProcessDefinitionId(markNewValue(data.getProcessDefinitionId(), value, 0, 90, false));
        changedProcessDefinitionId |= colChanged;
        if(changedProcessDefinitionId) doAutoSave();
    }
    public String getProcessDefinitionName() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getProcessDefinitionName();
    }
    public void setProcessDefinitionName(String value) throws DataObjectException {
        _setProcessDefinitionName(value);
    }
    protected void _setProcessDefinitionName(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setProcessDefinitionName(markNewValue(data.getProcessDefinitionName(), value, 0, 90, true));
        changedProcessDefinitionName |= colChanged;
        if(changedProcessDefinitionName) doAutoSave();
    }
    public String getPackageId() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPackageId();
    }
    public void setPackageId(String value) throws DataObjectException {
        _setPackageId(value);
    }
    protected void _setPackageId(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPackageId(markNewValue(data.getPackageId(), value, 0, 90, false));
        changedPackageId |= colChanged;
        if(changedPackageId) doAutoSave();
    }
    public String getPActivityId() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPActivityId();
    }
    public void setPActivityId(String value) throws DataObjectException {
        _setPActivityId(value);
    }
    protected void _setPActivityId(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPActivityId(markNewValue(data.getPActivityId(), value, 0, 100, false));
        changedPActivityId |= colChanged;
        if(changedPActivityId) doAutoSave();
    }
    public String getPProcessId() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPProcessId();
    }
    public void setPProcessId(String value) throws DataObjectException {
        _setPProcessId(value);
    }
    protected void _setPProcessId(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPProcessId(markNewValue(data.getPProcessId(), value, 0, 100, false));
        changedPProcessId |= colChanged;
        if(changedPProcessId) doAutoSave();
    }
    public String getPProcessName() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPProcessName();
    }
    public void setPProcessName(String value) throws DataObjectException {
        _setPProcessName(value);
    }
    protected void _setPProcessName(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPProcessName(markNewValue(data.getPProcessName(), value, 0, 254, true));
        changedPProcessName |= colChanged;
        if(changedPProcessName) doAutoSave();
    }
    public String getPProcessFactoryName() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPProcessFactoryName();
    }
    public void setPProcessFactoryName(String value) throws DataObjectException {
        _setPProcessFactoryName(value);
    }
    protected void _setPProcessFactoryName(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPProcessFactoryName(markNewValue(data.getPProcessFactoryName(), value, 0, 200, false));
        changedPProcessFactoryName |= colChanged;
        if(changedPProcessFactoryName) doAutoSave();
    }
    public String getPProcessFactoryVersion() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPProcessFactoryVersion();
    }
    public void setPProcessFactoryVersion(String value) throws DataObjectException {
        _setPProcessFactoryVersion(value);
    }
    protected void _setPProcessFactoryVersion(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPProcessFactoryVersion(markNewValue(data.getPProcessFactoryVersion(), value, 0, 20, false));
        changedPProcessFactoryVersion |= colChanged;
        if(changedPProcessFactoryVersion) doAutoSave();
    }
    public String getPActivityDefinitionId() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPActivityDefinitionId();
    }
    public void setPActivityDefinitionId(String value) throws DataObjectException {
        _setPActivityDefinitionId(value);
    }
    protected void _setPActivityDefinitionId(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPActivityDefinitionId(markNewValue(data.getPActivityDefinitionId(), value, 0, 90, false));
        changedPActivityDefinitionId |= colChanged;
        if(changedPActivityDefinitionId) doAutoSave();
    }
    public String getPActivityDefinitionName() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPActivityDefinitionName();
    }
    public void setPActivityDefinitionName(String value) throws DataObjectException {
        _setPActivityDefinitionName(value);
    }
    protected void _setPActivityDefinitionName(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPActivityDefinitionName(markNewValue(data.getPActivityDefinitionName(), value, 0, 90, true));
        changedPActivityDefinitionName |= colChanged;
        if(changedPActivityDefinitionName) doAutoSave();
    }
    public String getPProcessDefinitionId() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPProcessDefinitionId();
    }
    public void setPProcessDefinitionId(String value) throws DataObjectException {
        _setPProcessDefinitionId(value);
    }
    protected void _setPProcessDefinitionId(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPProcessDefinitionId(markNewValue(data.getPProcessDefinitionId(), value, 0, 90, false));
        changedPProcessDefinitionId |= colChanged;
        if(changedPProcessDefinitionId) doAutoSave();
    }
    public String getPProcessDefinitionName() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPProcessDefinitionName();
    }
    public void setPProcessDefinitionName(String value) throws DataObjectException {
        _setPProcessDefinitionName(value);
    }
    protected void _setPProcessDefinitionName(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPProcessDefinitionName(markNewValue(data.getPProcessDefinitionName(), value, 0, 90, true));
        changedPProcessDefinitionName |= colChanged;
        if(changedPProcessDefinitionName) doAutoSave();
    }
    public String getPPackageId() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPPackageId();
    }
    public void setPPackageId(String value) throws DataObjectException {
        _setPPackageId(value);
    }
    protected void _setPPackageId(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPPackageId(markNewValue(data.getPPackageId(), value, 0, 90, false));
        changedPPackageId |= colChanged;
        if(changedPPackageId) doAutoSave();
    }
    public java.math.BigDecimal getCNT() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getCNT();
    }
    public void setCNT(java.math.BigDecimal value) throws DataObjectException {
        _setCNT(value);
    }
    protected void _setCNT(java.math.BigDecimal value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setCNT(markNewValue(data.getCNT(), value));
        changedCNT |= colChanged;
        if(changedCNT) doAutoSave();
    }
       /**
        * Lets the cache test a condition against this object without the database; each COLUMN_
        * index maps to its getter. For TheType the referenced object's struct is compared, and a
        * missing reference is compared as null; any exception, including a failed load, and any
        * unknown index give false.
        */
       public boolean compareCond(Condition cond) {
        try {
         switch(cond.getColumnIndex()) {
            case COLUMN_RECORDEDTIME: return  QueryBuilder.compare(this.getRecordedTime(), cond.getValue(), cond.getOperator());
            case COLUMN_RECORDEDTIMETZO: return  QueryBuilder.compare(this.getRecordedTimeTZO(), cond.getValue(), cond.getOperator());
            case COLUMN_THEUSERNAME: return  QueryBuilder.compare(this.getTheUsername(), cond.getValue(), cond.getOperator());
	    case COLUMN_THETYPE:
	    	if (this.getTheType() != null){
			CoreDataStruct xDataStruct = this.getTheType().get_DataStruct();
			return QueryBuilder.compare(xDataStruct,cond.getValue(),cond.getOperator());
		}else
		    return QueryBuilder.compare(this.getTheType(), cond.getValue(), cond.getOperator());
            case COLUMN_PROCESSID: return  QueryBuilder.compare(this.getProcessId(), cond.getValue(), cond.getOperator());
            case COLUMN_PROCESSNAME: return  QueryBuilder.compare(this.getProcessName(), cond.getValue(), cond.getOperator());
            case COLUMN_PROCESSFACTORYNAME: return  QueryBuilder.compare(this.getProcessFactoryName(), cond.getValue(), cond.getOperator());
            case COLUMN_PROCESSFACTORYVERSION: return  QueryBuilder.compare(this.getProcessFactoryVersion(), cond.getValue(), cond.getOperator());
            case COLUMN_PROCESSDEFINITIONID: return  QueryBuilder.compare(this.getProcessDefinitionId(), cond.getValue(), cond.getOperator());
            case COLUMN_PROCESSDEFINITIONNAME: return  QueryBuilder.compare(this.getProcessDefinitionName(), cond.getValue(), cond.getOperator());
            case COLUMN_PACKAGEID: return  QueryBuilder.compare(this.getPackageId(), cond.getValue(), cond.getOperator());
            case COLUMN_PACTIVITYID: return  QueryBuilder.compare(this.getPActivityId(), cond.getValue(), cond.getOperator());
            case COLUMN_PPROCESSID: return  QueryBuilder.compare(this.getPProcessId(), cond.getValue(), cond.getOperator());
            case COLUMN_PPROCESSNAME: return  QueryBuilder.compare(this.getPProcessName(), cond.getValue(), cond.getOperator());
            case COLUMN_PPROCESSFACTORYNAME: return  QueryBuilder.compare(this.getPProcessFactoryName(), cond.getValue(), cond.getOperator());
            case COLUMN_PPROCESSFACTORYVERSION: return  QueryBuilder.compare(this.getPProcessFactoryVersion(), cond.getValue(), cond.getOperator());
            case COLUMN_PACTIVITYDEFINITIONID: return  QueryBuilder.compare(this.getPActivityDefinitionId(), cond.getValue(), cond.getOperator());
            case COLUMN_PACTIVITYDEFINITIONNAME: return  QueryBuilder.compare(this.getPActivityDefinitionName(), cond.getValue(), cond.getOperator());
            case COLUMN_PPROCESSDEFINITIONID: return  QueryBuilder.compare(this.getPProcessDefinitionId(), cond.getValue(), cond.getOperator());
            case COLUMN_PPROCESSDEFINITIONNAME: return  QueryBuilder.compare(this.getPProcessDefinitionName(), cond.getValue(), cond.getOperator());
            case COLUMN_PPACKAGEID: return  QueryBuilder.compare(this.getPPackageId(), cond.getValue(), cond.getOperator());
            case COLUMN_CNT: return  QueryBuilder.compare(this.getCNT(), cond.getValue(), cond.getOperator());
        }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
    /**
     * Synchronized so concurrent first calls store one value taken from the database manager's
     * default.
     */
    public static synchronized String get_logicalDBName() {
            if ( null == logicalDbName )
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
            return logicalDbName;
    }
    /**
     * On failure the message names the configuration entries the logical database needs; it stays
     * empty when the name itself is null.
     */
    public static com.lutris.appserver.server.sql.DBQuery createQuery() throws com.lutris.appserver.server.sql.DatabaseManagerException, java.sql.SQLException {
            try {
            return DODS.getDatabaseManager().createQuery(get_logicalDBName());
            } catch (com.lutris.appserver.server.sql.DatabaseManagerException e) {
            String err = "";
            if ( null != get_logicalDBName() ) {
                err = "ERROR: Could not create a DBQuery.  CreateProcessEventAuditDO.logicalDBName='" + get_logicalDBName()
                    + "'.  " + "The application .conf file must list this name in "
                    + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB." + get_logicalDBName()
                    + " settings.";
            }
            throw new com.lutris.appserver.server.sql.DatabaseManagerException (err, e);
            }
    }
    /**
     * A null transaction falls back to a query on the default logical database.
     */
    public static com.lutris.appserver.server.sql.DBQuery createQuery(com.lutris.appserver.server.sql.DBTransaction trans)
            throws com.lutris.appserver.server.sql.DatabaseManagerException, java.sql.SQLException {
            try {
            return null == trans ? createQuery() : trans.createQuery();
            } catch (com.lutris.appserver.server.sql.DatabaseManagerException e) {
            String err = "";
            if ( null != get_logicalDBName() ) {
                err = "ERROR: Could not create a DBQuery.  CreateProcessEventAuditDO.logicalDBName='" + get_logicalDBName()
                    + "'.  " + "The application .conf file must list this name in "
                    + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB." + get_logicalDBName()
                    + " settings.";
            }
            throw new com.lutris.appserver.server.sql.DatabaseManagerException (err, e);
            }
    }
        /**
         * Reads the whole row, registers the object in the transaction cache and then asks the
         * transaction to lock it; executeLockingStatement decides what that lock runs.
         */
        protected CreateProcessEventAuditDO(ResultSet rs, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
                super(rs);
                setTransaction(dbTrans);
                String originDatabase = null;
                if( dbTrans != null )
                        originDatabase = dbTrans.getDatabaseName();
                if( originDatabase == null )
                        originDatabase = get_logicalDBName();
                get_DataStruct().set_Database(originDatabase);
                initFromResultSet(rs);
                addToTransactionCache(this, dbTrans);
                if (dbTrans != null)
                        dbTrans.lockDO(this);
        }
        /**
         * Fills the writable copy through the public setters with autosave off, reading the
         * version column only when versioning is on. Marking persistent and clean, then
         * syncStructs(false), turns the copy into the read-only original and adds it to the cache,
         * so a loaded object starts with no changed flags and no writable copy.
         */
        private void initFromResultSet(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        this.autoSaveAllowed = false;
        if (null == get_DataStruct()) {originalData = new CreateProcessEventAuditDataStruct();
		}
        if (null == data) {
            data = ((CreateProcessEventAuditDataStruct) originalData).duplicate();
            data.readOnly = false;
                }
                data.set_Empty(false);
                if (CreateProcessEventAuditDO.versioning) {
                        set_Version(rs.getInt(get_versionColumnName()));
                }
            // Columns are read by name, so their order in the result set does not matter here.
            this.setRecordedTime(rs.getLong("RecordedTime"));
            this.setRecordedTimeTZO(rs.getLong("RecordedTimeTZO"));
            this.setTheUsername(rs.getString("TheUsername"));
            this.oid_setTheType(rs.getBigDecimal("TheType"));
            this.setProcessId(rs.getString("ProcessId"));
            this.setProcessName(rs.getString("ProcessName"));
            this.setProcessFactoryName(rs.getString("ProcessFactoryName"));
            this.setProcessFactoryVersion(rs.getString("ProcessFactoryVersion"));
            this.setProcessDefinitionId(rs.getString("ProcessDefinitionId"));
            this.setProcessDefinitionName(rs.getString("ProcessDefinitionName"));
            this.setPackageId(rs.getString("PackageId"));
            this.setPActivityId(rs.getString("PActivityId"));
            this.setPProcessId(rs.getString("PProcessId"));
            this.setPProcessName(rs.getString("PProcessName"));
            this.setPProcessFactoryName(rs.getString("PProcessFactoryName"));
            this.setPProcessFactoryVersion(rs.getString("PProcessFactoryVersion"));
            this.setPActivityDefinitionId(rs.getString("PActivityDefinitionId"));
            this.setPActivityDefinitionName(rs.getString("PActivityDefinitionName"));
            this.setPProcessDefinitionId(rs.getString("PProcessDefinitionId"));
            this.setPProcessDefinitionName(rs.getString("PProcessDefinitionName"));
            this.setPPackageId(rs.getString("PPackageId"));
            this.setCNT(rs.getBigDecimal("CNT"));
                this.setPersistent(true);
                this.markClean();
        syncStructs(false);
        this.autoSaveAllowed = true;
    }
        // Builds the column list used for ordered result sets, optionally with a table prefix.
        private static void initColumnsNameString(Boolean para){
                if (para == null)
                        columnsNameString = "SHKCreateProcessEventAudits.*";
                else{
                        columnsNameString = "";
                        String t = "SHKCreateProcessEventAudits";
                        String tName;
                        if (para.booleanValue() == true){
                                // The table name is wrapped in "@T@_" or "@F@_" plus "_@@." by the
                                // flag; for noPrefix a column reads
                                // "@F@_SHKCreateProcessEventAudits_@@.RecordedTime".
                                tName = "@T@_" + t + "_@@.";
                        }else{
                                tName = "@F@_" + t + "_@@.";
                        }
                        String oidStr = get_OIdColumnName();
                        String verStr = get_versionColumnName();

                        columnsNameString = tName + oidStr + ", ";
                        // With versioning on, the version column is listed right after the object
                        // id and again at the end.
                        if (CreateProcessEventAuditDO.versioning)
                                columnsNameString = columnsNameString + tName + verStr + ", ";

                        columnsNameString = columnsNameString + tName + "RecordedTime, ";

                        columnsNameString = columnsNameString + tName + "RecordedTimeTZO, ";

                        columnsNameString = columnsNameString + tName + "TheUsername, ";

                        columnsNameString = columnsNameString + tName + "TheType, ";

                        columnsNameString = columnsNameString + tName + "ProcessId, ";

                        columnsNameString = columnsNameString + tName + "ProcessName, ";

                        columnsNameString = columnsNameString + tName + "ProcessFactoryName, ";

                        columnsNameString = columnsNameString + tName + "ProcessFactoryVersion, ";

                        columnsNameString = columnsNameString + tName + "ProcessDefinitionId, ";

                        columnsNameString = columnsNameString + tName + "ProcessDefinitionName, ";

                        columnsNameString = columnsNameString + tName + "PackageId, ";

                        columnsNameString = columnsNameString + tName + "PActivityId, ";

                        columnsNameString = columnsNameString + tName + "PProcessId, ";

                        columnsNameString = columnsNameString + tName + "PProcessName, ";

                        columnsNameString = columnsNameString + tName + "PProcessFactoryName, ";

                        columnsNameString = columnsNameString + tName + "PProcessFactoryVersion, ";

                        columnsNameString = columnsNameString + tName + "PActivityDefinitionId, ";

                        columnsNameString = columnsNameString + tName + "PActivityDefinitionName, ";

                        columnsNameString = columnsNameString + tName + "PProcessDefinitionId, ";

                        columnsNameString = columnsNameString + tName + "PProcessDefinitionName, ";

                        columnsNameString = columnsNameString + tName + "PPackageId, ";

                        columnsNameString = columnsNameString + tName + "CNT, ";

                        // Without versioning the trailing ", " after the CNT entry is cut, so the
                        // list ends in "_@@.CNT".
                        if (CreateProcessEventAuditDO.versioning)
                                columnsNameString = columnsNameString + tName + verStr;
                        else
                                columnsNameString = columnsNameString.substring(0, (columnsNameString.length() - 2));

                }
        }
        /**
         * Builds the insert for the 22 data columns and the version, plus the object id when
         * objectIdentityType() is 1, giving 24 placeholders instead of 23; type 2 prepares it
         * through ExtendedDBConnection with the extra flag true. An object already deleted from
         * the database throws DBRowUpdateException.
         */
        public PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
                if (this.isDeletedFromDatabase)
                        throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");
                PreparedStatement stmt = null;
                String stmtStr = "insert into SHKCreateProcessEventAudits ( RecordedTime, RecordedTimeTZO, TheUsername, TheType, ProcessId, ProcessName, ProcessFactoryName, ProcessFactoryVersion, ProcessDefinitionId, ProcessDefinitionName, PackageId, PActivityId, PProcessId, PProcessName, PProcessFactoryName, PProcessFactoryVersion, PActivityDefinitionId, PActivityDefinitionName, PProcessDefinitionId, PProcessDefinitionName, PPackageId, CNT " + (objectIdentityType() == 1 ? (", " + get_OIdColumnName()) : " ") + ", " + get_versionColumnName() + " )";
                if( objectIdentityType() == 1 )
                        stmtStr = stmtStr + " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                else
                        stmtStr = stmtStr + " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                if( objectIdentityType() == 2 )
                        stmt = ((ExtendedDBConnection)conn).prepareStatement(stmtStr, true);
                else
                        stmt = conn.prepareStatement(stmtStr);
                // A one-element array carries the 1-based parameter index through the
                // setPrepStmtParam helpers, so the bind order must match the column list above.
                int [] param = new int[1]; param[0] = 1; // parameter index
                try{
                    this.setPrepStmtParam_long(stmt, param, getRecordedTime());
                    this.setPrepStmtParam_long(stmt, param, getRecordedTimeTZO());
                    this.setPrepStmtParam_String(stmt, param, getTheUsername());
                    // Copies the id of a referenced object set earlier, which may only have
                    // received its id when it was saved first by modifyDO.
                    if (null != this.valueOfTheType){
                        oid_setTheType(this.valueOfTheType.get_OId().toBigDecimal());
                    }
                    this.setPrepStmtParam_BigDecimal(stmt, param, oid_getTheType());
                    this.setPrepStmtParam_String(stmt, param, getProcessId());
                    this.setPrepStmtParam_String(stmt, param, getProcessName());
                    this.setPrepStmtParam_String(stmt, param, getProcessFactoryName());
                    this.setPrepStmtParam_String(stmt, param, getProcessFactoryVersion());
                    this.setPrepStmtParam_String(stmt, param, getProcessDefinitionId());
                    this.setPrepStmtParam_String(stmt, param, getProcessDefinitionName());
                    this.setPrepStmtParam_String(stmt, param, getPackageId());
                    this.setPrepStmtParam_String(stmt, param, getPActivityId());
                    this.setPrepStmtParam_String(stmt, param, getPProcessId());
                    this.setPrepStmtParam_String(stmt, param, getPProcessName());
                    this.setPrepStmtParam_String(stmt, param, getPProcessFactoryName());
                    this.setPrepStmtParam_String(stmt, param, getPProcessFactoryVersion());
                    this.setPrepStmtParam_String(stmt, param, getPActivityDefinitionId());
                    this.setPrepStmtParam_String(stmt, param, getPActivityDefinitionName());
                    this.setPrepStmtParam_String(stmt, param, getPProcessDefinitionId());
                    this.setPrepStmtParam_String(stmt, param, getPProcessDefinitionName());
                    this.setPrepStmtParam_String(stmt, param, getPPackageId());
                    this.setPrepStmtParam_java_math_BigDecimal(stmt, param, getCNT());
                        if( objectIdentityType() == 1 )
                            this.setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
                        this.setPrepStmtParam_int(stmt, param, get_NewVersion());
                }catch(Exception e){
                        throw new SQLException("Data Object error: "+e.getMessage());
                }
                // The insert counter rises when the statement is built, before it runs.
                CreateProcessEventAuditDO.statistics.incrementInsertNum();
                return stmt;
        }
        /**
         * The statement runs only while _lockDO is true. Nothing in this class sets it, so the lock
         * that the result-set constructor requests runs no statement.
         */
        public void executeLockingStatement(DBConnection conn) throws SQLException {
                if (!this._lockDO) return;
                StringBuffer updateStmt = new StringBuffer();
                PreparedStatement stmt = null;
                if (this.isDeletedFromDatabase)
                        throw new SQLException(getTableName() + " (" + get_OId() + ") is already deleted, " + "cannot lock it.");
                int [] param = new int[1]; param[0] = 1; // parameter index
                try {
                        updateStmt.append("Update " + getTableName() + " set ");
                        updateStmt.append(get_versionColumnName() + " = ? ");
                        // Sets the version to itself, or one higher when incrementVersionToo, only
                        // where the id and the current version still match, then raises the
                        // in-memory version; for example, version 5 becomes 6 where the row still
                        // has version 5.
                        updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");
                        stmt = conn.prepareStatement(updateStmt.toString());
                        setPrepStmtParam_int(stmt, param, get_Version() + (this.incrementVersionToo ? 1 : 0));
                        setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
                        setPrepStmtParam_int(stmt, param, get_Version());
                        if (null != stmt){
                                conn.executeUpdate(stmt, "execute update");
                                if (this.incrementVersionToo)
                                        set_Version(get_Version() + 1);
            }
                }catch(Exception e){
                        e.printStackTrace();
                        throw new SQLException("Data Object error: "+e.getMessage());
        }
    }
    /**
     * Optimistic update: the writable copy's version is raised first, the SET list holds the new
     * version plus only the changed columns, and the WHERE clause requires the old version. For
     * version 3 with only ProcessId changed the SQL is "Update SHKCreateProcessEventAudits set
     * <version> = ? , ProcessId = ?  where <oid> = ? and <version> = ?", bound to 4, the process
     * id, the object id and 3.
     */
    public PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
                StringBuffer updateStmt = new StringBuffer();
                PreparedStatement stmt;
                if (this.isDeletedFromDatabase)
                        throw new SQLException("Object " + get_OId() + " is already deleted");
                // Needs a writable copy, which any setter creates before an update is queued.
                data.set_Version(get_Version() + 1);
                int [] param = new int[1]; param[0] = 1; // parameter index
                try{
                        updateStmt.append("Update SHKCreateProcessEventAudits set ");
                        updateStmt.append(get_versionColumnName() + " = ? ");

                        if (this.changedRecordedTime)
                                updateStmt.append(", RecordedTime = ? ");


                        if (this.changedRecordedTimeTZO)
                                updateStmt.append(", RecordedTimeTZO = ? ");


                        if (this.changedTheUsername)
                                updateStmt.append(", TheUsername = ? ");


                        if (this.changedTheType)
                                updateStmt.append(", TheType = ? ");


                        if (this.changedProcessId)
                                updateStmt.append(", ProcessId = ? ");


                        if (this.changedProcessName)
                                updateStmt.append(", ProcessName = ? ");


                        if (this.changedProcessFactoryName)
                                updateStmt.append(", ProcessFactoryName = ? ");


                        if (this.changedProcessFactoryVersion)
                                updateStmt.append(", ProcessFactoryVersion = ? ");


                        if (this.changedProcessDefinitionId)
                                updateStmt.append(", ProcessDefinitionId = ? ");


                        if (this.changedProcessDefinitionName)
                                updateStmt.append(", ProcessDefinitionName = ? ");


                        if (this.changedPackageId)
                                updateStmt.append(", PackageId = ? ");


                        if (this.changedPActivityId)
                                updateStmt.append(", PActivityId = ? ");


                        if (this.changedPProcessId)
                                updateStmt.append(", PProcessId = ? ");


                        if (this.changedPProcessName)
                                updateStmt.append(", PProcessName = ? ");


                        if (this.changedPProcessFactoryName)
                                updateStmt.append(", PProcessFactoryName = ? ");


                        if (this.changedPProcessFactoryVersion)
                                updateStmt.append(", PProcessFactoryVersion = ? ");


                        if (this.changedPActivityDefinitionId)
                                updateStmt.append(", PActivityDefinitionId = ? ");


                        if (this.changedPActivityDefinitionName)
                                updateStmt.append(", PActivityDefinitionName = ? ");


                        if (this.changedPProcessDefinitionId)
                                updateStmt.append(", PProcessDefinitionId = ? ");


                        if (this.changedPProcessDefinitionName)
                                updateStmt.append(", PProcessDefinitionName = ? ");


                        if (this.changedPPackageId)
                                updateStmt.append(", PPackageId = ? ");


                        if (this.changedCNT)
                                updateStmt.append(", CNT = ? ");


                        updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");
                        stmt = conn.prepareStatement(updateStmt.toString());
                        // get_Version now reads the raised value from the writable copy.
                        setPrepStmtParam_int(stmt, param, get_Version());

                        if (this.changedRecordedTime){
                                setPrepStmtParam_long(stmt, param, getRecordedTime());
                                // Each changed flag is cleared as its value is bound, so the next
                                // update binds only later edits.
                                this.changedRecordedTime = false;
                }

                        if (this.changedRecordedTimeTZO){
                                setPrepStmtParam_long(stmt, param, getRecordedTimeTZO());
                                this.changedRecordedTimeTZO = false;
                }

                        if (this.changedTheUsername){
                                setPrepStmtParam_String(stmt, param, getTheUsername());
                                this.changedTheUsername = false;
                }

                        // As in getInsertStatement, the id of a referenced object is refreshed
                        // before binding.
                        if (this.changedTheType){
                                if(null != this.valueOfTheType){
                                        oid_setTheType(this.valueOfTheType.get_OId().toBigDecimal());
                }
                                setPrepStmtParam_BigDecimal(stmt, param, oid_getTheType());
                                this.changedTheType = false;
                }

                        if (this.changedProcessId){
                                setPrepStmtParam_String(stmt, param, getProcessId());
                                this.changedProcessId = false;
                }

                        if (this.changedProcessName){
                                setPrepStmtParam_String(stmt, param, getProcessName());
                                this.changedProcessName = false;
                }

                        if (this.changedProcessFactoryName){
                                setPrepStmtParam_String(stmt, param, getProcessFactoryName());
                                this.changedProcessFactoryName = false;
                }

                        if (this.changedProcessFactoryVersion){
                                setPrepStmtParam_String(stmt, param, getProcessFactoryVersion());
                                this.changedProcessFactoryVersion = false;
                }

                        if (this.changedProcessDefinitionId){
                                setPrepStmtParam_String(stmt, param, getProcessDefinitionId());
                                this.changedProcessDefinitionId = false;
                }

                        if (this.changedProcessDefinitionName){
                                setPrepStmtParam_String(stmt, param, getProcessDefinitionName());
                                this.changedProcessDefinitionName = false;
                }

                        if (this.changedPackageId){
                                setPrepStmtParam_String(stmt, param, getPackageId());
                                this.changedPackageId = false;
                }

                        if (this.changedPActivityId){
                                setPrepStmtParam_String(stmt, param, getPActivityId());
                                this.changedPActivityId = false;
                }

                        if (this.changedPProcessId){
                                setPrepStmtParam_String(stmt, param, getPProcessId());
                                this.changedPProcessId = false;
                }

                        if (this.changedPProcessName){
                                setPrepStmtParam_String(stmt, param, getPProcessName());
                                this.changedPProcessName = false;
                }

                        if (this.changedPProcessFactoryName){
                                setPrepStmtParam_String(stmt, param, getPProcessFactoryName());
                                this.changedPProcessFactoryName = false;
                }

                        if (this.changedPProcessFactoryVersion){
                                setPrepStmtParam_String(stmt, param, getPProcessFactoryVersion());
                                this.changedPProcessFactoryVersion = false;
                }

                        if (this.changedPActivityDefinitionId){
                                setPrepStmtParam_String(stmt, param, getPActivityDefinitionId());
                                this.changedPActivityDefinitionId = false;
                }

                        if (this.changedPActivityDefinitionName){
                                setPrepStmtParam_String(stmt, param, getPActivityDefinitionName());
                                this.changedPActivityDefinitionName = false;
                }

                        if (this.changedPProcessDefinitionId){
                                setPrepStmtParam_String(stmt, param, getPProcessDefinitionId());
                                this.changedPProcessDefinitionId = false;
                }

                        if (this.changedPProcessDefinitionName){
                                setPrepStmtParam_String(stmt, param, getPProcessDefinitionName());
                                this.changedPProcessDefinitionName = false;
                }

                        if (this.changedPPackageId){
                                setPrepStmtParam_String(stmt, param, getPPackageId());
                                this.changedPPackageId = false;
                }

                        if (this.changedCNT){
                                setPrepStmtParam_java_math_BigDecimal(stmt, param, getCNT());
                                this.changedCNT = false;
                }


                        setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
                        // The old version, one below the value just bound; a row whose version
                        // another writer has changed no longer matches.
                        setPrepStmtParam_int(stmt, param, get_Version()-1);
                }catch(Exception e){
            e.printStackTrace();
                        throw new SQLException("Data Object error: "+e.getMessage());
                }
                // Counted when the statement is built, as for inserts.
                statistics.incrementUpdateNum();
                return stmt;
    }
    /**
     * Also checks the version only when the database configuration asks for it. The object counts
     * as deleted from the database as soon as this statement is built, before it runs.
     */
    public PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException {
                String sql = "";
                if (isDeleteCheckVersion())
                        sql = "delete from " + getTableName() + " where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?";
                else
                        sql = "delete from " + getTableName() + " where " + get_OIdColumnName() + " = ?";
                PreparedStatement stmt = conn.prepareStatement(sql);
                stmt.setBigDecimal(1, get_OId().toBigDecimal());
                if (isDeleteCheckVersion()) stmt.setInt(2, get_Version());
                statistics.incrementDeleteNum();
                this.isDeletedFromDatabase = true;
                return stmt;
    }
    public String toString() {
            return toString(1);
    }
    /**
     * The indent repeats ". " indentCount times, so indentCount 2 starts each line with ". . ". An
     * object without an id shows "virgin", and the column values and the superclass text appear
     * only when it is loaded.
     */
    public String toString(int indentCount) {
            String indent = "";
            for (int i=0; i < indentCount; i++){
                indent += ". ";
            }
            StringBuffer sb = new StringBuffer();
            sb.append(indent+"CreateProcessEventAuditDO:");
            ObjectId oid = get_OId();
            String id = "virgin";
            if( null != oid )
                id = oid.toString();
            sb.append(" OID=" + id + ",VERSION=" + get_Version());
            if( isLoaded() ) {
                sb.append("\n"+indent+"RecordedTime=" + get_DataStruct().getRecordedTime());
                sb.append("\n"+indent+"RecordedTimeTZO=" + get_DataStruct().getRecordedTimeTZO());
                sb.append("\n"+indent+"TheUsername=" + get_DataStruct().getTheUsername());
                sb.append("\n"+indent+"TheType=" + get_DataStruct().getTheType());
                sb.append("\n"+indent+"ProcessId=" + get_DataStruct().getProcessId());
                sb.append("\n"+indent+"ProcessName=" + get_DataStruct().getProcessName());
                sb.append("\n"+indent+"ProcessFactoryName=" + get_DataStruct().getProcessFactoryName());
                sb.append("\n"+indent+"ProcessFactoryVersion=" + get_DataStruct().getProcessFactoryVersion());
                sb.append("\n"+indent+"ProcessDefinitionId=" + get_DataStruct().getProcessDefinitionId());
                sb.append("\n"+indent+"ProcessDefinitionName=" + get_DataStruct().getProcessDefinitionName());
                sb.append("\n"+indent+"PackageId=" + get_DataStruct().getPackageId());
                sb.append("\n"+indent+"PActivityId=" + get_DataStruct().getPActivityId());
                sb.append("\n"+indent+"PProcessId=" + get_DataStruct().getPProcessId());
                sb.append("\n"+indent+"PProcessName=" + get_DataStruct().getPProcessName());
                sb.append("\n"+indent+"PProcessFactoryName=" + get_DataStruct().getPProcessFactoryName());
                sb.append("\n"+indent+"PProcessFactoryVersion=" + get_DataStruct().getPProcessFactoryVersion());
                sb.append("\n"+indent+"PActivityDefinitionId=" + get_DataStruct().getPActivityDefinitionId());
                sb.append("\n"+indent+"PActivityDefinitionName=" + get_DataStruct().getPActivityDefinitionName());
                sb.append("\n"+indent+"PProcessDefinitionId=" + get_DataStruct().getPProcessDefinitionId());
                sb.append("\n"+indent+"PProcessDefinitionName=" + get_DataStruct().getPProcessDefinitionName());
                sb.append("\n"+indent+"PPackageId=" + get_DataStruct().getPPackageId());
                sb.append("\n"+indent+"CNT=" + get_DataStruct().getCNT());
                sb.append("\n"+indent+"SUPER="+super.toString(indentCount));
            }
        return sb.toString();
    }
    // ------------------------------------------------------------------------
    // DML Operations
    // ------------------------------------------------------------------------
        
    protected void okToCommit() throws RefAssertionException {}
    /**
     * Both checks are empty, so modifyDO never stops at them.
     */
    protected void okToDelete() throws RefAssertionException {}
        /**
         * Saves with references on, so a dirty TheType object is saved first.
         */
        public void save(DBTransaction dbt) throws SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException
        {
                save(dbt, true);
        }
        /**
         * The references flag controls whether TheType is checked and saved first.
         */
        public void save(DBTransaction dbt, boolean references) throws SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException {
                // A read-only table configuration refuses every save with
                // AssertionDataObjectException.
                if(cache.getTableConfiguration().isReadOnly()){
                        throw new AssertionDataObjectException("CreateProcessEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
                }
                DBTransaction dbtlocal = dbt;
                boolean needToCommit = false;
                try{
                        // With no transaction given and none bound, a new one is created for the
                        // origin database, committed here and released in finally; with none given
                        // but one bound, the bound one is used; a given one must match any bound
                        // one.
                        if (dbtlocal == null) {
                                if (this.get_transaction() == null) {
                                        dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                                        dbtlocal.setDatabaseName(get_OriginDatabase());
                                        needToCommit =  true;
                                } else {
                                        dbtlocal = this.transaction;
                                }
                        } else
                        if ((this.get_transaction() != null) && (!this.get_transaction().equals(dbt)))
                                throw new DatabaseManagerException("DO doesn't belong this transaction.");
                        this.modifyDO(dbtlocal, false, references);
                        if (needToCommit) {
                                dbtlocal.commit();
                        }
                }catch (DataObjectException e) {
                        this.modifyDO(dbt, false);
                        return;
                }catch (SQLException sqle) {
                        StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
                        message.append(sqle.getMessage());
                        // Only a transaction created here is rolled back; a rollback failure is
                        // put in front of the message.
                        if (needToCommit) {
                                try {
                                        dbtlocal.rollback();
                                }catch (SQLException sqle2) {
                                        message.insert(0, "\n");
                                        message.insert(0, sqle2.getMessage());
                                        message.insert(0, "Rollback failed: ");
                                }
                        }
                        throw new SQLException(message.toString());
                }finally{
                        if (needToCommit)
                                dbtlocal.release();
                }
        }
    public void delete(DBTransaction dbt) throws SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException 
    {             
        
        delete(dbt, true);
                
        
    }
    
    public void delete(DBTransaction dbt, boolean rootDO) throws SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException 
    {
        // Stored for modifyDO, which resets the transaction's deleted-object list only for the
        // root of a delete.
        isRootDeleteNode = rootDO;
        
        if(cache.getTableConfiguration().isReadOnly()){
            throw new AssertionDataObjectException("CreateProcessEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
                }
        // Same transaction rules as save: a new transaction for the origin database only when none
        // is given or bound.
        DBTransaction dbtlocal = dbt;
        boolean needToCommit = false;
        try {
            if (dbtlocal == null) {
                if (this.get_transaction() == null) {
                    dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                    dbtlocal.setDatabaseName(get_OriginDatabase());
                    needToCommit =  true;
                } else {
                    dbtlocal = this.transaction;
                }
            } else
                if ((this.get_transaction() != null) && (! this.get_transaction().equals(dbtlocal)))
                    throw new DatabaseManagerException("DO doesn't belong this transaction.");

            this.modifyDO(dbtlocal, true);
                        if (needToCommit) {
                                dbtlocal.commit();
                        }
        } catch (DataObjectException e) {
                // Same single retry as in save, now as a delete.
                this.modifyDO(dbt, true);
                return;
        } catch (SQLException sqle) {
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
                throw new SQLException(message.toString());
        } finally {
                if (needToCommit)
                        dbtlocal.release();
        }
    }
        
    
    /**
     * Empty, so a dirty referenced object is always passed on to its save.
     */
    protected void okToCommitTheType(EventTypeDO member) throws RefAssertionException {}
    
    protected void modifyDO(DBTransaction dbt, boolean delete)  throws SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException
    {
        // Saves references unless a caller asks otherwise.
        modifyDO(dbt, delete, true);
    }
    
    /**
     * Picks the transaction like save does and also fails when createTransaction returns null. A
     * delete registers the object as deleted and queues it; a save with references first requires
     * TheType, refusing a null reference or one to this object itself, and saves a dirty
     * referenced object in the same transaction before this object is queued for update if
     * persistent or insert otherwise.
     */
    protected void modifyDO(DBTransaction dbt, boolean delete, boolean references)  throws SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException,com.lutris.dods.builder.generator.query.RefAssertionException, DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException
    {    
        if (delete) {
                        okToDelete();
        } else {
                        okToCommit();
        }
        com.lutris.appserver.server.sql.DBTransaction local = null;
        boolean ownTransaction = false;
        try {
            if (null == dbt) {
                if (null == this.get_transaction()) {
                                        DatabaseManager dbm = DODS.getDatabaseManager();
                    dbt = local = dbm.createTransaction(get_OriginDatabase());
                    local.setDatabaseName(get_OriginDatabase());
                    ownTransaction = true;
                } else 
                    dbt = this.transaction;
            }
            else
                if ((this.get_transaction() != null) && (!this.get_transaction().equals(dbt)))
                    throw new com.lutris.appserver.server.sql.DatabaseManagerException("DO doesn't belong"
                        + " this transaction.");
            if (null == dbt)
                throw new com.lutris.appserver.server.sql.DatabaseManagerException(
                    "DatabaseManager.createTransaction returned null.");

            if (delete) {
                _tr_(dbt).addDeletedDO(this);
            } else {
                if(references){
				    EventTypeDO TheType_DO = getTheType();
				    if (TheType_DO == null || this.equals(TheType_DO))
					throw new RefAssertionException("Cannot commit CreateProcessEventAuditDO ( " + this.toString() + " ) because TheType is not allowed to be null.");
				    
					// This object is marked clean while the referenced object is saved, and
					// markNewValue() is called on it afterwards when it had been dirty.
					if(TheType_DO.isDirty()){
	                                boolean tmpDirty = true;
	                                if(this.isDirty()){
	                    this.markClean();
	                    tmpDirty = false;
	                }
	                    okToCommitTheType(TheType_DO);
	                    // The referenced object is saved only while this table's configuration is
	                    // not read-only.
	                    if(! getConfigurationAdministration().getTableConfiguration().isReadOnly()){
	                        TheType_DO.save(dbt);
	                                                if (!tmpDirty)
	                                                    markNewValue();
							    }
	                }
	            }
	        }

                if (delete) { 
                    dbt.delete(this);
                    this.setDeleted(true);
                    if (this.isRootDeleteNode) {
                            _tr_(dbt).resetDeletedDOs();
                    }
                }
                else if (isLoaded() || isAutoSaveCreateVirgin()) {
                    if (isPersistent())
                            dbt.update(this);
            else
                dbt.insert(this);
        }
        // A transaction created here is committed here, and an SQLException rolls back only such a
        // transaction.
        if (ownTransaction)
            dbt.commit();
        } catch (SQLException sqle) {
                        StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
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
            if (ownTransaction)
                dbt.release();
        }
    }
    /**
     * Sets all 22 changed flags at once; a column added later must be listed here too.
     */
    private void changedFlags_set(boolean value) {
        this.changedRecordedTime = value;
        this.changedRecordedTimeTZO = value;
        this.changedTheUsername = value;
        this.changedTheType = value;
        this.changedProcessId = value;
        this.changedProcessName = value;
        this.changedProcessFactoryName = value;
        this.changedProcessFactoryVersion = value;
        this.changedProcessDefinitionId = value;
        this.changedProcessDefinitionName = value;
        this.changedPackageId = value;
        this.changedPActivityId = value;
        this.changedPProcessId = value;
        this.changedPProcessName = value;
        this.changedPProcessFactoryName = value;
        this.changedPProcessFactoryVersion = value;
        this.changedPActivityDefinitionId = value;
        this.changedPActivityDefinitionName = value;
        this.changedPProcessDefinitionId = value;
        this.changedPProcessDefinitionName = value;
        this.changedPPackageId = value;
        this.changedCNT = value;
    }

    /**
     * Cached String class for the reflective registration in the static initializer.
     */
    private static Class stringClass;

    /**
     * A missing class becomes NoClassDefFoundError with the ClassNotFoundException as its cause.
     */
    static Class classForName(String className) {
        Class clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
        return clazz;
    }

}
