/*
 * Tests that the four kinds of audit query filter and order rows through their query setters.
 * Assignment audits are saved through their DO. State, create-process and data event audits are
 * put in with plain SQL through AuditRows.insert, from column/value arrays built by activityAudit
 * and concat. Event types and state lookup rows are saved first, so their ids can fill the TheType
 * and state columns. Each test gives its ids its own prefix (asg_, st_, cp_, dt_), so that its
 * queries expect only its own rows to match.
 */
package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

import com.lutris.appserver.server.sql.CoreDO;

/** Guards finding assignment, state, create-process and data event audits. */
public class AuditQueriesTest {

    /**
     * Saves the new event type at once, so its object id exists for the audit rows that refer to
     * it.
     */
    private static EventTypeDO eventType(String key, String name) throws Exception {
        EventTypeDO t = EventTypeDO.createVirgin();
        t.setKeyValue(key);
        t.setName(name);
        t.save();
        return t;
    }

    /**
     * Gives the object id of a saved DO as a BigDecimal, the form that the SQL inserts and the id
     * comparisons use.
     */
    private static BigDecimal oid(CoreDO d) {
        return d.get_OId().toBigDecimal();
    }

    /**
     * Only the type, process, activity, time and new user vary between calls. Every call shares
     * package asgPkg, old user bob, time zone offset 60, accepted true and CNT 1, which the first
     * test reads back.
     */
    private static void assignment(EventTypeDO type, String process, String activity,
            long time, String user) throws Exception {
        AssignmentEventAuditDO a = AssignmentEventAuditDO.createVirgin();
        a.setRecordedTime(time);
        a.setRecordedTimeTZO(60);
        a.setTheUsername("admin");
        a.setTheType(type);
        a.setActivityId(activity);
        a.setProcessId(process);
        a.setProcessFactoryName("asgFactory");
        a.setProcessFactoryVersion("1");
        a.setActivityDefinitionId("approve");
        a.setActivityDefinitionType(2);
        a.setProcessDefinitionId("order");
        a.setPackageId("asgPkg");
        a.setOldResourceUsername("bob");
        a.setNewResourceUsername(user);
        a.setIsAccepted(true);
        a.setCNT(BigDecimal.ONE);
        a.save();
    }

    /** Columns an activity-level audit row (state or data event) needs, then the given ones. */
    private static Object[] activityAudit(EventTypeDO type, String process, String activity,
            long time, Object... more) {
        // The given pairs go after the fixed ones. Everything apart from type, process, activity
        // and time is fixed, for example TheUsername engine and ActivityDefinitionType 1, which
        // the data audit test checks.
        return concat(new Object[] {"RecordedTime", time, "RecordedTimeTZO", 0L, "TheUsername", "engine",
            "TheType", oid(type), "ActivityId", activity, "ProcessId", process,
            "ProcessFactoryName", "fac", "ProcessFactoryVersion", "2", "ActivityDefinitionId", "act",
            "ActivityDefinitionType", 1, "ProcessDefinitionId", "proc", "PackageId", "pkg",
            "CNT", BigDecimal.TEN}, more);
    }

