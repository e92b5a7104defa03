/*
 * Adapts term-graph dragging to equations: the dragged object is the term of the node under the
 * pointer, and its cursor image is that term rendered by TermImageCreator.
 */
package de.tum.tra.ui.editor;

import de.tum.tra.terms.Node;
import de.tum.tra.terms.Term;
import de.tum.tra.ui.dnd.TermImageCreator;
import de.tum.tra.ui.termgraph.IActiveFigure;
import de.tum.tra.ui.termgraph.TermGraphDragListener;
import de.tum.tra.ui.termgraph.TermGraphViewer;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class EquationDragListener extends TermGraphDragListener {

	public EquationDragListener(TermGraphViewer viewer) {
		super(viewer);
	}

	@Override
	protected Object determineDragObject(IActiveFigure target) {
		return ((Node)target.getModel()).getTerm();
	}

	@Override
	protected Image createCursourImage(Display display, Object obj) {
		// The cast expects the Term that determineDragObject returns.
		return TermImageCreator.createImage(display, (Term)obj);
	}

}
