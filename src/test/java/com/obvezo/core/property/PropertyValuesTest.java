/*
 * Exercises the text conversions and bounds of the property descriptors, then the events of the
 * property set provider. Each descriptor reads text with readValue, giving null for text it can't
 * parse, and writes with writeValue. Most checks write what was read and compare the result with
 * the original text. The last test defines two properties on a DefaultPropertySetProvider and
 * collects its events through a listener.
 */
package com.obvezo.core.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.DateListProperty;
import com.obvezo.core.property.descriptor.DateProperty;
import com.obvezo.core.property.descriptor.DefaultStructure;
import com.obvezo.core.property.descriptor.DefaultStructureDefinition;
import com.obvezo.core.property.descriptor.DoubleProperty;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.EnumSetProperty;
import com.obvezo.core.property.descriptor.IntegerListProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringListProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.core.property.descriptor.StructureListProperty;
import com.obvezo.core.property.descriptor.StructureMapProperty;
import com.obvezo.core.property.descriptor.StructureProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.ValueType;

class PropertyValuesTest
{
	/**
	 * Two CFEnum constants, each built from a number and a label; the tests below read and write
	 * them by label.
	 */
	private static final CFEnum RED = new CFEnum(0, "red");
	private static final CFEnum GREEN = new CFEnum(1, "green");
	private static final CFEnum[] COLOURS = { RED, GREEN };

	@Test
	void numbersKeepTheirBounds()
	{
		// With bounds 1 and 10, readValue trims surrounding spaces (" 7 " gives 7). The upper
		// bound is inclusive: 10 passes and 11 fails.
		IntegerProperty count = new IntegerProperty("count", 1, 10, 5);
		assertEquals(7, count.readValue(" 7 "));
		assertNull(count.readValue("seven"));
		assertTrue(count.isValidValue(10));
		assertFalse(count.isValidValue(11));
		DoubleProperty ratio = new DoubleProperty("ratio", 0.0, 1.0, 0.5);
		assertEquals(0.25, ratio.readValue("0.25"));
		assertFalse(ratio.isValidValue(1.5));
		assertEquals(Boolean.TRUE, new BooleanProperty("flag").readValue("true"));
		// Text that is not a boolean word reads as null rather than false.
		assertNull(BooleanProperty.readBooleanValue("maybe"));
	}

	@Test
	void datesTimesAndTimestampsUseTheirPatterns()
	{
		// Reads with the timestamp pattern; writing the same Date as DATE or TIME keeps only that
		// part of the value.
		Date stamp = (Date)new DateProperty("when", null, ValueType.TIMESTAMP).readValue("2026-12-17 10:20:30");
		assertEquals("2026-12-17 10:20:30", DateProperty.writeDateValue(stamp, ValueType.TIMESTAMP));
		assertEquals("2026-12-17", DateProperty.writeDateValue(stamp, ValueType.DATE));
		assertEquals("10:20:30", DateProperty.writeDateValue(stamp, ValueType.TIME));
		DateListProperty stamps = new DateListProperty("stamps", ValueType.TIMESTAMP);
		// List entries are separated by single spaces while each timestamp itself holds a space,
		// so the round trip succeeds only if reading does not simply split on blanks.
		String text = "[2026-12-17 10:20:30 2026-12-18 11:00:00]";
		assertEquals(text, stamps.writeValue(stamps.readValue(text)));
	}

	@Test
	void listsUseTheBracketForm()
	{
		StringListProperty names = new StringListProperty("names");
		// An entry with a space and an empty entry must still read back equal; only the written
		// form of the plain first entry is pinned.
		List<String> values = Arrays.asList("a", "two words", "");
		String text = names.writeValue(values);
		assertTrue(text.startsWith("[a "), text);
		assertEquals(values, names.readValue(text));
		assertEquals("[]", names.writeValue(new ArrayList<String>()));
		assertEquals(Arrays.asList(3, 4), new IntegerListProperty("ints").readValue("[3 4]"));
	}

	@Test
	void enumsAreReadByLabel()
	{
		EnumProperty colour = new EnumProperty("colour", COLOURS, RED);
		assertSame(GREEN, colour.readValue("green"));
		assertEquals("green", colour.writeValue(GREEN));
		EnumSetProperty colours = new EnumSetProperty("colours", COLOURS);
		// The set is written as a bracket list of labels; the order in the text differs from the
		// constant order here.
		Collection<?> set = (Collection<?>)colours.readValue("[green red]");
		assertEquals(2, set.size());
		assertTrue(set.contains(RED) && set.contains(GREEN));
		// Built without a default, the set property gives an empty collection.
		assertTrue(((Collection<?>)colours.getDefaultValue()).isEmpty());
	}

	@Test
	void structuresListsAndMapsRoundTrip()
	{
		DefaultStructureDefinition def = new DefaultStructureDefinition("point");
		def.addAttribute(new StringProperty("label", "origin"));
		def.addAttribute(new IntegerProperty("x", 0));
		StructureProperty single = new StructureProperty("point", def);
		// Index 1 is x, the second attribute added, so the default point changes from x 0 to x 3
		// while label stays origin. The changed structure is the returned value, which is what
		// gets written.
		Structure point = ((Structure)single.getDefaultValue()).changeAttributeValue(1, 3);
		String text = single.writeValue(point);
		assertEquals("{struct{point}{label#origin}{x#3}}", text);
		assertEquals(3, ((Structure)single.readValue(text)).getAttributeValue("x"));

		StructureListProperty list = new StructureListProperty("points", def);
		List<Structure> points = Arrays.asList(point, DefaultStructure.getDefaultStructure(def));
		String listText = list.writeValue(points);
		// The list text is not pinned exactly; writing what was read must give the same text.
		assertEquals(listText, list.writeValue(list.readValue(listText)));

		StructureMapProperty map = new StructureMapProperty("byName", def);
		// The empty map comes from the property itself, and reading the written map back must find
		// the point under key p.
		Map<Object, Object> byName = map.createEmptyMap();
		byName.put("p", point);
		Map<?, ?> back = (Map<?, ?>)map.readValue(map.writeValue(byName));
		assertEquals(3, ((Structure)back.get("p")).getAttributeValue("x"));
	}

	@Test
	void providerTellsListenersOfEachChange()
	{
		DefaultPropertySetProvider provider = new DefaultPropertySetProvider();
		provider.defineProperties(new PropertyDescriptor[] { new StringProperty("name", "n"), new IntegerProperty("size", 2) });
		List<PropertySetEvent> events = new ArrayList<PropertySetEvent>();
		// The listener keeps every PropertySetEvent in arrival order.
		provider.addPropertySetListener(events::add);
		assertEquals("n", provider.getProperty("name"));
		provider.setProperty("size", 9);
		DefaultProperties both = new DefaultProperties();
		both.addProperty("name", "m");
		both.addProperty("size", 4);
		provider.setProperties(both);
		// getProperty raises no event, while setProperty and setProperties raise one each, two in
		// all. The second event carries both names changed together.
		assertEquals(2, events.size());
		assertEquals(9, events.get(0).getProperties().getProperty("size"));
		assertTrue(events.get(1).getProperties().propertyNames().containsAll(Arrays.asList("name", "size")));
		assertEquals(4, provider.getProperty("size"));
	}
}
