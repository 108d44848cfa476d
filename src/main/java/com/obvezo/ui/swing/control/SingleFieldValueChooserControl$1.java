/*
 * Declares an empty package-private class with no members and no behaviour.
 */
package com.obvezo.ui.swing.control;

class SingleFieldValueChooserControl$1 {}
