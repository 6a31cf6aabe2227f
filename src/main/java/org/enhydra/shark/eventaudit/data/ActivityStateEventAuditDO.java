/*
 * Maps rows of the SHKActivityStateEventAudits table (a KeyValue and a Name column plus object id
 * and version) to data objects backed by ActivityStateEventAuditDataStruct. Each object holds a
 * read-only originalData struct, shared with a class-wide DataStructCache, and a writable copy in
 * data made before the first change; after a successful write, syncStructs promotes the copy and
 * updates the shared cache. ceInternal resolves an id through the transaction's DO cache, then the
 * shared cache, then ActivityStateEventAuditQuery. save, delete and commit resolve a transaction
 * and call modifyDO, which also cascades deletes to StateEventAuditDO rows that point here as old
 * or new activity state.
 */
package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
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
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.transaction.Status;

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

public class ActivityStateEventAuditDO extends GenericDO implements ActivityStateEventAuditDOI, Serializable {
  /***************
   * Static data *
   ***************/

  /**
   * The name of the table whose primary keys are mapped to objects of this type.
   */
  public static final String tableName = "SHKActivityStateEventAudits";

  /**
   * The RDBTable object for the table whose primary keys are mapped to objects of this type.
   */
  public static final RDBTable table = new RDBTable(tableName);
  /**
   * Column list built once by initColumnsNameString from the OrderedResultSet driver property:
   * either "table.*" or an explicit list with a prefixed table marker; stays null when that
   * property has an unknown value.
   */
  static String columnsNameString;

  /**
   * Cached identity type, read lazily by objectIdentityType(); -1 means not read yet. In
   * getInsertStatement, type 1 makes the insert supply the oid itself and type 2 prepares the
   * statement through ExtendedDBConnection with generated keys requested.
   */
  private static int objectIdentityType = -1;

  /**
   * Set by the static initializer when the cache has a non-negative asynchronous load priority,
   * which means the synchronous preload was skipped; __refreshCache and __enableCaching clear it
   * when they finish.
   */
  private static boolean asynchCacheLoadNeeded = false;
  /**
   * Becomes false when calculateCacheParameters counts at least SimpleCacheRowCountLimit rows, at
   * the same point where the simple query cache is sized to zero.
   */
  private static boolean simpleCacheUsed = true;

  /**
   * Set by each delete call. It is true for the object deleted directly and false for objects
   * reached through a cascade, so only the root clears the transaction's deleted-object set in
   * modifyDO.
   */
  private boolean isRootDeleteNode = true;

  /**
   * The primary key column for this table.
   */
  public static final RDBColumn PrimaryKey = new RDBColumn(table, get_primaryKeyName());

  /**
   * Passed as false to the superclass constructor by the constructors that create new, not yet
   * stored objects.
   */
  protected static final boolean notUsingOId = false;

  /**
   * Writable working copy. It is null until a setter, checkLoad(true) or initFromResultSet
   * duplicates originalData, and syncStructs sets it back to null after a successful write.
   * get_Data prefers it over originalData.
   */
  private ActivityStateEventAuditDataStruct data = null;

  /**
   * Transaction this object is bound to. setTransaction binds it at most once, and save, delete,
   * commit and modifyDO refuse an explicit transaction that differs from it.
   */
  private DBTransaction transaction = null;

  /*********************************
   *  Protected members.           *
   *********************************/

  protected static boolean isFullCacheNeeded = false;

  /***********************************
   *  Static private data members.   *
   ***********************************/
   
   private static String rootCache = null;
   
/**
 * Set by disableCaching; __enableCaching reloads only while this is true.
 */
private static boolean isDisabledCaching = false;

/**
 * Logical database name for this class. The static initializer fills it from the default database;
 * setLogicalDBName can replace it, and get_logicalDBName fills it lazily if it is still null.
 */
private static String logicalDbName = null;

/**
 * Driver-dependent settings object taken from the logical database in the static initializer. It
 * stays null if findLogicalDatabase throws before this point in the OrderedResultSet block.
 */
static DriverDependencies tweak; 

/**
 * Result of the UseBinaryStreamForLongvarchar driver property. Values other than true or false, or
 * a failed read, leave it false.
 */
private static boolean useBinaryStreamForLongvarchar = false;
/**
 * Three states from OrderedResultSet: null for "oldStyle", a missing value, or an unread value;
 * true for withPrefix; false for noPrefix. Any non-null value makes ceInternal(ResultSet,
 * DBTransaction) build the DO from the oid first and then read the row.
 */
private static Boolean useOrderedWithTable = null;
   
  static {


    // Associate the DO with its table by calling
	// org.enhydra.dods.dbtransaction.ExtendedTxFactory.registerDO

	try {
	  // ExtendedTxFactory.registerDO is found by reflection, so the class still loads when that
	  // factory is absent. The call passes the table name, this class name, StateEventAuditDO's
	  // class name in the first string array, and an empty second array.
	  Method m =
		  Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory").getMethod(
			  "registerDO", new Class[] {String.class,
                                           String.class,
										   new String[0].getClass(),new String[0].getClass()});
      m.invoke(null, new Object[] { tableName, "org.enhydra.shark.eventaudit.data.ActivityStateEventAuditDO", 
                                    new String[] {"org.enhydra.shark.eventaudit.data.StateEventAuditDO"},new String[] {}});
    }
	catch (ClassNotFoundException cnfex) {
	  //by default we are using old classes, we do not need to call registerDO
	}
	catch(IllegalAccessException iae){System.err.println("Oops!" + iae);}
	catch(InvocationTargetException ite){System.err.println("Oops!" + ite);}
	catch(IllegalArgumentException ile){System.err.println("Oops!" + ile);}
	catch(SecurityException se){}
	catch(NoSuchMethodException noe){}

