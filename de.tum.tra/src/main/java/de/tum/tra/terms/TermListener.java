/*
 * Callback interface that receives each TermChangeEvent a Term fires.
 */
package de.tum.tra.terms;

public interface TermListener {
	void termChanged(TermChangeEvent ev);
}
