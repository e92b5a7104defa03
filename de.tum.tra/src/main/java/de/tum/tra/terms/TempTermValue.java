package de.tum.tra.terms;

/*
 * This TermValue does not hold copies of a Terms root
 * and acts as a weaker reference
 * 
 */
public class TempTermValue extends TermValue
{
	/**
	 * Holds the live root, so it changes along with the term.
	 */
	public TempTermValue(Term t) {
		super();
		this.t=t;
		this.root=t.getRoot();
	}
}
