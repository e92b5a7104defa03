/*
 * Single-line equation input dialog, prefilled with an existing equation's source or left empty,
 * whose EquationValidator blocks OK on unparsable text.
 */
package de.tum.tra.ui.editor;

import de.tum.tra.parser.ParseError;
import de.tum.tra.terms.Equation;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

public class EquationInputDialog extends InputDialog {
	public EquationInputDialog(Shell shell, String title, String msg, Equation init) {
		super(shell, title, msg, init==null?"":init.getSource(), new EquationValidator());
	}
	public Equation getEquation() {
		try {
			return new Equation(getValue());
		} catch(ParseError e) {
			// Parses the accepted value again; a ParseError here is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}
