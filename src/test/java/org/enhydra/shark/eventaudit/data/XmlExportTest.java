package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Guards job 12: the WebRowSet XML that DOs and Queries write of stored rows. */
public class XmlExportTest {

    private static final String WRS = "http://java.sun.com/xml/ns/jdbc";

    /** Parses the document and returns it; its rows come from rows(). */
    private static Document parse(StringWriter xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(
            new ByteArrayInputStream(xml.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** The column values of each row of the document, as text. */
    private static List<List<String>> rows(Document d) {
        List<List<String>> rows = new ArrayList<List<String>>();
        NodeList current = d.getElementsByTagNameNS(WRS, "currentRow");
        for (int i = 0; i < current.getLength(); i++) {
            NodeList values = ((Element) current.item(i)).getElementsByTagNameNS(WRS, "columnValue");
            List<String> row = new ArrayList<String>();
            for (int j = 0; j < values.getLength(); j++) {
                row.add(values.item(j).getTextContent());
            }
            rows.add(row);
        }
        return rows;
    }

    /** Job 12: a stored event type is written with its id, key and name, markup escaped. */
    @Test
    public void eventTypeWrittenWithItsStoredValues() throws Exception {
        EventTypeDO saved = LookupTablesTest.eventType("xml_key", "Approve & sign <A>");
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryKeyValue("xml_key");
        StringWriter xml = new StringWriter();
        q.getNextDO().writeXML(xml);
        Document d = parse(xml);
        String oid = saved.get_OId().toString();
        assertEquals(Arrays.asList(Arrays.asList(oid, "" + saved.get_Version(), "xml_key",
            "Approve & sign <A>")), rows(d));
        String command = d.getElementsByTagNameNS(WRS, "command").item(0).getTextContent();
        assertTrue(command, command.contains("SHKEventTypes WHERE oid=" + oid));
    }

    /** Job 12: a query writes one row for each of its results, with their stored values. */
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
        List<List<String>> rows = rows(parse(xml));
        assertEquals(2, rows.size());
        HashSet<String> users = new HashSet<String>();
        for (List<String> row : rows) {
            assertEquals(24, row.size());
            assertEquals(type.get_OId().toString(), row.get(5));
            assertEquals("xml_p", row.get(8));
            users.add(row.get(20));
        }
        assertEquals(new HashSet<String>(Arrays.asList("alice", "bob")), users);
    }
}
