/*
 * Tests the event type, process state and activity state lookup DOs: saving them, finding them by
 * key or name, counting, reloading, refusing an overlong key, and deleting them together with the
 * audit rows that refer to them. Audit rows that refer to them are either put in with
 * AuditRows.insert from column arrays that audit builds, or saved as assignment audits made by the
 * assignment helper. After a delete, AuditRows.count checks the tables directly. The helpers
 * eventType, audit and assignment are package-visible, and CacheTest uses eventType.
 */
package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.dods.builder.generator.query.DataObjectException;

/** Guards event types, process states and activity states saved, found and deleted. */
public class LookupTablesTest {

    /** Columns of an audit of process pid: those of all audits, of activity audits, then more. */
    static Object[] audit(Object type, String pid, boolean activity, Object... more) {
        // These pairs go into every audit row. Numbers are boxed as Integer (for example
        // RecordedTime 1 and CNT 1) and passed to setObject as they are.
        List<Object> c = new ArrayList<Object>(Arrays.asList("RecordedTime", 1, "RecordedTimeTZO",
            0, "TheUsername", "admin", "TheType", type, "ProcessId", pid, "ProcessFactoryName", "f",
            "ProcessFactoryVersion", "1", "ProcessDefinitionId", "d", "PackageId", "k", "CNT", 1));
        // Data and state audits also get an activity id and definition; create-process rows pass
        // false and add their parent columns through more.
        if (activity) {
            c.addAll(Arrays.asList("ActivityId", "a", "ActivityDefinitionId", "d",
                "ActivityDefinitionType", 2));
        }
        // Extra pairs go last, which is how callers add state references or parent columns.
        c.addAll(Arrays.asList(more));
        return c.toArray();
    }

    /**
     * Saves at once, so the id exists for audit rows and for queries.
     */
    static EventTypeDO eventType(String key, String name) throws Exception {
        EventTypeDO t = EventTypeDO.createVirgin();
        t.setKeyValue(key);
        t.setName(name);
        t.save();
        return t;
    }

    /** An unsaved assignment audit in dbt of the given type, of process pid, to user. */
    static AssignmentEventAuditDO assignment(DBTransaction dbt, EventTypeDO type, String pid,
        String user) throws Exception {
        // Made in dbt and left unsaved, so the caller decides when to save; no recorded time or
        // acceptance is set here.
        AssignmentEventAuditDO a = AssignmentEventAuditDO.createVirgin(dbt);
        a.setTheType(type);
        a.setTheUsername("admin");
        a.setActivityId("a");
        a.setProcessId(pid);
        a.setProcessFactoryName("f");
        a.setProcessFactoryVersion("1");
        a.setActivityDefinitionId("d");
        a.setProcessDefinitionId("d");
        a.setPackageId("k");
        a.setNewResourceUsername(user);
        a.setCNT(BigDecimal.ONE);
        return a;
    }

    /** Two saved event types are each found by key and by name, and counted. */
    @Test
    public void eventTypesFoundByKeyAndNameAndCounted() throws Exception {
        // Counted first, so that the check at the end holds whatever rows other tests have left in
        // the table.
        int before = new EventTypeQuery().getCount();
        eventType("started", "Process started");
        eventType("ended", "Process ended");
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryKeyValue("started");
        EventTypeDO[] found = q.getDOArray();
        assertEquals(1, found.length);
        assertEquals("Process started", found[0].getName());
        q = new EventTypeQuery();
        q.setQueryName("Process ended");
        assertEquals("ended", q.getNextDO().getKeyValue());
        // Only one type has the name Process ended, so a second getNextDO returns null.
        assertNull(q.getNextDO());
        assertEquals(before + 2, new EventTypeQuery().getCount());
    }

