/*
 * Builds a Swing toolbar whose own grid holds three sub-panels (left, center, right), and places
 * each added item into the sub-panel picked by its location. The constructor sets default insets,
 * creates the sub-panels and then puts a placeholder text area into the right panel. That order
 * matters because adding the placeholder reads the default insets and the right panel. The first
 * item added through addToolbarItem removes the placeholder.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.extension.specification.ToolbarItemSpecification.PanelLocation;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.ui.common.control.Toolbar;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EtchedBorder;

public class ToolbarPanel extends DefaultControlPanel implements Toolbar {

	private static final String LEFT_PANEL = "leftPanel";
	private static final String CENTER_PANEL = "centerPanel";
	private static final String RIGHT_PANEL = "rightPanel";
	private static final String PLACE_HOLDER = "placeHolder";

	/**
	 * Shared by the toolbar, all three sub-panels and the placeholder so they blend into one
	 * strip.
	 */
	private static Color BACKGROUND_COLOR = new Color( 239, 235, 222);

	private DefaultControlPanel leftPanel;
	private DefaultControlPanel centerPanel;
	private DefaultControlPanel rightPanel;

	public ToolbarPanel(String name) {
		super(name);
		setDefaultInsets(new Insets( 0, 1, 0, 1));
		// Must run before addPlaceHolder, since adding an item looks up the sub-panel fields.
		setupPanels();
		setBackground(BACKGROUND_COLOR);
		addPlaceHolder();
		setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
	}

	/**
	 * A negative index appends. For example, with three items already in the sub-panel, -1 becomes
	 * gridx 3. The placeholder is removed first so it is not counted.
	 */
	public void addToolbarItem(UIElement element, PanelLocation location, int index) {
		DefaultControlPanel subPanel = getSubPanel(location);
		removePlaceHolder();
		if (index < 0) {
			index = subPanel.getComponentCount();
		}

		GridBagConstraints constraints = UIUtilities.getInstance().createDefaultConstraints(0);
		constraints.gridx = index;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// copy, so the spacing below does not change the default insets
		constraints.insets = (Insets) getDefaultInsets().clone();
		// With the default insets (0, 1, 0, 1), a right-panel item gets left inset 7 and right
		// inset 1, while left and center items get left 1 and right 7.
		if (location == PanelLocation.RIGHT) {
			constraints.insets.left += 6;
		} else {
			constraints.insets.right += 6;
		}
		subPanel.addUIElement(element, constraints.gridy, constraints.gridx, constraints.gridwidth, constraints.gridheight, constraints.weightx, constraints.weighty, constraints.fill, constraints.anchor, constraints.insets);
	}

	/**
	 * Returns false, removing nothing, when the index is out of range or the component there is
	 * not a UIElement.
	 */
	public boolean removeToolbarItem(PanelLocation location, int index) {
		DefaultControlPanel subPanel = getSubPanel(location);
		if (index > -1 && index < subPanel.getComponentCount()) {
			Component component = subPanel.getComponent(index);
			if (component instanceof UIElement) {
				subPanel.removeUIElement((UIElement)subPanel.getComponent(index));
				return true;
			}
		}
		return false;
	}

	/**
	 * Anything other than LEFT or RIGHT, null included, falls through to the center panel.
	 */
	protected DefaultControlPanel getSubPanel(PanelLocation location) {
		DefaultControlPanel result;
		if (location == PanelLocation.LEFT) {
			result = leftPanel;
		} else if (location == PanelLocation.RIGHT) {
			result = rightPanel;
		} else {
			result = centerPanel;
		}
		return result;
	}

	//-------------------------------------------
	// HELPER METHODS
	//-------------------------------------------

	private void setupPanels() {
		GridBagConstraints constraints;
		// left panel
		leftPanel = new DefaultControlPanel( LEFT_PANEL);
		leftPanel.setBackground(BACKGROUND_COLOR);
		leftPanel.setBorder(BorderFactory.createEmptyBorder());
		// One constraints object is reused for all three sub-panels, so values carry over. The
		// center panel keeps weighty 1.0 and LINE_START, and the right panel keeps weightx 1.0
		// from the center.
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.LINE_START;
		addUIElement(leftPanel, constraints.gridy, constraints.gridx, constraints.gridwidth, constraints.gridheight, constraints.weightx, constraints.weighty, constraints.fill, constraints.anchor, constraints.insets);

		// center panel
		centerPanel = new DefaultControlPanel( CENTER_PANEL);
		centerPanel.setBackground(BACKGROUND_COLOR);
		centerPanel.setBorder(BorderFactory.createEmptyBorder());
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.weightx = 1.0;
		addUIElement(centerPanel, constraints.gridy, constraints.gridx, constraints.gridwidth, constraints.gridheight, constraints.weightx, constraints.weighty, constraints.fill, constraints.anchor, constraints.insets);

		// right panel
		rightPanel = new DefaultControlPanel( RIGHT_PANEL);
		rightPanel.setBackground(BACKGROUND_COLOR);
		rightPanel.setBorder(BorderFactory.createEmptyBorder());
		constraints.gridx = 2;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.LINE_END;
		addUIElement(rightPanel, constraints.gridy, constraints.gridx, constraints.gridwidth, constraints.gridheight, constraints.weightx, constraints.weighty, constraints.fill, constraints.anchor, constraints.insets);
	}

	private void addPlaceHolder() {
		// The placeholder is found later by this name rather than by reference.
		StaticTextArea placeHolder = new StaticTextArea( PLACE_HOLDER);
		placeHolder.setBackground( BACKGROUND_COLOR);
		placeHolder.setBorder( BorderFactory.createEmptyBorder());
		placeHolder.setFocusable( false);
		// When this runs the right panel is still empty, so the removePlaceHolder call inside
		// addToolbarItem removes nothing.
		addToolbarItem( placeHolder, PanelLocation.RIGHT, 0);
	}

	private void removePlaceHolder() {
		// Only index 0 is checked, because the placeholder is only ever added at index 0 of the
		// right panel.
		if (rightPanel.getComponentCount() > 0
				&& rightPanel.getComponent( 0).getName().equals( PLACE_HOLDER))
		{
			removeToolbarItem( PanelLocation.RIGHT, 0);
		}
	}
}
