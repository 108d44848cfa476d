/*
 * Shows a modal dialog with a message or a caller's component, an optional option-pane icon and a
 * row of command buttons, and records which button, key or window close ended it. Each constructor
 * stores the message, icon type, option type and any custom option labels, then runs doInit.
 * doInit builds the message area and icon (initVars), lays them into the view panel
 * (addComponents), and creates either the standard OK/Yes/No/Cancel buttons or one button per
 * custom option. setTabTraversal then orders focus over those buttons, and pack sizes the window.
 * Button actions, the key handler and a window listener all write mButtonPressedValue before
 * disposing, and callers read it through getButtonPressedValue.
 */
package com.obvezo.ui.swing.common;

import com.obvezo.core.util.OSInfo;
import com.obvezo.resource.CFResUtil;
import com.obvezo.ui.swing.control.ControlScrollPane;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

public class AlertDialog extends BaseDialog {
	
    /**
     * Text area holding the message; it stays null for the constructors that take a JComponent,
     * and initVars and addComponents skip it in that case.
     */
    private JTextArea mMessageArea=null;
    private String mMessage;
    private JLabel mIconLabel;

    /**
     * Result read by getButtonPressedValue: an AlertOptionPane constant for the standard buttons,
     * Escape and window close, or the zero-based button index when custom options are shown.
     */
    private int mButtonPressedValue;

    private AlertOptionType mAlertOptionType;
    private AlertIconType mAlertIconType;

    /**
     * Custom button labels, each cast to String; when non-null they replace the standard buttons
     * that mAlertOptionType would otherwise produce.
     */
    private Object[] mOptions;
    /**
     * Label of the custom option that becomes the Enter default and first in focus order, compared
     * ignoring case.
     */
    private Object mDefaultSelection;
    
    /**
     * Serves as OK or, for the yes/no types, as Yes; setupCmdButtons relabels its action in that
     * case.
     */
    private JButton mYesOkButton;
    /**
     * Created only for the YES_NO and YES_NO_CANCEL standard button sets and stays null otherwise.
     */
    private JButton mNoButton;

    /**
     * Splits the message into lines in setMessageText, so only '\n' counts as a line break when
     * sizing.
     */
    private final static String sLineSeparator = "\n";
    /**
     * Upper bound on the text area's row count; taller messages scroll vertically inside the
     * ControlScrollPane.
     */
    private static final int MAX_ROWS = 20;
    
    /**
     * constructor to display message with an OK button
     * 
     * @param parent
     * @param resourceBundle
     * @param message
     * @param title
     * @throws HeadlessException
     */
    public AlertDialog(JDialog parent, ResourceBundle resourceBundle, String message, String title, AlertIconType alertIconType) throws HeadlessException {
        // Null option type, options and default selection make setupCmdButtons add only the OK
        // button, labelled from Dialog.OK.LABEL.
        this(parent, resourceBundle, message, title, alertIconType, null, null, null);
    }


