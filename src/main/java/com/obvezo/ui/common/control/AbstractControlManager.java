/*
 * Keeps three name-keyed registries for a tree of controls: controls by property name, UI elements
 * by ID and child control managers by name, and it reads and writes control values through them.
 * Plain names are looked up in this manager's own control map. Attribute paths are resolved from
 * the root manager down through the child managers, so a value in another manager can be reached
 * from any manager in the tree. attachDependencies and detachDependencies walk the controls, the
 * condition-dependent elements and then every child manager recursively. Subclasses supply the
 * property, container and data model providers that the provider accessors forward to.
 */
package com.obvezo.ui.common.control;

import com.obvezo.core.property.DefaultProperties;
import com.obvezo.core.property.PropertyUtilities;
import com.obvezo.framework.common.container.ContainerProvider;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.DataModelListener;
import com.obvezo.framework.common.session.Session;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.ui.common.ConfigurableElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AbstractControlManager implements ControlManager, DataModelListener, ControlListener
{
    /**
     * Keyed by property name; one control may be stored under several names, one for each property
     * it serves, so walking the keys can reach the same control more than once.
     */
    private final Map<String, Control> controlMap;

    private final Map<String, UIElement> elementMap;

    private final Map<String, ControlManager> childManagerMap;

    private Session session;

    private ControlListeners controlListeners;

    public AbstractControlManager(Session session)
    {
        controlMap = new HashMap<String, Control>();

        elementMap = new HashMap<String, UIElement>();

        childManagerMap = new HashMap<String, ControlManager>();

        this.session = session;
    }

    protected Map<String, Control> getControlMap()
    {
        return controlMap;
    }

    protected Map<String, UIElement> getUIElementMap()
    {
        return elementMap;
    }

    protected void putControl(String name, Control control)
    {
        controlMap.put(name, control);
    }

    /**
     * Removes by name only; the control argument is not consulted, so whatever control is stored
     * under the name is dropped.
     */
    protected void removeControl(String name, Control control)
    {
        controlMap.remove(name);
    }

    /**
     * Follows parent links until a manager reports that it is not a child; a manager that is not a
     * child, such as DefaultControlManager, returns itself.
     */
    public ControlManager getRootControlManager()
    {
        ControlManager manager = this;

        while (manager.isChildControlManager())
        {
            manager = manager.getParentControlManager();
        }

        return manager;
    }

    /**
     * Attaches every registered control first, then each UI element that is condition-dependent,
     * then recurses into each child manager so the whole subtree is attached.
     */
    public void attachDependencies()
    {
        for (String name : controlMap.keySet())
        {
            controlMap.get(name).attachToDependents();
        }

        for (String name : elementMap.keySet())
        {
            UIElement element = elementMap.get(name);

            if (element instanceof ConditionDependent)
            {
                ((ConditionDependent)element).attachToDependents();
            }
        }

        // The cast requires every registered child manager to be a StructureControlManager; any
        // other implementation makes this throw ClassCastException.
        for (String name : childManagerMap.keySet())
        {
            ((StructureControlManager)childManagerMap.get(name)).attachDependencies();
        }
    }

    /**
     * Detaches condition-dependent elements before controls, the reverse of the order
     * attachDependencies uses for these two, then recurses into the child managers.
     */
    public void detachDependencies()
    {
        for (String name : elementMap.keySet())
        {
            UIElement element = elementMap.get(name);
            if (element instanceof ConditionDependent)
            {
                ((ConditionDependent)element).detachFromDependents();
            }
        }

        for (String name : controlMap.keySet())
        {
            controlMap.get(name).detachFromDependents();
        }

        for (String name : childManagerMap.keySet())
        {
            ((StructureControlManager)childManagerMap.get(name)).detachDependencies();
        }
    }

    public void addUIElement(UIElement element)
    {
        // Elements with a null or empty ID are not registered, so this manager never attaches,
        // detaches or configures them; an element whose ID is already present replaces the earlier
        // one.
        if (element.getID() != null && element.getID().length() > 0)
        {
            elementMap.put(element.getID(), element);
        }
    }

    public UIElement getUIElement(String id)
    {
        return elementMap.get(id);
    }

    public void removeUIElement(String id)
    {
        elementMap.remove(id);
    }

    public Iterator<String> getUIElementIDs()
    {
        return elementMap.keySet().iterator();
    }

    public void addChildControlManager(String name, ControlManager manager)
    {
        childManagerMap.put(name, manager);
    }

    public void removeChildControlManager(String name, ControlManager manager)
    {
        childManagerMap.remove(name);
    }

    public ControlManager getChildControlManager(String name)
    {
        return childManagerMap.get(name);
    }

    public Iterator<String> propertyNames()
    {
        return controlMap.keySet().iterator();
    }

    public Control getControl(String name)
    {
        return controlMap.get(name);
    }

    /**
     * The name is both the lookup key and the property passed to the control, since one control
     * may serve several properties; an unknown name gives null.
     */
    public Object getControlValue(String name)
    {
        Control control = getControl(name);
        if (control != null)
        {
            return control.getControlValue(name);
        }
        return null;
    }

    public void setControlValue(String name, Object value)
    {
        Control control = getControl(name);
        if (control != null)
        {
            control.setControlValue(name, value);
        }
    }

    public Properties getControlValues()
    {
        return getControlValues(controlMap.keySet().iterator());
    }

    /**
     * Builds a new property set from the names the iterator yields, resolving each through
     * getControlByPath so attribute paths reach controls in child managers while plain names use
     * this manager's map.
     */
    public Properties getControlValues(Iterator<String> iterator)
    {
        DefaultProperties subProperties = new DefaultProperties();

        while (iterator.hasNext())
        {
            String propertyName = iterator.next();
            subProperties.addProperty(propertyName, getControlByPath(propertyName).getControlValue(propertyName));
        }
        return subProperties;
    }

    public void setControlValues(Properties subProperties)
    {
        // A null property set is accepted and changes nothing.
        if (subProperties != null)
        {
            for (String propertyName : subProperties.propertyNames())
            {
                getControlByPath(propertyName).setControlValue(propertyName, subProperties.getProperty(propertyName));
            }
        }
    }

    public PropertiedObject getPropertiedObject()
    {
        return getPropertySetProvider();
    }

    public DataModel getDataModel()
    {
        return getDataModelProvider().getDataModel();
    }

    public ContainerProvider getContainerProvider()
    {
        return getContainerSetProvider();
    }

    public Session getSession()
    {
        return session;
    }

    /**
     * Attribute paths are resolved from the root, not from this manager. For a path split into [a,
     * b, c] the root's child a is taken, then its child b, and control c is looked up there; for
     * [a, c] the loop does not run and c is taken from child a. A missing manager along the way
     * gives null, and a plain name is looked up only in this manager's own map.
     */
    public Control getControlByPath(String property)
    {
        ControlManager rootManager = getRootControlManager();
        if (PropertyUtilities.getInstance().isAttributePath(property))
        {
            String[] parts = PropertyUtilities.getInstance().getAttributePath(property);

            ControlManager manager = rootManager.getChildControlManager(parts[0]);

            for (int i = 1; i < parts.length - 1 && manager != null; i++)
            {
                manager = manager.getChildControlManager(parts[i]);
            }
            if (manager == null)
            {
                return null;
            }

            return manager.getControl(parts[parts.length - 1]);
        }
        else
        {
            return getControl(property);
        }
    }

    public Object getControlValueByPath(String path)
    {
        Control control = getControlByPath(path);
        // The control is asked for its value under the full path, not only under the last segment.
        if (control != null)
        {
            return control.getControlValue(path);
        }
        else
        {
            return getControlValue(path);
        }
    }

    public ControlListeners getControlListeners()
    {
        return controlListeners;
    }

    public void setControlListeners(ControlListeners controlListeners)
    {
        this.controlListeners = controlListeners;
    }

    /**
     * Works on this manager's own registered elements only; child managers are not visited.
     */
    public void configureUIDefaults()
    {
        // set defaults for each configurable UI element of this manager
        Iterator<String> ids = this.getUIElementIDs();
        while(ids.hasNext())
        {
            UIElement uiElement = this.getUIElement(ids.next());
            if(uiElement instanceof ConfigurableElement)
            {
                ((ConfigurableElement)uiElement).configureDefaults();
            }
        }
    }
}
