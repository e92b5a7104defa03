package de.tum.tra.terms;

public interface ICalculationListener {
	/*
	 * Notify the listener about a change in calculation (new replacement added)
	 */
	void calculationStep(Calculation calc, CalculationPoint point);
	/*
	 * Notify the listener about a change of tip
	 */
	void calculationTip(Calculation calc, CalculationPoint point);
}
