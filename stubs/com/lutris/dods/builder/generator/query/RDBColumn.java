/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.query;

/** A column of a table. */
public class RDBColumn {

    private final RDBTable table;
    private final String name;

    public RDBColumn(RDBTable table, String name) {
        this.table = table;
        this.name = name;
    }

    /** The flag tells the column's nullability, which the DO checks itself. */
    public RDBColumn(RDBTable table, String name, boolean notNull) {
        this(table, name);
    }

    public RDBTable getTable() {
        return table;
    }

    public String getName() {
        return name;
    }

    /** The name qualified with the table's, as it stands in SQL. */
    public String getFullName() {
        return table.getName() + "." + name;
    }
}
