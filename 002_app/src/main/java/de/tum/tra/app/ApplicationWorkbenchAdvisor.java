package de.tum.tra.app;

import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.ide.IDE;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

    @Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(
			IWorkbenchWindowConfigurer configurer) {
		return new WindowAdvisor(configurer);
	}

	public String getInitialWindowPerspectiveId() {
		return Perspective.ID;
	}
	public void initialize(IWorkbenchConfigurer configurer) {
		// Closing the last window ends the application instead of leaving it running without a
		// window.
		configurer.setExitOnLastWindowClose(true);
		// Restoring window state across sessions needs the adapters registered below, so the
		// workbench can persist and recreate IDE resources.
		configurer.setSaveAndRestore(true);
		IDE.registerAdapters();
	}
}
