/*
 * Checks the file format round trip: blank lines, indentation and a CRLF ending are dropped on
 * reading, and writing gives one equation per \n-ended line. A bad line fails with its one-based
 * number.
 */
package de.tum.tra.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.tum.tra.terms.Equation;

import java.util.List;

import org.eclipse.ui.PartInitException;
import org.junit.Test;

public class TRAEditorFileTest {

	@Test
	public void readsOneEquationALineAndWritesThemBack() throws Exception {
		List<Equation> eqs = TRAEditor.readEquations("0+X == X\n\n  s(X)+Y == s(X+Y)\r\n");
		assertEquals(2, eqs.size());
		assertEquals("s(X)+Y", eqs.get(1).getLeft().unparse());
		assertEquals("0+X == X\ns(X)+Y == s(X+Y)\n", TRAEditor.writeEquations(eqs));
	}

	@Test
	public void lineThatDoesNotParseFailsWithItsNumber() {
		try {
			TRAEditor.readEquations("0+X == X\n\ns(X)+ == Y\n");
			fail();
		} catch (PartInitException e) {
			assertEquals("Line 3: line 1:6 no viable alternative at input '=='", e.getMessage());
		}
	}
}
