/*
 * init loads the equation list from the workspace file, and createPartControl builds the three
 * viewers on it, so it needs init to have run. Equation edits go through equationsChanged, which
 * redraws the left viewer and marks the editor dirty. Steps on the term are made with calc, so the
 * term and calculation viewers, which listen, redraw themselves. doSave writes the list back in
 * the file's charset. The Normalizer runs a RewriteEngine over the current calc and the same
 * equation list. calc stays null until a term is entered, and normalize checks for that.
 */
package de.tum.tra.ui.editor;

import de.tum.tra.auto.ResultExists;
import de.tum.tra.auto.RewriteEngine;
import de.tum.tra.parser.ParseError;
import de.tum.tra.terms.Calculation;
import de.tum.tra.terms.Equation;
import de.tum.tra.terms.MatchTrace;
import de.tum.tra.terms.Node;
import de.tum.tra.terms.Term;
import de.tum.tra.terms.Var;
import de.tum.tra.ui.calculation.CalculationGraphViewer;
import de.tum.tra.ui.termgraph.IActiveFigure;
import de.tum.tra.ui.termgraph.TermGraphViewer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Editor of a .tra file, which holds one equation a line. It shows the equations, the term being
 * calculated with and the calculation graph, and joins them: an equation dragged onto a subterm
 * rewrites it, a double-click on a variable instantiates it, Normalize rewrites automatically.
 */
public class TRAEditor extends EditorPart {

	/**
	 * Read in init and written by doSave; the same list object is handed to RewriteEngine, not a
	 * copy.
	 */
	private List<Equation> equations;
	/**
	 * Null until enterTerm sets it; instantiate is reached only through a variable shown in
	 * termViewer, which is empty before then.
	 */
	private Term term;
	/**
	 * Records the states reached from term; null until enterTerm.
	 */
	private Calculation calc;
	private boolean dirty;
	private TermGraphViewer equationsViewer, termViewer;
	private CalculationGraphViewer calcViewer;
	private Normalizer normalizer;

	/**
	 * Blank lines are ignored; the first line that does not parse fails with its number.
	 */
	public static List<Equation> readEquations(String text) throws PartInitException {
		List<Equation> res = new ArrayList<Equation>();
		// Splitting on \n alone leaves a \r at the end of CRLF lines; the trim below removes it.
		String[] lines = text.split("\n");
		for (int i = 0; i != lines.length; ++i) {
			String l = lines[i].trim();
			if (l.isEmpty())
				continue;
			try {
				res.add(new Equation(l));
			} catch (ParseError e) {
				throw new PartInitException("Line " + (i + 1) + ": " + e.getMessage());
			}
		}
		return res;
	}

	/**
	 * Each equation's source followed by \n, so an empty list gives an empty string; blank lines
	 * and indentation dropped by readEquations are not restored.
	 */
	public static String writeEquations(List<Equation> equations) {
		StringBuilder res = new StringBuilder();
		for (Equation e : equations)
			res.append(e.getSource()).append('\n');
		return res.toString();
	}

	private IFile getFile() {
		return getEditorInput().getAdapter(IFile.class);
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
		// Decodes with the file's own charset, which doSave uses too, so a load and a save keep
		// the encoding. A read or parse failure becomes PartInitException and the editor does not
		// open.
		try (InputStream in = getFile().getContents()) {
			equations = readEquations(new String(in.readAllBytes(), getFile().getCharset()));
		} catch (CoreException | IOException e) {
			throw new PartInitException(e.getMessage(), e);
		}
	}

	public void doSave(IProgressMonitor monitor) {
		try {
			byte[] text = writeEquations(equations).getBytes(getFile().getCharset());
			// force and keepHistory are both true. The dirty flag is cleared only after the write
			// succeeds; a failure shows a dialog and leaves the editor dirty.
			getFile().setContents(new ByteArrayInputStream(text), true, true, monitor);
			setDirty(false);
		} catch (CoreException | IOException e) {
			MessageDialog.openError(getSite().getShell(), "Save failed", e.getMessage());
		}
	}

	public void doSaveAs() {
	}

