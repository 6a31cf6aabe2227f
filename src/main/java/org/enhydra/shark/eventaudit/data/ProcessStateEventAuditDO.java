/*
 * Maps rows of the SHKProcessStateEventAudits table, with KeyValue and Name columns plus OId and
 * version, to DODS data objects. Each object keeps a read-only original data struct, shared with a
 * class-wide cache, and makes a writable duplicate on its first change. save, commit and delete go
 * through modifyDO, which hands the object to a DBTransaction; the transaction later calls back
 * here for insert, update, delete and locking statements. Class initialization reads driver and
 * cache configuration and may prefill the cache. The ceInternal family looks in the transaction
 * cache, then the global cache, then the database. Deleting an object also deletes, or only flags
 * as deleted, the StateEventAudit rows that refer to it as old or new process state.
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
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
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
 * Encapsulation of a row (or logical group of rows) from SHKProcessStateEventAudits table.
 *  <p>
 * SuperClasses:  <p>
 * SubClasses:  <p>
 * @see ProcessStateEventAuditQuery 
 * @see ProcessStateEventAuditDataStruct 
 */

public class ProcessStateEventAuditDO extends GenericDO implements
		ProcessStateEventAuditDOI, java.io.Serializable {

	/**
	 * Part of every cache key, which has the form database.table.handle.
	 */
	public static final String tableName = "SHKProcessStateEventAudits";
	public static final RDBTable table = new RDBTable(tableName);
	/**
	 * Tri-state value set from the OrderedResultSet driver property: null for the old style or an
	 * unknown value, true for withPrefix and false for noPrefix. ceInternal(ResultSet,
	 * DBTransaction) tests it for null to choose between two paths: building the DO from its OId
	 * and then calling initFromResultSet, or using the ResultSet constructor.
	 */
	private static Boolean useOrderedWithTable = null;
	/**
	 * Set from the UseBinaryStreamForLongvarchar driver property. Only "true" (in any case) turns
	 * it on; any other non-null value is logged and leaves it false.
	 */
	private static boolean useBinaryStreamForLongvarchar = false;


	/**
	 * Select list built once by initColumnsNameString during class initialization.
	 */
	static String columnsNameString = null;
	

    /**
     * False while this object is deleted as a cascade child, so only the DO on which delete was
     * first called resets the transaction's set of deleted DOs in modifyDO.
     */
    private boolean isRootDeleteNode = true;

	/**
	 * -1 means not yet read. objectIdentityType() fills it from the table configuration on the
	 * first call and reuses it, so later configuration changes are not seen.
	 */
	private static int objectIdentityType = -1;


	/** 
	* Configuration file value - should the cache for this table be loaded using separate asynchronous thread ? 
    */    
	static private boolean asynchCacheLoadNeeded = false;

	/** 
	*  Configuration file value - should the simple contition cache for this table be used ? 
    */
	static private boolean simpleCacheUsed = true;

	/**
	 * Writable copy of the row, null until the first change. While it is non-null, getters,
	 * version reads and the insert and update statements use it instead of originalData.
	 */
	private ProcessStateEventAuditDataStruct data = null;

	/**
	 * Transaction this DO is bound to. It is set through setTransaction and is used by save,
	 * delete, locking and auto-save when no other transaction is given.
	 */
	private DBTransaction transaction = null;

	/**
	 * Key column used to select handles in refresh(String) and to check RDBColumnValue arguments
	 * in ceInternal.
	 */
	public static final RDBColumn PrimaryKey = new RDBColumn(table, ProcessStateEventAuditDO.get_primaryKeyName());
	protected static final boolean notUsingOId = false;

	/**
	 * Statistics object of the cache, fetched again by get_statistics. It counts inserts, updates,
	 * deletes and lazy loads.
	 */
	protected static Statistics statistics;

	/**
	 * Class-wide cache of data structs and query results, shared by all instances. Its
	 * configuration also decides read-only mode, lazy loading and full caching. It is assigned
	 * during static initialization and may be replaced by calculateCacheParameters.
	 */
	protected static DataStructCache cache;

	/**
	 * True when the cache should hold every row of the table. Then a cache miss in ceInternal is
	 * logged as unexpected, lazy loading is not used, and addToCache refuses empty structs.
	 * __refreshCache and __enableCaching recompute it.
	 */
	protected static boolean isFullCacheNeeded = false;

	/**
	 * Root location for persisted cache content. It is read in readCacheConfiguration and passed
	 * on by saveCaches and loadCaches.
	 */
	private static String rootCache = null;

	/**
	 * Set by disableCaching. __enableCaching does nothing unless it is true.
	 */
	private static boolean isDisabledCaching = false;
	/**
	 * Logical database name used for cache handles, transactions and queries. get_logicalDBName
	 * fills it lazily with the database manager's default database.
	 */
	private static String logicalDbName = null;

	/**
	 * Driver-specific dependencies of the logical database, read during static initialization.
	 */
	static DriverDependencies tweak;

	/**
	 * Set when the DO is deleted in memory. isDeletedFromDatabase separately records that a delete
	 * statement was prepared.
	 */
	protected boolean deleted;

	/**
	 * Turned off while initFromResultSet fills the columns, so the setter calls there do not
	 * trigger auto-save.
	 */
	private boolean autoSaveAllowed = true;

	/**
	 * Set by getDeleteStatement. Afterwards insert, update, locking and writable access are
	 * refused until undo or unDelete clears it.
	 */
	private boolean isDeletedFromDatabase = false;

  static {
    // Registers the table, this class and StateEventAuditDO with ExtendedTxFactory through
    // reflection. A missing class, a missing method or a security denial is ignored silently;
    // access, argument and invocation failures are printed to standard error.
    try {
      Method m = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory").getMethod("registerDO",
        new Class[] { classForName("java.lang.String"),   classForName("java.lang.String"), new String[0].getClass(), new String[0].getClass()});
      // Static call. The first array names StateEventAuditDO, whose rows refer to this table, and
      // the second array is empty.
      m.invoke(null, new Object[] { "SHKProcessStateEventAudits", "org.enhydra.shark.eventaudit.data.ProcessStateEventAuditDO", new String[] { "org.enhydra.shark.eventaudit.data.StateEventAuditDO"}, new String[0]});
    } catch (ClassNotFoundException cne) {
    } catch (IllegalAccessException ae) {
      System.err.println("Oops!" + ae);
    } catch (InvocationTargetException ex) {
      System.err.println("Oops!" + ex);
    } catch (IllegalArgumentException ax) {
      System.err.println("Oops!" + ax);
    } catch (SecurityException sx) {
    } catch (NoSuchMethodException mx) {
    }
  }



	static {
		// Reads driver properties, picks and configures the cache, then either loads the cache
		// synchronously or only flags it for asynchronous loading. Any exception stops the
		// remaining steps and is handled by the catch at the end.
		try {

			// The manager's default database becomes the logical database name for the whole
			// class.
			logicalDbName = DODS.getDatabaseManager().getDefaultDB();

			String dbName = logicalDbName;


			// Use binary streams for longvarchar columns if set in configuration file
			useBinaryStreamForLongvarchar = false;

			// The property value is compared ignoring case; an absent value keeps the default of
			// false.
			try {
				String useBinaryStreamStr = ((StandardLogicalDatabase) DODS
					.getDatabaseManager().findLogicalDatabase(dbName))
					.getDriverProperty("UseBinaryStreamForLongvarchar");
				if (useBinaryStreamStr != null) {
					if (useBinaryStreamStr.equalsIgnoreCase("true")) {
						useBinaryStreamForLongvarchar = true;
					} else if (useBinaryStreamStr.equalsIgnoreCase("false")) {
						useBinaryStreamForLongvarchar = false;
					} else {
						ProcessStateEventAuditDO
							.printMsg(
								7,
								"ProcessStateEventAuditDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
					}
				} 
			} catch (DatabaseManagerException dmx) {
				ProcessStateEventAuditDO
					.printMsg(
						7,
						"ProcessStateEventAuditDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
			}


			// OrderedResultSet
			useOrderedWithTable = null;
			// oldStyle, or an absent value, gives a plain table wildcard. withPrefix and noPrefix
			// give an explicit column list with different prefixes. An unknown value is logged,
			// leaves useOrderedWithTable null and does not build columnsNameString.
			try {
				String orderedResultSetStr = ((StandardLogicalDatabase) DODS
					.getDatabaseManager().findLogicalDatabase(dbName))
					.getDriverProperty("OrderedResultSet");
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
						ProcessStateEventAuditDO
							.printMsg(
								7,
								"ProcessStateEventAuditDO : Invalid value for OrderedResultSet parameter. Using default. ");
					}
				} else {
				    initColumnsNameString(null); 
				}
				// Fetched inside the same try, so a DatabaseManagerException from the lookup above
				// leaves tweak unset.
				tweak = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverDependencies();
			} catch (DatabaseManagerException dmx) {
				ProcessStateEventAuditDO
					.printMsg(
						7,
						"ProcessStateEventAuditDO : Unable to read configuration for OrderedResultSet. Using default. ");
			}

            // caching
            XMLConfig dodsConf = Common.getDodsConf();
            String cacheClassPath=null;
            String cacheClassName=null;
			// The cache class is chosen in this order: the class named in the database
			// configuration, else the CacheClassName class loaded from the CacheJar path, else
			// QueryCacheImpl. A loaded class is instantiated once, that instance is asked for
			// another through newInstance(), and the second one is kept.
			String queryCacheImplClass = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDatabaseConfiguration().getQueryCacheImplClass();
			try{
				if(queryCacheImplClass == null){
					cacheClassPath=dodsConf.getText("CacheJar");
					cacheClassName=dodsConf.getText("CacheClassName");
					if(cacheClassPath!=null && cacheClassName!=null){
						MultiClassLoader loader = new MultiClassLoader(null);
						loader.setClassPath(cacheClassPath);
						Class cacheClass=loader.loadClass(cacheClassName);
						cache = (DataStructCache)cacheClass.newInstance();
						cache = (DataStructCache)cache.newInstance();
					}else {
						cache = new QueryCacheImpl();
					}
				}else{
					Class cacheClass = Class.forName(queryCacheImplClass);
					cache = (DataStructCache)cacheClass.newInstance();
					cache = (DataStructCache)cache.newInstance();
				}
			}catch(Exception e){
			}

            // Any loading failure above is swallowed, and this check falls back to QueryCacheImpl.
            if(cache==null){
                cache = new QueryCacheImpl();
            }
			// Throws CacheObjectException when caching is disabled. That jumps to the catch below
			// and skips statistics, cache sizing and loading.
			readCacheConfiguration(get_logicalDBName());
			get_statistics();

			// Runs before the load decision because it may switch a large table to asynchronous
			// loading, which makes getAsynchLoadPriority non-negative below.
			ProcessStateEventAuditDO.calculateCacheParameters();

			// A non-negative priority only sets asynchCacheLoadNeeded; no load is started here.
			if(ProcessStateEventAuditDO.getAsynchLoadPriority() >= 0)
		   	{
			  	asynchCacheLoadNeeded = true;
		   	}
		   	else
		   	{
			  	// With a maximum cache size of 0, refreshCache reads no rows and only refreshes
			  	// statistics and clears the asynchronous flag. The non-zero branch differs only by
			  	// its start and finish log lines.
			  	if(0 != cache.getCacheAdministration(0).getMaxCacheSize()){
					DODS.getLogChannel(Thread.currentThread()).write(6,"Starting synchronous cache load for class: org.enhydra.shark.eventaudit.data.ProcessStateEventAuditDO");
				   	ProcessStateEventAuditDO.refreshCache();
					DODS.getLogChannel(Thread.currentThread()).write(6,"Finished synchronous cache load for class: org.enhydra.shark.eventaudit.data.ProcessStateEventAuditDO");
				}else{
					ProcessStateEventAuditDO.refreshCache();
				}
			}
		} catch (Exception ex) {
			// Disabled caching throws before the statistics are fetched; writes and queries count in them.
			if (ProcessStateEventAuditDO.cache != null) get_statistics();
		}
	}
		

    /**
    * Method returns name of the database from where row was taken
    * used in db.cache. Needed in generated code
    * @return name of database
    */
    public String get_OriginDatabase()
    {
        // The database name was recorded in the data struct by a constructor: the transaction's
        // database, or else the logical database name.
        return get_DataStruct().get_Database();
    }

    /**
    * Method returns the table name of this DO
    * @return name of table
    */
	public String getTableName(){
		return tableName;
	}

    /**
    * Get transaction for this master data object.
    * @return Transaction.
    */
	public DBTransaction get_transaction() {
		return transaction;
	}
	/** Set given transaction for this master data object, but only if
	* no transaction is set yet.
	*/
	protected boolean setTransaction(DBTransaction trans) {
		// The first call while unbound binds the given transaction. A repeat with an equal
		// transaction returns true, and a different one returns false without rebinding. Passing
		// null while unbound stores null and returns true.
		boolean isOK = false;

		if (get_transaction() == null) {
		  transaction = trans;
		  isOK = true;
		} else if (get_transaction().equals(trans)) {
		  isOK = true;
		}
		return isOK;
	  }

    /**
    * Returns whether the table is configured as read-only
    * @return boolean read-only flag
    */
	public boolean isReadOnly() {
		return getConfigurationAdministration().getTableConfiguration().isReadOnly();
	}

    /**
    * Returns the identity type form the configuration file
    * @return int type of the identity
    */
	public int objectIdentityType() {
		if (objectIdentityType == -1) { // lazy
			objectIdentityType = getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
		}
		return objectIdentityType;
	}

    /**
    * Sets the data for this DO
    */
	public void set_Data(Object data) {
		this.data = (ProcessStateEventAuditDataStruct) data;
	}

	/** 
	* Sets the original data for this DO
 	*/
	public void originalData_set(Object value) {
		originalData = (ProcessStateEventAuditDataStruct) value;
	}

    /**
    * Gets changed data for this DO, or the original data if nothing was changed
    */
	public Object get_Data() {
		return (null != data ? data : originalData);
	}

	/** 
	* Gets data as data struct 
	*/
	public ProcessStateEventAuditDataStruct getDataStruct() {
		return get_DataStruct();
	}

	/** 
	* Gets data as data struct 
	*/
	public ProcessStateEventAuditDataStruct get_DataStruct() {
		return (ProcessStateEventAuditDataStruct) get_Data();
	}

	/** 
	* Gets original data for this DO 
	*/
	public Object originalData_get() {
		return originalData;
	}

	/**
	 * Loads the row if the original struct is missing or empty, wrapping any failure in
	 * DataObjectException. With duplicateToo, which setters and write paths use, it also refuses
	 * an object already deleted from the database. On the first write it makes a writable
	 * duplicate of the original, so the cached original is not modified through this DO.
	 */
	private void checkLoad(boolean duplicateToo) throws DataObjectException {
		if (null == originalData || get_DataStruct().isEmpty()) {
			try {
				this.loadData();
			} catch (Exception e) {
				throw new DataObjectException(
					"Unable to load data for ProcessStateEventAuditDO id="
						+ get_OId() + ", error = ", e);
			}
		}

		// used when changed values are set
		if (duplicateToo) {
			if (isDeletedFromDatabase) {
				throw new DataObjectException("Object " + get_OId()
					+ " is deleted");
			}

			if (null == data) {
				data = ((ProcessStateEventAuditDataStruct) originalData)
					.duplicate();
				// The duplicate is made writable because originals are kept read-only for the
				// cache.
				data.readOnly = false;
			}
		}
	}

	/**
	 * <p>
	 * Create a new (virgin) ProcessStateEventAuditDO.
	 * 
	 * @param is_view
	 *            true if the DO is created as a view
	 * @throws ObjectIdException
	 * @throws DatabaseManagerException
	 */
	protected ProcessStateEventAuditDO(boolean is_view) throws ObjectIdException,
		DatabaseManagerException {
		// Used by createCopy for view DOs. When transaction checking is configured, a warning and
		// a stack trace show where a DO without a transaction was created.
		super(is_view);
		if (isTransactionCheck()) {
		  printMsg(4, "DO without transaction context is created :"
              + (is_view ? "" : " Database: " + get_OriginDatabase()
              + " ProcessStateEventAuditDO class, oid: " + get_Handle() + ", version: " + get_Version())
              + " \n");
          (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
		}
	}
    
	/**
	 * <p>
	 * Create a new (virgin) ProcessStateEventAuditDO.
	 * 
	 * @param is_view
	 *            true if the DO is created as a view
	 * @param dbTrans
	 *            Transaction to perform the creation.
	 * @throws ObjectIdException
	 * @throws DatabaseManagerException
	 */
	protected ProcessStateEventAuditDO(boolean is_view, DBTransaction dbTrans)
		throws ObjectIdException, DatabaseManagerException {
		super(is_view);
		// Binds the transaction before the database name is chosen. The DO is registered in
		// dbTrans's transaction cache last, after its database is recorded.
		setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null) {
			originDatabase = dbTrans.getDatabaseName();
		}
		// With no transaction, or a transaction without a database name, the class's logical
		// database is used.
		if (originDatabase == null) {
			originDatabase = get_logicalDBName();
		}
		get_DataStruct().set_Database(originDatabase);
		addToTransactionCache(this, dbTrans);
	}

	/**
	 * <p>
	 * Create a new (virgin) ProcessStateEventAuditDO. The new DO is not
	 * attached to any existing database record until it is saved
	 */
	protected ProcessStateEventAuditDO() throws ObjectIdException,
		DatabaseManagerException {
		super(false);
		get_DataStruct().set_Database(get_logicalDBName());

		if (isTransactionCheck()) {
		  printMsg(4, "DO without transaction context is created : Database: "
			   + get_OriginDatabase() + " ProcessStateEventAuditDO class, oid: "+get_Handle()+", version: "+get_Version()+" \n");
		  (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
		}

		// A fresh DO is auto-saved only when that is configured and a transaction is bound. A
		// failure is logged at level 7 and the DO stays unsaved.
		if (autoSaveAllowed && isAutoSaveCreateVirgin() && null != transaction) {
			try {
				save(transaction, false);
			} catch (Exception ex) {
				printMsg(7, "Failed to AutoSave virgin DO: "
					+ get_OriginDatabase() + " ProcessStateEventAuditDO class\n");
			}
		}
	}

	/**
	 * <p>
	 * Create a new (virgin) ProcessStateEventAuditDO. The new DO is not
	 * attached to any existing database record until it is saved
	 * @param dbTrans
	 *            Transaction to perform the creation.
	 */
	protected ProcessStateEventAuditDO(DBTransaction dbTrans)
		throws ObjectIdException, DatabaseManagerException {
		super(false);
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

		if (autoSaveAllowed && isAutoSaveCreateVirgin() && null != transaction) {
			try {
				save(transaction, false);
			} catch (Exception ex) {
				printMsg(7, "Failed to AutoSave virgin DO: "
					+ get_OriginDatabase() + " ProcessStateEventAuditDO class\n");
			}
		}
	}

    /**
    * Returns the state of row loaded
    * @return boolean indicating wheter the data is laready loaded 
    */
	public boolean isLoaded() {
		return null != originalData && !get_DataStruct().isEmpty();
	}
    
    /**
    * Loads data for DO
    * Carefull: if data is allready loaded its OVERWITTEN
    * @throws SQLException
    * @throws ObjectIdException
    */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {

	    if (null == originalData && !get_DataStruct().isEmpty() ) {
           originalData = new ProcessStateEventAuditDataStruct();
	    }

	    ObjectId id = get_OId();

	    // if ObjectId set to null -> DO is not loadable
	    if (null == id) {
	      return;
	    }

	    // A DO that was never saved has no row to read, so it keeps whatever data it has.
	    if (!isPersistent()) {
	      return;
	    }

	    // Queries by OId and requires a single row. makeIdentical then gives this DO the found
	    // DO's original and changed structs, which replaces any unsaved changes held in data.
	    ProcessStateEventAuditQuery query = new ProcessStateEventAuditQuery(get_transaction());
	    query.setQueryOId(id);
	    query.requireUniqueInstance();
	    try {
	      query.setLoadData(true);
		  ProcessStateEventAuditDO obj = query.getNextDO();
	      if(null == obj) {
	    	throw new DataObjectException("ProcessStateEventAuditDO DO not found for id=" + id);
	      }
	      this.makeIdentical(obj);
	    } catch (NonUniqueQueryException e) {
	      // A second row with the same OId is reported as ObjectIdException.
	      throw new ObjectIdException("Duplicate ObjectId");
	    }
  	}

	  /**
	   * <p>
	   * Create existing ProcessStateEventAuditDO with given object id.
	   *
	   * @param id  Object id for the new ProcessStateEventAuditDO.
	   */
	  protected ProcessStateEventAuditDO(ObjectId id) throws SQLException,
		  ObjectIdException, DataObjectException, DatabaseManagerException {
		// Wraps an existing row by OId without reading it. Column values are read later on first
		// access through checkLoad, or by ceInternal.
		super(id);
		get_DataStruct().set_Database(get_logicalDBName());
		if (isTransactionCheck()) {
		  printMsg(4, "DO without transaction context is created : Database: "
			   + get_OriginDatabase() + " ProcessStateEventAuditDO class, oid: "+get_Handle()+", version: "+get_Version()+" \n");
		  (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
		}
	  }

	  /**
	   * <p>
	   * Create existing ProcessStateEventAuditDO with given object id and given transaction.
	   *
	   * @param id  Object id for the new ProcessStateEventAuditDO.
	   * @param dbTrans Transaction to perform the creation.
	   */
	  protected ProcessStateEventAuditDO(ObjectId id, DBTransaction dbTrans)
		  throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		// Same as the constructor above, but bound to dbTrans and registered in its transaction
		// cache.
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

	/* Methods for cache administration */

	public static Statistics get_statistics() {
		// Replaces the static statistics reference with the cache's current object and returns it.
		statistics = cache.getStatistics();
		return statistics;
	}

	public static void refreshStatistics() {
		cache.refreshStatistics();
	}

	/**
	  * <p>
	  * Get array of strings where name of every string is alias
	  * from logical databases
	  * @return array returns array of logical databases
	  */
	public static String[] getUsedLogicalDatabases() {
		return get_UsedLogicalDatabases();
	}
	public static String[] get_UsedLogicalDatabases() {
		// Always a single-element array holding the logical database name.
		String[] str = new String[] {get_logicalDBName()};
		return str;
	}
	/*
	* method readCacheConfiguration reads the table and cache sections of the
	* database configuration and passes them to the cache
	*/
	public static void readCacheConfiguration(String database)
		throws CacheObjectException {

		// With caching disabled, configuration stops here with CacheObjectException, which the
		// static initializer catches.
		if (getConfigurationAdministration().isDisabled()) {
	  		throw new CacheObjectException("Caching is disabled");
		}

		Config tableConfig = null;
		Config cacheConfig = null;

		try {
	  		// Looks up the sections DB.<database>.SHKProcessStateEventAudits and the same key with
	  		// .cache appended. A missing section stays null, is passed to the cache as is, and is
	  		// logged as using defaults.
	  		tableConfig = (Config) DODS.getDatabaseManager().getConfig().getSection("DB."+ database + ".SHKProcessStateEventAudits");
		} catch (Exception ex) {
	  		printMsg(7,
		  			" ProcessStateEventAuditDO class\n : Using default configuration for 'SHKProcessStateEventAudits' table");
		}

		try {
	  		cacheConfig = (Config) DODS.getDatabaseManager().getConfig().getSection("DB." + database + ".SHKProcessStateEventAudits.cache");
		} catch (Exception e) {
	  		printMsg(7,
		  			" ProcessStateEventAuditDO class\n : Using default cache configuration for 'SHKProcessStateEventAudits' table");
		}

		cache.readConfiguration(tableConfig, cacheConfig,database);

        //Read cache configuration
        rootCache = ((StandardDatabaseManager) DODS.getDatabaseManager()).getDatabaseManagerConfiguration().getCachePersistenceRoot();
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


    protected static String __tmln;
    /**
     * Starts a JTA transaction only when JTA is enabled for the database (DB.<ldb>.JTA, falling
     * back to defaults.JTA, else false) and no transaction is active. The transaction manager
     * lookup name is read once and kept in __tmln. Returns true only when it began a transaction,
     * so callers commit only what they started; any failure is logged and gives false.
     */
    protected static boolean __beginTx(final String ldb)
    {
        boolean utx = false;
        try {
            if ( ! (DODS.getDatabaseManager().getConfig().getBoolean("DB." + ldb+ ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false)))) return false;
            if (null == __tmln) {
                DatabaseConfiguration lDbConf = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(ldb)).getDatabaseConfiguration();
                __tmln = lDbConf.getXaTransactionManagerLookupName();
            }
            Context ctx = null;
            TransactionManager tm = null;
            ctx = new InitialContext();
            tm = (TransactionManager)ctx.lookup(__tmln);
            if (null != tm && javax.transaction.Status.STATUS_NO_TRANSACTION == tm.getStatus()) {
                // JTA timeouts are in seconds: 20 * 60 * 4 = 4800 seconds, which is 80 minutes.
                tm.setTransactionTimeout(20 * 60 * 4);
                tm.begin();
                utx = true;
            }
        }
        catch (Exception exc) {
            DODS.getLogChannel().write(4, "", exc);
        }
        return utx;
    }

    /**
     * Commits the transaction begun by __beginTx, looking the manager up again by the kept name.
     * Call it only after __beginTx returned true, because __tmln is set there. Failures are
     * logged, not thrown.
     */
    static protected void __endTx() {
        try {
            Context ctx = null;
            TransactionManager tm = null;
            ctx = new InitialContext();
            tm = (TransactionManager)ctx.lookup(__tmln);
            tm.commit();
        }
        catch (Exception exc) {
            DODS.getLogChannel().write(4, "", exc);
        }
    }


	public static void saveCaches() {
		ProcessStateEventAuditQuery.saveCache(rootCache);
	}
	private static void _loadCaches() {
		ProcessStateEventAuditQuery.loadCache(rootCache);
	}
	/**
	 * Wraps _loadCaches in a JTA transaction when __beginTx can start one. The finally block
	 * commits that transaction even when loading throws.
	 */
	public static void loadCaches() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		boolean localTx = false;
        try {
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7, "LOAD cache started utx:" + localTx);
            _loadCaches();
        }
        finally {
            if (localTx) {
                __endTx();
            }
		}
	}
	/**
	 * Same wrapping as loadCaches, around __refreshCache.
	 */
	public static void refreshCache() throws SQLException,
		DatabaseManagerException, ObjectIdException, DataObjectException {
		boolean localTx = false;
        try {
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7, "REFRESH cache started utx:" + localTx);
            __refreshCache();
        }
        finally {
            if (localTx) {
                __endTx();
            }
		}
	}

	/**
	 * Reloads the cache from the database; nothing is read when the maximum cache size is 0.
	 * Otherwise it first decides whether the cache should hold the whole table. Then, if an
	 * initial query is configured, it runs that query with the configured timeouts, row cap, fetch
	 * size and cursor settings, with data loading on. Both database reads use temporary
	 * transactions that are released in finally blocks.
	 */
	private static void __refreshCache() throws SQLException,
		DatabaseManagerException, ObjectIdException, DataObjectException {
		getConfigurationAdministration().getCacheAdministration(0).refresh();
		String querySnt = cache.getInitialQueryCache();
		int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
		int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
		int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
		int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

		if (maxSize != 0) {
			cache.checkFull();
			if (cache.isFull()) {
				// A full-cache limit of 0 disables full caching. A positive limit enables it only
				// when the table has fewer rows: a limit of 1000 with 800 rows gives true, and
				// with 1000 rows gives false. A negative limit always enables it.
				if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
					isFullCacheNeeded = false;
				} else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
					int numOfRows = 0;
					DBTransaction tmpTransaction = null;

					try { 
						tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                        // Starts the temporary transaction with an empty transaction cache.
                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
						ProcessStateEventAuditQuery query = new ProcessStateEventAuditQuery(tmpTransaction);

						// Only positive configured limits are applied; 0 or less keeps the query's
						// defaults.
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

					if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()) {
						isFullCacheNeeded = true;
					} else {
						isFullCacheNeeded = false;
					}
				} else {
					isFullCacheNeeded = true;
				}
			}

			if (querySnt != null) {
				DBTransaction tmpTransaction = null;
				try { 
					tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                    _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
					ProcessStateEventAuditQuery query = new ProcessStateEventAuditQuery(tmpTransaction);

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

					// A positive initial data-struct cache size caps the load when it is below the
					// maximum, or when the maximum is negative and so unbounded. In that case full
					// caching is turned off. Example: maximum -1 and initial 500 give a cap of
					// 500; maximum 200 and initial 500 keep 200.
					int initMaxSize = 0;
					if (cache.getInitialDSCacheSize() > 0) initMaxSize= cache.getInitialDSCacheSize();
					if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0)) {
						isFullCacheNeeded = false;
						maxSize = initMaxSize;
					}
					// setMaxRows receives the cap when it is positive and -1 otherwise.
					int maxAbs = (maxSize > 0) ? maxSize : -1;
					try {
						query.setMaxRows(maxAbs);
					} catch (NonUniqueQueryException nuEx) {
						System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were      found.");
	   				}
					// An initial query of "*" loads without a WHERE clause; any other text is
					// added as the WHERE condition.
					if (!querySnt.equals("*")) { 
						QueryBuilder builder = query.getQueryBuilder();
						// adding where part
						builder.addWhere(querySnt);
					}

					try {
						if (cache.getInitialCacheFetchSize() > 0) {
							query.set_FetchSize(cache.getInitialCacheFetchSize());
						}
		        		query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(), cache.getTableConfiguration().getInitCachesResultSetConcurrency());
       					query.setLoadData(true);
						// The returned DO is not used; the call executes the prepared query with
						// loading on.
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
		// Also reached when nothing was loaded, so every successful run clears the
		// asynchronous-load flag.
		cache.refreshStatistics();
		asynchCacheLoadNeeded = false;
	}

	/**
	 * When cache persistence on disable is configured, the cache content is saved before the main
	 * cache (index 0) is disabled. isDisabledCaching tells __enableCaching that a reload is due.
	 */
	public static void disableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		boolean save = ((StandardDatabaseManager) DODS.getDatabaseManager()).getDatabaseManagerConfiguration().isCachePersistenceOnDisableCaching();
		if (save) {
			saveCaches();
		}
		isDisabledCaching = true;
		getConfigurationAdministration().getCacheAdministration(0).disable();
	}

	/**
	 * Same JTA wrapping as refreshCache, around __enableCaching.
	 */
	public static void enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		boolean localTx = false;
        try {
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7, "ENABLE cache started utx:" + localTx);
            __enableCaching();
        }
        finally {
            if (localTx) {
                __endTx();
            }
		}
	}
	/**
	 * Re-enables the main cache and reloads it the same way as __refreshCache, except that
	 * checkFull is not called before isFull. When persistence on disable is configured, the saved
	 * content is then loaded through loadCaches. Does nothing unless caching was disabled through
	 * disableCaching.
	 */
	public static void __enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
    	if (isDisabledCaching) { 
			getConfigurationAdministration().getCacheAdministration(0).enable();

			int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
			int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
			int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
			int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

			if (maxSize != 0) {
				if (cache.isFull()) {
					if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
						isFullCacheNeeded = false;
					} else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
						int numOfRows = 0;
						DBTransaction tmpTransaction = null;

						try { 
							tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                            _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
							ProcessStateEventAuditQuery query = new ProcessStateEventAuditQuery(tmpTransaction);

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

						if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()) {
							isFullCacheNeeded = true;
						} else {
							isFullCacheNeeded = false;
						}
					} else {
						isFullCacheNeeded = true;
					}
				}
				String querySnt = cache.getInitialQueryCache();

				if (querySnt != null) {
					DBTransaction tmpTransaction = null;
					try { 
						tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
						ProcessStateEventAuditQuery query = new ProcessStateEventAuditQuery(tmpTransaction);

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
					    if (cache.getInitialDSCacheSize() > 0) initMaxSize = cache.getInitialDSCacheSize();

					    if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0)) {
						    isFullCacheNeeded = false;
						    maxSize = initMaxSize;
				    	}
					    int maxAbs = (maxSize > 0) ? maxSize : -1;
					    try {
						    query.setMaxRows(maxAbs);
					    } catch (NonUniqueQueryException nuEx) {
						    System.out.println("NonUniqueQueryException in enableCache() method : too many rows were found.");
	   				    }
					    if(!querySnt.equals("*")) {
						    QueryBuilder builder = query.getQueryBuilder();
						    // adding where part
						    builder.addWhere(querySnt);
				    	}

					    try {
							if (cache.getInitialCacheFetchSize() > 0) {
						    	query.set_FetchSize(cache.getInitialCacheFetchSize());
				    		}
							query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(), cache.getTableConfiguration().getInitCachesResultSetConcurrency());
       						query.setLoadData(true);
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
			asynchCacheLoadNeeded = false;

			boolean save = ((StandardDatabaseManager) DODS.getDatabaseManager()).getDatabaseManagerConfiguration().isCachePersistenceOnDisableCaching();
			if (save) {
				// loadCaches may begin its own JTA transaction if none is active.
				loadCaches();
			}
		}
	 }

	/**
	 * Two kinds of struct are logged at level 3 and rejected with an Error rather than an
	 * exception: an empty struct while the full cache is in use, and a struct that is not
	 * read-only.
	 */
	public static synchronized void addToCache(ProcessStateEventAuditDataStruct newDS) {
		if (newDS.isEmpty() && (cache.isFull() && isFullCacheNeeded)) {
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

    /**
    * Adds data struct to cache
    */
	public void addToCache() {
		addToCache((ProcessStateEventAuditDataStruct) originalData_get());
	}
	public static synchronized ProcessStateEventAuditDataStruct updateCache(
		ProcessStateEventAuditDataStruct updDS) {
		// A null result from the cache is replaced by the argument, so callers always get a struct
		// back.
		ProcessStateEventAuditDataStruct ret = (ProcessStateEventAuditDataStruct) cache
		.updateDataStruct(updDS);
		if (ret==null) {
			return updDS;
		} else {
			return ret;
		}
	}


	/**
	 * <p>Updates(if data struct exists in cache) data struct</p>
	 */
	public void updateCache() {
		updateCache((ProcessStateEventAuditDataStruct) originalData_get());
	}

	public static synchronized ProcessStateEventAuditDataStruct deleteFromCache(ProcessStateEventAuditDataStruct data) {
		cache.deleteDataStruct(data);
		return data;
	}

    /**
    * Removes data struct from cache
    * @param dbName logical database name
    * @param handle handle of the data struct
    */
	public static synchronized void removeFromCache(String dbName, String handle) {
    	// Cache keys have the form <database>.SHKProcessStateEventAudits.<handle>; for example,
    	// db1.SHKProcessStateEventAudits.1000 for OId 1000 in database db1. ceInternal and
    	// get_CacheHandle build the same format.
    	String cacheHandle = dbName + "." + tableName + "." + handle;
		cache.removeDataStruct(cacheHandle);
    }


	public void deleteFromCache() {
		deleteFromCache((ProcessStateEventAuditDataStruct) originalData_get());
	}

	/**
	 * <p>Removes the given data struct from cache</p>
	 */
	public static synchronized ProcessStateEventAuditDataStruct removeFromCache(ProcessStateEventAuditDataStruct data) {
		return (ProcessStateEventAuditDataStruct) cache.removeDataStruct(data);
	}

	/**
	 * <p>Removes data struct for this DO from cache, if the DO is not persistent</p>
	 */
	public void evict() {
		// A persistent DO stays cached; only the struct of an unsaved DO is removed.
		if (!isPersistent()) {
			removeFromCache((ProcessStateEventAuditDataStruct) originalData_get());
		}
	}

	/**
	 * <p>Removes the given data structs from cache</p>
	 */
	public static void evict(ProcessStateEventAuditDataStruct[] DSs) {
		for (int i = 0; i < DSs.length; i++) {
		 	removeFromCache(DSs[i]);
		}
	}

	/**
	 * <p>Removes the data structs with the given handles from cache</p>
	 */
	public static void evict(String dbName, String[] handles) {
		// A null handle array is ignored.
		if (handles != null) {
			for (int i = 0; i < handles.length; i++) {
				removeFromCache(dbName, handles[i]);
			}
		}
	}

	/**
	 * Tunes the cache by table size when caching is on. A positive synchronous-load limit or
	 * simple-cache limit makes it count the rows once, in a temporary transaction. Reaching the
	 * synchronous-load limit while no asynchronous priority is set switches the cache to
	 * asynchronous loading. Reaching the simple-cache limit turns the simple query cache (index 1)
	 * off by setting its maximum size to 0. Example: limits of 5000 and 10000 with 7000 rows
	 * change only the load mode.
	 */
	private static void calculateCacheParameters() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
		if (maxSize != 0) {
			int numOfRows = 0;
			int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
			int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();

			if (synchLoadRowCountLimit > 0 || simpleCacheRowCountLimit > 0) {
				DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
				ProcessStateEventAuditQuery query = new ProcessStateEventAuditQuery(tmpTransaction);

				try {
					numOfRows = query.getCount();
				} catch (NonUniqueQueryException ex) {
					throw new ObjectIdException("Duplicate ObjectId");
				} finally { 
					if (tmpTransaction != null) {
						tmpTransaction.release();
					}
				}

				if (synchLoadRowCountLimit > 0 && numOfRows >= synchLoadRowCountLimit && getAsynchLoadPriority() < 0) {
					cache = (DataStructCache)UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
				}

				if (simpleCacheRowCountLimit > 0 && numOfRows >= simpleCacheRowCountLimit)	{
					simpleCacheUsed = false;
					CacheAdministration simpleCache = cache.getCacheAdministration(1);
					simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
				}
			}
		}
	}

	/**
	 * <p>
	 * reload this data object from the appropriate record in the database.
	 */
	public void refresh() throws DataObjectException {
		// Unlike checkLoad, this loads unconditionally, so the loaded DO's structs replace this
		// one's, including pending changes.
		try {
			this.loadData();
		} catch (Exception e) {
			throw new DataObjectException(
				"Unable to load data for ProcessStateEventAuditDO id=" + get_OId()
					+ ", error = ", e);
		}
	}

	/**
	 * <p>
	 * reload specified data objects from the appropriate records in the database.
	 */
	public static void refresh(ProcessStateEventAuditDO[] DOs) throws DataObjectException {
		// Stops at the first DO that fails to load; the DOs before it stay refreshed.
		for (int i = 0; i < DOs.length; i++) {
			DOs[i].refresh();
		}
	}



	/**
	 * <p> remove from cache all data objects which satisfy a conditional
	 * query string (valid from the WHERE clause on).
	 */
	public static void refresh(String querySnt) throws QueryException {

		try {
			// Selects only the primary key, with the given text as the WHERE condition, and drops
			// each matching OId from the cache; the rows are not reloaded here. A failure while
			// reading rows becomes QueryException, which the outer catch turns into a printed
			// message, so callers receive no exception.
			QueryBuilder qb = new QueryBuilder();
			qb.select(PrimaryKey);
			// adding where part
			qb.addWhere(querySnt);
			String database = get_logicalDBName();
			try {
				RDBRow row;
				while ((null != (row = qb.getNextRow()))) {

					// The handle is the decimal string of the key, the same form used in cache
					// keys.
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



	/* Create methods. */


	/**
	 * <p>
	 * Create new (virgin) persistent ProcessStateEventAuditDO. Virgin objects are not
	 * persistent until they are marked by a save operation.
	 */
	public static ProcessStateEventAuditDO createVirgin() throws
		DatabaseManagerException, ObjectIdException {

		try {
			// With JTA enabled, the virgin DO gets a new transaction of its own. Configuration or
			// SQL errors fall through to a DO without a transaction.
			if (DODS.getDatabaseManager().getConfig().getBoolean("DB."+ get_logicalDBName()+ ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
				return new ProcessStateEventAuditDO(DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
			}
		} catch (ConfigException e) {
		} catch (SQLException e) {
		}
		return new ProcessStateEventAuditDO();
	}

	/**
	 * <p>
	 * Create new (virgin) persistent ProcessStateEventAuditDO. Virgin objects are not
	 * persistent until they are marked by a save operation.
	 */
	public static ProcessStateEventAuditDO createVirgin(DBTransaction dbTrans)
		throws DatabaseManagerException, ObjectIdException {
		return new ProcessStateEventAuditDO(dbTrans);
	}

	/**
	 * <p>
	 * Returns the existing ProcessStateEventAuditDO with the given OId.
	 *
	 * @param bd OId of created ProcessStateEventAuditDO
	 */
	public static ProcessStateEventAuditDO createExisting(BigDecimal bd)
		throws SQLException, ObjectIdException, DataObjectException,
		DatabaseManagerException {
		return publicCreateExisting(null, bd, null);
	}

	/**
	 * <p>
	 * Returns the existing ProcessStateEventAuditDO with the given OId.
	 *
	 * @param bd OId of created ProcessStateEventAuditDO
	 */
	public static ProcessStateEventAuditDO ceInternal(BigDecimal bd)
		throws SQLException, ObjectIdException, DataObjectException,
		DatabaseManagerException {
		// A null key gives null rather than an exception.
		if (null == bd) {
			return null;
		}
		return ProcessStateEventAuditDO.ceInternal(new ObjectId(bd));
	}

	/**
	 * <p>
	 * Returns the existing ProcessStateEventAuditDO with the given OId.
	 *
	 * @param bd OId of created ProcessStateEventAuditDO
	 * @param dbTrans Transaction which performs creation.
	 */
	public static ProcessStateEventAuditDO ceInternal(BigDecimal bd,
		DBTransaction dbTrans) throws SQLException, ObjectIdException,
		DataObjectException, DatabaseManagerException {
		if (null == bd) {
			return null;
		}
		return ProcessStateEventAuditDO.ceInternal(new ObjectId(bd), dbTrans);
	}

	/**
	 * <p>
	 * Returns the existing ProcessStateEventAuditDO with the given OId.
	 *
	 * @param bd OId of created ProcessStateEventAuditDO
	 * @param dbTrans Transaction which performs creation.
	 */
	public static ProcessStateEventAuditDO createExisting(BigDecimal bd, DBTransaction dbTrans)
		throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		return publicCreateExisting(null, bd, dbTrans);
	}

	/**
	 * <p>
	 * Returns the existing ProcessStateEventAuditDO with the given OId.
	 *
	 * @param handle OId of created ProcessStateEventAuditDO in String representation
	 */
	public static ProcessStateEventAuditDO createExisting(String handle) {
		ProcessStateEventAuditDO ret = null;
		try {
			// A handle that is not a decimal number, or any lookup failure, is logged at level 7
			// and gives null.
			BigDecimal bd = new BigDecimal(handle);
			ret = publicCreateExisting(null, bd, null);
		} catch (Exception e) {
			ProcessStateEventAuditDO.printMsg(7,
				" ProcessStateEventAuditDO class\n : Create existing failed");
		}
		return ret;
	}


	/**
	 * <p>
	 * Returns the existing ProcessStateEventAuditDO with the given OId.
	 *
	 * @param handle OId of created ProcessStateEventAuditDO in String representation
	 */
	public static ProcessStateEventAuditDO ceInternal(String handle) {
		ProcessStateEventAuditDO ret = null;
		try {
			BigDecimal bd = new BigDecimal(handle);
			ret = ProcessStateEventAuditDO.ceInternal(bd);
		} catch (Exception e) {
			ProcessStateEventAuditDO.printMsg(7,
				" ProcessStateEventAuditDO class\n : Create existing failed");
		}
		return ret;
	}


	/**
	 * <p>
	 * Returns the existing ProcessStateEventAuditDO with the given OId.
	 *
	 * @param handle OId of created ProcessStateEventAuditDO in String representation
	 * @param dbTrans Transaction which performs creation.
	 */
	public static ProcessStateEventAuditDO createExisting(String handle, DBTransaction dbTrans) {
		ProcessStateEventAuditDO ret = null;
		try {
			BigDecimal bd = new BigDecimal(handle);
			ret = publicCreateExisting(null, bd, dbTrans);
		} catch (Exception e) {
			ProcessStateEventAuditDO.printMsg(7,
				" ProcessStateEventAuditDO class\n : Create existing failed");
		}
		return ret;
	}


	/**
	 * <p>
	 * Returns the existing ProcessStateEventAuditDO with the given OId.
	 *
	 * @param handle OId of created ProcessStateEventAuditDO in String representation
	 * @param dbTrans Transaction which performs creation.
	 */
	public static ProcessStateEventAuditDO ceInternal(String handle, DBTransaction dbTrans) {
		ProcessStateEventAuditDO ret = null;
		try {
			BigDecimal bd = new BigDecimal(handle);
			ret = ProcessStateEventAuditDO.ceInternal(bd, dbTrans);
		} catch (Exception e) {
			ProcessStateEventAuditDO.printMsg(7,
				" ProcessStateEventAuditDO class\n : Create existing failed");
		}
		return ret;
	}

	/**
	 * <p>
	 * create an persistent existing ProcessStateEventAuditDO
	 *
	 * @param oid oid to be used.
	 */
	public static GenericDO createDO(ObjectId oid) throws SQLException, ObjectIdException,
		DataObjectException, DatabaseManagerException {
		return new ProcessStateEventAuditDO(oid);
	}

	public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans) throws SQLException,
	ObjectIdException, DataObjectException, DatabaseManagerException {
		return new ProcessStateEventAuditDO(oid, dbTrans);
	}


	public boolean hasMatchingHandle(String handle) {
		boolean ret=false;
		// A DO without an OId matches no handle.
		if ( null == __the_handle) {
			return false;
		}
		ret = __the_handle.equals(handle);
		return ret;
	}

	/**
	 * <p>
	 * Returns the DO with the given cache handle from the transaction cache of this DO.
	 */
	public ProcessStateEventAuditDO findTransactionCachedObjectByHandle(String cacheHandle) {
		if (null == cacheHandle) {
			return null;
		}
		// Only DOs bound to a transaction that has a transaction cache can be found. The key is
		// the full cache handle, not the bare OId.
		if (get_transaction() != null && _tr_(get_transaction()).getTransactionCache() != null) {
			return (ProcessStateEventAuditDO) _tr_(get_transaction()).getTransactionCache().getDOByHandle(cacheHandle);
		}
		return null;
	}

	/**
	 * <p>
	 * Returns the data struct with the given cache handle from the global cache.
	 */
	public static ProcessStateEventAuditDataStruct findCachedObjectByHandle(String cacheHandle) {
		if (null == cacheHandle) {
			return null;
		}
		return (ProcessStateEventAuditDataStruct) cache.getDataStructByHandle(cacheHandle);
	}

	/**
	 * After the superclass copies its own state, both structs are shared with orig by reference.
	 */
	protected void makeIdentical(ProcessStateEventAuditDO orig) {
		super.makeIdentical(orig);
		originalData = orig.originalData;
		data = orig.data;
	}

	/**
	 * The version of pending changes wins over the stored one, so after getUpdateStatement raises
	 * data's version this returns the new value.
	 */
	public int get_Version() {
		return (null != data ? data.get_Version() : super.get_Version());
	}

	public int get_NewVersion() {
		if (null != data) {
			return data.get_Version();
		}
		return super.get_Version();
	}

	public void set_Version(int _ver) {
		// A lower version is not applied; a stack trace showing the old and new values is printed
		// instead. Otherwise the version goes to data if a writable copy exists, so the original
		// struct keeps its version until syncStructs.
		if (_ver < get_Version()) {
			(new Throwable("WOW, (" + get_OId() + ") oldVer:" + get_Version() + ", new one is " + _ver)).printStackTrace();
		} else if (null != data) {
			data.set_Version(_ver);
		} else {
			super.set_Version(_ver);
		}
	}

	/**
	 * The argument is not used. doTouch marks all columns changed and, within a transaction, locks
	 * the row with a version increment.
	 */
	public void set_NewVersion(int _ver) {
		try {
			doTouch();
		} catch (Exception e) {
			printMsg(7, " ProcessStateEventAuditDO class\n : can't set new version ");
		}
	}

	public void makeReadOnly() {
		// Forces a writable duplicate first, so the flag is set on this DO's own copy and not on
		// the shared original.
		if (null == data) {
			try {
				checkLoad(true);
			} catch (Exception ex) {
				printMsg(7, " MakeReadOnly failed: Database: " + get_OriginDatabase()
					+ " ProcessStateEventAuditDO class, oid: " + get_OId() + ", version: " + get_Version() + " \n");
				(new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
			}
		}
		data.readOnly = true;
	}

	public void makeReadWrite() {
		if (null == data) {
			try {
				checkLoad(true);
			} catch (Exception ex) {
				printMsg(7, " MakeReadWrite failed: Database: " + get_OriginDatabase()
					+ " ProcessStateEventAuditDO class, oid: " + get_OId() + ", version: " + get_Version() + " \n");
				(new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
			}
		}
		data.readOnly = false;
	}

	/**
	 * <p>
	 * Returns the DO with the given handle from the cache of the given transaction.
	 */
	public static ProcessStateEventAuditDO retrieveFromTxCache(CachedDBTransaction cbt, Object handle) {
		// The key uses the transaction's database name, whereas ceInternal uses the logical
		// database name.
		if (null != handle && null != cbt && null != cbt.getTransactionCache()) {
			String key = cbt.getDatabaseName() + "." + tableName + "." + handle.toString();
			return (ProcessStateEventAuditDO) cbt.getTransactionCache().getDOByHandle(key);
		}
		return null;
	}

	public ObjectId get_OId() {
		return get_DataStruct().get_OId();
	}

	protected void set_OId(ObjectId _oId) {
		// Registers the DO again in the transaction cache, because that cache is keyed by handle
		// and the handle changes with the OId.
		if (get_DataStruct() == null) {
			originalData = new ProcessStateEventAuditDataStruct();
		}
		get_DataStruct().set_OId(_oId);
		__the_handle = _oId.toString();
		addToTransactionCache(this, get_transaction());
	}

	public synchronized Object cloneUnique() throws DatabaseManagerException, ObjectIdException {
		// The clone is bound to this DO's transaction. The copied data takes the OId already held
		// in the clone's own original struct, not this DO's OId, and its version is reset to 0.
		ProcessStateEventAuditDO _clone = new ProcessStateEventAuditDO(get_transaction());
		try {
			checkLoad(false);
			ProcessStateEventAuditDataStruct toClone = (null != get_Data()
				? (ProcessStateEventAuditDataStruct) get_Data()
				: (ProcessStateEventAuditDataStruct) originalData_get());
			if (null != toClone) {
				_clone.set_Data(toClone.duplicate());
				((ProcessStateEventAuditDataStruct) _clone.get_Data())
					.set_OId(((ProcessStateEventAuditDataStruct) _clone.originalData_get()).get_OId());
				((ProcessStateEventAuditDataStruct) _clone.get_Data()).set_Version(0);
				changedFlags_set(true);
			}
		} catch (Exception e) {
			printMsg(7, " cloneUnique failed: Database: " + get_OriginDatabase()
				+ " ProcessStateEventAuditDO class, oid: " + get_Handle() + ", version: " + get_Version() + " \n");
			(new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
		}
		return _clone;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean flag) {
		deleted = flag;
	}

	public void finalizeInsert(boolean success) {
		// A failed insert of a never-saved DO marks it deleted. A successful insert makes the
		// written data the cached original.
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

	public void finalizeDelete(boolean success) {
		super.finalizeDelete(success);
		if (success) {
			deleteFromCache();
		}
	}

	/**
	 * <p>
	 * Makes the changed data the original (read-only) data and puts it into the cache.
	 */
	private synchronized void syncStructs(boolean _updateCache) {
		// Promotes pending changes to the original, drops the writable copy and clears the change
		// flags. It then freezes the original, so addToCache accepts it. updateCache is used after
		// an insert or update, and addToCache after reading from a result set.
		if (null != data) {
			originalData = data;
		}
		data = null;
		changedFlags_set(false);
		((ProcessStateEventAuditDataStruct) originalData).readOnly = true;
		if (_updateCache) {
			updateCache();
		} else {
			addToCache();
		}
	}

	public boolean isVirgin() {
		return !isPersistent();
	}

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

	public synchronized void executeInsert(DBConnection conn) throws SQLException {
		// dirty comes from the superclass. A clean DO issues no statement, and the change flags
		// are cleared once the statement has run.
		if (dirty) {
			super.executeInsert(conn);
			changedFlags_set(false);
		}
	}

	public synchronized void executeUpdate(DBConnection conn) throws SQLException {
		if (dirty) {
			super.executeUpdate(conn);
			changedFlags_set(false);
		}
	}

	/**
	 * This and the following configuration reads fall back to false when the origin database or
	 * its configuration cannot be found.
	 */
	protected boolean isAutoSave() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSave();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected boolean isAutoSaveCreateVirgin() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected boolean isTransactionCheck() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected boolean isTransactionCaches() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCaches();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected boolean isDeleteCheckVersion() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected static boolean isAllReadOnly() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_logicalDBName())).getDatabaseConfiguration().isAllReadOnly();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected void checkLoad() throws DataObjectException {
		checkLoad(false);
	}

	/**
	 * <p>
	 * Reverts changes (or deletion) made on this DO.
	 */
	public void undo() throws DataObjectException {
		try {
			// Undo needs a bound transaction because reverting may save through it.
			if (null == transaction) {
				throw new DataObjectException("Error during Undo operation");
			}
			// Three cases. A DO deleted only in memory is restored by unDelete. A DO deleted in
			// the database gets a writable copy of the original and is marked non-persistent, so a
			// later save inserts it again. Otherwise, pending changes are replaced by a fresh copy
			// of the original. The version seen before undo is kept, and auto-save writes at once
			// if configured.
			if (data != null || (data == null && isDeleted())) {
				int tempVersion = get_Version();
				if (isDeleted() && !isDeletedFromDatabase) {
					unDelete(transaction);
				} else if (isDeleted() && isDeletedFromDatabase) {
					data = ((ProcessStateEventAuditDataStruct) originalData).duplicate();
					set_Version(tempVersion);
					persistent = false;
					deleted = false;
					isDeletedFromDatabase = false;
					if (isAutoSave()) {
						save(transaction, false);
					}
				} else {
					data = ((ProcessStateEventAuditDataStruct) originalData).duplicate();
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
	 * <p>
	 * Drops the loaded data, keeping only the OId and (optionally incremented) version.
	 */
	public void dumpData(boolean incrementVersion) {
		// Keeps the OId and version and drops both structs; for example, version 3 becomes 4 when
		// incrementVersion is true. set_OId then creates a new empty original struct.
		ObjectId _oid = get_OId();
		int _version = (incrementVersion ? 1 : 0) + get_Version();
		data = null;
		originalData = null;
		set_OId(_oid);
		set_Version(_version);
	}

	public void reloadData() throws SQLException, ObjectIdException, DataObjectException {
		// Reads the row again under the kept OId and version.
		dumpData(false);
		loadData();
	}


	protected static ProcessStateEventAuditDO ceInternal(ObjectId id) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == id) return null;
        return ceInternal(id, null);
	}
	public static ProcessStateEventAuditDO ceInternal(ObjectId id, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
     	// Finds or builds the DO for an OId. It looks first in the transaction cache, then builds
     	// a new DO whose data comes from the global cache if present there. A DO found in the
     	// transaction cache is returned without being marked persistent or clean again. With lazy
     	// loading on and the full cache not in use, an uncached DO stays empty and is only counted
     	// as a lazy load; otherwise an empty DO is loaded from the database at once.
     	boolean isNewDO = true;
		ProcessStateEventAuditDO ret = null;
		ProcessStateEventAuditDataStruct data = null;
		if (null == id) return null;
      	String cacheHandle = get_logicalDBName() + "." + tableName + "." + id.toString();
 
		if(null != dbTrans && null != _tr_(dbTrans).getTransactionCache()){
			ret = (ProcessStateEventAuditDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
	 		isNewDO = ret == null;
		}

		if(ret == null){
			ret = (ProcessStateEventAuditDO) ProcessStateEventAuditDO.createDO(id, dbTrans);
		}
        if (ret.get_DataStruct().isEmpty()) {
        	data = ProcessStateEventAuditDO.findCachedObjectByHandle(cacheHandle);
        	if (data != null) {
          		ret.originalData_set(data);
        	} else {
				// A handle beginning with "null." means the logical database name was null; it is
				// logged with a stack trace at level 3.
				if (cacheHandle.startsWith("null.")){
 					DODS.getLogChannel().write(3, "cache handle starts with null, get_logicalDBName()=" + get_logicalDBName(), new Throwable());
				}else{
					// When the full cache should hold every row, a miss is unexpected, so the
					// sizes of the four cache parts and the cache content are written at level 7.
					if (cache.isFull() && isFullCacheNeeded && DODS.getLogChannel().isEnabled(7)) {
                        ProcessStateEventAuditDO.printMsg(7, "==================");
                        ProcessStateEventAuditDO.printMsg(7, "datastruct cache size "+cache.getCacheAdministration(0).getCacheSize());
                        ProcessStateEventAuditDO.printMsg(7, "simple qry cache size "+cache.getCacheAdministration(1).getCacheSize());
                        ProcessStateEventAuditDO.printMsg(7, "complex qy cache size "+cache.getCacheAdministration(2).getCacheSize());
                        ProcessStateEventAuditDO.printMsg(7, "multij qry cache size "+cache.getCacheAdministration(3).getCacheSize());
                        ProcessStateEventAuditDO.printMsg(7, "cache content "+cache.getCacheContent());
                        ProcessStateEventAuditDO.printMsg(7, "data not found in cache for " +cacheHandle);
                        ProcessStateEventAuditDO.printMsg(7, "==================");
                    }
				}
			}
		}
        if (isNewDO) {
            ret.setPersistent(true);
        }
        if(cache.getTableConfiguration().isLazyLoading() && (!cache.isFull() || !isFullCacheNeeded)){
			statistics.incrementLazyLoadingNum();
        }else if (ret.get_DataStruct().isEmpty()) {
            ret.loadData();
        }
        if (isNewDO) {
            ret.markClean();
        }
         return ret;
    }

	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO from result set Note: the original data
	 * from the data object will be reset even if the data object already is in
	 * memory.
	 *
	 * @param rs ResultSet to be used.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	protected static ProcessStateEventAuditDO ceInternal(ResultSet rs) throws SQLException,
		ObjectIdException, DataObjectException, DatabaseManagerException {

		if (null == rs) {
			return null;
		}

		ProcessStateEventAuditDO ret = new ProcessStateEventAuditDO(rs);
		return ret;
	}

	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO from result set. If the DO is already
	 * in the transaction cache, it is reused.
	 *
	 * @param rs ResultSet to be used.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	protected static ProcessStateEventAuditDO ceInternal(ResultSet rs, DBTransaction dbTrans)
		throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

		if (null == rs) {
			return null;
		}

		ProcessStateEventAuditDO ret = null;

		// The OId column is read first to build the cache handle. A DO already in dbTrans's cache
		// is then reused and filled from the row only if it is not loaded yet.
		BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
		String cacheHandle = get_logicalDBName() +  "." + tableName + "." + tmpOid;
		if(null != dbTrans && null != _tr_(dbTrans).getTransactionCache()){
			ret = (ProcessStateEventAuditDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
		}

	  	if(null != ret){
			if(!ret.isLoaded()){
        		ret.initFromResultSet(rs);
			}
			return ret;
	  	}

		// With an explicit OrderedResultSet mode, the DO is built from its OId and then filled
		// from the row. In the old style, the ResultSet constructor reads the row.
		if(useOrderedWithTable != null){
			ret = new ProcessStateEventAuditDO(new ObjectId(tmpOid), dbTrans);
			ret.initFromResultSet(rs);
		}else{
			ret = new ProcessStateEventAuditDO(rs, dbTrans);
		}
		return ret;
	}


	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO from a database row.
	 *
	 * @param row RDBRow to be used.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	protected static ProcessStateEventAuditDO ceInternal(RDBRow row) throws SQLException,
		 ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == row) {
			return null;
		}

		RDBColumnValue pk = null;

		try {
			// Any failure, including a row without the key column, becomes the same
			// DataObjectException.
			pk = row.get(PrimaryKey);
			return ProcessStateEventAuditDO.ceInternal(pk);
		} catch (Exception e) {
			throw new DataObjectException(
				"Cannot create ProcessStateEventAuditDO, row does not contain ProcessStateEventAuditDO primary key.");
		}
	}


	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO from a database row.
	 *
	 * @param row RDBRow to be used.
	 * @param dbTrans Transaction which performs creation.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	protected static ProcessStateEventAuditDO ceInternal(RDBRow row, DBTransaction dbTrans)
		throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == row) {
			return null;
		}

		RDBColumnValue pk = null;

		try {
			pk = row.get(PrimaryKey);
			return ProcessStateEventAuditDO.ceInternal(pk, dbTrans);
		} catch (Exception e) {
			throw new DataObjectException(
				"Cannot create ProcessStateEventAuditDO, row does not contain ProcessStateEventAuditDO primary key.");
		}
	}


	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO from a database primary key.
	 *
	 * @param pk
	 *            primary key.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	 protected static ProcessStateEventAuditDO ceInternal(RDBColumnValue pk)
		 throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

		if (null == pk) {
			return null;
		}

		// The value must belong to this class's PrimaryKey column; a value of any other column is
		// refused.
		if (!pk.equals(PrimaryKey)) {
			throw new DataObjectException(
				"Cannot create ProcessStateEventAuditDO, RDBColumnValue is not ProcessStateEventAuditDO.PrimaryKey.");
		}

		BigDecimal bd = null;

		try {
			bd = pk.getBigDecimal();
		} catch (Exception e) {
			throw new DataObjectException(
				"Cannot create ProcessStateEventAuditDO, bad primary key.");
		}

		// A SQL NULL key gives null.
		if (null == bd) {
			return null;
		}
		
		return ProcessStateEventAuditDO.ceInternal(bd);

	}


	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO from a database primary key.
	 *
	 * @param pk
	 *            primary key.
	 * @param dbTrans Transaction which performs creation.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	 protected static ProcessStateEventAuditDO ceInternal(RDBColumnValue pk, DBTransaction dbTrans)
		 throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

		if (null == pk) {
			return null;
		}

		if (!pk.equals(PrimaryKey)) {
			throw new DataObjectException(
				"Cannot create ProcessStateEventAuditDO, RDBColumnValue is not ProcessStateEventAuditDO.PrimaryKey.");
		}

		BigDecimal bd = null;

		try {
			bd = pk.getBigDecimal();
		} catch (Exception e) {
			throw new DataObjectException(
				"Cannot create ProcessStateEventAuditDO, bad primary key.");
		}

		if (null == bd) {
			return null;
		}
		
		return ProcessStateEventAuditDO.ceInternal(bd, dbTrans);

	}


	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO from a data structure. Note: the returned
	 * object's original data is set to the provided data structure.
	 *
	 * @param data to be used.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	public static ProcessStateEventAuditDO createCopy(
		ProcessStateEventAuditDataStruct data) throws DatabaseManagerException,
		ObjectIdException {
		// Builds a view DO that shares the given struct as its original. It is neither marked
		// clean nor registered in a transaction.
		ProcessStateEventAuditDO ret = new ProcessStateEventAuditDO(true);
		ret.originalData_set(data);
		return ret;
	}

	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO from a data structure. Note: the returned
	 * object's original data is set to the provided data structure.
	 *
	 * @param data to be used.
	 * @param dbTrans Transaction, which should be used by returned object.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	public static ProcessStateEventAuditDO createCopy(
		ProcessStateEventAuditDataStruct data , DBTransaction dbTrans) throws DatabaseManagerException,
		ObjectIdException {
		ProcessStateEventAuditDO ret = new ProcessStateEventAuditDO(true, dbTrans);
		ret.originalData_set(data);
		ret.markClean();
		return ret;
	}

	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO that is an exact copy of another
	 * ProcessStateEventAuditDO. This differs from the -cloneUnique- method in that only
	 * the -originalData- of the old object is set to the -originalData- of the
	 * new one.
	 *
	 * @param orig to be used.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	public static ProcessStateEventAuditDO createCopy(ProcessStateEventAuditDO orig)
		throws DatabaseManagerException, ObjectIdException {
		if (null == orig) {
			return null;
		}

		ProcessStateEventAuditDO ret = new ProcessStateEventAuditDO(true);

		// An original without data gives an empty view DO. Otherwise the copy shares the struct,
		// is marked clean and takes over orig's persistence flag.
		if (null != orig.originalData_get()) {
			ret.originalData_set(orig.originalData_get());
			ret.markClean();
			ret.transaction = orig.transaction; // need for ret.save
			ret.setPersistent(orig.isPersistent());
		}

		return ret;
	}

	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO that is an exact copy of another
	 * ProcessStateEventAuditDO. This differs from the -cloneUnique- method in that only
	 * the -originalData- of the old object is set to the -originalData- of the
	 * new one.
	 *
	 * @param orig is original bject, which should be copied.
	 * @param dbTrans Transaction, which should be used by returned object.
	 * @return newly created ProcessStateEventAuditDO.
	 */
	public static ProcessStateEventAuditDO createCopy(ProcessStateEventAuditDO orig, DBTransaction dbTrans)
		throws DatabaseManagerException, ObjectIdException {
		if (null == orig) {
			return null;
		}

		ProcessStateEventAuditDO ret = new ProcessStateEventAuditDO(true, dbTrans);

		if (null != orig.originalData_get()) {
			ret.originalData_set(orig.originalData_get());
			ret.markClean();
			ret.setPersistent(orig.isPersistent());
		}

		return ret;
	}

	/**
	 * <p>
	 * Drops the loaded data of this data object.
	 */
	public void reload() {
		// Unlike reloadData, nothing is read now. The struct is marked empty, so the next getter
		// loads the row through checkLoad.
		dumpData(false);
		get_DataStruct().set_Empty(true);
	}



	private String __the_handle;

	/**
	 * <p>
	 * Get the handle of this ProcessStateEventAuditDO, the String representation of its object id.
     *
	 * @return String representing handle of the ProcessStateEventAuditDO.
	 */
	public String get_Handle() throws DatabaseManagerException{ 

		// A DO without an OId has no handle, and this throws instead of returning null.
		if (null == __the_handle) {
            throw new DatabaseManagerException("ID not set ");
		}

		return __the_handle;
	}

	/**
	 * <p>
	 * Get the cache handle of this ProcessStateEventAuditDO: database, table name and handle.
     *
	 * @return String representing cache handle of the ProcessStateEventAuditDO.
	 */
	public String get_CacheHandle() throws DatabaseManagerException{ 
		String ret="";
		// Same key format as the cache, but with the DO's origin database.
		ret = get_OriginDatabase() + "." + getTableName() + "." + get_Handle();
		return ret;		
	}

	/**
	 * <p>
	 * Returns the existing ProcessStateEventAuditDO with given object id, read by a query.
	 *
	 * @param _dbName Database name, which should be used by create process.
	 * @param _oid  Object id of the ProcessStateEventAuditDO.
	 * @param dbt Transaction to be used.
	 */
	private static ProcessStateEventAuditDO publicCreateExisting(String _dbName, BigDecimal _oid, DBTransaction dbt) throws SQLException,
	ObjectIdException, DataObjectException, DatabaseManagerException {
		// Looks the row up through a unique OId query, not through the caches directly. With no
		// transaction given and JTA enabled, a new transaction is created. Configuration errors
		// are ignored and other errors are printed, and the query then runs without a transaction.
		if( null == _oid) return null;
        if (null == _dbName)
            _dbName = get_logicalDBName();
        try {
	         if (null == dbt && DODS.getDatabaseManager().getConfig().getBoolean("DB."+ _dbName+ ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) { 
        	    dbt = DODS.getDatabaseManager().createTransaction(_dbName);
          	}    
		} catch (ConfigException e) {
         	} catch(Exception e) {
                e.printStackTrace();
        }

        ProcessStateEventAuditQuery qry = new ProcessStateEventAuditQuery(dbt);
		qry.setLogicalDatabase(_dbName);
		qry.setQueryOId(new ObjectId(_oid));
		qry.requireUniqueInstance();
		try{
			return qry.getNextDO();
		}catch(NonUniqueQueryException nuqe){
			throw new DataObjectException("Query didn't give unique result.");
		}
	}

	// ****Hash Code**************

	/**
	 * <p>
	 * get the OM-DODS hashcode for this ProcessStateEventAuditDO.
	 */
	public int hashCode() {
		// Consistent with equals: both use the handle string.
		return this.__the_handle.hashCode();
	}

	/**
	 * <p>
	 * 	Method is package private, does not belong to API. Write XMLProperties when you write out the contents of the DO into XML stream. 
	 * 
	 */

	void writeXMLProperties(Writer w) throws DataObjectException {
		try {
			w.write("  <wrs:properties>\n");
			w.write("    <wrs:command>SELECT ");
			// Selects every column when data is loaded, and otherwise only OId and version, with a
			// WHERE on the handle and the current version.
			w.write(null != originalData && !get_DataStruct().isEmpty()?"*":(get_OIdColumnName() + ", " + get_versionColumnName()));
			w.write(" FROM SHKProcessStateEventAudits WHERE "+ get_OIdColumnName()+"="+get_Handle() + " AND " + get_versionColumnName()+"="+get_Version()+"</wrs:command>\n");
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
			w.write("    <wrs:table-name>SHKProcessStateEventAudits</wrs:table-name>\n");
			w.write("    <wrs:url></wrs:url>\n");
			w.write("    <wrs:sync-provider>\n");
			w.write("      <wrs:sync-provider-name>" + ((Object)this).getClass().getName() + "</wrs:sync-provider-name>\n");
			w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
			w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
			w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
			w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
			w.write("    </wrs:sync-provider>\n");
			w.write("  </wrs:properties>\n");		
		} catch(Exception e){
            throw new DataObjectException("Writing of WebRowSet", e);
		}
	}
	public void writeXML(Writer ow) throws DataObjectException {
		try {
			// Builds the whole document in memory first, so ow receives it in one write and gets
			// nothing if a step fails.
			Writer w = new StringWriter();
			ProcessStateEventAuditDataStruct.writeXMLhead(w);
			writeXMLProperties(w);
			ProcessStateEventAuditDataStruct.writeXMLMetadata(w);
			w.write("  <wrs:data>\n");
			get_DataStruct().writeXMLData(w);
			w.write("  </wrs:data>\n</wrs:webRowSet>\n");
			ow.write(w.toString());
		} catch (DataObjectException e){
			throw e;
		} catch(Exception e){
			throw new DataObjectException("Writing of WebRowSet", e);
		}
	}

	/**
	 * <p>
	 * Compare two ProcessStateEventAuditDOs.
	 */
	public boolean equals(Object obj) 
	  {
		  // Two DOs are equal when their handles, the string forms of their OIds, are equal.
		  return (obj instanceof ProcessStateEventAuditDO)
		  && __the_handle.equals(((ProcessStateEventAuditDO) obj).__the_handle);
	  }

	// ****Table Columns**************


	/**
	 * <b>Attribute: KeyValue</b>
	 */
	public String getKeyValue()
		throws DataObjectException {
		// Reads through get_DataStruct, so pending changes are returned; originalData_getKeyValue
		// returns the stored value.
		checkLoad(false);
		return get_DataStruct().getKeyValue();
	}

	public String originalData_getKeyValue()
		throws DataObjectException {
		checkLoad(false);
		ProcessStateEventAuditDataStruct tmp = (ProcessStateEventAuditDataStruct) originalData_get();
		String ret = tmp.getKeyValue();
		return ret;
	}
	public void setKeyValue(String value)
		throws DataObjectException {
		_setKeyValue(value);
	}
	/**
	 * checkLoad(true) supplies the writable copy. markNewValue receives column index 0 and the
	 * maximum length of 30. colChanged from the superclass is or-ed in, so a later call with an
	 * unchanged value does not clear an earlier change before getUpdateStatement uses it.
	 * Auto-save runs only while a change is pending.
	 */
	protected void _setKeyValue(String value) 
		throws DataObjectException {

		checkLoad(true);
		data.set_Empty(false);
		data.setKeyValue(markNewValue(data.getKeyValue(), value, COLUMN_KEYVALUE, KeyValue_MaxLength, false));
		changedKeyValue |= colChanged;
		if (changedKeyValue) doAutoSave();
	}
	/**
	 * Index 0 is the value compareCond uses for conditions on KeyValue.
	 */
	public static final RDBColumn KeyValue = new RDBColumn(table, "KeyValue", true);
	private boolean changedKeyValue = false;
	public static final int COLUMN_KEYVALUE = 0;
	public static final int KeyValue_MaxLength = 30;
	/**
	 * <b>Attribute: Name</b>
	 */
	public String getName()
		throws DataObjectException {
		checkLoad(false);
		return get_DataStruct().getName();
	}

	public String originalData_getName()
		throws DataObjectException {
		checkLoad(false);
		ProcessStateEventAuditDataStruct tmp = (ProcessStateEventAuditDataStruct) originalData_get();
		String ret = tmp.getName();
		return ret;
	}
	public void setName(String value)
		throws DataObjectException {
		_setName(value);
	}
	/**
	 * Same steps as _setKeyValue, with column index 1 and a maximum length of 50.
	 */
	protected void _setName(String value) 
		throws DataObjectException {

		checkLoad(true);
		data.set_Empty(false);
		data.setName(markNewValue(data.getName(), value, COLUMN_NAME, Name_MaxLength, false));
		changedName |= colChanged;
		if (changedName) doAutoSave();
	}
	public static final RDBColumn Name = new RDBColumn(table, "Name", true);
	private boolean changedName = false;
	public static final int COLUMN_NAME = 1;
	public static final int Name_MaxLength = 50;




    /**
    * Compare method for handling conditions
    */
    public boolean compareCond(Condition cond){
        // Tests a cached query condition against this DO by column index: 0 compares KeyValue, 1
        // compares Name, and any other index gives false. The getters may load the row, and any
        // exception, such as a failed load, counts as no match.
        try{
        switch(cond.getColumnIndex()){
 			case ProcessStateEventAuditDO.COLUMN_KEYVALUE: return QueryBuilder.compare(getKeyValue(), cond.getValue(), cond.getOperator());
			case ProcessStateEventAuditDO.COLUMN_NAME: return QueryBuilder.compare(getName(), cond.getValue(), cond.getOperator());
  			default: return false;
		}
        }catch(Exception e){
        	return false;
        }
	}

   

	public static synchronized void setLogicalDBName(String logicalDbNameInConfFile){
		// A null or empty name falls back to the database manager's default database.
		if(null == logicalDbNameInConfFile || 0 == logicalDbNameInConfFile.length()) {
			logicalDbName = DODS.getDatabaseManager().getDefaultDB();
		} else {
			logicalDbName = logicalDbNameInConfFile;
		}
    }

	public static synchronized String get_logicalDBName(){
				if (logicalDbName == null){ // just in case not set from xml
			logicalDbName = DODS.getDatabaseManager().getDefaultDB();	
		}	
		return logicalDbName;
	}



	public static DBTransaction createTransaction() throws DatabaseManagerException, SQLException{
		try{
			DBTransaction ret=DODS.getDatabaseManager().createTransaction(get_logicalDBName());
			// The transaction is tagged with the logical database name, which constructors read
			// back as the origin database.
			ret.setDatabaseName(get_logicalDBName());
			return ret;
		}
		catch (DatabaseManagerException e)
		{
			String err = "";
			if (null != get_logicalDBName()) {
				err = "ERROR: Could not create a DBTransaction.  ProcessStateEventAuditDO.logicalDbName='"
					+ get_logicalDBName()
					+ "'.  "
					+ "The application .conf file must list this name in "
					+ "DatabaseManager.Databases[], and there must be "
					+ "DatabaseManager.DB." + get_logicalDBName() + " settings.";
			}
			throw new DatabaseManagerException(err, e);
		}
	}
	public static DBQuery createQuery() throws DatabaseManagerException,
		SQLException {
		try {
			return DODS.getDatabaseManager().createQuery(get_logicalDBName());
		} catch (DatabaseManagerException e) {
			String err = "";
			if (null != get_logicalDBName()) {
				err = "ERROR: Could not create a DBQuery.  ProcessStateEventAuditDO.logicalDBName='"
					+ get_logicalDBName()
					+ "'.  "
					+ "The application .conf file must list this name in "
					+ "DatabaseManager.Databases[], and there must be "
					+ "DatabaseManager.DB." + get_logicalDBName() + " settings.";
			}
			throw new DatabaseManagerException(err, e);
		}
	}
	public static DBQuery createQuery(DBTransaction trans)
		throws DatabaseManagerException, SQLException {
		try {
			// A null transaction gives a standalone query on the logical database.
			return trans == null ? createQuery() : trans.createQuery();
		} catch (DatabaseManagerException e) {
			String err = "";
			if (null != get_logicalDBName()) {
				err = "ERROR: Could not create a DBQuery.  ProcessStateEventAuditDO.logicalDBName='"
					+ get_logicalDBName()
					+ "'.  "
					+ "The application .conf file must list this name in "
					+ "DatabaseManager.Databases[], and there must be "
					+ "DatabaseManager.DB." + get_logicalDBName() + " settings.";
			}
			throw new DatabaseManagerException(err, e);
		}
	}



	/**
	 * <p>
	 * create an existing ProcessStateEventAuditDO from result set Note: the original data
	 * from the data object will be reset even if the data object already is in
	 * memory.
	 *
	 * @param rs ResultSet to be used.
	 */
	protected ProcessStateEventAuditDO(ResultSet rs) throws SQLException, ObjectIdException,
		DataObjectException, DatabaseManagerException {
		this(rs, null);
	}

	/**
	 * <p>
	 * Create existing ProcessStateEventAuditDO from ResultSet and set in desired 
     * transaction. 
	 *
	 * @param rs ResultSet to be used.
	 * @param dbTrans Transaction, which should be used by created ProcessStateEventAuditDO .
	 */
	protected ProcessStateEventAuditDO(ResultSet rs, DBTransaction dbTrans) throws SQLException, ObjectIdException,
		DataObjectException, DatabaseManagerException {
		// Binds the transaction, records the origin database, copies the row in, and registers the
		// DO in the transaction cache, in that order.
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

        if (dbTrans != null) {
            // With a transaction, the new DO is also handed to dbTrans.lockDO.
            dbTrans.lockDO(this);
        }
	}

	/**
	 * Copies one result-set row into a writable duplicate, then commits it as the read-only
	 * original through syncStructs(false), which adds it to the shared cache. Auto-save is off
	 * during the setter calls, so filling columns does not write back. markClean runs before
	 * syncStructs, so the row counts as unchanged.
	 */
	private void initFromResultSet(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException{
		autoSaveAllowed = false;

	  // should be set up with the database originated data set, if needed
		if (null == get_DataStruct()) {
           originalData = new ProcessStateEventAuditDataStruct();
	  	}

	  	if(null == data){
			data = ((ProcessStateEventAuditDataStruct) originalData).duplicate();
			data.readOnly = false;
		}
		data.set_Empty(false);

		// The version column is read only when the superclass has versioning on.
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
	/**
	 * Builds the select list. For null it is "SHKProcessStateEventAudits.*". Otherwise each column
	 * gets a prefix that differs between true and false. Without versioning, for example, the list
	 * is prefix+OId column, prefix+KeyValue, prefix+Name, with the trailing ", " cut off.
	 */
	private static void initColumnsNameString(Boolean para){
		if(para == null){
			columnsNameString = tableName + ".*";
		} else {
			columnsNameString = "";
			String tName;
			if (para.booleanValue() == true) {
				tName = "@T@_" + tableName + "_@@.";
			} else {
				tName = "@F@_" + tableName + "_@@.";
			}
		    String oidStr = get_OIdColumnName();
		    String verStr = get_versionColumnName();
		    columnsNameString = tName+oidStr+", ";
		    if (versioning) {
			    columnsNameString += tName+verStr+", ";
		    }
		    columnsNameString += tName + "KeyValue, ";
		    columnsNameString += tName + "Name, ";
		    if (versioning) {
			    columnsNameString += tName+verStr;
		    } else {
			    columnsNameString = columnsNameString.substring(0,columnsNameString.length() -2);
		    }
		}
	}


/**
* Method creates insert prepared statement
*/
	public PreparedStatement getInsertStatement(DBConnection conn)
		throws SQLException {
		// A DO already deleted from the database cannot be inserted again until undo or unDelete
		// clears the flag.
		if (isDeletedFromDatabase) {
		  throw new DBRowUpdateException("Object " + get_OId() +
										 " is already deleted");
		}

      	PreparedStatement stmt = null;
		// identity type 1: OId column is inserted explicitly; type 2: extended prepared statement is used
	  	String stmtStr = "insert into SHKProcessStateEventAudits ( KeyValue, Name "+ (objectIdentityType() == 1 ? ", " + get_OIdColumnName() : " ")+ ", " + get_versionColumnName() + " )" ;
	  	// Type 1 adds the OId column and a fourth placeholder, bound in the order KeyValue, Name,
	  	// OId, version. Otherwise only three values are bound, and type 2 prepares the statement
	  	// on the extended connection.
	  	if(objectIdentityType() == 1){
			stmtStr +=	" values ( ?, ?, ?, ?)" ;
	 	} else {
			stmtStr +=	" values ( ?, ?, ?)" ;
	  	}

	  	if(objectIdentityType() == 2){
			stmt = ((ExtendedDBConnection)conn).prepareStatement(stmtStr, true);
		}else{
			stmt = conn.prepareStatement(stmtStr);
		}
		// Single-element array holding the next placeholder index, starting at 1, passed to every
		// setPrepStmtParam call in column order.
		int param[] = new int[1];
		param[0] = 1;

		try {
			setPrepStmtParam_String(stmt, param, getKeyValue());
			setPrepStmtParam_String(stmt, param, getName());
			if(objectIdentityType() == 1) {
				setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
			}
			// The version written is the one of pending changes, if any.
			setPrepStmtParam_int(stmt, param, get_NewVersion());

		} catch (Exception e) {
			throw new SQLException("Data Object error: " + e.getMessage());
		}
		statistics.incrementInsertNum();
		return stmt;
	}

    /**
     * Set to true by doCheck, and temporarily by doLock and doTouch while they hand the DO to the
     * transaction. executeLockingStatement does nothing while it is false.
     */
    private boolean _lockDO = false;
    /** if true, locking also increments the version */
    private boolean incrementVersionToo = true;
    
    public void doCheck(boolean value) {
        this._lockDO = value;
    }

    /**
     * Locks the row without changing its version: the locking update sets the version to its
     * current value, for example to 7 where it is 7. The previous _lockDO value is restored
     * afterwards. Does nothing without a bound transaction.
     */
    public void doLock() throws SQLException {
        if (null != this.transaction) {
            incrementVersionToo = false;
            boolean _ol = _lockDO;
            _lockDO = true;
            this.transaction.lockDO(this);
            _lockDO = _ol;
        }
    }

    /**
     * Loads the row writable, marks every column changed and locks it with a version increment;
     * for example, version 7 becomes 8 in the database and locally. Does nothing without a bound
     * transaction.
     */
    public void doTouch() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        if (null != this.transaction) {
            checkLoad(true); // really need to be loaded
            markNewValue(); // mark all columns as changed (to change timestamp)
            this.incrementVersionToo = true;
            boolean _ol = _lockDO;
            _lockDO = true;
            this.transaction.lockDO(this);
            _lockDO = _ol;
        }
    }

    /**
     * Optimistic-lock update on the version column, which matches only while the stored version
     * still equals the local one. It is refused for a DO already deleted from the database.
     */
    public void executeLockingStatement(DBConnection conn) throws SQLException {
        if (!_lockDO) {
            return;
        }
        StringBuffer updateStmt = new StringBuffer();
        PreparedStatement stmt = null;
        if (isDeletedFromDatabase) {
            throw new SQLException(tableName + " (" +  get_OId() +
                               ") is already deleted, " +
                               "cannot lock it.");
        }
        int param[] = new int[1];
        param[0] = 1;
        try {
            updateStmt.append("Update " + tableName + " set ");
            updateStmt.append(get_versionColumnName() + " = ? ");
            updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");

            stmt = conn.prepareStatement(updateStmt.toString());
            setPrepStmtParam_int(stmt, param, get_Version() + (incrementVersionToo ? 1 : 0));
            setPrepStmtParam_BigDecimal(stmt, param,
                                        get_OId().toBigDecimal());
            setPrepStmtParam_int(stmt, param, get_Version());

            if (null != stmt) {
                conn.executeUpdate(stmt, "execute update");
                // The local version follows the database only when the statement raised it.
                if (incrementVersionToo) {
                    set_Version(get_Version() + 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException("Data Object error: " + e.getMessage());
        }
    }

	/**
	 * Called by setters after a change. It saves through the bound transaction, without
	 * references, when auto-save is configured and allowed, and wraps any failure in
	 * DataObjectException.
	 */
	private void doAutoSave() throws DataObjectException {
		if (autoSaveAllowed && null != transaction && isAutoSave()) {
			try {
				save(transaction, false);
			} catch (Exception ex) {
				throw new DataObjectException(
					"Error during transaction's writting data into database", ex);
			}
		}
	}

	/**
	 * <p>
	 * Creates update prepared statement.
	 */
	public PreparedStatement getUpdateStatement(DBConnection conn)
		throws SQLException {
		// Builds a versioned update of the changed columns only. The pending version is raised
		// first, the SET list grows by KeyValue and Name when they changed, and the WHERE clause
		// requires the previous version. Example: stored version 4 gives SET version = 5 ... WHERE
		// OId = ? AND version = 4, which matches no row if the stored version has moved. Change
		// flags are cleared as their values are bound.
		StringBuffer updateStmt = new StringBuffer();

		if (isDeletedFromDatabase) {
		  throw new SQLException("Object " + get_OId() + " is already deleted");
		}
		// Raised before the statement is built, so get_Version below returns the new value and
		// get_Version() - 1 the old one.
		data.set_Version(get_Version() + 1);
		int param[] = new int[1];
		param[0] = 1;
		PreparedStatement stmt;

		try {
		    updateStmt.append("Update " + tableName + " set ");
		    updateStmt.append(get_versionColumnName() + " = ? ");
		    if (changedKeyValue) {
			    updateStmt.append(", KeyValue = ? ");
		    }
	  	    if (changedName) {
			    updateStmt.append(", Name = ? ");
	  	    }

	  	
		  	updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");

		  	stmt = conn.prepareStatement(updateStmt.toString());
		  	setPrepStmtParam_int(stmt, param, get_Version());
	  		if(changedKeyValue){
				setPrepStmtParam_String(stmt, param, getKeyValue());
				changedKeyValue = false;
			}
	  		if(changedName){
				setPrepStmtParam_String(stmt, param, getName());
				changedName = false;
			}
			
		  	setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
		  	setPrepStmtParam_int(stmt, param, get_Version() - 1);
		
		} catch (Exception e) {
			e.printStackTrace();
			throw new SQLException("Data Object error: " + e.getMessage());
		}
		statistics.incrementUpdateNum();
		return stmt;
	}

	/**
	 * <p>
	 * Creates delete prepared statement.
	 */
	public PreparedStatement getDeleteStatement(DBConnection conn)
		throws SQLException {
		// The version condition is added only when DeleteCheckVersion is configured; the same
		// setting decides whether the second parameter is bound.
		String sql = "";
		if (isDeleteCheckVersion()) {
			sql = "delete from " + tableName + " where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?";
		} else {
			sql = "delete from " + tableName + " where " + get_OIdColumnName() + " = ?";
		}
		PreparedStatement stmt = conn.prepareStatement(sql);
		stmt.setBigDecimal(1, get_OId().toBigDecimal());
  		if (isDeleteCheckVersion()) {
			stmt.setInt(2, get_Version());
		}
		statistics.incrementDeleteNum();
		// Marked deleted as soon as the statement is prepared, before it runs.
		isDeletedFromDatabase = true;
    	return stmt;
  	}


	/**
	 * <p>
	 * Create a final text description of this object.
	 */
	public String toString() {
		return toString(1);
	}
	/**
	 * <p>
	 * Create a final text description of this object with indent level.
	 */
	public String toString(int indentCount) {
		String indent = "";

		// One ". " per indent level; for example, ". . " for level 2.
		for (int i = 0; i < indentCount; i++) {
		  indent += ". ";
		}

		StringBuffer sb = new StringBuffer();
		sb.append(indent + "ProcessStateEventAuditDO:");
		ObjectId oid = get_OId();
		String id = "virgin";

		if ( null != oid) {
			id = oid.toString();
		}

		sb.append(" OID=" + id+",VERSION="+get_Version());

		// Column values are shown only when the row is loaded, so printing does not trigger a
		// load.
		if (isLoaded()) {
		  sb.append("\n"+indent + "KeyValue="+get_DataStruct().getKeyValue());
		  sb.append("\n"+indent + "Name="+get_DataStruct().getName());

		  sb.append("\n"+indent + "SUPER="+super.toString(indentCount));
		}
		return sb.toString();
	}


	/*
	 *  Methods used for Cascade Delete and depend on other classes accessor
	 *  methods.
	 */

	/** get
	 * @return array of StateEventAuditDO objects with role=OldProcessState
	 */
	public StateEventAuditDO[] getStateEventAuditDOArray_OldProcessState()
		throws DataObjectException,
		QueryException {
		StateEventAuditDO[] ret = null;
		try{
			// Finds StateEventAudit rows whose OldProcessState is this DO, using this DO's
			// transaction. The finally block turns a null result into an empty array.
			org.enhydra.shark.eventaudit.data.StateEventAuditQuery q = new org.enhydra.shark.eventaudit.data.StateEventAuditQuery(get_transaction());
			q.setQueryOldProcessState(this, "=");
			ret = q.getDOArray();
		} catch (NonUniqueQueryException e) {
			throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
		} finally {
			if (null == ret) ret = new StateEventAuditDO[0];
		}
		return ret;
	}

	/** get
	 * @return StateEventAuditDO object with role=OldProcessState
	 * cannot return more than one StateEventAuditDO
	 */
	public StateEventAuditDO getStateEventAuditDO_OldProcessState()
		throws DataObjectException,
		QueryException,
		NonUniqueQueryException {
		// Same query, but more than one match raises NonUniqueQueryException.
		org.enhydra.shark.eventaudit.data.StateEventAuditQuery q = new org.enhydra.shark.eventaudit.data.StateEventAuditQuery (get_transaction());
		q.setQueryOldProcessState(this, "=");
		q.requireUniqueInstance();
		return q.getNextDO();
	}

	/** add
	 * @param referrer StateEventAuditDO object(s) in role=OldProcessState
	 */
	public void addStateEventAuditDO_OldProcessState(StateEventAuditDO referrer)
	throws SQLException,
	DatabaseManagerException,
	DataObjectException,
	RefAssertionException,
	DBRowUpdateException,
	QueryException {
        addStateEventAuditDO_OldProcessState(referrer, (DBTransaction) null);
        }
    /**
     * Sets the reference on the referrer and saves the referrer through tran; this DO itself is
     * not written.
     */
    public void addStateEventAuditDO_OldProcessState(StateEventAuditDO referrer, DBTransaction tran)
	throws SQLException,
	DatabaseManagerException,
	DataObjectException,
	RefAssertionException,
	DBRowUpdateException,
	QueryException {
		referrer.setOldProcessState(this);
      		referrer.save(tran);
        }


	/** remove
	 * @param referrer StateEventAuditDO object in role=OldProcessState
	 * @throws DataObjectException if the referred StateEventAuditDO object is not =
	 * to the one in this object
	 */
	public void removeStateEventAuditDO_OldProcessState(StateEventAuditDO referrer)
		throws SQLException,
		DatabaseManagerException,
		DataObjectException,
		RefAssertionException,
		DBRowUpdateException,
		QueryException {
        removeStateEventAuditDO_OldProcessState(referrer, (DBTransaction) null);
        }

	/**
	 * Deletes the referrer only if it refers to this DO, compared by handle; otherwise it throws.
	 */
	public void removeStateEventAuditDO_OldProcessState(StateEventAuditDO referrer, DBTransaction tran)
		throws SQLException,
		DatabaseManagerException,
		DataObjectException,
		RefAssertionException,
		DBRowUpdateException,
		QueryException {
    
		ProcessStateEventAuditDO referred = referrer.getOldProcessState();
    		String referredHandle = referred.get_Handle();
    		String mydoHandle = this.get_Handle();
    		if (null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle)) {
      			referrer.delete(tran);
    		}
    		else {
      			throw new DataObjectException("Object " + referrer + " does not refer to object " + this +", cannot be removed this way.");
    		}
    	}

	/** get
	 * @return count of StateEventAuditDO objects with role=OldProcessState
	 */
	public int getStateEventAuditDOArray_OldProcessStateCount()
		throws DataObjectException,
		QueryException,
		NonUniqueQueryException,
		SQLException,
		DatabaseManagerException {
		int ret = 0;
		// Counts matches in the database instead of building DOs.
		org.enhydra.shark.eventaudit.data.StateEventAuditQuery q = new org.enhydra.shark.eventaudit.data.StateEventAuditQuery(get_transaction());
		q.setQueryOldProcessState(this, "=");
		ret = q.getCount();
		return ret;
	}

	/** get
	 * @return array of StateEventAuditDO objects with role=NewProcessState
	 */
	public StateEventAuditDO[] getStateEventAuditDOArray_NewProcessState()
		throws DataObjectException,
		QueryException {
		// The NewProcessState accessors below mirror the OldProcessState ones, querying the other
		// reference.
		StateEventAuditDO[] ret = null;
		try{
			org.enhydra.shark.eventaudit.data.StateEventAuditQuery q = new org.enhydra.shark.eventaudit.data.StateEventAuditQuery(get_transaction());
			q.setQueryNewProcessState(this, "=");
			ret = q.getDOArray();
		} catch (NonUniqueQueryException e) {
			throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
		} finally {
			if (null == ret) ret = new StateEventAuditDO[0];
		}
		return ret;
	}

	/** get
	 * @return StateEventAuditDO object with role=NewProcessState
	 * cannot return more than one StateEventAuditDO
	 */
	public StateEventAuditDO getStateEventAuditDO_NewProcessState()
		throws DataObjectException,
		QueryException,
		NonUniqueQueryException {
		org.enhydra.shark.eventaudit.data.StateEventAuditQuery q = new org.enhydra.shark.eventaudit.data.StateEventAuditQuery (get_transaction());
		q.setQueryNewProcessState(this, "=");
		q.requireUniqueInstance();
		return q.getNextDO();
	}

	/** add
	 * @param referrer StateEventAuditDO object(s) in role=NewProcessState
	 */
	public void addStateEventAuditDO_NewProcessState(StateEventAuditDO referrer)
	throws SQLException,
	DatabaseManagerException,
	DataObjectException,
	RefAssertionException,
	DBRowUpdateException,
	QueryException {
        addStateEventAuditDO_NewProcessState(referrer, (DBTransaction) null);
        }
    public void addStateEventAuditDO_NewProcessState(StateEventAuditDO referrer, DBTransaction tran)
	throws SQLException,
	DatabaseManagerException,
	DataObjectException,
	RefAssertionException,
	DBRowUpdateException,
	QueryException {
		referrer.setNewProcessState(this);
      		referrer.save(tran);
        }


	/** remove
	 * @param referrer StateEventAuditDO object in role=NewProcessState
	 * @throws DataObjectException if the referred StateEventAuditDO object is not =
	 * to the one in this object
	 */
	public void removeStateEventAuditDO_NewProcessState(StateEventAuditDO referrer)
		throws SQLException,
		DatabaseManagerException,
		DataObjectException,
		RefAssertionException,
		DBRowUpdateException,
		QueryException {
        removeStateEventAuditDO_NewProcessState(referrer, (DBTransaction) null);
        }

	public void removeStateEventAuditDO_NewProcessState(StateEventAuditDO referrer, DBTransaction tran)
		throws SQLException,
		DatabaseManagerException,
		DataObjectException,
		RefAssertionException,
		DBRowUpdateException,
		QueryException {
    
		ProcessStateEventAuditDO referred = referrer.getNewProcessState();
    		String referredHandle = referred.get_Handle();
    		String mydoHandle = this.get_Handle();
    		if (null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle)) {
      			referrer.delete(tran);
    		}
    		else {
      			throw new DataObjectException("Object " + referrer + " does not refer to object " + this +", cannot be removed this way.");
    		}
    	}

	/** get
	 * @return count of StateEventAuditDO objects with role=NewProcessState
	 */
	public int getStateEventAuditDOArray_NewProcessStateCount()
		throws DataObjectException,
		QueryException,
		NonUniqueQueryException,
		SQLException,
		DatabaseManagerException {
		int ret = 0;
		org.enhydra.shark.eventaudit.data.StateEventAuditQuery q = new org.enhydra.shark.eventaudit.data.StateEventAuditQuery(get_transaction());
		q.setQueryNewProcessState(this, "=");
		ret = q.getCount();
		return ret;
	}



	/*
	 * okToCommit and okToDelete are hooks for assertion checks.
	 */

	/**
	 *  Do any checks of assertions.
	 *
	 */
	protected void okToCommit() throws RefAssertionException {

	}

	/**
	 *  Do any checks of assertions.
	 *
	 */
	protected void okToDelete() throws RefAssertionException {

	}


	public void commit()
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {
		commit(null);
       	}


	/**
	 * Writes this DO without deleting it. A given dbt must be the bound transaction, or the DO
	 * must be unbound. With none given, the bound transaction is used, or else a new one is
	 * created, committed and released here. Only that own transaction is rolled back on
	 * SQLException. If the rollback fails too, the message reads "Rollback failed: <rollback
	 * cause>\nFailed to commit DO: <cause>".
	 */
	public void commit(DBTransaction dbt)
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {

		// A read-only table configuration refuses every write path before any transaction is
		// touched.
		if (cache.getTableConfiguration().isReadOnly()) {
		  throw new AssertionDataObjectException("ProcessStateEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
		}

	    DBTransaction dbtlocal = dbt;
		boolean needToCommit = false;	// is commit/rollback sequence needed
		try{
			if(dbtlocal == null){
				if (get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                    dbtlocal.setDatabaseName(get_OriginDatabase());
					needToCommit = true;				
				} else {
					dbtlocal = transaction;
				}
			}
			else{
				if (get_transaction() == null || get_transaction().equals(dbt)) {
					;		// all is ok
				} else {
					throw new DatabaseManagerException("DO doesn't belong this transaction.");
				}
			}
			modifyDO(dbtlocal,false);
			if (needToCommit) {
				dbtlocal.commit();
			}
		} catch (DataObjectException e) {
		  // On DataObjectException, modifyDO is called once more with the caller's transaction,
		  // and the method returns without rethrowing.
		  modifyDO(dbt, false);
		  return;
		} catch (SQLException sqle) { 
			StringBuffer message = new StringBuffer("Failed to commit DO: ");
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
			if (needToCommit) {				// release the internal created transaction
				dbtlocal.release();
			}
		}
	}




	public void save()
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {
		save(get_transaction(), true);
	}

	public void save(boolean references)
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {
		save(get_transaction(),references);
	}



	public void save(DBTransaction dbt) throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {
		save(dbt, true);
	}


	/**
	 * Same flow as commit(DBTransaction), passing references on to modifyDO.
	 */
	public void save(DBTransaction dbt, boolean references)
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {

		if (cache.getTableConfiguration().isReadOnly()) {
		  throw new AssertionDataObjectException("ProcessStateEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
		}

	    DBTransaction dbtlocal = dbt;
		boolean needToCommit = false;	// is commit/rollback sequence needed
		try{
			if(dbtlocal == null){
				if (get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                    dbtlocal.setDatabaseName(get_OriginDatabase());
					needToCommit = true;				
				} else {
					dbtlocal = transaction;
				}
			}
			else{
				if (get_transaction() == null || get_transaction().equals(dbt)) {
					;		// all is ok
				} else {
					throw new DatabaseManagerException("DO doesn't belong this transaction.");
				}
			}
			modifyDO(dbtlocal,false,references);
			if (needToCommit) {
				dbtlocal.commit();
			}
		} catch (DataObjectException e) {
		  modifyDO(dbt, false);
		  return;
		} catch (SQLException sqle) { 
			StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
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
			if (needToCommit) {				// release the internal created transaction
				dbtlocal.release();
			}
		}
	}


	public void delete()
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {
		delete(get_transaction(), true);
	}

	public void delete(DBTransaction dbt)
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {
		delete(dbt, true);
	}


	public void unDelete()
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {
		unDelete(get_transaction());
	}

	/**
	 * rootDO is false when called from a cascade, so only the first delete in a chain resets the
	 * transaction's deleted-DO set.
	 */
	public void delete(DBTransaction dbt, boolean rootDO)
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {

    	isRootDeleteNode = rootDO;

		if (cache.getTableConfiguration().isReadOnly()) {
		  throw new AssertionDataObjectException("ProcessStateEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
		}

	    DBTransaction dbtlocal = dbt;
		boolean needToCommit = false;	// is commit/rollback sequence needed
		try{
			if(dbtlocal == null){
				if (get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                    dbtlocal.setDatabaseName(get_OriginDatabase());
					needToCommit = true;				
				} else {
					dbtlocal = transaction;
				}
			}
			else{
				if (get_transaction() == null || get_transaction().equals(dbtlocal)) {
					;		// all is ok
				} else {
					throw new DatabaseManagerException("DO doesn't belong this transaction.");
				}
			}
			modifyDO(dbtlocal,true);	// delete call
			if (needToCommit) {
				dbtlocal.commit();
			}
		} catch (DataObjectException e) {
		  modifyDO(dbt, true);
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
			if (needToCommit) {				// release the internal created transaction
				dbtlocal.release();
			}
		}
	}


	/**
	 * Clears the delete flags and marks the DO non-persistent before modifyDO, so modifyDO writes
	 * the row with an insert rather than an update.
	 */
	public void unDelete(DBTransaction dbt)
		throws
		SQLException,
		DatabaseManagerException,
		DataObjectException, RefAssertionException,
		DBRowUpdateException,
		QueryException {
			

		if (cache.getTableConfiguration().isReadOnly()) {
		  throw new AssertionDataObjectException("ProcessStateEventAuditDO's cache is read-only. Therefore, DML opertions are not allowed.");
		}

	    DBTransaction dbtlocal = dbt;
		boolean needToCommit = false;	// is commit/rollback sequence needed
		try{
			if(dbtlocal == null){
				if (get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                    dbtlocal.setDatabaseName(get_OriginDatabase());
					needToCommit = true;				
				} else {
					dbtlocal = transaction;
				}
			}
			else{
			if (get_transaction() == null || get_transaction().equals(dbtlocal)) {
					;		// all is ok
				} else {
					throw new DatabaseManagerException("DO didn't belong this transaction.");
				}
			}
			this.setDeleted(false);
		  	isDeletedFromDatabase = false;
		  	persistent = false;
	 		modifyDO(dbtlocal, false);
			if (needToCommit) {
				dbtlocal.commit();
			}
		  	isDeletedFromDatabase = false;
	  	} catch (DataObjectException e) {
		    // On a data-object error the DO is marked deleted and persistent again, and the error
		    // is rethrown.
		    this.persistent = true;
		    this.setDeleted(true);
		  	throw e;
	  	} catch (SQLException sqle) { 
			StringBuffer message = new StringBuffer("Failed to undelete DO: ");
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
			if (needToCommit) {				// release the internal created transaction
				dbtlocal.release();
			}
		}
	}



    protected void modifyDO(DBTransaction dbt, boolean delete) throws
				SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException {
        modifyDO(dbt, delete, true);
    }


    /**
     * Runs the assertion hook, then resolves the transaction as save does, creating, committing
     * and releasing its own when nothing is bound. For a delete, the DO is recorded as deleted in
     * the transaction before its referrers are handled, and is then deleted itself. A save happens
     * only for a loaded DO or when virgin auto-save is configured: an update if the DO is
     * persistent, an insert otherwise.
     */
    protected void modifyDO(DBTransaction dbt, boolean delete, boolean references) throws
				SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException,
        QueryException {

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
		  	} else if (get_transaction() != null &&
					!get_transaction().equals(dbt)) {
				throw new DatabaseManagerException(
						"DO doesn't belong this transaction.");
			}
		  	// Guards against a database manager that returned no transaction.
		  	if (null == dbt) {
				throw new DatabaseManagerException(
						"DatabaseManager.createTransaction returned null.");
		  	}

			if(delete) {
			  _tr_(dbt).addDeletedDO(this);
			  _performCascadingDelete_getStateEventAuditDOArray_OldProcessState(dbt);
			  _performCascadingDelete_getStateEventAuditDOArray_NewProcessState(dbt);
			}

			if (delete) {
			  dbt.delete(this);
			  this.setDeleted(true);
			  if(isRootDeleteNode){
			      // Only the root of a cascade clears the deleted set, after the whole chain has
			      // been queued.
			      _tr_(dbt).resetDeletedDOs();
			  }
			} else {
			  if(isLoaded() || isAutoSaveCreateVirgin()){
				  if(isPersistent()) {
					dbt.update(this);         // UPDATE action
				  } else {
		          	dbt.insert(this);		    // INSERT action
				  }
		  		}
			}
			if (ownTransaction) {  dbt.commit(); }
		}
		catch(SQLException sqle){ 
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
			if (ownTransaction) {			// release the internal created transaction
				dbt.release();
			}
		}
	}

	/**
	 * Sets both column change flags at once; true means the next update writes both columns.
	 */
	private void changedFlags_set(boolean value) {
		this.changedKeyValue = value;
		this.changedName = value;
	}



	private void _performCascadingDelete_getStateEventAuditDOArray_OldProcessState(DBTransaction dbt)
		throws
			  SQLException,
			  DatabaseManagerException,
			  DataObjectException,
			  QueryException,
			  RefAssertionException{
		  // When DeleteCascade for the database type is set to something other than "true", each
		  // referrer that is not yet in the transaction's deleted set and not already deleted is
		  // deleted through its own DO as a non-root node. When the property is absent or "true",
		  // referrers are only flagged deleted in memory, and no statement is issued for them
		  // here.
		  if(Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())) != null && !Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())).equalsIgnoreCase("true")){
	  			StateEventAuditDO[] a = getStateEventAuditDOArray_OldProcessState();
      			for (int i = 0; i < a.length; i++) {
					if(!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName() + "." + tableName + "." + a[i].get_Handle()) && !a[i].isDeleted()){
        				a[i].delete(dbt,false);
					}
      			}
   		  }else{
	  			StateEventAuditDO[] a = getStateEventAuditDOArray_OldProcessState();
      			for (int i = 0; i < a.length; i++) {
				 	a[i].setDeleted(true);
      			}
   		  }
  		}
	/**
	 * Same handling as above, for referrers through NewProcessState.
	 */
	private void _performCascadingDelete_getStateEventAuditDOArray_NewProcessState(DBTransaction dbt)
		throws
			  SQLException,
			  DatabaseManagerException,
			  DataObjectException,
			  QueryException,
			  RefAssertionException{
		  if(Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())) != null && !Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())).equalsIgnoreCase("true")){
	  			StateEventAuditDO[] a = getStateEventAuditDOArray_NewProcessState();
      			for (int i = 0; i < a.length; i++) {
					if(!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName() + "." + tableName + "." + a[i].get_Handle()) && !a[i].isDeleted()){
        				a[i].delete(dbt,false);
					}
      			}
   		  }else{
	  			StateEventAuditDO[] a = getStateEventAuditDOArray_NewProcessState();
      			for (int i = 0; i < a.length; i++) {
				 	a[i].setDeleted(true);
      			}
   		  }
  		}

  /**
   * Turns a missing class into NoClassDefFoundError and rethrows any throwable unchecked, so the
   * static initializer's reflection call can use it without handling checked exceptions.
   */
  static Class classForName(String name) {
    try {
      try {
        return Class.forName(name);
      }
      catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError().initCause(ex);
      }
    }
    catch (Throwable x) {
      throw rethrow(x);
    }
  }

  /**
   * The unchecked cast to T lets a checked throwable leave a method that declares no checked
   * exceptions. The RuntimeException return type only lets callers write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T)x;
  }

}
