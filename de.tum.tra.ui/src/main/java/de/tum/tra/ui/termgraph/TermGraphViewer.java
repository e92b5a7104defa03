/*
 * Keeps the terms it shows and listens to each of them. setInput moves the listeners from the old
 * terms to the new ones, and every change rebuilds the whole figure from the node trees. Node
 * figures are added in preorder, parent before children, linked by ChildEdges, and placed by
 * GraphLayoutManager.
 */
package de.tum.tra.ui.termgraph;

import de.tum.tra.terms.Node;
import de.tum.tra.terms.Term;
import de.tum.tra.terms.TermChangeEvent;
import de.tum.tra.terms.TermListener;
import de.tum.tra.ui.Activator;
import de.tum.tra.ui.base.ActiveFigureCriterion;
import de.tum.tra.ui.base.ChildEdge;
import de.tum.tra.ui.base.GraphFigure;
import de.tum.tra.ui.base.GraphNodeFigure;
import de.tum.tra.ui.base.MouseTargetManager;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.swt.widgets.Composite;

/**
 * Canvas that shows terms as trees, side by side, and redraws them after every change.
 */
public class TermGraphViewer extends FigureCanvas implements TermListener {

	private GraphFigure fig;
	private MouseTargetManager target;
	/**
	 * Empty at start, so the first setInput has nothing to unregister.
	 */
	private Term[] terms = new Term[0];

	public TermGraphViewer(Composite parent) {
		super(parent);
		fig = new GraphFigure();
		fig.getNodesLayer().setLayoutManager(new GraphLayoutManager(fig));
		target = new MouseTargetManager(this, new ActiveFigureCriterion());
		setContents(fig);
		setBackground(ColorConstants.white);
		// setInput with no terms removes this viewer as listener from every term it showed.
		addDisposeListener(e -> setInput());
	}

	public MouseTargetManager getTargetManager() {
		return target;
	}

	public void setInput(Term... terms) {
		// A term no longer shown stops redrawing this viewer.
		for (Term t : this.terms)
			t.removeTermListener(this);
		this.terms = terms;
		for (Term t : terms)
			t.addTermListener(this);
		refresh();
	}

	public void termChanged(TermChangeEvent ev) {
		refresh();
	}

	private void refresh() {
		fig.clear();
		for (Term t : terms)
			addNode(t.getRoot());
		fig.revalidate();
	}

	/**
	 * The recursion gives preorder: for s(X)+Y the figures come as +, s, X, Y.
	 */
	private NodeFigure addNode(Node node) {
		NodeFigure f = new NodeFigure(node);
		fig.addNode(f);
		for (Node c : node.getChildren())
			fig.addEdge(new ChildEdge(f, addNode(c), false));
		return f;
	}

	/**
	 * One node of a term, labelled in the var font for variables and the const font otherwise.
	 */
	static class NodeFigure extends GraphNodeFigure {
		private Node model;

		NodeFigure(Node model) {
			this.model = model;
			// Fonts come from the shared Activator, so it must exist before any figure is made.
			setFont(model.isVar() ? Activator.getDefault().getVarFont() : Activator.getDefault().getConstFont());
			txt.setText(model.getLabel());
		}

		public Node getModel() {
			return model;
		}
	}
}
