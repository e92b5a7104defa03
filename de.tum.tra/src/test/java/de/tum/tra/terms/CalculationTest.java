/*
 * Checks how rewriting and instantiation change a term in place and record each new state in a
 * calculation graph. A rewrite that yields a state the graph already holds throws ResultExists,
 * and the tip then points back to that state. Moving the tip restores the term to the chosen
 * state, and listeners hear one step event for each rewrite and one tip event for each tip move.
 */
package de.tum.tra.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.tum.tra.auto.ResultExists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CalculationTest {

	@Test
	public void rewriteMatchesRepeatedVariablesOnlyOnEqualSubterms() throws Exception {
		Term t = new Term("f(a,a)+f(a,b)");
		Calculation calc = new Calculation(t);
		Equation eq = new Equation("f(X,X) == g(X)");
		MatchTrace trace = new MatchTrace();
		// At position "1", f(a,b) cannot match f(X,X), because X would need both a and b. The call
		// returns null, the term stays the same, and no graph node is added.
		assertNull(t.rewrite("1", eq, trace, calc));
		assertEquals("f(a,a)+f(a,b)", t.unparse());
		assertEquals(1, calc.getGraphNodes().size());
		assertTrue(!trace.getByLeft(eq.getLeft().getChildren()[1]).isSuccess());

		// The redex is captured before the rewrite replaces it, so the trace can be checked
		// against the original subject node.
		Node redex = t.getRoot().getChildren()[0];
		trace = new MatchTrace();
		assertNotNull(t.rewrite("0", eq, trace, calc));
		assertEquals("g(a)+f(a,b)", t.unparse());
		// The trace holds one pair for each pattern node: f and its two X arguments. All of them
		// succeed.
		assertEquals(3, trace.getTrace().length);
		assertSame(redex, trace.getTrace()[0].getRight());
		for (MatchPair p : trace.getTrace())
			assertTrue(p.isSuccess());
		assertEquals(2, calc.getGraphNodes().size());
	}

	@Test
	public void rewriteToKnownStateThrowsResultExists() throws Exception {
		Term t = new Term("a+b");
		Calculation calc = new Calculation(t);
		Equation comm = new Equation("X+Y == Y+X");
		// An empty position means the root.
		t.rewrite("", comm, MatchTrace.NULL_TRACE, calc);
		assertEquals("b+a", t.unparse());
		try {
			// The second swap gives a+b, which is the root state. The term shows a+b, the tip
			// resolves to the root, and the graph still has two nodes.
			t.rewrite("", comm, MatchTrace.NULL_TRACE, calc);
			fail();
		} catch (ResultExists e) {
			assertEquals("a+b", t.unparse());
			assertSame(calc.getRoot(), calc.getTip().getRepresentative());
			assertEquals(2, calc.getGraphNodes().size());
		}
	}

	@Test
	public void instantiateReplacesEveryOccurrence() throws Exception {
		Term t = new Term("f(X,g(X),Y)");
		Calculation calc = new Calculation(t);
		// Both occurrences of X are replaced, Y is untouched, and one graph node is added.
		t.instantiate((Var) t.getRoot().getChildren()[0], new Term("a+Z"), calc);
		assertEquals("f(a+Z,g(a+Z),Y)", t.unparse());
		assertEquals(2, calc.getGraphNodes().size());
		calc.setTip(calc.getRoot());
		assertEquals("f(X,g(X),Y)", t.unparse());
	}

	@Test
	public void setTipMovesBetweenBranchesAndMergesEqualStates() throws Exception {
		Term t = new Term("a+b");
		Calculation calc = new Calculation(t);
		final List<String> heard = new ArrayList<String>();
		calc.addCalculationListener(new ICalculationListener() {
			public void calculationStep(Calculation c, CalculationPoint pt) {
				heard.add("step " + pt.getState().unparse());
			}
			public void calculationTip(Calculation c, CalculationPoint pt) {
				heard.add("tip " + pt.getState().unparse());
			}
		});
		Equation comm = new Equation("X+Y == Y+X");
		t.rewrite("", comm, MatchTrace.NULL_TRACE, calc);
		CalculationPoint swapped = calc.getTip();
		calc.setTip(calc.getRoot());
		assertEquals("a+b", t.unparse());
		t.rewrite("0", new Equation("a == c"), MatchTrace.NULL_TRACE, calc);
		assertEquals("c+b", t.unparse());
		// Both b+a and c+b branch from the root, and setTip switches the term between them.
		calc.setTip(swapped);
		assertEquals("b+a", t.unparse());
		try {
			t.rewrite("", comm, MatchTrace.NULL_TRACE, calc);
			fail();
		} catch (ResultExists e) {
			assertSame(calc.getRoot(), calc.getTip().getRepresentative());
		}
		assertEquals(3, calc.getGraphNodes().size());
		// The last step event is still heard even though the rewrite throws ResultExists.
		assertEquals(Arrays.asList("step b+a", "tip a+b", "step c+b", "tip b+a", "step a+b"), heard);
	}

	@Test
	public void reverseLeavesOriginalAndHasSource() throws Exception {
		Equation eq = new Equation("s(X)+Y == s(X+Y)");
		// Reversal swaps the two sides, and the source is written without spaces. The original
		// equation keeps its direction, and each side belongs to its own equation.
		Equation rev = eq.getReverse();
		assertEquals("s(X+Y)==s(X)+Y", rev.getSource());
		assertEquals("s(X)+Y==s(X+Y)", eq.unparse());
		assertSame(eq.getRoot(), eq.getLeft().getParent());
		assertSame(eq, eq.getRight().getTerm());
		assertSame(rev, rev.getLeft().getTerm());

		Term t = new Term("s(a+b)");
		// The reversed rule rewrites s(a+b) at the root with X=a and Y=b.
		t.rewrite("", rev, MatchTrace.NULL_TRACE, new Calculation(t));
		assertEquals("s(a)+b", t.unparse());
	}
}
