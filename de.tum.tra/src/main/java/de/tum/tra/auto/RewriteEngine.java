package de.tum.tra.auto;

import de.tum.tra.terms.Calculation;
import de.tum.tra.terms.Equation;
import de.tum.tra.terms.MatchTrace;
import de.tum.tra.terms.Node;

import java.util.List;

/**
 * Rewrites the term of a calculation one step at a time: the nodes are tried from the root down
 * and left to right, and at each node the equations in their order; the first match is applied.
 */
public class RewriteEngine {
	private Calculation calc;
	private List<Equation> equations;

	public RewriteEngine(Calculation calc, List<Equation> equations) {
		this.calc = calc;
		// The list is kept, not copied, so later changes to it affect the following steps.
		this.equations = equations;
	}

	/**
	 * @return false when no equation matches anywhere or the step reached a known state
	 */
	public boolean step() {
		try {
			return rewriteFirst(calc.getTerm().getRoot()) != null;
		} catch (ResultExists e) {
			// A known state is reported like no match, so callers cannot tell the two apart.
			return false;
		}
	}

	private Node rewriteFirst(Node node) throws ResultExists {
		for (Equation eq : equations) {
			Node repl = node.rewrite(eq, MatchTrace.NULL_TRACE, calc);
			if (repl != null)
				return repl;
		}
		for (Node c : node.getChildren()) {
			Node repl = rewriteFirst(c);
			if (repl != null)
				return repl;
		}
		return null;
	}
}
