/*
 * Draw2d search criterion that accepts only figures implementing IActiveFigure and never prunes,
 * so a hit test may descend into every subtree.
 */
package de.tum.tra.ui.base;

import de.tum.tra.ui.termgraph.IActiveFigure;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.TreeSearch;

public class ActiveFigureCriterion implements TreeSearch {

	public boolean accept(IFigure figure) {
		return figure instanceof IActiveFigure;
	}

	public boolean prune(IFigure figure) {
		return false;
	}

}
