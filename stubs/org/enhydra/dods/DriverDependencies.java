/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods;

import java.sql.ResultSet;
import java.sql.SQLException;

import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.dods.builder.generator.query.RDBColumn;

/** How a database's driver wants BLOB columns written and read. */
public interface DriverDependencies {

    /** Whether BLOBs go through insertBlob and readBlob rather than plain parameters. */
    boolean isBlobAccessSpecial();

    /** Writes the BLOB column of the row whose id is handle. */
    void insertBlob(DBConnection conn, byte[] value, RDBColumn primaryKey, RDBColumn blobColumn,
                    String handle) throws SQLException;

    byte[] readBlob(ResultSet rs, String columnName) throws SQLException;
}
