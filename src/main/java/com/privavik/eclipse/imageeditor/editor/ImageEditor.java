/*
 * Read-only Eclipse editor that shows the image behind its input on an SWTImageCanvas. init stores
 * the site, the input and the tab title; createPartControl builds the canvas, which setFocus
 * needs.
 */
package com.privavik.eclipse.imageeditor.editor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.part.EditorPart;

import uky.article.imageviewer.views.SWTImageCanvas;

/**
 * Shows an image file; nothing to save.
 */
public class ImageEditor extends EditorPart {

	private SWTImageCanvas imageCanvas;

	public void init(IEditorSite site, IEditorInput input) {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	public void createPartControl(Composite parent) {
		imageCanvas = new SWTImageCanvas(parent);
		// The input must implement IPathEditorInput or this cast fails; an unreadable image lets
		// SWTException escape part creation.
		imageCanvas.loadImage(((IPathEditorInput)getEditorInput()).getPath().toOSString());
	}

	public void setFocus() {
		imageCanvas.setFocus();
	}

	public void doSave(IProgressMonitor monitor) {
	}

	public void doSaveAs() {
	}

	/**
	 * Always reports clean, so the workbench never prompts to save.
	 */
	public boolean isDirty() {
		return false;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}
}
