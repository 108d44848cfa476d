/*
 * Tracks which properties, containers and control paths a condition depends on, and notifies its
 * ConditionDependent when any of them changes. The work is held by a delegate. An empty delegate
 * that listens to nothing is used until a condition with at least one dependency is set; after
 * that, an inner delegate collects names by walking the condition tree. attachListeners registers
 * that delegate with a manager's property set provider, its container set provider and the
 * controls found by path. detachListeners removes the delegate again through the manager passed in
 * and clears the collected names.
 */
package com.obvezo.ui.common.control;

import com.obvezo.core.condition.Condition;
import com.obvezo.core.condition.ContainerCondition;
import com.obvezo.core.condition.ControlCondition;
import com.obvezo.core.condition.PropertyCondition;
import com.obvezo.core.condition.TrueCondition;
import com.obvezo.core.container.ContainerSetEvent;
import com.obvezo.core.container.ContainerSetListener;
import com.obvezo.core.property.PropertySetEvent;
import com.obvezo.core.property.PropertySetListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ConditionSupport
{
    /**
     * Starts as TrueCondition.INSTANCE together with the empty delegate, so a new support listens
     * to nothing until setCondition is called.
     */
    private Condition condition;

    private final ConditionDependent conditionDependent;

    private Delegate delegate;

    /**
     * Shared stateless delegate for conditions without dependencies: attaching and detaching do
     * nothing and every name set is empty.
     */
    private static final Delegate EMPTY_DELEGATE = new Delegate()
    {
        public void attachListeners(ControlManager manager)
        {
        }

        public void detachListeners(ControlManager manager)
        {
        }

        public boolean anyDependencies()
        {
            return false;
        }

        public Set<String> getPropertyNames()
        {
            return Collections.emptySet();
        }

        public Set<String> getContainerNames()
        {
            return Collections.emptySet();
        }

        public Set<String> getControlNames()
        {
            return Collections.emptySet();
        }
    };

    public ConditionSupport(ConditionDependent conditionDependent)
    {
        delegate = EMPTY_DELEGATE;

        condition = TrueCondition.INSTANCE;

        this.conditionDependent = conditionDependent;
    }

    public ConditionDependent getConditionDependent()
    {
        return conditionDependent;
    }

    public Condition getCondition()
    {
        return condition;
    }

    /**
     * Compares by reference, so setting the same condition object again keeps the current delegate
     * and its names. A new delegate collects names in its constructor and is swapped for the empty
     * delegate if it finds none. Listeners the previous delegate registered can only be removed
     * through that delegate, so detachListeners has to run before the condition changes.
     */
    public void setCondition(Condition newCondition)
    {
        if (condition != newCondition)
        {
            condition = newCondition;

            delegate = new ConditionSupportDelegate();

            if (!delegate.anyDependencies())
            {
                delegate = EMPTY_DELEGATE;
            }
        }
    }

    public void attachListeners(ControlManager manager)
    {
        delegate.attachListeners(manager);
    }

    public void detachListeners(ControlManager manager)
    {
        delegate.detachListeners(manager);
    }

    private interface Delegate
    {
        public void attachListeners(ControlManager manager);

        public void detachListeners(ControlManager manager);

        public boolean anyDependencies();

        public Set<String> getPropertyNames();

        public Set<String> getContainerNames();

        public Set<String> getControlNames();
    }

    /**
     * Acts as property set, container set and control listener at once, and reads the condition
     * through the enclosing support's getCondition, so it sees the current field value.
     */
    private class ConditionSupportDelegate implements Delegate, PropertySetListener, ContainerSetListener, ControlListener
    {
        private Set<String> properties;
        private Set<String> containers;
        private Set<String> controls;

        public ConditionSupportDelegate()
        {
            properties = new HashSet<String>();
            containers = new HashSet<String>();
            controls = new HashSet<String>();

            initialiseControlSet(getCondition(), properties, containers, controls);
        }

        public void attachListeners(ControlManager manager)
        {
            // Collects the names again because detachListeners empties the sets; the sets ignore
            // names already present, so repeated collection adds no duplicates.
            initialiseControlSet(getCondition(), properties, containers, controls);

            if (properties.size() > 0)
            {
                manager.getPropertySetProvider().addPropertySetListener(this);
            }
            if (containers.size() > 0)
            {
                manager.getContainerSetProvider().addContainerSetListener(this);
            }
            if (controls.size() > 0)
            {
                // Each control path is resolved with getControlByPath, so paths into child
                // managers are found from the root.
                for (String path : controls)
                {
                    manager.getControlByPath(path).addControlListener(this);
                }
            }
        }

        public void detachListeners(ControlManager manager)
        {
            if (properties.size() > 0)
            {
                manager.getPropertySetProvider().removePropertySetListener(this);
            }
            if (containers.size() > 0)
            {
                manager.getContainerSetProvider().removeContainerSetListener(this);
            }
            if (controls.size() > 0)
            {
                for (String path : controls)
                {
                    manager.getControlByPath(path).removeControlListener(this);
                }
            }
            // The sets are emptied here, and attaching this delegate again rebuilds them from the
            // condition.
            properties.clear();
            containers.clear();
            controls.clear();
        }

        public boolean anyDependencies()
        {
            // True when the condition tree names at least one property, container or control.
            return properties.size() + containers.size() + controls.size() > 0;
        }

        public Set<String> getPropertyNames()
        {
            return properties;
        }

        public Set<String> getContainerNames()
        {
            return containers;
        }

        public Set<String> getControlNames()
        {
            return controls;
        }

        /**
         * Walks the condition tree depth-first: each property, container or control leaf adds its
         * name to the matching set, and composite conditions recurse into every child. For a
         * composite that holds a property condition on a and a control condition on x, properties
         * becomes {a} and controls becomes {x}; leaves of any other type add nothing.
         */
        protected void initialiseControlSet(Condition condition, Set<String> propertyNames,
                Set<String> containerNames, Set<String> controlNames)
        {
            if (condition instanceof PropertyCondition)
            {
                propertyNames.add(((PropertyCondition)condition).getPropertyName());
            }
            else if (condition instanceof ContainerCondition)
            {
                containerNames.add(((ContainerCondition)condition).getContainerName());
            }
            else if (condition instanceof ControlCondition)
            {
                controlNames.add(((ControlCondition)condition).getControlPath());
            }
            else if (condition.isComposite())
            {
                for (int i = 0; i < condition.getChildCount(); i++)
                {
                    initialiseControlSet(condition.getChildCondition(i), propertyNames, containerNames, controlNames);
                }
            }
        }

        public void propertySetChanged(PropertySetEvent event)
        {
            // Notifies once if any changed property name is one the condition depends on, however
            // many match.
            if (!Collections.disjoint(properties, event.getProperties().propertyNames()))
            {
                getConditionDependent().notifyConditionDependent(ConditionSupport.this);
            }
        }

        public void containerChanged(ContainerSetEvent event)
        {
            if (!Collections.disjoint(containers, event.getContainerNames()))
            {
                getConditionDependent().notifyConditionDependent(ConditionSupport.this);
            }
        }

        public void updateContainer(ContainerSetEvent event)
        {
            // Do Nothing
        }

        public void controlValueChanged(ControlEvent event)
        {
            event.getControl().getValuePath(event.getPropertyName());
            // Matches on the value path that the control reports for the changed property; the
            // dependent is notified only when that path equals a collected control path.
            if (controls.size() > 0 && controls.contains(event.getControl().getValuePath(event.getPropertyName())))
            {
                getConditionDependent().notifyConditionDependent(ConditionSupport.this);
            }
        }

        public void controlSelectionChanged(ControlEvent event)
        {
            // Selection changes notify under the same path rule as value changes.
            if (controls.size() > 0 && controls.contains(event.getControl().getValuePath(event.getPropertyName())))
            {
                getConditionDependent().notifyConditionDependent(ConditionSupport.this);
            }
        }
    }
}
