package com.obvezo.ui.swing.control;

import com.obvezo.core.container.ContainerSetEvent;
import com.obvezo.core.container.ContainerSetListener;
import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Class for a controller that displays a model viewer.
 */
public class ModelViewerPanel extends DefaultControlPanel implements ContainerSetListener, FocusListener {

    /** insets used for Model Viewer */
    private static final Insets MODELVIEWER_INSETS = new Insets(2, 3, 2, 3);

    /** The jar file that holds the Model Viewer. */
    private String modelViewerJarName = null;

    /** The Model Viewer. */
    private Object modelViewer = null;

    /** The name of the container where the PMML is stored. */
    private String containerName = null;

    /** The control manager. */
    private ControlManager controlManager;

    /** The user interface language to be used for the model viewer. */
    private Locale uiLocale = null;

    /** The output language to be used for the model viewer. */
    private Locale outputLocale = null;

    /** The JPanel that holds the Model Viewer. */
    private JPanel modelViewerJPanel = null;

    /**
     * Constructor - makes a controller that holds a model viewer.
     *
     * @param id the panel identifier, used as the component name
     * @param containerName the name of the container where the PMML is stored
     * @param controlManager the control manager
     * @param resourceProvider the provider of resources, such as localized strings
     * @param focusableComponents the list this panel adds itself to
     */
    public ModelViewerPanel(String id, String containerName, ControlManager controlManager,
            SwingResourceProvider resourceProvider, List<Object> focusableComponents) {
        // The placeholder text stays until fillModelViewerPanel replaces it with the viewer's
        // panel.
        super(id);
        this.containerName = containerName;
        this.controlManager = controlManager;
        JTextArea textArea = new JTextArea(resourceProvider.getSystemResourceProvider().getString(
                "ModelViewerPanel.NoModel.LABEL"));
        textArea.setEditable(false);
        textArea.setForeground(UIManager.getColor("Panel.foreground"));
        textArea.setBackground(UIManager.getColor("Panel.background"));
        // The placeholder never takes focus, so focus reaches this panel, whose focusGained passes
        // it on to the viewer's panel once that exists.
        textArea.setFocusable(false);
        this.add(textArea);
        // The panel registers itself in the caller's list while it is being constructed.
        focusableComponents.add(this);
        this.addFocusListener(this);
    }

    /**
     * Set the jar file that holds the model viewer.
     * 
     * @param directory The name of the directory that holds the jar file.
     */
    public void setModelViewerDirectory(String directory) {
        // If you don't supply a location, then use the statistics home.
        if (directory == null || directory.length() == 0) {
            // If the statistics.home property is also unset, the jar name is left as it was, which
            // is null if it was never set.
            directory = System.getProperty("statistics.home");
        }
        // If a directory is known, use it to get the jar's name.
        if (directory != null) {
            // Make sure the directory ends with a separator before appending the jar's name.
            if (!directory.endsWith(File.separator)) {
                // A directory of "/opt/stats" becomes "/opt/stats/", giving
                // "/opt/stats/ModelViewer.jar" with no doubled separator.
                directory += File.separator;
            }
            setModelViewerJarName(directory + "ModelViewer.jar");
        }
    }

    /**
     * Specify the UI language to be used for the model viewer.
     * 
     * @param locale The locale to be used for the model viewer.
     */
    public void setModelViewerUILocale(Locale locale) {
        // The locale is only stored here. It reaches the viewer only when loadModelViewer creates
        // it, so later changes do not affect a viewer that already exists.
        uiLocale = locale;
    }

    /**
     * Specify the output language to be used for the model viewer.
     * 
     * @param locale The locale to be used for the model viewer.
     */
    public void setModelViewerOutputLocale(Locale locale) {
        // The locale is only stored here. It reaches the viewer only when loadModelViewer creates
        // it.
        outputLocale = locale;
    }

    /**
     * Specify the name of the location of the jar file containing the model viewer. This typically
     * includes the complete path the jar file name.
     *
     * @param location The name of the location of the jar file containing the model viewer.
     */
    private void setModelViewerJarName(String location) {
        modelViewerJarName = location;
    }

