/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.query;

/** A query that cannot be run. */
public class QueryException extends Exception {

    public QueryException(String msg) { super(msg); }
}
