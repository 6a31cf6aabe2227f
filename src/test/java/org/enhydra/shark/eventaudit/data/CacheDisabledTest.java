package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;

import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

/** With CacheDisabled = true (cachedisabled.conf) the DOs still write and read their rows. */
public class CacheDisabledTest {

    /** Names the settings before any DO class reads them; each test class has its own JVM. */
    @BeforeClass
    public static void cacheDisabledSettings() throws Exception {
        System.setProperty("eventaudit.conf", Paths.get(
            CacheDisabledTest.class.getResource("/cachedisabled.conf").toURI()).toString());
    }

    /** A state saved through a DO is found by a query on its key. */
    @Test
    public void savedStateFoundWithCachingDisabled() throws Exception {
        ActivityStateEventAuditDO s = ActivityStateEventAuditDO.createVirgin();
        s.setKeyValue("open.running");
        s.setName("Running");
        s.save();
        ActivityStateEventAuditQuery q = new ActivityStateEventAuditQuery();
        q.setQueryKeyValue("open.running");
        assertEquals("Running", q.getNextDO().getName());
    }
}
