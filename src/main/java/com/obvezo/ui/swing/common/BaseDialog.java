package com.obvezo.ui.swing.common;

import com.obvezo.core.util.OSInfo;
import com.obvezo.resource.CFResUtil;
import com.obvezo.ui.swing.common.drag_drop.DragPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The class is used to create a dialog box that is launched from within a JPanel
 * view.
 */
public abstract class BaseDialog extends JDialog {
       
    protected JPanel mViewPanel = null;
    protected JPanel mCmdButtonPanel = null;
    protected ResourceBundle mResBundle = null;
    protected String mImageFilePath = null;
        
    protected DialogKeyAdapter mKeyAdapter = null;
    
    /** The syntax generated from the user interactions with this dialog. */
    protected String mGeneratedSyntax = null;
    
    /** Whether the generated syntax should be pasted and executed. */
    protected boolean mPasteExecuteSyntax = true;
    
    // don't want dialog to be always modal by default, set to false,
    // unless otherwise specified.
    private static boolean sAlwaysModal = false;
    
    /** Flag used to track whether the dialog was ever shown or not. */
    protected boolean mWasDialogShown = false;
    
    /** Used to constrain resize values **/
    private ResizeConstrainer mResizeConstrainer = null;

    /** Used to lock mWasDialogShown bool from multithreading concurrent access */
    private final Object mWasDialogShownLock = new Object();
    
    /**
     * BaseDialog constructor
     *
     * @param owner the application Frame
     * @param resBundle a ResourceBundle object
     * @param imgFilePath a String object
     */
    public BaseDialog(JFrame owner, ResourceBundle resBundle,
                        String imgFilePath) 
                 throws HeadlessException {
        // An empty title is passed rather than null.
        this(owner, "", false, resBundle, imgFilePath);
    }
        
    /**
     * BaseDialog constructor
     *
     * @param owner the application Frame
     * @param modal boolean object
     * @param resBundle a ResourceBundle object
     * @param imgFilePath a String object
     */
    public BaseDialog(JFrame owner, boolean modal, ResourceBundle resBundle,
                        String imgFilePath) 
                 throws HeadlessException {
        this(owner, "", modal, resBundle, imgFilePath);
    }

    
    /**
     * BaseDialog constructor
     *
     * @param owner the application Frame
     * @param title String object
     * @param resBundle a ResourceBundle object
     * @param imgFilePath a String object
     */
    public BaseDialog(JFrame owner, String title,
                        ResourceBundle resBundle, String imgFilePath) 
                 throws HeadlessException {
        this(owner, title, false, resBundle, imgFilePath);
    }
    
    /**
     * BaseDialog constructor
     *
     * @param owner the application Frame
     * @param title String object
     * @param modal boolean object to indicate if the dialog is a
     *     modal one or not
     * @param resBundle a ResourceBundle object
     * @param imgFilePath a String object
     */
    public BaseDialog(JFrame owner, String title, boolean modal,
                        ResourceBundle resBundle, String imgFilePath) 
                 throws HeadlessException {
        // sAlwaysModal can force a dialog to be modal but can never make it non-modal. For
        // example, modal=false with sAlwaysModal=true gives a modal dialog.
        super(owner, title, sAlwaysModal || modal);
        // Uses the runtime class name, so each subclass gets its own component name.
        setName(this.getClass().getName());        
        // Runs inside the constructor. The overridable init(), setupCmdButtonPanel() and
        // addDlgKeyAdapter() therefore execute before any subclass field initializers.
        initPanel(resBundle, imgFilePath);
    }        
    
    /**
     * BaseDialog constructor
     *
     * @param owner the owning dialog
     * @param title String object
     * @param modal boolean object to indicate if the dialog is a
     *     modal one or not
     * @param resBundle a ResourceBundle object
     * @param imgFilePath a String object
     */
    public BaseDialog(JDialog owner, String title, boolean modal,
                        ResourceBundle resBundle, String imgFilePath) {
        // sAlwaysModal is not consulted here. A dialog owned by a JDialog takes modal exactly as
        // given.
        super(owner, title, modal);
        setName(this.getClass().getName());        
        initPanel(resBundle, imgFilePath);
    }

    
    public abstract void doHelp();

    
    /**
     * Initializes the panel
     *
     * @param resBundle a ResourceBundle object
     * @param imgFilePath a String object
     */
    private void initPanel(ResourceBundle resBundle, String imgFilePath) {
        // Checked only when assertions are enabled. Otherwise a null bundle surfaces later, on the
        // first resource lookup.
        assert resBundle != null;
        mResBundle = resBundle;
        mImageFilePath = imgFilePath;
        
        // The order matters. The key-press listener is registered on mKeyAdapter, which
        // addDlgKeyAdapter() must have assigned first.
        init();
        addDlgKeyAdapter();
        addDlgKeyPressListener();
    }
    
