/*
 * Holds the column values of one SHKNewEventAuditDataWOB row as plain fields behind getter and
 * setter pairs, with the XML column kept as text inside an XMLDataEnvelope. duplicate() yields a
 * separate struct carrying the inherited id, version, database and flags as well, which is how an
 * editable struct is made from a read-only one. The static writeXMLhead and writeXMLMetadata and
 * the instance method writeXMLData together produce a WebRowSet document: the head first, then the
 * metadata once, then one currentRow per struct, with values in the same thirteen-column order the
 * metadata declares.
 */
package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.dods.builder.generator.dataobject.XMLDataEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Values of one SHKNewEventAuditDataWOB row, as NewEventAuditDataWOBDO and the shared cache hold
 * them: one field per column, in column order. The object id, version, database and flags are kept
 * by CoreDataStruct; a reference column holds the referenced row's object id.
 */
public class NewEventAuditDataWOBDataStruct extends CoreDataStruct {

    private static final String tableName = "SHKNewEventAuditDataWOB";

    private ObjectId dataEventAudit;
    private String variableDefinitionId;
    private short variableType;
    /**
     * Created with the struct and never reassigned, so it is never null; duplicate,
     * getVariableValueXML and writeXMLData use it without a null check, and only the text inside
     * it changes.
     */
    private XMLDataEnvelope variableValueXML = new XMLDataEnvelope();
    private String variableValueVCHAR;
    private double variableValueDBL;
    private long variableValueLONG;
    private Timestamp variableValueDATE;
    private boolean variableValueBOOL;
    private int ordNo;
    private BigDecimal cnt;

    public NewEventAuditDataWOBDataStruct() {
    }

    /**
     * A copy of every value and of the inherited id, version, database, empty and read-only
     * state. The XML envelope is copied too, since the DO changes it in place.
     */
    public NewEventAuditDataWOBDataStruct duplicate() {
        // The other fields are assigned directly, so both structs refer to the same ObjectId,
        // String, Timestamp and BigDecimal objects; only the envelope gets a separate instance.
        NewEventAuditDataWOBDataStruct ret = new NewEventAuditDataWOBDataStruct();
        ret.set_OId(get_OId());
        ret.set_Version(get_Version());
        ret.set_Database(get_Database());
        ret.set_Empty(isEmpty());
        // readOnly is the inherited flag, copied as it is; callers that want to edit the copy set
        // it to false afterwards, as OldEventAuditDataBLOBDO does for its own struct.
        ret.readOnly = readOnly;
        ret.dataEventAudit = dataEventAudit;
        ret.variableDefinitionId = variableDefinitionId;
        ret.variableType = variableType;
        // Copies the text into the new struct's own envelope instead of sharing the envelope
        // object, so a later change through one struct's envelope leaves the other unchanged.
        ret.variableValueXML.compareAndSet(variableValueXML.getStringValue());
        ret.variableValueVCHAR = variableValueVCHAR;
        ret.variableValueDBL = variableValueDBL;
        ret.variableValueLONG = variableValueLONG;
        ret.variableValueDATE = variableValueDATE;
        ret.variableValueBOOL = variableValueBOOL;
        ret.ordNo = ordNo;
        ret.cnt = cnt;
        return ret;
    }

    /**
     * "database.SHKNewEventAuditDataWOB.oid".
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        return get_Database() + "." + tableName + "." + get_Handle();
    }

    public ObjectId getDataEventAudit() {
        return dataEventAudit;
    }

    public void setDataEventAudit(ObjectId value) {
        dataEventAudit = value;
    }

    public String getVariableDefinitionId() {
        return variableDefinitionId;
    }

    public void setVariableDefinitionId(String value) {
        variableDefinitionId = value;
    }

    public short getVariableType() {
        return variableType;
    }

    public void setVariableType(short value) {
        variableType = value;
    }

    /**
     * The XML value as a DOM node, parsed from the envelope's text; null when there is none.
     */
    public Node getVariableValueXML() {
        String xml = variableValueXML.getStringValue();
        // An empty string is treated like a missing value, so both null and "" give null instead
        // of a parse error.
        if (null == xml || xml.length() == 0) {
            return null;
        }
        try {
            // The text is parsed again on every call with a fresh DocumentBuilder, so each call
            // returns a new DOM tree and editing the returned node does not change the stored
            // text.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            // Any parser or configuration failure becomes an unchecked exception, so callers have
            // no checked exception to handle for malformed stored XML.
            throw new IllegalStateException("VariableValueXML is not well-formed XML", e);
        }
    }

    /**
     * The envelope that holds the XML value; the DO reads and sets the value through it.
     */
    public XMLDataEnvelope envelope4VariableValueXML() {
        return variableValueXML;
    }

    public String getVariableValueVCHAR() {
        return variableValueVCHAR;
    }

    public void setVariableValueVCHAR(String value) {
        variableValueVCHAR = value;
    }

    public double getVariableValueDBL() {
        return variableValueDBL;
    }

