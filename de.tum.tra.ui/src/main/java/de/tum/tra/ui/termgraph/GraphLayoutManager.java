package de.tum.tra.ui.termgraph;

import de.tum.tra.ui.base.GraphFigure;

import org.eclipse.draw2d.AbstractLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.graph.DirectedGraphLayout;
import org.eclipse.draw2d.graph.Node;

/**
 * Lays out the node figures of a GraphFigure where draw2d's DirectedGraphLayout puts their graph
 * nodes; the preferred size is the extent of the graph. The graph is laid out when the preferred
 * size is computed, which the figure caches until it is invalidated.
 */
public class GraphLayoutManager extends AbstractLayout {

	private GraphFigure graphFigure;

	public GraphLayoutManager(GraphFigure graphFigure) {
		this.graphFigure = graphFigure;
	}

	private void layoutGraph() {
		// With no nodes, no layout runs and the extent stays 0 by 0 plus insets.
		if (graphFigure.getGraph().nodes.isEmpty())
			return;
		for (Object o : graphFigure.getGraph().nodes) {
			Node n = (Node) o;
			// DirectedGraphLayout needs each node's size, taken from its figure's preferred size.
			Dimension size = ((IFigure) n.data).getPreferredSize();
			n.width = size.width;
			n.height = size.height;
		}
		new DirectedGraphLayout().visit(graphFigure.getGraph());
	}

	protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint) {
		layoutGraph();
		Dimension extent = new Dimension();
		for (Object o : graphFigure.getGraph().nodes) {
			Node n = (Node) o;
			// Extent is the farthest right and bottom edge: a node at x 40, width 60 makes the
			// width at least 100.
			extent.union(new Dimension(n.x + n.width, n.y + n.height));
		}
		// Insets are added so the border does not cover nodes.
		return extent.expand(container.getInsets().getWidth(), container.getInsets().getHeight());
	}

	public void layout(IFigure container) {
		// Makes sure the graph is laid out; the cached preferred size avoids rerunning the layout
		// until invalidation.
		getPreferredSize(container, -1, -1);
		// Graph coordinates start at the client area origin.
		Point origin = container.getClientArea().getLocation();
		for (Object o : graphFigure.getGraph().nodes) {
			Node n = (Node) o;
			((IFigure) n.data).setBounds(new Rectangle(origin.x + n.x, origin.y + n.y, n.width, n.height));
		}
	}
}
