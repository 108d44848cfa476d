package com.obvezo.ui.swing.common;

/**
 * The button sets an alert dialog can show. A null option type stands for an OK button only.
 */
public enum AlertOptionType {
    OK_CANCEL_OPTION,
    YES_NO_OPTION,
    YES_NO_CANCEL_OPTION
}
