/*
 * Starts the workbench on a fresh display and turns its return code into the platform's exit code.
 * stop closes a running workbench from any thread, and the display is disposed however the run
 * ends.
 */
package de.tum.tra.app;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Creates the display and runs the workbench until it is closed.
 */
public class Application implements IApplication {

	public Object start(IApplicationContext context) {
		Display display = PlatformUI.createDisplay();
		try {
			int code = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
			// A workbench restart request becomes EXIT_RESTART; any other code ends with EXIT_OK.
			return code == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
		} finally {
			display.dispose();
		}
	}

	public void stop() {
		if (!PlatformUI.isWorkbenchRunning())
			return;
		final IWorkbench workbench = PlatformUI.getWorkbench();
		// syncExec runs the close on the display thread, since stop may be called from another
		// thread.
		workbench.getDisplay().syncExec(() -> {
			if (!workbench.getDisplay().isDisposed())
				workbench.close();
		});
	}
}
