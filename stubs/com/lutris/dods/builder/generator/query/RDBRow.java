/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.query;

import java.util.List;

/** A row read by QueryBuilder.getNextRow, holding the values of the selected columns. */
public class RDBRow {

    private final List<RDBColumnValue> values;

    RDBRow(List<RDBColumnValue> values) {
        this.values = values;
    }

    /** The value of a selected column, or null for a column not selected. */
    public RDBColumnValue get(RDBColumn column) {
        for (RDBColumnValue v : values) {
            if (v.equals(column)) {
                return v;
            }
        }
        return null;
    }
}
