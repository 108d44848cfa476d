package com.obvezo.ui.swing.common;

import com.obvezo.core.extension.manager.ConditionFactory;
import com.obvezo.core.extension.specification.AbstractConditionSpec;
import com.obvezo.core.extension.specification.ConstraintSpecification;
import com.obvezo.core.extension.specification.ConstraintsSpecification;
import com.obvezo.core.extension.specification.FormatSpecification;
import com.obvezo.core.extension.specification.MessageOptionType;
import com.obvezo.core.extension.specification.MessageType;
import com.obvezo.core.extension.specification.ValidationSpecification;
import com.obvezo.core.extension.specification.ValidationsSpecification;
import com.obvezo.core.property.PropertyUtilities;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.SwingElement;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.control.AbstractSwingControl;

import java.awt.Container;
import java.awt.Window;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Class that handles all types of validations for the UI objects.
 * 
 */
public class ValidationUtil {

	/**
	 * This method validates and process the error
	 * 
	 * @param resourceProvider
	 *            The SwingResourceProvider
	 * @param manager
	 *            The ControManager
	 * @param validations
	 *            ValidationsSpecification
	 * @param validationProperties
	 *            list of ValidationProperties
	 * @param displayMessages
	 *            Whether to display message
	 * @param validateAllConstraints
	 *            validate All Constraints
	 * @param grabFocus
	 *            Whether to grabFocus
	 * @param errorMessages
	 *            Error messages
	 * @return boolean that displays validation success.
	 */
	public static boolean doValidations(SwingResourceProvider resourceProvider,
			ControlManager manager, ValidationsSpecification validations, List<String> validationProperties,
			boolean displayMessages, boolean validateAllConstraints, boolean grabFocus,
			StringBuffer errorMessages) {
		// Stays true when validations is null or every validation passes or is skipped.
		boolean valid = true;

		// A null spec returns true without pushing UI values or touching the property set
		// provider.
		if (validations != null) {
			// get the properties
			Properties persistProperties = manager.getPropertySetProvider().getProperties();
			// Updates the specified control value descriptor with the state of the corresponding UI object
			// apply to PropertySetProvider.
			manager.applyToPropertySetProvider();

			// iterate over all validations
			Iterator validationIterator = validations.getChildElements(
					"Validation");
			// persistProperties was taken before the UI values were applied, and it is put back
			// after the loop, even after a break.
			while (validationIterator.hasNext()) {
				// get validation Specification
				ValidationSpecification validationSpecification =
					(ValidationSpecification) validationIterator.next();
				String property = validationSpecification.getProperty();
				String focusId = validationSpecification.getFocusId();
				// A non-empty focusId that is not a SwingElement is dropped, so focus falls back
				// to the control found by property. An empty focusId becomes null only when a
				// property is named.
				if (focusId != null && focusId.length() > 0) {
					if (!(manager.getUIElement(focusId) instanceof SwingElement)) {
						focusId = null;
					}
				} else {
					if (property != null && property.length() > 0) {
						focusId = null;
					}
				}

				// A validation is skipped when it has no focus target and its property is not
				// included, or when its constraints hold. A validation with no Constraints element
				// never holds and so always gets here.
				if ((focusId == null && !isIncludeProperty(manager,
						validationProperties, property)) || evaluateConstraints(
						manager, validationSpecification)) {
					continue;
				}

				// Set before the Format and message checks, so a failing validation with no
				// message still yields false.
				boolean earlierValid = valid;
				valid = false;
				FormatSpecification formatSpecification = (FormatSpecification)
						validationSpecification.getChildElement(
								"Format");
				if (formatSpecification == null) {
					continue;
				}
				// format the message
				String message = UIUtilities.formatText(manager, resourceProvider,
						formatSpecification, false);
				if (message == null) {
					continue;
				}

				if (errorMessages != null) {
					// Messages are appended with no separator between them.
					errorMessages.append(message);
				}

				// No dialog for MessageType.NONE with OK. Without a dialog, the loop never breaks
				// early, whatever validateAllConstraints is.
				if (displayMessages && !(validationSpecification.getMessageType()
						== MessageType.NONE && validationSpecification.
						getMessageOptionType() == MessageOptionType.OK)) {
                    // valid takes the dialog result, but an earlier false is kept. For example,
                    // choosing Ignore, OK or Yes makes it true only if nothing failed before.
                    valid = doControlProcessing(resourceProvider, manager, grabFocus, 
                                validationSpecification, property, message, focusId) && earlierValid;
                    if (!validateAllConstraints) {
                        break;
                    }
                }
			}
			// restore properties of persist properties.
			manager.getPropertySetProvider().setProperties(persistProperties);
			return valid;
		}
		return valid;
	}

