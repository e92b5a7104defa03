/*
 * Accepts text exactly when it parses as an Equation, and otherwise returns the parser's message
 * as the error to show.
 */
package de.tum.tra.ui.editor;

import de.tum.tra.parser.ParseError;
import de.tum.tra.terms.Equation;

import org.eclipse.jface.dialogs.IInputValidator;

public class EquationValidator implements IInputValidator {
	public String isValid(String newText) {
		try {
			new Equation(newText);
			return null;
		} catch(ParseError e) {
			return e.getMessage();
		}
	}
}
