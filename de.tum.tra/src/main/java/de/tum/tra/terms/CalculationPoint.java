package de.tum.tra.terms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Represents one step in a Calculation applied to a Term. It remembers the affected
 * node and the applied replacement.
 *
 */
public class CalculationPoint {
	/*
	 * The replacement can be modeled either as simple replacement (see
	 * Node.replaceWith) or as a general instantiation of Vars
	 */
	private CalculationPoint parent;
	/**
	 * Exactly one of the pair node and repl, or inst, is set. The root point has neither.
	 */
	private Node node, repl;
	private Instantiation inst;
	private CalculationPoint representative;
	private TermValue state;
	private List<CalculationPoint> children = new ArrayList<CalculationPoint>();
	private Node replCopy;

	/*
	 * Represents a replacement of "node" by "repl" in "parent"
	 */
	public CalculationPoint(Term t, CalculationPoint parent, Node node,
			Node repl) {
		this(t, parent);

		this.node = node;
		this.repl = repl;
		if (node != null) {
			// Finds the copy of repl inside the snapshot. This works only when repl's copy carries
			// an eq link to repl, as copyDeep sets it.
			replCopy = state.findCopyOf(repl);
		}
	}

	/*
	 * Represents an instantiation of Variables (model in Instantiation)
	 */
	public CalculationPoint(Term t, CalculationPoint parent,
			Instantiation inst) {
		this(t, parent);
		this.inst = inst;
	}

	protected CalculationPoint(Term t, CalculationPoint parent) {
		this.parent = parent;
		if (this.parent != null) {
			this.parent.children.add(this);
		}
		// The snapshot is taken now, so the term must already be in its post-step state.
		state = new TermValue(t);
	}

	public CalculationPoint getParent() {
		return parent;
	}

	public List<CalculationPoint> getChildren() {
		return children;
	}

	public List<CalculationPoint> getPath() {
		List<CalculationPoint> res = new ArrayList<CalculationPoint>();
		CalculationPoint p = this;
		while (p != null) {
			res.add(p);
			p = p.parent;
		}
		Collections.reverse(res);
		return res;
	}

	public int getDepth() {
		int d = 0;
		CalculationPoint pt = parent;
		while (pt != null) {
			d++;
			pt = pt.parent;
		}
		return d;
	}

	public CalculationPoint getRepresentative() {
		return representative;
	}

	public TermValue getState() {
		return state;
	}

	void setRepresentative(CalculationPoint representative) {
		this.representative = representative;
	}

	void execute() {
		if (inst != null) {
			inst.execute();
		} else if (node != null) {
			node.replaceWith(repl);
		}
	}

	void undo() {
		if (inst != null) {
			inst.undo();
		} else if (node != null) {
			// Undo swaps the roles, putting node back where repl stands. It needs repl to still
			// sit in the tree.
			repl.replaceWith(node);
		}
	}
}
