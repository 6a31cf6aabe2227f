/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.query;

/** A DO that must not be written or deleted as it is, such as one missing a mandatory reference. */
public class RefAssertionException extends Exception {

    public RefAssertionException(String msg) { super(msg); }
}
