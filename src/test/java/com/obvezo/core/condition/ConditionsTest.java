/*
 * Tests condition operators and condition classes against one shared evaluation context assembled
 * from in-memory parts. The context answers property lookups from a small property set, data model
 * queries from a proxy, containers from a mutable container set, control values from a map, and
 * validation requests through a session proxy. Tests change the property set, the control map and
 * the container set between evaluations. Each condition is therefore expected to read the current
 * state at every evaluation rather than a snapshot taken when it was built.
 */
package com.obvezo.core.condition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.obvezo.core.application.callback.ValidateValueRequest;
import com.obvezo.core.application.callback.ValidateValueResponse;
import com.obvezo.core.container.DefaultContainer;
import com.obvezo.core.container.DefaultContainerSet;
import com.obvezo.core.property.DefaultPropertySetProvider;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringListProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.container.ContainerProvider;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.StorageType;
import com.obvezo.framework.common.session.Session;

class ConditionsTest
{
	private final ConditionOperators operators = ConditionOperators.getInstance();
	private final Map<String, Object> controls = new HashMap<String, Object>();
	private final DefaultContainerSet containers = new DefaultContainerSet();
	/**
	 * The double-brace initialiser defines four properties: name defaulting to "Sales Total", size
	 * to 5, limit to 8, and fields as a string list given no default.
	 */
	private final DefaultPropertySetProvider properties = new DefaultPropertySetProvider()
	{
		{
			defineProperties(new PropertyDescriptor[] { new StringProperty("name", "Sales Total"), new IntegerProperty("size", 5),
				new IntegerProperty("limit", 8), new StringListProperty("fields") });
		}
	};
	/**
	 * The one value the session proxy marks as refused, so isControlValueValid is expected to be
	 * false for "bad" and true for anything else.
	 */
	private String refusedValue = "bad";

