/*
 * Adds condition-driven enabling and showing to another SwingElement, forwarding the enabled,
 * visible, component and ID calls to it, with the ID kept as the Swing component's name. Two
 * ConditionSupport objects, each built with this wrapper, hold the enabled and visible conditions.
 * attachToDependents registers both with the control manager and applies them once; after that a
 * support calls notifyConditionDependent, which re-evaluates only the matching condition, until
 * detachFromDependents removes the listeners.
 */
package com.obvezo.ui.swing;

import com.obvezo.core.condition.Condition;
import com.obvezo.ui.common.control.ConditionDependent;
import com.obvezo.ui.common.control.ConditionSupport;
import com.obvezo.ui.common.control.ConditionallyEnabled;
import com.obvezo.ui.common.control.ConditionallyVisible;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.Container;

import javax.swing.JComponent;

/**
 * <p>
 * This class allows to give conditional behavior to SWING components.
 * <p>
 * 
 */
public class SwingElementWrapper implements SwingElement, ConditionDependent, ConditionallyEnabled,
	ConditionallyVisible {

    private final SwingElement component;

    private final ControlManager controlManager;

    private ConditionSupport enabledSupport = new ConditionSupport(this);

    private ConditionSupport visibleSupport = new ConditionSupport(this);

    public SwingElementWrapper(SwingElement component,
	    ControlManager controlManager) {
	this.component = component;
	this.controlManager = controlManager;
    }

    public ControlManager getControlManager() {
	return controlManager;
    }

    /*
     *  (non-Javadoc)
     * @see com.obvezo.ui.swing.SwingElement#asComponent()
     */
    public JComponent asComponent() {
        return getComponent().asComponent();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.obvezo.framework.ui.common.UIElement#setID(java.lang.String)
     */
    public void setID(String id) {
        getComponent().asComponent().setName(id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.obvezo.framework.ui.common.UIElement#getID()
     */
    public String getID() {
        return getComponent().asComponent().getName();
    }

    public void attachToDependents() {
	enabledSupport.attachListeners(getControlManager());
	visibleSupport.attachListeners(getControlManager());
	// Evaluating right after attaching applies the current state of both conditions instead of
	// waiting for the first change.
	evaluateEnabledCondition();
	evaluateVisibleCondition();
    }

    public void detachFromDependents() {
	// Detaching leaves the element's current enabled and visible state as it is.
	enabledSupport.detachListeners(getControlManager());
	visibleSupport.detachListeners(getControlManager());
    }

    public boolean isEnabled() {
	return getComponent().isEnabled();
    }

    public void setEnabled(boolean enabled) {
	getComponent().setEnabled(enabled);
    }

    public boolean isVisible() {
	return getComponent().isVisible();
    }

    public void setVisible(boolean visible) {
	getComponent().setVisible(visible);
    }

    public void setEnabledCondition(Condition condition) {
	enabledSupport.setCondition(condition);
    }

    public Condition getEnabledCondition () {
        return enabledSupport.getCondition ();
    }
    
    public void setVisibleCondition(Condition condition) {
	visibleSupport.setCondition(condition);
    }

    public Condition getVisibleCondition() {
        return visibleSupport.getCondition ();
    }
    
    public void evaluateEnabledCondition() {
	Container container = getComponent().asComponent().getParent();

	// A disabled parent container keeps this element disabled; with no parent only the condition
	// counts, and the condition is not evaluated once the parent check has failed.
	boolean enabled = (container == null || container.isEnabled());

	enabled = enabled
		&& enabledSupport.getCondition().evaluate(getControlManager());

	setEnabled(enabled);
    }

    public void evaluateVisibleCondition() {
	// Unlike the enabled state, visibility depends only on the condition and not on the parent.
	setVisible(visibleSupport.getCondition().evaluate(getControlManager()));
    }

    public void notifyConditionDependent(ConditionSupport conditionSupport) {
	// Compared by identity because both fields are ConditionSupport instances; a support other
	// than these two is ignored.
	if (conditionSupport == enabledSupport) {
	    evaluateEnabledCondition();
	} else if (conditionSupport == visibleSupport) {
	    evaluateVisibleCondition();
	}
    }

    public SwingElement getComponent() {
        return component;
    }
}
