package de.tum.tra.parser;

/**
 * Checked form of InternalParseError, thrown by TRAParserFacade; the message says where the input
 * went wrong.
 */
public class ParseError extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the message unchanged and the internal error as the cause.
	 */
	public ParseError(InternalParseError e) {
		super(e.getMessage(), e);
	}
}
