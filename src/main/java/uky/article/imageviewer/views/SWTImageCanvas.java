/*
 * SWT canvas holding at most one image, which it paints at the top-left corner and releases when
 * the widget is disposed.
 */
package uky.article.imageviewer.views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * Canvas that paints an image file.
 */
public class SWTImageCanvas extends Canvas {

	private Image image;

	public SWTImageCanvas(Composite parent) {
		super(parent, SWT.NONE);
		addPaintListener(e -> {
			if (image != null)
				e.gc.drawImage(image, 0, 0);
		});
		addDisposeListener(e -> {
			if (image != null)
				image.dispose();
		});
	}

	/**
	 * Throws SWTException, keeping the image shown, where SWT cannot read the file.
	 */
	public void loadImage(String path) {
		Image newImage = new Image(getDisplay(), path);
		// SWT images hold native resources that garbage collection does not free, so the replaced
		// one is disposed explicitly.
		if (image != null)
			image.dispose();
		image = newImage;
		redraw();
	}
}
