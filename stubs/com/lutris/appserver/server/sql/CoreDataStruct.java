/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.io.Serializable;

/**
 * Base of the generated XxxDataStruct classes: the row values of one DO, plus its object id,
 * version, logical database and the empty and read-only flags. The shared cache keeps structs
 * by their cache handle, "database.table.oid".
 */
public abstract class CoreDataStruct implements Serializable {

    /** Set on committed structs, which the shared cache holds; a DO edits a duplicate. */
    public boolean readOnly = false;

    private ObjectId oid;
    private int version;
    private String database;
    private boolean empty = false;

    public ObjectId get_OId() { return oid; }

    public void set_OId(ObjectId oid) { this.oid = oid; }

    public int get_Version() { return version; }

    public void set_Version(int version) { this.version = version; }

    public String get_Database() { return database; }

    public void set_Database(String database) { this.database = database; }

    /** True for a shell that holds only the id, whose row has not been read. */
    public boolean isEmpty() { return empty; }

    public void set_Empty(boolean empty) { this.empty = empty; }

    /** The object id as text. */
    public String get_Handle() throws DatabaseManagerException {
        if (oid == null) {
            throw new DatabaseManagerException("Object id is not set");
        }
        return oid.toString();
    }

    /** "database.table.oid", the key of the struct in the shared and transaction caches. */
    public abstract String get_CacheHandle() throws DatabaseManagerException;
}
