/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql.standard;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.QueryCacheItem;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DOCache;
import com.lutris.appserver.server.sql.DatabaseManagerException;

/**
 * A transaction on one connection of a logical database, opened when first needed. Inserts,
 * updates, deletes and locks are kept in order and written on write() or commit(); at commit or
 * rollback each DO written or taken hears through its finalize callback how it went.
 */
public class StandardDBTransaction implements CachedDBTransaction {

    private static final int INSERT = 0;
    private static final int UPDATE = 1;
    private static final int DELETE = 2;
    private static final int LOCK = 3;

    /** An insert, update, delete or lock of a DO. */
    private static class Op {
        final int kind;
        final CoreDO d;

        Op(int kind, CoreDO d) {
            this.kind = kind;
            this.d = d;
        }
    }

    private final StandardLogicalDatabase db;
    private String databaseName;
    private StandardDBConnection conn;
    /** Taken, not written yet. */
    private final List<Op> pending = new ArrayList<Op>();
    /** Written since the last commit or rollback. */
    private final List<Op> written = new ArrayList<Op>();
    private final DOCache cache = new DOCache();
    private final Set<String> deletedDOs = new HashSet<String>();

    StandardDBTransaction(StandardLogicalDatabase db) {
        this.db = db;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String name) {
        databaseName = name;
    }

    public synchronized void insert(CoreDO d) {
        pending.add(new Op(INSERT, d));
    }

    public synchronized void update(CoreDO d) {
        pending.add(new Op(UPDATE, d));
    }

    public synchronized void delete(CoreDO d) {
        pending.add(new Op(DELETE, d));
    }

    public synchronized void lockDO(CoreDO d) {
        pending.add(new Op(LOCK, d));
    }

    private StandardDBConnection connection() throws SQLException {
        if (conn == null) {
            conn = db.connect(false);
        }
        return conn;
    }

    public synchronized void write() throws SQLException {
        while (!pending.isEmpty()) {
            Op op = pending.remove(0);
            written.add(op);
            StandardDBConnection c = connection();
            switch (op.kind) {
            case INSERT:
                op.d.executeInsert(c);
                break;
            case UPDATE:
                op.d.executeUpdate(c);
                break;
            case DELETE:
                c.executeUpdate(op.d.getDeleteStatement(c), "execute delete");
                break;
            default:
                op.d.executeLockingStatement(c);
            }
        }
    }

    public synchronized void commit() throws SQLException {
        write();
        if (conn != null) {
            conn.commit();
        }
        end(true);
    }

    public synchronized void rollback() throws SQLException {
        try {
            if (conn != null) {
                conn.rollback();
            }
        } finally {
            end(false);
        }
    }

    /** Tells the DOs written or taken since the last commit or rollback how it went. */
    private void end(boolean success) {
        written.addAll(pending);
        pending.clear();
        for (Op op : written) {
            switch (op.kind) {
            case INSERT:
                op.d.finalizeInsert(success);
                break;
            case UPDATE:
                op.d.finalizeUpdate(success);
                break;
            case DELETE:
                op.d.finalizeDelete(success);
                break;
            default:
            }
        }
        written.clear();
    }

    public synchronized void release() {
        try {
            try {
                rollback();
            } finally {
                if (conn != null) {
                    conn.close();
                }
            }
        } catch (SQLException x) {
            DODS.getLogChannel().write(4, "Releasing a transaction failed", x);
        }
        conn = null;
        cache.getCacheContent().clear();
        deletedDOs.clear();
    }

    public synchronized DBQuery createQuery() throws SQLException {
        return new StandardDBQuery(connection(), false);
    }

    public boolean preventCacheQueries() {
        return isTableModified("");
    }

    public DOCache getTransactionCache() {
        return cache;
    }

    public synchronized boolean isHolding() {
        for (Op op : pending) {
            if (op.kind != LOCK) {
                return true;
            }
        }
        return false;
    }

    public boolean isTableModified(String tableName) {
        return !changed(tableName).isEmpty();
    }

    /**
     * The DOs of the table, or of all tables for "", taken for insert, update or delete since
     * the last commit or rollback, each with whether it is still there (not deleted last).
     */
    private synchronized Map<CoreDO, Boolean> changed(String tableName) {
        Map<CoreDO, Boolean> changed = new LinkedHashMap<CoreDO, Boolean>();
        List<Op> ops = new ArrayList<Op>(written);
        ops.addAll(pending);
        for (Op op : ops) {
            if (op.kind != LOCK
                && (tableName.isEmpty() || tableName.equals(op.d.getTableName()))) {
                changed.put(op.d, Boolean.valueOf(op.kind != DELETE));
            }
        }
        return changed;
    }

    public List checkChanged(String tableName, QueryCacheItem item, CoreDO[] dos) {
        Map<CoreDO, Boolean> changed = changed(tableName);
        List<CoreDO> result = new ArrayList<CoreDO>();
        if (dos != null) {
            for (CoreDO d : dos) {
                Boolean there = changed.get(d);
                if (there == null || there.booleanValue() && matches(d, item)) {
                    result.add(d);
                }
            }
        }
        for (Map.Entry<CoreDO, Boolean> e : changed.entrySet()) {
            CoreDO d = e.getKey();
            if (e.getValue().booleanValue() && !result.contains(d) && matches(d, item)) {
                result.add(d);
            }
        }
        return result;
    }

    /** Whether the DO meets every condition of the query; item is null without query caching. */
    private static boolean matches(CoreDO d, QueryCacheItem item) {
        if (item == null) {
            return true;
        }
        for (Object o : item.getConds()) {
            Condition cond = (Condition) o;
            if (!d.compareCond(cond) && !isIdOf(d, cond)) {
                return false;
            }
        }
        return true;
    }

    /** The condition on the object id, which compareCond does not answer, holds the handle. */
    private static boolean isIdOf(CoreDO d, Condition cond) {
        try {
            return "=".equals(cond.getOperator()) && d.get_CacheHandle().equals(cond.getValue());
        } catch (DatabaseManagerException x) {
            return false;
        }
    }

    public boolean getAutoWrite() {
        return db.getDatabaseConfiguration().getAutoWrite();
    }

    /** Every DO taken is written as it is, so there is nothing to stop aggregating. */
    public void dontAggregateDOModifications() {
    }

    public synchronized void addDeletedDO(CoreDO d) throws DatabaseManagerException {
        deletedDOs.add(d.get_CacheHandle());
    }

    public synchronized void resetDeletedDOs() {
        deletedDOs.clear();
    }

    public Collection getDeletedDOs() {
        return deletedDOs;
    }
}
