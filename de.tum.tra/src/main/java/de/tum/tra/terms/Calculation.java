package de.tum.tra.terms;

import de.tum.tra.auto.ResultExists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ListenerList;

/*
 * This class tracks a sequence of operations applied to an initial Term via a 
 * sequence of Node replacements, which is stored as a List of CalculationPoints. 
 * 
 */
public class Calculation {
	private Term term;
	private CalculationPoint root, tip;
	private ListenerList listeners = new ListenerList();
	
	// instances of TermValue of CalculationPoints serve as keys
	private HashMap<TermValue,CalculationPoint> representatives = new HashMap<TermValue,CalculationPoint>();
	// same information as representatives, but list preserves order (lower index CalculationPoints should be shown before higher ones 
	private List<CalculationPoint> graphNodes = new ArrayList<CalculationPoint>();

	
	public Calculation(Term t)
	{
		term=t;
		root=new CalculationPoint(t, null, null, null);
		// The root becomes the first representative and the first graph node.
		getRepresentative(root);
		tip=root;
	}

	public CalculationPoint getRoot() {
		return root;
	}
	
	/* Find a representative for pt among those already
	 * found. If none is present, return pt itself.
	 */
	private CalculationPoint getRepresentative(CalculationPoint pt) {
		CalculationPoint r=representatives.get(pt.getState());
		if(r==null) {
			representatives.put(pt.getState(), pt);
			graphNodes.add(pt);
			return pt;
		}
		else {
			// A point whose state is already known keeps its own entry in the tree, but the
			// duplicate is neither added to the graph nor made a key.
			pt.setRepresentative(r);
			return r;
		}
	}
	
	public Term getTerm() {
		return term;
	}

	public CalculationPoint getTip() {
		return tip;
	}

	public void setTip(CalculationPoint pt) {
		/* Move the tip of the calculation. This is done by stepwise undoing 
		 * The current tip and stepwise applying new CalculationPoints
		 */
		List<CalculationPoint> path=pt.getPath();
		int index;
		// Walks back until it reaches a common ancestor on the target's path; the root is always
		// on every path. After that, it replays the remaining steps forward.
		while((index=path.indexOf(tip))==-1) {
			tip.undo();
			tip=tip.getParent();
		}
		Assert.isNotNull(tip);
		for(int i=index+1; i<path.size(); i++)
		{
			tip=path.get(i);
			tip.execute();
		}
		fireTip();
	}

	/* Returns the List of all nodes (TermValues) in order of their creation
	 * This is used to display the graph as a table
	 */
	public List<CalculationPoint> getGraphNodes() {
		return graphNodes;
	}

	/* Track the replacement of term node with repl in the calculation
	 * 
	 * The method always adds the new state of the calculation to the list.
	 * ResultExists is thrown if the new state equals an already known one. 
	 */
	public void trackReplacement(Node node, Node repl) throws ResultExists {
		checkTerm(node);

		// The term has already been changed by the caller. The new point takes a snapshot of its
		// current state.
		tip=new CalculationPoint(node.getTerm(), tip, node, repl);
		boolean isNewResult = (getRepresentative(tip)==tip);
		
		// Listeners are told about the new point even when it repeats a known state, before
		// ResultExists is thrown.
		fireAddition();
		
		if (!isNewResult) throw new ResultExists();
	}
	
	/* Track instantiation of a variable (event is abstracted in the Instantiation object
	 *  
	*/
	public void trackInstantiation(Term t, Instantiation inst) throws ResultExists {
		// The instantiation is expected to have been executed already, so the snapshot reflects
		// its result.
		tip=new CalculationPoint(t, tip, inst);
		boolean isNewResult = (getRepresentative(tip) == tip);
		
		fireAddition();
		
		if (!isNewResult) throw new ResultExists();
	}

	protected void checkTerm(Node node) {
		if (node.getTerm()!=term)
			throw new IllegalArgumentException("Node replacement in untracked term");
	}

	public void addCalculationListener(ICalculationListener l) {
		listeners.add(l);
	}

	public void removeCalculationListener(ICalculationListener l) {
		listeners.remove(l);
	}

	protected void fireAddition() {
		Object[] listeners=this.listeners.getListeners();
		for(Object l : listeners){
			((ICalculationListener) l).calculationStep(this, tip);
		}
	}

	protected void fireTip() {
		Object[] listeners=this.listeners.getListeners();
		for(Object l : listeners){
			((ICalculationListener) l).calculationTip(this, tip);
		}
	}

}
