/*
 * Declares a UI control that holds values for one or more named properties, reports value and
 * selection changes to listeners, and also takes on the condition-dependent, conditionally enabled
 * and conditionally visible contracts.
 */
package com.obvezo.ui.common.control;

import com.obvezo.framework.ui.common.UISession;

import java.util.List;

public interface Control extends ConditionDependent, ConditionallyEnabled, ConditionallyVisible
{
    public boolean isLabelShowing();

    public boolean isLabelAbove();

    public int getLabelWidth();

    public List<String> getPropertyNames();

    public Object getControlValue(String property);

    public void setControlValue(String property, Object value);

    public String getValuePath(String propertyName);

    public UISession getUISession();

    public void addControlListener(ControlListener listener);

    public void removeControlListener(ControlListener listener);
}
