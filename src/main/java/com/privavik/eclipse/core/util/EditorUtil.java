/*
 * Opens a workspace file in a named editor on the active workbench page, logging editor start-up
 * failures through ImageViewerPlugin.
 */
package com.privavik.eclipse.core.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;

import uky.article.imageviewer.ImageViewerPlugin;

public class EditorUtil {

	/**
	 * Opens the file with that editor; a failure goes to the log.
	 */
	public static void openEditor(IFile file, String editorId) {
		try {
			// Only PartInitException is caught; other exceptions reach the caller.
			IDE.openEditor(Util.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file, editorId);
		} catch (PartInitException e) {
			ImageViewerPlugin.getDefault().log(IStatus.ERROR, e.getMessage(), e);
		}
	}
}
