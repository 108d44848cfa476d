/*
 * Acts as the root control manager bound to a property set provider, a container set provider and
 * a data model provider, and copies values between the controls and the property provider in both
 * directions. It also keeps a preset mode control in step with the preset property controls.
 * Choosing a named mode loads that preset's values into the controls, and choosing the custom mode
 * restores values saved from earlier custom edits. Editing a preset property by hand switches the
 * mode control to custom. The refreshPresets flag stops the manager's own value changes from
 * re-triggering these listeners, and inPropertySetRefresh stops provider refreshes from counting
 * as edits.
 */
package com.obvezo.ui.common.control;

import com.obvezo.core.container.ContainerSetProvider;
import com.obvezo.core.property.DefaultProperties;
import com.obvezo.core.property.PresetPropertyDescriptor;
import com.obvezo.core.property.PropertySetEvent;
import com.obvezo.core.property.PropertySetListener;
import com.obvezo.core.property.PropertySetProvider;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.data.DataModelEvent;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.session.Session;

import java.util.Iterator;
import java.util.Vector;

public class DefaultControlManager extends AbstractControlManager implements PropertySetListener
{
    private final PropertySetProvider propertySetProvider;

    private final ContainerSetProvider containerSetProvider;

    private final DataModelProvider dataModelProvider;

    /**
     * Cleared while this manager itself sets control values, so the preset listeners ignore the
     * changes it causes; finally blocks restore it.
     */
    private boolean refreshPresets = true;

    private ControlListener modeControlListener;

    private boolean inPropertySetRefresh;

    private ControlListener presetControlListener;

    /**
     * True while the mode is custom; when the mode changes from custom to a named preset, this
     * flag makes the current preset values get saved into customProperties first.
     */
    private boolean inCustomMode;

    /**
     * Custom-mode values, seeded from the provider on the first switch to custom and replaced with
     * the control values each time custom mode is left.
     */
    private DefaultProperties customProperties;

    /**
     * Set only during resetFromPropertySetProvider, which tells a reset apart from a plain
     * refresh.
     */
    private boolean inReset;

    public DefaultControlManager(PropertySetProvider propertySetProvider, ContainerSetProvider containerSetProvider,
            DataModelProvider dataModelHolder, Session session)
    {
        super(session);

        this.propertySetProvider = propertySetProvider;

        this.containerSetProvider = containerSetProvider;

        this.dataModelProvider = dataModelHolder;

        inPropertySetRefresh = false;

        inCustomMode = false;

        inReset = false;

        customProperties = new DefaultProperties();
    }

    /**
     * Created lazily and reused, so removeControl passes the same listener object that addControl
     * registered.
     */
    protected ControlListener getModeControlListener()
    {
        if (modeControlListener == null)
        {
            modeControlListener = new ControlListener()
            {
                public void controlValueChanged(ControlEvent event)
                {
                    presetModeControlModified();
                }
                
                public void controlSelectionChanged(ControlEvent event)
                {}
            };
        }
        return modeControlListener;
    }

    protected ControlListener getPresetControlListener()
    {
        if (presetControlListener == null)
        {
            presetControlListener = new ControlListener()
            {
                public void controlValueChanged(ControlEvent event)
                {
                    presetValueControlModified();
                }

                public void controlSelectionChanged(ControlEvent event)
                {
                }
            };
        }
        return presetControlListener;
    }

    /**
     * A user edit of a preset property, outside a refresh, switches the mode control to the custom
     * mode unless it is already there. refreshPresets is cleared around that change, so if the
     * mode control notifies the mode listener, presetModeControlModified returns at once and the
     * edited values are not overwritten by a preset.
     */
    protected void presetValueControlModified()
    {
        if (refreshPresets && !inPropertySetRefresh)
        {
            PresetPropertyDescriptor presetPropertyDescriptor = getPropertySetProvider().getPresetPropertyDescriptor();

            String presetModePropertyName = presetPropertyDescriptor.getPresetModeProperty();

            Control presetMode = getControl(presetModePropertyName);

            String customModeName = presetPropertyDescriptor.getCustomMode();

            // Needs a preset descriptor and a control registered for the mode property; addControl
            // attaches this listener only when a descriptor exists.
            if (!customModeName.equals(presetMode.getControlValue(presetModePropertyName)))
            {
                try
                {
                    refreshPresets = false;

                    // Set here because presetModeControlModified is skipped for this change, and
                    // leaving custom mode later relies on this flag to save the edited values.
                    inCustomMode = true;
                    presetMode.setControlValue(presetModePropertyName, customModeName);
                }
                finally
                {
                    refreshPresets = true;
                }
            }
        }
    }

    /**
     * Runs when the mode control's value changes. Example: going from custom to a preset named
     * High saves the current preset control values into customProperties and then loads High's
     * values; going back to custom restores the saved values because customProperties is no longer
     * empty.
     */
    protected void presetModeControlModified()
    {
        if (refreshPresets)
        {
            PropertySetProvider propertySetProvider = getPropertySetProvider();

            PresetPropertyDescriptor presetPropertyDescriptor = propertySetProvider.getPresetPropertyDescriptor();

            Object modeValue = getControlValue(presetPropertyDescriptor.getPresetModeProperty());

            try
            {
                if (presetPropertyDescriptor.isCustomMode(modeValue))
                {
                    inCustomMode = true;

                    // Only the first switch to custom seeds from the provider; later switches keep
                    // the values saved when custom mode was last left.
                    if (customProperties.size() == 0)
                    {
                        for (String propertyName : presetPropertyDescriptor.getPresetPropertyNames())
                        {
                            customProperties.addProperty(propertyName, propertySetProvider.getProperty(propertyName));
                        }
                    }
                }
                else if (inCustomMode)
                {
                    inCustomMode = false;

                    setPresetCustomProperties(getControlValues(presetPropertyDescriptor.getPresetPropertyNames()
                            .iterator()));
                }

                // Cleared before setControlValues so the preset value listeners, fired while the
                // values load, do not flip the mode back to custom.
                refreshPresets = false;

                Properties newProperties;
                if (presetPropertyDescriptor.isCustomMode(modeValue))
                {
                    newProperties = customProperties;
                }
                else
                {
                    newProperties = propertySetProvider.getPresetProperties(modeValue);
                }

                setControlValues(newProperties);
            }
            finally
            {
                refreshPresets = true;
            }
        }
    }

