/*
 * Checks that the example dialog's controls start from the feature's properties and write changed
 * values back when applyToExtensionObject runs. It also checks that enable and visibility
 * conditions follow control values, feature properties and container state. The helpers look up a
 * property's layout components: button searches each of them for a button with the given text, and
 * text returns the first text component inside.
 */
package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The example dialog's basic controls show their properties and write them back on OK, and its
 * conditions enable and show controls as values change.
 */
class NodeDialogControlsTest
{
	/**
	 * Assigned inside each test rather than at construction, because the first test must set
	 * showHints on the session before open().
	 */
	private DialogFixture dialog;

	@AfterEach
	void close()
	{
		// The field is still null if a test failed before creating its fixture.
		if (dialog != null)
		{
			dialog.close();
		}
	}

	private JComponent component(String property)
	{
		return dialog.control(property).getLayoutComponent();
	}

	private AbstractButton button(String property, String text)
	{
		// A property can have several layout components, so they are searched in order and the
		// first matching button wins; if none matches, an exception is thrown with the text as its
		// message.
		for (JComponent c : dialog.control(property).getLayoutComponents())
		{
			AbstractButton b = DialogFixture.find(c, AbstractButton.class, x -> text.equals(x.getText()));
			if (b != null)
			{
				return b;
			}
		}
		throw new IllegalArgumentException(text);
	}

	private JTextComponent text(String property)
	{
		// Finds the first text component anywhere inside, which also reaches the editor field
		// nested in a spinner such as percent.
		return DialogFixture.find(component(property), JTextComponent.class, t -> true);
	}

	@Test
	void basicControlsShowTheirPropertiesAndApplyThem()
	{
		dialog = new DialogFixture();
		// Set before open so the dialog is built with the showHints application condition already
		// true.
		dialog.session.setApplicationCondition("showHints", true);
		dialog.open();
		DialogFixture.onEdt(() -> {
			assertFalse(((AbstractButton)component("customRoles")).isSelected());
			assertEquals("simple", ((JComboBox<?>)component("mode")).getSelectedItem().toString());
			assertTrue(button("method", "Quick").isSelected());
			// the sub-panel of a button that isn't chosen starts disabled
			assertFalse(text("outputName").isEnabled());
			assertTrue(button("customIterations", "Use the default (10)").isSelected());
			assertTrue(button("statistics", "Mean").isSelected() && button("statistics", "Maximum").isSelected());
			assertFalse(button("statistics", "Median").isSelected());
			assertEquals(5, ((JSpinner)component("iterations")).getValue());
			// The percent spinner shows its Double as the text 50.0; after setValue(62.25) below
			// it reads 62.25.
			assertEquals("50.0", text("percent").getText());
			assertEquals("Stub run", text("title").getText());
			assertEquals("2024-01-01", text("startDate").getText());
			// Only a showing text component counts, and its text combines the title Stub run into
			// the settings header.
			assertTrue(DialogFixture.find(dialog.root(), JTextComponent.class, t -> t.isShowing() && "Settings for Stub run".equals(t.getText())) != null);
			assertTrue(DialogFixture.texts(dialog.root()).contains("Quick scoring uses the default cutoff."));
			JLabel image = DialogFixture.find(dialog.root(), JLabel.class, l -> "Measures used".equals(l.getText()));
			// A positive icon width shows the image was loaded rather than left empty.
			assertTrue(image.getIcon().getIconWidth() > 0);

			((AbstractButton)component("customRoles")).doClick();
			((JComboBox<?>)component("mode")).setSelectedIndex(1);
			button("method", "Thorough").doClick();
			button("customIterations", "Set by hand").doClick();
			// Mean and Maximum start selected, so clicking Mean clears it and clicking Median adds
			// it, which leaves median and max for the property check.
			button("statistics", "Mean").doClick();
			button("statistics", "Median").doClick();
			((JSpinner)component("iterations")).setValue(20);
			((JSpinner)component("percent")).setValue(62.25);
			assertEquals("62.25", text("percent").getText());
			text("title").setText("Changed");
			text("password").setText("secret");
			text("notes").setText("Some notes");
			text("startDate").setText("2024-02-03");
			// Apply runs inside the same EDT call, so the property checks after it see the written
			// values.
			dialog.ui.applyToExtensionObject();
			return null;
		});
		assertEquals(Boolean.TRUE, dialog.feature.getProperty("customRoles"));
		// Iterations and percent are preset by the mode, so editing them afterwards selects the custom mode.
		assertEquals("custom", dialog.feature.getProperty("mode").toString());
		assertEquals("thorough", dialog.feature.getProperty("method").toString());
		assertEquals(Boolean.TRUE, dialog.feature.getProperty("customIterations"));
		// Compared as a set of strings so the order of the stored collection doesn't matter.
		assertEquals(new HashSet<String>(Arrays.asList("median", "max")), ((Collection<?>)dialog.feature.getProperty("statistics")).stream()
			.map(Object::toString).collect(Collectors.toSet()));
		assertEquals(20, dialog.feature.getProperty("iterations"));
		assertEquals(62.25, dialog.feature.getProperty("percent"));
		assertEquals("Changed", dialog.feature.getProperty("title"));
		assertEquals("secret", dialog.feature.getProperty("password"));
		assertEquals("Some notes", dialog.feature.getProperty("notes"));
		// startDate is stored as a date object, so it is formatted back to the text that was
		// typed.
		assertEquals("2024-02-03", new java.text.SimpleDateFormat("yyyy-MM-dd").format(dialog.feature.getProperty("startDate")));
	}

