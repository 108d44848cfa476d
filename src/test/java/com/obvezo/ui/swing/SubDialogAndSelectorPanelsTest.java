/*
 * Drives the Advanced sub-dialog through OK and Cancel, and follows the method selector panel and
 * the options side bar as values change. The sub-dialog is modal, so it is opened by a click on
 * the EDT and then awaited from the test thread by polling the modal dialogs. A press that opens
 * another dialog is queued with invokeLater so the poll can see it. The shown helper answers the
 * name of the first visible child, which is how the selector's cards are told apart.
 */
package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.ui.swing.control.ComponentSwapperPanel;
import com.obvezo.ui.swing.control.PanelSelector;
import com.obvezo.ui.swing.control.SubDialogButton;
import com.obvezo.ui.swing.control.UIElementSelectorPanel;

/**
 * The example's Advanced sub-dialog, its method selector panel and its options side bar.
 */
class SubDialogAndSelectorPanelsTest
{
	@Test
	void subDialogOkValidatesAndKeepsValuesCancelDropsThem() throws Exception
	{
		DialogFixture dialog = new DialogFixture().open();
		try
		{
			SubDialogButton button = DialogFixture.onEdt(() -> DialogFixture.find(dialog.root(), SubDialogButton.class, b -> true));
			JDialog sub = show(button);
			assertEquals("Advanced settings", sub.getTitle());
			// OK with an empty report title shows the validation message and the sub-dialog stays.
			set(dialog, "reportTitle", "");
			DialogFixture.onEdt(() -> {
				// Queued rather than pressed directly, because OK opens a modal alert that would
				// hold this EDT call until the alert closed.
				SwingUtilities.invokeLater(() -> press(sub, "OK"));
				return null;
			});
			// Two modal dialogs mean the alert sits above the sub-dialog, and the last one
			// returned is the alert.
			JDialog alert = waitForDialogs(2);
			assertTrue(DialogFixture.texts(alert).contains("Please enter a report title."));
			DialogFixture.onEdt(() -> press(alert, "OK"));
			// Once the alert is dismissed, only the sub-dialog is left, so the failed OK kept it
			// open.
			assertEquals(Arrays.asList(sub), DialogFixture.onEdt(() -> DialogFixture.modalDialogs()));
			set(dialog, "reportTitle", "Kept");
			DialogFixture.onEdt(() -> press(sub, "OK"));
			// OK with a valid title closes the sub-dialog and keeps the value in the control.
			assertEquals("Kept", DialogFixture.onEdt(() -> dialog.manager().getControlValue("reportTitle")));
			JDialog again = show(button);
			set(dialog, "reportTitle", "Dropped");
			DialogFixture.onEdt(() -> press(again, "Cancel"));
			// Cancel drops the value Dropped, and the value kept by OK comes back.
			assertEquals("Kept", DialogFixture.onEdt(() -> dialog.manager().getControlValue("reportTitle")));
		}
		finally
		{
			dialog.close();
		}
	}

	@Test
	void selectorShowsThePanelOfItsControlsValueAndSideBarSwitchesPages()
	{
		DialogFixture dialog = new DialogFixture();
		ValueDescriptor method = dialog.feature.getPropertyValueDescriptor("method");
		// Set on the feature before open so the selector starts on the custom card; readValue
		// turns the text into the property's value type.
		dialog.feature.setProperty("method", method.readValue("custom"));
		dialog.open();
		try
		{
			List<String> shown = DialogFixture.onEdt(() -> {
				List<String> result = new ArrayList<String>();
				UIElementSelectorPanel selector = DialogFixture.find(dialog.root(), UIElementSelectorPanel.class, s -> true);
				result.add(shown(selector));
				// Setting the value through the manager switches the card just as clicking the
				// radio button below does.
				dialog.manager().setControlValue("method", method.readValue("thorough"));
				result.add(shown(selector));
				DialogFixture.find(dialog.root(), JRadioButton.class, b -> "Quick".equals(b.getText())).doClick();
				result.add(shown(selector));
				PanelSelector sideBar = DialogFixture.find(dialog.root(), PanelSelector.class, s -> true);
				// Index 2 of the side bar's item list brings up the page named listsPage in its
				// swapper panel.
				sideBar.getItemList().setSelectedIndex(2);
				result.add(shown(DialogFixture.find(sideBar, ComponentSwapperPanel.class, s -> true)));
				return result;
			});
			assertEquals(Arrays.asList("customPanel", "thoroughPanel", "quickPanel", "listsPage"), shown);
		}
		finally
		{
			dialog.close();
		}
	}

	/** The name of the visible card. */
	private static String shown(Container cards)
	{
		// Cards are checked in order and the first visible one wins; if none is visible, the
		// answer is null.
		for (Component card : cards.getComponents())
		{
			if (card.isVisible())
			{
				return card.getName();
			}
		}
		return null;
	}

	private static JDialog show(SubDialogButton button) throws Exception
	{
		DialogFixture.onEdt(() -> {
			button.doClick();
			return null;
		});
		return waitForDialogs(1);
	}

	/** Waits until the given number of modal dialogs show and answers the last. */
	private static JDialog waitForDialogs(int count) throws Exception
	{
		// Polls up to 250 times at 20 ms, about five seconds, then fails; the count must match
		// exactly, so an extra dialog also keeps it waiting.
		for (int i = 0; i < 250; i++)
		{
			List<JDialog> dialogs = DialogFixture.onEdt(() -> DialogFixture.modalDialogs());
			if (dialogs.size() == count)
			{
				return dialogs.get(count - 1);
			}
			Thread.sleep(20);
		}
		return fail("no dialog");
	}

	/**
	 * Returns Void so it can serve directly as the body of an onEdt call.
	 */
	private static Void press(JDialog dialog, String text)
	{
		DialogFixture.find(dialog, AbstractButton.class, b -> text.equals(b.getText())).doClick();
		return null;
	}

	private static void set(DialogFixture dialog, String property, Object value)
	{
		DialogFixture.onEdt(() -> {
			dialog.manager().setControlValue(property, value);
			return null;
		});
	}
}