    public PropertySetProvider getPropertySetProvider()
    {
        return propertySetProvider;
    }

    public ContainerSetProvider getContainerSetProvider()
    {
        return containerSetProvider;
    }

    public DataModelProvider getDataModelProvider()
    {
        return dataModelProvider;
    }

    /**
     * A control serving several properties is stored under each name. A name matching the mode
     * property gets the mode listener and other preset properties get the preset listener, so one
     * control may receive both. Without a preset descriptor only the registration happens.
     */
    public void addControl(Control control)
    {
        PropertySetProvider propertySetProvider = getPropertySetProvider();

        PresetPropertyDescriptor presetPropertyDescriptor = propertySetProvider.getPresetPropertyDescriptor();

        for (String propertyName : control.getPropertyNames())
        {
            putControl(propertyName, control);

            if (presetPropertyDescriptor != null)
            {
                if (presetPropertyDescriptor.getPresetModeProperty().equals(propertyName))
                {
                    control.addControlListener(getModeControlListener());
                }
                else if (presetPropertyDescriptor.isPresetProperty(propertyName))
                {
                    control.addControlListener(getPresetControlListener());
                }
            }
        }
    }

    /**
     * Mirrors addControl, removing each listener under the same name rules that added it.
     */
    public void removeControl(Control control)
    {
        PropertySetProvider propertySetProvider = getPropertySetProvider();

        PresetPropertyDescriptor presetPropertyDescriptor = propertySetProvider.getPresetPropertyDescriptor();

        for (String propertyName : control.getPropertyNames())
        {
            removeControl(propertyName, control);

            if (presetPropertyDescriptor != null)
            {
                if (presetPropertyDescriptor.getPresetModeProperty().equals(propertyName))
                {
                    control.removeControlListener(getModeControlListener());
                }
                else if (presetPropertyDescriptor.isPresetProperty(propertyName))
                {
                    control.removeControlListener(getPresetControlListener());
                }
            }
        }
    }

    public void applyToPropertySetProvider()
    {
        applyToPropertySetProvider(getControlMap().keySet().iterator());
    }

    public void refreshFromPropertySetProvider()
    {
        refreshFromPropertySetProvider(getControlMap().keySet().iterator(), false);
    }

    public void resetFromPropertySetProvider()
    {
        refreshFromPropertySetProvider(getControlMap().keySet().iterator(), true);
    }

    /**
     * Both flags stay set for the whole loop, and names with no control are skipped. An exception
     * is printed and stops the loop, leaving the remaining names unrefreshed; the flags are still
     * cleared afterwards because the catch handles it.
     */
    public void refreshFromPropertySetProvider(Iterator<String> iterator, boolean reset)
    {
        inPropertySetRefresh = true;
        inReset = reset;

        try
        {
            while (iterator.hasNext())
            {
                String propertyName = iterator.next();
                Control control = getControl(propertyName);
                if (control != null)
                {
                    control.setControlValue(propertyName, propertySetProvider.getProperty(propertyName));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        inReset = false;
        inPropertySetRefresh = false;
    }

    public boolean isInPropertySetRefresh()
    {
        return inPropertySetRefresh;
    }

    public boolean isInResetRefresh()
    {
        return inReset;
    }

    /**
     * Always reports being a root, with no parent and an empty path, so getRootControlManager
     * returns this manager.
     */
    public boolean isChildControlManager()
    {
        return false;
    }

    public ControlManager getParentControlManager()
    {
        return null;
    }

    public String getControlManagerPath()
    {
        return "";
    }

    /**
     * Collects values through getControlValues, so attribute-path names reach child managers, and
     * hands them to the provider in one setProperties call.
     */
    public void applyToPropertySetProvider(Iterator<String> iterator)
    {
        propertySetProvider.setProperties(getControlValues(iterator));
    }

    public ValueDescriptor getPropertyValueDescriptor(String property)
    {
        return propertySetProvider.getPropertyValueDescriptor(property);
    }

    public void propertySetChanged(PropertySetEvent event)
    {
        // default implementation does nothing.
    }

    public void dataModelChanged(DataModelEvent event)
    {
        // default implementation does nothing.
    }

    public void controlValueChanged(ControlEvent event)
    {
        // default implementation does nothing.
    }

    public void controlSelectionChanged(ControlEvent event)
    {
        // default implementation does nothing.
    }

    protected void setPresetCustomProperties(Properties properties)
    {
        // Iterates a copy of the names so removals do not act on the collection being walked, then
        // adds the given values in place of the old ones.
        for (String property : new Vector<String>(customProperties.propertyNames()))
        {
            customProperties.removeProperty(property);
        }

        customProperties.addProperties(properties);
    }

}
