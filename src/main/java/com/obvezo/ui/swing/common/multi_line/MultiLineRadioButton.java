package com.obvezo.ui.swing.common.multi_line;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

/**
 * Radio button whose label may span several lines: the text is split at line breaks and wrapped
 * at 400 pixels, and drawn beside the radio button icon with MultiLineToggleButtonUtil.
 */
public class MultiLineRadioButton extends JRadioButton {

	public MultiLineRadioButton(String text) {
		super(text);
	}

	private Icon getButtonIcon() {
		return (getIcon() != null) ? getIcon() : UIManager.getIcon("RadioButton.icon");
	}

	public Dimension getPreferredSize() {
		if (isPreferredSizeSet()) {
			return super.getPreferredSize();
		}
		return MultiLineButtonSupport.getPreferredSize(this, getButtonIcon());
	}

	protected void paintComponent(Graphics g) {
		MultiLineButtonSupport.paint(g, this, getButtonIcon(), "RadioButton");
	}
}
