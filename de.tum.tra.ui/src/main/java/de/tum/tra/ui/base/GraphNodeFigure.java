/*
 * Rounded-rectangle base for graph nodes: a text label inside a margin, a chopbox anchor for
 * connection ends, and a draw2d Node whose data points back to the figure so layout results can be
 * mapped onto figures. Target highlighting paints the background green. Removing it restores
 * normalBackground, which subclasses may change to alter the resting colour.
 */
package de.tum.tra.ui.base;

import de.tum.tra.ui.termgraph.IActiveFigure;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.TreeSearch;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.swt.graphics.Color;

public abstract class GraphNodeFigure extends RoundedRectangle implements IActiveFigure {

	protected Label txt;
	protected Node graphNode;
	protected ConnectionAnchor anchor;
	/**
	 * Colour that removeTargetHighlight restores; subclasses reassign it to change the resting
	 * look.
	 */
	protected Color normalBackground = ColorConstants.white;
	
	public GraphNodeFigure() {
		setCornerDimensions(new Dimension(10,10));
		txt = new Label();
		add(txt);
		setLayoutManager(new StackLayout());
		setBorder(new MarginBorder(3,5,3,5));
		// A chopbox anchor ends a connection where the line toward the figure's centre crosses its
		// bounds.
		anchor = new ChopboxAnchor(this);
		
		graphNode = new Node();
		// Back-reference from the layout node to its figure.
		graphNode.data = this;
	}
	
	/**
	 * Returning null stops draw2d hit-testing from descending into children. A point over the
	 * label therefore resolves to this node figure itself, provided the search accepts it.
	 */
	protected IFigure findDescendantAtExcluding(int x, int y, TreeSearch search) {
		return null;
	}

	public Node getGraphNode() {
		return graphNode;
	}

	public void setGraphNode(Node graphNode) {
		this.graphNode = graphNode;
	}

	public ConnectionAnchor getConnectionAnchor() {
		return anchor;
	}
	
	public void addTargetHighlight() {
		setBackgroundColor(ColorConstants.green);
	}

	public void removeTargetHighlight() {
		setBackgroundColor(normalBackground);
	}
	
	public String toString() {
		return "GNF@"+System.identityHashCode(this);
	}
	
}
