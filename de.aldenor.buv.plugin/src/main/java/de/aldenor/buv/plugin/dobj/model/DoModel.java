package de.aldenor.buv.plugin.dobj.model;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Das Modell eines Darstellungsobjekts: Typ, Systemobjekt und Lage (auch relativ zu einem anderen Objekt).
 *
 * @model
 */
public interface DoModel extends Named, Located, DoKomponente {
	/**
	 * May be null. DoEditPartFactory then has no fallback controller for the model.
	 */
	DoTyp getDoTyp();

	void setDoTyp(DoTyp value);

	SystemObject getSystemObject();

	void setSystemObject(SystemObject value);

	/**
	 * getAbsoluteLocation adds up the locations along this chain.
	 */
	DoModel getRelativZu();

	void setRelativZu(DoModel value);

	/** Die Lage, zu der die Lagen der Objekte addiert sind, zu denen dieses relativ liegt. */
	Point getAbsoluteLocation();

	EList<Verbindungslinie> getAusgehendeVerbindungen();

	EList<Verbindungslinie> getEingehendeVerbindungen();
}
