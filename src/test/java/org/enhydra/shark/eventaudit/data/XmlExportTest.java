/*
 * Checks the WebRowSet XML that a stored event type and an assignment event query write. Each test
 * builds rows through helpers of LookupTablesTest and writes XML into a StringWriter. parse reads
 * it back as a list: the first entry holds the command text, and each later entry holds the column
 * values of one currentRow element.
 */
package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Guards the WebRowSet XML that DOs and Queries write of stored rows. */
public class XmlExportTest {

    private static final String WRS = "http://java.sun.com/xml/ns/jdbc";

    /** Parses the XML: the text of its command, then the column values of each of its rows. */
    private static List<List<String>> parse(StringWriter xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // getElementsByTagNameNS finds elements only when the parser is namespace aware; without
        // this flag every lookup below would come back empty.
        f.setNamespaceAware(true);
        Document d = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml.toString())));
        List<List<String>> rows = new ArrayList<List<String>>();
        // Entry 0 is a one-item list with the command text; a document with no command element
        // throws here, because item(0) is then null.
        rows.add(Arrays.asList(d.getElementsByTagNameNS(WRS, "command").item(0).getTextContent()));
        NodeList current = d.getElementsByTagNameNS(WRS, "currentRow");
        for (int i = 0; i < current.getLength(); i++) {
            // The search runs over descendants in document order, so the values keep the order of
            // the columns in the row.
            NodeList v = ((Element) current.item(i)).getElementsByTagNameNS(WRS, "columnValue");
            List<String> row = new ArrayList<String>();
            for (int j = 0; j < v.getLength(); j++) {
                row.add(v.item(j).getTextContent());
            }
            rows.add(row);
        }
        return rows;
    }

    /** A stored event type is written with its id, key and name, markup escaped. */
    @Test
    public void eventTypeWrittenWithItsStoredValues() throws Exception {
        EventTypeDO saved = LookupTablesTest.eventType("xml_key", "Approve & sign <A>");
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryKeyValue("xml_key");
        StringWriter xml = new StringWriter();
        q.getNextDO().writeXML(xml);
        List<List<String>> rows = parse(xml);
        String oid = saved.get_OId().toString();
        assertTrue(rows.get(0).get(0).contains("SHKEventTypes WHERE oid=" + oid));
        // The expected name is the raw text because the parser turns the escaped ampersand and
        // angle brackets back into text; unescaped markup would fail to parse or would split the
        // value.
        assertEquals(Arrays.asList(oid, "" + saved.get_Version(), "xml_key", "Approve & sign <A>"),
            rows.get(1));
        // One entry for the command plus one for the single row.
        assertEquals(2, rows.size());
    }

    /** A query writes one row for each of its results, with their stored values. */
    @Test
    public void assignmentQueryWritesEachResult() throws Exception {
        EventTypeDO type = LookupTablesTest.eventType("xml_assigned", "Assigned");
        LookupTablesTest.assignment(null, type, "xml_p", "alice").save();
        LookupTablesTest.assignment(null, type, "xml_p", "bob").save();
        LookupTablesTest.assignment(null, type, "xml_other", "carol").save();
        AssignmentEventAuditQuery q = new AssignmentEventAuditQuery();
        q.setQueryProcessId("xml_p");
        StringWriter xml = new StringWriter();
        q.writeXML(xml);
        List<List<String>> rows = parse(xml);
        // The command plus the rows of alice and bob; carol's row under xml_other must not appear.
        assertEquals(3, rows.size());
        HashSet<String> users = new HashSet<String>();
        // The users go into a set because the test does not fix the order of the rows.
        for (List<String> row : rows.subList(1, 3)) {
            assertEquals(type.get_OId().toString(), row.get(5));
            assertEquals("xml_p", row.get(8));
            users.add(row.get(20));
        }
        assertEquals(new HashSet<String>(Arrays.asList("alice", "bob")), users);
    }
}
