/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql;

import java.io.Serializable;
import java.math.BigDecimal;

/** The object id of a row, its primary key value. */
public class ObjectId implements Serializable {

    private final BigDecimal value;

    public ObjectId(BigDecimal value) throws ObjectIdException {
        if (value == null) {
            throw new ObjectIdException("Object id value is null");
        }
        this.value = value;
    }

    /** From a handle string; it must parse as a whole number. */
    public ObjectId(String value) throws ObjectIdException {
        try {
            this.value = new BigDecimal(value.trim());
        } catch (NumberFormatException | NullPointerException x) {
            throw new ObjectIdException("Not an object id: " + value);
        }
    }

    public BigDecimal toBigDecimal() { return value; }

    /** The id's decimal text, which is the DO's handle. */
    public String toString() { return value.toPlainString(); }

    public boolean equals(Object o) {
        return o instanceof ObjectId && value.compareTo(((ObjectId) o).value) == 0;
    }

    public int hashCode() { return value.stripTrailingZeros().hashCode(); }
}
