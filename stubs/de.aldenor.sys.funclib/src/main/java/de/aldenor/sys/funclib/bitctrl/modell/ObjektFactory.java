/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import java.beans.PropertyChangeListener;
import java.util.List;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.dynobj.DynObjektException;

/** Hands out the typed wrapper of each DaV object. */
public interface ObjektFactory {

	void setDav(ClientDavInterface dav);

	ClientDavInterface getDav();

	boolean isVerbunden();

	SystemObjekt getModellobjekt(SystemObject objekt);

	SystemObjekt getModellobjekt(String pid);

	SystemObjekt getModellobjekt(long id);

	/** @return the typed objects of the given types (with their sub types) */
	List<SystemObjekt> bestimmeModellobjekte(String... typPids);

	/** Creates a dynamic object of the class's type with the given configuration data. */
	<T extends SystemObjekt> T createDynamischesObjekt(Class<T> klasse, String name, String pid,
			KonfigurationsDatum... daten) throws DynObjektException;

	void addPropertyChangeListener(PropertyChangeListener l);

	void addPropertyChangeListener(String property, PropertyChangeListener l);

	void removePropertyChangeListener(String property, PropertyChangeListener l);
}
