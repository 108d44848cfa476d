package com.obvezo.framework.common;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.TimeZone;

/**
 * Version information (e.g. for use in About...)
 * 
 */
public class VersionInfo {
	private static final String NAME = "PASW Component Framework";
	private static final String COPYRIGHT = "Copyright (c) 2008-2009, Example Corp.";

	public static final int MAJOR_VERSION = 1;
	public static final int MINOR_VERSION = 0;
	public static final int UPDATE_VERSION = 0;
	
	private static final String BUILD_PROPERTIES_FILE="com/obvezo/framework/common/build.properties";
	
	private static final String BUILD_VERSION_KEY="Version";
	private static final String BUILD_DATE_KEY="Date";
	/**
	 * Expects a date, the letter T, a time and a trailing literal Z, all in one string.
	 */
	private static final String BUILD_DATE_FORMAT="yyyy-MM-dd'T'HH:mm:ss'Z'";
	
	/**
	 * Null marks the build resource as not yet read; the two fields below keep their defaults if
	 * the resource or a key is absent.
	 */
	private static Properties BUILD_PROPERTIES = null;
	private static String BUILD_VERSION="";
	private static Date BUILD_DATE=null;

	private VersionInfo() {
		// Hide constructor
	}

	// ------------------------------------------------------------
	// Version properties
	// ------------------------------------------------------------
	public static String getName() {
		return NAME;
	}

	public static String getCopyright() {
		return COPYRIGHT;
	}

	public static int getMajorVersion() {
		return MAJOR_VERSION;
	}

	public static int getMinorVersion() {
		return MINOR_VERSION;
	}

	public static int getUpdateVersion() {
		return UPDATE_VERSION;
	}

	// ------------------------------------------------------------
	// Build properties
	// ------------------------------------------------------------
	private static void initialiseBuildInfo() {
		if (BUILD_PROPERTIES == null) {
			// Assigned before loading, so a missing or unreadable resource is not read again on
			// later calls.
			BUILD_PROPERTIES = new Properties();
			try {
				final ClassLoader classLoader = VersionInfo.class.getClassLoader();
				final InputStream in = classLoader.getResourceAsStream(BUILD_PROPERTIES_FILE);
				try {
					// A missing resource gives a null stream, which makes load throw; the outer
					// catch then keeps the defaults.
					BUILD_PROPERTIES.load(in);
				} finally {
					if (in != null) {
						in.close();
					}
				}
				
				BUILD_VERSION=BUILD_PROPERTIES.getProperty(BUILD_VERSION_KEY,"");
				final String buildDateStr=BUILD_PROPERTIES.getProperty(BUILD_DATE_KEY,"");
				// An absent or empty date key leaves BUILD_DATE null instead of failing the parse.
				if(buildDateStr.length()>0) {
					final SimpleDateFormat df=new SimpleDateFormat(BUILD_DATE_FORMAT);
					// The quoted 'Z' is literal text, not a zone, so the value is parsed in
					// UTC explicitly.
					df.setTimeZone(TimeZone.getTimeZone("UTC"));
					// If parsing fails, BUILD_VERSION has already been set, so only the date stays
					// null.
					BUILD_DATE=df.parse(buildDateStr);
				}
			} catch (Exception e) {
				// Ignore
			}
		}
	}
	
	public static String getBuildVersion() {
		initialiseBuildInfo();
		return BUILD_VERSION;
	}

	public static Date getBuildDate() {
		initialiseBuildInfo();
		return BUILD_DATE;
	}

	// ------------------------------------------------------------
	// Standalone usage
	// ------------------------------------------------------------
	/**
	 * Prints the name, the major/minor/update version, the build version
	 * (if any) and the copyright.
	 * 
	 * @param args ignored
	 */
	public static void main(String[] args) {
		StringBuffer print = new StringBuffer(getName() + " "
				+ getMajorVersion() + "." + getMinorVersion() + "."
				+ getUpdateVersion());
		String buildText="["+getBuildVersion()+"]";
		// "[]" is two characters, so the build text is appended only when the build version is
		// non-empty, e.g. "1.0.0 [1234]".
		if(buildText.length()>2){
			print.append(" ");
			print.append(buildText);
		}
		System.out.println(print.toString());
		System.out.println(getCopyright());
	}
}
