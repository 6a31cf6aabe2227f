/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.query;

/** A data object that cannot be loaded, changed or written. */
public class DataObjectException extends Exception {

    public DataObjectException(String msg) { super(msg); }

    public DataObjectException(String msg, Throwable cause) { super(msg, cause); }
}
