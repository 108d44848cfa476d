/*
 * Tests features built from the example extension: the defaults, presets and containers of a new
 * feature, the execution XML built from its properties, data model and parameter XML, saving and
 * restoring properties, and application conditions. Each test creates a fresh feature through
 * newFeature on an input data model made of the sample model plus a real, continuous "score"
 * field. The session subclass records the arguments of every application condition request before
 * passing it on. A test can therefore check what the feature asked the session.
 */
package com.obvezo.core.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.application.callback.ApplicationConditionRequest;
import com.obvezo.core.condition.ApplicationCondition;
import com.obvezo.core.condition.EvaluationContext;
import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.core.extension.runtime.ExecutionTaskImpl;
import com.obvezo.core.extension.runtime.ParameterXML;
import com.obvezo.core.extension.runtime.RuntimeSupportImpl;
import com.obvezo.core.extension.specification.Arg;
import com.obvezo.framework.common.container.ContainerProvider;
import com.obvezo.framework.common.core.CallbackRequest;
import com.obvezo.framework.common.core.CallbackResponse;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.RoleType;
import com.obvezo.framework.common.data.StorageType;
import com.obvezo.framework.common.session.Session;

import stubs.host.StubApplication;
import stubs.host.StubDataModel;
import stubs.host.StubDataModelProvider;
import stubs.host.StubField;
import stubs.host.StubSession;

class FeatureTest
{
	/**
	 * Both directory arguments point at the example directory that holds the extension.
	 */
	private final StubApplication application = new StubApplication("stub", "Stub", SpecificationLoadingTest.EXAMPLE,
		SpecificationLoadingTest.EXAMPLE);
	/**
	 * One entry per ApplicationConditionRequest, in the order the session received them.
	 */
	private final List<List<Object>> askedArguments = new ArrayList<List<Object>>();
	private final StubSession session = new StubSession(application)
	{
		@Override
		public boolean handleCallback(CallbackRequest request, CallbackResponse response)
		{
			if (request instanceof ApplicationConditionRequest)
			{
				askedArguments.add(((ApplicationConditionRequest)request).getArguments());
			}
			return super.handleCallback(request, response);
		}
	};
	/**
	 * Adding "score" makes that name taken in the input, which the outputName default is expected
	 * to avoid.
	 */
	private final StubDataModel input = StubDataModel.newSampleDataModel()
		.addField(new StubField("score", null, StorageType.real, MeasurementType.continuous, RoleType.none));
	/**
	 * Builds the execution and parameter XML and turns it into the strings the tests search.
	 */
	private final RuntimeSupportImpl runtime = application.getFrameworkApplicationSupport().getRuntimeSupport();

	/**
	 * Each call creates a separate feature, so every test starts from the extension's defaults.
	 */
	private FeatureImpl newFeature()
	{
		return (FeatureImpl)application.getFrameworkApplicationSupport().getExtensionManager()
			.getExtension(SpecificationLoadingTest.EXTENSION_ID).newFeature("stubFeature", new StubDataModelProvider(input), session);
	}

	@Test
	void newFeatureHoldsItsDefaultsPresetsAndEmptyContainers()
	{
		FeatureImpl feature = newFeature();
		assertEquals("Stub run", feature.getProperty("title"));
		// "score" is taken in the input data model, so a new name is generated.
		assertFalse("score".equals(feature.getProperty("outputName")));
		assertTrue(feature.getProperty("outputName").toString().startsWith("score"));
		assertEquals(5, feature.getProperty("iterations"));
		assertEquals(50.0, feature.getProperty("percent"));
		assertEquals(1000, feature.getProperty("clean.maxRows"));
		assertEquals("[mean, max]", feature.getProperty("statistics").toString());
		// Container names are sorted because iteration order is not relied on; a declared
		// container holds nothing until filled, so getContainer returns null.
		assertEquals(Arrays.asList("model", "report"), names(feature));
		assertNull(feature.getContainer("model"));

		// The "expert" preset carries iterations 50 and percent 80.0, and "custom" is expected to
		// count as the custom mode.
		Properties expert = feature.getPresetProperties("expert");
		assertEquals(50, expert.getProperty("iterations"));
		assertEquals(80.0, expert.getProperty("percent"));
		assertTrue(feature.getPresetPropertyDescriptor().isCustomMode("custom"));
	}

	private static List<String> names(FeatureImpl feature)
	{
		List<String> names = new ArrayList<String>();
		feature.containerNames().forEachRemaining(names::add);
		names.sort(null);
		return names;
	}

