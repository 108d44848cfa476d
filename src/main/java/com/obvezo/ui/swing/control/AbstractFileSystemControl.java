package com.obvezo.ui.swing.control;

import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.core.application.callback.SessionCallbackResponse;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.session.SessionCallbackType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * From an underlying file system (or any virtual file system) choose a file.
 */
public abstract class AbstractFileSystemControl extends AbstractTextControl implements FocusListener {

    private AbstractButton browseButton;
    private List<FileFilter> fileFilters = new LinkedList<FileFilter>();
    private boolean readMode = false;
    private String dialogTitle = "";
    private String approveText = "";
    private String helpLink = "";
    private boolean allFilesAllowed = true;
    private boolean useApplicationChooser = false;
    private int defaultFilterIndex = 0;

    /**
     * Create a control to allow file selection from a file system.
     *
     * @param hasLabel           should a label be created for this control
     * @param addLabelSuffix     if true then the label text ends with the control separator
     * @param labelAbove         is the label positioned above the control or to the left
     * @param labelWidth         width of the label
     * @param descriptor         the value descriptor describing the value of the control
     * @param resourceKey        the key used to locate values from the resource file
     * @param resources          the resource provider used to locate values from the resource file
     * @param controlManager     the manager which will handle communication between this control and other related controls
     * @param buttonBrowseTextKey - Text Key to locate the button text from Resource Bundle - will default to 'Browse'
     * @param useApplicationChooser - choose on how to launch file chooser - true when using ApplicationChooserAPI can reference method launchFileChooser to launch ApplicationChooserAPI
     */
    public AbstractFileSystemControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth, ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager, String buttonBrowseTextKey, boolean useApplicationChooser, List<Object> layoutComponents) {
        // A JTextField is always supplied here, which the cast in getTextField depends on.
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager, new JTextField());

        this.useApplicationChooser = useApplicationChooser;
        // The text field and browse button share one panel, so the control exposes a single layout
        // component.
        DefaultControlPanel panel = new DefaultControlPanel("", false);

        browseButton = UIUtilities.getInstance().createActionButton(buttonBrowseTextKey, resources, true, null);
        // An empty key falls back to the system resource "FileBrowser.Browse". The key must not be
        // null, since length() is called on it.
        if (buttonBrowseTextKey.length() < 1) {
           UIUtilities.getInstance().configureButton(browseButton, "FileBrowser.Browse", resources.getSystemResourceProvider());
        }
        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Null means the chooser was cancelled, and the current text is left unchanged.
                String fullPath = launchFileChooser();

                if (fullPath != null) {
                    setControlValue(fullPath);
                }

                // Set focus on browse button 
                browseButton.requestFocus();
            }
        });

        // The text field fills its cell in both directions, while the browse button keeps its
        // preferred size.
        panel.addComponent(getTextComponent(), 0, 0, 1, 1, 1, 0, GridBagConstraints.BOTH, GridBagConstraints.CENTER, panel.getDefaultInsets());
        panel.addComponent(browseButton, 0, 1, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, panel.getDefaultInsets());

        // The single panel is the control's layout component, but the caller's list receives the
        // two inner components individually.
        setLayoutComponents(new JComponent[]{panel});
        layoutComponents.add(getTextComponent());
        layoutComponents.add(browseButton);
        // Focus reaching the panel is passed on to the text field, see focusGained.
        panel.addFocusListener(this);
    }

    /**
     * Get the text component of this control as a JTextField
     */
    protected JTextField getTextField() {
        return (JTextField) getTextComponent();
    }

    /**
     * Sets the number of columns on the textField and associated labels.
     *
     * @param columns - the number of columns for the text component
     */
    public void setColumns(int columns) {
        JTextField textfield = getTextField();
        textfield.setColumns(columns);
        // Pinning the minimum size to the preferred size keeps the field from shrinking below the
        // requested column width.
        textfield.setMinimumSize(textfield.getPreferredSize());
    }

    /**
     * Launches File Chooser Dialog when browse button is clicked
     *
     * @return String containing the selected filepath, null if cancelled
     */
    abstract public String launchFileChooser();

    /**
     * Get the "Browse..." button
     *
     * @return AbstractButton - the Browse button
     */
    protected AbstractButton getBrowseButton() {
        return browseButton;
    }

    /**
     * Get method to determine if use ApplicationChooser is true
     *
     * @return useApplicationChooser - whether or not to use ApplicationChooser API
     */
    public boolean getUseApplicationChooser() {
        return this.useApplicationChooser;
    }

    /**
     * Set the 'enabled' property of the component.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // The text field and button are set directly here, whatever state the superclass
        // propagates to its layout components.
        super.setEnabled(enabled);
        getTextComponent().setEnabled(enabled);
        browseButton.setEnabled(enabled);
    }

    public void setFileFilters(List<FileFilter> fileFilters) {
        // The list is stored as given, not copied. Later changes by the caller are visible here.
        this.fileFilters = fileFilters;
    }

    public List<FileFilter> getFileFilters() {
        return this.fileFilters;
    }

    public void setApproveButtonText(String approveText) {
        this.approveText = approveText;
    }

    public String getApproveButtonText() {
        return this.approveText;
    }

    public String getHelpLink() {
        return helpLink;
    }

    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }

    public String getDialogTitle() {
        return this.dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setReadMode(boolean readMode) {
        this.readMode = readMode;
    }

    public boolean isReadMode() {
        return this.readMode;
    }

    public boolean isAllFilesAllowed() {
        return allFilesAllowed;
    }

    public void setAllFilesAllowed(boolean allFilesAllowed) {
        this.allFilesAllowed = allFilesAllowed;
    }

    /**
     * Get the index of the default filter to be used.
     *
     * @return default filter index
     */
    public int getDefaultFilterIndex() {
        return defaultFilterIndex;
    }

    /**
     * Set the index of the default filter to be used.
     *
     * @param index default filter index
     */
    public void setDefaultFilterIndex(int index) {
        // Not checked against the size of the filter list.
        defaultFilterIndex = index;
    }


    /**
     * Asks the host to choose the path: sends a FileSystemChooserRequest through the session.
     *
     * @return the path the host chose, or null when it was cancelled or not shown
     */
    protected String launchApplicationChooser() {
        FileSystemChooserRequest request = new FileSystemChooserRequest(getTextField().getText());
        configureChooserCallback(request);
        getUISession().handleCallback(request, new SessionCallbackResponse(SessionCallbackType.invoke_file_chooser));
        return request.getSelectedPath();
    }

    /**
     * Copies the chooser settings into the request sent to the host; a file chooser unless a
     * subclass says otherwise.
     */
    protected void configureChooserCallback(FileSystemChooserRequest callback) {
        callback.setDirectoryChooser(false);
        callback.setReadMode(isReadMode());
        callback.setDialogTitle(getDialogTitle());
        callback.setApproveButtonText(getApproveButtonText());
        callback.setHelpLink(getHelpLink());
        callback.setFileFilters(getFileFilters());
        callback.setAllFilesAllowed(isAllFilesAllowed());
        callback.setDefaultFilterIndex(getDefaultFilterIndex());
    }

    public void focusGained(FocusEvent e) {
        // Moves focus from the surrounding panel onto the editable field.
        getTextComponent().requestFocusInWindow();
    }
}
