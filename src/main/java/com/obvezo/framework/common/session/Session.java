package com.obvezo.framework.common.session;

import com.obvezo.framework.common.application.Application;
import com.obvezo.framework.common.core.CallbackRequest;
import com.obvezo.framework.common.core.CallbackResponse;

import java.util.Locale;

/**
 * A host session in which extension objects live. The host implements it and answers callbacks.
 */
public interface Session {

	/**
	 * gets the application this session belongs to.
	 * 
	 * @return the application
	 */
	Application getApplication();

	/**
	 * gets the locale used to look up resources (labels, messages).
	 * 
	 * @return the resource locale
	 */
	Locale getResourceLocale();

	/**
	 * gets the locale used to format and parse numbers.
	 * 
	 * @return the numeric locale
	 */
	Locale getNumericLocale();

	/**
	 * gets the value of a host preference.
	 * 
	 * @param name the preference name
	 * @return the preference value, or null if none is defined
	 */
	Object getPreferenceValue(String name);

	/**
	 * asks the host to handle a callback.
	 * 
	 * @param request the callback request
	 * @param response the response to be filled in by the host
	 * @return true - the host handled the request, false otherwise
	 */
	boolean handleCallback(CallbackRequest request, CallbackResponse response);
}