   // Every step below goes through the DODS database manager. Any exception jumps to the outer
   // catch at the end and skips the remaining configuration, statistics and preload steps.
   try {
	logicalDbName = DODS.getDatabaseManager().getDefaultDB();
	 boolean useBinaryStream = false;
		
	String dbName = logicalDbName;
	String useBinaryStreamStr = null;
	useBinaryStreamForLongvarchar = false;  
	// A DatabaseManagerException while reading the property keeps the default of false; an
	// unrecognised value only logs at level 7.
	try {
	   useBinaryStreamStr = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("UseBinaryStreamForLongvarchar"); 

	  if (useBinaryStreamStr != null) {
		if(useBinaryStreamStr.equalsIgnoreCase("true"))
		  useBinaryStream = true;
		else if (useBinaryStreamStr.equalsIgnoreCase("false"))
		  useBinaryStream = false;
		else
		  printMsg(7,"ActivityStateEventAuditDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
	  }
	}
	catch(DatabaseManagerException dbme) {
	  //keep the default value
	  printMsg(7,
			   "ActivityStateEventAuditDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");

	}
	useBinaryStreamForLongvarchar = useBinaryStream; 

	useOrderedWithTable = null;
	// Chooses the column-list style. "oldStyle" or a missing property gives "table.*"; withPrefix
	// and noPrefix build an explicit list with a @T@ or @F@ marker. An unknown value is logged and
	// initColumnsNameString is not called.
	try {
	  String styleStr = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");
	  if(styleStr != null) {
		if(styleStr.equalsIgnoreCase("oldStyle")) {
		  initColumnsNameString(null);
		}
		else if(styleStr.equalsIgnoreCase("withPrefix")) {
		  useOrderedWithTable = new Boolean(true);
		  initColumnsNameString(useOrderedWithTable);
		}
		else if(styleStr.equalsIgnoreCase("noPrefix")) {
		  useOrderedWithTable = new Boolean(false);
		  initColumnsNameString(useOrderedWithTable);
		}
		else {
		  printMsg(7,
				   "ActivityStateEventAuditDO : Invalid value for OrderedResultSet parameter. Using default. ");
		}
	  }
	  else {
		initColumnsNameString(null);
	  }
	  // Fetched only after the style branch; a DatabaseManagerException from findLogicalDatabase
	  // above skips this assignment.
	  tweak = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverDependencies();
	}
	catch(DatabaseManagerException dbme) {
	  //keep the default value
	  printMsg(7,
			   "ActivityStateEventAuditDO : Unable to read configuration for OrderedResultSet. Using default. ");
	}


	/**
	 * Read essential values from the conf file.
	 **/
	org.enhydra.xml.XMLConfig dodsConf = Common.getDodsConf();
	  String cacheClassPath = null;
	  String cacheClassName = null;

	//cache variables
	String queryCacheImplClass = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase (dbName)).getDatabaseConfiguration().getQueryCacheImplClass () ;

	// Cache implementation choice: a QueryCacheImpl class name configured for the logical database
	// wins. Otherwise CacheJar and CacheClassName from the DODS configuration load a class through
	// a MultiClassLoader, and without both of them QueryCacheImpl is used.
	try {
		if ( queryCacheImplClass == null ) {
			cacheClassPath = dodsConf.getText("CacheJar");
			cacheClassName = dodsConf.getText("CacheClassName");
			
			if (cacheClassPath != null && cacheClassName != null) {
			  MultiClassLoader loader = new MultiClassLoader (null);
			  loader.setClassPath (cacheClassPath);
			  Class cacheClass = loader.loadClass(cacheClassName);
			  // The loaded class is instantiated, and that instance's newInstance supplies the
			  // object actually kept in cache.
			  cache = (DataStructCache) cacheClass.newInstance();
			  cache = ActivityStateEventAuditDO.cache.newInstance();
			} else {
			  cache = new QueryCacheImpl();
			}
		} else {
		  // Same two-step creation for a class named in the database configuration; a wrong name
		  // or a class that is not a DataStructCache ends in the catch below.
		  Class cacheClass = Class.forName(queryCacheImplClass);
		  cache = (DataStructCache) cacheClass.newInstance();
		  cache = (DataStructCache) ActivityStateEventAuditDO.cache.newInstance();
		}
	} catch (Exception e) {
		// fall back to the default cache below
	}
	// If no cache object was assigned above, for example because the class could not be loaded,
	// the default QueryCacheImpl is used so the later static calls have a cache.
	if (ActivityStateEventAuditDO.cache == null) {
	  cache = new QueryCacheImpl();
	}


	// Throws CacheObjectException when caching is disabled for the table. The outer catch then
	// skips statistics, parameter calculation and preloading, and fetches statistics only.
	readCacheConfiguration(get_logicalDBName());

	// Statistics must exist before any write or lookup, because getInsertStatement,
	// getUpdateStatement, getDeleteStatement and ceInternal update counters through the static
	// statistics field.
	get_statistics();
	// Runs before the load decision because it may give the cache an asynchronous priority when
	// the table holds at least SynchLoadRowCountLimit rows, which makes the priority check below
	// take the asynchronous branch.
	calculateCacheParameters();

	// A non-negative priority leaves loading to an asynchronous loader and only sets the flag;
	// otherwise refreshCache runs now. With a maximum cache size of 0, __refreshCache loads no
	// rows, so this branch writes no start and finish log lines.
	if (getAsynchLoadPriority() >= 0) {
	  asynchCacheLoadNeeded = true;
	}
	else if (0 == ActivityStateEventAuditDO.cache.getCacheAdministration(0).getMaxCacheSize()) {
	  refreshCache();
	}
	else {
	  DODS.getLogChannel(Thread.currentThread()).write(6,"Starting synchronous cache load for class: " +  "org.enhydra.shark.eventaudit.data.ActivityStateEventAuditDO");
	  refreshCache();
	  DODS.getLogChannel(Thread.currentThread()).write(6,"Finished synchronous cache load for class: " +  "org.enhydra.shark.eventaudit.data.ActivityStateEventAuditDO");
	}
   } catch (Exception ex) {
	// Disabled caching throws before the statistics are fetched; writes and queries count in them.
	if (ActivityStateEventAuditDO.cache != null) get_statistics();
   }



  }

  //int for caching a SQL type
  public int objectIdentityType() {
    // Reads the value from the shared cache's table configuration on the first call; later calls
    // return the cached int.
    if (objectIdentityType == -1)
      objectIdentityType = getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
    return objectIdentityType;
  }


  public static final RDBColumn KeyValue = new RDBColumn( table, "KeyValue", true);
  private boolean changedKeyValue = false;
  public final static int COLUMN_KEYVALUE = 0;
  public final static int KeyValue_MaxLength=30;
  public static final RDBColumn Name = new RDBColumn( table, "Name", true);
  private boolean changedName = false;
  public final static int COLUMN_NAME = 1;
  public final static int Name_MaxLength=50;


  /*****************************
   *  Protected data members.  *
   *****************************/

  /**
   * True if automatic saving is in effect.  While loading a
   * data object from a result set this flag is set to false
   * to prevent unnecessary updates.
   */
  private boolean autoSaveAllowed = true;
  private boolean isDeletedFromDatabase = false;
  private boolean _lockDO = false;
  private boolean incrementVersionToo = true;

  /*************************
   *  BEGIN Generated code.*
   *************************/

  public String get_OriginDatabase() {
    // Origin database stored on the struct by the constructors: the transaction's database name,
    // or the class's logical name when there is no transaction or name.
    return get_DataStruct().get_Database();
  }

  public String getTableName() {
    return tableName;
  }

  public DBTransaction get_transaction() {
    return transaction;
  }

  /**
   * Binds trans only when no transaction is bound yet. Returns true when it bound trans or trans
   * equals the bound one, and false for a different transaction, which is not bound; the
   * constructors ignore the result.
   */
  protected boolean setTransaction(DBTransaction trans) {
    boolean isOK = false;

    if (get_transaction() == null) {
      transaction = trans;
      isOK = true;
    }
    else {
      if (get_transaction().equals(trans))
	isOK = true;
    }
    return isOK;
  }

  public boolean isReadOnly() {
    return getConfigurationAdministration().getTableConfiguration().isReadOnly();
  }

  /**
   * The cast is unchecked at compile time, so any other struct type throws ClassCastException
   * here.
   */
  public void set_Data(Object data) {
    this.data = (ActivityStateEventAuditDataStruct)data;
  }

  public void originalData_set(Object value) {
    this.originalData = (ActivityStateEventAuditDataStruct)value;
  }

  public Object get_Data() {
    // Readers see the working copy when one exists, otherwise the shared read-only original; the
    // result is null only when neither struct exists.
    return (null != data)?data:originalData;
  }

  public ActivityStateEventAuditDataStruct getDataStruct() {
    return get_DataStruct();
  }

  public ActivityStateEventAuditDataStruct get_DataStruct() {
    return (ActivityStateEventAuditDataStruct)get_Data();
  }

  public Object originalData_get() {
    return originalData;
  }

  /**
   * Ensures data is present before reads and, with duplicateToo, a private writable copy before
   * writes. It loads when originalData is missing or the current struct is marked empty, and wraps
   * any load error in DataObjectException. The copy is made only once; later calls keep using the
   * same working copy.
   */
  private void checkLoad(boolean duplicateToo) throws DataObjectException {
    if (null == originalData || get_DataStruct().isEmpty()) {
      try {
        loadData();
      }
      catch(Exception e) {
        throw new DataObjectException("Unable to load data for ActivityStateEventAuditDO id=" + get_OId() + ", error = ", e);
      }
    }
    if (duplicateToo) {
      // Once getDeleteStatement has run for this object, any attempt to modify it is refused here.
      if (isDeletedFromDatabase)
	throw new DataObjectException("Object " + get_OId() + " is deleted");

      if (null == data) {
	// Duplicating leaves the cached original untouched until a successful write promotes the copy
	// in syncStructs.
	data = ((ActivityStateEventAuditDataStruct)originalData).duplicate();
	data.readOnly = false;
      }
    }
  }
  /**
   * View constructor used by createCopy; it sets no transaction and no origin database. With
   * TransactionCheck configured, it logs the creation and a stack trace at level 4.
   */
  protected ActivityStateEventAuditDO(boolean is_view) throws ObjectIdException, DatabaseManagerException {
    super(is_view);
    if (isTransactionCheck()) {
      printMsg(4, "DO without transaction context is created :" + (is_view?"":" Database: " + get_OriginDatabase() + " ActivityStateEventAuditDO class, oid: " + get_Handle() + ", version: "  + get_Version()) + " \n");

      
      (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
    }
  }

  /**
   * Transaction-bound view constructor. The origin database comes from the transaction's name, or
   * from the class's logical name when there is none, and the object is added to that
   * transaction's DO cache.
   */
  protected ActivityStateEventAuditDO(boolean is_view, DBTransaction dbTrans) throws ObjectIdException, DatabaseManagerException {
    super(is_view);
    setTransaction(dbTrans);
    String originDatabase = null;
	if (dbTrans!=null)
	  originDatabase = dbTrans.getDatabaseName();
	if (originDatabase == null)
	  originDatabase = get_logicalDBName();
	get_DataStruct().set_Database(originDatabase);

	addToTransactionCache(this, dbTrans);
  }

  /**
   * Creates a new, unsaved object with no transaction and tags it with the class's logical
   * database. With TransactionCheck configured, it logs the creation and a stack trace at level 4.
   */
  protected ActivityStateEventAuditDO() throws ObjectIdException, DatabaseManagerException {
    super(notUsingOId);
    get_DataStruct().set_Database(get_logicalDBName());
    if (isTransactionCheck()) {
      printMsg(4, "DO without transaction context is created : Database: " + get_OriginDatabase() + " ActivityStateEventAuditDO class, oid: " + get_Handle() + ", version: "  + get_Version() + " \n");
      
      (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
    }
    // Started virgin, save to database if autoSaveCreateVirgin
    if (autoSaveAllowed && isAutoSaveCreateVirgin() && null != transaction) {
      try {
		save(transaction, false);
      }
      catch(Exception ex) {
		printMsg(7,"Failed to AutoSave virgin DO: " + get_OriginDatabase() + " ActivityStateEventAuditDO class\n");
		
      }
    }
  }

  /**
   * New object inside dbTrans: binds it, tags the origin database and registers the object in the
   * transaction's DO cache. When AutoSaveCreateVirgin is configured and a transaction is bound, it
   * inserts at once through save(transaction, false); a failed save is only logged.
   */
  protected ActivityStateEventAuditDO(DBTransaction dbTrans) throws ObjectIdException, DatabaseManagerException {
    super(notUsingOId);
    setTransaction(dbTrans);
    String originDatabase = null;
	if (dbTrans!=null)
	  originDatabase = dbTrans.getDatabaseName();
	if (originDatabase == null)
	  originDatabase = get_logicalDBName();
	get_DataStruct().set_Database(originDatabase);

	addToTransactionCache(this, dbTrans);

    // Started virgin, save to database if autoSaveCreateVirgin
    if (autoSaveAllowed && isAutoSaveCreateVirgin() && null != transaction) {
      try {
	save(transaction, false);
      }
      catch(Exception ex) {
	printMsg(7,"Failed to AutoSave virgin DO: " + get_OriginDatabase() + " ActivityStateEventAuditDO class\n");
      }
    }
  }

  /**
   * Loaded means an original struct exists and the current struct is not marked empty; toString
   * prints fields and modifyDO writes only under this test, unless AutoSaveCreateVirgin is set.
   */
  public boolean isLoaded() {
    return (null != originalData ) && (!get_DataStruct().isEmpty());
  }

  /**
   * Reads this object's row through a unique-instance query on its OId and takes over the found
   * DO's structs via makeIdentical. It returns quietly for objects with no OId or not yet
   * persistent; a missing row throws DataObjectException.
   */
  public void loadData() throws SQLException, ObjectIdException, DataObjectException {
    // Sanity checks
    if ((null == originalData) && (!get_DataStruct().isEmpty()))
      originalData = new ActivityStateEventAuditDataStruct();

    ObjectId id = get_OId();
    if (null == id)
      return;

    if (false == isPersistent())
      return;


    // Do the work.
    //
    ActivityStateEventAuditQuery query = new ActivityStateEventAuditQuery(get_transaction());
    query.setQueryOId(id);
    query.requireUniqueInstance();

    try {
      // Asks the query to load column data for the returned DO, so makeIdentical receives filled
      // structs.
      query.setLoadData(true);
      ActivityStateEventAuditDO obj = query.getNextDO();

      // No instance with this ObjectId was found.
      if (null == obj) {
		throw new DataObjectException("ActivityStateEventAuditDO DO not found for id=" + id );
      }

      makeIdentical(obj);
    }
    catch(NonUniqueQueryException e) {
      //
      // Shouldn't get here, given that the query specified a
      // requirement of uniqueness.
      throw new ObjectIdException("Duplicate ObjectId");
    }
  }

  /**
   * Constructor for an existing OId without a transaction; tags the class's logical database and
   * logs a level-4 stack trace under TransactionCheck.
   */
  protected ActivityStateEventAuditDO(ObjectId id) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    super(id);
    get_DataStruct().set_Database(get_logicalDBName());
    if (isTransactionCheck()) {
      printMsg(4, "DO without transaction context is created : Database: " + get_OriginDatabase() + " ActivityStateEventAuditDO class, oid: " + get_Handle() + ", version: "  + get_Version() + " \n");
      
      (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
    }
  }

  /**
   * Constructor for an existing OId inside dbTrans; it binds the transaction, tags the origin
   * database and registers the object in that transaction's DO cache.
   */
  protected ActivityStateEventAuditDO(ObjectId id, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    super(id);

    setTransaction(dbTrans);
    String originDatabase = null;
	if (dbTrans!=null)
	  originDatabase = dbTrans.getDatabaseName();
	if (originDatabase == null)
	  originDatabase = get_logicalDBName();
	get_DataStruct().set_Database(originDatabase);

	addToTransactionCache(this, dbTrans);
  }

  // Statistics
  protected static Statistics statistics;

  /**
   * Replaces the static statistics field with the cache's current statistics object and returns
   * it; counters for inserts, updates, deletes and lazy loads are written through that field.
   */
  public static Statistics get_statistics() {

	statistics = cache.getStatistics();
	return statistics;
  }

  public static void refreshStatistics() {
	cache.refreshStatistics();
  }

  /**
   * @return an array containing the names of all logical
   *         databases used by this class.  At the moment
   *         there is only the one database, so the length
   *         of the returned array will always be one.
   **/
  public static String[] getUsedLogicalDatabases() {
    return get_UsedLogicalDatabases();
  }

  /**
   * Returns a one-element array, because this class uses only its single logical database.
   */
  public static String[] get_UsedLogicalDatabases() {
    String[] names = {get_logicalDBName()};
    return names;
  }

  // cache
  protected static DataStructCache cache;

  /**
   * Raises CacheObjectException when caching is disabled. Missing "DB.<db>.<table>" or
   * "DB.<db>.<table>.cache" sections are logged and passed as null; for example, database "mydb"
   * looks up DB.mydb.SHKActivityStateEventAudits.cache. Finally it stores the persistence root
   * used by saveCaches and loadCaches.
   */
  public static void readCacheConfiguration(String database) throws CacheObjectException {

	if (getConfigurationAdministration().isDisabled()) {
	  throw new CacheObjectException("Caching is disabled");
	}
	Config tableConfig = null;
	Config cacheConfig = null;

	try {
	  tableConfig = (Config)DODS.getDatabaseManager().getConfig().getSection("DB." + database + "." + tableName);
	}
	catch (Exception ex) {
	  printMsg(7," ActivityStateEventAuditDO class\n" +
			   " : Using default configuration for '" + tableName + "' table");
	}

	try {
	  cacheConfig = (Config)DODS.getDatabaseManager().getConfig().getSection("DB." + database + "." + tableName + ".cache");
	}
	catch(Exception e ) {
	  printMsg(7," ActivityStateEventAuditDO class\n" +
			   " : Using default cache configuration for '" + tableName + "' table");

	}

	cache.readConfiguration(tableConfig, cacheConfig, database);
    rootCache = ((StandardDatabaseManager)DODS.getDatabaseManager()).getDatabaseManagerConfiguration().getCachePersistenceRoot();
  }

  public static boolean isAsynchCacheLoadNeeded() {return asynchCacheLoadNeeded;}
  public static int getAsynchLoadPriority() {return cache.getAsynchLoadPriority();}
  public static boolean isSimpleCacheUsed() {return simpleCacheUsed;}
  public static String getCacheDodsTableName() {return tableName;}

  /**
   * The cache object also serves as the configuration view: every call returns cache itself.
   */
  public static ConfigurationAdministration getConfigurationAdministration() {return cache;}

  /**
   * Restores persisted cache content from rootCache through the query class.
   */
  private static void _loadCaches() {
    ActivityStateEventAuditQuery.loadCache(rootCache);
  }

  /**
   * JNDI name of the transaction manager, read once by __beginTx from the logical database
   * configuration and reused by __endTx.
   */
  protected static String __tmln;

  /**
   * Starts a JTA transaction only when "DB.<ldb>.JTA" is true, falling back to "defaults.JTA" and
   * then to false. It looks up the manager by JNDI and begins with a 4800-second timeout only if
   * no transaction is active. It returns true only when it began one, and callers call __endTx
   * exactly then; errors are logged and reported as false.
   */
  protected static boolean __beginTx(String ldb) {
    try {
      if (!DODS.getDatabaseManager().getConfig().getBoolean("DB." + ldb + ".JTA",
                DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)))
                 return false;
      if (null == __tmln) {
	  StandardLogicalDatabase sldb =
	    (StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(ldb);
	  DatabaseConfiguration lDbConf = sldb.getDatabaseConfiguration();
	  __tmln = lDbConf.getXaTransactionManagerLookupName();
      }
      javax.naming.InitialContext initialContext = new javax.naming.InitialContext();
      javax.transaction.TransactionManager tm =
	(javax.transaction.TransactionManager)initialContext.lookup(__tmln);

      if ((null != tm) && (Status.STATUS_NO_TRANSACTION == tm.getStatus())) {
	tm.setTransactionTimeout(4800);
	tm.begin();
	return true;
      }
      else {
	return false;
      }
    }
    catch (Exception e) {
      DODS.getLogChannel().write(4,"",e);
      return false;
    }
  }

  /**
   * Commits the current JTA transaction found under __tmln. It is called only after __beginTx
   * returned true, so __tmln is already set; failures are logged and not thrown.
   */
  protected static void __endTx() {
    try {
      javax.naming.InitialContext initialContext = new javax.naming.InitialContext();
      javax.transaction.TransactionManager tm =
		(javax.transaction.TransactionManager)initialContext.lookup(__tmln);
      tm.commit();
    }
    catch (Exception e) {
      DODS.getLogChannel().write(4,"",e);
    }
  }

  /**
   * Writes the current cache content under rootCache through the query class.
   */
  public static void saveCaches() {
	ActivityStateEventAuditQuery.saveCache(rootCache);
  }

  /**
   * Wraps the load in a JTA transaction when __beginTx starts one; the finally block commits it
   * even if loading throws.
   */
  public static void loadCaches() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
	boolean localTx = false;
	try {
	  localTx = __beginTx(get_logicalDBName());
	  DODS.getLogChannel().write(7,"LOAD cache started utx:" + localTx);
	  _loadCaches();
	}
	finally {
	  if (localTx)
		__endTx();
	}
  }

  /**
   * Same transaction wrapping as loadCaches, around a full reload from the database.
   */
  public static void refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
	boolean localTx = false;
	try {
	  localTx = __beginTx(get_logicalDBName());
	  DODS.getLogChannel().write(7,"REFRESH cache started utx:" + localTx);
	  __refreshCache();
	}
	finally {
	  if (localTx)
		__endTx();
	}
  }

  /**
   * Reloads the data-struct cache from the database. A maximum size of 0 skips all loading. If
   * isFull reports true after checkFull, isFullCacheNeeded is decided from FullCacheCountLimit.
   * Then, when an initial query is configured, its rows are read with a capped row count.
   * Statistics are refreshed and the asynchronous-load flag is cleared in every case.
   */
  private static void __refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
    // get data for loading
	getConfigurationAdministration().getCacheAdministration(0).refresh();
    String querySnt = cache.getInitialQueryCache();
    int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
    int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
    int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
    int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

    if (maxSize != 0) {
      // check if cache is full
      cache.checkFull();
      // A limit of 0 never requires a full cache, a positive limit requires it only when the table
      // has fewer rows, and a negative limit always requires it. For example, limit 1000 with 400
      // rows sets isFullCacheNeeded to true, and with 1500 rows to false.
      if (cache.isFull()) {
        if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
          isFullCacheNeeded = false;
        }
        else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
          int numOfRows = 0;
		  DBTransaction tmpTransaction = null;
		  try {
			tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
			// Starts the temporary transaction with an empty DO cache before counting rows.
			_tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
					
			ActivityStateEventAuditQuery query = new ActivityStateEventAuditQuery(tmpTransaction);
			if (queryTimeoutCacheInit > 0)
			  query.set_QueryTimeout(queryTimeoutCacheInit);
			if (queryTimeLimitCacheInit > 0)
			  query.setQueryTimeLimit(queryTimeLimitCacheInit);
			if (maxExecuteTimeCacheInit > 0)
			  query.setMaxExecuteTime(maxExecuteTimeCacheInit);

			try {
			  // The count's NonUniqueQueryException becomes ObjectIdException; the finally block
			  // releases the temporary transaction either way.
			  numOfRows = query.getCount();
			}
			catch(NonUniqueQueryException ex) {
			  throw new ObjectIdException("Duplicate ObjectId");
			}         
		  }
		  finally {
			if (tmpTransaction != null)
			  tmpTransaction.release();
		  }

          if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit())
            isFullCacheNeeded = true;
          else
            isFullCacheNeeded = false;
        }
        else {
          isFullCacheNeeded = true;
        }
      }
	
      // There is query
	 if (querySnt != null) {
		DBTransaction tmpTransaction = null; 
		try {
		  tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
		  // Empties the temporary transaction's DO cache before the load query runs in it.
		  _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
        // load entity using query

		  ActivityStateEventAuditQuery query = new ActivityStateEventAuditQuery(tmpTransaction);
		  if (queryTimeoutCacheInit > 0)
			query.set_QueryTimeout(queryTimeoutCacheInit);
		  if (queryTimeLimitCacheInit > 0)
			query.setQueryTimeLimit(queryTimeLimitCacheInit);
		  if (maxExecuteTimeCacheInit > 0)
			query.setMaxExecuteTime(maxExecuteTimeCacheInit);
		  query.hitDatabase();

		  int initMaxSize = 0;
        // change maxSize if initialDSCacheSize is smaller
		  if (cache.getInitialDSCacheSize() > 0) {
			initMaxSize = cache.getInitialDSCacheSize();
		  }
			
		  if (initMaxSize > 0) {
			if ((initMaxSize < maxSize) || (maxSize < 0)) {
			  isFullCacheNeeded = false;
			  maxSize = initMaxSize;
			}
		  }
        
		  // Positive sizes cap the fetched rows; a negative size becomes -1 for setMaxRows. For
		  // example, maxSize 200 gives setMaxRows(200).
		  int maxAbs = 0;
		  if (maxSize > 0)
			maxAbs = maxSize;
		  else
			maxAbs = -1;

		  try {
			query.setMaxRows(maxAbs);
		  }
		  catch(NonUniqueQueryException nuEx) {
			System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were      found.");
		  }

		  // "*" loads every row; any other initial-query text is added as a WHERE condition
		  // exactly as configured.
		  if (!(querySnt.equals("*"))) {
			QueryBuilder builder = query.getQueryBuilder();
			builder.addWhere(querySnt);
		  }

		  try {
			// The fetch size is applied only when positive, and the result-set type and
			// concurrency come from the table's InitCachesResultSet settings, before the query
			// runs with data loading on.
			if (cache.getInitialCacheFetchSize() > 0)
			  query.set_FetchSize(cache.getInitialCacheFetchSize());
			query.set_CursorType
			  (cache.getTableConfiguration().getInitCachesResultSetType(), 
			   cache.getTableConfiguration().getInitCachesResultSetConcurrency());
			query.setLoadData(true);
			query.getNextDO();
		  }
		  catch(NonUniqueQueryException ex) {
			throw new ObjectIdException("Duplicate ObjectId");
		  }

		}
		finally {
		  if (tmpTransaction != null)
			tmpTransaction.release();
		}	
	  }
	}

    // Runs whether or not rows were loaded, including the maxSize 0 case.
    cache.refreshStatistics();
	asynchCacheLoadNeeded = false;
  }

  /**
   * When CachePersistenceOnDisableCaching is configured, the cache content is first saved to the
   * persistence root so that __enableCaching can restore it. Then the class is flagged and the
   * data-struct cache is disabled.
   */
  public static void disableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
    boolean save = (((StandardDatabaseManager)DODS.getDatabaseManager()).getDatabaseManagerConfiguration().isCachePersistenceOnDisableCaching());

    if (save) saveCaches();
    isDisabledCaching = true;
    getConfigurationAdministration().getCacheAdministration(0).disable();
  }

  /**
   * Same transaction wrapping as refreshCache, around __enableCaching.
   */
  public static void enableCaching()  throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
	boolean localTx = false;
	try {
	  localTx = __beginTx(get_logicalDBName());
	  DODS.getLogChannel().write(7,"ENABLE cache started utx:" + localTx);
      __enableCaching();
   }
	finally {
	  if (localTx)
		__endTx();
	}
  }
 
  /**
   * Acts only after disableCaching. It re-enables the data-struct cache and reloads it like
   * __refreshCache, except that checkFull is not called first. Then it restores persisted content
   * through loadCaches when CachePersistenceOnDisableCaching is set. Inside enableCaching, that
   * nested __beginTx finds the outer transaction active and starts none.
   */
  public static void __enableCaching()  throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
    if (isDisabledCaching) {
      getConfigurationAdministration().getCacheAdministration(0).enable();

      // get data for loading

      int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
      
      int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
      int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
      int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

      if (maxSize != 0) {
        // check if cache is full
        if (cache.isFull()) {
          // Same FullCacheCountLimit rule as __refreshCache: 0 means not needed, a positive value
          // is compared with the row count, and a negative value means needed.
          if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
            isFullCacheNeeded = false;
          }
          else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
            int numOfRows = 0;
			DBTransaction tmpTransaction = null;
			try {
			  tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
			  _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
								
			  ActivityStateEventAuditQuery query = new ActivityStateEventAuditQuery(tmpTransaction);
			  if (queryTimeoutCacheInit > 0)
				query.set_QueryTimeout(queryTimeoutCacheInit);
			  if (queryTimeLimitCacheInit > 0)
				query.setQueryTimeLimit(queryTimeLimitCacheInit);
			  if (maxExecuteTimeCacheInit > 0)
				query.setMaxExecuteTime(maxExecuteTimeCacheInit);

			  try {
				numOfRows = query.getCount();
			  }
			  catch(NonUniqueQueryException ex) {
				throw new ObjectIdException("Duplicate ObjectId");
			  }         
			}
			finally {
			  if (tmpTransaction != null)
				tmpTransaction.release();
			}

            if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit())
              isFullCacheNeeded = true;
            else
              isFullCacheNeeded = false;
          }
          else {
            isFullCacheNeeded = true;
          }
        }

        // There is query

        String querySnt = cache.getInitialQueryCache();

        if (querySnt != null) {
		  DBTransaction tmpTransaction = null;
		  try {
			tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
			// Empties the temporary transaction's DO cache before the load query, as
			// __refreshCache does.
			_tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();

			// load entity using query
			ActivityStateEventAuditQuery query = new ActivityStateEventAuditQuery(tmpTransaction);
			if (queryTimeoutCacheInit > 0)
			  query.set_QueryTimeout(queryTimeoutCacheInit);
			if (queryTimeLimitCacheInit > 0)
			  query.setQueryTimeLimit(queryTimeLimitCacheInit);
			if (maxExecuteTimeCacheInit > 0)
			  query.setMaxExecuteTime(maxExecuteTimeCacheInit);
			query.hitDatabase();

			int initMaxSize = 0;
        
			// change maxSize if initialDSCacheSize is smaller
			if (cache.getInitialDSCacheSize() > 0) {
			  initMaxSize = cache.getInitialDSCacheSize();
			}
			
			if (initMaxSize > 0) {
			  // Same sizing as __refreshCache: a smaller or overriding initial size caps the load
			  // and drops the full-cache requirement.
			  if ((initMaxSize < maxSize) || (maxSize < 0)) {
				isFullCacheNeeded = false;
				maxSize = initMaxSize;
			  }
			}
        
			int maxAbs = 0;
			if (maxSize > 0)
			  maxAbs = maxSize;
			else
			  maxAbs = -1;
	  
			try {
			  query.setMaxRows(maxAbs);
			}
			catch(NonUniqueQueryException nuEx) {
			  System.out.println("NonUniqueQueryException in enableCache() method : too many rows were found.");
			}

			// "*" loads every row; other text becomes a WHERE condition.
			if (!(querySnt.equals("*"))) {
			  QueryBuilder builder = query.getQueryBuilder();
			  builder.addWhere(querySnt);
			}

			try {
			  if (cache.getInitialCacheFetchSize() > 0)
				query.set_FetchSize(cache.getInitialCacheFetchSize());
			  query.set_CursorType
				(cache.getTableConfiguration().getInitCachesResultSetType(), 
				 cache.getTableConfiguration().getInitCachesResultSetConcurrency());
			  query.setLoadData(true);
			  query.getNextDO();
			}
			catch(NonUniqueQueryException ex) {
			  throw new ObjectIdException("Duplicate ObjectId");
			}
		  }
		  finally {
			if (tmpTransaction != null)
			  tmpTransaction.release();
		  }	
		}
      }
      // Cleared even when maxSize is 0 and nothing was loaded.
      asynchCacheLoadNeeded = false;

      boolean save = (((StandardDatabaseManager)DODS.getDatabaseManager()).getDatabaseManagerConfiguration().isCachePersistenceOnDisableCaching());

      if (save) loadCaches();
    }
  }

  /**
   * Synchronized on the class, so shared-cache changes from different threads are serialized. It
   * throws a logged Error for an empty struct while a full cache is required, and for any struct
   * not marked read-only, so only read-only originals such as those syncStructs produces enter the
   * shared cache.
   */
  public static synchronized void addToCache(ActivityStateEventAuditDataStruct newDS) {
    // ensure data is good
    if (newDS.isEmpty() && cache.isFull() && isFullCacheNeeded) {
      Error err = new Error("empty DS");
      DODS.getLogChannel().write(3,newDS.toString(),err);
      throw err;
    }

    if (newDS.readOnly == false) {
      Error err = new Error("not read only goes to Hollywood");
      DODS.getLogChannel().write(3,newDS.toString(),err);
      throw err;
    }
    cache.addDataStruct(newDS);
  }

  public void addToCache() {
    addToCache((ActivityStateEventAuditDataStruct)originalData_get());
  }

  /**
   * Returns the struct the cache now holds, or updDS itself when the cache returns null.
   */
  public static synchronized ActivityStateEventAuditDataStruct updateCache(ActivityStateEventAuditDataStruct updDS) {
    ActivityStateEventAuditDataStruct ret = 
      (ActivityStateEventAuditDataStruct)cache.updateDataStruct(updDS);
    if (ret == null)
      return updDS;
    return ret;
  }

  public void updateCache() {
    updateCache((ActivityStateEventAuditDataStruct)originalData_get());
  }

  public static synchronized ActivityStateEventAuditDataStruct deleteFromCache(ActivityStateEventAuditDataStruct data) {
    cache.deleteDataStruct(data);
    return data;
  }
  /**
   * Removes by the key "<db>.<table>.<handle>", for example
   * "mydb.SHKActivityStateEventAudits.1000001", which is the same form get_CacheHandle builds.
   */
  public static synchronized void removeFromCache(String dbName, String handle) {
    String cacheHandle = dbName + "." + tableName + "." + handle;
    cache.removeDataStruct(cacheHandle);
  }

  public void deleteFromCache() {  
    deleteFromCache((ActivityStateEventAuditDataStruct)originalData_get());
  }

  public static synchronized ActivityStateEventAuditDataStruct removeFromCache(ActivityStateEventAuditDataStruct data) {
    return (ActivityStateEventAuditDataStruct)cache.removeDataStruct(data);
  }

  /**
   * Only objects that were never stored are removed; persistent objects stay in the shared cache.
   */
  public void evict() {
    if (!isPersistent()) {
      removeFromCache((ActivityStateEventAuditDataStruct)originalData_get());
    }
  }

  /**
   * Removes each struct in turn; a null array throws NullPointerException, whereas evict(String,
   * String[]) skips a null handle array.
   */
  public static void evict(ActivityStateEventAuditDataStruct[] DSs) {
    for (int i=0;i<DSs.length;i++) {
      removeFromCache(DSs[i]);
    }
  }

  public static void evict(String dbName, String[] handles) {
    if (handles != null)
      for (int i=0;i<handles.length;i++) {
	removeFromCache(dbName, handles[i]);
      }
  }

  /**
   * Runs only for a nonzero maximum size and at least one positive row-count limit, counting rows
   * in a temporary transaction. At or above SynchLoadRowCountLimit, and with no priority set yet,
   * cache is replaced by one whose asynchronous priority is the row count. At or above
   * SimpleCacheRowCountLimit, the simple query cache gets size 0. For example, limits 5000 and
   * 8000 with 6000 rows switch to asynchronous loading but keep the simple cache.
   */
  private static void calculateCacheParameters() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
    int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();

    if (maxSize != 0) {
      int numOfRows = 0;

      int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
      int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();

      if ((synchLoadRowCountLimit > 0) || (simpleCacheRowCountLimit > 0)) {
		DBTransaction tmpTransaction  = DODS.getDatabaseManager().createTransaction(get_logicalDBName());


		ActivityStateEventAuditQuery query = new ActivityStateEventAuditQuery(tmpTransaction);
		try {
		  numOfRows = query.getCount();
		}
		catch(NonUniqueQueryException ex) {
		  throw new ObjectIdException("Duplicate ObjectId");
		}
		finally {
		  if (tmpTransaction != null)
			tmpTransaction.release();
		}
      
		if (synchLoadRowCountLimit > 0) {
		  if (numOfRows >= synchLoadRowCountLimit)
			if (getAsynchLoadPriority() < 0)
			  cache = (DataStructCache)UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
		}
      
		if (simpleCacheRowCountLimit > 0) {
		  if (numOfRows >= simpleCacheRowCountLimit) {
			simpleCacheUsed = false;
			CacheAdministration simpleCache = cache.getCacheAdministration(1);
			simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
		  }
		}
      }
    }
  }

  /**
   * Reloads through loadData and wraps any error with the OId in a DataObjectException.
   */
  public void refresh() throws DataObjectException {
    try {
      // reload the data
      loadData();
    }
    catch(Exception e) {
      throw new DataObjectException("Unable to load data for ActivityStateEventAuditDO id=" + get_OId() + ", error = ", e);
    }
    return;
  }

  public static void refresh(ActivityStateEventAuditDO[] DOs) throws DataObjectException {
    for(int i=0; i < DOs.length; i++) {
      DOs[i].refresh();
    }
    return;
  }

  /**
   * Selects the primary keys matching the WHERE text and evicts each one from the shared cache
   * under the class's logical database, so later lookups read those rows again. Any failure,
   * including the inner QueryException, reaches the outer handler and is only printed; callers see
   * no exception.
   */
  public static void refresh(String querySnt) throws QueryException {
    try{
      QueryBuilder qb = new QueryBuilder();
      qb.select(PrimaryKey);
      qb.addWhere(querySnt);
      RDBRow row;
      String database = get_logicalDBName();
      //delete from the cache
      try {
	while (null != (row = qb.getNextRow())) {
	  BigDecimal objId = row.get(PrimaryKey).getBigDecimal();
	  String handle = objId.toString();
	  removeFromCache(database, handle);
	}
      }
      catch(Exception e) {
	throw new QueryException(" Query Exception occured,");
      }
    }
    catch(Exception ex) {
      System.out.println("Error in refresh(String) of DO object.");
    }

  }


