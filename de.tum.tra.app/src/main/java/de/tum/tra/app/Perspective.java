/*
 * Builds the layout of the perspective that the workbench advisor opens first, with the Project
 * Explorer docked right of the editor area.
 */
package de.tum.tra.app;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory
{
	public static final String ID = "de.tum.tra.perspective"; 
	public void createInitialLayout(IPageLayout layout) 
	{
		// A horizontal split gives the left part, here the editor area, 0.80 of the space and the
		// explorer the remaining fifth.
		layout.addView(IPageLayout.ID_PROJECT_EXPLORER, IPageLayout.RIGHT, 0.80f, IPageLayout.ID_EDITOR_AREA);
	}
}
