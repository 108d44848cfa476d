package com.obvezo.framework.ui.common;

/**
 * Marker interface for the per-session user interface support the framework hands to the host.
 */
public interface FrameworkUISupport {
}
