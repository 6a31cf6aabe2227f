/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

/** A failure of the database manager: an unknown database, a transaction it cannot give. */
public class DatabaseManagerException extends Exception {

    public DatabaseManagerException(String msg) { super(msg); }

    public DatabaseManagerException(String msg, Throwable cause) { super(msg, cause); }
}
