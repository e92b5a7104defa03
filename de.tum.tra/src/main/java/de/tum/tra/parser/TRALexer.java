/*
 * mTokens reads one token from the look-ahead. A name led by a letter becomes ID, a digit run
 * becomes INT, and white space is skipped. The operators get fixed types from T__7 to T__17.
 * reportError turns any recognition error into InternalParseError, so lexing stops at the first
 * bad character rather than recovering.
 */
package de.tum.tra.parser;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;

/**
 * Lexer for TRA terms, giving the token types of TRAParser. White space is skipped; a character
 * that starts no token stops the parse with InternalParseError, as TRAParser.reportError does.
 */
public class TRALexer extends Lexer {
    public static final int EOF = -1;
    public static final int ID = 4;
    public static final int INT = 5;
    public static final int WS = 6;
    /**
     * The literal tokens: == is 7, =?= 8, \/ 9, /\ 10, and the characters of SINGLE follow from
     * 11.
     */
    public static final int T__7 = 7;
    public static final int T__8 = 8;
    public static final int T__9 = 9;
    public static final int T__10 = 10;
    public static final int T__11 = 11;
    public static final int T__12 = 12;
    public static final int T__13 = 13;
    public static final int T__14 = 14;
    public static final int T__15 = 15;
    public static final int T__16 = 16;
    public static final int T__17 = 17;

    /**
     * The one-character tokens, at the index of their type less 11.
     */
    private static final String SINGLE = "+-*.(,)";

    public TRALexer(CharStream input) {
        this(input, new RecognizerSharedState());
    }
    public TRALexer(CharStream input, RecognizerSharedState state) {
        super(input, state);
    }

    public String getGrammarFileName() { return "TRA.g"; }

    @Override
    public void reportError(RecognitionException e) {
        // Throws instead of reporting, so the error leaves the lexer with its position header
        // attached.
        throw new InternalParseError(getErrorHeader(e)+" "+getErrorMessage(e, getTokenNames()),e);
    }

    public void mTokens() throws RecognitionException {
        // LA(1) is the next character, not yet consumed.
        int c = input.LA(1);
        if (Character.isLetter(c)) {
            // ID : letter (letter | digit | '_')*
            do input.consume(); while (Character.isLetterOrDigit(input.LA(1)) || input.LA(1) == '_');
            state.type = ID;
        } else if (Character.isDigit(c)) {
            // INT : digit+
            do input.consume(); while (Character.isDigit(input.LA(1)));
            state.type = INT;
        } else if (Character.isWhitespace(c)) {
            do input.consume(); while (Character.isWhitespace(input.LA(1)));
            // skip drops this token and goes on to the next, so white space never reaches the
            // parser.
            skip();
        } else if (c == '=') {
            // '==' or '=?='
            match('=');
            // After the first '=', a '?' picks =?=; any other character must be a second '=', or
            // match fails.
            if (input.LA(1) == '?') {
                match("?=");
                state.type = T__8;
            } else {
                match('=');
                state.type = T__7;
            }
        } else if (c == '\\') {
            // Only a backslash followed by '/' is valid; match fails on anything else.
            match("\\/");
            state.type = T__9;
        } else if (c == '/') {
            match("/\\");
            state.type = T__10;
        } else if (SINGLE.indexOf(c) >= 0) {
            input.consume();
            // The type is 11 plus the position in SINGLE: '(' at index 4 gives 15, and ')' at 6
            // gives 17.
            state.type = T__11 + SINGLE.indexOf(c);
        } else {
            // Any other character, such as '#', starts no token.
            throw new NoViableAltException("", 0, 0, input);
        }
    }
}
