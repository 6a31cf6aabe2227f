package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.dods.builder.generator.query.DataObjectException;

/** Guards jobs 1-3: event types, process states and activity states saved, found and deleted. */
public class LookupTablesTest {

    /** The columns that every audit of process pid with the given event type needs. */
    static Object[] audit(Object type, String pid, Object... more) {
        Object[] base = {"RecordedTime", 1L, "RecordedTimeTZO", 0L, "TheUsername", "admin",
            "TheType", type, "ProcessId", pid, "ProcessFactoryName", "order",
            "ProcessFactoryVersion", "1", "ProcessDefinitionId", "order", "PackageId", "shop",
            "CNT", BigDecimal.ONE};
        Object[] all = new Object[base.length + more.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }

    /** The same, with the activity columns of activity audits. */
    static Object[] activityAudit(Object type, String pid, Object... more) {
        Object[] act = {"ActivityId", "a_" + pid, "ActivityDefinitionId", "approve",
            "ActivityDefinitionType", 2};
        Object[] all = new Object[act.length + more.length];
        System.arraycopy(act, 0, all, 0, act.length);
        System.arraycopy(more, 0, all, act.length, more.length);
        return audit(type, pid, all);
    }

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
        AssignmentEventAuditDO a = AssignmentEventAuditDO.createVirgin(dbt);
        a.setTheType(type);
        a.setTheUsername("admin");
        a.setActivityId("a_" + pid);
        a.setProcessId(pid);
        a.setProcessFactoryName("order");
        a.setProcessFactoryVersion("1");
        a.setActivityDefinitionId("approve");
        a.setProcessDefinitionId("order");
        a.setPackageId("shop");
        a.setNewResourceUsername(user);
        a.setCNT(BigDecimal.ONE);
        return a;
    }

    /** Job 1: two saved event types are each found by key and by name, and counted. */
    @Test
    public void eventTypesFoundByKeyAndNameAndCounted() throws Exception {
        int before = new EventTypeQuery().getCount();
        EventTypeDO started = eventType("started", "Process started");
        eventType("ended", "Process ended");
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryKeyValue("started");
        EventTypeDO[] found = q.getDOArray();
        assertEquals(1, found.length);
        assertEquals(started.get_OId(), found[0].get_OId());
        assertEquals("Process started", found[0].getName());
        q = new EventTypeQuery();
        q.setQueryName("Process ended");
        assertEquals("ended", q.getNextDO().getKeyValue());
        assertNull(q.getNextDO());
        assertEquals(before + 2, new EventTypeQuery().getCount());
        assertEquals(1, AuditRows.count("SHKEventTypes", "KeyValue = ? AND Name = ?", "ended",
            "Process ended"));
    }

    /** Job 1: an event type lists the audits of each kind that refer to it; they go with it. */
    @Test
    public void eventTypeListsItsAuditsAndTakesThemAlongWhenDeleted() throws Exception {
        EventTypeDO t = eventType("changed", "State changed");
        EventTypeDO other = eventType("other", "Other");
        BigDecimal oid = t.get_OId().toBigDecimal();
        assignment(null, t, "p1", "alice").save();
        AuditRows.insert("SHKDataEventAudits", activityAudit(oid, "p2"));
        AuditRows.insert("SHKStateEventAudits", activityAudit(oid, "p3"));
        AuditRows.insert("SHKCreateProcessEventAudits", audit(oid, "p4", "PActivityId", "a",
            "PProcessId", "p", "PProcessFactoryName", "f", "PProcessFactoryVersion", "1",
            "PActivityDefinitionId", "a", "PProcessDefinitionId", "p", "PPackageId", "k"));
        AuditRows.insert("SHKDataEventAudits", activityAudit(other.get_OId().toBigDecimal(), "p5"));

        assertEquals("alice", t.getAssignmentEventAuditDOArray()[0].getNewResourceUsername());
        assertEquals(1, t.getAssignmentEventAuditDOArray().length);
        assertEquals("p2", t.getDataEventAuditDOArray()[0].getProcessId());
        assertEquals(1, t.getDataEventAuditDOArray().length);
        assertEquals("p3", t.getStateEventAuditDOArray()[0].getProcessId());
        assertEquals("p4", t.getCreateProcessEventAuditDOArray()[0].getProcessId());

        t.delete();
        assertEquals(0, AuditRows.count("SHKEventTypes", "oid = ?", oid));
        for (String table : new String[] {"SHKAssignmentEventAudits", "SHKDataEventAudits",
            "SHKStateEventAudits", "SHKCreateProcessEventAudits"}) {
            assertEquals(table, 0, AuditRows.count(table, "TheType = ?", oid));
        }
        assertEquals(1, other.getDataEventAuditDOArray().length);
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryKeyValue("changed");
        assertEquals(0, q.getDOArray().length);
    }

