/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.dynobj;

import de.aldenor.sys.funclib.bitctrl.daf.DavTools;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;

/** Creates dynamic objects in the area of the local configuration authority and manages their sets. */
public final class DynamischeObjekte {

	private final ClientDavInterface _dav;

	private DynamischeObjekte(final ClientDavInterface dav) {
		_dav = dav;
	}

	public static DynamischeObjekte getInstanz(final ClientDavInterface dav) {
		return new DynamischeObjekte(dav);
	}

	public DynamicObject erzeugeObjekt(final DynamicObjectType typ, final String name, final String pid) throws DynObjektException {
		if (typ == null) {
			throw new DynObjektException("Kein dynamischer Typ angegeben");
		}
		try {
			final ConfigurationArea bereich = DavTools.getDefaultBereich(_dav);
			return bereich.createDynamicObject(typ, pid, name);
		} catch (final Exception e) {
			throw new DynObjektException("Objekt " + pid + " konnte nicht erzeugt werden: " + e.getMessage(), e);
		}
	}

	public DynamicObject erzeugeObjektInMenge(final DynamicObjectType typ, final String name, final String pid,
			final MutableSet menge) throws DynObjektException {
		final DynamicObject objekt = erzeugeObjekt(typ, name, pid);
		fuegeObjektInMengeEin(objekt, menge);
		return objekt;
	}

	public void fuegeObjektInMengeEin(final DynamicObject objekt, final MutableSet menge) throws DynObjektException {
		if (menge == null) {
			throw new DynObjektException("Keine Menge angegeben");
		}
		try {
			menge.add(objekt);
		} catch (final Exception e) {
			throw new DynObjektException("Objekt " + objekt.getPid() + " konnte nicht in die Menge eingefügt werden", e);
		}
	}

	/** Removes the object from the set and, if asked, invalidates it. */
	public boolean entferneObjektAusMenge(final DynamicObject objekt, final MutableSet menge, final boolean loeschen)
			throws DynObjektException {
		try {
			if (menge != null && menge.getElements().contains(objekt)) {
				menge.remove(objekt);
			}
			if (loeschen && objekt.isValid()) {
				objekt.invalidate();
			}
			return true;
		} catch (final Exception e) {
			throw new DynObjektException("Objekt " + objekt.getPid() + " konnte nicht entfernt werden", e);
		}
	}

	/** Removes the invalid objects from the set. */
	public void bereinigeMenge(final MutableSet menge) throws DynObjektException {
		if (menge == null) {
			return;
		}
		try {
			for (final SystemObject so : menge.getElements()) {
				if (!so.isValid()) {
					menge.remove(so);
				}
			}
		} catch (final Exception e) {
			throw new DynObjektException("Menge " + menge.getPid() + " konnte nicht bereinigt werden", e);
		}
	}
}
