package com.obvezo.ui.common;

/**
 * A progress display shown while a feature executes. Showing it blocks until it is closed, either
 * by dispose when the execution ends or by the user cancelling.
 */
public interface ProgressBar
{
    public void setVisible(boolean visible);

    /**
     * @return true if the user asked to stop the execution
     */
    public boolean isCancel();

    public void dispose();
}
