package de.tum.tra.terms;

/*
 * A MatchPair represents one match
 * of two nodes, and its result
 */
public class MatchPair {
	private Node left, right;
	private boolean success;

	public MatchPair(Node left, Node right, boolean success) {
		this.left = left;
		this.right = right;
		this.success = success;
	}

	public Node getLeft() {
		return left;
	}

	public Node getRight() {
		return right;
	}

	public boolean isSuccess() {
		return success;
	}
}
