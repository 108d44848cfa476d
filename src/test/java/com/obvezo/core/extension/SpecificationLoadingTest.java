/*
 * Checks that the extension manager reads the example extension and module specifications in two
 * ways: from the stubs folder, and from .cfe zip archives built during the test. It also checks
 * that malformed specification files are refused with messages from the framework's resource
 * bundle. Each scenario builds a new StubApplication, and the extension manager comes from that
 * application's framework support. The manager of an application pointed at a folder already holds
 * whatever specifications it found there.
 */
package com.obvezo.core.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.obvezo.core.extension.manager.ExtensionManagerImpl;
import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.extension.Extension;
import com.obvezo.framework.common.extension.ExtensionManager;
import com.obvezo.resource.CFResUtil;

import stubs.host.StubApplication;
import stubs.host.StubDataModel;
import stubs.host.StubDataModelProvider;
import stubs.host.StubSession;

class SpecificationLoadingTest
{
	/**
	 * Folder of the example specification files, relative to the working directory; both the
	 * folder check and zip read from it.
	 */
	static final String EXAMPLE = "stubs/extensions";
	static final String EXTENSION_ID = "stubs.stubextension";
	static final String MODULE_ID = "stubs.stubmodule";

	/**
	 * Both folder arguments point at the same folder, so the returned manager holds whatever
	 * specifications that folder gives.
	 */
	private static ExtensionManager load(String folder)
	{
		return new StubApplication("stub", "Stub", folder, folder).getFrameworkApplicationSupport().getExtensionManager();
	}

	/**
	 * Copies each named file from EXAMPLE into the archive under the same name, so the entries sit
	 * flat at the archive root; try-with-resources finishes and closes the zip even if a read
	 * fails.
	 */
	private static void zip(Path archive, String... files) throws IOException
	{
		try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(archive)))
		{
			for (String file : files)
			{
				out.putNextEntry(new ZipEntry(file));
				out.write(Files.readAllBytes(Path.of(EXAMPLE, file)));
				out.closeEntry();
			}
		}
	}

	@Test
	void theExampleLoadsFromItsFolderAndFromArchives(@TempDir Path dir) throws IOException
	{
		ExtensionManager folder = load(EXAMPLE);
		// IDs carry a kind prefix, so one extension and one module give exactly two entries.
		assertEquals(new HashSet<String>(Arrays.asList("EXTENSION:" + EXTENSION_ID, "MODULE:" + MODULE_ID)), folder.getIDs());
		Extension extension = folder.getExtension(EXTENSION_ID);
		assertEquals("Stub Extension", extension.getExtensionDetailAttribute(Extension.EXTENSION_LABEL));
		assertEquals(new HashSet<String>(Arrays.asList("stubFeature")), extension.getExtensionObjectIDs());
		assertEquals(new HashSet<String>(Arrays.asList("cleaner", "scorer")), folder.getModule(MODULE_ID).getModuleObjectIDs());

		// The extension and its properties bundle share one archive and the module has its own, so
		// the manager must combine two archives from one folder into the same IDs.
		zip(dir.resolve("example.cfe"), "extension.xml", "stub_extension.properties");
		zip(dir.resolve("module.cfe"), "module.xml");
		StubApplication application = new StubApplication("stub", "Stub", dir.toString(), dir.toString());
		ExtensionManager archives = application.getFrameworkApplicationSupport().getExtensionManager();
		assertEquals(folder.getIDs(), archives.getIDs());
		// The bundle inside the archive gives the title its default.
		assertEquals("Stub run", archives.getExtension(EXTENSION_ID)
			.newFeature("stubFeature", new StubDataModelProvider(StubDataModel.newSampleDataModel()), new StubSession(application)).getProperty("title"));
	}

	/**
	 * Writes the XML to broken.xml, has a manager of an application with no folders load it, and
	 * returns the refusal's message; each call overwrites the same file. The empty ID set shows
	 * that a refused file registers nothing.
	 */
	private static String refusal(Path dir, String xml) throws IOException
	{
		File file = dir.resolve("broken.xml").toFile();
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		StubApplication application = new StubApplication("stub", "Stub", null, null);
		ExtensionManagerImpl manager = application.getFrameworkApplicationSupport().getExtensionManager();
		PaswException refused = assertThrows(PaswException.class, () -> manager.loadSpecificationFile(file));
		assertTrue(manager.getIDs().isEmpty());
		return refused.getMessage();
	}

	@Test
	void malformedSpecificationsAreRefusedWithTheBundlesMessages(@TempDir Path dir) throws IOException
	{
		// A valid details element reused so that each case below fails only for the fault it adds.
		String details = "<ExtensionDetails id='x' providerTag='p'/>";
		assertEquals(String.format(CFResUtil.getString("BAD_PRIMARY_ELEMENT"), "Plugin"),
			refusal(dir, "<Plugin version='1.0'>" + details + "</Plugin>"));
		assertEquals(CFResUtil.getString("MISSING_VERSION"), refusal(dir, "<Extension>" + details + "</Extension>"));
		assertEquals(String.format(CFResUtil.getString("UNKNOWN_UI_ELEMENT"), "Gadget"),
			refusal(dir, "<Extension version='1.0'>" + details + "<Gadget/></Extension>"));
		// For an unknown attribute the message only has to name the attribute, not match a bundle
		// text exactly.
		assertTrue(refusal(dir, "<Extension version='1.0' colour='red'>" + details + "</Extension>").contains("colour"));
		// A known element in the wrong place is refused too.
		assertTrue(refusal(dir, "<Extension version='1.0'><Property id='a'/></Extension>") != null);
	}
}
