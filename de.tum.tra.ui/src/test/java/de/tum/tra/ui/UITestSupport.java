/*
 * Helpers for UI tests that run outside the platform. shell installs an Activator by reflection
 * when none exists, and the other helpers pump the display, send made-up mouse events to figures
 * and gather controls from a widget tree.
 */
package de.tum.tra.ui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/**
 * A shell on the real display, with the shared Activator that the platform would have started.
 */
public class UITestSupport {

	public static Shell shell() throws Exception {
		if (Activator.getDefault() == null) {
			// Reflection writes the private static plugin field; this happens only when getDefault
			// returns null.
			Field plugin = Activator.class.getDeclaredField("plugin");
			plugin.setAccessible(true);
			plugin.set(null, new Activator());
		}
		Shell shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		shell.setSize(900, 600);
		return shell;
	}

	public static void dispatch() {
		// Processes pending events until none is left, so queued redraws and layouts have run.
		while (Display.getDefault().readAndDispatch())
			;
	}

	/** Sends a mouse event of the given type to the centre of the figure. */
	public static void mouse(Control canvas, int type, IFigure figure) {
		Point p = figure.getBounds().getCenter();
		// Bounds are relative to the figure's parent; translateToAbsolute turns the centre into
		// the canvas coordinates the listeners expect.
		figure.translateToAbsolute(p);
		Event e = new Event();
		e.x = p.x;
		e.y = p.y;
		e.button = 1;
		canvas.notifyListeners(type, e);
	}

	public static void click(Control canvas, IFigure figure) {
		// The move first makes the figure the mouse target, then the up acts on it; no MouseDown
		// is sent.
		mouse(canvas, SWT.MouseMove, figure);
		mouse(canvas, SWT.MouseUp, figure);
	}

	public static <T> List<T> controls(Composite parent, Class<T> type) {
		List<T> res = new ArrayList<T>();
		// Depth-first, each control before its children, so get(0) gives the first match in tree
		// order.
		for (Control c : parent.getChildren()) {
			if (type.isInstance(c))
				res.add(type.cast(c));
			if (c instanceof Composite)
				res.addAll(controls((Composite) c, type));
		}
		return res;
	}
}
