/*
 * Looks up plug-in strings by key from one bundle loaded at class initialization; unknown keys
 * throw MissingResourceException.
 */
package uky.article.imageviewer;

import java.util.ResourceBundle;

/**
 * Externalized strings of this plug-in, read from messages.properties.
 */
public class Messages {

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("uky.article.imageviewer.messages"); //$NON-NLS-1$

	public static String getString(String key) {
		return RESOURCE_BUNDLE.getString(key);
	}
}
