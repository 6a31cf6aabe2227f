package org.enhydra.shark.eventaudit.data;

/**
 * Interface of {@link EventTypeDO}; nothing is called through it.
 */
public interface EventTypeDOI {
}
