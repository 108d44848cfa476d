/*
 * Drives the example dialog through a DialogFixture that is opened for each test and closed after
 * it. It checks that OK reports broken validations as messages and that control listeners warn
 * while values are entered. Each action runs through dialog.answering with the button text "OK",
 * and the messages raised meanwhile are then read from dialog.messages. The type helper commits
 * text through the box's focus listeners, because that is when the controls report what was typed.
 */
package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JSpinner;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.obvezo.ui.common.FeatureUI;

/**
 * OK validates the example dialog against its validations, and its control listeners warn about
 * values as they are entered.
 */
class NodeDialogChecksTest
{
	private final DialogFixture dialog = new DialogFixture().open();

	@AfterEach
	void close()
	{
		dialog.close();
	}

	/** Types the text into the property's text box and leaves it, as a user would. */
	private void type(String property, String text)
	{
		JTextComponent box = (JTextComponent)dialog.control(property).getLayoutComponent();
		box.setText(text);
		for (FocusListener listener : box.getFocusListeners())
		{
			// Each focus listener gets a FOCUS_LOST event called directly instead of real focus
			// moving, so the value is committed at once on the calling thread.
			listener.focusLost(new FocusEvent(box, FocusEvent.FOCUS_LOST));
		}
	}

	/** Presses OK the way the stand-in host does. */
	private boolean ok()
	{
		// The third argument is false here; validatingAllConstraintsKeepsAnEarlierFailure passes
		// true and then sees one message for each broken validation.
		return dialog.support.validationRequested(dialog.ui, true, false, true, new StringBuffer());
	}

	@Test
	void okShowsTheBrokenValidationsMessageAndKeepsTheDialog()
	{
		// A freshly opened dialog passes as it stands and raises no message.
		assertTrue(dialog.answering("OK", () -> ok()));
		assertEquals(0, dialog.messages.size());
		boolean passed = dialog.answering("OK", () -> {
			type("title", "");
			return ok();
		});
		// Emptying the title breaks one validation, so OK answers false, meaning the dialog stays,
		// and exactly one message carries that validation's text.
		assertFalse(passed);
		assertEquals(1, dialog.messages.size(), dialog.messages.toString());
		assertTrue(dialog.messages.get(0).contains("Please enter a title."), dialog.messages.toString());
	}

	@Test
	void validatingAllConstraintsKeepsAnEarlierFailure()
	{
		assertFalse(dialog.answering("OK", () -> {
			type("title", "");
			// Writing 150.0 through the manager bypasses the spinner and breaks a second
			// validation next to the empty title.
			dialog.manager().setControlValue("percent", 150.0);
			return dialog.support.validationRequested(dialog.ui, true, true, true, new StringBuffer());
		}));
		// Both failures are reported, and the result stays false even though another check runs
		// after the title's failure.
		assertEquals(2, dialog.messages.size(), dialog.messages.toString());
	}

	@Test
	void controlListenersWarnWhenAValueFailsTheirTest()
	{
		// Control listeners handle events only after setProcessControlEvents(true); spinning 80
		// then 95 gives only the 95 warning, so the cutoff check lets 80 pass.
		dialog.answering("OK", () -> {
			((FeatureUI)dialog.ui).getControlManager().getControlListeners().setProcessControlEvents(true);
			((JSpinner)dialog.control("percent").getLayoutComponent()).setValue(80.0);
			((JSpinner)dialog.control("percent").getLayoutComponent()).setValue(95.0);
			// Emptying outputName fires the listener that checks the title and the score field
			// name together.
			type("outputName", "");
			return null;
		});
		// The expected text is the list's toString of both messages in order, each ending in a
		// newline.
		assertEquals("[A cutoff of 95 drops most of the data.\n, The title and the score field name must not be empty.\n]",
			dialog.messages.toString());
	}
}
