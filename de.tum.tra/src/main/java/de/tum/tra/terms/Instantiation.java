package de.tum.tra.terms;

import java.util.ArrayList;
import java.util.List;

/*
 * This class abstracts the instantiation of multiple variables. Each
 * recorded replacement of a Var can be executed and undone as a whole,
 * undoing in reverse order.
 */

public class Instantiation {
	private List<Repl> repls = new ArrayList<Repl>();

	/**
	 * Undo puts v back where repl stands, so repl must still be in the tree at that point.
	 */
	private class Repl {
		Var v;
		Node repl;

		public Repl(Var v, Node repl) {
			this.v = v;
			this.repl = repl;
		}

		public void execute() {
			v.replaceWith(repl);
		}

		public void undo() {
			repl.replaceWith(v);
		}
	}

	public void add(Var v, Node repl) {
		repls.add(new Repl(v, repl));
	}

	public void execute() {
		for (int i = 0; i != repls.size(); i++)
			repls.get(i).execute();
	}

	public void undo() {
		// Undone in reverse, so a later replacement that touches an earlier one's result is
		// reverted first.
		for (int i = repls.size() - 1; i >= 0; i--)
			repls.get(i).undo();
	}
}
