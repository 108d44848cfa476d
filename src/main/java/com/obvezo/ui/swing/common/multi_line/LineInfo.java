package com.obvezo.ui.swing.common.multi_line;

import java.awt.Dimension;

/**
 * One wrapped line of a multi-line button label: its text and its size in pixels.
 */
public class LineInfo {
	private final String lineData;
	private final Dimension lineSize;

	public LineInfo(String lineData, Dimension lineSize) {
		this.lineData = lineData;
		this.lineSize = lineSize;
	}

	public String getLineData() {
		return lineData;
	}

	public Dimension getLineSize() {
		return lineSize;
	}
}
