/*
 * Resolves UI resources for an element id by appending a fixed suffix (.LABEL, .DESCRIPTION,
 * .TOOLTIP, .MNEMONIC, .SHORTCUT, .IMAGE, .LARGE_IMAGE) and looking the key up through the
 * inherited bundle manager, bundle list and the session's resource locale. Values stored as
 * strings are converted: mnemonics become a character code, shortcuts become a KeyStroke through
 * parseKeyStroke, and image paths become URLs through the bundle manager's class loader.
 * parseKeyStroke relies on two static tables that the static initializer fills once, one for
 * modifier prefixes and one for named keys.
 */
package com.obvezo.ui.swing;

import com.obvezo.core.extension.manager.SpecificationResourceProvider;
import com.obvezo.core.util.ResourceBundleManager;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.SwingResourceProvider;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.KeyStroke;

/**
 * <p>
 * This class allows to control the resources used by the plugins. If a
 * plugin can take advantage of externalized and localized resources, it can
 * use this class, which will mainly return the resource strings and lookup
 * images.
 * </p>
 * 
 */
public class ResourceProviderWrapper extends SpecificationResourceProvider implements SwingResourceProvider {

    /**
     * Modifiers
     */
    private static final Map<String, Integer> modifiers = new HashMap<String, Integer>();

    /**
     * Named (virtual) keys
     */
    private static final Map<String, Integer> namedKeys = new HashMap<String, Integer>();

    static {
        // Each key keeps its trailing plus sign, so the matched prefix can be stripped by its
        // length in one step; the values are the InputEvent masks that are OR'd into the keystroke
        // modifiers.
        modifiers.put("SHIFT+", InputEvent.SHIFT_MASK);
        modifiers.put("CTRL+", InputEvent.CTRL_MASK);
        modifiers.put("META+", InputEvent.META_MASK);
        modifiers.put("ALT+", InputEvent.ALT_MASK);

        // Names are upper case because parseKeyStroke upper-cases its input before looking them
        // up; function keys are written with an underscore, as in F_5.
        namedKeys.put("INSERT", KeyEvent.VK_INSERT);
        namedKeys.put("DELETE", KeyEvent.VK_DELETE);
        namedKeys.put("BACKSPACE", KeyEvent.VK_BACK_SPACE);
        namedKeys.put("HOME", KeyEvent.VK_HOME);
        namedKeys.put("END", KeyEvent.VK_END);
        namedKeys.put("PAGEUP", KeyEvent.VK_PAGE_UP);
        namedKeys.put("PAGEDOWN", KeyEvent.VK_PAGE_DOWN);
        namedKeys.put("TAB", KeyEvent.VK_TAB);
        namedKeys.put("UP", KeyEvent.VK_UP);
        namedKeys.put("DOWN", KeyEvent.VK_DOWN);
        namedKeys.put("LEFT", KeyEvent.VK_LEFT);
        namedKeys.put("RIGHT", KeyEvent.VK_RIGHT);
        namedKeys.put("F_1", KeyEvent.VK_F1);
        namedKeys.put("F_2", KeyEvent.VK_F2);
        namedKeys.put("F_3", KeyEvent.VK_F3);
        namedKeys.put("F_4", KeyEvent.VK_F4);
        namedKeys.put("F_5", KeyEvent.VK_F5);
        namedKeys.put("F_6", KeyEvent.VK_F6);
        namedKeys.put("F_7", KeyEvent.VK_F7);
        namedKeys.put("F_8", KeyEvent.VK_F8);
        namedKeys.put("F_9", KeyEvent.VK_F9);
        namedKeys.put("F_10", KeyEvent.VK_F10);
        namedKeys.put("F_11", KeyEvent.VK_F11);
        namedKeys.put("F_12", KeyEvent.VK_F12);
        namedKeys.put("F_13", KeyEvent.VK_F13);
        namedKeys.put("F_14", KeyEvent.VK_F14);
        namedKeys.put("F_15", KeyEvent.VK_F15);
        namedKeys.put("F_16", KeyEvent.VK_F16);
        namedKeys.put("F_17", KeyEvent.VK_F17);
        namedKeys.put("F_18", KeyEvent.VK_F18);
        namedKeys.put("F_19", KeyEvent.VK_F19);
        namedKeys.put("F_20", KeyEvent.VK_F20);
        namedKeys.put("F_21", KeyEvent.VK_F21);
        namedKeys.put("F_22", KeyEvent.VK_F22);
    }

    public ResourceProviderWrapper(ResourceBundleManager bundleManager, String[] bundles, UISession session) {
	super (bundleManager, bundles, session);
    }

    /**
     * Returns the first modifier prefix the text starts with, or null when none matches, which
     * ends the stripping loop in parseKeyStroke; no prefix is the start of another, so the order
     * of the checks does not change the result.
     */
    private static String startsWithModifier(String text) {
	if (text.startsWith("SHIFT+")) {
	    return "SHIFT+";
	}

	if (text.startsWith("CTRL+")) {
	    return "CTRL+";
	}

	if (text.startsWith("META+")) {
	    return "META+";
	}

	if (text.startsWith("ALT+")) {
	    return "ALT+";
	}

	return null;
    }

