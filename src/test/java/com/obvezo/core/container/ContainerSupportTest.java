/*
 * Tests container support by writing containers to a byte stream with writeContainer and parsing
 * them back with readContainer, then comparing content and keys. It covers a single container, a
 * compound container whose entries are addressed by multi-value keys, and a stream that is not a
 * container at all. It also covers an unfilled container made without the compound flag and a
 * container set.
 */
package com.obvezo.core.container;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.common.container.ContainerSet;

class ContainerSupportTest
{
	private final ContainerSupportImpl support = new ContainerSupportImpl();

	/**
	 * Encodes as UTF-8, matching the decoding in read, so text survives the round trip unchanged.
	 */
	private static InputStream text(String s)
	{
		return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Try-with-resources on an existing variable closes the stream once all its bytes have been
	 * read.
	 */
	private static String read(InputStream in) throws IOException
	{
		try (in)
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Serialises into memory and parses the bytes back through the support, so each test checks
	 * the written format as well as the reader.
	 */
	private Container writeAndReadBack(Container container) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		container.writeContainer(out);
		return support.readContainer(new ByteArrayInputStream(out.toByteArray()));
	}

	@Test
	void singleContainerRoundTrips() throws IOException
	{
		Container single = support.newContainer(false);
		single.setContentFromInputStream(text("model content"));
		Container back = writeAndReadBack(single);
		assertFalse(back.isCompoundContainer());
		assertEquals("model content", read(back.getContentFromInputStream()));
	}

	@Test
	void aStreamThatIsNoContainerIsRefused()
	{
		assertThrows(IOException.class, () -> support.readContainer(text("not a container")));
	}

	@Test
	void compoundContainerKeepsKeysAndValues() throws IOException
	{
		// The first key holds two values, a string and a long, and the second holds a single
		// double; the second entry passes null for both trailing arguments.
		Container compound = support.newContainer(true);
		Container.Key first = compound.newKey();
		first.addKeyValue("region");
		first.addKeyValue(7L);
		Container.Key second = compound.newKey();
		second.addKeyValue(2.5);
		compound.addContentFromInputStream(first, text("north"), "table", "text/plain");
		compound.addContentFromInputStream(second, text("south"), null, null);

		Container back = writeAndReadBack(compound);
		assertTrue(back.isCompoundContainer());
		// Keys are indexed by their first value, so the assertions do not depend on iteration
		// order; lookups with the Double 2.5 and comparison with 7L check that value types survive
		// the round trip.
		Map<Object, Container.Key> keys = new HashMap<Object, Container.Key>();
		for (Iterator<Container.Key> i = back.getKeyIterator(); i.hasNext();)
		{
			Container.Key key = i.next();
			keys.put(key.getValue(0), key);
		}
		assertEquals(2, keys.size());
		Container.Key key1 = keys.get("region");
		Container.Key key2 = keys.get(2.5);
		assertArrayEquals(new Object[] { "region", 7L }, new Object[] { key1.getValue(0), key1.getValue(1) });
		assertEquals(2.5, key2.getValue(0));
		assertEquals("north", read(back.getContentFromInputStream(key1)));
		assertEquals("south", read(back.getContentFromInputStream(key2)));
	}

	@Test
	void emptyShellCannotBeFilledButContainerSetsHoldAnyName() throws IOException
	{
		// A container made with no arguments refuses content with IllegalStateException, while a
		// container set accepts an arbitrary name and lists it.
		assertThrows(IllegalStateException.class, () -> support.newContainer().setContentFromInputStream(text("x")));
		ContainerSet set = support.newContainerSet();
		Container c = support.newContainer(false);
		set.setContainer("any", c);
		assertTrue(set.containsContainer("any"));
		assertEquals("any", set.containerNames().next());
	}
}
