/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods;

import org.enhydra.xml.XMLConfig;

/** The runtime's own settings, kept in the settings file with the database settings. */
public class Common {

    /** Answers getText("CacheJar") and getText("CacheClassName"). */
    public static XMLConfig getDodsConf() {
        return new XMLConfig(DODS.getDatabaseManager().getConfig());
    }

    /** The setting DatabaseType.&lt;databaseType&gt;.&lt;name&gt;, or null when it is not set. */
    public static String getDodsConfProperty(String name, String databaseType) {
        return DODS.getDatabaseManager().getConfig()
            .getString("DatabaseType." + databaseType + "." + name, null);
    }
}