    public AlertDialog(JDialog parent, ResourceBundle resourceBundle, String message, String title, AlertIconType alertIconType,
			AlertOptionType alertOptionType, Object[] options, Object defaultSelection) throws HeadlessException {
		super(parent, title, true, resourceBundle, ""); //$NON-NLS-1$
		mMessage = message;
		mAlertOptionType = alertOptionType;
		mAlertIconType = alertIconType;

		mOptions = options;
		mDefaultSelection = defaultSelection;

		// Every branch selects DISPOSE_ON_CLOSE, so closing the window disposes the dialog for any
		// option type; the window listener added in doInit records CLOSED_OPTION for that case.
		if (mOptions == null && mAlertOptionType != AlertOptionType.OK_CANCEL_OPTION) {
			if (mAlertOptionType != null && mAlertOptionType == AlertOptionType.YES_NO_OPTION) {
				setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			} else {
				setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			}
		} else {
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		}

		// doInit must run before setTabTraversal, which walks the command button panel doInit
		// creates, and both before pack so the packed size includes the buttons.
		doInit();
		setTabTraversal();
		pack();

	}

    
    /**
     * constructor where AlertDialog is shown with a given JComponent
     * 
     * @param parent
     * @param bundle
     * @param jpanelComps
     * @param title
     * @param alertOptionType
     * @throws HeadlessException
     */
    public AlertDialog(JDialog parent, ResourceBundle bundle, JComponent jpanelComps, String title, AlertIconType alertIconType, AlertOptionType alertOptionType) throws HeadlessException {
        // No message is shown. The given component fills cell (1,0) of the view panel, beside the
        // icon column, and stretches both ways.
        super(parent, title, true, bundle, ""); //$NON-NLS-1$

        // add in the JComponent passed in
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        // Column 1 leaves column 0 free for the icon label that addComponents places there when
        // mAlertIconType is not eNone.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        getViewPanel().add(jpanelComps, gridBagConstraints);
        
        // The message stays null, so initVars creates no text area and addComponents adds only the
        // icon label.
        mMessage = null;
        mAlertOptionType = alertOptionType;
        mAlertIconType = alertIconType;

        mOptions = null;
        mDefaultSelection = null;

        if (mAlertOptionType == AlertOptionType.OK_CANCEL_OPTION) {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        } else if (mAlertOptionType != null && mAlertOptionType == AlertOptionType.YES_NO_OPTION) {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        } else {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        }

        doInit();
        setTabTraversal();
        pack();
    }

    /**
     * constructor where AlertDialog is shown with a given JComponent
     * 
     * @param parent
     * @param bundle
     * @param jpanelComps
     * @param title
     * @param alertOptionType
     * @throws HeadlessException
     */
    public AlertDialog(JFrame parent, ResourceBundle bundle, JComponent jpanelComps, String title, AlertIconType alertIconType, AlertOptionType alertOptionType) throws HeadlessException {
        // Same layout and setup as the JDialog-owned component constructor; only the owner type
        // differs.
        super(parent, title, true, bundle, ""); //$NON-NLS-1$

        // add in the JComponent passed in
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        getViewPanel().add(jpanelComps, gridBagConstraints);
        
        mMessage = null;
        mAlertOptionType = alertOptionType;
        mAlertIconType = alertIconType;

        mOptions = null;
        mDefaultSelection = null;

        if (mAlertOptionType == AlertOptionType.OK_CANCEL_OPTION) {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        } else if (mAlertOptionType != null && mAlertOptionType == AlertOptionType.YES_NO_OPTION) {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        } else {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        }

        doInit();
        setTabTraversal();
        pack();
    }

    /**
     * constructor to display message with an OK button
     * 
     * @param parent
     * @param resourceBundle
     * @param message
     * @param title
     * @throws HeadlessException
     */
    public AlertDialog(JFrame parent, ResourceBundle resourceBundle, String message, String title, AlertIconType alertIconType) throws HeadlessException {
        // Same single-OK default as the JDialog-owned message constructor.
        this(parent, resourceBundle, message, title, alertIconType, null, null, null);
    }

    public AlertDialog(JFrame parent, ResourceBundle resourceBundle, String mMessage, String title, AlertIconType alertIconType, AlertOptionType alertOptionType, Object[] options,
            Object defaultSelection) throws HeadlessException {
        super(parent, title, true, resourceBundle, ""); //$NON-NLS-1$
        // The parameter shares the field's name, so the field is reached through this.
        this.mMessage = mMessage;
        this.mAlertOptionType = alertOptionType;
        mAlertIconType = alertIconType;

        mOptions = options;
        mDefaultSelection = defaultSelection;

        if (mOptions == null && this.mAlertOptionType != AlertOptionType.OK_CANCEL_OPTION) {
            if (this.mAlertOptionType != null && this.mAlertOptionType == AlertOptionType.YES_NO_OPTION) {
                setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            } else {
                setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            }
        } else {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        }

        doInit();
        setTabTraversal();
        pack();
    }
    
    @Override
    public void doHelp() {
			    }
    
