package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.enhydra.dods.DODS;
import org.junit.Test;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;

/** Guards DOs written, undone and kept apart by transactions. */
public class TransactionTest {

    /** Saves in dbt an event type with the key and an assignment audit of it for process key. */
    private static void typeWithAudit(DBTransaction dbt, String key) throws Exception {
        // The type and its audit share dbt; an audit cannot refer to a type of another
        // transaction.
        EventTypeDO t = EventTypeDO.createVirgin(dbt);
        t.setKeyValue(key);
        t.setName("Assigned");
        t.save(dbt);
        LookupTablesTest.assignment(dbt, t, key, "alice").save(dbt);
    }

    /** Event types with the key that a query finds, plus assignment audit rows of process key. */
    private static int stored(String key) throws Exception {
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryKeyValue(key);
        // Each saved pair adds one type and one audit, so a full commit counts 2.
        return q.getDOArray().length + AuditRows.count("SHKAssignmentEventAudits",
            "ProcessId = ?", key);
    }

    /** Two DOs saved in one transaction reach the database together at commit. */
    @Test
    public void twoDOsCommittedTogether() throws Exception {
        DBTransaction dbt = EventTypeDO.createTransaction();
        try {
            typeWithAudit(dbt, "committed");
            // Before commit, a query outside dbt and plain SQL see neither DO.
            assertEquals(0, stored("committed"));
            dbt.commit();
        } finally {
            dbt.release();
        }
        assertEquals(2, stored("committed"));
    }

    /** The same DOs rolled back leave no row, in the database or in the cache. */
    @Test
    public void rolledBackDOsLeaveNoRow() throws Exception {
        DBTransaction dbt = DODS.getDatabaseManager().createTransaction("sharkdb");
        try {
            typeWithAudit(dbt, "rolledback");
            // write sends the SQL before the rollback, so the rollback must undo statements
            // already run, and the cache must not keep them.
            dbt.write();
            dbt.rollback();
        } finally {
            dbt.release();
        }
        // stored reads event types through a query; the count below asks the table alone.
        assertEquals(0, stored("rolledback"));
        assertEquals(0, AuditRows.count("SHKEventTypes", "KeyValue = ?", "rolledback"));
    }

    /** A written insert and update, rolled back and saved again, are written at commit. */
    @Test
    public void rolledBackWritesSavedAgainAreCommitted() throws Exception {
        // A stored type for dbt to read and update.
        LookupTablesTest.eventType("retried", "before");
        DBTransaction dbt = EventTypeDO.createTransaction();
        try {
            EventTypeDO inserted = EventTypeDO.createVirgin(dbt);
            inserted.setKeyValue("reinserted");
            inserted.setName("Inserted");
            EventTypeQuery q = new EventTypeQuery(dbt);
            q.setQueryKeyValue("retried");
            EventTypeDO updated = q.getNextDO();
            updated.setName("after");
            inserted.save(dbt);
            updated.save(dbt);
            dbt.write();
            // After the rollback both DOs are saved again; the insert must not be written twice,
            // nor the update lost.
            dbt.rollback();
            inserted.save(dbt);
            updated.save(dbt);
            dbt.commit();
        } finally {
            dbt.release();
        }
        // Exactly one reinserted row shows the insert was not doubled.
        assertEquals(1, AuditRows.count("SHKEventTypes", "KeyValue = ?", "reinserted"));
        assertEquals(1, AuditRows.count("SHKEventTypes", "KeyValue = ? AND Name = ?", "retried",
                                        "after"));
        // Queries after commit must show the new name and the single new key too.
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryName("after");
        assertEquals("retried", q.getNextDO().getKeyValue());
        q = new EventTypeQuery();
        q.setQueryKeyValue("reinserted");
        assertEquals(1, q.getDOArray().length);
    }

    /** A DO bound to one transaction is refused by another, which writes nothing. */
    @Test
    public void doOfOneTransactionRefusedByAnother() throws Exception {
        DBTransaction first = EventTypeDO.createTransaction();
        DBTransaction second = EventTypeDO.createTransaction();
        try {
            EventTypeDO t = EventTypeDO.createVirgin(first);
            t.setKeyValue("bound");
            t.setName("Bound to the first");
            try {
                // Saving in a transaction the DO is not bound to fails with
                // DatabaseManagerException.
                t.save(second);
                fail("saved in a transaction it is not bound to");
            } catch (DatabaseManagerException expected) {
            }
            try {
                AssignmentEventAuditDO.createVirgin(second).setTheType(t);
                fail("referred to a DO of another transaction");
            } catch (DataObjectException expected) {
            }
            // second commits with nothing to write; first is released without commit, so no row is
            // left.
            second.commit();
        } finally {
            first.release();
            second.release();
        }
        assertEquals(0, AuditRows.count("SHKEventTypes", "KeyValue = ?", "bound"));
    }
}
