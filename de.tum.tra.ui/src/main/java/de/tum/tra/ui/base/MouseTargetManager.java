/*
 * Tracks which active figure lies under the mouse on a FigureCanvas and highlights it. Each mouse
 * move hit-tests the viewport with the given criterion. When the result changes, the old target
 * loses its highlight and the new one gains it, so at most one figure holds the target highlight
 * at a time.
 */
package de.tum.tra.ui.base;

import de.tum.tra.ui.termgraph.IActiveFigure;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.TreeSearch;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;

public class MouseTargetManager implements MouseListener,MouseMoveListener {

	private FigureCanvas viewer;
	private IActiveFigure target; 
	private TreeSearch criterion;
	
	public MouseTargetManager(FigureCanvas viewer,TreeSearch criterion) {
		this.viewer = viewer;
		this.criterion = criterion;
		// Only the move listener is registered here; the constructor never registers this object
		// for clicks.
		viewer.addMouseMoveListener(this);
	}
	
	public IActiveFigure getTarget() { return target; }
	
	public void updateTarget(int x,int y) {
		IActiveFigure newTarget = findTarget(x,y);
		// Identity comparison, so highlight calls run only when the pointer moves onto a different
		// figure or off all accepted figures, where the result is null.
		if (newTarget != target)
			setTarget(newTarget);
	}

	void updateTarget(MouseEvent e) { 
		updateTarget(e.x,e.y);
	
	}
	
	public IActiveFigure findTarget(int x,int y) {
		// The cast relies on the criterion accepting only IActiveFigure instances; the result is
		// null when no figure at that point is accepted.
		return (IActiveFigure) viewer.getViewport().findFigureAt(x, y, criterion);
	}
		
	private void setTarget(IActiveFigure newTarget) {
		if (target != null) {
			target.removeTargetHighlight();
		}
		target = newTarget;
		if (target != null) {
			target.addTargetHighlight();
		}
	}
	

	public void mouseDoubleClick(MouseEvent e) {
	}

	public void mouseDown(MouseEvent e) {
	}

	public void mouseUp(MouseEvent e) {
	}

	public void mouseMove(MouseEvent e) {
		updateTarget(e);
	}


	
}
