/*
 * Models a function application, a function name applied to an ordered array of child nodes, and
 * wires each child's parent link to it. Matching and deep equality compare the name, the child
 * count and then the children in order, recording pairs in a MatchTrace. Unparsing prints
 * two-argument operators found in the priority table in infix form, adding only the parentheses
 * that priorities require. Instances and deep copies build new subtrees, and each deep copy
 * carries an eq-link back to its source node.
 */
package de.tum.tra.terms;

import java.util.HashMap;

/*
 * A Node representing a (f(t1,...tn) application
 * 
 */
public class App extends Node {
	private String fun;
	private Node args[];

	public static final Node[] EMPTY_ARGS = new Node[0];
	/**
	 * Maps operator names to priority and associativity; a higher priority binds tighter, "+" and
	 * "-" share a level, and "." is the only right-associative entry.
	 */
	private static final HashMap<String, OperatorInfo> OP_INFO = new HashMap<String, OperatorInfo>();
	static {
		OP_INFO.put("==", new OperatorInfo(0, true));
		OP_INFO.put("=?=", new OperatorInfo(1, true));
		OP_INFO.put("\\/", new OperatorInfo(2, true));
		OP_INFO.put("/\\", new OperatorInfo(3, true));
		OP_INFO.put("+", new OperatorInfo(4, true));
		OP_INFO.put("-", new OperatorInfo(4, true));
		OP_INFO.put("*", new OperatorInfo(5, true));
		OP_INFO.put(".", new OperatorInfo(6, false));
		OP_INFO.put("/", new OperatorInfo(7, true));
	}

	/**
	 * The varargs array is kept as given, not copied, so replaceChild later edits it in place;
	 * setParent also copies this node's current term into each child.
	 */
	public App(String fun, Node ... args) {
		this.fun = fun;
		this.args = args;
		for (Node a : args) {
			a.setParent(this);
		}
	}

	public void setTerm(Term term) {
		// Returning early when the term is unchanged avoids walking the whole subtree again.
		if (this.term==term) return;
		super.setTerm(term);

		for (Node n : args) {
			n.setTerm(term);
		}
	}

	public String getFun() {
		return fun;
	}

	public Node[] getArgs() {
		return args;
	}

	public String getLabel() {
		return fun;
	}

	public Node[] getChildren() {
		return args;
	}

	public void shareVariables(HashMap<String, Var> vars) {
		for (Node a : args)
			a.shareVariables(vars);
	}
	
	/**
	 * Only an exact App class passes. The loop keeps matching after a failed child, so the trace
	 * records a pair for every child, unlike equalsDeep.
	 */
	public boolean match(Node obj, long now, MatchTrace trace) {
		if (obj.getClass()!=App.class)
		{
			trace.failure(this,obj);
			return false;
		}
		App app=(App)obj;
		if (!app.fun.equals(fun) || app.args.length!=args.length)
		{
			trace.failure(this, obj);
			return false;
		}
		trace.success(this, obj);
		
		boolean succ=true;
		for (int i=0; i!=args.length; i++)
		{
			if (!args[i].match(app.args[i], now, trace))
				succ=false;
		}
		return succ;
	}
	
	public void instantiate(Var v, Node t, Instantiation inst)
	{
		for (Node c : args)
			c.instantiate(v, t, inst);
	}

	public boolean equalsDeep(Node t, MatchTrace trace) {
		if (t.getClass()!=App.class)
		{
			trace.failure(this,t);
			return false;
		}
		
		App a = (App) t;
		if (!a.fun.equals(fun) || a.args.length!=args.length)
		{
			trace.failure(this,t);
			return false;
		}
		
		// Stops at the first child that differs, so later pairs are not traced.
		for (int i=0; i!=args.length; i++)
		{
			if (!args[i].equalsDeep(a.args[i], trace))
				return false;
		}
		
		return true;
	}

	/**
	 * The result depends only on the function name and the children's deep hashes, taken in order.
	 */
	public int hashCodeDeep() {
		int res = fun.hashCode();
		for (Node a:args)
			res=(res*3)|a.hashCodeDeep();
		return res;
	}

	/**
	 * Always prints prefix form with parentheses, so a constant prints as "c()", whereas unparse
	 * prints it as "c".
	 */
	public String toString() {
		StringBuilder res = new StringBuilder();

		res.append(fun);
		res.append('(');

		boolean first = true;
		for (Node a : args) {
			if (!first)
				res.append(',');
			res.append(a.toString());
			first = false;
		}

		res.append(")");
		return res.toString();
	}

	@Override
	protected OperatorInfo getOpInfo() {
		// Names missing from the table get priority 1000, above every table entry, so such
		// operands are never parenthesised.
		OperatorInfo info=OP_INFO.get(fun);
		if (info!=null)
			return info;
		else
			return Node.OP_INFO_ATOMIC;
	}
	
	protected void unparse(StringBuilder res) {
		OperatorInfo info=OP_INFO.get(fun);
		// Infix form needs both a table entry and exactly two arguments; "+" with three arguments
		// prints as "+(a,b,c)".
		if (info!=null && args.length==2)
		{
			unparseArg(args[0], info, true, res);
			res.append(fun);
			unparseArg(args[1], info, false, res);
		}
		else
		{
			res.append(fun);
			
			if (args.length > 0) {
				res.append('(');
	
				boolean first = true;
				for (Node a : args) {
					if (!first)
						res.append(',');
					else
						first = false;
					a.unparse(res);
				}
	
				res.append(')');
			}
		}
	}
	
	/*
	 * Operands binding tighter than the operator, or binding equally on the
	 * associative side, are written without parentheses
	 */
	private void unparseArg(Node node, OperatorInfo info, boolean isLeft, StringBuilder res) {
		// Example: for a-(b-c) the right operand has the same priority 4, but "-" is
		// left-associative and this side is not left, so it prints "a-(b-c)"; (a-b)-c prints
		// "a-b-c".
		OperatorInfo sub=node.getOpInfo();
		if (sub.getPriority() > info.getPriority()
				|| (sub.getPriority() == info.getPriority() && info.isLeftAssoc() == isLeft)) {
			node.unparse(res);
		} else {
			res.append('(');
			node.unparse(res);
			res.append(')');
		}
	}

	/**
	 * Each path digit selects a child index, so "10" means the first child of the second child. An
	 * empty path returns this node, and a digit past the end throws.
	 */
	public Node getSubterm(PathIterator path) {
		if (!path.hasNext())
			return this;
		else
			return args[path.next()].getSubterm(path);
	}

	/**
	 * Children are compared by identity, not by deep equality; only the first matching slot is
	 * replaced.
	 */
	protected void replaceChild(Node child, Node repl) {
		for (int i=0; i!=args.length; i++)
		{
			if (args[i]==child) {
				args[i]=repl;
				return;
			}
		}
		throw new IllegalArgumentException("no child "+child+" in "+this);
	}

	/**
	 * Every child is instantiated under the same transaction time.
	 */
	public Node createInstance(long now) {
		Node cpy[]=new Node[args.length];
		for (int i=0; i!=args.length; i++)
			cpy[i]=args[i].createInstance(now);
		return new App(fun,cpy);
	}
	
	public Node copyDeep() {
		Node cpy[]=new Node[args.length];
		for (int i=0; i!=args.length; i++)
			cpy[i]=args[i].copyDeep();
		App res = new App(fun,cpy);
		// eqTime stays 0, and transaction times start at 1, so findEq never follows this link;
		// TermValue.findCopyRec uses it instead.
		res.eq=this;
		return res;
	}
}
