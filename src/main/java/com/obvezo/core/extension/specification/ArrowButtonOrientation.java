package com.obvezo.core.extension.specification;

/**
 * Direction of an arrow button. ArrowButton indexes its images by ordinal, so the order is left,
 * up, right, down.
 */
public enum ArrowButtonOrientation
{
	left, up, right, down
}
