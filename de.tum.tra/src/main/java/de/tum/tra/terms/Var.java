/*
 * Represents a variable leaf in a term tree. shareVariables links every occurrence of a name to
 * the first one registered, and getShared follows those links to that root. match and
 * createInstance then use the root's findEq result at time now: if findEq returns the root itself,
 * the variable counts as unbound.
 */
package de.tum.tra.terms;

import java.util.HashMap;

/**
 * Node representing a variable in a term
 */
public class Var extends Node {
  private String name;
  private Var shared;
  
  public Var(String name) {
    this.name = name;
  }
  
  @Override
  public String getLabel() {
    return name;
  }

  @Override
  public void shareVariables(HashMap<String, Var> vars) {
    // The first occurrence of a name registers itself, and later occurrences point to an earlier
    // one, so chains form that getShared walks.
    shared = vars.get(name);
    if (shared == null) {
      vars.put(name, this);
    }
  }
  
  public Var getShared() {
    Var current = this;
    while (current.shared != null) {
      current = current.shared;
    }
    return current;
  }

  @Override
  public boolean match(Node obj, long now, MatchTrace trace) {
    Node root = getShared();
    Node subst = root.findEq(now);
    // When the variable is unbound it is bound to obj. Otherwise the bound term must deep-equal
    // obj.
    if (subst == root) {
      root.unionEq(obj, now);
      trace.unionEq(this, obj);
      return true;
    } else if (subst.equalsDeep(obj, trace)) {
      trace.success(this, obj);
      return true;
    } else {
      trace.failure(this, obj);
      return false;
    }
  }

  @Override
  public void instantiate(Var v, Node t, Instantiation inst) {
    // Occurrences are found by name, not identity, and each one gets its own deep copy tagged with
    // this node's term.
    if (name.equals(v.name)) {
      Node cpy = t.copyDeep();
      cpy.setTerm(term);
      inst.add(this, cpy);
    }
  }
  
  @Override
  public Node createInstance (long now) {
    Var root = getShared();
    Node subst = root.findEq(now);
    if (subst == root) {
      // An unbound variable yields a fresh Var carrying the root's name.
      return new Var(root.name);
    } else {
      return subst.createInstance(now);
    }
  }

  @Override
  public Node copyDeep() {
    Var res = new Var(name);
    res.eq = this;
    return res;
  }

  @Override
  public boolean equalsDeep(Node t, MatchTrace trace) {
    // The exact class comparison rejects subclasses of Var.
    boolean eq = t.getClass() == Var.class && ((Var) t).name.equals(name);
    trace.trace(this, t, eq);
    return eq;
  }

  @Override
  public int hashCodeDeep() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return "?" + name;
  }

  @Override
  protected OperatorInfo getOpInfo() {
    return OP_INFO_ATOMIC;
  }

  @Override
  protected void unparse(StringBuilder res) {
    res.append(name);
  }

  @Override
  public Node getSubterm(PathIterator path) {
    if (path.hasNext()) {
      throw new IllegalArgumentException("path not empty at " + toString());
    }
    return this;
  }

  @Override
  protected void replaceChild(Node child, Node repl) {
    throw new IllegalArgumentException("Var should not have child");
  }
}
