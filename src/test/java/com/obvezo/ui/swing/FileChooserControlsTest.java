package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The client choosers of the example's files page open a file dialog set up by the specification,
 * or ask the host when the application says so; the server choosers ask the host, which shows its
 * own chooser built from the request.
 */
class FileChooserControlsTest
{
	private static final File FOLDER = new File(System.getProperty("java.io.tmpdir"));

	@Test
	void choosersOpenAFileDialogOrAskTheHost()
	{
		List<String> choosers = new ArrayList<String>();
		DialogFixture dialog = open(false);
		Thread watcher = new Thread(() -> {
			try
			{
				while (true)
				{
					Thread.sleep(20);
					SwingUtilities.invokeAndWait(() -> {
						for (JDialog window : DialogFixture.modalDialogs())
						{
							JFileChooser chooser = DialogFixture.find(window, JFileChooser.class, c -> true);
							choosers.add((window.getOwner() instanceof JFrame ? "control|" : "host|") + window.getTitle() + "|" + chooser.getFileSelectionMode() + "|" + chooser.getApproveButtonText()
								+ "|" + chooser.getChoosableFileFilters().length + "|"
								+ (chooser.getFileFilter() == chooser.getAcceptAllFileFilter() ? "all" : chooser.getFileFilter().getDescription()));
							if (chooser.getFileSelectionMode() == JFileChooser.FILES_ONLY)
							{
								chooser.setSelectedFile(new File(FOLDER, "in.csv"));
								chooser.approveSelection();
							}
							else
							{
								chooser.cancelSelection();
							}
						}
					});
				}
			}
			catch (Exception e)
			{
				// interrupted: the test is done
			}
		});
		watcher.start();
		try
		{
			String chosen = new File(FOLDER, "in.csv").getAbsolutePath();
			assertEquals(Arrays.asList(chosen, "", chosen, ""), browse(dialog, "dataFile", "outputFolder", "serverFile", "serverFolder"));
			assertEquals(Arrays.asList("control|Choose a data file|0|Open|3|Comma separated files (*.csv)", "control|Choose an output folder|1|Save|1|all",
				"host|Export|0|Export|1|XML files (*.xml)", "host|Import|1|Import|1|all"), choosers);
			dialog.close();
			// With useApplicationFileSystemChoosers the client choosers ask the host too.
			dialog = open(true);
			assertEquals(Arrays.asList(chosen, ""), browse(dialog, "dataFile", "outputFolder"));
			assertEquals(Arrays.asList("host|Choose a data file|0|Open|3|Comma separated files (*.csv)", "host|Choose an output folder|1|Save|1|all"),
				choosers.subList(4, choosers.size()));
		}
		finally
		{
			watcher.interrupt();
			dialog.close();
		}
	}

	private static DialogFixture open(boolean applicationChoosers)
	{
		DialogFixture dialog = new DialogFixture();
		dialog.application.getApplicationProperties().setProperty("useApplicationFileSystemChoosers", applicationChoosers);
		return dialog.open();
	}

	/** Presses each property's browse button and answers the values the controls then hold. */
	private static List<Object> browse(DialogFixture dialog, String... properties)
	{
		return DialogFixture.onEdt(() -> {
			List<Object> values = new ArrayList<Object>();
			for (String property : properties)
			{
				DialogFixture.find(dialog.control(property).getLayoutComponents()[0], AbstractButton.class, b -> true).doClick();
				values.add(dialog.manager().getControlValue(property));
			}
			return values;
		});
	}
}