    /**
     * Specify the PMML to be viewed.
     *
     * @param pmml the PMML to be viewed
     */
    private void setPmml(Reader pmml) {
        // The viewer's class is loaded by name at run time, so every call on it goes through
        // reflection. Failures are printed and otherwise ignored, and without a viewer nothing
        // happens.
        if (modelViewer != null) {
            try {
                Method method = modelViewer.getClass().getMethod("setPmml",
                        new Class[] {Class.forName("java.io.Reader")});
                method.invoke(modelViewer, new Object[] {pmml});
                repaint();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get the pmml after edits were made in the model viewer.
     *
     * @return The revised PMML
     */
    private Document getRevisedPmml() {
        // Returns null when no viewer exists or the reflective call fails.
        Document revisedPmml = null;
        if (modelViewer != null) {
            try {
                Method method = modelViewer.getClass().getMethod("getRevisedPmml", (Class[]) null);
                revisedPmml = (org.w3c.dom.Document) method.invoke(modelViewer, (Object[]) null);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return revisedPmml;
    }

    /**
     * Fill the JPanel with the Model Viewer's panel. This gives the Model viewer the entire area of
     * the JPanel.
     */
    private void fillModelViewerPanel() {
        try {
            // Any exception is printed and swallowed. When there is no viewer panel, the current
            // contents are kept.
            modelViewerJPanel = getModelViewerJPanel();
            if (modelViewerJPanel == null) {
                return;
            }
            // Removing all children drops the placeholder or the previous viewer panel, so the
            // viewer is the only child and fills cell (0,0) with weights 1.0 and BOTH.
            removeAll();
            // This control takes the viewer panel's preferred size so that the layout sizes it to
            // the viewer.
            setPreferredSize(modelViewerJPanel.getPreferredSize());
            addComponent(modelViewerJPanel, 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.BOTH,
                    GridBagConstraints.NORTHWEST, MODELVIEWER_INSETS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the JPanel that contains the Model Viewer's panel.
     *
     * @return the Model Viewer's panel contained in a JPanel.
     */
    private JPanel getModelViewerJPanel() {
        JPanel modelJPanel = null;
        if (modelViewer != null) {
            try {
                Method method = modelViewer.getClass().getMethod("getComponent", (Class[]) null);
                // The result is cast to JPanel, so a component of any other type raises
                // ClassCastException, which this method does not catch.
                modelJPanel = (javax.swing.JPanel) method.invoke(modelViewer, (Object[]) null);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return modelJPanel;
    }

    /**
     * Make the Model Viewer.
     *
     * @return the model viewer object
     */
    private Object makeModelViewer() {
        Object newModelViewer = null;
        try {
            // Builds a file URL from the jar path, so setModelViewerDirectory must have set the
            // jar name first.
            URL url = new URL("file", null, modelViewerJarName);
            URL[] urls = new URL[] {url};
            // This loads the model viewer's class from the jar file
            URLClassLoader classLoader = new URLClassLoader(urls);
            Class<?> modelViewerClass = classLoader.loadClass("com.spss.vis.modelviewer.ModelViewer");
            // Creates an instance of the model viewer class
            Method makeMethod = modelViewerClass.getMethod("make", (Class[]) null);
            // make is called as a static factory. For a static method, invoke ignores its target
            // argument.
            newModelViewer = makeMethod.invoke(modelViewerClass, (Object[]) null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }

        return newModelViewer;
    }

    /**
     * Release the Model Viewer's contents if its panel is shown, then refill this panel.
     */
    private void clearModelViewer() {
        // The viewer is released only after its panel has been put into this control.
        if (modelViewerJPanel != null) {
            releaseModelViewer();
        }
        // Refill this panel with the Model Viewer's component.
        fillModelViewerPanel();
    }

    /**
     * Release the contents of the Model Viewer.
     */
    private void releaseModelViewer() {
        if (modelViewer != null) {
            try {
                Method method = modelViewer.getClass().getMethod("release", (Class[]) null);
                method.invoke(modelViewer, (Object[]) null);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set the UI locale for the Model Viewer.
     */
    private void setModelViewerUILocale() {
        if (modelViewer != null) {
            if (uiLocale != null) {
                try {
                    // The locale is pushed only when both the viewer and the locale are set.
                    Method method = modelViewer.getClass().getMethod("setUILocale", // method
                            new Class[] {Class.forName("java.util.Locale")});
                    method.invoke(modelViewer, new Object[] {uiLocale});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) { // Only if set is not public.
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Set the output locale for the Model Viewer.
     */
    private void setModelViewerOutputLocale() {
        if (modelViewer != null) {
            if (outputLocale != null) {
                try {
                    Method method = modelViewer.getClass().getMethod("setOutputLocale", // method
                            new Class[] {Class.forName("java.util.Locale")});
                    method.invoke(modelViewer, new Object[] {outputLocale});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) { // Only if set is not public.
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Show the JPanel with the Model Viewer.
     */
    private void showModelViewerPanel() {
        // Check hierarchy to determine if control is hidden by wrong node, tab, or panel.
        java.awt.Container componentToBeDisplayed = this;
        // Walks up to the nearest JTabbedPane, leaving componentToBeDisplayed as that pane's
        // direct child, or as the top ancestor when there is no tabbed pane.
        java.awt.Container parentContainer = this.getParent();
        while ((parentContainer != null) && (!(parentContainer instanceof JTabbedPane))) {
            componentToBeDisplayed = parentContainer;
            parentContainer = parentContainer.getParent();
        }
        // Switches tabs only when the tab holding this control is not already selected.
        if ((parentContainer != null) && (!((JTabbedPane) parentContainer).getSelectedComponent()
                .equals(componentToBeDisplayed))) {
            ((JTabbedPane) parentContainer).setSelectedComponent(componentToBeDisplayed);
        }
        // The tab's child may itself be a PanelSelector. In that case, select the sub-panel that
        // is this control's direct parent.
        if (componentToBeDisplayed instanceof PanelSelector) {
            PanelSelector panelSelector = (PanelSelector) componentToBeDisplayed;
            Component selectedComponent = panelSelector.getSelectedComponent();
            // If the panel holding this control is not the selected one, select it.
            if (!this.getParent().equals(selectedComponent)) {
                // The search stops at the first match. If nothing matches, the selection stays
                // unchanged.
                for (int ii = 0; ii < panelSelector.getUIElementCount(); ii++) {
                    if (panelSelector.getUIElementAt(ii).equals(this.getParent())) {
                        panelSelector.setSelectedPanel(ii);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Load the Model Viewer
     */
    private void loadModelViewer() {
        // The viewer is created at most once, and its locales are applied right after creation.
        if (modelViewer == null) {
            modelViewer = makeModelViewer();
            setModelViewerUILocale();
            setModelViewerOutputLocale();
        }
    }

    /**
     * Show the PMML of the named container in the model viewer, or clear the viewer if the
     * container is missing or empty.
     *
     * @see com.obvezo.core.container.ContainerSetListener#containerChanged(com.obvezo.core.container.ContainerSetEvent)
     */
    public void containerChanged(ContainerSetEvent event) {
        // A null container name makes this panel ignore the event. updateContainer relies on this
        // to skip the event its own setContainer raises.
        if (containerName != null) {
            loadModelViewer();
            final Container container = event.getContainerProvider().getContainer(containerName);
            // Control event processing is switched on before anything is displayed.
            if (controlManager.getControlListeners() != null) {
                // Set to true for display
                controlManager.getControlListeners().setProcessControlEvents(true);
            }
            if ((container != null) && (!container.isEmpty())) {
                // The tab is selected right away. Loading the PMML and refilling the panel are
                // deferred to the event dispatch thread, so they run after the current event has
                // finished.
                showModelViewerPanel();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // After edits, the pmml is retrieved by getRevisedPmml().
                        setPmmlFromContainer(container);
                        fillModelViewerPanel();
                    }
                });
            } else {
                // A missing or empty container releases the viewer's contents and refills the
                // panel, so the viewer stays shown but empty.
                clearModelViewer();
            }
        }
    }

    /**
     * Sets the container to the revised PMML taken from the model viewer.
     *
     * @see com.obvezo.core.container.ContainerSetListener#updateContainer(com.obvezo.core.container.ContainerSetEvent)
     */
    public void updateContainer(ContainerSetEvent event) {
        if (containerName != null) {
            loadModelViewer();
            final Container container = event.getContainerProvider().getContainer(containerName);
            if ((container != null) && (!container.isEmpty())) {
                // Round trip: the edited DOM is serialized to bytes and then written back into the
                // container.
                Document revisedPmml = getRevisedPmml();
                if (revisedPmml == null) {
                    return;
                }
                try {
                    // Reconstitute container with revised PMML.
                    Source domSource = new DOMSource(revisedPmml);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Result outputResult = new StreamResult(baos);
                    // A transformer created without a stylesheet copies the source unchanged to
                    // the result.
                    Transformer transformer = TransformerFactory.newInstance().newTransformer();
                    transformer.transform(domSource, outputResult);
                    container.setContentFromInputStream(new ByteArrayInputStream(baos.toByteArray()));
                    // Clear the container name while setting the container so that this panel
                    // ignores the resulting container changed event.
                    String previousContainerName = containerName;
                    // Restoring the name straight after setContainer resumes normal handling of
                    // later events.
                    containerName = null;
                    event.getContainerProvider().setContainer(previousContainerName, container);
                    containerName = previousContainerName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Extract the PMML from the container and specify it to be viewed.
     *
     * @param container container with PMML to be viewed
     */
    private void setPmmlFromContainer(Container container) {
        InputStream inputStream;
        try {
            inputStream = container.getContentFromInputStream();
            // Specifies UTF-8 so no exception for special characters.
            Reader streamReader = new InputStreamReader(inputStream, "UTF-8");
            setPmml(streamReader);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pass the focus on to the Model Viewer's panel, if there is one.
     * 
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    @Override
    public void focusGained(FocusEvent e) {
        // Until the viewer panel has been filled in, focus is not passed on.
        if (modelViewerJPanel != null) {
            modelViewerJPanel.requestFocusInWindow();
        }
    }
    
    /**
     * Implement in order to use FocusListener.
     * 
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    @Override
    public void focusLost(FocusEvent e) {
    }
}
