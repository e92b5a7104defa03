/*
 * Checks how the parser reads operator precedence, associativity, variables and constants, and
 * compares each result with a prefix rendering in which variables print as ?Name and constants
 * print with empty argument lists. It also checks that errors report where they occur, and that
 * unparsing writes back only the parentheses the grammar needs.
 */
package de.tum.tra.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.tum.tra.terms.Equation;
import de.tum.tra.terms.Term;

import org.junit.Test;

public class TRAParserTest {

	@Test
	public void parsesPrecedenceAssociativityAndVariables() throws ParseError {
		// Here '.' binds tighter than '*', which binds tighter than '+'. The '.' operator groups
		// to the right, so c.d.e becomes .(c,.(d,e)).
		assertEquals("+(a(),*(b(),.(c(),.(d(),e()))))", new Term("a + b*c.d.e").getRoot().toString());
		// The operators '-' and '+' share one level and group to the left.
		assertEquals("-(+(-(a(),b()),c()),d())", new Term("a-b+c-d").getRoot().toString());
		assertEquals("*(*(a(),b()),c())", new Term("a*b*c").getRoot().toString());
		// Here /\ binds tighter than \/, and =?= binds loosest of all. X becomes the variable ?X.
		assertEquals("=?=(\\/(?X,/\\(a(),b())),+(1(),2()))", TRAParserFacade.parseExpr("X \\/ a /\\ b =?= 1+2").toString());
		// Lower-case names, names with underscores and numbers are constants. g() and a bare name
		// print the same way.
		assertEquals("f(?X,x_1(),42(),g())", new Term("f(X, x_1, 42, g())").getRoot().toString());
		Equation eq = new Equation("X*0 == 0");
		assertEquals("*(?X,0())", eq.getLeft().toString());
		assertEquals("0()", eq.getRight().toString());
	}

	@Test
	public void badInputGivesParseErrorSayingWhere() {
		// Error messages start with "line L:C", with the column counted from 0. '#' sits at column
		// 2, and in "a = b" the lone '=' is reported at column 3.
		assertParseError("a # b", "line 1:2");
		assertParseError("f(a,b", "line 1:5");
		assertParseError("a b", "line 1:2");
		assertParseError("a = b", "line 1:3");
		try {
			// An equation without '==' is rejected, and the message names the expected token.
			TRAParserFacade.parseEquation("a+b");
			fail();
		} catch (ParseError e) {
			assertTrue(e.getMessage(), e.getMessage().contains("'=='"));
		}
	}

	/**
	 * Fails with the input text if no error is raised. If the position prefix is wrong, it fails
	 * with the full message.
	 */
	private void assertParseError(String txt, String where) {
		try {
			TRAParserFacade.parseExpr(txt);
			fail(txt);
		} catch (ParseError e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(where));
		}
	}

	@Test
	public void unparseWritesOnlyNeededParentheses() throws ParseError {
		// Each string survives a round trip exactly. x-(a-b) keeps its parentheses because '-'
		// groups left, and (a.b).c keeps them because '.' groups right.
		for (String s : new String[] { "x-(a-b)", "a-b-c", "a.b.c", "(a.b).c", "(a+b)*c", "(a*b).c", "a.b*c",
				"f(X+1,g(Y))", "(a\\/b)/\\c" })
			assertEquals(s, new Term(s).unparse());
		// Redundant parentheses are dropped.
		assertEquals("a+b*c", new Term("(a)+((b)*c)").unparse());
	}
}
