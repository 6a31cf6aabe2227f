/*
 * Checks the DOs that hold variable values of data events. dataEvent() puts a data event row in
 * with SQL and reads it back through its query, and variableRow() and AuditRows add value, WOB and
 * BLOB rows the same way. Each test then reads those rows through the generated queries, or saves
 * through the DOs, and compares the results. oldValues() prints every column of an event's old
 * values, one line per row, so a whole row is checked against a single expected string. The last
 * tests cover DOs tied to another transaction, text over the length limit, and switching read DOs
 * between read-only and read-write.
 */
package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.dods.builder.generator.query.DataObjectException;

import org.junit.Test;

/** Guards old and new variable values of data events, and makeReadOnly/makeReadWrite. */
public class VariableDataTest {

    /**
     * Created on the first dataEvent() call and then kept, so every data event in this class
     * refers to the same event type; being static, it outlasts each test method's instance.
     */
    private static EventTypeDO type;

    /** A data event row put in with SQL, read through DataEventAuditQuery in dbt or none. */
    private static DataEventAuditDO dataEvent(String processId, DBTransaction dbt)
            throws Exception {
        if (type == null) {
            type = EventTypeDO.createVirgin();
            type.setKeyValue("dataChanged");
            type.setName("Data changed");
            type.save();
        }
        // The row is written directly with SQL, so the DO layer first meets it when the query
        // below reads it.
        AuditRows.insert("SHKDataEventAudits", "RecordedTime", 1L, "RecordedTimeTZO", 0L,
            "TheUsername", "admin", "TheType", type.get_OId().toBigDecimal(), "ActivityId", "a1",
            "ProcessId", processId, "ProcessFactoryName", "order", "ProcessFactoryVersion", "1",
            "ActivityDefinitionId", "approve", "ActivityDefinitionType", 2,
            "ProcessDefinitionId", "order", "PackageId", "shop", "CNT", BigDecimal.ONE);
        DataEventAuditQuery q = new DataEventAuditQuery(dbt);
        q.setQueryProcessId(processId);
        // Each caller passes a process id of its own, so the first row found is the one just
        // inserted.
        return q.getNextDO();
    }

    /** Puts in a variable row of a table referring to the data event; returns its id. */
    private static BigDecimal variableRow(String table, DataEventAuditDO event, String var)
            throws Exception {
        // The text column holds var plus "-text", which the tests read back as doc-text,
        // plain-text and big-text. The returned oid lets BLOB rows point at a WOB row.
        return AuditRows.insert(table, "DataEventAudit", event.get_OId().toBigDecimal(),
            "VariableDefinitionId", var, "VariableType", 1, "VariableValueVCHAR", var + "-text",
            "OrdNo", 1, "CNT", BigDecimal.ONE);
    }

    /** Sets every typed value of an old value from n. */
    private static void fill(OldEventAuditDataDO d, int n) throws Exception {
        // With n = 1 this gives type 1, text1, 1234567890123, 2.5, true, bytes [1, 9] and OrdNo 1.
        // With n = 2 the long doubles to 2469135780246, the double becomes 5.0 and the flag turns
        // false.
        d.setVariableType((short) n);
        d.setVariableValueVCHAR("text" + n);
        d.setVariableValueLONG(1234567890123L * n);
        d.setVariableValueDBL(2.5 * n);
        d.setVariableValueBOOL(n == 1);
        // n supplies the one digit of the day, so only n from 1 to 9 keeps this form.
        d.setVariableValueDATE(Timestamp.valueOf("2026-03-0" + n + " 05:06:07.5"));
        d.setVariableValue(new byte[] {(byte) n, 9});
        d.setStringVariableValueXML("<v>" + n + "</v>");
        d.setOrdNo(n);
    }

