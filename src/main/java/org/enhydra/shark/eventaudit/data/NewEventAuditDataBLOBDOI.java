package org.enhydra.shark.eventaudit.data;

/**
 * Interface of {@link NewEventAuditDataBLOBDO}; nothing is called through it.
 */
public interface NewEventAuditDataBLOBDOI {
}
