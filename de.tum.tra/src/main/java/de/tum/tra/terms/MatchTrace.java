package de.tum.tra.terms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * A MatchTrace is a protocol of the node pairs compared
 * during matching, in order, together with their result.
 * Pairs can also be looked up by their left node.
 * 
 */

public class MatchTrace {
	public static final MatchTrace NULL_TRACE = new NullTrace();

	private List<MatchPair> trace = new ArrayList<MatchPair>();

	/**
	 * Only the last pair per left node is kept, so a node matched twice is found with its latest
	 * result.
	 */
	private HashMap<Node, MatchPair> index = new HashMap<Node, MatchPair>();

	public void success(Node left, Node right) {
		addPair(new MatchPair(left, right, true));
	}

	/**
	 * Records the pair as a success, the same as success().
	 */
	public void unionEq(Node left, Node right) {
		addPair(new MatchPair(left, right, true));
	}

	public void failure(Node left, Node right) {
		addPair(new MatchPair(left, right, false));
	}

	public void trace(Node left, Node right, boolean success) {
		addPair(new MatchPair(left, right, success));
	}

	public MatchPair getByLeft(Node left) {
		return index.get(left);
	}

	protected void addPair(MatchPair p) {
		trace.add(p);
		index.put(p.getLeft(), p);
	}

	public MatchPair[] getTrace() {
		return trace.toArray(new MatchPair[trace.size()]);
	}

}
