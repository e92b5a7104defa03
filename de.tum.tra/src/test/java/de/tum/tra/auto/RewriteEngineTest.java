/*
 * Checks that the rewrite engine applies equations to a calculation one step at a time, changing
 * the shared term in place. It stops when no rule applies or when a rewrite would reach a state
 * the calculation already holds.
 */
package de.tum.tra.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.tum.tra.terms.Calculation;
import de.tum.tra.terms.Equation;
import de.tum.tra.terms.Term;

import java.util.Arrays;

import org.junit.Test;

public class RewriteEngineTest {

	@Test
	public void normalisesToNormalForm() throws Exception {
		Term t = new Term("s(s(0))+s(0)");
		Calculation calc = new Calculation(t);
		RewriteEngine engine = new RewriteEngine(calc,
				Arrays.asList(new Equation("0+X == X"), new Equation("s(X)+Y == s(X+Y)")));
		// The first step matches s(X)+Y with X=s(0) and Y=s(0), which gives s(s(0)+s(0)). Two more
		// steps, s(0)+s(0) to s(0+s(0)) and then 0+s(0) to s(0), reach s(s(s(0))).
		assertTrue(engine.step());
		assertEquals("s(s(0)+s(0))", t.unparse());
		while (engine.step())
			;
		assertEquals("s(s(s(0)))", t.unparse());
		// There are four graph nodes: the start state plus one for each of the three successful
		// steps.
		assertEquals(4, calc.getGraphNodes().size());
	}

	@Test
	public void stopsOnRepeatedState() throws Exception {
		Term t = new Term("a+b");
		RewriteEngine engine = new RewriteEngine(new Calculation(t), Arrays.asList(new Equation("X+Y == Y+X")));
		assertTrue(engine.step());
		// Swapping b+a yields a+b, which is already in the graph, so step reports false and the
		// term shows that earlier state again.
		assertFalse(engine.step());
		assertEquals("a+b", t.unparse());
	}
}
