package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.obvezo.ui.swing.control.PanelSelector;

/**
 * The example dialog shows every element of its user interface, labelled from the extension's and
 * the framework's bundles, and its Help opens the help the extension names.
 */
class NodeDialogTest
{
	private final DialogFixture dialog = new DialogFixture().open();

	@AfterEach
	void close()
	{
		dialog.close();
	}

	private AbstractButton button(String text)
	{
		return DialogFixture.find(dialog.root(), AbstractButton.class, b -> text.equals(b.getText()));
	}

	/** The label or text component that shows the text. */
	private JComponent shown(String text)
	{
		return DialogFixture.find(dialog.root(), JComponent.class, c -> text.equals(
			c instanceof JLabel ? ((JLabel)c).getText() : c instanceof JTextComponent ? ((JTextComponent)c).getText() : null));
	}

	@Test
	void dialogShowsEveryElementOfItsUserInterface() throws Exception
	{
		DialogFixture.onEdt(() -> {
			// the properties panel above the tabs, labelled from the extension's bundle
			JLabel title = (JLabel)shown("Title:");
			assertEquals("A name for this run", title.getToolTipText());
			assertEquals(KeyEvent.VK_T, title.getDisplayedMnemonic());
			// the toolbar's items with their icons, and the status bar's text and icon
			AbstractButton run = button("Run");
			assertEquals("Run the feature now", run.getToolTipText());
			assertEquals(KeyEvent.VK_R, run.getMnemonic());
			assertTrue(run.getIcon().getIconWidth() > 0 && button("Clear").getIcon().getIconWidth() > 0);
			assertEquals("Ask the host to show the report", button("Report").getToolTipText());
			assertTrue(shown("No model yet: run the feature.").isShowing());
			assertTrue(DialogFixture.find(dialog.root(), JLabel.class, l -> l.isShowing() && l.getIcon() != null
				&& l.getIcon().getIconWidth() > 0 && (l.getText() == null || l.getText().isEmpty())) != null);
			// the tabs
			JTabbedPane tabs = DialogFixture.find(dialog.root(), JTabbedPane.class, t -> true);
			assertEquals(5, tabs.getTabCount());
			assertEquals("Settings", tabs.getTitleAt(1));
			assertEquals(KeyEvent.VK_S, tabs.getMnemonicAt(1));
			// the framework's bundle: the field browser and the empty model viewer
			assertEquals("Sort fields in the order they were imported and created", button("None").getToolTipText());
			assertTrue(shown("No model available.") != null);
			// the selector panel shows the page of the chosen method
			tabs.setSelectedIndex(1);
			assertTrue(shown("Quick scoring uses the default cutoff.").isShowing());
			DialogFixture.find(dialog.control("method").getLayoutComponent(), AbstractButton.class, b -> "Thorough".equals(b.getText())).doClick();
			assertFalse(shown("Quick scoring uses the default cutoff.").isShowing());
			assertTrue(dialog.control("percent").getLayoutComponent().isShowing());
			// the side bar's pages
			tabs.setSelectedIndex(2);
			PanelSelector sideBar = DialogFixture.find(dialog.root(), PanelSelector.class, p -> true);
			assertEquals(3, sideBar.getUIElementCount());
			assertTrue(shown("Data file:").isShowing());
			sideBar.setSelectedIndex(2);
			assertTrue(shown("Tags:").isShowing());
			assertFalse(shown("Data file:").isShowing());
			return null;
		});
		// the sub-panel button opens its dialog
		AbstractButton advanced = button("Advanced...");
		assertEquals("More settings", advanced.getToolTipText());
		assertEquals(KeyEvent.VK_A, advanced.getMnemonic());
		DialogFixture.onEdt(() -> {
			advanced.doClick();
			return null;
		});
		List<JDialog> open = DialogFixture.onEdt(DialogFixture::modalDialogs);
		for (int i = 0; i < 20 && open.isEmpty(); i++)
		{
			Thread.sleep(50);
			open = DialogFixture.onEdt(DialogFixture::modalDialogs);
		}
		JDialog sub = open.get(0);
		String texts = DialogFixture.onEdt(() -> sub.getTitle() + "\n" + DialogFixture.texts(sub));
		DialogFixture.onEdt(() -> {
			DialogFixture.find(sub, AbstractButton.class, b -> "Cancel".equals(b.getText())).doClick();
			return null;
		});
		assertTrue(texts.startsWith("Advanced settings\n") && texts.contains("Maximum rows:") && texts.contains("Report rows:"), texts);
	}

	@Test
	void helpOpensTheHelpOfEachTab()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			assertTrue(DialogFixture.onEdt(() -> {
				JTabbedPane tabs = DialogFixture.find(dialog.root(), JTabbedPane.class, t -> true);
				boolean answered = true;
				for (int i = 0; i < tabs.getTabCount(); i++)
				{
					tabs.setSelectedIndex(i);
					answered &= dialog.support.helpRequested(dialog.ui);
				}
				return answered;
			}));
			// the help, then the host's callback, run in later events
			DialogFixture.onEdt(() -> null);
			DialogFixture.onEdt(() -> null);
		}
		finally
		{
			System.setOut(out);
		}
		// the Options tab answers with its side bar's shown page
		assertEquals(String.join(System.lineSeparator(), "[host] native help: fields.htm", "[host] native help: settings.htm",
			"[host] native help: files.htm", "[host] native help: model.htm", "[host] native help: notes.htm"), printed.toString().trim());
	}
}
