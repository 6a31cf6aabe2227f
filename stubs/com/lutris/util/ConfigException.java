/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.util;

/** A setting that is missing or cannot be read as the type asked for. */
public class ConfigException extends Exception {

    public ConfigException(String msg) { super(msg); }
}
