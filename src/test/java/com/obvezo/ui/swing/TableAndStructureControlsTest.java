/*
 * Drives the example dialog's lists page on the Swing event thread and checks the feature's
 * properties after applyToExtensionObject. Each test opens its own dialog and closes it in a
 * finally block. Swing work runs inside DialogFixture.onEdt, whose return value carries
 * observations out to be asserted. The tests cover list tables, structure panels set through
 * spinners, keyed tables whose rows follow inputFields, visible row counts, and delete during an
 * invalid edit.
 */
package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.junit.jupiter.api.Test;

import com.obvezo.ui.swing.control.PanelSelector;

/**
 * The table and structure panel controls of the example's lists page edit list, structure and
 * structure-map properties.
 */
class TableAndStructureControlsTest
{
	@Test
	void tablesAndStructurePanelsEditTheirProperties()
	{
		DialogFixture dialog = new DialogFixture().open();
		try
		{
			List<Object> seen = DialogFixture.onEdt(() -> {
				List<Object> result = new ArrayList<Object>();
				// A list table: New twice, edit both rows, delete the first; the feature is untouched until applied.
				JComponent tags = dialog.control("tags").getLayoutComponents()[0];
				List<JButton> tools = DialogFixture.findAll(DialogFixture.find(tags, JToolBar.class, t -> true), JButton.class);
				JTable table = DialogFixture.find(tags, JTable.class, t -> true);
				// The first toolbar button adds a row, so two clicks give rows 0 and 1, which are
				// filled next.
				tools.get(0).doClick();
				tools.get(0).doClick();
				table.setValueAt("alpha", 0, 0);
				table.setValueAt("beta", 1, 0);
				table.setRowSelectionInterval(0, 0);
				// With row 0 selected, the second button deletes alpha and leaves beta. The
				// property read next is still the empty list because nothing has been applied yet.
				tools.get(1).doClick();
				result.add(dialog.feature.getProperty("tags"));
				// A structure panel.
				spinners(dialog, "limits").get(1).setValue(80.0);
				// A keyed table: a row per input field, the key column fixed; a key that comes back keeps its row.
				dialog.manager().setControlValue("inputFields", Arrays.asList("Age", "Income"));
				JTable weights = DialogFixture.find(dialog.control("fieldWeights").getLayoutComponents()[0], JTable.class, t -> true);
				// Age and Income give 2 rows, and column 0, the key, is not editable, so this
				// records "2 false".
				result.add(weights.getRowCount() + " " + weights.isCellEditable(0, 0));
				// Income's weight becomes 3.0. After Income is dropped for Visits and then added
				// back, it returns with 3.0 while Visits gets 1.0, as the final assertion expects.
				weights.setValueAt(3.0, 1, 1);
				dialog.manager().setControlValue("inputFields", Arrays.asList("Visits"));
				dialog.manager().setControlValue("inputFields", Arrays.asList("Income", "Visits"));
				// A keyed structure panel edits the structure of the key provider's value.
				dialog.manager().setControlValue("targetField", "Region");
				// The first spinner edits the lower bound of the structure stored under Region,
				// which gives {5.0 100.0}.
				spinners(dialog, "fieldLimits").get(0).setValue(5.0);
				dialog.ui.applyToExtensionObject();
				return result;
			});
			assertEquals(Arrays.asList(Arrays.asList(), "2 false"), seen);
			assertEquals(Arrays.asList("beta"), dialog.feature.getProperty("tags"));
			assertEquals("{0.0 80.0}", String.valueOf(dialog.feature.getProperty("limits")));
			assertEquals("{Income={\"Income\" 3.0}, Visits={\"Visits\" 1.0}}", String.valueOf(dialog.feature.getProperty("fieldWeights")));
			assertEquals("{Region={5.0 100.0}}", String.valueOf(dialog.feature.getProperty("fieldLimits")));
		}
		finally
		{
			dialog.close();
		}
	}

	@Test
	void tablesShowTheRowsTheyDeclare()
	{
		DialogFixture dialog = new DialogFixture().open();
		try
		{
			// The keyed table gets its rows after the dialog is packed.
			DialogFixture.onEdt(() -> {
				// Index 2 of both the tab pane and the panel selector brings the three tables into
				// view. Rows are measured in a separate onEdt call that first validates the frame.
				DialogFixture.find(dialog.root(), JTabbedPane.class, t -> true).setSelectedIndex(2);
				DialogFixture.find(dialog.root(), PanelSelector.class, p -> true).setSelectedIndex(2);
				return null;
			});
			List<Integer> rows = DialogFixture.onEdt(() -> {
				dialog.frame.validate();
				List<Integer> shown = new ArrayList<Integer>();
				for (String property : Arrays.asList("tags", "thresholds", "fieldWeights"))
				{
					JTable table = DialogFixture.find(dialog.control(property).getLayoutComponents()[0], JTable.class, t -> true);
					// Visible rows are the viewport height divided by the row height with integer
					// division, and 3 is expected for each table.
					shown.add(table.getParent().getHeight() / table.getRowHeight());
				}
				return shown;
			});
			assertEquals(Arrays.asList(3, 3, 3), rows);
		}
		finally
		{
			dialog.close();
		}
	}

	@Test
	void deleteKeepsAnOpenInvalidEditOnItsOwnRow()
	{
		DialogFixture dialog = new DialogFixture().open();
		try
		{
			DialogFixture.onEdt(() -> {
				dialog.manager().setControlValue("thresholds", Arrays.asList(1.0, 2.0));
				JComponent panel = dialog.control("thresholds").getLayoutComponents()[0];
				JTable table = DialogFixture.find(panel, JTable.class, t -> true);
				table.setRowSelectionInterval(0, 0);
				// Typing x into row 0 leaves an edit that is not a number. The delete click must
				// then keep both rows and the editor on row 0, so the 5 committed next replaces
				// 1.0 and 2.0 stays.
				table.editCellAt(0, 0);
				((JTextField)table.getEditorComponent()).setText("x");
				DialogFixture.find(panel, JButton.class, b -> "Selection.delete".equals(b.getActionCommand())).doClick();
				((JTextField)table.getEditorComponent()).setText("5");
				table.getCellEditor().stopCellEditing();
				dialog.ui.applyToExtensionObject();
				return null;
			});
			assertEquals(Arrays.asList(5.0, 2.0), dialog.feature.getProperty("thresholds"));
		}
		finally
		{
			dialog.close();
		}
	}

	/**
	 * Returns the spinners inside a control's first layout component in the order findAll yields
	 * them; for limits, index 1 sets the second value.
	 */
	private static List<JSpinner> spinners(DialogFixture dialog, String property)
	{
		return DialogFixture.findAll(dialog.control(property).getLayoutComponents()[0], JSpinner.class);
	}
}