    /** The old values of the data event, read through OldEventAuditDataQuery, one a line. */
    private static String oldValues(DataEventAuditDO event) throws Exception {
        OldEventAuditDataQuery q = new OldEventAuditDataQuery();
        q.setQueryDataEventAudit(event);
        StringBuilder s = new StringBuilder();
        for (OldEventAuditDataDO d : q.getDOArray()) {
            // The first field prints whether the stored foreign key equals the event's oid, so a
            // linked row shows true.
            s.append(d.oid_getDataEventAudit().equals(event.get_OId().toBigDecimal())).append('|')
                .append(d.getVariableDefinitionId()).append('|').append(d.getVariableType())
                .append('|').append(d.getVariableValueVCHAR()).append('|')
                .append(d.getVariableValueLONG()).append('|').append(d.getVariableValueDBL())
                .append('|').append(d.getVariableValueBOOL()).append('|')
                .append(d.getVariableValueDATE()).append('|')
                .append(Arrays.toString(d.getVariableValue())).append('|')
                .append(d.getStringVariableValueXML()).append('|').append(d.getOrdNo())
                .append('|').append(d.getCNT()).append('\n');
        }
        return s.toString();
    }

    /** Typed old values saved through OldEventAuditDataDO are read back by data event. */
    @Test
    public void oldValuesSavedAreReadBackByDataEvent() throws Exception {
        DataEventAuditDO event = dataEvent("p8", null);
        OldEventAuditDataDO old = OldEventAuditDataDO.createVirgin();
        old.setDataEventAudit(event);
        old.setVariableDefinitionId("amount");
        // CNT is set to TEN and fill does not touch it, so the last field reads 10.
        old.setCNT(BigDecimal.TEN);
        fill(old, 1);
        old.save();
        // The expected line is fill(old, 1) printed in oldValues order: the link, the id, the
        // typed values, OrdNo and CNT.
        assertEquals("true|amount|1|text1|1234567890123|2.5|true|2026-03-01 05:06:07.5|[1, 9]"
            + "|<v>1</v>|1|10\n", oldValues(event));
    }

    /** A read old value changed in every column is updated; a stale copy is refused. */
    @Test
    public void oldValueReadBackIsUpdatedAndStaleCopyRefused() throws Exception {
        DataEventAuditDO event = dataEvent("p8u", null);
        OldEventAuditDataDO old = OldEventAuditDataDO.createVirgin();
        old.setDataEventAudit(event);
        old.setVariableDefinitionId("amount");
        old.setCNT(BigDecimal.ONE);
        fill(old, 1);
        old.save();
        // Two separate queries give two DOs of the same row, both read before either is changed.
        OldEventAuditDataQuery q = new OldEventAuditDataQuery();
        q.setQueryDataEventAudit(event);
        OldEventAuditDataDO read = q.getNextDO();
        q = new OldEventAuditDataQuery();
        q.setQueryDataEventAudit(event);
        OldEventAuditDataDO stale = q.getNextDO();
        // read is saved first with every column refilled from 2, after stale was already read.
        fill(read, 2);
        read.save();
        stale.setVariableValueVCHAR("stale");
        try {
            // stale's save is expected to fail, so its text "stale" never reaches the row.
            stale.save();
            fail("a stale copy overwrote the row");
        } catch (SQLException expected) {
        }
        // The row shows fill(read, 2) in full, while CNT still reads the 1 it was saved with.
        assertEquals("true|amount|2|text2|2469135780246|5.0|false|2026-03-02 05:06:07.5|[2, 9]"
            + "|<v>2</v>|2|1\n", oldValues(event));
    }

    /** Old values kept in the WOB and BLOB tables are found by data event and by WOB row. */
    @Test
    public void oldWobAndBlobRowsAreFound() throws Exception {
        DataEventAuditDO event = dataEvent("p8w", null);
        // The event gets one old WOB row, and then two BLOB parts for it, inserted with OrdNo 2
        // before OrdNo 1.
        BigDecimal wob = variableRow("SHKOldEventAuditDataWOB", event, "doc");
        AuditRows.insert("SHKOldEventAuditDataBLOBs", "OldEventAuditDataWOB", wob,
            "VariableValue", new byte[] {9, 8}, "OrdNo", 2);
        AuditRows.insert("SHKOldEventAuditDataBLOBs", "OldEventAuditDataWOB", wob,
            "VariableValue", new byte[] {7}, "OrdNo", 1);

        OldEventAuditDataWOBQuery wq = new OldEventAuditDataWOBQuery();
        wq.setQueryDataEventAudit(event);
        OldEventAuditDataWOBDO[] wobs = wq.getDOArray();
        assertEquals(1, wobs.length);
        assertEquals("doc-text", wobs[0].getVariableValueVCHAR());
        OldEventAuditDataBLOBQuery bq = new OldEventAuditDataBLOBQuery();
        bq.setQueryOldEventAuditDataWOB(wobs[0]);
        // Ordering by OrdNo, not by insert order, puts {7} first and {9, 8} second.
        bq.addOrderByOrdNo();
        OldEventAuditDataBLOBDO[] blobs = bq.getDOArray();
        assertEquals(2, blobs.length);
        assertArrayEquals(new byte[] {7}, blobs[0].getVariableValue());
        assertArrayEquals(new byte[] {9, 8}, blobs[1].getVariableValue());
    }

