/*
 * Parses text in a small term language into trees of App and Var nodes by recursive descent, with
 * one method per grammar rule that reads lookahead from the shared token stream and calls the next
 * tighter rule. Precedence runs from eqExpr, the loosest, through orExpr, andExpr, addExpr,
 * multExpr and consExpr down to atom. Each level builds App nodes named by the operator text, with
 * children from the level below. equation and exprStart are the entry points; both consume tokens
 * from the same stream, so a second call continues where the first stopped. Any syntax error is
 * turned by reportError into an unchecked InternalParseError, which ends the parse at the first
 * error.
 */
package de.tum.tra.parser;

import de.tum.tra.terms.App;
import de.tum.tra.terms.Node;
import de.tum.tra.terms.Var;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

public class TRAParser extends Parser {
    /**
     * Indexed by token type: entry 4 is ID, 5 is INT and 6 is WS, and entries 7 to 17 are the
     * literal operators and punctuation whose types are the T__ constants below. Entries 0 to 3
     * are ANTLR's reserved types. reportError uses this array to print expected and found tokens.
     */
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "ID", "INT", "WS", "'=='", "'=?='", "'\\\\/'", "'/\\\\'", "'+'", "'-'", "'*'", "'.'", "'('", "','", "')'"
    };
    /**
     * Each token type equals the index of its name in tokenNames, e.g. T__15 is '(' and T__17 is
     * ')'. The rule methods below test the raw numbers (7, 8, 15 and so on) rather than these
     * names, so both must agree.
     */
    public static final int WS = 6;
    public static final int T__16 = 16;
    public static final int T__15 = 15;
    public static final int T__17 = 17;
    public static final int T__12 = 12;
    public static final int T__11 = 11;
    public static final int T__14 = 14;
    public static final int T__13 = 13;
    public static final int T__10 = 10;
    public static final int INT = 5;
    public static final int ID = 4;
    /**
     * The end-of-input type; only exprStart matches it.
     */
    public static final int EOF = -1;
    public static final int T__9 = 9;
    public static final int T__8 = 8;
    public static final int T__7 = 7;


        /**
         * Starts with a fresh RecognizerSharedState, which holds the follow-set stack that every
         * rule method pushes with pushFollow and pops with state._fsp--.
         */
        public TRAParser(TokenStream input) {
            this(input, new RecognizerSharedState());
        }
        /**
         * Lets the caller supply the recogniser state that holds the follow sets and error
         * tracking used during the parse.
         */
        public TRAParser(TokenStream input, RecognizerSharedState state) {
            super(input, state);
             
        }
        
    /**
     * Supplies the names that reportError uses when it renders expected and found tokens in a
     * message.
     */
    public String[] getTokenNames() { return TRAParser.tokenNames; }
    public String getGrammarFileName() { return "/home/gast/Vorlesungen/trs13/eclipse/de.tum.tra/src/de/tum/tra/parser/TRA.g"; }



    	/**
    	 * Overrides ANTLR's report-and-continue behaviour: the error header, which gives the input
    	 * position, is joined with the message and thrown as InternalParseError, so the first
    	 * error ends the parse. The overridden method declares no checked exception, so
    	 * InternalParseError must be unchecked. It is therefore not a RecognitionException and
    	 * passes through every rule's catch clause unchanged.
    	 */
    	@Override
    	public void reportError(RecognitionException e) {
    		String[] tokenNames = getTokenNames();
    		String hdr = getErrorHeader(e);
    		String msg = getErrorMessage(e, tokenNames);
    		throw new InternalParseError(hdr+" "+msg,e);
    	}



    // $ANTLR start "equation"
    // equation returns [App e] : l= expr '==' r= expr ;
    public final App equation() throws RecognitionException {
        // Holds the result built from l and r once both sides and the '==' token have been read.
        App e = null;

        Node l =null;

        Node r =null;


        try {
            // l= expr '==' r= expr
            {
            // pushFollow records which tokens may follow this sub-rule so that ANTLR error
            // recovery can resynchronise. The state._fsp-- after the call pops that entry again;
            // each push must stay paired with a pop, or the follow stack drifts for later rules.
            pushFollow(FOLLOW_expr_in_equation120);
            l=expr();

            state._fsp--;


            // Token type 7 is '=='. Both sides are parsed by expr, so either side may contain
            // '=?=', which binds looser than every operator except '=='.
            match(input,7,FOLLOW_7_in_equation122); 

            pushFollow(FOLLOW_expr_in_equation126);
            r=expr();

            state._fsp--;


                // Builds the equation as a two-child App named "==", e.g. "f(X) == X" gives
                // App("==", App("f", Var X), Var X).
                e = new App("==",l,r);

            }

        }
        catch (RecognitionException re) {
            // reportError rethrows as InternalParseError, which every enclosing rule lets through,
            // so the caller sees the error raised by the innermost failing rule.
            reportError(re);
            recover(input,re);
        }
        return e;
    }
    // $ANTLR end "equation"



    // $ANTLR start "exprStart"
    // exprStart returns [Node t] : e= expr EOF ;
    public final Node exprStart() throws RecognitionException {
        Node t = null;

        Node e =null;


        try {
            // e= expr EOF
            {
            pushFollow(FOLLOW_expr_in_exprStart144);
            e=expr();

            state._fsp--;


            // Requiring EOF makes the entire input a single expression. Leftover tokens, such as
            // the trailing ')' in "a)", fail here instead of being left unread.
            match(input,EOF,FOLLOW_EOF_in_exprStart146); 

            t = e;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return t;
    }
    // $ANTLR end "exprStart"



    // $ANTLR start "expr"
    // expr returns [Node t] : e= eqExpr ;
    public final Node expr() throws RecognitionException {
        Node t = null;

        Node e =null;


        try {
            // e= eqExpr
            {
            // expr only delegates to eqExpr. atom, equation and exprStart call expr, so the
            // loosest level is named in one place.
            pushFollow(FOLLOW_eqExpr_in_expr166);
            e=eqExpr();

            state._fsp--;


                t =e;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return t;
    }
    // $ANTLR end "expr"



    // $ANTLR start "eqExpr"
    // eqExpr returns [Node t] : l= orExpr ( '=?=' r= addExpr )? ;
    public final Node eqExpr() throws RecognitionException {
        Node t = null;

        Node l =null;

        Node r =null;


        try {
            // l= orExpr ( '=?=' r= addExpr )?
            {

                // rhs stays null unless the optional '=?=' branch runs, and the code below relies
                // on this to tell "a" from "a =?= b".
                Node rhs = null;

            pushFollow(FOLLOW_orExpr_in_eqExpr195);
            l=orExpr();

            state._fsp--;


            // ( '=?=' r= addExpr )?
            int alt1=2;
            int LA1_0 = input.LA(1);

            // Token 8 is '=?='. The branch is optional and taken at most once, so in "a =?= b =?=
            // c" parsing stops before the second '=?='; under exprStart that token then fails the
            // EOF match.
            if ( (LA1_0==8) ) {
                alt1=1;
            }
            switch (alt1) {
                case 1 :
                    // '=?=' r= addExpr
                    {
                    match(input,8,FOLLOW_8_in_eqExpr198); 

                    pushFollow(FOLLOW_addExpr_in_eqExpr202);
                    // The right side is parsed at addExpr level, tighter than the left side's
                    // orExpr. So "a =?= b \/ c" leaves "\/ c" unconsumed, and an or or and on the
                    // right needs parentheses.
                    r=addExpr();

                    state._fsp--;


                              rhs = r;

                    }
                    break;

            }



              // Without '=?=' the orExpr result is passed up unchanged, so no wrapper node is
              // added.
              if (rhs == null) {
                t = l;
              }
              else {
                t = new App("=?=",l,rhs);
              }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return t;
    }
    // $ANTLR end "eqExpr"



    // $ANTLR start "orExpr"
    // orExpr returns [Node t] : e= andExpr ( '\\\\/' e= andExpr )* ;
    public final Node orExpr() throws RecognitionException {
        Node t = null;

        Node e =null;


        try {
            // e= andExpr ( '\\\\/' e= andExpr )*
            {
            pushFollow(FOLLOW_andExpr_in_orExpr231);
            e=andExpr();

            state._fsp--;


              t = e;

            // ( '\\\\/' e= andExpr )*
            loop2:
            do {
                int alt2=2;
                int LA2_0 = input.LA(1);

                // Token 9 is the or operator '\/'; the loop repeats as long as that token comes
                // next.
                if ( (LA2_0==9) ) {
                    alt2=1;
                }


                switch (alt2) {
            	case 1 :
            	    // '\\\\/' e= andExpr
            	    {
            	    match(input,9,FOLLOW_9_in_orExpr236); 

            	    pushFollow(FOLLOW_andExpr_in_orExpr240);
            	    e=andExpr();

            	    state._fsp--;


            	      // Folds to the left: "a \/ b \/ c" yields App("\/", App("\/", a, b), c). The
            	      // Java literal "\\/" is the two characters backslash and slash, the same
            	      // text as the token.
            	      t = new App("\\/",t,e);

            	    }
            	    break;

            	default :
            	    break loop2;
                }
            } while (true);

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return t;
    }
    // $ANTLR end "orExpr"



    // $ANTLR start "andExpr"
    // andExpr returns [Node t] : e= addExpr ( '/\\\\' e= addExpr )* ;
    public final Node andExpr() throws RecognitionException {
        Node t = null;

        Node e =null;


        try {
            // e= addExpr ( '/\\\\' e= addExpr )*
            {
            pushFollow(FOLLOW_addExpr_in_andExpr263);
            e=addExpr();

            state._fsp--;


                      t = e;

            // ( '/\\\\' e= addExpr )*
            loop3:
            do {
                int alt3=2;
                int LA3_0 = input.LA(1);

                // Token 10 is the and operator '/\'; the loop repeats as long as that token comes
                // next.
                if ( (LA3_0==10) ) {
                    alt3=1;
                }


                switch (alt3) {
            	case 1 :
            	    // '/\\\\' e= addExpr
            	    {
            	    match(input,10,FOLLOW_10_in_andExpr268); 

            	    pushFollow(FOLLOW_addExpr_in_andExpr272);
            	    e=addExpr();

            	    state._fsp--;


            	          	// Uses the same left fold as orExpr one level tighter, so "a \/ b /\
            	          	// c" gives App("\/", a, App("/\", b, c)).
            	          	t = new App("/\\",t,e);

            	    }
            	    break;

            	default :
            	    break loop3;
                }
            } while (true);

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return t;
    }
    // $ANTLR end "andExpr"



    // $ANTLR start "addExpr"
    // addExpr returns [Node t] : e= multExpr ( '+' e= multExpr | '-' e= multExpr )* ;
    public final Node addExpr() throws RecognitionException {
        Node t = null;

        Node e =null;


        try {
            // e= multExpr ( '+' e= multExpr | '-' e= multExpr )*
            {
            pushFollow(FOLLOW_multExpr_in_addExpr297);
            e=multExpr();

            state._fsp--;


                    t = e;

            // ( '+' e= multExpr | '-' e= multExpr )*
            loop4:
            do {
                // alt4 starts at 3, the exit case. Type 11 ('+') selects 1 and type 12 ('-')
                // selects 2.
                int alt4=3;
                int LA4_0 = input.LA(1);

                if ( (LA4_0==11) ) {
                    alt4=1;
                }
                else if ( (LA4_0==12) ) {
                    alt4=2;
                }


                switch (alt4) {
            	case 1 :
            	    // '+' e= multExpr
            	    {
            	    match(input,11,FOLLOW_11_in_addExpr313); 

            	    pushFollow(FOLLOW_multExpr_in_addExpr317);
            	    e=multExpr();

            	    state._fsp--;


            	          	// '+' and '-' share one level and fold left, so "a - b + c" is
            	          	// App("+", App("-", a, b), c).
            	          	t = new App("+",t,e);

            	    }
            	    break;
            	case 2 :
            	    // '-' e= multExpr
            	    {
            	    match(input,12,FOLLOW_12_in_addExpr333); 

            	    pushFollow(FOLLOW_multExpr_in_addExpr337);
            	    e=multExpr();

            	    state._fsp--;


            	          	t = new App("-",t,e);

            	    }
            	    break;

            	default :
            	    break loop4;
                }
            } while (true);

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return t;
    }
    // $ANTLR end "addExpr"



    // $ANTLR start "multExpr"
    // multExpr returns [Node t] : e= consExpr ( '*' e= consExpr )* ;
    public final Node multExpr() throws RecognitionException {
        Node t = null;

        Node e =null;


        try {
            // e= consExpr ( '*' e= consExpr )*
            {
            pushFollow(FOLLOW_consExpr_in_multExpr375);
            e=consExpr();

            state._fsp--;


                    t = e;

            // ( '*' e= consExpr )*
            loop5:
            do {
                int alt5=2;
                int LA5_0 = input.LA(1);

                // Token 13 is '*'.
                if ( (LA5_0==13) ) {
                    alt5=1;
                }


                switch (alt5) {
            	case 1 :
            	    // '*' e= consExpr
            	    {
            	    match(input,13,FOLLOW_13_in_multExpr380); 

            	    pushFollow(FOLLOW_consExpr_in_multExpr384);
            	    e=consExpr();

            	    state._fsp--;


            	          	// '*' binds tighter than '+' and '-', so "a + b * c" yields App("+",
            	          	// a, App("*", b, c)); repeated '*' folds left.
            	          	t = new App("*",t,e);

            	    }
            	    break;

            	default :
            	    break loop5;
                }
            } while (true);

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return t;
    }
    // $ANTLR end "multExpr"



    // $ANTLR start "consExpr"
    // consExpr returns [Node t] : e= atom ( '.' e= consExpr )? ;
    public final Node consExpr() throws RecognitionException {
        Node t = null;

        Node e =null;


        try {
            // e= atom ( '.' e= consExpr )?
            {
            pushFollow(FOLLOW_atom_in_consExpr420);
            e=atom();

            state._fsp--;


                    t = e;

            // ( '.' e= consExpr )?
            int alt6=2;
            int LA6_0 = input.LA(1);

            // Token 14 is '.'; at most one '.' is read directly here, and further ones are read by
            // the recursive call.
            if ( (LA6_0==14) ) {
                alt6=1;
            }
            switch (alt6) {
                case 1 :
                    // '.' e= consExpr
                    {
                    match(input,14,FOLLOW_14_in_consExpr425); 

                    pushFollow(FOLLOW_consExpr_in_consExpr431);
                    // Recursing into consExpr instead of looping makes '.' right-associative:
                    // "a.b.c" yields App(".", a, App(".", b, c)).
                    e=consExpr();

                    state._fsp--;


                      	// t still holds the atom from before the recursion, so the atom becomes
                      	// the left child and the recursive result the right child.
                      	t = new App(".",t,e);

                    }
                    break;

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return t;
    }
    // $ANTLR end "consExpr"



    // $ANTLR start "atom"
    // atom returns [Node t] : (i= INT | s= ID ( '(' (e= expr ( ',' e= expr )* )? ')' )? | '(' e= expr ')' );
    public final Node atom() throws RecognitionException {
        Node t = null;

        Token i=null;
        Token s=null;
        Node e =null;


        try {
            // One token of lookahead picks the alternative: INT, ID, or type 15 '(' for a
            // parenthesised group. Any other token, e.g. ')' or an operator, throws
            // NoViableAltException, which the catch below passes to reportError.
            int alt10=3;
            switch ( input.LA(1) ) {
            case INT:
                {
                alt10=1;
                }
                break;
            case ID:
                {
                alt10=2;
                }
                break;
            case 15:
                {
                alt10=3;
                }
                break;
            default:
                NoViableAltException nvae =
                    new NoViableAltException("", 10, 0, input);

                throw nvae;

            }

            switch (alt10) {
                case 1 :
                    // i= INT
                    {
                    i=(Token)match(input,INT,FOLLOW_INT_in_atom458); 

                      // A number becomes a constant App whose name is its digit text and whose
                      // children are App.EMPTY_ARGS; it never becomes a Var.
                      t = new App(i!=null?i.getText():null,App.EMPTY_ARGS);

                    }
                    break;
                case 2 :
                    // s= ID ( '(' (e= expr ( ',' e= expr )* )? ')' )?
                    {

                      		// args stays null when no '(' follows the identifier. That null versus
                      		// non-null difference, not the list size, separates "f" from "f()".
                      		List<Node> args = null;

                    s=(Token)match(input,ID,FOLLOW_ID_in_atom481); 

                    // ( '(' (e= expr ( ',' e= expr )* )? ')' )?
                    int alt9=2;
                    int LA9_0 = input.LA(1);

                    if ( (LA9_0==15) ) {
                        alt9=1;
                    }
                    switch (alt9) {
                        case 1 :
                            // '(' (e= expr ( ',' e= expr )* )? ')'
                            {
                            match(input,15,FOLLOW_15_in_atom484); 

                              		// The capacity of 5 is only a sizing hint; the list grows to
                              		// hold more arguments.
                              		args = new ArrayList<Node>(5);

                            // (e= expr ( ',' e= expr )* )?
                            int alt8=2;
                            int LA8_0 = input.LA(1);

                            // Types 4 (ID), 5 (INT) and 15 '(' are exactly the tokens that can
                            // start an expr. Any other token here means an empty argument list,
                            // and the ')' match below follows.
                            if ( ((LA8_0>=ID && LA8_0<=INT)||LA8_0==15) ) {
                                alt8=1;
                            }
                            switch (alt8) {
                                case 1 :
                                    // e= expr ( ',' e= expr )*
                                    {
                                    pushFollow(FOLLOW_expr_in_atom503);
                                    e=expr();

                                    state._fsp--;


                                      				args.add(e);

                                    // ( ',' e= expr )*
                                    loop7:
                                    do {
                                        int alt7=2;
                                        int LA7_0 = input.LA(1);

                                        // Token 16 is ','. Each comma must be followed by another
                                        // expr, so "f(a,)" fails when atom sees ')'.
                                        if ( (LA7_0==16) ) {
                                            alt7=1;
                                        }


                                        switch (alt7) {
                                    	case 1 :
                                    	    // ',' e= expr
                                    	    {
                                    	    match(input,16,FOLLOW_16_in_atom508); 

                                    	    pushFollow(FOLLOW_expr_in_atom512);
                                    	    e=expr();

                                    	    state._fsp--;


                                    	      				args.add(e);

                                    	    }
                                    	    break;

                                    	default :
                                    	    break loop7;
                                        }
                                    } while (true);


                                    }
                                    break;

                            }


                            // Token 17 ')' closes the argument list in both the empty and the
                            // non-empty case.
                            match(input,17,FOLLOW_17_in_atom520); 

                            }
                            break;

                    }



                      		// A bare identifier is a Var only when its first character is upper
                      		// case: "X" becomes Var X and "x" becomes App("x") with no children.
                      		// With parentheses it is always an App, so "F()" and "F(a)" are
                      		// applications.
                      		if (args == null) {
                      			// identifiers starting with an upper-case letter are variables
                      			if (Character.isUpperCase(s.getText().charAt(0)) )
                      				t = new Var(s!=null?s.getText():null);
                      			else
                      				t = new App(s!=null?s.getText():null,App.EMPTY_ARGS);
                      			}
                      		else {
                      			// Arguments keep their source order: "f(a, g(b))" gives App("f",
                      			// [a, App("g", [b])]), and "f()" gives App("f") with a zero-length
                      			// array.
                      			t = new App(s!=null?s.getText():null,args.toArray(new Node[args.size()]));
                      		}

                    }
                    break;
                case 3 :
                    // '(' e= expr ')'
                    {
                    // Parentheses only group: the inner tree is returned as it is, with no node
                    // for the brackets, so in "(a + b) * c" the sum sits directly under '*'.
                    match(input,15,FOLLOW_15_in_atom541); 

                    pushFollow(FOLLOW_expr_in_atom545);
                    e=expr();

                    state._fsp--;


                    match(input,17,FOLLOW_17_in_atom547); 

                    t =e;

                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return t;
    }
    // $ANTLR end "atom"


 

    public static final BitSet FOLLOW_expr_in_equation120 = new BitSet(new long[]{0x0000000000000080L});
    /**
     * Follow sets, one per call site, handed to pushFollow and match; ANTLR's recovery reads them
     * to decide where to resynchronise.
     */
    public static final BitSet FOLLOW_7_in_equation122 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_expr_in_equation126 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_expr_in_exprStart144 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_EOF_in_exprStart146 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_eqExpr_in_expr166 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_orExpr_in_eqExpr195 = new BitSet(new long[]{0x0000000000000102L});
    public static final BitSet FOLLOW_8_in_eqExpr198 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_addExpr_in_eqExpr202 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_andExpr_in_orExpr231 = new BitSet(new long[]{0x0000000000000202L});
    public static final BitSet FOLLOW_9_in_orExpr236 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_andExpr_in_orExpr240 = new BitSet(new long[]{0x0000000000000202L});
    public static final BitSet FOLLOW_addExpr_in_andExpr263 = new BitSet(new long[]{0x0000000000000402L});
    public static final BitSet FOLLOW_10_in_andExpr268 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_addExpr_in_andExpr272 = new BitSet(new long[]{0x0000000000000402L});
    public static final BitSet FOLLOW_multExpr_in_addExpr297 = new BitSet(new long[]{0x0000000000001802L});
    public static final BitSet FOLLOW_11_in_addExpr313 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_multExpr_in_addExpr317 = new BitSet(new long[]{0x0000000000001802L});
    public static final BitSet FOLLOW_12_in_addExpr333 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_multExpr_in_addExpr337 = new BitSet(new long[]{0x0000000000001802L});
    public static final BitSet FOLLOW_consExpr_in_multExpr375 = new BitSet(new long[]{0x0000000000002002L});
    public static final BitSet FOLLOW_13_in_multExpr380 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_consExpr_in_multExpr384 = new BitSet(new long[]{0x0000000000002002L});
    public static final BitSet FOLLOW_atom_in_consExpr420 = new BitSet(new long[]{0x0000000000004002L});
    public static final BitSet FOLLOW_14_in_consExpr425 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_consExpr_in_consExpr431 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_INT_in_atom458 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ID_in_atom481 = new BitSet(new long[]{0x0000000000008002L});
    /**
     * These sets are static finals built once at class load and shared by every parser instance;
     * nothing in this class changes them.
     */
    public static final BitSet FOLLOW_15_in_atom484 = new BitSet(new long[]{0x0000000000028030L});
    public static final BitSet FOLLOW_expr_in_atom503 = new BitSet(new long[]{0x0000000000030000L});
    public static final BitSet FOLLOW_16_in_atom508 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_expr_in_atom512 = new BitSet(new long[]{0x0000000000030000L});
    public static final BitSet FOLLOW_17_in_atom520 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_15_in_atom541 = new BitSet(new long[]{0x0000000000008030L});
    public static final BitSet FOLLOW_expr_in_atom545 = new BitSet(new long[]{0x0000000000020000L});
    public static final BitSet FOLLOW_17_in_atom547 = new BitSet(new long[]{0x0000000000000002L});

}
