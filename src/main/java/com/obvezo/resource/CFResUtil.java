package com.obvezo.resource;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

/**
 * Static helpers for localized strings, key strokes, access keys and image URLs. All lookups
 * without an explicit bundle share one bundle, which is loaded lazily on first use.
 */
public class CFResUtil {

	// Localize resource bundle
    private static ResourceBundle sResBundle = null;
    
	/**
	 * Set the locale
	 * @param locale	The new locale
	 */
	public static void setLocale(Locale locale) {
		// Replaces the shared bundle. If loading fails, the bundle becomes null, and the next
		// getLabels call reloads it with the default locale.
		sResBundle = getBundle(CFResBundle.getDefaultResourceBundleName(), locale);
	}

	/**
	 * Retrieve the current locale
	 * @return Locale	The current locale
	 */
	public static Locale getLocale(){
		// This is the JVM default locale, not the one passed to setLocale. setLocale does not
		// change Locale.getDefault.
		return Locale.getDefault();
	}
	
	/**
	 * Retrieve the resource string from the current locale
	 * returns the key if unavailable
	 * @param key The key to the resource string 
	 * @return The newly localized resource string
	 */
	public static String getString(String key) {
		return getString( getLabels(), key );
	}
	
	/**
	 * Retrieve the resource string from the given resource bundle.
	 * returns the key if unavailable 
	 * @param labels The resource bundle containing the resource string.
	 * @param key The key to the resource string 
	 * @return The newly localized resource string
	 */
	public static String getString( ResourceBundle labels, String key){
		String val;
		try{
			// A missing key, a non-string value or a null bundle all end here. Each prints a stack
			// trace and falls back to the key itself.
			val = labels.getString( key);
		}
		catch(Exception ex){
			ex.printStackTrace();
			val = key;
		}
		return val;
	}

	/**
	 * Format a resource string with a given argument. Returns the key if the
	 * resource string is unavailable
	 * @param key The key to the resource needing to be formatted
	 * @param arg The argument to be added to the specified resource
	 * @return String The newly formatted resource string
	 */
	public static String formatResString( String key, String arg) {
		// The key is the fallback. resString is null only when key is null, because getString
		// otherwise returns either the value or the key.
		String format = key;
		String resString = CFResUtil.getString( key);
		if (resString != null) {
			// Only strings containing '%' go through String.format, with exactly one argument. For
			// example, "Saved %s" with "a.txt" gives "Saved a.txt". A string without '%' is
			// returned unchanged.
			if (resString.contains("%")) {
				format = String.format(resString, arg);
			} else
				format = resString;
		}
		return format;
	}

	/**
	 * Get the access key from a given key.
	 * @param key The key to the access key
	 * @return Integer The access key
	 */
	public static Integer getAccessKey(String key) {
		return getAccessKey( getLabels(), key );
	}
	
	/**
	 * Get the shortcut for a given key
	 * @param key The key to the shortcut
	 * @return KeyStroke The shortcut KeyStroke
	 */
	public static KeyStroke getShortcut(String key) {
		// The result is null when the key is missing or no bundle is loaded. The cast is outside
		// getObject's try, so the stored value must be a KeyStroke.
		return (KeyStroke) getObject( getLabels(),key );
	}

	/**
	 * Retrieve the resource object from the given resource bundle
	 * @param labels The resource bundle containing the resource object
	 * @param key The key to the resource object 
	 * @return Object The requested resource object, or null if unavailable
	 */
	public static Object getObject( ResourceBundle labels, String key )
	{
		Object obj = null;
		try {
			 // A missing key and a null bundle are both caught, and both give null.
			 obj = labels.getObject( key);
		
		} catch (Exception ex) {
			// missing resource: return null
		}
		return obj;
	}

	/**
	 * Retrieve the currently localized resource bundle
	 * 
	 * @return ResourceBundle The current resource bundle
	 *  
	 */
	public static ResourceBundle getLabels(){
		// If the load fails, sResBundle stays null and the load is retried on every call.
		if ( sResBundle == null ) {
			sResBundle = getBundle( null, null);
		}
		return sResBundle;
	}
	
	/**
	 * Retrieve the image resource URL based on the name of image file
	 * @param name	The image file name
	 * @return URL The resource url of the specified file name
	 */
	public static URL getImageResource(String name) {
		// No separator is inserted, so the image folder name must already end with one.
		String fullPath = CFResBundle.getImageFolder() + name;
		return getImageResourceFullPath(fullPath);
	}
	
	/**
	 * Retrieve the image resource URL based on the full path of image file
	 * @param fullPathName	The full path to the image file
	 * @return URL The resource url of the specified file name
	 */
	public static URL getImageResourceFullPath(String fullPathName) {
		URL iconURL = null;
		// The lookup goes through the system class loader and yields null when nothing is found
		// there.
		if (fullPathName != null)
			iconURL = ClassLoader.getSystemResource(fullPathName);
		return iconURL;
	}
	/**
	 * Get the access key from a given the resource bundle and key.
	 * @param labels The resource bundle
	 * @param key The key to the access key
	 * @return Integer The access key
	 */
	public static Integer getAccessKey( ResourceBundle labels, String key ) {
		 // The result is null when the key is missing. The stored value must be an Integer, or the
		 // cast throws.
		 return (Integer)getObject( labels, key );
	}
	
	/**
	 * Retrieve the image resource URL based on the value key
	 * @param labels The resource bundle
	 * @param key	The image key
	 * @return URL The resource URL of the value key
	 */
	public static URL getImageURL( ResourceBundle labels, String key) {
		return getSystemURL( labels, key);
	}
	
	/**
	 * A convenience method for locating a resource and loading an URL
	 * @param labels The resource bundle
	 * @param key The key string for the file name
	 * @return URL The URL to the file
	 */
	private static URL getSystemURL( ResourceBundle labels, String key ) {
		URL url = null;
		// Unlike getString(labels, key), this throws on a missing key or a null bundle instead of
		// falling back. ResourceBundle.getString throws rather than returning null.
		String name = labels.getString(key);
		if (name != null)
		{
			url = ClassLoader.getSystemResource(name);
		}
		return url;
	}
	
  	/**
  	 * Retrieve a ResourceBundle as specified by basename and locale.
  	 * If the basename is null or empty, the name as defined in 
  	 * CFResBundle is used.
  	 * If locale is null, the default locale is used.
  	 * @param baseName The basename of the ResourceBundle
  	 * @param locale The locale of the ResourceBundle to be loaded.
  	 * @return ResourceBundle The ResourceBundle as defined by baseName and locale
  	 */
	private static ResourceBundle getBundle(String baseName, Locale locale) {
		// An empty or null base name falls back to the default bundle name, and a null locale
		// falls back to the JVM default.
		if (baseName == null || baseName.equals(""))
			baseName = CFResBundle.getDefaultResourceBundleName();
		ResourceBundle labels = null;
		if (locale == null)
			locale = Locale.getDefault();
		try {
			// On failure, this prints the error and returns null. getLabels treats null as not yet
			// loaded.
			labels = ResourceBundle.getBundle(baseName, locale);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return labels;
	}
}