    /** Job 1: a key longer than its column is refused before anything is written. */
    @Test
    public void keyLongerThanItsColumnRefused() throws Exception {
        EventTypeDO t = EventTypeDO.createVirgin();
        try {
            t.setKeyValue("k234567890123456789012345678901");
            throw new AssertionError("a 31-character key was taken");
        } catch (DataObjectException expected) {
        }
        assertEquals(0, AuditRows.count("SHKEventTypes", "oid = ?", t.get_OId().toBigDecimal()));
    }

    /** Job 2: a process state is found by key; deleting it deletes the state audits using it. */
    @Test
    public void processStateDeletedWithTheStateAuditsUsingIt() throws Exception {
        ProcessStateEventAuditDO s = ProcessStateEventAuditDO.createVirgin();
        s.setKeyValue("open.running");
        s.setName("Running");
        s.save();
        ProcessStateEventAuditQuery q = new ProcessStateEventAuditQuery();
        q.setQueryKeyValue("open.running");
        assertEquals("Running", q.getNextDO().getName());
        BigDecimal type = eventType("pstate", "Process state changed").get_OId().toBigDecimal();
        BigDecimal audit = AuditRows.insert("SHKStateEventAudits", activityAudit(type, "p6",
            "OldProcessState", s.get_OId().toBigDecimal()));
        assertEquals(audit, s.getStateEventAuditDOArray_OldProcessState()[0].get_OId().toBigDecimal());

        s.delete();
        assertEquals(0, AuditRows.count("SHKProcessStateEventAudits", "KeyValue = ?", "open.running"));
        assertEquals(0, AuditRows.count("SHKStateEventAudits", "oid = ?", audit));
        q = new ProcessStateEventAuditQuery();
        q.setQueryKeyValue("open.running");
        assertNull(q.getNextDO());
    }

    /** Job 3: an activity state is found by key; deleting it deletes the state audits using it. */
    @Test
    public void activityStateDeletedWithTheStateAuditsUsingIt() throws Exception {
        ActivityStateEventAuditDO s = ActivityStateEventAuditDO.createVirgin();
        s.setKeyValue("closed.completed");
        s.setName("Completed");
        s.save();
        ActivityStateEventAuditQuery q = new ActivityStateEventAuditQuery();
        q.setQueryKeyValue("closed.completed");
        assertEquals("Completed", q.getNextDO().getName());
        BigDecimal type = eventType("astate", "Activity state changed").get_OId().toBigDecimal();
        BigDecimal audit = AuditRows.insert("SHKStateEventAudits", activityAudit(type, "p7",
            "NewActivityState", s.get_OId().toBigDecimal()));
        assertEquals(audit, s.getStateEventAuditDOArray_NewActivityState()[0].get_OId().toBigDecimal());

        s.delete();
        assertEquals(0, AuditRows.count("SHKActivityStateEventAudits", "KeyValue = ?",
            "closed.completed"));
        assertEquals(0, AuditRows.count("SHKStateEventAudits", "oid = ?", audit));
        q = new ActivityStateEventAuditQuery();
        q.setQueryKeyValue("closed.completed");
        assertNull(q.getNextDO());
    }
}
