/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

import com.lutris.appserver.server.sql.CoreDO;

/** One row of a query result: its DO, or only its handle (oid text) until the DO is read. */
public class DOShell {

    public CoreDO dataObject;
    public String handle;

    public DOShell(CoreDO dataObject) {
        this.dataObject = dataObject;
        this.handle = dataObject.get_OId().toString();
    }

    public DOShell(String handle) {
        this.handle = handle;
    }
}
