/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.query;

/** A query that was to give one row gave more. */
public class NonUniqueQueryException extends Exception {

    public NonUniqueQueryException(String msg) { super(msg); }
}
