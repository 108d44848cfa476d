package com.obvezo.ui.swing.control;

import com.obvezo.core.condition.Condition;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.ui.common.control.ConditionDependent;
import com.obvezo.ui.common.control.ConditionSupport;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.SwingElement;

import java.awt.CardLayout;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The UIElementSelectorPanel shows one of a set of possible
 * {@link UIElement}s, chosen by the first panel whose condition holds.
 */
@SuppressWarnings("serial")
public class UIElementSelectorPanel extends JPanel implements SwingElement, ConditionDependent {

	/**
	 * One card per element, named by the element ID.
	 */
	private final CardLayout optionLayout = new CardLayout();
	private List<String> panelIds = new LinkedList<String>();
	private final Map<String, ConditionSupport> conditions = new HashMap<String, ConditionSupport>();
	private final Map<String, SwingElement> elementMap = new HashMap<String, SwingElement>();

	private final ControlManager controlManager;
	private boolean attached = false;

	/**
	 * Constructs a new instance of this panel.
	 *
	 * @param name the name of this panel
	 */
	public UIElementSelectorPanel(final String name, final ControlManager controlManager) {
		this.controlManager = controlManager;
		setLayout(this.optionLayout);
		setName(name);
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvezo.framework.ui.common.UIElement#getID()
	 */
	public String getID() {
		return this.getName();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvezo.ui.swing.SwingElement#asComponent()
	 */
	public JComponent asComponent() {
		return this;
	}

	/**
	 * Adds a collection of UIElements to this panel using CardLayout.
	 *
	 * @param elements a list of UIElements to add
	 */
	public void setSelectableComponents( final List<String> panelIds, final Map<String, Condition> conditions, final List<UIElement> elements) {
		// The order of panelIds sets priority, so the first ID whose condition holds is shown.
		// Only this list is replaced; cards, elements and conditions from earlier calls stay.
		final boolean wasAttached = this.attached;
		if (wasAttached) {
			detachFromDependents();
		}
		this.panelIds.clear();
		this.panelIds.addAll( panelIds);

		for (final UIElement element : elements) {
			// Each element must be a SwingElement. A panel ID can show a card only if it matches
			// an element ID.
			this.elementMap.put(element.getID(), (SwingElement)element);
			add(((SwingElement)element).asComponent(), element.getID());
		}

		// create condition support objects for each element
		for (final String id : panelIds) {
			final ConditionSupport condition = new ConditionSupport( this);
			condition.setCondition(conditions.get( id));
			this.conditions.put(id, condition);
		}
		if (wasAttached) {
			attachToDependents();
		}
	}

	/**
	 * Checks each Condition to determine which UIElement should be displayed,
	 * then adjusts the layout accordingly.
	 */
	protected void checkVisiblePanel() {
		// If no condition holds, the card already shown stays.
		String visiblePanel = null;
		for (final String id : this.panelIds) {
			final ConditionSupport condition = this.conditions.get( id);
			if (condition.getCondition().evaluate( this.controlManager)) {
				visiblePanel = id;
				break;
			}
		}
		if (visiblePanel != null) {
			this.optionLayout.show(this, visiblePanel);
		}
	}

	protected boolean isAttached() {
		return this.attached;
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvezo.ui.common.control.ConditionDependent#attachToDependents()
	 */
	public void attachToDependents() {
		this.attached = true;
		for (final String id : this.panelIds) {
			final ConditionSupport condition = this.conditions.get( id);
			// Listeners are attached only for IDs in the current list.
			condition.attachListeners(this.controlManager);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvezo.ui.common.control.ConditionDependent#detachFromDependents()
	 */
	public void detachFromDependents() {
		for (final String id : this.panelIds) {
			final ConditionSupport condition = this.conditions.get(id);
			condition.detachListeners(this.controlManager);
		}
		this.attached = false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvezo.ui.common.control.ConditionDependent#notifyConditionDependent(com.obvezo.ui.common.control.ConditionSupport)
	 */
	public void notifyConditionDependent(final ConditionSupport condition) {
		// All conditions are re-evaluated, not just the one that changed, because an earlier ID
		// takes priority over a later one.
		checkVisiblePanel();
	}
}
