/*
 * Opens an OK/Cancel sub-dialog around a child control panel and restores the child controls'
 * values if the dialog is not confirmed. After construction, a deferred task walks the child panel
 * tree, through nested control panels and selector panels, and gathers the property names of the
 * controls found. Those names decide which values are snapshotted before the dialog opens and are
 * passed to the dialog together with the validations. A click also defers the dialog to a later
 * event. Title, help link and extension ID are plain values handed on to AlertOptionPane.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.extension.specification.ValidationsSpecification;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.SelectorPanel;
import com.obvezo.ui.swing.SwingElement;
import com.obvezo.ui.swing.SwingElementWrapper;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.AlertOptionPane;
import com.obvezo.ui.swing.common.AlertOptionType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * This is just a button which calls AlertOptionPane.showSubDialog to show a subdialog that uses this controlManager.
 */

public class SubDialogButton extends JButton implements SwingElement {
    /**
     * Shown inside the dialog; showSubDialog casts it to SwingElement to get its component.
     */
    private final ControlPanel childPanel;
    private final ControlManager controlManager;
    private final SwingResourceProvider resourceProvider;
    private String dialogTitle;
    private String helpLink;
    private String extensionId;

    /**
     * Filled by the deferred initialiseChildProperties; names from several controls are appended
     * as they come, so a repeated name is kept twice.
     */
    private List<String> childProperties = new LinkedList<String>();

    private final ValidationsSpecification validations;

    /**
     * Shared list that the button adds itself to and later passes to the dialog.
     */
    private List<Object> focusableComponents;

    public SubDialogButton(String id,
                           ControlPanel childPanel,
                           String textKeyAttribute,
                           SwingResourceProvider resourceProvider,
                           ControlManager controlManager,
                           ValidationsSpecification validations,
                           List<Object> focusableComponents,
                           boolean autoTextConfig) {

        this.childPanel = childPanel;
        this.controlManager = controlManager;
        this.resourceProvider = resourceProvider;
        this.validations = validations;
        this.focusableComponents = focusableComponents;

        setName(id);

        // When autoTextConfig is false, textKeyAttribute is not used and the button text is left
        // to the caller.
        if(autoTextConfig) {
            UIUtilities.getInstance().configureButton(this, textKeyAttribute, resourceProvider);
        }

        addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent event) {
                // Deferred so the click event finishes before the dialog is shown.
                SwingUtilities.invokeLater(new Runnable() { public void run() { showSubDialog(); } });
            }
        });

        // Collect the child panel's property names after construction
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Runs after the current event, so controls added to the child panel later in that
                // same event are included.
                initialiseChildProperties(SubDialogButton.this.childPanel);
            }
        });

        // Adding itself here means focusableComponents must not be null.
        focusableComponents.add(this);
    }

    /**
     * Takes the property names of the panel's own controls, then recurses into each child element.
     * A SwingElementWrapper is unwrapped first so that a wrapped panel is still found.
     * ControlPanel is tested before SelectorPanel, so an element that is both is treated as a
     * ControlPanel.
     */
    protected void initialiseChildProperties(ControlPanel controlPanel)
    {
        for(Iterator i = controlPanel.getControls(); i.hasNext();) {
            Control control = (Control)i.next();
            childProperties.addAll(control.getPropertyNames());

        }

        // Get all child components in childPanel
        for(Iterator i = controlPanel.getUIElements(); i.hasNext(); ) {
            UIElement uiElement = (UIElement)i.next();

            if(uiElement instanceof SwingElementWrapper) {
                uiElement = ((SwingElementWrapper)uiElement).getComponent();
            }

            // Recurse into child panels
            if(uiElement instanceof ControlPanel) {
                initialiseChildProperties((ControlPanel)uiElement);
            }

            // Get all child components in selectorPanel
            else if(uiElement instanceof SelectorPanel) {
                initialiseChildProperties((SelectorPanel)uiElement);
            }
        }
    }

    /**
     * A selector panel adds no names of its own; only its elements, visited by index from 0 to
     * getUIElementCount()-1 and unwrapped the same way, are searched for nested panels.
     */
    protected void initialiseChildProperties(SelectorPanel selectorPanel) {
        for (int i =0; i < selectorPanel.getUIElementCount(); i++) {
            UIElement uiElement = selectorPanel.getUIElementAt(i);

            if (uiElement instanceof SwingElementWrapper) {
                uiElement = ((SwingElementWrapper) uiElement).getComponent();
            }

            // Recurse into child panels
            if (uiElement instanceof ControlPanel) {
                initialiseChildProperties((ControlPanel) uiElement);
            }

            // Get all child components in selectorPanel
            else if (uiElement instanceof SelectorPanel) {
                initialiseChildProperties((SelectorPanel) uiElement);
            }
        }
    }


    protected void showSubDialog() {
        // Values are snapshotted before the dialog opens. Any result other than OK restores them,
        // so edits made in the dialog are rolled back.
        Properties backupProperties = controlManager.getControlValues(childProperties.iterator());
        if (AlertOptionPane.showSubDialog(this, ((SwingElement) childPanel).asComponent(), dialogTitle, AlertOptionType.OK_CANCEL_OPTION, resourceProvider, controlManager, validations, this.childProperties, helpLink, extensionId, focusableComponents) != AlertOptionPane.OK_OPTION) {
            // reset the values.
            controlManager.setControlValues(backupProperties);
        }
    }


    public String getID() {
        return getName();
    }


    public JComponent asComponent() { return this; }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getHelpLink() {
        return helpLink;
    }

    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }


    public String getExtensionID() {
        return extensionId;
    }

    public void setExtensionID(String extensionID) {
        this.extensionId = extensionID;
    }

}
