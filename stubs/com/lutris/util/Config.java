/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Settings of "key = value" lines. A section is the set of keys under a dotted prefix, with
 * the prefix taken off: the section "DB.sharkdb" of "DB.sharkdb.User = sa" holds "User".
 */
public class Config {

    private final Map<String, String> values;

    public Config(Map<String, String> values) {
        this.values = values;
    }

    /** Reads "key = value" lines; '#' starts a comment line. */
    public static Config read(InputStream in) throws IOException {
        Properties p = new Properties();
        p.load(in);
        Map<String, String> m = new HashMap<String, String>();
        for (String k : p.stringPropertyNames()) {
            m.put(k, p.getProperty(k).trim());
        }
        return new Config(m);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public String getString(String key) throws ConfigException {
        String v = values.get(key);
        if (v == null) {
            throw new ConfigException("No setting " + key);
        }
        return v;
    }

    public String getString(String key, String defaultValue) {
        String v = values.get(key);
        return v == null ? defaultValue : v;
    }

    public int getInt(String key, int defaultValue) throws ConfigException {
        String v = values.get(key);
        if (v == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException x) {
            throw new ConfigException("Setting " + key + " is not a whole number: " + v);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) throws ConfigException {
        String v = values.get(key);
        if (v == null) {
            return defaultValue;
        }
        if (v.equalsIgnoreCase("true")) {
            return true;
        }
        if (v.equalsIgnoreCase("false")) {
            return false;
        }
        throw new ConfigException("Setting " + key + " is not true or false: " + v);
    }

    /** The keys under "key.", or ConfigException when there are none. */
    public Config getSection(String key) throws ConfigException {
        String prefix = key + ".";
        Map<String, String> m = new HashMap<String, String>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                m.put(e.getKey().substring(prefix.length()), e.getValue());
            }
        }
        if (m.isEmpty()) {
            throw new ConfigException("No section " + key);
        }
        return new Config(m);
    }
}
