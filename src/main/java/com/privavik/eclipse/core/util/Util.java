/*
 * Wraps the PlatformUI workbench lookup so utilities like EditorUtil share one entry point.
 */
package com.privavik.eclipse.core.util;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class Util {

	/**
	 * Returns the running workbench.
	 */
	public static IWorkbench getWorkbench() {
		return PlatformUI.getWorkbench();
	}
}
