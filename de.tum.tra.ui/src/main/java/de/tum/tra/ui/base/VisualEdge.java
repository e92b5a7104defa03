/*
 * Draw2d layout Edge paired with a polyline connection between its nodes' anchors. When inverted
 * is set, both the layout edge and the drawn connection run from the given target to the given
 * source. This lets a layout that ranks sources first place the given target earlier, and the flag
 * records that the ends were swapped.
 */
package de.tum.tra.ui.base;

import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.graph.Edge;

public abstract class VisualEdge extends Edge {

	protected PolylineConnection connection = new PolylineConnection();
	
	// this edge's source node for display purposes (for "inverted" edges, the actual Edge source might not be the "real source")
	protected GraphNodeFigure visualSource;
	// this edge's target node for display purposes
	protected GraphNodeFigure visualTarget;
	
	protected boolean inverted;
	
	
	protected VisualEdge(GraphNodeFigure source,GraphNodeFigure target,boolean inverted,int delta,int weight) {
		super(inverted ? target.getGraphNode() : source.getGraphNode(),
						 inverted ? source.getGraphNode() : target.getGraphNode(),
					   delta,weight);
		// Either way, the visual source and target are the figures whose graph nodes are the
		// Edge's source and target.
		this.visualSource = inverted ? target : source;
		this.visualTarget = inverted ? source : target;
		this.inverted = inverted;
		
		connection.setSourceAnchor(visualSource.getConnectionAnchor());
		connection.setTargetAnchor(visualTarget.getConnectionAnchor());
	}

	public boolean isSelfLoop() { 
		// Compares the layout nodes by identity; GraphFigure keeps such edges out of the layout
		// graph.
		if (source == target) {
			return true;
		}
		return false;
	}
	
	public boolean isInverted() {
		return inverted;
	}
	
	public GraphNodeFigure getVisualSource() { return visualSource; }
	public GraphNodeFigure getVisualTarget() { return visualTarget; }
	
	public PolylineConnection getConnection() {	return connection; }

	public void setVisualTarget(GraphNodeFigure target) {
		// Retargets both the layout edge and the drawn connection end to the given figure's node
		// and anchor.
		setTarget(target.getGraphNode());
		connection.setTargetAnchor(target.getConnectionAnchor());
	}
	
}
