package org.eclipse.wb.swt;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Stand-in for WindowBuilder's SWTResourceManager, which no registry serves: only the member the
 * dialogs call. System colours belong to the display and need no disposing.
 */
public class SWTResourceManager {
	public static Color getColor(int systemColorID) {
		return Display.getCurrent().getSystemColor(systemColorID);
	}
}