    /**
     * Return the ViewPanel
     *
     * @return JPanel 
     */
    public JPanel getViewPanel() {
        return mViewPanel;
    }
    
    /**
     * Set the viewPanel
     *
     * @param viewPanel a JPanel
     */
    public void setViewPanel(JPanel viewPanel) {
        mViewPanel = viewPanel;
    }
    
    
    /**
     * Creates the constrainer lazily. A 0x0 minimum means no size limit until one is set.
     */
    public Dimension getSizeConstraints() {
    	if (mResizeConstrainer == null) {
        	// no minimum size until one is set
        	mResizeConstrainer = new ResizeConstrainer(this, new Dimension(0, 0));
        }
        
    	return mResizeConstrainer.getSizeConstraints();
    }

    /**
     * The first call creates the constrainer with d. Later calls update the existing one.
     */
    public void setSizeConstraints(Dimension d) {
        if (mResizeConstrainer == null) {
        	mResizeConstrainer = new ResizeConstrainer(this, d);
        } else {
        	mResizeConstrainer.setSizeConstraints(d);
        }
    }
        
    /**
     * Return the resource string associated with the key, resKey
     *
     * @param resKey key pointing to the appropriate string value.
     */
    public String getResString(String resKey) {
        return CFResUtil.getString(mResBundle, resKey);
    }
        
    /**
     * Return the resource boolean associated with the key, resKey
     *
     * @param resKey key pointing to the appropriate string value.
     */
    public boolean getResBoolean(String resKey) {
        // parseBoolean is true only for "true" in any case. A missing value or any other text
        // gives false.
        return Boolean.parseBoolean(CFResUtil.getString(mResBundle, resKey));
    }
        
    /**
     * Return the resource string array associated with the key, resKey
     *
     * @param resKey key pointing to the appropriate string array value.
     */
    public String[] getResStringArray(String resKey) {
        // Reads the bundle directly, bypassing CFResUtil. A missing key throws
        // MissingResourceException.
        return mResBundle.getStringArray(resKey);
    }
        
    /**
     * Return the resource image associated with the key, resKey
     *
     * @param resKey key pointing to the appropriate string value.
     */
    public URL getResImageURL(String resKey) {
        // The two parts are concatenated with no separator, so mImageFilePath must end with one.
        // For example, "images/" + "open.gif" gives "images/open.gif".
        assert mImageFilePath != null;
        return CFResUtil.getImageResourceFullPath(mImageFilePath + CFResUtil.getString(mResBundle, resKey));
    }
    
    /**
     * The listener is detached so the resize done by super.pack() is not acted on by the
     * constrainer. It is reattached at the end.
     */
    public void pack() {
    	removeComponentListener(mResizeConstrainer);
    	super.pack();
    	// This also creates the constrainer on the first pack, so mResizeConstrainer is non-null
    	// from here on.
    	Dimension minSize = getSizeConstraints();
    	Dimension packSize = getSize();
    	// The minimum becomes the larger value in each dimension. For example, packed 300x200
    	// against a minimum of 400x150 gives 400x200. Repeated packs never lower it.
    	packSize.width = (packSize.width  > minSize.width  ? packSize.width  : minSize.width);
    	packSize.height = (packSize.height > minSize.height ? packSize.height : minSize.height);
    	setSizeConstraints(packSize);
    	addComponentListener(mResizeConstrainer);
    }
    
    /**
     * Returns a String object containing the generated syntax from this dialog.
     *
     * @return Syntax String containing the generated syntax from this dialog. 
     */
    public String getGeneratedSyntax() {
        return mGeneratedSyntax;
    }
    
    public void setPasteExecuteSyntax(boolean pasteAndExecSyntax) {
        mPasteExecuteSyntax = pasteAndExecSyntax;
    }
    
    /**
     * Creates the panel holding the dialog's command buttons; may return null
     * if the dialog has no command buttons.
     */
    protected abstract JPanel setupCmdButtonPanel();
    
    /**
     * Whether the dialog may be disposed; always true here.
     */
    protected boolean canDispose() {
        return true;
    }
    
    /**
     * Adds a mKeyAdapter to the dialog
     */
    protected void addDlgKeyAdapter() {
        mKeyAdapter = new DialogKeyAdapter(this);
    }

