/*
 * Renders a term's unparsed text as an SWT image for use as a drag cursor: a draw2d Label in the
 * node font is sized to its preferred size and painted in black over a gray-filled image.
 */
package de.tum.tra.ui.dnd;

import de.tum.tra.terms.Term;
import de.tum.tra.ui.Activator;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class TermImageCreator {
	
	public static Image createImage(Display display, Term t) {
		Label lbl = new Label();
		lbl.setText(t.unparse());
		lbl.setFont(Activator.getDefault().getCalcNodeFont());
		Dimension size = lbl.getPreferredSize();
		lbl.setSize(size);
		// The image matches the label's preferred size exactly, and the caller owns it and must
		// dispose it.
		Image img = new Image(display, size.width, size.height);
		GC gc = new GC(img);
		gc.setBackground(ColorConstants.gray);
		gc.fillRectangle(0, 0, size.width, size.height);
		SWTGraphics graphics = new SWTGraphics(gc);
		graphics.setForegroundColor(ColorConstants.black);
		lbl.paint(graphics);
		gc.dispose();
		return img;
	}
	
}
