package com.obvezo.ui.swing.common;

import com.obvezo.core.extension.specification.ValidationsSpecification;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.resource.CFResUtil;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.Container;
import java.awt.Window;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Static helpers that show an AlertDialog owned by the frame or dialog at the top of the given
 * component tree. They return one of the option constants below. If there is no such owner,
 * nothing is shown and CANCEL_OPTION comes back.
 */
public class AlertOptionPane extends JComponent {
    
    /**
     * A return value from class methods indicating that the 
     * closed option was selected.
     */
    public static final int CLOSED_OPTION = -1;
    
    /**
     * A return value from class methods indicating that the OK option was selected.
     */
    public static final int OK_OPTION    = 0;
    
    /**
     * A return value from class methods indicating that the Yes option was selected.
     */
    public static final int YES_OPTION   = 1;
    
    /** 
     * A return value from class methods indicating that the NO option was selected.
     */
    public static final int NO_OPTION    = 2;
    
    /** 
     * A return value from class methods indicating that the Cancel option was selected.
     */
    public static final int CANCEL_OPTION = 3;
    
    /**
     * Brings up an error message dialog.  
     * 
     * @param parentComponent - the frame or dialog that owns the dialog; 
     * if it is neither, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showErrorMessageDialog(Window parentComponent, String message, String title) {
        // The message variants ignore the returned option and pass a null option type, so
        // AlertDialog decides which buttons appear.
        createDialog(parentComponent, message, title, AlertIconType.eError, null);
    }
    
    /**
     * Brings up an error message dialog.  
     * 
     * @param parentComponent - component whose top-level ancestor owns the dialog; 
     * if that ancestor is no frame or dialog, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showErrorMessageDialog(JComponent parentComponent, String message, String title) {
        // getTopLevelAncestor() returns null while the component is in no container. Null matches
        // neither JFrame nor JDialog, so no dialog appears. A null parentComponent itself throws
        // NullPointerException here.
        Container topLevelAncestor = parentComponent.getTopLevelAncestor();
        createDialog(topLevelAncestor, message, title, AlertIconType.eError, null);
    }
    
    /**
     * Brings up an information message dialog.  
     * 
     * @param parentComponent - the frame or dialog that owns the dialog; 
     * if it is neither, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showInformationMessageDialog(Window parentComponent, String message, String title) {
        createDialog(parentComponent, message, title, AlertIconType.eInformation, null);
    }
    
    /**
     * Brings up an information message dialog.  
     * 
     * @param parentComponent - component whose top-level ancestor owns the dialog; 
     * if that ancestor is no frame or dialog, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showInformationMessageDialog(JComponent parentComponent, String message, String title) {
        Container topLevelAncestor = parentComponent.getTopLevelAncestor();
        createDialog(topLevelAncestor, message, title, AlertIconType.eInformation, null);
    }
    
    /**
     * Brings up a warning message dialog.  
     * 
     * @param parentComponent - the frame or dialog that owns the dialog; 
     * if it is neither, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showWarningMessageDialog(Window parentComponent, String message, String title) {
        createDialog(parentComponent, message, title, AlertIconType.eWarning, null);
    }
    
    /**
     * Brings up a warning message dialog.  
     * 
     * @param parentComponent - component whose top-level ancestor owns the dialog; 
     * if that ancestor is no frame or dialog, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showWarningMessageDialog(JComponent parentComponent, String message, String title) {
        Container topLevelAncestor = parentComponent.getTopLevelAncestor();
        createDialog(topLevelAncestor, message, title, AlertIconType.eWarning, null);
    }
    
    /**
     * Brings up a question message dialog.  
     * 
     * @param parentComponent - the frame or dialog that owns the dialog; 
     * if it is neither, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showQuestionMessageDialog(Window parentComponent, String message, String title) {
        createDialog(parentComponent, message, title, AlertIconType.eQuestion, null);
    }
    
    /**
     * Brings up a question message dialog.  
     * 
     * @param parentComponent - component whose top-level ancestor owns the dialog; 
     * if that ancestor is no frame or dialog, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showQuestionMessageDialog(JComponent parentComponent, String message, String title) {
        Container topLevelAncestor = parentComponent.getTopLevelAncestor();
        createDialog(topLevelAncestor, message, title, AlertIconType.eQuestion, null);
    }
    
    /**
     * Brings up a plain message dialog with no icon.  
     * 
     * @param parentComponent - the frame or dialog that owns the dialog; 
     * if it is neither, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showPlainMessageDialog(Window parentComponent, String message, String title) {
        createDialog(parentComponent, message, title, AlertIconType.eNone, null);
    }
    
    /**
     * Brings up a plain message dialog with no icon.  
     * 
     * @param parentComponent - component whose top-level ancestor owns the dialog; 
     * if that ancestor is no frame or dialog, no dialog is shown
     * @param message - message to display
     * @param title - string that determines the
     * title of the dialog
     */
    public static void showPlainMessageDialog(JComponent parentComponent, String message, String title) {
        Container topLevelAncestor = parentComponent.getTopLevelAncestor();
        createDialog(topLevelAncestor, message, title, AlertIconType.eNone, null);
    }
    
