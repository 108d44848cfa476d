package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.obvezo.ui.swing.common.drag_drop.ListDragAdapter;
import com.obvezo.ui.swing.common.field.FieldList;
import com.obvezo.ui.swing.control.ArrowButton;
import com.obvezo.ui.swing.control.FieldAllocatorPanel;
import com.obvezo.ui.swing.control.SourceFieldsBrowser;
import com.obvezo.ui.swing.control.TargetFieldChooserControl;

/**
 * The example's Fields tab: a source fields browser and two target field choosers (targetField:
 * at most one flag or nominal field of role target or both; inputFields: roles input or both).
 */
class FieldAllocationTest
{
	static final List<String> INPUTS = Arrays.asList("Region", "Age", "Income", "Rating", "Visits", "SignupDate", "CallTime", "Notes");

	/** Opens the dialog and lets the allocator finish its deferred set-up. */
	static DialogFixture open(DialogFixture dialog)
	{
		dialog.open();
		DialogFixture.onEdt(() -> null);
		return dialog;
	}

	static FieldList source(DialogFixture dialog)
	{
		return DialogFixture.find(dialog.root(), FieldAllocatorPanel.class, p -> true).getSourceList();
	}

	static FieldList target(DialogFixture dialog, String property)
	{
		return ((TargetFieldChooserControl)dialog.control(property)).getFieldList();
	}

	static List<String> names(FieldList list)
	{
		return list.getFieldListModel().getFieldNames();
	}

	static ArrowButton arrow(DialogFixture dialog, String property)
	{
		FieldList list = target(dialog, property);
		return DialogFixture.find(dialog.root(), ArrowButton.class, b -> b.getTargetList() == list);
	}

	@Test
	void arrowButtonsMoveFieldsKeepTheLimitAndCopyWhenSet()
	{
		DialogFixture dialog = open(new DialogFixture());
		try
		{
			DialogFixture.onEdt(() -> {
				FieldList source = source(dialog);
				ArrowButton toTarget = arrow(dialog, "targetField");
				// maxFields 1: Partition takes Churn's place, and Churn goes back to the source
				source.setSelectedValue("Partition", false);
				SourceFieldsBrowser browser = DialogFixture.find(dialog.root(), SourceFieldsBrowser.class, b -> true);
				assertTrue(browser.isValueSelected("Partition") && !browser.isValueSelected("Churn"));
				toTarget.doClick();
				assertEquals(Arrays.asList("Partition"), names(target(dialog, "targetField")));
				assertTrue(names(source).contains("Churn") && !names(source).contains("Partition"));
				// the arrow now points back: the selected target field returns to the source
				toTarget.doClick();
				assertTrue(names(target(dialog, "targetField")).isEmpty());
				assertTrue(names(source).contains("Partition"));
				// two fields do not fit a one-field target
				source.setSelection(new String[] { "Churn", "Partition" });
				assertFalse(toTarget.isEnabled());
				// a copying source keeps the fields it hands to a target
				source.setCopyFields(true);
				source.setSelectedValue("Weight", false);
				arrow(dialog, "inputFields").doClick();
				assertTrue(names(target(dialog, "inputFields")).contains("Weight"));
				assertTrue(names(source).contains("Weight"));
				return null;
			});
		}
		finally
		{
			dialog.close();
		}
	}

	@Test
	void fieldsAreAllocatedByRoleOrDraggedAndReachTheProperties()
	{
		DialogFixture dialog = open(new DialogFixture());
		DialogFixture reopened = new DialogFixture();
		try
		{
			DialogFixture.onEdt(() -> {
				FieldList source = source(dialog);
				FieldList inputs = target(dialog, "inputFields");
				// automatic roles: the target role to targetField, input and both to inputFields
				assertEquals(Arrays.asList("Churn"), names(target(dialog, "targetField")));
				assertEquals(INPUTS, names(inputs));
				assertEquals(Arrays.asList("CustomerID", "LastUpdate", "Weight", "Partition"), names(source));
				// drag Weight from the browser onto the first row of the inputs list
				source.setSelectedValue("Weight", false);
				ListDragAdapter drag = null;
				for (MouseListener listener : source.getMouseListeners())
				{
					if (listener instanceof ListDragAdapter)
					{
						drag = (ListDragAdapter)listener;
					}
				}
				Rectangle cell = source.getCellBounds(2, 2);
				Point drop = new Point(10, 3);
				SwingUtilities.convertPointToScreen(drop, inputs);
				SwingUtilities.convertPointFromScreen(drop, source);
				drag.mousePressed(new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0, 0, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
				drag.mouseDragged(new MouseEvent(source, MouseEvent.MOUSE_DRAGGED, 0, 0, cell.x + 25, cell.y + 25, 1, false, MouseEvent.BUTTON1));
				drag.mouseReleased(new MouseEvent(source, MouseEvent.MOUSE_RELEASED, 0, 0, drop.x, drop.y, 1, false, MouseEvent.BUTTON1));
				assertEquals("Weight", names(inputs).get(0));
				assertFalse(names(source).contains("Weight"));
				// a change by hand switches to custom roles
				assertEquals(Boolean.TRUE, dialog.manager().getControlValue("customRoles"));
				dialog.ui.applyToExtensionObject();
				// back to automatic roles: the lists are allocated by role again
				JCheckBox custom = DialogFixture.find(dialog.control("customRoles").getLayoutComponent(), JCheckBox.class, c -> true);
				custom.doClick();
				assertEquals(INPUTS, names(inputs));
				return null;
			});
			assertEquals(Boolean.TRUE, dialog.feature.getProperty("customRoles"));
			assertEquals("Churn", dialog.feature.getProperty("targetField"));
			List<?> applied = (List<?>)dialog.feature.getProperty("inputFields");
			assertEquals("Weight", applied.get(0));
			// opened again with these properties, the browser leaves out the allocated fields
			reopened.feature.setProperty("customRoles", Boolean.TRUE);
			reopened.feature.setProperty("targetField", "Churn");
			reopened.feature.setProperty("inputFields", applied);
			open(reopened);
			assertEquals(Arrays.asList("CustomerID", "LastUpdate", "Partition"), DialogFixture.onEdt(() -> names(source(reopened))));
		}
		finally
		{
			dialog.close();
			reopened.close();
		}
	}
}
