package com.obvezo.ui.swing.control;

import com.obvezo.core.condition.Condition;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ConditionDependent;
import com.obvezo.ui.common.control.ConditionSupport;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlEvent;
import com.obvezo.ui.common.control.ControlListener;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.multi_line.MultiLineCheckBox;
import com.obvezo.ui.swing.common.multi_line.MultiLineRadioButton;

import java.awt.Container;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Super class for all SwingControls contains the logic to enable and disable the layout components
 * as well as the reference to the ControlManager controlling the control.
 */
public abstract class AbstractSwingControl implements Control, ConditionDependent {

    private ControlManager controlManager;
    private boolean enabled = true;
    private boolean visible = true;
    private ConditionSupport enabledSupport = new ConditionSupport(this);
    private ConditionSupport visibleSupport = new ConditionSupport(this);
    /**
     * Created lazily on the first addControlListener. Null means no listener has ever been added.
     */
    private List<ControlListener> controlListeners;

    private JLabel label;
    private boolean labelAbove = false;
    private int labelWidth = 1;
    private String resourceKey; // the resourceKey used to configure the control/labels etc - may be null

    private boolean attached = false;
    private JComponent[] components; // the components added to the ControlManager layout
    private UISession uiSession = null;

    /**
     * Package-private, so other controls in this package can read the provider directly.
     */
    SwingResourceProvider resourceProvider = null;


