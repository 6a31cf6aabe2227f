/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.enhydra.dods.cache.Condition;

import com.lutris.dods.builder.generator.query.DataObjectException;

/**
 * Root of the data objects: the persistent and dirty flags, change tracking, the column names
 * shared by every table, and the statement callbacks through which a transaction writes a DO.
 */
public abstract class CoreDO {

    /** Every table carries the version column. */
    protected static final boolean versioning = true;

    /** The committed struct; the DO's struct also holds the id and the version. */
    protected CoreDataStruct originalData;

    /** The DO holds changes that are not written yet. */
    protected boolean dirty = false;

    /** The DO's row is in the database. */
    protected boolean persistent = false;

    /** Whether the last markNewValue(old, new, ...) saw a different value. */
    protected boolean colChanged = false;

    /**
     * The updates run in the open transaction, kept open until it ends. Building one takes the
     * DO's changes and raises its version, so after a rollback these same statements, which match
     * the version the database still holds, run again before the next update.
     */
    private final List<PreparedStatement> updates = new ArrayList<PreparedStatement>();

    /** The updates kept were rolled back and are to run again. */
    private boolean updatesRolledBack = false;

    public static String get_OIdColumnName() {
        return "oid";
    }

    public static String get_versionColumnName() {
        return "version";
    }

    public static String get_primaryKeyName() {
        return "oid";
    }

    public abstract ObjectId get_OId();

    /** Sets the id; the DO creates its struct here when it has none. */
    protected abstract void set_OId(ObjectId oid);

    public abstract String get_CacheHandle() throws DatabaseManagerException;

    public abstract String getTableName();

    public abstract PreparedStatement getInsertStatement(DBConnection conn) throws SQLException;

    public abstract PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException;

    public abstract PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException;

    public abstract void executeLockingStatement(DBConnection conn) throws SQLException;

    public abstract boolean compareCond(Condition cond);

    /** The version held in the committed struct, 0 without one. */
    public int get_Version() {
        return originalData == null ? 0 : originalData.get_Version();
    }

    public void set_Version(int version) {
        if (originalData != null) {
            originalData.set_Version(version);
        }
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void markClean() {
        dirty = false;
    }

    /** Marks the DO changed as a whole. */
    public void markNewValue() {
        dirty = true;
    }

    /** Returns the new value to store, and notes in colChanged and dirty whether it differs. */
    protected <T> T markNewValue(T oldValue, T newValue) {
        colChanged = !Objects.deepEquals(oldValue, newValue);
        dirty |= colChanged;
        return newValue;
    }

    /**
     * As markNewValue(old, new), for a string column of at most maxLength characters; a longer
     * value is refused. The column index and the last flag are not needed here.
     */
    protected String markNewValue(String oldValue, String newValue, int i, int maxLength,
                                  boolean flag) throws DataObjectException {
        if (newValue != null && maxLength > 0 && newValue.length() > maxLength) {
            throw new DataObjectException("Value longer than " + maxLength + " characters: "
                                          + newValue);
        }
        return markNewValue(oldValue, newValue);
    }

    /** Inserts the row; the DO's row is then in the database and its changes are written. */
    public void executeInsert(DBConnection conn) throws SQLException {
        conn.executeUpdate(getInsertStatement(conn), "execute insert");
        persistent = true;
        dirty = false;
    }

    /**
     * Runs again the updates rolled back, then updates the row; no row matching the id and the
     * version read means another writer won.
     */
    public void executeUpdate(DBConnection conn) throws SQLException {
        List<PreparedStatement> run = new ArrayList<PreparedStatement>();
        if (updatesRolledBack) {
            run.addAll(updates);
            updatesRolledBack = false;
        }
        PreparedStatement stmt = getUpdateStatement(conn);
        updates.add(stmt);
        run.add(stmt);
        for (PreparedStatement s : run) {
            if (s.executeUpdate() == 0) {
                throw new DBRowUpdateException("Row " + get_OId() + " of " + getTableName()
                                               + " was changed or deleted by another transaction");
            }
        }
        dirty = false;
    }

    /**
     * Called when the transaction ends. A written insert rolled back leaves no row behind, and its
     * changes, with those of the updates after it, are unwritten again.
     */
    public void finalizeInsert(boolean success) {
        if (!success) {
            dirty |= persistent;
            persistent = false;
            closeUpdates();
        }
    }

    /** Called when the transaction ends; written updates rolled back are unwritten again. */
    public void finalizeUpdate(boolean success) {
        if (success) {
            closeUpdates();
        } else {
            updatesRolledBack = !updates.isEmpty();
            dirty |= updatesRolledBack;
        }
    }

    private void closeUpdates() {
        for (PreparedStatement s : updates) {
            try {
                s.close();
            } catch (SQLException ignored) {
            }
        }
        updates.clear();
    }

    /** Called when the transaction ends; the DO keeps its state. */
    public void finalizeDelete(boolean success) {
    }

    // Each binds a value at index[0] and moves index[0] to the next parameter.

    protected void setPrepStmtParam_String(PreparedStatement stmt, int[] index, String value)
            throws SQLException {
        stmt.setString(index[0]++, value);
    }

    protected void setPrepStmtParam_BigDecimal(PreparedStatement stmt, int[] index,
                                               BigDecimal value) throws SQLException {
        stmt.setBigDecimal(index[0]++, value);
    }

    protected void setPrepStmtParam_java_math_BigDecimal(PreparedStatement stmt, int[] index,
                                                         BigDecimal value) throws SQLException {
        stmt.setBigDecimal(index[0]++, value);
    }

    protected void setPrepStmtParam_int(PreparedStatement stmt, int[] index, int value)
            throws SQLException {
        stmt.setInt(index[0]++, value);
    }

    protected void setPrepStmtParam_long(PreparedStatement stmt, int[] index, long value)
            throws SQLException {
        stmt.setLong(index[0]++, value);
    }

    protected void setPrepStmtParam_short(PreparedStatement stmt, int[] index, short value)
            throws SQLException {
        stmt.setShort(index[0]++, value);
    }

    protected void setPrepStmtParam_double(PreparedStatement stmt, int[] index, double value)
            throws SQLException {
        stmt.setDouble(index[0]++, value);
    }

    protected void setPrepStmtParam_boolean(PreparedStatement stmt, int[] index, boolean value)
            throws SQLException {
        stmt.setBoolean(index[0]++, value);
    }

    protected void setPrepStmtParam_bytes(PreparedStatement stmt, int[] index, byte[] value)
            throws SQLException {
        stmt.setBytes(index[0]++, value);
    }

    protected void setPrepStmtParam_java_sql_Timestamp(PreparedStatement stmt, int[] index,
                                                       Timestamp value) throws SQLException {
        stmt.setTimestamp(index[0]++, value);
    }
}
