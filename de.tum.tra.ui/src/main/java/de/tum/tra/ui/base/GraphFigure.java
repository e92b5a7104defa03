/*
 * Figure that keeps a draw2d DirectedGraph in step with two stacked child layers, one for node
 * figures and one for edge connections. Adding or removing a node or edge updates both the graph's
 * lists and the matching layer, so layout code can treat the graph as the model of what is drawn.
 * An edge must already be listed in its nodes' outgoing and incoming lists before addEdge, which
 * the asserts check.
 */
package de.tum.tra.ui.base;

import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.draw2d.graph.Node;

public class GraphFigure extends Figure {

	protected Figure nodesLayer,edgesLayer;
	
	protected DirectedGraph graph;
	
	public GraphFigure() {
		graph = new DirectedGraph();
		
		// StackLayout gives both layers the full area; the edges layer is added second, so
		// connections paint above the nodes.
		setLayoutManager(new StackLayout());
		nodesLayer = new Figure();
		add(nodesLayer);
		edgesLayer = new Figure();
		add(edgesLayer);	
		
	}
	
	public Figure getNodesLayer() { return nodesLayer; }
	public Figure getEdgesLayer() { return edgesLayer; }
	
	public DirectedGraph getGraph() { return graph; }
	
	public void addNode(GraphNodeFigure fig) {
		graph.nodes.add(fig.getGraphNode());
		nodesLayer.add(fig);
	}
	
	public void removeNode(GraphNodeFigure fig) {
		// remove all edges
		Node n = fig.getGraphNode();
		// Copied to arrays because removeEdge edits these lists during the loop; the casts assume
		// every edge on a node is a VisualEdge.
		for (Object o : n.incoming.toArray())
			removeEdge((VisualEdge) o);
		for (Object o : n.outgoing.toArray())
			removeEdge((VisualEdge) o);
		graph.nodes.remove(n);
		nodesLayer.remove(fig);
	}
	
	public void addEdge(VisualEdge e) {
		Assert.isTrue(!graph.edges.contains(e));
		Assert.isTrue(e.source.outgoing.contains(e));
		Assert.isTrue(e.target.incoming.contains(e));
		// A self-loop is drawn but kept out of the graph and unlinked from its node, so the layout
		// never sees an edge from a node to itself.
		if (!e.isSelfLoop())
			graph.edges.add(e);
		else { // remove edge again
			e.source.outgoing.remove(e);
			e.target.incoming.remove(e);
		}
		edgesLayer.add(e.getConnection());
	}
	
	public void removeEdge(VisualEdge e) {
		e.source.outgoing.remove(e);
		e.target.incoming.remove(e);
		graph.edges.remove(e);
		// Figure.remove rejects a figure that is not a child, so the check lets this run for an
		// edge whose connection is not in the layer.
		if (edgesLayer.getChildren().contains(e.getConnection()))
			edgesLayer.remove(e.getConnection());
	}
	
	public void clear() {
		nodesLayer.removeAll();
		edgesLayer.removeAll();
		graph.edges.clear();
		graph.nodes.clear();
	}
}
