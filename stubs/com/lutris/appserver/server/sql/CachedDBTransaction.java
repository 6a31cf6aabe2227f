/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.util.Collection;
import java.util.List;

import org.enhydra.dods.cache.QueryCacheItem;

/** A transaction with a cache of its DOs and a record of the DOs it changes. */
public interface CachedDBTransaction extends DBTransaction {

    /** The DOs of this transaction by cache handle, "database.table.oid". */
    DOCache getTransactionCache();

    /** True while DOs taken for insert, update or delete are not written yet. */
    boolean isHolding();

    /** Whether this transaction changed the table, or any table for "". */
    boolean isTableModified(String tableName);

    /**
     * The DOs of the table that this transaction changed, applied to a query result: with dos
     * null, the changed DOs that meet the conditions of item; otherwise dos without the changed
     * DOs that no longer meet them or are deleted, followed by the changed DOs that meet them
     * and are not among dos.
     */
    List checkChanged(String tableName, QueryCacheItem item, CoreDO[] dos);

    /** Whether a query writes the DOs taken so far before it runs. */
    boolean getAutoWrite();

    /** Called before a query runs. */
    void dontAggregateDOModifications();

    void addDeletedDO(CoreDO d) throws DatabaseManagerException;

    void resetDeletedDOs();

    /** The cache handles of the DOs recorded with addDeletedDO. */
    Collection getDeletedDOs();
}
