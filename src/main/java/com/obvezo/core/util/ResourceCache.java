package com.obvezo.core.util;

import com.obvezo.core.extension.exception.PaswSpecificationNotFoundException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Process-wide cache of ResourceBundles keyed by name and locale. Entries stay until unloadBundle
 * removes them.
 */
public class ResourceCache {
	private HashMap<String, ResourceBundle> resources;
	
	private static ResourceCache instance=null;
	
	public static ResourceCache get() {
		if(instance==null)
			instance=new ResourceCache();
		return instance;
	}
	
	public ResourceBundle getBundle(String name,Locale desiredLocale,ClassLoader classLoader) {
		Locale useLocale;
		if(desiredLocale==null)
			useLocale=Locale.getDefault();
		else
			useLocale=desiredLocale;
		// The key is name plus locale, e.g. "msgs" with fr_FR gives "msgs:fr_FR". A null locale is
		// first replaced by the default locale. Null results are not stored, so a failed load is
		// repeated on every call.
		String key=name+":"+useLocale.toString();
		ResourceBundle bundle=resources.get(key);
		if(bundle==null) {
			bundle=loadResources(name,useLocale,classLoader);
			if(bundle!=null)
				resources.put(key,bundle);
		}
		return bundle;
	}
	
	public void unloadBundle(String name) {
		// Keys are collected first because removing from the HashMap while iterating its keySet
		// would throw ConcurrentModificationException. Every locale of the name is removed.
		LinkedList<String> list=new LinkedList<String>();
		String prefix=name+":";
		for(String key:resources.keySet())
			if(key.startsWith(prefix))
				list.add(key);
		for(String key:list)
			resources.remove(key);
	}
	
	private ResourceCache() {
		resources=new HashMap<String, ResourceBundle>();
	}

