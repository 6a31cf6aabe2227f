/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package org.enhydra.dods.cache;

import java.util.ArrayList;
import java.util.List;

import com.lutris.appserver.server.sql.CoreDataStruct;

/**
 * One run of a query on a database: its id (the SQL with its values), its conditions and the
 * handles (oid text) of the rows it read, in order.
 */
public class QueryCacheItem {

    private final String database;
    private String queryId;
    private final List<Condition> conds = new ArrayList<Condition>();
    private final List<String> handles = new ArrayList<String>();
    private boolean completeResult;
    private int time;

    public QueryCacheItem(String database) {
        this.database = database;
    }

    public String getDatabase() {
        return database;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void addCond(Condition cond) {
        conds.add(cond);
    }

    /** The conditions added with addCond, in order. */
    public List getConds() {
        return conds;
    }

    /** Records a row read by the query. */
    public synchronized void add(CoreDataStruct ds) {
        handles.add(ds.get_OId().toString());
    }

    /** A copy of the handles recorded so far. */
    public synchronized List<String> getHandles() {
        return new ArrayList<String>(handles);
    }

    public synchronized int getResultNum() {
        return handles.size();
    }

    /** Whether the recorded rows are the whole result of the query. */
    public boolean isCompleteResult() {
        return completeResult;
    }

    public void setCompleteResult(boolean completeResult) {
        this.completeResult = completeResult;
    }

    /** Always false: a cached query is dropped, not changed, when a row of its table changes. */
    public boolean isModifiedQuery() {
        return false;
    }

    /** Milliseconds the query took. */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
