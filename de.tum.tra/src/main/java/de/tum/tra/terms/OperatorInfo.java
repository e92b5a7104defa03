/*
 * Holds an operator's priority, where a higher value binds tighter, and whether it associates to
 * the left.
 */
package de.tum.tra.terms;

/*
 * Priority and associativity of an operator
 */
public class OperatorInfo{
	private int prio;
	private boolean leftAssoc;

	public OperatorInfo(int prio, boolean leftAssoc) {
		this.prio = prio;
		this.leftAssoc = leftAssoc;
	}

	public int getPriority() {
		return prio;
	}

	public boolean isLeftAssoc() {
		return leftAssoc;
	}
}
