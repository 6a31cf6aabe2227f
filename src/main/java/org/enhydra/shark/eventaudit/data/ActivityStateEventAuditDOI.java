package org.enhydra.shark.eventaudit.data;

/**
 * Interface of {@link ActivityStateEventAuditDO}; nothing is called through it.
 */
public interface ActivityStateEventAuditDOI {
}
