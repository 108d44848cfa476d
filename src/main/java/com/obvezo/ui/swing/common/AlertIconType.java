package com.obvezo.ui.swing.common;

/**
 * The icon an alert dialog shows beside its message; eNone shows no icon.
 */
public enum AlertIconType {
    eError,
    eInformation,
    eWarning,
    eQuestion,
    eNone
}
