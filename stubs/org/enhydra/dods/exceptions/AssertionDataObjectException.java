/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.exceptions;

import com.lutris.dods.builder.generator.query.DataObjectException;

/** A change refused by the configuration, such as a write to a read-only table. */
public class AssertionDataObjectException extends DataObjectException {

    public AssertionDataObjectException(String msg) { super(msg); }
}