    /** New values are found by data event; BLOB parts saved for a WOB row come by OrdNo. */
    @Test
    public void newValuesAreFoundByDataEventAndBlobsInOrder() throws Exception {
        DataEventAuditDO event = dataEvent("p9", null);
        // The second event gets rows of its own, so each query must filter by data event to return
        // exactly one row.
        DataEventAuditDO other = dataEvent("p9other", null);
        variableRow("SHKNewEventAuditData", event, "plain");
        variableRow("SHKNewEventAuditData", other, "plainOther");
        variableRow("SHKNewEventAuditDataWOB", event, "big");
        variableRow("SHKNewEventAuditDataWOB", other, "bigOther");

        NewEventAuditDataQuery nq = new NewEventAuditDataQuery();
        nq.setQueryDataEventAudit(event);
        NewEventAuditDataDO[] plain = nq.getDOArray();
        assertEquals(1, plain.length);
        assertEquals("plain-text", plain[0].getVariableValueVCHAR());
        NewEventAuditDataWOBQuery wq = new NewEventAuditDataWOBQuery();
        wq.setQueryDataEventAudit(event);
        NewEventAuditDataWOBDO[] wobs = wq.getDOArray();
        assertEquals(1, wobs.length);
        assertEquals("big-text", wobs[0].getVariableValueVCHAR());

        // Parts are saved with OrdNo 2 first, so only addOrderByOrdNo can return OrdNo 1 first.
        for (int ordNo : new int[] {2, 1}) {
            NewEventAuditDataBLOBDO blob = NewEventAuditDataBLOBDO.createVirgin();
            blob.setNewEventAuditDataWOB(wobs[0]);
            blob.setVariableValue(new byte[] {(byte) ordNo});
            blob.setOrdNo(ordNo);
            blob.save();
        }
        NewEventAuditDataBLOBQuery bq = new NewEventAuditDataBLOBQuery();
        bq.setQueryNewEventAuditDataWOB(wobs[0]);
        bq.addOrderByOrdNo();
        NewEventAuditDataBLOBDO[] blobs = bq.getDOArray();
        assertEquals(2, blobs.length);
        assertEquals(1, blobs[0].getOrdNo());
        assertArrayEquals(new byte[] {1}, blobs[0].getVariableValue());
        assertArrayEquals(new byte[] {2}, blobs[1].getVariableValue());
    }

    /** Data events and WOB rows of another transaction and over-long text are refused. */
    @Test
    public void foreignReferencesAndLongTextAreRefused() throws Exception {
        DBTransaction mine = OldEventAuditDataDO.createTransaction();
        DBTransaction other = OldEventAuditDataDO.createTransaction();
        try {
            // The data event and its WOB row are read in other, while old and the queries below
            // belong to mine.
            DataEventAuditDO event = dataEvent("p8r", other);
            variableRow("SHKNewEventAuditDataWOB", event, "big");
            NewEventAuditDataWOBQuery wq = new NewEventAuditDataWOBQuery(other);
            wq.setQueryDataEventAudit(event);
            NewEventAuditDataWOBDO otherWob = wq.getNextDO();
            OldEventAuditDataDO old = OldEventAuditDataDO.createVirgin(mine);
            // Each of the three setters below is expected to refuse a DO from other with
            // DataObjectException.
            try {
                old.setDataEventAudit(event);
                fail("an old value took a data event of another transaction");
            } catch (DataObjectException expected) {
            }
            try {
                new OldEventAuditDataQuery(mine).setQueryDataEventAudit(event);
                fail("a query took a data event of another transaction");
            } catch (DataObjectException expected) {
            }
            try {
                NewEventAuditDataBLOBDO.createVirgin(mine).setNewEventAuditDataWOB(otherWob);
                fail("a BLOB part took a WOB row of another transaction");
            } catch (DataObjectException expected) {
            }
            // A short value is set first, so the check after the refused long value shows that the
            // setter left it in place.
            old.setVariableValueVCHAR("short");
            // 4001 characters is one past the 4000-character limit the test expects.
            char[] text = new char[4001];
            Arrays.fill(text, 'x');
            try {
                old.setVariableValueVCHAR(new String(text));
                fail("text over 4000 characters");
            } catch (DataObjectException expected) {
            }
            assertEquals("short", old.getVariableValueVCHAR());
        } finally {
            mine.release();
            other.release();
        }
    }

