/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

import java.util.Vector;

/**
 * Rows of a query. From a query cache, DOs holds the rows' handles (oid text); the Queries
 * turn them into DOShells and list in lazy those whose DO is still to be read by id.
 */
public class QueryResult {

    public Vector DOs = new Vector();
    public Vector lazy;
    /** Rows left out by a unique query because their handle came before. */
    public int skippedUnique;
}
