-- Schema of the event-audit tables, for H2. The settings run it whenever a connection opens
-- (INIT=RUNSCRIPT in the JDBC URL), so every statement may run again on an existing database.
-- Every table has the object id (oid) as its primary key and a version column. The foreign keys
-- delete referring rows with the row they refer to, as the DeleteCascade setting says.

CREATE TABLE IF NOT EXISTS ObjectIdCounter (NextOId DECIMAL(19,0) NOT NULL);
INSERT INTO ObjectIdCounter (NextOId) SELECT 1000000 WHERE NOT EXISTS (SELECT * FROM ObjectIdCounter);

CREATE TABLE IF NOT EXISTS SHKEventTypes (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    KeyValue VARCHAR(30) NOT NULL,
    Name VARCHAR(50) NOT NULL
);

CREATE TABLE IF NOT EXISTS SHKProcessStateEventAudits (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    KeyValue VARCHAR(30) NOT NULL,
    Name VARCHAR(50) NOT NULL
);

CREATE TABLE IF NOT EXISTS SHKActivityStateEventAudits (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    KeyValue VARCHAR(30) NOT NULL,
    Name VARCHAR(50) NOT NULL
);

CREATE TABLE IF NOT EXISTS SHKAssignmentEventAudits (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    RecordedTime BIGINT NOT NULL,
    RecordedTimeTZO BIGINT NOT NULL,
    TheUsername VARCHAR(100) NOT NULL,
    TheType DECIMAL(19,0) NOT NULL,
    ActivityId VARCHAR(100) NOT NULL,
    ActivityName VARCHAR(254),
    ProcessId VARCHAR(100) NOT NULL,
    ProcessName VARCHAR(254),
    ProcessFactoryName VARCHAR(200) NOT NULL,
    ProcessFactoryVersion VARCHAR(20) NOT NULL,
    ActivityDefinitionId VARCHAR(90) NOT NULL,
    ActivityDefinitionName VARCHAR(90),
    ActivityDefinitionType INTEGER NOT NULL,
    ProcessDefinitionId VARCHAR(90) NOT NULL,
    ProcessDefinitionName VARCHAR(90),
    PackageId VARCHAR(90) NOT NULL,
    OldResourceUsername VARCHAR(100),
    OldResourceName VARCHAR(100),
    NewResourceUsername VARCHAR(100) NOT NULL,
    NewResourceName VARCHAR(100),
    IsAccepted BOOLEAN NOT NULL,
    CNT DECIMAL(19,0) NOT NULL,
    FOREIGN KEY (TheType) REFERENCES SHKEventTypes (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS SHKCreateProcessEventAudits (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    RecordedTime BIGINT NOT NULL,
    RecordedTimeTZO BIGINT NOT NULL,
    TheUsername VARCHAR(100) NOT NULL,
    TheType DECIMAL(19,0) NOT NULL,
    ProcessId VARCHAR(100) NOT NULL,
    ProcessName VARCHAR(254),
    ProcessFactoryName VARCHAR(200) NOT NULL,
    ProcessFactoryVersion VARCHAR(20) NOT NULL,
    ProcessDefinitionId VARCHAR(90) NOT NULL,
    ProcessDefinitionName VARCHAR(90),
    PackageId VARCHAR(90) NOT NULL,
    PActivityId VARCHAR(100) NOT NULL,
    PProcessId VARCHAR(100) NOT NULL,
    PProcessName VARCHAR(254),
    PProcessFactoryName VARCHAR(200) NOT NULL,
    PProcessFactoryVersion VARCHAR(20) NOT NULL,
    PActivityDefinitionId VARCHAR(90) NOT NULL,
    PActivityDefinitionName VARCHAR(90),
    PProcessDefinitionId VARCHAR(90) NOT NULL,
    PProcessDefinitionName VARCHAR(90),
    PPackageId VARCHAR(90) NOT NULL,
    CNT DECIMAL(19,0) NOT NULL,
    FOREIGN KEY (TheType) REFERENCES SHKEventTypes (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS SHKDataEventAudits (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    RecordedTime BIGINT NOT NULL,
    RecordedTimeTZO BIGINT NOT NULL,
    TheUsername VARCHAR(100) NOT NULL,
    TheType DECIMAL(19,0) NOT NULL,
    ActivityId VARCHAR(100) NOT NULL,
    ActivityName VARCHAR(254),
    ProcessId VARCHAR(100) NOT NULL,
    ProcessName VARCHAR(254),
    ProcessFactoryName VARCHAR(200) NOT NULL,
    ProcessFactoryVersion VARCHAR(20) NOT NULL,
    ActivityDefinitionId VARCHAR(90) NOT NULL,
    ActivityDefinitionName VARCHAR(90),
    ActivityDefinitionType INTEGER NOT NULL,
    ProcessDefinitionId VARCHAR(90) NOT NULL,
    ProcessDefinitionName VARCHAR(90),
    PackageId VARCHAR(90) NOT NULL,
    CNT DECIMAL(19,0) NOT NULL,
    FOREIGN KEY (TheType) REFERENCES SHKEventTypes (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS SHKStateEventAudits (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    RecordedTime BIGINT NOT NULL,
    RecordedTimeTZO BIGINT NOT NULL,
    TheUsername VARCHAR(100) NOT NULL,
    TheType DECIMAL(19,0) NOT NULL,
    ActivityId VARCHAR(100) NOT NULL,
    ActivityName VARCHAR(254),
    ProcessId VARCHAR(100) NOT NULL,
    ProcessName VARCHAR(254),
    ProcessFactoryName VARCHAR(200) NOT NULL,
    ProcessFactoryVersion VARCHAR(20) NOT NULL,
    ActivityDefinitionId VARCHAR(90) NOT NULL,
    ActivityDefinitionName VARCHAR(90),
    ActivityDefinitionType INTEGER NOT NULL,
    ProcessDefinitionId VARCHAR(90) NOT NULL,
    ProcessDefinitionName VARCHAR(90),
    PackageId VARCHAR(90) NOT NULL,
    OldProcessState DECIMAL(19,0),
    NewProcessState DECIMAL(19,0),
    OldActivityState DECIMAL(19,0),
    NewActivityState DECIMAL(19,0),
    CNT DECIMAL(19,0) NOT NULL,
    FOREIGN KEY (TheType) REFERENCES SHKEventTypes (oid) ON DELETE CASCADE,
    FOREIGN KEY (OldProcessState) REFERENCES SHKProcessStateEventAudits (oid) ON DELETE CASCADE,
    FOREIGN KEY (NewProcessState) REFERENCES SHKProcessStateEventAudits (oid) ON DELETE CASCADE,
    FOREIGN KEY (OldActivityState) REFERENCES SHKActivityStateEventAudits (oid) ON DELETE CASCADE,
    FOREIGN KEY (NewActivityState) REFERENCES SHKActivityStateEventAudits (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS SHKNewEventAuditData (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    DataEventAudit DECIMAL(19,0) NOT NULL,
    VariableDefinitionId VARCHAR(100) NOT NULL,
    VariableType SMALLINT NOT NULL,
    VariableValue BLOB,
    VariableValueXML CLOB,
    VariableValueVCHAR VARCHAR(4000),
    VariableValueDBL DOUBLE,
    VariableValueLONG BIGINT,
    VariableValueDATE TIMESTAMP,
    VariableValueBOOL BOOLEAN,
    OrdNo INTEGER NOT NULL,
    CNT DECIMAL(19,0) NOT NULL,
    FOREIGN KEY (DataEventAudit) REFERENCES SHKDataEventAudits (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS SHKNewEventAuditDataWOB (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    DataEventAudit DECIMAL(19,0) NOT NULL,
    VariableDefinitionId VARCHAR(100) NOT NULL,
    VariableType SMALLINT NOT NULL,
    VariableValueXML CLOB,
    VariableValueVCHAR VARCHAR(4000),
    VariableValueDBL DOUBLE,
    VariableValueLONG BIGINT,
    VariableValueDATE TIMESTAMP,
    VariableValueBOOL BOOLEAN,
    OrdNo INTEGER NOT NULL,
    CNT DECIMAL(19,0) NOT NULL,
    FOREIGN KEY (DataEventAudit) REFERENCES SHKDataEventAudits (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS SHKNewEventAuditDataBLOBs (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    NewEventAuditDataWOB DECIMAL(19,0) NOT NULL,
    VariableValue BLOB,
    OrdNo INTEGER NOT NULL,
    FOREIGN KEY (NewEventAuditDataWOB) REFERENCES SHKNewEventAuditDataWOB (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS SHKOldEventAuditData (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    DataEventAudit DECIMAL(19,0) NOT NULL,
    VariableDefinitionId VARCHAR(100) NOT NULL,
    VariableType SMALLINT NOT NULL,
    VariableValue BLOB,
    VariableValueXML CLOB,
    VariableValueVCHAR VARCHAR(4000),
    VariableValueDBL DOUBLE,
    VariableValueLONG BIGINT,
    VariableValueDATE TIMESTAMP,
    VariableValueBOOL BOOLEAN,
    OrdNo INTEGER NOT NULL,
    CNT DECIMAL(19,0) NOT NULL,
    FOREIGN KEY (DataEventAudit) REFERENCES SHKDataEventAudits (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS SHKOldEventAuditDataWOB (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    DataEventAudit DECIMAL(19,0) NOT NULL,
    VariableDefinitionId VARCHAR(100) NOT NULL,
    VariableType SMALLINT NOT NULL,
    VariableValueXML CLOB,
    VariableValueVCHAR VARCHAR(4000),
    VariableValueDBL DOUBLE,
    VariableValueLONG BIGINT,
    VariableValueDATE TIMESTAMP,
    VariableValueBOOL BOOLEAN,
    OrdNo INTEGER NOT NULL,
    CNT DECIMAL(19,0) NOT NULL,
    FOREIGN KEY (DataEventAudit) REFERENCES SHKDataEventAudits (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS SHKOldEventAuditDataBLOBs (
    oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL,
    OldEventAuditDataWOB DECIMAL(19,0) NOT NULL,
    VariableValue BLOB,
    OrdNo INTEGER NOT NULL,
    FOREIGN KEY (OldEventAuditDataWOB) REFERENCES SHKOldEventAuditDataWOB (oid) ON DELETE CASCADE
);
