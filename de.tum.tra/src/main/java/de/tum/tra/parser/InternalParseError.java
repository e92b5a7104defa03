package de.tum.tra.parser;

import org.antlr.runtime.RecognitionException;

/**
 * Ends a parse at the first syntax error (see TRAParser.reportError); TRAParserFacade turns it
 * into a ParseError.
 */
public class InternalParseError extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so it can leave reportError, whose signature declares no exception.
	 */
	public InternalParseError(String msg, RecognitionException e) {
		super(msg, e);
	}
}