    /**
     * Joins two arrays into a new one with a's items first and leaves both inputs unchanged, so an
     * empty b gives a copy of a.
     */
    private static Object[] concat(Object[] a, Object... b) {
        Object[] all = new Object[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /** Assignment audits are found by process id, activity id and event type, in time order. */
    @Test
    public void assignmentAuditsFoundByProcessActivityAndTypeInTimeOrder() throws Exception {
        // Two types, so that the type filter further down can tell the two rows apart.
        EventTypeDO assigned = eventType("asgAssigned", "Assignment changed");
        EventTypeDO accepted = eventType("asgAccepted", "Assignment accepted");
        // The first row is recorded later (2000) than the second (1000), so ordering by time must
        // reverse the order of insertion.
        assignment(assigned, "asg_p1", "asg_a1", 2000L, "alice");
        assignment(accepted, "asg_p2", "asg_a2", 1000L, "carol");

        AssignmentEventAuditQuery q = new AssignmentEventAuditQuery();
        q.setQueryProcessId("asg_p1");
        AssignmentEventAuditDO[] found = q.getDOArray();
        assertEquals(1, found.length);
        AssignmentEventAuditDO a = found[0];
        assertEquals("asg_a1", a.getActivityId());
        assertEquals(2000L, a.getRecordedTime());
        assertEquals(60L, a.getRecordedTimeTZO());
        assertEquals("alice", a.getNewResourceUsername());
        assertEquals("bob", a.getOldResourceUsername());
        // The helper never sets this, so it must read back as null.
        assertNull(a.getNewResourceName());
        assertTrue(a.getIsAccepted());
        assertEquals(2, a.getActivityDefinitionType());
        // Uses compareTo rather than equals, because BigDecimal.equals also compares scale, and
        // the value read back may carry a scale other than that of ONE.
        assertEquals(0, BigDecimal.ONE.compareTo(a.getCNT()));
        assertEquals("asgAssigned", a.getTheType().getKeyValue());
        assertEquals("Assignment changed", a.getTheType().getName());

        q = new AssignmentEventAuditQuery();
        q.setQueryActivityId("asg_a2");
        found = q.getDOArray();
        assertEquals(1, found.length);
        assertEquals("asg_p2", found[0].getProcessId());

        q = new AssignmentEventAuditQuery();
        q.setQueryTheType(accepted);
        found = q.getDOArray();
        assertEquals(1, found.length);
        assertEquals("carol", found[0].getNewResourceUsername());
        // Compared by object id, since this type is reached through the audit row rather than
        // through the object that was saved.
        assertEquals(oid(accepted), oid(found[0].getTheType()));

        q = new AssignmentEventAuditQuery();
        q.setQueryPackageId("asgPkg");
        // Both rows share package asgPkg, so with time ordering the asg_p2 row at 1000 must come
        // before the asg_p1 row at 2000.
        q.addOrderByRecordedTime();
        found = q.getDOArray();
        assertEquals(2, found.length);
        assertEquals("asg_p2", found[0].getProcessId());
        assertEquals("asg_p1", found[1].getProcessId());
    }

    /** State event audits are found by process id and by each old/new process/activity state. */
    @Test
    public void stateEventAuditsFoundByProcessAndStates() throws Exception {
        EventTypeDO changed = eventType("stChanged", "State changed");
        ProcessStateEventAuditDO[] ps = new ProcessStateEventAuditDO[2];
        ActivityStateEventAuditDO[] as = new ActivityStateEventAuditDO[2];
        // Each key is saved once as a process state and once as an activity state; index 0 then
        // serves as the old state and index 1 as the new one.
        String[] keys = {"open.running", "closed.completed"};
        for (int i = 0; i < 2; i++) {
            ps[i] = ProcessStateEventAuditDO.createVirgin();
            ps[i].setKeyValue(keys[i]);
            ps[i].setName("process " + keys[i]);
            ps[i].save();
            as[i] = ActivityStateEventAuditDO.createVirgin();
            as[i].setKeyValue(keys[i]);
            as[i].setName("activity " + keys[i]);
            as[i].save();
        }
        // Rows at times 10, 20 and 30. The first fills only the process state columns and the
        // second only the activity state columns. The third sets no state and has process st_p2,
        // so none of the queries below match it.
        AuditRows.insert("SHKStateEventAudits", activityAudit(changed, "st_p1", "st_a1", 10L,
            "OldProcessState", oid(ps[0]), "NewProcessState", oid(ps[1])));
        AuditRows.insert("SHKStateEventAudits", activityAudit(changed, "st_p1", "st_a2", 20L,
            "OldActivityState", oid(as[0]), "NewActivityState", oid(as[1])));
        AuditRows.insert("SHKStateEventAudits", activityAudit(changed, "st_p2", "st_a3", 30L));

        StateEventAuditQuery q = new StateEventAuditQuery();
        q.setQueryProcessId("st_p1");
        q.addOrderByRecordedTime();
        // With the process filter and time order, st_a1 (10) comes before st_a2 (20), and st_p2's
        // row drops out.
        StateEventAuditDO[] found = q.getDOArray();
        assertEquals(2, found.length);
        StateEventAuditDO s = found[0];
        assertEquals("st_a1", s.getActivityId());
        assertEquals("State changed", s.getTheType().getName());
        assertEquals("process open.running", s.getOldProcessState().getName());
        assertEquals("closed.completed", s.getNewProcessState().getKeyValue());
        // State columns left out of the insert read back as null rather than as a DO.
        assertNull(s.getOldActivityState());
        assertEquals("activity open.running", found[1].getOldActivityState().getName());
        assertEquals("closed.completed", found[1].getNewActivityState().getKeyValue());
        assertNull(found[1].getNewProcessState());

        // Each state filter must match only the one row that set that column.
        q = new StateEventAuditQuery();
        q.setQueryOldProcessState(ps[0]);
        assertOnlyActivity("st_a1", q.getDOArray());
        q = new StateEventAuditQuery();
        q.setQueryNewProcessState(ps[1]);
        assertOnlyActivity("st_a1", q.getDOArray());
        q = new StateEventAuditQuery();
        q.setQueryOldActivityState(as[0]);
        assertOnlyActivity("st_a2", q.getDOArray());
        q = new StateEventAuditQuery();
        q.setQueryNewActivityState(as[1]);
        assertOnlyActivity("st_a2", q.getDOArray());
    }

    /**
     * Fails unless exactly one row was found and that row has the given activity id.
     */
    private static void assertOnlyActivity(String activity, StateEventAuditDO[] found) throws Exception {
        assertEquals(1, found.length);
        assertEquals(activity, found[0].getActivityId());
    }

    /** Create-process audits are found by process id and by parent process id. */
    @Test
    public void createProcessAuditsFoundByProcessAndParent() throws Exception {
        EventTypeDO created = eventType("cpCreated", "Process created");
        // These columns are shared by both create-process rows, including every P-prefixed parent
        // column except PProcessId and PProcessName, which differ from row to row.
        Object[] common = {"RecordedTimeTZO", 0L, "TheUsername", "engine", "TheType", oid(created),
            "ProcessFactoryName", "fac", "ProcessFactoryVersion", "3", "ProcessDefinitionId", "sub",
            "PackageId", "pkg", "PActivityId", "cp_call", "PProcessFactoryName", "pfac",
            "PProcessFactoryVersion", "4", "PActivityDefinitionId", "call", "PProcessDefinitionId", "main",
            "PPackageId", "ppkg", "CNT", BigDecimal.ONE};
        // Only the first row sets PProcessName, so the second reads it back as null.
        AuditRows.insert("SHKCreateProcessEventAudits", concat(common, "RecordedTime", 5L,
            "ProcessId", "cp_child", "PProcessId", "cp_root", "PProcessName", "Root"));
        AuditRows.insert("SHKCreateProcessEventAudits", concat(common, "RecordedTime", 6L,
            "ProcessId", "cp_other", "PProcessId", "cp_root2"));

        CreateProcessEventAuditQuery q = new CreateProcessEventAuditQuery();
        // Filters on the parent process id, so only the cp_child row, whose parent is cp_root,
        // matches.
        q.setQueryPProcessId("cp_root");
        CreateProcessEventAuditDO[] found = q.getDOArray();
        assertEquals(1, found.length);
        CreateProcessEventAuditDO c = found[0];
        assertEquals("cp_child", c.getProcessId());
        assertEquals(5L, c.getRecordedTime());
        assertEquals("Root", c.getPProcessName());
        assertEquals("cp_call", c.getPActivityId());
        assertEquals("ppkg", c.getPPackageId());
        assertEquals("Process created", c.getTheType().getName());

        q = new CreateProcessEventAuditQuery();
        q.setQueryProcessId("cp_other");
        found = q.getDOArray();
        assertEquals(1, found.length);
        assertEquals("cp_root2", found[0].getPProcessId());
        assertNull(found[0].getPProcessName());
    }

    /** Data event audits are found by process id, activity id and event type. */
    @Test
    public void dataEventAuditsFoundByProcessActivityAndType() throws Exception {
        // One type per row, so the type filter can pick out the second row on its own.
        EventTypeDO varChanged = eventType("dtVariables", "Variables changed");
        EventTypeDO ctxChanged = eventType("dtContext", "Context changed");
        // Only the first row has an ActivityName; the second gets just the common columns from
        // activityAudit.
        AuditRows.insert("SHKDataEventAudits", activityAudit(varChanged, "dt_p1", "dt_a1", 7L,
            "ActivityName", "Approve"));
        AuditRows.insert("SHKDataEventAudits", activityAudit(ctxChanged, "dt_p2", "dt_a2", 8L));

        DataEventAuditQuery q = new DataEventAuditQuery();
        q.setQueryProcessId("dt_p1");
        DataEventAuditDO[] found = q.getDOArray();
        assertEquals(1, found.length);
        DataEventAuditDO d = found[0];
        assertEquals("dt_a1", d.getActivityId());
        assertEquals("Approve", d.getActivityName());
        assertEquals(7L, d.getRecordedTime());
        assertEquals("engine", d.getTheUsername());
        // The 1 here and engine above come from the fixed values in activityAudit.
        assertEquals(1, d.getActivityDefinitionType());
        assertEquals("Variables changed", d.getTheType().getName());

        q = new DataEventAuditQuery();
        q.setQueryActivityId("dt_a2");
        found = q.getDOArray();
        assertEquals(1, found.length);
        assertEquals("dt_p2", found[0].getProcessId());
        assertNull(found[0].getActivityName());

        q = new DataEventAuditQuery();
        // In this test ctxChanged is the type of the dt_a2 row alone, so the type filter finds
        // just that row.
        q.setQueryTheType(ctxChanged);
        found = q.getDOArray();
        assertEquals(1, found.length);
        assertEquals("dt_a2", found[0].getActivityId());
        assertEquals("dtContext", found[0].getTheType().getKeyValue());
    }
}
