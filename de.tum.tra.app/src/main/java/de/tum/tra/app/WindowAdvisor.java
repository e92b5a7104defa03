/*
 * Window advisor that adds nothing to WorkbenchWindowAdvisor; it only passes the configurer on.
 */
package de.tum.tra.app;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class WindowAdvisor extends WorkbenchWindowAdvisor {

	public WindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}
}
