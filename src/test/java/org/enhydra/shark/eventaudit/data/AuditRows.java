package org.enhydra.shark.eventaudit.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.lutris.util.Config;

import org.enhydra.dods.DODS;

/**
 * Reaches the tables with plain SQL, with the shipped settings: puts in the rows of tables whose
 * DO has no creating members, and counts rows to see what a DO wrote.
 */
final class AuditRows {

    /** Ids for rows put in here, far above those the allocator gives. */
    private static long nextOId = 900000000L;

    private AuditRows() {
    }

    /**
     * Opens a new connection on each call from the DB.sharkdb settings of the DODS configuration.
     * The password is empty when its key is missing. Callers close the connection.
     */
    static Connection connect() throws Exception {
        Config c = DODS.getDatabaseManager().getConfig();
        return DriverManager.getConnection(c.getString("DB.sharkdb.JdbcUrl"),
            c.getString("DB.sharkdb.User"), c.getString("DB.sharkdb.Password", ""));
    }

    /** Puts in a row with version 0: the columns come as name, value pairs. Returns its id. */
    static BigDecimal insert(String table, Object... columnsAndValues) throws Exception {
        // Each row takes the next id: the first insert gets 900000000, the next 900000001.
        BigDecimal oid = BigDecimal.valueOf(nextOId++);
        StringBuilder names = new StringBuilder("oid, version");
        // The first mark is bound to the oid; version is written as the literal 0.
        StringBuilder marks = new StringBuilder("?, 0");
        // Names sit at the even indices, so the arguments must come in whole pairs.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            names.append(", ").append(columnsAndValues[i]);
            marks.append(", ?");
        }
        try (Connection c = connect();
             PreparedStatement s = c.prepareStatement(
                 "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")")) {
            s.setBigDecimal(1, oid);
            for (int i = 1; i < columnsAndValues.length; i += 2) {
                // The value at index i goes to parameter 2 + i/2: i=1 goes to 2 and i=3 goes to 3,
                // because parameter 1 is the oid.
                s.setObject(2 + i / 2, columnsAndValues[i]);
            }
            s.executeUpdate();
        }
        return oid;
    }

    /** Number of rows of the table that match the condition, whose values come as parameters. */
    static int count(String table, String condition, Object... values) throws Exception {
        try (Connection c = connect();
             PreparedStatement s = c.prepareStatement(
                 "SELECT COUNT(*) FROM " + table + " WHERE " + condition)) {
            for (int i = 0; i < values.length; i++) {
                s.setObject(i + 1, values[i]);
            }
            try (ResultSet r = s.executeQuery()) {
                // COUNT(*) always yields one row, so the result of next() is not checked.
                r.next();
                return r.getInt(1);
            }
        }
    }
}
