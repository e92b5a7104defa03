package de.tum.tra.terms;

import de.tum.tra.parser.ParseError;
import de.tum.tra.parser.TRAParserFacade;

/*
 * An Equation is a Term representing the overall Equation, but making
 * the left and right hand sides directly accessible. 
 */
public class Equation extends Term {
	private Node left;
	private Node right;

	public Equation(String source) throws ParseError {
		this.source = source;

		App app = TRAParserFacade.parseEquation(source);
		initRoot(app);

		// The parsed root is taken to be an application with at least two arguments.
		left = app.getArgs()[0];
		right = app.getArgs()[1];
	}

	private Equation(String source, App root) {
		this.source = source;
		initRoot(root);

		left = root.getArgs()[0];
		right = root.getArgs()[1];
	}

	public Node getLeft() {
		return left;
	}

	public Node getRight() {
		return right;
	}

	public Equation getReverse() {
		// The copies keep right and left from being re-parented away from this equation.
		App r = new App("==", right.copyDeep(), left.copyDeep());
		// note: source computed based on unparsed root node
		return new Equation(r.unparse(), r);
	}
}
