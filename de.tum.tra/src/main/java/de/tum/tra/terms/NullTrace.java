package de.tum.tra.terms;

/*
 * MatchTrace that ommits any trace recording, saves memory
 * and time, but can not be extracted
 * 
 *
 */
public class NullTrace extends MatchTrace {
	
	/**
	 * Shares state with MatchTrace.NULL_TRACE. Both are stateless, so either one will do.
	 */
	public static final MatchTrace INSTANCE = new NullTrace();
	
	public void success(Node left, Node right) {}
	
	public void unionEq(Node left, Node right) {}
	
	public void failure(Node left, Node right) {}
	
	public void trace(Node left, Node right, boolean success) {}


	public MatchPair[] getTrace() {
		// Getting the trace always throws, so callers must not ask a NullTrace for its pairs.
		throw new IllegalArgumentException("Cannot extract NullTrace");
	}

	
}
