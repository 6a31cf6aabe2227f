package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.enhydra.dods.DODS;
import org.junit.Test;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;

/** Guards job 11: DOs written, undone and kept apart by transactions. */
public class TransactionTest {

    /** An event type and an assignment audit of it, both saved in dbt, the audit for pid. */
    private static BigDecimal typeWithAudit(DBTransaction dbt, String key, String pid)
        throws Exception {
        EventTypeDO t = EventTypeDO.createVirgin(dbt);
        t.setKeyValue(key);
        t.setName("Assigned");
        t.save(dbt);
        AssignmentEventAuditDO a = LookupTablesTest.assignment(dbt, t, pid, "alice");
        a.save(dbt);
        return t.get_OId().toBigDecimal();
    }

    private static int typesWithKey(String key) throws Exception {
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryKeyValue(key);
        return q.getDOArray().length;
    }

    /** Job 11: two DOs saved in one transaction reach the database together at commit. */
    @Test
    public void twoDOsCommittedTogether() throws Exception {
        DBTransaction dbt = EventTypeDO.createTransaction();
        try {
            BigDecimal type = typeWithAudit(dbt, "committed", "p1");
            assertEquals(0, AuditRows.count("SHKEventTypes", "oid = ?", type));
            dbt.commit();
            assertEquals(1, AuditRows.count("SHKEventTypes", "oid = ?", type));
            assertEquals(1, AuditRows.count("SHKAssignmentEventAudits",
                "TheType = ? AND ProcessId = ?", type, "p1"));
        } finally {
            dbt.release();
        }
        assertEquals(1, typesWithKey("committed"));
        AssignmentEventAuditQuery q = new AssignmentEventAuditQuery();
        q.setQueryProcessId("p1");
        assertEquals("committed", q.getNextDO().getTheType().getKeyValue());
    }

    /** Job 11: the same DOs rolled back leave no row, in the database or in the cache. */
    @Test
    public void rolledBackDOsLeaveNoRow() throws Exception {
        DBTransaction dbt = DODS.getDatabaseManager().createTransaction("sharkdb");
        try {
            BigDecimal type = typeWithAudit(dbt, "rolledback", "p2");
            dbt.write();
            dbt.rollback();
            assertEquals(0, AuditRows.count("SHKEventTypes", "oid = ?", type));
        } finally {
            dbt.release();
        }
        assertEquals(0, AuditRows.count("SHKAssignmentEventAudits", "ProcessId = ?", "p2"));
        assertEquals(0, typesWithKey("rolledback"));
    }

    /** Job 11: a DO bound to one transaction is refused by another, which writes nothing. */
    @Test
    public void doOfOneTransactionRefusedByAnother() throws Exception {
        DBTransaction first = EventTypeDO.createTransaction();
        DBTransaction second = EventTypeDO.createTransaction();
        try {
            EventTypeDO t = EventTypeDO.createVirgin(first);
            t.setKeyValue("bound");
            t.setName("Bound to the first");
            try {
                t.save(second);
                fail("saved in a transaction it is not bound to");
            } catch (DatabaseManagerException expected) {
            }
            AssignmentEventAuditDO a = AssignmentEventAuditDO.createVirgin(second);
            try {
                a.setTheType(t);
                fail("referred to a DO of another transaction");
            } catch (DataObjectException expected) {
            }
            second.commit();
        } finally {
            first.release();
            second.release();
        }
        assertEquals(0, AuditRows.count("SHKEventTypes", "KeyValue = ?", "bound"));
    }
}
