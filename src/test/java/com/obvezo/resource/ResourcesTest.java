/*
 * Checks the framework's text bundles through CFResUtil and ResourceBundleManager. The first test
 * sets both the JVM default locale and the CFResUtil locale, expects English for Japanese, then a
 * different text for German, and resets both locales in finally. The second test writes properties
 * files to a temporary folder and reads them through a class loader that sees only that folder.
 */
package com.obvezo.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.obvezo.core.util.ResourceBundleManager;

class ResourcesTest
{
	@Test
	void frameworkTextsAreEnglishByDefaultAndGermanOnRequest()
	{
		Locale before = Locale.getDefault();
		try
		{
			// Setting the default locale as well keeps the bundle lookup from falling back to the
			// machine's own locale instead of the base bundle.
			Locale.setDefault(Locale.JAPAN);
			CFResUtil.setLocale(Locale.JAPAN);
			String english = CFResUtil.getString("Dialog.Cancel.LABEL");
			assertEquals("Cancel", english);
			// The mnemonic text is turned into the key code for Y.
			assertEquals(Integer.valueOf(KeyEvent.VK_Y), CFResUtil.getAccessKey("Dialog.Yes.MNEMONIC"));
			assertNotNull(CFResUtil.getImageURL(CFResUtil.getLabels(), "Selection.delete.IMAGE"));
			CFResUtil.setLocale(Locale.GERMAN);
			// This only checks that the German text differs; the next line compares it with the
			// German bundle class directly.
			assertNotEquals(english, CFResUtil.getString("Dialog.Cancel.LABEL"));
			assertEquals(CFResUtil.getString("Dialog.Cancel.LABEL"),
				new CFResBundle_de().getString("Dialog.Cancel.LABEL"));
		}
		finally
		{
			Locale.setDefault(before);
			CFResUtil.setLocale(before);
		}
	}

	@Test
	void bundleManagerFindsTheSessionLocaleAndFallsBackToTheBase(@TempDir Path dir) throws IOException
	{
		Files.write(dir.resolve("texts.properties"), "greeting=Hello\n".getBytes(StandardCharsets.UTF_8));
		Files.write(dir.resolve("texts_fr.properties"), "greeting=Bonjour\n".getBytes(StandardCharsets.UTF_8));
		Files.write(dir.resolve("more.properties"), "farewell=Goodbye\n".getBytes(StandardCharsets.UTF_8));
		// A null parent keeps the loader off the test class path, so only the three files written
		// here are visible.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toUri().toURL() }, null))
		{
			ResourceBundleManager manager = new ResourceBundleManager(loader);
			manager.registerBundle("ext", "texts");
			manager.registerBundle("more", "more");
			String[] ids = { "ext", "more" };
			// France finds texts_fr through its language, and Germany has no file, so it falls
			// back to texts.properties. Farewell exists only in the second registered bundle, so
			// each ID is searched in turn. A key in none of them gives null.
			assertEquals("Bonjour", manager.getString("greeting", ids, Locale.FRANCE));
			assertEquals("Hello", manager.getString("greeting", ids, Locale.GERMANY));
			assertEquals("Goodbye", manager.getString("farewell", ids, Locale.FRANCE));
			assertNull(manager.getString("no.such.key", ids, Locale.ENGLISH));
		}
		// The framework's own bundle is a class, found through the framework's class loader.
		ResourceBundleManager core = new ResourceBundleManager(getClass().getClassLoader());
		assertEquals("Cancel", core.getString("Dialog.Cancel.LABEL", new String[] { CFResBundle.getDefaultResourceBundleName() }, Locale.ENGLISH));
		{
		}
	}
}
