package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;

import java.io.IOException;
import java.io.Writer;
import java.sql.Types;
import java.util.Base64;

/**
 * Values of one SHKNewEventAuditDataBLOBs row, as NewEventAuditDataBLOBDO and the shared cache
 * hold them: one field per column, in column order. The object id, version, database and flags are
 * kept by CoreDataStruct; a reference column holds the referenced row's object id.
 */
public class NewEventAuditDataBLOBDataStruct extends CoreDataStruct {

    /**
     * This name forms the middle part of the key get_CacheHandle returns, so keys built elsewhere
     * for this table must use the same spelling.
     */
    private static final String tableName = "SHKNewEventAuditDataBLOBs";

    private ObjectId newEventAuditDataWOB;
    private byte[] variableValue;
    private int ordNo;

    public NewEventAuditDataBLOBDataStruct() {
    }

    /**
     * A copy of every value and of the inherited id, version, database, empty and read-only
     * state.
     */
    public NewEventAuditDataBLOBDataStruct duplicate() {
        NewEventAuditDataBLOBDataStruct ret = new NewEventAuditDataBLOBDataStruct();
        ret.set_OId(get_OId());
        ret.set_Version(get_Version());
        ret.set_Database(get_Database());
        ret.set_Empty(isEmpty());
        ret.readOnly = readOnly;
        // The ObjectId reference is shared with the copy, not cloned.
        ret.newEventAuditDataWOB = newEventAuditDataWOB;
        // Only the array reference is copied. The duplicate and the original share one byte array,
        // so altering its contents through either changes both.
        ret.variableValue = variableValue;
        ret.ordNo = ordNo;
        return ret;
    }

    /**
     * "database.SHKNewEventAuditDataBLOBs.oid".
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        return get_Database() + "." + tableName + "." + get_Handle();
    }

    public ObjectId getNewEventAuditDataWOB() {
        return newEventAuditDataWOB;
    }

    public void setNewEventAuditDataWOB(ObjectId value) {
        newEventAuditDataWOB = value;
    }

    public byte[] getVariableValue() {
        return variableValue;
    }

    public void setVariableValue(byte[] value) {
        variableValue = value;
    }

    public int getOrdNo() {
        return ordNo;
    }

    public void setOrdNo(int value) {
        ordNo = value;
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
        // Five columns: object id, version and the three table columns. The count must match the
        // definitions below and the values writeXMLData writes per row.
        w.write("  <wrs:metadata>\n"
                + "    <wrs:column-count>5</wrs:column-count>\n");
        WebRowSet.writeColumnDefinition(w, 1, CoreDO.get_OIdColumnName(), Types.DECIMAL, "DECIMAL");
        WebRowSet.writeColumnDefinition(w, 2, CoreDO.get_versionColumnName(), Types.INTEGER, "INTEGER");
        // The reference column is declared DECIMAL like the object id, because it holds the
        // referenced row's id.
        WebRowSet.writeColumnDefinition(w, 3, "NewEventAuditDataWOB", Types.DECIMAL, "DECIMAL");
        // Declared as BLOB, while writeXMLData sends the bytes as Base64 text.
        WebRowSet.writeColumnDefinition(w, 4, "VariableValue", Types.BLOB, "BLOB");
        WebRowSet.writeColumnDefinition(w, 5, "OrdNo", Types.INTEGER, "INTEGER");
        w.write("  </wrs:metadata>\n");
    }

    /**
     * One WebRowSet row in the order of the metadata. Ids are written as decimal text, times
     * as milliseconds, binary values in Base64.
     */
    public void writeXMLData(Writer w) throws IOException {
        w.write("    <wrs:currentRow>\n");
        WebRowSet.writeColumnValue(w, null == get_OId() ? null : get_OId().toString());
        WebRowSet.writeColumnValue(w, String.valueOf(get_Version()));
        WebRowSet.writeColumnValue(w, null == newEventAuditDataWOB ? null : newEventAuditDataWOB.toString());
        // Example: the bytes 1, 2, 3 are written as "AQID". An empty array gives an empty string,
        // which stays distinct from a null value.
        WebRowSet.writeColumnValue(w,
                null == variableValue ? null : Base64.getEncoder().encodeToString(variableValue));
        // ordNo is a primitive, so it is always written, as 0 when it was never set.
        WebRowSet.writeColumnValue(w, String.valueOf(ordNo));
        w.write("    </wrs:currentRow>\n");
    }
}
