/*
 * Turns parsed condition specification elements into runtime Condition objects. newCondition
 * dispatches on the element's runtime class, recursing through And, Or and Not elements so that a
 * nested specification becomes a matching tree of conditions, and hands leaf elements to the
 * property, control, container or application builders. The property and control builders look up
 * a value descriptor for the named left-hand side so that a literal value attribute is parsed into
 * that descriptor's type, while a second property or control name, when given, replaces the
 * literal. The factory keeps no state apart from its lazily created single instance.
 */
package com.obvezo.core.extension.manager;

import com.obvezo.core.condition.AndCondition;
import com.obvezo.core.condition.ApplicationCondition;
import com.obvezo.core.condition.Condition;
import com.obvezo.core.condition.ConditionOperator;
import com.obvezo.core.condition.ConditionOperators;
import com.obvezo.core.condition.ContainerCondition;
import com.obvezo.core.condition.ControlCondition;
import com.obvezo.core.condition.NotCondition;
import com.obvezo.core.condition.OrCondition;
import com.obvezo.core.condition.PropertyCondition;
import com.obvezo.core.extension.specification.AbstractCompoundConditionSpec;
import com.obvezo.core.extension.specification.AbstractConditionSpec;
import com.obvezo.core.extension.specification.AndSpecification;
import com.obvezo.core.extension.specification.ApplicationConditionSpecification;
import com.obvezo.core.extension.specification.Arg;
import com.obvezo.core.extension.specification.ArgSpecification;
import com.obvezo.core.extension.specification.ContainerConditionSpecification;
import com.obvezo.core.extension.specification.ControlConditionSpecification;
import com.obvezo.core.extension.specification.NotSpecification;
import com.obvezo.core.extension.specification.OrSpecification;
import com.obvezo.core.extension.specification.PropertyConditionSpecification;
import com.obvezo.core.property.PropertyUtilities;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptorProvider;
import com.obvezo.framework.common.extension.XMLElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ConditionFactory {

	private static ConditionFactory instance;

	private ConditionFactory() {
	}

	/**
	 * Creates the single instance on the first call and returns that same instance on later calls.
	 */
	public static ConditionFactory getInstance() {
		if (instance == null) {
			instance = new ConditionFactory();
		}
		return instance;
	}

	/**
	 * Creates a Condition from the given condition specification element.
	 * 
	 * @param conditionSpec The condition specification.
	 * @param valueDescriptorProvider provides value descriptors.
	 * @return A Condition.
	 */
	public Condition newCondition(final XMLElement conditionSpec, 
			final ValueDescriptorProvider valueDescriptorProvider) {
		// And and Or share a compound base class: every child under the conditions element is
		// converted first, recursively and in document order, and only then wrapped, so a compound
		// subclass other than And or Or fails after its children are built.
		if (conditionSpec instanceof AbstractCompoundConditionSpec) {
			final AbstractCompoundConditionSpec compoundCondition = (AbstractCompoundConditionSpec) conditionSpec;
			final Iterator<?> conditions = compoundCondition
				.getChildElements(AbstractConditionSpec.CONDITIONS);
			final List<Condition> conditionList = new LinkedList<Condition>();
			while (conditions.hasNext()) {
				conditionList.add(newCondition((XMLElement) conditions
					.next(), valueDescriptorProvider));
			}
			if (conditionSpec instanceof AndSpecification) {
				return new AndCondition(conditionList);
			} else if (conditionSpec instanceof OrSpecification) {
				return new OrCondition(conditionList);
			} else {
				throw new UnsupportedOperationException(conditionSpec.getElementName());
			}
		} else if (conditionSpec instanceof NotSpecification) {
			// Not wraps exactly one child, the single element under the conditions name, converted
			// by the same recursive call.
			final NotSpecification notCondition = (NotSpecification) conditionSpec;
			final XMLElement child = notCondition
				.getChildElement(AbstractConditionSpec.CONDITIONS);
			return new NotCondition(newCondition(child, valueDescriptorProvider));
		} else if (conditionSpec instanceof PropertyConditionSpecification) {
			return newPropertyCondition(
				(PropertyConditionSpecification) conditionSpec, valueDescriptorProvider);
		} 
		else if (conditionSpec instanceof ControlConditionSpecification)
		{
			return newControlCondition(
				(ControlConditionSpecification) conditionSpec, valueDescriptorProvider);
		}
		else if (conditionSpec instanceof ContainerConditionSpecification)
		{
			return newContainerCondition(
				(ContainerConditionSpecification) conditionSpec, valueDescriptorProvider);
				
		}
		else if (conditionSpec instanceof ApplicationConditionSpecification)
			return newApplicationCondition((ApplicationConditionSpecification) conditionSpec);
		
		// Any element type without a branch above ends here and is reported by its element name.
		throw new UnsupportedOperationException(conditionSpec.getElementName());
	}

	/**
	 * Creates a PropertyCondition from the given PropertyConditionSpecification.
	 * 
	 * Gets the Property name and operator, then tries reading the right hand side as 
	 * either a property or as a typed value.
	 * 
	 * @param propertyConditionSpec the PropertyCondition specification.
	 * @param valueDescriptorProvider provides value descriptors.
	 * @return A PropertyCondition.
	 */
	public PropertyCondition newPropertyCondition(
			final PropertyConditionSpecification propertyConditionSpec, final ValueDescriptorProvider valueDescriptorProvider) {

		// The value descriptor of the left-hand property decides how the literal value text is
		// parsed.
		final String propertyName = propertyConditionSpec.getStringAttribute("property");
		final ValueDescriptor propertyDescriptor = PropertyUtilities.getInstance().getValueDescriptor(
				valueDescriptorProvider, propertyName);
		
		final ConditionOperator conditionOperator = ConditionOperators.getInstance().getConditionOperator(
					propertyConditionSpec.getStringAttribute("op"));
		
		// Without a value attribute the literal defaults to the empty string, not null.
		Object value = "";
		if(propertyConditionSpec.isAttributeSpecified("value"))
				value = propertyDescriptor.readValue(propertyConditionSpec.getStringAttribute("value"));

		// A non-empty property2 takes precedence over the literal: for property a, value 3 and
		// property2 b, the result compares a with the name b and the parsed 3 is dropped; a null
		// or empty property2 means there is no right-hand property.
		final String rhs = propertyConditionSpec.getStringAttribute("property2");
		if ((rhs == null) || (rhs.length() == 0)) {
			return new PropertyCondition(propertyName, conditionOperator, value);
		}
		
		return new PropertyCondition(propertyName, conditionOperator, rhs);		
	}
	
	/**
	 * Mirrors newPropertyCondition using the control, control2, op and value attributes: the
	 * literal is parsed through the left-hand control's value descriptor, and a non-empty control2
	 * replaces it.
	 */
	public ControlCondition newControlCondition(
			final ControlConditionSpecification controlConditionSpec, final ValueDescriptorProvider valueDescriptorProvider) {

		final String controlName = controlConditionSpec.getStringAttribute("control");
		final String rhs = controlConditionSpec.getStringAttribute("control2");
		final ValueDescriptor propertyDescriptor = PropertyUtilities.getInstance().getValueDescriptor(
				valueDescriptorProvider, controlName);
		
		final ConditionOperator conditionOperator = ConditionOperators.getInstance().getConditionOperator(
					controlConditionSpec.getStringAttribute("op"));
		
		Object value = "";
		if (controlConditionSpec.isAttributeSpecified("value"))
		{
				value = propertyDescriptor.readValue(controlConditionSpec.getStringAttribute("value"));
		}
		
		if ((rhs == null) || (rhs.length() == 0)) {
			return new ControlCondition(controlName, conditionOperator, value);
		}		
		return new ControlCondition(controlName, conditionOperator, rhs);		
	}
	
	
	/**
	 * Builds the same kind of condition from plain strings; the right side is always parsed as a
	 * literal through the left side's value descriptor, with no second-control form.
	 */
	public ControlCondition newControlCondition(String left, String op, String right, ValueDescriptorProvider valueDescriptorProvider)
	{
		final ValueDescriptor propertyDescriptor = PropertyUtilities.getInstance().getValueDescriptor(
				valueDescriptorProvider, left);
		
		final ConditionOperator conditionOperator = ConditionOperators.getInstance().getConditionOperator(op);
		
		Object value = propertyDescriptor.readValue(right);
		
			return new ControlCondition(left, conditionOperator, value);
	}

	/**
	 * @param containerConditionSpecification the ContainerCondition specification.
	 * @return A ContainerCondition.
	 */
	public ContainerCondition newContainerCondition(
			final ContainerConditionSpecification containerConditionSpecification, final ValueDescriptorProvider valueDescriptorProvider)  {

		// The container condition's value is kept as the raw attribute string; no value descriptor
		// is looked up for it.
		final String containerName = containerConditionSpecification.getStringAttribute("container");
		final ConditionOperator op = ConditionOperators.getInstance().getConditionOperator(
				containerConditionSpecification.getStringAttribute("op"));
		final String value = containerConditionSpecification.getStringAttribute("value");

		return new ContainerCondition(containerName, op, value);
	}	
	
	public ApplicationCondition newApplicationCondition(final ApplicationConditionSpecification spec)
	{
		// Arguments keep the order of the Arg child elements.
		List<Arg> args = new ArrayList<Arg>();
		Iterator<?> argElements = spec.getChildElements("Arg");
		while (argElements.hasNext())
		{
			ArgSpecification argSpecs = (ArgSpecification) argElements.next();
			// A non-empty property makes the argument a property reference; otherwise a non-empty
			// value makes a typed literal; an Arg with neither is skipped.
			if ((argSpecs.getProperty() != null) && (argSpecs.getProperty().length() > 0))
			{
				String propName = argSpecs.getStringAttribute("property");
				args.add(new Arg(propName));
			}
			else if ((argSpecs.getValue() != null) && (argSpecs.getValue().length() > 0))
			{
				args.add(new Arg (argSpecs.getValue(), argSpecs.getValueType() ));
			}
			
		}
		// The condition carries the specification's id together with the collected arguments.
		return new ApplicationCondition(spec.getId(), args);
	}
}
