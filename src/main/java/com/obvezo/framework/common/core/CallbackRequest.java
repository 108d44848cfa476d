package com.obvezo.framework.common.core;

/**
 * Marker interface for requests the framework passes to the host through Session.handleCallback.
 */
public interface CallbackRequest {
}
