package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * Edits a string property as multi-line, word-wrapped text in a vertically scrolling area.
 */
public class TextAreaControl extends AbstractTextControl {

    private ControlScrollPane scrollPane;

    /**
     * @param focusableComponents the dialog's focusable components; the text area is added
     */
    public TextAreaControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources,
            ControlManager controlManager, List<Object> focusableComponents) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager, new JTextArea());
        getTextArea().setLineWrap(true);
        getTextArea().setWrapStyleWord(true);
        scrollPane = new ControlScrollPane(getTextArea(), ControlScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                ControlScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        setLayoutComponents(new JComponent[] { scrollPane });
        // the label names the text area rather than the scroll pane around it
        if (isLabelShowing()) {
            getLabel().setLabelFor(getTextArea());
        }
        focusableComponents.add(getTextArea());
    }

    protected JTextArea getTextArea() {
        return (JTextArea) getTextComponent();
    }

    /**
     * Sizes the visible area; the scroll pane keeps that size as its minimum.
     */
    public void setRowsAndColumns(int rows, int columns) {
        getTextArea().setRows(rows);
        getTextArea().setColumns(columns);
        scrollPane.setMinimumSize(scrollPane.getPreferredSize());
    }
}
