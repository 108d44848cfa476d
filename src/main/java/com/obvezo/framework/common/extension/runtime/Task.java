package com.obvezo.framework.common.extension.runtime;

/**
 * Marker interface for a unit of work the host can run.
 */
public interface Task {
}