private static void initColumnsNameString(Boolean para) {
  if(para == null) {
   columnsNameString = tableName + ".*";
  }
  else {
   columnsNameString = "";
   String tName;
   if(para.booleanValue()) 
	 tName = "@T@_" + tableName + "_@@."; 
   else 
	 tName = "@F@_" + tableName + "_@@."; 
   
   String oidStr = get_OIdColumnName();
   String verStr = get_versionColumnName();

   columnsNameString = tName + oidStr + ", ";
   if (versioning) 
	 columnsNameString = columnsNameString + tName + verStr + ", ";
   columnsNameString = columnsNameString + tName + "KeyValue, ";
   columnsNameString = columnsNameString + tName + "Name, ";
   if (versioning) {
	 columnsNameString = columnsNameString + tName + verStr;
   }
   else {
	 columnsNameString = columnsNameString.substring(0, columnsNameString.length() - 2);
   }
  }
}

  /**
   * With JTA on for the logical database, the new object gets a freshly created transaction.
   * Otherwise, or when reading the configuration or creating the transaction fails, the object is
   * created without one.
   */
  public static ActivityStateEventAuditDO createVirgin() throws DatabaseManagerException, ObjectIdException {
    try {
      if (DODS.getDatabaseManager().getConfig().getBoolean("DB." + get_logicalDBName() + ".JTA",
                   DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
	    return new ActivityStateEventAuditDO(DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
	    }
    }
    catch (ConfigException cex) {
      //ignore the exception, just take the default values
    }
    catch (SQLException e) {
      
    }

    return new ActivityStateEventAuditDO();
  }

  public static ActivityStateEventAuditDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
    return new ActivityStateEventAuditDO(dbTrans);
  }

  /**
   * Goes through a unique-instance query on the default logical database rather than through the
   * caches.
   */
  public static ActivityStateEventAuditDO createExisting(BigDecimal bd) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    return publicCreateExisting(null, bd, null);
  }

  /**
   * A null key gives null; any other key is wrapped in an ObjectId and resolved without a
   * transaction.
   */
  public static ActivityStateEventAuditDO ceInternal(BigDecimal bd) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    // if bd is null return null
    if (null == bd) {
      return null;
    }
    return ceInternal(new ObjectId(bd));
  }

  public static ActivityStateEventAuditDO ceInternal(BigDecimal bd, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    // if bd is null return null
    if (null == bd) {
      return null;
    }
    return ceInternal(new ObjectId(bd), dbTrans);
  }

  public static ActivityStateEventAuditDO createExisting(BigDecimal bd, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    return publicCreateExisting(null, bd, dbTrans);
  }

  /**
   * Parses the handle as a decimal OId. A malformed number or any lookup failure is logged at
   * level 7 and returns null instead of throwing.
   */
  public static ActivityStateEventAuditDO createExisting(String handle) {
    BigDecimal bd;
    ActivityStateEventAuditDO ret = null;
    try {
    bd= new BigDecimal(handle);
    ret = publicCreateExisting(null, bd, null);
    }
    catch(Exception e) {
      printMsg(7," ActivityStateEventAuditDO class\n" +
                         " : Create existing failed");
    }
    return ret;
  }

  /**
   * Same parsing as createExisting(String), but resolves through ceInternal, which checks the
   * caches first; failures also return null.
   */
  public static ActivityStateEventAuditDO ceInternal(String handle) {
    BigDecimal bd;
    ActivityStateEventAuditDO ret = null;
    try {
    bd=new BigDecimal(handle);
    ret = ceInternal(bd);
    }
    catch(Exception e) {
      printMsg(7," ActivityStateEventAuditDO class\n" +
                         " : Create existing failed");
    }
    return ret;
  }

  /**
   * Transaction-bound form of createExisting(String), with the same null-on-failure rule.
   */
  public static ActivityStateEventAuditDO createExisting(String handle, DBTransaction dbTrans) {
    BigDecimal bd;
    ActivityStateEventAuditDO ret = null;
    try {
    bd= new BigDecimal(handle);
    ret = publicCreateExisting(null, bd, dbTrans);
    }
    catch(Exception e) {
      printMsg(7," ActivityStateEventAuditDO class\n" +
                         " : Create existing failed");
    }
    return ret;
  }

  public static ActivityStateEventAuditDO ceInternal(String handle, DBTransaction dbTrans) {
    BigDecimal bd;
    ActivityStateEventAuditDO ret = null;
    try {
    bd= new BigDecimal(handle);
    ret = ceInternal(bd, dbTrans);
    }
    catch(Exception e) {
      printMsg(7," ActivityStateEventAuditDO class\n" +
                         " : Create existing failed");
    }
    return ret;
  }

  /**
   * Central OId lookup with key "<logical db>.<table>.<oid>". It reuses the DO already in the
   * transaction's DO cache, otherwise creates one; it fills an empty DO from the shared cache and
   * reads the database only when lazy loading does not apply. A null id gives null.
   */
  public static ActivityStateEventAuditDO ceInternal(ObjectId id, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
	boolean isNewDO = true;

    // if id is null return null
    if (null == id) {
      return null;
    }

	String cacheHandle = get_logicalDBName() + "." + tableName + "." + id.toString();      

	ActivityStateEventAuditDO ret = null;
    ActivityStateEventAuditDataStruct data = null;

	
    // Only a reused instance keeps its own persistence and dirty state; isNewDO controls
    // setPersistent and markClean below.
    if (null!=dbTrans && null !=_tr_(dbTrans).getTransactionCache()) {
	  ret = (ActivityStateEventAuditDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
	  isNewDO = (ret==null);
	}

	if (ret == null) {
	  // create virgin DO
	  ret = (ActivityStateEventAuditDO)createDO(id, dbTrans);
	}


	// An empty struct means no data yet. A cached struct found here is shared by reference as the
	// DO's read-only original.
	if (ret.get_DataStruct().isEmpty()) {
	  // data not in the DO
	  // find it in cache
	  data = findCachedObjectByHandle(cacheHandle);
	  if (data != null) {
		// data in cache
		// set cached data to freshly created DO
		ret.originalData_set(data);
	  }
	  else {
		// data not in cache
		if (cacheHandle.startsWith("null.")) {
		  DODS.getLogChannel().write(3,
									 "cache handle starts with null, get_logicalDBName()=" + get_logicalDBName(),
									 new Throwable());
		}
		else {
		  // When the whole table should be cached, a miss is unexpected, so the sizes of cache
		  // administrations 0 to 3 and the cache content are dumped at level 7.
		  if (cache.isFull() && isFullCacheNeeded) {
			// if cache is full and is it needed to load everything
			// definitly not expected
			if (DODS.getLogChannel().isEnabled(7)) {
			  printMsg(7,"==================");
			  printMsg(7,"datastruct cache size " + cache.getCacheAdministration(0).getCacheSize());
			  printMsg(7,"simple qry cache size " + cache.getCacheAdministration(1).getCacheSize());
			  printMsg(7,"complex qy cache size " + cache.getCacheAdministration(2).getCacheSize());
			  printMsg(7,"multij qry cache size " + cache.getCacheAdministration(3).getCacheSize());
			  printMsg(7,"cache content " +  cache.getCacheContent());
			  printMsg(7,"data not found in cache for " + cacheHandle);
			  printMsg(7,"==================");
			}
		  }
		}
	  }
	}//if
	
	// New instances found by OId are treated as already stored.
	if (isNewDO) {
	  ret.setPersistent(true);
	}
	// load data if needed
	if (cache.getTableConfiguration().isLazyLoading() && (!cache.isFull() || !isFullCacheNeeded)) {
	  // lazy loading needed
	  statistics.incrementLazyLoadingNum();
	}
	else {
	  // Reached when lazy loading is off, or when the cache is full and a full cache is required.
	  // An empty DO is then read from the database at once, whereas the lazy branch only counts it
	  // and leaves loading to the first checkLoad.
	  if (ret.get_DataStruct().isEmpty()) {
		// repair the state of the DO
		ret.loadData();
	  }
	}
	// New instances are marked clean, so filling them from the cache or database is not counted as
	// a change to save.
	if (isNewDO) {
	  ret.markClean();
	}
    return ret;
  }


  protected static ActivityStateEventAuditDO ceInternal(ObjectId id) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

    // if id is null return null
    if (null == id) {
      return null;
    }

    return ceInternal(id, null);
  }

  /**
   * Builds a DO directly from the current row with no transaction and without any cache lookup.
   */
  protected static ActivityStateEventAuditDO ceInternal(ResultSet rs) throws SQLException, ObjectIdException, 
  DataObjectException, DatabaseManagerException {

    // if rs is null return null
    if (null == rs) {
      return null;
    }
    ActivityStateEventAuditDO ret = null;

    ret = new ActivityStateEventAuditDO(rs);

    return ret;
  }

  /**
   * Reads the oid column first to build the cache key. A DO already in the transaction cache is
   * filled from the row only if it is not loaded, so data it already holds is kept. Otherwise,
   * with an explicit ordered style the DO is built from the oid and then filled; the old style
   * uses the ResultSet constructor.
   */
  protected static ActivityStateEventAuditDO ceInternal(ResultSet rs, DBTransaction dbTrans) throws SQLException, ObjectIdException, 
  DataObjectException, DatabaseManagerException {

    // if rs is null return null
    if (null == rs) {
      return null;
    }

	ActivityStateEventAuditDO ret = null;

	BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
	String cacheHandle = get_logicalDBName() + "." + tableName + "." + tmpOid;

	if (null!=dbTrans && null !=_tr_(dbTrans).getTransactionCache())
	  ret = (ActivityStateEventAuditDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);

	if (null != ret) {
	  if (!ret.isLoaded()) {
		ret.initFromResultSet(rs);
	  }
    }
	else {
	  if(useOrderedWithTable != null) {
		ret = new ActivityStateEventAuditDO(new ObjectId(tmpOid), dbTrans);
		ret.initFromResultSet(rs);
	  }
	  else
		ret = new ActivityStateEventAuditDO(rs, dbTrans);
	}
    return ret;
  }

  /**
   * Takes the primary-key value from the row and resolves it; any error, including one raised by
   * the lookup itself, is reported with the missing-key message.
   */
  protected static ActivityStateEventAuditDO ceInternal(RDBRow row) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

    // if row is null return null
    if (null == row) {
      return null;
    }
    RDBColumnValue pk = null;
    try {
      pk = row.get(PrimaryKey);
      return ActivityStateEventAuditDO.ceInternal(pk);
    }
    catch(Exception e) {
      throw new DataObjectException("Cannot create ActivityStateEventAuditDO, row does not contain ActivityStateEventAuditDO primary key.");
    }
  }

  protected static ActivityStateEventAuditDO ceInternal(RDBRow row, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

    // if row is null return null
    if (null == row) {
      return null;
    }
    RDBColumnValue pk = null;
    try {
      pk = row.get(PrimaryKey);
      return ActivityStateEventAuditDO.ceInternal(pk, dbTrans);
    }
    catch(Exception e) {
      throw new DataObjectException("Cannot create ActivityStateEventAuditDO, row does not contain ActivityStateEventAuditDO primary key.");
    }
  }

  /**
   * Rejects values for which equals(PrimaryKey) is false. A null value or a null decimal key
   * resolves to null, and an unreadable key throws DataObjectException.
   */
  protected static ActivityStateEventAuditDO ceInternal(RDBColumnValue pk) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

    // if pk is null return null
    if (null == pk) {
      return null;
    }
    if(!pk.equals(PrimaryKey))
      throw new DataObjectException("Cannot create ActivityStateEventAuditDO, RDBColumnValue is not ActivityStateEventAuditDO.PrimaryKey.");

    BigDecimal bd = null;
    try {
      bd= pk.getBigDecimal();
    }
    catch(Exception e) {
      throw new DataObjectException("Cannot create ActivityStateEventAuditDO, bad primary key.");
    }

    // if bd is null return null
    if (null == bd) {
      return null;
    }
    return ceInternal(bd);
  }

  /**
   * Transaction-bound form of the RDBColumnValue lookup, with the same checks.
   */
  protected static ActivityStateEventAuditDO ceInternal(RDBColumnValue pk, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

    // if pk is null return null
    if (null == pk) {
      return null;
    }
    if(!pk.equals(PrimaryKey))
      throw new DataObjectException("Cannot create ActivityStateEventAuditDO, RDBColumnValue is not ActivityStateEventAuditDO.PrimaryKey.");

    BigDecimal bd = null;
    try {
      bd= pk.getBigDecimal();
    }
    catch(Exception e) {
      throw new DataObjectException("Cannot create ActivityStateEventAuditDO, bad primary key.");
    }

    // if bd is null return null
    if (null == bd) {
      return null;
    }
    return ceInternal(bd, dbTrans);
  }

  /**
   * Wraps data in a view DO with no transaction; the struct is shared by reference, not copied.
   */
  public static ActivityStateEventAuditDO createCopy(ActivityStateEventAuditDataStruct data) throws DatabaseManagerException, ObjectIdException {
    ActivityStateEventAuditDO ret = new ActivityStateEventAuditDO(true);
    ret.originalData_set(data);
    return ret;
  }

  /**
   * Same as the struct form, but bound to dbTrans and marked clean.
   */
  public static ActivityStateEventAuditDO createCopy(ActivityStateEventAuditDataStruct data, DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
    ActivityStateEventAuditDO ret = new ActivityStateEventAuditDO(true, dbTrans);
    ret.originalData_set(data);
    ret.markClean();
    return ret;
  }

  /**
   * Shares orig's original struct, transaction and persistence flag; orig's working copy is not
   * carried over. If orig has no original struct, the result is an empty view.
   */
  public static ActivityStateEventAuditDO createCopy(ActivityStateEventAuditDO orig) throws DatabaseManagerException, ObjectIdException {
    if (null == orig) {
      return null;
    }
    ActivityStateEventAuditDO ret = new ActivityStateEventAuditDO(true);
    if(null != orig.originalData_get()) {
      ret.originalData_set(orig.originalData_get());
      ret.markClean();
      ret.transaction = orig.transaction;
	  ret.setPersistent(orig.isPersistent());
    }
    return ret;
  }

  /**
   * Like createCopy(orig), but bound to dbTrans instead of orig's transaction.
   */
  public static ActivityStateEventAuditDO createCopy(ActivityStateEventAuditDO orig, DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
    if (null == orig) {
      return null;
    }

    ActivityStateEventAuditDO ret = new ActivityStateEventAuditDO(true, dbTrans);

    if(null != orig.originalData_get()) {
      ret.originalData_set(orig.originalData_get());
      ret.markClean();
      ret.setPersistent(orig.isPersistent());
    }
    return ret;
  }

  /**
   * Drops both structs while keeping OId and version, then marks the fresh struct empty, so the
   * next checkLoad reads the row again.
   */
  public void reload() {
    dumpData(false);
    get_DataStruct().set_Empty(true);
  }

  /**
   * Decimal string of the OId, set only by set_OId; get_Handle, equals, hashCode and
   * hasMatchingHandle depend on it.
   */
  private String __the_handle;

  /**
   * Objects whose OId was never set throw here instead of returning null.
   */
  public String get_Handle() throws DatabaseManagerException {
    if (null == __the_handle) {
      throw new DatabaseManagerException("ID not set ");
    }
    return __the_handle;
  }

  /**
   * Key format shared with ceInternal and removeFromCache, for example
   * "mydb.SHKActivityStateEventAudits.1000001".
   */
  public String get_CacheHandle() throws DatabaseManagerException {
    String ret = get_OriginDatabase() + "." + getTableName() + "." +get_Handle();
    return ret;
  }

  public static GenericDO createDO(ObjectId oid) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    return new ActivityStateEventAuditDO(oid);
  }

  public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    return new ActivityStateEventAuditDO(oid, dbTrans);
  }

  public boolean hasMatchingHandle(String handle) {
    boolean ret = false;
    if(null == __the_handle)
      return false;
    ret = __the_handle.equals(handle);
    return ret;
  }

  /**
   * Searches only this object's own transaction's DO cache; it returns null without a handle,
   * transaction or transaction cache.
   */
  public ActivityStateEventAuditDO findTransactionCachedObjectByHandle(String cacheHandle) {

	if (null == cacheHandle) {
	  return null;
	}

	if (get_transaction() != null && _tr_(get_transaction()).getTransactionCache()!=null) {
	  return (ActivityStateEventAuditDO)_tr_(get_transaction()).getTransactionCache().getDOByHandle(cacheHandle);
	}
	return null;
  }

  /**
   * Looks in the shared data-struct cache, whose keys have the "<db>.<table>.<handle>" form.
   */
  public static ActivityStateEventAuditDataStruct findCachedObjectByHandle(String cacheHandle) {
    if (null == cacheHandle) {
      return null;
    }

	return (ActivityStateEventAuditDataStruct)cache.getDataStructByHandle(cacheHandle);
  }

  /**
   * Shares rather than copies the other DO's structs, so both DOs point at the same working copy
   * until one of them syncs.
   */
  protected void makeIdentical(ActivityStateEventAuditDO orig) {
    super.makeIdentical(orig);
    this.originalData = orig.originalData;
    this.data = orig.data;
  }

  /**
   * The working copy carries the pending version; without one, the superclass's version is
   * reported.
   */
  public int get_Version() {
    return (null != data)?(data.get_Version()):super.get_Version();
  }

  public int get_NewVersion() {
    return (null != data)?(data.get_Version()):super.get_Version();
  }

  /**
   * Lowering the version is refused: a stack trace is printed and nothing changes. For example, at
   * version 5, set_Version(4) is ignored while set_Version(6) is stored.
   */
  public void set_Version(int _ver) {
    if (_ver < get_Version()) {
      (new Throwable("WOW, (" + get_OId() + ") oldVer:" + get_Version() + ", new one is " + _ver)).printStackTrace();
    }
    else {
      if(null != data)
		data.set_Version(_ver);
      else
		super.set_Version(_ver);
    }
  }

  /**
   * The argument is not used; the call goes to doTouch, which acts only with a bound transaction,
   * and any failure is only logged.
   */
  public void set_NewVersion(int _ver) {
    try {
      doTouch();
    }
    catch (Exception e) {
      printMsg(7," ActivityStateEventAuditDO class\n" +
                         " : can't set new version ");
    }
  }

  /**
   * Creates the working copy through checkLoad(true) when needed, then flags that copy, not the
   * shared original.
   */
  public void makeReadOnly() {
    if(null == data) {
      try {
	checkLoad(true);
      }
      catch(Exception ex) {
	printMsg(7," MakeReadOnly failed: Database: " + get_OriginDatabase() + " ActivityStateEventAuditDO class, oid: " + get_OId() + ", version: "  + get_Version() + " \n");
	
	(new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
      }
    }
    data.readOnly = true;
  }

  public void makeReadWrite() {
    if(null == data) {
      try {
	checkLoad(true);
      }
      catch(Exception ex) {
	printMsg(7," MakeReadWrite failed: Database: " + get_OriginDatabase() + " ActivityStateEventAuditDO class, oid: " + get_OId() + ", version: "  + get_Version() + " \n");
	
	(new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
      }
    }
    data.readOnly = false;
  }

  /** retrieves from transaction cache a ActivityStateEventAuditDO with a specified handle */
  public static ActivityStateEventAuditDO retrieveFromTxCache(CachedDBTransaction cbt, Object handle) {
    // The key uses the transaction's own database name, so objects are looked up per database.
    if ((null != handle) && (null != cbt) && (null != cbt.getTransactionCache())) {
      String key = cbt.getDatabaseName() + "." + tableName + "." + handle.toString();
      return (ActivityStateEventAuditDO)cbt.getTransactionCache().getDOByHandle(key);
    }

    return null;
  }

  public ObjectId get_OId() {
    return get_DataStruct().get_OId();
  }

  /**
   * Creates an empty original struct when none exists, records the handle, and registers the
   * object in its transaction's DO cache under the new key; dumpData relies on this to rebuild its
   * state.
   */
  protected void set_OId(ObjectId _oId) {
    if (get_DataStruct() == null)
      originalData = new ActivityStateEventAuditDataStruct();
    get_DataStruct().set_OId(_oId);
    __the_handle =_oId.toString();

	addToTransactionCache(this, get_transaction());
  }

  /**
   * Creates a new DO in the same transaction whose working copy duplicates this object's current
   * values, with the clone's own OId and version 0. Errors are logged and the clone is still
   * returned.
   */
  public synchronized Object cloneUnique() throws DatabaseManagerException, ObjectIdException {
    ActivityStateEventAuditDO _clone = new ActivityStateEventAuditDO(get_transaction());
    try {
      checkLoad(false);
      ActivityStateEventAuditDataStruct toClone = (null != get_Data())?((ActivityStateEventAuditDataStruct)get_Data()):((ActivityStateEventAuditDataStruct)originalData_get());
      if (null != toClone) {
		_clone.set_Data(toClone.duplicate());
		((ActivityStateEventAuditDataStruct)_clone.get_Data()).set_OId(
									((ActivityStateEventAuditDataStruct) _clone.originalData_get()).get_OId());
		((ActivityStateEventAuditDataStruct)_clone.get_Data()).set_Version(0);
		changedFlags_set(true);
      }
    }
    catch(Exception e) {
      printMsg(7," cloneUnique failed: Database: " + get_OriginDatabase() + " ActivityStateEventAuditDO class, oid: " + get_Handle() + ", version: "  + get_Version() + " \n");
      
      (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
    }
    return _clone;
  }

  /**
   * Set by modifyDO on delete and by cascades from referred objects; unDelete, undo and
   * finalizeInsert also change it.
   */
  protected boolean deleted;
  public boolean isDeleted() {return deleted;}
  public void setDeleted(boolean flag) {deleted = flag;}
  /**
   * A failed insert of a never-stored object flags it deleted; a successful insert promotes the
   * working copy and updates the shared cache.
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

  /**
   * A successful update promotes the working copy and updates the shared cache.
   */
  public void finalizeUpdate(boolean success) {
	super.finalizeUpdate(success);
	if (success) {
	  syncStructs(true);
	}
  }

  /**
   * A successful delete removes the original struct from the shared cache.
   */
  public void finalizeDelete(boolean success) {
	super.finalizeDelete(success);
	if (success) {
	  deleteFromCache();
	}
  }

  /**
   * After a write, promotes the working copy to original, drops the copy, clears the change flags
   * and marks the original read-only, which addToCache requires. _updateCache picks updateCache
   * for writes and addToCache for rows just read by initFromResultSet.
   */
  private synchronized void syncStructs(boolean _updateCache) {
    if(null != data)
      originalData = data;
    data = null;
	changedFlags_set(false);
    ((ActivityStateEventAuditDataStruct)originalData).readOnly = true;
    if (_updateCache) {
      updateCache();
    }
    else {
      addToCache();
    }
  }

  public boolean isVirgin() {
    return !isPersistent();
  }

  /**
   * Casts the shared cache to QueryCache; a configured cache class that is not a QueryCache throws
   * ClassCastException.
   */
  public void makeVisible() {
    try {
      ((QueryCache)cache).makeVisible(get_CacheHandle());
    }
    catch (DatabaseManagerException dme) {
      System.err.println("makeVisible for " + super.toString() + "failed");
    }
  }

  public void makeInvisible() {
    try {
      ((QueryCache)cache).makeInvisible(get_CacheHandle());
    }
    catch (DatabaseManagerException dme) {
      System.err.println("makeInvisible for " + super.toString() + "failed");
    }
  }

  /**
   * Skips the insert when nothing is dirty; after inserting, the per-column change flags are
   * cleared.
   */
  public synchronized void executeInsert(DBConnection conn) throws SQLException {
    if (dirty) {
	  super.executeInsert(conn);
      changedFlags_set(false);
    }
  }

  /**
   * Skips the update when nothing is dirty; after updating, the per-column change flags are
   * cleared, as with inserts.
   */
  public synchronized void executeUpdate(DBConnection conn) throws SQLException {
    if (dirty) {
	  super.executeUpdate(conn);
      changedFlags_set(false);
    }
  }

  /**
   * This and the following flag getters read the configuration of the object's origin database;
   * any failure, such as an unknown database name, yields false.
   */
  protected boolean isAutoSave() {
    boolean flag = false;
    try {
      flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSave();
    }
    catch(Exception ex) {
    }
    return flag;
  }
  
  protected boolean isAutoSaveCreateVirgin() {
    boolean flag = false;
    try {
      flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
    }
    catch(Exception ex) {
    }
    return flag;
  }

  protected boolean isTransactionCheck() {
    boolean flag = false;
    try {
      flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
    }
    catch(Exception ex) {
    }
    return flag;
  }

  protected boolean isTransactionCaches() {
    boolean flag = false;
    try {
      flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCaches();
    }
    catch(Exception ex) {
    }
    return flag;
  }

  protected boolean isDeleteCheckVersion() {
    boolean flag = false;
    try {
      flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
    }
    catch(Exception ex) {
    }
    return flag;
  }

  /**
   * Uses the class's logical database rather than an object's origin database, since it is static.
   */
  protected static boolean isAllReadOnly() {
    boolean flag = false;
    try {
      flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_logicalDBName())).getDatabaseConfiguration().isAllReadOnly();
    }
    catch(Exception ex) {
    }
    return flag;
  }

   protected void checkLoad () throws DataObjectException {
    checkLoad(false);
  }

  /**
   * Requires a bound transaction. An object deleted only in the transaction is restored through
   * unDelete. One already deleted in the database gets a fresh copy, is made non-persistent and,
   * with auto-save on, is inserted again. Otherwise pending changes are replaced by a copy of the
   * original. Any failure becomes a generic DataObjectException.
   */
  public void undo() throws DataObjectException {
    try {
      if(transaction == null) throw new DataObjectException("Error during Undo operation");
      if(data != null || data == null && isDeleted()) {
		// Captured before data is replaced, so the new copy keeps the current version; set_Version
		// refuses only a lower value.
		int tempVersion = get_Version();
		if(isDeleted() && (isDeletedFromDatabase == false)) { //only in transaction deleted
	  unDelete(transaction);
		}
		else if(isDeleted() && (isDeletedFromDatabase == true)) { //in database is already deleted
	  data = ((ActivityStateEventAuditDataStruct)originalData).duplicate();
	  set_Version(tempVersion);
	  persistent = false;
	  deleted = false;
	  isDeletedFromDatabase = false;
	  //insert this object in database
		
	  if(isAutoSave()) {
	    save(transaction, false);
	  }
		}
		else {
	  //only changes in table
	  data = ((ActivityStateEventAuditDataStruct)originalData).duplicate();
	  set_Version(tempVersion);
	  if(isAutoSave()) {
	    save(transaction, false);
	  }
	}
      }
    }
    catch(Exception ex) {
      throw new DataObjectException("Error during Undo operation");
    }
  }

  /**
   * Called by the setters. It is skipped while initFromResultSet fills fields, without a bound
   * transaction, or when AutoSave is off; save errors become DataObjectException.
   */
  private void doAutoSave() throws DataObjectException {
    if (autoSaveAllowed && null != transaction && isAutoSave()) {
      try {
		save(transaction, false);
      }
      catch(Exception ex) {
		throw new DataObjectException("Error during transaction's writting data into database", ex);
      }
    }
  }



  /**
   * Dumps contents of data members (presumably, after a call
   * to {@link #doTouch}).  Use {@link #reloadData} instead if
   * you want to dump and reload in one call.
   *
   * @param incrementVersion if true, add one to the version in
   *                         the dumped data.
   **/
  public void dumpData(boolean incrementVersion) {
    // For example, version 3 with incrementVersion true is restored as 4 on the fresh struct.
    ObjectId _oid = get_OId();
    int _version = get_Version() + (incrementVersion ? 1 : 0);
    data = null;
    originalData = null;
    set_OId(_oid);
    set_Version(_version);
  }

  /**
   * Dumps and re-fetches data (presumably, after #doTouch has
   * been called to increment version).
   *
   * @see #dumpData
   **/
  public void reloadData() throws SQLException, ObjectIdException, DataObjectException {
    dumpData(false);
    loadData();
  }

  /**
   * Looks up by OId through a unique-instance query on the given or default logical database.
   * Without a transaction and with JTA on, a new transaction is created for the query;
   * configuration errors are ignored and others are printed. Two rows for one OId raise
   * DataObjectException.
   */
  private static ActivityStateEventAuditDO publicCreateExisting(String _dbName, BigDecimal _oid, DBTransaction dbt) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

    // if _oid is null return null
    if (null == _oid) {
      return null;
    }
    if (null == _dbName) {
      _dbName = get_logicalDBName();
    }

    try {
      if (null == dbt)
	 if (DODS.getDatabaseManager().getConfig().getBoolean("DB." + _dbName + ".JTA",
                  DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)))
	    dbt = DODS.getDatabaseManager().createTransaction(_dbName);
    }
    catch (ConfigException cex) {
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    ActivityStateEventAuditQuery qry = new ActivityStateEventAuditQuery(dbt);
    qry.setLogicalDatabase(_dbName);
    qry.setQueryOId(new ObjectId(_oid));
    qry.requireUniqueInstance();

    try {
      return qry.getNextDO();
    }
    catch(NonUniqueQueryException nuqe) {
      throw new DataObjectException("Query didn't give unique result.");
    }
  }

  /**
   * Hash and equality use only the handle, so DOs for the same OId are equal whatever their struct
   * contents or origin database.
   */
  public int hashCode() {
    return __the_handle.hashCode();
  }

  /**
   * Writes the WebRowSet properties section. The command selects all columns when data is loaded
   * and otherwise only the oid and version columns, filtered by this OId and the current version,
   * for example "... WHERE <oid column>=1000001 AND <version column>=3".
   */
  void writeXMLProperties(java.io.Writer w) throws DataObjectException {
    try {
      w.write("  <wrs:properties>\n");
      w.write("    <wrs:command>SELECT ");
      w.write(((null != originalData) && !get_DataStruct().isEmpty())?"*":get_OIdColumnName() + ", " + get_versionColumnName());
      w.write(" FROM " + tableName + " WHERE " + get_OIdColumnName() + "=" + get_Handle() + " AND " + get_versionColumnName() + "=" + get_Version() + "</wrs:command>\n");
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
      w.write("      <wrs:sync-provider-name>" + this.getClass().getName() + "</wrs:sync-provider-name>\n");
      w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
      w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
      w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
      w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
      w.write("    </wrs:sync-provider>\n");
      w.write("  </wrs:properties>\n");
    } catch(Exception e) {
      throw new DataObjectException("Writing of WebRowSet", e);
    }
  }

  /**
   * Builds the whole document in a StringWriter and writes it to ow in one call, so ow receives
   * nothing if an earlier part fails. DataObjectException passes through unchanged; other errors
   * are wrapped.
   */
  public void writeXML(java.io.Writer ow) throws DataObjectException {
    try {
      java.io.Writer w = new java.io.StringWriter();
      ActivityStateEventAuditDataStruct.writeXMLhead(w);
      writeXMLProperties(w);
      ActivityStateEventAuditDataStruct.writeXMLMetadata(w);
      w.write("  <wrs:data>\n");
      get_DataStruct().writeXMLData(w);
      w.write("  </wrs:data>\n</wrs:webRowSet>\n");
      ow.write(w.toString());
    } catch(DataObjectException ee) {
      throw ee;
    } catch(Exception e) {
      throw new DataObjectException("Writing of WebRowSet", e);
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ActivityStateEventAuditDO) && __the_handle.equals(((ActivityStateEventAuditDO) obj).__the_handle);
  }

  /**
   * Loads first when needed, then reads from the working copy if one exists.
   */
  public String getKeyValue() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getKeyValue();
  }

  /**
   * Reads the stored original, ignoring pending changes in the working copy.
   */
  public String originalData_getKeyValue() throws DataObjectException {
    checkLoad(false);
    return ((ActivityStateEventAuditDataStruct)originalData_get()).getKeyValue();
  }

  public void setKeyValue(String value) throws DataObjectException
  {
    _setKeyValue(value);
  }

  /**
   * Obtains a writable copy, clears its empty mark and stores the value returned by markNewValue,
   * which receives the old value, the new one and the 30-character KeyValue_MaxLength. The
   * superclass flag colChanged is OR-ed into changedKeyValue, which stays set until a write or
   * changedFlags_set clears it; a change triggers auto-save.
   */
  protected void _setKeyValue(String value) throws DataObjectException
  {
    checkLoad(true);
    data.set_Empty(false);
    data.setKeyValue(markNewValue(data.getKeyValue(), value, 0, KeyValue_MaxLength, false));
    changedKeyValue |= colChanged;
    if (changedKeyValue) {
      doAutoSave();
    }
  }

  public String getName() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getName();
  }

  public String originalData_getName() throws DataObjectException {
    checkLoad(false);
    return ((ActivityStateEventAuditDataStruct)originalData_get()).getName();
  }

  public void setName(String value) throws DataObjectException
  {
    _setName(value);
  }

  /**
   * Same steps as _setKeyValue, with the 50-character Name_MaxLength and the changedName flag.
   */
  protected void _setName(String value) throws DataObjectException
  {
    checkLoad(true);
    data.set_Empty(false);
    data.setName(markNewValue(data.getName(), value, 0, Name_MaxLength, false));
    changedName |= colChanged;
    if (changedName) {
      doAutoSave();
    }
  }

  /**
   * Evaluates a Condition against this object: index 0 compares KeyValue and index 1 compares
   * Name, using the condition's operator; any other index or any error gives false.
   */
  public boolean compareCond(Condition cond) {
    try {
      switch(cond.getColumnIndex()) {
      case COLUMN_KEYVALUE:
      return QueryBuilder.compare(getKeyValue(), cond.getValue(), cond.getOperator());
      case COLUMN_NAME:
      return QueryBuilder.compare(getName(), cond.getValue(), cond.getOperator());
      default:
        return false;
      }
    } catch(Exception e) {
      return false;
    }
  }

  /**
   * Sets the logicalDatabase name to be associated with this class.
   * The logical db name specified should be present in DatabaseManager.Databases[]
   * in the application config file.
   * <br/> For example:
   * <br/> If there is an entry such as:
   * <br/> DatabaseManager.Databases.store=/foo/database.conf
   * <br/>then the logical db name is 'store'.
   * <br/>If the string passed in is null or of zero-length, the logical db name
   * will be set to the default db name in the application config file
   **/
  public static synchronized void setLogicalDBName(String logicalDbNameInConfFile) {
    // A null or empty name, such as "", resets the class to the default database.
    if(null != logicalDbNameInConfFile && 0 != logicalDbNameInConfFile.length()) {
      logicalDbName = logicalDbNameInConfFile;
    }
    else {
      logicalDbName = DODS.getDatabaseManager().getDefaultDB();
    }
  }

  /**
   * Returns the logical database name associated with this class.
   **/
  public static synchronized String get_logicalDBName() {
     // Falls back lazily to the default database; it is synchronized with setLogicalDBName.
     if(null == logicalDbName ) {
       logicalDbName = DODS.getDatabaseManager().getDefaultDB();
     }
     return logicalDbName;
  }

  /**
   * Creates a transaction for the logical database and labels it with that name, which
   * constructors then use as the origin database. On failure, the message names the configuration
   * entries to check; it stays empty when no name is known.
   */
  public static DBTransaction createTransaction() throws DatabaseManagerException, SQLException {
    try {
      DBTransaction ret = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
      ret.setDatabaseName(get_logicalDBName());
      return ret;
    }
    catch(DatabaseManagerException e) {
      String err = "";

      if(null != get_logicalDBName()) {
		err = "ERROR: Could not create a DBTransaction.  ActivityStateEventAuditDO.logicalDbName='" + get_logicalDBName() + "'.  "
		  + "The application .conf file must list this name in "
		  + "DatabaseManager.Databases[], and there must be "
		  + "DatabaseManager.DB." + get_logicalDBName() + " settings.";
      }
      throw new DatabaseManagerException(err, e);

    }
  }

  public static DBQuery createQuery() throws DatabaseManagerException, SQLException {
    try {
      return DODS.getDatabaseManager().createQuery(get_logicalDBName());
    }
    catch(DatabaseManagerException e) {
      String err = "";

      if(null != get_logicalDBName()) {
		err = "ERROR: Could not create a DBQuery.  ActivityStateEventAuditDO.logicalDBName='" + get_logicalDBName() + "'.  "
		  + "The application .conf file must list this name in "
		  + "DatabaseManager.Databases[], and there must be "
		  + "DatabaseManager.DB." + get_logicalDBName() + " settings.";
      }
      throw new DatabaseManagerException(err, e);

    }
  }

  public static DBQuery createQuery(DBTransaction trans) throws DatabaseManagerException, SQLException {
    try {
      // A null transaction gives a standalone query on the logical database.
      return (null == trans) ? ActivityStateEventAuditDO.createQuery() : trans.createQuery();
    }
    catch(DatabaseManagerException e) {
      String err = "";

      if(null != get_logicalDBName()) {
		err = "ERROR: Could not create a DBQuery.  ActivityStateEventAuditDO.logicalDBName='" + get_logicalDBName() + "'.  "
		  + "The application .conf file must list this name in "
		  + "DatabaseManager.Databases[], and there must be "
		  + "DatabaseManager.DB." + get_logicalDBName() + " settings.";
      }
      throw new DatabaseManagerException(err, e);

    }
  }

  protected ActivityStateEventAuditDO(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    this(rs, null);
  }


  /**
   * Builds a DO from the current result-set row: it binds and tags the transaction like the other
   * transaction constructors, fills fields, registers the object in the DO cache and, with a
   * transaction, passes it to dbTrans.lockDO.
   */
  protected ActivityStateEventAuditDO(ResultSet rs, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    super(rs);

    setTransaction(dbTrans);
    String originDatabase = null;
	if (dbTrans!=null)
	  originDatabase = dbTrans.getDatabaseName();
	if (originDatabase == null)
	  originDatabase = get_logicalDBName();
	get_DataStruct().set_Database(originDatabase);

    initFromResultSet(rs);
	addToTransactionCache(this, dbTrans);
    // register this object with the transaction
    if (null !=dbTrans)
      dbTrans.lockDO(this);
  }

  /**
   * Order matters here. Auto-save is switched off first because the setters used below would
   * otherwise try to save each column. Values go into a writable copy; the object is then marked
   * persistent and clean, and syncStructs(false) promotes the copy and adds it to the shared cache
   * as a new entry.
   */
  private void initFromResultSet(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    autoSaveAllowed = false;
    if (null == get_DataStruct())
      originalData = new ActivityStateEventAuditDataStruct();
    if (null == data) {
      data = ((ActivityStateEventAuditDataStruct)originalData).duplicate();
      data.readOnly = false;
    }
    data.set_Empty(false);

    if (versioning) {
      set_Version(rs.getInt(get_versionColumnName()));
    }
    setKeyValue(rs.getString("KeyValue"));
    setName(rs.getString("Name"));
    setPersistent(true);
    markClean();
    syncStructs(false);
    autoSaveAllowed = true;
  }

  /***********************
   *  END Generated code.*
   ***********************/

public PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
  // Once a delete statement has been built for this object, inserting it again is refused.
  if (isDeletedFromDatabase)
    throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");

  PreparedStatement stmt = null;
  // create prepared statement; identity type 1 supplies the oid explicitly
  String stmtStr = "insert into " + tableName + " ( " +
    "KeyValue, " + 
    "Name " +
    (objectIdentityType() == 1 ? (", " + get_OIdColumnName()) : " ")  + 
    ", " + get_versionColumnName() + " )";
  // With identity type 1 the text is "insert into SHKActivityStateEventAudits ( KeyValue, Name ,
  // <oid>, <version> ) values ( ?, ?, ?, ?)"; other types leave out the oid and use three
  // placeholders.
  if (objectIdentityType() == 1)
    stmtStr += " values ( " +
      "?, " + 
      "?, " + 
      "?, " + 
      "?)";
  else 
    stmtStr += " values ( " +
      "?, " + 
      "?, " + 
      "?)";
  // identity type 2 lets the driver generate the key
  if(objectIdentityType() == 2)
    stmt = ((ExtendedDBConnection)conn).prepareStatement(stmtStr,true);
  else
    stmt = conn.prepareStatement(stmtStr);

  // set values
  int[] param = new int[1];
  // param holds the next placeholder index, starting at 1, and is shared by the setPrepStmtParam
  // calls, so the binding order must match the column order in the text above.
  param[0] = 1;
  try {
    setPrepStmtParam_String(stmt, param, getKeyValue());
    setPrepStmtParam_String(stmt, param, getName());
    if (objectIdentityType() == 1) {  
      setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
    }
    // The version bound is get_NewVersion, which is the working copy's version when one exists.
    setPrepStmtParam_int(stmt, param, this.get_NewVersion());
  }
  catch(Exception e) {
    throw new SQLException("Data Object error: " + e.getMessage());
  }

  // update statistics
  statistics.incrementInsertNum();
  return stmt;
}

