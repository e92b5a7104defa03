/*
 * Node figure for one CalculationPoint that shows the unparsed state in the calculation-node font
 * and registers itself with its owning graph figure when built. Tip highlighting switches
 * normalBackground between light blue and white, so a target highlight ending on the tip node
 * restores light blue rather than white.
 */
package de.tum.tra.ui.calculation;

import de.tum.tra.terms.CalculationPoint;
import de.tum.tra.ui.Activator;
import de.tum.tra.ui.base.GraphNodeFigure;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.graph.Node;

public class CalculationPointFigure extends GraphNodeFigure {
	
	private CalculationGraphFigure owner;
	private CalculationPoint model;
	
	
	public CalculationPointFigure(CalculationGraphFigure owner,CalculationPoint model) {
		super();
		this.owner = owner;
		this.model = model;
		setFont(Activator.getDefault().getCalcNodeFont());
		// The font is set on the figure; the label has no font of its own here and uses it.
		txt.setText(model.getState().unparse());
		
		// Registration comes last, so the owner receives a fully set-up figure and callers need
		// not add it themselves.
		owner.addNode(this);
	}
	
	public Node getGraphNode() {
		return graphNode;
	}
	public CalculationPoint getModel() { return model; }
	
	public void addTipHighlight() { 
		normalBackground = ColorConstants.lightBlue;
		setBackgroundColor(normalBackground);
	}
	
	public void removeTipHighlight() { 
		normalBackground = ColorConstants.white;
		setBackgroundColor(normalBackground);
		
	}
}
