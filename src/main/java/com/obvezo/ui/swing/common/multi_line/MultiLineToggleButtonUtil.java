package com.obvezo.ui.swing.common.multi_line;

import com.obvezo.core.util.OSInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.PrintGraphics;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.print.PrinterGraphics;
import java.security.AccessController;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import sun.print.ProxyPrintGraphics;
import sun.security.action.GetPropertyAction;
import sun.swing.PrintColorUIResource;

/**
 * Static helpers that wrap toggle-button text into lines, draw those lines with an optional
 * mnemonic underline, and paint the focus rectangle.
 */
public class MultiLineToggleButtonUtil {
	/**
	 * Identity transform, antialiased, no fractional metrics; used only when text is laid out as
	 * shapes for printing.
	 */
	private final static FontRenderContext DEFAULT_FRC = new FontRenderContext(null, true, false);

	/**
	 * The rectangle starts after the icon-text gap plus iconWidth and is narrowed by the same
	 * amount. Its height loses the top and bottom margins. It is dashed under the system look and
	 * feel, otherwise solid and one pixel further left.
	 */
	public static void renderFocusRectangle(Graphics g, JToggleButton b, int iconWidth) {
		Dimension size = b.getPreferredSize();
		Insets m = b.getMargin();

		int x = b.getIconTextGap() + iconWidth;
		size.width -=  x;
		size.height -= (m.top + m.bottom);
		g.setColor(UIManager.getColor("ToggleButton.focus"));
		if (UIManager.getLookAndFeel().getClass().getName().equals(UIManager.getSystemLookAndFeelClassName()))
			BasicGraphicsUtils.drawDashedRect(g, x, m.top, size.width, size.height);
		else
			g.drawRect(x - 1, m.top, size.width, size.height);
	}
	
	public static void renderMultiLineText(Graphics g, JToggleButton b, Vector<LineInfo> groups, int iconWidth, String underlineMnemonic) {
		// No underline on Mac or without a mnemonic. Once set, the flag is cleared after the first
		// underlined line, so only one line is ever underlined.
		boolean underlinePending = (underlineMnemonic == null || OSInfo.getOSType() == OSInfo.OSType.MAC) ? false : true;
		
	    FontMetrics fm = g.getFontMetrics();
	    
	    int textX = iconWidth + b.getIconTextGap() + b.getMargin().left;
	    // This is the baseline of the first line. Each later line moves down by the height stored
	    // in its LineInfo.
	    int textY = b.getMargin().top + fm.getMaxAscent();
	    
	    for (LineInfo group : groups) {
	    	String text = group.getLineData();
	    	
	    	if (underlinePending) {
	    		// The match ignores case, and the first character of the match is underlined.
	    		int charIndex =  text.toUpperCase().indexOf(underlineMnemonic.toUpperCase());
				if (charIndex > -1) {
	    	 		drawStringUnderlineCharAt(b, g, text, charIndex, textX, textY);
	    	 		underlinePending = false;
	    	 	} else {
	    	 		drawString(b, g, text, textX, textY);		    	 		
	    	 	}
	    	} else {
	    	 	drawString(b, g, text, textX, textY);		    	 		
	    	}
	    	textY += group.getLineSize().height;
	    }
	}
	
	
	static final int DEFAULT_MAX_WIDTH = 400;

