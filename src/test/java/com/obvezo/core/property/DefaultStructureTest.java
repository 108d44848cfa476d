/*
 * Tests the text form of DefaultStructure: main prints a structure twice to standard error, and
 * readStructure parses text against a definition. Standard error is swapped for a buffer around
 * each call and restored in finally, so other output is unaffected.
 */
package com.obvezo.core.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import com.obvezo.core.property.descriptor.DefaultStructure;
import com.obvezo.core.property.descriptor.DefaultStructureDefinition;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;

class DefaultStructureTest
{
	@Test
	void mainWritesReadsAndWritesTheSameText()
	{
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setErr(new PrintStream(buffer, true));
		try
		{
			DefaultStructure.main(new String[0]);
		}
		finally
		{
			System.setErr(err);
		}
		// Splitting on any line break keeps the check independent of the platform; two equal lines
		// mean that writing the read-back structure gives the same text.
		String[] lines = buffer.toString().split("\\R");
		assertEquals(2, lines.length, buffer.toString());
		assertEquals(lines[0], lines[1]);
		assertTrue(lines[0].startsWith("{struct{dummy1}{string#default value}{integer#42}"), lines[0]);
		assertTrue(lines[0].contains("{structure#{struct{subdummy1}{string#default value}{integer#42}}}"), lines[0]);
		assertTrue(lines[0].contains("{stringList#[]}"), lines[0]);
	}

	@Test
	void malformedStructureTextIsRefused()
	{
		DefaultStructureDefinition def = new DefaultStructureDefinition("s");
		def.addAttribute(new StringProperty("a", "x"));
		def.addAttribute(new IntegerProperty("b", 1));
		PrintStream err = System.err;
		System.setErr(new PrintStream(new ByteArrayOutputStream()));
		try
		{
			// The final closing brace is missing, so parsing gives null, and its complaint goes to
			// the discarded stream.
			assertNull(DefaultStructure.readStructure("{struct{s}{a#y}", def));
		}
		finally
		{
			System.setErr(err);
		}
		assertEquals(7, DefaultStructure.readStructure("{struct{s}{a#y}{b#7}}", def).getAttributeValue("b"));
		// An empty value after the hash reads as the empty string rather than null, and the next
		// attribute still parses.
		DefaultStructure emptyText = DefaultStructure.readStructure("{struct{s}{a#}{b#7}}", def);
		assertEquals("", emptyText.getAttributeValue("a"));
		assertEquals(7, emptyText.getAttributeValue("b"));
	}
}
