/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.StandardDatabaseManager;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;

/**
 * Entry point to the database manager and the log. Both are built on first use from the
 * settings: the file named by the system property eventaudit.conf, else eventaudit.conf on the
 * class path.
 */
public class DODS {

    private static DatabaseManager databaseManager;
    private static LogChannel logChannel;

    public static synchronized DatabaseManager getDatabaseManager() {
        if (databaseManager == null) {
            try {
                databaseManager = new StandardDatabaseManager(readSettings());
            } catch (IOException | ConfigException x) {
                throw new IllegalStateException("Cannot read the settings eventaudit.conf", x);
            }
        }
        return databaseManager;
    }

    /** The log, at the level of the setting LogLevel. */
    public static synchronized LogChannel getLogChannel() {
        if (logChannel == null) {
            try {
                logChannel = new LogChannel(getDatabaseManager().getConfig().getInt("LogLevel", 4));
            } catch (ConfigException x) {
                throw new IllegalStateException("Bad setting LogLevel", x);
            }
        }
        return logChannel;
    }

    /** The one log serves every thread. */
    public static LogChannel getLogChannel(Thread thread) {
        return getLogChannel();
    }

    private static Config readSettings() throws IOException {
        String path = System.getProperty("eventaudit.conf");
        InputStream in = path != null
            ? new FileInputStream(path)
            : DODS.class.getClassLoader().getResourceAsStream("eventaudit.conf");
        if (in == null) {
            throw new IOException("eventaudit.conf is not on the class path");
        }
        try {
            return Config.read(in);
        } finally {
            in.close();
        }
    }
}