    /**
     * Sizes the text area from the message: rows come from the widest line wrapped at 434 pixels
     * plus one row per extra line, capped at MAX_ROWS; columns come from the widest line measured
     * in character widths. Example: two lines whose widest measures 868 pixels give ceil(868/434)
     * = 2 rows plus 1 for the break, so 3 rows, and since 868 is at least 434 the width is set to
     * 40 columns. A null message changes nothing. It relies on mMessageArea having been created by
     * initVars.
     */
    public void setMessageText(String message) {
        if (message != null) {
            mMessageArea.setText(message);
            int numColumns;
            int numRows;

            // Widths are measured with the text area's own font so they match how the lines are
            // drawn.
            FontMetrics fmetrics = this.getFontMetrics(mMessageArea.getFont());

            String[] strings = message.split(sLineSeparator);
            int maxStringWidth = 0;
            for(String string: strings){
                int stringWidth = fmetrics.stringWidth(string);

                if(stringWidth > maxStringWidth){
                    maxStringWidth = stringWidth;
                }
            }

            // preferred max width of a line in pixels
            int maxWidthInPixels = 434;
            numRows = (int)Math.ceil((float)maxStringWidth / (float)maxWidthInPixels);
            // add rows for carriage returns in text
            numRows = numRows + strings.length - 1;

            // set to a maximum of MAX_ROWS
            if(numRows > MAX_ROWS){
                numRows = MAX_ROWS;
            }
            
            mMessageArea.setRows(numRows);

            // The width of "A" is used as the width of one character when converting pixels to
            // columns.
            int charWidth = fmetrics.stringWidth("A");
            int calculatedColumns;
            // Lines at least 434 pixels wide get 40 columns and rely on word wrapping; narrower
            // text gets its width in characters plus one, e.g. 200 pixels at 10 pixels per
            // character gives 21 columns.
            if(maxStringWidth >= maxWidthInPixels)
                calculatedColumns = 40;
            else
                calculatedColumns = (int)Math.ceil(maxStringWidth / charWidth) + 1;

            // At least 20 columns, even for a one-word message.
            numColumns = Math.max(calculatedColumns, 20);

            mMessageArea.setColumns(numColumns);
        }
    }

    /**
     * Read after the modal dialog closes; it holds 0, the int default, until a button, key or
     * window close writes it.
     */
    int getButtonPressedValue() {
        return mButtonPressedValue;
    }

    /**
     * Returns no panel; the buttons are built in doInit instead.
     */
    @Override
    // AlertDialog knows how to setup its own buttons but not how to add 
    // it's Text of a Label to the viewPanel
    protected JPanel setupCmdButtonPanel() {
        return null; 
    }
    
