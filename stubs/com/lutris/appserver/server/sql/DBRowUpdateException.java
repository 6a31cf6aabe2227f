/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

/** A row update or insert that cannot be done: the row is deleted or was changed meanwhile. */
public class DBRowUpdateException extends SQLException {

    public DBRowUpdateException(String msg) { super(msg); }
}
