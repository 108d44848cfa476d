package com.obvezo.ui.swing.common;

import java.awt.Desktop;
import java.net.URL;

/**
 * Opens a URL (an HTML help page) in the system's web browser through java.awt.Desktop.
 */
public class BrowserLaunch {

    /**
     * @return false when the URL is null, the platform cannot browse, or the browser fails to start
     */
    public boolean openURL(URL url) {
        if (url == null || !Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            return false;
        }
        try {
            Desktop.getDesktop().browse(url.toURI());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
