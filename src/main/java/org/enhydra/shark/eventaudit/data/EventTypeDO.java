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
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.cache.UpdateConfigurationAdministration;
import org.enhydra.dods.exceptions.AssertionDataObjectException;
import org.enhydra.dods.exceptions.CacheObjectException;
import org.enhydra.dods.statistics.Statistics;
import org.enhydra.xml.XMLConfig;

/**
 * <p> The DO maps the "SHKEventTypes" database table. </p>
 *
 * @see EventTypeDataStruct
 * @see EventTypeQuery
 */
public class EventTypeDO
    extends GenericDO
    implements EventTypeDOI, Serializable {

    /** Name of the corresponding table in a database. */
    public final static String tableName = "SHKEventTypes";

    /** The database table objects are mapped to. */
    public final static RDBTable table;

    /**
     * Null when the OrderedResultSet driver property is missing, is "oldStyle", or has an unknown
     * value. It is TRUE for "withPrefix" and FALSE for "noPrefix". When it is non-null,
     * ceInternal(ResultSet, DBTransaction) builds the DO from the id column and reads the row
     * afterwards, instead of using the ResultSet constructor.
     */
    private static Boolean useOrderedWithTable=null;
    /**
     * Defaults to false. It becomes true only when the logical database's
     * UseBinaryStreamForLongvarchar driver property equals "true", ignoring case, and it is set
     * only in the static initializer.
     */
    private static boolean useBinaryStreamForLongvarchar =false;

    static {
        // Static initializers run in textual order, so the table must exist here. The PrimaryKey
        // block below and the KeyValue and Name column fields near the end of the class all pass
        // it to RDBColumn.
        table = new RDBTable(EventTypeDO.tableName);
    }

    /**
     * Stays null until the static initializer calls initColumnsNameString. After that it holds
     * either "SHKEventTypes.*" or an explicit list of the table's columns, each with a prefix.
     */
    static String columnsNameString = null ;

    /** Object identity type. */
    private static int objectIdentityType = -1;

    /** Asynch Cache Load is needed/not needed. */
    private static boolean asynchCacheLoadNeeded = false;

    /** Simple Cache Used. */
    private static boolean simpleCacheUsed = true;

    ////////////////////////////////
    // PrimaryKey column definition
    ////////////////////////////////

    /** The Object Id column, used as the primary key for the table. */
    public final static RDBColumn PrimaryKey;
    static {
        // The column name comes from get_primaryKeyName(). refresh(String) selects through this
        // column, and ceInternal(RDBRow) reads the key value with it.
        PrimaryKey = new RDBColumn(EventTypeDO.table, get_primaryKeyName());
    }

   protected final static boolean notUsingOId = false;
   /**
    * Working copy that holds unsaved edits; it is null while the DO is clean. checkLoad(true)
    * creates it by duplicating originalData, syncStructs drops it after a successful write, and
    * get_Data prefers it, so getters see pending edits before they are saved.
    */
   private EventTypeDataStruct data = null;
   /**
    * Transaction this DO is bound to; setTransaction sets it at most once. When save, commit,
    * delete or unDelete get no transaction they fall back to this one, and they refuse a
    * transaction that differs from it.
    */
   private DBTransaction transaction = null;
   /**
    * Taken from the cache by get_statistics. The statement builders and ceInternal increment
    * counters on it, so it must be set before any DO is written or lazily created.
    */
   protected  static Statistics statistics;
   /**
    * One cache for the whole class. It is picked in the static initializer and also serves as the
    * ConfigurationAdministration. Administration index 0 is the data structure cache, whose size
    * decides whether any loading happens; indexes 1 to 3 are the query caches, whose sizes
    * ceInternal logs.
    */
   protected static DataStructCache cache;
   /**
    * Recomputed by __refreshCache and __enableCaching. While it is true and the cache is full,
    * addToCache rejects empty structures and ceInternal logs a miss in the data structure cache.
    * It also decides whether lazy loading may skip the database.
    */
   protected static boolean isFullCacheNeeded = false;
   /**
    * Cache persistence root. readCacheConfiguration reads it, and it is passed to EventTypeQuery
    * when caches are saved or loaded.
    */
   private static String rootCache = null;
   /**
    * JNDI name of the JTA transaction manager. __beginTx looks it up once and __endTx reuses it,
    * so __endTx depends on an earlier __beginTx having set it.
    */
   protected static String __tmln;
   /**
    * Set only by disableCaching; __enableCaching does its work only while this is true.
    */
   private static boolean isDisabledCaching = false;

    /**
     * Logical database of the class and the first part of every cache handle built from
     * get_logicalDBName. The static initializer sets it to the default database, and
     * setLogicalDBName can replace it.
     */
    private static  String logicalDbName;

    /**
     * Driver dependencies of the logical database, fetched in the static initializer after the
     * OrderedResultSet handling.
     */
    static DriverDependencies tweak;

    // Registers this DO with the extended transaction factory, if it is available.
    static{
	// The factory is reached by reflection, so the class still loads when the factory is absent:
	// ClassNotFoundException, SecurityException and NoSuchMethodException are ignored, and the
	// other reflection failures are only printed. The call passes the table name, this class name,
	// the four DO classes that refer to event types, and an empty array.
	try {
	    Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory")
		.getMethod("registerDO", String.class, String.class, String[].class, String[].class)
		.invoke(null, new Object[]{"SHKEventTypes", "org.enhydra.shark.eventaudit.data.EventTypeDO",
		    new String[]{"org.enhydra.shark.eventaudit.data.AssignmentEventAuditDO",
		                 "org.enhydra.shark.eventaudit.data.DataEventAuditDO",
		                 "org.enhydra.shark.eventaudit.data.StateEventAuditDO",
		                 "org.enhydra.shark.eventaudit.data.CreateProcessEventAuditDO"},
		    new String[0]});
	} catch (ClassNotFoundException x) {
	} catch (IllegalAccessException x) {
            System.err.println("Oops!"+x);
	} catch (InvocationTargetException x) {
            System.err.println("Oops!"+x);
	} catch (IllegalArgumentException x) {
            System.err.println("Oops!"+x);
	} catch (SecurityException x) {
	} catch (NoSuchMethodException x) {
	}

    }

   /**
    * String form of the object id, set in set_OId. hashCode and equals read it without a null
    * check, so they need an id to be set first; get_Handle throws while it is null.
    */
   private String __the_handle;
   /**
    * In-memory deleted flag. modifyDO sets it after handing the delete to the transaction,
    * unDelete's failure path sets it, and the cascading deletes set it on referrers. undo and
    * unDelete read it and clear it.
    */
   protected boolean deleted;

    /**
     * Table Initialization/Population block:
     */
    static{
	// The steps run in order and share one catch. Any exception skips every later step and is
	// swallowed, so class loading never fails here. For example, when caching is disabled
	// readCacheConfiguration throws, and cache parameters and the initial load are skipped; the
	// catch still fetches the statistics.
	try{
	    // The default database is resolved first because every later step in this block looks up
	    // its settings by this name.
	    EventTypeDO.logicalDbName = DODS.getDatabaseManager().
                getDefaultDB();

	    String dbName = EventTypeDO.logicalDbName;

            // Only "true" or "false", compared ignoring case, change the flag. A missing property
            // keeps false, and any other value is logged and also keeps false.
            useBinaryStreamForLongvarchar = false;
            String useBinaryStreamStr;
            try{
               useBinaryStreamStr = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("UseBinaryStreamForLongvarchar");
                if(useBinaryStreamStr != null ) {
                   if(useBinaryStreamStr.equalsIgnoreCase("true")) {
                    useBinaryStreamForLongvarchar = true;
                   }
                   else if(useBinaryStreamStr.equalsIgnoreCase("false")) {
                    useBinaryStreamForLongvarchar = false;
                   }
                   else {
                    printMsg(7,"EventTypeDO : Illegal value for "+
                                        "UseBinaryStreamForLongarchar parameter. Using default. ");
                   }
                }
            }catch(DatabaseManagerException ex) {
              printMsg(7,"EventTypeDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
            }

            // "withPrefix" stores TRUE and builds the prefixed column list, and "noPrefix" stores
            // FALSE. "oldStyle" or a missing property leaves the field null and uses
            // "SHKEventTypes.*". An unknown value is logged and leaves columnsNameString null.
            EventTypeDO.useOrderedWithTable= null;
  	    try {
                    String orderedResultSetStr=((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");
                   if(orderedResultSetStr!=null){
                       if(orderedResultSetStr.equalsIgnoreCase("oldStyle")) {
                            initColumnsNameString(null);
                       }
                       else if(orderedResultSetStr.equalsIgnoreCase("withPrefix")) {
                            EventTypeDO.useOrderedWithTable= new Boolean(true);
                            initColumnsNameString(useOrderedWithTable);
                       }
                       else if(orderedResultSetStr.equalsIgnoreCase("noPrefix")) {
                            EventTypeDO.useOrderedWithTable= new Boolean(false);
                            initColumnsNameString(useOrderedWithTable);
                       }
                       else printMsg(7, "EventTypeDO : Invalid value for OrderedResultSet parameter. Using default. ");
                   }else {
                            initColumnsNameString(null);
                   }
                    // This runs inside the same try as the property read, so a
                    // DatabaseManagerException there also leaves tweak unset.
                    EventTypeDO.tweak= ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverDependencies();
            } catch (DatabaseManagerException ex) {
                   printMsg(7, "EventTypeDO : Unable to read configuration for OrderedResultSet. Using default. ");
            }

            XMLConfig dodsConf = Common.getDodsConf();
            String cacheClassPath = null;
            String cacheClassName = null;
            // This lookup sits outside the inner try, so if it fails the outer catch is reached
            // before any cache exists. If it succeeds, a configured QueryCacheImpl class name
            // takes precedence. Without one, the CacheJar and CacheClassName DODS settings load a
            // class through a MultiClassLoader, and if those are missing QueryCacheImpl is used.
            String queryCacheImplClass = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDatabaseConfiguration().getQueryCacheImplClass();
	    try {
                if (queryCacheImplClass == null) {
                    cacheClassPath = dodsConf.getText("CacheJar");
                    cacheClassName = dodsConf.getText("CacheClassName");
                    if (cacheClassPath != null && cacheClassName !=null){
                        MultiClassLoader mcl;
                        mcl = new MultiClassLoader(null);
                        mcl.setClassPath(cacheClassPath);
                        Class cc = mcl.loadClass(cacheClassName);
                        cache = (DataStructCache) cc.newInstance();
                        // The loaded instance serves only as a factory: the cache becomes the
                        // result of its newInstance().
                        cache = cache.newInstance();
                    }else {
                        cache = new QueryCacheImpl();
                    }
                }else {
                    Class cc = Class.forName(queryCacheImplClass);
                    cache = (DataStructCache) cc.newInstance();
                    cache = cache.newInstance();
                }
            }catch (Exception ex) {
            }
            // Any failure while loading a configured cache class is swallowed above, and this
            // fallback then gives the class a QueryCacheImpl.
            if(cache==null){
                cache = new QueryCacheImpl();
            }
	    // Must run after the cache exists, because it configures that cache object and sets
	    // rootCache. It also runs before calculateCacheParameters, which reads its limits from the
	    // same object.
	    EventTypeDO.readCacheConfiguration(EventTypeDO.get_logicalDBName());

	    //make statistics component
	    EventTypeDO.get_statistics();

            // Runs before the priority check on the next line, because it can change the
            // asynchronous load priority when the table has at least the synchronous-load row
            // limit.
            EventTypeDO.calculateCacheParameters();
            // A non-negative priority defers loading to whoever reads isAsynchCacheLoadNeeded.
            // Otherwise refreshCache runs now in both branches below; a nonzero data structure
            // cache size only adds the start and finish log lines.
            if (EventTypeDO.getAsynchLoadPriority() >= 0) {
                asynchCacheLoadNeeded = true;
            }else {
                if (0 != EventTypeDO.cache.getCacheAdministration(0).getMaxCacheSize())  {
                    DODS.getLogChannel(Thread.currentThread()).write(6, "Starting synchronous cache load for class: "+EventTypeDO.class.getName());
                    EventTypeDO.refreshCache();
                    DODS.getLogChannel(Thread.currentThread()).write(6, "Finished synchronous cache load for class: "+EventTypeDO.class.getName());
                }else {
                    EventTypeDO.refreshCache();
                }
            }

	} catch (Exception x) {
		// Disabled caching throws before the statistics are fetched; writes and queries count in them.
		if (EventTypeDO.cache != null) get_statistics();
	}
    }

    /**
     * Database that the constructors record on the data structure. It is used to build cache
     * handles and to create a transaction when the DO has none.
     */
    public String get_OriginDatabase() {
        return this.get_DataStruct().get_Database();
    }

    /**
     * Gets the name of corresponding database table.
     *
     * @return table name as <code>String</code>.
     */
    public String getTableName() {
        return tableName;
    }

    public DBTransaction get_transaction() { return this.transaction; }

    /**
     * Binds the DO at most once. It returns true when the DO had no transaction, binding the given
     * one, or when it already had an equal one; otherwise it returns false and keeps the old
     * binding. A null argument on an unbound DO returns true and leaves it unbound, and the
     * constructors ignore the result.
     */
    protected boolean setTransaction(DBTransaction trans){
        boolean isOK= false;
        if(get_transaction()==null) {
            this.transaction= trans;
            isOK= true;
        }else{
            if(get_transaction().equals(trans)) {
                isOK= true;
            }
        }
        return isOK;

    }

    /**
     * Reads the table configuration through the cache on every call.
     */
    public boolean isReadOnly(){
        boolean ret=false;
        ret=getConfigurationAdministration().
                                getTableConfiguration().isReadOnly();
        return ret;

    }

    /**
     * Read from the table configuration on first use, with -1 meaning not read yet, and kept
     * afterwards. getInsertStatement calls it up to three times per statement, so later
     * configuration changes are not seen.
     */
    public int objectIdentityType(){
        if(objectIdentityType== -1) {
             objectIdentityType= getConfigurationAdministration().
                                getTableConfiguration().getObjectIdentityType();
        }

        return objectIdentityType;

    }

    ////////////////////////////////////
    // Generic DO functionality
    ////////////////////////////////////

   public void set_Data(Object data) {
      // The cast throws ClassCastException for anything that is not an EventTypeDataStruct.
      this.data = (EventTypeDataStruct)data;
   }

   public void originalData_set(Object value) {
      this.originalData = (EventTypeDataStruct)value;
   }

    public Object get_Data() {
      // The working copy wins when it is present, so get_DataStruct and the getters reflect
      // unsaved edits. With no edits they read the original structure, which may be the one shared
      // with the cache.
      return null != this.data ? this.data : this.originalData;
    }

    public EventTypeDataStruct getDataStruct() {
       return get_DataStruct();
    }

    public EventTypeDataStruct get_DataStruct() {
      return (EventTypeDataStruct)this.get_Data();
    }

    public Object originalData_get() {
      return this.originalData;
    }

    ///////////////////////////////////////////////////////////////////////////
    // private checkLoad method makes sure, that a call was loaded from the
    // database, when needed.
    ///////////////////////////////////////////////////////////////////////////
    private void checkLoad(boolean duplicateToo)
	throws DataObjectException
    {
	// Loads when there is no original structure or the current structure is marked empty, as
	// happens after reload or after a lazy ceInternal. Any loading error is wrapped in a
	// DataObjectException that names the object id.
	if(null == this.originalData
	   ||
	   this.get_DataStruct().isEmpty()
	   ){
	    try{
		this.loadData();
	    }catch(Exception x){
		throw new DataObjectException("Unable to load data for EventTypeDO id="+this.get_OId()+", error = ", x);
	    }
	}
	// Writers pass true. An object whose delete statement was already built is refused, and a
	// writable duplicate of the original is made, so edits go to a copy rather than to the cached
	// read-only structure.
	if(duplicateToo){
            //Is the delete bit on ?
            if(this.isDeletedFromDatabase==true){
                throw new DataObjectException("Object "+this.get_OId()+" is deleted");
            }

	   // Only the first writer duplicates the original. Later setters reuse the same copy, so
	   // several edits add up until the next save.
	   if(null == this.data){
	    this.data = ((EventTypeDataStruct)this.originalData).duplicate();
	    this.data.readOnly = false;
	   }
	}
    }

    /**
     * Constructor for  existing data. Creates empty DO. Instances
     * will be loaded from database, or from already instantiated DOs,
     * when needed.
     *
     * @param is_view Describes the 'view' of the table - should always be
     *           <code>false</code> for any handwritten code!
     * @exception ObjectIdException
     *                Object id in invalid, or already used in another object.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    protected EventTypeDO(boolean is_view)
      throws ObjectIdException,
    	   DatabaseManagerException
    {
      super(is_view);
     // With TransactionCheck configured for the database, creating a DO without a transaction logs
     // the class, id and version together with a stack trace of the call that created it.
     if(this.isTransactionCheck()==true){
        printMsg(4,"DO without transaction context is created :"
        +(is_view?"":" Database: "+this.get_OriginDatabase()+
         " EventTypeDO class"+", oid: "+this.get_Handle()+", version: "+this.get_Version())
        + " \n");
        new java.lang.Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));

     }
    }

    /**
     * Constructor for  existing data. Creates empty DO. Instances
     * will be loaded from database, or from already instantiated DOs,
     * when needed.
     *
     * @param is_view Describes the 'view' of the table - should always be
     *           <code>false</code> for any handwritten code!
     * @exception ObjectIdException
     *                Object id in invalid, or already used in another object.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    protected EventTypeDO(boolean is_view, DBTransaction dbTrans)
      throws ObjectIdException,
    	   DatabaseManagerException
    {
      super(is_view);
      // The DO is bound before the origin database is chosen and before it enters the transaction
      // cache.
      this.setTransaction(dbTrans);
      String originDatabase= null;
       if (dbTrans != null) {
          originDatabase= dbTrans.getDatabaseName();
       }
    // For example, a transaction whose getDatabaseName() returns null, or no transaction at all,
    // makes the class's logical database the origin.
    if (originDatabase == null) {
	  originDatabase= this.get_logicalDBName();
     }
      this.get_DataStruct().set_Database(originDatabase);
      // Registers the DO with the given transaction's cache, which ceInternal and
      // retrieveFromTxCache consult by cache handle.
      addToTransactionCache(this,dbTrans);
    }

    /**
     * Another constructor for  existing data. Creates new DO without loading the
     * data from database. Should be used when a new DO needs to be created.
     * The data will be written to the database the first time changes commit to
     * database.
     *
     * @exception ObjectIdException
     *                Object id in invalid, or already used in another object.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    protected EventTypeDO()
      throws ObjectIdException,
    	   DatabaseManagerException
    {
      // Creates a new, unsaved DO for the class's logical database without binding a transaction.
      super(false);
      this.get_DataStruct().set_Database(this.get_logicalDBName());
         if(this.isTransactionCheck()==true){
            printMsg(4,"DO without transaction context is created :"
                +" Database: "+this.get_OriginDatabase()+
                 " EventTypeDO class"+", oid: "+this.get_Handle()+", version: "+this.get_Version()
                + " \n");
            new java.lang.Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));

         }

      // Auto-saving a virgin DO needs both the configuration setting and a bound transaction. A
      // failure is only logged, so construction still succeeds.
      if(this.autoSaveAllowed && this.isAutoSaveCreateVirgin() && null != this.transaction ){
        try{
          this.save(this.transaction, false);
        }catch(Exception ex){
          printMsg(7, "Failed to AutoSave virgin DO: "+this.get_OriginDatabase()+"" +
 " EventTypeDO class\n");
        }
      }
    }

    /**
     * Another constructor for  existing data. Creates new DO without loading the
     * data from database. Should be used when a new DO needs to be created.
     * The data will be written to the database the first time changes commit to
     * database.
     *
     * @exception ObjectIdException
     *                Object id in invalid, or already used in another object.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    protected EventTypeDO(DBTransaction dbTrans)
      throws ObjectIdException,
    	   DatabaseManagerException
    {
      super(false);
      // Follows the same binding and origin rules as the (boolean, DBTransaction) constructor,
      // after which the new DO may be auto-saved as an insert.
      this.setTransaction(dbTrans);
      String originDatabase= null;
       if (dbTrans != null) {
          originDatabase= dbTrans.getDatabaseName();
       }
    if (originDatabase == null) {
	  originDatabase= this.get_logicalDBName();
     }
      this.get_DataStruct().set_Database(originDatabase);

      addToTransactionCache(this,dbTrans);
      if(this.autoSaveAllowed && this.isAutoSaveCreateVirgin() && null != this.transaction){
        try{
          this.save(this.transaction, false);
        }catch(Exception ex){
          printMsg(7, "Failed to AutoSave virgin DO: "+this.get_OriginDatabase()+"" +
 " EventTypeDO class\n");
        }
      }

    }

    /**
     * True once an original structure exists and the current structure is not marked empty.
     * modifyDO skips saving an unloaded DO unless virgin DOs are auto-saved.
     */
    public boolean isLoaded(){
      return null != this.originalData && !this.get_DataStruct().isEmpty();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Loads the data of this object from the database.
    ///////////////////////////////////////////////////////////////////////////
    public void loadData()
	throws SQLException,
	       ObjectIdException,
	       DataObjectException
    {
        // When only a non-empty working copy exists, an empty original is created first.
        if(null == this.originalData && !this.get_DataStruct().isEmpty()) {
          this.originalData = new EventTypeDataStruct();
        }
        ObjectId id = this.get_OId();

	// A virgin DO, or a DO without an id, has no row yet, so loading returns quietly and leaves
	// the structures as they are.
	if ( null == id ) return; // not in the database
	if ( !this.isPersistent() ) return;

	    // The query runs in this DO's transaction and requires a unique result. A duplicate id
	    // becomes an ObjectIdException, and a missing row becomes a DataObjectException.
	    EventTypeQuery query = new EventTypeQuery(this.get_transaction());
	    query.setQueryOId(id);
	    query.requireUniqueInstance();
	    try{
		query.setLoadData(true);
		EventTypeDO obj = query.getNextDO();
		if(null == obj)
		    throw new DataObjectException("EventTypeDO DO not found for id="+id);

		// makeIdentical sets also id
		this.makeIdentical(obj);
	    } catch(NonUniqueQueryException nuqe){
		throw new ObjectIdException("Duplicate ObjectId");
	    }
    }


    /**
     * Constructor for existing data. Creates new DO and copies values
     * from <code>ObjectId</code> without setting version.
     *
     * @param id
     *            ID of the desired object.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception SQLException
     *                SQL exception.
     * @exception ObjectIdException
     *                Object id in invalid, or already used in another object.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    protected EventTypeDO(ObjectId id)
	throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException
    {
      super(id);
      // Records the class's logical database as the origin; the row itself is loaded later,
      // through checkLoad or ceInternal.
      this.get_DataStruct().set_Database(this.get_logicalDBName());
          if(this.isTransactionCheck()==true){
              printMsg(4,"DO without transaction context is created :"
                   +" Database: "+this.get_OriginDatabase()+
                   " EventTypeDO class, oid: "+this.get_Handle()+", version: "+this.get_Version()
                   + " \n");
              new java.lang.Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));

          }
    }

    /**
     * Constructor for existing data. Creates new DO and copies values
     * from <code>ObjectId</code> without setting version.
     *
     * @param id
     *            ID of the desired object.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception SQLException
     *                SQL exception.
     * @exception ObjectIdException
     *                Object id in invalid, or already used in another object.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    protected EventTypeDO(ObjectId id, DBTransaction dbTrans)
	throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException
    {
      super(id);
      this.setTransaction(dbTrans);
      String originDatabase= null;
       if (dbTrans != null) {
          originDatabase= dbTrans.getDatabaseName();
       }
      if (originDatabase == null) {
	    originDatabase= this.get_logicalDBName();
      }
      this.get_DataStruct().set_Database(originDatabase);
      addToTransactionCache(this,dbTrans);
    }


    /**
     * Assigns orig's structure references instead of copying them, so after loadData this DO and
     * the query's DO share the same structures.
     */
    protected void makeIdentical(EventTypeDO orig){
      super.makeIdentical(orig);
      this.originalData = orig.originalData ;
      this.data = orig.data;
    }

    public int get_Version() {
        // Between getUpdateStatement raising the working copy's version and the sync after the
        // write, this already returns the new version.
        return null != this.data ? this.data.get_Version() : super.get_Version();
    }
    public int get_NewVersion() {
        if (null != this.data) {
            return this.data.get_Version();
        }else return super.get_Version();//not dirty case, return the old version
    }

    public void set_Version(int _ver) {
         // Versions may only rise. At version 5, set_Version(3) just prints a stack trace and
         // keeps 5, while set_Version(6) stores 6 on the working copy if there is one, and in the
         // superclass otherwise.
         if (_ver < get_Version()) {
             new Throwable("WOW, (" + get_OId()+") oldVer:" + get_Version() + ", new one is " + _ver).printStackTrace();
         }else if(null != this.data){
             this.data.set_Version(_ver);
         }else{
             super.set_Version(_ver);
         }
    }

    public void set_NewVersion(int _ver) {
        // The argument is ignored. The DO is touched instead, which locks it in its transaction
        // with a version increment, and failures are only logged.
        try{
        	this.doTouch();
        } catch (Exception ex) {
            printMsg(7, " EventTypeDO class\n : can't set new version ");
        }
    }

    public void makeReadOnly() {
        // Ensures a working copy exists before its flag is set; the original structure keeps its
        // own flag.
        if(null == this.data) {
	    try{
		this.checkLoad(true);
	    } catch (Exception ex) {
		printMsg(7, " MakeReadOnly failed: "+"Database: "+this.get_OriginDatabase()+
                " EventTypeDO class, oid: "+this.get_OId()+", version: "+this.get_Version()
                  	 + " \n");
            new java.lang.Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
	    }
        }
	this.data.readOnly = true;
    }

    public void makeReadWrite() {
        // Same steps as makeReadOnly, but the working copy becomes writable.
        if(null == this.data) {
	    try{
		this.checkLoad(true);
	    } catch (Exception ex) {
		printMsg(7, " MakeReadWrite failed: "+"Database: "+this.get_OriginDatabase()+
                " EventTypeDO class, oid: "+this.get_OId()+", version: "+this.get_Version()
                  	 + " \n");
            new java.lang.Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
	    }
        }
	this.data.readOnly = false;
    }

    /**
     * For example, database "db1" and handle 42 give the key "db1.SHKEventTypes.42". It returns
     * null when the handle, the transaction or the transaction's cache is missing.
     */
    public static  EventTypeDO retrieveFromTxCache(CachedDBTransaction cbt, Object handle) {
        EventTypeDO ret=null;
        if(null!=handle && null!=cbt && null!=cbt.getTransactionCache() ) {
            String key= cbt.getDatabaseName()+ "." + EventTypeDO.tableName + "." + handle.toString();
            ret= (EventTypeDO)cbt.getTransactionCache().getDOByHandle(key);
        }
        return ret;
     }
     public ObjectId get_OId() {
        // Reads the id from the current structure, preferring the working copy.
        return this.get_DataStruct().get_OId();
    }

    protected void set_OId(ObjectId _oId) {
        // After dumpData both structures are null, so a new original is created to carry the id.
        if(get_DataStruct()==null) {
            originalData= new EventTypeDataStruct();
        }
        this.get_DataStruct().set_OId(_oId);
        // The id must not be null here, because toString is called on it. The handle is updated
        // before the DO is registered again, so the transaction cache key matches the new id.
        this.__the_handle =_oId.toString();


        addToTransactionCache(this,get_transaction());
    }

   public synchronized Object cloneUnique()
	throws DatabaseManagerException,
	       ObjectIdException
   {
      // Marks every column as changed, so the clone is written as a new row
      // with version 0 when saved.
      EventTypeDO _clone = new EventTypeDO(this.get_transaction());
           // Any failure below, including a load failure, is only logged, and the clone is then
           // returned without copied data.
           try{
	    this.checkLoad(false);

            // Copies the working copy when there are unsaved edits and the original otherwise, so
            // the clone starts from what the getters currently return.
            EventTypeDataStruct toClone = null != this.get_Data() ?
                (EventTypeDataStruct)this.get_Data() :
                (EventTypeDataStruct)this.originalData_get();
            if(null != toClone){
                // The duplicated structure then receives the id of the clone's own original
                // structure instead of this DO's id.
                _clone.set_Data(toClone.duplicate());
                ((EventTypeDataStruct)_clone.get_Data()).set_OId(((EventTypeDataStruct)_clone.originalData_get()).get_OId());
                ((EventTypeDataStruct)_clone.get_Data()).set_Version(0);
                changedFlags_set(true);
            }
	} catch (Exception ex) {
	    printMsg(7, " cloneUnique failed: "+"Database: "+this.get_OriginDatabase()+
                " EventTypeDO class, oid: "+this.get_Handle()+", version: "+this.get_Version()
                  	 + " \n");
        new java.lang.Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
	}
	return _clone;
   }

   public boolean isDeleted(){
      return deleted;
   }


    public void setDeleted(boolean flag) {
	this.deleted = flag;
    }


   public void finalizeInsert(boolean success){
      // When the insert fails and the DO never reached the database, it is marked deleted before
      // the superclass finalizes.
      if (!success) {
	 if(!this.isPersistent()) {
	    this.setDeleted(true);
        }
      }
      super.finalizeInsert(success);
      // After a successful insert, the working copy becomes the original and the cache entry is
      // updated.
      if (success) {
	 this.syncStructs(true);
      }
   }

   public void finalizeUpdate(boolean success)
   {
      super.finalizeUpdate(success);
      // Only on success are the structures promoted and the cache updated; after a failure the
      // working copy remains.
      if (success) {
	 syncStructs(true);
      }
   }

   public void finalizeDelete(boolean success)
   {
      // Only a successful delete removes the structure from the cache.
      super.finalizeDelete(success);
      if (success) {
	 this.deleteFromCache();
      }
   }

   private synchronized void syncStructs(boolean _updateCache)
   {
      // Promotes the working copy; with no edits the original is kept. The structure is marked
      // read-only before the cache call because addToCache throws an Error for a structure that is
      // not read-only.
      if(null != this.data){
	 this.originalData = this.data;
      }
      this.data = null;
      this.changedFlags_set(false);
      ((EventTypeDataStruct)originalData).readOnly = true;
      // Passing true after a write replaces the cached entry; passing false after reading a row
      // adds a new one.
      if (_updateCache) {
	 this.updateCache();
      }  else  {
	 this.addToCache();
      }
   }



   public boolean isVirgin(){
       // A virgin DO is one that is not persistent yet, so modifyDO would insert it rather than
       // update it.
       return !this.isPersistent();
   }


   public void makeVisible(){
      // The configured cache must implement QueryCache, or the cast throws ClassCastException; a
      // missing id is only printed.
      try{
	 ((QueryCache)cache).makeVisible(this.get_CacheHandle());
      }catch(DatabaseManagerException dme){
	 System.err.println("makeVisible for "+
			    super.toString()+"failed");
      }
   }
   public void makeInvisible(){
      try{
	 ((QueryCache)cache).makeInvisible(this.get_CacheHandle());
      }catch(DatabaseManagerException dme){
	 System.err.println("makeInvisible for "+
			    super.toString()+"failed");
      }
   }

   public synchronized void executeInsert(DBConnection conn)
	throws SQLException
   {
	// A DO with no changes issues no insert. After the superclass call the per-column change flags
	// are cleared, so getUpdateStatement does not see stale changes.
	if(this.dirty){
            super.executeInsert(conn);
	    this.changedFlags_set(false);
	}
   }

   public synchronized void executeUpdate(DBConnection conn)
	throws SQLException
   {
	// Same rule as executeInsert: a clean DO is skipped and the column flags are cleared after the
	// write.
	if(this.dirty){
          super.executeUpdate(conn);
	  this.changedFlags_set(false);
	}
   }

    /**
     * Turned off while initFromResultSet fills the DO from a row, so those setter calls do not
     * start an auto-save.
     */
    private boolean autoSaveAllowed= true;
    /**
     * Set as soon as a delete statement is built. From then on the insert, update and locking
     * builders and checkLoad(true) refuse the object until unDelete or undo clears the flag.
     */
    private boolean isDeletedFromDatabase= false;

    /**
     * This method and the configuration readers that follow look up the origin database on every
     * call; any failure, including an unknown database, gives false.
     */
    protected  boolean isAutoSave() {
        boolean flag= false;
        try {
         flag= ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(
        this.get_OriginDatabase())).getDatabaseConfiguration().
        getAutoSave();
        } catch (Exception ex) { }
         return flag;
    }

    /**
     * Decides whether a new DO created with a transaction is saved right away.
     */
    protected  boolean isAutoSaveCreateVirgin() {
        boolean flag= false;
        try {
         flag= ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase
        (this.get_OriginDatabase())).getDatabaseConfiguration().
        getAutoSaveCreateVirgin();
        } catch (Exception ex) { }
         return flag;
    }
    /**
     * Decides whether constructors called without a transaction log a stack trace.
     */
    protected  boolean isTransactionCheck() {
        boolean flag= false;
        try {
         flag= ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase
        (this.get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
        } catch (Exception ex) { }
         return flag;
    }

    protected  boolean isTransactionCaches() {
        boolean flag= false;
        try {
         flag= ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase
        (this.get_OriginDatabase())).getDatabaseConfiguration().getTransactionCaches();
        } catch (Exception ex) { }
         return flag;
    }

    /**
     * When true, getDeleteStatement also matches the version, so a delete affects no row if that
     * row's version has changed since this DO read it.
     */
    protected  boolean isDeleteCheckVersion() {
       boolean flag= false;
        try {
         flag= ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase
         (this.get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
        } catch (Exception ex) { }
         return flag;
    }

    /**
     * Uses the class's logical database rather than an instance's origin database.
     */
    protected static boolean isAllReadOnly() {
        boolean flag= false;
        try {
         flag= ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase
        (get_logicalDBName())).getDatabaseConfiguration().isAllReadOnly();
        } catch (Exception ex) { }
         return flag;
    }



    protected void checkLoad()
	throws DataObjectException
    {
      this.checkLoad(false);
    }
    public void undo()    throws DataObjectException {
        try{
            // Undo needs a bound transaction. Every failure, including this one, surfaces as a
            // DataObjectException without a cause.
            if( this.transaction==null ) throw new DataObjectException("Error during Undo operation");
            // The condition reduces to "there is a working copy or the DO is deleted"; a clean DO
            // that is not deleted is left as it is.
            if ((this.data!=null) || (this.data==null && this.isDeleted())){
                // Read before data is replaced, because get_Version reads the working copy while
                // one exists.
                int tempVersion=this.get_Version();
                // Deleted only in memory: the row still exists, so unDelete clears the flags and
                // writes the row again.
                if(this.isDeleted() && !this.isDeletedFromDatabase){
                    this.unDelete(this.transaction);
                } else if(this.isDeleted() && this.isDeletedFromDatabase){
                        this.data = ((EventTypeDataStruct)originalData).duplicate();
                        this.set_Version(tempVersion);
                        this.persistent= false;
                        this.deleted= false;
                        this.isDeletedFromDatabase= false;
                        if(isAutoSave()==true){
                          this.save(this.transaction, false);
                        }
                } else {
                        // Plain edit: the working copy is replaced by a duplicate of the original,
                        // which discards the edits but keeps the version read above; the DO is
                        // then saved if AutoSave is configured.
                        this.data = ((EventTypeDataStruct)originalData).duplicate();
                        this.set_Version(tempVersion);
                        if(isAutoSave()==true){
                          this.save(this.transaction, false);
                        }

                }
            }
        }catch(Exception ex){throw new DataObjectException("Error during Undo operation");}
    }
    private void doAutoSave()throws DataObjectException {
        // Skipped while the DO is being filled from a row or has no bound transaction. Otherwise
        // the DO is saved without references whenever AutoSave is configured.
        if( this.autoSaveAllowed && null != this.transaction ) {
            if(this.isAutoSave()==true){
                try{
                   this.save(this.transaction, false);
                }catch(Exception ex){throw new DataObjectException("Error during transaction's writting data into database",ex);}
            }
        }
    }

    public void dumpData(boolean incrementVersion){
        ObjectId _oid = this.get_OId();
        // For example, version 7 with incrementVersion true gives 8, and with false it stays 7.
        int _version = (incrementVersion ? 1 : 0) + this.get_Version();
        // Both structures are dropped so the next access reloads; set_OId then creates a new
        // original structure that carries the id.
        this.data = null;
        this.originalData = null;
        this.set_OId(_oid);
        this.set_Version(_version);
    }

    public void reloadData()
	throws SQLException,
	       ObjectIdException,
	       DataObjectException
    {
        // dumpData keeps the id and version, so loadData can find the row again.
        this.dumpData(false);
        this.loadData();
    }

    /**
     * Loads an existing object from the database.
     *
     * @param _dbName
     *            Database name.
     * @param _oid
     *            ObjectId.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception ObjectIdException
     *                Object id in invalid.
     * @exception SQLException
     *                SQL exception.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    private static EventTypeDO publicCreateExisting(String _dbName, BigDecimal _oid, DBTransaction dbt)
	throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException
    {
        // A null id returns null, and a null database name means the class's logical database.
        if(null==_oid)return null;
        if(null==_dbName)_dbName= EventTypeDO.get_logicalDBName();
        try {
            // When JTA is enabled for the database, through its own setting or the defaults.JTA
            // fallback, and no transaction was given, a new transaction is created for the query.
            // Configuration errors are ignored and other errors are printed, and in both cases the
            // transaction stays null.
            if(null==dbt) {
            if(DODS.getDatabaseManager().getConfig().getBoolean("DB."+_dbName+".JTA",
                        DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false))==true) {
                 dbt= DODS.getDatabaseManager().createTransaction(_dbName);
            }
        }
        } catch (ConfigException ce) {
        } catch (Exception ex) { ex.printStackTrace(); }
        // Unlike ceInternal, this path goes straight to an EventTypeQuery by id, and a non-unique
        // result becomes a DataObjectException.
        EventTypeQuery qry= new EventTypeQuery(dbt);
        qry.setLogicalDatabase(_dbName);
        qry.setQueryOId(new ObjectId(_oid));
        qry.requireUniqueInstance();
        try {
            return qry.getNextDO();
        } catch (NonUniqueQueryException nuqe) {
            throw new DataObjectException("Query didn't give unique result.");
        }
    }

    /**
     * Returns the hash code of the object handle.
     */
    public int hashCode() {
	// Requires the handle to be set; it agrees with equals, which compares the same handle.
	return this.__the_handle.hashCode();
    }

    /**
     * Write out a Webrowset XML file for the current entity.
     */

    void writeXMLProperties(Writer w) throws DataObjectException{
        try{
            w.write("  <wrs:properties>\n");
            w.write("    <wrs:command>SELECT ");
            // A loaded DO puts "SELECT *" in the command, while an unloaded one lists only its id
            // and version columns.
            w.write(null != this.originalData && !this.get_DataStruct().isEmpty() ?
                "*" : this.get_OIdColumnName() + ", " +
                this.get_versionColumnName()
            );
            // For example, handle 42 at version 3 gives "... FROM SHKEventTypes WHERE <id
            // column>=42 AND <version column>=3".
            w.write(" FROM "+EventTypeDO.tableName+" WHERE "+this.get_OIdColumnName()+"=" + this.get_Handle() +
                " AND "+this.get_versionColumnName() + "=" + this.get_Version() +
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
            w.write("    <wrs:table-name>"+EventTypeDO.tableName+"</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>"+this.getClass().getName()+"</wrs:sync-provider-name>\n");
            w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
            w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");
            w.write("  </wrs:properties>\n");
        }catch(Exception e){
            throw new DataObjectException("Writing of WebRowSet",e);
        }
    }

    public void writeXML(Writer ow) throws DataObjectException{
        try{
            // The document is built in a StringWriter and handed to ow in one write, so ow
            // receives nothing when an earlier part fails.
            Writer w = new StringWriter();

            EventTypeDataStruct.writeXMLhead(w);
            this.writeXMLProperties(w);
            EventTypeDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            this.get_DataStruct().writeXMLData(w);
            w.write("  </wrs:data>\n"+
              "</wrs:webRowSet>\n"
            );
            ow.write(w.toString());
        }catch(DataObjectException e){
            // A DataObjectException passes through unchanged, while other exceptions are wrapped.
            throw e;
        }catch(Exception e){
            throw new DataObjectException("Writing of WebRowSet",e);
        }
    }

    public boolean equals(Object obj) {
        // Identity is the handle alone, so two DOs with the same id are equal even when their data
        // or origin databases differ.
        return obj instanceof EventTypeDO
        && this.__the_handle.equals(((EventTypeDO)obj).__the_handle);
    }

   /**
     * Any class extending a DO class must return a Statistics object from
     * its static get_statistics() method.
     */
    public static Statistics get_statistics(){
	// Fetches the statistics from the cache again on every call and stores them in the static
	// field that the statement builders read; the cache must already exist.
	statistics = EventTypeDO.cache.getStatistics();
	return statistics;
    }

    /**
     * Refreshes the cache statistics.
     */
    public static void refreshStatistics(){
        cache.refreshStatistics();
        return;
    }

    public static String[] getUsedLogicalDatabases(){
        return get_UsedLogicalDatabases();
    }

    public static String[] get_UsedLogicalDatabases(){
        // The class works with one logical database, so the array has exactly one element.
        String[] databases = new String[] {get_logicalDBName()};
	return databases;
    }

    public static void readCacheConfiguration(String database) throws CacheObjectException {

        // Thrown before any section is read, so with caching disabled the cache is not configured
        // and rootCache is not set by this call.
        if (EventTypeDO.getConfigurationAdministration().isDisabled()) {
            throw new CacheObjectException("Caching is disabled");
        }

        Config tableConfig = null;
        Config cacheConfig = null;

        try {
            // The sections are "DB.<database>.SHKEventTypes" and the same name followed by
            // ".cache". A missing section is logged and passed on as null to
            // cache.readConfiguration.
            tableConfig = (Config)DODS.getDatabaseManager().getConfig().getSection("DB."+database+"."+EventTypeDO.tableName);
        }
        catch ( Exception ex) {
            printMsg(7, " EventTypeDO class\n : Using default configuration for '"+EventTypeDO.tableName+"' table");
        }

        try {
            cacheConfig  = (Config)DODS.getDatabaseManager().getConfig().getSection("DB."+database+"."+EventTypeDO.tableName+".cache");
        }
        catch(Exception e) {
            printMsg(7, " EventTypeDO class\n : Using default cache configuration for '"+EventTypeDO.tableName+"' table");
        }

        EventTypeDO.cache.readConfiguration(tableConfig, cacheConfig, database);
        // Requires the database manager to be a StandardDatabaseManager, or the cast throws.
        rootCache = ((StandardDatabaseManager)
            DODS.getDatabaseManager()).
            getDatabaseManagerConfiguration().getCachePersistenceRoot();
    }

    /**
     * Utility method which informs if asynchronous cache load needed.
     * @return <code>boolean</code> asynch load needed.
     */
    public static boolean isAsynchCacheLoadNeeded(){
        // Set in the static initializer when the load priority is non-negative, and cleared by
        // __refreshCache and __enableCaching.
        return asynchCacheLoadNeeded;
    }

   /**
      * Returns asynch load priority.
      * @return <code>int</code> asnych load priority.
      */
    public static int getAsynchLoadPriority() {
        // Delegates to the cache, which holds the configured priority.
        return EventTypeDO.cache.getAsynchLoadPriority();
    }

    /**
     * Utility method which informs if simple cache is needed.
     * @return <code>boolean</code> simple cache needed.
     */
    public static boolean isSimpleCacheUsed(){
        // Starts true; calculateCacheParameters turns it off when the table reaches the simple
        // cache row limit.
        return simpleCacheUsed;
    }

  public static String getCacheDodsTableName() {
	return EventTypeDO.tableName;
   }

    /**
     * Returns ConfigurationAdministration object.
     *
     * @return ConfigurationAdministration interface.
    */
    public static ConfigurationAdministration getConfigurationAdministration(){
        // The cache object itself serves as the configuration administration.
        return EventTypeDO.cache;
    }

    // Starts a JTA transaction when JTA is configured and none is running;
    // returns whether a transaction was started.
    protected static boolean __beginTx(String ldb) {
      try {
        // The per-database JTA setting falls back to defaults.JTA, which in turn falls back to
        // false; without JTA, no transaction is started.
        if(DODS.getDatabaseManager().getConfig().getBoolean("DB."+ldb+".JTA",
                DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false))==false) {
            return false;
        }
        // The lookup name is read once and kept for all later calls, including those from __endTx.
        if(null==__tmln) {
            DatabaseConfiguration lDbConf= ((StandardLogicalDatabase)DODS.getDatabaseManager().
              findLogicalDatabase(ldb)).getDatabaseConfiguration();
              __tmln=lDbConf.getXaTransactionManagerLookupName();
            }

        InitialContext ic= new InitialContext();
        TransactionManager tm=
            (TransactionManager)ic.lookup(__tmln);
        if (null != tm) {
            // A transaction already running on the current thread is left alone and false is
            // returned, so only the outermost caller commits.
            if (tm.getStatus() == javax.transaction.Status.STATUS_NO_TRANSACTION) {
                // The timeout, which JTA measures in seconds, applies to the transaction begun on
                // the next line.
                tm.setTransactionTimeout(4800);
                tm.begin();
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
        } catch (Exception x) {
            // Any failure, such as a failed JNDI lookup, is logged and treated as "not started",
            // so callers continue without JTA.
            DODS.getLogChannel().write(4, "", x);
        return false;
        }
    }

    protected static void __endTx() {
        try {
            InitialContext ic=  new InitialContext();
            TransactionManager tm= (TransactionManager)
                ic.lookup(EventTypeDO.__tmln);
            // Commits the thread's current transaction; callers invoke this only when __beginTx
            // returned true.
            tm.commit();
        } catch (Exception x) {
            DODS.getLogChannel().write(4, "", x);
        }
    }

    public static void saveCaches()
    {
    	    // Uses rootCache, which stays null when readCacheConfiguration did not complete.
    	    EventTypeQuery.saveCache(rootCache);
    }

   private static void _loadCaches(){
                    EventTypeQuery.loadCache(rootCache);
   }

   public static void loadCaches() throws
         SQLException, DatabaseManagerException,
         ObjectIdException, DataObjectException {

       boolean localTx=false;
       try {
            // Runs the cache load inside a JTA transaction when one could be started, and commits
            // that transaction in the finally block even if loading throws.
            localTx= EventTypeDO.__beginTx(EventTypeDO.get_logicalDBName());
            DODS.getLogChannel().write(7, "LOAD cache started utx:"+localTx);
            _loadCaches();
       } finally {
           if(localTx) EventTypeDO.__endTx();
       }
   }

    /**
     * Refreshes the whole table cache. Note that fresh data is read only from
     * the database. For example, changes made and comitted from other processes
     * will affect the returned results only after executing this method.
     *
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     * @exception ObjectIdException
     *                Object ID is invalid.
     * @exception SQLException
     *                SQL exception.
     */
   public static void refreshCache() throws
         SQLException, DatabaseManagerException,
         ObjectIdException, DataObjectException {

       boolean localTx=false;
       try {
            // Same JTA wrapping as loadCaches: the finally block commits a started transaction
            // even when the refresh fails.
            localTx= EventTypeDO.__beginTx(EventTypeDO.get_logicalDBName());
            DODS.getLogChannel().write(7, "REFRESH cache started utx:"+localTx);
            EventTypeDO.__refreshCache();
       } finally {
           if(localTx) EventTypeDO.__endTx();
       }
   }

    private static void __refreshCache() throws
         SQLException, DatabaseManagerException,
         ObjectIdException, DataObjectException  {
      // The data structure cache administration is refreshed before its settings are read below.
      getConfigurationAdministration().getCacheAdministration(0).refresh();
      String querySnt = cache.getInitialQueryCache();
      int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
      int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
      int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
      int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();


      //calculate whether cache is partial, full or not used at all.
      if (maxSize != 0) {
            // A data structure cache size of zero skips both the fullness decision and the initial
            // load; the statistics are still refreshed at the end.
            cache.checkFull();
            if (cache.isFull()) {
                // A full cache count limit of 0 means a full cache is not needed, a positive limit
                // is compared with the row count, and a negative one means it is needed. For
                // example, a limit of 500 with 320 rows gives true, and 500 or more rows give
                // false.
                if(cache.getTableConfiguration().getFullCacheCountLimit()==0) {
                    EventTypeDO.isFullCacheNeeded = false;
                }else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
                    int numOfRows = 0;
                    DBTransaction tmpTransaction = null;
                    try{
			String database = get_logicalDBName();
			// A temporary transaction on the class database runs the count, and the finally block
			// releases it even when the count fails.
			tmpTransaction = DODS.getDatabaseManager().createTransaction(database);
			_tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                        EventTypeQuery tmpQuery = new EventTypeQuery(tmpTransaction);

                        // Each time setting is applied only when positive; zero or negative leaves
                        // the query's default.
                        if (queryTimeoutCacheInit > 0)
                            tmpQuery.set_QueryTimeout(queryTimeoutCacheInit);
                        if (queryTimeLimitCacheInit > 0)
                            tmpQuery.setQueryTimeLimit(queryTimeLimitCacheInit);
                        if (maxExecuteTimeCacheInit > 0)
                            tmpQuery.setMaxExecuteTime(maxExecuteTimeCacheInit);

                        try {
                                numOfRows = tmpQuery.getCount();
                        }
			catch(NonUniqueQueryException ex) {
				throw new ObjectIdException("Duplicate ObjectId");
			}
        	    }
                    finally {
                        if(tmpTransaction != null) {
                                tmpTransaction.release();
                        }
                    }

                    if(numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()) {
                        EventTypeDO.isFullCacheNeeded = true;
                    }else{
                        EventTypeDO.isFullCacheNeeded = false;
                    }
                }
                else{
                    EventTypeDO.isFullCacheNeeded = true;
                }
            }

            // A null initial query means no rows are preloaded; only the fullness flag may have
            // changed.
            if (querySnt != null) {
			/* Use query to load cache */
               DBTransaction tmpTransaction = null;
	       try{
		   String database = get_logicalDBName();
		   tmpTransaction = DODS.getDatabaseManager().createTransaction(database);
		   _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                   EventTypeQuery tmpQuery = new EventTypeQuery(tmpTransaction);

                   if (queryTimeoutCacheInit > 0)
                       tmpQuery.set_QueryTimeout(queryTimeoutCacheInit);
                   if (queryTimeLimitCacheInit > 0)
                       tmpQuery.setQueryTimeLimit(queryTimeLimitCacheInit);
                   if (maxExecuteTimeCacheInit > 0)
                       tmpQuery.setMaxExecuteTime(maxExecuteTimeCacheInit);

                   tmpQuery.hitDatabase();
                   int initMaxSize = 0;
                   if (cache.getInitialDSCacheSize() > 0)
                        initMaxSize = cache.getInitialDSCacheSize();

                   // For example, with maxSize 1000 and an initial size of 200, the load is capped
                   // at 200 rows and a full cache is no longer needed; with maxSize 150, the 200
                   // is ignored. A negative maxSize also gives way to a positive initial size.
                   if (initMaxSize > 0 &&
                       (initMaxSize < maxSize          ||
                        maxSize < 0) ){
                            // a smaller initial data structure cache size limits the initial load
                            EventTypeDO.isFullCacheNeeded = false;
                            maxSize = initMaxSize;
                   }

                   // A positive size caps the rows, while zero or negative becomes -1 for
                   // setMaxRows.
                   int maxAbs = maxSize > 0 ? maxSize :  -1 ;

                   try {
                        // A NonUniqueQueryException from setMaxRows is only printed, and the load
                        // continues.
                        tmpQuery.setMaxRows(maxAbs);
                   }catch(NonUniqueQueryException nuEx) {
                        System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were      found.");
                   }
                   // "*" loads the whole table; any other text is added unchanged as a where
                   // condition.
                   if (!querySnt.equals("*")) {
                        QueryBuilder tmpQB = tmpQuery.getQueryBuilder();
                        tmpQB.addWhere(querySnt);
                   }
		try {
                   // get query result into cache (could be more than one row)
                   if(cache.getInitialCacheFetchSize() > 0){
                         // The fetch size is set only when the configured value is positive.
                         tmpQuery.set_FetchSize(cache.getInitialCacheFetchSize());
                   }

                   // The cursor type and concurrency for the initial load come from the table
                   // configuration.
                   tmpQuery.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(),
                      cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                   tmpQuery.setLoadData(true);
		   tmpQuery.getNextDO();
                } catch(NonUniqueQueryException ex) {
			throw new ObjectIdException("Duplicate ObjectId");
		}

            }
	    finally {
                   if(tmpTransaction != null) {
                     tmpTransaction.release();
                   }
            }
         }
      }
      // Runs whatever the cache size is, and the flag below is cleared so a pending asynchronous
      // load counts as done.
      cache.refreshStatistics();
      EventTypeDO.asynchCacheLoadNeeded = false;
   }

    /**
     * Disables table cache until enableCache() or refreshCache() is called.
     *
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     * @exception ObjectIdException
     *                Object ID is invalid.
     */
    public static void disableCaching() throws
         SQLException, DatabaseManagerException,
         ObjectIdException, DataObjectException {
      // When the manager is configured to persist caches on disable, the current contents are
      // saved first; then only the data structure cache administration is disabled.
      boolean save= ((StandardDatabaseManager)
                    DODS.getDatabaseManager()).
                    getDatabaseManagerConfiguration().isCachePersistenceOnDisableCaching();
      if (save) EventTypeDO.saveCaches();
      isDisabledCaching = true;
      getConfigurationAdministration().getCacheAdministration(0).disable();
    }

    /**
     * Enable table cache. The cache is expected to be actual (for example
     * refreshed, or disabled before). No checks are made on actuality of the
     * cache.
     *
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     * @exception ObjectIdException
     *                Object ID is invalid.
     */
    public static void enableCaching() throws
         SQLException, DatabaseManagerException,
         ObjectIdException, DataObjectException {

    boolean localTx=false;
       try {
            // Same JTA wrapping as refreshCache.
            localTx= EventTypeDO.__beginTx(EventTypeDO.get_logicalDBName());
            DODS.getLogChannel().write(7, "ENABLE cache started utx:"+localTx);
            EventTypeDO.__enableCaching();
       } finally {
           if(localTx) EventTypeDO.__endTx();
       }

  }

    public static void __enableCaching() throws
         SQLException, DatabaseManagerException,
         ObjectIdException, DataObjectException {
    // Does nothing unless disableCaching ran before; then it re-enables the data structure cache
    // and recomputes the flags. Unlike __refreshCache, it neither refreshes the administration nor
    // calls checkFull, so isFull reflects the last check.
    if(isDisabledCaching) {
            getConfigurationAdministration().getCacheAdministration(0).enable();

        //calculate whether cache is partial, full or not used at all.
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        int queryTimeoutCacheInit =  cache.getQueryTimeoutCacheInit();
        int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
        int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

        // Same fullness rules as __refreshCache: a limit of 0 means not needed, a positive limit
        // is compared with the row count, and a negative one means needed.
        if (maxSize != 0) {
            if (cache.isFull()) {
                if(cache.getTableConfiguration().getFullCacheCountLimit()==0) {
                    isFullCacheNeeded = false;
                }else if(cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
                    int numOfRows = 0;
                    DBTransaction tmpTransaction = null;
                    try{
                        String database = get_logicalDBName();
                        tmpTransaction = DODS.getDatabaseManager().createTransaction(database);
                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                        EventTypeQuery tmpQuery = new EventTypeQuery(tmpTransaction);

                        if (queryTimeoutCacheInit > 0)
                            tmpQuery.set_QueryTimeout(queryTimeoutCacheInit);
                        if (queryTimeLimitCacheInit > 0)
                            tmpQuery.setQueryTimeLimit(queryTimeLimitCacheInit);
                        if (maxExecuteTimeCacheInit > 0)
                            tmpQuery.setMaxExecuteTime(maxExecuteTimeCacheInit);

                        try {
                                numOfRows = tmpQuery.getCount();
                        }
                        catch(NonUniqueQueryException ex) {
                                throw new ObjectIdException("Duplicate ObjectId");
                        }
                    }
                    finally {
                        if(tmpTransaction != null) {
                                tmpTransaction.release();
                        }
                    }


                    if(numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()) {
                                isFullCacheNeeded = true;
                    }else{
                                isFullCacheNeeded = false;
                    }
                }
                else {
                    isFullCacheNeeded = true;
                }
            }

            // As in __refreshCache, a null initial query skips preloading.
            String querySnt = cache.getInitialQueryCache();
            if (querySnt != null) {
			/* Use query to load cache */
                 DBTransaction tmpTransaction = null;
	    	 try{
                        String database = get_logicalDBName();
                        tmpTransaction = DODS.getDatabaseManager().createTransaction(database);
                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
			EventTypeQuery tmpQuery = new EventTypeQuery(tmpTransaction);

			if (queryTimeoutCacheInit > 0)
                                tmpQuery.set_QueryTimeout(queryTimeoutCacheInit);
			if (queryTimeLimitCacheInit > 0)
				tmpQuery.setQueryTimeLimit(queryTimeLimitCacheInit);
			if (maxExecuteTimeCacheInit > 0)
				tmpQuery.setMaxExecuteTime(maxExecuteTimeCacheInit);

			tmpQuery.hitDatabase();
			int initMaxSize = 0;
			if (cache.getInitialDSCacheSize() > 0)
				initMaxSize = cache.getInitialDSCacheSize();

			// For example, maxSize 800 with an initial size of 100 caps the load at 100 rows and
			// clears the full-cache flag.
			if (initMaxSize > 0 &&
				(initMaxSize < maxSize || maxSize < 0)) {
                                // a smaller initial data structure cache size limits the initial load
                               	isFullCacheNeeded = false;
				maxSize = initMaxSize;
			}

			// A positive size caps the rows, while zero or negative becomes -1.
			int maxAbs = maxSize > 0 ? maxSize : -1;

                        try {
                            tmpQuery.setMaxRows(maxAbs);
                        } catch(NonUniqueQueryException nuEx) {
				System.out.println("NonUniqueQueryException in enableCache() method : too many rows were found.");
			}
                        if (!querySnt.equals("*")) {
                            QueryBuilder tmpQB = tmpQuery.getQueryBuilder();
                            tmpQB.addWhere(querySnt);
                        }

			try {
			    // get query result into cache (could be more than one row)
			    if(cache.getInitialCacheFetchSize() > 0){
				tmpQuery.set_FetchSize(cache.getInitialCacheFetchSize());
			    }
                tmpQuery.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(),
                  cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                tmpQuery.setLoadData(true);
			    tmpQuery.getNextDO();
			} catch(NonUniqueQueryException ex) {
					throw new ObjectIdException("Duplicate ObjectId");
			}

		}
		finally {
                   if(tmpTransaction != null) {
                     tmpTransaction.release();
		   }
                }

        }
        }
        //set asynchronous flag to false anyway
        EventTypeDO.asynchCacheLoadNeeded = false;
            // When caches were saved on disable, the same setting reloads them here. If
            // enableCaching started a JTA transaction, the __beginTx inside loadCaches finds it
            // running and returns false, which leaves the commit to enableCaching.
            boolean save= ((StandardDatabaseManager)
                    DODS.getDatabaseManager()).
                    getDatabaseManagerConfiguration().isCachePersistenceOnDisableCaching();
            if (save) EventTypeDO.loadCaches();
    }
    }

    /**
     * Adds given data structure to the cache.
     *
     * @param newDS
     *            Data structure to add.
     */
   public synchronized static void
	addToCache (EventTypeDataStruct newDS) {
       // Throws an Error rather than an Exception, so the catch (Exception) blocks in this class
       // do not absorb it. An empty structure is refused only while the cache is full and a full
       // cache is needed.
       if( newDS.isEmpty() && EventTypeDO.cache.isFull() && EventTypeDO.isFullCacheNeeded) {
           Error err= new Error("empty DS");
           DODS.getLogChannel().write(3, newDS.toString(), err);
           throw err;
       }
       // Cached structures are shared by DOs as their originals, so only read-only structures are
       // accepted.
       if( !newDS.readOnly ) {
           Error err= new Error("not read only goes to Hollywood");
           DODS.getLogChannel().write(3, newDS.toString(), err);
           throw err;
       }

       EventTypeDO.cache.addDataStruct(newDS);
   }

   public void addToCache(){
      // Adds the original structure, which syncStructs has just made read-only.
      EventTypeDataStruct ds_ = (EventTypeDataStruct)this.originalData_get();
      this.addToCache(ds_);
   }


    /**
     * Updates given data structure in the cache.
     *
     * @param updDS
     *           Data structure to update.
     *
     * @return the cached data structure, or <code>updDS</code> if the cache returned none.
     */
    public synchronized static EventTypeDataStruct
	updateCache(EventTypeDataStruct updDS) {
	// A null result from the cache is replaced by updDS, so callers get a structure back whenever
	// they passed one in.
	EventTypeDataStruct ret=(EventTypeDataStruct)EventTypeDO.cache.updateDataStruct(updDS);
	if(ret==null) {
	    return updDS;
	}
        return ret;
   }

   public void updateCache(){
      // Pushes the promoted original into the cache after a successful write.
      EventTypeDataStruct ds_ = (EventTypeDataStruct)this.originalData_get();
      this.updateCache(ds_);
   }

    /**
     * Deletes the data structure from the cache.
     *
     * @param data
     *           DataStruct to delete.
     */
    public synchronized static EventTypeDataStruct deleteFromCache(EventTypeDataStruct data) {
	// Returns its argument unchanged.
	EventTypeDO.cache.deleteDataStruct(data);
	return data;
    }

    public synchronized static void removeFromCache(String dbName, String handle) {
	// For example, dbName "db1" and handle "42" remove "db1.SHKEventTypes.42".
	String cacheHandle = dbName+"."+EventTypeDO.tableName+"."+handle;
	EventTypeDO.cache.removeDataStruct(cacheHandle);
    }

    public void deleteFromCache(){
	// Removes the original structure, which is the one the cache holds for this DO.
	deleteFromCache((EventTypeDataStruct)this.originalData_get());
    }


    public synchronized static EventTypeDataStruct
	removeFromCache(EventTypeDataStruct data ) {
        return (EventTypeDataStruct)(EventTypeDO.cache.removeDataStruct(data));
    }

    public void evict() {
      // Removes the structure only when the DO is not persistent; a persistent DO keeps its cached
      // structure.
      if(!this.isPersistent()) // no other DO took over my DS
	 removeFromCache((EventTypeDataStruct)this.originalData_get());
   }

    public static  void
    evict(EventTypeDataStruct DSs[]){
        for(int i=0; i<DSs.length; i++) {
	removeFromCache(DSs[i]);
        }}

    public static void
	evict(String dbName, String[] handles){
	// A null handle array is ignored, whereas evict(EventTypeDataStruct[]) needs a non-null array.
	if(handles!=null){
	    for (int i=0; i<handles.length;i++) {
		removeFromCache(dbName, handles[i]);
	    }
	}
    }

    // Switches to asynchronous load or disables the simple query cache when the
    // table has more rows than the configured limits.
    private static void calculateCacheParameters() throws
         SQLException, DatabaseManagerException,
         ObjectIdException, DataObjectException {
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        if (maxSize != 0) {
            int numOfRows = 0;
            int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
            int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();
            // The row count query runs only when at least one limit is positive, and only if the
            // data structure cache has a nonzero size.
            if (synchLoadRowCountLimit > 0 || simpleCacheRowCountLimit > 0) {
                DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                EventTypeQuery tmpQuery = new EventTypeQuery(tmpTransaction);
                try {
                    numOfRows = tmpQuery.getCount();
                } catch(NonUniqueQueryException ex) {
                    throw new ObjectIdException("Duplicate ObjectId");
                } finally {
                    if(tmpTransaction != null) {
                        tmpTransaction.release();
                    }
                }
                // For example, a synchronous limit of 1000 with 3000 rows and a negative priority
                // passes the cache and the row count to setAsynchLoadPriority and keeps the
                // returned cache; with 800 rows nothing changes.
                if (synchLoadRowCountLimit > 0 && numOfRows >= synchLoadRowCountLimit && getAsynchLoadPriority() < 0) {
                    cache = (DataStructCache)UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
                }
                // For example, a simple cache limit of 2000 with 3000 rows turns off
                // simpleCacheUsed and asks for query cache 1 to get a maximum size of 0.
                if (simpleCacheRowCountLimit > 0 && numOfRows >= simpleCacheRowCountLimit) {
                    simpleCacheUsed = false;
                    CacheAdministration simpleCache = cache.getCacheAdministration(1);
                    simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
                }
            }
        }
    }

    public void refresh() throws DataObjectException {
        try {
            // Reloads from the database through this DO's transaction, replacing both structure
            // references with those of the loaded DO. Any failure is wrapped with the id.
            this.loadData();
        } catch (Exception x) {
            throw new DataObjectException("Unable to load data for EventTypeDO id="+this.get_OId()+", error = ", x);
        }
    }

    public static void refresh(EventTypeDO[] DOs) throws DataObjectException {
        // A null element or a failed refresh stops the loop, and the DOs before it stay refreshed.
        for (int i = 0; i < DOs.length; i++) {
            DOs[i].refresh();
        }
    }

    // Removes the rows selected by the given where clause from the cache.
    public static void refresh(String querySnt) throws QueryException {
        try {
            // The query builder is not tied to a transaction, and each selected key becomes a
            // handle on the class database that is removed from the cache. Inner failures are
            // rethrown as QueryException, but the outer catch turns that into a printed message,
            // so callers see no exception.
            QueryBuilder qb = new QueryBuilder();
            qb.select(PrimaryKey);
            qb.addWhere(querySnt);
            String database = get_logicalDBName();
            try {
                RDBRow row;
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

    /** Try to find a cached object for given handle.
     * @param cacheHandle cache handle
     * @return reference to cached object
     */
    public EventTypeDO  findTransactionCachedObjectByHandle(String cacheHandle) {
                // Returns null for a null handle, or when the DO has no transaction or the
                // transaction has no cache.
                if(null==cacheHandle) return null;
                EventTypeDO ret = null;
		if(this.get_transaction()!=null && _tr_(this.get_transaction()).getTransactionCache()!=null) {
                    ret= (EventTypeDO)_tr_(this.get_transaction()).getTransactionCache().getDOByHandle(cacheHandle);
                }
                return ret;
       }

    public static  EventTypeDataStruct
	findCachedObjectByHandle(String cacheHandle) {

        if(null==cacheHandle) return null;
        // Looks the structure up by its full cache handle (database, table and id); a null handle
        // returns null.
        return (EventTypeDataStruct)EventTypeDO.cache.getDataStructByHandle(cacheHandle);
    }

   public String get_Handle() throws DatabaseManagerException{
       if (null == this.__the_handle)
           throw new DatabaseManagerException("ID not set ");
       return this.__the_handle;
    }

    public String get_CacheHandle() throws DatabaseManagerException{
	// For example, origin "db1" and handle "42" give "db1.SHKEventTypes.42". This matches the
	// handles ceInternal builds only when the origin equals the class's logical database.
	String ret = this.get_OriginDatabase()+"."+this.getTableName()+"."+this.get_Handle();
	return ret;
    }

    /**
     * Creates new DO object using given ID.
     *
     * @param oid
     *            ID of the object to be found.
     * @return Reference to the generated data object.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception SQLException
     *                SQL exception.
     * @exception ObjectIdException
     *                Object ID in invalid.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    public static GenericDO createDO(ObjectId oid)
                throws SQLException,
                ObjectIdException,
                DataObjectException,
                DatabaseManagerException
        {
            // Creates an unbound DO whose data is loaded later.
            return new EventTypeDO(oid);
        }

    /**
     * Creates new DO object using given ID.
     *
     * @param oid
     *            ID of the object to be found.
     * @return Reference to the generated data object.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception SQLException
     *                SQL exception.
     * @exception ObjectIdException
     *                Object ID in invalid.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    public static GenericDO createDO(ObjectId oid, DBTransaction dbt)
                throws SQLException,
                ObjectIdException,
                DataObjectException,
                DatabaseManagerException
        {
           // Creates a DO bound to dbt and registered in its transaction cache.
           return new EventTypeDO(oid,dbt);
        }

   /**
     * @param handle
     *            handle of object
     * @return whether the handle matches the handle of this object
     */
    public boolean hasMatchingHandle(String handle){
      boolean ret = false;
      // Returns false when no id is set, instead of throwing as get_Handle does.
      if(null == this.__the_handle) return false;
      ret = this.__the_handle.equals(handle);
      return ret;
    }


   public static EventTypeDO ceInternal(BigDecimal bd)
   throws SQLException,
          ObjectIdException,
          DataObjectException,
          DatabaseManagerException {

       if(null==bd) return null;
       return EventTypeDO.ceInternal(new ObjectId(bd));
   }
   public static EventTypeDO ceInternal(BigDecimal bd,DBTransaction dbTrans)
   throws SQLException,
          ObjectIdException,
          DataObjectException,
          DatabaseManagerException {

       if(null==bd) return null;
       return EventTypeDO.ceInternal(new ObjectId(bd),dbTrans);
   }

    public static EventTypeDO createVirgin()
        throws DatabaseManagerException, ObjectIdException {
        // With JTA enabled, the virgin DO is bound to a new transaction; configuration or SQL
        // errors fall back to an unbound DO.
        try {
            if(DODS.getDatabaseManager().getConfig().getBoolean("DB."+get_logicalDBName()+".JTA",
                        DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false))) {
                return new EventTypeDO(DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
            }
        } catch (ConfigException ce) {
        } catch (SQLException se) {
        }
        return new EventTypeDO();
    }

    public static EventTypeDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException {
        return new EventTypeDO(dbTrans);
    }

    /**
     * Creates new instance of this table data using given ID .
     * @param bd
     *            ID of the object to be found.
     * @return Reference to the generated DO.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception SQLException
     *                SQL exception.
     * @exception ObjectIdException
     *                Object ID in invalid.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
	 public static EventTypeDO createExisting(BigDecimal bd)
		throws SQLException,
		       ObjectIdException,
		       DataObjectException,
		       DatabaseManagerException
	{
                // Uses the class's logical database and no transaction, and goes through the query
                // in publicCreateExisting.
                return EventTypeDO.publicCreateExisting(null, bd,null);
        }

    /**
     * Creates new instance of this table data using given ID .
     * @param bd
     *            ID of the object to be found.
     * @return Reference to the generated DO.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception SQLException
     *                SQL exception.
     * @exception ObjectIdException
     *                Object ID in invalid.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
	 public static EventTypeDO createExisting(BigDecimal bd, DBTransaction dbTrans)
		throws SQLException,
		       ObjectIdException,
		       DataObjectException,
		       DatabaseManagerException
	{
                return EventTypeDO.publicCreateExisting(null, bd, dbTrans);
        }

         public static EventTypeDO createExisting(String handle){
                EventTypeDO ret=null;
                try {
                    // Any failure, including a handle that is not a decimal number, is logged and
                    // null is returned.
                    BigDecimal bd= new BigDecimal(handle);
                    ret= EventTypeDO.publicCreateExisting(null, bd, null);
                } catch(Exception ex) {printMsg(7, " EventTypeDO class\n : Create existing failed"); }
                return ret;
         }
         public static EventTypeDO ceInternal(String handle){
                EventTypeDO ret=null;
                try {
                    // Parses the handle the same way, but resolves it through the cache-aware
                    // ceInternal.
                    BigDecimal bd= new BigDecimal(handle);
                    ret= EventTypeDO.ceInternal(bd);
                } catch(Exception ex) {printMsg(7, " EventTypeDO class\n : Create existing failed"); }
                return ret;
         }
         public static EventTypeDO createExisting(String handle,DBTransaction dbTrans){
                EventTypeDO ret=null;
                try {
                    BigDecimal bd= new BigDecimal(handle);
                    ret= EventTypeDO.publicCreateExisting(null, bd, dbTrans);
                } catch(Exception ex) {printMsg(7, " EventTypeDO class\n : Create existing failed"); }
                return ret;
         }
         public static EventTypeDO ceInternal(String handle,DBTransaction dbTrans){
                EventTypeDO ret=null;
                try {
                    BigDecimal bd= new BigDecimal(handle);
                    ret= EventTypeDO.ceInternal(bd, dbTrans);
                } catch(Exception ex) {printMsg(7, " EventTypeDO class\n : Create existing failed"); }
                return ret;
         }

    /**
     * Returns the DO with the given id, taken from the transaction cache,
     * the data structure cache or the database.
     *
     * @param id
     *            ObjectId.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception ObjectIdException
     *                Object id in invalid.
     * @exception SQLException
     *                SQL exception.
     * @exception DatabaseManagerException
     *                Database Manager exception.
     */
    public static EventTypeDO ceInternal(ObjectId id, DBTransaction dbTrans)
	throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException
    {

        boolean isNewDO= true;
        if ( id == null ) return null;
	// Built from the class's logical database, so a DO whose origin is another database is not
	// found by this handle.
	String cacheHandle = get_logicalDBName()+"."+EventTypeDO.tableName+"."+id.toString();

	EventTypeDO ret = null;
	EventTypeDataStruct data = null;

        // A DO already registered in the transaction is reused as it is, with any pending edits;
        // isNewDO records whether a DO had to be created.
        if(null!=dbTrans && null!=_tr_(dbTrans).getTransactionCache() ) {
	    ret = (EventTypeDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
	    isNewDO= ret == null;
        }

	// createDO binds the new DO to the transaction and registers it there.
	if (ret == null) {
           ret = (EventTypeDO) EventTypeDO.createDO(id,dbTrans);
	}

	//replace empty versions with cached...:
 	if(ret.get_DataStruct().isEmpty()) {
	   // A cached structure becomes the DO's original and is shared with the cache; writers
	   // duplicate it through checkLoad(true) before changing anything.
	   data = EventTypeDO.findCachedObjectByHandle(cacheHandle);
	    if (data != null) {
		ret.originalData_set(data);
	    } else if(cacheHandle.startsWith("null.")) {
			DODS.getLogChannel().write(3,
                                     "cache handle starts with null, get_logicalDBName()="+get_logicalDBName(),
                                     new Throwable());
       }
       else if(EventTypeDO.cache.isFull() && isFullCacheNeeded) {
			   // A miss while a full cache is needed is only dumped to the log, when that level is
			   // enabled; the load below then reads the row.
			   if (DODS.getLogChannel().isEnabled(7)) {
	   printMsg(7,
		      "==================");
           printMsg(7, "datastruct cache size "+
                 EventTypeDO.cache.getCacheAdministration(0).getCacheSize());
           printMsg(7, "simple qry cache size "+
                 EventTypeDO.cache.getCacheAdministration(1).getCacheSize());
           printMsg(7, "complex qy cache size "+
                 EventTypeDO.cache.getCacheAdministration(2).getCacheSize());
           printMsg(7, "multij qry cache size "+
                 EventTypeDO.cache.getCacheAdministration(3).getCacheSize());
           printMsg(7, "cache content "+
                 EventTypeDO.cache.getCacheContent());
           printMsg(7,"data not found in cache for "+cacheHandle);
           printMsg(7,
		      "==================");
	    }
	}
        }
	// An id given to this method stands for an existing row, so a new DO is marked persistent and
	// later writes update it rather than insert it.
	if(isNewDO){
            ret.setPersistent(true);
	}
        // The query is skipped only when lazy loading is configured and the cache is not both full
        // and needed full; the DO then loads on first access through checkLoad, and the statistics
        // count it. Otherwise an empty DO is loaded now.
        if(EventTypeDO.cache.getTableConfiguration().isLazyLoading() &&
		(!EventTypeDO.cache.isFull() || !isFullCacheNeeded)){
   	    	EventTypeDO.statistics.incrementLazyLoadingNum();
        }else {
		if( ret.get_DataStruct().isEmpty() ) {
			ret.loadData();
		}
        }

        // Only a DO created here is marked clean; one taken from the transaction cache keeps its
        // change state.
        if (isNewDO) ret.markClean();
	return ret;
    }

   protected static EventTypeDO ceInternal(ObjectId id)
	throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException
    {
        if(null==id) return null;
        return EventTypeDO.ceInternal(id,null);
   }
   protected static EventTypeDO ceInternal(ResultSet rs)
	throws SQLException,
	ObjectIdException,
	DataObjectException,
	DatabaseManagerException
    {
        if(null==rs) return null;
        EventTypeDO ret=null;
            // Without a transaction the ResultSet constructor is used directly, with no
            // transaction cache lookup.
            ret= new EventTypeDO(rs);
        return ret;
    }
   protected static EventTypeDO ceInternal(ResultSet rs,DBTransaction dbTrans)
	throws SQLException,
	ObjectIdException,
	DataObjectException,
	DatabaseManagerException
    {
        if(null==rs) return null;
        EventTypeDO ret=null;

        BigDecimal tmpOid= rs.getBigDecimal(EventTypeDO.get_OIdColumnName());
	   // Same handle format as ceInternal(ObjectId, DBTransaction), with the id read from the
	   // current row.
	   String cacheHandle = EventTypeDO.get_logicalDBName()+"."+EventTypeDO.tableName+"."+tmpOid;
            if(null!=dbTrans && null!=_tr_(dbTrans).getTransactionCache() ) {
	      ret = (EventTypeDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
        }
        if(null != ret) {
            // A registered DO that is already loaded keeps its current data, edits included; only
            // an unloaded one is filled from the row.
            if(!ret.isLoaded()){
                ret.initFromResultSet(rs);
            }
            return ret;
        }

        // With an explicit ordered column list, the id constructor creates the DO and the row is
        // read afterwards; otherwise the ResultSet constructor reads the row.
        if(EventTypeDO.useOrderedWithTable!=null) {
            ret= new EventTypeDO(new ObjectId(tmpOid),dbTrans);
            ret.initFromResultSet(rs);
        }
        else {
            ret= new EventTypeDO(rs,dbTrans);
        }
        return ret;
    }

     protected static EventTypeDO ceInternal(RDBRow row)
	throws SQLException,
	ObjectIdException,
	DataObjectException,
	DatabaseManagerException
    {
     if(null==row) return null;
     RDBColumnValue pk=null;
     try {
         // Any failure here or in the nested ceInternal is reported with the same "row does not
         // contain" message.
         pk= row.get(EventTypeDO.PrimaryKey);
         return EventTypeDO.ceInternal(pk);
     }catch (Exception e) {
         throw new DataObjectException("Cannot create EventTypeDO, row does not contain EventTypeDO primary key.");
     }
    }
    protected static EventTypeDO ceInternal(RDBRow row,DBTransaction dbTrans)
	throws SQLException,
	ObjectIdException,
	DataObjectException,
	DatabaseManagerException
    {
     if(null==row) return null;
     RDBColumnValue pk=null;
     try {
         pk= row.get(EventTypeDO.PrimaryKey);
         return EventTypeDO.ceInternal(pk,dbTrans);
     }catch (Exception e) {
         throw new DataObjectException("Cannot create EventTypeDO, row does not contain EventTypeDO primary key.");
     }
    }

    protected static EventTypeDO ceInternal(RDBColumnValue pk)
	throws SQLException,
	ObjectIdException,
	DataObjectException,
	DatabaseManagerException
    {
        if(null==pk) return null;
        // The value must pass the equality test against this table's primary key, and a value that
        // cannot be read as a BigDecimal is rejected; a null number returns null.
        if(!pk.equals(EventTypeDO.PrimaryKey)){
            throw new DataObjectException("Cannot create EventTypeDO, RDBColumnValue is not EventTypeDO.PrimaryKey.");
        }
        BigDecimal bd=null;
        try{
            bd= pk.getBigDecimal();
        }catch(Exception e){
            throw new DataObjectException("Cannot create EventTypeDO, bad primary key.");
        }
        if(null==bd) return null;
        return EventTypeDO.ceInternal(bd);
    }
    protected static EventTypeDO ceInternal(RDBColumnValue pk, DBTransaction dbTrans)
	throws SQLException,
	ObjectIdException,
	DataObjectException,
	DatabaseManagerException
    {
        if(null==pk) return null;
        if(!pk.equals(EventTypeDO.PrimaryKey)){
            throw new DataObjectException("Cannot create EventTypeDO, RDBColumnValue is not EventTypeDO.PrimaryKey.");
        }
        BigDecimal bd=null;
        try{
            bd= pk.getBigDecimal();
        }catch(Exception e){
            throw new DataObjectException("Cannot create EventTypeDO, bad primary key.");
        }
        if(null==bd) return null;
        return EventTypeDO.ceInternal(bd,dbTrans);
    }

    /** Creates new instance of data object from the given data.
     */
    public static EventTypeDO createCopy(EventTypeDataStruct data)
            throws DatabaseManagerException, ObjectIdException{
            // The view DO shares the given structure as its original, without copying it.
            EventTypeDO ret=new EventTypeDO(true);
            ret.originalData_set(data);
            return ret;
    }

      public static EventTypeDO createCopy(EventTypeDataStruct data, DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException{
            EventTypeDO ret=new EventTypeDO(true, dbTrans);
            ret.originalData_set(data);
            // Unlike createCopy(EventTypeDataStruct), this variant also marks the copy clean.
            ret.markClean();
            return ret;
    }

     public static EventTypeDO createCopy(EventTypeDO orig)
            throws DatabaseManagerException, ObjectIdException{
            if (null==orig) return null;
            EventTypeDO ret=new EventTypeDO(true);
            // Data, clean state, transaction and persistence are copied only when orig has an
            // original structure. The working copy is not copied, so orig's unsaved edits are
            // missing from the copy.
            if(null != orig.originalData_get()){
                ret.originalData_set(orig.originalData_get());
                 ret.markClean();
                 ret.transaction= orig.transaction;
                 ret.setPersistent(orig.isPersistent());
            }
            return ret;
    }

    public static EventTypeDO createCopy(EventTypeDO orig, DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException{
            if (null==orig) return null;
            // The copy is bound to dbTrans instead of taking orig's transaction.
            EventTypeDO ret=new EventTypeDO(true, dbTrans);
            if(null != orig.originalData_get()){
                ret.originalData_set(orig.originalData_get());
                 ret.markClean();
                 ret.setPersistent(orig.isPersistent());
            }
            return ret;
    }

    /**
     * Drops both structs but keeps the id; the next getter reloads through checkLoad.
     */
    public void reload(){
	this.dumpData(false);
	this.get_DataStruct().set_Empty(true);
    }

       private static void initColumnsNameString(Boolean para){
            // A null argument selects "SHKEventTypes.*".
            if(para==null) {
                EventTypeDO.columnsNameString = "SHKEventTypes.*";
            } else {
                EventTypeDO.columnsNameString = "";
                String tName;
                if(para.booleanValue()) {
                    tName = "@T@_"+EventTypeDO.tableName+"_@@.";
                } else {
                    tName = "@F@_"+EventTypeDO.tableName+"_@@.";
                }
                String oidStr=get_OIdColumnName();
                String verStr= get_versionColumnName();
                // For example, without versioning, writing P for tName and ID for the id column,
                // the text "PID, PKeyValue, PName, " loses its last two characters and becomes
                // "PID, PKeyValue, PName".
                EventTypeDO.columnsNameString=tName+oidStr+", ";

                if(EventTypeDO.versioning){
                    EventTypeDO.columnsNameString=EventTypeDO.columnsNameString+tName+verStr+
                    ", ";
                }


                EventTypeDO.columnsNameString=EventTypeDO.columnsNameString+tName+"KeyValue, ";
                EventTypeDO.columnsNameString=EventTypeDO.columnsNameString+tName+"Name, ";

                // With versioning, the version column follows the id and is also appended last,
                // which leaves no trailing ", " to trim.
                if(EventTypeDO.versioning){
                    EventTypeDO.columnsNameString=EventTypeDO.columnsNameString+tName+verStr;
                }else {
                    EventTypeDO.columnsNameString=EventTypeDO.columnsNameString.
                    substring(0,EventTypeDO.columnsNameString.length()-2);
                }
            }

        }

    public static DBTransaction createTransaction()
        throws DatabaseManagerException, SQLException {

        try
        {
            DBTransaction ret =
	DODS.getDatabaseManager().createTransaction(get_logicalDBName());

             // The name is set so that DOs created with this transaction take the class's logical
             // database as their origin.
             ret.setDatabaseName(get_logicalDBName());
             return ret;
         }
         catch (DatabaseManagerException e)
         {
        	 String err = "";
        	 // A null logical database name leaves the message empty; the cause is kept either
        	 // way.
        	 if (null != get_logicalDBName()) {
	         err = "ERROR: Could not create a DBTransaction.  EventTypeDO.logicalDbName='"+get_logicalDBName()+"'.  "+
        	     "The application .conf file must list this name in "+
	             "DatabaseManager.Databases[], and there must be "+
	             "DatabaseManager.DB."+get_logicalDBName()+" settings.";
		}
        	throw new DatabaseManagerException(err, e);
         }
     }

    public static DBQuery createQuery()
        throws DatabaseManagerException, SQLException {

        try
        {
            return DODS.getDatabaseManager().createQuery(get_logicalDBName());
         }
         catch (DatabaseManagerException e)
         {
        	 String err = "";
        	 if (null != get_logicalDBName()) {
	         err = "ERROR: Could not create a DBQuery.  EventTypeDO.logicalDBName='"+get_logicalDBName()+"'.  "+
        	     "The application .conf file must list this name in "+
	             "DatabaseManager.Databases[], and there must be "+
	             "DatabaseManager.DB."+get_logicalDBName()+" settings.";
		}
        	throw new DatabaseManagerException(err, e);
         }
     }

    public static DBQuery createQuery(DBTransaction dbt)
        throws DatabaseManagerException, SQLException {

        try
        {
            // A null transaction falls back to a standalone query on the class database.
            return (dbt==null ? createQuery() : dbt.createQuery());
         }
         catch (DatabaseManagerException e)
         {
        	 String err = "";
        	 if (null != get_logicalDBName()) {
	         err = "ERROR: Could not create a DBQuery.  EventTypeDO.logicalDBName='"+get_logicalDBName()+"'.  "+
        	     "The application .conf file must list this name in "+
	             "DatabaseManager.Databases[], and there must be "+
	             "DatabaseManager.DB."+get_logicalDBName()+" settings.";
		}
        	throw new DatabaseManagerException(err, e);
         }
     }

      protected  EventTypeDO(ResultSet rs)
    throws SQLException,
    ObjectIdException,
    DataObjectException,
    DatabaseManagerException {
        this(rs,null);
    }

    /**
     * Constructor for creating a DO base on a result set from query.
     * @param rs <code>ResultSet</code>.
     * @param dbTrans <code>DBTransaction</code> transaction in which the DO is created.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception SQLException
     *                SQL exception.
     * @exception ObjectIdException Object ID in invalid.
     */
    protected  EventTypeDO(ResultSet rs, DBTransaction dbTrans)
    throws SQLException,
    ObjectIdException,
    DataObjectException,
    DatabaseManagerException {

        super(rs);

	// The order matters: the transaction is bound and the origin set before the row is read, and
	// the DO enters the transaction cache only once it holds data.
	this.setTransaction(dbTrans);
    String originDatabase= null;
     if (dbTrans != null) {
        originDatabase= dbTrans.getDatabaseName();
     }
      if (originDatabase == null) {
	    originDatabase= this.get_logicalDBName();
          }
        this.get_DataStruct().set_Database(originDatabase);

	this.initFromResultSet(rs);

	addToTransactionCache(this,dbTrans);

        if (dbTrans != null){
            // When there is a transaction, the DO is also handed to that transaction's lockDO.
            dbTrans.lockDO(this);
        }
    }

    /**
     * Initializes the DO and Data structure based on a result set from query.
     * @param rs <code>ResultSet</code>.
     * @exception DataObjectException
     *                Cannot create data object.
     * @exception SQLException
     *                SQL exception.
     * @exception ObjectIdException Object ID in invalid.
     */
    private void initFromResultSet(ResultSet rs)
	throws SQLException,
	ObjectIdException,
	DataObjectException,
	DatabaseManagerException {

	// Suspends auto-save while the setters below copy the column values; it is turned back on at
	// the end.
	this.autoSaveAllowed= false;
        // Creates an original when none exists, as happens for a DO built from a result set.
        if(null == this.get_DataStruct()) {
	this.originalData = new EventTypeDataStruct();
	}
        if(null == this.data
            ){
                this.data = ((EventTypeDataStruct)this.originalData).duplicate();
                this.data.readOnly = false;
        }
        // The empty mark is cleared before the setters run, so later checks treat the structure as
        // loaded.
        this.data.set_Empty(false);
	// The version column is read only when versioning is on.
	if(EventTypeDO.versioning ) {
	    this.set_Version(rs.getInt(get_versionColumnName()));
	    }
        // Columns are read by name, so the result set must contain columns labelled KeyValue and
        // Name.
        this.setKeyValue(rs.getString( "KeyValue"));

        this.setName(rs.getString( "Name"));

        // The row exists, so the DO is persistent. markClean and syncStructs(false) then make the
        // copied values the read-only original and add it to the cache.
        this.setPersistent(true); // set the instance persistant state
	this.markClean();
	this.syncStructs(false);
	this.autoSaveAllowed= true;

    }

public PreparedStatement getInsertStatement(DBConnection conn)
		throws SQLException
	{
            // An object whose delete statement was already built cannot be inserted until unDelete
            // clears the flag.
            if(this.isDeletedFromDatabase==true){
                throw new DBRowUpdateException(
                        "Object "+this.get_OId()+" is already deleted");
            }

	   PreparedStatement stmt = null;

	   // For example, when objectIdentityType() returns 1 the statement is "insert into
	   // SHKEventTypes ( KeyValue, Name , ID, VER ) values ( ?, ?, ?, ?)", with ID and VER
	   // standing for the id and version columns. Otherwise the id column is left out and three
	   // placeholders remain.
	   String stmtStr = "insert into "+EventTypeDO.tableName+" ( KeyValue, Name "+
				(this.objectIdentityType() == 1 ?
                                (", "
                                 +this.get_OIdColumnName())
                                :
				" ") +
		", "+this.get_versionColumnName()+" )";

            if(this.objectIdentityType() == 1)
		   stmtStr = stmtStr+" values ( ?, ?, ?, ?)";
	   else  stmtStr = stmtStr+" values ( ?, ?, ?)";

	     // When objectIdentityType() returns 2, the connection must be an ExtendedDBConnection,
	     // whose prepareStatement receives true as its second argument.
	     if(this.objectIdentityType() == 2) {
   	 	stmt = ((ExtendedDBConnection)conn).prepareStatement(
			stmtStr, true);
             }else{
   	 	stmt = conn.prepareStatement(stmtStr);
             }


	   // The parameter index is kept in a one-element array so the helpers receive it by
	   // reference; it starts at 1, the first JDBC parameter index.
	   int [] param = new int[1];
	   param[0] = 1;


	   try {

		// The binding order must match the column order in the statement text: KeyValue, Name, the
		// id when present, then the version.
		setPrepStmtParam_String(stmt, param, this.getKeyValue());
		setPrepStmtParam_String(stmt, param, this.getName());
		if(this.objectIdentityType() == 1){
		 setPrepStmtParam_BigDecimal(stmt, param, this.get_OId().toBigDecimal());
		}

		    // The version written is the working copy's version, or the superclass's when there is
		    // no copy.
		    int _Version = this.get_NewVersion();

		    setPrepStmtParam_int(stmt, param, _Version);
       }
	   catch(Exception e) {
       		// Any binding failure becomes an SQLException that carries only the message text.
       		throw new SQLException("Data Object error: "+e.getMessage());
	   }


	   // Counted when the statement is built, before it runs.
	   statistics.incrementInsertNum();

   	 return stmt;
	}

    /**
     * When true, executeLockingStatement issues the version update; otherwise it returns at once.
     */
    private boolean _lockDO = false;

    /**
     * doLock clears it to lock without changing the version, and doTouch sets it to raise the
     * version by one.
     */
    private boolean incrementVersionToo=true;
    public void doCheck(boolean value) {
      this._lockDO=value;
    }

    public void doLock() throws SQLException {
      if (null != this.transaction) {
        this.incrementVersionToo = false;
        // The previous value is restored after lockDO, so a lock request leaves the setting made
        // by doCheck unchanged.
        boolean _ol= _lockDO;
        _lockDO = true;
        transaction.lockDO(this);
        _lockDO= _ol;
      }
    }

    public void doTouch() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {

       if (null != this.transaction) {

          // The DO must be loaded, not deleted, and hold a working copy before its version can be
          // raised.
          this.checkLoad(true);

	  this.markNewValue();

          this.incrementVersionToo=true;

	  boolean _ol= _lockDO;

	  _lockDO = true;

	  this.transaction.lockDO(this);

	  _lockDO= _ol;

       }

    }


  public void executeLockingStatement(DBConnection conn) throws SQLException {

    // For example, at version 4 with incrementVersionToo true, the statement sets the version to 5
    // where the id matches and the version is 4, and the DO's version then becomes 5. With false
    // it sets 4 where the version is 4, which matches only a row still at version 4.
    if (!_lockDO) return; // nothing to do


    StringBuffer updateStmt = new StringBuffer();

    PreparedStatement stmt = null;

    // A DO whose delete statement was already built cannot be locked.
    if(this.isDeletedFromDatabase==true){
        throw new SQLException(
           "SHKEventTypes"+" ("+this.get_OId()+") is already deleted, cannot lock it.");
    }

    int [] param = new int[1];

	   param[0] = 1;



	   try {

		   updateStmt.append("Update "+EventTypeDO.tableName+" set ");

		   updateStmt.append(get_versionColumnName()+" = ? ");

		   updateStmt.append(
		" where "+this.get_OIdColumnName()+" = ? and "+
		          this.get_versionColumnName()+" = ?");



		    stmt = conn.prepareStatement(updateStmt.toString());



            setPrepStmtParam_int(stmt, param, this.get_Version()+(this.incrementVersionToo ? 1 : 0));

            setPrepStmtParam_BigDecimal(stmt, param, this.get_OId().toBigDecimal());

	    setPrepStmtParam_int(stmt, param, this.get_Version());



   	         if(null != stmt) {
                 conn.executeUpdate(stmt, "execute update");
                 // The local version is raised only after the update has run, which keeps it equal
                 // to the row's.
                 if(this.incrementVersionToo) {
                 	this.set_Version(this.get_Version()+1);
		 }
             }


        }

       catch(Exception e) {
           e.printStackTrace();
           // The stack trace is printed and the failure is rethrown as an SQLException with the
           // message only.
           throw new SQLException("Data Object error: "+e.getMessage());

       }

   }



   public PreparedStatement getUpdateStatement(DBConnection conn)

		throws SQLException

   {

	   StringBuffer updateStmt = new StringBuffer();

	   // A DO whose delete statement was already built cannot be updated.
	   if(this.isDeletedFromDatabase==true){
                throw new SQLException(
                   "Object "+this.get_OId()+" is already deleted");
            }

   	   PreparedStatement stmt = null;
           // Raises the working copy's version first, so get_Version below returns the new value
           // and the old one is get_Version()-1. The working copy must exist, as it does after any
           // setter. For example, at version 4 the row is set to 5 where its version is still 4.
           this.data.set_Version(this.get_Version()+1);
	   int [] param = new int[1];

	   param[0] = 1;



	   try {

			   updateStmt.append("Update "+
					EventTypeDO.tableName+" set ");

		    updateStmt.append(get_versionColumnName()+" = ? ");

                    // Only columns whose change flag is set join the SET list, and each flag is
                    // cleared as its value is bound.
                    if(this.changedKeyValue){

                        updateStmt.append(", KeyValue = ? ");
                    }

                    if(this.changedName){

                        updateStmt.append(", Name = ? ");
                    }

		    updateStmt.append(
		" where "+this.get_OIdColumnName()+" = ? and "+
		          this.get_versionColumnName()+" = ?");

   		     stmt = conn.prepareStatement(updateStmt.toString());

		    int _Version = this.get_Version();

		    setPrepStmtParam_int(stmt, param, _Version);

                    if(this.changedKeyValue){

                        setPrepStmtParam_String(stmt, param, this.getKeyValue());

            this.changedKeyValue = false;
                    }

                    if(this.changedName){

                        setPrepStmtParam_String(stmt, param, this.getName());

            this.changedName = false;
                    }

		    // The where clause binds the id and then the previous version, so the update matches
		    // only an unchanged row.
		    setPrepStmtParam_BigDecimal(stmt, param, this.get_OId().toBigDecimal());

		     setPrepStmtParam_int(stmt, param, this.get_Version()-1);

	   }

       	   catch(Exception e) {
            e.printStackTrace();

       		throw new SQLException("Data Object error: "+e.getMessage());

	   }



	   // Counted when the statement is built.
	   statistics.incrementUpdateNum();

   	 return stmt;

	}

     public PreparedStatement getDeleteStatement(DBConnection conn)
		throws SQLException
    {

        String sql="";
        // For example, with DeleteCheckVersion the statement is "delete from SHKEventTypes where
        // ID = ? and VER = ?", bound to the id and the current version; without it, only the id is
        // matched.
        if ( this.isDeleteCheckVersion() ) {
            sql = "delete from "+EventTypeDO.tableName+" where "+
                this.get_OIdColumnName()+" = ? and "+
                this.get_versionColumnName()+" = ?";
        } else{
            sql = "delete from "+EventTypeDO.tableName+" where "+
                this.get_OIdColumnName()+" = ?";
        }

        PreparedStatement stmt = conn.prepareStatement(sql);
        stmt.setBigDecimal(1, this.get_OId().toBigDecimal());
        if ( this.isDeleteCheckVersion() )
            stmt.setInt(2, this.get_Version());

        statistics.incrementDeleteNum();

        // The DO is flagged as soon as the statement is built, before it runs, and the insert,
        // update and lock builders refuse it from then on.
        this.isDeletedFromDatabase=true;
        return stmt;
    }

    public String toString() {
        return toString(1);
    }

    public String toString(int indentCount) {
        String indent = "";
        // For example, indentCount 2 gives the prefix ". . ".
        for (int i = 0; i < indentCount; i++) {
            indent = indent + ". ";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(indent + "EventTypeDO:");
        ObjectId oid = this.get_OId();
        String id = "virgin";
        if (null != oid) {
            id = oid.toString();
        }
        sb.append(" OID=" + id + ",VERSION=" + this.get_Version());
        // Column values and the superclass text are appended only for a loaded DO, so printing
        // does not start a load.
        if (this.isLoaded()) {
            sb.append("\n" + indent + "KeyValue=" + this.get_DataStruct().getKeyValue());
            sb.append("\n" + indent + "Name=" + this.get_DataStruct().getName());
            sb.append("\n" + indent + "SUPER=" + super.toString(indentCount));
        }
        return sb.toString();
    }

    ///////////////////////////////////////////////////////////
    // FIELD DEFINITIONS
    ///////////////////////////////////////////////////////////

    /** Field KeyValue marks in and out columns changes */
    private boolean changedKeyValue = false;

    /** Index of name column in an array. */
    public static final int COLUMN_KEYVALUE = 0;

    /** Maximum length of the column <code>"KeyValue"</code>. */
    public static final int KeyValue_MaxLength = 30;

    /**
     * column "KeyValue", of type String with at most 30 characters.
     */
    public static final RDBColumn KeyValue = new RDBColumn(table, "KeyValue", true);


    /** Field Name marks in and out columns changes */
    private boolean changedName = false;

    /** Index of name column in an array. */
    public static final int COLUMN_NAME = 1;

    /** Maximum length of the column <code>"Name"</code>. */
    public static final int Name_MaxLength = 50;

    /**
     * column "Name", of type String with at most 50 characters.
     */
    public static final RDBColumn Name = new RDBColumn(table, "Name", true);


    /**
     * @see EventTypeDOI#getKeyValue()
     */
    public String getKeyValue()
    throws DataObjectException
    {

        // Loads the row if needed, then returns the working copy's value when there are edits and
        // the original's otherwise.
        this.checkLoad(false);
	return this.get_DataStruct().getKeyValue();
         }

    public String originalData_getKeyValue()
    throws DataObjectException
    {
        this.checkLoad(false);
	// Returns the last loaded or saved value, ignoring unsaved edits.
	return ((EventTypeDataStruct)this.originalData_get()).getKeyValue();
         }


    /**
     * @see EventTypeDOI#setKeyValue(java.lang.String)
     */
    public void setKeyValue(String value)
		throws DataObjectException
    {
	this._setKeyValue(value);
    }

    protected void _setKeyValue(String value)
		throws DataObjectException
    {
	// Fails for an object already deleted in the database; otherwise it makes sure a working copy
	// exists before the value is written.
	this.checkLoad(true);
	this.data.set_Empty(false);
	// markNewValue receives the old value, the new value, 0 and the column limit. The value it
	// returns is stored, and colChanged, read on the next line, reports whether it changed.
	this.data.setKeyValue(
	this.markNewValue(this.data.getKeyValue(), value, 00, KeyValue_MaxLength,false)); // false for not binary
	// The |= keeps the flag set across calls, so setting a value and later setting it back still
	// puts KeyValue in the next update.
	this.changedKeyValue |= colChanged;
    // Auto-save runs on every call while the flag is set, even when this call changed nothing.
    if(this.changedKeyValue) {
        this.doAutoSave();
    }

     }


    /**
     * @see EventTypeDOI#getName()
     */
    public String getName()
    throws DataObjectException
    {

        this.checkLoad(false);
	return this.get_DataStruct().getName();
         }

    public String originalData_getName()
    throws DataObjectException
    {
        this.checkLoad(false);
	return ((EventTypeDataStruct)this.originalData_get()).getName();
         }


    /**
     * @see EventTypeDOI#setName(java.lang.String)
     */
    public void setName(String value)
		throws DataObjectException
    {
	this._setName(value);
    }

    protected void _setName(String value)
		throws DataObjectException
    {
	// Same steps as _setKeyValue, using the Name flag and limit.
	this.checkLoad(true);
	this.data.set_Empty(false);
	// Same as for KeyValue, with the Name limit.
	this.data.setName(
	this.markNewValue(this.data.getName(), value, 00, Name_MaxLength,false)); // false for not binary
	// As for KeyValue, the flag stays set until a write or changedFlags_set clears it.
	this.changedName |= colChanged;
    if(this.changedName) {
        this.doAutoSave();
    }

     }


    /**
     * Utility method that sets the internal change flags of the data object
     * to true (or false)
     */

    private void changedFlags_set(boolean value) {
      // Sets both column flags together: true forces every column into the next update, and false
      // marks all of them as written.
      changedKeyValue = value;
      changedName = value;
      }

    public boolean compareCond(Condition cond) {
        boolean compare=false;
        try {
            // For example, a condition with column index 1 compares the name through
            // QueryBuilder.compare. The getters may load the row, and any exception, including a
            // failed load, gives false.
            switch ( cond.getColumnIndex() ) {

                case EventTypeDO.COLUMN_KEYVALUE:
                    compare = QueryBuilder.compare(this.getKeyValue(),
                        cond.getValue(), cond.getOperator() );
                    break;

                case EventTypeDO.COLUMN_NAME:
                    compare = QueryBuilder.compare(this.getName(),
                        cond.getValue(), cond.getOperator() );
                    break;

                default:
                    compare = false;
            }
        } catch (Exception e) {
            compare = false;
        }
        return compare;
    }
    ///////////////////////////////////////////////////////////
    // Persistent interface functionality:
    ///////////////////////////////////////////////////////////
    public static synchronized void setLogicalDBName(String logicalDbNameInConfFile) {
        // A null or empty name resets the class to the default database; the cache configured for
        // the earlier name is not changed here.
        if (null!=logicalDbNameInConfFile && 0!=logicalDbNameInConfFile.length()) {
            logicalDbName=logicalDbNameInConfFile;
        }else {
            logicalDbName=DODS.getDatabaseManager().getDefaultDB();
        }

    }
    public static synchronized String get_logicalDBName() {
        // The name is resolved lazily, so if it was never set it falls back to the default
        // database on first use.
        if (logicalDbName==null) {
              logicalDbName=DODS.getDatabaseManager().getDefaultDB();
        }
        return logicalDbName;
    }


   public AssignmentEventAuditDO[] getAssignmentEventAuditDOArray()
   throws DataObjectException, QueryException {

      AssignmentEventAuditDO[] ret= null;
      try {
         // Queries, in this DO's transaction, the referrers whose type is this DO.
         AssignmentEventAuditQuery q = new AssignmentEventAuditQuery(get_transaction());
         q.setQueryTheType(this, "=");

         ret = q.getDOArray();

      } catch (NonUniqueQueryException e) {
         throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
      } finally {
         // On the normal path the finally block replaces a null result with an empty array; when
         // an exception is thrown it has no effect on the caller.
         if(null==ret) ret= new AssignmentEventAuditDO[0];
      }
      return ret;
   }
   public AssignmentEventAuditDO getAssignmentEventAuditDO()
   throws DataObjectException, QueryException, NonUniqueQueryException {

      AssignmentEventAuditQuery q = new AssignmentEventAuditQuery(get_transaction());
      q.setQueryTheType(this, "=");
      q.requireUniqueInstance();
      return q.getNextDO();
   }
   public void addAssignmentEventAuditDO(AssignmentEventAuditDO referrer)
   throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
       this.addAssignmentEventAuditDO(referrer, (DBTransaction)null);
   }

    public void addAssignmentEventAuditDO(AssignmentEventAuditDO referrer, DBTransaction tran)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {

    // The referrer is pointed at this DO and saved at once, rather than when this DO is saved.
    referrer.setTheType(this);
    referrer.save(tran);

    }
    public void removeAssignmentEventAuditDO(AssignmentEventAuditDO referrer)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
        this.removeAssignmentEventAuditDO(referrer, (DBTransaction)null);
    }

    public void removeAssignmentEventAuditDO(AssignmentEventAuditDO referrer, DBTransaction tran)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
        String referredHandle, mydoHandle;
        // The referrer row is deleted, not merely detached, and only when its type has this DO's
        // handle; otherwise a DataObjectException is thrown.
        EventTypeDO referred = referrer.getTheType();
        referredHandle= referred.get_Handle();
        mydoHandle= get_Handle();
        if( null != referredHandle && null!=mydoHandle && referredHandle.equals(mydoHandle) ) {
               referrer.delete(tran);
            return;
        }
        throw new DataObjectException("Object "+referrer
        +" does not refer to object "+this
        + ", cannot be removed this way.");
    }

   public int getAssignmentEventAuditDOArrayCount() throws DataObjectException, QueryException, NonUniqueQueryException,SQLException, DatabaseManagerException {

      int ret=0;
      AssignmentEventAuditQuery q = new AssignmentEventAuditQuery(get_transaction());
      q.setQueryTheType(this, "=");
      // Counts the referrers in this DO's transaction without building DOs.
      ret= q.getCount();

      return ret;
   }


   public DataEventAuditDO[] getDataEventAuditDOArray()
   throws DataObjectException, QueryException {

      DataEventAuditDO[] ret= null;
      try {
         // Same query shape for data event audits, with an empty array for a null result.
         DataEventAuditQuery q = new DataEventAuditQuery(get_transaction());
         q.setQueryTheType(this, "=");

         ret = q.getDOArray();

      } catch (NonUniqueQueryException e) {
         throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
      } finally {
         if(null==ret) ret= new DataEventAuditDO[0];
      }
      return ret;
   }
   public DataEventAuditDO getDataEventAuditDO()
   throws DataObjectException, QueryException, NonUniqueQueryException {

      DataEventAuditQuery q = new DataEventAuditQuery(get_transaction());
      q.setQueryTheType(this, "=");
      q.requireUniqueInstance();
      return q.getNextDO();
   }
   public void addDataEventAuditDO(DataEventAuditDO referrer)
   throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
       this.addDataEventAuditDO(referrer, (DBTransaction)null);
   }

    public void addDataEventAuditDO(DataEventAuditDO referrer, DBTransaction tran)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {

    // The data event audit referrer is retargeted and saved at once.
    referrer.setTheType(this);
    referrer.save(tran);

    }
    public void removeDataEventAuditDO(DataEventAuditDO referrer)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
        this.removeDataEventAuditDO(referrer, (DBTransaction)null);
    }

    public void removeDataEventAuditDO(DataEventAuditDO referrer, DBTransaction tran)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
        String referredHandle, mydoHandle;
        // Deletes the data event audit only when it refers to this DO.
        EventTypeDO referred = referrer.getTheType();
        referredHandle= referred.get_Handle();
        mydoHandle= get_Handle();
        if( null != referredHandle && null!=mydoHandle && referredHandle.equals(mydoHandle) ) {
               referrer.delete(tran);
            return;
        }
        throw new DataObjectException("Object "+referrer
        +" does not refer to object "+this
        + ", cannot be removed this way.");
    }

   public int getDataEventAuditDOArrayCount() throws DataObjectException, QueryException, NonUniqueQueryException,SQLException, DatabaseManagerException {

      int ret=0;
      // Counts data event audits of this type.
      DataEventAuditQuery q = new DataEventAuditQuery(get_transaction());
      q.setQueryTheType(this, "=");
      ret= q.getCount();

      return ret;
   }


   public StateEventAuditDO[] getStateEventAuditDOArray()
   throws DataObjectException, QueryException {

      StateEventAuditDO[] ret= null;
      try {
         // Same query shape for state event audits.
         StateEventAuditQuery q = new StateEventAuditQuery(get_transaction());
         q.setQueryTheType(this, "=");

         ret = q.getDOArray();

      } catch (NonUniqueQueryException e) {
         throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
      } finally {
         if(null==ret) ret= new StateEventAuditDO[0];
      }
      return ret;
   }
   public StateEventAuditDO getStateEventAuditDO()
   throws DataObjectException, QueryException, NonUniqueQueryException {

      StateEventAuditQuery q = new StateEventAuditQuery(get_transaction());
      q.setQueryTheType(this, "=");
      q.requireUniqueInstance();
      return q.getNextDO();
   }
   public void addStateEventAuditDO(StateEventAuditDO referrer)
   throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
       this.addStateEventAuditDO(referrer, (DBTransaction)null);
   }

    public void addStateEventAuditDO(StateEventAuditDO referrer, DBTransaction tran)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {

    // The state event audit referrer is retargeted and saved at once.
    referrer.setTheType(this);
    referrer.save(tran);

    }
    public void removeStateEventAuditDO(StateEventAuditDO referrer)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
        this.removeStateEventAuditDO(referrer, (DBTransaction)null);
    }

    public void removeStateEventAuditDO(StateEventAuditDO referrer, DBTransaction tran)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
        String referredHandle, mydoHandle;
        // Deletes the state event audit only when it refers to this DO.
        EventTypeDO referred = referrer.getTheType();
        referredHandle= referred.get_Handle();
        mydoHandle= get_Handle();
        if( null != referredHandle && null!=mydoHandle && referredHandle.equals(mydoHandle) ) {
               referrer.delete(tran);
            return;
        }
        throw new DataObjectException("Object "+referrer
        +" does not refer to object "+this
        + ", cannot be removed this way.");
    }

   public int getStateEventAuditDOArrayCount() throws DataObjectException, QueryException, NonUniqueQueryException,SQLException, DatabaseManagerException {

      int ret=0;
      // Counts state event audits of this type.
      StateEventAuditQuery q = new StateEventAuditQuery(get_transaction());
      q.setQueryTheType(this, "=");
      ret= q.getCount();

      return ret;
   }


   public CreateProcessEventAuditDO[] getCreateProcessEventAuditDOArray()
   throws DataObjectException, QueryException {

      CreateProcessEventAuditDO[] ret= null;
      try {
         // Same query shape for create-process event audits.
         CreateProcessEventAuditQuery q = new CreateProcessEventAuditQuery(get_transaction());
         q.setQueryTheType(this, "=");

         ret = q.getDOArray();

      } catch (NonUniqueQueryException e) {
         throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
      } finally {
         if(null==ret) ret= new CreateProcessEventAuditDO[0];
      }
      return ret;
   }
   public CreateProcessEventAuditDO getCreateProcessEventAuditDO()
   throws DataObjectException, QueryException, NonUniqueQueryException {

      CreateProcessEventAuditQuery q = new CreateProcessEventAuditQuery(get_transaction());
      q.setQueryTheType(this, "=");
      q.requireUniqueInstance();
      return q.getNextDO();
   }
   public void addCreateProcessEventAuditDO(CreateProcessEventAuditDO referrer)
   throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
       this.addCreateProcessEventAuditDO(referrer, (DBTransaction)null);
   }

    public void addCreateProcessEventAuditDO(CreateProcessEventAuditDO referrer, DBTransaction tran)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {

    // The create-process event audit referrer is retargeted and saved at once.
    referrer.setTheType(this);
    referrer.save(tran);

    }
    public void removeCreateProcessEventAuditDO(CreateProcessEventAuditDO referrer)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
        this.removeCreateProcessEventAuditDO(referrer, (DBTransaction)null);
    }

    public void removeCreateProcessEventAuditDO(CreateProcessEventAuditDO referrer, DBTransaction tran)
    throws SQLException, DatabaseManagerException, DataObjectException,
          RefAssertionException, DBRowUpdateException, QueryException {
        String referredHandle, mydoHandle;
        // Deletes the create-process event audit only when it refers to this DO.
        EventTypeDO referred = referrer.getTheType();
        referredHandle= referred.get_Handle();
        mydoHandle= get_Handle();
        if( null != referredHandle && null!=mydoHandle && referredHandle.equals(mydoHandle) ) {
               referrer.delete(tran);
            return;
        }
        throw new DataObjectException("Object "+referrer
        +" does not refer to object "+this
        + ", cannot be removed this way.");
    }

   public int getCreateProcessEventAuditDOArrayCount() throws DataObjectException, QueryException, NonUniqueQueryException,SQLException, DatabaseManagerException {

      int ret=0;
      // Counts create-process event audits of this type.
      CreateProcessEventAuditQuery q = new CreateProcessEventAuditQuery(get_transaction());
      q.setQueryTheType(this, "=");
      ret= q.getCount();

      return ret;
   }


   protected void okToCommit()
   throws RefAssertionException {
      // Subclasses may override this to check the DO before it is written;
      // throw a RefAssertionException to prevent the write.
   }
   protected void okToDelete()
   throws RefAssertionException {
      // Subclasses may override this to check the DO before it is deleted.
   }

   /** commit DO. If proper (this) DO is not in the transaction,
       an Exception will be thrown.
   */
   public void commit()
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          RefAssertionException,
          DBRowUpdateException, QueryException {

      // Passes null, so the bound transaction is used; without one, a new transaction is created,
      // committed and released here.
      this.commit(null );
   }
   public void commit(DBTransaction dbt)
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          RefAssertionException,
          DBRowUpdateException, QueryException {

    // A read-only table rejects every write before any transaction is touched.
    if (this.cache.getTableConfiguration().isReadOnly()) {
       throw new AssertionDataObjectException("EventTypeDO's cache is read-only. Therefore, DML opertions are not allowed.");
    }

    DBTransaction dbtlocal = dbt;
    boolean needToCommit = false;
    try{
        // A given transaction must equal the bound one, if there is one. With none given, the
        // bound transaction is used, or else an owned one is created, and only an owned
        // transaction is committed, rolled back and released here.
        if(dbtlocal==null){
            if(this.get_transaction()==null) {
                dbtlocal= DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                dbtlocal.setDatabaseName(get_OriginDatabase());
                needToCommit= true;
            } else {
                dbtlocal= this.transaction;
            }
        } else if(this.get_transaction() != null && !(this.get_transaction().equals(dbt))) {
            throw new DatabaseManagerException("DO doesn't belong this transaction.");
        }
      // Commits write without deleting, and with references set to true.
      this.modifyDO(dbtlocal, false);
        if(needToCommit) {
            dbtlocal.commit();
        }
    } catch (DataObjectException e)
      {
        // On a DataObjectException the write is tried once more with the caller's argument; when
        // that argument is null, modifyDO resolves a transaction again.
        this.modifyDO(dbt,false);
      } catch(SQLException sqle) {
          StringBuffer message=new StringBuffer("Failed to commit DO: ");
          message.append(sqle.getMessage());
          // Only an owned transaction is rolled back, and a rollback failure is put in front of
          // the message.
          if(needToCommit) {
              try {
                    dbtlocal.rollback();
                } catch(SQLException sqle2) {
                    message.insert(0,"\n");
                    message.insert(0,sqle2.getMessage());
                    message.insert(0,"Rollback failed: ");
                  }
          }
          // The original exception is not chained; only its message text survives.
          throw new SQLException(message.toString());
      } finally {
          // An owned transaction is released in every outcome.
          if(needToCommit) {
              dbtlocal.release();
          }
      }

   }

  /** alias commit */
  public void save()
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          RefAssertionException,
          DBRowUpdateException, QueryException {
      // The default save includes references and uses the bound transaction.
      this.save(this.get_transaction(), true);
  }

  public void save(boolean references)
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          RefAssertionException,
          DBRowUpdateException, QueryException {
      this.save(this.get_transaction(),references);
  }

  public void save(DBTransaction dbt)
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          RefAssertionException,
          DBRowUpdateException, QueryException {
      this.save(dbt, true);
  }

  public void save(DBTransaction dbt, boolean references)
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          RefAssertionException,
          DBRowUpdateException, QueryException {

    // Same read-only check and transaction choice as commit(DBTransaction).
    if (this.cache.getTableConfiguration().isReadOnly()) {
       throw new AssertionDataObjectException("EventTypeDO's cache is read-only. Therefore, DML opertions are not allowed.");
    }

    DBTransaction dbtlocal = dbt;
    boolean needToCommit = false;
    try{
        if(dbtlocal==null){
            if(this.get_transaction()==null) {
                dbtlocal= DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                dbtlocal.setDatabaseName(get_OriginDatabase());
                needToCommit= true;
            } else {
                dbtlocal= this.transaction;
            }
        } else if(this.get_transaction() != null
                && !(this.get_transaction().equals(dbt))) {
            throw new DatabaseManagerException("DO doesn't belong this transaction.");
        }
      // references is passed on to modifyDO, while the retry below uses the two-argument form.
      this.modifyDO(dbtlocal, false ,references);
        if(needToCommit) {
            dbtlocal.commit();
        }
    } catch (DataObjectException e)
      {
        this.modifyDO(dbt,false);
      } catch(SQLException sqle) {
          StringBuffer message=new StringBuffer("Failed to insert/update DO: ");
          message.append(sqle.getMessage());
          if(needToCommit) {
              try {
                    dbtlocal.rollback();
                } catch(SQLException sqle2) {
                    message.insert(0,"\n");
                    message.insert(0,sqle2.getMessage());
                    message.insert(0,"Rollback failed: ");
                  }
          }
          throw new SQLException(message.toString());
      } finally {
          if(needToCommit) {
              dbtlocal.release();
          }
      }

   }

  public void delete()
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          RefAssertionException,
          DBRowUpdateException, QueryException {
      // The default delete uses the bound transaction and treats this DO as the root of the
      // cascade.
      this.delete(this.get_transaction(), true);
  }

  public void delete(DBTransaction dbt)
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          RefAssertionException,
          DBRowUpdateException, QueryException {
      this.delete(dbt, true);
  }

  public void unDelete()
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          RefAssertionException,
          DBRowUpdateException, QueryException {
    this.unDelete(this.get_transaction());
  }

  /**
   * Only the root of a cascading delete resets the transaction's list of deleted DOs when it is
   * done.
   */
  private boolean isRootDeleteNode=true;

  public void delete(DBTransaction dbt, boolean rootDO)
        throws SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException, QueryException {
      // Set before any check, so cascaded children, called with false, leave the list intact for
      // the root.
      this.isRootDeleteNode=rootDO;

    if (this.cache.getTableConfiguration().isReadOnly()) {
       throw new AssertionDataObjectException("EventTypeDO's cache is read-only. Therefore, DML opertions are not allowed.");
    }

    DBTransaction dbtlocal = dbt;
    boolean needToCommit = false;
    try{
        if(dbtlocal==null){
            if(this.get_transaction()==null) {
                dbtlocal= DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                dbtlocal.setDatabaseName(get_OriginDatabase());
                needToCommit= true;
            } else {
                dbtlocal= this.transaction;
            }
        } else if(this.get_transaction() != null && !(this.get_transaction().equals(dbtlocal))) {
            throw new DatabaseManagerException("DO doesn't belong this transaction.");
        }
  	// modifyDO with delete set to true runs the referrer cascade and hands the delete to the
  	// transaction.
  	this.modifyDO(dbtlocal, true);
        if(needToCommit) {
            dbtlocal.commit();
        }
    } catch (DataObjectException e)
      {
        this.modifyDO(dbt,true);
      } catch(SQLException sqle) {
          StringBuffer message=new StringBuffer("Failed to delete DO: ");
          message.append(sqle.getMessage());
          if(needToCommit) {
              try {
                    dbtlocal.rollback();
                } catch(SQLException sqle2) {
                    message.insert(0,"\n");
                    message.insert(0,sqle2.getMessage());
                    message.insert(0,"Rollback failed: ");
                  }
          }
          throw new SQLException(message.toString());
      } finally {
          if(needToCommit) {
              dbtlocal.release();
          }
      }

   }

     public void unDelete(DBTransaction dbt)
      throws SQLException,
             DatabaseManagerException,
             DataObjectException,
             RefAssertionException,
             DBRowUpdateException, QueryException {

    if (this.cache.getTableConfiguration().isReadOnly()) {
       throw new AssertionDataObjectException("EventTypeDO's cache is read-only. Therefore, DML opertions are not allowed.");
    }

    DBTransaction dbtlocal = dbt;
    boolean needToCommit = false;
    try{
        if(dbtlocal==null){
            if(this.get_transaction()==null) {
                dbtlocal= DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                dbtlocal.setDatabaseName(get_OriginDatabase());
                needToCommit= true;
            } else {
                dbtlocal= this.transaction;
            }
        } else if(this.get_transaction() != null && !(this.get_transaction().equals(dbtlocal))) {
            throw new DatabaseManagerException("DO didn't belong this transaction.");
        }

        // The flags are reset before the write so that modifyDO inserts the row again;
        // isDeletedFromDatabase is cleared once more after the commit.
        this.setDeleted(false);
        this.isDeletedFromDatabase= false;
        this.persistent= false; // forces the object to be inserted again
            this.modifyDO(dbtlocal, false);
        if(needToCommit) {
            dbtlocal.commit();
        }
        this.isDeletedFromDatabase= false;
    } catch (DataObjectException e)
      {
        // On DataObjectException the object returns to its deleted, persistent state, and the
        // exception is rethrown.
        this.persistent= true;
        this.setDeleted(true);
        throw e;
      } catch(SQLException sqle) {
          StringBuffer message=new StringBuffer("Failed to undelete DO: ");
          message.append(sqle.getMessage());
          if(needToCommit) {
              try {
                    dbtlocal.rollback();
                } catch(SQLException sqle2) {
                    message.insert(0,"\n");
                    message.insert(0,sqle2.getMessage());
                    message.insert(0,"Rollback failed: ");
                  }
          }
          throw new SQLException(message.toString());
      } finally {
          if(needToCommit) {
              dbtlocal.release();
          }
      }


    }

    protected void modifyDO(DBTransaction dbt, boolean delete)
        throws SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException, QueryException{
      // references defaults to true.
      this.modifyDO(dbt, delete, true);
    }

  protected void modifyDO(DBTransaction dbt, boolean delete, boolean references)
        throws SQLException,
        DatabaseManagerException,
        DataObjectException,
        RefAssertionException,
        DBRowUpdateException, QueryException{

    // The okToDelete and okToCommit hooks run before any transaction is chosen, so a
    // RefAssertionException stops the operation before anything is written.
    if(delete) {
        this.okToDelete();
    } else  {
        this.okToCommit();
    }
        boolean ownTransaction = false;
        try {
           // Same transaction resolution as the public write methods; a null from
           // createTransaction is reported as a DatabaseManagerException.
           if(null == dbt) {
                if(null == this.get_transaction())  {

                    DatabaseManager dbm = DODS.getDatabaseManager();
                    dbt = dbm.createTransaction(get_OriginDatabase());
                    dbt.setDatabaseName(get_OriginDatabase());
                    ownTransaction = true;
                } else {
                    dbt =  this.transaction;
                }
            } else if(this.get_transaction() != null && !(this.get_transaction().equals(dbt)))
                {
                    throw new DatabaseManagerException("DO doesn't belong this transaction.");
                }
            if(null == dbt){
                throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
            }

       if(delete) {
                // This DO enters the transaction's list of deleted DOs before the referrers are
                // processed; then each of the four referrer kinds is handled in turn.
                _tr_(dbt).addDeletedDO(this);
                this._performCascadingDelete_getAssignmentEventAuditDOArray(dbt);
                this._performCascadingDelete_getDataEventAuditDOArray(dbt);
                this._performCascadingDelete_getStateEventAuditDOArray(dbt);
                this._performCascadingDelete_getCreateProcessEventAuditDOArray(dbt);
       }

      if (delete) {
            // The delete goes to the transaction only after the referrers have been handled.
            dbt.delete(this);
            this.setDeleted(true);
            // Only the root resets the list of deleted DOs, after its whole cascade has run.
            if(this.isRootDeleteNode) {
                 _tr_(dbt).resetDeletedDOs();
            }
        } else if (this.isLoaded() || this.isAutoSaveCreateVirgin() ) { // if data isn't loaded then DO is not modified and no save needed
                // A persistent DO is updated and a virgin DO is inserted.
                if(this.isPersistent()) {
                   dbt.update(this);
                } else {
                   dbt.insert(this);
                }
        }
           // Only a transaction created here is committed, rolled back or released here; a
           // caller's transaction is left to the caller.
           if (ownTransaction) {
               dbt.commit();
            }
         } catch(SQLException sqle) {
           StringBuffer message=new StringBuffer("Failed to insert/update DO: ");
           message.append(sqle.getMessage());
           if (ownTransaction) {
              try {
                    dbt.rollback();
                  } catch(SQLException sqle2) {
                    message.insert(0,"\n");
                    message.insert(0,sqle2.getMessage());
                    message.insert(0,"Rollback failed: ");
                  }
           }
           throw new SQLException(message.toString());
         } finally {
           if (ownTransaction) {
             dbt.release();
           }
        }
    }


   private void _performCascadingDelete_getAssignmentEventAuditDOArray(DBTransaction dbt)
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          QueryException,
          RefAssertionException
   {

		boolean generate = false;
				// The DeleteCascade property is looked up for the type of the origin database. For
				// example, "false" deletes each referrer through delete(dbt, false), while "true"
				// (compared ignoring case) or a missing property only marks the referrers deleted
				// in memory.
				if ((Common.getDodsConfProperty(
					"DeleteCascade",
                                        DODS.getDatabaseManager().
                                           getType(this.get_OriginDatabase())
                                     ) != null)
				&&
					(!Common.getDodsConfProperty(
 					"DeleteCascade",
                                        DODS.getDatabaseManager().
                                           getType(this.get_OriginDatabase())
					)
                  		.equalsIgnoreCase("true"))
					)
		{

                  generate = true;
		}

      if(generate){
      //Delete the referrers one by one.
                AssignmentEventAuditDO[] a = this.getAssignmentEventAuditDOArray();
                for(int i=0; i<a.length; i++){
                        // A referrer is skipped when the key built from this table's name and the
                        // referrer's handle is already in the transaction's list of deleted DOs,
                        // or when the referrer is already marked deleted.
                        if (!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName()+"."+EventTypeDO.tableName+"."+a[i].get_Handle()) && !a[i].isDeleted() ){
                                a[i].delete(dbt, false);
                        }
                }
      }else{
      //Only mark the referrers as deleted.
                AssignmentEventAuditDO[] a = this.getAssignmentEventAuditDOArray();
                for(int i=0; i<a.length; i++){
			// Only the in-memory flags change; no delete is issued for these referrers.
			a[i].setDeleted(true);
		}
      }
}

   private void _performCascadingDelete_getDataEventAuditDOArray(DBTransaction dbt)
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          QueryException,
          RefAssertionException
   {

		boolean generate = false;
				// Same DeleteCascade rule, applied to data event audits.
				if ((Common.getDodsConfProperty(
					"DeleteCascade",
                                        DODS.getDatabaseManager().
                                           getType(this.get_OriginDatabase())
                                     ) != null)
				&&
					(!Common.getDodsConfProperty(
 					"DeleteCascade",
                                        DODS.getDatabaseManager().
                                           getType(this.get_OriginDatabase())
					)
                  		.equalsIgnoreCase("true"))
					)
		{

                  generate = true;
		}

      if(generate){
      //Delete the referrers one by one.
                DataEventAuditDO[] a = this.getDataEventAuditDOArray();
                for(int i=0; i<a.length; i++){
                        if (!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName()+"."+EventTypeDO.tableName+"."+a[i].get_Handle()) && !a[i].isDeleted() ){
                                a[i].delete(dbt, false);
                        }
                }
      }else{
      //Only mark the referrers as deleted.
                DataEventAuditDO[] a = this.getDataEventAuditDOArray();
                for(int i=0; i<a.length; i++){
			a[i].setDeleted(true);
		}
      }
}

   private void _performCascadingDelete_getStateEventAuditDOArray(DBTransaction dbt)
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          QueryException,
          RefAssertionException
   {

		boolean generate = false;
				// Same DeleteCascade rule, applied to state event audits.
				if ((Common.getDodsConfProperty(
					"DeleteCascade",
                                        DODS.getDatabaseManager().
                                           getType(this.get_OriginDatabase())
                                     ) != null)
				&&
					(!Common.getDodsConfProperty(
 					"DeleteCascade",
                                        DODS.getDatabaseManager().
                                           getType(this.get_OriginDatabase())
					)
                  		.equalsIgnoreCase("true"))
					)
		{

                  generate = true;
		}

      if(generate){
      //Delete the referrers one by one.
                StateEventAuditDO[] a = this.getStateEventAuditDOArray();
                for(int i=0; i<a.length; i++){
                        if (!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName()+"."+EventTypeDO.tableName+"."+a[i].get_Handle()) && !a[i].isDeleted() ){
                                a[i].delete(dbt, false);
                        }
                }
      }else{
      //Only mark the referrers as deleted.
                StateEventAuditDO[] a = this.getStateEventAuditDOArray();
                for(int i=0; i<a.length; i++){
			a[i].setDeleted(true);
		}
      }
}

   private void _performCascadingDelete_getCreateProcessEventAuditDOArray(DBTransaction dbt)
   throws SQLException,
          DatabaseManagerException,
          DataObjectException,
          QueryException,
          RefAssertionException
   {

		boolean generate = false;
				// Same DeleteCascade rule, applied to create-process event audits.
				if ((Common.getDodsConfProperty(
					"DeleteCascade",
                                        DODS.getDatabaseManager().
                                           getType(this.get_OriginDatabase())
                                     ) != null)
				&&
					(!Common.getDodsConfProperty(
 					"DeleteCascade",
                                        DODS.getDatabaseManager().
                                           getType(this.get_OriginDatabase())
					)
                  		.equalsIgnoreCase("true"))
					)
		{

                  generate = true;
		}

      if(generate){
      //Delete the referrers one by one.
                CreateProcessEventAuditDO[] a = this.getCreateProcessEventAuditDOArray();
                for(int i=0; i<a.length; i++){
                        if (!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName()+"."+EventTypeDO.tableName+"."+a[i].get_Handle()) && !a[i].isDeleted() ){
                                a[i].delete(dbt, false);
                        }
                }
      }else{
      //Only mark the referrers as deleted.
                CreateProcessEventAuditDO[] a = this.getCreateProcessEventAuditDOArray();
                for(int i=0; i<a.length; i++){
			a[i].setDeleted(true);
		}
      }
}

}
