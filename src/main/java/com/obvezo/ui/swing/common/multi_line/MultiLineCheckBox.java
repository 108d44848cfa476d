package com.obvezo.ui.swing.common.multi_line;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * Check box whose label may span several lines: the text is split at line breaks and wrapped
 * at 400 pixels, and drawn beside the check box icon with MultiLineToggleButtonUtil.
 */
public class MultiLineCheckBox extends JCheckBox {

	public MultiLineCheckBox(String text) {
		super(text);
	}

	/**
	 * The lines of the current text in the current font.
	 */
	private Vector<LineInfo> layoutLines() {
		Vector<LineInfo> lines = new Vector<LineInfo>();
		if (getText() != null && getText().length() > 0) {
			Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
			g.setFont(getFont());
			MultiLineToggleButtonUtil.layoutControlText(g, getText(), lines, MultiLineToggleButtonUtil.DEFAULT_MAX_WIDTH);
		}
		return lines;
	}

	private Icon getButtonIcon() {
		return (getIcon() != null) ? getIcon() : UIManager.getIcon("CheckBox.icon");
	}

	public Dimension getPreferredSize() {
		if (isPreferredSizeSet()) {
			return super.getPreferredSize();
		}
		Icon icon = getButtonIcon();
		Insets m = getMargin();
		int textWidth = 0;
		int textHeight = 0;
		for (LineInfo line : layoutLines()) {
			textWidth = Math.max(textWidth, line.getLineSize().width);
			textHeight += line.getLineSize().height;
		}
		return new Dimension(m.left + icon.getIconWidth() + getIconTextGap() + textWidth + m.right,
				m.top + Math.max(icon.getIconHeight(), textHeight) + m.bottom);
	}

	protected void paintComponent(Graphics g) {
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		Icon icon = getButtonIcon();
		Vector<LineInfo> lines = layoutLines();
		// The icon is centred on the first line.
		int firstLineHeight = lines.isEmpty() ? icon.getIconHeight() : lines.get(0).getLineSize().height;
		icon.paintIcon(this, g, getMargin().left, getMargin().top + Math.max(0, (firstLineHeight - icon.getIconHeight()) / 2));

		g.setFont(getFont());
		Color disabled = UIManager.getColor("CheckBox.disabledText");
		g.setColor(isEnabled() || disabled == null ? getForeground() : disabled);
		String mnemonic = (getMnemonic() != 0) ? String.valueOf((char)getMnemonic()) : null;
		MultiLineToggleButtonUtil.renderMultiLineText(g, this, lines, icon.getIconWidth(), mnemonic);
		if (hasFocus() && isFocusPainted() && !lines.isEmpty()) {
			MultiLineToggleButtonUtil.renderFocusRectangle(g, this, icon.getIconWidth());
		}
	}
}
