/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.exceptions;

/** A table cache can't be set up: caching is disabled, or its settings are wrong. */
public class CacheObjectException extends Exception {

    public CacheObjectException(String msg) {
        super(msg);
    }
}
