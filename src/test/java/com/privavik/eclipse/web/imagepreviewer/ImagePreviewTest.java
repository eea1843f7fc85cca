/*
 * Tests ImagePreview's selection handling and open action against a real SWT canvas and IFile
 * proxies. The file helper answers extension, location and existence from a java.io.File; every
 * other call gets the path string.
 */
package com.privavik.eclipse.web.imagepreviewer;

import static org.junit.Assert.assertSame;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.widgets.*;
import org.junit.Test;

import uky.article.imageviewer.views.SWTImageCanvas;

public class ImagePreviewTest {

	private final ImagePreview preview = new ImagePreview();

	private static IFile file(File f) {
		IPath path = IPath.fromOSString(f.getPath());
		// Proxied methods whose return type can't accept a String fail with ClassCastException
		// when called.
		return (IFile)Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class },
				(p, m, a) -> switch (m.getName()) {
					case "getFileExtension" -> path.getFileExtension();
					case "getLocation" -> path;
					case "exists" -> f.exists();
					default -> path.toString();
				});
	}

	private void select(Object element) {
		preview.selectionChanged(new StructuredSelection(element));
	}

	@Test
	public void showsTheSelectedImageAndKeepsItOnAnythingElse() throws Exception {
		preview.imageCanvas = new SWTImageCanvas(new Shell(Display.getDefault()));
		ImageLoader png = new ImageLoader();
		// A 4x4 image with direct 24-bit red, green and blue masks; its pixel data stays zero, so
		// it is black.
		png.data = new ImageData[] { new ImageData(4, 4, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF)) };
		png.save("target/A.PNG", SWT.IMAGE_PNG);
		IFile image = file(new File("target/A.PNG"));
		select(image);
		assertSame(image, preview.getImgFile());

		// A text file, a file with no extension, a non-file element and an undecodable .png
		// follow, and none may replace the selected image.
		select(file(new File("notes.txt")));
		select(file(new File("README")));
		select("no file");
		File broken = new File("target/broken.png");
		Files.writeString(broken.toPath(), "not an image");
		select(file(broken));
		assertSame(image, preview.getImgFile());
	}

	@Test
	public void openDoesNothingWithoutAnExistingFile() {
		preview.openAction.run();
		preview.openAction.setImageFile(file(new File("gone.png")));
		preview.openAction.run();
	}
}
