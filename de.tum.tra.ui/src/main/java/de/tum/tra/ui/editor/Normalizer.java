/*
 * Drives a RewriteEngine step by step on the SWT UI thread. start schedules run via
 * Display.timerExec, and each run performs one engine step and reschedules itself until the engine
 * reports no further step or stop clears the running flag. Listeners learn of changes through the
 * "running" property.
 */
package de.tum.tra.ui.editor;

import de.tum.tra.auto.RewriteEngine;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.swt.widgets.Display;

public class Normalizer implements Runnable {
	private RewriteEngine engine;
	private final Display display;
	private boolean running;
	/**
	 * Milliseconds between steps, default 800; a new value applies from the next scheduling.
	 */
	private int stepDelay=800;
	private PropertyChangeSupport props=new PropertyChangeSupport(this);
	
	public Normalizer(Display display) {
		this.display=display;
		engine=null;
	}
	
	public void step() {
		if(running) return;
	}
	
	public static final String PROP_RUNNING="running";
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		props.addPropertyChangeListener(listener);
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		props.removePropertyChangeListener(listener);
	}

	public void setStepDelay(int delay) {
		stepDelay=delay;
	}
	
	public void start(RewriteEngine engine) {
		if(running) return;
		this.engine=engine;
		setRunning(true);
		display.timerExec(stepDelay, this);
	}
	
	public void stop() {
		setRunning(false);
	}
	
	public void run() {
		// A run still queued after stop ends here without stepping.
		if(!running) return;
		if(engine.step()) {
			display.timerExec(stepDelay, this);
		} else {
			setRunning(false);
		}
	}
	
	private void setRunning(boolean running) {
		if(this.running==running) return;
		this.running=running;
		// Fires only on an actual change, with the old value being the negation of the new one.
		props.firePropertyChange(new PropertyChangeEvent(this,PROP_RUNNING,!running,running));
	}

	public boolean isRunning() {
		return running;
	}
}
