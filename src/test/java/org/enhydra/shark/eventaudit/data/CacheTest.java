/*
 * Tests the DODS caches of the event type and state lookup tables by comparing what queries return
 * with what the tables hold. Rows put in with plain SQL through AuditRows.insert get past the DOs
 * and their caches, while rows saved through a DO go through them. The difference shows whether an
 * answer came from a cache. Hit counts from CacheStatistics, and a save and reload of the cache
 * file, check the rest.
 */
package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.enhydra.dods.cache.CacheAdministration;
import org.enhydra.dods.statistics.CacheStatistics;
import org.junit.Test;

/** Guards the whole-table and query caches of the lookup tables and their statistics. */
public class CacheTest {

    /**
     * Runs a key query for event types, so the answer can come from the event type cache instead
     * of the table.
     */
    private static EventTypeDO[] typesWithKey(String key) throws Exception {
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryKeyValue(key);
        return q.getDOArray();
    }

    /** The table cache answers queries, and refreshCache reads rows written past it. */
    @Test
    public void refreshCacheReadsRowsWrittenPastTheDOs() throws Exception {
        CacheStatistics structs = EventTypeDO.get_statistics().getCacheStatistics(0);
        // The SQL row goes into the table only, while the row saved through the DO reaches both
        // the table and the cache.
        AuditRows.insert("SHKEventTypes", "KeyValue", "outside", "Name", "Written by SQL");
        LookupTablesTest.eventType("inside", "Saved by a DO");
        int hits = structs.getCacheHitsNum();
        assertEquals("Saved by a DO", typesWithKey("inside")[0].getName());
        // The query on inside must raise the hit count of statistics 0.
        assertTrue(structs.getCacheHitsNum() > hits);
        // The row is in the table but is not found, because the cache answers the query;
        // refreshCache rereads the table, so the next query finds it.
        assertEquals(0, typesWithKey("outside").length);
        EventTypeDO.refreshCache();
        assertEquals("Written by SQL", typesWithKey("outside")[0].getName());
    }

    /** A repeated query is answered from the query cache, as its statistics count. */
    @Test
    public void repeatedQueryAnsweredFromTheQueryCache() throws Exception {
        ProcessStateEventAuditDO s = ProcessStateEventAuditDO.createVirgin();
        s.setKeyValue("open.not_running.suspended");
        s.setName("Suspended");
        s.save();
        CacheStatistics complex = ProcessStateEventAuditDO.getConfigurationAdministration()
            .getStatistics().getCacheStatistics(2);
        int hits = complex.getCacheHitsNum();
        // Run 0 finds one matching row, and each run then adds another Suspended row by SQL. Run 1
        // therefore still finds just one row only if it reuses run 0's result.
        for (int run = 0; run < 2; run++) {
            ProcessStateEventAuditQuery q = new ProcessStateEventAuditQuery();
            q.setQueryName("Suspended");
            q.addOrderByKeyValue();
            assertEquals(1, q.getDOArray().length);
            AuditRows.insert("SHKProcessStateEventAudits", "KeyValue", "k" + run, "Name",
                "Suspended");
        }
        // Exactly one more hit: run 0 misses and fills the cache, and run 1 hits it.
        assertEquals(hits + 1, complex.getCacheHitsNum());
    }

    /** A change saved through a DO is seen by the next query, cached or not. */
    @Test
    public void savedChangeSeenByTheNextQuery() throws Exception {
        ActivityStateEventAuditDO s = ActivityStateEventAuditDO.createVirgin();
        s.setKeyValue("open.running");
        s.setName("Running");
        s.save();
        // Run 0 sees the row as Running and then renames it to Active through the DO. Run 1
        // expects 0 rows, so the save must not leave the earlier cached answer of the same query
        // in use.
        for (int run = 0; run < 2; run++) {
            ActivityStateEventAuditQuery q = new ActivityStateEventAuditQuery();
            q.setQueryName("Running");
            q.addOrderByKeyValue();
            assertEquals(1 - run, q.getDOArray().length);
            s.setName("Active");
            s.save();
        }
        ActivityStateEventAuditQuery q = new ActivityStateEventAuditQuery();
        q.setQueryName("Active");
        assertEquals("open.running", q.getNextDO().getKeyValue());
    }

    /** saveCaches writes the table cache to disk and loadCaches puts it back in use. */
    @Test
    public void savedCacheLoadedBack() throws Exception {
        LookupTablesTest.eventType("kept", "Kept on disk");
        // Writes the caches to files under target/eventaudit-cache, a path the next line checks
        // directly.
        EventTypeDO.saveCaches();
        assertTrue(new File("target/eventaudit-cache/org/enhydra/shark/eventaudit/data/EventType",
            "EventType").isFile());
        CacheAdministration structs = EventTypeDO.getConfigurationAdministration()
            .getCacheAdministration(0);
        // After a refresh of cache administration 0 the saved row is no longer found, so answers
        // come from the cache alone. loadCaches must then bring the row back from the file.
        structs.refresh();
        assertEquals(0, typesWithKey("kept").length);
        EventTypeDO.loadCaches();
        assertEquals("Kept on disk", typesWithKey("kept")[0].getName());
    }
}
