/*
 * Checks that CalculationGraphViewer shows one figure per state, colours the tip light blue and
 * the others white, moves the tip back when a figure is clicked, and stops following once cleared.
 */
package de.tum.tra.ui.calculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.tum.tra.terms.Calculation;
import de.tum.tra.terms.Equation;
import de.tum.tra.terms.MatchTrace;
import de.tum.tra.terms.Term;
import de.tum.tra.ui.UITestSupport;
import de.tum.tra.ui.base.GraphFigure;

import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class CalculationGraphViewerTest {

	@Test
	public void showsStatesMarksTipAndClickMovesTip() throws Exception {
		Shell shell = UITestSupport.shell();
		try {
			Term t = new Term("a+b");
			Calculation calc = new Calculation(t);
			// Two steps from a+b: the swap at the root gives b+a, then path 0 rewrites b to c,
			// giving c+a; three states in a chain.
			t.rewrite("", new Equation("X+Y == Y+X"), MatchTrace.NULL_TRACE, calc);
			t.rewrite("0", new Equation("b == c"), MatchTrace.NULL_TRACE, calc);
			CalculationGraphViewer viewer = new CalculationGraphViewer(shell);
			viewer.setInput(calc);
			shell.open();
			UITestSupport.dispatch();

			List<?> figures = ((GraphFigure) viewer.getContents()).getNodesLayer().getChildren();
			assertEquals(3, figures.size());
			CalculationPointFigure root = (CalculationPointFigure) figures.get(0);
			CalculationPointFigure tip = (CalculationPointFigure) figures.get(2);
			assertSame(calc.getTip(), tip.getModel());
			assertEquals(ColorConstants.lightBlue, tip.getBackgroundColor());
			assertEquals(ColorConstants.white, root.getBackgroundColor());

			// Clicking the root figure moves the tip back, and the term returns to a+b.
			UITestSupport.click(viewer, root);
			assertSame(calc.getRoot(), calc.getTip());
			assertEquals("a+b", t.unparse());
			assertEquals(ColorConstants.white, tip.getBackgroundColor());

			// a step from the root after moving back opens a new branch
			t.rewrite("1", new Equation("b == d"), MatchTrace.NULL_TRACE, calc);
			UITestSupport.dispatch();
			assertEquals(4, figures.size());
			assertEquals(ColorConstants.lightBlue, ((CalculationPointFigure) figures.get(3)).getBackgroundColor());

			// a cleared viewer no longer follows the calculation
			viewer.clear();
			t.rewrite("1", new Equation("d == e"), MatchTrace.NULL_TRACE, calc);
			UITestSupport.dispatch();
			// figures is the live child list of the layer, so it shows the cleared graph.
			assertEquals(0, figures.size());
		} finally {
			shell.dispose();
		}
	}
}
