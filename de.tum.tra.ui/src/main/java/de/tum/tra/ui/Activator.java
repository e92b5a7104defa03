/*
 * Plug-in activator that records the running instance in a static field between start and stop and
 * hands out three fonts: Times normal, Times italic and Arial normal, all at FONT_SIZE points. The
 * fonts live in a FontRegistry that is built on the first font request. Callers therefore reach
 * them through getDefault after start, and from the SWT UI thread.
 */
package de.tum.tra.ui;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * Point size shared by all three registered fonts.
	 */
	public static final int FONT_SIZE = 10;
	
	// fonts
	private FontRegistry fonts;
	/**
	 * Registry keys; each font getter below looks its font up by one of these.
	 */
	private static final String CONST_FONT = "const-font";
	private static final String VAR_FONT = "var-font";
	private static final String CALC_NODE_FONT = "calc-node-font";
	
	// The plug-in ID
	public static final String PLUGIN_ID = "de.tum.tra.ui";

	// The shared instance
	private static Activator plugin;
	
	/**
	 * The constructor
	 */
	public Activator() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the superclass start has finished, so getDefault returns null before
		// start and again after stop.
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stop runs, so no caller obtains the instance while it is
		// shutting down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public Font getConstFont() {
		return getFontRegistry().get(CONST_FONT);
	}
	
	public Font getVarFont() {
		return getFontRegistry().get(VAR_FONT);
	}
	
	
	public Font getCalcNodeFont() {
		return getFontRegistry().get(CALC_NODE_FONT);
	}
	
	/**
	 * Builds the registry lazily on the first call. Display.getCurrent returns the display of the
	 * calling thread, so that first call has to run on the UI thread. Later calls reuse the same
	 * registry, so the three fonts are registered once.
	 */
	private FontRegistry getFontRegistry() {
		if (fonts == null) {
			// initialize fonts
			Display display = Display.getCurrent();
			fonts = new FontRegistry(display);
			
			registerFont(CONST_FONT, new FontData("Times",FONT_SIZE,SWT.NORMAL));
			registerFont(VAR_FONT, new FontData("Times",FONT_SIZE,SWT.ITALIC));
			registerFont(CALC_NODE_FONT, new FontData("Arial",FONT_SIZE,SWT.NORMAL));
		}
		
		return fonts;
	}
	
	private void registerFont(String name,FontData font) {
		// Each key maps to a one-element FontData array; the registry turns it into a Font when
		// the key is first looked up.
		fonts.put(name,new FontData[] {font});
	}
}
