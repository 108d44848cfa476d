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
     * @param readOnly Whether the control is in readonly mode or not.
     * @param required Whether the control is in required mode or not.
     * @param enabled Whether the control is in enabled mode or not.
     * @param columns The initial number of columns displayed by this control.
     * @param datatype The data type of the attribute associated with this
     * control.
     * @param name The name of this control (within the current tab panel).
     * @param rp The resource provider from which control field labels,
     * tooltips and images can be retrieved.
     * @param cm The control manager for this control.
     * @param components The list of existing Swing components maintained by
     * the manager.
     */
    public PasswordBoxControl(boolean readOnly, boolean required,
                                boolean enabled, int columns,
                                ValueDescriptor datatype, String name,
                                SwingResourceProvider rp, ControlManager cm,
                                List<Object> components) {
        // The text component is always a new JPasswordField, which is what getPasswordField relies
        // on when it casts.
        super(readOnly,
              required,
              enabled,
              columns,
              datatype,
              name,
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