    /**
     * Brings up a dialog with a question icon and returns the option chosen.
     *     
     * @param parentComponent - the frame or dialog that owns the dialog; 
     * if it is neither, no dialog is shown
     * @param message - the message to display
     * @param title - string that determines the
     * title of the dialog
     * @param optionType - the options available on the dialog
     * @return an int indicating the option selected by the user
     */
    public static int showConfirmDialog(Window parentComponent, String message, String title, AlertOptionType optionType) {        
        // Same as the five-argument form with the icon fixed to eQuestion.
        return showConfirmDialog(parentComponent, message, title, AlertIconType.eQuestion, optionType);        
    }
    
    /**
     * Brings up a dialog with a question icon and returns the option chosen.
     *     
     * @param parentComponent - component whose top-level ancestor owns the dialog; 
     * if that ancestor is no frame or dialog, no dialog is shown
     * @param message - the message to display
     * @param title - string that determines the
     * title of the dialog
     * @param optionType - the options available on the dialog
     * @return an int indicating the option selected by the user
     */
    public static int showConfirmDialog(JComponent parentComponent, String message, String title, AlertOptionType optionType) {        
        Container topLevelAncestor = parentComponent.getTopLevelAncestor();
        return createDialog(topLevelAncestor, message, title, AlertIconType.eQuestion, optionType);
    }
    
    /**
     * Brings up a dialog with the given icon and returns the option chosen.
     *     
     * @param parentComponent - the frame or dialog that owns the dialog; 
     * if it is neither, no dialog is shown
     * @param message - the message to display
     * @param title - string that determines the
     * title of the dialog
     * @param iconType - the icon to display
     * @param optionType - the options available on the dialog
     * @return an int indicating the option selected by the user
     */
    public static int showConfirmDialog( 
        Window parentComponent, String message, String title, 
            AlertIconType iconType, AlertOptionType optionType) {
                
        return createDialog(parentComponent, message, title, iconType, optionType);        
    }
    
    /**
     * Brings up a dialog with the given icon and returns the option chosen.
     *     
     * @param parentComponent - component whose top-level ancestor owns the dialog; 
     * if that ancestor is no frame or dialog, no dialog is shown
     * @param message - the message to display
     * @param title - string that determines the
     * title of the dialog
     * @param iconType - the icon to display
     * @param optionType - the options available on the dialog
     * @return an int indicating the option selected by the user
     */
    public static int showConfirmDialog( 
        JComponent parentComponent, String message, String title, 
            AlertIconType iconType, AlertOptionType optionType) {
                
        Container topLevelAncestor = parentComponent.getTopLevelAncestor();
        return createDialog(topLevelAncestor, message, title, iconType, optionType);
    }
    
    /**
     * Brings up a dialog that displays the <code>subComponent</code>.
     *     
     * @param parentComponent - component whose top-level ancestor owns the dialog
     * @param subComponent - the components to display
     * @param parentWindowTitle - string that determines the
     * title of the dialog
     * @param optionType - the options available on the dialog
     * @return an int indicating the option selected by the user
     */
    public static int showSubDialog(JComponent parentComponent,
        JComponent subComponent, String parentWindowTitle, AlertOptionType optionType) {
        
        // All extra SubDialog arguments are null. SubDialog receives them as they are.
        return showSubDialog(parentComponent, subComponent, parentWindowTitle, optionType, null, null, null, null, null, null, null);
    }

    /**
     * Brings up a dialog that displays the <code>subComponent</code>.
     *     
     * @param parentComponent - component whose top-level ancestor owns the dialog
     * @param subComponent - the components to display
     * @param parentWindowTitle - string that determines the
     * title of the dialog
     * @param optionType - the options available on the dialog
     * @return an int indicating the option selected by the user
     */
    public static int showSubDialog(JComponent parentComponent,
        JComponent subComponent, String parentWindowTitle, AlertOptionType optionType,
        SwingResourceProvider resourceProvider, ControlManager controlManager,
        ValidationsSpecification validationsSpecification, List<String> childProperties,
        String helpLink, String extensionId, List<Object> focusableComponents) {
        
        Container topLevelAncestor = parentComponent.getTopLevelAncestor();
        // Sub-dialogs never show an icon. The owner is resolved the same way as for the message
        // dialogs.
        return createSubDialog(topLevelAncestor, subComponent, parentWindowTitle, AlertIconType.eNone, optionType,
                resourceProvider, controlManager, validationsSpecification, childProperties, helpLink, extensionId, focusableComponents);
    }
    
    /**
     * Brings up a dialog with a specified icon and the given choices,
     * where the initial choice is determined by the <code>initialValue</code> parameter.
     *
     * @param parentComponent the frame or dialog that owns the dialog;
     *          if it is neither, no dialog is shown
     * @param message   the message to display
     * @param title     the title of the dialog
     * @param iconType designates the icon to display
     * @param options an array of objects indicating the possible choices
     *          the user can make
     * @param initialValue the object that represents the default selection
     *          for the dialog
     * @return an integer indicating the option chosen by the user
     */
    public static int showOptionDialog(Window parentComponent,
                                String message,
                                String title, AlertIconType iconType,
                                Object[] options, Object initialValue) {
        // A null option type marks this as the custom-options path, where the options array and
        // initialValue decide the buttons.
        return createDialog(parentComponent, message, title, iconType, null, options, initialValue);
    }


