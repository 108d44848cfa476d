/*
 * Shows read-only, word-wrapped text in the panel's colours and keeps that text in step with other
 * controls. After the current event has been processed, a deferred task asks UIUtilities to fill
 * in the text. It then registers this area as a listener on each control that an Arg of the
 * specification's Format child finds by path. Any value change in those controls then re-runs the
 * same text configuration. The area takes focus only while it holds non-empty text, and paint
 * draws its own focus rectangle. With a null control manager no text configuration or listening
 * happens.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.specification.ArgSpecification;
import com.obvezo.core.extension.specification.FormatSpecification;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlEvent;
import com.obvezo.ui.common.control.ControlListener;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.SwingElement;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Control that implements a read-only multiline JTextArea
 */
public class StaticTextArea extends JTextArea implements SwingElement, FocusListener, ControlListener {


    /**
     * Source of the controls whose values feed the text; when null, the deferred configuration,
     * listener registration and value-change refresh are all skipped.
     */
    ControlManager controlManager = null;

    /**
     * Read for its Format child; addControlListeners casts that child and its Arg children, so
     * they must be FormatSpecification and ArgSpecification instances.
     */
    SpecificationElement specification = null;

    SwingResourceProvider resourceProvider = null;

    String textKeyAttribute = null;


    public StaticTextArea(String name) {
        this(name, null, null, null, null);
        setName(name);
        init();
    }

    /**
     * Creates a new static text area control.
     * @param name the component name
     */
    public StaticTextArea(String name, ControlManager controlManager, SpecificationElement specification, String textKeyAttribute, SwingResourceProvider resourceProvider) {
        this.controlManager = controlManager;
        this.specification = specification;
        this.resourceProvider = resourceProvider;
        this.textKeyAttribute = textKeyAttribute;
        setName(name);
        init();
    }

    public String getID() {
        return getName();
    }

    private void init() {
        setLineWrap(true);
        setWrapStyleWord(true);
        setEditable(false);

        // Set the foreground and background colors
        setForeground(UIManager.getColor("Panel.foreground"));
        setBackground(UIManager.getColor("Panel.background"));
        // Starts outside keyboard traversal; setText makes it focusable once there is text to
        // read.
        setFocusable(false);
        // Listens to its own focus changes only so that paint runs again and can add or drop the
        // focus rectangle.
        this.addFocusListener(this);

        // Configure the text once the current event has been processed
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (controlManager!=null) {
                    UIUtilities.getInstance().configureTextComponent(controlManager, StaticTextArea.this, specification, textKeyAttribute, resourceProvider);
                    addControlListeners();
                }
            }
        });

    }

    /**
     * Called from the deferred task in init, after the first configuration. Args with a null or
     * empty property are skipped, and so are paths that resolve to no control.
     */
    public void addControlListeners() {
        if (controlManager!=null) {
            FormatSpecification format = (FormatSpecification) specification.getChildElement("Format");
            if (format!=null) {
                Iterator args = format.getChildElements("Arg");
                while (args.hasNext()) {
                    ArgSpecification arg = (ArgSpecification) args.next();

                    Control control = null;

                    if (arg.getProperty()!=null && arg.getProperty().length()>0) {
                        control = controlManager.getControlByPath(arg.getProperty());
                    }
                    if (control!=null) {
                        control.addControlListener(this);
                    }
                }
            }
        }
    }
    
    public JComponent asComponent() { return this; }



    public void setText(String t) {
        super.setText(t);
        // Null or empty text takes the area out of keyboard traversal, so focus cannot land on a
        // blank region.
        setFocusable(t!=null && t.length()>0);
    }



    public void paint(Graphics g) {
        super.paint(g);
	    if (hasFocus()) {
	        Dimension d = getSize();
	        Insets margin = getMargin();
	        // Shrinks the size to the area inside the margins, minus one pixel because drawRect
	        // covers width+1 by height+1 pixels. For example, a 200-pixel width with 2-pixel side
	        // margins gives a 195-wide rectangle starting at x=2.
	        d.width  = d.width  - margin.left - margin.right - 1;
	        d.height = d.height - margin.top  - margin.bottom - 1;
	        g.setColor(UIManager.getColor("ToggleButton.focus"));
	        // Under the system look and feel the rectangle is dashed; any other look and feel gets
	        // a solid one.
	        if (UIManager.getLookAndFeel().getClass().getName().equals(UIManager.getSystemLookAndFeelClassName())) {
                BasicGraphicsUtils.drawDashedRect(g, margin.left, margin.top, d.width, d.height);
	        }
	        else {
	            g.drawRect(margin.left, margin.top, d.width, d.height);
            }
        }
	}



    public void focusGained(FocusEvent event) { 
        // Temporary focus changes cause no repaint.
        if (!event.isTemporary()) { repaint(); }
    }



    public void focusLost(FocusEvent event) {
        if (!event.isTemporary()) { repaint(); }
	}


    /**
     * Rebuilds the text with the same arguments as the first configuration whenever a watched
     * control's value changes.
     */
    public void controlValueChanged(ControlEvent evt) {
        if (controlManager!=null) {
            UIUtilities.getInstance().configureTextComponent(controlManager, this, specification, textKeyAttribute, resourceProvider);
        }
    }

    public void controlSelectionChanged(ControlEvent evt) {
    }
}
