package de.tum.tra.terms;

/*
 * Represents the change of a node
 * * This event provides the parent of the node that was replaced, the former
 * * node and its replacement. If an empty parent field is provided, the
 * * replaced node was the root-node.
 */
public class TermChangeEvent {
	private final Term term;
	private final Node parent,node,repl;

	public TermChangeEvent(Term term, Node parent, Node node, Node repl) {
		this.term = term;
		this.parent = parent;
		this.node = node;
		this.repl = repl;
	}

	public Node getParent() {
		return parent;
	}

	public Term getTerm() {
		return term;
	}

	public Node getReplacement() {
		return repl;
	}

	public Node getNode() {
		return node;
	}
}