	@Test
	void conditionsOfEachKindFollowTheDialogsValues() throws Exception
	{
		dialog = new DialogFixture().open();
		// Run and Clear are looked up once and read throughout the test as conditions change.
		AbstractButton run = DialogFixture.find(dialog.root(), AbstractButton.class, b -> "Run".equals(b.getText()));
		AbstractButton clear = DialogFixture.find(dialog.root(), AbstractButton.class, b -> "Clear".equals(b.getText()));
		// container conditions (in an Or, and the status bar's): running fills the model
		assertFalse(clear.isEnabled());
		assertTrue(DialogFixture.onEdt(() -> showing("No model yet: run the feature.")));
		// The run starts inside answering with Cancel, so any message it raises is dismissed
		// instead of blocking.
		dialog.answering("Cancel", () -> {
			run.doClick();
			return null;
		});
		// The model fills outside this call, so Clear is polled up to 10 times at 100 ms, about
		// one second, before the assertion.
		for (int i = 0; i < 10 && !clear.isEnabled(); i++)
		{
			Thread.sleep(100);
		}
		assertTrue(clear.isEnabled());
		assertTrue(DialogFixture.onEdt(() -> showing("A model has been built.") && !showing("No model yet: run the feature.")));
		// (the model viewer switches the control listeners on: answer their messages)
		dialog.answering("OK", () -> {
			JComponent weights = component("weights");
			// control condition in an Or: the table shows while the method is thorough
			assertFalse(weights.isVisible());
			button("method", "Thorough").doClick();
			assertTrue(weights.isVisible());
			button("method", "Quick").doClick();
			assertFalse(weights.isVisible());
			// property conditions follow the feature's properties, which OK (apply) sets
			((JComboBox<?>)component("mode")).setSelectedIndex(1);
			// The mode control alone changes nothing, because this visibility follows the
			// feature's mode property, and only the apply on the next line writes it.
			assertFalse(weights.isVisible());
			dialog.ui.applyToExtensionObject();
			assertTrue(weights.isVisible());
			// control conditions follow the dialog at once
			assertFalse(component("iterations").isEnabled());
			button("customIterations", "Set by hand").doClick();
			assertTrue(component("iterations").isEnabled());
			// And of two control conditions
			assertFalse(component("password").isEnabled());
			// as the file chooser sets it
			dialog.manager().setControlValue("dataFile", "data.csv");
			// With dataFile set and the title still Stub run, both halves of the And hold, so
			// password is enabled, and Run is as well.
			assertTrue(component("password").isEnabled());
			assertTrue(run.isEnabled());
			leave(text("title"), "");
			// Emptying the title breaks the And, so password turns off again.
			assertFalse(component("password").isEnabled());
			// Not
			assertFalse(run.isEnabled());
			return null;
		});
	}

	/** Types the text and leaves the box, which reports its value as the focus moves on. */
	private void leave(JTextComponent box, String value)
	{
		box.setText(value);
		for (FocusListener listener : box.getFocusListeners())
		{
			// Listeners get FOCUS_LOST called directly, so the value is reported at once without
			// the window holding focus.
			listener.focusLost(new FocusEvent(box, FocusEvent.FOCUS_LOST));
		}
	}

	private boolean showing(String text)
	{
		// Only showing labels and text components are matched by exact text; any other component
		// maps to null and never matches, so hidden status text counts as absent.
		return DialogFixture.find(dialog.root(), JComponent.class, c -> c.isShowing()
			&& text.equals(c instanceof JLabel ? ((JLabel)c).getText() : c instanceof JTextComponent ? ((JTextComponent)c).getText() : null)) != null;
	}
}
