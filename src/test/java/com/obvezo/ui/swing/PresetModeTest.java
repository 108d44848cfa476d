/*
 * In one EDT call, checks that choosing the second mode fills iterations and percent with its
 * presets, that editing percent switches the mode to custom, and that going back to the first mode
 * restores its iterations.
 */
package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

/**
 * The example's preset mode: a mode sets the preset properties' controls, editing one of them
 * selects the custom mode.
 */
class PresetModeTest
{
	@Test
	void modeSetsPresetControlsAndAnEditSelectsCustom()
	{
		DialogFixture dialog = new DialogFixture().open();
		try
		{
			List<Object> seen = DialogFixture.onEdt(() -> {
				JComboBox<?> mode = (JComboBox<?>)dialog.control("mode").getLayoutComponent();
				JSpinner percent = (JSpinner)dialog.control("percent").getLayoutComponent();
				mode.setSelectedIndex(1);
				// Index 1 presets iterations to 50 and percent to 80.0, read back through the
				// manager.
				Object expert = Arrays.asList(dialog.manager().getControlValue("iterations"), dialog.manager().getControlValue("percent"));
				percent.setValue(Double.valueOf(60));
				// Setting 60, which differs from the preset, makes mode read custom.
				Object custom = String.valueOf(dialog.manager().getControlValue("mode"));
				mode.setSelectedIndex(0);
				// Index 0 brings iterations back to 5.
				return Arrays.asList(expert, custom, dialog.manager().getControlValue("iterations"));
			});
			assertEquals(Arrays.asList(Arrays.asList(50, 80.0), "custom", 5), seen);
		}
		finally
		{
			dialog.close();
		}
	}
}