/**
 * Turns the locking UPDATE in executeLockingStatement on or off directly.
 */
public void doCheck(boolean value) {
  _lockDO = value;
}

/**
 *
 * Just locks the row, without incrementing the version
 *
 **/
public void doLock() throws SQLException {
  // Without a bound transaction nothing happens. Otherwise _lockDO is forced true around the
  // lockDO call and then restored, and incrementVersionToo is left false, so the locking UPDATE
  // keeps the version.
  if (null != transaction) {
    incrementVersionToo = false;
    boolean _ol = _lockDO;
    _lockDO = true;
    transaction.lockDO(this);
    _lockDO = _ol;
  }
}

/**
 *
 * Locks the row and increments the version
 *
 **/
public void doTouch() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
  // Ensures a writable copy and calls markNewValue(), then forces locking around lockDO with
  // incrementVersionToo true, so the locking UPDATE raises the version. Without a bound
  // transaction nothing happens.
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

/**
 *
 * Locks the row and increments the version (or not)
 *
 *
 **/
public void executeLockingStatement(DBConnection conn) throws SQLException {

  // Runs only when locking was requested. It issues "Update <table> set <version> = ? where <oid>
  // = ? and <version> = ?". For example, at version 4 with increment, it sets 5 where the version
  // is 4 and the local version becomes 5; without increment, it sets 4 where 4.
  if (!_lockDO)
    return;

  StringBuffer updateStmt = new StringBuffer();
  PreparedStatement stmt = null;
  
  if(isDeletedFromDatabase) throw new SQLException(tableName + " (" + get_OId() +") is already deleted, cannot lock it."); 

  int[] param = new int[1];
  param[0] = 1;
  try {
    updateStmt.append("Update " + tableName + " set ");
    updateStmt.append(get_versionColumnName() + " = ? ");
    updateStmt.append(" where " + get_OIdColumnName() + " = ? and " +  get_versionColumnName() + " = ?");

    stmt = conn.prepareStatement(updateStmt.toString());

    setPrepStmtParam_int(stmt, param, this.get_Version() + (incrementVersionToo?1:0));
    setPrepStmtParam_BigDecimal(stmt, param, this.get_OId().toBigDecimal());
    setPrepStmtParam_int(stmt, param, this.get_Version());
 

    if(null != stmt) {
      conn.executeUpdate(stmt,"execute update");
      if (incrementVersionToo) {
	set_Version(get_Version() + 1);
      }
    }
  }
  catch(Exception e) {
    e.printStackTrace();
    throw new SQLException("Data Object error: " + e.getMessage());
  }
}

