package com.obvezo.core.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Looks up resources by key in a list of bundles named by id. Each id is registered with a
 * bundle path; bundles are loaded through the shared ResourceCache with this manager's class
 * loader, either from "path[_lang[_COUNTRY]].properties" files or, failing that, from
 * ResourceBundle classes of that name. An id that was never registered is used as its own path,
 * so a ResourceBundle class can be named directly by its class name.
 */
public class ResourceBundleManager
{
	private final ClassLoader classLoader;
	private final Map<String, String> bundlePaths = new HashMap<String, String>();

	public ResourceBundleManager(ClassLoader classLoader)
	{
		this.classLoader = classLoader;
	}

	/**
	 * A second registration of an id replaces the first.
	 */
	public void registerBundle(String id, String path)
	{
		bundlePaths.put(id, path);
	}

	public ClassLoader getClassLoader()
	{
		return classLoader;
	}

	/**
	 * The value of the key in the first of the bundles that has it, as text; null when none has
	 * it. A null locale means the default locale.
	 */
	public String getString(String key, String[] bundleIds, Locale locale)
	{
		Object value = getObject(key, bundleIds, locale);
		return (value == null ? null : value.toString());
	}

	/**
	 * The value of the key in the first of the bundles, in the given order, that has it; null
	 * when none has it. Bundles that cannot be loaded are skipped.
	 */
	public Object getObject(String key, String[] bundleIds, Locale locale)
	{
		if (bundleIds == null)
		{
			return null;
		}
		for (String id : bundleIds)
		{
			ResourceBundle bundle = getBundle(id, locale);
			if ((bundle != null) && bundle.containsKey(key))
			{
				return bundle.getObject(key);
			}
		}
		return null;
	}

	protected ResourceBundle getBundle(String id, Locale locale)
	{
		String path = bundlePaths.get(id);
		if (path == null)
		{
			path = id;
		}
		return ResourceCache.get().getBundle(path, locale, classLoader);
	}
}