	@Test
	void executionPlanShowsEachRunComponentAfterItsTransforms() throws Exception
	{
		FeatureImpl feature = newFeature();
		// These settings feed the XML: percent 75.0 appears as cutoff 0.75, targetField as a
		// one-item fields list, and iterations as 42 while customIterations is on.
		feature.setProperty("targetField", "Churn");
		feature.setProperty("percent", 75.0);
		feature.setProperty("customIterations", Boolean.TRUE);
		feature.setProperty("iterations", 42);
		ExecutionTaskImpl task = feature.getExecutionTask();
		// Two run components are expected, and the cleaner operation has no dependencies and reads
		// input "in".
		assertEquals(2, task.getRunComponentCount());
		String xml = runtime.getExecutionXMLString(runtime.getExecutionXML(task));
		assertTrue(xml.contains("<Operation componentId=\"cleaner\" dependencyIds=\"\" id=\"cleanStep\" inputIds=\"in\""), xml);
		assertTrue(xml.contains("<Parameter name=\"fields\"><ListValue><Value value=\"Churn\"/></ListValue></Parameter>"), xml);
		assertTrue(xml.contains("<Parameter name=\"cutoff\" value=\"0.75\"/>"), xml);
		assertTrue(xml.contains("<Parameter name=\"iterations\" value=\"42\"/>"), xml);
		assertTrue(xml.contains("<Parameter name=\"scoreField\" value=\"" + feature.getProperty("outputName") + "\"/>"), xml);
		assertTrue(xml.contains("<ContainerOutputs><ContainerOutput id=\"modelOut\"/><ContainerOutput id=\"reportOut\"/>"), xml);

		// With customIterations off, the iterations value of 42 is no longer written and 10
		// appears instead.
		feature.setProperty("customIterations", Boolean.FALSE);
		xml = runtime.getExecutionXMLString(runtime.getExecutionXML(feature.getExecutionTask()));
		assertTrue(xml.contains("<Parameter name=\"iterations\" value=\"10\"/>"), xml);
	}

	@Test
	void dataModelAndParameterXml() throws Exception
	{
		// The second argument adds value detail: false gives fields with name, storage and
		// measure, and true adds missing values and values such as "N".
		String model = runtime.getExecutionXMLString(runtime.getDataModelXML(input, false));
		assertTrue(model.contains("name=\"Region\""), model);
		assertTrue(model.contains("storage=\"integer\""), model);
		assertTrue(model.contains("measure=\"flag\""), model);
		String withValues = runtime.getExecutionXMLString(runtime.getDataModelXML(input, true));
		assertTrue(withValues.contains("<MissingValues/>"), withValues);
		assertTrue(withValues.contains("value=\"N\""), withValues);

		FeatureImpl feature = newFeature();
		// Parameter XML over all property names of a fresh feature writes the defaults, such as
		// title "Stub run" and clean.maxRows 1000.
		Element parameters = ParameterXML.getParameterXML(feature, feature.propertyNames());
		String xml = runtime.getExecutionXMLString(parameters);
		assertTrue(xml.contains("<Parameter name=\"title\" value=\"Stub run\"/>"), xml);
		assertTrue(xml.contains("<Parameter name=\"clean.maxRows\" value=\"1000\"/>"), xml);
	}

	@Test
	void savedPropertiesRestoreIntoANewFeature() throws Exception
	{
		FeatureImpl saved = newFeature();
		saved.setProperty("title", "Saved run");
		saved.setProperty("iterations", 33);
		saved.setProperty("tags", Arrays.asList("a", "b c"));
		// The statistics value is parsed from text by the property's own descriptor, so it has the
		// type that descriptor expects.
		saved.setProperty("statistics", saved.getPropertyValueDescriptor("statistics").readValue("[median]"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The properties are serialised to bytes and loaded into a second new feature, then
		// compared name by name.
		runtime.serializeProperties(saved, out);

		FeatureImpl restored = newFeature();
		runtime.deserializeProperties(new ByteArrayInputStream(out.toByteArray()), restored);
		for (String name : saved.propertyNames())
		{
			if (name.equals("password"))
			{
				// ParameterXML writes no clear text for an encrypted string.
				continue;
			}
			Object expected = saved.getProperty(name);
			Object actual = restored.getProperty(name);
			// Collections are copied into ArrayLists, and values are compared through
			// String.valueOf, so equal items held in different collection or value classes still
			// match.
			if (expected instanceof Collection)
			{
				expected = new ArrayList<Object>((Collection<?>)expected);
				actual = new ArrayList<Object>((Collection<?>)actual);
			}
			assertEquals(String.valueOf(expected), String.valueOf(actual), name);
		}
		assertEquals("Saved run", restored.getProperty("title"));
	}

	@Test
	void applicationConditionsAreAnsweredByTheSession()
	{
		FeatureImpl feature = newFeature();
		EvaluationContext context = new EvaluationContext()
		{
			public PropertiedObject getPropertiedObject()
			{
				return feature;
			}

			public DataModel getDataModel()
			{
				return input;
			}

			public ContainerProvider getContainerProvider()
			{
				return feature;
			}

			public Session getSession()
			{
				return session;
			}

			public Object getControlValueByPath(String controlPath)
			{
				return null;
			}
		};
		// The condition has two args: "method", expected to be resolved from the feature's
		// property of that name, and "5", typed INTEGER. Before the session turns "showHints" on,
		// it evaluates to false.
		ApplicationCondition condition = new ApplicationCondition("showHints",
			Arrays.asList(new Arg("method"), new Arg("5", ValueType.INTEGER)));
		assertFalse(condition.evaluate(context));
		session.setApplicationCondition("showHints", true);
		assertTrue(condition.evaluate(context));
		// Index 1 is the request from the second evaluation, holding the feature's "method" value
		// and the integer 5.
		assertEquals(Arrays.asList(feature.getProperty("method"), 5), askedArguments.get(1));
	}
}
