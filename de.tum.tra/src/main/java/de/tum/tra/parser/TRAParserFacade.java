package de.tum.tra.parser;

import de.tum.tra.terms.App;
import de.tum.tra.terms.Node;
import de.tum.tra.terms.Term;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

/**
 * Static entry points that build a fresh lexer and parser for each call. No parser state is shared
 * between calls.
 */
public class TRAParserFacade {
	public static Term parseTerm(String txt) throws ParseError {
		return new Term(txt);
	}

	/**
	 * parse full equations as l == r with any TRA as l and r,
	 * no quantifiers, results in an equation, which is implicitly
	 * universally all variables quantified.
	 */
	public static App parseEquation(String txt) throws ParseError {
		try {
			// Internal parse errors are turned into the checked ParseError.
			return createParser(txt).equation();
		} catch (InternalParseError e) {
			throw new ParseError(e);
		} catch (RecognitionException e) {
			// reportError always throws InternalParseError, so no RecognitionException is expected
			// here.
			throw new RuntimeException(e); // should not happen
		}
	}

	/**
	 * Lexes the whole string with TRALexer.
	 */
	private static TRAParser createParser(String txt) {
		ANTLRStringStream stream = new ANTLRStringStream(txt);
		TRALexer toks = new TRALexer(stream);
		return new TRAParser(new CommonTokenStream(toks));
	}

	/**
	 * parse single TRA expression in line
	 */
	public static Node parseExpr(String txt) throws ParseError {
		try {
			// Unlike parseEquation, this requires the input to end after the expression.
			return createParser(txt).exprStart();
		} catch (InternalParseError e) {
			throw new ParseError(e);
		} catch (RecognitionException e) {
			throw new RuntimeException(e); // should not happen
		}
	}
}
