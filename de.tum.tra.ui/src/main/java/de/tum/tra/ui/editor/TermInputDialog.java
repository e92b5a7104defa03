/*
 * Input dialog for a single term that starts empty. Its nested validator enables OK only when the
 * text parses as a Term, and getTerm parses the accepted text again.
 */
package de.tum.tra.ui.editor;

import de.tum.tra.parser.ParseError;
import de.tum.tra.terms.Term;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

public class TermInputDialog extends InputDialog {
	public static class TermValidator implements IInputValidator {
		public String isValid(String newText) {
			try {
				new Term(newText);
				return null;
			} catch(ParseError e) {
				return e.getMessage();
			}
		}
	}
	
	public TermInputDialog(Shell shell, String title, String msg) {
		super(shell, title, msg, "", new TermValidator());
	}

	public Term getTerm() {
		try {
			return new Term(getValue());
		} catch(ParseError e) {
			// The ParseError is rethrown unchecked, so call this only after the validator has
			// accepted the text.
			throw new RuntimeException(e);
		}
	}
}
