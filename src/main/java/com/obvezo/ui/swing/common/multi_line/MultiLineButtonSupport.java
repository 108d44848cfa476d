package com.obvezo.ui.swing.common.multi_line;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
 * Size and painting shared by MultiLineCheckBox and MultiLineRadioButton: the text is split at
 * line breaks and wrapped at 400 pixels, and drawn beside the button's icon with
 * MultiLineToggleButtonUtil.
 */
final class MultiLineButtonSupport {

	private MultiLineButtonSupport() {
	}

	/**
	 * The lines of the button's current text in its current font.
	 */
	private static Vector<LineInfo> layoutLines(JToggleButton button) {
		Vector<LineInfo> lines = new Vector<LineInfo>();
		if (button.getText() != null && button.getText().length() > 0) {
			Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
			g.setFont(button.getFont());
			MultiLineToggleButtonUtil.layoutControlText(g, button.getText(), lines, MultiLineToggleButtonUtil.DEFAULT_MAX_WIDTH);
		}
		return lines;
	}

	static Dimension getPreferredSize(JToggleButton button, Icon icon) {
		Insets m = button.getMargin();
		int textWidth = 0;
		int textHeight = 0;
		for (LineInfo line : layoutLines(button)) {
			textWidth = Math.max(textWidth, line.getLineSize().width);
			textHeight += line.getLineSize().height;
		}
		return new Dimension(m.left + icon.getIconWidth() + button.getIconTextGap() + textWidth + m.right,
				m.top + Math.max(icon.getIconHeight(), textHeight) + m.bottom);
	}

	/**
	 * Paints the button with its icon and text.
	 * 
	 * @param uiPrefix the look and feel's key prefix of the button kind, "CheckBox" or "RadioButton"
	 */
	static void paint(Graphics g, JToggleButton button, Icon icon, String uiPrefix) {
		if (button.isOpaque()) {
			g.setColor(button.getBackground());
			g.fillRect(0, 0, button.getWidth(), button.getHeight());
		}
		Vector<LineInfo> lines = layoutLines(button);
		Insets m = button.getMargin();
		// The icon is centred on the first line.
		int firstLineHeight = lines.isEmpty() ? icon.getIconHeight() : lines.get(0).getLineSize().height;
		icon.paintIcon(button, g, m.left, m.top + Math.max(0, (firstLineHeight - icon.getIconHeight()) / 2));

		g.setFont(button.getFont());
		Color disabled = UIManager.getColor(uiPrefix + ".disabledText");
		g.setColor(button.isEnabled() || disabled == null ? button.getForeground() : disabled);
		String mnemonic = (button.getMnemonic() != 0) ? String.valueOf((char)button.getMnemonic()) : null;
		MultiLineToggleButtonUtil.renderMultiLineText(g, button, lines, icon.getIconWidth(), mnemonic);
		if (button.hasFocus() && button.isFocusPainted() && !lines.isEmpty()) {
			MultiLineToggleButtonUtil.renderFocusRectangle(g, button, icon.getIconWidth());
		}
	}
}
