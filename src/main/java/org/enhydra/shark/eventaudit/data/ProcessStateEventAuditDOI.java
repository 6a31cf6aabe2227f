package org.enhydra.shark.eventaudit.data;

/**
 * Interface of {@link ProcessStateEventAuditDO}; nothing is called through it.
 */
public interface ProcessStateEventAuditDOI {
}
