/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.classloader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/** Loads classes from jars or folders set with setClassPath, after its parent. */
public class MultiClassLoader extends ClassLoader {

    private ClassLoader path;

    /** A null parent means the loader of the runtime's own classes. */
    public MultiClassLoader(ClassLoader parent) {
        super(parent != null ? parent : MultiClassLoader.class.getClassLoader());
    }

    /** Jars or folders, separated by the platform's path separator. */
    public void setClassPath(String classPath) {
        String[] entries = classPath.split(File.pathSeparator);
        URL[] urls = new URL[entries.length];
        try {
            for (int i = 0; i < entries.length; i++) {
                urls[i] = new File(entries[i]).toURI().toURL();
            }
        } catch (MalformedURLException x) {
            throw new IllegalArgumentException("Bad class path " + classPath, x);
        }
        path = new URLClassLoader(urls, getParent());
    }

    protected Class<?> findClass(String name) throws ClassNotFoundException {
        if (path == null) {
            throw new ClassNotFoundException(name);
        }
        return path.loadClass(name);
    }
}
