/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

/** An object id that is missing, malformed or not unique. */
public class ObjectIdException extends Exception {

    public ObjectIdException(String msg) { super(msg); }
}