    /** An event type lists the audits of each kind that refer to it; they go with it. */
    @Test
    public void eventTypeListsItsAuditsAndTakesThemAlongWhenDeleted() throws Exception {
        EventTypeDO t = eventType("changed", "State changed");
        BigDecimal oid = t.get_OId().toBigDecimal();
        // One audit of each of the four kinds refers to t, plus a data audit of another type,
        // which must survive t's delete.
        assignment(null, t, "p1", "alice").save();
        AuditRows.insert("SHKDataEventAudits", audit(oid, "p2", true));
        AuditRows.insert("SHKStateEventAudits", audit(oid, "p3", true));
        AuditRows.insert("SHKCreateProcessEventAudits", audit(oid, "p4", false, "PActivityId", "a",
            "PProcessId", "p", "PProcessFactoryName", "f", "PProcessFactoryVersion", "1",
            "PActivityDefinitionId", "a", "PProcessDefinitionId", "p", "PPackageId", "k"));
        EventTypeDO other = eventType("other", "Other");
        AuditRows.insert("SHKDataEventAudits", audit(other.get_OId().toBigDecimal(), "p5", true));

        assertEquals("alice", t.getAssignmentEventAuditDOArray()[0].getNewResourceUsername());
        assertEquals(1, t.getDataEventAuditDOArray().length);
        assertEquals("p2", t.getDataEventAuditDOArray()[0].getProcessId());
        assertEquals("p3", t.getStateEventAuditDOArray()[0].getProcessId());
        assertEquals("p4", t.getCreateProcessEventAuditDOArray()[0].getProcessId());

        // The delete must remove the type's own row and every audit row in the four tables whose
        // TheType is its id.
        t.delete();
        assertEquals(0, AuditRows.count("SHKEventTypes", "oid = ?", oid));
        for (String table : new String[] {"SHKAssignmentEventAudits", "SHKDataEventAudits",
            "SHKStateEventAudits", "SHKCreateProcessEventAudits"}) {
            assertEquals(table, 0, AuditRows.count(table, "TheType = ?", oid));
        }
        assertEquals(1, other.getDataEventAuditDOArray().length);
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryKeyValue("changed");
        assertNull(q.getNextDO());
    }

    /** After reload() the next getter reads the event type's row again. */
    @Test
    public void reloadedEventTypeReadsItsRowAgain() throws Exception {
        EventTypeDO t = eventType("reloaded", "Reloaded");
        // After reload the getter reads the row again, so the saved name must come back from the
        // table.
        t.reload();
        assertEquals("Reloaded", t.getName());
    }

    /** A key longer than its column is refused when set. */
    @Test(expected = DataObjectException.class)
    public void keyLongerThanItsColumnRefused() throws Exception {
        // The key has 31 characters, and the exception is expected from the setter itself, before
        // any save.
        EventTypeDO.createVirgin().setKeyValue("k234567890123456789012345678901");
    }

    /** A process state is found by key; deleting it deletes the state audits using it. */
    @Test
    public void processStateDeletedWithTheStateAuditsUsingIt() throws Exception {
        ProcessStateEventAuditDO s = ProcessStateEventAuditDO.createVirgin();
        s.setKeyValue("open.running");
        s.setName("Running");
        s.save();
        ProcessStateEventAuditQuery q = new ProcessStateEventAuditQuery();
        q.setQueryKeyValue("open.running");
        assertEquals("Running", q.getNextDO().getName());
        // A fresh event type fills the audit row's TheType, and the state's id goes into
        // OldProcessState.
        BigDecimal audit = AuditRows.insert("SHKStateEventAudits", audit(eventType("ps", "P")
            .get_OId().toBigDecimal(), "p6", true, "OldProcessState", s.get_OId().toBigDecimal()));
        assertEquals(audit, s.getStateEventAuditDOArray_OldProcessState()[0].get_OId().toBigDecimal());

        // Deleting the state must also delete the audit row that refers to it, which is checked by
        // counting rows with that row's id.
        s.delete();
        assertEquals(0, AuditRows.count("SHKStateEventAudits", "oid = ?", audit));
        q = new ProcessStateEventAuditQuery();
        q.setQueryKeyValue("open.running");
        assertNull(q.getNextDO());
    }

    /** An activity state is found by key; deleting it deletes the state audits using it. */
    @Test
    public void activityStateDeletedWithTheStateAuditsUsingIt() throws Exception {
        ActivityStateEventAuditDO s = ActivityStateEventAuditDO.createVirgin();
        s.setKeyValue("closed.completed");
        s.setName("Completed");
        s.save();
        ActivityStateEventAuditQuery q = new ActivityStateEventAuditQuery();
        q.setQueryKeyValue("closed.completed");
        assertEquals("Completed", q.getNextDO().getName());
        // The same check as for the process state, but through the NewActivityState column.
        BigDecimal audit = AuditRows.insert("SHKStateEventAudits", audit(eventType("as", "A")
            .get_OId().toBigDecimal(), "p7", true, "NewActivityState", s.get_OId().toBigDecimal()));
        assertEquals(audit, s.getStateEventAuditDOArray_NewActivityState()[0].get_OId().toBigDecimal());

        s.delete();
        assertEquals(0, AuditRows.count("SHKStateEventAudits", "oid = ?", audit));
        q = new ActivityStateEventAuditQuery();
        q.setQueryKeyValue("closed.completed");
        assertNull(q.getNextDO());
    }
}