    /**
     * Create a control and associate a control manager with it and add a property label
     * or descriptive label for the control - If this constructor is used setLayoutComponents
     * must be called to configure the layout of the control.
     *
     * @param hasLabel       should a label be created for this control
     * @param addLabelSuffix if true then the label text ends with the control separator
     * @param labelAbove     is the label positioned above the control or to the left
     * @param labelWidth     width of the label for this control
     * @param resourceKey    the key used to locate the resource values in the resource bundle from the resourceProvider
     * @param resources      the resource provider where the labels, tool tips etc can be found
     * @param controlManager the manager which will handle communication between this control and other controls
     */
    public AbstractSwingControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth, String resourceKey, SwingResourceProvider resources, ControlManager controlManager) {
        this.resourceKey = resourceKey;
        this.labelAbove = labelAbove;
        this.labelWidth = labelWidth;
        this.resourceProvider = resources;
        this.controlManager = controlManager;
        // resources must not be null, since the session is read from it here.
        this.uiSession = resources.getUISession();
        if (hasLabel) {
            // Without a label, getLabel returns null and every label step is skipped through
            // isLabelShowing.
            this.label = UIUtilities.getInstance().createLabel(resourceKey, resources, addLabelSuffix);
        }
    }

    /**
     * Returns the resource key used to locate resources from the resource provider
     *
     * @return the resource key or null
     */
    protected String getResourceKey() {
        return resourceKey;
    }

    /**
     * Returns the control manager associated with this Control
     *
     * @return the ControlManager associated with this control
     */
    protected ControlManager getControlManager() {
        return controlManager;
    }

    /**
     * Set the components for this control which will be enabled/disabled depending on the state of the control.
     * Libraries which display a UI must call this method with the appropriate components to be displayed.
     * The display library will use these components to layout the controls according the the ControlManager.
     *
     * @param components the components built by the library to be added to the ControlManager layout.
     */
    protected void setLayoutComponents(JComponent[] components) {
        // The array is stored without copying and must not be null. It must not be empty either,
        // since getLayoutComponent reads element 0.
        this.components = components;
        // The label is linked only when there is exactly one component, because it cannot point at
        // several.
        if (this.components.length == 1 && isLabelShowing()) {
            getLabel().setLabelFor(components[0]);
        }
        //set tool tip text
        if (resourceProvider != null && resourceKey != null) {
            String toolTips = resourceProvider.getTooltip(resourceKey);
            if (toolTips != null) {
                // The tooltip is applied only to the first layout component.
                getLayoutComponent().setToolTipText(toolTips);
            }
        }
    }

    /**
     * Returns the number of layout components.
     *
     * @return the number of layout components.
     */
    public int getLayoutComponentCount() {
        return this.components == null ? 0 : this.components.length;
    }

    /**
     * This method should return a single layout component.
     *
     * @return a JComponent for the layout or null if no UI elements are defined for this control
     */
    public JComponent getLayoutComponent() {
        return this.components == null ? null : this.components[0];
    }

    /**
     * This method should return a single layout component.
     *
     * @return a JComponent for the layout or null if no UI elements are defined for this control.
     */
    public JComponent getLayoutComponentAt(int index) {
        // The index is not range-checked, so an out-of-range index throws.
        return this.components == null ? null : this.components[index];
    }

    /**
     * Get all the components of the layout
     * @return the components
     */
    public JComponent[] getLayoutComponents() {
        // A shallow copy, so callers cannot replace entries in the stored array. Throws if no
        // components have been set.
        return this.components.clone();
    }

    /**
     * Sets the visibility of the layout components found in the components list and the label if present.
     *
     * @param visible true if the components should be made visible.
     */
    protected void setChildrenVisible(boolean visible) {
        setLabelVisible(visible);
        setComponentsVisible(visible);
    }

    /**
     * Sets the visible state of the label for this control.
     */
    protected void setLabelVisible(boolean visible) {
        if (isLabelShowing()) {
            getLabel().setVisible(visible);
        }
    }

    /**
     * Set the visible state of each of the components.
     *
     * @param visible true if the components should be made visible.
     */
    protected void setComponentsVisible(boolean visible) {
        // Requires setLayoutComponents to have been called, or the loop throws on a null array.
        for (JComponent component : this.components) {
            component.setVisible(visible);
        }
    }

    /**
     * This method returns whether the control is enabled
     *
     * @return the enabled state
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * This method sets whether the control is enabled.
     *
     * @param enabled true if the components should be made enabled
     */
    public void setEnabled(boolean enabled) {
        // Only a real state change is pushed to the children. Repeating the current value does
        // nothing.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            setChildrenEnabled(this.enabled);
        }
    }

    /**
     * This method returns logical field visibility
     *
     * @return the logical field visibility
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * This method sets the logical field visibility
     *
     * @param visible true if the components should be made visible
     */
    public void setVisible(boolean visible) {
        // Same rule as setEnabled: children are only updated when the logical visibility changes.
        if (this.visible != visible) {
            this.visible = visible;
            setChildrenVisible(this.visible);
        }
    }

    /**
     * Enables the components contained in the layout and the label if it is present.
     *
     * @param enabled true if the components should be made enabled.
     */
    protected void setChildrenEnabled(boolean enabled) {
        setLabelEnabled(enabled);
        setComponentsEnabled(enabled);
    }

    /**
     * Sets the enabled state of the label for this control.
     *
     * @param enabled true if the label should be made enabled.
     */
    protected void setLabelEnabled(boolean enabled) {
        if (isLabelShowing()) {
            getLabel().setEnabled(enabled);
        }
    }

    /**
     * Set the enabled state of the each of the components.
     *
     * @param enabled true if the components should be made enabled.
     */
    protected void setComponentsEnabled(boolean enabled) {
        for (JComponent component : this.components) {
            component.setEnabled(enabled);
        }
    }

    /**
     * Check weather the attachToDependents method has been called.
     *
     * @return true if the control is already attached, false otherwise.
     */
    protected boolean isAttached() {
        return this.attached;
    }

    /**
     * Attachment to and detachment from dependencies is necessary to stop multiple calls to a single object.
     */
    @Override
    public void attachToDependents() {
        // Listeners are attached before the conditions are evaluated. The control's state
        // therefore matches its conditions at once and follows later changes.
        this.attached = true;
        enabledSupport.attachListeners(getControlManager());
        visibleSupport.attachListeners(getControlManager());
        evaluateEnabledCondition();
        evaluateVisibleCondition();
    }

    /**
     * Stop listening to the ControlManager.
     */
    @Override
    public void detachFromDependents() {
        // Listeners are removed before the flag is cleared, the reverse of the attach order.
        enabledSupport.detachListeners(getControlManager());
        visibleSupport.detachListeners(getControlManager());
        this.attached = false;
    }

    /**
     * When this condition is change by the control manager (meaning values on the panel have changed)
     * the condition will determine if the control is enabled.
     *
     * @param condition the condition which determines if this control is enabled.
     */
    public void setEnabledCondition(Condition condition) {
        enabledSupport.setCondition(condition);
    }

    /**
     * Returns the enabled condition.
     *
     * @return the enabled Condition.
     */
    public Condition getEnabledCondition() {
        return enabledSupport.getCondition();
    }

    /**
     * When this condition is change by the control manager (meaning values on the panel have changed)
     * the condition will determine if the control is visible.
     *
     * @param condition the condition which determines if this control is visible.
     */
    public void setVisibleCondition(Condition condition) {
        visibleSupport.setCondition(condition);
    }

    /**
     * Returns the visible condition.
     *
     * @return the visible Condition.
     */
    public Condition getVisibleCondition() {
        return visibleSupport.getCondition();
    }

    /**
     * Evaluates the Enabled Condition. This method assumes that this control is attached.
     * The control is only enabled if its parent (if any) is enabled as well.
     */
    public void evaluateEnabledCondition() {
        // Needs layout components and a non-null enabled condition. A disabled parent forces this
        // control to be disabled, whatever the condition says.
        Container parent = getLayoutComponent().getParent();
        boolean parentEnabled = (parent == null || parent.isEnabled());
        setEnabled(parentEnabled && enabledSupport.getCondition().evaluate(getControlManager().getRootControlManager()));
    }

    /**
     * Evaluates the Visible Condition. This method assumes that this control is attached.
     */
    public void evaluateVisibleCondition() {
        // Unlike enabling, visibility does not depend on the parent's state.
        setVisible(visibleSupport.getCondition().evaluate(getControlManager().getRootControlManager()));
    }

    /**
     * Notifies this control that there are changes in dependency.
     *
     * @param support The identifier for dependency source. This class will collect appropriate values
     *                from its associated ControlManager.
     */
    @Override
    public void notifyConditionDependent(ConditionSupport support) {
        if (support == enabledSupport) {
            evaluateEnabledCondition();
        } else if (support == visibleSupport) {
            evaluateVisibleCondition();
        }
    }

    public JLabel getLabel() {
        return label;
    }

    public boolean isLabelShowing() {
        return this.label != null;
    }

    public void setLabelAbove(boolean labelAbove) {
        this.labelAbove = labelAbove;
    }

    public boolean isLabelAbove() {
        return labelAbove;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    /**
     * Returns the UISession object which this control belongs to.
     */
    public UISession getUISession() {
        return uiSession;
    }

    /**
     * Creates radio buttons which can contain multiple lines.
     *
     * @param resourceKey the resource key used to configure the control.
     * @param resources   the resources used to configure the control
     * @return either a JRadioButton or a MultiLineRadioButton
     */
    protected JRadioButton createRadioButton(String resourceKey, SwingResourceProvider resources) {
        String text = resources.getLabel(resourceKey);

        JRadioButton button;
        // A newline in the label text selects the multi-line variant. For example, "First\nSecond"
        // gives a MultiLineRadioButton.
        if (text != null && text.indexOf('\n') > -1) {
            button = new MultiLineRadioButton(null);
        } else {
            button = new JRadioButton();
        }

        button.setSelected(false); // this has no effect on the ButtonGroup - this is handled via the ButtonGroup
        UIUtilities.getInstance().configureButton(button, resourceKey, resources);

        if (button.getAccessibleContext() != null) {
            // The multi-line variant is given its label text as its accessible name.
            if (button instanceof MultiLineRadioButton) {
                if (text != null && text.length() > 0) {
                    button.getAccessibleContext().setAccessibleName(text);
                }
            }

            String desc = resources.getDescription(resourceKey);
            // A non-empty description replaces any accessible name set from the label text just
            // above.
            if (desc != null && desc.length() > 0) {
                button.getAccessibleContext().setAccessibleName(desc);
            }
        }

        return button;
    }

    /**
     * Creates check boxes which can contain multiple lines.
     *
     * @param resourceKey the resource key used to configure the control.
     * @param resources   the resources used to configure the control
     * @param isVisible   true if the check box text is visible
     * @return either a JCheckBox or a MultiLineCheckBox
     */
    protected JCheckBox createCheckBox(String resourceKey, SwingResourceProvider resources, boolean isVisible) {
        String text = resources.getLabel(resourceKey);

        JCheckBox checkBox;
        // The multi-line variant is only used when the text will be shown.
        if (isVisible && text != null && text.indexOf('\n') > -1) {
            checkBox = new MultiLineCheckBox(null);
        } else {
            checkBox = new JCheckBox();
        }
        checkBox.setSelected(false);
        UIUtilities.getInstance().configureButton(checkBox, resourceKey, resources);
        if (!isVisible) {
            // configureButton has already applied the text, so it is cleared afterwards to hide
            // it.
            checkBox.setText(null);
        }

        if (checkBox.getAccessibleContext() != null) {
            if (checkBox instanceof MultiLineCheckBox) {
                if (text != null && text.length() > 0) {
                    checkBox.getAccessibleContext().setAccessibleName(text);
                }
            }

            String desc = resources.getDescription(resourceKey);
            if (desc != null && desc.length() > 0) {
                checkBox.getAccessibleContext().setAccessibleName(desc);
            }
        }

        return checkBox;
    }

    /**
     * Fire a control value changed event.
     *
     * @param property the property that has changed.
     */
    protected void fireControlValueChangedEvent(String property) {
        if (controlListeners != null && controlListeners.size() > 0) {
            // One event object is shared by all listeners. A listener that adds or removes
            // listeners during dispatch ends the iteration with ConcurrentModificationException.
            ControlEvent event = new ControlEvent(this, property);
            for (ControlListener listener : controlListeners) {
                listener.controlValueChanged(event);
            }
        }
    }

    /**
     * Fire a control selection changed event.
     *
     * @param property the property that has changed.
     */
    protected void fireControlSelectionChangedEvent(String property) {
        if (controlListeners != null && controlListeners.size() > 0) {
            ControlEvent event = new ControlEvent(this, property);
            for (ControlListener listener : controlListeners) {
                listener.controlSelectionChanged(event);
            }
        }
    }

    /**
     * This method will add listeners to components in the AbstractSwingControls so that changes can be
     * propagated through to registered listeners in the control manager.
     */
    protected abstract void addAsComponentListener();

    /**
     * This method will remove listeners contained in the AbstractSwingControls so that changes are not
     * propagated.
     */
    protected abstract void removeAsComponentListener();

    /**
     * When a string representing a bound property on this control is required then the path should be
     * fully formed such that the control manager path is used as the prefix.
     *
     * @param property the name of the property.
     * @return the path including the control manager paths.
     */
    public String getValuePath(String property) {
        String controlManagerPath = getControlManager().getControlManagerPath();
        // An empty path returns the bare property. Path "a:b" with property "x" gives "a:b:x".
        if (controlManagerPath.length() == 0) {
            return property;
        } else {
            return controlManagerPath + ":" + property;
        }
    }

    /**
     * Add a control value changed listener.
     *
     * @param listener the new listener which should receive events upon value changes to this control.
     */
    public void addControlListener(ControlListener listener) {
        if (controlListeners == null) {
            controlListeners = new LinkedList<ControlListener>();
        }
        // Duplicates are not checked, so adding the same listener twice delivers each event to it
        // twice.
        controlListeners.add(listener);

        // Component listeners are installed only when the first control listener arrives, so Swing
        // events are not handled while nobody listens.
        if (controlListeners.size() == 1) {
            addAsComponentListener();
        }
    }

    /**
     * Remove a control value changed listener.
     *
     * @param listener the listener to remove - if the listeners does not exist then the request is ignored.
     */
    public void removeControlListener(ControlListener listener) {
        if (controlListeners != null) {
            controlListeners.remove(listener);
            // Component listeners are removed once the last control listener is gone.
            if (controlListeners.size() == 0) {
                removeAsComponentListener();
            }
        }
    }

}
