package com.obvezo.framework.common.core;

/**
 * Marker interface for responses the host fills in when it handles a callback request.
 */
public interface CallbackResponse {
}
