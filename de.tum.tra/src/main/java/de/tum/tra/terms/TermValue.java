/*
 * Snapshots a term's state by deep-copying its root at construction, so later edits to the live
 * term leave the snapshot unchanged. Equality needs the same Term instance and deep-equal trees,
 * and hashing uses the deep hash, which lets Calculation use snapshots as map keys. findCopyOf
 * finds the copy of a live node through the eq-links that copyDeep sets.
 */
package de.tum.tra.terms;

import org.eclipse.core.runtime.Assert;

/*
 * This class is the object that the CalclulationPoints are storing as a snapshot of a Term's state
 */
public class TermValue {

	protected Term t;
	protected Node root;

	TermValue() {
	};

	public TermValue(Term t) {
		this.t = t;
		this.root = t.root.copyDeep();
	}

	public int hashCode() {
		return root.hashCodeDeep();
	}

	public boolean equals(Object obj) {
		if (obj == null || obj.getClass() != this.getClass())
			return false;

		TermValue v = (TermValue) obj;
		// Trees that are equal but come from different Term objects compare unequal.
		if (v.t != this.t || !v.root.equalsDeep(this.root, NullTrace.INSTANCE))
			return false;

		return true;
	}

	public Node findCopyOf(Node node) {
		Assert.isNotNull(node);
		Node cpy = findCopyRec(node, root);
		if (cpy == null)
			throw new IllegalArgumentException("Node unexpectedly not found");
		else
			return cpy;
	}

	private Node findCopyRec(Node node, Node t) {
		// Matches the eq-link by identity and descends only through App nodes.
		if (t.eq == node)
			return t;
		else if (t.getClass() == App.class) {
			for (Node c : ((App) t).getArgs()) {
				Node cpy = findCopyRec(node, c);
				if (cpy != null)
					return cpy;
			}
			return null;
		} else
			return null;
	}

	public String unparse() {
		return root.unparse();
	}

}
