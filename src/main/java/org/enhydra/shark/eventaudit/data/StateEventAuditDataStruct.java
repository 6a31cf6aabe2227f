/*
 * Holds the column values of one state event audit record in plain fields and offers a copy, a
 * cache key and a WebRowSet XML export. duplicate makes a shallow copy: strings, ObjectId and
 * BigDecimal values are shared by reference, but because setters only reassign fields, changing
 * the copy never alters the source. get_CacheHandle joins the database, table name and handle into
 * one key. writeXMLhead and writeXMLMetadata write the document start and a 23-column description,
 * and writeXMLData writes one row whose values follow exactly that column order. Adding or moving
 * a column therefore means changing the count, the definitions and the row writer together.
 */
package org.enhydra.shark.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Types;

/**
 * Values of one SHKStateEventAudits row, as StateEventAuditDO and the shared cache hold them: one
 * field per column, in column order. The object id, version, database and flags are kept by
 * CoreDataStruct; a reference column holds the referenced row's object id.
 */
public class StateEventAuditDataStruct extends CoreDataStruct {

    /**
     * Used only to build the cache handle, so keys of rows from different tables differ through
     * this part alone.
     */
    private static final String tableName = "SHKStateEventAudits";

    /**
     * Primitive, so a struct that was never filled holds 0 here rather than null, and writeXMLData
     * then writes "0".
     */
    private long recordedTime;
    private long recordedTimeTZO;
    private String theUsername;
    /**
     * A null reference is passed on as null to the XML writer instead of being turned into text.
     */
    private ObjectId theType;
    private String activityId;
    private String activityName;
    private String processId;
    private String processName;
    private String processFactoryName;
    private String processFactoryVersion;
    private String activityDefinitionId;
    private String activityDefinitionName;
    /**
     * Primitive like the times, so an unset value is 0 and is always written as a number.
     */
    private int activityDefinitionType;
    private String processDefinitionId;
    private String processDefinitionName;
    private String packageId;
    /**
     * The four state references are handled like theType: null stays null in the XML output,
     * otherwise the id's decimal text is written.
     */
    private ObjectId oldProcessState;
    private ObjectId newProcessState;
    private ObjectId oldActivityState;
    private ObjectId newActivityState;
    /**
     * Kept as BigDecimal so the DECIMAL column's value keeps its exact digits and scale.
     */
    private BigDecimal cnt;

    public StateEventAuditDataStruct() {
    }

    /**
     * A copy of every value and of the inherited id, version, database, empty and read-only
     * state.
     */
    public StateEventAuditDataStruct duplicate() {
        // The new struct starts empty, and every inherited and own value is then overwritten, so
        // nothing depends on the constructor's defaults.
        StateEventAuditDataStruct ret = new StateEventAuditDataStruct();
        ret.set_OId(get_OId());
        ret.set_Version(get_Version());
        ret.set_Database(get_Database());
        ret.set_Empty(isEmpty());
        // readOnly is carried over so that duplicating a read-only struct yields a read-only copy.
        ret.readOnly = readOnly;
        ret.recordedTime = recordedTime;
        ret.recordedTimeTZO = recordedTimeTZO;
        ret.theUsername = theUsername;
        // The copy points at the same ObjectId instance as the source; only the reference is
        // copied.
        ret.theType = theType;
        ret.activityId = activityId;
        ret.activityName = activityName;
        ret.processId = processId;
        ret.processName = processName;
        ret.processFactoryName = processFactoryName;
        ret.processFactoryVersion = processFactoryVersion;
        ret.activityDefinitionId = activityDefinitionId;
        ret.activityDefinitionName = activityDefinitionName;
        ret.activityDefinitionType = activityDefinitionType;
        ret.processDefinitionId = processDefinitionId;
        ret.processDefinitionName = processDefinitionName;
        ret.packageId = packageId;
        ret.oldProcessState = oldProcessState;
        ret.newProcessState = newProcessState;
        ret.oldActivityState = oldActivityState;
        ret.newActivityState = newActivityState;
        // BigDecimal is immutable, so sharing it cannot let one struct change the other's count.
        ret.cnt = cnt;
        return ret;
    }