	private ResourceBundle loadResources(String name,Locale desiredLocale,ClassLoader classLoader) {
		ResourceBundle loadFromBundle=null;
		
		// Make sure the name refers to a native properties file.
		String nativePropertiesFileName=name;
		// The check ignores case, so "msgs.PROPERTIES" is kept as is while "msgs" becomes
		// "msgs.properties".
		if(!nativePropertiesFileName.toLowerCase().endsWith(".properties"))
			nativePropertiesFileName+=".properties";
		
		// Apply name mangling for localization.
		BundleInfo bundleInfo=getLocalizedName(nativePropertiesFileName,desiredLocale,classLoader);
		
		// Attempt to read the mangled native properties resource.
		PropertyResourceBundleEx propertyResourceBundle=readResources(bundleInfo.getName(),classLoader);
		if(propertyResourceBundle!=null) {
			// Uses the locale of the file actually found, which may be coarser than the one
			// requested.
			propertyResourceBundle.setLocale(bundleInfo.getLocale());
			loadFromBundle=propertyResourceBundle;
		}
		else {
			// Try for legacy Java implementation of ResourceBundle, resources defined as Java classes.
			try {
				Class<? extends ResourceBundle> implClass;
				// The class lookup uses the bare name and tries language_country, then language,
				// then the base class. Any failure is printed and null is returned.
				implClass=loadClass(name+"_"+desiredLocale.getLanguage()+"_"+desiredLocale.getCountry(),classLoader);
				if(implClass==null) {
					implClass=loadClass(name+"_"+desiredLocale.getLanguage(),classLoader);
					if(implClass==null) {
						implClass=loadClass(name,classLoader);
					}
				}
				// Did we locate a ResourceBundle class to use?
				if(implClass==null)
					throw new ClassNotFoundException(name+" cannot be located");
				// Check what we found really is a ResourceBundle implementation.
				else if(!ResourceBundle.class.isAssignableFrom(implClass))
					throw new ClassCastException(implClass.getName()+" cannot be cast to ResourceBundle");
				else
					loadFromBundle=implClass.newInstance();
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		return loadFromBundle;
	}

	@SuppressWarnings("unchecked")
	private Class<? extends ResourceBundle> loadClass(String name,ClassLoader classLoader) {
		Class<? extends ResourceBundle> implClass=null;
		try {
			// Unchecked: the caller verifies the class really is a ResourceBundle.
			implClass=(Class<? extends ResourceBundle>)classLoader.loadClass(name);
		} catch (ClassNotFoundException e) {
			// Ignore
		}
		return implClass;
	}
	
	private BundleInfo getLocalizedName(String name,Locale locale,ClassLoader classLoader) {
		BundleInfo bundleInfo=null;
		// Case localized and language and country specific:
		// "myplugin/resources_fr_FR.properties"
		// Note: Use lastIndexOf() here because the file path and name could legitimately contain ".properties"
		// (e.g "C:\Program Files\Common_.properties_Helpers\resources.properties")
		int extIndex=name.lastIndexOf(".properties");
		// Reached only when the extension differs in case, so the locale suffix goes at the very
		// end.
		if(extIndex==-1)
			extIndex=name.length();
		// For "p/res.properties" and fr_FR this tries "p/res_fr_FR.properties", then
		// "p/res_fr.properties", and otherwise falls back to the base file tagged as English. An
		// empty country makes the first try "p/res_fr_.properties".
		String ckName=name.substring(0,extIndex)+"_"+
				locale.getLanguage()+"_"+
				locale.getCountry()+name.substring(extIndex);
		if(fileExists(classLoader,ckName))
			bundleInfo=new BundleInfo(locale,ckName);
		else {
			// Case localized but country agnostic:
			// "myplugin/resources_fr.properties"
			ckName=name.substring(0,extIndex)+"_"+locale.getLanguage()+name.substring(extIndex);
			if(fileExists(classLoader,ckName))
				bundleInfo=new BundleInfo(new Locale(locale.getLanguage()),ckName);
			else
				bundleInfo=new BundleInfo(Locale.ENGLISH,name);
		}
		return bundleInfo;
	}
	
	private boolean fileExists(ClassLoader classLoader,String fileName) {
		try {
			// Any exception from the lookup counts as not found.
			return classLoader.getResource(fileName)!=null;
		} catch(Exception ex) {
			return false;
		}
	}
	
	private PropertyResourceBundleEx readResources(String name,ClassLoader classLoader) {
		PropertyResourceBundleEx propertyBundle=null;
		// Loading a native properties file.
		InputStream is=null;
		try {
			is=classLoader.getResourceAsStream(name);
			if(is!=null) {
				String enc=getEncoding(is);
				// No byte order mark was recognised, but the probe already consumed bytes, so the
				// stream is reopened and read from the start as UTF-8. After a UTF-16 or UTF-8
				// mark, reading continues past the mark.
				if(enc==null) {
					is.close();
					is=classLoader.getResourceAsStream(name);
					enc="UTF-8";
				}
				propertyBundle = new PropertyResourceBundleEx((new InputStreamReader(is,
						enc)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return propertyBundle;
	}
	
	/**
	 * Determines the encoding of the resource bundle properties file.
	 * 
	 * @param in InputStream
	 * @return String encoding
	 */
	private String getEncoding(InputStream in) throws PaswSpecificationNotFoundException {
		String encoding = null;
		byte[] sig = new byte[3];
		try {
			// Reads two bytes first. Fewer than two bytes means no encoding is detected.
			int bytesRead = in.read(sig, 0, 2);
			if (bytesRead > 1) {
				if ((sig[0] == (byte) 0xFE) && (sig[1] == (byte) 0xFF)) {
					// 0xFEFF BigEndian
					encoding = "UTF-16BE";
				} else if ((sig[0] == (byte) 0xFF) && (sig[1] == (byte) 0xFE)) {
					// 0xFFFE LittleEndian
					encoding = "UTF-16LE";
				} else {
					// UTF-8 sig is 0xEF 0xBB 0xBF
					// would, of course, be read as 3 bytes
					// fudging quick check for part of this
					if ((sig[0] == (byte) 0xEF) && (sig[1] == (byte) 0xBB)) {

						// The third byte is read only after EF BB, to confirm the UTF-8 mark.
						bytesRead = in.read(sig, 2, 1);
						if (bytesRead > 0 && sig[2] == (byte) 0xBF) {
							// UTF-8 marker found
							encoding = "UTF-8";
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// readResources catches this, prints it and returns null.
			throw new PaswSpecificationNotFoundException(e.getMessage(),e); 
		}
		return encoding;
	}
	
	class BundleInfo {
		private String name;
		private Locale locale;
		
		BundleInfo(Locale locale,String name) {
			this.locale=locale;
			this.name=name;
		}
		
		public Locale getLocale() {
			return locale;
		}
		
		public String getName() {
			return name;
		}
	}
}
