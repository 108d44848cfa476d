package com.obvezo.core.extension.manager;

import com.obvezo.core.util.ResourceBundleManager;
import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.session.Session;

import java.util.Locale;

/**
 * Resource provider over the bundles of one specification: a key is looked up in the given bundles,
 * in order, for the session's resource locale (the default locale when there is no session).
 */
public class SpecificationResourceProvider implements ResourceProvider {

	private final ResourceBundleManager bundleManager;
	private final String[] bundles;
	private final Session session;

	/**
	 * Creates the provider.
	 * 
	 * @param bundleManager the manager holding the registered bundles
	 * @param bundles the IDs of the bundles to search, in order
	 * @param session the session whose resource locale is used, may be null
	 */
	public SpecificationResourceProvider(ResourceBundleManager bundleManager, String[] bundles, Session session) {
		this.bundleManager = bundleManager;
		this.bundles = bundles;
		this.session = session;
	}

	public ResourceBundleManager getBundleManager() {
		return bundleManager;
	}

	public String[] getBundles() {
		return bundles;
	}

	public Session getSession() {
		return session;
	}

	public String getString(String key) {
		Locale locale = (session != null) ? session.getResourceLocale() : Locale.getDefault();
		return getBundleManager().getString(key, getBundles(), locale);
	}
}