	public boolean isDirty() {
		return dirty;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Firing PROP_DIRTY makes the workbench ask isDirty again, so it can update the part's dirty
	 * marker.
	 */
	private void setDirty(boolean dirty) {
		this.dirty = dirty;
		firePropertyChange(PROP_DIRTY);
	}

	public void createPartControl(Composite parent) {
		parent.setLayout(new GridLayout());
		Composite buttons = new Composite(parent, SWT.NONE);
		buttons.setLayout(new RowLayout());
		button(buttons, "Term...", e -> enterTerm());
		button(buttons, "Equations...", e -> enterEquations());
		// The button is kept so the normalizer listener below can switch its text.
		final Button normalize = button(buttons, "Normalize", e -> normalize());

		SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
		sash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		equationsViewer = new TermGraphViewer(sash);
		// toArray gives a fresh array, so later edits to the list are seen only after
		// equationsChanged sets the input again.
		equationsViewer.setInput(equations.toArray(new Term[0]));
		// The listener registers itself as drag source in its constructor, so the object need not
		// be kept.
		new EquationDragListener(equationsViewer);
		// A double-click on any node of an equation opens the edit dialog for the equation that
		// node belongs to.
		onDoubleClick(equationsViewer, node -> editEquation((Equation) node.getTerm()));
		termViewer = new TermGraphViewer(sash);
		// Only variables react; a double-click on any other node is ignored.
		onDoubleClick(termViewer, node -> {
			if (node.isVar())
				instantiate((Var) node);
		});
		calcViewer = new CalculationGraphViewer(sash);

		DropTarget drop = new DropTarget(termViewer, DND.DROP_COPY | DND.DROP_MOVE);
		// LocalSelectionTransfer carries the selection set by the drag source within this process.
		drop.setTransfer(new Transfer[] { LocalSelectionTransfer.getTransfer() });
		drop.addDropListener(new DropTargetAdapter() {
			public void dragOver(DropTargetEvent event) {
				// Drop event coordinates are in display space, so they are turned into viewer
				// coordinates before the target node under the pointer is highlighted.
				Point p = termViewer.toControl(event.x, event.y);
				termViewer.getTargetManager().updateTarget(p.x, p.y);
			}

			public void drop(DropTargetEvent event) {
				Point p = termViewer.toControl(event.x, event.y);
				IActiveFigure target = termViewer.getTargetManager().findTarget(p.x, p.y);
				// The dragged object is the selection set in TermGraphDragListener.dragStart. A
				// drop on empty space, or of anything but an Equation, does nothing.
				Object eq = ((IStructuredSelection) LocalSelectionTransfer.getTransfer().getSelection()).getFirstElement();
				if (target != null && eq instanceof Equation)
					rewrite((Node) target.getModel(), (Equation) eq);
			}
		});

		normalizer = new Normalizer(parent.getDisplay());
		normalizer.addPropertyChangeListener(evt -> {
			// layout is called because "Stop" and "Normalize" differ in width.
			normalize.setText(normalizer.isRunning() ? "Stop" : "Normalize");
			buttons.layout();
		});
	}

	private static Button button(Composite parent, String text, Listener action) {
		Button b = new Button(parent, SWT.PUSH);
		b.setText(text);
		b.addListener(SWT.Selection, action);
		return b;
	}

	private static void onDoubleClick(final TermGraphViewer viewer, final Consumer<Node> action) {
		viewer.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Mouse event coordinates are already relative to the viewer, unlike those of the
				// drop events.
				IActiveFigure target = viewer.getTargetManager().findTarget(e.x, e.y);
				if (target != null)
					action.accept((Node) target.getModel());
			}
		});
	}

	private void enterTerm() {
		TermInputDialog dlg = new TermInputDialog(getSite().getShell(), "Term", "Enter the term to calculate with:");
		if (dlg.open() != Window.OK)
			return;
		// A running normalizer is stopped before calc is replaced, so it stops stepping the old
		// calculation. A cancelled dialog leaves everything unchanged.
		normalizer.stop();
		term = dlg.getTerm();
		calc = new Calculation(term);
		termViewer.setInput(term);
		calcViewer.setInput(calc);
	}

	private void enterEquations() {
		EquationEntryDialog dlg = new EquationEntryDialog(getSite().getShell());
		// An empty result adds nothing and leaves the editor clean.
		if (dlg.open() == Window.OK && dlg.getResult().length > 0) {
			equations.addAll(Arrays.asList(dlg.getResult()));
			equationsChanged();
		}
	}

	private void editEquation(Equation eq) {
		EquationInputDialog dlg = new EquationInputDialog(getSite().getShell(), "Equation", "Edit the equation:", eq);
		if (dlg.open() == Window.OK) {
			// indexOf compares with equals, so if several entries are equal to eq, the first of
			// them is replaced.
			equations.set(equations.indexOf(eq), dlg.getEquation());
			equationsChanged();
		}
	}

	private void equationsChanged() {
		equationsViewer.setInput(equations.toArray(new Term[0]));
		setDirty(true);
	}

	private void normalize() {
		// The button toggles. A running normalizer is stopped; otherwise a new engine is started
		// on the current calc and the live equation list, and nothing happens while no term has
		// been entered.
		if (normalizer.isRunning())
			normalizer.stop();
		else if (calc != null)
			normalizer.start(new RewriteEngine(calc, equations));
	}

	/**
	 * A step that reaches a known state is already shown in the calculation graph.
	 */
	private void rewrite(Node node, Equation eq) {
		try {
			node.rewrite(eq, MatchTrace.NULL_TRACE, calc);
		} catch (ResultExists e) {
		}
	}

	private void instantiate(Var var) {
		TermInputDialog dlg = new TermInputDialog(getSite().getShell(), "Instantiate",
				"Enter the term to instantiate " + var.getLabel() + " with:");
		if (dlg.open() != Window.OK)
			return;
		try {
			// calc is passed so that the instantiation is recorded as a step; a step that reaches
			// a known state is ignored, as in rewrite.
			term.instantiate(var, dlg.getTerm(), calc);
		} catch (ResultExists e) {
		}
	}

	public void setFocus() {
		termViewer.setFocus();
	}

	public void dispose() {
		// normalizer is null when the editor is disposed before createPartControl has run.
		if (normalizer != null)
			normalizer.stop();
		super.dispose();
	}
}
