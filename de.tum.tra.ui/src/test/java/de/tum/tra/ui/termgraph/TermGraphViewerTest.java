/*
 * Checks TermGraphViewer on real figures: labels in figure order, fonts by node kind, redraw after
 * a rewrite, a layout with no overlap, and mouse targeting. labels reads the first child of each
 * node figure as its Label, and figureOf finds a figure by the identity of its model node.
 */
package de.tum.tra.ui.termgraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import de.tum.tra.terms.Calculation;
import de.tum.tra.terms.Equation;
import de.tum.tra.terms.MatchTrace;
import de.tum.tra.terms.Term;
import de.tum.tra.ui.Activator;
import de.tum.tra.ui.UITestSupport;
import de.tum.tra.ui.base.GraphFigure;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class TermGraphViewerTest {

	private static List<String> labels(TermGraphViewer viewer) {
		List<String> res = new ArrayList<String>();
		// Relies on a node figure's first child being its text Label.
		for (Object f : ((GraphFigure) viewer.getContents()).getNodesLayer().getChildren())
			res.add(((Label) ((IFigure) f).getChildren().get(0)).getText());
		return res;
	}

	private static IFigure figureOf(TermGraphViewer viewer, Object model) {
		for (Object f : ((GraphFigure) viewer.getContents()).getNodesLayer().getChildren())
			if (((IActiveFigure) f).getModel() == model)
				return (IFigure) f;
		return null;
	}

	@Test
	public void showsTermAndFollowsRewrite() throws Exception {
		Shell shell = UITestSupport.shell();
		try {
			TermGraphViewer viewer = new TermGraphViewer(shell);
			Term t = new Term("s(X)+Y");
			viewer.setInput(t);
			shell.open();
			UITestSupport.dispatch();
			// Preorder of s(X)+Y: the root +, then s with its X, then Y.
			assertEquals(List.of("+", "s", "X", "Y"), labels(viewer));
			// Child 1 of the root is the variable Y.
			IFigure var = figureOf(viewer, t.getRoot().getChildren()[1]);
			assertSame(Activator.getDefault().getVarFont(), var.getFont());
			assertSame(Activator.getDefault().getConstFont(), figureOf(viewer, t.getRoot()).getFont());

			// The root rewrite turns s(X)+Y into s(X+Y), so the root is now s with + below it.
			t.rewrite("", new Equation("s(X)+Y == s(X+Y)"), MatchTrace.NULL_TRACE, new Calculation(t));
			UITestSupport.dispatch();
			assertEquals(List.of("s", "+", "X", "Y"), labels(viewer));
			IFigure root = figureOf(viewer, t.getRoot());
			IFigure plus = figureOf(viewer, t.getRoot().getChildren()[0]);
			// After the redraw, parent and child must be laid out apart.
			assertFalse(root.getBounds().intersects(plus.getBounds()));

			// the pointer over a node makes that node the target
			UITestSupport.mouse(viewer, SWT.MouseMove, plus);
			// MouseMove alone sets the target; no click is needed.
			assertSame(plus, viewer.getTargetManager().getTarget());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void laysOutSeveralTermsSideBySide() throws Exception {
		Shell shell = UITestSupport.shell();
		try {
			TermGraphViewer viewer = new TermGraphViewer(shell);
			Equation e1 = new Equation("0+X == X"), e2 = new Equation("s(X)+Y == s(X+Y)");
			viewer.setInput(e1, e2);
			shell.open();
			UITestSupport.dispatch();
			List<?> figures = ((GraphFigure) viewer.getContents()).getNodesLayer().getChildren();
			// 5 nodes for 0+X == X (==, +, 0, X, X) and 9 for the second equation, counting each
			// == root.
			assertEquals(14, figures.size());
			// Every pair of figures is checked, so the two trees must not overlap either.
			for (Object a : figures)
				for (Object b : figures)
					if (a != b)
						assertFalse(((IFigure) a).getBounds().intersects(((IFigure) b).getBounds()));
		} finally {
			shell.dispose();
		}
	}
}
