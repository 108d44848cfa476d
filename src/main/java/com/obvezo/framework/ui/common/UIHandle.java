package com.obvezo.framework.ui.common;

/**
 * Marker interface for a user interface handed to the host, which gets it back in UI callbacks.
 */
public interface UIHandle {
}
