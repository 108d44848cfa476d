package com.obvezo.core.util;

import java.io.IOException;
import java.io.Reader;
import java.util.Locale;
import java.util.PropertyResourceBundle;

/**
 * PropertyResourceBundle whose locale is set by the loader, since a bundle read from a file does
 * not know which locale it was found for.
 */
public class PropertyResourceBundleEx extends PropertyResourceBundle
{
	private Locale locale;

	public PropertyResourceBundleEx(Reader reader) throws IOException
	{
		super(reader);
	}

	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}

	/**
	 * The locale given to setLocale, or null before that.
	 */
	public Locale getLocale()
	{
		return locale;
	}
}
