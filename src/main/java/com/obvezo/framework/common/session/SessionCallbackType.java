/*
 * Enumerates the session callback kinds; constants stay lowercase, so name() and valueOf() use
 * that exact spelling.
 */
package com.obvezo.framework.common.session;

/**
 * Session callback types.
 */
public enum SessionCallbackType {
	validate_control_value, prepare_task, execute_feature, invoke_native_help, invoke_file_chooser,
	validate_string_encoding, application_condition, run_ui_action
}
