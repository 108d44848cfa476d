package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPasswordField;

/**
 * Swing implementation of the password box control - a value box designed
 * to display and accept password input. This control masks
 * the value entered by the user with another character (usually '*').
 */
public class PasswordBoxControl extends AbstractTextControl {
    /**
     * Constructor.
     *
     * @param hasLabel Whether a label is created for this control.
     * @param addLabelSuffix Whether the label text ends with the control
     * separator.
     * @param labelAbove Whether the label is placed above the control rather
     * than to its left.
     * @param labelWidth The width of the label.
     * @param descriptor The value descriptor of the property edited by this
     * control.
     * @param resourceKey The key used to locate the label and tooltip of this
     * control.
     * @param rp The resource provider from which control field labels,
     * tooltips and images can be retrieved.
     * @param cm The control manager for this control.
     * @param components The list of existing Swing components maintained by
     * the manager.
     */
    public PasswordBoxControl(boolean hasLabel, boolean addLabelSuffix,
                                boolean labelAbove, int labelWidth,
                                ValueDescriptor descriptor, String resourceKey,
                                SwingResourceProvider rp, ControlManager cm,
                                List<Object> components) {
        // The text component is always a new JPasswordField, which is what getPasswordField relies
        // on when it casts.
        super(hasLabel,
              addLabelSuffix,
              labelAbove,
              labelWidth,
              descriptor,
              resourceKey,
              rp,
              cm,
              new JPasswordField());
        // Configure layout components.
        setLayoutComponents(new JComponent[]{getTextComponent()});
        // Update the component list.
        components.add(getTextComponent());
    }

    /**
     * Casting of the text component helper method.
     *
     * @return JPasswordField
     */
    protected JPasswordField getPasswordField() {
        // The cast holds because the constructor supplies a JPasswordField.
        return (JPasswordField) getTextComponent();
    }

    /**
     * Defines the width of the password field, expressed in number of columns
     * (avg char width). The minimum size is then set to the resulting
     * preferred size.
     *
     * @param i the number of columns (characters) to use when displaying the
     * control value.
     */
    public void setColumns(int i) {
        JPasswordField pf = getPasswordField();

        pf.setColumns(i);
        // The minimum size is pinned to the preferred size for i columns. Layouts that shrink
        // components to their minimum then keep the field at that width instead of collapsing it.
        pf.setMinimumSize(pf.getPreferredSize());
    }
}
