/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.daf.DavTools;
import de.aldenor.sys.funclib.dynobj.DynObjektException;

/**
 * The factory of the typed objects: for a DaV object it looks up the most specific registered
 * class along the object's type and its super types, and hands out one wrapper per object.
 */
public class DefaultObjektFactory implements ObjektFactory {

	private static final DefaultObjektFactory INSTANZ = new DefaultObjektFactory();

	private final Map<SystemObject, SystemObjekt> _cache = new HashMap<>();
	private final PropertyChangeSupport _pcs = new PropertyChangeSupport(this);
	private ClientDavInterface _dav;

	public static DefaultObjektFactory getInstanz() {
		return INSTANZ;
	}

	@Override
	public synchronized void setDav(final ClientDavInterface dav) {
		final boolean vorher = _dav != null;
		_dav = dav;
		_cache.clear();
		_pcs.firePropertyChange("verbunden", vorher, dav != null);
	}

	@Override
	public synchronized ClientDavInterface getDav() { return _dav; }

	@Override
	public synchronized boolean isVerbunden() { return _dav != null; }

	@Override
	public synchronized SystemObjekt getModellobjekt(final SystemObject objekt) {
		if (objekt == null) {
			return null;
		}
		return _cache.computeIfAbsent(objekt, o -> erzeuge(o));
	}

	@Override
	public SystemObjekt getModellobjekt(final String pid) {
		return getModellobjekt(dav().getDataModel().getObject(pid));
	}

	@Override
	public SystemObjekt getModellobjekt(final long id) {
		return getModellobjekt(dav().getDataModel().getObject(id));
	}

	private ClientDavInterface dav() {
		final ClientDavInterface dav = getDav();
		if (dav == null) {
			throw new IllegalStateException("Die ObjektFactory ist nicht mit dem Datenverteiler verbunden");
		}
		return dav;
	}

	private SystemObjekt erzeuge(final SystemObject objekt) {
		final Deque<SystemObjectType> offen = new ArrayDeque<>();
		final Set<SystemObjectType> gesehen = new HashSet<>();
		offen.add(objekt.getType());
		while (!offen.isEmpty()) {
			final SystemObjectType t = offen.poll();
			if (t == null || !gesehen.add(t)) {
				continue;
			}
			final BiFunction<SystemObject, ObjektFactory, SystemObjekt> k = ModellTypen.KLASSEN.get(t.getPid());
			if (k != null) {
				return k.apply(objekt, this);
			}
			offen.addAll(t.getSuperTypes());
		}
		return new SystemObjektImpl(objekt, this);
	}

	@Override
	public List<SystemObjekt> bestimmeModellobjekte(final String... typPids) {
		final Set<SystemObject> objekte = new LinkedHashSet<>();
		for (final String pid : typPids) {
			final SystemObjectType typ = dav().getDataModel().getType(pid);
			if (typ != null) {
				objekte.addAll(typ.getElements());
			}
		}
		final List<SystemObjekt> ergebnis = new ArrayList<>();
		for (final SystemObject so : objekte) {
			ergebnis.add(getModellobjekt(so));
		}
		return ergebnis;
	}

	@Override
	public <T extends SystemObjekt> T createDynamischesObjekt(final Class<T> klasse, final String name, final String pid,
			final KonfigurationsDatum... daten) throws DynObjektException {
		final String typPid = ModellTypen.typPid(klasse);
		final SystemObjectType typ = typPid == null ? null : dav().getDataModel().getType(typPid);
		if (!(typ instanceof DynamicObjectType)) {
			throw new DynObjektException("Kein dynamischer Typ für " + klasse.getName());
		}
		final ConfigurationArea bereich = DavTools.getDefaultBereich(dav());
		try {
			final DynamicObject objekt = bereich.createDynamicObject((DynamicObjectType) typ, pid, name);
			for (final KonfigurationsDatum d : daten) {
				if (d instanceof AbstractDatum && ((AbstractDatum) d).getData() != null) {
					final AbstractDatum datum = (AbstractDatum) d;
					objekt.setConfigurationData(dav().getDataModel().getAttributeGroup(datum.getAttributGruppePid()), datum.getData());
				}
			}
			return klasse.cast(getModellobjekt(objekt));
		} catch (final Exception e) {
			throw new DynObjektException("Das Objekt " + pid + " konnte nicht angelegt werden: " + e.getMessage(), e);
		}
	}

	@Override
	public void addPropertyChangeListener(final PropertyChangeListener l) {
		_pcs.addPropertyChangeListener(l);
	}

	@Override
	public void addPropertyChangeListener(final String property, final PropertyChangeListener l) {
		_pcs.addPropertyChangeListener(property, l);
	}

	@Override
	public void removePropertyChangeListener(final String property, final PropertyChangeListener l) {
		_pcs.removePropertyChangeListener(property, l);
	}
}
