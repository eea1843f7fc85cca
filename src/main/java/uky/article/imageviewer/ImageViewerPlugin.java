package uky.article.imageviewer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The main plugin class to be used in the desktop.
 */
public class ImageViewerPlugin extends AbstractUIPlugin implements IStartup {

	private static ImageViewerPlugin plugin;
	
	public ImageViewerPlugin() {
		// getDefault returns null until the platform has built this plug-in.
		plugin = this;
	}

	/**
	 * Returns the shared instance.
	 */
	public static ImageViewerPlugin getDefault() {
		return plugin;
	}

	/**
	 * Starts this plug-in when the workbench starts up.
	 */
	public void earlyStartup() {
        try {
            // A failure here is only printed, not written to the plug-in log.
            startup();		// No need to do anything since our main purpose
        } catch (CoreException ex) { // is to register the plug-in
            ex.printStackTrace();
        }
	}

	/**
	 * This handles simple logging of this plug-in
	 */
	public void log( int theStatus, String theMessage, Exception ex ) {
	    getLog().log( 
		    new Status( 
			    theStatus, getDefault().getBundle().getSymbolicName(), 0, 		// stuff to fill
			    theMessage,								// message
			    ex ) 									// exception
	    );
	}
}