    public void setVariableValueDBL(double value) {
        variableValueDBL = value;
    }

    public long getVariableValueLONG() {
        return variableValueLONG;
    }

    public void setVariableValueLONG(long value) {
        variableValueLONG = value;
    }

    public Timestamp getVariableValueDATE() {
        return variableValueDATE;
    }

    public void setVariableValueDATE(Timestamp value) {
        variableValueDATE = value;
    }

    public boolean getVariableValueBOOL() {
        return variableValueBOOL;
    }

    public void setVariableValueBOOL(boolean value) {
        variableValueBOOL = value;
    }

    public int getOrdNo() {
        return ordNo;
    }

    public void setOrdNo(int value) {
        ordNo = value;
    }

    public BigDecimal getCNT() {
        return cnt;
    }

    public void setCNT(BigDecimal value) {
        cnt = value;
    }

    /**
     * The XML declaration and the opening element of a WebRowSet document.
     */
    public static void writeXMLhead(Writer w) throws IOException {
        w.write("<?xml version=\"1.0\"?>\n"
                + "<wrs:webRowSet xmlns:wrs=\"http://java.sun.com/xml/ns/jdbc\">\n");
    }

    /**
     * The WebRowSet metadata: the object id and version columns, then the table's columns.
     */
    public static void writeXMLMetadata(Writer w) throws IOException {
        // The count of 13 is the object id and version columns plus the eleven table columns; it,
        // the indexes below and the value order in writeXMLData must agree, since a WebRowSet
        // reader matches row values to columns by position.
        w.write("  <wrs:metadata>\n"
                + "    <wrs:column-count>13</wrs:column-count>\n");
        WebRowSet.writeColumnDefinition(w, 1, CoreDO.get_OIdColumnName(), Types.DECIMAL, "DECIMAL");
        WebRowSet.writeColumnDefinition(w, 2, CoreDO.get_versionColumnName(), Types.INTEGER, "INTEGER");
        WebRowSet.writeColumnDefinition(w, 3, "DataEventAudit", Types.DECIMAL, "DECIMAL");
        WebRowSet.writeColumnDefinition(w, 4, "VariableDefinitionId", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 5, "VariableType", Types.SMALLINT, "SMALLINT");
        WebRowSet.writeColumnDefinition(w, 6, "VariableValueXML", Types.CLOB, "CLOB");
        WebRowSet.writeColumnDefinition(w, 7, "VariableValueVCHAR", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 8, "VariableValueDBL", Types.DOUBLE, "DOUBLE");
        WebRowSet.writeColumnDefinition(w, 9, "VariableValueLONG", Types.BIGINT, "BIGINT");
        WebRowSet.writeColumnDefinition(w, 10, "VariableValueDATE", Types.TIMESTAMP, "TIMESTAMP");
        WebRowSet.writeColumnDefinition(w, 11, "VariableValueBOOL", Types.BOOLEAN, "BOOLEAN");
        WebRowSet.writeColumnDefinition(w, 12, "OrdNo", Types.INTEGER, "INTEGER");
        WebRowSet.writeColumnDefinition(w, 13, "CNT", Types.DECIMAL, "DECIMAL");
        w.write("  </wrs:metadata>\n");
    }

    /**
     * One WebRowSet row in the order of the metadata. Ids are written as decimal text, times
     * as milliseconds, binary values in Base64.
     */
    public void writeXMLData(Writer w) throws IOException {
        w.write("    <wrs:currentRow>\n");
        // A struct without an id writes a null value instead of failing, so the row still has
        // thirteen entries.
        WebRowSet.writeColumnValue(w, null == get_OId() ? null : get_OId().toString());
        WebRowSet.writeColumnValue(w, String.valueOf(get_Version()));
        WebRowSet.writeColumnValue(w, null == dataEventAudit ? null : dataEventAudit.toString());
        WebRowSet.writeColumnValue(w, variableDefinitionId);
        WebRowSet.writeColumnValue(w, String.valueOf(variableType));
        WebRowSet.writeColumnValue(w, variableValueXML.getStringValue());
        WebRowSet.writeColumnValue(w, variableValueVCHAR);
        WebRowSet.writeColumnValue(w, String.valueOf(variableValueDBL));
        WebRowSet.writeColumnValue(w, String.valueOf(variableValueLONG));
        // Dates are written as milliseconds since the epoch, for example a Timestamp one second
        // after the epoch becomes "1000"; nanoseconds finer than a millisecond are dropped.
        WebRowSet.writeColumnValue(w,
                null == variableValueDATE ? null : String.valueOf(variableValueDATE.getTime()));
        WebRowSet.writeColumnValue(w, String.valueOf(variableValueBOOL));
        WebRowSet.writeColumnValue(w, String.valueOf(ordNo));
        // toPlainString keeps the value free of exponent notation, for example a BigDecimal of
        // 1E+3 is written as "1000" and not "1E+3".
        WebRowSet.writeColumnValue(w, null == cnt ? null : cnt.toPlainString());
        w.write("    </wrs:currentRow>\n");
    }
}
