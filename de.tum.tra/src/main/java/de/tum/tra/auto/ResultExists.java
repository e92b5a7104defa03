package de.tum.tra.auto;

/**
 * Thrown by Calculation when a step leads to a state that is already known.
 */
public class ResultExists extends Exception {
	/**
	 * A fixed value keeps the serialized form stable when the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
}
