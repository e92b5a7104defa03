/*
 * Dialog for entering several equations, one per line, that re-parses on every edit. reparse keeps
 * the array pre aligned with the text's lines and reuses equations whose trimmed source is
 * unchanged. It shows the first parse error in a red label and disables OK until the whole text
 * parses. getResult then returns the parsed equations, with blank lines dropped.
 */
package de.tum.tra.ui.editor;

import de.tum.tra.parser.ParseError;
import de.tum.tra.terms.Equation;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class EquationEntryDialog extends Dialog {
	private Text text;
	/**
	 * One slot per text line; null marks a blank line or one not yet parsed.
	 */
	private Equation[] pre=new Equation[0];
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public EquationEntryDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Enter equations");
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		
		text = new Text(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				reparse();
			}			
		});
		text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		lblParseerror = new Label(container, SWT.NONE);
		lblParseerror.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblParseerror.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		return container;
	}

	protected void reparse() {
		// split drops trailing empty strings, so trailing newlines add no slots.
		String[] lines=text.getText().split("\n");
		// A change in line count discards every cached equation, so all lines are parsed again;
		// with the same count, only changed lines are.
		if(lines.length!=pre.length) pre=new Equation[lines.length];
		for(int i=0;i!=lines.length;++i) {
			String l=lines[i].trim();
			if(l.isEmpty()) {	// line is empty or only whitespace
				pre[i]=null;
				continue;
			}
			if(pre[i]==null||!pre[i].getSource().equals(l)) {
				// line was changed, or is currently unparsed
				try {
					pre[i]=new Equation(l);
				} catch(ParseError e) {
					// Lines are numbered from 1 for the user. Parsing stops at the first failing
					// line, so later lines keep their old slots until the next edit.
					setError("Line "+(i+1)+": "+e.getMessage());
					return;
				}
			}
		}
		setError(null);
	}
	
	public Equation[] getResult() {
		ArrayList<Equation> res=new ArrayList<Equation>();
		// Example: three lines with a blank middle one give pre of length 3 with pre[1] null, so
		// two equations come back in line order.
		for(Equation e:pre) if(e!=null) res.add(e);
		return res.toArray(new Equation[res.size()]);
	}
	
	private Label lblParseerror;
	
	private void setError(String msg) {
		if(msg==null) {
			// OK is re-enabled only after every non-blank line has parsed.
			getButton(OK).setEnabled(true);
			lblParseerror.setText("");
		} else {
			lblParseerror.setText(msg);
			getButton(OK).setEnabled(false);
		}
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
			true);
		createButton(parent, IDialogConstants.CANCEL_ID,
			IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(450, 300);
	}
}