    /**
     * Builds the focus cycle over the command buttons only. With custom options, the button whose
     * label matches mDefaultSelection goes first, then the rest in panel order. With standard
     * buttons the panel order is kept, except on Mac, where it is reversed so the affirmative
     * button, placed last there, comes first. Each component is cast to JButton.
     */
    protected void setTabTraversal() {
    	
        Vector<Component> componentList = new Vector<Component>();

        if (mOptions != null) {
            // make sure the default button is the first one
            for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
                JButton button = (JButton) mCmdButtonPanel.getComponent(i);

                // A null default selection matches no label, so no button is moved to the front.
                if (button.getText().equalsIgnoreCase((String) mDefaultSelection)) {
                    componentList.add(button);
                    break;
                }
            }

            for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
                // contains skips the default button already placed first, so no button appears
                // twice in the cycle.
                if (!componentList.contains(mCmdButtonPanel.getComponent(i))) {
                    componentList.add(mCmdButtonPanel.getComponent(i));
                }
            }

        } else {
            if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                for (int i = mCmdButtonPanel.getComponentCount() - 1; i >= 0; i--) {
                    componentList.add(mCmdButtonPanel.getComponent(i));
                }
            } else {
                for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
                    componentList.add(mCmdButtonPanel.getComponent(i));
                }
            }
        }
        /*
         * make no the default component
         * for a yes/no dialog
         */
        DialogFocusTraversalPolicy policy = new DialogFocusTraversalPolicy(componentList, false);

        // For yes/no dialogs the No button gets initial focus, matching the Enter default chosen
        // in setupCmdButtons.
        if (mAlertOptionType == AlertOptionType.YES_NO_OPTION) {
            policy.setDefaultComponent(mNoButton);
        }

        setFocusTraversalPolicy(policy);

    }
    
    /**
     * Creates the read-only, unfocusable, word-wrapping message area in panel colours, only when a
     * message was given, and the icon label. The icon comes from the look-and-feel's OptionPane
     * icons for CFResUtil's locale; eNone or a null icon type leaves the label empty.
     */
    protected void initVars() {
        if (mMessage != null) {
            mMessageArea = new JTextArea(mMessage);
            setMessageText(mMessage);
            mMessageArea.setBorder(new EmptyBorder(0, 0, 0, 0));
            mMessageArea.setOpaque(false);
            // Unfocusable so tab traversal stays on the buttons that setTabTraversal lists.
            mMessageArea.setFocusable(false);
            mMessageArea.setEditable(false);
            mMessageArea.setLineWrap(true);
            mMessageArea.setWrapStyleWord(true);
            mMessageArea.setForeground(UIManager.getColor("Panel.foreground")); //$NON-NLS-1$
            mMessageArea.setBackground(UIManager.getColor("Panel.background")); //$NON-NLS-1$
        }


        Icon icon = null;

        mIconLabel = new JLabel();

        // we are using the icons supplied from the javax.swing.JOptionPane
        UIDefaults defaults = javax.swing.UIManager.getDefaults();

        if (mAlertIconType == AlertIconType.eError) {
            icon = defaults.getIcon("OptionPane.errorIcon", CFResUtil.getLocale()); //$NON-NLS-1$
        } else if (mAlertIconType == AlertIconType.eInformation) {
            icon = defaults.getIcon("OptionPane.informationIcon", CFResUtil.getLocale()); //$NON-NLS-1$
        } else if (mAlertIconType == AlertIconType.eWarning) {
            icon = defaults.getIcon("OptionPane.warningIcon", CFResUtil.getLocale()); //$NON-NLS-1$
        } else if (mAlertIconType == AlertIconType.eQuestion) {
            icon = defaults.getIcon("OptionPane.questionIcon", CFResUtil.getLocale()); //$NON-NLS-1$
        }

        mIconLabel.setIcon(icon);
        
        // Gives the icon label the message text as its accessible name, so assistive technology
        // announces the message.
        if (mIconLabel.getAccessibleContext() != null && mMessageArea != null)
            mIconLabel.getAccessibleContext().setAccessibleName(mMessageArea.getText());
    }

    
    /**
     * Lays out the view panel. With an icon, the label goes at (0,0) and the message scroll pane
     * at (1,0); without one, the message goes at (0,0). The shared constraints' fill and weights
     * are set after the icon call and before the message call, and the shared Insets object is
     * overwritten with wider margins for the message. A null mAlertIconType counts as not eNone
     * and still adds the label.
     */
    protected void addComponents(boolean wantResizeHelp) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        final int anchor = GridBagConstraints.FIRST_LINE_START;
        // set insets for all time
        Insets insets = new Insets(DialogUtil.getGroupBoxInnerMargin(), DialogUtil.getGroupBoxInnerMargin(), 0, 0);

        if (mAlertIconType != AlertIconType.eNone) {
            DialogUtil.addUsingGBL(mViewPanel, mIconLabel, gridBagConstraints, 0, 0, 1, 1, anchor, insets);
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.weightx = 1.0;
            // doInit passes false, so the message cell also takes extra height.
            if (!wantResizeHelp)
                gridBagConstraints.weighty = 1.0;

            if (mMessageArea != null) {
                insets.set(DialogUtil.getGroupBoxInnerMargin() * 2, DialogUtil.getGroupBoxInnerMargin() * 3, 0, DialogUtil.getGroupBoxInnerMargin());

                // Horizontal scrolling is off because the text area wraps words; a vertical bar
                // appears when the MAX_ROWS cap cuts the message.
                JComponent messagePanel = new ControlScrollPane(mMessageArea, ControlScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                        ControlScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                messagePanel.setBorder(BorderFactory.createEmptyBorder());
                DialogUtil.addUsingGBL(mViewPanel, messagePanel, gridBagConstraints, 1, 0, 1, 1, anchor, insets);
            }

        } else {
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.weightx = 1.0;
            if (!wantResizeHelp)
                gridBagConstraints.weighty = 1.0;

            if (mMessageArea != null) {
                insets.set(DialogUtil.getGroupBoxInnerMargin() * 2, DialogUtil.getGroupBoxInnerMargin() * 3, 0, DialogUtil.getGroupBoxInnerMargin());

                ControlScrollPane messagePanel = new ControlScrollPane(mMessageArea, ControlScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                        ControlScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                // The viewport is painted in the panel background so the non-opaque text area
                // blends with the dialog.
                messagePanel.getViewport().setBackground(UIManager.getColor("Panel.background")); //$NON-NLS-1$
                messagePanel.setBorder(BorderFactory.createEmptyBorder());
                DialogUtil.addUsingGBL(mViewPanel, messagePanel, gridBagConstraints, 0, 0, 1, 1, anchor, insets);
            }

        }
    }

    
    /**
     * Builds the standard buttons for mAlertOptionType: null gives OK only, OK_CANCEL gives OK and
     * Cancel, YES_NO gives Yes and No, and YES_NO_CANCEL gives all three. Mac right-aligns them
     * with the affirmative button last; other systems center them with it first. The gap between
     * buttons is the left plus right standard button insets.
     */
    protected JPanel setupCmdButtons() {
        JPanel panel = new JPanel(true);

        Insets buttonInsets = DialogUtil.getStandardButtonInsets();
        panel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));

        int buttonGap = buttonInsets.left + buttonInsets.right;

        YesOkAction okAction = new YesOkAction();
        mYesOkButton = new JButton(okAction);

        if (mAlertOptionType == null) {
            if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                panel.setLayout(new FlowLayout(FlowLayout.RIGHT, buttonGap, 0));
                panel.add(mYesOkButton);
            } else {
                panel.setLayout(new FlowLayout(FlowLayout.CENTER, buttonGap, 0));
                panel.add(mYesOkButton);
            }
        } else if (mAlertOptionType == AlertOptionType.OK_CANCEL_OPTION) {
            // create the cancel button
            CancelAction cancelAction = new CancelAction();
            JButton cancelButton = new JButton(cancelAction);

            if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                panel.setLayout(new FlowLayout(FlowLayout.RIGHT, buttonGap, 0));
                panel.add(cancelButton);
                panel.add(mYesOkButton);
            } else {
                panel.setLayout(new FlowLayout(FlowLayout.CENTER, buttonGap, 0));

                panel.add(mYesOkButton);
                panel.add(cancelButton);
            }

        } else if (mAlertOptionType == AlertOptionType.YES_NO_OPTION) {
            // we need a yes and a no button in this case
            // the yes is our yesOkButton
            okAction.putValue(Action.NAME, getResString("Dialog.Yes.LABEL")); //$NON-NLS-1$

            // create the NoAction InnerClass
            NoAction noAction = new NoAction();

            mNoButton = new JButton(noAction);

            if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                panel.setLayout(new FlowLayout(FlowLayout.RIGHT, buttonGap, 0));

                panel.add(mNoButton);
                panel.add(mYesOkButton);
            } else {
                panel.setLayout(new FlowLayout(FlowLayout.CENTER, buttonGap, 0));

                panel.add(mYesOkButton);
                panel.add(mNoButton);
            }
        } else if (mAlertOptionType == AlertOptionType.YES_NO_CANCEL_OPTION) {
            okAction.putValue(Action.NAME, getResString("Dialog.Yes.LABEL")); //$NON-NLS-1$

            // create the NoAction InnerClass
            NoAction noAction = new NoAction();

            mNoButton = new JButton(noAction);

            // create the cancel button
            CancelAction cancelAction = new CancelAction();
            JButton cancelButton = new JButton(cancelAction);

            if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                // Mac three-button layout: Cancel sits at the left edge in column 0. The No cell
                // takes all extra width (weightx 1) and anchors right, pushing No and Yes against
                // the right edge with buttonGap between them.
                panel.setLayout(new GridBagLayout());
                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                Insets insets = new Insets(0, buttonGap, 0, 0);

                final int leftAnchor = GridBagConstraints.FIRST_LINE_START;
                final int rightAnchor = GridBagConstraints.FIRST_LINE_END;

                gridBagConstraints.weightx = 0;
                gridBagConstraints.weighty = 1.0;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(panel, cancelButton, gridBagConstraints, 0, 0, 1, 1, leftAnchor, null);

                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.fill = GridBagConstraints.NONE;
                DialogUtil.addUsingGBL(panel, mNoButton, gridBagConstraints, 1, 0, 1, 1, rightAnchor, insets);

                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.weightx = 0;
                DialogUtil.addUsingGBL(panel, mYesOkButton, gridBagConstraints, 2, 0, 1, 1, rightAnchor, insets);

            } else {
                panel.setLayout(new FlowLayout(FlowLayout.CENTER, buttonGap, 0));

                panel.add(mYesOkButton);
                panel.add(mNoButton);
                panel.add(cancelButton);
            }
        }

        // set the default key handler to be the no button
        // for the message box if this is a yes no option
        if (mAlertOptionType == AlertOptionType.YES_NO_OPTION) {
            // No is the Enter default only for YES_NO; YES_NO_CANCEL and the other types default
            // to the Yes/OK button.
            getRootPane().setDefaultButton(mNoButton);
        } else {
            getRootPane().setDefaultButton(mYesOkButton);
        }

        DialogUtil.createCmdButtonGroup(panel);

        return panel;
    }


	@Override
	protected boolean canDispose() {
	    // Records CLOSED_OPTION and always allows disposal; the Escape handler calls this first
	    // and then overwrites the value.
	    mButtonPressedValue = AlertOptionPane.CLOSED_OPTION;
	    return true;
	}
	
	@Override
	protected void addDlgKeyAdapter() {
		// Replaces the base key adapter with one that handles Escape and the Yes/No mnemonics.
		mKeyAdapter = new AlertDialogKeyAdapter(this); 
	}
	
    class CancelAction extends AbstractAction {
        CancelAction() {
            putValue(Action.NAME, getResString("Dialog.Cancel.LABEL"));
        }

        public void actionPerformed(ActionEvent e) {

            // The value is set before dispose so it is in place when the modal dialog returns
            // control to its caller.
            mButtonPressedValue = AlertOptionPane.CANCEL_OPTION;
            dispose();
        }

    }

    class NoAction extends AbstractAction {
        NoAction() {
            putValue(Action.NAME, getResString("Dialog.No.LABEL"));
        }

        public void actionPerformed(ActionEvent e) {
            mButtonPressedValue = AlertOptionPane.NO_OPTION;

            dispose();
        }

    }

    class YesOkAction extends AbstractAction {

        YesOkAction() {
            putValue(Action.NAME, getResString("Dialog.OK.LABEL"));
        }

        public void actionPerformed(ActionEvent e) {
            // The same button reports YES_OPTION for the yes/no types and OK_OPTION otherwise,
            // matching its label.
            if (mAlertOptionType == AlertOptionType.YES_NO_OPTION || mAlertOptionType == AlertOptionType.YES_NO_CANCEL_OPTION) {
                mButtonPressedValue = AlertOptionPane.YES_OPTION;
            } else {
                mButtonPressedValue = AlertOptionPane.OK_OPTION;
            }

            dispose();
        }
    }
	
	/**
	 * One instance serves every custom option button. It finds the source button's position in the
	 * panel and records that index, which equals the option's index in mOptions because
	 * setupOptionButtons adds buttons in array order. Example: options {"Save", "Discard",
	 * "Cancel"} and a click on Discard record 1. If no button matches, the value is left
	 * unchanged.
	 */
	class OptionsButtonAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {

			for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
				Component comp = mCmdButtonPanel.getComponent(i);

				if (comp instanceof JButton) {
					JButton button = (JButton) comp;

					if (e.getSource() instanceof JButton && e.getSource().equals(button)) {
						mButtonPressedValue = i;
						break;
					}
				}
			}

			dispose();
		}
	}

	@SuppressWarnings("serial")
	class AlertDialogKeyAdapter extends DialogKeyAdapter {
	    AlertDialogKeyAdapter(BaseDialog dialog) {
	        super(dialog);
	    }

	    /**
	     * Escape closes the dialog, recording NO_OPTION for YES_NO and CANCEL_OPTION for every
	     * other type, including an OK-only dialog. The Yes and No mnemonic keys, read from
	     * CFResUtil, click the matching button only for the two yes/no types; for other types they
	     * do nothing here.
	     */
	    public void keyPressed(KeyEvent e) {
	        final int k = e.getKeyCode();

	        if (k == KeyEvent.VK_ESCAPE) {
	            if (canDispose()) {
	                if (mAlertOptionType != null && mAlertOptionType == AlertOptionType.YES_NO_OPTION)
	                    mButtonPressedValue = AlertOptionPane.NO_OPTION;
	                else
	                    mButtonPressedValue = AlertOptionPane.CANCEL_OPTION;

	                dispose();
	            }
	        } else if (k == CFResUtil.getAccessKey("Dialog.Yes.MNEMONIC").intValue()) {
	            if (mAlertOptionType == AlertOptionType.YES_NO_OPTION || mAlertOptionType == AlertOptionType.YES_NO_CANCEL_OPTION) {
	                mYesOkButton.doClick();
	            }
	        } else if (k == CFResUtil.getAccessKey("Dialog.No.MNEMONIC").intValue()) {
	            if (mAlertOptionType == AlertOptionType.YES_NO_OPTION || mAlertOptionType == AlertOptionType.YES_NO_CANCEL_OPTION) {
	                mNoButton.doClick();
	            }
	        }
	    }
	}
	
	protected void prepareAutomationState() {
	}
	
    /**
     * initVars runs first because it creates the area and label that addComponents lays out. The
     * button panel is built only if none exists yet: one button per custom option when mOptions is
     * set, otherwise the standard set. The buttons are given equal widths, and the panel goes
     * below or to the right of the view panel inside its parent, as DialogUtil decides.
     */
    private void doInit() {
        initVars();
        addComponents(false);

        addWindowListener(new WindowAdapter() {
            // A window close records CLOSED_OPTION, the same value canDispose sets.
            public void windowClosing(WindowEvent e) {
                mButtonPressedValue = AlertOptionPane.CLOSED_OPTION;
            }
        });

        if (mCmdButtonPanel == null) {
            if (mOptions != null) {
                mCmdButtonPanel = setupOptionButtons();
            } else {
                mCmdButtonPanel = setupCmdButtons();
            }
            if (mCmdButtonPanel != null) {
                DialogUtil.normalizeButtonWidths(mCmdButtonPanel);
                boolean showButtonsBelow = DialogUtil.areCommandButtonsBelow();
                mViewPanel.getParent().add(mCmdButtonPanel, showButtonsBelow ? java.awt.BorderLayout.SOUTH : java.awt.BorderLayout.EAST);
            }
        }
    }


    /**
     * Creates one button per custom option, all sharing one OptionsButtonAction, centered or, on
     * Mac, right-aligned. The button whose label matches mDefaultSelection ignoring case becomes
     * the Enter default. If several match the last one wins, and if none match the root pane gets
     * no default button.
     */
    private JPanel setupOptionButtons() {
        JPanel panel = new JPanel(true);

        Insets buttonInsets = DialogUtil.getStandardButtonInsets();
        panel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));

        int buttonGap = buttonInsets.left + buttonInsets.right;

        FlowLayout layout = new FlowLayout(FlowLayout.CENTER, buttonGap, 0);

        if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
            layout = new FlowLayout(FlowLayout.RIGHT, buttonGap, 0);
        }
        panel.setLayout(layout);

        OptionsButtonAction optionsButtonAction = new OptionsButtonAction();

        // the button matching the default selection, if any
        JButton defaultButton = null;

        for (Object obj : mOptions) {
            // the object better be a String
            String buttonTitle = (String) obj;

            // create the JButton titled buttonTitle
            JButton optionButton = new JButton(optionsButtonAction);
            optionButton.setText(buttonTitle);
            panel.add(optionButton);

            if (buttonTitle.equalsIgnoreCase((String) mDefaultSelection)) {
                defaultButton = optionButton;
            }
        }

        // set the default button for the root pane
        getRootPane().setDefaultButton(defaultButton);

        DialogUtil.createCmdButtonGroup(panel);

        return panel;
    }


}
