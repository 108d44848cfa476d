package com.obvezo.framework.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class VersionInfoTest
{
	@Test
	void mainPrintsNameVersionBuildAndCopyright()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Auto-flush pushes each println into the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try
		{
			VersionInfo.main(new String[0]);
		}
		finally
		{
			// Restores the real stream even when main throws.
			System.setOut(out);
		}
		// \R matches any line break, so the split works with every platform's separator.
		String[] lines = buffer.toString().split("\\R");
		// The test class path carries a build.properties, so the build version is printed too.
		assertEquals(VersionInfo.getName() + " 1.0.0 [2026.12.1]", lines[0]);
		assertEquals(VersionInfo.getCopyright(), lines[1]);
		assertNotNull(VersionInfo.getBuildDate());
	}
}
