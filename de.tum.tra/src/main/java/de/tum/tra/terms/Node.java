package de.tum.tra.terms;

import de.tum.tra.auto.ResultExists;

import java.util.HashMap;

public abstract class Node {
	/**
	 * Ranks above every operator priority in App, so atomic operands never get parentheses.
	 */
	protected static final OperatorInfo OP_INFO_ATOMIC = new OperatorInfo(1000, true);
	private Node parent;
	protected Term term;

	public Term getTerm() {
		return term;
	}

	public Node getParent() {
		return parent;
	}

	protected void setParent(Node parent) {
		this.parent = parent;
		// Takes the parent's term along, so a freshly attached subtree needs setTerm if it spans
		// more nodes.
		if (this.parent != null)
			this.term = this.parent.term;
	}

	public void setTerm(Term term) {
		this.term = term;
	}

	public abstract String getLabel();

	private static Node[] EMPTY_CHILDREN = new Node[0];

	public Node[] getChildren() {
		return EMPTY_CHILDREN;
	}

	public boolean isVar() {
		if (this.getClass() == Var.class)
			return true;
		else
			return false;
	}

	public boolean isApp() {
		if (this.getClass() == App.class)
			return true;
		else
			return false;
	}

	public abstract boolean equalsDeep(Node t, MatchTrace trace);

	public abstract int hashCodeDeep();

	public abstract Node copyDeep();

	/****************************************************************
	 * The following section handles eq-links (without path compression)
	 * 
	 * An eq-link connects a node to an equivalent node. Each link carries
	 * the time of the transaction it was set in; links set at another time
	 * are ignored, so no eq-link needs to be reverted.
	 *  
	 */

	/**
	 * counter handing out transaction times
	 */
	private static long nextEqTime = 1;
	/**
	 * time link of node
	 */
	protected long eqTime;
	/**
	 * equivalence link of node
	 */
	protected Node eq;

	public static long nextEqTime() {
		// Each call gives a new time, so links from earlier transactions stop counting without
		// being cleared.
		return nextEqTime++;
	}

	/**
	 * sets the eq-link from this node to the given node; the link may be set
	 * only once per transaction
	 * 
	 * @param eq
	 *            target of eq-link
	 * @param now
	 *            time of transaction
	 */
	public void unionEq(Node eq, long now) {
		checkNotEq(now);
		this.eq = eq;
		this.eqTime = now;
	}

	/**
	 * returns the (transitive) root node reached via eq-links of the given
	 * transaction
	 * 
	 * @param now
	 *            time of transaction
	 * @return the eq root
	 */
	public Node findEq(long now) {
		Node p = this;
		// A link whose time differs from now ends the chain as if it were absent.
		while (p.eq != null && p.eqTime == now)
			p = p.eq;
		return p;
	}

	private void checkNotEq(long now) {
		// Setting a link again within the same transaction is an error. A stale link from an older
		// time may be overwritten.
		if (eqTime == now && eq != null)
			throw new RuntimeException("Cannot set eq-link again");
	}

	
	/**
	* share variables with identical name 
	*/
	public abstract void shareVariables(HashMap<String,Var> vars);

	
	/**
	* Check whether this node, as a pattern, matches the given node obj.
	 * 
	 * The MatchTrace records the pairs of Node
	 * which were matched and whether they succeeded.
	 * 
	 * @param obj object to match this to
	 * @param now time of transaction
	 * @param trace trace of previous matches in the current match
	 * @return true iff match succeeded
	 */
	public abstract boolean match(Node obj, long now, MatchTrace trace);

	/**
	* create a tree instance of this with instantiating unmatched variables
	 * 
	 * @param now
	 *            time of transaction
	 * @return an instance with bound eq parent
	*/
	public abstract Node createInstance(long now);

	protected abstract OperatorInfo getOpInfo();

	/*
	 * Method wrapper around unparse()
	 */
	public final String unparse() {
		StringBuilder res = new StringBuilder();
		unparse(res);
		return res.toString();
	}

	/*
	 * Output human readable representation
	 */
	protected abstract void unparse(StringBuilder res);

	/**
	 * Return subterm of this Node located by Path
	 * 
	 * @param path
	 *            PathIterator to get to the desired Subterm
	 * @return Subterm located by path
	 */
	public abstract Node getSubterm(PathIterator path);

	/**
	 * Replace this node by another node in the containing tree
	 * 
	 * @param repl
	 *            repl replacement Node
	 */
	void replaceWith(Node repl) {
		// The term is set before the swap so that listeners see a consistent replacement.
		repl.setTerm(term);

		if (parent != null) {
			// fire replacement event on Term (to update Term listeners)
			parent.replaceChild(this, repl);
			repl.parent = parent;
			// Fired only for inner nodes. For the root, Term.setRoot fires the event instead.
			term.fire(new TermChangeEvent(term, parent, this, repl));
		} else {
			term.setRoot(repl);
		}
	}

	protected abstract void replaceChild(Node child, Node repl);

	/**
	 * Replace subnodes with Var v equal to Var equals by term t and add Instantiation to inst
	 * 
	 * @param equals
	 *            Variable to be replaced
	 * @param t
	 *            Term to replace Var equals
	 * @param inst
	 *            Instantiation-Object to add the Instantiation to
	 */
	public abstract void instantiate(Var equals, Node t, Instantiation inst);

	/**
	 * Meta-Method bundling Node rewrites for CalculationPoints and Rewriting
	 * 
	 * @param eq
	 *            Equation containing LHS to match with and RHS replacing
	 * @param trace
	 *            MatchTrace to append Rewrite-Matches to
	 * @param calc
	 *            Calculation to track result
	 * @return null if match failed, the replacement node otherwise
	 * @throws ResultExists
	 */
	public Node rewrite(Equation eq, MatchTrace trace, Calculation calc) throws ResultExists {
		// Each rewrite uses a fresh time, so eq links left over from earlier matches are ignored.
		long now = nextEqTime();

		if (eq.getLeft().match(this, now, trace)) {
			Node rhs = eq.getRight().createInstance(now);

			replaceWith(rhs);

			// Tracked after the term has changed. ResultExists leaves the change applied.
			calc.trackReplacement(this, rhs);

			return rhs;
		}
		return null;
	}
}
