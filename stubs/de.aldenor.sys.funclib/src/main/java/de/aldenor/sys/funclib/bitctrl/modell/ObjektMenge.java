/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.MutableSetChangeListener;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * A changeable set of an object as typed objects; listeners hear of the objects added and removed.
 *
 * @param <T> the class of the elements
 */
public class ObjektMenge<T extends SystemObjekt> implements MutableSetChangeListener {

	private final MutableSet _menge;
	private final ObjektFactory _factory;
	private final Class<T> _klasse;
	private final List<MengenListener> _listener = new CopyOnWriteArrayList<>();

	public ObjektMenge(final MutableSet menge, final ObjektFactory factory, final Class<T> klasse) {
		_menge = menge;
		_factory = factory;
		_klasse = klasse;
	}

	/** @return the current elements of the class */
	public List<T> getObjekte() {
		final List<T> ergebnis = new ArrayList<>();
		if (_menge != null) {
			for (final SystemObject so : _menge.getElements()) {
				final SystemObjekt o = _factory.getModellobjekt(so);
				if (_klasse.isInstance(o)) {
					ergebnis.add(_klasse.cast(o));
				}
			}
		}
		return ergebnis;
	}

	/** Adds the object to the set in the configuration. */
	public boolean add(final T objekt) {
		if (_menge.getElements().contains(objekt.getSystemObject())) {
			return false;
		}
		try {
			_menge.add(objekt.getSystemObject());
		} catch (final ConfigurationChangeException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return true;
	}

	/** Removes the object from the set in the configuration. */
	public void remove(final T objekt) throws ConfigurationChangeException {
		_menge.remove(objekt.getSystemObject());
	}

	public synchronized void addMengenListener(final MengenListener l) {
		if (_listener.isEmpty() && _menge != null) {
			_menge.addChangeListener(this);
		}
		_listener.add(l);
	}

	public synchronized void removeMengenListener(final MengenListener l) {
		if (_listener.remove(l) && _listener.isEmpty() && _menge != null) {
			_menge.removeChangeListener(this);
		}
	}

	@Override
	public void update(final MutableSet set, final SystemObject[] hinzu, final SystemObject[] weg) {
		final MengenEvent e = new MengenEvent(this, objekte(hinzu), objekte(weg));
		for (final MengenListener l : _listener) {
			l.mengeAktualisiert(e);
		}
	}

	private List<SystemObjekt> objekte(final SystemObject[] so) {
		final List<SystemObjekt> l = new ArrayList<>();
		if (so != null) {
			for (final SystemObject o : so) {
				l.add(_factory.getModellobjekt(o));
			}
		}
		return l;
	}
}
