package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlEvent;
import com.obvezo.ui.common.control.ControlListener;
import com.obvezo.ui.common.control.ControlManager;

/**
 * Base of the controls that edit a structure or a keyed map of structures. A map is keyed by the
 * value of its key attribute; the key provider is the control whose value gives the key(s) to edit,
 * and a change of its value is passed to keyProviderChanged while this control is attached.
 */
public abstract class AbstractStructureControl extends AbstractSingleSwingControl implements ControlListener {

    private String keyAttribute;
    private String keyProvider;

    public AbstractStructureControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager);
    }

    public void setKeyAttribute(String keyAttribute) {
        this.keyAttribute = keyAttribute;
    }

    protected String getKeyAttribute() {
        return keyAttribute;
    }

    /**
     * Moves the listener from the old key provider to the new one while attached.
     */
    public void setKeyProvider(String keyProvider) {
        if (isAttached()) {
            detachFromKeyProvider();
        }
        this.keyProvider = keyProvider;
        if (isAttached()) {
            attachToKeyProvider();
        }
    }

    public void attachToDependents() {
        super.attachToDependents();
        attachToKeyProvider();
    }

    public void detachFromDependents() {
        super.detachFromDependents();
        detachFromKeyProvider();
    }

    private void attachToKeyProvider() {
        Control provider = (keyProvider == null) ? null : getControlManager().getControl(keyProvider);
        if (provider != null) {
            provider.addControlListener(this);
            keyProviderChanged(getControlManager().getControlValue(keyProvider));
        }
    }

    private void detachFromKeyProvider() {
        Control provider = (keyProvider == null) ? null : getControlManager().getControl(keyProvider);
        if (provider != null) {
            provider.removeControlListener(this);
        }
    }

    public void controlValueChanged(ControlEvent event) {
        keyProviderChanged(getControlManager().getControlValue(keyProvider));
    }

    public void controlSelectionChanged(ControlEvent event) {
    }

    /**
     * Called with the key provider's new value; controls without a key provider ignore it.
     */
    protected void keyProviderChanged(Object keyValue) {
    }
}