    private static int getModifierValue(String modifier) {
	// Only called with a prefix returned by startsWithModifier, so the lookup always finds a
	// value.
	return modifiers.get(modifier).intValue();
    }

    private static Integer getNamedVKValue(String text) {
	return namedKeys.get(text);
    }

    /**
     * Parses text such as "ctrl+shift+f_5": upper-casing gives "CTRL+SHIFT+F_5", the loop strips
     * CTRL+ and SHIFT+ into a CTRL|SHIFT mask, and "F_5" maps to VK_F5. A single remaining
     * character, as in "ctrl+s", yields a character keystroke for 'S'. Returns null when nothing
     * is left after the modifiers or the name is not in the table; the shortcut must not be null.
     */
    public static KeyStroke parseKeyStroke(String shortcut, Locale locale) {
	String text = shortcut.toUpperCase(locale);
	int modifierMask = 0;
	String modifier;

	// Strip the leading modifier prefixes, accumulating their mask
	while ((modifier = startsWithModifier(text)) != null) {
	    text = text.substring(modifier.length());
	    modifierMask |= getModifierValue(modifier);
	}

	if (text.length() == 1) {
	    return KeyStroke.getKeyStroke(new Character(text.charAt(0)), modifierMask);
	} else if (text.length() > 1) {
	    Integer virtualKey = getNamedVKValue(text);
            if (virtualKey != null) {
                return KeyStroke.getKeyStroke(virtualKey.intValue(), modifierMask);
            }
	}
	return null;
    }
    
    
    @Override
    public UISession getUISession() {
	// The constructor hands a UISession to the base class, which is why the stored session is
	// returned with this type.
	return (UISession) super.getSession ();
    }

    public String getLabel(String id) {
	// For the id "file.open" this reads the key "file.open.LABEL"; the description and tooltip
	// lookups below follow the same pattern with their own suffix.
	return getBundleManager ().getString(id + ".LABEL", getBundles (), getSession ().getResourceLocale ());
    }

    public String getDescription(String id) {
	return getBundleManager ().getString(id + ".DESCRIPTION", getBundles (), getSession ().getResourceLocale ());
    }

    public String getTooltip(String id) {
	return getBundleManager ().getString(id + ".TOOLTIP", getBundles (), getSession ().getResourceLocale ());
    }

    public Integer getAccessKey(String id) {
	// An Integer entry is used directly as the key code; a string entry gives the code of its
	// first character, so "o" yields 111, and must not be empty; a null or any other value yields
	// null.
	Object mnemonic = getBundleManager ().getObject(id + ".MNEMONIC", getBundles (), getSession ().getResourceLocale ());
	if (mnemonic instanceof Integer) {
	    return (Integer) mnemonic;
	} else if (mnemonic instanceof String) {
	    return (int) ((String) mnemonic).charAt(0);
	}
	return null;
    }

    public KeyStroke getShortcut(String id) {
	// A KeyStroke entry is returned as is; a string is parsed with the session's resource locale,
	// the same locale used for the lookup.
	Object shortcut = getBundleManager ().getObject(id + ".SHORTCUT", getBundles (), getSession ().getResourceLocale ());
	if (shortcut instanceof KeyStroke) {
	    return (KeyStroke) shortcut;
	} else if (shortcut instanceof String) {
	    return parseKeyStroke((String) shortcut, getSession ().getResourceLocale ());
	}
	return null;
    }

    public URL getImageURL(String id) {
	// A string entry is a resource path resolved through the bundle manager's class loader, which
	// returns null when no such resource exists.
	Object imageURL = getBundleManager ().getObject(id + ".IMAGE", getBundles (), getSession ().getResourceLocale ());
	if (imageURL instanceof URL) {
	    return (URL) imageURL;
	} else if (imageURL instanceof String) {
	    return getBundleManager ().getClassLoader ().getResource((String) imageURL);
	}
	return null;
    }

    public URL getLargeImageURL(String id) {
	// Resolved the same way as getImageURL, under the .LARGE_IMAGE suffix.
	Object imageURL = getBundleManager ().getObject(id + ".LARGE_IMAGE", getBundles (), getSession ().getResourceLocale ());
	if (imageURL instanceof URL) {
	    return (URL) imageURL;
	} else if (imageURL instanceof String) {
	    return getBundleManager ().getClassLoader ().getResource((String) imageURL);
	}
	return null;
    }
    
    public SwingResourceProvider getSystemResourceProvider() {
        // The session's framework UI support must be a FrameworkSwingSupportImpl, otherwise the
        // cast throws ClassCastException.
        return	((FrameworkSwingSupportImpl)((UISession) getSession()).getFrameworkUISupport()).getSystemResourceProvider();
    }
    
}
