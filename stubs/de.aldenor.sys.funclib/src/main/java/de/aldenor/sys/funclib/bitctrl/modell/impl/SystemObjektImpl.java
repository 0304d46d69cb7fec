/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjektTyp;

/** Base of the typed objects: the DaV object, its factory and its datasets. */
public class SystemObjektImpl implements SystemObjekt {

	private final SystemObject _objekt;
	private final ObjektFactory _factory;
	private final Map<Class<?>, Object> _datensaetze = new HashMap<>();

	public SystemObjektImpl(final SystemObject objekt, final ObjektFactory factory) {
		_objekt = objekt;
		_factory = factory;
	}

	@Override
	public SystemObject getSystemObject() { return _objekt; }

	@Override
	public String getPid() { return _objekt.getPid(); }

	@Override
	public String getName() {
		final String name = _objekt.getName();
		return name == null || name.isEmpty() ? _objekt.getPid() : name;
	}

	@Override
	public long getId() { return _objekt.getId(); }

	@Override
	public SystemObjektTyp getTyp() { return (SystemObjektTyp) _factory.getModellobjekt(_objekt.getType()); }

	@Override
	public ObjektFactory getObjektFactory() { return _factory; }

	/** @return the dataset of the given class, created once per object */
	@SuppressWarnings("unchecked")
	protected synchronized <D> D datensatz(final Class<D> klasse, final Function<SystemObjekt, D> erzeuger) {
		return (D) _datensaetze.computeIfAbsent(klasse, k -> erzeuger.apply(this));
	}

	/** @return the typed objects of the named object set of this configuration object */
	@SuppressWarnings("unchecked")
	protected <T extends SystemObjekt> List<T> menge(final String name, final Class<T> klasse) {
		final List<T> ergebnis = new ArrayList<>();
		if (_objekt instanceof ConfigurationObject) {
			final ObjectSet set = ((ConfigurationObject) _objekt).getObjectSet(name);
			if (set != null) {
				for (final SystemObject so : set.getElements()) {
					final SystemObjekt o = _factory.getModellobjekt(so);
					if (klasse.isInstance(o)) {
						ergebnis.add((T) o);
					}
				}
			}
		}
		return ergebnis;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof SystemObjekt && _objekt.equals(((SystemObjekt) obj).getSystemObject());
	}

	@Override
	public int hashCode() { return _objekt.hashCode(); }

	@Override
	public String toString() { return getName(); }
}
