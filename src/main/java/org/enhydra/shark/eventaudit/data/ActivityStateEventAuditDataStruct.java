package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;

import java.io.IOException;
import java.io.Writer;
import java.sql.Types;

/**
 * Values of one SHKActivityStateEventAudits row, as ActivityStateEventAuditDO and the shared cache
 * hold them: one field per column, in column order. The object id, version, database and flags are
 * kept by CoreDataStruct.
 */
public class ActivityStateEventAuditDataStruct extends CoreDataStruct {

    private static final String tableName = "SHKActivityStateEventAudits";

    private String keyValue;
    private String name;

    public ActivityStateEventAuditDataStruct() {
    }

    /**
     * A copy of every value and of the inherited id, version, database, empty and read-only
     * state.
     */
    public ActivityStateEventAuditDataStruct duplicate() {
        ActivityStateEventAuditDataStruct ret = new ActivityStateEventAuditDataStruct();
        ret.set_OId(get_OId());
        ret.set_Version(get_Version());
        ret.set_Database(get_Database());
        ret.set_Empty(isEmpty());
        // The read-only flag is copied as it is, so a copy of a cached struct stays read-only
        // until the caller clears the flag.
        ret.readOnly = readOnly;
        ret.keyValue = keyValue;
        ret.name = name;
        return ret;
    }

    /**
     * "database.SHKActivityStateEventAudits.oid".
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        // The table name keeps the handles of this table apart from those of other tables in the
        // same database.
        return get_Database() + "." + tableName + "." + get_Handle();
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String value) {
        keyValue = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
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
        w.write("  <wrs:metadata>\n"
                + "    <wrs:column-count>4</wrs:column-count>\n");
        WebRowSet.writeColumnDefinition(w, 1, CoreDO.get_OIdColumnName(), Types.DECIMAL, "DECIMAL");
        WebRowSet.writeColumnDefinition(w, 2, CoreDO.get_versionColumnName(), Types.INTEGER, "INTEGER");
        WebRowSet.writeColumnDefinition(w, 3, "KeyValue", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 4, "Name", Types.VARCHAR, "VARCHAR");
        w.write("  </wrs:metadata>\n");
    }

    /**
     * One WebRowSet row in the order of the metadata. Ids are written as decimal text, times
     * as milliseconds, binary values in Base64.
     */
    public void writeXMLData(Writer w) throws IOException {
        w.write("    <wrs:currentRow>\n");
        // A struct without an OId passes a null value instead of calling toString on a null id.
        WebRowSet.writeColumnValue(w, null == get_OId() ? null : get_OId().toString());
        // The version is an int, so it is always written as a number and never as null.
        WebRowSet.writeColumnValue(w, String.valueOf(get_Version()));
        WebRowSet.writeColumnValue(w, keyValue);
        WebRowSet.writeColumnValue(w, name);
        w.write("    </wrs:currentRow>\n");
    }
}
