/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * The log, written to standard error. A message is written when its level is at or below the
 * log's level: 3 error, 4 warning, 6 info, 7 debug.
 */
public class LogChannel {

    private final int level;

    LogChannel(int level) {
        this.level = level;
    }

    public boolean isEnabled(int level) {
        return level <= this.level;
    }

    public void write(int level, String msg) {
        if (isEnabled(level)) {
            System.err.println(label(level) + msg);
        }
    }

    public void write(int level, String msg, Throwable t) {
        if (isEnabled(level)) {
            System.err.println(label(level) + msg);
            t.printStackTrace();
        }
    }

    /** Standard error for a level that is written, else a writer that drops its text. */
    public PrintWriter getLogWriter(int level) {
        return isEnabled(level) ? new PrintWriter(System.err, true)
            : new PrintWriter(Writer.nullWriter());
    }

    private static String label(int level) {
        switch (level) {
        case 3:
            return "ERROR: ";
        case 4:
            return "WARNING: ";
        case 6:
            return "INFO: ";
        case 7:
            return "DEBUG: ";
        default:
            return "LEVEL " + level + ": ";
        }
    }
}