    /**
     * Brings up a dialog with a specified icon and the given choices,
     * where the initial choice is determined by the <code>initialValue</code> parameter.
     *
     * @param parentComponent component whose top-level ancestor owns the dialog;
     *          if that ancestor is no frame or dialog, no dialog is shown
     * @param message   the message to display
     * @param title     the title of the dialog
     * @param iconType designates the icon to display
     * @param options an array of objects indicating the possible choices
     *          the user can make
     * @param initialValue the object that represents the default selection
     *          for the dialog
     * @return an integer indicating the option chosen by the user
     */
    public static int showOptionDialog(JComponent parentComponent,
                                String message,
                                String title, AlertIconType iconType,
                                Object[] options, Object initialValue) {
                                
        Container topLevelAncestor = parentComponent.getTopLevelAncestor();
        return createDialog(topLevelAncestor, message, title, iconType, null, options, initialValue);
    }

    /**
     * Shows a modal alert dialog owned by <code>parentContainer</code>
     * and returns the option chosen.
     *
     * @param parentContainer the frame or dialog that owns the dialog
     * @param message     the message to display
     * @param title       the title string for the dialog
     * @param iconType    the icon to display
     * @param optionType  the options available on the dialog
     * @param options     an array of objects indicating the possible choices
     *          the user can make
     * @param initialValue the object that represents the default selection
     *          for the dialog
     * @return an int indicating the option selected by the user, or
     *          <code>CANCEL_OPTION</code> if <code>parentContainer</code>
     *          is neither a frame nor a dialog
     */
    private static int createDialog(Container parentContainer, 
                                String message, 
                                String title, AlertIconType iconType,
                                AlertOptionType optionType, Object[] options, 
                                Object initialValue) {
                                               
        AlertDialog dialog = null;
        
        // The shared label bundle is fetched on every call and handed to the dialog.
        ResourceBundle rb = CFResUtil.getLabels();

        // Only Swing JFrame and JDialog owners are accepted. A plain AWT Frame, a JWindow or a
        // null owner falls through to the else branch.
        if (parentContainer instanceof JFrame) {
            dialog = new AlertDialog((JFrame) parentContainer, rb, message, title, iconType, 
                        optionType, options, initialValue);
        }
        else if (parentContainer instanceof JDialog) {
            dialog = new AlertDialog((JDialog) parentContainer, rb, message, title, iconType,
                                    optionType, options, initialValue);
        } else { 
            // No dialog is shown. The result is indistinguishable from the user pressing Cancel.
            return AlertOptionPane.CANCEL_OPTION; 
        }
        
        dialog.setLocationRelativeTo(parentContainer);

        // pack() runs before setVisible so the dialog first appears at its preferred size.
        dialog.pack();
        dialog.setVisible(true);
        
        // Read after setVisible(true) returns. For a modal dialog, that is after the user has
        // closed it.
        return dialog.getButtonPressedValue();
    }    
    
    /**
     * Standard-button form: no custom options and no initial value.
     */
    private static int createDialog(Container parentContainer, 
                                    String message, 
                                    String title, AlertIconType iconType,
                                    AlertOptionType optionType) {
        return createDialog(parentContainer, message, title, iconType, optionType, null, null);
    }    
    
    /**
     * Mirrors createDialog but builds a SubDialog, which must be an AlertDialog to fit the
     * variable's declared type. With no frame or dialog owner it likewise returns CANCEL_OPTION
     * without showing anything.
     */
    private static int createSubDialog(Container parentContainer, JComponent subComponent,
                                    String title, AlertIconType iconType, AlertOptionType optionType, SwingResourceProvider resourceProvider, ControlManager controlManager,
                                    ValidationsSpecification validationsSpecification, List<String> childProperties,
                                    String helpLink, String extensionId, List<Object> focusableComponents) {
                                                       
        AlertDialog dialog = null;
        
        ResourceBundle rb = CFResUtil.getLabels();

        // Same owner rule as createDialog: only a JFrame or JDialog can own the dialog.
        if (parentContainer instanceof JFrame) {
            dialog = new SubDialog((JFrame) parentContainer, rb, subComponent, title, iconType, 
                        optionType, resourceProvider, controlManager, validationsSpecification, childProperties, helpLink, extensionId, focusableComponents);
        }
        else if (parentContainer instanceof JDialog) {
            dialog = new SubDialog((JDialog) parentContainer, rb, subComponent, title, iconType,
                                    optionType, resourceProvider, controlManager, validationsSpecification, childProperties, helpLink, extensionId, focusableComponents);
        }
        else { 
            return AlertOptionPane.CANCEL_OPTION; 
        }
        
        dialog.setLocationRelativeTo(parentContainer);

        dialog.pack();
        dialog.setVisible(true);
        
        return dialog.getButtonPressedValue();
    }    
}
