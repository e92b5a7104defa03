package de.tum.tra.ui.termgraph;

/**
 * A figure the mouse can target: it stands for a model object and can be highlighted.
 */
public interface IActiveFigure {
	Object getModel();

	/**
	 * Pairs with removeTargetHighlight, which must restore the normal look.
	 */
	void addTargetHighlight();

	void removeTargetHighlight();
}
