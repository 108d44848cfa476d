/*
 * Tests that an app extension packed in a zip archive adds its tab and a preference-driven
 * property to a feature of an existing extension. The test writes an archive holding an
 * app-extension descriptor plus the example extension files, and copies the example module file
 * beside it. It then starts a StubApplication on that directory and creates the feature through
 * the extension manager. Finally it checks the dialog title key, the inserted tab and the property
 * value.
 */
package com.obvezo.core.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.core.extension.specification.FeatureSpecification;

import stubs.host.StubApplication;
import stubs.host.StubDataModel;
import stubs.host.StubDataModelProvider;
import stubs.host.StubSession;

class AppExtensionTest
{
	/**
	 * The descriptor names extension.xml and app "stub", inserts tab "hostTab" into tabs
	 * "mainTabs", and sets property "title" from preference "defaultTitle".
	 */
	private static final String APP_EXTENSION = "<AppExtension version='1.0' extension='extension.xml' appName='stub'>"
		+ "<AppFeature featureId='stubFeature' dialogTitleKey='title.LABEL'>"
		+ "<InsertUserInterface><TabsInsert tabsId='mainTabs'>"
		+ "<Tab id='hostTab' resourceKey='tab.host'><PropertiesPanel><TextBoxControl property='notes'/></PropertiesPanel></Tab>"
		+ "</TabsInsert></InsertUserInterface>"
		+ "<AppSetProperty property='title' preference='defaultTitle'/>"
		+ "</AppFeature></AppExtension>";

	@Test
	void appFeatureAddsItsInterfaceAndSettingsToTheFeature(@TempDir Path dir) throws IOException
	{
		// The archive holds the descriptor under "app-extension.xml", followed by extension.xml
		// and the properties file copied byte for byte from the example directory.
		try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(dir.resolve("app.cfe"))))
		{
			out.putNextEntry(new ZipEntry("app-extension.xml"));
			out.write(APP_EXTENSION.getBytes(StandardCharsets.UTF_8));
			for (String file : new String[] { "extension.xml", "stub_extension.properties" })
			{
				out.putNextEntry(new ZipEntry(file));
				out.write(Files.readAllBytes(Path.of(SpecificationLoadingTest.EXAMPLE, file)));
			}
		}
		Files.copy(Path.of(SpecificationLoadingTest.EXAMPLE, "module.xml"), dir.resolve("module.xml"));

		StubApplication application = new StubApplication("stub", "Stub", dir.toString(), dir.toString());
		StubSession session = new StubSession(application);
		// The preference is set before the feature is created, so the new feature's title is "Host
		// title" instead of the "Stub run" default that FeatureTest expects.
		session.setPreferenceValue("defaultTitle", "Host title");
		FeatureImpl feature = (FeatureImpl)application.getFrameworkApplicationSupport().getExtensionManager()
			.getExtension(SpecificationLoadingTest.EXTENSION_ID)
			.newFeature("stubFeature", new StubDataModelProvider(StubDataModel.newSampleDataModel()), session);

		FeatureSpecification specification = feature.getFeatureDescriptor().getFeatureSpecification();
		assertEquals("title.LABEL", specification.getDialogTitleKey());
		assertNotNull(feature.getFeatureDescriptor().getUserInterfaceSpecification().findElement("Tab", "hostTab"));
		assertEquals("Host title", feature.getProperty("title"));
	}
}
