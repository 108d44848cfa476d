/*
 * Turns a layout's control listener definitions into per-control settings and answers control
 * events with alert dialogs. The constructor resolves each definition's control paths, stores one
 * ControlListenerInfo per control in a map and registers this object on that control. When events
 * are enabled and a value or selection change matches the stored method, processControlEvent tests
 * the condition. If the test fails, it shows a formatted message in the control's window, then
 * either runs the OK action or returns focus to the control. The processControlEvents flag gates
 * all of this and is off after construction.
 */
package com.obvezo.ui.swing;

import com.obvezo.core.condition.Condition;
import com.obvezo.core.extension.manager.ActionDescriptor;
import com.obvezo.core.extension.manager.ConditionFactory;
import com.obvezo.core.extension.manager.ExtensionDescriptor;
import com.obvezo.core.extension.specification.AbstractConditionSpec;
import com.obvezo.core.extension.specification.ControlListenerSpecification;
import com.obvezo.core.extension.specification.ControlListenersSpecification;
import com.obvezo.core.extension.specification.FormatSpecification;
import com.obvezo.core.extension.specification.MessageOptionType;
import com.obvezo.core.extension.specification.MessageType;
import com.obvezo.core.extension.specification.TestSpecification;
import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlEvent;
import com.obvezo.ui.common.control.ControlListener;
import com.obvezo.ui.common.control.ControlListeners;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.common.AlertOptionPane;
import com.obvezo.ui.swing.common.AlertOptionType;
import com.obvezo.ui.swing.common.actions.AbstractControlsAction;
import com.obvezo.ui.swing.common.actions.FeatureAction;
import com.obvezo.ui.swing.control.AbstractSwingControl;

import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class processes/performs the actions for each control listener defined in Layout.
 *
 */
public class ControlListenersSwingSupport implements ControlListener, ControlListeners {

	/**
	 * Resolves control paths, supplies the property set provider for conditions, is what
	 * conditions are evaluated against, and is handed to OK actions.
	 */
	private ControlManager controlManager;
	/**
	 * Cast to SwingResourceProvider whenever an alert is formatted and titled, so it must
	 * implement that interface for any listener that can show one.
	 */
	private ResourceProvider resourceProvider;
	/**
	 * Used only to find the descriptor of an OK action by its ID.
	 */
	private ExtensionDescriptor extensionDescriptor;
	/**
	 * Keyed by control; a control named by several definitions keeps the settings of the last one
	 * read, since put replaces the earlier entry.
	 */
	private Map<Control, ControlListenerInfo> controlListenerInfos = new HashMap<Control, ControlListenerInfo>();
	/**
	 * Starts false, so no control event is handled until a caller enables it. A yes/no alert
	 * answered with anything other than OK or Yes turns it off again.
	 */
	private boolean processControlEvents = false;

	public ControlListenersSwingSupport(ControlListenersSpecification controlListenersSpecification, ControlManager controlManager, ResourceProvider resourceProvider, ExtensionDescriptor extensionDescriptor) {
		this.controlManager = controlManager;
		this.resourceProvider = resourceProvider;
		this.extensionDescriptor = extensionDescriptor;
		
		// get information objects for control listener definitions
		Iterator<ControlListenerSpecification> childIterator = controlListenersSpecification.getChildElements("ControlListener");
		while(childIterator.hasNext()) {
			ControlListenerSpecification spec = childIterator.next();
			
			// Stays null without a Test element, and a null condition means this definition never
			// shows an alert.
			Condition condition = null;
			TestSpecification testSpec = (TestSpecification) spec.getChildElement("Test");
			if(testSpec != null) {
				AbstractConditionSpec conditionSpec = testSpec.getConditionSpecification();
				// Built once per definition and shared by every control that definition names.
				condition = ConditionFactory.getInstance().newCondition(conditionSpec, controlManager.getPropertySetProvider()); 		
			}
			FormatSpecification formatSpecification = (FormatSpecification)spec.getChildElement("Format");
			
			List<String> cpEntries = new ArrayList<String>();
			// A definition names either one control path or a list of them; a non-empty list is
			// used in place of the single path.
			if(spec.getControlPaths().isEmpty()) {
				cpEntries.add(spec.getControlPath());
			} else {
				cpEntries = spec.getControlPaths();
			}
			for(String controlPathEntry : cpEntries) {
			Control control = controlManager.getControlByPath(controlPathEntry);
			// Paths that resolve to no control are skipped without notice.
			if(control != null) {
				controlListenerInfos.put(control, new ControlListenerInfo(spec.getMessageType(), spec.getMessageOptionType(), spec.getMethod(), spec.getMessageTitleKey(), condition, formatSpecification, spec.getOkActionId()));
				control.addControlListener(this);
			} 
		}
	}
	}
	
