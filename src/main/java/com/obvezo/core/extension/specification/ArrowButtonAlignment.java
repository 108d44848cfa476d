package com.obvezo.core.extension.specification;

/**
 * Vertical placement of a target field chooser's arrow button beside the control. An unset
 * alignment centres it.
 */
public enum ArrowButtonAlignment
{
	top, bottom
}
