package org.enhydra.shark.eventaudit.data;

/**
 * Interface of {@link AssignmentEventAuditDO}; nothing is called through it.
 */
public interface AssignmentEventAuditDOI {
}