    /**
     * Adds the default listener for a Dialog keyboard events.
     */
    protected void addDlgKeyPressListener() {
        // Depends on mKeyAdapter. An override of addDlgKeyAdapter() that leaves it null makes this
        // throw.
        mKeyAdapter.addDlgKeyPressListener(new DefaultDialogKeyPressListener());
    }
    
    /**
     * Sets up the Dialog.  The contentPane is a panel and what is added to it is a view panel
     * and a panel for the command buttons.  The command buttons go below or to the right
     * of the view panel, depending on platform.
     */

    protected void init() {
        JPanel contentPane = new JPanel(new BorderLayout(), false);
        Insets insets = DialogUtil.getStandardDialogInsets();
        if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
            insets.bottom = 14;
        }
        contentPane.setBorder(
            new EmptyBorder(insets));
        contentPane.setOpaque(true);
        
        mViewPanel = new JPanel(new GridBagLayout(), true);
        contentPane.add(mViewPanel, BorderLayout.CENTER);
        
        // Subclasses supply the command button panel.
        mCmdButtonPanel = setupCmdButtonPanel();
        if (mCmdButtonPanel != null) {
            // Make the command buttons all the same size based on the
            // largest button in the group.
            DialogUtil.normalizeButtonWidths(mCmdButtonPanel);
            boolean cmdButtonsOutside = DialogUtil.areCommandButtonsBelow();
            // Below the view panel goes to SOUTH, otherwise to EAST.
            String layoutRegion = (cmdButtonsOutside) ? BorderLayout.SOUTH : BorderLayout.EAST;		
        	contentPane.add(mCmdButtonPanel, layoutRegion);
        }
        
        setContentPane(contentPane);
        
        // set glass pane
        setGlassPane(new DragPane());
    }

    protected CancelAction createCancelAction() {
        return new CancelAction();
    }

    protected class CancelAction extends AbstractAction {
    
        protected CancelAction() {
            super();
            // The label is read when the action is built, so mResBundle must already be set.
            putValue(Action.NAME, getResString("Dialog.Cancel.LABEL"));
        }
    
        public void actionPerformed(ActionEvent ae) {
            dispose();
        }
    }
    
    protected HelpAction createHelpAction() {
        return new HelpAction();
    }

    protected class HelpAction extends AbstractAction {
    
        HelpAction() {
            super();
            putValue(Action.NAME, getResString("Dialog.Help.LABEL"));
        }
        
        public void actionPerformed(ActionEvent ae) {
            doHelp();
        }
    }

    /**
     * Get a flag indicating whether this BaseDialog was shown or not.
     */
    public boolean wasDialogShown() {
    	
    	// Synchronized because the flag can be queried off the event thread.
    	synchronized ( mWasDialogShownLock ) {
    		return mWasDialogShown;
    	}
    	
    }
    
    public JPanel getCmdButtonPanel() {
        return mCmdButtonPanel;
    }
    
    /**
     * Method to return the components in the cmd button panel
     *
     * @return Vector containing the components in the cmd button panel
     */
    public Vector<Object> getCmdButtonComponents() {
        // A new Vector on each call. It holds every component in the panel, not only buttons, and
        // is empty when there is no panel.
        Vector<Object> cmdButtons = new Vector<Object>();
        
        if (mCmdButtonPanel != null) {
            for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
                cmdButtons.add(mCmdButtonPanel.getComponent(i));
            }
        }
        return cmdButtons;
    }
    
    /**
     * Call this if you want all dialogs to be always modal.
     */
    public static void setAlwaysModal(boolean modal) {
        // Affects only JFrame-owned dialogs constructed afterwards.
        sAlwaysModal = modal;
    }
    
    /**
     * Whether or not the modality property was forced back to true.
     * @see #setAlwaysModal
     */
    public static boolean isAlwaysModal() { return sAlwaysModal; }

    public ResourceBundle getResourceBundle() {
        return mResBundle;
    }
    
    public String getImageFilePath() {
        return mImageFilePath;
    }
    
    /**
    * Just make sure we override this to set mWasDialogShown.
    */
    public void setVisible(boolean b) {
    	// The flag is set before super.setVisible, because for a modal dialog that call blocks
    	// until the dialog is hidden. The flag is never reset to false.
    	synchronized ( mWasDialogShownLock ) {
	    	if (b) {
	    		mWasDialogShown = true;
	    	}
    	}
    	super.setVisible(b);
    }

}
