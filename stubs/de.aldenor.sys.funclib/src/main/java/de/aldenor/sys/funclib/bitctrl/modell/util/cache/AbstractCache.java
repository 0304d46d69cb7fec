/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.cache;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

/** A view on the objects of the DaV, built once by init(); "state" is "started" while it is built, then "initialized". */
public abstract class AbstractCache {

	private final PropertyChangeSupport _pcs = new PropertyChangeSupport(this);
	private final ObjektFactory _factory;
	private volatile boolean _initialisiert;

	protected AbstractCache(final ObjektFactory factory) {
		_factory = factory;
	}

	public ObjektFactory getObjektFactory() { return _factory; }

	public boolean isInitialisiert() { return _initialisiert; }

	/** Builds the view from the DaV objects. */
	protected abstract void berechne();

	/** Builds (or rebuilds) the view and tells the listeners. */
	public synchronized void reInit() {
		_initialisiert = false;
		_pcs.firePropertyChange("state", null, "started");
		berechne();
		_initialisiert = true;
		_pcs.firePropertyChange("state", null, "initialized");
	}

	public void init() { reInit(); }

	public void addPropertyChangeListener(final String property, final PropertyChangeListener l) { _pcs.addPropertyChangeListener(property, l); }

	public void removePropertyChangeListener(final String property, final PropertyChangeListener l) { _pcs.removePropertyChangeListener(property, l); }

	public void removePropertyChangeListener(final PropertyChangeListener l) { _pcs.removePropertyChangeListener(l); }
}
