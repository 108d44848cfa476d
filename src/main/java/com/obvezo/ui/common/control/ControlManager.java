/*
 * Declares a node in a tree of control managers. It holds registries for controls, UI elements and
 * child managers, gives access to values by property name or attribute path, and links to the
 * property, container and data model providers that values are applied to and refreshed from. It
 * also takes on the EvaluationContext contract.
 */
package com.obvezo.ui.common.control;

import com.obvezo.core.condition.EvaluationContext;
import com.obvezo.core.container.ContainerSetProvider;
import com.obvezo.core.property.PropertySetProvider;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.ui.common.UIElement;

import java.util.Iterator;

public interface ControlManager extends EvaluationContext
{
    public void addUIElement(UIElement element);

    public UIElement getUIElement(String id);

    public void removeUIElement(String id);

    public Iterator<String> getUIElementIDs();

    public void addControl(Control control);

    public void removeControl(Control control);

    public void addChildControlManager(String name, ControlManager manager);

    public void removeChildControlManager(String name, ControlManager childManager);

    public ControlManager getChildControlManager(String name);

    public void attachDependencies();

    public void detachDependencies();

    public Iterator<String> propertyNames();

    public Control getControl(String property);

    public Object getControlValue(String property);

    public void setControlValue(String property, Object value);

    public Properties getControlValues();

    public Properties getControlValues(Iterator<String> iterator);

    public void setControlValues(Properties newProperties);

    public ValueDescriptor getPropertyValueDescriptor(String property);

    public PropertySetProvider getPropertySetProvider();

    public ContainerSetProvider getContainerSetProvider();

    public DataModelProvider getDataModelProvider();

    public void applyToPropertySetProvider();

    public void refreshFromPropertySetProvider();

    public void resetFromPropertySetProvider();

    /**
     * DefaultControlManager reports true while refreshFromPropertySetProvider pushes provider
     * values into controls, and presetValueControlModified checks it so refreshed values do not
     * switch the preset mode to custom.
     */
    public boolean isInPropertySetRefresh();

    public boolean isInResetRefresh();

    public boolean isChildControlManager();

    public ControlManager getParentControlManager();

    /**
     * DefaultControlManager, which acts as a root, returns an empty path.
     */
    public String getControlManagerPath();

    public ControlManager getRootControlManager();

    /**
     * In AbstractControlManager, attribute paths resolve from the root manager, while plain names
     * use this manager only.
     */
    public Control getControlByPath(String property);

    public ControlListeners getControlListeners();

    public void setControlListeners(ControlListeners controlListeners);

    public void configureUIDefaults();
}
