/*
 * Tests two input checks of the editor's dialogs. The multi-line equation entry reports the first
 * bad line with its number and disables OK until every line parses. The term validator returns
 * null for a valid term and otherwise the parser's own message.
 */
package de.tum.tra.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.tum.tra.parser.ParseError;
import de.tum.tra.terms.Term;
import de.tum.tra.ui.UITestSupport;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class DialogsTest {

	@Test
	public void equationEntryReportsBadLineAndReturnsEquations() throws Exception {
		Shell shell = UITestSupport.shell();
		try {
			EquationEntryDialog dlg = new EquationEntryDialog(shell);
			// A non-blocking open returns at once, so the test can drive the widgets.
			dlg.setBlockOnOpen(false);
			dlg.open();
			Text text = UITestSupport.controls(dlg.getShell(), Text.class).get(0);
			Button ok = null;
			for (Button b : UITestSupport.controls(dlg.getShell(), Button.class))
				if (b.getText().equals(IDialogConstants.OK_LABEL))
					ok = b;
			// The first Label in tree order is taken as the error label.
			Label error = UITestSupport.controls(dlg.getShell(), Label.class).get(0);

			text.setText("0+X == X\n\ns(X)+ == Y");
			assertTrue(error.getText(), error.getText().startsWith("Line 3: line 1:6"));
			assertFalse(ok.isEnabled());

			text.setText("0+X == X\n\ns(X)+Y == s(X+Y)\n");
			assertEquals("", error.getText());
			assertTrue(ok.isEnabled());
			// The blank line and the trailing newline add no equations, so two remain.
			assertEquals(2, dlg.getResult().length);
			assertEquals("s(X)+Y == s(X+Y)", dlg.getResult()[1].getSource());
			dlg.close();
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void termValidatorAcceptsTermsAndGivesParserMessage() {
		TermInputDialog.TermValidator validator = new TermInputDialog.TermValidator();
		assertNull(validator.isValid("f(X, s(0)) + 1"));
		try {
			new Term("f(X");
			fail();
		} catch (ParseError e) {
			assertEquals(e.getMessage(), validator.isValid("f(X"));
		}
	}
}