	/**
	 * Reacts only for controls whose definition asks for VALUE_CHANGED, so each definition
	 * responds to just one kind of event.
	 */
	@Override
	public void controlValueChanged(ControlEvent cvEvent) {
		if(isProcessControlEvents()) {
			Control control = cvEvent.getControl();
			ControlListenerInfo info = controlListenerInfos.get(control);
			if(info != null) {
				if(info.getMethod() == ControlListenerSpecification.Method.VALUE_CHANGED) { 
					processControlEvent(control, info);
				}
			}
		}
	}

	/**
	 * The selection counterpart: reacts only when the stored method is SELECTION_CHANGED.
	 */
	@Override
	public void controlSelectionChanged(ControlEvent event) {
		if(isProcessControlEvents()) {		
			Control control = event.getControl();
			ControlListenerInfo info = controlListenerInfos.get(control);
			if(info != null) {
				if(info.getMethod() == ControlListenerSpecification.Method.SELECTION_CHANGED) { 
					processControlEvent(control, info);
				}
			}
		} 
	}

	/**
	 * An alert appears only when a condition exists and evaluates to false, a Format element
	 * exists, the formatted text is not null and the control lies inside a Window. Otherwise
	 * nothing is shown and focus is not moved.
	 */
	private void processControlEvent(Control control, ControlListenerInfo info) {
		if(controlListenerInfos.containsKey(control)) {
			Condition condition = info.getCondition();
			if(condition != null && !condition.evaluate(controlManager)) {
				if(info.getFormatSpecification() != null) {
					String alertMessage = UIUtilities.formatText(controlManager, (SwingResourceProvider) resourceProvider, info.getFormatSpecification(), true);
					if(alertMessage != null) {
						// find the window containing the control
						Container parent = ((AbstractSwingControl)control).getLayoutComponent().getParent();
						// Walks up the Swing parent chain from the layout component; the control
						// must be an AbstractSwingControl for the cast above to succeed.
						while(parent != null && !(parent instanceof Window)) {
							parent = parent.getParent();
						}
						if(parent != null) {
						String alertTitle = UIUtilities.getInstance().getMessageTitle((SwingResourceProvider) resourceProvider, info.getMessageTitleKey(), info.getMessageType());
						boolean causeFocusRequest = true;
						// SUBDIALOG always uses the error dialog, whatever the message type.
						if(info.getMessageOptionType() == MessageOptionType.SUBDIALOG) {
							AlertOptionPane.showErrorMessageDialog((Window) parent, alertMessage, alertTitle);
						} else if(info.getMessageOptionType() == MessageOptionType.OKCANCEL || info.getMessageOptionType() == MessageOptionType.YESNO) {
							// OKCANCEL maps to an OK/Cancel prompt; YESNO maps to a Yes/No prompt.
							AlertOptionType alertOptionType = (info.getMessageOptionType() == MessageOptionType.OKCANCEL) ? AlertOptionType.OK_CANCEL_OPTION : AlertOptionType.YES_NO_OPTION;
							int result = AlertOptionPane.showConfirmDialog((Window) parent, alertMessage, alertTitle, alertOptionType);
							// OK and Yes both skip the focus request and run the OK action,
							// if one is set.
							if(result == AlertOptionPane.OK_OPTION || result == AlertOptionPane.YES_OPTION) {
								causeFocusRequest = false;
								if(info.getOKActionId() != null) {
									processAction(info.getOKActionId());
								}
							} else if(alertOptionType == AlertOptionType.YES_NO_OPTION) {
								// stop processing further control events
								setProcessControlEvents(false);
							}
						} else {
							// Plain alerts pick the dialog by message type; any other type shows
							// nothing but still moves focus back.
							if(info.getMessageType() == MessageType.ERROR) {
								AlertOptionPane.showErrorMessageDialog((Window) parent, alertMessage, alertTitle);
							} else if(info.getMessageType() == MessageType.WARNING) {
								AlertOptionPane.showWarningMessageDialog((Window) parent, alertMessage, alertTitle);
							} else if(info.getMessageType() == MessageType.INFORMATION) {
								AlertOptionPane.showInformationMessageDialog((Window) parent, alertMessage, alertTitle);
							}
						}	
						// Focus returns unless a prompt was accepted. For example, Cancel on
						// OK/Cancel refocuses the control and leaves events on, while No on Yes/No
						// refocuses it and turns events off.
						if(causeFocusRequest) {
							UIUtilities.getInstance().requestFocusForControl(control);				
					}
				}
			}
		}
	}
	}
	}

