package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * Modellobjekt mit benannten Eigenschaften, dessen Aenderungen an die angemeldeten Zuhoerer
 * gemeldet werden.
 */
public class PropertyAwareObject {

	/** Die Eigenschaften nach Namen */
	private final Map<String, Object> _eigenschaften = new HashMap<String, Object>();

	/** Die Zuhoerer */
	private final PropertyChangeSupport _zuhoerer = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		_zuhoerer.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		_zuhoerer.removePropertyChangeListener(listener);
	}

	/**
	 * Protected so that subclasses can report changes to their own fields to the same listeners.
	 */
	protected void firePropertyChange(final String name, final Object alt, final Object neu) {
		_zuhoerer.firePropertyChange(name, alt, neu);
	}

	public Object getProperty(final String name) {
		return _eigenschaften.get(name);
	}

	/**
	 * Setzt die Eigenschaft und meldet die Aenderung.
	 */
	public void setProperty(final String name, final Object wert) {
		// put returns the previous value, or null if there was none, and that becomes the old
		// value of the event.
		final Object alt = _eigenschaften.put(name, wert);
		// PropertyChangeSupport fires nothing when old and new are equal and non-null, so setting
		// the same value again is silent.
		firePropertyChange(name, alt, wert);
	}
}
