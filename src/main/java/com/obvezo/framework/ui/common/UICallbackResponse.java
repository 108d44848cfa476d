package com.obvezo.framework.ui.common;

import com.obvezo.framework.common.core.CallbackResponse;

/**
 * A marker interface for callback responses.
 */
public interface UICallbackResponse extends CallbackResponse {
}
