/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.xml;

import com.lutris.util.Config;

/** The runtime's own settings, read from the settings file. */
public class XMLConfig {

    private final Config config;

    public XMLConfig(Config config) {
        this.config = config;
    }

    /** The value of a setting, or null when it is not set. */
    public String getText(String key) {
        return config.getString(key, null);
    }
}
