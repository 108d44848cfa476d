package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NodeDialogSmokeTest
{
	@Test
	void titleReachesTheFeatureOnApply()
	{
		DialogFixture dialog = new DialogFixture().open();
		try
		{
			assertEquals("Stub run", DialogFixture.onEdt(() -> dialog.manager().getControlValue("title")));
			DialogFixture.onEdt(() -> {
				dialog.manager().setControlValue("title", "Changed");
				dialog.ui.applyToExtensionObject();
				return null;
			});
			assertEquals("Changed", dialog.feature.getProperty("title"));
			assertTrue(DialogFixture.texts(dialog.root()).contains("Changed"));
		}
		finally
		{
			dialog.close();
		}
	}
}