	/**
	 * Replaces the contents of groups with one LineInfo per wrapped line. A width of zero or less
	 * means 0xFFFF, so lines are not wrapped in practice. A null g returns at once and leaves
	 * groups untouched. g is always disposed, so pass a Graphics that is not used afterwards.
	 * After an exception, groups may hold only the lines built so far.
	 */
	public static void layoutControlText(Graphics g, String button_text, Vector<LineInfo> groups, int max_width) {
		if (null == g) {
			return;
		}
		groups.clear();
		
		FontMetrics fm = g.getFontMetrics();
		
	    int maxWidth = max_width > 0 ? max_width : 0xFFFF;

	    try {
	    	String[] s_lines = button_text.split("\n");
	    	for (String s_line : s_lines) {
				int s_length = fm.stringWidth(s_line);

				while (true) {
				    String s_tmp = clipStringIfNecessary(fm, s_line, maxWidth);
					// A clipped result ends in "..." and is narrower than the full line, so this
					// test is true only while the line still needs wrapping.
					if (fm.stringWidth(s_tmp) < s_length) {
					    // Break at the last space in the part that fits, else at the last space in
					    // the line. The space itself is dropped.
					    int break_pt = s_tmp.lastIndexOf(" ");
					    if (break_pt == -1) {
					    	break_pt = s_line.lastIndexOf(" ");
					    }
					    
						String s_next;
					    if (break_pt > -1) {
					    	s_next = s_line.substring(0, break_pt);
					    	s_line = s_line.substring(break_pt + 1);
					    } else {
					    	// With no space, cut where the clipped prefix ends, taking at least one
					    	// character. For example,
					    	// "abcdefgh" clipped to "abcd..." gives "abcd" here and leaves "efgh".
					    	int cut = Math.max(1, s_tmp.length() -3);
					    	s_next = s_line.substring(0, cut);
					    	s_line = s_line.substring(cut);
					    }
					    s_length = fm.stringWidth(s_line);
						groups.add(new LineInfo(s_next, new Dimension(fm.stringWidth(s_next), fm.getHeight())));
					} else {
						break;
					}
				}
				// The rest of the line, or the whole line when it fits, is always added last.
				groups.add(new LineInfo(s_line, new Dimension(s_length, fm.getHeight())));
	    	}
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	return;
	    } finally {
	    	g.dispose();
	    }
	}

	public static void drawStringUnderlineCharAt(JComponent c, Graphics g, String text, int underlinedIndex, int x, int y) {
	    drawString(c, g, text, x, y);
	    
	    // An index outside the text draws the text with no underline. The underline is one pixel
	    // tall, one pixel below the baseline, and as wide as the character.
	    if (underlinedIndex >= 0 && underlinedIndex < text.length()) {
	    	FontMetrics fm = g.getFontMetrics();
	    	int underlineRectX = x + fm.stringWidth(text.substring(0, underlinedIndex));
	    	int underlineRectY = y + 1;
	    	g.fillRect(underlineRectX, underlineRectY, fm.charWidth(text.charAt(underlinedIndex)), 1);
	    }
	}
	
	
	/**
	 * Draw a string with the graphics <code>g</code> at location (x,y) just like
	 * g.drawString() would. Nothing is drawn for a null or empty string.
	 * @param c JComponent that will display the string, may be null
	 * @param g Graphics to draw the text
	 * @param text String to display
	 * @param x x coordinate to draw the text
	 * @param y y coordinate to draw the text
	 */
	
	public static void drawString(JComponent c, Graphics g, String text, int x, int y) {
	    if (text == null || text.length() <= 0) {
	        return;
	    }
	    if (isPrinting(g)) {
	        Graphics2D g2d = getGraphics2D(g);
	        if (g2d != null) {
	            // This is a special case for printing. Text
	            // must be drawn as a shape in order to avoid
	            // rendering problems associated with non-embedded 
	            // fonts.
	            TextLayout layout = new TextLayout(text, g2d.getFont(), DEFAULT_FRC);
	            Color col = g2d.getColor();
	            // A print color is used only while drawing; the screen color is put back
	            // afterwards.
	            if (col instanceof PrintColorUIResource) {
	                Color printColor = ((PrintColorUIResource)col).getPrintColor();
	                g2d.setColor(printColor);
	                layout.draw(g2d, x, y);
	                g2d.setColor(col);
	            } else {
	                layout.draw(g2d, x, y);
	            }
	            return;
	        }
	    }
	
	    // Desktop font hints are applied before drawing on screen. addRenderingHints casts g, so g
	    // must be a Graphics2D here.
	    addRenderingHints(g);
	
	    g.drawString(text, x, y);
	}