/**
 * Requires a working copy. The version in data is raised first, so get_Version already returns the
 * new value, and only changed columns are set, each flag being cleared as it is bound. For
 * example, stored version 7 with only Name changed gives "set <version> = 8 , Name = ? where <oid>
 * = ? and <version> = 7".
 */
public PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
  StringBuffer updateStmt = new StringBuffer();
  PreparedStatement stmt;

  if (isDeletedFromDatabase)
    throw new SQLException("Object " + get_OId() + " is already deleted");

  // versioning
  data.set_Version(this.get_Version() + 1);
  int[] param = new int[1];
  param[0] = 1;
  try {
    updateStmt.append("Update " + tableName + " set ");
      updateStmt.append(get_versionColumnName() + " = ? ");
    if (changedKeyValue) {
      updateStmt.append(", KeyValue = ? ");
    }
    if (changedName) {
      updateStmt.append(", Name = ? ");
    }
      updateStmt.append(" where " + get_OIdColumnName() + " = ? and " +  get_versionColumnName() + " = ?");
    stmt = conn.prepareStatement(updateStmt.toString());
    setPrepStmtParam_int(stmt, param, this.get_Version());
    if (changedKeyValue) {
      setPrepStmtParam_String(stmt, param, getKeyValue());
      changedKeyValue = false;
    }
    if (changedName) {
      setPrepStmtParam_String(stmt, param, getName());
      changedName = false;
    }
    setPrepStmtParam_BigDecimal(stmt, param, this.get_OId().toBigDecimal());
    setPrepStmtParam_int(stmt, param, this.get_Version() - 1);
    
  }
  catch(Exception e) {
    e.printStackTrace();
    throw new SQLException("Data Object error: " + e.getMessage());
  }

  statistics.incrementUpdateNum();
  return stmt;
}

public PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException {
  String sql = ""; 

  // With DeleteCheckVersion, the delete also matches the current version, so a row whose version
  // changed elsewhere is not removed.
  if (isDeleteCheckVersion())
      sql = "delete from " + tableName + " where "
	+ get_OIdColumnName() + " = ? and " +  get_versionColumnName() + " = ?";
    else
      sql = "delete from " + tableName + " where "
	+ get_OIdColumnName() + " = ?";

  PreparedStatement stmt = conn.prepareStatement(sql);

  stmt.setBigDecimal(1, get_OId().toBigDecimal());
 if (isDeleteCheckVersion())
    stmt.setInt(2, get_Version());

  // update statistics
  statistics.incrementDeleteNum();
  // Flagged when the statement is built, before it runs; later insert, update, lock and write
  // attempts on this object are refused.
  this.isDeletedFromDatabase = true;
  return stmt;
}

public String toString() {
  return toString(1);
}

/**
 * Each indent level adds ". ", so toString(2) prefixes ". . ". Field values and the superclass
 * text appear only for loaded objects; a DO without an OId shows "virgin".
 */
public String toString(int indentCount) {
  String indent="";
  for (int i=0;i<indentCount;i++) {
    indent += ". ";
  }
  StringBuffer sb = new StringBuffer();
  sb.append(indent + "ActivityStateEventAuditDO:");
  ObjectId oid = get_OId();
  String id = "virgin";

  if(null != oid)
    id = oid.toString();
  sb.append(" OID=" + id + ",VERSION=" + this.get_Version());

  if(isLoaded()) {

    sb.append("\n" + indent +"KeyValue=" + get_DataStruct().getKeyValue());
    sb.append("\n" + indent +"Name=" + get_DataStruct().getName());

    // WARNING this is creating the super.toString() with the same indent as me.
    // Not very nice, but not a big deal either...
    sb.append("\n" + indent + "SUPER=" + super.toString(indentCount));
  }
  return sb.toString();
}

/**
 * Finds the StateEventAudit rows whose OldActivityState is this object, within this object's
 * transaction, and returns an empty array instead of null when there are none.
 */
public StateEventAuditDO[] getStateEventAuditDOArray_OldActivityState() throws DataObjectException,QueryException {
  StateEventAuditDO[] ret  = null;
  try {
    StateEventAuditQuery q = new StateEventAuditQuery(get_transaction());
    q.setQueryOldActivityState(this, "=");
    ret = q.getDOArray();
  }
  catch(NonUniqueQueryException e) {
    throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
  }
  finally {
    if(null == ret)
      ret = new StateEventAuditDO[0];
  }
  return ret;
}

/**
 * Expects at most one referrer through OldActivityState; requireUniqueInstance makes more than one
 * raise NonUniqueQueryException.
 */
public StateEventAuditDO getStateEventAuditDO_OldActivityState() throws DataObjectException,QueryException, NonUniqueQueryException {
  StateEventAuditQuery q = new StateEventAuditQuery(get_transaction());
  q.setQueryOldActivityState(this, "=");
  q.requireUniqueInstance();
  return q.getNextDO();
}

public void addStateEventAuditDO_OldActivityState(StateEventAuditDO referrer) throws java.sql.SQLException,
                                                                DatabaseManagerException,
                                                                DataObjectException,
                                                                RefAssertionException,
                                                                DBRowUpdateException,
                                                                QueryException {
  addStateEventAuditDO_OldActivityState(referrer, (DBTransaction)null);
}

/**
 * Points referrer's OldActivityState at this object and saves referrer in tran, or through
 * referrer's own transaction resolution when tran is null.
 */
public void addStateEventAuditDO_OldActivityState(StateEventAuditDO referrer, DBTransaction tran) throws java.sql.SQLException,
                                                                DatabaseManagerException,
                                                                DataObjectException,
                                                                RefAssertionException,
                                                                DBRowUpdateException,
                                                                QueryException {

  referrer.setOldActivityState(this);
  referrer.save(tran);
}

public void removeStateEventAuditDO_OldActivityState(StateEventAuditDO referrer) throws java.sql.SQLException,
                                                                  DatabaseManagerException,
                                                                  DataObjectException,
                                                                  RefAssertionException,
                                                                  DBRowUpdateException,
                                                                  QueryException {
  removeStateEventAuditDO_OldActivityState(referrer, (DBTransaction)null);
}

/**
 * Deletes referrer only when its OldActivityState has this object's handle; otherwise it throws
 * DataObjectException and leaves referrer untouched.
 */
public void removeStateEventAuditDO_OldActivityState(StateEventAuditDO referrer, DBTransaction tran) throws java.sql.SQLException,
                                                                  DatabaseManagerException,
                                                                  DataObjectException,
                                                                  RefAssertionException,
                                                                  DBRowUpdateException,
                                                                  QueryException {
  ActivityStateEventAuditDO referred = referrer.getOldActivityState();
  String referredHandle = referred.get_Handle();
  String mydoHandle = this.get_Handle();

  if(null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle))
    referrer.delete(tran);
  else
    throw new DataObjectException("Object " + referrer + " does not refer to object " + this + ", cannot be removed this way.");
}

/**
 * Counts the OldActivityState referrers with a count query instead of loading them.
 */
public int getStateEventAuditDOArray_OldActivityStateCount() throws DataObjectException, QueryException, NonUniqueQueryException, java.sql.SQLException, DatabaseManagerException{
  int ret = 0 ;
  StateEventAuditQuery q = new StateEventAuditQuery(get_transaction());
  q.setQueryOldActivityState(this, "=");
  ret = q.getCount();
  return ret;
}
/**
 * Same as the OldActivityState array accessor, matching on NewActivityState.
 */
public StateEventAuditDO[] getStateEventAuditDOArray_NewActivityState() throws DataObjectException,QueryException {
  StateEventAuditDO[] ret  = null;
  try {
    StateEventAuditQuery q = new StateEventAuditQuery(get_transaction());
    q.setQueryNewActivityState(this, "=");
    ret = q.getDOArray();
  }
  catch(NonUniqueQueryException e) {
    throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
  }
  finally {
    if(null == ret)
      ret = new StateEventAuditDO[0];
  }
  return ret;
}

