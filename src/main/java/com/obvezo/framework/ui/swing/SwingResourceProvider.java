/*
 * Declares Swing lookups keyed by a name key: label, description, tooltip, access key, keystroke
 * shortcut and image URLs, plus the owning UI session and the system-wide provider. The constants
 * are shared key suffixes and shortcut tokens that implementations and callers can use.
 */
package com.obvezo.framework.ui.swing;

import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.ui.common.UISession;

import java.net.URL;

import javax.swing.KeyStroke;

public interface SwingResourceProvider extends ResourceProvider {
	
	/**
	 * Suffix strings, one for each kind of resource the getters return; each starts with a dot.
	 */
	String LABEL 	= ".LABEL";
	String DESCRIPTION	= ".DESCRIPTION";
	String TOOLTIP		= ".TOOLTIP";
	String MNEMONIC		= ".MNEMONIC";
	String SHORTCUT		= ".SHORTCUT";
	String IMAGE		= ".IMAGE";
	String LARGE_IMAGE	= ".LARGE_IMAGE";

	/**
	 * Tokens for shortcut text: modifiers end in a plus sign, function keys start with F_, and the
	 * rest name single keys.
	 */
	String SHIFT_MODIFIER 	= "SHIFT+";
	String CTRL_MODIFIER 	= "CTRL+";
	String META_MODIFIER	= "META+";
	String ALT_MODIFIER 	= "ALT+";
	String FUNCTION_KEY 	= "F_";
	String INSERT_KEY		= "INSERT";
	String DELETE_KEY		= "DELETE";
	String BACKSPACE_KEY	= "BACKSPACE";
	String HOME_KEY			= "HOME";
	String END_KEY			= "END";
	String PAGE_UP_KEY		= "PAGEUP";
	String PAGE_DOWN_KEY	= "PAGEDOWN";
	String UP_KEY			= "UP";
	String DOWN_KEY 		= "DOWN";
	String LEFT_KEY			= "LEFT";
	String RIGHT_KEY		= "RIGHT";
	String TAB_KEY			= "TAB";
	
	public UISession getUISession();

	public String getLabel(String nameKey);

	public String getDescription(String nameKey);

	public String getTooltip(String nameKey);

	public Integer getAccessKey(String nameKey);

	public KeyStroke getShortcut(String nameKey);

	public URL getImageURL(String nameKey);

	public URL getLargeImageURL(String nameKey);

	public SwingResourceProvider getSystemResourceProvider();


}
