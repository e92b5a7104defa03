/*
 * Layout edge drawn with a triangle arrowhead. Whether or not the edge is inverted, the tip lands
 * on the constructor's target figure, because for inverted edges VisualEdge anchors the
 * connection's source end at that figure.
 */
package de.tum.tra.ui.base;

import org.eclipse.draw2d.PolygonDecoration;

public class ChildEdge extends VisualEdge {

	public static final int CHILD_WEIGHT = 1; // for the layout
	
	public ChildEdge(GraphNodeFigure source,GraphNodeFigure target,boolean inverted) {
		// Delta 5 is the minimum rank separation the draw2d layout keeps between the edge's ends.
		super(source,target,inverted,5,CHILD_WEIGHT);
		PolygonDecoration arrow = new PolygonDecoration();
		arrow.setPoints(PolygonDecoration.TRIANGLE_TIP);
		arrow.setScale(3.0, 3.0);
		
		if (!inverted) {
			connection.setTargetDecoration(arrow);
		}
		else {
			connection.setSourceDecoration(arrow);
		}
			
	}

	public String toString() {
		return "[child@"+System.identityHashCode(this)+":"+source+"->"+target+"]";
	}
	
}
