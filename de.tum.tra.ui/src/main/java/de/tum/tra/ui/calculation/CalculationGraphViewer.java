/*
 * Canvas that shows a CalculationGraphFigure and lets the user choose the calculation's tip by
 * clicking. A MouseTargetManager highlights the node under the pointer, and on mouse release that
 * node's CalculationPoint is passed to Calculation.setTip. Disposing the canvas sets the figure's
 * input to null, which detaches the figure from the calculation's listeners.
 */
package de.tum.tra.ui.calculation;

import de.tum.tra.terms.Calculation;
import de.tum.tra.terms.CalculationPoint;
import de.tum.tra.ui.base.ActiveFigureCriterion;
import de.tum.tra.ui.base.MouseTargetManager;
import de.tum.tra.ui.termgraph.IActiveFigure;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.TreeSearch;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Composite;

public class CalculationGraphViewer extends FigureCanvas implements MouseListener {

	private CalculationGraphFigure fig;
	private MouseTargetManager target;
	private Calculation calc;
	
	public CalculationGraphViewer(Composite parent) {
		super(parent);
		fig = new CalculationGraphFigure();
		target = new MouseTargetManager(this,new ActiveFigureCriterion());
		setContents(fig);
		setBackground(ColorConstants.white);
		addMouseListener(this);
		addDisposeListener(e -> fig.setInput(null));
	}
	
	public void setInput(Calculation calc) {
		this.calc = calc;
		// The calculation is kept so mouseUp can set its tip.
		fig.setInput(calc);
	}
	
	public void clear() {
		fig.setInput(null);
	}
	
	class MouseTargetCriterion implements TreeSearch {
		public boolean accept(IFigure figure) {
			return figure instanceof IActiveFigure;
		}

		public boolean prune(IFigure figure) {
			return false;
		}
		
	}

	public void mouseDoubleClick(MouseEvent e) {
	}

	public void mouseDown(MouseEvent e) {
	}

	public void mouseUp(MouseEvent e) {
		// Uses the target found on the last mouse move rather than hit-testing the release point.
		// The cast assumes every active figure here has a CalculationPoint model.
		IActiveFigure node = target.getTarget();
		if (node != null) { // i.e. : User clicked a node in the graph
			calc.setTip((CalculationPoint) node.getModel());
		}
		
	}
	
}