	private final EvaluationContext context = new EvaluationContext()
	{
		public PropertiedObject getPropertiedObject()
		{
			return properties;
		}

		// Every call builds a new proxy, and that proxy answers any getField call with the same
		// integer, continuous "age" field whatever name is passed; every other DataModel method
		// returns null.
		public DataModel getDataModel()
		{
			return proxy(DataModel.class, "getField", field("age", StorageType.integer, MeasurementType.continuous));
		}

		public ContainerProvider getContainerProvider()
		{
			return containers;
		}

		public Session getSession()
		{
			// Each call is handled as a validation request, with argument 0 read as the request
			// and argument 1 as the response to fill in; the handler returns true either way, so
			// only the error message marks a refusal.
			return (Session)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Session.class }, (p, m, a) -> {
				// The stand-in host refuses one value and lets every other through.
				ValidateValueRequest request = (ValidateValueRequest)a[0];
				if (refusedValue.equals(request.getValue()))
				{
					((ValidateValueResponse)a[1]).setErrorMessage("refused");
				}
				return true;
			});
		}

		public Object getControlValueByPath(String controlPath)
		{
			return controls.get(controlPath);
		}
	};

	/**
	 * Returns answer for every call to the named method regardless of arguments, and null for any
	 * other method; a method with a primitive return type must not be called on such a proxy,
	 * since null cannot be unboxed.
	 */
	private static <T> T proxy(Class<T> type, String method, Object answer)
	{
		return type.cast(Proxy.newProxyInstance(ConditionsTest.class.getClassLoader(), new Class<?>[] { type },
			(p, m, a) -> m.getName().equals(method) ? answer : null));
	}

	/**
	 * The proxy answers only the name, storage and measurement getters; any other Field method
	 * returns null.
	 */
	private static Field field(String name, StorageType storage, MeasurementType measure)
	{
		return (Field)Proxy.newProxyInstance(ConditionsTest.class.getClassLoader(), new Class<?>[] { Field.class }, (p, m, a) -> {
			switch (m.getName())
			{
				case "getFieldName": return name;
				case "getFieldStorage": return storage;
				case "getFieldMeasurement": return measure;
				default: return null;
			}
		});
	}

	/**
	 * Looks the operator up by name and passes both values to it in order, together with the
	 * shared context.
	 */
	private boolean test(String op, Object value1, Object value2)
	{
		return operators.getConditionOperator(op).evaluate(value1, value2, context);
	}

	@Test
	void eachOperatorGroupEvaluates()
	{
		// Mixed numeric types are expected to compare by value: Long 5 equals Integer 5, and
		// integer 2 is below double 3.5.
		assertTrue(test("equals", 5L, 5));
		assertFalse(test("notEquals", "a", "a"));
		assertTrue(test("lessThan", 2, 3.5));
		assertTrue(test("greaterOrEquals", 3, 3));
		// The prefix test ignores case, so "sales" matches "Sales Total", and a substring may span
		// the space.
		assertTrue(test("startsWithIgnoreCase", "Sales Total", "sales"));
		assertTrue(test("hasSubstring", "Sales Total", "s T"));
		assertTrue(test("isEmpty", "", null));
		// "in" tests the first value as a member of the list, "contains" tests the reverse, and
		// the count operators compare list size, so two elements equal 2 and exceed 1.
		assertTrue(test("in", "b", Arrays.asList("a", "b")));
		assertFalse(test("contains", Arrays.asList("a"), "b"));
		assertTrue(test("countEquals", Arrays.asList("a", "b"), 2));
		assertTrue(test("countGreaterThan", Arrays.asList("a", "b"), 1));
		// Both operators resolve field names through the data model: upper-case "INTEGER" is
		// expected to match integer storage, the measurement may be given as an enum or as text,
		// and an empty field list gives false.
		assertTrue(test("storageEquals", "age", "INTEGER"));
		assertTrue(test("typeEquals", Arrays.asList("age"), MeasurementType.continuous));
		assertFalse(test("typeEquals", Arrays.asList(), "continuous"));
		// Validation goes through the session proxy: "bad" receives an error message and so is
		// invalid, while "good" passes.
		assertTrue(test("isControlValueValid", "good", "field"));
		assertFalse(test("isControlValueValid", "bad", "field"));
	}

	@Test
	void conditionsReadPropertiesControlsAndContainers() throws Exception
	{
		// The test expects the String overload to name another property, so size 5 is compared
		// with limit 8; the Object cast on the next line selects the overload that takes a literal
		// value.
		Condition sizeBelowLimit = new PropertyCondition("size", ConditionOperators.LESS_THAN, "limit");
		Condition nameIsLiteral = new PropertyCondition("name", ConditionOperators.EQUALS, (Object)"Sales Total");
		assertTrue(sizeBelowLimit.evaluate(context));
		assertTrue(nameIsLiteral.evaluate(context));
		// Raising size to 9 puts it above limit 8, so the same condition object now evaluates to
		// false.
		properties.setProperty("size", 9);
		assertFalse(sizeBelowLimit.evaluate(context));

		// Both control paths are looked up in the controls map at evaluation time, so changing "b"
		// from "x" to "y" flips the result.
		Condition controlsMatch = new ControlCondition("a", ConditionOperators.EQUALS, "b");
		controls.put("a", "x");
		controls.put("b", "x");
		assertTrue(controlsMatch.evaluate(context));
		controls.put("b", "y");
		assertFalse(controlsMatch.evaluate(context));

		// With no "model" container in the set, the condition counts it as empty; once a container
		// with two bytes of content is stored under that name, it no longer does.
		Condition empty = new ContainerCondition("model", ConditionOperators.IS_CONTAINER_EMPTY, null);
		assertTrue(empty.evaluate(context));
		DefaultContainer model = new DefaultContainer(false);
		model.setContentFromInputStream(new ByteArrayInputStream(new byte[] { 1, 2 }));
		containers.setContainer("model", model);
		assertFalse(empty.evaluate(context));
	}

	@Test
	void andOrAndNotCombine()
	{
		// An AND with no children is expected to be true and an OR with no children false,
		// matching the identities for an empty conjunction and disjunction.
		Condition yes = TrueCondition.INSTANCE;
		Condition no = FalseCondition.INSTANCE;
		assertTrue(new AndCondition(Arrays.asList(yes, yes)).evaluate(context));
		assertFalse(new AndCondition(Arrays.asList(yes, no)).evaluate(context));
		assertTrue(new AndCondition(Arrays.<Condition>asList()).evaluate(context));
		assertTrue(new OrCondition(new Condition[] { no, yes }).evaluate(context));
		assertFalse(new OrCondition(new Condition[0]).evaluate(context));
		// NOT of an AND that is false evaluates to true, and it reports itself as composite with
		// exactly one child.
		Condition not = new NotCondition(new AndCondition(Arrays.asList(yes, no)));
		assertTrue(not.evaluate(context));
		assertTrue(not.isComposite());
		assertEquals(1, not.getChildCount());
	}
}