/**
 * Expects at most one referrer through NewActivityState, as the OldActivityState version does.
 */
public StateEventAuditDO getStateEventAuditDO_NewActivityState() throws DataObjectException,QueryException, NonUniqueQueryException {
  StateEventAuditQuery q = new StateEventAuditQuery(get_transaction());
  q.setQueryNewActivityState(this, "=");
  q.requireUniqueInstance();
  return q.getNextDO();
}

public void addStateEventAuditDO_NewActivityState(StateEventAuditDO referrer) throws java.sql.SQLException,
                                                                DatabaseManagerException,
                                                                DataObjectException,
                                                                RefAssertionException,
                                                                DBRowUpdateException,
                                                                QueryException {
  addStateEventAuditDO_NewActivityState(referrer, (DBTransaction)null);
}

/**
 * Points referrer's NewActivityState at this object and saves referrer.
 */
public void addStateEventAuditDO_NewActivityState(StateEventAuditDO referrer, DBTransaction tran) throws java.sql.SQLException,
                                                                DatabaseManagerException,
                                                                DataObjectException,
                                                                RefAssertionException,
                                                                DBRowUpdateException,
                                                                QueryException {

  referrer.setNewActivityState(this);
  referrer.save(tran);
}

public void removeStateEventAuditDO_NewActivityState(StateEventAuditDO referrer) throws java.sql.SQLException,
                                                                  DatabaseManagerException,
                                                                  DataObjectException,
                                                                  RefAssertionException,
                                                                  DBRowUpdateException,
                                                                  QueryException {
  removeStateEventAuditDO_NewActivityState(referrer, (DBTransaction)null);
}

/**
 * Deletes referrer only when its NewActivityState has this object's handle; otherwise it throws.
 */
public void removeStateEventAuditDO_NewActivityState(StateEventAuditDO referrer, DBTransaction tran) throws java.sql.SQLException,
                                                                  DatabaseManagerException,
                                                                  DataObjectException,
                                                                  RefAssertionException,
                                                                  DBRowUpdateException,
                                                                  QueryException {
  ActivityStateEventAuditDO referred = referrer.getNewActivityState();
  String referredHandle = referred.get_Handle();
  String mydoHandle = this.get_Handle();

  if(null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle))
    referrer.delete(tran);
  else
    throw new DataObjectException("Object " + referrer + " does not refer to object " + this + ", cannot be removed this way.");
}

/**
 * Counts the NewActivityState referrers with a count query.
 */
public int getStateEventAuditDOArray_NewActivityStateCount() throws DataObjectException, QueryException, NonUniqueQueryException, java.sql.SQLException, DatabaseManagerException{
  int ret = 0 ;
  StateEventAuditQuery q = new StateEventAuditQuery(get_transaction());
  q.setQueryNewActivityState(this, "=");
  ret = q.getCount();
  return ret;
}

/**
 * Hook that modifyDO runs before an insert or update; here it accepts every object.
 */
protected void okToCommit() throws RefAssertionException
{
}

/**
 * Hook that modifyDO runs before a delete; here it accepts every object.
 */
protected void okToDelete() throws RefAssertionException
{
}

public void commit()
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {
          commit(null);
        }

/**
 * Read-only table configurations reject the call. An explicit dbt must equal the bound
 * transaction, if any; with no dbt the bound one is used; with neither, a transaction is created,
 * committed and released here. The actual write is modifyDO.
 */
public void commit(DBTransaction dbt)
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {
          if(cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("ActivityStateEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
          }
          DBTransaction dbtlocal = dbt;
          boolean needToCommit = false;
          try {
             if(dbtlocal == null) {
                if (get_transaction() == null) {
                   dbtlocal =
                   DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                   dbtlocal.setDatabaseName(get_OriginDatabase());
                   needToCommit = true;
                } else
                   dbtlocal = transaction;
             } else
                if (! (get_transaction() == null || get_transaction().equals(dbt))) {
                   throw new DatabaseManagerException("DO doesn't belong this transaction.");
                }
             modifyDO(dbtlocal, false);
             if(needToCommit)
                dbtlocal.commit(); 
          }
          catch(DataObjectException e) {
			 // repair the state of the DO
			 modifyDO(dbt, false);
          }
          catch(java.sql.SQLException sqle) {
             // With a locally created transaction, a rollback failure is put in front of the
             // message, as "Rollback failed: <rollback error>\nFailed to commit DO: <error>".
             StringBuffer message = new StringBuffer("Failed to commit DO: ");
                          message.append(sqle.getMessage ());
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
        }
        finally {
                             if(needToCommit) {
                                dbtlocal.release();
                             }
                  
        }
        
            
        }
          

public void save()
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {

          save(get_transaction(), true);
        }

public void save(boolean references)
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {

          save(get_transaction(), references);
        }

public void save(DBTransaction dbt)
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {
          save(dbt, true);
        }


/**
 * Same transaction rules and error handling as commit, passing references on to modifyDO.
 */
public void save(DBTransaction dbt, boolean references)
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {
          if(cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("ActivityStateEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
          }
          DBTransaction dbtlocal = dbt;
          boolean needToCommit = false;
          try {
             if (dbtlocal == null) {
                if (get_transaction() == null) {
                   dbtlocal =
                   DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                   dbtlocal.setDatabaseName(get_OriginDatabase());
                   needToCommit = true;
                } else
                   dbtlocal = transaction;
             } else
                if (! (get_transaction() == null ||get_transaction().equals(dbt))) {
              throw new DatabaseManagerException("DO doesn't belong this transaction.");
            }

             modifyDO(dbtlocal, false, references);
             if (needToCommit)
                dbtlocal.commit();
          }
          catch(DataObjectException e) {
              		// repair the state of the DO
              		modifyDO(dbt, false);
          }
          catch(java.sql.SQLException sqle) {
             StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
                          message.append(sqle.getMessage ());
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
        }
        finally {
                             if(needToCommit) {
                                dbtlocal.release();
                             }
                  
        }
        
               
        }
            

public void delete()
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {
          delete(get_transaction(), true);
        }

public void delete(DBTransaction dbt)
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {
          delete(dbt, true);
        }

public void unDelete() throws java.sql.SQLException, DatabaseManagerException,
      DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
         unDelete(get_transaction());
}

        
/**
 * Same transaction rules as save. rootDO records whether this object starts a cascade, and the
 * DataObjectException handler calls modifyDO again with the dbt argument as given.
 */
public void delete(DBTransaction dbt, boolean rootDO)
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {
           isRootDeleteNode = rootDO;
          if(cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("ActivityStateEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
          }
          DBTransaction dbtlocal = dbt;
          boolean needToCommit = false;
          try {
             if (dbtlocal == null) {
                if (get_transaction() == null) {
                   dbtlocal =
                   DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                   dbtlocal.setDatabaseName(get_OriginDatabase());
                   needToCommit = true;
                } else
                   dbtlocal = transaction;
             } else
                if (! (get_transaction() == null ||get_transaction().equals(dbtlocal))) {
                   throw new DatabaseManagerException("DO doesn't belong this transaction.");
                }

             modifyDO(dbtlocal, true);
             if (needToCommit)
                dbtlocal.commit();
          }
          catch(DataObjectException e) {
              		// repair the state of the DO
              		modifyDO(dbt, true);
          }
          catch(java.sql.SQLException sqle) {
             StringBuffer message = new StringBuffer("Failed to delete DO: ");
                          message.append(sqle.getMessage ());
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
            }
         finally {
                if(needToCommit) {
                   dbtlocal.release();
                }
         }
               
            
        }

/**
 * Clears the deleted flags and marks the object non-persistent, so modifyDO inserts the row again.
 * On DataObjectException the flags are restored and the exception is rethrown; SQL errors roll
 * back a locally created transaction.
 */
public void unDelete(DBTransaction dbt) throws java.sql.SQLException, DatabaseManagerException,
      DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
          if(cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("ActivityStateEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
          }
          DBTransaction dbtlocal = dbt;
          boolean needToCommit = false;
          try {
             if (dbtlocal == null) {
                if (get_transaction() == null) {
                   dbtlocal =
                   DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                   dbtlocal.setDatabaseName(get_OriginDatabase());
                   needToCommit = true;
                } else
                   dbtlocal = transaction;
             } else {
                if (get_transaction() != null && !get_transaction().equals(dbtlocal)) 
                   throw new DatabaseManagerException("DO didn't belong this transaction.");
             }
             setDeleted(false);
             isDeletedFromDatabase = false;
             persistent = false;
             modifyDO(dbtlocal, false);
             if (needToCommit)
                dbtlocal.commit();
             isDeletedFromDatabase = false;
          }
          catch(DataObjectException e) {
		           	persistent = true;
		           	setDeleted(true);
		           	throw e;
          }
          catch(java.sql.SQLException sqle) {
             StringBuffer message = new StringBuffer("Failed to undelete DO: ");
                          message.append(sqle.getMessage ());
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
            }
         finally {
                if(needToCommit) {
                   dbtlocal.release();
                }
         }
}

protected void modifyDO(DBTransaction dbt, boolean delete)
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {
          modifyDO(dbt, delete, true);
        }

/**
 * Runs the okTo hook and resolves the transaction the same way as its callers. Then it either
 * deletes (recording this object in the transaction's deleted set, cascading to both kinds of
 * StateEventAudit referrers, and passing itself to dbt.delete) or inserts or updates.
 * ownTransaction is true only when a transaction was created here, which is then committed or
 * rolled back and released here.
 */
protected void modifyDO(DBTransaction dbt, boolean delete, boolean references)
      throws
        java.sql.SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException
        {
          
          if (delete) {
            okToDelete();
          }
          else {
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
                if (get_transaction() != null && ! get_transaction().equals(dbt))
                   throw new DatabaseManagerException("DO doesn't belong this transaction.");
             }

          if (null == dbt)
            throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");

          // cascade the delete to referring objects
          if(delete) {
            _tr_(dbt).addDeletedDO(this);
            _performCascadingDelete_getStateEventAuditDOArray_OldActivityState(dbt);
            _performCascadingDelete_getStateEventAuditDOArray_NewActivityState(dbt);
          }
          
          if(delete) {
            dbt.delete(this);
            setDeleted(true);
            // Only the root of a cascade clears the deleted set; nested deletes run with
            // isRootDeleteNode false, so the whole cascade shares one set.
            if (isRootDeleteNode)
              _tr_(dbt).resetDeletedDOs();
          }
          else {
            // Objects without loaded data are written only when AutoSaveCreateVirgin is on;
            // persistent objects are updated and others inserted.
            if(isLoaded() || isAutoSaveCreateVirgin()) {
               if(isPersistent()) {
                  dbt.update(this);
               }
               else {
                  dbt.insert(this);
               }
            }
          }
       
          if(ownTransaction)
             dbt.commit();
       }
       catch(java.sql.SQLException sqle) {
          StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
          message.append(sqle.getMessage ());
          if (ownTransaction) {
             try {
                dbt.rollback();
             } catch (SQLException sqle2) {
                message.insert(0, "\n");
                message.insert(0, sqle2.getMessage());
                message.insert(0, "Rollback failed: ");
             }
          }
          throw new java.sql.SQLException(message.toString());
       }
       finally {
          if(ownTransaction){
             dbt.release();
          }
       }
       
       }
 /**
  * Sets or clears both per-column change flags; getUpdateStatement reads them to choose the SET
  * columns.
  */
 private void changedFlags_set(boolean value) {
    changedKeyValue = value;
    changedName = value;
}
/*****************************************************************
 *  performs delete cascade on objects of class StateEventAuditDO
 *  if there is a refernce to this object
 ******************************************************************/
private void _performCascadingDelete_getStateEventAuditDOArray_OldActivityState(DBTransaction dbt)
       throws java.sql.SQLException, DatabaseManagerException, DataObjectException, QueryException, RefAssertionException {
       
       
       // When DeleteCascade is present for this database type and is not "true", each referrer
       // that is neither flagged deleted nor listed in the transaction's deleted set is deleted in
       // dbt as a non-root node, which runs its own cascade. When the property is missing or
       // "true", referrers are only flagged deleted in memory.
       if (Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())) != null &&
           !Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())).equalsIgnoreCase("true")){
          StateEventAuditDO[] a = getStateEventAuditDOArray_OldActivityState();
          for (int i = 0; i < a.length; i++){
                if(!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName() + "." + tableName +"." + a[i].get_Handle())
                  && !a[i].isDeleted())
	          a[i].delete(dbt, false);
          }
       }
       else {
          
          StateEventAuditDO[] a = getStateEventAuditDOArray_OldActivityState();
          for(int i = 0; i < a.length; i++) {
                a[i].setDeleted(true);
                }
       }
}
        

/**
 * Same handling for referrers that point here through NewActivityState.
 */
private void _performCascadingDelete_getStateEventAuditDOArray_NewActivityState(DBTransaction dbt)
       throws java.sql.SQLException, DatabaseManagerException, DataObjectException, QueryException, RefAssertionException {
       
       
       if (Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())) != null &&
           !Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())).equalsIgnoreCase("true")){
          StateEventAuditDO[] a = getStateEventAuditDOArray_NewActivityState();
          for (int i = 0; i < a.length; i++){
                if(!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName() + "." + tableName +"." + a[i].get_Handle())
                  && !a[i].isDeleted())
	          a[i].delete(dbt, false);
          }
       }
       else {
          
          StateEventAuditDO[] a = getStateEventAuditDOArray_NewActivityState();
          for(int i = 0; i < a.length; i++) {
                a[i].setDeleted(true);
                }
       }
}
}