    /** makeReadOnly/makeReadWrite fix: DOs just read through their Query toggle, then save. */
    @Test
    public void readDosCanBeMadeReadOnlyAndReadWriteThenSaved() throws Exception {
        // A saved event type, a process-state row, and a data event with a WOB row and one BLOB
        // part give each of the three DO kinds a stored row to read.
        EventTypeDO t = EventTypeDO.createVirgin();
        t.setKeyValue("ro");
        t.setName("before");
        t.save();
        ProcessStateEventAuditDO ps = ProcessStateEventAuditDO.createVirgin();
        ps.setKeyValue("ro");
        ps.setName("before");
        ps.save();
        BigDecimal wob = variableRow("SHKNewEventAuditDataWOB", dataEvent("pro", null), "ro");
        BigDecimal blob = AuditRows.insert("SHKNewEventAuditDataBLOBs",
            "NewEventAuditDataWOB", wob, "VariableValue", new byte[] {1}, "OrdNo", 1);

        // A fresh read for makeReadWrite alone, then one for makeReadOnly and makeReadWrite.
        EventTypeQuery tq = new EventTypeQuery();
        tq.setQueryKeyValue("ro");
        tq.getNextDO().makeReadWrite();
        tq = new EventTypeQuery();
        tq.setQueryKeyValue("ro");
        // A second read gives t2, which is switched read-only and back before it is changed and
        // saved.
        EventTypeDO t2 = tq.getNextDO();
        t2.makeReadOnly();
        t2.makeReadWrite();
        t2.setName("after");
        t2.save();
        ProcessStateEventAuditQuery pq = new ProcessStateEventAuditQuery();
        pq.setQueryKeyValue("ro");
        pq.getNextDO().makeReadWrite();
        pq = new ProcessStateEventAuditQuery();
        pq.setQueryKeyValue("ro");
        ProcessStateEventAuditDO p = pq.getNextDO();
        p.makeReadOnly();
        p.makeReadWrite();
        p.setName("after");
        p.save();
        NewEventAuditDataBLOBQuery bq = new NewEventAuditDataBLOBQuery();
        // oid_setQueryNewEventAuditDataWOB takes the WOB oid as a BigDecimal, since the WOB row
        // was put in with SQL and no DO of it is at hand.
        bq.oid_setQueryNewEventAuditDataWOB(wob);
        bq.getNextDO().makeReadWrite();
        bq = new NewEventAuditDataBLOBQuery();
        bq.oid_setQueryNewEventAuditDataWOB(wob);
        NewEventAuditDataBLOBDO b = bq.getNextDO();
        b.makeReadOnly();
        b.makeReadWrite();
        b.setOrdNo(5);
        b.save();

        // The three counts read the tables with SQL, so they see what reached the database.
        assertEquals(1, AuditRows.count("SHKEventTypes", "oid = ? AND Name = ?",
            t.get_OId().toBigDecimal(), "after"));
        assertEquals(1, AuditRows.count("SHKProcessStateEventAudits", "oid = ? AND Name = ?",
            ps.get_OId().toBigDecimal(), "after"));
        assertEquals(1, AuditRows.count("SHKNewEventAuditDataBLOBs", "oid = ? AND OrdNo = ?",
            blob, 5));
    }
}
