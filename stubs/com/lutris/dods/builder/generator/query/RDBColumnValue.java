/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.query;

import java.math.BigDecimal;

/** The value of one column in a row. */
public class RDBColumnValue {

    private final RDBColumn column;
    private final Object value;

    RDBColumnValue(RDBColumn column, Object value) {
        this.column = column;
        this.value = value;
    }

    public BigDecimal getBigDecimal() {
        return value == null || value instanceof BigDecimal
            ? (BigDecimal) value : new BigDecimal(value.toString());
    }

    /** A value equals its own column, and a value of the same column holding the same. */
    public boolean equals(Object o) {
        if (o instanceof RDBColumnValue) {
            RDBColumnValue v = (RDBColumnValue) o;
            return column == v.column && (value == null ? v.value == null : value.equals(v.value));
        }
        return o == column;
    }

    public int hashCode() {
        return column.hashCode();
    }
}
