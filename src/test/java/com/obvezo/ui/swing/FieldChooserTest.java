package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.text.NumberFormatter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.obvezo.ui.swing.control.AbstractTextControl;

/**
 * The field choosers of the example's Values page list the fields their filters let through and
 * hand the chosen names to the feature; the value controls follow the field their chooser names.
 */
class FieldChooserTest
{
	private final DialogFixture dialog = new DialogFixture().open();

	@AfterEach
	void close()
	{
		dialog.close();
	}

	static List<Object> items(ListModel<?> model)
	{
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < model.getSize(); i++)
		{
			items.add(model.getElementAt(i));
		}
		return items;
	}

	@Test
	void choosersListFilteredFieldsAndApplyTheChosenNames() throws Exception
	{
		// weightField: storage [integer real]; excludeFields: measures [continuous] and onlyNumeric
		List<Object> offered = new ArrayList<Object>();
		Thread chooser = new Thread(() -> {
			try
			{
				for (int i = 0; i < 50 && offered.isEmpty(); i++)
				{
					Thread.sleep(50);
					DialogFixture.onEdt(() -> {
						for (JDialog d : DialogFixture.modalDialogs())
						{
							JList<?> list = DialogFixture.find(d, JList.class, l -> true);
							offered.addAll(items(list.getModel()));
							list.setSelectionInterval(0, list.getModel().getSize() - 1);
							DialogFixture.find(d, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
						}
						return null;
					});
				}
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		});
		chooser.start();
		List<Object> weights = DialogFixture.onEdt(() -> {
			JComboBox<?> combo = (JComboBox<?>)dialog.control("weightField").getLayoutComponent();
			combo.setSelectedItem("Weight");
			DialogFixture.find(dialog.control("excludeFields").getLayoutComponent(), AbstractButton.class,
				b -> "FieldSelection.fieldChooser".equals(b.getActionCommand())).doClick();
			dialog.ui.applyToExtensionObject();
			return items(combo.getModel());
		});
		chooser.join();
		assertEquals(Arrays.asList("Age", "Income", "Rating", "Visits", "Weight"), weights);
		assertEquals(Arrays.asList("Age", "Income", "Weight"), offered);
		assertEquals("Weight", dialog.feature.getProperty("weightField"));
		assertEquals(Arrays.asList("Age", "Income", "Weight"), dialog.feature.getProperty("excludeFields"));
	}

	@Test
	void valueControlsFollowTheFieldTheirChooserNames()
	{
		DialogFixture.onEdt(() -> null);
		DialogFixture.onEdt(() -> {
			// targetValue follows targetField (Churn, allocated by role): its labels are listed, a value
			// outside them is shown red, and a label chosen gives its value
			JComboBox<?> values = (JComboBox<?>)dialog.control("targetValue").getLayoutComponent();
			assertTrue(values.isEditable());
			assertEquals(Arrays.asList("Yes", "No"), items(values.getModel()));
			values.setSelectedItem("Maybe");
			assertEquals(Color.red, values.getForeground());
			values.setSelectedItem("No");
			// missingValue follows weightField: a numeric field gives a number formatter
			JFormattedTextField missing = (JFormattedTextField)((AbstractTextControl)dialog.control("missingValue")).getTextComponent();
			((JComboBox<?>)dialog.control("weightField").getLayoutComponent()).setSelectedItem("Weight");
			assertTrue(missing.getFormatter() instanceof NumberFormatter);
			missing.setText("2.5");
			dialog.ui.applyToExtensionObject();
			return null;
		});
		assertEquals("F", dialog.feature.getProperty("targetValue"));
		assertEquals("2.5", dialog.feature.getProperty("missingValue"));
	}
}
