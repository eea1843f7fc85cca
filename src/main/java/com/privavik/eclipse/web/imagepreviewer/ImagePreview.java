package com.privavik.eclipse.web.imagepreviewer;

import com.privavik.eclipse.core.util.EditorUtil;
import com.privavik.eclipse.core.util.Util;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPart;

import uky.article.imageviewer.Messages;
import uky.article.imageviewer.views.ImageView;

/**
 * View that previews the image file currently selected in the workbench.
 */

public class ImagePreview extends ImageView implements ISelectionListener {

	OpenImageEditorAction openAction = new OpenImageEditorAction();
	private IFile imgFile = null;
	private ISelectionService selectService;


	public ImagePreview() {
	}
	
	/*
	 * @see ViewPart.createPartControl(Composite)
	 */
	public void createPartControl(Composite frame) {

		// Create the SWT Widgets and controls to the workspace canvas
		super.createPartControl(frame);

		// Register callback and update display accordingly
		registerSelectionService(); 
		
		// Create view menu elements
		createActions();
	}
	
	public void createActions() {
		IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();

	    openAction.setEnabled(true);
	    openAction.setId("com.privavik.imageeditor.openaction"); //$NON-NLS-1$
	    openAction.setText(Messages.getString("ImagePreview_Open_with_Image_Editor")); //$NON-NLS-1$
		if(menuManager != null) {
			menuManager.add(openAction);
		}
	}

	
	/**
	 * Cleans up this preview page
	 */
	public void dispose() {
		super.dispose();
		unregisterSelectionService();
	}
	
	/**
	 * Adds this preview page as a selection listener to the workbench
	 * so we changes are reported.
	 */
	protected void registerSelectionService() {
		
		// Listens on the window that is active at this moment; unregisterSelectionService removes
		// the listener from this same service, whichever window is active at dispose.
		selectService = Util.getWorkbench().getActiveWorkbenchWindow().getSelectionService();
		selectService.addSelectionListener(this);

		// Make a selection now by using the current workbench object
		// and generating an ISelection class via the selection service.
		ISelection selection = selectService.getSelection();
		// Feeds the current selection through at once, so the view shows an image when it opens
		// rather than waiting for the next change. This needs imageCanvas, so it must run after
		// super.createPartControl.
		selectionChanged(selection);
	} 

	/**
	 * Removes this preview page as a selection listener to the workbench
	 */
	protected void unregisterSelectionService() {
		selectService.removeSelectionListener(this);
	}

	/**
	 * This method is called when in response to the 
	 * part being handled by the workbench.
	 */
	public void selectionChanged(ISelection selection) {
		// The two-argument form never reads the part, so null is fine here.
		selectionChanged(null, selection);
	}

	/**
	 * This method is called when in response to the 
	 * part being handled by the workbench.
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		
		// Assume we don't assign a new image file.
		// We'll catch the exception to the rule below.
		IFile newImageFile = null;
		
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structSelection = (IStructuredSelection)selection;
			Object objSelect = structSelection.getFirstElement();
			// Only the first selected element counts. Anything else gives null, which keeps the
			// image already shown.
			newImageFile = (objSelect instanceof IFile) && isSupportedImageFile((IFile)objSelect) ? (IFile)objSelect : null;
		}
		
		// Use the image file just determined above.
		updatePreviewImage(newImageFile);
	}

	/**
	 * Checks to see if the given files are
	 * supported by this viewer
	 */
	public boolean isSupportedImageFile(IFile file) {
		String ext = file.getFileExtension();
		if (ext == null || ext.length() == 0)
			return false;
		// Lower-casing lets "PNG" match; a name with no extension is never supported.
		ext = ext.toLowerCase();
	
		if ("gif".equals(ext) || //$NON-NLS-1$
				"jpg".equals(ext) || //$NON-NLS-1$
				"png".equals(ext) || //$NON-NLS-1$
				"ico".equals(ext) || //$NON-NLS-1$
				"bmp".equals(ext)) { //$NON-NLS-1$
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Updates the preview with the given image file.
	 */
	public void updatePreviewImage(IFile theImageFile) {

		// No file defined?  Leave (quickly!)
		if (theImageFile == null)
			return;

		try {
			// These are set only once the image has loaded, so after an SWTException they still
			// name the image that the canvas shows.
			imageCanvas.loadImage(theImageFile.getLocation().toOSString());
			imgFile = theImageFile;
			openAction.setImageFile(theImageFile);
		} catch (SWTException e) {
	        //Ignore -- nothing to worry about.
	    }
	}

	/**
	 * Null until a supported file has been shown.
	 */
	public IFile getImgFile() {
		return this.imgFile;
	}
	
	public class OpenImageEditorAction extends Action {
		
		private IFile file = null;
		
		
		public OpenImageEditorAction() {
			
		}

		public void setImageFile(IFile imgFile) {
			this.file = imgFile;
		}
		
		public void run() {
			// Does nothing before any file is set, or if the file has been deleted since.
			if(file != null && file.exists()) 
				EditorUtil.openEditor(file, "com.privavik.eclipse.imageeditor.editor.ImageEditor");
		}
		
		public void runWithEvent(Event event) {
			run();
		}
	}

}