	/**
	 * Runs the action only when the extension has a descriptor for the ID and that descriptor is a
	 * framework action; the action receives a null event. An unknown or non-framework action, or
	 * any exception thrown, yields false.
	 */
	private boolean processAction(String actionId) {
		boolean success = false;
		try{
		ActionDescriptor actionDesc = extensionDescriptor.getActionDescriptor(actionId);
		if(actionDesc != null) {
			AbstractControlsAction action = null;
			if(actionDesc.isFrameworkAction()) {
				action = new FeatureAction(actionId, actionDesc, controlManager);
			}
			if(action != null) {
				action.actionPerformed(null);
				success = true;
			}	
		} 
		} catch(Exception e) {
			// ignore exceptions
		}
		return success;
	}
	
	public boolean isProcessControlEvents() {
		return processControlEvents;
	}

	public void setProcessControlEvents(boolean processControlEvents) {
		this.processControlEvents = processControlEvents;
	}

	/**
	 * Holds one definition's settings, fixed at construction; several controls from the same
	 * definition get separate instances holding the same values.
	 */
	public class ControlListenerInfo {
		private MessageType messageType;
		private MessageOptionType messageOptionType;
		private ControlListenerSpecification.Method method;
		private String messageTitleKey;
		private Condition condition;
		private FormatSpecification formatSpecification;
		private String okActionId;
		
		public ControlListenerInfo(MessageType messageType,
				MessageOptionType messageOptionType,
				ControlListenerSpecification.Method method, String messagetitleKey,
				Condition condition, FormatSpecification formatSpecification, String okActionId) {
			super();
			this.messageType = messageType;
			this.messageOptionType = messageOptionType;
			this.method = method;
			this.messageTitleKey = messagetitleKey;
			this.condition = condition;
			this.formatSpecification = formatSpecification;
			this.okActionId = okActionId;
		}

		
		public ControlListenerSpecification.Method getMethod() {
			return method;
		}

		public MessageType getMessageType() {
			return messageType;
		}

		public MessageOptionType getMessageOptionType() {
			return messageOptionType;
		}

		public String getMessageTitleKey() {
			return messageTitleKey;
		}

		public Condition getCondition() {
			return condition;
		}

		
		public FormatSpecification getFormatSpecification() {
			return formatSpecification;
		}

		public String getOKActionId() {
			return okActionId;
		}
	}
}
