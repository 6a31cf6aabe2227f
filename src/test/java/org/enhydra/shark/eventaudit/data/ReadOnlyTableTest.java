/*
 * Checks a table set read-only in its settings file. The DO layer refuses to save a new assignment
 * audit or delete a stored one, each with AssertionDataObjectException, while a row inserted
 * directly with SQL is still found by a query. Row counts taken with SQL after each refusal show
 * that nothing changed.
 */
package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.nio.file.Paths;

import org.enhydra.dods.exceptions.AssertionDataObjectException;
import org.junit.BeforeClass;
import org.junit.Test;

/** A table whose settings say ReadOnly = true (readonly.conf) refuses writes but is still read. */
public class ReadOnlyTableTest {

    /** Names the settings before any DO class reads them; each test class has its own JVM. */
    @BeforeClass
    public static void readOnlySettings() throws Exception {
        // getResource gives a URL; going through toURI and Paths turns it into a plain file path,
        // and the property is set to that path.
        System.setProperty("eventaudit.conf", Paths.get(
            ReadOnlyTableTest.class.getResource("/readonly.conf").toURI()).toString());
    }

    /** Saving a new audit and deleting a stored one are refused and leave the table as it was. */
    @Test
    public void readOnlyTableRefusesSaveAndDelete() throws Exception {
        // The event type is saved normally; only the audit table is expected to refuse writes.
        EventTypeDO type = EventTypeDO.createVirgin();
        type.setKeyValue("assigned");
        type.setName("Assignment changed");
        type.save();
        AssignmentEventAuditDO audit = AssignmentEventAuditDO.createVirgin();
        audit.setRecordedTime(1);
        audit.setRecordedTimeTZO(0);
        audit.setTheUsername("admin");
        audit.setTheType(type);
        audit.setActivityId("act");
        audit.setProcessId("new");
        audit.setProcessFactoryName("factory");
        audit.setProcessFactoryVersion("1");
        audit.setActivityDefinitionId("actDef");
        audit.setActivityDefinitionType(1);
        audit.setProcessDefinitionId("procDef");
        audit.setPackageId("pkg");
        audit.setNewResourceUsername("alice");
        audit.setIsAccepted(false);
        audit.setCNT(BigDecimal.ONE);
        try {
            audit.save();
            fail("saved into a read-only table");
        } catch (AssertionDataObjectException expected) {
        }
        assertEquals(0, AuditRows.count("SHKAssignmentEventAudits", "ProcessId = ?", "new"));

        // The stored row is put in with SQL, bypassing the DO layer, so there is a row to read and
        // try to delete.
        BigDecimal oid = AuditRows.insert("SHKAssignmentEventAudits", "RecordedTime", 1L,
            "RecordedTimeTZO", 0L, "TheUsername", "admin", "TheType", type.get_OId().toBigDecimal(),
            "ActivityId", "act", "ProcessId", "stored", "ProcessFactoryName", "factory",
            "ProcessFactoryVersion", "1", "ActivityDefinitionId", "actDef",
            "ActivityDefinitionType", 1, "ProcessDefinitionId", "procDef", "PackageId", "pkg",
            "NewResourceUsername", "bob", "IsAccepted", true, "CNT", BigDecimal.ONE);
        AssignmentEventAuditQuery q = new AssignmentEventAuditQuery();
        q.setQueryProcessId("stored");
        // Reading is not blocked, so getNextDO returns the row inserted with SQL.
        AssignmentEventAuditDO stored = q.getNextDO();
        assertEquals("bob", stored.getNewResourceUsername());
        try {
            stored.delete();
            fail("deleted from a read-only table");
        } catch (AssertionDataObjectException expected) {
        }
        // The row with that oid is still there after the refused delete.
        assertEquals(1, AuditRows.count("SHKAssignmentEventAudits", "oid = ?", oid));
    }
}
