/*
 * Owns a root node, parsed from source text or deep-copied from another term, and links the root's
 * tree back to this term. Node replacements and root changes notify the registered TermListeners.
 * Rewriting and instantiation are carried out by the nodes, and the resulting state is then
 * recorded in a Calculation.
 */
package de.tum.tra.terms;

import de.tum.tra.auto.ResultExists;
import de.tum.tra.parser.ParseError;
import de.tum.tra.parser.TRAParserFacade;

import java.util.HashMap;

import org.eclipse.core.runtime.ListenerList;

/*
 * This class represents the abstract concept of a 
 * term and can be modified by other classes. 
 * Other classes can add TermListeners to update themselves on detected changes
 */
public class Term {
	protected ListenerList listeners = new ListenerList();
	protected String source;
	protected Node root;

	public Term(String source) throws ParseError {
		this.source = source;

		// parse expression
		Node r = TRAParserFacade.parseExpr(source);

		initRoot(r);
	}
	
	protected Term(){
	}

	public Term(Term t) {
		source = t.source;
		// A deep copy, so the new term never shares nodes with the original.
		initRoot(t.root.copyDeep());
	}

	public String getSource() {
		return source;
	}

	public Node getRoot() {
		return root;
	}

	void initRoot(Node root) {
		// connect term object to root
		this.root = root;
		if (this.root != null) {
			// The term is set before variables are shared, and a fresh map limits the sharing of
			// same-named variables to this tree; a null root skips both steps.
			root.setTerm(this);
			root.shareVariables(new HashMap<String,Var>());
		}
	}

	void setRoot(Node root) {
		Node oldRoot = this.root;
		this.root = root;
		// The parent is cleared before firing, and the event's null parent marks a replacement of
		// the root.
		root.setParent(null);

		fire(new TermChangeEvent(this, null, oldRoot, root));
	}

	public void addTermListener(TermListener l) {
		listeners.add(l);
	}

	public void removeTermListener(TermListener l) {
		listeners.remove(l);
	}

	public void fire(TermChangeEvent ev) {
		Object[] listeners=this.listeners.getListeners();
		for(Object l : listeners){
			((TermListener) l).termChanged(ev);
		}
	}

	public String toString() {
		return "[Term:" + root + "]";
	}

	public String unparse() {
		return root.unparse();
	}

	public boolean equalsDeep(Term t, MatchTrace trace) {
		return root.equalsDeep(t.root, trace);
	}

	public Node rewrite(String path, Equation e, MatchTrace trace,
			Calculation calc) throws ResultExists {
		// The path must contain only digits; PathIterator throws on any other character.
		Node redex = root.getSubterm(new PathIterator(path));
		return redex.rewrite(e, trace, calc);
	}

	public void instantiate(Var v, Term t, Calculation calc) throws ResultExists {
		Instantiation inst = new Instantiation();

		root.instantiate(v, t.getRoot(), inst);
		// All replacements are collected first and then executed as one batch; a ResultExists from
		// tracking arrives after the term has already changed.
		inst.execute();

		calc.trackInstantiation(this, inst);
	}
}