    /**
     * "database.SHKStateEventAudits.oid".
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        // The database and handle are turned into text by string concatenation; for example, a
        // database named db and a handle 42 give "db.SHKStateEventAudits.42".
        return get_Database() + "." + tableName + "." + get_Handle();
    }

    public long getRecordedTime() {
        return recordedTime;
    }

    public void setRecordedTime(long value) {
        recordedTime = value;
    }

    public long getRecordedTimeTZO() {
        return recordedTimeTZO;
    }

    public void setRecordedTimeTZO(long value) {
        recordedTimeTZO = value;
    }

    public String getTheUsername() {
        return theUsername;
    }

    public void setTheUsername(String value) {
        theUsername = value;
    }

    public ObjectId getTheType() {
        return theType;
    }

    public void setTheType(ObjectId value) {
        theType = value;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String value) {
        activityId = value;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String value) {
        activityName = value;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String value) {
        processId = value;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String value) {
        processName = value;
    }

    public String getProcessFactoryName() {
        return processFactoryName;
    }

    public void setProcessFactoryName(String value) {
        processFactoryName = value;
    }

    public String getProcessFactoryVersion() {
        return processFactoryVersion;
    }

    public void setProcessFactoryVersion(String value) {
        processFactoryVersion = value;
    }

    public String getActivityDefinitionId() {
        return activityDefinitionId;
    }

    public void setActivityDefinitionId(String value) {
        activityDefinitionId = value;
    }

    public String getActivityDefinitionName() {
        return activityDefinitionName;
    }

    public void setActivityDefinitionName(String value) {
        activityDefinitionName = value;
    }

    public int getActivityDefinitionType() {
        return activityDefinitionType;
    }

    public void setActivityDefinitionType(int value) {
        activityDefinitionType = value;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public void setProcessDefinitionId(String value) {
        processDefinitionId = value;
    }

    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    public void setProcessDefinitionName(String value) {
        processDefinitionName = value;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String value) {
        packageId = value;
    }

    public ObjectId getOldProcessState() {
        return oldProcessState;
    }

    public void setOldProcessState(ObjectId value) {
        oldProcessState = value;
    }

    public ObjectId getNewProcessState() {
        return newProcessState;
    }

    public void setNewProcessState(ObjectId value) {
        newProcessState = value;
    }

    public ObjectId getOldActivityState() {
        return oldActivityState;
    }

    public void setOldActivityState(ObjectId value) {
        oldActivityState = value;
    }

    public ObjectId getNewActivityState() {
        return newActivityState;
    }

    public void setNewActivityState(ObjectId value) {
        newActivityState = value;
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
        // 23 is the 2 inherited columns (object id and version) plus the 21 fields of this class,
        // and it must equal both the number of definitions below and the number of values written
        // per row.
        w.write("  <wrs:metadata>\n"
                + "    <wrs:column-count>23</wrs:column-count>\n");
        // Positions start at 1, and each position must match where writeXMLData writes that
        // column's value, because a row's values carry no names.
        WebRowSet.writeColumnDefinition(w, 1, CoreDO.get_OIdColumnName(), Types.DECIMAL, "DECIMAL");
        WebRowSet.writeColumnDefinition(w, 2, CoreDO.get_versionColumnName(), Types.INTEGER, "INTEGER");
        WebRowSet.writeColumnDefinition(w, 3, "RecordedTime", Types.BIGINT, "BIGINT");
        WebRowSet.writeColumnDefinition(w, 4, "RecordedTimeTZO", Types.BIGINT, "BIGINT");
        WebRowSet.writeColumnDefinition(w, 5, "TheUsername", Types.VARCHAR, "VARCHAR");
        // Reference columns are declared DECIMAL because they hold the object id of the referenced
        // row, the same type as column 1.
        WebRowSet.writeColumnDefinition(w, 6, "TheType", Types.DECIMAL, "DECIMAL");
        WebRowSet.writeColumnDefinition(w, 7, "ActivityId", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 8, "ActivityName", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 9, "ProcessId", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 10, "ProcessName", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 11, "ProcessFactoryName", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 12, "ProcessFactoryVersion", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 13, "ActivityDefinitionId", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 14, "ActivityDefinitionName", Types.VARCHAR, "VARCHAR");
        // Matches the int field; a Types constant and its type name are passed together, so both
        // must change if the field type changes.
        WebRowSet.writeColumnDefinition(w, 15, "ActivityDefinitionType", Types.INTEGER, "INTEGER");
        WebRowSet.writeColumnDefinition(w, 16, "ProcessDefinitionId", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 17, "ProcessDefinitionName", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 18, "PackageId", Types.VARCHAR, "VARCHAR");
        WebRowSet.writeColumnDefinition(w, 19, "OldProcessState", Types.DECIMAL, "DECIMAL");
        WebRowSet.writeColumnDefinition(w, 20, "NewProcessState", Types.DECIMAL, "DECIMAL");
        WebRowSet.writeColumnDefinition(w, 21, "OldActivityState", Types.DECIMAL, "DECIMAL");
        WebRowSet.writeColumnDefinition(w, 22, "NewActivityState", Types.DECIMAL, "DECIMAL");
        // The last definition, at position 23; it must stay in step with the final value written
        // by writeXMLData.
        WebRowSet.writeColumnDefinition(w, 23, "CNT", Types.DECIMAL, "DECIMAL");
        w.write("  </wrs:metadata>\n");
    }

    /**
     * One WebRowSet row in the order of the metadata. Ids are written as decimal text, times
     * as milliseconds, binary values in Base64.
     */
    public void writeXMLData(Writer w) throws IOException {
        w.write("    <wrs:currentRow>\n");
        // A struct without an object id writes null for column 1; otherwise the id's decimal text
        // is written.
        WebRowSet.writeColumnValue(w, null == get_OId() ? null : get_OId().toString());
        // The version is always present and is written as a number, unlike the object id, which
        // may be null.
        WebRowSet.writeColumnValue(w, String.valueOf(get_Version()));
        // Both time columns are written as plain long numbers, matching their BIGINT definitions.
        WebRowSet.writeColumnValue(w, String.valueOf(recordedTime));
        WebRowSet.writeColumnValue(w, String.valueOf(recordedTimeTZO));
        WebRowSet.writeColumnValue(w, theUsername);
        // Column 6, a reference column; the null check keeps toString from being called on a
        // missing id.
        WebRowSet.writeColumnValue(w, null == theType ? null : theType.toString());
        WebRowSet.writeColumnValue(w, activityId);
        WebRowSet.writeColumnValue(w, activityName);
        WebRowSet.writeColumnValue(w, processId);
        WebRowSet.writeColumnValue(w, processName);
        WebRowSet.writeColumnValue(w, processFactoryName);
        WebRowSet.writeColumnValue(w, processFactoryVersion);
        WebRowSet.writeColumnValue(w, activityDefinitionId);
        WebRowSet.writeColumnValue(w, activityDefinitionName);
        // Column 15; unset means 0 here, not null, because the field is primitive.
        WebRowSet.writeColumnValue(w, String.valueOf(activityDefinitionType));
        WebRowSet.writeColumnValue(w, processDefinitionId);
        WebRowSet.writeColumnValue(w, processDefinitionName);
        WebRowSet.writeColumnValue(w, packageId);
        // Columns 19 to 22 follow the same null rule as theType and must keep this order to match
        // the metadata.
        WebRowSet.writeColumnValue(w, null == oldProcessState ? null : oldProcessState.toString());
        WebRowSet.writeColumnValue(w, null == newProcessState ? null : newProcessState.toString());
        WebRowSet.writeColumnValue(w, null == oldActivityState ? null : oldActivityState.toString());
        WebRowSet.writeColumnValue(w, null == newActivityState ? null : newActivityState.toString());
        // toPlainString avoids exponent notation: a count of 1E+3 is written as "1000", whereas
        // toString would write "1E+3".
        WebRowSet.writeColumnValue(w, null == cnt ? null : cnt.toPlainString());
        // Each call closes its own row element, so rows can be written one after another with no
        // state kept between calls.
        w.write("    </wrs:currentRow>\n");
    }
}
