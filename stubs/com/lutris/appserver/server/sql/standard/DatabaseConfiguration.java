/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.appserver.server.sql.standard;

import com.lutris.util.Config;
import com.lutris.util.ConfigException;

/**
 * Settings of one logical database that the DOs and transactions read, under DB.&lt;name&gt;.:
 * AutoSave, AutoSaveCreateVirgin, TransactionCheck, TransactionCaches, DeleteCheckVersion,
 * AllReadOnly and AutoWrite (all default false), QueryCacheImplClass and
 * XaTransactionManagerLookupName (default none).
 */
public class DatabaseConfiguration {

    private final boolean autoSave;
    private final boolean autoSaveCreateVirgin;
    private final boolean transactionCheck;
    private final boolean transactionCaches;
    private final boolean deleteCheckVersion;
    private final boolean allReadOnly;
    private final boolean autoWrite;
    private final String queryCacheImplClass;
    private final String xaTransactionManagerLookupName;

    DatabaseConfiguration(Config config, String prefix) throws ConfigException {
        autoSave = config.getBoolean(prefix + "AutoSave", false);
        autoSaveCreateVirgin = config.getBoolean(prefix + "AutoSaveCreateVirgin", false);
        transactionCheck = config.getBoolean(prefix + "TransactionCheck", false);
        transactionCaches = config.getBoolean(prefix + "TransactionCaches", false);
        deleteCheckVersion = config.getBoolean(prefix + "DeleteCheckVersion", false);
        allReadOnly = config.getBoolean(prefix + "AllReadOnly", false);
        autoWrite = config.getBoolean(prefix + "AutoWrite", false);
        queryCacheImplClass = config.getString(prefix + "QueryCacheImplClass", null);
        xaTransactionManagerLookupName =
            config.getString(prefix + "XaTransactionManagerLookupName", null);
    }

    /** Setters save the DO at once when it has a transaction. */
    public boolean getAutoSave() {
        return autoSave;
    }

    /** A new DO with a transaction is saved when it is created. */
    public boolean getAutoSaveCreateVirgin() {
        return autoSaveCreateVirgin;
    }

    /** A DO created without a transaction is logged. */
    public boolean getTransactionCheck() {
        return transactionCheck;
    }

    public boolean getTransactionCaches() {
        return transactionCaches;
    }

    /** A delete also matches the version the DO read. */
    public boolean getDeleteCheckVersion() {
        return deleteCheckVersion;
    }

    public boolean isAllReadOnly() {
        return allReadOnly;
    }

    /** A query in a transaction first writes the DOs the transaction holds. */
    public boolean getAutoWrite() {
        return autoWrite;
    }

    /** The cache class of the DO classes, or null for the default one. */
    public String getQueryCacheImplClass() {
        return queryCacheImplClass;
    }

    /** JNDI name of the JTA TransactionManager. */
    public String getXaTransactionManagerLookupName() {
        return xaTransactionManagerLookupName;
    }
}
