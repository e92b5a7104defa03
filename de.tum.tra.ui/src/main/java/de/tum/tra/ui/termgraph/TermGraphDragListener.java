/*
 * Subclasses choose the drag object and the cursor image. dragStart cancels a drag that starts off
 * a node, or whose node yields null; otherwise it puts the object into the shared
 * LocalSelectionTransfer, where the drop side reads it. dragFinished disposes the image and clears
 * the selection.
 */
package de.tum.tra.ui.termgraph;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Makes a TermGraphViewer a drag source: a drag that starts over a node figure carries the object
 * that determineDragObject gives for it, through LocalSelectionTransfer.
 */
public abstract class TermGraphDragListener extends DragSourceAdapter {

	private TermGraphViewer viewer;
	private Image image;

	public TermGraphDragListener(TermGraphViewer viewer) {
		this.viewer = viewer;
		// The drag source is registered in the constructor, so callers need keep no handle to it.
		DragSource source = new DragSource(viewer, DND.DROP_COPY | DND.DROP_MOVE);
		source.setTransfer(new Transfer[] { LocalSelectionTransfer.getTransfer() });
		source.addDragListener(this);
	}

	public void dragStart(DragSourceEvent event) {
		IActiveFigure target = viewer.getTargetManager().findTarget(event.x, event.y);
		Object obj = target == null ? null : determineDragObject(target);
		if (obj == null) {
			event.doit = false;
			return;
		}
		LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection(obj));
		// The image is kept in a field so that dragFinished can dispose it.
		image = createCursourImage(viewer.getDisplay(), obj);
		event.image = image;
	}

	public void dragSetData(DragSourceEvent event) {
		event.data = LocalSelectionTransfer.getTransfer().getSelection();
	}

	public void dragFinished(DragSourceEvent event) {
		image.dispose();
		image = null;
		// Clearing the selection ends the transfer's hold on the dragged object.
		LocalSelectionTransfer.getTransfer().setSelection(null);
	}

	protected abstract Object determineDragObject(IActiveFigure target);

	protected abstract Image createCursourImage(Display display, Object obj);
}
