/*
 * Draws a Calculation as a graph of CalculationPointFigures joined by ChildEdges and stays current
 * as a listener on it. setInput detaches from the old calculation, clears everything, then builds
 * a figure for each graph node and an edge from each point's parent. Later calculationStep events
 * add the new point and its edge and move the tip highlight. Points that have a representative are
 * drawn through the representative's figure, so the nodes map holds only representatives. At most
 * one figure carries the tip highlight, and GraphLayoutManager on the node layer positions the
 * figures.
 */
package de.tum.tra.ui.calculation;

import de.tum.tra.terms.Calculation;
import de.tum.tra.terms.CalculationPoint;
import de.tum.tra.terms.ICalculationListener;
import de.tum.tra.ui.base.ChildEdge;
import de.tum.tra.ui.base.GraphFigure;
import de.tum.tra.ui.base.GraphNodeFigure;
import de.tum.tra.ui.base.MouseTargetManager;
import de.tum.tra.ui.termgraph.GraphLayoutManager;

import java.util.HashMap;

import org.eclipse.core.runtime.Assert;

public class CalculationGraphFigure extends GraphFigure implements ICalculationListener {

	HashMap<CalculationPoint,CalculationPointFigure> nodes = new HashMap<CalculationPoint, CalculationPointFigure>();

	private Calculation calc;
	
	private MouseTargetManager target;
	
	private CalculationPointFigure tip;
	
	public CalculationGraphFigure() {
		nodesLayer.setLayoutManager(new GraphLayoutManager(this));
	}

	public void addNode(GraphNodeFigure pt) {
		super.addNode(pt);
		// The casts assume only CalculationPointFigures are added; the figure constructor calls
		// this, so map and graph are filled as soon as a figure exists.
		nodes.put((CalculationPoint) pt.getModel(), (CalculationPointFigure) pt);
	}
	
	public void removeNode(GraphNodeFigure pt) {
		super.removeNode(pt);
		nodes.remove(pt.getModel());
	}
	
	public void clear() {
		super.clear();
		nodes.clear();
		// Dropped so setVisualTip does not compare against, or unhighlight, a figure that has been
		// removed.
		tip = null;
	}
	
	public void setInput(Calculation calc) {
		// Detached before clearing, so the old calculation no longer sends steps here.
		if (this.calc != null) 
			this.calc.removeCalculationListener(this);
		this.calc = calc;
		clear();
		if (this.calc != null) {
			this.calc.addCalculationListener(this);			
			initializeGraph();
			setVisualTip(this.calc.getTip());
		}
		// Invalidating the whole tree before revalidate makes the layout run again over the
		// rebuilt graph.
		invalidateTree();
		revalidate();
	}
	
	// create nodes and edges for the existing points
	private void initializeGraph() {
		// create nodes in a first step... 
		for (CalculationPoint p : calc.getGraphNodes()) {
			// Every graph node is expected to be its own representative, so each one gets a
			// figure.
			Assert.isTrue(p.getRepresentative() == null);
			// Nodes come first, so every parent figure exists before the second loop links edges
			// to it.
			new CalculationPointFigure(this,p);
		}
		// now, create all edges
		for (CalculationPoint p : calc.getGraphNodes()) 
			if (p.getParent() != null)
				addEdge(getReprFig(p.getParent()),nodes.get(p));
			
	}
	
	public void calculationStep(Calculation calc, CalculationPoint newCur) {
		addStep(newCur);
		setVisualTip(newCur);
		invalidateTree();
		revalidate();
	}
	
	public void calculationTip(Calculation calculation, CalculationPoint tip) {
		setVisualTip(tip);
	}
	
	private void addStep(CalculationPoint newCur) {
		CalculationPointFigure fig;
		// create the actual node (if necessary)
		if (newCur.getRepresentative() == null) {
			fig = new CalculationPointFigure(this,newCur);
		} else {
			fig = getReprFig(newCur);
		}
		addEdge(getReprFig(newCur.getParent()),fig);
	}
	
	private void addEdge(CalculationPointFigure a,CalculationPointFigure b) {
		// The edge is inverted when the parent is deeper than the child. For example, with parent
		// depth 3 and child depth 1, the layout edge runs from the depth-1 figure to the depth-3
		// figure while the arrow still points at the child.
		addEdge(new ChildEdge(a,b,a.getModel().getDepth() > b.getModel().getDepth()));	
	}
	
	
	private CalculationPointFigure getReprFig(CalculationPoint pt) {
		CalculationPoint rep = pt.getRepresentative();
		// A point without a representative stands for itself; the result is null if no figure was
		// made for it.
		if (rep == null) rep = pt;
		return nodes.get(rep);
	}
	protected void setVisualTip(CalculationPoint tip) {
		
		// The highlight always sits on the representative's figure.
		if (tip.getRepresentative() != null) 
			tip = tip.getRepresentative();
		
		if (this.tip != null) {
			// nothing is to be done
			if (tip == this.tip.getModel())
				return; 

			this.tip.removeTipHighlight();
		}
		// Null when the tip has no figure, in which case no node is highlighted.
		this.tip = nodes.get(tip);
		if (this.tip != null)
			this.tip.addTipHighlight();
	}
}
