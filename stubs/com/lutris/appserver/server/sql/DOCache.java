/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.util.HashMap;
import java.util.Map;

/** A transaction's DOs by cache handle, "database.table.oid". */
public class DOCache {

    private final Map<String, CoreDO> content = new HashMap<String, CoreDO>();

    public CoreDO getDOByHandle(String cacheHandle) {
        return content.get(cacheHandle);
    }

    public Map<String, CoreDO> getCacheContent() {
        return content;
    }
}