	private static void addRenderingHints(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;

		@SuppressWarnings("unchecked")
		Map<RenderingHints.Key,?> desktopHints =
		(Map<RenderingHints.Key,?>) Toolkit.getDefaultToolkit()
				.getDesktopProperty("awt.font.desktophints");
		// Without desktop font hints the Graphics keeps its current hints.
		if (desktopHints != null) {
			g2.addRenderingHints(desktopHints);
		}
	}

	/**
	 * Unwraps ProxyPrintGraphics. Returns null for any other non-Graphics2D, and the caller then
	 * falls back to plain drawString.
	 */
	private static Graphics2D getGraphics2D(Graphics g) {
		if (g instanceof Graphics2D) {
			return (Graphics2D)g;
		} else if (g instanceof ProxyPrintGraphics) {
			return (Graphics2D)(((ProxyPrintGraphics)g).getGraphics());
		} else {
			return null;
		}
	}

	/**
	 * Clips the passed in String to the space provided.
	 *
	 * @param metrics FontMetrics used to measure the String width.
	 * @param string String to check the size of.
	 * @param availTextWidth Amount of space that the string can be drawn in.
	 * @return String that fits in the passed in width.
	 */
	public static String clipStringIfNecessary(FontMetrics metrics, 
						   					   String string, 
						   					   int availTextWidth) {

		// Null or empty input gives "". A string that fits is returned as is.
		if (string != null && !string.equals("")) {
			int stringLength = metrics.stringWidth(string);
			if (stringLength > availTextWidth) {
				return clipString(metrics, string, availTextWidth);
			}
			return string;
		}
		return "";
	}

	/**
	 * Clips a String so it fits in the passed in width.
	 *
	 * @param metrics FontMetrics used to determine String width.
	 * @param string String to clip.
	 * @param availTextWidth Amount of space that the String can be drawn in.
	 * @return Clipped String.
	 */
	public static String clipString(FontMetrics metrics, 
				    				String string, 
				    				int availTextWidth) {

		String clipString = "...";

		// Room for "..." is reserved first. For example, 50 pixels with "..." 12 wide leaves 38.
		// With 10-pixel characters, three fit (30) and the fourth reaches 40, so the result is
		// three characters plus "...".
		availTextWidth -= metrics.stringWidth(clipString);
		int totalWidth = 0;
		int nChars;
		for(nChars = 0; nChars < string.length(); nChars++) {
			totalWidth += metrics.charWidth(string.charAt(nChars));
			if(totalWidth > availTextWidth) {
				break;
			}
		}
		// "..." is appended even when every character fits.
		return string.substring(0, nChars) + clipString;
	}

	private static boolean isPrinting(Graphics g) {
		return (g instanceof PrinterGraphics || g instanceof PrintGraphics);
	}


	/**
	 * Returns whether text should be drawn antialiased: the value of the
	 * "swing.aatext" system property if it is defined, otherwise the
	 * component's {@link #AA_TEXT_PROPERTY_KEY} client property.
	 *
	 * @param c component whose antialiased text setting is queried, may be null
	 */
	private static boolean drawTextAntialiased(JComponent c) {
		// A defined "swing.aatext" property overrides the client property. The client property
		// must be a Boolean.
		if (!AA_TEXT_DEFINED) {
			Object aaHint;

			if (c != null
					&& ((aaHint = c.getClientProperty(AA_TEXT_PROPERTY_KEY)) != null)) {
				return ((Boolean)aaHint).booleanValue();
			} else {
				return false;
			}
		}

		return AA_TEXT;
	}


	/**
	 * Client property key telling whether a component's text should be drawn
	 * antialiased when the "swing.aatext" system property is not defined.
	 */
	public final static Object AA_TEXT_PROPERTY_KEY = new StringBuffer("AATextPropertyKey");

	private static final boolean AA_TEXT;
	private static final boolean AA_TEXT_DEFINED;

	static {
		// Read once when the class loads. Any defined value other than "true" counts as defined
		// but false.
		Object aaTextValue = AccessController.doPrivileged(
				new GetPropertyAction("swing.aatext"));
		AA_TEXT_DEFINED = (aaTextValue != null);
		AA_TEXT = "true".equals(aaTextValue);
	}
}
