/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.dataobject;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.enhydra.dods.DODS;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;

/** Base of the generated DOs. Each constructor gives the DO its struct through set_OId. */
public abstract class GenericDO extends CoreDO {

    /**
     * A new DO with a fresh object id, or for isView an empty shell without id: set_OId, the
     * DO's only hook that creates its struct, makes one for the null id and then fails on the
     * handle, which a view does not have.
     */
    protected GenericDO(boolean isView) throws ObjectIdException, DatabaseManagerException {
        if (isView) {
            try {
                set_OId(null);
            } catch (NullPointerException noHandle) {
            }
            originalData.set_Empty(true);
        } else {
            set_OId(newObjectId());
        }
    }

    /** A DO for an existing row, read when first needed. */
    protected GenericDO(ObjectId id)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        set_OId(id);
        originalData.set_Empty(true);
    }

    /** A DO for the current row; the subclass reads the columns. */
    protected GenericDO(ResultSet rs)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        set_OId(new ObjectId(rs.getBigDecimal(get_OIdColumnName())));
    }

    /** The next id of the default logical database. */
    private static ObjectId newObjectId() throws ObjectIdException, DatabaseManagerException {
        DatabaseManager dbm = DODS.getDatabaseManager();
        try {
            return dbm.findLogicalDatabase(dbm.getDefaultDB()).allocateObjectId();
        } catch (SQLException x) {
            throw new ObjectIdException("Cannot allocate an object id: " + x.getMessage());
        }
    }

    public static void printMsg(int level, String msg) {
        DODS.getLogChannel().write(level, msg);
    }

    protected static CachedDBTransaction _tr_(DBTransaction t) {
        return (CachedDBTransaction) t;
    }

    /** Registers d under its cache handle in t's cache; a DO without id has no handle yet. */
    protected void addToTransactionCache(GenericDO d, DBTransaction t) {
        if (t instanceof CachedDBTransaction && _tr_(t).getTransactionCache() != null) {
            try {
                _tr_(t).getTransactionCache().getCacheContent().put(d.get_CacheHandle(), d);
            } catch (DatabaseManagerException noHandle) {
            }
        }
    }

    /** Takes the persistent and dirty state of orig; the subclass takes its structs. */
    protected void makeIdentical(GenericDO orig) {
        persistent = orig.persistent;
        dirty = orig.dirty;
    }

    public String toString(int indentCount) {
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < indentCount; i++) {
            indent.append(". ");
        }
        return indent + "GenericDO: persistent=" + persistent + ", dirty=" + dirty;
    }
}
