/*
 * Runs Normalizer on the real display. runDisplay pumps events for a fixed time so that steps 10
 * ms apart get to run. One test expects a full run to the normal form with exactly one true and
 * then one false running event; the other expects that stopping before any step leaves the term
 * unchanged.
 */
package de.tum.tra.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.tum.tra.auto.RewriteEngine;
import de.tum.tra.terms.Calculation;
import de.tum.tra.terms.Equation;
import de.tum.tra.terms.Term;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.junit.Test;

public class NormalizerTest {

	private static void runDisplay(long millis) {
		Display display = Display.getDefault();
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end)
			if (!display.readAndDispatch())
				Thread.yield();
	}

	@Test
	public void runsToNormalFormThenReportsNotRunning() throws Exception {
		Normalizer normalizer = new Normalizer(Display.getDefault());
		normalizer.setStepDelay(10);
		final List<Object> running = new ArrayList<Object>();
		normalizer.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				assertEquals(Normalizer.PROP_RUNNING, evt.getPropertyName());
				running.add(evt.getNewValue());
			}
		});
		Term t = new Term("s(s(0))+s(0)");
		Calculation calc = new Calculation(t);
		// s(s(0))+s(0) becomes s(s(0)+s(0)), then s(s(0+s(0))), then s(s(s(0))) by 0+X == X; after
		// that no equation matches.
		normalizer.start(new RewriteEngine(calc, Arrays.asList(new Equation("0+X == X"), new Equation("s(X)+Y == s(X+Y)"))));
		assertTrue(normalizer.isRunning());
		runDisplay(1000);
		assertFalse(normalizer.isRunning());
		assertEquals("s(s(s(0)))", t.unparse());
		assertEquals(Arrays.asList(true, false), running);
	}

	@Test
	public void stopEndsTheSteps() throws Exception {
		Normalizer normalizer = new Normalizer(Display.getDefault());
		normalizer.setStepDelay(10);
		Term t = new Term("s(0)+0");
		normalizer.start(new RewriteEngine(new Calculation(t), Arrays.asList(new Equation("s(X)+Y == s(X+Y)"))));
		// stop comes right after start, before any step has run, so the term stays as it was.
		normalizer.stop();
		runDisplay(200);
		assertFalse(normalizer.isRunning());
		assertEquals("s(0)+0", t.unparse());
	}
}