	/**
	 * Update and display message.
	 * 
	 * @param resourceProvider
	 *            The SwingResourceProvider
	 * @param manager
	 *            The ControManager
	 * @param grabFocus
	 *            Whether to grabFocus
	 * @param validationSpecification
	 *            The Validation Specification
	 * @param property
	 *            The propert to be validated
	 * @param message
	 *            The formatted validation message
	 * @param focusId
	 *            The Control ID that grab the focus
	 * @return boolean that displays validation success.
	 */
	private static boolean doControlProcessing(
			SwingResourceProvider resourceProvider, ControlManager manager,
			boolean grabFocus, ValidationSpecification validationSpecification,
			String property, String message, String focusId) {
		// Returned unchanged when no dialog is shown, and for plain alerts.
		boolean selection = false;

		// Detemine how to present message
		MessageType messageType = validationSpecification.getMessageType();
		MessageOptionType messageOptionType = validationSpecification.
				getMessageOptionType();
		String messageTitle = UIUtilities.getInstance().getMessageTitle(
				resourceProvider, validationSpecification.getMessageTitleKey(),
				messageType);

		// Focus assignment
		Control control = manager.getControlByPath(property);
		// This reduces to: focusId is set, or the control is a visible AbstractSwingControl.
		// Otherwise nothing is shown and false is returned.
		if ((focusId != null || (control != null && control.isVisible())) &&
				(focusId != null || control instanceof AbstractSwingControl)) {
			// Focus is requested before the dialog and again after it closes, since showing the
			// dialog moves focus away.
			if (grabFocus) {
				if (focusId != null) {
					UIUtilities.getInstance().requestFocusForComponent(
							((SwingElement) manager.getUIElement(focusId)).
							asComponent());
				} 

				else {
					UIUtilities.getInstance().requestFocusForControl(control);
				}
			}
			// Container must be a Window
			// if no main dialog issue out sub-dialog on parent frame
			Container container = null;
			JFrame jf = null;
			if (focusId == null) {
				// Starts from the control's layout parent, but from the focus component itself.
				container = ((AbstractSwingControl) control).
				getLayoutComponent().getParent();
			} else {
				container = ((SwingElement) manager.getUIElement(focusId)).
				asComponent();
			}

			// Walks up to the nearest Window ancestor. The result is null if there is none.
			while (container != null) {
				if (container instanceof Window) {
					break;
				}
				container = container.getParent();
			}

			// With no visible window, a hidden temporary JFrame is the owner, so the Window casts
			// below hold. Ignore/Fix is reduced to a plain error alert.
			if (container == null || !container.isVisible()) {
				jf = new JFrame();
				container = jf;
				if (messageOptionType == MessageOptionType.SUBDIALOG) {
					messageOptionType = MessageOptionType.OK;
					messageType = MessageType.ERROR;
				}
			}

			if (messageOptionType == MessageOptionType.SUBDIALOG) {
				selection = displayIgnoreFixAlert(resourceProvider, messageTitle,
						message, container);
			} 

			else if (messageOptionType == MessageOptionType.OKCANCEL) {
				int resp = AlertOptionPane.showConfirmDialog((Window) container,
						message, messageTitle, AlertOptionType.OK_CANCEL_OPTION);
				// OK gives true.
				if (resp == AlertOptionPane.OK_OPTION) {
					selection = true;
				}
			}

			else if (messageOptionType == MessageOptionType.YESNO) {
				int resp = AlertOptionPane.showConfirmDialog((Window) container,
						message, messageTitle, AlertOptionType.YES_NO_OPTION);
				// Only Yes gives true.
				if (resp == AlertOptionPane.YES_OPTION) {
					selection = true;
				}
			} 

			else {
				displaySimpleAlert(messageType, messageTitle, message,
						container);
			}

			// The temporary owner frame is released once the modal dialog has returned.
			if (null != jf) {
				jf.dispose();
			}

			if (grabFocus) {
				if (focusId != null) {
					UIUtilities.getInstance().requestFocusForComponent(
							((SwingElement) manager.getUIElement(focusId)).
							asComponent());
				} 
				else {
					UIUtilities.getInstance().requestFocusForControl(control);
				}
			}
		}
		return selection;
	}

