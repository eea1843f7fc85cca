/*
 * Hosts a single SWTImageCanvas in a workbench view; createPartControl must run first, since
 * setFocus and dispose both use the canvas it creates.
 */
package uky.article.imageviewer.views;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class ImageView extends ViewPart {
	
	public SWTImageCanvas imageCanvas;
	
	public void createPartControl(Composite frame) {
		imageCanvas = new SWTImageCanvas(frame);
	}
	
	public void setFocus() {
		imageCanvas.setFocus();
	}
	
	public void dispose() {
		imageCanvas.dispose();
		super.dispose();
	}
}
