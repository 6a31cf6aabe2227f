package org.enhydra.shark.eventaudit.data;

/**
 * Interface of {@link OldEventAuditDataDO}; nothing is called through it.
 */
public interface OldEventAuditDataDOI {
}