	/**
	 * Opens up a dialog.
	 * 
	 * @param resourceProvider
	 *            The SwingResourceProvider
	 * @param messageTitle
	 *            The Title of the message
	 * @param message
	 *            The formatted validation message
	 * @param container
	 *            The Container
	 * @return true if the first (ignore) option was chosen.
	 */
	private static boolean displayIgnoreFixAlert(
			SwingResourceProvider resourceProvider, String messageTitle,
			String message, Container container) {

		Object [] options = new Object[2];
		options[0] = resourceProvider.getSystemResourceProvider().
		getLabel("SubDialog.Ignore");
		options[1] = resourceProvider.getSystemResourceProvider().
		getLabel("SubDialog.Fix");

		// Fix is the default button.
		int resp = AlertOptionPane.showOptionDialog((Window) container,
				message, messageTitle, AlertIconType.eInformation,
				options, options[1]);
		// OK_OPTION is 0, matching the index of Ignore.
		if (resp == JOptionPane.OK_OPTION) {
			return true;
		} 

		return false;
	}
	
	/**
	 * Opens up a simple Alert.
	 * 
	 * @param messageType
	 *            The Messagetype 
	 * @param messageTitle
	 *            The Title of the message
	 * @param message
	 *            The formatted validation message
	 * @param container
	 *            The Container
	 */

	private static void displaySimpleAlert(MessageType messageType,
			String messageTitle, String message, Container container) {
		// Any other message type, such as NONE, shows nothing.
		if (messageType == MessageType.ERROR) {
			AlertOptionPane.showErrorMessageDialog((Window) container, message,
					messageTitle);
		} 

		else if (messageType == MessageType.WARNING) {
			AlertOptionPane.showWarningMessageDialog((Window) container, message,
					messageTitle);
		} 
		else if (messageType == MessageType.INFORMATION) {
			AlertOptionPane.showInformationMessageDialog((Window) container, message,
					messageTitle);
		} 

	}

	/**
	 * Checks the property from applyAllProperties. Before evaluating constraints
	 *  on the property, a check is done to make sure the property is a part of
	 *  applyAllProperties. If it is a part of applyAllProperties then
	 *  constraints are evaluated, otherwise not.
	 * 
	 * @param controlManager
	 *            The ControlManager
	 * @param applyAllProperties
	 *            list of AllProperties
	 * @param property
	 *            The property to be checked.
	 * @return boolean that displays property part of applyAllProperties
	 */

	private static boolean isIncludeProperty(ControlManager controlManager,
			List<String> applyAllProperties, String property) {
		boolean includeProperty = false;
		// A null or empty property is never included.
		if (property != null && property.length() > 0) {
			if (applyAllProperties != null) {
				if (property.contains(":")) {
					// For "a:b", either part in the list includes it. For example, "page:field"
					// matches a list holding "page". Parts after the second are ignored.
					includeProperty = applyAllProperties.contains(
							property.split(":")[0]) ||
					applyAllProperties.contains(property.split(":")[1]);
				}

				else {
					// A property without ":" is included only when the list holds it as it is.
					includeProperty = applyAllProperties.contains(property);
				}
			} 

			else {
				// get value descriptor based on property path
				includeProperty = PropertyUtilities.getInstance().
				getValueDescriptor(controlManager.getPropertiedObject(),
						property) != null;
			}
		}

		return includeProperty;
	}

	/**
	 * Evaluates constraints.
	 * 
	 * @param manager
	 *            The ControlManager
	 * @param validationSpecification
	 *            The Validation Specification 
	 * @return boolean that displays successful evaluation of constraint
	 */
	private static boolean evaluateConstraints(ControlManager manager,
			ValidationSpecification validationSpecification) {
		// Returned when the Constraints element is missing, so the validation fails.
		boolean valid = false;

		// Evaluate Constraint
		ConstraintsSpecification constraints = (ConstraintsSpecification)
				validationSpecification.getChildElement(
						"Constraints");
		if (constraints != null) {
			// get the constraint iterator
			Iterator constraintIterator = constraints.getChildElements(
					"Constraint");
			// no constraints means the validation holds
			valid = true;
			// Iterate thru all the constraints
			while (constraintIterator.hasNext()) {
				ConstraintSpecification constraintSpecification =
					(ConstraintSpecification) constraintIterator.next();
				AbstractConditionSpec conditionSpecification =
					constraintSpecification.getConditionSpecification();
				// Each condition is built against the property set provider and evaluated with the
				// manager. The first false stops the loop.
				valid = ConditionFactory.getInstance().newCondition(
						conditionSpecification,
						manager.getPropertySetProvider()).evaluate(
								manager);
				if (!valid) {
					break;
				}
			}
			return valid;
		} 
		else {
			return valid;
		}
	}
}
